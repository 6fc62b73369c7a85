/*
 * Supplies the data consent page's pieces as fixed composable lambdas held in object fields, so
 * every read returns the same lambda instance. The image, title and body lambdas are LazyItemScope
 * extensions meant to be passed as items of a lazy list. dataConsentContent is an unscoped lambda
 * that renders DataConsent with its own toggle state and link handlers that do nothing.
 */
package com.evnovel.evnovel.onboarding.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.onboarding_3_data_consent
import tortenix.composeapp.generated.resources.onboarding_data_consent_body
import tortenix.composeapp.generated.resources.onboarding_data_consent_title

/**
 * Composable singletons for the data consent page.
 */
internal object DataConsentSingletons {
    /**
     * A null content description marks the illustration as decorative for accessibility services;
     * heightIn caps it at 250dp but still lets it shrink below that.
     */
    val imageItem: @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit = {
        Image(
            painter = painterResource(Res.drawable.onboarding_3_data_consent),
            contentDescription = null,
            modifier = Modifier.heightIn(max = 250.dp)
        )
    }

    val titleItem: @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.onboarding_data_consent_title),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall
        )
    }

    /**
     * Unlike the title, the body sets no font weight and takes its emphasis from the
     * bodyMediumEmphasized style.
     */
    val bodyItem: @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.onboarding_data_consent_body),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMediumEmphasized
        )
    }

    /**
     * Both flags start false and are remembered inside this lambda, so each place it is composed
     * keeps its own checkbox state, which resets when it leaves composition; the toggles write
     * straight back to that state.
     */
    val dataConsentContent: @Composable () -> Unit = {
        var termsAccepted by remember { mutableStateOf(false) }
        var privacyAccepted by remember { mutableStateOf(false) }
        DataConsent(
            isAnalyticsConsentChecked = termsAccepted,
            onAnalyticsConsentCheckedChange = { termsAccepted = it },
            isAdMeasurementConsentChecked = privacyAccepted,
            onAdMeasurementConsentCheckedChange = { privacyAccepted = it },
            onPrivacyPolicyClick = {},
            onContinueClick = {}
        )
    }
}
