/*
 * Wraps one BLE link behind a process-wide instance that screens fetch with their own listener.
 * startScan runs a scan that stops itself after SCAN_PERIOD. connect opens a GATT client whose
 * callback marks the link up, discovers services, enables notifications and picks the
 * characteristic that write() uses. Callbacks from Bluetooth threads are posted to the main-thread
 * handler before they reach the listener, and an adapter-off broadcast stops scanning and tears
 * the link down. disconnect and destroyInstance clear the link state, and destroyInstance also
 * releases the shared instance.
 */
package com.bravabex.vitalleads.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.bravabex.vitalleads.listener.BluetoothListener;
import com.bravabex.vitalleads.utility.CONST;

/**
 * The one link to the sensor over Bluetooth LE: scans for a bounded time, connects, turns on the
 * notifications of the sensor's notifying characteristic and writes commands to its writable one.
 * Every event reaches the listener on the main thread.
 */
@SuppressLint("MissingPermission")
public class BTController {

    /**
     * Milliseconds, so a scan lasts ten seconds unless it is stopped sooner.
     */
    private static final long SCAN_PERIOD = 10000;

    private static BTController instance;

    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BluetoothListener listener;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic writeCharacteristic;
    /**
     * Volatile because GATT callbacks set it off the main thread while isBTConnected reads it
     * elsewhere.
     */
    private volatile boolean connected = false;
    private boolean scanning = false;
    /**
     * Guards against registering or unregistering the receiver twice.
     */
    private boolean receiverRegistered = false;

    /**
     * startScan(false) never calls onStopScan itself, so only this timeout reports the end of a
     * scan.
     */
    private final Runnable scanTimeout = () -> {
        startScan(false);
        listener.onStopScan();
    };

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            handler.post(() -> {
                // results queued before the scan was stopped are dropped
                if (scanning) {
                    listener.onFoundDevice(result.getDevice());
                }
            });
        }

        @Override
        public void onScanFailed(int errorCode) {
            handler.post(() -> listener.onError("Scan failed: " + errorCode));
        }
    };

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_OFF) {
                startScan(false);
                // Checked before disconnect(), which clears the flag.
                if (connected) {
                    disconnect();
                    listener.onDisconnected();
                }
            }
        }
    };

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            // onConnected is posted before discovery starts, so the listener may see the link up
            // before write() has a characteristic.
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                connected = true;
                handler.post(() -> listener.onConnected(g.getDevice()));
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Whether the link had been up decides the report. A non-success status before any
                // connection gives onError with that status. A drop of an established link, or a
                // clean close, gives onDisconnected.
                boolean lost = connected;
                connected = false;
                g.close();
                if (status != BluetoothGatt.GATT_SUCCESS && !lost) {
                    handler.post(() -> listener.onError("Connection failed: " + status));
                } else {
                    handler.post(() -> listener.onDisconnected());
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            // Notifications are turned on for every notifying characteristic, and the last
            // writable characteristic found becomes the one write() uses.
            for (BluetoothGattService service : g.getServices()) {
                for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                    int properties = characteristic.getProperties();
                    if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                        g.setCharacteristicNotification(characteristic, true);
                        // Without the descriptor named by CONST.CONFIG_DESCRIPTOR, only the local
                        // notification flag is set.
                        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CONST.CONFIG_DESCRIPTOR);
                        if (descriptor != null) {
                            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                            g.writeDescriptor(descriptor);
                        }
                    }
                    if ((properties & (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                        writeCharacteristic = characteristic;
                    }
                }
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            handler.post(() -> listener.onReceiveData(value));
        }

        /** Android 13 and later also call the form above, so only older versions are read here. */
        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                // Read before posting, since the next notification replaces the characteristic's
                // value.
                byte[] value = characteristic.getValue();
                handler.post(() -> listener.onReceiveData(value));
            }
        }
    };

    private BTController(BluetoothListener listener) {
        this.listener = listener;
    }

    /** The shared controller; its events go to the listener given last. */
    public static synchronized BTController getDefaultBTController(BluetoothListener listener) {
        // Created once under the class lock; destroyInstance clears the field under the same lock.
        if (instance == null) {
            instance = new BTController(listener);
        }
        // Replaced on every call, so the screen that asked last receives all events and earlier
        // screens receive none.
        instance.listener = listener;
        return instance;
    }

    public boolean isBTConnected() {
        return connected;
    }

    public void registerBroadcastReceiver(Context context) {
        if (!receiverRegistered) {
            // The application context keeps the registration alive after the calling activity
            // ends.
            context.getApplicationContext().registerReceiver(receiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
            receiverRegistered = true;
        }
    }

    /** Returns whether the receiver was registered. */
    public boolean unregisterBroadcastReceiver(Context context) {
        if (!receiverRegistered) {
            return false;
        }
        context.getApplicationContext().unregisterReceiver(receiver);
        receiverRegistered = false;
        return true;
    }

    public void enableBtAdapter() {
        // The adapter is null when the device has no Bluetooth.
        if (adapter != null && !adapter.isEnabled()) {
            adapter.enable();
        }
    }

    /** true scans for SCAN_PERIOD, then reports onStopScan; false stops a scan at once. */
    public void startScan(boolean enable) {
        // Null while Bluetooth is off; in that case no scan starts and onStartScan is not called.
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        // Drops a pending timeout so that an old timer cannot stop a scan started now.
        handler.removeCallbacks(scanTimeout);
        // Stopping first keeps the callback from being registered twice when a running scan is
        // restarted.
        if (scanning && scanner != null) {
            scanner.stopScan(scanCallback);
        }
        scanning = enable && scanner != null;
        if (scanning) {
            listener.onStartScan();
            handler.postDelayed(scanTimeout, SCAN_PERIOD);
            scanner.startScan(scanCallback);
        }
    }

    public void connect(Context context, BluetoothDevice device) {
        listener.onConnecting();
        // No automatic reconnect and LE transport; the returned client is kept for write and
        // disconnect.
        gatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
    }

    public void write(byte[] data) {
        // Does nothing until service discovery has found a writable characteristic, and again
        // after disconnect.
        if (gatt != null && writeCharacteristic != null) {
            writeCharacteristic.setValue(data);
            gatt.writeCharacteristic(writeCharacteristic);
        }
    }

    public void disconnect() {
        // Clears the state at once instead of waiting for the disconnection callback.
        connected = false;
        writeCharacteristic = null;
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
    }

    public void destroyInstance() {
        startScan(false);
        disconnect();
        synchronized (BTController.class) {
            // Only the current instance clears the field, so an older controller cannot drop a
            // newer one.
            if (instance == this) {
                instance = null;
            }
        }
    }
}
