/*
 * Holds one private composable lambda that shows a small 80 dp drawable through
 * IdleAnimationImage, layered above its siblings.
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
import tortenix.composeapp.generated.resources.dee_dee

/**
 * 80 dp is about half the 140 dp of most overlay images; zIndex(1f) draws it above siblings left
 * at the default 0.
 */
private val overlayImage: @Composable (() -> Unit) = @Composable {
    IdleAnimationImage(
        painterResource(Res.drawable.dee_dee),
        null,
        modifier = Modifier
            .size(80.dp)
            .zIndex(1f)
    )
}
