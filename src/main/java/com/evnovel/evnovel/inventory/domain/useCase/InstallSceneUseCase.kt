/*
 * Installs one catalog scene into the local inventory and returns the first error it meets. It
 * first moves the scene's downloaded temp files into place, then reads the installed scenes,
 * ambiences and one-shots. It fetches catalog records for the installed effects, keeps those tied
 * to this scene or to the "default" key, and joins them with the scene's own default effects.
 * Everything is written in a single upsert call, and the inventory version is recorded when the
 * inventory was not yet initialized.
 */
package com.evnovel.evnovel.inventory.domain.useCase

import com.evnovel.evnovel.catalog.domain.models.AmbienceSoundEffect
import com.evnovel.evnovel.catalog.domain.models.Media
import com.evnovel.evnovel.catalog.domain.models.OneShotSoundEffect
import com.evnovel.evnovel.catalog.domain.models.Scene
import com.evnovel.evnovel.catalog.domain.models.SoundBank
import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogAmbiencesUseCase
import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogOneShotsUseCase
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
import com.evnovel.evnovel.inventory.domain.models.toInventoryOneShotSoundEffectForScenes
import com.evnovel.evnovel.inventory.domain.models.toInventoryScene
import com.evnovel.evnovel.inventory.domain.models.toInventorySoundBank

/**
 * Takes the repository and the catalog and file use cases it calls; it keeps no state of its own
 * between calls.
 */
class InstallSceneUseCase(
    private val inventoryRepository: IInventoryRepository,
    private val getCatalogAmbiencesUseCase: GetCatalogAmbiencesUseCase,
    private val getCatalogOneShotsUseCase: GetCatalogOneShotsUseCase,
    private val deleteFilesUseCase: DeleteFilesUseCase,
    private val finalizeTempFilesUseCase: FinalizeTempFilesUseCase,
) {
    /**
     * Steps run strictly in order, and any failure returns its error at once, so later steps never
     * run after an earlier one fails.
     */
    suspend operator fun invoke(
        sceneId: String,
        catalogScene: Scene,
        fileTransferItems: List<FileTransferItem>,
        combinedSoundBanks: List<SoundBank>,
        combinedMedia: List<Media>,
        catalogVersion: Version,
        isInventoryInitialized: Boolean,
    ): Result<Unit, Error> {
        // With an empty transfer list there are no temp files to finalize, and the step is
        // skipped.
        if (fileTransferItems.isNotEmpty()) {
            when (val finalizeResult = finalizeTempFilesUseCase(sceneId, fileTransferItems)) {
                is Result.Error -> return Result.Error(finalizeResult.error)
                is Result.Success -> Unit
            }
        }

        // Files finalized above stay in place if this or any later read fails; only an upsert
        // failure deletes them.
        val installedScenes = when (val result = inventoryRepository.getScenes()) {
            is Result.Error -> return Result.Error(result.error)
            is Result.Success -> result.data
        }
        // Joins the new id to every installed scene id, and the set drops a repeat: installed
        // ["a","b"] and sceneId "b" give {"a","b"}.
        val sceneIds = (installedScenes.map { it.id } + sceneId).toSet()

        val installedAmbiences = when (val result = inventoryRepository.getAmbienceSoundEffects()) {
            is Result.Error -> return Result.Error(result.error)
            is Result.Success -> result.data
        }
        val installedAmbienceIds = installedAmbiences.map { it.id }
        // Nothing installed yet: no need to query the catalog
        val catalogAmbiences = if (installedAmbienceIds.isEmpty()) {
            emptyList<AmbienceSoundEffect>()
        } else {
            // Only ambiences already in the inventory are looked up, so ambiences that were never
            // installed never enter this list.
            when (val result = getCatalogAmbiencesUseCase(installedAmbienceIds)) {
                is Result.Error -> return Result.Error(result.error)
                is Result.Success -> result.data
            }
        }
        // Keeps an effect when its map has an entry for this scene or for the literal "default"
        // key; other effects are left unchanged.
        val ambiencesForScene = catalogAmbiences.filter { effect ->
            effect.soundbankIdsBySceneId.containsKey(sceneId) || effect.soundbankIdsBySceneId.containsKey("default")
        }
        val addedScenes = listOf(catalogScene.toInventoryScene())
        // The scene's own default ambiences come first, then the matching installed ones, and
        // every entry is mapped with the full scene id set.
        val addedAmbiences = catalogScene.defaultAmbienceEffects.map { it.toInventoryAmbienceSoundEffectForScenes(sceneIds) } +
            ambiencesForScene.map { it.toInventoryAmbienceSoundEffectForScenes(sceneIds) }

        val installedOneShots = when (val result = inventoryRepository.getOneShotSoundEffects()) {
            is Result.Error -> return Result.Error(result.error)
            is Result.Success -> result.data
        }
        val installedOneShotIds = installedOneShots.map { it.id }
        // Nothing installed yet: no need to query the catalog
        val catalogOneShots = if (installedOneShotIds.isEmpty()) {
            emptyList<OneShotSoundEffect>()
        } else {
            when (val result = getCatalogOneShotsUseCase(installedOneShotIds)) {
                is Result.Error -> return Result.Error(result.error)
                is Result.Success -> result.data
            }
        }
        // Uses the same scene-or-"default" rule as the ambience filter above.
        val oneShotsForScene = catalogOneShots.filter { effect ->
            effect.soundbankIdsBySceneId.containsKey(sceneId) || effect.soundbankIdsBySceneId.containsKey("default")
        }
        // The one-shot list is built in the same two-part order as the ambience list, with the
        // same scene id set.
        val addedOneShots = catalogScene.defaultOneShotEffects.map { it.toInventoryOneShotSoundEffectForScenes(sceneIds) } +
            oneShotsForScene.map { it.toInventoryOneShotSoundEffectForScenes(sceneIds) }
        // Sound banks and media are mapped exactly as passed in; this method never filters them or
        // removes duplicates.
        val addedSoundBanks = combinedSoundBanks.map { it.toInventorySoundBank() }
        val addedMedia = combinedMedia.map { it.toInventoryMedia() }

        // Scenes, effects, banks and media go through one repository call, so this method writes
        // nothing piece by piece.
        when (
            val result = inventoryRepository.upsertScenesAndEffects(
                scenes = addedScenes,
                ambienceEffects = addedAmbiences,
                oneShotEffects = addedOneShots,
                soundBanks = addedSoundBanks,
                media = addedMedia,
            )
        ) {
            is Result.Error -> {
                // The result of the delete call is not checked, so the upsert error is what
                // reaches the caller.
                deleteFilesUseCase(
                    combinedSoundBanks.map { it.toDeleteFileItem() } + combinedMedia.map { it.toDeleteFileItem() },
                )
                return Result.Error(result.error)
            }
            is Result.Success -> Unit
        }

        // The catalog version is written only on a first install; an inventory that was already
        // initialized keeps its stored version.
        if (!isInventoryInitialized) {
            when (val result = inventoryRepository.setVersion(catalogVersion)) {
                is Result.Error -> return Result.Error(result.error)
                is Result.Success -> Unit
            }
        }

        return Result.Success(Unit)
    }
}
