package com.bravabex.vitalleads.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.bravabex.vitalleads.R;
import com.bravabex.vitalleads.database.DatabaseClient;
import com.bravabex.vitalleads.utility.CONST;
import com.bravabex.vitalleads.view.PatientListAdaptor;

/**
 * The stored patients, each with Remove and Monitor, and the ways to the patient form (empty to
 * add, filled with the current patient to edit), the About and Feedback pages and the monitor.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        DatabaseClient databaseClient = DatabaseClient.getInstance(this);

        ListView listPatient = findViewById(R.id.listPatient);
        listPatient.setAdapter(new PatientListAdaptor(databaseClient.getAppDatabase().tablePatientDao().getAllPatientInfo(), this));

        // AddUserActivity inserts when CONST.PID is null and edits the patient it names otherwise.
        findViewById(R.id.btAddPatient).setOnClickListener(v -> {
            CONST.PID = null;
            open(AddUserActivity.class);
        });
        findViewById(R.id.btEditPatient).setOnClickListener(v -> {
            CONST.PID = String.valueOf(databaseClient.getAppDatabase().tablePatientDao().getPrimaryUser("1"));
            open(AddUserActivity.class);
        });
        findViewById(R.id.btAbout).setOnClickListener(v -> open(AboutUsActivity.class));
        findViewById(R.id.btFeedback).setOnClickListener(v -> open(FeedbackActivity.class));
        findViewById(R.id.btMonitorSettings).setOnClickListener(v -> open(MainActivity.class));
    }

    private void open(Class<?> screen) {
        Intent intent = new Intent(this, screen);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
