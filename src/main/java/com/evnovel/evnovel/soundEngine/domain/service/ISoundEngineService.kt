/*
 * What the app asks of the sound engine service, and the errors it reports to the app.
 */
package com.evnovel.evnovel.soundEngine.domain.service

import com.evnovel.evnovel.core.domain.util.Error
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.player.domain.models.OneShotId
import com.evnovel.evnovel.soundEngine.domain.MusicCallbackData
import com.evnovel.evnovel.soundEngine.domain.SoundEngineError
import kotlinx.coroutines.flow.Flow

interface ISoundEngineService {
    val errors: Flow<SoundEngineServiceError>
    val musicCallbacks: Flow<MusicCallbackData>
    fun initialize(): Result<Unit, SoundEngineError>
    /** Unloads the banks and stops the engine. */
    suspend fun terminate()
    suspend fun oneShotTap(oneShotId: OneShotId): Result<Unit, Error>
    fun postEventWithCallbacks(eventName: String, callbackFlags: Int): Result<Int, Error>
    fun cancelEventCallbacks(playingID: Int)
    fun close()
}

sealed interface SoundEngineServiceError {
    data object InitializationFailed : SoundEngineServiceError
    data object BankManagementFailed : SoundEngineServiceError
    data object EngineInErrorState : SoundEngineServiceError
    /** Raised by platforms that lose audio focus; kept outside the sealed set the UI maps to messages. */
    interface AudioFocusLost
}
