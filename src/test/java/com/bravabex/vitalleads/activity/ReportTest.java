/*
 * Robolectric tests of ReportActivity. Each test adds one patient through Host, writes readings
 * straight into the Room sensor table with store(), builds the activity and then checks what it
 * shows. The tests cover the charts and list for today, the PDF the activity writes under
 * Constants.PATH, the share chooser, a search by picked date, dashes for zero readings, and the
 * buttons when there is nothing to report. The fields app, pid and earlier are set in setUp, while
 * activity is assigned inside each test before the row and shown helpers read it.
 */
package com.bravabex.vitalleads.activity;

import static com.bravabex.vitalleads.Sensor.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bravabex.vitalleads.Host;
import com.bravabex.vitalleads.R;
import com.bravabex.vitalleads.Sensor;
import com.bravabex.vitalleads.database.DatabaseClient;
import com.bravabex.vitalleads.model.roomDataModel.TableSensorData;
import com.bravabex.vitalleads.utility.Constants;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    private Application app;
    private ReportActivity activity;
    private String pid;
    /**
     * Set to the current moment when the test object is built and moved back three days in setUp.
     * JUnit builds a new object for each test, so the shift never adds up across tests.
     */
    private final Calendar earlier = Calendar.getInstance();

    @Before
    public void setUp() throws Exception {
        app = Host.prepare();
        pid = Host.addPatient(app, "Asha Rao", "9876543210");
        // Three days back keeps this reading off the report that opens on today, so it only
        // appears through a search.
        earlier.add(Calendar.DAY_OF_MONTH, -3);
    }

    /**
     * Keeps today's date and the current milliseconds and changes only the clock time, so a row's
     * time text can be predicted, for example 14:05:09 becoming 02:05:09 PM.
     */
    private static Calendar today(int hour, int minute, int second) {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, second);
        return time;
    }

    /** A reading as DataParser stores it. */
    private void store(Calendar when, int spo2, int pulse, double temp, int resp, int sys, int dia) {
        // The timestamp goes in three forms: the full text with milliseconds (passed twice), the
        // day alone as yyyy-MM-dd, and epoch milliseconds. The fixed 0 and true fill constructor
        // slots that these tests never vary.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(when.getTime());
        DatabaseClient.getInstance(app).getAppDatabase().tableSensorDataDao().insertSensorData(new TableSensorData(
                spo2, pulse, 0, temp, resp, sys, dia, true, pid, time,
                new SimpleDateFormat("yyyy-MM-dd").format(when.getTime()), when.getTimeInMillis(), time));
    }

    /**
     * Asks the adapter for a fresh view (no view to reuse) and reads one TextView from it, so the
     * row's text is checked even if the ListView has not laid that row out.
     */
    private String row(int position, int id) {
        ListView list = activity.findViewById(R.id.list_print);
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /**
     * Only VISIBLE counts, so both INVISIBLE and GONE give false.
     */
    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * listFiles gives null for a missing folder, and that case is treated like no match. If
     * several report files match, the first one in listFiles order is used.
     */
    private File pdf() {
        File[] files = new File(Constants.PATH).listFiles((dir, name) -> name.startsWith("Bravabex_") && name.endsWith(".pdf"));
        return files == null || files.length == 0 ? null : files[0];
    }

    /**
     * Polls until the file exists and parses with at least one page. A parse exception counts as
     * not ready yet, so a file that is still being written is retried. Once it is ready, page 1's
     * text is extracted and any failure there fails the test.
     */
    private String pdfText() {
        await(() -> {
            try {
                return pdf() != null && new PdfReader(pdf().getPath()).getNumberOfPages() > 0;
            } catch (Exception e) {
                return false;
            }
        });
        try {
            return PdfTextExtractor.getTextFromPage(new PdfReader(pdf().getPath()), 1);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void reportShowsTodayWritesThePdfAndSharesIt() throws Exception {
        // Zero SYS and DIA in today's reading are what the PDF row later shows as dashes. The
        // older reading carries only SpO2, pulse and blood pressure.
        store(today(14, 5, 9), 98, 72, 97.7, 18, 0, 0);
        store(earlier, 91, 64, 0, 0, 118, 78);
        activity = Robolectric.buildActivity(ReportActivity.class).setup().get();

        assertTrue(shown(R.id.hcSpo2) && shown(R.id.hcPulse) && shown(R.id.hcResp) && shown(R.id.hcTemp) && shown(R.id.list_print));
        // A count of 1 shows that the report opens with today's reading only and leaves out the
        // three-day-old one.
        assertEquals(1, ((ListView) activity.findViewById(R.id.list_print)).getAdapter().getCount());
        assertEquals("98.0", row(0, R.id.txt_spo2_report));

        String text = pdfText();
        assertTrue(text, text.contains("Patient Report"));
        assertTrue(text, text.contains("Asha Rao"));
        // The stored phone number appears in the PDF with 91 in front of it.
        assertTrue(text, text.contains("91 9876543210"));
        assertTrue(text, text.contains("Date & Time Spo2 Pulse Resp Temp SYS DIA"));
        // 14:05:09 is printed in 12-hour form as 02:05:09 PM. The integer readings are printed as
        // decimals, and the two zero pressures as dashes.
        assertTrue(text, text.contains("02:05:09 PM 98.0 72.0 18.0 97.7 - -"));
        assertTrue(text, text.contains("https://www.medvendor.example/"));
        assertTrue(text, text.contains("page 1"));

        // Sharing wraps an ACTION_SEND intent in a chooser. Its stream is a MediaStore Uri, and
        // reading the first four bytes through the content resolver shows that the Uri opens PDF
        // content.
        activity.findViewById(R.id.btReport).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(MediaStore.AUTHORITY, uri.getAuthority());
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertEquals("%PDF", new String(in.readNBytes(4)));
        }
    }

    /**
     * Opens the date dialog by tapping the field, sets the day and confirms. Calendar.MONTH is
     * zero-based, as updateDate expects. Sensor.idle() lets the work queued by the confirm run
     * before the test goes on.
     */
    private void pick(Calendar day) {
        activity.findViewById(R.id.etCalenderReport).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        Sensor.idle();
    }

    @Test
    public void searchShowsThePickedDay() {
        store(earlier, 91, 64, 0, 0, 118, 78);
        activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        // On opening, with only a reading from three days ago stored, the activity reports no data
        // for today and shows the nodata view instead of the list.
        assertEquals("NO Data Found", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(R.id.nodata) && !shown(R.id.list_print));

        pick(earlier);
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(earlier.getTime()),
                ((TextView) activity.findViewById(R.id.etCalenderReport)).getText().toString());

        // Picking a date only fills the field; the list changes once search is pressed.
        activity.findViewById(R.id.btn_search_print).performClick();
        assertTrue(shown(R.id.hcSpo2) && shown(R.id.list_print) && !shown(R.id.nodata));
        assertEquals("91.0", row(0, R.id.txt_spo2_report));
        // Pressure 118 is shown as 118.0, in the same decimal form as SpO2.
        assertEquals("118.0", row(0, R.id.txt_sys_report));

        // a later search of a day with no readings leaves no report to share
        Calendar dayBefore = (Calendar) earlier.clone();
        dayBefore.add(Calendar.DAY_OF_MONTH, -1);
        pick(dayBefore);
        activity.findViewById(R.id.btn_search_print).performClick();
        assertTrue(shown(R.id.nodata));
        activity.findViewById(R.id.btReport).performClick();
        // The empty search clears the earlier result, so the share button gives the same toast as
        // before any report.
        assertEquals("Get Record Data First", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowsShowBlankReadingsAsDashes() {
        Calendar morning = today(9, 30, 0);
        // Every reading is zero except a temperature of 32.0, and that temperature still shows as
        // a dash, as the loop below checks for all six columns.
        store(morning, 0, 0, 32.0, 0, 0, 0);
        activity = Robolectric.buildActivity(ReportActivity.class).setup().get();

        // The date column is dd/MM/yyyy, then two spaces, then the 12-hour time with AM or PM.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(morning.getTime()) + "  09:30:00 AM", row(0, R.id.txt_date_report));
        for (int id : new int[]{R.id.txt_spo2_report, R.id.txt_pulse_report, R.id.txt_temp_report,
                R.id.txt_resp_report, R.id.txt_sys_report, R.id.txt_dia_report}) {
            assertEquals("-", row(0, id));
        }
    }

    @Test
    public void buttonsBeforeAnyReport() {
        // No readings are stored, so both report buttons have nothing to work with.
        activity = Robolectric.buildActivity(ReportActivity.class).setup().get();

        activity.findViewById(R.id.btReport).performClick();
        assertEquals("Get Record Data First", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.btReportECG).performClick();
        assertEquals("ECG Record Not Found", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btMonitorReport).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Exiting asks first. Only the positive button, after the looper idles, finishes the
        // activity.
        activity.findViewById(R.id.btExitReport).performClick();
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.exitContent), shadowOf(question).getMessage());
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Sensor.idle();
        assertTrue(activity.isFinishing());
    }
}
