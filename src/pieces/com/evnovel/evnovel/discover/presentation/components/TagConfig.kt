/*
 * Holds a tag's text together with its container and content colors.
 */
package com.evnovel.evnovel.discover.presentation.components

import androidx.compose.ui.graphics.Color

private data class TagConfig(
    val text: String,
    val containerColor: Color,
    val contentColor: Color
)
