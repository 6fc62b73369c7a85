/*
 * Draws a sign-in button whose look follows an AppleButtonMode. The public composable builds a
 * Material3 Button, taking its colors and optional border from two private helpers keyed on the
 * same mode. Its content is a centered row holding AppleIcon and a localized label. Black mode
 * gives a black fill with white content, every other mode gives a white fill with black content,
 * and only WhiteWithOutline adds a border.
 */
package com.evnovel.evnovel.auth.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.mmk.kmpauth.uihelper.apple.AppleButtonMode

import org.jetbrains.compose.resources.Font
import org.jetbrains.compose.resources.stringResource

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.profile_button_login_apple
import tortenix.composeapp.generated.resources.roboto_medium

/**
 * Apple Sign In button.
 */
@Composable
fun AppleSignInButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier.height(44.dp),
    enabled: Boolean = true,
    mode: AppleButtonMode = AppleButtonMode.Black,
) {
    // The 44 dp height comes only from the default modifier, so a caller passing its own modifier
    // must set the height too. Zero content padding leaves the row all of the button's space.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = ButtonDefaults.shape,
        colors = getButtonColorApple(mode = mode),
        border = getBorderStrokeApple(mode = mode),
        contentPadding = PaddingValues(0.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // isDarkMode is true for every mode except Black, which is exactly the modes drawn
            // with black content on a white fill.
            AppleIcon(isDarkMode = mode != AppleButtonMode.Black)
            // maxLines = 1 keeps a long translated label from wrapping inside the fixed-height
            // button.
            Text(
                text = stringResource(Res.string.profile_button_login_apple),
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(Res.font.roboto_medium)),
                maxLines = 1,
            )
        }
    }
}

/**
 * Must be composable because ButtonDefaults.buttonColors is.
 */
@Composable
private fun getButtonColorApple(mode: AppleButtonMode): ButtonColors {
    return ButtonDefaults.buttonColors(
        containerColor = if (mode == AppleButtonMode.Black) Color.Black else Color.White,
        contentColor = if (mode == AppleButtonMode.Black) Color.White else Color.Black,
    )
}

/**
 * Returns null for Black and any other non-outline mode, so Button draws no border then.
 */
private fun getBorderStrokeApple(mode: AppleButtonMode): BorderStroke? {
    return when (mode) {
        AppleButtonMode.WhiteWithOutline -> BorderStroke(1.dp, Color.Black)
        else -> null
    }
}
