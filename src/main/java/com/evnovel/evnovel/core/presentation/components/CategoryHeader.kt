/*
 * The title row above a group of scenes or sound effects, with an optional button that downloads
 * the whole group.
 */
package com.evnovel.evnovel.core.presentation.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** Group title; shows a download button when [showDownload] is true. */
@Composable
fun CategoryHeader(
    title: String,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.titleMedium,
    showDownload: Boolean = false,
    downloadContentDescription: String? = null,
    onDownloadClick: () -> Unit = {},
) {
    // The 48 dp minimum height matches an IconButton, so rows keep the same height whether or not
    // the button shows.
    Row(
        modifier = modifier.fillMaxWidth().heightIn(min = 48.dp).padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the title all width the button leaves, pushing the button to the end;
        // heading semantics let screen readers jump between groups.
        Text(text = title, style = style, modifier = Modifier.weight(1f).semantics { heading() })
        // With showDownload false no button is drawn, and onDownloadClick and
        // downloadContentDescription go unused.
        if (showDownload) {
            IconButton(onClick = onDownloadClick) {
                // The description is whatever the caller passes; with the default null, screen
                // readers get no label for this button.
                Icon(Icons.Default.Download, contentDescription = downloadContentDescription)
            }
        }
    }
}
