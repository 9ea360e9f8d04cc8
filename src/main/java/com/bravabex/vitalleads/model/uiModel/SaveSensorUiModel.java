/*
 * Mutable holder for four strings, filled either through the four-argument constructor or field by
 * field through the setters after the empty constructor.
 */
package com.bravabex.vitalleads.model.uiModel;

public class SaveSensorUiModel {
    /**
     * Status, Sid and Mac differ from their lowercase parameters, so they are assigned without
     * this. sKey shares its parameter's name and does need this.
     */
    private String Status,Sid,Mac,sKey;

    public SaveSensorUiModel() {
    }

    public SaveSensorUiModel(String status, String sid, String mac, String sKey) {
        Status = status;
        Sid = sid;
        Mac = mac;
        this.sKey = sKey;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getSid() {
        return Sid;
    }

    public void setSid(String sid) {
        Sid = sid;
    }

    public String getMac() {
        return Mac;
    }

    public void setMac(String mac) {
        Mac = mac;
    }

    public String getsKey() {
        return sKey;
    }

    public void setsKey(String sKey) {
        this.sKey = sKey;
    }
}
