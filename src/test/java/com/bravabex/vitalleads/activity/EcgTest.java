/*
 * Checks the ECG dialog on a monitor whose stored sensor is connected and whose record permission
 * row is ENABLE. The ECG button writes CONST.START_ECG then CONST.START_ECG_WAVE, shows a toast
 * that screen recording is not supported and opens a dialog. Wave packets add chart samples and a
 * zero value empties the chart; vital-sign packets fill the dialog's fields. Close writes
 * CONST.STOP_ECG_WAVE and dismisses it.
 */
package com.bravabex.vitalleads.activity;

import static com.bravabex.vitalleads.Sensor.await;
import static com.bravabex.vitalleads.Sensor.packet;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import com.bravabex.vitalleads.Host;
import com.bravabex.vitalleads.R;
import com.bravabex.vitalleads.Sensor;
import com.bravabex.vitalleads.database.DatabaseClient;
import com.bravabex.vitalleads.model.roomDataModel.TableRecordPermission;
import com.bravabex.vitalleads.utility.CONST;
import com.bravabex.vitalleads.view.ECGChart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class EcgTest {

    private static final String ADDRESS = "00:11:22:33:44:77";

    private Application app;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        app = Host.prepare();
    }

    @After
    public void tearDown() throws Exception {
        Host.endParsers(activity);
    }

    /**
     * The ECG values are read from the dialog's own views, not the activity's.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Reads the chart's private count field by reflection to see how many wave samples it holds; a
     * missing field fails the test as an AssertionError.
     */
    private static int samples(Dialog dialog) {
        try {
            Field count = ECGChart.class.getDeclaredField("count");
            count.setAccessible(true);
            return count.getInt(dialog.findViewById(R.id.wfECG));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void ecgDialogShowsTheWaveAndValues() {
        String pid = Host.addPatient(app, "Asha Rao", "9876543210");
        Host.storeSensor(app, ADDRESS, pid);
        // Stored before the monitor starts; with this row the ECG click shows the toast asserted
        // below.
        DatabaseClient.getInstance(app).getAppDatabase().tableRecordPermissionDao().insertPermission(new TableRecordPermission("ENABLE"));
        Sensor sensor = new Sensor("BerryMed", ADDRESS);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        sensor.connect();

        activity.findViewById(R.id.btMonitorEcg).performClick();
        // The first two writes are the two start commands, in this order.
        assertArrayEquals(CONST.START_ECG, sensor.written.get(0));
        assertArrayEquals(CONST.START_ECG_WAVE, sensor.written.get(1));
        assertEquals("Screen Record Not Support Android 12 version", ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        sensor.send(packet(0x01, 120), packet(0x01, 140), packet(0x01, 90));
        await(() -> samples(dialog) == 3);
        sensor.send(packet(0x01, 0));
        // A wave value of 0 resets the sample count to 0.
        await(() -> samples(dialog) == 0);

        sensor.send(packet(0x02, 0, 75, 18), packet(0x04, 0, 97, 70), packet(0x05, 0, 37, 0));
        // Temperature comes as whole and tenth values, so 37 and 0 show as 37.0; it arrives in the
        // last packet, so waiting on it covers the other three fields.
        await(() -> text(dialog, R.id.txt_ecg_temp).equals("37.0"));
        assertEquals("75", text(dialog, R.id.txt_ecg_pulse));
        assertEquals("18", text(dialog, R.id.txt_ecg_resp));
        assertEquals("97", text(dialog, R.id.txt_ecg_spo2));

        dialog.findViewById(R.id.btn_ecg_close).performClick();
        assertArrayEquals(CONST.STOP_ECG_WAVE, sensor.written.get(sensor.written.size() - 1));
        assertFalse(dialog.isShowing());
    }
}
