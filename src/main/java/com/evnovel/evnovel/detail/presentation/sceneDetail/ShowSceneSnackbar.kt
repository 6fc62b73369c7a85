/*
 * Unwraps a scene-detail snackbar effect and passes its event to the shared dismissible-snackbar
 * helper.
 */
package com.evnovel.evnovel.detail.presentation.sceneDetail

import androidx.compose.material3.SnackbarHostState
import com.evnovel.evnovel.core.presentation.snackbar.showSnackbarWithDismiss

suspend fun showSceneSnackbar(
    snackbarHostState: SnackbarHostState,
    effect: SceneDetailEffect
) {
    // Any effect other than ShowSnackbar makes this cast throw ClassCastException, so callers must
    // filter first.
    val event = (effect as SceneDetailEffect.ShowSnackbar).event
    snackbarHostState.showSnackbarWithDismiss(event)
}
