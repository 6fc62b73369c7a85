/*
 * Shows a modal confirmation dialog asking whether to remove the named sound effect: a title, a
 * body and two buttons, drawn on a surface inside a basic alert dialog. Cancel and dismiss
 * requests both go to closeDialog, while the Remove button calls only removeAction, so hiding the
 * dialog after removal is left to the caller. Back presses and outside taps are switched off,
 * which leaves the two buttons as the only way out.
 */
package com.evnovel.evnovel.core.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_cancel
import tortenix.composeapp.generated.resources.common_dialog_body_remove_sound_effect
import tortenix.composeapp.generated.resources.common_dialog_title_remove_sound_effect
import tortenix.composeapp.generated.resources.common_remove

/**
 * Displays a dialog for removing a sound effect.
 *
 * @param soundEffectName the name of the sound effect being removed.
 * @param closeDialog a lambda to close the dialog.
 * @param removeAction the action associated with removing the sound effect.
 * @param modifier a [Modifier] for styling.
 */
@Composable
internal fun RemoveSoundEffectDialog(
    soundEffectName: String,
    closeDialog: () -> Unit,
    removeAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both dismiss flags are false, so closeDialog is not triggered by back presses or outside
    // taps and is reached only through the Cancel button.
    BasicAlertDialog(
        onDismissRequest = closeDialog,
        modifier = modifier,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        // BasicAlertDialog draws no container of its own, so this Surface provides the large
        // shape, the highest container colour and the standard alert-dialog tonal elevation.
        Surface(
            shape = MaterialTheme.shapes.large,
            color = MaterialTheme.colorScheme.surfaceContainerHighest,
            tonalElevation = AlertDialogDefaults
                .TonalElevation
        ) {
            // The 24 dp padding surrounds the title, the body and the button row alike.
            Column(modifier = Modifier.padding(24.dp)) {
                // soundEffectName is the format argument, so the title resource's placeholder is
                // filled with the effect's name.
                Text(
                    text = stringResource(
                        resource = Res.string.common_dialog_title_remove_sound_effect,
                        soundEffectName
                    ),
                    style = MaterialTheme.typography.titleLarge
                )
                // 12 dp separates the title from the body text.
                Spacer(Modifier.height(12.dp))
                // The body text formats the same soundEffectName into its own resource, so title
                // and body always name the same effect.
                Text(
                    text = stringResource(
                        resource = Res.string
                            .common_dialog_body_remove_sound_effect,
                        soundEffectName
                    )
                )
                // A larger 20 dp gap sets the action row apart from the text above it.
                Spacer(Modifier.height(20.dp))
                // spacedBy with Alignment.End packs the buttons against the trailing edge and
                // keeps 8 dp between them.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
                    verticalAlignment = Alignment.Top
                ) {
                    // Cancel calls the same closeDialog lambda as the dismiss request, so both
                    // exits behave the same way.
                    TextButton(onClick = closeDialog) {
                        Text(text = stringResource(resource = Res.string.common_cancel))
                    }
                    // Remove calls only removeAction and not closeDialog.
                    TextButton(onClick = removeAction) {
                        Text(text = stringResource(resource = Res.string.common_remove))
                    }
                }
            }
        }
    }
}
