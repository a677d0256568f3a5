/*
 * Manages a page of settings stored in the preference manager: auto-start, automatic versus manual
 * background change, and four auto-update flags for channels, EPG, movies and shows. Each row's
 * selected state mirrors its preference. bindViews restores the four auto-update rows.
 * refreshState sets the auto-start and background rows, and uses the remote config to choose which
 * background rows show and to fill the image list. Each click writes the preference and updates
 * the row together. Picking an image stores its URL and loads it with Glide into the host
 * activity's background view.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.bumptech.glide.Glide;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

import java.util.ArrayList;
import java.util.Set;

import app.common.AppConstants;

import app.callback.BackgroundAdapter;

public class SettingsGeneralFragment extends Fragment implements View.OnClickListener {

    /**
     * Bundle keys for the two strings passed to newInstance; onCreate reads them back into param1
     * and param2.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    public String param1;
    public String param2;

    public LinearLayout autoStartLayout;
    public LinearLayout autoChangeLayout;
    public LinearLayout manualChangeLayout;
    public RecyclerView backgroundList;
    public LinearLayout autoUpdateChannelLayout;
    public LinearLayout autoUpdateEpgLayout;
    public LinearLayout autoUpdateMovieLayout;
    public LinearLayout autoUpdateShowsLayout;

    /**
     * The framework recreates fragments through this no-argument constructor, so state must travel
     * in the arguments Bundle rather than through constructor parameters.
     */
    public SettingsGeneralFragment() {
        // Required empty public constructor
    }

    public static SettingsGeneralFragment newInstance(String param1, String param2) {
        SettingsGeneralFragment fragment = new SettingsGeneralFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The host activity. setupBackgrounds uses it for the adapter, the layout manager, Glide and
     * its binding's background image.
     */
    public SettingsFragmentActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the host is not a SettingsFragmentActivity.
        activity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_general, container, false);
        bindViews(view);
        // Must follow bindViews, because it reads the view fields assigned there.
        refreshState();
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
        backgroundList = view.findViewById(R.id.recycler_background);
        autoStartLayout.setOnClickListener(this);
        autoChangeLayout.setOnClickListener(this);
        manualChangeLayout.setOnClickListener(this);
        autoUpdateShowsLayout.setOnClickListener(this);
        autoUpdateMovieLayout.setOnClickListener(this);
        autoUpdateEpgLayout.setOnClickListener(this);
        autoUpdateChannelLayout.setOnClickListener(this);

        // Only selects rows. A newly inflated view starts unselected, so rows whose preference is
        // false stay unselected.
        restoreSelection();
    }

    private void refreshState() {
        if (MyApplication.getInstance().getPrefManager().isAutoStartEnabled()) {
            autoStartLayout.setSelected(true);
        } else {
            autoStartLayout.setSelected(false);
        }

        // Exactly one of the automatic and manual rows ends up selected. The image list shows only
        // in manual mode.
        if (MyApplication.getInstance().getPrefManager().isAutoChangeBackground()) {
            backgroundList.setVisibility(View.GONE);
            autoChangeLayout.setSelected(true);
            manualChangeLayout.setSelected(false);
        } else {
            backgroundList.setVisibility(View.VISIBLE);
            autoChangeLayout.setSelected(false);
            manualChangeLayout.setSelected(true);
        }
        RemoteConfigModel remoteConfigModel = MyApplication.getInstance().getPrefManager().getRemoteConfig();
        // With no remote config, both background rows keep the visibility set in the layout.
        if (remoteConfigModel != null) {
            if (remoteConfigModel.isBackground_auto_change()) {
                autoChangeLayout.setVisibility(View.VISIBLE);
            } else {
                autoChangeLayout.setVisibility(View.GONE);
            }
            if (remoteConfigModel.isBackground_mannual_change()) {
                manualChangeLayout.setVisibility(View.VISIBLE);
            } else {
                manualChangeLayout.setVisibility(View.GONE);
            }
        }

        // The image set is copied into an ArrayList in the set's iteration order. A null set skips
        // setupBackgrounds, and the list keeps the visibility chosen above.
        if (MyApplication.getInstance().getPrefManager().getRemoteConfig() != null) {
            Set<String> stringSet = MyApplication.getInstance().getPrefManager().getRemoteConfig().getImageBackArray();
            if (stringSet != null) {
                ArrayList<String> bgList = new ArrayList<>();
                bgList.addAll(stringSet);
                setupBackgrounds(bgList);
            }
        }
    }

    private void restoreSelection() {
        if (MyApplication.getInstance().getPrefManager().isAutoUpdateChannel()) {
            autoUpdateChannelLayout.setSelected(true);
        }
        if (MyApplication.getInstance().getPrefManager().isAutoUpdateEpg()) {
            autoUpdateEpgLayout.setSelected(true);
        }
        if (MyApplication.getInstance().getPrefManager().isAutoUpdateMovie()) {
            autoUpdateMovieLayout.setSelected(true);
        }
        if (MyApplication.getInstance().getPrefManager().isAutoUpdateShows()) {
            autoUpdateShowsLayout.setSelected(true);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_auto_start:
                // Toggles from the stored preference. The four auto-update rows below toggle from
                // the view's selected state instead. Both stay consistent only while view and
                // preference agree, which refreshState and restoreSelection establish.
                if (MyApplication.getInstance().getPrefManager().isAutoStartEnabled()) {
                    MyApplication.getInstance().getPrefManager().setAutoStartEnabled(false);
                    autoStartLayout.setSelected(false);
                } else {
                    MyApplication.getInstance().getPrefManager().setAutoStartEnabled(true);
                    autoStartLayout.setSelected(true);
                }
                break;
            // Not a toggle: clicking again keeps automatic mode on. Switching back is done only
            // through the manual row.
            case R.id.ll_auto_change:
                MyApplication.getInstance().getPrefManager().setAutoChangeBackground(true);
                backgroundList.setVisibility(View.GONE);
                autoChangeLayout.setSelected(true);
                manualChangeLayout.setSelected(false);
                break;
            case R.id.ll_manual_change:
                MyApplication.getInstance().getPrefManager().setAutoChangeBackground(false);
                backgroundList.setVisibility(View.VISIBLE);
                autoChangeLayout.setSelected(false);
                manualChangeLayout.setSelected(true);
                break;
            case R.id.ll_auto_updatechannel:
                // The selected state was synced from the preference by restoreSelection, so
                // flipping it also flips the stored value. For example, a selected row becomes
                // unselected and the preference becomes false.
                if (autoUpdateChannelLayout.isSelected()) {
                    autoUpdateChannelLayout.setSelected(false);
                    MyApplication.getInstance().getPrefManager().setAutoUpdateChannel(false);
                } else {
                    autoUpdateChannelLayout.setSelected(true);
                    MyApplication.getInstance().getPrefManager().setAutoUpdateChannel(true);
                }
                break;
            case R.id.ll_auto_update_epg:
                if (autoUpdateEpgLayout.isSelected()) {
                    autoUpdateEpgLayout.setSelected(false);
                    MyApplication.getInstance().getPrefManager().setAutoUpdateEpg(false);
                } else {
                    autoUpdateEpgLayout.setSelected(true);
                    MyApplication.getInstance().getPrefManager().setAutoUpdateEpg(true);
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
        }
    }

    /**
     * A null or empty list hides the image row even when manual mode is selected. A non-empty list
     * gets a horizontal, non-reversed layout.
     */
    private void setupBackgrounds(ArrayList<String> bgList) {
        if (bgList != null && bgList.size() > 0) {
            BackgroundAdapter sharedAdapter = new BackgroundAdapter(activity, bgList, new BackgroundAdapter.Listener() {
                @Override
                public void onItemClick(BackgroundAdapter.ViewHolder holder, int position, String name) {
                    // Updates the shared AppConstants value first, then persists the same name.
                    // Glide then loads the name as an image source into the host activity's
                    // background view, so the change shows at once.
                    AppConstants.currentBackground = name;
                    MyApplication.getInstance().getPrefManager().setBackgroundUrl(AppConstants.currentBackground);
                    Glide.with(SettingsGeneralFragment.this.activity).load(name).into(SettingsGeneralFragment.this.activity.binding.imageBackground);
                }

                @Override
                public void onItemFocus(BackgroundAdapter.ViewHolder holder, int position, String name, boolean isSelected) {
                }


            });
            backgroundList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            backgroundList.setAdapter(sharedAdapter);
        } else {
            backgroundList.setVisibility(View.GONE);
        }
    }
}
