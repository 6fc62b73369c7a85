/*
 * Lists the scene detail screen's effects: showing a snackbar event, navigating back, or opening
 * the immersive player; being sealed, a when over them can be exhaustive.
 */
package com.evnovel.evnovel.detail.presentation.sceneDetail

import com.evnovel.evnovel.core.presentation.snackbar.SnackbarEvent

sealed interface SceneDetailEffect {
    data class ShowSnackbar(val event: SnackbarEvent) : SceneDetailEffect
    data object NavigateBack : SceneDetailEffect
    data object NavigateToImmersivePlayer : SceneDetailEffect
}
