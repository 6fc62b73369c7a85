/*
 * Room DAO for queued user-data migrations, with its hand-written implementation.
 */
package com.evnovel.evnovel.appDatabase.data.userData.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import com.evnovel.evnovel.appDatabase.data.userData.entity.PendingUserDataMigrationEntity
import com.evnovel.evnovel.appDatabase.data.util.exec
import com.evnovel.evnovel.appDatabase.data.util.query
import kotlin.reflect.KClass

/** Reads and writes queued user-data migrations. */
@Dao
interface PendingUserDataMigrationDao {
    /** Oldest first. */
    @Query("SELECT * FROM pending_user_data_migration ORDER BY createdAt ASC")
    suspend fun getAll(): List<PendingUserDataMigrationEntity>

    /** Inserts with a new id assigned by SQLite. */
    @Insert
    suspend fun insert(entity: PendingUserDataMigrationEntity)

    /**
     * Deletes at most one row, since id is the primary key.
     */
    @Query("DELETE FROM pending_user_data_migration WHERE id = :id")
    suspend fun deleteById(id: Long)
}

/** Room implementation of PendingUserDataMigrationDao. */
class PendingUserDataMigrationDao_Impl(private val __db: RoomDatabase) : PendingUserDataMigrationDao {
    /**
     * Runs on a read-only connection, without a transaction.
     */
    override suspend fun getAll() = performSuspending(__db, true, false) {
        // Columns are read by name through Row, so the order of SELECT * does not matter. The
        // names must match the entity fields.
        it.query("SELECT * FROM pending_user_data_migration ORDER BY createdAt ASC") { row ->
            PendingUserDataMigrationEntity(row.long("id"), row.text("sourceUid"), row.text("deviceId"), row.text("serializedData"), row.long("createdAt"))
        }
    }
    /**
     * Runs on a writer connection, inside a transaction.
     */
    override suspend fun insert(entity: PendingUserDataMigrationEntity) = performSuspending(__db, false, true) {
        // The id column is left out, so SQLite autogenerates it and entity.id is ignored.
        it.exec("INSERT INTO `pending_user_data_migration` (`sourceUid`,`deviceId`,`serializedData`,`createdAt`) VALUES (?,?,?,?)",
            listOf(entity.sourceUid, entity.deviceId, entity.serializedData, entity.createdAt))
    }
    /**
     * The Long id reaches bindLong through the Number branch of bindAll.
     */
    override suspend fun deleteById(id: Long) =
        performSuspending(__db, false, true) { it.exec("DELETE FROM pending_user_data_migration WHERE id = ?", listOf(id)) }

    /**
     * Every column is a String or a Long, so no type converters are needed.
     */
    companion object { fun getRequiredConverters(): List<KClass<*>> = emptyList() }
}
