package com.bravabex.vitalleads.data;

/**
 * One ECG parameter packet: heart rate and respiration rate, 0 meaning no reading.
 */
public class ECG {
    private int heartRate;
    private int respRate;
    private int status;

    public ECG(int heartRate, int respRate, int status) {
        this.heartRate = heartRate;
        this.respRate = respRate;
        this.status = status;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public int getRespRate() {
        return respRate;
    }
}
