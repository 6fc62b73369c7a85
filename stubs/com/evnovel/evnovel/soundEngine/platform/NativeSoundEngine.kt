/*
 * Stand-in for the native sound engine (an audio middleware the app drove through JNI): it plays
 * nothing, but keeps the engine's state (initialization, loaded banks, posted events, RTPC values,
 * playing ids) and, while the master music plays, sends music callbacks on a simple timer: a
 * segment entry every SEGMENT_MS, and for the Victory pillar the VIC_ cue and then TO_EXP.
 */
package com.evnovel.evnovel.soundEngine.platform

import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.soundEngine.domain.ISoundEngine
import com.evnovel.evnovel.soundEngine.domain.InitializationState
import com.evnovel.evnovel.soundEngine.domain.MusicCallbackData
import com.evnovel.evnovel.soundEngine.domain.MusicSyncType
import com.evnovel.evnovel.soundEngine.domain.SoundEngineError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Records engine calls as state instead of producing audio: initialize always succeeds, and before
 * it every call except terminate and cancelEventCallbacks returns NOT_INITIALIZED. Timers run on a
 * Default-dispatcher scope; a callback goes out only while its playing id is still registered with
 * a matching flag, the victory cues go to the highest registered id, and a callback that finds the
 * 64-slot buffer full is dropped.
 */
class NativeSoundEngine : ISoundEngine {
    private val _state = MutableStateFlow<InitializationState>(InitializationState.NotInitialized)
    override val initializationState = _state.asStateFlow()
    private val callbacks = MutableSharedFlow<MusicCallbackData>(extraBufferCapacity = 64)
    override val musicCallbacks = callbacks.asSharedFlow()

    val loadedBanks = linkedSetOf<String>()
    val postedEvents = mutableListOf<String>()
    val rtpcValues = mutableMapOf<String, Float>()
    /** Playing ids with live callbacks, mapped to their callback flag mask. */
    val callbackIds = mutableMapOf<Int, Int>()
    var isPaused = false
        private set

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var nextPlayingId = 1
    private var musicJob: Job? = null
    private var victoryJob: Job? = null

    private val ready get() = _state.value == InitializationState.Initialized

    override fun initialize(): Result<Unit, SoundEngineError> {
        _state.value = InitializationState.Initialized
        return Result.Success(Unit)
    }

    @Synchronized override fun terminate() {
        musicJob?.cancel(); victoryJob?.cancel()
        loadedBanks.clear(); callbackIds.clear(); rtpcValues.clear()
        _state.value = InitializationState.NotInitialized
    }

    @Synchronized override fun loadBank(name: String) = check { loadedBanks += name }

    @Synchronized override fun unloadBank(name: String) = check { loadedBanks -= name }

    @Synchronized override fun postEvent(eventName: String) = check {
        postedEvents += eventName
        when (eventName) {
            "Master_MX_Stop" -> { musicJob?.cancel(); victoryJob?.cancel() }
            "Master_MX_Pause" -> isPaused = true
            "Master_MX_Resume" -> isPaused = false
            "Pillar_Victory" -> startVictory()
            "Pillar_Explore", "Pillar_Combat" -> victoryJob?.cancel()
        }
        Unit
    }

    @Synchronized override fun postEventWithCallbacks(eventName: String, callbackFlags: Int): Result<Int, SoundEngineError> {
        val posted = postEvent(eventName)
        if (posted is Result.Error) return posted
        val id = nextPlayingId++
        callbackIds[id] = callbackFlags
        if (eventName == "Master_MX_Play") startMusic(id)
        return Result.Success(id)
    }

    @Synchronized override fun cancelEventCallbacks(playingID: Int) { callbackIds -= playingID }

    @Synchronized override fun setRTPC(name: String, value: Float) = check { rtpcValues[name] = value }

    private inline fun check(action: () -> Unit): Result<Unit, SoundEngineError> {
        if (!ready) return Result.Error(SoundEngineError.NOT_INITIALIZED)
        action()
        return Result.Success(Unit)
    }

    private fun startMusic(id: Int) {
        musicJob?.cancel()
        musicJob = scope.launch {
            while (true) {
                delay(SEGMENT_MS)
                if (!isPaused) send(id, MusicSyncType.ENTRY) {
                    MusicCallbackData.EventCallbackInfoDto(it, 1, "Master_MX_Play", 1, 0, null, id)
                }
            }
        }
    }

    private fun startVictory() {
        val id = callbackIds.keys.maxOrNull() ?: return
        victoryJob?.cancel()
        victoryJob = scope.launch {
            delay(CUE_DELAY_MS)
            send(id, MusicSyncType.USER_CUE) { MusicCallbackData.UserCueInfoDto(it, 1, 0, "VIC_01", 0, id) }
            delay(VICTORY_MS)
            send(id, MusicSyncType.USER_CUE) { MusicCallbackData.UserCueInfoDto(it, 1, 0, "TO_EXP", VICTORY_MS, id) }
        }
    }

    /** Sends only while the playing id asked for this kind of callback. */
    private fun send(id: Int, type: MusicSyncType, build: (MusicSyncType) -> MusicCallbackData) {
        val flags = synchronized(this) { callbackIds[id] } ?: return
        if (flags and type.flag != 0) callbacks.tryEmit(build(type))
    }

    companion object {
        const val SEGMENT_MS = 30_000L
        const val CUE_DELAY_MS = 1_000L
        const val VICTORY_MS = 15_000L
    }
}
