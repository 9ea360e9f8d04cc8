/*
 * Serializable record that pairs an alert text with a patient id string, plus a numeric alert id.
 */
package com.bravabex.vitalleads.model.roomDataModel;

import java.io.Serializable;

public class TableAlert implements Serializable {
    private String alert;

    private String pid;

    /**
     * Stays 0 when the two-argument constructor is used; only the three-argument constructor
     * assigns it.
     */
    private int alertId;

    public TableAlert(String alert, String pid) {
        this.alert = alert;
        this.pid = pid;
    }

    /**
     * The id comes first here, ahead of alert and pid, so the argument order differs from the
     * two-argument form.
     */
    public TableAlert(int alertId, String alert, String pid) {
        this.alertId = alertId;
        this.alert = alert;
        this.pid = pid;
    }

    public int getAlertId() {
        return alertId;
    }


    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
    public void setAlertId(int alertId) {

    }
}
