/*
 * Copies each emitted total into DiscoverViewModel's state as queuedDownloadsTotal; all other
 * fields keep their values.
 */
package com.evnovel.evnovel.discover.presentation

import kotlinx.coroutines.flow.FlowCollector

private class QueuedDownloadsTotalCollector(private val viewModel: DiscoverViewModel) : FlowCollector<Long> {

    override suspend fun emit(value: Long) {
        viewModel.state = viewModel.state.copy(queuedDownloadsTotalBytes = value)
    }
}
