/*
 * Pairs a sound effect category with the ambience sound effects listed under it; the list keeps
 * the order it was given.
 */
package com.evnovel.evnovel.discover.presentation.models

import com.evnovel.evnovel.catalog.domain.models.SoundEffectCategory
import com.evnovel.evnovel.discover.domain.models.DiscoverAmbienceSoundEffect

data class AmbienceGroup(
    val category: SoundEffectCategory,
    val ambiences: List<DiscoverAmbienceSoundEffect>
)
