/*
 * Shows four switches that turn content categories on or off. Each switch is loaded from the app's
 * preference manager when the view is built, and every change is written straight back to it. The
 * fragment must be hosted by a SettingsFragmentActivity, whose connection info decides whether the
 * 24/7 switch is revealed. One checked-change listener serves all four switches and tells them
 * apart by view id.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.bigsmoke.main.player.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import app.common.Analytics2;

public class PerentalSettingFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public String mParam1;
    public String mParam2;
    public SettingsFragmentActivity activity;
    public SwitchMaterial liveTvSwitch;
    public SwitchMaterial liveTv247Switch;
    public SwitchMaterial moviesSwitch;
    public SwitchMaterial seriesSwitch;
    public ConnectionInfoModel connectionInfo;

    /**
     * Stores both strings in the argument bundle so they survive fragment recreation; onCreate
     * reads them back when arguments exist.
     */
    public static PerentalSettingFragment newInstance(String param1, String param2) {
        PerentalSettingFragment fragment = new PerentalSettingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host is another activity type. initViews
        // dereferences this field, which relies on onCreate running before onCreateView.
        activity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            this.mParam1 = getArguments().getString(ARG_PARAM1);
            this.mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_perental_setting, container, false);
        initViews(v);
        // Logs once per view creation, so a recreated view logs again.
        Analytics2.getInstance().logEvent("FRAGMENT ", "Parental Setting");
        return v;
    }

    private void initViews(View v) {
        // Takes the host's connection info at view creation; here it only drives the code-mode
        // check below.
        this.connectionInfo = this.activity.connectionInfo;
        this.liveTvSwitch = v.findViewById(R.id.sw_livetv);
        this.liveTv247Switch = v.findViewById(R.id.sw_livetv247);
        this.moviesSwitch = v.findViewById(R.id.sw_Movies);
        SwitchMaterial switchMaterial = v.findViewById(R.id.sw_series);
        this.seriesSwitch = switchMaterial;
        // Listeners are attached before the stored values are applied. So setChecked below calls
        // onCheckedChanged whenever a saved value differs from the layout's initial state, writing
        // that same value back to preferences.
        switchMaterial.setOnCheckedChangeListener(this);
        this.moviesSwitch.setOnCheckedChangeListener(this);
        this.liveTvSwitch.setOnCheckedChangeListener(this);
        this.liveTv247Switch.setOnCheckedChangeListener(this);
        this.liveTvSwitch.setChecked(MyApplication.getInstance().getPrefManager().isLiveTvEnabled());
        this.liveTv247Switch.setChecked(MyApplication.getInstance().getPrefManager().isLiveTv247Enabled());
        this.moviesSwitch.setChecked(MyApplication.getInstance().getPrefManager().isMoviesEnabled());
        this.seriesSwitch.setChecked(MyApplication.getInstance().getPrefManager().isSeriesEnabled());
        // The 24/7 switch is shown only in code mode; otherwise it keeps the
        // visibility set by the layout.
        if (FetchDataActivity.isCodeMode(this.connectionInfo)) {
            this.liveTv247Switch.setVisibility(View.VISIBLE);
        }
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each case persists only the flag for the switch that changed, and any other id is
        // ignored. For example, unchecking sw_Movies stores false through setMoviesEnabled and
        // leaves the other three flags untouched.
        switch (buttonView.getId()) {
            case R.id.sw_livetv:
                MyApplication.getInstance().getPrefManager().setLiveTvEnabled(isChecked);
                return;
            case R.id.sw_livetv247:
                MyApplication.getInstance().getPrefManager().setLiveTv247Enabled(isChecked);
                return;
            case R.id.sw_Movies:
                MyApplication.getInstance().getPrefManager().setMoviesEnabled(isChecked);
                return;
            case R.id.sw_series:
                MyApplication.getInstance().getPrefManager().setSeriesEnabled(isChecked);
                return;
            default:
                return;
        }
    }
}
