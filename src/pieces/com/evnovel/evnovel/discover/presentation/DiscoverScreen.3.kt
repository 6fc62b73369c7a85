/*
 * Renders the Discover screen body: a scrollable list of scenes inside a Scaffold whose scrolling
 * drives a collapsing top bar, with at most one tutorial overlay drawn over it. Data arrives only
 * through DiscoverState, and every user action leaves through the callbacks, so the composable
 * keeps no state beyond values it re-derives on each recomposition. The tutorial step is an Int
 * compared with TutorialStep ordinals, so the stored number must stay in line with the enum's
 * order.
 */
package com.evnovel.evnovel.discover.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import com.evnovel.evnovel.core.presentation.components.CollapsingTopBarState
import com.evnovel.evnovel.tutorial.domain.TutorialStep
import com.evnovel.evnovel.tutorial.presentation.components.OverlayHost
import com.evnovel.evnovel.tutorial.presentation.overlays.IntroduceDiscoverOverlay
import com.evnovel.evnovel.tutorial.presentation.overlays.NavigateToLibraryOverlay
import com.evnovel.evnovel.tutorial.presentation.overlays.SelectSceneOverlay
import com.evnovel.evnovel.tutorial.presentation.overlays.WaitForSceneDownloadOverlay

// Lays out the scrollable discover list and picks which tutorial overlay, if any,
// to show for the current step.
@Composable
private fun DiscoverScreenContent(
    modifier: Modifier,
    topBarState: CollapsingTopBarState,
    discoverState: DiscoverState,
    onSceneClick: (Scene) -> Unit,
    onTabChange: (DiscoverTab) -> Unit,
    onRetry: () -> Unit,
    onCloseExitDialog: (Boolean) -> Unit,
    onBack: () -> Unit,
    onFilterChange: (WordCountFilter) -> Unit,
    onContinue: () -> Unit,
    onTutorialStepDone: (Int) -> Unit,
    listState: LazyListState
) {
    // True only on the FREE_ONLINE tab; every other tab counts as not searching.
    val isSearching = discoverState.selectedTab == DiscoverTab.FREE_ONLINE
    // Rebuilt on every recomposition; if two scenes share an id, associateBy keeps the last one.
    val scenesById = discoverState.scenes.associateBy { it.id }
    val selectedIds = discoverState.selectedSceneIds

    val currentStep = discoverState.tutorialState.currentTutorialStep

    // The four Discover tutorial steps. While any of them is current, user scrolling is turned off
    // and the flag is also handed to the list builder. For any other step value, no overlay shows
    // and scrolling stays on.
    val isStepActive = currentStep == TutorialStep.INTRODUCE_DISCOVER.ordinal ||
            currentStep == TutorialStep.SELECT_SCENE.ordinal ||
            currentStep == TutorialStep.WAIT_FOR_SCENE_DOWNLOAD_TO_FINISH.ordinal ||
            currentStep == TutorialStep.NAVIGATE_TO_LIBRARY.ordinal

    // Both the Scaffold and the list attach the top bar's nested scroll connection, so list
    // scrolling collapses or expands the bar. Insets cover only the status bars.
    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .nestedScroll(topBarState.scrollBehavior.nestedScrollConnection),
        contentWindowInsets = WindowInsets.statusBars
    ) { paddingValues ->
        LazyColumn(
            state = listState,
            modifier = Modifier
                .nestedScroll(topBarState.scrollBehavior.nestedScrollConnection)
                .padding(paddingValues),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            contentPadding = PaddingValues(horizontal = 16.dp),
            userScrollEnabled = !isStepActive
        ) {
            // The list items are built by a separate function in this file.
            discoverListContent(
                discoverState,
                isStepActive,
                onSceneClick,
                onFilterChange,
                scenesById,
                isSearching,
                onBack,
                selectedIds,
                onRetry,
                onTabChange,
                this
            )
        }

        // The overlay is emitted after the LazyColumn in the same content slot, so it is drawn on
        // top of the list. The branches are exclusive, so only one overlay shows for a given step.
        if (currentStep == TutorialStep.INTRODUCE_DISCOVER.ordinal) {
            OverlayHost {
                // Here starting the tutorial calls onBack. Exit-dialog visibility is passed back
                // through onCloseExitDialog with true to show and false to hide, and exiting calls
                // onContinue.
                IntroduceDiscoverOverlay(
                    showExitDialog = discoverState.tutorialState.showExitDialog,
                    onStartTutorial = { onBack() },
                    onShowExitDialog = { onCloseExitDialog(true) },
                    onHideExitDialog = { onCloseExitDialog(false) },
                    onExitTutorial = { onContinue() }
                )
            }
        } else if (currentStep == TutorialStep.SELECT_SCENE.ordinal) {
            OverlayHost {
                // Starting from this overlay reports the NAVIGATE_TO_LIBRARY ordinal to
                // onTutorialStepDone, not the SELECT_SCENE ordinal.
                SelectSceneOverlay(
                    showExitDialog = discoverState.tutorialState.showExitDialog,
                    onStartTutorial = {
                        onTutorialStepDone(TutorialStep.NAVIGATE_TO_LIBRARY.ordinal)
                    },
                    onShowExitDialog = { onCloseExitDialog(true) },
                    onHideExitDialog = { onCloseExitDialog(false) },
                    onExitTutorial = { onContinue() })
            }
        } else if (currentStep == TutorialStep.WAIT_FOR_SCENE_DOWNLOAD_TO_FINISH.ordinal) {
            OverlayHost {
                // Same wiring as the introduce overlay: starting calls onBack.
                WaitForSceneDownloadOverlay(
                    showExitDialog = discoverState.tutorialState.showExitDialog,
                    onStartTutorial = { onBack() },
                    onShowExitDialog = { onCloseExitDialog(true) },
                    onHideExitDialog = { onCloseExitDialog(false) },
                    onExitTutorial = { onContinue() })
            }
        } else if (currentStep == TutorialStep.NAVIGATE_TO_LIBRARY.ordinal) {
            OverlayHost {
                // This overlay takes no start callback; it only shows or hides the exit dialog and
                // can exit the tutorial.
                NavigateToLibraryOverlay(
                    showExitDialog = discoverState.tutorialState.showExitDialog,
                    onShowExitDialog = { onCloseExitDialog(true) },
                    onHideExitDialog = { onCloseExitDialog(false) },
                    onExitTutorial = { onContinue() })
            }
        }
    }
}
