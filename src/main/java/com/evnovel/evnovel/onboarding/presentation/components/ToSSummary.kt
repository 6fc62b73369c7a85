/*
 * Draws the onboarding terms screen: a scrolling summary of five bullet points, two consent
 * checkboxes and links to the full terms and privacy policy, with a continue button pinned below
 * the scroll area. The composable holds no state of its own. Both check states and the loading
 * flag come from the caller, and every tap is passed back through a callback, so the caller must
 * feed new values back in for the screen to change. The list's scroll state drives two fade
 * overlays at its top and bottom edges. The continue button is enabled only once both boxes are
 * ticked and no load is running.
 */
package com.evnovel.evnovel.onboarding.presentation.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.takeOrElse

import com.evnovel.evnovel.ui.theme.EvnoVelTheme

import kotlin.math.roundToInt

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.onboarding_button_continue
import tortenix.composeapp.generated.resources.onboarding_check_age_verification
import tortenix.composeapp.generated.resources.onboarding_check_tos_agreement
import tortenix.composeapp.generated.resources.onboarding_tos_body_summary_bullet_1
import tortenix.composeapp.generated.resources.onboarding_tos_body_summary_bullet_2
import tortenix.composeapp.generated.resources.onboarding_tos_body_summary_bullet_3
import tortenix.composeapp.generated.resources.onboarding_tos_body_summary_bullet_4
import tortenix.composeapp.generated.resources.onboarding_tos_body_summary_bullet_5
import tortenix.composeapp.generated.resources.onboarding_tos_body_summary_header
import tortenix.composeapp.generated.resources.onboarding_tos_hyperlink_privacy_policy
import tortenix.composeapp.generated.resources.onboarding_tos_hyperlink_terms_of_service
import tortenix.composeapp.generated.resources.onboarding_tos_title

/**
 * Stateless entry point. Each toggle calls its callback with the negated current value, for
 * example false becomes true, and the checkbox only moves once the caller passes the new value
 * back in. While isLoading is true, the button shows a spinner and ignores taps.
 */
@Composable
fun ToSSummary(
    isAgeVerificationChecked: Boolean,
    onAgeVerificationCheckedChange: (Boolean) -> Unit,
    isToSAgreementChecked: Boolean,
    onToSAgreementCheckedChange: (Boolean) -> Unit,
    onContinueClick: () -> Unit,
    onTosClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    isLoading: Boolean,
    modifier: Modifier = Modifier
) {
    // Resolved during composition, so the strings follow the current locale. The order of this
    // list is the order the bullets appear on screen.
    val bullets = listOf(
        stringResource(Res.string.onboarding_tos_body_summary_bullet_1),
        stringResource(Res.string.onboarding_tos_body_summary_bullet_2),
        stringResource(Res.string.onboarding_tos_body_summary_bullet_3),
        stringResource(Res.string.onboarding_tos_body_summary_bullet_4),
        stringResource(Res.string.onboarding_tos_body_summary_bullet_5)
    )
    // Read from the call site's composition locals, before any Card or Surface below could provide
    // a different style.
    val textStyle = LocalTextStyle.current
    val bodyMedium = MaterialTheme.typography.bodyMedium
    val bodyTextStyle = MaterialTheme.typography.bodyMedium
    // Bullet box is one line of the current text style tall
    val bulletSize = with(LocalDensity.current) {
        // Each takeOrElse replaces an unspecified TextUnit with the next fallback, so the chain
        // always yields a concrete size. For example, if the style has no line height but a 14.sp
        // font, the box becomes 14.sp converted to dp. The final 16.sp applies only when the style
        // and bodyMedium both leave every size unspecified.
        textStyle.lineHeight
            .takeOrElse { textStyle.fontSize }
            .takeOrElse { bodyMedium.lineHeight }
            .takeOrElse { bodyMedium.fontSize }
            .takeOrElse { 16.sp }
            .toDp()
    }
    // Half a line of body text, used to line the checkboxes up with the first text line
    val lineHeight = with(LocalDensity.current) {
        (bodyTextStyle.lineHeight
            .takeOrElse { bodyTextStyle.fontSize }
            .takeOrElse { bodyMedium.lineHeight }
            .takeOrElse { bodyMedium.fontSize }
            .takeOrElse { 16.sp }).toPx() / 2.0f
    }
    // Hoisted here so the list and the fade overlays below read the same scroll position.
    val lazyListState = rememberLazyListState()
    // canScrollBackward is true once any content is scrolled off the top. The animation eases the
    // overlay's alpha between 0 and 1 rather than snapping it, so the top fade appears only after
    // the user has scrolled.
    val topFadeAlpha by animateFloatAsState(
        targetValue = if (lazyListState.canScrollBackward) 1.0f else 0.0f
    )
    // Mirrors the top fade: it shows while content remains below the viewport and fades out when
    // the list reaches its end.
    val bottomFadeAlpha by animateFloatAsState(
        targetValue = if (lazyListState.canScrollForward) 1.0f else 0.0f
    )
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives this Box all the height left after the spacer and button are measured,
        // so the button stays at the bottom and only the list scrolls. Without the weight,
        // fillMaxSize on the list would leave no height for the button.
        Box(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Every item gets a 16dp gap. Combined with the 16dp spacer item, the title and card
            // end up 48dp apart: 16 + 16 + 16.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = lazyListState,
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                item {
                    Text(
                        style = MaterialTheme.typography.titleMedium,
                        text = stringResource(Res.string.onboarding_tos_title),
                        fontWeight = FontWeight.Bold
                    )
                }
                // Adds to the list's own item spacing rather than replacing it, which produces the
                // 48dp total described above.
                item { Spacer(Modifier.height(16.dp)) }
                item {
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        colors = CardDefaults.cardColors(
                            containerColor = MaterialTheme.colorScheme.surfaceContainer,
                            contentColor = contentColorFor(backgroundColor = MaterialTheme.colorScheme.surfaceContainer)
                        )
                    ) {
                        Column(
                            modifier = Modifier.padding(16.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(Res.string.onboarding_tos_body_summary_header),
                                fontWeight = FontWeight.Bold
                            )
                            // One Row per string. With Top alignment, the dot stays beside the
                            // first line when a bullet wraps to several lines.
                            for (bullet in bullets) {
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // The Box is one text line tall, and the 4dp dot is centred in
                                    // it, so the dot sits at the vertical middle of the bullet's
                                    // first line.
                                    Box(
                                        modifier = Modifier.size(bulletSize),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Surface(
                                            modifier = Modifier.size(4.dp),
                                            shape = CircleShape,
                                            color = MaterialTheme.colorScheme.outline
                                        ) {}
                                    }
                                    // weight(1f) lets the text take the rest of the row's width
                                    // and wrap, instead of pushing past the card edge.
                                    Text(
                                        text = bullet,
                                        modifier = Modifier.weight(1f)
                                    )
                                }
                            }
                        }
                    }
                }
                item {
                    // The whole row is a single toggle target with the checkbox role, so tapping
                    // the label also flips the box, and accessibility services announce one
                    // checkbox rather than a row plus a control.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier
                            .fillMaxWidth()
                            .toggleable(
                                value = isAgeVerificationChecked,
                                onValueChange = onAgeVerificationCheckedChange,
                                role = Role.Checkbox
                            )
                    ) {
                        // onCheckedChange is null so the checkbox does not consume taps itself,
                        // and they reach the row's toggleable. The alignBy line sits at the
                        // checkbox's vertical centre.
                        Checkbox(
                            checked = isAgeVerificationChecked,
                            onCheckedChange = null,
                            modifier = Modifier.alignBy { it.measuredHeight / 2 }
                        )
                        // alignBy overrides the row's Top alignment for this pair: the Row shifts
                        // the children so the checkbox centre lines up with a point half a body
                        // line below the text's top. For example, a 20.sp line at 2x density and
                        // font scale 1 gives 40px / 2 = 20px, so the box centres on the middle of
                        // the first text line.
                        Text(
                            text = stringResource(Res.string.onboarding_check_age_verification),
                            modifier = Modifier.weight(1f).alignBy { lineHeight.roundToInt() },
                            style = bodyTextStyle
                        )
                    }
                }
                item {
                    // Same layout and alignment scheme as the age row, bound to the agreement flag
                    // and its callback.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier
                            .fillMaxWidth()
                            .toggleable(
                                value = isToSAgreementChecked,
                                onValueChange = onToSAgreementCheckedChange,
                                role = Role.Checkbox
                            )
                    ) {
                        // As above, a null handler leaves the click handling to the row's
                        // toggleable.
                        Checkbox(
                            checked = isToSAgreementChecked,
                            onCheckedChange = null,
                            modifier = Modifier.alignBy { it.measuredHeight / 2 }
                        )
                        Text(
                            text = stringResource(Res.string.onboarding_check_tos_agreement),
                            modifier = Modifier.weight(1f).alignBy { lineHeight.roundToInt() },
                            style = bodyTextStyle
                        )
                    }
                }
                item {
                    // If the two links do not fit side by side, the second wraps to a new line.
                    // Both lines are centred, with 8dp between the links in either direction.
                    FlowRow(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        val termsOfService = stringResource(Res.string.onboarding_tos_hyperlink_terms_of_service)
                        // Styled as a link with underline, bold weight and outline colour, but the
                        // only action is the onTosClick callback. Opening any page is left to the
                        // caller.
                        Text(
                            text = termsOfService,
                            modifier = Modifier.clickable(
                                onClick = onTosClick
                            ),
                            color = MaterialTheme.colorScheme.outline,
                            fontWeight = FontWeight.Bold,
                            textDecoration = TextDecoration.Underline
                        )
                        val privacyPolicy = stringResource(Res.string.onboarding_tos_hyperlink_privacy_policy)
                        // Same link styling; a tap only invokes onPrivacyPolicyClick.
                        Text(
                            text = privacyPolicy,
                            modifier = Modifier.clickable(
                                onClick = onPrivacyPolicyClick
                            ),
                            color = MaterialTheme.colorScheme.outline,
                            fontWeight = FontWeight.Bold,
                            textDecoration = TextDecoration.Underline
                        )
                    }
                }
            }
            // Declared after the LazyColumn, so it is drawn on top of the list. It shades from
            // opaque surface colour at the top edge to transparent 48dp down. At alpha 0 it is
            // invisible and leaves the list's first item unshaded.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .align(Alignment.TopCenter)
                    .background(
                        brush = Brush.verticalGradient(
                            colorStops = arrayOf(
                                0.0f to MaterialTheme.colorScheme.surface.copy(alpha = topFadeAlpha),
                                1.0f to Color.Transparent
                            )
                        )
                    )
            )
            // The bottom overlay is the reverse gradient, opaque at the bottom edge. Its alpha
            // falls to 0 at the end of the list, so the link row is never shaded once fully
            // scrolled into view.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .align(Alignment.BottomCenter)
                    .background(
                        brush = Brush.verticalGradient(
                            colorStops = arrayOf(
                                0.0f to Color.Transparent,
                                1.0f to MaterialTheme.colorScheme.surface.copy(alpha = bottomFadeAlpha)
                            )
                        )
                    )
            )
        }
        Spacer(Modifier.height(16.dp))
        // Both flags must be true and no load may be running. Disabling the button during loading
        // means repeated taps cannot call onContinueClick again until the caller clears isLoading.
        Button(
            modifier = Modifier.fillMaxWidth().heightIn(min = ButtonDefaults.MediumContainerHeight),
            enabled = isToSAgreementChecked && isAgeVerificationChecked && !isLoading,
            contentPadding = ButtonDefaults.contentPaddingFor(ButtonDefaults.MediumContainerHeight),
            onClick = onContinueClick
        ) {
            // The spinner replaces the label rather than sitting beside it, so the button keeps
            // its size while loading. The min height keeps the button at least
            // MediumContainerHeight tall in either state.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    strokeWidth = 2.dp
                )
            }
            else {
                Text(
                    text = stringResource(Res.string.onboarding_button_continue),
                    style = ButtonDefaults.textStyleFor(ButtonDefaults.MediumContainerHeight)
                )
            }
        }
    }
}

/**
 * Preview with both boxes unticked and no loading, which shows the continue button in its disabled
 * state.
 */
@Preview
@Composable
private fun ToSSummaryPreview() {
    // Wrapped in the app theme so the colour scheme and typography read above resolve as they
    // would in the app.
    EvnoVelTheme {
        ToSSummary(
            isAgeVerificationChecked = false,
            onAgeVerificationCheckedChange = { /* no-op */ },
            isToSAgreementChecked = false,
            onToSAgreementCheckedChange = { /* no-op */ },
            onContinueClick = { /* no-op */ },
            onTosClick = { /* no-op */ },
            onPrivacyPolicyClick = { /* no-op */ },
            isLoading = false
        )
    }
}
