/*
 * Shows the motor FLC calculator in a RecyclerView. The row count comes from the CalculatorRows
 * enum, and each row's label, unit, value, input type and view type are read from the
 * MotorFlcCalculator by position. Positions are used as CalculatorRows ordinals, so the enum order
 * is the list order. Input rows are editable fields whose taps report the bound position to the
 * OnClickListener so the host can collect a value. The MOTOR_FLC row is disabled and shows the
 * computed current. Values that differ from their defaults, and a current above zero, are drawn
 * blue.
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
import com.telvavex.softstarters.model.MotorFlcCalculator;
import com.telvavex.softstarters.model.RecyclerViewRowType;

/*
Adapter for list containing Motor FLC Calculator options and inputs for the calculations undertaken.
 */

public class MotorFlcCalculatorAdapter extends RecyclerView.Adapter<MotorFlcCalculatorAdapter.ViewHolder> {

    private static final String TAG = "MotorFlcCalcAdapter";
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

            // Reports the holder's current adapter position; the field's touch listener reports
            // the position captured at bind time instead.
            onClickListener.onListItemClick(this.getAdapterPosition());
        }

    }

    private MotorFlcCalculator motorFlcCalculator;
    private Resources res;

    public MotorFlcCalculatorAdapter(Context mContext, MotorFlcCalculator calculator, OnClickListener onClickListener) {
        this.mContext = mContext;
        this.motorFlcCalculator = calculator;
        this.mOnClickListener = onClickListener;

        // Fetched once and reused on every bind.
        res = mContext.getResources();
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);

        // The view type is the ordinal of the calculator's row type for this position.
        return motorFlcCalculator.getRowType(position).ordinal();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the list item layout as corresponding to the list row type
        // Use same layout as Enclosure Ventilation calculator
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_calculator_detail_row, parent, false);

        // Any type other than HEADER keeps the detail row layout; header views are disabled.
        if (viewType == RecyclerViewRowType.HEADER.ordinal()) {
            listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_calculator_header, parent, false);
            listItem.setEnabled(false);
        }

        return new ViewHolder(listItem, mOnClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        InputMethodManager mgr = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        holder.label.setText(res.getString(motorFlcCalculator.getRowLabel(position)));

        // Bind editable items
        if (holder.getItemViewType() == RecyclerViewRowType.ITEM.ordinal()
                && position != MotorFlcCalculator.CalculatorRows.MOTOR_FLC.ordinal()) {
                // Reached for every ITEM row except MOTOR_FLC. The field shows the stored value, a
                // space, then the unit string.
                String strValue  = motorFlcCalculator.getValue(position) + " " + res.getString(motorFlcCalculator.getUnit(position));
                holder.value.setText(strValue);
                holder.value.setInputType(motorFlcCalculator.getRowInputType(position));
                // A recycled holder may come from the result row, which is disabled
                holder.itemView.setEnabled(true);
                // Re-enabled because the MOTOR_FLC branch disables both views, and a recycled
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
                        // Consuming every touch stops the EditText from handling it, so input goes
                        // through the host instead.
                        return true;
                    }
                });
        }

        // Bind the motor FLC text field as a read-only result
        if (position == MotorFlcCalculator.CalculatorRows.MOTOR_FLC.ordinal()) {

            // getMotorCurrent is a string, shown as it is and parsed below for the colour check.
            String strValue = motorFlcCalculator.getMotorCurrent() + " " + res.getString(motorFlcCalculator.getUnit(position));
            holder.value.setText(strValue);

            holder.itemView.setEnabled(false);
            holder.value.setEnabled(false);

            // Double.parseDouble throws NumberFormatException on an empty or non-numeric string,
            // so this row needs getMotorCurrent to hold a number.
            double motorCurrent = Double.parseDouble(motorFlcCalculator.getMotorCurrent());

            // Show blue text if value has been calculated
            if (motorCurrent > 0) {
                holder.value.setTextColor(res.getColor(R.color.color_lse_blue));
            }
        }

        // Set the display properties of the input field box
        if (holder.value != null) {

            // Listen to enter key to dismiss keyboard and execute done button
            holder.value.setImeOptions(EditorInfo.IME_ACTION_DONE);

            // Check whether value entered matches default value for input or not and set text color accordingly
            if (!motorFlcCalculator.getValue(position).isEmpty()) {
                // Parsed to a double and compared with the default; with a default of 5, "5" is
                // grey and "7.5" is blue.
                if (Double.parseDouble(motorFlcCalculator.getValue(position)) != motorFlcCalculator.getDefaultValue(position)) {
                    holder.value.setTextColor(res.getColor(R.color.color_lse_blue));
                } else {
                    holder.value.setTextColor(res.getColor(R.color.color_grey));
                }
            }
        }

        // Separate list item sections with a divider
        if (position < (getItemCount() - 1)) {

            // The row is tagged true under the list_divider key only when the next row is a
            // header; the last row is always false.
            RecyclerViewRowType nextRowType = motorFlcCalculator.getRowType(position + 1);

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
        // The count is the enum size, so each position is a valid CalculatorRows ordinal.
        return MotorFlcCalculator.CalculatorRows.values().length;
    }

}
