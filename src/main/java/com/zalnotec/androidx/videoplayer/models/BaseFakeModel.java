package com.zalnotec.androidx.videoplayer.models;

/**
 * One section of the reminder list (past, current, today, tomorrow, later): it holds only the view
 * type that tells the list which section panel to show.
 */
public class BaseFakeModel {
    private final int viewType;

    public BaseFakeModel(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }
}
