/*
 * Stand-in for RevenueCat purchases-kmp (com.revenuecat.purchases.kmp): no store and no server.
 * Every answer is the customer info in StandInCustomerInfo, which is unpaid (no entitlement);
 * nothing here ever grants one. Only test code sets StandInCustomerInfo.current.
 */
package com.revenuecat.purchases.kmp

import com.revenuecat.purchases.kmp.models.CustomerInfo

/** Test-only hook: the customer info the stand-in answers with; unpaid unless a test sets it. */
object StandInCustomerInfo {
    @Volatile
    var current: CustomerInfo = CustomerInfo()
}

/** Error codes carried by [PurchasesException]. */
enum class PurchasesErrorCode { NetworkError, OfflineConnectionError, UnknownError }

/** Thrown by the await calls when the SDK fails. */
class PurchasesException(val code: PurchasesErrorCode, message: String? = null) : Exception(message)

/** The SDK entry point; holds the app user id and the subscriber attributes of this process. */
class Purchases private constructor() {
    @Volatile
    var appUserID: String = "\$RCAnonymousID:" + java.util.UUID.randomUUID().toString().replace("-", "")
        internal set
    val attributes: MutableMap<String, String?> = java.util.concurrent.ConcurrentHashMap()

    fun setFirebaseAppInstanceId(firebaseAppInstanceId: String?) {
        attributes["\$firebaseAppInstanceId"] = firebaseAppInstanceId
    }

    companion object {
        val sharedInstance: Purchases = Purchases()
    }
}
