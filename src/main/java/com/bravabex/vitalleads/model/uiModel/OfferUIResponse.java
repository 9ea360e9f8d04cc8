/*
 * Read-only Gson target for the "offer" and "amount" strings. It has no setters, so Gson fills the
 * private fields by reflection.
 */
package com.bravabex.vitalleads.model.uiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OfferUIResponse implements Serializable {
    @SerializedName("offer")
    private String offer;

    @SerializedName("amount")
    private String amount;

    public String getOffer() {
        return offer;
    }

    public String getAmount() {
        return amount;
    }
}
