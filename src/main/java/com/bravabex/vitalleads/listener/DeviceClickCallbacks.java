/*
 * Callback for a device being clicked, which passes that device's data as one string.
 */
package com.bravabex.vitalleads.listener;

public interface DeviceClickCallbacks {
     void onDeviceClick(String bluetoothData);
}
