/*
 * Immutable holder for four strings that the constructor sets once and the getters read back. With
 * no setters, nothing in this class changes them afterwards.
 */
package com.bravabex.vitalleads.model.uiModel;

public class AuthUiModel {
     private String status,sid,sMac,SensorKey;

    public AuthUiModel(String status, String sid, String sMac, String sensorKey) {
        this.status = status;
        this.sid = sid;
        this.sMac = sMac;
        // The field SensorKey is spelled differently from the parameter sensorKey, so this line
        // needs no this qualifier.
        SensorKey = sensorKey;
    }

    public String getStatus() {
        return status;
    }

    public String getSid() {
        return sid;
    }

    public String getsMac() {
        return sMac;
    }

    public String getSensorKey() {
        return SensorKey;
    }
}
