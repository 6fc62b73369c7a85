/*
 * The player against the sound engine stand-in: selecting an installed scene loads its banks and
 * starts the music; play/pause, pillar, intensity, vocals, ambiences and
 * one-shots and the mix reach the engine; Victory returns to Explore and intensity bands
 * post Cozy cues.
 */
package com.evnovel.evnovel.player

import backend.StubBackend
import com.evnovel.evnovel.core.domain.util.DataError
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.player.data.IMixValuesDataSource
import com.evnovel.evnovel.player.domain.IPlayerService
import com.evnovel.evnovel.player.domain.MixPreset
import com.evnovel.evnovel.player.domain.PlayerCommand.*
import com.evnovel.evnovel.player.domain.PlayerError
import com.evnovel.evnovel.player.domain.models.AmbienceId
import com.evnovel.evnovel.player.domain.models.AmbiencePlaybackLevel
import com.evnovel.evnovel.player.domain.models.MixParameter
import com.evnovel.evnovel.player.domain.models.MixValues
import com.evnovel.evnovel.player.domain.models.MusicPillarState
import com.evnovel.evnovel.player.domain.models.OneShotId
import com.evnovel.evnovel.player.domain.models.PlaybackState
import com.evnovel.evnovel.player.domain.models.VictoryProgress
import com.evnovel.evnovel.player.domain.useCase.ExecutePlayerCommandUseCase
import com.evnovel.evnovel.player.domain.useCase.SelectSceneUseCase
import com.evnovel.evnovel.soundEngine.domain.ISoundEngine
import com.evnovel.evnovel.soundEngine.domain.service.ISoundEngineService
import com.evnovel.evnovel.soundEngine.platform.NativeSoundEngine
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * Runs under Robolectric, and every object the tests touch is resolved from the Koin global
 * context rather than built here.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    /**
     * A getter, not a stored value, so each access reads whichever Koin container is current when
     * the test body runs.
     */
    private val koin get() = GlobalContext.get()
    /**
     * Casts to the concrete engine because the checks read its postedEvents, rtpcValues,
     * loadedBanks and isPaused; any other ISoundEngine binding would throw ClassCastException
     * here.
     */
    private val engine get() = koin.get<ISoundEngine>() as NativeSoundEngine
    private val player get() = koin.get<IPlayerService>()
    /**
     * Copies the posted events while holding the engine's lock, so a check iterates a snapshot
     * that later appends cannot change.
     */
    private fun events() = synchronized(engine) { engine.postedEvents.toList() }
    /**
     * Yields null for a parameter the engine never received, so a check such as rtpc(...) == 80f
     * stays false until the value arrives.
     */
    private fun rtpc(name: String) = synchronized(engine) { engine.rtpcValues[name] }

    /**
     * Installs and selects the forest scene, then waits until the music has started, which every
     * test below builds on.
     */
    private suspend fun playForest() {
        installScene(FOREST)
        // Resolved only for its side effect of creating the engine service; the returned instance
        // is discarded.
        koin.get<ISoundEngineService>()
        assertEquals(Result.Success(Unit), koin.get<SelectSceneUseCase>()(FOREST))
        // Waits up to the default 20 seconds for the start event; until throws on timeout, which
        // fails the test.
        until { "Master_MX_Play" in events() }
    }

    @Test
    fun selectingAnInstalledSceneLoadsItsBanksThenStartsTheMusic() = runBlocking {
        // The stub backend serves the catalog that installScene and the scene selection read.
        StubBackend.start()
        // Selecting the forest before playForest installs it fails with SCENE_NOT_FOUND.
        assertEquals(Result.Error(PlayerError.SCENE_NOT_FOUND), koin.get<SelectSceneUseCase>()(FOREST))
        playForest()
        val banks = synchronized(engine) { engine.loadedBanks.toList() }
        // Init must be the first bank loaded; the set comparison below ignores the order of the
        // rest and any repeats.
        assertEquals("Init", banks.first())
        assertEquals(setOf("Init", "Common", "forest", "sfx-common"), banks.toSet())
        val data = player.playerData.value
        assertEquals(FOREST, data.selectedScene?.id)
        assertEquals(MusicPillarState.EXPLORE, data.pillarState)
        assertEquals(PlaybackState.PLAY, data.playbackState)
        // Checks that the Explore pillar event was posted before the music start event.
        assertTrue(events().indexOf("Pillar_Explore") < events().indexOf("Master_MX_Play"))
    }

    @Test
    fun playerCommandsReachTheEngine() = runBlocking {
        StubBackend.start()
        val run = koin.get<ExecutePlayerCommandUseCase>()
        // With no scene selected, a command is refused with NO_SCENE_SELECTED.
        assertEquals(Result.Error(PlayerError.NO_SCENE_SELECTED), run(SetVocalsStateCommand(true)))
        playForest()
        // Transport, pillar, intensity, vocals.
        run(SetPlaybackStateCommand(PlaybackState.PAUSE)); until { engine.isPaused }
        run(SetPlaybackStateCommand(PlaybackState.PLAY)); until { !engine.isPaused }
        run(SetPillarStateCommand(MusicPillarState.COMBAT))
        run(SetIntensityCommand(80f))
        assertEquals(Result.Success(Unit), run(SetVocalsStateCommand(true)))
        // One wait covers both the vocals event and the intensity value; the pillar and intensity
        // commands above are not awaited on their own.
        until { "Vocals_On" in events() && rtpc("Music_Intensity") == 80f }
        assertTrue("Pillar_Combat" in events())
        // Exactly one start event shows that pausing, resuming and switching the pillar did not
        // start the music again.
        assertEquals(1, events().count { it == "Master_MX_Play" })
        // An ambience level sets then starts it; off stops it; unknown items fail.
        val rain = AmbienceId("amb-rain")
        assertEquals(Result.Success(Unit), run(SetAmbienceLevelCommand(rain, AmbiencePlaybackLevel.LEVEL_2)))
        until { "Play_Rain" in events() }
        // The level is set before the ambience starts playing.
        assertTrue(events().indexOf("Set_Rain_2") < events().indexOf("Play_Rain"))
        run(SetAmbienceLevelCommand(rain, AmbiencePlaybackLevel.OFF)); until { "Stop_Rain" in events() }
        // An unknown ambience is refused as PlayerError.UNKNOWN_ITEM, while an unknown one-shot
        // below is refused as DataError.Local.UNKNOWN.
        assertEquals(Result.Error(PlayerError.UNKNOWN_ITEM), run(SetAmbienceLevelCommand(AmbienceId("x"), AmbiencePlaybackLevel.LEVEL_1)))
        assertEquals(Result.Success(Unit), run(TapOneShotCommand(OneShotId("os-sword"))))
        // Checked without waiting, so this assumes the one-shot event has been posted by the time
        // the command returns.
        assertTrue("Play_Sword" in events())
        assertEquals(Result.Error(DataError.Local.UNKNOWN), run(TapOneShotCommand(OneShotId("x"))))
        // Preset, slider and party EQ are applied and kept; reset restores the defaults.
        run(SetMixPresetCommand(MixPreset.MUSIC_BOOSTED))
        run(SetMixValueCommand(MixParameter.MusicVolume, 40f))
        run(SetPartyEqCommand(true))
        until { "PartyEQ_On" in events() }
        assertTrue("Mix_Preset_MusicBoosted" in events())
        assertEquals(40f, rtpc("MusicVolume"))
        // The stored values equal the MUSIC_BOOSTED preset with music volume 40 and party EQ on;
        // every other field keeps its MixValues default.
        assertEquals(MixValues(MixPreset.MUSIC_BOOSTED, musicVolume = 40f, partyEqEnabled = true), koin.get<IMixValuesDataSource>().load())
        run(ResetMixValuesCommand)
        // The reset is awaited through the music volume returning to MixValues.MAX_VOLUME.
        until { rtpc("MusicVolume") == MixValues.MAX_VOLUME }
        // Both the player's in-memory mix and the stored mix return to the defaults.
        assertEquals(MixValues(), player.playerData.value.mixValues)
        assertEquals(MixValues(), koin.get<IMixValuesDataSource>().load())
    }

    @Test
    fun cozyCuesFollowExploreBandsAndVictoryReturnsToExplore() = runBlocking {
        StubBackend.start()
        playForest()
        val run = koin.get<ExecutePlayerCommandUseCase>()
        // Counts every posted event whose name starts with Cozy_.
        fun cozy() = events().count { it.startsWith("Cozy_") }
        // Starting the music in Explore posts two Cozy cues; raising the intensity to 90 then
        // brings the total to 4.
        until { cozy() == 2 }
        run(SetIntensityCommand(90f)); until { cozy() == 4 }
        run(SetIntensityCommand(95f))
        run(SetPillarStateCommand(MusicPillarState.COMBAT))
        // Waiting for the intensity to read 10 shows that the three commands before it were
        // applied, and the count staying at 4 shows that none of them posted a Cozy cue.
        run(SetIntensityCommand(10f)); until { rtpc("Music_Intensity") == 10f }
        assertEquals(4, cozy())
        run(SetPillarStateCommand(MusicPillarState.VICTORY))
        // Victory progress is already Playing when the pillar command returns.
        assertTrue(player.victoryProgress.value is VictoryProgress.Playing)
        // The engine's TO_EXP cue ends Victory.
        // The pillar and the victory progress are two flows: wait until both have moved on.
        until(30_000) { player.playerData.value.pillarState == MusicPillarState.EXPLORE && player.victoryProgress.value == VictoryProgress.None }
    }
}
