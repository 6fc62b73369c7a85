/*
 * Copies each emitted filtered download size into DiscoverViewModel's state and leaves every other
 * state field unchanged.
 */
package com.evnovel.evnovel.discover.presentation

import kotlinx.coroutines.flow.FlowCollector

private class FilteredDownloadSizeCollector(private val viewModel: DiscoverViewModel) : FlowCollector<Long> {

    override suspend fun emit(value: Long) {
        viewModel.state = viewModel.state.copy(filteredDownloadSizeBytes = value)
    }
}
