/*
 * SoundEffectDetailFab picks one floating action button for the sound effect detail screen, using
 * only the flags the caller passes in. Unsaved edits take priority, and the save button then
 * replaces everything else. Otherwise a sliding button offers Subscribe for a premium effect the
 * user has no entitlement for, or Download for an effect not yet downloaded. That button hides
 * while work is busy or queued. The composable keeps no state of its own and reports taps only
 * through its three callbacks.
 */
package com.evnovel.evnovel.detail.presentation.soundEffectDetail.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnovel.evnovel.discover.presentation.models.DiscoverSoundEffect

import org.jetbrains.compose.resources.stringResource

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_button_save_changes

@Composable
fun SoundEffectDetailFab(
    soundEffect: DiscoverSoundEffect,
    hasActiveEntitlement: Boolean,
    isBusy: Boolean,
    isQueued: Boolean,
    hasUnsavedChanges: Boolean,
    onDownloadClick: () -> Unit,
    onSubscribeClick: () -> Unit,
    onSaveEditChanges: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Unsaved changes show the save button whatever the download or entitlement state. It is not
    // wrapped in AnimatedVisibility, so it appears without sliding.
    if (hasUnsavedChanges) {
        ExtendedFloatingActionButton(
            text = { Text(text = stringResource(Res.string.common_button_save_changes)) },
            icon = {
                if (isBusy) {
                    // While busy, a small spinner replaces the check icon. The onClick below
                    // ignores taps in that state, so a save cannot be started twice.
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        strokeWidth = 2.dp,
                    )
                } else {
                    Icon(
                        Icons.Default.Check,
                        contentDescription = stringResource(Res.string.common_button_save_changes),
                    )
                }
            },
            onClick = { if (!isBusy) onSaveEditChanges() },
            modifier = modifier,
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.onPrimary,
        )
    } else {
        // Example: a premium, already downloaded effect with no entitlement gives isPremiumLocked
        // true, so showFab is true. A free, downloaded effect gives false, and the button slides
        // out.
        val isPremiumLocked = soundEffect.isPremium && !hasActiveEntitlement
        // Shown while the effect still needs downloading, or while it is locked behind a subscription
        val showFab = !isBusy && !isQueued && (!soundEffect.isDownloaded || isPremiumLocked)

        // Both animations use an offset equal to the button's full width over 200 ms, so it slides
        // in from and out to the right.
        AnimatedVisibility(
            visible = showFab,
            modifier = modifier,
            enter = slideInHorizontally(
                animationSpec = tween(durationMillis = 200),
                initialOffsetX = { it },
            ),
            exit = slideOutHorizontally(
                animationSpec = tween(durationMillis = 200),
                targetOffsetX = { it },
            ),
        ) {
            // This is the same test as isPremiumLocked, so a locked effect always shows Subscribe,
            // never Download.
            if (soundEffect.isPremium && !hasActiveEntitlement) {
                ExtendedFloatingActionButton(
                    text = { Text(text = "Subscribe") },
                    icon = { Icon(Icons.Default.Lock, contentDescription = null) },
                    onClick = onSubscribeClick,
                    containerColor = MaterialTheme.colorScheme.tertiary,
                    contentColor = MaterialTheme.colorScheme.onTertiary,
                )
            } else {
                // This button keeps the default FAB colours, while Subscribe uses the tertiary
                // colours.
                ExtendedFloatingActionButton(
                    text = { Text(text = "Download") },
                    icon = { Icon(Icons.Default.KeyboardArrowDown, contentDescription = null) },
                    onClick = onDownloadClick,
                )
            }
        }
    }
}
