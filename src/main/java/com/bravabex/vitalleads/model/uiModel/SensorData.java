/*
 * Mutable bag of readings and status strings, filled through setters and read back through
 * getters. Numeric fields start at zero and strings start empty, so an unset reading looks the
 * same as a zero reading.
 */
package com.bravabex.vitalleads.model.uiModel;

public class SensorData {

    /**
     * Only TEMP has no initialiser, so it starts at the double default of 0.0.
     */
    private double TEMP;

    /**
     * The long and String timestamps are separate fields. Setting one never updates the other, so
     * callers must keep them in step.
     */
    private long timestampLong = 0L;
    private String timestamp = "";
    private String ECGStatus = "";

    /**
     * These ints default to 0, so a reading of 0 cannot be told apart from one never set.
     */
    private int HeartRate = 0;//ECG
    private int RespRate = 0;//ECG
    private String ArrCode = "";//ECG
    private int ST = 0;//ECG

    private int PulseRate = 0;
    private int SysPress = 0;
    private int MeanPress = 0;
    private int DiaPress = 0;//NIBP
    private String NIBPStatus = "";

    private int SPO2Sat = 0;//SPO2
    private String TEMPStatus = "";
    private String SPO2Status = "";//SPO2

    /**
     * The getter hands out this same StringBuilder rather than a copy. Anything a caller appends
     * therefore changes this object's status directly.
     */
    private StringBuilder sensorStatus = new StringBuilder();

    public double getTEMP() {
        return TEMP;
    }

    public void setTEMP(double TEMP) {
        this.TEMP = TEMP;
    }

    public StringBuilder getSensorStatus() {
        return sensorStatus;
    }

    public void setSensorStatus(StringBuilder sensorStatus) {
        this.sensorStatus = sensorStatus;
    }

    public long getTimestampLong() {
        return timestampLong;
    }

    public void setTimestampLong(long timestampLong) {
        this.timestampLong = timestampLong;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getECGStatus() {
        return ECGStatus;
    }

    public void setECGStatus(String ECGStatus) {
        this.ECGStatus = ECGStatus;
    }

    public int getHeartRate() {
        return HeartRate;
    }

    public void setHeartRate(int heartRate) {
        HeartRate = heartRate;
    }

    public int getRespRate() {
        return RespRate;
    }

    public void setRespRate(int respRate) {
        RespRate = respRate;
    }

    public String getArrCode() {
        return ArrCode;
    }

    public void setArrCode(String arrCode) {
        ArrCode = arrCode;
    }

    public int getPulseRate() {
        return PulseRate;
    }

    public void setPulseRate(int pulseRate) {
        PulseRate = pulseRate;
    }

    public int getSysPress() {
        return SysPress;
    }

    public void setSysPress(int sysPress) {
        SysPress = sysPress;
    }

    public int getMeanPress() {
        return MeanPress;
    }

    public void setMeanPress(int meanPress) {
        MeanPress = meanPress;
    }

    public int getDiaPress() {
        return DiaPress;
    }

    public void setDiaPress(int diaPress) {
        DiaPress = diaPress;
    }

    public String getNIBPStatus() {
        return NIBPStatus;
    }

    public void setNIBPStatus(String NIBPStatus) {
        this.NIBPStatus = NIBPStatus;
    }

    public int getSPO2Sat() {
        return SPO2Sat;
    }

    public void setSPO2Sat(int SPO2Sat) {
        this.SPO2Sat = SPO2Sat;
    }

    public String getTEMPStatus() {
        return TEMPStatus;
    }

    public void setTEMPStatus(String TEMPStatus) {
        this.TEMPStatus = TEMPStatus;
    }

    public String getSPO2Status() {
        return SPO2Status;
    }

    public void setSPO2Status(String SPO2Status) {
        this.SPO2Status = SPO2Status;
    }

    public int getST() {
        return ST;
    }

    public void setST(int ST) {
        this.ST = ST;
    }

    /**
     * Same field as getSensorStatus, so both names return one shared builder.
     */
    public StringBuilder getStatus() {
        return sensorStatus;
    }

    /**
     * Replaces the same builder that setSensorStatus replaces, so whichever call runs last wins.
     */
    public void setStatus(StringBuilder status) {
        this.sensorStatus = status;
    }
}
