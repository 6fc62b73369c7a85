/*
 * Repository contract the inventory domain uses for locally held scenes, ambience and one-shot
 * effects, sound banks, media and the Version. It carries the same operations as
 * IInventoryOfflineDataSource, and InventoryRepositoryFactory builds InventoryRepositoryImpl from
 * that data source alone, so domain code depends on this interface while storage stays behind the
 * data source. Results come back as Result with a DataError on failure, and Flow variants exist
 * for scenes, both effect kinds and the version so observers can react to changes.
 */
package com.evnovel.evnovel.inventory.domain

import com.evnovel.evnovel.core.domain.models.Version
import com.evnovel.evnovel.core.domain.util.DataError
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.inventory.domain.models.InventoryAmbienceSoundEffect
import com.evnovel.evnovel.inventory.domain.models.InventoryMedia
import com.evnovel.evnovel.inventory.domain.models.InventoryOneShotSoundEffect
import com.evnovel.evnovel.inventory.domain.models.InventoryScene
import com.evnovel.evnovel.inventory.domain.models.InventorySoundBank

import kotlinx.coroutines.flow.Flow

interface IInventoryRepository {

	suspend fun upsertScenesAndEffects(
		scenes: List<InventoryScene>,
		ambienceEffects: List<InventoryAmbienceSoundEffect>,
		oneShotEffects: List<InventoryOneShotSoundEffect>,
		soundBanks: List<InventorySoundBank>,
		media: List<InventoryMedia>,
	): Result<Unit, DataError>

	/**
	 * Sound bank and media ids are separate arguments, so which shared assets go with the removed
	 * scenes is the caller's choice. getReferencesForSoundBanks and getReferencesForMedia list
	 * which items still point at each one.
	 */
	suspend fun deleteScenes(
		sceneIds: List<String>,
		soundBankIds: List<String>,
		mediaIds: List<String>,
	): Result<Unit, DataError>

	suspend fun getScenes(): Result<List<InventoryScene>, DataError>
	fun getScenesFlow(): Flow<List<InventoryScene>>
	suspend fun getScenes(ids: List<String>): Result<List<InventoryScene>, DataError>

	suspend fun upsertAmbienceEffects(
		catalogAmbienceEffects: List<InventoryAmbienceSoundEffect>,
		soundBanks: List<InventorySoundBank>,
		media: List<InventoryMedia>,
	): Result<Unit, DataError>

	suspend fun deleteAmbienceEffects(
		ambienceEffectIds: List<String>,
		soundBankIds: List<String>,
		mediaIds: List<String>,
	): Result<Unit, DataError>

	suspend fun getAmbienceSoundEffects(): Result<List<InventoryAmbienceSoundEffect>, DataError>
	fun getAmbienceSoundEffectsFlow(): Flow<List<InventoryAmbienceSoundEffect>>

	suspend fun upsertOneShotEffects(
		catalogOneShotEffects: List<InventoryOneShotSoundEffect>,
		soundBanks: List<InventorySoundBank>,
		media: List<InventoryMedia>,
	): Result<Unit, DataError>

	suspend fun deleteOneShotEffects(
		oneShotEffectIds: List<String>,
		soundBankIds: List<String>,
		mediaIds: List<String>,
	): Result<Unit, DataError>

	suspend fun getOneShotSoundEffects(): Result<List<InventoryOneShotSoundEffect>, DataError>
	suspend fun getOneShotSoundEffects(ids: List<String>): Result<List<InventoryOneShotSoundEffect>, DataError>
	fun getOneShotSoundEffectsFlow(): Flow<List<InventoryOneShotSoundEffect>>

	suspend fun getSoundBanks(): Result<List<InventorySoundBank>, DataError>
	suspend fun getSoundBanks(ids: List<String>): Result<List<InventorySoundBank>, DataError>

	suspend fun getMedia(): Result<List<InventoryMedia>, DataError>
	suspend fun getMedia(ids: List<String>): Result<List<InventoryMedia>, DataError>

	suspend fun getReferencesForSoundBanks(soundBankIds: List<String>): Result<List<SoundBankReferences>, DataError>
	suspend fun getReferencesForMedia(mediaIds: List<String>): Result<List<MediaReferences>, DataError>

	/**
	 * Takes the chosen ambience and one-shot effect lists for one scene, keyed by sceneId, apart
	 * from the bulk upserts above.
	 */
	suspend fun updateSceneConfiguration(
		sceneId: String,
		configuredAmbienceEffects: List<InventoryAmbienceSoundEffect>,
		configuredOneShotEffects: List<InventoryOneShotSoundEffect>,
	): Result<Unit, DataError>

	/**
	 * Batches new or changed items of each kind plus ids to delete, together with the Version they
	 * belong to. The scene and effect lists are named updated here and newOrUpdated in the data
	 * source, but the parameters match position for position.
	 */
	suspend fun updateScenesAndEffects(
		updatedScenes: List<InventoryScene>,
		updatedAmbienceEffects: List<InventoryAmbienceSoundEffect>,
		updatedOneShotEffects: List<InventoryOneShotSoundEffect>,
		newOrUpdatedSoundBanks: List<InventorySoundBank>,
		newOrUpdatedMedia: List<InventoryMedia>,
		deletedSceneIds: List<String>,
		deletedAmbienceEffectIds: List<String>,
		deletedOneShotEffectIds: List<String>,
		deletedSoundBankIds: List<String>,
		deletedMediaIds: List<String>,
		version: Version,
	): Result<Unit, DataError>

	suspend fun getVersion(): Result<Version, DataError>
	fun observeVersion(): Flow<Version>
	suspend fun setVersion(version: Version): Result<Unit, DataError>
}
