/*
 * Reduces each update availability emission to its hasPendingUpdate flag and stores that in the
 * view model state; the rest of the emission is not used.
 */
package com.evnovel.evnovel.detail.presentation.sceneDetail

import com.evnovel.evnovel.inventory.domain.useCase.UpdateAvailability

import kotlinx.coroutines.flow.FlowCollector

internal class UpdateAvailableCollector(
    private val viewModel: SceneDetailViewModel
) : FlowCollector<UpdateAvailability> {
    override suspend fun emit(value: UpdateAvailability) {
        viewModel.state = viewModel.state.copy(isInventoryUpdateAvailable = value.hasPendingUpdate)
    }
}
