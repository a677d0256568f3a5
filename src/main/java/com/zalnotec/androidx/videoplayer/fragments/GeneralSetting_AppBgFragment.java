/*
 * Shows the app-background settings: an auto-change row, a manual-change row, and a horizontal
 * list of background images from the remote configuration. The shared layout also holds auto-start
 * and auto-update rows, which bindViews hides. updateViews reads the auto-change preference and
 * the remote config to set selection and visibility, then hands the config's image set to
 * setupBackgroundList. Tapping an image stores its URL, redraws the host activity's background
 * with Glide and sets the activity's restartRequired flag. updateViews clears that flag each time
 * the view is created.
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
import com.zalnotec.androidx.videoplayer.activities.SettingGeneralActivity;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

import java.util.ArrayList;
import java.util.Set;

import app.common.AppConstants;
import app.common.Analytics2;

import app.callback.BackgroundAdapter;

public class GeneralSetting_AppBgFragment extends Fragment implements View.OnClickListener {

    public static final String MEDIA_TYPE = "media_type";

    public static final String UNIVERSAL_SEARCH_HISTORY = "UniversalSearchHistory";
    public SettingGeneralActivity activity;
    public boolean flag;
    public ConnectionInfoModel connectionInfo;

    public LinearLayout autoStartLayout, autoChangeLayout, autoUpdateMovieLayout, autoUpdateShowsLayout, autoUpdateEpgLayout, autoUpdateChannelLayout, manualChangeLayout;
    public RecyclerView backgroundList;

    public GeneralSetting_AppBgFragment() {
        // Required empty public constructor
    }

    /**
     * Static accessor that the adapter listener uses to reach the host activity from inside the
     * anonymous class. It returns null if called before onCreate has set the field.
     */
    public static SettingGeneralActivity activityOf(GeneralSetting_AppBgFragment generalSetting_appBgFragment) {
        return generalSetting_appBgFragment.activity;
    }

    public GeneralSetting_AppBgFragment newInstance() {
        GeneralSetting_AppBgFragment fragment = new GeneralSetting_AppBgFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the auto-change and manual-change rows get click listeners. The other rows are bound
     * just so they can be hidden or have their selection set.
     */
    private void bindViews(View view) {
        autoStartLayout = view.findViewById(R.id.ll_auto_start);
        autoChangeLayout = view.findViewById(R.id.ll_auto_change);
        autoUpdateChannelLayout = view.findViewById(R.id.ll_auto_updatechannel);
        autoUpdateEpgLayout = view.findViewById(R.id.ll_auto_update_epg);
        autoUpdateMovieLayout = view.findViewById(R.id.ll_auto_update_movie);
        autoUpdateShowsLayout = view.findViewById(R.id.ll_auto_update_shows);
        manualChangeLayout = view.findViewById(R.id.ll_manual_change);
        backgroundList = view.findViewById(R.id.recycler_background);
        autoUpdateChannelLayout.setVisibility(View.GONE);
        autoUpdateEpgLayout.setVisibility(View.GONE);
        autoUpdateMovieLayout.setVisibility(View.GONE);
        autoUpdateShowsLayout.setVisibility(View.GONE);
        autoStartLayout.setVisibility(View.GONE);
        autoChangeLayout.setOnClickListener(this);
        manualChangeLayout.setOnClickListener(this);
    }

    /**
     * Relies on onCreate having set activity already, since the first statement writes to it.
     */
    private void updateViews() {
        activity.restartRequired = false;
        // autoStartLayout was hidden in bindViews, so this selection state is never visible on
        // this screen.
        if (MyApplication.getInstance().getPrefManager().isAutoStart())
            autoStartLayout.setSelected(true);
        else {
            autoStartLayout.setSelected(false);
        }
        // With auto-change on, the image list is hidden and the auto row is selected. With it off,
        // the manual row is selected and the list is shown.
        if (MyApplication.getInstance().getPrefManager().isAutoChange()) {
            backgroundList.setVisibility(View.GONE);
            autoChangeLayout.setSelected(true);
            manualChangeLayout.setSelected(false);

        } else {
            backgroundList.setVisibility(View.VISIBLE);
            autoChangeLayout.setSelected(false);
            manualChangeLayout.setSelected(true);
        }
        // When the remote config is null, both rows keep the layout's visibility and no adapter is
        // attached, so in manual mode the list can be shown with no items.
        RemoteConfigModel remoteConfigModel = MyApplication.getInstance().getPrefManager().getRemoteConfig();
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
        if (MyApplication.getInstance().getPrefManager().getRemoteConfig() != null) {

            Set<String> imageBackGround = MyApplication.getInstance().getPrefManager().getRemoteConfig().getImageBackArray();

            if (imageBackGround != null) {
                ArrayList<String> tempimageBackGround = new ArrayList<>();
                // The Set is copied into an ArrayList because setupBackgroundList takes a list;
                // item order follows the set's iteration order.
                tempimageBackGround.addAll(imageBackGround);
                setupBackgroundList(tempimageBackGround);
            }
        }


    }

    @Override
    public void onClick(View v) {
        Analytics2.getInstance().logClick(v, this);
        switch (v.getId()) {
            // Each case writes the preference first, then repeats the matching branch of
            // updateViews: auto hides the list and selects its row, manual shows the list and
            // selects its row.
            case R.id.ll_auto_change:
                MyApplication.getInstance().getPrefManager().setAutoChange(true);
                backgroundList.setVisibility(View.GONE);
                autoChangeLayout.setSelected(true);
                manualChangeLayout.setSelected(false);
                break;
            case R.id.ll_manual_change:
                MyApplication.getInstance().getPrefManager().setAutoChange(false);
                backgroundList.setVisibility(View.VISIBLE);
                autoChangeLayout.setSelected(false);
                manualChangeLayout.setSelected(true);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so activity and connectionInfo are set before updateViews
        // writes to activity.
        activity = (SettingGeneralActivity) getActivity();
        connectionInfo = activity.connectionInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_settings_general, container, false);
        bindViews(rootView);
        updateViews();
        Analytics2.getInstance().logScreen("FRAGMENT ", "GEN SET APPBG");
        return rootView;
    }

    /**
     * Null or empty input hides the list instead of attaching an adapter. A non-empty list gets a
     * horizontal LinearLayoutManager; selection callbacks do nothing and only item clicks act.
     */
    public final void setupBackgroundList(ArrayList<String> mList) {
        if (mList != null && mList.size() > 0) {
            BackgroundAdapter adapter = new BackgroundAdapter(activity, mList, new BackgroundAdapter.Listener() {
                @Override
                public void onItemSelected(BackgroundAdapter.ViewHolder holder, int position, String background, boolean isSelected) {

                }

                @Override
                public void onItemClick(BackgroundAdapter.ViewHolder holder, int position, String background) {
                    // The URL is stored both in the static AppConstants field and in preferences,
                    // so it is kept in memory and also persisted.
                    AppConstants.backgroundUrl = background;
                    MyApplication.getInstance().getPrefManager().setBackgroundUrl(AppConstants.backgroundUrl);

                    // Glide loads the chosen URL straight into the host activity's background
                    // image view, so the change shows while still on this screen.
                    Glide.with(activityOf(GeneralSetting_AppBgFragment.this))
                            .load(background)
                            .into(activityOf(GeneralSetting_AppBgFragment.this).binding.imageBackground);

                    activityOf(GeneralSetting_AppBgFragment.this).binding.refreshBackground();
                    // restartRequired is set to true only here and reset to false by updateViews.
                    activityOf(GeneralSetting_AppBgFragment.this).restartRequired = true;
                }
            });
            backgroundList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            backgroundList.setAdapter(adapter);
        } else {
            backgroundList.setVisibility(View.GONE);
        }
    }
}
