/*
 * Shows scene-detail snackbars by passing the SnackbarData unchanged to Material3's Snackbar,
 * adding no styling of its own.
 */
package com.evnovel.evnovel.detail.presentation.sceneDetail

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable

@Composable
fun SceneDetailSnackbar(data: SnackbarData) {
    Snackbar(snackbarData = data)
}
