/*
 * Builds a fixed quick-pick form in a RecyclerView with one row per QuickPick.QuickPickRows
 * constant, so a position and an enum ordinal are the same thing. Each row's RecyclerViewRowType
 * picks its layout (item, header or button). Binding reads the current choices from the shared
 * QuickPickSearch singleton to fill each item's detail text, dim rows that cannot be chosen yet,
 * and enable the search button. Row taps go to OnClickListener.onListItemClick with the adapter
 * position, and the button goes to OnClickListener.onClick. The adapter keeps no data of its own,
 * so a changed search shows only after the rows are bound again.
 */
package com.telvavex.softstarters.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavex.softstarters.R;
import com.telvavex.softstarters.model.QuickPick;
import com.telvavex.softstarters.model.QuickPickSearch;
import com.telvavex.softstarters.model.RecyclerViewRowType;

import java.util.Locale;

public class QuickPickAdapter extends RecyclerView.Adapter<QuickPickAdapter.ViewHolder> {

    // define interface
    public interface OnClickListener {
        /**
         * Receives the adapter position of a tapped row, which RecyclerView reports as NO_POSITION
         * (-1) while an update is pending.
         */
        void onListItemClick(int clickedItemIndex);
        /**
         * Receives the search button's view; only the continue-button row sends it.
         */
        void onClick(View v);
    }

    /**
     * Holds one row's views; binding only touches icon and detail on ITEM rows and btnSearch on
     * the continue row, so those fields may be null for other layouts.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView icon;
        TextView title;
        TextView detail;
        Button btnSearch;
        ConstraintLayout parentLayout;
        OnClickListener onClickListener;

        public ViewHolder(View itemQuickPickView, OnClickListener onClickListener) {
            super(itemQuickPickView);

            icon = itemQuickPickView.findViewById(R.id.quickpick_list_icon);
            title = itemQuickPickView.findViewById(R.id.quickpick_list_label);
            detail = itemQuickPickView.findViewById(R.id.quickpick_list_detail);
            btnSearch = itemQuickPickView.findViewById(R.id.btn_search);
            parentLayout = itemQuickPickView.findViewById(R.id.quickpick_list_parent_layout);
            this.onClickListener = onClickListener;

            // The whole row is the click target, but a disabled view performs no click, so
            // disabled headers, the button row and a dimmed application row never reach
            // onListItemClick.
            itemQuickPickView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            onClickListener.onListItemClick(getAdapterPosition());
        }
    }

    private Context mContext;
    private OnClickListener mOnClickListener;

    public QuickPickAdapter(Context context, OnClickListener onClickListener) {
        this.mContext = context;
        this.mOnClickListener = onClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // provide the correct viewType
        QuickPick.QuickPickRows row = QuickPick.QuickPickRows.values()[position];
        // The position indexes the enum directly, and the type's ordinal becomes the view type
        // that onCreateViewHolder compares against.
        RecyclerViewRowType rowType = QuickPick.getRowType(row);
        return rowType.ordinal();
    }

    // Create new views (invoked by the layout manager)
    @Override
    public QuickPickAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        View itemQuickPickView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_quickpick_item, parent, false);
        // The item layout is inflated first and replaced here for headers and buttons, so any view
        // type other than HEADER or BUTTON gets the item layout.
        if (viewType == RecyclerViewRowType.HEADER.ordinal()) {
            itemQuickPickView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_quickpick_header, parent, false);
            itemQuickPickView.setEnabled(false);
        }
        if (viewType == RecyclerViewRowType.BUTTON.ordinal()) {
            itemQuickPickView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_quickpick_button, parent, false);
            itemQuickPickView.setEnabled(false);
        }

        return new QuickPickAdapter.ViewHolder(itemQuickPickView, mOnClickListener);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(QuickPickAdapter.ViewHolder holder, int position) {
        // The continue row is recognised by its position, not its view type; every other row,
        // header or item, gets its title from QuickPick.getRowTitle.
        if (position != QuickPick.QuickPickRows.CONTINUE_BUTTON.ordinal()) {
            final Resources resources = mContext.getResources();
            @StringRes int titleResId = QuickPick.getRowTitle(QuickPick.QuickPickRows.values()[position]);
            holder.title.setText(resources.getString(titleResId));

            if (holder.getItemViewType() == RecyclerViewRowType.ITEM.ordinal()) {
                // Enabled state and alpha are reset on each bind because a recycled ITEM holder
                // may still be dimmed from an earlier application row.
                holder.itemView.setEnabled(true);
                holder.itemView.setAlpha(1f);

                String detailText = resources.getString(R.string.label_quickpick_required);

                // The switch keys on the title string id, and each field's detail stays the
                // "required" label until QuickPickSearch has a raw value for it.
                switch (titleResId) {
                    case R.string.label_quickpick_industry:
                        if (QuickPickSearch.getInstance().getIndustryRawValue() != null){
                            detailText = resources.getString(QuickPickSearch.getInstance().getIndustryStringId());
                        }
                        break;
                    case R.string.label_quickpick_application:
                        // Application choices depend on the industry, so this row is disabled and
                        // drawn at half alpha while no industry is set, and its detail shows only
                        // when both values exist.
                        if(QuickPickSearch.getInstance().getIndustryRawValue() == null){
                            holder.itemView.setEnabled(false);
                            holder.itemView.setAlpha(0.5f);
                        }
                        if(QuickPickSearch.getInstance().getIndustryRawValue() != null
                                && QuickPickSearch.getInstance().getApplicationRawValue() != null){
                            detailText = resources.getString(QuickPickSearch.getInstance().getApplicationStringId());
                        }
                        break;
                    case R.string.label_quickpick_line_voltage:
                        if (QuickPickSearch.getInstance().getLineVoltageRawValue() != null){
                            detailText = QuickPickSearch.getInstance().getLineVoltageString(Locale.getDefault().getLanguage());
                            // For Russian the unit suffixes are swapped in the formatted text,
                            // e.g. "480 V" becomes "480 B"; the leading space keeps " V" from
                            // matching inside " kV".
                            detailText = "ru".equals(Locale.getDefault().getLanguage()) ? detailText.replace(" V", " B").replace(" kV", " кВ") : detailText;
                        }
                        break;
                    case R.string.label_quickpick_motor_size:
                        if (QuickPickSearch.getInstance().getMotorSizeRawValue() != null){
                            detailText = QuickPickSearch.getInstance().getMotorSizeString(mContext, Locale.getDefault());
                            // Same suffix swap for motor sizes, e.g. "75 kW" becomes "75 кВт" and
                            // "100 hp" becomes "100 л.с."; other languages keep the string from
                            // getMotorSizeString.
                            detailText = "ru".equals(Locale.getDefault().getLanguage()) ? detailText.replace(" kW", " кВт").replace(" MW", " МВт").replace(" hp", " л.с.") : detailText;
                        }
                        break;
                    case R.string.label_quickpick_ambient_temp:
                        if (QuickPickSearch.getInstance().getAmbientTemperatureRawValue() != null){
                            detailText = resources.getString(QuickPickSearch.getInstance().getAmbientTemperatureStringId());
                        }
                        break;
                    default:
                        // empty for default
                    }
                holder.detail.setText(detailText);
                // Icons are set only for ITEM rows; header rows keep whatever their layout
                // supplies.
                holder.icon.setImageDrawable(resources.getDrawable(QuickPick.getRowIcon(QuickPick.QuickPickRows.values()[position])));
            }

            // Add the divider for the item
            if (position < getItemCount() - 1) {
                // The tag under R.drawable.list_divider is true only when the next row is a
                // header, e.g. the last item of a section; the last position always gets false.
                if (QuickPick.getRowType(QuickPick.QuickPickRows.values()[position + 1]) == RecyclerViewRowType.HEADER) {
                    holder.itemView.setTag(R.drawable.list_divider, true);
                } else {
                    holder.itemView.setTag(R.drawable.list_divider, false);
                }
            } else {
                holder.itemView.setTag(R.drawable.list_divider, false);
            }
        } else{
            // continue button
            QuickPickSearch search = QuickPickSearch.getInstance();
            // The search can start only once all five fields hold a raw value; any null keeps the
            // button disabled.
            if (search.getIndustryRawValue() != null
                    && search.getApplicationRawValue() != null
                    && search.getLineVoltageRawValue() != null
                    && search.getMotorSizeRawValue() != null
                    && search.getAmbientTemperatureRawValue() != null) {
                // enable it
                holder.btnSearch.setEnabled(true);
            } else {
                // disable it
                holder.btnSearch.setEnabled(false);
            }
            // The listener is replaced on every bind and passes the button view on to the caller's
            // onClick.
            holder.btnSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnClickListener.onClick(v);
                }
            });
        }
    }

    // Return the size of dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The row count is the number of enum constants, matching the positions used to index
        // QuickPickRows.values().
        return QuickPick.QuickPickRows.values().length;
    }
}
