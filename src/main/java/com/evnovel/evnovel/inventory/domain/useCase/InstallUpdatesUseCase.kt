/*
 * Installs a downloaded catalog update into the local inventory while the sound engine is stopped.
 * One suspend call stops the engine and finalizes the downloaded temp files. It then reads the
 * records of sound banks and media marked for removal, loads the installed scenes and writes every
 * insert, update and removal to the repository in one call. Old files are deleted only after that
 * write succeeds. A finally block restarts the engine whenever it was stopped, so every exit path
 * runs through it.
 */
package com.evnovel.evnovel.inventory.domain.useCase

import com.evnovel.evnovel.catalog.domain.useCase.AssetUpdateManifest
import com.evnovel.evnovel.core.domain.models.Version
import com.evnovel.evnovel.core.domain.util.DataError
import com.evnovel.evnovel.core.domain.util.Error
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.fileManager.domain.FileTransferItem
import com.evnovel.evnovel.fileManager.domain.toDeleteFileItem
import com.evnovel.evnovel.fileManager.domain.useCase.DeleteFilesUseCase
import com.evnovel.evnovel.fileManager.domain.useCase.FinalizeTempFilesUseCase
import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.models.InventoryMedia
import com.evnovel.evnovel.inventory.domain.models.InventorySoundBank
import com.evnovel.evnovel.inventory.domain.models.toInventoryAmbienceSoundEffectForScenes
import com.evnovel.evnovel.inventory.domain.models.toInventoryMedia
import com.evnovel.evnovel.inventory.domain.models.toInventoryOneShotSoundEffectForScenes
import com.evnovel.evnovel.inventory.domain.models.toInventoryScene
import com.evnovel.evnovel.inventory.domain.models.toInventorySoundBank
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.soundEngine.domain.useCase.InitializeSoundEngineUseCase
import com.evnovel.evnovel.soundEngine.domain.useCase.UnselectSceneAndTermSoundEngineUseCase
import kotlin.coroutines.cancellation.CancellationException

/**
 * Use case for installing updates from a catalog.
 * It updates the inventory database with the new items and deletes old files.
 * It finalizes the temporary files described by the FileTransferItem objects returned from the download process.
 * If the database update fails, the files of the new or updated sound banks and media are deleted again.
 */
class InstallUpdatesUseCase(
    private val inventoryRepository: IInventoryRepository,
    private val finalizeTempFilesUseCase: FinalizeTempFilesUseCase,
    private val deleteFilesUseCase: DeleteFilesUseCase,
    private val initializeSoundEngineUseCase: InitializeSoundEngineUseCase,
    private val unselectSceneAndTermSoundEngine: UnselectSceneAndTermSoundEngineUseCase,
    private val logger: ILogger
) {
    /**
     * Order matters: the engine stops before any file or record changes, and removed records are
     * read before the repository drops them. Every early return below still passes through the
     * finally block, which restarts the engine.
     */
    suspend operator fun invoke(
        updateManifest: AssetUpdateManifest,
        fileTransferItems: List<FileTransferItem>,
        catalogVersion: Version
    ): Result<Unit, Error> {
        logger.d(TAG, "Starting update installation for version $catalogVersion")

        // Holds the outcome returned at the end. The finally block can only change what is
        // returned at the end, which is reached after the try block completes or after the catch.
        // The early returns already carry an error.
        var resultWithTermSoundEngine: Result<Unit, Error> = Result.Success(Unit)
        // Set only after the engine was stopped. If stopping fails, the finally block does not try
        // to restart an engine that was never terminated.
        var unselectedAndTerminatedSoundEngine = false

        try {
            // Unselect Scene and Terminate SoundEngine
            logger.d(TAG, "Unselecting scene and terminating sound engine")
            // Returning here skips everything else, so the inventory and files stay untouched when
            // the engine cannot be stopped.
            val result = unselectSceneAndTermSoundEngine()
            if (result is Result.Error) {
                logger.e(TAG, "Failed to unselect scene and terminate sound engine", null)
                resultWithTermSoundEngine = Result.Error(result.error)
                return resultWithTermSoundEngine
            } else {
                unselectedAndTerminatedSoundEngine = true
            }

            // Finalize Temporary Files
            if (fileTransferItems.isNotEmpty()) {
                logger.d(TAG, "Finalizing ${fileTransferItems.size} temp files")
                // If finalizing fails, the error is returned before any database change. The
                // engine is still restarted, because the flag is already true.
                val result = finalizeTempFilesUseCase("updates", fileTransferItems)
                if (result is Result.Error) {
                    return Result.Error(result.error)
                }
            }

            // Retrieve records of ids to remove
            val soundBanksToDelete = mutableListOf<InventorySoundBank>()
            val mediaToDelete = mutableListOf<InventoryMedia>()
            // The sound bank and media records are read before the update call is given these ids
            // to remove, so their file paths are still known afterwards. A failed lookup is only
            // logged: the database update still runs and those files simply stay on disk.
            if (updateManifest.removeSoundBanksIds.isNotEmpty() || updateManifest.removeMediaIds.isNotEmpty()) {
                logger.d(
                    TAG, "Deleting removed files: " +
                            "${updateManifest.removeSoundBanksIds.size} soundbanks, " +
                            "${updateManifest.removeMediaIds.size} media"
                )
                when (val soundBanksResult = inventoryRepository.getSoundBanks(updateManifest.removeSoundBanksIds)) {
                    is Result.Error -> {
                        logger.e(TAG, "Failed to get soundbanks for deletion (non-fatal)", null)
                    }
                    is Result.Success -> {
                        soundBanksToDelete.addAll(soundBanksResult.data)

                    }
                }
                when (val mediaResult = inventoryRepository.getMedia(updateManifest.removeMediaIds)) {
                    is Result.Error -> {
                        logger.e(TAG, "Failed to get media for deletion (non-fatal)", null)
                    }
                    is Result.Success -> {
                        mediaToDelete.addAll(mediaResult.data)
                    }
                }
            }

            // Get InstalledScenes for validation of InventoryEffects ids scenes
                val installedScenes = when (val scenesResult = inventoryRepository.getScenes()) {
                    is Result.Error -> {
                        logger.e(TAG, "Failed to get installed scenes", null)
                        resultWithTermSoundEngine = Result.Error(scenesResult.error)
                        return resultWithTermSoundEngine
                    }

                    is Result.Success -> {
                        scenesResult.data
                    }
                }

            // Insert or Update items from updateManifest and Delete old items
            logger.d(
                TAG, "Updating inventory: \n\t${
                    updateManifest.updatedScenes.size} scenes, \n\t${
                    updateManifest.updatedAmbiences.size} ambiences, \n\t${
                    updateManifest.updatedOneShots.size} one-shots"
            )
            // Scenes are matched by id against the installed list. An updated scene with id 5 that
            // is already installed keeps its configured ambience and one-shot effects. A scene not
            // yet installed gets null for both. All inserts, updates, removals and the catalog
            // version go through this single repository call.
            val updateResult = inventoryRepository.updateScenesAndEffects(
                updatedScenes = updateManifest.updatedScenes
                    .map { scene ->
                        scene.toInventoryScene(
                            installedScenes.firstOrNull { it.id == scene.id }?.configuredAmbienceEffects,
                            installedScenes.firstOrNull { it.id == scene.id }?.configuredOneShotEffects
                        )
                    },
                updatedAmbienceEffects = updateManifest.updatedAmbiences
                    .map {
                        // The valid scene ids come from the scenes installed before this update,
                        // so a scene added by this same manifest is not among them.
                        it.toInventoryAmbienceSoundEffectForScenes(
                            sceneIds = installedScenes.map { scene -> scene.id }.toSet()
                        )
                    },
                updatedOneShotEffects = updateManifest.updatedOneShots
                    .map {
                        it.toInventoryOneShotSoundEffectForScenes(
                            sceneIds = installedScenes.map { scene -> scene.id }.toSet()
                        )
                    },
                newOrUpdatedSoundBanks = updateManifest.newOrUpdatedSoundBanks
                    .map { it.toInventorySoundBank() },
                newOrUpdatedMedia = updateManifest.newOrUpdatedMedia
                    .map { it.toInventoryMedia() },
                deletedSceneIds = updateManifest.removeSceneIds,
                deletedAmbienceEffectIds = updateManifest.removeAmbiencesIds,
                deletedOneShotEffectIds = updateManifest.removeOneShotsIds,
                deletedSoundBankIds = updateManifest.removeSoundBanksIds,
                deletedMediaIds = updateManifest.removeMediaIds,
                version = catalogVersion
            )

            // On failure, the files just finalized for new or updated sound banks and media are
            // deleted again, and the deletion result is not checked. Files of removed items are
            // left alone, since their records were not dropped.
            if (updateResult is Result.Error) {
                logger.e(TAG, "Failed to update inventory database", null)
                // Delete the files installed for this update
                deleteFilesUseCase(
                    updateManifest.newOrUpdatedSoundBanks.map { it.toDeleteFileItem() } +
                            updateManifest.newOrUpdatedMedia.map { it.toDeleteFileItem() }
                )
                resultWithTermSoundEngine = Result.Error(updateResult.error)
                return resultWithTermSoundEngine
            }

            // Delete Old Files
            val filesToDelete = soundBanksToDelete.map { it.toDeleteFileItem() } + mediaToDelete.map { it.toDeleteFileItem() }
            if (filesToDelete.isNotEmpty()) {
                val deleteResult = deleteFilesUseCase(filesToDelete)
                if (deleteResult is Result.Error) {
                    // A failed deletion only leaves orphaned files behind. The installation still
                    // counts as successful.
                    logger.w(TAG, "Failed to delete old files after DB update (non-fatal)")
                }
            }

            logger.d(TAG, "Inventory database updated successfully")
            resultWithTermSoundEngine = Result.Success(Unit)

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.e(
                TAG,
                "Unexpected error during installation: ${e.message}",
                e
            )
            // Any other exception thrown inside the try block is reported as DataError.Local.UNKNOWN.
            // The finally block still restarts the engine.
            resultWithTermSoundEngine = Result.Error(DataError.Local.UNKNOWN)

        } finally {
            // Runs on every exit once the engine was stopped, including early returns and caught
            // exceptions.
            if (unselectedAndTerminatedSoundEngine) {
                logger.d(TAG, "Ensuring sound engine is re-initialized")
                val resultInitSoundEngine = initializeSoundEngineUseCase()
                if (resultInitSoundEngine is Result.Error) {
                    logger.e(
                        TAG,
                        "CRITICAL: Failed to re-initialize sound engine in finally block. App restart may be required for audio functionality",
                        null
                    )
                    // A restart failure replaces only a success. An earlier error, such as a
                    // failed database update, is kept as the reported cause.
                    if (resultWithTermSoundEngine is Result.Success) {
                        resultWithTermSoundEngine = Result.Error(resultInitSoundEngine.error)
                    }
                } else {
                    logger.d(TAG, "Re-initialized sound engine successfully")
                    // This message is logged whenever the restart succeeds, even if the
                    // installation itself returned an error.
                    logger.d(TAG, "Update installation completed successfully")
                }
            }
        }
        // Reached only after the try block completes or after the catch. The early returns inside
        // the try block have already delivered their error by this point.
        return resultWithTermSoundEngine
    }

    companion object {
        /**
         * Log tag used by every logger call in this class.
         */
        private const val TAG = "InstallUpdatesUseCase"
    }
}
