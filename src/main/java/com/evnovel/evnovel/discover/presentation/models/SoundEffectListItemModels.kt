/*
 * Maps Discover ambience and one-shot effects onto the shared list-row model.
 */
package com.evnovel.evnovel.discover.presentation.models

import com.evnovel.evnovel.core.domain.localization.resolveLocalized
import com.evnovel.evnovel.core.presentation.model.SoundEffectListItemModel
import com.evnovel.evnovel.discover.domain.models.DiscoverAmbienceSoundEffect
import com.evnovel.evnovel.discover.domain.models.DiscoverOneShotSoundEffect

/**
 * Both mappers pass id, the name resolved through resolveLocalized, iconUrl, isPremium and
 * isDownloaded by position, so this order must match the parameters of SoundEffectListItemModel.
 */
fun DiscoverAmbienceSoundEffect.toSoundEffectListItemModel() =
    SoundEffectListItemModel(id, name.resolveLocalized(), iconUrl, isPremium, isDownloaded)

/**
 * Same mapping as the ambience version, so the two effect kinds render as identical rows.
 */
fun DiscoverOneShotSoundEffect.toSoundEffectListItemModel() =
    SoundEffectListItemModel(id, name.resolveLocalized(), iconUrl, isPremium, isDownloaded)
