/*
 * Opens web pages (terms, privacy policy) in the browser with an ACTION_VIEW intent. When no app
 * can show the page, onUnavailable runs; any other failure runs onError.
 */
package com.evnovel.evnovel.core.util

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext

/** Returns a function that opens a URL; [onUnavailable] defaults to [onError]. */
@Composable
fun rememberInAppBrowserLauncher(
    onError: () -> Unit = {},
    onUnavailable: () -> Unit = onError,
): (String) -> Unit {
    val context = LocalContext.current
    val currentOnError by rememberUpdatedState(onError)
    val currentOnUnavailable by rememberUpdatedState(onUnavailable)
    return remember(context) {
        { url ->
            try {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } catch (e: ActivityNotFoundException) {
                currentOnUnavailable()
            } catch (e: Exception) {
                currentOnError()
            }
        }
    }
}
