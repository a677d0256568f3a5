/*
 * Stand-in for the program guide library's row grid (com.egeniq.androidtvprogramguide, not served
 * by any registry): one channel's programs, side by side. A plain HorizontalGridView.
 */
package com.egeniq.androidtvprogramguide.row;

import android.content.Context;
import android.util.AttributeSet;

import androidx.leanback.widget.HorizontalGridView;

public class CyneRenRowGridView extends HorizontalGridView {

    public CyneRenRowGridView(Context context) {
        super(context);
    }

    public CyneRenRowGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
