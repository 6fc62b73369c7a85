/*
 * Stand-in for RevenueCat purchases-kmp-ui (com.revenuecat.purchases.kmp.ui.revenuecatui): the
 * paywall shows that no store is available and offers nothing to buy, so a purchase never
 * completes and the listener is never called.
 */
package com.revenuecat.purchases.kmp.ui.revenuecatui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.revenuecat.purchases.kmp.models.CustomerInfo
import com.revenuecat.purchases.kmp.models.Package
import com.revenuecat.purchases.kmp.models.StoreTransaction

/** Paywall callbacks; all default to doing nothing. */
interface PaywallListener {
    fun onPurchaseStarted(rcPackage: Package) {}
    fun onPurchaseCompleted(customerInfo: CustomerInfo, storeTransaction: StoreTransaction) {}
    fun onRestoreCompleted(customerInfo: CustomerInfo) {}
}

/** Paywall configuration, filled by [builder]. */
class PaywallOptions(val dismissRequest: () -> Unit, builder: PaywallOptions.() -> Unit = {}) {
    var shouldDisplayDismissButton: Boolean = true
    var listener: PaywallListener? = null

    init {
        builder()
    }
}

@Composable
fun Paywall(options: PaywallOptions) {
    Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
        Text("Purchases are not available in this build.")
    }
}
