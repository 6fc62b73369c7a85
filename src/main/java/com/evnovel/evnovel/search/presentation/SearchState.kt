/*
 * The search screen's state, its one-off effects and which content block it shows.
 */
package com.evnovel.evnovel.search.presentation

import com.evnovel.evnovel.audioPlayer.domain.PlaybackState
import com.evnovel.evnovel.core.presentation.model.SceneListItemModel
import com.evnovel.evnovel.core.presentation.model.SoundEffectListItemModel
import com.evnovel.evnovel.core.presentation.model.SoundEffectToRemove
import com.evnovel.evnovel.core.presentation.snackbar.SnackbarEvent
import com.evnovel.evnovel.downloader.domain.model.QueuedDownloadItem
import com.evnovel.evnovel.inventory.domain.useCase.SceneMembership

/**
 * The screen's whole state as one immutable value. Its defaults describe the screen before any
 * query, with no results and no dialog open.
 */
data class SearchState(
    val query: String = "",
    val isLoading: Boolean = false,
    val sceneResults: List<SceneListItemModel> = emptyList(),
    val ambienceResults: List<SoundEffectListItemModel> = emptyList(),
    val oneShotResults: List<SoundEffectListItemModel> = emptyList(),
    val showRemoveDialog: Boolean = false,
    val sceneIdToRemove: String? = null,
    val soundEffectToRemove: SoundEffectToRemove? = null,
    val hasActiveEntitlement: Boolean = false,
    val isSceneSelected: Boolean = false,
    val isTutorialActive: Boolean = false,
    val isInventoryUpdateAvailable: Boolean = false,
    val isDownloadingUpdate: Boolean = false,
    val queuedDownloadItems: List<QueuedDownloadItem> = emptyList(),
    val overallProgress: Float = 0f,
    val isDemoMode: Boolean = false,
    val previewSceneId: String? = null,
    val previewPlaybackState: PlaybackState = PlaybackState.IDLE,
    val ambienceSceneMembership: Map<String, SceneMembership> = emptyMap(),
    val oneShotSceneMembership: Map<String, SceneMembership> = emptyMap(),
)

/**
 * One-off events for the screen to act on once, kept apart from SearchState.
 */
sealed interface SearchEffect {
    /**
     * Carries the snackbar event to show.
     */
    data class ShowSnackbar(val event: SnackbarEvent) : SearchEffect
    /**
     * Asks the screen to open the immersive player.
     */
    data object NavigateToImmersivePlayer : SearchEffect
}

/**
 * Separates "nothing searched yet" from "searched, found nothing" and "has results".
 */
enum class SearchResultsState { NO_SEARCH, NO_RESULTS, RESULTS }
