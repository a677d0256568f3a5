/*
 * Click listener that keeps a StandaloneActivity reference; its onClick only logs the call and
 * leaves the activity unchanged.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.util.Log;
import android.view.View;

public class PlayerViewClickListener implements  View.OnClickListener {
    public final StandaloneActivity activity;
    public PlayerViewClickListener(final StandaloneActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Log.e("StandaloneActivity","playerView onClick: called");

    }
}
