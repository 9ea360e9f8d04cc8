/*
 * Read-only Gson target for the "plan" and "amount" strings. Its fields are declared after the
 * getters, which Java allows, and Gson fills them by reflection.
 */
package com.bravabex.vitalleads.model.uiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubScribeUIResponse implements Serializable {
    public String getPlan() {
        return plan;
    }

    public String getAmount() {
        return amount;
    }

    @SerializedName("plan")
    private String plan;

    @SerializedName("amount")
    private String amount;
}
