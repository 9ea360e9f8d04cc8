/*
 * Implements the TableBluetooth data access on a RoomDatabase from parts built once in the
 * constructor: one insertion adapter and two reusable delete statements, one per delete query.
 * Reads use a pooled query per call. Every write wraps its statement in a transaction that is
 * marked successful only after the statement runs, so a thrown exception causes endTransaction to
 * roll back. Reads turn each cursor row into a TableBluetooth through its three-argument
 * constructor and then set bleId.
 */
package com.bravabex.vitalleads.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravabex.vitalleads.model.roomDataModel.TableBluetooth;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class TableBluetoothInterface_Impl implements TableBluetoothInterface {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfTableBluetooth;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAutoConnect;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllAutoConnect;

    public TableBluetoothInterface_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTableBluetooth = new EntityInsertionAdapter<TableBluetooth>(__db) {
            @Override
            public String createQuery() {
                // nullif writes a bleId of 0 as NULL, which lets SQLite assign the key when bleId
                // is the integer primary key. OR REPLACE removes any row that clashes on a key or
                // unique column before inserting this one.
                return "INSERT OR REPLACE INTO `TableBluetooth`(`bleId`,`bleDevice`,`connect`,`pid`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TableBluetooth value) {
                // Four positions in the order bleId, bleDevice, connect, pid, matching the column
                // list; each null string becomes SQL NULL.
                stmt.bindLong(1, value.getBleId());
                if (value.getBleDevice() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBleDevice());
                }
                if (value.getConnect() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getConnect());
                }
                if (value.getPid() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPid());
                }
            }
        };
        // Each delete has its own shared statement, compiled once and released after every use so
        // the next call can reuse it.
        this.__preparedStmtOfDeleteAutoConnect = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from TableBluetooth where pid=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllAutoConnect = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from TableBluetooth";
                return _query;
            }
        };
    }

    @Override
    public void insertAutoConnect(TableBluetooth tableBluetooth) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfTableBluetooth.insert(tableBluetooth);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAutoConnect(String pid) {
        // The statement is acquired before the transaction begins and released only after it ends,
        // in finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAutoConnect.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            if (pid == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, pid);
            }
            // Deletes every row whose pid equals the argument; binding NULL for a null pid matches
            // nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAutoConnect.release(_stmt);
        }
    }

    @Override
    public void deleteAllAutoConnect() {
        // Takes no arguments and runs the unfiltered delete in a transaction, so on failure no
        // rows are removed.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAutoConnect.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllAutoConnect.release(_stmt);
        }
    }

    @Override
    public List<TableBluetooth> getAutoConnect() {
        final String _sql = "select * from TableBluetooth";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Indexes are resolved by column name once per query; an absent column throws rather
            // than misreading data.
            final int _cursorIndexOfBleId = _cursor.getColumnIndexOrThrow("bleId");
            final int _cursorIndexOfBleDevice = _cursor.getColumnIndexOrThrow("bleDevice");
            final int _cursorIndexOfConnect = _cursor.getColumnIndexOrThrow("connect");
            final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
            final List<TableBluetooth> _result = new ArrayList<TableBluetooth>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TableBluetooth _item;
                final String _tmpBleDevice;
                _tmpBleDevice = _cursor.getString(_cursorIndexOfBleDevice);
                final String _tmpConnect;
                _tmpConnect = _cursor.getString(_cursorIndexOfConnect);
                final String _tmpPid;
                _tmpPid = _cursor.getString(_cursorIndexOfPid);
                _item = new TableBluetooth(_tmpBleDevice,_tmpConnect,_tmpPid);
                // bleId is not passed to the constructor, so it is filled in afterwards from the
                // integer column.
                _item.setBleId(_cursor.getInt(_cursorIndexOfBleId));
                _result.add(_item);
            }
            // No matching rows yields an empty list, not null.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
