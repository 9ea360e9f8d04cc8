/*
 * Lists the BLE devices a scan reports and lets the user pick the sensor. onCreate wires the list
 * to the shared controller and asks for the scan permissions that match this Android version. It
 * then starts a scan once those are granted, either at once or in the permission result. The
 * controller calls onFoundDevice for each result, which adds any new device to the list behind the
 * adapter. A tap stops the scan, replaces the stored auto-connect row for the current CONST.PID
 * and restarts the app at MainActivity.
 */
package com.bravabex.vitalleads.activity;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bravabex.vitalleads.R;
import com.bravabex.vitalleads.bluetooth.BTController;
import com.bravabex.vitalleads.database.DatabaseClient;
import com.bravabex.vitalleads.listener.BluetoothListener;
import com.bravabex.vitalleads.model.roomDataModel.TableBluetooth;
import com.bravabex.vitalleads.utility.AppPermission;
import com.bravabex.vitalleads.utility.CONST;
import com.bravabex.vitalleads.view.BluetoothListAdapter;

import java.util.ArrayList;

/**
 * Scans for sensors and lists each device found once. A tap stores that device as the only
 * auto-connect sensor and opens the monitor, which connects to it.
 */
public class BluetoothActivity extends AppCompatActivity implements BluetoothListener {

    /**
     * The adapter is built on this same list, so a new row only needs an add here and a notify on
     * the adapter, and click positions index it directly.
     */
    private final ArrayList<BluetoothDevice> devices = new ArrayList<>();
    private BluetoothListAdapter listAdapter;
    private BTController btController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth);
        ListView listDevice = findViewById(R.id.listDevice);
        listAdapter = new BluetoothListAdapter(this, devices);
        listDevice.setAdapter(listAdapter);
        listDevice.setOnItemClickListener((parent, view, position, id) -> selectSensor(devices.get(position)));

        // Makes this activity the controller's listener; the shared controller sends events only
        // to the listener given last.
        btController = BTController.getDefaultBTController(this);
        ActivityCompat.requestPermissions(this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? AppPermission.ANDROID_12_PERMISSIONS : AppPermission.BLE_PERMISSIONS, CONST.PERMISSION_REQUEST_CODE);
        // When the permission is already held the scan starts here; otherwise a later grant starts
        // it in onRequestPermissionsResult. A second startScan(true) only restarts the scan and
        // its timer.
        if (canScan()) {
            btController.startScan(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CONST.PERMISSION_REQUEST_CODE && canScan()) {
            btController.startScan(true);
        }
    }

    private boolean canScan() {
        // Android 12 and later gate scanning on BLUETOOTH_SCAN, older versions on fine location.
        String scan = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? Manifest.permission.BLUETOOTH_SCAN : Manifest.permission.ACCESS_FINE_LOCATION;
        return ContextCompat.checkSelfPermission(this, scan) == PackageManager.PERMISSION_GRANTED;
    }

    private void selectSensor(BluetoothDevice device) {
        // Stopped first so that no further results reach this screen while it is leaving.
        btController.startScan(false);
        DatabaseClient databaseClient = DatabaseClient.getInstance(this);
        // Deleting before inserting keeps a single auto-connect row; both run on the main thread,
        // which the database client allows.
        databaseClient.getAppDatabase().tableBluetoothDao().deleteAllAutoConnect();
        databaseClient.getAppDatabase().tableBluetoothDao().insertAutoConnect(new TableBluetooth(device.getAddress(), "true", CONST.PID));
        Intent intent = new Intent(this, MainActivity.class);
        // Clearing the task means Back on the monitor does not return to this picker.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onFoundDevice(BluetoothDevice bluetoothDevice) {
        // A scan reports the same device many times; BluetoothDevice equality is by address, so
        // each device appears once.
        if (!devices.contains(bluetoothDevice)) {
            devices.add(bluetoothDevice);
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The remaining listener events carry nothing this screen shows.
     */
    @Override
    public void onStartScan() {
    }

    @Override
    public void onStopScan() {
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onConnected(BluetoothDevice bluetoothDevice) {
    }

    @Override
    public void onConnecting() {
    }

    @Override
    public void onReceiveData(byte[] data) {
    }

    @Override
    public void onError(String message) {
    }
}
