/*
 * Defines the closed set of user actions the library screen can emit, each a subtype of one sealed
 * class, so a when expression over them can be exhaustive and adding a subtype forces every such
 * when to handle it. Actions that need a target carry it as a field: a tab index, a filter or a
 * String item id. Actions without a payload are data objects, so each is a single instance printed
 * by its name.
 */
package com.evnovel.evnovel.library.presentation

import com.evnovel.evnovel.core.domain.filters.Filter

sealed class LibraryIntent {
    // Menu Actions
    data class OnSelectTab(val index: Int) : LibraryIntent()

    // Filter Actions
    data class OnSelectSceneFilter(val filter: Filter) : LibraryIntent()
    /**
     * Carries the whole Filter value rather than an id, so two of these intents are equal only
     * when their filters are equal.
     */
    data class OnSelectAmbienceFilter(val filter: Filter) : LibraryIntent()
    data class OnSelectOneShotFilter(val filter: Filter) : LibraryIntent()

    // Download Actions
    data class OnCancelDownloadClick(val itemId: String) : LibraryIntent()
    /**
     * The item id is a plain String, so any value, even an empty one, is accepted here without
     * checks.
     */
    data class OnRetryDownloadClick(val itemId: String) : LibraryIntent()
    data object OnClearDownloadQueueClick : LibraryIntent()
    data object OnDismissClearDownloadsDialog : LibraryIntent()

    // Add To Scene Actions
    data class AddAmbienceToCurrentScene(val ambienceId: String) : LibraryIntent()
    data class AddOneShotToCurrentScene(val oneShotId: String) : LibraryIntent()
    data class AddAmbienceToAllScenes(val ambienceId: String) : LibraryIntent()
    data class AddOneShotToAllScenes(val oneShotId: String) : LibraryIntent()

    // Remove Actions
    data class OnRemoveSceneClick(val librarySceneId: String) : LibraryIntent()
    data class OnRemoveAmbienceClick(val libraryAmbienceId: String) : LibraryIntent()
    data class OnRemoveOneShotClick(val libraryOneShotId: String) : LibraryIntent()
    /**
     * Unlike the remove-click intents above, the confirm and dismiss objects hold no id, so they
     * do not name the item they act on.
     */
    data object OnConfirmRemoveScene : LibraryIntent()
    data object OnConfirmRemoveSoundEffect : LibraryIntent()
    data object OnDismissRemoveDialog : LibraryIntent()
    data object OnDismissRemoveSoundEffectDialog : LibraryIntent()

    // Update Actions
    data object OnUpdateInventoryClick : LibraryIntent()
    data object OnUpdateIconClick : LibraryIntent()
    data object OnItemClickedDuringUpdate : LibraryIntent()
    data object OnLockedItemClick : LibraryIntent()
    data object OnDismissUpdateDialog : LibraryIntent()

    // Demo Mode Actions
    data object OnDemoModeFeatureClicked : LibraryIntent()
    data object OnDismissOpenWorldsDialog : LibraryIntent()
    data object OnDismissNoInternetDialog : LibraryIntent()

    // Other actions
    data class OnSelectSceneClick(val librarySceneId: String) : LibraryIntent()
    data object OnDismissLocationAmbienceDialog : LibraryIntent()

    // Tutorial Actions
    data object OnNextTutorialStep : LibraryIntent()
    data object OnSkipTutorial : LibraryIntent()
    data object OnExitTutorial : LibraryIntent()
    /**
     * One Boolean here both shows and hides the exit dialog, where the other dialogs use separate
     * dismiss objects.
     */
    data class OnSetTutorialExitDialog(val showDialog: Boolean) : LibraryIntent()
    data object OnDismissTutorialUpdateDialog : LibraryIntent()
}
