/*
 * Builds the parts of the inventory update button. A small dot badge and an update icon are joined
 * by BadgedBox, and a sample button call uses a no-op click.
 */
package com.evnovel.evnovel.downloader.presentation.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Update
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.discover_button_update

object `ComposableSingletons$InventoryUpdateButtonKt` {
    /**
     * At 6.dp with no content, the badge is drawn as a plain dot.
     */
    internal val dotBadge: @Composable BoxScope.() -> Unit = {
        Badge(Modifier.size(6.dp))
    }

    /**
     * The content description comes from the update string resource, so screen readers announce
     * the icon.
     */
    internal val updateIcon: @Composable BoxScope.() -> Unit = {
        Icon(Icons.Default.Update, stringResource(Res.string.discover_button_update))
    }

    /**
     * Reads both lambdas above when invoked, placing the dot over the icon.
     */
    internal val badgedUpdateIcon: @Composable () -> Unit = {
        BadgedBox(badge = dotBadge, content = updateIcon)
    }

    /**
     * The sample passes true, then false, after the empty click.
     */
    internal val inventoryUpdateButtonPreview: @Composable () -> Unit = {
        InventoryUpdateButton(
            {
            },
            true,
            false,
        )
    }
}
