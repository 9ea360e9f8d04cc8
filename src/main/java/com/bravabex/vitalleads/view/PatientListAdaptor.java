/*
 * Binds stored patient records to list rows showing name, date of birth, age, email, mobile number
 * and primary-user status. Each row has two actions. Remove asks for OK/Cancel and, on OK, deletes
 * the patient's local rows by email through the DAO and drops the item from the shared list.
 * Monitor moves the primary flag to this patient, loads its server key into the CONST fields and
 * restarts MainActivity in a fresh task.
 */
package com.bravabex.vitalleads.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravabex.vitalleads.R;
import com.bravabex.vitalleads.activity.MainActivity;
import com.bravabex.vitalleads.database.DatabaseClient;
import com.bravabex.vitalleads.dialogue.CustomDialog;
import com.bravabex.vitalleads.dialogue.MessageBoxType;
import com.bravabex.vitalleads.model.roomDataModel.TablePatient;
import com.bravabex.vitalleads.model.roomDataModel.TableServerKey;
import com.bravabex.vitalleads.utility.CONST;

import java.util.List;

public class PatientListAdaptor extends BaseAdapter {

    private DatabaseClient databaseClient;
    /**
     * The caller's own list: the remove action mutates it, so the caller's copy loses the item
     * too.
     */
    private List<TablePatient> uiModels;
    public Context context;
    public LayoutInflater inflater;

    public PatientListAdaptor(List<TablePatient> models, Context context) {
        this.uiModels = models;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        databaseClient = DatabaseClient.getInstance(context);
    }

    @Override
    public int getCount() {
        return uiModels.size();
    }

    @Override
    public Object getItem(int position) {
        return uiModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final TablePatient item = (TablePatient) getItem(position);
        PatientListAdaptor.ViewHolder viewHolder;
        View view;

        if (convertView == null) {
            viewHolder = new PatientListAdaptor.ViewHolder();
            view = inflater.inflate(R.layout.list_patient, null);
            viewHolder.tvPatientName = view.findViewById(R.id.tvPatientName);
            viewHolder.tvPatientDob = view.findViewById(R.id.tvPatientDob);
            viewHolder.tvPatientAge = view.findViewById(R.id.tvPatientAge);
            viewHolder.tvPatientMail = view.findViewById(R.id.tvPatientMail);
            viewHolder.tvPatientMobile = view.findViewById(R.id.tvPatientMobile);
            viewHolder.tvPrimaryUser = view.findViewById(R.id.tvPrimaryUser);
            viewHolder.btRemove = view.findViewById(R.id.btRemove);
            viewHolder.btMonitor = view.findViewById(R.id.btMonitor);

            view.setTag(viewHolder);
        } else {
            viewHolder = (PatientListAdaptor.ViewHolder) convertView.getTag();
            view = convertView;
        }

        viewHolder.tvPatientName.setText(item.getPatientName());
        viewHolder.tvPatientDob.setText(item.getDOB());
        viewHolder.tvPatientAge.setText(item.getAge());
        viewHolder.tvPatientMail.setText(item.getEmail());
        viewHolder.tvPatientMobile.setText(item.getMobileNo());

        // The primary flag is held as a string. Only "1", ignoring case, shows Yes; every other
        // value shows No.
        if (item.getPrimaryUser().equalsIgnoreCase("1")) {
            viewHolder.tvPrimaryUser.setText("Yes");
        } else {
            viewHolder.tvPrimaryUser.setText("No");
        }


       // A final alias so the lambdas can reach the holder. Listeners are replaced on every bind,
       // so a recycled row's buttons always act on the item now at this position.
       final PatientListAdaptor.ViewHolder holder = viewHolder;
        viewHolder.btRemove.setOnClickListener(view1 -> {
            CustomDialog.showDialog(context, "Remove Patient",
                    "Only remove local data but server have keep",
                    MessageBoxType.OkCancel,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE){
                                // The delete uses the email text currently shown in the row, which
                                // this bind just set from the same item.
                                PatientListAdaptor.this.databaseClient.getAppDatabase().tablePatientDao().deleteOldPatientFromMail(holder.tvPatientMail.getText().toString());
                                // The item is removed from the list and notifyDataSetChanged
                                // redraws it without the row. Only local storage is touched here.
                                uiModels.remove(item);
                                notifyDataSetChanged();
                            }

                        }
                    }
                    );
        });


        viewHolder.btMonitor.setOnClickListener(view1 -> {
            // Every patient's flag is cleared first, then set to "1" for rows matching this mobile
            // number. Afterwards the flag is set only on rows with that number.
            databaseClient.getAppDatabase().tablePatientDao().updateAllPrimaryUser("0");
            databaseClient.getAppDatabase().tablePatientDao().updatePrimaryUser("1",item.getMobileNo());
            // Order matters in this handler: MAIL is set first, the key lookup then fills
            // PATIENT_KEY and PID for that email, and only after that does MainActivity start.
            CONST.MAIL = holder.tvPatientMail.getText().toString();
            getServerKey(CONST.MAIL);

            Intent i = new Intent(context, MainActivity.class);
            // CLEAR_TASK with NEW_TASK discards the current activity stack, so Back does not
            // return to this list. NEW_TASK also allows starting from a context that is not an
            // Activity.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(i);
        });


        return view;
    }


    private static class ViewHolder {
        TextView tvPatientName, tvPatientDob, tvPatientAge, tvPatientMail, tvPatientMobile, tvPrimaryUser;
        TextView btRemove, btMonitor;

    }

    /**
     * Copies the patient key and PID stored for the email into CONST. With several matching rows
     * the loop overwrites on each pass, so the last row's values remain. With no match, the
     * earlier CONST values stay as they were.
     */
    private void getServerKey(String strEmail){
        List<TableServerKey> serverKey = databaseClient.getAppDatabase().tableServerKeyDao().getServerKey(strEmail);
        if (serverKey.size()>0){
            for (int i = 0; i<serverKey.size(); i++){
                CONST.PATIENT_KEY = serverKey.get(i).getP_Key();
                CONST.PID = serverKey.get(i).getPID();
            }
        }



    }
}
