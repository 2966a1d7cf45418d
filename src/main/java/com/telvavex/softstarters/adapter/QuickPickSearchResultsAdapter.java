/*
 * Lists QuickPickResult entries in a RecyclerView, one row each with a model image, the
 * model-with-voltage label and six highlight lines. The adapter keeps the list it was handed and
 * reads it at bind time, so changes to that list show only after the adapter is notified. Row taps
 * go to OnClickListener.onListItemClick with the row's adapter position.
 */
package com.telvavex.softstarters.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavex.softstarters.R;
import com.telvavex.softstarters.model.QuickPickResult;

import java.util.ArrayList;

public class QuickPickSearchResultsAdapter extends RecyclerView.Adapter<QuickPickSearchResultsAdapter.ViewHolder> {

    // define interface
    public interface OnClickListener {
        void onListItemClick(int clickedItemIndex);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView modelImage;
        TextView modelNumber;
        TextView highlight1;
        TextView highlight2;
        TextView highlight3;
        TextView highlight4;
        TextView highlight5;
        TextView highlight6;
        ConstraintLayout parentLayout;
        OnClickListener onClickListener;

        public ViewHolder(View itemQuickPickResultsView, OnClickListener onClickListener) {
            super(itemQuickPickResultsView);

            modelNumber = itemQuickPickResultsView.findViewById(R.id.modelNumberTextView);
            highlight1 = itemQuickPickResultsView.findViewById(R.id.highlightTextView1);
            highlight2 = itemQuickPickResultsView.findViewById(R.id.highlightTextView2);
            highlight3 = itemQuickPickResultsView.findViewById(R.id.highlightTextView3);
            highlight4 = itemQuickPickResultsView.findViewById(R.id.highlightTextView4);
            highlight5 = itemQuickPickResultsView.findViewById(R.id.highlightTextView5);
            highlight6 = itemQuickPickResultsView.findViewById(R.id.highlightTextView6);
            modelImage = itemQuickPickResultsView.findViewById(R.id.modelImageView);
            parentLayout = itemQuickPickResultsView.findViewById(R.id.quickpick_results_list_parent_layout);
            this.onClickListener = onClickListener;

            // A tap anywhere on the row reports getAdapterPosition(), which is NO_POSITION (-1)
            // while the adapter has a pending update.
            itemQuickPickResultsView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            onClickListener.onListItemClick(getAdapterPosition());
        }
    }

    private Context mContext;
    private ArrayList<QuickPickResult> results;
    private OnClickListener mOnClickListener;

    public QuickPickSearchResultsAdapter(Context context, ArrayList<QuickPickResult> resultArrayList, OnClickListener onClickListener) {
        this.mContext = context;
        // The list is stored by reference; getItemCount and binding read it as it is at that
        // moment.
        this.results = resultArrayList;
        this.mOnClickListener = onClickListener;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public QuickPickSearchResultsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        View itemQuickPickResultsView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_quickpick_result, parent, false);
        return new QuickPickSearchResultsAdapter.ViewHolder(itemQuickPickResultsView, mOnClickListener);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(QuickPickSearchResultsAdapter.ViewHolder holder, int position) {
        // Positions come from the layout manager and stay below getItemCount, so they index
        // results directly.
        QuickPickResult result = results.get(position);

        holder.modelNumber.setText(result.getModelWithVoltageString());
        holder.modelImage.setImageResource(result.getImageId());

        // Set highlights for every model
        ArrayList<TextView> highlights = new ArrayList<>();
        // Collecting the six views in order lets view i show range highlight i.
        highlights.add(holder.highlight1);
        highlights.add(holder.highlight2);
        highlights.add(holder.highlight3);
        highlights.add(holder.highlight4);
        highlights.add(holder.highlight5);
        highlights.add(holder.highlight6);
        for (int i = 0; i < highlights.size(); i++) {
            TextView highlight = highlights.get(i);
            // getRangeHighlights() must hold at least six entries, since index 5 is read for every
            // result; a shorter list throws IndexOutOfBoundsException.
            highlight.setText(result.getRangeHighlights().get(i));
            if (highlight.getText().toString().isEmpty()) {
                // An empty highlight has its height collapsed to 0
                highlight.setHeight(0);
            } else {
                // A recycled holder may have collapsed this highlight for an earlier result
                highlight.setMinLines(0);
                // setHeight fixes both the minimum and maximum height, so the line limits are
                // reset here to let the text size the view again.
                highlight.setMaxLines(Integer.MAX_VALUE);
            }
        }

        // Add the divider
        holder.itemView.setTag(R.drawable.list_divider, true);
    }

    // Return the size of dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The count follows the stored list, so removing from it without notifying leaves this
        // count out of step with the shown rows.
        return results.size();
    }
}
