/*
 * Implements the TablePermission queries against a RoomDatabase. Inserts go through an adapter
 * built once in the constructor, and the delete reuses one shared statement. Both reads borrow a
 * pooled query and map the cursor rows, then close the cursor and return the query to its pool.
 */
package com.bravabex.vitalleads.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravabex.vitalleads.model.roomDataModel.TableRecordPermission;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TableRecordPermissionInterface_Impl implements TableRecordPermissionInterface {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfTableRecordPermission;

    private final SharedSQLiteStatement __preparedStmtOfDeletePermission;

    public TableRecordPermissionInterface_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTableRecordPermission = new EntityInsertionAdapter<TableRecordPermission>(__db) {
            @Override
            public String createQuery() {
                // nullif sends an alertId of 0 as NULL so the database assigns a key, while a
                // non-zero id lets INSERT OR REPLACE overwrite that row.
                return "INSERT OR REPLACE INTO `TablePermission`(`alertId`,`permission`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TableRecordPermission value) {
                stmt.bindLong(1, value.getAlertId());
                // A null permission becomes SQL NULL, and getTablePermission and
                // getAllRecordPermission then read it back as null.
                if (value.getPermission() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPermission());
                }
            }
        };
        this.__preparedStmtOfDeletePermission = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from TablePermission";
                return _query;
            }
        };
    }

    @Override
    public void insertPermission(TableRecordPermission recordPermission) {
        // A failing insert leaves the transaction unmarked, so endTransaction rolls it back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfTableRecordPermission.insert(recordPermission);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deletePermission() {
        // The shared statement is released after the transaction ends, in the finally block, so it
        // goes back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePermission.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeletePermission.release(_stmt);
        }
    }

    @Override
    public String getTablePermission() {
        final String _sql = "SELECT permission FROM TablePermission";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final String _result;
            // Null comes back both for an empty table and for a first row whose permission is
            // NULL, so callers cannot tell the two apart.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TableRecordPermission> getAllRecordPermission() {
        final String _sql = "select * from TablePermission";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // getColumnIndexOrThrow fails fast if the table lacks either column.
            final int _cursorIndexOfAlertId = _cursor.getColumnIndexOrThrow("alertId");
            final int _cursorIndexOfPermission = _cursor.getColumnIndexOrThrow("permission");
            // An empty table yields an empty list rather than null.
            final List<TableRecordPermission> _result = new ArrayList<TableRecordPermission>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TableRecordPermission _item;
                final String _tmpPermission;
                _tmpPermission = _cursor.getString(_cursorIndexOfPermission);
                // The constructor takes only the permission text, so alertId is applied afterwards
                // through its setter.
                _item = new TableRecordPermission(_tmpPermission);
                final int _tmpAlertId;
                _tmpAlertId = _cursor.getInt(_cursorIndexOfAlertId);
                _item.setAlertId(_tmpAlertId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
