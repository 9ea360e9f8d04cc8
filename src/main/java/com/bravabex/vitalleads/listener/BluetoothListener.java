/*
 * One callback contract for a whole Bluetooth session: scan start, each found device and scan
 * stop, then connection changes, raw received bytes, and errors given as a message string.
 */
package com.bravabex.vitalleads.listener;

import android.bluetooth.BluetoothDevice;

public interface BluetoothListener {
    void onStartScan();
    void onFoundDevice(BluetoothDevice bluetoothDevice);
    void onStopScan();

    void onDisconnected();
    void onConnected(BluetoothDevice bluetoothDevice);
    void onConnecting();

    void onReceiveData(byte[] data);

    void onError(String message);
}
