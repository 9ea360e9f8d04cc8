/*
 * Room data-access contract for the TablePin table, whose rows hold a pin number and an autoLog
 * flag; callers insert or replace a row, clear or edit rows in place, and read back either all
 * rows or the single flag.
 */
package com.bravabex.vitalleads.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bravabex.vitalleads.model.roomDataModel.TablePin;

import java.util.List;

@Dao
public interface TablePinInterface {

    @Insert(onConflict = OnConflictStrategy.REPLACE )
    void insertNewPin(TablePin tablePin);

    @Query("delete from TablePin")
    void deletePin();

    @Query("update tablepin set pinNo = :newPin where pinNo =:PreviousPin")
    void updatePin(int newPin, int PreviousPin);

    @Query("update tablepin set autoLog = :status")
    void updatePinStatus(boolean status);

    @Query("select * from TablePin")
    List<TablePin> getPinList();

    @Query("select autoLog from TablePin")
    boolean getPinStatus();
}
