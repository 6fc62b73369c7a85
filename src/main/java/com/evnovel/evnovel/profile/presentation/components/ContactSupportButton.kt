/*
 * Renders a clickable "contact support" list row that, outside demo mode, opens a system chooser
 * for composing a support email with the recipient, subject and body already filled in. The
 * composable reads its strings during composition. A click then launches a coroutine that passes
 * them to openEmailClient, which builds the intent and reports failures back through onError. In
 * demo mode the click goes to onDemoModeClick instead, and no intent is built.
 */
package com.evnovel.evnovel.profile.presentation.components

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.evnovel.evnovel.BuildKonfig
import com.evnovel.evnovel.logging.AppLogger
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.profile_button_contact_support
import tortenix.composeapp.generated.resources.profile_button_send_email_via
import tortenix.composeapp.generated.resources.profile_email_body_template
import tortenix.composeapp.generated.resources.profile_email_subject_line_template
import tortenix.composeapp.generated.resources.profile_message_contact_support_failure

@Composable
fun ContactSupportButton(
    modifier: Modifier = Modifier,
    colors: ListItemColors = ListItemDefaults.colors(),
    isDemoMode: Boolean = false,
    onDemoModeClick: () -> Unit = {},
    onError: (message: String) -> Unit = {},
) {
    // The coroutine launched on click is tied to this composition, so it is cancelled if the row
    // leaves composition.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    // Strings are read here, where stringResource can be called, and captured by the click lambda.
    val emailSubject = stringResource(Res.string.profile_email_subject_line_template)
    // The line breaks are passed in as format arguments, so the body template holds only their
    // placeholders.
    val emailBody =
        stringResource(
            Res.string.profile_email_body_template,
            "\n\n",
            "\n",
        )
    val onButtonClick: () -> Unit = {
        if (isDemoMode) {
            onDemoModeClick()
        } else {
            // A coroutine is needed because openEmailClient suspends while it reads the chooser
            // title and error strings.
            scope.launch {
                openEmailClient(
                    recipient = BuildKonfig.SUPPORT_EMAIL,
                    subject = emailSubject,
                    body = emailBody,
                    context = context,
                    onError = onError,
                )
            }
        }
    }

    ListItem(
        headlineContent = { Text(text = stringResource(Res.string.profile_button_contact_support)) },
        leadingContent = {
            Icon(
                imageVector = Icons.Outlined.Email,
                contentDescription = null,
            )
        },
        colors = colors,
        modifier = modifier.clickable(
            onClick = onButtonClick
        ),
    )
}

private suspend fun openEmailClient(
    recipient: String,
    subject: String,
    body: String,
    context: Context,
    onError: (String) -> Unit,
) {
    val intent =
        Intent(Intent.ACTION_SENDTO).apply {
            // With ACTION_SENDTO, a bare "mailto:" URI limits the chooser to apps that handle
            // mailto, and the recipient travels in EXTRA_EMAIL instead.
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
        }
    try {
        context.startActivity(
            Intent.createChooser(intent, getString(Res.string.profile_button_send_email_via))
        )
    } catch (e: Exception) {
        AppLogger.e(TAG, "Failed to launch email client", e)
        onError(getString(Res.string.profile_message_contact_support_failure))
    }
}

private const val TAG = "ContactSupportButton"
