/*
 * Stores telemetry rows and one settings row in SQLite through a Room database and maps them to
 * and from TelemetryEntry and TelemetrySettings objects. The constructor builds one SQL adapter
 * per write kind, and the suspend methods use them: each write opens a transaction, runs one
 * adapter, marks the transaction successful and ends it. Each read binds its arguments first, then
 * runs the query off the caller's coroutine and rebuilds objects column by column. Dates pass
 * through the shared Converters instance both ways, and booleans are stored as 0 or 1. The nested
 * ClientInfo and DeviceInfo values are flattened into five nullable text columns.
 */
package com.brilabex.driving.core.telemetry.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TelemetryDao_Impl implements TelemetryDao {
  // The one database that every adapter and query in this class runs on. It also supplies the
  // transaction calls that wrap each write.
  private final RoomDatabase __db;

  // Each adapter holds one fixed SQL text and a bind method that fills its placeholders from an
  // entity. The write methods below only choose which adapter to run.
  private final EntityInsertionAdapter<TelemetryEntry> __insertionAdapterOfTelemetryEntry;

  private final EntityInsertionAdapter<TelemetrySettings> __insertionAdapterOfTelemetrySettings;

  // Deletion and update share one adapter type. For deletion only the id is bound, so just the
  // primary key decides which row goes.
  private final EntityDeletionOrUpdateAdapter<TelemetryEntry> __deletionAdapterOfTelemetryEntry;

  private final EntityDeletionOrUpdateAdapter<TelemetryEntry> __updateAdapterOfTelemetryEntry;

  private final EntityDeletionOrUpdateAdapter<TelemetrySettings> __updateAdapterOfTelemetrySettings;

  // Turns a Date into a nullable Long for binding and a nullable Long back into a Date when
  // reading. Writes and reads use this one instance, so a stored date reads back through the
  // matching conversion.
  private final Converters __converters = new Converters();

  public TelemetryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTelemetryEntry = new EntityInsertionAdapter<TelemetryEntry>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a new key. For example, an entry
        // built with id 0 gets a fresh key, while one with id 7 is written as 7. OR REPLACE
        // deletes any existing row with the same key and writes the new one, so saving twice never
        // fails on a conflict.
        return "INSERT OR REPLACE INTO `telemetry_entries` (`id`,`user_id`,`date`,`has_trip_recorded`,`has_foreground_activity`,`has_background_activity`,`lib_version`,`app_version`,`device_model`,`os_platform`,`os_version`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TelemetryEntry value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        // A null Date, or one the converter maps to null, is stored as SQL NULL rather than 0.
        final Long _tmp = __converters.dateToTimestamp(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        // Booleans are stored as 1 for true and 0 for false. The readers treat any nonzero value
        // as true.
        final int _tmp_1 = value.getTripRecorded() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2 = value.getForegroundActivity() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3 = value.getBackgroundActivity() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        // A null ClientInfo binds NULL to all five flattened columns, 7 through 11. Every
        // placeholder is still bound, and none keeps a value from an earlier use of the statement.
        final ClientInfo _tmpClientInfo = value.getClientInfo();
        if (_tmpClientInfo != null) {
          if (_tmpClientInfo.getLibVersion() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpClientInfo.getLibVersion());
          }
          if (_tmpClientInfo.getAppVersion() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpClientInfo.getAppVersion());
          }
          // Same idea one level down: a missing DeviceInfo nulls only columns 9 to 11, and the
          // version columns keep their values.
          final DeviceInfo _tmpDevice = _tmpClientInfo.getDevice();
          if (_tmpDevice != null) {
            if (_tmpDevice.getDeviceModel() == null) {
              stmt.bindNull(9);
            } else {
              stmt.bindString(9, _tmpDevice.getDeviceModel());
            }
            if (_tmpDevice.getOsPlatform() == null) {
              stmt.bindNull(10);
            } else {
              stmt.bindString(10, _tmpDevice.getOsPlatform());
            }
            if (_tmpDevice.getOsVersion() == null) {
              stmt.bindNull(11);
            } else {
              stmt.bindString(11, _tmpDevice.getOsVersion());
            }
          } else {
            stmt.bindNull(9);
            stmt.bindNull(10);
            stmt.bindNull(11);
          }
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
      }
    };
    // Unlike the entry insert, the id is bound as given with no nullif, so an id of 0 is stored as
    // 0. Inserting settings with an id that already exists replaces that row.
    this.__insertionAdapterOfTelemetrySettings = new EntityInsertionAdapter<TelemetrySettings>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `telemetry_settings` (`id`,`send_on_mobile`,`send_in_roaming`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TelemetrySettings value) {
        stmt.bindLong(1, value.getId());
        final int _tmp = value.getSendOnMobileData() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1 = value.getSendInRoaming() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
      }
    };
    // Only the id is bound. An entity whose id matches no row deletes nothing and raises no error.
    this.__deletionAdapterOfTelemetryEntry = new EntityDeletionOrUpdateAdapter<TelemetryEntry>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `telemetry_entries` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TelemetryEntry value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTelemetryEntry = new EntityDeletionOrUpdateAdapter<TelemetryEntry>(__db) {
      @Override
      public String createQuery() {
        // Every column, including the id, is rewritten from the entity, and the last placeholder
        // picks the row by its current id. OR ABORT makes a constraint violation end the statement
        // with an exception, and the transaction is then rolled back.
        return "UPDATE OR ABORT `telemetry_entries` SET `id` = ?,`user_id` = ?,`date` = ?,`has_trip_recorded` = ?,`has_foreground_activity` = ?,`has_background_activity` = ?,`lib_version` = ?,`app_version` = ?,`device_model` = ?,`os_platform` = ?,`os_version` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TelemetryEntry value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        final Long _tmp = __converters.dateToTimestamp(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final int _tmp_1 = value.getTripRecorded() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2 = value.getForegroundActivity() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3 = value.getBackgroundActivity() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        final ClientInfo _tmpClientInfo = value.getClientInfo();
        if (_tmpClientInfo != null) {
          if (_tmpClientInfo.getLibVersion() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpClientInfo.getLibVersion());
          }
          if (_tmpClientInfo.getAppVersion() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpClientInfo.getAppVersion());
          }
          final DeviceInfo _tmpDevice = _tmpClientInfo.getDevice();
          if (_tmpDevice != null) {
            if (_tmpDevice.getDeviceModel() == null) {
              stmt.bindNull(9);
            } else {
              stmt.bindString(9, _tmpDevice.getDeviceModel());
            }
            if (_tmpDevice.getOsPlatform() == null) {
              stmt.bindNull(10);
            } else {
              stmt.bindString(10, _tmpDevice.getOsPlatform());
            }
            if (_tmpDevice.getOsVersion() == null) {
              stmt.bindNull(11);
            } else {
              stmt.bindString(11, _tmpDevice.getOsVersion());
            }
          } else {
            stmt.bindNull(9);
            stmt.bindNull(10);
            stmt.bindNull(11);
          }
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
        // The WHERE placeholder gets the same id as column 1. For an entity with id 5 this runs
        // SET id = 5 ... WHERE id = 5, so the key stays the same.
        stmt.bindLong(12, value.getId());
      }
    };
    this.__updateAdapterOfTelemetrySettings = new EntityDeletionOrUpdateAdapter<TelemetrySettings>(__db) {
      @Override
      public String createQuery() {
        // Same pattern as the entry update: SET id is bound from the entity and WHERE uses the
        // same id in slot 4.
        return "UPDATE OR ABORT `telemetry_settings` SET `id` = ?,`send_on_mobile` = ?,`send_in_roaming` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TelemetrySettings value) {
        stmt.bindLong(1, value.getId());
        final int _tmp = value.getSendOnMobileData() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1 = value.getSendInRoaming() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public Object insert(final TelemetryEntry telemetryEntry,
      final Continuation<? super Long> $completion) {
    // The true flag asks Room to run the callable in its transaction context. The method suspends
    // until the insert finishes and resumes with the row id.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the rowid of the written row. For an entry with id 0 this is
          // the key SQLite just assigned, so callers learn the real id this way.
          long _result = __insertionAdapterOfTelemetryEntry.insertAndReturnId(telemetryEntry);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // If setTransactionSuccessful was not reached because the adapter threw, endTransaction
          // rolls the write back, and the exception still reaches the caller.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final TelemetryEntry telemetryEntry,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, but that count is dropped here. Updating an
          // entry whose id is not in the table ends quietly with no change.
          __updateAdapterOfTelemetryEntry.handle(telemetryEntry);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<TelemetryEntry> telemetryEntry,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple deletes the entries one by one inside this single transaction. If any
          // delete throws, none of them stay applied. An empty list commits without changing
          // anything.
          __deletionAdapterOfTelemetryEntry.handleMultiple(telemetryEntry);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final TelemetryEntry telemetryEntry,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfTelemetryEntry.handle(telemetryEntry);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final TelemetrySettings telemetrySettings,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses insert rather than insertAndReturnId, so the new rowid is dropped and the method
          // completes with Unit.
          __insertionAdapterOfTelemetrySettings.insert(telemetrySettings);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final TelemetrySettings telemetrySettings,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfTelemetrySettings.handle(telemetrySettings);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getLatestUserTelemetryEntry(final long userId, final Date date,
      final Continuation<? super TelemetryEntry> $completion) {
    // Takes the user's entries dated at or after the given date and keeps the one with the highest
    // id, which is the newest row under the key scheme above. Comparing with a NULL date is never
    // true in SQL, so a null date finds no row.
    final String _sql = "SELECT * FROM telemetry_entries WHERE user_id=? AND date>=? ORDER BY id DESC LIMIT 1";
    // The 2 is the number of placeholders. RoomSQLiteQuery objects come from a shared pool, so
    // this one must be released when done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    final Long _tmp = __converters.dateToTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // False means this read runs outside a transaction. The binding above is done on the caller's
    // thread before any database work starts.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TelemetryEntry>() {
      @Override
      public TelemetryEntry call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query. A missing column throws here
          // instead of returning wrong data later.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTripRecorded = CursorUtil.getColumnIndexOrThrow(_cursor, "has_trip_recorded");
          final int _cursorIndexOfForegroundActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "has_foreground_activity");
          final int _cursorIndexOfBackgroundActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "has_background_activity");
          final int _cursorIndexOfLibVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "lib_version");
          final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
          final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "device_model");
          final int _cursorIndexOfOsPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "os_platform");
          final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "os_version");
          final TelemetryEntry _result;
          // An empty result leaves the cursor unable to move to a first row, so the method resumes
          // with null instead of throwing.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final Long _tmp_1;
            // A NULL date column stays null and is passed to the converter as null, not read as 0.
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
            }
            final Date _tmpDate;
            _tmpDate = __converters.fromTimestamp(_tmp_1);
            final boolean _tmpTripRecorded;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfTripRecorded);
            // Any nonzero stored value counts as true, so 1 reads back as true and 0 as false.
            _tmpTripRecorded = _tmp_2 != 0;
            final boolean _tmpForegroundActivity;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfForegroundActivity);
            _tmpForegroundActivity = _tmp_3 != 0;
            final boolean _tmpBackgroundActivity;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfBackgroundActivity);
            _tmpBackgroundActivity = _tmp_4 != 0;
            final String _tmpLibVersion;
            if (_cursor.isNull(_cursorIndexOfLibVersion)) {
              _tmpLibVersion = null;
            } else {
              _tmpLibVersion = _cursor.getString(_cursorIndexOfLibVersion);
            }
            final String _tmpAppVersion;
            if (_cursor.isNull(_cursorIndexOfAppVersion)) {
              _tmpAppVersion = null;
            } else {
              _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
            }
            final String _tmpDeviceModel;
            if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
              _tmpDeviceModel = null;
            } else {
              _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
            }
            final String _tmpOsPlatform;
            if (_cursor.isNull(_cursorIndexOfOsPlatform)) {
              _tmpOsPlatform = null;
            } else {
              _tmpOsPlatform = _cursor.getString(_cursorIndexOfOsPlatform);
            }
            final String _tmpOsVersion;
            if (_cursor.isNull(_cursorIndexOfOsVersion)) {
              _tmpOsVersion = null;
            } else {
              _tmpOsVersion = _cursor.getString(_cursorIndexOfOsVersion);
            }
            // DeviceInfo and ClientInfo are always built, even when all five columns are NULL. So
            // an entry saved with a null ClientInfo reads back with a non-null ClientInfo whose
            // fields are null.
            final DeviceInfo _tmpDevice = new DeviceInfo(_tmpDeviceModel,_tmpOsPlatform,_tmpOsVersion);
            final ClientInfo _tmpClientInfo = new ClientInfo(_tmpLibVersion,_tmpAppVersion,_tmpDevice);
            _result = new TelemetryEntry(_tmpId,_tmpUserId,_tmpDate,_tmpTripRecorded,_tmpForegroundActivity,_tmpBackgroundActivity,_tmpClientInfo);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and then releasing the statement in finally returns the pooled
          // query even when reading a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getCompletedUserTelemetryEntries(final long userId, final Date date,
      final Continuation<? super List<TelemetryEntry>> $completion) {
    // Strict less-than on date, the opposite of the >= used for the latest entry. An entry dated
    // exactly at the boundary therefore falls only under the latest-entry query. No ORDER BY is
    // given, so the order of rows is not fixed.
    final String _sql = "SELECT * FROM telemetry_entries WHERE user_id=? AND date<?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    final Long _tmp = __converters.dateToTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TelemetryEntry>>() {
      @Override
      public List<TelemetryEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTripRecorded = CursorUtil.getColumnIndexOrThrow(_cursor, "has_trip_recorded");
          final int _cursorIndexOfForegroundActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "has_foreground_activity");
          final int _cursorIndexOfBackgroundActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "has_background_activity");
          final int _cursorIndexOfLibVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "lib_version");
          final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
          final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "device_model");
          final int _cursorIndexOfOsPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "os_platform");
          final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "os_version");
          // The list is sized from the row count up front. When no row matches, the method resumes
          // with an empty list, never null.
          final List<TelemetryEntry> _result = new ArrayList<TelemetryEntry>(_cursor.getCount());
          // Each row is mapped the same way as in the single-entry query, including the
          // always-built nested ClientInfo and DeviceInfo.
          while(_cursor.moveToNext()) {
            final TelemetryEntry _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
            }
            final Date _tmpDate;
            _tmpDate = __converters.fromTimestamp(_tmp_1);
            final boolean _tmpTripRecorded;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfTripRecorded);
            _tmpTripRecorded = _tmp_2 != 0;
            final boolean _tmpForegroundActivity;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfForegroundActivity);
            _tmpForegroundActivity = _tmp_3 != 0;
            final boolean _tmpBackgroundActivity;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfBackgroundActivity);
            _tmpBackgroundActivity = _tmp_4 != 0;
            final String _tmpLibVersion;
            if (_cursor.isNull(_cursorIndexOfLibVersion)) {
              _tmpLibVersion = null;
            } else {
              _tmpLibVersion = _cursor.getString(_cursorIndexOfLibVersion);
            }
            final String _tmpAppVersion;
            if (_cursor.isNull(_cursorIndexOfAppVersion)) {
              _tmpAppVersion = null;
            } else {
              _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
            }
            final String _tmpDeviceModel;
            if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
              _tmpDeviceModel = null;
            } else {
              _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
            }
            final String _tmpOsPlatform;
            if (_cursor.isNull(_cursorIndexOfOsPlatform)) {
              _tmpOsPlatform = null;
            } else {
              _tmpOsPlatform = _cursor.getString(_cursorIndexOfOsPlatform);
            }
            final String _tmpOsVersion;
            if (_cursor.isNull(_cursorIndexOfOsVersion)) {
              _tmpOsVersion = null;
            } else {
              _tmpOsVersion = _cursor.getString(_cursorIndexOfOsVersion);
            }
            final DeviceInfo _tmpDevice = new DeviceInfo(_tmpDeviceModel,_tmpOsPlatform,_tmpOsVersion);
            final ClientInfo _tmpClientInfo = new ClientInfo(_tmpLibVersion,_tmpAppVersion,_tmpDevice);
            _item = new TelemetryEntry(_tmpId,_tmpUserId,_tmpDate,_tmpTripRecorded,_tmpForegroundActivity,_tmpBackgroundActivity,_tmpClientInfo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSettings(final Continuation<? super TelemetrySettings> $completion) {
    // LIMIT 1 with no ORDER BY returns one row when several exist, without saying which. An empty
    // table makes the method resume with null.
    final String _sql = "SELECT * FROM telemetry_settings LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TelemetrySettings>() {
      @Override
      public TelemetrySettings call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSendOnMobileData = CursorUtil.getColumnIndexOrThrow(_cursor, "send_on_mobile");
          final int _cursorIndexOfSendInRoaming = CursorUtil.getColumnIndexOrThrow(_cursor, "send_in_roaming");
          final TelemetrySettings _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpSendOnMobileData;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSendOnMobileData);
            // Both flags use the same nonzero-is-true rule as the entry booleans.
            _tmpSendOnMobileData = _tmp != 0;
            final boolean _tmpSendInRoaming;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSendInRoaming);
            _tmpSendInRoaming = _tmp_1 != 0;
            _result = new TelemetrySettings(_tmpId,_tmpSendOnMobileData,_tmpSendInRoaming);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list, so no converter classes have to be registered with the database for
  // this class. Converters is created directly in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
