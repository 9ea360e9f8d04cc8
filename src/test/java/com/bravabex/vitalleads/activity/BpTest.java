/*
 * Checks the blood-pressure flow on a monitor with a connected sensor. The BP button writes
 * CONST.START_NIBP and opens a dialog whose gauge follows cuff pressure; a finished packet fills
 * SYS and DIA with range colours and closes it; Close writes CONST.STOP_NIBP; a silent sensor ends
 * the test. The schedule tests rely on setUp swapping RxJava's computation scheduler for a
 * TestScheduler, so advancing that clock starts scheduled tests without real waiting. tearDown
 * resets the plugins so the swap does not reach other tests.
 */
package com.bravabex.vitalleads.activity;

import static com.bravabex.vitalleads.Host.color;
import static com.bravabex.vitalleads.Host.text;
import static com.bravabex.vitalleads.Sensor.await;
import static com.bravabex.vitalleads.Sensor.packet;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;

import com.bravabex.vitalleads.Host;
import com.bravabex.vitalleads.R;
import com.bravabex.vitalleads.Sensor;
import com.bravabex.vitalleads.database.DatabaseClient;
import com.bravabex.vitalleads.utility.CONST;
import com.github.anastr.speedviewlib.Gauge;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BpTest {

    private static final String ADDRESS = "00:11:22:33:44:66";

    /**
     * Virtual time: it only moves when advanceTimeBy is called.
     */
    private final TestScheduler clock = new TestScheduler();
    private Application app;
    private MainActivity activity;
    private Sensor sensor;

    @Before
    public void setUp() throws Exception {
        app = Host.prepare();
        // Every request for the computation scheduler now returns the clock; this must happen
        // before the activity is built and asks for it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void tearDown() throws Exception {
        Host.endParsers(activity);
        RxJavaPlugins.reset();
    }

    /**
     * The schedule is passed as both of updateBpTime's first two arguments before the monitor
     * starts, so the monitor reads it at start-up.
     */
    private void startConnected(String schedule) {
        String pid = Host.addPatient(app, "Asha Rao", "9876543210");
        DatabaseClient.getInstance(app).getAppDatabase().tablePatientDao().updateBpTime(schedule, schedule, pid);
        Host.storeSensor(app, ADDRESS, pid);
        sensor = new Sensor("BerryMed", ADDRESS);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        sensor.connect();
    }

    /**
     * Reads the gauge's private speed field by reflection; a renamed field fails the test as an
     * AssertionError.
     */
    private float gauge(Dialog dialog) {
        try {
            Field speed = Gauge.class.getDeclaredField("speed");
            speed.setAccessible(true);
            return speed.getFloat(dialog.findViewById(R.id.cuffPressure));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void bpTestShowsCuffPressureAndResult() {
        startConnected("10 min");
        activity.findViewById(R.id.btMonitorBP).performClick();
        assertArrayEquals(CONST.START_NIBP, sensor.written.get(sensor.written.size() - 1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // testing (status bits 2-5 = 1), cuff byte 40 = 80
        sensor.send(packet(0x03, 0x04, 40, 0, 0, 0));
        await(() -> gauge(dialog) == 80f);

        // finished: SYS 118 in range, DIA 95 is over the 80 maximum
        sensor.send(packet(0x03, 0x00, 0, 118, 102, 95));
        await(() -> text(activity, R.id.tvSys).equals("118"));
        assertEquals("95", text(activity, R.id.tvDIA));
        // SYS in range stays white while DIA above its maximum turns red.
        assertEquals(app.getColor(R.color.white), color(activity, R.id.tvSys));
        assertEquals(app.getColor(R.color.Red), color(activity, R.id.tvDIA));
        assertEquals("NIBP Status: Test finished", text(activity, R.id.txtMonitorStatus));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void closeStopsTheTest() {
        startConnected("10 min");
        activity.findViewById(R.id.btMonitorBP).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bpClose).performClick();
        assertArrayEquals(CONST.STOP_NIBP, sensor.written.get(sensor.written.size() - 1));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noPacketWithinTwoSecondsEndsTheTest() {
        startConnected("10 min");
        activity.findViewById(R.id.btMonitorBP).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        await(() -> text(activity, R.id.txtMonitorStatus).equals("NIBP Status: Over pressure protected"));
        assertFalse(dialog.isShowing());
    }

    /**
     * Counts are cumulative: the clock keeps its earlier advances and the size covers all writes
     * so far, so testsAfter(9) then testsAfter(1) means 10 minutes in all.
     */
    private int testsAfter(long minutes) {
        clock.advanceTimeBy(minutes, TimeUnit.MINUTES);
        Sensor.idle();
        return sensor.written.size();
    }

    @Test
    public void scheduleInMinutesStartsATestEveryInterval() {
        startConnected("10 min");
        // Nothing at 9 minutes, one test at 10 and a second at 20, so the first run comes one
        // interval after start.
        assertEquals(0, testsAfter(9));
        assertEquals(1, testsAfter(1));
        assertArrayEquals(CONST.START_NIBP, sensor.written.get(0));
        assertEquals(2, testsAfter(10));
    }

    @Test
    public void scheduleInHours() {
        startConnected("2 hr");
        // 2 hr counts as 120 minutes: nothing at 119, one test at 120.
        assertEquals(0, testsAfter(119));
        assertEquals(1, testsAfter(1));
    }

    @Test
    public void scheduleOffStartsNoTest() {
        startConnected("off");
        assertEquals(0, testsAfter(24 * 60));
    }
}
