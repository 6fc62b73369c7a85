/*
 * Keeps a locally stored catalog in step with a remote one and answers every read from the local
 * source. A lazy initializer runs `initialize`, which compares the saved ETag with the remote.
 * Only when the remote reports a change does it download the catalog, map it to domain models,
 * replace the local copy and then save the new ETag. Every getter and observer goes through
 * `initializer.withInit`, so reads depend on that sync. `isLoadedFlow` turns true only once a sync
 * attempt has finished without error.
 */
package com.evnovel.evnovel.catalog.data

import com.evnovel.evnovel.catalog.data.model.DataCatalog
import com.evnovel.evnovel.catalog.data.model.toDomainAmbienceSoundEffect
import com.evnovel.evnovel.catalog.data.model.toDomainMedia
import com.evnovel.evnovel.catalog.data.model.toDomainOneShotSoundEffect
import com.evnovel.evnovel.catalog.data.model.toDomainScene
import com.evnovel.evnovel.catalog.data.model.toDomainSceneCollection
import com.evnovel.evnovel.catalog.data.model.toDomainSoundBank
import com.evnovel.evnovel.catalog.data.model.toDomainSoundEffectCategory
import com.evnovel.evnovel.catalog.data.model.toDomainVersion
import com.evnovel.evnovel.catalog.data.remote.RemoteCatalogSource
import com.evnovel.evnovel.catalog.domain.ICatalogRepository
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
import com.evnovel.evnovel.core.domain.util.AsyncInitializer
import com.evnovel.evnovel.core.domain.util.DataError
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.datastore.domain.IDataStoreManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

/**
 * Combines the remote catalog source, the offline catalog store and a key-value store that holds
 * the last seen ETag.
 */
class CatalogRepositoryImpl(
    private val remoteCatalogSource: RemoteCatalogSource,
    private val offlineDataSource: IOfflineCatalogDataSource,
    private val dataStoreManager: IDataStoreManager,
) : ICatalogRepository {

    /**
     * Wraps `initialize` so that the reads below can wait on it through `withInit` before touching
     * offline data.
     */
    private val initializer = AsyncInitializer<DataError> { initialize() }
    /**
     * Stays false until `initialize` reaches its final step, so any early error return leaves it
     * false.
     */
    private val isLoadedFlow = MutableStateFlow(false)

    /**
     * The order matters: read the stored ETag, ask the remote whether it changed, fetch, replace
     * the offline catalog, and only then save the new ETag. Any failed step returns its error at
     * once, so no later step runs.
     */
    private suspend fun initialize(): Result<Unit, DataError> {
        // ETag checking logic
        val currentETag = dataStoreManager.readStringData("etag", "")

        // If this check fails, initialization ends here with the error, and the offline data is
        // neither changed nor marked loaded.
        val etagCheckResult = remoteCatalogSource.isCatalogModified(currentETag)
        val etagCheckData = when (etagCheckResult) {
            is Result.Error -> return Result.Error(etagCheckResult.error)
            is Result.Success -> etagCheckResult.data
        }

        // When the remote reports no change, the download is skipped and the existing offline
        // catalog is used as it is.
        if (etagCheckData.isModified) {
            // Catalog modified. Pull data and update catalog.
            val remoteCatalogResult = remoteCatalogSource.getCatalog()
            val remoteCatalog = when (remoteCatalogResult) {
                is Result.Error -> return Result.Error(remoteCatalogResult.error)
                is Result.Success -> remoteCatalogResult.data
            }

            // The new ETag is saved only after `updateCatalog` succeeds. If writing the local
            // catalog fails, the old ETag stays, so the next initialization sees a change again
            // and retries the download.
            when (val updateResult = updateCatalog(remoteCatalog)) {
                is Result.Error -> return Result.Error(updateResult.error)
                is Result.Success -> dataStoreManager.saveStringData(
                    "etag",
                    etagCheckData.remoteETag
                )
            }
        }

        // This line is reached both after a successful update and when nothing changed.
        isLoadedFlow.value = true
        return Result.Success(Unit)
    }

    override suspend fun getVersion(): Result<Version, DataError> {
        return initializer.withInit { offlineDataSource.getVersion() }
    }

    override fun observeVersion(): Flow<Version> {
        return offlineDataSource.observeVersion()
    }

    /**
     * `onStart` starts initialization when the flow is collected, and the result of `withInit` is
     * ignored. If the sync fails, collectors keep seeing false and get no error.
     */
    override fun observeIsCatalogLoaded(): Flow<Boolean> {
        return isLoadedFlow
            .onStart { initializer.withInit { Result.Success(Unit) } }
    }

    override fun observeScenes(): Flow<Result<List<Scene>, DataError>> {
        // The flow is cold, so each collector waits on the initializer before anything is emitted.
        // On failure it emits a single `Result.Error` and completes. On success it forwards every
        // update from the offline source.
        return flow {
            val initResult = initializer.withInit { Result.Success(Unit) }
            when (initResult) {
                is Result.Success -> emitAll(offlineDataSource.observeScenes())
                is Result.Error -> emit(Result.Error(initResult.error))
            }
        }
    }

    override suspend fun getScenes(ids: List<String>): Result<List<Scene>, DataError> {
        return initializer.withInit { offlineDataSource.getScenes(ids) }
    }

    override fun observeAmbienceSoundEffects(): Flow<Result<List<AmbienceSoundEffect>, DataError>> {
        // Follows the same pattern as `observeScenes`: wait for initialization, then either relay
        // offline updates or emit one error.
        return flow {
            val initResult = initializer.withInit { Result.Success(Unit) }
            when (initResult) {
                is Result.Success -> emitAll(offlineDataSource.observeAmbienceSoundEffects())
                is Result.Error -> emit(Result.Error(initResult.error))
            }
        }
    }

    override suspend fun getAmbienceSoundEffects(ids: List<String>): Result<List<AmbienceSoundEffect>, DataError> {
        return initializer.withInit { offlineDataSource.getAmbienceSoundEffects(ids) }
    }

    override fun observeOneShotSoundEffects(): Flow<Result<List<OneShotSoundEffect>, DataError>> {
        // Follows the same pattern as `observeScenes`, applied to one-shot effects.
        return flow {
            val initResult = initializer.withInit { Result.Success(Unit) }
            when (initResult) {
                is Result.Success -> emitAll(offlineDataSource.observeOneShotSoundEffects())
                is Result.Error -> emit(Result.Error(initResult.error))
            }
        }
    }

    override suspend fun getOneShotSoundEffects(ids: List<String>): Result<List<OneShotSoundEffect>, DataError> {
        return initializer.withInit { offlineDataSource.getOneShotSoundEffects(ids) }
    }

    override suspend fun getSoundBanks(): Result<List<SoundBank>, DataError> {
        return initializer.withInit { offlineDataSource.getSoundbanks() }
    }

    override suspend fun getSoundBanks(ids: List<String>): Result<List<SoundBank>, DataError> {
        return initializer.withInit { offlineDataSource.getSoundbanks(ids) }
    }

    override suspend fun getMedia(): Result<List<Media>, DataError> {
        return initializer.withInit { offlineDataSource.getMedia() }
    }

    override suspend fun getMedia(ids: List<String>): Result<List<Media>, DataError> {
        return initializer.withInit { offlineDataSource.getMedia(ids) }
    }

    /**
     * Looks up the duration for one segment id in the offline store, after initialization.
     */
    override suspend fun getVictoryDuration(segmentId: String): Result<Long?, DataError> {
        return initializer.withInit { offlineDataSource.getVictoryDuration(segmentId) }
    }

    /**
     * Turns the remote catalog into a domain `Catalog` and hands it to the offline source as a
     * whole replacement. Cross-references are resolved here by id, using linear searches over the
     * remote lists.
     */
    private suspend fun updateCatalog(remoteCatalog: DataCatalog): Result<Unit, DataError> {
        // Media from all soundbanks are flattened into one list. For example, banks with 3 and 2
        // media items give 5 entries.
        val media = remoteCatalog.soundbanks
            .flatMap { soundbank -> soundbank.media.map { it.toDomainMedia() } }

        val soundbanks =
            remoteCatalog.soundbanks.map { soundbank -> soundbank.toDomainSoundBank() }

        val categories = remoteCatalog.categories.map { it.toDomainSoundEffectCategory() }

        val oneShots = remoteCatalog.oneShotSfx.map { oneshot ->
            val categoryData = remoteCatalog.categories.find { it.id == oneshot.categoryId }
            // A category id with no match falls back to `SoundEffectCategory.DEFAULT`. If ids are
            // duplicated, `find` takes the first match.
            val category = categoryData?.toDomainSoundEffectCategory() ?: SoundEffectCategory.DEFAULT

            oneshot.toDomainOneShotSoundEffect(category)
        }

        val ambiences = remoteCatalog.ambienceSfx.map { ambience ->
            val categoryData = remoteCatalog.categories.find { it.id == ambience.categoryId }
            val category = categoryData?.toDomainSoundEffectCategory() ?: SoundEffectCategory.DEFAULT

            ambience.toDomainAmbienceSoundEffect(category)
        }

        val collections = remoteCatalog.collections.map { it.toDomainSceneCollection() }
        val scenes = remoteCatalog.scenes.map { scene ->
            val collectionData = remoteCatalog.collections.find { it.id == scene.collectionId }
            // A scene whose collection id has no match gets `SceneCollection.DEFAULT`.
            val collection = collectionData?.toDomainSceneCollection() ?: SceneCollection.DEFAULT

            // This filters the catalog's list rather than mapping the scene's ids. The result
            // therefore follows catalog order, ids missing from the catalog are dropped, and
            // repeats in the scene list are not duplicated. For example, a scene listing [b, a]
            // against a catalog with [a, b, c] gives [a, b].
            val defaultAmbienceSfx = remoteCatalog.ambienceSfx
                .filter { scene.defaultAmbienceSfx.map { it.id }.contains(it.id) }
                .map { ambience ->
                    val categoryData = remoteCatalog.categories.find { it.id == ambience.categoryId }
                    val category = categoryData?.toDomainSoundEffectCategory() ?: SoundEffectCategory.DEFAULT

                    ambience.toDomainAmbienceSoundEffect(category)
                }

            // One-shot defaults are resolved the same way, so catalog order wins and unknown ids
            // are dropped.
            val defaultOneShotSfx = remoteCatalog.oneShotSfx
                .filter { scene.defaultOneShotSfx.map { it.id }.contains(it.id) }
                .map { oneshot ->
                    val categoryData = remoteCatalog.categories.find { it.id == oneshot.categoryId }
                    val category =
                        categoryData?.toDomainSoundEffectCategory() ?: SoundEffectCategory.DEFAULT

                    oneshot.toDomainOneShotSoundEffect(category)
                }

            scene.toDomainScene(collection, defaultAmbienceSfx, defaultOneShotSfx)
        }

        // The version and the victory-duration map are copied over as they come. The other fields
        // use the mapped lists built above.
        val catalog = Catalog(
            version = remoteCatalog.version.toDomainVersion(),
            sceneCollections = collections,
            scenes = scenes,
            soundEffectCategories = categories,
            ambienceSoundEffects = ambiences,
            oneShotSoundEffects = oneShots,
            soundBanks = soundbanks,
            media = media,
            victoryDurations = remoteCatalog.victorySegmentToExpMs
        )

        // The result of the replacement is returned to `initialize`, where an error stops the ETag
        // from being saved.
        return offlineDataSource.replaceCatalog(catalog)
    }
}
