package com.bravabex.vitalleads;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanResult;
import android.os.Looper;

import com.bravabex.vitalleads.utility.CONST;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/**
 * Plays the BLE sensor through Robolectric's Bluetooth shadows: it is found by a scan under its
 * name, accepts the connection, offers a notifying and a writable characteristic, sends framed
 * packets and records what the app writes to it.
 */
public final class Sensor {

    public final BluetoothDevice device;
    public final List<byte[]> written = new ArrayList<>();
    private final BluetoothGattCharacteristic notifying = new BluetoothGattCharacteristic(
            UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;

    /** A sensor in range under this name and address, which the next scan finds. */
    public Sensor(String name, String address) {
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner())
                .addScanResult(new ScanResult(device, null, -50, 0));
    }

    /** Accepts the app's latest connection and lets it discover the sensor's service. */
    public void connect() {
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        gatt = gatts.get(gatts.size() - 1);
        BluetoothGattService service = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        notifying.addDescriptor(new BluetoothGattDescriptor(CONST.CONFIG_DESCRIPTOR, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notifying);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
        shadowGatt.addDiscoverableService(service);
        shadowGatt.allowCharacteristicNotification(notifying);
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        app = shadowGatt.getGattCallback();
        shadowGatt.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                written.add(c.getValue().clone());
            }
        });
        idle();
    }

    public boolean notificationsOn() {
        return Arrays.equals(notifying.getDescriptor(CONST.CONFIG_DESCRIPTOR).getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
    }

    /** Sends each packet as one notification. */
    public void send(byte[]... packets) {
        for (byte[] packet : packets) {
            app.onCharacteristicChanged(gatt, notifying, packet);
        }
        idle();
    }

    /** The link drops. */
    public void lose() {
        app.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        idle();
    }

    /** A packet as DataParser reads it: 0x55 0xAA, length, type, payload, checksum. */
    public static byte[] packet(int type, int... payload) {
        byte[] bytes = new byte[payload.length + 5];
        bytes[0] = 0x55;
        bytes[1] = (byte) 0xAA;
        bytes[2] = (byte) (payload.length + 3);
        bytes[3] = (byte) type;
        int sum = bytes[2] + type;
        for (int i = 0; i < payload.length; i++) {
            bytes[4 + i] = (byte) payload[i];
            sum += payload[i];
        }
        bytes[bytes.length - 1] = (byte) ~sum;
        return bytes;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as the parser's thread posts its results. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
