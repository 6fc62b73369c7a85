/*
 * The player screen's state and effects. The view model stores the streams it observes (player
 * data, Victory progress, subscription, tutorial) plus the screen's own flags; the general, music,
 * ambience and one-shot views the screens read are rebuilt from them on every copy.
 */
package com.evnovel.evnovel.player.presentation

import com.evnovel.evnovel.core.presentation.snackbar.SnackbarEvent
import com.evnovel.evnovel.player.domain.models.AmbiencePlaybackLevel
import com.evnovel.evnovel.player.domain.models.MixValues
import com.evnovel.evnovel.player.domain.models.MusicPillarState
import com.evnovel.evnovel.player.domain.models.PlaybackState
import com.evnovel.evnovel.player.domain.models.PlayerData
import com.evnovel.evnovel.player.domain.models.VictoryProgress
import com.evnovel.evnovel.player.presentation.models.PlayerAmbienceGroup
import com.evnovel.evnovel.player.presentation.models.PlayerOneShotGroup
import com.evnovel.evnovel.player.presentation.models.PlayerUIAmbienceEffect
import com.evnovel.evnovel.player.presentation.models.PlayerUIOneShotEffect
import com.evnovel.evnovel.player.presentation.models.PlayerUIScene
import com.evnovel.evnovel.subscription.domain.models.UserInfo
import com.evnovel.evnovel.tutorial.domain.TutorialServiceState

/**
 * Effects are sent once to the screen and are not part of PlayerState; NavigateBack carries no
 * data, while ShowSnackbar carries the event to show.
 */
sealed interface PlayerEffect {
    data object NavigateBack : PlayerEffect
    data class ShowSnackbar(val event: SnackbarEvent) : PlayerEffect
}

/** Flags the screen sets itself; hasActiveEntitlement and enableMixControls are derived. */
data class PlayerUIState(
    val showSettingsDialog: Boolean = false,
    val showOpenWorldsAlertDialog: Boolean = false,
    val hasActiveEntitlement: Boolean = false,
    val enableMixControls: Boolean = false,
)

/**
 * Of these fields, PlayerState keeps only selectedTab from the value it is given. It overwrites
 * selectedScene, playbackState and mixValues from playerData.
 */
data class GeneralState(
    val selectedTab: Int = 0,
    val selectedScene: PlayerUIScene? = null,
    val playbackState: PlaybackState = PlaybackState.PAUSE,
    val mixValues: MixValues = MixValues(),
)

/**
 * Has no defaults because PlayerState always builds it from playerData and victoryProgress.
 */
data class MusicState(
    val pillarState: MusicPillarState,
    val intensity: Float,
    val isVocalsOn: Boolean,
    val victoryProgress: VictoryProgress,
)

/**
 * An empty player gives an empty list, so no category groups are shown.
 */
data class OneShotsState(val groupedOneShots: List<PlayerOneShotGroup> = emptyList())

/** Not a data class: copy re-derives the views from the stored streams. */
class PlayerState(
    val playerData: PlayerData = PlayerData(),
    val victoryProgress: VictoryProgress = VictoryProgress.None,
    val userInfo: UserInfo? = null,
    val tutorialState: TutorialServiceState = TutorialServiceState(),
    ui: PlayerUIState = PlayerUIState(),
    general: GeneralState = GeneralState(),
) {
    /**
     * The ui.copy on the right side reads the constructor parameter, not this property, so the
     * screen's dialog flags are kept. hasActiveEntitlement is false when userInfo is null.
     * enableMixControls needs a selected scene and PLAY: a scene that is selected but PAUSE gives
     * false.
     */
    val ui = ui.copy(
        hasActiveEntitlement = userInfo?.hasValidSubscription == true,
        enableMixControls = playerData.selectedScene != null && playerData.playbackState == PlaybackState.PLAY,
    )
    /**
     * Passing a general value with a different playbackState has no effect, because playbackState,
     * selectedScene and mixValues are always taken from playerData.
     */
    val general = general.copy(
        selectedScene = playerData.selectedScene?.let(::PlayerUIScene),
        playbackState = playerData.playbackState,
        mixValues = playerData.mixValues,
    )
    val music = MusicState(playerData.pillarState, playerData.musicIntensity, playerData.isVocalsOn, victoryProgress)
    /**
     * With no scene selected, ambienceVariations is empty. Groups are sorted by category
     * sortOrder, and that sort is stable. Entries inside each group keep the map's iteration
     * order.
     */
    val ambience = AmbienceState(
        currentVariation = playerData.currentAmbienceVariation,
        ambienceVariations = playerData.selectedScene?.setEvents.orEmpty(),
        ambienceEffects = playerData.ambienceStates.map { (ambience, level) -> PlayerUIAmbienceEffect(ambience, level) },
        groupedAmbiences = playerData.ambienceStates.entries.groupBy { it.key.category }.entries.sortedBy { it.key.sortOrder }
            .map { (category, entries) -> PlayerAmbienceGroup(category, entries.map { PlayerUIAmbienceEffect(it.key, it.value) }) },
    )
    /**
     * groupBy keeps the first-seen order inside each category. The stable sort keeps categories
     * with equal sortOrder in the order they first appear.
     */
    val oneShots = OneShotsState(
        playerData.oneShots.groupBy { it.category }.entries.sortedBy { it.key.sortOrder }
            .map { (category, oneShots) -> PlayerOneShotGroup(category, oneShots.map(::PlayerUIOneShotEffect)) },
    )
    /**
     * A getter, so it is worked out again from the current playerData on every read.
     */
    val isAnyContinuousAudioPlaying get() = isAnyContinuousAudioPlaying(this)

    /**
     * The already derived ui and general are passed back in, and the constructor derives them
     * again. For example, copy(playerData = paused data) turns enableMixControls false even if
     * this.ui had it true.
     */
    fun copy(
        playerData: PlayerData = this.playerData,
        victoryProgress: VictoryProgress = this.victoryProgress,
        userInfo: UserInfo? = this.userInfo,
        tutorialState: TutorialServiceState = this.tutorialState,
        ui: PlayerUIState = this.ui,
        general: GeneralState = this.general,
    ) = PlayerState(playerData, victoryProgress, userInfo, tutorialState, ui, general)
}

/** Music or any ambience is switched on, so play and pause have something to act on. */
fun isAnyContinuousAudioPlaying(state: PlayerState): Boolean =
    state.playerData.pillarState != MusicPillarState.OFF ||
        state.playerData.ambienceStates.values.any { it != AmbiencePlaybackLevel.OFF }
