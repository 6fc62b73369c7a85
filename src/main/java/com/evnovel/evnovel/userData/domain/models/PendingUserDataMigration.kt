/*
 * A queued migration of one user's records to whoever is signed in when it is replayed.
 */
package com.evnovel.evnovel.userData.domain.models

data class PendingUserDataMigration(
    /** Assigned by the store; 0 before insertion. */
    val id: Long = 0,
    val sourceUid: String,
    val deviceId: String,
    val data: SerializableUserData,
    /** Epoch milliseconds when it was queued. */
    val createdAt: Long,
)
