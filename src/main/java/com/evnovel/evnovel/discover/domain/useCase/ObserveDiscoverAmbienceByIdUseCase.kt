/*
 * Streams one ambience sound effect, picked by id, in its discover form, joining the catalog list
 * with the inventory list to mark whether it is downloaded. Catalog errors are logged and treated
 * as an empty catalog, so the stream keeps running. Repeated values that match on the compared
 * fields are suppressed.
 */
package com.evnovel.evnovel.discover.domain.useCase

import com.evnovel.evnovel.catalog.domain.models.AmbienceSoundEffect
import com.evnovel.evnovel.catalog.domain.useCase.ObserveCatalogAmbiencesUseCase
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.discover.domain.models.DiscoverAmbienceSoundEffect
import com.evnovel.evnovel.discover.domain.models.toDiscoverAmbienceSoundEffect
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryAmbienceEffectsUseCase
import com.evnovel.evnovel.logging.ILogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ObserveDiscoverAmbienceByIdUseCase(
    private val observeCatalogAmbiencesUseCase: ObserveCatalogAmbiencesUseCase,
    private val observeInventoryAmbienceEffectsUseCase: ObserveInventoryAmbienceEffectsUseCase,
    private val logger: ILogger,
) {
    /**
     * Emits null while the id is absent from the catalog, including after a catalog error.
     */
    operator fun invoke(soundEffectId: String): Flow<DiscoverAmbienceSoundEffect?> {
        val localFlow = observeInventoryAmbienceEffectsUseCase()

        val catalogFlow =
            observeCatalogAmbiencesUseCase()
                .map { result ->
                    when (result) {
                        is Result.Success -> result.data
                        is Result.Error -> {
                            logger.e(
                                TAG,
                                "Error loading catalog ambience effects: ${result.error}",
                            )
                            // An empty list makes the combine step emit null instead of ending the
                            // stream with the error.
                            emptyList<AmbienceSoundEffect>()
                        }
                    }
                }

        // Nothing is emitted until both the catalog and inventory flows have emitted once; after
        // that, each emission from either flow recomputes the result.
        return combine(
            catalogFlow,
            localFlow,
        ) { catalogEffects, localEffects ->
            val catalogEffect = catalogEffects.find { it.id == soundEffectId }

            catalogEffect?.let {
                // Inventory entries are matched by id alone, so any local copy with that id counts
                // as downloaded.
                val isDownloaded = localEffects.any { local -> local.id == soundEffectId }
                it.toDiscoverAmbienceSoundEffect(isDownloaded = isDownloaded)
            }
        }.distinctUntilChanged { old, new ->
            // Only id, version and download state count as a change
            if (old == null && new == null) return@distinctUntilChanged true
            // A change between null and a value always passes through, such as the effect
            // appearing in or leaving the catalog.
            if (old == null || new == null) return@distinctUntilChanged false

            old.id == new.id &&
                old.version == new.version &&
                old.isDownloaded == new.isDownloaded
        }
    }

    companion object {
        private const val TAG = "ObserveDiscoverAmbienceByIdUseCase"
    }
}
