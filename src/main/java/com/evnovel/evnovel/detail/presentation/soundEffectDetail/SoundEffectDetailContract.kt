/*
 * User actions, one-off effects and related types of the sound effect detail page.
 */
package com.evnovel.evnovel.detail.presentation.soundEffectDetail

import com.evnovel.evnovel.core.presentation.snackbar.SnackbarEvent

sealed interface SoundEffectDetailIntent {
    data class LoadSoundEffect(val soundEffectId: String) : SoundEffectDetailIntent
    data object OnDownloadClick : SoundEffectDetailIntent
    data object OnRemoveClick : SoundEffectDetailIntent
    data object OnConfirmRemove : SoundEffectDetailIntent
    data object OnDismissRemoveDialog : SoundEffectDetailIntent
    data object OnNavigateBack : SoundEffectDetailIntent
    data class ToggleScene(val sceneId: String) : SoundEffectDetailIntent
    data object SaveEditChanges : SoundEffectDetailIntent
    data object OnSaveAndLeave : SoundEffectDetailIntent
    data object OnDiscardAndLeave : SoundEffectDetailIntent
    data object OnCancelLeave : SoundEffectDetailIntent
    data object OnAddToCurrentScene : SoundEffectDetailIntent
    /** Selects every listed scene that does not yet contain the effect. */
    data object SelectAllAvailable : SoundEffectDetailIntent
    data object UnselectAllAvailable : SoundEffectDetailIntent
}

sealed interface SoundEffectDetailEffect {
    data class ShowSnackbar(val event: SnackbarEvent) : SoundEffectDetailEffect
    data object NavigateBack : SoundEffectDetailEffect
}

/** Where the page goes once unsaved edits are saved or discarded. */
sealed interface SoundEffectDetailPendingExitAction {
    data object NavigateBack : SoundEffectDetailPendingExitAction
}

enum class SoundEffectKind { AMBIENCE, ONE_SHOT }
