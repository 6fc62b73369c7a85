/*
 * Renders a tutorial overlay: a themed, raised card with an optional bold title, body text and an
 * optional button slot, optionally paired with a mascot composable. OverlayCard picks the outer
 * layout from MascotPlacement: a Column with the mascot above the card, a bottom-aligned Row, a
 * full-width end-packed Row, or the bare card. In every case it hands the card itself to
 * OverlayCardContent. Mascot and card offsets move where each is drawn, but not the space it takes
 * in the layout.
 */
package com.evnovel.evnovel.tutorial.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The caller's modifier goes on the outer Column or Row, except with None, where it reaches the
 * card directly. The mascot Box is a square of mascotSize, with its content pinned to the
 * top-start corner. When mascot is null, every branch lays out only the card.
 */
@Composable
fun OverlayCard(
    body: String,
    modifier: Modifier = Modifier,
    title: String? = null,
    mascot: (@Composable () -> Unit)? = null,
    mascotPlacement: MascotPlacement = MascotPlacement.TopCenter,
    mascotSize: Dp = 140.dp,
    mascotOffsetX: Dp = 0.dp,
    mascotOffsetY: Dp = 0.dp,
    cardWidth: Dp = 320.dp,
    cardOffsetX: Dp = 0.dp,
    cardOffsetY: Dp = 0.dp,
    buttons: (@Composable () -> Unit)? = null
) {
    when (mascotPlacement) {
        MascotPlacement.TopCenter -> {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (mascot != null) {
                    // zIndex(1f) draws the mascot above the card, whose zIndex stays at the
                    // default 0. Without it, a mascot shifted onto the card would be hidden behind
                    // the card.
                    Box(
                        modifier = Modifier
                            .size(mascotSize)
                            .offset(x = mascotOffsetX, y = mascotOffsetY)
                            .zIndex(1f),
                        contentAlignment = Alignment.TopStart
                    ) { mascot() }
                }
                OverlayCardContent(
                    body, cardWidth, cardOffsetX, cardOffsetY,
                    title = title, buttons = buttons
                )
            }
        }
        MascotPlacement.BottomLeft -> {
            // Bottom alignment lines up the lower edges of the mascot square and the card, so a
            // short card sits level with the mascot's base.
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                if (mascot != null) {
                    Box(
                        modifier = Modifier
                            .size(mascotSize)
                            .offset(x = mascotOffsetX, y = mascotOffsetY)
                            .zIndex(1f),
                        contentAlignment = Alignment.TopStart
                    ) { mascot() }
                }
                OverlayCardContent(
                    body, cardWidth, cardOffsetX, cardOffsetY,
                    title = title, buttons = buttons
                )
            }
        }
        MascotPlacement.CenterLeft -> {
            // fillMaxWidth together with Arrangement.End pushes the mascot-and-card pair against
            // the end edge of the available width, with the mascot just before the card. Both are
            // centred vertically.
            Row(
                modifier = modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (mascot != null) {
                    Box(
                        modifier = Modifier
                            .size(mascotSize)
                            .offset(x = mascotOffsetX, y = mascotOffsetY)
                            .zIndex(1f),
                        contentAlignment = Alignment.TopStart
                    ) { mascot() }
                }
                OverlayCardContent(
                    body, cardWidth, cardOffsetX, cardOffsetY,
                    title = title, buttons = buttons
                )
            }
        }
        MascotPlacement.None -> {
            // With no mascot, there is no wrapper, so the caller's modifier is applied ahead of
            // the card's own width and offset.
            OverlayCardContent(
                body, cardWidth, cardOffsetX, cardOffsetY,
                modifier = modifier, title = title, buttons = buttons
            )
        }
    }
}

@Composable
private fun OverlayCardContent(
    body: String,
    cardWidth: Dp,
    cardOffsetX: Dp,
    cardOffsetY: Dp,
    modifier: Modifier = Modifier,
    title: String? = null,
    buttons: (@Composable () -> Unit)? = null
) {
    // The caller's modifier comes first in the chain, then width, then offset. The offset
    // therefore moves the card after its width is fixed, and it does not change the space the card
    // takes in the layout.
    Card(
        modifier = modifier
            .width(cardWidth)
            .offset(x = cardOffsetX, y = cardOffsetY),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            title?.let {
                Text(
                    text = it,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyLarge,
                )
                // The spacer sits inside the let block, so without a title the body starts right
                // at the top padding.
                Spacer(Modifier.height(8.dp))
            }
            Text(
                text = body,
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.bodyMedium,
            )
            if (buttons != null) {
                // The gap comes before the buttons only when buttons are given, so a card without
                // buttons ends right at the body text.
                Spacer(Modifier.height(8.dp))
                buttons()
            }
        }
    }
}
