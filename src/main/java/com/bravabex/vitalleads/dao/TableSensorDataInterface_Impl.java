/*
 * Implements the TableSensorData queries on a RoomDatabase. A reading is written through an
 * insertion adapter that binds fourteen columns, and pruning reuses one shared delete statement
 * inside a transaction. The lookup binds date and PID into a pooled query and maps each cursor row
 * back into a TableSensorData. It then closes the cursor and releases the query. The status flag
 * is stored as 1 or 0 and read back as true for any non-zero value.
 */
package com.bravabex.vitalleads.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravabex.vitalleads.model.roomDataModel.TableSensorData;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TableSensorDataInterface_Impl implements TableSensorDataInterface {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfTableSensorData;

    private final SharedSQLiteStatement __preparedStmtOfDeleteOldSensorData;

    public TableSensorDataInterface_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTableSensorData = new EntityInsertionAdapter<TableSensorData>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an Sid of 0 into NULL so the database picks the key, while a
                // non-zero Sid makes INSERT OR REPLACE overwrite the row with that Sid.
                return "INSERT OR REPLACE INTO `TableSensorData`(`Sid`,`Spo2`,`Pulse`,`HR`,`Temperature`,`Resp`,`Sys`,`Dia`,`Status`,`PID`,`STime`,`SDate`,`TimestampLong`,`Timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TableSensorData value) {
                // Placeholder indexes 1 to 14 follow the column list in createQuery, so adding or
                // reordering a column means changing both together; Temperature is the only value
                // bound as a double, and TimestampLong is bound as a long.
                stmt.bindLong(1, value.getSid());
                stmt.bindLong(2, value.getSpo2());
                stmt.bindLong(3, value.getPulse());
                stmt.bindLong(4, value.getHR());
                stmt.bindDouble(5, value.getTemperature());
                stmt.bindLong(6, value.getResp());
                stmt.bindLong(7, value.getSys());
                stmt.bindLong(8, value.getDia());
                final int _tmp;
                _tmp = value.isStatus() ? 1 : 0;
                stmt.bindLong(9, _tmp);
                // Each String field is checked for null and stored as SQL NULL, so PID, STime,
                // SDate and Timestamp may be absent.
                if (value.getPID() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPID());
                }
                if (value.getSTime() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getSTime());
                }
                if (value.getSDate() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getSDate());
                }
                stmt.bindLong(13, value.getTimestampLong());
                if (value.getTimestamp() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getTimestamp());
                }
            }
        };
        this.__preparedStmtOfDeleteOldSensorData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With string arguments SQLite compares text character by character: a cutoff of
                // '10:00' deletes a row with STime '09:30' but keeps '10:15', while an unpadded
                // '9:30' sorts after '10:00' and stays.
                final String _query = "delete from tablesensordata where STime < ?";
                return _query;
            }
        };
    }

    @Override
    public void insertSensorData(TableSensorData recordSensorData) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfTableSensorData.insert(recordSensorData);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteOldSensorData(String previousTime) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldSensorData.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // A null cutoff binds NULL, and STime < NULL is never true in SQL, so the call then
            // deletes nothing.
            if (previousTime == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, previousTime);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement is released only after endTransaction, in finally, so it is returned
            // to the holder even if the delete fails.
            __preparedStmtOfDeleteOldSensorData.release(_stmt);
        }
    }

    @Override
    public List<TableSensorData> getSensorData(String sDate, String pID) {
        final String _sql = "select * from tablesensordata where SDate = ? and PID=? ORDER BY SID DESC";
        // The pool entry is acquired for exactly two arguments, matching the two placeholders
        // bound next.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null sDate or pID is bound as NULL, and since '= NULL' never matches, the result is
        // then an empty list.
        if (sDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sDate);
        }
        _argIndex = 2;
        if (pID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, pID);
        }
        // The arguments must be bound before the query runs, and the statement is released in
        // finally together with the cursor.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are resolved by name once per query, and getColumnIndexOrThrow
            // fails if a column is missing.
            final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("Sid");
            final int _cursorIndexOfSpo2 = _cursor.getColumnIndexOrThrow("Spo2");
            final int _cursorIndexOfPulse = _cursor.getColumnIndexOrThrow("Pulse");
            final int _cursorIndexOfHR = _cursor.getColumnIndexOrThrow("HR");
            final int _cursorIndexOfTemperature = _cursor.getColumnIndexOrThrow("Temperature");
            final int _cursorIndexOfResp = _cursor.getColumnIndexOrThrow("Resp");
            final int _cursorIndexOfSys = _cursor.getColumnIndexOrThrow("Sys");
            final int _cursorIndexOfDia = _cursor.getColumnIndexOrThrow("Dia");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("Status");
            final int _cursorIndexOfPID = _cursor.getColumnIndexOrThrow("PID");
            final int _cursorIndexOfSTime = _cursor.getColumnIndexOrThrow("STime");
            final int _cursorIndexOfSDate = _cursor.getColumnIndexOrThrow("SDate");
            final int _cursorIndexOfTimestampLong = _cursor.getColumnIndexOrThrow("TimestampLong");
            final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("Timestamp");
            // Rows arrive in descending SID order, and SQLite treats SID and Sid as the same
            // column, so index 0 holds the highest Sid; no match gives an empty list.
            final List<TableSensorData> _result = new ArrayList<TableSensorData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TableSensorData _item;
                final int _tmpSpo2;
                _tmpSpo2 = _cursor.getInt(_cursorIndexOfSpo2);
                final int _tmpPulse;
                _tmpPulse = _cursor.getInt(_cursorIndexOfPulse);
                final int _tmpHR;
                _tmpHR = _cursor.getInt(_cursorIndexOfHR);
                final double _tmpTemperature;
                _tmpTemperature = _cursor.getDouble(_cursorIndexOfTemperature);
                final int _tmpResp;
                _tmpResp = _cursor.getInt(_cursorIndexOfResp);
                final int _tmpSys;
                _tmpSys = _cursor.getInt(_cursorIndexOfSys);
                final int _tmpDia;
                _tmpDia = _cursor.getInt(_cursorIndexOfDia);
                final boolean _tmpStatus;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfStatus);
                _tmpStatus = _tmp != 0;
                final String _tmpPID;
                _tmpPID = _cursor.getString(_cursorIndexOfPID);
                final String _tmpSTime;
                _tmpSTime = _cursor.getString(_cursorIndexOfSTime);
                final String _tmpSDate;
                _tmpSDate = _cursor.getString(_cursorIndexOfSDate);
                final long _tmpTimestampLong;
                _tmpTimestampLong = _cursor.getLong(_cursorIndexOfTimestampLong);
                final String _tmpTimestamp;
                _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
                // Sid is not a constructor argument, so it is read after construction and set
                // through setSid.
                _item = new TableSensorData(_tmpSpo2,_tmpPulse,_tmpHR,_tmpTemperature,_tmpResp,_tmpSys,_tmpDia,_tmpStatus,_tmpPID,_tmpSTime,_tmpSDate,_tmpTimestampLong,_tmpTimestamp);
                final int _tmpSid;
                _tmpSid = _cursor.getInt(_cursorIndexOfSid);
                _item.setSid(_tmpSid);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
