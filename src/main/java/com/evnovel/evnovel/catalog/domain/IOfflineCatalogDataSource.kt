/*
 * Local store of the catalog: replaced as a whole after each sync, then read and observed.
 */
package com.evnovel.evnovel.catalog.domain

import com.evnovel.evnovel.catalog.domain.models.AmbienceSoundEffect
import com.evnovel.evnovel.catalog.domain.models.Catalog
import com.evnovel.evnovel.catalog.domain.models.Media
import com.evnovel.evnovel.catalog.domain.models.OneShotSoundEffect
import com.evnovel.evnovel.catalog.domain.models.Scene
import com.evnovel.evnovel.catalog.domain.models.SoundBank
import com.evnovel.evnovel.core.domain.models.Version
import com.evnovel.evnovel.core.domain.util.DataError
import com.evnovel.evnovel.core.domain.util.Result
import kotlinx.coroutines.flow.Flow

/**
 * Mirrors the read methods of ICatalogRepository and adds getCatalog, replaceCatalog, and
 * full-list getters for scenes and effects. Reads come once through suspend getters or over time
 * through Flows, each with a Result carrying DataError.
 */
interface IOfflineCatalogDataSource {
    suspend fun getCatalog(): Result<Catalog, DataError>
    /**
     * The parameter is a full Catalog, so a caller holding only changed items must build a
     * complete Catalog before calling.
     */
    suspend fun replaceCatalog(catalog: Catalog): Result<Unit, DataError>
    suspend fun getVersion(): Result<Version, DataError>
    fun observeVersion(): Flow<Version>
    /**
     * Scene results are wrapped in Result inside the Flow, so a read failure can arrive as an
     * emitted item.
     */
    fun observeScenes(): Flow<Result<List<Scene>, DataError>>
    suspend fun getScenes(): Result<List<Scene>, DataError>
    suspend fun getScenes(ids: List<String>): Result<List<Scene>, DataError>
    fun observeAmbienceSoundEffects(): Flow<Result<List<AmbienceSoundEffect>, DataError>>
    suspend fun getAmbienceSoundEffects(): Result<List<AmbienceSoundEffect>, DataError>
    suspend fun getAmbienceSoundEffects(ids: List<String>): Result<List<AmbienceSoundEffect>, DataError>
    fun observeOneShotSoundEffects(): Flow<Result<List<OneShotSoundEffect>, DataError>>
    suspend fun getOneShotSoundEffects(): Result<List<OneShotSoundEffect>, DataError>
    suspend fun getOneShotSoundEffects(ids: List<String>): Result<List<OneShotSoundEffect>, DataError>
    /**
     * Spelled getSoundbanks here but getSoundBanks in ICatalogRepository, so a text search for one
     * name misses the other.
     */
    suspend fun getSoundbanks(): Result<List<SoundBank>, DataError>
    suspend fun getSoundbanks(ids: List<String>): Result<List<SoundBank>, DataError>
    suspend fun getMedia(): Result<List<Media>, DataError>
    suspend fun getMedia(ids: List<String>): Result<List<Media>, DataError>
    /** Success(null) when no duration is stored for the segment. */
    suspend fun getVictoryDuration(segmentId: String): Result<Long?, DataError>
}
