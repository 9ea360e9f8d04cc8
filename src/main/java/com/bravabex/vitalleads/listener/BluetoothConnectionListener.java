/*
 * Callback contract for connection progress: connecting, connected, disconnected and failed, all
 * without arguments.
 */
package com.bravabex.vitalleads.listener;

public interface BluetoothConnectionListener {
    void onDeviceConnecting();
    void onDeviceConnected();
    void onDeviceDisconnected();
    void onDeviceConnectionFailed();
}
