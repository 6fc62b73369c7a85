/*
 * The scrolling body of the Discover screen: featured carousel, tab and filter header, then the
 * selected tab's groups, each under a category header that can download the whole group. Scene
 * rows use the shared SceneListItem; effect rows come from AmbienceItemContent and
 * OneShotItemContent. The tutorial overlay for the current Discover step is drawn on top.
 */
package com.evnovel.evnovel.discover.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.carousel.rememberCarouselState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import com.evnovel.evnovel.analytics.domain.DownloadSource
import com.evnovel.evnovel.core.domain.filters.FilterState
import com.evnovel.evnovel.core.domain.localization.resolveLocalized
import com.evnovel.evnovel.core.presentation.components.CategoryHeader
import com.evnovel.evnovel.core.presentation.components.CollapsingTopBarState
import com.evnovel.evnovel.core.presentation.components.SceneListItem
import com.evnovel.evnovel.core.presentation.model.SceneListItemModel
import com.evnovel.evnovel.discover.presentation.components.FeaturedSection
import com.evnovel.evnovel.tutorial.domain.TutorialStep
import com.evnovel.evnovel.tutorial.presentation.components.OverlayHost
import com.evnovel.evnovel.tutorial.presentation.overlays.IntroduceDiscoverOverlay
import com.evnovel.evnovel.tutorial.presentation.overlays.NavigateToLibraryOverlay
import com.evnovel.evnovel.tutorial.presentation.overlays.SelectSceneOverlay
import com.evnovel.evnovel.tutorial.presentation.overlays.WaitForSceneDownloadOverlay
import com.evnovel.evnovel.tutorial.presentation.spotlightTag
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.discover_button_download_category
import tortenix.composeapp.generated.resources.discover_button_download_collection

/** Tab clicks select the tab unless the tutorial has locked the scene tab in place. */
internal fun selectTab(sceneFiltersLocked: Boolean, onIntent: (DiscoverIntent) -> Unit, index: Int) {
    // When the tab is locked, the click is dropped without sending any intent, so the selected tab
    // index stays unchanged.
    if (!sceneFiltersLocked) onIntent(DiscoverIntent.Filtering.OnSelectTab(index))
}

/** groupedPages keys are the tab labels, in tab order; the lists themselves come from state. */
@Composable
internal fun DiscoverContent(
    collapsingState: CollapsingTopBarState,
    listScrollState: LazyListState,
    onDiscoverIntent: (DiscoverIntent) -> Unit,
    onNextTutorialStep: () -> Unit,
    onSetTutorialStep: (Int) -> Unit,
    onSetTutorialExitDialog: (Boolean) -> Unit,
    onExitTutorial: () -> Unit,
    onSceneClick: (String) -> Unit,
    onSoundEffectClick: (String) -> Unit,
    onSubscriptionClick: () -> Unit,
    state: DiscoverState,
    tutorialActive: Boolean,
    bulkDownloadAvailable: Boolean,
    activeDownloadIds: Set<String>,
    groupedPages: Map<String, List<Any>>,
    paddingValues: PaddingValues,
) {
    // Remembered here, outside the LazyColumn, so the carousel position belongs to DiscoverContent
    // rather than to the featured item. That item exists only when featuredItems is non-empty, and
    // its composition can be disposed when it scrolls out of view. The count lambda reads
    // featuredItems.size.
    val carouselState = rememberCarouselState { state.featuredItems.size }
    // True when no filter in the list is SELECTED, and also for an empty list. The headers use it
    // so that a group's bulk download is offered only while the tab is unfiltered.
    val noFilterSelected = { filters: List<com.evnovel.evnovel.core.domain.filters.Filter> -> filters.none { it.filterState == FilterState.SELECTED } }
    // Resolved once per composition here and shared by every header. collectionLabel goes to scene
    // collections, and categoryLabel to both effect tabs.
    val collectionLabel = stringResource(Res.string.discover_button_download_collection)
    val categoryLabel = stringResource(Res.string.discover_button_download_category)
    Box(Modifier.padding(paddingValues)) {
        // userScrollEnabled only blocks touch scrolling. Code that uses listScrollState can still
        // move the list while the tutorial is active.
        LazyColumn(
            state = listScrollState,
            modifier = Modifier.nestedScroll(collapsingState.scrollBehavior.nestedScrollConnection),
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 88.dp),
            userScrollEnabled = !tutorialActive,
        ) {
            // The carousel row is added only when there is something to show, and its clicks are
            // ignored while the tutorial runs.
            if (state.featuredItems.isNotEmpty()) item {
                FeaturedSection(items = state.featuredItems, carouselState = carouselState, onClick = { if (!tutorialActive) onSceneClick(it.id) })
            }
            // Only the keys of groupedPages reach discoverScreenItem. Each list is replaced by an
            // empty lambda, so the tab labels and their order are passed on but no content is.
            item { discoverScreenItem(state, tutorialActive, onDiscoverIntent, groupedPages.mapValues { {} }, bulkDownloadAvailable) }
            // Tab 0 lists scenes, tab 1 ambiences and tab 2 one-shots; any other index adds
            // nothing below the header item.
            when (state.selectedTabIndex) {
                0 -> state.groupedScenes.forEach { group ->
                    item {
                        // The download icon shows when at least one scene in the collection is not
                        // downloaded and no scene filter is selected. The request still lists
                        // every scene id in the group, downloaded ones included, together with the
                        // collection's display name.
                        CategoryHeader(
                            title = group.collection.displayName.resolveLocalized(),
                            showDownload = group.scenes.any { !it.isDownloaded } && noFilterSelected(state.sceneFilters),
                            downloadContentDescription = collectionLabel,
                            onDownloadClick = {
                                onDiscoverIntent(DiscoverIntent.Download.OnDownloadBulkScenes(group.scenes.map { it.id }, downloadSource = DownloadSource.DISCOVER_COLLECTION, collectionName = group.collection.displayName))
                            },
                        )
                    }
                    // Keys must be unique across the whole LazyColumn, so a scene id listed under
                    // two collections would make it throw. isPreviewPlaying compares against the
                    // single previewSceneId, so at most one row shows as playing. spotlightTag
                    // marks the row with its scene id for the tutorial.
                    items(group.scenes, key = { it.id }) { scene ->
                        SceneListItem(
                            scene = SceneListItemModel(scene.id, scene.name.resolveLocalized(), scene.sceneImageUrl, scene.isPremium, scene.isDownloaded),
                            hasActiveEntitlement = state.hasActiveSubscriptionEntitlement,
                            onOpenWorldsClick = onSubscriptionClick,
                            onSelectSceneClick = { onDiscoverIntent(DiscoverIntent.Scene.OnSelectScene(scene.id)) },
                            onDownloadClick = { onDiscoverIntent(DiscoverIntent.Download.OnDownloadScene(scene.id)) },
                            onRemoveSceneClick = { onDiscoverIntent(DiscoverIntent.Dialog.OnShowRemoveSceneDialog(scene.id)) },
                            onGoToDetailsClick = { onSceneClick(scene.id) },
                            onPlayPreviewClick = { onDiscoverIntent(DiscoverIntent.Scene.OnPlayScenePreview(scene.id)) },
                            onStopPreviewClick = { onDiscoverIntent(DiscoverIntent.Scene.OnStopScenePreview) },
                            isPreviewPlaying = state.previewSceneId == scene.id,
                            isDownloadQueued = scene.id in activeDownloadIds,
                            modifier = Modifier.spotlightTag(scene.id),
                            isTutorialActive = tutorialActive,
                        )
                    }
                }
                1 -> state.groupedAmbiences.forEach { group ->
                    item {
                        // Same rule as the scene header, but checked against ambienceFilters and
                        // labelled as a category. The bulk request carries no collection name.
                        CategoryHeader(
                            title = group.category.displayName.resolveLocalized(),
                            showDownload = group.ambiences.any { !it.isDownloaded } && noFilterSelected(state.ambienceFilters),
                            downloadContentDescription = categoryLabel,
                            onDownloadClick = {
                                onDiscoverIntent(DiscoverIntent.Download.OnDownloadBulkAmbiences(group.ambiences.map { it.id }, downloadSource = DownloadSource.DISCOVER_COLLECTION))
                            },
                        )
                    }
                    // AmbienceItemContent returns a function that is invoked with this
                    // LazyListScope, so its rows are added to the same list right after the
                    // header.
                    AmbienceItemContent(group.ambiences, state, onSubscriptionClick, onDiscoverIntent, onSoundEffectClick, activeDownloadIds).invoke(this)
                }
                2 -> state.groupedOneShots.forEach { group ->
                    item {
                        // Checked against oneShotFilters, otherwise the same as the ambience
                        // header.
                        CategoryHeader(
                            title = group.category.displayName.resolveLocalized(),
                            showDownload = group.oneShots.any { !it.isDownloaded } && noFilterSelected(state.oneShotFilters),
                            downloadContentDescription = categoryLabel,
                            onDownloadClick = {
                                onDiscoverIntent(DiscoverIntent.Download.OnDownloadBulkOneShots(group.oneShots.map { it.id }, downloadSource = DownloadSource.DISCOVER_COLLECTION))
                            },
                        )
                    }
                    // Same pattern as the ambience rows: the returned function adds the one-shot
                    // rows to this list after their header.
                    OneShotItemContent(group.oneShots, state, onSubscriptionClick, onDiscoverIntent, onSoundEffectClick, activeDownloadIds).invoke(this)
                }
            }
        }

        // Placed after the LazyColumn inside the Box, so the overlay is drawn above the list.
        val tutorial = state.tutorialState
        // Both lambdas only set the exit dialog flag. Every overlay gets the same pair, and the
        // flag's value comes back through tutorial.showExitDialog.
        val showExit = { onSetTutorialExitDialog(true) }
        val hideExit = { onSetTutorialExitDialog(false) }
        // currentTutorialStep is compared with TutorialStep ordinals, so it must hold an ordinal
        // of that enum. Any step not listed here shows no overlay on this screen.
        when (tutorial.currentTutorialStep) {
            // Only this overlay receives onNextTutorialStep; the other three overlays are given no
            // callback to advance the step.
            TutorialStep.INTRODUCE_DISCOVER.ordinal -> OverlayHost {
                IntroduceDiscoverOverlay(tutorial.showExitDialog, onNextTutorialStep, showExit, hideExit, onExitTutorial)
            }
            TutorialStep.SELECT_SCENE.ordinal -> OverlayHost { SelectSceneOverlay(tutorial.showExitDialog, showExit, hideExit, onExitTutorial) }
            TutorialStep.WAIT_FOR_SCENE_DOWNLOAD_TO_FINISH.ordinal -> OverlayHost { WaitForSceneDownloadOverlay(tutorial.showExitDialog, showExit, hideExit, onExitTutorial) }
            TutorialStep.NAVIGATE_TO_LIBRARY.ordinal -> OverlayHost { NavigateToLibraryOverlay(tutorial.showExitDialog, showExit, hideExit, onExitTutorial) }
        }
    }
}
