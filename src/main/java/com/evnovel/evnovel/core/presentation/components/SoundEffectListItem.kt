/*
 * Renders one sound effect as a clickable card row whose trailing control depends on the effect's
 * state. Tapping the card body calls onGoToDetailsClick. The trailing slot shows exactly one
 * control, checked in order: a lock for premium effects without an entitlement, an overflow menu
 * for downloaded effects, and a download button otherwise. The only state held here is whether the
 * menu is open; the caller passes in every other flag and must pass new values to change the row.
 */
package com.evnovel.evnovel.core.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Downloading
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialShapes
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.toShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.evnovel.evnovel.core.presentation.ImageType
import com.evnovel.evnovel.core.presentation.SafeLoadImage
import com.evnovel.evnovel.core.presentation.model.SoundEffectListItemModel
import com.evnovel.evnovel.ui.theme.EvnoVelTheme
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.search_button_download_effect
import tortenix.composeapp.generated.resources.search_button_menu
import tortenix.composeapp.generated.resources.search_button_unlock_effect
import tortenix.composeapp.generated.resources.soundeffect_add_to_all_scenes
import tortenix.composeapp.generated.resources.soundeffect_add_to_current_scene
import tortenix.composeapp.generated.resources.soundeffect_remove_effect
import tortenix.composeapp.generated.resources.soundeffect_view_details

/**
 * Each callback only reports a tap. Scene membership, download progress and highlighting change
 * only when the caller passes updated flags such as isAddedToCurrentScene or isDownloadQueued.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun SoundEffectListItem(
    soundEffect: SoundEffectListItemModel,
    hasActiveEntitlement: Boolean,
    isSceneSelected: Boolean,
    onOpenWorldsClick: () -> Unit,
    onAddToCurrentSceneClick: () -> Unit,
    onAddToAllScenesClick: () -> Unit,
    onDownloadClick: () -> Unit,
    onRemoveSoundEffectClick: () -> Unit,
    onGoToDetailsClick: () -> Unit,
    isDownloadQueued: Boolean,
    modifier: Modifier = Modifier,
    isHighlighted: Boolean = false,
    isAddedToCurrentScene: Boolean = false,
    isAddedToAllScenes: Boolean = false
) {
    // Menu visibility is kept per row across recompositions by remember. Any menu item or a
    // dismiss request sets it back to false, and it starts closed again whenever the row re-enters
    // composition.
    var isMenuExpanded by remember { mutableStateOf(false) }

    // The whole card opens details on tap. The trailing icon buttons have their own click
    // handlers, so taps on them fire their own callbacks instead of this one.
    Card(
        onClick = onGoToDetailsClick,
        modifier = modifier
    ) {
        // The 88 dp minimum keeps short rows a uniform height, while a long name can still make
        // the row taller.
        ListItem(
            headlineContent = { Text(text = soundEffect.name, style = MaterialTheme.typography.labelLarge) },
            modifier = Modifier
                .defaultMinSize(minHeight = 88.dp),
            leadingContent = {
                Box(modifier = Modifier.width(56.dp).height(56.dp)) {
                    // This is a 56 dp cookie-shaped backdrop in the secondary container colour.
                    // The image below is stacked on top of it in the same Box, so both cover the
                    // same 56 by 56 area.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(MaterialShapes.Cookie7Sided.toShape())
                            .semantics {
                                // The Image role is set on the backdrop, because the loaded image
                                // itself gets a null content description.
                                role = Role.Image
                            }
                            .background(MaterialTheme.colorScheme.secondaryContainer)
                    )

                    // With ContentScale.Fit, non-square artwork is scaled to fit inside the box
                    // rather than cropped. The onSurface colour is passed as its colorFilter
                    // argument.
                    SafeLoadImage(
                        imageUrl = soundEffect.imageUrl,
                        contentDescription = null,
                        imageType = ImageType.SFX_ICON,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit,
                        tint = MaterialTheme.colorScheme.onSurface,
                    )
                }
            },
            trailingContent = {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The lock takes priority over both other branches. For example, isPremium
                    // true, hasActiveEntitlement false and isDownloaded true still shows the lock,
                    // not the menu. A premium effect with an active entitlement falls through to
                    // the download or menu checks like a free one.
                    if (soundEffect.isPremium && !hasActiveEntitlement) {
                        // Tapping the lock calls onOpenWorldsClick, so the row offers no download
                        // for a locked effect.
                        IconButton(
                            modifier = Modifier.size(32.dp),
                            onClick = onOpenWorldsClick
                        ) {
                            Icon(
                                imageVector = Icons.Filled.Lock,
                                contentDescription = stringResource(Res.string.search_button_unlock_effect)
                            )
                        }
                    } else if (soundEffect.isDownloaded) {
                        // The wrapping Box groups the overflow button and its DropdownMenu in one
                        // parent, so the menu opens beside the button.
                        Box(modifier = Modifier) {
                            IconButton(
                                modifier = Modifier.size(32.dp),
                                onClick = { isMenuExpanded = true }
                            ) {
                                Icon(
                                    imageVector = Icons.Filled.MoreVert,
                                    contentDescription = stringResource(Res.string.search_button_menu)
                                )
                            }
                            // Opening the menu depends only on isMenuExpanded, which the MoreVert
                            // button sets to true and onDismissRequest sets back to false.
                            DropdownMenu(
                                expanded = isMenuExpanded,
                                onDismissRequest = { isMenuExpanded = false },
                                containerColor = MaterialTheme.colorScheme.primaryContainer
                            ) {
                                // This item is enabled only when a scene is selected and the
                                // effect is not already in it. With isSceneSelected false it stays
                                // disabled whatever isAddedToCurrentScene says.
                                DropdownMenuItem(
                                    onClick = { onAddToCurrentSceneClick(); isMenuExpanded = false },
                                    text = { Text(stringResource(Res.string.soundeffect_add_to_current_scene)) },
                                    enabled = isSceneSelected && !isAddedToCurrentScene
                                )
                                // Unlike the current-scene item, this one ignores isSceneSelected.
                                // It is disabled only once the caller reports the effect as
                                // already added to all scenes.
                                DropdownMenuItem(
                                    onClick = { onAddToAllScenesClick(); isMenuExpanded = false },
                                    text = { Text(stringResource(Res.string.soundeffect_add_to_all_scenes)) },
                                    enabled = !isAddedToAllScenes
                                )
                                // Each item calls its callback first and then closes the menu. A
                                // callback that changes the row's flags therefore takes effect
                                // together with the close on the next recomposition.
                                DropdownMenuItem(
                                    onClick = { onGoToDetailsClick(); isMenuExpanded = false },
                                    text = { Text(stringResource(Res.string.soundeffect_view_details)) }
                                )
                                // Remove calls its callback straight away, with no confirmation
                                // step in this row. The label is drawn in the error colour to set
                                // it apart from the other items.
                                DropdownMenuItem(
                                    onClick = { onRemoveSoundEffectClick(); isMenuExpanded = false },
                                    text = { Text(stringResource(Res.string.soundeffect_remove_effect), color = MaterialTheme.colorScheme.error) }
                                )
                            }
                        }
                    } else {
                        // This branch is reached for free or entitled effects that are not
                        // downloaded yet. While isDownloadQueued is true the button is disabled,
                        // so further taps do not call onDownloadClick again, and the icon switches
                        // from Download to Downloading.
                        IconButton(
                            modifier = Modifier.size(32.dp),
                            onClick = onDownloadClick,
                            enabled = !isDownloadQueued
                        ) {
                            Icon(
                                imageVector = if (isDownloadQueued) Icons.Filled.Downloading else Icons.Filled.Download,
                                contentDescription = stringResource(Res.string.search_button_download_effect)
                            )
                        }
                    }
                }
            },
            colors = ListItemDefaults.colors(
                containerColor = if (isHighlighted) MaterialTheme.colorScheme.surfaceContainerHighest else MaterialTheme.colorScheme.surfaceContainer
            )
        )
    }
}

/**
 * The preview shows the three trailing branches together, plus the effect of a missing scene
 * selection on the menu.
 */
@Preview
@Composable
private fun SoundEffectSearchItemPreview() {
    // The sample is premium and not downloaded. Later rows use copy(isDownloaded = true) to reach
    // the menu branch without building a new model.
    val soundEffectSearchModel = SoundEffectListItemModel(
        id = "1",
        name = "Alarm",
        imageUrl = "https://cdn.example/common/sfx/Alarm/Alarm-icon.svg",
        isPremium = true,
        isDownloaded = false,
    )

    EvnoVelTheme {
        Column(modifier = Modifier.background(MaterialTheme.colorScheme.background)) {
            // With no entitlement, this premium sample takes the first branch and shows the lock.
            SoundEffectListItem(
                soundEffect = soundEffectSearchModel,
                onGoToDetailsClick = {},
                onOpenWorldsClick = {},
                onDownloadClick = {},
                onAddToCurrentSceneClick = {},
                onRemoveSoundEffectClick = {},
                onAddToAllScenesClick = {},
                isDownloadQueued = false,
                hasActiveEntitlement = false,
                isSceneSelected = true,
            )

            // With an entitlement but no download, the premium check fails and isDownloaded is
            // false, so this row shows the enabled download button.
            SoundEffectListItem(
                soundEffect = soundEffectSearchModel,
                onGoToDetailsClick = {},
                onOpenWorldsClick = {},
                onDownloadClick = {},
                onAddToCurrentSceneClick = {},
                onRemoveSoundEffectClick = {},
                onAddToAllScenesClick = {},
                isDownloadQueued = false,
                hasActiveEntitlement = true,
                isSceneSelected = true,
            )

            // This downloaded, entitled row shows the overflow menu. The added flags default to
            // false and a scene is selected, so every menu item is enabled.
            SoundEffectListItem(
                soundEffect = soundEffectSearchModel.copy(isDownloaded = true),
                onGoToDetailsClick = {},
                onOpenWorldsClick = {},
                onDownloadClick = {},
                onAddToCurrentSceneClick = {},
                onRemoveSoundEffectClick = {},
                onAddToAllScenesClick = {},
                isDownloadQueued = false,
                hasActiveEntitlement = true,
                isSceneSelected = true,
            )

            // Same as the row above but with no scene selected, so only the add-to-current-scene
            // item in the menu is disabled.
            SoundEffectListItem(
                soundEffect = soundEffectSearchModel.copy(isDownloaded = true),
                onGoToDetailsClick = {},
                onOpenWorldsClick = {},
                onDownloadClick = {},
                onAddToCurrentSceneClick = {},
                onRemoveSoundEffectClick = {},
                onAddToAllScenesClick = {},
                isDownloadQueued = false,
                hasActiveEntitlement = true,
                isSceneSelected = false,
            )
        }
    }
}
