/*
 * Builds and shows a non-cancelable alert dialog whose buttons are chosen by a MessageBoxType
 * code. The dialog it shows is kept in a static field, so a later dialogDismiss call can close it.
 * Each showDialog replaces that reference, so only the newest dialog can be closed this way.
 */
package com.bravabex.vitalleads.dialogue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bravabex.vitalleads.R;

public class CustomDialog {
    private static AlertDialog.Builder alert;
    // Dialog last shown by showDialog, so that dialogDismiss can close it
    private static AlertDialog dialog;

    /**
     * One listener gets clicks from both buttons, so it must tell them apart by its which argument
     * (DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE).
     */
    public static void showDialog(Context context, String title, String message, int boxType, DialogInterface.OnClickListener dialogClickListener) {

        alert = new AlertDialog.Builder(context);
        alert.setTitle(title);
        // Not cancelable: back and outside taps leave it open, so only a button or dialogDismiss
        // closes it.
        alert.setCancelable(false);
        alert.setMessage(message);

        switch (boxType) {
            case MessageBoxType.OKOnly:
                alert.setPositiveButton(context.getResources().getString(R.string.alert_ok), dialogClickListener);
                break;

            case MessageBoxType.OkCancel:
                alert.setPositiveButton(context.getResources().getString(R.string.alert_ok), dialogClickListener);
                alert.setNegativeButton(context.getResources().getString(R.string.alert_cancel), dialogClickListener);
                break;
            case MessageBoxType.YesNo:
                alert.setPositiveButton(context.getResources().getString(R.string.alert_yes), dialogClickListener);
                alert.setNegativeButton(context.getResources().getString(R.string.alert_no), dialogClickListener);
                break;
            case MessageBoxType.AgreeCancel:
                alert.setPositiveButton(context.getResources().getString(R.string.alert_accept), dialogClickListener);
                alert.setNegativeButton(context.getResources().getString(R.string.alert_cancel), dialogClickListener);
                break;

            // Any other code, such as 0 or 5, gives a dialog with no buttons, which only
            // dialogDismiss can close.
            default:
                break;
        }

        dialog = alert.create();
        dialog.show();

    }

    /**
     * Does nothing when no dialog has been shown yet or the last one is already closed.
     */
    public static void dialogDismiss(Context context) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
