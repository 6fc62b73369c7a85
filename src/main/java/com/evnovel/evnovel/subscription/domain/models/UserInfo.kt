/*
 * The user's subscription as the app sees it, independent of the purchases SDK.
 */
package com.evnovel.evnovel.subscription.domain.models

import kotlinx.serialization.Serializable

/** Entitlement state of the current user; expiration is in epoch milliseconds. */
@Serializable
data class UserInfo(
    val hasActiveEntitlement: Boolean,
    val isTrial: Boolean = false,
    val isPromotional: Boolean = false,
    val expirationDateMillis: Long? = null,
    val store: SubscriptionStore = SubscriptionStore.UNKNOWN,
    val managementUrl: String? = null,
) {
    /** Same as [hasActiveEntitlement]; most callers read this name. */
    val hasValidSubscription: Boolean get() = hasActiveEntitlement
}
