package com.zalnotec.androidx.videoplayer.fragments;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import adapters.ItemAdapter;

// Tracks the selected row of the category list.
public class LiveCategoryFragment$4$1_ extends OnChildViewHolderSelectedListener {

    public final LiveCategoryFragment$4 runnable;

    public LiveCategoryFragment$4$1_(final LiveCategoryFragment$4 runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        super.onChildViewHolderSelected(parent, child, position, subposition);

        UtilMethods.logDebug("adaad123_position", String.valueOf(position));
        UtilMethods.logDebug("adaad123_media_type", String.valueOf(LiveCategoryFragment.getSelectedCategory(runnable.liveCategoryFragment)));

        // Only in multi_screen mode does landing on row 0 pull focus onto that row's item view.
        // The cast assumes every child is an ItemAdapter holder, and the sub media type must be
        // non-null.
        if (LiveCategoryFragment.getSubMediaType(runnable.liveCategoryFragment).equals("multi_screen") && position == 0){
            UtilMethods.logDebug("adaad123_position", "iffff");
            ((ItemAdapter.ItemViewHolder) child).itemView.requestFocus();

        }

        // Stored for every selected row, after any focus request.
        LiveCategoryFragment.setSelectedPosition(runnable.liveCategoryFragment, position);
    }
}
