/*
 * Robolectric tests of SettingsActivity's patient list and its navigation buttons. setUp adds two
 * patients, Asha Rao and then Ravi Kumar, and builds the activity on them. next() takes the last
 * intent the activity started, checks which screen it targets and builds that screen from the same
 * intent, so the extras reach it. The asserts show that row buttons act on their own row's
 * patient, while the edit and monitor buttons on the screen act on Ravi Kumar, the last one added.
 */
package com.bravabex.vitalleads.activity;

import static com.bravabex.vitalleads.Host.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bravabex.vitalleads.Host;
import com.bravabex.vitalleads.R;
import com.bravabex.vitalleads.Sensor;
import com.bravabex.vitalleads.database.DatabaseClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private Application app;
    private SettingsActivity activity;

    @Before
    public void setUp() throws Exception {
        app = Host.prepare();
        Host.addPatient(app, "Asha Rao", "9876543210");
        Host.addPatient(app, "Ravi Kumar", "9988776655");
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * Builds a new row view on each call, so a row read after a change reflects the adapter's
     * current data.
     */
    private View row(int position) {
        ListView list = activity.findViewById(R.id.listPatient);
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * getNextStartedActivity takes the intent off the queue, so each call checks a different
     * start, in the order the starts happened.
     */
    private <T extends Activity> T next(Class<T> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void monitorOnAPatientMakesThemTheMonitoredOne() {
        assertEquals("No", ((TextView) row(0).findViewById(R.id.tvPrimaryUser)).getText().toString());
        row(0).findViewById(R.id.btMonitor).performClick();
        // Monitor on row 0 opens the monitor for Asha Rao, not for the last patient added.
        assertEquals("Asha Rao", text(next(MainActivity.class), R.id.txtUserName));
    }

    @Test
    public void removeAsksThenDeletes() {
        ListView list = activity.findViewById(R.id.listPatient);
        // Row 1 is Ravi Kumar. The negative button dismisses the question, and both patients
        // remain.
        row(1).findViewById(R.id.btRemove).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Sensor.idle();
        assertEquals(2, list.getAdapter().getCount());

        row(1).findViewById(R.id.btRemove).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Sensor.idle();
        assertEquals(1, list.getAdapter().getCount());
        // The ListView's laid-out children drop to one as well as the adapter count, so the list
        // is redrawn after the delete.
        assertEquals(1, list.getChildCount());
        assertEquals("Asha Rao", ((TextView) row(0).findViewById(R.id.tvPatientName)).getText().toString());
        // The delete also reaches the database, which keeps only Asha Rao.
        assertEquals(1, DatabaseClient.getInstance(app).getAppDatabase().tablePatientDao().getAllPatientInfo().size());
        assertEquals("Asha Rao", DatabaseClient.getInstance(app).getAppDatabase().tablePatientDao().getAllPatientInfo().get(0).getPatientName());
    }

    @Test
    public void addOpensAnEmptyFormAndEditTheCurrentPatient() {
        activity.findViewById(R.id.btAddPatient).performClick();
        // Add opens the form with an empty name, while edit fills it with the current patient.
        assertEquals("", text(next(AddUserActivity.class), R.id.etName));
        activity.findViewById(R.id.btEditPatient).performClick();
        assertEquals("Ravi Kumar", text(next(AddUserActivity.class), R.id.etName));
    }

    @Test
    public void opensAboutFeedbackAndTheMonitor() {
        activity.findViewById(R.id.btAbout).performClick();
        next(AboutUsActivity.class);
        activity.findViewById(R.id.btFeedback).performClick();
        next(FeedbackActivity.class);
        activity.findViewById(R.id.btMonitorSettings).performClick();
        assertEquals("Ravi Kumar", text(next(MainActivity.class), R.id.txtUserName));
    }
}
