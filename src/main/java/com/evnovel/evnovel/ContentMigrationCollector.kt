/*
 * Saves whether content migration is in progress into the view model state, marking migration
 * status as loaded in the same copy.
 */
package com.evnovel.evnovel

import kotlinx.coroutines.flow.FlowCollector

internal class ContentMigrationCollector(
    private val viewModel: AppViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(migrating: Boolean) {
        viewModel.state = viewModel.state.copy(
            isLoadingMigrationStatus = false,
            isMigrationRequired = migrating,
        )
    }
}
