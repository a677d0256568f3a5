/*
 * Shows a single auto start switch on the general settings screen and keeps it in step with a
 * stored boolean. The view inflates the general settings layout, hides every row except auto
 * start, and sets that row's selected state from the preference manager. Each click reads the
 * stored flag, writes its opposite and mirrors the new value on the row, so the stored value and
 * the row agree after every click.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SettingGeneralActivity;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import app.common.Analytics2;

public class GeneralSetting_AutostartFragment extends Fragment implements View.OnClickListener {

    public static final String MEDIA_TYPE = "media_type";
    public static final String UNIVERSAL_SEARCH_HISTORY = "UniversalSearchHistory";
    public SettingGeneralActivity activity;
    public ConnectionInfoModel connectionInfo;
    public boolean enabled;

    public LinearLayout autoStartLayout, autoChangeLayout, autoUpdateChannelLayout,
            autoUpdateEpgLayout, autoUpdateMovieLayout, autoUpdateShowsLayout, manualChangeLayout;

    public RecyclerView recyclerBackground;
    public GeneralSetting_AutostartFragment() {

    }

    public GeneralSetting_AutostartFragment newInstance() {
        GeneralSetting_AutostartFragment fragment = new GeneralSetting_AutostartFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be SettingGeneralActivity, and any other host throws
        // ClassCastException here. onCreate runs before onCreateView, so this field is set before
        // any click can arrive.
        activity = (SettingGeneralActivity) getActivity();
        connectionInfo = activity.connectionInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_general, container, false);
        bindViews(view);

        Analytics2.getInstance().logEvent("FRAGMENT ","GEN SET AUTOSTART");

        return view;
    }

    private void bindViews(View view) {
        autoStartLayout = view.findViewById(R.id.ll_auto_start);
        autoChangeLayout = view.findViewById(R.id.ll_auto_change);
        autoUpdateChannelLayout = view.findViewById(R.id.ll_auto_updatechannel);
        autoUpdateEpgLayout = view.findViewById(R.id.ll_auto_update_epg);
        autoUpdateMovieLayout = view.findViewById(R.id.ll_auto_update_movie);
        autoUpdateShowsLayout = view.findViewById(R.id.ll_auto_update_shows);
        manualChangeLayout = view.findViewById(R.id.ll_manual_change);

        recyclerBackground =  view.findViewById(R.id.recycler_background);

        // only the auto start option is shown in this screen
        autoChangeLayout.setVisibility(View.GONE);
        autoUpdateChannelLayout.setVisibility(View.GONE);
        autoUpdateEpgLayout.setVisibility(View.GONE);
        autoUpdateMovieLayout.setVisibility(View.GONE);
        autoUpdateShowsLayout.setVisibility(View.GONE);
        manualChangeLayout.setVisibility(View.GONE);

        autoStartLayout.setOnClickListener(this);

        // The initial selected state comes from the stored flag, so the row matches the preference
        // whenever the view is rebuilt.
        if (MyApplication.getInstance().getPrefManager().isAutoStart())
        {
            autoStartLayout.setSelected(true);
        }
        else
        {
            autoStartLayout.setSelected(false);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the auto start row is given this listener, so this is the only id handled.
        if (id == R.id.ll_auto_start) {
            // The stored value, not the row's selected state, decides the new value. Example:
            // stored true, so false is written and the row is deselected; the next click writes
            // true again and reselects it.
            if (MyApplication.getInstance().getPrefManager()
                    .isAutoStart()) {
                MyApplication.getInstance().getPrefManager().setAutoStart(false);
                autoStartLayout.setSelected(false);
            } else {
                MyApplication.getInstance().getPrefManager().setAutoStart(true);
                autoStartLayout.setSelected(true);
            }
        }

    }

}
