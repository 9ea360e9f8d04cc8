/*
 * Room data access for TableDefaultData rows, scoped by pid and type: insert-or-replace one row,
 * update min, max and alert, and delete or read by pid.
 */
package com.bravabex.vitalleads.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bravabex.vitalleads.model.roomDataModel.TableDefaultData;

import java.util.List;

@Dao
public interface TableDefaultDataInterface {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDefaultData(TableDefaultData tableDefaultData);

    /**
     * Changes min, max and alert only on rows matching both type and pid; if none match, nothing
     * is written and no row is created.
     */
    @Query("update tabledefaultdata set min = :min," +
            "max = :max," +
            "alert= :alert " +
            "where type = :type and pid= :pid")
    void updateDefaultAlert(String min, String max, String alert, String type, String pid);

    @Query("delete from tabledefaultdata where pid=:pid")
    void deleteDefaultData(String pid);

    @Query("select * from TableDefaultData where pid =:pid")
    List<TableDefaultData> getDefaultData(String pid);

}
