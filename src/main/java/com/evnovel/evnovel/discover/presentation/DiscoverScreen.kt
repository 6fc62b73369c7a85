/*
 * Renders the Discover tab from the view model's uiState and sends every user action back as a
 * DiscoverIntent through handleIntent. One-time effects from viewModel.effects go to
 * handleDiscoverEffect. Each dialog is shown purely from a state flag, so closing one means
 * sending an intent rather than changing local state. The list scroll state and the collapsing top
 * bar state are shared by the content, the effect handler and the scroll-to-top callback that is
 * handed to the caller. Content appears only after initial loading ends, and an offline view
 * replaces it when there is no network.
 */
package com.evnovel.evnovel.discover.presentation

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import com.evnovel.evnovel.core.domain.localization.resolveLocalized
import com.evnovel.evnovel.core.presentation.ObserveAsEvents
import com.evnovel.evnovel.core.presentation.components.BlockingLoadingOverlay
import com.evnovel.evnovel.core.presentation.components.RemoveSceneDialog
import com.evnovel.evnovel.core.presentation.components.RemoveSoundEffectDialog
import com.evnovel.evnovel.core.presentation.components.canScrollWithTopBarBuffer
import com.evnovel.evnovel.core.presentation.components.rememberCollapsingTopBarState
import com.evnovel.evnovel.discover.presentation.components.DiscoverScreenOffline
import com.evnovel.evnovel.discover.presentation.components.MixedDownloadAlertDialog
import com.evnovel.evnovel.downloader.presentation.components.DownloadSheet
import com.evnovel.evnovel.downloader.presentation.components.UpdateAlertDialog
import com.evnovel.evnovel.tutorial.domain.isTutorialActive
import com.evnovel.evnovel.tutorial.presentation.LocationAmbienceMissingDialog
import com.evnovel.evnovel.tutorial.presentation.NoInternetDialog
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.clear_downloads_message
import tortenix.composeapp.generated.resources.dismiss
import tortenix.composeapp.generated.resources.ok
import tortenix.composeapp.generated.resources.update_required_action
import tortenix.composeapp.generated.resources.update_required_message
import tortenix.composeapp.generated.resources.update_required_title

/**
 * Navigation and subscription actions are left to the caller. pendingTabIndex and onScrollToTop
 * let the host select a tab or register a scroll-to-top action from outside. The view model comes
 * from Koin unless one is passed in.
 */
@Composable
fun DiscoverScreen(
    snackbarHostState: SnackbarHostState,
    navigateToSceneDetail: (sceneId: String) -> Unit,
    navigateToSoundEffectDetail: (soundEffectId: String) -> Unit,
    onSubscriptionClick: () -> Unit,
    onSearchClick: () -> Unit = {},
    onAnnouncementsClick: () -> Unit = {},
    pendingTabIndex: Int? = null,
    onScrollToTop: (() -> Unit) -> Unit = {},
    onNavigateToImmersivePlayer: () -> Unit = {},
    viewModel: DiscoverViewModel = koinViewModel(),
    modifier: Modifier = Modifier
) {
    // The scroll-to-top handler is invoked later from outside any coroutine, so it needs a scope
    // tied to this composition. That scope is cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    
    val uiState by viewModel.uiState.collectAsState()
    // The same list state goes to the content, the effect handler and the scroll-to-top handler,
    // so all of them move one list.
    val listScrollState = rememberLazyListState()
    // This holder is passed along with each new fraction to handleScrollFraction instead of being
    // read here.
    val scrollFraction = remember { mutableFloatStateOf(0f) }
    // Only this screen tracks whether the sheet is open. The download queue click opens it and the
    // sheet's dismiss closes it.
    val downloadSheetVisible = remember { mutableStateOf(false) }

    // Disable the collapsing top bar during the tutorial or when the list can't scroll past the top bar buffer
    val collapsingState = rememberCollapsingTopBarState()
    // derivedStateOf makes readers recompose only when this boolean flips, not on every layout
    // pass of the list.
    val canScroll by remember {
        derivedStateOf {
            listScrollState.layoutInfo.canScrollWithTopBarBuffer(collapsingState.scrollBehavior.state)
        }
    }
    // This is reassigned on every recomposition. For example, while the tutorial is active the bar
    // stays disabled even if the list can scroll.
    collapsingState.isEnabled = !uiState.tutorialState.isTutorialActive && canScroll

    // Handle one-time effects
    ObserveAsEvents(viewModel.effects) { effect ->
        handleDiscoverEffect(
            effect = effect,
            scope = scope,
            listScrollState = listScrollState,
            collapsingState = collapsingState,
            snackbarHostState = snackbarHostState,
            onNavigateToImmersivePlayer = onNavigateToImmersivePlayer
        )
    }

    // Select the pending tab whenever one is passed in
    LaunchedEffect(pendingTabIndex) {
        // A null index means no tab was requested. Because the effect is keyed on the index,
        // passing the same value again does not select it a second time.
        pendingTabIndex?.let { tabIndex ->
            viewModel.handleIntent(DiscoverIntent.Filtering.OnSelectTab(tabIndex))
        }
    }

    // Register the scroll-to-top handler with the caller
    val currentOnScrollToTop by rememberUpdatedState(onScrollToTop)
    // rememberUpdatedState lets the long-lived handler below read the latest values instead of
    // those from its first composition.
    val currentCollapsingState by rememberUpdatedState(collapsingState)
    
    // Keyed on Unit, so the handler is registered once each time the screen enters composition.
    LaunchedEffect(Unit) {
        currentOnScrollToTop {
            scope.launch {
                // Jumps to the first item without animation, then animates the top bar back into
                // view so the header is visible at the top.
                listScrollState.scrollToItem(0)
                currentCollapsingState.animateToExpanded()
            }
        }
    }

    // Show update inventory dialog when an update is available and not already dismissed
    if (uiState.isInventoryUpdateAvailable && !uiState.isUpdateDialogDismissed) {
        // Dismissing sends an intent instead of hiding the dialog locally. The dialog stays up
        // until the view model changes one of the two flags.
        UpdateAlertDialog(
            onDismissRequest = { viewModel.handleIntent(DiscoverIntent.Dialog.OnDismissUpdateDialog) },
            onConfirmation = { viewModel.handleIntent(DiscoverIntent.Dialog.OnUpdateInventoryClick) }
        )
    }

    // Show mixed download confirmation dialog
    if (uiState.showMixedAlertDialog) {
        // Going to subscription first closes the dialog through the view model, then navigates.
        // Continue hands the uiState from this composition to confirmMixedDownload.
        MixedDownloadAlertDialog(
            freeContentInList = uiState.freeContentInSelected,
            onDismissRequest = { viewModel.handleIntent(DiscoverIntent.Dialog.OnDismissMixedDownloadDialog) },
            onSubscribeClick = {
                viewModel.handleIntent(DiscoverIntent.Dialog.OnDismissMixedDownloadDialog)
                onSubscriptionClick()
            },
            onDownloadFreeClick = { confirmMixedDownload(viewModel, uiState) }
        )
    }

    // Modal Dialogs
    if (uiState.tutorialState.showNoInternetDialog) {
        // This dialog only offers dismissal and has no retry action.
        NoInternetDialog(
            onDismiss = { viewModel.handleIntent(DiscoverIntent.Dialog.OnDismissNoInternetDialog) }
        )
    }

    // Confirming sends the dismiss intent first, then OnUpdateIconClick. That is the same intent
    // the top bar's update icon sends, so both paths start the same update flow.
    if (uiState.tutorialState.showUpdateRequiredDialog) {
        AlertDialog(
            onDismissRequest = { viewModel.handleIntent(DiscoverIntent.Dialog.OnDismissTutorialUpdateDialog) },
            title = { Text(stringResource(Res.string.update_required_title)) },
            text = { Text(stringResource(Res.string.update_required_message)) },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.handleIntent(DiscoverIntent.Dialog.OnDismissTutorialUpdateDialog)
                    viewModel.handleIntent(DiscoverIntent.Dialog.OnUpdateIconClick)
                }) {
                    // Both buttons and an outside tap send the dismiss intent. Only the confirm
                    // button also triggers the update.
                    Text(stringResource(Res.string.update_required_action))
                }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.handleIntent(DiscoverIntent.Dialog.OnDismissTutorialUpdateDialog) }) {
                    Text(stringResource(Res.string.dismiss))
                }
            }
        )
    }

    // This dialog is informational only: the OK button and an outside tap send the same dismiss
    // intent.
    if (uiState.tutorialState.showClearDownloadsDialog) {
        AlertDialog(
            onDismissRequest = { viewModel.handleIntent(DiscoverIntent.Dialog.OnDismissClearDownloadsDialog) },
            text = { Text(stringResource(Res.string.clear_downloads_message)) },
            confirmButton = {
                TextButton(onClick = { viewModel.handleIntent(DiscoverIntent.Dialog.OnDismissClearDownloadsDialog) }) {
                    Text(stringResource(Res.string.ok))
                }
            }
        )
    }

    // A dialog type and the show flag are both required. If the type is null, nothing is shown
    // even when the flag is set.
    uiState.tutorialState.locationAmbienceDialogType?.let { dialogType ->
        if (uiState.tutorialState.showLocationAmbienceMissingDialog) {
            LocationAmbienceMissingDialog(
                issueType = dialogType,
                onDismiss = { viewModel.handleIntent(DiscoverIntent.Dialog.OnDismissLocationAmbienceDialog) }
            )
        }
    }

    // The overlay is drawn while loading, and both branches below are skipped until loading ends.
    BlockingLoadingOverlay(isLoading = uiState.isInitialLoading)

    // Offline Check
    if (!uiState.isInitialLoading && !uiState.isNetworkConnected) {
        // This branch is reached only after loading and when offline, so the offline view fully
        // replaces the content.
        DiscoverScreenOffline(modifier = modifier)
    } else if (!uiState.isInitialLoading) {
        // Most callbacks simply wrap an intent. The scroll fraction goes through
        // handleScrollFraction instead, and the queue click only opens the local sheet.
        DiscoverScreenContent(
            snackbarHostState = snackbarHostState,
            onSceneClick = navigateToSceneDetail,
            onSoundEffectClick = navigateToSoundEffectDetail,
            onDiscoverIntent = viewModel::handleIntent,
            onSubscriptionClick = onSubscriptionClick,
            onUpdateClick = { viewModel.handleIntent(DiscoverIntent.Dialog.OnUpdateIconClick) },
            onSearchClick = onSearchClick,
            unreadAnnouncementsCount = uiState.unreadAnnouncementsCount,
            onAnnouncementsClick = onAnnouncementsClick,
            state = uiState,
            listScrollState = listScrollState,
            onVisibleCenterChange = { fraction -> handleScrollFraction(viewModel, scrollFraction, fraction) },
            onQueuedDownloadIconClick = { downloadSheetVisible.value = true },
            onNextTutorialStep = { viewModel.handleIntent(DiscoverIntent.Tutorial.OnNextTutorialStep) },
            onSetTutorialStep = { step -> viewModel.handleIntent(DiscoverIntent.Tutorial.OnSetTutorialStep(step)) },
            onSetTutorialExitDialog = { show -> viewModel.handleIntent(DiscoverIntent.Tutorial.OnSetTutorialExitDialog(show)) },
            onExitTutorial = { viewModel.handleIntent(DiscoverIntent.Tutorial.OnExitTutorial) },
            collapsingState = collapsingState,
            modifier = modifier
        )
    }

    // Download queue bottom sheet
    DownloadSheet(
        isVisible = downloadSheetVisible.value,
        onDismiss = { downloadSheetVisible.value = false },
        queuedDownloadItems = uiState.queuedDownloadItems,
        queuedDownloadsTotalBytes = uiState.queuedDownloadsTotalBytes,
        onClearQueue = { viewModel.handleIntent(DiscoverIntent.Download.OnClearDownloadQueueClick) },
        onCancel = { itemId -> viewModel.handleIntent(DiscoverIntent.Download.OnCancelDownloadClick(itemId)) },
        onRetry = { viewModel.handleIntent(DiscoverIntent.Download.OnRetryDownloadClick(it)) }
    )

    // The scene name falls back to an empty string when no id is set or the id is not found in
    // uiState.scenes.
    if (uiState.showRemoveDialog) {
        val sceneName = uiState.sceneIdToRemove?.let { sceneId ->
            uiState.scenes.find { it.id == sceneId }?.name?.resolveLocalized() ?: ""
        } ?: ""
        // Confirming removes the scene id that the view model already holds, so the dialog passes
        // no id back.
        RemoveSceneDialog(
            sceneName = sceneName,
            onDismiss = { viewModel.handleIntent(DiscoverIntent.Dialog.OnDismissRemoveDialog) },
            onConfirm = { viewModel.handleIntent(DiscoverIntent.Dialog.OnConfirmRemoveScene) }
        )
    }

    // A non-null soundEffectToRemove alone opens this dialog. The variant decides whether oneShots
    // or ambiences is searched for the name, and a missing entry yields an empty string.
    uiState.soundEffectToRemove?.let { effectToRemove ->
        val effectName = when (effectToRemove) {
            is com.evnovel.evnovel.core.presentation.model.SoundEffectToRemove.OneShot ->
                uiState.oneShots.find { it.id == effectToRemove.id }?.name?.resolveLocalized()

            is com.evnovel.evnovel.core.presentation.model.SoundEffectToRemove.Ambience ->
                uiState.ambiences.find { it.id == effectToRemove.id }?.name?.resolveLocalized()
        } ?: ""

        // Like the scene dialog, confirming relies on the target stored in the view model rather
        // than on a value passed from here.
        RemoveSoundEffectDialog(
            soundEffectName = effectName,
            closeDialog = { viewModel.handleIntent(DiscoverIntent.Dialog.OnDismissRemoveSoundEffectDialog) },
            removeAction = { viewModel.handleIntent(DiscoverIntent.Dialog.OnConfirmRemoveSoundEffect) }
        )
    }
}
