/*
 * Shows the fixed home menu in a RecyclerView. The row count comes from the HomeMenuRows enum, and
 * each row's title, icon and header-or-item type come from HomeMenu's static lookups by position.
 * Header rows use a separate, disabled layout. A tap on any row reports its adapter position to
 * the OnClickListener, and each row is tagged for a divider when the next row is a header.
 */
package com.telvavex.softstarters.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavex.softstarters.R;
import com.telvavex.softstarters.model.HomeMenu;
import com.telvavex.softstarters.model.RecyclerViewRowType;

/*
    Adapter for Home Page menu listing options to different parts of the app
 */

public class HomeMenuAdapter extends RecyclerView.Adapter<HomeMenuAdapter.ViewHolder> {

    private Context mContext;

    private OnClickListener mOnClickListener;
    public interface OnClickListener {
        void onListItemClick(int position);
    }

    // Override Holder class to implement onClick manipulation
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView icon;
        TextView label;
        ConstraintLayout parentLayout;

        OnClickListener onClickListener;

        public ViewHolder(@NonNull View itemView, OnClickListener onClickListener) {
            super(itemView);

            icon = itemView.findViewById(R.id.home_menu_icon);
            label = itemView.findViewById(R.id.home_menu_label);
            parentLayout = itemView.findViewById(R.id.home_list_parent_layout);

            this.onClickListener = onClickListener;

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Reports the current adapter position, which the host maps back to a HomeMenuRows
            // entry.
            onClickListener.onListItemClick(this.getAdapterPosition());
        }

    }

    public HomeMenuAdapter(Context mContext, OnClickListener onClickListener) {
        this.mContext = mContext;
        this.mOnClickListener = onClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);

        // The view type is the ordinal of HomeMenu's row type for this position.
        return HomeMenu.getRowType(position).ordinal();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the list item layout as corresponding to the list row type
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_menu_item, parent, false);

        // Any type other than HEADER keeps the menu item layout.
        if (viewType == RecyclerViewRowType.HEADER.ordinal()) {
            listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_menu_header, parent, false);
            listItem.setEnabled(false);
        }

        return new ViewHolder(listItem, mOnClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        Resources res = mContext.getResources();

        holder.label.setText(res.getString(HomeMenu.getRowTitle(position)));

        // Only item rows look up an icon; header rows never call getIcon.
        if (holder.getItemViewType() == RecyclerViewRowType.ITEM.ordinal()) {
            holder.icon.setImageDrawable(res.getDrawable(HomeMenu.getIcon(position)));
        }

        // Separate list item sections with a divider
        if (position < (getItemCount() - 1)) {

            RecyclerViewRowType nextRowType = HomeMenu.getRowType(position + 1);

            // Tagged true under the list_divider key only before a header row.
            if (nextRowType == RecyclerViewRowType.HEADER) {
                holder.itemView.setTag(R.drawable.list_divider, true);
            } else {
                holder.itemView.setTag(R.drawable.list_divider, false);
            }
        } else {
            // The last row never gets a divider.
            holder.itemView.setTag(R.drawable.list_divider, false);
        }
    }

    @Override
    public int getItemCount() {
        return HomeMenu.HomeMenuRows.values().length;
    }

}
