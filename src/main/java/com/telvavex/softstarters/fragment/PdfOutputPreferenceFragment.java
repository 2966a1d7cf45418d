/*
 * Shows the PDF output language settings from an XML preference resource. It puts the settings
 * title in the action bar and pops the back stack on Back; the stored language and unit
 * preferences are only written to the debug log.
 */
package com.telvavex.softstarters.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceFragmentCompat;

import com.telvavex.softstarters.R;
import com.telvavex.softstarters.utils.AppUtils;

public class PdfOutputPreferenceFragment extends PreferenceFragmentCompat {

    private static final String TAG = "PdfSettingsFragment";
    private ActionBar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These three values are read only for the log line below.
        final String language = AppUtils.getUserPreferenceString(getContext(), "pdf_output_language");
        final String powerUnits = AppUtils.getUserPreferenceString(getContext(), "power_units");
        final String tempUnits = AppUtils.getUserPreferenceString(getContext(), "temp_units");
        Log.d(TAG, language + " " + powerUnits + " " + tempUnits);
        // Back pops the parent back stack. The callback is tied to this fragment's lifecycle.
        final OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                getParentFragmentManager().popBackStack();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.pdf_output_language_preference);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Initialize App Bar
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        toolbar = activity.getSupportActionBar();
        // Shows the settings title and turns off the home display. The calculator screen's onPause
        // sets the opposite.
        toolbar.setTitle(R.string.menu_app_settings);
        toolbar.setDisplayShowTitleEnabled(true);
        toolbar.setDisplayShowHomeEnabled(false);

        // The superclass builds the preference list view from the resource added in
        // onCreatePreferences.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

}
