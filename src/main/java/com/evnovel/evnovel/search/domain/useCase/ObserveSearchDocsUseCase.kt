/*
 * Merges three catalog flows into one flow of search documents and rebuilds the whole list
 * whenever any source emits. Each source arrives as a Result. On success, every item is converted
 * by SearchDocBuilder. On error, the failure is logged at debug level and that source adds
 * nothing. The output order is always scenes, then ambiences, then one-shots.
 */
package com.evnovel.evnovel.search.domain.useCase

import com.evnovel.evnovel.catalog.domain.models.AmbienceSoundEffect
import com.evnovel.evnovel.catalog.domain.models.OneShotSoundEffect
import com.evnovel.evnovel.catalog.domain.models.Scene
import com.evnovel.evnovel.catalog.domain.useCase.ObserveCatalogAmbiencesUseCase
import com.evnovel.evnovel.catalog.domain.useCase.ObserveCatalogOneShotsUseCase
import com.evnovel.evnovel.catalog.domain.useCase.ObserveCatalogScenesUseCase
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.search.domain.SearchDocBuilder
import com.evnovel.evnovel.search.domain.model.SearchDoc
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Observes all catalog items and transforms them into searchable documents.
 */
class ObserveSearchDocsUseCase(
    private val observeCatalogScenesUseCase: ObserveCatalogScenesUseCase,
    private val observeCatalogAmbiencesUseCase: ObserveCatalogAmbiencesUseCase,
    private val observeCatalogOneShotsUseCase: ObserveCatalogOneShotsUseCase,
    private val logger: ILogger,
) {
    /**
     * combine emits nothing until all three flows have emitted at least once, then reruns the
     * lambda with the latest value of each. For example, a new ambience list with unchanged scenes
     * still rebuilds the scene docs.
     */
    operator fun invoke(): Flow<List<SearchDoc>> = combine(
        observeCatalogScenesUseCase(),
        observeCatalogAmbiencesUseCase(),
        observeCatalogOneShotsUseCase(),
    ) { scenesResult, ambiencesResult, oneShotsResult ->
        buildList {
            // Process scenes
            when (scenesResult) {
                is Result.Success -> {
                    scenesResult.data.forEach { scene: Scene ->
                        add(SearchDocBuilder.toSearchDoc(scene))
                    }
                }
                is Result.Error -> {
                    logger.d(TAG, "Error loading catalog scenes: ${scenesResult.error}")
                    // Continue with other lists even if scenes fail
                }
            }

            // Process ambiences
            when (ambiencesResult) {
                is Result.Success -> {
                    ambiencesResult.data.forEach { ambience: AmbienceSoundEffect ->
                        add(SearchDocBuilder.toSearchDoc(ambience))
                    }
                }
                is Result.Error -> {
                    // Like the scene error branch, a failed ambience load yields no ambience docs,
                    // while scenes and one-shots still appear.
                    logger.d(TAG, "Error loading catalog ambiences: ${ambiencesResult.error}")
                }
            }

            // Process one-shots
            when (oneShotsResult) {
                is Result.Success -> {
                    oneShotsResult.data.forEach { oneShot: OneShotSoundEffect ->
                        add(SearchDocBuilder.toSearchDoc(oneShot))
                    }
                }
                is Result.Error -> {
                    // If every source fails, the result is an empty list rather than an error, so
                    // the list alone cannot tell a failure apart from an empty catalog.
                    logger.d(TAG, "Error loading catalog one shots: ${oneShotsResult.error}")
                }
            }
        }
    }

    companion object {
        /**
         * The log tag used by every debug message in this class.
         */
        private const val TAG = "ObserveSearchDocsUseCase"
    }
}
