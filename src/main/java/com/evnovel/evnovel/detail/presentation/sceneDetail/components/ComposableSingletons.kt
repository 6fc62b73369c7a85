/*
 * Holds the scene-detail screen's button labels and icons as composable lambdas, kept as
 * properties of one object so that every caller reuses the same lambda instance instead of
 * building a new one on each composition. The lambdas hold no state. Each one looks up its string
 * or drawable resource only when it is composed, so the text follows the current resource locale.
 * Text lambdas and icon lambdas come in pairs that share a string key.
 */
package com.evnovel.evnovel.detail.presentation.sceneDetail.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Download
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_button_save_changes
import tortenix.composeapp.generated.resources.common_label_open_worlds_subscription
import tortenix.composeapp.generated.resources.discover_button_download
import tortenix.composeapp.generated.resources.discover_button_subscribe
import tortenix.composeapp.generated.resources.open_worlds_icon

/**
 * Each property is set once, when the object is first used, and never reassigned.
 */
internal object ComposableSingletons {
    /** Button text for the save-changes button */
    val lambdaSaveChangesText: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(Res.string.common_button_save_changes)
        )
    }
    /**
     * Uses the save-changes label as its content description, so a screen reader announces the
     * same action the paired text lambda shows.
     */
    val lambdaSaveChangesIcon: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.Default.Check,
            contentDescription = stringResource(Res.string.common_button_save_changes)
        )
    }
    /** Download button text */
    val lambdaDownloadButtonText: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(Res.string.discover_button_download)
        )
    }
    /** Download icon */
    val lambdaDownloadIcon: @Composable () -> Unit = @Composable {
        // Shares the download label with its text lambda for accessibility, the same way the
        // save-changes pair does.
        Icon(
            imageVector = Icons.Default.Download,
            contentDescription = stringResource(Res.string.discover_button_download)
        )
    }
    /** Subscribe button text */
    val lambdaSubscribeButtonText: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(Res.string.discover_button_subscribe)
        )
    }
    /** OpenWorlds icon tinted with the onTertiary color */
    val lambdaOpenWorldsIcon: @Composable () -> Unit = @Composable {
        // The tint is read from the theme at composition, so the icon follows the active colour
        // scheme; 24.dp matches the default Material icon size.
        Image(
            painter = painterResource(Res.drawable.open_worlds_icon),
            contentDescription = stringResource(Res.string.common_label_open_worlds_subscription),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onTertiary),
            modifier = Modifier.size(24.dp)
        )
    }
}
