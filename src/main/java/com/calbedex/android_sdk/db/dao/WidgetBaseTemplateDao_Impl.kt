/*
 * Writes and reads the widget base template row with plain SQL on the database implementation.
 * Inserts go through a reusable insertion adapter inside a transaction. The read takes a pooled
 * query, maps the first cursor row and then returns the query to the pool.
 */
package com.calbedex.android_sdk.db.dao

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.calbedex.android_sdk.db.StorifymeDatabase_Impl
import com.calbedex.android_sdk.db.entity.WidgetBaseTemplateEntity

/** Room's implementation of [WidgetBaseTemplateDao] (what Room's processor writes). */
internal class WidgetBaseTemplateDao_Impl(
  val __db: StorifymeDatabase_Impl
) : WidgetBaseTemplateDao {
  val __insertionAdapterOfWidgetBaseTemplateEntity: EntityInsertionAdapter<WidgetBaseTemplateEntity> =
      object : EntityInsertionAdapter<WidgetBaseTemplateEntity>(__db) {
    // OR REPLACE makes a second write with the same id overwrite the stored row instead of
    // failing.
    public override fun createQuery(): String = "INSERT OR REPLACE INTO `widgetBaseTemplate` (`id`,`mode`,`baseWidgetJsUrl`,`baseTemplateLastHash`,`hasNext`) VALUES (?,?,?,?,?)"

    // Indexes are 1-based and follow the column list above; hasNext goes in as 1 or 0.
    public override fun bind(statement: SupportSQLiteStatement, entity: WidgetBaseTemplateEntity) {
      statement.bindLong(1, entity.id)
      statement.bindString(2, entity.mode)
      statement.bindString(3, entity.baseWidgetJsUrl)
      statement.bindString(4, entity.baseTemplateLastHash)
      statement.bindLong(5, if (entity.hasNext) 1L else 0L)
    }
  }

  public override fun insertWidgetBaseTemplate(template: WidgetBaseTemplateEntity?) {
    // A null template returns before any transaction is opened.
    template ?: return
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    // endTransaction in finally rolls the insert back unless setTransactionSuccessful ran.
    try {
      __insertionAdapterOfWidgetBaseTemplateEntity.insert(template)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun getWidgetBaseTemplate(): WidgetBaseTemplateEntity? {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM widgetBaseTemplate LIMIT 1", 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // An empty table gives null. With no ORDER BY, which row comes back when several ids exist
      // is up to SQLite.
      if (!_cursor.moveToFirst()) return null
      // Columns are looked up by name, so a missing column throws instead of reading the wrong
      // value; any nonzero hasNext reads as true.
      return WidgetBaseTemplateEntity(
        _cursor.getLong(getColumnIndexOrThrow(_cursor, "id")),
        _cursor.getString(getColumnIndexOrThrow(_cursor, "mode")),
        _cursor.getString(getColumnIndexOrThrow(_cursor, "baseWidgetJsUrl")),
        _cursor.getString(getColumnIndexOrThrow(_cursor, "baseTemplateLastHash")),
        _cursor.getInt(getColumnIndexOrThrow(_cursor, "hasNext")) != 0
      )
    } finally {
      // The cursor is closed and the statement released on every path, including the early null
      // return.
      _cursor.close()
      _statement.release()
    }
  }
}
