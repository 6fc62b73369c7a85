/*
 * Adds the discover screen's rows to a lazy list as one extension on LazyListScope, driven
 * entirely by the passed DiscoverState and selection set. The featured carousel and the header
 * share fixed leading items. The selected tab index then picks which grouped collection is
 * expanded into a category header followed by keyed rows. Clicks never change state here; they are
 * forwarded through the callback parameters. The only things kept across recompositions are the
 * carousel state and a few remembered click lambdas.
 */
package com.evnovel.evnovel.discover.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.carousel.rememberCarouselState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnovel.evnovel.core.domain.filters.FilterState
import com.evnovel.evnovel.core.presentation.components.CategoryHeader
import com.evnovel.evnovel.discover.domain.models.FeaturedItem
import com.evnovel.evnovel.discover.presentation.components.FeaturedSection
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.discover_button_download_category
import tortenix.composeapp.generated.resources.discover_button_download_collection

/*
 * Builds the lazy list content of the discover screen: the featured carousel,
 * a header item, then the scene, ambience or one-shot groups for the selected
 * tab, and finally a fixed trailing item.
 */
private fun LazyListScope.discoverScreenLazyContent(
    state: DiscoverState,
    isFeaturedClickDisabled: Boolean,
    onFeaturedClick: (String) -> Unit,
    onGroupClick: (String) -> Unit,
    categoryNames: Map<String, String>,
    isExpanded: Boolean,
    onSceneClick: () -> Unit,
    selectedIds: Set<String?>,
    onItemClick: () -> Unit,
    onAmbienceGroupClick: (String) -> Unit,
) {
    item {
        // itemCount is a lambda, so the carousel reads the current featuredItems size whenever it
        // asks rather than a count captured once.
        val carouselState =
            rememberCarouselState(
                itemCount = { state.featuredItems.size },
            )
        // Keyed on both the flag and the callback, so toggling the flag rebuilds the lambda. While
        // isFeaturedClickDisabled is true, a tap on a featured card is dropped instead of reaching
        // onFeaturedClick.
        val onFeaturedItemClick: (FeaturedItem) -> Unit =
            remember(isFeaturedClickDisabled, onFeaturedClick) {
                { item ->
                    if (!isFeaturedClickDisabled) {
                        onFeaturedClick(item.id)
                    }
                }
            }
        FeaturedSection(
            items = state.featuredItems,
            carouselState = carouselState,
            onFeaturedClick = onFeaturedItemClick,
        )
        // The spacer sits inside the carousel's item, so the 16.dp gap scrolls and is recycled
        // together with the carousel.
        Spacer(modifier = Modifier.height(16.dp))
    }

    item {
        // Receives the enclosing item's own scope as its last argument, alongside the same state
        // and click settings.
        discoverHeaderItem(
            state,
            isFeaturedClickDisabled,
            onGroupClick,
            categoryNames,
            isExpanded,
            this,
        )
    }

    // Index 0 lists scenes, 1 ambiences and 2 one-shots. Any other index adds no group rows,
    // leaving only the carousel, header and trailing item.
    when (state.selectedTabIndex) {
        0 -> {
            for (group in state.groupedScenes) {
                item {
                    // The download button appears only if the group has at least one scene not
                    // downloaded and no scene filter is SELECTED. For example, three scenes with
                    // one missing and no selected filters show it, while any selected filter hides
                    // it. An empty group never shows it, since any on an empty list is false.
                    CategoryHeader(
                        title = group.collection.displayName,
                        showDownload =
                            group.scenes.any { !it.isDownloaded } &&
                                state.sceneFilters.none { it.filterState == FilterState.SELECTED },
                        downloadContentDescription =
                            stringResource(
                                Res.string.discover_button_download_collection,
                            ),
                        onDownloadClick =
                            remember(onGroupClick, group) {
                                {
                                    // Remembered per group and callback, so each header keeps a
                                    // stable click lambda until its group or onGroupClick changes.
                                    sceneGroupClick(onGroupClick, group)
                                }
                            },
                    )
                }
                // Rows are keyed by id across the whole list, so ids must not repeat between
                // groups or tabs, because Compose rejects duplicate keys in one lazy list.
                items(
                    items = group.scenes,
                    key = { it.id },
                ) { scene ->
                    SceneRow(
                        scene = scene,
                        isSelected = scene.id in selectedIds,
                        enabled = !isFeaturedClickDisabled,
                        onClick = {
                            onItemClick()
                            if (!scene.isDownloaded) {
                                // onItemClick always runs first. onSceneClick follows only for a
                                // scene that is not yet downloaded, so tapping a downloaded scene
                                // just reports the item click.
                                onSceneClick()
                            }
                        },
                        onPlay = {},
                        onInstantEffect = {},
                    )
                }
            }
        }

        1 -> {
            for (group in state.groupedAmbiences) {
                item {
                    // Ambience headers pass only a title, so they use CategoryHeader's remaining
                    // defaults and get no download arguments from here.
                    CategoryHeader(title = group.category.displayName)
                }
                items(
                    items = group.ambiences,
                    key = { it.id },
                ) { ambience ->
                    AmbienceRow(
                        ambience = ambience,
                        isSelected = ambience.id in selectedIds,
                        onClick = onItemClick,
                        onPlay = {},
                        onInstantEffect = {},
                        onGroupCrossFade = {
                            onAmbienceGroupClick(ambience.groupId!!)
                        },
                    )
                }
            }
        }

        2 -> {
            for (group in state.groupedOneShots) {
                item {
                    // Same visibility rule as the scene header, but checked against each
                    // one-shot's download flag and the one-shot filters, and labelled with the
                    // category string.
                    CategoryHeader(
                        title = group.category.displayName,
                        showDownload =
                            group.oneShots.any { !it.isDownloaded } &&
                                state.oneShotFilters.none {
                                    it.filterState == FilterState.SELECTED
                                },
                        downloadContentDescription =
                            stringResource(
                                Res.string.discover_button_download_category,
                            ),
                        onDownloadClick =
                            remember(onGroupClick, group) {
                                {
                                    oneShotGroupClick(onGroupClick, group)
                                }
                            },
                    )
                }
                // Keyed by one-shot id, with the same uniqueness requirement as the scene rows.
                items(
                    items = group.oneShots,
                    key = { it.id },
                ) { oneShot ->
                    OneShotRow(
                        oneShot = oneShot,
                        isSelected = oneShot.id in selectedIds,
                        onClick = onItemClick,
                        onPlay = {},
                        onInstantEffect = {},
                        onGroupCrossFade = {
                            onAmbienceGroupClick(oneShot.groupId!!)
                        },
                    )
                }
            }
        }
    }

    // Trailing item, added after the content of every tab.
    item {
        Footer(modifier = Modifier.fillMaxWidth())
    }
}
