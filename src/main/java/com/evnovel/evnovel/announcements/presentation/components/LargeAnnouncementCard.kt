package com.evnovel.evnovel.announcements.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evnovel.evnovel.announcements.domain.models.Announcement
import com.evnovel.evnovel.announcements.domain.models.AnnouncementCardSize
import com.evnovel.evnovel.announcements.domain.models.AnnouncementId
import com.evnovel.evnovel.core.presentation.ImageType
import com.evnovel.evnovel.core.presentation.SafeLoadImage
import com.evnovel.evnovel.ui.theme.EvnoVelTheme

import kotlin.time.Instant

@Composable
fun LargeAnnouncementCard(
    announcement: Announcement,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val containerColor =
        if (announcement.isRead) MaterialTheme.colorScheme.surfaceContainer
        else MaterialTheme.colorScheme.surfaceContainerHigh


    Card(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = containerColor)
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .height(120.dp)
        ) {
            SafeLoadImage(
                imageUrl = announcement.imageUrl,
                contentDescription = announcement.title,
                imageType = ImageType.ANNOUNCEMENT_CARD_LARGE,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
                tint = if (announcement.imageUrl.endsWith(".svg", ignoreCase = true)) {
                    MaterialTheme.colorScheme.onSurface
                } else null
            )
        }

        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = announcement.title,
                    style = MaterialTheme.typography.titleSmall
                )

                Spacer(modifier = Modifier.weight(1f))

                // read state dot
                if (!announcement.isRead) Surface(
                    modifier = Modifier.size(8.dp),
                    shape = CircleShape,
                    color = MaterialTheme.colorScheme.primary
                ) {}
            }

            // tag
            AnnouncementTag(announcement.tag)

            // description if present
            announcement.description?.let {
                Text(text = it, style = MaterialTheme.typography.labelSmall)
            }

            val publishDate = formatAnnouncementPublishAt(announcement.publishAt)

            // publishAt
            Text(
                text = publishDate,
                modifier = Modifier.fillMaxWidth(),
                color = LocalContentColor.current.copy(alpha = 0.5f),
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

@Preview
@Composable
private fun LargeAnnouncementCardPreview() {
    val announcement = Announcement(
        id = AnnouncementId("1"),
        title = "Enchanted Glade",
        imageUrl = "https://static.wikia.nocookie.net/gensin-impact/images/0/0b/Item_Enchanted_Glade.png",
        tag = "New Scene!",
        uiType = AnnouncementCardSize.LARGE,
        description = "Enchanted Glade Description. Isn't it great? Lorem ipsum dolor sit amet, consectetur adipiscing elit. Sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
        publishAt = Instant.parse("2026-02-14T00:00:00Z"),
        aspectRatio = null,
        isRead = false,
        readAt = null
    )

    EvnoVelTheme {
        LargeAnnouncementCard(announcement = announcement, onClick = {})
    }
}
