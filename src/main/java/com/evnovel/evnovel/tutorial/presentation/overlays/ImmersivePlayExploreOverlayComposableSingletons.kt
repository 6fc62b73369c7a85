/*
 * Holds two private composable lambdas that render a Material 3 snackbar on a secondaryContainer
 * background. The dismiss button's content is closeIcon, so the icon and the text keep the same
 * onSecondaryContainer tint.
 */
package com.evnovel.evnovel.tutorial.presentation.overlays

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import org.jetbrains.compose.resources.stringResource

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_button_close

/**
 * Uses the same onSecondaryContainer tint as the message text; the accessibility label is loaded
 * from a shared string resource.
 */
private val closeIcon: @Composable (() -> Unit) = @Composable {
    Icon(
        Icons.Default.Close,
        contentDescription = stringResource(Res.string.common_button_close),
        tint = MaterialTheme.colorScheme.onSecondaryContainer
    )
}


/**
 * Pressing the icon button calls data.dismiss() to close the visible snackbar; the text is taken
 * from data.visuals.message.
 */
private val snackbar: @Composable ((SnackbarData) -> Unit) = @Composable { data ->
    Snackbar(
        containerColor = MaterialTheme.colorScheme.secondaryContainer,
        contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
        dismissActionContentColor = MaterialTheme.colorScheme.onSecondaryContainer,

        dismissAction = { IconButton(
            onClick = { data.dismiss() },
            content = closeIcon
        )},
    ) { Text(data.visuals.message, color = MaterialTheme.colorScheme.onSecondaryContainer) }

}
