/*
 * Forwards only the scene ID of each emitted state downstream, or null when the state holds no
 * scene.
 */
package com.evnovel.evnovel.detail.presentation.sceneDetail

import kotlinx.coroutines.flow.FlowCollector

internal class SceneIdCollector(
    private val downstream: FlowCollector<String?>,
) : FlowCollector<SceneDetailState> {
    override suspend fun emit(
        value: SceneDetailState
    ) {
        downstream.emit(value.scene?.id)
    }
}
