/*
 * Draws a small coloured label from a tag id, where "new" gets the secondary colour pair and
 * "updated" gets the tertiary pair. TagConfig bundles text and both colours so that one
 * when-expression decides the whole look.
 */
package com.evnovel.evnovel.discover.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.discover_label_featured_tag_new
import tortenix.composeapp.generated.resources.discover_label_featured_tag_updated

/**
 * Ids are matched exactly and case-sensitively, so "New" or "NEW" renders nothing.
 */
private const val TAG_NEW = "new"
private const val TAG_UPDATED = "updated"

private data class TagConfig(
    val text: String,
    val containerColor: Color,
    val contentColor: Color,
)

// Component for the Featured tag
@Composable
fun FeaturedTag(
    tagId: String,
    modifier: Modifier = Modifier
) {
    // Get presentation data for the tag's display
    val tagInfo: TagConfig? = when (tagId) {
        TAG_NEW -> TagConfig(
            text = stringResource(Res.string.discover_label_featured_tag_new),
            containerColor = MaterialTheme.colorScheme.secondary,
            contentColor = MaterialTheme.colorScheme.onSecondary
        )
        TAG_UPDATED -> TagConfig(
            text = stringResource(Res.string.discover_label_featured_tag_updated),
            containerColor = MaterialTheme.colorScheme.tertiary,
            contentColor = MaterialTheme.colorScheme.onTertiary
        )
        else -> null
    }

    /**
     * Any other id returns early without emitting anything, so the tag takes no space and the
     * caller's modifier is never applied.
     */
    if (tagInfo == null) {
        return
    }

    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.small,
        color = tagInfo.containerColor,
    ) {
        // The padding sits inside the Surface, so the coloured background extends 8dp beyond the
        // text on each side and 4dp above and below.
        Text(
            text = tagInfo.text,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            color = tagInfo.contentColor,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
