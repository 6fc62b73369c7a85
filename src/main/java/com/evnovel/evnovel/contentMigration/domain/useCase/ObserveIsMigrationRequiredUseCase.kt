/*
 * Turns the update-availability stream into a migration-required flag that is true only for
 * MANDATORY_UPDATE_REQUIRED and is emitted only when it changes.
 */
package com.evnovel.evnovel.contentMigration.domain.useCase

import com.evnovel.evnovel.inventory.domain.useCase.ObserveUpdateAvailableUseCase
import com.evnovel.evnovel.inventory.domain.useCase.UpdateAvailability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ObserveIsMigrationRequiredUseCase(
    private val observeUpdateAvailableUseCase: ObserveUpdateAvailableUseCase
) {
    /**
     * Consecutive non-mandatory states collapse into a single false, so collectors react only to
     * transitions.
     */
    operator fun invoke(): Flow<Boolean> {
        return observeUpdateAvailableUseCase()
            .map { it == UpdateAvailability.MANDATORY_UPDATE_REQUIRED }
            .distinctUntilChanged()
    }
}
