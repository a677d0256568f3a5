package com.zalnotec.androidx.videoplayer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.leanback.widget.VerticalGridView;

/**
 * Vertical grid for channel, category and setting lists. With loop on (the default), moving focus
 * past the last row wraps to the first and back past the first wraps to the last; setLoop(false)
 * makes the ends stop focus as a plain VerticalGridView does.
 */
public class LiveVerticalGridView extends VerticalGridView {

    private boolean loop = true;

    public LiveVerticalGridView(Context context) {
        super(context);
    }

    public LiveVerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveVerticalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    @Override
    public View focusSearch(View focused, int direction) {
        int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
        if (loop && count > 1) {
            int position = getSelectedPosition();
            if (direction == View.FOCUS_DOWN && position == count - 1) {
                setSelectedPosition(0);
                return focused;
            }
            if (direction == View.FOCUS_UP && position == 0) {
                setSelectedPosition(count - 1);
                return focused;
            }
        }
        return super.focusSearch(focused, direction);
    }
}
