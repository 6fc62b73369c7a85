/*
 * Renders one onboarding screen about notifications. It stacks a picture, a bold title and two
 * centered body paragraphs in a column, with a full-width continue button pushed to the bottom.
 * The caller owns both the loading flag and the click handler. While loading, the button is
 * disabled and shows a small spinner instead of its label, so extra taps do not call the handler
 * again. The preview draws the screen at full size in the app theme, with loading off.
 */
package com.evnovel.evnovel.onboarding.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evnovel.evnovel.ui.theme.EvnoVelTheme
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.onboarding_4_notifications
import tortenix.composeapp.generated.resources.onboarding_button_continue
import tortenix.composeapp.generated.resources.onboarding_notifications_body_1
import tortenix.composeapp.generated.resources.onboarding_notifications_body_2
import tortenix.composeapp.generated.resources.onboarding_notifications_title

@Composable
fun NotificationsPrompt(
    onContinueClick: () -> Unit,
    isLoading: Boolean,
    modifier: Modifier = Modifier
) {
    // The weighted children below only share out space when the caller's modifier gives the column
    // a bounded height, as fillMaxSize does in the preview.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This box has weight 0.75 and the spacer above the button has weight 1, so spare height
        // is split 3:4 between them. With 700 dp spare, the box gets 300 dp and the spacer 400 dp.
        // Bottom-centre alignment keeps the 140 dp image right above the title.
        Box(
            modifier = Modifier.weight(0.75f),
            contentAlignment = Alignment.BottomCenter
        ) {
            // A null content description marks the picture as decorative, so screen readers skip
            // it and the title carries the meaning.
            Image(
                painter = painterResource(Res.drawable.onboarding_4_notifications),
                contentDescription = null,
                modifier = Modifier.height(140.dp)
            )
        }

        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(Res.string.onboarding_notifications_title),
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineSmall
        )

        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(Res.string.onboarding_notifications_body_1),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMediumEmphasized
        )

        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(Res.string.onboarding_notifications_body_2),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMediumEmphasized
        )

        Spacer(Modifier.weight(1f))
        // The medium container height sets the minimum height, the padding and the label style
        // together, so the spinner and the text sit in the same frame.
        Button(
            onClick = onContinueClick,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(ButtonDefaults.MediumContainerHeight),
            enabled = !isLoading,
            contentPadding = ButtonDefaults.contentPaddingFor(
                buttonHeight = ButtonDefaults.MediumContainerHeight
            )
        ) {
            if (isLoading) {
                // A 24 dp spinner with a thin stroke stays within the button's minimum height, so
                // switching between loading and the label does not resize the button.
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    strokeWidth = 2.dp,
                )
            } else {
                Text(
                    text = stringResource(Res.string.onboarding_button_continue),
                    style = ButtonDefaults.textStyleFor(
                        ButtonDefaults.MediumContainerHeight
                    )
                )
            }
        }
    }
}

@Preview()
@Composable
private fun NotificationsPromptPreview() {
    // The theme wrapper lets the typography styles used above resolve to the app's values in the
    // preview.
    EvnoVelTheme {
        NotificationsPrompt(
            onContinueClick = {},
            isLoading = false,
            modifier = Modifier.fillMaxSize()
        )
    }
}
