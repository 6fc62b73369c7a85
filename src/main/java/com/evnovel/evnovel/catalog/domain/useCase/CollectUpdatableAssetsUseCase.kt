/*
 * Builds an update manifest by comparing installed inventory assets with the catalog's current
 * versions of the same IDs. It goes through scenes, ambience effects, one-shot effects, sound
 * banks and media in that order, because each later kind depends on results from the earlier ones.
 * Banks are kept or fetched based on which scenes and effects still reference them, and media
 * follows the banks that survive. Any repository error stops the run at once and is returned
 * unchanged, so no partial manifest is ever produced.
 */
package com.evnovel.evnovel.catalog.domain.useCase

import com.evnovel.evnovel.catalog.domain.ICatalogRepository
import com.evnovel.evnovel.core.domain.util.DataError
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.inventory.domain.IInventoryRepository

class CollectUpdatableAssetsUseCase(
    private val inventoryRepository: IInventoryRepository,
    private val catalogRepository: ICatalogRepository
) {
    /**
     * With isRepair true, the scene and effect update lists are the full catalog results rather
     * than only newer versions, while deletions and bank and media updates are computed the same
     * way either way.
     */
    suspend operator fun invoke(isRepair: Boolean = false): Result<AssetUpdateManifest, DataError> {
        val invScenes = when (val res = inventoryRepository.getScenes()) {
            is Result.Error -> return Result.Error(res.error)
            is Result.Success -> res.data
        }
        // The catalog is queried only with IDs already installed, so new catalog scenes are never
        // offered here.
        val catScenes = when (val res = catalogRepository.getScenes(invScenes.map { it.id })) {
            is Result.Error -> return Result.Error(res.error)
            is Result.Success -> res.data
        }
        // An installed scene at version 2 with a catalog version of 3 is included; at equal
        // versions it is not.
        val scenesToUpdate = catScenes.filter { cat -> invScenes.any { it.id == cat.id && it.version < cat.version } }
        // Deletion means the catalog did not return that ID: installed [a, b] with catalog
        // returning [a] gives [b].
        val scenesToDelete = invScenes.map { it.id } - catScenes.map { it.id }.toSet()

        val invAmbiences = when (val res = inventoryRepository.getAmbienceSoundEffects()) {
            is Result.Error -> return Result.Error(res.error)
            is Result.Success -> res.data
        }
        val catAmbiences = when (val res = catalogRepository.getAmbienceSoundEffects(invAmbiences.map { it.id })) {
            is Result.Error -> return Result.Error(res.error)
            is Result.Success -> res.data
        }
        val ambiencesToUpdate = catAmbiences.filter { cat -> invAmbiences.any { it.id == cat.id && it.version < cat.version } }
        val ambiencesToDelete = invAmbiences.map { it.id } - catAmbiences.map { it.id }.toSet()

        val invOneShots = when (val res = inventoryRepository.getOneShotSoundEffects()) {
            is Result.Error -> return Result.Error(res.error)
            is Result.Success -> res.data
        }
        val catOneShots = when (val res = catalogRepository.getOneShotSoundEffects(invOneShots.map { it.id })) {
            is Result.Error -> return Result.Error(res.error)
            is Result.Success -> res.data
        }
        val oneShotsToUpdate = catOneShots.filter { cat -> invOneShots.any { it.id == cat.id && it.version < cat.version } }
        val oneShotsToDelete = invOneShots.map { it.id } - catOneShots.map { it.id }.toSet()

        val invBanks = when (val res = inventoryRepository.getSoundBanks()) {
            is Result.Error -> return Result.Error(res.error)
            is Result.Success -> res.data
        }
        val catBanks = when (val res = catalogRepository.getSoundBanks(invBanks.map { it.id })) {
            is Result.Error -> return Result.Error(res.error)
            is Result.Success -> res.data
        }
        // Mutable because banks that are referenced but not installed are appended below.
        val banksToUpdate = catBanks.filter { cat -> invBanks.any { it.id == cat.id && it.version < cat.version } }.toMutableList()

        val allReferencedBankIds = mutableSetOf<String>()
        allReferencedBankIds.addAll(catScenes.flatMap { it.soundBanksIds })
        // Only the "default" key and keys of installed scenes count, so banks tied to scenes the
        // user lacks are not pulled in.
        allReferencedBankIds.addAll(catAmbiences.flatMap { e -> e.soundbankIdsBySceneId.filterKeys { k -> k == "default" || invScenes.any { it.id == k } }.values.flatten() })
        allReferencedBankIds.addAll(catOneShots.flatMap { e -> e.soundbankIdsBySceneId.filterKeys { k -> k == "default" || invScenes.any { it.id == k } }.values.flatten() })

        // These banks are fetched in full and added as updates, so a referenced bank is always
        // installed after applying the manifest.
        val missingBankIds = allReferencedBankIds - invBanks.map { it.id }.toSet()
        if (missingBankIds.isNotEmpty()) {
            val missingBanks = when (val res = catalogRepository.getSoundBanks(missingBankIds.toList())) {
                is Result.Error -> return Result.Error(res.error)
                is Result.Success -> res.data
            }
            banksToUpdate.addAll(missingBanks)
        }

        val survivingBankIds = mutableSetOf<String>()
        // Collects banks still referenced by installed items that are not being deleted;
        // scene-keyed entries whose scene is being deleted are dropped.
        invScenes.filter { it.id !in scenesToDelete }.forEach { survivingBankIds.addAll(it.soundBanksIds) }
        invAmbiences.filter { it.id !in ambiencesToDelete }.forEach {
            survivingBankIds.addAll(it.soundbankIdsBySceneId.filterKeys { k -> k == "default" || k !in scenesToDelete }.values.flatten())
        }
        invOneShots.filter { it.id !in oneShotsToDelete }.forEach {
            survivingBankIds.addAll(it.soundbankIdsBySceneId.filterKeys { k -> k == "default" || k !in scenesToDelete }.values.flatten())
        }
        // Adding the set difference is the same as taking the union, so every bank referenced by
        // the catalog versions also counts as surviving.
        survivingBankIds.addAll(allReferencedBankIds - survivingBankIds)

        // A bank goes when nothing references it any more, or when the catalog no longer has it
        val bankIdsToDelete = invBanks.map { it.id }.filter { invId ->
            invId !in survivingBankIds || invId !in catBanks.map { it.id }
        }
        banksToUpdate.removeAll { it.id in bankIdsToDelete }

        val invMedia = when (val res = inventoryRepository.getMedia()) {
            is Result.Error -> return Result.Error(res.error)
            is Result.Success -> res.data
        }
        // This result also serves as the presence check for media deletion below, so only media
        // the catalog returned for installed IDs is kept.
        val catMediaFromInv = when (val res = catalogRepository.getMedia(invMedia.map { it.id })) {
            is Result.Error -> return Result.Error(res.error)
            is Result.Success -> res.data
        }

        // Media of every bank being updated or newly fetched is queried as well, which can include
        // media not yet installed.
        val mediaIdsToFetch = banksToUpdate.flatMap { it.mediaIds }.toSet()
        val catMediaFromBanks = if (mediaIdsToFetch.isNotEmpty()) {
            when (val res = catalogRepository.getMedia(mediaIdsToFetch.toList())) {
                is Result.Error -> return Result.Error(res.error)
                is Result.Success -> res.data
            }
        } else emptyList()

        // Where both queries return an ID, distinctBy keeps the entry from the inventory-based
        // query.
        val allCatMedia = (catMediaFromInv + catMediaFromBanks).distinctBy { it.id }
        // Media is updated when it is not installed or when the catalog version is higher.
        val mediaToUpdate = allCatMedia.filter { cat ->
            invMedia.none { it.id == cat.id } || invMedia.any { it.id == cat.id && it.version < cat.version }
        }

        val survivingMediaIds = mutableSetOf<String>()
        // Banks being updated contribute their new media lists below instead of their installed
        // ones.
        invBanks.filter { it.id !in bankIdsToDelete && banksToUpdate.none { u -> u.id == it.id } }.forEach {
            survivingMediaIds.addAll(it.mediaIds)
        }
        banksToUpdate.forEach { survivingMediaIds.addAll(it.mediaIds) }

        // A media item goes when no kept bank references it, or when the catalog no longer has it
        val mediaIdsToDelete = invMedia.map { it.id }.filter { invId ->
            invId !in survivingMediaIds || invId !in catMediaFromInv.map { it.id }
        }

        // The delete lists are the same whether or not isRepair is set.
        return Result.Success(
            AssetUpdateManifest(
                updatedScenes = if (isRepair) catScenes else scenesToUpdate,
                updatedAmbiences = if (isRepair) catAmbiences else ambiencesToUpdate,
                updatedOneShots = if (isRepair) catOneShots else oneShotsToUpdate,
                newOrUpdatedSoundBanks = banksToUpdate,
                newOrUpdatedMedia = mediaToUpdate.filter { it.id !in mediaIdsToDelete },
                removeSceneIds = scenesToDelete,
                removeAmbiencesIds = ambiencesToDelete,
                removeOneShotsIds = oneShotsToDelete,
                removeSoundBanksIds = bankIdsToDelete,
                removeMediaIds = mediaIdsToDelete
            )
        )
    }
}
