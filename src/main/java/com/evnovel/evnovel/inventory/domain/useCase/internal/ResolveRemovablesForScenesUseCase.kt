/*
 * Works out which sound banks and media can be deleted when a set of scenes is removed. It loads
 * every scene, ambience effect and one-shot effect, then sorts the sound bank IDs they reference
 * into two groups: those tied to the target scenes and those tied to anything else. A bank is
 * removable only if it is in the first group and not the second. The removable banks are then
 * fetched to collect their media IDs, and a media item is kept only when every bank that
 * references it is removable.
 */
package com.evnovel.evnovel.inventory.domain.useCase.internal

import com.evnovel.evnovel.core.domain.util.Error
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.inventory.domain.IInventoryRepository

/**
 * Helper Use Case who takes the relevant Scene IDs
 * and Resolve from there all Media and Soundbanks that are
 * Only related to the given scenes, so considered as removable.
 */
class ResolveRemovablesForScenesUseCase(
    private val inventoryRepository: IInventoryRepository
) {

    /**
     * Returns the IDs of banks used only by the given scenes and the IDs of media used only by
     * those banks.
     */
    suspend operator fun invoke(
        sceneIds: List<String>
    ): Result<ResolvedItemsIdsResult, Error> {


        // The three loads run in order, and the first Result.Error is returned at once, so no
        // later repository call is made.
        val scenes = when (
            val result = inventoryRepository.getScenes()
        ) {
            is Result.Error -> return Result.Error(result.error)
            is Result.Success -> result.data
        }

        val ambiences = when (
            val ambienceResult = inventoryRepository.getAmbienceSoundEffects()
        ) {
            is Result.Error -> return Result.Error(ambienceResult.error)
            is Result.Success -> ambienceResult.data
        }

        val oneShots = when (
            val oneShotResult = inventoryRepository.getOneShotSoundEffects()
        ) {
            is Result.Error -> return Result.Error(oneShotResult.error)
            is Result.Success -> oneShotResult.data
        }

        //#region Resolve all SoundBanks related to the given sceneIds
        val soundBankIdsRelatedToTargetSceneIds = mutableSetOf<String>() // Set to avoid duplicates
        // A bank in this set is never removable, even if a target scene also uses it, because the
        // subtraction below drops it.
        val soundBankIdsRelatedToDifferentSceneIds = mutableSetOf<String>() // Set to avoid duplicates

        // Example: scene A uses s1 and s2, and scene B uses s2. With sceneIds [A], the target set
        // is {s1, s2} and the other set is {s2}, so only s1 is removable.
        scenes.forEach { scene ->
            if (sceneIds.contains(scene.id)) {
                soundBankIdsRelatedToTargetSceneIds.addAll(scene.soundBanksIds)
            } else {
                soundBankIdsRelatedToDifferentSceneIds.addAll(scene.soundBanksIds)
            }
        }

        // Processing for AmbienceSoundEffects
        ambiences.forEach { ambience ->
            ambience.soundbankIdsBySceneId.forEach { (keySceneId, associatedSoundBankIds) ->
                if (sceneIds.contains(keySceneId)) {
                    soundBankIdsRelatedToTargetSceneIds.addAll(associatedSoundBankIds)
                }
                // A "default" key always counts as another scene, so its banks stay protected even
                // when "default" is among sceneIds. Any other target key adds its banks only to
                // the target set.
                if (keySceneId != "default" && sceneIds.contains(keySceneId)) {
                    // This soundbank is only related to a target scene
                } else {
                    // This soundbank is related to a different scene or to the default one
                    soundBankIdsRelatedToDifferentSceneIds.addAll(associatedSoundBankIds)
                }
            }
        }

        // Processing for OneShotSoundEffects
        oneShots.forEach { oneShot ->
            oneShot.soundbankIdsBySceneId.forEach { (keySceneId, associatedSoundBankIds) ->
                if (sceneIds.contains(keySceneId)) {
                    soundBankIdsRelatedToTargetSceneIds.addAll(associatedSoundBankIds)
                }
                // This applies the same rule as the ambience loop to one-shot effects.
                if (keySceneId != "default" && sceneIds.contains(keySceneId)) {
                    // This soundbank is only related to a target scene
                } else {
                    // This soundbank is related to a different scene or to the default one
                    soundBankIdsRelatedToDifferentSceneIds.addAll(associatedSoundBankIds)
                }
            }
        }
        //#endregion
        // Difference (soundbanks only related to selected scenes)
        val soundbankIdsRelatedOnlyToRemovedScenes =
            (soundBankIdsRelatedToTargetSceneIds subtract soundBankIdsRelatedToDifferentSceneIds).toList()

        //#region Resolve all SoundBanks related to the given sceneIds
        val soundBanks = when (
            val result = inventoryRepository.getSoundBanks(soundbankIdsRelatedOnlyToRemovedScenes)
        ) {
            is Result.Error -> return Result.Error(result.error)
            is Result.Success -> result.data
        }

        // This is a list, so a media ID shared by several removable banks appears more than once.
        val mediaToResolveIds = mutableListOf<String>()

        soundBanks.forEach { soundBank ->
            mediaToResolveIds.addAll(soundBank.mediaIds)
        }

        // Each reference lists every bank that uses one media item. The filter below keeps a media
        // item only if all of its banks are removable, and a reference with no banks also passes.
        val references = when (
            val result = inventoryRepository.getReferencesForMedia(mediaToResolveIds)
        ) {
            is Result.Error -> return Result.Error(result.error)
            is Result.Success -> result.data
        }
        // Remove References that are still related to other SoundBanks
        val filteredReferences = references.filter { reference ->
            reference.soundBankIds.all { soundBank ->
                soundbankIdsRelatedOnlyToRemovedScenes.contains(soundBank)
            }
        }

        //#region Resolve Related Media to the SoundBanks
        // Get list of MediaIDs
        val mediaIds = filteredReferences.map { reference ->
            reference.mediaId
        }
        //#endregion

        val result = ResolvedItemsIdsResult(
            soundBankIds = soundbankIdsRelatedOnlyToRemovedScenes,
            mediaIds = mediaIds
        )

        // Sound bank IDs keep the order in which they were first added to the target set.
        return Result.Success(result)
    }
}
