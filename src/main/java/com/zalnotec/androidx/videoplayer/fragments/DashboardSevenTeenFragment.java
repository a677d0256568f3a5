/*
 * Runs a dashboard screen with navigation tiles, account details, an optional ticker and a small
 * live-channel preview played by MediaPlayer on a TextureView. onCreateView binds the views with
 * bindViews, fills them with bindData, then starts loadRadioChannels. onResume starts
 * loadChannelAt, which picks a channel from AppDatabase in a BackgroundTask and passes its URL to
 * playMedia. A playback error raises the shared retryCount and calls loadChannelAt again, so each
 * failure moves the preview to the next channel of the first live group until one plays or the
 * index runs past the list. The isPaused and isLoggingOut flags stop a late stream from starting,
 * or the retry chain from continuing, while the fragment is paused or logging out.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bigsmoke.main.player.R;
import com.google.gson.Gson;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.AnnouncementActivity;
import com.zalnotec.androidx.videoplayer.activities.CategoryListActivity;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.MultiScreenActivity;
import com.zalnotec.androidx.videoplayer.activities.RemainderListActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.activities.UniversalSearchHistoryLiveActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.ColorModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.ModelNotifications;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.MarqueeView;
import com.zalnotec.androidx.videoplayer.views.SevenDashboardTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.AppConstants;
import app.common.Analytics2;
import app.common.RequestNames;

import app.helper.CommonMethods;
import app.helper.DialogUtils;
import app.helper.DialogCallbacks;
import app.helper.FocusScaleListener;

import app.epg.EpgDownloader;

/**
 * Needs a DashBoardActivity host, because onCreate casts getActivity() to it. Its static
 * connectionInfo and its rewardedAd and remoteConfig fields are read in several places below.
 * Every tile and icon click arrives in onClick through this class's OnClickListener.
 */
public class DashboardSevenTeenFragment extends Fragment implements View.OnClickListener {
    /**
     * Argument keys. newInstance writes both strings under these keys, and onCreate reads them
     * back from the same Bundle.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public static final String TAG = "DashboardSevenTeenFrag";
    public String param1;
    public String param2;
    public ImageView appListIcon, switchAccountIcon, logoutIcon, lockAppListIcon;
    public ImageView searchIcon, settingIcon, refreshIcon, wifiIcon, reminderIcon,appLogo;
    public LinearLayout playlistLayout,accountLayout;
    public TextView accountNameText,expireDateText,noContentText,tickerTitle;
    public SevenDashboardTextView liveTvView, moviesView, seriesView, epgView, recentView, favouriteView,
            settingsView, catchUpView, recordingView, multiScreenView, searchView;


    public RelativeLayout tickerLayout;
    public MarqueeView tickerText;
    /**
     * Reset to false each time loadChannelAt starts a new attempt. Set to true only after
     * onPrepared starts playback while the fragment is not paused.
     */
    public boolean playbackStarted = false;
    /**
     * Copied from the static DashBoardActivity.connectionInfo in onCreate. The database lookups in
     * loadChannelAt and loadExpiryDate call getUid on it, so it must be non-null before onResume
     * runs.
     */
    public ConnectionInfoModel connectionInfo;
    public DashBoardActivity activity;
    public RemoteConfigModel remoteConfig;
    /**
     * Set by onPause and cleared by onResume. onPrepared checks it, so a stream that finishes
     * preparing while the fragment is paused is not started.
     */
    public boolean isPaused = false;
    /**
     * Index of the preview channel to try next. It starts at 0 so the stored channel is tried
     * first, and each MediaPlayer error or exception in playMedia adds one. Nothing here sets it
     * back, so onResume after a failure continues from the later index and does not return to the
     * stored channel.
     */
    public int retryCount = 0;
    public TextureView textureView;
    /**
     * Surface wrapping the TextureView's SurfaceTexture. It is kept here so that
     * onSurfaceTextureDestroyed can release it.
     */
    private Surface previewSurface;
    /**
     * One player is reused for every channel attempt. playMedia resets it before each new data
     * source, and onDestroyView releases it.
     */
    public MediaPlayer mediaPlayer;
    public ProgressBar progressBar;
    /**
     * True only after the lookup in loadRadioChannels returned a non-empty list.
     */
    public boolean hasRadioChannels = false;
    public FrameLayout playerFrame;
   /**
    * Channel chosen by the latest loadChannelAt. It is null when no channel fit the retry index,
    * and then a tap on the player frame is ignored in onClick.
    */
   public LiveChannelWithEpgModel currentChannel;
    public ImageView notificationIcon;
    public ModelNotifications notifications;
    /**
     * Set by logout before CommonMethods.logoutMe runs. Both error paths in playMedia check it, so
     * a failing stream during logout does not start another channel lookup.
     */
    public boolean isLoggingOut = false;
    public ImageView radioIcon;
    /**
     * Replaced by loadRadioChannels' process step with whatever getRadioCategories returns, which
     * may be null.
     */
    public List<LiveChannelModel> radioChannels = new ArrayList<>();


    /**
     * Stores both strings in the fragment's arguments Bundle instead of in fields. The framework
     * restores arguments when it recreates the fragment, and onCreate reads them back under
     * ARG_PARAM1 and ARG_PARAM2.
     */
    public static DashboardSevenTeenFragment newInstance(String param1, String param2) {
        DashboardSevenTeenFragment fragment = new DashboardSevenTeenFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fills the bound views from the remote config, preferences and connection info, so it must
     * run after bindViews. The icon rules are applied in order, each overriding the last: brand
     * name, then logout mode, then multi-profile. For example, with logout mode on and
     * multi_profile enabled, the logout branch first shows logoutIcon. The multi-profile check
     * then hides it again and shows switchAccountIcon.
     */
    private void bindData() {
        // Falls back to the logo_wide drawable when the "app_logo" image is not loaded.
        CommonMethods.loadImage(activity, "app_logo", appLogo, R.drawable.logo_wide);
        remoteConfig = MyApplication.getRemoteConfig();
        // Switch Multi profile
        String brandName = MyApplication.getInstance().getPrefManager().getBrandName();
        // The brand name is compared without regard to case. This choice is final only when
        // remoteConfig is null, because the remoteConfig block below sets both icons again.
        if (brandName != null && brandName.equalsIgnoreCase("Purple IPTV")) {
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
        } else {
            switchAccountIcon.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }
        // User Info
        if (DashBoardActivity.connectionInfo != null) {
            accountNameText.setText(DashBoardActivity.connectionInfo.getFriendly_name());
        } else {
            accountNameText.setText(activity.getString(R.string.unknown));
        }
        if (remoteConfig != null) {
            if (remoteConfig.getRemind_me())
                reminderIcon.setVisibility(View.VISIBLE);
            else
                reminderIcon.setVisibility(View.GONE);

            if (remoteConfig.isShowWIFI())
                wifiIcon.setVisibility(View.VISIBLE);
            else
                wifiIcon.setVisibility(View.GONE);

            if (remoteConfig.isShowSettings())
                settingIcon.setVisibility(View.VISIBLE);
            else
                settingIcon.setVisibility(View.GONE);

            remoteConfig.isShowAppList();
            // The lock icon follows the private_menu flag. There is no else path outside this
            // block, so with a null config the lock icon keeps its layout visibility.
            if (remoteConfig.isPrivate_menu()) {
                lockAppListIcon.setVisibility(View.VISIBLE);
            } else {
                lockAppListIcon.setVisibility(View.GONE);

            }
            // Overrides the brand-based choice above whenever remoteConfig is present.
            if (UtilMethods.isLogoutMode(remoteConfig)) {
                switchAccountIcon.setVisibility(View.GONE);
                logoutIcon.setVisibility(View.VISIBLE);
            } else {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
            // Checked last, so a multi-profile config always ends with the switch icon shown and
            // the logout icon hidden, whatever logout mode decided.
            if (CustomLoginActivity.isMultiProfile(remoteConfig.getMulti_profile())) {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
        }
        if (connectionInfo != null) {
            // Code-mode logins carry the server info as JSON in codelogindata. Other logins read
            // the expiry from the database through loadExpiryDate.
            if (FetchDataActivity.isCodeMode(connectionInfo)) {
                try {
                    ModelServerinfo modelServerinfo = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    if (modelServerinfo != null && modelServerinfo.getUserInfo() != null && modelServerinfo.getUserInfo().getExpDate() != null) {
                        // The expiry is parsed as seconds and multiplied by 1000 to get
                        // milliseconds for formatDate, so "90" becomes 90000. A non-numeric string
                        // throws NumberFormatException, which the catch below turns into N/A.
                        String formattedDate = UtilMethods.formatDate(Long.parseLong(modelServerinfo.getUserInfo().getExpDate()) * 1000, "dd MMM yyyy");
                        expireDateText.setText(formattedDate);
                        Log.e(TAG, "bindData: exp date: " + formattedDate);
                    } else {
                        expireDateText.setText("N/A");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    expireDateText.setText("N/A");
                }
            } else {
                // Runs asynchronously, so expireDateText keeps its current text until the task's
                // onResult sets it.
                loadExpiryDate();
            }
        }
        // Runs after remoteConfig is assigned above, because showTicker reads it to decide whether
        // the ticker is shown.
        showTicker();
    }


    /**
     * Looks up every view, wires the focus and click listeners, and creates the MediaPlayer. Every
     * tile and icon click is routed to onClick on this fragment. playMedia later removes or
     * restores playerFrame's click listener.
     */
    private void bindViews(View view) {
        liveTvView = view.findViewById(R.id.ll_livetv);
        moviesView = view.findViewById(R.id.ll_movies);
        seriesView = view.findViewById(R.id.ll_series);
        epgView = view.findViewById(R.id.ll_epg);
        recentView = view.findViewById(R.id.ll_recent);
        favouriteView = view.findViewById(R.id.ll_favourite);
        settingsView = view.findViewById(R.id.ll_settings);
        catchUpView = view.findViewById(R.id.ll_catch_up);
        recordingView = view.findViewById(R.id.ll_recording);
        multiScreenView = view.findViewById(R.id.ll_multi_screen);
        searchView=view.findViewById(R.id.ll_search);
        accountLayout=view.findViewById(R.id.ll_account);
        playlistLayout=view.findViewById(R.id.llplaylist);
        tickerLayout = view.findViewById(R.id.rl_tickerinfo);

        lockAppListIcon = view.findViewById(R.id.iv_lock_app_list);
        appListIcon = view.findViewById(R.id.iv_app_list);
        switchAccountIcon = view.findViewById(R.id.iv_switch_account);
        logoutIcon = view.findViewById(R.id.iv_logout);
        searchIcon = view.findViewById(R.id.iv_search);
        settingIcon = view.findViewById(R.id.iv_setting);
        refreshIcon = view.findViewById(R.id.iv_refresh);
        wifiIcon = view.findViewById(R.id.iv_wifi);
        accountNameText = view.findViewById(R.id.tv_account_name);
        tickerTitle = view.findViewById(R.id.txt_tickertitle);
        tickerText = view.findViewById(R.id.txttickertext);
        expireDateText=view.findViewById(R.id.tv_expire_date);
        appLogo = view.findViewById(R.id.app_logo);
        playerFrame = view.findViewById(R.id.fl_player);
        textureView = view.findViewById(R.id.texture_view);
        noContentText=view.findViewById(R.id.txt_no_content);
        // Stays hidden until playMedia receives a null or empty URL.
        noContentText.setVisibility(View.GONE);

        reminderIcon =  view.findViewById(R.id.iv_reminder_list);
        reminderIcon.setOnFocusChangeListener(new FocusScaleListener(reminderIcon,  1.7f));
        reminderIcon.setOnClickListener(this);

        progressBar = view.findViewById(R.id.progressBar_player);
        // NOtification
        notificationIcon = view.findViewById(R.id.ivNotification);
        notificationIcon.setOnFocusChangeListener(new FocusScaleListener(notificationIcon,  1.7f));
        notificationIcon.setOnClickListener(this);
        // The notification icon is shown only on devices that UtilMethods.isTvDevice does not
        // report as TV.
        if (!UtilMethods.isTvDevice(activity)) {
            notificationIcon.setVisibility(View.VISIBLE);
        } else {
            notificationIcon.setVisibility(View.GONE);
        }
        // Player initialize
        mediaPlayer = new MediaPlayer();
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                if (mediaPlayer != null) {
                    // The Surface wraps the texture and is kept in previewSurface so that
                    // onSurfaceTextureDestroyed can release it.
                    Surface videoSurface = new Surface(surface);
                    previewSurface = videoSurface;
                    mediaPlayer.setSurface(videoSurface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true tells TextureView to release the SurfaceTexture itself when the
                // view goes away; the Surface made from it is released here.
                if (previewSurface != null) {
                    previewSurface.release();
                    previewSurface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
        radioIcon = view.findViewById(R.id.iv_radio);
        radioIcon.setOnFocusChangeListener(new FocusScaleListener(radioIcon, 1.7f));

        // Each tile gets a label string, centred gravity, an icon drawable and an icon size. The
        // size is read as a float pixel value from the dimension resource and truncated to int by
        // the cast.
        liveTvView.setDashboardContent(activity.getString(R.string.str_dashboard_live_tv), Gravity.CENTER, R.drawable.new_ic_tv, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        moviesView.setDashboardContent(activity.getString(R.string.str_dashboard_movie), Gravity.CENTER, R.drawable.new_ic_movies, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        seriesView.setDashboardContent(activity.getString(R.string.str_dashboard_series), Gravity.CENTER, R.drawable.new_ic_series, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        epgView.setDashboardContent(activity.getString(R.string.str_dashboard_epg), Gravity.CENTER, R.drawable.new_ic_epg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recentView.setDashboardContent(activity.getString(R.string.str_dashboard_recents), Gravity.CENTER, R.drawable.new_ic_history, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        favouriteView.setDashboardContent(activity.getString(R.string.str_dashboard_favourites), Gravity.CENTER, R.drawable.new_ic_favourites, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        settingsView.setDashboardContent(activity.getString(R.string.str_dashboard_settings), Gravity.CENTER, R.drawable.new_ic_settings, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        catchUpView.setDashboardContent(activity.getString(R.string.str_dashboard_catch_up), Gravity.CENTER, R.drawable.new_ic_catch_up, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recordingView.setDashboardContent(activity.getString(R.string.str_dashboard_recording), Gravity.CENTER, R.drawable.new_ic_recording, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        multiScreenView.setDashboardContent(activity.getString(R.string.str_dashboard_multi_screen), Gravity.CENTER, R.drawable.new_ic_multi_screen, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        searchView.setDashboardContent(activity.getString(R.string.str_search), Gravity.CENTER, R.drawable.ic_search_svg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));


        // The top-bar icons use the same 1.7f factor for FocusScaleListener as the reminder,
        // notification and radio icons.
        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7f));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7f));
        settingIcon.setOnFocusChangeListener(new FocusScaleListener(settingIcon, 1.7f));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7f));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7f));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7f));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7f));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7f));

        accountLayout.setOnClickListener(this);
        playlistLayout.setOnClickListener(this);
        searchView.setOnClickListener(this);
        liveTvView.setOnClickListener(this);
        moviesView.setOnClickListener(this);
        seriesView.setOnClickListener(this);
        epgView.setOnClickListener(this);
        favouriteView.setOnClickListener(this);
        catchUpView.setOnClickListener(this);
        recordingView.setOnClickListener(this);
        multiScreenView.setOnClickListener(this);
        settingsView.setOnClickListener(this);

        switchAccountIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        recentView.setOnClickListener(this);
        settingIcon.setOnClickListener(this);
        wifiIcon.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
        logoutIcon.setOnClickListener(this);
        appListIcon.setOnClickListener(this);
        lockAppListIcon.setOnClickListener(this);
        // playMedia replaces this listener later. It removes it when the URL is empty and sets it
        // again when a URL loads.
        playerFrame.setOnClickListener(this);
        // The radio icon gets its listener here. Only loadRadioChannels sets it to VISIBLE.
        radioIcon.setOnClickListener(this);
        // Gives the Live TV tile the initial focus, so D-pad navigation starts there.
        liveTvView.requestFocus();
    }


    /**
     * Shows the radio icon when getRadioCategories returns any channels. When the list is
     * empty or null, the icon keeps the visibility it already had.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadRadioChannels() {
        // The process step fills the shared radioChannels field. onResult then reads that field to
        // set hasRadioChannels and the icon.
        new BackgroundTask<Void, Void>() {

            @Override
            public Void process(Void... voids) {
                radioChannels = AppDatabase.initInstance(activity).getRadioCategories();
                return null;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);

                if (radioChannels != null) {
                    if (!radioChannels.isEmpty()) {
                        hasRadioChannels = true;
                        radioIcon.setVisibility(View.VISIBLE);
                    } else {
                        hasRadioChannels = false;
                        Log.e(TAG, "onPostExecute: getradiochannel is   empty:");
                    }
                } else {
                    hasRadioChannels = false;
                    Log.e(TAG, "onPostExecute: getradiochannel is null");
                }
            }
        }.execute();
    }


    /**
     * Looks up the stored account record and writes its expiry to expireDateText. Shared profiles
     * are looked up by the parent profile id, and other profiles by their own uid. When no record
     * is found, the text is left as it was. A missing or empty expiry shows the unlimited string.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadExpiryDate(){
        new BackgroundTask<Void, Void>() {
            XstreamUserInfoModel xstreamUserInfo;
            String expireText;

            @Override
            public Void process(Void... voids) {
                if (CommonMethods.isSharedProfile(remoteConfig)) {
                    xstreamUserInfo = AppDatabase.initInstance(activity).getXstreamUser(connectionInfo.getParent_profile_id());
                } else {
                    xstreamUserInfo = AppDatabase.initInstance(activity).getXstreamUser(connectionInfo.getUid());
                }
                return null;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                if (xstreamUserInfo != null) {
                    if (xstreamUserInfo != null && xstreamUserInfo.getExpiry_date() != null && !xstreamUserInfo.getExpiry_date().equalsIgnoreCase("")) {
                        // Uses the same seconds-to-milliseconds conversion as bindData, so "60"
                        // becomes 60000 before formatting.
                        expireText = UtilMethods.formatDate(Long.parseLong(xstreamUserInfo.getExpiry_date()) * 1000, "dd MMM yyyy");
                    } else {
                        expireText = activity.getString(R.string.str_unlimited);
                    }
                    UtilMethods.logDebug("expire123_", String.valueOf(expireText));
                    // Falls back to the unlimited string if formatDate produced empty text.
                    if (!TextUtils.isEmpty(expireText)) {
                        expireDateText.setText(expireText);
                    } else {
                        expireDateText.setText(activity.getString(R.string.str_unlimited));
                    }
                }
            }
        }.execute();
    }

    /**
     * Reads the last notification JSON from preferences. Gson returns null for null or empty
     * input, and that case hides the ticker. The ticker is also hidden when remoteConfig is null
     * or dashbord_ticker is off. The marquee is started only after the title and message are set.
     */
    private void showTicker() {
        Gson gson = new Gson();
        String notificationsJson = MyApplication.getInstance().getPrefManager().getNotificationsJson();
        notifications = gson.fromJson(notificationsJson, ModelNotifications.class);
        if (notifications != null) {

            if (remoteConfig != null && remoteConfig.getDashbord_ticker()) {
                tickerLayout.setVisibility(View.VISIBLE);
                tickerTitle.setText(notifications.getTitle());
                tickerText.setText(notifications.getMsg());
                tickerText.start();
            } else {
                tickerLayout.setVisibility(View.GONE);
            }

        } else {
            tickerLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Delegates to UtilMethods.openStream with the type string from the clicked tile: "live",
     * "movie" or "series".
     */
    @SuppressLint("StaticFieldLeak")
    private void openStreamCategory(String stream_type) {
        UtilMethods.openStream(activity, connectionInfo, stream_type);
    }
    /**
     * Loads the given URL on the shared player, or shows the no-content text when the URL is null
     * or empty. Preparation is asynchronous, so the progress bar stays visible until onPrepared or
     * a buffering-end event. onError, or an exception thrown here, moves on by raising retryCount
     * and calling loadChannelAt. An empty URL ends the chain, because no error callback fires for
     * it.
     */
    private void playMedia(String urls) {
        UtilMethods.logDebug("groupList123_url", String.valueOf(urls));
        String videoUrl;
        if (urls == null || urls.equalsIgnoreCase("")) {
            Log.e(TAG, "playMedia: url is null");

            noContentText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            // With no stream there is nothing to open full screen, so taps on the frame are
            // dropped.
            playerFrame.setOnClickListener(null);

        } else {
            videoUrl = urls;
            noContentText.setVisibility(View.GONE);
            playerFrame.setOnClickListener(this);
            try {
                // reset returns the player to the idle state, which setDataSource requires.
                // Without it a second load would throw IllegalStateException and fall to the catch
                // below.
                mediaPlayer.reset();
                Map<String, String> headers = new HashMap<>();
                // The request carries one extra HTTP header whose name and value come from the
                // remote config.
                headers.put(remoteConfig.getOnlineHeaderKey(), remoteConfig.getOnlineHeaderValue());
                mediaPlayer.setDataSource(activity, Uri.parse(videoUrl), headers);
                // prepareAsync returns at once. The outcome is reported to the onPrepared and
                // onError listeners set below.
                mediaPlayer.prepareAsync();
                progressBar.setVisibility(View.VISIBLE);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // If the fragment was paused while preparing, the player is prepared but
                        // not started and the progress bar stays visible. onResume then runs
                        // loadChannelAt again.
                        if (!isPaused) {
                            progressBar.setVisibility(View.GONE);
                            mediaPlayer.start();
                            playbackStarted = true;
                        }
                    }
                });
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        UtilMethods.logDebug("groupList123_error", String.valueOf(what));
                        // Example: the stored channel at retry 0 fails, so retry 1 loads the
                        // second channel of the first live group, and retry 2 loads the third.
                        // When the index passes the end of that group, loadChannelAt yields a null
                        // URL and playMedia stops at the no-content text.
                        retryCount++;
                        if (!isLoggingOut) {
                            // Try the next channel of the group
                            loadChannelAt(retryCount);
                        }
                        // Returning true marks the error as handled, so MediaPlayer does not go on
                        // to call an OnCompletionListener.
                        return true;
                    }
                });
                mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        UtilMethods.logDebug("groupList123_onInfo", String.valueOf(what));
                        // The buffering start and end events show and hide the same progress bar
                        // that prepare uses.
                        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                            progressBar.setVisibility(View.VISIBLE);
                        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                            progressBar.setVisibility(View.GONE);
                        }
                        return false;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                progressBar.setVisibility(View.GONE);
                // Synchronous failures, such as a bad URI or a state error from setDataSource,
                // take the same retry path as an asynchronous error.
                retryCount++;
                if (!isLoggingOut) {
                    loadChannelAt(retryCount);
                }
            }
        }

    }
    /**
     * Logs the click to analytics, then dispatches on the view id. Most branches start an activity
     * and pass connectionInfo under "connectionInfoModel". For SettingsFragmentActivity, req_name
     * and req_tag select the page; for the search, category and live TV screens, media_type
     * selects the mode.
     */
    @Override
    public void onClick(View v) {
        Analytics2.getInstance().logClick(v, this);
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_upgrade_to_premium:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.UPGRADE_PREMIUM);
                intent.putExtra("req_tag", 20);
                startActivity(intent);
                break;
            case R.id.ivNotification:
                intent = new Intent(activity, AnnouncementActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
                break;
            case R.id.iv_reminder_list:
                Log.e(TAG, "onClick: iv_reminder_list");
                intent = new Intent(activity, RemainderListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "catch_up");
                startActivity(intent);
                break;
            // Opens the live TV screen in "radio_streams" mode.
            case R.id.iv_radio:
                intent = new Intent(activity, LiveTVActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "radio_streams");
                startActivity(intent);
                break;
            case R.id.ll_vpn:
                // The rewarded dialog appears only when all of these hold: a remote config is
                // present and not subscribed, the activity's rewarded ad exists and is ready, and
                // the activity config's in-app status is on. Otherwise the VPN page opens when
                // is_vpn_on is set, and a no-permission toast appears when it is not.
                if (remoteConfig != null && !remoteConfig.isIs_subscribed() && activity.rewardedAd != null && activity.remoteConfig.getSub_in_app_status() && CommonMethods.isAdReady(activity.rewardedAd)) {
                    CommonMethods.showRewardedDialog(activity, activity.getString(R.string.str_rewarded_unlock_vpn_header),
                            activity.getString(R.string.str_rewarded_unlock_vpn_text), activity.rewardedAd);
                } else {
                    if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                    intent = new Intent(activity, SettingsFragmentActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("req_name", RequestNames.VPN);
                    intent.putExtra("req_tag", 19);
                    startActivity(intent);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                }

                break;
            case R.id.ll_account:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.ACCOUNT);
                intent.putExtra("req_tag", 1);
                startActivity(intent);
                break;
            case R.id.ll_livetv:
                openStreamCategory("live");
                break;
            case R.id.ll_movies:
                openStreamCategory("movie");
                break;
            case R.id.ll_series:
                openStreamCategory("series");
                break;
            case R.id.ll_favourite:
                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_favourite");
                startActivity(intent);
                break;
            case R.id.ll_recent:
                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_history");
                startActivity(intent);
                break;
            case R.id.ll_epg:
                intent = new Intent(activity, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "epg");
                startActivity(intent);
                break;
            case R.id.ll_catch_up:
                // Catch-up opens only when UtilMethods.isCatchUpEnabled allows it for the current
                // config. Otherwise the same no-permission toast as the VPN path appears.
                if (UtilMethods.isCatchUpEnabled(remoteConfig)) {
                    intent = new Intent(activity, CategoryListActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", "catch_up");
                    startActivity(intent);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ll_multi_screen:
                intent = new Intent(activity, MultiScreenActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
                break;
            case R.id.ll_search:
                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_search");
                startActivity(intent);
                break;
            case R.id.iv_setting:
                // Asks for confirmation first. Only onAccept leaves the app for system settings.
                DialogUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.str_system_setting_warning),
                        new DialogCallbacks.OnDialogChoiceListener() {
                            @Override
                            public void onAccept(Dialog dialog) {
                                dialog.dismiss();
                                try {
                                    // Prefers the Android TV settings app when it is installed,
                                    // started in a new task, and otherwise uses the platform's
                                    // generic settings action. A failure to start either one shows
                                    // a short toast instead of crashing.
                                    if (UtilMethods.isAppInstalled(activity, "com.android.tv.settings")) {
                                        Intent intent = new Intent();
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setComponent(new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings"));
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                        startActivity(intent);
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onReject(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });

                break;

            case R.id.iv_lock_app_list:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.LOCK_APP_LIST);
                intent.putExtra("req_tag", 23);
                startActivity(intent);
                break;

            case R.id.iv_app_list:
            case R.id.ll_app_list:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.APP_LIST);
                intent.putExtra("req_tag", 22);
                startActivity(intent);
                break;
            case R.id.llplaylist:
                // The prompt text depends on logout mode. Accepting clears EpgDownloader.isActive
                // before logout.
                DialogUtils.showButtonDialog(activity, UtilMethods.isLogoutMode(remoteConfig) ? "Are you sure want to Logout?" : "Are you sure want to switch profile?", new DialogCallbacks.OnDialogButtonListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        EpgDownloader.isActive = false;
                        logout();
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog) {
                    }
                });
                break;
            case R.id.iv_switch_account:
                // Switch account mode
                EpgDownloader.isActive = false;
                logout();
                break;
            // Unlike the two switch paths above, this one asks through showConfirmDialog and
            // leaves EpgDownloader.isActive unchanged.
            case R.id.iv_logout:
                // Logout mode
                DialogUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.str_logout_warning),
                        new DialogCallbacks.OnDialogChoiceListener() {
                            @Override
                            public void onAccept(Dialog dialog) {
                                dialog.dismiss();
                                logout();
                            }

                            @Override
                            public void onReject(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });

                break;
            case R.id.iv_refresh:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.REFRESH);
                intent.putExtra("req_tag", 17);
                startActivity(intent);
                break;
            case R.id.iv_wifi:
                // Opens the system Wi-Fi settings directly, with no confirmation and no extras.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            case R.id.iv_search:
                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_search");
                startActivity(intent);


                break;

            case R.id.fl_player:
                // Nothing has loaded yet, or the last attempt found no channel, so the tap is
                // ignored.
                if (currentChannel == null) {
                    break;
                }
                // Starts live TV in full-screen mode with the preview channel and its category
                // name as extras.
                intent = new Intent(activity, LiveTVActivity.class);
                intent.putExtra("media_type", "live_fullscreen");
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("currentPlayingChannel", currentChannel);
                intent.putExtra("currentlySelectedGroupName", currentChannel.getLiveTVModel().getCategory_name());
                activity.startActivity(intent);
                break;

            case R.id.ll_recording:
                showRecordings();
                break;

            case R.id.ll_settings:
                // Which settings page opens is left to UtilMethods.openSettingsPage, based on the
                // remote config.
                UtilMethods.openSettingsPage(remoteConfig, activity, connectionInfo);
                break;
        }
    }

    /**
     * When the app holds the permission checked for AppConstants.SHARE_PACKAGE, builds ACTION_SEND
     * intents aimed at each installed activity whose package name contains that value. Each intent
     * carries the remote config and a colour set as JSON, plus the storage path settings. Without
     * that permission, it opens the SHOW_RECORDINGS page in SettingsFragmentActivity instead.
     */
    private void showRecordings() {
        if (CommonMethods.hasPermission(activity, AppConstants.SHARE_PACKAGE)) {
            Intent lIntent;
            List<Intent> targetedShareIntents = new ArrayList<Intent>();
            PackageManager pm = activity.getPackageManager();
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("*/*");
            List<ResolveInfo> resInfos = pm.queryIntentActivities(shareIntent, 0);
            for (int i = 0; i < resInfos.size(); i++) {
                ResolveInfo ri = resInfos.get(i);
                String packageName = ri.activityInfo.packageName;
                Log.e("Package Name", packageName);
                // This is a substring match, so any package whose name merely contains the
                // constant is also targeted.
                if (packageName.contains(AppConstants.SHARE_PACKAGE)) {
                    lIntent = new Intent();
                    lIntent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                    lIntent.setAction(Intent.ACTION_SEND);
                    lIntent.setType("*/*");

                    Gson gson1 = new Gson();
                    String remoteConfigJson = gson1.toJson(remoteConfig);
                    Bundle bundle = new Bundle();
                    // The colours are resolved to int values from this app's resources, because
                    // resource ids from this package would not resolve in another one.
                    ColorModel colorModelforrecording = new ColorModel();
                    colorModelforrecording.setUnselected_btn_color(activity.getResources().getColor(R.color.unselected_btn_color));
                    colorModelforrecording.setUnselected_categoryList(activity.getResources().getColor(R.color.unselected_categoryList));
                    colorModelforrecording.setSelected_color(activity.getResources().getColor(R.color.selected_color));
                    colorModelforrecording.setFocused_selected_color(activity.getResources().getColor(R.color.focused_selected_color));
                    colorModelforrecording.setSelected_categoryList(activity.getResources().getColor(R.color.selected_categoryList));
                    colorModelforrecording.setSecondary_text_color(activity.getResources().getColor(R.color.secondary_text_color));
                    colorModelforrecording.setColor_dialog_bg(activity.getResources().getColor(R.color.color_dialog_bg));
                    colorModelforrecording.setTab_selected(activity.getResources().getColor(R.color.tab_selected));
                    colorModelforrecording.setFocused_color(activity.getResources().getColor(R.color.focused_color));

                    Gson gson = new Gson();
                    String colorModelJson = gson.toJson(colorModelforrecording);
                    bundle.putString("colorModelforrecording", colorModelJson);
                    bundle.putString("remoteConfigModelforrecording", remoteConfigJson);
                    bundle.putString("reqtype", "showrecordinglist");
                    bundle.putString("currently_selected_background_image", AppConstants.BACKGROUND_IMAGE);
                    // The whole bundle travels under the "showrecordinglist" extra. pkgname
                    // carries this app's package name.
                    lIntent.putExtra("showrecordinglist", bundle);
                    lIntent.putExtra("pkgname", activity.getPackageName());
                    lIntent.putExtra("ispathotgselected", DashBoardActivity.isPathRootOrRelative());
                    lIntent.putExtra("path", MyApplication.getInstance().getPrefManager().getStoragePath());

                    // setPackage and setComponent together pin the intent to exactly the matched
                    // activity.
                    lIntent.setPackage(packageName);
                    targetedShareIntents.add(lIntent);
                }
            }
            // When no activity matched, the method only prints to standard output, and the user
            // sees nothing.
            if (targetedShareIntents.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                // The first targeted intent becomes the chooser's main intent, and the rest go in
                // EXTRA_INITIAL_INTENTS. With three matches, one is the target and two are added
                // as extra choices. remove(0) keeps the first from appearing twice.
                Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                activity.startActivity(chooserIntent);
            }
        } else {
            Intent intent = new Intent(activity, SettingsFragmentActivity.class);
            intent.putExtra("req_name", RequestNames.SHOW_RECORDINGS);
            intent.putExtra("req_tag", 12);
            intent.putExtra("connectionInfoModel", connectionInfo);
            activity.startActivity(intent);
        }
    }

    /**
     * Sets isLoggingOut before handing off, so a playback error arriving during teardown does not
     * start another loadChannelAt.
     */
    @SuppressLint("StaticFieldLeak")
    private void logout() {
        isLoggingOut = true;
        CommonMethods.logoutMe(activity, connectionInfo, remoteConfig);
    }

    /**
     * Runs before onCreateView, so activity and connectionInfo are set before bindViews and
     * bindData use them. The cast throws ClassCastException under any host other than
     * DashBoardActivity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (DashBoardActivity) getActivity();
        connectionInfo = DashBoardActivity.connectionInfo;
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Inflates without attaching to the container, passing false, because the fragment manager
     * adds the returned view itself. The screen and event names are recorded for analytics before
     * any view is bound.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_dashboard_seventeen, container, false);
        Analytics2.logScreen("Dashboard 17 layout", activity);
        Analytics2.getInstance().logEvent("17 layout");

        // Order matters here. Views must be bound before bindData sets their text and visibility,
        // and before loadRadioChannels can show the radio icon.
        bindViews(fragmentView);
        bindData();
        loadRadioChannels();
        return fragmentView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Frees the player when the view is torn down. The Surface made from the texture is released
     * separately by onSurfaceTextureDestroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This disconnects the data source from MediaPlayer
        // and unregisters it as a service client.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * isPaused is set before the pause, so an onPrepared that arrives later will not start
     * playback.
     */
    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    /**
     * Runs on first show and on every return. It restarts the lookup at the current retryCount, so
     * a preview that failed earlier resumes from the later channel. An exception thrown while
     * starting the task is swallowed.
     */
    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        try {
            loadChannelAt(retryCount);
        } catch (Exception ignored) {
        }
    }

    /**
     * Picks the preview channel off the main thread and plays it in onResult. A stored current
     * channel is used for the first attempt (retry 0); otherwise retry indexes into the channels of
     * the first live group's category.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadChannelAt(int retry) {
        // onStart shows the progress bar, process chooses the channel and builds streamUrl, and
        // onResult passes that URL to playMedia.
        new BackgroundTask<Void, Void>() {
            String streamUrl;

            @Override
            public void onStart() {
                super.onStart();
                progressBar.setVisibility(View.VISIBLE);
                playbackStarted = false;
            }

            @Override
            public Void process(Void... voids) {
                // Lists all live channels for this uid. Only the first entry's category is used,
                // to choose the group the retries walk through.
                List<LiveChannelModel> groupList = AppDatabase.initInstance(activity).getLiveChannelsAll(connectionInfo.getUid(), true,
                        "live");
                // Reads the stored channel for this uid, which is used only at retry 0.
                LiveChannelWithEpgModel channelWithEpgModel = AppDatabase.initInstance(activity).getLiveChannelWithEpg(connectionInfo.getUid());


                // 1 - Check temp current channel
                if (channelWithEpgModel != null && retry == 0) {
                    currentChannel = channelWithEpgModel;
                } else {
                    // Cleared first so that a stale channel from an earlier attempt is not
                    // replayed when the group lookup finds nothing.
                    currentChannel = null;
                    if (groupList != null && !groupList.isEmpty()) {
                        List<LiveChannelWithEpgModel> liveChannelList = AppDatabase.initInstance(activity).getLiveChannelWithEpgGroup(connectionInfo.getUid(), groupList.get(0).getCategory_name());
                        UtilMethods.logDebug("groupList123_liveChannelList", String.valueOf(liveChannelList));


                        // When the group has no entry at index retry, currentChannel stays
                        // null.
                        if (liveChannelList != null && liveChannelList.size() > retry) {
                            currentChannel = liveChannelList.get(retry);
                        }
                    }
                }

                if (currentChannel != null) {
                    LiveChannelModel liveTVModel = currentChannel.getLiveTVModel();
                    if (liveTVModel != null) {
                        String streamId = liveTVModel.getStream_id();

                        // A stream id that already contains "http" is used as the full URL.
                        // Otherwise buildLiveUrl builds one for the "live" type with "ts" and the
                        // model's TS and m3u8 links. If currentChannel or its model is null,
                        // streamUrl stays null.
                        if (streamId.contains("http")) {
                            streamUrl = streamId;
                        } else {
                            streamUrl = CommonMethods.buildLiveUrl(activity, connectionInfo, "live", liveTVModel.getStream_id(),
                                    "ts", liveTVModel.getLinkTS(),
                                    liveTVModel.getLinkM3u8());
                        }
                    }

                }
                return null;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                // Runs after process has finished, so streamUrl holds its final value. A null
                // value makes playMedia show the no-content text.
                playMedia(streamUrl);

            }

        }.execute();
    }
}
