/*
 * Local queue of user-data migrations that failed and are replayed later.
 */
package com.evnovel.evnovel.userData.domain

import com.evnovel.evnovel.userData.domain.models.PendingUserDataMigration

interface IPendingUserDataMigrationDataSource {
    suspend fun getAll(): List<PendingUserDataMigration>
    /** Stores a migration; its id is assigned by the store. */
    suspend fun insert(migration: PendingUserDataMigration)
    suspend fun deleteById(id: Long)
}
