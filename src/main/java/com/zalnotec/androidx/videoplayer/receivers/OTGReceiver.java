/*
 * Logs USB device attach and detach broadcasts. Any other action only produces the first log line,
 * and the receiver keeps no state.
 */
package com.zalnotec.androidx.videoplayer.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbManager;
import android.util.Log;

import com.zalnotec.androidx.videoplayer.MyApplication;

public class OTGReceiver extends BroadcastReceiver {
    public static final String TAG = "MyBroadcastReceiver";
    /**
     * Built once when the class loads, from the package name of MyApplication's context. That
     * context must therefore exist before this class is first used.
     */
    public static final String USB_PERMISSION_ACTION = MyApplication.getContext().getPackageName()  + ".otgusb.USB_PERMISSION";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e(TAG, "onReceive: ");
        String action=intent.getAction();
        // Switching on a null String would throw NullPointerException, so a broadcast without an
        // action is dropped here.
        if(action==null)
            return;
        switch (action){
            case UsbManager.ACTION_USB_DEVICE_ATTACHED:
                Log.e(TAG, "onReceive: USB device plugin");
                break;
            case UsbManager.ACTION_USB_DEVICE_DETACHED:
                Log.e(TAG, "onReceive: USB device unplugged");
                break;
        }
    }
}
