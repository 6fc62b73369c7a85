/*
 * Renders the Scene Editor's effects tab: one list of effects assigned to the scene and one list
 * of installed effects not yet assigned, each grouped under category headers. EditSceneEffectTab
 * works out the second list and picks a placeholder or a CategorizedEffectList for each section.
 * CategorizedEffectList groups and sorts the effects, and EffectListItem draws one toggleable row.
 * Every row gets its checked state from the caller's configuredEffectIds rather than from the
 * section it sits in. A tap either reports the effect id through onToggleEffect or, for a locked
 * premium effect that cannot be added, calls onLockedItemClick.
 */
package com.evnovel.evnovel.detail.presentation.sceneDetail.components

import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialShapes
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.toShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.evnovel.evnovel.core.domain.localization.resolveLocalized
import com.evnovel.evnovel.core.presentation.ImageType
import com.evnovel.evnovel.core.presentation.SafeLoadImage
import com.evnovel.evnovel.core.presentation.components.CategoryHeader
import com.evnovel.evnovel.library.domain.models.EditableSoundEffect

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_label_available_on_your_device
import tortenix.composeapp.generated.resources.common_label_open_worlds_subscription
import tortenix.composeapp.generated.resources.edit_label_added_to_scene
import tortenix.composeapp.generated.resources.open_worlds_icon

/**
 * Unified content for the "Effects" tab inside the Scene Editor.
 *
 * Shows two vertical sections — "Added to Scene" (top) and "Available on your Device"
 * (bottom) — and toggles effect assignment in-place without navigating away.
 *
 * Each section uses categorized lists to organize effects by category, ordered by
 * category sort order.
 *
 * @param highlightedEffectId Optional ID of an effect to highlight. When provided,
 * this effect will have a visually distinct background.
 */
@Composable
fun <T : EditableSoundEffect> EditSceneEffectTab(
    configuredEffects: List<T>,
    installedEffects: List<T>,
    configuredEffectIds: Set<String>,
    onToggleEffect: (String) -> Unit,
    onLockedItemClick: () -> Unit,
    hasActiveEntitlement: Boolean,
    emptyConfiguredText: String,
    emptyInstalledText: String,
    allAddedText: String,
    modifier: Modifier = Modifier,
    highlightedEffectId: String? = null,
) {
    // subtract compares elements with T's equals, keeps the order of installedEffects and drops
    // duplicates. For example, installed [A, B, C] minus configured [B] gives {A, C}. The result
    // is recomputed only when either input list changes by equality.
    val availableEffects = remember(installedEffects, configuredEffects) {
        installedEffects.subtract(configuredEffects.toSet())
    }

    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.surface)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(Res.string.edit_label_added_to_scene),
            style = MaterialTheme.typography.headlineSmall,
            color = MaterialTheme.colorScheme.onSurface,
            modifier = Modifier.padding(top = 24.dp),
        )

        // An empty configured list shows emptyConfiguredText in place of the category list, so
        // this section never renders with no rows at all.
        if (configuredEffects.isEmpty()) {
            EmptyStatePlaceholder(
                text = emptyConfiguredText,
                modifier = Modifier.fillMaxWidth(),
            )
        } else {
            // The default allowCheckIfLocked of true is kept here, so a configured premium effect
            // can still be toggled without an entitlement.
            CategorizedEffectList(
                effects = configuredEffects,
                configuredEffectIds = configuredEffectIds,
                onToggleEffect = onToggleEffect,
                hasActiveEntitlement = hasActiveEntitlement,
                onLockedItemClick = onLockedItemClick,
                highlightedEffectId = highlightedEffectId,
            )
        }

        Text(
            text = stringResource(Res.string.common_label_available_on_your_device),
            style = MaterialTheme.typography.headlineSmall,
            color = MaterialTheme.colorScheme.onSurface,
            modifier = Modifier.padding(top = 8.dp),
        )

        // Order matters: with no installed effects, emptyInstalledText wins even though
        // availableEffects is also empty. allAddedText appears only when effects are installed but
        // every one of them is already configured.
        if (installedEffects.isEmpty()) {
            EmptyStatePlaceholder(
                text = emptyInstalledText,
                modifier = Modifier.fillMaxWidth(),
            )
        } else if (availableEffects.isEmpty()) {
            EmptyStatePlaceholder(
                text = allAddedText,
                modifier = Modifier.fillMaxWidth(),
            )
        } else {
            // Passing allowCheckIfLocked = false means a tap on an unchecked premium effect
            // without an entitlement opens the locked flow instead of adding the effect.
            CategorizedEffectList(
                effects = availableEffects,
                configuredEffectIds = configuredEffectIds,
                onToggleEffect = onToggleEffect,
                hasActiveEntitlement = hasActiveEntitlement,
                onLockedItemClick = onLockedItemClick,
                allowCheckIfLocked = false,
                highlightedEffectId = highlightedEffectId,
            )
        }

        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * Emits category headers and rows straight into the caller's Column rather than its own container,
 * so the tab's 8dp spacing applies between every header and row.
 */
@Composable
private fun <T : EditableSoundEffect> CategorizedEffectList(
    effects: Iterable<T>,
    configuredEffectIds: Set<String>,
    onToggleEffect: (String) -> Unit,
    hasActiveEntitlement: Boolean,
    onLockedItemClick: () -> Unit,
    allowCheckIfLocked: Boolean = true,
    highlightedEffectId: String? = null,
) {
    // groupBy keys on category equality and keeps first-seen order, but both sorts replace that
    // order. Effects are sorted by their own sortOrder within each category, then categories by
    // theirs. For example, categories with sortOrder 2 and 1 come out as 1 then 2, and sortedBy
    // keeps input order on ties. This is keyed only on effects, so a change to configuredEffectIds
    // does not regroup anything.
    val groupedEffects = remember(effects) {
        effects
            .groupBy { it.soundEffectCategory }
            .mapValues { (_, catEffects) -> catEffects.sortedBy { it.sortOrder } }
            .entries
            .sortedBy { it.key.sortOrder }
    }

    groupedEffects.forEach { (category, categoryEffects) ->
        CategoryHeader(
            title = category.displayName,
            style = MaterialTheme.typography.labelLarge,
        )

        // The checked state and the highlight are read on every composition, outside the
        // remembered grouping, so they follow new ids without regrouping.
        categoryEffects.forEach { effect ->
            EffectListItem(
                effect = effect,
                isChecked = effect.id in configuredEffectIds,
                onToggle = onToggleEffect,
                hasActiveEntitlement = hasActiveEntitlement,
                onLockedItemClick = onLockedItemClick,
                allowCheckIfLocked = allowCheckIfLocked,
                isHighlighted = effect.id == highlightedEffectId,
            )
        }
    }
}

/**
 * The fixed 88dp height matches an effect row, so a section keeps roughly the same height whether
 * it shows a placeholder or a single item.
 */
@Composable
private fun EmptyStatePlaceholder(text: String, modifier: Modifier = Modifier) {
    Surface(
        shape = RoundedCornerShape(16.dp),
        color = MaterialTheme.colorScheme.surfaceContainer,
        modifier = modifier.height(88.dp),
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = text,
                color = MaterialTheme.colorScheme.primary,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = 8.dp),
            )
        }
    }
}

/**
 * Draws one 88dp row that can be toggled as a whole. A subscription badge is overlaid at the top
 * end when the effect is premium and the user has no active entitlement.
 */
@Composable
private fun <T : EditableSoundEffect> EffectListItem(
    effect: T,
    isChecked: Boolean,
    onToggle: (String) -> Unit,
    hasActiveEntitlement: Boolean,
    onLockedItemClick: () -> Unit,
    modifier: Modifier = Modifier,
    allowCheckIfLocked: Boolean = true,
    isHighlighted: Boolean = false,
) {
    // The same localized name serves as the headline text and as the icon's content description.
    val localizedName = effect.name.resolveLocalized()
    // The highlight colour goes to both the Surface and the ListItem container, so the row's
    // rounded corners and its body show the same colour.
    val itemContainerColor =
        if (isHighlighted) {
            MaterialTheme.colorScheme.surfaceContainerHighest
        } else {
            MaterialTheme.colorScheme.surfaceContainer
        }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = itemContainerColor,
            modifier = Modifier
        ) {
            // The whole row carries the Checkbox role and handles clicks. The trailing Checkbox
            // has a null onCheckedChange, so it only displays isChecked and never receives input
            // itself.
            ListItem(
                headlineContent = {
                    Text(localizedName)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(88.dp)
                    .toggleable(
                        value = isChecked,
                        role = Role.Checkbox,
                        onValueChange = {
                            if (allowCheckIfLocked || isChecked || !effect.isPremium || hasActiveEntitlement) {
                                // The toggle runs when any one condition holds. Locking is allowed
                                // in this section, the effect is already checked (so it can always
                                // be removed), the effect is not premium, or an entitlement is
                                // active. Only the case false, false, true, false
                                // (allowCheckIfLocked, isChecked, isPremium, entitlement) reaches
                                // onLockedItemClick.
                                onToggle(effect.id)
                            } else {
                                onLockedItemClick()
                            }
                        },
                    ),
                leadingContent = {
                    EffectIcon(
                        iconUrl = effect.iconUrl,
                        contentDescription = localizedName,
                    )
                },
                trailingContent = {
                    Checkbox(
                        checked = isChecked,
                        onCheckedChange = null,
                    )
                },
                colors = ListItemDefaults.colors(
                    containerColor = itemContainerColor,
                ),
            )
        }

        // The badge is declared after the Surface inside the Box, so it draws on top of the row,
        // pinned to the top-end corner.
        if (effect.isPremium && !hasActiveEntitlement) {
            Image(
                painter = painterResource(Res.drawable.open_worlds_icon),
                contentDescription = stringResource(Res.string.common_label_open_worlds_subscription),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(6.dp)
                    .size(24.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.tertiary),
            )
        }
    }
}

/**
 * Stacks two layers in a 56dp box: a cookie-shaped coloured backdrop and, above it, the loaded
 * icon.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
private fun EffectIcon(
    iconUrl: String,
    contentDescription: String,
) {
    Box(
        modifier = Modifier
            .size(56.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The clip affects only this backdrop layer. The image drawn after it is not clipped and
        // fills the same 56dp area.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(MaterialShapes.Cookie7Sided.toShape())
                .semantics(mergeDescendants = false) {
                    role = Role.Image
                }
                .background(MaterialTheme.colorScheme.secondaryContainer),
        )
        // ContentScale.Fit keeps the whole icon visible inside the 56dp square without cropping.
        SafeLoadImage(
            imageUrl = iconUrl,
            contentDescription = contentDescription,
            imageType = ImageType.SFX_ICON,
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.Fit,
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }
}
