/*
 * Describes one one-shot sound effect for the discover area: the catalog entry's fields plus an
 * isDownloaded flag, with isPremium overriding the ICouldBeFree member.
 */
package com.evnovel.evnovel.discover.domain.models

import com.evnovel.evnovel.catalog.domain.models.Credit
import com.evnovel.evnovel.catalog.domain.models.SoundEffectCategory
import com.evnovel.evnovel.core.domain.filters.ICouldBeFree

/**
 * As a data class, equality covers every field, so two entries with the same id but different
 * isDownloaded values are unequal.
 */
data class DiscoverOneShotSoundEffect (
    val id: String,
    val version: Long,
    val lastModified: String,
    override val isPremium: Boolean,
    val soundEffectCategory: SoundEffectCategory,
    val name: Map<String, String>,
    val tags: List<Map<String, String>>,
    val searchTerms: List<Map<String, String>>,
    val sortOrder: Long,
    val tapEvent: String,
    val iconUrl: String,
    val tapDurationSeconds: Double,
    val soundbankIdsBySceneId: Map<String, List<String>>,
    val credits: List<Credit>,
    val isDownloaded: Boolean,
) : ICouldBeFree
