/*
 * Describes one ambience sound effect for the discover area: the catalog entry's fields plus an
 * isDownloaded flag, with isPremium overriding the ICouldBeFree member.
 */
package com.evnovel.evnovel.discover.domain.models

import com.evnovel.evnovel.catalog.domain.models.Credit
import com.evnovel.evnovel.catalog.domain.models.SoundEffectCategory
import com.evnovel.evnovel.core.domain.filters.ICouldBeFree

data class DiscoverAmbienceSoundEffect(
    val id: String,
    val version: Long,
    val lastModified: String,
    override val isPremium: Boolean,
    val soundEffectCategory: SoundEffectCategory,
    val name: Map<String, String>,
    val tags: List<Map<String, String>>,
    val searchTerms: List<Map<String, String>>,
    val sortOrder: Long,
    val startEvent: String,
    val stopEvent: String,
    val level1SetEvent: String,
    val level2SetEvent: String,
    val level3SetEvent: String,
    val iconUrl: String,
    val soundbankIdsBySceneId: Map<String, List<String>>,
    val credits: List<Credit>,
    val isDownloaded: Boolean,
) : ICouldBeFree
