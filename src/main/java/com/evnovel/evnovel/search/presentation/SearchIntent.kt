/*
 * Defines the closed set of user actions for search as one sealed hierarchy, so a receiver can
 * match them exhaustively in a when expression. Actions that target an item carry its string id,
 * while actions with no data are singleton data objects.
 */
package com.evnovel.evnovel.search.presentation

sealed class SearchIntent {
    data class PerformSearch(val query: String) : SearchIntent()
    data class SelectScene(val sceneId: String) : SearchIntent()
    data class PlayScenePreview(val sceneId: String) : SearchIntent()
    data object StopScenePreview : SearchIntent()
    data class DownloadScene(val sceneId: String) : SearchIntent()
    data class RemoveScene(val sceneId: String) : SearchIntent()
    /**
     * Carries no scene id, so the receiver must take the scene to remove from state it keeps
     * elsewhere.
     */
    data object OnConfirmRemoveScene : SearchIntent()
    data object OnDismissRemoveDialog : SearchIntent()
    data class DownloadOneShotEffect(val oneShotId: String) : SearchIntent()
    data class DownloadAmbienceEffect(val ambienceId: String) : SearchIntent()
    data class AddOneShotToCurrentScene(val oneShotId: String) : SearchIntent()
    data class AddOneShotToAllScenes(val oneShotId: String) : SearchIntent()
    data class AddAmbienceToCurrentScene(val ambienceId: String) : SearchIntent()
    data class AddAmbienceToAllScenes(val ambienceId: String) : SearchIntent()
    data object OnUpdateClick : SearchIntent()

    data class RemoveOneShotEffect(val oneShotId: String) : SearchIntent()
    data class RemoveAmbienceEffect(val ambienceId: String) : SearchIntent()
    /**
     * Has no effect id, so the receiver must know from its own state which one-shot or ambience
     * effect to remove.
     */
    data object OnConfirmRemoveSoundEffect : SearchIntent()
    data object OnDismissRemoveSoundEffectDialog : SearchIntent()
    data object OnDemoModeFeatureClicked : SearchIntent()
}
