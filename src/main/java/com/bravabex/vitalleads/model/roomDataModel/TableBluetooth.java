/*
 * Serializable record of a Bluetooth device stored as a string, its connection state as a string,
 * and the owning pid. An integer bleId serves as the record's number.
 */
package com.bravabex.vitalleads.model.roomDataModel;

import java.io.Serializable;

public class TableBluetooth implements Serializable {



    private String connect,bleDevice,pid;


    /**
     * Left at 0 by the three-argument constructor; the four-argument constructor or setBleId
     * assigns it.
     */
    private int bleId;


    /**
     * The argument order is bleDevice, connect, pid, which differs from the field declaration
     * order of connect, bleDevice, pid; both are Strings, so a swap would compile silently.
     */
    public TableBluetooth(String bleDevice, String connect, String pid) {
        this.bleDevice = bleDevice;
        this.connect = connect;
        this.pid = pid;
    }

    public TableBluetooth(int id, String bleDevice, String connect, String pid) {
        this.bleId = id;
        this.bleDevice = bleDevice;
        this.connect = connect;
        this.pid = pid;
    }

    public String getConnect() {
        return connect;
    }

    public void setConnect(String connect) {
        this.connect = connect;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getBleId() {
        return bleId;
    }

    public void setBleId(int bleId) {
        this.bleId = bleId;
    }

    public String getBleDevice() {
        return bleDevice;
    }

    public void setBleDevice(String bleDevice) {
        this.bleDevice = bleDevice;
    }
}
