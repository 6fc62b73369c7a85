/*
 * Holds one private composable lambda that shows a drawable through IdleAnimationImage in a fixed
 * 140 dp box.
 */
package com.evnovel.evnovel.tutorial.presentation.overlays

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnovel.evnovel.core.presentation.IdleAnimationImage

import org.jetbrains.compose.resources.painterResource

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.mascot_lionel_dede_magnify

/**
 * size(140.dp) sets both width and height, so the image keeps a square 140 dp box whatever the
 * painter's own size.
 */
private val overlayImage: @Composable (() -> Unit) = @Composable {
    IdleAnimationImage(
        painterResource(Res.drawable.mascot_lionel_dede_magnify),
        null,
        modifier = Modifier.size(140.dp),
    )
}
