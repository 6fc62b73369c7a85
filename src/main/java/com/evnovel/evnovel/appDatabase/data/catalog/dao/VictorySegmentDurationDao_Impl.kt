/*
 * Maps VictorySegmentDurationEntity rows to and from SQLite for VictorySegmentDurationDao, running
 * every method on the given RoomDatabase through performSuspending. Writes (upsert, deleteAll) run
 * inside a write transaction, and reads (findDurationMs, getAll) use a read-only connection. Each
 * query prepares a statement, binds its arguments by 1-based index and steps through the rows. It
 * then closes the statement in a finally block, so a failure partway through still releases it.
 */
package com.evnovel.evnovel.appDatabase.data.catalog.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.evnovel.evnovel.appDatabase.data.catalog.entity.VictorySegmentDurationEntity

import kotlin.collections.emptyList
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
public class VictorySegmentDurationDao_Impl(
  private val __db: RoomDatabase,
) : VictorySegmentDurationDao {
  /**
   * Tries the INSERT first and runs the UPDATE when the insert hits a key conflict. One call
   * therefore both adds new segments and overwrites the durations of existing ones.
   */
  private val __upsertAdapterOfVictorySegmentDurationEntity:
      EntityUpsertAdapter<VictorySegmentDurationEntity> =
      EntityUpsertAdapter<VictorySegmentDurationEntity>(object :
          EntityInsertAdapter<VictorySegmentDurationEntity>() {
        protected override fun createQuery(): String =
            "INSERT INTO `VictorySegmentDurationEntity` (`segmentId`,`durationMs`) VALUES (?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: VictorySegmentDurationEntity) {
          statement.bindText(1, entity.segmentId)
          statement.bindLong(2, entity.durationMs)
        }
      }, object : EntityDeleteOrUpdateAdapter<VictorySegmentDurationEntity>() {
        protected override fun createQuery(): String =
            "UPDATE `VictorySegmentDurationEntity` SET `segmentId` = ?,`durationMs` = ? WHERE `segmentId` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: VictorySegmentDurationEntity) {
          statement.bindText(1, entity.segmentId)
          statement.bindLong(2, entity.durationMs)
          // The third placeholder is the WHERE key, so binding segmentId again makes the update
          // hit the same row and leaves its key unchanged.
          statement.bindText(3, entity.segmentId)
        }
      })

  public override suspend fun upsert(entries: List<VictorySegmentDurationEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfVictorySegmentDurationEntity.upsert(_connection, entries)
  }

  public override suspend fun findDurationMs(segmentId: String): Long? {
    val _sql: String = "SELECT durationMs FROM VictorySegmentDurationEntity WHERE segmentId = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, segmentId)
        val _result: Long?
        if (_stmt.step()) {
          // A matched row whose durationMs is NULL and a segmentId with no row both give null, so
          // callers cannot tell the two apart.
          if (_stmt.isNull(0)) {
            _result = null
          } else {
            _result = _stmt.getLong(0)
          }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAll(): List<VictorySegmentDurationEntity> {
    val _sql: String = "SELECT * FROM VictorySegmentDurationEntity"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SELECT * has no fixed column order, so positions are looked up by name once before the
        // loop, and a missing column throws before any row is read.
        val _columnIndexOfSegmentId: Int = getColumnIndexOrThrow(_stmt, "segmentId")
        val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(_stmt, "durationMs")
        val _result: MutableList<VictorySegmentDurationEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: VictorySegmentDurationEntity
          val _tmpSegmentId: String
          _tmpSegmentId = _stmt.getText(_columnIndexOfSegmentId)
          val _tmpDurationMs: Long
          _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs)
          _item = VictorySegmentDurationEntity(_tmpSegmentId,_tmpDurationMs)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row with one statement inside a write transaction; step() runs it once and its
   * return value is ignored.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection
      ->
    val _sql: String = "DELETE FROM VictorySegmentDurationEntity"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * No type converters are needed, because the entity's columns are only text and integer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
