/*
 * Room data-access contract for stored sensor readings: rows are inserted with
 * replace-on-conflict, pruned by comparing STime against a cutoff, and fetched for one SDate and
 * PID pair with the highest SID first.
 */
package com.bravabex.vitalleads.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bravabex.vitalleads.model.roomDataModel.TableSensorData;

import java.util.List;

@Dao
public interface TableSensorDataInterface {

    @Insert(onConflict = OnConflictStrategy.REPLACE )
    void insertSensorData(TableSensorData recordSensorData);

    @Query("delete from tablesensordata where STime < :previousTime")
    void deleteOldSensorData(String previousTime);

    @Query("select * from tablesensordata where SDate = :sDate and PID=:pID ORDER BY SID DESC")
    List<TableSensorData> getSensorData(String sDate, String pID);
}
