/*
 * Supplies the fixed pieces of the search top bar: the title text tinted with the theme's
 * onSurface color, the back-arrow icon, and a preview of SearchTopBar whose back action does
 * nothing.
 */
package com.evnovel.evnovel.search.presentation.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.search_title_search

object `ComposableSingletons$SearchTopBarKt` {
    internal val title: @Composable () -> Unit =
        {
            Text(
                text = stringResource(Res.string.search_title_search),
                color = MaterialTheme.colorScheme.onSurface
            )
        }
    /**
     * The auto-mirrored arrow flips horizontally in right-to-left layouts, so it points toward the
     * way back in either direction.
     */
    internal val backIcon: @Composable () -> Unit =
        { Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }

    // Preview content: top bar with a no-op back action
    internal val searchTopBarPreview: @Composable () -> Unit = { SearchTopBar({}) }
}
