/*
 * Defines the paywall actions the UI reports: purchase started, purchase finished (trial or not),
 * restore finished.
 */
package com.evnovel.evnovel.subscription.presentation

sealed class PaywallIntent {
    data object OnPurchaseStarted : PaywallIntent()
    data class OnPurchaseComplete(val isTrial: Boolean) : PaywallIntent()
    data object OnRestoreComplete : PaywallIntent()
}
