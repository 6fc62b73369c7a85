/*
 * Builds the app database on Android's own SQLite through Room, in the app's database directory.
 */
package com.evnovel.evnovel.appDatabase.data

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.evnovel.evnovel.core.util.AndroidContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.IO

/** File name of the database. */
private const val DATABASE_NAME = "app_database.db"

/** Room builder for AppDatabase over the framework SQLite, by default in the application context. */
fun getDatabaseBuilder(context: Context = AndroidContextHolder.appContext): RoomDatabase.Builder<AppDatabase> {
    val appContext = context.applicationContext
    return Room.databaseBuilder(appContext, appContext.getDatabasePath(DATABASE_NAME).absolutePath) { AppDatabase_Impl() }
}

/** Builds the database, running its queries on the IO dispatcher. */
fun getAppDatabase(builder: RoomDatabase.Builder<AppDatabase>): AppDatabase =
    builder.setQueryCoroutineContext(Dispatchers.IO).build()
