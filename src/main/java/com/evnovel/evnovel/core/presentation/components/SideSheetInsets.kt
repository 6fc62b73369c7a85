package com.evnovel.evnovel.core.presentation.components

import androidx.compose.ui.unit.Dp

/**
 * Paddings applied around a side sheet and its header and footer.
 */
internal data class SideSheetInsets(
    val topPadding: Dp,
    val endPadding: Dp,
    val bottomPadding: Dp,
    val headerStartPadding: Dp,
    val headerTopPadding: Dp,
    val headerEndPadding: Dp,
    val footerEndPadding: Dp,
    val footerBottomPadding: Dp,
)
