/*
 * Maps a serialized ambience sound effect onto the domain model, copying most fields unchanged
 * while taking the category from the caller and mapping soundbanks and credits.
 */
package com.evnovel.evnovel.catalog.data.model

import com.evnovel.evnovel.catalog.domain.models.AmbienceSoundEffect
import com.evnovel.evnovel.catalog.domain.models.SoundEffectCategory

fun DataAmbienceSoundEffect.toDomainAmbienceSoundEffect(soundEffectCategory: SoundEffectCategory): AmbienceSoundEffect {
    return AmbienceSoundEffect(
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
        soundbankIdsBySceneId = soundbanksBySceneId
            .mapValues { it.value.map { it.id } },
        credits = credits.map { it.toDomainCredit() },
    )
}
