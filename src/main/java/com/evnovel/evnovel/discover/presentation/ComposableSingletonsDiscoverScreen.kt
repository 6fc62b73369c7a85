/*
 * Holds the discover screen's fixed composable lambdas as values in a single object, each showing
 * a localized string, an icon, a snackbar or a spacer. Because each value is created once, callers
 * pass the same lambda instance every time instead of building a new one. The lambdas capture no
 * state. Their text comes from stringResource when they are composed, so it follows the current
 * locale. The receiver types limit where each one fits: RowScope lambdas go in row-based content
 * slots, and the LazyItemScope one goes in a lazy list item.
 */
package com.evnovel.evnovel.discover.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material3.Icon
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_button_cancel
import tortenix.composeapp.generated.resources.common_button_ok
import tortenix.composeapp.generated.resources.discover_button_download_all
import tortenix.composeapp.generated.resources.discover_button_update_now
import tortenix.composeapp.generated.resources.tutorial_dialog_body_downloads_in_progress
import tortenix.composeapp.generated.resources.tutorial_dialog_body_update_required
import tortenix.composeapp.generated.resources.tutorial_dialog_title_update_required

@Suppress("Unused")
internal object ComposableSingletonsDiscoverScreen {
    /**
     * The RowScope receiver lets this go straight into a button's content slot, which takes a
     * RowScope lambda.
     */
    internal val updateNowButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.discover_button_update_now),
        )
    }

    internal val cancelButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.common_button_cancel),
        )
    }

    internal val updateRequiredTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.tutorial_dialog_title_update_required),
        )
    }

    internal val updateRequiredBody: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.tutorial_dialog_body_update_required),
        )
    }

    internal val okButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.common_button_ok),
        )
    }

    internal val downloadsInProgressBody: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.tutorial_dialog_body_downloads_in_progress),
        )
    }

    /**
     * This only forwards the SnackbarData it receives to Snackbar. That matches the shape of
     * SnackbarHost's snackbar slot, so it can be passed there directly.
     */
    internal val snackbar: @Composable (data: SnackbarData) -> Unit = { data: SnackbarData ->
        Snackbar(snackbarData = data)
    }

    internal val downloadAllButtonText: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.discover_button_download_all),
        )
    }

    /**
     * The download-all label doubles as the contentDescription, so accessibility services read the
     * icon with the same wording as the button text.
     */
    internal val downloadAllIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Download,
            contentDescription = stringResource(Res.string.discover_button_download_all),
        )
    }

    /**
     * Adds a fixed 62 dp gap. As a LazyItemScope extension, it can be passed directly to a lazy
     * list's item builder, usually as the last entry.
     */
    internal val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(62.dp))
    }
}
