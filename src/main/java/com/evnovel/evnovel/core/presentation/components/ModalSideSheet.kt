/*
 * Builds a modal side sheet in Compose. ModalSideSheet stacks a full-screen scrim under a panel
 * that slides in from the trailing edge, and sends back presses, scrim taps and accessibility
 * clicks to the single onDismissRequest callback. The panel is ModalSideSheetSurface, which
 * computes every padding once through rememberSideSheetInsets and hands the results to the header,
 * content column and footer. Window insets are applied per side: the content column takes the top
 * or bottom inset only when no header or footer already covers that edge. The outer Box stays
 * composed while hidden, and isVisible only drives the animations, the scrim alpha and whether the
 * scrim reacts to taps.
 */
package com.evnovel.evnovel.core.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.activity.compose.BackHandler
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.isUnspecified
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_button_close

/**
 * Modal side sheet anchored to the trailing edge of the window (right in LTR, left in RTL),
 * with a scrim that covers the whole available area.
 */
@Composable
fun ModalSideSheet(
    isVisible: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    sheetMaxWidth: Dp = ModalSideSheetDefaults.sheetMaxWidth,
    shape: Shape = ModalSideSheetDefaults.expandedShape,
    containerColor: Color = ModalSideSheetDefaults.containerColor,
    contentColor: Color = contentColorFor(containerColor),
    tonalElevation: Dp = ModalSideSheetDefaults.elevation,
    scrimColor: Color = ModalSideSheetDefaults.scrimColor,
    headlineLeadingContent: (@Composable () -> Unit)? = null,
    headlineContent: (@Composable () -> Unit)? = null,
    headlineTrailingContent: (@Composable () -> Unit)? = null,
    footerContent: (@Composable RowScope.() -> Unit)? = null,
    contentWindowInsets: WindowInsets = ModalSideSheetDefaults.contentWindowInsets,
    content: @Composable ColumnScope.() -> Unit,
) {
    // AbsoluteAlignment ignores layout direction, so the physical side is chosen here from the RTL
    // check instead.
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    val alignment = if (isRtl) AbsoluteAlignment.CenterLeft else AbsoluteAlignment.CenterRight
    // The slide lambdas multiply the full sheet width by this sign. In LTR the sheet starts at x =
    // +width, off the right edge; in RTL it starts at x = -width, off the left edge.
    val direction = if (isRtl) -1 else 1

    // Back presses are intercepted only while the sheet is shown, so a hidden sheet does not
    // swallow them.
    BackHandler(enabled = isVisible) { onDismissRequest() }

    // Marking the Box as a traversal group lets the scrim's traversalIndex of 1f order it after
    // the sheet content, which keeps the default index of 0.
    Box(
        modifier = modifier
            .fillMaxSize()
            .semantics { isTraversalGroup = true },
    ) {
        // The scrim is composed first, so it sits beneath the sheet, and only taps outside the
        // panel reach it.
        Scrim(
            color = scrimColor,
            onDismissRequest = onDismissRequest,
            visible = isVisible,
        )

        val sheetInsets = contentWindowInsets
        // The start padding sits outside widthIn, so the panel width is the smaller of
        // sheetMaxWidth and the window width minus 16dp. This always leaves a strip of scrim at
        // the leading side. Exit (250ms) is shorter than enter (300ms) and matches the scrim's
        // 250ms fade.
        AnimatedVisibility(
            visible = isVisible,
            modifier = Modifier
                .padding(start = 16.dp)
                .fillMaxHeight()
                .widthIn(max = sheetMaxWidth)
                .align(alignment),
            enter = slideInHorizontally(animationSpec = tween(300)) { direction * it } +
                fadeIn(animationSpec = tween(300)),
            exit = slideOutHorizontally(animationSpec = tween(250)) { direction * it } +
                fadeOut(animationSpec = tween(250)),
        ) {
            // AnimatedVisibility removes the surface from composition once the exit animation has
            // finished.
            ModalSideSheetSurface(
                shape = shape,
                containerColor = containerColor,
                contentColor = contentColor,
                tonalElevation = tonalElevation,
                headlineLeadingContent = headlineLeadingContent,
                headlineContent = headlineContent,
                headlineTrailingContent = headlineTrailingContent,
                footerContent = footerContent,
                contentWindowInsets = sheetInsets,
                content = content,
            )
        }
    }
}

/**
 * Surface panel of the modal side sheet, laying out the optional header, the content and the
 * optional footer.
 */
@Composable
fun ModalSideSheetSurface(
    modifier: Modifier = Modifier,
    shape: Shape = ModalSideSheetDefaults.expandedShape,
    containerColor: Color = ModalSideSheetDefaults.containerColor,
    contentColor: Color = contentColorFor(containerColor),
    tonalElevation: Dp = ModalSideSheetDefaults.elevation,
    headlineLeadingContent: (@Composable () -> Unit)? = null,
    headlineContent: (@Composable () -> Unit)? = null,
    headlineTrailingContent: (@Composable () -> Unit)? = null,
    footerContent: (@Composable RowScope.() -> Unit)? = null,
    contentWindowInsets: WindowInsets = ModalSideSheetDefaults.contentWindowInsets,
    content: @Composable ColumnScope.() -> Unit,
) {
    val hasHeader = headlineLeadingContent != null || headlineContent != null || headlineTrailingContent != null
    // This runs on every composition, because it reads the current layout direction and the insets
    // passed in.
    val insets = rememberSideSheetInsets(
        insets = contentWindowInsets,
        hasLeadingContent = headlineLeadingContent != null,
    )
    Surface(
        modifier = modifier.fillMaxHeight(),
        shape = shape,
        color = containerColor,
        contentColor = contentColor,
        tonalElevation = tonalElevation,
    ) {
        Column(modifier = Modifier.fillMaxHeight()) {
            if (hasHeader) {
                SideSheetHeader(
                    headerStartPadding = insets.headerStartPadding,
                    headerEndPadding = insets.headerEndPadding,
                    headerTopPadding = insets.headerTopPadding,
                    headlineLeadingContent = headlineLeadingContent,
                    headlineContent = headlineContent,
                    headlineTrailingContent = headlineTrailingContent,
                )
            }
            // The weight gives the content all height left between header and footer. The top
            // inset is used only without a header, because the header already pads to at least
            // that inset. The bottom inset is used only without a footer. No start padding is
            // added, since the start side faces the scrim.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        top = if (hasHeader) 0.dp else insets.topPadding,
                        end = insets.endPadding,
                        bottom = if (footerContent == null) insets.bottomPadding else 0.dp,
                    ),
            ) {
                content()
            }
            if (footerContent != null) {
                SideSheetFooter(
                    footerEndPadding = insets.footerEndPadding,
                    footerBottomPadding = insets.footerBottomPadding,
                    footerContent = footerContent,
                )
            }
        }
    }
}

// Header and footer paddings never drop below the matching window insets.
@Composable
private fun rememberSideSheetInsets(
    insets: WindowInsets,
    hasLeadingContent: Boolean,
): SideSheetInsets {
    val layoutDirection = LocalLayoutDirection.current
    // Each side is isolated with only() so that top, end and bottom can be paired with different
    // design defaults.
    val topPadding = insets.only(WindowInsetsSides.Top).asPaddingValues().calculateTopPadding()
    val endInsets = insets.only(WindowInsetsSides.End).asPaddingValues()
    // End is turned into a physical side because calculateRight/LeftPadding take the layout
    // direction. In RTL the end inset is the left one.
    val endPadding = when (layoutDirection) {
        LayoutDirection.Ltr -> endInsets.calculateRightPadding(layoutDirection)
        LayoutDirection.Rtl -> endInsets.calculateLeftPadding(layoutDirection)
    }
    val bottomPadding = insets
        .only(WindowInsetsSides.Bottom)
        .asPaddingValues()
        .calculateBottomPadding()
    // The start padding depends only on whether leading content exists. No inset is applied on the
    // start side.
    val headerStartPadding = if (hasLeadingContent) {
        ModalSideSheetDefaults.headerHorizontalStartPaddingWithLeading
    } else {
        ModalSideSheetDefaults.headerHorizontalStartPaddingWithoutLeading
    }

    // Each header and footer value is the larger of its default and the inset on that side. For
    // example, a 40dp top inset against a 24dp default gives the header 40dp, and a zero inset
    // leaves the default unchanged.
    return SideSheetInsets(
        topPadding = topPadding,
        endPadding = endPadding,
        bottomPadding = bottomPadding,
        headerStartPadding = headerStartPadding,
        headerTopPadding = ModalSideSheetDefaults.headerTopPadding.coerceAtLeast(topPadding),
        headerEndPadding = ModalSideSheetDefaults.headerHorizontalEndPadding
            .coerceAtLeast(endPadding),
        footerEndPadding = ModalSideSheetDefaults.footerHorizontalPadding.coerceAtLeast(endPadding),
        footerBottomPadding = ModalSideSheetDefaults.footerBottomPadding
            .coerceAtLeast(bottomPadding),
    )
}

/**
 * Lays out leading content, headline and trailing content in one row, with fixed spacing between
 * them and vertical centring.
 */
@Composable
private fun SideSheetHeader(
    headerStartPadding: Dp,
    headerEndPadding: Dp,
    headerTopPadding: Dp,
    headlineLeadingContent: (@Composable () -> Unit)?,
    headlineContent: (@Composable () -> Unit)?,
    headlineTrailingContent: (@Composable () -> Unit)?,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = headerStartPadding,
                end = headerEndPadding,
                top = headerTopPadding,
                bottom = ModalSideSheetDefaults.headerBottomPadding,
            ),
        horizontalArrangement = Arrangement.spacedBy(ModalSideSheetDefaults.headerContentSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (headlineLeadingContent != null) {
            headlineLeadingContent()
        }
        if (headlineContent != null) {
            // The weight makes the headline fill the free width, which pushes the trailing content
            // to the end edge.
            Box(modifier = Modifier.weight(1f)) {
                ProvideTextStyle(MaterialTheme.typography.headlineSmall) {
                    headlineContent()
                }
            }
        } else {
            // With no headline, this spacer takes the weight instead, so the trailing content
            // still sits at the end. The spacedBy gaps are still added around it.
            Spacer(Modifier.weight(1f))
        }
        headlineTrailingContent?.invoke()
    }
}

/**
 * A full-width divider is drawn above the padded footer row.
 */
@Composable
private fun SideSheetFooter(
    footerEndPadding: Dp,
    footerBottomPadding: Dp,
    footerContent: @Composable RowScope.() -> Unit,
) {
    HorizontalDivider()
    // The start padding is a fixed default because that side faces the scrim. Only the end and
    // bottom paddings account for insets. Arrangement.End packs the footer items toward the
    // trailing edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = ModalSideSheetDefaults.footerHorizontalPadding,
                top = ModalSideSheetDefaults.footerTopPadding,
                end = footerEndPadding,
                bottom = footerBottomPadding,
            ),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        footerContent()
    }
}

@Composable
private fun Scrim(
    color: Color,
    onDismissRequest: () -> Unit,
    visible: Boolean,
) {
    // An unspecified scrim colour removes the scrim entirely, including its tap and accessibility
    // dismiss handling.
    if (color.isUnspecified) return

    val closeSheet = stringResource(Res.string.common_button_close)
    // Alpha animates between 0 and 1 over 250ms. The canvas stays in place while hidden and draws
    // at alpha 0.
    val alpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(250),
    )
    // Tap handling and semantics are attached only while visible, so a fading or hidden scrim
    // neither dismisses again nor blocks touches.
    val dismissSheet = if (visible) {
        Modifier
            .pointerInput(onDismissRequest) {
                detectTapGestures { onDismissRequest() }
            }
            .semantics(mergeDescendants = true) {
                traversalIndex = 1f
                // The localized close label lets screen readers announce the scrim as a close
                // action.
                contentDescription = closeSheet
                onClick {
                    onDismissRequest()
                    // Returning true reports the accessibility click as handled.
                    true
                }
            }
    } else {
        Modifier
    }

    Canvas(Modifier.fillMaxSize().then(dismissSheet)) {
        // The alpha is clamped to 0..1 before drawing the full-size rectangle.
        drawRect(color, alpha = alpha.coerceIn(0f, 1f))
    }
}
