package com.zalnotec.androidx.videoplayer.fragments;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import java.util.List;

import app.helper.CommonMethods;

import adapters.LiveChannelAdapter;

/**
 * Builds the channel grid for channelList, or shows the empty view.
 */
public class LiveClassicFragment$9 implements Runnable {
    public final LiveClassicFragment fragment;
    public final List channelList;

    public LiveClassicFragment$9(final LiveClassicFragment fragment, final List channelList) {
        this.fragment = fragment;
        this.channelList = channelList;
    }

    @Override
    public void run() {
        // One-element holder, so the selection listener can replace the view it refers to.
        final View[] previousSelectedView = {null};

        // A null or empty list shows the empty view instead of the grid.
        if (channelList != null && channelList.size() > 0) {
            LiveClassicFragment.getChannelGrid(fragment).setVisibility(View.VISIBLE);
            LiveClassicFragment.getEmptyView(fragment).setVisibility(View.GONE);
            LiveClassicFragment.setChannelAdapter(fragment, new LiveChannelAdapter(LiveClassicFragment.getActivity(fragment),
                    channelList,
                    LiveClassicFragment.getActivity(fragment).selectedItem,
                    true,
                    new LiveClassicFragment$9$1(this),
                    fragment.liveFilter
            ));
            // Tablets get one column with looping off. Other devices get a one-column
            // GridLayoutManager.
            if (CommonMethods.isTablet(LiveClassicFragment.getActivity(fragment))) {
                LiveClassicFragment.getChannelGrid(fragment).setNumColumns(1);
                LiveClassicFragment.getChannelGrid(fragment).setLoop(false);
            } else {
                LiveClassicFragment.getChannelGrid(fragment).setLayoutManager(new GridLayoutManager(LiveClassicFragment.getActivity(fragment), 1));
            }
            LiveClassicFragment.getChannelGrid(fragment).setPreserveFocusAfterLayout(true);
            LiveClassicFragment.getChannelGrid(fragment).setAdapter(LiveClassicFragment.getChannelAdapter(fragment));

            int position = LiveClassicFragment.getActivity(fragment).findPosition(channelList);
            // findPosition returns -1 when no match is found. The grid then keeps its default
            // selection.
            if (position != -1) {
                LiveClassicFragment.getChannelGrid(fragment).setSelectedPosition(position);
                LiveClassicFragment.getChannelGrid(fragment).scrollToPosition(position);
            }

            LiveClassicFragment.getChannelGrid(fragment).setOnChildViewHolderSelectedListener(new LiveClassicFragment$9$1_(this,
                    previousSelectedView));
            LiveClassicFragment.getChannelGrid(fragment).requestFocus();
            // selectedItem can be either model type. A with-guide model is unwrapped to its
            // LiveChannelModel.
            LiveClassicFragment.showChannelInfo(fragment, LiveTVActivity.isLiveTvModel(LiveClassicFragment.getActivity(fragment).selectedItem) ?
                    ((LiveChannelWithEpgModel) LiveClassicFragment.getActivity(fragment).selectedItem).getLiveTVModel() : (LiveChannelModel) LiveClassicFragment.getActivity(fragment).selectedItem);
        } else {
            LiveClassicFragment.getChannelGrid(fragment).setVisibility(View.GONE);
            LiveClassicFragment.getEmptyView(fragment).setVisibility(View.VISIBLE);
            // Focus moves to the empty view because the grid is hidden.
            LiveClassicFragment.getEmptyView(fragment).requestFocus();
        }
    }
}
