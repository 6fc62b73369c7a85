/*
 * Announcement record for kotlinx.serialization; an omitted description or navigation becomes
 * null, while omitting any other field fails decoding.
 */
package com.evnovel.evnovel.announcements.data.model

import kotlinx.serialization.Serializable

@Serializable
data class DataAnnouncement(
    val id: String,
    val title: String,
    val imageUrl: String,
    val tag: String,
    val cardSize: String,
    val description: String? = null,
    val publishAt: String,
    val navigation: DataAnnouncementNavigation? = null,
)
