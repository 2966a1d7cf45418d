/*
 * Lets the user fill in a list of enclosure inputs (width, height, depth, power dissipation,
 * maximum allowable temperature rise) and shows the computed temperature rise and minimum cooling
 * fan flow. One EnclosureVentilationCalculator holds every value. It is created in onCreate with
 * the unit taken from the power_units preference and is handed to the adapter, which reports row
 * taps back to onListItemClick. A tapped row's field is cleared and its length is limited while
 * typing. When the field loses focus its text goes to the calculator, and updateRowValue and
 * updateResults redraw from the calculator. The Metric/Imperial tabs switch the calculator's units
 * and redraw the three dimension rows and both results.
 */
package com.telvavex.softstarters.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.telvavex.softstarters.R;
import com.telvavex.softstarters.adapter.EnclosureVentilationCalculatorAdapter;
import com.telvavex.softstarters.databinding.FragmentCalculatorBinding;
import com.telvavex.softstarters.model.EnclosureVentilationCalculator;
import com.telvavex.softstarters.utils.AppUtils;
import com.telvavex.softstarters.utils.DividerItemDecoration;

public class EnclosureVentilationCalculatorFragment extends Fragment implements EnclosureVentilationCalculatorAdapter.OnClickListener {

    private FragmentCalculatorBinding binding;
    private View rootView;
    private ActionBar toolbar;
    private EnclosureVentilationCalculator enclosureVentilationCalculator;
    /**
     * Unit read from the preference at creation; it only picks the starting tab and is not updated
     * when the user switches tabs.
     */
    private EnclosureVentilationCalculator.MeasurementUnits measurementUnitsPreference;
    private RecyclerView recyclerView;
    private EnclosureVentilationCalculatorAdapter mAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private TabLayout tabBar;
    /**
     * Shared by the keyboard action handler and the row click handler to show and hide the
     * on-screen keyboard.
     */
    private InputMethodManager inputManager;
    private static final String TAG = "VentCalcFrag";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Handle the back button event
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {

                // Passing this fragment as the owner below ties the callback to its lifecycle.
                // Popping reverses the last back-stack transaction, which returns to the screen
                // that added this one.
                getParentFragmentManager().popBackStack();

            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

        // Get the saved power units setting
        if (PreferenceManager.getDefaultSharedPreferences(getContext()).getString("power_units", "kW").equals("kW")) {
            measurementUnitsPreference = EnclosureVentilationCalculator.MeasurementUnits.METRIC;
        } else {
            measurementUnitsPreference = EnclosureVentilationCalculator.MeasurementUnits.IMPERIAL;
        }

        // Create a new ventilation calculator object
        enclosureVentilationCalculator = new EnclosureVentilationCalculator(measurementUnitsPreference);

        // Used to manage the visibility of the on screen keyboard
        inputManager = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCalculatorBinding.inflate(inflater);
        rootView = binding.getRoot();

        // Retrieve the toolbar
        toolbar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        toolbar.show();

        // Initialise recycler view
        recyclerView = binding.recyclerView;
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // Add the divider line between each recycler view item
        DividerItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(), R.drawable.list_divider);
        recyclerView.addItemDecoration(itemDecoration);

        // The adapter receives this same calculator object, and this fragment as its click
        // listener.
        mAdapter = new EnclosureVentilationCalculatorAdapter(getContext(), enclosureVentilationCalculator, this);
        recyclerView.setAdapter(mAdapter);

        // Create the tab bar layout
        tabBar = binding.calculatorTabLayout;
        tabBar.getTabAt(0).setText(getResources().getString(R.string.unit_metric));
        tabBar.getTabAt(1).setText(getResources().getString(R.string.unit_imperial));

        // Switch between units (Metric and Imperial) when this tab is selected
        tabBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab is identified by its label, so this string must match the text set on
                // tab 0 above.
                if (tab.getText().toString().equals(getString(R.string.unit_metric))) {
                    enclosureVentilationCalculator.setMeasurementUnits(EnclosureVentilationCalculator.MeasurementUnits.METRIC);
                } else {
                    enclosureVentilationCalculator.setMeasurementUnits(EnclosureVentilationCalculator.MeasurementUnits.IMPERIAL);
                }
                // A unit change redraws only the three dimension rows, plus the two results below.
                updateRowValue(EnclosureVentilationCalculator.CalculatorRows.ENCLOSURE_WIDTH.ordinal());
                updateRowValue(EnclosureVentilationCalculator.CalculatorRows.ENCLOSURE_HEIGHT.ordinal());
                updateRowValue(EnclosureVentilationCalculator.CalculatorRows.ENCLOSURE_DEPTH.ordinal());
                updateResults();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Grab the saved metric/imperial value and select the correct tab
        tabBar.getTabAt(measurementUnitsPreference.ordinal()).select();

        return rootView;
    }

    @Override
    public void onPause() {

        super.onPause();
        // Hide the action bar title
        toolbar.setDisplayShowTitleEnabled(false);
        toolbar.setDisplayShowHomeEnabled(true);
    }

    @Override
    public void onListItemClick(int position) {

        // position must be a valid CalculatorRows ordinal, or values()[position] throws
        // ArrayIndexOutOfBoundsException.
        EnclosureVentilationCalculator.CalculatorRows row = EnclosureVentilationCalculator.CalculatorRows.values()[position];

        // This returns null for a row with no bound view, but the holder is used below without a
        // check, so the clicked row must be on screen.
        EnclosureVentilationCalculatorAdapter.ViewHolder holder = (EnclosureVentilationCalculatorAdapter.ViewHolder) recyclerView.findViewHolderForAdapterPosition(position);

        // set the focus when the recyclerview item is selected
        holder.value.requestFocus();

        // This replaces any listener from an earlier click. Moving focus to the root view makes
        // the field lose focus, which runs the focus listener below that stores the value.
        // Returning false leaves the default action handling in place.
        holder.value.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Remove the focus from the edit text field
                rootView.requestFocus();

                // Hide the keyboard
                inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                return false;
            }
        });

        // A one-element array lets the watcher's inner class read the limit. Rows not listed keep
        // 0, so on them any text not ending in the unit is cut to nothing.
        int[] maxLength = {0};
        switch (row) {
            case ENCLOSURE_WIDTH:
            case ENCLOSURE_HEIGHT:
            case ENCLOSURE_DEPTH:
            case POWER_DISSIPATION:
            case MAXIMUM_ALLOWABLE_TEMP_RISE:
                maxLength[0] = 7;
                break;
        }

        // The watcher of an earlier click on this field is removed, so only this row's rules apply
        holder.value.removeTextChangedListener((TextWatcher) holder.value.getTag());

        // Clears the old "value unit" text so a fresh number is typed; the old watcher is already
        // removed, so this does not trigger it.
        holder.value.setText("");

        // The watcher lasts until the field loses focus
        holder.value.setTag(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String unitString = getString(enclosureVentilationCalculator.getUnit(position));

                // Text ending with the unit, as written back by updateRowValue, is exempt.
                // Example: typing an eighth digit after "1234567" gives "12345678", which is cut
                // back to "1234567". That setText runs this method again with length 7, so it
                // stops there.
                if (s.length() > maxLength[0] && !s.toString().endsWith(unitString)) {
                    holder.value.setText(s.subSequence(0, maxLength[0]));
                    // Puts the cursor back at the end after the text is replaced.
                    Selection.setSelection(holder.value.getText(), holder.value.getText().length());
                }
            }
        });
        holder.value.addTextChangedListener((TextWatcher) holder.value.getTag());

        // show the keyboard and move the cursor to end of value
        inputManager.showSoftInput(holder.value, InputMethodManager.SHOW_IMPLICIT);
        Selection.setSelection(holder.value.getText(), holder.value.getText().length());

        // The typed text goes to the calculator only when the field loses focus. Empty text keeps
        // the previous value, and unparseable text is only logged. In both cases the row is
        // redrawn with the stored value and unit.
        holder.value.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus does nothing; only losing focus commits the typed text.
                if (hasFocus) return;
                // Removed before the redraw so the longer "value unit" text written by
                // updateRowValue is not length-checked.
                holder.value.removeTextChangedListener((TextWatcher) holder.value.getTag());
                String text = holder.value.getText().toString();

                try {
                    if (!text.equals("")) {
                        enclosureVentilationCalculator.setValue(position, text);
                    }
                } catch (NumberFormatException e) {
                    Log.d("Info", "Entered value is not a valid double.");
                }

                // Both the row and the results are redrawn from the calculator, whether or not the
                // new text was accepted.
                updateRowValue(position);
                updateResults();
            }
        });
    }

    // Show the row's current value with its unit and colour it by whether it differs from the default
    private void updateRowValue(int position) {
        EnclosureVentilationCalculator.CalculatorRows row = EnclosureVentilationCalculator.CalculatorRows.values()[position];

        // Null when the row is scrolled off screen; the check below then skips the redraw.
        EnclosureVentilationCalculatorAdapter.ViewHolder holder = (EnclosureVentilationCalculatorAdapter.ViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        String value = enclosureVentilationCalculator.getValue(position);
        String unitString = getResources().getString(enclosureVentilationCalculator.getUnit(position));

        // Don't do anything if the holder has no value field
        if (holder != null && holder.value != null) {
            holder.value.setText(value + " " + unitString);

            // Change the text to blue if the value has been changed from the default value
            if (!Double.valueOf(value.replace(",", ".")).equals(enclosureVentilationCalculator.getDefaultValue(position))) {
                holder.value.setTextColor(getResources().getColor(R.color.color_lse_blue));
            } else {
                holder.value.setTextColor(getResources().getColor(R.color.color_grey));
            }
        }
    }

    private void updateResults() {
        // The temperature rise
        EnclosureVentilationCalculatorAdapter.ViewHolder tempRiseHolder = (EnclosureVentilationCalculatorAdapter.ViewHolder) recyclerView.findViewHolderForAdapterPosition(EnclosureVentilationCalculator.CalculatorRows.TEMP_RISE.ordinal());
        // Both results are read from the calculator and stripped of trailing zeros before display.
        String tempRiseValue = AppUtils.removeTrailingZeros(enclosureVentilationCalculator.getTempRise());
        String tempRiseUnit = getResources().getString(enclosureVentilationCalculator.getUnit(EnclosureVentilationCalculator.CalculatorRows.TEMP_RISE.ordinal()));

        // The minimum cooling fan flow
        EnclosureVentilationCalculatorAdapter.ViewHolder flowHolder = (EnclosureVentilationCalculatorAdapter.ViewHolder) recyclerView.findViewHolderForAdapterPosition(EnclosureVentilationCalculator.CalculatorRows.MINIMUM_COOLING_FAN_FLOW.ordinal());
        String coolingFlowValue = AppUtils.removeTrailingZeros(enclosureVentilationCalculator.getCoolingFlow());
        String coolingFlowUnit = getResources().getString(enclosureVentilationCalculator.getUnit(EnclosureVentilationCalculator.CalculatorRows.MINIMUM_COOLING_FAN_FLOW.ordinal()));

        // A result row without a bound view is not written directly; notifyItemChanged asks the
        // adapter to rebind that row instead.
        if (tempRiseHolder != null) {
            tempRiseHolder.value.setText(tempRiseValue + " " + tempRiseUnit);

            // Change the text to blue if the value has been added
            if (!enclosureVentilationCalculator.getTempRise().isInfinite() && !enclosureVentilationCalculator.getTempRise().isNaN()) {
                // The temperature rise is tested on its formatted string after the comma-to-dot
                // swap, while the flow below is tested on the raw number.
                if (Double.valueOf(tempRiseValue.replace(",", ".")) > 0) {
                    tempRiseHolder.value.setTextColor(getResources().getColor(R.color.color_lse_blue));
                } else {
                    tempRiseHolder.value.setTextColor(getResources().getColor(R.color.color_grey));
                }
            }
        } else {
            mAdapter.notifyItemChanged(EnclosureVentilationCalculator.CalculatorRows.TEMP_RISE.ordinal());
        }

        if (flowHolder != null) {
            flowHolder.value.setText(coolingFlowValue + " " + coolingFlowUnit);

            // Change the text to blue if the value has been added
            if (!enclosureVentilationCalculator.getCoolingFlow().isInfinite() && !enclosureVentilationCalculator.getCoolingFlow().isNaN()) {
                if (enclosureVentilationCalculator.getCoolingFlow() > 0) {
                    flowHolder.value.setTextColor(getResources().getColor(R.color.color_lse_blue));
                } else {
                    flowHolder.value.setTextColor(getResources().getColor(R.color.color_grey));
                }
            }
        } else {
            mAdapter.notifyItemChanged(EnclosureVentilationCalculator.CalculatorRows.MINIMUM_COOLING_FAN_FLOW.ordinal());
        }
    }
}
