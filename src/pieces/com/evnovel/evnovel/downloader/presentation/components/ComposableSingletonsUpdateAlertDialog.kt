/*
 * Supplies the content slots of the update alert dialog: two button labels, an update icon, a
 * title-style text and a message. It also holds two sample dialogs whose callbacks are empty.
 */
package com.evnovel.evnovel.downloader.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Update
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.discover_button_update
import tortenix.composeapp.generated.resources.discover_button_update_later
import tortenix.composeapp.generated.resources.downloader_message_update_available

object `ComposableSingletons$UpdateAlertDialogKt` {
    /**
     * The update label is drawn in the theme's primary color.
     */
    internal val `lambda$_262812834`: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.discover_button_update), color = MaterialTheme.colorScheme.primary)
    }

    /**
     * The later option uses the error color, setting it apart from the update label.
     */
    internal val `lambda$2108904032`: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.discover_button_update_later), color = MaterialTheme.colorScheme.error)
    }

    /**
     * A null content description leaves the icon unannounced. The onSurface tint keeps it in
     * contrast with the surface color.
     */
    internal val `lambda$1210158308`: @Composable () -> Unit = {
        Icon(Icons.Default.Update, null, tint = MaterialTheme.colorScheme.onSurface)
    }

    /**
     * Reuses the same update string as the button label, without a color override.
     */
    internal val `lambda$248533093`: @Composable () -> Unit = {
        Text(stringResource(Res.string.discover_button_update))
    }

    /**
     * Shows the localized update-available message as plain text.
     */
    internal val `lambda$_713092122`: @Composable () -> Unit = {
        Text(stringResource(Res.string.downloader_message_update_available))
    }

    /**
     * Passes two empty lambdas, so neither choice in this sample has any effect.
     */
    internal val `lambda$_411888682`: @Composable () -> Unit = {
        UpdateAlertDialog(
            {
            },
            {
            },
        )
    }

    /**
     * Same arguments as the sample above.
     */
    internal val `lambda$_1551459508`: @Composable () -> Unit = {
        UpdateAlertDialog(
            {
            },
            {
            },
        )
    }
}
