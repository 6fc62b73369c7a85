/*
 * Reads and writes the offline sound catalog through a set of DAOs, turning stored entity rows
 * into domain models and back. Reads join the tables in memory. Each sound effect is matched to
 * its category by id. Each scene is matched to its collection and to its default ambience and
 * one-shot effects, with DEFAULT values or dropped entries when a reference is missing. Writes
 * flatten a whole Catalog into one EntityCatalog bundle that catalogDao.replaceCatalog stores in a
 * single call. The catalog version is kept as a content metadata row keyed "CATALOG_METADATA",
 * which getCatalog, replaceCatalog, getVersion and observeVersion all share.
 */
package com.evnovel.evnovel.appDatabase.data.catalog

import com.evnovel.evnovel.appDatabase.data.catalog.dao.AmbienceSoundEffectDao
import com.evnovel.evnovel.appDatabase.data.catalog.dao.CatalogDao
import com.evnovel.evnovel.appDatabase.data.catalog.dao.MediaDao
import com.evnovel.evnovel.appDatabase.data.catalog.dao.OneShotSoundEffectDao
import com.evnovel.evnovel.appDatabase.data.catalog.dao.SceneCollectionDao
import com.evnovel.evnovel.appDatabase.data.catalog.dao.SceneDao
import com.evnovel.evnovel.appDatabase.data.catalog.dao.SoundBankDao
import com.evnovel.evnovel.appDatabase.data.catalog.dao.SoundEffectCategoryDao
import com.evnovel.evnovel.appDatabase.data.catalog.dao.VictorySegmentDurationDao
import com.evnovel.evnovel.appDatabase.data.catalog.entity.EntityCatalog
import com.evnovel.evnovel.appDatabase.data.catalog.entity.VictorySegmentDurationEntity
import com.evnovel.evnovel.appDatabase.data.catalog.entity.toCrossRefs
import com.evnovel.evnovel.appDatabase.data.catalog.entity.toDomain
import com.evnovel.evnovel.appDatabase.data.catalog.entity.toEntity
import com.evnovel.evnovel.appDatabase.data.common.dao.ContentMetadataDao
import com.evnovel.evnovel.appDatabase.data.common.entity.ContentMetadataEntity
import com.evnovel.evnovel.catalog.domain.IOfflineCatalogDataSource
import com.evnovel.evnovel.catalog.domain.models.AmbienceSoundEffect
import com.evnovel.evnovel.catalog.domain.models.Catalog
import com.evnovel.evnovel.catalog.domain.models.Media
import com.evnovel.evnovel.catalog.domain.models.OneShotSoundEffect
import com.evnovel.evnovel.catalog.domain.models.Scene
import com.evnovel.evnovel.catalog.domain.models.SceneCollection
import com.evnovel.evnovel.catalog.domain.models.SoundBank
import com.evnovel.evnovel.catalog.domain.models.SoundEffectCategory
import com.evnovel.evnovel.core.domain.models.Version
import com.evnovel.evnovel.core.domain.util.DataError
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.logging.ILogger

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * Holds no state of its own beyond the injected DAOs and logger. Each call rereads the tables it
 * needs, so results always reflect what is currently stored.
 */
class RoomCatalogDataSourceImpl(
    private val contentMetadataDao: ContentMetadataDao,
    private val mediaDao: MediaDao,
    private val soundBankDao: SoundBankDao,
    private val soundEffectCategoryDao: SoundEffectCategoryDao,
    private val oneShotSoundEffectDao: OneShotSoundEffectDao,
    private val ambienceSoundEffectDao: AmbienceSoundEffectDao,
    private val sceneCollectionDao: SceneCollectionDao,
    private val sceneDao: SceneDao,
    private val catalogDao: CatalogDao,
    private val victorySegmentDurationDao: VictorySegmentDurationDao,
    private val logger: ILogger
) : IOfflineCatalogDataSource {

    /**
     * Log tag used by every error and warning this class writes.
     */
    private companion object {
        const val TAG = "RoomCatalogDataSourceImpl"
    }

    /**
     * Builds the full catalog in dependency order. Categories are mapped before the effects that
     * look them up, and collections and effects are mapped before the scenes that reference them.
     * There is no try/catch here, so a DAO exception reaches the caller instead of becoming
     * Result.Error.
     */
    override suspend fun getCatalog(): Result<Catalog, DataError> {
        // No metadata row yields null here, and that null is passed to Version.fromString.
        val metadata = contentMetadataDao.getById("CATALOG_METADATA")
        val version = Version.fromString(metadata?.version)
        val media = mediaDao.getAll().map { it.toDomain() }
        val soundBanks = soundBankDao.getAll().map { it.toDomain() }
        val soundEffectCategories = soundEffectCategoryDao.getAll().map { it.toDomain() }
        // Lookup is a linear find over the already mapped categories. An effect whose categoryId
        // is null or matches no stored category gets SoundEffectCategory.DEFAULT.
        val oneShotSoundEffects = oneShotSoundEffectDao.getAll().map { entity ->
            val oneShotCategory = soundEffectCategories.find { it.id == entity.soundEffect.categoryId }
                ?: SoundEffectCategory.DEFAULT
            entity.toDomain(oneShotCategory)
        }
        val ambienceSoundEffects = ambienceSoundEffectDao.getAll().map { entity ->
            val ambienceCategory = soundEffectCategories.find { it.id == entity.soundEffect.categoryId }
                ?: SoundEffectCategory.DEFAULT
            entity.toDomain(ambienceCategory)
        }
        val sceneCollections = sceneCollectionDao.getAll().map { it.toDomain() }
        // Keys are segment ids; if two rows share a segmentId, associate keeps the later duration.
        val victoryDurations = victorySegmentDurationDao.getAll().associate { it.segmentId to it.durationMs }
        // Scene effects are chosen by filtering the catalog-wide effect lists, so they follow
        // catalog order rather than the order of the scene's id list. Ids with no matching effect
        // are skipped silently. For example, a scene listing ["b","a","x"] against effects [a,b]
        // gets [a,b].
        val scenes = sceneDao.getAll().map { entity ->
            entity.toDomain(
                collection = sceneCollections.find { it.id == entity.scene.collectionId }
                    ?: SceneCollection.DEFAULT,
                ambienceEffects = ambienceSoundEffects.filter { entity.scene.defaultAmbienceEffects.contains(it.id) },
                oneShotEffects = oneShotSoundEffects.filter { entity.scene.defaultOneShotEffects.contains(it.id) },
            )
        }
        // Always Success once every read has returned; missing references were already replaced by
        // defaults or dropped.
        return Result.Success(
            Catalog(
                version = version,
                sceneCollections = sceneCollections,
                scenes = scenes,
                soundEffectCategories = soundEffectCategories,
                ambienceSoundEffects = ambienceSoundEffects,
                oneShotSoundEffects = oneShotSoundEffects,
                soundBanks = soundBanks,
                media = media,
                victoryDurations = victoryDurations
            )
        )
    }

    /**
     * Builds every entity list first and only then writes, so a mapping failure leaves the stored
     * catalog untouched. Cross references come from flatMap because one soundbank, effect or scene
     * can produce several link rows.
     */
    override suspend fun replaceCatalog(catalog: Catalog): Result<Unit, DataError> =
        try {
            val catalogEntity = EntityCatalog(
                contentMediaEntities = catalog.media.map { it.toEntity() },
                soundbankEntities = catalog.soundBanks.map { it.toEntity() },
                soundBankEntityMediaEntityCrossRefs = catalog.soundBanks.flatMap { it.toCrossRefs() },
                ambienceSoundEffectEntities = catalog.ambienceSoundEffects.map { it.toEntity() },
                ambienceSoundEffectSoundBankEntityCrossRefs = catalog.ambienceSoundEffects.flatMap { it.toCrossRefs() },
                oneShotSoundEffectEntities = catalog.oneShotSoundEffects.map { it.toEntity() },
                oneShotSoundEffectSoundBankEntityCrossRefs = catalog.oneShotSoundEffects.flatMap { it.toCrossRefs() },
                sceneEntities = catalog.scenes.map { it.toEntity() },
                sceneSoundBankEntityCrossRefs = catalog.scenes.flatMap { it.toCrossRefs() },
                sceneCollectionEntities = catalog.sceneCollections.map { it.toEntity() },
                soundEffectCategoryEntities = catalog.soundEffectCategories.map { it.toEntity() },
                victorySegmentDurationEntities = catalog.victoryDurations.map {
                    // Each map entry becomes one row. The keys are unique because they come from a
                    // Map.
                    VictorySegmentDurationEntity(segmentId = it.key, durationMs = it.value)
                },
                contentMetadataEntity = ContentMetadataEntity("CATALOG_METADATA", catalog.version.toString())
            )
            // Any exception from the mapping above or from this write is logged and reported as
            // DataError.Database.UNKNOWN.
            catalogDao.replaceCatalog(catalogEntity)
            Result.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.e(TAG, "Failed to replace catalog", e)
            Result.Error(DataError.Database.UNKNOWN)
        }

    /**
     * Reads the same metadata row that replaceCatalog writes. A missing row still gives Success,
     * with the version built from null.
     */
    override suspend fun getVersion(): Result<Version, DataError> =
        try {
            val metadata = contentMetadataDao.getById("CATALOG_METADATA")
            Result.Success(Version.fromString(metadata?.version))
        } catch (e: Exception) {
            logger.e(TAG, "Failed to get catalog version", e)
            Result.Error(DataError.Database.UNKNOWN)
        }

    /**
     * The flow emits again whenever the metadata row changes. The catch only handles upstream
     * failures: it emits Version.UNINITIALIZED once, and the flow then completes with no further
     * updates.
     */
    override fun observeVersion(): Flow<Version> =
        contentMetadataDao.observeById("CATALOG_METADATA")
            .map { metadata -> Version.fromString(metadata?.version) }
            .catch { e ->
                logger.e(TAG, "Error observing catalog version", e)
                emit(Version.UNINITIALIZED)
            }

    /**
     * combine waits until all five table flows have emitted once, then rebuilds every scene
     * whenever any one of them emits. Unlike getCatalog, effects follow the order of the scene's
     * own id list. Ids with no stored effect are dropped with a warning, and missing collections
     * or categories fall back to DEFAULT.
     */
    override fun observeScenes(): Flow<Result<List<Scene>, DataError>> = combine(
        sceneCollectionDao.getAllAsFlow(),
        soundEffectCategoryDao.getAllAsFlow(),
        sceneDao.getAllAsFlow(),
        ambienceSoundEffectDao.getAllAsFlow(),
        oneShotSoundEffectDao.getAllAsFlow()
    ) { collectionEntities, categoryEntities, sceneEntities, ambienceEntities, oneShotEntities ->
        sceneEntities.map { sceneEntity ->
            sceneEntity.toDomain(
                collection = collectionEntities.find { col -> col.id == sceneEntity.scene.collectionId }?.toDomain()
                    ?: SceneCollection.DEFAULT,
                ambienceEffects = sceneEntity.scene.defaultAmbienceEffects.mapNotNull { ambienceId ->
                    ambienceEntities.find { it.soundEffect.id == ambienceId }?.let { entity ->
                        val category = categoryEntities.find { it.id == entity.soundEffect.categoryId }?.toDomain()
                            ?: SoundEffectCategory.DEFAULT
                        // The category is resolved per effect from the raw entities, because this
                        // flow never maps the whole category list up front.
                        entity.toDomain(category)
                    } ?: run {
                        // The scene is still emitted, only without this effect.
                        logger.w(TAG, "Missing ambience sound effect for id: $ambienceId in scene: ${sceneEntity.scene.id}")
                        null
                    }
                },
                oneShotEffects = sceneEntity.scene.defaultOneShotEffects.mapNotNull { oneShotId ->
                    oneShotEntities.find { it.soundEffect.id == oneShotId }?.let { entity ->
                        val category = categoryEntities.find { it.id == entity.soundEffect.categoryId }?.toDomain()
                            ?: SoundEffectCategory.DEFAULT
                        entity.toDomain(category)
                    } ?: run {
                        logger.w(TAG, "Missing one-shot sound effect for id: $oneShotId in scene: ${sceneEntity.scene.id}")
                        null
                    }
                }
            )
        }
    }.map<List<Scene>, Result<List<Scene>, DataError>> { Result.Success(it) }.catch { e ->
        logger.e(TAG, "Error observing scenes", e)
        // After this error is emitted the flow has completed, so collectors receive no further
        // scene updates.
        emit(Result.Error(DataError.Database.UNKNOWN))
    }

    /**
     * Runs the same join as observeScenes on a single snapshot of each table, so missing effects
     * are dropped with the same warnings. Any DAO or mapping exception becomes
     * DataError.Database.UNKNOWN.
     */
    override suspend fun getScenes(): Result<List<Scene>, DataError> = try {
        val collectionEntities = sceneCollectionDao.getAll()
        val categoryEntities = soundEffectCategoryDao.getAll()
        // All scenes are read, together with every collection, category and effect, so each
        // reference can be resolved in memory.
        val sceneEntities = sceneDao.getAll()
        val ambienceEntities = ambienceSoundEffectDao.getAll()
        val oneShotEntities = oneShotSoundEffectDao.getAll()

        Result.Success(
            sceneEntities.map { sceneEntity ->
                sceneEntity.toDomain(
                    collection = collectionEntities
                        .find { col -> col.id == sceneEntity.scene.collectionId }
                        ?.toDomain()
                        ?: SceneCollection.DEFAULT,
                    ambienceEffects = sceneEntity.scene.defaultAmbienceEffects.mapNotNull { ambienceId ->
                        ambienceEntities.find { it.soundEffect.id == ambienceId }?.let { entity ->
                            val category =
                                categoryEntities.find { it.id == entity.soundEffect.categoryId }?.toDomain()
                                    ?: SoundEffectCategory.DEFAULT
                            entity.toDomain(category)
                        } ?: run {
                            logger.w(TAG, "Missing ambience sound effect for id: $ambienceId in scene: ${sceneEntity.scene.id}")
                            null
                        }
                    },
                    oneShotEffects = sceneEntity.scene.defaultOneShotEffects.mapNotNull { oneShotId ->
                        oneShotEntities.find { it.soundEffect.id == oneShotId }?.let { entity ->
                            val category =
                                categoryEntities.find { it.id == entity.soundEffect.categoryId }?.toDomain()
                                    ?: SoundEffectCategory.DEFAULT
                            entity.toDomain(category)
                        } ?: run {
                            logger.w(TAG, "Missing one-shot sound effect for id: $oneShotId in scene: ${sceneEntity.scene.id}")
                            null
                        }
                    }
                )
            }
        )
    } catch (e: Exception) {
        logger.e(TAG, "Failed to get scenes", e)
        Result.Error(DataError.Database.UNKNOWN)
    }

    /**
     * Only the requested scenes are fetched, but collections, categories and effects are still
     * loaded in full because any scene may reference any of them. The result holds whatever
     * sceneDao.getById returns for the given ids.
     */
    override suspend fun getScenes(ids: List<String>): Result<List<Scene>, DataError> = try {
        val collectionEntities = sceneCollectionDao.getAll()
        val categoryEntities = soundEffectCategoryDao.getAll()
        // The id list is passed straight to the DAO; which scenes come back for unknown or
        // repeated ids is decided there.
        val sceneEntities = sceneDao.getById(ids)
        val ambienceEntities = ambienceSoundEffectDao.getAll()
        val oneShotEntities = oneShotSoundEffectDao.getAll()

        Result.Success(
            sceneEntities.map { sceneEntity ->
                sceneEntity.toDomain(
                    collection = collectionEntities
                        .find { col -> col.id == sceneEntity.scene.collectionId }
                        ?.toDomain()
                        ?: SceneCollection.DEFAULT,
                    ambienceEffects = sceneEntity.scene.defaultAmbienceEffects.mapNotNull { ambienceId ->
                        ambienceEntities.find { it.soundEffect.id == ambienceId }?.let { entity ->
                            val category =
                                categoryEntities.find { it.id == entity.soundEffect.categoryId }?.toDomain()
                                    ?: SoundEffectCategory.DEFAULT
                            entity.toDomain(category)
                        } ?: run {
                            logger.w(TAG, "Missing ambience sound effect for id: $ambienceId in scene: ${sceneEntity.scene.id}")
                            null
                        }
                    },
                    oneShotEffects = sceneEntity.scene.defaultOneShotEffects.mapNotNull { oneShotId ->
                        oneShotEntities.find { it.soundEffect.id == oneShotId }?.let { entity ->
                            val category =
                                categoryEntities.find { it.id == entity.soundEffect.categoryId }?.toDomain()
                                    ?: SoundEffectCategory.DEFAULT
                            entity.toDomain(category)
                        } ?: run {
                            logger.w(TAG, "Missing one-shot sound effect for id: $oneShotId in scene: ${sceneEntity.scene.id}")
                            null
                        }
                    }
                )
            }
        )
    } catch (e: Exception) {
        logger.e(TAG, "Failed to get scenes by ids", e)
        Result.Error(DataError.Database.UNKNOWN)
    }

    /**
     * Stricter than the one-shot reads: an ambience effect whose category is missing or null
     * throws InvalidDataException, so the whole emission fails instead of falling back to DEFAULT.
     * Emissions happen when either the category or the ambience table changes.
     */
    override fun observeAmbienceSoundEffects(): Flow<Result<List<AmbienceSoundEffect>, DataError>> = combine(
        soundEffectCategoryDao.getAllAsFlow(),
        ambienceSoundEffectDao.getAllAsFlow()
    ) { categoryEntities, ambienceEntities ->
        ambienceEntities.map { entity ->
            val category = categoryEntities.find { it.id == entity.soundEffect.categoryId }?.toDomain()
            // A null categoryId appears as the text "null" in the message, so the log shows which
            // case occurred.
            entity.toDomain(category
                ?: throw InvalidDataException("Ambience Soundeffect contains Invalid Category " + (entity.soundEffect.categoryId ?: "null")) )
        }
    }.map<List<AmbienceSoundEffect>, Result<List<AmbienceSoundEffect>, DataError>> { Result.Success(it) }.catch { e ->
        when (e) {
            is InvalidDataException -> {
                // Matches the private exception thrown by the mapping above. Database failures
                // fall through to the UNKNOWN branch.
                logger.e(TAG, "Invalid data in ambience sound effects", e)
                // The error is emitted as a value and the flow then completes, so later table
                // changes are not observed.
                emit(Result.Error(DataError.Database.INVALID_DATA))
            }

            else -> {
                logger.e(TAG, "Error observing ambience sound effects", e)
                emit(Result.Error(DataError.Database.UNKNOWN))
            }
        }

    }

    /**
     * One-shot read of all ambience effects. A category that is not found gives
     * SoundEffectCategory.DEFAULT rather than the INVALID_DATA error that
     * observeAmbienceSoundEffects reports.
     */
    override suspend fun getAmbienceSoundEffects(): Result<List<AmbienceSoundEffect>, DataError> = try {
        val categoryEntities = soundEffectCategoryDao.getAll()
        val ambienceEntities = ambienceSoundEffectDao.getAll()

        Result.Success(
            ambienceEntities.map { entity ->
                val category = categoryEntities.find { it.id == entity.soundEffect.categoryId }?.toDomain()
                entity.toDomain(category ?: SoundEffectCategory.DEFAULT)
            }
        )
    } catch (e: Exception) {
        logger.e(TAG, "Failed to get ambience sound effects", e)
        Result.Error(DataError.Database.UNKNOWN)
    }

    /**
     * Only the requested effects are fetched, but all categories are loaded because any effect may
     * point at any category.
     */
    override suspend fun getAmbienceSoundEffects(ids: List<String>): Result<List<AmbienceSoundEffect>, DataError> = try {
        val categoryEntities = soundEffectCategoryDao.getAll()
        val ambienceEntities = ambienceSoundEffectDao.getById(ids)

        Result.Success(
            ambienceEntities.map { entity ->
                val category = categoryEntities.find { it.id == entity.soundEffect.categoryId }?.toDomain()
                entity.toDomain(category ?: SoundEffectCategory.DEFAULT)
            }
        )
    } catch (e: Exception) {
        logger.e(TAG, "Failed to get ambience sound effects by ids", e)
        Result.Error(DataError.Database.UNKNOWN)
    }

    /**
     * Recomputes the list whenever categories or one-shot effects change. Here a missing category
     * falls back to DEFAULT instead of failing the emission.
     */
    override fun observeOneShotSoundEffects(): Flow<Result<List<OneShotSoundEffect>, DataError>> = combine(
        soundEffectCategoryDao.getAllAsFlow(),
        oneShotSoundEffectDao.getAllAsFlow()
    ) { categoryEntities, oneShotEntities ->
        oneShotEntities.map { entity ->
            val category = categoryEntities.find { it.id == entity.soundEffect.categoryId }?.toDomain()
            // Because of the DEFAULT fallback, this mapping does not throw InvalidDataException
            // itself.
            entity.toDomain(category ?: SoundEffectCategory.DEFAULT)
        }
    }.map<List<OneShotSoundEffect>, Result<List<OneShotSoundEffect>, DataError>> { Result.Success(it) }.catch { e ->
        when (e) {
            is InvalidDataException -> {
                logger.e(TAG, "Invalid data in one-shot sound effects", e)
                emit(Result.Error(DataError.Database.INVALID_DATA))
            }

            else -> {
                logger.e(TAG, "Error observing one-shot sound effects", e)
                emit(Result.Error(DataError.Database.UNKNOWN))
            }
        }
    }

    /**
     * Snapshot counterpart of observeOneShotSoundEffects, using the same DEFAULT fallback for
     * unknown categories.
     */
    override suspend fun getOneShotSoundEffects(): Result<List<OneShotSoundEffect>, DataError> = try {
        val categoryEntities = soundEffectCategoryDao.getAll()
        val oneShotEntities = oneShotSoundEffectDao.getAll()

        Result.Success(
            oneShotEntities.map { entity ->
                val category = categoryEntities.find { it.id == entity.soundEffect.categoryId }?.toDomain()
                entity.toDomain(category ?: SoundEffectCategory.DEFAULT)
            }
        )
    } catch (e: Exception) {
        logger.e(TAG, "Failed to get one-shot sound effects", e)
        Result.Error(DataError.Database.UNKNOWN)
    }

    /**
     * Fetches only the given one-shot effects and resolves their categories against the full
     * category table.
     */
    override suspend fun getOneShotSoundEffects(ids: List<String>): Result<List<OneShotSoundEffect>, DataError> = try {
        val categoryEntities = soundEffectCategoryDao.getAll()
        val oneShotEntities = oneShotSoundEffectDao.getById(ids)

        Result.Success(
            oneShotEntities.map { entity ->
                val category = categoryEntities.find { it.id == entity.soundEffect.categoryId }?.toDomain()
                entity.toDomain(category ?: SoundEffectCategory.DEFAULT)
            }
        )
    } catch (e: Exception) {
        logger.e(TAG, "Failed to get one-shot sound effects by ids", e)
        Result.Error(DataError.Database.UNKNOWN)
    }

    /**
     * Soundbanks are mapped directly, with no cross-table lookups in this class.
     */
    override suspend fun getSoundbanks(): Result<List<SoundBank>, DataError> = try {
        Result.Success(soundBankDao.getAll().map { it.toDomain() })
    } catch (e: Exception) {
        logger.e(TAG, "Failed to get soundbanks", e)
        Result.Error(DataError.Database.UNKNOWN)
    }

    /**
     * Which soundbanks come back, and in what order, is decided by soundBankDao.getById.
     */
    override suspend fun getSoundbanks(ids: List<String>): Result<List<SoundBank>, DataError> = try {
        val soundBankEntities = soundBankDao.getById(ids)
        Result.Success(soundBankEntities.map { it.toDomain() })
    } catch (e: Exception) {
        logger.e(TAG, "Failed to get soundbanks by ids", e)
        Result.Error(DataError.Database.UNKNOWN)
    }

    /**
     * Reads every stored media row; any DAO failure is logged and returned as UNKNOWN.
     */
    override suspend fun getMedia(): Result<List<Media>, DataError> = try {
        Result.Success(mediaDao.getAll().map { it.toDomain() })
    } catch (e: Exception) {
        logger.e(TAG, "Failed to get media", e)
        Result.Error(DataError.Database.UNKNOWN)
    }

    /**
     * A null duration comes back as Success(null), so callers can tell a missing duration from a
     * read failure, which comes back as Result.Error.
     */
    override suspend fun getVictoryDuration(segmentId: String): Result<Long?, DataError> = try {
        Result.Success(victorySegmentDurationDao.findDurationMs(segmentId))
    } catch (e: Exception) {
        logger.e(TAG, "Failed to get victory duration for segment $segmentId", e)
        Result.Error(DataError.Database.UNKNOWN)
    }

    /**
     * Same mapping as getMedia, limited to the ids passed to mediaDao.getById.
     */
    override suspend fun getMedia(ids: List<String>): Result<List<Media>, DataError> = try {
        val mediaEntities = mediaDao.getById(ids)
        Result.Success(mediaEntities.map { it.toDomain() })
    } catch (e: Exception) {
        logger.e(TAG, "Failed to get media by ids", e)
        Result.Error(DataError.Database.UNKNOWN)
    }

    /**
     * Private marker type that lets the flow catch blocks tell bad stored references
     * (INVALID_DATA) apart from other failures (UNKNOWN).
     */
    private class InvalidDataException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
}
