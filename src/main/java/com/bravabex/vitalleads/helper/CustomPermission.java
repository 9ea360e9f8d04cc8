/*
 * Holds a fixed list of three Android permission names, which the constructor puts into a public
 * array for callers to read.
 */
package com.bravabex.vitalleads.helper;

public class CustomPermission {
    public String[] requiredDangerousPermissions;

    public CustomPermission() {
        requiredDangerousPermissions = new String[]{
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.READ_EXTERNAL_STORAGE"
        };
    }
}
