/*
 * Callback contract for device scanning: scan start and stop, each found device, and errors passed
 * as plain text.
 */
package com.bravabex.vitalleads.listener;

import android.bluetooth.BluetoothDevice;

public interface BluetoothDiscoverListener {
    void onStartScan();
    void onStopScan();
    void onFoundDevice(BluetoothDevice bluetoothDevice);
    void onBtError(java.lang.String error);
}
