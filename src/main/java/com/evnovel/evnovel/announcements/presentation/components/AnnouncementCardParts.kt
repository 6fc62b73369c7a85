/*
 * Parts of the announcement cards: the tag label and the short "time since publishing" text
 * (hours under a day, days under a week, weeks after that).
 */
package com.evnovel.evnovel.announcements.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.time.Clock
import kotlin.time.Instant
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.announcements_label_publish_days_short
import tortenix.composeapp.generated.resources.announcements_label_publish_hours_short
import tortenix.composeapp.generated.resources.announcements_label_publish_weeks_short

/** Small rounded label with the announcement's tag text. */
@Composable
fun AnnouncementTag(tag: String, modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.small,
        color = MaterialTheme.colorScheme.secondaryContainer,
        contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
    ) {
        Text(text = tag, modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp), style = MaterialTheme.typography.labelSmall)
    }
}

/** Time since [publishAt], e.g. "5h", "3d" or "2w"; a future time counts as 0 hours. */
@Composable
fun formatAnnouncementPublishAt(publishAt: Instant): String {
    val elapsed = (Clock.System.now() - publishAt).coerceAtLeast(kotlin.time.Duration.ZERO)
    return when {
        elapsed.inWholeDays < 1 -> stringResource(Res.string.announcements_label_publish_hours_short, elapsed.inWholeHours)
        elapsed.inWholeDays < 7 -> stringResource(Res.string.announcements_label_publish_days_short, elapsed.inWholeDays)
        else -> stringResource(Res.string.announcements_label_publish_weeks_short, elapsed.inWholeDays / 7)
    }
}
