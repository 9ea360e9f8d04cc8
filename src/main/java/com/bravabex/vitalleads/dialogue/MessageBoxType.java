/*
 * Integer codes that CustomDialog.showDialog switches on to pick its buttons; the getters return
 * the same constants.
 */
package com.bravabex.vitalleads.dialogue;

public class MessageBoxType {


    public static int getOKOnly() {
        return OKOnly;
    }

    public static final int OKOnly = 1;
    public static final int OkCancel = 2;
    public static final int YesNo = 3;
    public static final int AgreeCancel = 4;


    public static int getOkCancel() {
        return OkCancel;
    }

    public static int getYesNo() {
        return YesNo;
    }

    public static int getAgreeCancel() {
        return AgreeCancel;
    }

}
