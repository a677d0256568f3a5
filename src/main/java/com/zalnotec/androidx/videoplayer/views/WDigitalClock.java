package com.zalnotec.androidx.videoplayer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextClock;

/**
 * Header clock: the current time, kept up to date by TextClock, in the device's 12/24-hour choice.
 */
public class WDigitalClock extends TextClock {

    public WDigitalClock(Context context) {
        super(context);
        initialize();
    }

    public WDigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        setFormat12Hour("hh:mm a");
        setFormat24Hour("HH:mm");
    }
}
