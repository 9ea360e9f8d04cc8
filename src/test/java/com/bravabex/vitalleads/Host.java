/*
 * Resets the Robolectric environment before each run and supplies helpers the tests share. prepare
 * grants the manifest's permissions, turns Bluetooth on, gives every media source a fixed duration
 * and installs the file-backed MediaStore. It also empties the download and video folders and
 * drops the database and Bluetooth singletons along with the CONST fields. addPatient and
 * storeSensor write rows through the same database client the screens use, so they belong after
 * prepare, which drops any earlier client. endParsers stops the monitor's parser thread between
 * runs.
 */
package com.bravabex.vitalleads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.TextView;

import com.bravabex.vitalleads.bluetooth.BTController;
import com.bravabex.vitalleads.dao.TablePatientInterface;
import com.bravabex.vitalleads.data.DataParser;
import com.bravabex.vitalleads.database.DatabaseClient;
import com.bravabex.vitalleads.model.roomDataModel.TableBluetooth;
import com.bravabex.vitalleads.model.roomDataModel.TablePatient;
import com.bravabex.vitalleads.utility.CONST;
import com.bravabex.vitalleads.utility.Constants;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The host's part of a run under Robolectric, which a device gives the app: every permission of
 * the manifest granted, Bluetooth on, media playback that knows the beep, and a MediaStore that
 * writes its files under Downloads and Movies. The app's singletons start afresh.
 */
public final class Host {

    private Host() {
    }

    public static Application prepare() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants exactly the permissions the app's manifest requests, so permission checks pass
        // without any dialog.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Every media source reports a 250 ms duration and no preparation delay, so playback can
        // run to its end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(250, 0));
        // Registered under the MediaStore authority, so the app's MediaStore inserts reach
        // MediaStoreProvider.
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY);
        // one shared storage, as on a device, holding Downloads and Movies and the FileProvider's root
        Path storage = new File(Constants.PATH).getParentFile().toPath();
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        // Removes files an earlier run left behind; listFiles gives null when a folder does not
        // exist yet.
        for (String folder : new String[]{Constants.PATH, Constants.PATH_VIDEO}) {
            File[] files = new File(folder).listFiles();
            for (File file : files == null ? new File[0] : files) {
                file.delete();
            }
        }
        // Nulling these static fields makes the next getInstance calls build a new database client
        // and controller.
        clear(DatabaseClient.class, "mInstance");
        clear(BTController.class, "instance");
        CONST.PID = null;
        CONST.ECG_URL = "";
        CONST.isBpTest = false;
        return app;
    }

    /** Adds a patient as the patient form does: the primary user, PID its id, schedule "10 min". */
    public static String addPatient(Application app, String name, String mobile) {
        // Clears the primary flag on every stored patient first, so the new row is the only
        // primary user.
        TablePatientInterface patients = DatabaseClient.getInstance(app).getAppDatabase().tablePatientDao();
        patients.updateAllPrimaryUser("0");
        String id = String.valueOf(patients.insertPatient(new TablePatient(name, mobile, "40", "2026-12-01 10:00:00",
                "2026-12-01", "Male", "1986-05-04", "91", mobile, name.toLowerCase().replace(" ", ".") + "@clinic.org", "10", "1")));
        // The insert returns the new row id, which then also becomes the patient's PID.
        patients.updatePatientPid(id, id);
        patients.updateBpTime("10 min", "10 min", id);
        return id;
    }

    /** Stores the sensor that the monitor connects to on its own. */
    public static void storeSensor(Application app, String address, String pid) {
        DatabaseClient.getInstance(app).getAppDatabase().tableBluetoothDao().insertAutoConnect(new TableBluetooth(address, "true", pid));
    }

    /**
     * Stops the monitor's packet parser, if it runs, and waits until every parser thread has
     * ended, so that none reads a later run's bytes.
     */
    public static void endParsers(Activity monitor) throws Exception {
        if (monitor != null) {
            // Read by reflection; a monitor without a field named mDataParser makes
            // getDeclaredField throw.
            Field field = monitor.getClass().getDeclaredField("mDataParser");
            field.setAccessible(true);
            DataParser parser = (DataParser) field.get(monitor);
            if (parser != null) {
                parser.stop();
            }
        }
        // Polls every thread's stack every 10 ms for a DataParser$ParseRunnable frame, and fails
        // after five seconds.
        long end = System.currentTimeMillis() + 5000;
        while (Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .anyMatch(frame -> frame.getClassName().endsWith("DataParser$ParseRunnable"))) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("a packet parser is still running");
            }
            Thread.sleep(10);
        }
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static int color(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getCurrentTextColor();
    }

    private static void clear(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        // A null target sets the static field.
        f.set(null, null);
    }

    /** Inserted media go to a file under Downloads or Movies, named by DISPLAY_NAME. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Maps each URI that insert hands out to its file, so openFile can find it.
         */
        private final Map<Uri, File> files = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Only a RELATIVE_PATH equal to DIRECTORY_MOVIES goes to PATH_VIDEO; anything else,
            // including no path, goes to PATH.
            String folder = Environment.DIRECTORY_MOVIES.equals(values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
                    ? Constants.PATH_VIDEO : Constants.PATH;
            // Ids follow the map size, so the first insert gets id 1 and the second id 2.
            Uri item = ContentUris.withAppendedId(uri, files.size() + 1);
            files.put(item, new File(folder, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
            return item;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Only URIs returned by insert map to a file; the folder is created on first open.
            File file = files.get(uri);
            file.getParentFile().mkdirs();
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Queries, type lookups, deletes and updates do nothing here.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
