/*
 * Builds the dashboard screen hosted by DashBoardActivity. onCreate captures the host activity and
 * the arguments. onCreateView then calls initViews, bindData and loadRadioChannels in that order,
 * because the later two write to views that initViews looks up. bindData decides which tiles and
 * icons are visible from the playlist name, the remote config and the connection info, and fills
 * in the account name, expiry date and ticker. Each wired view sends its clicks to onClick, which
 * switches on the view id and mostly starts another activity, passing along the shared
 * connectionInfo that the click handlers and background loaders all read.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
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
 * The fragment is itself the click listener for every tile and icon wired in initViews, so a
 * single onClick dispatch by view id handles all of them.
 */
public class DashboardTenFragment extends Fragment implements View.OnClickListener {
    /**
     * Every Log.e call in this fragment uses this tag.
     */
    public static final String TAG = "DashboardPurpleFragment";
    /**
     * newInstance stores the two argument values under these keys, and onCreate reads them back
     * with the same keys.
     */
    public static final String ARG_PARAM2 = "param2";
    public static final String ARG_PARAM1 = "param1";

    /**
     * Copied from the arguments bundle in onCreate; these stay null when the fragment was created
     * without arguments.
     */
    public String mParam1;
    public String mParam2;
    public LinearLayout llRecent, llLiveTv, llMovies, llSeries, llFavourite, llUpgradeToPremium, llEpg, llVpn, llSettings, llCatchUp, llRecording, llMultiScreen,
            llSearch;
    public ImageView ivAppList, ivSwitchAccount, ivLogout, ivSearch, ivSetting, ivRefresh, ivWifi, ivNotification, ivRadio, ivLockAppList, ivReminderList;
    public TextView tvAccountName, tvExpireDate;
    public ImageView appLogo;
    public RelativeLayout rlTickerInfo;
    public TextView tickerTitle;
    public MarqueeView tickerTextView;
    /**
     * Parsed from the stored notifications JSON in bindTicker. Gson returns null for a null JSON
     * string, and that null hides the ticker.
     */
    public ModelNotifications notifications;
    /**
     * Taken from MyApplication in bindData, so it is null until bindData runs; the click handlers
     * and loaders null-check it before use.
     */
    public RemoteConfigModel remoteConfig;
    /**
     * Copied from the static DashBoardActivity.connectionInfo in onCreateView, before initViews
     * and bindData run, and passed as the "connectionInfoModel" extra to most screens opened from
     * here.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * Set in onCreate by casting getActivity(); if the fragment is hosted by any other activity
     * type, the cast throws ClassCastException.
     */
    public DashBoardActivity dashBoardActivity;
    /**
     * Written only by loadRadioChannels' result; it is true only when the loaded list is non-null
     * and non-empty.
     */
    public boolean hasRadioChannels = false;
    public List<LiveChannelModel> radioChannels = new ArrayList<>();

    /**
     * Packs both strings into an arguments bundle through setArguments, so the values survive when
     * the system re-creates the fragment and are read back in onCreate.
     */
    public static DashboardTenFragment newInstance(String param1, String param2) {
        DashboardTenFragment fragment = new DashboardTenFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * process loads the radio list from the database into the radioChannels field, and onResult
     * reads that same field afterwards. The radio icon is only ever made visible here, never
     * hidden, so its starting visibility comes from the layout.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadRadioChannels() {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... strings) {
                // Assigns the field directly instead of returning it, which is why process returns
                // null and onResult inspects radioChannels.
                radioChannels = AppDatabase.initInstance(dashBoardActivity).getRadioCategories();
                return null;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                // A null list and an empty list both clear the flag; they are logged with
                // different messages so the two cases can be told apart.
                if (radioChannels != null) {
                    if (!radioChannels.isEmpty()) {
                        hasRadioChannels = true;
                        ivRadio.setVisibility(View.VISIBLE);
                    } else {
                        hasRadioChannels = false;
                        Log.e(TAG, "onPostExecute: getradiochannel is   empty:");

                    }
                } else {
                    hasRadioChannels = false;
                    Log.e(TAG, "onPostExecute: getradiochannel is null");
                }

            }
        }.execute2();
    }

    /**
     * Looks up every view the other methods use, so it must run before bindData and
     * loadRadioChannels. It also attaches focus listeners, registers this fragment for clicks,
     * picks the notification icon's visibility by device type and gives the Live TV tile the
     * initial focus.
     */
    @SuppressLint("StaticFieldLeak")
    private void initViews(View view) {
        llLiveTv = (LinearLayout) view.findViewById(R.id.ll_livetv);
        llMovies = (LinearLayout) view.findViewById(R.id.ll_movies);
        llSeries = (LinearLayout) view.findViewById(R.id.ll_series);
        llEpg = (LinearLayout) view.findViewById(R.id.ll_epg);
        llVpn = (LinearLayout) view.findViewById(R.id.ll_vpn);
        llRecent = (LinearLayout) view.findViewById(R.id.ll_recent);
        llFavourite = (LinearLayout) view.findViewById(R.id.ll_favourite);
        llSettings = (LinearLayout) view.findViewById(R.id.ll_settings);
        llCatchUp = (LinearLayout) view.findViewById(R.id.ll_catch_up);
        llRecording = (LinearLayout) view.findViewById(R.id.ll_recording);
        llUpgradeToPremium = (LinearLayout) view.findViewById(R.id.ll_upgrade_to_premium);
        llMultiScreen = (LinearLayout) view.findViewById(R.id.ll_multi_screen);
        llSearch = (LinearLayout) view.findViewById(R.id.ll_search);

        ivAppList = (ImageView) view.findViewById(R.id.iv_app_list);
        ivSwitchAccount = (ImageView) view.findViewById(R.id.iv_switch_account);
        ivLogout = (ImageView) view.findViewById(R.id.iv_logout);
        ivSearch = (ImageView) view.findViewById(R.id.iv_search);
        ivSetting = (ImageView) view.findViewById(R.id.iv_setting);
        ivRefresh = (ImageView) view.findViewById(R.id.iv_refresh);
        ivWifi = (ImageView) view.findViewById(R.id.iv_wifi);

        tvAccountName = (TextView) view.findViewById(R.id.tv_account_name);
        tvExpireDate = (TextView) view.findViewById(R.id.tv_expire_date);
        appLogo = (ImageView) view.findViewById(R.id.app_logo);
        rlTickerInfo = (RelativeLayout) view.findViewById(R.id.rl_tickerinfo);
        tickerTitle = (TextView) view.findViewById(R.id.txt_tickertitle);
        tickerTextView = (MarqueeView) view.findViewById(R.id.txttickertext);
        ivLockAppList = (ImageView) view.findViewById(R.id.iv_lock_app_list);
        ivReminderList = (ImageView) view.findViewById(R.id.iv_reminder_list);
        ivRadio = (ImageView) view.findViewById(R.id.iv_radio);

        // Each top icon gets its own FocusScaleListener with the same 1.7f factor; the large tiles
        // get no focus listener here.
        ivAppList.setOnFocusChangeListener(new FocusScaleListener(ivAppList, 1.7f));
        ivSearch.setOnFocusChangeListener(new FocusScaleListener(ivSearch, 1.7f));
        ivSetting.setOnFocusChangeListener(new FocusScaleListener(ivSetting, 1.7f));
        ivWifi.setOnFocusChangeListener(new FocusScaleListener(ivWifi, 1.7f));
        ivRefresh.setOnFocusChangeListener(new FocusScaleListener(ivRefresh, 1.7f));
        ivLogout.setOnFocusChangeListener(new FocusScaleListener(ivLogout, 1.7f));
        ivSwitchAccount.setOnFocusChangeListener(new FocusScaleListener(ivSwitchAccount, 1.7f));
        ivLockAppList.setOnFocusChangeListener(new FocusScaleListener(ivLockAppList, 1.7f));
        ivReminderList.setOnFocusChangeListener(new FocusScaleListener(ivReminderList, 1.7f));
        ivRadio.setOnFocusChangeListener(new FocusScaleListener(ivRadio, 1.7f));

        ivNotification = (ImageView) view.findViewById(R.id.ivNotification);  // Initialize here
        ivNotification.setOnFocusChangeListener(new FocusScaleListener(ivNotification, 1.7f));
        ivNotification.setOnClickListener(this);

        // The notification icon is shown only when UtilMethods.isTvDevice returns false, and is
        // removed from the layout with GONE otherwise.
        if (!UtilMethods.isTvDevice(dashBoardActivity)) {
            ivNotification.setVisibility(View.VISIBLE);  // Show on mobile
        } else {
            ivNotification.setVisibility(View.GONE);     // Hide on TV
        }


        llSearch.setOnClickListener(this);
        llLiveTv.setOnClickListener(this);
        llMovies.setOnClickListener(this);
        llSeries.setOnClickListener(this);
        llEpg.setOnClickListener(this);
        llVpn.setOnClickListener(this);
        llFavourite.setOnClickListener(this);
        llCatchUp.setOnClickListener(this);
        llRecording.setOnClickListener(this);
        llMultiScreen.setOnClickListener(this);
        llSettings.setOnClickListener(this);
        llUpgradeToPremium.setOnClickListener(this);
        ivSwitchAccount.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        llRecent.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
        ivWifi.setOnClickListener(this);
        ivRefresh.setOnClickListener(this);
        ivLogout.setOnClickListener(this);
        ivAppList.setOnClickListener(this);
        ivLockAppList.setOnClickListener(this);
        ivReminderList.setOnClickListener(this);
        ivRadio.setOnClickListener(this);

        // Focus starts on the Live TV tile, so key navigation on a remote begins from it.
        llLiveTv.requestFocus();
        new AsyncTask<String, String, String>() {
            @Override
            public String doInBackground(String... strings) {
                List<LiveChannelModel> channelList = AppDatabase.initInstance(dashBoardActivity).getLiveChannelsAllModels();
                for (LiveChannelModel channel : channelList) {
                }

                return "";
            }
        }.execute();
    }

    /**
     * Visibility of the switch-account and logout icons is decided in three passes, and each later
     * pass overrides the earlier ones: the playlist name first, then Xstream mode, then
     * multi-profile. For example, with a matching playlist name, an Xstream-mode config and
     * multi-profile off, the first pass shows switch-account, the second replaces it with logout,
     * and logout stays visible; with multi-profile on, switch-account comes back. bindTicker runs
     * last because it needs remoteConfig.
     */
    private void bindData() {
        CommonMethods.loadImage(dashBoardActivity, "app_logo", appLogo, R.drawable.logo_wide);
        // This Line Is For Getting Remote Config Model From MyApplication Class
        remoteConfig = MyApplication.getRemoteConfig();
        // The name is compared case-insensitively with one fixed playlist name; a null name counts
        // as no match and shows logout.
        String playlistName = MyApplication.getInstance().getPrefManager().getPlaylistName();
        if (playlistName != null && playlistName.equalsIgnoreCase("Purple IPTV")) {
            ivSwitchAccount.setVisibility(View.VISIBLE);
            ivLogout.setVisibility(View.GONE);
        } else {
            ivSwitchAccount.setVisibility(View.GONE);
            ivLogout.setVisibility(View.VISIBLE);
        }
        // This check reads the host activity's remoteConfig, while the checks below use the field
        // loaded from MyApplication. The tile shows only when the name matches, in-app
        // subscription is enabled and the user is not subscribed.
        if (playlistName != null && dashBoardActivity.remoteConfig != null && dashBoardActivity.remoteConfig.getSub_in_app_status()
                && playlistName.equalsIgnoreCase("Purple IPTV") && !dashBoardActivity.remoteConfig.isIs_subscribed()) {
            llUpgradeToPremium.setVisibility(View.VISIBLE);
        } else {
            llUpgradeToPremium.setVisibility(View.GONE);
        }
        // When there is no connection info, the account name falls back to the "unknown" string
        // resource.
        if (connectionInfo != null) {
            tvAccountName.setText(connectionInfo.getFriendly_name());
        } else {
            tvAccountName.setText(dashBoardActivity.getString(R.string.unknown));
        }
        if (remoteConfig != null) {
            // Being subscribed hides the upgrade tile even if the check above had shown it; it is
            // never made visible in this block.
            if (remoteConfig.isIs_subscribed()) {
                llUpgradeToPremium.setVisibility(View.GONE);
            }
            if (remoteConfig.isShowWIFI()) {
                ivWifi.setVisibility(View.VISIBLE);
            } else {
                ivWifi.setVisibility(View.GONE);
            }
            if (remoteConfig.isShowSettings()) {
                ivSetting.setVisibility(View.VISIBLE);
            } else {
                ivSetting.setVisibility(View.GONE);
            }
            if (remoteConfig.isShowAppList()) {
                ivAppList.setVisibility(View.VISIBLE);
            } else {
                ivAppList.setVisibility(View.GONE);
            }
            if (remoteConfig.isPrivate_menu()) {
                ivLockAppList.setVisibility(View.VISIBLE);
            } else {
                ivLockAppList.setVisibility(View.GONE);
            }
            if (remoteConfig.getRemind_me()) {
                ivReminderList.setVisibility(View.VISIBLE);
            } else {
                ivReminderList.setVisibility(View.GONE);
            }
            Log.e(TAG, "bindData: getmodexstreamorm3u(remoteConfigModel) " + UtilMethods.isXstreamMode(remoteConfig));
            // Xstream mode overrides the choice made from the playlist name above.
            if (UtilMethods.isXstreamMode(remoteConfig)) {
                ivSwitchAccount.setVisibility(View.GONE);
                ivLogout.setVisibility(View.VISIBLE);
            } else {
                ivSwitchAccount.setVisibility(View.VISIBLE);
                ivLogout.setVisibility(View.GONE);
            }
            // Multi-profile is checked last, so it forces switch-account on regardless of the
            // earlier passes.
            if (CustomLoginActivity.isMultiProfile(remoteConfig.getMulti_profile())) {
                ivSwitchAccount.setVisibility(View.VISIBLE);
                ivLogout.setVisibility(View.GONE);
            }
        }
        // Without connection info, the expiry label keeps whatever text the layout gave it.
        if (connectionInfo != null) {
            // Code login keeps its server info, including the expiry date, as JSON
            if (FetchDataActivity.isCodeMode(connectionInfo)) {
                try {
                    // Any failure, whether malformed JSON or a non-numeric date that makes
                    // Long.parseLong throw, is caught below and shows "N/A".
                    ModelServerinfo serverinfo = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    if (serverinfo != null) {
                        if (serverinfo.getUserInfo() != null && serverinfo.getUserInfo().getExpDate() != null) {
                            // The stored expiry is in seconds and is multiplied by 1000 to get
                            // milliseconds, so "1000" becomes 1000000L before it is formatted as
                            // "dd MMM yyyy".
                            String epirydate = UtilMethods.formatDate(Long.parseLong(serverinfo.getUserInfo().getExpDate()) * 1000L, "dd MMM yyyy");
                            tvExpireDate.setText(epirydate);
                            Log.e(TAG, "bindData: exp date: " + epirydate);
                        } else {
                            tvExpireDate.setText("N/A");
                        }
                    } else {
                        tvExpireDate.setText("N/A");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    tvExpireDate.setText("N/A");
                }
            } else {
                // For other login modes the date is read from the database asynchronously, so the
                // label updates after this method returns.
                loadExpiryDate();
            }
        }
        bindTicker();
    }

    /**
     * The ticker shows only when the stored notifications parse to a non-null object and the
     * remote config enables the dashboard ticker; in every other case, including a null
     * remoteConfig, the whole ticker row is hidden. The marquee is started only after its text has
     * been set.
     */
    private void bindTicker() {
        String notificationsString = MyApplication.getInstance().getPrefManager().getNotificationsJson();
        notifications = new Gson().fromJson(notificationsString, ModelNotifications.class);
        if (notifications != null) {
            if (remoteConfig != null && remoteConfig.getDashbord_ticker()) {
                rlTickerInfo.setVisibility(View.VISIBLE);
                tickerTitle.setText(notifications.getTitle());
                tickerTextView.setText(notifications.getMsg());
                tickerTextView.start();
            } else {
                rlTickerInfo.setVisibility(View.GONE);
            }
        } else {
            rlTickerInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Queries every activity that accepts ACTION_SEND for any MIME type and logs each one's
     * package and activity name; it returns nothing and changes no state.
     */
    private void checkPlugin() {
        PackageManager pm = dashBoardActivity.getPackageManager();
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("*/*");
        List<ResolveInfo> activities = pm.queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : activities) {
            Log.e(TAG, "checkplugin: activities:" + resolveInfo.activityInfo.packageName);
            Log.e(TAG, "checkplugin: activityInfo:" + resolveInfo.activityInfo.name);
        }

    }

    /**
     * Delegates to UtilMethods.openStream with the host activity and the current connection info;
     * onClick passes "live", "movie" or "series".
     */
    @SuppressLint("StaticFieldLeak")
    private void openStreamType(final String stream_type) {
        UtilMethods.openStream(dashBoardActivity, connectionInfo, stream_type);
    }

    /**
     * process picks the user row by parent profile id or by uid, depending on
     * CommonMethods.isParentProfile, and stores it in the task's field for onResult. If no row is
     * found, the label is left untouched. A null or empty expiry shows the "unlimited" string.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadExpiryDate() {
        new BackgroundTask<Void, Void>() {
            public XstreamUserInfoModel xstreamUserInfo;
            public String expiryText;

            @Override
            public Void process(Void... strings) {
                if (CommonMethods.isParentProfile(remoteConfig)) {
                    // connectionInfo is dereferenced here without a check; bindData only calls
                    // this method inside its connectionInfo != null branch.
                    xstreamUserInfo = AppDatabase.initInstance(dashBoardActivity).getXstreamUser(connectionInfo.getParent_profile_id());
                } else {
                    xstreamUserInfo = AppDatabase.initInstance(dashBoardActivity).getXstreamUser(connectionInfo.getUid());
                }
                return null;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                if (xstreamUserInfo != null) {
                    if (xstreamUserInfo != null && xstreamUserInfo.getExpiry_date() != null && !xstreamUserInfo.getExpiry_date().equalsIgnoreCase("")) {
                        // Expiry is stored in seconds, so it is multiplied by 1000 before
                        // formatting, the same conversion used for code login in bindData.
                        expiryText = UtilMethods.formatDate(Long.parseLong(xstreamUserInfo.getExpiry_date()) * 1000L, "dd MMM yyyy");
                    } else {
                        expiryText = dashBoardActivity.getString(R.string.str_unlimited);
                    }
                    UtilMethods.logValue("expire123_", String.valueOf(expiryText));
                    if (!TextUtils.isEmpty(expiryText)) {
                        tvExpireDate.setText(expiryText);
                    } else {
                        tvExpireDate.setText(dashBoardActivity.getString(R.string.str_unlimited));
                    }
                }
            }
        }.execute2();
    }

    /**
     * When the recording plugin is enabled, this builds one explicit ACTION_SEND intent for each
     * matching activity, each carrying theme colors, the remote config as JSON and the recording
     * path settings, and shows them in a chooser. When the plugin is not enabled, it opens the
     * settings screen for the recording plugin instead.
     */
    private void openRecordingPlugin() {
        Log.e(TAG, "openRecordingpluginwithlist: called");
        if (CommonMethods.isPluginEnabled(dashBoardActivity, AppConstants.RECORDING_PACKAGE)) {
            List<Intent> targetShareIntents = new ArrayList<Intent>();

            PackageManager pm = dashBoardActivity.getPackageManager();
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("*/*");
            // PackageManager.MATCH_DEFAULT_ONLY: only activities that
            // accept default ACTION_SEND intents are listed.
            List<ResolveInfo> activities = pm.queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY);

            for (int i = 0; i < activities.size(); i++) {
                ResolveInfo resolveInfo = activities.get(i);
                String packageName = resolveInfo.activityInfo.packageName;
                Log.e(TAG, "Package Name:" + packageName);
                // The test uses contains rather than equals, so any package whose name includes
                // the constant counts as a match.
                if (packageName.contains(AppConstants.RECORDING_PACKAGE)) {
                    Log.e(TAG, "openRecordingpluginwithlist: app found");
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("*/*");

                    // Resolves nine color resources of this app into a ColorModel and sends them
                    // as JSON, so the plugin receives the dashboard's colors.
                    ColorModel colorModel = new ColorModel();
                    colorModel.setUnselected_btn_color(dashBoardActivity.getResources().getColor(R.color.unselected_btn_color));
                    colorModel.setUnselected_categoryList(dashBoardActivity.getResources().getColor(R.color.unselected_categoryList));
                    colorModel.setSelected_color(dashBoardActivity.getResources().getColor(R.color.selected_color));
                    colorModel.setFocused_selected_color(dashBoardActivity.getResources().getColor(R.color.focused_selected_color));
                    colorModel.setSelected_categoryList(dashBoardActivity.getResources().getColor(R.color.selected_categoryList));
                    colorModel.setSecondary_text_color(dashBoardActivity.getResources().getColor(R.color.secondary_text_color));
                    colorModel.setColor_dialog_bg(dashBoardActivity.getResources().getColor(R.color.color_dialog_bg));
                    colorModel.setTab_selected(dashBoardActivity.getResources().getColor(R.color.tab_selected));
                    colorModel.setFocused_color(dashBoardActivity.getResources().getColor(R.color.focused_color));

                    Gson gson = new Gson();
                    String colorModelforrecording = gson.toJson(colorModel);
                    // When remoteConfig is null, Gson serializes it as the text "null" rather than
                    // skipping the extra.
                    String remoteConfigModelforrecording = gson.toJson(remoteConfig);

                    Bundle bundle = new Bundle();
                    bundle.putString("colorModelforrecording", colorModelforrecording);
                    bundle.putString("remoteConfigModelforrecording", remoteConfigModelforrecording);
                    bundle.putString("reqtype", "showrecordinglist");
                    bundle.putString("currently_selected_background_image", AppConstants.CURRENT_BG_IMAGE);
                    // The JSON, request type and background image go inside one bundle under
                    // "showrecordinglist"; the package name and path settings are separate
                    // top-level extras.
                    intent.putExtra("showrecordinglist", bundle);
                    intent.putExtra("pkgname", dashBoardActivity.getPackageName());
                    intent.putExtra("ispathotgselected", DashBoardActivity.isPathRootOrRelative());
                    intent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());


                    intent.setPackage(packageName);

                    targetShareIntents.add(intent);


                }
            }

            // When nothing matched, the method only prints to standard output and opens nothing.
            if (targetShareIntents.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                // remove(0) takes the first intent out before toArray, so it is not listed twice.
                // For example, with three matches the first becomes the chooser's target and the
                // other two become initial intents; with one match, the array is empty.
                Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[]{}));
                dashBoardActivity.startActivity(chooserIntent);
            }
        } else {
            // Plugin not enabled: the settings screen opens with the recording-plugin request name
            // and req_tag 12.
            Intent intent = new Intent(dashBoardActivity, SettingsFragmentActivity.class);
            intent.putExtra("req_name", RequestNames.RECORDING_PLUGIN);
            intent.putExtra("req_tag", 12);
            intent.putExtra("reqfor", "Recording Plugin");
            intent.putExtra("connectionInfoModel", connectionInfo);
            dashBoardActivity.startActivity(intent);
        }
    }

    /**
     * Every click is reported to Analytics2 before the switch, including clicks on views that have
     * no case below.
     */
    @Override
    public void onClick(View view) {
        Analytics2.getInstance().trackClick(view, this);
        switch (view.getId()) {
            case R.id.ll_livetv:
                openStreamType("live");
                break;
            case R.id.ll_movies:
                openStreamType("movie");
                break;
            case R.id.ll_series:
                openStreamType("series");
                break;
            case R.id.ll_epg:
                Intent epgintent = new Intent(dashBoardActivity, CategoryListActivity.class);
                epgintent.putExtra("connectionInfoModel", connectionInfo);
                epgintent.putExtra("media_type", "epg");
                startActivity(epgintent);
                break;
            case R.id.ll_vpn:
                // A rewarded ad is offered instead of the VPN screen only when all of these hold:
                // the user is not subscribed, the host has a rewarded ad, in-app subscription is
                // enabled and shouldShowRewardedAd allows it. Otherwise the VPN screen opens only
                // if the config turns VPN on, and a no-permission toast shows if it does not.
                if (remoteConfig != null && !remoteConfig.isIs_subscribed() && dashBoardActivity.rewardedAd != null
                        && dashBoardActivity.remoteConfig.getSub_in_app_status() && CommonMethods.shouldShowRewardedAd(dashBoardActivity.rewardedAd)) {
                    CommonMethods.showRewardedAdDialog(dashBoardActivity, dashBoardActivity.getString(R.string.str_rewarded_unlock_vpn_header),
                            dashBoardActivity.getString(R.string.str_rewarded_unlock_vpn_text), dashBoardActivity.rewardedAd);
                } else {
                    if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                        Intent vpnIntent = new Intent(dashBoardActivity, SettingsFragmentActivity.class);
                        vpnIntent.putExtra("connectionInfoModel", connectionInfo);
                        vpnIntent.putExtra("req_name", RequestNames.VPN);
                        vpnIntent.putExtra("req_tag", 19);
                        startActivity(vpnIntent);
                    } else {
                        Toast.makeText(dashBoardActivity, dashBoardActivity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.ll_recent:
                Intent universalHistoryIntent = new Intent(dashBoardActivity, UniversalSearchHistoryLiveActivity.class);
                universalHistoryIntent.putExtra("connectionInfoModel", connectionInfo);
                universalHistoryIntent.putExtra("media_type", "universal_history");
                startActivity(universalHistoryIntent);
                break;
            case R.id.ll_favourite:
                Intent universalfavouriteIntent = new Intent(dashBoardActivity, UniversalSearchHistoryLiveActivity.class);
                universalfavouriteIntent.putExtra("connectionInfoModel", connectionInfo);
                universalfavouriteIntent.putExtra("media_type", "universal_favourite");
                startActivity(universalfavouriteIntent);
                break;
            case R.id.ll_catch_up:
                // Access to catch-up is decided by UtilMethods.canAccessCatchUp; when it is
                // refused, the same no-permission toast is used as for VPN.
                if (UtilMethods.canAccessCatchUp(remoteConfig)) {
                    Intent intent = new Intent(dashBoardActivity, CategoryListActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", "catch_up");
                    startActivity(intent);
                } else {
                    Toast.makeText(dashBoardActivity, dashBoardActivity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG)
                            .show();
                }
                break;
            case R.id.ll_recording:
                // checkPlugin only logs the available send targets; openRecordingPlugin does the
                // actual launch.
                checkPlugin();
                openRecordingPlugin();
                break;
            case R.id.ll_multi_screen:
                Intent multiScreenIntent = new Intent(dashBoardActivity, MultiScreenActivity.class);
                multiScreenIntent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(multiScreenIntent);
                break;
            case R.id.ll_settings:
                UtilMethods.openSettings(remoteConfig, dashBoardActivity, connectionInfo);
                break;
            case R.id.ll_upgrade_to_premium:
                Intent upgradeIntent = new Intent(dashBoardActivity, SettingsFragmentActivity.class);
                upgradeIntent.putExtra("connectionInfoModel", connectionInfo);
                upgradeIntent.putExtra("req_name", RequestNames.PREMIUM);
                upgradeIntent.putExtra("req_tag", 20);
                startActivity(upgradeIntent);
                break;
            // Unlike the logout icon, switching account logs out at once with no confirmation
            // dialog, and it also clears EpgDownloader.isActive first.
            case R.id.iv_switch_account:
                EpgDownloader.isActive = false;
                logout();
                break;
            // The search tile and the search icon share one case and open the same universal
            // search screen.
            case R.id.ll_search:
            case R.id.iv_search:
                Intent searchIntent = new Intent(dashBoardActivity, UniversalSearchHistoryLiveActivity.class);
                searchIntent.putExtra("connectionInfoModel", connectionInfo);
                searchIntent.putExtra("media_type", "universal_search");
                startActivity(searchIntent);
                break;
            case R.id.iv_setting:
                // Only after the user confirms does this open the TV settings activity when that
                // package is installed, or the generic system settings otherwise. A failed launch
                // is caught and shown as a short toast.
                DialogUtils.showConfirmDialog(dashBoardActivity, dashBoardActivity.getResources().getString(R.string.str_system_setting_warning),
                        new DialogCallbacks.OnDialogChoiceListener() {
                            @Override
                            public void onAccept(Dialog d) {
                                d.dismiss();
                                try {
                                    if (UtilMethods.isPackageInstalled(dashBoardActivity, "com.android.tv.settings")) {
                                        Intent launchTvIntent = new Intent();
                                        // FLAG_ACTIVITY_NEW_TASK is set only on the TV settings
                                        // intent; the generic settings intent is started without
                                        // it.
                                        launchTvIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        launchTvIntent
                                                .setComponent(new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings"));
                                        startActivity(launchTvIntent);
                                    } else {
                                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                        startActivity(intent);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(dashBoardActivity, "Something went wrong", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onReject(Dialog d) {
                                d.dismiss();
                            }
                        });
                break;
            case R.id.iv_app_list:
                Intent appListIntent = new Intent(dashBoardActivity, SettingsFragmentActivity.class);
                appListIntent.putExtra("connectionInfoModel", connectionInfo);
                appListIntent.putExtra("req_name", RequestNames.APP_LIST);
                appListIntent.putExtra("req_tag", 22);
                startActivity(appListIntent);
                break;
            case R.id.iv_logout:
                DialogUtils.showConfirmDialog(dashBoardActivity, dashBoardActivity.getResources().getString(R.string.str_logout_warning),
                        new DialogCallbacks.OnDialogChoiceListener() {
                            @Override
                            public void onAccept(Dialog d) {
                                d.dismiss();
                                // The EPG downloader flag is cleared before logging out, the same
                                // order as in the switch-account case.
                                EpgDownloader.isActive = false;
                                logout();
                            }

                            @Override
                            public void onReject(Dialog d) {
                                d.dismiss();
                            }
                        });
                break;
            case R.id.iv_wifi:
                // The Wi-Fi icon opens the system Wi-Fi settings directly, with no confirmation
                // step.
                Intent wIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(wIntent);
                break;
            case R.id.iv_refresh:
                Intent refreshIntent = new Intent(dashBoardActivity, SettingsFragmentActivity.class);
                refreshIntent.putExtra("connectionInfoModel", connectionInfo);
                refreshIntent.putExtra("req_name", RequestNames.REFRESH);
                refreshIntent.putExtra("req_tag", 17);
                startActivity(refreshIntent);
                break;
            case R.id.iv_reminder_list:
                Log.e(TAG, "onClick: iv_reminder_list");
                Intent reminderIntent = new Intent(dashBoardActivity, RemainderListActivity.class);
                reminderIntent.putExtra("connectionInfoModel", connectionInfo);
                // The reminder list is opened with the same "catch_up" media type that the
                // catch-up tile uses.
                reminderIntent.putExtra("media_type", "catch_up");
                startActivity(reminderIntent);
                break;
            case R.id.iv_radio:
                // Radio opens the live TV screen with the "radio_streams" media type. The icon
                // itself becomes visible only after loadRadioChannels finds channels.
                Intent intent = new Intent(dashBoardActivity, LiveTVActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "radio_streams");
                startActivity(intent);
                Log.e(TAG, "onClick: iv_radio");
                break;
            case R.id.iv_lock_app_list:
                Intent privateMenu = new Intent(dashBoardActivity, SettingsFragmentActivity.class);
                privateMenu.putExtra("connectionInfoModel", connectionInfo);
                privateMenu.putExtra("req_name", RequestNames.PRIVATE_MENU);
                privateMenu.putExtra("req_tag", 23);
                startActivity(privateMenu);
                break;
            case R.id.ivNotification:
                Intent notificationIntent = new Intent(dashBoardActivity, AnnouncementActivity.class);
                notificationIntent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(notificationIntent);
                break;
        }
    }

    /**
     * getActivity() is read here and kept in dashBoardActivity, which every other method uses for
     * context, resources and database access.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dashBoardActivity = (DashBoardActivity) getActivity();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * connectionInfo is assigned before initViews and bindData, because bindData reads it to fill
     * in the account name and expiry. The static value is re-read each time the view is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Analytics2.logScreen("Dashboard 10 layout", dashBoardActivity);
        Analytics2.getInstance().trackEvent("10 layout");
        connectionInfo = DashBoardActivity.connectionInfo;
        View view = inflater.inflate(R.layout.fragment_m3u_purple_dashboard, container, false);
        initViews(view);
        bindData();
        loadRadioChannels();

        return view;
    }

    /**
     * Delegates to CommonMethods.logoutMe with the current connection and config; both callers in
     * this fragment clear EpgDownloader.isActive before calling it.
     */
    @SuppressLint("StaticFieldLeak")
    public void logout() {
        CommonMethods.logoutMe(dashBoardActivity, connectionInfo, remoteConfig);
    }
}
