/*
 * Onboarding page C: illustration, title and body, then one switch card each for app analytics and
 * ad measurement, the privacy policy link and Continue. The caller owns both consent flags.
 */
package com.evnovel.evnovel.onboarding.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.onboarding_button_continue
import tortenix.composeapp.generated.resources.onboarding_data_consent_body_ad_measurement
import tortenix.composeapp.generated.resources.onboarding_data_consent_body_app_analytics
import tortenix.composeapp.generated.resources.onboarding_data_consent_hyperlink_privacy_policy
import tortenix.composeapp.generated.resources.onboarding_data_consent_title_ad_measurement
import tortenix.composeapp.generated.resources.onboarding_data_consent_title_app_analytics

/**
 * The page holds no state of its own. Both switches show the values passed in and report taps
 * through their callbacks, so nothing changes on screen until the caller passes new values back.
 * isLoading disables Continue and replaces its label with a spinner, which stops repeat clicks
 * while the caller's work runs.
 */
@Composable
fun DataConsent(
    isAnalyticsConsentChecked: Boolean,
    onAnalyticsConsentCheckedChange: (Boolean) -> Unit,
    isAdMeasurementConsentChecked: Boolean,
    onAdMeasurementConsentCheckedChange: (Boolean) -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onContinueClick: () -> Unit,
    isLoading: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier applies only to the outer column, with fillMaxSize chained after it so
    // the page fills the space it is given.
    Column(modifier = modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        // weight(1f) gives the scrolling list whatever height the spacer and button leave, so
        // Continue stays at the bottom while the content scrolls above it.
        LazyColumn(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The image, title and body items take ready-made content lambdas from
            // DataConsentSingletons instead of inline blocks.
            item(content = DataConsentSingletons.imageItem)
            item(content = DataConsentSingletons.titleItem)
            item(content = DataConsentSingletons.bodyItem)
            // The two cards differ only in their strings and in which flag and callback they bind;
            // crossing the callbacks would let one switch change the other consent.
            item {
                ConsentSwitchCard(
                    Res.string.onboarding_data_consent_title_app_analytics,
                    Res.string.onboarding_data_consent_body_app_analytics,
                    isAnalyticsConsentChecked,
                    onAnalyticsConsentCheckedChange,
                )
            }
            item {
                ConsentSwitchCard(
                    Res.string.onboarding_data_consent_title_ad_measurement,
                    Res.string.onboarding_data_consent_body_ad_measurement,
                    isAdMeasurementConsentChecked,
                    onAdMeasurementConsentCheckedChange,
                )
            }
            // The link is plain Text with clickable, so only the text itself can be tapped; the
            // caller decides what opening the privacy policy does.
            item {
                Text(
                    text = stringResource(Res.string.onboarding_data_consent_hyperlink_privacy_policy),
                    modifier = Modifier.clickable(onClick = onPrivacyPolicyClick),
                    color = MaterialTheme.colorScheme.outline,
                    fontWeight = FontWeight.Bold,
                    textDecoration = TextDecoration.Underline,
                )
            }
        }
        // A fixed gap sits outside the list, so it never scrolls away from the button.
        Spacer(modifier = Modifier.height(16.dp))
        // The button is disabled while loading, so onContinueClick cannot fire twice for one
        // submission.
        Button(onClick = onContinueClick, modifier = Modifier.fillMaxWidth(), enabled = !isLoading) {
            // The spinner replaces the label while loading; the two are never shown together.
            if (isLoading) CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
            else Text(stringResource(Res.string.onboarding_button_continue))
        }
    }
}

/** A card that toggles [checked] when tapped anywhere; the switch only shows the value. */
@Composable
private fun ConsentSwitchCard(title: StringResource, body: StringResource, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // toggleable on the whole card calls onCheckedChange with the opposite of checked on each tap,
    // and it reports the Switch role to accessibility services.
    Card(modifier = Modifier.fillMaxWidth().toggleable(value = checked, role = Role.Switch, onValueChange = onCheckedChange)) {
        Row(modifier = Modifier.padding(horizontal = 24.dp, vertical = 18.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(stringResource(title), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyLarge)
                Text(stringResource(body), style = MaterialTheme.typography.bodyMedium)
            }
            Spacer(modifier = Modifier.width(12.dp))
            // Setting onCheckedChange to null makes the switch display-only, so the card handles
            // each tap once instead of twice.
            Switch(checked = checked, onCheckedChange = null)
        }
    }
}
