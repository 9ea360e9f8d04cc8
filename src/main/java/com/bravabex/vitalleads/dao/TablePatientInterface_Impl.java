/*
 * Gives the app its patient storage on top of one RoomDatabase, turning each call into one SQL
 * statement on the TablePatient table. Writes use compiled statements built once in the
 * constructor. Inserts go through an insertion adapter. Updates and deletes use shared statements
 * that each method acquires, binds, runs inside a transaction and releases. Reads build a pooled
 * RoomSQLiteQuery per call, run it without a transaction, map each cursor row to a TablePatient,
 * then close the cursor and release the query. Any null String argument is bound as SQL NULL, and
 * a NULL in a WHERE comparison matches no row, so such calls change or return nothing.
 */
package com.bravabex.vitalleads.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravabex.vitalleads.model.roomDataModel.TablePatient;

import java.util.ArrayList;
import java.util.List;

/**
 * Its only state is the database handle and the statement holders, all set in the constructor and
 * never reassigned, so one instance can serve every call.
 */
public final class TablePatientInterface_Impl implements TablePatientInterface {
  /**
   * Every statement and query here runs against this handle, and each write method opens and ends
   * its own transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole TablePatient rows. The column list in its SQL and the placeholder indexes in bind
   * must stay in the same order, fifteen columns in all.
   */
  private final EntityInsertionAdapter<TablePatient> __insertionAdapterOfTablePatient;

  /**
   * Rewrites seven profile columns on rows matched by PID. Only updatePatient uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePatient;

  /**
   * Deletes rows whose PDate compares lower than a bound value. Used by deleteOldPatient.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldPatient;

  /**
   * Deletes every row with a given email. Used by deleteOldPatientFromMail.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldPatientFromMail;

  /**
   * Sets the BP alert and BP time on rows matched by PID. Used by updateBpTime.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateBpTime;

  /**
   * Sets PID on the row found by patientId. Both updateServerPid and updatePatientPid acquire this
   * one holder.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateServerPid;

  /**
   * Sets PrimaryUser on every row whose MobileNo matches. Used by updatePrimaryUser.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePrimaryUser;

  /**
   * Sets PrimaryUser on all rows at once, with no filter. Used by updateAllPrimaryUser.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllPrimaryUser;

  public TablePatientInterface_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter pairs an INSERT statement with a bind routine. insertPatient calls it for each
    // entity it stores.
    this.__insertionAdapterOfTablePatient = new EntityInsertionAdapter<TablePatient>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a patientId of 0 into NULL, so a new entity with id 0 gets a fresh
        // key from SQLite instead of colliding on 0. For example, id 0 is inserted as a new row,
        // while id 5 that already exists hits OR REPLACE. The old row 5 is then deleted and
        // rewritten whole, so any field left null in the entity becomes NULL in the table.
        return "INSERT OR REPLACE INTO `TablePatient`(`patientId`,`patientName`,`mobileNo`,`age`,`DTime`,`PDate`,`gender`,`bpAlert`,`BP_Current_Time`,`DOB`,`code`,`PID`,`email`,`bedNO`,`primaryUser`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TablePatient value) {
        // patientId is bound without a null check, so the value 0 reaches the SQL as 0, and nullif
        // above then maps it to NULL.
        stmt.bindLong(1, value.getPatientId());
        // Every field from here to placeholder 15 follows one rule: a null getter result becomes
        // SQL NULL, otherwise the text is bound. Each index matches that column's position in
        // createQuery.
        if (value.getPatientName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPatientName());
        }
        if (value.getMobileNo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMobileNo());
        }
        if (value.getAge() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAge());
        }
        if (value.getDTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDTime());
        }
        if (value.getPDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPDate());
        }
        if (value.getGender() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGender());
        }
        if (value.getBpAlert() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBpAlert());
        }
        if (value.getBP_Current_Time() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBP_Current_Time());
        }
        if (value.getDOB() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDOB());
        }
        if (value.getCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCode());
        }
        if (value.getPID() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPID());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEmail());
        }
        if (value.getBedNo() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBedNo());
        }
        if (value.getPrimaryUser() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPrimaryUser());
        }
      }
    };
    this.__preparedStmtOfUpdatePatient = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches column names without regard to case, so PatientName, Age and the rest
        // name the same columns the insert writes as patientName and age. Placeholders 1 to 7 take
        // the new values and 8 takes the PID filter. Every row sharing that PID is rewritten.
        final String _query = "update tablepatient set PatientName = ?,Age =?,Gender=?,MobileNo=?,DOB=?,Code=?,Email=? where PID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOldPatient = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The bound value is a string, and strings compare character by character. A value like
        // "9" sorts after "10", so this cut-off only works if callers store and pass PDate in a
        // form whose text order matches its intended order.
        final String _query = "delete from tablepatient where PDate <?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOldPatientFromMail = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes all rows with that email, whether there are none, one or many.
        final String _query = "delete from tablepatient where email =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBpTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the alert and time columns change. Rows whose PID differs are left alone.
        final String _query = "update tablepatient set BpAlert = ?,BP_Current_Time =?  where PID =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateServerPid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The new PID is placeholder 1 and the patientId filter is placeholder 2. Both arrive as
        // Strings and are bound as text.
        final String _query = "update tablepatient set PID = ?  where patientId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePrimaryUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row sharing the mobile number gets the same PrimaryUser value.
        final String _query = "update tablepatient set PrimaryUser = ?  where MobileNo =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllPrimaryUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row in the table is overwritten with the one bound value.
        final String _query = "update tablepatient set PrimaryUser = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the rowid that insertAndReturnId reports for the written row, including when OR
   * REPLACE removed an older row first. If the insert throws, setTransactionSuccessful is skipped,
   * so endTransaction rolls the write back and the exception reaches the caller.
   */
  @Override
  public long insertPatient(final TablePatient patient) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTablePatient.insertAndReturnId(patient);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePatient(final String patientName, final String age, final String gender,
      final String mobile, final String dob, final String code, final String mail,
      final String pid) {
    // The acquired statement is shared, so it must go back through release before another call can
    // reuse it. The finally block below guarantees that.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePatient.acquire();
    // Arguments bind in placeholder order: patientName first, then age, gender, mobile, dob, code
    // and mail, with pid last as the WHERE value.
    int _argIndex = 1;
    if (patientName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, patientName);
    }
    _argIndex = 2;
    if (age == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, age);
    }
    _argIndex = 3;
    if (gender == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, gender);
    }
    _argIndex = 4;
    if (mobile == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mobile);
    }
    _argIndex = 5;
    if (dob == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dob);
    }
    _argIndex = 6;
    if (code == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, code);
    }
    _argIndex = 7;
    if (mail == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mail);
    }
    _argIndex = 8;
    if (pid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pid);
    }
    // Binding happens before the transaction opens. A bind failure therefore leaves no transaction
    // to close, and it also skips release for the acquired statement.
    __db.beginTransaction();
    try {
      // The affected-row count is dropped, so a PID that matches nothing finishes silently with no
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is handed back only once it has
      // finished running.
      __preparedStmtOfUpdatePatient.release(_stmt);
    }
  }

  /**
   * Deletes all rows whose PDate text sorts below date. A null date compares as NULL and deletes
   * nothing.
   */
  @Override
  public void deleteOldPatient(final String date) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldPatient.acquire();
    int _argIndex = 1;
    if (date == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, date);
    }
    // A failure during the delete skips setTransactionSuccessful, so endTransaction undoes any
    // partial delete.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOldPatient.release(_stmt);
    }
  }

  /**
   * Deletes every row whose email equals mail. A null mail deletes nothing, even rows with a null
   * email, because NULL = NULL is not true in SQL.
   */
  @Override
  public void deleteOldPatientFromMail(final String mail) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldPatientFromMail.acquire();
    int _argIndex = 1;
    if (mail == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mail);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOldPatientFromMail.release(_stmt);
    }
  }

  /**
   * Writes bpAlert and time onto all rows with the given PID, binding them in that order before
   * the PID filter.
   */
  @Override
  public void updateBpTime(final String bpAlert, final String time, final String pid) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBpTime.acquire();
    int _argIndex = 1;
    if (bpAlert == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bpAlert);
    }
    _argIndex = 2;
    if (time == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, time);
    }
    _argIndex = 3;
    if (pid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBpTime.release(_stmt);
    }
  }

  /**
   * Writes pid into the PID column of the row whose patientId equals id. A null id matches no row.
   */
  @Override
  public void updateServerPid(final String pid, final String id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateServerPid.acquire();
    int _argIndex = 1;
    if (pid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pid);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateServerPid.release(_stmt);
    }
  }

  /**
   * Acquires and binds the same holder as updateServerPid, so it runs the identical statement: pid
   * goes to placeholder 1 and id to placeholder 2.
   */
  @Override
  public void updatePatientPid(final String pid, final String id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateServerPid.acquire();
    int _argIndex = 1;
    if (pid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pid);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateServerPid.release(_stmt);
    }
  }

  /**
   * Sets primaryUser on every row with the given mobileNo, binding primaryUser first and mobileNo
   * second.
   */
  @Override
  public void updatePrimaryUser(final String primaryUser, final String mobileNo) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePrimaryUser.acquire();
    int _argIndex = 1;
    if (primaryUser == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, primaryUser);
    }
    _argIndex = 2;
    if (mobileNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mobileNo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePrimaryUser.release(_stmt);
    }
  }

  /**
   * Applies one PrimaryUser value to the whole table. A null argument sets the column to NULL on
   * every row.
   */
  @Override
  public void updateAllPrimaryUser(final String primaryUser) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllPrimaryUser.acquire();
    int _argIndex = 1;
    if (primaryUser == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, primaryUser);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllPrimaryUser.release(_stmt);
    }
  }

  /**
   * Returns every row whose PID equals pid, as a new list. No match, or a null pid, gives an empty
   * list rather than null.
   */
  @Override
  public List<TablePatient> getPatientInfo(final String pid) {
    final String _sql = "select * from tablepatient where pid=?";
    // The second argument is the placeholder count and must equal the number of question marks in
    // the SQL. Here that number is one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pid);
    }
    // Reads run outside any transaction, so rows written by another thread can appear or not,
    // depending on timing.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop. A missing column name throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfPatientId = _cursor.getColumnIndexOrThrow("patientId");
      final int _cursorIndexOfPatientName = _cursor.getColumnIndexOrThrow("patientName");
      final int _cursorIndexOfMobileNo = _cursor.getColumnIndexOrThrow("mobileNo");
      final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
      final int _cursorIndexOfDTime = _cursor.getColumnIndexOrThrow("DTime");
      final int _cursorIndexOfPDate = _cursor.getColumnIndexOrThrow("PDate");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfBpAlert = _cursor.getColumnIndexOrThrow("bpAlert");
      final int _cursorIndexOfBPCurrentTime = _cursor.getColumnIndexOrThrow("BP_Current_Time");
      final int _cursorIndexOfDOB = _cursor.getColumnIndexOrThrow("DOB");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfPID = _cursor.getColumnIndexOrThrow("PID");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfBedNo = _cursor.getColumnIndexOrThrow("bedNO");
      final int _cursorIndexOfPrimaryUser = _cursor.getColumnIndexOrThrow("primaryUser");
      // The cursor's row count only sizes the list up front. The loop decides what is actually
      // added.
      final List<TablePatient> _result = new ArrayList<TablePatient>(_cursor.getCount());
      // moveToNext starts before the first row, so an empty result skips the loop and returns the
      // empty list.
      while(_cursor.moveToNext()) {
        final String _tmpPatientName;
        _tmpPatientName = _cursor.getString(_cursorIndexOfPatientName);
        final String _tmpMobileNo;
        _tmpMobileNo = _cursor.getString(_cursorIndexOfMobileNo);
        final String _tmpAge;
        _tmpAge = _cursor.getString(_cursorIndexOfAge);
        final String _tmpDTime;
        _tmpDTime = _cursor.getString(_cursorIndexOfDTime);
        final String _tmpPDate;
        _tmpPDate = _cursor.getString(_cursorIndexOfPDate);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        final String _tmpDOB;
        _tmpDOB = _cursor.getString(_cursorIndexOfDOB);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpPID;
        _tmpPID = _cursor.getString(_cursorIndexOfPID);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpBedNo;
        _tmpBedNo = _cursor.getString(_cursorIndexOfBedNo);
        final String _tmpPrimaryUser;
        _tmpPrimaryUser = _cursor.getString(_cursorIndexOfPrimaryUser);
        final TablePatient _item;
        // Arguments must follow the TablePatient constructor's parameter order: name, mobile, age,
        // DTime, PDate, gender, DOB, code, PID, email, bedNo, primaryUser. Swapping two Strings
        // would compile but store values in the wrong fields.
        _item = new TablePatient(_tmpPatientName,_tmpMobileNo,_tmpAge,_tmpDTime,_tmpPDate,_tmpGender,_tmpDOB,_tmpCode,_tmpPID,_tmpEmail,_tmpBedNo,_tmpPrimaryUser);
        // patientId, bpAlert and BP_Current_Time are not constructor parameters, so they are
        // filled through setters after construction.
        _item.setPatientId(_cursor.getInt(_cursorIndexOfPatientId));
        _item.setBpAlert(_cursor.getString(_cursorIndexOfBpAlert));
        _item.setBP_Current_Time(_cursor.getString(_cursorIndexOfBPCurrentTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes and the pooled query is released even if mapping throws, so neither is
      // held past this call.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row in the table. The SQL has no ORDER BY, so list order is whatever SQLite
   * returns.
   */
  @Override
  public List<TablePatient> getAllPatientInfo() {
    final String _sql = "select * from tablepatient";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // No argument is bound, which matches the placeholder count of zero given to acquire.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPatientId = _cursor.getColumnIndexOrThrow("patientId");
      final int _cursorIndexOfPatientName = _cursor.getColumnIndexOrThrow("patientName");
      final int _cursorIndexOfMobileNo = _cursor.getColumnIndexOrThrow("mobileNo");
      final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
      final int _cursorIndexOfDTime = _cursor.getColumnIndexOrThrow("DTime");
      final int _cursorIndexOfPDate = _cursor.getColumnIndexOrThrow("PDate");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfBpAlert = _cursor.getColumnIndexOrThrow("bpAlert");
      final int _cursorIndexOfBPCurrentTime = _cursor.getColumnIndexOrThrow("BP_Current_Time");
      final int _cursorIndexOfDOB = _cursor.getColumnIndexOrThrow("DOB");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfPID = _cursor.getColumnIndexOrThrow("PID");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfBedNo = _cursor.getColumnIndexOrThrow("bedNO");
      final int _cursorIndexOfPrimaryUser = _cursor.getColumnIndexOrThrow("primaryUser");
      final List<TablePatient> _result = new ArrayList<TablePatient>(_cursor.getCount());
      // Each row maps into its own TablePatient using the same field order and setters as
      // getPatientInfo.
      while(_cursor.moveToNext()) {
        final String _tmpPatientName;
        _tmpPatientName = _cursor.getString(_cursorIndexOfPatientName);
        final String _tmpMobileNo;
        _tmpMobileNo = _cursor.getString(_cursorIndexOfMobileNo);
        final String _tmpAge;
        _tmpAge = _cursor.getString(_cursorIndexOfAge);
        final String _tmpDTime;
        _tmpDTime = _cursor.getString(_cursorIndexOfDTime);
        final String _tmpPDate;
        _tmpPDate = _cursor.getString(_cursorIndexOfPDate);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        final String _tmpDOB;
        _tmpDOB = _cursor.getString(_cursorIndexOfDOB);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpPID;
        _tmpPID = _cursor.getString(_cursorIndexOfPID);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpBedNo;
        _tmpBedNo = _cursor.getString(_cursorIndexOfBedNo);
        final String _tmpPrimaryUser;
        _tmpPrimaryUser = _cursor.getString(_cursorIndexOfPrimaryUser);
        final TablePatient _item;
        _item = new TablePatient(_tmpPatientName,_tmpMobileNo,_tmpAge,_tmpDTime,_tmpPDate,_tmpGender,_tmpDOB,_tmpCode,_tmpPID,_tmpEmail,_tmpBedNo,_tmpPrimaryUser);
        _item.setPatientId(_cursor.getInt(_cursorIndexOfPatientId));
        _item.setBpAlert(_cursor.getString(_cursorIndexOfBpAlert));
        _item.setBP_Current_Time(_cursor.getString(_cursorIndexOfBPCurrentTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows whose Email equals mail, or an empty list when none match or mail is null.
   */
  @Override
  public List<TablePatient> getPatientInfoMail(final String mail) {
    final String _sql = "select * from tablepatient where Email=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mail);
    }
    // The column lookups that follow use lowercase email while the WHERE clause says Email. Both
    // name one column because SQLite ignores case in names.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPatientId = _cursor.getColumnIndexOrThrow("patientId");
      final int _cursorIndexOfPatientName = _cursor.getColumnIndexOrThrow("patientName");
      final int _cursorIndexOfMobileNo = _cursor.getColumnIndexOrThrow("mobileNo");
      final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
      final int _cursorIndexOfDTime = _cursor.getColumnIndexOrThrow("DTime");
      final int _cursorIndexOfPDate = _cursor.getColumnIndexOrThrow("PDate");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfBpAlert = _cursor.getColumnIndexOrThrow("bpAlert");
      final int _cursorIndexOfBPCurrentTime = _cursor.getColumnIndexOrThrow("BP_Current_Time");
      final int _cursorIndexOfDOB = _cursor.getColumnIndexOrThrow("DOB");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfPID = _cursor.getColumnIndexOrThrow("PID");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfBedNo = _cursor.getColumnIndexOrThrow("bedNO");
      final int _cursorIndexOfPrimaryUser = _cursor.getColumnIndexOrThrow("primaryUser");
      final List<TablePatient> _result = new ArrayList<TablePatient>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpPatientName;
        _tmpPatientName = _cursor.getString(_cursorIndexOfPatientName);
        final String _tmpMobileNo;
        _tmpMobileNo = _cursor.getString(_cursorIndexOfMobileNo);
        final String _tmpAge;
        _tmpAge = _cursor.getString(_cursorIndexOfAge);
        final String _tmpDTime;
        _tmpDTime = _cursor.getString(_cursorIndexOfDTime);
        final String _tmpPDate;
        _tmpPDate = _cursor.getString(_cursorIndexOfPDate);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        final String _tmpDOB;
        _tmpDOB = _cursor.getString(_cursorIndexOfDOB);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpPID;
        _tmpPID = _cursor.getString(_cursorIndexOfPID);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpBedNo;
        _tmpBedNo = _cursor.getString(_cursorIndexOfBedNo);
        final String _tmpPrimaryUser;
        _tmpPrimaryUser = _cursor.getString(_cursorIndexOfPrimaryUser);
        final TablePatient _item;
        _item = new TablePatient(_tmpPatientName,_tmpMobileNo,_tmpAge,_tmpDTime,_tmpPDate,_tmpGender,_tmpDOB,_tmpCode,_tmpPID,_tmpEmail,_tmpBedNo,_tmpPrimaryUser);
        _item.setPatientId(_cursor.getInt(_cursorIndexOfPatientId));
        _item.setBpAlert(_cursor.getString(_cursorIndexOfBpAlert));
        _item.setBP_Current_Time(_cursor.getString(_cursorIndexOfBPCurrentTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same SQL as getAllPatientInfo and returns full row objects, not a number. A caller
   * wanting a count takes the size of the list.
   */
  @Override
  public List<TablePatient> getAllPatientCount() {
    final String _sql = "select * from tablepatient";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPatientId = _cursor.getColumnIndexOrThrow("patientId");
      final int _cursorIndexOfPatientName = _cursor.getColumnIndexOrThrow("patientName");
      final int _cursorIndexOfMobileNo = _cursor.getColumnIndexOrThrow("mobileNo");
      final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
      final int _cursorIndexOfDTime = _cursor.getColumnIndexOrThrow("DTime");
      final int _cursorIndexOfPDate = _cursor.getColumnIndexOrThrow("PDate");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfBpAlert = _cursor.getColumnIndexOrThrow("bpAlert");
      final int _cursorIndexOfBPCurrentTime = _cursor.getColumnIndexOrThrow("BP_Current_Time");
      final int _cursorIndexOfDOB = _cursor.getColumnIndexOrThrow("DOB");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfPID = _cursor.getColumnIndexOrThrow("PID");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfBedNo = _cursor.getColumnIndexOrThrow("bedNO");
      final int _cursorIndexOfPrimaryUser = _cursor.getColumnIndexOrThrow("primaryUser");
      final List<TablePatient> _result = new ArrayList<TablePatient>(_cursor.getCount());
      // Mapping per row matches the other list queries, so a change to TablePatient's constructor
      // must be made in all four loops.
      while(_cursor.moveToNext()) {
        final String _tmpPatientName;
        _tmpPatientName = _cursor.getString(_cursorIndexOfPatientName);
        final String _tmpMobileNo;
        _tmpMobileNo = _cursor.getString(_cursorIndexOfMobileNo);
        final String _tmpAge;
        _tmpAge = _cursor.getString(_cursorIndexOfAge);
        final String _tmpDTime;
        _tmpDTime = _cursor.getString(_cursorIndexOfDTime);
        final String _tmpPDate;
        _tmpPDate = _cursor.getString(_cursorIndexOfPDate);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        final String _tmpDOB;
        _tmpDOB = _cursor.getString(_cursorIndexOfDOB);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpPID;
        _tmpPID = _cursor.getString(_cursorIndexOfPID);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpBedNo;
        _tmpBedNo = _cursor.getString(_cursorIndexOfBedNo);
        final String _tmpPrimaryUser;
        _tmpPrimaryUser = _cursor.getString(_cursorIndexOfPrimaryUser);
        final TablePatient _item;
        _item = new TablePatient(_tmpPatientName,_tmpMobileNo,_tmpAge,_tmpDTime,_tmpPDate,_tmpGender,_tmpDOB,_tmpCode,_tmpPID,_tmpEmail,_tmpBedNo,_tmpPrimaryUser);
        _item.setPatientId(_cursor.getInt(_cursorIndexOfPatientId));
        _item.setBpAlert(_cursor.getString(_cursorIndexOfBpAlert));
        _item.setBP_Current_Time(_cursor.getString(_cursorIndexOfBPCurrentTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the BpAlert of a row with the given PID, or null when no row matches. It also returns
   * null when the stored value itself is NULL, and a caller cannot tell those two cases apart.
   */
  @Override
  public String getSchedule(final String pid) {
    final String _sql = "select BpAlert from tablepatient where PID =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      // Only the first row is read. If several rows share the PID, which one comes first is not
      // fixed, since the SQL has no ORDER BY.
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

  /**
   * Returns the patientId of a row whose primaryUser equals status, reading only the first match.
   */
  @Override
  public int getPrimaryUser(final String status) {
    final String _sql = "select patientId from tablepatient where primaryUser =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is patientId, the only column selected.
        _result = _cursor.getInt(0);
      } else {
        // 0 stands for no match. Since inserts map id 0 to a generated key, no stored row is
        // expected to hold 0, but that depends on every write going through insertPatient.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
