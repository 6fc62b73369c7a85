/*
 * Shows a Material 3 dialog saying Pro is active, with its wording and buttons chosen from the
 * trial flag, promotion flag, expiration time and store. ManageSubscriptionAlertDialog picks the
 * buttons and body text. displayNameOrNull turns the store into a label or null, and
 * formatExpirationDate turns an epoch-milliseconds time into a readable local date. The caller
 * owns both callbacks and the state that hides the dialog, and the dialog only reports dismiss or
 * manage requests. Each preview renders one combination of inputs.
 */
package com.evnovel.evnovel.subscription.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnovel.evnovel.subscription.domain.models.SubscriptionStore
import com.evnovel.evnovel.ui.theme.EvnoVelTheme
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.Padding
import kotlinx.datetime.toLocalDateTime
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.subscription_dialog_body_manage
import tortenix.composeapp.generated.resources.subscription_dialog_body_promotion
import tortenix.composeapp.generated.resources.subscription_dialog_body_promotion_no_expiration
import tortenix.composeapp.generated.resources.subscription_dialog_body_trial
import tortenix.composeapp.generated.resources.subscription_dialog_body_trial_no_expiration
import tortenix.composeapp.generated.resources.subscription_label_store_apple_app_store
import tortenix.composeapp.generated.resources.subscription_label_store_google_play
import tortenix.composeapp.generated.resources.subscription_label_store_paddle
import tortenix.composeapp.generated.resources.subscription_label_subscribed_through

/**
 * subscriptionExpirationDate is epoch milliseconds, and null selects the no-expiration wording. A
 * promotion that is not also a trial gets a single Close action and no store line.
 */
@Composable
fun ManageSubscriptionAlertDialog(
    onDismissRequest: () -> Unit,
    onManageSubscription: () -> Unit,
    modifier: Modifier = Modifier,
    isPromotion: Boolean = false,
    isTrial: Boolean = false,
    subscriptionExpirationDate: Long? = null,
    subscriptionStore: SubscriptionStore = SubscriptionStore.UNKNOWN,
) {
    // Back presses and taps outside go to onDismissRequest in every mode, so the caller must hide
    // the dialog there.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            if (isPromotion && !isTrial) {
                // Promotion (non-trial): close button
                TextButton(onClick = onDismissRequest) {
                    Text(text = "Close")
                }
            } else {
                // For plain subscriptions, trials, and promotions that are also trials, this hands
                // off to onManageSubscription. The dialog does not close itself, so the caller
                // decides whether to dismiss.
                TextButton(onClick = onManageSubscription) {
                    Text(text = "Learn More")
                }
            }
        },
        modifier = modifier,
        dismissButton = if (isPromotion && !isTrial) null else {
            {
                // Passing null as dismissButton in the promotion-only case removes the second
                // button, leaving Close as the only action.
                TextButton(onClick = onDismissRequest) {
                    Text(text = "Cancel")
                }
            }
        },
        icon = { Icon(imageVector = Icons.Rounded.Info, contentDescription = null) },
        title = { Text(text = "Pro is Active") },
        text = {
            val storeName = subscriptionStore.displayNameOrNull()
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // isTrial is checked before isPromotion, so both flags true gives the trial text.
                // Within each case the dated string wins when a time is present. For example,
                // isPromotion = true with a null date gives the promotion no-expiration text, and
                // with both flags false any date is ignored and the manage text is used.
                val bodyText = when {
                    isTrial && subscriptionExpirationDate != null ->
                        stringResource(
                            Res.string.subscription_dialog_body_trial,
                            subscriptionExpirationDate.formatExpirationDate()
                        )
                    isTrial ->
                        stringResource(Res.string.subscription_dialog_body_trial_no_expiration)
                    isPromotion && subscriptionExpirationDate != null ->
                        stringResource(
                            Res.string.subscription_dialog_body_promotion,
                            subscriptionExpirationDate.formatExpirationDate()
                        )
                    isPromotion ->
                        stringResource(Res.string.subscription_dialog_body_promotion_no_expiration)
                    else ->
                        stringResource(Res.string.subscription_dialog_body_manage)
                }
                Text(text = bodyText)
                // The store line needs a known store and must not be promotion-only mode. This is
                // the same condition that picks the buttons, so changing one without the other
                // makes them disagree.
                if (storeName != null && !(isPromotion && !isTrial)) {
                    Text(text = stringResource(Res.string.subscription_label_subscribed_through, storeName))
                }
            }
        },
        containerColor = MaterialTheme.colorScheme.surfaceContainerHighest,
    )
}

/**
 * Each store maps to its localized label, and UNKNOWN yields null, which hides the
 * subscribed-through line. With no else branch, a new store value will not compile until it is
 * mapped here.
 */
@Composable
private fun SubscriptionStore.displayNameOrNull(): String? =
    when (this) {
        SubscriptionStore.APP_STORE -> stringResource(Res.string.subscription_label_store_apple_app_store)
        SubscriptionStore.PLAY_STORE -> stringResource(Res.string.subscription_label_store_google_play)
        SubscriptionStore.PADDLE -> stringResource(Res.string.subscription_label_store_paddle)
        SubscriptionStore.UNKNOWN -> null
    }

@OptIn(ExperimentalTime::class)
private fun Long.formatExpirationDate(): String {
    // Builds text such as "Mar 5, 2025": an English abbreviated month, the day without a leading
    // zero, a comma, then the year.
    val format = LocalDateTime.Format {
        monthName(MonthNames.ENGLISH_ABBREVIATED)
        chars(" ")
        day(padding = Padding.NONE)
        chars(", ")
        year()
    }
    // The millis are converted in the device's current zone, so one value can show different days
    // in different zones. For example, an instant just after midnight UTC shows the previous day
    // in a zone behind UTC.
    return Instant.fromEpochMilliseconds(this)
        .toLocalDateTime(TimeZone.currentSystemDefault())
        .format(format)
}

/**
 * All defaults apply, so this shows the manage text with Learn More and Cancel and no store line.
 */
@Preview
@Composable
private fun ManageSubscriptionAlertDialogPreview() {
    EvnoVelTheme {
        ManageSubscriptionAlertDialog(
            onDismissRequest = {},
            onManageSubscription = {}
        )
    }
}

/**
 * A known store adds the subscribed-through line under the manage text.
 */
@Preview
@Composable
private fun ManageSubscriptionAlertDialogAppStorePreview() {
    EvnoVelTheme {
        ManageSubscriptionAlertDialog(
            onDismissRequest = {},
            onManageSubscription = {},
            subscriptionStore = SubscriptionStore.APP_STORE,
        )
    }
}

@Preview
@Composable
private fun ManageSubscriptionAlertDialogPlayStorePreview() {
    EvnoVelTheme {
        ManageSubscriptionAlertDialog(
            onDismissRequest = {},
            onManageSubscription = {},
            subscriptionStore = SubscriptionStore.PLAY_STORE,
        )
    }
}

@Preview
@Composable
private fun ManageSubscriptionAlertDialogPaddlePreview() {
    EvnoVelTheme {
        ManageSubscriptionAlertDialog(
            onDismissRequest = {},
            onManageSubscription = {},
            subscriptionStore = SubscriptionStore.PADDLE,
        )
    }
}

/**
 * The offset 30L * 24 * 60 * 60 * 1000 is 2,592,000,000 ms, or thirty days. The L keeps the
 * product a Long, because the result exceeds Int's 2,147,483,647. Promotion alone gives the dated
 * promotion text and a single Close button.
 */
@OptIn(ExperimentalTime::class)
@Preview
@Composable
private fun ManageSubscriptionAlertDialogPromotionPreview() {
    EvnoVelTheme {
        ManageSubscriptionAlertDialog(
            onDismissRequest = {},
            onManageSubscription = {},
            isPromotion = true,
            subscriptionExpirationDate = Clock.System.now().toEpochMilliseconds() + 30L * 24 * 60 * 60 * 1000,
        )
    }
}

/**
 * A promotion without a date reaches the promotion no-expiration branch.
 */
@Preview
@Composable
private fun ManageSubscriptionAlertDialogPromotionNoExpirationPreview() {
    EvnoVelTheme {
        ManageSubscriptionAlertDialog(
            onDismissRequest = {},
            onManageSubscription = {},
            isPromotion = true,
        )
    }
}

/**
 * A trial with a date thirty days ahead uses the dated trial text and keeps both Learn More and
 * Cancel.
 */
@OptIn(ExperimentalTime::class)
@Preview
@Composable
private fun ManageSubscriptionAlertDialogTrialPreview() {
    EvnoVelTheme {
        ManageSubscriptionAlertDialog(
            onDismissRequest = {},
            onManageSubscription = {},
            isTrial = true,
            subscriptionExpirationDate = Clock.System.now().toEpochMilliseconds() + 30L * 24 * 60 * 60 * 1000,
        )
    }
}

/**
 * A trial plus a known store shows the store line, which promotion-only mode hides.
 */
@OptIn(ExperimentalTime::class)
@Preview
@Composable
private fun ManageSubscriptionAlertDialogTrialWithStorePreview() {
    EvnoVelTheme {
        ManageSubscriptionAlertDialog(
            onDismissRequest = {},
            onManageSubscription = {},
            isTrial = true,
            subscriptionExpirationDate = Clock.System.now().toEpochMilliseconds() + 30L * 24 * 60 * 60 * 1000,
            subscriptionStore = SubscriptionStore.APP_STORE,
        )
    }
}
