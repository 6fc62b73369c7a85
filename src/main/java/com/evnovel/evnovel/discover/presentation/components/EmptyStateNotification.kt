/*
 * A centred headline with supporting text, used where a Discover view has nothing to show (for
 * example while offline).
 */
package com.evnovel.evnovel.discover.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** extraSpaciousSpacing widens the padding and the gap between the two texts. */
@Composable
fun EmptyStateNotification(
    headlineText: String,
    supportingText: String,
    modifier: Modifier = Modifier,
    extraSpaciousSpacing: Boolean = false,
) {
    val spacing = if (extraSpaciousSpacing) 16.dp else 8.dp
    Column(
        modifier = modifier.padding(horizontal = spacing * 2, vertical = spacing),
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(headlineText, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
        Text(supportingText, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
