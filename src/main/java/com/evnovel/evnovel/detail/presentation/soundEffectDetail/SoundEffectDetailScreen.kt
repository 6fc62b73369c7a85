/*
 * Shows the detail page for one sound effect: a centred spinner until the view model supplies the
 * effect, then a scrollable page with header art, name, download size, last-updated date, action
 * buttons, an optional scene editor and credits. SoundEffectDetailScreen is the stateful entry
 * point: it asks the view model to load the given id, collects its uiState, routes one-shot
 * effects to the snackbar or to back navigation, and turns every user action into a
 * SoundEffectDetailIntent. SoundEffectDetailScreenContent holds no screen state of its own beyond
 * scroll and top-bar state; it renders what it is given and reports clicks through callbacks. Both
 * dialogs are drawn only while the matching flag in the state is true, so the view model decides
 * when they open and close.
 */
package com.evnovel.evnovel.detail.presentation.soundEffectDetail

import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialShapes
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.toShape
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
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.evnovel.evnovel.core.presentation.ImageType
import com.evnovel.evnovel.core.presentation.ObserveAsEvents
import com.evnovel.evnovel.core.presentation.SafeLoadImage
import com.evnovel.evnovel.core.presentation.components.RemoveSoundEffectDialog
import com.evnovel.evnovel.core.presentation.components.rememberCollapsingTopBarState
import com.evnovel.evnovel.core.presentation.snackbar.showSnackbarWithDismiss
import com.evnovel.evnovel.core.presentation.components.scrollStateCanScrollWithTopBarBuffer
import com.evnovel.evnovel.core.presentation.util.fillWidthOfParent
import com.evnovel.evnovel.core.presentation.util.formatFileSize
import com.evnovel.evnovel.detail.presentation.components.DetailTopAppBar
import com.evnovel.evnovel.detail.presentation.components.UnsavedChangesDialog
import com.evnovel.evnovel.detail.presentation.soundEffectDetail.components.EditSoundEffectSection
import com.evnovel.evnovel.detail.presentation.soundEffectDetail.components.SoundEffectActionButtons
import com.evnovel.evnovel.detail.presentation.soundEffectDetail.components.SoundEffectDetailFab
import com.evnovel.evnovel.discover.presentation.components.Credits
import com.evnovel.evnovel.discover.presentation.models.DiscoverSoundEffect
import com.evnovel.evnovel.inventory.domain.models.InventoryScene
import com.evnovel.evnovel.navigation.presentation.rememberSingleNavigationRunner
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.detail_label_free
import tortenix.composeapp.generated.resources.detail_label_last_updated
import tortenix.composeapp.generated.resources.detail_label_open_worlds
import tortenix.composeapp.generated.resources.detail_label_premium_size

/**
 * Stateful wrapper that binds SoundEffectDetailScreenContent to SoundEffectDetailViewModel. Every
 * callback it passes down only sends an intent, so all decisions, including whether leaving is
 * allowed, are made in the view model and come back as new uiState or effects.
 */
@Composable
fun SoundEffectDetailScreen(
    snackbarHostState: SnackbarHostState,
    soundEffectId: String,
    onNavigateBackClick: () -> Unit,
    onSubscriptionClick: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SoundEffectDetailViewModel = koinViewModel()
) {
    // Keyed on soundEffectId, so the load intent is sent once when the screen enters composition
    // and again only if the id changes, which cancels the previous block; ordinary recompositions
    // with the same id never reload.
    LaunchedEffect(soundEffectId) {
        viewModel.handleIntent(SoundEffectDetailIntent.LoadSoundEffect(soundEffectId))
    }
    // Each new uiState value recomposes the screen, and every field passed to the content below is
    // read from this one snapshot.
    val uiState by viewModel.uiState.collectAsState()
    val soundEffect = uiState.soundEffect
    // Scope tied to this composition, needed because showSnackbar suspends while the effect
    // handler below does not; leaving the screen cancels any snackbar still waiting.
    val scope = rememberCoroutineScope()
    val navigate = rememberSingleNavigationRunner()

    // One-shot effects from the view model. The back arrow and the system back button never
    // navigate directly: they send OnNavigateBack, and navigation only happens when the view model
    // answers with NavigateBack, which leaves room for the unsaved-changes dialog to step in
    // first.
    ObserveAsEvents(viewModel.effects) { effect ->
        when (effect) {
            is SoundEffectDetailEffect.ShowSnackbar -> scope.launch {
                snackbarHostState.showSnackbarWithDismiss(effect.event)
            }

            is SoundEffectDetailEffect.NavigateBack -> navigate { onNavigateBackClick() }
        }
    }

    // Spinner and content share one Box, so while the content fades in over 300 ms the spinner is
    // already gone and the two never overlap for long.
    Box(modifier = modifier.fillMaxSize()) {
        // Spinner — ONLY when nothing can be shown
        if (soundEffect == null) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center)
            )
        }

        // Content once the sound effect is loaded
        AnimatedVisibility(
            visible = soundEffect != null,
            enter = fadeIn(animationSpec = tween(300)),
            exit = fadeOut(animationSpec = tween(300))
        ) {
            // The check is repeated inside the animated block because AnimatedVisibility keeps
            // composing its content during the 300 ms fade-out, when soundEffect may already be
            // null; it also gives the smart cast needed for the non-null parameter.
            if (soundEffect != null) {
                // The content receives plain values copied out of uiState plus lambdas that wrap
                // intents, so it can be previewed or reused without a view model.
                SoundEffectDetailScreenContent(
                    snackbarHostState = snackbarHostState,
                    soundEffect = soundEffect,
                    downloadSizeBytes = uiState.downloadSizeBytes,
                    hasActiveEntitlement = uiState.hasActiveEntitlement,
                    isBusy = uiState.isBusy,
                    isQueued = uiState.isQueued,
                    onNavigateBackClick = {
                        viewModel.handleIntent(SoundEffectDetailIntent.OnNavigateBack)
                    },
                    onSubscribeClick = onSubscriptionClick,
                    onDownloadClick = {
                        viewModel.handleIntent(SoundEffectDetailIntent.OnDownloadClick)
                    },
                    onRemoveClick = {
                        viewModel.handleIntent(SoundEffectDetailIntent.OnRemoveClick)
                    },
                    showRemoveDialog = uiState.showRemoveDialog,
                    onConfirmRemove = {
                        viewModel.handleIntent(SoundEffectDetailIntent.OnConfirmRemove)
                    },
                    onDismissRemoveDialog = {
                        viewModel.handleIntent(SoundEffectDetailIntent.OnDismissRemoveDialog)
                    },
                    inventoryScenes = uiState.inventoryScenes,
                    selectedSceneIds = uiState.selectedSceneIds,
                    originalSceneIds = uiState.originalSceneIds,
                    hasUnsavedChanges = uiState.hasUnsavedChanges,
                    showUnsavedChangesDialog = uiState.showUnsavedChangesDialog,
                    onToggleScene = { sceneId ->
                        viewModel.handleIntent(SoundEffectDetailIntent.ToggleScene(sceneId))
                    },
                    onSaveEditChanges = {
                        viewModel.handleIntent(SoundEffectDetailIntent.SaveEditChanges)
                    },
                    onSaveAndLeave = {
                        viewModel.handleIntent(SoundEffectDetailIntent.OnSaveAndLeave)
                    },
                    onDiscardAndLeave = {
                        viewModel.handleIntent(SoundEffectDetailIntent.OnDiscardAndLeave)
                    },
                    onCancelLeave = {
                        viewModel.handleIntent(SoundEffectDetailIntent.OnCancelLeave)
                    },
                    isSceneSelected = uiState.isSceneSelected,
                    isAddedToCurrentScene = uiState.isAddedToCurrentScene,
                    onAddToCurrentScene = {
                        viewModel.handleIntent(SoundEffectDetailIntent.OnAddToCurrentScene)
                    },
                    onSelectAllAvailable = {
                        viewModel.handleIntent(SoundEffectDetailIntent.SelectAllAvailable)
                    },
                    onUnselectAllAvailable = {
                        viewModel.handleIntent(SoundEffectDetailIntent.UnselectAllAvailable)
                    },
                    modifier = Modifier,
                )
            }
        }
    }
}

/**
 * Stateless layout of the detail page. Apart from scroll and top-bar state it keeps nothing; every
 * flag, such as isBusy, isQueued, hasUnsavedChanges or the dialog flags, comes from the caller and
 * every action leaves through a callback.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun SoundEffectDetailScreenContent(
    snackbarHostState: SnackbarHostState,
    soundEffect: DiscoverSoundEffect,
    downloadSizeBytes: Long,
    hasActiveEntitlement: Boolean,
    isBusy: Boolean,
    isQueued: Boolean,
    onNavigateBackClick: () -> Unit,
    onSubscribeClick: () -> Unit,
    onDownloadClick: () -> Unit,
    onRemoveClick: () -> Unit,
    showRemoveDialog: Boolean,
    onConfirmRemove: () -> Unit,
    onDismissRemoveDialog: () -> Unit,
    inventoryScenes: List<InventoryScene>,
    selectedSceneIds: Set<String>,
    originalSceneIds: Set<String>,
    hasUnsavedChanges: Boolean,
    showUnsavedChangesDialog: Boolean,
    onToggleScene: (String) -> Unit,
    onSaveEditChanges: () -> Unit,
    onSaveAndLeave: () -> Unit,
    onDiscardAndLeave: () -> Unit,
    onCancelLeave: () -> Unit,
    isSceneSelected: Boolean,
    isAddedToCurrentScene: Boolean,
    onAddToCurrentScene: () -> Unit,
    onSelectAllAvailable: () -> Unit,
    onUnselectAllAvailable: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Shared by the body column's verticalScroll and by the check below, so maxValue reflects how
    // far the laid-out content can actually scroll.
    val scrollState = rememberScrollState()
    val collapsingTopBarState = rememberCollapsingTopBarState()
    // derivedStateOf turns the changing maxValue and top-bar state into one Boolean, so readers
    // recompose only when that Boolean flips, not on every scroll pixel. No remember keys are
    // needed because both inputs are themselves remembered for the life of this composable.
    val hasScrollableContent = remember {
        derivedStateOf {
            scrollStateCanScrollWithTopBarBuffer(
                scrollState.maxValue,
                collapsingTopBarState.scrollBehavior.state
            )
        }
    }
    // Called on every recomposition with the current result, so the top bar collapses only when
    // the content is tall enough to scroll past it; on a short page collapsing stays disabled.
    collapsingTopBarState.isEnabled = hasScrollableContent.value

    // System back uses the same callback as the top-bar arrow, so both paths go through the view
    // model's OnNavigateBack handling.
    BackHandler(onBack = onNavigateBackClick)

    // In the body column, nestedScroll comes before verticalScroll so scroll deltas reach the
    // collapsing top bar's connection first, and innerPadding comes after verticalScroll so the
    // padding scrolls along with the content rather than shrinking the viewport.
    Scaffold(
        modifier = modifier,
        topBar = {
            DetailTopAppBar(
                isDownloaded = soundEffect.isDownloaded,
                onNavigateBackClick = onNavigateBackClick,
                onRemoveClick = onRemoveClick,
                scrollBehavior = collapsingTopBarState.scrollBehavior
            )
        },
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState,
                snackbar = { data -> Snackbar(snackbarData = data) }
            )
        },
        floatingActionButton = {
            SoundEffectDetailFab(
                soundEffect = soundEffect,
                hasActiveEntitlement = hasActiveEntitlement,
                isBusy = isBusy,
                isQueued = isQueued,
                hasUnsavedChanges = hasUnsavedChanges,
                onDownloadClick = onDownloadClick,
                onSubscribeClick = onSubscribeClick,
                onSaveEditChanges = onSaveEditChanges,
            )
        },
        containerColor = MaterialTheme.colorScheme.surface
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(collapsingTopBarState.scrollBehavior.nestedScrollConnection)
                .verticalScroll(scrollState)
                .padding(innerPadding)
        ) {
            // 300 dp header card. clip is applied before background, so the dim fill follows the
            // 16 dp rounded corners.
            Box(
                modifier = Modifier
                    .height(300.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 8.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(MaterialTheme.colorScheme.surfaceDim)
            ) {
                // 180 dp square pinned to the card's top-end corner that holds the icon and its
                // backdrop.
                Box(
                    modifier = Modifier
                        .padding(top = 8.dp, end = 16.dp)
                        .align(Alignment.TopEnd)
                        .size(180.dp)
                ) {
                    // Cookie-shaped backdrop drawn first; in a Box later children draw on top, so
                    // the icon below sits over this shape. The Image role is set on the backdrop,
                    // while the icon itself has no content description.
                    Box(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(180.dp)
                            .clip(MaterialShapes.Cookie7Sided.toShape())
                            .semantics { role = Role.Image }
                            .background(MaterialTheme.colorScheme.secondaryContainer)
                    )
                    // The icon is fitted into the same 180 dp square and tinted onSurface, so it
                    // stays readable against the secondaryContainer backdrop.
                    SafeLoadImage(
                        imageUrl = soundEffect.iconUrl,
                        contentDescription = null,
                        imageType = ImageType.SFX_ICON_HEADER,
                        modifier = Modifier
                            .size(180.dp)
                            .align(Alignment.Center),
                        contentScale = ContentScale.Fit,
                        tint = MaterialTheme.colorScheme.onSurface
                    )
                }
            }

            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Bottom
            ) {
                // Name of the sound effect in displayLarge, the page's main title.
                Text(
                    text = soundEffect.name,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.displayLarge
                )
                // A size of 0 hides the whole line, so nothing shows until a positive byte count
                // arrives. The label depends on isPremium: a premium effect gets the open-worlds
                // label and a free one the free label, followed by the formatted size.
                AnimatedVisibility(visible = downloadSizeBytes > 0L) {
                    val locationText = if (soundEffect.isPremium) stringResource(Res.string.detail_label_open_worlds) else stringResource(Res.string.detail_label_free)
                    val sizeText = formatFileSize(downloadSizeBytes)
                    Text(
                        text = stringResource(Res.string.detail_label_premium_size, locationText, sizeText),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
                Spacer(Modifier.height(16.dp))
            }

            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                Spacer(Modifier.height(16.dp))
                // formattedLastModified arrives already formatted and is only placed into the
                // localised template here.
                Text(
                    text = stringResource(Res.string.detail_label_last_updated, soundEffect.formattedLastModified),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium
                )
                Spacer(Modifier.height(24.dp))
                // isPremiumLocked is true only for a premium effect without an active entitlement:
                // premium with no entitlement gives true, premium with entitlement gives false,
                // and a free effect is never locked.
                SoundEffectActionButtons(
                    isPremiumLocked = soundEffect.isPremium && !hasActiveEntitlement,
                    isSoundEffectDownloaded = soundEffect.isDownloaded,
                    isSceneSelected = isSceneSelected,
                    isAddedToCurrentScene = isAddedToCurrentScene,
                    onAddToCurrentScene = onAddToCurrentScene,
                    modifier = Modifier.fillMaxWidth(),
                )
                Spacer(Modifier.height(24.dp))
                HorizontalDivider(modifier = Modifier.fillWidthOfParent(16.dp))
            }

            // EDIT SOUND EFFECT PANEL
            val shouldShowEditSoundEffectSection = soundEffect.isDownloaded
                    && inventoryScenes.isNotEmpty()
                    && !(soundEffect.isPremium && !hasActiveEntitlement)

            // The edit section appears only when all three hold: the effect is downloaded, at
            // least one inventory scene exists, and the effect is not premium-locked (the same
            // test as isPremiumLocked above). For example, a downloaded premium effect with no
            // entitlement stays hidden even when scenes exist.
            AnimatedVisibility(
                visible = shouldShowEditSoundEffectSection,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                Column {
                    // Receives both the current selection and the original set; toggles and select
                    // or unselect-all are sent back to the view model, which owns both sets and
                    // derives hasUnsavedChanges from them.
                    EditSoundEffectSection(
                        inventoryScenes = inventoryScenes,
                        selectedSceneIds = selectedSceneIds,
                        originalSceneIds = originalSceneIds,
                        onToggleScene = onToggleScene,
                        onSelectAllAvailable = onSelectAllAvailable,
                        onUnselectAllAvailable = onUnselectAllAvailable
                    )
                    HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp).fillWidthOfParent(16.dp))
                }
            }

            // Credits stay visible in every state once the effect has loaded, whether or not it is
            // downloaded or locked.
            Credits(soundEffect.credits, modifier = Modifier.padding(horizontal = 16.dp))
            // Scaffold padding does not account for the floating action button, so this 96 dp gap
            // lets the last lines scroll clear of it.
            Spacer(Modifier.height(96.dp))
        }
    }

    // Shown while the view model keeps showUnsavedChangesDialog true; each of the three buttons
    // sends an intent, and the dialog closes only when the view model clears the flag.
    if (showUnsavedChangesDialog) {
        UnsavedChangesDialog(
            onSaveAndLeave = onSaveAndLeave,
            onDiscardAndLeave = onDiscardAndLeave,
            onDismiss = onCancelLeave,
        )
    }

    // Confirm and dismiss both go back through the view model, which decides when to clear
    // showRemoveDialog; the effect's name is passed so the prompt names what will be removed.
    if (showRemoveDialog) {
        RemoveSoundEffectDialog(
            soundEffectName = soundEffect.name,
            closeDialog = onDismissRemoveDialog,
            removeAction = onConfirmRemove,
        )
    }
}
