/*
 * Static values shared across the app: API endpoints built by joining a base with a path, storage
 * paths under the public Downloads and Movies folders, handler and request codes, date patterns,
 * fixed error texts, the database name and version, and default alert thresholds kept as strings.
 * All fields are final except EXTRA_DEVICE_ADDRESS. The storage paths come from Environment once,
 * when the class loads, and do not follow later changes.
 */
package com.bravabex.vitalleads.utility;

import android.os.Environment;

import java.io.File;

public class Constants {
    //APIList
    public static final String KURL = "https://www.sensor-data.example/";
    public static final String SERVER = "https://api.vitals-demo.example/";
    public static final String URL = "https://api.vitals-demo.example/api/";
    public static final String LOGIN = URL + "login";
    public static final String CHECK_URL = SERVER + "login";
    public static final String SEND_INVITE = URL + "sendInvite";
    public static final String SAVE_PATIENT = URL + "savePatient";
    public static final String UPDATE_PATIENT = URL + "updatePatient";
    public static final String INVITE_LIST = URL + "inviteListByPat";
    public static final String GET_PATIENT_INFO = URL+"getPatientInfo";
    public static final String SAVE_SUBSCRIBE = URL+"SaveSubscribe";
    public static final String SAVE_SENSOR = URL+"saveSensor";
    public static final String CHECK_PREMIUM = URL+"checkPremium";
    public static final String DOCTOR_LIST = URL+"doctorList";
    public static final String HOSPITAL_LIST = URL+"hospitalList";
    public static final String CHANGE_USERTYPE = URL+"changePlan";
    /**
     * START and STOP hold relative paths with no host, unlike the other endpoints here.
     */
    public static final String START = "sensor/start";
    public static final String STOP = "sensor/stop";
    public static final String SAVE_SENSOR_DATA = KURL + "sensorData";
    public static final String AUTH = URL+"authTab";
    public static final String CHECK_ALERT = URL+"checkAlertPatient";
    /**
     * ALERT_STATUS shares the "sensor/" path segment but sits under URL, not KURL.
     */
    public static final String ALERT_STATUS = URL+"sensor/alertstatus";
    public static final String UPDATE_ALERT = URL+"updateAlertLogPatient";
    public static final String AboutUs = "https://www.company-info.example/index.html";
    public static final String Feedback = "https://www.company-info.example/index.html#contact";


    //Project Constants
    public static final String PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator;
    public static final String PATH_VIDEO = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + File.separator;
    public static String EXTRA_DEVICE_ADDRESS = "device_address";
    /**
     * BASE_FILE has no trailing separator; the paths built from it add one before each subfolder
     * name.
     */
    public static final String BASE_FILE = PATH + "Bravabex";
    public static final String FILE_PATH = PATH + File.separator;
    public static final String DEVICE_OBJECT = "device_name";
    // Handler message types
    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_OBJECT = 4;
    public static final int MESSAGE_TOAST = 5;
    /**
     * Request and message codes reuse small numbers: REQUEST_ENABLE_BLUETOOTH and
     * MESSAGE_STATE_CHANGE are both 1. This is fine only while they are matched in different
     * callbacks.
     */
    public static final int REQUEST_ENABLE_BLUETOOTH = 1;
    public static final int BLUETOOTH_PERMISSION_CODE = 5;
    public static final String TRUE = "true";
    public static final String FALSE = "false";
    public static final int REQUEST_PERMISSION_COARSE_LOCATION = 0;


    /**
     * SimpleDateFormat letters: MM is month, mm minutes, HH the 24-hour clock and hh the 12-hour
     * clock, which the display pattern pairs with the aaa marker. FORMAT_FILENAME uses only digits
     * and an underscore, so its output can go straight into file names.
     */
    public static final String FORMAT_DATE = "yyyy-MM-dd";
    public static final String USER_FORMAT_DATE = "dd/MM/yyyy";
    public static final String FORMAT_DATE_TIME_SQL = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_FILENAME = "ddMMyyyy_HHmmss";
    public static final String FORMAT_DATE_MILLISECONDS = "yyyy-MM-dd HH:mm:ss.SSS";
    /**
     * This display pattern puts two spaces between the date and the time.
     */
    public static final String FORMAT_DATE_DISPLAY = "dd/MM/yyyy  hh:mm:ss aaa";
    /**
     * Plain strings, not Android resources, so these messages are not localized.
     */
    public static final String ERROR_SERVER_DOWN = "Time out error.Please try again later.";
    public static final String ERROR_SERVER = "Server error. Please try again later.";

    public static final String ERROR_WIFI_UNAVAILABLE = "There seems to be no internet connection. Please check your network coverage.";
    public static final String GET_Bravabex_TAG = "getBravabexServiceTag";
    public static final String ERROR_SERVICE_FAILED = "Service Failed. Please try again later.";

    public static final String STATUS_NO_DATA_FOUND = "No Data Found";
    public static final int DATA_BACKUP = 15;
    public static final String FOLDER_BASE = "Bravabex";
    private static final String DATABASE_FOLDER = "db";
    private static final String FOLDER_DB = "Report";
    private static final String IMAGE_FOLDER = "Graph";

    /**
     * This gives "<Downloads>/Bravabex/db/"; IMAGE_FILE_PATH gives "<Downloads>/Bravabex/Graph/".
     */
    public static final String DB_PATH = BASE_FILE + File.separator + DATABASE_FOLDER + File.separator;
    public static final String IMAGE_FILE_PATH = BASE_FILE + File.separator + IMAGE_FOLDER + File.separator;
    public static final int PERMISSION_REQUEST_CODE = 1;
    public static final int STORAGE_PERMISSION_CODE = 1;

    //Database
    public static final int DATABASE_VERSION = 32;
    public static final String DATABASE_NAME = "BravabexDB.db";

    //Alert Pref
    public static final String PULSE = "PULSE";
    public static final String SPO2 = "SPO2";
    public static final String TEMP = "TEMP";
    public static final String SYS = "SYS";
    public static final String DIA = "DIA";
    public static final String RESP = "RESP";
    /**
     * Default alert limits as decimal strings, one MAX/MIN pair per vital, for example pulse 50 to
     * 99 and SpO2 92 to 100. They must be parsed before any numeric comparison.
     */
    public static final String PULSE_MAX = "99";
    public static final String PULSE_MIN = "50";
    public static final String SPO2_MAX = "100";
    public static final String SPO2_MIN = "92";
    public static final String SYS_MAX = "120";
    public static final String SYS_MIN = "90";
    public static final String DIA_MAX = "80";
    public static final String DIA_MIN = "50";
    public static final String RESP_MAX = "20";
    public static final String RESP_MIN = "9";
    public static final String TEMP_MAX = "101";
    public static final String TEMP_MIN = "97";
    /**
     * Alert switches are the string "true", equal to TRUE, not booleans, so they are compared as
     * strings.
     */
    public static final String PULSE_ALERT = "true";
    public static final String SPO2_ALERT = "true";
    public static final String RESP_ALERT = "true";
    public static final String SYS_ALERT = "true";
    public static final String DIA_ALERT = "true";
    public static final String TEMP_ALERT = "true";
}
