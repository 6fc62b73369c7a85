/*
 * Drives the discover screen, which shows catalogs of scenes, ambiences and one-shot sound
 * effects. One immutable DiscoverState sits in a StateFlow that long-running collectors started in
 * init fill from content, scene, tutorial, audio-player and download flows. UI events arrive
 * through handleIntent, which routes each intent to a handler that either rewrites state or calls
 * a use case in a coroutine. One-off UI actions such as snackbars, scrolling and navigation go out
 * through a buffered effects channel instead of state, so each one is consumed once. Filtering,
 * grouping and the bulk-download free/premium split are worked out here before anything is handed
 * to the download use cases.
 */
package com.evnovel.evnovel.discover.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnovel.evnovel.analytics.domain.DownloadSource
import com.evnovel.evnovel.analytics.domain.PreviewSource
import com.evnovel.evnovel.audioPlayer.domain.PreviewTransitionPolicy
import com.evnovel.evnovel.audioPlayer.domain.useCase.PreviewSceneUseCase
import com.evnovel.evnovel.audioPlayer.domain.useCase.ObservePreviewPlaybackStateUseCase
import com.evnovel.evnovel.audioPlayer.domain.useCase.StopPreviewUseCase
import com.evnovel.evnovel.audioPlayer.domain.useCase.StopPreviewWithFadeOutUseCase
import com.evnovel.evnovel.core.domain.filters.Filter
import com.evnovel.evnovel.core.domain.filters.FilterState
import com.evnovel.evnovel.core.domain.filters.FilterType
import com.evnovel.evnovel.core.domain.filters.updateFilters
import com.evnovel.evnovel.core.domain.localization.resolveLocalized
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.core.presentation.model.SoundEffectToRemove
import com.evnovel.evnovel.core.presentation.snackbar.SnackbarEvent
import com.evnovel.evnovel.core.presentation.util.delayForSmoothSpotlightScroll
import com.evnovel.evnovel.core.util.DemoModeManager
import com.evnovel.evnovel.discover.domain.DiscoverContentUseCases
import com.evnovel.evnovel.discover.domain.DiscoverDownloadUseCases
import com.evnovel.evnovel.discover.domain.DiscoverSceneUseCases
import com.evnovel.evnovel.discover.domain.DiscoverTutorialUseCases
import com.evnovel.evnovel.discover.domain.models.DiscoverAmbienceSoundEffect
import com.evnovel.evnovel.discover.domain.models.DiscoverOneShotSoundEffect
import com.evnovel.evnovel.discover.domain.models.DiscoverScene
import com.evnovel.evnovel.discover.presentation.models.AmbienceGroup
import com.evnovel.evnovel.discover.presentation.models.OneShotGroup
import com.evnovel.evnovel.discover.presentation.models.SceneGroup
import com.evnovel.evnovel.downloader.domain.DownloaderCommand
import com.evnovel.evnovel.downloader.domain.useCase.ObserveQueuedDownloadsTotalSizeUseCase
import com.evnovel.evnovel.inventory.domain.useCase.CalculateDownloadSizeUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryVersionUseCase
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.tutorial.domain.TutorialCommand
import com.evnovel.evnovel.tutorial.domain.spotlight.ISpotlightService
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_error_download_error
import tortenix.composeapp.generated.resources.common_error_removing_ambience
import tortenix.composeapp.generated.resources.common_error_removing_one_shot
import tortenix.composeapp.generated.resources.common_error_removing_scene
import tortenix.composeapp.generated.resources.common_error_selecting_scene
import tortenix.composeapp.generated.resources.common_label_free
import tortenix.composeapp.generated.resources.common_message_ambience_added_all
import tortenix.composeapp.generated.resources.common_message_ambience_added_current
import tortenix.composeapp.generated.resources.common_message_demo_mode_feature_disabled
import tortenix.composeapp.generated.resources.common_message_one_shot_added_all
import tortenix.composeapp.generated.resources.common_message_one_shot_added_current
import tortenix.composeapp.generated.resources.discover_message_update_required
import tortenix.composeapp.generated.resources.tutorial_message_you_can_access_tutorial_from_profile

/**
 * Holds the discover screen's state and effects and turns user intents into use-case calls. All
 * collectors run on viewModelScope and stop when the view model is cleared.
 */
class DiscoverViewModel(
    internal val contentUseCases: DiscoverContentUseCases,
    private val sceneUseCases: DiscoverSceneUseCases,
    private val downloadUseCases: DiscoverDownloadUseCases,
    private val tutorialUseCases: DiscoverTutorialUseCases,
    private val spotlightService: ISpotlightService,
    private val previewSceneUseCase: PreviewSceneUseCase,
    private val stopPreviewUseCase: StopPreviewUseCase,
    private val stopPreviewWithFadeOutUseCase: StopPreviewWithFadeOutUseCase,
    private val observePreviewPlaybackStateUseCase: ObservePreviewPlaybackStateUseCase,
    private val logger: ILogger,
    private val calculateDownloadSizeUseCase: CalculateDownloadSizeUseCase,
    private val observeInventoryVersionUseCase: ObserveInventoryVersionUseCase,
    private val observeQueuedDownloadsTotalSizeUseCase: ObserveQueuedDownloadsTotalSizeUseCase
) : ViewModel() {

    /**
     * The single source of screen state; every change goes through a copy of the current value, so
     * unrelated fields are carried over unchanged.
     */
    private val _uiState = MutableStateFlow(DiscoverState())
    val uiState = _uiState.asStateFlow()
    
    // Helper property for internal state access
    internal var state: DiscoverState
        get() = _uiState.value
        set(value) { _uiState.value = value }

    /**
     * BUFFERED lets trySend succeed without suspending while the UI is not collecting;
     * receiveAsFlow hands each effect to one collector only, so an effect is never replayed after
     * it has been consumed.
     */
    internal val _effects = Channel<DiscoverEffect>(Channel.BUFFERED)
    val effects = _effects.receiveAsFlow()

    // Center of the visible area, used for the spotlight scroll calculation
    private var visibleCenterY = 0f

    /**
     * Each observer is a never-ending collect, so each needs its own coroutine; one collect in a
     * shared coroutine would block the ones after it. The last two calls launch their own
     * coroutines internally.
     */
    init {
        viewModelScope.launch { observeDemoMode() }
        viewModelScope.launch { observeAnnouncements() }
        viewModelScope.launch { observeDiscoverData() }
        viewModelScope.launch { observeSelectedScene() }
        viewModelScope.launch { observeSfxSceneMembership() }
        viewModelScope.launch { observeAudioPlayerState() }
        viewModelScope.launch { observeTutorial() }
        observeFilteredDownloadSize()
        observeQueuedDownloadsTotal()
    }

    /**
     * Mirrors the downloader's total queued byte count into state on every emission.
     */
    private fun observeQueuedDownloadsTotal() {
        viewModelScope.launch {
            observeQueuedDownloadsTotalSizeUseCase().collect { size ->
                state = state.copy(queuedDownloadsTotalBytes = size)
            }
        }
    }

    // Keeps the download size of the filtered items on the active tab up to date.
    private fun observeFilteredDownloadSize() {
        // Combines the screen state, the inventory version and a debounce window so the size shown
        // for the active tab's filtered items is worked out again after filter, tab or inventory
        // changes, with calculateFilteredSize doing the sizing.
        viewModelScope.launch {
            observeDiscoverFilteredDownloadSizeBytes(
                _uiState,
                observeInventoryVersionUseCase(),
                FILTER_DEBOUNCE_MS,
                ::calculateFilteredSize,
            ).collect { filteredSize ->
                state = state.copy(filteredDownloadSizeBytes = filteredSize)
            }
        }
    }

    /**
     * Sizes only the tab that is showing: the other two id lists are sent empty. For tabIndex 1
     * with ambienceIds {a, b}, the use case gets ([], [a, b], []). An error is logged and reported
     * as 0 bytes, so the UI shows zero instead of failing.
     */
    internal suspend fun calculateFilteredSize(ids: DiscoverFilteredTabIds): Long {
        val filteredSceneIds = if (ids.tabIndex == TAB_SCENES) ids.sceneIds.toList() else emptyList()
        val filteredAmbienceIds = if (ids.tabIndex == TAB_AMBIENCES) ids.ambienceIds.toList() else emptyList()
        val filteredOneShotIds = if (ids.tabIndex == TAB_ONE_SHOTS) ids.oneShotIds.toList() else emptyList()

        // The when binds the use-case result to calculated, so the Success branch can read data
        // and the Error branch can read error after the smart cast.
        return when (
            val calculated = calculateDownloadSizeUseCase(
                filteredSceneIds,
                filteredAmbienceIds,
                filteredOneShotIds
            )
        ) {
            is Result.Success -> calculated.data
            is Result.Error -> {
                // A sizing failure is logged as a warning and is not surfaced to the user.
                logger.w(TAG, "Filtered download size calc failed: ${calculated.error}")
                0L
            }
        }
    }

    // ------------------------------
    // Public API
    // ------------------------------

    fun handleIntent(intent: DiscoverIntent) {
        // The when is exhaustive over the intent groups, so a new intent group will not compile
        // until it is routed here.
        when (intent) {
            is DiscoverIntent.Filtering -> handleFilterIntent(intent)
            is DiscoverIntent.Scene -> handleSceneIntent(intent)
            is DiscoverIntent.Dialog -> handleDialogIntent(intent)
            is DiscoverIntent.Download -> handleDownloadIntent(intent)
            is DiscoverIntent.Tutorial -> handleTutorialIntent(intent)
            DiscoverIntent.OnDemoModeFeatureClicked -> showDemoSnackbar()
        }
    }

    // ------------------------------
    // Intent handlers
    // ------------------------------

    private fun handleDownloadIntent(intent: DiscoverIntent.Download) {
        // Cancel, retry and clear are forwarded as downloader commands without a coroutine;
        // sound-effect, scene and bulk downloads launch one because queueing suspends and needs
        // current state.
        when (intent) {
            // Empties the whole download queue with a single command.
            DiscoverIntent.Download.OnClearDownloadQueueClick -> {
                downloadUseCases.executeDownloaderCommand(DownloaderCommand.ClearDownloadQueue)
            }
            is DiscoverIntent.Download.OnCancelDownloadClick -> {
                // Cancels only the item with the given id.
                downloadUseCases.executeDownloaderCommand(DownloaderCommand.CancelDownload(intent.itemId))
            }
            is DiscoverIntent.Download.OnRetryDownloadClick -> {
                // Asks the downloader to retry only the item with the given id.
                downloadUseCases.executeDownloaderCommand(DownloaderCommand.RetryDownload(intent.itemId))
            }
            is DiscoverIntent.Download.OnDownloadSoundEffectClick -> {
                // The same id field covers both sound-effect kinds, so the handler looks in both
                // lists to decide which queue to use.
                viewModelScope.launch {
                    // Ambiences are checked first; if an id matched both lists, only the ambience
                    // would be queued.
                    val ambience = state.ambiences.find { it.id == intent.soundEffectId }
                    val oneShot = state.oneShots.find { it.id == intent.soundEffectId }

                    // An id found in neither list queues nothing and gives no feedback.
                    if (ambience != null) {
                        downloadUseCases.queueContentForDownload.queueAmbiences(
                            listOf(ambience),
                            DownloadSource.DISCOVER_AMBIENCE_CARD
                        )
                    } else if (oneShot != null) {
                        // The one-shot queue and its analytics source are used only when the id is
                        // not an ambience.
                        downloadUseCases.queueContentForDownload.queueOneShots(
                            listOf(oneShot),
                            DownloadSource.DISCOVER_ONE_SHOT_CARD
                        )
                    }
                }
            }
            is DiscoverIntent.Download.OnDownloadScene -> onDownloadScene(intent.sceneId)
            is DiscoverIntent.Download.OnDownloadBulkOneShots -> {
                // Bulk one-shot download; the lambda filters the current state.oneShots by the ids
                // that survive the free/premium split, so ids with no matching item are dropped
                // before queueing.
                viewModelScope.launch {
                    handleBulkDownloadLogic(
                        itemIds = intent.soundEffectIds,
                        items = state.oneShots,
                        getItemId = { it.id },
                        isPremiumCheck = { it.isPremium },
                        onlyFree = intent.onlyFree,
                        downloadAction = { ids ->
                            downloadUseCases.queueContentForDownload.queueOneShots(
                                state.oneShots.filter { it.id in ids },
                                DownloadSource.DISCOVER_ONE_SHOT_CARD
                            )
                        }
                    )
                }
            }
            is DiscoverIntent.Download.OnDownloadBulkAmbiences -> {
                // Same flow as the one-shot bulk download, but on the ambience list, queue and
                // source.
                viewModelScope.launch {
                    handleBulkDownloadLogic(
                        itemIds = intent.soundEffectIds,
                        items = state.ambiences,
                        getItemId = { it.id },
                        isPremiumCheck = { it.isPremium },
                        onlyFree = intent.onlyFree,
                        downloadAction = { ids ->
                            downloadUseCases.queueContentForDownload.queueAmbiences(
                                state.ambiences.filter { it.id in ids },
                                DownloadSource.DISCOVER_AMBIENCE_CARD
                            )
                        }
                    )
                }
            }
            is DiscoverIntent.Download.OnDownloadBulkScenes -> {
                // Same flow for scenes; the scene list and the scene card analytics source are
                // used.
                viewModelScope.launch {
                    handleBulkDownloadLogic(
                        itemIds = intent.sceneIds,
                        items = state.scenes,
                        getItemId = { it.id },
                        isPremiumCheck = { it.isPremium },
                        onlyFree = intent.onlyFree,
                        downloadAction = { ids ->
                            downloadUseCases.queueContentForDownload.queueScenes(
                                state.scenes.filter { it.id in ids },
                                DownloadSource.DISCOVER_SCENE_CARD
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * Each filter selection recomputes the matching ids and groups for its own catalog only; a tab
     * switch only stores the index.
     */
    private fun handleFilterIntent(intent: DiscoverIntent.Filtering) {
        // The three filter cases each call a catalog-specific update; the tab case changes nothing
        // but the selected index.
        when (intent) {
            is DiscoverIntent.Filtering.OnSelectSceneFilter -> updateSceneFilters(intent.filter)
            is DiscoverIntent.Filtering.OnSelectAmbienceFilter -> updateAmbienceFilters(intent.filter)
            is DiscoverIntent.Filtering.OnSelectOneShotFilter -> updateOneShotFilters(intent.filter)
            is DiscoverIntent.Filtering.OnSelectTab -> state = state.copy(selectedTabIndex = intent.index)
        }
    }

    /**
     * Tutorial intents are mostly passed on as tutorial commands; the tutorial's state comes back
     * through observeTutorial, not by writing state here.
     */
    private fun handleTutorialIntent(intent: DiscoverIntent.Tutorial) {
        // Only exiting the tutorial and the visible-center update are handled locally; every other
        // case maps to one command.
        when (intent) {
            // Exiting goes through exitTutorial so a follow-up snackbar can be shown after the
            // command.
            DiscoverIntent.Tutorial.OnExitTutorial -> exitTutorial()
            // Advances to the following step by command; the new step arrives back via
            // observeTutorial.
            DiscoverIntent.Tutorial.OnNextTutorialStep -> {
                tutorialUseCases.executeTutorialCommand(
                    TutorialCommand.MoveToNextTutorialStep
                )
            }
            is DiscoverIntent.Tutorial.OnSetTutorialExitDialog -> {
                tutorialUseCases.executeTutorialCommand(
                    TutorialCommand.SetTutorialExitDialog(intent.showDialog)
                )
            }
            is DiscoverIntent.Tutorial.OnSetTutorialStep -> {
                tutorialUseCases.executeTutorialCommand(
                    TutorialCommand.SetTutorialStep(intent.step)
                )
            }
            is DiscoverIntent.Tutorial.OnUpdateVisibleCenterY -> {
                // The stored center is measured in the same units as the spotlight bounds it is
                // later compared against.
                visibleCenterY = intent.value
            }
        }
    }

    /**
     * The four add cases share addSfxToScene and differ only in the use case called and the
     * success message.
     */
    private fun handleSceneIntent(intent: DiscoverIntent.Scene) {
        // Selecting, previewing and stopping a preview are routed to their own handlers or handled
        // inline.
        when (intent) {
            is DiscoverIntent.Scene.AddAmbienceToAllScenes -> addSfxToScene(
                sfxId = intent.ambienceId,
                add = sceneUseCases.addAmbienceToAllScenes::invoke,
                successMessage = Res.string.common_message_ambience_added_all,
            )
            is DiscoverIntent.Scene.AddAmbienceToCurrentScene -> addSfxToScene(
                sfxId = intent.ambienceId,
                add = sceneUseCases.addAmbienceToCurrentScene::invoke,
                successMessage = Res.string.common_message_ambience_added_current,
            )

            is DiscoverIntent.Scene.AddOneShotToAllScenes -> addSfxToScene(
                sfxId = intent.oneShotId,
                add = sceneUseCases.addOneShotToAllScenes::invoke,
                successMessage = Res.string.common_message_one_shot_added_all,
            )
            is DiscoverIntent.Scene.AddOneShotToCurrentScene -> addSfxToScene(
                sfxId = intent.oneShotId,
                add = sceneUseCases.addOneShotToCurrentScene::invoke,
                successMessage = Res.string.common_message_one_shot_added_current,
            )
            is DiscoverIntent.Scene.OnSelectScene -> selectScene(intent.sceneId)
            is DiscoverIntent.Scene.OnPlayScenePreview -> onPlayScenePreview(intent.sceneId)
            // Stopping a preview is handled inline because it needs no coroutine or lookup.
            DiscoverIntent.Scene.OnStopScenePreview -> {
                // The id is cleared before the fade-out starts so the UI drops the playing marker
                // at once instead of waiting for the fade.
                state = state.copy(previewSceneId = null)
                // Fades the preview out instead of cutting it off, unlike the hard stop used when
                // switching previews.
                stopPreviewWithFadeOutUseCase()
            }
        }
    }

    /**
     * Dialog intents either flip dialog flags in local state, send tutorial commands for
     * tutorial-owned dialogs, or confirm removals.
     */
    private fun handleDialogIntent(intent: DiscoverIntent.Dialog) {
        // Update-dialog dismissal is a persisted flag set through the download use cases;
        // tutorial-owned dialogs are closed by command.
        when (intent) {
            // Update & Tutorial
            DiscoverIntent.Dialog.OnUpdateInventoryClick -> {
                // The update dialog is marked dismissed before queueing, so it closes even if the
                // queueing then fails.
                viewModelScope.launch {
                    // Setting the flag first hides the dialog before downloadUpdate runs.
                    downloadUseCases.setIsUpdateDialogDismissed(true)
                    // Queues the update and shows an error snackbar if queueing fails.
                    downloadUpdate()
                }
            }

            // Tapping the update icon clears the dismissed flag, so the update dialog can show
            // again.
            DiscoverIntent.Dialog.OnUpdateIconClick -> {
                // The flag is written in a coroutine because the use case suspends.
                viewModelScope.launch {
                    downloadUseCases.setIsUpdateDialogDismissed(false)
                }
            }

            // Dismissing the update dialog only records the flag; nothing is queued.
            DiscoverIntent.Dialog.OnDismissUpdateDialog -> {
                // The flag is written in a coroutine because the use case suspends.
                viewModelScope.launch {
                    downloadUseCases.setIsUpdateDialogDismissed(true)
                }
            }

            // This dialog is owned by the tutorial state, so it is closed by command and not in
            // local state.
            DiscoverIntent.Dialog.OnDismissTutorialUpdateDialog -> {
                tutorialUseCases.executeTutorialCommand(
                    TutorialCommand.SetShowUpdateRequiredDialog(false)
                )
            }
            // Closed by command because the tutorial state owns this dialog's flag.
            DiscoverIntent.Dialog.OnDismissClearDownloadsDialog -> {
                tutorialUseCases.executeTutorialCommand(
                    TutorialCommand.SetShowClearDownloadsDialog(false)
                )
            }
            is DiscoverIntent.Dialog.OnDismissMixedDownloadDialog -> {
                // Clears the pending ids along with the flag so a later confirmation cannot act on
                // a stale selection.
                state = state.copy(showMixedAlertDialog = false, pendingBulkDownloadIds = emptyList())
            }
            // The no-internet dialog's visibility lives in tutorial state, so it is closed by
            // command.
            DiscoverIntent.Dialog.OnDismissNoInternetDialog -> {
                tutorialUseCases.executeTutorialCommand(
                    TutorialCommand.SetShowNoInternetDialog(false)
                )
            }
            // The location ambience dialog is dismissed through its own tutorial command.
            DiscoverIntent.Dialog.OnDismissLocationAmbienceDialog -> {
                 // The command carries no flag, unlike the other dismiss commands.
                 tutorialUseCases.executeTutorialCommand(
                    TutorialCommand.DismissLocationAmbienceDialog
                )
            }

            // Scenes
            is DiscoverIntent.Dialog.OnShowRemoveSceneDialog -> showRemoveDialog(intent.sceneId)

            // Confirmation closes the dialog whether or not an id was pending; with no pending id
            // nothing is removed.
            DiscoverIntent.Dialog.OnConfirmRemoveScene -> {
                // The pending scene id is read before the state below clears it.
                state.sceneIdToRemove?.let {
                    // The id list is captured now, so clearing state right after does not affect
                    // the launched removal.
                    removeContent(
                        ids = listOf(it),
                        remove = contentUseCases.removeScenes::invoke,
                        errorMessage = Res.string.common_error_removing_scene,
                    )
                }
                // Runs after removeContent has only launched its coroutine, so the dialog closes
                // without waiting for the removal.
                state = state.copy(sceneIdToRemove = null, showRemoveDialog = false)
            }

            // Cancelling drops the pending id together with the dialog flag.
            DiscoverIntent.Dialog.OnDismissRemoveDialog -> {
                // Clears both fields together so the dialog and its target stay in step.
                state = state.copy(
                    sceneIdToRemove = null, showRemoveDialog = false
                )
            }

            // Sound effects
            is DiscoverIntent.Dialog.OnShowRemoveSoundEffectDialog -> showRemoveSfxDialog(intent.soundEffect)

            // The pending effect is copied to a local first because state is cleared on the next
            // line; reading it afterwards would always give null.
            DiscoverIntent.Dialog.OnConfirmRemoveSoundEffect -> {
                // Keeps the pending effect so its kind can still pick the removal use case after
                // state is cleared.
                val effect = state.soundEffectToRemove

                // Clearing before the removal hides the dialog at once, whatever the removal
                // result.
                state = state.copy(soundEffectToRemove = null)

                // The sealed kind picks the removal use case and the matching error message.
                when (effect) {
                    is SoundEffectToRemove.Ambience -> {
                        // Removes a single ambience; a failure is reported through a snackbar.
                        removeContent(
                            ids = listOf(effect.id),
                            remove = contentUseCases.removeAmbiences::invoke,
                            errorMessage = Res.string.common_error_removing_ambience,
                        )
                    }

                    is SoundEffectToRemove.OneShot -> {
                        // Removes a single one-shot; a failure is reported through a snackbar.
                        removeContent(
                            ids = listOf(effect.id),
                            remove = contentUseCases.removeOneShots::invoke,
                            errorMessage = Res.string.common_error_removing_one_shot,
                        )
                    }
                    // No pending effect means the confirmation does nothing beyond the clear
                    // above.
                    null -> {}
                }
            }

            // Dismissing drops the pending effect without removing anything.
            DiscoverIntent.Dialog.OnDismissRemoveSoundEffectDialog -> {
                state = state.copy(soundEffectToRemove = null)
            }
        }
    }

    // ------------------------------
    // Observers
    // ------------------------------

    private suspend fun observeDemoMode() {
        // Mirrors the app-wide demo flag into state; the remove dialogs read it to block removal
        // in demo mode.
        DemoModeManager.isDemoMode().collect { isDemoMode ->
            state = state.copy(isDemoMode = isDemoMode)
        }
    }

    /**
     * Mirrors the unread announcements count for display on the screen.
     */
    private suspend fun observeAnnouncements() {
        contentUseCases.observeUnreadAnnouncementsCount().collect { count ->
            state = state.copy(unreadAnnouncementsCount = count)
        }
    }

    /**
     * These counters live across emissions, so each catalog update is compared with the one before
     * it.
     */
    private suspend fun observeDiscoverData() {
        // Starts at zero so the first emission never counts as content being added.
        var lastSceneCount = 0
        // Same zero start for the ambience count.
        var lastAmbienceCount = 0
        // Same zero start for the one-shot count.
        var lastOneShotCount = 0

        // The collector keeps the last catalog hashes so unchanged catalogs keep their filters.
        val applyData = ObserveDiscoverDataCollector(Ref.IntRef(), this, Ref.IntRef(), Ref.IntRef())
        contentUseCases.observeDiscoverData().collect { discoverData ->
            val scenes = discoverData.scenes
            val ambiences = discoverData.ambienceEffects
            val oneShots = discoverData.oneShots

            // Content was added to a catalog that was already shown.
            val contentAdded = lastSceneCount in 1 until scenes.size ||
                lastAmbienceCount in 1 until ambiences.size ||
                lastOneShotCount in 1 until oneShots.size
            lastSceneCount = scenes.size
            lastAmbienceCount = ambiences.size
            lastOneShotCount = oneShots.size

            applyData.emit(discoverData)

            // The `in 1 until size` test is true only when the previous count was non-zero and
            // smaller: 5 to 7 scrolls, 0 to 7 (first load) and 7 to 5 do not.
            if (contentAdded) {
                // trySend does not suspend; if the channel buffer were full the scroll would be
                // dropped instead of blocking the collector.
                _effects.trySend(DiscoverEffect.ScrollToTop)
            }
        }
    }

    /**
     * Only whether a scene is selected reaches state, not the scene itself.
     */
    private suspend fun observeSelectedScene() {
        // Maps each emission to a boolean before collecting, so only presence is kept.
        sceneUseCases.observeSelectedScene()
            .map { it != null }
            .collect { hasSelectedScene ->
                state = state.copy(isSceneSelected = hasSelectedScene)
            }
    }

    /**
     * Membership is stored as given by the use case for the UI to show which scenes hold each
     * effect.
     */
    private suspend fun observeSfxSceneMembership() {
        sceneUseCases.observeSfxSceneMembership().collect { membership ->
            val all = membership.ambienceSceneMembership + membership.oneShotSceneMembership
            state = state.copy(
                sfxIdsInCurrentScene = all.filterValues { it.inCurrentScene }.keys,
                sfxIdsInAllScenes = all.filterValues { it.inAllScenes }.keys,
            )
        }
    }

    /**
     * Each playback event may change which scene is marked as previewing; the policy decides from
     * the previous id and the new playback state.
     */
    private suspend fun observeAudioPlayerState() {
        // The previous previewSceneId is read before the copy, so the policy sees the value from
        // before this event.
        observePreviewPlaybackStateUseCase().collect { playbackState ->
            state = state.copy(
                previewSceneId = PreviewTransitionPolicy.resolvePreviewSceneIdOnPlaybackEvent(
                    state.previewSceneId,
                    playbackState,
                ),
                previewPlaybackState = playbackState,
            )
        }
    }

    /**
     * Copies the tutorial-owned fields into screen state on every emission; the handlers above
     * only send commands and rely on this to show the outcome.
     */
    private suspend fun observeTutorial() {
        // The tutorial state's field names differ from the screen state's, so each is mapped one
        // by one.
        tutorialUseCases.observeTutorialState().collect { newState ->
            state = state.copy(tutorialState = newState)
        }
    }

    // ------------------------------
    // Grouping & filtering
    // ------------------------------

    private fun <T, K, G> groupAndSort(
        items: List<T>,
        groupBy: (T) -> K,
        sortItemsBy: (T) -> Long,
        createGroup: (key: K, items: List<T>) -> G,
        sortGroupsBy: (G) -> Long
    ): List<G> = items
        .groupBy(groupBy)
        .map { (key, value) -> createGroup(key, value.sortedBy(sortItemsBy)) }
        .sortedBy(sortGroupsBy)

    /**
     * Groups scenes by collection, sorts scenes inside a group by their own sortOrder and groups
     * by the collection's sortOrder. groupBy keeps first-seen key order and sortedBy is stable, so
     * groups with equal sortOrder stay in the order their first item appeared.
     */
    internal fun groupScenes(scenes: List<DiscoverScene>): List<SceneGroup> = groupAndSort(
        items = scenes,
        groupBy = { it.sceneCollection },
        sortItemsBy = DiscoverScene::sortOrder,
        createGroup = ::SceneGroup,
        sortGroupsBy = { it.collection.sortOrder }
    )

    /**
     * Same grouping as scenes, keyed by sound-effect category and ordered by the category's
     * sortOrder.
     */
    internal fun groupAmbiences(ambiences: List<DiscoverAmbienceSoundEffect>) = groupAndSort(
        items = ambiences,
        groupBy = { it.soundEffectCategory },
        sortItemsBy = DiscoverAmbienceSoundEffect::sortOrder,
        createGroup = ::AmbienceGroup,
        sortGroupsBy = { group -> group.category.sortOrder }
    )

    /**
     * Same grouping as ambiences, applied to one-shots.
     */
    internal fun groupOneShots(oneShots: List<DiscoverOneShotSoundEffect>) = groupAndSort(
        items = oneShots,
        groupBy = { it.soundEffectCategory },
        sortItemsBy = DiscoverOneShotSoundEffect::sortOrder,
        createGroup = ::OneShotGroup,
        sortGroupsBy = { group -> group.category.sortOrder }
    )

    /**
     * The shared updateFilters gets the chosen filter, the current filters and the full scene
     * list, plus a lambda giving each item's tags, and returns the new filter states and matching
     * items; ids and groups are rebuilt from those items.
     */
    private fun updateSceneFilters(selectedFilter: Filter) {
        // Each scene's tags are resolved and nulls dropped before matching against the filters.
        val updatedFilterResult = updateFilters(
            selectedFilter,
            state.sceneFilters,
            state.scenes,
        ) { it.tags.resolveLocalized(null).filterNotNull() }

        // The filter list, the matching id set and the groups are written in one copy so they stay
        // consistent.
        state = state.copy(
            sceneFilters = updatedFilterResult.updatedFilters,
            filteredSceneIds = updatedFilterResult.filteredItems.map { it.id }.toSet(),
            groupedScenes = groupScenes(updatedFilterResult.filteredItems),
        )
    }

    /**
     * Same as updateSceneFilters but on the ambience catalog.
     */
    private fun updateAmbienceFilters(selectedFilter: Filter) {
        // Filters the full ambience list, not the current filtered subset.
        val updatedFilterResult = updateFilters(
            selectedFilter,
            state.ambienceFilters,
            state.ambiences,
        ) { it.tags.resolveLocalized(null).filterNotNull() }

        // Writes the ambience filters, ids and groups together in one copy.
        state = state.copy(
            ambienceFilters = updatedFilterResult.updatedFilters,
            filteredAmbienceIds = updatedFilterResult.filteredItems.map { it.id }.toSet(),
            groupedAmbiences = groupAmbiences(updatedFilterResult.filteredItems)
        )
    }

    /**
     * Same as updateSceneFilters but on the one-shot catalog.
     */
    private fun updateOneShotFilters(selectedFilter: Filter) {
        // Filters the full one-shot list, not the current filtered subset.
        val updatedFilterResult = updateFilters(
            selectedFilter,
            state.oneShotFilters,
            state.oneShots,
        ) { it.tags.resolveLocalized(null).filterNotNull() }

        // Writes the one-shot filters, ids and groups together in one copy.
        state = state.copy(
            oneShotFilters = updatedFilterResult.updatedFilters,
            filteredOneShotIds = updatedFilterResult.filteredItems.map { it.id }.toSet(),
            groupedOneShots = groupOneShots(updatedFilterResult.filteredItems)
        )
    }

    /**
     * Suspends because the localized label is loaded with getString; it starts unselected.
     */
    internal suspend fun freeFilter() = Filter(
        name = getString(Res.string.common_label_free),
        filterState = FilterState.UNSELECTED,
        filterType = FilterType.FREE
    )

    /**
     * Splits a bulk request into premium and free ids, then queues the free ones, queues
     * everything, or opens the mixed-download dialog. Nothing is queued while an inventory update
     * is available.
     */
    private suspend fun <T> handleBulkDownloadLogic(
        itemIds: List<String>,
        items: List<T>,
        getItemId: (T) -> String,
        isPremiumCheck: (T) -> Boolean,
        onlyFree: Boolean,
        downloadAction: suspend (List<String>) -> Unit
    ) {
        // A pending inventory update blocks every bulk download with a snackbar.
        if (state.isInventoryUpdateAvailable) {
            // The message string is loaded here, which needs the surrounding coroutine.
            _effects.trySend(
                DiscoverEffect.ShowSnackbar(
                    SnackbarEvent(getString(Res.string.discover_message_update_required))
                )
            )
            // Leaves without queueing or touching the mixed-download dialog.
            return
        }

        // An id goes to premium only when its item is found and marked premium; unknown ids fall
        // into free. For ids [x, y, z] with x premium, y free and z missing: premium [x], free [y,
        // z]; the download lambdas later drop z because no item matches it.
        val (premium, free) = itemIds.partition { id ->
            items.find { getItemId(it) == id }?.let(isPremiumCheck) == true
        }

        // Used when the user picked the free-only option; the mixed dialog is closed and premium
        // ids are skipped.
        if (onlyFree) {
            // The dialog flag is cleared before queueing, so it closes before the queue call
            // returns.
            state = state.copy(showMixedAlertDialog = false)
            // Only the free ids from the split are passed on.
            downloadAction(free)
            return
        }

        // A request counts as a premium miss only when it holds premium ids and the state shows no
        // active subscription entitlement.
        val hasPremiumMiss = premium.isNotEmpty() && !state.hasActiveSubscriptionEntitlement
        // With no premium ids, or with an entitlement, every requested id is queued as is.
        if (!hasPremiumMiss) {
            // The full original list is queued, not just the free part.
            downloadAction(itemIds)
            return
        }

        // Otherwise the whole request is parked and the dialog asks what to do;
        // mixedDownloadHasFreeItems tells it whether a free-only choice exists. The same pending
        // list is used for all three catalogs.
        state = state.copy(
            showMixedAlertDialog = true,
            freeContentInSelected = free.isNotEmpty(),
            pendingBulkDownloadIds = itemIds,
        )
    }

    // ------------------------------
    // User actions
    // ------------------------------

    private suspend fun downloadUpdate() {
        // On success the update dialog is marked dismissed again; on failure a generic download
        // error snackbar is shown.
        when (downloadUseCases.queueContentForDownload.queueUpdate(false)) {
            is Result.Error -> {
                // Failure is reported only through the snackbar; the dismissed flag set by the
                // caller is left as is.
                _effects.trySend(
                    DiscoverEffect.ShowSnackbar(
                        SnackbarEvent(getString(Res.string.common_error_download_error))
                    )
                )
            }

            is Result.Success -> {
                // Marks the dialog dismissed again after a successful queue.
                downloadUseCases.setIsUpdateDialogDismissed(true)
            }
        }
    }

    /**
     * Queues a single scene from its card, blocked like bulk downloads while an inventory update
     * is available.
     */
    private fun onDownloadScene(sceneId: String) {
        viewModelScope.launch {
            // Checked before the lookup, so the update message wins even for an unknown id.
            if (state.isInventoryUpdateAvailable) {
                _effects.trySend(
                    DiscoverEffect.ShowSnackbar(
                        SnackbarEvent(getString(Res.string.discover_message_update_required))
                    )
                )
                // Returns from the launched coroutine only, not from onDownloadScene.
                return@launch
            }

            // An unknown scene id ends the coroutine silently.
            val scene = state.scenes.find { it.id == sceneId } ?: return@launch
            // The found scene is queued alone with the scene card source.
            downloadUseCases.queueContentForDownload.queueScenes(
                listOf(scene),
                DownloadSource.DISCOVER_SCENE_CARD,
            )
        }
    }

    /**
     * The add use case is passed as a function so the four add intents share one path; only
     * success shows a snackbar and errors are dropped without feedback.
     */
    private fun addSfxToScene(
        sfxId: String,
        add: suspend (String) -> Result<Unit, *>,
        successMessage: StringResource,
    ) {
        // A coroutine is needed because the add call and getString both suspend.
        viewModelScope.launch {
            // Only the result type matters; its payload is ignored.
            when (add(sfxId)) {
                is Result.Success -> {
                    // The message resource is resolved at send time, after the add finishes.
                    _effects.trySend(
                        DiscoverEffect.ShowSnackbar(SnackbarEvent(getString(successMessage)))
                    )
                }
                is Result.Error -> Unit
            }
        }
    }

    /**
     * Success navigates to the immersive player; failure stays on this screen and shows an error
     * snackbar.
     */
    private fun selectScene(sceneId: String) {
        // Selection suspends, so it runs in a coroutine.
        viewModelScope.launch {
            // The result decides between navigating away and staying with a snackbar.
            when (sceneUseCases.selectScene(sceneId)) {
                is Result.Success -> _effects.trySend(DiscoverEffect.NavigateToImmersivePlayer)
                is Result.Error -> {
                    // The error text is loaded before being sent as a snackbar.
                    _effects.trySend(
                        DiscoverEffect.ShowSnackbar(
                            SnackbarEvent(getString(Res.string.common_error_selecting_scene))
                        )
                    )
                }
            }
        }
    }

    /**
     * Starts a scene's audio preview, hard-stopping the current one first when the policy requires
     * it, and sets previewSceneId only after the preview call returns without throwing.
     */
    private fun onPlayScenePreview(sceneId: String) {
        // Runs in a coroutine because the preview and stop calls may suspend.
        viewModelScope.launch {
            // The preview needs the scene's preview URL, so the scene must be in the catalog.
            val scene = state.scenes.find { it.id == sceneId }
            // A scene missing from the catalog only logs and starts nothing.
            if (scene == null) {
                // The warning names the missing id.
                logger.w(TAG, "Scene preview failed: missing catalog data for id=$sceneId")
                // Leaves the launched coroutine without starting or stopping anything.
                return@launch
            }

            // The policy compares the current preview id, the requested id and the playback state
            // to decide whether an immediate stop is needed instead of a transition.
            val shouldForceStopCurrentPreview = PreviewTransitionPolicy.shouldHardStopCurrentPreview(
                state.previewSceneId,
                sceneId,
                state.previewPlaybackState,
            )
            // When the policy says so, the current preview is cut before the new one starts.
            if (shouldForceStopCurrentPreview) {
                // Hard-stop the current preview before starting the new one.
                stopPreviewUseCase()
            }

            // A failure during preview start is caught so the UI is not left marking a scene that
            // is not playing.
            try {
                // The scene's id and preview URL are passed with the discover source.
                previewSceneUseCase(scene.id, scene.audioPreviewUrl, PreviewSource.DISCOVER)
                // Set only after previewSceneUseCase returns, so a throwing start never marks the
                // scene.
                state = state.copy(previewSceneId = sceneId)
            } catch (cancellation: CancellationException) {
                // Cancellation is rethrown so coroutine cancellation still ends the coroutine
                // instead of being handled as a preview error.
                throw cancellation
            } catch (exception: Exception) {
                // Any other failure is logged as an error with the scene id.
                logger.e(TAG, "Scene preview failed for id=$sceneId", exception)
                // Cleanup failures are caught and logged as warnings so the state reset below
                // always runs.
                runCatching { stopPreviewUseCase() }.onFailure { cleanupFailure ->
                    logger.w(
                        TAG,
                        "Scene preview cleanup failed for id=$sceneId",
                        cleanupFailure,
                    )
                }
                // Clears the marker after a failed start and cleanup.
                state = state.copy(previewSceneId = null)
            }
        }
    }

    /**
     * Runs a removal use case off the main thread; success is silent and failure shows the given
     * error message.
     */
    private fun removeContent(
        ids: List<String>,
        remove: suspend (List<String>) -> Result<Unit, *>,
        errorMessage: StringResource,
    ) {
        // The removal runs on the IO dispatcher and touches no state, only the effects channel.
        viewModelScope.launch(Dispatchers.IO) {
            // Only the result type matters; success needs no follow-up.
            when (remove(ids)) {
                is Result.Success -> Unit
                is Result.Error -> {
                    // The error text is loaded before the snackbar is sent.
                    _effects.trySend(
                        DiscoverEffect.ShowSnackbar(
                            SnackbarEvent(getString(errorMessage))
                        )
                    )
                }
            }
        }
    }

    /**
     * Launched only because getString suspends; the snackbar says the feature is off in demo mode.
     */
    private fun showDemoSnackbar() {
        // Wraps the suspending string lookup for callers that are not suspend functions.
        viewModelScope.launch {
            // Sent as a one-off effect, not stored in state.
            _effects.trySend(
                DiscoverEffect.ShowSnackbar(
                    SnackbarEvent(
                        getString(Res.string.common_message_demo_mode_feature_disabled)
                    )
                )
            )
        }
    }

    /**
     * In demo mode the remove dialog never opens; the demo snackbar is shown instead.
     */
    private fun showRemoveDialog(sceneId: String) {
        // Demo mode is read from state kept up to date by observeDemoMode.
        if (state.isDemoMode) {
            // Shows the demo-mode message and returns before any dialog state is set.
            showDemoSnackbar()
            // Returns so neither the flag nor the id is set.
            return
        }

        // The flag and the target id are set together so confirmation always has an id to remove.
        state =
            state.copy(showRemoveDialog = true, sceneIdToRemove = sceneId)
    }

    /**
     * Same demo-mode guard as scene removal; outside demo mode a non-null soundEffectToRemove is
     * what opens the dialog.
     */
    private fun showRemoveSfxDialog(soundEffect: SoundEffectToRemove) {
        // Demo mode blocks the dialog just as for scenes.
        if (state.isDemoMode) {
            // The demo message replaces the dialog.
            showDemoSnackbar()
            // Returns before the pending effect is stored.
            return
        }

        // Storing the effect alone opens the dialog; there is no separate flag.
        state = state.copy(soundEffectToRemove = soundEffect)
    }

    /**
     * Sends the exit command first, then a snackbar pointing to where the tutorial can be
     * reopened.
     */
    private fun exitTutorial() {
        // A coroutine is needed for the suspending string lookup after the command.
        viewModelScope.launch {
            // The tutorial state change comes back through observeTutorial.
            tutorialUseCases.executeTutorialCommand(
                TutorialCommand.ExitTutorial
            )

            // The snackbar follows the exit command inside the same coroutine.
            _effects.trySend(
                DiscoverEffect.ShowSnackbar(SnackbarEvent(getString(Res.string.tutorial_message_you_can_access_tutorial_from_profile)))
            )
        }
    }

    /**
     * Puts the scenes tab into the view the tutorial expects: scenes tab selected, every scene
     * filter unselected, all scenes shown, list at the top. Ambience and one-shot filters are left
     * as they are.
     */
    internal fun resetForTutorial() {
        // Filter entries are kept but set to UNSELECTED, so the filter list itself is not rebuilt.
        state = state.copy(
            selectedTabIndex = TAB_SCENES,
            sceneFilters = state.sceneFilters.map { it.copy(filterState = FilterState.UNSELECTED) },
            filteredSceneIds = state.scenes.map { it.id }.toSet(),
            groupedScenes = groupScenes(state.scenes),
        )
        // A scroll effect goes out after the state change so the list starts at the top.
        _effects.trySend(DiscoverEffect.ScrollToTop)
    }

    /**
     * Scrolls so the tutorial's target scene lines up with the visible center stored from
     * OnUpdateVisibleCenterY. It does nothing when state.hasTownScene is true.
     */
    internal fun scrollToTutorialScene() {
        // This check runs before any coroutine is launched.
        if (state.hasTownScene) return

        // The wait and the bounds lookup suspend, so they run in a coroutine.
        viewModelScope.launch {
            // Let the layout settle before measuring the spotlight target
            delayForSmoothSpotlightScroll()

            // The fixed spotlight id is passed to spotlightService as it stands.
            val tutorialTargetId = "FE_A_Town"

            // Null bounds mean no scroll effect is sent.
            val bounds = spotlightService.getSpotlightBounds(tutorialTargetId)
            // The scroll is computed only when the target has been measured.
            if (bounds != null) {
                // The midpoint of top and bottom is the target's vertical center.
                val targetCenterY = (bounds.top + bounds.bottom) / 2f
                // For top 900 and bottom 1100 the center is 1000; with visibleCenterY 600 the
                // delta is 400, which is sent as ScrollBy(400).
                val delta = targetCenterY - visibleCenterY

                // Only scroll if more than 1px off
                if (abs(delta) > 1f) {
                    // A positive delta means the target lies below the visible center.
                    _effects.trySend(DiscoverEffect.ScrollBy(delta))
                }
            }
        }
    }

    /**
     * Fades out any playing preview when the screen's view model is cleared, since viewModelScope
     * and its coroutines stop here.
     */
    override fun onCleared() {
        // The superclass call runs first, before the fade-out starts.
        super.onCleared()
        // Called directly, not in a coroutine, because viewModelScope is already being cancelled.
        stopPreviewWithFadeOutUseCase()
    }

    /**
     * The tab constants are compared with selectedTabIndex and DiscoverFilteredTabIds.tabIndex, so
     * they must match the screen's tab order.
     */
    companion object {
        /**
         * Tag passed to every logger call here.
         */
        private const val TAG = "DiscoverViewModel"
        /**
         * Debounce window in milliseconds given to the filtered-size observer.
         */
        private const val FILTER_DEBOUNCE_MS = 150L
        /**
         * Index of the scenes tab; resetForTutorial selects it.
         */
        private const val TAB_SCENES = 0
        /**
         * Index of the ambiences tab.
         */
        private const val TAB_AMBIENCES = 1
        /**
         * Index of the one-shots tab.
         */
        private const val TAB_ONE_SHOTS = 2
    }
}
