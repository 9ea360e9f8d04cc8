/*
 * Drives the add-patient form under Robolectric and checks each outcome through the latest toast
 * and the rows the patient DAO returns. Each test sets CONST.PID first: null means a new patient,
 * a stored id means that patient is edited. It then builds AddUserActivity, fills fields through
 * the helpers below and presses Save. The helpers all act on the activity field, so a test must
 * build the form before calling them. setUp prepares the application through Host and takes the
 * DAO from the database client.
 */
package com.bravabex.vitalleads.activity;

import static com.bravabex.vitalleads.Host.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DatePickerDialog;
import android.bluetooth.BluetoothAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.bravabex.vitalleads.Host;
import com.bravabex.vitalleads.R;
import com.bravabex.vitalleads.Sensor;
import com.bravabex.vitalleads.dao.TablePatientInterface;
import com.bravabex.vitalleads.database.DatabaseClient;
import com.bravabex.vitalleads.model.roomDataModel.TablePatient;
import com.bravabex.vitalleads.utility.CONST;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddUserTest {

    private Application app;
    /**
     * The form under test; the helpers act on it, so each test builds it first, and a recreate
     * must reassign it.
     */
    private AddUserActivity activity;
    private TablePatientInterface patients;

    @Before
    public void setUp() throws Exception {
        app = Host.prepare();
        patients = DatabaseClient.getInstance(app).getAppDatabase().tablePatientDao();
    }

    /**
     * Sets the text directly, with no key events; an id that is not an EditText fails the cast.
     */
    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Clicks the calendar field, takes the latest dialog as the date picker, sets the date and
     * confirms it. Months are zero-based as in Calendar, so (1990, Calendar.MARCH, 14) is stored
     * as 1990-03-14.
     */
    private void pickBirthDate(int year, int month, int day) {
        activity.findViewById(R.id.etCalender).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        Sensor.idle();
    }

    /**
     * Selects by adapter position; position 2 is stored as Female, as the first test asserts.
     */
    private void chooseGender(int position) {
        ((Spinner) activity.findViewById(R.id.spGender)).setSelection(position);
        Sensor.idle();
    }

    /**
     * Fills all six checked fields with valid values; the email is a parameter so a test can pad
     * it with spaces.
     */
    private void fillForm(String email) {
        type(R.id.etName, "Meera Iyer");
        pickBirthDate(1990, Calendar.MARCH, 14);
        type(R.id.etCountryCode, "91");
        type(R.id.etMobileNo, "9123456780");
        chooseGender(2);
        type(R.id.etEmail, email);
    }

    /**
     * A click that shows no toast would return the previous toast's text, or null if none was
     * shown.
     */
    private String save() {
        activity.findViewById(R.id.btSaveUser).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void addsAPatientWhomTheMonitorShows() {
        // A null CONST.PID puts the form in add mode; the field is static, so each test sets it
        // rather than inherit another test's value.
        CONST.PID = null;
        activity = Robolectric.buildActivity(AddUserActivity.class).setup().get();
        fillForm(" meera@clinic.org ");

        assertEquals("Patient Info Added Successfully  ", save());
        List<TablePatient> rows = patients.getAllPatientInfo();
        assertEquals(1, rows.size());
        TablePatient row = rows.get(0);
        // The first patient is stored as primary user, with a PID string equal to its generated
        // numeric id and the default 10 min schedule.
        assertEquals("1", row.getPrimaryUser());
        assertEquals(String.valueOf(row.getPatientId()), row.getPID());
        assertEquals("10 min", patients.getSchedule(row.getPID()));
        assertEquals("1990-03-14", row.getDOB());
        assertEquals("Female", row.getGender());
        assertEquals("meera@clinic.org", row.getEmail());

        MainActivity monitor = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Meera Iyer", text(monitor, R.id.txtUserName));
    }

    @Test
    public void aRecreatedFormKeepsItsValuesAndSavesThem() {
        CONST.PID = null;
        ActivityController<AddUserActivity> form = Robolectric.buildActivity(AddUserActivity.class).setup();
        activity = form.get();
        fillForm("meera@clinic.org");

        // recreate gives a new instance, so activity is reassigned before the helpers and save use
        // it.
        activity = form.recreate().get();
        assertEquals("Meera Iyer", text(activity, R.id.etName));
        assertEquals("meera@clinic.org", text(activity, R.id.etEmail));
        assertEquals("Patient Info Added Successfully  ", save());
        TablePatient row = patients.getAllPatientInfo().get(0);
        assertEquals("1990-03-14", row.getDOB());
        assertEquals("Female", row.getGender());
    }

    @Test
    public void savesWithBluetoothOffAndNoConnectPermission() {
        CONST.PID = null;
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        activity = Robolectric.buildActivity(AddUserActivity.class).setup().get();
        fillForm("meera@clinic.org");

        assertEquals("Patient Info Added Successfully  ", save());
        assertEquals(1, patients.getAllPatientInfo().size());
    }

    @Test
    public void eachMissingOrInvalidFieldHasItsMessageInOrder() {
        CONST.PID = null;
        activity = Robolectric.buildActivity(AddUserActivity.class).setup().get();
        // Cleared so the country code check fails when it is reached, whatever value the form
        // starts with.
        type(R.id.etCountryCode, "");
        // Each save reports only the first failing check, so fixing fields one at a time walks the
        // messages in the form's checking order.
        assertEquals("Enter Patient Name", save());
        type(R.id.etName, "Meera Iyer");
        assertEquals("Select Patient Valid Date of Birth", save());
        pickBirthDate(1990, Calendar.MARCH, 14);
        assertEquals("Enter Valid Country ISD Code", save());
        type(R.id.etCountryCode, "91");
        assertEquals("Mobile Number is Empty", save());
        type(R.id.etMobileNo, "9123456780");
        assertEquals("Select Patient Gender", save());
        chooseGender(1);
        assertEquals("Enter Email Address", save());
        // This address is refused with a message distinct from the empty case.
        type(R.id.etEmail, "meera@mail");
        assertEquals("Invalid Mail Address", save());
        assertEquals(0, patients.getAllPatientInfo().size());
    }

    @Test
    public void birthDateGivesTheAge() {
        CONST.PID = null;
        activity = Robolectric.buildActivity(AddUserActivity.class).setup().get();
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.YEAR, -30);
        // Exactly 30 years before today gives 30; the next pick moves the date one day later, so
        // the birthday is tomorrow and the age is 29.
        pickBirthDate(birthday.get(Calendar.YEAR), birthday.get(Calendar.MONTH), birthday.get(Calendar.DAY_OF_MONTH));
        assertEquals("30", text(activity, R.id.etAge));

        birthday.add(Calendar.DAY_OF_MONTH, 1);
        pickBirthDate(birthday.get(Calendar.YEAR), birthday.get(Calendar.MONTH), birthday.get(Calendar.DAY_OF_MONTH));
        assertEquals("29", text(activity, R.id.etAge));
        // The field shows day/month/year with the zero-based month raised by one, so 14 March 1990
        // would read 14/03/1990.
        assertEquals(String.format("%02d/%02d/%d", birthday.get(Calendar.DAY_OF_MONTH), birthday.get(Calendar.MONTH) + 1,
                birthday.get(Calendar.YEAR)), text(activity, R.id.etCalender));

        // a birth date after today is refused
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        pickBirthDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        // A future date shows age -1, and save reports the date as invalid once the filled name
        // lets it reach that check.
        assertEquals("-1", text(activity, R.id.etAge));
        type(R.id.etName, "Meera Iyer");
        type(R.id.etCountryCode, "91");
        assertEquals("Select Patient Valid Date of Birth", save());

        // and so is one in a later year, whatever its month
        Calendar later = Calendar.getInstance();
        later.add(Calendar.YEAR, 2);
        // January 1 two years ahead has a month and day no later than today's, yet the later year
        // alone makes it invalid.
        pickBirthDate(later.get(Calendar.YEAR), Calendar.JANUARY, 1);
        assertEquals("Select Patient Valid Date of Birth", save());
    }

    @Test
    public void editsTheCurrentPatientCancelsAndSwitches() {
        CONST.PID = Host.addPatient(app, "Asha Rao", "9876543210");
        activity = Robolectric.buildActivity(AddUserActivity.class).setup().get();
        assertEquals("Asha Rao", text(activity, R.id.etName));
        assertEquals("04/05/1986", text(activity, R.id.etCalender));
        assertEquals("9876543210", text(activity, R.id.etMobileNo));
        assertEquals("Male", ((Spinner) activity.findViewById(R.id.spGender)).getSelectedItem());

        type(R.id.etName, "Asha R. Rao");
        // With a PID set, save updates that row instead of adding one, as the count of 1 shows.
        assertEquals("This Patient Info Update Successfully ...", save());
        assertEquals("Asha R. Rao", patients.getPatientInfo(CONST.PID).get(0).getPatientName());
        assertEquals(1, patients.getAllPatientInfo().size());

        activity.findViewById(R.id.btCancelUser).performClick();
        assertEquals("", text(activity, R.id.etName));
        assertEquals("", text(activity, R.id.etCalender));
        assertEquals("", text(activity, R.id.etMobileNo));
        assertEquals("", text(activity, R.id.etEmail));

        activity.findViewById(R.id.btSwitchUser).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
