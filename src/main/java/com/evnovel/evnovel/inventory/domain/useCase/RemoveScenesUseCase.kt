/*
 * Removes a set of scenes together with the sound banks and media that resolve as removable for
 * them, then deletes their files. If the selected scene is among the ids, it is unselected first.
 * Each repository step returns its first Result.Error early, but a failed file deletion is only
 * logged. Records are deleted before files, so stored records and files on disk can end up out of
 * step.
 */
package com.evnovel.evnovel.inventory.domain.useCase

import com.evnovel.evnovel.analytics.domain.SceneEndReason
import com.evnovel.evnovel.core.domain.util.Error
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.fileManager.domain.toDeleteFileItem
import com.evnovel.evnovel.fileManager.domain.useCase.DeleteFilesUseCase
import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.useCase.internal.ResolveRemovablesForScenesUseCase
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.player.domain.useCase.ObserveSelectedSceneUseCase
import com.evnovel.evnovel.player.domain.useCase.UnselectSceneUseCase

import kotlinx.coroutines.flow.firstOrNull

class RemoveScenesUseCase(
    private val inventoryRepository: IInventoryRepository,
    private val deleteFilesUseCase: DeleteFilesUseCase,
    private val observeSelectedSceneUseCase: ObserveSelectedSceneUseCase,
    private val unselectSceneUseCase: UnselectSceneUseCase,
    private val getRemovablesUseCase: ResolveRemovablesForScenesUseCase,
    private val logger: ILogger
) {
    suspend operator fun invoke(sceneIds: List<String>): Result<Unit, Error> {
        // Only the first emission of the selected-scene flow is read. A missing scene or an empty
        // flow gives a null id, and null is never in sceneIds.
        val selectedSceneId = observeSelectedSceneUseCase().firstOrNull()?.id
        if (selectedSceneId in sceneIds) {
            unselectSceneUseCase(SceneEndReason.REMOVED)
        }

        val removables = when (val ids = getRemovablesUseCase(sceneIds)) {
            is Result.Error -> return Result.Error(ids.error)
            is Result.Success -> ids.data
        }

        // Sound bank and media records are read before deleteScenes is passed their ids, because
        // their file items are built from these records afterwards.
        val soundBanks = when (val fetched = inventoryRepository.getSoundBanks(removables.soundBankIds)) {
            is Result.Error -> return Result.Error(fetched.error)
            is Result.Success -> fetched.data
        }

        val media = when (val fetched = inventoryRepository.getMedia(removables.mediaIds)) {
            is Result.Error -> return Result.Error(fetched.error)
            is Result.Success -> fetched.data
        }

        // An error here returns after the scene may already have been unselected, but before any
        // file has been touched.
        when (val result = inventoryRepository.deleteScenes(sceneIds, removables.soundBankIds, removables.mediaIds)) {
            is Result.Error -> return Result.Error(result.error)
            is Result.Success -> Unit
        }

        val deleteItems = soundBanks.map { it.toDeleteFileItem() } +
                media.map { it.toDeleteFileItem() }

        // A file deletion failure is logged as a warning, and the call still returns success.
        if (deleteItems.isNotEmpty()) {
            val deleteResult = deleteFilesUseCase(deleteItems)
            if (deleteResult is Result.Error) {
                logger.w(TAG, "Failed to delete files for scenes $sceneIds (non-fatal): ${deleteResult.error}")
            }
        }

        return Result.Success(Unit)
    }

    companion object {
        private const val TAG = "RemoveScenesUseCase"
    }
}
