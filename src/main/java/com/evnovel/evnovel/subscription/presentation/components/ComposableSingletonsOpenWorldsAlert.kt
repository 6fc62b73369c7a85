/*
 * Supplies the fixed composable pieces of the Open Worlds subscription alert: button labels, a
 * tinted icon, a centered title and body text. Each piece is a val on a singleton object, so each
 * lambda is created once and shared by every composition that reads it. Labels with a RowScope
 * receiver fit button content slots, and the rest fit plain slots such as the icon, title and
 * text. Strings, the drawable and colors resolve only when a lambda composes, so they follow the
 * current locale and theme.
 */
package com.evnovel.evnovel.subscription.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_button_close
import tortenix.composeapp.generated.resources.common_label_open_worlds_subscription
import tortenix.composeapp.generated.resources.open_worlds_icon
import tortenix.composeapp.generated.resources.subscription_button_subscribe
import tortenix.composeapp.generated.resources.subscription_dialog_body_open_worlds_content
import tortenix.composeapp.generated.resources.subscription_dialog_title_open_worlds_content

/**
 * Contains all the composable definitions for the Open Worlds alert.
 */
public object ComposableSingletonsOpenWorldsAlert {
    /**
     * Subscribe button label in the tertiary color.
     */
    internal val `lambda-1263855334`: @Composable RowScope.() -> Unit =
        @Composable {
            // The subscribe label uses the tertiary color, the same role that tints the icon
            // below, so the action and the icon share one accent.
            Text(
                stringResource(Res.string.subscription_button_subscribe),
                color = MaterialTheme.colorScheme.tertiary
            )
        }

    /**
     * Close button label in the error color.
     */
    internal val `lambda-765298532`: @Composable RowScope.() -> Unit =
        @Composable {
            // The error color comes from the theme at composition time, like the close label of
            // the manage-subscription dialog.
            Text(
                stringResource(Res.string.common_button_close),
                color = MaterialTheme.colorScheme.error
            )
        }

    /**
     * Open Worlds icon tinted with the tertiary color.
     */
    internal val lambda1365607456: @Composable () -> Unit =
        @Composable {
            // Uses the unchecked open_worlds_icon drawable but reuses the common subscription
            // label as its content description. The tertiary tint overrides the drawable's own
            // colors, and the size is fixed at 24 dp.
            Image(
                painterResource(Res.drawable.open_worlds_icon),
                stringResource(Res.string.common_label_open_worlds_subscription),
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.tertiary)
            )
        }

    /**
     * Centered dialog title.
     */
    internal val lambda1614885857: @Composable () -> Unit =
        @Composable {
            // Only the title sets TextAlign.Center, which centers lines within the Text's own
            // width. The body text below keeps the default start alignment.
            Text(
                stringResource(Res.string.subscription_dialog_title_open_worlds_content),
                textAlign = TextAlign.Center
            )
        }

    /**
     * Dialog body text.
     */
    internal val lambda1864164258: @Composable () -> Unit =
        @Composable { Text(stringResource(Res.string.subscription_dialog_body_open_worlds_content)) }
}
