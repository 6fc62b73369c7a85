/*
 * Writes each emitted consent compliance status into the view model state, clearing its loading
 * flag in the same copy.
 */
package com.evnovel.evnovel

import com.evnovel.evnovel.consentUpdate.domain.model.ConsentComplianceStatus

import kotlinx.coroutines.flow.FlowCollector

internal class ConsentComplianceStatusCollector(
    private val viewModel: AppViewModel,
) : FlowCollector<ConsentComplianceStatus> {
    override suspend fun emit(status: ConsentComplianceStatus) {
        // The copy keeps all other state fields unchanged.
        viewModel.state = viewModel.state.copy(
            isLoadingConsentCompliance = false,
            consentComplianceStatus = status,
        )
    }
}
