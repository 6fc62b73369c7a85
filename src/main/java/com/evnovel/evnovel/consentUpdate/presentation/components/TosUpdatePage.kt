/*
 * Renders the consent-update page, where the user must confirm their age and accept the terms
 * before continuing. The composable is stateless: both checkbox values and the loading flag come
 * from the caller, and every tap is sent back through a callback. The text, summary card,
 * checkboxes and links sit in one scrolling list, while the continue button stays pinned below it.
 * A single list state drives the scrolling and the two edge fades, and the checkbox rows share
 * pixel values computed from the label's line height to align each box with the first line of its
 * label.
 */
package com.evnovel.evnovel.consentUpdate.presentation.components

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
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.takeOrElse
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.onboarding_button_continue
import tortenix.composeapp.generated.resources.onboarding_check_age_verification
import tortenix.composeapp.generated.resources.onboarding_check_tos_agreement
import tortenix.composeapp.generated.resources.onboarding_tos_body
import tortenix.composeapp.generated.resources.onboarding_tos_body_summary_bullet_1
import tortenix.composeapp.generated.resources.onboarding_tos_body_summary_bullet_2
import tortenix.composeapp.generated.resources.onboarding_tos_body_summary_bullet_3
import tortenix.composeapp.generated.resources.onboarding_tos_body_summary_bullet_4
import tortenix.composeapp.generated.resources.onboarding_tos_body_summary_bullet_5
import tortenix.composeapp.generated.resources.onboarding_tos_body_summary_header
import tortenix.composeapp.generated.resources.onboarding_tos_headline
import tortenix.composeapp.generated.resources.onboarding_tos_hyperlink_privacy_policy
import tortenix.composeapp.generated.resources.onboarding_tos_hyperlink_terms_of_service
import kotlin.math.roundToInt

/**
 * Holds no state of its own, so a checkbox only changes when the caller passes a new value back in
 * after its change callback; isLoading both disables the button and swaps its label for a spinner.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun TosUpdatePage(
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
    // Resolved on every composition and shown in this fixed order, one bullet row per entry;
    // adding a bullet means adding a string here.
    val summaryBulletPointList = listOf(
        stringResource(Res.string.onboarding_tos_body_summary_bullet_1),
        stringResource(Res.string.onboarding_tos_body_summary_bullet_2),
        stringResource(Res.string.onboarding_tos_body_summary_bullet_3),
        stringResource(Res.string.onboarding_tos_body_summary_bullet_4),
        stringResource(Res.string.onboarding_tos_body_summary_bullet_5)
    )

    // The bullet text is drawn without an explicit style, so it uses this ambient style, and
    // measuring the bullet box from the same style keeps the dot matched to the text it sits
    // beside.
    val bodyTextStyle: TextStyle = LocalTextStyle.current
    val checkBoxLabelStyle: TextStyle = MaterialTheme.typography.bodyMedium
    // Fallback for both line-height chains below: own line height, then own font size, then this
    // style's line height and font size, then 16.sp, so the result is never unspecified; for
    // example, 20.sp at font scale 1 gives 20.dp, or 40px at density 2, halved to 20px for the
    // checkbox.
    val defaultBodyStyle: TextStyle = MaterialTheme.typography.bodyMedium

    val defaultSpacing = 8.dp
    val tinySpacing = 4.dp
    // Diameter of each summary bullet dot.
    val bullet = 4.dp

    // Height of one body text line, used to centre the bullet on the first line
    val bodyLineHeightDp = with(LocalDensity.current) {
        (bodyTextStyle.lineHeight.takeOrElse { bodyTextStyle.fontSize.takeOrElse { defaultBodyStyle.lineHeight.takeOrElse { defaultBodyStyle.fontSize.takeOrElse { 16.sp } } } }.toDp())
    }

    // Half of one label line, used to align the checkbox centre with the label's first line
    val checkBoxLineHeightPx = with(LocalDensity.current) {
        (
            checkBoxLabelStyle.lineHeight
                .takeOrElse { checkBoxLabelStyle.fontSize.takeOrElse { defaultBodyStyle.lineHeight.takeOrElse { defaultBodyStyle.fontSize.takeOrElse { 16.sp } } } }.toPx() / 2f
            )
    }

    // Shared by the list and both fade animations, so the fades follow the list's actual scroll
    // position.
    val lazyScrollState = rememberLazyListState()
    // Animates to 1 once content is hidden above the top edge and back to 0 at the top, and
    // becomes the alpha of the top gradient.
    val topFade by animateFloatAsState(
        targetValue = if (lazyScrollState.canScrollBackward) {
            1f
        } else {
            0f
        }
    )
    // Same as the top fade for the bottom edge: 1 while more items lie below, 0 once the last item
    // is fully in view.
    val bottomFade by animateFloatAsState(
        targetValue = if (lazyScrollState.canScrollForward) {
            1f
        } else {
            0f
        }
    )

    // Splits the height so the list takes whatever space is left after the spacer and button,
    // keeping the button visible however long the text is.
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Stacks the list and the two fade strips; the strips come later in this block, so they
        // are drawn over the list.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) {
            // Fills the weighted box and scrolls on its own; consecutive items are 16.dp apart.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
                state = lazyScrollState,
                verticalArrangement = Arrangement.spacedBy(defaultSpacing * 2),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                item {
                    Text(
                        text = stringResource(Res.string.onboarding_tos_headline),
                        style = MaterialTheme.typography.headlineLarge,
                        fontWeight = FontWeight.Bold
                    )
                }

                item {
                    Text(
                        text = stringResource(Res.string.onboarding_tos_body)
                    )
                }

                // Summary card with a header and one row per bullet string, coloured as a surface
                // container so it stands apart from the page background.
                item {
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        colors = CardDefaults.cardColors(
                            containerColor = MaterialTheme.colorScheme.surfaceContainer,
                            contentColor = contentColorFor(MaterialTheme.colorScheme.surfaceContainer)
                        )
                    ) {
                        Column(
                            modifier = Modifier.padding(defaultSpacing * 2),
                            verticalArrangement = Arrangement.spacedBy(defaultSpacing),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(Res.string.onboarding_tos_body_summary_header),
                                fontWeight = FontWeight.Bold
                            )

                            // Top alignment keeps the dot beside the first line when a bullet's
                            // text wraps onto several lines.
                            summaryBulletPointList.forEach { summaryItem ->
                                Row(
                                    modifier = Modifier,
                                    horizontalArrangement = Arrangement.spacedBy(tinySpacing, Alignment.Start),
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // A square one text line high with the dot centred inside,
                                    // which puts the dot at the vertical middle of the first line;
                                    // the text takes the remaining width through its weight.
                                    Box(
                                        modifier = Modifier
                                            .size(bodyLineHeightDp),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Surface(
                                            modifier = Modifier.size(bullet),
                                            shape = CircleShape,
                                            color = MaterialTheme.colorScheme.outline
                                        ) {
                                            // Gives the dot surface content of the same 4.dp size
                                            // as the surface itself.
                                            Spacer(
                                                modifier = Modifier
                                                    .size(4.dp)
                                            )
                                        }
                                    }

                                    Text(
                                        modifier = Modifier
                                            .weight(1f),
                                        text = summaryItem
                                    )
                                }
                            }
                        }
                    }
                }

                // The whole row is the toggle target, so tapping the label also flips the value;
                // the checkbox's own callback is null so the row is the single clickable element
                // with checkbox semantics.
                item {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .toggleable(
                                value = isAgeVerificationChecked,
                                role = Role.Checkbox,
                                onValueChange = onAgeVerificationCheckedChange
                            ),
                        horizontalArrangement = Arrangement.spacedBy(defaultSpacing),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Inside a Row, alignBy makes children line up on these lines instead of
                        // the Top alignment: the checkbox's line is at half its height, and the
                        // label's line is at half its first line. For example, a 48px checkbox
                        // puts its line at 24px, a label line of 20px puts the label 4px lower,
                        // and the centres meet.
                        Checkbox(
                            modifier = Modifier
                                .alignBy { placeable ->
                                    return@alignBy placeable.measuredHeight / 2
                                },
                            checked = isAgeVerificationChecked,
                            onCheckedChange = null
                        )

                        Text(
                            modifier = Modifier
                                .weight(1f)
                                .alignBy {
                                    // The alignment line must be a whole pixel, so the half-line
                                    // value is rounded here.
                                    return@alignBy (checkBoxLineHeightPx).roundToInt()
                                },
                            text = stringResource(Res.string.onboarding_check_age_verification),
                            style = checkBoxLabelStyle
                        )
                    }
                }

                // Same layout and alignment as the age row, bound to the terms agreement value and
                // its callback.
                item {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .toggleable(
                                value = isToSAgreementChecked,
                                role = Role.Checkbox,
                                onValueChange = onToSAgreementCheckedChange
                            ),
                        horizontalArrangement = Arrangement.spacedBy(defaultSpacing),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Half-height line, matched by the label below as in the age row.
                        Checkbox(
                            modifier = Modifier
                                .alignBy { placeable ->
                                    return@alignBy placeable.measuredHeight / 2
                                },
                            checked = isToSAgreementChecked,
                            onCheckedChange = null
                        )

                        Text(
                            modifier = Modifier
                                .weight(1f)
                                .alignBy {
                                    return@alignBy (checkBoxLineHeightPx).roundToInt()
                                },
                            text = stringResource(Res.string.onboarding_check_tos_agreement),
                            style = checkBoxLabelStyle
                        )
                    }
                }

                // The two links sit side by side and centred, and they wrap onto a second centred
                // line, 8.dp below, when the width is too small for both.
                item {
                    FlowRow(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(defaultSpacing, Alignment.CenterHorizontally),
                        verticalArrangement = Arrangement.spacedBy(defaultSpacing)
                    ) {
                        // Styled as a link and sends the tap to the caller, which decides how the
                        // terms are shown.
                        Text(
                            modifier = Modifier
                                .clickable(onClick = onTosClick),
                            text = stringResource(Res.string.onboarding_tos_hyperlink_terms_of_service),
                            color = MaterialTheme.colorScheme.outline,
                            fontWeight = FontWeight.Bold,
                            textDecoration = TextDecoration.Underline
                        )

                        // Privacy policy link, with the same styling and tap handling as the terms
                        // link.
                        Text(
                            modifier = Modifier
                                .clickable(onClick = onPrivacyPolicyClick),
                            text = stringResource(Res.string.onboarding_tos_hyperlink_privacy_policy),
                            color = MaterialTheme.colorScheme.outline,
                            fontWeight = FontWeight.Bold,
                            textDecoration = TextDecoration.Underline
                        )
                    }
                }
            }

            // Fades shown at the edges while the list can still scroll in that direction
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .align(Alignment.TopCenter)
                    .background(
                        brush = Brush.verticalGradient(
                            0f to MaterialTheme.colorScheme.surface.copy(alpha = topFade),
                            1f to Color.Transparent
                        )
                    )
            )

            // Mirror of the top fade: transparent at the top, fading to the surface colour at the
            // bottom edge, and invisible once bottomFade reaches 0 at the end of the list.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .align(Alignment.BottomCenter)
                    .background(
                        brush = Brush.verticalGradient(
                            0f to Color.Transparent,
                            1f to MaterialTheme.colorScheme.surface.copy(alpha = bottomFade)
                        )
                    )
            )
        }

        // Keeps a 16.dp gap between the list area, including its bottom fade, and the button.
        Spacer(modifier = Modifier.height(defaultSpacing * 2))

        // One height drives the minimum height, the padding and the text style, so the button's
        // size, spacing and label stay consistent.
        val buttonHeight = ButtonDefaults.MediumContainerHeight
        // Enabled only when both boxes are checked and no request is running, so a second tap
        // while loading is not possible through this button.
        Button(
            onClick = onContinueClick,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = buttonHeight),
            enabled = isToSAgreementChecked && isAgeVerificationChecked && !isLoading,
            contentPadding = ButtonDefaults.contentPaddingFor(buttonHeight)
        ) {
            // The fixed 24.dp spinner replaces the label while loading, and the heightIn minimum
            // keeps the button from shrinking.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    strokeWidth = 2.dp
                )
            } else {
                Text(
                    text = stringResource(Res.string.onboarding_button_continue),
                    style = ButtonDefaults.textStyleFor(buttonHeight)
                )
            }
        }
    }
}
