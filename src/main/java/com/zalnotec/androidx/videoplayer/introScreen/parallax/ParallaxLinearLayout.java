package com.zalnotec.androidx.videoplayer.introScreen.parallax;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root of the intro slides (language, device type, permissions, plugins, all done). A vertical
 * LinearLayout.
 */
public class ParallaxLinearLayout extends LinearLayout {

    public ParallaxLinearLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ParallaxLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
