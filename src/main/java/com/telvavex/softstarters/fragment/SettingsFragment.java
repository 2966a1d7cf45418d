/*
 * Shows the app's settings screen from the root_preferences XML and fills in values the XML cannot
 * hold statically. onCreatePreferences builds the region list from every ISO country code, sorted
 * by the country's display name, and sets the version summary from the package info. The fragment
 * also changes the shared support action bar: it shows the settings title while visible, restores
 * the title-hidden, home-shown state in onPause, and onResume switches back again.
 */
package com.telvavex.softstarters.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.telvavex.softstarters.R;
import com.telvavex.softstarters.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SettingsFragment extends PreferenceFragmentCompat {
    private static final String TAG = "SettingsFragment";

    private ActionBar toolbar;

    /* Lifecycle methods */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the current language, power unit and temperature unit preferences each time the
        // fragment is created.
        Log.d(TAG, AppUtils.getUserPreferenceString(getContext(), "pdf_output_language")
        + " " + AppUtils.getUserPreferenceString(getContext(), "power_units")
        + " " + AppUtils.getUserPreferenceString(getContext(), "temp_units"));

//        Add a callback to return to the previous screen on back press
        OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                getParentFragmentManager().popBackStack();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    public void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable String rootKey) {
        setPreferencesFromResource(R.xml.root_preferences, rootKey);

//        Add country ListPreference to Settings
        ListPreference userRegion=findPreference("user_region");
        ListPreference pdfLanguage=findPreference("pdf_output_language");
        ListPreference powerUnits=findPreference("power_units");
        ListPreference tempUnits=findPreference("temp_units");

        Map<String, String> countryCodeByName = new HashMap<String, String>();
        ArrayList<String> countriesDisplayedInSettings = new ArrayList<String>();
        ArrayList<String> countryCodes = new ArrayList<String>();

//        Get locations, and reference with Locale objects to do country name look up
//        List in alphabetical order through this process
        Locale countryLocale;
        // A Locale with an empty language and only a country gives that country's name in the
        // device's default language, so the list text follows the device language while the stored
        // values stay ISO codes.
        for( String iso : Locale.getISOCountries() ) {
            countryLocale = new Locale("", iso);
            // The map is keyed by display name, so if two codes shared one name the later code
            // would replace the earlier and both list entries would carry it.
            countryCodeByName.put(countryLocale.getDisplayName(), iso);
            countriesDisplayedInSettings.add((countryLocale.getDisplayName()));
        }
        Collections.sort(countriesDisplayedInSettings);

//        Save derived countryCodes in same alphabetical order
        for (String name : countriesDisplayedInSettings) {
            countryCodes.add(countryCodeByName.get(name));
        }

//        Format information and add to ListPreference object in Settings
        CharSequence[] countryArray = countriesDisplayedInSettings.toArray(new CharSequence[countriesDisplayedInSettings.size()]);
        CharSequence[] codeArray = countryCodes.toArray(new CharSequence[countryCodes.size()]);
        userRegion.setEntries(countryArray);
        userRegion.setEntryValues(codeArray);

//        Add app version as a Settings item
        Preference preference = findPreference("version");
        // If the package lookup fails the stack trace is printed and the summary keeps whatever
        // the XML set.
        try {
            preference.setSummary(appVersion());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        /* Display title option in the toolbar */
        toolbar = ((AppCompatActivity)getActivity()).getSupportActionBar();
        // The title is set only here; onResume restores just the visibility flags, relying on the
        // title set at view creation.
        toolbar.setTitle(R.string.menu_app_settings);
        toolbar.setDisplayShowTitleEnabled(true);
        toolbar.setDisplayShowHomeEnabled(false);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        // Shows the title again when returning to this screen, since onPause hid it.
        super.onResume();

        /* Show the title again when coming back, as onPause hid it */
        toolbar.setDisplayShowTitleEnabled(true);
        toolbar.setDisplayShowHomeEnabled(false);
    }

    @Override
    public void onPause() {
        // Puts the toolbar back to its default form when leaving this screen.
        super.onPause();

        /* Revert to default toolbar form when leaving this fragment */
        toolbar.setDisplayShowTitleEnabled(false);
        toolbar.setDisplayShowHomeEnabled(true);
    }


    /* Helper methods */
    public String appVersion() throws PackageManager.NameNotFoundException {
        // Returns the versionName of this app's own package; flags 0 asks for no extra package
        // details.
        return getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
    }
}
