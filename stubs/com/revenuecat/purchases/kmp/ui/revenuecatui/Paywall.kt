/*
 * Stand-in for RevenueCat purchases-kmp-ui (com.revenuecat.purchases.kmp.ui.revenuecatui): the
 * paywall shows that no store is available and offers nothing to buy, so a purchase never
 * completes. "Restore purchases" restores through the Purchases stand-in and hands the customer
 * info it answers (unpaid unless test code set it) to the listener's onRestoreCompleted.
 */
package com.revenuecat.purchases.kmp.ui.revenuecatui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.revenuecat.purchases.kmp.Purchases
import com.revenuecat.purchases.kmp.ktx.awaitRestore
import com.revenuecat.purchases.kmp.models.CustomerInfo
import com.revenuecat.purchases.kmp.models.Package
import com.revenuecat.purchases.kmp.models.StoreTransaction
import kotlinx.coroutines.launch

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
    val scope = rememberCoroutineScope()
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("Purchases are not available in this build.")
        TextButton(onClick = {
            scope.launch { options.listener?.onRestoreCompleted(Purchases.sharedInstance.awaitRestore()) }
        }) { Text("Restore purchases") }
    }
}
