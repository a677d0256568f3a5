package com.zalnotec.androidx.videoplayer.fragments;

import android.view.View;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.androidx.videoplayer.models.BaseModel;

import adapters.LiveChannelAdapter;

/**
 * Keeps exactly one row marked selected and updates the info bar as focus moves.
 */
public class LiveClassicFragment$9$1_ extends OnChildViewHolderSelectedListener {
    public final LiveClassicFragment$9 runnable;
    /**
     * Has one element, shared with the creating runnable, so the last highlighted view carries
     * over between callbacks.
     */
    public final View[] previousSelectedView;

    public LiveClassicFragment$9$1_(final LiveClassicFragment$9 runnable, final View[] previousSelectedView) {
        this.runnable = runnable;
        this.previousSelectedView = previousSelectedView;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        super.onChildViewHolderSelected(parent, child, position, subposition);
        try {
            // The old row is cleared before the new one is marked.
            if (previousSelectedView[0] != null) {
                previousSelectedView[0].setSelected(false);
            }
            // Any failure here, including the cast, is caught below. selectedPosition then keeps
            // its old value.
            if (child != null && ((LiveChannelAdapter.ChannelViewHolder) child).focusView != null) {
                previousSelectedView[0] = ((LiveChannelAdapter.ChannelViewHolder) child).focusView;
                previousSelectedView[0].setSelected(true);
            }
            if (!runnable.channelList.isEmpty()) {
                LiveClassicFragment.showChannelInfo(runnable.fragment, (BaseModel) runnable.channelList.get(position));
            }

            runnable.fragment.selectedPosition = position;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
