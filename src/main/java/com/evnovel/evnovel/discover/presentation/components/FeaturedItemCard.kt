/*
 * Renders one featured item as a clickable card: a cropped image fills the card, tags sit in the
 * top-right corner, and the localized name and description sit at the bottom-left. The Box stacks
 * its children in declaration order, so the text and tags draw over the image. Shape, colors,
 * elevation and border pass straight through to the Material Card. isTextVisible fades only the
 * text block and leaves the image and tags in place.
 */
package com.evnovel.evnovel.discover.presentation.components

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.evnovel.evnovel.core.domain.localization.resolveLocalized
import com.evnovel.evnovel.core.presentation.ImageType
import com.evnovel.evnovel.core.presentation.SafeLoadImage
import com.evnovel.evnovel.discover.domain.models.FeaturedItem
import com.evnovel.evnovel.ui.theme.onImage

@Composable
fun FeaturedItemCard(
    item: FeaturedItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = CardDefaults.shape,
    colors: CardColors = CardDefaults.cardColors(),
    elevation: CardElevation = CardDefaults.cardElevation(),
    border: BorderStroke? = null,
    isTextVisible: Boolean = true,
) {
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = border
    ) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // The localized name serves as both the image's content description and the title
            // text, so it is resolved twice.
            SafeLoadImage(
                imageUrl = item.imageUrl,
                contentDescription = item.name.resolveLocalized(),
                imageType = ImageType.FEATURED_CAROUSEL,
                modifier = Modifier
                    .fillMaxSize()
                    .drawWithCache {
                        // Darkens the lower half of the image so the overlaid text stays readable
                        val gradient = Brush.verticalGradient(
                            0.0f to Color.Transparent,
                            0.5f to Color.Transparent,
                            1.0f to Color.Black
                        )
                        // drawWithCache builds the gradient once and reuses it until the size
                        // changes, while this block runs on every draw.
                        onDrawWithContent {
                            drawContent()
                            // The image is drawn first so the rectangle lies on top of it. With
                            // Multiply, the transparent stops leave the upper half untouched, and
                            // the bottom edge is multiplied toward black.
                            drawRect(gradient, blendMode = BlendMode.Multiply)
                        }
                    },
                contentScale = ContentScale.Crop
            )

            // spacedBy with Alignment.End packs the tags against the right edge with 4dp gaps.
            // fillMaxSize with Top alignment pins them to the top. An empty featureTags list
            // leaves the row empty.
            Row(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxSize(),
                horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End),
                verticalAlignment = Alignment.Top,
            ) {
                item.featureTags.forEach { tag ->
                    FeaturedTag(tag)
                }
            }

            // When isTextVisible turns false, the column fades out and then leaves the
            // composition. Turning it back to true fades the column in again.
            androidx.compose.animation.AnimatedVisibility(
                visible = isTextVisible,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Alignment.Bottom in spacedBy pushes the name and description to the lower edge,
                // over the darkened part of the image.
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Bottom),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = item.name.resolveLocalized(),
                        color = MaterialTheme.colorScheme.onImage,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // This text uses the same theme color as the title, but a smaller label style.
                    Text(
                        text = item.description.resolveLocalized(),
                        color = MaterialTheme.colorScheme.onImage,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }
    }
}
