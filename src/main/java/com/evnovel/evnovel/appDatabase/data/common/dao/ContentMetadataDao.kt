/*
 * Room DAO for the content version records and its hand-written implementation.
 */
package com.evnovel.evnovel.appDatabase.data.common.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RoomDatabase
import androidx.room.Upsert
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import com.evnovel.evnovel.appDatabase.data.common.entity.ContentMetadataEntity
import com.evnovel.evnovel.appDatabase.data.util.Table
import com.evnovel.evnovel.appDatabase.data.util.query
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/** Reads and writes content version records. */
@Dao
interface ContentMetadataDao {
    /** Null when no record has this id. */
    @Query("SELECT * FROM ContentMetadataEntity WHERE id = :id")
    suspend fun getById(id: String): ContentMetadataEntity?

    @Query("SELECT * FROM ContentMetadataEntity WHERE id = :id")
    fun observeById(id: String): Flow<ContentMetadataEntity?>

    @Upsert
    suspend fun upsert(entity: ContentMetadataEntity)
}

/**
 * Columns are listed as id then version, with id as the key; the reader builds an entity from
 * those text columns and the writer lists values in the same order, so both lambdas must change
 * along with the column list.
 */
internal val contentMetadataTable = Table("ContentMetadataEntity", listOf("id", "version"), listOf("id"),
    { ContentMetadataEntity(it.text("id"), it.text("version")) }, { listOf(it.id, it.version) })

/**
 * Shared by getById and observeById so the one-time read and the observed read select the same
 * row.
 */
private const val BY_ID = "SELECT * FROM ContentMetadataEntity WHERE id = ?"

/** Room implementation of ContentMetadataDao. */
class ContentMetadataDao_Impl(private val __db: RoomDatabase) : ContentMetadataDao {
    /**
     * This read is read-only and runs outside a transaction; id is the primary key so at most one
     * row matches, and firstOrNull yields null when none does.
     */
    override suspend fun getById(id: String) =
        performSuspending(__db, true, false) { it.query(BY_ID, listOf(id), contentMetadataTable.read).firstOrNull() }

    /**
     * The query runs again whenever ContentMetadataEntity changes, so observers get null until the
     * record is first written.
     */
    override fun observeById(id: String) =
        createFlow(__db, false, arrayOf("ContentMetadataEntity")) { it.query(BY_ID, listOf(id), contentMetadataTable.read).firstOrNull() }

    /**
     * This write runs inside a transaction; an existing row with the same id is updated.
     */
    override suspend fun upsert(entity: ContentMetadataEntity) =
        performSuspending(__db, false, true) { contentMetadataTable.upsert.upsert(it, entity) }

    /**
     * Both columns are plain Strings, so no type converters are listed.
     */
    companion object { fun getRequiredConverters(): List<KClass<*>> = emptyList() }
}
