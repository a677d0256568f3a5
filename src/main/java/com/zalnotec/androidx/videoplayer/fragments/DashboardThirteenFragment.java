/*
 * Builds a dashboard screen inside DashBoardActivity. onCreate keeps the host activity and the
 * argument strings. onCreateView then inflates the layout, wires the views, fills them from remote
 * config, stored connection info and preferences, and starts a background lookup of radio
 * channels. Expiry text comes either from code-login JSON stored on the connection or from a
 * stored user record read in the background. The tiles and icons wired in bindViews send clicks to
 * one onClick, which picks a screen by view id. The host activity, connectionInfo and remoteConfig
 * are shared state read by most handlers, so they must be set before views are bound or clicked.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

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
import com.zalnotec.androidx.videoplayer.models.ModelNotifications;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.MarqueeView;

import java.util.ArrayList;
import java.util.List;

import app.common.AppConstants;
import app.common.Analytics2;
import app.common.RequestNames;

import app.helper.CommonMethods;
import app.helper.DialogUtils;
import app.helper.DialogCallbacks;
import app.helper.FocusScaleListener;

import app.epg.EpgDownloader;

/**
 * Implements View.OnClickListener itself, so a single onClick handles every view registered in
 * bindViews by switching on the view id.
 */
public class DashboardThirteenFragment extends Fragment implements View.OnClickListener {
    /**
     * Tag used by all Log calls in this class.
     */
    public static final String TAG = "DashboardPurpleFragment";

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    /**
     * Copied from the arguments bundle in onCreate; both stay null when the fragment was created
     * without arguments.
     */
    public String param1Value;
    public String param2Value;

    //ui control

    public LinearLayout liveTvLayout, moviesLayout, seriesLayout, epgLayout, vpnLayout, recentLayout, favouriteLayout,
            settingsLayout, catchUpLayout, recordingLayout, upgradePremiumLayout, multiScreenLayout, searchLayout;

    /**
     * radioIcon is made visible only by loadRadioChannels after a non-empty channel list is found;
     * until then its visibility is whatever the layout declares.
     */
    public ImageView appListIcon, settingIcon, refreshIcon, wifiIcon, logoutIcon, searchIcon, switchAccountIcon
            ,lockAppListIcon,reminderListIcon,radioIcon;
    public TextView accountNameText, expireDateText;

    /**
     * Read from DashBoardActivity's static field on each onCreateView and passed as the
     * "connectionInfoModel" extra to most launched screens; when null the account name shows the
     * unknown string and no expiry is filled in.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * Assigned in bindData from MyApplication; most branches that read it check for null first.
     */
    public RemoteConfigModel remoteConfig;
    /**
     * Parsed from the notifications JSON in preferences each time showTicker runs.
     */
    public ModelNotifications notificationModel;
    public ImageView notificationIcon, appLogo;
    public RelativeLayout tickerLayout;
    public TextView tickerTitleText;
    public MarqueeView tickerText;

    /**
     * Set in onCreate by casting getActivity(); the cast throws ClassCastException if the fragment
     * is hosted by any other activity. It serves as the Context for database, resources, intents
     * and toasts.
     */
    public DashBoardActivity dashboardActivity;
   /**
    * Set from the result of loadRadioChannels; true only when the database returned a non-empty
    * list.
    */
   public boolean hasRadioChannels = false;
    /**
     * Replaced wholesale by the list returned from the database inside the background task.
     */
    public List<LiveChannelModel> radioChannels = new ArrayList<>();

    /**
     * Runs the radio query through BackgroundTask: process fills radioChannels from the database,
     * and onResult reads that field to set the flag and the icon. It must run after bindViews,
     * because onResult touches radioIcon.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadRadioChannels() {

        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... voids) {

                // Opens the database through the host activity and keeps whatever list it returns,
                // which may be null or empty.
                radioChannels = AppDatabase.initInstance(dashboardActivity).getRadioCategories();

                return null;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);

                // the radio button is only shown once channels were found
                if (radioChannels != null) {
                    // A non-empty list shows the radio icon. An empty or null list only clears the
                    // flag and logs, so the icon is not hidden in those cases.
                    if (!radioChannels.isEmpty()) {
                        hasRadioChannels = true;
                        radioIcon.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        hasRadioChannels = false;
                        Log.e(TAG, "onPostExecute: getradiochannel is   empty:" );
                    }
                }
                else

                {
                    hasRadioChannels = false;
                    Log.e(TAG, "onPostExecute: getradiochannel is null" );
                }
            }
        }.execute();

    }


    /**
     * Shows the ticker only when the stored notifications JSON parses into a model and
     * remoteConfig has its dashboard ticker flag on; in every other case the ticker row is set to
     * GONE. It reads remoteConfig, so it has to run after bindData assigns it, which is why
     * bindData calls it last.
     */
    private void showTicker() {
        Gson gson = new Gson();
        // Gson returns null for a null JSON string, which leads to the hidden-ticker branch below.
        notificationModel = gson.fromJson(MyApplication.getInstance().getPrefManager().getNotificationsJson(), ModelNotifications.class);
        if (notificationModel != null) {
            if (remoteConfig != null && remoteConfig.getDashbord_ticker()) {
                tickerLayout.setVisibility(View.VISIBLE);
                tickerTitleText.setText(notificationModel.getTitle());
                tickerText.setText(notificationModel.getMsg());
                // The marquee is started only after both title and message are set, so it scrolls
                // the new text.
                tickerText.start();

            } else {
                tickerLayout.setVisibility(View.GONE);
            }
        } else {
            tickerLayout.setVisibility(View.GONE);
        }
    }


    /**
     * The framework recreates fragments through this no-argument constructor, so values must
     * travel through the arguments bundle rather than constructor parameters.
     */
    public DashboardThirteenFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments bundle so they survive recreation; onCreate copies them
     * into param1Value and param2Value.
     */
    public static DashboardThirteenFragment newInstance(String param1, String param2) {
        DashboardThirteenFragment fragment = new DashboardThirteenFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured here rather than in onCreateView, because onCreateView and everything it calls
        // use it as their Context.
        dashboardActivity = (DashBoardActivity) getActivity();

        // Without arguments both fields keep their null defaults.
        if (getArguments() != null) {
            param1Value = getArguments().getString(ARG_PARAM1);
            param2Value = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * The order matters: connectionInfo is read before bindData uses it, views are found before
     * bindData changes their visibility, and the radio lookup starts last because its result
     * updates radioIcon.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Logs the screen view and an event string through the app's analytics helper before any
        // view work.
        Analytics2.logScreen("Dashboard 13 layout", dashboardActivity);
        Analytics2.getInstance().logEvent("14 layout");
        // Takes the value the activity holds right now; a later change to the static field is not
        // seen until the view is rebuilt.
        connectionInfo = DashBoardActivity.connectionInfo;
        View view = inflater.inflate(com.bigsmoke.main.player.R.layout.fragment_thirteen_dashboard, container, false);
        bindViews(view);
        bindData();
        loadRadioChannels();

        return view;
    }

    /**
     * Looks up every view by id, attaches a FocusScaleListener built with 1.7f to the notification
     * icon and each header icon, registers this fragment as click listener and puts the first
     * focus on the live TV tile.
     */
    @SuppressLint("StaticFieldLeak")
    private void bindViews(View view) {


        liveTvLayout = view.findViewById(com.bigsmoke.main.player.R.id.ll_livetv);
        moviesLayout = view.findViewById(com.bigsmoke.main.player.R.id.ll_movies);
        seriesLayout = view.findViewById(com.bigsmoke.main.player.R.id.ll_series);
        epgLayout = view.findViewById(com.bigsmoke.main.player.R.id.ll_epg);
        vpnLayout = view.findViewById(com.bigsmoke.main.player.R.id.ll_vpn);
        recentLayout = view.findViewById(com.bigsmoke.main.player.R.id.ll_recent);
        favouriteLayout = view.findViewById(com.bigsmoke.main.player.R.id.ll_favourite);
        settingsLayout = view.findViewById(com.bigsmoke.main.player.R.id.ll_settings);
        catchUpLayout = view.findViewById(com.bigsmoke.main.player.R.id.ll_catch_up);
        recordingLayout = view.findViewById(com.bigsmoke.main.player.R.id.ll_recording);
        upgradePremiumLayout = view.findViewById(com.bigsmoke.main.player.R.id.ll_upgrade_to_premium);
        multiScreenLayout = view.findViewById(com.bigsmoke.main.player.R.id.ll_multi_screen);
        searchLayout = view.findViewById(com.bigsmoke.main.player.R.id.ll_search);

        appListIcon = view.findViewById(com.bigsmoke.main.player.R.id.iv_app_list);
        switchAccountIcon = view.findViewById(com.bigsmoke.main.player.R.id.iv_switch_account);
        logoutIcon = view.findViewById(com.bigsmoke.main.player.R.id.iv_logout);
        searchIcon = view.findViewById(com.bigsmoke.main.player.R.id.iv_search);
        settingIcon = view.findViewById(com.bigsmoke.main.player.R.id.iv_setting);
        refreshIcon = view.findViewById(com.bigsmoke.main.player.R.id.iv_refresh);
        wifiIcon = view.findViewById(com.bigsmoke.main.player.R.id.iv_wifi);
        accountNameText = view.findViewById(com.bigsmoke.main.player.R.id.tv_account_name);
        expireDateText = view.findViewById(com.bigsmoke.main.player.R.id.tv_expire_date);


        appLogo = view.findViewById(com.bigsmoke.main.player.R.id.app_logo);
        tickerLayout = view.findViewById(com.bigsmoke.main.player.R.id.rl_tickerinfo);
        tickerTitleText = view.findViewById(com.bigsmoke.main.player.R.id.txt_tickertitle);
        tickerText = view.findViewById(com.bigsmoke.main.player.R.id.txttickertext);
        notificationIcon = view.findViewById(com.bigsmoke.main.player.R.id.ivNotification);
        // The notification icon also gets focus scaling and click handling, but it is shown only
        // on devices that are not leanback (TV) devices.
        notificationIcon.setOnFocusChangeListener(new FocusScaleListener(notificationIcon,1.7f));
        notificationIcon.setOnClickListener(this);
        if (!UtilMethods.isLeanbackDevice(dashboardActivity)) {
            notificationIcon.setVisibility(View.VISIBLE);
        } else {
            notificationIcon.setVisibility(View.GONE);
        }

        lockAppListIcon = view.findViewById(com.bigsmoke.main.player.R.id.iv_lock_app_list);
        reminderListIcon = view.findViewById(com.bigsmoke.main.player.R.id.iv_reminder_list);
        radioIcon = view.findViewById(com.bigsmoke.main.player.R.id.iv_radio);
        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon,1.7f));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon,1.7f));
        settingIcon.setOnFocusChangeListener(new FocusScaleListener(settingIcon,1.7f));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon,1.7f));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon,1.7f));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon,1.7f));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon,1.7f));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon,1.7f));
        reminderListIcon.setOnFocusChangeListener(new FocusScaleListener(reminderListIcon,1.7f));
        radioIcon.setOnFocusChangeListener(new FocusScaleListener(radioIcon,1.7f));
        // Any view registered here needs a matching case in onClick; otherwise its click is only
        // logged by analytics.
        searchLayout.setOnClickListener(this);
        liveTvLayout.setOnClickListener(this);
        moviesLayout.setOnClickListener(this);
        seriesLayout.setOnClickListener(this);
        epgLayout.setOnClickListener(this);
        vpnLayout.setOnClickListener(this);
        favouriteLayout.setOnClickListener(this);
        catchUpLayout.setOnClickListener(this);
        recordingLayout.setOnClickListener(this);
        multiScreenLayout.setOnClickListener(this);
        settingsLayout.setOnClickListener(this);
        upgradePremiumLayout.setOnClickListener(this);
        switchAccountIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        recentLayout.setOnClickListener(this);
        settingIcon.setOnClickListener(this);
        wifiIcon.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
        logoutIcon.setOnClickListener(this);
        appListIcon.setOnClickListener(this);
        lockAppListIcon.setOnClickListener(this);
        reminderListIcon.setOnClickListener(this);
        radioIcon.setOnClickListener(this);
        // Gives D-pad navigation a starting point on the live TV tile.
        liveTvLayout.requestFocus();

    }

    /**
     * Fills the header and sets which optional tiles and icons are visible. Later blocks overwrite
     * choices made by earlier ones, so the last write to a view's visibility wins. It ends by
     * showing or hiding the ticker.
     */
    private void bindData() {
        //Logo loading
        CommonMethods.loadImage(dashboardActivity, "app_logo", appLogo, com.bigsmoke.main.player.R.drawable.logo_wide);

        // Assigned here; showTicker, loadXstreamExpiry and the click handlers all read this field
        // afterwards.
        remoteConfig = MyApplication.getRemoteConfig();
        String platformName = MyApplication.getInstance().getPrefManager().getPlatformName();
        // A case-insensitive match of the stored platform name against one fixed name shows
        // switch-account and hides logout; otherwise the reverse. The remoteConfig checks further
        // down can override this.
        if (platformName != null && platformName.equalsIgnoreCase("Purple IPTV")) {
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
        } else {
            switchAccountIcon.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }
        // The upgrade tile needs all of these: a matching platform name, the host activity's own
        // remoteConfig present with in-app subscription status on, and not subscribed. This check
        // reads dashboardActivity.remoteConfig, while the block below reads the field set from
        // MyApplication.
        if ((platformName != null && dashboardActivity.remoteConfig != null && dashboardActivity.remoteConfig.getSub_in_app_status()) && platformName.equalsIgnoreCase("Purple IPTV")) {
            if (!dashboardActivity.remoteConfig.isIs_subscribed()) {
                upgradePremiumLayout.setVisibility(View.VISIBLE);
            } else {
                upgradePremiumLayout.setVisibility(View.GONE);
            }

        } else {
            upgradePremiumLayout.setVisibility(View.GONE);
        }
        if (connectionInfo != null) {
            accountNameText.setText(connectionInfo.getFriendly_name());
        } else {
            accountNameText.setText(dashboardActivity.getString(com.bigsmoke.main.player.R.string.unknown));
        }
        // Each remote flag turns one header icon on or off. Being subscribed hides the upgrade
        // tile even if the block above showed it.
        if (remoteConfig != null) {
            if (remoteConfig.isIs_subscribed()) {
                upgradePremiumLayout.setVisibility(View.GONE);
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
                appListIcon.setVisibility(View.VISIBLE);
            } else {
                appListIcon.setVisibility(View.GONE);
            }
            if(remoteConfig.isPrivate_menu())
            {
                lockAppListIcon.setVisibility(View.VISIBLE);

            }
            else
            {
                lockAppListIcon.setVisibility(View.GONE);

            }

            if(remoteConfig.getRemind_me())
            {
                reminderListIcon.setVisibility(View.VISIBLE);

            }
            else
            {
                reminderListIcon.setVisibility(View.GONE);

            }


            Log.e(TAG, "bindData: getmodexstreamorm3u(remoteConfigModel) " + UtilMethods.isXstreamOrM3u(remoteConfig));

            // Overrides the platform-based choice. Xstream or M3U logins get logout, anything else
            // gets switch-account, and a multi-profile setting then forces switch-account again.
            // For example, a matching platform first shows switch-account, isXstreamOrM3u true
            // flips it to logout, and multi-profile flips it back.
            if (UtilMethods.isXstreamOrM3u(remoteConfig)) {
                switchAccountIcon.setVisibility(View.GONE);
                logoutIcon.setVisibility(View.VISIBLE);
            } else {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }

            if (CustomLoginActivity.isMultiProfile(remoteConfig.getMulti_profile())) {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
        }

        // Expiry text is filled only when connection info exists. Code-mode logins read it from
        // JSON stored on the connection; other logins read it from the database in the background.
        if (connectionInfo != null) {
            if (FetchDataActivity.isCodeMode(connectionInfo)) {

                try {
                    Gson gson = new Gson();
                    ModelServerinfo jsonCodeLogin = gson.fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    if (jsonCodeLogin != null) {
                        if (jsonCodeLogin.getUserInfo() != null && jsonCodeLogin.getUserInfo().getExpDate() != null) {
                            // The expiry is taken as seconds and scaled to milliseconds for
                            // formatting, e.g. "60" becomes 60000 ms.
                            long milliseconds = Long.parseLong(jsonCodeLogin.getUserInfo().getExpDate()) * 1000;
                            String date = UtilMethods.formatDate(milliseconds, "dd MMM yyyy");
                            expireDateText.setText(date);
                            Log.e(TAG, "bindData: exp date: " + date);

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
                loadXstreamExpiry();
            }
        }
        // Runs last so remoteConfig is already assigned when the ticker flag is checked.
        showTicker();

    }

    /**
     * Asks the PackageManager for activities that accept ACTION_SEND with any MIME type and logs
     * the package and class name of each one; it changes nothing. The recording click calls it
     * just before openRecordingPlugin.
     */
    private void checkPlugins() {
        PackageManager pm = dashboardActivity.getPackageManager();
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("*/*");

        List<ResolveInfo> activities = pm.queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo activityInfo : activities) {
            Log.e(TAG, "checkplugin: activities:" + activityInfo.activityInfo.packageName);
            Log.e(TAG, "checkplugin: activityInfo:" + activityInfo.activityInfo.name);

        }

    }

    /**
     * Hands the stream type ("live", "movie" or "series" from onClick) and the current connection
     * to UtilMethods.openStreams.
     */
    @SuppressLint("StaticFieldLeak")
    private void openStreamList(String stream_type) {
        UtilMethods.openStreams(dashboardActivity, connectionInfo, stream_type);
    }

    /**
     * Looks up the stored user record and writes its expiry into expireDateText. bindData calls
     * this only when connectionInfo is non-null, which the process step depends on.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadXstreamExpiry() {

        new BackgroundTask<Void, Void>() {
            XstreamUserInfoModel xstreamUser;
            String expiryDate;

            @Override
            public Void process(Void... voids) {
                // Xstream-enabled configs key the user record by the parent profile id; otherwise
                // the connection's own uid is used.
                if (CommonMethods.isXstreamEnabled(remoteConfig))
                    xstreamUser = AppDatabase.initInstance(dashboardActivity).getXstreamUser(connectionInfo.getParent_profile_id());
                else
                    xstreamUser = AppDatabase.initInstance(dashboardActivity).getXstreamUser(connectionInfo.getUid());
                return null;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                // With no user record found, the expiry text is left unchanged.
                if (xstreamUser != null) {
                    // A null or empty expiry shows the unlimited string. Otherwise the value is
                    // taken as seconds and multiplied by 1000, e.g. "3600" becomes 3600000 ms
                    // before formatting.
                    if (xstreamUser != null && xstreamUser.getExpiry_date() != null && !xstreamUser.getExpiry_date().equalsIgnoreCase("")) {
                        long milliseconds = Long.parseLong(xstreamUser.getExpiry_date()) * 1000;
                        expiryDate = UtilMethods.formatDate(milliseconds, "dd MMM yyyy");
                    } else {
                        expiryDate = dashboardActivity.getString(com.bigsmoke.main.player.R.string.str_unlimited);
                    }

                    UtilMethods.logValue("expire123_", String.valueOf(expiryDate));

                    // Falls back to the unlimited string if formatting produced an empty result.
                    if (!TextUtils.isEmpty(expiryDate)) {
                        expireDateText.setText(expiryDate);
                    } else {
                        expireDateText.setText(dashboardActivity.getString(com.bigsmoke.main.player.R.string.str_unlimited));
                    }
                }
            }
        }.execute();


    }

    /**
     * Logs the click through analytics, then picks the action by view id. Most branches start
     * another screen and pass the current connection as "connectionInfoModel".
     */
    @Override
    public void onClick(View v) {
        Analytics2.getInstance().logClick(v, this);
        switch (v.getId()) {
            case com.bigsmoke.main.player.R.id.ll_livetv:
                openStreamList("live");
                break;
            case com.bigsmoke.main.player.R.id.ll_movies:
                openStreamList("movie");
                break;
            case com.bigsmoke.main.player.R.id.ll_series:
                openStreamList("series");
                break;
            // The EPG tile reuses CategoryListActivity and tells it the mode through the "epg"
            // media_type.
            case com.bigsmoke.main.player.R.id.ll_epg:
                Intent EPGintent = new Intent(dashboardActivity, CategoryListActivity.class);
                EPGintent.putExtra("connectionInfoModel", connectionInfo);
                EPGintent.putExtra("media_type", "epg");
                startActivity(EPGintent);
                break;
            // For an unsubscribed user with in-app subscription status on and a loaded rewarded
            // ad, the VPN tile shows that ad instead of opening VPN. Otherwise VPN settings open
            // only when the remote VPN flag is on, and a no-permission toast is shown if not. Each
            // branch ends in its own break, so neither falls through.
            case com.bigsmoke.main.player.R.id.ll_vpn:
                if (remoteConfig != null && !remoteConfig.isIs_subscribed() && dashboardActivity.rewardedAd != null && dashboardActivity.remoteConfig.getSub_in_app_status() && CommonMethods.isAdLoaded(dashboardActivity.rewardedAd)) {
                    CommonMethods.showRewardedAd(dashboardActivity,dashboardActivity.getString(com.bigsmoke.main.player.R.string.str_rewarded_unlock_vpn_header)
                            ,dashboardActivity.getString(com.bigsmoke.main.player.R.string.str_rewarded_unlock_vpn_text),dashboardActivity.rewardedAd);
                    break;

                } else {
                    if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                        Intent vpnIntent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                        vpnIntent.putExtra("connectionInfoModel", connectionInfo);
                        vpnIntent.putExtra("req_name", RequestNames.VPN);
                        vpnIntent.putExtra("req_tag", 19);
                        startActivity(vpnIntent);
                    } else {
                        Toast.makeText(dashboardActivity, dashboardActivity.getResources().getString(com.bigsmoke.main.player.R.string.no_permission), Toast.LENGTH_LONG).show();
                    }
                    break;
                }
            // Recent and favourite open the same activity and differ only in media_type.
            case com.bigsmoke.main.player.R.id.ll_recent:
                Intent recentwatchedintent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                recentwatchedintent.putExtra("connectionInfoModel", connectionInfo);
                recentwatchedintent.putExtra("media_type", "universal_history");
                startActivity(recentwatchedintent);
                break;

            case com.bigsmoke.main.player.R.id.ll_favourite:
                Intent favouriteintent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                favouriteintent.putExtra("connectionInfoModel", connectionInfo);
                favouriteintent.putExtra("media_type", "universal_favourite");
                startActivity(favouriteintent);
                break;
            // Logs the available send handlers first, then opens the recording plugin or its
            // download page.
            case com.bigsmoke.main.player.R.id.ll_recording:
                checkPlugins();
                openRecordingPlugin();
                break;
            // Catch-up opens only when UtilMethods.canAccessCatchUp allows it; otherwise a
            // no-permission toast is shown.
            case com.bigsmoke.main.player.R.id.ll_catch_up:
                if (UtilMethods.canAccessCatchUp(remoteConfig)) {
                    Intent CatchUpintent = new Intent(dashboardActivity, CategoryListActivity.class);
                    CatchUpintent.putExtra("connectionInfoModel", connectionInfo);
                    CatchUpintent.putExtra("media_type", "catch_up");
                    startActivity(CatchUpintent);
                } else {
                    Toast.makeText(dashboardActivity, dashboardActivity.getResources().getString(com.bigsmoke.main.player.R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            // The settings tile goes through UtilMethods.openSettings, while the settings icon
            // below opens the system settings after a confirmation.
            case com.bigsmoke.main.player.R.id.ll_settings:
                UtilMethods.openSettings(remoteConfig, dashboardActivity, connectionInfo);
                break;
            case com.bigsmoke.main.player.R.id.ll_upgrade_to_premium:
                Intent intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.UPGRADE_PREMIUM);
                intent.putExtra("req_tag", 20);
                startActivity(intent);
                break;
            case com.bigsmoke.main.player.R.id.ll_multi_screen:
                Intent multiScreenIntent = new Intent(dashboardActivity, MultiScreenActivity.class);
                multiScreenIntent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(multiScreenIntent);
                break;
            // After confirmation, launches the TV settings package's MainSettings component when
            // that package is installed, and the generic Settings.ACTION_SETTINGS screen
            // otherwise. Any exception, such as a missing activity, ends in a toast.
            case com.bigsmoke.main.player.R.id.iv_setting:
                DialogUtils.showConfirmDialog(dashboardActivity, dashboardActivity.getResources().
                        getString(com.bigsmoke.main.player.R.string.str_system_setting_warning), new DialogCallbacks.OnDialogChoiceListener() {
                    @Override
                    public void onAccept(Dialog d) {
                        d.dismiss();
                        try {

                            if (UtilMethods.isPackageInstalled(dashboardActivity, "com.android.tv.settings")) {
                                Intent launchIntent = new Intent();
                                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                launchIntent.setComponent(new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings"));
                                startActivity(launchIntent);
                            } else {
                                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(dashboardActivity, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onReject(Dialog d) {
                        d.dismiss();
                    }
                });

                break;
            // Opens the system Wi-Fi settings screen directly.
            case com.bigsmoke.main.player.R.id.iv_wifi:
                Intent wifiIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(wifiIntent);
                break;
            // Refresh is handled by SettingsFragmentActivity, selected through the REFRESH request
            // name and its tag.
            case com.bigsmoke.main.player.R.id.iv_refresh:
                Intent refreshIntent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                refreshIntent.putExtra("connectionInfoModel", connectionInfo);
                refreshIntent.putExtra("req_name", RequestNames.REFRESH);
                refreshIntent.putExtra("req_tag", 17);
                startActivity(refreshIntent);
                break;

            // Logout asks for confirmation; on accept it clears EpgDownloader.isActive before
            // switchAccount, the same steps the switch-account icon takes without asking.
            case com.bigsmoke.main.player.R.id.iv_logout:
                DialogUtils.showConfirmDialog(dashboardActivity, dashboardActivity.getResources().getString(com.bigsmoke.main.player.R.string.str_logout_warning), new DialogCallbacks.OnDialogChoiceListener() {
                    @Override
                    public void onAccept(Dialog d) {
                        d.dismiss();
                        EpgDownloader.isActive = false;
                        switchAccount();
                    }

                    @Override
                    public void onReject(Dialog d) {
                        d.dismiss();
                    }
                });
                break;
            case com.bigsmoke.main.player.R.id.iv_switch_account:
                EpgDownloader.isActive = false;
                switchAccount();
                break;
            // The search icon and the search tile share one case and open universal search.
            case com.bigsmoke.main.player.R.id.iv_search:
            case com.bigsmoke.main.player.R.id.ll_search:
                Intent intentUS = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                intentUS.putExtra("connectionInfoModel", connectionInfo);
                intentUS.putExtra("media_type", "universal_search");
                startActivity(intentUS);
                break;
            case com.bigsmoke.main.player.R.id.iv_app_list:
                Intent applistIntent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                applistIntent.putExtra("connectionInfoModel", connectionInfo);
                applistIntent.putExtra("req_name", RequestNames.APP_LIST);
                applistIntent.putExtra("req_tag", 22);
                startActivity(applistIntent);
                break;
            // The notification icon opens the announcements screen for the current connection.
            case com.bigsmoke.main.player.R.id.ivNotification:
                Intent announcement = new Intent(dashboardActivity, AnnouncementActivity.class);
                announcement.putExtra("connectionInfoModel", connectionInfo);
                startActivity(announcement);
                break;

            // Opens SettingsFragmentActivity with the LOCK_APP_LIST request name and its tag.
            case com.bigsmoke.main.player.R.id.iv_lock_app_list:
                Intent lockapplistIntent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                lockapplistIntent.putExtra("connectionInfoModel", connectionInfo);
                lockapplistIntent.putExtra("req_name", RequestNames.LOCK_APP_LIST);
                lockapplistIntent.putExtra("req_tag", 23);
                startActivity(lockapplistIntent);

                break;

            // Opens the reminder list, passing "catch_up" as the media_type.
            case com.bigsmoke.main.player.R.id.iv_reminder_list:
                Log.e(TAG, "onClick: iv_reminder_list");
                Intent remainderlist = new Intent(dashboardActivity, RemainderListActivity.class);
                remainderlist.putExtra("connectionInfoModel", connectionInfo);
                remainderlist.putExtra("media_type", "catch_up");
                startActivity(remainderlist);
                break;
            // Radio reuses LiveTVActivity with the "radio_streams" media type.
            case com.bigsmoke.main.player.R.id.iv_radio:

                Intent radio = new Intent(dashboardActivity, LiveTVActivity.class);
                radio.putExtra("connectionInfoModel", connectionInfo);
                radio.putExtra("media_type", "radio_streams");
                startActivity(radio);
                Log.e(TAG, "onClick: iv_radio" );
                break;


        }
    }

    /**
     * Delegates logout and account switching to CommonMethods.logoutMe with the current connection
     * and remote config.
     */
    @SuppressLint("StaticFieldLeak")
    public void switchAccount() {
        CommonMethods.logoutMe(dashboardActivity, connectionInfo, remoteConfig);
    }
    /**
     * If the recording plugin is installed, builds one explicit ACTION_SEND intent for each
     * send-capable activity whose package name contains the plugin package. Each intent carries
     * the app's colours, the remote config, the playlist path settings and a "showrecordinglist"
     * request, and the results are offered through a chooser. If the plugin is not installed, the
     * plugin download page in SettingsFragmentActivity opens instead.
     */
    private void openRecordingPlugin() {
        Log.e(TAG, "openRecordingpluginwithlist: called");


        if(CommonMethods.isPluginInstalled(dashboardActivity,AppConstants.RECORDING_PLUGIN_PACKAGE)) {

            List<Intent> shareIntentList = new ArrayList<>();
            PackageManager pm = dashboardActivity.getPackageManager();
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("*/*");

            List<ResolveInfo> activities = pm.queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY);


            // Walks all activities that accept ACTION_SEND with any type; the filtering happens
            // inside the loop.
            for (int i = 0; i < activities.size(); i++) {

                ResolveInfo activityInfo = activities.get(i);
                String packageName = activityInfo.activityInfo.packageName;


                Log.e(TAG, "Package Name:" + packageName);

                // A substring match, so any package whose name contains the plugin package string
                // qualifies.
                if (packageName.contains(AppConstants.RECORDING_PLUGIN_PACKAGE)) {
                    Log.e(TAG, "openRecordingpluginwithlist: app found");
                    Intent intent = new Intent();


                    // The intent targets the found activity by component and repeats the action
                    // and wildcard type of the query.
                    intent.setComponent(new ComponentName(packageName, activityInfo.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("*/*");

                    // Nine colour resources of this app are copied into a ColorModel and sent as
                    // JSON under "colorModelforrecording".
                    ColorModel colorModel=new ColorModel();
                    colorModel.setUnselected_btn_color(dashboardActivity.getResources().getColor(com.bigsmoke.main.player.R.color.unselected_btn_color));
                    colorModel.setUnselected_categoryList(dashboardActivity.getResources().getColor(com.bigsmoke.main.player.R.color.unselected_categoryList));
                    colorModel.setSelected_color(dashboardActivity.getResources().getColor(com.bigsmoke.main.player.R.color.selected_color));
                    colorModel.setFocused_selected_color(dashboardActivity.getResources().getColor(com.bigsmoke.main.player.R.color.focused_selected_color));
                    colorModel.setSelected_categoryList(dashboardActivity.getResources().getColor(com.bigsmoke.main.player.R.color.selected_categoryList));
                    colorModel.setSecondary_text_color(dashboardActivity.getResources().getColor(com.bigsmoke.main.player.R.color.secondary_text_color));
                    colorModel.setColor_dialog_bg(dashboardActivity.getResources().getColor(com.bigsmoke.main.player.R.color.color_dialog_bg));
                    colorModel.setTab_selected(dashboardActivity.getResources().getColor(com.bigsmoke.main.player.R.color.tab_selected));
                    colorModel.setFocused_color(dashboardActivity.getResources().getColor(com.bigsmoke.main.player.R.color.focused_color));
                    Gson gson=new Gson();
                    String json1=gson.toJson(colorModel);
                    // If remoteConfig is null, Gson serialises it as the text "null".
                    String json=gson.toJson(remoteConfig);
                    Bundle bundle=new Bundle();
                    bundle.putString("colorModelforrecording",json1);
                    bundle.putString("remoteConfigModelforrecording",json);
                    bundle.putString("reqtype","showrecordinglist");
                    bundle.putString("currently_selected_background_image",AppConstants.SELECTED_BACKGROUND_IMAGE);
                    // The request bundle is nested under the "showrecordinglist" extra, while the
                    // package name, path flag and playlist path travel as top-level extras.
                    intent.putExtra("showrecordinglist",bundle);
                    intent.putExtra("pkgname",dashboardActivity.getPackageName());
                    intent.putExtra("ispathotgselected", DashBoardActivity.isPathRootOrRelative());
                    intent.putExtra("path", MyApplication.getInstance().getPrefManager().getPlaylistPath());

                    intent.setPackage(packageName);

                    shareIntentList.add(intent);
                }
            }
            // The plugin can be installed yet expose no matching send activity; then only a
            // message is printed and nothing is launched.
            if (shareIntentList.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                // Intent list contains share intent for sharing data - now open app on "android.intent.extra.INITIAL_INTENTS"

                Intent chooserIntent = Intent.createChooser(shareIntentList.remove(0),
                        "Choose app to share");

                // The first matching intent was removed from the list to be the chooser's main
                // target, and the rest go in as initial intents. For example, three matches give
                // one target plus two initial intents, and a single match leaves an empty array
                // here.
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                        shareIntentList.toArray(new Parcelable[]{}));
                // Started through the host activity rather than the fragment.
                dashboardActivity.startActivity(chooserIntent);
            }
        }
        else {
            // The plugin is missing, so SettingsFragmentActivity is opened with the RECORDING
            // request and a "Recording Plugin" label to offer its download.
            Intent recordingPluginDownload = new Intent(dashboardActivity, SettingsFragmentActivity.class);
            recordingPluginDownload.putExtra("req_name", RequestNames.RECORDING);
            recordingPluginDownload.putExtra("req_tag", 12);
            recordingPluginDownload.putExtra("reqfor","Recording Plugin");
            recordingPluginDownload.putExtra("connectionInfoModel",connectionInfo);
            dashboardActivity.startActivity(recordingPluginDownload);
        }

    }

}
