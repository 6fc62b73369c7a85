/*
 * Installs an already downloaded item into the inventory, choosing a scene, ambience, one-shot or
 * update path by content type. Each path looks for metadata cached under the item id and uses it
 * only if it is the matching DownloadMetadata subtype; otherwise it fetches fresh metadata through
 * the matching lookup use case. It then passes that metadata's fields to the matching inventory
 * install use case. The cached entry is cleared after a successful install, and invoke clears it
 * again after any failure. The next attempt for that item therefore always starts from freshly
 * fetched metadata.
 */
package com.evnovel.evnovel.downloader.domain.useCase

import com.evnovel.evnovel.core.domain.util.Error
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.downloader.domain.IDownloaderRepository
import com.evnovel.evnovel.downloader.domain.model.DownloadMetadata
import com.evnovel.evnovel.downloader.domain.model.DownloaderContentType
import com.evnovel.evnovel.inventory.domain.useCase.InstallAmbienceEffectUseCase
import com.evnovel.evnovel.inventory.domain.useCase.InstallOneShotEffectUseCase
import com.evnovel.evnovel.inventory.domain.useCase.InstallSceneUseCase
import com.evnovel.evnovel.inventory.domain.useCase.InstallUpdatesUseCase
import com.evnovel.evnovel.logging.ILogger

/**
 * Use case for orchestrating the installation of downloaded content to the inventory.
 * 
 * This use case uses cached metadata when available,
 * with fallback to fresh fetch on cache misses.
 */
class InstallationOrchestratorUseCase(
    private val downloaderRepository: IDownloaderRepository,
    private val getDownloadMetadataForSceneUseCase: GetDownloadMetadataForSceneUseCase,
    private val getDownloadMetadataForAmbienceUseCase: GetDownloadMetadataForAmbienceUseCase,
    private val getDownloadMetadataForOneShotUseCase: GetDownloadMetadataForOneShotUseCase,
    private val getDownloadMetadataForUpdatesUseCase: GetDownloadMetadataForUpdatesUseCase,
    private val installSceneUseCase: InstallSceneUseCase,
    private val installAmbienceEffectUseCase: InstallAmbienceEffectUseCase,
    private val installOneShotEffectUseCase: InstallOneShotEffectUseCase,
    private val installUpdatesUseCase: InstallUpdatesUseCase,
    private val logger: ILogger
) {
    companion object {
        private const val TAG = "InstallationOrchestratorUseCase"
    }

    /**
     * Dispatches on contentType and returns the branch's Result unchanged. Its only added work is
     * logging and clearing the cache on failure.
     */
    suspend operator fun invoke(
        itemId: String,
        contentType: DownloaderContentType
    ): Result<Unit, Error> {
        logger.d(TAG, "Starting installation for item: $itemId")

        // The when has no else branch, so a new DownloaderContentType value will not compile until
        // a branch is added here.
        val result = when (contentType) {
            DownloaderContentType.SCENE -> installScene(itemId)
            DownloaderContentType.AMBIENCE -> installAmbience(itemId)
            DownloaderContentType.ONE_SHOT -> installOneShot(itemId)
            DownloaderContentType.UPDATE -> installUpdates(itemId)
        }

        when (result) {
            is Result.Success -> {
                logger.d(TAG, "Installation completed successfully for item: $itemId")
            }

            is Result.Error -> {
                logger.d(TAG, "Installation failed for item: $itemId - Error: ${result.error}")
                // Clear cached metadata on failure
                downloaderRepository.clearCachedMetadata(itemId)
                return result
            }
        }

        return result
    }

    /**
     * The metadata chain has three stages. A cached SceneMetadata is used directly. A missing or
     * differently typed cache entry triggers a fresh fetch. A fetch that succeeds with null data
     * (no such item in the catalog) ends the call with Success. An item whose files are all on the
     * device already gets metadata with no file items and is installed.
     */
    private suspend fun installScene(itemId: String): Result<Unit, Error> {
        // Try to use cached metadata first, fall back to fresh fetch if needed
        val metadata = (downloaderRepository.getCachedMetadata(itemId) as? DownloadMetadata.SceneMetadata)
            ?.also { logger.d(TAG, "Using cached metadata for scene $itemId") }
            ?: run {
                logger.d(TAG, "Cache miss for scene $itemId, fetching fresh metadata")
                // The return inside this branch leaves installScene itself, because run is inline.
                // A fetch error therefore skips the install step and goes straight back to invoke,
                // which clears the cache.
                when (val freshResult = getDownloadMetadataForSceneUseCase(itemId)) {
                    is Result.Error -> {
                        logger.d(TAG, "Failed to get file transfer items for scene ID: $itemId - Error: ${freshResult.error}")
                        return Result.Error(freshResult.error)
                    }
                    is Result.Success -> freshResult.data
                }
            } ?: run {
                // Reached only when the fresh fetch succeeded with null data: the catalog lists no
                // such scene or it has no sound banks, so there is nothing to install. The cache is
                // left untouched.
                logger.w(TAG, "No download metadata found for scene ID: $itemId")
                return Result.Success(Unit)
            }

        // The scene installer gets the scene itself, its file items and the combined sound banks
        // and media lists. It also gets the catalog version and the inventory-initialized flag,
        // all taken from the same metadata object.
        val installResult = installSceneUseCase(
            sceneId = itemId,
            catalogScene = metadata.catalogScene,
            fileTransferItems = metadata.fileTransferItems,
            combinedSoundBanks = metadata.combinedSoundBanks,
            combinedMedia = metadata.combinedMedia,
            catalogVersion = metadata.catalogVersion,
            isInventoryInitialized = metadata.isInventoryInitialized
        )

        // Clean up cache after successful scene installation
        if (installResult is Result.Success) {
            // Only a successful install clears the cache here. A failed install is cleared by
            // invoke instead, so the cache is emptied either way after a call.
            downloaderRepository.clearCachedMetadata(itemId)
        }

        return installResult
    }

    /**
     * Follows the same cached-then-fresh-then-null chain as installScene, but requires
     * AmbienceMetadata from the cache.
     */
    private suspend fun installAmbience(itemId: String): Result<Unit, Error> {
        // Try to use cached metadata first, fall back to fresh fetch if needed
        val metadata = (downloaderRepository.getCachedMetadata(itemId) as? DownloadMetadata.AmbienceMetadata)
            ?.also { logger.d(TAG, "Using cached metadata for ambience $itemId") }
            ?: run {
                logger.d(TAG, "Cache miss for ambience $itemId, fetching fresh metadata")
                when (val freshResult = getDownloadMetadataForAmbienceUseCase(itemId)) {
                    is Result.Error -> {
                        logger.d(TAG, "Failed to get file transfer items for ambience effect ID: $itemId - Error: ${freshResult.error}")
                        return Result.Error(freshResult.error)
                    }
                    is Result.Success -> freshResult.data
                }
            } ?: run {
                logger.w(TAG, "No download metadata found for ambience effect ID: $itemId")
                return Result.Success(Unit)
            }

        // Ambience installs pass downloadableItems in place of the scene's combined sound banks
        // and media lists.
        val installResult = installAmbienceEffectUseCase(
            ambienceEffectId = itemId,
            catalogAmbienceEffect = metadata.catalogAmbienceEffect,
            fileTransferItems = metadata.fileTransferItems,
            downloadableItems = metadata.downloadableItems,
            catalogVersion = metadata.catalogVersion,
            isInventoryInitialized = metadata.isInventoryInitialized
        )

        // Clean up cache after successful ambience installation
        if (installResult is Result.Success) {
            downloaderRepository.clearCachedMetadata(itemId)
        }

        return installResult
    }

    /**
     * Follows the same chain as installAmbience, but requires OneShotMetadata from the cache and
     * uses the one-shot fetch and install use cases.
     */
    private suspend fun installOneShot(itemId: String): Result<Unit, Error> {
        // Try to use cached metadata first, fall back to fresh fetch if needed
        val metadata = (downloaderRepository.getCachedMetadata(itemId) as? DownloadMetadata.OneShotMetadata)
            ?.also { logger.d(TAG, "Using cached metadata for one-shot $itemId") }
            ?: run {
                logger.d(TAG, "Cache miss for one-shot $itemId, fetching fresh metadata")
                when (val freshResult = getDownloadMetadataForOneShotUseCase(itemId)) {
                    is Result.Error -> {
                        logger.d(TAG, "Failed to get file transfer items for one-shot effect ID: $itemId - Error: ${freshResult.error}")
                        return Result.Error(freshResult.error)
                    }
                    is Result.Success -> freshResult.data
                }
            } ?: run {
                logger.w(TAG, "No download metadata found for one-shot effect ID: $itemId")
                return Result.Success(Unit)
            }

        val installResult = installOneShotEffectUseCase(
            effectId = itemId,
            catalogOneShotEffect = metadata.catalogOneShotEffect,
            effectFileItems = metadata.fileTransferItems,
            downloadableItems = metadata.downloadableItems,
            catalogVersion = metadata.catalogVersion,
            isInventoryInitialized = metadata.isInventoryInitialized
        )

        // Clean up cache after successful one-shot installation
        if (installResult is Result.Success) {
            downloaderRepository.clearCachedMetadata(itemId)
        }

        return installResult
    }

    /**
     * The itemId is used only as the cache key and in log messages. The fresh update lookup takes
     * no id.
     */
    private suspend fun installUpdates(itemId: String): Result<Unit, Error> {
        // Try to use cached metadata first, fall back to fresh fetch if needed
        val metadata = (downloaderRepository.getCachedMetadata(itemId) as? DownloadMetadata.UpdateMetadata)
            ?.also { logger.d(TAG, "Using cached metadata for updates $itemId") }
            ?: run {
                logger.d(TAG, "Cache miss for updates $itemId, fetching fresh metadata")
                // Because the lookup is called without itemId, a cache miss for any update item
                // fetches the same update metadata.
                when (val freshResult = getDownloadMetadataForUpdatesUseCase()) {
                    is Result.Error -> {
                        logger.d(TAG, "Failed to get update metadata for item: $itemId - Error: ${freshResult.error}")
                        return Result.Error(freshResult.error)
                    }
                    is Result.Success -> freshResult.data
                }
            } ?: run {
                logger.w(TAG, "No update metadata found for item: $itemId")
                return Result.Success(Unit)
            }

        // Updates are installed from the manifest, its file items and the catalog version only. No
        // inventory-initialized flag is passed, unlike the other three paths.
        val installResult = installUpdatesUseCase(
            updateManifest = metadata.updateManifest,
            fileTransferItems = metadata.fileTransferItems,
            catalogVersion = metadata.catalogVersion
        )

        // Clean up cache after successful update installation
        if (installResult is Result.Success) {
            downloaderRepository.clearCachedMetadata(itemId)
        }

        return installResult
    }
}
