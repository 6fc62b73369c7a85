/*
 * Helpers shared by the hand-written DAO implementations: binding arguments, reading rows by
 * column name, running queries (IN lists split into chunks SQLite accepts) and building upsert
 * adapters from a table's column list.
 */
package com.evnovel.evnovel.appDatabase.data.util

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/** Most variables one statement may bind, as Room's own generated code assumes. */
private const val MAX_BIND = 999

/** Binds args to the statement's placeholders in order. */
fun SQLiteStatement.bindAll(args: List<Any?>) = args.forEachIndexed { i, arg ->
    when (arg) {
        null -> bindNull(i + 1)
        is String -> bindText(i + 1, arg)
        is Boolean -> bindBoolean(i + 1, arg)
        is Double -> bindDouble(i + 1, arg)
        is Number -> bindLong(i + 1, arg.toLong())
        else -> error("Unsupported argument type ${arg::class}")
    }
}

/** "?,?,?" for n values. */
fun placeholders(n: Int): String = List(n) { "?" }.joinToString(",")

/** Reads the current row of a statement by column name. */
class Row(private val stmt: SQLiteStatement) {
    private val index = stmt.getColumnNames().withIndex().associate { it.value to it.index }
    private fun i(column: String) = index[column] ?: error("Column '$column' not in result")
    fun text(column: String): String = stmt.getText(i(column))
    fun textOrNull(column: String): String? = i(column).let { if (stmt.isNull(it)) null else stmt.getText(it) }
    fun long(column: String): Long = stmt.getLong(i(column))
    fun longOrNull(column: String): Long? = i(column).let { if (stmt.isNull(it)) null else stmt.getLong(it) }
    fun bool(column: String): Boolean = long(column) != 0L
    fun double(column: String): Double = stmt.getDouble(i(column))
}

/** Runs a query and maps every row. */
fun <T> SQLiteConnection.query(sql: String, args: List<Any?> = emptyList(), map: (Row) -> T): List<T> =
    prepare(sql).use { stmt ->
        stmt.bindAll(args)
        val row = Row(stmt)
        buildList { while (stmt.step()) add(map(row)) }
    }

/** Runs a query whose "(%s)" is an IN list of ids, in chunks, and joins the rows. */
fun <T> SQLiteConnection.queryIn(sql: String, ids: Collection<String>, map: (Row) -> T): List<T> =
    ids.distinct().chunked(MAX_BIND).flatMap { chunk -> query(sql.replace("%s", placeholders(chunk.size)), chunk, map) }

/** Runs one write statement. */
fun SQLiteConnection.exec(sql: String, args: List<Any?> = emptyList()) {
    prepare(sql).use { it.bindAll(args); it.step() }
}

/** Runs a write statement whose "(%s)" is an IN list of ids, in chunks. */
fun SQLiteConnection.execIn(sql: String, ids: Collection<String>) =
    ids.distinct().chunked(MAX_BIND).forEach { chunk -> exec(sql.replace("%s", placeholders(chunk.size)), chunk) }

/** Upsert adapter (INSERT, then UPDATE by key on conflict) for a table's columns, values in column order. */
fun <T> upsertAdapter(table: String, columns: List<String>, keys: List<String>, values: (T) -> List<Any?>): EntityUpsertAdapter<T> =
    EntityUpsertAdapter(object : EntityInsertAdapter<T>() {
        override fun createQuery() =
            "INSERT INTO `$table` (${columns.joinToString(",") { "`$it`" }}) VALUES (${placeholders(columns.size)})"
        override fun bind(statement: SQLiteStatement, entity: T) = statement.bindAll(values(entity))
    }, object : EntityDeleteOrUpdateAdapter<T>() {
        override fun createQuery() =
            "UPDATE `$table` SET ${columns.joinToString(",") { "`$it` = ?" }} WHERE ${keys.joinToString(" AND ") { "`$it` = ?" }}"
        override fun bind(statement: SQLiteStatement, entity: T) {
            val v = values(entity)
            statement.bindAll(v + keys.map { v[columns.indexOf(it)] })
        }
    })

/** One table's columns (in schema order), key columns, row reader and value list, with its upsert adapter. */
class Table<T>(val name: String, val columns: List<String>, val keys: List<String>, val read: (Row) -> T, val values: (T) -> List<Any?>) {
    val upsert: EntityUpsertAdapter<T> = upsertAdapter(name, columns, keys, values)
}

/** Loads every row of a table. */
fun <T> SQLiteConnection.all(table: Table<T>): List<T> = query("SELECT * FROM `${table.name}`", map = table.read)

/** Loads the rows of a table whose id is in ids. */
fun <T> SQLiteConnection.byIds(table: Table<T>, ids: Collection<String>): List<T> =
    queryIn("SELECT * FROM `${table.name}` WHERE `id` IN (%s)", ids, table.read)

/** Loads child rows linked through a junction table, grouped by the junction's parent id. */
fun <T> SQLiteConnection.linked(child: Table<T>, junction: String, parentColumn: String, childColumn: String, parentIds: Collection<String>): Map<String, List<T>> =
    queryIn("SELECT `${child.name}`.*, _junction.`$parentColumn` AS _parentId FROM `$junction` AS _junction " +
        "INNER JOIN `${child.name}` ON (_junction.`$childColumn` = `${child.name}`.`id`) WHERE _junction.`$parentColumn` IN (%s)", parentIds) {
        it.text("_parentId") to child.read(it)
    }.groupBy({ it.first }, { it.second })

/**
 * Loads cross-reference rows of the given effects together with the sound bank each names, grouped
 * by effect id; a cross-reference naming a missing bank is an error, as in Room's relations.
 */
fun <C, B, R> SQLiteConnection.refsWithBanks(refs: Table<C>, effectColumn: String, effectIds: Collection<String>, banks: Table<B>, pair: (C, B) -> R): Map<String, List<R>> {
    val rows = queryIn("SELECT * FROM `${refs.name}` WHERE `$effectColumn` IN (%s)", effectIds) {
        Triple(it.text(effectColumn), it.text("soundBankEntityId"), refs.read(it))
    }
    val bankById = queryIn("SELECT * FROM `${banks.name}` WHERE `id` IN (%s)", rows.map { it.second }) { it.text("id") to banks.read(it) }.toMap()
    return rows.groupBy({ it.first }, { (_, bankId, ref) -> pair(ref, bankById[bankId] ?: error("Sound bank '$bankId' missing for a cross-reference")) })
}
