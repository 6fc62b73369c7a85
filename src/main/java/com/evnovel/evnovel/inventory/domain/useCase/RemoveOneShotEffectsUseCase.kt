/*
 * Removes one-shot effects together with the sound banks and media resolved as removable for them,
 * then deletes their files. Sound banks and media are looked up before any writes, so their file
 * items are built while the records still exist. Scenes are cleared of the effects before the
 * repository deletes the records. Any repository failure returns at once; only a file deletion
 * failure is tolerated.
 */
package com.evnovel.evnovel.inventory.domain.useCase

import com.evnovel.evnovel.core.domain.util.Error
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.fileManager.domain.toDeleteFileItem
import com.evnovel.evnovel.fileManager.domain.useCase.DeleteFilesUseCase
import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.useCase.internal.ResolveRemovablesForOneShotsUseCase
import com.evnovel.evnovel.logging.ILogger

class RemoveOneShotEffectsUseCase(
    private val inventoryRepository: IInventoryRepository,
    private val deleteFilesUseCase: DeleteFilesUseCase,
    private val getRemovablesUseCase: ResolveRemovablesForOneShotsUseCase,
    private val logger: ILogger
) {
    suspend operator fun invoke(
        oneShotEffectIds: List<String>
    ): Result<Unit, Error> {

        // The resolver's ids decide which sound banks and media are deleted along with the
        // effects; an error here returns before anything is read or changed.
        val resolved = when (val res = getRemovablesUseCase(oneShotEffectIds)) {
            is Result.Error -> return Result.Error(res.error)
            is Result.Success -> res.data
        }

        val soundBanks = when (val res = inventoryRepository.getSoundBanks(resolved.soundBankIds)) {
            is Result.Error -> return Result.Error(res.error)
            is Result.Success -> res.data
        }

        val media = when (val res = inventoryRepository.getMedia(resolved.mediaIds)) {
            is Result.Error -> return Result.Error(res.error)
            is Result.Success -> res.data
        }

        val deleteItems = soundBanks.map { it.toDeleteFileItem() } + media.map { it.toDeleteFileItem() }

        // Update scenes that have any of the selected one-shot effects in their configuration
        val allScenes = when (val res = inventoryRepository.getScenes()) {
            is Result.Error -> return Result.Error(res.error)
            is Result.Success -> res.data
        }
        // Only scenes that reference at least one removed id are rewritten, and their ambience
        // effects are passed back unchanged.
        val affectedScenes = allScenes.filter { scene ->
            scene.configuredOneShotEffects.any { it.id in oneShotEffectIds }
        }
        for (scene in affectedScenes) {
            // A failed update returns immediately, leaving earlier scenes already updated and no
            // records deleted.
            val updatedOneShots = scene.configuredOneShotEffects.filter { it.id !in oneShotEffectIds }
            (inventoryRepository.updateSceneConfiguration(
                sceneId = scene.id,
                configuredAmbienceEffects = scene.configuredAmbienceEffects,
                configuredOneShotEffects = updatedOneShots
            ) as? Result.Error)?.let { return Result.Error(it.error) }
        }

        (inventoryRepository.deleteOneShotEffects(oneShotEffectIds, resolved.soundBankIds, resolved.mediaIds) as? Result.Error)
            ?.let { return Result.Error(it.error) }

        // With no sound banks or media resolved there are no files, so the file deleter is not
        // called.
        if (deleteItems.isEmpty()) return Result.Success(Unit)

        // File deletion failures are logged only; the effects are already removed
        (deleteFilesUseCase(deleteItems) as? Result.Error)?.let {
            logger.w(TAG, "Failed to delete files for one-shot effects $oneShotEffectIds (non-fatal): ${it.error}")
        }

        return Result.Success(Unit)
    }

    companion object {
        private const val TAG = "RemoveOneShotEffects"
    }
}
