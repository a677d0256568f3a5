/*
 * Lets a RecyclerView adapter hold any plain View as its item holder without a dedicated holder
 * subclass.
 */
package com.zalnotec.androidx.videoplayer.models;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewWrapper<V extends View> extends RecyclerView.ViewHolder {
    public ViewWrapper(V itemView) {
        super(itemView);
    }
}
