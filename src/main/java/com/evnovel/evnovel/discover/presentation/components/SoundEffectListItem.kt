/*
 * Renders one row in a sound-effect list, with overloads for ambience effects and one-shot
 * effects. Each row resolves the effect's localized name once, draws a 56dp icon over a
 * seven-sided cookie-shaped backdrop, and places the name in body text to its right. Only the
 * ambience version can draw a highlight background behind the row.
 */
package com.evnovel.evnovel.discover.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MaterialShapes
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.toShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.evnovel.evnovel.catalog.domain.models.AmbienceSoundEffect
import com.evnovel.evnovel.catalog.domain.models.OneShotSoundEffect
import com.evnovel.evnovel.core.domain.localization.resolveLocalized
import com.evnovel.evnovel.core.presentation.ImageType
import com.evnovel.evnovel.core.presentation.SafeLoadImage

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun SoundEffectListItem(
    ambienceSoundEffect: AmbienceSoundEffect,
    modifier: Modifier = Modifier,
    isHighlighted: Boolean = false,
) {
    // The resolved name is used both as the icon's content description and as the visible label,
    // so assistive technology announces the same text that is shown.
    val name = resolveLocalized(ambienceSoundEffect.name)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .then(
                if (isHighlighted) {
                    // The highlight background sits before the padding in the chain, so it fills
                    // the whole row, including the 8dp vertical padding. With zero horizontal
                    // padding, the icon touches the highlight's left edge.
                    Modifier
                        .background(MaterialTheme.colorScheme.surfaceContainerHighest, MaterialTheme.shapes.medium)
                } else
                    Modifier
            )
            .padding(
                horizontal = 0.dp,
                vertical = 8.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // TopStart alignment has no visible effect here, because both children fill the 56dp box.
        Box(
            modifier = Modifier.size(56.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // This backdrop is drawn first, so the image drawn after it lies on top. Only the
            // backdrop is clipped to the cookie shape; the image keeps the full square bounds.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(
                        shape = MaterialShapes.Cookie7Sided.toShape()
                    )
                    .semantics(mergeDescendants = false) { role = Role.Image }
                    .background(MaterialTheme.colorScheme.secondaryContainer)
            )

            // The onSurface color is passed through to SafeLoadImage along with the SFX_ICON type.
            // ContentScale.Fit scales the image to fit within the 56dp square without cropping.
            SafeLoadImage(
                imageUrl = ambienceSoundEffect.iconUrl,
                contentDescription = name,
                imageType = ImageType.SFX_ICON,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
                tint = MaterialTheme.colorScheme.onSurface
            )
        }

        // This adds a fixed 16dp gap between the icon and the name.
        Spacer(modifier = Modifier.width(16.dp))

        Text(
            text = name,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

/**
 * Unlike the ambience overload, this one has no highlight option. It pads 8dp on every side rather
 * than only vertically, so its icon and text sit 8dp further in from the row's edges.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun SoundEffectListItem(
    oneShotSoundEffect: OneShotSoundEffect,
    modifier: Modifier = Modifier
) {
    val name = resolveLocalized(oneShotSoundEffect.name)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.size(56.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // This repeats the ambience overload's icon layering, so a change to the icon styling
            // must be made in both places to keep the two row types matching.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(
                        shape = MaterialShapes.Cookie7Sided.toShape()
                    )
                    .semantics(mergeDescendants = false) { role = Role.Image }
                    .background(MaterialTheme.colorScheme.secondaryContainer)
            )

            SafeLoadImage(
                imageUrl = oneShotSoundEffect.iconUrl,
                contentDescription = name,
                imageType = ImageType.SFX_ICON,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
                tint = MaterialTheme.colorScheme.onSurface
            )
        }

        Spacer(modifier = Modifier.width(16.dp))

        Text(
            text = name,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
