/*
 * Builds the P2P page of the general settings screen: one toggle row for P2P streaming, the
 * download, HTTP and upload totals, and a note about the account's connection limit. onCreate
 * takes the host activity and its connection info, and onCreateView inflates the layout. bindViews
 * then hides the auto-update rows, sets the toggle from stored preferences, fills in the totals
 * and starts loading the user record. That record comes back through fetchUserInfo into
 * showUserInfo, which hides the P2P controls when the account allows only one connection. onClick
 * flips the stored P2P choice and marks it as saved.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingGeneralActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;

import java.text.DecimalFormat;

import app.common.Analytics2;
import app.common.RequestNames;

import app.helper.CommonMethods;

public class GeneralSetting_P2PFragment extends Fragment implements View.OnClickListener {

    public static final String TAG="UniversalSearchHistory";
    public static final String MEDIA_TYPE = "media_type";
    public TextView downloadText, uploadText, httpText, p2pInfoText;
    public View p2pState1, p2pState2, p2pState, p2pRadio;
    public LinearLayout p2pLayout,p2pStaticsLayout;
    public SettingGeneralActivity activity;
    public ConnectionInfoModel connectionInfo;
    public boolean p2pActive;
    public RecyclerView backgroundRecycler;
    public LinearLayout autoStartLayout,autoChangeLayout,autoUpdateChannelLayout,autoUpdateEpgLayout,autoUpdateMovieLayout,autoUpdateShowsLayout,manualChangeLayout;


    public GeneralSetting_P2PFragment() {
    }

    /**
     * Returns a separate new fragment with an empty arguments bundle and leaves the instance it is
     * called on unchanged.
     */
    public GeneralSetting_P2PFragment newInstance() {
        GeneralSetting_P2PFragment fragment = new GeneralSetting_P2PFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void bindViews(View view) {
        autoStartLayout = view.findViewById(R.id.ll_auto_start);
        autoChangeLayout = view.findViewById(R.id.ll_auto_change);
        autoUpdateChannelLayout = view.findViewById(R.id.ll_auto_updatechannel);
        autoUpdateEpgLayout = view.findViewById(R.id.ll_auto_update_epg);
        autoUpdateMovieLayout = view.findViewById(R.id.ll_auto_update_movie);
        autoUpdateShowsLayout = view.findViewById(R.id.ll_auto_update_shows);
        manualChangeLayout = view.findViewById(R.id.ll_manual_change);
        p2pStaticsLayout = view.findViewById(R.id.ll_p2p_statics);

        p2pLayout = view.findViewById(R.id.ll_p2p);
        p2pState = view.findViewById(R.id.ll_p2pstate);
        p2pState2 = view.findViewById(R.id.ll_p2pstate2);
        p2pState1 = view.findViewById(R.id.ll_p2pstate1);
        p2pRadio = view.findViewById(R.id.iv_p2pradio);
        p2pInfoText = view.findViewById(R.id.txtp2pinfotext);
        backgroundRecycler = view.findViewById(R.id.recycler_background);
        uploadText = view.findViewById(R.id.uploadp2p);
        downloadText = view.findViewById(R.id.downloadp2p);
        httpText = view.findViewById(R.id.httpTextView);


        // The auto-start, auto-change, auto-update and manual-change rows are hidden every time
        // the view is built; only the P2P row and the statistics stay visible.
        autoChangeLayout.setVisibility(View.GONE);
        autoUpdateChannelLayout.setVisibility(View.GONE);
        autoUpdateEpgLayout.setVisibility(View.GONE);
        autoUpdateMovieLayout.setVisibility(View.GONE);
        autoUpdateShowsLayout.setVisibility(View.GONE);
        manualChangeLayout.setVisibility(View.GONE);
        autoStartLayout.setVisibility(View.GONE);

        // Clicks go to this fragment's onClick, which handles only the P2P row id.
        p2pLayout.setOnClickListener(this::onClick);
        p2pLayout.setVisibility(View.VISIBLE);
        p2pStaticsLayout.setVisibility(View.VISIBLE);

        Log.e(TAG, "bindView: getp2penabled :"+MyApplication.getInstance().getPrefManager().isP2pEnabled() );
        Log.e(TAG, "bindView: getP2PSETTING_DEFAULT :"+MyApplication.getInstance().getPrefManager().isP2pSettingDefault() );
        // Selection starts from the enabled flag, and the row takes focus when that flag is on.
        if (MyApplication.getInstance().getPrefManager().isP2pEnabled()) {
            p2pLayout.setSelected(true);
            p2pLayout.requestFocus();
        }
        else {
            p2pLayout.setSelected(false);
        }
        // Until the user has saved a choice, show the default P2P setting.
        if (!MyApplication.getInstance().getPrefManager().isP2pSettingSaved()) {
            p2pLayout.setSelected(MyApplication.getInstance().getPrefManager().isP2pSettingDefault());
            p2pLayout.requestFocus();
        }

        // The totals are filled in at once. The connection note may change later, once the user
        // record arrives.
        updateTransferStats();
        loadUserInfo();
    }

    public static final long BYTES_PER_KB = 1024L;
    public static final long BYTES_PER_MB = 1024L * 1024L;
    public static final long BYTES_PER_GB = 1024L * 1024L * 1024L;
    public static final long BYTES_PER_TB = 1024L * 1024L * 1024L * 1024L;

    /**
     * Divides by the unit size unless that size is 1 or less, then prints at least one integer
     * digit, at most one decimal and grouping separators; for example, 1536 over 1024 gives "1.5
     * MB". The separators and decimal mark follow the default locale.
     */
    @NonNull
    private static String formatUnit(final long bytes, final long bytesPerUnit, @NonNull final String unit) {
        final double value = bytesPerUnit > 1L
                ? (double) bytes / (double) bytesPerUnit
                : (double) bytes;
        final DecimalFormat format = new DecimalFormat("#,##0.#");
        return format.format(value) + " " + unit;
    }

    // Each label is one step above its divisor, so the input is read as a count of kilobytes.
    @NonNull
    public static String formatBytes(final long bytes) {
        // Limits and units are parallel arrays, checked from largest to smallest. The first limit
        // the input reaches picks both the divisor and the label, so 1,048,576 reaches
        // BYTES_PER_MB and reads "1 GB".
        final long[] limits = {BYTES_PER_TB, BYTES_PER_GB, BYTES_PER_MB, BYTES_PER_KB, 1L};
        final String[] units = {"PB", "TB", "GB", "MB", "KB"};

        // Zero and negative totals both read "0 MB", while an input of 1 reads "1 KB".
        if (bytes < 1L) {
            return "0 MB";
        }

        for (int i = 0; i < limits.length; i++) {
            if (bytes >= limits[i]) {
                return "" + formatUnit(bytes, limits[i], units[i]);
            }
        }

        return "" + formatUnit(bytes, 1L, "KB");
    }

    @SuppressLint("StaticFieldLeak")
    private void fetchUserInfo() {
        // The anonymous task keeps the loaded record in its userInfo field, so process can hand it
        // to onResult, which passes it to showUserInfo even when it is null.
        new BackgroundTask<Void, Void>() {
            XstreamUserInfoModel userInfo;

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                showUserInfo(userInfo);
            }

            @Override
            public Void process(Void... input) {
                // Remote config decides which id is used to look up the stored Xstream user: the
                // parent profile id when parent profiles are in use, otherwise the connection's
                // uid.
                if (CommonMethods.usesParentProfile(MyApplication.getRemoteConfig())) {
                    userInfo = PlaylistRepository.initInstance(activity).getXstreamUser(connectionInfo.getParent_profile_id());
                } else {
                    userInfo = PlaylistRepository.initInstance(activity).getXstreamUser(connectionInfo.getUid());
                }
                return null;
            }
        }.execute2();
    }

    @Override
    public void onClick(View view) {
        // Both branches mark the choice as saved, so later bindViews calls stop falling back to
        // the default. Enabling also stores RequestNames.P2P_MODE as the mode before setting P2P
        // active; disabling leaves the stored mode as it is.
        if (view.getId() == R.id.ll_p2p) {
                if (MyApplication.getInstance().getPrefManager().isP2pEnabled()) {
                    MyApplication.getInstance().getPrefManager().setP2pSettingSaved(true);
                    MyApplication.getInstance().getPrefManager().setP2pActive(false);
                    p2pLayout.setSelected(false);
                    Toast.makeText(activity, "P2P Stream Disabled", Toast.LENGTH_SHORT).show();

                } else {
                    MyApplication.getInstance().getPrefManager().setP2pSettingSaved(true);
                    MyApplication.getInstance().getPrefManager().setP2pMode(RequestNames.P2P_MODE);
                    MyApplication.getInstance().getPrefManager().setP2pActive(true);
                    p2pLayout.setSelected(true);
                    Toast.makeText(activity, "P2P Stream Enabled", Toast.LENGTH_SHORT).show();
                }

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a SettingGeneralActivity, or the cast throws. This runs before
        // onCreateView, so activity and connectionInfo are set when bindViews and loadUserInfo
        // read them.
        activity = (SettingGeneralActivity) getActivity();
        connectionInfo = activity.connectionInfo;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_general, container, false);
        bindViews(view);
        Analytics2.getInstance().logEvent("FRAGMENT ","GEN SET P2P");
        return view;
    }

    /**
     * Each call reads all three totals from the preference manager and formats them with
     * formatBytes, so calling it again refreshes the labels.
     */
    public final void updateTransferStats() {
        // The totals are counted in KB: 500 reads "500 KB" and 2048 reads "2 MB".
        downloadText.setText(formatBytes(MyApplication.getInstance().getPrefManager().getDownloadTotal()));
        httpText.setText(formatBytes(MyApplication.getInstance().getPrefManager().getHttpTotal()));
        uploadText.setText(formatBytes(MyApplication.getInstance().getPrefManager().getUploadTotal()));
    }

    public final void loadUserInfo() {
        // No lookup runs without connection info, or when FetchDataActivity treats the connection
        // as code mode; the P2P controls then stay as bindViews left them.
        if (connectionInfo == null || FetchDataActivity.isCodeMode(connectionInfo))
            return;
        fetchUserInfo();
    }

    public final void showUserInfo(XstreamUserInfoModel xstreamUserInfoModel) {
        String maxConnetion;
        // A missing record or a missing max_connection becomes "N/A", which keeps the P2P controls
        // shown.
        if (xstreamUserInfoModel != null && xstreamUserInfoModel.getMax_connection() != null) {
            maxConnetion = xstreamUserInfoModel.getMax_connection();
        } else {
            maxConnetion = "N/A";
        }
        // Only a value of exactly "1" hides the controls and shows the two-connection message;
        // values such as "2", "5" or "N/A" leave the page unchanged. Nothing in this fragment
        // shows the controls again once they are hidden.
        if (maxConnetion != null && !maxConnetion.contains("N/A") && maxConnetion.equalsIgnoreCase("1")) {

            p2pInfoText.setText("You should have minimum 2 connections in order to start P2P.");
            p2pRadio.setVisibility(View.GONE);
            p2pState2.setVisibility(View.GONE);
            p2pState1.setVisibility(View.GONE);
            p2pState.setVisibility(View.GONE);
        }
    }
}
