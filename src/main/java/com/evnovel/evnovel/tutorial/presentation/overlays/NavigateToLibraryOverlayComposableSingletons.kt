/*
 * Holds one private composable lambda that shows a drawable through IdleAnimationImage, fixed in
 * width and drawn on top of its siblings.
 */
package com.evnovel.evnovel.tutorial.presentation.overlays

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.unit.dp

import com.evnovel.evnovel.core.presentation.IdleAnimationImage

import org.jetbrains.compose.resources.painterResource

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.mascot_dm_dede

/**
 * Only the width is pinned to 140 dp, and the layout decides the height; zIndex(1f) lifts the
 * image above siblings left at the default 0.
 */
private val overlayImage: @Composable (() -> Unit) = @Composable {
    IdleAnimationImage(
        painterResource(Res.drawable.mascot_dm_dede),
        null,
        modifier = Modifier
            .width(140.dp)
            .zIndex(1f)
    )
}
