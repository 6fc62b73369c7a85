/*
 * The automatic migrations named by AppDatabase_Impl. Each rebuilds the schema: existing tables
 * are renamed aside, the current tables are created, the columns both versions share are copied
 * over, and the old tables are dropped.
 */
package com.evnovel.evnovel.appDatabase.data

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.evnovel.evnovel.appDatabase.data.util.query

/** Migration that brings any older schema to the current one, keeping the data of shared columns. */
internal open class SchemaRebuildMigration(from: Int, to: Int) : Migration(from, to) {
    override fun migrate(connection: SQLiteConnection) {
        val tables = connection.query(
            "SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name NOT IN ('room_master_table', 'android_metadata')"
        ) { it.text("name") }
        tables.forEach { table ->
            connection.query("SELECT name FROM sqlite_master WHERE type = 'index' AND tbl_name = ? AND sql IS NOT NULL", listOf(table)) { it.text("name") }
                .forEach { connection.execSQL("DROP INDEX `$it`") }
            connection.execSQL("ALTER TABLE `$table` RENAME TO `_old_$table`")
        }
        AppDatabase_Impl().schemaDelegate().createAllTables(connection)
        tables.forEach { table ->
            val newColumns = columns(connection, table)
            val shared = columns(connection, "_old_$table").filter { it in newColumns }.joinToString(",") { "`$it`" }
            if (shared.isNotEmpty()) connection.execSQL("INSERT INTO `$table` ($shared) SELECT $shared FROM `_old_$table`")
            connection.execSQL("DROP TABLE `_old_$table`")
        }
    }

    private fun columns(connection: SQLiteConnection, table: String) = connection.query("PRAGMA table_info(`$table`)") { it.text("name") }
}

/** Automatic migrations, one per path Room knows. */
internal class AppDatabase_AutoMigration_1_5_Impl : SchemaRebuildMigration(1, 5)
internal class AppDatabase_AutoMigration_2_5_Impl : SchemaRebuildMigration(2, 5)
internal class AppDatabase_AutoMigration_4_5_Impl : SchemaRebuildMigration(4, 5)
internal class AppDatabase_AutoMigration_5_6_Impl : SchemaRebuildMigration(5, 6)
internal class AppDatabase_AutoMigration_6_7_Impl : SchemaRebuildMigration(6, 7)
internal class AppDatabase_AutoMigration_7_8_Impl : SchemaRebuildMigration(7, 8)
internal class AppDatabase_AutoMigration_8_9_Impl : SchemaRebuildMigration(8, 9)
internal class AppDatabase_AutoMigration_9_10_Impl : SchemaRebuildMigration(9, 10)
internal class AppDatabase_AutoMigration_10_11_Impl : SchemaRebuildMigration(10, 11)
