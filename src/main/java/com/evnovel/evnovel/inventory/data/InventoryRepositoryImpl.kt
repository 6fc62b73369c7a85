/*
 * Repository for the local inventory; every call goes straight to the offline data source.
 */
package com.evnovel.evnovel.inventory.data

import com.evnovel.evnovel.core.domain.models.Version
import com.evnovel.evnovel.inventory.domain.IInventoryOfflineDataSource
import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.models.InventoryAmbienceSoundEffect
import com.evnovel.evnovel.inventory.domain.models.InventoryMedia
import com.evnovel.evnovel.inventory.domain.models.InventoryOneShotSoundEffect
import com.evnovel.evnovel.inventory.domain.models.InventoryScene
import com.evnovel.evnovel.inventory.domain.models.InventorySoundBank

/** Delegates to [source], which holds the stored inventory. */
class InventoryRepositoryImpl(private val source: IInventoryOfflineDataSource) : IInventoryRepository {
    /**
     * Passes all five lists to the source in one call. Whether they are written together is
     * decided by the source.
     */
    override suspend fun upsertScenesAndEffects(scenes: List<InventoryScene>, ambienceEffects: List<InventoryAmbienceSoundEffect>, oneShotEffects: List<InventoryOneShotSoundEffect>, soundBanks: List<InventorySoundBank>, media: List<InventoryMedia>) =
        source.upsertScenesAndEffects(scenes, ambienceEffects, oneShotEffects, soundBanks, media)
    /**
     * Sound bank and media ids travel alongside the scene ids unchanged. Any check of whether they
     * are still referenced is left to the source or to callers.
     */
    override suspend fun deleteScenes(sceneIds: List<String>, soundBankIds: List<String>, mediaIds: List<String>) = source.deleteScenes(sceneIds, soundBankIds, mediaIds)
    /**
     * The no-argument overload returns every stored scene; the ids overload below returns a
     * subset.
     */
    override suspend fun getScenes() = source.getScenes()
    /**
     * Not suspend: it returns the source's flow for collectors to observe.
     */
    override fun getScenesFlow() = source.getScenesFlow()
    override suspend fun getScenes(ids: List<String>) = source.getScenes(ids)
    /**
     * Sound banks and media are passed with the effects so the source can store them in the same
     * call.
     */
    override suspend fun upsertAmbienceEffects(catalogAmbienceEffects: List<InventoryAmbienceSoundEffect>, soundBanks: List<InventorySoundBank>, media: List<InventoryMedia>) =
        source.upsertAmbienceEffects(catalogAmbienceEffects, soundBanks, media)
    override suspend fun deleteAmbienceEffects(ambienceEffectIds: List<String>, soundBankIds: List<String>, mediaIds: List<String>) =
        source.deleteAmbienceEffects(ambienceEffectIds, soundBankIds, mediaIds)
    /**
     * Like scenes, effects come as a one-shot suspend read and as a flow; ambience has no by-ids
     * read here.
     */
    override suspend fun getAmbienceSoundEffects() = source.getAmbienceSoundEffects()
    override fun getAmbienceSoundEffectsFlow() = source.getAmbienceSoundEffectsFlow()
    override suspend fun upsertOneShotEffects(catalogOneShotEffects: List<InventoryOneShotSoundEffect>, soundBanks: List<InventorySoundBank>, media: List<InventoryMedia>) =
        source.upsertOneShotEffects(catalogOneShotEffects, soundBanks, media)
    override suspend fun deleteOneShotEffects(oneShotEffectIds: List<String>, soundBankIds: List<String>, mediaIds: List<String>) =
        source.deleteOneShotEffects(oneShotEffectIds, soundBankIds, mediaIds)
    override suspend fun getOneShotSoundEffects() = source.getOneShotSoundEffects()
    /**
     * The ids overload returns only the listed one-shot effects, as returned by the source.
     */
    override suspend fun getOneShotSoundEffects(ids: List<String>) = source.getOneShotSoundEffects(ids)
    override fun getOneShotSoundEffectsFlow() = source.getOneShotSoundEffectsFlow()
    override suspend fun getSoundBanks() = source.getSoundBanks()
    override suspend fun getSoundBanks(ids: List<String>) = source.getSoundBanks(ids)
    override suspend fun getMedia() = source.getMedia()
    override suspend fun getMedia(ids: List<String>) = source.getMedia(ids)
    /**
     * Returns whatever the source reports as referring to each given sound bank; the data is not
     * interpreted at this layer.
     */
    override suspend fun getReferencesForSoundBanks(soundBankIds: List<String>) = source.getReferencesForSoundBanks(soundBankIds)
    override suspend fun getReferencesForMedia(mediaIds: List<String>) = source.getReferencesForMedia(mediaIds)
    /**
     * Replaces the configured effects of one scene, as the source defines it; only the scene id
     * and the two effect lists are passed.
     */
    override suspend fun updateSceneConfiguration(sceneId: String, configuredAmbienceEffects: List<InventoryAmbienceSoundEffect>, configuredOneShotEffects: List<InventoryOneShotSoundEffect>) =
        source.updateSceneConfiguration(sceneId, configuredAmbienceEffects, configuredOneShotEffects)
    /**
     * Takes changes and deletions of every kind plus the new version in one call, so the source
     * can apply an update together with its version. Several arguments are lists of ids of the
     * same type, so their order must match the source's signature exactly, or deletions land on
     * the wrong kind.
     */
    override suspend fun updateScenesAndEffects(
        updatedScenes: List<InventoryScene>, updatedAmbienceEffects: List<InventoryAmbienceSoundEffect>, updatedOneShotEffects: List<InventoryOneShotSoundEffect>,
        newOrUpdatedSoundBanks: List<InventorySoundBank>, newOrUpdatedMedia: List<InventoryMedia>, deletedSceneIds: List<String>, deletedAmbienceEffectIds: List<String>,
        deletedOneShotEffectIds: List<String>, deletedSoundBankIds: List<String>, deletedMediaIds: List<String>, version: Version,
    ) = source.updateScenesAndEffects(
        updatedScenes, updatedAmbienceEffects, updatedOneShotEffects, newOrUpdatedSoundBanks, newOrUpdatedMedia,
        deletedSceneIds, deletedAmbienceEffectIds, deletedOneShotEffectIds, deletedSoundBankIds, deletedMediaIds, version,
    )
    /**
     * GetDownloadMetadataForAmbienceUseCase reads this value and treats Version.UNINITIALIZED as
     * meaning there is no inventory yet, falling back to the catalog version.
     */
    override suspend fun getVersion() = source.getVersion()
    /**
     * A flow counterpart of getVersion, taken from the source as is.
     */
    override fun observeVersion() = source.observeVersion()
    /**
     * Sets the version on its own, outside updateScenesAndEffects, which also passes a version.
     */
    override suspend fun setVersion(version: Version) = source.setVersion(version)
}
