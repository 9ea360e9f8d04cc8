/*
 * Room data access for TableBluetooth rows: insert-or-replace one row, delete by pid or delete
 * everything, and read every row.
 */
package com.bravabex.vitalleads.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bravabex.vitalleads.model.roomDataModel.TableBluetooth;

import java.util.List;

@Dao
public interface TableBluetoothInterface {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAutoConnect(TableBluetooth tableBluetooth);

    @Query("delete from TableBluetooth where pid=:pid")
    void deleteAutoConnect(String pid);

    /**
     * Has no WHERE clause, so it empties the whole table whatever the pid.
     */
    @Query("delete from TableBluetooth")
    void deleteAllAutoConnect();

    @Query("select * from TableBluetooth")
    List<TableBluetooth> getAutoConnect();


}
