/*
 * Shows the enclosure ventilation calculator in a RecyclerView. The row count comes from the
 * CalculatorRows enum, and each row's label, unit, value and view type come from the
 * EnclosureVentilationCalculator by position. Positions are used as CalculatorRows ordinals, so
 * the enum order is the list order. Input rows are editable fields whose taps are passed to the
 * OnClickListener so the host can collect a value. TEMP_RISE and MINIMUM_COOLING_FAN_FLOW are
 * disabled rows that show computed results. Values that differ from their defaults, and results
 * above zero, are drawn blue.
 */
package com.telvavex.softstarters.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavex.softstarters.R;
import com.telvavex.softstarters.model.EnclosureVentilationCalculator;
import com.telvavex.softstarters.model.RecyclerViewRowType;
import com.telvavex.softstarters.utils.AppUtils;

/*
Adapter for list containing Enclosure Ventilation Calculator options and inputs for the calculations undertaken.
 */

public class EnclosureVentilationCalculatorAdapter extends RecyclerView.Adapter<EnclosureVentilationCalculatorAdapter.ViewHolder> {

    private static final String TAG = "VentilationCalc";
    private Context mContext;

    private OnClickListener mOnClickListener;

    public interface OnClickListener {
        void onListItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView label;
        public EditText value;
        ConstraintLayout parentLayout;

        public OnClickListener onClickListener;

        public ViewHolder(@NonNull View itemView, OnClickListener onClickListener) {
            super(itemView);

            label = itemView.findViewById(R.id.calculator_list_label);
            value = itemView.findViewById(R.id.calculator_list_detail);
            parentLayout = itemView.findViewById(R.id.calculator_list_parent_layout);

            this.onClickListener = onClickListener;

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Reports the holder's current adapter position, unlike the field's touch listener,
            // which keeps the position captured when the row was bound.
            onClickListener.onListItemClick(this.getAdapterPosition());
        }

    }

    private EnclosureVentilationCalculator enclosureVentilationCalculator;
    private Resources res;

    public EnclosureVentilationCalculatorAdapter(Context mContext, EnclosureVentilationCalculator enclosureVentilationCalculator, OnClickListener onClickListener) {
        this.mContext = mContext;
        this.enclosureVentilationCalculator = enclosureVentilationCalculator;
        this.mOnClickListener = onClickListener;

        // Fetched once and reused on every bind.
        res = mContext.getResources();
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);

        // The view type is the ordinal of the calculator's row type for this position.
        return enclosureVentilationCalculator.getRowType(position).ordinal();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the list item layout as corresponding to the list row type
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_calculator_detail_row, parent, false);

        // Any other view type keeps the detail row layout; header views are disabled.
        if (viewType == RecyclerViewRowType.HEADER.ordinal()) {
            listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_calculator_header, parent, false);
            listItem.setEnabled(false);
        }

        return new ViewHolder(listItem, mOnClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        InputMethodManager mgr = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        holder.label.setText(res.getString(enclosureVentilationCalculator.getRowLabel(position)));

        // Bind editable items
        if (holder.getItemViewType() == RecyclerViewRowType.ITEM.ordinal()
                && position != EnclosureVentilationCalculator.CalculatorRows.TEMP_RISE.ordinal()
                && position != EnclosureVentilationCalculator.CalculatorRows.MINIMUM_COOLING_FAN_FLOW.ordinal()) {
            // Reached only for ITEM rows other than the two result rows. The field shows the
            // stored value, a space, then the unit string.
            String strValue = enclosureVentilationCalculator.getValue(position) + " " + res.getString(enclosureVentilationCalculator.getUnit(position));
            holder.value.setText(strValue);
            holder.value.setInputType(enclosureVentilationCalculator.getRowInputType(position));
            // A recycled holder may come from a result row, which is disabled
            holder.itemView.setEnabled(true);
            // Re-enabled here because the result branches below disable both views, and a recycled
            // holder keeps that state.
            holder.value.setEnabled(true);

            // Trigger input dialog when edit text field is pressed
            holder.value.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // Only ACTION_UP reports the position, so one tap fires the callback once.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        mOnClickListener.onListItemClick(position);
                    }
                    // Consuming every touch stops the EditText from taking focus itself, leaving
                    // the host to gather the input.
                    return true;
                }
            });
        }

        // Bind the Temperature Rise text field to Temperature Rise calculation unit type so that user can't click
        if (position == EnclosureVentilationCalculator.CalculatorRows.TEMP_RISE.ordinal()) {

            // Result rows display the calculator's computed temperature rise, not getValue.
            String strValue = AppUtils.removeTrailingZeros(enclosureVentilationCalculator.getTempRise()) + " " + res.getString(enclosureVentilationCalculator.getUnit(position));
            holder.value.setText(strValue);

            holder.itemView.setEnabled(false);
            holder.value.setEnabled(false);

            // Blue marks a computed result. The default-value check further down runs afterwards
            // and replaces this colour whenever getValue for this position is non-empty.
            if (enclosureVentilationCalculator.getTempRise() > 0) {
                holder.value.setTextColor(res.getColor(R.color.color_lse_blue));
            }
        }

        // Bind the Minimum Cooling Fan Flow text field to Minimum Cooling Fan Flow calculation unit type so that user can't click
        if (position == EnclosureVentilationCalculator.CalculatorRows.MINIMUM_COOLING_FAN_FLOW.ordinal()) {

            // Same read-only pattern as the temperature rise row, using the computed cooling flow.
            String strValue = AppUtils.removeTrailingZeros(enclosureVentilationCalculator.getCoolingFlow()) + " " + res.getString(enclosureVentilationCalculator.getUnit(position));
            holder.value.setText(strValue);

            holder.itemView.setEnabled(false);
            holder.value.setEnabled(false);

            if (enclosureVentilationCalculator.getCoolingFlow() > 0) {
                holder.value.setTextColor(res.getColor(R.color.color_lse_blue));
            }
        }

        // Set the display properties of the input field box
        if (holder.value != null) {

            // Listen to enter key to dismiss keyboard and execute done button
            holder.value.setImeOptions(EditorInfo.IME_ACTION_DONE);

            // Check whether value entered matches default value for input or not and set text color accordingly
            if (!enclosureVentilationCalculator.getValue(position).isEmpty()) {
                if (Double.parseDouble(enclosureVentilationCalculator.getValue(position)) != enclosureVentilationCalculator.getDefaultValue(position)) {
                    holder.value.setTextColor(res.getColor(R.color.color_lse_blue));
                } else {
                    holder.value.setTextColor(res.getColor(R.color.color_grey));
                }
            }
        }

        // Separate list item sections with a divider
        if (position < (getItemCount() - 1)) {

            // The row is tagged true under the list_divider key only when the next row is a
            // header; the last row is always tagged false.
            RecyclerViewRowType nextRowType = enclosureVentilationCalculator.getRowType(position + 1);

            if (nextRowType == RecyclerViewRowType.HEADER) {
                holder.itemView.setTag(R.drawable.list_divider, true);
            } else {
                holder.itemView.setTag(R.drawable.list_divider, false);
            }
        } else {
            holder.itemView.setTag(R.drawable.list_divider, false);
        }
    }

    @Override
    public int getItemCount() {
        // The count is the enum size, so positions 0 to n-1 map onto CalculatorRows ordinals.
        return EnclosureVentilationCalculator.CalculatorRows.values().length;
    }




}
