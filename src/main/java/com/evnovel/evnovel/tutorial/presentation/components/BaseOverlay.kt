/*
 * Draws a full-screen dimmed layer with a rounded cutout around the combined bounds of the tagged
 * elements, then places caller content on top. Tracking is switched on once, and bound updates
 * from the spotlight service drive recomposition. A new cutout rectangle is built when either the
 * bounds or the tag list changes. Nothing is shown until the service can produce that rectangle.
 */
package com.evnovel.evnovel.tutorial.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evnovel.evnovel.tutorial.domain.spotlight.ISpotlightService
import org.koin.compose.koinInject

/**
 * Base overlay for tutorial with a semi-transparent background and a cutout
 * spotlighting the element(s) specified by their tags. The overlay blocks
 * interaction with the underlying UI.
 *
 * @param cutoutTags List of tags for the elements to be highlighted
 * @param dimAlpha  Alpha value for the semi-transparent background (0.0 to 1.0)
 * @param cutoutPadding Padding around the cutout rectangle
 * @param cutoutCornerRadius Corner radius for the cutout rectangle
 * @param spotlightService Service providing the bounds of the targeted element
 * @param content Composable content to be displayed on top of the overlay
 */
@Composable
fun BaseOverlay(
    cutoutTags: List<String>,
    modifier: Modifier = Modifier,
    cutoutPadding: Dp = 8.dp,
    cutoutCornerRadius: Dp = 12.dp,
    dimAlpha: Float = 0.4f,
    spotlightService: ISpotlightService = koinInject(),
    content: @Composable BoxScope.(Rect) -> Unit
) {

    // Keyed on Unit, so tracking is enabled once when the overlay enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        spotlightService.enableTracking()
    }

    val density = LocalDensity.current
    val spotlightBounds by spotlightService.spotlightBounds.collectAsState()
    // getCombinedBounds takes padding in pixels, so the Dp is converted; 8.dp at density 2.0
    // becomes 16f.
    val cutoutPaddingPx = with (density) { cutoutPadding.toPx() }
    // spotlightBounds is only a key here: each new emission forces the combined rectangle to be
    // recomputed from the service.
    val rect = remember(spotlightBounds, cutoutTags) {
        spotlightService.getCombinedBounds(cutoutTags, cutoutPaddingPx)
    }

    // While the rectangle is null, no dimming or tap blocking is drawn at all.
    if (rect != null) {
        Box(
            modifier = modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {

            val cornerRadiusPx = with (density) { cutoutCornerRadius.toPx() }
            // The shape is rebuilt only when the rectangle or radius changes.
            val shape = remember(rect, cornerRadiusPx) { CutoutShape(rect, cornerRadiusPx) }

            // The dim layer is clipped to the cutout shape, and its tap detector consumes taps
            // without acting on them.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(shape)
                    .background(Color.Black.copy(alpha = dimAlpha))
                    .pointerInput(Unit) { detectTapGestures { /* consume */ } } // block interaction
            )

            // Drawn after the dim layer so it sits above it, and given the padded pixel rectangle
            // for positioning.
            content(rect)
        }
    }
}
