/*
 * Shows stored vital-sign readings as report rows, one per TableSensorData item, with columns for
 * date, spo2, pulse, temperature, resp, sys and dia. The row count comes from the caller's list,
 * and getView reads items from that list by position rather than through getItem. Recycled rows
 * reuse a holder kept in the view tag. Numeric readings pass through small formatters that print a
 * dash below a threshold, and the timestamp string is reformatted for display.
 */
package com.bravabex.vitalleads.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bravabex.vitalleads.R;
import com.bravabex.vitalleads.model.roomDataModel.TableSensorData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class SensorAdapter extends ArrayAdapter<TableSensorData> {

    private List<TableSensorData> items;
    private LayoutInflater inflater;

    public SensorAdapter(Context context, int textViewResourceId, List<TableSensorData> objects) {
        super(context, textViewResourceId, objects);
        // The same list handed to super is kept here, so getCount and getView index the data the
        // adapter was built with.
        items = objects;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public TableSensorData getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view;
        // No recycled row exists, so the report layout is inflated and its seven text views are
        // cached in a holder tag for later reuse.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.report, null);
            viewHolder.txtDate = view.findViewById(R.id.txt_date_report);
            viewHolder.txtSpo2 = view.findViewById(R.id.txt_spo2_report);
            viewHolder.txtPulse = view.findViewById(R.id.txt_pulse_report);
            viewHolder.txtTemp = view.findViewById(R.id.txt_temp_report);
            viewHolder.txtResp = view.findViewById(R.id.txt_resp_report);
            viewHolder.txtSYS = view.findViewById(R.id.txt_sys_report);
            viewHolder.txtDia = view.findViewById(R.id.txt_dia_report);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        // Each column is written on every bind, so a recycled row never keeps a value from the
        // item it showed before.
        viewHolder.txtSpo2.setText(changeEmptyValue(items.get(position).getSpo2()));
        viewHolder.txtPulse.setText(changeEmptyValue(items.get(position).getPulse()));
        viewHolder.txtTemp.setText(ChangeEmptyTempValue(items.get(position).getTemperature()));
        viewHolder.txtResp.setText(changeEmptyValue(items.get(position).getResp()));
        viewHolder.txtSYS.setText(changeEmptyValue(items.get(position).getSys()));
        viewHolder.txtDia.setText(changeEmptyValue(items.get(position).getDia()));
        viewHolder.txtDate.setText(dateFormat(items.get(position).getTimestamp()));

        return view;
    }

    public static class ViewHolder {
        TextView txtDate, txtSpo2, txtPulse, txtTemp, txtResp, txtSYS, txtDia;
    }

    /**
     * Any reading of 0 or less prints "-", so a value stored as 0 shows as a dash. For example,
     * 98.0 prints "98.0" and 0.0 prints "-".
     */
    private String changeEmptyValue(double value) {
        String strValue;
        if (value > 0) {
            strValue = String.valueOf(value);
        } else {
            strValue = "-";
        }
        return strValue;
    }

    /**
     * Temperature uses a higher cutoff than the other readings. Anything at or below 32.00 prints
     * "-": 36.6 prints "36.6", while 32.0 prints "-".
     */
    private String ChangeEmptyTempValue(double value) {
        String strValue;
        if (value > 32.00) {
            strValue = String.valueOf(value);
        } else {
            strValue = "-";
        }
        return strValue;
    }

    /**
     * Parses the stored timestamp with the first pattern and formats it with the second, dropping
     * milliseconds. For example, a time part of 13:05:09.250 becomes 01:05:09 followed by the
     * locale's PM marker. Both formatters are built on each call with the default locale.
     */
    private String dateFormat(String strDate) {
        String strDateTime;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

        // Display pattern: day/month/year with 12-hour time
        SimpleDateFormat sd = new SimpleDateFormat("dd/MM/yyyy  hh:mm:ss aaa");
        try {
            strDateTime = sd.format(sdf.parse(strDate));
        } catch (ParseException ex) {
            ex.printStackTrace();
            strDateTime = "";
        }
        return strDateTime;
    }
}
