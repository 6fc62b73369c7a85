/*
 * Defines every user action the Discover screen can send, as one closed hierarchy of immutable
 * intent values. Actions are grouped into nested sealed families: scene preview and assignment,
 * filtering and tabs, downloads, dialogs and the tutorial. A `when` can match a whole family with
 * a single branch or match individual cases. Parameterless events are data objects, and events
 * that carry ids, filters or flags are data classes, so equal payloads compare equal.
 */
package com.evnovel.evnovel.discover.presentation

import com.evnovel.evnovel.analytics.domain.DownloadSource
import com.evnovel.evnovel.core.domain.filters.Filter
import com.evnovel.evnovel.core.presentation.model.SoundEffectToRemove

/**
 * Because the hierarchy is sealed, a `when` over it is exhaustive. Adding a new subclass makes
 * every such `when` without an `else` fail to compile until the new case is handled.
 */
sealed class DiscoverIntent {

    sealed class Scene : DiscoverIntent() {
        data class OnPlayScenePreview(val sceneId: String) : Scene()
        data object OnStopScenePreview : Scene()
        data class OnSelectScene(val sceneId: String) : Scene()

        data class AddAmbienceToCurrentScene(
            val ambienceId: String
        ) : Scene()

        data class AddAmbienceToAllScenes(
            val ambienceId: String
        ) : Scene()

        data class AddOneShotToCurrentScene(
            val oneShotId: String
        ) : Scene()

        data class AddOneShotToAllScenes(
            val oneShotId: String
        ) : Scene()
    }

    sealed class Filtering : DiscoverIntent() {
        data class OnSelectSceneFilter(val filter: Filter) : Filtering()
        data class OnSelectAmbienceFilter(val filter: Filter) : Filtering()
        data class OnSelectOneShotFilter(val filter: Filter) : Filtering()
        /**
         * The index is a plain Int, and nothing here checks it against a range.
         */
        data class OnSelectTab(val index: Int) : Filtering()
    }

    sealed class Download : DiscoverIntent() {
        data class OnDownloadSoundEffectClick(val soundEffectId: String) : Download()
        /**
         * Since `onlyFree` has a default and `downloadSource` follows it, a caller who leaves out
         * `onlyFree` must pass `downloadSource` by name. The same holds for the other two bulk
         * intents.
         */
        data class OnDownloadBulkAmbiences(
            val soundEffectIds: List<String>,
            val onlyFree: Boolean = false,
            val downloadSource: DownloadSource
        ) : Download()
        data class OnDownloadBulkOneShots(
            val soundEffectIds: List<String>,
            val onlyFree: Boolean = false,
            val downloadSource: DownloadSource
        ) : Download()
        data class OnDownloadBulkScenes(
            val sceneIds: List<String>,
            val onlyFree: Boolean = false,
            val downloadSource: DownloadSource,
            val collectionName: Map<String, String>? = null
        ) : Download()
        data class OnDownloadScene(val sceneId: String) : Download()
        data class OnCancelDownloadClick(val itemId: String) : Download()
        data object OnClearDownloadQueueClick : Download()
        data class OnRetryDownloadClick(val itemId: String) : Download()
    }

    sealed class Dialog : DiscoverIntent() {
        data object OnDismissUpdateDialog : Dialog()
        data object OnDismissTutorialUpdateDialog : Dialog()
        data object OnUpdateIconClick : Dialog()
        data object OnUpdateInventoryClick : Dialog()
        data object OnDismissNoInternetDialog : Dialog()
        data object OnDismissRemoveDialog : Dialog()
        data class OnShowRemoveSceneDialog(
            val sceneId: String
        ) : Dialog()
        /**
         * Unlike `OnShowRemoveSceneDialog`, this carries no scene id, so the intent alone does not
         * say which scene is removed. The same applies to `OnConfirmRemoveSoundEffect`.
         */
        data object OnConfirmRemoveScene : Dialog()
        data class OnShowRemoveSoundEffectDialog(
            val soundEffect: SoundEffectToRemove
        ) : Dialog()
        data object OnConfirmRemoveSoundEffect : Dialog()
        data object OnDismissRemoveSoundEffectDialog : Dialog()
        data object OnDismissClearDownloadsDialog : Dialog()
        data object OnDismissMixedDownloadDialog : Dialog()
        data object OnDismissLocationAmbienceDialog : Dialog()
    }

    sealed class Tutorial : DiscoverIntent() {
        data class OnSetTutorialStep(val step: Int) : Tutorial()
        data class OnUpdateVisibleCenterY(val value: Float) : Tutorial()
        data object OnNextTutorialStep : Tutorial()
        data object OnExitTutorial : Tutorial()
        data class OnSetTutorialExitDialog(val showDialog: Boolean) : Tutorial()
    }

    /**
     * This is a direct subclass outside every family, so a `when` that matches only the nested
     * groups must still handle it on its own.
     */
    data object OnDemoModeFeatureClicked : DiscoverIntent()
}
