/*
 * Updates scene state on each selected-scene emission: whether a scene is selected, its id, and
 * checkIfAddedToCurrentScene's answer for that id, which is null when no scene is selected.
 */
package com.evnovel.evnovel.detail.presentation.soundEffectDetail

import com.evnovel.evnovel.player.domain.models.PlayerScene

import kotlinx.coroutines.flow.FlowCollector

internal class SelectedSceneCollector(
    private val model: SoundEffectDetailViewModel
) : FlowCollector<PlayerScene?> {
    override suspend fun emit(value: PlayerScene?) {
        model.setState(
            model.state.copy(
                isSceneSelected = value != null,
                isAddedToCurrentScene = model.checkIfAddedToCurrentScene(value?.id),
                selectedPlayerSceneId = value?.id
            )
        )
    }
}
