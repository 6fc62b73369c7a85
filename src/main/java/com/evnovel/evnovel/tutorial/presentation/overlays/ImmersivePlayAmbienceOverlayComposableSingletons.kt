/*
 * Holds two private composable lambdas that draw a Material 3 snackbar in the secondary-container
 * colors. The snackbar lambda uses closeIcon as its dismiss button, so a color change in one
 * should be made in the other too.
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
 * Tinted onSecondaryContainer to match the snackbar text; its content description comes from a
 * string resource, so screen readers can announce the button.
 */
private val closeIcon: @Composable (() -> Unit) = @Composable {
    Icon(
        Icons.Default.Close,
        contentDescription = stringResource(Res.string.common_button_close),
        tint = MaterialTheme.colorScheme.onSecondaryContainer
    )
}


/**
 * The close button calls data.dismiss(), which ends the snackbar currently shown; the message
 * shown is data.visuals.message.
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
