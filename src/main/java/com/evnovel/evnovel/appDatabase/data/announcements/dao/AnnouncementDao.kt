/*
 * Room DAO for stored announcements and their read state, with its hand-written implementation.
 */
package com.evnovel.evnovel.appDatabase.data.announcements.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RoomDatabase
import androidx.room.Transaction
import androidx.room.Upsert
import androidx.room.coroutines.createFlow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import com.evnovel.evnovel.appDatabase.data.announcements.entity.AnnouncementEntity
import com.evnovel.evnovel.appDatabase.data.util.Table
import com.evnovel.evnovel.appDatabase.data.util.exec
import com.evnovel.evnovel.appDatabase.data.util.query
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/** Reads and writes stored announcements. */
@Dao
interface AnnouncementDao {
    /** Newest first. */
    @Query("SELECT * FROM AnnouncementEntity ORDER BY publishAt DESC")
    fun observeAll(): Flow<List<AnnouncementEntity>>

    /**
     * Read state is stored as 0 or 1, so unread rows are those with isRead = 0.
     */
    @Query("SELECT COUNT(*) FROM AnnouncementEntity WHERE isRead = 0")
    fun observeUnreadCount(): Flow<Int>

    /**
     * replaceAll reads this before it clears the table, so read state survives a sync.
     */
    @Query("SELECT id FROM AnnouncementEntity WHERE isRead = 1")
    suspend fun getReadIds(): List<String>

    @Query("DELETE FROM AnnouncementEntity")
    suspend fun deleteAll()

    /**
     * Rows whose id already exists are updated; other rows are inserted.
     */
    @Upsert
    suspend fun upsert(announcements: List<AnnouncementEntity>)

    /**
     * An unknown id matches no row, and no error is raised.
     */
    @Query("UPDATE AnnouncementEntity SET isRead = 1 WHERE id = :id")
    suspend fun markAsRead(id: String)

    @Query("UPDATE AnnouncementEntity SET isRead = 1")
    suspend fun markAllAsRead()

    /** Replaces all rows with [announcements], keeping the read state of ids already stored. */
    @Transaction
    suspend fun replaceAll(announcements: List<AnnouncementEntity>) {
        // These ids must be captured before deleteAll, because the old rows' read state is gone
        // after it. Example: stored A is read and B is unread, and the incoming rows are A
        // (unread) and C. A is written as read, C keeps its own flag, and B is dropped.
        val readIds = getReadIds().toSet()
        deleteAll()
        upsert(announcements.map { it.copy(isRead = it.isRead || it.id in readIds) })
    }
}

/**
 * Takes the column names, the key column id (the entity's primary key), a row reader, and a value
 * list written in the same order as the columns.
 */
private val announcementTable = Table("AnnouncementEntity",
    listOf("id", "title", "imageUrl", "tag", "cardSize", "description", "publishAt", "navigationType", "navigationContentId", "isRead"), listOf("id"),
    {
        // Only description and the two navigation columns are read as nullable, matching the
        // entity's nullable fields.
        AnnouncementEntity(it.text("id"), it.text("title"), it.text("imageUrl"), it.text("tag"), it.text("cardSize"), it.textOrNull("description"),
            it.long("publishAt"), it.textOrNull("navigationType"), it.textOrNull("navigationContentId"), it.bool("isRead"))
    },
    { listOf(it.id, it.title, it.imageUrl, it.tag, it.cardSize, it.description, it.publishAt, it.navigationType, it.navigationContentId, it.isRead) })

/** Room implementation of AnnouncementDao. */
class AnnouncementDao_Impl(private val __db: RoomDatabase) : AnnouncementDao {
    // Re-runs the query whenever AnnouncementEntity is invalidated; a single query needs no
    // transaction.
    override fun observeAll() = createFlow(__db, false, arrayOf("AnnouncementEntity")) {
        it.query("SELECT * FROM AnnouncementEntity ORDER BY publishAt DESC", map = announcementTable.read)
    }
    override fun observeUnreadCount() = createFlow(__db, false, arrayOf("AnnouncementEntity")) {
        // COUNT(*) always yields exactly one row, so first() gives 0 on an empty table instead of
        // failing. The alias n lets the column be read by name.
        it.query("SELECT COUNT(*) AS n FROM AnnouncementEntity WHERE isRead = 0") { row -> row.long("n").toInt() }.first()
    }
    // Runs read-only, with no transaction.
    override suspend fun getReadIds() =
        performSuspending(__db, true, false) { it.query("SELECT id FROM AnnouncementEntity WHERE isRead = 1") { row -> row.text("id") } }
    // Writes run with the write flag and inside a transaction.
    override suspend fun deleteAll() = performSuspending(__db, false, true) { it.exec("DELETE FROM AnnouncementEntity") }
    override suspend fun upsert(announcements: List<AnnouncementEntity>) =
        performSuspending(__db, false, true) { announcementTable.upsert.upsert(it, announcements) }
    override suspend fun markAsRead(id: String) =
        performSuspending(__db, false, true) { it.exec("UPDATE AnnouncementEntity SET isRead = 1 WHERE id = ?", listOf(id)) }
    override suspend fun markAllAsRead() = performSuspending(__db, false, true) { it.exec("UPDATE AnnouncementEntity SET isRead = 1") }
    // The interface's default body runs inside one transaction. If the upsert fails, the delete is
    // rolled back and the old rows remain.
    override suspend fun replaceAll(announcements: List<AnnouncementEntity>) =
        performInTransactionSuspending(__db) { super.replaceAll(announcements) }

    // No type converters are registered for this DAO.
    companion object { fun getRequiredConverters(): List<KClass<*>> = emptyList() }
}
