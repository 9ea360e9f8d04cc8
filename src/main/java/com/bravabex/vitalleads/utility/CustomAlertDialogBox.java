package com.bravabex.vitalleads.utility;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Asks the exit question: yes closes the app, no closes the question. The constructor only keeps
 * the activity, so it may run before the activity's onCreate.
 */
public class CustomAlertDialogBox {

    private Activity activity;

    public CustomAlertDialogBox(Activity activity) {
        this.activity = activity;
    }

    public void CreateDialogueBox(String message, String yes, String no) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(yes, (dialog, which) -> activity.finishAffinity())
                .setNegativeButton(no, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
