/*
 * Shows a "credits" heading followed by one row per credit, sorted by sortOrder. Each row pairs a
 * square thumbnail with the person's name and roles. The thumbnail is the credit's image, or the
 * first character of the name when there is no image URL. Every row is composed at once inside a
 * plain Column, not a lazy list. The caller's modifier applies only to the outer Column.
 */
package com.evnovel.evnovel.discover.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.evnovel.evnovel.catalog.domain.models.Credit
import com.evnovel.evnovel.core.presentation.ImageType
import com.evnovel.evnovel.core.presentation.SafeLoadImage
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.detail_label_credits

/**
 * With an empty list, only the heading is shown.
 */
@Composable
fun Credits(
    credits: List<Credit>,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        // The fixed 48dp height plus wrapContentHeight centres the heading vertically within a
        // constant-height band, whatever its font size.
        Text(
            text = stringResource(Res.string.detail_label_credits),
            modifier = Modifier
                .height(48.dp)
                .wrapContentHeight(Alignment.CenterVertically),
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onSurface
        )

        // sortedBy returns a new list, so the caller's list is left unchanged. The sort is stable,
        // so equal sortOrder values keep their input order; for example, A=2, B=1, C=2 renders as
        // B, A, C.
        credits.sortedBy { it.sortOrder }.forEach { credit ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Clipping the 56dp box to the medium shape gives the image and the initial
                // fallback the same rounded outline.
                Box(
                    modifier = Modifier
                        .size(56.dp)
                        .clip(MaterialTheme.shapes.medium),
                    contentAlignment = Alignment.Center
                ) {
                    // Only a truly empty URL selects the fallback. A blank or whitespace URL still
                    // goes to SafeLoadImage. For the fallback, take(1) of an empty name yields an
                    // empty string, so the box then shows nothing.
                    if (credit.imageUrl.isNotEmpty()) {
                        SafeLoadImage(
                            imageUrl = credit.imageUrl,
                            contentDescription = credit.name,
                            imageType = ImageType.CREDITS_IMAGE,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop,
                        )
                    } else {
                        // Fallback to initials
                        Text(
                            text = credit.name.take(1),
                            style = MaterialTheme.typography.titleMedium,
                            color = MaterialTheme.colorScheme.onPrimaryContainer
                        )
                    }
                }
                Spacer(modifier = Modifier.width(16.dp))
                // An empty roles list joins to "", which still composes the roles Text.
                Column(verticalArrangement = Arrangement.Center) {
                    Text(
                        text = credit.name,
                        style = MaterialTheme.typography.bodyLarge,
                        color = MaterialTheme.colorScheme.onSurface
                    )
                    // Roles, comma separated
                    Text(
                        text = "${credit.roles.joinToString(", ")}",
                        style = MaterialTheme.typography.labelMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
        }
    }
}
