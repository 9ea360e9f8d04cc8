/*
 * Room data-access contract for TableServerKey rows, each addressed by its serverKey value. Rows
 * are inserted with replace-on-conflict and fetched or deleted by key. They are also updated in
 * place either with sensor details or with user details, and both updates also set pid.
 */
package com.bravabex.vitalleads.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bravabex.vitalleads.model.roomDataModel.TableServerKey;

import java.util.List;

@Dao
public interface TableServerKeyInterface {
    @Insert(onConflict = OnConflictStrategy.REPLACE )
    void insertServerKey(TableServerKey serverKey);

    @Query("select * from TableServerKey where serverKey=:serverKey")
    List<TableServerKey> getServerKey(String serverKey);

    @Query("delete from TableServerKey where serverKey=:serverKey")
    void deleteServerKey(String serverKey);

    @Query("update TableServerKey set sensorId=:sensorId , pid=:pid where serverKey=:serverKey ")
    void upDateServerKeyForSensor(String serverKey,String sensorId,String pid);

    @Query("update TableServerKey set userId=:userId,pin=:pin , pid=:pid where serverKey=:serverKey  ")
    void upDateServerKeyForUser(String serverKey,String userId,String pin,String pid);
}
