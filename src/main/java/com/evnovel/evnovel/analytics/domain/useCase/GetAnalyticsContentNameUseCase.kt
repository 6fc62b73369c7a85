/*
 * Turns catalog content ids into English names for analytics. It asks the catalog repository for
 * matching records, picks the one whose id equals the requested id, and converts its localized
 * name map with analyticsEnglishName. Nothing is kept between calls: each lookup is one suspend
 * repository call. A Result.Error is only logged as a warning and replaced with the id, so callers
 * get a string rather than an error value.
 */
package com.evnovel.evnovel.analytics.domain.useCase

import com.evnovel.evnovel.analytics.domain.analyticsEnglishName
import com.evnovel.evnovel.catalog.domain.ICatalogRepository
import com.evnovel.evnovel.catalog.domain.models.AmbienceSoundEffect
import com.evnovel.evnovel.catalog.domain.models.OneShotSoundEffect
import com.evnovel.evnovel.catalog.domain.models.Scene
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.player.domain.models.AmbienceId
import com.evnovel.evnovel.player.domain.models.OneShotId

/**
 * Resolves the English analytics name of catalog content (scenes, ambience and
 * one-shot sound effects) by id.
 *
 * Each method falls back to the raw id when the catalog lookup fails or the
 * id is missing from the returned data.
 *
 * @see analyticsEnglishName which bakes an English-only string for analytics.
 */
class GetAnalyticsContentNameUseCase(
    private val catalogRepository: ICatalogRepository,
    private val logger: ILogger,
) {

    suspend fun sceneName(sceneId: String): String {
        // The single id is wrapped in a list to fit the repository's batch signature. The returned
        // data is still searched by exact id rather than taking its first element, so an unrelated
        // entry can never supply the name.
        return when (val result = catalogRepository.getScenes(listOf(sceneId))) {
            is Result.Success ->
                result.data.firstOrNull { it.id == sceneId }?.name?.analyticsEnglishName()
                    ?: run {
                        // Reached when no returned item has this id, or when the name lookup in
                        // the chain yields null.
                        logger.w(TAG, "Scene id '$sceneId' not found in catalog")
                        sceneId
                    }
            is Result.Error -> {
                logger.w(TAG, "Failed to fetch scenes for sceneId='$sceneId': ${result.error}")
                sceneId
            }
        }
    }

    suspend fun ambienceName(ambienceId: AmbienceId): String {
        return when (val result = catalogRepository.getAmbienceSoundEffects(listOf(ambienceId.value))) {
            is Result.Success ->
                result.data.firstOrNull { it.id == ambienceId.value }?.name?.analyticsEnglishName()
                    ?: run {
                        logger.w(TAG, "Ambience id '${ambienceId.value}' not found in catalog")
                        ambienceId.value
                    }
            is Result.Error -> {
                logger.w(TAG, "Failed to fetch ambience effects for ambienceId='${ambienceId.value}': ${result.error}")
                ambienceId.value
            }
        }
    }

    /**
     * Makes one repository call for the whole batch instead of one call per id. Each distinct
     * requested id becomes a key, and duplicate ids collapse into one entry. For example, with ids
     * A and B where the catalog returns only A, the result is A to its English name and B to "B".
     */
    suspend fun ambienceNames(ambienceIds: List<AmbienceId>): Map<AmbienceId, String> {
        // An empty request returns at once without touching the repository.
        if (ambienceIds.isEmpty()) return emptyMap()
        val idStrings = ambienceIds.map { it.value }
        return when (val result = catalogRepository.getAmbienceSoundEffects(idStrings)) {
            is Result.Success ->
                ambienceIds.associateWith { ambienceId ->
                    val catalogId = ambienceId.value
                    // Does a linear scan of the returned data for every requested id, so the cost
                    // grows with ids times results.
                    result.data.firstOrNull { it.id == catalogId }?.name?.analyticsEnglishName()
                        ?: run {
                            logger.w(TAG, "Ambience id '$catalogId' not found in catalog")
                            catalogId
                        }
                }
            is Result.Error -> {
                logger.w(TAG, "Failed to fetch ambience effects for batch lookup: ${result.error}")
                // Keeps one entry per distinct id even on failure, each mapped to its own raw
                // value.
                ambienceIds.associateWith { it.value }
            }
        }
    }

    suspend fun oneShotName(oneShotId: OneShotId): String {
        return when (val result = catalogRepository.getOneShotSoundEffects(listOf(oneShotId.value))) {
            is Result.Success ->
                result.data.firstOrNull { it.id == oneShotId.value }?.name?.analyticsEnglishName()
                    ?: run {
                        logger.w(TAG, "One-shot id '${oneShotId.value}' not found in catalog")
                        oneShotId.value
                    }
            is Result.Error -> {
                logger.w(TAG, "Failed to fetch one-shot effects for oneShotId='${oneShotId.value}': ${result.error}")
                oneShotId.value
            }
        }
    }

    /**
     * Does no catalog access, for callers that already hold a localized name map.
     */
    fun englishName(name: Map<String, String>): String = name.analyticsEnglishName()

    companion object {
        private const val TAG = "GetAnalyticsContentNameUseCase"
    }
}
