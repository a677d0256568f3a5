/*
 * Stand-in for the program guide library's row grid (com.egeniq.androidtvprogramguide, not served
 * by any registry): one channel's programs, side by side. A plain horizontal RecyclerView, which
 * scrolls only as far as a focused programme needs, so that the guide's rows can scroll together.
 */
package com.egeniq.androidtvprogramguide.row;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CyneRenRowGridView extends RecyclerView {

    public CyneRenRowGridView(Context context) {
        this(context, null);
    }

    public CyneRenRowGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setItemAnimator(null); // a programme drawn again stays the same view, and keeps its focus
    }
}
