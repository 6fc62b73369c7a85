/*
 * Pairs a sound effect category with the one-shot sound effects listed under it, in the given
 * order.
 */
package com.evnovel.evnovel.discover.presentation.models

import com.evnovel.evnovel.catalog.domain.models.SoundEffectCategory
import com.evnovel.evnovel.discover.domain.models.DiscoverOneShotSoundEffect

data class OneShotGroup(
    val category: SoundEffectCategory,
    val oneShots: List<DiscoverOneShotSoundEffect>
)
