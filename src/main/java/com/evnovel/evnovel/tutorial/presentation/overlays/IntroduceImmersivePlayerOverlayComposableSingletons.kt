/*
 * Holds one private composable lambda that draws a drawable with IdleAnimationImage at 140 dp,
 * layered above its siblings.
 */
package com.evnovel.evnovel.tutorial.presentation.overlays

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.unit.dp

import com.evnovel.evnovel.core.presentation.IdleAnimationImage

import org.jetbrains.compose.resources.painterResource

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.mascot_lionel_dede

/**
 * zIndex(1f) draws this image above siblings in the same parent that keep the default zIndex of 0,
 * so overlapping overlay content can't hide it.
 */
private val overlayImage: @Composable (() -> Unit) = @Composable {
    IdleAnimationImage(
        painterResource(Res.drawable.mascot_lionel_dede),
        null,
        modifier = Modifier
            .size(140.dp)
            .zIndex(1f)
    )
}
