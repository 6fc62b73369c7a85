/*
 * Renders the subscription icon button. A click goes to onDemoModeClick in demo mode and to
 * onSubscriptionIconClick otherwise, and the icon shows whether an entitlement is active. The
 * click lambda is remembered per mode and callbacks. When isEnabled is false the whole button is
 * disabled, so neither callback fires.
 */
package com.evnovel.evnovel.subscription.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_label_open_worlds_subscription
import tortenix.composeapp.generated.resources.open_worlds_icon
import tortenix.composeapp.generated.resources.open_worlds_icon_checked
import tortenix.composeapp.generated.resources.subscription_label_you_are_subscribed

@Composable
fun SubscriptionIconButton(
    isEnabled: Boolean = true,
    isDemoMode: Boolean,
    hasActiveEntitlement: Boolean,
    onSubscriptionIconClick: () -> Unit,
    onDemoModeClick: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // Keyed on isDemoMode and both callbacks, so switching mode yields a new lambda that routes to
    // the other callback; for example, isDemoMode=true calls only onDemoModeClick.
    val subscriptionIconClick = remember(
        isDemoMode,
        onDemoModeClick,
        onSubscriptionIconClick,
    ) {
        {
            if (isDemoMode) {
                onDemoModeClick()
            } else {
                onSubscriptionIconClick()
            }
        }
    }

    IconButton(
        onClick = subscriptionIconClick,
        modifier = modifier,
        enabled = isEnabled
    ) {
        // An active entitlement shows the checked icon tinted primary with the subscribed
        // description; otherwise the plain icon is tinted tertiary with the subscription label.
        // Both images are fixed at 24 dp.
        if (hasActiveEntitlement) {
            Image(
                painter = painterResource(Res.drawable.open_worlds_icon_checked),
                contentDescription = stringResource(Res.string.subscription_label_you_are_subscribed),
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary),
            )
        } else {
            Image(
                painter = painterResource(Res.drawable.open_worlds_icon),
                contentDescription = stringResource(Res.string.common_label_open_worlds_subscription),
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.tertiary),
            )
        }
    }
}
