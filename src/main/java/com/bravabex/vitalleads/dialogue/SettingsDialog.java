/*
 * Full-screen dialog for editing, for the patient in CONST.PID, the alert range and on/off flag of
 * six vitals (SPO2, PULSE, TEMP, RESP, SYS, DIA), the alert-time schedule and the record
 * permission. init binds the views, loads stored values through getDB into the range bars and
 * switches, then attaches listeners. Those listeners write each change straight back through the
 * DAOs, synchronously from the UI callbacks. Each vital has one default-data row keyed by type
 * string and patient id. The update methods rewrite that row, and setDefaultDB recreates all six
 * from Constants.
 */
package com.bravabex.vitalleads.dialogue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.bravabex.vitalleads.R;
import com.bravabex.vitalleads.database.DatabaseClient;
import com.bravabex.vitalleads.listener.SettingListener;
import com.bravabex.vitalleads.model.roomDataModel.TableAlert;
import com.bravabex.vitalleads.model.roomDataModel.TableDefaultData;
import com.bravabex.vitalleads.model.roomDataModel.TableRecordPermission;
import com.bravabex.vitalleads.utility.ButtonHide;
import com.bravabex.vitalleads.utility.CONST;
import com.bravabex.vitalleads.utility.Constants;
import com.yahoo.mobile.client.android.util.rangeseekbar.RangeSeekBar;

import java.util.List;

public class SettingsDialog extends Dialog {

    /**
     * Must be an Activity: onWindowFocusChanged casts it, and Toasts and resources are read from
     * it.
     */
    private Context context;
    private Switch recordSwitch;
    private DatabaseClient databaseClient;
    private Spinner _spAlertTime;
    private String _age, _gender, _patientName, _id;
    /**
     * Kept as a field so getDB can map a stored schedule string back to its spinner position.
     */
    private ArrayAdapter<String> spinnerArrayAdapter;
    /**
     * Notified only from the exit button, just before the dialog is dismissed.
     */
    private SettingListener settingListener;

    //SwitchButtons
    private Switch t_Spo2, t_Pulse, t_temp, t_Resp, t_Sys, t_Dia;

    //RangeSeekBar
    private RangeSeekBar rangeView_Spo2, rangeView_Pulse, rangeView_Temp, rangeView_Resp, rangeView_Sys, rangeView_Dia;
    /**
     * These labels show each bar's fixed bounds from integer resources, not the selected min and
     * max.
     */
    private TextView txt_Spo2_Min, txt_Spo2_Max, txt_Pulse_Min, txt_Pulse_Max, txt_Temp_Min, txt_Temp_Max, txt_Resp_Min, txt_Resp_Max, txt_Sys_Min, txt_Sys_Max, txt_Dia_Min, txt_Dia_Max;

    /**
     * Every database read and write in this class is keyed by the static CONST.PID, not by pid.
     * CONST.PID must be non-null before construction, because init already calls
     * CONST.PID.length() inside getDB.
     */
    public SettingsDialog(Context context, SettingListener settingListener, String pid) {
        super(context, R.style.Theme_BravabexHomeCarePremium);
        this.context = context;
        this.settingListener = settingListener;
        setContentView(R.layout.activity_range);
        this._id = pid;
        init();
    }

    /**
     * Views are bound before getDB, and getDB runs before the switch and bar listeners are
     * attached. So the values it loads on opening are not written back.
     */
    private void init() {

        setContentView(R.layout.activity_range);
        TextView btReset = findViewById(R.id.btRestSetting);
        TextView btExit = findViewById(R.id.btCloseSetting);

        _spAlertTime = findViewById(R.id.spNibp);
        // The schedule is stored as one of these strings, and getDB finds it again by exact match.
        String[] timeArray = context.getResources().getStringArray(R.array.alertTime);

        t_Spo2 = findViewById(R.id.toggleSpO2Alert);
        t_Pulse = findViewById(R.id.togglePulseAlert);
        t_temp = findViewById(R.id.toggleTempAlert);
        t_Resp = findViewById(R.id.toggleRespAlert);
        t_Sys = findViewById(R.id.toggleSysAlert);
        t_Dia = findViewById(R.id.toggleDiaAlert);

        rangeView_Spo2 = findViewById(R.id.spo2Range);
        rangeView_Pulse = findViewById(R.id.pulseRange);
        rangeView_Temp = findViewById(R.id.tempRange);
        rangeView_Resp = findViewById(R.id.respRange);
        rangeView_Sys = findViewById(R.id.sysRange);
        rangeView_Dia = findViewById(R.id.diaRange);


        txt_Spo2_Min = findViewById(R.id.minSpo2);
        txt_Spo2_Max = findViewById(R.id.maxSpo2);

        txt_Pulse_Min = findViewById(R.id.minPulse);
        txt_Pulse_Max = findViewById(R.id.maxPulse);

        txt_Temp_Min = findViewById(R.id.minTemp);
        txt_Temp_Max = findViewById(R.id.maxTemp);

        txt_Resp_Min = findViewById(R.id.minResp);
        txt_Resp_Max = findViewById(R.id.maxResp);

        txt_Sys_Min = findViewById(R.id.minSys);
        txt_Sys_Max = findViewById(R.id.maxSys);

        txt_Dia_Min = findViewById(R.id.minDia);
        txt_Dia_Max = findViewById(R.id.maxDia);

        recordSwitch = findViewById(R.id.SettingSwitch);

        databaseClient = DatabaseClient.getInstance(context);

        // The same layout serves both the closed spinner and its drop-down rows.
        spinnerArrayAdapter = new ArrayAdapter<>(context, R.layout.spinner_design, timeArray);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_design);
        _spAlertTime.setAdapter(spinnerArrayAdapter);

        getDB();

        // Any value other than "ENABLE", in any letter case and including null, leaves recording
        // off.
        String permission = databaseClient.getAppDatabase().tableRecordPermissionDao().getTablePermission();
        if ("ENABLE".equalsIgnoreCase(permission)) {
            recordSwitch.setChecked(true);
        } else {
            recordSwitch.setChecked(false);
        }

        // Android also reports the initial selection once the spinner is laid out, so opening the
        // dialog can rewrite the schedule with the item shown.
        _spAlertTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The alert row is replaced by delete then insert rather than updated. The same
                // chosen string is written to both time fields of the patient through
                // updateBpTime.
                databaseClient.getAppDatabase().tableAlertDao().deleteAlert(CONST.PID);
                databaseClient.getAppDatabase().tableAlertDao().insertAlert(new TableAlert(_spAlertTime.getItemAtPosition(position).toString(), CONST.PID));
                databaseClient.getAppDatabase().tablePatientDao().updateBpTime(_spAlertTime.getItemAtPosition(position).toString(), _spAlertTime.getItemAtPosition(position).toString(), CONST.PID);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Reset restores the six ranges from Constants, keeps each switch's current alert flag
        // (see insertDefault), turns recording back on, then reloads the views.
        btReset.setOnClickListener(v -> {
            setDefaultDB();
            // Delete before insert keeps a single current permission value.
            databaseClient.getAppDatabase().tableRecordPermissionDao().deletePermission();
            databaseClient.getAppDatabase().tableRecordPermissionDao().insertPermission(new TableRecordPermission("ENABLE"));
            // If the switch was off, setChecked fires its listener, which repeats the same delete
            // and insert of "ENABLE".
            recordSwitch.setChecked(true);
            // Listeners are attached by now, so any switch whose state changes here fires and
            // rewrites its row. The bars were set just before, so the stored values stay the same.
            getDB();
        });

        // Back is intercepted in onBackPressed, so this button is the normal way out. onSchedule
        // runs while the dialog is still showing.
        btExit.setOnClickListener(v -> {
            settingListener.onSchedule();
            dismiss();
        });



        // Each toggle replaces the stored permission with "ENABLE" or "DISABLE". No patient check
        // is made, unlike the vital switches.
        recordSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    databaseClient.getAppDatabase().tableRecordPermissionDao().deletePermission();
                    databaseClient.getAppDatabase().tableRecordPermissionDao().insertPermission(new TableRecordPermission("ENABLE"));
                } else {
                    databaseClient.getAppDatabase().tableRecordPermissionDao().deletePermission();
                    databaseClient.getAppDatabase().tableRecordPermissionDao().insertPermission(new TableRecordPermission("DISABLE"));
                }
            }
        });


        // The bar reports Number values; the int cast drops any fraction, which fits the integer
        // bounds set in getDataFromDB.
        rangeView_Spo2.setOnRangeSeekBarChangeListener((bar, minValue, maxValue) -> {
            updateSpo2((int) minValue, (int) maxValue);
        });
        // With notify-while-dragging on, every drag step writes the row, not only the final
        // release.
        rangeView_Spo2.setNotifyWhileDragging(true);

        // Same flow as SpO2, writing the PULSE row.
        rangeView_Pulse.setOnRangeSeekBarChangeListener((bar, minValue, maxValue) -> {
            updatePulse((int) minValue, (int) maxValue);
        });
        rangeView_Pulse.setNotifyWhileDragging(true);

        rangeView_Temp.setOnRangeSeekBarChangeListener((bar, minValue, maxValue) -> {
            updateTemp((int) minValue, (int) maxValue);
        });
        rangeView_Temp.setNotifyWhileDragging(true);

        // Same flow for RESP. The bars have no patient check, so with an empty CONST.PID the
        // update runs with an empty id.
        rangeView_Resp.setOnRangeSeekBarChangeListener((bar, minValue, maxValue) -> {
            updateResp((int) minValue, (int) maxValue);
        });
        rangeView_Resp.setNotifyWhileDragging(true);

        rangeView_Sys.setOnRangeSeekBarChangeListener((bar, minValue, maxValue) -> {
            updateSys((int) minValue, (int) maxValue);
        });
        rangeView_Sys.setNotifyWhileDragging(true);

        rangeView_Dia.setOnRangeSeekBarChangeListener((bar, minValue, maxValue) -> {
            updateDia((int) minValue, (int) maxValue);
        });
        rangeView_Dia.setNotifyWhileDragging(true);

        // A toggle rewrites this vital's row with the new alert flag, keeping the range its bar
        // holds. With no patient chosen, nothing is stored, but the switch still flips.
        t_Spo2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The new checked state is read inside updateSpo2 from t_Spo2 itself, so the b
                // argument is not needed. An empty CONST.PID means no patient is chosen.
                if (CONST.PID.length() > 0) {
                    updateSpo2(rangeView_Spo2.getSelectedMinValue().intValue(), rangeView_Spo2.getSelectedMaxValue().intValue());
                } else {
                    Toast.makeText(context, "Choose Patient Name First", Toast.LENGTH_SHORT).show();
                }
            }
        });

        t_Pulse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (CONST.PID.length() > 0) {
                    updatePulse(rangeView_Pulse.getSelectedMinValue().intValue(), rangeView_Pulse.getSelectedMaxValue().intValue());
                } else {
                    Toast.makeText(context, "Choose Patient Name First", Toast.LENGTH_SHORT).show();
                }
            }
        });

        t_temp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The checked state is again read from the switch inside updateTemp.
                if (CONST.PID.length() > 0) {
                    updateTemp(rangeView_Temp.getSelectedMinValue().intValue(), rangeView_Temp.getSelectedMaxValue().intValue());

                } else {
                    Toast.makeText(context, "Choose Patient Name First", Toast.LENGTH_SHORT).show();
                }
            }
        });

        t_Resp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (CONST.PID.length() > 0) {
                    updateResp(rangeView_Resp.getSelectedMinValue().intValue(), rangeView_Resp.getSelectedMaxValue().intValue());
                } else {
                    Toast.makeText(context, "Choose Patient Name First", Toast.LENGTH_SHORT).show();
                }
            }
        });

        t_Sys.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (CONST.PID.length() > 0) {
                    updateSys(rangeView_Sys.getSelectedMinValue().intValue(), rangeView_Sys.getSelectedMaxValue().intValue());
                } else {
                    Toast.makeText(context, "Choose Patient Name First", Toast.LENGTH_SHORT).show();
                }
            }
        });

        t_Dia.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // DIA follows the same pattern; its range comes from the bar, so only the flag
                // really changes.
                if (CONST.PID.length() > 0) {
                    updateDia(rangeView_Dia.getSelectedMinValue().intValue(), rangeView_Dia.getSelectedMaxValue().intValue());
                } else {
                    Toast.makeText(context, "Choose Patient Name First", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Stores min and max as decimal strings; for example, a drag to 60 and 90 writes "60" and
     * "90". The alert flag is stored as the text "true" or "false", read back with
     * Boolean.parseBoolean in getDataFromDB.
     */
    private void updateDia(int min, int max) {

        String alert;
        if (t_Dia.isChecked()) {
            alert = "true";
        } else {
            alert = "false";
        }

        // The type key "DIA" must match the case label in getDataFromDB and the type used in
        // setDefaultDB, or the row is never found or applied.
        databaseClient.getAppDatabase().tableDefaultDataDao().updateDefaultAlert(String.valueOf(min), String.valueOf(max), alert, "DIA", CONST.PID);
    }

    /**
     * Same as updateDia for the SYS row; the flag comes from t_Sys.
     */
    private void updateSys(int min, int max) {

        String alert;
        if (t_Sys.isChecked()) {
            alert = "true";
        } else {
            alert = "false";
        }

        databaseClient.getAppDatabase().tableDefaultDataDao().updateDefaultAlert(String.valueOf(min), String.valueOf(max), alert, "SYS", CONST.PID);
    }

    /**
     * Same as updateDia for the RESP row; the flag comes from t_Resp.
     */
    private void updateResp(int min, int max) {
        String alert;
        if (t_Resp.isChecked()) {
            alert = "true";
        } else {
            alert = "false";
        }

        databaseClient.getAppDatabase().tableDefaultDataDao().updateDefaultAlert(String.valueOf(min), String.valueOf(max), alert, "RESP", CONST.PID);
    }

    /**
     * Same as updateDia for the TEMP row; its switch field is t_temp, in lower case.
     */
    private void updateTemp(int min, int max) {
        String alert;
        if (t_temp.isChecked()) {
            alert = "true";
        } else {
            alert = "false";
        }

        databaseClient.getAppDatabase().tableDefaultDataDao().updateDefaultAlert(String.valueOf(min), String.valueOf(max), alert, "TEMP", CONST.PID);
    }

    /**
     * Same as updateDia for the PULSE row; the flag comes from t_Pulse.
     */
    private void updatePulse(int min, int max) {

        String alert;
        if (t_Pulse.isChecked()) {
            alert = "true";
        } else {
            alert = "false";
        }

        databaseClient.getAppDatabase().tableDefaultDataDao().updateDefaultAlert(String.valueOf(min), String.valueOf(max), alert, "PULSE", CONST.PID);
    }

    /**
     * Same as updateDia for the SPO2 row; the flag comes from t_Spo2.
     */
    private void updateSpo2(int min, int max) {

        String alert;
        if (t_Spo2.isChecked()) {
            alert = "true";
        } else {
            alert = "false";
        }

        databaseClient.getAppDatabase().tableDefaultDataDao().updateDefaultAlert(String.valueOf(min), String.valueOf(max), alert, "SPO2", CONST.PID);
    }

    /**
     * Deleting first keeps one row per type. Duplicates would make getDataFromDB apply each row in
     * turn, and the last one would win. The Constants values must be integer text, or the later
     * Integer.parseInt in getDataFromDB throws NumberFormatException.
     */
    private void setDefaultDB() {

        databaseClient.getAppDatabase().tableDefaultDataDao().deleteDefaultData(CONST.PID);
        insertDefault("SPO2", Constants.SPO2_MIN, Constants.SPO2_MAX, t_Spo2);
        insertDefault("PULSE", Constants.PULSE_MIN, Constants.PULSE_MAX, t_Pulse);
        insertDefault("TEMP", Constants.TEMP_MIN, Constants.TEMP_MAX, t_temp);
        insertDefault("RESP", Constants.RESP_MIN, Constants.RESP_MAX, t_Resp);
        insertDefault("SYS", Constants.SYS_MIN, Constants.SYS_MAX, t_Sys);
        insertDefault("DIA", Constants.DIA_MIN, Constants.DIA_MAX, t_Dia);

    }

    /**
     * The alert flag copies the switch's current state, so a reset changes only the ranges. When
     * getDB seeds rows on first opening, the switches still hold their layout state.
     */
    private void insertDefault(String type, String min, String max, Switch t_btn) {
        String alert;
        if (t_btn.isChecked()) {
            alert = "true";
        } else {
            alert = "false";
        }
        databaseClient.getAppDatabase().tableDefaultDataDao().insertDefaultData(new TableDefaultData(type, min, max, alert, CONST.PID));
    }

    /**
     * With no patient chosen, nothing is read and the bars and switches keep their layout
     * defaults.
     */
    private void getDB() {
        if (CONST.PID.length() > 0) {
            String alertTime = databaseClient.getAppDatabase().tablePatientDao().getSchedule(CONST.PID);

            //get default
            List<TableDefaultData> models;

            if (alertTime != null && alertTime.length() > 0) {
                // getPosition only finds an exact string match with an entry of the alertTime
                // array.
                _spAlertTime.setSelection(spinnerArrayAdapter.getPosition(alertTime));
            }

            models = databaseClient.getAppDatabase().tableDefaultDataDao().getDefaultData(CONST.PID);

            // A patient with no rows yet gets the six defaults seeded here, then read back, so the
            // views always show stored data.
            if (models.size() == 0) {
                setDefaultDB();
                models = databaseClient.getAppDatabase().tableDefaultDataDao().getDefaultData(CONST.PID);
            }

            getDataFromDB(models);

        }
    }

    /**
     * Rows are applied in list order, and a type not in the switch is ignored. The labels are
     * filled from resources, not from the row.
     */
    private void getDataFromDB(List<TableDefaultData> models) {
        for (int i = 0; i < models.size(); i++) {

            switch (models.get(i).getType()) {

                case "SPO2":
                    txt_Spo2_Min.setText(String.valueOf(getContext().getResources().getInteger(R.integer.spo2Min)));
                    txt_Spo2_Max.setText(String.valueOf(getContext().getResources().getInteger(R.integer.spo2Max)));

                    // Bounds are set before the selected values so the thumbs are placed within
                    // the new range. A stored value that is not integer text makes
                    // Integer.parseInt throw.
                    rangeView_Spo2.setRangeValues(getContext().getResources().getInteger(R.integer.spo2Min), getContext().getResources().getInteger(R.integer.spo2Max));
                    rangeView_Spo2.setSelectedMinValue(Integer.parseInt(models.get(i).getMin()));
                    rangeView_Spo2.setSelectedMaxValue(Integer.parseInt(models.get(i).getMax()));

                    // On the reset path, setChecked fires t_Spo2's listener when the state
                    // changes, which rewrites the row with the values just set.
                    t_Spo2.setChecked(Boolean.parseBoolean(models.get(i).getAlert()));

                    break;

                case "PULSE":
                    txt_Pulse_Min.setText(String.valueOf(getContext().getResources().getInteger(R.integer.pulseMin)));
                    txt_Pulse_Max.setText(String.valueOf(getContext().getResources().getInteger(R.integer.pulseMax)));

                    rangeView_Pulse.setRangeValues(getContext().getResources().getInteger(R.integer.pulseMin), getContext().getResources().getInteger(R.integer.pulseMax));
                    rangeView_Pulse.setSelectedMinValue(Integer.parseInt(models.get(i).getMin()));
                    rangeView_Pulse.setSelectedMaxValue(Integer.parseInt(models.get(i).getMax()));

                    t_Pulse.setChecked(Boolean.parseBoolean(models.get(i).getAlert()));

                    break;

                case "TEMP":
                    txt_Temp_Min.setText(String.valueOf(getContext().getResources().getInteger(R.integer.tempMin)));
                    txt_Temp_Max.setText(String.valueOf(getContext().getResources().getInteger(R.integer.tempMax)));

                    // Temperature bounds and selections are whole numbers as well, so a stored
                    // "36.5" would fail Integer.parseInt.
                    rangeView_Temp.setRangeValues(getContext().getResources().getInteger(R.integer.tempMin), getContext().getResources().getInteger(R.integer.tempMax));
                    rangeView_Temp.setSelectedMinValue(Integer.parseInt(models.get(i).getMin()));
                    rangeView_Temp.setSelectedMaxValue(Integer.parseInt(models.get(i).getMax()));

                    t_temp.setChecked(Boolean.parseBoolean(models.get(i).getAlert()));
                    break;

                case "RESP":

                    txt_Resp_Min.setText(String.valueOf(getContext().getResources().getInteger(R.integer.respMin)));
                    txt_Resp_Max.setText(String.valueOf(getContext().getResources().getInteger(R.integer.respMax)));

                    rangeView_Resp.setRangeValues(getContext().getResources().getInteger(R.integer.respMin), getContext().getResources().getInteger(R.integer.respMax));
                    rangeView_Resp.setSelectedMinValue(Integer.parseInt(models.get(i).getMin()));
                    rangeView_Resp.setSelectedMaxValue(Integer.parseInt(models.get(i).getMax()));

                    t_Resp.setChecked(Boolean.parseBoolean(models.get(i).getAlert()));

                    break;

                case "SYS":

                    txt_Sys_Min.setText(String.valueOf(getContext().getResources().getInteger(R.integer.sysMin)));
                    txt_Sys_Max.setText(String.valueOf(getContext().getResources().getInteger(R.integer.sysMax)));

                    rangeView_Sys.setRangeValues(getContext().getResources().getInteger(R.integer.sysMin), getContext().getResources().getInteger(R.integer.sysMax));
                    rangeView_Sys.setSelectedMinValue(Integer.parseInt(models.get(i).getMin()));
                    rangeView_Sys.setSelectedMaxValue(Integer.parseInt(models.get(i).getMax()));

                    t_Sys.setChecked(Boolean.parseBoolean(models.get(i).getAlert()));

                    break;

                case "DIA":
                    txt_Dia_Min.setText(String.valueOf(getContext().getResources().getInteger(R.integer.diaMin)));
                    txt_Dia_Max.setText(String.valueOf(getContext().getResources().getInteger(R.integer.diaMax)));

                    // Same order as the other cases: bounds first, then the stored min and max,
                    // then the alert flag.
                    rangeView_Dia.setRangeValues(getContext().getResources().getInteger(R.integer.diaMin), getContext().getResources().getInteger(R.integer.diaMax));
                    rangeView_Dia.setSelectedMinValue(Integer.parseInt(models.get(i).getMin()));
                    rangeView_Dia.setSelectedMaxValue(Integer.parseInt(models.get(i).getMax()));

                    t_Dia.setChecked(Boolean.parseBoolean(models.get(i).getAlert()));

                    break;
            }
        }

    }

    /**
     * On each focus change, ButtonHide's HomeButton runs against the host Activity. The cast
     * throws ClassCastException if context is not an Activity.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ButtonHide buttonHide = new ButtonHide((Activity) context);
        buttonHide.HomeButton();
    }

    /**
     * super is not called, so back only shows a message and never closes the dialog.
     */
    @Override
    public void onBackPressed() {
        Toast.makeText(context, context.getResources().getString(R.string.back), Toast.LENGTH_LONG).show();
    }


}
