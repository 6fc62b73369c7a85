/*
 * Backs a sound effect detail screen. It loads one effect by id from the discover ambience and
 * one-shot sources, follows that effect's inventory copy and the scenes it is assigned to, and
 * merges subscription, demo mode, update, queued download and selected scene flags into one
 * StateFlow. The UI sends intents through handleIntent and receives one-off snackbar and
 * navigation events through a buffered channel. Scene selection edits stay in state until a save
 * persists them, and a pending exit action holds back navigation until the edits are saved or
 * discarded. Saves and removals raise a busy counter that drives the isBusy flag.
 */
package com.evnovel.evnovel.detail.presentation.soundEffectDetail

import androidx.compose.material3.SnackbarDuration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnovel.evnovel.analytics.domain.DownloadSource
import com.evnovel.evnovel.core.domain.localization.resolveLocalized
import com.evnovel.evnovel.core.domain.util.Error
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.core.presentation.snackbar.SnackbarEvent
import com.evnovel.evnovel.core.util.DemoModeManager
import com.evnovel.evnovel.discover.domain.models.DiscoverAmbienceSoundEffect
import com.evnovel.evnovel.discover.domain.models.DiscoverOneShotSoundEffect
import com.evnovel.evnovel.discover.domain.useCase.ObserveDiscoverAmbienceByIdUseCase
import com.evnovel.evnovel.discover.domain.useCase.ObserveDiscoverOneShotByIdUseCase
import com.evnovel.evnovel.downloader.domain.useCase.ObserveQueuedDownloadsUseCase
import com.evnovel.evnovel.downloader.domain.useCase.QueueContentForDownloadUseCase
import com.evnovel.evnovel.inventory.domain.models.InventoryScene
import com.evnovel.evnovel.inventory.domain.useCase.AddAmbienceEffectToCurrentSceneUseCase
import com.evnovel.evnovel.inventory.domain.useCase.AddEffectToSceneError
import com.evnovel.evnovel.inventory.domain.useCase.AddOneShotEffectToCurrentSceneUseCase
import com.evnovel.evnovel.inventory.domain.useCase.CalculateDownloadSizeUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryAmbienceEffectsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryOneShotsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryScenesUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryVersionUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveUpdateAvailableUseCase
import com.evnovel.evnovel.inventory.domain.useCase.RemoveAmbienceEffectsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.RemoveOneShotEffectsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.SaveSoundEffectCustomizationUseCase
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.player.domain.useCase.ObserveSelectedSceneUseCase
import com.evnovel.evnovel.subscription.domain.useCase.GetSubscriptionUserInfoFlowUseCase

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest

import org.jetbrains.compose.resources.getString

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_error_adding_effect_to_scene
import tortenix.composeapp.generated.resources.common_error_removing_ambience
import tortenix.composeapp.generated.resources.common_error_removing_one_shot
import tortenix.composeapp.generated.resources.common_error_saving_scene_configuration
import tortenix.composeapp.generated.resources.common_item_ambience
import tortenix.composeapp.generated.resources.common_item_one_shot
import tortenix.composeapp.generated.resources.common_message_demo_mode_feature_disabled
import tortenix.composeapp.generated.resources.common_message_effect_already_in_scene_placeholder
import tortenix.composeapp.generated.resources.common_message_effect_unavailable_in_scene_placeholder
import tortenix.composeapp.generated.resources.common_message_scene_at_capacity_placeholder
import tortenix.composeapp.generated.resources.common_message_scene_configuration_saved
import tortenix.composeapp.generated.resources.common_message_successfully_added_to_current_scene_placeholder
import tortenix.composeapp.generated.resources.discover_message_update_required

/**
 * Holds no persistence logic of its own: each read or write goes through an injected use case, and
 * results come back either as state updates from long-running collectors or as snackbar effects
 * sent on the channel.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Suppress("TooManyFunctions") // Large ViewModel handles state management and UI interactions
class SoundEffectDetailViewModel(
    private val observeDiscoverAmbienceByIdUseCase: ObserveDiscoverAmbienceByIdUseCase,
    private val observeDiscoverOneShotByIdUseCase: ObserveDiscoverOneShotByIdUseCase,
    private val queueContentForDownloadUseCase: QueueContentForDownloadUseCase,
    private val removeAmbienceEffectsUseCase: RemoveAmbienceEffectsUseCase,
    private val removeOneShotEffectsUseCase: RemoveOneShotEffectsUseCase,
    private val getSubscriptionUserInfoFlowUseCase: GetSubscriptionUserInfoFlowUseCase,
    private val observeQueuedDownloadsUseCase: ObserveQueuedDownloadsUseCase,
    private val observeUpdateAvailableUseCase: ObserveUpdateAvailableUseCase,
    private val observeInventoryScenesUseCase: ObserveInventoryScenesUseCase,
    private val observeInventoryAmbienceEffectsUseCase: ObserveInventoryAmbienceEffectsUseCase,
    private val observeInventoryOneShotsUseCase: ObserveInventoryOneShotsUseCase,
    private val observeSelectedSceneUseCase: ObserveSelectedSceneUseCase,
    private val addAmbienceEffectToCurrentSceneUseCase: AddAmbienceEffectToCurrentSceneUseCase,
    private val addOneShotEffectToCurrentSceneUseCase: AddOneShotEffectToCurrentSceneUseCase,
    internal val calculateDownloadSizeUseCase: CalculateDownloadSizeUseCase,
    private val observeInventoryVersionUseCase: ObserveInventoryVersionUseCase,
    private val saveSoundEffectCustomizationUseCase: SaveSoundEffectCustomizationUseCase,
    internal val logger: com.evnovel.evnovel.logging.ILogger,
) : ViewModel() {

    // Every sender uses trySend, so when the buffer is full an event is dropped rather than
    // suspending the caller; receiveAsFlow hands each event to only one collector, so a second
    // observer would split events with the first.
    private val _effects = Channel<SoundEffectDetailEffect>(Channel.Factory.BUFFERED)
    val effects = _effects.receiveAsFlow()

    // Every field change below is made by copying the current value and replacing it through the
    // state setter, so each update swaps in the whole state object.
    private val _uiState = MutableStateFlow(SoundEffectDetailState())
    val uiState = _uiState.asStateFlow()

    // Shorthand for the current UI state; the collectors of this package write it through setState
    internal var state: SoundEffectDetailState
        get() = _uiState.value
        private set(value) {
            _uiState.value = value
        }

    internal fun setState(value: SoundEffectDetailState) {
        state = value
    }

    // Store current sound effect ID
    internal var currentSoundEffectId: String? = null

    // Store current sound effect (one will be non-null depending on type)
    internal var currentAmbience: DiscoverAmbienceSoundEffect? = null
    // Both stay null until the first emission that matches the loaded id; remove, add-to-scene and
    // edit collection all check ambience first, so ambience wins if both are ever non-null.
    internal var currentOneShot: DiscoverOneShotSoundEffect? = null

    // Counter of running operations, only changed on the main dispatcher
    private var busyCount = 0

    // Track active jobs to cancel them when needed
    private var observeSoundEffectJob: Job? = null
    // Each new load or edit collection cancels the job it replaces, so only one collector per kind
    // follows the current id.
    private var scenesJob: Job? = null
    private var inventoryAmbienceJob: Job? = null
    private var inventoryOneShotJob: Job? = null
    // Kept so a second save is refused while one runs, and so save-and-leave can wait for a
    // running save with join.
    private var saveJob: Job? = null

    // These collectors start at construction and run in viewModelScope until the ViewModel is
    // cleared; none of them depends on a loaded id except the queued-download check, which reads
    // it at each emission.
    init {
        observeSubscription()
        observeQueuedDownloads()
        observeDemoMode()
        observeUpdateAvailable()
        observeSelectedScene()
        observeDownloadSize()
    }

    /**
     * Observes and recalculates download size when the loaded effect or the inventory version
     * changes; a newer calculation cancels one still running.
     */
    private fun observeDownloadSize() {
        viewModelScope.launch {
            combine(DownloadSizeKeyFlow(_uiState).distinctUntilChanged(), observeInventoryVersionUseCase()) { key, version ->
                passThroughDownloadSizeKey(key, version)
            }.mapLatest { calculateSoundEffectDownloadSize(it) }
                .collect(DownloadSizeCollector(this@SoundEffectDetailViewModel))
        }
    }

    // Single entry point for UI events; every branch returns at once, and any slow work is
    // launched in viewModelScope by the handler.
    fun handleIntent(intent: SoundEffectDetailIntent) {
        when (intent) {
            is SoundEffectDetailIntent.LoadSoundEffect -> loadSoundEffect(intent.soundEffectId)
            is SoundEffectDetailIntent.OnDownloadClick -> onDownloadClick()
            is SoundEffectDetailIntent.OnRemoveClick -> onRemoveClick()
            is SoundEffectDetailIntent.OnConfirmRemove -> {
                // Discard any edits before removing
                discardEditChanges()
                // Discarding first resets selectedSceneIds to the persisted set before removal
                // starts; the removal runs asynchronously, so the dialog is hidden right away
                // without waiting for its result.
                removeSoundEffect()
                state = state.copy(showRemoveDialog = false)
            }
            is SoundEffectDetailIntent.OnDismissRemoveDialog ->
                state = state.copy(showRemoveDialog = false)
            is SoundEffectDetailIntent.OnNavigateBack -> onNavigateBack()
            is SoundEffectDetailIntent.ToggleScene -> toggleScene(intent.sceneId)
            is SoundEffectDetailIntent.SaveEditChanges -> saveEditChanges()
            is SoundEffectDetailIntent.OnSaveAndLeave -> onSaveAndLeave()
            is SoundEffectDetailIntent.OnDiscardAndLeave -> onDiscardAndLeave()
            is SoundEffectDetailIntent.OnCancelLeave -> onCancelLeave()
            is SoundEffectDetailIntent.OnAddToCurrentScene -> onAddToCurrentScene()
            is SoundEffectDetailIntent.SelectAllAvailable -> selectAllAvailable()
            is SoundEffectDetailIntent.UnselectAllAvailable -> unselectAllAvailable()
        }
    }

    // region Navigation Guard

    /**
     * Handles back navigation - shows unsaved changes dialog if needed.
     */
    private fun onNavigateBack() {
        // With pending edits, leaving is deferred: the exit action is stored and resolved later by
        // save, discard or cancel.
        if (state.hasUnsavedChanges) {
            state = state.copy(
                showUnsavedChangesDialog = true,
                pendingExitAction = SoundEffectDetailPendingExitAction.NavigateBack,
            )
        } else {
            // No edits to lose, so navigation is requested directly as a one-off effect.
            _effects.trySend(SoundEffectDetailEffect.NavigateBack)
        }
    }

    /**
     * Save changes and then leave the screen.
     */
    private fun onSaveAndLeave() {
        // The dialog is hidden before saving, while pendingExitAction is kept so
        // executePendingExitAction can still read it afterwards.
        state = state.copy(showUnsavedChangesDialog = false)
        val currentJob = saveJob
        if (currentJob != null && currentJob.isActive) {
            // A save is already running — wait for it to finish, then check if real changes remain.
            // saveEditChangesAndThen returns early while saveJob is active,
            // so it would drop the request and never execute the exit action.
            viewModelScope.launch {
                @Suppress("TooGenericExceptionCaught")
                try {
                    // join suspends until the running save finishes, including by failure or
                    // cancellation; state is then re-read, because edits made during that save may
                    // still be unsaved.
                    currentJob.join()
                    if (state.hasUnsavedChanges) {
                        // Changes remain after the running save — trigger a new save
                        saveEditChangesAndThen { executePendingExitAction() }
                    } else {
                        // No unsaved changes remain — exit directly
                        executePendingExitAction()
                    }
                } catch (e: kotlinx.coroutines.CancellationException) {
                    // Cancellation is rethrown so clearing the ViewModel stops this coroutine
                    // instead of running the exit action.
                    throw e
                } catch (e: Exception) {
                    logger.w(TAG, "Failed to observe ongoing save during navigation exit", e)
                    // If waiting on the save fails, the user still leaves rather than staying on a
                    // hidden dialog.
                    executePendingExitAction()
                }
            }
        } else {
            // The exit runs only on a successful save; on failure an error snackbar shows,
            // pendingExitAction stays set and the dialog stays hidden.
            saveEditChangesAndThen { executePendingExitAction() }
        }
    }

    /**
     * Discard changes and then leave the screen.
     */
    private fun onDiscardAndLeave() {
        // Discarding is synchronous, so selection is back to the persisted set before any
        // navigation effect is sent.
        discardEditChanges()
        executePendingExitAction()
    }

    /**
     * Cancel leaving and stay on the screen.
     */
    private fun onCancelLeave() {
        // Clearing the pending action means a later save or discard will not navigate unless back
        // is pressed again.
        state = state.copy(
            showUnsavedChangesDialog = false,
            pendingExitAction = null,
        )
    }

    /**
     * Execute the pending exit action after save/discard.
     */
    private fun executePendingExitAction() {
        // Captured before the state reset below, because the reset nulls pendingExitAction and the
        // when must act on the old value.
        val exitAction = state.pendingExitAction
        state = state.copy(
            showUnsavedChangesDialog = false,
            pendingExitAction = null,
        )

        when (exitAction) {
            is SoundEffectDetailPendingExitAction.NavigateBack -> {
                _effects.trySend(SoundEffectDetailEffect.NavigateBack)
            }
            // Reached when no exit was pending, for example when the save started by
            // saveEditChanges finishes; nothing happens.
            null -> {
                // No pending action
            }
        }
    }

    // endregion

    private fun onDownloadClick() {
        // Launched because getString suspends; the flag is read when the coroutine runs, not when
        // the click arrives.
        viewModelScope.launch {
            // While an inventory update is available, downloads are refused and the user is told
            // an update is required instead.
            if (!state.isInventoryUpdateAvailable) {
                val ambience = currentAmbience
                val oneShot = currentOneShot
                // Ambience is checked first; if neither type has loaded yet, the click does
                // nothing.
                if (ambience != null) {
                    queueContentForDownloadUseCase.queueAmbiences(
                        listOf(ambience),
                        DownloadSource.SOUND_EFFECT_DETAIL,
                    )
                } else if (oneShot != null) {
                    queueContentForDownloadUseCase.queueOneShots(
                        listOf(oneShot),
                        DownloadSource.SOUND_EFFECT_DETAIL,
                    )
                }
            } else {
                _effects.trySend(
                    SoundEffectDetailEffect.ShowSnackbar(
                        SnackbarEvent(getString(Res.string.discover_message_update_required)),
                    ),
                )
            }
        }
    }

    private fun onRemoveClick() {
        viewModelScope.launch {
            // In demo mode the confirm dialog never opens, so removal cannot start from this
            // screen.
            if (!state.isDemoMode) {
                state = state.copy(showRemoveDialog = true)
            } else {
                _effects.trySend(
                    SoundEffectDetailEffect.ShowSnackbar(
                        SnackbarEvent(getString(Res.string.common_message_demo_mode_feature_disabled)),
                    ),
                )
            }
        }
    }

    /** A repeated load of the effect already followed is ignored. */
    private fun loadSoundEffect(soundEffectId: String) {
        if (currentSoundEffectId == soundEffectId && observeSoundEffectJob?.isActive == true) {
            return
        }

        currentSoundEffectId = soundEffectId
        currentAmbience = null
        currentOneShot = null
        state = state.copy(soundEffect = null, soundEffectKind = null, inventoryAmbience = null, inventoryOneShot = null)

        observeSoundEffectJob?.cancel()
        observeSoundEffectJob = viewModelScope.launch {
            observeDiscoverAmbienceByIdUseCase(soundEffectId)
                .combine(observeDiscoverOneShotByIdUseCase(soundEffectId), ::combineSoundEffects)
                .collect(SoundEffectDetailCollector(this@SoundEffectDetailViewModel, soundEffectId))
        }
    }

    /**
     * Starts collecting data needed for edit functionality.
     */
    internal fun startEditDataCollection(effectId: String) {
        // Type is decided from currentAmbience as it stands at this call, which the collector
        // above has just set.
        val isAmbience = currentAmbience != null
        startScenesCollection(effectId, isAmbience)
        startInventoryAmbienceCollection(effectId)
        // Both inventory collectors start whatever the type; the one that does not match never
        // finds the id and never writes state.
        startInventoryOneShotCollection(effectId)
    }

    @Suppress("TooGenericExceptionCaught")
    private fun startInventoryAmbienceCollection(effectId: String) {
        inventoryAmbienceJob?.cancel()
        inventoryAmbienceJob = viewModelScope.launch {
            // An inventory list without this id leaves the previous inventoryAmbience untouched,
            // because the collector returns before the copy.
            observeInventoryAmbienceEffectsUseCase().collect { ambience ->
                if (currentSoundEffectId != effectId) return@collect
                // Only update if we haven't made local edits, or update the original value
                val inventoryEffect =
                    ambience.find { it.id == effectId }
                        ?: return@collect
                // While edits are pending the copy already in state is kept, so a fresh inventory
                // emission cannot overwrite what the save will send.
                state = state.copy(
                    inventoryAmbience = if (state.hasUnsavedChanges) state.inventoryAmbience else inventoryEffect,
                )
            }
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun startInventoryOneShotCollection(effectId: String) {
        inventoryOneShotJob?.cancel()
        inventoryOneShotJob = viewModelScope.launch {
            observeInventoryOneShotsUseCase().collect { oneShots ->
                if (currentSoundEffectId != effectId) return@collect
                // Only update if we haven't made local edits, or update the original value
                val inventoryEffect =
                    oneShots.find { it.id == effectId }
                        ?: return@collect
                // Same rule as the ambience collector: keep the current one-shot while edits are
                // pending, otherwise take the inventory copy.
                state = state.copy(
                    inventoryOneShot = if (state.hasUnsavedChanges) state.inventoryOneShot else inventoryEffect,
                )
            }
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun startScenesCollection(effectId: String, isAmbience: Boolean) {
        scenesJob?.cancel()
        scenesJob = viewModelScope.launch {
            // Names compare case-insensitively and id breaks ties, so "forest" and "Forest" always
            // come out in id order.
            val sortComparator = compareBy<InventoryScene> { it.name.resolveLocalized().lowercase() }
                .thenBy { it.id }

            observeInventoryScenesUseCase().collect { scenes ->
                if (currentSoundEffectId != effectId) return@collect
                // Sort scenes alphabetically by name
                val sortedScenes = scenes.sortedWith(sortComparator)

                // Only update if we haven't made local edits, or update the original value
                val assignedIds = sortedScenes.filter { scene ->
                    if (isAmbience) {
                        // Assignment is read from the list matching the effect's type; for an
                        // ambience, one-shot lists are ignored.
                        scene.configuredAmbienceEffects.any { it.id == effectId }
                    } else {
                        scene.configuredOneShotEffects.any { it.id == effectId }
                    }
                }.map { it.id }.toSet()

                // originalSceneIds always follows the persisted assignment, while selectedSceneIds
                // follows it only when there are no pending edits, so local toggles survive scene
                // list updates.
                state = state.copy(
                    inventoryScenes = sortedScenes,
                    selectedSceneIds = if (state.hasUnsavedChanges) state.selectedSceneIds else assignedIds,
                    originalSceneIds = assignedIds,
                )
                state = state.copy(isAddedToCurrentScene = checkIfAddedToCurrentScene(state.selectedPlayerSceneId))
            }
        }
    }

    private fun toggleScene(sceneId: String) {
        val currentScenes = state.selectedSceneIds
        // Toggle on the selection set: with {a, b}, toggling b gives {a}, and toggling c gives {a,
        // b, c}.
        val updatedScenes = if (currentScenes.contains(sceneId)) {
            currentScenes - sceneId
        } else {
            currentScenes + sceneId
        }
        state = state.copy(selectedSceneIds = updatedScenes)
    }

    /**
     * Saves changes without leaving the screen.
     */
    private fun saveEditChanges() = saveEditChangesAndThen(null)

    @Suppress("TooGenericExceptionCaught")
    private fun saveEditChangesAndThen(onSuccess: (() -> Unit)?) {
        // Prevent multiple concurrent saves
        if (saveJob?.isActive == true) return

        // Ambience, one-shot and the scene sets are read before launching, so edits made while the
        // save runs are not part of this request.
        val ambience = state.inventoryAmbience
        val oneShot = state.inventoryOneShot

        // With no inventory copy of either type there is nothing to save; no busy count is taken
        // and onSuccess is never called.
        if (ambience == null && oneShot == null) return

        val scenes = state.inventoryScenes
        val originalSceneIds = state.originalSceneIds
        val selectedSceneIds = state.selectedSceneIds

        // Track saving state
        incrementBusyCount()

        // Busy count is raised before launch and lowered in finally, so every path out of this
        // job, cancellation included, balances it.
        saveJob = viewModelScope.launch {
            try {
                val result = saveSoundEffectCustomizationUseCase(
                    ambience,
                    oneShot,
                    scenes,
                    originalSceneIds,
                    selectedSceneIds,
                )
                when (result) {
                    is Result.Success -> {
                        // The baseline becomes the saved snapshot, not the current selection, so
                        // toggles made during the save still show as pending afterwards.
                        state = state.copy(originalSceneIds = selectedSceneIds)
                        _effects.trySend(
                            SoundEffectDetailEffect.ShowSnackbar(
                                SnackbarEvent(
                                    message = getString(Res.string.common_message_scene_configuration_saved),
                                    duration = SnackbarDuration.Short,
                                ),
                            ),
                        )
                        // The callback runs after the success snackbar is queued, so a
                        // save-and-leave exit follows the confirmation.
                        onSuccess?.invoke()
                    }
                    is Result.Error -> {
                        _effects.trySend(
                            SoundEffectDetailEffect.ShowSnackbar(
                                SnackbarEvent(
                                    message = getString(Res.string.common_error_saving_scene_configuration),
                                    duration = SnackbarDuration.Short,
                                ),
                            ),
                        )
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so cancellation propagates instead of showing an error snackbar;
                // finally still lowers the busy count.
                throw e
            } catch (e: Exception) {
                logger.e(TAG, "Failed to save SFX scene assignments", e)
                _effects.trySend(
                    SoundEffectDetailEffect.ShowSnackbar(
                        SnackbarEvent(
                            message = getString(Res.string.common_error_saving_scene_configuration),
                            duration = SnackbarDuration.Short,
                        ),
                    ),
                )
            } finally {
                // Lowering the count through the Main dispatcher keeps every change to busyCount
                // on one thread.
                decrementBusyCount()
            }
        }
    }

    /**
     * Discards unsaved scene selections by restoring the original ones.
     */
    private fun discardEditChanges() {
        // Restore to original values without persisting
        state = state.copy(
            selectedSceneIds = state.originalSceneIds,
        )
    }

    // region Scene selection

    private fun observeSelectedScene() {
        // A null scene becomes a null currentSelectedSceneId, meaning no scene is selected.
        viewModelScope.launch {
            observeSelectedSceneUseCase().collect(SelectedSceneCollector(this@SoundEffectDetailViewModel))
        }
    }

    /**
     * Checks if the current sound effect is already added to the given scene.
     */
    internal fun checkIfAddedToCurrentScene(sceneId: String?): Boolean {
        // False when no effect is loaded, no scene id is given, or the scene is missing from the
        // loaded list; otherwise both effect lists are checked whatever the type.
        val effectId = currentSoundEffectId ?: return false
        if (sceneId == null) return false

        val scene = state.inventoryScenes.find { it.id == sceneId } ?: return false
        return scene.configuredAmbienceEffects.any { it.id == effectId } ||
            scene.configuredOneShotEffects.any { it.id == effectId }
    }

    private fun onAddToCurrentScene() {
        // Does nothing until an id is loaded; the type is captured here, before the coroutine
        // starts.
        val effectId = currentSoundEffectId ?: return
        val isAmbience = currentAmbience != null
        viewModelScope.launch {
            val result = if (isAmbience) {
                addAmbienceEffectToCurrentSceneUseCase(effectId)
            } else {
                addOneShotEffectToCurrentSceneUseCase(effectId)
            }
            // The success branch receives the scene as it, whose name fills the placeholder; the
            // error branch receives the error and a scene name.
            // The message names the effect and the scene it was added to.
            val sceneName = state.inventoryScenes.find { it.id == state.selectedPlayerSceneId }?.name?.resolveLocalized().orEmpty()
            val message = when (result) {
                is Result.Success -> {
                    val effectName =
                        if (isAmbience) {
                            currentAmbience?.name?.resolveLocalized() ?: getString(Res.string.common_item_ambience)
                        } else {
                            currentOneShot?.name?.resolveLocalized() ?: getString(Res.string.common_item_one_shot)
                        }
                    getString(Res.string.common_message_successfully_added_to_current_scene_placeholder)
                        .replace("{name}", effectName)
                        .replace("{sceneName}", sceneName)
                }
                is Result.Error -> {
                    val error: Error = result.error
                    when (error) {
                        is AddEffectToSceneError.EffectAlreadyAssigned ->
                            getString(Res.string.common_message_effect_already_in_scene_placeholder)
                        is AddEffectToSceneError.EffectUnavailable ->
                            getString(Res.string.common_message_effect_unavailable_in_scene_placeholder)
                        is AddEffectToSceneError.SceneAtCapacity ->
                            getString(Res.string.common_message_scene_at_capacity_placeholder)
                        else -> getString(Res.string.common_error_adding_effect_to_scene)
                    }.replace("{sceneName}", sceneName)
                }
            }
            _effects.trySend(SoundEffectDetailEffect.ShowSnackbar(SnackbarEvent(message = message)))
        }
    }

    /**
     * Select all available scenes (not already assigned to current SFX).
     */
    private fun selectAllAvailable() {
        // Available means not in the persisted assignment: with scenes {a, b, c}, original {a} and
        // selection {}, the result is {b, c}, and a is left as it was.
        val availableSceneIds = state.inventoryScenes
            .filter { !state.originalSceneIds.contains(it.id) }
            .map { it.id }
            .toSet()
        state = state.copy(selectedSceneIds = state.selectedSceneIds + availableSceneIds)
    }

    /**
     * Unselect all available scenes.
     */
    private fun unselectAllAvailable() {
        // Only non-assigned scenes are removed, so scenes already assigned keep their current
        // selection: with original {a} and selection {a, b, c}, the result is {a}.
        val availableSceneIds = state.inventoryScenes
            .filter { !state.originalSceneIds.contains(it.id) }
            .map { it.id }
            .toSet()
        state = state.copy(selectedSceneIds = state.selectedSceneIds - availableSceneIds)
    }

    // endregion

    private fun observeSubscription() {
        viewModelScope.launch {
            getSubscriptionUserInfoFlowUseCase().collect { info ->
                state = state.copy(hasActiveEntitlement = info?.hasActiveEntitlement == true)
            }
        }
    }

    private fun observeQueuedDownloads() {
        viewModelScope.launch {
            // The id is read at each emission, so after a new load the flag updates only when the
            // queue next emits.
            observeQueuedDownloadsUseCase().collect(QueuedDownloadsCollector(this@SoundEffectDetailViewModel))
        }
    }

    private fun observeDemoMode() {
        viewModelScope.launch {
            // Unlike the other flags, demo mode comes from a shared manager rather than an
            // injected use case.
            DemoModeManager.isDemoMode().collect(DemoModeCollector(this@SoundEffectDetailViewModel))
        }
    }

    private fun observeUpdateAvailable() {
        viewModelScope.launch {
            observeUpdateAvailableUseCase().collect { availability ->
                state = state.copy(isInventoryUpdateAvailable = availability.hasPendingUpdate)
            }
        }
    }

    // Type decides which use case runs, ambience first; with no id loaded, or no matching type,
    // nothing is removed.
    private fun removeSoundEffect() {
        val effectId = currentSoundEffectId
        if (effectId != null) {
            if (currentAmbience != null) {
                removeAmbience(effectId)
            } else if (currentOneShot != null) {
                removeOneShot(effectId)
            }
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun removeAmbience(id: String) {
        incrementBusyCount()
        // Runs on IO, so the state writes and snackbar effects below happen off the main thread;
        // only the busy counter moves to Main.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The Result is inspected only to report errors; success changes nothing here.
                when (removeAmbienceEffectsUseCase(listOf(id))) {
                    is Result.Success -> {
                        // Do nothing on success
                    }
                    is Result.Error -> {
                        _effects.trySend(
                            SoundEffectDetailEffect.ShowSnackbar(
                                SnackbarEvent(getString(Res.string.common_error_removing_ambience)),
                            ),
                        )
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logger.e(TAG, "Failed to remove ambience", e)
                _effects.trySend(
                    SoundEffectDetailEffect.ShowSnackbar(
                        SnackbarEvent(getString(Res.string.common_error_removing_ambience)),
                    ),
                )
            } finally {
                decrementBusyCount()
            }
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun removeOneShot(id: String) {
        incrementBusyCount()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                when (removeOneShotEffectsUseCase(listOf(id))) {
                    is Result.Success -> {
                        // Do nothing on success
                    }
                    is Result.Error -> {
                        _effects.trySend(
                            SoundEffectDetailEffect.ShowSnackbar(
                                SnackbarEvent(getString(Res.string.common_error_removing_one_shot)),
                            ),
                        )
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logger.e(TAG, "Failed to remove one-shot", e)
                _effects.trySend(
                    SoundEffectDetailEffect.ShowSnackbar(
                        SnackbarEvent(getString(Res.string.common_error_removing_one_shot)),
                    ),
                )
            } finally {
                decrementBusyCount()
            }
        }
    }

    // The change is launched rather than applied inline, so isBusy updates after this call
    // returns, once the Main dispatcher runs it.
    private fun incrementBusyCount() {
        viewModelScope.launch(Dispatchers.Main) {
            busyCount++
            state = state.copy(isBusy = busyCount > 0)
        }
    }

    private fun decrementBusyCount() {
        viewModelScope.launch(Dispatchers.Main) {
            busyCount--
            if (busyCount < 0) busyCount = 0
            state = state.copy(isBusy = busyCount > 0)
        }
    }

    companion object {
        /**
         * Tag passed to every logger call in this class.
         */
        private const val TAG = "SoundEffectDetailViewModel"
    }
}
