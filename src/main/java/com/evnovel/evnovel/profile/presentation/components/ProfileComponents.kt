/*
 * Small profile building blocks: the delete-account dialog, a list row that opens a link, the
 * replay-tutorial row and the labels of the password change dialog.
 */
package com.evnovel.evnovel.profile.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.School
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_button_cancel
import tortenix.composeapp.generated.resources.common_button_confirm
import tortenix.composeapp.generated.resources.profile_button_delete_account
import tortenix.composeapp.generated.resources.profile_button_replay_tutorial
import tortenix.composeapp.generated.resources.profile_dialog_body_delete_account
import tortenix.composeapp.generated.resources.profile_field_label_confirm_new_password
import tortenix.composeapp.generated.resources.profile_field_label_new_password

/** Asks for the guard phrase; [onDelete] gets what was typed. */
@Composable
fun DeleteAccountDialog(onDismiss: () -> Unit, onDelete: (String) -> Unit) {
    // The guard text exists only while the dialog is in composition, so each new showing starts
    // from an empty field.
    var guard by remember { mutableStateOf("") }
    // Dismissing from outside the dialog and the cancel button both call onDismiss, and the typed
    // text is dropped.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(Res.string.profile_button_delete_account)) },
        text = {
            Column {
                // The body text above the field comes from a string resource.
                Text(stringResource(Res.string.profile_dialog_body_delete_account))
                // The field is single-line. Every keystroke replaces guard, so the confirm button
                // always hands over the latest text, including an empty one.
                OutlinedTextField(value = guard, onValueChange = { guard = it }, label = deleteAccountGuardFieldLabel, singleLine = true)
            }
        },
        confirmButton = { TextButton(onClick = { onDelete(guard) }, content = deleteAccountConfirmButtonText) },
        dismissButton = { TextButton(onClick = onDismiss, content = deleteAccountCancelButtonText) },
    )
}

/** A row that opens [url], or calls [onDemoModeNavigation] instead in demo mode. */
@Composable
fun ExternalLinkListItem(
    headlineContent: @Composable () -> Unit,
    url: String,
    icon: @Composable () -> Unit,
    isDemoMode: Boolean,
    onDemoModeNavigation: () -> Unit,
) {
    // The handler is read from the composition, so the link opens through whatever handler the
    // platform provides there.
    val uriHandler = LocalUriHandler.current
    // isDemoMode is checked on every click. In demo mode the url is never opened; only
    // onDemoModeNavigation runs.
    ListItem(
        headlineContent = headlineContent,
        leadingContent = icon,
        modifier = Modifier.clickable { if (isDemoMode) onDemoModeNavigation() else uriHandler.openUri(url) },
    )
}

/** The replay-tutorial row: starts the tour, then navigates to it. */
@Composable
fun RevisitTutorialButton(onAction: () -> Unit, onRevisitTutorial: () -> Unit) {
    // Each click runs onAction first and onRevisitTutorial second, in that fixed order.
    ListItem(
        headlineContent = { Text(stringResource(Res.string.profile_button_replay_tutorial)) },
        leadingContent = { Icon(Icons.Outlined.School, null) },
        modifier = Modifier.clickable { onAction(); onRevisitTutorial() },
    )
}

/**
 * Returns the new-password label as a composable Text, ready for a text field's label slot.
 */
@Composable
internal fun passwordLabel() = Text(stringResource(Res.string.profile_field_label_new_password))

/**
 * Label of the field that repeats the new password.
 */
@Composable
internal fun confirmPasswordLabel() = Text(stringResource(Res.string.profile_field_label_confirm_new_password))

/**
 * The cancel label is drawn in the theme's error colour.
 */
@Composable
internal fun cancelButtonLabel() = Text(stringResource(Res.string.common_button_cancel), color = MaterialTheme.colorScheme.error)

/**
 * The confirm label is drawn in the theme's primary colour.
 */
@Composable
internal fun confirmButtonLabel() = Text(stringResource(Res.string.common_button_confirm), color = MaterialTheme.colorScheme.primary)
