/*
 * Default sizes, shape, colours and paddings of the modal side sheet, following the Material 3
 * side-sheet measurements.
 */
package com.evnovel.evnovel.core.presentation.components

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Defaults used by ModalSideSheet and ModalSideSheetSurface. */
object ModalSideSheetDefaults {
    val sheetMaxWidth = 400.dp
    val elevation = 1.dp
    val headerHorizontalStartPaddingWithLeading = 16.dp
    val headerHorizontalStartPaddingWithoutLeading = 24.dp
    val headerTopPadding = 16.dp
    val headerHorizontalEndPadding = 16.dp
    val headerBottomPadding = 16.dp
    val headerContentSpacing = 12.dp
    val footerHorizontalPadding = 24.dp
    val footerTopPadding = 16.dp
    val footerBottomPadding = 24.dp

    /** Rounded on the start side only, where the sheet meets the scrim. */
    val expandedShape: Shape = RoundedCornerShape(topStart = 16.dp, bottomStart = 16.dp)
    val containerColor: Color @Composable get() = MaterialTheme.colorScheme.surfaceContainerLow
    val scrimColor: Color @Composable get() = MaterialTheme.colorScheme.scrim.copy(alpha = 0.32f)
    val contentWindowInsets: WindowInsets @Composable get() = WindowInsets.safeDrawing
}
