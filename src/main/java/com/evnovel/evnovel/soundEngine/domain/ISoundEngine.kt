/*
 * The native audio engine as the app sees it: start and stop, sound banks, events, parameters
 * (RTPCs) and the music callbacks it sends back, with its result and callback types.
 */
package com.evnovel.evnovel.soundEngine.domain

import com.evnovel.evnovel.core.domain.util.Error
import com.evnovel.evnovel.core.domain.util.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface ISoundEngine {
    val initializationState: StateFlow<InitializationState>
    val musicCallbacks: Flow<MusicCallbackData>
    fun initialize(): Result<Unit, SoundEngineError>
    /** Stops all sound and unloads everything; initialize starts the engine again. */
    fun terminate()
    fun loadBank(name: String): Result<Unit, SoundEngineError>
    fun unloadBank(name: String): Result<Unit, SoundEngineError>
    fun postEvent(eventName: String): Result<Unit, SoundEngineError>
    /** Returns the playing id, whose music callbacks arrive on [musicCallbacks] until cancelled. */
    fun postEventWithCallbacks(eventName: String, callbackFlags: Int): Result<Int, SoundEngineError>
    fun cancelEventCallbacks(playingID: Int)
    fun setRTPC(name: String, value: Float): Result<Unit, SoundEngineError>
}

enum class SoundEngineError : Error { FAIL, NOT_INITIALIZED }

sealed interface InitializationState {
    data object NotInitialized : InitializationState
    data object Initialized : InitializationState
}

/** Music sync points the engine reports; flag is its bit in a callback mask. */
enum class MusicSyncType(val displayName: String, val flag: Int) {
    BEAT("Beat", 0x100), BAR("Bar", 0x200), ENTRY("Entry", 0x400), EXIT("Exit", 0x800),
    GRID("Grid", 0x1000), USER_CUE("User Cue", 0x2000),
}

sealed interface MusicCallbackData {
    val musicSyncType: MusicSyncType? get() = null
    val userCueName: String? get() = null

    data class EventCallbackInfoDto(
        val type: MusicSyncType?,
        val eventID: Int,
        val eventName: String,
        val audioNodeID: Int,
        val mediaID: Int,
        val transitionCue: String?,
        val playingID: Int,
    ) : MusicCallbackData {
        override val musicSyncType get() = type
    }

    data class UserCueInfoDto(
        val type: MusicSyncType?,
        val audioNodeID: Int,
        val mediaID: Int,
        val cueName: String,
        val cuePosition: Long,
        val playingID: Int,
    ) : MusicCallbackData {
        override val musicSyncType get() = type
        override val userCueName get() = cueName
    }

    /** The engine's music transcript is misconfigured; retryable tells whether posting again may help. */
    data class TranscriptConfigurationError(val retryable: Boolean) : MusicCallbackData
}
