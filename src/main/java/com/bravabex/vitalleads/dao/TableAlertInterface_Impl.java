/*
 * Implements the TableAlert data access on a RoomDatabase with pieces built once in the
 * constructor: an insertion adapter and a reusable delete statement. Reads use a pooled query per
 * call. Each write runs inside a transaction and marks it successful only after its statement
 * completes, so an exception leaves endTransaction to roll the work back.
 */
package com.bravabex.vitalleads.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravabex.vitalleads.model.roomDataModel.TableAlert;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class TableAlertInterface_Impl implements TableAlertInterface {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfTableAlert;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAlert;

    public TableAlertInterface_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTableAlert = new EntityInsertionAdapter<TableAlert>(__db) {
            @Override
            public String createQuery() {
                // nullif turns a bound alertId of 0 into NULL, so an unsaved object gets its key
                // from SQLite when alertId is the integer primary key. OR REPLACE deletes any row
                // that conflicts on a key or unique column and writes this one in its place.
                return "INSERT OR REPLACE INTO `TableAlert`(`alertId`,`alert`,`pid`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TableAlert value) {
                // Parameter positions 1 to 3 follow the column list in the query; null strings are
                // bound as SQL NULL rather than passed to bindString.
                stmt.bindLong(1, value.getAlertId());
                if (value.getAlert() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAlert());
                }
                if (value.getPid() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPid());
                }
            }
        };
        // One compiled delete statement, shared across calls; every acquire is paired with a
        // release so later calls reuse it.
        this.__preparedStmtOfDeleteAlert = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from TABLEALERT Where pid =?";
                return _query;
            }
        };
    }

    @Override
    public void insertAlert(TableAlert tableAlert) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfTableAlert.insert(tableAlert);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAlert(String pid) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAlert.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            if (pid == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, pid);
            }
            // Removes every row whose pid equals the argument; a null pid binds NULL and so
            // deletes nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released in finally, after the transaction ends, so the shared statement is returned
            // even when execution throws.
            __preparedStmtOfDeleteAlert.release(_stmt);
        }
    }

    @Override
    public List<TableAlert> getTableAlert() {
        final String _sql = "SELECT * FROM TableAlert";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column indexes are looked up once by name; a missing column throws instead of
            // reading a wrong field.
            final int _cursorIndexOfAlertId = _cursor.getColumnIndexOrThrow("alertId");
            final int _cursorIndexOfAlert = _cursor.getColumnIndexOrThrow("alert");
            final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
            final List<TableAlert> _result = new ArrayList<TableAlert>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TableAlert _item;
                final String _tmpAlert;
                _tmpAlert = _cursor.getString(_cursorIndexOfAlert);
                final String _tmpPid;
                _tmpPid = _cursor.getString(_cursorIndexOfPid);
                _item = new TableAlert(_tmpAlert,_tmpPid);
                // alertId is not a constructor argument, so it is set after construction from the
                // integer column.
                _item.setAlertId(_cursor.getInt(_cursorIndexOfAlertId));
                _result.add(_item);
            }
            // An empty table gives an empty list, not null.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
