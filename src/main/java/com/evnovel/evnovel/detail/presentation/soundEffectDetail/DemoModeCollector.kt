/*
 * Copies each emitted demo-mode flag into the detail view model's state, replacing only
 * isDemoMode.
 */
package com.evnovel.evnovel.detail.presentation.soundEffectDetail

import kotlinx.coroutines.flow.FlowCollector

internal class DemoModeCollector(
    private val model: SoundEffectDetailViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        model.setState(model.state.copy(isDemoMode = value))
    }
}
