/*
 * Logs an error-level line for each broadcast it receives and ignores the intent's action and
 * extras.
 */
package com.zalnotec.androidx.videoplayer.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MyBroadcastReceiver extends BroadcastReceiver {

    public static final String TAG ="MyBroadcastReceiver" ;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e(TAG, "onReceive: " );
    }
}
