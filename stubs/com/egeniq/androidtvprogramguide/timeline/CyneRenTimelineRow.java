/*
 * Stand-in for the program guide library's timeline row (com.egeniq.androidtvprogramguide, not
 * served by any registry): the horizontal row of time labels above the grid. A plain RecyclerView.
 */
package com.egeniq.androidtvprogramguide.timeline;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class CyneRenTimelineRow extends RecyclerView {

    public CyneRenTimelineRow(Context context) {
        super(context);
    }

    public CyneRenTimelineRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
