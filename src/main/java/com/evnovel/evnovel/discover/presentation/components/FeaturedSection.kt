/*
 * Shows the Discover screen's featured items in a centered hero carousel and, on desktop, lays
 * previous/next buttons over it that appear on hover. FeaturedSection owns the hover interaction
 * source and passes it to the overlay, together with the caller's CarouselState and the item
 * count. The overlay reads the state's current item to decide which buttons are usable, and
 * scrolls that same state when a button is clicked. A single condition drives both each button's
 * fade and whether it is enabled, so a hidden button never takes clicks.
 */
package com.evnovel.evnovel.discover.presentation.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.material3.carousel.HorizontalCenteredHeroCarousel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import com.evnovel.evnovel.core.util.platform.getPlatform
import com.evnovel.evnovel.core.util.platform.isDesktop
import com.evnovel.evnovel.discover.domain.models.FeaturedItem
import com.evnovel.evnovel.tutorial.presentation.spotlightTag
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource

/**
 * Duration in milliseconds of the alpha tween that fades each navigation button in and out.
 */
private const val HOVER_FADE_DURATION_MS = 150

/**
 * Featured content carousel section for the Discover home screen.
 * Uses [HorizontalCenteredHeroCarousel].
 *
 * Desktop only: a pair of chevron buttons fade in when the pointer hovers
 * over the carousel area and scroll the [CarouselState] directly. On other
 * platforms no `hoverable` modifier is attached and no overlay is rendered.
 */
@Composable
fun FeaturedSection(
    items: List<FeaturedItem>,
    carouselState: CarouselState,
    onClick: (FeaturedItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Computed once per composition instance, because the platform does not change while the
    // section is shown.
    val isDesktop = remember { isDesktop(getPlatform()) }
    // A null source doubles as the desktop flag: it decides both whether hover is tracked and
    // whether the overlay is composed.
    val interactionSource = remember { if (isDesktop) MutableInteractionSource() else null }
    Box(
        modifier = modifier
            .spotlightTag("featured_section")
            .then(
                if (interactionSource != null) {
                    // Hover over the whole box, carousel included, is recorded in this source,
                    // which the overlay collects.
                    Modifier.hoverable(interactionSource = interactionSource)
                } else {
                    Modifier
                },
            ),
        Alignment.TopStart,
    ) {
        // Cards are at most 316 dp wide, sit 8 dp apart and have 16 dp of horizontal inset.
        HorizontalCenteredHeroCarousel(
            state = carouselState,
            preferredItemWidth = 316.dp,
            itemSpacing = 8.dp,
            contentPadding = PaddingValues(horizontal = 16.dp),
        ) { index ->
            if (items.size <= index) return@HorizontalCenteredHeroCarousel
            // Safe to index here because the bounds check above returns early for any index past
            // the end of the list.
            val item = items[index]
            // An item counts as focused once it is drawn at (nearly) its full size.
            val isFocused = carouselItemDrawInfo.size / carouselItemDrawInfo.maxSize > 0.9f
            // Remembered per item and callback, so each card gets a stable lambda instead of a new
            // closure on every recomposition.
            val onClickItem: () -> Unit = remember(onClick, item) { { onClick(item) } }
            FeaturedItemCard(
                item = item,
                onClick = onClickItem,
                modifier = Modifier
                    .height(205.dp)
                    .maskClip(MaterialTheme.shapes.extraLarge),
                isTextVisible = isFocused,
            )
        }
        // Composed after the carousel, so the buttons draw on top of it inside the Box.
        if (interactionSource != null) {
            DesktopCarouselNavOverlay(carouselState, items.size, interactionSource)
        }
    }
}

@Composable
private fun BoxScope.DesktopCarouselNavOverlay(
    carouselState: CarouselState,
    itemCount: Int,
    interactionSource: MutableInteractionSource,
) {
    val isHovered by interactionSource.collectIsHoveredAsState()
    val coroutineScope = rememberCoroutineScope()
    // Derived, so recomposition happens only when the true/false result changes. With 5 items,
    // currentItem 0 disables back, and currentItem 4 gives 4 < 4, which disables forward.
    val canGoBack by remember(itemCount) { derivedStateOf { carouselState.currentItem > 0 } }
    val canGoForward by remember(itemCount) { derivedStateOf { carouselState.currentItem < itemCount - 1 } }
    // Each direction keeps its own holder for the last scroll job it launched.
    val previousJob = remember { JobRef() }
    val nextJob = remember { JobRef() }
    val onPrevious: () -> Unit = remember(previousJob, coroutineScope, carouselState) {
        {
            // The still-running scroll is cancelled first, so rapid clicks never run two
            // animations against the same state.
            previousJob.value?.cancel()
            // The target is read from currentItem at click time, so each click moves one item from
            // wherever the carousel is at that moment.
            previousJob.value = coroutineScope.launch { carouselState.animateScrollToItem(carouselState.currentItem - 1) }
        }
    }
    val onNext: () -> Unit = remember(nextJob, coroutineScope, carouselState) {
        {
            nextJob.value?.cancel()
            nextJob.value = coroutineScope.launch { carouselState.animateScrollToItem(carouselState.currentItem + 1) }
        }
    }

    // -- Back (previous) button --
    CarouselNavButton(
        direction = NavDirection.Previous,
        isVisible = isHovered,
        isEnabled = canGoBack,
        onClick = onPrevious,
        modifier = Modifier.align(Alignment.CenterStart),
    )

    // -- Forward (next) button --
    CarouselNavButton(
        direction = NavDirection.Next,
        isVisible = isHovered,
        isEnabled = canGoForward,
        onClick = onNext,
        modifier = Modifier.align(Alignment.CenterEnd),
    )
}

@Composable
private fun CarouselNavButton(
    direction: NavDirection,
    isVisible: Boolean,
    isEnabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The target is 1 only when the carousel is hovered and the move is possible, so a button at
    // the list edge stays faded out even while hovered.
    val alpha by animateFloatAsState(
        targetValue = if (isVisible && isEnabled) 1f else 0f,
        animationSpec = tween(HOVER_FADE_DURATION_MS),
        label = direction.animationLabel,
    )
    // The enabled flag uses the same condition as the alpha target. A button that is fading out is
    // therefore already disabled during the fade.
    FilledTonalIconButton(
        onClick = onClick,
        modifier = modifier
            .padding(horizontal = 8.dp)
            .alpha(alpha),
        enabled = isVisible && isEnabled,
    ) {
        // The icon and its localized accessibility label both come from the direction value.
        Icon(
            imageVector = direction.icon,
            contentDescription = stringResource(direction.contentDescription),
        )
    }
}
