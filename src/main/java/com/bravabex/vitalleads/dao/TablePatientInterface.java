/*
 * Room data access for TablePatient rows, mostly keyed by pid: insert without overwriting, update
 * single fields, delete by pid or email, and read.
 */
package com.bravabex.vitalleads.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bravabex.vitalleads.model.roomDataModel.TablePatient;

import java.util.List;

@Dao
public interface TablePatientInterface {

    /**
     * On a constraint conflict the existing row is kept and the returned row id is -1; otherwise
     * it is the new row's id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insertPatient(TablePatient tablePatient);

    /**
     * Renames a patient's pid from opid to pid; the new value comes first in the parameter list.
     */
    @Query("update TABLEPATIENT set pid = :pid where pid =:opid")
    void updatePatientPid(String pid,String opid);

    @Query("update TABLEPATIENT set serverpid = :serverpid where pid =:pid")
    void updateServerPid(String pid,String serverpid);

    @Query("update TABLEPATIENT set name = :name," +
            "age = :age," +
            "gender= :gender," +
            "height= :height," +
            "weight= :weight," +
            "email = :email, " +
            "phone = :phone " +
            "where pid = :pid")
    void updatePatient(String pid,String name, String age, String gender, String height, String weight, String email,String phone);

    /**
     * Sets bptime to bptime1 only when the stored value equals bptime2, so a stale expected value
     * leaves the row unchanged.
     */
    @Query("update TABLEPATIENT set bptime = :bptime1 where bptime = :bptime2 and pid =:pid")
    void updateBpTime(String pid,String bptime1,String bptime2);

    @Query("select bptime from TABLEPATIENT where pid = :pid")
    String getSchedule(String pid);

    @Query("update TABLEPATIENT set primaryUser = :primaryUser where pid = :pid")
    void updatePrimaryUser(String pid,String primaryUser);

    @Query("select primaryUser from TABLEPATIENT where pid =:pid")
    int getPrimaryUser(String pid);

    /**
     * Has no WHERE clause, so every patient row receives the same primaryUser value.
     */
    @Query("update TABLEPATIENT set primaryUser = :primaryUser")
    void updateAllPrimaryUser(String primaryUser);

    @Query("delete from TABLEPATIENT where pid =:pid")
    void deleteOldPatient(String pid);

    /**
     * Deletes every row with that email, which may be more than one.
     */
    @Query("delete from TABLEPATIENT where email =:mail")
    void deleteOldPatientFromMail(String mail);

    @Query("select * from TABLEPATIENT")
    List<TablePatient> getAllPatientInfo();

    @Query("select * from TABLEPATIENT")
    List<TablePatient> getAllPatientCount();

    /**
     * Matches the argument against the serverpid column, not pid.
     */
    @Query("select * from TABLEPATIENT where serverpid =:pid")
    List<TablePatient> getPatientInfoMail(String pid);

    @Query("select * from TABLEPATIENT where pid =:pid")
    List<TablePatient> getPatientInfo(String pid);

}
