/*
 * Pairs an optional ambience and an optional one-shot sound effect into one Pair, keeping any
 * nulls, with ambience first and one-shot second.
 */
package com.evnovel.evnovel.detail.presentation.soundEffectDetail

import com.evnovel.evnovel.discover.domain.models.DiscoverAmbienceSoundEffect
import com.evnovel.evnovel.discover.domain.models.DiscoverOneShotSoundEffect

internal suspend fun combineSoundEffects(
    ambience: DiscoverAmbienceSoundEffect?,
    oneShot: DiscoverOneShotSoundEffect?,
): Pair<DiscoverAmbienceSoundEffect?, DiscoverOneShotSoundEffect?> = ambience to oneShot
