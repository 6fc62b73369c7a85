/*
 * Keeps fixed composable lambdas for the downloader list item. One is a failed label in the error
 * color. The other two are sample DownloaderListItem rows, a scene and an ambience entry, each
 * with empty callbacks and a title long enough to exercise truncation.
 */
package com.evnovel.evnovel.downloader.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import com.evnovel.evnovel.downloader.domain.model.DownloadCompletionStatus
import com.evnovel.evnovel.downloader.domain.model.DownloaderContentType
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.downloader_label_failed

object `ComposableSingletons$DownloaderListItemKt` {
    /**
     * The color is read from MaterialTheme.colorScheme.error during composition, so the label
     * follows whichever theme is active.
     */
    internal val `lambda$_1522626640`: @Composable () -> Unit = {
        Text(
            stringResource(Res.string.downloader_label_failed),
            color = MaterialTheme.colorScheme.error,
        )
    }

    /**
     * Sample scene row: an empty string as the second argument, IN_PROGRESS status with 0.5f, and
     * two no-op lambdas. The modifier gives the row a button role for accessibility services and
     * paints the theme background across the full width.
     */
    internal val `lambda$_1163460632`: @Composable () -> Unit = {
        DownloaderListItem(
            DownloaderContentType.SCENE,
            "",
            "A very long scene title that should be truncated",
            DownloadCompletionStatus.IN_PROGRESS,
            0.5f,
            {
            },
            {
            },
            Modifier
                .semantics { role = Role.Button }
                .background(MaterialTheme.colorScheme.background)
                .fillMaxWidth(),
        )
    }

    /**
     * This uses the same arguments and modifier chain as the scene sample, but with AMBIENCE and
     * 0.0f. The result is an in-progress row whose value has not moved from zero, and taps do
     * nothing.
     */
    internal val `lambda$_2085506271`: @Composable () -> Unit = {
        DownloaderListItem(
            DownloaderContentType.AMBIENCE,
            "",
            "A very long sound effect title that should be truncated",
            DownloadCompletionStatus.IN_PROGRESS,
            0.0f,
            {
            },
            {
            },
            Modifier
                .semantics { role = Role.Button }
                .background(MaterialTheme.colorScheme.background)
                .fillMaxWidth(),
        )
    }
}
