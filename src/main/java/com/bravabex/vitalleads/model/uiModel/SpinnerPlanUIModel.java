/*
 * Pairs a plan string with an amount string. toString returns only the plan, so any code that
 * turns the object into text shows the plan and hides the amount.
 */
package com.bravabex.vitalleads.model.uiModel;

public class SpinnerPlanUIModel {
    private String plan, amount;

    /**
     * Returns null when plan is null, and string concatenation then prints "null".
     */
    @Override
    public String toString() {
        return plan;
    }

    public SpinnerPlanUIModel(String plan, String amount) {
        this.plan = plan;
        this.amount = amount;
    }


    public String getPlan() {
        return plan;
    }

    public String getAmount() {
        return amount;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
