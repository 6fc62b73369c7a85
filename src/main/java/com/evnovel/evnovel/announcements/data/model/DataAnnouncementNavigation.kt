/*
 * Navigation target nested in an announcement; decoding requires both fields.
 */
package com.evnovel.evnovel.announcements.data.model

import kotlinx.serialization.Serializable

@Serializable
data class DataAnnouncementNavigation(
    val type: String,
    val contentId: String,
)
