/*
 * Wraps DiscoverViewModel.calculateFilteredSize as a suspend function value bound to one view
 * model, so it can be passed wherever a suspend (DiscoverFilteredTabIds) -> Long is expected.
 */
package com.evnovel.evnovel.discover.presentation


private class CalculateFilteredSizeReference(private val receiver: Any?) :
    suspend (DiscoverFilteredTabIds) -> Long {

    /**
     * The receiver is cast back to DiscoverViewModel, so any other receiver throws
     * ClassCastException.
     */
    override suspend fun invoke(p1: DiscoverFilteredTabIds): Long =
        (receiver as DiscoverViewModel).calculateFilteredSize(p1)
}
