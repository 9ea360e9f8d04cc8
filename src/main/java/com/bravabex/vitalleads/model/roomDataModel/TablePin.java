/*
 * Serializable record of a numeric PIN with an auto-log flag; pinId is a separate integer key.
 */
package com.bravabex.vitalleads.model.roomDataModel;

import java.io.Serializable;

public class TablePin implements Serializable {


    /**
     * The constructor does not set it, so it reads 0 until setPinId is called.
     */
    private int pinId;

    /**
     * Held as an int, so leading zeros are lost: a PIN entered as 0123 is stored as 123.
     */
    private int pinNo;

    private boolean autoLog;

    public TablePin(int pinNo, boolean autoLog) {
        this.pinNo = pinNo;
        this.autoLog = autoLog;
    }


    public int getPinId() {
        return pinId;
    }

    public void setPinId(int pinId) {
        this.pinId = pinId;
    }

    public int getPinNo() {
        return pinNo;
    }

    public void setPinNo(int pinNo) {
        this.pinNo = pinNo;
    }

    public boolean isAutoLog() {
        return autoLog;
    }

    public void setAutoLog(boolean autoLog) {
        this.autoLog = autoLog;
    }
}
