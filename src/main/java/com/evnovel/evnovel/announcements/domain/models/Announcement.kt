/*
 * One announcement as the app shows it: card content, publish time, optional link to catalog
 * content and its read state.
 */
package com.evnovel.evnovel.announcements.domain.models

import kotlin.time.Instant

/** Identifier of an announcement. */
@JvmInline
value class AnnouncementId(val value: String)

/** How large the announcement card is drawn. */
enum class AnnouncementCardSize { LARGE }

/** Kind of catalog content an announcement links to. */
enum class AnnouncementNavigationType { SCENE, AMBIENCE, ONE_SHOT }

/** Catalog content an announcement opens when tapped. */
data class AnnouncementNavigation(val type: AnnouncementNavigationType, val contentId: String)

data class Announcement(
    val id: AnnouncementId,
    val title: String,
    val imageUrl: String,
    val tag: String,
    val uiType: AnnouncementCardSize,
    val description: String?,
    val publishAt: Instant,
    /** Width / height of the card image, when known. */
    val aspectRatio: Float?,
    val isRead: Boolean,
    val readAt: Instant?,
    val navigation: AnnouncementNavigation? = null,
)
