/*
 * One-shot reads of catalog items by id (scenes, effects, sound banks, media) and of victory
 * segment durations; each waits for the catalog sync and returns the repository's Result.
 */
package com.evnovel.evnovel.catalog.domain.useCase

import com.evnovel.evnovel.catalog.domain.ICatalogRepository
import com.evnovel.evnovel.catalog.domain.models.AmbienceSoundEffect
import com.evnovel.evnovel.catalog.domain.models.Media
import com.evnovel.evnovel.catalog.domain.models.OneShotSoundEffect
import com.evnovel.evnovel.catalog.domain.models.Scene
import com.evnovel.evnovel.catalog.domain.models.SoundBank
import com.evnovel.evnovel.core.domain.util.DataError
import com.evnovel.evnovel.core.domain.util.Result

/** Catalog scenes with the given ids. */
class GetCatalogScenesUseCase(private val catalogRepository: ICatalogRepository) {
    suspend operator fun invoke(ids: List<String>): Result<List<Scene>, DataError> = catalogRepository.getScenes(ids)
}

/** Catalog ambience effects with the given ids. */
class GetCatalogAmbiencesUseCase(private val catalogRepository: ICatalogRepository) {
    suspend operator fun invoke(ids: List<String>): Result<List<AmbienceSoundEffect>, DataError> =
        catalogRepository.getAmbienceSoundEffects(ids)
}

/** Catalog one-shot effects with the given ids. */
class GetCatalogOneShotsUseCase(private val catalogRepository: ICatalogRepository) {
    suspend operator fun invoke(ids: List<String>): Result<List<OneShotSoundEffect>, DataError> =
        catalogRepository.getOneShotSoundEffects(ids)
}

/** Catalog sound banks with the given ids. */
class GetCatalogSoundBanksUseCase(private val catalogRepository: ICatalogRepository) {
    suspend operator fun invoke(ids: List<String>): Result<List<SoundBank>, DataError> = catalogRepository.getSoundBanks(ids)
}

/** Catalog media with the given ids. */
class GetCatalogMediaUseCase(private val catalogRepository: ICatalogRepository) {
    suspend operator fun invoke(ids: List<String>): Result<List<Media>, DataError> = catalogRepository.getMedia(ids)
}

/** Length in ms of a victory segment; Success(null) for a segment the catalog does not list. */
class GetVictoryDurationUseCase(private val catalogRepository: ICatalogRepository) {
    suspend operator fun invoke(segmentId: String): Result<Long?, DataError> = catalogRepository.getVictoryDuration(segmentId)
}
