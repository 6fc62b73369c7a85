/*
 * Drives an audio engine from observed player data and reacts to the music callbacks the engine
 * sends back. On construction it initializes the engine. Only if that succeeds does it start Cozy
 * coordination and a collector that pairs the engine's initialization state with player data. That
 * collector applies the full state when the engine becomes initialized and only field-by-field
 * differences after that. A scene change first loads the required sound banks through BankManager,
 * and only then are the other settings applied. Two more collectors read music callbacks: one
 * turns VIC_ and TO_EXP user cues into victory entry and exit reports, and the other optionally
 * logs every callback. Failures are logged, and initialization and bank-management failures are
 * also sent on the errors flow.
 */
package com.evnovel.evnovel.soundEngine.domain.service

import com.evnovel.evnovel.BuildKonfig
import com.evnovel.evnovel.catalog.domain.useCase.GetVictoryDurationUseCase
import com.evnovel.evnovel.core.domain.util.DataError
import com.evnovel.evnovel.core.domain.util.Error
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.inventory.domain.models.InventoryScene
import com.evnovel.evnovel.inventory.domain.useCase.GetInventoryScenesUseCase
import com.evnovel.evnovel.inventory.domain.useCase.GetInventorySoundBanksUseCase
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.player.domain.MixPreset
import com.evnovel.evnovel.player.domain.models.AmbiencePlaybackLevel
import com.evnovel.evnovel.player.domain.models.AmbienceVariationId
import com.evnovel.evnovel.player.domain.models.MixParameter
import com.evnovel.evnovel.player.domain.models.MusicPillarState
import com.evnovel.evnovel.player.domain.models.OneShotId
import com.evnovel.evnovel.player.domain.models.PlaybackState
import com.evnovel.evnovel.player.domain.models.PlayerAmbience
import com.evnovel.evnovel.player.domain.models.PlayerData
import com.evnovel.evnovel.player.domain.models.VictoryProgress
import com.evnovel.evnovel.player.domain.useCase.ObservePillarStateUseCase
import com.evnovel.evnovel.player.domain.useCase.ObservePlayerDataUseCase
import com.evnovel.evnovel.player.domain.useCase.ObserveVictoryProgressUseCase
import com.evnovel.evnovel.player.domain.useCase.OnVictoryEntryUseCase
import com.evnovel.evnovel.player.domain.useCase.OnVictoryExitUseCase
import com.evnovel.evnovel.player.domain.useCase.SetPillarStateUseCase
import com.evnovel.evnovel.soundEngine.domain.ISoundEngine
import com.evnovel.evnovel.soundEngine.domain.InitializationState
import com.evnovel.evnovel.soundEngine.domain.MusicCallbackData
import com.evnovel.evnovel.soundEngine.domain.SoundEngineError
import com.evnovel.evnovel.soundEngine.domain.cozy.CozyIntensityBand
import com.evnovel.evnovel.soundEngine.domain.cozy.CozyRandomizer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Launches several coroutines on the given scope from its constructor. close cancels all of them,
 * while terminate only resets banks through BankManager.
 */
class SoundEngineService(
    private val soundEngine: ISoundEngine,
    private val bankManager: BankManager,
    private val observePlayerDataUseCase: ObservePlayerDataUseCase,
    private val getInventoryScenesUseCase: GetInventoryScenesUseCase,
    private val getInventorySoundBanksUseCase: GetInventorySoundBanksUseCase,
    private val observePillarStateUseCase: ObservePillarStateUseCase,
    private val observeVictoryProgressUseCase: ObserveVictoryProgressUseCase,
    private val setPillarStateUseCase: SetPillarStateUseCase,
    private val onVictoryEntryUseCase: OnVictoryEntryUseCase,
    private val onVictoryExitUseCase: OnVictoryExitUseCase,
    private val getVictoryDurationUseCase: GetVictoryDurationUseCase,
    private val logger: ILogger,
    private val coroutineScope: CoroutineScope,
    internal val cozyRandomizer: CozyRandomizer = CozyRandomizer()
) : ISoundEngineService {

    /**
     * The channel is buffered so trySend from the init coroutine and from bank loading does not
     * suspend. If the buffer is full, trySend fails and that error is dropped. With receiveAsFlow,
     * each error goes to only one collector.
     */
    private val _errors = Channel<SoundEngineServiceError>(Channel.BUFFERED)

    override val errors: Flow<SoundEngineServiceError> = _errors.receiveAsFlow()
    /**
     * Collected separately by the debug logger, the victory watcher and Cozy coordination, and
     * also exposed to callers.
     */
    override val musicCallbacks: Flow<MusicCallbackData> = soundEngine.musicCallbacks

    /**
     * Holds the init coroutine, which runs initialization and then stays suspended in
     * observeAndDriveEngine for as long as player data keeps flowing.
     */
    private var observeJob: Job? = null
    private var debugCollectorJob: Job? = null
    /**
     * Set together with masterMusicPlayingID, but only when callback debugging is enabled;
     * stopMusic clears it.
     */
    private var debugMusicPlayingID: Int? = null
    /**
     * The playing ID of the master music event, captured at Play time and cleared on Stop.
     */
    @Volatile private var masterMusicPlayingID: Int? = null
    /**
     * Duration of the victory segment announced by the last VIC_ user cue.
     * Cleared when the pillar leaves victory.
     */
    @Volatile private var pendingVictoryDurationMs: Long? = null
    /**
     * Parallel job that watches for victory UserCue callbacks from the music stream.
     * Reads segment ID from cue name (VIC_XX → XX), looks up duration via
     * [GetVictoryDurationUseCase], and triggers [onVictoryEntryUseCase].
     */
    private var victoryCallbackJob: Job? = null
    /**
     * Job for Cozy mode coordination. Started in [startCozyCoordination] and cancelled in [close].
     */
    private var cozyCallbackJob: Job? = null

    companion object {
        /**
         * The segment ID is whatever follows this prefix, unchanged. For example, VIC_12 becomes
         * segment ID 12 for the duration lookup.
         */
        const val VICTORY_SEGMENT_ID_CUE_PREFIX = "VIC_"
        const val RETURN_TO_EXPLORE_CUE_NAME = "TO_EXP"
        const val TAG = "SoundEngineService"
    }
    /**
     * Serializes full and delta application, so a scene change with its suspending bank loads
     * finishes before lastPlayerData is replaced.
     */
    private val playerDataMutex = Mutex()

    /**
     * Initialization must succeed before Cozy coordination and state driving begin. The debug
     * logger and victory collector start whatever the outcome.
     */
    init {
        // Initialize engine and start observing player state
        observeJob = coroutineScope.launch {
            // If initialization fails, the service stays alive but never drives the engine and
            // never starts Cozy coordination.
            when (val result = initialize()) {
                is Result.Error -> {
                    logger.e(TAG, "Sound engine initialization failed: ${result.error}")
                    _errors.trySend(SoundEngineServiceError.InitializationFailed)
                }
                is Result.Success -> {
                    // This call must come before observeAndDriveEngine, because that call suspends
                    // for as long as player data flows and nothing after it in this coroutine runs
                    // until then.
                    startCozyCoordination()
                    observeAndDriveEngine()
                }
            }
        }

        // Start coroutine to log all music callbacks to Logcat
        if (BuildKonfig.MUSIC_CALLBACK_DEBUG) {
            logger.d(TAG, "Music callback debug logging ENABLED")
            debugCollectorJob = coroutineScope.launch {
                // Formats each callback subtype as multi-line text; a missing callback type prints
                // as null.
                musicCallbacks.collect { callback ->
                    val data = when (callback) {
                        is MusicCallbackData.EventCallbackInfoDto -> {
                            "EventCallbackInfoDto: type=${callback.type?.displayName ?: "null"}\n" +
                            "  eventID: ${callback.eventID}\n" +
                            "  eventName: ${callback.eventName}\n" +
                            "  audioNodeID: ${callback.audioNodeID}\n" +
                            "  mediaID: ${callback.mediaID}\n" +
                            "  transitionCue: ${callback.transitionCue}\n" +
                            "  playingID: ${callback.playingID}"
                        }
                        is MusicCallbackData.UserCueInfoDto -> {
                            "UserCueInfoDto: type=${callback.type?.displayName ?: "null"}\n" +
                            "  audioNodeID: ${callback.audioNodeID}\n" +
                            "  mediaID: ${callback.mediaID}\n" +
                            "  cueName: ${callback.cueName}\n" +
                            "  cuePosition: ${callback.cuePosition}\n" +
                            "  playingID: ${callback.playingID}"
                        }
                        is MusicCallbackData.TranscriptConfigurationError -> {
                            "TranscriptConfigurationError: ${callback.retryable}"
                        }
                    }
                    logger.d(TAG, data)
                }
            }
        }

        // Start victory callback collector. Reads UserCue markers embedded in Pillar_Victory
        // music segments to identify which victory segment is playing and auto-return to explore.
        victoryCallbackJob = coroutineScope.launch {
            // A duration stored before victory started is reported once progress becomes Playing.
            launch {
                observeVictoryProgressUseCase()
                    .map { it is VictoryProgress.Playing }
                    .distinctUntilChanged()
                    .filter { it }
                    .collect { pendingVictoryDurationMs?.let { onVictoryEntryUseCase(it) } }
            }
            // Every callback is passed on, and anything that is not a user cue becomes null, which
            // the handler ignores. The handler runs inside collect, so a slow duration lookup
            // delays the callbacks behind it.
            musicCallbacks.collect { callback ->
                handleVictoryUserCue((callback as? MusicCallbackData.UserCueInfoDto)?.cueName)
            }
        }
    }

    /**
     * Inspects [cueName] for a victory UserCue marker. Recognized forms:
     * - [RETURN_TO_EXPLORE_CUE_NAME]: returns to explore while victory is playing.
     * - `VIC_<id>`: looks up the segment duration, stores it as pending and, while victory
     *   is playing, reports the victory entry with that duration.
     */
    private suspend fun handleVictoryUserCue(cueName: String?) {
        // Null names return immediately.
        cueName ?: return
        when {
            // Only an exact match counts. Names that match neither branch are ignored.
            cueName == RETURN_TO_EXPLORE_CUE_NAME -> {
                // Only return to explore while victory is actually playing.
                if (!isVictoryPlayingProgress()) return
                triggerVictoryReturnToExplore()
            }
            // Example: the cue VIC_07 removes the prefix, giving 07, which is then looked up.
            cueName.startsWith(VICTORY_SEGMENT_ID_CUE_PREFIX) -> {
                val segmentId = cueName.removePrefix(VICTORY_SEGMENT_ID_CUE_PREFIX)
                when (val result = getVictoryDurationUseCase(segmentId)) {
                    is Result.Success -> {
                        // The duration is stored even when victory is not playing yet, so a cue
                        // that arrives before the victory state is still kept. setPillarState
                        // clears it once the pillar moves to any other state.
                        pendingVictoryDurationMs = result.data
                        // Victory progress is read fresh from its flow each time. The entry is
                        // reported only while progress is Playing; otherwise the duration is
                        // stored and reported once progress becomes Playing.
                        if (isVictoryPlayingProgress()) {
                            onVictoryEntryUseCase(result.data)
                        }
                    }
                    is Result.Error -> logger.w(TAG, "Failed to look up victory duration for $segmentId: ${result.error}")
                }
            }
        }
    }

    /**
     * Returns true when the current victory progress is [VictoryProgress.Playing].
     * Missing progress counts as not playing.
     */
    private suspend fun isVictoryPlayingProgress(): Boolean =
        observeVictoryProgressUseCase().firstOrNull() is VictoryProgress.Playing

    /**
     * Clears any pending victory duration, switches the pillar to explore and reports the victory exit.
     */
    private fun triggerVictoryReturnToExplore() {
        // Cleared first, so no duration from the finished victory segment survives the exit.
        pendingVictoryDurationMs = null
        // The engine is not called here; only the pillar and exit use cases are invoked, in this
        // order.
        setPillarStateUseCase(MusicPillarState.EXPLORE)
        onVictoryExitUseCase()
    }

    /**
     * Triggers for Cozy event posting: intensity band changes and repeat cues from the music callbacks.
     */
    internal sealed interface CozyTrigger {
        /**
         * Carries the newly entered band, so the randomizer can choose events for it.
         */
        data class BandChanged(val band: CozyIntensityBand) : CozyTrigger
        data object RepeatCue : CozyTrigger
    }

    /**
     * Starts a coroutine that feeds intensity band changes from [observePlayerDataUseCase] and
     * repeat cues from [musicCallbacks] to the [CozyRandomizer] and posts the resulting events.
     */
    private fun startCozyCoordination() {
        // Band triggers come only from player data in EXPLORE, so leaving explore emits nothing.
        // Because distinctUntilChanged comes after the filter, returning to explore in the same
        // band as before emits no new trigger.
        cozyCallbackJob = coroutineScope.launch {
            // Example: successive explore intensities that map to the same band produce a single
            // BandChanged. Another one is emitted only when the band differs from the last one
            // emitted.
            val bandChanges = observePlayerDataUseCase()
                .filter { it.pillarState == MusicPillarState.EXPLORE }
                .map { cozyRandomizer.bandFor(it.musicIntensity) }
                .distinctUntilChanged()
                .map { CozyTrigger.BandChanged(it) }

            // Every EventCallbackInfoDto counts as a repeat cue, whatever its type or event name.
            val repeatCues = musicCallbacks
                .filter { it is MusicCallbackData.EventCallbackInfoDto }
                .map { CozyTrigger.RepeatCue }

            // merge interleaves both sources in arrival order. The events for one trigger are all
            // posted before the next trigger is handled.
            merge(bandChanges, repeatCues).collect { trigger ->
                val events = when (trigger) {
                    is CozyTrigger.BandChanged -> cozyRandomizer.onBand(trigger.band)
                    CozyTrigger.RepeatCue -> cozyRandomizer.onRepeatCue()
                }
                postCozyEvents(events?.changedEvents.orEmpty())
            }
        }
    }

    /**
     * Posts events in list order. A failed post is logged and the rest are still posted, and an
     * empty list posts nothing.
     */
    private fun postCozyEvents(events: List<String>) {
        events.forEach { event ->
            val result = soundEngine.postEvent(event)
            if (result is Result.Error) {
                logger.w(TAG, "Error posting Cozy event $event. Code: ${result.error}")
            }
        }
    }

    /**
     * The Cozy job was launched on the class scope, not inside observeJob, so it is not a child of
     * observeJob and must be cancelled separately. Cancelling observeJob also stops the driving
     * collector. No banks are unloaded here.
     */
    override fun close() {
        observeJob?.cancel()
        debugCollectorJob?.cancel()
        victoryCallbackJob?.cancel()
        cozyCallbackJob?.cancel()
    }

    /**
     * Reads one snapshot of player data. If the flow ends without a value, or no one-shot has this
     * ID, it returns DataError.Local.UNKNOWN instead of an engine error.
     */
    override suspend fun oneShotTap(oneShotId: OneShotId): Result<Unit, Error> {
        // Get the current player data to find the one-shot definition
        val data = observePlayerDataUseCase().firstOrNull()
        val oneShot = data?.oneShots?.find { it.id == oneShotId }
        if (oneShot != null) {
            val result = soundEngine.postEvent(oneShot.tapEvent)
            if (result is Result.Error) {
                logger.w(TAG, "Error posting one-shot tap event for ${oneShot.id}. Code: ${result.error}")
            }
            // The engine's result is returned as is, including any error, after logging.
            return result
        } else {
            logger.w(TAG, "One-shot definition not found for id: $oneShotId")
            return Result.Error(DataError.Local.UNKNOWN)
        }
    }

    /**
     * Called once from init; any later call goes straight to the engine without restarting the
     * collectors.
     */
    override fun initialize(): Result<Unit, SoundEngineError> = soundEngine.initialize()

    override suspend fun terminate() {
        // Delegates entirely to BankManager; the running collectors stay active until close.
        bankManager.terminateAndReset()
    }

    /**
     * On success this returns the engine's playing ID, which callers pass to cancelEventCallbacks.
     */
    override fun postEventWithCallbacks(eventName: String, callbackFlags: Int): Result<Int, Error> {
        val result = soundEngine.postEventWithCallbacks(eventName, callbackFlags)
        if (result is Result.Error) {
            logger.w(TAG, "Error posting event with callbacks '$eventName'. Code: ${result.error}")
        }
        return result
    }

    override fun cancelEventCallbacks(playingID: Int) {
        soundEngine.cancelEventCallbacks(playingID)
    }

    /**
     * Gathers all required sound bank IDs based on the configuration of the given scene.
     *
     * @param scene The scene to gather bank IDs for.
     * @return A set of all unique sound bank IDs required for the scene.
     */
    private fun gatherRequiredBankIds(scene: InventoryScene): Set<String> {
        // Using a set means IDs shared by the scene and several effects appear once. Example:
        // scene banks {A}, plus an ambience with per-scene [B] and default [A, C], gives {A, B,
        // C}.
        val bankIds = mutableSetOf<String>()
        bankIds.addAll(scene.soundBanksIds)
        scene.configuredAmbienceEffects.forEach { effect ->
            val perSceneIds = effect.soundbankIdsBySceneId[scene.id].orEmpty()
            val defaultIds = effect.soundbankIdsBySceneId["default"].orEmpty()
            bankIds.addAll((perSceneIds + defaultIds).distinct())
        }
        scene.configuredOneShotEffects.forEach { effect ->
            val perSceneIds = effect.soundbankIdsBySceneId[scene.id].orEmpty()
            val defaultIds = effect.soundbankIdsBySceneId["default"].orEmpty()
            bankIds.addAll((perSceneIds + defaultIds).distinct())
        }
        return bankIds
    }

    /**
     * Compares only ID sets, so adding or removing an ambience or one-shot counts as a change, but
     * different levels or other fields under the same IDs do not.
     */
    private fun hasEffectConfigurationChanged(
        oldData: PlayerData,
        newData: PlayerData
    ): Boolean {
        val oldAmbienceIds = oldData.ambienceStates.keys.map { it.id }.toSet()
        val newAmbienceIds = newData.ambienceStates.keys.map { it.id }.toSet()
        val oldOneShotIds = oldData.oneShots.map { it.id }.toSet()
        val newOneShotIds = newData.oneShots.map { it.id }.toSet()

        return oldAmbienceIds != newAmbienceIds || oldOneShotIds != newOneShotIds
    }

    /**
     * Drives the engine from the player data once it is initialized: the full state is applied
     * when the engine starts, deltas against the last applied data afterwards.
     */
    private suspend fun observeAndDriveEngine() {
        var lastPlayerData: PlayerData? = null
        // Reset to false whenever the engine leaves Initialized, so the next Initialized value
        // applies the full state again instead of a delta.
        var hasEngineStarted = false

        // combine emits once both flows have a value, then on every change of either one.
        // distinctUntilChanged drops pairs equal to the previous pair, so identical player data
        // emitted again does nothing.
        combine(
            soundEngine.initializationState,
            observePlayerDataUseCase()
        ) { initState, playerData ->
            Pair(initState, playerData)
        }.distinctUntilChanged().collect { (initState, playerData) ->
            if (initState != InitializationState.Initialized) {
                hasEngineStarted = false
                return@collect
            }
            playerDataMutex.withLock {
                val oldData = lastPlayerData
                // oldData is null only for the first snapshot handled after this function starts.
                if (!hasEngineStarted || oldData == null) {
                    hasEngineStarted = true
                    applyFullState(playerData)
                } else {
                    applyDeltaState(oldData, playerData)
                }
                // Recorded even when applyDeltaState returned early, so the next delta is compared
                // against this snapshot.
                lastPlayerData = playerData
            }
        }
    }

    /**
     * Posts every setting unconditionally and loads no banks. The pillar gets a null previous
     * state, so any pillar other than OFF also posts Master_MX_Play, and each ambience is started
     * because its old level is null. A failing setter only logs and does not stop the later steps.
     */
    private fun applyFullState(data: PlayerData) {
        setMixPreset(data.mixValues.mixPreset)
        setMixValue(MixParameter.MasterVolume, data.mixValues.masterVolume)
        setMixValue(MixParameter.MusicVolume, data.mixValues.musicVolume)
        setMixValue(MixParameter.AmbienceVolume, data.mixValues.ambienceVolume)
        setMixValue(MixParameter.OneShotsVolume, data.mixValues.oneShotsVolume)
        setPartyEq(data.mixValues.partyEqEnabled)

        // Playback is set before the pillar, so Resume or Pause is posted ahead of any
        // Master_MX_Play.
        setPlaybackState(data.playbackState)
        setPillarState(null, data.pillarState)
        setIntensity(data.musicIntensity)
        setIntensityTouchState(data.isTouchingIntensity)

        setVocalsIsOn(data.isVocalsOn)
        setAmbienceVariation(data.currentAmbienceVariation)

        data.ambienceStates.forEach { (ambience, level) ->
            setAmbienceLevel(ambience, null, level)
        }
    }


    /**
     * Loads the banks needed when the selected scene changes or the effects of the current scene
     * change. Applies the full state when a scene was newly selected.
     *
     * @return false when the caller should not apply the state delta.
     */
    private suspend fun handleSceneChangeAndLoadBanks(
        oldData: PlayerData,
        newData: PlayerData
    ): Boolean {
        // Example: none to S sets both flags; S to T sets only wasSceneChanged; S to none sets
        // wasSceneChanged but loads nothing, because there is no new scene.
        val wasSceneAdded = oldData.selectedScene == null && newData.selectedScene != null
        val wasSceneChanged = oldData.selectedScene?.id != newData.selectedScene?.id

        // For the same scene, a change counts only when the sets of ambience or one-shot IDs
        // differ.
        val wasCurrentSceneModified =
            !wasSceneChanged &&
                newData.selectedScene != null &&
                hasEffectConfigurationChanged(oldData, newData)

        if ((wasSceneChanged || wasCurrentSceneModified) && newData.selectedScene != null) {
            // The scene is fetched again from inventory instead of using the copy in PlayerData,
            // so bank IDs come from its stored configuration.
            val newSceneResult = getInventoryScenesUseCase(listOf(newData.selectedScene.id))
            val currentScene = when (newSceneResult) {
                is Result.Success -> newSceneResult.data.find { it.id == newData.selectedScene.id }
                is Result.Error -> {
                    logger.w(TAG, "Failed to fetch scene for bank loading: ${newSceneResult.error}")
                    null
                }
            }

            if (currentScene != null) {
                // Gather all required bank IDs from the latest snapshot of the scene
                val allBankIds = gatherRequiredBankIds(currentScene)

                // Fetch all required banks from the database
                val banksResult = getInventorySoundBanksUseCase(allBankIds.toList())
                if (banksResult is Result.Success) {
                    val banksToLoad = banksResult.data.map { it.name }.toMutableSet()
                    // These names are added after the database lookup, so they are always
                    // requested even when no bank record lists them.
                    banksToLoad.add("Init") // Always include the "Init" bank
                    banksToLoad.add("Common") // Always include the "Common" bank

                    // Load the new set of banks first
                    val manageResult = bankManager.manageBanksForScene(banksToLoad, wasSceneChanged)
                    if (manageResult is Result.Error) {
                        logger.w(TAG, "Failed to manage banks for scene ${newData.selectedScene.id}: ${manageResult.error}")
                        _errors.trySend(SoundEngineServiceError.BankManagementFailed)
                        // Returning false makes applyDeltaState skip every other setting for this
                        // snapshot.
                        return false
                    }
                } else if (banksResult is Result.Error) {
                    logger.w(TAG, "Failed to fetch sound banks from database: ${banksResult.error}")
                    return false
                }
            } else {
                logger.w(TAG, "Could not find inventory scene ${newData.selectedScene.id}")
                return false
            }
            // Only a scene added from none gets the full state, and only after its banks have
            // loaded. Switching between two scenes continues with the delta instead.
            if (wasSceneAdded) {
                applyFullState(newData)
                return false // Tell applyDeltaState to return early
            }
        }
        // Also true when no scene or bank work was needed.
        return true
    }

    /**
     * Applies the differences between [oldData] and [newData] to the engine, after loading
     * the banks for any scene change.
     */
    private suspend fun applyDeltaState(oldData: PlayerData, newData: PlayerData) {
        // Handle scene changes and bank loading.
        if (!handleSceneChangeAndLoadBanks(oldData, newData)) return

        // Each setting is posted only when its value differs, in the same order that
        // applyFullState uses.
        if (oldData.mixValues.mixPreset != newData.mixValues.mixPreset) setMixPreset(newData.mixValues.mixPreset)
        if (oldData.mixValues.masterVolume != newData.mixValues.masterVolume) setMixValue(MixParameter.MasterVolume, newData.mixValues.masterVolume)
        if (oldData.mixValues.musicVolume != newData.mixValues.musicVolume) setMixValue(MixParameter.MusicVolume, newData.mixValues.musicVolume)
        if (oldData.mixValues.ambienceVolume != newData.mixValues.ambienceVolume) setMixValue(MixParameter.AmbienceVolume, newData.mixValues.ambienceVolume)
        if (oldData.mixValues.oneShotsVolume != newData.mixValues.oneShotsVolume) setMixValue(MixParameter.OneShotsVolume, newData.mixValues.oneShotsVolume)
        if (oldData.mixValues.partyEqEnabled != newData.mixValues.partyEqEnabled) setPartyEq(newData.mixValues.partyEqEnabled)

        // Core transport state
        if (oldData.playbackState != newData.playbackState) setPlaybackState(newData.playbackState)
        // The old pillar is passed so setPillarState can tell whether music was already running.
        if (oldData.pillarState != newData.pillarState) setPillarState(oldData.pillarState, newData.pillarState)
        if (oldData.musicIntensity != newData.musicIntensity) setIntensity(newData.musicIntensity)
        if (oldData.isTouchingIntensity != newData.isTouchingIntensity) setIntensityTouchState(newData.isTouchingIntensity)

        if (oldData.isVocalsOn != newData.isVocalsOn) setVocalsIsOn(newData.isVocalsOn)
        if (oldData.currentAmbienceVariation != newData.currentAmbienceVariation) setAmbienceVariation(newData.currentAmbienceVariation)

        // Deactivate ambiences if the scene was removed
        if (newData.selectedScene == null && oldData.selectedScene != null) {
            // Posts stopEvent for every ambience in the old data, whatever its level was.
            stopAmbiences(oldData.ambienceStates.keys)
        }
        // Apply ambience level changes for the new (or newly-updated) configuration.
        if (oldData.ambienceStates != newData.ambienceStates) {
            // Unchanged levels are skipped. Keys that are new have a null old level, so they are
            // started.
            newData.ambienceStates.forEach { (ambience, level) ->
                val oldLevel = oldData.ambienceStates[ambience]
                if (oldLevel != level) setAmbienceLevel(ambience, oldLevel, level)
            }
            // Turn off ambiences that were removed from the new config
            val removedAmbiences = oldData.ambienceStates.keys - newData.ambienceStates.keys
            // Removed ambiences are set to OFF, which posts their stop event only if their old
            // level was not OFF.
            removedAmbiences.forEach { ambience ->
                setAmbienceLevel(ambience, oldData.ambienceStates[ambience], AmbiencePlaybackLevel.OFF)
            }
        }
    }

    /**
     * Posts the event for the given mix preset.
     */
    private fun setMixPreset(setting: MixPreset): Result<Unit, Error> {
        // The when is exhaustive over MixPreset, so adding a preset will not compile until it is
        // mapped to an event name here.
        val eventName = when (setting) {
            MixPreset.DEFAULT -> "Mix_Preset_Default"
            MixPreset.MUSIC_BOOSTED -> "Mix_Preset_MusicBoosted"
            MixPreset.AMBIENCE_BOOSTED -> "Mix_Preset_AmbienceBoosted"
        }
        val result = soundEngine.postEvent(eventName)
        if (result is Result.Error) {
            logger.w(TAG, "Error setting mix preset $setting. Code: ${result.error}")
        }
        return result
    }

    // Sets the RTPC named after the mix parameter.
    private fun setMixValue(setting: MixParameter, value: Float): Result<Unit, Error> {
        // The RTPC name is the enum constant's name, such as MasterVolume, so renaming a constant
        // changes the parameter name the engine receives.
        val result = soundEngine.setRTPC(setting.name, value)
        if (result is Result.Error) {
            logger.e(TAG, "Error setting mix value ${setting.name}. Code: ${result.error}")
        }
        return result
    }

    private fun setPartyEq(isOn: Boolean): Result<Unit, Error> {
        val eventName = if (isOn) "PartyEQ_On" else "PartyEQ_Off"
        val result = soundEngine.postEvent(eventName)
        if (result is Result.Error) {
            logger.w(TAG, "Error setting Party EQ state. Code: ${result.error}")
        }
        return result
    }

    /**
     * PLAY maps to Master_MX_Resume, not Master_MX_Play; starting the music is left to
     * setPillarState.
     */
    private fun setPlaybackState(state: PlaybackState): Result<Unit, Error> {
        when (state) {
            PlaybackState.PLAY -> {
                val result = soundEngine.postEvent("Master_MX_Resume")
                if (result is Result.Error) {
                    logger.w(TAG, "Error posting resume event. Code: ${result.error}")
                    return Result.Error(result.error)
                }
            }
            PlaybackState.PAUSE -> {
                val result = soundEngine.postEvent("Master_MX_Pause")
                if (result is Result.Error) {
                    logger.w(TAG, "Error posting pause event. Code: ${result.error}")
                    return Result.Error(result.error)
                }
            }
        }
        return Result.Success(Unit)
    }

    private fun stopMusic(): Result<Unit, Error> {
        // Callbacks are cancelled before the stop event is posted, and the ID is cleared even if
        // posting stop fails.
        masterMusicPlayingID?.let {
            soundEngine.cancelEventCallbacks(it)
            masterMusicPlayingID = null
        }
        debugMusicPlayingID = null
        val result = soundEngine.postEvent("Master_MX_Stop")
        if (result is Result.Error) {
            logger.w(TAG, "Error posting stop event. Code: ${result.error}")
        }
        return result
    }

    private fun postMusicPlay(): Result<Unit, Error> {
        // Callback flag masks for the master music event; debug builds request additional callbacks.
        val flags = if (BuildKonfig.MUSIC_CALLBACK_DEBUG) 11520 else 11264
        val result = soundEngine.postEventWithCallbacks("Master_MX_Play", flags)
        return when (result) {
            is Result.Success -> {
                val playingID = result.data
                // Replaces any previous ID without cancelling its callbacks; only stopMusic
                // cancels them.
                masterMusicPlayingID = playingID
                if (BuildKonfig.MUSIC_CALLBACK_DEBUG) {
                    debugMusicPlayingID = playingID
                }
                Result.Success(Unit)
            }
            is Result.Error -> {
                logger.w(TAG, "Error posting MASTER_MX_PLAY with callbacks. Code: ${result.error}")
                Result.Error(result.error)
            }
        }
    }

    private fun setPillarState(currentState: MusicPillarState?, newState: MusicPillarState): Result<Unit, Error> {
        // A null or OFF previous state means music was not running. Example: OFF to VICTORY posts
        // Pillar_Victory and then Master_MX_Play, while COMBAT to VICTORY posts only
        // Pillar_Victory.
        val wasPlaying = currentState != null && currentState != MusicPillarState.OFF

        // Clear any pending victory duration whenever the new pillar is not victory
        if (newState != MusicPillarState.VICTORY) {
            // Because this also runs for OFF, EXPLORE and COMBAT, a duration from a VIC_ cue
            // survives only while the pillar stays VICTORY.
            pendingVictoryDurationMs = null
        }

        when (newState) {
            MusicPillarState.OFF -> {
                val result = stopMusic()
                if (result is Result.Error) return Result.Error(result.error)
            }
            MusicPillarState.EXPLORE -> {
                // The pillar event is posted before Master_MX_Play, so the music starts in the
                // chosen pillar. If the pillar event fails, play is not attempted.
                val result = soundEngine.postEvent("Pillar_Explore")
                if (result is Result.Error) {
                    logger.w(TAG, "Error posting explore event. Code: ${result.error}")
                    return Result.Error(result.error)
                }
                if (!wasPlaying) {
                    val playResult = postMusicPlay()
                    if (playResult is Result.Error) {
                        logger.w(TAG, "Error posting explore event. Code: ${playResult.error}")
                        return Result.Error(playResult.error)
                    }
                }
            }
            MusicPillarState.COMBAT -> {
                val result = soundEngine.postEvent("Pillar_Combat")
                if (result is Result.Error) {
                    logger.w(TAG, "Error posting combat event. Code: ${result.error}")
                    return Result.Error(result.error)
                }
                if (!wasPlaying) {
                    val playResult = postMusicPlay()
                    if (playResult is Result.Error) {
                        logger.w(TAG, "Error posting combat event. Code: ${playResult.error}")
                        return Result.Error(playResult.error)
                    }
                }
            }
            MusicPillarState.VICTORY -> {
                val result = soundEngine.postEvent("Pillar_Victory")
                if (result is Result.Error) {
                    logger.w(TAG, "Error posting victory event. Code: ${result.error}")
                    return Result.Error(result.error)
                }
                if (!wasPlaying) {
                    val playResult = postMusicPlay()
                    if (playResult is Result.Error) {
                        logger.w(TAG, "Error posting victory event. Code: ${playResult.error}")
                        return Result.Error(playResult.error)
                    }
                }
            }
        }

        return Result.Success(Unit)
    }

    /**
     * Intensity is passed to the engine unscaled, under a fixed RTPC name.
     */
    private fun setIntensity(intensity: Float): Result<Unit, Error> {
        val result = soundEngine.setRTPC("Music_Intensity", intensity)
        if (result is Result.Error) {
            logger.e(TAG, "Error setting music intensity. Code: ${result.error}")
        }
        return result
    }

    private fun setIntensityTouchState(isTouching: Boolean): Result<Unit, Error> {
        // Touch state is sent as one of two events, not as an RTPC.
        val eventName = if (isTouching) "Thumb_Down" else "Thumb_Up"
        val result = soundEngine.postEvent(eventName)
        if (result is Result.Error) {
            logger.w(TAG, "Error setting intensity touch state. Code: ${result.error}")
        }
        return result
    }

    private fun setVocalsIsOn(isOn: Boolean): Result<Unit, Error> {
        return if (isOn) {
            val result = soundEngine.postEvent("Vocals_On")
            if (result is Result.Error) {
                logger.w(TAG, "Error setting vocals on state. Code: ${result.error}")
            }
            result
        } else {
            val result = soundEngine.postEvent("Vocals_Off")
            if (result is Result.Error) {
                logger.w(TAG, "Error setting vocals off state. Code: ${result.error}")
            }
            result
        }
    }

    /**
     * A null variation posts nothing and counts as success. Otherwise the ID's string form is used
     * as the event name.
     */
    private fun setAmbienceVariation(id: AmbienceVariationId?): Result<Unit, Error> {
        if (id == null) return Result.Success(Unit)
        val result = soundEngine.postEvent(id.toString())
        if (result is Result.Error) {
            logger.w(TAG, "Error setting ambience variation $id. Code: ${result.error}")
            return Result.Error(result.error)
        }
        return result
    }

    /**
     * Always returns success. Failures are only logged, and the remaining ambiences are still
     * stopped.
     */
    private fun stopAmbiences(ambiences: Iterable<PlayerAmbience>): Result<Unit, Error> {
        ambiences.forEach { ambience ->
            val result = soundEngine.postEvent(ambience.stopEvent)
            if (result is Result.Error) {
                logger.w(TAG, "Error stopping ambience ${ambience.id}. Code: ${result.error}")
            }
        }
        return Result.Success(Unit)
    }

    private fun setAmbienceLevel(
        ambience: PlayerAmbience,
        oldLevel: AmbiencePlaybackLevel?,
        newLevel: AmbiencePlaybackLevel
    ): Result<Unit, Error> {
        // Whether this ambience was already playing before this change.
        val wasPlaying = oldLevel != null && oldLevel != AmbiencePlaybackLevel.OFF

        // OFF posts a stop only if the ambience was playing, so OFF to OFF, or a new ambience
        // added as OFF, posts nothing.
        when (newLevel) {
            AmbiencePlaybackLevel.OFF -> {
                if (wasPlaying) {
                    val result = soundEngine.postEvent(ambience.stopEvent)
                    if (result is Result.Error) {
                        logger.w(TAG, "Error stopping ambience ${ambience.id}. Code: ${result.error}")
                        return Result.Error(result.error)
                    }
                }
            }
            else -> {
                // Map.getValue throws NoSuchElementException if the ambience has no event for this
                // level.
                val result = soundEngine.postEvent(ambience.setLevel.getValue(newLevel))
                if (result is Result.Error) {
                    logger.w(TAG, "Error setting ambience ${ambience.id} to level $newLevel. Code: ${result.error}")
                    return Result.Error(result.error)
                }
                // The level is set before the start event, so a newly started ambience begins at
                // the requested level, while one already playing only gets the level event.
                if (!wasPlaying) {
                    val startResult = soundEngine.postEvent(ambience.startEvent)
                    if (startResult is Result.Error) {
                        logger.w(TAG, "Error starting ambience ${ambience.id}. Code: ${startResult.error}")
                        return Result.Error(startResult.error)
                    }
                }
            }
        }
        return Result.Success(Unit)
    }
}
