/*
 * Gson-mapped response of five strings with getters and setters. Instances come either from Gson,
 * which uses the no-argument constructor path, or from the five-argument constructor for building
 * one in code.
 */
package com.bravabex.vitalleads.model.uiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PatientResponseUiModel implements Serializable {

    @SerializedName("status")
    private String status;
    @SerializedName("patientKey")
    private String patientKey;
    @SerializedName("userKey")
    private String userKey;
    @SerializedName("hospKey")
    private String hospKey;
    /**
     * Here the Java name Pid and the wire key "patientId" differ, so renaming the field does not
     * affect parsing but changing the annotation does.
     */
    @SerializedName("patientId")
    private String Pid;

    /**
     * Leaves every field null until Gson or the setters assign values.
     */
    public PatientResponseUiModel() {

    }

    /**
     * All five parameters are Strings, so arguments passed in the wrong order still compile. The
     * order must stay status, patientKey, userKey, hospKey, pid.
     */
    public PatientResponseUiModel(String status, String patientKey, String userKey, String hospKey, String pid) {
        this.status = status;
        this.patientKey = patientKey;
        this.userKey = userKey;
        this.hospKey = hospKey;
        Pid = pid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPatientKey() {
        return patientKey;
    }

    public void setPatientKey(String patientKey) {
        this.patientKey = patientKey;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getHospKey() {
        return hospKey;
    }

    public void setHospKey(String hospKey) {
        this.hospKey = hospKey;
    }

    public String getPid() {
        return Pid;
    }

    public void setPid(String pid) {
        Pid = pid;
    }
}
