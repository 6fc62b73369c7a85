/*
 * Decides whether the local inventory is behind a given catalog version. It first loads the stored
 * inventory version and returns any repository error unchanged. Only the major and minor numbers
 * are compared. An older catalog is reported as LOCAL_VERSION_AHEAD and logged, rather than
 * returned as false.
 */
package com.evnovel.evnovel.inventory.domain.useCase

import com.evnovel.evnovel.core.domain.models.Version
import com.evnovel.evnovel.core.domain.util.DataError
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.logging.ILogger

class CheckInventoryNeedsUpdateUseCase(
    private val inventoryRepository: IInventoryRepository,
    private val logger: ILogger,
) {

    companion object {
        private const val TAG = "CheckInventoryNeedsUpdateUseCase"
    }

    suspend operator fun invoke(catalogVersion: Version): Result<Boolean, DataError> {
        val inventoryVersion = when (val result = inventoryRepository.getVersion()) {
            is Result.Error -> return Result.Error(result.error)
            is Result.Success -> result.data
        }

        // An inventory that was never initialized always reports that no update is needed, even
        // when the catalog has a higher version.
        if (inventoryVersion == Version.UNINITIALIZED) {
            return Result.Success(false)
        }

        // Major decides first. A catalog at 3.0 against an inventory at 2.9 needs an update,
        // whatever the minor numbers are.
        if (catalogVersion.major > inventoryVersion.major) {
            return Result.Success(true)
        } else if (catalogVersion.major < inventoryVersion.major) {
            logger.e(TAG,"Catalog version major (${catalogVersion.major}) is less than inventory version major (${inventoryVersion.major})")
            // A local major that is ahead of the catalog is an error, so callers must handle it
            // apart from the "no update needed" result.
            return Result.Error(DataError.Local.LOCAL_VERSION_AHEAD)
        } else {
            // From here the majors are equal, so the minor numbers alone decide the result.
            if(catalogVersion.minor == inventoryVersion.minor) {
                // Same version, no update needed
                return Result.Success(false)
            }
            // With an inventory at 2.3, a catalog at 2.4 returns true, while a catalog at 2.2
            // returns LOCAL_VERSION_AHEAD.
            if(catalogVersion.minor > inventoryVersion.minor) {
                // Catalog minor version is greater than inventory minor version
                return Result.Success(true)
            } else {
                // Catalog minor version is less than inventory minor version
                logger.e(TAG,"Catalog version minor (${catalogVersion.minor}) is less than inventory version minor (${inventoryVersion.minor})")
                return Result.Error(DataError.Local.LOCAL_VERSION_AHEAD)
            }
        }
    }
}
