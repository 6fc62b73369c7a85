/*
 * Removes ambience effects in a fixed order. It resolves the dependent sound banks and media,
 * loads them to build file-delete items, strips the ids from scenes, deletes the records,
 * publishes the OFF level, and removes the files last. Each repository step returns on its first
 * error. This class undoes none of the steps that already succeeded, so a later failure leaves
 * earlier scene updates in place.
 */
package com.evnovel.evnovel.inventory.domain.useCase

import com.evnovel.evnovel.analytics.domain.useCase.LogAmbienceLevelChangeUseCase
import com.evnovel.evnovel.core.domain.util.Error
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.fileManager.domain.toDeleteFileItem
import com.evnovel.evnovel.fileManager.domain.useCase.DeleteFilesUseCase
import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.useCase.internal.ResolveRemovablesForAmbiencesUseCase
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.player.domain.models.AmbienceId
import com.evnovel.evnovel.player.domain.models.AmbiencePlaybackLevel

/**
 * Deletes the ambience effects for [ambienceEffectIds] together with their
 * resolved sound banks and media, removes the ambience effects from any scene
 * that referenced them, publishes an [AmbiencePlaybackLevel.OFF] level change
 * for the removed ids and finally deletes the backing files.
 *
 * Returns [Result.Error] when resolving the removables, loading sound banks,
 * media or scenes, a scene update or the ambience delete fails. A
 * [DeleteFilesUseCase] failure is logged and swallowed.
 */
class RemoveAmbienceEffectsUseCase(
    private val inventoryRepository: IInventoryRepository,
    private val deleteFilesUseCase: DeleteFilesUseCase,
    private val getRemovablesUseCase: ResolveRemovablesForAmbiencesUseCase,
    private val logAmbienceLevelChangeUseCase: LogAmbienceLevelChangeUseCase,
    private val logger: ILogger,
) {
    suspend operator fun invoke(ambienceEffectIds: List<String>): Result<Unit, Error> {
        // The resolved soundBankIds and mediaIds are used twice, once to load the objects and
        // again in deleteAmbienceEffects, so both steps act on the same set.
        val resolved = when (val r = getRemovablesUseCase(ambienceEffectIds)) {
            is Result.Error -> return Result.Error(r.error)
            is Result.Success -> r.data
        }

        val soundBanks = when (val r = inventoryRepository.getSoundBanks(resolved.soundBankIds)) {
            is Result.Error -> return Result.Error(r.error)
            is Result.Success -> r.data
        }
        val media = when (val r = inventoryRepository.getMedia(resolved.mediaIds)) {
            is Result.Error -> return Result.Error(r.error)
            is Result.Success -> r.data
        }

        // Delete items are built here, while the sound banks and media records still exist, before
        // deleteAmbienceEffects removes them. For example, two banks and one medium give three
        // items.
        val deleteItems = soundBanks.map { it.toDeleteFileItem() } +
            media.map { it.toDeleteFileItem() }

        val scenes = when (val r = inventoryRepository.getScenes()) {
            is Result.Error -> return Result.Error(r.error)
            is Result.Success -> r.data
        }
        // A set gives constant-time membership checks and collapses duplicate ids.
        val idsToRemove = ambienceEffectIds.toSet()
        for (scene in scenes) {
            // Scenes that reference none of the ids are skipped, so they get no write. For updated
            // scenes, the one-shot effects are passed back unchanged.
            if (scene.configuredAmbienceEffects.none { it.id in idsToRemove }) continue
            val updated = inventoryRepository.updateSceneConfiguration(
                scene.id,
                scene.configuredAmbienceEffects
                    .filterNot { it.id in idsToRemove },
                scene.configuredOneShotEffects,
            )
            // An error here aborts mid-loop. Scenes updated before it stay updated, and the
            // ambience records are not deleted.
            if (updated is Result.Error) return Result.Error(updated.error)
        }

        val deleted = inventoryRepository.deleteAmbienceEffects(
            ambienceEffectIds,
            resolved.soundBankIds,
            resolved.mediaIds,
        )
        if (deleted is Result.Error) return Result.Error(deleted.error)

        // Publish OFF for the removed ids before their files are deleted.
        logAmbienceLevelChangeUseCase(
            ambienceEffectIds.map { AmbienceId(it) },
            AmbiencePlaybackLevel.OFF,
        )

        // Skips the file use case entirely when nothing resolved to files.
        if (deleteItems.isEmpty()) return Result.Success(Unit)

        val deleteResult = deleteFilesUseCase(deleteItems)
        // A file-deletion failure only produces a warning. The caller still gets Success, because
        // the records are already gone at this point.
        if (deleteResult is Result.Error) {
            logger.w(
                TAG,
                "Failed to delete files for ambience effects $ambienceEffectIds (non-fatal): ${deleteResult.error}",
            )
        }
        return Result.Success(Unit)
    }

    companion object {
        private const val TAG = "RemoveAmbienceEffects"
    }
}
