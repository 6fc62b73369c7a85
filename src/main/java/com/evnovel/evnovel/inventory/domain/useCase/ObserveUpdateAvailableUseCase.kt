/*
 * Compares the installed inventory version with the loaded catalog version: a newer catalog major
 * version makes the update mandatory, a newer minor version makes one available.
 */
package com.evnovel.evnovel.inventory.domain.useCase

import com.evnovel.evnovel.catalog.domain.useCase.ObserveCatalogVersionUseCase
import com.evnovel.evnovel.catalog.domain.useCase.ObserveIsCatalogLoadedUseCase
import com.evnovel.evnovel.core.domain.models.Version
import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.logging.ILogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/** Update state of the inventory against the catalog. */
enum class UpdateAvailability(val hasPendingUpdate: Boolean) {
    NO_UPDATE_AVAILABLE(false),
    UPDATE_AVAILABLE(true),
    MANDATORY_UPDATE_REQUIRED(true),
}

class ObserveUpdateAvailableUseCase(
    private val inventoryRepository: IInventoryRepository,
    private val observeCatalogVersionUseCase: ObserveCatalogVersionUseCase,
    private val observeIsCatalogLoadedUseCase: ObserveIsCatalogLoadedUseCase,
    private val logger: ILogger,
) {
    /** An empty inventory or a catalog not yet loaded never has a pending update. */
    operator fun invoke(): Flow<UpdateAvailability> = combine(
        inventoryRepository.observeVersion(),
        observeCatalogVersionUseCase(),
        observeIsCatalogLoadedUseCase(),
    ) { inventory, catalog, isLoaded ->
        when {
            !isLoaded || inventory == Version.UNINITIALIZED || catalog == Version.UNINITIALIZED -> UpdateAvailability.NO_UPDATE_AVAILABLE
            catalog.major > inventory.major -> UpdateAvailability.MANDATORY_UPDATE_REQUIRED
            catalog.major == inventory.major && catalog.minor > inventory.minor -> UpdateAvailability.UPDATE_AVAILABLE
            else -> UpdateAvailability.NO_UPDATE_AVAILABLE
        }.also { logger.d(TAG, "Inventory $inventory, catalog $catalog: $it") }
    }.distinctUntilChanged()

    companion object {
        private const val TAG = "ObserveUpdateAvailableUseCase"
    }
}
