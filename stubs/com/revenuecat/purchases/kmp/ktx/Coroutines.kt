/*
 * Stand-in for RevenueCat purchases-kmp coroutine calls (com.revenuecat.purchases.kmp.ktx): each
 * answers with StandInCustomerInfo.current (unpaid by default); log-in and log-out only change the
 * app user id.
 */
package com.revenuecat.purchases.kmp.ktx

import com.revenuecat.purchases.kmp.Purchases
import com.revenuecat.purchases.kmp.StandInCustomerInfo
import com.revenuecat.purchases.kmp.models.CustomerInfo

/** Result of a log-in: the user's customer info and whether the user was new. */
data class SuccessfulLogin(val customerInfo: CustomerInfo, val created: Boolean)

suspend fun Purchases.awaitCustomerInfo(): CustomerInfo = StandInCustomerInfo.current

suspend fun Purchases.awaitRestore(): CustomerInfo = StandInCustomerInfo.current

suspend fun Purchases.awaitLogIn(appUserID: String): SuccessfulLogin {
    val created = this.appUserID != appUserID
    this.appUserID = appUserID
    return SuccessfulLogin(StandInCustomerInfo.current, created)
}

suspend fun Purchases.awaitLogOut(): CustomerInfo {
    appUserID = "\$RCAnonymousID:" + java.util.UUID.randomUUID().toString().replace("-", "")
    return StandInCustomerInfo.current
}
