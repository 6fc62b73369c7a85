/*
 * Keeps the email account screen's fixed composable lambdas as single shared instances, so each is
 * created once and reused on every recomposition.
 */
package com.evnovel.evnovel.profile.presentation.emailAccount

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable

internal object ComposableSingletonsEmailAccountScreen {

    val lambda2: @Composable RowScope.() -> Unit = {

    }

    /**
     * Back arrow icon has no content description and takes the theme's onSecondary tint.
     */
    val lambda3: @Composable () -> Unit = {
        // Back arrow
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSecondary
        )
    }

    /**
     * Shows the default Material 3 snackbar for the data given.
     */
    val lambda4: @Composable (snackbarData: SnackbarData) -> Unit = { snackbarData ->
        Snackbar(snackbarData = snackbarData)
    }

    val lambda5: @Composable () -> Unit = {}
}
