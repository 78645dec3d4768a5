/*
 * Implements the telemetry Room database. It builds the SQLite open helper whose callback creates,
 * drops, opens and validates the telemetry_entries, users and telemetry_settings tables, and it
 * hands out one lazily built DAO of each kind. RoomOpenHelper receives the schema identity hash,
 * so an existing file can be checked against this schema before use. When a migration needs
 * checking, onValidateSchema compares each table with the expected columns. On open, the callback
 * records the connection and starts the invalidation tracker over the three tables. clearAllTables
 * empties all three tables in one transaction, then checkpoints and vacuums the file.
 */
package com.brilabex.driving.core.telemetry.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.room.util.dropFtsSyncTriggers

@Suppress("ClassName")
@SuppressWarnings("unchecked", "deprecation")
internal class TelemetryDatabase_Impl : TelemetryDatabase() {
  /**
   * Built on the first telemetryDao() call and reused afterward, and the DAO is given this
   * database instance. Kotlin's default lazy is synchronized, so concurrent first calls still
   * create only one instance.
   */
  private val _telemetryDao: Lazy<TelemetryDao> = lazy {
    TelemetryDao_Impl(this)
  }

  /**
   * Same lazy, single-instance rule as the telemetry DAO, for userDao().
   */
  private val _userDao: Lazy<UserDao> = lazy {
    UserDao_Impl(this)
  }

  /**
   * Room calls this while building the database. The returned helper opens the file named in
   * config through the callback defined below.
   */
  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Delegate(1) sets the schema version. A file stored at a different version goes through
    // RoomOpenHelper's migration handling instead of createAllTables.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      // Runs only for a fresh file. Column names, types, NOT NULL flags and primary keys here must
      // match onValidateSchema below, or a later validation of this same file fails.
      override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `telemetry_entries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `has_trip_recorded` INTEGER NOT NULL, `has_foreground_activity` INTEGER NOT NULL, `has_background_activity` INTEGER NOT NULL, `lib_version` TEXT NOT NULL, `app_version` TEXT NOT NULL, `device_model` TEXT NOT NULL, `os_platform` TEXT NOT NULL, `os_version` TEXT NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT NOT NULL, `client_id` TEXT NOT NULL)")
        // Unlike the other two tables, id has no AUTOINCREMENT, so its value comes from the
        // inserted entity.
        db.execSQL("CREATE TABLE IF NOT EXISTS `telemetry_settings` (`id` INTEGER NOT NULL, `send_on_mobile` INTEGER NOT NULL, `send_in_roaming` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The identity table keeps one fixed-id row holding the schema hash. INSERT OR REPLACE
        // keeps it at one row even if this runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5cdd6c4854f0eb4dc823254fd1e33760')")
      }

      // Destructive path: it drops the three data tables but leaves the identity table, then
      // notifies each registered callback.
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `telemetry_entries`")
        db.execSQL("DROP TABLE IF EXISTS `users`")
        db.execSQL("DROP TABLE IF EXISTS `telemetry_settings`")
        // mCallbacks may be null, so every loop over it checks first.
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks.get(_i).onDestructiveMigration(db)
          }
        }
      }

      // Forwards first-time creation to each registered callback.
      override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks.get(_i).onCreate(db)
          }
        }
      }

      // The connection is stored and the invalidation tracker initialized before callbacks run, so
      // callbacks see a database that is already fully set up.
      override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks.get(_i).onOpen(db)
          }
        }
      }

      override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Prepares the database before the migration runs.
        dropFtsSyncTriggers(db)
      }

      override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Checks each table in turn by comparing the expected TableInfo with what TableInfo.read
      // finds in the file. It returns at the first mismatch with a message showing both, and
      // reports valid only when all three tables match.
      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Column(name, type, notNull, primaryKeyPosition, default, origin). Here id is the only
        // primary-key column, at position 1, and every column is NOT NULL with no default.
        val _columnsTelemetryEntries: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(11)
        _columnsTelemetryEntries.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelemetryEntries.put("user_id", TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelemetryEntries.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelemetryEntries.put("has_trip_recorded", TableInfo.Column("has_trip_recorded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelemetryEntries.put("has_foreground_activity", TableInfo.Column("has_foreground_activity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelemetryEntries.put("has_background_activity", TableInfo.Column("has_background_activity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelemetryEntries.put("lib_version", TableInfo.Column("lib_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelemetryEntries.put("app_version", TableInfo.Column("app_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelemetryEntries.put("device_model", TableInfo.Column("device_model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelemetryEntries.put("os_platform", TableInfo.Column("os_platform", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelemetryEntries.put("os_version", TableInfo.Column("os_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Empty sets mean no foreign keys or indices are expected on this table.
        val _foreignKeysTelemetryEntries: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesTelemetryEntries: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoTelemetryEntries: TableInfo = TableInfo("telemetry_entries", _columnsTelemetryEntries, _foreignKeysTelemetryEntries, _indicesTelemetryEntries)
        val _existingTelemetryEntries: TableInfo = TableInfo.read(db, "telemetry_entries")
        // For example, if the file stored user_id as TEXT, this returns an invalid result with the
        // Expected and Found text, and Room does not open the database.
        if (!_infoTelemetryEntries.equals(_existingTelemetryEntries)) {
          return RoomOpenHelper.ValidationResult(false, """
              |telemetry_entries(com.brilabex.driving.core.telemetry.db.TelemetryEntry).
              | Expected:
              |""".trimMargin() + _infoTelemetryEntries + """
              |
              | Found:
              |""".trimMargin() + _existingTelemetryEntries)
        }
        // In users, user_id is TEXT, whereas telemetry_entries.user_id is INTEGER. Each must be
        // declared exactly as its own table stores it.
        val _columnsUsers: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsUsers.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("user_id", TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("client_id", TableInfo.Column("client_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUsers: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesUsers: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoUsers: TableInfo = TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers)
        val _existingUsers: TableInfo = TableInfo.read(db, "users")
        if (!_infoUsers.equals(_existingUsers)) {
          return RoomOpenHelper.ValidationResult(false, """
              |users(com.brilabex.driving.core.telemetry.db.User).
              | Expected:
              |""".trimMargin() + _infoUsers + """
              |
              | Found:
              |""".trimMargin() + _existingUsers)
        }
        // Both flags are stored as INTEGER NOT NULL, and id is the sole primary-key column.
        val _columnsTelemetrySettings: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsTelemetrySettings.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelemetrySettings.put("send_on_mobile", TableInfo.Column("send_on_mobile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelemetrySettings.put("send_in_roaming", TableInfo.Column("send_in_roaming", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTelemetrySettings: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesTelemetrySettings: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoTelemetrySettings: TableInfo = TableInfo("telemetry_settings", _columnsTelemetrySettings, _foreignKeysTelemetrySettings, _indicesTelemetrySettings)
        val _existingTelemetrySettings: TableInfo = TableInfo.read(db, "telemetry_settings")
        if (!_infoTelemetrySettings.equals(_existingTelemetrySettings)) {
          return RoomOpenHelper.ValidationResult(false, """
              |telemetry_settings(com.brilabex.driving.core.telemetry.db.TelemetrySettings).
              | Expected:
              |""".trimMargin() + _infoTelemetrySettings + """
              |
              | Found:
              |""".trimMargin() + _existingTelemetrySettings)
        }
        // Reached only after all three tables matched.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "5cdd6c4854f0eb4dc823254fd1e33760", "ed3095e2a88462abfd502f285214fdad")
    // The file name and helper factory come from the builder's config. Attaching the callback
    // routes creation, opening and migration through the delegate above.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * The empty maps mean there are no shadow tables or views. The tracker watches only the three
   * named tables so observers hear when writes touch them.
   */
  override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, HashMap<String, String>(0), HashMap<String, Set<String>>(0), "telemetry_entries","users","telemetry_settings")

  /**
   * Must not be called on the main thread, since assertNotMainThread throws there.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // The three deletes share one transaction. If any statement throws, setTransactionSuccessful
      // is skipped and none of the deletions are kept.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `telemetry_entries`")
      _db.execSQL("DELETE FROM `users`")
      _db.execSQL("DELETE FROM `telemetry_settings`")
      super.setTransactionSuccessful()
    } finally {
      // endTransaction always runs and commits only if the transaction was marked successful. The
      // full WAL checkpoint then moves changes into the main file. VACUUM, which SQLite refuses
      // inside a transaction, runs only when no outer transaction is still open.
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation requires, so Room can
   * check that every required converter was supplied.
   */
  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(TelemetryDao::class.java, TelemetryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UserDao::class.java, UserDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs or auto-migrations are declared, and both methods return new empty
   * collections.
   */
  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Every call returns the same lazily created instance.
   */
  public override fun telemetryDao(): TelemetryDao = _telemetryDao.value

  public override fun userDao(): UserDao = _userDao.value
}
