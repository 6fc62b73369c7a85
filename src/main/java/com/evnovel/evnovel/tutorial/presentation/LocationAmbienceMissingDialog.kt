/*
 * Shows a blocking Material 3 warning dialog about a location ambience problem, choosing its title
 * and body from the issue type. Both strings are resolved from Compose resources, then laid out in
 * a padded surface above a single end-aligned button. The dialog holds no state of its own, so the
 * caller decides whether it is visible and must hide it when onDismiss fires.
 */
package com.evnovel.evnovel.tutorial.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

import com.evnovel.evnovel.tutorial.domain.LocationAmbienceIssueType

import org.jetbrains.compose.resources.stringResource

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.tutorial_dialog_body_location_ambience_missing
import tortenix.composeapp.generated.resources.tutorial_dialog_body_location_ambience_not_configured
import tortenix.composeapp.generated.resources.tutorial_dialog_title_location_ambience_missing
import tortenix.composeapp.generated.resources.tutorial_dialog_title_location_ambience_not_configured

/**
 * Warning dialog shown in the tutorial when the location ambience is missing or has
 * not been configured yet.
 *
 * - Missing: shows the "missing" title and body.
 * - Not configured: shows the "not configured" title and body.
 *
 * Blocks dismiss via back/outside tap so the user must acknowledge it with the button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LocationAmbienceMissingDialog(
    issueType: LocationAmbienceIssueType,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The when is used as an expression, so it must cover every issue type. Adding a new type
    // fails to compile until it has a title here.
    val title =
        when (issueType) {
            LocationAmbienceIssueType.MISSING ->
                stringResource(Res.string.tutorial_dialog_title_location_ambience_missing)
            LocationAmbienceIssueType.NOT_CONFIGURED ->
                stringResource(Res.string.tutorial_dialog_title_location_ambience_not_configured)
        }
    // This mapping mirrors the title mapping above and needs the same new branch for any added
    // issue type.
    val body =
        when (issueType) {
            LocationAmbienceIssueType.MISSING ->
                stringResource(Res.string.tutorial_dialog_body_location_ambience_missing)
            LocationAmbienceIssueType.NOT_CONFIGURED ->
                stringResource(Res.string.tutorial_dialog_body_location_ambience_not_configured)
        }
    // The same callback serves both onDismissRequest and the button. Because back press and
    // outside taps are disabled below, the button is the user's only way to trigger it.
    BasicAlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = true,
        ),
    ) {
        // BasicAlertDialog draws no container, so this Surface supplies the dialog's shape, colour
        // and tonal elevation from the theme and AlertDialogDefaults.
        Surface(
            shape = MaterialTheme.shapes.large,
            color = MaterialTheme.colorScheme.surfaceContainerHighest,
            tonalElevation = AlertDialogDefaults.TonalElevation,
        ) {
            // The 24dp inner padding keeps the title, body and button clear of the surface edges.
            Column(Modifier.padding(24.dp)) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleLarge,
                )
                Spacer(Modifier.height(12.dp))
                Text(text = body)
                Spacer(Modifier.height(20.dp))
                // The Row fills the width so that Arrangement.End can push the button to the
                // trailing edge.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Pressing the button calls onDismiss, so acknowledging the warning ends it
                    // the same way as any dismiss request.
                    TextButton(onClick = onDismiss, content = LocationAmbienceMissingDialogLambdas.okButtonContent)
                }
            }
        }
    }
}
