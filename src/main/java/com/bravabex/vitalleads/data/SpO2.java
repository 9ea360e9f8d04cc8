/*
 * Holds one oximeter reading, turning a raw status code, SpO2 value and pulse rate into stored
 * values and a status message. The constructor records the isHR flag before parsing, and
 * parseSPO2_data can be called again later to overwrite the stored values. getStatus then builds
 * its text from whatever the last parse stored.
 */
package com.bravabex.vitalleads.data;

public class SpO2 {
    private int status;
    private int spO2_val;
    private int pr_val;
    private String statusMsg;
    /**
     * A raw SpO2 of 0x7F or a pulse rate of 0xFF is stored as 0 rather than as the marker value.
     */
    public int SPO2_INVALID = 0x7F;
    public int PULSE_RATE_INVALID = 0xFF;
    private boolean isHR;

    public SpO2(int status, int spo2, int pulseRate, boolean isHr) {
        this.isHR = isHr;
        parseSPO2_data(status, spo2, pulseRate, isHR);
    }

    public int getSpO2() {
        return this.spO2_val;
    }
    public void setSpO2(int spo2) {
        this.spO2_val = spo2;
    }
    public int getPulseRate() {
        return this.pr_val;
    }
    public String getStatus() {
        // A zero pulse rate with a nonzero SpO2 reports the message; for example, status 0 with
        // spo2 95 gives "SPO2 Status: " followed by an empty message.
        if(this.pr_val == 0 && this.spO2_val != 0) {
            return "SPO2 Status: " + statusMsg + "\n";
        }
        else if(!isHR && this.pr_val != 0 && !this.statusMsg.isEmpty()) {
            return "SPO2/PR Status: " + statusMsg + "\n";
        }
        return "";
    }
    /**
     * Works through temporaries and assigns both fields only at the end, so the object never holds
     * a half-updated pair.
     */
    public void parseSPO2_data(int status, int spo2, int pulseRate, boolean isHR) {
        int spO2_val_temp;
        // pulse rate keeps its last value unless set below
        int pr_val_temp = this.pr_val;

        this.status = status;
        switch(status) {
            case 0:
                statusMsg = "";
                break;
            case 1:
                statusMsg = "Sensor off";
                break;
            case 2:
                statusMsg = "No finger inserted";
                break;
            case 3:
                statusMsg = "Searching pulse signal";
                break;
            case 4:
                statusMsg = "Searching time out";
                break;
            default:
                statusMsg = "invalid SPO2 status="+status;
                break;
        }
        // A failed status zeroes SpO2, but the pulse rate is zeroed only when isHR; otherwise the
        // previous pulse rate is kept.
        if(status != 0) {
            // failure
            spO2_val_temp = 0;

            if(isHR) {
                pr_val_temp = 0;
            }
        }
        else {
            // success
            if(spo2 == SPO2_INVALID) {
                spO2_val_temp = 0;
            }
            else {
                spO2_val_temp = spo2;
            }
            if(isHR) {
                pr_val_temp = -1; // no pulse rate sensor data
            }
            else {
                // For example, pulseRate 0xFF is stored as 0, while 72 is stored as 72.
                if(pulseRate == PULSE_RATE_INVALID) {
                    pr_val_temp = 0;
                }
                else {
                    pr_val_temp = pulseRate;
                }
            }
        }
        // update values
        this.spO2_val = spO2_val_temp;
        this.pr_val = pr_val_temp;
    }
}
