/*
 * Splits the inventory scenes into two lists by whether each id is in originalSceneIds: the scenes
 * the sound effect started with, then all the others. Each row's checkbox is checked when its id
 * is in selectedSceneIds. A tap only reports the id through onToggleScene, so the caller owns the
 * selection and must pass back an updated set for the check to change. The second list also has a
 * bulk button wired to onSelectAllAvailable or onUnselectAllAvailable, and an empty list is
 * replaced by a fixed-height placeholder.
 */
package com.evnovel.evnovel.detail.presentation.soundEffectDetail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.evnovel.evnovel.core.domain.localization.resolveLocalized
import com.evnovel.evnovel.core.presentation.components.SceneFlushListItem
import com.evnovel.evnovel.inventory.domain.models.InventoryScene
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_label_added_to
import tortenix.composeapp.generated.resources.common_label_available_on_your_device

/**
 * Dual scene list where users toggle scenes for editing sound effect scene associations.
 */
@Composable
fun EditSoundEffectSection(
    inventoryScenes: List<InventoryScene>,
    selectedSceneIds: Set<String>,
    originalSceneIds: Set<String>,
    onToggleScene: (String) -> Unit,
    onSelectAllAvailable: () -> Unit,
    onUnselectAllAvailable: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The 16dp horizontal padding is applied once here, so both headings and lists share the same
    // inset.
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp)
    ) {
        Spacer(modifier = Modifier.height(24.dp))

        // Section 1: Added To (scenes that were originally associated)
        Text(
            text = stringResource(Res.string.common_label_added_to),
            style = MaterialTheme.typography.headlineSmall
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Compute and display scenes that were originally associated (using id for matching).
        // Note: Membership depends on originalSceneIds, not on the current selection
        val availableScenes = remember(inventoryScenes, originalSceneIds) {
           inventoryScenes.filter { scene -> scene.id in originalSceneIds }
        }
        // Either list being empty shows the placeholder instead, so each heading always has
        // content beneath it.
        if (availableScenes.isEmpty()) {
            EmptySceneListPlaceholder(modifier = Modifier.fillMaxWidth())
        }
        else {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Unchecking a scene here leaves it listed in this section, so the user can check
                // it again.
                availableScenes.forEach { scene ->
                    SceneToggleItem(
                        scene = scene,
                        isChecked = scene.id in selectedSceneIds,
                        onToggle = onToggleScene,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(24.dp))

        // Section 2: Available (inventory scenes not in original associations)
        val unselectedAvailableScenes = remember(inventoryScenes, originalSceneIds) {
            // This is the complement of the first filter, so every inventory scene lands in
            // exactly one list, and a selected id missing from inventoryScenes appears in neither.
            inventoryScenes.filter { scene -> scene.id !in originalSceneIds }
        }
        // all returns true on an empty list, so the isNotEmpty check keeps this false then. For
        // example, three available scenes with two selected gives false, which shows the
        // select-all button.
        val allAvailableSelected = unselectedAvailableScenes.all { it.id in selectedSceneIds } && unselectedAvailableScenes.isNotEmpty()
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(Res.string.common_label_available_on_your_device),
                style = MaterialTheme.typography.headlineSmall
            )

            // With no available scenes, neither bulk button is drawn and only the heading shows.
            if (unselectedAvailableScenes.isNotEmpty()) {
                // The button switches to unselect only once every available scene is selected; a
                // partial selection still offers select-all.
                if (allAvailableSelected) {
                    TextButton(onClick = onUnselectAllAvailable) {
                        Text(text = unselectAllLabel())
                    }
                } else {
                    TextButton(onClick = onSelectAllAvailable) {
                        Text(text = selectAllLabel())
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(8.dp))



        if (unselectedAvailableScenes.isEmpty()) {
            EmptySceneListPlaceholder(modifier = Modifier.fillMaxWidth())
        }
        else {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                unselectedAvailableScenes.forEach { scene ->
                    SceneToggleItem(
                        scene = scene,
                        isChecked = scene.id in selectedSceneIds,
                        onToggle = onToggleScene,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * A rounded surface, 88dp high, in the theme's surfaceContainer colour that hosts
 * EmptySceneListContent for whichever list is empty.
 */
@Composable
private fun EmptySceneListPlaceholder(modifier: Modifier = Modifier) {
    val containerColor = MaterialTheme.colorScheme.surfaceContainer
    val shape = RoundedCornerShape(16.dp)

    Surface(
        modifier = modifier.height(88.dp),
        shape = shape,
        color = containerColor
    ) {
        EmptySceneListContent()
    }
}

/**
 * The whole surface carries the toggle, so a tap anywhere on the row reports the scene id.
 */
@Composable
private fun SceneToggleItem(
    scene: InventoryScene,
    isChecked: Boolean,
    onToggle: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The resolved name is passed as both the headline text and the contentDescription.
    val resolvedSceneName = resolveLocalized(scene.name)

    val shape = RoundedCornerShape(12.dp)
    // The new Boolean is ignored and only the id is sent, so the parent decides the new state.
    // Keying remember on scene and onToggle reuses one lambda across recompositions while both are
    // unchanged.
    val onValueChange = remember(scene, onToggle) { { _: Boolean -> onToggle(scene.id) } }
    // Role.Checkbox with value isChecked exposes the row to accessibility services as a checked or
    // unchecked checkbox.
    Surface(
        modifier = modifier.toggleable(
            value = isChecked,
            role = Role.Checkbox,
            onValueChange = onValueChange
        ),
        shape = shape
    ) {
        // The trailing Checkbox gets a null onCheckedChange, so it only mirrors isChecked and taps
        // are handled by the surrounding toggleable.
        SceneFlushListItem(
            imageUrl = scene.sceneImageUrl,
            headlineContent = { Text(resolvedSceneName) },
            imageContentDescription = resolvedSceneName,
            trailingContent = {
                Checkbox(
                    checked = isChecked,
                    onCheckedChange = null,
                )
            },
        )
    }
}
