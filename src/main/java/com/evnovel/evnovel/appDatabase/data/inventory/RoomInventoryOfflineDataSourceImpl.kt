/*
 * Keeps the offline inventory in Room and returns it as domain models: suspend calls give a
 * Result, and live reads are Flows. Reads build each scene or sound effect by joining the
 * inventory relations with the catalog's scene collections and sound effect categories in memory.
 * When a join finds nothing, the code puts in a default or drops the item. Writes go the other
 * way: domain models become entity rows plus cross-reference rows, and each operation hands them
 * to one DAO call. One metadata row under the key "INVENTORY_METADATA" holds the inventory version
 * shared by getVersion, observeVersion and setVersion. Every failure is logged under TAG and
 * becomes DataError.Database.UNKNOWN, or a fallback value for flows.
 */
package com.evnovel.evnovel.appDatabase.data.inventory

import com.evnovel.evnovel.appDatabase.data.catalog.dao.SceneCollectionDao
import com.evnovel.evnovel.appDatabase.data.catalog.dao.SoundEffectCategoryDao
import com.evnovel.evnovel.appDatabase.data.catalog.entity.toDomain
import com.evnovel.evnovel.appDatabase.data.common.dao.ContentMetadataDao
import com.evnovel.evnovel.appDatabase.data.common.entity.ContentMetadataEntity
import com.evnovel.evnovel.appDatabase.data.inventory.dao.InventoryAmbienceSoundEffectDao
import com.evnovel.evnovel.appDatabase.data.inventory.dao.InventoryMediaDao
import com.evnovel.evnovel.appDatabase.data.inventory.dao.InventoryOneShotSoundEffectDao
import com.evnovel.evnovel.appDatabase.data.inventory.dao.InventorySceneDao
import com.evnovel.evnovel.appDatabase.data.inventory.dao.InventorySoundBankDao
import com.evnovel.evnovel.appDatabase.data.inventory.entity.toDomain
import com.evnovel.evnovel.appDatabase.data.inventory.entity.toInventoryCrossRefs
import com.evnovel.evnovel.appDatabase.data.inventory.entity.toInventoryEntity
import com.evnovel.evnovel.catalog.domain.models.SceneCollection
import com.evnovel.evnovel.catalog.domain.models.SoundEffectCategory
import com.evnovel.evnovel.core.domain.models.Version
import com.evnovel.evnovel.core.domain.util.DataError
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.inventory.domain.IInventoryOfflineDataSource
import com.evnovel.evnovel.inventory.domain.MediaReferences
import com.evnovel.evnovel.inventory.domain.SoundBankReferences
import com.evnovel.evnovel.inventory.domain.models.InventoryAmbienceSoundEffect
import com.evnovel.evnovel.inventory.domain.models.InventoryMedia
import com.evnovel.evnovel.inventory.domain.models.InventoryOneShotSoundEffect
import com.evnovel.evnovel.inventory.domain.models.InventoryScene
import com.evnovel.evnovel.inventory.domain.models.InventorySoundBank
import com.evnovel.evnovel.inventory.domain.models.toInventorySceneCollection
import com.evnovel.evnovel.logging.ILogger

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * Implements IInventoryOfflineDataSource over eight DAOs. The metadata DAO holds the version. The
 * two catalog DAOs are used only for joins when reading. The five inventory DAOs hold scenes,
 * ambience and one-shot effects, sound banks and media.
 */
class RoomInventoryOfflineDataSourceImpl (
    private val contentMetadataDao: ContentMetadataDao,
    private val sceneCollectionDao: SceneCollectionDao,
    private val soundEffectCategoryDao: SoundEffectCategoryDao,
    private val inventorySceneDao: InventorySceneDao,
    private val inventoryAmbienceSoundEffectDao: InventoryAmbienceSoundEffectDao,
    private val inventoryOneShotSoundEffectDao: InventoryOneShotSoundEffectDao,
    private val inventorySoundBankDao: InventorySoundBankDao,
    private val inventoryMediaDao: InventoryMediaDao,
    private val logger: ILogger
) : IInventoryOfflineDataSource {
    /**
     * Log tag used for every debug and error message written by this class.
     */
    private companion object { const val TAG = "RoomInventoryDataSourceImpl" }
    //region Version
    override suspend fun getVersion(): Result<Version, DataError> {
        return try {
            // The same literal key is used by observeVersion and setVersion. If one of them
            // changed it, a version written by setVersion would no longer be read back here. A
            // missing row gives null, and that null is passed on to Version.fromString as it is.
            val metadata = contentMetadataDao.getById("INVENTORY_METADATA")
            Result.Success(Version.fromString(metadata?.version))
        } catch (e: Exception) {
            logger.e(TAG, "Failed to get catalog version", e)
            // Any database exception is logged and reported only as UNKNOWN, so the caller never
            // sees the underlying cause.
            Result.Error(DataError.Database.UNKNOWN)
        }
    }
    override fun observeVersion(): Flow<Version> {
        // Same metadata key as getVersion. Each row the DAO flow emits is parsed with
        // Version.fromString, the same way getVersion parses its one-off read.
        return contentMetadataDao.observeById("INVENTORY_METADATA")
            .map { entity -> Version.fromString(entity?.version) }
            .catch { error ->
                logger.e(TAG, "Error observing inventory version", error)
                // Once catch has emitted this fallback, the flow completes. A collector then gets
                // no more version changes unless it calls observeVersion and collects again.
                emit(Version.UNINITIALIZED)
            }
    }
    override suspend fun setVersion(version: Version): Result<Unit, DataError> {
        return try {
            // Upsert inserts the metadata row or replaces the existing one for the same key. The
            // version is stored as its toString text and read back through Version.fromString, so
            // those two formats must keep matching.
            contentMetadataDao.upsert(
                ContentMetadataEntity(
                    "INVENTORY_METADATA",
                    version.toString()
                )
            )
            Result.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.e(TAG, "Failed to set catalog version", e)
            // The version row stays as it was when this fails, and the caller only gets UNKNOWN.
            Result.Error(DataError.Database.UNKNOWN)
        }
    }
    //endregion
    //region Queries
    override fun getScenesFlow(): Flow<List<InventoryScene>> = combine(
        sceneCollectionDao.getAllAsFlow(),
        soundEffectCategoryDao.getAllAsFlow(),
        inventorySceneDao.getAllAsFlow(),
        inventoryAmbienceSoundEffectDao.getAllAsFlow(),
        inventoryOneShotSoundEffectDao.getAllAsFlow()
    ) {
        // combine waits until all five table flows have emitted once, then rebuilds the whole
        // scene list whenever any one of them emits again. Each join is a linear firstOrNull
        // search, so the work grows with scenes times configured effects times the size of the
        // effect and category lists.
        collectionEntities, categoryEntities, sceneRelations, ambienceRelations, oneShotRelations ->
        sceneRelations.map { sceneRelation ->
            val sceneCollectionEntity = collectionEntities.firstOrNull { it.id == sceneRelation.scene.collectionId }
            // A scene whose collectionId matches no catalog collection gets
            // SceneCollection.DEFAULT, turned into its inventory form. The scene is still emitted
            // rather than dropped.
            val sceneCollectionDomain = sceneCollectionEntity?.toDomain()
                ?.toInventorySceneCollection() ?: SceneCollection.DEFAULT.toInventorySceneCollection()

            // Map configured ambience effects
            val configuredAmbience = sceneRelation.scene.configuredAmbienceEffects.mapNotNull { effectId ->
                val ambienceRelation = ambienceRelations.firstOrNull { it.soundEffect.id == effectId }
                // A scene stores only effect ids, and each one is looked up among all ambience
                // relations. An id with no match gives null, which mapNotNull drops. For example,
                // stored ids ["a", "x"] with only "a" present yield one ambience effect. Order
                // follows the stored id list, and a repeated id gives the effect twice.
                ambienceRelation?.let { relation ->
                    val categoryEntity = categoryEntities.firstOrNull { it.id == relation.soundEffect.categoryId }
                    // A missing or deleted category does not drop the effect; the effect is built
                    // with SoundEffectCategory.DEFAULT instead.
                    val categoryDomain = categoryEntity?.toDomain() ?: SoundEffectCategory.DEFAULT
                    // The relation carries the effect and its linked rows; only the category has
                    // to be supplied from outside, because it lives in the catalog tables.
                    relation.toDomain(categoryDomain)
                }
            }

            // Map configured one-shot effects
            val configuredOneShot = sceneRelation.scene.configuredOneShotEffects.mapNotNull { effectId ->
                val oneShotRelation = oneShotRelations.firstOrNull { it.soundEffect.id == effectId }
                // Same lookup as for ambience, but against the one-shot relations. Ids that
                // resolve nowhere are dropped, and order follows the scene's stored list.
                oneShotRelation?.let { relation ->
                    val categoryEntity = categoryEntities.firstOrNull { it.id == relation.soundEffect.categoryId }
                    val categoryDomain = categoryEntity?.toDomain() ?: SoundEffectCategory.DEFAULT
                    relation.toDomain(categoryDomain)
                }
            }

            // The scene relation supplies its own fields. The resolved collection and both effect
            // lists are passed in because they come from other tables.
            sceneRelation.toDomain(
                collection = sceneCollectionDomain,
                configuredAmbience = configuredAmbience,
                configuredOneShot = configuredOneShot
            )
        }
    }.catch { error ->
        logger.e(TAG, "Failed to get scenes flow", error)
        // An exception from any source flow or from the mapping replaces the result with an empty
        // list and ends the flow. A collector sees the same thing as a genuinely empty inventory
        // and gets no later updates.
        emit(emptyList())
    }

    override suspend fun getScenes(): Result<List<InventoryScene>, DataError> {
        // Reads a one-off snapshot with the same join rules as getScenesFlow: a default collection
        // for an unknown collectionId, dropped effect ids that resolve nowhere, and DEFAULT for a
        // missing category.
        return try {
            // Every collection and category is loaded, since any scene may point at any of them.
            val collectionEntities = sceneCollectionDao.getAll()
            val categoryEntities = soundEffectCategoryDao.getAll()
            val sceneRelations = inventorySceneDao.getAll()
            val ambienceRelations = inventoryAmbienceSoundEffectDao.getAll()
            val oneShotRelations = inventoryOneShotSoundEffectDao.getAll()

            // The mapping is the same as in getScenesFlow, so a change to the join rules has to be
            // made in both, and in the id-filtered getScenes as well.
            val scenes = sceneRelations.map { sceneRelation ->
                val sceneCollectionEntity = collectionEntities.firstOrNull { it.id == sceneRelation.scene.collectionId }
                val sceneCollectionDomain = sceneCollectionEntity?.toDomain()
                    ?.toInventorySceneCollection() ?: SceneCollection.DEFAULT.toInventorySceneCollection()

                // Map configured ambience effects
                val configuredAmbience = sceneRelation.scene.configuredAmbienceEffects.mapNotNull { effectId ->
                    val ambienceRelation = ambienceRelations.firstOrNull { it.soundEffect.id == effectId }
                    ambienceRelation?.let { relation ->
                        val categoryEntity = categoryEntities.firstOrNull { it.id == relation.soundEffect.categoryId }
                        val categoryDomain = categoryEntity?.toDomain() ?: SoundEffectCategory.DEFAULT
                        relation.toDomain(categoryDomain)
                    }
                }

                // Map configured one-shot effects
                val configuredOneShot = sceneRelation.scene.configuredOneShotEffects.mapNotNull { effectId ->
                    val oneShotRelation = oneShotRelations.firstOrNull { it.soundEffect.id == effectId }
                    oneShotRelation?.let { relation ->
                        val categoryEntity = categoryEntities.firstOrNull { it.id == relation.soundEffect.categoryId }
                        val categoryDomain = categoryEntity?.toDomain() ?: SoundEffectCategory.DEFAULT
                        relation.toDomain(categoryDomain)
                    }
                }

                sceneRelation.toDomain(
                    collection = sceneCollectionDomain,
                    configuredAmbience = configuredAmbience,
                    configuredOneShot = configuredOneShot
                )
            }

            // With no scene rows this is Success with an empty list, not an error.
            Result.Success(scenes)
        } catch (e: Exception) {
            logger.e(TAG, "Failed to get scenes", e)
            // A failure in any of the five reads or in the mapping returns only UNKNOWN. Partial
            // results are discarded.
            Result.Error(DataError.Database.UNKNOWN)
        }
    }

    override suspend fun getScenes(ids: List<String>): Result<List<InventoryScene>, DataError> {
        return try {
            val collectionEntities = sceneCollectionDao.getAll()
            val categoryEntities = soundEffectCategoryDao.getAll()
            // Only the scene query is filtered by ids. Collections, categories and all effect
            // relations are still loaded in full so the joins can resolve. Ids with no stored
            // scene produce no entry, so the result can be shorter than ids.
            val sceneRelations = inventorySceneDao.getAllByIds(ids)
            val ambienceRelations = inventoryAmbienceSoundEffectDao.getAll()
            val oneShotRelations = inventoryOneShotSoundEffectDao.getAll()

            // Same per-scene join as the unfiltered getScenes and getScenesFlow.
            val scenes = sceneRelations.map { sceneRelation ->
                val sceneCollectionEntity = collectionEntities.firstOrNull { it.id == sceneRelation.scene.collectionId }
                val sceneCollectionDomain = sceneCollectionEntity?.toDomain()
                    ?.toInventorySceneCollection() ?: SceneCollection.DEFAULT.toInventorySceneCollection()

                // Map configured ambience effects
                val configuredAmbience = sceneRelation.scene.configuredAmbienceEffects.mapNotNull { effectId ->
                    val ambienceRelation = ambienceRelations.firstOrNull { it.soundEffect.id == effectId }
                    ambienceRelation?.let { relation ->
                        val categoryEntity = categoryEntities.firstOrNull { it.id == relation.soundEffect.categoryId }
                        val categoryDomain = categoryEntity?.toDomain() ?: SoundEffectCategory.DEFAULT
                        relation.toDomain(categoryDomain)
                    }
                }

                // Map configured one-shot effects
                val configuredOneShot = sceneRelation.scene.configuredOneShotEffects.mapNotNull { effectId ->
                    val oneShotRelation = oneShotRelations.firstOrNull { it.soundEffect.id == effectId }
                    oneShotRelation?.let { relation ->
                        val categoryEntity = categoryEntities.firstOrNull { it.id == relation.soundEffect.categoryId }
                        val categoryDomain = categoryEntity?.toDomain() ?: SoundEffectCategory.DEFAULT
                        relation.toDomain(categoryDomain)
                    }
                }

                sceneRelation.toDomain(
                    collection = sceneCollectionDomain,
                    configuredAmbience = configuredAmbience,
                    configuredOneShot = configuredOneShot
                )
            }

            // The order of the result is whatever getAllByIds returns; nothing here reorders it to
            // match ids.
            Result.Success(scenes)
        } catch (e: Exception) {
            logger.e(TAG, "Failed to get scenes", e)
            Result.Error(DataError.Database.UNKNOWN)
        }
    }


    /**
     * Emits every stored ambience effect with its category resolved. The list is rebuilt whenever
     * either the categories or the ambience relations change.
     */
    override fun getAmbienceSoundEffectsFlow(): Flow<List<InventoryAmbienceSoundEffect>> = combine(
        soundEffectCategoryDao.getAllAsFlow(),
        inventoryAmbienceSoundEffectDao.getAllAsFlow()
    ) { categoryEntities, relations ->
        relations.map { relation ->
            val categoryEntity = categoryEntities.firstOrNull { it.id == relation.soundEffect.categoryId }
            // An effect whose category is missing is kept and given SoundEffectCategory.DEFAULT.
            val categoryDomain = categoryEntity?.toDomain() ?: SoundEffectCategory.DEFAULT
            relation.toDomain(categoryDomain)
        }
    }.catch { error ->
        logger.e(TAG, "Failed to get ambience sound effects flow", error)
        // After an error the flow emits an empty list once and completes.
        emit(emptyList())
    }

    override suspend fun getAmbienceSoundEffects(): Result<List<InventoryAmbienceSoundEffect>, DataError> {
        // One-off version of getAmbienceSoundEffectsFlow with the same category fallback. Failures
        // become UNKNOWN instead of an empty list.
        return try {
            val categoryEntities = soundEffectCategoryDao.getAll()
            val relations = inventoryAmbienceSoundEffectDao.getAll()

            val ambienceSoundEffects = relations.map { relation ->
                val categoryEntity = categoryEntities.firstOrNull { it.id == relation.soundEffect.categoryId }
                val categoryDomain = categoryEntity?.toDomain() ?: SoundEffectCategory.DEFAULT
                relation.toDomain(categoryDomain)
            }

            Result.Success(ambienceSoundEffects)
        } catch (e: Exception) {
            logger.e(TAG, "Failed to get ambience sound effects flow", e)
            Result.Error(DataError.Database.UNKNOWN)
        }
    }
    //endregion
    //region Updates
    override suspend fun updateScenesAndEffects(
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
        version: Version
    ): Result<Unit, DataError> {
        // Applies one full inventory change set. It upserts and deletes every kind of item,
        // records the new version, and then runs a separate orphan cleanup.
        return try {
            // Only counts are logged, never ids or contents, so large change sets give short logs.
            logger.d(TAG, "Starting inventory update to version $version. \n\tUpserting: " +
                "${newOrUpdatedScenes.size} scenes, " +
                "${newOrUpdatedAmbienceEffects.size} ambience effects, " +
                "${newOrUpdatedOneShotEffects.size} oneshot effects, " +
                "${newOrUpdatedSoundBanks.size} soundbanks, " +
                "${newOrUpdatedMedia.size} media. \n\tDeleting: " +
                "${deletedSceneIds.size} scenes, " +
                "${deletedAmbienceEffectIds.size} ambience effects, " +
                "${deletedOneShotEffectIds.size} oneshot effects, " +
                "${deletedSoundBankIds.size} soundbanks, " +
                "${deletedMediaIds.size} media.")
            // Convert domain models to entities and cross-refs
            val sceneEntities = newOrUpdatedScenes.map { it.toInventoryEntity() }
            // flatMap joins each scene's cross-ref rows into one list. For example, two scenes
            // with 3 and 2 effect links give 5 rows.
            val sceneCrossRefs = newOrUpdatedScenes.flatMap { it.toInventoryCrossRefs() }
            val ambienceEntities = newOrUpdatedAmbienceEffects.map { it.toInventoryEntity() }
            // Ambience effects carry their own cross-refs to sound banks, built the same way as
            // the scene rows.
            val ambienceCrossRefs =
                newOrUpdatedAmbienceEffects.flatMap { it.toInventoryCrossRefs() }
            val oneShotEntities = newOrUpdatedOneShotEffects.map { it.toInventoryEntity() }
            val oneShotCrossRefs =
                newOrUpdatedOneShotEffects.flatMap { it.toInventoryCrossRefs() }
            // Sound bank cross-refs are the rows that link banks to media. Media need no cross-ref
            // list of their own, since they sit at the end of that chain.
            val soundBankEntities = newOrUpdatedSoundBanks.map { it.toInventoryEntity() }
            val soundBankCrossRefs = newOrUpdatedSoundBanks.flatMap { it.toInventoryCrossRefs() }
            val mediaEntities = newOrUpdatedMedia.map { it.toInventoryEntity() }
            logger.d(TAG, "\n\tExecuting database transaction with " +
                "${sceneCrossRefs.size} scene cross-refs, " +
                "${ambienceCrossRefs.size} ambience cross-refs, " +
                "${oneShotCrossRefs.size} oneshot cross-refs, " +
                "${soundBankCrossRefs.size} soundbank cross-refs")
            // The version goes into the same DAO call as the data, so it is written there rather
            // than through setVersion.
            inventorySceneDao.updateScenesAndEffects(
                sceneEntities = sceneEntities,
                sceneCrossRefs = sceneCrossRefs,
                ambienceEntities = ambienceEntities,
                ambienceCrossRefs = ambienceCrossRefs,
                oneShotEntities = oneShotEntities,
                oneShotCrossRefs = oneShotCrossRefs,
                soundBankEntities = soundBankEntities,
                soundBankCrossRefs = soundBankCrossRefs,
                mediaEntities = mediaEntities,
                deleteSceneIds = deletedSceneIds,
                deleteAmbiencesIds = deletedAmbienceEffectIds,
                deleteOneShotsIds = deletedOneShotEffectIds,
                deleteSoundBankIds = deletedSoundBankIds,
                deleteMediaIds = deletedMediaIds,
                version = version
            )
            // This line is reached only if the DAO call returned without throwing.
            logger.d(TAG, "\tDatabase update transaction completed successfully")

            // Defensively clean up any orphaned cross-refs
            logger.d(TAG, "\tRunning defensive orphaned cross-ref cleanup")
            // Cleanup runs as a second DAO call after the update. If it throws, the update has
            // already been applied, yet the method still returns Error.
            inventorySceneDao.cleanupOrphanedCrossRefs()
            logger.d(TAG, "\tOrphaned cross-ref cleanup completed")

            Result.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.e(TAG, "Failed to update scenes and effects", e)
            // Any exception from conversion, the update or the cleanup ends up here as UNKNOWN.
            Result.Error(DataError.Database.UNKNOWN)
        }
    }

    override suspend fun upsertScenesAndEffects(
        scenes: List<InventoryScene>,
        ambienceEffects: List<InventoryAmbienceSoundEffect>,
        oneShotEffects: List<InventoryOneShotSoundEffect>,
        soundBanks: List<InventorySoundBank>,
        media: List<InventoryMedia>
    ): Result<Unit, DataError> {
        // Converts the items just as updateScenesAndEffects does, but with no deletions, no
        // version and no orphan cleanup, so the stored version is left unchanged.
        return try {
            val sceneEntities = scenes.map { it.toInventoryEntity() }
            val sceneCrossRefs = scenes.flatMap { it.toInventoryCrossRefs() }
            val ambienceEntities = ambienceEffects.map { it.toInventoryEntity() }
            val ambienceCrossRefs = ambienceEffects.flatMap { it.toInventoryCrossRefs() }
            val oneShotEntities = oneShotEffects.map { it.toInventoryEntity() }
            val oneShotCrossRefs = oneShotEffects.flatMap { it.toInventoryCrossRefs() }
            val soundBankEntities = soundBanks.map { it.toInventoryEntity() }
            val soundBankCrossRefs = soundBanks.flatMap { it.toInventoryCrossRefs() }
            val mediaEntities = media.map { it.toInventoryEntity() }

            // All five entity kinds and their cross-refs go into one DAO call. Each list may be
            // empty when only some kinds change.
            inventorySceneDao.upsertScenesAndEffects(
                sceneEntities = sceneEntities,
                sceneCrossRefs = sceneCrossRefs,
                ambienceEntities = ambienceEntities,
                ambienceCrossRefs = ambienceCrossRefs,
                oneShotEntities = oneShotEntities,
                oneShotCrossRefs = oneShotCrossRefs,
                soundBankEntities = soundBankEntities,
                soundBankCrossRefs = soundBankCrossRefs,
                mediaEntities = mediaEntities
            )
            Result.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.e(TAG, "Failed to upsert scenes and effects", e)
            Result.Error(DataError.Database.UNKNOWN)
        }
    }

    override suspend fun deleteScenes(
        sceneIds: List<String>,
        soundBankIds: List<String>,
        mediaIds: List<String>
    ): Result<Unit, DataError> {
        return try {
            // The three id lists are passed straight to one DAO call. No reference check is made
            // here. getReferencesForSoundBanks and getReferencesForMedia report which scenes,
            // effects or banks still point at a bank or media item.
            inventorySceneDao.delete(sceneIds, soundBankIds, mediaIds)
            Result.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.e(TAG, "Failed to delete scenes", e)
            Result.Error(DataError.Database.UNKNOWN)
        }
    }
    //endregion
    //region Sound Effect CRUD Operations
    override suspend fun upsertAmbienceEffects(
        catalogAmbienceEffects: List<InventoryAmbienceSoundEffect>,
        soundBanks: List<InventorySoundBank>,
        media: List<InventoryMedia>
    ): Result<Unit, DataError> {
        // Writes ambience effects together with the sound banks and media they use. No scene rows
        // are touched, so existing scene configurations keep their effect ids.
        return try {
            val ambienceEntities = catalogAmbienceEffects.map { it.toInventoryEntity() }
            val ambienceCrossRefs = catalogAmbienceEffects.flatMap { it.toInventoryCrossRefs() }
            val soundBankEntities = soundBanks.map { it.toInventoryEntity() }
            val soundBankCrossRefs = soundBanks.flatMap { it.toInventoryCrossRefs() }
            val mediaEntities = media.map { it.toInventoryEntity() }

            // Both entity rows and cross-ref rows go to the ambience DAO in one call, matching the
            // order of links from effect to bank to media.
            inventoryAmbienceSoundEffectDao.upsert(
                newOrUpdatedAmbienceEffects = ambienceEntities,
                newOrUpdatedAmbienceEffectsWithSoundBanksCrossRefs = ambienceCrossRefs,
                newOrUpdatedSoundBanks = soundBankEntities,
                newOrUpdatedSoundBanksWithMediaCrossRefs = soundBankCrossRefs,
                newOrUpdatedMedia = mediaEntities
            )
            Result.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.e(TAG, "Failed to upsert ambience effects", e)
            Result.Error(DataError.Database.UNKNOWN)
        }
    }

    override suspend fun deleteAmbienceEffects(
        ambienceEffectIds: List<String>,
        soundBankIds: List<String>,
        mediaIds: List<String>
    ): Result<Unit, DataError> {
        return try {
            // Like deleteScenes, the bank and media ids are deleted as given, with no reference
            // check in this method.
            inventoryAmbienceSoundEffectDao.delete(ambienceEffectIds, soundBankIds, mediaIds)
            Result.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.e(TAG, "Failed to delete ambience effects", e)
            Result.Error(DataError.Database.UNKNOWN)
        }
    }
    /**
     * One-shot version of getAmbienceSoundEffectsFlow. It rebuilds on any change to categories or
     * one-shot relations, and emits an empty list once and ends on error.
     */
    override fun getOneShotSoundEffectsFlow(): Flow<List<InventoryOneShotSoundEffect>> = combine(
        soundEffectCategoryDao.getAllAsFlow(),
        inventoryOneShotSoundEffectDao.getAllAsFlow()
    ) { categoryEntities, relations ->
        relations.map { relation ->
            val categoryEntity = categoryEntities.firstOrNull { it.id == relation.soundEffect.categoryId }
            val categoryDomain = categoryEntity?.toDomain() ?: SoundEffectCategory.DEFAULT
            relation.toDomain(categoryDomain)
        }
    }.catch { error ->
        logger.e(TAG, "Failed to get one shot sound effects flow", error)
        emit(emptyList())
    }

    override suspend fun getOneShotSoundEffects(): Result<List<InventoryOneShotSoundEffect>, DataError> {
        // One-off read of all one-shot effects. A missing category becomes
        // SoundEffectCategory.DEFAULT.
        return try {
            val categoryEntities = soundEffectCategoryDao.getAll()
            val relations = inventoryOneShotSoundEffectDao.getAll()

            val oneShotSoundEffects = relations.map { relation ->
                val categoryEntity = categoryEntities.firstOrNull { it.id == relation.soundEffect.categoryId }
                val categoryDomain = categoryEntity?.toDomain() ?: SoundEffectCategory.DEFAULT
                relation.toDomain(categoryDomain)
            }

            Result.Success(oneShotSoundEffects)
        } catch (e: Exception) {
            logger.e(TAG, "Failed to get one shot sound effects", e)
            Result.Error(DataError.Database.UNKNOWN)
        }
    }

    override suspend fun getOneShotSoundEffects(ids: List<String>): Result<List<InventoryOneShotSoundEffect>, DataError> {
        return try {
            val categoryEntities = soundEffectCategoryDao.getAll()
            // Only the effect query is filtered. Categories are loaded in full, and ids with no
            // stored effect produce no entry.
            val relations = inventoryOneShotSoundEffectDao.getAllByIds(ids)

            val oneShotSoundEffects = relations.map { relation ->
                val categoryEntity = categoryEntities.firstOrNull { it.id == relation.soundEffect.categoryId }
                val categoryDomain = categoryEntity?.toDomain() ?: SoundEffectCategory.DEFAULT
                relation.toDomain(categoryDomain)
            }

            Result.Success(oneShotSoundEffects)
        } catch (e: Exception) {
            logger.e(TAG, "Failed to get one shot sound effects by ids", e)
            Result.Error(DataError.Database.UNKNOWN)
        }
    }
    override suspend fun upsertOneShotEffects(
        catalogOneShotEffects: List<InventoryOneShotSoundEffect>,
        soundBanks: List<InventorySoundBank>,
        media: List<InventoryMedia>
    ): Result<Unit, DataError> {
        // Same shape as upsertAmbienceEffects, but the rows go to the one-shot DAO. Scene rows are
        // left alone.
        return try {
            val oneShotEntities = catalogOneShotEffects.map { it.toInventoryEntity() }
            val oneShotCrossRefs = catalogOneShotEffects.flatMap { it.toInventoryCrossRefs() }
            val soundBankEntities = soundBanks.map { it.toInventoryEntity() }
            val soundBankCrossRefs = soundBanks.flatMap { it.toInventoryCrossRefs() }
            val mediaEntities = media.map { it.toInventoryEntity() }

            inventoryOneShotSoundEffectDao.upsert(
                newOrUpdatedOneShotEffects = oneShotEntities,
                newOrUpdatedOneShotEffectsWithSoundBanksCrossRefs = oneShotCrossRefs,
                newOrUpdatedSoundBanks = soundBankEntities,
                newOrUpdatedSoundBanksWithMediaCrossRefs = soundBankCrossRefs,
                newOrUpdatedMedia = mediaEntities
            )
            Result.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.e(TAG, "Failed to upsert one shot effects", e)
            Result.Error(DataError.Database.UNKNOWN)
        }
    }

    override suspend fun deleteOneShotEffects(
        oneShotEffectIds: List<String>,
        soundBankIds: List<String>,
        mediaIds: List<String>
    ): Result<Unit, DataError> {
        return try {
            // Passes the three id lists to the one-shot DAO in a single call; the bank and media
            // ids are not checked for other users here.
            inventoryOneShotSoundEffectDao.delete(oneShotEffectIds, soundBankIds, mediaIds)
            Result.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.e(TAG, "Failed to delete one shot effects", e)
            Result.Error(DataError.Database.UNKNOWN)
        }
    }
    //endregion
    //region SoundBanks and Media Functions
    override suspend fun getReferencesForSoundBanks(soundBankIds: List<String>): Result<List<SoundBankReferences>, DataError> {
        // Reports, for each sound bank id the DAO returns, which scenes, ambience effects and
        // one-shot effects refer to it. A caller can use this to decide whether a bank can be
        // deleted.
        return try {
            val relations = inventorySoundBankDao.getReferencesForSoundBanks(soundBankIds)
            // Each element splits into a sound bank id and its relation. The relation's scene and
            // effect objects are reduced to their ids, and their order is kept.
            val soundBankReferences = relations.map { (soundBankId, relation) ->
                SoundBankReferences(
                    soundBankId = soundBankId,
                    sceneIds = relation.scenes.map { it.scene.id },
                    ambienceSoundEffectIds = relation.ambienceEffects.map { it.soundEffect.id },
                    oneShotSoundEffectIds = relation.oneShotEffects.map { it.soundEffect.id }
                )
            }
            Result.Success(soundBankReferences)
        } catch (e: Exception) {
            logger.e(TAG, "Failed to get references for soundbanks", e)
            Result.Error(DataError.Database.UNKNOWN)
        }
    }

    override suspend fun getSoundBanks(): Result<List<InventorySoundBank>, DataError> {
        return try {
            val entities = inventorySoundBankDao.getAll()
            // Each entity is converted on its own; no catalog join is needed for sound banks.
            Result.Success(entities.map { it.toDomain() })
        } catch (e: Exception) {
            logger.e(TAG, "Failed to get sound banks", e)
            Result.Error(DataError.Database.UNKNOWN)
        }
    }

    override suspend fun getSoundBanks(ids: List<String>): Result<List<InventorySoundBank>, DataError> {
        return try {
            // Looks up several ids in one DAO call. Ids with no stored bank come back as nothing,
            // not as errors.
            val entities = inventorySoundBankDao.getById(ids)
            Result.Success(entities.map { it.toDomain() })
        } catch (e: Exception) {
            logger.e(TAG, "Failed to get sound banks by ids", e)
            Result.Error(DataError.Database.UNKNOWN)
        }
    }

    override suspend fun getReferencesForMedia(mediaIds: List<String>): Result<List<MediaReferences>, DataError> {
        return try {
            val crossRefs = inventoryMediaDao.getCrossRefsByMediaId(mediaIds)
            // groupBy keeps first-seen order. For example, rows (m1,b1), (m1,b2), (m2,b1) give m1
            // with [b1, b2] and m2 with [b1]. A media id with no cross-ref row forms no group and
            // so does not appear in the result at all.
            val mediaReferences = crossRefs.groupBy { it.mediaId }.map { (mediaId, refs) ->
                MediaReferences(
                    mediaId = mediaId,
                    soundBankIds = refs.map { it.soundBankId }
                )
            }
            Result.Success(mediaReferences)
        } catch (e: Exception) {
            logger.e(TAG, "Failed to get references for media", e)
            Result.Error(DataError.Database.UNKNOWN)
        }
    }

    override suspend fun getMedia(): Result<List<InventoryMedia>, DataError> {
        return try {
            val entities = inventoryMediaDao.getAll()
            // Plain conversion of every media entity, with no joins.
            Result.Success(entities.map { it.toDomain() })
        } catch (e: Exception) {
            logger.e(TAG, "Failed to get media", e)
            Result.Error(DataError.Database.UNKNOWN)
        }
    }

    override suspend fun getMedia(ids: List<String>): Result<List<InventoryMedia>, DataError> {
        return try {
            // Ids that match no stored media item are left out of the result rather than reported.
            val entities = inventoryMediaDao.getById(ids)
            Result.Success(entities.map { it.toDomain() })
        } catch (e: Exception) {
            logger.e(TAG, "Failed to get media by ids", e)
            Result.Error(DataError.Database.UNKNOWN)
        }
    }
    //endregion
    //region Scene Configuration Update
    override suspend fun updateSceneConfiguration(
        sceneId: String,
        configuredAmbienceEffects: List<InventoryAmbienceSoundEffect>,
        configuredOneShotEffects: List<InventoryOneShotSoundEffect>
    ): Result<Unit, DataError> {
        // Replaces which effects a scene has configured. Only the effect ids are stored; every
        // other field of the passed effects is ignored.
        return try {
            // Order is kept as given. The read methods resolve effects in stored id order, so
            // scenes later come back with their effects in this order.
            val ambienceEffectIds = configuredAmbienceEffects.map { it.id }
            val oneShotEffectIds = configuredOneShotEffects.map { it.id }

            // Both id lists replace the scene's configuration in one DAO call. Ids that match no
            // stored effect are still saved here, and the read side drops them later.
            inventorySceneDao.updateSceneConfiguration(
                sceneId = sceneId,
                configuredAmbienceEffects = ambienceEffectIds,
                configuredOneShotEffects = oneShotEffectIds
            )
            Result.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.e(TAG, "Failed to update scene configuration", e)
            Result.Error(DataError.Database.UNKNOWN)
        }
    }
    //endregion
}
