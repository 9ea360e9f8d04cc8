/*
 * Follows the sensor search from the monitor: the search button starts BluetoothActivity, whose
 * scan lists the advertised sensors. A tap on one stores it for the current patient and starts
 * MainActivity again, which shows it connected once the sensor connects. The monitor field is
 * reassigned to that second MainActivity, so tearDown hands the current one to Host.endParsers.
 */
package com.bravabex.vitalleads.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bravabex.vitalleads.Host;
import com.bravabex.vitalleads.R;
import com.bravabex.vitalleads.Sensor;
import com.bravabex.vitalleads.database.DatabaseClient;
import com.bravabex.vitalleads.model.roomDataModel.TableBluetooth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BluetoothActivityTest {

    private MainActivity monitor;

    @After
    public void tearDown() throws Exception {
        Host.endParsers(monitor);
    }

    /**
     * Reads a text view inside a list row built by the adapter's getView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsFoundSensorsAndATapStoresOneForTheMonitor() throws Exception {
        Application app = Host.prepare();
        String pid = Host.addPatient(app, "Asha Rao", "9876543210");
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        monitor = first.get();
        Sensor sensor = new Sensor("BerryMed", "00:11:22:33:44:99");
        // Not kept: it only has to appear in the scan results as a second row.
        new Sensor("Scale", "00:11:22:33:44:AA");

        monitor.findViewById(R.id.btMonitorSearch).performClick();
        Intent search = shadowOf(monitor).getNextStartedActivity();
        BluetoothActivity activity = Robolectric.buildActivity(BluetoothActivity.class, search).setup().get();
        // Calls the permission callback directly with request code 1 and a granted result, as the
        // system would after the user accepts.
        activity.onRequestPermissionsResult(1, new String[0], new int[]{PackageManager.PERMISSION_GRANTED});
        // as on a device, the monitor stops once the search screen has come up
        first.pause().stop();
        Sensor.idle();
        // Exactly one scan callback stays registered once the monitor has stopped.
        assertEquals(1, shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().size());

        ListView list = activity.findViewById(R.id.listDevice);
        assertEquals(2, list.getAdapter().getCount());
        // The two sensors may be listed in either order, so the BerryMed row's index is found
        // first and the other row is 1 - berryMed.
        int berryMed = text(list.getAdapter().getView(0, null, list), R.id.device_name).equals("BerryMed") ? 0 : 1;
        View row = list.getAdapter().getView(berryMed, null, list);
        assertEquals("BerryMed", text(row, R.id.device_name));
        assertEquals("00:11:22:33:44:99", text(row, R.id.device_address));
        assertEquals("Scale", text(list.getAdapter().getView(1 - berryMed, null, list), R.id.device_name));

        list.performItemClick(row, berryMed, 0);
        List<TableBluetooth> stored = DatabaseClient.getInstance(app).getAppDatabase().tableBluetoothDao().getAutoConnect();
        assertEquals(1, stored.size());
        assertEquals("00:11:22:33:44:99", stored.get(0).getBleDevice());
        assertEquals(pid, stored.get(0).getPid());

        // Built from the intent the tap started, so the new monitor starts up with the stored
        // sensor.
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        monitor = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        sensor.connect();
        assertEquals(app.getString(R.string.bluetooth_connected),
                ((TextView) monitor.findViewById(R.id.txtMonitorStatus)).getText().toString());
    }
}
