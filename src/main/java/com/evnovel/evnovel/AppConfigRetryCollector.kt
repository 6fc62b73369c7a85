/*
 * Retries the app config fetch each time the connectivity flow reports a connected status; any
 * other status is ignored.
 */
package com.evnovel.evnovel

import com.evnovel.evnovel.core.domain.connectivity.ConnectivityStatus

import kotlinx.coroutines.flow.FlowCollector

internal class AppConfigRetryCollector(
    private val viewModel: AppViewModel,
) : FlowCollector<ConnectivityStatus> {
    override suspend fun emit(status: ConnectivityStatus) {
        if (status is ConnectivityStatus.Connected) {
            viewModel.retryAppConfigFetch()
        }
    }
}
