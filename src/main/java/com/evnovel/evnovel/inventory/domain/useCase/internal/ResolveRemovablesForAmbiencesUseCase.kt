/*
 * Works out which sound banks and media files can be deleted along with a set of ambiences. It
 * reads the ambiences, checks what else references their sound banks, and keeps only the banks
 * used by those ambiences alone. It then loads those banks and checks their media the same way.
 * Any repository error stops the chain and is returned unchanged.
 */
package com.evnovel.evnovel.inventory.domain.useCase.internal

import com.evnovel.evnovel.core.domain.util.Error
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.inventory.domain.IInventoryRepository

class ResolveRemovablesForAmbiencesUseCase(
    private val inventoryRepository: IInventoryRepository,
) {
    suspend operator fun invoke(
        ambienceSoundEffectIds: List<String>
    ): Result<ResolvedItemsIdsResult, Error> {
        val ambienceSoundEffects = when (
            val result = inventoryRepository.getAmbienceSoundEffects()
        ) {
            is Result.Error -> return Result.Error(result.error)
            is Result.Success -> result.data
        }

        // Gathers bank ids across every scene of every ambience the repository returns; duplicates
        // are not removed before the reference lookup.
        val soundBankIds = ambienceSoundEffects.flatMap { ambienceSoundEffect ->
            ambienceSoundEffect.soundbankIdsBySceneId.values.flatten()
        }

        val limitedSoundBankReferences = when (
            val result = inventoryRepository.getReferencesForSoundBanks(soundBankIds)
        ) {
            is Result.Error -> return Result.Error(result.error)
            is Result.Success -> result.data
        }

        // Sound banks used by nothing but the given ambiences can be removed
        val cleanSoundBankIds = limitedSoundBankReferences.filter { soundBankReference ->
            soundBankReference.sceneIds.isEmpty()
                    && soundBankReference.oneShotSoundEffectIds.isEmpty()
                    && soundBankReference.ambienceSoundEffectIds.all { it in ambienceSoundEffectIds }
        }.map { it.soundBankId }

        // Only banks that passed the filter are loaded, because their media lists are needed next.
        val soundBanks = when (
            val result = inventoryRepository.getSoundBanks(cleanSoundBankIds)
        ) {
            is Result.Error -> return Result.Error(result.error)
            is Result.Success -> result.data
        }

        val mediaIds = soundBanks.flatMap { it.mediaIds }

        // A media file stays removable only when every bank using it is itself removable; for
        // example, media shared by clean bank A and kept bank B is dropped. An empty bank list
        // passes all().
        val cleanMediaIds = when (
            val result = inventoryRepository.getReferencesForMedia(mediaIds)
        ) {
            is Result.Error -> return Result.Error(result.error)
            is Result.Success -> result.data
        }.filter { mediaReference ->
            mediaReference.soundBankIds.all { it in cleanSoundBankIds }
        }.map { it.mediaId }

        return Result.Success(
            ResolvedItemsIdsResult(
                soundBankIds = cleanSoundBankIds,
                mediaIds = cleanMediaIds
            )
        )
    }
}
