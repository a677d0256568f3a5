package com.zalnotec.androidx.videoplayer.activities;

import android.os.Bundle;
import android.os.Environment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.fragments.DashboardEightFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardEightTeenFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardElevenFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardFifteenFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardFiveFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardFourFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardFourteenFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardMastermindFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardPurpleFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardSevenFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardSevenTeenFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardSixFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardSixTeenFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardTenFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardTeqiqFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardThirteenFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardTwelveFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardnineFragment;
import com.zalnotec.androidx.videoplayer.fragments.l19.DashboardNineteenFragment;
import com.zalnotec.androidx.videoplayer.fragments.netflix.NetFlixFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import app.activity.BaseActivity;

/**
 * The home screen after FetchDataActivity: shows the dashboard fragment of the current theme for
 * the connection passed in "connectionInfoModel". The theme is the one applied in the theme
 * settings, else the remote config's theme_default_layout ("L1" … "L19", "NUL").
 */
public class DashBoardActivity extends BaseActivity {
    /**
     * The connection the dashboard shows; the Netflix layout sets it from its arguments too.
     */
    public static ConnectionInfoModel connectionInfo;
    /**
     * API key handed to the Massive SDK from the general settings; none is configured.
     */
    public static String massiveApiKey = "";

    public Fragment currentFragment;
    /**
     * From the "isjumptodashboard" extra: an outdated movie or series list is then fetched again.
     */
    public boolean jumpToDashboard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);
        if (getIntent().hasExtra("connectionInfoModel")) {
            connectionInfo = getIntent().getParcelableExtra("connectionInfoModel");
        }
        jumpToDashboard = getIntent().getBooleanExtra("isjumptodashboard", false);
        showFragment();
    }

    /**
     * Instance view of the static connection, for callers that reach it through the activity.
     */
    public ConnectionInfoModel getConnectionInfo() {
        return connectionInfo;
    }

    public ConnectionInfoModel getConnectionInfoModel() {
        return connectionInfo;
    }

    /**
     * True when the recording path lies outside the device's primary storage, i.e. on an OTG or
     * other removable volume.
     */
    public static boolean isPathRootOrRelative() {
        String path = MyApplication.getInstance().getPrefManager().getRecordingPath();
        if (path == null || path.isEmpty()) {
            return false;
        }
        return !path.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath());
    }

    /**
     * The theme applied in the theme settings, else the remote config's default layout.
     */
    public String getThemeName() {
        String theme = null;
        if (MyApplication.getInstance().getPrefManager().isDefaultTheme()) {
            theme = MyApplication.getInstance().getPrefManager().getSelectedTheme();
        } else if (remoteConfig != null) {
            theme = remoteConfig.getTheme_default_layout();
        }
        return theme == null ? "" : theme.trim().toUpperCase();
    }

    public Fragment createThemeFragment(String theme) {
        switch (theme) {
            case "L2":
                return DashboardMastermindFragment.newInstance("", "");
            case "L3":
                return DashboardTeqiqFragment.newInstance("", "");
            case "L4":
                return DashboardFourFragment.newInstance("", "");
            case "L5":
                return DashboardFiveFragment.newInstance("", "");
            case "L6":
                return DashboardSixFragment.newInstance(connectionInfo, "");
            case "L7":
                return DashboardSevenFragment.newInstance("", "");
            case "L8":
                return DashboardEightFragment.newInstance("", "");
            case "L9":
                return DashboardnineFragment.newInstance("", "");
            case "L10":
                return DashboardTenFragment.newInstance("", "");
            case "L11":
                return DashboardElevenFragment.newInstance("", "");
            case "L12":
                return DashboardTwelveFragment.newInstance("", "");
            case "L13":
                return DashboardThirteenFragment.newInstance("", "");
            case "L14":
                return DashboardFourteenFragment.newInstance("", "");
            case "L15":
                return DashboardFifteenFragment.newInstance("", "");
            case "L16":
                return DashboardSixTeenFragment.newInstance("", "");
            case "L17":
                return DashboardSevenTeenFragment.newInstance("", "");
            case "L18":
                return DashboardEightTeenFragment.newInstance("", "");
            case "L19":
                return DashboardNineteenFragment.newInstance(connectionInfo, "");
            case "NUL":
                return NetFlixFragment.newInstance(connectionInfo, "");
            case "L1":
            default:
                return DashboardPurpleFragment.newInstance("", "");
        }
    }

    public void showFragment() {
        // Kept so the list adapters can tell which dashboard hosts them.
        currentFragment = createThemeFragment(getThemeName());
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, currentFragment, currentFragment.getClass().getName());
        fragmentTransaction.commit();
    }
}
