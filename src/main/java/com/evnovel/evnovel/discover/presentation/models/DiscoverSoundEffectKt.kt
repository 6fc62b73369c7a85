/*
 * Maps ambience and one-shot discover sound effects onto the shared DiscoverSoundEffect display
 * model. It resolves the localized name and category display name to plain strings and turns the
 * last-modified value into formatted text. All other fields are copied unchanged. The JvmName
 * annotation fixes the class name that JVM callers see for these top-level functions.
 */
@file:JvmName("DiscoverSoundEffectKt")

package com.evnovel.evnovel.discover.presentation.models

import com.evnovel.evnovel.core.domain.localization.resolveLocalized
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.core.presentation.util.formatDateTime
import com.evnovel.evnovel.discover.domain.models.DiscoverAmbienceSoundEffect
import com.evnovel.evnovel.discover.domain.models.DiscoverOneShotSoundEffect

/**
 * Any result that is not an Error is cast to Success, so this relies on formatDateTime returning
 * only those two cases.
 */
fun DiscoverAmbienceSoundEffect.toDiscoverSoundEffect(): DiscoverSoundEffect =
    DiscoverSoundEffect(
        id = id,
        name = name.resolveLocalized(),
        category = soundEffectCategory.displayName.resolveLocalized(),
        iconUrl = iconUrl,
        isPremium = isPremium,
        sortOrder = sortOrder,
        // A date that cannot be formatted is shown as empty text
        formattedLastModified = when (val result = formatDateTime(lastModified)) {
            is Result.Error -> ""
            else -> (result as Result.Success<String>).data
        },
        credits = credits,
        isDownloaded = isDownloaded
    )

/**
 * Mirrors the ambience mapping field for field, so both kinds show name, category and date text in
 * the same form.
 */
fun DiscoverOneShotSoundEffect.toDiscoverSoundEffect(): DiscoverSoundEffect =
    DiscoverSoundEffect(
        id = id,
        name = name.resolveLocalized(),
        category = soundEffectCategory.displayName.resolveLocalized(),
        iconUrl = iconUrl,
        isPremium = isPremium,
        sortOrder = sortOrder,
        // A date that cannot be formatted is shown as empty text
        formattedLastModified = when (val result = formatDateTime(lastModified)) {
            is Result.Error -> ""
            else -> (result as Result.Success<String>).data
        },
        credits = credits,
        isDownloaded = isDownloaded
    )
