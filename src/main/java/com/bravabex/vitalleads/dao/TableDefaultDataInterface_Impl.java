/*
 * Implements the TableDefaultData data access on a RoomDatabase. The constructor builds one
 * insertion adapter and two reusable statements, for the update and the delete. Reads use a pooled
 * query per call, bound with the pid filter. Each write runs inside a transaction that is marked
 * successful only after its statement runs, so an exception leaves endTransaction to roll back.
 * Each read row is built from its five string columns through the constructor, and then id is set.
 */
package com.bravabex.vitalleads.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravabex.vitalleads.model.roomDataModel.TableDefaultData;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class TableDefaultDataInterface_Impl implements TableDefaultDataInterface {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfTableDefaultData;

    private final SharedSQLiteStatement __preparedStmtOfUpdateDefaultAlert;

    private final SharedSQLiteStatement __preparedStmtOfDeleteDefaultData;

    public TableDefaultDataInterface_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTableDefaultData = new EntityInsertionAdapter<TableDefaultData>(__db) {
            @Override
            public String createQuery() {
                // nullif stores an id of 0 as NULL, so an unsaved object gets a key from SQLite
                // when id is the integer primary key. Any row clashing on a key or unique column
                // is replaced.
                return "INSERT OR REPLACE INTO `TableDefaultData`(`id`,`type`,`min`,`max`,`alert`,`pid`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TableDefaultData value) {
                // Six positions follow the column list: id, type, min, max, alert, pid; a null
                // string is bound as SQL NULL.
                stmt.bindLong(1, value.getId());
                if (value.getType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getType());
                }
                if (value.getMin() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMin());
                }
                if (value.getMax() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMax());
                }
                if (value.getAlert() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAlert());
                }
                if (value.getPid() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPid());
                }
            }
        };
        // Shared update statement compiled once; its five placeholders are, in order, the three
        // SET values and then the two WHERE values.
        this.__preparedStmtOfUpdateDefaultAlert = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "update tabledefaultdata set min = ?,max = ?,alert= ? where type = ? and pid= ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteDefaultData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from tabledefaultdata where pid=?";
                return _query;
            }
        };
    }

    @Override
    public void insertDefaultData(TableDefaultData tableDefaultData) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfTableDefaultData.insert(tableDefaultData);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateDefaultAlert(String min, String max, String alert, String type, String pid) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDefaultAlert.acquire();
        __db.beginTransaction();
        try {
            // Arguments are bound by position in the order the query names them: min, max and
            // alert, then type and pid. Binding two of them in the wrong order would write a value
            // into the wrong column or filter on the wrong field.
            int _argIndex = 1;
            if (min == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, min);
            }
            _argIndex = 2;
            if (max == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, max);
            }
            _argIndex = 3;
            if (alert == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, alert);
            }
            _argIndex = 4;
            // type and pid form the filter; a null in either binds NULL, which matches no row, so
            // nothing is updated.
            if (type == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, type);
            }
            _argIndex = 5;
            if (pid == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, pid);
            }
            // The affected-row count from executeUpdateDelete is dropped, so callers cannot tell
            // whether any row matched.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released in finally after the transaction ends, returning the shared statement even
            // if binding or execution throws.
            __preparedStmtOfUpdateDefaultAlert.release(_stmt);
        }
    }

    @Override
    public void deleteDefaultData(String pid) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDefaultData.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            if (pid == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, pid);
            }
            // Removes all rows for that pid, so every type stored under it goes at once.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteDefaultData.release(_stmt);
        }
    }

    @Override
    public List<TableDefaultData> getDefaultData(String pid) {
        final String _sql = "select * from TableDefaultData where pid =?";
        // Pooled query with one bind slot, filled with pid before it runs; a null pid binds NULL
        // and yields an empty list.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (pid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, pid);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column indexes are resolved by name once; a missing column throws instead of reading
            // the wrong field.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfMin = _cursor.getColumnIndexOrThrow("min");
            final int _cursorIndexOfMax = _cursor.getColumnIndexOrThrow("max");
            final int _cursorIndexOfAlert = _cursor.getColumnIndexOrThrow("alert");
            final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
            final List<TableDefaultData> _result = new ArrayList<TableDefaultData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TableDefaultData _item;
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                final String _tmpMin;
                _tmpMin = _cursor.getString(_cursorIndexOfMin);
                final String _tmpMax;
                _tmpMax = _cursor.getString(_cursorIndexOfMax);
                final String _tmpAlert;
                _tmpAlert = _cursor.getString(_cursorIndexOfAlert);
                final String _tmpPid;
                _tmpPid = _cursor.getString(_cursorIndexOfPid);
                _item = new TableDefaultData(_tmpType,_tmpMin,_tmpMax,_tmpAlert,_tmpPid);
                // id is not a constructor argument, so it is set afterwards from the integer
                // column.
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // The cursor is closed first, and then the pooled query is released for reuse, on both
            // the normal and the exception path.
            _statement.release();
        }
    }
}
