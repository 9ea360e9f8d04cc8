/*
 * Serializable record that pairs a permission string with an integer id named alertId.
 */
package com.bravabex.vitalleads.model.roomDataModel;

import java.io.Serializable;

public class TableRecordPermission implements Serializable {

    /**
     * Stays 0 when the one-argument constructor is used; it is set only by the two-argument
     * constructor or setAlertId.
     */
    private int alertId;

    private String permission;

    public TableRecordPermission(int alertId, String permission) {
        this.alertId = alertId;
        this.permission = permission;
    }

    /**
     * Builds a record from the permission text alone, leaving the id to be assigned later.
     */
    public TableRecordPermission(String permission) {
        this.permission = permission;
    }

    public int getAlertId() {
        return alertId;
    }

    public void setAlertId(int alertId) {
        this.alertId = alertId;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }
}
