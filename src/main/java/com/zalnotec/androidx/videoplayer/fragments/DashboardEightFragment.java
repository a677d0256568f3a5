/*
 * Runs one dashboard screen of a live-TV player. It inflates a grid of menu tiles and icons, fills
 * in the account name, expiry date and ticker, and plays a preview live channel in an embedded
 * VLCPlayer. onCreateView calls bindViews, then bindData (which may start loadUserInfo and ends
 * with updateTicker), then loadRadioChannels. Each onResume starts loadChannel, whose result flows
 * through startPlayback into startVlcPlayer. Repository reads happen in BackgroundTask.process and
 * are written into fields such as radioChannels, currentChannel and streamUrl, which onResult then
 * reads to update views. The player is stopped in onPause and onStop and released in onDestroy or
 * when startVlcPlayer replaces it.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import app.epg.EpgDownloader;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.fof.android.vlcplayer.VLCPlayer;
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
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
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

/**
 * The fragment is its own click listener: bindViews registers this on each tappable view, and
 * onClick dispatches on the view id. Most fields are public and are filled during onCreate,
 * bindViews and bindData, so anything that reads them must run after those steps.
 */
public class DashboardEightFragment extends Fragment implements View.OnClickListener {

    /**
     * Bundle key under which newInstance stores its first argument; onCreate reads it back into
     * param1.
     */
    public static final String ARG_PARAM1 = "param1";
    /**
     * Bundle key for the second newInstance argument, which onCreate reads into param2.
     */
    public static final String ARG_PARAM2 = "param2";
    /**
     * Tag for every Log.e call in this class.
     */
    public static final String LOG_TAG = "DashboardEightFrag";
    /**
     * Filled by loadRadioChannels from the repository's radio categories; a non-empty result
     * reveals the radio icon.
     */
    public List<LiveChannelModel> radioChannels = new ArrayList<>();
    /**
     * Set to false when loadChannel starts its task; nothing in this class sets it to true.
     */
    public boolean isDataLoading = false;
    /**
     * True from onPause until the next onResume.
     */
    public boolean isPaused = false;
    /**
     * Position within the fallback channel group that onResume passes to loadChannel. It starts at
     * 0, which picks the group's first channel.
     */
    public int channelIndex = 0;
    // UI components
    public FrameLayout playerLayout, textureLayout;
    public ProgressBar progressBar;
    /**
     * Copied from DashBoardActivity's static field in onCreateView and may be null; bindData,
     * onResume and the intents built in onClick all read it.
     */
    public ConnectionInfoModel connectionInfo;
    public RelativeLayout tickerInfoLayout;
    public ImageView refreshIcon, reminderIcon, radioIcon, logoutIcon, switchAccountIcon
            , notificationIcon, searchIcon, appLogo, settingIcon, lockAppListIcon, appListIcon, wifiIcon;
    public LinearLayout accountLayout, playlistLayout;
    public TextView accountNameText, tickerTitle, noContentText, expireDateText;
    public MarqueeView tickerText;
    // VLC Player
    public VLCPlayer vlcPlayer;
    /**
     * Set inside loadChannel's background step and read by the fl_player click. A load that finds
     * no channel leaves the previous value in place.
     */
    public LiveChannelWithEpgModel currentChannel;
    public SevenDashboardTextView liveTvItem, moviesItem, seriesItem, epgItem, vpnItem
            , recentItem, refreshDataItem, favouriteItem
            , settingsItem, multiScreenItem, recordingItem, catchUpItem, searchItem, appListItem;
    /**
     * Cast from getActivity() in onCreate, so hosting this fragment in any other activity type
     * throws ClassCastException.
     */
    public DashBoardActivity activity;
    public String param1, param2;
    /**
     * Mirrors the outcome of loadRadioChannels: true only when the radio list came back non-empty.
     */
    public boolean hasRadioChannels = false;
    /**
     * Read from MyApplication in bindData and may be null; most branches that depend on it check
     * for null first.
     */
    public RemoteConfigModel remoteConfig;
    /**
     * Parsed from stored JSON in updateTicker; null hides the ticker.
     */
    public ModelNotifications notifications;
    /**
     * Set just before logout is delegated to CommonMethods.
     */
    public boolean isLoggingOut = false;

    /**
     * Android recreates fragments through a public no-argument constructor, so arguments must
     * travel through newInstance and the Bundle rather than through this constructor.
     */
    public DashboardEightFragment() {

    }

    /**
     * Stores both strings in the arguments Bundle, which survives fragment recreation, so onCreate
     * can read them back.
     */
    public static DashboardEightFragment newInstance(String param1, String param2) {
        DashboardEightFragment fragment = new DashboardEightFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken here, before onCreateView, because bindViews and bindData use activity for
        // strings, resources and repository access.
        this.activity = (DashBoardActivity) getActivity();
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Screen and event analytics are logged each time the view is created, not only once per
        // fragment.
        Analytics2.logScreen("Dashboard 8 layout", activity);
        Analytics2.getInstance().logEvent("8 layout");
        // connectionInfo must be set before bindData runs, since bindData chooses between the
        // code-mode expiry path and loadUserInfo based on it.
        this.connectionInfo = DashBoardActivity.connectionInfo;
        View view = inflater.inflate(R.layout.fragment_dashboard_eight, container, false);
        // bindViews must come before bindData and loadRadioChannels, because both of them change
        // the visibility and text of views it looks up.
        bindViews(view);
        bindData();
        loadRadioChannels();
        return view;
    }

    /**
     * Loads the radio list through a BackgroundTask. Only a non-empty result changes anything
     * visible, by showing radioIcon; a null or empty list only logs and sets hasRadioChannels
     * false, leaving the icon as the layout defined it.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadRadioChannels() {
        new BackgroundTask<Void, Void>() {

            @Override
            public Void process(Void... param) {
                // Replaces the field's initial empty list with the repository result, which may be
                // null; onResult checks for both null and empty.
                radioChannels = PlaylistRepository.initInstance(activity).getRadioCategories();
                return null;
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);
                if (radioChannels != null) {
                    if (!radioChannels.isEmpty()) {
                        hasRadioChannels = true;
                        radioIcon.setVisibility(View.VISIBLE);
                    } else {
                        hasRadioChannels = false;
                        Log.e(LOG_TAG, "onPostExecute: getradiochannel is   empty:");
                    }
                } else {
                    hasRadioChannels = false;
                    Log.e(LOG_TAG, "onPostExecute: getradiochannel is null");
                }
            }

        }.execute();
    }

    /**
     * Looks up every view by id, sets the tile labels and icons, attaches focus-scale listeners
     * and registers this fragment as the click listener. Every view it touches must exist in
     * fragment_dashboard_eight, or the first call on a missing one throws NullPointerException.
     */
    private void bindViews(View view) {

        liveTvItem = view.findViewById(R.id.ll_livetv);
        moviesItem = view.findViewById(R.id.ll_movies);
        seriesItem = view.findViewById(R.id.ll_series);
        epgItem = view.findViewById(R.id.ll_epg);
        vpnItem = view.findViewById(R.id.ll_vpn);
        recentItem = view.findViewById(R.id.ll_recent);
        favouriteItem = view.findViewById(R.id.ll_favourite);
        settingsItem = view.findViewById(R.id.ll_settings);
        catchUpItem = view.findViewById(R.id.ll_catch_up);
        recordingItem = view.findViewById(R.id.ll_recording);
        multiScreenItem = view.findViewById(R.id.ll_multi_screen);
        searchItem = view.findViewById(R.id.ll_search);
        appListItem = view.findViewById(R.id.ll_app_list);
        refreshDataItem = view.findViewById(R.id.ll_refreshdata);
        accountLayout = view.findViewById(R.id.ll_account);
        playlistLayout = view.findViewById(R.id.llplaylist);
        tickerInfoLayout = view.findViewById(R.id.rl_tickerinfo);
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
        noContentText = view.findViewById(R.id.txt_no_content);
        // Hidden until startPlayback decides whether a stream URL is available.
        noContentText.setVisibility(View.GONE);
        tickerText = view.findViewById(R.id.txttickertext);
        expireDateText = view.findViewById(R.id.tv_expire_date);
        appLogo = view.findViewById(R.id.app_logo);

        playerLayout = view.findViewById(R.id.fl_player);
        textureLayout = view.findViewById(R.id.texture_view);
        progressBar = view.findViewById(R.id.progressBar_player);

        reminderIcon = view.findViewById(R.id.iv_reminder_list);
        // Each icon gets its own FocusScaleListener with the same 1.7f factor; one instance is
        // made per view rather than shared.
        FocusScaleListener focusScaleListener = new FocusScaleListener(reminderIcon, 1.7f);
        reminderIcon.setOnFocusChangeListener(focusScaleListener);
        reminderIcon.setOnClickListener(this);


        notificationIcon = view.findViewById(R.id.ivNotification);
        FocusScaleListener focusScaleListener2 = new FocusScaleListener(notificationIcon, 1.7f);
        notificationIcon.setOnFocusChangeListener(focusScaleListener2);
        notificationIcon.setOnClickListener(this);
        // Notification visibility is fixed once here from UtilMethods; nothing later in this class
        // changes it.
        if (!UtilMethods.isNotificationHidden(activity))
            notificationIcon.setVisibility(View.VISIBLE);
        else
            notificationIcon.setVisibility(View.GONE);

        // The radio icon gets its focus listener here, but it is shown only by loadRadioChannels'
        // result.
        radioIcon = view.findViewById(R.id.iv_radio);
        FocusScaleListener focusScaleListener1 = new FocusScaleListener(radioIcon, 1.7f);
        radioIcon.setOnFocusChangeListener(focusScaleListener1);

        // Every tile uses the same dimension resource for its image size. getDimension returns
        // pixels as a float, and the int cast truncates, so for example 45.6 becomes 45.
        liveTvItem.setDashboardContent(activity.getString(R.string.str_dashboard_live_tv), Gravity.CENTER, R.drawable.new_ic_tv,
                (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        moviesItem.setDashboardContent(activity.getString(R.string.str_dashboard_movie), Gravity.CENTER, R.drawable.new_ic_movies,
                (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        seriesItem.setDashboardContent(activity.getString(R.string.str_dashboard_series), Gravity.CENTER, R.drawable.new_ic_series,
                (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        vpnItem.setDashboardContent(activity.getString(R.string.str_dashboard_vpn), Gravity.CENTER, R.drawable.ic_settings_vpn_svg,
                (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        appListItem.setDashboardContent(activity.getString(R.string.str_dashboard_app_list), Gravity.CENTER, R.drawable.ic_settings_app,
                (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        refreshDataItem.setDashboardContent(activity.getString(R.string.str_refresh), Gravity.CENTER, R.drawable.ic_refresh_fullwhite_svg,
                (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        epgItem.setDashboardContent(activity.getString(R.string.str_dashboard_epg), Gravity.CENTER, R.drawable.new_ic_epg,
                (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recentItem.setDashboardContent(activity.getString(R.string.str_dashboard_recents), Gravity.CENTER, R.drawable.new_ic_history,
                (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        favouriteItem.setDashboardContent(activity.getString(R.string.str_dashboard_favourites), Gravity.CENTER, R.drawable.new_ic_favourites,
                (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        settingsItem.setDashboardContent(activity.getString(R.string.str_dashboard_settings), Gravity.CENTER, R.drawable.new_ic_settings,
                (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        catchUpItem.setDashboardContent(activity.getString(R.string.str_dashboard_catch_up), Gravity.CENTER, R.drawable.new_ic_catch_up,
                (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recordingItem.setDashboardContent(activity.getString(R.string.str_dashboard_recording), Gravity.CENTER, R.drawable.new_ic_recording,
                (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        multiScreenItem.setDashboardContent(activity.getString(R.string.str_dashboard_multi_screen), Gravity.CENTER, R.drawable.new_ic_multi_screen,
                (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        searchItem.setDashboardContent(activity.getString(R.string.str_search), Gravity.CENTER, R.drawable.ic_search_svg,
                (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

        FocusScaleListener focusScaleListener3 = new FocusScaleListener(appListIcon, 1.7f);
        appListIcon.setOnFocusChangeListener(focusScaleListener3);

        FocusScaleListener focusScaleListener4 = new FocusScaleListener(searchIcon, 1.7f);
        searchIcon.setOnFocusChangeListener(focusScaleListener4);

        FocusScaleListener focusScaleListener5 = new FocusScaleListener(settingIcon, 1.7f);
        settingIcon.setOnFocusChangeListener(focusScaleListener5);

        FocusScaleListener focusScaleListener6 = new FocusScaleListener(wifiIcon, 1.7f);
        wifiIcon.setOnFocusChangeListener(focusScaleListener6);

        FocusScaleListener focusScaleListener7 = new FocusScaleListener(refreshIcon, 1.7f);
        refreshIcon.setOnFocusChangeListener(focusScaleListener7);

        FocusScaleListener focusScaleListener8 = new FocusScaleListener(logoutIcon, 1.7f);
        logoutIcon.setOnFocusChangeListener(focusScaleListener8);

        FocusScaleListener focusScaleListener10 = new FocusScaleListener(switchAccountIcon, 1.7f);
        switchAccountIcon.setOnFocusChangeListener(focusScaleListener10);

        FocusScaleListener focusScaleListener11 = new FocusScaleListener(lockAppListIcon, 1.7f);
        lockAppListIcon.setOnFocusChangeListener(focusScaleListener11);

        // All targets route to the single onClick below. playerLayout is registered here, and
        // startPlayback can later clear or restore its listener depending on whether a URL exists.
        appListItem.setOnClickListener(this);
        accountLayout.setOnClickListener(this);
        playlistLayout.setOnClickListener(this);
        searchItem.setOnClickListener(this);
        liveTvItem.setOnClickListener(this);
        moviesItem.setOnClickListener(this);
        seriesItem.setOnClickListener(this);
        epgItem.setOnClickListener(this);
        vpnItem.setOnClickListener(this);
        favouriteItem.setOnClickListener(this);
        catchUpItem.setOnClickListener(this);
        recordingItem.setOnClickListener(this);
        multiScreenItem.setOnClickListener(this);
        settingsItem.setOnClickListener(this);
        switchAccountIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        recentItem.setOnClickListener(this);
        settingIcon.setOnClickListener(this);
        wifiIcon.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
        logoutIcon.setOnClickListener(this);
        appListIcon.setOnClickListener(this);
        lockAppListIcon.setOnClickListener(this);
        playerLayout.setOnClickListener(this);
        radioIcon.setOnClickListener(this);
        refreshDataItem.setOnClickListener(this);

        // Gives the Live TV tile initial focus so focus-driven navigation starts there.
        liveTvItem.requestFocus();

    }

    /**
     * If an app matching SHARE_PACKAGE_FILTER is installed, builds one explicit ACTION_SEND intent
     * per matching share target, each carrying theme colors, remote config and path extras, and
     * opens a chooser over them. Otherwise it opens the settings screen with the share-recordings
     * request.
     */
    private void shareRecordings() {
        if (CommonMethods.isAppInstalled(activity, AppConstants.SHARE_PACKAGE_FILTER)) {
            List<Intent> targetShareIntents = new ArrayList<>();
            PackageManager pm = activity.getPackageManager();
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("*/*");
            // Lists every activity that accepts ACTION_SEND with a wildcard type; the loop then
            // keeps only those whose package name contains the filter.
            List<ResolveInfo> resInfos = pm.queryIntentActivities(shareIntent, 0);

            for (int i = 0; i < resInfos.size(); i++) {
                ResolveInfo resInfo = resInfos.get(i);
                //get package name
                String packageName = resInfo.activityInfo.packageName;
                Log.e("Package Name", packageName);
                //filter by package name

                if (packageName.contains(AppConstants.SHARE_PACKAGE_FILTER)) {
                    Intent recordingIntent = new Intent();
                    recordingIntent.setComponent(new ComponentName(packageName, resInfo.activityInfo.name));
                    recordingIntent.setAction(Intent.ACTION_SEND);
                    recordingIntent.setType("*/*");

                    // The remote config and a ColorModel built from this app's color resources are
                    // both serialized with Gson and passed as strings inside a nested Bundle under
                    // "showrecordinglist".
                    Gson gson = new Gson();
                    String remoteConfigModelJson = gson.toJson(remoteConfig);
                    Bundle recordingBundle = new Bundle();
                    ColorModel colorModel = new ColorModel();
                    colorModel.setUnselected_btn_color(activity.getResources().getColor(R.color.unselected_btn_color));
                    colorModel.setUnselected_categoryList(activity.getResources().getColor(R.color.unselected_categoryList));
                    colorModel.setSelected_color(activity.getResources().getColor(R.color.selected_color));
                    colorModel.setFocused_selected_color(activity.getResources().getColor(R.color.focused_selected_color));
                    colorModel.setSelected_categoryList(activity.getResources().getColor(R.color.selected_categoryList));
                    colorModel.setSecondary_text_color(activity.getResources().getColor(R.color.secondary_text_color));
                    colorModel.setColor_dialog_bg(activity.getResources().getColor(R.color.color_dialog_bg));
                    colorModel.setTab_selected(activity.getResources().getColor(R.color.tab_selected));
                    colorModel.setFocused_color(activity.getResources().getColor(R.color.focused_color));
                    recordingBundle.putString("colorModelforrecording", gson.toJson(colorModel));
                    recordingBundle.putString("remoteConfigModelforrecording", remoteConfigModelJson);
                    recordingBundle.putString("reqtype", "showrecordinglist");
                    recordingBundle.putString("currently_selected_background_image", AppConstants.SELECTED_BACKGROUND_IMAGE);
                    recordingIntent.putExtra("showrecordinglist", recordingBundle);
                    recordingIntent.putExtra("pkgname", activity.getPackageName());
                    // The receiving app also gets the caller's package name, the root-or-relative
                    // path flag and the selected storage path from preferences.
                    recordingIntent.putExtra("ispathotgselected", DashBoardActivity.isPathRootOrRelative());
                    recordingIntent.putExtra("path", MyApplication.getInstance().getPrefManager().getSelectedPath());
                    recordingIntent.setPackage(packageName);

                    targetShareIntents.add(recordingIntent);
                }
            }
            // When the filter app is installed but none of its activities answer ACTION_SEND,
            // nothing is launched and only a console line is printed.
            if (targetShareIntents.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                // remove(0) both picks the chooser's primary intent and drops it from the list, so
                // it is not repeated in EXTRA_INITIAL_INTENTS. For example, three matches give one
                // primary intent plus two initial intents.
                Intent intent = Intent.createChooser(targetShareIntents.remove(0), "Choose app to share");
                intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[]{}));
                activity.startActivity(intent);
            }
        } else {
            // Fallback when the filter app is absent: the settings screen is opened with the
            // share-recordings request and tag 12.
            Intent intent = new Intent(activity, SettingsFragmentActivity.class);
            intent.putExtra("req_name", RequestNames.REQ_SHARE_RECORDINGS);
            intent.putExtra("req_tag", 12);
            intent.putExtra("connectionInfoModel", connectionInfo);
            activity.startActivity(intent);
        }
    }

    /**
     * Passes the stream type ("live", "movie" or "series" from onClick) straight to
     * UtilMethods.openStreamPlayer along with the current connection.
     */
    @SuppressLint("StaticFieldLeak")
    private void launchStream(final String stream_type) {
        UtilMethods.openStreamPlayer(activity, connectionInfo, stream_type);
    }

    /**
     * Fills the logo, the account name and the expiry text, and decides which icons to show.
     * Visibility is decided in layers: the platform name sets switch-account versus logout first,
     * then the remote config's logout-mode and multi-profile checks override it. For example, with
     * multi-profile on, the switch-account icon ends up shown even if logout mode had just shown
     * logout.
     */
    private void bindData() {
        CommonMethods.loadImage(activity, "app_logo", appLogo, R.drawable.logo_wide);
        remoteConfig = MyApplication.getRemoteConfig();
        String platform_name = MyApplication.getInstance().getPrefManager().getPlatformName();
        // Only an exact, case-insensitive match on one platform name shows switch-account at this
        // stage; a null name falls to the logout icon.
        if (platform_name != null && platform_name.equalsIgnoreCase("Purple IPTV")) {
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
        } else {
            switchAccountIcon.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }
        // Reads the static connection directly; it is the same value copied into connectionInfo in
        // onCreateView.
        if (DashBoardActivity.connectionInfo != null) {
            accountNameText.setText(DashBoardActivity.connectionInfo.getFriendly_name());
        } else {
            accountNameText.setText(activity.getString(R.string.unknown));
        }

        if (remoteConfig != null) {

            if (remoteConfig.getRemind_me()) {
                reminderIcon.setVisibility(View.VISIBLE);
            } else {
                reminderIcon.setVisibility(View.GONE);
            }

            if (remoteConfig.isShowWIFI()) {
                wifiIcon.setVisibility(View.VISIBLE);
            } else {
                wifiIcon.setVisibility(View.GONE);
            }


            if (remoteConfig.isShowSettings()) {
                settingIcon.setVisibility(View.VISIBLE);
            } else {
                settingIcon.setVisibility(View.GONE);
            }

            if (remoteConfig.isShowAppList()) {

            } else {

            }

            if (remoteConfig.isPrivate_menu()) {
                lockAppListIcon.setVisibility(View.VISIBLE);
            } else {
                lockAppListIcon.setVisibility(View.GONE);
            }

            // Overrides the platform-name choice whenever a remote config exists.
            if (UtilMethods.isLogoutMode(remoteConfig)) {
                switchAccountIcon.setVisibility(View.GONE);
                logoutIcon.setVisibility(View.VISIBLE);
            } else {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }

            // Checked last, so when multi-profile applies it wins over the logout-mode result just
            // above.
            if (CustomLoginActivity.isMultiProfile(remoteConfig.getMulti_profile())) {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
        }

        // Code-mode logins store server info as JSON on the connection, so the expiry is parsed
        // here on the spot. Other logins read a stored user record asynchronously in loadUserInfo.
        // A null connection leaves the expiry text untouched.
        if (connectionInfo != null) {
            if (FetchDataActivity.isCodeMode(connectionInfo)) {
                try {

                    ModelServerinfo modelServerinfo = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    String expDate = "N/A";
                    if (modelServerinfo != null) {
                        if (modelServerinfo.getUserInfo() != null && modelServerinfo.getUserInfo().getExpDate() != null) {
                            // The stored expiry is in seconds and is scaled to milliseconds before
                            // formatting; for example "1700000000" becomes 1700000000000. A
                            // non-numeric value throws NumberFormatException, which the catch
                            // turns into "N/A".
                            expDate = UtilMethods.formatDate(Long.parseLong(modelServerinfo.getUserInfo().getExpDate()) * 1000, "dd MMM yyyy");
                            expireDateText.setText(expDate);
                            Log.e(LOG_TAG, "bindData: exp date: " + expDate);
                        } else {
                            expireDateText.setText("N/A");
                        }
                    } else {
                        expireDateText.setText("N/A");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    expireDateText.setText("N/A");
                }
            } else {
                loadUserInfo();
            }
        }
        // Runs last, after remoteConfig has been assigned above, because the ticker depends on its
        // dashboard-ticker flag.
        updateTicker();
    }

    /**
     * Reads the stored user record in the background, keyed by the parent profile id when
     * parent-profile mode applies and by the connection's uid otherwise. A null record leaves the
     * expiry text unchanged.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadUserInfo() {
        new BackgroundTask<Void, Void>() {
            XstreamUserInfoModel userInfo;
            String expireText;

            @Override
            public Void process(Void... voids) {
                if (CommonMethods.isParentProfileMode(remoteConfig)) {
                    userInfo = PlaylistRepository.initInstance(activity).getXstreamUser(connectionInfo.getParent_profile_id());
                } else {
                    userInfo = PlaylistRepository.initInstance(activity).getXstreamUser(connectionInfo.getUid());
                }
                return null;
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);
                if (userInfo != null) {
                    if (userInfo != null && userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("")) {
                        // The seconds value is multiplied by 1000L to get milliseconds; a null or
                        // empty expiry shows the "unlimited" string instead.
                        expireText = UtilMethods.formatDate(Long.parseLong(userInfo.getExpiry_date()) * 1000L, "dd MMM yyyy");
                    } else {
                        expireText = activity.getString(R.string.str_unlimited);
                    }
                    UtilMethods.logDebug("expire123_", String.valueOf(expireText));
                    // Falls back to the same "unlimited" string if formatting yields an empty
                    // result.
                    if (!TextUtils.isEmpty(expireText)) {
                        expireDateText.setText(expireText);
                    } else {
                        expireDateText.setText(activity.getString(R.string.str_unlimited));
                    }
                }
            }
        }.execute();
    }

    // load Channel
    @SuppressLint("StaticFieldLeak")
    public final void loadChannel(final int index) {

        // Picks the preview channel and builds its URL. The stored channel-with-EPG for this
        // connection wins. Without one, it takes the category of the first live channel and
        // selects position index in that category's list. An out-of-range index, or empty lists,
        // leave currentChannel as it was. The resulting streamUrl, possibly null, goes to
        // startPlayback.
        new BackgroundTask<Void, Void>() {

            String streamUrl;

            @Override
            public void onStart2() {
                super.onStart2();
                // The spinner is shown before the lookup, and only onPlaying or a failure path in
                // startPlayback hides it again.
                progressBar.setVisibility(View.VISIBLE);
                isDataLoading = false;
            }

            @Override
            public Void process(Void... voids) {
                // The full live list is fetched so that its first element's category can name the
                // fallback group when no stored channel exists.
                List<LiveChannelModel> channelList = PlaylistRepository.initInstance(activity).getLiveChannelsAll(connectionInfo.getUid(), true, "live");
                LiveChannelWithEpgModel channel = PlaylistRepository.initInstance(activity).getLiveChannelWithEpg(connectionInfo.getUid());

                if (channel == null) {
                    if (channelList != null && !channelList.isEmpty()) {
                        List<LiveChannelWithEpgModel> liveChannelList = PlaylistRepository.initInstance(activity).getLiveChannelWithEpgGroup(connectionInfo.getUid(), channelList.get(0).getCategory_name());

                        UtilMethods.logDebug("groupList123_liveChannelList", String.valueOf(liveChannelList));
                        // The size check guards the index: with index 0, the group needs at least
                        // one channel; with index 3, it needs four.
                        if (liveChannelList != null && liveChannelList.size() > index) {
                            currentChannel = liveChannelList.get(index);
                        }
                    }
                } else {
                    currentChannel = channel;
                }
                if (currentChannel != null) {
                    LiveChannelModel liveChannel = currentChannel.getLiveTVModel();
                    if (liveChannel != null) {
                        // A stream id that already contains "http" is used as a full URL.
                        // Otherwise CommonMethods.buildStreamUrl assembles one for "live" with a
                        // "ts" extension, also passing the channel's TS and M3U8 links.
                        if (liveChannel.getStream_id().contains("http"))
                            streamUrl = liveChannel.getStream_id();
                        else
                            streamUrl = CommonMethods.buildStreamUrl(activity, connectionInfo, "live", liveChannel.getStream_id(), "ts", liveChannel.getLinkTS(), liveChannel.getLinkM3u8());
                    }
                }
                return null;
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);
                // Called even when no URL was built, so startPlayback's null branch can show the
                // no-content message.
                startPlayback(streamUrl);
            }
        }.execute();
    }

    /**
     * A null or empty URL shows the no-content text, hides the spinner and removes the player's
     * click listener, so tapping the empty preview does nothing. A usable URL restores the
     * listener before playback starts.
     */
    public final void startPlayback(final String url) {
        UtilMethods.logDebug("groupList123_url", String.valueOf(url));
        if (url != null && !url.equalsIgnoreCase("")) {
            noContentText.setVisibility(View.GONE);
            playerLayout.setOnClickListener(this);
            try {
                // The configured online header value is passed as the user agent. Any exception
                // from player setup shows the no-content text; the dashboard stays up.
                startVlcPlayer(url, remoteConfig.getOnlineHeaderValue());
            } catch (Exception e) {
                e.printStackTrace();
                noContentText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        } else {
            Log.e(LOG_TAG, "playMedia: url is null");
            noContentText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            playerLayout.setOnClickListener(null);
        }
    }

    // ------------------- VLC Player ----------------------
    public final void startVlcPlayer(String url, String userAgentStr) {
        // Tears down any previous player, then creates, attaches and initializes a fresh VLCPlayer
        // marked as live content. Headers are chosen as follows: a non-empty userAgentStr becomes
        // User-Agent. Otherwise the remote config's own header key and value are used, provided
        // the value is not null. Because startPlayback passes that same value as userAgentStr, the
        // second branch runs only when that value is empty.
        if (vlcPlayer != null)
            vlcPlayer.release();
        // Clears the old player view so only the new one sits in the layout.
        playerLayout.removeAllViews();
        vlcPlayer = new VLCPlayer(activity);
        playerLayout.addView(vlcPlayer);
        vlcPlayer.initPlayer(vlcPlayer, null, false);
        vlcPlayer.setLiveContent(true);
        Map<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(userAgentStr)) {
            headers.put("User-Agent", userAgentStr);
        } else {
            if (remoteConfig != null && remoteConfig.getOnlineHeaderValue() != null)
                headers.put(remoteConfig.getOnlineHeaderKey(), remoteConfig.getOnlineHeaderValue());
        }
        // Only onPlaying reacts, hiding the progress bar; the other callbacks are no-ops.
        vlcPlayer.setSource(Uri.parse(url), headers, new VLCPlayer.VlcEventChangeListener() {
            @Override
            public void RunningTime(String time, long inmili) {
            }

            @Override
            public void TotalTime(String time, long inmili) {
            }

            @Override
            public void onSwitchPlayer() {
            }

            @Override
            public void onEndReached() {
            }

            @Override
            public void onPlaying(Object Obj[]) {
                // View.post runs the hide on the UI thread, whichever thread delivers onPlaying.
                progressBar.post(() -> progressBar.setVisibility(View.GONE));
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onStopped() {
            }

            @Override
            public void onExit() {
            }

            @Override
            public void onVOut() {
            }
        });
    }

    /**
     * Stops playback again on stop, in addition to onPause; the player object itself is kept until
     * onDestroy or replacement.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (vlcPlayer != null)
            vlcPlayer.stop();
    }

    /**
     * Logs the click to analytics, then dispatches on the view id. Most cases start another
     * activity with the connection as an extra, and each settings request pairs its req_name with
     * its own req_tag number.
     */
    @Override
    public void onClick(View v) {
        Analytics2.getInstance().logClick(v, this);
        switch (v.getId()) {

            case R.id.fl_player: {
                // With no channel loaded, tapping the preview does nothing.
                if (currentChannel == null)
                    break;
                Intent intent = new Intent(activity, LiveTVActivity.class);
                intent.putExtra("media_type", "live_fullscreen");
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("currentPlayingChannel", currentChannel);
                // Fullscreen live TV gets the playing channel and its category name so it can open
                // in the same group.
                intent.putExtra("currentlySelectedGroupName", currentChannel.getLiveTVModel().getCategory_name());
                activity.startActivity(intent);
                break;
            }
            case R.id.iv_app_list:
            case R.id.ll_app_list: {
                Intent intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.REQ_APP_LIST);
                intent.putExtra("req_tag", 22);
                startActivity(intent);
                break;
            }
            case R.id.iv_lock_app_list: {
                Intent intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.REQ_LOCK_APP_LIST);
                intent.putExtra("req_tag", 23);
                startActivity(intent);
                break;
            }

            case R.id.ivNotification: {
                Intent intent = new Intent(activity, AnnouncementActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
                break;
            }

            // Logout asks for confirmation; accepting sets EpgDownloader.isActive to false before
            // logging out.
            case R.id.iv_logout:
                DialogUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.str_logout_warning), new DialogCallbacks.OnDialogChoiceListener() {
                    @Override
                    public void onAccept(Dialog dialog) {
                        dialog.dismiss();
                        EpgDownloader.isActive = false;
                        logout();
                    }

                    @Override
                    public void onReject(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                break;

            case R.id.iv_refresh: {
                Intent intentSettings = new Intent(activity, SettingsFragmentActivity.class);
                intentSettings.putExtra("connectionInfoModel", connectionInfo);
                intentSettings.putExtra("req_name", RequestNames.REQ_REFRESH_DATA);
                intentSettings.putExtra("req_tag", 17);
                startActivity(intentSettings);
                break;
            }

            case R.id.iv_search:
            case R.id.ll_search: {
                Intent intentsearch = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intentsearch.putExtra("connectionInfoModel", connectionInfo);
                intentsearch.putExtra("media_type", "universal_search");
                startActivity(intentsearch);
                break;
            }
            // After confirmation, opens the TV settings component directly if that package is
            // installed, and the generic system settings otherwise. Any exception from either
            // launch shows a short toast instead of crashing.
            case R.id.iv_setting:
                DialogUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.str_system_setting_warning), new DialogCallbacks.OnDialogChoiceListener() {
                    @Override
                    public void onAccept(Dialog dialog) {
                        dialog.dismiss();
                        try {
                            boolean isPackageInstalled = UtilMethods.isPackageInstalled(activity, "com.android.tv.settings");

                            if (isPackageInstalled) {
                                Intent tvSettingsIntent = new Intent();
                                tvSettingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                ComponentName cn = new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings");
                                tvSettingsIntent.setComponent(cn);
                                startActivity(tvSettingsIntent);
                            } else {
                                Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
                                startActivity(settingsIntent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onReject(Dialog dialog) {
                        dialog.dismiss();
                    }
                });

                break;
            // Unlike iv_logout, switching accounts logs out immediately with no confirmation
            // dialog.
            case R.id.iv_switch_account: {
                EpgDownloader.isActive = false;
                logout();
                break;
            }

            case R.id.iv_wifi:
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;

            case R.id.ll_account: {
                Intent intentProfile = new Intent(activity, SettingsFragmentActivity.class);
                intentProfile.putExtra("connectionInfoModel", connectionInfo);
                intentProfile.putExtra("req_name", RequestNames.REQ_ACCOUNT);
                intentProfile.putExtra("req_tag", 1);
                startActivity(intentProfile);
                break;
            }
            // The three content tiles differ only in the stream type string handed to
            // launchStream.
            case R.id.ll_livetv:
                launchStream("live");
                break;
            case R.id.ll_movies:
                launchStream("movie");
                break;
            case R.id.ll_series:
                launchStream("series");
                break;
            case R.id.ll_epg: {
                Intent intentCategory = new Intent(activity, CategoryListActivity.class);
                intentCategory.putExtra("connectionInfoModel", connectionInfo);
                intentCategory.putExtra("media_type", "epg");
                startActivity(intentCategory);
                break;
            }

            case R.id.ll_upgrade_to_premium: {
                Intent intentPremium = new Intent(activity, SettingsFragmentActivity.class);
                intentPremium.putExtra("connectionInfoModel", connectionInfo);
                intentPremium.putExtra("req_name", RequestNames.REQ_UPGRADE_PREMIUM);
                intentPremium.putExtra("req_tag", 20);
                startActivity(intentPremium);
                break;
            }

            // The rewarded-ad dialog is shown only when all of these hold: a remote config exists,
            // the user is not subscribed, the activity holds a rewarded ad, the activity's own
            // remote config enables in-app subscription, and the ad is loaded. Otherwise the VPN
            // screen opens if the VPN flag is on, and a no-permission toast appears if it is not.
            // For example, a subscribed user skips straight to the VPN flag check.
            case R.id.ll_vpn: {
                if (remoteConfig != null && !remoteConfig.isIs_subscribed() && activity.rewardedAd != null && activity.remoteConfig.getSub_in_app_status() && CommonMethods.isRewardedAdLoaded(activity.rewardedAd)) {
                    CommonMethods.showRewardedAdDialog(activity, activity.getString(R.string.str_rewarded_unlock_vpn_header),
                            activity.getString(R.string.str_rewarded_unlock_vpn_text), activity.rewardedAd);
                } else {
                    if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                        Intent intentVpn = new Intent(activity, SettingsFragmentActivity.class);
                        intentVpn.putExtra("connectionInfoModel", connectionInfo);
                        intentVpn.putExtra("req_name", RequestNames.REQ_VPN);
                        intentVpn.putExtra("req_tag", 19);
                        startActivity(intentVpn);
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                    }
                }
                break;
            }
            case R.id.ll_favourite: {
                Intent favouriteIntent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                favouriteIntent.putExtra("connectionInfoModel", connectionInfo);
                favouriteIntent.putExtra("media_type", "universal_favourite");
                startActivity(favouriteIntent);
                break;
            }
            case R.id.ll_settings:

                UtilMethods.openSettings(remoteConfig, activity, connectionInfo);

                break;
            case R.id.ll_catch_up: {
                // Catch-up access is decided by UtilMethods from the remote config; denial shows
                // the same no-permission toast as the VPN tile.
                if (UtilMethods.hasCatchUpAccess(remoteConfig)) {
                    Intent intent = new Intent(activity, CategoryListActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", "catch_up");
                    startActivity(intent);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            }
            case R.id.ll_recording: {
                shareRecordings();
                break;
            }
            case R.id.ll_multi_screen: {
                Intent multiScreenIntent = new Intent(activity, MultiScreenActivity.class);
                multiScreenIntent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(multiScreenIntent);
                break;
            }
            case R.id.ll_recent: {
                Intent intent_recent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent_recent.putExtra("connectionInfoModel", connectionInfo);
                intent_recent.putExtra("media_type", "universal_history");
                startActivity(intent_recent);
                break;
            }

            // The reminder list is opened with media_type "catch_up".
            case R.id.iv_reminder_list: {
                Log.e(LOG_TAG, "onClick: iv_reminder_list");
                Intent intentReminder = new Intent(activity, RemainderListActivity.class);
                intentReminder.putExtra("connectionInfoModel", connectionInfo);
                intentReminder.putExtra("media_type", "catch_up");
                startActivity(intentReminder);
                break;
            }

            // The prompt text follows logout mode, but confirming always runs the same logout. The
            // negative handler does nothing.
            case R.id.llplaylist: {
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
            }

            // Sends the same refresh request and tag as iv_refresh, but launches through the
            // activity instead of the fragment.
            case R.id.ll_refreshdata: {
                Intent intent_Refreshdata = new Intent(activity, SettingsFragmentActivity.class);
                intent_Refreshdata.putExtra("req_name", RequestNames.REQ_REFRESH_DATA);
                intent_Refreshdata.putExtra("req_tag", 17);
                intent_Refreshdata.putExtra("connectionInfoModel", connectionInfo);
                activity.startActivity(intent_Refreshdata);
                break;
            }
            // Opens radio streams in LiveTVActivity whether or not hasRadioChannels is true.
            case R.id.iv_radio:
                Intent radioIntent = new Intent(activity, LiveTVActivity.class);
                radioIntent.putExtra("connectionInfoModel", connectionInfo);
                radioIntent.putExtra("media_type", "radio_streams");
                startActivity(radioIntent);
                break;
        }
    }

    /**
     * Sets the flag first, then hands the connection and remote config to CommonMethods.logoutMe.
     */
    @SuppressLint("StaticFieldLeak")
    private void logout() {
        this.isLoggingOut = true;
        CommonMethods.logoutMe(activity, connectionInfo, remoteConfig);
    }

    private void updateTicker() {
        // Parses the notifications JSON stored in preferences. The ticker shows only when that
        // parse gives an object and the remote config enables the dashboard ticker; otherwise its
        // layout is hidden.
        notifications = new Gson().fromJson(MyApplication.getInstance().getPrefManager().getNotificationsJson(), ModelNotifications.class);
        if (notifications != null) {
            if (remoteConfig != null && remoteConfig.getDashbord_ticker()) {
                tickerInfoLayout.setVisibility(View.VISIBLE);
                tickerTitle.setText(notifications.getTitle());
                tickerText.setText(notifications.getMsg());
                // start is called only after both the title and the message have been set.
                tickerText.start();
            } else {
                tickerInfoLayout.setVisibility(View.GONE);
            }
        } else {
            tickerInfoLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the paused state before stopping playback.
        isPaused = true;
        // Playback stops on pause and on stop. The player is released when a later one replaces
        // this reference, or in onDestroy.
        if (vlcPlayer != null) {
            vlcPlayer.stop();
        }
    }

    /**
     * Every resume reloads the preview channel, so coming back from another screen restarts
     * playback with a fresh player. A null connection skips it, and any exception thrown while
     * starting the load is swallowed.
     */
    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        try {
            if (connectionInfo != null) {
                loadChannel(channelIndex);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Releases the last player created by startVlcPlayer after the fragment itself is torn down.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (vlcPlayer != null) {
            vlcPlayer.release();
        }
    }
}
