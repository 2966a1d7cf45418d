/*
 * Scans QR codes with ScannerActivity, saves each valid scan to the database, and shows one of
 * three views in a child container: a single scan result, the scan history list, or an
 * empty-history message. setDataView chooses between the history list and the empty message, based
 * on how many scans are stored. A scan result or a history selection goes through updateScanData,
 * which sets the shared scanData and scanOutputData that the send button later reads. The send,
 * delete-all and menu visibility are switched for each view, so each button only shows where its
 * data exists.
 */
package com.telvavex.softstarters.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.telvavex.softstarters.R;
import com.telvavex.softstarters.activity.AppHelperActivity;
import com.telvavex.softstarters.activity.MainActivity;
import com.telvavex.softstarters.activity.ScannerActivity;
import com.telvavex.softstarters.dao.DBManager;
import com.telvavex.softstarters.databinding.FragmentQrscanBinding;
import com.telvavex.softstarters.model.QRScan;
import com.telvavex.softstarters.utils.ChooseEmailRecipientDialogBuilder;
import com.telvavex.softstarters.utils.QRScanOutputManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class QRScanFragment extends Fragment implements ScanHistoryListFragment.OnScanSelectedListener {

    private FragmentQrscanBinding binding;
    private DBManager database;
    private Context applicationContext;
    private Activity activity;
    private Menu menuTop;
    private static final String TAG = "QRScanFragment";
    /**
     * The request code passed to the scanner and checked in onActivityResult.
     */
    private int SCAN_REQUEST = 555;
    private int mTextColour;
    private QRScanOutputManager scanOutputData;
    private QRScan scanData;

    public QRScanFragment(){
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        database = AppHelperActivity.database;
        applicationContext = getActivity().getApplicationContext();
        activity = getActivity();

        binding = FragmentQrscanBinding.inflate(inflater);
        final View root = binding.getRoot();

        // Starts the scanner activity when clicked
        binding.btnStartScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doScan();
            }
        });

        // Opens the email recipient dialog for the current scan
        binding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doSend();
            }
        });

        binding.btnDeleteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doDeleteAll();
            }
        });

        // setDataView runs from onViewCreated after this and turns the menu off again in both of
        // its branches.
        setHasOptionsMenu(true);

        // Set and Initialize App Bar
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar toolbar = activity.getSupportActionBar();
        toolbar.show();

        return root;
    }

    // When fragment is resumed...
    @Override
    public void onResume() {
        super.onResume();
        // Setup App Bar
        ((MainActivity)getActivity()).setupToolbar();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setDataView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.qr_scan_top_nav_menu, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
        menuTop = menu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Fragment newFragment = null;
        switch (item.getItemId()) {
            case R.id.menu_history:
                // Opening history hides send, shows delete-all and removes the menu.
                binding.btnSend.setVisibility(View.GONE);
                newFragment = prepareList();
                binding.btnDeleteAll.setVisibility(View.VISIBLE);
                setHasOptionsMenu(false);
                break;
        }
        if (newFragment != null) {
            insertNestedFragment(newFragment);
        }
        // Every item is reported as handled, including ids not matched above.
        return true;
    }

    private void insertNestedFragment(Fragment newFragment) {
        // Replace keeps at most one child fragment in the container.
        getChildFragmentManager().beginTransaction().replace(R.id.qr_child_fragment_container, newFragment).commit();
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        // Each time a history list is attached, this fragment is registered as its listener, so a
        // selected row comes back through onScanSelected.
        if (childFragment instanceof ScanHistoryListFragment) {
            ScanHistoryListFragment fragment = (ScanHistoryListFragment) childFragment;
            fragment.setOnScanSelectedListener(this);
        }
    }

    // Decides which view to prepare on QR Scan view
    private void setDataView() {
        binding.btnDeleteAll.setVisibility(View.GONE);
        Fragment newFragment;
        mTextColour = ContextCompat.getColor(applicationContext, R.color.color_text);

        // With any stored scan the history list is shown. Otherwise a centred empty-history
        // message is shown.
        if (database.count("scan") > 0) {
            newFragment = prepareList();
            binding.btnDeleteAll.setVisibility(View.VISIBLE);
            binding.btnSend.setVisibility(View.GONE);
            setHasOptionsMenu(false);
        } else {
            newFragment = getNewFragment(getString(R.string.text_empty_history), Gravity.CENTER, R.dimen.activity_normal_text, mTextColour, R.color.color_background);
            binding.btnSend.setVisibility(View.GONE);
            setHasOptionsMenu(false);
        }
        insertNestedFragment(newFragment);
    }

    // Handles the result returned by the scanner activity
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment newFragment;
        // All three failure paths leave result empty, which sends them to setDataView below.
        String result = "";
        int textSize = 0;
        binding.btnSend.setVisibility(View.GONE);
        binding.btnDeleteAll.setVisibility(View.GONE);

        if (requestCode == SCAN_REQUEST) {
            if (data != null) {
                result = data.getStringExtra("Scan Result");
                if (result != null) {
                    // textSize is set only when a result string is returned. Otherwise it stays 0.
                    textSize = R.dimen.activity_scan_text;
                }

                try {
                    // Throws an IllegalArgumentException if the input is invalid
                    updateScanData(new QRScan(String.valueOf(System.currentTimeMillis()), result));
                    binding.btnSend.setVisibility(View.VISIBLE);
                    setHasOptionsMenu(true);
                    Toast toast = Toast.makeText(getActivity(), R.string.barcode_success, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 150);
                    toast.show();
                    String html = scanOutputData.getHTML();
                    Log.d(TAG, "Barcode read: " + result);
                    // The scan is saved only after the output manager has been built for it.
                    database.saveScan(scanData);
                    // On success, the displayed text is the HTML from the output manager rather
                    // than the raw code.
                    result = html;
                } catch (IllegalArgumentException exception) {
                    Toast toast = Toast.makeText(getActivity(), R.string.barcode_incorrect, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 150);
                    toast.show();
                    Log.d(TAG, "Barcode failed: " + result);
                }
            } else {
                Toast toast = Toast.makeText(getActivity(), R.string.barcode_failure, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 150);
                toast.show();
                result = "";
            }
        } else {
            Toast toast = Toast.makeText(getActivity(), R.string.barcode_failure, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 150);
            toast.show();
            result = "";
        }

        // Load returned view:
        // If there is no result, the scan history or the empty text view is shown
        if (result == null || result.isEmpty()) {
            setDataView();
        } else {
            newFragment = getNewFragment(result, Gravity.LEFT, textSize, mTextColour, R.color.color_background);
            insertNestedFragment(newFragment);
        }
    }
    // Method which assigns the given QRScan object to our fragment data model
    private void updateScanData(QRScan scanData) {
        this.scanData = scanData;
        // The output manager is rebuilt for every new scan, so doSend always uses the scan shown
        // last.
        this.scanOutputData = new QRScanOutputManager(applicationContext, this.scanData);
    }

    // Prepares a new instance of the Scan Result View Fragment (for single scans) ready to be inserted into this fragment
    private Fragment getNewFragment(String text, int gravity, int textSize, int textColour, int bgColour) {
       return ScanResultFragment.newInstance(text, gravity, textSize, textColour, bgColour);
    }

    // Pre prepares a new instance of the Scan List View Fragment (for multiple scans) ready to be inserted into this fragment
    private Fragment getNewFragment(ArrayList<HashMap<String, String>> scans) {
        return ScanHistoryListFragment.newInstance(scans);
    }

    // Gets all scans from database and builds required fragment data
    private Fragment prepareList() {
        // findAll maps timestamp keys to raw scan values, and the LinkedHashMap keeps their order.
        // Each entry is parsed again into a QRScan to fill the keys that the history list reads.
        LinkedHashMap<String, String> scans = database.findAll("scan");
        ArrayList<HashMap<String, String>> data = new ArrayList<>();

        for (Map.Entry<String, String> entry : scans.entrySet()) {
            HashMap<String, String> scanRowData = new HashMap<>();
            QRScan newScan = new QRScan(entry.getKey(), entry.getValue());
            scanRowData.put("timestamp", String.valueOf(newScan.getTimestamp().getTime()));
            scanRowData.put("start_model", newScan.getStarterModel());
            scanRowData.put("serial_number", newScan.getSerialNo());
            scanRowData.put("model_number", newScan.getModelNo());
            data.add(scanRowData);
        }

        return getNewFragment(data);
    }

    // Starts the scanner activity
    public void doScan() {
        Intent scannerIntent = new Intent(applicationContext, ScannerActivity.class);
        startActivityForResult(scannerIntent, SCAN_REQUEST);
    }

    public void doSend() {
        // Send is made visible only after updateScanData has run, so scanOutputData belongs to the
        // scan currently shown.
        new ChooseEmailRecipientDialogBuilder(getContext()).showDialog(getActivity(), scanOutputData.getEmailSubject(), scanOutputData.getEmailMessage());
    }

    // Asks for confirmation, then deletes all saved scans
    public void doDeleteAll() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.AppAlertDialogTheme);
        alertDialog.setTitle(R.string.alert_delete_all_title);
        alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
        alertDialog.setMessage(R.string.alert_delete_all_message);
        alertDialog.setPositiveButton(R.string.alert_yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // After every scan is deleted, setDataView finds a count of zero and shows the
                // empty-history message.
                database.deleteAll("scan");
                setDataView();
            }
        });
        alertDialog.setNegativeButton(R.string.alert_no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    @Override
    public void onScanSelected(String timestamp) {
        // The selected row's timestamp is looked up through the DBManager singleton, and the
        // result becomes the current scan.
        updateScanData(DBManager.getInstance(applicationContext).findScanByTimestamp(timestamp));

        binding.btnDeleteAll.setVisibility(View.GONE);
        binding.btnSend.setVisibility(View.VISIBLE);
        setHasOptionsMenu(true);

        // The selected scan is shown as HTML with the same styling as a fresh scan.
        insertNestedFragment(ScanResultFragment.newInstance(scanOutputData.getHTML(), Gravity.LEFT, R.dimen.activity_scan_text, mTextColour, R.color.color_background));
    }
}
