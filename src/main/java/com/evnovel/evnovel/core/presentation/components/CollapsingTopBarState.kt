/*
 * Builds an enter-always collapsing top app bar that follows scrolling only while a remembered
 * boolean flag is true, and snaps the bar back to fully expanded whenever that flag turns false.
 * The three check functions decide, from the bar's current height offset, whether list, grid or
 * plain scroll content should count as scrollable.
 */
package com.evnovel.evnovel.core.presentation.components

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun rememberCollapsingTopBarState(): CollapsingTopBarState {
    val manualOverride = remember { mutableStateOf(false) }
    // canScroll reads the flag each time it is called, so changing the flag takes effect without
    // rebuilding the behavior.
    val topBarScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(
        canScroll = { manualOverride.value },
    )

    // Keyed on the flag, so this reruns on every change, but only the false case resets the
    // offsets.
    LaunchedEffect(manualOverride.value) {
        if (!manualOverride.value) {
            // When scrolling is disabled, reset the top bar to its fully expanded position
            topBarScrollBehavior.state.heightOffset = 0f
            topBarScrollBehavior.state.contentOffset = 0f
        }
    }

    return remember { CollapsingTopBarState(topBarScrollBehavior, manualOverride) }
}

/**
 * If the top bar can be collapsed, we want the content below to be able to be scrolled
 * vertically even if the content it is displaying could fit on screen with all of the items
 * displayed and no whitespace below
 */
fun LazyListLayoutInfo.canScrollWithTopBarBuffer(topBarState: TopAppBarState): Boolean {
    // An index above zero means earlier items have scrolled off, so there is content above.
    val isTopVisible: Boolean = visibleItemsInfo.isNotEmpty() && visibleItemsInfo.first().index > 0
    val isEndVisible: Boolean =
        visibleItemsInfo.isNotEmpty() && visibleItemsInfo.last().index < this.totalItemsCount - 1
    // heightOffset is zero or negative, so an end offset of 1000 with offset -56 gives 944, and a
    // last item ending at 960 then counts as overflowing.
    val effectiveViewportEndOffset: Float = this.viewportEndOffset + topBarState.heightOffset
    val isOverscrollVisible: Boolean = visibleItemsInfo.isNotEmpty() &&
            visibleItemsInfo.last().offset + visibleItemsInfo.last().size > effectiveViewportEndOffset
    return isTopVisible || isEndVisible || isOverscrollVisible
}

fun LazyGridLayoutInfo.canScrollWithTopBarBuffer(topBarState: TopAppBarState): Boolean {
    val isTopVisible: Boolean = visibleItemsInfo.isNotEmpty() && visibleItemsInfo.first().index > 0
    val isEndVisible: Boolean =
        visibleItemsInfo.isNotEmpty() && visibleItemsInfo.last().index < this.totalItemsCount - 1
    val effectiveViewportEndOffset: Float = this.viewportEndOffset + topBarState.heightOffset
    val isOverscrollVisible: Boolean = visibleItemsInfo.isNotEmpty() &&
            visibleItemsInfo.last().offset.y + visibleItemsInfo.last().size.height > effectiveViewportEndOffset
    return isTopVisible || isEndVisible || isOverscrollVisible
}

fun scrollStateCanScrollWithTopBarBuffer(maxScrollValue: Int, topBarState: TopAppBarState): Boolean {
    // A negative heightOffset means the bar is partly collapsed, so scrolling stays enabled even
    // with zero scroll range.
    return maxScrollValue > 0 || topBarState.heightOffset < 0f
}
