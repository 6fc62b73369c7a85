/*
 * Renders a scrollable consent page whose content comes entirely from its parameters. The caller
 * owns both consent flags and receives every change through callbacks, so nothing here stores
 * consent. The lazy list holds two intro items, an analytics toggle card, one of two ad
 * measurement cards chosen by isAdTrackingSystemManaged, and a privacy policy link. Gradient
 * overlays fade the top and bottom edges of the list only when more content lies in that
 * direction. The Continue button sits outside the list so it stays visible while scrolling, and it
 * turns into a disabled spinner while isLoading is true. The informational ad card maps the
 * permission status to a label through an exhaustive when.
 */
package com.evnovel.evnovel.consentUpdate.presentation.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.evnovel.evnovel.userData.domain.AdTrackingPermissionStatus

import org.jetbrains.compose.resources.stringResource

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.onboarding_button_continue
import tortenix.composeapp.generated.resources.onboarding_data_consent_body_ad_measurement
import tortenix.composeapp.generated.resources.onboarding_data_consent_body_app_analytics
import tortenix.composeapp.generated.resources.onboarding_data_consent_hyperlink_privacy_policy
import tortenix.composeapp.generated.resources.onboarding_data_consent_title_ad_measurement
import tortenix.composeapp.generated.resources.onboarding_data_consent_title_app_analytics
import tortenix.composeapp.generated.resources.profile_description_ad_measurement_ios
import tortenix.composeapp.generated.resources.profile_description_ad_measurement_ios_restart_note
import tortenix.composeapp.generated.resources.profile_label_ad_tracking_allowed
import tortenix.composeapp.generated.resources.profile_label_ad_tracking_not_allowed
import tortenix.composeapp.generated.resources.profile_label_ad_tracking_not_set
import tortenix.composeapp.generated.resources.profile_label_ad_tracking_restricted
import tortenix.composeapp.generated.resources.profile_label_open_tracking_settings

/**
 * Shared consent page composable showing the intro items, the analytics and ad measurement
 * consent cards and the privacy policy link, followed by a Continue button.
 *
 * @param isAdTrackingSystemManaged True when ad tracking is managed by the system — replaces the ad
 *   measurement toggle with an informational card.
 * @param adTrackingPermissionStatus Current ad tracking permission status, used to label the informational card.
 * @param onAdMeasurementSettingsTap Tap handler for the ad measurement info card.
 * @param onPrivacyPolicyClick Called when the user taps the privacy policy link.
 * @param onContinueClick Called when the user taps Continue.
 * @param isLoading Shows a spinner in the Continue button when true.
 * @param modifier Applied to the outer [Column].
 */
@Composable
fun DataConsentUpdatePage(
    isAnalyticsConsentChecked: Boolean,
    onAnalyticsConsentCheckedChange: (Boolean) -> Unit,
    isAdMeasurementConsentChecked: Boolean,
    onAdMeasurementConsentCheckedChange: (Boolean) -> Unit,
    isAdTrackingSystemManaged: Boolean,
    adTrackingPermissionStatus: AdTrackingPermissionStatus,
    onAdMeasurementSettingsTap: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onContinueClick: () -> Unit,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
) {
    // One list state is shared by the LazyColumn and both fade computations below, so the overlays
    // follow the real scroll position.
    val listState = rememberLazyListState()
    // canScrollBackward becomes true as soon as the list leaves its top, and the alpha animates
    // between 0 and 1 instead of jumping. At rest at the top the value is 0, so the first item is
    // not dimmed.
    val topFadeAlpha by animateFloatAsState(if (listState.canScrollBackward) 1f else 0f)
    // This mirrors the top fade: it is visible while items remain below. When every item fits,
    // both flags are false and neither fade shows.
    val bottomFadeAlpha by animateFloatAsState(if (listState.canScrollForward) 1f else 0f)

    // The caller's modifier gets fillMaxSize. Height is then split between a weighted list region
    // and the fixed spacer and button beneath it.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives this box all the height left after the spacer and button are measured.
        // The list therefore scrolls inside this region and never pushes the Continue button off
        // screen.
        Box(modifier = Modifier
            .weight(1f)
            .fillMaxWidth()) {
            // The list fills the box, so the overlays aligned to the box's top and bottom edges
            // line up with the list's visible edges.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The first intro item takes no parameters and does not depend on consent state.
                item {
                    DataUpdateConsentItemOne()
                }

                // The second intro item is likewise independent of every parameter.
                item {
                    DataUpdateConsentItemTwo()
                }

                // The whole card is toggleable with Role.Switch. A tap anywhere on it calls
                // onAnalyticsConsentCheckedChange with the opposite of isAnalyticsConsentChecked,
                // and accessibility services see a single switch. The new value shows only after
                // the caller passes it back in.
                item {
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .toggleable(
                                value = isAnalyticsConsentChecked,
                                role = Role.Switch,
                                onValueChange = onAnalyticsConsentCheckedChange,
                            ),
                        colors = CardDefaults.cardColors(
                            containerColor = MaterialTheme.colorScheme.surfaceContainer,
                            contentColor = contentColorFor(MaterialTheme.colorScheme.surfaceContainer),
                        ),
                    ) {
                        Row(
                            modifier = Modifier.padding(horizontal = 24.dp, vertical = 18.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // weight(1f) lets the text take the width left after the spacer and
                            // switch, so long copy wraps instead of squeezing the switch.
                            Column(
                                modifier = Modifier.weight(1f),
                                verticalArrangement = Arrangement.spacedBy(8.dp),
                                horizontalAlignment = Alignment.Start
                            ) {
                                Text(
                                    text = stringResource(Res.string.onboarding_data_consent_title_app_analytics),
                                    fontWeight = FontWeight.Bold,
                                    style = MaterialTheme.typography.bodyLarge,
                                )

                                Text(
                                    text = stringResource(Res.string.onboarding_data_consent_body_app_analytics),
                                    style = MaterialTheme.typography.bodyMedium,
                                )
                            }

                            Spacer(modifier = Modifier.width(12.dp))

                            // A null onCheckedChange makes the Switch display-only. Taps fall to
                            // the card's toggleable, so a single tap is never handled twice.
                            Switch(
                                checked = isAnalyticsConsentChecked,
                                onCheckedChange = null,
                            )
                        }
                    }
                }

                // Exactly one ad measurement card is composed. When ad tracking is system-managed,
                // isAdMeasurementConsentChecked and its change callback are ignored.
                item {
                    if (isAdTrackingSystemManaged) {
                        AdMeasurementIosCard(
                            status = adTrackingPermissionStatus,
                            onSettingsTap = onAdMeasurementSettingsTap,
                        )
                    } else {
                        AdMeasurementToggleCard(
                            isChecked = isAdMeasurementConsentChecked,
                            onCheckedChange = onAdMeasurementConsentCheckedChange,
                        )
                    }
                }

                // Only the text's own bounds are clickable, so taps beside the link do nothing.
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

            // The top overlay is declared after the list, so it draws over it. copy(alpha =
            // topFadeAlpha) replaces the surface colour's alpha, which makes the gradient fully
            // invisible at 0 and shading down from solid surface to transparent at 1.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .align(Alignment.TopCenter)
                    .background(
                        Brush.verticalGradient(
                            colorStops = arrayOf(
                                0.0f to MaterialTheme.colorScheme.surface.copy(alpha = topFadeAlpha),
                                1.0f to Color.Transparent
                            )
                        )
                    )
            )

            // The bottom overlay reverses the colour stops, running from transparent to surface at
            // bottomFadeAlpha, so items fade out toward the button.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .align(Alignment.BottomCenter)
                    .background(
                        Brush.verticalGradient(
                            colorStops = arrayOf(
                                0.0f to Color.Transparent,
                                1.0f to MaterialTheme.colorScheme.surface.copy(alpha = bottomFadeAlpha)
                            )
                        )
                    )
            )
        }

        // This fixed gap separates the scrolling region from the button and counts against the
        // height the weighted box can claim.
        Spacer(modifier = Modifier.height(16.dp))

        // One size value drives the button's minimum height, its padding and its text style, so
        // the three stay consistent.
        val baseSize = ButtonDefaults.MediumContainerHeight

        // heightIn sets only a minimum, so the button can grow taller when the text is large.
        Button(
            onClick = onContinueClick,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = baseSize),
            enabled = !isLoading,
            contentPadding = ButtonDefaults.contentPaddingFor(baseSize),
        ) {
            // While loading, the label is swapped for a spinner, and enabled = !isLoading blocks
            // further calls to onContinueClick until loading ends.
            if (isLoading) {
                // A 24 dp spinner with a 2 dp stroke fits within the medium button height without
                // resizing it.
                CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
            } else {
                Text(
                    text = stringResource(Res.string.onboarding_button_continue),
                    style = ButtonDefaults.textStyleFor(baseSize)
                )
            }
        }
    }
}

// ---------------------------------------------------------------------------
// Toggle card for the ad measurement consent. The whole card toggles the
// switch; the switch itself only displays the state.
// ---------------------------------------------------------------------------
@Composable
private fun AdMeasurementToggleCard(
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The card uses the same pattern as the analytics card. Tapping anywhere calls onCheckedChange
    // with !isChecked, and the display updates only when the caller supplies the new isChecked.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(
                value = isChecked,
                role = Role.Switch,
                onValueChange = onCheckedChange,
            ),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainer,
            contentColor = contentColorFor(MaterialTheme.colorScheme.surfaceContainer),
        ),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 18.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weighted text column keeps the switch at its natural size at the row's end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(Res.string.onboarding_data_consent_title_ad_measurement),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyLarge,
                )

                Text(
                    text = stringResource(Res.string.onboarding_data_consent_body_ad_measurement),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }

            Spacer(modifier = Modifier.width(12.dp))

            // The switch is display-only and mirrors isChecked; the card's toggleable handles the
            // input.
            Switch(
                checked = isChecked,
                onCheckedChange = null,
            )
        }
    }
}

// ---------------------------------------------------------------------------
// Informational card shown in place of the ad measurement toggle when ad
// tracking is system-managed. Tapping the card calls onSettingsTap.
// ---------------------------------------------------------------------------
@Composable
private fun AdMeasurementIosCard(
    status: AdTrackingPermissionStatus,
    onSettingsTap: () -> Unit,
) {
    // This card uses plain clickable instead of toggleable because it holds no consent value. A
    // tap only calls onSettingsTap, which the page wires to onAdMeasurementSettingsTap.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onSettingsTap),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainer,
            contentColor = contentColorFor(MaterialTheme.colorScheme.surfaceContainer),
        ),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 18.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The column is weighted like the toggle card's column, so the status label on the
            // right keeps its width.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(Res.string.onboarding_data_consent_title_ad_measurement),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyLarge,
                )

                Text(
                    text = stringResource(Res.string.profile_description_ad_measurement_ios),
                    style = MaterialTheme.typography.bodyMedium,
                )

                // The italic note about restarting follows the description and is always shown,
                // whatever the status.
                Text(
                    text = stringResource(Res.string.profile_description_ad_measurement_ios_restart_note),
                    fontStyle = FontStyle.Italic,
                    style = MaterialTheme.typography.bodyMedium,
                )

                // This text is coloured like a link but has no click handler of its own. The whole
                // card carries the tap.
                Text(
                    text = stringResource(Res.string.profile_label_open_tracking_settings),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }

            Spacer(modifier = Modifier.width(12.dp))

            // The status label takes the place the switch has in the toggle card. It reflects
            // adTrackingPermissionStatus as passed in and changes only when the caller recomposes
            // with a new value.
            Text(
                text = adTrackingStatusLabel(status),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * The function is composable because stringResource must be called during composition. The when
 * has no else branch, so adding a new status constant breaks compilation until it gets a label
 * here.
 */
@Composable
private fun adTrackingStatusLabel(status: AdTrackingPermissionStatus): String =
    when (status) {
        // AUTHORIZED maps to the allowed label.
        AdTrackingPermissionStatus.AUTHORIZED -> stringResource(Res.string.profile_label_ad_tracking_allowed)
        AdTrackingPermissionStatus.DENIED -> stringResource(Res.string.profile_label_ad_tracking_not_allowed)
        // NOT_DETERMINED gets its own not-set label, kept separate from DENIED, because no choice
        // has been recorded yet.
        AdTrackingPermissionStatus.NOT_DETERMINED -> stringResource(Res.string.profile_label_ad_tracking_not_set)
        // RESTRICTED has a distinct label, so it is never shown as an ordinary denial.
        AdTrackingPermissionStatus.RESTRICTED -> stringResource(Res.string.profile_label_ad_tracking_restricted)
    }
