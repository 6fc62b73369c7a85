/*
 * Draws a sign-in button whose look depends on a GoogleButtonMode: GoogleSignInButton wraps a
 * Material3 Button and takes its container and content colors and its optional border from the two
 * private helpers below, which switch on the same mode. The button keeps no state and only
 * forwards clicks to the caller's onClick. Its content is the GoogleIcon from SocialIcons.kt
 * followed by a localized label in Roboto Medium.
 */
package com.evnovel.evnovel.auth.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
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

import com.mmk.kmpauth.uihelper.google.GoogleButtonMode

import org.jetbrains.compose.resources.Font
import org.jetbrains.compose.resources.stringResource

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.profile_button_login_google
import tortenix.composeapp.generated.resources.roboto_medium

/**
 * A caller's modifier replaces the default rather than adding to it, so passing any modifier drops
 * the 44 dp height unless the caller sets a height too.
 */
@Composable
fun GoogleSignInButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier.height(44.dp),
    enabled: Boolean = true,
    mode: GoogleButtonMode = GoogleButtonMode.Light
) {
    // Content padding is zeroed so that only the Row's centering places the icon and label;
    // Button's default padding would otherwise take space inside the 44 dp height.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = ButtonDefaults.shape,
        colors = getButtonColorGoogle(mode),
        border = getBorderStrokeGoogle(mode),
        contentPadding = PaddingValues(0.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            GoogleIcon()
            Spacer(modifier = Modifier.width(10.dp))
            // The label is capped at one line so that a long translated string cannot make the
            // fixed-height button taller.
            Text(
                text = stringResource(Res.string.profile_button_login_google),
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(Res.font.roboto_medium)),
                maxLines = 1
            )
        }
    }
}

/**
 * Get border stroke based on the google button mode.
 *
 * @param mode [GoogleButtonMode]
 * @return border stroke of the google button
 */
private fun getBorderStrokeGoogle(mode: GoogleButtonMode): BorderStroke? {
    return when (mode) {
        GoogleButtonMode.Light -> BorderStroke(1.dp, Color(0xFF747775))
        GoogleButtonMode.Dark -> BorderStroke(1.dp, Color(0xFF8E918F))
        // Neutral mode gets no border, and Button draws none when the border is null.
        GoogleButtonMode.Neutral -> null
    }
}

/**
 * Get button color and text color based on the google button mode.
 *
 * @param mode [GoogleButtonMode]
 * @return colors of the google button
 */
@Composable
private fun getButtonColorGoogle(mode: GoogleButtonMode) =
    ButtonDefaults.buttonColors(
        containerColor = when (mode) {
            GoogleButtonMode.Light -> Color(0xFFFFFFFF)
            GoogleButtonMode.Dark -> Color(0xFF131314)
            GoogleButtonMode.Neutral -> Color(0xFFF2F2F2)
        },
        contentColor = if (mode == GoogleButtonMode.Dark) {
            // The content color has only two cases: Dark gets its own value, while Light and
            // Neutral share the else branch.
            Color(0xFFE3E3E3)
        } else {
            Color(0xFF1F1F1F)
        }
    )
