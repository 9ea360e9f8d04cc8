/*
 * Gson-mapped pair of strings read from the keys "dKey" and "dName", each with a getter and a
 * setter.
 */
package com.bravabex.vitalleads.model.uiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InviteListUiModel implements Serializable {

    @SerializedName("dKey")
    private String dKey;
    /**
     * The blank line does not detach this annotation, which still applies to dName below.
     */
    @SerializedName("dName")

    private String dName;

    public String getdKey() {
        return dKey;
    }

    public void setdKey(String dKey) {
        this.dKey = dKey;
    }

    public String getdName() {
        return dName;
    }

    public void setdName(String dName) {
        this.dName = dName;
    }
}
