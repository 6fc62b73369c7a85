/*
 * Supplies the fixed composable pieces of ManageSubscriptionAlertDialog, plus preview calls that
 * render that dialog in several subscription states. Every piece is a val on a singleton object,
 * so each lambda is built once and the same instance is handed to every composition that uses it.
 * Lambdas with a RowScope receiver fit button content slots, and the plain ones fit icon and title
 * slots. Strings, the drawable and theme colors are looked up only when a lambda composes, so they
 * follow the current locale and MaterialTheme.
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

import com.evnovel.evnovel.subscription.domain.models.SubscriptionStore

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_button_close
import tortenix.composeapp.generated.resources.common_button_ok
import tortenix.composeapp.generated.resources.common_label_open_worlds_subscription
import tortenix.composeapp.generated.resources.open_worlds_icon_checked
import tortenix.composeapp.generated.resources.subscription_label_manage_subscription

/**
 * Contains all the composable and previews definitions for [ManageSubscriptionAlertDialog].
 */
public object ComposableSingletonsManageSubscriptionAlertDialog {
    /**
     * OK button label.
     */
    internal val `lambda-1927722923`: @Composable RowScope.() -> Unit =
        @Composable { Text(stringResource(Res.string.common_button_ok)) }

    /**
     * Manage subscription button label.
     */
    internal val `lambda-1960212180`: @Composable RowScope.() -> Unit =
        @Composable { Text(stringResource(Res.string.subscription_label_manage_subscription)) }

    /**
     * Close button label in the error color.
     */
    internal val lambda1567429226: @Composable RowScope.() -> Unit =
        @Composable {
            // The error color is read from MaterialTheme inside the lambda, not captured when the
            // object is created, so the label takes the color scheme that encloses the call site,
            // including a dark theme.
            Text(
                stringResource(Res.string.common_button_close),
                color = MaterialTheme.colorScheme.error
            )
        }

    /**
     * Open Worlds icon tinted with the primary color.
     */
    internal val lambda922926730: @Composable () -> Unit =
        @Composable {
            // The same string resource is this image's content description and the title text
            // below, so the accessibility label and the visible title always match.
            // ColorFilter.tint repaints the whole drawable in the primary color, so the drawable's
            // own colors never show, and the size stays fixed at 24 dp.
            Image(
                painterResource(Res.drawable.open_worlds_icon_checked),
                stringResource(Res.string.common_label_open_worlds_subscription),
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary)
            )
        }

    /**
     * Centered Open Worlds subscription title.
     */
    internal val lambda1823994665: @Composable () -> Unit =
        @Composable {
            // TextAlign.Center centers lines only within the Text's own width, so the title looks
            // centered in the dialog only when the slot gives it the full width or the text wraps
            // across lines.
            Text(
                stringResource(Res.string.common_label_open_worlds_subscription),
                textAlign = TextAlign.Center
            )
        }

    /**
     * Preview with default arguments.
     */
    internal val `lambda-1095319766`: @Composable () -> Unit =
        @Composable { ManageSubscriptionAlertDialog({}, {}) }

    /**
     * Preview for an App Store subscription.
     */
    internal val `lambda-1040348022`: @Composable () -> Unit =
        @Composable { ManageSubscriptionAlertDialog({}, {}, subscriptionStore = SubscriptionStore.APP_STORE) }

    /**
     * Preview for a Play Store subscription.
     */
    internal val `lambda-222228541`: @Composable () -> Unit =
        @Composable { ManageSubscriptionAlertDialog({}, {}, subscriptionStore = SubscriptionStore.PLAY_STORE) }

    /**
     * Preview for a Paddle subscription.
     */
    internal val `lambda-1000456268`: @Composable () -> Unit =
        @Composable { ManageSubscriptionAlertDialog({}, {}, subscriptionStore = SubscriptionStore.PADDLE) }

    /**
     * Preview for a canceled subscription with a date.
     */
    internal val lambda773550553: @Composable () -> Unit =
        @Composable { ManageSubscriptionAlertDialog({}, {}, subscriptionExpirationDate = 1777766400000) }

    /**
     * Preview for a canceled subscription without a date.
     */
    internal val lambda1292446665: @Composable () -> Unit =
        @Composable { ManageSubscriptionAlertDialog({}, {}) }

    /**
     * Preview for a scheduled unsubscription.
     */
    internal val `lambda-397802740`: @Composable () -> Unit =
        @Composable { ManageSubscriptionAlertDialog({}, {}, subscriptionExpirationDate = 1777766400000) }

    /**
     * Preview for a scheduled unsubscription from the App Store.
     */
    internal val lambda467292495: @Composable () -> Unit =
        @Composable {
            // Combines the scheduled-unsubscription flags with the App Store store value and
            // reuses the unsubscriptionWillOccurOn value of the other dated previews, so the two
            // scheduled previews differ only in store. Parameters left out take the dialog's own
            // defaults, and the two no-op lambdas make every action do nothing.
            ManageSubscriptionAlertDialog({}, {}, subscriptionExpirationDate = 1777766400000, subscriptionStore = SubscriptionStore.APP_STORE)
        }
}
