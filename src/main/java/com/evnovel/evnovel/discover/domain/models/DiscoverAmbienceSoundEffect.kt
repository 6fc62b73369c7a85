/*
 * Converts a catalog ambience sound effect into the discover model by copying every catalog field
 * unchanged and adding only the download flag the caller passes in.
 */
package com.evnovel.evnovel.discover.domain.models

import com.evnovel.evnovel.catalog.domain.models.AmbienceSoundEffect

/**
 * Nothing here checks storage, so isDownloaded is only as current as the caller's own lookup.
 */
fun AmbienceSoundEffect.toDiscoverAmbienceSoundEffect(isDownloaded: Boolean): DiscoverAmbienceSoundEffect {
    return DiscoverAmbienceSoundEffect(
        id = id,
        version = version,
        lastModified = lastModified,
        isPremium = isPremium,
        soundEffectCategory = soundEffectCategory,
        name = name,
        tags = tags,
        searchTerms = searchTerms,
        sortOrder = sortOrder,
        startEvent = startEvent,
        stopEvent = stopEvent,
        level1SetEvent = level1SetEvent,
        level2SetEvent = level2SetEvent,
        level3SetEvent = level3SetEvent,
        iconUrl = iconUrl,
        soundbankIdsBySceneId = soundbankIdsBySceneId,
        credits = credits,
        isDownloaded = isDownloaded
    )
}
