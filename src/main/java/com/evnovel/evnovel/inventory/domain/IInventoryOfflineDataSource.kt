/*
 * Storage contract for the offline inventory: scenes, ambience and one-shot sound effects, the
 * sound banks and media they use, and a stored Version. Writes and one-shot reads are suspend
 * functions returning Result, so failures are reported as DataError values; the Flow methods
 * instead give a stream of the current lists. Each kind of item is written together with the sound
 * banks and media it carries. It is removed by id lists covering all three, so callers decide
 * which shared banks and media go with it.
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

interface IInventoryOfflineDataSource {

	suspend fun upsertScenesAndEffects(
		scenes: List<InventoryScene>,
		ambienceEffects: List<InventoryAmbienceSoundEffect>,
		oneShotEffects: List<InventoryOneShotSoundEffect>,
		soundBanks: List<InventorySoundBank>,
		media: List<InventoryMedia>,
	): Result<Unit, DataError>

	/**
	 * Sound bank and media ids are passed separately from scene ids, so the caller picks which
	 * shared assets to drop. The reference lookups below give the scenes and effects that still
	 * point at each bank or media item.
	 */
	suspend fun deleteScenes(
		sceneIds: List<String>,
		soundBankIds: List<String>,
		mediaIds: List<String>,
	): Result<Unit, DataError>

	suspend fun upsertAmbienceEffects(catalogAmbienceEffects: List<InventoryAmbienceSoundEffect>, soundBanks: List<InventorySoundBank>, media: List<InventoryMedia>): Result<Unit, DataError>
	suspend fun deleteAmbienceEffects(ambienceEffectIds: List<String>, soundBankIds: List<String>, mediaIds: List<String>): Result<Unit, DataError>

	suspend fun upsertOneShotEffects(catalogOneShotEffects: List<InventoryOneShotSoundEffect>, soundBanks: List<InventorySoundBank>, media: List<InventoryMedia>): Result<Unit, DataError>
	suspend fun deleteOneShotEffects(oneShotEffectIds: List<String>, soundBankIds: List<String>, mediaIds: List<String>): Result<Unit, DataError>

	suspend fun getScenes(): Result<List<InventoryScene>, DataError>
	fun getScenesFlow(): Flow<List<InventoryScene>>
	suspend fun getScenes(ids: List<String>): Result<List<InventoryScene>, DataError>

	suspend fun getAmbienceSoundEffects(): Result<List<InventoryAmbienceSoundEffect>, DataError>
	fun getAmbienceSoundEffectsFlow(): Flow<List<InventoryAmbienceSoundEffect>>
	suspend fun getOneShotSoundEffects(): Result<List<InventoryOneShotSoundEffect>, DataError>
	suspend fun getOneShotSoundEffects(ids: List<String>): Result<List<InventoryOneShotSoundEffect>, DataError>
	fun getOneShotSoundEffectsFlow(): Flow<List<InventoryOneShotSoundEffect>>
	suspend fun getSoundBanks(): Result<List<InventorySoundBank>, DataError>
	suspend fun getSoundBanks(ids: List<String>): Result<List<InventorySoundBank>, DataError>

	suspend fun getMedia(): Result<List<InventoryMedia>, DataError>
	suspend fun getMedia(ids: List<String>): Result<List<InventoryMedia>, DataError>

	/**
	 * Each result pairs one bank or media id with the ids of the items pointing at it, as laid out
	 * in SoundBankReferences and MediaReferences.
	 */
	suspend fun getReferencesForSoundBanks(soundBankIds: List<String>): Result<List<SoundBankReferences>, DataError>
	suspend fun getReferencesForMedia(mediaIds: List<String>): Result<List<MediaReferences>, DataError>

	suspend fun updateSceneConfiguration(sceneId: String, configuredAmbienceEffects: List<InventoryAmbienceSoundEffect>, configuredOneShotEffects: List<InventoryOneShotSoundEffect>): Result<Unit, DataError>

	/**
	 * Takes every addition, update and deletion for all five item kinds together with the Version
	 * to store, so one call carries a whole sync step. getVersion, observeVersion and setVersion
	 * read and write that same version.
	 */
	suspend fun updateScenesAndEffects(
		newOrUpdatedScenes: List<InventoryScene>,
		newOrUpdatedAmbienceEffects: List<InventoryAmbienceSoundEffect>,
		newOrUpdatedOneShotEffects: List<InventoryOneShotSoundEffect>,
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
