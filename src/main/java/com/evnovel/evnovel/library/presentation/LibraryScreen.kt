/*
 * Draws the library: a Scaffold whose top bar collapses and fades as the grid scrolls, three tabs
 * of scenes, ambiences and one-shots, and the dialogs, tutorial overlay and download sheet above
 * them. State comes from LibraryViewModel.state, and every user action goes back as a
 * LibraryIntent through handleIntent. One-off effects arrive on viewModel.effects through
 * ObserveAsEvents. The remembered grid state and collapsing top bar state are shared by the grid,
 * the scroll check and both scroll-to-top paths. Tab index 0, 1 and 2 mean scenes, ambiences and
 * one-shots everywhere, including in EmptyLibraryScreen.
 */
package com.evnovel.evnovel.library.presentation

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SecondaryTabRow
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.backhandler.BackHandler
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evnovel.evnovel.core.domain.localization.resolveLocalized
import com.evnovel.evnovel.core.presentation.ObserveAsEvents
import com.evnovel.evnovel.core.presentation.components.CategoryHeader
import com.evnovel.evnovel.core.presentation.components.FilterRow
import com.evnovel.evnovel.core.presentation.components.EvnoVelTopBar
import com.evnovel.evnovel.core.presentation.components.RemoveSceneDialog
import com.evnovel.evnovel.core.presentation.components.RemoveSoundEffectDialog
import com.evnovel.evnovel.core.presentation.components.rememberCollapsingTopBarState
import com.evnovel.evnovel.core.presentation.components.canScrollWithTopBarBuffer
import com.evnovel.evnovel.core.presentation.model.SoundEffectToRemove
import com.evnovel.evnovel.core.presentation.util.fillWidthOfParent
import com.evnovel.evnovel.downloader.presentation.components.DownloadSheet
import com.evnovel.evnovel.downloader.presentation.components.UpdateAlertDialog
import com.evnovel.evnovel.subscription.presentation.components.OpenWorldsAlert
import com.evnovel.evnovel.tutorial.domain.isTutorialActive
import com.evnovel.evnovel.tutorial.domain.TutorialStep
import com.evnovel.evnovel.tutorial.presentation.components.OverlayHost
import com.evnovel.evnovel.tutorial.presentation.overlays.IntroduceLibraryOverlay
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_label_ambiences
import tortenix.composeapp.generated.resources.common_label_one_shots
import tortenix.composeapp.generated.resources.common_label_scenes
import tortenix.composeapp.generated.resources.library_body_empty_ambiences
import tortenix.composeapp.generated.resources.library_body_empty_one_shots
import tortenix.composeapp.generated.resources.library_body_empty_scenes
import tortenix.composeapp.generated.resources.library_button_discover_ambiences
import tortenix.composeapp.generated.resources.library_button_discover_one_shots
import tortenix.composeapp.generated.resources.library_button_discover_scenes
import tortenix.composeapp.generated.resources.mascot_pb_gang_cheers

/**
 * Main screen for the Library feature.
 * Orchestrates the Scaffold, state collection, and navigation events.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LibraryScreen(
    snackbarHostState: SnackbarHostState,
    onSubscriptionClick: () -> Unit,
    onSearchClick: () -> Unit,
    navigateToDiscover: (selectedTabIndex: Int) -> Unit,
    onEditScene: (String) -> Unit,
    onEditSoundEffect: (String) -> Unit,
    onAnnouncementsClick: () -> Unit,
    onScrollToTop: (tryHandleScroll: () -> Unit) -> Unit,
    onNavigateToImmersivePlayer: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: LibraryViewModel = koinViewModel()
) {
    // Every later branch reads this same uiState value, except the tutorial check, which reads
    // viewModel.state again.
    val uiState = viewModel.state
    // This scope lives as long as LibraryScreen stays in the composition. The snackbar, scroll and
    // removal calls are launched in it, so event handlers and click lambdas never wait for them.
    val scope = rememberCoroutineScope()
    // The grid, the canScroll check and both scroll-to-top paths use this one state object, so
    // they all see the same scroll position.
    val gridState = rememberLazyGridState()

    // Only this composable holds the sheet's visibility; the view model does not. The top bar's
    // queue click sets it to true, and the sheet's onDismiss sets it back to false.
    var downloadSheetVisible by remember { mutableStateOf(false) }

    // Effect Observer
    ObserveAsEvents(flow = viewModel.effects) { effect ->
        when (effect) {
            is LibraryEffect.ShowSnackbar -> {
                // The snackbar runs in its own coroutine, so the effect handler returns at once
                // and is free for the next effect.
                scope.launch {
                    showSnackbar(snackbarHostState, effect)
                }
            }
            // Navigation is left to the caller, and the view model only signals when it is needed.
            LibraryEffect.NavigateToImmersivePlayer -> {
                onNavigateToImmersivePlayer()
            }
            // This effect passes only the grid state to scrollToTop. The handler registered with
            // the caller uses scrollToTopAndExpand, which also takes the collapsing top bar state.
            LibraryEffect.ScrollToTop -> {
                scope.launch {
                    scrollToTop(gridState)
                }
            }
        }
    }

    // While this is true, grid scrolling, top bar collapse and the update button are turned off,
    // and back presses are held by the BackHandler below.
    val isTutorialActive = isTutorialActive(viewModel.state.tutorialState)

    // Collapsing TopBar State Management
    val collapsingTopBarState = rememberCollapsingTopBarState()

    // derivedStateOf lets readers recompose only when the Boolean result flips, not on every
    // layout pass. The value is computed from the grid's layout info and the top bar's scroll
    // state.
    val canScroll by remember {
        derivedStateOf { gridState.layoutInfo.canScrollWithTopBarBuffer(collapsingTopBarState.scrollBehavior.state) }
    }

    // Derive enable state (disable if tutorial active OR if content isn't scrollable)
    collapsingTopBarState.isEnabled = !isTutorialActive && canScroll

    // The empty lambda consumes back presses while a tutorial is active, so back cannot leave the
    // screen mid-tutorial. When the flag is false, back presses are handled as usual.
    BackHandler(enabled = isTutorialActive) { }

    // Register the scroll-to-top handler with the caller
    val onScrollToTopState by rememberUpdatedState(onScrollToTop)
    // Wrapping both values in rememberUpdatedState keeps the LaunchedEffect below on its Unit key,
    // so it never restarts when the caller passes a new lambda or the state object is recreated.
    val collapsingState by rememberUpdatedState(collapsingTopBarState)
    // The handler is registered with the caller only once per entry into the composition. Because
    // the key is Unit, recomposition never registers it again.
    LaunchedEffect(Unit) {
        // The caller receives a closure that it can call later. Each call launches a new coroutine
        // in this screen's scope that scrolls the grid to the top and expands the top bar.
        onScrollToTopState {
            scope.launch {
                // Reading collapsingState at call time uses the latest top bar state, not the one
                // captured when the closure was created.
                scrollToTopAndExpand(gridState, collapsingState)
            }
        }
    }

    // Compute tabs for navigation
    val tabs = mapOf(
        stringResource(Res.string.common_label_scenes) to uiState.groupedScenes,
        stringResource(Res.string.common_label_ambiences) to uiState.groupedAmbiences,
        stringResource(Res.string.common_label_one_shots) to uiState.groupedOneShots
    )

    // The dialog needs two things: an update must be available and it must not have been
    // dismissed. Both buttons only send intents, so whether the dialog closes depends on the state
    // the view model sends back.
    if (uiState.isInventoryUpdateAvailable
        && !uiState.isUpdateDialogDismissed
    ) {
        // While an update is available, the same update path can also be reached through the top
        // bar's update icon.
        UpdateAlertDialog(
            onDismissRequest = { viewModel.handleIntent(LibraryIntent.OnDismissUpdateDialog) },
            onConfirmation = { viewModel.handleIntent(LibraryIntent.OnUpdateInventoryClick) }
        )
    }

    // Both buttons dismiss the dialog first. The subscribe button then also calls
    // onSubscriptionClick, so the dialog flag is cleared before navigation leaves the screen.
    if (uiState.showOpenWorldsDialog) {
        // OpenWorldsAlert only shows the dialog; its visibility is driven entirely by
        // showOpenWorldsDialog.
        OpenWorldsAlert(
            onDismiss = {
                viewModel.handleIntent(LibraryIntent.OnDismissOpenWorldsDialog)
            },
            onSubscribe = {
                viewModel.handleIntent(LibraryIntent.OnDismissOpenWorldsDialog)
                onSubscriptionClick()
            }
        )
    }

    // contentWindowInsets is set to zero, so innerPadding holds only the top bar's space and no
    // system bar insets.
    Scaffold(
        modifier = modifier,
        topBar = { EvnoVelTopBar(
            isUpdateAvailable = uiState.isInventoryUpdateAvailable,
            isDownloadingUpdate = uiState.isDownloadingUpdate,
            onUpdateClick = if (isTutorialActive) {
                {}
            } else {
                { viewModel.handleIntent(LibraryIntent.OnUpdateIconClick) }
            },
            queuedDownloadCount = uiState.queuedDownloadItems.size,
            overallProgress = uiState.overallProgress,
            onQueuedDownloadClick = { downloadSheetVisible = true },
            unreadAnnouncementsCount = uiState.unreadAnnouncementsCount,
            onAnnouncementsClick = onAnnouncementsClick,
            onSearchClick = onSearchClick,
            isDemoMode = uiState.isDemoMode,
            hasActiveEntitlement = uiState.hasActiveSubscriptionEntitlement,
            onSubscriptionClick = onSubscriptionClick,
            onDemoModeClick = { viewModel.handleIntent(LibraryIntent.OnDemoModeFeatureClicked) },
            isTutorialActive = isTutorialActive,
            // Fade the top bar out as it collapses
            modifier = Modifier.graphicsLayer {
                // Alpha is 1 minus the collapsed fraction. Fully expanded (0) gives alpha 1, a
                // fraction of 0.25 gives 0.75, and fully collapsed (1) gives 0. Because the lambda
                // form of graphicsLayer reads the fraction in the layer step, scrolling changes
                // alpha without recomposing the top bar.
                alpha = 1f - collapsingTopBarState.scrollBehavior.state.collapsedFraction
            },
            scrollBehavior = collapsingTopBarState.scrollBehavior
        ) },
        snackbarHost = { SnackbarHost(snackbarHostState) { data ->
            Snackbar(
                snackbarData = data,
                containerColor = MaterialTheme.colorScheme.surfaceVariant,
                contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
                shape = RoundedCornerShape(8.dp)
            )
        } },
        containerColor = MaterialTheme.colorScheme.surface,
        contentWindowInsets =  WindowInsets(0, 0, 0, 0)
    ) { innerPadding ->

        if (!uiState.hasItems) {
            // The empty branch keeps the tab row and the nestedScroll connection, so the user can
            // still switch tabs while nothing is shown and the top bar keeps the same scroll link.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .nestedScroll(collapsingTopBarState.scrollBehavior.nestedScrollConnection),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The tab labels come from the keys of the tabs map. mapOf keeps insertion order,
                // so each key's index matches the 0/1/2 tab meaning. If two labels resolved to the
                // same string, the map would merge them and a tab would be lost.
                SecondaryTabRow(
                    selectedTabIndex = uiState.selectedTabIndex,
                    modifier = Modifier
                        .fillWidthOfParent(16.dp)
                        .padding(horizontal = 16.dp),
                    tabs = {
                        tabs.keys.forEachIndexed { index, title ->
                            Tab(
                                selected = uiState.selectedTabIndex == index,
                                onClick = { viewModel.handleIntent(LibraryIntent.OnSelectTab(index)) },
                                text = {
                                    Text(
                                        text = title,
                                        maxLines = 1,
                                        overflow = TextOverflow.Ellipsis,
                                        style = MaterialTheme.typography.titleSmall
                                    )
                                },
                                selectedContentColor = MaterialTheme.colorScheme.primary,
                                unselectedContentColor = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                        }
                    }
                )

                // RENDER EMPTY STATE (Inline)
                EmptyLibraryScreen(
                    selectedTabIndex = uiState.selectedTabIndex,
                    modifier = Modifier.fillMaxSize(),
                    onNavigateToDiscover = {
                        // Pass the current tab index to Discover View
                        navigateToDiscover(uiState.selectedTabIndex)
                    }
                )
            }
        } else {
            // RENDER CONTENT (Grid + Filters)
            val gridColumns = if (uiState.selectedTabIndex == 0) GridCells.Adaptive(minSize = 150.dp) else GridCells.Fixed(1)

            // The scenes tab (index 0) uses adaptive columns of at least 150dp, and the other tabs
            // use one column. Example: 328dp of width after the 16dp side padding, with 8dp
            // spacing, gives (328+8)/(150+8) = 2.1, which rounds down to 2 columns. Scrolling by
            // touch is turned off while a tutorial is active.
            LazyVerticalGrid(
                columns = gridColumns,
                modifier = Modifier
                    .fillMaxSize()
                    .nestedScroll(collapsingTopBarState.scrollBehavior.nestedScrollConnection)
                    .padding(innerPadding),
                state = gridState,
                contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
                userScrollEnabled = !isTutorialActive,
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {

                // maxLineSpan makes the tabs and filters header fill a whole row whatever the
                // column count, and the header scrolls away with the items.
                item(span = { GridItemSpan(maxLineSpan) }) {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The grid's contentPadding already adds 16dp on each side, so this tab
                        // row has no extra horizontal padding, unlike the one in the empty branch.
                        SecondaryTabRow(
                            selectedTabIndex = uiState.selectedTabIndex,
                            modifier = Modifier
                                .fillWidthOfParent(16.dp),
                            tabs = {
                                tabs.keys.forEachIndexed { index, title ->
                                    Tab(
                                        selected = uiState.selectedTabIndex == index,
                                        onClick = { viewModel.handleIntent(LibraryIntent.OnSelectTab(index)) },
                                        text = {
                                            Text(
                                                text = title,
                                                maxLines = 1,
                                                overflow = TextOverflow.Ellipsis,
                                                style = MaterialTheme.typography.titleSmall
                                            )
                                        },
                                        selectedContentColor = MaterialTheme.colorScheme.primary,
                                        unselectedContentColor = MaterialTheme.colorScheme.onSurfaceVariant
                                    )
                                }
                            }
                        )

                        // The spacer separates the tab row from the filter row below it.
                        Spacer(modifier = Modifier.height(8.dp))

                        // Each tab gets its own filter list and its own intent type. An index
                        // outside 0 to 2 shows no filter row.
                        when (uiState.selectedTabIndex) {
                            0 -> {
                                FilterRow(
                                    filters = uiState.sceneFilters,
                                    onFilterClick = { filter ->
                                        viewModel.handleIntent(LibraryIntent.OnSelectSceneFilter(filter))
                                    },
                                    modifier = Modifier
                                        .fillWidthOfParent(16.dp)
                                        .fillMaxWidth()
                                        .padding(start = 12.dp)
                                )
                            }
                            // Ambience filters send OnSelectAmbienceFilter, which keeps them apart
                            // from scene and one-shot filter state.
                            1 -> {
                                FilterRow(
                                    filters = uiState.ambienceFilters,
                                    onFilterClick = { filter ->
                                        viewModel.handleIntent(LibraryIntent.OnSelectAmbienceFilter(filter))
                                    },
                                    modifier = Modifier
                                        .fillWidthOfParent(16.dp)
                                        .fillMaxWidth()
                                        .padding(start = 12.dp)
                                )
                            }
                            // One-shot filters use the same layout as the other two tabs and send
                            // OnSelectOneShotFilter.
                            2 -> {
                                FilterRow(
                                    filters = uiState.oneShotFilters,
                                    onFilterClick = { filter ->
                                        viewModel.handleIntent(LibraryIntent.OnSelectOneShotFilter(filter))
                                    },
                                    modifier = Modifier
                                        .fillWidthOfParent(16.dp)
                                        .fillMaxWidth()
                                        .padding(start = 12.dp)
                                )
                            }
                        }

                        // The smaller spacer sets the gap between the filter row and the first
                        // grid row.
                        Spacer(modifier = Modifier.height(4.dp))
                    }
                }

                // Show "No Matching Items" if filters return empty
                if (!uiState.hasFilteredItems) {
                    // This full-width message is placed right after the header, before any group
                    // items, when the active filters match nothing.
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        NoMatchingItems()
                    }
                }

                // Only the selected tab's groups are emitted into the grid, so switching tabs
                // replaces the whole item set below the header.
                when (uiState.selectedTabIndex) {
                    0 -> {
                        // Scene groups always emit a header, even when the group holds no scenes.
                        // Ambience and one-shot groups are skipped when empty.
                        uiState.groupedScenes.forEach { librarySceneGroup ->
                            item(span = { GridItemSpan(maxLineSpan) }) {
                                // The header title is the collection's displayName, while ambience
                                // and one-shot headers use a category's.
                                CategoryHeader(librarySceneGroup.collection.displayName)
                            }
                            // Item keys must be unique across the whole grid. A scene id that
                            // appears in two groups would make the lazy grid throw a duplicate key
                            // error.
                            items(
                                items = librarySceneGroup.scenes,
                                key = { scene -> scene.id }
                            ) { scene ->
                                SceneGridItem(
                                    scene = scene,
                                    viewModel = viewModel,
                                    uiState = uiState,
                                    scope = scope,
                                    onEditScene = onEditScene
                                )
                            }
                        }
                    }

                    // The ambience tab shows one column, with one header per non-empty category.
                    1 -> {
                        uiState.groupedAmbiences.forEach { libraryAmbienceGroup ->
                            if (libraryAmbienceGroup.ambiences.isNotEmpty()) {
                                item(span = { GridItemSpan(maxLineSpan) }) {
                                    // Each header fills the full row, even though this tab has
                                    // only one column.
                                    CategoryHeader(title = libraryAmbienceGroup.category.displayName)
                                }
                                // Ambience ids act as grid keys, so they must not repeat across
                                // categories.
                                items(
                                    items = libraryAmbienceGroup.ambiences,
                                    key = { ambience -> ambience.id }
                                ) { ambience ->
                                    AmbienceGridItem(
                                        ambience = ambience,
                                        viewModel = viewModel,
                                        uiState = uiState,
                                        scope = scope,
                                        onEditSoundEffect = onEditSoundEffect
                                    )
                                }
                            }
                        }
                    }

                    // The one-shot tab follows the same pattern as ambiences: one column, and
                    // headers only for non-empty categories.
                    2 -> {
                        uiState.groupedOneShots.forEach { libraryOneShotGroup ->
                            if (libraryOneShotGroup.oneShots.isNotEmpty()) {
                                item(span = { GridItemSpan(maxLineSpan) }) {
                                    // The header is titled with the category's displayName.
                                    CategoryHeader(title = libraryOneShotGroup.category.displayName)
                                }
                                // The key is oneShot.id, so one-shots in different categories must
                                // have different ids.
                                items(
                                    items = libraryOneShotGroup.oneShots,
                                    key = { oneShot -> oneShot.id }
                                ) { oneShot ->
                                    OneShotGridItem(
                                        oneShot = oneShot,
                                        viewModel = viewModel,
                                        uiState = uiState,
                                        scope = scope,
                                        onEditSoundEffect = onEditSoundEffect
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Tutorial intro overlay
    if (uiState.tutorialState.currentTutorialStep == TutorialStep.INTRODUCE_LIBRARY.ordinal) {
        // The overlay appears only when the current step equals the INTRODUCE_LIBRARY enum's
        // ordinal, so reordering that enum changes which step shows it. The exit dialog is opened
        // and closed with OnSetTutorialExitDialog.
        OverlayHost {
            IntroduceLibraryOverlay(
                showExitDialog = uiState.tutorialState.showExitDialog,
                onShowExitDialog = { viewModel.handleIntent(LibraryIntent.OnSetTutorialExitDialog(true)) },
                onDismissDialog = { viewModel.handleIntent(LibraryIntent.OnSetTutorialExitDialog(false)) },
                onExitTutorial = { viewModel.handleIntent(LibraryIntent.OnExitTutorial) }
            )
        }
    }

    // Scene Deletion Confirmation Dialog
    if (uiState.showRemoveDialog) {
        // The name is the localized name of the scene with the pending id. If the id is null or no
        // scene has that id, the name falls back to an empty string.
        val sceneName = uiState.sceneIdToRemove?.let { sceneId ->
            uiState.scenes.find { it.id == sceneId }?.name?.resolveLocalized()
        } ?: ""
        // Confirm and cancel both run in launched coroutines from the screen scope, so the
        // dialog's callbacks return at once.
        RemoveSceneDialog(
            sceneName = sceneName,
            onConfirm = { scope.launch { confirmSceneRemoval(viewModel) } },
            onDismiss = { scope.launch { cancelSceneRemoval(viewModel) } }
        )
    }

    // Sound Effect Deletion Confirmation Dialog
    uiState.soundEffectToRemove?.let { toRemove ->
        val soundEffectName = when (toRemove) {
            is SoundEffectToRemove.Ambience ->
                uiState.ambiences.find { it.id == toRemove.id }?.name?.resolveLocalized()
            is SoundEffectToRemove.OneShot ->
                uiState.oneShots.find { it.id == toRemove.id }?.name?.resolveLocalized()
        } ?: ""
        // The name is found by the kind of sound effect (ambience or one-shot) and its id. If
        // nothing matches, it falls back to an empty string; the dialog shows while
        // soundEffectToRemove is non-null.
        RemoveSoundEffectDialog(
            soundEffectName = soundEffectName,
            removeAction = { scope.launch { confirmSoundEffectRemoval(viewModel) } },
            closeDialog = { scope.launch { cancelSoundEffectRemoval(viewModel) } }
        )
    }

    // Download Queue Bottom Sheet
    DownloadSheet(
        isVisible = downloadSheetVisible,
        onDismiss = { downloadSheetVisible = false },
        queuedDownloadItems = uiState.queuedDownloadItems,
        queuedDownloadsTotalBytes = uiState.queuedDownloadsTotalBytes,
        onClearAll = {
            viewModel.handleIntent(LibraryIntent.OnClearDownloadQueueClick)
        },
        onCancelItem = { id ->
            viewModel.handleIntent(LibraryIntent.OnCancelDownloadClick(id))
        },
        onRetryItem = { id ->
            viewModel.handleIntent(LibraryIntent.OnRetryDownloadClick(id))
        }
    )
}

/**
 * Displays an empty-state UI within the library when no items are available.
 *
 * @param modifier Modifier for layout customization.
 * @param onNavigateToDiscover Callback triggered when the "Discover" button is clicked.
 */
@Composable
fun EmptyLibraryScreen(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    onNavigateToDiscover: () -> Unit = {}
) {
    // The body text follows the tab index: 0 is scenes, 1 ambiences, 2 one-shots. Any other index
    // gives empty text.
    val text = when (selectedTabIndex) {
        0 -> stringResource(Res.string.library_body_empty_scenes)
        1 -> stringResource(Res.string.library_body_empty_ambiences)
        2 -> stringResource(Res.string.library_body_empty_one_shots)
        else -> ""
    }
    // The button label follows the same index mapping. An index outside 0 to 2 shows a button with
    // no text.
    val buttonText = when (selectedTabIndex) {
        0 -> stringResource(Res.string.library_button_discover_scenes)
        1 -> stringResource(Res.string.library_button_discover_ambiences)
        2 -> stringResource(Res.string.library_button_discover_one_shots)
        else -> ""
    }

    // The Box fills its space on top of whatever modifier the caller passes, so the empty state
    // covers the remaining area.
    Box(modifier = modifier.fillMaxSize()) {
        // The column centers the mascot, text and button both ways, on a surfaceDim background.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = MaterialTheme.colorScheme.surfaceDim),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Container Box for the mascot image
            Box(modifier = Modifier) {
                // The image is decorative, so its null contentDescription keeps screen readers
                // from reading it. ContentScale.Fit keeps its aspect ratio inside a full-width box
                // 200dp tall.
                Image(
                    painter = painterResource(Res.drawable.mascot_pb_gang_cheers),
                    contentDescription = null,
                    modifier = Modifier
                        .height(200.dp)
                        .fillMaxWidth(),
                    contentScale = ContentScale.Fit
                )
            }

            // The spacer separates the mascot from the body text.
            Spacer(modifier = Modifier.height(24.dp))

            // Body Text
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = 48.dp),
                fontSize = MaterialTheme.typography.titleLarge.fontSize,
                fontFamily = MaterialTheme.typography.titleLarge.fontFamily,
                textAlign = TextAlign.Center
            )

            // The spacer sets the gap between the body text and the discover button.
            Spacer(modifier = Modifier.height(16.dp))

            // The button only calls onNavigateToDiscover, which defaults to doing nothing.
            // LibraryScreen passes a lambda that opens Discover on the current tab.
            Button(
                onClick = onNavigateToDiscover,
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.secondary,
                    contentColor = MaterialTheme.colorScheme.onSecondary
                )
            ) {
                // The label is the tab-specific buttonText chosen above.
                Text(buttonText)
            }
        }
    }
}
