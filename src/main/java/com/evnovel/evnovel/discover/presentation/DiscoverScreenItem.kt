/*
 * Renders the header of the discover list: a row of category tabs, the filter chips for the
 * selected category, and a line with the filtered item count and, optionally, the download size.
 * Everything below the tabs is driven by DiscoverState.selectedTabIndex, where index 0 means
 * scenes, 1 ambiences and 2 one-shots. User actions leave only through onIntent, or through
 * selectTab for tab clicks, so the composable keeps no state of its own and redraws from whatever
 * state it receives. The sceneFiltersLocked flag goes to both tab selection and the scene filter
 * handler.
 */
package com.evnovel.evnovel.discover.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SecondaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evnovel.evnovel.core.presentation.components.FilterRow
import com.evnovel.evnovel.core.presentation.util.fillWidthOfParent
import com.evnovel.evnovel.core.presentation.util.formatFileSize
import com.evnovel.evnovel.tutorial.presentation.spotlightTag
import org.jetbrains.compose.resources.pluralStringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_label_ambiences_count
import tortenix.composeapp.generated.resources.common_label_one_shots_count
import tortenix.composeapp.generated.resources.common_label_scenes_count

// Lazy item that lays out the discover screen's tab row, the filter row for the
// selected tab, and the item count line.
@Composable
internal fun LazyItemScope.discoverScreenItem(
    state: DiscoverState,
    sceneFiltersLocked: Boolean,
    onIntent: (DiscoverIntent) -> Unit,
    tabs: Map<String, @Composable () -> Unit>,
    showDownloadSize: Boolean,
) {
    Column {
        // The tab row highlights state.selectedTabIndex, so that index must line up with the
        // position of the matching key in tabs.
        SecondaryTabRow(
            selectedTabIndex = state.selectedTabIndex,
            modifier =
                Modifier
                    .fillWidthOfParent(16.dp)
                    .spotlightTag("secondary_tab_row"),
        ) {
            // Tab labels are the map keys in iteration order, and each tab's position becomes the
            // index it selects. A map with keys A, B, C therefore yields tabs 0, 1 and 2.
            tabs.keys.forEachIndexed { index, it ->
                Tab(
                    selected = state.selectedTabIndex == index,
                    onClick = { selectTab(sceneFiltersLocked, onIntent, index) },
                    text = {
                        Text(
                            text = it,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = MaterialTheme.typography.titleSmall,
                        )
                    },
                    selectedContentColor = MaterialTheme.colorScheme.primary,
                    unselectedContentColor = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }

        // The same 8 dp value is used for the gap under the tabs, the filter row width adjustment,
        // the gap between count and size, and the top padding of that row.
        val horizontalSpacing = 8.dp
        Spacer(Modifier.height(horizontalSpacing))

        // Only indices 0 to 2 get a filter row. Any other index shows no filters at all.
        when (state.selectedTabIndex) {
            0 -> {
                FilterRow(
                    filters = state.sceneFilters,
                    onFilterClick = { filter ->
                        if (!sceneFiltersLocked) onIntent(DiscoverIntent.Filtering.OnSelectSceneFilter(filter))
                    },
                    modifier =
                        Modifier
                            .fillWidthOfParent(horizontalSpacing)
                            .fillMaxWidth()
                            .spotlightTag("filter_row"),
                )
            }

            1 -> {
                FilterRow(
                    filters = state.ambienceFilters,
                    onFilterClick = { filter ->
                        onIntent(DiscoverIntent.Filtering.OnSelectAmbienceFilter(filter))
                    },
                    modifier =
                        Modifier
                            .fillWidthOfParent(horizontalSpacing)
                            .fillMaxWidth(),
                )
            }

            2 -> {
                FilterRow(
                    filters = state.oneShotFilters,
                    onFilterClick = { filter ->
                        onIntent(DiscoverIntent.Filtering.OnSelectOneShotFilter(filter))
                    },
                    modifier =
                        Modifier
                            .fillWidthOfParent(horizontalSpacing)
                            .fillMaxWidth(),
                )
            }
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(horizontalSpacing, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
            modifier =
                Modifier
                    .padding(top = horizontalSpacing, bottom = 4.dp)
                    .fillMaxWidth(),
        ) {
            // The count always uses the id list of the selected category, so it reflects the
            // filters currently applied to that tab.
            val filteredItemCount =
                when (state.selectedTabIndex) {
                    0 -> {
                        // The size is passed twice. The first copy picks the plural form and the
                        // second fills the number into the text, so 1 selects the singular string
                        // and 5 the plural.
                        pluralStringResource(
                            Res.plurals.common_label_scenes_count,
                            state.filteredSceneIds.size,
                            state.filteredSceneIds.size,
                        )
                    }

                    1 -> {
                        pluralStringResource(
                            Res.plurals.common_label_ambiences_count,
                            state.filteredAmbienceIds.size,
                            state.filteredAmbienceIds.size,
                        )
                    }

                    2 -> {
                        pluralStringResource(
                            Res.plurals.common_label_one_shots_count,
                            state.filteredOneShotIds.size,
                            state.filteredOneShotIds.size,
                        )
                    }

                    else -> {
                        // An index outside 0 to 2 falls back to the scene count, so the line is
                        // never empty even though no filter row was drawn above it.
                        pluralStringResource(
                            Res.plurals.common_label_scenes_count,
                            state.filteredSceneIds.size,
                            state.filteredSceneIds.size,
                        )
                    }
                }

            // The weight lets the count text take the free space in the row, which pushes the size
            // text to the end.
            Text(
                text = filteredItemCount,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.labelLarge,
            )

            // The size shows only when the caller allows it and there is something to download. A
            // total of 0 bytes hides it even when showDownloadSize is true.
            val shouldShowApproxSize = showDownloadSize && state.filteredDownloadSizeBytes > 0L
            // The size fades in and out instead of popping in, as filters change the total between
            // zero and non-zero.
            AnimatedVisibility(
                visible = shouldShowApproxSize,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // The byte total is turned into readable text by formatFileSize and aligned to the
                // end of the row.
                Text(
                    text = formatFileSize(state.filteredDownloadSizeBytes),
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.primary,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        }
    }
}
