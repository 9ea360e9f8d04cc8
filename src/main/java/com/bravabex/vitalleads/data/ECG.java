package com.bravabex.vitalleads.data;

/**
 * One ECG parameter packet: heart rate and respiration rate, 0 meaning no reading.
 */
public class ECG {
    private int heartRate;
    private int restRate;
    private int status;

    public ECG(int heartRate, int restRate, int status) {
        this.heartRate = heartRate;
        this.restRate = restRate;
        this.status = status;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public int getRestRate() {
        return restRate;
    }
}
