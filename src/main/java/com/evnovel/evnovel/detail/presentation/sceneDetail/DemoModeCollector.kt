/*
 * Mirrors each emitted demo-mode flag into the view model state, keeping every other state field
 * unchanged.
 */
package com.evnovel.evnovel.detail.presentation.sceneDetail

import kotlinx.coroutines.flow.FlowCollector

internal class DemoModeCollector(
    private val viewModel: SceneDetailViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.state = viewModel.state.copy(isDemoMode = value)
    }
}
