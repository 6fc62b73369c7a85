/*
 * Flows over the local catalog: all scenes, ambiences and one-shots, one scene by id, the catalog
 * version and whether the first sync has finished. Collecting one starts the lazy catalog sync.
 */
package com.evnovel.evnovel.catalog.domain.useCase

import com.evnovel.evnovel.catalog.domain.ICatalogRepository
import com.evnovel.evnovel.catalog.domain.models.AmbienceSoundEffect
import com.evnovel.evnovel.catalog.domain.models.OneShotSoundEffect
import com.evnovel.evnovel.catalog.domain.models.Scene
import com.evnovel.evnovel.core.domain.models.Version
import com.evnovel.evnovel.core.domain.util.DataError
import com.evnovel.evnovel.core.domain.util.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveCatalogScenesUseCase(private val catalogRepository: ICatalogRepository) {
    operator fun invoke(): Flow<Result<List<Scene>, DataError>> = catalogRepository.observeScenes()
}

class ObserveCatalogAmbiencesUseCase(private val catalogRepository: ICatalogRepository) {
    operator fun invoke(): Flow<Result<List<AmbienceSoundEffect>, DataError>> = catalogRepository.observeAmbienceSoundEffects()
}

class ObserveCatalogOneShotsUseCase(private val catalogRepository: ICatalogRepository) {
    operator fun invoke(): Flow<Result<List<OneShotSoundEffect>, DataError>> = catalogRepository.observeOneShotSoundEffects()
}

/** Emits the scene with [sceneId], or null while it is absent or the catalog failed to load. */
class ObserveCatalogSceneByIdUseCase(private val catalogRepository: ICatalogRepository) {
    operator fun invoke(sceneId: String): Flow<Scene?> = catalogRepository.observeScenes()
        .map { result -> (result as? Result.Success)?.data?.find { it.id == sceneId } }
}

class ObserveCatalogVersionUseCase(private val catalogRepository: ICatalogRepository) {
    operator fun invoke(): Flow<Version> = catalogRepository.observeVersion()
}

/** True once a catalog sync has finished without error. */
class ObserveIsCatalogLoadedUseCase(private val catalogRepository: ICatalogRepository) {
    operator fun invoke(): Flow<Boolean> = catalogRepository.observeIsCatalogLoaded()
}
