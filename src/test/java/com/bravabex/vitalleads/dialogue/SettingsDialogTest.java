/*
 * Robolectric tests of the range settings dialog that MainActivity opens from its menu. range()
 * reads the stored TableDefaultData row of one type as "min-max alert". drag() moves RangeSeekBar
 * thumbs with synthetic touches, so each change goes through the bar's own listeners into the
 * database. The second test also connects a fake sensor, linked to the patient through ADDRESS,
 * and checks that tightened ranges turn live readings red, that the NIBP interval and recording
 * switch are stored, and that reset restores the defaults.
 */
package com.bravabex.vitalleads.dialogue;

import static com.bravabex.vitalleads.Sensor.await;
import static com.bravabex.vitalleads.Sensor.packet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.bravabex.vitalleads.Host;
import com.bravabex.vitalleads.R;
import com.bravabex.vitalleads.Sensor;
import com.bravabex.vitalleads.activity.MainActivity;
import com.bravabex.vitalleads.database.BravabexRoomDatabase;
import com.bravabex.vitalleads.database.DatabaseClient;
import com.bravabex.vitalleads.model.roomDataModel.TableDefaultData;
import com.yahoo.mobile.client.android.util.rangeseekbar.RangeSeekBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SettingsDialogTest {

    private static final String ADDRESS = "00:11:22:33:44:88";

    private Application app;
    private MainActivity activity;
    private BravabexRoomDatabase db;

    @Before
    public void setUp() throws Exception {
        app = Host.prepare();
        db = DatabaseClient.getInstance(app).getAppDatabase();
    }

    @After
    public void tearDown() throws Exception {
        // Stops the parsers MainActivity started. Both tests assign activity, so it is set
        // whenever this runs.
        Host.endParsers(activity);
    }

    private Dialog openRanges() {
        activity.findViewById(R.id.menuRange).performClick();
        // The dialog is not on screen right after the click, so the main looper is advanced 100 ms
        // before looking for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Returns the first row of the given type, or null if the patient has none.
     */
    private String range(String type, String pid) {
        for (TableDefaultData row : db.tableDefaultDataDao().getDefaultData(pid)) {
            if (row.getType().equals(type)) {
                return row.getMin() + "-" + row.getMax() + " " + row.getAlert();
            }
        }
        return null;
    }

    /** Drags the bar's min or max thumb by dx pixels, as a finger would. */
    private static void drag(RangeSeekBar<?> bar, String thumb, float dx) throws Exception {
        Field value = RangeSeekBar.class.getDeclaredField(thumb);
        value.setAccessible(true);
        Method toScreen = RangeSeekBar.class.getDeclaredMethod("normalizedToScreen", double.class);
        toScreen.setAccessible(true);
        float x = (float) toScreen.invoke(bar, value.getDouble(bar));
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    @Test
    public void opensWithoutAPatient() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = openRanges();
        assertEquals("70", ((TextView) dialog.findViewById(R.id.minSpo2)).getText().toString());
        // With no patient, the defaults are stored under id "0".
        assertEquals("92-100 true", range("SPO2", "0"));
    }

    @Test
    public void storesRangesAlertsIntervalAndRecording() throws Exception {
        String pid = Host.addPatient(app, "Asha Rao", "9876543210");
        // Linking ADDRESS to the patient lets MainActivity connect to the fake sensor created with
        // the same address.
        Host.storeSensor(app, ADDRESS, pid);
        Sensor sensor = new Sensor("BerryMed", ADDRESS);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        sensor.connect();
        sensor.send(packet(0x03, 0x00, 0, 118, 95, 78));
        await(() -> ((TextView) activity.findViewById(R.id.tvSys)).getText().toString().equals("118"));
        TextView sys = activity.findViewById(R.id.tvSys);
        // 118 lies inside the default SYS range of 90-120, so it is shown in white.
        assertEquals(app.getColor(R.color.white), sys.getCurrentTextColor());

        Dialog dialog = openRanges();
        // The SpO2 minimum goes to the bar's lowest value, 70, the same number the dialog's
        // minSpo2 label shows.
        drag(dialog.findViewById(R.id.spo2Range), "normalizedMinValue", -2000);
        assertEquals("70-100 true", range("SPO2", pid));
        // The SYS maximum cannot pass the minimum, so it stops at 90 and leaves 90-90. The 118
        // already on screen is now out of range.
        drag(dialog.findViewById(R.id.sysRange), "normalizedMaxValue", -2000);
        assertEquals("90-90 true", range("SYS", pid));

        ((Switch) dialog.findViewById(R.id.togglePulseAlert)).performClick();
        // The pulse switch changes only the alert flag and leaves the range 50-99 as it was.
        assertEquals("50-99 false", range("PULSE", pid));

        Spinner interval = dialog.findViewById(R.id.spNibp);
        // The sixth entry of the spinner is stored as the schedule "1 hr". Idling lets the
        // selection listener run before the database is read.
        interval.setSelection(5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("1 hr", db.tablePatientDao().getSchedule(pid));

        Switch recording = dialog.findViewById(R.id.SettingSwitch);
        recording.performClick();
        assertEquals("ENABLE", db.tableRecordPermissionDao().getTablePermission());
        recording.performClick();
        assertEquals("DISABLE", db.tableRecordPermissionDao().getTablePermission());

        dialog.findViewById(R.id.btCloseSetting).performClick();
        // Closing the dialog repaints SYS red, since 118 is now above 90, and shows the chosen
        // interval in the blood pressure label.
        assertEquals(app.getColor(R.color.Red), sys.getCurrentTextColor());
        assertEquals(app.getString(R.string.bpWithoutTime) + "1 hr", ((TextView) activity.findViewById(R.id.txtMonitorBp)).getText().toString());
        sensor.send(packet(0x04, 0, 98, 120));
        await(() -> Host.text(activity, R.id.tvPulse).equals("120"));
        // A pulse of 120 is above 99 and shows red, even though the pulse alert was switched off
        // above.
        assertEquals(app.getColor(R.color.Red), Host.color(activity, R.id.tvPulse));

        openRanges().findViewById(R.id.btRestSetting).performClick();
        assertEquals("92-100 true", range("SPO2", pid));
        assertEquals("90-120 true", range("SYS", pid));
        // After reset the recording permission reads ENABLE, although the switch last stored
        // DISABLE.
        assertEquals("ENABLE", db.tableRecordPermissionDao().getTablePermission());
        activity.findViewById(R.id.btMonitorPlay).performClick();
    }
}
