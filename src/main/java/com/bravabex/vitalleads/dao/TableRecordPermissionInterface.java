/*
 * Room data-access contract for the TablePermission table, whose rows carry an alertId and a
 * permission string; it replaces rows on insert, clears the table, and reads either one permission
 * value or every row.
 */
package com.bravabex.vitalleads.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bravabex.vitalleads.model.roomDataModel.TableRecordPermission;

import java.util.List;

@Dao
public interface TableRecordPermissionInterface {

    @Insert(onConflict = OnConflictStrategy.REPLACE )
    void insertPermission(TableRecordPermission recordPermission);

    @Query("delete from TablePermission")
    void deletePermission();

    @Query("SELECT permission FROM TablePermission")
    String getTablePermission();

    @Query("select * from TablePermission")
    List<TableRecordPermission> getAllRecordPermission();
}
