/*
 * Implements the TablePin queries on top of a RoomDatabase. The constructor builds one insertion
 * adapter and three reusable statements. Each write method acquires its statement, binds
 * arguments, runs it inside a transaction and releases it. The two reads borrow a pooled query,
 * walk a cursor and then close both. Booleans travel as integers: true is stored as 1, and any
 * non-zero value read back becomes true.
 */
package com.bravabex.vitalleads.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravabex.vitalleads.model.roomDataModel.TablePin;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TablePinInterface_Impl implements TablePinInterface {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfTablePin;

    private final SharedSQLiteStatement __preparedStmtOfDeletePin;

    private final SharedSQLiteStatement __preparedStmtOfUpdatePin;

    private final SharedSQLiteStatement __preparedStmtOfUpdatePinStatus;

    public TablePinInterface_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTablePin = new EntityInsertionAdapter<TablePin>(__db) {
            @Override
            public String createQuery() {
                // nullif turns a pinId of 0 into NULL, so a pin whose id was never set gets a key
                // from the database, while a non-zero id makes INSERT OR REPLACE overwrite the row
                // holding that id.
                return "INSERT OR REPLACE INTO `TablePin`(`pinId`,`pinNo`,`autoLog`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TablePin value) {
                // Placeholder positions 1 to 3 must follow the column order in the query above;
                // autoLog is written as 1 or 0.
                stmt.bindLong(1, value.getPinId());
                stmt.bindLong(2, value.getPinNo());
                final int _tmp;
                _tmp = value.isAutoLog() ? 1 : 0;
                stmt.bindLong(3, _tmp);
            }
        };
        this.__preparedStmtOfDeletePin = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from TablePin";
                return _query;
            }
        };
        this.__preparedStmtOfUpdatePin = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // SQLite matches table names regardless of case, so tablepin here is the same
                // table as TablePin.
                final String _query = "update tablepin set pinNo = ? where pinNo =?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdatePinStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "update tablepin set autoLog = ?";
                return _query;
            }
        };
    }

    @Override
    public void insertNewPin(TablePin tablePin) {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls the insert back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfTablePin.insert(tablePin);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deletePin() {
        // The statement is borrowed from the shared holder and given back in the finally block
        // after the transaction ends, so it is returned even when execution fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePin.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeletePin.release(_stmt);
        }
    }

    @Override
    public void updatePin(int newPin, int PreviousPin) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePin.acquire();
        __db.beginTransaction();
        try {
            // Every row whose pinNo equals PreviousPin gets newPin, and with no match nothing
            // changes; for example, with rows 1111 and 2222, updatePin(3333, 1111) leaves 3333 and
            // 2222.
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, newPin);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, PreviousPin);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdatePin.release(_stmt);
        }
    }

    @Override
    public void updatePinStatus(boolean status) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePinStatus.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            final int _tmp;
            // There is no WHERE clause, so the flag is set on every row of the table.
            _tmp = status ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdatePinStatus.release(_stmt);
        }
    }

    @Override
    public List<TablePin> getPinList() {
        final String _sql = "select * from TablePin";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfPinId = _cursor.getColumnIndexOrThrow("pinId");
            final int _cursorIndexOfPinNo = _cursor.getColumnIndexOrThrow("pinNo");
            final int _cursorIndexOfAutoLog = _cursor.getColumnIndexOrThrow("autoLog");
            // The list is presized to the row count, and an empty table yields an empty list, not
            // null.
            final List<TablePin> _result = new ArrayList<TablePin>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TablePin _item;
                final int _tmpPinNo;
                _tmpPinNo = _cursor.getInt(_cursorIndexOfPinNo);
                final boolean _tmpAutoLog;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfAutoLog);
                _tmpAutoLog = _tmp != 0;
                // The constructor takes only pinNo and autoLog, so pinId is read separately and
                // applied through the setter.
                _item = new TablePin(_tmpPinNo,_tmpAutoLog);
                final int _tmpPinId;
                _tmpPinId = _cursor.getInt(_cursorIndexOfPinId);
                _item.setPinId(_tmpPinId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public boolean getPinStatus() {
        final String _sql = "select autoLog from TablePin";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final boolean _result;
            // Only the first row the cursor returns is read, and an empty table gives false.
            if(_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
