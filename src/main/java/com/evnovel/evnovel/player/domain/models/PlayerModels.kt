/*
 * The player's domain state: ids of ambiences, one-shots and ambience variations, the music pillar,
 * playback and ambience levels, the mix values, and the PlayerData snapshot that the sound engine
 * service drives the engine from. Also maps an installed scene onto its player form.
 */
package com.evnovel.evnovel.player.domain.models

import com.evnovel.evnovel.catalog.domain.models.SoundEffectCategory
import com.evnovel.evnovel.inventory.domain.models.InventoryScene
import com.evnovel.evnovel.player.domain.MixPreset

@JvmInline value class AmbienceId(val value: String)

@JvmInline value class OneShotId(val value: String)

/** The id is the engine event that selects the variation, so toString gives the bare event name. */
@JvmInline value class AmbienceVariationId(val value: String) {
    override fun toString() = value
}

enum class AmbiencePlaybackLevel { OFF, LEVEL_1, LEVEL_2, LEVEL_3 }

enum class MusicPillarState { OFF, EXPLORE, COMBAT, VICTORY }

enum class PlaybackState { PLAY, PAUSE }

/** A mix slider; its name is the engine parameter (RTPC) it sets. */
sealed class MixParameter(val name: String) {
    data object MasterVolume : MixParameter("MasterVolume")
    data object MusicVolume : MixParameter("MusicVolume")
    data object AmbienceVolume : MixParameter("AmbienceVolume")
    data object OneShotsVolume : MixParameter("OneShotsVolume")
}

/** Volumes run from 0 to [MAX_VOLUME]; the defaults are what reset restores. */
data class MixValues(
    val mixPreset: MixPreset = MixPreset.DEFAULT,
    val masterVolume: Float = MAX_VOLUME,
    val musicVolume: Float = MAX_VOLUME,
    val ambienceVolume: Float = MAX_VOLUME,
    val oneShotsVolume: Float = MAX_VOLUME,
    val partyEqEnabled: Boolean = false,
) {
    fun with(parameter: MixParameter, value: Float) = when (parameter) {
        MixParameter.MasterVolume -> copy(masterVolume = value)
        MixParameter.MusicVolume -> copy(musicVolume = value)
        MixParameter.AmbienceVolume -> copy(ambienceVolume = value)
        MixParameter.OneShotsVolume -> copy(oneShotsVolume = value)
    }

    companion object { const val MAX_VOLUME = 100f }
}

/** An ambience of the selected scene with its engine events; setLevel maps each audible level to its event. */
data class PlayerAmbience(
    val id: AmbienceId,
    val name: Map<String, String>,
    val iconUrl: String,
    val isPremium: Boolean,
    val category: SoundEffectCategory,
    val startEvent: String,
    val stopEvent: String,
    val setLevel: Map<AmbiencePlaybackLevel, String>,
)

data class PlayerOneShot(
    val id: OneShotId,
    val name: Map<String, String>,
    val iconUrl: String,
    val isPremium: Boolean,
    val category: SoundEffectCategory,
    val tapEvent: String,
    val tapDurationSeconds: Double,
)

data class PlayerAmbienceVariation(val id: AmbienceVariationId, val displayName: Map<String, String>)

data class PlayerScene(
    val id: String,
    val name: Map<String, String>,
    val imageUrl: String,
    val isPremium: Boolean,
    val hasVocals: Boolean,
    val setEvents: List<PlayerAmbienceVariation>,
)

/** Everything the engine plays; a null selectedScene means nothing is selected. */
data class PlayerData(
    val selectedScene: PlayerScene? = null,
    val playbackState: PlaybackState = PlaybackState.PAUSE,
    val pillarState: MusicPillarState = MusicPillarState.OFF,
    val musicIntensity: Float = DEFAULT_INTENSITY,
    val isTouchingIntensity: Boolean = false,
    val isVocalsOn: Boolean = true,
    val currentAmbienceVariation: AmbienceVariationId? = null,
    val ambienceStates: Map<PlayerAmbience, AmbiencePlaybackLevel> = emptyMap(),
    val oneShots: List<PlayerOneShot> = emptyList(),
    val mixValues: MixValues = MixValues(),
) {
    companion object { const val DEFAULT_INTENSITY = 50f }
}

/** Progress of the Victory segment: queued while paused, then playing with its remaining time once known. */
sealed interface VictoryProgress {
    data object None : VictoryProgress
    data object Queued : VictoryProgress
    data class Playing(
        val remainingMs: Long = 0L,
        val durationMs: Long = 0L,
        val fraction: Float = if (durationMs > 0) 1f - remainingMs.toFloat() / durationMs else 0f,
    ) : VictoryProgress
}

fun InventoryScene.toPlayerScene() = PlayerScene(
    id = id, name = name, imageUrl = sceneImageUrl, isPremium = isPremium, hasVocals = hasVocals,
    setEvents = setEvents.map { PlayerAmbienceVariation(AmbienceVariationId(it.id), it.displayName) },
)

fun InventoryScene.toPlayerAmbiences() = configuredAmbienceEffects.map {
    PlayerAmbience(
        AmbienceId(it.id), it.name, it.iconUrl, it.isPremium, it.soundEffectCategory, it.startEvent, it.stopEvent,
        mapOf(
            AmbiencePlaybackLevel.LEVEL_1 to it.level1SetEvent,
            AmbiencePlaybackLevel.LEVEL_2 to it.level2SetEvent,
            AmbiencePlaybackLevel.LEVEL_3 to it.level3SetEvent,
        ),
    )
}

fun InventoryScene.toPlayerOneShots() = configuredOneShotEffects.map {
    PlayerOneShot(OneShotId(it.id), it.name, it.iconUrl, it.isPremium, it.soundEffectCategory, it.tapEvent, it.tapDurationSeconds)
}
