package com.bravabex.vitalleads.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bravabex.vitalleads.R;
import com.bravabex.vitalleads.bluetooth.BTController;
import com.bravabex.vitalleads.data.DataParser;
import com.bravabex.vitalleads.data.ECG;
import com.bravabex.vitalleads.data.NIBP;
import com.bravabex.vitalleads.data.SpO2;
import com.bravabex.vitalleads.data.Temp;
import com.bravabex.vitalleads.database.DatabaseClient;
import com.bravabex.vitalleads.dialogue.CustomDialog;
import com.bravabex.vitalleads.dialogue.MessageBoxType;
import com.bravabex.vitalleads.dialogue.SettingsDialog;
import com.bravabex.vitalleads.events.BluetoothEvent;
import com.bravabex.vitalleads.listener.BluetoothListener;
import com.bravabex.vitalleads.listener.SensorListener;
import com.bravabex.vitalleads.listener.SettingListener;
import com.bravabex.vitalleads.model.roomDataModel.TableBluetooth;
import com.bravabex.vitalleads.model.roomDataModel.TableDefaultData;
import com.bravabex.vitalleads.model.roomDataModel.TablePatient;
import com.bravabex.vitalleads.utility.CONST;
import com.bravabex.vitalleads.utility.Constants;
import com.bravabex.vitalleads.utility.Globalise;
import com.bravabex.vitalleads.view.ECGChart;
import com.github.anastr.speedviewlib.Gauge;
import com.hbisoft.hbrecorder.HBRecorder;
import com.hbisoft.hbrecorder.HBRecorderListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import needle.Needle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity passes itself as the listener to SettingsDialog, DataParser, HBRecorder and the
 * BTController broadcast receiver, so the callbacks further down are how scan results, connection
 * changes, parsed readings, range edits and recorder events come back into this screen.
 */
public class MainActivity extends AppCompatActivity implements SettingListener, BluetoothListener, SensorListener, HBRecorderListener {

    /**
     * Registered in a field initializer, which runs during construction and so before the activity
     * reaches STARTED, the point after which registerForActivityResult may no longer be called. It
     * receives the user's answer to the screen-capture prompt launched from startRecordingScreen.
     */
    ActivityResultLauncher<Intent> screenRecordLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // On the recording path the ECG button does not open the dialog itself; it
                        // opens here, once capture has been granted.
                        ecgDialog.show();
                        hbRecorder.isAudioEnabled(false);
                        // The grant's result code and data Intent are handed straight to
                        // HBRecorder, which needs both to start the capture; setOutputPath has
                        // already set where the file goes.
                        hbRecorder.startScreenRecording(result.getData(), result.getResultCode(), MainActivity.this);
                    } else {
                        Toast.makeText(MainActivity.this, "Permission Denied", Toast.LENGTH_SHORT).show();
                    }
                }
            });
    public TextView txtNavHeader;
    /**
     * Filled by databaseProcess from the patient row for CONST.PID; if several rows match, the
     * last one wins.
     */
    private String _strName = "", _strDOB = "", _strAge = "";

    private String _strCode = "",_strMobile = "",_strGender = "";

    private Toolbar toolbar;

    /**
     * Patient id used to look up the BP schedule and passed to DataParser and SettingsDialog. It
     * stays empty when databaseProcess finds no matching row.
     */
    private String _id = "";
    private String _userDate = "";
    /**
     * Address of the auto-connect sensor; when several rows are stored, the loop in initialSetup
     * leaves the last one here.
     */
    private String _strMacAddress = "";
    /**
     * Matched in onRequestPermissionsResult so that only answers to checkAndRequestPermissions are
     * handled there.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    private AlertDialog.Builder alertDialogBuilder;
    private Dialog bpDialog, ecgDialog;
    private TextView _txtTitle;
    private ImageButton btnAlert, btnPlay,btnEcg,btnBP,btnSearch;
    /**
     * Set true whenever the status shows connecting or connected, and false on stop, disconnect or
     * a failed scan.
     */
    private boolean isMonitor = false;
    private BTController btController = null;

    /**
     * True while ECG packets carry a nonzero heart rate. SpO2 packets then leave the pulse fields
     * alone, so the ECG heart rate takes precedence in the display.
     */
    private boolean isHRPulse = false;

    /**
     * isAlert is the master sound switch: the beep can only start while it is true. Each
     * isXxxAlert flag is the live state of one vital and is true only while that vital is out of
     * range and its stored alert setting is on.
     */
    private boolean isAlert = true,
            isSpo2Alert = false,
            isPulseAlert = false,
            isTempAlert = false,
            isRespAlert = false,
            isSysAlert = false ,
            isDiaAlert = false;

    /**
     * Alert settings as loaded from the database; a refresh method copies one into the matching
     * live flag when its reading leaves the range.
     */
    private boolean isSpo2Alert_DB = false,
            isPulseAlert_DB = false,
            isTempAlert_DB = false,
            isRespAlert_DB = false,
            isSysAlert_DB = false ,
            isDiaAlert_DB = false;

    /**
     * Range bounds kept as text and parsed with Integer.parseInt on every reading, so each must
     * hold a whole number; they stay null until getDataFromDB sees a row of that type.
     */
    private String strSpo2Min,strSpo2Max,strPulseMin,strPulseMax,strTempMin,strTempMax,strRespMin,strRespMax,strSysMin,strSysMax,strDiaMin,strDiaMax;
    /**
     * Built only on API 23 and above, where Context.getColor(int) exists; on older devices they
     * stay null.
     */
    private ColorStateList colorStateRed, colorStateYellow, colorStateGreen;
    private ProgressDialog progressDialog;
    private BluetoothDevice sensorDevice;
    /**
     * True from startBP until bpStop; while set, the status TextWatcher keeps the "Test stopped"
     * text from replacing the remembered status.
     */
    private boolean isNibp = false;

    /**
     * Set by any NIBP packet. The watchdog in startBP checks it 2 seconds after the test starts
     * and ends the test if it is still false.
     */
    private boolean nibpReceiveStatus = false;
    private ECGChart waveformView;
    private TextView ecgTxtSpo2, ecgTxtPulse, ecgTxtTemp, ecgTxtResp;
    /**
     * Address of the sensor matched during the current scan. monitorStart resets it to empty; if
     * it is still empty when the scan stops, onStopScan starts another scan.
     */
    private String bleDevice = "";
    public TextView tvSpO2, tvPulse, tvTemp, tvResp, tvSYS, tvDIA, tvStatus, tvBpStatus, tvBattery,txtNavSub;
    /**
     * Holds the periodic BP schedule; startTimer replaces it, and schedulerStart("off") and
     * bluetoothControllerStop dispose it.
     */
    private Disposable disposable;
    private Gauge gauge_cuffPressure;
    private ToggleButton ecgToggleRecord;
    private DatabaseClient databaseClient;
    private ImageButton imgMonitor,imgRange,imgSetting,imgExit,imgReport;
    /**
     * Auto-connect sensor rows; a non-empty list is required before the play button starts
     * monitoring.
     */
    List<TableBluetooth> modelBluetooth;
    private DataParser mDataParser;
    private MediaPlayer mediaPlayer;
    private SettingsDialog settingsDialog;
    private PopupMenu popupMenu;
    HBRecorder hbRecorder;
    ContentResolver resolver;
    /**
     * Kept from setOutputPath so that updateGalleryUri can reuse the same values object and row
     * Uri once recording completes.
     */
    ContentValues contentValues;
    Uri mUri;
    private MediaProjectionManager mediaProjectionManager;

    /**
     * Runtime permissions checked and requested by checkAndRequestPermissions.
     */
    private static final String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is fixed, so the activity is not recreated on rotation in the middle of a
        // session.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_main);
        // Keeps the display awake for as long as this window is visible during monitoring.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The Room queries in this activity run on the main thread; with penaltyLog these policies
        // only write violations to the log and do not stop the app.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()   // or .detectAll() for all detectable problems
                .penaltyLog()
                .build());
        // On Android 12 and later, showECG installs another VM policy that replaces this whole
        // policy rather than adding to it.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects()
                .penaltyLog()
                .build());
        // init binds the views and creates the recorder that initialSetup and its helpers use, so
        // it must come first.
        init();
        initialSetup();


        // A view keeps only one click listener, so initialSetup later replaces this one with a
        // version that also stops monitoring before leaving.
        imgSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        // Reports can only be opened while no sensor is connected; otherwise the user gets an
        // OK-only notice and must stop monitoring first.
        imgReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btController != null && btController.isBTConnected()) {
                    CustomDialog.showDialog(MainActivity.this, getResources().getString(R.string.alert), getResources().getString(R.string.sensorAlert),
                            MessageBoxType.getOKOnly(), (di, which) -> {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE://OK button clicked
                                        di.dismiss();
                                        break;
                                }

                            });
                } else {
                    Intent intent = new Intent(MainActivity.this, ReportActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }
        });
        // Exiting is blocked the same way as reports while a sensor is connected.
        imgExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btController != null && btController.isBTConnected()) {
                    CustomDialog.showDialog(MainActivity.this, getResources().getString(R.string.alert), getResources().getString(R.string.sensorAlert),
                            MessageBoxType.getOKOnly(), (di, which) -> {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE://OK button clicked
                                        di.dismiss();
                                        break;
                                }

                            });
                } else {
                    exit();
                }
            }
        });

    }
    @SuppressLint("SetTextI18n")
    private void initialSetup() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (!mBluetoothAdapter.isEnabled()) {
            // The enable request is asynchronous: the rest of setup continues without waiting for
            // the user's answer.
            Intent enableBTIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // On Android 12 and later without BLUETOOTH_CONNECT, Bluetooth is not asked for, and
            // everything below still runs.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(enableBTIntent, Constants.REQUEST_ENABLE_BLUETOOTH);
            }

        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            colorStateRed = ColorStateList.valueOf(getColor(R.color.Red));
            colorStateYellow = ColorStateList.valueOf(getColor(R.color.Yellow));
            colorStateGreen = ColorStateList.valueOf(getColor(R.color.Green));
        }
        // CONST.PID is shared static state that the patient and range queries below are keyed on,
        // so it has to be set before databaseProcess and declare run.
        databaseClient = DatabaseClient.getInstance(this);
        CONST.PID = String.valueOf(databaseClient.getAppDatabase().tablePatientDao().getPrimaryUser("1"));
        databaseProcess();
        modelBluetooth = databaseClient.getAppDatabase().tableBluetoothDao().getAutoConnect();
        // declare needs _id from databaseProcess. It also creates placeholder ECG and BP dialogs
        // that showECG and bpTest replace further down.
        declare();
        btController = BTController.getDefaultBTController(this);

        // Only the last row's address survives the loop.
        if (modelBluetooth.size() > 0) {
            for (int index = 0; index < modelBluetooth.size(); index++) {
                _strMacAddress = modelBluetooth.get(index).getBleDevice();
            }

              /* Get the local Bluetooth adapter */
            BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);

            /* Get the bluetoothDevice given the bluetoothAddress*/
            // getRemoteDevice throws IllegalArgumentException if the stored address is not a valid
            // MAC string.
            BluetoothDevice bluetoothDevice = bluetoothManager.getAdapter().getRemoteDevice(_strMacAddress);
            ((Globalise) getApplicationContext()).setBluetoothDevice(bluetoothDevice);
            ((Globalise) getApplicationContext()).setBLUETOOTH_SESSION(true);
            // With a stored sensor the session starts with sound muted: isAlert becomes false and
            // the icon shows volume-up, so beeps need a tap on btnAlert.
            if (isAlert) {
                isAlert = false;
                btnAlert.setImageResource(R.drawable.ic__volume_up_24);
                btnPlay.setImageResource(R.drawable.ic_stop);
                isMonitor = true;
            }
        } else {
            Toast.makeText(MainActivity.this, "Sensor Not Configure Yet", Toast.LENGTH_LONG).show();
        }
        // These rebuild the dialogs created in declare with their real layouts and listeners, so
        // they must run after declare.
        showECG();
        bpTest();

        // Read once; the play button's handler checks this same list for as long as this setup is
        // active.
        final List<TablePatient> patientsCount = databaseClient.getAppDatabase().tablePatientDao().getAllPatientCount();

        // Auto-start needs both a session flag (set above when a sensor is stored) and at least
        // one patient row.
        if (((Globalise) getApplicationContext()).isBLUETOOTH_SESSION()) {
            if(patientsCount.size() > 0){
                startMonitoring();
            }else{
                Toast.makeText(MainActivity.this, "Patient Info Is Empty", Toast.LENGTH_LONG).show();
            }
        }

        // Keeps transient status messages on screen for 5 seconds: every change cancels the
        // pending revert, and 5 seconds after the last change the text goes back to green
        // "connected" if the controller is still connected.
        tvStatus.addTextChangedListener(new TextWatcher() {
            String beforeText = "";
            final Handler handler = new Handler();
            Runnable runnable;

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // During a BP test the "Test stopped" text is not remembered, so afterTextChanged
                // can put back whatever was shown before it.
                if (!isNibp) {
                    beforeText = tvStatus.getText().toString();
                } else if (!tvStatus.getText().toString().equalsIgnoreCase("NIBP Status: Test stopped")) {
                    beforeText = tvStatus.getText().toString();
                }
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                handler.removeCallbacks(runnable);
            }

            // Setting the text here fires this watcher again, which schedules a fresh revert for
            // the restored text.
            public void afterTextChanged(Editable s) {
                if (isNibp) {
                    if ("NIBP Status: Test stopped".equals(tvStatus.getText().toString())) {
                        tvStatus.setText(beforeText);
                    }
                }

                runnable = new Runnable() {
                    public void run() {
                        if (btController != null && btController.isBTConnected()) {
                            tvStatus.setTextColor(colorStateGreen);
                            tvStatus.setText(getResources().getString(R.string.bluetooth_connected));
                        }
                    }
                };
                // 5000 ms of no further change before the revert runs.
                handler.postDelayed(runnable, 5000);
            }
        });

        // Toggles the master sound switch; turning it on starts the beep at once only if some
        // vital is already alerting.
        btnAlert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAlert) {
                    isAlert = false;
                    btnAlert.setImageResource(R.drawable.ic__volume_up_24);
                    // playerStop also releases the player; mediaPlayerStart creates a new one when
                    // needed.
                    playerStop();
                } else {
                    isAlert = true;
                    btnAlert.setImageResource(R.drawable.ic_volume_off);
                    mediaPlayerStart();
                }
            }
        });

        // startMonitoring acts as a toggle: it stops a connected session and starts a new one
        // otherwise.
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (modelBluetooth.size() > 0) {
                    if (patientsCount.size() > 0) {
                        startMonitoring();
                    } else {
                        Toast.makeText(MainActivity.this, "Patient Info Is Empty", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(MainActivity.this, "Sensor Not Configure Yet", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Two commands go to the sensor, one for ECG values and one for the wave stream. Then the
        // screen is recorded only when the stored record setting is "ENABLE"; on that path the
        // dialog opens after capture is granted.
        btnEcg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (btController != null && btController.isBTConnected()) {
                    btController.write(CONST.START_ECG);
                    btController.write(CONST.START_ECG_WAVE);
                    if(isScreenRecord()){
                        startRecord();
                    }else{
                        ecgDialog.show();
                    }

                } else {
                    Toast.makeText(getApplicationContext(), MainActivity.this.getResources().getString(R.string.bluetooth_not_connected), Toast.LENGTH_LONG).show();
                }

            }
        });

        // When the controller is not connected but the status still reads "connected", the session
        // is restarted instead of running the test.
        btnBP.setOnClickListener(view ->{
            if (btController != null && btController.isBTConnected()) {
               startBP();
            } else {
                // StringCompare checks containment, so any status text that includes the connected
                // string matches.
                if (StringCompare(getResources().getString(R.string.bluetooth_connected), tvStatus.getText().toString()) && !btController.isBTConnected()) {
                    startMonitoring();
                } else {
                    Toast.makeText(getApplicationContext(), MainActivity.this.getResources().getString(R.string.bluetooth_not_connected), Toast.LENGTH_LONG).show();
                }
            }
        });

        btnSearch.setOnClickListener(view ->{
            // also ends a scan still looking for the sensor, before the search screen starts its own
            if (btController != null) {
                monitorStop();
            }
            // NEW_TASK with CLEAR_TASK clears the current task, so this activity is finished and
            // its onStop and onDestroy teardown runs as well.
            Intent intentBluetooth = new Intent(MainActivity.this, BluetoothActivity.class);
            intentBluetooth.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intentBluetooth);

        });

        // Replaces the settings listener set in onCreate; monitoring is stopped before the
        // settings screen clears this task.
        imgSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monitorStop();
                Intent intentSettings = new Intent(MainActivity.this, SettingsActivity.class);
                intentSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intentSettings);
            }
        });

        // A new SettingsDialog for patient _id on every tap; it is not cancelable, so it closes
        // only through its own controls.
        imgRange.setOnClickListener((view -> {
            Log.e("click","Range");
            settingsDialog = new SettingsDialog(MainActivity.this, MainActivity.this, _id);
            settingsDialog.show();
            settingsDialog.setCancelable(false);
        }));
    }

    /**
     * Case-insensitive match on the stored value; any other value, including null, gives false
     * because equalsIgnoreCase(null) is false.
     */
    private boolean isScreenRecord() {
        if("ENABLE".equalsIgnoreCase(databaseClient.getAppDatabase().tableRecordPermissionDao().getTablePermission())){
          return true;
        }else{
            return false;
        }
    }

    /**
     * Yes stops monitoring and opens the report screen in a cleared task; No only closes the
     * prompt.
     */
    private void printDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

        builder.setTitle(getResources().getString(R.string.app_name));

        builder.setMessage("Do you want to stop monitoring?");
        builder.setCancelable(false);

        // Set the Action Buttons
        builder.setPositiveButton(
                "Yes",
                (dialog, which) -> {
                    monitorStop();
                    Intent intent = new Intent(MainActivity.this, ReportActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                });
        builder.setNegativeButton(
                "No",
                (dialog, which) -> {
                    dialog.dismiss();
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Each call rebuilds the BP dialog so the gauge starts fresh. If connected, it marks the test
     * as running, shows the gauge and sends START_NIBP; a watchdog then ends the test as "Over
     * pressure protected" if no NIBP packet has arrived within 2 seconds.
     */
    private void startBP() {
        bpTest();
        if(btController != null && btController.isBTConnected()){
            isNibp = true;
            CONST.isBpTest = true;
            EventBus.getDefault().post(new BluetoothEvent(28, false));
            bpDialog.show();
            btController.write(CONST.START_NIBP);
            // TimerTask runs on the Timer's own thread, so the UI work is posted to the main
            // thread through Needle.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    Needle.onMainThread().execute(() -> {
                        if (!nibpReceiveStatus) {
                            tvStatus.setTextColor(colorStateYellow);
                            tvStatus.setText("NIBP Status: Over pressure protected");
                            gauge_cuffPressure.setSpeedAt(0);
                            bpStop();
                        }
                    });
                }
            }, 2000);
        }

    }

    /**
     * Builds the BP gauge dialog with a 0 to 200 scale. Its close button first sends STOP_NIBP to
     * the sensor and then clears the local test state with bpStop.
     */
    private void bpTest() {
        bpDialog = new Dialog(this, R.style.Theme_BravabexHomeCarePremium);
        bpDialog.setContentView(R.layout.bp_gauge);
        bpDialog.setCancelable(false);
        gauge_cuffPressure = bpDialog.findViewById(R.id.cuffPressure);
        gauge_cuffPressure.setMaxSpeed(200);
        gauge_cuffPressure.setMinSpeed(0);
        gauge_cuffPressure.setTextColor(Color.WHITE);
        gauge_cuffPressure.setSpeedTextColor(Color.WHITE);
        gauge_cuffPressure.setUnitTextColor(Color.WHITE);
        gauge_cuffPressure.setUnitTextColor(Color.WHITE);
        gauge_cuffPressure.setUnit("  PSI");

        Button btnClose = bpDialog.findViewById(R.id.bpClose);
        btnClose.setOnClickListener(view -> {
            bpDialog.dismiss();
            btController.write(CONST.STOP_NIBP);
            bpStop();
        });
    }

    /**
     * Builds the ECG dialog and binds its waveform and vital text fields. The record toggle starts
     * checked, and a click on it stops recording whatever its new state is.
     */
    @SuppressLint("WrongThread")
    private void showECG() {
        ecgDialog = new Dialog(this, R.style.Theme_BravabexHomeCarePremium);
        // Replaces the VM policy set in onCreate; only unsafe intent launches are logged from here
        // on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                    .detectUnsafeIntentLaunch()
                    .penaltyLog()
                    .build());
        }
        ecgDialog.setContentView(R.layout.fragment_ecg);
        ecgDialog.setCancelable(false);
        waveformView = ecgDialog.findViewById(R.id.wfECG);
        ecgTxtSpo2 = ecgDialog.findViewById(R.id.txt_ecg_spo2);
        ecgTxtPulse = ecgDialog.findViewById(R.id.txt_ecg_pulse);
        ecgTxtTemp = ecgDialog.findViewById(R.id.txt_ecg_temp);
        ecgTxtResp = ecgDialog.findViewById(R.id.txt_ecg_resp);
        ecgToggleRecord = ecgDialog.findViewById(R.id.btnRecord);
        ecgToggleRecord.setChecked(true);

        TextView btnClose = ecgDialog.findViewById(R.id.btn_ecg_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The wave stream is stopped and recording ends before the dialog closes.
                ecgClose();
                stopRecord();
                ecgDialog.dismiss();
            }
        });

        ecgToggleRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopRecord();
            }
        });

    }

    /**
     * Starts or stops recording to match the toggle's new checked state.
     */
    private void toggleScreenView(View view) {
        boolean on = ((ToggleButton) view).isChecked();
        if (on) {
            startRecord();
        } else {
            stopRecord();
        }
    }

    /**
     * Unchecks the toggle so the dialog shows recording as off, then asks HBRecorder to stop; it
     * is also called from onStop and onDestroy.
     */
    private void stopRecord(){
        ecgToggleRecord.setChecked(false);
        hbRecorder.stopScreenRecording();
    }

    /**
     * The output location must be set on the recorder before capture is requested, because the
     * launcher callback starts recording straight away.
     */
    private void startRecord(){
        setOutputPath();
        startRecordingScreen();
    }

    /**
     * Returns true only when every permission in the list is granted. Otherwise it asks for the
     * missing ones and returns false at once; the answer comes later to onRequestPermissionsResult
     * with PERMISSION_REQUEST_CODE.
     */
    private boolean checkAndRequestPermissions() {
        List<String> permissionsNeeded = new ArrayList<>();

        for (String p : permissions) {
            int result = ContextCompat.checkSelfPermission(MainActivity.this, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(p);
            }
        }
        if (!permissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(MainActivity.this, permissionsNeeded.toArray(new String[0]), PERMISSION_REQUEST_CODE);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Only the wave stream is stopped; START_ECG is not reversed here.
     */
    private void ecgClose() {
        btController.write(CONST.STOP_ECG_WAVE);
    }

    /**
     * Creates the progress dialog, loads the alarm ranges and reads the patient's BP schedule. A
     * schedule such as "2 hr" is shown in the BP label and starts the periodic test; with no
     * schedule the label shows the plain text.
     */
    private void declare() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);

        databaseClient = DatabaseClient.getInstance(this);
        getDB();
        String strTime = databaseClient.getAppDatabase().tablePatientDao().getSchedule(_id);
        if (strTime != null) {
            tvBpStatus.setText(getString(R.string.bpWithoutTime) + strTime);
            schedulerStart(strTime);
        } else {
            tvBpStatus.setText(getString(R.string.bpWithTime));
        }

        ecgDialog = new Dialog(this, R.style.Theme_BravabexHomeCarePremium);
        alertDialogBuilder = new AlertDialog.Builder(this);

        bpDialog = new Dialog(this, R.style.Theme_BravabexHomeCarePremium);

    }

    /**
     * Prepares a fresh session: gets the controller, zeroes the displayed readings, registers the
     * broadcast receiver and enables the adapter. The old parser is stopped before a new one bound
     * to _id replaces it.
     */
    private void btController() {
        btController = BTController.getDefaultBTController(this);
        initSetup();
        if (btController != null) {
            btController.registerBroadcastReceiver(this);
            btController.enableBtAdapter();
        }
        parserStop();
        mDataParser = new DataParser(this, _id, this);
    }

    @SuppressLint("SetTextI18n")
    private void startMonitoring() {
        Log.e("BLE",String.valueOf(((Globalise) getApplicationContext()).getBluetoothDevice()));
        if (((Globalise) getApplicationContext()).getBluetoothDevice() != null) {
            if (btController != null && btController.isBTConnected()) {
                monitorStop();
            } else {
                String strTime = databaseClient.getAppDatabase().tablePatientDao().getSchedule(_id);
                if (strTime != null) {
                    schedulerStart(strTime);
                }
                // Clearing bleDevice lets onStopScan tell whether this scan has found the sensor.
                bleDevice = "";
                monitorStart();
            }
        } else {
            Toast.makeText(MainActivity.this, "Sensor Not Configuration Yet", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The controller and parser are built before the start event is posted and the scan begins,
     * and the parser is started before any data can reach onReceiveData.
     */
    private void monitorStart(){
        btController();
        EventBus.getDefault().post(new BluetoothEvent(CONST.START_MONITOR));
        ((Globalise) getApplicationContext()).setBLUETOOTH_SESSION(true);
        btController.startScan(true);
        // The green connected text set here is replaced at once by the yellow connecting text
        // below, because the session flag was just set.
        connectedStatus();
        mDataParser.start();
        if (((Globalise) MainActivity.this.getApplicationContext()).isBLUETOOTH_SESSION()) {
            tvStatus.setTextColor(colorStateYellow);
            tvStatus.setText(MainActivity.this.getResources().getString(R.string.title_connecting));
            btnPlay.setImageResource(R.drawable.ic_stop);
            isMonitor = true;
        }
    }

    /**
     * Posts the stop event, stops the beep, tears the controller down (connected or still
     * scanning) and resets the readings.
     */
    private void monitorStop() {
        EventBus.getDefault().post(new BluetoothEvent(CONST.STOP_MONITOR));
        playerStop();
        this.bluetoothControllerStop();
        // Readings go back to their zero placeholders once the controller is down.
        initSetup();
        btnPlay.setEnabled(true);
    }

    /**
     * Teardown happens whether or not a sensor has connected, so a scan still looking for one
     * stops too. The parser is set to null so that onReceiveData drops late packets. The BP
     * schedule is also disposed here.
     */
    private void bluetoothControllerStop() {
        if (btController != null) {
            tvStatus.setTextColor(colorStateRed);
            tvStatus.setText(getResources().getString(R.string.bluetooth_not_connected));
            btnPlay.setImageResource(R.drawable.ic_play_green);
            isMonitor = false;
            if (disposable != null) {
                disposable.dispose();
            }
            btController.disconnect();
            // The net effect of these lines is a final unregister call, made after a register when
            // the first unregister reports false.
            if (!btController.unregisterBroadcastReceiver(this)) {
                btController.registerBroadcastReceiver(this);
            }
            btController.unregisterBroadcastReceiver(this);
            // Stopping the parser before the instance is destroyed means late packets are dropped
            // in onReceiveData.
            parserStop();
            btController.destroyInstance();
        }
    }

    /**
     * Turns the stored schedule into a repeating BP test. For example "2 hr" gives 120 minutes and
     * "15 min" gives 15; any other unit leaves the current timer as it is, and "off" cancels it.
     */
    private void schedulerStart(String strTime) {
        if (!strTime.equalsIgnoreCase("off")) {
            // schedule is "<number> <unit>", unit being "hr" or "min"
            String[] strSchedule = strTime.split("\\p{Z}");
            // Needs at least two space-separated tokens with a number first; otherwise the array
            // index or parseInt throws.
            switch (strSchedule[1]) {
                case "hr":
                    startTimer(Integer.parseInt(strSchedule[0]) * 60);
                    break;
                case "min":
                    startTimer(Integer.parseInt(strSchedule[0]));
                    break;
                default:
                    break;
            }
        } else {
            Log.e("Msg:", "BP Off");
            if (disposable != null) {
                disposable.dispose();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBluetoothEvent(BluetoothEvent event) {
        switch(event.cmd){
            case CONST.BLUETOOTH_CONNECTION_ERROR:
                btController.startScan(true);
                break;
            case CONST.MESSAGE_BLUETOOTH_WRITE:
                btController.write(event.data);
                break;
        }
    }

    /**
     * Any previous schedule is disposed first, so only one is active. Observable.interval waits
     * one full period before the first tick, so 120 means the first test runs two hours after the
     * schedule is set, then every two hours.
     */
    private void startTimer(int setTime) {
        Log.e("Msg:", String.valueOf(setTime));
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = Observable.interval(setTime, setTime, TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::runScheduledBp, this::onError);
    }

    /**
     * The tick count is ignored; each tick runs startBP on the main thread.
     */
    private void runScheduledBp(Long num) {
        Needle.onMainThread().execute(this::startBP);
    }

    /**
     * An error ends the interval stream for good, so the BP test state is reset here; the schedule
     * only starts again through startTimer.
     */
    private void onError(Throwable throwable) {
        bpStop();
    }

    /**
     * When no range rows exist for CONST.PID, defaults are written and read back, so getDataFromDB
     * always receives the stored rows.
     */
    private void getDB() {
        List<TableDefaultData> _model = databaseClient.getAppDatabase().tableDefaultDataDao().getDefaultData(CONST.PID);
        if (_model.size() == 0) {
            setDefaultDB();
            _model = databaseClient.getAppDatabase().tableDefaultDataDao().getDefaultData(CONST.PID);
        }
        getDataFromDB(_model);
    }

    /**
     * Delete-then-insert keeps exactly one row per type. Defaults: SpO2 92–100, pulse 50–99,
     * temperature 97–101, resp 9–20, SYS 90–120, DIA 50–80, all with alerting on. They must stay
     * whole numbers because they are read with Integer.parseInt.
     */
    private void setDefaultDB() {
        databaseClient.getAppDatabase().tableDefaultDataDao().deleteDefaultData(CONST.PID);
        databaseClient.getAppDatabase().tableDefaultDataDao().insertDefaultData(new TableDefaultData("SPO2", Constants.SPO2_MIN, Constants.SPO2_MAX, "true", CONST.PID));
        databaseClient.getAppDatabase().tableDefaultDataDao().insertDefaultData(new TableDefaultData("PULSE", Constants.PULSE_MIN, Constants.PULSE_MAX, "true", CONST.PID));
        databaseClient.getAppDatabase().tableDefaultDataDao().insertDefaultData(new TableDefaultData("TEMP", Constants.TEMP_MIN, Constants.TEMP_MAX, "true", CONST.PID));
        databaseClient.getAppDatabase().tableDefaultDataDao().insertDefaultData(new TableDefaultData("RESP", Constants.RESP_MIN, Constants.RESP_MAX, "true", CONST.PID));
        databaseClient.getAppDatabase().tableDefaultDataDao().insertDefaultData(new TableDefaultData("SYS", Constants.SYS_MIN, Constants.SYS_MAX, "true", CONST.PID));
        databaseClient.getAppDatabase().tableDefaultDataDao().insertDefaultData(new TableDefaultData("DIA", Constants.DIA_MIN, Constants.DIA_MAX, "true", CONST.PID));
    }

    /**
     * Each recognised type sets its bounds and both alert flags; unknown types are skipped, and if
     * a type repeats, the last row wins. The live flags get the stored setting here; initSetup or
     * onSchedule clear them again.
     */
    private void getDataFromDB(List<TableDefaultData> _model) {
        for (int index = 0; index < _model.size(); index++) {
            switch (_model.get(index).getType()) {
                case "SPO2":
                    strSpo2Min = _model.get(index).getMin();
                    strSpo2Max = _model.get(index).getMax();
                    isSpo2Alert = Boolean.parseBoolean(_model.get(index).getAlert());
                    isSpo2Alert_DB = Boolean.parseBoolean(_model.get(index).getAlert());
                    break;
                case "PULSE":
                    strPulseMin = _model.get(index).getMin();
                    strPulseMax = _model.get(index).getMax();
                    isPulseAlert = Boolean.parseBoolean(_model.get(index).getAlert());
                    isPulseAlert_DB = Boolean.parseBoolean(_model.get(index).getAlert());
                    break;
                case "TEMP":
                    strTempMin = _model.get(index).getMin();
                    strTempMax = _model.get(index).getMax();
                    isTempAlert = Boolean.parseBoolean(_model.get(index).getAlert());
                    isTempAlert_DB = Boolean.parseBoolean(_model.get(index).getAlert());
                    break;
                case "RESP":
                    strRespMin = _model.get(index).getMin();
                    strRespMax = _model.get(index).getMax();
                    isRespAlert = Boolean.parseBoolean(_model.get(index).getAlert());
                    isRespAlert_DB = Boolean.parseBoolean(_model.get(index).getAlert());
                    break;
                case "SYS":
                    strSysMin = _model.get(index).getMin();
                    strSysMax = _model.get(index).getMax();
                    isSysAlert = Boolean.parseBoolean(_model.get(index).getAlert());
                    isSysAlert_DB = Boolean.parseBoolean(_model.get(index).getAlert());
                    break;
                case "DIA":
                    strDiaMin = _model.get(index).getMin();
                    strDiaMax = _model.get(index).getMax();
                    isDiaAlert = Boolean.parseBoolean(_model.get(index).getAlert());
                    isDiaAlert_DB = Boolean.parseBoolean(_model.get(index).getAlert());
                    break;

            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void initSetup() {
        isHRPulse = false;
        tvSpO2.setText(this.getResources().getString(R.string.zero_double));
        setTextColorBlue(tvSpO2);

        tvPulse.setText(this.getResources().getString(R.string.zero_triple));
        setTextColorBlue(tvPulse);

        tvTemp.setText(this.getResources().getString(R.string.zer_temp));
        setTextColorBlue(tvTemp);

        tvResp.setText(this.getResources().getString(R.string.zero_double));
        setTextColorBlue(tvResp);

        tvSYS.setText(this.getResources().getString(R.string.zero_triple));
        setTextColorBlue(tvSYS);

        tvDIA.setText(this.getResources().getString(R.string.zero_triple));
        setTextColorBlue(tvDIA);
        alertInitialSetting();

    }

    /**
     * Only the live flags are cleared; the _DB settings stay so the next out-of-range reading can
     * alert again.
     */
    private void alertInitialSetting(){
        isSpo2Alert = false;
        isPulseAlert = false;
        isTempAlert = false;
        isRespAlert = false;
        isSysAlert = false ;
        isDiaAlert = false;
    }

    /**
     * Callers set the vital's live flag before calling this, so mediaPlayerStart sees the new
     * alert when deciding whether to beep.
     */
    private void setTextColorRed(TextView tv) {
        mediaPlayerStart();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tv.setTextColor(this.getColor(R.color.Red));
        } else {
            tv.setTextColor(this.getResources().getColor(R.color.Red));
        }
    }

    /**
     * The beep stops only if sound is off or no vital is still alerting, so one vital returning to
     * range does not silence another.
     */
    private void setTextColorWhite(TextView tv) {
        mediaPlayerStop();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tv.setTextColor(this.getColor(R.color.white));
        } else {
            tv.setTextColor(this.getResources().getColor(R.color.white));
        }
    }

    /**
     * Paints the same white as setTextColorWhite and uses the same stop rule; callers use it for
     * zero or invalid readings.
     */
    private void setTextColorBlue(TextView tv) {
        mediaPlayerStop();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tv.setTextColor(this.getColor(R.color.white));
        } else {
            tv.setTextColor(this.getResources().getColor(R.color.white));
        }
    }

    /**
     * The player is created lazily because playerStop sets it to null. It starts only if the sound
     * switch is on and at least one vital is alerting, and looping keeps it beeping until a stop.
     */
    private void mediaPlayerStart() {

        if (btController.isBTConnected() || btController != null) {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.beep);
                mediaPlayer.setLooping(true);
            }
            if ((isAlert) && (isSpo2Alert || isPulseAlert || isTempAlert || isRespAlert || isSysAlert || isDiaAlert)) {
                if (mediaPlayer != null) {
                    if (!mediaPlayer.isPlaying()) {
                        mediaPlayer.start();
                    }
                }
            }
        } else {
            mediaPlayerStop();
        }
    }

    /**
     * Called after a vital returns to range or goes blank; whether other vitals still alert is
     * decided from the flags.
     */
    private void mediaPlayerStop() {
        if ((!isAlert) || (!isSpo2Alert && !isPulseAlert && !isTempAlert && !isRespAlert && !isSysAlert && !isDiaAlert)) {
            playerStop();
        }
    }

    /**
     * Only a playing player is stopped and released; afterwards the field is null, so the next
     * start creates a new one. Exceptions from stop or release are caught and ignored.
     */
    private void playerStop() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                try {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                } catch (Exception e) {

                }
            }
        }
    }


    /**
     * The same builder is reused, so each call sets the message and buttons again before creating
     * a new dialog. Yes ends the whole process.
     */
    private void exit() {
        alertDialogBuilder.setMessage(getResources().getString(R.string.exitContent));
        alertDialogBuilder.setPositiveButton("yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        android.os.Process.killProcess(android.os.Process.myPid());
                        MainActivity.this.finishAffinity();
                    }
                });

        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }

    /**
     * Also called again from onError(String), so any earlier player is released before a new
     * looping beep player is made. It then binds the views and creates the H264 screen recorder.
     */
    private void init() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.beep);
        mediaPlayer.setLooping(true);
        tvStatus = findViewById(R.id.txtMonitorStatus);
        btnAlert = findViewById(R.id.btMonitorAlert);
        btnPlay = findViewById(R.id.btMonitorPlay);
        btnEcg = findViewById(R.id.btMonitorEcg);
        btnBP = findViewById(R.id.btMonitorBP);
        btnSearch = findViewById(R.id.btMonitorSearch);
        imgMonitor = findViewById(R.id.menuDashboard);
        imgRange = findViewById(R.id.menuRange);
        imgReport = findViewById(R.id.menuReport);
        imgSetting = findViewById(R.id.menuSetting);
        imgExit = findViewById(R.id.menuExit);
        imgMonitor.setPressed(true);

        _txtTitle = findViewById(R.id.txtUserName);

        tvSpO2 = findViewById(R.id.tvSpO2);
        tvPulse = findViewById(R.id.tvPulse);
        tvTemp = findViewById(R.id.tvTemp);
        tvResp = findViewById(R.id.tvResp);
        tvSYS = findViewById(R.id.tvSys);
        tvDIA = findViewById(R.id.tvDIA);


        tvBpStatus = findViewById(R.id.txtMonitorBp);


        hbRecorder = new HBRecorder(this, this);
        hbRecorder.setVideoEncoder("H264");
    }

    /**
     * Loads patient details for CONST.PID; with several rows the last one fills the fields, _id
     * and the title.
     */
    private void databaseProcess() {
        List<TablePatient> _model = databaseClient.getAppDatabase().tablePatientDao().getPatientInfo(CONST.PID);
        if (_model.size() > 0) {
            for (int index = 0; index < _model.size(); index++) {
                Log.e("IDS", CONST.PID + "," + _model.get(index).getPID());
                _id = _model.get(index).getPID();
                _strName = _model.get(index).getPatientName();
                _strDOB = _model.get(index).getDOB();
                _strAge = _model.get(index).getAge();
                _strCode = _model.get(index).getCode();
                _strMobile = _model.get(index).getMobileNo();
                _strGender = _model.get(index).getGender();
                _txtTitle.setText(_strName);

            }
        }
    }



    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }



    /**
     * On Android 12 and later the device name can't be read without BLUETOOTH_CONNECT, so the
     * callback returns early. A name matching either sensor name, ignoring case, stops the scan
     * and connects to the device stored in Globalise.
     */
    @Override
    public void onFoundDevice(BluetoothDevice device) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    return;
            }
        }
        sensorDevice = device;

        if (device != null && device.getName() != null && (device.getName().toLowerCase().equals("bravabex") || device.getName().toLowerCase().equals("berrymed"))) {
            ((Globalise) getApplicationContext()).setBLUETOOTH_SESSION(true);
            // A non-empty bleDevice tells onStopScan that the sensor was found, so it does not
            // scan again.
            bleDevice = device.getAddress();
            btController.startScan(false);
            Log.e("MainActivity", device.getName());
            btController.connect(MainActivity.this, ((Globalise) getApplicationContext()).getBluetoothDevice());
            connectedStatus();

        }
    }

    /**
     * If the scan ended without a matching device, the UI shows not connected and a new scan
     * starts, so the search continues until monitorStop.
     */
    public void onStopScan() {
        Log.e("length", String.valueOf(bleDevice.length()));
        if (bleDevice.length() == 0) {
            tvStatus.setTextColor(colorStateRed);
            tvStatus.setText(getResources().getString(R.string.bluetooth_not_connected));
            btnPlay.setImageResource(R.drawable.ic_play_green);
            isMonitor = false;
            btController.startScan(true);
        }
    }

    @Override
    public void onStartScan() {

    }

    /**
     * Full reset after a Bluetooth error: tear the session down, rebind views and rerun setup,
     * which starts monitoring again on its own when a sensor is stored and patients exist.
     */
    public void onError(String message) {
        disconnect();
        btnPlay.setEnabled(true);
        monitorStop();
        init();
        initialSetup();
    }

    /**
     * The status is updated on the calling thread and again on the main thread, where the progress
     * dialog is also dismissed if it is showing.
     */
    @Override
    public void onConnected(BluetoothDevice device) {
    connectedStatus();
        Needle.onMainThread().execute(new Runnable() {
            public void run() {
                connectedStatus();
                if (progressDialog != null && progressDialog.isShowing()) {
                    try {
                        btnPlay.setEnabled(true);
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.getStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Shared by the scan, connect and start paths to show green "connected" with the stop icon.
     */
    private void connectedStatus(){
        tvStatus.setTextColor(colorStateGreen);
        tvStatus.setText(getResources().getString(R.string.bluetooth_connected));
        btnPlay.setImageResource(R.drawable.ic_stop);
        isMonitor = true;
    }

    public void onDisconnected() {
        disconnect();
    }

    /**
     * Also stops the parser and closes the ECG and BP dialogs, because no more data can reach them.
     */
    private void disconnect() {
        btnPlay.setEnabled(true);
        tvStatus.setTextColor(colorStateRed);
        tvStatus.setText(getResources().getString(R.string.bluetooth_not_connected));
        btnPlay.setImageResource(R.drawable.ic_play_green);
        isMonitor = false;
        // Readings go back to zero and the beep stops, since no further data will arrive to clear
        // them.
        initSetup();
        playerStop();
        parserStop();
        ecgDialog.dismiss();
        bpDialog.dismiss();
    }

    /** Stops the parser and sets it to null, so that onReceiveData drops late packets. */
    private void parserStop() {
        if (mDataParser != null) {
            mDataParser.stop();
            mDataParser = null;
        }
    }

    @Override
    public void onConnecting() {
        tvStatus.setTextColor(colorStateYellow);
        tvStatus.setText(getResources().getString(R.string.title_connecting));
        btnPlay.setImageResource(R.drawable.ic_stop);
        isMonitor = true;
    }

    /**
     * Packets are dropped once parserStop has set the parser to null. The first packet also turns
     * a "connecting" status into "connected". Parsed results come back through the SpO2, ECG,
     * temperature and NIBP callbacks.
     */
    public void onReceiveData(byte[] dat) {
        if (dat != null && mDataParser != null) {
            btnPlay.setEnabled(true);
            if (tvStatus.getText().toString().equalsIgnoreCase(getResources().getString(R.string.title_connecting))) {
                tvStatus.setText(getResources().getString(R.string.bluetooth_connected));
            }
            mDataParser.add(dat);
        }

    }

    @Override
    public void onFirmwareReceived(String sFirmwareID) {

    }

    @Override
    public void onHardwareReceived(String sHardwareID) {

    }

    /**
     * Runs on the main thread. A pulse rate of -1 means the packet has none; otherwise pulse is
     * updated from SpO2 only while no ECG heart rate is present.
     */
    public void onSpO2Received(SpO2 spo2) {
        Needle.onMainThread().execute(() -> {
            tvSpO2.setText(refreshSpo2(spo2.getSpO2(), tvSpO2));
            if ((spo2.getPulseRate() != -1) && !isHRPulse) {
                tvPulse.setText(refreshPulseRate(spo2.getPulseRate(), tvPulse));
            }
        });
    }

    /**
     * Same rules as onSpO2Received, but writes to the ECG dialog's fields.
     */
    public void onSpO2ECGReceived(SpO2 spo2) {
        Needle.onMainThread().execute(() -> {
            ecgTxtSpo2.setText(refreshSpo2(spo2.getSpO2(), ecgTxtSpo2));
            if (!isHRPulse && (spo2.getPulseRate() != -1)) {
                ecgTxtPulse.setText(refreshPulseRate(spo2.getPulseRate(), ecgTxtPulse));
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private String refreshPulseRate(int value, TextView tv) {
        String _strPulse = "000";
        if ((value == CONST.PR_INVALID_VALUE) || value == 0) {
            isPulseAlert = false;
            setTextColorBlue(tv);
        } else {
            _strPulse = String.valueOf(value);
            if ((value < Integer.parseInt(strPulseMin)) || (value > Integer.parseInt(strPulseMax))) {
                isPulseAlert = isPulseAlert_DB;
                setTextColorRed(tv);
            } else {
                isPulseAlert = false;
                setTextColorWhite(tv);
            }
        }
        return _strPulse;
    }

    @SuppressLint("SetTextI18n")
    private String refreshSpo2(Integer value, TextView tv) {
        String spo2 = "00";
        // 127 and 0 mean no valid reading
        if ((value.compareTo(CONST.SPO2_INVALID_VALUE) == 0) || (value.compareTo(0) == 0)) {
            isSpo2Alert = false;
            setTextColorBlue(tv);
        } else {
            spo2 = String.valueOf(value);
            if ((value != 0) && ((value < Integer.parseInt(strSpo2Min)) || (value > Integer.parseInt(strSpo2Max)))) {
                isSpo2Alert = isSpo2Alert_DB;
                setTextColorRed(tv);
            } else if (value != 0) {
                isSpo2Alert = false;
                setTextColorWhite(tv);
            } else {
                isSpo2Alert = false;
                setTextColorBlue(tv);
            }
        }
        return spo2;
    }

    /**
     * A zero sample clears the chart; any other value marks the chart connected and appends the
     * sample.
     */
    public void onECGWaveReceived(int dat) {
        Needle.onMainThread().execute(() -> {
            if ((dat != 0)) {
                waveformView.setConnection(true);
                waveformView.addEcgData(dat);
            } else {
                waveformView.clearTimeData();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    public void onECGReceived(ECG ecg) {
        Needle.onMainThread().execute(() -> {
            if (ecg.getHeartRate() != 0) {
                tvPulse.setText(refreshPulseRate(ecg.getHeartRate(), tvPulse));
                isHRPulse = true;
            } else {
                isHRPulse = false;
            }
            tvResp.setText(refreshResp(ecg.getRespRate(), tvResp));
        });
    }

    @SuppressLint("SetTextI18n")
    public void onECGReceivedDialog(ECG ecg) {
        Needle.onMainThread().execute(() -> {
            if (ecg.getHeartRate() != 0) {
                isHRPulse = true;
                ecgTxtPulse.setText(refreshPulseRate(ecg.getHeartRate(), ecgTxtPulse));
            } else {
                isHRPulse = false;
            }
            ecgTxtResp.setText(refreshResp(ecg.getRespRate(), ecgTxtResp));
        });
    }

    /**
     * 0 means no reading and shows "00" with no alert. With a range of 9 to 20, 24 turns red and
     * takes the stored alert setting, while 16 shows white.
     */
    private String refreshResp(int value, TextView tv) {
        String _strResp = "00";
        if (value != 0) {
            _strResp = String.valueOf(value);
            if ((value < Integer.parseInt(strRespMin)) || (value > Integer.parseInt(strRespMax))) {
                isRespAlert = isRespAlert_DB;
                setTextColorRed(tv);
            } else {
                isRespAlert = false;
                setTextColorWhite(tv);
            }
        } else {
            isRespAlert = false;
            setTextColorBlue(tv);
        }
        return _strResp;
    }

    /**
     * Temperature packets are ignored unless the controller reports a connection.
     */
    @SuppressLint("SetTextI18n")
    public void onTempReceived(Temp temp) {
        if (btController.isBTConnected()) {
            Needle.onMainThread().execute(() -> {
                tvTemp.setText(refreshTemp(temp, tvTemp));
            });
        }
    }

    @SuppressLint("SetTextI18n")
    private String refreshTemp(Temp temp, TextView tvTemp) {
        double temperature = 0.0;
        if (temp.getTemperature() == 0.0) {
            tvTemp.setText(this.getResources().getString(R.string.zer_temp));
            setTextColorBlue(tvTemp);
            isTempAlert = false;
        } else {
            temperature = temp.getTemperature();
            Log.e("Temp", strTempMin + "/" + strTempMax);
            // the reading is Celsius, the stored range Fahrenheit
            double fahrenheit = temperature * 1.8 + 32;
            if ((fahrenheit < Integer.parseInt(strTempMin)) || (fahrenheit > Integer.parseInt(strTempMax))) {
                isTempAlert = isTempAlert_DB;
                setTextColorRed(tvTemp);
            } else {
                isTempAlert = false;
                setTextColorWhite(tvTemp);
            }
        }
        return String.valueOf(temperature);
    }

    /**
     * Same as onTempReceived but writes to the ECG dialog's temperature field.
     */
    @SuppressLint("SetTextI18n")
    public void onTempECGReceived(Temp temp) {
        if (btController.isBTConnected()) {
            Needle.onMainThread().execute(() -> {
                ecgTxtTemp.setText(refreshTemp(temp, ecgTxtTemp));
            });
        }
    }


    @Override
    public void onNIBPReceived(NIBP nibp) {
        Needle.onMainThread().execute(() -> {
            nibpReceiveStatus = true;
            // The gauge can be null here if no dialog has been built through bpTest yet, so it is
            // set up from the current dialog with the same settings.
            if (gauge_cuffPressure == null) {
                gauge_cuffPressure = bpDialog.findViewById(R.id.cuffPressure);
                gauge_cuffPressure.setMaxSpeed(200);
                gauge_cuffPressure.setMinSpeed(0);
                gauge_cuffPressure.setTextColor(Color.WHITE);
                gauge_cuffPressure.setSpeedTextColor(Color.WHITE);
                gauge_cuffPressure.setUnitTextColor(Color.WHITE);
                gauge_cuffPressure.setUnitTextColor(Color.WHITE);
                gauge_cuffPressure.setUnit("  PSI");
                gauge_cuffPressure.setSpeedAt(0);
            }

            // These checks are separate ifs, so a status containing more than one phrase runs
            // every matching branch.
            if (StringCompare("Test error", nibp.getStatus())) {
                tvStatus.setTextColor(colorStateRed);
                tvStatus.setText(nibp.getStatus());
                gauge_cuffPressure.setSpeedAt(0);
                bpStop();
            }

            if (StringCompare("Test stopped", nibp.getStatus())) {
                tvStatus.setTextColor(colorStateYellow);
                tvStatus.setText(nibp.getStatus());
                gauge_cuffPressure.setSpeedAt(0);
                bpStop();
            }

            if (StringCompare("Cuff loose or unattached", nibp.getStatus())) {
                tvStatus.setTextColor(colorStateYellow);
                tvStatus.setText(nibp.getStatus());
                gauge_cuffPressure.setSpeedAt(0);
                bpStop();
            }

            if (StringCompare("Test finished", nibp.getStatus())) {
                tvStatus.setTextColor(colorStateGreen);
                tvStatus.setText(nibp.getStatus());
                gauge_cuffPressure.setSpeedAt(0);
                bpStop();
            }

            if (StringCompare("Over pressure protected", nibp.getStatus())) {
                tvStatus.setTextColor(colorStateYellow);
                tvStatus.setText(nibp.getStatus());
                gauge_cuffPressure.setSpeedAt(0);
                bpStop();
            }

            if (StringCompare("Result out of range", nibp.getStatus())) {
                tvStatus.setTextColor(colorStateYellow);
                tvStatus.setText(nibp.getStatus());
                gauge_cuffPressure.setSpeedAt(0);
                bpStop();
            }

            if (StringCompare("Disturb found during test", nibp.getStatus())) {
                tvStatus.setTextColor(colorStateRed);
                tvStatus.setText(nibp.getStatus());
                gauge_cuffPressure.setSpeedAt(0);
                bpStop();
            }

            // Bounds are inclusive: with a range of 90 to 120, a systolic of 120 shows white and
            // 130 shows red.
            if (nibp.getHighPressure() != 0 && nibp.getLowPressure() != 0) {
                tvSYS.setText(String.valueOf(nibp.getHighPressure()));
                tvDIA.setText(String.valueOf(nibp.getLowPressure()));
                gauge_cuffPressure.setSpeedAt(0);
                if (nibp.getHighPressure() >= Integer.parseInt(strSysMin) && nibp.getHighPressure() <= Integer.parseInt(strSysMax)) {
                    isSysAlert = false;
                    setTextColorWhite(tvSYS);
                } else {
                    isSysAlert = isSysAlert_DB;
                    setTextColorRed(tvSYS);
                }

                if (nibp.getLowPressure() >= Integer.parseInt(strDiaMin) && nibp.getLowPressure() <= Integer.parseInt(strDiaMax)) {
                    isDiaAlert = false;
                    setTextColorWhite(tvDIA);
                } else {
                    isDiaAlert = isDiaAlert_DB;
                    setTextColorRed(tvDIA);
                }
                bpStop();
            } else {
                // A packet with no result is a progress update, so only the cuff pressure gauge
                // changes.
                if (nibp.getCuffPressure() > 0) {
                    if (gauge_cuffPressure != null) {
                        gauge_cuffPressure.setSpeedAt(nibp.getCuffPressure());
                        gauge_cuffPressure.refreshDrawableState();
                        gauge_cuffPressure.invalidate();
                    }
                }
            }
        });
    }

    /**
     * The argument order is (needle, haystack): the result is true when haystack contains needle.
     * For example, ("Test finished", "NIBP Status: Test finished") gives true. A null haystack
     * throws NullPointerException.
     */
    private boolean StringCompare(String needle, String haystack) {
        return haystack.contains(needle);
    }

    /**
     * Only local state is reset; STOP_NIBP is sent to the sensor solely by the dialog's close
     * button.
     */
    private void bpStop() {
        bpDialog.dismiss();
        nibpReceiveStatus = false;
        CONST.isBpTest = false;
        isNibp = false;
    }


    @Override
    protected void onDestroy() {
        monitorStop();
        stopRecord();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        monitorStop();
        stopRecord();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onSchedule() {
        getDB();
        alertInitialSetting();
        nibpRangeSetup();
        String strTime = databaseClient.getAppDatabase().tablePatientDao().getSchedule(CONST.PID);
        if (strTime != null) {
            tvBpStatus.setText(getString(R.string.bpWithoutTime) + strTime);
            schedulerStart(strTime);
        }
    }

    /**
     * Re-evaluates the blood-pressure values already on screen. For example a shown systolic of
     * 135 with a new range of 90 to 120 turns red; a value of 0 or below shows white with no
     * alert. Text that is not a whole number makes parseInt throw.
     */
    private void nibpRangeSetup(){
        if(Integer.parseInt(tvSYS.getText().toString()) > 0){
            if (Integer.parseInt(tvSYS.getText().toString()) >= Integer.parseInt(strSysMin) && Integer.parseInt(tvSYS.getText().toString()) <= Integer.parseInt(strSysMax)) {
                isSysAlert = false;
                setTextColorWhite(tvSYS);
            } else {
                isSysAlert = isSysAlert_DB;
                setTextColorRed(tvSYS);
            }
        }else{
            isSysAlert = false;
            setTextColorBlue(tvSYS);
        }

        if(Integer.parseInt(tvDIA.getText().toString()) > 0){
            if (Integer.parseInt(tvDIA.getText().toString()) >= Integer.parseInt(strDiaMin) && Integer.parseInt(tvDIA.getText().toString()) <= Integer.parseInt(strDiaMax)) {
                isDiaAlert = false;
                setTextColorWhite(tvDIA);
            } else {
                isDiaAlert = isDiaAlert_DB;
                setTextColorRed(tvDIA);
            }
        }else{
            isDiaAlert = false;
            setTextColorBlue(tvDIA);
        }
    }


    /**
     * True for the large and xlarge screen size classes.
     */
    public boolean isTablet() {
        boolean xlarge = ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    /**
     * On API 21 and above the capacity property is read directly. Otherwise the sticky battery
     * broadcast gives level and scale, for example 45 of 100 giving 45.
     */
    public int getBatteryPercentage(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            BatteryManager bm = (BatteryManager) context.getSystemService(BATTERY_SERVICE);
            return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);

        } else {

            IntentFilter iFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            Intent batteryStatus = context.registerReceiver(null, iFilter);

            int level = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : -1;
            int scale = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1) : -1;

            double batteryPct = level / (double) scale;

            return (int) (batteryPct * 100);
        }
    }


    @Override
    public void onBackPressed() {
        Toast.makeText(MainActivity.this, getResources().getString(R.string.back), Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public void HBRecorderOnStart() {

    }

    @Override
    public void HBRecorderOnComplete() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Update gallery depending on SDK Level
            if (hbRecorder.wasUriSet()) {
                // Built from the recorder's file name in the same form setOutputPath used.
                CONST.ECG_URL = Constants.PATH_VIDEO + hbRecorder.getFileName() + ".mp4";
               Log.e("path",CONST.ECG_URL);
                updateGalleryUri();
            } else {
                refreshGalleryFile();
            }
        }
    }

    @Override
    public void HBRecorderOnError(int errorCode, String reason) {
        Log.e("Error",errorCode+":"+reason);
    }


    /**
     * On Android 12 and later no capture is attempted and the ECG dialog opens straight away.
     * Before that, the system screen-capture prompt is launched, and screenRecordLauncher starts
     * recording if the user agrees.
     */
    private void startRecordingScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Toast.makeText(MainActivity.this, "Screen Record Not Support Android 12 version", Toast.LENGTH_LONG).show();
            ecgDialog.show();
        }else{
            mediaProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
            Intent permissionIntent = null;
            if (mediaProjectionManager != null) {
                permissionIntent = mediaProjectionManager.createScreenCaptureIntent();
            }
            PendingIntent.getActivity(MainActivity.this, 0, permissionIntent, PendingIntent.FLAG_ONE_SHOT);

            screenRecordLauncher.launch(permissionIntent);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("perm",String.valueOf(requestCode));
        if (requestCode == PERMISSION_REQUEST_CODE) {
            Map<String, Integer> perms = new HashMap<>();
            int permCount = 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    perms.put(permissions[i], grantResults[i]);
                    permCount++;
                }
            }

            if (permCount != 0) {
                for (Map.Entry<String, Integer> entry : perms.entrySet()) {
                    String key = entry.getKey();
                    Log.e("perM", key);

                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, key)) {

                        CustomDialog.showDialog(MainActivity.this, "App Permissions", getResources().getString(R.string.permissionRequest),
                                MessageBoxType.AgreeCancel, (di, which) -> {
                                    switch (which) {
                                        case DialogInterface.BUTTON_POSITIVE://Yes button clicked
                                            di.dismiss();
                                            checkAndRequestPermissions();
                                            break;
                                        case DialogInterface.BUTTON_NEGATIVE://No button clicked
                                            di.dismiss();
                                            finish();
                                            break;
                                    }

                                });
                    } else {
                        CustomDialog.showDialog(MainActivity.this, "App Permissions", getResources().getString(R.string.deniedPermission),
                                MessageBoxType.AgreeCancel, (di, which) -> {
                                    switch (which) {
                                        case DialogInterface.BUTTON_POSITIVE://Yes button clicked
                                            di.dismiss();
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                            finish();
                                            break;
                                        case DialogInterface.BUTTON_NEGATIVE://No button clicked
                                            di.dismiss();
                                            finish();
                                            break;
                                    }

                                });
                        return;
                    }

                }

            } else {
                startRecordingScreen();

            }

        }
    }

    /**
     * On API 29 and above a MediaStore video row under Movies is inserted and its Uri given to the
     * recorder, with CONST.ECG_URL set at once. On older versions the recorder writes to
     * Movies/HBRecorder, which is created first if missing.
     */
    private void setOutputPath() {
        String filename = generateFileName();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            resolver = getContentResolver();
            contentValues = new ContentValues();
            contentValues.put(MediaStore.Video.Media.RELATIVE_PATH, "Movies");
            contentValues.put(MediaStore.Video.Media.TITLE, filename);
            contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, filename);
            contentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            mUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
            CONST.ECG_URL = Constants.PATH_VIDEO + filename + ".mp4";
            hbRecorder.setFileName(filename);
            hbRecorder.setOutputUri(mUri);
        } else {
            createFolder();
            hbRecorder.setOutputPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "/HBRecorder");
        }
    }

    /**
     * Must follow setOutputPath, which created the row and the reused values object; clearing
     * IS_PENDING makes the finished video visible to other apps.
     */
    private void updateGalleryUri() {
        contentValues.clear();
        contentValues.put(MediaStore.Video.Media.IS_PENDING, 0);
        getContentResolver().update(mUri, contentValues, null, null);
    }

    /**
     * After the scan completes, the callback replaces CONST.ECG_URL with the scanned file's path.
     */
    private void refreshGalleryFile() {
        MediaScannerConnection.scanFile(this,
                new String[]{hbRecorder.getFilePath()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        CONST.ECG_URL = path;
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }
                });
    }

    /**
     * Names have one-second resolution, so two recordings started within the same second get the
     * same name.
     */
    private String generateFileName() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());
        Date curDate = new Date(System.currentTimeMillis());
        return formatter.format(curDate).replace(" ", "");
    }

    /**
     * A failed mkdirs is not reported; only a successful creation is logged.
     */
    private void createFolder() {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "HBRecorder");
        if (!folder.exists()) {
            if (folder.mkdirs()) {
                Log.i("Folder ", "created");
            }
        }
    }
}
