/*
 * User actions of the scene detail page, the exit that waits on unsaved edits, and the edit
 * callbacks the page hands to its content.
 */
package com.evnovel.evnovel.detail.presentation.sceneDetail

sealed interface SceneDetailIntent {
    /** Loads the scene; the edit section opens on [initialEditTabIndex] (0 when null). */
    data class LoadScene(val sceneId: String, val initialEditTabIndex: Int?) : SceneDetailIntent
    data object OnNavigateBack : SceneDetailIntent
    data object OnDownloadClick : SceneDetailIntent
    data object OnPreviewPlay : SceneDetailIntent
    data object OnPreviewStop : SceneDetailIntent
    data object OnRemoveClick : SceneDetailIntent
    data object OnConfirmRemove : SceneDetailIntent
    data object OnDismissRemoveDialog : SceneDetailIntent
    data object OnPlayScene : SceneDetailIntent
    data object OnNextTutorialStep : SceneDetailIntent
    data class OnSetTutorialExitDialog(val show: Boolean) : SceneDetailIntent
    data object OnExitTutorial : SceneDetailIntent
    data class OnSelectEditTab(val index: Int) : SceneDetailIntent
    data class ToggleAmbienceEffect(val effectId: String) : SceneDetailIntent
    data class ToggleOneShotEffect(val effectId: String) : SceneDetailIntent
    data object SaveEditChanges : SceneDetailIntent
    data object OnSaveAndLeave : SceneDetailIntent
    data object OnDiscardAndLeave : SceneDetailIntent
    data object OnCancelLeave : SceneDetailIntent
    data object ShowOpenWorldsDialog : SceneDetailIntent
    data object HideOpenWorldsDialog : SceneDetailIntent
}

/** Where the page goes once unsaved edits are saved or discarded. */
sealed interface SceneDetailPendingExitAction {
    data object NavigateBack : SceneDetailPendingExitAction
}

/** Callbacks of the scene's edit section and its dialogs. */
data class SceneEditCallbacks(
    val onSelectEditTab: (Int) -> Unit,
    val onToggleAmbienceEffect: (String) -> Unit,
    val onToggleOneShotEffect: (String) -> Unit,
    val onSaveEditChanges: () -> Unit,
    val onSaveAndLeave: () -> Unit,
    val onDiscardAndLeave: () -> Unit,
    val onCancelLeave: () -> Unit,
    val onShowOpenWorldsDialog: () -> Unit,
    val onHideOpenWorldsDialog: () -> Unit,
)
