/*
 * Keeps pending user-data migrations in Room, storing each snapshot as JSON text.
 */
package com.evnovel.evnovel.appDatabase.data.userData

import com.evnovel.evnovel.appDatabase.data.userData.dao.PendingUserDataMigrationDao
import com.evnovel.evnovel.appDatabase.data.userData.entity.PendingUserDataMigrationEntity
import com.evnovel.evnovel.userData.domain.IPendingUserDataMigrationDataSource
import com.evnovel.evnovel.userData.domain.models.PendingUserDataMigration
import com.evnovel.evnovel.userData.domain.models.SerializableUserData
import kotlinx.serialization.json.Json

/** Room-backed IPendingUserDataMigrationDataSource. */
class RoomPendingUserDataMigrationDataSource(private val dao: PendingUserDataMigrationDao) : IPendingUserDataMigrationDataSource {
    /**
     * With ignoreUnknownKeys, a stored snapshot that has fields SerializableUserData lacks still
     * decodes.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Keeps the DAO's oldest-first order. If any row's serializedData fails to decode, the
     * exception escapes and the whole list is lost.
     */
    override suspend fun getAll(): List<PendingUserDataMigration> = dao.getAll().map {
        PendingUserDataMigration(it.id, it.sourceUid, it.deviceId, json.decodeFromString(SerializableUserData.serializer(), it.serializedData), it.createdAt)
    }

    /**
     * The migration's own id is not passed. The entity's id defaults to 0, so SQLite assigns a new
     * one.
     */
    override suspend fun insert(migration: PendingUserDataMigration) = dao.insert(
        PendingUserDataMigrationEntity(
            sourceUid = migration.sourceUid,
            deviceId = migration.deviceId,
            serializedData = json.encodeToString(SerializableUserData.serializer(), migration.data),
            createdAt = migration.createdAt,
        )
    )

    /**
     * A DELETE matching no row leaves the table unchanged.
     */
    override suspend fun deleteById(id: Long) = dao.deleteById(id)
}
