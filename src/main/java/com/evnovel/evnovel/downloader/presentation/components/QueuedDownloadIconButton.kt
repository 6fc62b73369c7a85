/*
 * Shows a button for the download queue: a progress ring with the number of queued downloads drawn
 * over it. The button animates in and out horizontally as the count crosses zero. The caller
 * supplies the count, the progress and the click handler, so the queue state lives outside this
 * code.
 */
package com.evnovel.evnovel.downloader.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evnovel.evnovel.ui.theme.EvnoVelTheme

@Composable
fun QueuedDownloadIconButton(
    onClick: () -> Unit,
    downloadCount: Int,
    progress: Float,
    modifier: Modifier = Modifier
) {
    // The outer Box keeps the caller's modifier in place even while the animated button is hidden.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Only shown while there are queued downloads
        AnimatedVisibility(
            visible = downloadCount > 0,
            enter = slideInHorizontally() + expandHorizontally(),
            exit = slideOutHorizontally() + shrinkHorizontally()
        ) {
            IconButton(
                onClick = onClick
            ) {
                // Progress is read through a lambda and should lie between 0 and 1; for example,
                // 0.25f fills a quarter of the ring.
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    progress = {progress},
                )
                // IconButton centres its content, so the count sits in the middle of the ring.
                Text(
                    text = downloadCount.toString(),
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
}

@Preview
@Composable
private fun QueuedDownloadIconButtonPreview() {
    EvnoVelTheme {
    }
}
