/*
 * Reads the pillar state being left and logs an OFF state change for the selected scene only when
 * that state was EXPLORE, COMBAT or VICTORY. Any other prior state, including OFF itself, ends the
 * call without logging.
 */
package com.evnovel.evnovel.analytics.domain.useCase

import com.evnovel.evnovel.player.domain.models.MusicPillarState
import com.evnovel.evnovel.player.domain.useCase.ObservePillarStateUseCase
import kotlinx.coroutines.flow.first

/**
 * When the scene is PUSHED to OFF, we should only NOTIFY if the original scene state is EXPLORE/COMBAT/VICTORY.
 */
class LogPillarOffEventUseCase(
    private val observePillarState: ObservePillarStateUseCase,
    private val logScenePillarStateChangeUseCase: LogScenePillarStateChangeUseCase,
) {
    suspend operator fun invoke() {
        // Only the first emission is read, so this value is treated as the state being left. If it
        // already shows OFF, the check below returns early.
        val originalState = observePillarState().first()
        if (
            originalState != MusicPillarState.EXPLORE &&
            originalState != MusicPillarState.COMBAT &&
            originalState != MusicPillarState.VICTORY
        ) return

        // Delegates to the one-argument form, which resolves the selected scene and may still log
        // nothing.
        logScenePillarStateChangeUseCase(MusicPillarState.OFF)
    }
}
