/*
 * Read access to the content catalog; implementations sync it from the CDN before answering.
 */
package com.evnovel.evnovel.catalog.domain

import com.evnovel.evnovel.catalog.domain.models.AmbienceSoundEffect
import com.evnovel.evnovel.catalog.domain.models.Media
import com.evnovel.evnovel.catalog.domain.models.OneShotSoundEffect
import com.evnovel.evnovel.catalog.domain.models.Scene
import com.evnovel.evnovel.catalog.domain.models.SoundBank
import com.evnovel.evnovel.core.domain.models.Version
import com.evnovel.evnovel.core.domain.util.DataError
import com.evnovel.evnovel.core.domain.util.Result
import kotlinx.coroutines.flow.Flow

/**
 * The catalog read surface for the rest of the app. Suspend getters return a Result with
 * DataError. Observe methods stream values over time, with scenes and effects wrapped in Result so
 * a failure can arrive as a stream item.
 */
interface ICatalogRepository {
    suspend fun getVersion(): Result<Version, DataError>
    /**
     * Streams plain Version values, so errors cannot surface through it; getVersion reports them.
     */
    fun observeVersion(): Flow<Version>
    fun observeIsCatalogLoaded(): Flow<Boolean>
    fun observeScenes(): Flow<Result<List<Scene>, DataError>>
    /**
     * Scenes and effects have no getter without ids here, so their full lists come from the
     * observe methods. Sound banks and media have both forms.
     */
    suspend fun getScenes(ids: List<String>): Result<List<Scene>, DataError>
    fun observeAmbienceSoundEffects(): Flow<Result<List<AmbienceSoundEffect>, DataError>>
    suspend fun getAmbienceSoundEffects(ids: List<String>): Result<List<AmbienceSoundEffect>, DataError>
    fun observeOneShotSoundEffects(): Flow<Result<List<OneShotSoundEffect>, DataError>>
    suspend fun getOneShotSoundEffects(ids: List<String>): Result<List<OneShotSoundEffect>, DataError>
    suspend fun getSoundBanks(): Result<List<SoundBank>, DataError>
    suspend fun getSoundBanks(ids: List<String>): Result<List<SoundBank>, DataError>
    suspend fun getMedia(): Result<List<Media>, DataError>
    suspend fun getMedia(ids: List<String>): Result<List<Media>, DataError>
    /** Duration in ms of a victory segment; null when the catalog does not know the segment. */
    suspend fun getVictoryDuration(segmentId: String): Result<Long?, DataError>
}
