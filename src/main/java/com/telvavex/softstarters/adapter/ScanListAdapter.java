/*
 * Feeds a list view with saved QR scans, each a map of strings under the START_MODEL,
 * SERIAL_NUMBER, MODEL_NUMBER and TIMESTAMP keys. getView reuses rows through a ViewHolder kept in
 * the view tag and formats the timestamp and serial number with QRScanOutputManager. It also
 * installs a gesture detector, so a tap performs the list's item click while a fling flips the row
 * between its front and back layouts. The delete button removes the scan from DBManager by its
 * timestamp, then from the shared list, and refreshes the list.
 */
package com.telvavex.softstarters.adapter;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GestureDetectorCompat;

import com.telvavex.softstarters.R;
import com.telvavex.softstarters.dao.DBManager;
import com.telvavex.softstarters.databinding.ListRowItemBinding;
import com.telvavex.softstarters.utils.QRScanOutputManager;

import java.util.ArrayList;
import java.util.HashMap;

public class ScanListAdapter extends BaseAdapter {
    private static final String TAG = "ScanListFragment";
    public static final String START_MODEL = "start_model";
    public static final String SERIAL_NUMBER = "serial_number";
    public static final String MODEL_NUMBER = "model_number";
    public static final String TIMESTAMP = "timestamp";
    private Activity activity;
    /**
     * Held by reference from the caller, and deletes remove entries from this same list.
     */
    private ArrayList<HashMap<String, String>> data;


    public ScanListAdapter(Activity activity, ArrayList<HashMap<String, String>> data) {
        this.data = data;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        View itemRowView;
        final ViewHolder holder;

        if (convertView != null) {
            itemRowView = convertView;
            // A recycled row already carries its ViewHolder in its tag, set when the row was first
            // inflated.
            holder = (ViewHolder) itemRowView.getTag();
        } else {
            itemRowView = LayoutInflater.from(activity)
                    .inflate(R.layout.list_row_item, parent, false);
            holder = new ViewHolder(itemRowView);
            itemRowView.setTag(holder);

        }

        HashMap<String, String> scan = data.get(position);

        // Timestamps are stored as strings and parsed here; a missing or non-numeric value makes
        // Long.valueOf throw NumberFormatException.
        holder.timestamp.setText(QRScanOutputManager.convertTimestamp(Long.valueOf(scan.get(TIMESTAMP))));
        holder.timestampDel.setText(QRScanOutputManager.convertTimestamp(Long.valueOf(scan.get(TIMESTAMP))));
        holder.startModel.setText(scan.get(START_MODEL));
        holder.serialNumber.setText(QRScanOutputManager.convertSerialNumber(scan.get(SERIAL_NUMBER)));
        holder.serialNumberDel.setText(QRScanOutputManager.convertSerialNumber(scan.get(SERIAL_NUMBER)));
        holder.modelNumber.setText(scan.get(MODEL_NUMBER));

        // A fling across the row turns it to its back layer and back again; a tap still opens the scan
        holder.layoutFront.setVisibility(View.VISIBLE);
        // Each bind starts on the front layer, so a recycled row that was flipped does not show
        // its back for another scan.
        holder.layoutBack.setVisibility(View.GONE);
        // A new detector is made on every bind, so its callbacks capture this row's view, holder
        // and position.
        holder.mDetector = new GestureDetectorCompat(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true for the down event makes the touch listener claim the gesture,
                // which is what lets the later move and up events reach the detector.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The touch listener consumes the row's touches, so the list's item click is
                // raised by hand; parent must be an AdapterView for this cast.
                return ((AdapterView) parent).performItemClick(itemRowView, position, getItemId(position));
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Each fling toggles the two layers, whatever its direction or speed.
                boolean showBack = holder.layoutBack.getVisibility() != View.VISIBLE;
                holder.layoutBack.setVisibility(showBack ? View.VISIBLE : View.GONE);
                holder.layoutFront.setVisibility(showBack ? View.GONE : View.VISIBLE);
                return true;
            }
        });
        itemRowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return holder.mDetector.onTouchEvent(event);
            }
        });
        holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The database scan is matched by its timestamp string, then the list entry at
                // this bound position is removed and the list redrawn.
                DBManager.getInstance(activity).deleteScan(scan.get(TIMESTAMP));
                data.remove(position);
                notifyDataSetChanged();
            }
        });

        return itemRowView;
    }


    static class ViewHolder {
        RelativeLayout container;
        TextView timestamp;
        TextView timestampDel;
        TextView startModel;
        TextView serialNumber;
        TextView serialNumberDel;
        TextView modelNumber;
        Button deleteBtn;
        RelativeLayout layoutFront;
        LinearLayout layoutBack;
        // Reads the row's touches: a fling turns the row over, a tap opens its scan
        GestureDetectorCompat mDetector;

        public ViewHolder(View view) {
            // Views come from the view binding for the list_row_item layout.
            ListRowItemBinding binding = ListRowItemBinding.bind(view);

            this.timestamp = binding.timestamp;
            this.timestampDel = binding.timestampDel;
            this.startModel = binding.startModel;
            this.serialNumber = binding.serialNumber;
            this.serialNumberDel = binding.serialNumberDel;
            this.modelNumber = binding.modelNumber;
            this.container = binding.container;
            this.deleteBtn = binding.btnDelete;
            this.layoutFront = binding.layoutFront;
            this.layoutBack = binding.layoutBack;
        }

    }


}
