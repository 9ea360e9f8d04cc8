/*
 * Mutable pair of strings, each with a getter and a setter.
 */
package com.bravabex.vitalleads.model.uiModel;

public class BluetoothModel {
    /**
     * Both fields start as empty strings, so getters return "" until a setter runs. A setter can
     * still store null.
     */
    private String bluetoothDevice="";
    private String status="";

    public String getBluetoothDevice() {
        return bluetoothDevice;
    }

    public void setBluetoothDevice(String bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
