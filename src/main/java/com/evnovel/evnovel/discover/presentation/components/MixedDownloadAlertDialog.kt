/*
 * Shows a warning dialog whose body text and second button both depend on freeContentInList. The
 * confirm button always calls onSubscribeClick. When freeContentInList is true, the other button
 * calls onDownloadFreeClick; otherwise it calls onDismissRequest, the same callback used when the
 * dialog is dismissed from outside. The dialog holds no state and never closes itself, so the
 * caller must stop composing it in response to these callbacks.
 */
package com.evnovel.evnovel.discover.presentation.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evnovel.evnovel.ui.theme.EvnoVelTheme
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.discover_dialog_acton_button_mixed_scenes_subscribe
import tortenix.composeapp.generated.resources.discover_dialog_action_button_mixed_scenes_dismiss
import tortenix.composeapp.generated.resources.discover_dialog_action_button_mixed_scenes_only_free
import tortenix.composeapp.generated.resources.discover_dialog_body_mixed_scenes_message
import tortenix.composeapp.generated.resources.discover_dialog_body_mixed_scenes_message_with_free
import tortenix.composeapp.generated.resources.discover_dialog_icon_description_warning
import tortenix.composeapp.generated.resources.discover_dialog_title_mixed_scenes

// Warn when downloading mixed scenes
@Composable
fun MixedDownloadAlertDialog(
    freeContentInList: Boolean,
    onDismissRequest: () -> Unit,
    onSubscribeClick: () -> Unit,
    onDownloadFreeClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AlertDialog(
        modifier = modifier,
        icon = {
            Icon(
                imageVector = Icons.Filled.Warning,
                contentDescription = stringResource(Res.string.discover_dialog_icon_description_warning)
            )
        },
        title = {
            Text(text = stringResource(Res.string.discover_dialog_title_mixed_scenes))
        },
        text = {
            if (freeContentInList) {
                // The body string is chosen by the same flag as the dismiss button, so the message
                // and the offered actions always change together.
                Text(text = stringResource(Res.string.discover_dialog_body_mixed_scenes_message_with_free))
            } else {
                Text(text = stringResource(Res.string.discover_dialog_body_mixed_scenes_message))
            }
        },
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(
                onClick = onSubscribeClick,
                content = {
                    Text(text = stringResource(Res.string.discover_dialog_acton_button_mixed_scenes_subscribe))
                }
            )
        },
        dismissButton = {
            if (freeContentInList) {
                // In the free-content case there is no plain dismiss button. The user can still
                // close the dialog by tapping outside or pressing back, which triggers
                // onDismissRequest.
                TextButton(
                    onClick = onDownloadFreeClick,
                    content = {
                        Text(text = stringResource(Res.string.discover_dialog_action_button_mixed_scenes_only_free))
                    }
                )
            } else {
                // Without free content this button reuses onDismissRequest, so callers cannot tell
                // a tap on it from an outside tap or a back press.
                TextButton(
                    onClick = onDismissRequest,
                    content = {
                        Text(text = stringResource(Res.string.discover_dialog_action_button_mixed_scenes_dismiss))
                    }
                )
            }
        }
    )
}

@Composable
private fun MixedScenesAlertDialogPreviewLight() {
    // The theme is given dynamicColors = false, and every callback is a no-op. Only the
    // free-content variant is shown, with its alternate body and both the subscribe and
    // free-download buttons.
    EvnoVelTheme(
        dynamicColors = false
    ) {
        MixedDownloadAlertDialog(
            freeContentInList = true,
            onDismissRequest = {},
            onSubscribeClick = {},
            onDownloadFreeClick = {}
        )
    }
}
