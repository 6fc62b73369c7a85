/*
 * Draws the onboarding get-started page: an illustration, a bold centered title, a body text and a
 * full-width button, stacked in one column. The button is the only way forward. It calls the
 * supplied callback and leaves navigation to the caller. A preview renders the page inside the app
 * theme in light and dark modes.
 */
package com.evnovel.evnovel.onboarding.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.evnovel.evnovel.ui.theme.EvnoVelTheme

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.onboarding_1_getting_started
import tortenix.composeapp.generated.resources.onboarding_get_started_body
import tortenix.composeapp.generated.resources.onboarding_get_started_button_get_started
import tortenix.composeapp.generated.resources.onboarding_get_started_title_your_adventure_awaits

@Composable
fun GetStarted(onContinueClick: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This box and the spacer above the button both have weight 1f. After the texts and the
        // button are measured, the leftover height is split equally between them, and bottom
        // alignment keeps the image snug above the title.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.BottomCenter,
        ) {
            // A null content description marks the illustration as decorative for accessibility
            // services.
            Image(
                painter = painterResource(Res.drawable.onboarding_1_getting_started),
                contentDescription = null,
                modifier = Modifier.height(300.dp),
            )
        }
        Text(
            text = stringResource(Res.string.onboarding_get_started_title_your_adventure_awaits),
            style = MaterialTheme.typography.headlineSmall,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(Res.string.onboarding_get_started_body),
            style = MaterialTheme.typography.bodyMediumEmphasized,
            textAlign = TextAlign.Center,
        )

        // Pushes the button to the bottom edge of the column, however long the texts are.
        Spacer(modifier = Modifier.weight(1f))
        // One height drives the button's minimum size, padding and text style below, so changing
        // it keeps all three matched.
        val buttonHeight = ButtonDefaults.MediumContainerHeight
        Button(
            onClick = onContinueClick,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .heightIn(min = buttonHeight),
            contentPadding = ButtonDefaults.contentPaddingFor(buttonHeight),
        ) {
            Text(
                stringResource(Res.string.onboarding_get_started_button_get_started),
                style = ButtonDefaults.textStyleFor(buttonHeight),
            )
        }
    }
}

@Composable
@PreviewLightDark
private fun GetStartedPreview() {
    // The theme supplies the typography the page reads from MaterialTheme, and the click callback
    // does nothing here.
    EvnoVelTheme {
        GetStarted(onContinueClick = {})
    }
}
