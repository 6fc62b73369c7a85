/*
 * Tells the user the tour cannot go on without an internet connection; OK closes it.
 */
package com.evnovel.evnovel.tutorial.presentation

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.tutorial_dialog_body_no_internet_connection
import tortenix.composeapp.generated.resources.tutorial_dialog_title_no_internet_connection

/**
 * The OK button and a dismiss request (an outside tap or back) both call the same onDismiss, so
 * the caller gets one signal either way.
 */
@Composable
fun NoInternetDialog(onDismiss: () -> Unit, modifier: Modifier = Modifier) {
    // The dialog does not close itself: it stays up for as long as the caller composes it, and
    // title and body are taken from string resources on each composition.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss, content = NoInternetDialogLambdas.okButtonContent) },
        modifier = modifier,
        title = { Text(stringResource(Res.string.tutorial_dialog_title_no_internet_connection)) },
        text = { Text(stringResource(Res.string.tutorial_dialog_body_no_internet_connection)) },
    )
}
