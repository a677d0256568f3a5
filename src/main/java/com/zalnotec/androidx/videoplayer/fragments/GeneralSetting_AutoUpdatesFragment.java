/*
 * Shows toggle rows for automatic updates of channels, EPG, movies and shows. A 24/7 channel row
 * is added only when FetchDataActivity.isCodeMode accepts the connection. It inflates the same
 * layout as the background screen and hides the auto-start, background-change and image-list
 * parts. Each tap flips a row's selected state and writes the matching boolean preference, so the
 * row's selection mirrors that preference. bindViews reads connectionInfo, which onCreate copies
 * from the host activity, so onCreate must run first.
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
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingGeneralActivity;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import app.common.Analytics2;

/**
 * Must be hosted by SettingGeneralActivity, because onCreate casts the host to that type and
 * throws ClassCastException under any other activity.
 */
public class GeneralSetting_AutoUpdatesFragment extends Fragment implements View.OnClickListener {

    public static final String MEDIA_TYPE = "media_type";

    public static final String UNIVERSAL_SEARCH_HISTORY = "UniversalSearchHistory";
    public SettingGeneralActivity activity;
    public boolean flag;
    public ConnectionInfoModel connectionInfo;

    public LinearLayout autoStartLayout, autoChangeLayout, autoUpdateMovieLayout, autoUpdateChannel247Layout, autoUpdateShowsLayout, autoUpdateEpgLayout, autoUpdateChannelLayout, manualChangeLayout;
    public RecyclerView backgroundList;

    public GeneralSetting_AutoUpdatesFragment() {
        // Required empty public constructor
    }

    /**
     * This is an instance method, not a static one, so a caller needs a fragment to build another;
     * the arguments bundle is left empty.
     */
    public GeneralSetting_AutoUpdatesFragment newInstance() {
        GeneralSetting_AutoUpdatesFragment fragment = new GeneralSetting_AutoUpdatesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Listeners go only on the update rows. The hidden auto-start and background rows are bound
     * just to be hidden.
     */
    private void bindViews(View view) {
        autoStartLayout = view.findViewById(R.id.ll_auto_start);
        autoChangeLayout = view.findViewById(R.id.ll_auto_change);
        autoUpdateChannelLayout = view.findViewById(R.id.ll_auto_updatechannel);
        autoUpdateEpgLayout = view.findViewById(R.id.ll_auto_update_epg);
        autoUpdateMovieLayout = view.findViewById(R.id.ll_auto_update_movie);
        autoUpdateShowsLayout = view.findViewById(R.id.ll_auto_update_shows);
        autoUpdateChannel247Layout = view.findViewById(R.id.ll_auto_updatechannel247);
        manualChangeLayout = view.findViewById(R.id.ll_manual_change);
        backgroundList = view.findViewById(R.id.recycler_background);
        autoStartLayout.setVisibility(View.GONE);
        backgroundList.setVisibility(View.GONE);
        autoChangeLayout.setVisibility(View.GONE);
        manualChangeLayout.setVisibility(View.GONE);

        autoUpdateShowsLayout.setOnClickListener(this);
        autoUpdateMovieLayout.setOnClickListener(this);
        autoUpdateEpgLayout.setOnClickListener(this);
        autoUpdateChannelLayout.setOnClickListener(this);
        // The 24/7 row is made visible and clickable only here. Otherwise it keeps the layout's
        // visibility and gets no listener, though updateSelection may still mark it selected.
        if (FetchDataActivity.isCodeMode(connectionInfo)) {
            autoUpdateChannel247Layout.setVisibility(View.VISIBLE);
            autoUpdateChannel247Layout.setOnClickListener(this);
        }
        // Called after every field is bound, because updateSelection touches all the update rows,
        // including the 24/7 one.
        updateSelection();
    }

    /**
     * Only ever sets rows to selected and never clears them. It relies on freshly inflated rows
     * starting unselected, so a second call after a preference is turned off would leave that row
     * selected.
     */
    public final void updateSelection() {
        if (MyApplication.getInstance().getPrefManager().isAutoUpdateChannel())
            autoUpdateChannelLayout.setSelected(true);
        if (MyApplication.getInstance().getPrefManager().isAutoUpdateChannel247())
            autoUpdateChannel247Layout.setSelected(true);
        if (MyApplication.getInstance().getPrefManager().isAutoUpdateEpg())
            autoUpdateEpgLayout.setSelected(true);
        if (MyApplication.getInstance().getPrefManager().isAutoUpdateMovie())
            autoUpdateMovieLayout.setSelected(true);
        if (MyApplication.getInstance().getPrefManager().isAutoUpdateShows())
            autoUpdateShowsLayout.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        // Every case follows one pattern: the row's current selected state decides the new value,
        // then the row is flipped and the preference is written with that same value. Example:
        // tapping an unselected EPG row selects it and stores true. Unlike the other two settings
        // screens, no analytics click is logged here.
        switch (v.getId()) {
            case R.id.ll_auto_update_epg:
                if (autoUpdateEpgLayout.isSelected()) {
                    autoUpdateEpgLayout.setSelected(false);
                    MyApplication.getInstance().getPrefManager().setAutoUpdateEpg(false);
                } else {
                    autoUpdateEpgLayout.setSelected(true);
                    MyApplication.getInstance().getPrefManager().setAutoUpdateEpg(true);
                }


                break;

            case R.id.ll_auto_updatechannel247:
                if (autoUpdateChannel247Layout.isSelected()) {
                    autoUpdateChannel247Layout.setSelected(false);
                    MyApplication.getInstance().getPrefManager().setAutoUpdateChannel247(false);
                } else {
                    autoUpdateChannel247Layout.setSelected(true);
                    MyApplication.getInstance().getPrefManager().setAutoUpdateChannel247(true);
                }
                break;
            case R.id.ll_auto_update_movie:
                if (autoUpdateMovieLayout.isSelected()) {
                    autoUpdateMovieLayout.setSelected(false);
                    MyApplication.getInstance().getPrefManager().setAutoUpdateMovie(false);
                } else {
                    autoUpdateMovieLayout.setSelected(true);
                    MyApplication.getInstance().getPrefManager().setAutoUpdateMovie(true);
                }
                break;
            case R.id.ll_auto_update_shows:
                if (autoUpdateShowsLayout.isSelected()) {
                    autoUpdateShowsLayout.setSelected(false);
                    MyApplication.getInstance().getPrefManager().setAutoUpdateShows(false);
                } else {
                    autoUpdateShowsLayout.setSelected(true);
                    MyApplication.getInstance().getPrefManager().setAutoUpdateShows(true);
                }
                break;
            case R.id.ll_auto_updatechannel:
                if (autoUpdateChannelLayout.isSelected()) {
                    autoUpdateChannelLayout.setSelected(false);
                    MyApplication.getInstance().getPrefManager().setAutoUpdateChannel(false);
                } else {
                    autoUpdateChannelLayout.setSelected(true);
                    MyApplication.getInstance().getPrefManager().setAutoUpdateChannel(true);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast and the connectionInfo copy must happen here, before onCreateView calls
        // bindViews, which passes connectionInfo to isCodeMode.
        activity = (SettingGeneralActivity) getActivity();
        connectionInfo = activity.connectionInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_settings_general, container, false);
        // bindViews also applies the stored selections, so no separate update call is needed here.
        bindViews(rootView);
        Analytics2.getInstance().logScreen("FRAGMENT ", "GEN SET AUTO UPDATE");
        return rootView;
    }
}
