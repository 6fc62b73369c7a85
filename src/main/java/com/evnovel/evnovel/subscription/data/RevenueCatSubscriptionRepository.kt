/*
 * ISubscriptionRepository over the RevenueCat SDK. Every SDK answer is mapped to UserInfo and
 * stored in SubscriptionDataStore, which is what userInfoFlow streams; SDK failures become
 * DataError.Purchases (network, offline) or SubscriptionError.UNKNOWN.
 */
package com.evnovel.evnovel.subscription.data

import com.evnovel.evnovel.core.domain.util.DataError
import com.evnovel.evnovel.core.domain.util.Error
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.subscription.domain.ISubscriptionRepository
import com.evnovel.evnovel.subscription.domain.SubscriptionError
import com.evnovel.evnovel.subscription.domain.models.SubscriptionStore
import com.evnovel.evnovel.subscription.domain.models.UserInfo
import com.revenuecat.purchases.kmp.Purchases
import com.revenuecat.purchases.kmp.PurchasesErrorCode
import com.revenuecat.purchases.kmp.PurchasesException
import com.revenuecat.purchases.kmp.ktx.awaitCustomerInfo
import com.revenuecat.purchases.kmp.ktx.awaitLogIn
import com.revenuecat.purchases.kmp.ktx.awaitLogOut
import com.revenuecat.purchases.kmp.ktx.awaitRestore
import com.revenuecat.purchases.kmp.models.CustomerInfo
import com.revenuecat.purchases.kmp.models.PeriodType
import com.revenuecat.purchases.kmp.models.Store
import kotlinx.coroutines.flow.Flow

private const val TAG = "RevenueCatSubscriptionRepository"

class RevenueCatSubscriptionRepository(
    private val dataStore: SubscriptionDataStore,
    private val logger: ILogger,
) : ISubscriptionRepository {
    /**
     * This is a getter, so sharedInstance is looked up on each call and not when the repository is
     * built.
     */
    private val purchases get() = Purchases.sharedInstance

    /**
     * This streams the stored copy rather than asking the SDK. It changes only when fetch saves a
     * new answer, and a failed call leaves it as it was.
     */
    override fun userInfoFlow(): Flow<UserInfo?> = dataStore.userInfo()

    override suspend fun syncUserInfo() = fetch("sync") { purchases.awaitCustomerInfo() }

    override suspend fun restorePurchases() = fetch("restore") { purchases.awaitRestore() }

    /**
     * The login answer carries more than the customer info, but only customerInfo is mapped and
     * stored.
     */
    override suspend fun logIn(userId: String) = fetch("log in") { purchases.awaitLogIn(userId).customerInfo }

    override suspend fun logOut() = fetch("log out") { purchases.awaitLogOut() }

    /**
     * The id is passed to the SDK as its Firebase app instance id, and nothing is stored or
     * returned here.
     */
    override fun setAnalyticsId(analyticsId: String) = purchases.setFirebaseAppInstanceId(analyticsId)

    /**
     * This is the shared path for every SDK call. The mapped info is saved before Success is
     * returned, so userInfoFlow emits it too. Only PurchasesException is caught: any other
     * exception, including one from the save, reaches the caller.
     */
    private suspend fun fetch(action: String, call: suspend () -> CustomerInfo): Result<UserInfo, Error> =
        try {
            val info = call().toUserInfo()
            dataStore.save(info)
            logger.d(TAG, "Purchases $action: active=${info.hasActiveEntitlement}")
            Result.Success(info)
        } catch (e: PurchasesException) {
            logger.w(TAG, "Purchases $action failed: ${e.code}", e)
            Result.Error(
                when (e.code) {
                    // Only the network and offline codes keep their kind. Every other code, such
                    // as a cancelled or invalid purchase, becomes SubscriptionError.UNKNOWN.
                    PurchasesErrorCode.NetworkError -> DataError.Purchases.NetworkError
                    PurchasesErrorCode.OfflineConnectionError -> DataError.Purchases.OfflineConnectionError
                    else -> SubscriptionError.UNKNOWN
                },
            )
        }

    /** The active entitlement that lasts longest (a lifetime one first) decides the details. */
    private fun CustomerInfo.toUserInfo(): UserInfo {
        // A null expiration counts as Long.MAX_VALUE. For example, active entitlements expiring at
        // 1000, at 2000 and never pick the one that never expires. With no active entitlement the
        // result is null, which gives hasActiveEntitlement false and store UNKNOWN.
        val entitlement = entitlements.active.values.maxByOrNull { it.expirationDateMillis ?: Long.MAX_VALUE }
        return UserInfo(
            hasActiveEntitlement = entitlement != null,
            isTrial = entitlement?.periodType == PeriodType.TRIAL,
            isPromotional = entitlement?.store == Store.PROMOTIONAL,
            expirationDateMillis = entitlement?.expirationDateMillis,
            store = when (entitlement?.store) {
                // Any other store, including PROMOTIONAL, maps to UNKNOWN, and the promotional
                // case is kept through isPromotional instead. managementUrl is copied even when no
                // entitlement is active.
                Store.APP_STORE -> SubscriptionStore.APP_STORE
                Store.PLAY_STORE -> SubscriptionStore.PLAY_STORE
                Store.PADDLE -> SubscriptionStore.PADDLE
                else -> SubscriptionStore.UNKNOWN
            },
            managementUrl = managementUrlString,
        )
    }
}
