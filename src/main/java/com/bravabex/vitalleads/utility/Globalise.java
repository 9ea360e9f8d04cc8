/*
 * Application subclass that stores itself in a static field in onCreate, giving the process one
 * shared object. That object holds the selected Bluetooth device, its name, address and status, a
 * session flag and a temperature reading. Static helpers produce a device identifier, count
 * matching PDFs in Downloads and reformat server timestamps for display. getInstance returns null
 * until onCreate has run, and the fields are read and written with no synchronization.
 */
package com.bravabex.vitalleads.utility;

import android.app.Application;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.net.NetworkInterface;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class Globalise extends Application{


    /**
     * In-memory session state that lasts only as long as the process and returns to these defaults
     * on restart.
     */
    private double Temp = 0;
    private String BLUETOOTH_ADDRESS = "";
    private String BLUETOOTH_NAME = "";
    private String BLUETOOTH_STATUS = "";

    private BluetoothDevice bluetoothDevice = null;
    private boolean BLUETOOTH_SESSION = false;


    private static Globalise mInstance;
    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    /**
     * synchronized covers only this read; the getters and setters below are not synchronized.
     */
    public static synchronized Globalise getInstance() {
        return mInstance;
    }



    public boolean isBLUETOOTH_SESSION() {
        return BLUETOOTH_SESSION;
    }

    public void setBLUETOOTH_SESSION(boolean BLUETOOTH_SESSION) {
        this.BLUETOOTH_SESSION = BLUETOOTH_SESSION;
    }

    public String getBLUETOOTH_ADDRESS() {
        return BLUETOOTH_ADDRESS;
    }

    public void setBLUETOOTH_ADDRESS(String BLUETOOTH_ADDRESS) {
        this.BLUETOOTH_ADDRESS = BLUETOOTH_ADDRESS;
    }

    public String getBLUETOOTH_NAME() {
        return BLUETOOTH_NAME;
    }

    public void setBLUETOOTH_NAME(String BLUETOOTH_NAME) {
        this.BLUETOOTH_NAME = BLUETOOTH_NAME;
    }

    public String getBLUETOOTH_STATUS() {
        return BLUETOOTH_STATUS;
    }

    public void setBLUETOOTH_STATUS(String BLUETOOTH_STATUS) {
        this.BLUETOOTH_STATUS = BLUETOOTH_STATUS;
    }


    public double getTemp() {
        return Temp;
    }

    public void setTemp(double temp) {
        this.Temp = temp;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    private static final String TAG = "Globalise";

    /**
     * Chooses an identifier by Android release: from Q, a stored random UUID; from N up to P, the
     * device-admin Wi-Fi MAC when this app is an active admin; otherwise the address of wlan0. The
     * result may be a UUID, an upper-case colon-separated MAC, an empty string or null.
     */
    public static String getMacAddr(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return getBleMac(context);
        }
        // Covers API levels 24 through 27, since P (28) is excluded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            DeviceAdminReceiver deviceAdminReceiver = new DeviceAdminReceiver();
            // Relies on getInstance() having been set in onCreate; if it has not, the call throws
            // NullPointerException.
            DevicePolicyManager mDpm = deviceAdminReceiver.getManager(getInstance().getApplicationContext());
            ComponentName adminComponentName = deviceAdminReceiver.getWho(getInstance().getApplicationContext());
            if (mDpm.isAdminActive(adminComponentName)) {
                String macAddress = mDpm.getWifiMacAddress(adminComponentName);
                if(macAddress == null)
                    return null;
                // Pads each part to two characters and rejoins with colons; for example "a:1b:2"
                // becomes "0a:1b:02", which is returned as "0A:1B:02".
                String[] macAddressParts = macAddress.split(":");
                // pad each part to two hex digits
                StringBuilder sb = new StringBuilder();
                for (String macAddressPart : macAddressParts) {
                    if (macAddressPart.length() < 2) {
                        sb.append("0");
                    }
                    sb.append(macAddressPart);
                    sb.append(":");
                }
                // Drops the trailing colon the loop leaves; the length check skips the empty case.
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                macAddress = sb.toString();
                Log.e("macAddress", "" + sb);

                return macAddress.toUpperCase();
            }
        }
        // Without device admin rights, read the address of the wlan0 interface
        try {
            // Reached below N, from P up to Q, or when the app is not an active device admin.
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                // A wlan0 with no hardware address gives an empty string. Null comes back instead
                // when no wlan0 exists or enumeration throws.
                if (macBytes == null) {
                    return "";
                }

                StringBuilder mac = new StringBuilder();
                for (byte b : macBytes) {
                    // Masking with 0xFF keeps a negative byte from sign-extending, so (byte)0xAF
                    // (-81) becomes 175, "af", not "ffffffaf". A single digit gets a leading zero,
                    // so 0x05 gives "05".
                    String hex = Integer.toHexString(b & 0xFF);
                    if (hex.length() < 2) {
                        mac.append("0");
                    }
                    mac.append(hex);
                    mac.append(":");
                }

                if (mac.length() > 0) {
                    mac.deleteCharAt(mac.length() - 1);
                }
                return mac.toString().toUpperCase();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Not a hardware address: a random UUID made on the first call and saved in private
     * preferences, so later calls return the same value until the app's data is cleared. commit
     * writes synchronously before the value is returned.
     */
    private static String getBleMac(Context context) {
        final String PREF_UNIQUE_ID = "PREF_UNIQUE_ID";
        String uniqueID = null;
        SharedPreferences sharedPrefs = context.getSharedPreferences(
                PREF_UNIQUE_ID, Context.MODE_PRIVATE);
        uniqueID = sharedPrefs.getString(PREF_UNIQUE_ID, null);
        if (uniqueID == null) {
            uniqueID = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putString(PREF_UNIQUE_ID, uniqueID);
            editor.commit();
        }
        return uniqueID;
    }

    /**
     * Counts files in the Downloads folder whose names start with "Bravabex" and end with ".pdf";
     * the match is case-sensitive.
     */
    public int numberOFPdf(){
        // files starts as an empty array so a missing folder counts 0, and the null check covers
        // listFiles returning null when the path cannot be listed.
        File file = new File(Constants.PATH);
        File[] files = new File[0];
        if (file.exists())
            files = file.listFiles(path ->
                    path.getName().startsWith("Bravabex") && path.getName().endsWith(".pdf"));
        if (files != null) {
            return files.length;
        }else
            return 0;
    }

    public static String formatTime(String getTime) {
        // parse(String) reads only the leading "yyyy-MM-dd HH:mm" part and ignores trailing text
        // such as seconds. On a ParseException date stays null and the input is returned
        // unchanged. The display format uses the default locale, so the AM/PM text can vary.
        SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = serverFormat.parse(getTime);
        } catch (ParseException ignored) {
        }

        String convertTime = getTime;
        if(date != null) {
            // 12-hour time with its AM/PM marker, e.g. "02:05 PM".
            SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
            convertTime = displayFormat.format(date);
        }
        return convertTime;
    }

}
