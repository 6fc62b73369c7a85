/*
 * Renders the scene-editing section, with a tab row above an effect editor that shows either
 * ambience or one-shot effects. The caller owns the selected tab index and passes it in. Tab taps
 * go back through onSelectEditTab, so the section keeps no state of its own and redraws only when
 * the caller supplies a new index. Both tabs reuse EditSceneEffectTab. Each one gets the scene's
 * configured effects of that kind, the library catalogue, the selected ids, and the matching
 * toggle and locked-item callbacks.
 */
package com.evnovel.evnovel.detail.presentation.sceneDetail.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SecondaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnovel.evnovel.core.domain.localization.resolveLocalized
import com.evnovel.evnovel.library.domain.models.LibraryAmbienceSoundEffect
import com.evnovel.evnovel.library.domain.models.LibraryOneShotSoundEffect
import com.evnovel.evnovel.library.domain.models.LibraryScene

import org.jetbrains.compose.resources.stringResource

import tortenix.composeapp.generated.resources.*

@Composable
fun EditSceneSection(
    libraryScene: LibraryScene,
    hasActiveEntitlement: Boolean,
    libraryAmbienceEffects: List<LibraryAmbienceSoundEffect>,
    libraryOneShotEffects: List<LibraryOneShotSoundEffect>,
    selectedAmbienceEffectIds: Set<String>,
    selectedOneShotEffectIds: Set<String>,
    selectedEditTabIndex: Int,
    onSelectEditTab: (Int) -> Unit,
    onToggleAmbienceEffect: (String) -> Unit,
    onToggleOneShotEffect: (String) -> Unit,
    onLockedItemClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The scene name is resolved once and fed into both left-hand headers, so the saved-effects
    // heading names the scene on either tab.
    val sceneName = resolveLocalized(libraryScene.name)
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        EditSceneTabs(
            selectedTabIndex = selectedEditTabIndex,
            onSelectTab = onSelectEditTab,
        )

        // Indices 0 and 1 must match the tab order in EditSceneTabs. Any other value draws only
        // the tab row, with no editor below it.
        when (selectedEditTabIndex) {
            // Ambience tab.
            0 -> EditSceneEffectTab(
                configuredEffects = libraryScene.configuredAmbienceEffects,
                installedEffects = libraryAmbienceEffects,
                configuredEffectIds = selectedAmbienceEffectIds,
                hasActiveEntitlement = hasActiveEntitlement,
                onToggleEffect = onToggleAmbienceEffect,
                onLockedItemClick = onLockedItemClick,
                emptyConfiguredText = stringResource(
                    Res.string.edit_label_add_to_scenes_saved_ambiences,
                    sceneName
                ),
                emptyInstalledText = stringResource(Res.string.edit_label_add_to_available_ambiences),
                allAddedText = stringResource(Res.string.edit_label_added_all_ambiences),
            )

            // One-shot tab.
            1 -> EditSceneEffectTab(
                configuredEffects = libraryScene.configuredOneShotEffects,
                installedEffects = libraryOneShotEffects,
                configuredEffectIds = selectedOneShotEffectIds,
                hasActiveEntitlement = hasActiveEntitlement,
                onToggleEffect = onToggleOneShotEffect,
                onLockedItemClick = onLockedItemClick,
                emptyConfiguredText = stringResource(
                    Res.string.edit_label_add_to_scenes_saved_one_shots,
                    sceneName
                ),
                emptyInstalledText = stringResource(Res.string.edit_label_add_to_available_one_shots),
                allAddedText = stringResource(Res.string.edit_label_added_all_one_shots),
            )
        }
    }
}

/**
 * Draws the two-tab header. A tab's position fixes the index it reports, with 0 for ambiences and
 * 1 for one shots.
 */
@Composable
private fun EditSceneTabs(
    selectedTabIndex: Int,
    onSelectTab: (Int) -> Unit,
) {
    // The row highlights the tab at selectedTabIndex. A tap does not move the highlight by itself;
    // it changes only after the caller updates the index it passes back in.
    SecondaryTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = Modifier.fillMaxWidth(),
    ) {
        Tab(
            selected = selectedTabIndex == 0,
            onClick = { onSelectTab(0) },
            text = { Text(text = "Ambiances") },
            selectedContentColor = MaterialTheme.colorScheme.primary,
            unselectedContentColor = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        // Second tab, so it reports index 1, which EditSceneSection maps to the one-shot editor.
        Tab(
            selected = selectedTabIndex == 1,
            onClick = { onSelectTab(1) },
            text = { Text(text = "One shots") },
            selectedContentColor = MaterialTheme.colorScheme.primary,
            unselectedContentColor = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
