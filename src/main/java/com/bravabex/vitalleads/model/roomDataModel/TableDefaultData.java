package com.bravabex.vitalleads.model.roomDataModel;

import java.io.Serializable;

/**
 * One alert range of a patient: the vital's type (SPO2, PULSE, TEMP, RESP, SYS, DIA), its bounds
 * and its alert flag, all kept as text.
 */
public class TableDefaultData implements Serializable {

    private int id;

    private String type, min, max, alert, pid;

    public TableDefaultData(String type, String min, String max, String alert, String pid) {
        this.type = type;
        this.min = min;
        this.max = max;
        this.alert = alert;
        this.pid = pid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public String getMin() {
        return min;
    }

    public String getMax() {
        return max;
    }

    public String getAlert() {
        return alert;
    }

    public String getPid() {
        return pid;
    }
}
