/*
 * Stand-in for RevenueCat purchases-kmp models (com.revenuecat.purchases.kmp.models): plain data
 * holders; a default CustomerInfo has no entitlement.
 */
package com.revenuecat.purchases.kmp.models

enum class PeriodType { NORMAL, INTRO, TRIAL, PREPAID }

enum class Store { APP_STORE, PLAY_STORE, PADDLE, PROMOTIONAL, UNKNOWN_STORE }

/** One entitlement of a customer. */
data class EntitlementInfo(
    val identifier: String,
    val isActive: Boolean,
    val periodType: PeriodType = PeriodType.NORMAL,
    val store: Store = Store.UNKNOWN_STORE,
    val expirationDateMillis: Long? = null,
)

/** All entitlements of a customer and the active ones. */
data class EntitlementInfos(val all: Map<String, EntitlementInfo> = emptyMap()) {
    val active: Map<String, EntitlementInfo> get() = all.filterValues { it.isActive }
}

/** What the SDK knows of a customer; the default is unpaid. */
data class CustomerInfo(
    val entitlements: EntitlementInfos = EntitlementInfos(),
    val managementUrlString: String? = null,
)

/** A paywall package (opaque here). */
class Package(val identifier: String)

/** A completed store transaction (opaque here). */
class StoreTransaction(val transactionId: String)
