/*
 * Renders the immersive player screen: a scene header, music controls, and a tab row that switches
 * between ambience and one-shot sections, all in one scrolling grid. A top app bar sits over the
 * grid and fades in as the header scrolls away. Most user actions become PlayerIntent values sent
 * through onPlayerIntent, while playback data comes from the playerState parameter. Tutorial data
 * (whether the tutorial is active, its current step, its exit dialog) is read from playerViewModel
 * instead. While the tutorial runs, back presses and user scrolling are blocked, the grid scrolls
 * itself to each step's spotlight target, and a step-specific overlay is drawn.
 */
package com.evnovel.evnovel.player.presentation.immersive

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.rounded.Pause
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SecondaryTabRow
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.activity.compose.BackHandler
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

import com.evnovel.evnovel.core.presentation.util.MinColumnsAdaptiveGridCells
import com.evnovel.evnovel.core.presentation.util.delayForSmoothSpotlightScroll
import com.evnovel.evnovel.core.presentation.util.fillWidthOfParent
import com.evnovel.evnovel.core.presentation.util.getWindowWidthSizeClass
import com.evnovel.evnovel.player.domain.models.PlaybackState
import com.evnovel.evnovel.player.presentation.PlayerIntent
import com.evnovel.evnovel.player.presentation.PlayerState
import com.evnovel.evnovel.player.presentation.PlayerViewModel
import com.evnovel.evnovel.player.presentation.immersive.components.AmbiencePlaybackSection
import com.evnovel.evnovel.player.presentation.immersive.components.Header
import com.evnovel.evnovel.player.presentation.immersive.components.MusicPlaybackControls
import com.evnovel.evnovel.player.presentation.immersive.components.SettingsDialog
import com.evnovel.evnovel.player.presentation.immersive.components.oneShotPlaybackSection
import com.evnovel.evnovel.player.presentation.isAnyContinuousAudioPlaying
import com.evnovel.evnovel.tutorial.domain.TutorialStep
import com.evnovel.evnovel.tutorial.domain.isTutorialActive
import com.evnovel.evnovel.tutorial.presentation.spotlightTag
import com.evnovel.evnovel.tutorial.presentation.components.OverlayHost
import com.evnovel.evnovel.tutorial.presentation.overlays.FindOneShotsOverlay
import com.evnovel.evnovel.tutorial.presentation.overlays.ImmersiveIntensitySliderOverlay
import com.evnovel.evnovel.tutorial.presentation.overlays.ImmersivePlayAmbienceOverlay
import com.evnovel.evnovel.tutorial.presentation.overlays.ImmersivePlayExploreOverlay
import com.evnovel.evnovel.tutorial.presentation.overlays.IntroduceImmersivePlayerOverlay
import com.evnovel.evnovel.tutorial.presentation.overlays.NavigateToProfileOverlay

import kotlin.math.min

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_content_desc_back
import tortenix.composeapp.generated.resources.common_content_desc_pause
import tortenix.composeapp.generated.resources.common_content_desc_play
import tortenix.composeapp.generated.resources.common_label_ambiences
import tortenix.composeapp.generated.resources.common_label_one_shots
import tortenix.composeapp.generated.resources.common_label_settings
import tortenix.composeapp.generated.resources.ic_warning

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlayerImmersive(
    snackbarHostState: SnackbarHostState,
    onNavigateBackClick: () -> Unit,
    onTutorialNavigateToProfile: () -> Unit,
    onManageAmbiencesClick: (id: String) -> Unit,
    onManageOneShotsClick: (id: String) -> Unit,
    onPlayerIntent: (PlayerIntent) -> Unit,
    onSelectedTabChange: (Int) -> Unit,
    playerState: PlayerState,
    modifier: Modifier = Modifier,
    playerViewModel: PlayerViewModel = koinViewModel(),
) {
    // Read from the view model's tutorial state, not from playerState. This one flag both swallows
    // back presses and turns off user scrolling of the grid, so both stay in step with the
    // tutorial.
    val isTutorialActive = playerViewModel.state.tutorialState.isTutorialActive

    // Registered on every composition, so a system back press is always taken here. While the
    // tutorial is active it does nothing at all, and the tutorial can only be left through its
    // overlays. Outside the tutorial it behaves like the top bar's back button.
    BackHandler {
        if (!isTutorialActive) {
            onNavigateBackClick()
        }
    }

    // The order is part of the tab contract. Index 0 must be ambiences and index 1 one-shots,
    // because the selectedTab `when` in the grid maps those same indices to sections.
    val tabs = listOf(
        stringResource(Res.string.common_label_ambiences),
        stringResource(Res.string.common_label_one_shots)
    )
    // The grid state belongs to the view model, so the scroll position outlives this composable.
    // The view model can also move it through scrollToSpotlightCenter even while user scrolling is
    // disabled, because programmatic scrolls on a LazyGridState ignore userScrollEnabled.
    val immersiveGridScrollState = playerViewModel.immersiveGridScrollState
    // Holds the root-space y of the box's vertical middle, written by onGloballyPositioned on the
    // box. It is 0 until the first layout pass; for example, a box at root y 0 with height 800
    // stores 400. The spotlight scrolls use it as the point to center targets on.
    val visibleCenterY = remember { mutableFloatStateOf(0f) }

    // Picks how the header height is derived below: from the box width on compact and medium
    // windows, from the window height on expanded ones.
    val windowWidthSizeClass = getWindowWidthSizeClass()

    // Used as the key of the scroll effect and of the overlay `when` at the end. It is compared
    // against TutorialStep ordinals, so reordering that enum's entries changes which step each
    // branch matches.
    val currentTutorialStep = playerViewModel.state.tutorialState.currentTutorialStep

    // Restarts whenever the step changes, cancelling any wait still pending for the previous step.
    // Steps with no branch here leave the grid where it is.
    LaunchedEffect(currentTutorialStep) {
        // The spotlight target strings must match tags placed on the composables; the tab row
        // below carries "immersive_tab_row" with spotlightTag. visibleCenterY.floatValue is read
        // when the call's arguments are evaluated, which is after the delay, so the scroll uses
        // the box position from the latest layout.
        when (playerViewModel.state.tutorialState.currentTutorialStep) {
            // Brings the ambience area into view before the ambience overlay asks the user to play
            // one. This needs the ambience tab to be the selected one, since only that tab puts
            // those items in the grid.
            TutorialStep.PLAY_AMBIENCE.ordinal -> {
                delayForSmoothSpotlightScroll()
                playerViewModel.scrollToSpotlightCenter(
                    scrollState = immersiveGridScrollState,
                    spotlightTag = "immersive_ambience_effect",
                    visibleCenterY = visibleCenterY.floatValue
                )
            }

            // Centers the music pillar toggles for the music step, whose overlay is
            // ImmersivePlayExploreOverlay.
            TutorialStep.PLAY_MUSIC.ordinal -> {
                delayForSmoothSpotlightScroll()
                playerViewModel.scrollToSpotlightCenter(
                    scrollState = immersiveGridScrollState,
                    spotlightTag = "music_pillar_state_toggle_group",
                    visibleCenterY = visibleCenterY.floatValue
                )
            }

            // Centers the intensity slider for the step whose overlay is
            // ImmersiveIntensitySliderOverlay.
            TutorialStep.SET_INTENSITY.ordinal -> {
                delayForSmoothSpotlightScroll()
                playerViewModel.scrollToSpotlightCenter(
                    scrollState = immersiveGridScrollState,
                    spotlightTag = "music_intensity_slider",
                    visibleCenterY = visibleCenterY.floatValue
                )
            }

            // Scrolls to the tab row tagged "immersive_tab_row" further down, so the user can see
            // where to switch to one-shots.
            TutorialStep.FIND_ONE_SHOTS.ordinal -> {
                delayForSmoothSpotlightScroll()
                playerViewModel.scrollToSpotlightCenter(
                    scrollState = immersiveGridScrollState,
                    spotlightTag = "immersive_tab_row",
                    visibleCenterY = visibleCenterY.floatValue
                )
            }
        }
    }





    // BoxWithConstraints supplies maxWidth for the header size. Its global-position callback keeps
    // visibleCenterY current after every layout, including resizes, so later spotlight scrolls
    // center on the real visible middle of this screen.
    BoxWithConstraints(
        modifier = modifier
            .onGloballyPositioned { layoutCoordinates ->
                visibleCenterY.floatValue =
                    layoutCoordinates.positionInRoot().y + layoutCoordinates.size.height / 2f
            }
    ) {

        // Only used by the expanded-width branch below.
        val screenHeight = with(LocalDensity.current) { LocalWindowInfo.current.containerSize.height.toDp() }

        // This value is both the header's height and the distance over which scrolledFraction
        // grows from 0 to 1. Changing it changes when the top bar turns opaque. For example, a
        // maxWidth of 360 dp on a compact window gives 240 dp.
        val cardWidth = when (windowWidthSizeClass) {
            WindowWidthSizeClass.Compact -> maxWidth / 1.5f
            WindowWidthSizeClass.Medium -> maxWidth / 1.5f
            // Wide windows size the header from height, so it does not grow with the extra width;
            // a screenHeight of 800 gives 200.
            WindowWidthSizeClass.Expanded -> screenHeight * 0.25f
            else -> {
                // Covers any other class value with the same rule as compact and medium.
                maxWidth / 1.5f
            }
        }
        // The derived state is remembered per grid state. Reads of the scroll offset happen inside
        // derivedStateOf, so only readers of the result react to scroll changes, and isScrolled
        // flips only when the threshold is crossed.
        val cardWidthPx = with(LocalDensity.current) { cardWidth.toPx() }
        val scrolledFraction by remember(immersiveGridScrollState) {
            derivedStateOf {
                // Index 0 is the header item, because it is the first item added to the grid.
                if (immersiveGridScrollState.firstVisibleItemIndex == 0) {
                    // While the header is the first visible item, measure how far it has
                    // been scrolled relative to its height. Past it, it counts as fully scrolled.
                    min(1f, immersiveGridScrollState.firstVisibleItemScrollOffset / cardWidthPx)
                } else {
                    // Once the header has left the top, any further scrolling keeps the fraction
                    // at its maximum.
                    1f
                }
            }
        }

        // Example: with cardWidth 240, an offset of 120 gives 0.5 and still counts as not
        // scrolled. An offset of 130 gives about 0.54 and counts as scrolled. This one flag swaps
        // the scene name and play button between the header and the top bar.
        val isScrolled = scrolledFraction > 0.5f

        // Animates the top bar background between transparent and opaque, so the bar blends into
        // the header at the top and becomes solid once content scrolls under it.
        val scrollAlpha by animateFloatAsState(targetValue = if (isScrolled) 1f else 0f)

        // Shown purely from state. Dismissing only sends OnCloseSettingsClick, so the dialog
        // leaves only when showSettingsDialog turns false in the next playerState.
        if (playerState.ui.showSettingsDialog) {
            // Every mix and EQ change is forwarded as an intent and not kept here. The sliders
            // show whatever mixValues comes back, and enableMixControls decides whether they
            // accept input.
            SettingsDialog(
                onDismiss = {
                    onPlayerIntent(PlayerIntent.OnCloseSettingsClick)
                },
                onMixPresetSelect = { mixSetting ->
                    onPlayerIntent(PlayerIntent.OnMixPresetSelect(mixSetting))
                },
                mixValues = playerState.general.mixValues,
                onMixValueChange = { mixParameter, value ->
                    onPlayerIntent(PlayerIntent.OnMixChange(mixParameter, value))
                },
                onMixReset = {
                    onPlayerIntent(PlayerIntent.OnMixReset)
                },
                onPartyEqSwitch = { enabled -> onPlayerIntent(PlayerIntent.OnPartyEqSwitch(enabled)) },
                enableMixControls = playerState.ui.enableMixControls,
            )
        }

        // Content insets are horizontal only, so the grid starts at the top edge and the header
        // can sit behind the status bar and the overlaid top bar. Bottom insets are handled by the
        // spacer item at the end of the grid.
        Scaffold(
            snackbarHost = { SnackbarHost(snackbarHostState) {
                // Replaces the default snackbar body for every message on snackbarHostState, so
                // each one shows the warning icon whatever kind of message it is.
                Snackbar {
                    // Puts the icon and text on one line with a 12 dp gap, both centered
                    // vertically.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // Decorative, so it has no content description; the message text carries
                        // the meaning.
                        Icon(
                            painter = painterResource(Res.drawable.ic_warning),
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.primary
                        )
                        // Shows only the message from the snackbar data. Any action label or
                        // dismiss action in the visuals is not drawn by this body.
                        Text(it.visuals.message)
                    }
                }
            }},
            containerColor = MaterialTheme.colorScheme.surface,
            contentWindowInsets = WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal),
        ) { innerPadding ->

            LazyVerticalGrid(
                columns = MinColumnsAdaptiveGridCells(
                    minSize = 120.dp,
                    minColumns = 3,
                ),
                modifier = Modifier.padding(innerPadding).padding(horizontal = 16.dp),
                state = immersiveGridScrollState,
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                userScrollEnabled = !isTutorialActive,
            ) {

                /* HEADER */

                item(
                    span = { GridItemSpan(currentLineSpan = this.maxLineSpan) }
                ) {
                    // Tapping flips between PLAY and PAUSE based on the current playbackState. The
                    // button is enabled only while some continuous audio is playing. showInfo is
                    // the inverse of isScrolled, so the scene info leaves the header just as the
                    // top bar title fades in. The height is cardWidth, the same value
                    // scrolledFraction divides by. fillWidthOfParent gets the same 16 dp as the
                    // grid's horizontal padding. A missing scene shows an empty name and image
                    // URL.
                    Header(
                        sceneName = playerState.general.selectedScene?.name ?: "",
                        imageUrl = playerState.general.selectedScene?.sceneImageUrl ?: "",
                        onPlayPauseClick = {
                            val nextState =
                                if (playerState.general.playbackState == PlaybackState.PLAY)
                                    PlaybackState.PAUSE
                                else
                                    PlaybackState.PLAY
                            onPlayerIntent(
                                PlayerIntent.OnPlayPauseClick(nextState)
                            )
                        },
                        isPlaying = playerState.general.playbackState == PlaybackState.PLAY,
                        isPlayPauseEnabled = playerState.isAnyContinuousAudioPlaying,
                        showTitleAndButton = !isScrolled,
                        modifier = Modifier
                            .height(cardWidth)
                            .fillMaxWidth()
                            .fillWidthOfParent(16.dp)
                    )
                }


                /* MUSIC */


                item(
                    span = { GridItemSpan(currentLineSpan = this.maxLineSpan) }
                ) {
                    // Music playback controls
                    MusicPlaybackControls(
                        isPlaying = playerState.general.playbackState == PlaybackState.PLAY,
                        sliderPosition = playerState.music.intensity,
                        currentPillarState = playerState.music.pillarState,
                        victoryProgress = playerState.music.victoryProgress,
                        onPillarStateChange = { pillarState ->
                            onPlayerIntent(PlayerIntent.OnPillarStateChange(pillarState))
                        },
                        onSliderTouchStart = {
                            onPlayerIntent(PlayerIntent.OnSliderTouchStart)
                        },
                        onSliderTouchEnd = {
                            onPlayerIntent(PlayerIntent.OnSliderTouchEnd)
                        },
                        onSliderChange = { sliderValue ->
                            onPlayerIntent(PlayerIntent.OnSliderValueChange(sliderValue))
                        },
                        onIntensitySnapFinish = { sliderValue ->

                            onPlayerIntent(PlayerIntent.OnIntensitySnapFinish(sliderValue))
                        },
                        vocalsIsVisible = playerState.general.selectedScene?.hasVocals ?: false,
                        isVocalsEnabled = playerState.music.isVocalsOn,
                        onVocalsToggle = { enableVocals ->
                            onPlayerIntent(PlayerIntent.OnVocalsToggleClick(enableVocals))
                        },
                        modifier = Modifier.padding(top = 8.dp, bottom = 16.dp)
                    )
                }

                // Divider and tabs
                item(
                    span = { GridItemSpan(currentLineSpan = this.maxLineSpan) }
                ) {
                    // Groups the divider and tabs into one full-span grid item, so they always
                    // scroll together and the spotlight on the tab row also covers the divider.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Given the same 16 dp as the grid's horizontal padding, like the header
                        // and the tab row.
                        HorizontalDivider(
                            modifier = Modifier.fillWidthOfParent(16.dp)
                        )

                        // The selected index comes straight from playerState, so switching tabs
                        // takes effect only after onSelectedTabChange leads to a new state. The
                        // spotlightTag here is the target the FIND_ONE_SHOTS scroll looks for by
                        // name.
                        SecondaryTabRow(
                            selectedTabIndex = playerState.general.selectedTab,
                            modifier = Modifier
                                .fillWidthOfParent(16.dp)
                                .spotlightTag("immersive_tab_row"),
                        ) {
                            // Sends the tapped index outward through onSelectedTabChange, not
                            // onPlayerIntent. Tapping the tab that is already selected sends its
                            // index again.
                            tabs.forEachIndexed { index, title ->
                                Tab(
                                    selected = playerState.general.selectedTab == index,
                                    onClick = {
                                        onSelectedTabChange(index)
                                    },
                                    text = { Text(text = title) },
                                    selectedContentColor = MaterialTheme.colorScheme.primary,
                                    unselectedContentColor = MaterialTheme.colorScheme.onSurfaceVariant
                                )
                            }
                        }
                    }
                }

                // Only the selected tab's section is added to the grid. Any selectedTab value
                // other than 0 or 1 leaves only the header, music controls, tabs and bottom
                // spacer.
                when (playerState.general.selectedTab) {
                    // The ambience section is a single full-span item and does its own internal
                    // layout.
                    0 -> {
                        item(
                            span = { GridItemSpan(currentLineSpan = this.maxLineSpan) }
                        ) {
                            // currentActiveVariation is the scene set event whose id equals
                            // ambience.currentVariation, or null when there is no scene or no
                            // match. allVariations falls back to an empty list. The manage
                            // callback fires only when a scene is selected and passes that scene's
                            // id. Volume changes are sent with the ambience item's id.
                            AmbiencePlaybackSection(
                                isPlaying = playerState.general.playbackState == PlaybackState.PLAY,
                                hasActiveEntitlement = playerState.ui.hasActiveEntitlement,
                                groupedAmbiences = playerState.ambience.groupedAmbiences,
                                currentAmbienceVariation = playerState.general.selectedScene?.setEvents?.find { set -> set.id == playerState.ambience.currentVariation },
                                ambienceVariations = playerState.general.selectedScene?.setEvents ?: listOf(),
                                onManageClick = {
                                    playerState.general.selectedScene?.let { scene ->
                                        onManageAmbiencesClick(
                                            scene.id
                                        )
                                    }
                                },
                                onLockedItemClick = {
                                    onPlayerIntent(PlayerIntent.OnLockedContentClick)
                                },
                                onAmbienceVariationClick = {
                                    onPlayerIntent(PlayerIntent.OnAmbienceVariationClick(it))
                                },
                                onAmbienceLevelChange = { ambienceItem, volume ->
                                    onPlayerIntent(
                                        PlayerIntent.OnAmbienceLevelChange(
                                            ambienceId = ambienceItem.id,
                                            newLevel = volume
                                        )
                                    )
                                },
                                modifier = Modifier.fillMaxSize(),
                            )
                        }
                    }

                    // The one-shot tab adds grid entries rather than one wrapping item.
                    1 -> {

                        // Called directly in the grid builder scope, not inside item, so it adds
                        // its own entries to the grid next to the full-span rows. Taps send the
                        // one-shot's id. The more action opens one-shot management only when a
                        // scene is selected. Locked items send the same OnLockedContentClick
                        // intent as locked ambiences.
                        oneShotPlaybackSection(
                            isSceneActive = playerState.general.playbackState == PlaybackState.PLAY,
                            hasActiveEntitlement = playerState.ui.hasActiveEntitlement,
                            groupedOneShots = playerState.oneShots.groupedOneShots,
                            onOneShotClick = { oneShotItem ->
                                onPlayerIntent(PlayerIntent.OnPlayOneShotClick(oneShotItem.id))
                            },
                            onMoreClick = {
                                playerState.general.selectedScene?.let { scene ->
                                    onManageOneShotsClick(
                                        scene.id
                                    )
                                }
                            },
                            onLockedOneShotClick = {
                                onPlayerIntent(PlayerIntent.OnLockedContentClick)
                            },
                        )
                    }
                }

                // Always the last grid item, whichever tab is showing.
                item(
                    span = { GridItemSpan(currentLineSpan = this.maxLineSpan) }
                ) {
                    // Keeps the last row clear of the bottom system bars
                    Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.safeDrawing))
                }
            }
        }

        // Drawn after the Scaffold so it stays on top of the scrolling content.
        TopAppBar(
            title = {
                AnimatedVisibility(
                    visible = isScrolled,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // Appears only while scrolled, as the header hides its own info, so the scene
                    // name is shown in one place at a time. It falls back to an empty string
                    // without a scene.
                    Text(
                        playerState.general.selectedScene?.name ?: "",
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }
            },
            navigationIcon = {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Leading 12 dp gap that matches the trailing spacer after the settings
                    // button, keeping both sides of the bar symmetric.
                    Spacer(Modifier.width(12.dp))
                    // A 48 dp circle with zero content padding, so the icon stays centered in the
                    // small button. It calls onNavigateBackClick directly and does not check
                    // isTutorialActive the way the system back handler does.
                    ElevatedButton(
                        onClick = { onNavigateBackClick() },
                        modifier = Modifier.size(48.dp),
                        shape = CircleShape,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.secondaryContainer,
                            contentColor = MaterialTheme.colorScheme.onSecondaryContainer
                        ),
                        elevation = ButtonDefaults.elevatedButtonElevation(defaultElevation = 4.dp),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        // AutoMirrored, so the arrow flips to point the other way in right-to-left
                        // layouts.
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            tint = MaterialTheme.colorScheme.onSecondaryContainer,
                            contentDescription = stringResource(Res.string.common_content_desc_back)
                        )
                    }
                }
            },
            actions = {
                val isAnyContinuousAudioPlaying =
                    playerState.isAnyContinuousAudioPlaying
                // todo: can these be collapsed?
                AnimatedVisibility(
                    visible = isScrolled,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    // Shown only while scrolled, taking over from the header's play button. Unlike
                    // the header, each branch sends a fixed target state: PAUSE while playing,
                    // PLAY otherwise. The choice is made from the same playbackState the header
                    // reads.
                    if (playerState.general.playbackState == PlaybackState.PLAY) {
                        // Disabled unless continuous audio is playing, the same condition as the
                        // header's button.
                        ElevatedButton(
                            onClick = {
                                onPlayerIntent(PlayerIntent.OnPlayPauseClick(PlaybackState.PAUSE))
                            },
                            modifier = Modifier.size(48.dp),
                            enabled = isAnyContinuousAudioPlaying,
                            shape = CircleShape,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = MaterialTheme.colorScheme.primary,
                                contentColor = MaterialTheme.colorScheme.onPrimary
                            ),
                            elevation = ButtonDefaults.elevatedButtonElevation(defaultElevation = 4.dp),
                            contentPadding = PaddingValues(0.dp)
                        ) {
                            // The tint matches the button's content color, onPrimary.
                            Icon(
                                Icons.Rounded.Pause,
                                tint = MaterialTheme.colorScheme.onPrimary,
                                contentDescription = stringResource(Res.string.common_content_desc_pause)
                            )
                        }
                    } else {
                        // Shown for every state other than PLAY, including PAUSE and any other
                        // PlaybackState value.
                        ElevatedButton(
                            onClick = {
                                onPlayerIntent(PlayerIntent.OnPlayPauseClick(PlaybackState.PLAY))
                            },
                            modifier = Modifier.size(48.dp),
                            enabled = isAnyContinuousAudioPlaying,
                            shape = CircleShape,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = MaterialTheme.colorScheme.primary,
                                contentColor = MaterialTheme.colorScheme.onPrimary
                            ),
                            elevation = ButtonDefaults.elevatedButtonElevation(defaultElevation = 4.dp),
                            contentPadding = PaddingValues(0.dp)
                        ) {
                            // Uses Filled.PlayArrow, while the pause branch uses Rounded.Pause.
                            Icon(
                                Icons.Filled.PlayArrow,
                                tint = MaterialTheme.colorScheme.onPrimary,
                                contentDescription = stringResource(Res.string.common_content_desc_play)
                            )
                        }
                    }
                }
                Spacer(Modifier.width(8.dp))
                ElevatedButton(
                    onClick = {
                        onPlayerIntent(PlayerIntent.OnSettingsClick)
                    },
                    modifier = Modifier.size(48.dp),
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.secondaryContainer,
                        contentColor = MaterialTheme.colorScheme.onSecondaryContainer
                    ),
                    elevation = ButtonDefaults.elevatedButtonElevation(defaultElevation = 4.dp),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    // Has no explicit tint, so it takes the button's content color,
                    // onSecondaryContainer. The click only sends OnSettingsClick, and the dialog
                    // near the top of the box appears once playerState.ui.showSettingsDialog
                    // becomes true.
                    Icon(
                        Icons.Rounded.Settings,
                        contentDescription = stringResource(Res.string.common_label_settings)
                    )
                }
                Spacer(Modifier.width(12.dp))
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.surfaceContainer.copy(alpha = scrollAlpha)
            )
        )
    }

    // Emitted after the player box, so an overlay comes later in composition order than the screen
    // it covers. Every step wires the same four intents to the view model: advance a step, open
    // the exit dialog, close it, or leave the tutorial. The exit dialog's visibility is read from
    // tutorial state on every step.
    when (currentTutorialStep) {
        // This first immersive step has no scroll target in the effect above, so the overlay
        // appears at whatever scroll position the grid already has.
        TutorialStep.INTRODUCE_IMMERSIVE_PLAYER.ordinal -> {
            // All tutorial callbacks go to playerViewModel.handleIntent, not to the onPlayerIntent
            // parameter used by the rest of the screen.
            OverlayHost() {
                // Skip-all does not leave at once; it only sets the exit dialog flag, and
                // OnExitTutorial is sent only when that dialog is confirmed.
                IntroduceImmersivePlayerOverlay(
                    showExitDialog = playerViewModel.state.tutorialState.showExitDialog,
                    onNextTutorialStep = {
                        playerViewModel.handleIntent(
                            PlayerIntent.OnNextTutorialStep
                        )
                    },
                    onShowExitDialog = {
                        playerViewModel.handleIntent(
                            PlayerIntent.OnSetTutorialExitDialog(true)
                        )
                    },
                    onDismissDialog = {
                        playerViewModel.handleIntent(
                            PlayerIntent.OnSetTutorialExitDialog(false)
                        )
                    },
                    onExitTutorial = {
                        playerViewModel.handleIntent(
                            PlayerIntent.OnExitTutorial
                        )
                    },
                )
            }
        }

        // Matches the step whose scroll effect targets "immersive_ambience_effect", so the overlay
        // opens over the ambience area once that scroll has run.
        TutorialStep.PLAY_AMBIENCE.ordinal -> {
            // The same wiring as the first step, for the ambience step.
            OverlayHost() {
                // Advancing is done through OnNextTutorialStep, which changes currentTutorialStep
                // and so also triggers the scroll effect for the next step.
                ImmersivePlayAmbienceOverlay(
                    showExitDialog = playerViewModel.state.tutorialState.showExitDialog,
                    onNextTutorialStep = {
                        playerViewModel.handleIntent(
                            PlayerIntent.OnNextTutorialStep
                        )
                    },
                    onShowExitDialog = {
                        playerViewModel.handleIntent(
                            PlayerIntent.OnSetTutorialExitDialog(true)
                        )
                    },
                    onDismissDialog = {
                        playerViewModel.handleIntent(
                            PlayerIntent.OnSetTutorialExitDialog(false)
                        )
                    },
                    onExitTutorial = {
                        playerViewModel.handleIntent(
                            PlayerIntent.OnExitTutorial
                        )
                    },
                )
            }
        }

        // This step's overlay is ImmersivePlayExploreOverlay, paired with the scroll to the music
        // pillar toggles.
        TutorialStep.PLAY_MUSIC.ordinal -> {
            // Same four-intent wiring; only the overlay composable differs.
            OverlayHost() {
                // showExitDialog is read from the view model on each recomposition, so the dialog
                // follows the flag set by skip-all and cancel.
                ImmersivePlayExploreOverlay(
                    showExitDialog = playerViewModel.state.tutorialState.showExitDialog,
                    onNextTutorialStep = {
                        playerViewModel.handleIntent(
                            PlayerIntent.OnNextTutorialStep
                        )
                    },
                    onShowExitDialog = {
                        playerViewModel.handleIntent(
                            PlayerIntent.OnSetTutorialExitDialog(true)
                        )
                    },
                    onDismissDialog = {
                        playerViewModel.handleIntent(
                            PlayerIntent.OnSetTutorialExitDialog(false)
                        )
                    },
                    onExitTutorial = {
                        playerViewModel.handleIntent(
                            PlayerIntent.OnExitTutorial
                        )
                    },
                )
            }
        }

        // Paired with the scroll to "music_intensity_slider" in the effect above.
        TutorialStep.SET_INTENSITY.ordinal -> {
            // Same wiring as the earlier steps.
            OverlayHost() {
                // Apart from its visuals, this overlay's behavior comes only from the four
                // callbacks passed here.
                ImmersiveIntensitySliderOverlay(
                    showExitDialog = playerViewModel.state.tutorialState.showExitDialog,
                    onNextTutorialStep = {
                        playerViewModel.handleIntent(
                            PlayerIntent.OnNextTutorialStep
                        )
                    },
                    onShowExitDialog = {
                        playerViewModel.handleIntent(
                            PlayerIntent.OnSetTutorialExitDialog(true)
                        )
                    },
                    onDismissDialog = {
                        playerViewModel.handleIntent(
                            PlayerIntent.OnSetTutorialExitDialog(false)
                        )
                    },
                    onExitTutorial = {
                        playerViewModel.handleIntent(
                            PlayerIntent.OnExitTutorial
                        )
                    }
                )
            }
        }

        // Paired with the scroll to the tab row; switching tabs still goes through
        // onSelectedTabChange on the tab itself.
        TutorialStep.FIND_ONE_SHOTS.ordinal -> {
            // Same wiring as the earlier steps.
            OverlayHost {
                // Exit confirmation sends OnExitTutorial; when that makes the tutorial inactive,
                // back presses and user scrolling work again.
                FindOneShotsOverlay(
                    showExitDialog = playerViewModel.state.tutorialState.showExitDialog,
                    onNextTutorialStep = {
                        playerViewModel.handleIntent(
                            PlayerIntent.OnNextTutorialStep
                        )
                    },
                    onShowExitDialog = {
                        playerViewModel.handleIntent(
                            PlayerIntent.OnSetTutorialExitDialog(true)
                        )
                    },
                    onDismissDialog = {
                        playerViewModel.handleIntent(
                            PlayerIntent.OnSetTutorialExitDialog(false)
                        )
                    },
                    onExitTutorial = {
                        playerViewModel.handleIntent(
                            PlayerIntent.OnExitTutorial
                        )
                    }
                )
            }
        }

        // The only step with no scroll branch that also passes navigation callbacks, so this
        // overlay can move the user to the profile screen or back out of the player.
        TutorialStep.NAVIGATE_TO_PROFILE.ordinal -> {
            // Same wiring as the earlier steps.
            OverlayHost {
                // onTutorialNavigateToProfile and onNavigateBackClick are passed through as given,
                // so calling them from the overlay triggers the same navigation as the screen's
                // own buttons.
                NavigateToProfileOverlay(
                    showExitDialog = playerViewModel.state.tutorialState.showExitDialog,
                    onNextTutorialStep = {
                        playerViewModel.handleIntent(
                            PlayerIntent.OnNextTutorialStep
                        )
                    },
                    onShowExitDialog = {
                        playerViewModel.handleIntent(
                            PlayerIntent.OnSetTutorialExitDialog(true)
                        )
                    },
                    onDismissDialog = {
                        playerViewModel.handleIntent(
                            PlayerIntent.OnSetTutorialExitDialog(false)
                        )
                    },
                    onExitTutorial = {
                        playerViewModel.handleIntent(
                            PlayerIntent.OnExitTutorial
                        )
                    },
                    onNavigateToProfile = onTutorialNavigateToProfile,
                    onNavigateBackClick = onNavigateBackClick
                )
            }
        }

        else -> { /* No overlay */
        }
    }
}
