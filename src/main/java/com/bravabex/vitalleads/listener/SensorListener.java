package com.bravabex.vitalleads.listener;

import com.bravabex.vitalleads.data.ECG;
import com.bravabex.vitalleads.data.NIBP;
import com.bravabex.vitalleads.data.SpO2;
import com.bravabex.vitalleads.data.Temp;

/**
 * Callback contract through which decoded readings arrive: SpO2, temperature and NIBP objects, ECG
 * objects and single integer wave samples, plus firmware and hardware identifiers as strings. SpO2
 * and temperature each have a second method whose name adds ECG, and ECG has a second one for a
 * dialog.
 */
public interface SensorListener {
    void onSpO2ECGReceived(SpO2 spO2);
    void onSpO2Received(SpO2 spO2);
    void onTempReceived(Temp temp);
    void onTempECGReceived(Temp temp);
    void onNIBPReceived(NIBP nibp);
    void onECGReceived(ECG ecg);
    void onECGReceivedDialog(ECG ecg);
    void onECGWaveReceived(int wave);
    void onFirmwareReceived(String ver);
    void onHardwareReceived(String uuid);
}
