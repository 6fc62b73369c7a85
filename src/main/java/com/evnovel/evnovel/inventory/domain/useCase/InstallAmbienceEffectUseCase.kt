/*
 * Installs one catalog ambience effect into the inventory. It first moves any transferred
 * temporary files into place, then reads the existing scenes so the effect is linked only to
 * scenes that exist. It then writes the effect together with its resolved sound banks and media in
 * one repository call. If that write fails, the downloaded sound bank and media files are deleted
 * before the error is returned. Every failure returns early as Result.Error, so each step runs
 * only after the earlier ones succeed.
 */
package com.evnovel.evnovel.inventory.domain.useCase

import com.evnovel.evnovel.catalog.domain.models.AmbienceSoundEffect
import com.evnovel.evnovel.core.domain.models.Version
import com.evnovel.evnovel.core.domain.util.Error
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.fileManager.domain.FileTransferItem
import com.evnovel.evnovel.fileManager.domain.toDeleteFileItem
import com.evnovel.evnovel.fileManager.domain.useCase.DeleteFilesUseCase
import com.evnovel.evnovel.fileManager.domain.useCase.FinalizeTempFilesUseCase
import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.models.toInventoryAmbienceSoundEffectForScenes
import com.evnovel.evnovel.inventory.domain.models.toInventoryMedia
import com.evnovel.evnovel.inventory.domain.models.toInventorySoundBank
import com.evnovel.evnovel.inventory.domain.useCase.internal.ResolvedItemsResult

class InstallAmbienceEffectUseCase(private val inventoryRepository: IInventoryRepository,
                                   private val deleteFilesUseCase: DeleteFilesUseCase,
                                   private val finalizeTempFilesUseCase: FinalizeTempFilesUseCase) {

    suspend operator fun invoke(
        ambienceEffectId: String,
        catalogAmbienceEffect: AmbienceSoundEffect,
        fileTransferItems: List<FileTransferItem>,
        downloadableItems: ResolvedItemsResult,
        catalogVersion: Version,
        isInventoryInitialized: Boolean): Result<Unit, Error>{

        // With an empty list nothing is finalized, so installs that transferred no files go
        // straight to the scene lookup.
        if (fileTransferItems.isNotEmpty() ) {
            val result = finalizeTempFilesUseCase(ambienceEffectId,fileTransferItems)
            if (result is Result.Error) {
                return Result.Error(result.error)
            }
        }

        val scenesResult = inventoryRepository.getScenes()

        if (scenesResult is Result.Error) {
            return Result.Error(scenesResult.error)
        }

        // The cast holds because the Error case returned above, and the set collapses duplicate
        // scene ids.
        val availableSceneIds = (scenesResult as Result.Success).data.map { scene -> scene.id }.toSet()

        val localEntity = catalogAmbienceEffect.toInventoryAmbienceSoundEffectForScenes(
            sceneIds = availableSceneIds
        )

        val localAmbienceList = listOf(localEntity)

        val localSoundBanks = downloadableItems.soundBanks.map { it.toInventorySoundBank() }
        val localMedia = downloadableItems.media.map { it.toInventoryMedia() }

        val atomicResult = inventoryRepository.upsertAmbienceEffects(
            catalogAmbienceEffects = localAmbienceList,
            soundBanks = localSoundBanks,
            media = localMedia
        )

        if (atomicResult is Result.Error) {
            // Only sound bank and media files are listed for deletion, and the outcome of the
            // delete call does not change the returned upsert error.
            val itemsDownloaded = downloadableItems.soundBanks.map { it.toDeleteFileItem() } + downloadableItems.media.map { it.toDeleteFileItem() }
            deleteFilesUseCase(itemsDownloaded)
            return Result.Error(atomicResult.error)
        }

        // The catalog version is stored only when the caller reports the inventory as not yet
        // initialized, and only after the effect has been written.
        if(!isInventoryInitialized) {
            val initResult = inventoryRepository.setVersion(catalogVersion)
            if (initResult is Result.Error) {
                return Result.Error(initResult.error)
            }
        }

        return Result.Success(Unit)
    }
}
