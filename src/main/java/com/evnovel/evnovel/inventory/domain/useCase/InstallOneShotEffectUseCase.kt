/*
 * Installs a downloaded one-shot effect: finalizes its temp files, stores the effect with its sound
 * banks and media, and records the catalog version when the inventory had none. A failed store
 * deletes the downloaded files again.
 */
package com.evnovel.evnovel.inventory.domain.useCase

import com.evnovel.evnovel.catalog.domain.models.OneShotSoundEffect
import com.evnovel.evnovel.core.domain.models.Version
import com.evnovel.evnovel.core.domain.util.Error
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.fileManager.domain.FileTransferItem
import com.evnovel.evnovel.fileManager.domain.toDeleteFileItem
import com.evnovel.evnovel.fileManager.domain.useCase.DeleteFilesUseCase
import com.evnovel.evnovel.fileManager.domain.useCase.FinalizeTempFilesUseCase
import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.models.toInventoryMedia
import com.evnovel.evnovel.inventory.domain.models.toInventoryOneShotSoundEffectForScenes
import com.evnovel.evnovel.inventory.domain.models.toInventorySoundBank
import com.evnovel.evnovel.inventory.domain.useCase.internal.ResolvedItemsResult

class InstallOneShotEffectUseCase(
    private val inventoryRepository: IInventoryRepository,
    private val deleteFilesUseCase: DeleteFilesUseCase,
    private val finalizeTempFilesUseCase: FinalizeTempFilesUseCase,
) {
    /**
     * downloadableItems supplies the sound banks and media to store; isInventoryInitialized
     * decides whether catalogVersion is written.
     */
    suspend operator fun invoke(
        effectId: String,
        catalogOneShotEffect: OneShotSoundEffect,
        effectFileItems: List<FileTransferItem>,
        downloadableItems: ResolvedItemsResult,
        catalogVersion: Version,
        isInventoryInitialized: Boolean,
    ): Result<Unit, Error> {
        // Finalizing happens only when there are effect files. If it fails, nothing is stored and
        // its error is returned.
        if (effectFileItems.isNotEmpty()) {
            (finalizeTempFilesUseCase(effectId, effectFileItems) as? Result.Error)?.let { return it }
        }
        // The ids of every scene that getScenes returns are collected into a set and given to the
        // one-shot mapper; a read error returns here.
        val sceneIds = when (val scenes = inventoryRepository.getScenes()) {
            is Result.Error -> return scenes
            is Result.Success -> scenes.data.map { it.id }.toSet()
        }
        // One effect is stored together with every sound bank and media record from
        // downloadableItems in a single upsert call.
        val upsert = inventoryRepository.upsertOneShotEffects(
            catalogOneShotEffects = listOf(catalogOneShotEffect.toInventoryOneShotSoundEffectForScenes(sceneIds)),
            soundBanks = downloadableItems.soundBanks.map { it.toInventorySoundBank() },
            media = downloadableItems.media.map { it.toInventoryMedia() },
        )
        if (upsert is Result.Error) {
            // Cleanup covers the files of the resolved sound banks and media; the upsert error is
            // returned whatever the deletion reports.
            deleteFilesUseCase(downloadableItems.soundBanks.map { it.toDeleteFileItem() } + downloadableItems.media.map { it.toDeleteFileItem() })
            return upsert
        }
        // Runs only after a successful upsert, so the version is recorded once the first content
        // is stored. A failed write returns its error while the effect stays stored.
        if (!isInventoryInitialized) (inventoryRepository.setVersion(catalogVersion) as? Result.Error)?.let { return it }
        return Result.Success(Unit)
    }
}
