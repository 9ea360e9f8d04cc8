/*
 * Shows one day's stored vital-sign readings for the primary patient as a list, four line charts
 * (SpO2, pulse, respiration, temperature) and a PDF report that can be shared. On start it sets
 * CONST.PID, fills the patient fields with retrievePatient, looks that patient up again by _id
 * and, if rows come back, runs viewPatient for today's date. viewPatient queries sensor rows by
 * sqlDate and CONST.PID, binds them to the list, feeds every row into the charts through
 * getGraphData and starts pdfAsyncTask to write the PDF in the background under the name in
 * _filename. Picking a date only changes sqlDate and the label; the search button resets the
 * charts and reloads. Sharing reads _filename and, from Android Q onward, the pdfUri that SavePdf
 * records.
 */
package com.bravabex.vitalleads.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.bravabex.vitalleads.R;
import com.bravabex.vitalleads.database.DatabaseClient;
import com.bravabex.vitalleads.dialogue.SettingsDialog;
import com.bravabex.vitalleads.model.roomDataModel.TablePatient;
import com.bravabex.vitalleads.model.roomDataModel.TableSensorData;
import com.bravabex.vitalleads.model.uiModel.Data;
import com.bravabex.vitalleads.utility.ButtonHide;
import com.bravabex.vitalleads.utility.CONST;
import com.bravabex.vitalleads.utility.Constants;
import com.bravabex.vitalleads.utility.CustomAlertDialogBox;
import com.bravabex.vitalleads.utility.Globalise;
import com.bravabex.vitalleads.view.CustomMarkerView;
import com.bravabex.vitalleads.view.HeaderFooterPageEvent;
import com.bravabex.vitalleads.view.SensorAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class ReportActivity extends AppCompatActivity {

    /**
     * Each init method sets these to a fresh empty LineData on its chart; the lineChart*WithData
     * methods later replace the chart's data with a new LineData built from the entry lists.
     */
    private LineData lineDataSpo2, lineDataPulse, lineDataResp,lineDataTemp;
    private LineChart chartViewSpo2, chartViewPulse, chartViewResp, chartViewTemp;
    private ProgressDialog progressDialog;
    private TextView txtNodata;
    private Globalise _Globalise;
    private DatabaseClient databaseClient;
    private List<TableSensorData> list;
    private ListView listView;
    private SensorAdapter sensorAdapter;
    private LinearLayout linearLayout;
    /**
     * sqlDate is the yyyy-MM-dd key that viewPatient passes to the sensor query; the date field
     * and updateLabel keep it in step with the shown date.
     */
    private String sqlDate = "", currentDate, currentDateTimeFormat;
    private Calendar calendar;
    private Calendar myCalendar;
    private EditText _etDate;
    /**
     * dfu formats the date shown in the date field, df builds the sqlDate query key, and dfd
     * formats the date-time printed in the PDF, both per reading and for the generation time.
     */
    private SimpleDateFormat dfu, df,dff,dfd;
    /**
     * Filled by retrievePatient and retrievePatientByID, where the last returned row wins;
     * addTitlePage prints them and the instance-state methods save and restore most of them.
     */
    private String _patientName, _age, _code, _mobileNo, _gender, _id, _Dob;
    /**
     * Name of the PDF that can be shared; empty means there is nothing to share. viewPatient sets
     * it from pdf when rows are found and clears it when none are, and createPdf clears it if
     * writing fails.
     */
    private String _filename = "";
    // the MediaStore entry that the last PDF went to, from Android Q onward
    private Uri pdfUri;
    /**
     * Full legacy path of the PDF, built only when the share button is pressed and cleared
     * whenever the date field is tapped.
     */
    private String _path = "";
    /**
     * Candidate PDF name, regenerated on creation and on every search so each report gets its own
     * file name.
     */
    private String pdf = "";
    /**
     * Per-series timestamp/value pairs, rebuilt by the init methods and getGraphData; their sizes
     * supply the x value of each new chart point.
     */
    private static ArrayList<Data> graphSpo2List = null;
    private static ArrayList<Data> graphRespList = null;
    private static ArrayList<Data> graphPulseList = null;
    private static ArrayList<Data> graphTempList = null;
    /**
     * Bold blue 16 pt Times Roman, used for the report title and the patient block.
     */
    private static final com.itextpdf.text.Font subFont = new Font(Font.FontFamily.TIMES_ROMAN, 16, Font.BOLD, BaseColor.BLUE);
    private SettingsDialog settingsDialog;
    private CustomAlertDialogBox _CustomAlertDialogBox;
    private ButtonHide hide;
    /**
     * Points drawn on each chart. The lineChart*WithData methods append to these and redraw the
     * whole list, so they must be reset by the init methods before a new day is charted, or the
     * new points would follow the old ones.
     */
    private ArrayList<Entry> entryArrayListSpo2 = null;
    private ArrayList<Entry> entryArrayListResp = null;
    private ArrayList<Entry> entryArrayListPulse = null;
    private ArrayList<Entry> entryArrayListTemp = null;
    private int spo2GraphValue = 0;
    private int respGraphValue = 0;
    private int pulseGraphValue = 0;
    private int tempGraphValue = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        // Locks the screen to whatever orientation it has when the activity is created.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        _etDate = findViewById(R.id.etCalenderReport);
        listView = findViewById(R.id.list_print);
        txtNodata = findViewById(R.id.nodata);
        linearLayout = findViewById(R.id.linearGraph);
        TextView btn_search = findViewById(R.id.btn_search_print);
        TextView btReport = findViewById(R.id.btReport);
        TextView btMonitor = findViewById(R.id.btMonitorReport);
        TextView btEXIT = findViewById(R.id.btExitReport);
        TextView btnECG = findViewById(R.id.btReportECG);
        chartViewSpo2 = findViewById(R.id.hcSpo2);
        chartViewPulse = findViewById(R.id.hcPulse);
        chartViewResp = findViewById(R.id.hcResp);
        chartViewTemp = findViewById(R.id.hcTemp);


        // Shown when search starts and dismissed at the end of viewPatient on both the data and
        // the no-data paths.
        progressDialog = new ProgressDialog(ReportActivity.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");

        // Create Object of Custom Alert Class
        _CustomAlertDialogBox = new CustomAlertDialogBox(ReportActivity.this);

        myCalendar = Calendar.getInstance();
        calendar = Calendar.getInstance();
        dfu = new SimpleDateFormat("dd/MM/yyyy");
        df = new SimpleDateFormat("yyyy-MM-dd");
        dff = new SimpleDateFormat("ddMMyyyy_HHmmss");
        dfd = new SimpleDateFormat("dd/MM/yyyy  hh:mm:ss aaa");
        hide = new ButtonHide(ReportActivity.this);


        // The screen opens on today: the field shows dd/MM/yyyy and the query key gets the same
        // day as yyyy-MM-dd.
        _etDate.setText(dfu.format(calendar.getTime()));
        sqlDate = df.format(calendar.getTime());

        // Using the current milliseconds in the name gives each file a distinct name, e.g.
        // "Bravabex_1700000000000.pdf". The search button makes a new name each time.
        pdf = "Bravabex_" + System.currentTimeMillis() + ".pdf";
        SimpleDateFormat sdfDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
        currentDateTimeFormat = sdfDateTime.format(calendar.getTime());
        currentDate = sdfDate.format(calendar.getTime());


        _Globalise = Globalise.getInstance();
        databaseClient = new DatabaseClient(ReportActivity.this);
        list = new ArrayList<TableSensorData>();
        /* Get user by primary id */
        CONST.PID = String.valueOf(databaseClient.getAppDatabase().tablePatientDao().getPrimaryUser("1"));

        // The charts and entry lists must exist before retrievePatientByID below, since it can
        // call viewPatient, which appends points to them.
        initLineChartPulse();
        initLineChartSpo2();
        initLineChartResp();
        initLineChartTemp();
        // Loads the patient fields, including _id, for CONST.PID; the lookup just below depends on
        // _id being set here.
        retrievePatient(sqlDate);
        list = new ArrayList<>();
        // A placeholder adapter over an empty list; viewPatient builds its own adapter over the
        // queried rows.
        sensorAdapter = new SensorAdapter(ReportActivity.this, R.layout.report, list);

        //getting patient data by id
        List<TablePatient> callGetPatientInfoById = databaseClient.getAppDatabase()
                .tablePatientDao()
                .getPatientInfo(_id);
        // Only when the patient lookup returns at least one row does the screen load today's
        // readings and start a PDF; otherwise it shows the layout's starting state.
        if (callGetPatientInfoById.size() > 0) {
            retrievePatientByID(callGetPatientInfoById);
        }
        // Click on Date Field Times
        _etDate.setOnClickListener(view -> {

            //hide the report views until a date is picked
            listView.setVisibility(View.GONE);
            // Tapping the date hides the old day's list and charts, so nothing from the previous
            // day stays on screen while a new one is chosen.
            chartViewSpo2.setVisibility(View.GONE);
            chartViewPulse.setVisibility(View.GONE);
            chartViewResp.setVisibility(View.GONE);
            chartViewTemp.setVisibility(View.GONE);
            txtNodata.setText(getResources().getString(R.string.noData));
            txtNodata.setVisibility(View.VISIBLE);
            // Clearing _path drops the previously built share path; the share button rebuilds it
            // from _filename.
            _path = "";
            // The picker opens on myCalendar, which holds the last picked day or today if none was
            // picked yet.
            new DatePickerDialog(ReportActivity.this, date, myCalendar.get(Calendar.YEAR)
                    , myCalendar.get(Calendar.MONTH)
                    , myCalendar.get(Calendar.DAY_OF_MONTH)).show();
        });

        // Performed Click Event on Search
        btn_search.setOnClickListener(view -> {

            //set unique pdf name when search button is clicked
            pdf = "Bravabex_" + System.currentTimeMillis() + ".pdf";
            // Resetting all four charts before viewPatient clears the old points, so the new day's
            // first reading is plotted at x = 1 again.
            progressDialog.show();
            initLineChartPulse();
            initLineChartSpo2();
            initLineChartResp();
            initLineChartTemp();

            viewPatient();
        });

        // Share File
        btReport.setOnClickListener(view -> {
            // _filename is empty before any search finds data, after a search finds none, or after
            // a failed PDF write.
            if (_filename.length() == 0) {
                Toast.makeText(ReportActivity.this, "Get Record Data First", Toast.LENGTH_LONG).show();
            } else {
                // Below Android Q sharePDF uses this path; from Q onward it ignores the path and
                // shares pdfUri.
                _path = Constants.PATH + _filename;
                sharePDF(_path);
            }
        });

        // Go back MainActivity
        btMonitor.setOnClickListener(view -> {
            Intent intent = new Intent(ReportActivity.this, MainActivity.class);
            // NEW_TASK with CLEAR_TASK replaces the whole task with a fresh MainActivity instead
            // of stacking it on top of this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        });

        // Ask before exiting
        btEXIT.setOnClickListener(v -> {
            _CustomAlertDialogBox.CreateDialogueBox(getResources().getString(R.string.exitContent), "Yes", "No");
        });

        btnECG.setOnClickListener(v -> {
            // An empty CONST.ECG_URL means no ECG recording is available to share.
            if (CONST.ECG_URL.length() == 0) {
                Toast.makeText(ReportActivity.this, "ECG Record Not Found", Toast.LENGTH_LONG).show();
            } else {
                ShareVideo(CONST.ECG_URL);
            }
        });

    }

    /**
     * Takes only the path part of the URL, and if that file exists shares it as video/mp4 through
     * the app's FileProvider, whose authority is the package name plus ".fileprovider". A missing
     * file is only logged, with no message to the user. FileProvider throws if the file is not
     * under a path the provider exposes.
     */
    private void ShareVideo(String url) {
        Log.e("VPath", url);
        Uri uri = Uri.parse(url);
        File videoFile = new File(uri.getPath());

        if (videoFile.exists()) {

            Uri videoURI = FileProvider.getUriForFile(ReportActivity.this, getApplicationContext().getPackageName() + ".fileprovider", videoFile);

            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_STREAM, videoURI);
            share.setType("video/mp4");
            startActivity(Intent.createChooser(share, getResources().getText(R.string.send_to)));
        } else {
            Log.e("DEBUG", "File doesn't exist");
        }
    }

    /**
     * initialize the Pulse chart fields
     **/
    private void initLineChartPulse() {

        // Configures the pulse chart for touch, drag and pinch zoom, shows only the right axis,
        // hides the x axis, installs an empty LineData and a marker view, and resets the pulse
        // point and value lists. It runs on creation and on every search.
        chartViewPulse = findViewById(R.id.hcPulse);

        chartViewPulse.setTouchEnabled(true);
        chartViewPulse.setDragEnabled(true);
        chartViewPulse.setScaleEnabled(true);
        chartViewPulse.setPinchZoom(true);
        chartViewPulse.setBackgroundColor(Color.WHITE);
        chartViewPulse.setDrawGridBackground(true);
        // A touch must come within 150 dp of a point to highlight it; SpO2 uses 110 and
        // respiration and temperature use 40.
        chartViewPulse.setMaxHighlightDistance(150);
        chartViewPulse.getDescription().setEnabled(false);
        chartViewPulse.setDrawBorders(true);

        XAxis xAxisNew = chartViewPulse.getXAxis();
        xAxisNew.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxisNew.setEnabled(false);
        chartViewPulse.getXAxis().setDrawAxisLine(true);

        chartViewPulse.getAxisLeft().setEnabled(false);
        chartViewPulse.getAxisRight().setEnabled(true);

        // Fixed offsets of 120 px above and below the plot area and none at the sides replace the
        // chart's automatic offset calculation.
        chartViewPulse.setViewPortOffsets(0f, 120f, 0f, 120f);


        lineDataPulse = new LineData();
        lineDataPulse.setValueTextColor(R.color.design_default_color_on_secondary);

        //Set Data on chart Object
        chartViewPulse.setData(lineDataPulse);

        CustomMarkerView mv = new CustomMarkerView(this, R.layout.custom_marker_view_layout);
        chartViewPulse.setMarker(mv);

        //set pulse entries in the array list
        entryArrayListPulse = new ArrayList<>();


        //set pulse data in the array list
        graphPulseList = new ArrayList<>();

    }

    private void initLineChartSpo2() {

        // Same setup as the pulse chart except for the highlight distance; it resets the SpO2
        // point and value lists.
        chartViewSpo2 = findViewById(R.id.hcSpo2);
        chartViewSpo2.setTouchEnabled(true);
        chartViewSpo2.setDragEnabled(true);
        chartViewSpo2.setScaleEnabled(true);
        chartViewSpo2.setPinchZoom(true);
        chartViewSpo2.setBackgroundColor(Color.WHITE);
        chartViewSpo2.setDrawGridBackground(true);
        chartViewSpo2.setMaxHighlightDistance(110);
        chartViewSpo2.getDescription().setEnabled(false);
        chartViewSpo2.setDrawBorders(true);

        XAxis xAxisNew = chartViewSpo2.getXAxis();
        xAxisNew.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxisNew.setEnabled(false);
        chartViewSpo2.getXAxis().setDrawAxisLine(true);


        chartViewSpo2.getAxisLeft().setEnabled(false);
        chartViewSpo2.getAxisRight().setEnabled(true);

        chartViewSpo2.setViewPortOffsets(0f, 120f, 0f, 120f);


        lineDataSpo2 = new LineData();
        lineDataSpo2.setValueTextColor(R.color.design_default_color_on_secondary);

        //Set Data on chart Object
        chartViewSpo2.setData(lineDataSpo2);

        CustomMarkerView mv = new CustomMarkerView(this, R.layout.custom_marker_view_layout);
        chartViewSpo2.setMarker(mv);

        //set spo2 in the array list
        entryArrayListSpo2 = new ArrayList<>();

        //set spo2 data in the array list
        graphSpo2List = new ArrayList<>();

    }

    private void initLineChartResp() {

        // Same setup as the pulse chart with a 40 dp highlight distance; it resets the respiration
        // point and value lists.
        chartViewResp = findViewById(R.id.hcResp);

        chartViewResp.setTouchEnabled(true);
        chartViewResp.setDragEnabled(true);
        chartViewResp.setScaleEnabled(true);
        chartViewResp.setPinchZoom(true);
        chartViewResp.setBackgroundColor(Color.WHITE);
        chartViewResp.setDrawGridBackground(true);
        chartViewResp.setMaxHighlightDistance(40);
        chartViewResp.getDescription().setEnabled(false);
        chartViewResp.setDrawBorders(true);

        XAxis xAxisNew = chartViewResp.getXAxis();
        xAxisNew.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxisNew.setEnabled(false);
        chartViewResp.getXAxis().setDrawAxisLine(true);

        chartViewResp.getAxisLeft().setEnabled(false);
        chartViewResp.getAxisRight().setEnabled(true);

        chartViewResp.setViewPortOffsets(0f, 120f, 0f, 120f);


        lineDataResp = new LineData();
        lineDataResp.setValueTextColor(R.color.design_default_color_on_secondary);

        //Set Data on chart Object
        chartViewResp.setData(lineDataResp);

        CustomMarkerView mv = new CustomMarkerView(this, R.layout.custom_marker_view_layout);
        chartViewResp.setMarker(mv);

        //set resp entries in the array list
        entryArrayListResp = new ArrayList<>();

        //set resp data in the array list
        graphRespList = new ArrayList<>();

    }
    private void initLineChartTemp() {

        // Same setup as the respiration chart; it resets the temperature point and value lists.
        chartViewTemp = findViewById(R.id.hcTemp);

        chartViewTemp.setTouchEnabled(true);
        chartViewTemp.setDragEnabled(true);
        chartViewTemp.setScaleEnabled(true);
        chartViewTemp.setPinchZoom(true);
        chartViewTemp.setBackgroundColor(Color.WHITE);
        chartViewTemp.setDrawGridBackground(true);
        chartViewTemp.setMaxHighlightDistance(40);
        chartViewTemp.getDescription().setEnabled(false);
        chartViewTemp.setDrawBorders(true);

        XAxis xAxisNew = chartViewTemp.getXAxis();
        xAxisNew.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxisNew.setEnabled(false);
        chartViewTemp.getXAxis().setDrawAxisLine(true);

        chartViewTemp.getAxisLeft().setEnabled(false);
        chartViewTemp.getAxisRight().setEnabled(true);

        chartViewTemp.setViewPortOffsets(0f, 120f, 0f, 120f);


        lineDataTemp = new LineData();
        lineDataTemp.setValueTextColor(R.color.design_default_color_on_secondary);

        //Set Data on chart Object
        chartViewTemp.setData(lineDataTemp);

        CustomMarkerView mv = new CustomMarkerView(this, R.layout.custom_marker_view_layout);
        chartViewTemp.setMarker(mv);

        //set temp in the array list
        entryArrayListTemp = new ArrayList<>();

        //set Temp data in the array list
        graphTempList = new ArrayList<>();

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change delivered here replaces the orientation locked in onCreate with
        // a portrait request.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


    // Arrange date for Pass Query :::
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // DatePicker months are zero-based like Calendar.MONTH, so the value is stored without
            // adjustment.
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        }

    };

    /**
     * Writes the picked day to the field as dd/MM/yyyy and to sqlDate as yyyy-MM-dd, then reloads
     * the patient fields; the list and charts only change when search is pressed.
     */
    private void updateLabel() {
        _etDate.setText(dfu.format(myCalendar.getTime()));
        sqlDate = df.format(myCalendar.getTime());
        Log.e("Select date", sqlDate);
        retrievePatient(sqlDate);
    }

    /**
     * Copies the fields of each row returned for CONST.PID into the activity fields, so with
     * several rows the last one wins. With no rows the fields keep their earlier values.
     */
    private void retrievePatient(String date) {
        List<TablePatient> callGetPatientInfo = databaseClient.getAppDatabase()
                .tablePatientDao()
                .getPatientInfo(CONST.PID);
        for (int i = 0; i < callGetPatientInfo.size(); i++) {
            _id = callGetPatientInfo.get(i).getPID();
            _patientName = callGetPatientInfo.get(i).getPatientName();
            _Dob = callGetPatientInfo.get(i).getDOB();
            _age = callGetPatientInfo.get(i).getAge();
            _code = callGetPatientInfo.get(i).getCode();
            _mobileNo = callGetPatientInfo.get(i).getMobileNo();
            _gender = callGetPatientInfo.get(i).getGender();
        }
    }

    /**
     * The loop runs once, so each call adds exactly one blank paragraph.
     */
    private static void addEmptyLine(Paragraph paragraph) {
        for (int i = 0; i < 1; i++) {
            paragraph.add(new Paragraph(" "));
        }
    }

    /**
     * Adds the patient block (name, dialling code plus mobile number, gender, age) with padded
     * labels, then the time this PDF is written, each separated by one blank paragraph.
     */
    private void addTitlePage(Document document)
    {
        Paragraph preface = new Paragraph();
        preface.setAlignment(Paragraph.ALIGN_MIDDLE);
        // We add one empty line
        addEmptyLine(preface);
        preface.add(new Paragraph(stringSpacing("Patient Name", 12) + " : " + _patientName + "\n" +
                stringSpacing("Mobile no", 15) + " : " + _code + " " + _mobileNo + "\n" +
                stringSpacing("Gender", 16) + " : " + _gender + "\n" +
                stringSpacing("Age", 19) + " : " + _age
                , subFont));

        addEmptyLine(preface);
        // The printed time is when this PDF is written.
        preface.add(new Paragraph("Report generated Date: " + dfd.format(Calendar.getInstance().getTime())));
        addEmptyLine(preface);
        try {
            document.add(preface);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }


    /**
     * Appends spaces until the text is longer than b, so a label shorter than or equal to b comes
     * back b + 1 characters long. Example: "Age" (3) with b = 19 becomes 20 characters, and
     * "Patient Name" (12) with b = 12 becomes 13. A label already longer than b is returned
     * unchanged.
     */
    private static String stringSpacing(String f, int b) {
        String s = f;
        while (s.length() <= b) {
            s += " ";
        }
        return s;
    }

    private void addReportHeader(Document document) {
        Chunk chunk = new Chunk("Patient Report", subFont);
        // Draws the underline 0.1 pt thick and 2 pt below the baseline of the "Patient Report"
        // title.
        chunk.setUnderline(0.1f, -2f);
        Phrase phrase = new Phrase();
        phrase.add(chunk);
        Paragraph p = new Paragraph();
        p.add(phrase);
        p.setAlignment(Paragraph.ALIGN_CENTER);

        try {
            document.add(p);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the seven-column heading row as a table of its own. The relative widths give the date
     * column 40 of 100 parts and each reading 10. The column order must match the rows that
     * getSensorData adds right after it.
     */
    private void addHeader(Document document) {
        PdfPTable pdfTable = new PdfPTable(7);
        pdfTable.setTotalWidth(100f);//set the table width
        try {
            pdfTable.setWidths(new float[]{40f, 10f, 10f ,10f ,10f ,10f ,10f});//set widths of columns
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        PdfPCell cell1 = new PdfPCell(new Paragraph("Date & Time"));
        cell1.setVerticalAlignment(Element.ALIGN_MIDDLE);
        PdfPCell cell2 = new PdfPCell(new Paragraph("Spo2"));
        cell2.setVerticalAlignment(Element.ALIGN_MIDDLE);
        PdfPCell cell3 = new PdfPCell(new Paragraph("Pulse"));
        cell3.setVerticalAlignment(Element.ALIGN_MIDDLE);
        PdfPCell cell4 = new PdfPCell(new Paragraph("Resp"));
        cell4.setVerticalAlignment(Element.ALIGN_MIDDLE);
        PdfPCell cell5 = new PdfPCell(new Paragraph("Temp"));
        cell5.setVerticalAlignment(Element.ALIGN_MIDDLE);
        PdfPCell cell6 = new PdfPCell(new Paragraph("SYS"));
        cell6.setVerticalAlignment(Element.ALIGN_MIDDLE);
        PdfPCell cell7 = new PdfPCell(new Paragraph("DIA"));
        cell7.setVerticalAlignment(Element.ALIGN_MIDDLE);

        pdfTable.addCell(cell1);
        pdfTable.addCell(cell2);
        pdfTable.addCell(cell3);
        pdfTable.addCell(cell4);
        pdfTable.addCell(cell5);
        pdfTable.addCell(cell6);
        pdfTable.addCell(cell7);
        try {
            document.add(pdfTable);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reparses a stored "yyyy-MM-dd HH:mm:ss.SSS" timestamp and prints it with dfd; a time of
     * 14:05:09.250 comes out as 02:05:09 PM with the milliseconds dropped. If parsing fails it
     * returns an empty string and the PDF cell is blank.
     */
    private String dateFormat(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        String formattedDeviceDate = "";
        try {
            Date d = sdf.parse(date);
            formattedDeviceDate = dfd.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDeviceDate;
    }

    /**
     * Integer division by 1000 and multiplication back drop the milliseconds, so 1234567 ms
     * becomes 1234000 ms. A string in another format throws ParseException to the caller.
     */
    private long getTimeStamp(String strDate) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        Date date = simpleDateFormat.parse(strDate);
        Log.e("TimeZone Date:", String.valueOf(date));
        return date.getTime() / 1000 * 1000L;

    }

    private String getTimeZone() {
        TimeZone timeZone = TimeZone.getDefault();
        return timeZone.getID();
    }

    /**
     * Zero or negative readings print as "-", and positive ones use the double's text form, so an
     * SpO2 of 98 prints as "98.0".
     */
    private String changeEmptyValue(double number) {
        String numberValue = "";
        if (number > 0) {
            numberValue = String.valueOf(number);
        } else {
            numberValue = "-";
        }
        return numberValue;
    }


    /**
     * Copies the fields of each given row, last row winning, then loads today's report if the
     * resulting _id is not empty. onCreate calls it only with a non-empty list.
     */
    private void retrievePatientByID(List<TablePatient> tablePatients) {
        for (int i = 0; i < tablePatients.size(); i++) {
            _id = tablePatients.get(i).getPID();
            _patientName = tablePatients.get(i).getPatientName();
            _Dob = tablePatients.get(i).getDOB();
            _age = tablePatients.get(i).getAge();
            _code = tablePatients.get(i).getCode();
            _mobileNo = tablePatients.get(i).getMobileNo();
            _gender = tablePatients.get(i).getGender();
        }
        if (_id.length() > 0) {
            viewPatient();
        }
    }

    /**
     * Appends one point and rebuilds the whole respiration dataset from every point so far, then
     * sets a new LineData on the chart. With cubic intensity 0 the Bezier control points sit on
     * the points themselves, so the segments draw straight; SpO2 and pulse use 0.2 for smoothing.
     */
    private void lineChartRespWithData(float valueX, float valueY, int color) {

        entryArrayListResp.add(new Entry(valueX, valueY));
        LineDataSet dataSet = new LineDataSet(entryArrayListResp, "RESP");
        dataSet.setLineWidth(1f);

        dataSet.setColor(Color.BLUE);
        dataSet.setDrawValues(false);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setCubicIntensity(0f);
        dataSet.setDrawFilled(true);
        dataSet.setFillColor(Color.BLUE);
        // Fill alpha 110 of 255 gives a partly transparent blue area under the line.
        dataSet.setFillAlpha(110);
        dataSet.setDrawCircles(true);

        //Set Data of Linear Set in ArrayList
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);

        LineData data = new LineData(dataSets);
        data.setValueTextSize(15f);
        data.setValueTextColor(Color.BLUE);

        // Set LineData on LineChart
        chartViewResp.setDrawGridBackground(true);
        chartViewResp.getAxisLeft().setDrawGridLines(true);
        chartViewResp.getAxisRight().setDrawGridLines(true);
        chartViewResp.setDrawBorders(true);
        chartViewResp.setData(data);
        // The x values run 1..n, so the entry count equals the last x, and this scrolls the view
        // to the newest point.
        chartViewResp.moveViewToX(dataSet.getEntryCount());
        chartViewResp.invalidate();
    }

    /**
     * Same as the respiration method, but for the SpO2 chart and with a cubic intensity of 0.2.
     */
    private void lineChartSpo2withData(float valueX, float valueY, int color) {

        entryArrayListSpo2.add(new Entry(valueX, valueY));
        LineDataSet dataSet = new LineDataSet(entryArrayListSpo2, "Spo2");
        dataSet.setLineWidth(1f);

        dataSet.setColor(Color.BLUE);
        dataSet.setDrawValues(false);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setCubicIntensity(0.2f);
        dataSet.setDrawFilled(true);
        dataSet.setFillColor(Color.BLUE);
        dataSet.setFillAlpha(110);
        dataSet.setDrawCircles(true);

        //Set Data of Linear Set in ArrayList
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);

        LineData data = new LineData(dataSets);
        data.setValueTextSize(15f);
        data.setValueTextColor(Color.BLUE);

        // Set LineData on LineChart
        chartViewSpo2.setDrawGridBackground(true);
        chartViewSpo2.getAxisLeft().setDrawGridLines(true);
        chartViewSpo2.getAxisRight().setDrawGridLines(true);
        chartViewSpo2.setDrawBorders(true);
        chartViewSpo2.setData(data);
        chartViewSpo2.moveViewToX(dataSet.getEntryCount());
        chartViewSpo2.invalidate();
    }

    /**
     * Same as the SpO2 method, for the pulse chart; the entry count comes from the LineData, which
     * holds only this one dataset and so gives the same number.
     */
    private void lineChartPulseWithData(float valueX, float valueY, int color) {

        entryArrayListPulse.add(new Entry(valueX, valueY));
        Log.e("Color", String.valueOf(color));
        LineDataSet dataSet = new LineDataSet(entryArrayListPulse, "Pulse");
        dataSet.setLineWidth(1f);

        dataSet.setColor(Color.BLUE);
        dataSet.setDrawValues(false);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setCubicIntensity(0.2f);
        dataSet.setDrawFilled(true);
        dataSet.setFillColor(Color.BLUE);
        dataSet.setFillAlpha(110);
        dataSet.setDrawCircles(true);

        //Set Data of Linear Set in ArrayList
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);

        LineData data = new LineData(dataSets);
        data.setValueTextSize(15f);
        data.setValueTextColor(Color.BLUE);

        // Set LineData on LineChart
        chartViewPulse.setDrawGridBackground(true);
        chartViewPulse.getAxisLeft().setDrawGridLines(true);
        chartViewPulse.getAxisRight().setDrawGridLines(true);
        chartViewPulse.setDrawBorders(true);
        chartViewPulse.setData(data);
        chartViewPulse.moveViewToX(data.getEntryCount());
        chartViewPulse.invalidate();
    }

    /**
     * Same as the respiration method, for the temperature chart, with straight segments from the
     * cubic intensity of 0.
     */
    private void lineChartTempWithData(float valueX, float valueY, int color) {

        entryArrayListTemp.add(new Entry(valueX, valueY));
        Log.e("Color", String.valueOf(color));
        LineDataSet dataSet = new LineDataSet(entryArrayListTemp, "Temperature");
        dataSet.setLineWidth(1f);

        dataSet.setColor(Color.BLUE);
        dataSet.setDrawValues(false);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setCubicIntensity(0f);
        dataSet.setDrawFilled(true);
        dataSet.setFillColor(Color.BLUE);
        dataSet.setFillAlpha(110);
        dataSet.setDrawCircles(true);

        //Set Data of Linear Set in ArrayList
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);

        LineData data = new LineData(dataSets);
        data.setValueTextSize(15f);
        data.setValueTextColor(Color.BLUE);

        // Set LineData on LineChart
        chartViewTemp.setDrawGridBackground(true);
        chartViewTemp.getAxisLeft().setDrawGridLines(true);
        chartViewTemp.getAxisRight().setDrawGridLines(true);
        chartViewTemp.setDrawBorders(true);
        chartViewTemp.setData(data);
        chartViewTemp.moveViewToX(data.getEntryCount());
        chartViewTemp.invalidate();
    }

    private void viewPatient() {
        Log.e("Report pdf Sql Date", sqlDate);
        // Rows are fetched for the selected day and the current patient together; an empty result
        // takes the no-data branch.
        list = databaseClient.getAppDatabase().tableSensorDataDao().getSensorData(sqlDate,CONST.PID);
        Log.e("Report pdf Sql List", String.valueOf(list.size()));
        if (list.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            txtNodata.setVisibility(View.GONE);
            chartViewSpo2.setVisibility(View.VISIBLE);
            chartViewPulse.setVisibility(View.VISIBLE);
            chartViewResp.setVisibility(View.VISIBLE);
            chartViewTemp.setVisibility(View.VISIBLE);

            // A new adapter is bound over the fresh rows, so the list always shows the latest
            // query and never an older one.
            sensorAdapter = new SensorAdapter(ReportActivity.this, R.layout.report, list);
            sensorAdapter.notifyDataSetChanged();
            listView.setAdapter(sensorAdapter);

            /*Pdf*/
            _filename = pdf;
            // The permission only controls creating the directory; the PDF task below is started
            // either way.
            if (ActivityCompat.checkSelfPermission(ReportActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.e("report", "permission Granted");
                createDir(Constants.PATH);
            } else {
                Log.e("report", "File Not Create permission issue");
            }
            // Charts are filled on the main thread before the PDF task starts; both read the same
            // row list.
            getGraphData(list);

            new pdfAsyncTask(list).execute();
            hideKeyboard(ReportActivity.this);
        } else {
            // the last day's PDF is not this day's
            _filename = "";
            listView.setVisibility(View.GONE);
            chartViewSpo2.setVisibility(View.GONE);
            chartViewPulse.setVisibility(View.GONE);
            chartViewResp.setVisibility(View.GONE);
            chartViewTemp.setVisibility(View.GONE);
            txtNodata.setVisibility(View.VISIBLE);
            txtNodata.setText(getResources().getString(R.string.noData));
            Toast.makeText(ReportActivity.this, "NO Data Found", Toast.LENGTH_LONG).show();
        }
        // Dismissed on both branches, so the dialog shown by search never stays open.
        progressDialog.dismiss();
    }

    /**
     * For each row, stores its timestamp and value text in each series list and plots the value at
     * x equal to that list's new size. Example: three rows land at x = 1, 2 and 3 on every chart.
     * Temperature is cast to float for the chart.
     */
    private void getGraphData(List<TableSensorData> sensorDataArrayList) {
        graphSpo2List = new ArrayList<>();
        graphRespList = new ArrayList<>();
        graphPulseList = new ArrayList<>();
        graphTempList = new ArrayList<>();

        for (int j = 0; j < sensorDataArrayList.size(); j++) {
            //set Timestamp,spo2 values in the spo2 list
            Log.e("spo2Report", sensorDataArrayList.get(j).getTimestamp() + "/" + sensorDataArrayList.get(j).getSpo2());
            graphSpo2List.add(new Data(sensorDataArrayList.get(j).getTimestamp(), String.valueOf(sensorDataArrayList.get(j).getSpo2())));
            lineChartSpo2withData(graphSpo2List.size(), sensorDataArrayList.get(j).getSpo2(), Color.GREEN);


            //set Timestamp,pulse values in the pulse list
            graphPulseList.add(new Data(sensorDataArrayList.get(j).getTimestamp(), String.valueOf(sensorDataArrayList.get(j).getPulse())));
            lineChartPulseWithData(graphPulseList.size(), sensorDataArrayList.get(j).getPulse(), Color.GREEN);

            //set Timestamp,resp values in the resp list
            graphRespList.add(new Data(sensorDataArrayList.get(j).getTimestamp(), String.valueOf(sensorDataArrayList.get(j).getResp())));
            lineChartRespWithData(graphRespList.size(), sensorDataArrayList.get(j).getResp(), Color.GREEN);

            //set Timestamp,temperature values in the temp list
            graphTempList.add(new Data(sensorDataArrayList.get(j).getTimestamp(), String.valueOf(sensorDataArrayList.get(j).getTemperature())));

            lineChartTempWithData(graphTempList.size(), (float) sensorDataArrayList.get(j).getTemperature(), Color.GREEN);

        }

    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // The mobile number is saved under "RollNo", the dialling code under "isd" and _path under
        // "pdf"; _filename and _id are not saved here.
        super.onSaveInstanceState(savedInstanceState);
        // Save instance
        savedInstanceState.putString("name", _patientName);
        savedInstanceState.putString("age", _age);
        savedInstanceState.putString("RollNo", _mobileNo);
        savedInstanceState.putString("gender", _gender);
        savedInstanceState.putString("isd", _code);
        savedInstanceState.putString("dob", _Dob);
        savedInstanceState.putString("pdf", _path);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restores exactly the keys that onSaveInstanceState writes, including the "RollNo" and
        // "isd" names.
        super.onRestoreInstanceState(savedInstanceState);
        // Restore instance
        _patientName = savedInstanceState.getString("name");
        _age = savedInstanceState.getString("age");
        _mobileNo = savedInstanceState.getString("RollNo");
        _gender = savedInstanceState.getString("gender");
        _path = savedInstanceState.getString("pdf");
        _code = savedInstanceState.getString("isd");
        _Dob = savedInstanceState.getString("dob");
    }

    /**
     * Hides the soft keyboard using the window token of the focused view, or of a new unattached
     * view when nothing has focus.
     */
    private static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Asks the media scanner to scan the directory's URI, then creates it and any missing parents
     * if it does not exist; the mkdirs result is not checked.
     */
    private void createDir(String fname) {
        File dir = new File(fname);
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(dir)));
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * Runs on the pdfAsyncTask background thread. From Android Q it writes through a MediaStore
     * stream into Downloads; below Q it writes the file fileDir/_fileName directly. Content goes
     * in a fixed order: title, patient block, heading table, reading table, with
     * HeaderFooterPageEvent called on page events. An empty list writes nothing.
     */
    private void createPdf(String fileDir, List<TableSensorData> sensorDataArrayList, String _fileName) {
        //create document file
        Log.e("create PDF Size", String.valueOf(sensorDataArrayList.size()));
        if (sensorDataArrayList.size() > 0) {
            Document document = new Document();
            try {
                PdfWriter writer;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    writer = PdfWriter.getInstance(document, SavePdf(fileDir, _fileName));
                } else {
                    writer = PdfWriter.getInstance(document, new FileOutputStream(new File(fileDir, _fileName)));
                }
                writer.setPageEvent(new HeaderFooterPageEvent());
                document.open();
                document.setPageSize(PageSize.A4);
                addReportHeader(document);
                addTitlePage(document);
                addHeader(document);
                document.add(getSensorData(sensorDataArrayList));
                document.close();
                Log.e("Report File2", fileDir + " m " + _fileName);

            } catch (DocumentException | IOException e) {
                Log.e("Report File3", e.toString());
                e.printStackTrace();
                // no file to share
                _filename = "";
            }
        }
    }

    /**
     * Makes sure fileDir exists, then adds a MediaStore row named _fileName, typed
     * application/pdf, under Downloads, and returns a stream to it. The new row's URI goes to
     * pdfUri, which sharePDF uses from Android Q onward.
     */
    private OutputStream SavePdf(String fileDir, String _fileName) throws FileNotFoundException {
        File directory = new File(fileDir);
        if (!directory.exists()) {
            directory.mkdirs();
        }

        // Insert the pdf into the device Download folder through MediaStore
        ContentResolver contentResolver = getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, _fileName);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);

        // For building the folder and get the URI of File
        Uri uri = contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
        pdfUri = uri;
        return contentResolver.openOutputStream(uri);
    }

    /**
     * Builds one table row per reading in the same column order as addHeader: formatted time, then
     * SpO2, pulse, resp, temp, SYS and DIA, each through changeEmptyValue. A failing setWidths is
     * only printed, and the table keeps its default equal widths.
     */
    private PdfPTable getSensorData(List<TableSensorData> sensorDataArrayList) {
        PdfPTable pdfTable = new PdfPTable(7);
        pdfTable.setTotalWidth(100f);//set the table width
        try {
            pdfTable.setWidths(new float[]{40f, 10f, 10f ,10f ,10f ,10f ,10f});//set widths of columns
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < sensorDataArrayList.size(); i++) {
            Log.e("sensor pdf", String.valueOf(sensorDataArrayList.size()));
            PdfPCell cell1 = new PdfPCell(new Paragraph(dateFormat(sensorDataArrayList.get(i).getTimestamp())));
            cell1.setVerticalAlignment(Element.ALIGN_MIDDLE);
            PdfPCell cell2 = new PdfPCell(new Paragraph(changeEmptyValue(sensorDataArrayList.get(i).getSpo2())));
            cell2.setVerticalAlignment(Element.ALIGN_MIDDLE);
            PdfPCell cell3 = new PdfPCell(new Paragraph(changeEmptyValue(sensorDataArrayList.get(i).getPulse())));
            cell3.setVerticalAlignment(Element.ALIGN_MIDDLE);
            PdfPCell cell4 = new PdfPCell(new Paragraph(changeEmptyValue(sensorDataArrayList.get(i).getResp())));
            cell4.setVerticalAlignment(Element.ALIGN_MIDDLE);
            PdfPCell cell5 = new PdfPCell(new Paragraph(changeEmptyValue(sensorDataArrayList.get(i).getTemperature())));
            cell5.setVerticalAlignment(Element.ALIGN_MIDDLE);
            PdfPCell cell6 = new PdfPCell(new Paragraph(changeEmptyValue(sensorDataArrayList.get(i).getSys())));
            cell6.setVerticalAlignment(Element.ALIGN_MIDDLE);
            PdfPCell cell7 = new PdfPCell(new Paragraph(changeEmptyValue(sensorDataArrayList.get(i).getDia())));
            cell7.setVerticalAlignment(Element.ALIGN_MIDDLE);

            pdfTable.addCell(cell1);
            pdfTable.addCell(cell2);
            pdfTable.addCell(cell3);
            pdfTable.addCell(cell4);
            pdfTable.addCell(cell5);
            pdfTable.addCell(cell6);
            pdfTable.addCell(cell7);
        }

        return pdfTable;
    }

    /*Share Pdf file user Intent.ACTION_SEND*/
    public void sharePDF(String paths) {

        // Shares the report PDF through ACTION_SEND with a chooser; below Android Q the file at
        // the given path must exist, otherwise the call is only logged.
        Log.e("DEBUG", paths);
        Uri uri = Uri.parse(paths);
        File shareFile = new File(uri.getPath());
        // From Android Q onward the PDF is the MediaStore entry that SavePdf wrote, which the app
        // may not reach by its path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || shareFile.exists()) {

            // Below Q this uses the same authority rule as ShareVideo. The file must exist and lie
            // under a path the provider exposes.
            Uri pdfURI = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? pdfUri : FileProvider.getUriForFile(ReportActivity.this, getApplicationContext().getPackageName() + ".fileprovider", shareFile);

            // The chooser title comes from R.string.send_to, the same as when sharing the ECG
            // video.
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_STREAM, pdfURI);
            share.setType("application/pdf");
            startActivity(Intent.createChooser(share, getResources().getText(R.string.send_to)));
        } else {
            Log.e("DEBUG", "File doesn't exist");
        }
    }

    /* Hide the navigation buttons when the window regains focus */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every regain of focus, so the navigation buttons are hidden again after dialogs,
        // pickers or the share chooser close.
        if (hasFocus) {
            ButtonHide buttonHide = new ButtonHide(ReportActivity.this);
            buttonHide.HomeButton();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever the request or result, returning here starts a fresh ReportActivity on top.
        Intent intent = new Intent(ReportActivity.this, ReportActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back shows only this message and does not close the screen;
        // leaving goes through the Monitor or Exit buttons.
        Toast.makeText(this, getResources().getString(R.string.back), Toast.LENGTH_LONG).show();
    }

    /**
     * Writes the PDF off the main thread behind a non-cancellable horizontal progress dialog, then
     * closes the dialog when done.
     */
    private class pdfAsyncTask extends AsyncTask<Void, Integer, Void> {

        private ProgressDialog mProgressDialog;
        private int mProgressStatus;
        private List<TableSensorData> sensorDataArrayList;

        public pdfAsyncTask(List<TableSensorData> sensorDataAdapterArrayList) {
            sensorDataArrayList = sensorDataAdapterArrayList;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressStatus = 5;
            mProgressDialog = new ProgressDialog(ReportActivity.this);
            // The message names the file from _filename as it stands when the task starts.
            mProgressDialog.setMessage("Create " + _filename + " \n Please Wait...");
            mProgressDialog.setMax(100);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // createPdf reads _filename and may clear it on failure, which the share button then
            // sees.
            createPdf(Constants.PATH, sensorDataArrayList, _filename);
            publishProgress(mProgressStatus);
            // The bar shows elapsed time, not write progress: after the write it counts from 5 to
            // 100 one step per 100 ms, about 9.5 seconds, before onPostExecute closes the dialog.
            while (mProgressStatus < 100) {
                mProgressStatus++;
                try {
                    publishProgress(mProgressStatus);
                    Thread.sleep(100);
                } catch (Exception e) {
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            mProgressDialog.dismiss();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Runs on the main thread for each publishProgress call from doInBackground.
            mProgressDialog.setProgress(values[0]);

        }
    }


}
