/*
 * Opens the user's mail app with a message to the support address, subject and body filled in;
 * reports a readable error when no mail app can take it.
 */
package com.evnovel.evnovel.core.presentation.support

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.evnovel.evnovel.BuildKonfig
import com.evnovel.evnovel.logging.AppLogger
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.profile_button_send_email_via
import tortenix.composeapp.generated.resources.profile_message_contact_support_failure

private const val TAG = "SupportEmailLauncher"

/** Returns a click handler that starts a support e-mail; [onError] gets the failure message. */
@Composable
fun rememberSupportEmailLauncher(subjectTemplate: String, bodyTemplate: String, onError: (String) -> Unit): () -> Unit {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    return remember(subjectTemplate, bodyTemplate, onError) {
        {
            scope.launch {
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(BuildKonfig.SUPPORT_EMAIL))
                    putExtra(Intent.EXTRA_SUBJECT, subjectTemplate)
                    putExtra(Intent.EXTRA_TEXT, bodyTemplate)
                }
                try {
                    context.startActivity(
                        Intent.createChooser(intent, getString(Res.string.profile_button_send_email_via))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                    )
                } catch (e: Exception) {
                    AppLogger.e(TAG, "Failed to launch email client", e)
                    onError(getString(Res.string.profile_message_contact_support_failure))
                }
            }
        }
    }
}
