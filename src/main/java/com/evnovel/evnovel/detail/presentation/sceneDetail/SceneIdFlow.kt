/*
 * Turns a state flow into a flow of scene IDs by wrapping each collector in SceneIdCollector; the
 * source flow is only collected when collect is called.
 */
package com.evnovel.evnovel.detail.presentation.sceneDetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each SceneDetailState emission to the ID of its scene, or null when no scene is set.
 */
internal class SceneIdFlow(
    private val flow: Flow<SceneDetailState>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(SceneIdCollector(collector))
    }
}
