/*
 * Shows the detail page for one scene and connects it to SceneDetailViewModel. SceneDetailScreen
 * sends a LoadScene intent and collects uiState. It shows a spinner until a scene exists, then
 * fades in SceneDetailScreenContent with the state fields and callbacks that turn each user action
 * into an intent. One-off effects from the view model's effect stream drive snackbars and
 * navigation. Back presses never navigate directly: they send OnNavigateBack, and the screen
 * leaves only when the view model answers with a NavigateBack effect. SceneDetailScreenContent is
 * stateless apart from scroll and top-bar state, and draws tutorial overlays and dialogs after its
 * Scaffold so they sit above it.
 */
package com.evnovel.evnovel.detail.presentation.sceneDetail

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.backhandler.BackHandler
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import kotlinx.coroutines.launch

import com.evnovel.evnovel.audioPlayer.domain.PlaybackState
import com.evnovel.evnovel.core.domain.localization.resolveLocalized
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.core.presentation.ImageType
import com.evnovel.evnovel.core.presentation.ObserveAsEvents
import com.evnovel.evnovel.core.presentation.SafeLoadImage
import com.evnovel.evnovel.core.presentation.components.rememberCollapsingTopBarState
import com.evnovel.evnovel.core.presentation.components.RemoveSceneDialog
import com.evnovel.evnovel.core.presentation.components.scrollStateCanScrollWithTopBarBuffer
import com.evnovel.evnovel.core.presentation.util.fillWidthOfParent
import com.evnovel.evnovel.core.presentation.util.formatDateTime
import com.evnovel.evnovel.core.presentation.util.formatFileSize
import com.evnovel.evnovel.core.presentation.util.getWindowWidthSizeClass
import com.evnovel.evnovel.detail.presentation.components.DetailTopAppBar
import com.evnovel.evnovel.detail.presentation.components.UnsavedChangesDialog
import com.evnovel.evnovel.detail.presentation.sceneDetail.components.DefaultEffects
import com.evnovel.evnovel.detail.presentation.sceneDetail.components.EditSceneSection
import com.evnovel.evnovel.detail.presentation.sceneDetail.components.SceneActionButtons
import com.evnovel.evnovel.detail.presentation.sceneDetail.components.SceneDetailFab
import com.evnovel.evnovel.discover.domain.models.DiscoverScene
import com.evnovel.evnovel.discover.presentation.components.Credits
import com.evnovel.evnovel.library.domain.models.LibraryAmbienceSoundEffect
import com.evnovel.evnovel.library.domain.models.LibraryOneShotSoundEffect
import com.evnovel.evnovel.library.domain.models.LibraryScene
import com.evnovel.evnovel.navigation.presentation.rememberSingleNavigationRunner
import com.evnovel.evnovel.subscription.presentation.components.OpenWorldsAlert
import com.evnovel.evnovel.tutorial.domain.TutorialServiceState
import com.evnovel.evnovel.tutorial.domain.TutorialStep
import com.evnovel.evnovel.tutorial.domain.isTutorialActive
import com.evnovel.evnovel.tutorial.presentation.overlays.DownloadSceneOverlay
import com.evnovel.evnovel.tutorial.presentation.overlays.ReturnToDiscoverOverlay
import com.evnovel.evnovel.ui.theme.onImage

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.detail_label_free
import tortenix.composeapp.generated.resources.detail_label_last_updated
import tortenix.composeapp.generated.resources.detail_label_open_worlds
import tortenix.composeapp.generated.resources.detail_label_premium_size

/**
 * Holds the view model and passes plain values and lambdas to SceneDetailScreenContent, so the
 * content can be previewed or tested without a view model. initialEditTabIndex is only passed
 * along with the load request.
 */
@Composable
fun SceneDetailScreen(
    snackbarHostState: SnackbarHostState,
    sceneId: String,
    onNavigateBackClick: () -> Unit,
    onSubscriptionClick: () -> Unit,
    onNavigateToImmersivePlayer: () -> Unit,
    modifier: Modifier = Modifier,
    initialEditTabIndex: Int? = null,
    viewModel: SceneDetailViewModel = koinViewModel()
) {
    // This scope belongs to the composition, so a snackbar coroutine started from it is cancelled
    // when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Both navigation effects below go through this runner instead of calling the navigation
    // lambdas directly.
    val runSingleNavigation = rememberSingleNavigationRunner()

    // Handles one-off effects rather than state, so a snackbar or navigation fires once per
    // emission and is not replayed on recomposition.
    ObserveAsEvents(viewModel.effects) { effect ->
        when (effect) {
            is SceneDetailEffect.ShowSnackbar -> {
                // Shows the snackbar in its own coroutine, so the effect handler returns at once
                // instead of waiting while the snackbar is on screen.
                coroutineScope.launch {
                    showSceneSnackbar(
                        snackbarHostState = snackbarHostState,
                        effect = effect
                    )
                }
            }
            is SceneDetailEffect.NavigateBack -> {
                // Runs only after the view model emits NavigateBack, not when the back button is
                // pressed. This lets the view model step in first, for example by showing the
                // unsaved-changes dialog.
                runSingleNavigation { onNavigateBackClick() }
            }
            // Has no `is` check because NavigateToImmersivePlayer is matched as a single value
            // rather than a type.
            SceneDetailEffect.NavigateToImmersivePlayer -> {
                runSingleNavigation { onNavigateToImmersivePlayer() }
            }
        }
    }

    // Keyed only on sceneId, so loading runs again when the id changes. A change to
    // initialEditTabIndex alone does not reload.
    LaunchedEffect(sceneId) {
        viewModel.handleIntent(SceneDetailIntent.LoadScene(sceneId, initialEditTabIndex))
    }

    // The whole screen recomposes from this single state snapshot.
    val state by viewModel.uiState.collectAsState()
    // Copied into a local val so the null checks below can smart-cast it.
    val scene = state.scene

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The spinner and the animated content share the Box. Both can be visible briefly while
        // the 300 ms fade-in runs.
        if (scene == null) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center)
            )
        }

        // Fades the content in over 300 ms once the scene arrives, and out over 300 ms if it
        // becomes null again.
        AnimatedVisibility(
            visible = scene != null,
            enter = fadeIn(animationSpec = tween(300)),
            exit = fadeOut(animationSpec = tween(300))
        ) {
            // AnimatedVisibility keeps composing its content during the exit fade. This check
            // stops the content from being built with a null scene at that point.
            if (scene != null) {
                SceneDetailScreenContent(
                    snackbarHostState = snackbarHostState,
                    scene = scene,
                    downloadSizeBytes = state.downloadSizeBytes,
                    hasActiveEntitlement = state.hasActiveEntitlement,
                    isBusy = state.isBusy,
                    isQueued = state.isQueued,
                    playbackState = state.isPreviewPlaying,
                    showRemoveDialog = state.showRemoveDialog,
                    sceneName = scene.name.resolveLocalized(),
                    onNavigateBackClick = { viewModel.handleIntent(SceneDetailIntent.OnNavigateBack) },
                    onSubscribeClick = onSubscriptionClick,
                    onDownloadClick = { viewModel.handleIntent(SceneDetailIntent.OnDownloadClick) },
                    onScenePreviewPlay = { viewModel.handleIntent(SceneDetailIntent.OnPreviewPlay) },
                    onScenePreviewStop = { viewModel.handleIntent(SceneDetailIntent.OnPreviewStop) },
                    onRemoveSceneClick = { viewModel.handleIntent(SceneDetailIntent.OnRemoveClick) },
                    onDismissRemoveDialog = { viewModel.handleIntent(SceneDetailIntent.OnDismissRemoveDialog) },
                    onConfirmRemoveScene = { viewModel.handleIntent(SceneDetailIntent.OnConfirmRemove) },
                    onPlaySceneClick = { viewModel.handleIntent(SceneDetailIntent.OnPlayScene) },
                    onNextTutorialStep = { viewModel.handleIntent(SceneDetailIntent.OnNextTutorialStep) },
                    onSetTutorialExitDialog = { viewModel.handleIntent(SceneDetailIntent.OnSetTutorialExitDialog(it)) },
                    onExitTutorial = { viewModel.handleIntent(SceneDetailIntent.OnExitTutorial) },
                    tutorialState = state.tutorialState,
                    libraryScene = state.libraryScene,
                    libraryAmbienceEffects = state.libraryAmbienceEffects,
                    libraryOneShotEffects = state.libraryOneShotEffects,
                    selectedAmbienceEffectIds = state.selectedAmbienceEffectIds,
                    selectedOneShotEffectIds = state.selectedOneShotEffectIds,
                    selectedEditTabIndex = state.selectedEditTabIndex,
                    hasUnsavedChanges = state.hasUnsavedChanges,
                    showUnsavedChangesDialog = state.showUnsavedChangesDialog,
                    showOpenWorldsDialog = state.showOpenWorldsDialog,
                    editCallbacks = SceneEditCallbacks(
                        onSelectEditTab = { viewModel.handleIntent(SceneDetailIntent.OnSelectEditTab(it)) },
                        onToggleAmbienceEffect = { viewModel.handleIntent(SceneDetailIntent.ToggleAmbienceEffect(it)) },
                        onToggleOneShotEffect = { viewModel.handleIntent(SceneDetailIntent.ToggleOneShotEffect(it)) },
                        onSaveEditChanges = { viewModel.handleIntent(SceneDetailIntent.SaveEditChanges) },
                        onSaveAndLeave = { viewModel.handleIntent(SceneDetailIntent.OnSaveAndLeave) },
                        onDiscardAndLeave = { viewModel.handleIntent(SceneDetailIntent.OnDiscardAndLeave) },
                        onCancelLeave = { viewModel.handleIntent(SceneDetailIntent.OnCancelLeave) },
                        onShowOpenWorldsDialog = { viewModel.handleIntent(SceneDetailIntent.ShowOpenWorldsDialog) },
                        onHideOpenWorldsDialog = { viewModel.handleIntent(SceneDetailIntent.HideOpenWorldsDialog) },
                    )
                )
            }
        }
    }
}

/**
 * Lays out the Scaffold with a collapsing top bar, snackbar host and FAB. The scrolling body holds
 * the header image, description, action buttons, then either the edit section or the default
 * effects, then the credits. It reads no view model; every change goes back through the callbacks.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SceneDetailScreenContent(
    snackbarHostState: SnackbarHostState,
    scene: DiscoverScene,
    downloadSizeBytes: Long,
    hasActiveEntitlement: Boolean,
    isBusy: Boolean,
    isQueued: Boolean,
    onNavigateBackClick: () -> Unit,
    onSubscribeClick: () -> Unit,
    onDownloadClick: () -> Unit,
    onScenePreviewPlay: () -> Unit,
    onScenePreviewStop: () -> Unit,
    onRemoveSceneClick: () -> Unit,
    onPlaySceneClick: () -> Unit,
    onNextTutorialStep: () -> Unit,
    onSetTutorialExitDialog: (Boolean) -> Unit,
    onExitTutorial: () -> Unit,
    playbackState: PlaybackState,
    showRemoveDialog: Boolean,
    sceneName: String,
    onDismissRemoveDialog: () -> Unit,
    onConfirmRemoveScene: () -> Unit,
    tutorialState: TutorialServiceState,
    libraryScene: LibraryScene?,
    libraryAmbienceEffects: List<LibraryAmbienceSoundEffect>,
    libraryOneShotEffects: List<LibraryOneShotSoundEffect>,
    selectedAmbienceEffectIds: Set<String>,
    selectedOneShotEffectIds: Set<String>,
    selectedEditTabIndex: Int,
    hasUnsavedChanges: Boolean,
    showUnsavedChangesDialog: Boolean,
    showOpenWorldsDialog: Boolean,
    editCallbacks: SceneEditCallbacks,
    modifier: Modifier = Modifier,
) {
    // Resolves the localized name and description once per recomposition for the header and body
    // text.
    val localizedSceneName = scene.name.resolveLocalized()
    val localizedSceneDescription = scene.description.resolveLocalized()
    // If formatting fails, an empty string is used, so the last-updated label still renders with
    // an empty value instead of failing.
    val lastUpdated = when (val timeResult = scene.lastModified.formatDateTime()) {
        is Result.Success -> timeResult.data
        is Result.Error -> ""
    }

    // The window width class decides both the header image variant and, further down, how the
    // image height is computed.
    val windowSize = getWindowWidthSizeClass()
    val headerType = when (windowSize) {
        // Only Compact gets the compact header asset. Medium and Expanded both use the expanded
        // one.
        WindowWidthSizeClass.Compact -> ImageType.SCENE_DETAIL_HEADER_COMPACT
        else -> ImageType.SCENE_DETAIL_HEADER_EXPANDED
    }

    // Tutorial mode turns off body scrolling and top-bar collapsing, keeping the layout fixed
    // under the overlays.
    val tutorialMode = isTutorialActive(tutorialState)

    val scrollState = rememberScrollState()
    val collapsingTopBarState = rememberCollapsingTopBarState()

    // The top bar only collapses when the content can actually scroll far enough.
    val canScrollContent by remember {
        // derivedStateOf makes readers recompose only when the computed Boolean flips, not on
        // every change to scrollState.maxValue or the top-bar state. remember has no key because
        // both state holders are themselves remembered for the life of this composable.
        derivedStateOf {
            scrollStateCanScrollWithTopBarBuffer(
                maxScrollValue = scrollState.maxValue,
                topBarState = collapsingTopBarState.scrollBehavior.state
            )
        }
    }
    // Set again on every recomposition, so leaving tutorial mode or gaining enough content to
    // scroll turns collapsing back on automatically.
    collapsingTopBarState.isEnabled = !tutorialMode && canScrollContent

    // System back uses the same callback as the top-bar arrow, so both go through the view model's
    // OnNavigateBack handling.
    BackHandler {
        onNavigateBackClick()
    }

    // Shared by the Scaffold container.
    val surfaceColor = MaterialTheme.colorScheme.surface

    Scaffold(
        modifier = modifier,
        topBar = {
            DetailTopAppBar(
                isDownloaded = scene.isDownloaded,
                onNavigateBackClick = onNavigateBackClick,
                onRemoveClick = onRemoveSceneClick,
                isTutorialActive = tutorialMode,
                scrollBehavior = collapsingTopBarState.scrollBehavior
            )
        },
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState,
                snackbar = { Snackbar(it) }
            )
        },
        floatingActionButton = {
            SceneDetailFab(
                scene = scene,
                hasActiveEntitlement = hasActiveEntitlement,
                isBusy = isBusy,
                isQueued = isQueued,
                hasUnsavedChanges = hasUnsavedChanges,
                onDownloadClick = onDownloadClick,
                onSubscribeClick = onSubscribeClick,
                onSaveEditChanges = editCallbacks.onSaveEditChanges,
                onNextTutorialStep = onNextTutorialStep,
                tutorialState = tutorialState
            )
        },
        containerColor = surfaceColor
    ) { paddingValues ->

        if (showOpenWorldsDialog) {
            // Dismissing only hides the dialog. Choosing to subscribe clears the dialog flag
            // first, then calls the subscription callback, so the dialog is already closed in
            // state when navigation happens.
            OpenWorldsAlert(
                onDismiss = editCallbacks.onHideOpenWorldsDialog,
                onSubscribe = {
                    editCallbacks.onHideOpenWorldsDialog()
                    onSubscribeClick()
                }
            )
        }

        // Modifier order matters here. nestedScroll comes before verticalScroll so the scroll
        // deltas reach the top bar's connection and can collapse it. The Scaffold padding comes
        // after verticalScroll, so it sits inside the scrolling content instead of shrinking the
        // viewport.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(collapsingTopBarState.scrollBehavior.nestedScrollConnection)
                .verticalScroll(
                    state = scrollState,
                    enabled = !tutorialMode
                )
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // BoxWithConstraints supplies maxWidth for the image height. That width is measured
            // after the 16 dp side padding. The clip rounds the image and the text drawn over it
            // together.
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 8.dp)
                    .clip(RoundedCornerShape(16.dp)),
                contentAlignment = Alignment.BottomStart
            ) {
                // The window container size is in pixels, so it is converted to dp with the
                // current density before being used in dp arithmetic.
                val density = LocalDensity.current
                val windowInfo = LocalWindowInfo.current
                val availableHeight =
                    with(density) { windowInfo.containerSize.height.toDp() }

                // Compact and Medium use a 3:2 image, for example a 392 dp window gives a 360 dp
                // box and a 240 dp image. Expanded uses a quarter of the window height instead, so
                // 800 dp gives 200 dp, which keeps wide layouts from getting a very tall header.
                // The else branch repeats the 3:2 rule for any other class.
                val imageHeight = when {
                    windowSize == WindowWidthSizeClass.Compact -> maxWidth / 1.5f
                    windowSize == WindowWidthSizeClass.Medium -> maxWidth / 1.5f
                    windowSize == WindowWidthSizeClass.Expanded -> availableHeight * 0.25f
                    else -> maxWidth / 1.5f
                }

                // Crop fills the fixed height without distortion. The image type picks the compact
                // or expanded header variant chosen earlier.
                SafeLoadImage(
                    imageUrl = scene.sceneImageUrl,
                    contentDescription = null,
                    imageType = headerType,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(imageHeight)
                        .drawWithCache {
                            // Darkens the lower part of the header image behind the title.
                            val gradient = Brush.verticalGradient(
                                colorStops = arrayOf(
                                    0.00f to Color.Transparent,
                                    0.33f to Color.Transparent,
                                    0.66f to Color.Transparent,
                                    1f to Color.Black.copy(alpha = 0.55f),
                                )
                            )
                            // drawWithCache builds the brush only when the size changes. Each
                            // frame then just redraws it.
                            onDrawWithContent {
                                // The image is drawn first so the gradient lands on top of it. The
                                // top two thirds stay untouched, and the bottom third darkens
                                // toward 55 % black.
                                drawContent()
                                // Multiply only darkens the pixels underneath, which gives the
                                // light title text contrast at the bottom.
                                drawRect(
                                    brush = gradient,
                                    blendMode = BlendMode.Multiply
                                )
                            }
                        },
                    contentScale = ContentScale.Crop
                )

                // Filling the Box's height, which comes from the image, and arranging to the
                // bottom places the title and size label over the darkened area.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Uses onImage rather than onSurface because the text sits on the photo, not
                    // on the surface color.
                    Text(
                        text = localizedSceneName,
                        style = MaterialTheme.typography.displayLarge,
                        color = MaterialTheme.colorScheme.onImage
                    )

                    // Hidden while the download size is zero, so the label appears with an
                    // animation once a positive size is known.
                    AnimatedVisibility(visible = downloadSizeBytes > 0) {
                        // The format string takes two arguments: the tier label (open worlds for
                        // premium scenes, free otherwise), then the formatted byte size.
                        Text(
                            text = stringResource(
                                Res.string.detail_label_premium_size,
                                if (scene.isPremium) {
                                    stringResource(Res.string.detail_label_open_worlds)
                                } else {
                                    stringResource(Res.string.detail_label_free)
                                },
                                formatFileSize(downloadSizeBytes)
                            ),
                            style = MaterialTheme.typography.labelMedium,
                            color = MaterialTheme.colorScheme.onImage
                        )
                    }

                    // Keeps the title block 16 dp above the image's bottom edge.
                    Spacer(Modifier.height(16.dp))
                }
            }

            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp)
            ) {
                // Body section below the header, padded 16 dp at the sides to line up with the
                // header card.
                Text(
                    text = localizedSceneDescription,
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onSurface
                )
                // Small gap between the description and the last-updated line.
                Spacer(Modifier.height(8.dp))
                // Shows the formatted date, or an empty value when formatting failed above.
                Text(
                    text = stringResource(Res.string.detail_label_last_updated, lastUpdated),
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                // Separates the text from the action buttons.
                Spacer(Modifier.height(24.dp))

                // Preview and play actions. They receive the entitlement and playback state so
                // they can reflect the current access and preview status.
                SceneActionButtons(
                    scene = scene,
                    hasActiveEntitlement = hasActiveEntitlement,
                    playbackState = playbackState,
                    onScenePreviewPlay = onScenePreviewPlay,
                    onScenePreviewStop = onScenePreviewStop,
                    onPlaySceneClick = onPlaySceneClick,
                    modifier = Modifier.fillMaxWidth()
                )

                // Space before the divider that closes the body section.
                Spacer(Modifier.height(24.dp))
                // Divider separating the buttons from the effects sections below.
                HorizontalDivider(modifier = Modifier.fillWidthOfParent(16.dp))
            }

            // A premium scene counts as blocked only when the user has no active entitlement.
            val isPremiumBlocked = scene.isPremium && !hasActiveEntitlement
            // Editing needs a downloaded scene, a loaded library copy, and no premium block. If
            // the scene is downloaded but the library copy is still null, neither section below is
            // shown.
            val displayEdit = scene.isDownloaded && libraryScene != null && !isPremiumBlocked
            // Only shown for scenes that are not downloaded, so it never overlaps with the edit
            // section. It needs at least one default ambience effect; one-shot defaults alone do
            // not make it appear.
            val displayDefaultEffects =
                !scene.isDownloaded && scene.defaultAmbienceEffects.any()

            // Fades the edit section in and out as its conditions change.
            AnimatedVisibility(
                visible = displayEdit,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // The Column groups the edit section and its divider so they fade together.
                Column {
                    // Needed even though displayEdit checks for null, because the exit fade keeps
                    // composing this content after libraryScene may have become null.
                    libraryScene?.let {
                        // Tab selection, effect toggles and the open-worlds prompt all go back
                        // through editCallbacks. The selected id sets come from the view model,
                        // not from local state.
                        EditSceneSection(
                            libraryScene = it,
                            hasActiveEntitlement = hasActiveEntitlement,
                            libraryAmbienceEffects = libraryAmbienceEffects,
                            libraryOneShotEffects = libraryOneShotEffects,
                            selectedAmbienceEffectIds = selectedAmbienceEffectIds,
                            selectedOneShotEffectIds = selectedOneShotEffectIds,
                            selectedEditTabIndex = selectedEditTabIndex,
                            onSelectEditTab = editCallbacks.onSelectEditTab,
                            onToggleAmbienceEffect = editCallbacks.onToggleAmbienceEffect,
                            onToggleOneShotEffect = editCallbacks.onToggleOneShotEffect,
                            onLockedItemClick = editCallbacks.onShowOpenWorldsDialog,
                        )

                        // Closes the edit section before the credits.
                        HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp).fillWidthOfParent(16.dp))
                    }
                }
            }

            // Preview of the scene's default effects for a scene that is not yet downloaded.
            AnimatedVisibility(
                visible = displayDefaultEffects,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Groups the default effects and their divider so they fade as one.
                Column {
                    // Both default lists are passed, even though only the ambience list decides
                    // visibility.
                    DefaultEffects(
                        ambienceSoundEffects = scene.defaultAmbienceEffects,
                        oneShotSoundEffects = scene.defaultOneShotEffects,
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(top = 16.dp)
                    )
                    // Closes the defaults section before the credits.
                    HorizontalDivider(modifier = Modifier.fillWidthOfParent(16.dp))
                }
            }

            // Credits show whatever the download or edit state.
            Credits(
                credits = scene.credits,
                modifier = Modifier.padding(horizontal = 16.dp)
            )

            // Extra empty space at the end of the scrolling column.
            Spacer(Modifier.height(96.dp))
        }
    }

    // Tutorial steps are stored as Int indexes, so they are compared with the enum ordinal. Each
    // overlay is emitted after the Scaffold so it stacks above the page.
    if (tutorialState.currentTutorialStep == TutorialStep.DOWNLOAD_FROM_SCENE_DETAIL.ordinal) {
        // Both overlays share the single showExitDialog flag and report changes through
        // onSetTutorialExitDialog.
        DownloadSceneOverlay(
            showExitDialog = tutorialState.showExitDialog,
            onShowExitDialog = { onSetTutorialExitDialog(true) },
            onDismissDialog = { onSetTutorialExitDialog(false) },
            onExitTutorial = { onExitTutorial() },
        )
    }

    // Only one step can match at a time, so at most one overlay is shown.
    if (tutorialState.currentTutorialStep == TutorialStep.RETURN_TO_DISCOVER.ordinal) {
        // Uses the same exit-dialog wiring as the download overlay.
        ReturnToDiscoverOverlay(
            showExitDialog = tutorialState.showExitDialog,
            onShowExitDialog = { onSetTutorialExitDialog(true) },
            onDismissDialog = { onSetTutorialExitDialog(false) },
            onExitTutorial = { onExitTutorial() },
        )
    }

    // Opened from the top bar's remove action. Confirming or dismissing only sends an intent, and
    // the view model clears the flag.
    if (showRemoveDialog) {
        // Receives the name resolved by the caller.
        RemoveSceneDialog(
            sceneName = sceneName,
            onDismiss = { onDismissRemoveDialog() },
            onConfirm = { onConfirmRemoveScene() },
        )
    }

    // Shown when the view model blocks a back navigation because of unsaved edits. Its three
    // choices map to save-and-leave, discard-and-leave, or staying on the page.
    if (showUnsavedChangesDialog) {
        // Dismissing counts as cancelling the leave, so the edits stay pending.
        UnsavedChangesDialog(
            onSaveAndLeave = editCallbacks.onSaveAndLeave,
            onDiscardAndLeave = editCallbacks.onDiscardAndLeave,
            onDismiss = editCallbacks.onCancelLeave,
        )
    }
}
