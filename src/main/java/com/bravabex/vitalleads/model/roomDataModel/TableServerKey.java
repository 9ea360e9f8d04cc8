/*
 * Serializable record of key and id strings tied to a PID: p_Key, user_Key, Sensor_Key, SensorID,
 * p_Email, h_Key and Api_Key, plus an integer id. The three constructors fill decreasing subsets
 * of these. The five-argument one leaves Sensor_Key, SensorID and Api_Key null, and only the
 * nine-argument one sets id.
 */
package com.bravabex.vitalleads.model.roomDataModel;

import java.io.Serializable;

public class TableServerKey  implements Serializable {


    private String p_Key;

    private String user_Key;

    private String Sensor_Key;

    private String SensorID;

    private String p_Email;

    private String h_Key;

    private String Api_Key;

    private String PID;

    /**
     * 0 unless it is passed to the nine-argument constructor or set through setId.
     */
    private int id;

    /**
     * Capitalised fields are assigned without this. because their lower-case parameters differ
     * only in case, so nothing is shadowed. After id, the parameter order matches the field
     * declaration order.
     */
    public TableServerKey(int id,String p_Key, String user_Key, String sensor_Key, String sensorID, String p_Email, String h_Key, String api_Key, String PID) {
        this.id = id;
        this.p_Key = p_Key;
        this.user_Key = user_Key;
        Sensor_Key = sensor_Key;
        SensorID = sensorID;
        this.p_Email = p_Email;
        this.h_Key = h_Key;
        Api_Key = api_Key;
        this.PID = PID;
    }

    /**
     * Same as the nine-argument form without id, which stays 0.
     */
    public TableServerKey(String p_Key, String user_Key, String sensor_Key, String sensorID, String p_Email, String h_Key, String api_Key, String PID) {
        this.p_Key = p_Key;
        this.user_Key = user_Key;
        Sensor_Key = sensor_Key;
        SensorID = sensorID;
        this.p_Email = p_Email;
        this.h_Key = h_Key;
        Api_Key = api_Key;
        this.PID = PID;
    }

    /**
     * Takes only p_Key, user_Key, p_Email, h_Key and PID. Sensor_Key, SensorID and Api_Key stay
     * null until setSensor_Key, setSensorID or setApi_Key assigns them.
     */
    public TableServerKey(String p_Key, String user_Key, String p_Email, String h_Key, String PID) {
        this.p_Key = p_Key;
        this.user_Key = user_Key;
        this.p_Email = p_Email;
        this.h_Key = h_Key;
        this.PID = PID;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getP_Key() {
        return p_Key;
    }

    public void setP_Key(String p_Key) {
    }

    public String getUser_Key() {
        return user_Key;
    }

    public void setUser_Key(String user_Key) {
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

    public String getP_Email() {
        return p_Email;
    }

    public void setP_Email(String p_Email) {
    }

    public String getH_Key() {
        return h_Key;
    }

    public void setH_Key(String h_Key) {

    }

    public String getApi_Key() {
        return Api_Key;
    }

    public void setApi_Key(String api_Key) {
        Api_Key = api_Key;
    }

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }


}
