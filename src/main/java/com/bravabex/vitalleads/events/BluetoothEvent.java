package com.bravabex.vitalleads.events;

import android.bluetooth.BluetoothClass;

/**
 * Carries one Bluetooth command plus at most one payload. Each constructor sets cmd and one extra
 * field, so data and device stay null unless their constructor is used.
 */
public class BluetoothEvent {
    public int cmd = 0;
    public boolean ecg = false;
    public BluetoothClass.Device device = null;
    public byte[] data = null;

    /** @param cmd : Bluetooth command
     */
    public BluetoothEvent(int cmd) {
        this.cmd = cmd;
        this.ecg = false;
    }

    /**
     * @param cmd : Bluetooth command
     * @param ecg : Ecg status
     */
    public BluetoothEvent(int cmd, boolean ecg) {
        this.cmd = cmd;
        this.ecg = ecg;
    }

    /**
     * @param cmd : Bluetooth command
     * @param data : Bluetooth data
     */
    public BluetoothEvent(int cmd, byte[] data) {
        this.cmd = cmd;
        this.data = data;
    }

    /**
     * @param cmd : Bluetooth command
     * @param device : Bluetooth device
     */
    public BluetoothEvent(int cmd, BluetoothClass.Device device) {
        this.cmd = cmd;
        this.device = device;
        this.ecg = false;
    }
}
