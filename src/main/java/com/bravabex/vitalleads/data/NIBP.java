/*
 * Holds one blood pressure reading and turns the device status byte into a text state. The
 * five-argument constructor sets the cuff pressure and hands the rest to parseNIBP_data. That
 * method takes the test code from bits 2 to 5 of the status, picks a message and updates the test
 * flag for some codes. It keeps the three pressures only for codes 0 and 7. getStatus and toString
 * format the result for display.
 */
package com.bravabex.vitalleads.data;

import android.util.Log;

import com.bravabex.vitalleads.utility.CONST;
import com.bravabex.vitalleads.utility.Utils;

public class NIBP {
    public int HIGH_PRESSURE_INVALID = 0;
    public int LOW_PRESSURE_INVALID = 0;


    private int highPressure = 0;
    private int meanPressure = 0;
    private int lowPressure = 0;
    private int cuffPressure = 0;
    private int status = 0;
    private boolean isTesting = false;

    private String NIBPStatus;

    /**
     * Parameters arrive as high, mean, low, cuff and status, but parseNIBP_data takes status
     * first. The call in DataParser relies on this order.
     */
    public NIBP(int highPressure, int meanPressure, int lowPressure, int cuffPressure, int status) {
        this.cuffPressure = cuffPressure;
        parseNIBP_data(status, highPressure, meanPressure, lowPressure);
    }

    public NIBP() {

    }

    public int getMeanPressure() {
        return meanPressure;
    }

    public int getHighPressure() {
        return highPressure;
    }

    public int getLowPressure() {
        return lowPressure;
    }

    public int getCuffPressure() {
        return cuffPressure;
    }

    /**
     * Requires parseNIBP_data to have run first, since the no-argument constructor leaves
     * NIBPStatus null. Returns "NIBP Status: " plus the message whenever the message is non-empty,
     * whatever the mean pressure, and an empty string otherwise, as for codes 11 to 15.
     */
    public String getStatus() {
        String statusString = "";
        if (meanPressure == 0 && NIBPStatus.length() != 0) {
            statusString = "NIBP Status: " + NIBPStatus;
        } else if (meanPressure != 0 && !NIBPStatus.equals("")) {
            statusString = "NIBP Status: " + NIBPStatus;
        } else if (meanPressure != 0) {
            statusString = "" + "" + "";
        } else {
            statusString = "";
        }

        return statusString;
    }


    public void parseNIBP_data(int status, int systolicPressure, int systolicMeanPressure, int diastolicPressure) {
        this.status = status;
        isTesting = false;
        // Masking with 0x3C and shifting by 2 keeps bits 2 to 5 as a code from 0 to 15: status
        // 0x1C gives 0x1C >> 2 = 7. The value fits in a byte, so the cast does not change it.
        byte testStatus = (byte) ((status & 0x3C) >> 2);
        Log.d("NIBP", "Status" + testStatus);
        if (testStatus == 0) {
            isTesting = false;
            NIBPStatus = "Test finished";
            CONST.isBpTest = false;
        } else {
            // Code 1 sets CONST.isBpTest; 0 and 4 to 8 clear it; 2 clears it through
            // Utils.setBpTest. Codes 3, 9 and 10 and unknown codes leave the flag as it was.
            switch (testStatus) {
                case 1:
                    NIBPStatus = "Testing...";
                    CONST.isBpTest = true;
                    break;
                case 2:
                    NIBPStatus = "Test stopped";
                    isTesting = false;
                    Utils.setBpTest(false);
                    break;
                case 3:
                    NIBPStatus = "Over pressure protected";
                    isTesting = false;
                    break;
                case 4:
                    NIBPStatus = "Cuff loose or unattached";
                    isTesting = false;
                    CONST.isBpTest = false;
                    break;
                case 5:
                    NIBPStatus = "Test time out";
                    isTesting = false;
                    CONST.isBpTest = false;
                    break;
                case 6:
                    NIBPStatus = "Test error";
                    isTesting = false;
                    CONST.isBpTest = false;
                    break;
                case 7:
                    NIBPStatus = "Disturb found during test";
                    isTesting = false;
                    CONST.isBpTest = false;
                    break;
                case 8:
                    NIBPStatus = "Result out of range";
                    isTesting = false;
                    CONST.isBpTest = false;
                    break;
                case 9:
                    NIBPStatus = "Module initializing";
                    isTesting = false;
                    break;
                case 10:
                    NIBPStatus = "Module initialized";
                    isTesting = false;
                    break;
                default:
                    NIBPStatus = "";
                    Log.d("NIBP", "invalid NIBP status=" + testStatus);
                    isTesting = false;
                    break;
            }
        }

        // Only code 0 or 7 keeps the pressures; every other code zeroes all three, so DataParser
        // stores no blood pressure from that frame.
        if (testStatus == 0 || testStatus == 7) {
            highPressure = systolicPressure;
            lowPressure = diastolicPressure;
            meanPressure = systolicMeanPressure;
        } else {
            highPressure = 0;
            lowPressure = 0;
            meanPressure = 0;
        }
    }

    @Override
    public String toString() {
        // A pressure of zero is printed as "- -" instead of a number.
        return "Cuff:" + (cuffPressure != 0 ? cuffPressure : "- -") +
                "\r\nHigh:" + (highPressure != 0 ? highPressure : "- -") +
                " Low:" + (lowPressure != 0 ? lowPressure : "- -") +
                " Mean:" + (meanPressure != 0 ? meanPressure : "- -");
    }
}
