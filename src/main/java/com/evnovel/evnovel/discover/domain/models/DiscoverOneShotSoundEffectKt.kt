/*
 * Maps a catalog OneShotSoundEffect into the discover model, and the JvmName annotation sets the
 * Java class name for this top-level function.
 */
@file:JvmName("DiscoverOneShotSoundEffectKt")

package com.evnovel.evnovel.discover.domain.models

import com.evnovel.evnovel.catalog.domain.models.OneShotSoundEffect

/**
 * Arguments are positional, so several same-typed Strings would swap silently if the constructor
 * order changed; isDownloaded comes from the caller.
 */
fun OneShotSoundEffect.toDiscoverOneShotSoundEffect(isDownloaded: Boolean) =
    DiscoverOneShotSoundEffect(
        id,
        version,
        lastModified,
        isPremium,
        soundEffectCategory,
        name,
        tags,
        searchTerms,
        sortOrder,
        tapEvent,
        iconUrl,
        tapDurationSeconds,
        soundbankIdsBySceneId,
        credits,
        isDownloaded,
    )
