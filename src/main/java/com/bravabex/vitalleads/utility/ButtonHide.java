/*
 * Wraps an Activity supplied by the caller to hide the status and navigation bars, fix the screen
 * orientation, and pull the task back to the front on pause. Every call acts on the wrapped
 * Activity's window and task, not on this object's own.
 */
package com.bravabex.vitalleads.utility;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class ButtonHide extends AppCompatActivity {
    private Activity _Activity;

    public ButtonHide(Activity _Activity) {
        this._Activity = _Activity;
    }

    /**
     * Sets the full-screen, hidden-navigation and immersive flags on the wrapped activity's decor
     * view, then fixes orientation so the sensor no longer rotates the screen.
     */
    public void HomeButton(){
        _Activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        |View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        |View.SYSTEM_UI_FLAG_IMMERSIVE);
        _Activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Right after pausing, asks the system to move the wrapped activity's task to the front;
        // flag 0 requests no extra move options.
        ActivityManager activityManager = (ActivityManager) _Activity.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.moveTaskToFront(_Activity.getTaskId(), 0);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false reports every key as unhandled, so this method consumes no key event.
        return false;
    }
}
