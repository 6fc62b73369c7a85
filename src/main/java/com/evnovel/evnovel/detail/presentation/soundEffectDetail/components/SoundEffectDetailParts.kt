/*
 * Small parts of the sound effect detail page: the add-to-current-scene button, the bulk
 * selection labels and the text shown when no scene is listed.
 */
package com.evnovel.evnovel.detail.presentation.soundEffectDetail.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_action_select_all
import tortenix.composeapp.generated.resources.common_action_unselect_all
import tortenix.composeapp.generated.resources.detail_button_add_to_current_scene
import tortenix.composeapp.generated.resources.detail_button_added_to_current_scene
import tortenix.composeapp.generated.resources.library_body_empty_scenes

/** Shown only for a downloaded, unlocked effect while a scene is selected; disabled once added. */
@Composable
fun SoundEffectActionButtons(
    isPremiumLocked: Boolean,
    isSoundEffectDownloaded: Boolean,
    isSceneSelected: Boolean,
    isAddedToCurrentScene: Boolean,
    onAddToCurrentScene: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Returning early emits nothing at all, so the caller's modifier goes unused. For instance, a
    // downloaded, unlocked effect with no scene selected draws no button.
    if (!isSoundEffectDownloaded || isPremiumLocked || !isSceneSelected) return
    // Once added, the button stays in place but is disabled and its label switches to the added
    // text, so onAddToCurrentScene cannot fire a second time from it.
    Button(onClick = onAddToCurrentScene, enabled = !isAddedToCurrentScene, modifier = modifier) {
        Text(
            stringResource(
                if (isAddedToCurrentScene) Res.string.detail_button_added_to_current_scene
                else Res.string.detail_button_add_to_current_scene
            )
        )
    }
}

/**
 * Composable only because stringResource is; it returns the resolved text for callers to place,
 * not a UI element.
 */
@Composable
internal fun selectAllLabel() = stringResource(Res.string.common_action_select_all)

@Composable
internal fun unselectAllLabel() = stringResource(Res.string.common_action_unselect_all)

/**
 * Fills all the space its parent gives it and centers the message over that whole area, in the
 * theme's primary color.
 */
@Composable
internal fun EmptySceneListContent() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text = stringResource(Res.string.library_body_empty_scenes), color = MaterialTheme.colorScheme.primary)
    }
}
