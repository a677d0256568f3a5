/*
 * Builds a TV-style dashboard that shows account details, an expiry date and a notification
 * ticker, and turns each tile or icon click into another activity, a settings request, a dialog or
 * a cache wipe. onCreate stores the host DashBoardActivity and the fragment arguments.
 * onCreateView copies the shared connection info, inflates the layout, looks up every view in
 * initViews and then fills them in bindData, which needs those view fields already set. bindData
 * reads the remote config that the click handlers later use, and it may start a background lookup
 * that fills in the expiry date. The static clearCache and deleteRecursive helpers empty the app's
 * cache directory.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import static android.view.View.GONE;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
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
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.ColorModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.ModelNotifications;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.MarqueeView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.common.AppConstants;
import app.common.Analytics2;
import app.common.RequestNames;

import app.epg.EpgDownloader;

import app.helper.CommonMethods;
import app.helper.DialogUtils;
import app.helper.DialogCallbacks;
import app.helper.FocusScaleListener;

/**
 * Every tile and icon found in initViews registers this fragment as its click listener, so onClick
 * is the single dispatch point for all user actions on the dashboard.
 */
public class DashboardTwelveFragment extends Fragment implements View.OnClickListener {
    /**
     * Tag passed to every Log call in this class.
     */
    public static final String TAG = "DashboardPurpleFragment";
    /**
     * Argument keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    /**
     * Copied from DashBoardActivity's static field in onCreateView and passed to most launched
     * activities under the "connectionInfoModel" extra. It can be null, and bindData checks for
     * that before reading it.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * Assigned in bindData from MyApplication.getRemoteConfig(), so it is null until bindData
     * runs. Some checks read the host's own activity.remoteConfig instead, and that is a separate
     * reference.
     */
    public RemoteConfigModel remoteConfig;
    /**
     * Set in onCreate by casting getActivity(), so this fragment must be hosted by a
     * DashBoardActivity or the cast throws ClassCastException.
     */
    public DashBoardActivity activity;
    public ImageView searchIcon, settingIcon, wifiIcon, refreshIcon, logoutIcon, switchAccountIcon, reminderListIcon;
    public ImageView notificationIcon;
    public ImageView appListIcon;
    public ImageView lockAppListIcon, radioIcon, appLogoIcon;
    /**
     * Parsed from the notification JSON in preferences each time bindTicker runs.
     */
    public ModelNotifications notifications;
    public TextView accountNameText, expireDateText, tickerTitleText, plnameText;
    public RelativeLayout tickerLayout;
    public MarqueeView tickerMarquee;
    /**
     * Written only by loadRadioChannels once its result arrives; false until then.
     */
    public boolean radioAvailable = false;
    /**
     * Replaced wholesale by the repository result in loadRadioChannels; the repository may return
     * null, which onResult treats as no radio.
     */
    public List<LiveChannelModel> radioChannels = new ArrayList<>();
    public LinearLayout liveTvLayout, moviesLayout, seriesLayout, epgLayout, vpnLayout, llFavourite, settingsLayout, catchUpLayout, multiScreenLayout, searchLayout, clearCacheLayout, recordingLayout, upgradeLayout, recentLayout;
    public String mParam1;
    public String mParam2;
    /**
     * Divider view that initViews always hides.
     */
    public View clearCacheView;


    /**
     * Deletes depth-first and reports success. A null path, or a path that is neither a directory
     * nor a file, counts as nothing to delete and returns true. A file returns the result of
     * File.delete(). A directory first has each child deleted recursively and is then removed
     * itself. Example: for cache/a/b.txt it deletes b.txt, then a, then cache, and returns true
     * only if all three deletions succeed.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if ((fileOrDirectory == null) || !fileOrDirectory.isDirectory()) {
            if ((fileOrDirectory != null) && fileOrDirectory.isFile()) {
                return fileOrDirectory.delete();
            } else {
                return true;
            }
        }

        // list() returns null when the directory cannot be read; null and empty both skip straight
        // to deleting the directory itself.
        String[] children = fileOrDirectory.list();

        if ((children != null) && (children.length != 0)) {
            for (String child : children) {

                boolean success = deleteRecursive(new File(fileOrDirectory, child));

                // Stops at the first failure, so children deleted earlier stay deleted and the
                // remaining siblings and the parent are left in place.
                if (!success) {
                    return false;
                }
            }
        }

        // A directory can only be removed once it is empty, which is why the children are deleted
        // before this call.
        return fileOrDirectory.delete();
    }

    /**
     * Shows the ticker only when the stored notification JSON parses to an object and the remote
     * config enables the dashboard ticker; in every other case the ticker layout is hidden. It
     * writes to views and reads remoteConfig, so it must run after initViews, and bindData calls
     * it last, after remoteConfig is set.
     */
    private void bindTicker() {
        notifications = new Gson().fromJson(MyApplication.getInstance().getPrefManager().getNotificationJson(), ModelNotifications.class);
        if (notifications != null) {
            if (remoteConfig != null && remoteConfig.getDashbord_ticker()) {
                tickerLayout.setVisibility(View.VISIBLE);
                tickerTitleText.setText(notifications.getTitle());
                tickerMarquee.setText(notifications.getMsg());
                // The marquee is started only after its text is set, so it scrolls the current
                // message.
                tickerMarquee.start();
            } else {
                tickerLayout.setVisibility(View.GONE);
            }
        } else {
            tickerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * When the recording plugin is installed, queries every activity that accepts ACTION_SEND with
     * any MIME type and builds one explicit intent for each activity whose package belongs to the
     * plugin, then shows them in a chooser. When it is not installed, it opens
     * SettingsFragmentActivity with the recording-plugin request instead.
     */
    private void openRecordingPlugin() {
        Log.e(TAG, "openRecordingpluginwithlist: called");
        if (CommonMethods.isAppInstalled(activity, AppConstants.RECORDING_PLUGIN_PACKAGE)) {
            List<Intent> targetedShareIntents = new ArrayList<Intent>();
            PackageManager pm = activity.getPackageManager();
            Intent mainIntent = new Intent(Intent.ACTION_SEND);
            mainIntent.setType("*/*");
            // MATCH_DEFAULT_ONLY limits the result to activities in the DEFAULT category, the same
            // set that an implicit startActivity would consider.
            List<ResolveInfo> list = pm.queryIntentActivities(mainIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (int i = 0; i < list.size(); i++) {
                ResolveInfo ri = list.get(i);
                final String packageName = ri.activityInfo.packageName;
                Log.e(TAG, "Package Name:" + packageName);
                // This is a substring test, so any package whose name contains the plugin constant
                // matches, not only an exact package name.
                if (packageName.contains(AppConstants.RECORDING_PLUGIN_PACKAGE)) {
                    Log.e(TAG, "openRecordingpluginwithlist: app found");
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("*/*");

                    // The receiving activity gets this app's resolved color values, serialized to
                    // JSON below, along with the remote config.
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

                    Gson gson = new Gson();
                    String colorModelJson = gson.toJson(colorModel);
                    String remoteModelJson = gson.toJson(remoteConfig);

                    // The request type, color JSON, remote config JSON and background image are
                    // nested in a Bundle under the "showrecordinglist" extra, while the package
                    // name, path flag and recording path are top-level extras, so the receiver has
                    // to read both places.
                    Bundle bundle = new Bundle();
                    bundle.putString("colorModelforrecording", colorModelJson);
                    bundle.putString("remoteConfigModelforrecording", remoteModelJson);
                    bundle.putString("reqtype", "showrecordinglist");
                    bundle.putString("currently_selected_background_image", AppConstants.SELECTED_BACKGROUND_IMAGE);
                    intent.putExtra("showrecordinglist", bundle);

                    intent.putExtra("pkgname", activity.getPackageName());
                    intent.putExtra("ispathotgselected", DashBoardActivity.isPathRootOrRelative());
                    intent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());


                    // setPackage on top of setComponent pins the intent to the matched package.
                    intent.setPackage(packageName);
                    targetedShareIntents.add(intent);
                }
            }
            // Checked once, after every resolved activity has been looked at
            if (targetedShareIntents.isEmpty()) {
                // Reached when the plugin reports as installed but none of its activities answered
                // the ACTION_SEND query; nothing is launched.
                System.out.println("Do not Have Intent");
            } else {
                // The first match becomes the chooser's main intent and the remaining matches go
                // in EXTRA_INITIAL_INTENTS, so the chooser offers only plugin activities. With a
                // single match, the extra array is empty.
                Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                activity.startActivity(chooserIntent);
            }
        } else {
            // req_tag 12 and the "Recording Plugin" label go with the RECORDING_PLUGIN request,
            // and the connection info is forwarded as well.
            Intent intent = new Intent(activity, SettingsFragmentActivity.class);
            intent.putExtra("req_name", RequestNames.RECORDING_PLUGIN);
            intent.putExtra("req_tag", 12);
            intent.putExtra("reqfor", "Recording Plugin");
            intent.putExtra("connectionInfoModel", connectionInfo);
            activity.startActivity(intent);

        }

    }

    /**
     * Runs the same ACTION_SEND query as openRecordingPlugin and only logs each package and
     * activity name; it changes no state. The recording tile calls it just before
     * openRecordingPlugin.
     */
    private void checkPlugins() {
        String packageName;
        PackageManager pm = activity.getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_SEND);
        mainIntent.setType("*/*");
        List<ResolveInfo> list = pm.queryIntentActivities(mainIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (int i = 0; i < list.size(); i++) {
            ResolveInfo ri = list.get(i);
            packageName = ri.activityInfo.packageName;
            Log.e(TAG, "checkplugin: activities:" + packageName);
            Log.e(TAG, "checkplugin: activityInfo:" + ri.activityInfo.name);

        }

    }


    /**
     * Fills the dashboard from preferences, the remote config and the connection info. Icon
     * visibility is decided by writes in sequence, and the last write wins. Logout starts visible
     * and switch-account hidden. The Xstream/M3U check then picks one of the two, a multi-profile
     * config forces switch-account, and sub-profile mode with a profile name forces it again.
     * Example: a config that is Xstream/M3U and also multi-profile ends with switch-account
     * visible and logout hidden.
     */
    private void bindData() {
        CommonMethods.loadRemoteImage(activity, "app_logo", appLogoIcon, R.drawable.logo_wide);
        // Must be assigned before the remaining steps and bindTicker, because they read this
        // field.
        remoteConfig = MyApplication.getRemoteConfig();
        String appName = MyApplication.getInstance().getPrefManager().getAppName();
        switchAccountIcon.setVisibility(GONE);
        logoutIcon.setVisibility(View.VISIBLE);
        // The upgrade tile is shown only when the stored app name equals one fixed name (ignoring
        // case), in-app subscription status is on in the host's config, and that config is not
        // subscribed. This block reads activity.remoteConfig, not the field assigned above.
        if (appName != null && activity.remoteConfig != null && activity.remoteConfig.getSub_in_app_status() && appName.equalsIgnoreCase("Purple IPTV")) {
            if (!activity.remoteConfig.isIs_subscribed()) {
                upgradeLayout.setVisibility(View.VISIBLE);
            } else {
                upgradeLayout.setVisibility(View.GONE);
            }
        } else {
            upgradeLayout.setVisibility(View.GONE);
        }
        // The name set here is overwritten with the sub-profile name, or hidden, by the
        // sub-profile block further down.
        if (connectionInfo != null) {
            accountNameText.setText(connectionInfo.getFriendly_name());
        } else {
            accountNameText.setText(activity.getString(R.string.unknown));
        }
        if (remoteConfig != null) {
            // A subscribed field config hides the upgrade tile even if the block above had just
            // shown it.
            if (remoteConfig.isIs_subscribed()) {
                upgradeLayout.setVisibility(GONE);
            }

            if (remoteConfig.isShowWIFI()) {
                wifiIcon.setVisibility(View.VISIBLE);
            } else {
                wifiIcon.setVisibility(GONE);
            }
            if (remoteConfig.isShowSettings()) {
                settingIcon.setVisibility(View.VISIBLE);
            } else {
                settingIcon.setVisibility(GONE);
            }
            if (remoteConfig.isShowAppList()) {
                appListIcon.setVisibility(View.VISIBLE);
            } else {
                appListIcon.setVisibility(GONE);
            }
            if (remoteConfig.isPrivate_menu()) {
                lockAppListIcon.setVisibility(View.VISIBLE);
            } else {
                lockAppListIcon.setVisibility(GONE);
            }
            if (remoteConfig.getRemind_me()) {
                reminderListIcon.setVisibility(View.VISIBLE);
            } else {
                reminderListIcon.setVisibility(GONE);
            }
            Log.e(TAG, "bindData: getmodexstreamorm3u(remoteConfigModel) " + UtilMethods.isXstreamOrM3u(remoteConfig));
            if (UtilMethods.isXstreamOrM3u(remoteConfig)) {
                switchAccountIcon.setVisibility(GONE);
                logoutIcon.setVisibility(View.VISIBLE);
            } else {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(GONE);
            }
            if (CustomLoginActivity.isMultiProfile((remoteConfig.getMulti_profile()))) {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(GONE);
            }
        }
        if (connectionInfo != null) {
            // In code mode the expiry comes from the JSON held in codelogindata, not from the
            // repository. Every other mode looks it up asynchronously through loadExpiryDate.
            if (FetchDataActivity.isCodeMode(connectionInfo)) {
                Log.e(TAG, "bindData: exp date:" + connectionInfo.getExpire_date());
                try {
                    ModelServerinfo modelServerinfo = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    if (modelServerinfo != null) {
                        if (modelServerinfo.getUserInfo() != null && modelServerinfo.getUserInfo().getExpDate() != null) {
                            // The expiry value is a string of seconds, multiplied by 1000 to get
                            // milliseconds for formatDate. Example: "86400" parses to 86400 and
                            // becomes 86400000 ms before formatting as "dd MMM yyyy".
                            String str_exp = UtilMethods.formatDate(Long.parseLong(modelServerinfo.getUserInfo().getExpDate()) * 1000, "dd MMM yyyy");
                            expireDateText.setText(str_exp);
                            Log.e(TAG, "bindData: exp date: " + str_exp);
                        } else {
                            expireDateText.setText("");
                        }
                    } else {
                        expireDateText.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    expireDateText.setText("");
                }

            } else {
                loadExpiryDate();
            }
        }

        // Sub-profile mode is tested on the host's config. The label and account name are made
        // INVISIBLE rather than GONE, so they keep their layout space, and they only become
        // visible when a sub-profile name exists.
        if (CommonMethods.isSubProfileMode(activity.remoteConfig)) {
            if (connectionInfo != null && connectionInfo.getSub_profile_name() != null) {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(GONE);
                plnameText.setVisibility(View.VISIBLE);
                accountNameText.setVisibility(View.VISIBLE);

                accountNameText.setText(connectionInfo.getSub_profile_name());
            } else {
                plnameText.setVisibility(View.INVISIBLE);
                accountNameText.setVisibility(View.INVISIBLE);
            }
        } else {
            plnameText.setVisibility(View.INVISIBLE);
            accountNameText.setVisibility(View.INVISIBLE);
        }
        // The ticker is bound last, after remoteConfig is set above.
        bindTicker();
    }

    /**
     * Stores both strings as fragment arguments so they survive recreation; onCreate copies them
     * into mParam1 and mParam2.
     */
    public static DashboardTwelveFragment newInstance(String param1, String param2) {
        DashboardTwelveFragment fragment = new DashboardTwelveFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("StaticFieldLeak")
    private void openChannelList(final String categoryType) {
        UtilMethods.openStreamCategory(activity, connectionInfo, categoryType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached once here; later methods use this reference rather than calling getActivity()
        // again.
        activity = (DashBoardActivity) getActivity();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Logs the screen and an event each time the view is created, including when it is
        // recreated.
        Analytics2.logScreen("Dashboard 12 layout", activity);
        Analytics2.getInstance().logEvent("12 layout");

        // Re-read on every view creation so that bindData sees the host's current connection.
        connectionInfo = DashBoardActivity.connectionInfo;
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_twelve_dashboard, container, false);
        // initViews has to run before bindData, because bindData writes to the view fields that
        // initViews assigns.
        initViews(view);
        bindData();
        return view;
    }


    @SuppressLint("StaticFieldLeak")
    private void loadExpiryDate() {
        new BackgroundTask<Void, Void>() {
            public XstreamUserInfoModel userInfo;
            public String expiryDate;

            @Override
            public void onResult(Void result) {
                super.onResult(result);
                // If no user record was found, the expiry text is left unchanged.
                if (userInfo != null) {
                    if (userInfo != null && userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("")) {
                        // Seconds are converted to milliseconds before formatting; a null or empty
                        // expiry shows the "unlimited" string instead.
                        expiryDate = UtilMethods.formatDate(Long.parseLong(userInfo.getExpiry_date()) * 1000, "dd MMM yyyy");
                    } else {
                        expiryDate = activity.getString(R.string.str_unlimited);
                    }
                    UtilMethods.log("expire123_", String.valueOf(expiryDate));
                    // Falls back to the "unlimited" string if the formatted result comes out
                    // empty.
                    if (!TextUtils.isEmpty(expiryDate)) {
                        expireDateText.setText(expiryDate);
                    } else {
                        expireDateText.setText(activity.getString(R.string.str_unlimited));
                    }
                }

            }

            @Override
            public Void process(Void... voids) {
                if (CommonMethods.isSubProfileMode(remoteConfig)) {
                    // A sub-profile shares its parent's account record, so the lookup uses the
                    // parent profile id.
                    userInfo = PlaylistRepository.initInstance(activity).getXstreamUser(connectionInfo.getParent_profile_id());
                } else {
                    userInfo = PlaylistRepository.initInstance(activity).getXstreamUser(connectionInfo.getUid());
                }
                return null;
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    private void initViews(View view) {
        liveTvLayout = view.findViewById(R.id.ll_livetv);
        moviesLayout = view.findViewById(R.id.ll_movies);
        seriesLayout = view.findViewById(R.id.ll_series);
        epgLayout = view.findViewById(R.id.ll_epg);
        vpnLayout = view.findViewById(R.id.ll_vpn);
        recentLayout = view.findViewById(R.id.ll_recent);
        llFavourite = view.findViewById(R.id.ll_favourite);
        settingsLayout = view.findViewById(R.id.ll_settings);
        catchUpLayout = view.findViewById(R.id.ll_catch_up);
        // Catch-up is hidden here and nothing in this class shows it again, but it still gets a
        // click listener below.
        catchUpLayout.setVisibility(GONE);
        recordingLayout = view.findViewById(R.id.ll_recording);
        upgradeLayout = view.findViewById(R.id.ll_upgrade_to_premium);
        multiScreenLayout = view.findViewById(R.id.ll_multi_screen);
        searchLayout = view.findViewById(R.id.ll_search);
        clearCacheLayout = view.findViewById(R.id.ll_clear_cache);
        clearCacheView = view.findViewById(R.id.view_clearcache);
        clearCacheView.setVisibility(GONE);

        clearCacheLayout.setVisibility(View.VISIBLE);
        appListIcon = view.findViewById(R.id.iv_app_list);
        switchAccountIcon = view.findViewById(R.id.iv_switch_account);
        logoutIcon = view.findViewById(R.id.iv_logout);
        searchIcon = view.findViewById(R.id.iv_search);
        settingIcon = view.findViewById(R.id.iv_setting);
        refreshIcon = view.findViewById(R.id.iv_refresh);
        wifiIcon = view.findViewById(R.id.iv_wifi);
        accountNameText = view.findViewById(R.id.tv_account_name);
        expireDateText = view.findViewById(R.id.tv_expire_date);
        plnameText = view.findViewById(R.id.txt_plname);
        appLogoIcon = view.findViewById(R.id.app_logo);
        tickerLayout = view.findViewById(R.id.rl_tickerinfo);
        tickerTitleText = view.findViewById(R.id.txt_tickertitle);
        tickerMarquee = view.findViewById(R.id.txttickertext);
        notificationIcon = view.findViewById(R.id.ivNotification);
        // The notification icon gets its focus and click listeners before the visibility check, so
        // it is set up whether it ends up shown or hidden.
        notificationIcon.setOnFocusChangeListener(new FocusScaleListener(notificationIcon, 1.7f));
        notificationIcon.setOnClickListener(this);
        if (!UtilMethods.isNotificationDisabled(activity)) {
            notificationIcon.setVisibility(View.VISIBLE);
        } else {
            notificationIcon.setVisibility(GONE);
        }
        lockAppListIcon = view.findViewById(R.id.iv_lock_app_list);
        reminderListIcon = view.findViewById(R.id.iv_reminder_list);
        // The radio icon's visibility is not set here; only loadRadioChannels makes it visible.
        radioIcon = view.findViewById(R.id.iv_radio);
        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7f));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7f));
        settingIcon.setOnFocusChangeListener(new FocusScaleListener(settingIcon, 1.7f));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7f));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7f));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7f));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7f));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7f));
        reminderListIcon.setOnFocusChangeListener(new FocusScaleListener(reminderListIcon, 1.7f));
        // Each icon gets its own FocusScaleListener, which is given the icon and the 1.7 scale.
        radioIcon.setOnFocusChangeListener(new FocusScaleListener(radioIcon, 1.7f));


        searchLayout.setOnClickListener(this);
        clearCacheLayout.setOnClickListener(this);
        liveTvLayout.setOnClickListener(this);
        moviesLayout.setOnClickListener(this);
        seriesLayout.setOnClickListener(this);
        epgLayout.setOnClickListener(this);
        vpnLayout.setOnClickListener(this);
        llFavourite.setOnClickListener(this);
        catchUpLayout.setOnClickListener(this);
        recordingLayout.setOnClickListener(this);
        multiScreenLayout.setOnClickListener(this);
        settingsLayout.setOnClickListener(this);
        upgradeLayout.setOnClickListener(this);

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
        // Gives D-pad navigation a starting point on the Live TV tile.
        liveTvLayout.requestFocus();
    }

    @SuppressLint("StaticFieldLeak")
    private void loadRadioChannels() {
        new BackgroundTask<Void, Void>() {
            @Override
            public void onResult(Void result) {
                super.onResult(result);
                if (radioChannels != null) {
                    if (!radioChannels.isEmpty()) {
                        radioAvailable = true;
                        radioIcon.setVisibility(View.VISIBLE);
                    } else {
                        radioAvailable = false;
                        Log.e(TAG, "onPostExecute: getradiochannel is   empty:");
                    }
                } else {
                    radioAvailable = false;
                    Log.e(TAG, "onPostExecute: getradiochannel is null");
                }
            }

            @Override
            public Void process(Void... params) {
                radioChannels = PlaylistRepository.initInstance(activity).getRadioCategories();

                return null;
            }
        }.execute();
    }

    @Override
    public void onClick(View view) {
        Analytics2.getInstance().logClick(view, this);
        Intent intent;
        switch (view.getId()) {
            case R.id.ivNotification:
                intent = new Intent(activity, AnnouncementActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
                break;
            case R.id.iv_app_list:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.APP_LIST);
                intent.putExtra("req_tag", 22);
                startActivity(intent);
                break;
            case R.id.iv_lock_app_list:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.LOCKED_APP_LIST);
                intent.putExtra("req_tag", 23);
                startActivity(intent);
                break;
            case R.id.iv_logout:
                // Logout asks for confirmation first. On accept, the dialog is dismissed and, 1000
                // ms later, the EPG downloader flag is cleared and switchAccount runs.
                DialogUtils.showWarningDialog(activity, activity.getResources().getString(R.string.str_logout_warning), new DialogCallbacks.OnDialogChoiceListener() {
                    @Override
                    public void onAccept(Dialog dialog) {
                        dialog.dismiss();
                        // A Handler built with no arguments posts to the looper of the thread that
                        // creates it, here the UI thread running onAccept.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EpgDownloader.isActive = false;
                                switchAccount();
                            }
                        }, 1000);
                    }

                    @Override
                    public void onReject(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.iv_radio:
                intent = new Intent(activity, LiveTVActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "radio_streams");
                startActivity(intent);
                Log.e(TAG, "onClick: iv_radio");
                break;
            case R.id.iv_refresh:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.REFRESH_DATA);
                intent.putExtra("req_tag", 17);
                startActivity(intent);
                break;
            case R.id.iv_reminder_list:
                Log.e(TAG, "onClick: iv_reminder_list");
                intent = new Intent(activity, RemainderListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "catch_up");
                startActivity(intent);
                break;
            case R.id.iv_search:
            // The search icon and the search tile share one case and both open the "24_7"
            // category.
            case R.id.ll_search:
                openChannelList("24_7");
                break;
            case R.id.iv_setting:
                // After a warning dialog, it opens the TV settings app's main screen by explicit
                // component, in a new task, when that package is installed, and the generic
                // settings action otherwise. Any exception from launching, such as no matching
                // activity, shows a short error toast.
                DialogUtils.showWarningDialog(activity, activity.getResources().getString(R.string.str_system_setting_warning), new DialogCallbacks.OnDialogChoiceListener() {
                    @Override
                    public void onAccept(Dialog dialog) {
                        dialog.dismiss();
                        try {
                            if (UtilMethods.isPackageInstalled(activity, "com.android.tv.settings")) {
                                Intent settingsIntent = new Intent();
                                settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                settingsIntent.setComponent(new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings"));
                                startActivity(settingsIntent);
                            } else {
                                Intent settingsIntent = new Intent("android.settings.SETTINGS");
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
            case R.id.iv_switch_account:
                // Unlike logout, switching account skips the confirmation dialog and the delay.
                EpgDownloader.isActive = false;
                switchAccount();
                break;
            case R.id.ll_multi_screen:
                intent = new Intent(activity, MultiScreenActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
                break;
            case R.id.iv_wifi:
                // Opens the system Wi-Fi settings directly, with no dialog.
                intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
                break;
            case R.id.ll_clear_cache:
                // Only the positive button does anything; it wipes the cache through the static
                // helper with requireContext(). The negative callback is empty.
                DialogUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.clear_catch_are_you_sure_want_to_clear_catch_data), new DialogCallbacks.OnDialogButtonListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        clearCache(requireContext());

                    }

                    @Override
                    public void onNegativeClick(Dialog dialog) {

                    }
                });
                break;
            case R.id.ll_recent:
                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_history");
                startActivity(intent);
                break;
            case R.id.ll_catch_up:
                // Catch-up opens only when the remote config allows it; otherwise a no-permission
                // toast is shown.
                if (UtilMethods.isCatchUpAllowed(remoteConfig)) {
                    intent = new Intent(activity, CategoryListActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", "catch_up");
                    startActivity(intent);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ll_recording:
                // checkPlugins only logs the ACTION_SEND handlers; openRecordingPlugin does the
                // actual launch.
                checkPlugins();
                openRecordingPlugin();
                break;
            case R.id.ll_upgrade_to_premium:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", RequestNames.UPGRADE_TO_PREMIUM);
                intent.putExtra("req_tag", 20);
                startActivity(intent);
                break;
            case R.id.ll_settings:
                // Which settings screen opens is left to UtilMethods.openSettings, based on the
                // remote config.
                UtilMethods.openSettings(remoteConfig, activity, connectionInfo);
                break;
            case R.id.ll_livetv:
                openChannelList("live");
                break;
            case R.id.ll_movies:
                openChannelList("movie");
                break;
            case R.id.ll_series:
                openChannelList("series");
                break;
            case R.id.ll_epg:
                intent = new Intent(activity, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "epg");
                startActivity(intent);
                break;
            case R.id.ll_vpn:
                // Unsubscribed users may unlock the VPN through a rewarded ad
                if (remoteConfig != null && !remoteConfig.isIs_subscribed()) {
                    // The rewarded-ad dialog needs a loaded ad on the host, in-app subscription
                    // status on, and the ad reported as ready. When shown, the method returns, so
                    // the VPN screen is not opened on this click. Otherwise control falls through
                    // to the normal VPN check.
                    if (activity.rewardedAd != null && activity.remoteConfig.getSub_in_app_status()) {
                        if (CommonMethods.isRewardedAdReady((activity.rewardedAd))) {
                            CommonMethods.showRewardedAdDialog(activity, activity.getString(R.string.str_rewarded_unlock_vpn_header), activity.getString(R.string.str_rewarded_unlock_vpn_text), activity.rewardedAd);
                            return;
                        }
                    }
                }
                // The VPN screen opens only when the config enables VPN; a null config also gets
                // the no-permission toast.
                if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                    intent = new Intent(activity, SettingsFragmentActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("req_name", RequestNames.VPN);
                    intent.putExtra("req_tag", 19);
                    startActivity(intent);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ll_favourite:
                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_favourite");
                startActivity(intent);
                break;

        }
    }

    @SuppressLint("StaticFieldLeak")
    public void switchAccount() {
        CommonMethods.logoutMe(activity, connectionInfo, remoteConfig);
    }


    /**
     * Static and given a Context, so it can be called without a fragment instance. It passes the
     * app cache directory itself to deleteRecursive, so the directory is removed along with its
     * contents. It shows a success toast only if every deletion succeeded and an unknown-error
     * toast otherwise; an exception is only printed, and then no toast is shown.
     */
    public static void clearCache(Context context) {
        try {
            if (deleteRecursive(context.getCacheDir())) {
                Toast.makeText(context, context.getResources().getString(R.string.clear_catch_clear_catch_success), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, context.getResources().getString(R.string.str_error_unknown), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
