/*
 * Stored announcement row, including whether the user has read it.
 */
package com.evnovel.evnovel.appDatabase.data.announcements.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** publishAt is epoch milliseconds; navigation is split into type and content id. */
@Entity
data class AnnouncementEntity(
    @PrimaryKey val id: String,
    val title: String,
    val imageUrl: String,
    val tag: String,
    val cardSize: String,
    val description: String?,
    val publishAt: Long,
    val navigationType: String?,
    val navigationContentId: String?,
    val isRead: Boolean,
)
