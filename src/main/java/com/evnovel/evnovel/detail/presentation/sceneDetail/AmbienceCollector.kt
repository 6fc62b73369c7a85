/*
 * Sorts the inventory ambience effects with the injected comparator and stores them in the view
 * model state twice, as inventory models and as converted library models, in the same order.
 */
package com.evnovel.evnovel.detail.presentation.sceneDetail

import com.evnovel.evnovel.inventory.domain.models.InventoryAmbienceSoundEffect
import com.evnovel.evnovel.library.domain.models.toLibraryAmbienceSoundEffect

import kotlinx.coroutines.flow.FlowCollector

internal class AmbienceCollector(
    private val ambienceComparer: Comparator<InventoryAmbienceSoundEffect>,
    private val viewModel: SceneDetailViewModel
) : FlowCollector<List<InventoryAmbienceSoundEffect>> {
    override suspend fun emit(ambienceSoundEffects: List<InventoryAmbienceSoundEffect>) {
        // IDs of the effects in this emission, used below to prune launch selections.
        val ambienceIds = ambienceSoundEffects.map { it.id }.toSet()
        // Sorted once so both stored lists share one order.
        val sortedDiscoverEffects = ambienceSoundEffects
            .sortedWith(ambienceComparer)

        viewModel.state = viewModel.state.copy(
            availableAmbienceEffects = sortedDiscoverEffects,
            libraryAmbienceEffects = sortedDiscoverEffects.map { it.toLibraryAmbienceSoundEffect() },
            selectedAmbienceEffectIds = viewModel.state.selectedAmbienceEffectIds
                .intersect(
                    ambienceIds
                ),
            originalAmbienceEffectIds = viewModel
                .state.originalAmbienceEffectIds
                .intersect(
                    ambienceIds
                )
        )
    }
}
