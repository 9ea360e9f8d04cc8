/*
 * Defines the SQLite schema behind a Room database of eight tables and hands out the data-access
 * objects that read and write them. On a fresh file, createOpenHelper's callback creates the
 * tables and writes a master row holding the schema hash. After a migration, it checks each
 * table's layout against the expected one. On every open, it stores the connection and starts an
 * invalidation tracker over the same eight table names. clearAllTables empties all eight tables in
 * one transaction and then compacts the file. Each accessor builds its DAO on first request and
 * caches it, so all callers share one instance per accessor, created with this database.
 */
package com.bravabex.vitalleads.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bravabex.vitalleads.dao.TableAlertInterface;
import com.bravabex.vitalleads.dao.TableAlertInterface_Impl;
import com.bravabex.vitalleads.dao.TableBluetoothInterface;
import com.bravabex.vitalleads.dao.TableBluetoothInterface_Impl;
import com.bravabex.vitalleads.dao.TableDefaultDataInterface;
import com.bravabex.vitalleads.dao.TableDefaultDataInterface_Impl;
import com.bravabex.vitalleads.dao.TablePatientInterface;
import com.bravabex.vitalleads.dao.TablePatientInterface_Impl;
import com.bravabex.vitalleads.dao.TablePinInterface;
import com.bravabex.vitalleads.dao.TablePinInterface_Impl;
import com.bravabex.vitalleads.dao.TableRecordPermissionInterface;
import com.bravabex.vitalleads.dao.TableRecordPermissionInterface_Impl;
import com.bravabex.vitalleads.dao.TableSensorDataInterface;
import com.bravabex.vitalleads.dao.TableSensorDataInterface_Impl;
import com.bravabex.vitalleads.dao.TableServerKeyInterface;
import com.bravabex.vitalleads.dao.TableServerKeyInterface_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database class: it fixes the schema in SQL and in TableInfo terms, and it owns the
 * lazily built DAO instances. The SQL table names, column types and NOT NULL flags appear again in
 * validateMigration, dropAllTables, createInvalidationTracker and clearAllTables, so renaming or
 * retyping a column means editing every one of those places together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BravabexRoomDatabase_Impl extends BravabexRoomDatabase {
  // DAO caches start null and are filled by their accessors below; volatile makes a reference
  // written inside an accessor's synchronized block visible to threads that read it on the
  // unlocked fast path.
  private volatile TableAlertInterface _tableAlertInterface;

  private volatile TableBluetoothInterface _tableBluetoothInterface;

  private volatile TableDefaultDataInterface _tableDefaultDataInterface;

  private volatile TablePatientInterface _tablePatientInterface;

  private volatile TableSensorDataInterface _tableSensorDataInterface;

  private volatile TableServerKeyInterface _tableServerKeyInterface;

  private volatile TablePinInterface _tablePinInterface;

  private volatile TableRecordPermissionInterface _tableRecordPermissionInterface;

  // Builds the open helper used for every connection. A RoomOpenHelper callback carries the schema
  // delegate and both hash strings, a configuration adds the context and database name, and the
  // factory supplied in the incoming configuration produces the helper.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. The two strings after the delegate are the identity
    // and legacy hashes that RoomOpenHelper checks against room_master_table when the file opens,
    // to decide whether the stored schema matches this one.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes each statement a no-op when the table is already there.
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted row, so a new row always
        // gets an id above the largest ever handed out.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TableAlert` (`alertId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `alert` TEXT, `pid` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TableBluetooth` (`bleId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bleDevice` TEXT, `connect` TEXT, `pid` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TableDefaultData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `min` TEXT, `max` TEXT, `alert` TEXT, `pid` TEXT)");
        // All fifteen patient columns besides patientId are nullable TEXT, including age and
        // dates, so any conversion to numbers or dates happens outside this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TablePatient` (`patientId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `patientName` TEXT, `mobileNo` TEXT, `age` TEXT, `DTime` TEXT, `PDate` TEXT, `gender` TEXT, `bpAlert` TEXT, `BP_Current_Time` TEXT, `DOB` TEXT, `code` TEXT, `PID` TEXT, `email` TEXT, `bedNO` TEXT, `primaryUser` TEXT)");
        // Every numeric reading column plus TimestampLong is NOT NULL, matching the true flags for
        // them in validateMigration. PID and the three time-string columns stay nullable, so an
        // insert must always supply the numbers but may leave the strings empty.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TableSensorData` (`Sid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Spo2` INTEGER NOT NULL, `Pulse` INTEGER NOT NULL, `HR` INTEGER NOT NULL, `Temperature` REAL NOT NULL, `Resp` INTEGER NOT NULL, `Sys` INTEGER NOT NULL, `Dia` INTEGER NOT NULL, `Status` INTEGER NOT NULL, `PID` TEXT, `STime` TEXT, `SDate` TEXT, `TimestampLong` INTEGER NOT NULL, `Timestamp` TEXT)");
        // Unlike the other tables, this name starts with a lowercase t, and that exact spelling is
        // repeated in dropAllTables, validateMigration, the invalidation tracker and
        // clearAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tableServerKey` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `P_Key` TEXT, `User_Key` TEXT, `Sensor_Key` TEXT, `SensorID` TEXT, `P_Email` TEXT, `H_Key` TEXT, `Api_Key` TEXT, `PID` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TablePin` (`pinId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pinNo` INTEGER NOT NULL, `autoLog` INTEGER NOT NULL)");
        // The primary key here is called alertId just like TableAlert's, but the two are separate
        // tables with separate id sequences; tableRecordPermissionDao is the accessor that works
        // on this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TablePermission` (`alertId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `permission` TEXT)");
        // The master table holds the schema hash that RoomOpenHelper reads back on later opens to
        // compare with the hashes passed into its constructor.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row, so rerunning creation overwrites
        // it instead of failing. The hash literal is the same string passed to RoomOpenHelper
        // below, and the two must change together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"23166c369650c064bef7e15cf45fc401\")");
      }

      // Drops only the eight data tables and leaves room_master_table; a following createAllTables
      // rewrites the single hash row through INSERT OR REPLACE, so drop-then-create ends with one
      // row either way.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `TableAlert`");
        _db.execSQL("DROP TABLE IF EXISTS `TableBluetooth`");
        _db.execSQL("DROP TABLE IF EXISTS `TableDefaultData`");
        _db.execSQL("DROP TABLE IF EXISTS `TablePatient`");
        _db.execSQL("DROP TABLE IF EXISTS `TableSensorData`");
        _db.execSQL("DROP TABLE IF EXISTS `tableServerKey`");
        _db.execSQL("DROP TABLE IF EXISTS `TablePin`");
        _db.execSQL("DROP TABLE IF EXISTS `TablePermission`");
      }

      // Runs the onCreate of each registered database callback in list order on the freshly built
      // file; mCallbacks is null when no callbacks were registered, so the loop is skipped.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored first, then the invalidation tracker is started on it, and only
        // then are callbacks told the database is open. As a result, callbacks run after change
        // tracking for the eight tables has been set up.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Rebuilds the expected TableInfo of each table and compares it with the layout
      // TableInfo.read finds in the file, in the order the tables are created. The first mismatch
      // throws IllegalStateException with both layouts in the message, so later tables are not
      // checked.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Column arguments are name, type, not-null flag and primary-key position. For example,
        // alertId is INTEGER, non-null, and position 1, the first and only key column, while 0
        // marks a column outside the key. The map capacity equals the column count.
        final HashMap<String, TableInfo.Column> _columnsTableAlert = new HashMap<String, TableInfo.Column>(3);
        _columnsTableAlert.put("alertId", new TableInfo.Column("alertId", "INTEGER", true, 1));
        _columnsTableAlert.put("alert", new TableInfo.Column("alert", "TEXT", false, 0));
        _columnsTableAlert.put("pid", new TableInfo.Column("pid", "TEXT", false, 0));
        // Empty foreign-key and index sets state that this table is expected to have neither.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableAlert = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableAlert = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableAlert = new TableInfo("TableAlert", _columnsTableAlert, _foreignKeysTableAlert, _indicesTableAlert);
        final TableInfo _existingTableAlert = TableInfo.read(_db, "TableAlert");
        // Any difference fails the check: a column of TEXT found as INTEGER, or a nullable column
        // found as NOT NULL, makes equals return false and opening the database throw.
        if (!_infoTableAlert.equals(_existingTableAlert)) {
          throw new IllegalStateException("Migration didn't properly handle TableAlert(com.bravabex.vitalleads.model.roomDataModel.TableAlert).\n"
                  + " Expected:\n" + _infoTableAlert + "\n"
                  + " Found:\n" + _existingTableAlert);
        }
        final HashMap<String, TableInfo.Column> _columnsTableBluetooth = new HashMap<String, TableInfo.Column>(4);
        _columnsTableBluetooth.put("bleId", new TableInfo.Column("bleId", "INTEGER", true, 1));
        _columnsTableBluetooth.put("bleDevice", new TableInfo.Column("bleDevice", "TEXT", false, 0));
        _columnsTableBluetooth.put("connect", new TableInfo.Column("connect", "TEXT", false, 0));
        _columnsTableBluetooth.put("pid", new TableInfo.Column("pid", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableBluetooth = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableBluetooth = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableBluetooth = new TableInfo("TableBluetooth", _columnsTableBluetooth, _foreignKeysTableBluetooth, _indicesTableBluetooth);
        final TableInfo _existingTableBluetooth = TableInfo.read(_db, "TableBluetooth");
        if (!_infoTableBluetooth.equals(_existingTableBluetooth)) {
          throw new IllegalStateException("Migration didn't properly handle TableBluetooth(com.bravabex.vitalleads.model.roomDataModel.TableBluetooth).\n"
                  + " Expected:\n" + _infoTableBluetooth + "\n"
                  + " Found:\n" + _existingTableBluetooth);
        }
        final HashMap<String, TableInfo.Column> _columnsTableDefaultData = new HashMap<String, TableInfo.Column>(6);
        _columnsTableDefaultData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTableDefaultData.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsTableDefaultData.put("min", new TableInfo.Column("min", "TEXT", false, 0));
        _columnsTableDefaultData.put("max", new TableInfo.Column("max", "TEXT", false, 0));
        _columnsTableDefaultData.put("alert", new TableInfo.Column("alert", "TEXT", false, 0));
        _columnsTableDefaultData.put("pid", new TableInfo.Column("pid", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableDefaultData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableDefaultData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableDefaultData = new TableInfo("TableDefaultData", _columnsTableDefaultData, _foreignKeysTableDefaultData, _indicesTableDefaultData);
        final TableInfo _existingTableDefaultData = TableInfo.read(_db, "TableDefaultData");
        if (!_infoTableDefaultData.equals(_existingTableDefaultData)) {
          throw new IllegalStateException("Migration didn't properly handle TableDefaultData(com.bravabex.vitalleads.model.roomDataModel.TableDefaultData).\n"
                  + " Expected:\n" + _infoTableDefaultData + "\n"
                  + " Found:\n" + _existingTableDefaultData);
        }
        final HashMap<String, TableInfo.Column> _columnsTablePatient = new HashMap<String, TableInfo.Column>(15);
        _columnsTablePatient.put("patientId", new TableInfo.Column("patientId", "INTEGER", true, 1));
        _columnsTablePatient.put("patientName", new TableInfo.Column("patientName", "TEXT", false, 0));
        _columnsTablePatient.put("mobileNo", new TableInfo.Column("mobileNo", "TEXT", false, 0));
        _columnsTablePatient.put("age", new TableInfo.Column("age", "TEXT", false, 0));
        _columnsTablePatient.put("DTime", new TableInfo.Column("DTime", "TEXT", false, 0));
        _columnsTablePatient.put("PDate", new TableInfo.Column("PDate", "TEXT", false, 0));
        _columnsTablePatient.put("gender", new TableInfo.Column("gender", "TEXT", false, 0));
        _columnsTablePatient.put("bpAlert", new TableInfo.Column("bpAlert", "TEXT", false, 0));
        _columnsTablePatient.put("BP_Current_Time", new TableInfo.Column("BP_Current_Time", "TEXT", false, 0));
        _columnsTablePatient.put("DOB", new TableInfo.Column("DOB", "TEXT", false, 0));
        _columnsTablePatient.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsTablePatient.put("PID", new TableInfo.Column("PID", "TEXT", false, 0));
        _columnsTablePatient.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsTablePatient.put("bedNO", new TableInfo.Column("bedNO", "TEXT", false, 0));
        _columnsTablePatient.put("primaryUser", new TableInfo.Column("primaryUser", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTablePatient = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTablePatient = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTablePatient = new TableInfo("TablePatient", _columnsTablePatient, _foreignKeysTablePatient, _indicesTablePatient);
        final TableInfo _existingTablePatient = TableInfo.read(_db, "TablePatient");
        if (!_infoTablePatient.equals(_existingTablePatient)) {
          throw new IllegalStateException("Migration didn't properly handle TablePatient(com.bravabex.vitalleads.model.roomDataModel.TablePatient).\n"
                  + " Expected:\n" + _infoTablePatient + "\n"
                  + " Found:\n" + _existingTablePatient);
        }
        // These fourteen specs mirror the SQL for TableSensorData: the nine non-key numeric
        // columns plus Sid carry true for not-null, and Temperature alone is REAL. Changing a type
        // or flag here without the matching SQL change makes every migrated database fail this
        // check.
        final HashMap<String, TableInfo.Column> _columnsTableSensorData = new HashMap<String, TableInfo.Column>(14);
        _columnsTableSensorData.put("Sid", new TableInfo.Column("Sid", "INTEGER", true, 1));
        _columnsTableSensorData.put("Spo2", new TableInfo.Column("Spo2", "INTEGER", true, 0));
        _columnsTableSensorData.put("Pulse", new TableInfo.Column("Pulse", "INTEGER", true, 0));
        _columnsTableSensorData.put("HR", new TableInfo.Column("HR", "INTEGER", true, 0));
        _columnsTableSensorData.put("Temperature", new TableInfo.Column("Temperature", "REAL", true, 0));
        _columnsTableSensorData.put("Resp", new TableInfo.Column("Resp", "INTEGER", true, 0));
        _columnsTableSensorData.put("Sys", new TableInfo.Column("Sys", "INTEGER", true, 0));
        _columnsTableSensorData.put("Dia", new TableInfo.Column("Dia", "INTEGER", true, 0));
        _columnsTableSensorData.put("Status", new TableInfo.Column("Status", "INTEGER", true, 0));
        _columnsTableSensorData.put("PID", new TableInfo.Column("PID", "TEXT", false, 0));
        _columnsTableSensorData.put("STime", new TableInfo.Column("STime", "TEXT", false, 0));
        _columnsTableSensorData.put("SDate", new TableInfo.Column("SDate", "TEXT", false, 0));
        _columnsTableSensorData.put("TimestampLong", new TableInfo.Column("TimestampLong", "INTEGER", true, 0));
        _columnsTableSensorData.put("Timestamp", new TableInfo.Column("Timestamp", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableSensorData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableSensorData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableSensorData = new TableInfo("TableSensorData", _columnsTableSensorData, _foreignKeysTableSensorData, _indicesTableSensorData);
        final TableInfo _existingTableSensorData = TableInfo.read(_db, "TableSensorData");
        if (!_infoTableSensorData.equals(_existingTableSensorData)) {
          throw new IllegalStateException("Migration didn't properly handle TableSensorData(com.bravabex.vitalleads.model.roomDataModel.TableSensorData).\n"
                  + " Expected:\n" + _infoTableSensorData + "\n"
                  + " Found:\n" + _existingTableSensorData);
        }
        final HashMap<String, TableInfo.Column> _columnsTableServerKey = new HashMap<String, TableInfo.Column>(9);
        _columnsTableServerKey.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTableServerKey.put("P_Key", new TableInfo.Column("P_Key", "TEXT", false, 0));
        _columnsTableServerKey.put("User_Key", new TableInfo.Column("User_Key", "TEXT", false, 0));
        _columnsTableServerKey.put("Sensor_Key", new TableInfo.Column("Sensor_Key", "TEXT", false, 0));
        _columnsTableServerKey.put("SensorID", new TableInfo.Column("SensorID", "TEXT", false, 0));
        _columnsTableServerKey.put("P_Email", new TableInfo.Column("P_Email", "TEXT", false, 0));
        _columnsTableServerKey.put("H_Key", new TableInfo.Column("H_Key", "TEXT", false, 0));
        _columnsTableServerKey.put("Api_Key", new TableInfo.Column("Api_Key", "TEXT", false, 0));
        _columnsTableServerKey.put("PID", new TableInfo.Column("PID", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableServerKey = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableServerKey = new HashSet<TableInfo.Index>(0);
        // TableInfo is built and read under the lowercase name tableServerKey, the same spelling
        // used in the CREATE statement.
        final TableInfo _infoTableServerKey = new TableInfo("tableServerKey", _columnsTableServerKey, _foreignKeysTableServerKey, _indicesTableServerKey);
        final TableInfo _existingTableServerKey = TableInfo.read(_db, "tableServerKey");
        if (!_infoTableServerKey.equals(_existingTableServerKey)) {
          throw new IllegalStateException("Migration didn't properly handle tableServerKey(com.bravabex.vitalleads.model.roomDataModel.TableServerKey).\n"
                  + " Expected:\n" + _infoTableServerKey + "\n"
                  + " Found:\n" + _existingTableServerKey);
        }
        final HashMap<String, TableInfo.Column> _columnsTablePin = new HashMap<String, TableInfo.Column>(3);
        _columnsTablePin.put("pinId", new TableInfo.Column("pinId", "INTEGER", true, 1));
        _columnsTablePin.put("pinNo", new TableInfo.Column("pinNo", "INTEGER", true, 0));
        _columnsTablePin.put("autoLog", new TableInfo.Column("autoLog", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTablePin = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTablePin = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTablePin = new TableInfo("TablePin", _columnsTablePin, _foreignKeysTablePin, _indicesTablePin);
        final TableInfo _existingTablePin = TableInfo.read(_db, "TablePin");
        if (!_infoTablePin.equals(_existingTablePin)) {
          throw new IllegalStateException("Migration didn't properly handle TablePin(com.bravabex.vitalleads.model.roomDataModel.TablePin).\n"
                  + " Expected:\n" + _infoTablePin + "\n"
                  + " Found:\n" + _existingTablePin);
        }
        final HashMap<String, TableInfo.Column> _columnsTablePermission = new HashMap<String, TableInfo.Column>(2);
        _columnsTablePermission.put("alertId", new TableInfo.Column("alertId", "INTEGER", true, 1));
        _columnsTablePermission.put("permission", new TableInfo.Column("permission", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTablePermission = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTablePermission = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTablePermission = new TableInfo("TablePermission", _columnsTablePermission, _foreignKeysTablePermission, _indicesTablePermission);
        final TableInfo _existingTablePermission = TableInfo.read(_db, "TablePermission");
        if (!_infoTablePermission.equals(_existingTablePermission)) {
          // The message names the TableRecordPermission model class while the table itself is
          // TablePermission, so a failure here refers to the TablePermission layout.
          throw new IllegalStateException("Migration didn't properly handle TablePermission(com.bravabex.vitalleads.model.roomDataModel.TableRecordPermission).\n"
                  + " Expected:\n" + _infoTablePermission + "\n"
                  + " Found:\n" + _existingTablePermission);
        }
      }
    }, "23166c369650c064bef7e15cf45fc401", "f9bf81c73dbe4fb5616cefd84a044fc5");
    // The helper configuration carries the context, the file name and the callback. Under
    // SupportSQLiteOpenHelper's rules, a null name opens an in-memory database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the incoming configuration, so the SQLite implementation is chosen by
    // whoever built it. Creating the helper does not open the file; the callback above runs when a
    // database is first requested from it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes the tracker watches. The names must match the CREATE statements
  // exactly, including the lowercase tableServerKey, or observers of that table would never be
  // notified.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "TableAlert","TableBluetooth","TableDefaultData","TablePatient","TableSensorData","tableServerKey","TablePin","TablePermission");
  }

  // Deletes every row from all eight tables but keeps the schema and the master row.
  // assertNotMainThread throws when called on the main thread unless main-thread queries were
  // allowed for this database.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction. If any DELETE throws, setTransactionSuccessful is
      // skipped and endTransaction rolls the rest back, so the tables are cleared together or not
      // at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TableAlert`");
      _db.execSQL("DELETE FROM `TableBluetooth`");
      _db.execSQL("DELETE FROM `TableDefaultData`");
      _db.execSQL("DELETE FROM `TablePatient`");
      _db.execSQL("DELETE FROM `TableSensorData`");
      _db.execSQL("DELETE FROM `tableServerKey`");
      _db.execSQL("DELETE FROM `TablePin`");
      _db.execSQL("DELETE FROM `TablePermission`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so it happens even after a failed delete. The checkpoint copies
      // write-ahead log pages into the main file, and the cursor is closed at once because only
      // the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer transaction
      // opened by the caller is still active. In that case the file is not compacted, but the rows
      // are still gone once that transaction commits.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation. The unlocked read returns the cached DAO once it is set.
  // Otherwise the check is repeated under the lock, so two threads arriving together build only
  // one instance and both return it.
  @Override
  public TableAlertInterface tableAlertDao() {
    if (_tableAlertInterface != null) {
      return _tableAlertInterface;
    } else {
      synchronized(this) {
        if(_tableAlertInterface == null) {
          _tableAlertInterface = new TableAlertInterface_Impl(this);
        }
        return _tableAlertInterface;
      }
    }
  }

  // Same locked lazy creation as tableAlertDao; the first caller constructs the Bluetooth DAO with
  // this database, and every later caller gets that cached object.
  @Override
  public TableBluetoothInterface tableBluetoothDao() {
    if (_tableBluetoothInterface != null) {
      return _tableBluetoothInterface;
    } else {
      synchronized(this) {
        if(_tableBluetoothInterface == null) {
          _tableBluetoothInterface = new TableBluetoothInterface_Impl(this);
        }
        return _tableBluetoothInterface;
      }
    }
  }

  // Builds the default-data DAO once, on first use, with the double-checked pattern; the instance
  // lives as long as this database object.
  @Override
  public TableDefaultDataInterface tableDefaultDataDao() {
    if (_tableDefaultDataInterface != null) {
      return _tableDefaultDataInterface;
    } else {
      synchronized(this) {
        if(_tableDefaultDataInterface == null) {
          _tableDefaultDataInterface = new TableDefaultDataInterface_Impl(this);
        }
        return _tableDefaultDataInterface;
      }
    }
  }

  // Returns the cached patient DAO; on first call it is created under the database's monitor,
  // which all eight accessors share, so first-time creations are serialized.
  @Override
  public TablePatientInterface tablePatientDao() {
    if (_tablePatientInterface != null) {
      return _tablePatientInterface;
    } else {
      synchronized(this) {
        if(_tablePatientInterface == null) {
          _tablePatientInterface = new TablePatientInterface_Impl(this);
        }
        return _tablePatientInterface;
      }
    }
  }

  // Sensor-data DAO accessor: the same null check, lock and recheck, so concurrent first calls
  // still produce a single instance.
  @Override
  public TableSensorDataInterface tableSensorDataDao() {
    if (_tableSensorDataInterface != null) {
      return _tableSensorDataInterface;
    } else {
      synchronized(this) {
        if(_tableSensorDataInterface == null) {
          _tableSensorDataInterface = new TableSensorDataInterface_Impl(this);
        }
        return _tableSensorDataInterface;
      }
    }
  }

  // Lazily creates and caches the server-key DAO, which works with the lowercase-named
  // tableServerKey table.
  @Override
  public TableServerKeyInterface tableServerKeyDao() {
    if (_tableServerKeyInterface != null) {
      return _tableServerKeyInterface;
    } else {
      synchronized(this) {
        if(_tableServerKeyInterface == null) {
          _tableServerKeyInterface = new TableServerKeyInterface_Impl(this);
        }
        return _tableServerKeyInterface;
      }
    }
  }

  // Pin DAO accessor following the same lazy, double-checked pattern; after the first call no
  // locking takes place.
  @Override
  public TablePinInterface tablePinDao() {
    if (_tablePinInterface != null) {
      return _tablePinInterface;
    } else {
      synchronized(this) {
        if(_tablePinInterface == null) {
          _tablePinInterface = new TablePinInterface_Impl(this);
        }
        return _tablePinInterface;
      }
    }
  }

  // Returns the DAO for the TablePermission table, created on first request under the lock and
  // cached in its volatile field.
  @Override
  public TableRecordPermissionInterface tableRecordPermissionDao() {
    if (_tableRecordPermissionInterface != null) {
      return _tableRecordPermissionInterface;
    } else {
      synchronized(this) {
        if(_tableRecordPermissionInterface == null) {
          _tableRecordPermissionInterface = new TableRecordPermissionInterface_Impl(this);
        }
        return _tableRecordPermissionInterface;
      }
    }
  }
}
