/*
 * Mobile actual implementation of the shared RevCatPaywall composable. It builds RevenueCat
 * PaywallOptions whose listener passes purchase start, purchase completion and restore completion
 * to the caller's lambdas, then renders the Paywall with those options. The options are memoized,
 * so recomposition reuses one listener while the callbacks stay the same.
 */
package com.evnovel.evnovel.subscription.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.revenuecat.purchases.kmp.models.CustomerInfo
import com.revenuecat.purchases.kmp.models.Package
import com.revenuecat.purchases.kmp.models.PeriodType
import com.revenuecat.purchases.kmp.models.StoreTransaction
import com.revenuecat.purchases.kmp.ui.revenuecatui.Paywall
import com.revenuecat.purchases.kmp.ui.revenuecatui.PaywallListener
import com.revenuecat.purchases.kmp.ui.revenuecatui.PaywallOptions

@Composable
fun RevCatPaywall(
    onDismiss: () -> Unit,
    onPurchaseStart: () -> Unit,
    onPurchaseComplete: (isTrial: Boolean) -> Unit,
    onRestoreComplete: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on all four callbacks: a new lambda instance from the caller rebuilds the options and
    // listener, while stable lambdas keep the same object across recompositions.
    val options = remember(
        onDismiss,
        onPurchaseStart,
        onPurchaseComplete,
        onRestoreComplete
    ) {
        PaywallOptions(dismissRequest = onDismiss) {
            // The built-in dismiss button is hidden; dismissal requests from the paywall still
            // reach onDismiss through dismissRequest.
            shouldDisplayDismissButton = false

            listener = object : PaywallListener {
                override fun onPurchaseStarted(rcPackage: Package) {
                    // The caller's callback runs before the interface's default handling.
                    onPurchaseStart()
                    super.onPurchaseStarted(rcPackage)
                }

                override fun onPurchaseCompleted(
                    customerInfo: CustomerInfo,
                    storeTransaction: StoreTransaction
                ) {
                    // A purchase counts as a trial when any active entitlement is in its trial period
                    val isTrial =
                        customerInfo.entitlements.active.values.any {
                            // An empty active map gives false; active entitlements with NORMAL and
                            // TRIAL periods together give true.
                            it.periodType == PeriodType.TRIAL
                        }
                    onPurchaseComplete(isTrial)
                    super.onPurchaseCompleted(customerInfo, storeTransaction)
                }

                override fun onRestoreCompleted(customerInfo: CustomerInfo) {
                    onRestoreComplete()
                    super.onRestoreCompleted(customerInfo)
                }
            }
        }
    }
    Paywall(options = options)
}
