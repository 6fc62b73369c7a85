/*
 * Turns ambience level changes into analytics events tagged with the currently selected scene, and
 * reports each change to the scene session tracker. Both public entry points read the selected
 * scene once and stop quietly when none is selected. The single-ambience path looks up names one
 * at a time. The batch path compares the requested level with the current ambience states, looks
 * up names in bulk and emits one event per changed ambience. Every event is stamped in epoch
 * milliseconds from the injected clock.
 */
package com.evnovel.evnovel.analytics.domain.useCase

import com.evnovel.evnovel.analytics.domain.AnalyticsEvent
import com.evnovel.evnovel.analytics.domain.IAnalytics
import com.evnovel.evnovel.player.domain.models.AmbienceId
import com.evnovel.evnovel.player.domain.models.AmbiencePlaybackLevel
import com.evnovel.evnovel.player.domain.useCase.ObserveAmbienceStatesUseCase
import com.evnovel.evnovel.player.domain.useCase.ObserveSelectedSceneUseCase
import com.evnovel.evnovel.session.domain.scene.ISceneSessionTrackerService
import kotlin.time.Clock
import kotlinx.coroutines.flow.first

class LogAmbienceLevelChangeUseCase(
    private val observeSelectedScene: ObserveSelectedSceneUseCase,
    private val observeAmbienceStates: ObserveAmbienceStatesUseCase,
    private val getAnalyticsContentNameUseCase: GetAnalyticsContentNameUseCase,
    private val sceneSessionTracker: ISceneSessionTrackerService,
    private val analytics: IAnalytics,
    private val clock: Clock
) {
    /**
     * Logs the given ambience without checking whether its level actually differs from the current
     * state.
     */
    suspend operator fun invoke(
        ambienceId: AmbienceId,
        newLevel: AmbiencePlaybackLevel
    ) {
        // Runs before the scene check, so the tracker counts the change even when no scene is
        // selected and no event is logged.
        sceneSessionTracker.onAmbienceChanged()
        val sceneId = observeSelectedScene().first()?.id ?: return

        logAmbienceLevelChange(sceneId, ambienceId, newLevel)
    }

    suspend operator fun invoke(
        ambienceIds: List<AmbienceId>? = null,
        newLevel: AmbiencePlaybackLevel,
    ) {
        // A call that passes only newLevel resolves to this overload with a null list.
        val sceneId = observeSelectedScene().first()?.id ?: return
        val states = observeAmbienceStates().first()

        // A null list means every ambience whose level differs is logged
        val changedAmbiences = states
            .filterValues { prevLevel -> prevLevel != newLevel }
            .filterKeys { id ->
                ambienceIds?.any { ambienceId -> ambienceId == id.id } != false
            }.keys.map { it.id }

        logAmbienceLevelChanges(sceneId, changedAmbiences, newLevel)
    }


    private suspend fun logAmbienceLevelChanges(
        sceneId: String,
        ambienceIds: List<AmbienceId>,
        newLevel: AmbiencePlaybackLevel
    ) {
        // An empty list skips the tracker update, the name lookups and the events alike.
        if (ambienceIds.isEmpty()) return

        sceneSessionTracker.onAmbienceChanged(ambienceCount = ambienceIds.size)

        val sceneName = getAnalyticsContentNameUseCase.sceneName(sceneId)
        val ambienceNames = getAnalyticsContentNameUseCase.ambienceNames(ambienceIds)

        ambienceIds.forEach { ambienceId ->
            logAmbienceLevelChange(
                ambienceId = ambienceId.value,
                ambienceName = ambienceNames[ambienceId] ?: ambienceId.value,
                sceneId = sceneId,
                sceneName = sceneName,
                newLevel = newLevel
            )
        }
    }

    private suspend fun logAmbienceLevelChange(
        sceneId: String,
        ambienceId: AmbienceId,
        newLevel: AmbiencePlaybackLevel
    ) {
        val sceneName = getAnalyticsContentNameUseCase.sceneName(sceneId)
        val ambienceName = getAnalyticsContentNameUseCase.ambienceName(ambienceId)

        logAmbienceLevelChange(
            ambienceId = ambienceId.value,
            ambienceName = ambienceName,
            sceneId = sceneId,
            sceneName = sceneName,
            newLevel = newLevel
        )
    }

    private suspend fun logAmbienceLevelChange(
        ambienceId: String,
        ambienceName: String,
        sceneId: String,
        sceneName: String,
        newLevel: AmbiencePlaybackLevel
    ) {
        val event = AnalyticsEvent.AmbienceLevelChange(
            ambienceId = ambienceId,
            ambienceName = ambienceName,
            sceneId = sceneId,
            sceneName = sceneName,
            levelName = newLevel,
            timestampMillis = clock.now().toEpochMilliseconds()
        )

        analytics.logEvent(event)
    }

}
