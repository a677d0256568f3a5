/*
 * Entry screen that applies the locale through NavigationUtil, shows its layout, initializes
 * UtilMethods and logs whether the device reports a camera. It then immediately opens
 * PlaylistLoginActivity and closes itself.
 */
package com.zalnotec.androidx.videoplayer;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.zalnotec.androidx.videoplayer.activities.PlaylistLoginActivity;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import app.activity.BaseActivity;
import app.common.NavigationUtil;

public class MainActivity extends BaseActivity {

    public Context activityContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NavigationUtil.applyLocale(this);
        setContentView(com.bigsmoke.main.player.R.layout.activity_main);
        UtilMethods.initialize(this);

        activityContext = this;
        PackageManager pm = getPackageManager();
        UtilMethods.log("touch1234_",""+pm.hasSystemFeature(PackageManager.FEATURE_CAMERA));
        Intent gotoLogin = new Intent(activityContext, PlaylistLoginActivity.class);
        startActivity(gotoLogin);
        // finish removes this activity from the back stack, so pressing back on the login screen
        // does not return here.
        finish();
    }
}
