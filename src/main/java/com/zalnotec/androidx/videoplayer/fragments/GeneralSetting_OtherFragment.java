/*
 * Builds the "other" page of the general settings screen, where a tap on a row flips a stored
 * setting: aspect, OK-to-play or the Massive client. onCreate takes the host
 * SettingGeneralActivity and its connection info. onCreateView then inflates the layout, and
 * bindViews wires the rows, copies the stored flags into each row's selected state and hides rows
 * that do not apply. onClick toggles the flag behind the tapped row, writes it back through the
 * preference manager or UtilMethods, and updates the row and its text to match. The Massive client
 * is initialised each time the view is built, started from its state callback, and stopped when
 * the user turns it off.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bigsmoke.main.player.R;
import com.talnevex.sdk.MassiveClient;
import com.talnevex.sdk.MassiveNotificationOptions;
import com.talnevex.sdk.MassiveOptions;
import com.talnevex.sdk.MassiveServiceType;
import com.talnevex.sdk.ResultCompat;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingGeneralActivity;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import kotlin.Unit;

import app.common.Analytics2;

import androidx.annotation.OptIn;

import app.helper.CommonMethods;

import androidx.media3.common.util.UnstableApi;

public class GeneralSetting_OtherFragment extends Fragment implements View.OnClickListener {

    public static final String LOG_TAG = "GSetting_OtherFrag";
    public static final String MEDIA_TYPE = "media_type";
    public LinearLayout aspectLayout, okToPlayLayout, brightDataLayout, massiveDataLayout;
    public View brightSdkLabel, massiveLabel;
    public TextView massiveText;
    public SettingGeneralActivity activity;
    public ConnectionInfoModel connectionInfo;
    public MassiveClient massiveClient;
    public boolean massiveActive;

    public GeneralSetting_OtherFragment() {
    }

    /**
     * Called on an existing instance, it returns a separate new fragment with an empty arguments
     * bundle; nothing below reads those arguments.
     */
    public GeneralSetting_OtherFragment newInstance() {
        GeneralSetting_OtherFragment fragment = new GeneralSetting_OtherFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Relies on onCreate having already set activity, because the Massive checks pass it on. A
     * selected row means the stored feature flag is on.
     */
    private void bindViews(View view) {
        aspectLayout = view.findViewById(R.id.ll_aspect);
        okToPlayLayout = view.findViewById(R.id.llOkToPlay);
        brightDataLayout = view.findViewById(R.id.llBrightData);
        massiveDataLayout = view.findViewById(R.id.llMassiveData);
        brightSdkLabel = view.findViewById(R.id.txtBrightSdkLabel);
        massiveText = view.findViewById(R.id.txtMassiveText);
        massiveLabel = view.findViewById(R.id.txtMassiveLabel);
        aspectLayout.setOnClickListener(this);
        okToPlayLayout.setOnClickListener(this);
        brightDataLayout.setOnClickListener(this);
        massiveDataLayout.setOnClickListener(this);

        aspectLayout.setSelected(MyApplication.getInstance().getPrefManager().isAspectEnabled());
        okToPlayLayout.setSelected(MyApplication.getInstance().getPrefManager().isOkToPlayEnabled());

        // The OK-to-play row is shown only when CommonMethods allows it for the app context, but
        // its selected state is still set from the stored flag when it is hidden.
        if (CommonMethods.isAllowed(MyApplication.getContext())) {
            okToPlayLayout.setVisibility(View.VISIBLE);
        } else {
            okToPlayLayout.setVisibility(View.GONE);
        }

        // The Bright Data row and its label are hidden in every case.
        brightSdkLabel.setVisibility(View.GONE);
        brightDataLayout.setVisibility(View.GONE);
        // When Massive is not available, both its label and its row are hidden. Otherwise the row
        // text offers the opposite of the current state; for example, an active client shows the
        // resume wording and a selected row.
        if (UtilMethods.isMassiveAvailable(activity)) {
            massiveLabel.setVisibility(View.VISIBLE);
            if (UtilMethods.isMassiveActive(activity)) {
                massiveDataLayout.setSelected(true);
                massiveText.setText("Resume advertisements by disabling Massive ");
            } else {
                massiveDataLayout.setSelected(false);
                massiveText.setText("Remove advertisements by enabling Massive");
            }
        } else {
            massiveLabel.setVisibility(View.GONE);
            massiveDataLayout.setVisibility(View.GONE);
        }
        // Runs whether or not Massive is available or active; whether the client starts depends on
        // the state it reports back to the listener.
        initMassive();

    }

    // The result of starting the Massive client is ignored.
    private static Unit handleResult(ResultCompat<Unit> result) {
        return null;
    }

    /**
     * Builds foreground-service options whose notification uses the app name and launcher icon.
     * The second text is also the app name when Massive is available, and empty otherwise.
     */
    @OptIn(markerClass = UnstableApi.class)
    private void startMassive() {
        MassiveOptions options = new MassiveOptions(
                MassiveServiceType.Foreground,
                new MassiveNotificationOptions(
                        getString(R.string.app_name),
                        UtilMethods.isMassiveAvailable(activity) ? getString(R.string.app_name) :"",
                        R.mipmap.ic_launcher
                )
        );
        // Skips the start call when the client already reports Started, so a state callback that
        // arrives after the client is running does not call start again.
        if (MassiveClient.state() != MassiveClient.State.Started) {
            MassiveClient.start(options, c -> {
                return handleResult(c);
            });
        }
    }



    @Override
    public void onClick(View view) {
        // Every click is logged first. The three id checks below then run one after another, and
        // at most one of them matches.
        Analytics2.getInstance().logClick(view, this);
        if (view.getId() == R.id.ll_aspect) {

            // Reads the stored flag rather than the row's selected state, writes its opposite, and
            // shows the matching toast.
            if (MyApplication.getInstance().getPrefManager().isAspectEnabled()) {
                MyApplication.getInstance().getPrefManager().setAspectEnabled(false);
                Toast.makeText(activity, activity.getResources().getString(R.string.setting_other_aspect_disable), Toast.LENGTH_SHORT).show();
                aspectLayout.setSelected(false);
            } else {
                MyApplication.getInstance().getPrefManager().setAspectEnabled(true);
                aspectLayout.setSelected(true);
                Toast.makeText(activity, activity.getResources().getString(R.string.setting_other_aspect_enable), Toast.LENGTH_SHORT).show();
            }
        }

        if (view.getId() == R.id.llOkToPlay) {

            if (MyApplication.getInstance().getPrefManager().isOkToPlayEnabled()) {
                MyApplication.getInstance().getPrefManager().setOkToPlayEnabled(false);
                Toast.makeText(activity, activity.getResources().getString(R.string.setting_other_ok_play_disable), Toast.LENGTH_SHORT).show();
                okToPlayLayout.setSelected(false);
            } else {
                MyApplication.getInstance().getPrefManager().setOkToPlayEnabled(true);
                okToPlayLayout.setSelected(true);
                Toast.makeText(activity, activity.getResources().getString(R.string.setting_other_ok_play_enable), Toast.LENGTH_SHORT).show();
            }
        }

        if (view.getId() == R.id.llMassiveData) {

            // Turning off stops the client with a callback that discards the result, then stores
            // false. Turning on re-initialises the client and stores true straight away, without
            // waiting for the client to report that it started.
            if (UtilMethods.isMassiveActive(activity)) {

                MassiveClient.stop(stopOperationResult -> null);
                UtilMethods.setMassiveActive(activity, false);
                massiveText.setText("Remove advertisements by enabling Massive");
                massiveDataLayout.setSelected(false);
            } else {
                initMassive();
                UtilMethods.setMassiveActive(activity, true);
                massiveDataLayout.setSelected(true);
                massiveText.setText("Resume advertisements by disabling Massive ");
            }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a SettingGeneralActivity, or the cast throws. This runs before
        // onCreateView, so activity and connectionInfo are already set when bindViews uses them.
        activity = (SettingGeneralActivity) getActivity();
        connectionInfo = activity.connectionInfo;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_general_other, container, false);
        bindViews(view);
        Analytics2.getInstance().logEvent("FRAGMENT ", "GEN SET OTHER");
        return view;
    }

    /**
     * The pause, resume and stop overrides only log at error level and add no behaviour.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.e(LOG_TAG, "onPause: called");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(LOG_TAG, "onResume: called");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(LOG_TAG, "onStop: called");
    }


    /**
     * Registers the key held by DashBoardActivity together with a state listener. When the client
     * reports Starting or Started, the listener calls startMassive; any exception there is logged
     * rather than thrown. The listener returns null as its Unit result.
     */
    @OptIn(markerClass = UnstableApi.class)
    public final void initMassive() {
        MassiveClient.init(DashBoardActivity.massiveApiKey, activity, state -> {
            try {
                Log.e(LOG_TAG, "MASSIVE --> onStateChange: " + state.name());
                if (state == MassiveClient.State.Starting || state == MassiveClient.State.Started) {
                    startMassive();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(LOG_TAG, "MASSIVE --> catch: " + e.getMessage());
            }
            return null;
        });
    }
}
