/*
 * Holds two private composable lambdas that each show the same drawable through IdleAnimationImage
 * in an 80 dp square. Neither sets a zIndex, so the parent's normal order decides layering.
 */
package com.evnovel.evnovel.tutorial.presentation.overlays

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnovel.evnovel.core.presentation.IdleAnimationImage

import org.jetbrains.compose.resources.painterResource

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.dee_dee

/**
 * size(80.dp) fixes width and height together, keeping the image square.
 */
private val overlayImage: @Composable (() -> Unit) = @Composable {
    IdleAnimationImage(
        painterResource(Res.drawable.dee_dee),
        null,
        modifier = Modifier.size(80.dp)
    )
}


/**
 * Same drawable, arguments and 80 dp size as overlayImage, but as a separate lambda instance.
 */
private val overlayImageAlt: @Composable (() -> Unit) = @Composable {
    IdleAnimationImage(
        painterResource(Res.drawable.dee_dee),
        null,
        modifier = Modifier.size(80.dp)
    )
}
