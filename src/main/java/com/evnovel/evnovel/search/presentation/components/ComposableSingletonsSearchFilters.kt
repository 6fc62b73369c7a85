/*
 * Holds the fixed composable content for the search filter chips: a "free" label, one renderer per
 * filter dimension that turns the current enum option into a localized label, and a SearchFilters
 * preview. The renderers take AnimatedContentScope as receiver, so they run as the content of an
 * animated switch keyed on the option. None of them keep state; what they show comes only from the
 * option passed in and string resources.
 */
package com.evnovel.evnovel.search.presentation.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_label_ambiences
import tortenix.composeapp.generated.resources.common_label_free
import tortenix.composeapp.generated.resources.common_label_one_shots
import tortenix.composeapp.generated.resources.common_label_scenes
import tortenix.composeapp.generated.resources.search_button_downloaded
import tortenix.composeapp.generated.resources.search_button_not_downloaded
import tortenix.composeapp.generated.resources.search_chip_filter_status
import tortenix.composeapp.generated.resources.search_chip_filter_type
import com.evnovel.evnovel.search.presentation.model.DownloadedFilterOption
import com.evnovel.evnovel.search.presentation.model.ResultsFilterState
import com.evnovel.evnovel.search.presentation.model.TypeFilterOption

/**
 * Kept in an object so each lambda is created once and the same instance is handed out on every
 * recomposition.
 */
object `ComposableSingletons$SearchFiltersKt` {
    internal val freeChipLabel: @Composable () -> Unit = {
        Text(text = stringResource(Res.string.common_label_free))
    }

    /**
     * The when has no else branch, so a new TypeFilterOption value will not compile until it gets
     * a label here.
     */
    internal val typeOptionLabel: @Composable AnimatedContentScope.(TypeFilterOption) -> Unit =
        { option: TypeFilterOption ->
            Text(
                text = when (option) {
                    // ALL shows the chip's own title instead of a value, so an unfiltered chip
                    // reads as the filter's name.
                    TypeFilterOption.ALL -> stringResource(Res.string.search_chip_filter_type)
                    TypeFilterOption.SCENES -> stringResource(Res.string.common_label_scenes)
                    TypeFilterOption.AMBIENCE_EFFECTS -> stringResource(
                        Res.string.common_label_ambiences
                    )

                    TypeFilterOption.ONE_SHOT_EFFECTS -> stringResource(Res.string.common_label_one_shots)
                }
            )
        }

    /**
     * Same exhaustive mapping as the type renderer, over the three download-status options.
     */
    internal val downloadedOptionLabel: @Composable AnimatedContentScope.(DownloadedFilterOption) -> Unit =
        { option: DownloadedFilterOption ->
            Text(
                text = when (option) {
                    // As with the type chip, ALL falls back to the status chip's title.
                    DownloadedFilterOption.ALL -> stringResource(Res.string.search_chip_filter_status)
                    DownloadedFilterOption.DOWNLOADED -> stringResource(Res.string.search_button_downloaded)
                    DownloadedFilterOption.NOT_DOWNLOADED -> stringResource(Res.string.search_button_not_downloaded)
                }
            )
        }

    // Preview content: default filter state with no-op callbacks
    internal val searchFiltersPreview: @Composable () -> Unit = {
        SearchFilters(
            ResultsFilterState(),
            { _: TypeFilterOption -> },
            {},
            { _: DownloadedFilterOption -> }
        )
    }
}
