/*
 * Shows a list of quick-pick criteria and, when a row is tapped, opens a single-choice dialog
 * whose choice is stored as a list position in the shared QuickPickSearch singleton. onCreateView
 * wires the RecyclerView to a QuickPickAdapter that calls back into this fragment for row taps and
 * for the search button. Each dialog's OK handler writes the chosen index, then calls
 * notifyDataSetChanged so the adapter rebinds its rows. Some choices depend on others: a changed
 * industry clears the application, no application dialog is shown until an industry is stored, and
 * a change of power unit clears motor size and line voltage, whose indices belong to unit-specific
 * lists. The search button replaces this fragment with the results fragment on the back stack.
 */
package com.telvavex.softstarters.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavex.softstarters.R;
import com.telvavex.softstarters.activity.MainActivity;
import com.telvavex.softstarters.adapter.QuickPickAdapter;
import com.telvavex.softstarters.databinding.FragmentQuickpickBinding;
import com.telvavex.softstarters.model.QuickPick;
import com.telvavex.softstarters.model.QuickPickSearch;
import com.telvavex.softstarters.utils.AppUtils;
import com.telvavex.softstarters.utils.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Serves as the adapter's click listener, so both row taps (onListItemClick) and view clicks
 * (onClick) from the list arrive in this class.
 */
public class QuickPickFragment extends Fragment implements QuickPickAdapter.OnClickListener {
    private static final String TAG = "QuickPickFragment";
    private FragmentQuickpickBinding binding;
    private RecyclerView quickPickList;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Kept as a field so the dialog OK handlers and setUserPowerUnitPreference can call
     * notifyDataSetChanged on it; it stays null until onCreateView assigns it.
     */
    private RecyclerView.Adapter quickpickListAdapter;
    private ActionBar toolbar;

    /**
     * Builds the list in a fixed order: layout manager, divider, adapter, and only then the unit
     * check, because setUserPowerUnitPreference may call notifyDataSetChanged on the adapter field
     * and would find it null if run earlier.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Initiate binding
        binding = FragmentQuickpickBinding.inflate(inflater);
        ConstraintLayout rootView = binding.getRoot();

        // Initiate toolbar
        toolbar = (((AppCompatActivity) getActivity()).getSupportActionBar());
        // The cast above requires the hosting activity to be an AppCompatActivity, and show()
        // makes its support action bar visible on this screen.
        toolbar.show();


        // Initialise recycler view
        quickPickList = binding.quickPickRecyclerView;

        // Set recycler view fixed size and layout manager
        quickPickList.setHasFixedSize(true);
        // Tells the RecyclerView its own size does not depend on the adapter's contents, so item
        // changes do not force a relayout of the list view itself.
        layoutManager = new LinearLayoutManager(getContext());
        quickPickList.setLayoutManager(layoutManager);

        // Set recycler view item divider
        DividerItemDecoration quickPickListItemDecorator = new DividerItemDecoration(quickPickList.getContext(), R.drawable.list_divider);
        quickPickList.addItemDecoration(quickPickListItemDecorator);

        // Set recycler view adapter
        quickpickListAdapter = new QuickPickAdapter(getContext(), QuickPickFragment.this);
        // Passing this fragment as the listener is what routes the adapter's row and button clicks
        // to onListItemClick and onClick below.
        quickPickList.setAdapter(quickpickListAdapter);

        // When created, initialise the power unit preference
        setUserPowerUnitPreference();

        return rootView;
    }

    /**
     * Runs each time the fragment returns to the foreground, for example after Back reverses the
     * results transaction, so a power unit preference that changed in the meantime is picked up
     * and stale motor size and line voltage indices are cleared.
     */
    @Override
    public void onResume() {
        super.onResume();
        // When showing, set up the toolbar
        ((MainActivity) (getActivity())).setupToolbar();
        // When showing, initialise the power unit preference
        setUserPowerUnitPreference();
    }

    /**
     * Builds one dialog per criterion, keyed by the row's title string resource. Each case
     * restores the stored index as the preselected item (-1 means nothing checked), fills the
     * options, and installs an OK handler that stores the pick and refreshes the adapter. The
     * shared cancel button and show() follow the switch.
     */
    @Override
    public void onListItemClick(int clickedRow) {
        // Determine the row title
        int rowTitle = QuickPick.getRowTitle(QuickPick.QuickPickRows.values()[clickedRow]);
        // Initialise the selected choice variable
        final int[] selectChoice = new int[1];
        // Display the corresponding dialog
        String[] dialogOptions;
        ArrayList<String> tempList;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        switch (rowTitle) {
            case R.string.label_quickpick_industry:
                builder.setTitle(R.string.dialog_quickpick_industry_title);
                tempList = new ArrayList<>();
                // Restore the existing selected choice if it exists
                if (QuickPickSearch.getInstance().getIndustryRawValue() != null) {
                    selectChoice[0] = QuickPickSearch.getInstance().getIndustryRawValue();
                } else {
                    selectChoice[0] = -1;
                }
                // Same one-element pattern as selectChoice, so the item listener can record a
                // change that the OK listener later reads.
                final boolean[] industryHasChanged = {false};
                // Options are added in Industries declaration order, so a dialog position equals
                // the enum ordinal; that is the raw value stored on OK and decoded in the
                // application case via Industries.values()[industry].
                for(int i = 0; i < QuickPick.Industries.values().length; i++) {
                    tempList.add(getString(QuickPick.getIndustryLabel(QuickPick.Industries.values()[i])));
                }
                dialogOptions = tempList.toArray(new String[tempList.size()]);
                builder.setSingleChoiceItems(dialogOptions, selectChoice[0], new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Set when a tap differs from the selection just before it; once true it
                        // stays true for the rest of this dialog.
                        if (i != selectChoice[0]) industryHasChanged[0] = true;
                        selectChoice[0] = i;
                    }
                });
                builder.setPositiveButton(R.string.dialog_quickpick_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Still -1 only when the dialog opened with nothing stored and no item was
                        // tapped, in which case OK stores nothing.
                        if (selectChoice[0] != -1) {
                            QuickPickSearch.getInstance().setIndustryRawValue(selectChoice[0]);
                            // Application indices point into the previous industry's application
                            // array, so they are cleared after a change; otherwise the old index
                            // would pick whatever sits at that position in the new industry's
                            // list.
                            if (industryHasChanged[0]) QuickPickSearch.getInstance().setApplicationRawValue(null);
                            quickpickListAdapter.notifyDataSetChanged();
                        }
                    }
                });
                builder.create();
                break;
            case R.string.label_quickpick_application:
                builder.setTitle(R.string.dialog_quickpick_application_title);
                // Restore the existing selected choice if it exists
                tempList = new ArrayList<>();
                if (QuickPickSearch.getInstance().getApplicationRawValue() != null) {
                    // The stored value is a position in the industry-specific list built below,
                    // not an Applications ordinal, except for the "other" industry, whose list is
                    // every Applications value in enum order.
                    selectChoice[0] = QuickPickSearch.getInstance().getApplicationRawValue();
                } else {
                    selectChoice[0] = -1;
                }

                // The application list is built from the stored industry; without one the row is
                // disabled and shows no dialog.
                if (QuickPickSearch.getInstance().getIndustryRawValue() == null) return;
                int industry = QuickPickSearch.getInstance().getIndustryRawValue();
                // Switches on the industry's label resource to choose the matching application
                // array. A label with no case here leaves tempList empty, so the dialog would
                // offer no choices.
                switch (QuickPick.getIndustryLabel(QuickPick.Industries.values()[industry])) {
                    case R.string.value_quickpick_industry_metals:
                        for(int i = 0; i < QuickPick.metalsApplications.length; i++) {
                            tempList.add(getString(QuickPick.getApplicationLabel(QuickPick.metalsApplications[i])));
                        }
                        break;
                    case R.string.value_quickpick_industry_mining:
                        for(int i = 0; i < QuickPick.miningApplications.length; i++) {
                            tempList.add(getString(QuickPick.getApplicationLabel(QuickPick.miningApplications[i])));
                        }
                        break;
                    case R.string.value_quickpick_industry_machine_building:
                        for(int i = 0; i < QuickPick.machineBuildingApplications.length; i++) {
                            tempList.add(getString(QuickPick.getApplicationLabel(QuickPick.machineBuildingApplications[i])));
                        }
                        break;
                    case R.string.value_quickpick_industry_rubber_plastics:
                        for(int i = 0; i < QuickPick.rubberPlasticsApplications.length; i++) {
                            tempList.add(getString(QuickPick.getApplicationLabel(QuickPick.rubberPlasticsApplications[i])));
                        }
                        break;
                    case R.string.value_quickpick_industry_food_beverage:
                        for(int i = 0; i < QuickPick.foodBeverageApplications.length; i++) {
                            tempList.add(getString(QuickPick.getApplicationLabel(QuickPick.foodBeverageApplications[i])));
                        }
                        break;
                    case R.string.value_quickpick_industry_hvac:
                        for(int i = 0; i < QuickPick.hvacApplications.length; i++) {
                            tempList.add(getString(QuickPick.getApplicationLabel(QuickPick.hvacApplications[i])));
                        }
                        break;
                    case R.string.value_quickpick_industry_marine:
                        for(int i = 0; i < QuickPick.marineApplications.length; i++) {
                            tempList.add(getString(QuickPick.getApplicationLabel(QuickPick.marineApplications[i])));
                        }
                        break;
                    case R.string.value_quickpick_industry_power_generation:
                        for(int i = 0; i < QuickPick.powerGenerationApplications.length; i++) {
                            tempList.add(getString(QuickPick.getApplicationLabel(QuickPick.powerGenerationApplications[i])));
                        }
                        break;
                    case R.string.value_quickpick_industry_chemical_oil_gas:
                        for(int i = 0; i < QuickPick.chemicalOilGasApplications.length; i++) {
                            tempList.add(getString(QuickPick.getApplicationLabel(QuickPick.chemicalOilGasApplications[i])));
                        }
                        break;
                    case R.string.value_quickpick_industry_water_wastewater:
                        for(int i = 0; i < QuickPick.waterWastewaterApplications.length; i++) {
                            tempList.add(getString(QuickPick.getApplicationLabel(QuickPick.waterWastewaterApplications[i])));
                        }
                        break;
                    case R.string.value_quickpick_industry_pulp_paper:
                        for(int i = 0; i < QuickPick.pulpPaperApplications.length; i++) {
                            tempList.add(getString(QuickPick.getApplicationLabel(QuickPick.pulpPaperApplications[i])));
                        }
                        break;
                    case R.string.value_quickpick_industry_lumber_milling:
                        for(int i = 0; i < QuickPick.lumberMillingApplications.length; i++) {
                            tempList.add(getString(QuickPick.getApplicationLabel(QuickPick.lumberMillingApplications[i])));
                        }
                        break;
                    case R.string.value_quickpick_industry_cement:
                        for(int i = 0; i < QuickPick.cementApplications.length; i++) {
                            tempList.add(getString(QuickPick.getApplicationLabel(QuickPick.cementApplications[i])));
                        }
                        break;
                    case R.string.value_quickpick_industry_other:
                        for(int i = 0; i < QuickPick.Applications.values().length; i++) {
                            tempList.add(getString(QuickPick.getApplicationLabel(QuickPick.Applications.values()[i])));
                        }
                        break;
                }
                dialogOptions = tempList.toArray(new String[tempList.size()]);
                builder.setSingleChoiceItems(dialogOptions, selectChoice[0], new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        selectChoice[0] = i;
                    }
                });
                builder.setPositiveButton(R.string.dialog_quickpick_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (selectChoice[0] != -1) {
                            QuickPickSearch.getInstance().setApplicationRawValue(selectChoice[0]);
                            // Update the adapter to refresh the list
                            quickpickListAdapter.notifyDataSetChanged();
                        }
                    }
                });
                builder.create();
                break;
            case R.string.label_quickpick_motor_size:
                builder.setTitle(R.string.dialog_quickpick_motor_size_title);
                // Read fresh on every tap and compared against the unit_hp and unit_kw strings, so
                // it must hold exactly one of those strings or be empty.
                String motorUnitPreference = AppUtils.getUserPreferenceString(getActivity(), "power_units");
                // Stays empty when no unit flag is stored, which makes the restore check below
                // fail and preselect nothing.
                String motorSizeUnit = "";
                if (QuickPickSearch.getInstance().getMotorSizeUnitIsHp() != null) {
                    motorSizeUnit = QuickPickSearch.getInstance().getMotorSizeUnitIsHp() ? getString(R.string.unit_hp) : getString(R.string.unit_kw);
                }
                // Restore the existing selected choice if it exists
                tempList = new ArrayList<>();
                // The stored index is reused only when the unit it was picked in matches the
                // current preference. Example: an index stored while the flag said hp, with a kW
                // preference now, gives "hp" vs "kW" and a preselection of -1, since that index
                // came from the hp list. An empty preference never matches either unit string, so
                // it also gives -1.
                if (QuickPickSearch.getInstance().getMotorSizeRawValue() != null && motorUnitPreference.equals(motorSizeUnit)) {
                    selectChoice[0] = QuickPickSearch.getInstance().getMotorSizeRawValue();
                } else {
                    selectChoice[0] = -1;
                }
                // An empty preference falls back to the kW list; a preference that is neither unit
                // string nor empty leaves tempList empty.
                if (motorUnitPreference.equals(getString(R.string.unit_kw)) || motorUnitPreference.isEmpty()) {
                    for(int i = 0; i < QuickPick.motorPowerRatingsInKw.length; i++) {
                        // The label is produced from the index, the unit preference and the
                        // default locale, so number formatting follows the device locale.
                        tempList.add(QuickPick.getMotorSizeLabel(i, motorUnitPreference, getContext(), Locale.getDefault()));
                    }
                } else if (motorUnitPreference.equals(getString(R.string.unit_hp))) {
                    for(int i = 0; i < QuickPick.motorPowerRatingsInHp.length; i++) {
                        tempList.add(QuickPick.getMotorSizeLabel(i, motorUnitPreference, getContext(), Locale.getDefault()));
                    }
                }
                dialogOptions = tempList.toArray(new String[tempList.size()]);
                builder.setSingleChoiceItems(dialogOptions, selectChoice[0], new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        selectChoice[0] = i;
                    }
                });
                builder.setPositiveButton(R.string.dialog_quickpick_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // If an option has been selected
                        if (selectChoice[0] != -1) {
                            QuickPickSearch.getInstance().setMotorSizeRawValue(selectChoice[0]);
                            // Records the unit the list was built in, which the restore check
                            // above compares against next time; an empty preference records false,
                            // matching the kW list that was shown.
                            if (motorUnitPreference.equals(getString(R.string.unit_hp))) {
                                QuickPickSearch.getInstance().setMotorSizeUnitIsHp(true);
                            } else {
                                QuickPickSearch.getInstance().setMotorSizeUnitIsHp(false);
                            }
                            // Update the adapter to refresh the list
                            quickpickListAdapter.notifyDataSetChanged();
                        }
                    }
                });
                builder.create();
                break;
            case R.string.label_quickpick_line_voltage:
                builder.setTitle(R.string.dialog_quickpick_line_voltage_title);
                // The stored index is a position in either the NEMA or the IEC list; it stays
                // valid because a change of unit clears it in setUserPowerUnitPreference.
                if (QuickPickSearch.getInstance().getLineVoltageRawValue() != null) {
                    selectChoice[0] = QuickPickSearch.getInstance().getLineVoltageRawValue();
                } else {
                    selectChoice[0] = -1;
                }
                // The line voltage choices depend on the motor size unit (NEMA for hp, IEC for kW)
                boolean motorSizeUnitIsHp = QuickPickSearch.getInstance().getMotorSizeUnitIsHp();
                // The flag unboxed just above is written by setUserPowerUnitPreference in
                // onCreateView before any row can be tapped. The language code of the default
                // locale (for example "en") picks the localized voltage strings.
                if (motorSizeUnitIsHp) {
                    String userLanguage = Locale.getDefault().getLanguage();
                    dialogOptions = QuickPick.getLocalizedLineVoltagesNEMA(userLanguage).toArray(new String[0]);
                }
                else {
                    String userLanguage = Locale.getDefault().getLanguage();
                    dialogOptions = QuickPick.getLocalizedLineVoltagesIEC(userLanguage).toArray(new String[0]);
                }

                builder.setSingleChoiceItems(dialogOptions, selectChoice[0], new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        selectChoice[0] = i;
                    }
                });
                builder.setPositiveButton(R.string.dialog_quickpick_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (selectChoice[0] != -1) {
                            // Only the index is stored, so redisplaying it depends on the same
                            // unit flag choosing the same NEMA or IEC list.
                            QuickPickSearch.getInstance().setLineVoltageRawValue(selectChoice[0]);
                            // Update the adapter to refresh the list
                            quickpickListAdapter.notifyDataSetChanged();
                        }
                    }
                });
                builder.create();
                break;
            case R.string.label_quickpick_ambient_temp:
                builder.setTitle(R.string.dialog_quickpick_ambient_temp_title);
                if (QuickPickSearch.getInstance().getAmbientTemperatureRawValue() != null) {
                    selectChoice[0] = QuickPickSearch.getInstance().getAmbientTemperatureRawValue();
                } else {
                    selectChoice[0] = -1;
                }
                tempList = new ArrayList<>();
                // Options follow AmbientTemperatures declaration order, so the stored raw value is
                // that enum's ordinal.
                for(int i = 0; i < QuickPick.AmbientTemperatures.values().length; i++) {
                    tempList.add(getString(QuickPick.getAmbientTemperatureLabel(QuickPick.AmbientTemperatures.values()[i])));
                }
                dialogOptions = tempList.toArray(new String[tempList.size()]);
                builder.setSingleChoiceItems(dialogOptions, selectChoice[0], new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        selectChoice[0] = i;
                    }
                });
                builder.setPositiveButton(R.string.dialog_quickpick_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (selectChoice[0] != -1) {
                            QuickPickSearch.getInstance().setAmbientTemperatureRawValue(selectChoice[0]);
                            // Update the adapter to refresh the list
                            quickpickListAdapter.notifyDataSetChanged();
                        }
                    }
                });
                builder.create();
                break;
        }

        // The dialog cancel button options are the same for every dialog
        builder.setNegativeButton(R.string.dialog_quickpick_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Do nothing
            }
        });
        // Display the dialog
        builder.show();
    }


    /**
     * The adapter's listener also receives non-row clicks; only a view that is the same object as
     * the activity's btn_search starts a search, and any other view is ignored.
     */
    @Override
    public void onClick(View view) {
        if (view == getActivity().findViewById(R.id.btn_search)) {
            // Removes this fragment and adds the results fragment in one transaction placed on the
            // back stack, so Back reverses it and re-adds this fragment, running onCreateView and
            // onResume again. The picks survive because they live in the QuickPickSearch
            // singleton, not in this fragment.
            getParentFragmentManager().beginTransaction()
                    .remove(QuickPickFragment.this)
                    .add(R.id.nav_host_fragment, new QuickPickSearchResultsFragment())
                    .addToBackStack("QuickPickSearchResults")
                    .commit();
        }
    }

    /**
     * Before showing the quickpick options, check whether user's power unit preference has changed
     * If so, reset the line voltage and motor size raw values and update the adapter
     */
    private void setUserPowerUnitPreference() {
        // Update motor size unit preference
        String userPowerUnitPreference = AppUtils.getUserPreferenceString((getActivity()), "power_units");
        // Checking the unit selection
        Boolean newMotorSizeUnitIsHp = userPowerUnitPreference.equals(getString(R.string.unit_hp));

        // if motor size unit has changed
        if (newMotorSizeUnitIsHp != QuickPickSearch.getInstance().getMotorSizeUnitIsHp()) {
            // Example: stored flag false (kW) and a preference now equal to the hp string: the
            // values differ, motor size and line voltage become null, and the adapter refreshes
            // before the flag is set true below. A null stored flag, as before any unit has been
            // recorded, also counts as different.
            QuickPickSearch.getInstance().setLineVoltageRawValue(null);
            QuickPickSearch.getInstance().setMotorSizeRawValue(null);
            quickpickListAdapter.notifyDataSetChanged();
        }

        // Set the motor size unit trigger accordingly
        if (newMotorSizeUnitIsHp) {
            // Written on every call, so afterwards the flag always reflects the current
            // preference; any preference other than the hp string, including an empty one, counts
            // as kW.
            QuickPickSearch.getInstance().setMotorSizeUnitIsHp(true);
        } else {
            QuickPickSearch.getInstance().setMotorSizeUnitIsHp(false);
        }
    }
}
