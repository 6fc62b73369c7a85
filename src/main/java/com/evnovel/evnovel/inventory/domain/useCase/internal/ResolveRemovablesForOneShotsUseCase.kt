/*
 * Works out which sound banks and media would be left unreferenced if the given one-shot sound
 * effects were removed, without deleting anything itself. It loads every stored one-shot effect
 * and gathers its sound bank ids. It then loads the reference records for those banks and keeps
 * the banks that nothing but the given effects points to. Finally it keeps the media that only
 * those banks use. A repository error at any step is returned at once.
 */
package com.evnovel.evnovel.inventory.domain.useCase.internal

import com.evnovel.evnovel.core.domain.util.Error
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.inventory.domain.IInventoryRepository

class ResolveRemovablesForOneShotsUseCase(private val inventoryRepository: IInventoryRepository) {
    suspend operator fun invoke(oneShotSoundEffectIds: List<String>): Result<ResolvedItemsIdsResult, Error> {
        val oneShotSoundEffects = when (val result = inventoryRepository.getOneShotSoundEffects()) {
            is Result.Error -> return Result.Error(result.error)
            is Result.Success -> result.data
        }

        // Bank ids are gathered from every stored one-shot effect, not only the requested ones,
        // and duplicates pass through unchanged.
        val sourceSoundBankIds = oneShotSoundEffects.flatMap { it.soundbankIdsBySceneId.values.flatten() }

        val referencedSoundBanks = when (val result =
            inventoryRepository.getReferencesForSoundBanks(sourceSoundBankIds)) {
            is Result.Error -> return Result.Error(result.error)
            is Result.Success -> result.data
        }

        // A bank is kept only when it has no scene or ambience references and every one-shot
        // referencing it is in the input; a bank with effects a and b qualifies only if both are
        // listed, and one with no one-shot references passes vacuously.
        val soundBankToDelete = referencedSoundBanks.filter {
            it.sceneIds.isEmpty() &&
                    it.ambienceSoundEffectIds.isEmpty() &&
                    it.oneShotSoundEffectIds.all { effectId -> effectId in oneShotSoundEffectIds }
        }

        val soundBankToDeleteIds = soundBankToDelete.map { it.soundBankId }
        val soundBanksToDelete = when (val result = inventoryRepository.getSoundBanks(soundBankToDeleteIds)) {
            is Result.Error -> return Result.Error(result.error)
            is Result.Success -> result.data
        }

        val potentialMediaToDeleteIds = soundBanksToDelete.flatMap { it.mediaIds }
        val potentialMediaToDelete = when (val result =
            inventoryRepository.getReferencesForMedia(potentialMediaToDeleteIds)) {
            is Result.Error -> return Result.Error(result.error)
            is Result.Success -> result.data
        }

        // Media with an empty soundBankIds list also qualifies, since all on an empty list is
        // true.
        val mediaIdsToDelete = potentialMediaToDelete.filter {
            it.soundBankIds.all { soundBankId -> soundBankId in soundBankToDeleteIds }
        }

        return Result.Success(
            ResolvedItemsIdsResult(
                soundBankIds = soundBankToDeleteIds,
                mediaIds = mediaIdsToDelete.map { it.mediaId }
            )
        )
    }
}
