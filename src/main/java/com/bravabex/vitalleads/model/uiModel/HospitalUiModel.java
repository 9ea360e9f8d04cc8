/*
 * Gson-mapped pair of strings read from the lowercase JSON keys "hkey" and "hname", with getters
 * and setters. It is Serializable so a whole instance can be passed on.
 */
package com.bravabex.vitalleads.model.uiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HospitalUiModel implements Serializable {

    @SerializedName("hkey")
    private String hkey;

    @SerializedName("hname")
    private String hname;

    public String getHkey() {
        return hkey;
    }

    public void setHkey(String hkey) {
        this.hkey = hkey;
    }

    public String getHname() {
        return hname;
    }

    public void setHname(String hname) {
        this.hname = hname;
    }
}
