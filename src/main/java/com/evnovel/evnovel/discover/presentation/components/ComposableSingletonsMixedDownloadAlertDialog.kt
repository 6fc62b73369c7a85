/*
 * Holds the fixed composable pieces of the mixed download alert dialog as lambdas stored in one
 * object, so each piece is built once and reused rather than recreated at every call site. The
 * three button lambdas take a RowScope receiver to fit button content slots, while the icon and
 * title take no receiver. Each lambda reads its string or drawable from the generated resources
 * when it composes, so no state is shared between them.
 */
package com.evnovel.evnovel.discover.presentation.components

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
import tortenix.composeapp.generated.resources.common_button_cancel
import tortenix.composeapp.generated.resources.common_label_open_worlds_subscription
import tortenix.composeapp.generated.resources.discover_button_download_free
import tortenix.composeapp.generated.resources.discover_button_subscribe
import tortenix.composeapp.generated.resources.discover_dialog_title_open_worlds_content
import tortenix.composeapp.generated.resources.open_worlds_icon

// Static composable contents shared by the mixed download alert dialog.
internal object ComposableSingletonsMixedDownloadAlertDialog {

    /**
     * Tertiary text color matches the tint of the Open Worlds icon, tying the subscribe choice to
     * that subscription.
     */
    val subscribeButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.discover_button_subscribe),
            color = MaterialTheme.colorScheme.tertiary
        )
    }

    /**
     * Uses the default text color, unlike the subscribe and cancel buttons.
     */
    val downloadFreeButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(Res.string.discover_button_download_free))
    }

    /**
     * Error color marks cancel apart from the two download choices.
     */
    val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.common_button_cancel),
            color = MaterialTheme.colorScheme.error
        )
    }

    /**
     * Fixed at 24 dp and tinted tertiary; the description comes from the subscription label string
     * so accessibility services can read the icon.
     */
    val openWorldsIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(Res.drawable.open_worlds_icon),
            contentDescription = stringResource(Res.string.common_label_open_worlds_subscription),
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.tertiary)
        )
    }

    /**
     * Centered so the title lines up above the centered icon.
     */
    val openWorldsTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.discover_dialog_title_open_worlds_content),
            textAlign = TextAlign.Center
        )
    }

    // Shows the dialog with no-op callbacks.
    val preview: @Composable () -> Unit = {
        MixedDownloadAlertDialog(true, {}, {}, {})
    }
}
