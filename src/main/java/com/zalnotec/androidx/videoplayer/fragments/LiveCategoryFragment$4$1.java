package com.zalnotec.androidx.videoplayer.fragments;

import android.view.View;

import com.zalnotec.androidx.videoplayer.models.BaseModel;

import java.util.List;

import adapters.ItemAdapter;

// Bind and click callbacks for the category adapter.
public class LiveCategoryFragment$4$1 implements ItemAdapter.OnItemClickListener  {

    public final LiveCategoryFragment$4 runnable;

    public LiveCategoryFragment$4$1(final LiveCategoryFragment$4 runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onBind(ItemAdapter.ItemViewHolder vh, int position) {

        // Called for every bound row, so this runs again with the new position whenever a holder
        // is recycled.
        LiveCategoryFragment.callShowItemPopup(runnable.liveCategoryFragment, runnable.channel_list, position, vh);
    }

    @Override
    public void onClick(ItemAdapter.ItemViewHolder item, int position, View v) {
        LiveCategoryFragment.setFocusView(runnable.liveCategoryFragment, v);
        // Focus and the selected index are stored before the list check, so they still update when
        // the list is null or empty and no parental check runs.
        LiveCategoryFragment.setSelectedCategoryIndex(runnable.liveCategoryFragment, position);
        List channelList = runnable.channel_list;
        if (channelList!= null && !channelList.isEmpty())
            LiveCategoryFragment.callCheckParentalControl(runnable.liveCategoryFragment, (BaseModel) runnable.channel_list.get(position));

    }
}
