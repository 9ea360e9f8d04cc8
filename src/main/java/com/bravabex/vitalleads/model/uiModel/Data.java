package com.bravabex.vitalleads.model.uiModel;

/**
 * One point of a report chart: the reading's timestamp and its value as text.
 */
public class Data {
    private String timestamp;
    private String value;

    public Data(String timestamp, String value) {
        this.timestamp = timestamp;
        this.value = value;
    }
}
