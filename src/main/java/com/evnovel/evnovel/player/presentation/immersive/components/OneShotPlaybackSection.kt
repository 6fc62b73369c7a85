/*
 * Adds the one-shot tab to the immersive player's grid: a full-width header with the one-shot
 * count and the manage button, then for each category its title and one card per one-shot.
 */
package com.evnovel.evnovel.player.presentation.immersive.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnovel.evnovel.core.domain.localization.resolveLocalized
import com.evnovel.evnovel.player.presentation.models.PlayerOneShotGroup
import com.evnovel.evnovel.player.presentation.models.PlayerUIOneShotEffect
import org.jetbrains.compose.resources.pluralStringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_label_one_shots_count

/** Cards are enabled only while the scene plays; locked premium cards call onLockedOneShotClick. */
fun LazyGridScope.oneShotPlaybackSection(
    isSceneActive: Boolean,
    hasActiveEntitlement: Boolean,
    groupedOneShots: List<PlayerOneShotGroup>,
    onOneShotClick: (PlayerUIOneShotEffect) -> Unit,
    onMoreClick: () -> Unit,
    onLockedOneShotClick: () -> Unit,
) {
    // maxLineSpan makes the header take a whole grid row, whatever the column count.
    item(span = { GridItemSpan(maxLineSpan) }) {
        // The count covers all groups, so groups of 3 and 2 give 5. It is passed twice: once to
        // pick the plural form and once as the format argument. An empty list still shows the
        // header, with 0.
        val count = groupedOneShots.sumOf { it.oneShots.size }
        // The text has weight 1f, which pushes the manage button to the row's end.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = pluralStringResource(Res.plurals.common_label_one_shots_count, count, count),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.labelLarge,
            )
            // Unlike the cards, this button is not gated on isSceneActive.
            TextButton(onClick = onMoreClick, content = oneShotPlaybackSectionManageButton)
        }
    }
    // Each group adds a full-width title and then its cards, so a group with no one-shots still
    // shows its title.
    groupedOneShots.forEach { group ->
        item(span = { GridItemSpan(maxLineSpan) }) {
            Text(
                text = group.category.displayName.resolveLocalized(),
                modifier = Modifier.padding(top = 16.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.labelLarge,
            )
        }
        // Lazy grid keys must be unique, so each one-shot id may appear only once across all
        // groups. Every card is 120dp tall, and taps are disabled while isSceneActive is false.
        items(group.oneShots, key = { it.id.value }) { oneShot ->
            OneShotPlaybackControl(
                oneShotEffect = oneShot,
                hasActiveEntitlement = hasActiveEntitlement,
                onClick = { onOneShotClick(oneShot) },
                onLockedClick = onLockedOneShotClick,
                modifier = Modifier.height(120.dp),
                enabled = isSceneActive,
            )
        }
    }
}
