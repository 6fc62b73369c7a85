/*
 * Holds a sample QueuedDownloadIconButton with a no-op click, the values 3 and 0.5f, and a 24.dp
 * square size.
 */
package com.evnovel.evnovel.downloader.presentation.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object `ComposableSingletons$QueuedDownloadIconButtonKt` {
    internal val `lambda$1028897808`: @Composable () -> Unit = {
        QueuedDownloadIconButton(
            {
            },
            3,
            0.5f,
            Modifier.size(24.dp),
        )
    }
}
