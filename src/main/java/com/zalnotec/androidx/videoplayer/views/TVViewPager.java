package com.zalnotec.androidx.videoplayer.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the TV dashboards' content area (content_description_pager).
 */
public class TVViewPager extends ViewPager {
    public TVViewPager(Context context) {
        super(context);
    }

    public TVViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
