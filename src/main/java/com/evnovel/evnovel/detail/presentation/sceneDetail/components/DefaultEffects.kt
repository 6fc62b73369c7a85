/*
 * Renders a scene's default sound effects as two optional sections, ambiences and one-shots, each
 * collapsed to a fixed number of items until the user expands it. DefaultEffects groups each list
 * by category and orders both the categories and their items by sortOrder. It also owns one
 * expanded flag per section and passes the grouped entries, that flag and a toggle lambda to
 * CollapsibleCategorizedList, which holds no state of its own. That list walks the groups with a
 * running item index, shows everything before the threshold directly and wraps the rest in
 * animated visibility driven by the flag.
 */
package com.evnovel.evnovel.detail.presentation.sceneDetail.components

import com.evnovel.evnovel.core.domain.localization.resolveLocalized
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnovel.evnovel.catalog.domain.models.AmbienceSoundEffect
import com.evnovel.evnovel.catalog.domain.models.OneShotSoundEffect
import com.evnovel.evnovel.catalog.domain.models.SoundEffectCategory
import com.evnovel.evnovel.core.presentation.components.CategoryHeader

import org.jetbrains.compose.resources.stringResource

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_label_ambiences
import tortenix.composeapp.generated.resources.common_label_one_shots
import tortenix.composeapp.generated.resources.detail_label_default_effects
import tortenix.composeapp.generated.resources.detail_label_default_effects_description
import tortenix.composeapp.generated.resources.detail_label_see_less
import tortenix.composeapp.generated.resources.detail_label_see_more

/**
 * Number of items each section shows while collapsed; both sections use it, so they collapse at
 * the same count.
 */
private const val SFX_SHOW_MORE_THRESHOLD = 5

@Composable
fun DefaultEffects(
    ambienceSoundEffects: List<AmbienceSoundEffect>,
    oneShotSoundEffects: List<OneShotSoundEffect>,
    modifier: Modifier = Modifier
) {
    // Expansion state lives here rather than in the list, so each section toggles on its own;
    // remember keeps it across recompositions, but it resets when DefaultEffects leaves the
    // composition.
    var ambienceExpanded by remember { mutableStateOf(false) }
    var oneShotExpanded by remember { mutableStateOf(false) }

    // Keyed on the input list, so grouping and sorting rerun only when a different list arrives.
    // groupBy keeps first-seen category order until the final sort by category sortOrder, and
    // sortedBy is stable, so ties keep that order. Example: items in category B (order 2) then A
    // (order 1) become entries A then B, each with its items sorted by their own sortOrder.
    val groupedAmbience = remember(ambienceSoundEffects) {
        ambienceSoundEffects
            .groupBy { it.soundEffectCategory }
            .mapValues { (_, items) -> items.sortedBy { it.sortOrder } }
            .entries
            .sortedBy { it.key.sortOrder }
    }

    // Same grouping and ordering as the ambiences, applied to one-shots.
    val groupedOneShot = remember(oneShotSoundEffects) {
        oneShotSoundEffects
            .groupBy { it.soundEffectCategory }
            .mapValues { (_, items) -> items.sortedBy { it.sortOrder } }
            .entries
            .sortedBy { it.key.sortOrder }
    }

    Column(
        modifier = modifier
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp, alignment = Alignment.CenterVertically),
        ) {
            Text(
                text = stringResource(Res.string.detail_label_default_effects),
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                text = stringResource(Res.string.detail_label_default_effects_description),
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        // Ambiences section
        if (ambienceSoundEffects.isNotEmpty()) {
            // The section is skipped entirely for an empty list, so neither its header nor its
            // button appears; the toggle only flips the flag declared above.
            CollapsibleCategorizedList(
                groupedItems = groupedAmbience,
                sectionHeaderLabel = stringResource(Res.string.common_label_ambiences),
                showMoreThreshold = SFX_SHOW_MORE_THRESHOLD,
                isExpanded = ambienceExpanded,
                onExpandClick = { ambienceExpanded = !ambienceExpanded },
                itemComposable = { ambience ->
                    ListItem(
                        headlineContent = {
                            Text(
                                text = ambience.name.resolveLocalized(),
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                    )
                }
            )
        }

        // One-shots section
        if (oneShotSoundEffects.isNotEmpty()) {
            CollapsibleCategorizedList(
                groupedItems = groupedOneShot,
                sectionHeaderLabel = stringResource(Res.string.common_label_one_shots),
                showMoreThreshold = SFX_SHOW_MORE_THRESHOLD,
                isExpanded = oneShotExpanded,
                onExpandClick = { oneShotExpanded = !oneShotExpanded },
                itemComposable = { oneShot ->
                    ListItem(
                        headlineContent = {
                            Text(
                                text = oneShot.name.resolveLocalized(),
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                    )
                }
            )
        }
    }
}

/**
 * Visibility depends only on isExpanded, so the caller must flip its own state in onExpandClick
 * for the button to do anything. groupedItems is rendered in the order given and is not re-sorted
 * here.
 */
@Composable
fun <T> CollapsibleCategorizedList(
    groupedItems: List<Map.Entry<SoundEffectCategory, List<T>>>,
    sectionHeaderLabel: String,
    showMoreThreshold: Int,
    isExpanded: Boolean,
    onExpandClick: () -> Unit,
    itemComposable: @Composable (T) -> Unit,
    modifier: Modifier = Modifier
) {
    // Counted across all groups so the button appears only when at least one item would be hidden.
    val totalCount = groupedItems.sumOf { it.value.size }
    Column(
        modifier = modifier
            .padding(
                horizontal = 0.dp,
                vertical = 16.dp
            )
    ) {
        Text(
            text = sectionHeaderLabel,
            style = MaterialTheme.typography.headlineSmall
        )
        Spacer(Modifier.height(8.dp))
        // Items past the threshold (and their headers) are only shown when expanded
        var itemIndex = 0
        // itemIndex counts items, not headers, and a header is tested before its group's items are
        // counted. A header therefore stays visible whenever its group starts before the
        // threshold, even if some of its items collapse. Example with threshold 5 and groups of 3
        // and 4: both headers and items 0 to 4 stay visible, while items 5 and 6 collapse. The
        // index restarts at zero on every recomposition.
        groupedItems.forEach { (category, items) ->
            if (itemIndex < showMoreThreshold) {
                CategoryHeader(
                    category.displayName.resolveLocalized(),
                    style = MaterialTheme.typography.labelLarge
                )
            } else {
                // While collapsed, AnimatedVisibility removes the header once its exit animation
                // ends, so the column shrinks instead of leaving a gap.
                AnimatedVisibility(
                    visible = isExpanded,
                    enter = expandVertically() + fadeIn(),
                    exit = shrinkVertically() + fadeOut()
                ) {
                    CategoryHeader(
                        category.displayName.resolveLocalized(),
                        style = MaterialTheme.typography.labelLarge
                    )
                }
            }
            items.forEach { item ->
                if (itemIndex < showMoreThreshold) {
                    itemComposable(item)
                } else {
                    // Hidden items follow the same expand and fade animation as hidden headers, so
                    // a group appears and disappears together.
                    AnimatedVisibility(
                        visible = isExpanded,
                        enter = expandVertically() + fadeIn(),
                        exit = shrinkVertically() + fadeOut()
                    ) {
                        itemComposable(item)
                    }
                }
                itemIndex++
            }
        }
        Spacer(Modifier.height(8.dp))
        // Strictly greater: a section holding exactly the threshold count hides nothing, so it
        // gets no button.
        if (totalCount > showMoreThreshold) {
            OutlinedButton(
                onClick = onExpandClick,
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = MaterialTheme.colorScheme.primary
                )
            ) {
                // The label follows the current flag, offering to collapse when expanded and to
                // expand otherwise.
                Text(
                    text = if (isExpanded)
                        stringResource(Res.string.detail_label_see_less)
                    else
                        stringResource(Res.string.detail_label_see_more),
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
    }
}
