/*
 * Declares the app's Room database as an abstract class with one accessor for each of eight table
 * interfaces. Callers use these accessors to reach each table's queries, and Room supplies the
 * concrete implementations in a generated subclass.
 */
package com.bravabex.vitalleads.database;

import androidx.room.RoomDatabase;

import com.bravabex.vitalleads.dao.TableAlertInterface;
import com.bravabex.vitalleads.dao.TableBluetoothInterface;
import com.bravabex.vitalleads.dao.TableDefaultDataInterface;
import com.bravabex.vitalleads.dao.TablePatientInterface;
import com.bravabex.vitalleads.dao.TablePinInterface;
import com.bravabex.vitalleads.dao.TableRecordPermissionInterface;
import com.bravabex.vitalleads.dao.TableSensorDataInterface;
import com.bravabex.vitalleads.dao.TableServerKeyInterface;

/**
 * Kept abstract so that Room can generate the subclass that implements each accessor below.
 */
public abstract class BravabexRoomDatabase extends RoomDatabase {

    public abstract TablePatientInterface tablePatientDao();

    public abstract TableSensorDataInterface tableSensorDataDao ();

    public abstract TablePinInterface tablePinDao ();

    public abstract TableDefaultDataInterface tableDefaultDataDao ();

    public abstract TableRecordPermissionInterface tableRecordPermissionDao ();

    public abstract TableServerKeyInterface tableServerKeyDao ();

    public abstract TableAlertInterface tableAlertDao ();

    public abstract TableBluetoothInterface tableBluetoothDao ();
}
