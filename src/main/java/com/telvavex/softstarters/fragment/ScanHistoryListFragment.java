/*
 * Shows a list of saved scans from a list of string maps passed in its arguments and reports the
 * tapped scan's timestamp to a listener. newInstance stores the list as a Serializable argument;
 * onViewCreated reads it back, or from saved state after recreation, and binds it to a
 * ScanListAdapter. onSaveInstanceState writes the same list under the same key so it survives
 * recreation.
 */
package com.telvavex.softstarters.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.ListFragment;

import com.telvavex.softstarters.R;
import com.telvavex.softstarters.adapter.ScanListAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class ScanHistoryListFragment extends ListFragment {
    private static final String TAG = "ScanListFragment";
    private static final String LIST = "list";
    private ArrayList<HashMap<String, String>> mList;

    /**
     * Set by the host through setOnScanSelectedListener; it is not saved with the fragment, so
     * after recreation clicks are ignored until the host sets it again.
     */
    private OnScanSelectedListener callback;

    public interface OnScanSelectedListener {
        public void onScanSelected(String scanTimestamp);
    }

    /**
     * The list goes into the Bundle as Serializable, which ArrayList and HashMap both are.
     */
    public static Fragment newInstance(ArrayList<HashMap<String, String>> list) {
        Fragment f = new ScanHistoryListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(LIST, list);
        f.setArguments(bundle);

        return f;
    }

    public void setOnScanSelectedListener(OnScanSelectedListener listener){
        callback = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Saved state, when present, takes precedence over the original arguments.
        if (savedInstanceState == null) {
            Bundle bundle = getArguments();
            mList = (ArrayList<HashMap<String, String>>) bundle.getSerializable(LIST);
        }
        else {
            mList = (ArrayList<HashMap<String, String>>) savedInstanceState.getSerializable(LIST);
        }
        ScanListAdapter adapter = new ScanListAdapter(getActivity(), mList);
        getListView().setAdapter(adapter);

        view.findViewById(R.id.fragment_list_content).setBackgroundResource(R.drawable.bg_rounded_corners_orange_solid);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(LIST, mList);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Each row's map is expected to hold a timestamp key; a row without it passes null to the
        // listener.
        String timestamp = mList.get(position).get("timestamp");
        if(callback != null) {
            callback.onScanSelected(timestamp);
        }
    }
}
