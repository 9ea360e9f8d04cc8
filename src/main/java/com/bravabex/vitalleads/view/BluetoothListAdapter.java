/*
 * Supplies list rows for a caller-owned list of Bluetooth devices, showing each device's icon,
 * name and address. The constructor keeps the caller's list and the default Bluetooth adapter.
 * getCount and getItem read that list directly, so anything the caller adds appears once the list
 * view refreshes. getView reuses recycled rows through a holder stored as the view tag, and asks
 * getDeviceIcon to pick one of two icons by checking the adapter's bonded device set.
 */
package com.bravabex.vitalleads.view;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravabex.vitalleads.R;

import java.util.ArrayList;

public class BluetoothListAdapter extends BaseAdapter {
    private Context context;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * This is the same list instance the caller passed in, not a copy, so the rows follow whatever
     * the caller puts into it.
     */
    private ArrayList<BluetoothDevice> bluetoothDevice;
    private LayoutInflater inflater;

    public BluetoothListAdapter(Context context, ArrayList<BluetoothDevice> bluetoothDevice) {
        this.context = context;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        this.bluetoothDevice = bluetoothDevice;
    }

    @Override
    public int getCount() {
        return bluetoothDevice.size();
    }

    @Override
    public BluetoothDevice getItem(int position) {
        return bluetoothDevice.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.e("getView Step", "6");
        ViewHolder viewHolder;
        View view;
        // A null convertView means there is no recycled row to reuse. One is inflated and its
        // three child views are cached in a holder set as the tag, so a later reuse skips the
        // findViewById lookups.
        if (convertView == null)
        {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.list_device_item, null);
            viewHolder.imgViewLogo = view.findViewById(R.id.device_icon);
            viewHolder.txtName = view.findViewById(R.id.device_name);
            viewHolder.txtAddress = view.findViewById(R.id.device_address);
            view.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        // The holder's views are always rebound from the current position, because a recycled row
        // still shows the previous device's data.
        viewHolder.imgViewLogo.setImageResource(getDeviceIcon(bluetoothDevice.get(position)));
        viewHolder.txtName.setText(bluetoothDevice.get(position).getName());
        viewHolder.txtAddress.setText(bluetoothDevice.get(position).getAddress());

        return view;
    }

    private int getDeviceIcon(BluetoothDevice device){
        int resource_id;

        // A device in the bonded (paired) set gets the connected icon, and any device outside that
        // set gets the plain one. This is checked again on every bind, so the icon follows pairing
        // changes whenever the row redraws.
        if (bluetoothAdapter.getBondedDevices().contains(device)){
            resource_id = R.drawable.ic_bluetooth_connected;
        }
        else
            resource_id = R.drawable.ic_bluetooth;

        return resource_id;
    }

    /**
     * Caches a row's child views so a recycled row can rebind without searching its layout again.
     */
    public static class ViewHolder
    {
        TextView txtName, txtAddress;
        ImageView imgViewLogo;
    }
}
