package com.zalnotec.androidx.videoplayer.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.VpnService;
import android.view.View;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import compat.BaseActivity;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;

public class SplashActivity extends BaseActivity implements View.OnClickListener {
    public SplashActivity activity;
    public RemoteConfigModel remoteConfig;

    public final void startVpnConnection() {
        UtilMethods.log("vpn1234_", "startVpn");
        // A non-null intent means the user still has to grant VPN permission.
        Intent intent = VpnService.prepare(activity);
        if (intent != null) {
            // Marks the status as waiting for user input before the consent dialog opens.
            VpnStatus.updateStateString("USER_VPN_PERMISSION", "", R.string.state_user_vpn_permission, ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT);
            try {
                startActivityForResult(intent, 70);
            } catch (ActivityNotFoundException ane) {
                // No activity can show the consent dialog, so the error is logged and the flow
                // continues via goToNext instead of waiting for a result.
                VpnStatus.logError(R.string.no_vpn_support_image);
                goToNext(remoteConfig, 4);
            }
        } else {
            // Permission is already held, so the result handler runs directly with request code 70
            // and RESULT_OK, so both paths continue through one place.
            onActivityResult(70, Activity.RESULT_OK, null);
        }
    }

    public final void startSplashFlow() {
        loadSplashScreen();
        hideProgress();
    }

}
