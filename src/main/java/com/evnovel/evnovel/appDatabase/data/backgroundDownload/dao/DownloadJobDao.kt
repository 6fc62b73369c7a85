/*
 * Room DAO for the background download job table and its implementation; no queries are used yet.
 */
package com.evnovel.evnovel.appDatabase.data.backgroundDownload.dao

import androidx.room.Dao
import androidx.room.RoomDatabase
import kotlin.reflect.KClass

/** Access to the download job table. */
@Dao
interface DownloadJobDao

/** Room implementation of DownloadJobDao. */
class DownloadJobDao_Impl(@Suppress("unused") private val __db: RoomDatabase) : DownloadJobDao {
    companion object { fun getRequiredConverters(): List<KClass<*>> = emptyList() }
}
