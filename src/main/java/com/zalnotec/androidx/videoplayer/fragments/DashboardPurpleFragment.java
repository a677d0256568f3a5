/*
 * Builds the dashboard screen. It reads the current connection and remote config, then shows or
 * hides each tile and icon to match, fills in the account name and expiry date, and starts a
 * ticker. Every tile and icon click goes to one handler that starts the matching activity. The
 * expiry date comes from one of three places: a JSON blob stored with the connection, a player API
 * request that can retry once and then saves the user before reading it back from the local
 * repository, or the repository alone. A radio icon appears once a background repository query
 * finds radio categories. Each resume creates a billing manager whose purchase results can hide
 * the upgrade tile.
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

import com.bigsmoke.main.player.R;
import com.google.gson.Gson;
import com.quavetia.networking.BackgroundTask;
import com.quavetia.networking.ApiRequestTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.AnnouncementActivity;
import com.zalnotec.androidx.videoplayer.activities.CategoryListActivity;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.MultiScreenActivity;
import com.zalnotec.androidx.videoplayer.activities.PurchaseActivity;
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

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import billing.BillingManager;
import billing.ProductInfo;

import app.common.AppConstants;
import app.common.RequestNames;
import app.common.Analytics2;

import app.epg.EpgDownloader;

import app.helper.CommonMethods;
import app.helper.DialogUtils;
import app.helper.DialogCallbacks;
import app.helper.FocusScaleListener;

import androidx.media3.common.util.UnstableApi;
import androidx.annotation.OptIn;
import androidx.annotation.NonNull;
import callbacks.ApiCallback;

/**
 * Handles clicks for all dashboard views through onClick, and receives billing callbacks from the
 * BillingManager created in setupBilling.
 */
public class DashboardPurpleFragment extends Fragment implements View.OnClickListener, BillingManager.BillingErrorListener {

    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER0
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    /**
     * Set to true only after the background radio query returns a non-empty list, and to false if
     * that list is null or empty.
     */
    public boolean hasRadio = false;

    public static final String TAG = "DashboardPurpleFragment";
    // TODO: Rename and change types of parameters
    public String argParam1;
    public String argParam2;
    /**
     * Set in onCreate by casting the host activity, so this fragment must be attached to a
     * DashBoardActivity or the cast throws ClassCastException. Nearly every method here uses it as
     * the Context for dialogs, intents, repository access and string lookups.
     */
    public DashBoardActivity activity;
    public LinearLayout layoutLiveTv, layoutMovies, layoutSeries, layoutEpg, layoutVpn, layoutRecent, layoutFavourite, layoutSettings, layoutCatchUp, layoutSearch;
    public LinearLayout layoutRecording;
    public LinearLayout layoutMultiScreen;
    public ImageView ivAppList, ivLockAppList;
    public ImageView ivRadio, ivSearch, ivRefresh, ivNotification, ivSettings;
    public TextView accountName, expireDate;
    public ImageView ivSwitchAccount, ivAppLogo, ivRemindList, ivLogout, ivWifi;
    public LinearLayout layoutUpgrade;
    public TextView labelSearch;
    public TextView labelEpg;
    public TextView labelLiveTv;
    public TextView labelVod;
    public TextView labelSeries;
    public TextView labelVpn;
    public TextView labelFavourite;
    public TextView labelHistory;
    public TextView labelCatchUp;
    public TextView labelSettings;
    public TextView labelRecording;
    public TextView labelMultiScreen;
    public RelativeLayout tickerLayout;
    public TextView tickerTitle;
    public MarqueeView tickerText;

    /**
     * Read from MyApplication in bindData and then used by the click handlers, the expiry lookup
     * and the recording plugin payload. Any of them must allow for null.
     */
    public RemoteConfigModel remoteConfig;
    /**
     * Copied from the static DashBoardActivity.connectionInfo in onCreateView. It is passed as the
     * "connectionInfoModel" extra to almost every activity this screen opens.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * Decoded in bindTicker from the notification JSON held by the pref manager. It stays null
     * when no JSON is stored.
     */
    public ModelNotifications notifications;

    public DashboardPurpleFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments bundle, not in fields. The framework can recreate the
     * fragment through the empty constructor, and the bundle lets onCreate get the values back
     * either way.
     */
    public static DashboardPurpleFragment newInstance(String param1, String param2) {
        DashboardPurpleFragment fragment = new DashboardPurpleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is cached before the view exists because initViews, bindData and the
        // background tasks all need it.
        activity = (DashBoardActivity) getActivity();
        // A fragment made with the plain constructor has no arguments, so both params then stay
        // null.
        if (getArguments() != null) {
            argParam1 = getArguments().getString(ARG_PARAM1);
            argParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * The view is built in a fixed order. The connection is read first, then the layout is
     * inflated and the views are looked up. Only after that do bindData and loadRadioChannels run,
     * since both change visibility on the views initViews has just assigned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        connectionInfo = DashBoardActivity.connectionInfo;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_purple_dashboard, container, false);
        Analytics2.logScreen("Dashboard Purple layout", activity);
        Analytics2.getInstance().logEvent("Purple layout");
        initViews(view);
        bindData();
        loadRadioChannels();
        return view;
    }

    /**
     * Finds every view by id and assigns it to its field. It sets up focus scaling on the icons,
     * sends all clicks to this fragment's onClick, and gives initial focus to the live TV tile for
     * D-pad navigation.
     */
    @SuppressLint("StaticFieldLeak")
    private void initViews(View view) {
        layoutLiveTv = view.findViewById(R.id.ll_livetv);
        layoutMovies = view.findViewById(R.id.ll_movies);
        layoutSeries = view.findViewById(R.id.ll_series);
        layoutEpg = view.findViewById(R.id.ll_epg);
        layoutVpn = view.findViewById(R.id.ll_vpn);
        layoutRecent = view.findViewById(R.id.ll_recent);
        layoutFavourite = view.findViewById(R.id.ll_favourite);
        layoutSettings = view.findViewById(R.id.ll_settings);
        layoutCatchUp = view.findViewById(R.id.ll_catch_up);
        layoutRecording = view.findViewById(R.id.ll_recording);
        layoutUpgrade = view.findViewById(R.id.ll_upgrade_to_premium);
        layoutMultiScreen = view.findViewById(R.id.ll_multi_screen);
        layoutSearch = view.findViewById(R.id.ll_search);
        ivAppList = view.findViewById(R.id.iv_app_list);
        ivSwitchAccount = view.findViewById(R.id.iv_switch_account);
        ivLogout = view.findViewById(R.id.iv_logout);
        ivSearch = view.findViewById(R.id.iv_search);
        ivSettings = view.findViewById(R.id.iv_setting);
        ivRefresh = view.findViewById(R.id.iv_refresh);
        ivWifi = view.findViewById(R.id.iv_wifi);
        ivNotification = view.findViewById(R.id.ivNotification);
        accountName = view.findViewById(R.id.tv_account_name);
        expireDate = view.findViewById(R.id.tv_expire_date);
        ivAppLogo = view.findViewById(R.id.app_logo);
        tickerLayout = view.findViewById(R.id.rl_tickerinfo);
        tickerTitle = view.findViewById(R.id.txt_tickertitle);
        tickerText = view.findViewById(R.id.txttickertext);
        ivLockAppList = view.findViewById(R.id.iv_lock_app_list);
        ivRemindList = view.findViewById(R.id.iv_reminder_list);
        ivRadio = view.findViewById(R.id.iv_radio);

        labelSearch = view.findViewById(R.id.txt_lable_search);
        labelEpg = view.findViewById(R.id.txt_lable_epg);
        labelLiveTv = view.findViewById(R.id.txt_lable_livetv);
        labelVod = view.findViewById(R.id.txt_lable_vod);
        labelSeries =   view.findViewById(R.id.txt_lable_series);
        labelVpn = view.findViewById(R.id.txt_lable_vpn);
        labelFavourite = view.findViewById(R.id.txt_lable_fav);
        labelHistory = view.findViewById(R.id.txt_lable_his);
        labelCatchUp = view.findViewById(R.id.txt_lable_catchup);
        labelSettings = view.findViewById(R.id.txt_lable_setting);
        labelRecording = view.findViewById(R.id.txt_lable_recording);
        labelMultiScreen = view.findViewById(R.id.txt_lable_multiscreen);

        // On Android, a TextView set to marquee ellipsizing only scrolls while it is selected.
        // Setting selected here lets long labels scroll without needing focus.
        labelSearch.setSelected(true);
        labelEpg.setSelected(true);
        labelLiveTv.setSelected(true);
        labelVod.setSelected(true);
        labelVpn.setSelected(true);
        labelFavourite.setSelected(true);
        labelHistory.setSelected(true);
        labelCatchUp.setSelected(true);
        labelSettings.setSelected(true);
        labelRecording.setSelected(true);
        labelMultiScreen.setSelected(true);

        // Each top-bar icon gets its own FocusScaleListener, built with the view and the value
        // 1.7f.
        ivAppList.setOnFocusChangeListener(new FocusScaleListener(ivAppList, 1.7f));
        ivSearch.setOnFocusChangeListener(new FocusScaleListener(ivSearch, 1.7f));
        ivSettings.setOnFocusChangeListener(new FocusScaleListener(ivSettings, 1.7f));
        ivWifi.setOnFocusChangeListener(new FocusScaleListener(ivWifi, 1.7f));
        ivNotification.setOnFocusChangeListener(new FocusScaleListener(ivNotification, 1.7f));
        ivRefresh.setOnFocusChangeListener(new FocusScaleListener(ivRefresh, 1.7f));
        ivLogout.setOnFocusChangeListener(new FocusScaleListener(ivLogout, 1.7f));
        ivSwitchAccount.setOnFocusChangeListener(new FocusScaleListener(ivSwitchAccount, 1.7f));
        ivLockAppList.setOnFocusChangeListener(new FocusScaleListener(ivLockAppList, 1.7f));
        ivRemindList.setOnFocusChangeListener(new FocusScaleListener(ivRemindList, 1.7f));
        ivRadio.setOnFocusChangeListener(new FocusScaleListener(ivRadio, 1.7f));

        // All these views share one listener, so a new clickable view must be registered here and
        // given a case in onClick keyed by its id. Otherwise the click does nothing.
        layoutSearch.setOnClickListener(this);
        layoutLiveTv.setOnClickListener(this);
        layoutMovies.setOnClickListener(this);
        layoutSeries.setOnClickListener(this);
        layoutEpg.setOnClickListener(this);
        layoutVpn.setOnClickListener(this);
        layoutFavourite.setOnClickListener(this);
        layoutCatchUp.setOnClickListener(this);
        layoutRecording.setOnClickListener(this);
        layoutMultiScreen.setOnClickListener(this);
        layoutSettings.setOnClickListener(this);
        layoutUpgrade.setOnClickListener(this);
        ivSwitchAccount.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        layoutRecent.setOnClickListener(this);
        ivSettings.setOnClickListener(this);
        ivWifi.setOnClickListener(this);
        ivNotification.setOnClickListener(this);
        ivRefresh.setOnClickListener(this);
        ivLogout.setOnClickListener(this);
        ivAppList.setOnClickListener(this);
        ivLockAppList.setOnClickListener(this);
        ivRemindList.setOnClickListener(this);
        ivRadio.setOnClickListener(this);

        // Puts initial focus on the live TV tile, so a remote-control user starts on the first
        // main tile.
        layoutLiveTv.requestFocus();
    }
    /**
     * Filled on the background thread by loadRadioChannels and read in onResult. The repository
     * result replaces this list outright; it is not appended to.
     */
    public List<LiveChannelModel> radioChannels = new ArrayList<>();
    @SuppressLint("StaticFieldLeak")
    private void loadRadioChannels() {
        new BackgroundTask<Void, Void>() {

            @Override
            public Void process(Void... voids) {
                // Runs inside process, the background step, so the database read does not block
                // the main thread.
                radioChannels = PlaylistRepository.initInstance(activity)
                        .getRadioCategories();
                return null;
            }

            @Override
            public void onResult(Void mChannelModels) {
                super.onResult(mChannelModels);
                // A null list and an empty list end the same way: hasRadio becomes false and only
                // a log line is written. Only a non-empty list shows the icon.
                if (radioChannels!=null){
                    if (!radioChannels.isEmpty()){
                        hasRadio = true;
                        ivRadio.setVisibility(View.VISIBLE);
                    }else {
                        hasRadio = false;
                        Log.e(TAG, "onPostExecute: getradiochannel is   empty:" );
                    }
                }else {
                    hasRadio = false;
                    Log.e(TAG, "onPostExecute: getradiochannel is null" );
                }
            }
        }.execute2();
    }

    /**
     * Sets the logo and then the visibility of each optional control. Later checks override
     * earlier ones, so the last matching rule decides the switch-account and logout icons. After
     * that it fills in the account name, starts the expiry lookup for the current login mode, and
     * binds the ticker.
     */
    private void bindData() {
        CommonMethods.loadImage(activity, "app_logo", ivAppLogo, R.drawable.logo_wide);
        remoteConfig = MyApplication.getRemoteConfig();
        String playerType = MyApplication.getInstance().getPrefManager().getPlayerType();
        // First guess for the account icons, based on the stored player type. Whenever
        // remoteConfig is non-null, the xstream-mode and multi-profile checks below overwrite both
        // icons, so this branch only decides the result when the config is missing.
        if (playerType != null && playerType.equalsIgnoreCase("Purple IPTV")) {
            ivSwitchAccount.setVisibility(View.VISIBLE);
            ivLogout.setVisibility(View.GONE);
        } else {
            ivSwitchAccount.setVisibility(View.GONE);
            ivLogout.setVisibility(View.VISIBLE);
        }

        // The upgrade tile is shown here from the remove-ads check. A purchase reported later by
        // billing can hide it again in setBillingListener.
        if (UtilMethods.isShowRemoveAds()) {
            layoutUpgrade.setVisibility(View.VISIBLE);
        } else {
            layoutUpgrade.setVisibility(View.GONE);
        }
        // With no connection, the account name falls back to the localized unknown string.
        if (connectionInfo != null) {
            accountName.setText(connectionInfo.getFriendly_name());
        } else {
            accountName.setText(activity.getString(R.string.unknown));
        }

        // If remoteConfig is null, every icon in this block keeps its layout visibility, and so
        // does the notification icon.
        if (remoteConfig != null) {
            if (remoteConfig.isShowWIFI()) {
                ivWifi.setVisibility(View.VISIBLE);
            } else {
                ivWifi.setVisibility(View.GONE);
            }
            // The notification icon depends on the device type, not on any config flag. It shows
            // on non-TV devices and hides on TV devices.
            if (!UtilMethods.isTvDevice(activity)) {
                ivNotification.setVisibility(View.VISIBLE);
            } else {
                ivNotification.setVisibility(View.GONE);
            }
            if (remoteConfig.isShowSettings()) {
                ivSettings.setVisibility(View.VISIBLE);
            } else {
                ivSettings.setVisibility(View.GONE);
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
                ivRemindList.setVisibility(View.VISIBLE);
            } else {
                ivRemindList.setVisibility(View.GONE);
            }
            Log.e(TAG, "bindData: getmodexstreamorm3u(remoteConfigModel) "+UtilMethods.isXstreamMode(remoteConfig));
            // In xstream mode, logout is offered instead of switch account. Otherwise switch
            // account is shown. Either way this overrides the player-type choice made above.
            if (UtilMethods.isXstreamMode(remoteConfig)) {
                ivSwitchAccount.setVisibility(View.GONE);
                ivLogout.setVisibility(View.VISIBLE);
            } else {
                ivSwitchAccount.setVisibility(View.VISIBLE);
                ivLogout.setVisibility(View.GONE);
            }
            // This runs last in the block. When multi-profile is on, switch account is forced
            // visible and logout hidden, whatever the two checks above decided.
            if (CustomLoginActivity.isMultiProfile(remoteConfig.getMulti_profile())){
                ivSwitchAccount.setVisibility(View.VISIBLE);
                ivLogout.setVisibility(View.GONE);
            }
        }

        // Chooses where the expiry date comes from. Code-mode logins parse the JSON stored on the
        // connection. Player-API mode asks the server, which then saves the user to the
        // repository. Any other mode reads the saved user from the repository directly.
        if (connectionInfo != null) {

            if (FetchDataActivity.isCodeMode(connectionInfo)) {
                try {
                    Gson gson = new Gson();
                    // The code-login data is a JSON string held on the connection and is mapped
                    // onto ModelServerinfo. A null or empty string gives a null model, which ends
                    // in the "N/A" branch.
                    ModelServerinfo model = gson.fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    if (model != null) {
                        if (model.getUserInfo() != null && model.getUserInfo().getExpDate() != null) {
                            // exp_date is in seconds, and formatDate is given milliseconds. For
                            // example, "12345" is parsed to 12345 and multiplied by 1000L to
                            // 12345000.
                            String formattedDate = UtilMethods.formatDate(Long.parseLong(model.getUserInfo().getExpDate()) * 1000L, "dd MMM yyyy");
                            expireDate.setText(formattedDate);
                            Log.e(TAG, "bindData: exp date: " + formattedDate);
                        } else {
                            expireDate.setText("N/A");
                        }
                    } else {
                        expireDate.setText("N/A");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    expireDate.setText("N/A");
                }

            } else if (UtilMethods.isPlayerApiMode(remoteConfig)) {
                // The domain is taken as stored. If it does not contain "/player_api.php", that
                // path is appended to make the request URL. The result is also written to the
                // static playerApiUrl that the retry logic reads.
                String playerApiUrl = connectionInfo.getDomain_url();
                if (playerApiUrl.contains("/player_api.php")) {
                    playerApiUrl.replace("/player_api.php", "");
                } else {
                    playerApiUrl = playerApiUrl + "/player_api.php";
                }
                // Remembered for the retry with credentials in the query
                String finalUrl = DashboardPurpleFragment.playerApiUrl = playerApiUrl;

                // Sends a POST to the player API, with the form body built by the callback's
                // getRequestBody. The callback parses the reply, saves the user, and then calls
                // loadExpiryDate.
                new ApiRequestTask(
                        activity,
                        ApiRequestTask.REQUEST_TYPE_POST,
                        finalUrl,
                        null,
                        createApiCallback("", "")
                ).execute2();
            } else {
                // Any mode other than code or player API reads the stored xstream user straight
                // from the repository.
                loadExpiryDate();
            }
        }
        // Runs after the expiry lookup has started, whatever the login mode, because the ticker
        // does not depend on account state.
        bindTicker();
    }
    @SuppressLint("StaticFieldLeak")
    private void loadExpiryDate() {
        new BackgroundTask<Void, Void>() {

            public String expiryText;
            public XstreamUserInfoModel userInfo;

            @Override
            public Void process(Void... search) {

                // With parent profiles enabled, the user is looked up by the connection's parent
                // profile id. Otherwise it is looked up by the connection's own uid.
                if (CommonMethods.isParentProfileEnabled(remoteConfig)) {
                    userInfo = PlaylistRepository.initInstance(activity)
                            .getXstreamUser(connectionInfo.getParent_profile_id());
                } else {
                    userInfo = PlaylistRepository.initInstance(activity)
                            .getXstreamUser(connectionInfo.getUid());
                }
                return null;
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);

                if (userInfo != null) {

                    // A null, empty or literal "NULL" expiry date (in any case) counts as no
                    // expiry, so the unlimited string is shown. Any other value must parse as a
                    // long number of seconds, or Long.parseLong throws on the result callback.
                    if (userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("") && !userInfo.getExpiry_date().equalsIgnoreCase("NULL")) {
                        expiryText = UtilMethods.formatDate(
                                Long.parseLong(userInfo.getExpiry_date()) * 1000L,
                                "dd MMM yyyy"
                        );
                    } else {
                        expiryText = activity.getString(R.string.str_unlimited);
                    }
                    UtilMethods.debugLog("expire123_", String.valueOf(expiryText));
                    // formatDate may return an empty string, so this guard shows the unlimited
                    // text instead of a blank field.
                    if (!TextUtils.isEmpty(expiryText)) {
                        expireDate.setText(expiryText);
                    } else {
                        expireDate.setText(activity.getString(R.string.str_unlimited));
                    }
                } else {
                    // No saved user for this connection also shows as unlimited, not "N/A".
                    expireDate.setText(activity.getString(R.string.str_unlimited));
                }
            }

        }.execute2();
    }

    /**
     * This is an instance field shared by every callback this fragment creates, and only ever set
     * to true here. So across the fragment's life at most one credential-in-query retry runs,
     * whether onError or onSuccess triggers it.
     */
    public boolean retried = false;
    /**
     * This is static, so it holds the most recently built player API URL for every instance of
     * this fragment. It is assigned in bindData before the first request, and the retry reads it
     * to build a GET URL with the credentials as query parameters.
     */
    public static String playerApiUrl = "";
    /**
     * Each call returns a new callback with its own accountStatus, jsonError and isActive. The
     * retry in onError or onSuccess therefore starts with a clean error state, while retried stays
     * shared on the fragment.
     */
    public final ApiCallback createApiCallback(final String portal_url, final String origurl) {
        return new ApiCallback() {

            // Per-request parse results. A null jsonError after onResponse means an active account
            // was saved; any non-null value marks a failure for onSuccess to handle.
            public String accountStatus , jsonError = null;
            public boolean isActive = false;

            @Override
            public HashMap<String, String> getHeaders() {
                // No extra headers are sent; the credentials go in the body, or in the URL on
                // retry.
                return null;
            }

            @Override
            public RequestBody getRequestBody() {
                return new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("username", connectionInfo.getUsername())
                        .addFormDataPart("password", connectionInfo.getPassword())
                        .build();
            }

            // The reply is handled as a whole string in onResponse, so the streamed form is
            // ignored.
            @Override
            public void onStream(@NonNull InputStream inputStream) {

            }

            @OptIn(markerClass = UnstableApi.class)
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    try {
                        JSONObject responseJson = new JSONObject(response);
                        if (responseJson.has("user_info")) {
                            JSONObject user_info = responseJson.getJSONObject("user_info");
                            if (user_info.has("status")) {
                                XstreamUserInfoModel model = new XstreamUserInfoModel();
                                if (user_info.has("username"))
                                    model.setUser_name(user_info.getString("username"));

                                // Status is taken only when it is a JSON string. A numeric or null
                                // status leaves accountStatus null, and the account is then
                                // treated as inactive below.
                                if (user_info.has("status") && user_info.get("status") instanceof String) {
                                    accountStatus = user_info.getString("status");
                                    model.setAccount_status(user_info.getString("status"));
                                }

                                // exp_date is only copied when it is a JSON string. A numeric or
                                // null exp_date leaves the model's expiry null, and the
                                // connection's stored expiry is then left unchanged.
                                if (user_info.has("exp_date") && user_info.get("exp_date") instanceof String)
                                    model.setExpiry_date(user_info.getString("exp_date"));

                                // Only "0" (in any case) maps to "No". Every other value,
                                // including "1", maps to "Yes".
                                if (user_info.has("is_trial")) {
                                    String  trail = user_info.getString("is_trial");
                                    if (trail!=null && trail.equalsIgnoreCase("0")){
                                        model.setIs_trial("No");
                                    }else {
                                        model.setIs_trial("Yes");
                                    }
                                }

                                if (user_info.has("active_cons"))
                                    model.setActive_connection(user_info.getString("active_cons"));

                                if (user_info.has("created_at"))
                                    model.setCreated_at(user_info.getString("created_at"));

                                if (user_info.has("max_connections"))
                                    model.setMax_connection(user_info.getString("max_connections"));

                                if (user_info.has("allowed_output_formats") && user_info.get("allowed_output_formats") instanceof JSONArray) {
                                    List<String> formatsList = new ArrayList<>();
                                    JSONArray allowedFormats = user_info.getJSONArray("allowed_output_formats");
                                    for (int i = 0; i < allowedFormats.length(); i++) {
                                        String format = String.valueOf(allowedFormats.get(i));
                                        // Addition to ignore rtmp format
                                        if (!format.equalsIgnoreCase("rtmp"))
                                            formatsList.add(format);

                                    }
                                }

                                // Server details are optional. Each one is copied as a string only
                                // if its key is present, and missing keys leave the model's
                                // matching fields unset.
                                if (responseJson.has("server_info")) {
                                    JSONObject server_info = responseJson.getJSONObject("server_info");
                                    if (server_info.has("timezone"))
                                        model.setTimezone(server_info.getString("timezone"));

                                    if (server_info.has("url"))
                                        model.setUrl(server_info.getString("url"));

                                    if (server_info.has("port"))
                                        model.setPort(server_info.getString("port"));

                                    if (server_info.has("https_port"))
                                        model.setHttps_port(server_info.getString("https_port"));

                                    if (server_info.has("server_protocol"))
                                        model.setServer_protocol(server_info.getString("server_protocol"));

                                    if (server_info.has("rtmp_port"))
                                        model.setRtmp_port(server_info.getString("rtmp_port"));

                                    if (server_info.has("timestamp_now"))
                                        model.setTimestamp_now(server_info.getString("timestamp_now"));

                                    if (server_info.has("time_now"))
                                        model.setTime_now(server_info.getString("time_now"));
                                }

                                // The user is saved and the connection updated only when the
                                // status equals "Active", ignoring case. The connection's expiry
                                // is overwritten only when the reply carried a non-empty exp_date,
                                // which must be numeric for parseLong.
                                if ("Active".equalsIgnoreCase(accountStatus)) {
                                    isActive = true;
                                    model.setConnection_id(connectionInfo.getUid());
                                    PlaylistRepository.initInstance(activity).saveXstreamUser(model);
                                    if (model.getExpiry_date() != null && !model.getExpiry_date().isEmpty()) {
                                        connectionInfo.setExpire_date(Long.parseLong(model.getExpiry_date()));
                                    }
                                    PlaylistRepository.initInstance(activity).updateConnectionFull(connectionInfo);
                                } else isActive = false;
                                // Any status other than Active, including a missing one, becomes
                                // the no-longer-active message. That makes onSuccess try the
                                // single retry.
                                if (!isActive)
                                    jsonError = activity.getString(R.string.str_error_account_no_longer_active);

                            } else
                                jsonError = activity.getString(R.string.str_error_unknown);
                        } else
                            jsonError = activity.getString(R.string.str_error_unknown);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        jsonError = activity.getString(R.string.str_error_unknown);
                    }
                }
            }

            @OptIn(markerClass = UnstableApi.class)
            @Override
            public void onError(String errorCode, int code) {
                Log.e(TAG, "onError:error-> " + errorCode);
                Log.e(TAG, "onError:errorcode-> " + code);
                if ((code == 5 || code == 0) && !retried) {
                  if (playerApiUrl != null && !playerApiUrl.equalsIgnoreCase("")) {
                        retried = true;
                        // A LinkedHashMap keeps insertion order, so username always comes before
                        // password in the built query string.
                        HashMap<String, String> params = new LinkedHashMap<>();
                      params.put("username",connectionInfo.getUsername());
                      params.put("password",connectionInfo.getPassword());
                      new ApiRequestTask(
                                activity,
                                ApiRequestTask.REQUEST_TYPE_GET,
                                UtilMethods.buildUrl(playerApiUrl, params),
                                null,
                                createApiCallback("", "")
                        ).execute2();
                    }
                }
            }

            @Override
            public void onStart() {

            }

            // If onResponse left jsonError null, the freshly saved user is read back from the
            // repository. After a failed retry, the repository is still read, so any user saved
            // earlier shows. After a first failure, the error is cleared and one GET retry is sent
            // if the static URL is set.
            @OptIn(markerClass = UnstableApi.class)
            @Override
            public void onSuccess() {
                UtilMethods.debugLog("DashboardPurpleFragmentonSuccess","onSuccess");
                UtilMethods.debugLog("DashboardPurpleFragmentjson_error",String.valueOf(jsonError));
                if (jsonError == null) {
                    loadExpiryDate();
                } else {
                    if (retried) {
                        loadExpiryDate();
                    }
                    jsonError = null;
                    if (!retried) {
                        if (playerApiUrl != null && !playerApiUrl.equalsIgnoreCase("")) {
                            {
                                retried = true;

                                HashMap<String, String> params = new LinkedHashMap<>();
                                params.put("username", connectionInfo.getUsername());
                                params.put("password", connectionInfo.getPassword());
                                new ApiRequestTask(
                                        activity,
                                        ApiRequestTask.REQUEST_TYPE_GET,
                                        UtilMethods.buildUrl(playerApiUrl, params),
                                        null,
                                        createApiCallback("", "")
                                ).execute2();
                            }
                        }
                    }
                }
            }
        };
    }

    /**
     * Decodes the stored notification JSON and shows the ticker only when a notification exists
     * and the remote config enables the dashboard ticker. In every other case, including a null
     * config, the ticker is hidden.
     */
    private void bindTicker() {
        Gson gson = new Gson();
        notifications = gson.fromJson(MyApplication.getInstance().getPrefManager().getNotificationJson(), ModelNotifications.class);
        if (notifications != null) {
            if (remoteConfig != null && remoteConfig.getDashbord_ticker()) {
                tickerLayout.setVisibility(View.VISIBLE);
                tickerTitle.setText(notifications.getTitle());
                tickerText.setText(notifications.getMsg());
                // Starts the marquee only after both title and message are set, so it scrolls the
                // current text.
                tickerText.start();
            } else
                tickerLayout.setVisibility(View.GONE);
        } else {
            tickerLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Set to true when billing reports a purchased subscription or product, and back to false on
     * purchase failure or billing error.
     */
    public boolean purchased = false;
    /**
     * Runs on every onResume, so each resume replaces billingClient with a new manager and
     * connects it. The purchase listener is attached later, in onBillingConnected.
     */
    private void setupBilling() {
        billingClient = new BillingManager(requireContext(), "BASE64_ENCODED_PUBLIC_KEY_PLACEHOLDER", this);
        billingClient.connect();
    }

    /**
     * Every registered view's click is logged to analytics and then handled by matching its id. An
     * id with no case does nothing after the analytics log.
     */
    @Override
    public void onClick(View v) {
        Analytics2.getInstance().logClick(v, this);
        switch (v.getId()) {
            case R.id.ivNotification:
                Intent intentAnnouncements = new Intent(activity, AnnouncementActivity.class);
                intentAnnouncements.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intentAnnouncements);
                break;
            case R.id.iv_setting:
                // After the user confirms, the TV settings app is opened by explicit component if
                // its package is installed. Otherwise the standard system settings action is used.
                // Any exception, for example no activity to handle it, ends in a toast.
                DialogUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.str_system_setting_warning), new DialogCallbacks.OnDialogChoiceListener() {
                    @Override
                    public void onAccept(Dialog dialog) {
                        dialog.dismiss();
                        try {
                            if (UtilMethods.isPackageInstalled(activity, "com.android.tv.settings")) {
                                Intent intent = new Intent();
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setComponent(new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings"));
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                startActivity(intent);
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
            case R.id.ll_vpn:

                // An unsubscribed user with a ready rewarded ad and in-app subscription turned on
                // gets the rewarded unlock dialog. Otherwise VPN settings open only when the
                // config enables VPN, and everyone else sees the no-permission toast.
                if (remoteConfig != null && !remoteConfig.isIs_subscribed() && activity.rewardedAd != null && activity.remoteConfig.getSub_in_app_status() && CommonMethods.isAdReady(activity.rewardedAd)) {
                  CommonMethods.showRewardedUnlockDialog(
                            activity,
                            activity.getString(R.string.str_rewarded_unlock_vpn_header),
                            activity.getString(R.string.str_rewarded_unlock_vpn_text),
                           activity.rewardedAd
                    );
                } else if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                    Intent vpnIntent = new Intent(activity, SettingsFragmentActivity.class);
                    vpnIntent.putExtra("connectionInfoModel", connectionInfo);
                    vpnIntent.putExtra("req_name", RequestNames.VPN);
                    vpnIntent.putExtra("req_tag", 19);
                    startActivity(vpnIntent);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            // The search icon and the search tile share one case and open the same universal
            // search screen.
            case R.id.iv_search:
            case R.id.ll_search:
                Intent searchIntent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                searchIntent.putExtra("connectionInfoModel", connectionInfo);
                searchIntent.putExtra("media_type", "universal_search");
                startActivity(searchIntent);
                break;
            case R.id.ll_catch_up:
                // Catch-up opens only when UtilMethods.isCatchUpAllowed allows it for the current
                // remote config. Otherwise the user sees the same no-permission toast as the VPN
                // gate.
                if (UtilMethods.isCatchUpAllowed(remoteConfig)) {
                    Intent intent = new Intent(activity, CategoryListActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", "catch_up");
                    startActivity(intent);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ll_multi_screen:
                Intent intentMultiScreen = new Intent(activity, MultiScreenActivity.class);
                intentMultiScreen.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intentMultiScreen);
                break;
            case R.id.ll_epg:
                Intent epgIntent = new Intent(activity, CategoryListActivity.class);
                epgIntent.putExtra("connectionInfoModel", connectionInfo);
                epgIntent.putExtra("media_type", "epg");
                startActivity(epgIntent);
                break;
            // checkRecordingPlugin only logs the apps that accept ACTION_SEND. The work of
            // launching is done by openRecordingPlugin.
            case R.id.ll_recording:
                checkRecordingPlugin();
                openRecordingPlugin();
                break;
            case R.id.ll_recent:
                Intent recentIntent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                recentIntent.putExtra("connectionInfoModel", connectionInfo);
                recentIntent.putExtra("media_type", "universal_history");
                startActivity(recentIntent);
                break;
            case R.id.ll_favourite:
                Intent favouriteIntent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                favouriteIntent.putExtra("connectionInfoModel", connectionInfo);
                favouriteIntent.putExtra("media_type", "universal_favourite");
                startActivity(favouriteIntent);
                break;
            // Settings are opened through UtilMethods.openSettings, which takes the remote config
            // and the connection, and not through a direct intent.
            case R.id.ll_settings:
                UtilMethods.openSettings(remoteConfig,activity, connectionInfo);
                break;
            // Live TV, movies and series all go through openStreamList and differ only in the
            // stream type string.
            case R.id.ll_livetv:
                openStreamList("live");
                break;
            case R.id.ll_movies:
                openStreamList("movie");
                break;
            case R.id.ll_upgrade_to_premium:
                Intent purchaseIntent = new Intent(activity, PurchaseActivity.class);
                startActivity(purchaseIntent);
                break;
            case R.id.ll_series:
                openStreamList("series");
                break;
            // The radio icon opens the live TV screen with the radio media type. Clicks reach here
            // only when the icon is visible, which loadRadioChannels allows once radio categories
            // exist.
            case R.id.iv_radio:
                Intent radioStream = new Intent(activity, LiveTVActivity.class);
                radioStream.putExtra("connectionInfoModel", connectionInfo);
                radioStream.putExtra("media_type", "radio_streams");
                startActivity(radioStream);
                Log.e(TAG, "onClick: iv_radio");
                break;
            case R.id.iv_reminder_list:
                Log.e(TAG, "onClick: iv_reminder_list");
                Intent reminderIntent = new Intent(activity, RemainderListActivity.class);
                reminderIntent.putExtra("connectionInfoModel", connectionInfo);
                reminderIntent.putExtra("media_type", "catch_up");
                startActivity(reminderIntent);
                break;
            case R.id.iv_lock_app_list:
                Intent lockAppListIntent = new Intent(activity, SettingsFragmentActivity.class);
                lockAppListIntent.putExtra("connectionInfoModel", connectionInfo);
                lockAppListIntent.putExtra("req_name", RequestNames.LOCK_APP_LIST);
                lockAppListIntent.putExtra("req_tag", 23);
                startActivity(lockAppListIntent);
                break;
            case R.id.iv_app_list:
                Intent appListIntent = new Intent(activity, SettingsFragmentActivity.class);
                appListIntent.putExtra("connectionInfoModel", connectionInfo);
                appListIntent.putExtra("req_name", RequestNames.APP_LIST);
                appListIntent.putExtra("req_tag", 22);
                startActivity(appListIntent);
                break;
            // Logout asks for confirmation first. On accept it sets EpgDownloader.isActive to
            // false before calling logout.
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
            // Switch account runs the same two steps as a confirmed logout but skips the
            // confirmation dialog.
            case R.id.iv_switch_account:
                EpgDownloader.isActive = false;
                logout();
                break;
            case R.id.iv_refresh:
                Intent syncData = new Intent(activity, SettingsFragmentActivity.class);
                syncData.putExtra("connectionInfoModel", connectionInfo);
                syncData.putExtra("req_name", RequestNames.REFRESH);
                syncData.putExtra("req_tag", 17);
                startActivity(syncData);
                break;

            // Opens the system Wi-Fi settings; this call has no guard for devices without that
            // screen.
            case R.id.iv_wifi:
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void logout() {
        CommonMethods.logoutMe(activity, connectionInfo, remoteConfig);
    }

    @SuppressLint("StaticFieldLeak")
    private void openStreamList(final String stream_type) {
        UtilMethods.openMediaList(activity, connectionInfo, stream_type);
    }

    @Override
    public void onBillingConnected() {
        setBillingListener();
    }

    private void setBillingListener() {
        // Either a subscription or a one-time product counts as a purchase. Each non-empty list
        // sets the flag and stores the purchased status with an empty reason.
        billingClient.setPurchaseListener(new BillingManager.PurchaseListener() {
            @Override
            public void onPurchasesSuccess() {
                if (!billingClient.getPurchasedSubscriptions().isEmpty()) {
                    purchased = true;
                    MyApplication.getInstance().getPrefManager().setPurchaseStatus(true, "");
                }
                if (!billingClient.getPurchasedProducts().isEmpty()) {
                    purchased = true;
                    MyApplication.getInstance().getPrefManager().setPurchaseStatus(true, "");
                }

                // The upgrade tile is only hidden here and never shown again here. A later failure
                // updates the stored status but leaves the tile as it is until bindData runs
                // again.
                if (purchased) {
                    layoutUpgrade.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPurchasesFailed() {
                purchased = false;
                MyApplication.getInstance().getPrefManager().setPurchaseStatus(false, "onPurchasesError");
            }

        });
    }
    /**
     * Replaced on every resume by setupBilling. It is read only inside setBillingListener and its
     * purchase callbacks.
     */
    public BillingManager billingClient;

    @Override
    public void onBillingError(int responseCode, Throwable throwable) {
        if (responseCode != 5) {
            purchased = false;
            MyApplication.getInstance().getPrefManager().setPurchaseStatus(false, "onBillingError");
        }
    }

    /**
     * No work is needed when billing is ready; purchase state arrives through the listener
     * attached in onBillingConnected.
     */
    @Override
    public void onBillingReady() {
    }

    @Override
    public void onProductDetailsLoaded(String productId, ProductInfo productDetails) {

    }
    @Override
    public void onResume() {
        super.onResume();
        setupBilling();
    }

    /**
     * Lists every activity that can handle a generic ACTION_SEND and logs each one's package and
     * activity name. Nothing is launched or returned.
     */
    private void checkRecordingPlugin() {
        PackageManager packageManager = activity.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (int i =0; i < activities.size();i++) {
            ResolveInfo packageInfo = activities.get(i);
            Log.e(TAG, "checkplugin: activities:"+packageInfo.activityInfo.packageName);
            Log.e(TAG, "checkplugin: activityInfo:"+packageInfo.activityInfo.name);
        }
    }

    /**
     * If the recording plugin package is installed, builds an explicit ACTION_SEND intent for each
     * of its send handlers and shows them in a chooser. If it is not installed, opens the
     * recording plugin settings screen instead.
     */
    private void openRecordingPlugin() {
        Log.e(TAG, "openRecordingpluginwithlist: called" );
        if (CommonMethods.isAppInstalled(activity, AppConstants.RECORDING_PLUGIN_PACKAGE)) {
            List<Intent> sendIntentList = new ArrayList<Intent>();
            PackageManager packageManager = activity.getPackageManager();
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("*/*");
            List<ResolveInfo> resInfo = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                for (int i = 0; i < resInfo.size(); i++) {
                    ResolveInfo ri = resInfo.get(i);
                    String packageName = ri.activityInfo.packageName;
                    Log.e(TAG, "Package Name:" + packageName );
                    // The match is a substring test on the package name, not an equality test.
                    if (packageName.contains(AppConstants.RECORDING_PLUGIN_PACKAGE)) {
                        Log.e(TAG, "openRecordingpluginwithlist: app found" );
                        Intent sendIntent = new Intent();
                        sendIntent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("*/*");
                        // Copies this app's resolved color values into a model that is sent to the
                        // plugin as JSON.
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
                        String colorModelforrecording = gson.toJson(colorModel);
                        // The whole remote config is sent as JSON; a null remoteConfig serializes
                        // to the JSON literal null.
                        String remoteConfigModelforrecording = gson.toJson(remoteConfig);
                        Bundle showRecordingListBundle = new Bundle();
                        showRecordingListBundle.putString("colorModelforrecording", colorModelforrecording);
                        showRecordingListBundle.putString("remoteConfigModelforrecording", remoteConfigModelforrecording);
                        showRecordingListBundle.putString("reqtype", "showrecordinglist");
                        showRecordingListBundle.putString("currently_selected_background_image", AppConstants.CURRENTLY_SELECTED_BACKGROUND);
                        sendIntent.putExtra("showrecordinglist", showRecordingListBundle);
                        sendIntent.putExtra("pkgname",activity.getPackageName());
                        // Sends the root-or-relative path flag and the playlist path stored in the
                        // pref manager together, so the plugin receives both.
                        boolean isRelativePath = DashBoardActivity.isPathRootOrRelative();
                        sendIntent.putExtra("ispathotgselected", isRelativePath);
                        sendIntent.putExtra("path", MyApplication.getInstance().getPrefManager().getPlaylistPath());
                        //Set specific package at  a time
                        sendIntent.setPackage(packageName);
                        sendIntentList.add(sendIntent);
                    }
                    // The first intent in the list becomes the chooser's main target, and the rest
                    // are passed as EXTRA_INITIAL_INTENTS, so each collected plugin handler
                    // appears as a choice.
                    if (sendIntentList.isEmpty()) {
                        System.out.println("Do not Have Intent");
                    } else {
                        //Create a chooser from the first intent
                        Intent chooserIntent = Intent.createChooser(sendIntentList.remove(0), "Choose app to share");
                        //Then we use the array to add the rest to intent
                        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, sendIntentList.toArray(new Parcelable[]{}));
                        //Start the activity
                        activity.startActivity(chooserIntent);
                    }
                }
        } else {
            // This screen is opened with the recording-plugin request name and the connection,
            // without the color or config payload.
            Intent recordingPluginIntent = new Intent(activity, SettingsFragmentActivity.class);
            recordingPluginIntent.putExtra("req_name", RequestNames.RECORDING_PLUGIN);
            recordingPluginIntent.putExtra("req_tag", 12);
            recordingPluginIntent.putExtra("reqfor", "Recording Plugin");
            recordingPluginIntent.putExtra("connectionInfoModel", connectionInfo);
            activity.startActivity(recordingPluginIntent);
        }
    }
}
