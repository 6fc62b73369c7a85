/*
 * Starts an anonymous sign-in retry whenever connectivity reports connected.
 */
package com.evnovel.evnovel

import androidx.lifecycle.viewModelScope

import com.evnovel.evnovel.core.domain.connectivity.ConnectivityStatus

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class AuthRetryCollector(
    private val viewModel: AppViewModel,
) : FlowCollector<ConnectivityStatus> {
    override suspend fun emit(status: ConnectivityStatus) {
        if (status !is ConnectivityStatus.Connected) return
        // Joining the previous retry suspends this emit, so retries run one after another and
        // never overlap.
        viewModel.retryAuthJob?.join()
        viewModel.retryAuthJob = viewModel.viewModelScope.launch {
            viewModel.retryAnonymousSignInIfNeeded()
        }
    }
}
