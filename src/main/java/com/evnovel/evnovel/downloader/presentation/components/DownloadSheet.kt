/*
 * Bottom sheet listing the download queue with the total size still to download, a clear-all
 * button and per-item cancel and retry; and the top bar button that announces an inventory update.
 */
package com.evnovel.evnovel.downloader.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnovel.evnovel.core.presentation.util.formatFileSize
import com.evnovel.evnovel.downloader.domain.model.QueuedDownloadItem
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.downloader_label_total_size

/** Callers name the actions either onClearQueue/onCancel/onRetry or onClearAll/onCancelItem/onRetryItem. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DownloadSheet(
    isVisible: Boolean,
    onDismiss: () -> Unit,
    queuedDownloadItems: List<QueuedDownloadItem>,
    queuedDownloadsTotalBytes: Long,
    onClearQueue: () -> Unit = {},
    onCancel: (String) -> Unit = {},
    onRetry: (String) -> Unit = {},
    onClearAll: () -> Unit = onClearQueue,
    onCancelItem: (String) -> Unit = onCancel,
    onRetryItem: (String) -> Unit = onRetry,
) {
    // Hiding returns before ModalBottomSheet is composed, which takes the sheet out of
    // composition. The caller must set isVisible to false from onDismiss, because the sheet cannot
    // change it itself.
    if (!isVisible) return
    // onDismiss runs on the sheet's own dismiss request, such as a swipe down or a tap outside.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The formatted byte count fills the string resource's placeholder; a total of 0 is
            // still shown.
            Text(stringResource(Res.string.downloader_label_total_size, formatFileSize(queuedDownloadsTotalBytes)))
            // The button calls onClearAll. When the caller passes only onClearQueue, that default
            // routes to onClearQueue. When the caller passes both, onClearAll wins and
            // onClearQueue goes unused.
            TextButton(onClick = onClearAll, content = `ComposableSingletons$DownloadSheetKt`.clearAllLabel)
        }
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(16.dp)) {
            // Items are keyed by id, so ids must be unique; a duplicate key makes LazyColumn
            // throw. Each row's cancel and retry lambdas capture that row's id.
            items(queuedDownloadItems, key = { it.id }) { item ->
                DownloaderListItem(
                    contentType = item.contentType,
                    imageUrl = item.imageUrl,
                    title = item.title,
                    completionStatus = item.completionStatus,
                    progress = item.progress,
                    onCancelClick = { onCancelItem(item.id) },
                    onRetryClick = { onRetryItem(item.id) },
                )
            }
        }
    }
}

/** Update icon with a dot badge; hidden unless [isVisible], disabled while [isDownloading]. */
@Composable
fun InventoryUpdateButton(onClick: () -> Unit, isVisible: Boolean, isDownloading: Boolean) {
    // AnimatedVisibility animates the button in and out rather than removing it at once. While
    // isDownloading, the button stays visible but ignores clicks.
    AnimatedVisibility(visible = isVisible) {
        IconButton(onClick = onClick, enabled = !isDownloading, content = `ComposableSingletons$InventoryUpdateButtonKt`.badgedUpdateIcon)
    }
}
