package com.zalnotec.androidx.videoplayer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.leanback.widget.HorizontalGridView;

/**
 * Horizontal grid for app and season rows. With loop on (the default), moving focus
 * past the last item wraps to the first and back past the first wraps to the last; setLoop(false)
 * makes the ends stop focus as a plain HorizontalGridView does.
 */
public class LiveHorizontalGridView extends HorizontalGridView {

    private boolean loop = true;

    public LiveHorizontalGridView(Context context) {
        super(context);
    }

    public LiveHorizontalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveHorizontalGridView(Context context, AttributeSet attrs, int defStyle) {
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
            if (direction == View.FOCUS_RIGHT && position == count - 1) {
                setSelectedPosition(0);
                return focused;
            }
            if (direction == View.FOCUS_LEFT && position == 0) {
                setSelectedPosition(count - 1);
                return focused;
            }
        }
        return super.focusSearch(focused, direction);
    }
}
