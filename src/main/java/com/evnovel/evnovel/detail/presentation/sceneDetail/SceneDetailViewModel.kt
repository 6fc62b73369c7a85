/*
 * Backs the scene detail page: follows one scene from the catalog and the inventory, the preview
 * player, downloads, subscription, update, demo mode and tutorial state through the collectors of
 * this package, and turns SceneDetailIntent values into use-case calls. Edits of the scene's
 * effects stay in state until saved; leaving with unsaved edits waits on the unsaved-changes
 * dialog. One-off snackbars and navigation go through a buffered channel.
 */
package com.evnovel.evnovel.detail.presentation.sceneDetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnovel.evnovel.analytics.domain.DownloadSource
import com.evnovel.evnovel.analytics.domain.PreviewSource
import com.evnovel.evnovel.audioPlayer.domain.PlaybackState
import com.evnovel.evnovel.audioPlayer.domain.useCase.ObservePreviewPlaybackStateUseCase
import com.evnovel.evnovel.audioPlayer.domain.useCase.PreviewSceneUseCase
import com.evnovel.evnovel.audioPlayer.domain.useCase.StopPreviewWithFadeOutUseCase
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.core.presentation.snackbar.SnackbarEvent
import com.evnovel.evnovel.core.util.DemoModeManager
import com.evnovel.evnovel.discover.domain.useCase.ObserveDiscoverSceneByIdUseCase
import com.evnovel.evnovel.downloader.domain.useCase.ObserveQueuedDownloadsUseCase
import com.evnovel.evnovel.downloader.domain.useCase.QueueContentForDownloadUseCase
import com.evnovel.evnovel.inventory.domain.models.InventoryAmbienceSoundEffect
import com.evnovel.evnovel.inventory.domain.useCase.CalculateDownloadSizeUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryAmbienceEffectsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryOneShotsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryScenesUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryVersionUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveUpdateAvailableUseCase
import com.evnovel.evnovel.inventory.domain.useCase.RemoveScenesUseCase
import com.evnovel.evnovel.inventory.domain.useCase.SaveSceneCustomizationUseCase
import com.evnovel.evnovel.library.domain.models.toLibraryOneShotSoundEffect
import com.evnovel.evnovel.library.domain.models.toLibraryScene
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.player.domain.useCase.SelectSceneUseCase
import com.evnovel.evnovel.subscription.domain.useCase.GetSubscriptionUserInfoFlowUseCase
import com.evnovel.evnovel.tutorial.domain.TutorialCommand
import com.evnovel.evnovel.tutorial.domain.useCase.ExecuteTutorialCommandUseCase
import com.evnovel.evnovel.tutorial.domain.useCase.ObserveTutorialStateUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_error_removing_scene
import tortenix.composeapp.generated.resources.common_error_saving_scene_configuration
import tortenix.composeapp.generated.resources.common_error_selecting_scene
import tortenix.composeapp.generated.resources.common_message_demo_mode_feature_disabled
import tortenix.composeapp.generated.resources.common_message_scene_configuration_saved
import tortenix.composeapp.generated.resources.discover_message_update_required
import tortenix.composeapp.generated.resources.tutorial_message_you_can_access_tutorial_from_profile

/**
 * Most dependencies are private. logger and calculateDownloadSizeUseCase are internal, so other
 * code in this module that is handed this view model can use them.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SceneDetailViewModel(
    private val stopPreviewWithFadeOutUseCase: StopPreviewWithFadeOutUseCase,
    private val observePreviewPlaybackStateUseCase: ObservePreviewPlaybackStateUseCase,
    private val observeDiscoverSceneByIdUseCase: ObserveDiscoverSceneByIdUseCase,
    private val queueContentForDownloadUseCase: QueueContentForDownloadUseCase,
    private val removeScenesUseCase: RemoveScenesUseCase,
    private val getSubscriptionUserInfoFlowUseCase: GetSubscriptionUserInfoFlowUseCase,
    private val observeQueuedDownloadsUseCase: ObserveQueuedDownloadsUseCase,
    private val observeUpdateAvailableUseCase: ObserveUpdateAvailableUseCase,
    private val observeTutorialStateUseCase: ObserveTutorialStateUseCase,
    private val executeTutorialCommandUseCase: ExecuteTutorialCommandUseCase,
    private val previewSceneUseCase: PreviewSceneUseCase,
    internal val logger: ILogger,
    private val selectSceneUseCase: SelectSceneUseCase,
    private val observeInventoryScenesUseCase: ObserveInventoryScenesUseCase,
    private val observeInventoryAmbienceEffectsUseCase: ObserveInventoryAmbienceEffectsUseCase,
    private val observeInventoryOneShotsUseCase: ObserveInventoryOneShotsUseCase,
    private val saveSceneCustomizationUseCase: SaveSceneCustomizationUseCase,
    internal val calculateDownloadSizeUseCase: CalculateDownloadSizeUseCase,
    private val observeInventoryVersionUseCase: ObserveInventoryVersionUseCase,
) : ViewModel() {

    // trySend never suspends: it succeeds while the buffer has room and returns a failure
    // otherwise. With receiveAsFlow each effect goes to a single collector and is not replayed to
    // a new one, unlike uiState.
    private val _effects = Channel<SceneDetailEffect>(Channel.BUFFERED)
    val effects = _effects.receiveAsFlow()

    // All writes in this class go through the state setter, each one a whole copy of the previous
    // state.
    private val _uiState = MutableStateFlow(SceneDetailState())
    val uiState = _uiState.asStateFlow()

    /** Current state; the collectors of this package replace it through the setter. */
    internal var state: SceneDetailState
        get() = _uiState.value
        set(value) {
            // StateFlow compares by equality, so assigning a state equal to the current one emits
            // nothing.
            _uiState.value = value
        }

    /** Id of the loaded scene, null before LoadScene. */
    internal var currentSceneId: String? = null
        // Only loadScene assigns it, so readers get the id that LoadScene last asked for, even
        // before that scene's data arrives.
        private set

    // loadJob follows the catalog scene and editJob the inventory data for the edit section.
    // Keeping them lets a new load cancel the old collectors.
    private var loadJob: Job? = null
    private var editJob: Job? = null
    // saveJob is the save in flight; while it is active, saveEditChanges refuses to start another.
    private var saveJob: Job? = null
    // Counts removals and saves in flight; isBusy stays true until all of them end. For example, a
    // save and a removal together give 2, and when the first ends the count is 1 and the page is
    // still busy.
    private var busyCount = 0

    // Each stream gets its own coroutine because collect suspends for as long as its stream runs.
    // All of them stop when viewModelScope is cancelled as the view model is cleared.
    init {
        viewModelScope.launch { getSubscriptionUserInfoFlowUseCase().collect(SubscriptionCollector(this@SceneDetailViewModel)) }
        viewModelScope.launch { observeQueuedDownloadsUseCase().collect(QueuedDownloadsCollector(this@SceneDetailViewModel)) }
        viewModelScope.launch { observeUpdateAvailableUseCase().collect(UpdateAvailableCollector(this@SceneDetailViewModel)) }
        viewModelScope.launch { observeTutorialStateUseCase().collect(TutorialStateCollector(this@SceneDetailViewModel)) }
        viewModelScope.launch { observePreviewPlaybackStateUseCase().collect(AudioPlayerStateCollector(this@SceneDetailViewModel)) }
        viewModelScope.launch { DemoModeManager.isDemoMode().collect(DemoModeCollector(this@SceneDetailViewModel)) }
        // The size is worked out again for a new scene or a new inventory version.
        viewModelScope.launch {
            val keySelector = DownloadSizeKeySelector()
            val calculator = DownloadSizeCalculator(this@SceneDetailViewModel)
            // combine emits whenever either input changes: the id stream built from uiState, with
            // nulls and repeats dropped, or the inventory version. mapLatest cancels a calculation
            // still running when a newer key arrives, so an older size cannot arrive after a newer
            // one.
            combine(SceneIdFlow(uiState).filterNotNull().distinctUntilChanged(), observeInventoryVersionUseCase()) { id, version ->
                keySelector(id, version)
            }.mapLatest { calculator(it) }.collect(DownloadSizeCollector(this@SceneDetailViewModel))
        }
    }

    // Every branch returns at once, and any suspending work is launched in viewModelScope.
    fun handleIntent(intent: SceneDetailIntent) {
        when (intent) {
            is SceneDetailIntent.LoadScene -> loadScene(intent.sceneId, intent.initialEditTabIndex)
            // With unsaved edits, the exit is parked in pendingExitAction and the dialog opens.
            // Navigation happens later in executePendingExitAction, after a save or a discard.
            SceneDetailIntent.OnNavigateBack -> if (state.hasUnsavedChanges) {
                state = state.copy(showUnsavedChangesDialog = true, pendingExitAction = SceneDetailPendingExitAction.NavigateBack)
            } else {
                _effects.trySend(SceneDetailEffect.NavigateBack)
            }
            SceneDetailIntent.OnDownloadClick -> onDownloadClick()
            // Ignored until the scene has loaded.
            SceneDetailIntent.OnPreviewPlay -> state.scene?.let { scene ->
                viewModelScope.launch { previewSceneUseCase(scene.id, scene.audioPreviewUrl, PreviewSource.DISCOVER) }
            }
            SceneDetailIntent.OnPreviewStop -> stopPreviewWithFadeOutUseCase()
            // In demo mode the remove dialog never opens; a snackbar is shown instead.
            SceneDetailIntent.OnRemoveClick ->
                if (state.isDemoMode) showSnackbar(Res.string.common_message_demo_mode_feature_disabled)
                else state = state.copy(showRemoveDialog = true)
            SceneDetailIntent.OnConfirmRemove -> {
                // Resets the selection to the saved effect ids before the dialog closes and the
                // removal starts.
                discardEditChanges()
                state = state.copy(showRemoveDialog = false)
                removeScene()
            }
            SceneDetailIntent.OnDismissRemoveDialog -> state = state.copy(showRemoveDialog = false)
            SceneDetailIntent.OnPlayScene -> playScene()
            SceneDetailIntent.OnNextTutorialStep -> executeTutorialCommandUseCase(TutorialCommand.MoveToNextTutorialStep)
            is SceneDetailIntent.OnSetTutorialExitDialog ->
                executeTutorialCommandUseCase(TutorialCommand.SetTutorialExitDialog(intent.show))
            SceneDetailIntent.OnExitTutorial -> {
                executeTutorialCommandUseCase(TutorialCommand.ExitTutorial)
                // After leaving the tutorial, the user is told where to open it again.
                showSnackbar(Res.string.tutorial_message_you_can_access_tutorial_from_profile)
            }
            is SceneDetailIntent.OnSelectEditTab -> state = state.copy(selectedEditTabIndex = intent.index)
            is SceneDetailIntent.ToggleAmbienceEffect ->
                state = state.copy(selectedAmbienceEffectIds = state.selectedAmbienceEffectIds.toggle(intent.effectId))
            is SceneDetailIntent.ToggleOneShotEffect ->
                state = state.copy(selectedOneShotEffectIds = state.selectedOneShotEffectIds.toggle(intent.effectId))
            // A plain save has no follow-up action.
            SceneDetailIntent.SaveEditChanges -> saveEditChanges(null)
            SceneDetailIntent.OnSaveAndLeave -> {
                // The dialog closes first, whatever the save does.
                state = state.copy(showUnsavedChangesDialog = false)
                val running = saveJob
                // A save already running would make saveEditChanges return without doing anything.
                // So this waits for that save, then saves again if edits remain or leaves at once
                // if none do. If the save that runs fails, onSuccess never runs: the exit stays
                // parked and the page stays open.
                if (running?.isActive == true) {
                    viewModelScope.launch {
                        running.join()
                        if (state.hasUnsavedChanges) saveEditChanges(::executePendingExitAction) else executePendingExitAction()
                    }
                } else {
                    saveEditChanges(::executePendingExitAction)
                }
            }
            SceneDetailIntent.OnDiscardAndLeave -> {
                // The selection is reverted before the parked exit runs.
                discardEditChanges()
                executePendingExitAction()
            }
            // Clearing the parked exit means a later save will not navigate.
            SceneDetailIntent.OnCancelLeave -> state = state.copy(showUnsavedChangesDialog = false, pendingExitAction = null)
            SceneDetailIntent.ShowOpenWorldsDialog -> state = state.copy(showOpenWorldsDialog = true)
            SceneDetailIntent.HideOpenWorldsDialog -> state = state.copy(showOpenWorldsDialog = false)
        }
    }

    // Removes the id if present, adds it if absent. For example, {a, b} toggled with b gives {a},
    // and toggled with c gives {a, b, c}.
    private fun Set<String>.toggle(id: String) = if (id in this) this - id else this + id

    /** A repeated load of the scene already followed is ignored. */
    private fun loadScene(sceneId: String, initialEditTabIndex: Int?) {
        // Returns early only while the same id is still being followed. A finished or cancelled
        // job lets the same id load again.
        if (currentSceneId == sceneId && loadJob?.isActive == true) return
        currentSceneId = sceneId
        // The old edit collectors stop, and the scene is cleared before the new collection starts,
        // so the previous scene's data does not stay on screen. A null tab index opens tab 0.
        editJob?.cancel()
        state = state.copy(scene = null, selectedEditTabIndex = initialEditTabIndex ?: 0)
        loadJob?.cancel()
        // Replaces the previous collection; the collector is given this view model and the id
        // being loaded.
        loadJob = viewModelScope.launch { observeDiscoverSceneByIdUseCase(sceneId).collect(LoadSceneCollector(this@SceneDetailViewModel, sceneId)) }
    }

    /**
     * Follows the installed scene and the installed effects, which the edit section needs. The
     * saved effect ids are refreshed on every change; the selection only while nothing is edited.
     */
    internal fun startEditDataCollection(sceneId: String) {
        // Cancelling the parent job also cancels the three child collectors launched inside it, so
        // calling this again never runs them twice.
        editJob?.cancel()
        editJob = viewModelScope.launch {
            launch {
                observeInventoryScenesUseCase().collect { scenes ->
                    val scene = scenes.find { it.id == sceneId } ?: return@collect
                    val ambienceIds = scene.configuredAmbienceEffects.map { it.id }.toSet()
                    val oneShotIds = scene.configuredOneShotEffects.map { it.id }.toSet()
                    // hasUnsavedChanges is read from the state before this copy, so it is judged
                    // against the old originals. An emission where the scene is absent was already
                    // skipped above, leaving the earlier values in place.
                    val keepSelection = state.hasUnsavedChanges
                    state = state.copy(
                        inventoryScene = scene,
                        libraryScene = scene.toLibraryScene(),
                        originalAmbienceEffectIds = ambienceIds,
                        originalOneShotEffectIds = oneShotIds,
                        selectedAmbienceEffectIds = if (keepSelection) state.selectedAmbienceEffectIds else ambienceIds,
                        selectedOneShotEffectIds = if (keepSelection) state.selectedOneShotEffectIds else oneShotIds,
                    )
                }
            }
            launch {
                // Ambience effects are sorted by sortOrder, with id breaking ties, so effects with
                // equal sort orders still come in a fixed order.
                observeInventoryAmbienceEffectsUseCase().collect(
                    AmbienceCollector(compareBy<InventoryAmbienceSoundEffect> { it.sortOrder }.thenBy { it.id }, this@SceneDetailViewModel)
                )
            }
            launch {
                observeInventoryOneShotsUseCase().collect { oneShots ->
                    val sorted = oneShots.sortedWith(compareBy({ it.sortOrder }, { it.id }))
                    state = state.copy(
                        availableOneShotEffects = sorted,
                        libraryOneShotEffects = sorted.map { it.toLibraryOneShotSoundEffect() },
                    )
                }
            }
        }
    }

    /** A pending inventory update blocks new downloads. */
    private fun onDownloadClick() {
        // Without a loaded scene the tap is ignored.
        val scene = state.scene ?: return
        if (state.isInventoryUpdateAvailable) {
            showSnackbar(Res.string.discover_message_update_required)
            return
        }
        // The queueing runs in its own coroutine, and its result is not checked here.
        viewModelScope.launch { queueContentForDownloadUseCase.queueScenes(listOf(scene), DownloadSource.DISCOVER_SCENE_CARD) }
    }

    private fun removeScene() {
        val sceneId = currentSceneId ?: return
        // Busy is raised before the launch so the page shows it at once. It is lowered after the
        // result, whichever it is.
        changeBusy(+1)
        viewModelScope.launch {
            // Only an error result sends a message; success sends nothing from here.
            if (removeScenesUseCase(listOf(sceneId)) is Result.Error) showSnackbar(Res.string.common_error_removing_scene)
            changeBusy(-1)
        }
    }

    /** Selects the scene in the player and opens the immersive player. */
    private fun playScene() {
        val sceneId = currentSceneId ?: return
        viewModelScope.launch {
            // An error shows a snackbar and sends no navigation.
            when (selectSceneUseCase(sceneId)) {
                is Result.Success -> _effects.trySend(SceneDetailEffect.NavigateToImmersivePlayer)
                is Result.Error -> showSnackbar(Res.string.common_error_selecting_scene)
            }
        }
    }

    /**
     * Saves the selected effects as the scene's configuration: kept effects in their saved order,
     * then newly selected ones. [onSuccess] runs after a successful save.
     */
    private fun saveEditChanges(onSuccess: (() -> Unit)?) {
        // When a save is already running, this returns without saving and without calling
        // onSuccess. OnSaveAndLeave waits for that save instead.
        if (saveJob?.isActive == true) return
        // Nothing is saved until the inventory scene has arrived.
        val scene = state.inventoryScene ?: return
        val s = state
        // The state is frozen into a snapshot, so edits made while the save runs do not change
        // what is written. For example, configured [A, B, C], originals {A, B, C} and selection
        // {C, A, D} give [A, C] from the configured list, then D appended: [A, C, D].
        val snapshot = SceneConfigurationSaveSnapshot(
            sceneId = scene.id,
            sceneName = scene.name,
            selectedAmbienceEffects = scene.configuredAmbienceEffects.filter { it.id in s.selectedAmbienceEffectIds } +
                s.availableAmbienceEffects.filter { it.id in s.selectedAmbienceEffectIds && it.id !in s.originalAmbienceEffectIds },
            selectedOneShotEffects = scene.configuredOneShotEffects.filter { it.id in s.selectedOneShotEffectIds } +
                s.availableOneShotEffects.filter { it.id in s.selectedOneShotEffectIds && it.id !in s.originalOneShotEffectIds },
            originalAmbienceEffectIds = s.originalAmbienceEffectIds,
            selectedAmbienceEffectIds = s.selectedAmbienceEffectIds,
            originalOneShotEffectIds = s.originalOneShotEffectIds,
            selectedOneShotEffectIds = s.selectedOneShotEffectIds,
        )
        changeBusy(+1)
        saveJob = viewModelScope.launch {
            val result = saveSceneCustomizationUseCase(
                sceneId = snapshot.sceneId,
                sceneName = snapshot.sceneName,
                configuredAmbienceEffects = snapshot.selectedAmbienceEffects,
                configuredOneShotEffects = snapshot.selectedOneShotEffects,
                removedAmbienceIds = snapshot.removedAmbienceIds,
                originalAmbienceEffectIds = snapshot.originalAmbienceEffectIds,
                finalAmbienceEffectIds = snapshot.selectedAmbienceEffectIds,
                originalOneShotEffectIds = snapshot.originalOneShotEffectIds,
                finalOneShotEffectIds = snapshot.selectedOneShotEffectIds,
            )
            when (result) {
                is Result.Success -> {
                    // The snapshot's selection becomes the new originals, not the current
                    // selection, so edits made during the save still differ from them.
                    state = state.copy(
                        originalAmbienceEffectIds = snapshot.selectedAmbienceEffectIds,
                        originalOneShotEffectIds = snapshot.selectedOneShotEffectIds,
                    )
                    showSnackbar(Res.string.common_message_scene_configuration_saved)
                    // For OnSaveAndLeave this is the parked exit, run only after a successful
                    // write.
                    onSuccess?.invoke()
                }
                is Result.Error -> {
                    // On failure the originals stay as they were, so the edits remain and can be
                    // saved again.
                    logger.w(TAG, "Saving scene configuration failed: ${result.error}")
                    showSnackbar(Res.string.common_error_saving_scene_configuration)
                }
            }
            changeBusy(-1)
        }
    }

    // Only the selection is reset; the originals and any parked exit are left as they are.
    private fun discardEditChanges() {
        state = state.copy(
            selectedAmbienceEffectIds = state.originalAmbienceEffectIds,
            selectedOneShotEffectIds = state.originalOneShotEffectIds,
        )
    }

    private fun executePendingExitAction() {
        // Reads the parked action before clearing it. The dialog is hidden and nothing stays
        // parked, even when no action was set.
        val action = state.pendingExitAction
        state = state.copy(showUnsavedChangesDialog = false, pendingExitAction = null)
        when (action) {
            SceneDetailPendingExitAction.NavigateBack -> _effects.trySend(SceneDetailEffect.NavigateBack)
            null -> {}
        }
    }

    private fun changeBusy(delta: Int) {
        // Clamped at zero, so an extra decrement cannot leave a negative count that would hide
        // busy for later work.
        busyCount = (busyCount + delta).coerceAtLeast(0)
        state = state.copy(isBusy = busyCount > 0)
    }

    private fun showSnackbar(message: StringResource) {
        // getString suspends to load the resource, so the message is resolved inside a coroutine.
        // A snackbar can therefore reach the channel after an effect sent directly, such as the
        // NavigateBack that follows a save.
        viewModelScope.launch { _effects.trySend(SceneDetailEffect.ShowSnackbar(SnackbarEvent(getString(message)))) }
    }

    /** A preview still playing fades out when the page goes away. */
    override fun onCleared() {
        // Only the PLAYING state triggers the fade-out; a preview in any other state is left
        // alone.
        if (state.isPreviewPlaying == PlaybackState.PLAYING) stopPreviewWithFadeOutUseCase()
    }

    private companion object {
        /**
         * Tag for this class's log warnings.
         */
        const val TAG = "SceneDetailViewModel"
    }
}
