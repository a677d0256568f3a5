package com.quavetia.epg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import java.util.List;

/**
 * The programme guide of the old live layout: a channel a row (EPGAdapter), left and right move
 * along the focused row's programmes. currentRow is the channel row that has the focus.
 */
public class EPGView extends RecyclerView {

    public interface ActionListener {
        void onDoubleClick(int currentChannelPosition, EPGModel event, Object holder);

        void onSelected(int currentChannelPosition, EPGModel event);

        void onClick(int currentChannelPosition, EPGModel event, Object holder);
    }

    public int currentRow;
    public int currentColumn;
    private final EPGAdapter adapter = new EPGAdapter(this);
    private ActionListener actionListener;

    public EPGView(Context context) {
        this(context, null);
    }

    public EPGView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
    }

    public void setOnActionListener(ActionListener listener) {
        this.actionListener = listener;
    }

    /** Shows the channels from the first row. */
    public void setEpgList(List<LiveChannelWithEpgModel> channels) {
        currentRow = 0;
        currentColumn = 0;
        adapter.setChannels(channels);
        scrollToPosition(0);
    }

    /** Shows the channels again where the guide stands. */
    public void updateEpgList(List<LiveChannelWithEpgModel> channels) {
        adapter.setChannels(channels);
    }

    /** Moves to the channel's row. */
    public void setCurrentChannel(LiveChannelWithEpgModel channel) {
        int row = adapter.getChannels().indexOf(channel);
        if (row >= 0) {
            currentRow = row;
            currentColumn = 0;
            scrollToPosition(row);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT && keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
            return super.onKeyDown(keyCode, event);
        }
        ViewHolder holder = findViewHolderForAdapterPosition(currentRow);
        if (!(holder instanceof EPGAdapter.ChannelHolder)) {
            return false;
        }
        int column = currentColumn + (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? 1 : -1);
        EPGAdapter.ChannelHolder channelHolder = (EPGAdapter.ChannelHolder) holder;
        if (column < 0 || column >= channelHolder.programmes.getChildCount()) {
            return false;
        }
        return channelHolder.programmes.getChildAt(column).requestFocus();
    }

    void onProgrammeFocused(int row, int column, EPGModel programme) {
        currentRow = row;
        currentColumn = column;
        if (actionListener != null) {
            actionListener.onSelected(row, programme);
        }
    }

    void onProgrammeClicked(int row, EPGModel programme, ViewHolder holder, boolean twice) {
        if (actionListener == null) {
            return;
        }
        if (twice) {
            actionListener.onDoubleClick(row, programme, holder);
        } else {
            actionListener.onClick(row, programme, holder);
        }
    }
}
