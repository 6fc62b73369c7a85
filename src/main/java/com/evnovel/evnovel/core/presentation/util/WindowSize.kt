/*
 * Layout helpers: the current window width class, a grid that keeps a minimum column count, a
 * modifier that stretches a child across its parent's horizontal padding, and the short pause
 * that lets a scroll settle before the tutorial spotlight measures its target.
 */
package com.evnovel.evnovel.core.presentation.util

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/** Width class (Compact / Medium / Expanded) of the current window. */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun getWindowWidthSizeClass(): WindowWidthSizeClass {
    val configuration = LocalConfiguration.current
    return WindowSizeClass.calculateFromSize(
        DpSize(configuration.screenWidthDp.dp, configuration.screenHeightDp.dp),
    ).widthSizeClass
}

/** Adaptive grid of cells at least [minSize] wide that never has fewer than [minColumns] columns. */
@Composable
fun MinColumnsAdaptiveGridCells(minSize: Dp, minColumns: Int): GridCells = remember(minSize, minColumns) {
    object : GridCells {
        override fun Density.calculateCrossAxisCellSizes(availableSize: Int, spacing: Int): List<Int> {
            val columns = maxOf(minColumns, (availableSize + spacing) / (minSize.roundToPx() + spacing))
            val total = availableSize - spacing * (columns - 1)
            return List(columns) { i -> total / columns + if (i < total % columns) 1 else 0 }
        }
    }
}

/** Widens the element by [horizontalPadding] on each side, cancelling the parent's padding. */
fun Modifier.fillWidthOfParent(horizontalPadding: Dp): Modifier = layout { measurable, constraints ->
    val extra = (horizontalPadding * 2).roundToPx()
    val placeable = measurable.measure(
        constraints.copy(minWidth = constraints.maxWidth + extra, maxWidth = constraints.maxWidth + extra),
    )
    layout(constraints.maxWidth, placeable.height) { placeable.place(-(extra / 2), 0) }
}

/** How long a scroll is given to settle before the spotlight reads the target's bounds. */
private const val SPOTLIGHT_SCROLL_SETTLE_MS = 300L

/** Waits for a programmatic scroll to settle so the spotlight lands on the final position. */
suspend fun delayForSmoothSpotlightScroll() = delay(SPOTLIGHT_SCROLL_SETTLE_MS)
