/*
 * A form for entering or editing one patient: name, date of birth (from which age is computed),
 * ISD code, mobile number, gender and email. When CONST.PID is set on entry, databaseProcess loads
 * that patient into the form and sets _id, and Save then updates the row. Otherwise Save inserts a
 * new row and makes its row id the new CONST.PID, _id and _pKey, so a second Save updates it. Date
 * of birth is shown as dd/MM/yyyy, while _userDate keeps yyyy-MM-dd for storage.
 * onSaveInstanceState keeps the form's values, and onCreate reads them after the database load so
 * they take precedence.
 */
package com.bravabex.vitalleads.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.bravabex.vitalleads.R;
import com.bravabex.vitalleads.database.DatabaseClient;
import com.bravabex.vitalleads.model.roomDataModel.TablePatient;
import com.bravabex.vitalleads.model.roomDataModel.TableServerKey;
import com.bravabex.vitalleads.utility.CONST;
import com.bravabex.vitalleads.utility.CustomAlertDialogBox;
import com.bravabex.vitalleads.utility.Globalise;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddUserActivity extends AppCompatActivity {


    private EditText _etName, _etDOB, _etAge, _etCode, _etMobileNo ;
    private Spinner _spGender ;
    private TextView _txtTitle;
    private Globalise globalise ;
    /**
     * myCalendar starts at the current time and is reused. onCreate formats the creation time from
     * it, then databaseProcess and the date picker move it to the birth date, and the picker opens
     * on whatever date it holds.
     */
    private Calendar myCalendar;
    /**
     * _strGender is set only by the spinner listener and the loaders, never read back from the
     * view, so validation and saving use this field. _id stays empty until a patient is loaded or
     * inserted, and it decides between update and insert.
     */
    private String _strName = "", _strDOB = "" , _strAge = "", _strCode = "", _strMobile = "", _strGender = "",
            _id = "", _userDate = "", currentDateTimeFormat, currentDate, _strEmail = "" , _pKey;
    private DatabaseClient databaseClient;
    private ArrayAdapter<String> spinnerArrayAdapter;
    /**
     * Display format of the date of birth; changeDateFormat turns it into the yyyy-MM-dd form kept
     * in _userDate.
     */
    private SimpleDateFormat dfu = new SimpleDateFormat("dd/MM/yyyy");
    private CustomAlertDialogBox _CustomAlertDialogBox = new CustomAlertDialogBox(this) ;
    private EditText _etEmail ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_user);
        // Pans the window instead of resizing it, so the focused field stays above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        _etName = findViewById(R.id.etName) ;
        _etDOB = findViewById(R.id.etCalender) ;
        _etAge = findViewById(R.id.etAge) ;
        _etCode = findViewById(R.id.etCountryCode) ;
        _etMobileNo = findViewById(R.id.etMobileNo) ;
        _spGender = findViewById(R.id.spGender) ;
        _txtTitle = findViewById(R.id.title) ;
        _etEmail = findViewById(R.id.etEmail) ;

        TextView btCancelUser = findViewById(R.id.btCancelUser) ;
        TextView btSaveUser = findViewById(R.id.btSaveUser) ;
        TextView btSwitchUser = findViewById(R.id.btSwitchUser) ;

        globalise = Globalise.getInstance() ;

        BluetoothAdapter blueTooth = BluetoothAdapter.getDefaultAdapter();
        // On API 31 and later without BLUETOOTH_CONNECT, Bluetooth is left off and the setup below
        // still runs.
        if (!blueTooth.isEnabled()){
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                blueTooth.enable();
            }
        }

        myCalendar = Calendar.getInstance();

        databaseClient = DatabaseClient.getInstance(AddUserActivity.this);

        String[] genders = getResources().getStringArray(R.array.gender);
        spinnerArrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_design, genders);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_design);
        _spGender.setAdapter(spinnerArrayAdapter);

        // The ISD code guessed from the network country is null when no entry matches; a loaded
        // patient's code replaces it below.
        _etCode.setText(getCountryCode());
        _strCode = _etCode.getText().toString();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // These are taken before databaseProcess moves myCalendar to the birth date, so they hold
        // the time and date this screen was created.
        currentDateTimeFormat = sdf.format(myCalendar.getTime());
        currentDate = df.format(myCalendar.getTime());

        // A non-null CONST.PID picks an existing patient to edit; loading it sets _id, so Save
        // updates instead of inserting.
        if (CONST.PID != null)
            databaseProcess();


        // This runs after the database load, so values typed before a recreation replace the
        // stored ones. _userDate is rebuilt from the saved display date, and an empty date gives
        // an empty _userDate.
        if (savedInstanceState != null) {
            _strName = savedInstanceState.getString("Name");
            _strDOB = savedInstanceState.getString("DOB");
            _userDate = changeDateFormat(_strDOB);
            _strAge = savedInstanceState.getString("Age");
            _strCode = savedInstanceState.getString("Code");
            _strMobile = savedInstanceState.getString("Mobile");
            _strGender = savedInstanceState.getString("Gender");
            _strEmail = savedInstanceState.getString("Email") ;
            _pKey = savedInstanceState.getString("pKey") ;

            _etName.setText(_strName);
            _etDOB.setText(_strDOB);
            _etAge.setText(_strAge);
            _etCode.setText(_strCode);
            _etMobileNo.setText(_strMobile);
            _etEmail.setText(_strEmail.trim());
            _spGender.setSelection(spinnerArrayAdapter.getPosition(_strGender));
        }

        btSaveUser.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in this order and only the first failure is shown. Age is filled from
                // the date picker or a load, and it must parse as a whole number that is not
                // negative.
                if (_etName.getText().toString().length() == 0) {
                    Toast.makeText(AddUserActivity.this, "Enter Patient Name", Toast.LENGTH_LONG).show();
                } else if (_etAge.getText().toString().length() == 0) {
                    Toast.makeText(AddUserActivity.this, "Select Patient Valid Date of Birth", Toast.LENGTH_LONG).show();
                } else if (_etCode.getText().toString().length() == 0) {
                    Toast.makeText(AddUserActivity.this, "Enter Valid Country ISD Code", Toast.LENGTH_LONG).show();
                } else if (Integer.parseInt(_etAge.getText().toString()) < 0) {
                    Toast.makeText(AddUserActivity.this, "Select Patient Valid Date of Birth", Toast.LENGTH_LONG).show();
                } else if (_etMobileNo.getText().toString().length() == 0) {
                    Toast.makeText(AddUserActivity.this, "Mobile Number is Empty", Toast.LENGTH_LONG).show();
                } else if (isValid(_etCode.getText().toString() + _etMobileNo.getText().toString())) {
                    Toast.makeText(AddUserActivity.this, "Invalid Mobile Number", Toast.LENGTH_LONG).show();
                } else if (_strGender.equalsIgnoreCase("Select Gender") || _strGender.length() == 0) {
                    Toast.makeText(AddUserActivity.this, "Select Patient Gender", Toast.LENGTH_LONG).show();
                } else if (_etEmail.getText().toString().length() == 0) {
                    Toast.makeText(AddUserActivity.this, "Enter Email Address", Toast.LENGTH_LONG).show();
                } else {
                    if (!isValidEmail(_etEmail.getText().toString().trim())) {
                        Toast.makeText(AddUserActivity.this, "Invalid Mail Address", Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            // A non-empty _id means this screen already holds a stored patient,
                            // either from the load or from an earlier insert.
                            if (_id.length() > 0) {
                                updateDB();
                            }else {
                                // CONST.PID briefly holds the mobile number, which insertDB stores
                                // in the new row. On success insertDB replaces it with the row id,
                                // so updateBpTime below targets that row.
                                CONST.PID = _etMobileNo.getText().toString();
                                insertDB(CONST.PID);
                                databaseClient.getAppDatabase().tablePatientDao().updateBpTime("10 min","10 min",CONST.PID);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        _etDOB.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on myCalendar's date: the loaded birth date, the last pick, or
                // today.
                new DatePickerDialog(AddUserActivity.this, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DATE)).show();
            }
        });

        _spGender.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                _strGender = _spGender.getItemAtPosition(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                _strGender = "Select Gender";
            }
        });

        btCancelUser.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the form and its cached values but leaves _id, CONST.PID, _pKey and the
                // ISD code text as they are, so a later Save still updates a loaded patient.
                _etName.setText("");
                _strName = "";
                _etDOB.setText("");
                _strDOB = "";
                _etAge.setText("");
                _strAge = "";
                _etMobileNo.setText("");
                _strMobile = "";
                _strCode = "";
                _strGender = "";
                _etEmail.setText("");
                _strEmail = "";

                _spGender.setSelection(spinnerArrayAdapter.getPosition("Select Gender"));

                _etName.requestFocus();
            }
        });

        btSwitchUser.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intSetup = new Intent(AddUserActivity.this,SettingsActivity.class);
                // NEW_TASK with CLEAR_TASK empties the current task, so this form is not left on
                // the back stack under Settings.
                intSetup.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intSetup);
            }
        });


    }

    /** Keeps the form's values for the recreated screen, which reads them back in onCreate. */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("Name", _etName.getText().toString());
        outState.putString("DOB", _etDOB.getText().toString());
        outState.putString("Age", _etAge.getText().toString());
        outState.putString("Code", _etCode.getText().toString());
        outState.putString("Mobile", _etMobileNo.getText().toString());
        outState.putString("Gender", _strGender);
        outState.putString("Email", _etEmail.getText().toString());
        outState.putString("pKey", _pKey);
    }

    private void updateDB() {
        // Fields come from the views, except gender from _strGender and birth date from _userDate
        // in yyyy-MM-dd. The row is chosen by CONST.PID, the same id databaseProcess loaded it
        // with. updateServerPid then receives CONST.PID and _pKey, which is empty when no server
        // key was found for the email.
        databaseClient.getAppDatabase().tablePatientDao().updatePatient(_etName.getText().toString(), _etAge.getText().toString(), _strGender, _etMobileNo.getText().toString(), _userDate, _etCode.getText().toString(), _etEmail.getText().toString().trim(), CONST.PID);
        databaseClient.getAppDatabase().tablePatientDao().updateServerPid(CONST.PID,_pKey);


        Toast.makeText(this, "This Patient Info Update Successfully ...", Toast.LENGTH_LONG).show();

    }

    private void insertDB(String mNumber){
        // This runs before the insert, so updateAllPrimaryUser with "0" touches only the rows
        // already stored.
        databaseClient.getAppDatabase().tablePatientDao().updateAllPrimaryUser("0");

        // Only a row id above 0 counts as success; any other result leaves the screen's state
        // unchanged and shows no toast.
        long insertId = databaseClient.getAppDatabase().tablePatientDao().insertPatient(new TablePatient(_etName.getText().toString(), _etMobileNo.getText().toString(), _etAge.getText().toString(), currentDateTimeFormat, currentDate, _strGender, _userDate, _etCode.getText().toString(), mNumber, _etEmail.getText().toString().trim(), "10", "1"));
        if (insertId > 0){
            _strName =  _etName.getText().toString() ;
            _strAge =  _etAge.getText().toString();
            // Setting _id makes the next Save update this row instead of inserting a duplicate.
            // CONST.PID and _pKey both become the row id, for example 7.
            _id = String.valueOf(insertId) ;
            _strMobile = _etMobileNo.getText().toString();
            CONST.PID = String.valueOf(insertId);
            _pKey = String.valueOf(insertId) ;
            _strDOB = _etDOB.getText().toString();
            _strCode = _etCode.getText().toString();
            _strEmail = _etEmail.getText().toString().trim();

            // These follow-up writes use the new row id both as the patient id and as the server
            // id.
            databaseClient.getAppDatabase().tablePatientDao().updatePatientPid(CONST.PID, _id);
            databaseClient.getAppDatabase().tablePatientDao().updateServerPid(CONST.PID,_id);
            databaseClient.getAppDatabase().tablePatientDao().updateBpTime("10 min","10 min",CONST.PID);

            Toast.makeText(this, "Patient Info Added Successfully  " , Toast.LENGTH_LONG).show();
        }
    }

    private static String  gender(String gender_str){
        String gender;
        if (gender_str.equalsIgnoreCase("Male")){
            gender = "Mr";
        }else {
            gender = "Ms";
        }return gender;
    }

    private static String strSplit(String _str){

        StringBuilder stringBuilder = new StringBuilder();
        String[] parts = _str.split("\\s");
        if(parts.length > 0){
            for (String part : parts){
                stringBuilder.append(part.charAt(0));  //save the first letter of the part
            }
        }else{  //no parts: fall back to the first character of the whole string
            stringBuilder.append(_str.charAt(0));
        }
        return stringBuilder.toString();
    }

    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // The same date is kept twice: dd/MM/yyyy for the field and, through changeDateFormat,
            // yyyy-MM-dd in _userDate. For example, 5 March 1990 shows as 05/03/1990 and is stored
            // as 1990-03-05.
            _etDOB.setText(dfu.format(myCalendar.getTime()));
            _strDOB = dfu.format(myCalendar.getTime());
            // the picker's month is zero-based, getAge compares one-based months
            _etAge.setText(String.valueOf(getAge(year, monthOfYear + 1, dayOfMonth)));
            _strAge = _etAge.getText().toString();

            _userDate = changeDateFormat(_strDOB);
            Log.e("Date",_userDate);
            // Moves focus onward: to the mobile number when an ISD code is present, otherwise to
            // the code.
            if (_etCode.getText().toString().length() > 0)
                _etMobileNo.requestFocus();
            else
                _etCode.requestFocus();
        }
    };

    private void databaseProcess(){
        // Each returned row overwrites the same fields, so with several rows the form shows the
        // last one.
        List<TablePatient> patients = databaseClient.getAppDatabase().tablePatientDao().getPatientInfo(CONST.PID);
        if (patients.size() > 0){
            for (int i = 0 ; i < patients.size(); i++){
                _id = String.valueOf(patients.get(i).getPatientId());
                _strName = patients.get(i).getPatientName();
                _etName.setText(_strName);
                _strDOB = patients.get(i).getDOB();
                _userDate = _strDOB;
                Log.e("code",_strDOB);
                // The stored birth date is yyyy-MM-dd with a one-based month, while Calendar's
                // month is zero-based. So 1990-03-05 sets year 1990, month 2 and day 5, and the
                // field shows 05/03/1990. An empty date leaves myCalendar and the field unchanged.
                if (_strDOB.length() > 0){
                    String strSplit[] = _strDOB.split("-");
                    myCalendar.set(Calendar.YEAR, Integer.parseInt(strSplit[0]));
                    myCalendar.set(Calendar.MONTH, Integer.parseInt(strSplit[1])-1);
                    myCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(strSplit[2]));
                    _etDOB.setText(dfu.format(myCalendar.getTime()));
                }
                _strAge = patients.get(i).getAge();
                _etAge.setText(_strAge);
                _strCode = patients.get(i).getCode();
                _etCode.setText(_strCode);
                _strMobile = patients.get(i).getMobileNo();
                _etMobileNo.setText(_strMobile);
                _strEmail = patients.get(i).getEmail();
                _etEmail.setText(_strEmail.trim());

                _strGender = patients.get(i).getGender();
                _spGender.setSelection(spinnerArrayAdapter.getPosition(_strGender));
            }

            // The server key is looked up by email and the last key returned wins. _pKey becomes
            // empty when there is no email or no key.
            if (_strEmail.length() > 0){
                List<TableServerKey> serverKeyList = databaseClient.getAppDatabase().tableServerKeyDao().getServerKey(_strEmail) ;
                if (serverKeyList.size() > 0){
                    for (int j = 0; j < serverKeyList.size(); j ++){
                        _pKey = serverKeyList.get(j).getP_Key() ;
                    }

                }else {
                    _pKey = "" ;
                }
            }else {
                _pKey = "" ;
            }
        }
    }

    /**
     * Each CountryCodes entry is split on a comma into a dial code and an ISO region. The first
     * entry whose region matches the network's upper-cased ISO code gives the result, and null is
     * returned when none does.
     */
    private String getCountryCode() {
        String countryCode = null;

        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        String countryRegion = tm.getNetworkCountryIso().toUpperCase();

        String[] countryCodes = getResources().getStringArray(R.array.CountryCodes);

        for (int i = 0; i < countryCodes.length && countryCode == null; i++) {
            String[] codeAndIso = countryCodes[i].split(",");
            if (codeAndIso[1].matches(countryRegion)) {
                countryCode = codeAndIso[0];
                break;
            }
        }
        return countryCode;
    }

    /**
     * Turns dd/MM/yyyy into yyyy-MM-dd, for example 05/03/1990 into 1990-03-05. Text that does not
     * parse gives an empty string after its stack trace is printed.
     */
    private String changeDateFormat(String _str){
        SimpleDateFormat inputSdf = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat outputSdf = new SimpleDateFormat("yyyy-MM-dd") ;

        Date date = null;
        try {
            date = inputSdf.parse(_str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            _str = outputSdf.format(date);
        } else {
            _str ="" ;
        }

        return _str ;
    }

    /**
     * monthOfYear is one-based. A birth date later in the current year gives -1. For example,
     * current month 5, day 10 and birth month 6 of the same year give 0 and then -1. A birth year
     * after the current one gives -1 or less.
     */
    public int getAge(int year, int monthOfYear, int dayOfMonth) {
        final Calendar c = Calendar.getInstance();
        int cur_year = c.get(Calendar.YEAR);
        int cur_month = c.get(Calendar.MONTH) + 1;
        int cur_day = c.get(Calendar.DAY_OF_MONTH);
        int age = cur_year - year;
        if (age < 0)
            age = -1;
        // Subtracts a year when this year's birthday is still ahead. For example, today 10 May
        // 2024 and a birth date of 6 June 1990 give 34 minus 1, which is 33.
        if (monthOfYear > cur_month || (monthOfYear == cur_month && dayOfMonth > cur_day))
            age--;
        return age;

    }

    /**
     * The whole input must equal the match: an optional literal "0/91", a first digit from 7 to 9,
     * then nine more digits. So 9876543210 matches, and 919876543210 does not, since "91" alone is
     * not the "0/91" prefix.
     */
    public static boolean isValid(String s) {
        Pattern p = Pattern.compile("(0/91)?[7-9][0-9]{9}");

        Matcher m = p.matcher(s);
        return (m.find() && m.group().equals(s));
    }

    private static boolean isValidEmail(String email) {
        Pattern pattern = Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

}
