package com.zalnotec.androidx.videoplayer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame that holds the channel preview player and its overlay. A plain FrameLayout.
 */
public class FadingEdgeLayout extends FrameLayout {

    public FadingEdgeLayout(Context context) {
        super(context);
    }

    public FadingEdgeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
