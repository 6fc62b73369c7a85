/*
 * Display-ready sound effect shared by ambiences and one-shots: name, category and date arrive as
 * text, and the download flag is false unless set.
 */
package com.evnovel.evnovel.discover.presentation.models

import com.evnovel.evnovel.catalog.domain.models.Credit

data class DiscoverSoundEffect(
    val id: String,
    val name: String,
    val category: String,
    val iconUrl: String,
    val isPremium: Boolean,
    val sortOrder: Long,
    val formattedLastModified: String,
    val credits: List<Credit>,
    val isDownloaded: Boolean = false
)
