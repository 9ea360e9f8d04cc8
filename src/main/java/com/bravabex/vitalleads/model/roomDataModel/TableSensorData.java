/*
 * Serializable snapshot of one set of readings: the integer values spo2, pulse, HR, resp, sys and
 * dia, a double temperature, a boolean status, the PID, the STime and SDate strings, and a
 * timestamp held both as a long and as a string. The two constructors differ only in whether Sid
 * is supplied. Without it, Sid stays 0 until setSid is called.
 */
package com.bravabex.vitalleads.model.roomDataModel;

import java.io.Serializable;

public class TableSensorData implements Serializable {


    private int spo2;

    private int pulse;

    private int HR;

    /**
     * Temperature is the only fractional reading; every other measurement is a whole int.
     */
    private double temperature;


    private int resp;

    private int sys;

    private int dia;

    private boolean status;

    private String PID;

    private String STime;

    private String SDate;

    /**
     * The same moment is carried twice, as a long here and as a string below. The constructors
     * take both separately and never derive one from the other, so callers must keep them
     * consistent.
     */
    private long timestampLong;

    private String timestamp;


    /**
     * The field name is capitalised, and the lower-case parameter sid differs from it by case.
     * That is why the constructor and setSid assign Sid without this. and no shadowing occurs.
     */
    private int Sid;


    /**
     * Full form with Sid first; the remaining parameters follow the field declaration order.
     */
    public TableSensorData(int sid, int spo2, int pulse, int HR, double temperature, int resp, int sys, int dia, boolean status, String PID, String STime, String SDate, long timestampLong, String timestamp) {
        Sid = sid;
        this.spo2 = spo2;
        this.pulse = pulse;
        this.HR = HR;
        this.temperature = temperature;
        this.resp = resp;
        this.sys = sys;
        this.dia = dia;
        this.status = status;
        this.PID = PID;
        this.STime = STime;
        this.SDate = SDate;
        this.timestampLong = timestampLong;
        this.timestamp = timestamp;
    }

    /**
     * Identical to the constructor above minus Sid. The heart-rate parameter here is lower-case hr
     * but is still stored in HR.
     */
    public TableSensorData(int spo2, int pulse, int hr, double temperature, int resp, int sys, int dia, boolean status, String PID, String STime, String SDate, long timestampLong, String timestamp) {
        this.spo2 = spo2;
        this.pulse = pulse;
        this.HR = hr;
        this.temperature = temperature;
        this.resp = resp;
        this.sys = sys;
        this.dia = dia;
        this.status = status;
        this.PID = PID;
        this.STime = STime;
        this.SDate = SDate;
        this.timestampLong = timestampLong;
        this.timestamp = timestamp;
    }


    public int getSid() {
        return Sid;
    }

    public void setSid(int sid) {
        Sid = sid;
    }

    public int getSpo2() {
        return spo2;
    }

    public void setSpo2(int spo2) {

    }

    public int getPulse() {
        return pulse;
    }

    public void setPulse(int pulse) {

    }

    public int getHR() {
        return HR;
    }

    public void setHR(int HR) {
        this.HR = HR;
    }

    public double getTemperature() {
        return temperature;
    }

    public void setTemperature(double temperature) {

    }


    public int getResp() {
        return resp;
    }

    public void setResp(int resp) {


    }


    public int getSys() {
        return sys;
    }

    public void setSys(int sys) {

    }

    public int getDia() {
        return dia;
    }

    public void setDia(int dia) {

    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {

    }

    public String getPID() {
        return PID;
    }

    /**
     * PID, STime, SDate, HR and Sid have working setters that overwrite their fields after
     * construction.
     */
    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getSTime() {
        return STime;
    }

    public void setSTime(String STime) {
        this.STime = STime;
    }

    public String getSDate() {
        return SDate;
    }

    public void setSDate(String SDate) {
        this.SDate = SDate;
    }

    public long getTimestampLong() {
        return timestampLong;
    }

    public void setTimestampLong(long timestampLong) {

    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {

    }


}
