/*
 * Builds, for one one-shot id, a discover model from the full catalog list and the full inventory
 * list, marking it downloaded when any inventory entry shares the id and yielding null when the
 * catalog has no such entry. Catalog results are unwrapped first, so errors reach the combine step
 * as an empty list rather than stopping the stream. Downstream then sees only changes in id,
 * version or download state.
 */
package com.evnovel.evnovel.discover.domain.useCase

import com.evnovel.evnovel.catalog.domain.models.OneShotSoundEffect
import com.evnovel.evnovel.catalog.domain.useCase.ObserveCatalogOneShotsUseCase
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.discover.domain.models.DiscoverOneShotSoundEffect
import com.evnovel.evnovel.discover.domain.models.toDiscoverOneShotSoundEffect
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryOneShotsUseCase
import com.evnovel.evnovel.logging.ILogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transform

/**
 * Emits discover one-shot read models for one catalog id, revision, and ownership state.
 *
 * **Failure semantics:** treats catalog load failure as empty catalog (log and emit an empty list,
 * which resolves to `null`).
 */
class ObserveDiscoverOneShotByIdUseCase(
    private val observeCatalogOneShotsUseCase: ObserveCatalogOneShotsUseCase,
    private val observeInventoryOneShotsUseCase: ObserveInventoryOneShotsUseCase,
    private val logger: ILogger,
) {
    operator fun invoke(soundEffectId: String): Flow<DiscoverOneShotSoundEffect?> {
        // The inventory flow is taken once up front; combine emits nothing until both it and the
        // catalog have emitted at least once, then re-runs the lookup whenever either emits.
        val inventoryOneShotsFlow = observeInventoryOneShotsUseCase()
        return observeCatalogOneShotsUseCase()
            .transform { result ->
                when (result) {
                    is Result.Success -> emit(result.data)
                    is Result.Error -> {
                        // Logging is the only trace of the error, because subscribers just receive
                        // null.
                        logger.e(TAG, "Error loading catalog one-shot effects: ${result.error}")
                        // An empty list makes firstOrNull find nothing, so a failed load looks the
                        // same downstream as an id missing from the catalog.
                        emit(emptyList<OneShotSoundEffect>())
                    }
                }
            }
            .combine(inventoryOneShotsFlow) { catalogOneShots, inventoryOneShots ->
                catalogOneShots
                    .firstOrNull { oneShot -> oneShot.id == soundEffectId }
                    ?.toDiscoverOneShotSoundEffect(
                        isDownloaded = inventoryOneShots.any { oneShot -> oneShot.id == soundEffectId },
                    )
            }.distinctUntilChanged { previous, current ->
                when {
                    // Two nulls count as equal, so repeated misses emit null once, while a switch
                    // between null and a model always emits; for two models, fields other than
                    // these three are not compared.
                    previous == null || current == null -> previous == null && current == null
                    else ->
                        previous.id == current.id &&
                            previous.version == current.version &&
                            previous.isDownloaded == current.isDownloaded
                }
            }
    }

    companion object {
        /**
         * Tag passed to the logger for catalog load errors.
         */
        private const val TAG = "ObserveDiscoverOneShotByIdUseCase"
    }
}
