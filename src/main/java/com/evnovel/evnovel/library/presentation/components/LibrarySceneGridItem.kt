/*
 * Renders one library scene tile: a rounded image area with an optional dark overlay and badge for
 * locked premium scenes, a one-line title, and a long-press dropdown with Edit and Remove. A tap
 * goes through an entitlement check to either onClick or onLockedItemClick, while a long press
 * plays haptic feedback and opens the menu. The menu's visibility is a single remembered flag that
 * the long-press handler sets and that the dismiss callback and both menu actions clear. Menu
 * actions run only once the tutorial is skipped and its current step is not the library
 * introduction.
 */
package com.evnovel.evnovel.library.presentation.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.evnovel.evnovel.core.presentation.ImageType
import com.evnovel.evnovel.core.presentation.SafeLoadImage
import com.evnovel.evnovel.library.presentation.models.LibraryGridItemModel
import com.evnovel.evnovel.tutorial.domain.TutorialStep

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.library_label_edit
import tortenix.composeapp.generated.resources.library_label_remove
import tortenix.composeapp.generated.resources.common_label_open_worlds_subscription
import tortenix.composeapp.generated.resources.open_worlds_icon

/**
 * A composable that represents a single item in a grid of library scenes.
 *
 * This component displays a scene's image and its title, and opens a menu on long press.
 *
 * @param item The [LibraryGridItemModel] containing data for the scene to be displayed.
 * @param aspectRatio The aspect ratio to apply to the item.
 * @param hasActiveEntitlement Indicates whether the user has premium access.
 * @param onClick Callback invoked when the item is clicked.
 * @param onLockedItemClick Callback invoked when a premium item is clicked by an unentitled user.
 * @param removeAction Callback invoked with the scene's ID when the "Remove" menu item is clicked.
 * @param skipTutorial Menu actions only run when this is true.
 * @param currentTutorialStep The ordinal of the current tutorial step; menu actions don't run during the library introduction.
 * @param modifier Modifier to be applied to the root Box of the item.
 * @param editAction Optional callback invoked with the scene's ID when the "Edit" menu item is clicked.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LibrarySceneGridItem(
    item: LibraryGridItemModel,
    aspectRatio: Float,
    hasActiveEntitlement: Boolean,
    onClick: () -> Unit,
    onLockedItemClick: () -> Unit,
    removeAction: (String) -> Unit,
    skipTutorial: Boolean,
    currentTutorialStep: Int,
    modifier: Modifier = Modifier,
    editAction: ((String) -> Unit)? = null
) {
    val hapticFeedback = LocalHapticFeedback.current
    // Owned by this composable alone; it survives recomposition but starts as false again whenever
    // the tile re-enters composition.
    var showDropdownMenu by remember { mutableStateOf(false) }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Keyed only on hapticFeedback because the lambda otherwise writes only the delegated
        // state, which stays the same object across recompositions.
        val onItemLongClick = remember(hapticFeedback) {
            {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                showDropdownMenu = true
            }
        }
        // Keyed on the item, entitlement and both callbacks so the cached lambda never calls a
        // stale one; for example isPremium = true with hasActiveEntitlement = false calls
        // onLockedItemClick, while isPremium = false always calls onClick.
        val onItemClick = remember(item, hasActiveEntitlement, onClick, onLockedItemClick) {
            {
                if (item.isPremium && !hasActiveEntitlement) {
                    onLockedItemClick()
                } else {
                    onClick()
                }
            }
        }
        // The transparent container leaves the image box's own background as the only visible
        // fill, and the whole card, title included, is the click and long-press target.
        Card(
            colors = CardDefaults.cardColors().copy(
                containerColor = Color.Transparent
            ),
            modifier = Modifier.combinedClickable(
                onLongClick = onItemLongClick,
                onClick = onItemClick
            )
        ) {
            // With spacing of 0.dp between children, the Spacer below is the only gap between
            // image and title.
            Column(
                modifier = Modifier.padding(bottom = 12.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top)
            ) {
                val baseBackgroundColor = MaterialTheme.colorScheme.surfaceContainer
                // The height follows from the width through aspectRatio, so a 120.dp wide tile
                // with a ratio of 0.75 is 160.dp tall; clipping comes before background so the
                // fill has the rounded shape.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .aspectRatio(aspectRatio)
                        .clip(MaterialTheme.shapes.large)
                        .background(baseBackgroundColor),
                ) {
                    // The same locked condition drives the tap routing, the overlay and the badge,
                    // so all three always agree.
                    val hasOverlayColor =
                        item.isPremium && !hasActiveEntitlement

                    // item.padding insets the image inside the box so the surfaceContainer colour
                    // can show around it, and the second clip rounds the inset image's own
                    // corners; locked scenes get a 65% black overlay.
                    SafeLoadImage(
                        imageUrl = item.imageUrl,
                        contentDescription = item.title,
                        imageType = ImageType.GRID_ITEM,
                        modifier = Modifier
                            .padding(item.padding)
                            .fillMaxSize()
                            .clip(MaterialTheme.shapes.large),
                        contentScale = item.contentScale,
                        tint = if (hasOverlayColor) Color.Black.copy(alpha = 0.65f) else null
                    )

                    // Drawn after the image so the badge sits on top, in the top-end corner and
                    // tinted with the theme's tertiary colour.
                    if (item.isPremium && !hasActiveEntitlement) {
                        Image(
                            painter = painterResource(Res.drawable.open_worlds_icon),
                            contentDescription = stringResource(Res.string.common_label_open_worlds_subscription),
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(6.dp)
                                .size(24.dp),
                            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.tertiary)
                        )
                    }
                }
                Spacer(modifier = Modifier.height(4.dp))
                // Long titles are cut to a single line ending in an ellipsis so every tile keeps
                // the same height.
                Text(
                    text = item.title,
                    style = MaterialTheme.typography.titleSmall,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        // Needs no keys because it only clears the menu flag.
        val onDismiss = remember {
            { showDropdownMenu = false }
        }
        // Declared inside the outer Box so the menu opens relative to this tile.
        DropdownMenu(
            expanded = showDropdownMenu,
            onDismissRequest = onDismiss,
            containerColor = MaterialTheme.colorScheme.primaryContainer
        ) {
            // The Edit entry appears only when a caller supplies editAction; Remove is always
            // shown.
            if (editAction != null) {
                val onEditClick = remember(
                    editAction,
                    item,
                    skipTutorial,
                    currentTutorialStep
                ) {
                    {
                        // Both conditions must hold; if skipTutorial is false or the step is
                        // INTRODUCE_LIBRARY, the click does nothing and the menu stays open.
                        if (skipTutorial &&
                            currentTutorialStep != TutorialStep.INTRODUCE_LIBRARY.ordinal
                        ) {
                            // The finally block closes the menu even if editAction throws, and the
                            // exception still propagates after it.
                            try {
                                editAction(item.id)
                            } finally {
                                showDropdownMenu = false
                            }
                        }
                    }
                }
                // Disabled for a locked premium scene, so an unentitled user cannot edit it even
                // though the menu opens.
                DropdownMenuItem(
                    text = {
                        Text(
                            text = stringResource(Res.string.library_label_edit, item.title),
                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                        )
                    },
                    onClick = onEditClick,
                    enabled = !item.isPremium || hasActiveEntitlement
                )
            }

            // Gated by the same tutorial check as Edit but with no entitlement condition, so a
            // locked premium scene can still be removed.
            val onRemoveClick = remember(
                removeAction,
                item,
                skipTutorial,
                currentTutorialStep
            ) {
                {
                    if (skipTutorial &&
                        currentTutorialStep != TutorialStep.INTRODUCE_LIBRARY.ordinal
                    ) {
                        try {
                            // The flag is cleared in finally, so the menu closes whether or not
                            // removeAction completes normally.
                            removeAction(item.id)
                        } finally {
                            showDropdownMenu = false
                        }
                    }
                }
            }
            // Unlike the Edit label, this label is built without the scene title.
            DropdownMenuItem(
                text = {
                    Text(
                        text = stringResource(Res.string.library_label_remove),
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                    )
                },
                onClick = onRemoveClick
            )
        }
    }
}
