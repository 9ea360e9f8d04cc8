/*
 * Exercises MainActivity, the live monitor, with no sensor, with a stored sensor in range
 * (startConnected) or out of range (startScanning), and with Bluetooth off and the connect
 * permission denied. Packets from Sensor drive the readings, range colours, alarm sound and stored
 * rows. The Play, Alert and Exit buttons, EventBus commands, a lost link and a Bluetooth-off
 * broadcast each change the connection state. The tests read that state from the status text, the
 * play icon, scan callbacks and state receivers. The start helpers set activity and pid, which the
 * other helpers and tearDown read.
 */
package com.bravabex.vitalleads.activity;

import static com.bravabex.vitalleads.Host.color;
import static com.bravabex.vitalleads.Host.text;
import static com.bravabex.vitalleads.Sensor.await;
import static com.bravabex.vitalleads.Sensor.packet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.ImageButton;

import com.bravabex.vitalleads.Host;
import com.bravabex.vitalleads.R;
import com.bravabex.vitalleads.Sensor;
import com.bravabex.vitalleads.database.DatabaseClient;
import com.bravabex.vitalleads.events.BluetoothEvent;
import com.bravabex.vitalleads.model.roomDataModel.TableSensorData;
import com.bravabex.vitalleads.utility.CONST;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MonitorTest {

    private static final String ADDRESS = "00:11:22:33:44:55";

    private Application app;
    private MainActivity activity;
    /**
     * Patient id set by the start helpers; rows uses it to query that patient's stored readings.
     */
    private String pid;

    @Before
    public void setUp() throws Exception {
        app = Host.prepare();
    }

    @After
    public void tearDown() throws Exception {
        Host.endParsers(activity);
    }

    /**
     * Returns the drawable resource the button's image was created from, to tell the play and
     * volume icons apart.
     */
    private int icon(int id) {
        return shadowOf(((ImageButton) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** A stored sensor and patient: start-up scans, finds the sensor by name and connects. */
    private Sensor startConnected(String name) {
        pid = Host.addPatient(app, "Asha Rao", "9876543210");
        Host.storeSensor(app, ADDRESS, pid);
        Sensor sensor = new Sensor(name, ADDRESS);
        // The monitor is built after the simulated sensor exists, so its start-up scan can find
        // it; connect then completes the link.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        sensor.connect();
        return sensor;
    }

    @Test
    public void startsWithZerosAndAsksForASensor() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("Sensor Not Configure Yet", ShadowToast.getTextOfLatestToast());
        // Zeros are padded to each field's width: two digits for SpO2 and respiration, three for
        // pulse, systolic and diastolic.
        assertEquals("00", text(activity, R.id.tvSpO2));
        assertEquals("000", text(activity, R.id.tvPulse));
        assertEquals("0.0", text(activity, R.id.tvTemp));
        assertEquals("00", text(activity, R.id.tvResp));
        assertEquals("000", text(activity, R.id.tvSys));
        assertEquals("000", text(activity, R.id.tvDIA));
        assertEquals(app.getString(R.string.bpWithTime), text(activity, R.id.txtMonitorBp));
        assertEquals(app.getString(R.string.bluetooth_not_connected), text(activity, R.id.txtMonitorStatus));
    }

    @Test
    public void worksAndStopsWithBluetoothOffAndNoConnectPermission() {
        // Start-up still shows the patient, Play only toasts that no sensor is configured, and the
        // full lifecycle runs to destroy with no exception.
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        Host.addPatient(app, "Asha Rao", "9876543210");
        ActivityController<MainActivity> monitor = Robolectric.buildActivity(MainActivity.class).setup();
        activity = monitor.get();
        assertEquals("Asha Rao", text(activity, R.id.txtUserName));
        activity.findViewById(R.id.btMonitorPlay).performClick();
        assertEquals("Sensor Not Configure Yet", ShadowToast.getTextOfLatestToast());
        monitor.pause().stop().destroy();
    }

    /** A stored sensor that is not in range: start-up keeps scanning for it. */
    private ActivityController<MainActivity> startScanning() {
        pid = Host.addPatient(app, "Asha Rao", "9876543210");
        Host.storeSensor(app, ADDRESS, pid);
        ActivityController<MainActivity> monitor = Robolectric.buildActivity(MainActivity.class).setup();
        activity = monitor.get();
        // Exactly one scan callback is registered while the sensor is absent.
        assertEquals(1, scanner().getScanCallbacks().size());
        return monitor;
    }

    private ShadowBluetoothLeScanner scanner() {
        return shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
    }

    /**
     * Counts receivers registered for adapter state changes, to check none are added twice or left
     * behind.
     */
    private int stateReceivers() {
        return shadowOf(app).getReceiversForIntent(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)).size();
    }

    /** Connects the sensor; each packet it sends then shows, none lost to another parser. */
    private void showsEachPacket(Sensor sensor) {
        sensor.connect();
        // Each value differs from the last, so if any packet failed to show, the await on its
        // value would not be met.
        for (int spo2 = 91; spo2 <= 95; spo2++) {
            String shown = String.valueOf(spo2);
            sensor.send(packet(0x04, 0, spo2, 72));
            await(() -> text(activity, R.id.tvSpO2).equals(shown));
        }
    }

    @Test
    public void playWhileScanningStartsOneParserAndOneReceiver() {
        // The sensor appears only after the scan has started; Play must then leave a single state
        // receiver.
        startScanning();
        Sensor sensor = new Sensor("BerryMed", ADDRESS);
        activity.findViewById(R.id.btMonitorPlay).performClick();
        Sensor.idle();
        assertEquals(1, stateReceivers());
        showsEachPacket(sensor);
    }

    @Test
    public void leavingWhileScanningStopsTheScan() {
        ActivityController<MainActivity> monitor = startScanning();
        assertEquals(1, stateReceivers());
        // Pausing and stopping removes both the scan callback and the state receiver.
        monitor.pause().stop();
        assertEquals(0, scanner().getScanCallbacks().size());
        assertEquals(0, stateReceivers());
    }

    @Test
    public void postedCommandsReachTheSensor() {
        Sensor sensor = startConnected("BerryMed");
        // An event with code 7 and a payload ends with that payload written to the sensor.
        EventBus.getDefault().post(new BluetoothEvent(7, CONST.START_NIBP));
        assertTrue(Arrays.equals(CONST.START_NIBP, sensor.written.get(sensor.written.size() - 1)));
        // Code 21 without a payload leaves one scan callback registered.
        EventBus.getDefault().post(new BluetoothEvent(21));
        assertEquals(1, scanner().getScanCallbacks().size());
        activity.findViewById(R.id.btMonitorPlay).performClick();
    }

    @Test
    public void liveMonitoringShowsAndStoresReadings() throws Exception {
        Sensor sensor = startConnected("BerryMed");
        // Connecting turns on the sensor's notifications.
        assertTrue(sensor.notificationsOn());
        assertEquals("Asha Rao", text(activity, R.id.txtUserName));
        assertEquals(app.getString(R.string.bpWithoutTime) + "10 min", text(activity, R.id.txtMonitorBp));
        assertEquals(app.getString(R.string.bluetooth_connected), text(activity, R.id.txtMonitorStatus));

        // Three packet kinds in one send: 0x04 carries SpO2 98 and pulse 72, 0x05 temperature 36
        // with 5 tenths, 0x02 pulse 75 and respiration 18; the last pulse received, 75, is the one
        // shown.
        sensor.send(packet(0x04, 0, 98, 72), packet(0x05, 0, 36, 5), packet(0x02, 0, 75, 18));
        await(() -> text(activity, R.id.tvResp).equals("18"));
        assertEquals("98", text(activity, R.id.tvSpO2));
        assertEquals("75", text(activity, R.id.tvPulse));
        assertEquals("36.5", text(activity, R.id.tvTemp));
        int white = app.getColor(R.color.white);
        assertEquals(white, color(activity, R.id.tvSpO2));
        assertEquals(white, color(activity, R.id.tvTemp));

        // alarm sound on, then an SpO2 below the 92 minimum turns red and beeps
        activity.findViewById(R.id.btMonitorAlert).performClick();
        sensor.send(packet(0x04, 0, 85, 72));
        await(() -> text(activity, R.id.tvSpO2).equals("85"));
        assertEquals(app.getColor(R.color.Red), color(activity, R.id.tvSpO2));
        assertTrue(player().isPlaying());

        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // One row per packet is stored under today's date and this patient; the 36.5 C reading is
        // stored as 97.7, that is 36.5 × 9/5 + 32.
        await(() -> rows(today).size() == 3);
        List<TableSensorData> rows = rows(today);
        assertTrue(rows.stream().anyMatch(r -> r.getSpo2() == 98 && r.getPulse() == 72));
        assertTrue(rows.stream().anyMatch(r -> r.getTemperature() == 97.7));
        assertTrue(rows.stream().anyMatch(r -> r.getPulse() == 75 && r.getResp() == 18));

        // Play again stops and resets to zeros
        activity.findViewById(R.id.btMonitorPlay).performClick();
        // Play while connected resets the displays and status and returns the button to the green
        // play icon.
        assertEquals("00", text(activity, R.id.tvSpO2));
        assertEquals("000", text(activity, R.id.tvPulse));
        assertEquals(app.getString(R.string.bluetooth_not_connected), text(activity, R.id.txtMonitorStatus));
        assertEquals(R.drawable.ic_play_green, icon(R.id.btMonitorPlay));
    }

    /**
     * The date must be in yyyy-MM-dd form to match the stored rows.
     */
    private List<TableSensorData> rows(String date) {
        return DatabaseClient.getInstance(app).getAppDatabase().tableSensorDataDao().getSensorData(date, pid);
    }

    private MediaPlayer player() throws Exception {
        Field field = MainActivity.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        return (MediaPlayer) field.get(activity);
    }

    @Test
    public void rangeColoursFollowTheStoredRanges() {
        Sensor sensor = startConnected("Bravabex");
        int red = app.getColor(R.color.Red);
        int white = app.getColor(R.color.white);

        // SpO2 127 and pulse 255 mean no reading
        sensor.send(packet(0x04, 0, 127, 255));
        // 127 and 255 show as the zero placeholders and leave SpO2 white.
        await(() -> text(activity, R.id.tvPulse).equals("000") && text(activity, R.id.tvSpO2).equals("00"));
        assertEquals(white, color(activity, R.id.tvSpO2));

        // bounds are inside the range, one past them is out: pulse 50-99, resp 9-20, temp 97-101 F
        sensor.send(packet(0x04, 0, 92, 100), packet(0x05, 0, 38, 5));
        // Pulse 100 is one past 99 and 38.5 C is 101.3 F, above 101, so both turn red; SpO2 92,
        // the lowest in range, stays white.
        await(() -> text(activity, R.id.tvPulse).equals("100") && text(activity, R.id.tvTemp).equals("38.5"));
        assertEquals(white, color(activity, R.id.tvSpO2));
        assertEquals(red, color(activity, R.id.tvPulse));
        assertEquals(red, color(activity, R.id.tvTemp));

        // Pulse 50 is the lower bound and stays white; respiration 8 is one below 9 and turns red.
        sensor.send(packet(0x02, 0, 50, 8));
        await(() -> text(activity, R.id.tvResp).equals("8"));
        assertEquals(white, color(activity, R.id.tvPulse));
        assertEquals(red, color(activity, R.id.tvResp));

        // Respiration 20, the upper bound, is white again.
        sensor.send(packet(0x02, 0, 0, 20));
        await(() -> text(activity, R.id.tvResp).equals("20"));
        assertEquals(white, color(activity, R.id.tvResp));
        activity.findViewById(R.id.btMonitorPlay).performClick();
    }

    @Test
    public void alarmButtonSwitchesItsIcon() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageButton alarm = activity.findViewById(R.id.btMonitorAlert);

        // The first click turns alarm sound on with the volume-up icon; a second turns it off
        // again.
        alarm.performClick();
        assertEquals(R.drawable.ic__volume_up_24, icon(R.id.btMonitorAlert));
        alarm.performClick();
        assertEquals(R.drawable.ic_volume_off, icon(R.id.btMonitorAlert));
    }

    @Test
    public void exitAsksAndIsRefusedWhileConnected() {
        Sensor sensor = startConnected("BerryMed");
        // While connected, Exit shows the sensorAlert message instead of the exit question.
        activity.findViewById(R.id.menuExit).performClick();
        AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.sensorAlert), shadowOf(refusal).getMessage());

        // After Play disconnects, Exit asks the exit question and its positive button finishes the
        // activity.
        activity.findViewById(R.id.btMonitorPlay).performClick();
        activity.findViewById(R.id.menuExit).performClick();
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.exitContent), shadowOf(question).getMessage());
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Sensor.idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lostLinkShowsNotConnectedAndPlayReconnects() {
        Sensor sensor = startConnected("BerryMed");
        // lose drops the link from the sensor side: the status turns to not connected and Play
        // shows its green icon.
        sensor.lose();
        assertEquals(app.getString(R.string.bluetooth_not_connected), text(activity, R.id.txtMonitorStatus));
        assertEquals(R.drawable.ic_play_green, icon(R.id.btMonitorPlay));

        activity.findViewById(R.id.btMonitorPlay).performClick();
        Sensor.idle();
        showsEachPacket(sensor);
    }

    @Test
    public void bluetoothSwitchedOffDisconnects() {
        startConnected("BerryMed");
        // A STATE_OFF broadcast sent through the application disconnects the monitor, so Exit now
        // asks the exit question instead of refusing.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        Sensor.idle();
        assertEquals(app.getString(R.string.bluetooth_not_connected), text(activity, R.id.txtMonitorStatus));
        activity.findViewById(R.id.menuExit).performClick();
        assertEquals(app.getString(R.string.exitContent), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
