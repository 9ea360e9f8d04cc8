/*
 * Two fixed permission lists for runtime requests: one for older Android releases and one for
 * Android 12 and later, where scanning for and connecting to Bluetooth devices need their own
 * permissions.
 */
package com.bravabex.vitalleads.utility;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.BLUETOOTH_CONNECT;
import static android.Manifest.permission.BLUETOOTH_SCAN;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;

public class AppPermission {

    public static final String[] BLE_PERMISSIONS = new String[] {
            ACCESS_COARSE_LOCATION,
            ACCESS_FINE_LOCATION,
            READ_EXTERNAL_STORAGE,
            RECORD_AUDIO

    };

    /**
     * Drops coarse location and adds the Bluetooth scan and connect permissions; fine location,
     * storage and audio match the older list.
     */
    public static final String[] ANDROID_12_PERMISSIONS = new String[] {
            BLUETOOTH_SCAN,
            ACCESS_FINE_LOCATION,
            BLUETOOTH_CONNECT,
            READ_EXTERNAL_STORAGE,
            RECORD_AUDIO
    };
}
