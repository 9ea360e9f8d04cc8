/*
 * Room data access for TableAlert rows: insert-or-replace one row, delete all rows with a given
 * pid, and read every row.
 */
package com.bravabex.vitalleads.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bravabex.vitalleads.model.roomDataModel.TableAlert;

import java.util.List;

@Dao
public interface TableAlertInterface {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAlert(TableAlert tableAlert);

    /**
     * A null pid matches no row, because SQL equality with NULL is never true.
     */
    @Query("delete from TABLEALERT Where pid =:pid")
    void deleteAlert(String pid);

    @Query("SELECT * FROM TableAlert")
    List<TableAlert> getTableAlert();
}
