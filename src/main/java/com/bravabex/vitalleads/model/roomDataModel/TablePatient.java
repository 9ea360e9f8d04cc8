/*
 * Serializable record of one patient: name, mobile number, age, DTime, PDate, gender, bpAlert and
 * its time, DOB, code, PID, email, bed number and primary user, all held as strings, plus an
 * integer patientId. Three constructors fill different subsets of these. Any field a constructor
 * omits keeps its Java default: 0 for patientId and null for the strings.
 */
package com.bravabex.vitalleads.model.roomDataModel;

import java.io.Serializable;

public class TablePatient implements Serializable {


    private String patientName;

    private String mobileNo;

    /**
     * Age is kept as a string, so no numeric range is enforced here; callers that do arithmetic on
     * it must parse it themselves.
     */
    private String age;

    /**
     * DTime and PDate are free strings; this class never parses or checks them as dates or times.
     */
    private String DTime;

    private String PDate;

    private String gender;

    /**
     * Only the fourteen- and fifteen-argument constructors set bpAlert and BP_Current_Time; the
     * twelve-argument one leaves both null.
     */
    private String bpAlert;

    private String BP_Current_Time;

    /**
     * DOB and age are stored independently, and nothing here keeps one consistent with the other.
     */
    private String DOB;

    private String code;

    /**
     * PID is a string identifier separate from the integer patientId; the other record classes
     * here also carry a pid string.
     */
    private String PID;

    private String email;

    private String bedNo;

    public String getPrimaryUser() {
        return primaryUser;
    }

    public void setPrimaryUser(String primaryUser) {

    }

    private String primaryUser;

    /**
     * 0 until the fifteen-argument constructor or setPatientId assigns it; the other two
     * constructors never touch it.
     */
    private int patientId;


    /**
     * The only constructor that sets patientId. The remaining parameters follow the field
     * declaration order, from patientName through primaryUser.
     */
    public TablePatient(int patientId, String patientName, String mobileNo, String age, String DTime, String PDate, String gender, String bpAlert, String BP_Current_Time, String DOB, String code, String PID, String email, String bedNo, String primaryUser) {
        this.patientId = patientId;
        this.patientName = patientName;
        this.mobileNo = mobileNo;
        this.age = age;
        this.DTime = DTime;
        this.PDate = PDate;
        this.gender = gender;
        this.bpAlert = bpAlert;
        this.BP_Current_Time = BP_Current_Time;
        this.DOB = DOB;
        this.code = code;
        this.PID = PID;
        this.email = email;
        this.bedNo = bedNo;
        this.primaryUser = primaryUser;
    }

    /**
     * Same as the constructor above but without patientId, which therefore stays 0.
     */
    public TablePatient(String patientName, String mobileNo, String age, String DTime, String PDate, String gender, String bpAlert, String BP_Current_Time, String DOB, String code, String PID, String email, String bedNo, String primaryUser) {
        this.patientName = patientName;
        this.mobileNo = mobileNo;
        this.age = age;
        this.DTime = DTime;
        this.PDate = PDate;
        this.gender = gender;
        this.bpAlert = bpAlert;
        this.BP_Current_Time = BP_Current_Time;
        this.DOB = DOB;
        this.code = code;
        this.PID = PID;
        this.email = email;
        this.bedNo = bedNo;
        this.primaryUser = primaryUser;
    }

    /**
     * Omits bpAlert and BP_Current_Time, so both stay null. Every argument after gender moves up
     * two places, starting with DOB. Because all twelve are Strings, a call written for the longer
     * form would still compile and put values into the wrong fields.
     */
    public TablePatient(String patientName, String mobileNo, String age, String DTime, String PDate, String gender,  String DOB, String code, String PID, String email, String bedNo, String primaryUser) {
        this.patientName = patientName;
        this.mobileNo = mobileNo;
        this.age = age;
        this.DTime = DTime;
        this.PDate = PDate;
        this.gender = gender;
        this.DOB = DOB;
        this.code = code;
        this.PID = PID;
        this.email = email;
        this.bedNo = bedNo;
        this.primaryUser = primaryUser;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {

    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {

    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {

    }

    public String getDTime() {
        return DTime;
    }

    public void setDTime(String DTime) {
        this.DTime = DTime;
    }

    public String getPDate() {
        return PDate;
    }

    public void setPDate(String PDate) {
        this.PDate = PDate;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {

    }

    public String getBpAlert() {
        return bpAlert;
    }

    public void setBpAlert(String bpAlert) {

    }

    public String getBP_Current_Time() {
        return BP_Current_Time;
    }

    public void setBP_Current_Time(String BP_Current_Time) {
        this.BP_Current_Time = BP_Current_Time;
    }

    public String getDOB() {
        return DOB;
    }

    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {

    }

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {

    }

    public String getBedNo() {
        return bedNo;
    }

    public void setBedNo(String bedNo) {

    }

    public int getPatientId() {
        return patientId;
    }

    public void setPatientId(int patientId) {
        this.patientId = patientId;
    }

}
