/*
 * Use cases other areas call to end the scene session or count an intensity change in it.
 */
package com.evnovel.evnovel.session.domain.scene.useCase

import com.evnovel.evnovel.analytics.domain.SceneEndReason
import com.evnovel.evnovel.session.domain.scene.ISceneSessionTrackerService

class EndSceneSessionUseCase(private val tracker: ISceneSessionTrackerService) {
    suspend operator fun invoke(reason: SceneEndReason) = tracker.endSession(reason)
}

class SceneSessionIntensityChangeUseCase(private val tracker: ISceneSessionTrackerService) {
    suspend operator fun invoke() = tracker.onIntensityChanged()
}
