/*
 * Maps one scene id to a discover model by pairing the catalog's entry for that id with the
 * inventory's entry, flagging it downloaded whenever the inventory side is non-null. Unlike the
 * one-shot lookup, both sources are already filtered by id, and the catalog source emits the scene
 * directly with no result wrapper.
 */
package com.evnovel.evnovel.discover.domain.useCase

import com.evnovel.evnovel.catalog.domain.useCase.ObserveCatalogSceneByIdUseCase
import com.evnovel.evnovel.discover.domain.models.DiscoverScene
import com.evnovel.evnovel.discover.domain.models.toDiscoverScene
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventorySceneByIdUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Emits discover scene read models for one catalog id, revision, and ownership state.
 *
 * Observes the catalog scene by id and inventory presence by id, then maps both into one discover model.
 */
class ObserveDiscoverSceneByIdUseCase(
    private val observeCatalogSceneByIdUseCase: ObserveCatalogSceneByIdUseCase,
    private val observeInventorySceneByIdUseCase: ObserveInventorySceneByIdUseCase,
) {
    operator fun invoke(sceneId: String): Flow<DiscoverScene?> {
        // Both per-id flows must emit once before combine produces anything; afterwards either
        // source re-triggers the mapping.
        val inventorySceneFlow = observeInventorySceneByIdUseCase(sceneId)
        return observeCatalogSceneByIdUseCase(sceneId)
            .combine(inventorySceneFlow) { catalogScene, inventoryScene ->
                catalogScene?.toDiscoverScene(
                    isDownloaded = inventoryScene != null,
                )
            }.distinctUntilChanged { previous, current ->
                when {
                    // For example, a catalog version going from 1 to 2 emits again, while the
                    // inventory re-emitting the same present scene gives an equal model and is
                    // dropped.
                    previous == null || current == null -> previous == null && current == null
                    else ->
                        previous.id == current.id &&
                            previous.version == current.version &&
                            previous.isDownloaded == current.isDownloaded
                }
            }
    }
}
