/*
 * Stores and reads server key rows in the tableServerKey table through the Room database it is
 * given. The constructor builds one insert adapter and three shared statements once. Each write
 * method acquires its statement, binds the arguments, runs it inside a transaction and releases
 * it. getServerKey builds a fresh query and maps each cursor row into a TableServerKey. Rows are
 * matched by PID for the two updates and by P_Email for delete and read.
 */
package com.bravabex.vitalleads.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravabex.vitalleads.model.roomDataModel.TableServerKey;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TableServerKeyInterface_Impl implements TableServerKeyInterface {
  // Database that every statement here is compiled against and every transaction runs on.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfTableServerKey;

  private final SharedSQLiteStatement __preparedStmtOfUpDateServerKeyForSensor;

  private final SharedSQLiteStatement __preparedStmtOfUpDateServerKeyForUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteServerKey;

  public TableServerKeyInterface_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTableServerKey = new EntityInsertionAdapter<TableServerKey>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes on a key or unique column is removed and this one is
        // written instead. nullif turns an id of 0 into NULL, so an entity whose id is still 0 is
        // inserted with a NULL id rather than 0.
        return "INSERT OR REPLACE INTO `tableServerKey`(`id`,`P_Key`,`User_Key`,`Sensor_Key`,`SensorID`,`P_Email`,`H_Key`,`Api_Key`,`PID`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TableServerKey value) {
        // Placeholders 1 to 9 follow the column list in createQuery. Each nullable string is
        // checked and bound with bindNull when absent, so a missing field is stored as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getP_Key() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getP_Key());
        }
        if (value.getUser_Key() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUser_Key());
        }
        if (value.getSensor_Key() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSensor_Key());
        }
        if (value.getSensorID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSensorID());
        }
        if (value.getP_Email() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getP_Email());
        }
        if (value.getH_Key() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getH_Key());
        }
        if (value.getApi_Key() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getApi_Key());
        }
        if (value.getPID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPID());
        }
      }
    };
    // Shared statements are reused across calls. acquire() hands one out and release() must follow
    // each use, which every method does in finally so a failed update still returns it.
    this.__preparedStmtOfUpDateServerKeyForSensor = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update tableServerKey set Sensor_Key = ?,SensorID = ?  where PID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpDateServerKeyForUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update tableServerKey set User_Key = ?,H_Key = ?,Api_Key = ?  where PID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteServerKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row carrying the given email, not just one.
        final String _query = "delete from tableServerKey where P_Email = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertServerKey(TableServerKey key) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTableServerKey.insert(key);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upDateServerKeyForSensor(String PID, String Sensor_ID, String Sensor_Key) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpDateServerKeyForSensor.acquire();
    __db.beginTransaction();
    try {
      // Binding follows the SQL placeholder order, not the parameter order: Sensor_Key goes to 1,
      // Sensor_ID to 2 and PID to 3. A null PID is bound as NULL, and PID = NULL matches no row in
      // SQL, so nothing is updated.
      int _argIndex = 1;
      if (Sensor_Key == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, Sensor_Key);
      }
      _argIndex = 2;
      if (Sensor_ID == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, Sensor_ID);
      }
      _argIndex = 3;
      if (PID == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, PID);
      }
      // The count of changed rows is ignored, so a PID that matches nothing is not reported as an
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpDateServerKeyForSensor.release(_stmt);
    }
  }

  @Override
  public void upDateServerKeyForUser(String PID, String User_Key, String H_Key, String Api_Key) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpDateServerKeyForUser.acquire();
    __db.beginTransaction();
    try {
      // Placeholders 1 to 3 take the three keys in SQL order and 4 takes PID. As with the sensor
      // update, a null PID changes no row.
      int _argIndex = 1;
      if (User_Key == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, User_Key);
      }
      _argIndex = 2;
      if (H_Key == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, H_Key);
      }
      _argIndex = 3;
      if (Api_Key == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, Api_Key);
      }
      _argIndex = 4;
      if (PID == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, PID);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpDateServerKeyForUser.release(_stmt);
    }
  }

  @Override
  public void deleteServerKey(String p_Email) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteServerKey.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null email is bound as NULL, which matches no row, so nothing is deleted.
      if (p_Email == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, p_Email);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteServerKey.release(_stmt);
    }
  }

  @Override
  public List<TableServerKey> getServerKey(String p_Email) {
    final String _sql = "select * from tableServerKey where P_Email = ?";
    // A pooled query sized for one argument; it must be released after use, which happens in
    // finally once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (p_Email == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, p_Email);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop. getColumnIndexOrThrow throws if the
      // table lacks a column, before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPKey = _cursor.getColumnIndexOrThrow("P_Key");
      final int _cursorIndexOfUserKey = _cursor.getColumnIndexOrThrow("User_Key");
      final int _cursorIndexOfSensorKey = _cursor.getColumnIndexOrThrow("Sensor_Key");
      final int _cursorIndexOfSensorID = _cursor.getColumnIndexOrThrow("SensorID");
      final int _cursorIndexOfPEmail = _cursor.getColumnIndexOrThrow("P_Email");
      final int _cursorIndexOfHKey = _cursor.getColumnIndexOrThrow("H_Key");
      final int _cursorIndexOfApiKey = _cursor.getColumnIndexOrThrow("Api_Key");
      final int _cursorIndexOfPID = _cursor.getColumnIndexOrThrow("PID");
      // With no matching rows the loop never runs and an empty list is returned, not null.
      final List<TableServerKey> _result = new ArrayList<TableServerKey>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableServerKey _item;
        final String _tmpPKey;
        _tmpPKey = _cursor.getString(_cursorIndexOfPKey);
        final String _tmpUser_Key;
        _tmpUser_Key = _cursor.getString(_cursorIndexOfUserKey);
        final String _tmpP_Email;
        _tmpP_Email = _cursor.getString(_cursorIndexOfPEmail);
        final String _tmpH_Key;
        _tmpH_Key = _cursor.getString(_cursorIndexOfHKey);
        final String _tmpPID;
        _tmpPID = _cursor.getString(_cursorIndexOfPID);
        // The constructor takes five of the nine fields, in the order P_Key, User_Key, P_Email,
        // H_Key, PID. id, Sensor_Key, SensorID and Api_Key are filled through setters after it.
        _item = new TableServerKey(_tmpPKey,_tmpUser_Key,_tmpP_Email,_tmpH_Key,_tmpPID);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpSensor_Key;
        _tmpSensor_Key = _cursor.getString(_cursorIndexOfSensorKey);
        _item.setSensor_Key(_tmpSensor_Key);
        final String _tmpSensorID;
        _tmpSensorID = _cursor.getString(_cursorIndexOfSensorID);
        _item.setSensorID(_tmpSensorID);
        final String _tmpApi_Key;
        _tmpApi_Key = _cursor.getString(_cursorIndexOfApiKey);
        _item.setApi_Key(_tmpApi_Key);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement runs even if mapping a row throws, so
      // both are always returned.
      _cursor.close();
      _statement.release();
    }
  }
}
