package com.bravabex.vitalleads.data;

/**
 * One temperature packet: the reading in degrees Celsius, 0.0 meaning no reading.
 */
public class Temp {
    private double temperature;
    private int status;

    public Temp(double temperature, int status) {
        this.temperature = temperature;
        this.status = status;
    }

    public double getTemperature() {
        return temperature;
    }
}
