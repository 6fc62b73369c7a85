/*
 * A user-data snapshot waiting to be migrated to another account after an auth change.
 */
package com.evnovel.evnovel.appDatabase.data.userData.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** id is assigned by SQLite (0 means unassigned); createdAt is epoch milliseconds. */
@Entity(tableName = "pending_user_data_migration")
data class PendingUserDataMigrationEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val sourceUid: String,
    val deviceId: String,
    val serializedData: String,
    val createdAt: Long,
)
