/*
 * Player screens against the real Koin graph, the stub catalog and the engine stand-in: the mini
 * player bar (J41), music control (J42), ambiences and one-shots (J43), and the mix settings (J44)
 * through PlayerViewModel, plus the error path of a command with no scene selected.
 */
package com.evnovel.evnovel.player

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import backend.StubBackend
import com.evnovel.evnovel.player.domain.MixPreset
import com.evnovel.evnovel.player.domain.models.AmbienceId
import com.evnovel.evnovel.player.domain.models.AmbiencePlaybackLevel
import com.evnovel.evnovel.player.domain.models.AmbienceVariationId
import com.evnovel.evnovel.player.domain.models.MixParameter
import com.evnovel.evnovel.player.domain.models.MixValues
import com.evnovel.evnovel.player.domain.models.MusicPillarState
import com.evnovel.evnovel.player.domain.models.OneShotId
import com.evnovel.evnovel.player.domain.models.PlaybackState
import com.evnovel.evnovel.player.domain.models.PlayerAmbienceVariation
import com.evnovel.evnovel.player.presentation.PlayerEffect
import com.evnovel.evnovel.player.presentation.PlayerIntent
import com.evnovel.evnovel.player.presentation.PlayerViewModel
import com.evnovel.evnovel.player.presentation.compact.CompactPlayerRoot
import com.evnovel.evnovel.ui.theme.EvnoVelTheme
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.player_button_pause
import tortenix.composeapp.generated.resources.player_button_play
import tortenix.composeapp.generated.resources.player_label_select_a_scene

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PlayerScreensTest {
    init { StubBackend.start() }

    @get:Rule
    val rule = createComposeRule()

    private fun text(res: org.jetbrains.compose.resources.StringResource) = runBlocking { getString(res) }
    private fun viewModel() = GlobalContext.get().get<PlayerViewModel>()

    @Test
    fun miniPlayerBarShowsTheSceneTogglesPlaybackAndOpensThePlayer() {
        val engine = engine()
        var opened = false
        rule.setContent { EvnoVelTheme { CompactPlayerRoot(onNavigateToImmersivePlayer = { opened = true }) } }
        rule.onNodeWithText(text(Res.string.player_label_select_a_scene)).assertExists()
        // With no scene there is no play/pause button at all.
        rule.onNodeWithContentDescription(text(Res.string.player_button_play)).assertDoesNotExist()

        installAndSelectScene()
        rule.waitUntil(30_000) { rule.onAllNodesWithTextExists("Enchanted Forest") }
        engine.awaitEvent("Master_MX_Play")
        rule.onNodeWithContentDescription(text(Res.string.player_button_pause)).assertIsEnabled().performClick()
        engine.awaitEvent("Master_MX_Pause")
        rule.waitForIdle()
        rule.onNodeWithContentDescription(text(Res.string.player_button_play)).assertIsEnabled()
        rule.onAllNodes(androidx.compose.ui.test.hasText("Enchanted Forest")).onFirst().performClick()
        assertTrue(opened)
    }

    @Test
    fun musicIntentsDriveTheEngine() {
        val engine = engine()
        val vm = viewModel()
        installAndSelectScene()
        engine.awaitEvent("Master_MX_Play")
        vm.handleIntent(PlayerIntent.OnPillarStateChange(MusicPillarState.COMBAT))
        engine.awaitEvent("Pillar_Combat")
        vm.handleIntent(PlayerIntent.OnIntensitySnapFinish(80f))
        await("intensity 80") { synchronized(engine) { engine.rtpcValues["Music_Intensity"] }?.takeIf { it == 80f } }
        vm.handleIntent(PlayerIntent.OnVocalsToggleClick(true))
        engine.awaitEvent("Vocals_On")
        vm.handleIntent(PlayerIntent.OnPlayPauseClick(PlaybackState.PAUSE))
        engine.awaitEvent("Master_MX_Pause")
        vm.handleIntent(PlayerIntent.OnMinimizeImmersiveModeClick)
        assertEquals(PlayerEffect.NavigateBack, vm.effects.awaitFirst())
    }

    @Test
    fun ambiencesAndOneShotsReachTheEngine() {
        val engine = engine()
        val vm = viewModel()
        installAndSelectScene()
        await("scene in state") { vm.state.general.selectedScene }
        vm.handleIntent(PlayerIntent.OnAmbienceLevelChange(AmbienceId("amb-rain"), AmbiencePlaybackLevel.LEVEL_2))
        engine.awaitEvent("Set_Rain_2")
        assertTrue("Play_Rain" in engine.events())
        vm.handleIntent(PlayerIntent.OnAmbienceVariationClick(PlayerAmbienceVariation(AmbienceVariationId("Set_Forest_Night"), emptyMap())))
        engine.awaitEvent("Set_Forest_Night")
        vm.handleIntent(PlayerIntent.OnPlayOneShotClick(OneShotId("os-sword")))
        engine.awaitEvent("Play_Sword")
    }

    @Test
    fun mixPresetSliderResetAndPartyEq() {
        val engine = engine()
        val vm = viewModel()
        installAndSelectScene()
        await("scene in state") { vm.state.general.selectedScene }
        vm.handleIntent(PlayerIntent.OnSettingsClick)
        assertTrue(vm.state.ui.showSettingsDialog)
        vm.handleIntent(PlayerIntent.OnMixPresetSelect(MixPreset.MUSIC_BOOSTED))
        engine.awaitEvent("Mix_Preset_MusicBoosted")
        vm.handleIntent(PlayerIntent.OnMixChange(MixParameter.MusicVolume, 40f))
        await("music volume 40") { vm.state.general.mixValues.musicVolume.takeIf { it == 40f } }
        await("engine music volume") { synchronized(engine) { engine.rtpcValues["MusicVolume"] }?.takeIf { it == 40f } }
        vm.handleIntent(PlayerIntent.OnPartyEqSwitch(true))
        engine.awaitEvent("PartyEQ_On")
        vm.handleIntent(PlayerIntent.OnMixReset)
        await("defaults") { vm.state.general.mixValues.takeIf { it == MixValues() } }
        await("engine volume reset") { synchronized(engine) { engine.rtpcValues["MusicVolume"] }?.takeIf { it == MixValues.MAX_VOLUME } }
    }

    @Test
    fun commandWithoutASelectedSceneShowsASnackbarAndPostsNothing() {
        val engine = engine()
        val vm = viewModel()
        vm.handleIntent(PlayerIntent.OnVocalsToggleClick(false))
        assertTrue(vm.effects.awaitFirst() is PlayerEffect.ShowSnackbar)
        assertTrue("Vocals_Off" !in engine.events())
    }
}
