/*
 * Access to the user's subscription: the cached user info, syncing and restoring it, and keeping
 * the purchases SDK's user id and analytics id in step with the app. Errors are
 * DataError.Purchases or SubscriptionError.
 */
package com.evnovel.evnovel.subscription.domain

import com.evnovel.evnovel.core.domain.util.Error
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.subscription.domain.models.UserInfo
import kotlinx.coroutines.flow.Flow

interface ISubscriptionRepository {
    /** The latest known user info; null until the first answer from the SDK or the cache. */
    fun userInfoFlow(): Flow<UserInfo?>
    suspend fun syncUserInfo(): Result<UserInfo, Error>
    suspend fun restorePurchases(): Result<UserInfo, Error>
    /** Identifies the SDK user with the app's [userId] and fetches that user's subscriptions. */
    suspend fun logIn(userId: String): Result<UserInfo, Error>
    suspend fun logOut(): Result<UserInfo, Error>
    fun setAnalyticsId(analyticsId: String)
}
