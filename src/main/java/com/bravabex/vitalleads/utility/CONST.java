/*
 * Values shared across the app: Bluetooth state codes, handler message types, sentinels for
 * invalid readings, six-byte device command frames, and mutable static fields that hold the
 * session's patient, user and payment details. Nothing synchronizes the static fields, so any
 * write is seen by every reader in the process. They are lost when the process ends, and most
 * start null, so readers must cope with null until a value is assigned.
 */
package com.bravabex.vitalleads.utility;

import android.app.Activity;

import java.util.UUID;

public class CONST {

    /**
     * Connection-state codes in the 20s, separate from the handler message types below, which run
     * from 3 to 16.
     */
    public static final int BLUETOOTH_CONNECTED = 20;
    public static final int BLUETOOTH_CONNECTING = 23;
    public static final int BLUETOOTH_CONNECTION_ERROR = 21;
    public static final int BLUETOOTH_DISCONNECTED = 22;
    public static final int BLUETOOTH_NOT_FOUND = 24;
    public static final int BLUETOOTH_OFF = 25;
    public static final int START_MONITOR = 26;
    public static final int STOP_MONITOR = 27;
    public static final int BP_UPDATE = 17;
    public static final int BP_SUCCESS = 20;
    public static final int BP_FAILED = 19;

    public static final int HR_INVALID_VALUE = 0; // same as zero
    public static final int RESP_INVALID_VALUE = 0; // same as zero
    public static final int PR_INVALID_VALUE = 255; // this is the dash ("--") we show when invalid PR value is calculated that is 255 decimal or FF hex
    public static final int SPO2_INVALID_VALUE = 127; // decimal; this value is undetermined spo2; 7F = 127 decimal


    public static final String BT_NAME = "Bravabex";

    // Handler message types
    public static final int MESSAGE_BLUETOOTH_STATE_CHANGE = 3;
    public static final int MESSAGE_BLUETOOTH_DEVICE_NAME = 4;
    public static final int MESSAGE_BLUETOOTH_TOAST = 5;
    public static final int MESSAGE_BLUETOOTH_CONNECT_FAIL = 6;
    public static final int MESSAGE_BLUETOOTH_WRITE = 7;
    public static final int MESSAGE_BLUETOOTH_LOST = 8;
    public static final int MESSAGE_BLUETOOTH_DATA = 9;
    public static final int MESSAGE_SPO2_PARAM = 9;
    public static final int MESSAGE_SPO2_WAVE = 10;
    public static final int MESSAGE_ECG_PARAMS = 11;
    public static final int MESSAGE_TEMP_PARAMS = 12;
    public static final int MESSAGE_NIBP_PARAMS = 13;
    public static final int MESSAGE_STATUS = 14;
    public static final int MESSAGE_RESP_WAVE = 15;
    public static final int MESSAGE_ECG_WAVE = 16;

    /**
     * Request codes for permission and activity-result calls, which come back matched by number.
     * Constants has its own PERMISSION_REQUEST_CODE with value 1, so the class prefix decides
     * which code is sent.
     */
    public static final int PERMISSION_REQUEST_CODE = 123;
    public static final int REQUEST_CODE = 1111;



    // Key names used in Handler messages
    public static final String DEVICE_NAME = "device_name";
    public static final String TOAST = "toast";
    /**
     * Mutable global flags with no guard; a write from any screen changes the value for all
     * others.
     */
    public static boolean isBpTest = false;

    public static boolean NETWORK_STATUS;

    // Device commands: the fifth byte is 01 to start, 00 to stop
    public static byte[] START_NIBP = new byte[]{(byte) 0x55, (byte) 0xAA, (byte) 0x04, (byte) 0x02, (byte) 0x01, (byte) 0xF8};
    /**
     * Each frame is six bytes, and the start and stop frames of each pair differ only in their
     * fifth and sixth bytes.
     */
    public static byte[] STOP_NIBP = new byte[]{(byte) 0x55, (byte) 0xAA, (byte) 0x04, (byte) 0x02, (byte) 0x00, (byte) 0xF9};

    public static byte[] STOP_ECG = new byte[]{(byte) 0x55, (byte) 0xAA, (byte) 0x04, (byte) 0x01, (byte) 0x00, (byte) 0xFA};
    public static byte[] START_ECG = new byte[]{(byte) 0x55, (byte) 0xAA, (byte) 0x04, (byte) 0x01, (byte) 0x01, (byte) 0xF9};

    public static byte[] START_ECG_WAVE = new byte[]{(byte) 0x55, (byte) 0xAA, (byte) 0x04, (byte) 0xFB, (byte) 0x01, (byte) 0xFF};
    public static byte[] STOP_ECG_WAVE = new byte[]{(byte) 0x55, (byte) 0xAA, (byte) 0x04, (byte) 0xFB, (byte) 0x00, (byte) 0x00};

    public static byte[] STOP_SPO2_WAVE = new byte[]{(byte) 0x55, (byte) 0xAA, (byte) 0x04, (byte) 0xFE, (byte) 0x00, (byte) 0xFD};
    public static byte[] START_SPO2_WAVE = new byte[]{(byte) 0x55, (byte) 0xAA, (byte) 0x04, (byte) 0xFE, (byte) 0x01, (byte) 0xFC};

    public static byte[] STOP_RESP_WAVE = new byte[]{(byte) 0x55, (byte) 0xAA, (byte) 0x04, (byte) 0xFF, (byte) 0x00, (byte) 0xFC};

    public static boolean LOGOUT = false;

    public static boolean USER_TYPE;

    //Patient Info
    public static String PATIENT_KEY;
    public static String PID;
    public static String USER_KEY;
    public static String SENSOR_KEY;
    public static String SENSOR_ID;
    public static String SENSOR_ALLOCATION_KEY;
    public static String SELECT_DOCTOR_KEY;
    public static String SELECT_DOCTOR_NAME;
    public static String H_KEY;
    public static String API_KEY;
    public static String MAIL;
    /**
     * ECG_URL starts as an empty string, while the other session strings in this group start null.
     */
    public static String ECG_URL = "";
    public static Activity activity;

    //Payment Detail
    public static String PAY_MAIL;
    public static String PAY_PHONE;
    public static String PAY_FIRSTNAME;
    public static String PAY_TXN;
    public static String PAY_AMOUNT;
    public static String PAY_PROD;
    /**
     * Fixed return pages for the payment flow; the remaining PAY_ fields start null until
     * assigned.
     */
    public static String PAY_SUCCESS_URL = "https://www.payumoney.com/mobileapp/payumoney/success.php";
    public static String PAY_FAILURE_URL = "https://www.payumoney.com/mobileapp/payumoney/failure.php";
    public static String PAy_MERCHANT_ID;
    public static String PAY_MERCHANT_KEY;
    public static String PAY_SALT;

    /**
     * Parsed once when the class loads; a malformed string here would make class initialization
     * fail with an IllegalArgumentException.
     */
    public static final UUID CONFIG_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
}
