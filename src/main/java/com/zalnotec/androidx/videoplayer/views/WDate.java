package com.zalnotec.androidx.videoplayer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextClock;

/**
 * Header date: the current weekday and date, kept up to date by TextClock.
 */
public class WDate extends TextClock {

    public WDate(Context context) {
        super(context);
        initialize();
    }

    public WDate(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        setFormat12Hour("EEE, dd MMM yyyy");
        setFormat24Hour("EEE, dd MMM yyyy");
    }
}
