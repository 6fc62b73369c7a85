/*
 * A mascot image that gently bobs up and down forever, used by the tutorial overlays so the
 * guide characters look alive while they wait for the user.
 */
package com.evnovel.evnovel.core.presentation

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/** Draws [painter] with an endless 4 dp idle bob. */
@Composable
fun IdleAnimationImage(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier) {
    val amplitudePx = with(LocalDensity.current) { 4.dp.toPx() }
    val offset by rememberInfiniteTransition(label = "idle").animateFloat(
        initialValue = -1f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(1400, easing = LinearOutSlowInEasing), RepeatMode.Reverse),
        label = "idleOffset",
    )
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier.graphicsLayer { translationY = offset * amplitudePx },
    )
}
