/*
 * Holds the player's ambience UI state: the selected variation id, the available variations, the
 * effects and the grouped ambiences. A default instance has no variation selected and empty lists.
 */
package com.evnovel.evnovel.player.presentation

import com.evnovel.evnovel.player.domain.models.AmbienceVariationId
import com.evnovel.evnovel.player.domain.models.PlayerAmbienceVariation
import com.evnovel.evnovel.player.presentation.models.PlayerAmbienceGroup
import com.evnovel.evnovel.player.presentation.models.PlayerUIAmbienceEffect

data class AmbienceState(
    val currentVariation: AmbienceVariationId? = null,
    val ambienceVariations: List<PlayerAmbienceVariation> = emptyList(),
    val ambienceEffects: List<PlayerUIAmbienceEffect> = emptyList(),
    val groupedAmbiences: List<PlayerAmbienceGroup> = emptyList(),
)
