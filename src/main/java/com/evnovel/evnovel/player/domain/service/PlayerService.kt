/*
 * Holds the player's state in memory: the selected scene with its ambiences and one-shots, the
 * transport, pillar, intensity and vocals, the mix values (loaded from and saved to the mix data
 * source) and the Victory progress, which counts down while the Victory segment plays. It follows
 * the inventory, so edits to the selected scene's effects reach the engine and a removed scene is
 * unselected.
 */
package com.evnovel.evnovel.player.domain.service

import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.models.InventoryScene
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.player.data.IMixValuesDataSource
import com.evnovel.evnovel.player.domain.IPlayerService
import com.evnovel.evnovel.player.domain.MixPreset
import com.evnovel.evnovel.player.domain.PlayerError
import com.evnovel.evnovel.player.domain.models.AmbienceId
import com.evnovel.evnovel.player.domain.models.AmbiencePlaybackLevel
import com.evnovel.evnovel.player.domain.models.AmbienceVariationId
import com.evnovel.evnovel.player.domain.models.MixParameter
import com.evnovel.evnovel.player.domain.models.MixValues
import com.evnovel.evnovel.player.domain.models.MusicPillarState
import com.evnovel.evnovel.player.domain.models.PlaybackState
import com.evnovel.evnovel.player.domain.models.PlayerData
import com.evnovel.evnovel.player.domain.models.VictoryProgress
import com.evnovel.evnovel.player.domain.models.toPlayerAmbiences
import com.evnovel.evnovel.player.domain.models.toPlayerOneShots
import com.evnovel.evnovel.player.domain.models.toPlayerScene
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Every state change goes through _playerData, which observers read as a StateFlow. The scope runs
 * the mix load, the inventory collection and the Victory countdown, and cancelling it stops all
 * three.
 */
class PlayerService(
    private val mixValuesDataSource: IMixValuesDataSource,
    private val inventoryRepository: IInventoryRepository,
    private val logger: ILogger,
    private val scope: CoroutineScope,
) : IPlayerService {
    private val _playerData = MutableStateFlow(PlayerData())
    override val playerData: StateFlow<PlayerData> = _playerData.asStateFlow()
    private val _victoryProgress = MutableStateFlow<VictoryProgress>(VictoryProgress.None)
    override val victoryProgress: StateFlow<VictoryProgress> = _victoryProgress.asStateFlow()
    private var victoryJob: Job? = null
    /**
     * Holds the ids from the previous emission. It is empty before the first one, so a selected
     * scene missing from the first list stays selected.
     */
    private var inventoryIds = emptySet<String>()

    init {
        // Until this load finishes, mixValues holds the defaults from MixValues().
        scope.launch {
            val mix = mixValuesDataSource.load()
            _playerData.update { it.copy(mixValues = mix) }
        }
        scope.launch { inventoryRepository.getScenesFlow().collect(::syncWithInventory) }
    }

    override suspend fun selectScene(scene: InventoryScene) {
        logger.d(TAG, "Selecting scene ${scene.id}")
        val player = scene.toPlayerScene()
        // Builds a fresh PlayerData instead of copying, so intensity, touch state and old ambience
        // levels return to their defaults; only mixValues carries over. Every ambience starts OFF,
        // and the first set event, if there is one, becomes the current variation.
        _playerData.update {
            PlayerData(
                selectedScene = player,
                playbackState = PlaybackState.PLAY,
                pillarState = MusicPillarState.EXPLORE,
                isVocalsOn = scene.hasVocals,
                currentAmbienceVariation = player.setEvents.firstOrNull()?.id,
                ambienceStates = scene.toPlayerAmbiences().associateWith { AmbiencePlaybackLevel.OFF },
                oneShots = scene.toPlayerOneShots(),
                mixValues = it.mixValues,
            )
        }
        // Drops any Victory progress left from the previous scene.
        resetVictory()
    }

    override fun unselectScene() {
        // Only mixValues survives; everything else returns to the PlayerData defaults, for example
        // playback PAUSE and pillar OFF.
        _playerData.update { PlayerData(mixValues = it.mixValues) }
        resetVictory()
    }

    override fun setPlaybackState(state: PlaybackState) {
        _playerData.update { it.copy(playbackState = state) }
        // A Victory queued while paused starts on PLAY as an empty Playing, with remainingMs 0 and
        // fraction 0, until onVictoryEntry supplies the real length.
        if (state == PlaybackState.PLAY && _victoryProgress.value == VictoryProgress.Queued) {
            _victoryProgress.value = VictoryProgress.Playing()
        }
    }

    override fun setPillarState(state: MusicPillarState) {
        _playerData.update { it.copy(pillarState = state) }
        // Leaving VICTORY clears progress and stops the countdown. Entering it only sets progress
        // when progress is None, so a repeated VICTORY does not restart it.
        if (state != MusicPillarState.VICTORY) resetVictory()
        else if (_victoryProgress.value == VictoryProgress.None) {
            // Reads playbackState after the update above. PLAY gives an empty Playing, and PAUSE
            // gives Queued, which setPlaybackState later promotes.
            _victoryProgress.value = if (_playerData.value.playbackState == PlaybackState.PLAY) {
                VictoryProgress.Playing()
            } else VictoryProgress.Queued
        }
    }

    override fun setIntensity(intensity: Float) = _playerData.update { it.copy(musicIntensity = intensity) }

    override fun setIntensityTouchState(isTouching: Boolean) =
        _playerData.update { it.copy(isTouchingIntensity = isTouching) }

    override fun setVocalsState(enabled: Boolean): Result<Unit, PlayerError> = updateScene { it.copy(isVocalsOn = enabled) }

    /**
     * If a scene is selected but lacks this id, the return inside the inline lambda leaves
     * setAmbienceVariation with UNKNOWN_ITEM and writes no state.
     */
    override fun setAmbienceVariation(id: AmbienceVariationId): Result<Unit, PlayerError> = updateScene { data ->
        if (data.selectedScene?.setEvents?.none { it.id == id } == true) return Result.Error(PlayerError.UNKNOWN_ITEM)
        data.copy(currentAmbienceVariation = id)
    }

    override fun setAmbienceLevel(id: AmbienceId, level: AmbiencePlaybackLevel): Result<Unit, PlayerError> =
        updateScene { data ->
            val ambience = data.ambienceStates.keys.find { it.id == id } ?: return Result.Error(PlayerError.UNKNOWN_ITEM)
            data.copy(ambienceStates = data.ambienceStates + (ambience to level))
        }

    override suspend fun setMixPreset(preset: MixPreset) = updateMix { it.copy(mixPreset = preset) }

    override suspend fun setMixValue(parameter: MixParameter, value: Float) = updateMix { it.with(parameter, value) }

    override suspend fun resetMixValues() = updateMix { MixValues() }

    override suspend fun setPartyEq(enabled: Boolean) = updateMix { it.copy(partyEqEnabled = enabled) }

    /** Counts the remaining time down while playback runs. */
    override fun onVictoryEntry(durationMs: Long) {
        // Cancels any earlier countdown so two countdowns never write progress at once.
        victoryJob?.cancel()
        // Starts with the full time remaining, so fraction is 0; for example, 3000 ms gives
        // Playing(3000, 3000).
        _victoryProgress.value = VictoryProgress.Playing(durationMs, durationMs)
        victoryJob = scope.launch {
            var remaining = durationMs
            while (isActive && remaining > 0) {
                delay(TICK_MS)
                // Time counts down only while playing; a paused tick loops without subtracting.
                // For example, 250 ms goes 150, then 50, then 50 minus 100 is clamped to 0 and the
                // loop ends.
                if (_playerData.value.playbackState != PlaybackState.PLAY) continue
                remaining = (remaining - TICK_MS).coerceAtLeast(0)
                _victoryProgress.value = VictoryProgress.Playing(remaining, durationMs)
            }
        }
    }

    override fun onVictoryExit() = resetVictory()

    private fun resetVictory() {
        victoryJob?.cancel()
        _victoryProgress.value = VictoryProgress.None
    }

    /**
     * Being inline lets callers return a Result.Error from inside change, which exits the calling
     * method. The scene check runs before change, so change may assume a scene is selected.
     */
    private inline fun updateScene(change: (PlayerData) -> PlayerData): Result<Unit, PlayerError> {
        val data = _playerData.value
        if (data.selectedScene == null) return Result.Error(PlayerError.NO_SCENE_SELECTED)
        _playerData.value = change(data)
        return Result.Success(Unit)
    }

    private suspend fun updateMix(change: (MixValues) -> MixValues) {
        // change runs once on the current value, and the same result is both stored and saved, so
        // the state and the data source get identical values.
        val mix = change(_playerData.value.mixValues)
        _playerData.update { it.copy(mixValues = mix) }
        mixValuesDataSource.save(mix)
    }

    /** Keeps the selected scene's effects in step with its installed configuration. */
    private fun syncWithInventory(scenes: List<InventoryScene>) {
        // Only a scene that was in the last list and is gone now was removed; an older list that
        // arrives after a fresh install and selection must not unselect it.
        val wasInInventory = inventoryIds
        // The ids are recorded before the selection check, so the set stays current even while
        // nothing is selected.
        inventoryIds = scenes.mapTo(HashSet()) { it.id }
        val selectedId = _playerData.value.selectedScene?.id ?: return
        val scene = scenes.find { it.id == selectedId }
        if (scene == null) {
            if (selectedId !in wasInInventory) return
            logger.w(TAG, "Selected scene $selectedId left the inventory; unselecting")
            return unselectScene()
        }
        // Levels carry over by id, because the rebuilt PlayerAmbience keys are not equal to the
        // old ones. For example, a LEVEL_2 ambience stays LEVEL_2, a newly added one starts OFF,
        // and a removed one drops out.
        _playerData.update { data ->
            val levels = data.ambienceStates.mapKeys { it.key.id }
            data.copy(
                selectedScene = scene.toPlayerScene(),
                ambienceStates = scene.toPlayerAmbiences().associateWith { levels[it.id] ?: AmbiencePlaybackLevel.OFF },
                oneShots = scene.toPlayerOneShots(),
            )
        }
    }

    private companion object {
        const val TAG = "PlayerService"
        /**
         * The countdown step in milliseconds, which is also the amount subtracted on each playing
         * tick.
         */
        const val TICK_MS = 100L
    }
}
