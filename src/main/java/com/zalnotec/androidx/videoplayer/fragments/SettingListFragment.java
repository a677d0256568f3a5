/*
 * Builds the main settings menu by inflating a list of option rows, each with a divider line, and
 * making this fragment the click listener for every row. It then shows or hides rows based on two
 * inputs: the host activity's connection type and the remote configuration held by the
 * application's preference manager. onCreate must run before onCreateView, because it captures the
 * host activity that applyRemoteConfig and openSettingsActivity read connectionInfo from. Inside
 * onCreateView, bindViews has to finish before applyRemoteConfig, since every visibility rule
 * writes to the bound view fields. openSettingsActivity launches SettingsFragmentActivity with a
 * setting tag and the same connection info.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SettingListActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SettingListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SettingListFragment extends Fragment implements View.OnClickListener {

    /**
     * Bundle keys that newInstance writes and onCreate reads back, so the two strings survive
     * fragment recreation.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    /**
     * Loaded in applyRemoteConfig and then read by the hide helpers, which each skip their work
     * when it is null.
     */
    public RemoteConfigModel remoteConfig;
    public LinearLayout aboutUsLayout, appPluginLayout, streamFormatLayout, parentalControlLayout, playerSelectionLayout, externalPlayerLayout, timeFormatLayout, clearCacheLayout, changeLanguageLayout, privacyPolicyLayout, supportUsLayout;
    public View supportLine, privacyLine, streamFormatLine, clearCacheLine;
    public LinearLayout checkUpdateLayout;
    /**
     * Assigned in onCreate by casting getActivity(), so hosting this fragment in any other
     * activity type throws ClassCastException there.
     */
    public SettingListActivity activity;
    public LinearLayout shareScreenLayout, speedTestLayout, refreshDataLayout, generalSettingsLayout, deviceTypeLayout;

    public View shareScreenLine, deviceLine;
    public LinearLayout liveChatLayout;

    public String mParam1;
    public String mParam2;

    public SettingListFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments bundle instead of fields, because the framework keeps
     * arguments across recreation and then calls the empty constructor.
     */
    public static SettingListFragment newInstance(String param1, String param2) {
        SettingListFragment fragment = new SettingListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows or hides rows based on the connection type and config flags; called only from
     * onCreateView, after bindViews has filled every view field.
     */
    private void applyRemoteConfig() {
        remoteConfig = MyApplication
                .getInstance()
                .getPrefManager()
                .getRemoteConfig();

        // The type comparison ignores case, so "Portal" or "ONESTREAM" show the stream format row.
        // Any other type hides it with GONE, so neither the row nor its divider takes up space.
        if (activity.connectionInfo
                .getType()
                .equalsIgnoreCase("portal")
                || activity.connectionInfo
                .getType()
                .equalsIgnoreCase("onestream")) {
            streamFormatLayout.setVisibility(View.VISIBLE);
            streamFormatLine.setVisibility(View.VISIBLE);
        } else {
            streamFormatLayout.setVisibility(View.GONE);
            streamFormatLine.setVisibility(View.GONE);
        }

        // The remote support flag decides whether the share-screen row and its divider are shown.
        if (remoteConfig.isIs_remote_support()) {
            shareScreenLayout.setVisibility(View.VISIBLE);
            shareScreenLine.setVisibility(View.VISIBLE);
        } else {
            shareScreenLayout.setVisibility(View.GONE);
            shareScreenLine.setVisibility(View.GONE);
        }
        if (remoteConfig.isShow_device_type()) {
            deviceTypeLayout.setVisibility(View.VISIBLE);
            deviceLine.setVisibility(View.VISIBLE);
        } else {
            deviceTypeLayout.setVisibility(View.GONE);
            deviceLine.setVisibility(View.GONE);
        }

        // The chat row is shown only for a non-null, non-empty URL containing "http" anywhere in
        // it. A value starting with "https" passes because it contains "http", while a bare host
        // name hides the row.
        if (remoteConfig.getChat_url() != null && !remoteConfig.getChat_url().equals("") &&
                remoteConfig.getChat_url().contains("http")) {
            liveChatLayout.setVisibility(View.VISIBLE);
        } else {
            liveChatLayout.setVisibility(View.GONE);
        }

        // The remaining helpers only ever hide rows and never make one visible. A row they don't
        // hide keeps whatever visibility the freshly inflated layout gave it.
        hideSupportIfEmpty();

        hidePrivacyPolicyIfEmpty();

        hideClearCacheIfDisabled();
        updateAppPluginVisibility();
    }

    /**
     * Looks up every row and divider from the inflated view; the ids must exist in
     * fragment_setting_list or later setVisibility calls fail on null.
     */
    private void bindViews(View view) {
        aboutUsLayout = view.findViewById(R.id.ll_about_us);
        appPluginLayout = view.findViewById(R.id.ll_appplugin);
        streamFormatLayout = view.findViewById(R.id.ll_stream_format);
        parentalControlLayout = view.findViewById(R.id.ll_parental_control);
        playerSelectionLayout = view.findViewById(R.id.ll_player_selection);
        externalPlayerLayout = view.findViewById(R.id.ll_external_player);
        timeFormatLayout = view.findViewById(R.id.ll_time_format);
        clearCacheLayout = view.findViewById(R.id.ll_clear_catch);
        changeLanguageLayout = view.findViewById(R.id.ll_change_language);
        privacyPolicyLayout = view.findViewById(R.id.ll_privacy_policy);
        supportUsLayout = view.findViewById(R.id.ll_support_us);
        supportLine = view.findViewById(R.id.view_supportline);
        privacyLine = view.findViewById(R.id.view_privacyline);
        clearCacheLine = view.findViewById(R.id.view_clearcache);
        checkUpdateLayout = view.findViewById(R.id.ll_check_update);
        shareScreenLayout = view.findViewById(R.id.ll_share_screen);
        speedTestLayout = view.findViewById(R.id.ll_speed_test);
        generalSettingsLayout = view.findViewById(R.id.ll_general_settings);
        deviceTypeLayout = view.findViewById(R.id.ll_device_type);
        refreshDataLayout = view.findViewById(R.id.ll_refresh_data);
        liveChatLayout = view.findViewById(R.id.ll_livechatsupport);

        streamFormatLine = view.findViewById(R.id.view_stream_format);
        shareScreenLine = view.findViewById(R.id.view_share_screen);
        deviceLine = view.findViewById(R.id.device_view);

        // Every row layout, all 18 of them, shares this fragment's single onClick, which receives
        // the tapped row's view; divider views get no listener.
        aboutUsLayout.setOnClickListener(this);
        streamFormatLayout.setOnClickListener(this);
        parentalControlLayout.setOnClickListener(this);
        playerSelectionLayout.setOnClickListener(this);
        externalPlayerLayout.setOnClickListener(this);
        timeFormatLayout.setOnClickListener(this);
        clearCacheLayout.setOnClickListener(this);
        privacyPolicyLayout.setOnClickListener(this);
        supportUsLayout.setOnClickListener(this);
        checkUpdateLayout.setOnClickListener(this);
        shareScreenLayout.setOnClickListener(this);
        changeLanguageLayout.setOnClickListener(this);
        speedTestLayout.setOnClickListener(this);
        generalSettingsLayout.setOnClickListener(this);
        deviceTypeLayout.setOnClickListener(this);
        refreshDataLayout.setOnClickListener(this);
        appPluginLayout.setOnClickListener(this);
        liveChatLayout.setOnClickListener(this);
    }

    /**
     * The plugin row is hidden only when a config exists and its external-plugin flag is false;
     * with a null config the row stays as the layout set it.
     */
    private void updateAppPluginVisibility() {
        if (remoteConfig != null && !remoteConfig.isApp_external_plugin()) {
            appPluginLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured here rather than in onCreateView so that connectionInfo is already available
        // when applyRemoteConfig runs.
        activity = (SettingListActivity) getActivity();

        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_setting_list, container, false);
        bindViews(view);
        applyRemoteConfig();
        return view;
    }

    /**
     * Hides the clear-cache row and divider unless the config string equals "true" ignoring case.
     * For example, "TRUE" keeps the row, while "yes" or null hide it with GONE.
     */
    public final void hideClearCacheIfDisabled() {
        if (remoteConfig != null) {
            if (remoteConfig.getClear_catch() == null || !remoteConfig.getClear_catch().equalsIgnoreCase("true")) {
                clearCacheLayout.setVisibility(View.GONE);
                clearCacheLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the support row only when all four contact fields are empty; if any one has a value,
     * the row stays. INVISIBLE keeps its space in the layout, unlike the GONE used elsewhere.
     */
    public final void hideSupportIfEmpty() {
        if (remoteConfig != null) {
            if (remoteConfig.getSupport_email().equals("") && remoteConfig.getSupport_whatsapp().equals("") &&
                    remoteConfig.getSupport_skype().equals("") && remoteConfig.getSupport_telegram().equals("")) {
                supportLine.setVisibility(View.INVISIBLE);
                supportUsLayout.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * A null or empty privacy-policy URL makes both the row and its divider INVISIBLE, so they
     * still occupy space.
     */
    public final void hidePrivacyPolicyIfEmpty() {
        if (remoteConfig != null) {
            if (remoteConfig.getWeb_privacy_policy() == null || remoteConfig.getWeb_privacy_policy().equals("")) {
                privacyPolicyLayout.setVisibility(View.INVISIBLE);
                privacyLine.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Passes the setting name under "req_tag" and the host's connection info under
     * "connectionInfoModel"; these extra keys are the contract with the launched activity.
     */
    public final void openSettingsActivity(String setting_name) {
        Intent intent = new Intent(activity, SettingsFragmentActivity.class);
        intent.putExtra("req_tag", setting_name);
        intent.putExtra("connectionInfoModel", activity.connectionInfo);
        startActivity(intent);
    }
}
