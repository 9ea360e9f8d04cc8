/*
 * Mutable holder for seven key and id strings, each with a plain getter and setter.
 */
package com.bravabex.vitalleads.model.uiModel;

public class ServerKeyModel {
    /**
     * No initialisers or constructor are present, so every field stays null until its setter runs.
     */
    private String ApiKey,PID,HKey, SensorID,Sensor_Key,User_Key,P_Key;

    public String getP_Key() {
        return P_Key;
    }

    public void setP_Key(String p_Key) {
        P_Key = p_Key;
    }

    public String getUser_Key() {
        return User_Key;
    }

    public void setUser_Key(String user_Key) {
        User_Key = user_Key;
    }

    public String getSensor_Key() {
        return Sensor_Key;
    }

    public void setSensor_Key(String sensor_Key) {
        Sensor_Key = sensor_Key;
    }

    public String getSensorID() {
        return SensorID;
    }

    public void setSensorID(String sensorID) {
        SensorID = sensorID;
    }

    public String getHKey() {
        return HKey;
    }

    /**
     * The parameter has the same name as the field, which is why this is required here.
     */
    public void setHKey(String HKey) {
        this.HKey = HKey;
    }

    public String getApiKey() {
        return ApiKey;
    }

    public void setApiKey(String apiKey) {
        ApiKey = apiKey;
    }

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }
}
