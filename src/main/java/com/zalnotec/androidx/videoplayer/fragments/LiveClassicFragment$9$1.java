package com.zalnotec.androidx.videoplayer.fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;

import app.common.RequestNames;

import adapters.LiveChannelAdapter;

/**
 * Click handler for channel rows. It reads the list and fragment from the runnable that built the
 * adapter.
 */
public class LiveClassicFragment$9$1 implements LiveChannelAdapter.ItemListener {
    public final LiveClassicFragment$9 runnable;

    public LiveClassicFragment$9$1(final LiveClassicFragment$9 runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onItemFocus(int position) {
    }

    @Override
    public void onItemBlur(int position) {
    }


    @Override
    public void onPositionChanged(int position) {

    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder itemViewHolder, LiveChannelModel item, int pos) {
        // While the activity is locked, a click only shows the lock message.
        if (!LiveClassicFragment.getActivity(runnable.fragment).isLocked()) {
            // Returns before prepareChange, so an empty list changes nothing.
            if (runnable.channelList.isEmpty())
                return;

            // prepareChange runs before playChannel.
            LiveClassicFragment.getActivity(runnable.fragment).prepareChange();
            LiveClassicFragment.playChannel(runnable.fragment, runnable.channelList, item, pos, RequestNames.LIVE);
            // The info bar shows the list entry at pos.
            LiveClassicFragment.showChannelInfo(runnable.fragment, (BaseModel) runnable.channelList.get(pos));
        } else {
            LiveClassicFragment.getActivity(runnable.fragment).showLockMessage();
        }
    }

    @Override
    public void onExternalAppClick(RecyclerView.ViewHolder itemViewHolder, LiveChannelModel item, int pos, String package_name, boolean isext) {
        // Runs whatever the lock state is.
        LiveClassicFragment.launchExternalApp(runnable.fragment, runnable.channelList, item, pos, package_name, isext);
    }
}
