/*
 * Stand-in for the program guide library's grid (com.egeniq.androidtvprogramguide, not served by
 * any registry): the vertical grid of channel rows in the cyneren_fragment layout. A plain
 * VerticalGridView.
 */
package com.egeniq.androidtvprogramguide;

import android.content.Context;
import android.util.AttributeSet;

import androidx.leanback.widget.VerticalGridView;

public class CyneRenGridView extends VerticalGridView {

    public CyneRenGridView(Context context) {
        super(context);
    }

    public CyneRenGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
