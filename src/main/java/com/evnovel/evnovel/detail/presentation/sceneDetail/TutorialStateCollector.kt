/*
 * Keeps the view model state's tutorialState in step with the tutorial service, replacing it on
 * every emission and leaving the other fields as they were.
 */
package com.evnovel.evnovel.detail.presentation.sceneDetail

import com.evnovel.evnovel.tutorial.domain.TutorialServiceState

import kotlinx.coroutines.flow.FlowCollector

internal class TutorialStateCollector(
    private val viewModel: SceneDetailViewModel,
) : FlowCollector<TutorialServiceState> {
    override suspend fun emit(value: TutorialServiceState) {
        viewModel.state = viewModel.state.copy(tutorialState = value)
    }
}
