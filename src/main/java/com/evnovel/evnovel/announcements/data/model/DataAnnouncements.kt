/*
 * The announcements JSON document and the mapping of one entry onto the domain model.
 */
package com.evnovel.evnovel.announcements.data.model

import com.evnovel.evnovel.announcements.domain.models.Announcement
import com.evnovel.evnovel.announcements.domain.models.AnnouncementCardSize
import com.evnovel.evnovel.announcements.domain.models.AnnouncementId
import com.evnovel.evnovel.announcements.domain.models.AnnouncementNavigation
import com.evnovel.evnovel.announcements.domain.models.AnnouncementNavigationType
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class DataAnnouncements(val announcements: List<DataAnnouncement>)

/**
 * Null when publishAt is not an ISO-8601 instant. An unknown navigation type gives no navigation;
 * an unknown card size falls back to LARGE. New announcements start unread.
 */
fun DataAnnouncement.toDomainOrNull(): Announcement? {
    val publishInstant = runCatching { Instant.parse(publishAt) }.getOrNull() ?: return null
    val navigationType = AnnouncementNavigationType.entries.find { it.name.replace("_", "").equals(navigation?.type?.replace("_", ""), ignoreCase = true) }
    return Announcement(
        id = AnnouncementId(id),
        title = title,
        imageUrl = imageUrl,
        tag = tag,
        uiType = AnnouncementCardSize.entries.find { it.name.equals(cardSize, ignoreCase = true) } ?: AnnouncementCardSize.LARGE,
        description = description,
        publishAt = publishInstant,
        aspectRatio = null,
        isRead = false,
        readAt = null,
        navigation = navigation?.let { nav -> navigationType?.let { AnnouncementNavigation(it, nav.contentId) } },
    )
}
