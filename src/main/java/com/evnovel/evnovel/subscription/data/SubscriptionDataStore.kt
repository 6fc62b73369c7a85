/*
 * Keeps the last known subscription user info in DataStore as JSON, so the entitlement is known
 * at start before the purchases SDK answers. Only the repository writes it, from SDK answers.
 */
package com.evnovel.evnovel.subscription.data

import com.evnovel.evnovel.datastore.domain.IDataStoreManager
import com.evnovel.evnovel.subscription.domain.models.UserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

private const val USER_INFO_KEY = "subscription_user_info"

class SubscriptionDataStore(private val dataStoreManager: IDataStoreManager) {
    /** The stored user info; null when none is stored or it cannot be read. */
    fun userInfo(): Flow<UserInfo?> = dataStoreManager.readStringDataFlow(USER_INFO_KEY, "").map { raw ->
        raw.takeIf { it.isNotEmpty() }?.let { runCatching { Json.decodeFromString<UserInfo>(it) }.getOrNull() }
    }

    suspend fun save(userInfo: UserInfo) = dataStoreManager.saveStringData(USER_INFO_KEY, Json.encodeToString(userInfo))
}
