/*
 * Runs the search screen: it turns typed queries into debounced catalog searches and keeps the
 * scene, ambience and one-shot result lists in step with what is installed. handleIntent is the
 * single entry point for user actions, and every action updates the Compose-observed state or
 * sends one-off effects such as snackbars and navigation. Several long-lived collectors started in
 * init feed inventory, entitlement, download and preview playback data into the same state and
 * into private caches. Downloads and previews only work for ids from the most recent successful
 * search, because they look up catalog models cached by that search.
 */
package com.evnovel.evnovel.search.presentation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evnovel.evnovel.analytics.domain.DownloadSource
import com.evnovel.evnovel.analytics.domain.PreviewSource
import com.evnovel.evnovel.audioPlayer.domain.PlaybackState
import com.evnovel.evnovel.audioPlayer.domain.PreviewTransitionPolicy
import com.evnovel.evnovel.audioPlayer.domain.useCase.ObservePreviewPlaybackStateUseCase
import com.evnovel.evnovel.audioPlayer.domain.useCase.PreviewSceneUseCase
import com.evnovel.evnovel.audioPlayer.domain.useCase.StopPreviewUseCase
import com.evnovel.evnovel.audioPlayer.domain.useCase.StopPreviewWithFadeOutUseCase
import com.evnovel.evnovel.catalog.domain.models.AmbienceSoundEffect
import com.evnovel.evnovel.catalog.domain.models.OneShotSoundEffect
import com.evnovel.evnovel.catalog.domain.models.Scene
import com.evnovel.evnovel.core.domain.localization.resolveLocalized
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.core.presentation.model.SceneListItemModel
import com.evnovel.evnovel.core.presentation.model.SoundEffectListItemModel
import com.evnovel.evnovel.core.presentation.model.SoundEffectToRemove
import com.evnovel.evnovel.core.presentation.snackbar.SnackbarEvent
import com.evnovel.evnovel.discover.domain.models.toDiscoverAmbienceSoundEffect
import com.evnovel.evnovel.discover.domain.models.toDiscoverOneShotSoundEffect
import com.evnovel.evnovel.discover.domain.models.toDiscoverScene
import com.evnovel.evnovel.downloader.domain.useCase.QueueContentForDownloadUseCase
import com.evnovel.evnovel.inventory.domain.useCase.AddAmbienceEffectToAllScenesUseCase
import com.evnovel.evnovel.inventory.domain.useCase.AddAmbienceEffectToCurrentSceneUseCase
import com.evnovel.evnovel.inventory.domain.useCase.AddOneShotEffectToAllScenesUseCase
import com.evnovel.evnovel.inventory.domain.useCase.AddOneShotEffectToCurrentSceneUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryAmbienceEffectsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryOneShotsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryScenesUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveSfxSceneMembershipUseCase
import com.evnovel.evnovel.inventory.domain.useCase.RemoveAmbienceEffectsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.RemoveOneShotEffectsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.RemoveScenesUseCase
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.player.domain.useCase.SelectSceneUseCase
import com.evnovel.evnovel.search.domain.model.SearchResult
import com.evnovel.evnovel.search.domain.useCase.ObserveSearchStateDataUseCase
import com.evnovel.evnovel.search.domain.useCase.SearchUseCase
import com.evnovel.evnovel.search.domain.useCase.UpdateTrigramIndexUseCase

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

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
import tortenix.composeapp.generated.resources.discover_message_update_required

/**
 * Screen state holder built only from injected use cases and a logger. All shared fields are
 * written from coroutines in viewModelScope, and collectors and intents interleave freely.
 */
class SearchViewModel(
    private val updateTrigramIndexUseCase: UpdateTrigramIndexUseCase,
    private val searchUseCase: SearchUseCase,
    private val observeSearchStateDataUseCase: ObserveSearchStateDataUseCase,
    private val observeInventoryScenesUseCase: ObserveInventoryScenesUseCase,
    private val observeInventoryAmbienceEffectsUseCase: ObserveInventoryAmbienceEffectsUseCase,
    private val observeInventoryOneShotsUseCase: ObserveInventoryOneShotsUseCase,
    private val observeSfxSceneMembershipUseCase: ObserveSfxSceneMembershipUseCase,
    private val addAmbienceEffectToAllScenesUseCase: AddAmbienceEffectToAllScenesUseCase,
    private val addAmbienceEffectToCurrentSceneUseCase: AddAmbienceEffectToCurrentSceneUseCase,
    private val addOneShotEffectToAllScenesUseCase: AddOneShotEffectToAllScenesUseCase,
    private val addOneShotEffectToCurrentSceneUseCase: AddOneShotEffectToCurrentSceneUseCase,
    private val queueContentForDownloadUseCase: QueueContentForDownloadUseCase,
    private val removeScenesUseCase: RemoveScenesUseCase,
    private val removeAmbienceEffectsUseCase: RemoveAmbienceEffectsUseCase,
    private val removeOneShotEffectsUseCase: RemoveOneShotEffectsUseCase,
    private val selectSceneUseCase: SelectSceneUseCase,
    private val previewSceneUseCase: PreviewSceneUseCase,
    private val stopPreviewUseCase: StopPreviewUseCase,
    private val stopPreviewWithFadeOutUseCase: StopPreviewWithFadeOutUseCase,
    private val observePreviewPlaybackStateUseCase: ObservePreviewPlaybackStateUseCase,
    private val logger: ILogger,
) : ViewModel() {
    // Compose snapshot state read by the UI. Every update is a read-copy-write of the whole
    // SearchState, so each writer only changes the fields it names and keeps the values other
    // collectors have set.
    var state by mutableStateOf(SearchState())
        private set
    // Holds the pending debounced search, so that each new query can cancel the previous one
    // before it runs or while it runs.
    private var searchJob: Job? = null

    // BUFFERED lets trySend return without suspending. If the buffer is ever full, trySend fails
    // and that effect is dropped, not queued. receiveAsFlow hands each effect to only one
    // collector.
    private val _effects = Channel<SearchEffect>(Channel.BUFFERED)
    val effects: Flow<SearchEffect> = _effects.receiveAsFlow()

    // Ids currently in the inventory, refreshed by the collect* functions. They are read when
    // result items are built and when download requests are given their isInInventory flag.
    private var installedSceneIds: Set<String> = emptySet()
    private var installedAmbienceIds: Set<String> = emptySet()
    private var installedOneShotIds: Set<String> = emptySet()

    // Catalog models from the last successful search, keyed by id. They are cleared on a blank
    // query or a failed search. Download and preview handlers can only act on ids found here.
    private var catalogScenesById: Map<String, Scene> = emptyMap()
    private var catalogAmbiencesById: Map<String, AmbienceSoundEffect> = emptyMap()
    private var catalogOneShotsById: Map<String, OneShotSoundEffect> = emptyMap()

    // The trigram index update runs on Dispatchers.Default so it stays off the main thread. It
    // runs at the same time as the collectors launched below, and nothing here waits for it to
    // finish.
    init {
        viewModelScope.launch(Dispatchers.Default) {
            updateTrigramIndexUseCase()
        }

        // Each observer gets its own coroutine because collect suspends for as long as the flow
        // lives. All of them end when viewModelScope is cancelled.
        viewModelScope.launch { collectSearchStateData() }
        viewModelScope.launch { collectInstalledScenes() }
        viewModelScope.launch { collectInstalledAmbiences() }
        viewModelScope.launch { collectInstalledOneShots() }
        viewModelScope.launch { observeAudioPlayerState() }
        viewModelScope.launch {
            // Copies per-effect scene membership into state each time the inventory relationship
            // changes. These fields are not touched anywhere else.
            observeSfxSceneMembershipUseCase()
                .collect { membership ->
                    state = state.copy(
                        ambienceSceneMembership = membership.ambienceSceneMembership,
                        oneShotSceneMembership = membership.oneShotSceneMembership
                    )
                }
        }
    }

    // Routes every UI intent. Most branches return at once and do their work in launched
    // coroutines, so results arrive later through state or effects.
    fun handleIntent(intent: SearchIntent) {
        when (intent) {
            is SearchIntent.PerformSearch -> performSearch(intent.query)
            is SearchIntent.AddAmbienceToAllScenes -> onAddAmbienceToAllScenes(intent.ambienceId)
            is SearchIntent.AddAmbienceToCurrentScene -> onAddAmbienceToCurrentScene(intent.ambienceId)
            is SearchIntent.AddOneShotToAllScenes -> onAddOneShotToAllScenes(intent.oneShotId)
            is SearchIntent.AddOneShotToCurrentScene -> onAddOneShotToCurrentScene(intent.oneShotId)
            is SearchIntent.DownloadScene -> onDownloadScene(intent.sceneId)
            is SearchIntent.DownloadAmbienceEffect -> onDownloadAmbienceEffect(intent.ambienceId)
            is SearchIntent.DownloadOneShotEffect -> onDownloadOneShotEffect(intent.oneShotId)
            is SearchIntent.RemoveScene -> onRemoveScene(intent.sceneId)
            is SearchIntent.RemoveAmbienceEffect -> onRemoveSoundEffect(
                SoundEffectToRemove.Ambience(intent.ambienceId)
            )

            is SearchIntent.RemoveOneShotEffect -> onRemoveSoundEffect(
                SoundEffectToRemove.OneShot(intent.oneShotId)
            )

            // The pending effect is read and then cleared before removal starts, so the dialog
            // closes whether or not the removal later succeeds. A null pending value does nothing.
            SearchIntent.OnConfirmRemoveSoundEffect -> {
                val effect = state.soundEffectToRemove
                state = state.copy(soundEffectToRemove = null)
                when (effect) {
                    is SoundEffectToRemove.Ambience -> removeAmbienceEffect(effect.id)
                    is SoundEffectToRemove.OneShot -> removeOneShotEffect(effect.id)
                    null -> Unit
                }
            }

            // Dismissing only drops the pending removal. Nothing is deleted.
            SearchIntent.OnDismissRemoveSoundEffectDialog -> {
                state = state.copy(soundEffectToRemove = null)
            }
            // The id is read before the copy below sets it to null. If the order were swapped,
            // removeScene would never be called.
            SearchIntent.OnConfirmRemoveScene -> {
                state.sceneIdToRemove?.let(::removeScene)
                state = state.copy(showRemoveDialog = false, sceneIdToRemove = null)
            }
            // Closes the scene dialog and forgets the pending id without removing anything.
            SearchIntent.OnDismissRemoveDialog -> {
                state = state.copy(showRemoveDialog = false, sceneIdToRemove = null)
            }
            SearchIntent.OnUpdateClick -> onUpdateClick()
            is SearchIntent.PlayScenePreview -> onPlayScenePreview(intent.sceneId)
            is SearchIntent.SelectScene -> selectScene(intent.sceneId)
            SearchIntent.StopScenePreview -> onStopScenePreview()
            // getString suspends, so even this plain snackbar needs a coroutine.
            SearchIntent.OnDemoModeFeatureClicked -> viewModelScope.launch {
                _effects.trySend(
                    SearchEffect.ShowSnackbar(
                        SnackbarEvent(getString(Res.string.common_message_demo_mode_feature_disabled))
                    )
                )
            }
        }
    }

    // Debounced search. For example, if "dra" and then "drag" are typed within 300 ms, the "dra"
    // job is cancelled during its delay and only "drag" reaches searchUseCase.
    private fun performSearch(query: String) {
        val isNewQuery = query != state.query
        // A playing preview is stopped only when the text actually changes. Sending the same query
        // again leaves playback alone.
        if (isNewQuery && state.previewPlaybackState == PlaybackState.PLAYING) {
            onStopScenePreview()
        }

        // The raw query is stored before any trimming, so the text field shows exactly what was
        // typed.
        state = state.copy(query = query)

        // A query that is empty or only whitespace skips the debounce. It cancels any pending
        // search and clears the results and caches at once, so a late result cannot fill the list
        // again.
        if (query.trim().isBlank()) {
            searchJob?.cancel()
            catalogScenesById = emptyMap()
            catalogAmbiencesById = emptyMap()
            catalogOneShotsById = emptyMap()
            state = state.copy(
                isLoading = false,
                sceneResults = emptyList(),
                ambienceResults = emptyList(),
                oneShotResults = emptyList()
            )
            return
        }

        // Cancelling here stops an older query from overwriting newer results once its delay or
        // its search suspension resumes.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // isLoading is only set after the debounce, so quick typing does not make the loading
            // indicator flicker.
            delay(SEARCH_DEBOUNCE_MILLIS)
            state = state.copy(isLoading = true)
            // The query is passed untrimmed. Whether spaces matter is up to searchUseCase.
            when (val result = searchUseCase(query)) {
                is Result.Success -> {
                    val searchData: SearchResult = result.data
                    // associateBy keeps the last model when ids repeat, so duplicate results share
                    // one cache entry.
                    catalogScenesById = searchData.scenes.associateBy { it.id }
                    catalogAmbiencesById = searchData.ambienceEffects.associateBy { it.id }
                    catalogOneShotsById = searchData.oneShotEffects.associateBy { it.id }

                    // isInstalled is a snapshot of the installed sets at this moment. Later
                    // inventory changes update it through the collect* functions.
                    val scenes = searchData.scenes.map { scene ->
                        SceneListItemModel(
                            id = scene.id,
                            name = scene.name.resolveLocalized(),
                            imageUrl = scene.sceneImageUrl,
                            isPremium = scene.isPremium,
                            isDownloaded = scene.id in installedSceneIds
                        )
                    }
                    // Ambience and one-shot items use the same list model and differ only in which
                    // installed set they are checked against.
                    val ambiences = searchData.ambienceEffects.map { effect ->
                        SoundEffectListItemModel(
                            id = effect.id,
                            name = effect.name.resolveLocalized(),
                            imageUrl = effect.iconUrl,
                            isPremium = effect.isPremium,
                            isDownloaded = effect.id in installedAmbienceIds
                        )
                    }
                    val oneShots = searchData.oneShotEffects.map { effect ->
                        SoundEffectListItemModel(
                            id = effect.id,
                            name = effect.name.resolveLocalized(),
                            imageUrl = effect.iconUrl,
                            isPremium = effect.isPremium,
                            isDownloaded = effect.id in installedOneShotIds
                        )
                    }

                    // All three lists and isLoading are replaced together, so the UI never shows
                    // results from two different queries at once.
                    state = state.copy(
                        isLoading = false,
                        sceneResults = scenes,
                        ambienceResults = ambiences,
                        oneShotResults = oneShots
                    )
                }

                is Result.Error -> {
                    // The caches are cleared on failure, so download or preview requests for ids
                    // from an earlier query just log a warning.
                    catalogScenesById = emptyMap()
                    catalogAmbiencesById = emptyMap()
                    catalogOneShotsById = emptyMap()

                    // A failure only reaches the log. The user sees an empty result list and no
                    // snackbar.
                    logger.w(TAG, "Search failed for query=\"$query\" | Error: ${result.error}")
                    state = state.copy(
                        isLoading = false,
                        sceneResults = emptyList(),
                        ambienceResults = emptyList(),
                        oneShotResults = emptyList()
                    )
                }
            }
        }
    }

    // Queues one scene for download. A pending inventory update blocks the download and shows a
    // snackbar instead. An id missing from the cache is logged and ignored.
    private fun onDownloadScene(sceneId: String) {
        viewModelScope.launch {
            if (state.isInventoryUpdateAvailable) {
                _effects.trySend(SearchEffect.ShowSnackbar(SnackbarEvent(getString(Res.string.discover_message_update_required))))
                return@launch
            }

            val scene = catalogScenesById[sceneId]
            if (scene == null) {
                logger.w(TAG, "Download scene failed: missing catalog data for id=$sceneId")
                return@launch
            }

            // isInInventory is worked out from the installed set at tap time, not from the
            // possibly stale list item.
            queueContentForDownloadUseCase.queueScenes(
                scenes = listOf(
                    scene.toDiscoverScene(
                        isDownloaded = sceneId in installedSceneIds
                    )
                ),
                downloadSource = DownloadSource.SEARCH
            )
        }
    }

    // Same gate, cache lookup and queuing as onDownloadScene, applied to ambience effects.
    private fun onDownloadAmbienceEffect(ambienceId: String) {
        viewModelScope.launch {
            if (state.isInventoryUpdateAvailable) {
                _effects.trySend(SearchEffect.ShowSnackbar(SnackbarEvent(getString(Res.string.discover_message_update_required))))
                return@launch
            }

            val ambienceEffect = catalogAmbiencesById[ambienceId]
            if (ambienceEffect == null) {
                logger.w(TAG, "Download ambience failed: missing catalog data for id=$ambienceId")
                return@launch
            }

            queueContentForDownloadUseCase.queueAmbiences(
                ambiences = listOf(
                    ambienceEffect.toDiscoverAmbienceSoundEffect(
                        isDownloaded = ambienceId in installedAmbienceIds
                    )
                ),
                downloadSource = DownloadSource.SEARCH
            )
        }
    }

    // Same flow again for one-shot effects, using the one-shot cache and installed set.
    private fun onDownloadOneShotEffect(oneShotId: String) {
        viewModelScope.launch {
            if (state.isInventoryUpdateAvailable) {
                _effects.trySend(SearchEffect.ShowSnackbar(SnackbarEvent(getString(Res.string.discover_message_update_required))))
                return@launch
            }

            val oneShotEffect = catalogOneShotsById[oneShotId]
            if (oneShotEffect == null) {
                logger.w(TAG, "Download one-shot failed: missing catalog data for id=$oneShotId")
                return@launch
            }

            queueContentForDownloadUseCase.queueOneShots(
                oneShots = listOf(
                    oneShotEffect.toDiscoverOneShotSoundEffect(
                        isDownloaded = oneShotId in installedOneShotIds
                    )
                ),
                downloadSource = DownloadSource.SEARCH
            )
        }
    }

    // In demo mode the request becomes the demo-mode snackbar. Otherwise it only opens the confirm
    // dialog, and the actual removal waits for OnConfirmRemoveScene.
    private fun onRemoveScene(sceneId: String) {
        if (state.isDemoMode) {
            handleIntent(SearchIntent.OnDemoModeFeatureClicked)
            return
        }
        state = state.copy(showRemoveDialog = true, sceneIdToRemove = sceneId)
    }

    // Runs on Dispatchers.IO. Success sends nothing, because the inventory flow collected in
    // collectInstalledScenes updates the isInstalled flags. Only failure shows a snackbar.
    private fun removeScene(sceneId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = removeScenesUseCase(listOf(sceneId))) {
                is Result.Success -> Unit
                is Result.Error -> _effects.trySend(
                    SearchEffect.ShowSnackbar(
                        SnackbarEvent(getString(Res.string.common_error_removing_scene))
                    )
                )
            }
        }
    }

    // Works like onRemoveScene but stores a typed SoundEffectToRemove, so the confirm branch knows
    // which remover to call.
    private fun onRemoveSoundEffect(soundEffect: SoundEffectToRemove) {
        if (state.isDemoMode) {
            handleIntent(SearchIntent.OnDemoModeFeatureClicked)
            return
        }
        state = state.copy(soundEffectToRemove = soundEffect)
    }

    // Removes one ambience through the batch use case, using a single-item list. On success the
    // list updates through collectInstalledAmbiences.
    private fun removeAmbienceEffect(ambienceId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = removeAmbienceEffectsUseCase(listOf(ambienceId))) {
                is Result.Success -> Unit
                is Result.Error -> _effects.trySend(
                    SearchEffect.ShowSnackbar(
                        SnackbarEvent(getString(Res.string.common_error_removing_ambience))
                    )
                )
            }
        }
    }

    // One-shot version of removeAmbienceEffect. Only an error is reported to the user.
    private fun removeOneShotEffect(oneShotId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = removeOneShotEffectsUseCase(listOf(oneShotId))) {
                is Result.Success -> Unit
                is Result.Error -> _effects.trySend(
                    SearchEffect.ShowSnackbar(
                        SnackbarEvent(getString(Res.string.common_error_removing_one_shot))
                    )
                )
            }
        }
    }

    // The four add handlers show a snackbar only on success. Errors are dropped without logging or
    // feedback.
    private fun onAddAmbienceToAllScenes(ambienceId: String) {
        viewModelScope.launch {
            when (val result = addAmbienceEffectToAllScenesUseCase(ambienceId)) {
                is Result.Success -> _effects.trySend(
                    SearchEffect.ShowSnackbar(
                        SnackbarEvent(getString(Res.string.common_message_ambience_added_all))
                    )
                )

                is Result.Error -> Unit
            }
        }
    }

    private fun onAddAmbienceToCurrentScene(ambienceId: String) {
        viewModelScope.launch {
            when (val result = addAmbienceEffectToCurrentSceneUseCase(ambienceId)) {
                is Result.Success -> _effects.trySend(
                    SearchEffect.ShowSnackbar(
                        SnackbarEvent(getString(Res.string.common_message_ambience_added_current))
                    )
                )

                is Result.Error -> Unit
            }
        }
    }

    private fun onAddOneShotToAllScenes(oneShotId: String) {
        viewModelScope.launch {
            when (val result = addOneShotEffectToAllScenesUseCase(oneShotId)) {
                is Result.Success -> _effects.trySend(
                    SearchEffect.ShowSnackbar(
                        SnackbarEvent(getString(Res.string.common_message_one_shot_added_all))
                    )
                )

                is Result.Error -> Unit
            }
        }
    }

    private fun onAddOneShotToCurrentScene(oneShotId: String) {
        viewModelScope.launch {
            when (val result = addOneShotEffectToCurrentSceneUseCase(oneShotId)) {
                is Result.Success -> _effects.trySend(
                    SearchEffect.ShowSnackbar(
                        SnackbarEvent(getString(Res.string.common_message_one_shot_added_current))
                    )
                )

                is Result.Error -> Unit
            }
        }
    }

    // Rebuilds the installed id set on each inventory emission and recomputes isInstalled on the
    // current results. For example, results [a, b] with an inventory of {b} become a=false and
    // b=true. The HashSet is sized up front to the emission size.
    private suspend fun collectInstalledScenes() {
        observeInventoryScenesUseCase().collect { scenes ->
            installedSceneIds = scenes.mapTo(HashSet(scenes.size)) { it.id }
            state = state.copy(
                sceneResults = state.sceneResults.map {
                    it.copy(isDownloaded = it.id in installedSceneIds)
                }
            )
        }
    }

    // Same refresh for ambience results against installedAmbienceIds.
    private suspend fun collectInstalledAmbiences() {
        observeInventoryAmbienceEffectsUseCase().collect { effects ->
            installedAmbienceIds = effects.mapTo(HashSet(effects.size)) { it.id }
            state = state.copy(
                ambienceResults = state.ambienceResults.map {
                    it.copy(isDownloaded = it.id in installedAmbienceIds)
                }
            )
        }
    }

    // Same refresh for one-shot results against installedOneShotIds.
    private suspend fun collectInstalledOneShots() {
        observeInventoryOneShotsUseCase().collect { effects ->
            installedOneShotIds = effects.mapTo(HashSet(effects.size)) { it.id }
            state = state.copy(
                oneShotResults = state.oneShotResults.map {
                    it.copy(isDownloaded = it.id in installedOneShotIds)
                }
            )
        }
    }

    // Copies app-wide flags into state. isInventoryUpdateAvailable gates downloads and isDemoMode
    // gates removals, so both always reflect the latest emission.
    private suspend fun collectSearchStateData() {
        observeSearchStateDataUseCase().collect { data ->
            state = state.copy(
                hasActiveEntitlement = data.hasActiveEntitlement,
                isSceneSelected = data.isSceneSelected,
                isTutorialActive = data.isTutorialActive,
                isInventoryUpdateAvailable = data.isInventoryUpdateAvailable,
                isDownloadingUpdate = data.isDownloadingUpdate,
                queuedDownloadItems = data.queuedDownloadItems,
                overallProgress = data.overallProgress,
                isDemoMode = data.isDemoMode
            )
        }
    }

    // Queues the pending inventory update without forcing a re-download. Only a failure is shown.
    private fun onUpdateClick() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = queueContentForDownloadUseCase.queueUpdate(isRepair = false)) {
                is Result.Error -> _effects.trySend(
                    SearchEffect.ShowSnackbar(
                        SnackbarEvent(getString(Res.string.common_error_download_error))
                    )
                )

                is Result.Success -> Unit
            }
        }
    }

    // Navigation to the immersive player happens only after the selection succeeds. A failure
    // shows a snackbar instead.
    private fun selectScene(sceneId: String) {
        viewModelScope.launch {
            when (val result = selectSceneUseCase(sceneId)) {
                is Result.Error -> _effects.trySend(
                    SearchEffect.ShowSnackbar(
                        SnackbarEvent(getString(Res.string.common_error_selecting_scene))
                    )
                )

                is Result.Success -> _effects.trySend(SearchEffect.NavigateToImmersivePlayer)
            }
        }
    }

    // Starts a preview for a scene from the last search results. Ids that are not cached are
    // logged and ignored.
    private fun onPlayScenePreview(sceneId: String) {
        viewModelScope.launch {
            val scene = catalogScenesById[sceneId]
            if (scene == null) {
                logger.w(TAG, "Scene preview failed: missing catalog data for id=$sceneId")
                return@launch
            }

            // PreviewTransitionPolicy decides, from the current preview id, the target id and the
            // playback state, whether the running preview must stop at once before the new one
            // starts.
            if (
                PreviewTransitionPolicy.shouldHardStopCurrentPreview(
                    currentPreviewSceneId = state.previewSceneId,
                    targetSceneId = sceneId,
                    playbackState = state.previewPlaybackState
                )
            ) {
                stopPreviewUseCase()
            }

            // previewSceneId is set only after previewSceneUseCase returns normally, so a failed
            // start never marks a scene as previewing.
            try {
                previewSceneUseCase(
                    sceneId = scene.id,
                    audioUrl = scene.audioPreviewUrl,
                    source = PreviewSource.SEARCH,
                )
                state = state.copy(previewSceneId = sceneId)
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (error: Exception) {
                logger.e(TAG, "Scene preview failed for id=$sceneId", error)

                // Ensure acquired preview resources are released on failure.
                runCatching { stopPreviewUseCase() }
                    .onFailure { cleanupError ->
                        logger.w(TAG, "Scene preview cleanup failed for id=$sceneId", cleanupError)
                    }

                // The id is cleared after cleanup, so the UI stops showing this scene as
                // previewing whether or not cleanup worked.
                state = state.copy(previewSceneId = null)
            }
        }
    }

    // Clears the preview id at once so the UI updates, then asks for a fade-out stop. It does not
    // suspend, so performSearch and onCleared can call it directly.
    private fun onStopScenePreview() {
        state = state.copy(previewSceneId = null)
        stopPreviewWithFadeOutUseCase()
    }

    // Every playback event updates previewPlaybackState and lets PreviewTransitionPolicy decide
    // from that event whether previewSceneId is kept or replaced.
    private suspend fun observeAudioPlayerState() {
        observePreviewPlaybackStateUseCase().collect { playerState ->
            state = state.copy(
                previewPlaybackState = playerState,
                previewSceneId = PreviewTransitionPolicy.resolvePreviewSceneIdOnPlaybackEvent(
                    currentPreviewSceneId = state.previewSceneId,
                    playbackState = playerState,
                ),
            )
        }
    }

    // Stops any preview with a fade-out when the ViewModel is cleared. This is a plain call, so it
    // does not depend on viewModelScope being active.
    override fun onCleared() {
        super.onCleared()
        stopPreviewWithFadeOutUseCase()
    }

    companion object {
        /**
         * Debounce window for performSearch. Typing pauses shorter than 300 ms merge into a single
         * search.
         */
        private const val SEARCH_DEBOUNCE_MILLIS = 300L
        private const val TAG = "SearchViewModel"
    }
}
