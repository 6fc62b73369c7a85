/*
 * Starting the sound engine again, and stopping it after unselecting the scene, around content
 * updates that replace the files it plays.
 */
package com.evnovel.evnovel.soundEngine.domain.useCase

import com.evnovel.evnovel.analytics.domain.SceneEndReason
import com.evnovel.evnovel.core.domain.util.Error
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.player.domain.useCase.UnselectSceneUseCase
import com.evnovel.evnovel.soundEngine.domain.SoundEngineError
import com.evnovel.evnovel.soundEngine.domain.service.ISoundEngineService

class InitializeSoundEngineUseCase(private val soundEngineService: ISoundEngineService) {
    operator fun invoke(): Result<Unit, SoundEngineError> = soundEngineService.initialize()
}

class UnselectSceneAndTermSoundEngineUseCase(
    private val unselectSceneUseCase: UnselectSceneUseCase,
    private val soundEngineService: ISoundEngineService,
) {
    /** The selected scene's files are being replaced, so its session ends as removed. */
    suspend operator fun invoke(): Result<Unit, Error> {
        unselectSceneUseCase(SceneEndReason.REMOVED)
        soundEngineService.terminate()
        return Result.Success(Unit)
    }
}
