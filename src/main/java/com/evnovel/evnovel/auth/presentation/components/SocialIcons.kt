/*
 * Supplies the logo images for the sign-in buttons. Each one is an Image with a null content
 * description, so accessibility services treat it as decorative and the button's text carries the
 * meaning. Each size comes from its default modifier, and a caller's modifier replaces that size.
 */
package com.evnovel.evnovel.auth.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.painterResource

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.ic_apple_logo_black
import tortenix.composeapp.generated.resources.ic_apple_logo_white
import tortenix.composeapp.generated.resources.ic_google

@Composable
fun GoogleIcon(modifier: Modifier = Modifier.size(16.dp)) {
    Image(
        painter = painterResource(Res.drawable.ic_google),
        contentDescription = null,
        modifier = modifier
    )
}

@Composable
fun AppleIcon(modifier: Modifier = Modifier.size(44.dp), isDarkMode: Boolean = false) {
    // When isDarkMode is true this uses the drawable named ic_apple_logo_black, and otherwise
    // ic_apple_logo_white. RoundedCornerShape(50) rounds each corner by 50 percent, which clips a
    // square image to a circle, and the clip is added after whatever modifier the caller passed.
    Image(
        painter = painterResource(if (isDarkMode) Res.drawable.ic_apple_logo_black else Res.drawable.ic_apple_logo_white),
        contentDescription = null,
        modifier = modifier.clip(RoundedCornerShape(50)),
        contentScale = ContentScale.Fit
    )
}
