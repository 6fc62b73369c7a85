/*
 * Holds a scene as the discover screens use it: the catalog scene's content plus a flag for
 * whether it is downloaded. toDiscoverScene builds it from a catalog Scene. It overrides isPremium
 * from ICouldBeFree, so code typed against that interface can read the premium state.
 */
package com.evnovel.evnovel.discover.domain.models

import com.evnovel.evnovel.catalog.domain.models.AmbienceSoundEffect
import com.evnovel.evnovel.catalog.domain.models.Credit
import com.evnovel.evnovel.catalog.domain.models.OneShotSoundEffect
import com.evnovel.evnovel.catalog.domain.models.SceneCollection
import com.evnovel.evnovel.catalog.domain.models.SetEvent
import com.evnovel.evnovel.core.domain.filters.ICouldBeFree

/**
 * As a data class, equality and copy cover every field, including isDownloaded, so two copies of
 * one scene differ when only their download state differs.
 */
data class DiscoverScene(
    val id: String,
    val version: Long,
    val lastModified: String,
    override val isPremium: Boolean,
    val isFeatured: Boolean,
    val sceneCollection: SceneCollection,
    val name: Map<String, String>,
    val description: Map<String, String>,
    val tags: List<Map<String, String>>,
    val searchTerms: List<Map<String, String>>,
    val defaultAmbienceEffects: List<AmbienceSoundEffect>,
    val defaultOneShotEffects: List<OneShotSoundEffect>,
    val sortOrder: Long,
    val setEvents: List<SetEvent>,
    val sceneImageUrl: String,
    val audioPreviewUrl: String,
    val soundBanksIds: List<String>,
    val credits: List<Credit>,
    val isDownloaded: Boolean,
    val featureTags: List<String>,
    val featuredSortOrder: Long?,
) : ICouldBeFree
