/*
 * Keeps one shared snackbar composable that draws whatever SnackbarData it is given with the
 * default Material 3 Snackbar.
 */
package com.evnovel.evnovel.contentMigration.presentation

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:backing-property-naming")
internal object ComposableSingletonsContentMigrationScreenRootKt {
    val snackbar: @Composable (SnackbarData) -> Unit = @Composable { data ->
        Snackbar(
            snackbarData = data
        )
    }
}
