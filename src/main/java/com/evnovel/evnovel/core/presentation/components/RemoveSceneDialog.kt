/*
 * Asks the user to confirm removing a downloaded scene from the device.
 */
package com.evnovel.evnovel.core.presentation.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_cancel
import tortenix.composeapp.generated.resources.common_dialog_body_remove_scene
import tortenix.composeapp.generated.resources.common_dialog_title_remove_scene
import tortenix.composeapp.generated.resources.common_remove

/** Confirmation dialog naming [sceneName]; Remove calls [onConfirm], Cancel or back [onDismiss]. */
@Composable
fun RemoveSceneDialog(sceneName: String, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // No visibility is tracked here: the dialog stays on screen until the caller stops composing
    // it, so both onConfirm and onDismiss must clear whatever flag shows it. Tapping outside the
    // dialog also reaches onDismiss through onDismissRequest. Title and body each format their own
    // string resource with sceneName as the argument, so the name appears twice.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(Res.string.common_dialog_title_remove_scene, sceneName)) },
        text = { Text(stringResource(Res.string.common_dialog_body_remove_scene, sceneName)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(Res.string.common_remove)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(Res.string.common_cancel)) } },
    )
}
