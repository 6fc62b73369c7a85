/*
 * Describes the featured carousel's two navigation buttons. Each direction carries its arrow icon,
 * the string resource for its accessibility description, and a fixed text label for its alpha
 * animation, so one button layout can serve both sides by taking a direction value.
 */
package com.evnovel.evnovel.discover.presentation.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector
import org.jetbrains.compose.resources.StringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.discover_button_featured_carousel_next
import tortenix.composeapp.generated.resources.discover_button_featured_carousel_previous

internal enum class NavDirection(
    val icon: ImageVector,
    val contentDescription: StringResource,
    val animationLabel: String
) {
    /**
     * AutoMirrored arrows flip in right-to-left layouts, so Previous points toward the start edge
     * rather than always left.
     */
    Previous(
        icon = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
        contentDescription = Res.string.discover_button_featured_carousel_previous,
        animationLabel = "prev-nav-alpha"
    ),
    Next(
        icon = Icons.AutoMirrored.Filled.KeyboardArrowRight,
        contentDescription = Res.string.discover_button_featured_carousel_next,
        animationLabel = "next-nav-alpha"
    )
}
