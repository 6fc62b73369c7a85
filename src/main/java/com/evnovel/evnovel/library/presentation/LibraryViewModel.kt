/*
 * Backs the library screen by keeping one Compose-observable LibraryState current and turning
 * LibraryIntent values from the UI into state changes or use-case calls. At creation, init starts
 * one long-lived collector per source: demo mode, unread announcements, scenes, ambiences,
 * one-shots, the selected scene, scene membership, subscription info, the download queue, update
 * flags and tutorial state. Each collector copies only its own fields onto the latest state.
 * One-off reactions such as snackbars, navigation to the immersive player and scroll-to-top go
 * through a buffered channel exposed as effects, not through state. Content lists are run through
 * tag filters, then grouped and sorted before they are stored, so the grouped lists always match
 * the active filters.
 */
package com.evnovel.evnovel.library.presentation

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evnovel.evnovel.announcements.domain.useCase.ObserveUnreadAnnouncementsCountUseCase
import com.evnovel.evnovel.core.domain.filters.Filter
import com.evnovel.evnovel.core.domain.filters.FilterState
import com.evnovel.evnovel.core.domain.filters.syncItemsWithFilters
import com.evnovel.evnovel.core.domain.filters.updateFilters
import com.evnovel.evnovel.core.domain.localization.resolveLocalized
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.core.presentation.model.SoundEffectToRemove
import com.evnovel.evnovel.core.presentation.snackbar.SnackbarEvent
import com.evnovel.evnovel.core.util.DemoModeManager
import com.evnovel.evnovel.downloader.domain.DownloaderCommand
import com.evnovel.evnovel.downloader.domain.model.DownloadCompletionStatus
import com.evnovel.evnovel.downloader.domain.model.DownloaderContentType
import com.evnovel.evnovel.library.domain.LibraryContentUseCases
import com.evnovel.evnovel.library.domain.LibraryDownloadUseCases
import com.evnovel.evnovel.library.domain.LibrarySceneUseCases
import com.evnovel.evnovel.library.domain.LibraryTutorialUseCases
import com.evnovel.evnovel.library.domain.models.LibraryAmbienceSoundEffect
import com.evnovel.evnovel.library.domain.models.LibraryOneShotSoundEffect
import com.evnovel.evnovel.library.domain.models.LibraryScene
import com.evnovel.evnovel.library.presentation.models.LibraryAmbienceGroup
import com.evnovel.evnovel.library.presentation.models.LibraryOneShotGroup
import com.evnovel.evnovel.library.presentation.models.LibrarySceneGroup
import com.evnovel.evnovel.subscription.domain.useCase.GetSubscriptionUserInfoFlowUseCase
import com.evnovel.evnovel.tutorial.domain.TutorialCommand

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_error_download_error
import tortenix.composeapp.generated.resources.common_error_removing_ambience
import tortenix.composeapp.generated.resources.common_error_removing_one_shot
import tortenix.composeapp.generated.resources.common_error_removing_scene
import tortenix.composeapp.generated.resources.common_error_selecting_scene
import tortenix.composeapp.generated.resources.common_message_ambience_added_all
import tortenix.composeapp.generated.resources.common_message_ambience_added_current
import tortenix.composeapp.generated.resources.common_message_demo_mode_feature_disabled
import tortenix.composeapp.generated.resources.common_message_one_shot_added_all
import tortenix.composeapp.generated.resources.common_message_one_shot_added_current
import tortenix.composeapp.generated.resources.library_message_skip_tutorial
import tortenix.composeapp.generated.resources.library_message_wait_for_inventory_update_installation
import tortenix.composeapp.generated.resources.tutorial_message_you_can_access_tutorial_from_profile

/**
 * All coroutines below run in viewModelScope, so every collector and pending operation is
 * cancelled when the ViewModel is cleared.
 */
class LibraryViewModel(
    private val contentUseCases: LibraryContentUseCases,
    private val sceneUseCases: LibrarySceneUseCases,
    private val downloadUseCases: LibraryDownloadUseCases,
    private val tutorialUseCases: LibraryTutorialUseCases,
    private val getSubscriptionUserInfoFlowUseCase: GetSubscriptionUserInfoFlowUseCase,
    private val observeUnreadAnnouncementsCountUseCase: ObserveUnreadAnnouncementsCountUseCase
) : ViewModel() {
    /**
     * Number of removal operations still in flight. It is changed only inside coroutines launched
     * on Dispatchers.Main, and state.isBusy is true whenever it is above zero. For example, two
     * removals started give 2, and after one finishes it is 1, so isBusy stays true.
     */
    private var busyCount = 0

    /**
     * The channel is buffered so trySend from intent handlers returns at once. Effects sent while
     * no one is collecting wait in the buffer, and receiveAsFlow hands each effect to a single
     * collector only.
     */
    private val _effects = Channel<LibraryEffect>(Channel.BUFFERED)
    val effects = _effects.receiveAsFlow()

    /**
     * Every update assigns a new copy, and that assignment is what Compose observes. The private
     * setter keeps all writes inside this class.
     */
    var state by mutableStateOf(LibraryState())
        private set

    /**
     * Each launch below runs independently and never finishes while its flow stays open. Each one
     * writes its own fields with state.copy, so collectors do not overwrite one another's fields.
     */
    init {
        viewModelScope.launch {
            DemoModeManager.isDemoMode().collect { isDemoMode ->
                state = state.copy(isDemoMode = isDemoMode)
            }
        }

        viewModelScope.launch {
            observeUnreadAnnouncementsCountUseCase().collect { count ->
                state = state.copy(unreadAnnouncementsCount = count)
            }
        }

        // The three content collectors run as separate child coroutines because collect on a
        // long-lived flow does not return. Calling them one after another would leave ambiences
        // and one-shots never collected.
        viewModelScope.launch {
            launch { collectScenes() }
            launch { collectAmbiences() }
            launch { collectOneShots() }
        }

        // Only whether any scene is selected is stored, not the scene itself.
        viewModelScope.launch {
            sceneUseCases.observeSelectedScene()
                .map { it != null }
                .collect { state = state.copy(isSceneSelected = it) }
        }

        viewModelScope.launch {
            sceneUseCases.observeSfxSceneMembership()
                .collect { membership ->
                    val all = membership.ambienceSceneMembership + membership.oneShotSceneMembership
                    state = state.copy(
                        sfxIdsInCurrentScene = all.filterValues { it.inCurrentScene }.keys,
                        sfxIdsInAllScenes = all.filterValues { it.inAllScenes }.keys
                    )
                }
        }

        viewModelScope.launch {
            getSubscriptionUserInfoFlowUseCase().collect { userInfo ->
                state = state.copy(hasActiveSubscriptionEntitlement = userInfo?.hasActiveEntitlement == true)
            }
        }

        viewModelScope.launch {
            downloadUseCases.observeQueuedDownloads()
                .collect { downloads ->
                    // Progress is the mean over queued items; an update counts as downloading
                    // until it has finished.
                    state = state.copy(
                        queuedDownloadItems = downloads,
                        overallProgress = if (downloads.isEmpty()) 0f else downloads.map { it.progress }.average().toFloat(),
                        isDownloadingUpdate = downloads.any {
                            it.contentType == DownloaderContentType.UPDATE && it.completionStatus !in FINISHED_STATUSES
                        }
                    )
                }
        }

        viewModelScope.launch {
            downloadUseCases.observeQueuedDownloadsTotalSize()
                .collect { totalSize ->
                    state = state.copy(queuedDownloadsTotalBytes = totalSize)
                }
        }

        viewModelScope.launch {
            downloadUseCases.observeUpdateAvailable()
                .collect { isUpdateAvailable ->
                    state = state.copy(isInventoryUpdateAvailable = isUpdateAvailable.hasPendingUpdate)
                }
        }

        viewModelScope.launch {
            downloadUseCases.observeIsUpdateDialogDismissed()
                .collect { isDismissed ->
                    state = state.copy(isUpdateDialogDismissed = isDismissed)
                }
        }

        // The tutorial collector may reset the scene view before it copies the tutorial fields.
        // This ensures filters are cleared, the first tab is chosen and scroll-to-top is sent
        // before the new tutorial state reaches the UI.
        viewModelScope.launch {
            tutorialUseCases.observeTutorialState().collect { tutorialState ->
                // A tour that has just started resets the scene view.
                if (tutorialState.isTutorialActive && !state.tutorialState.isTutorialActive) {
                    resetForTutorial()
                }

                state = state.copy(tutorialState = tutorialState)
            }
        }
    }

    // Groups items by key, sorts the items of each group and then the groups themselves.
    private fun <T, K : Any, G> groupAndSort(
        items: List<T>,
        groupBy: (T) -> K,
        sortItemsBy: (T) -> Long,
        createGroup: (K, List<T>) -> G,
        sortGroupsBy: (G) -> Long
    ): List<G> {
        // Sorting the groups at the end discards the key order produced by groupBy. sortedBy is
        // stable, so items or groups with equal sort values keep their input order. For example,
        // category A with sortOrder 2 and category B with sortOrder 1 yield [B, A]. An empty input
        // list yields an empty list.
        return items
            .groupBy(groupBy)
            .map { (category, items) -> createGroup(category, items.sortedBy(sortItemsBy)) }
            .sortedBy(sortGroupsBy)
    }

    /**
     * Scenes are grouped by their sceneCollection value, so equality of those collection objects
     * decides which scenes share a group. Groups are ordered by the collection's sortOrder.
     */
    private fun groupScenes(scenes: List<LibraryScene>): List<LibrarySceneGroup> {
        return groupAndSort(
            items = scenes,
            groupBy = { it.sceneCollection },
            sortItemsBy = { it.sortOrder },
            createGroup = ::LibrarySceneGroup,
            sortGroupsBy = { it.collection.sortOrder }
        )
    }

    /**
     * Ambiences are grouped by soundEffectCategory, sorted inside each group by sortOrder, and the
     * groups are ordered by the category's own sortOrder.
     */
    private fun groupAmbiences(ambiences: List<LibraryAmbienceSoundEffect>): List<LibraryAmbienceGroup> {
        return groupAndSort(
            items = ambiences,
            groupBy = { it.soundEffectCategory },
            sortItemsBy = { it.sortOrder },
            createGroup = ::LibraryAmbienceGroup,
            sortGroupsBy = { it.category.sortOrder }
        )
    }

    /**
     * Uses the same grouping rule as ambiences: one-shots are grouped by category, and both items
     * and groups are ordered by sortOrder.
     */
    private fun groupOneShots(oneShots: List<LibraryOneShotSoundEffect>): List<LibraryOneShotGroup> {
        return groupAndSort(
            items = oneShots,
            groupBy = { it.soundEffectCategory },
            sortItemsBy = { it.sortOrder },
            createGroup = ::LibraryOneShotGroup,
            sortGroupsBy = { it.category.sortOrder }
        )
    }

    /**
     * The counter changes inside a Main coroutine instead of inline, so every change happens on
     * the main thread even when the caller runs on Dispatchers.IO, as removeContent does.
     */
    private fun incrementBusyCount() {
        viewModelScope.launch(Dispatchers.Main) {
            busyCount++
            state = state.copy(isBusy = busyCount > 0)
        }
    }

    /**
     * Also runs on Main, and isBusy is recomputed from the counter afterwards.
     */
    private fun decrementBusyCount() {
        viewModelScope.launch(Dispatchers.Main) {
            busyCount--
            if (busyCount < 0) {
                busyCount = 0
            }
            state = state.copy(isBusy = busyCount > 0)
        }
    }

    /**
     * Each emission re-applies the current scene filters to the new list through
     * syncItemsWithFilters, so filter selections carry over when content changes. Only non-empty
     * tag strings are passed as tags.
     */
    private suspend fun collectScenes() {
        contentUseCases.getScenes().collect { scenes ->
            val syncResult = syncItemsWithFilters(
                currentFilters = state.sceneFilters,
                allItems = scenes,
                extractTags = { scene -> scene.tags.resolveLocalized("").filter { it.isNotEmpty() } }
            )

            // scenes keeps the unfiltered list, which updateSceneFilters and resetForTutorial read
            // later. The filtered ids and the grouped list both come from the same filteredItems,
            // so they always agree.
            state = state.copy(
                scenes = scenes,
                sceneFilters = syncResult.updatedFilters,
                filteredSceneIds = syncResult.filteredItems.map { it.id },
                groupedScenes = groupScenes(syncResult.filteredItems)
            )
        }
    }

    /**
     * Works like collectScenes for ambiences. The current ambience filters are re-applied to each
     * new list, and the full, filtered-id and grouped lists are stored together.
     */
    private suspend fun collectAmbiences() {
        contentUseCases.getAmbiences().collect { ambiences ->
            val syncResult = syncItemsWithFilters(
                currentFilters = state.ambienceFilters,
                allItems = ambiences,
                extractTags = { ambience -> ambience.tags.resolveLocalized("").filter { it.isNotEmpty() } }
            )

            state = state.copy(
                ambiences = ambiences,
                ambienceFilters = syncResult.updatedFilters,
                filteredAmbienceIds = syncResult.filteredItems.map { it.id },
                groupedAmbiences = groupAmbiences(syncResult.filteredItems)
            )
        }
    }

    /**
     * Works like collectScenes for one-shots. The current one-shot filters are synced with each
     * new list before it is stored and grouped.
     */
    private suspend fun collectOneShots() {
        contentUseCases.getOneShots().collect { oneShots ->
            val syncResult = syncItemsWithFilters(
                currentFilters = state.oneShotFilters,
                allItems = oneShots,
                extractTags = { oneShot -> oneShot.tags.resolveLocalized("").filter { it.isNotEmpty() } }
            )

            state = state.copy(
                oneShots = oneShots,
                oneShotFilters = syncResult.updatedFilters,
                filteredOneShotIds = syncResult.filteredItems.map { it.id },
                groupedOneShots = groupOneShots(syncResult.filteredItems)
            )
        }
    }

    /**
     * Single entry point for UI events. Plain state copies happen right away on the caller's
     * thread, and slower work is launched through the helper methods below. Branches that only
     * send commands to use cases write no state here; their effects come back through the flows
     * collected in init.
     */
    fun handleIntent(intent: LibraryIntent) {
        when (intent) {
            // Sets a flag held by downloadUseCases. The change returns through the
            // observeIsUpdateDialogDismissed collector, and clicking the update icon clears the
            // flag again.
            LibraryIntent.OnDismissUpdateDialog ->
                downloadUseCases.setIsUpdateDialogDismissed(true)

            LibraryIntent.OnUpdateIconClick ->
                downloadUseCases.setIsUpdateDialogDismissed(false)

            LibraryIntent.OnUpdateInventoryClick -> {
                // The dialog is marked dismissed before queuing starts, and downloadUpdate sets
                // the flag again once queuing succeeds.
                downloadUseCases.setIsUpdateDialogDismissed(true)
                downloadUpdate()
            }

            is LibraryIntent.OnSelectTab ->
                state = state.copy(selectedTabIndex = intent.index)

            is LibraryIntent.OnSelectSceneClick -> selectScene(intent.librarySceneId)

            is LibraryIntent.OnRemoveSceneClick -> if (state.isDemoMode) {
                showDemoSnackbar()
            } else {
                // Scene removal takes two steps. Here the id is only stored and the dialog
                // requested, and the removal itself happens on OnConfirmRemoveScene. In demo mode
                // nothing is stored.
                state = state.copy(
                    showRemoveDialog = true,
                    sceneIdToRemove = intent.librarySceneId
                )
            }

            is LibraryIntent.OnRemoveAmbienceClick -> if (state.isDemoMode) {
                showDemoSnackbar()
            } else {
                // The pending item stays in state until OnConfirmRemoveSoundEffect or
                // OnDismissRemoveSoundEffectDialog clears it.
                state = state.copy(
                    soundEffectToRemove = SoundEffectToRemove.Ambience(intent.libraryAmbienceId)
                )
            }

            is LibraryIntent.OnRemoveOneShotClick -> if (state.isDemoMode) {
                showDemoSnackbar()
            } else {
                state = state.copy(
                    soundEffectToRemove = SoundEffectToRemove.OneShot(intent.libraryOneShotId)
                )
            }

            LibraryIntent.OnConfirmRemoveSoundEffect -> {
                // The pending item is read into a local before state is cleared, so the removal
                // still has its id. The pending request is closed even if the removal later fails.
                val toRemove = state.soundEffectToRemove
                state = state.copy(soundEffectToRemove = null)

                when (toRemove) {
                    is SoundEffectToRemove.Ambience -> {
                        removeContent(
                            ids = listOf(toRemove.id),
                            remove = { ids -> contentUseCases.removeAmbiences(ids) },
                            Res.string.common_error_removing_ambience
                        )
                    }

                    is SoundEffectToRemove.OneShot -> {
                        removeContent(
                            ids = listOf(toRemove.id),
                            remove = { ids -> contentUseCases.removeOneShots(ids) },
                            Res.string.common_error_removing_one_shot
                        )
                    }

                    // Reached when a confirm arrives with nothing pending, such as a second
                    // confirm after the first cleared it, and then nothing is removed.
                    null -> {}
                }
            }

            LibraryIntent.OnDismissRemoveSoundEffectDialog ->
                state = state.copy(soundEffectToRemove = null)

            is LibraryIntent.OnSelectSceneFilter ->
                updateSceneFilters(intent.filter)

            is LibraryIntent.OnSelectAmbienceFilter ->
                updateAmbienceFilters(intent.filter)

            is LibraryIntent.OnSelectOneShotFilter ->
                updateOneShotFilters(intent.filter)

            is LibraryIntent.OnConfirmRemoveScene -> {
                // The id is captured before the state is cleared two statements later. The removal
                // runs in its own coroutine with that captured id, so clearing sceneIdToRemove
                // does not affect it. If no id is pending, only the dialog is closed.
                state.sceneIdToRemove?.let { id ->
                    removeContent(
                        ids = listOf(id),
                        remove = { ids -> contentUseCases.removeScenes(ids) },
                        errorMessage = Res.string.common_error_removing_scene
                    )
                }
                state = state.copy(showRemoveDialog = false, sceneIdToRemove = null)
            }

            is LibraryIntent.OnDismissRemoveDialog ->
                state = state.copy(showRemoveDialog = false, sceneIdToRemove = null)

            // A click on a locked item only opens the dialog; nothing else changes.
            LibraryIntent.OnLockedItemClick ->
                state = state.copy(showOpenWorldsDialog = true)

            LibraryIntent.OnDismissOpenWorldsDialog ->
                state = state.copy(showOpenWorldsDialog = false)

            is LibraryIntent.OnCancelDownloadClick ->
                downloadUseCases.executeDownloaderCommand(DownloaderCommand.CancelDownload(intent.itemId))

            // Downloader commands return no result here. Queue changes arrive through the
            // observeQueuedDownloads and observeQueuedDownloadsTotalSize collectors.
            LibraryIntent.OnClearDownloadQueueClick ->
                downloadUseCases.executeDownloaderCommand(DownloaderCommand.ClearDownloadQueue)

            is LibraryIntent.OnRetryDownloadClick ->
                downloadUseCases.executeDownloaderCommand(DownloaderCommand.RetryDownload(intent.itemId))

            is LibraryIntent.OnSkipTutorial ->
                skipTutorial()

            // Tutorial commands change the tutorial state, and the observeTutorialState collector
            // copies the result into state.
            LibraryIntent.OnNextTutorialStep ->
                tutorialUseCases.executeTutorialCommand(TutorialCommand.MoveToNextTutorialStep)

            is LibraryIntent.OnSetTutorialExitDialog ->
                tutorialUseCases.executeTutorialCommand(TutorialCommand.SetTutorialExitDialog(intent.showDialog))

            LibraryIntent.OnExitTutorial ->
                exitTutorial()

            is LibraryIntent.OnDismissNoInternetDialog ->
                tutorialUseCases.executeTutorialCommand(TutorialCommand.SetShowNoInternetDialog(false))

            is LibraryIntent.OnDismissTutorialUpdateDialog ->
                tutorialUseCases.executeTutorialCommand(TutorialCommand.SetShowUpdateRequiredDialog(false))

            is LibraryIntent.OnDismissClearDownloadsDialog ->
                tutorialUseCases.executeTutorialCommand(TutorialCommand.SetShowClearDownloadsDialog(false))

            is LibraryIntent.OnDismissLocationAmbienceDialog ->
                tutorialUseCases.executeTutorialCommand(TutorialCommand.DismissLocationAmbienceDialog)

            // getString suspends, so the message is looked up inside a coroutine before the
            // snackbar effect is queued.
            LibraryIntent.OnItemClickedDuringUpdate ->
                viewModelScope.launch {
                    _effects.trySend(
                        LibraryEffect.ShowSnackbar(
                            SnackbarEvent(
                                message = getString(Res.string.library_message_wait_for_inventory_update_installation)
                            )
                        )
                    )
                }

            LibraryIntent.OnDemoModeFeatureClicked -> showDemoSnackbar()

            is LibraryIntent.AddAmbienceToCurrentScene -> addSfxToScene(
                sfxId = intent.ambienceId,
                add = { sfxId -> sceneUseCases.addAmbienceToCurrentScene(sfxId) },
                successMessage = Res.string.common_message_ambience_added_current
            )

            is LibraryIntent.AddAmbienceToAllScenes -> addSfxToScene(
                sfxId = intent.ambienceId,
                add = { sfxId -> sceneUseCases.addAmbienceToAllScenes(sfxId) },
                successMessage = Res.string.common_message_ambience_added_all
            )

            is LibraryIntent.AddOneShotToCurrentScene -> addSfxToScene(
                sfxId = intent.oneShotId,
                add = { sfxId -> sceneUseCases.addOneShotToCurrentScene(sfxId) },
                successMessage = Res.string.common_message_one_shot_added_current
            )

            is LibraryIntent.AddOneShotToAllScenes -> addSfxToScene(
                sfxId = intent.oneShotId,
                add = { sfxId -> sceneUseCases.addOneShotToAllScenes(sfxId) },
                successMessage = Res.string.common_message_one_shot_added_all
            )
        }
    }

    /**
     * Shared by every branch that is blocked in demo mode. The string lookup suspends, so it runs
     * in a coroutine.
     */
    private fun showDemoSnackbar() {
        viewModelScope.launch {
            _effects.trySend(
                LibraryEffect.ShowSnackbar(
                    SnackbarEvent(message = getString(Res.string.common_message_demo_mode_feature_disabled))
                )
            )
        }
    }

    /**
     * On success the screen is told to navigate to the immersive player. On error a short snackbar
     * is queued and no navigation happens.
     */
    private fun selectScene(librarySceneId: String) {
        viewModelScope.launch {
            when (val result = sceneUseCases.selectScene(librarySceneId)) {
                is Result.Error -> _effects.trySend(
                    LibraryEffect.ShowSnackbar(
                        SnackbarEvent(
                            message = getString(Res.string.common_error_selecting_scene),
                            duration = SnackbarDuration.Short
                        )
                    )
                )

                is Result.Success -> _effects.trySend(LibraryEffect.NavigateToImmersivePlayer)
            }
        }
    }

    /**
     * Applies the tapped filter to the current scene filters and re-filters the full stored scenes
     * list, not the already filtered one. Tags are passed with null entries removed.
     */
    private fun updateSceneFilters(selectedFilter: Filter) {
        val result = updateFilters(
            selectedFilter = selectedFilter,
            filters = state.sceneFilters,
            allItems = state.scenes,
            extractTags = { scene -> scene.tags.resolveLocalized(null).filterNotNull() }
        )
        // Filters, visible ids and groups are replaced together in one copy, so the UI never sees
        // them out of step.
        state = state.copy(
            sceneFilters = result.updatedFilters,
            filteredSceneIds = result.filteredItems.map { it.id },
            groupedScenes = groupScenes(result.filteredItems)
        )
    }

    /**
     * Same flow as updateSceneFilters, using the ambience filters and the full ambience list.
     */
    private fun updateAmbienceFilters(selectedFilter: Filter) {
        val result = updateFilters(
            selectedFilter = selectedFilter,
            filters = state.ambienceFilters,
            allItems = state.ambiences,
            extractTags = { ambience -> ambience.tags.resolveLocalized(null).filterNotNull() }
        )
        state = state.copy(
            ambienceFilters = result.updatedFilters,
            filteredAmbienceIds = result.filteredItems.map { it.id },
            groupedAmbiences = groupAmbiences(result.filteredItems)
        )
    }

    /**
     * Same flow as updateSceneFilters, using the one-shot filters and the full one-shot list.
     */
    private fun updateOneShotFilters(selectedFilter: Filter) {
        val result = updateFilters(
            selectedFilter = selectedFilter,
            filters = state.oneShotFilters,
            allItems = state.oneShots,
            extractTags = { oneShot -> oneShot.tags.resolveLocalized(null).filterNotNull() }
        )
        state = state.copy(
            oneShotFilters = result.updatedFilters,
            filteredOneShotIds = result.filteredItems.map { it.id },
            groupedOneShots = groupOneShots(result.filteredItems)
        )
    }

    private fun removeContent(
        ids: List<String>,
        remove: suspend (List<String>) -> Result<Unit, *>,
        errorMessage: StringResource
    ) {
        // The increment is scheduled before the work is launched, so isBusy turns on while removal
        // runs. The matching decrement is scheduled after remove returns, whether it succeeded or
        // failed.
        incrementBusyCount()
        viewModelScope.launch(Dispatchers.IO) {
            val result = remove(ids)
            // Only failures produce a message here. After a successful removal the updated lists
            // arrive through the content collectors.
            if (result is Result.Error) {
                _effects.trySend(
                    LibraryEffect.ShowSnackbar(
                        SnackbarEvent(message = getString(errorMessage))
                    )
                )
            }
            decrementBusyCount()
        }
    }

    private fun addSfxToScene(
        sfxId: String,
        add: suspend (String) -> Result<Unit, *>,
        successMessage: StringResource
    ) {
        // Only success produces a snackbar. A Result.Error adds nothing to state or effects.
        viewModelScope.launch {
            val result = add(sfxId)
            if (result is Result.Success) {
                _effects.trySend(
                    LibraryEffect.ShowSnackbar(
                        SnackbarEvent(message = getString(successMessage))
                    )
                )
            }
        }
    }

    private fun exitTutorial() {
        viewModelScope.launch {
            // The exit command is issued first, and then the snackbar tells the user the tutorial
            // can be reached from the profile.
            tutorialUseCases.executeTutorialCommand(TutorialCommand.ExitTutorial)

            _effects.trySend(
                LibraryEffect.ShowSnackbar(
                    SnackbarEvent(
                        message = getString(
                            Res.string.tutorial_message_you_can_access_tutorial_from_profile
                        )
                    )
                )
            )
        }
    }

    /**
     * Clears every scene filter to UNSELECTED and shows all stored scenes again, both as ids and
     * as groups. It also switches to the first tab. Ambience and one-shot filters are left
     * unchanged. It runs inside the tutorial collector before the tutorial fields are copied.
     */
    private fun resetForTutorial() {
        state = state.copy(
            sceneFilters = state.sceneFilters.map { it.copy(filterState = FilterState.UNSELECTED) },
            filteredSceneIds = state.scenes.map { it.id },
            groupedScenes = groupScenes(state.scenes),
            selectedTabIndex = 0
        )

        // Scroll-to-top is sent as an effect because it is a one-time action, not a state value.
        _effects.trySend(LibraryEffect.ScrollToTop)
    }

    private fun downloadUpdate() {
        viewModelScope.launch(Dispatchers.IO) {
            // The update is queued with observeState set to false. On success the dialog is marked
            // dismissed again, and on error a download-error snackbar is queued.
            val result = downloadUseCases.queueContentForDownload.queueUpdate(isRepair = false)
            when (result) {
                is Result.Error -> _effects.trySend(
                    LibraryEffect.ShowSnackbar(
                        SnackbarEvent(message = getString(Res.string.common_error_download_error))
                    )
                )

                is Result.Success ->
                    downloadUseCases.setIsUpdateDialogDismissed(true)
            }
        }
    }

    private fun skipTutorial() {
        viewModelScope.launch {
            // Here the snackbar is queued before the skip command is issued, the reverse of the
            // order in exitTutorial.
            _effects.trySend(
                LibraryEffect.ShowSnackbar(
                    SnackbarEvent(
                        message = getString(Res.string.library_message_skip_tutorial)
                    )
                )
            )

            tutorialUseCases.executeTutorialCommand(TutorialCommand.SkipTutorial)
        }
    }

    private companion object {
        /** Queue states in which an item no longer downloads. */
        val FINISHED_STATUSES = setOf(
            DownloadCompletionStatus.COMPLETED, DownloadCompletionStatus.CONSUMED, DownloadCompletionStatus.CANCELED
        )
    }
}
