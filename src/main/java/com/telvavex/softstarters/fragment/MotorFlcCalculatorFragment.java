/*
 * Runs the motor full-load current calculator screen. It reads the stored power unit, builds one
 * MotorFlcCalculator, and shows its rows through MotorFlcCalculatorAdapter, which reads the same
 * calculator instance. The kW/HP tab bar switches the calculator's unit and refreshes the power
 * rating cell and the result row. Tapping a row puts its text field into edit mode, with a length
 * limit and a text watcher. When the field loses focus, the entry is stored in the calculator, the
 * row is redrawn with its unit suffix, and the full-load current is recalculated.
 */
package com.telvavex.softstarters.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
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
import com.telvavex.softstarters.adapter.MotorFlcCalculatorAdapter;
import com.telvavex.softstarters.databinding.FragmentCalculatorBinding;
import com.telvavex.softstarters.model.MotorFlcCalculator;
import com.telvavex.softstarters.model.MotorFlcCalculator.CalculatorRows;
import com.telvavex.softstarters.model.MotorFlcCalculator.PowerUnit;
import com.telvavex.softstarters.utils.DividerItemDecoration;

public class MotorFlcCalculatorFragment extends Fragment implements
        MotorFlcCalculatorAdapter.OnClickListener {

    private static final String TAG = "MotorCurrentCalcFrag";
    private FragmentCalculatorBinding binding;
    private View rootView;
    private InputMethodManager inputManager;
    private TabLayout tabBar;
    private RecyclerView recyclerView;
    private MotorFlcCalculatorAdapter mAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private MotorFlcCalculator motorFlcCalculator;
    private PowerUnit userPowerUnitSetting;
    private ActionBar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back pops the parent back stack. Passing this fragment as lifecycle owner means the
        // callback is dropped when the fragment is destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                getParentFragmentManager().popBackStack();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
        // The preference defaults to "kW". Any stored value other than exactly "kW" selects HP.
        String powerUnits = PreferenceManager.getDefaultSharedPreferences(getContext())
                .getString("power_units", "kW");
        if (powerUnits.equals("kW")) {
            userPowerUnitSetting = PowerUnit.KW;
        } else {
            userPowerUnitSetting = PowerUnit.HP;
        }
        // The calculator is built once here, before any view exists, so the adapter made in
        // onCreateView and every handler below share this one instance.
        motorFlcCalculator = new MotorFlcCalculator(userPowerUnitSetting);
        inputManager = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentCalculatorBinding.inflate(inflater);
        rootView = binding.getRoot();

        // Initialize App Bar
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        toolbar = activity.getSupportActionBar();
        toolbar.show();

        // Initialize RecyclerList View
        recyclerView = binding.recyclerView;
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // Add a Divider between rows in the list
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), R.drawable.list_divider);
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Initialize Adapter
        mAdapter = new MotorFlcCalculatorAdapter(getContext(), motorFlcCalculator, this);
        recyclerView.setAdapter(mAdapter);

        // Initialize Unit Tab Bar
        tabBar = binding.calculatorTabLayout;
        // Tab 0 must be kW and tab 1 HP, because the selection below picks a tab by PowerUnit
        // ordinal.
        tabBar.getTabAt(0).setText(getResources().getString(R.string.unit_kw));
        tabBar.getTabAt(1).setText(getResources().getString(R.string.unit_hp));

        tabBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The unit is chosen by comparing the tab's label text, so the labels set above
                // must match these strings.
                if (tab.getText().toString().equals(getString(R.string.unit_kw))) {
                    motorFlcCalculator.setPowerUnit(PowerUnit.KW);
                } else {
                    motorFlcCalculator.setPowerUnit(PowerUnit.HP);
                }
                // Ensure unit is updated in Motor Power Rating Value Cell
                updateRowValue(CalculatorRows.MOTOR_POWER_RATING.ordinal());
                updateResults();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // This is registered after the listener so that choosing HP runs the refresh. For kW, the
        // first tab is usually already selected, so TabLayout reports a reselection, which does
        // nothing here.
        tabBar.getTabAt(userPowerUnitSetting.ordinal()).select();

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving this screen turns the shared action bar's title off and its home display on. The
        // settings screen sets the opposite state.
        toolbar.setDisplayShowTitleEnabled(false);
        toolbar.setDisplayShowHomeEnabled(true);
    }


    /****************************************************************************************************
     * Implements Interface for Detecting Button Clicks in Adapter
     ****************************************************************************************************/
    public void onListItemClick(int position) {
        // Prepare Fragment for Text Entry
        CalculatorRows row = CalculatorRows.values()[position];
        // The position is the adapter position, and rows follow CalculatorRows ordinal order, so
        // the same number indexes both the holder and the calculator.
        MotorFlcCalculatorAdapter.ViewHolder holder = (MotorFlcCalculatorAdapter.ViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        holder.value.requestFocus();

        if (row == CalculatorRows.MOTOR_POWER_RATING) {
            // Only the power rating row is switched to decimal number input here.
            holder.value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }

        // Leave text entry and hide the keyboard on an editor action
        holder.value.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Moving focus to the root view takes it off the field, which fires the focus
                // listener below that saves the entry. Returning false leaves the editor action to
                // its default handling.
                rootView.requestFocus();
                inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                return false;
            }
        });

        // Set EditText Box Length Limit for Motor Values
        final int[] maxLength = {0};
        switch (row) {
            case MOTOR_VOLTAGE:
                maxLength[0] = 5;
                break;
            case MOTOR_POWER_RATING:
            case MOTOR_POWER_FACTOR:
                maxLength[0] = 4;
                break;
            case MOTOR_EFFICIENCY:
                maxLength[0] = 3;
                break;
        }

        // The watcher of an earlier tap on this field is removed, so only this row's rules apply
        holder.value.removeTextChangedListener((TextWatcher) holder.value.getTag());

        // Clear Field on Selection
        if (row != CalculatorRows.MOTOR_POWER_FACTOR) {
            holder.value.setText("");
        } else {
            // The power factor field starts at "0.", and the watcher below restores this prefix if
            // it is deleted.
            holder.value.setText("0.");
        }

        // Enforce the character length limit on the entered value while this edit lasts
        holder.value.setTag(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Disallow Deleting of Default "0." in Power Factor Column
                if (row == CalculatorRows.MOTOR_POWER_FACTOR && !s.toString().startsWith("0.")) {
                    // Calling setText inside afterTextChanged runs this watcher again, but "0."
                    // passes the check, so the recursion stops after one round.
                    holder.value.setText("0.");
                    Selection.setSelection(holder.value.getText(), holder.value.getText().length());
                }
                // Truncate over-long entries unless they end with the unit suffix
                String unitSuffixString = getString(motorFlcCalculator.getUnit(position));
                // Example: a power factor of "0.855" has 5 characters, over the limit of 4, so it
                // is cut back to "0.85" and the cursor goes to the end.
                if (s.length() > maxLength[0] && !s.toString().endsWith(unitSuffixString)) {
                    holder.value.setText(s.subSequence(0, maxLength[0]));
                    Selection.setSelection(holder.value.getText(), holder.value.getText().length());
                }
            }
        });
        // The watcher is attached only after the field has been cleared, so the reset text is not
        // checked against the limit.
        holder.value.addTextChangedListener((TextWatcher) holder.value.getTag());

        // Show Keyboard with Cursor at the End of Text
        inputManager.showSoftInput(holder.value, InputMethodManager.SHOW_IMPLICIT);
        Selection.setSelection(holder.value.getText(), holder.value.getText().length());

        holder.value.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only losing focus commits an entry. Gaining focus does nothing.
                if (hasFocus) return;
                // The watcher is detached first, so the formatted text with its unit suffix,
                // written below, is not truncated.
                holder.value.removeTextChangedListener((TextWatcher) holder.value.getTag());
                String userEntry = holder.value.getText().toString();

                try {
                    // An empty entry or an untouched "0." keeps the calculator's previous value.
                    // If setValue throws NumberFormatException, the entry is dropped and only
                    // logged.
                    if (!userEntry.equals("") && !userEntry.equals("0.")) {
                        motorFlcCalculator.setValue(position, userEntry);
                    }
                } catch (NumberFormatException e) {
                    Log.d("Info", "Entered value is not a valid double.");
                }

                // Update calculated results when exiting text entry mode
                updateRowValue(position);
                updateResults();
            }
        });
    }

    /**
     * Writes the calculator's value for a row as "value suffix". The text is blue when the value
     * differs from its default and grey when equal.
     */
    private void updateRowValue(int position) {
        CalculatorRows row = CalculatorRows.values()[position];
        MotorFlcCalculatorAdapter.ViewHolder holder = (MotorFlcCalculatorAdapter.ViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        String value = motorFlcCalculator.getValue(position);
        String unitSuffixString = getResources().getString(motorFlcCalculator.getUnit(position));

        // A row that is not on screen has no holder, and nothing is redrawn here for it.
        if (holder != null && holder.value != null) {
            holder.value.setText(value + " " + unitSuffixString);

            // Update text colour based on comparison with default value
            if (!Double.valueOf(value.replace(",", ".")).equals(motorFlcCalculator.getDefaultValue(position))) {
                holder.value.setTextColor(getResources().getColor(R.color.color_lse_blue));
            } else {
                holder.value.setTextColor(getResources().getColor(R.color.color_grey));
            }
        }
    }

    /**
     * Recalculates the motor current and writes it into the result row: blue when above zero, grey
     * otherwise.
     */
    private void updateResults() {
        MotorFlcCalculatorAdapter.ViewHolder holder = (MotorFlcCalculatorAdapter.ViewHolder) recyclerView.findViewHolderForAdapterPosition(CalculatorRows.MOTOR_FLC.ordinal());
        String motorCurrent = motorFlcCalculator.getMotorCurrent();
        String unitSuffixString = getResources().getString(motorFlcCalculator.getUnit(CalculatorRows.MOTOR_FLC.ordinal()));

        if (holder != null) {
            holder.value.setText(motorCurrent + " " + unitSuffixString);

            if (Double.valueOf(motorCurrent) > 0) {
                holder.value.setTextColor(getResources().getColor(R.color.color_lse_blue));
            } else {
                holder.value.setTextColor(getResources().getColor(R.color.color_grey));
            }
        } else {
            // With no bound holder, the adapter is told the result row changed so it is rebound.
            mAdapter.notifyItemChanged(CalculatorRows.MOTOR_FLC.ordinal());
        }
    }

}
