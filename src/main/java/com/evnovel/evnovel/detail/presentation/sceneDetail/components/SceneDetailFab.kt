/*
 * Picks the floating action button for the scene detail screen: a Save button while edits are
 * pending, otherwise a Subscribe or Download button that slides in and out. Save always takes
 * priority. The animated branch hides the button while the scene is busy or queued, or when it is
 * already downloaded and usable. During its tutorial step the Download button also advances the
 * tutorial, and it carries a spotlight tag.
 */
package com.evnovel.evnovel.detail.presentation.sceneDetail.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudDownload
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.filled.StarOutline
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.evnovel.evnovel.discover.domain.models.DiscoverScene
import com.evnovel.evnovel.tutorial.domain.TutorialServiceState
import com.evnovel.evnovel.tutorial.domain.TutorialStep
import com.evnovel.evnovel.tutorial.presentation.spotlightTag

@Composable
fun SceneDetailFab(
    scene: DiscoverScene,
    hasActiveEntitlement: Boolean,
    isBusy: Boolean,
    isQueued: Boolean,
    hasUnsavedChanges: Boolean,
    onDownloadClick: () -> Unit,
    onSubscribeClick: () -> Unit,
    onSaveEditChanges: () -> Unit,
    onNextTutorialStep: () -> Unit,
    tutorialState: TutorialServiceState,
    modifier: Modifier = Modifier
) {
    // Pending edits override every other state. Save appears even while busy or queued, and it
    // appears without the slide animation.
    if (hasUnsavedChanges) {
        ExtendedFloatingActionButton(
            text = { Text("Save Changes") },
            icon = { Icon(Icons.Default.Save, contentDescription = "Save") },
            onClick = onSaveEditChanges,
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.onPrimary,
            modifier = modifier
        )
    } else {
        val isPremiumAndNoEntitlement = scene.isPremium && !hasActiveEntitlement

        // Example: a downloaded non-premium scene gives false, so no button shows. A downloaded
        // premium scene without entitlement gives true and shows Subscribe. The offset `it` is the
        // full width, so the button slides from and to the right edge over 200 ms.
        AnimatedVisibility(
            visible = !isBusy && !isQueued && (isPremiumAndNoEntitlement || !scene.isDownloaded),
            modifier = modifier,
            enter = slideInHorizontally(animationSpec = tween(200)) { it },
            exit = slideOutHorizontally(animationSpec = tween(200)) { it }
        ) {
            // This repeats the test in isPremiumAndNoEntitlement, so Subscribe wins over Download.
            if (scene.isPremium && !hasActiveEntitlement) {
                ExtendedFloatingActionButton(
                    text = { Text("Subscribe") },
                    icon = { Icon(Icons.Default.StarOutline, contentDescription = "Subscribe") },
                    onClick = onSubscribeClick,
                    containerColor = MaterialTheme.colorScheme.tertiary,
                    contentColor = MaterialTheme.colorScheme.onTertiary
                )
            } else {
                // During the matching tutorial step, downloading also advances the tutorial
                val actionClick =
                    if (tutorialState.currentTutorialStep == TutorialStep.DOWNLOAD_FROM_SCENE_DETAIL.ordinal) {
                        {
                            // The download is requested before the tutorial advances.
                            onDownloadClick()
                            onNextTutorialStep()
                        }
                    } else {
                        { onDownloadClick() }
                    }
                // The caller's modifier is applied to AnimatedVisibility, so this button gets only
                // the spotlight tag.
                ExtendedFloatingActionButton(
                    text = { Text("Download Scene") },
                    icon = { Icon(Icons.Default.CloudDownload, contentDescription = "Download") },
                    onClick = actionClick,
                    modifier = Modifier.spotlightTag("download_scene_fab")
                )
            }
        }
    }
}
