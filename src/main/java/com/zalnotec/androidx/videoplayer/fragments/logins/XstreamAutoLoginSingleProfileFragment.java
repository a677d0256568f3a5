/*
 * Signs a user in automatically against player_api.php servers, or against a /play/b2c/v1/auth
 * endpoint when B2C is enabled, trying the remote config's DNS entries in turn. setupListeners
 * copies the DNS list and may run GetConnectionsTask, which re-resolves a stored connection or
 * else reveals the form. A login click validates input, then either resolves the dropdown's server
 * when isConnecting is set, or calls checkDnsServer from index 0. Each request's ApiCallback
 * stores the parsed account in onResponse. Its onSuccess or onError then calls goNext, shows the
 * form with a toast, or advances selectedDnsIndex and calls checkDnsServer again. Static helpers
 * let those anonymous callbacks reach the fragment's fields.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bigsmoke.main.player.R;
import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.quavetia.networking.ApiRequestTask;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.activities.SplashActivity;
import com.zalnotec.androidx.videoplayer.activities.SubProfileActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.fragments.LiveClassicFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.DnsModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import adapters.PopupMenuAdapter;
import adapters.SimpleListAdapter;
import app.common.Analytics2;
import app.common.AnalyticsTracker;
import app.common.RequestNames;
import app.helper.CommonMethods;
import app.helper.DialogCallbacks;
import app.helper.DialogUtils;
import app.player.PlayerUtils;
import callbacks.ApiCallback;
import player.RemoteConfigLoader;
import app.epg.EpgDownloader;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public class XstreamAutoLoginSingleProfileFragment extends Fragment implements View.OnClickListener {

    /**
     * Used as the log tag and as the prefix of debug keys in buildLoginCallback; the other
     * callbacks spell the same text out literally, so changing it here does not change their log
     * output.
     */
    public static final String TAG = "XAutoLoginSinglePrflFrg";
    /**
     * Bundle keys; newInstance writes the same literals, and onCreate reads param1 into
     * autoLoginFlag and param2 into deviceKey.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    /**
     * Connection being logged in. GetConnectionsTask and findDefaultProfile set it, and the
     * callbacks fill it only while it is null. A login click clears it unless the subdomain prompt
     * from updateConnectionByDomain is showing.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * Copy of the remote config's DNS array, built in setupListeners and null before that. An
     * entry whose URL is empty means the user types a full server URL. A URL containing "*" means
     * the user supplies a subdomain that replaces the "*".
     */
    public ArrayList<DnsModel> dnsList = null;
    /**
     * Upper bound of the DNS rotation. checkDnsServer sets it to dnsList.size(). A failing
     * callback that raises selectedDnsIndex to this value resets the index to 0 and shows the form
     * instead of trying another entry. GetConnectionsTask sets it to 1, so a stored connection
     * gets a single attempt.
     */
    public int dnsIndex = 0;
    public CustomLoginActivity activity;
    public String serverName;
    /**
     * username and password come from the inputs on a login click or from a stored connection, and
     * are sent as the "username" and "password" form fields. epgMode and groupChannelNumbering are
     * copied into every connection built by buildConnectionInfo.
     */
    public String username, password, friendlyName, epgMode = "Normal";
    public String groupChannelNumbering = "Yes";
    public List<ConnectionInfoModel> connectionList;
    /**
     * Set from the presence of a saved username in bindViews and changed by the header click
     * through setShowProgress.
     */
    public boolean rememberLogin = true;

    /**
     * Raw param1 argument; onCreateView sets isConnecting only when it equals "true", ignoring
     * case, so null or any other text leaves the DNS rotation mode on.
     */
    public String autoLoginFlag;
    public String deviceKey, extraValue2 = "", dnsId, dnsTitle;
    /**
     * extraValue holds the server timezone from the last player_api reply and oneStreamToken the
     * last B2C auth_token. buildConnectionInfo copies both into the connection it builds, so they
     * must be set before it runs.
     */
    public String extraValue = "", oneStreamToken = "", sessionToken, dnsTitle2;
    /**
     * Account expiry in seconds since the epoch, or -1 when the reply has none;
     * buildConnectionInfo stores it on the connection.
     */
    public long expireDate;
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    /**
     * Static, so shared by every instance. buildLoginTask sets it when it makes its single GET
     * retry and clears it when moving on to the next DNS entry; the retry's own callback sees it
     * set and does not retry again.
     */
    public static boolean dnsCheckRunning = false;

    /**
     * Read through isLoggingIn by checkDnsServer. When true in multi-profile auto-login,
     * checkDnsServer uses the callbacks that attach to the current connection. Failing callbacks
     * set it true in that mode.
     */
    public boolean isDnsSelected = false;
    /**
     * Set when a player_api reply lacks user_info or status, or when an error starts a retry; the
     * callbacks read it to decide whether a GET retry is still allowed. checkDnsServer clears it
     * before each entry.
     */
    public boolean dnsLoading = false;
    /**
     * True while the chosen DNS URL contains "*". validateInput then requires a subdomain, and
     * buildConnectionInfo stores the typed subdomain instead of an empty one.
     */
    public boolean dnsFetched = false;
    /**
     * Static player_api URL of the last attempt, reused by buildLoginTask's GET retry with the
     * credentials appended as a query.
     */
    public static String lastApiUrl = "";
    /**
     * Set in onCreateView from the remote config. It chooses the B2C auth endpoint over
     * player_api.php and the connection type "onestream" over "portal".
     */
    public boolean b2cAuthEnabled = false;
    /**
     * True while updateConnectionByDomain is asking for a subdomain. It is read through
     * isDnsSelected, and it keeps connectionInfo from being cleared on a login click.
     */
    public boolean domainFieldsShown = false;
    /**
     * True in auto-login mode (param1 "true"). The server dropdown is bound only then, and failing
     * callbacks show the form instead of rotating to the next DNS entry.
     */
    public boolean isConnecting = false;


    public EditText usernameInput, subDomainInput;
    public LinearLayoutCompat footerLayout, buttonRow;
    public TextView rememberText, dnsTitleView, dnsSelectorText, loginButton, changeCodeButton;
    public RelativeLayout rootLayout;

    public FrameLayout adFrame;

    public TextView messageText;
    public ImageView logoImage;
    public ProgressBar loadingBar;

    public LinearLayout headerLayout;

    public LinearLayout bottomLayout;

    public LinearLayout containerLayout;

    public ProgressBar loginProgress;
    public EditText usernameEdit;
    public EditText passwordEdit;
    /**
     * Static so the row click listener created in the static showDnsDialog can dismiss it.
     */
    public static Dialog dnsDialog;
    /**
     * Index into dnsList of the entry being tried or picked in the dropdown. It must stay below
     * dnsList.size() whenever checkDnsServer or a login click reads it.
     */
    public int selectedDnsIndex = 0;
    public AnalyticsTracker dnsTask;
    /**
     * True when the chosen DNS entry has an empty URL. The full URL typed into passwordEdit then
     * replaces the entry's URL, and validateInput checks that field.
     */
    public boolean isFinished = false;
    public PopupWindow dnsPopup;

    /**
     * The static accessors give the anonymous callbacks below reach into the fragment. This one
     * returns the activity cast in onCreate, which is null before onCreate runs.
     */
    public static CustomLoginActivity getCustomActivity(XstreamAutoLoginSingleProfileFragment fragment) {
        return fragment.activity;
    }

    /**
     * Saves the connection's domain through PlaylistRepository in the task's process step, then in
     * onResult sends the login for that domain. With domain "D" the request goes to
     * "D/player_api.php", or with B2C to "D/play/b2c/v1/auth". The callback receives the domain
     * and the connection's resolvebeforedomain. A failure in that callback compares
     * selectedDnsIndex with dnsIndex, so with GetConnectionsTask's dnsIndex of 1, one failure ends
     * with the form being shown.
     */
    private void updateConnection(final ConnectionInfoModel connectionInfo) {

        new BackgroundTask<String, String>() {
            @Override
            public void onStart2() {
                super.onStart2();
                Log.e(TAG, "updateConnection onPreExecute: " + connectionInfo.toString());
            }

            @Override
            public void onResult(@Nullable String s) {
                super.onResult(s);

                String apiUrl = connectionInfo.getDomain_url() + "/player_api.php";
                // Stored statically so a later GET retry in buildLoginTask can reuse the same URL.
                lastApiUrl = apiUrl;

                if (b2cAuthEnabled) {
                    // Authenticate via the B2C endpoint first
                    String authUrl = apiUrl.replace("/player_api.php", "") + "/play/b2c/v1/auth";

                    // Both branches use request code REQUEST_TYPE_POST, so a callback cannot tell them apart
                    // by that code.
                    new ApiRequestTask(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), ApiRequestTask.REQUEST_TYPE_POST,
                            authUrl,
                            null,
                            createAuthCallback(XstreamAutoLoginSingleProfileFragment.this,
                                    connectionInfo.getDomain_url(), connectionInfo.getResolvebeforedomain())

                    ).execute();
                } else {
                    // Traditional flow: directly call player_api
                    new ApiRequestTask(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), ApiRequestTask.REQUEST_TYPE_POST,
                            apiUrl,
                            null,
                            createPlayerApiCallback(XstreamAutoLoginSingleProfileFragment.this,
                                    connectionInfo.getDomain_url(), connectionInfo.getResolvebeforedomain())

                    ).execute();
                }


            }

            @Override
            public String process(String... strings) {
                // Runs in the task's process step; onResult sends the request only after this
                // save.
                PlaylistRepository.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).updateConnectionDomain(connectionInfo);

                return null;
            }
        }.execute2();


    }

    /**
     * Opens the server list as a drop-down below textView, as wide as it. Any earlier popup is
     * dismissed first so only one is open at a time. A tapped row sets selectedDnsIndex and the
     * selector text before the listener runs, so the listener sees the new index, and the popup
     * closes afterwards.
     */
    private void showDropdown(final ArrayList<String> dnsTitle, final View textView, final DialogCallbacks.OnIntSelectedListener onCountSelectedListener) {

        if (dnsPopup != null) {
            dnsPopup.dismiss();
        }

        // The inflater comes from the application context, while the layout manager and adapter
        // use the activity.
        LayoutInflater inflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup, null);

        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // The last argument makes the popup focusable, so it takes key and touch input while open.
        dnsPopup = new PopupWindow(popupView, textView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        PopupMenuAdapter dnsPopupAdapter = new PopupMenuAdapter(activity, dnsTitle, new PopupMenuAdapter.PopupMenuListener() {

            @Override
            public void onItemClick(PopupMenuAdapter.PopupMenuViewHolder itemHolder, int position) {

                // The index is stored before the listener runs, so setDnsUrlEditable and
                // accessSetProgressVisible act on the new selection.
                XstreamAutoLoginSingleProfileFragment.setSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this, position);
                String countryItem = dnsTitle.get(position);
                getDnsSelectorText(XstreamAutoLoginSingleProfileFragment.this).setText(countryItem);

                if (onCountSelectedListener != null) {
                    onCountSelectedListener.onIntSelected(position);
                }
                getDnsPopup(XstreamAutoLoginSingleProfileFragment.this).dismiss();
            }
        });
        recyclerView.setAdapter(dnsPopupAdapter);

        if (dnsPopup != null) {
            dnsPopup.showAsDropDown(textView, 0, 0);
        }

    }

    public static void setDnsUrlEditable(XstreamAutoLoginSingleProfileFragment fragment, boolean enabled, int index) {
        fragment.toggleXstreamDomain(enabled, index);
    }

    /**
     * Returns domainFieldsShown, the flag set while the subdomain prompt is showing;
     * createLoginCallback reads it to update an existing connection.
     */
    public static boolean isDnsSelected(XstreamAutoLoginSingleProfileFragment fragment) {
        return fragment.domainFieldsShown;
    }

    /**
     * Returns isDnsSelected, which checkDnsServer uses to choose the multi-profile callbacks.
     */
    public static boolean isLoggingIn(XstreamAutoLoginSingleProfileFragment fragment) {
        return fragment.isDnsSelected;
    }

    public static TextView getDnsSelectorText(XstreamAutoLoginSingleProfileFragment fragment) {
        return fragment.dnsSelectorText;
    }

    /**
     * Shows a full-screen list of DNS titles in dnsList order, so the position passed to listener
     * indexes dnsList directly. The dialog is kept in the static dnsDialog so the row click can
     * dismiss it before calling the listener. The OK and Cancel buttons are hidden, leaving a row
     * tap as the way to choose.
     */
    public static void showDnsDialog(final Context mContext, final DialogCallbacks.OnCountSelectedListener listener, ArrayList<DnsModel> dnsList) {

        dnsDialog = new Dialog(mContext, R.style.ThemeDialog);

        dnsDialog.setContentView(R.layout.dialog_dnsserver);
        RecyclerView dialog_list = dnsDialog.findViewById(R.id.recycler_sf);
        dialog_list.setLayoutManager(new LinearLayoutManager(mContext));

        TextView btnOk = dnsDialog.findViewById(R.id.sp_btn_ok);
        TextView btnCancel = dnsDialog.findViewById(R.id.sp_btn_cancel);
        TextView txtTitle = dnsDialog.findViewById(R.id.txttitlename);
        txtTitle.setText("Choose Server");

        ArrayList<String> dnsTitle = new ArrayList<>();

        for (int i = 0; i < dnsList.size(); i++) {
            dnsTitle.add(dnsList.get(i).getDnsTitle());
        }

        SimpleListAdapter simpleListAdapter = new SimpleListAdapter(mContext, dnsTitle, new SimpleListAdapter.OnItemSelectedListener() {
            @Override
            public void onItemClick(SimpleListAdapter.ViewHolder itemHolder, int position) {
                dnsDialog.dismiss();
                if (listener != null) {
                    listener.onCountSelected(position);
                }
            }

            @Override
            public void onFocusChange(SimpleListAdapter.ViewHolder itemHolder, int position, boolean isFocused) {

            }
        });

        dialog_list.setLayoutManager(new LinearLayoutManager(mContext));
        dialog_list.setAdapter(simpleListAdapter);

        btnCancel.setVisibility(View.GONE);
        btnOk.setVisibility(View.GONE);

        dnsDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dnsDialog.show();
    }

    /**
     * Returns passwordEdit, the etXstreamDomainName field that holds a full server URL when
     * isFinished is set.
     */
    public static EditText getDnsUrlInput(XstreamAutoLoginSingleProfileFragment fragment) {
        return fragment.passwordEdit;
    }

    /**
     * Stores an auth_token into oneStreamToken, which buildConnectionInfo copies into the
     * connection it builds.
     */
    public static void setPendingValue(XstreamAutoLoginSingleProfileFragment fragment, String password) {
        fragment.oneStreamToken = password;
    }

    public static LinearLayout getContainerLayout(XstreamAutoLoginSingleProfileFragment fragment) {
        return fragment.containerLayout;
    }

    /**
     * Sets rememberLogin; the header click passes the opposite of the header's new selected state.
     */
    public static void setShowProgress(XstreamAutoLoginSingleProfileFragment fragment, boolean enabled) {
        fragment.rememberLogin = enabled;
    }

    /**
     * Exposes createAccountCallback, the B2C callback checkDnsServer uses in multi-profile
     * auto-login.
     */
    public static ApiCallback authenticate(XstreamAutoLoginSingleProfileFragment fragment, String name, String origUrl) {
        return fragment.createAccountCallback(name, origUrl);
    }
    /**
     * Pattern passed to UtilMethods.parseDateToMillis for the exp field of B2C auth replies.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.000000'Z'";


    /**
     * Builds the callback for the B2C auth request made by updateConnection, checkDnsServer and
     * the login click. onResponse reads auth_token and exp, rejects an expired account, keeps the
     * token, and saves a user-info row of fixed "N/A" values plus a new connection. onSuccess then
     * calls goNext or, when json_error is set, handles the failure the way onError does. serverurl
     * becomes the user info URL and the connection domain, and deviceKey is passed on as the
     * connection's resolvebeforedomain.
     */
    private ApiCallback buildLoginCallback(final String serverurl, final String deviceKey) {
        return new ApiCallback() {

            // null means the reply was accepted. onResponse sets it and onSuccess reads it,
            // clearing it again after showing the toast.
            public String json_error = null;
            public String account_status = null;
            public boolean isPortalActive = false;

            @Override
            public void onSuccess() {
                try {
                    if (getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this) != null) {
                        Log.e(TAG, "onSuccess: currentlySelectedConnectionModel:"
                                + getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this).toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                UtilMethods.logDebug(TAG + "onSuccess", "onSuccess");
                UtilMethods.logDebug(TAG + "json_error", String.valueOf(json_error));
                // Success path: records the login with the analytics tracker and leaves through
                // goNext with the current connection.
                if (json_error == null) {
                    UtilMethods.logDebug(TAG + "currentlySelectedConnectionModel",
                            String.valueOf(getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this)));
                    getDnsTask(XstreamAutoLoginSingleProfileFragment.this).trackLogin("Xstream");
                    accessGoNext(XstreamAutoLoginSingleProfileFragment.this,
                            getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this));
                } else {
                    // DNS rotation. With three entries dnsIndex is 3, so a failure at index 2
                    // raises selectedDnsIndex to 3, which equals dnsIndex; the index resets to 0
                    // and the form comes back with the error. At index 0 or 1 it calls
                    // checkDnsServer for the next entry instead.
                    if (!getIsConnecting(XstreamAutoLoginSingleProfileFragment.this)) {
                        // Try the next DNS entry; once all have failed, show the login form again
                        dnsCheckRunning  = false;
                        setSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this,
                                getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this) + 1);
                        UtilMethods.logDebug(TAG + "current_dns_number",
                                String.valueOf(getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this)));
                        UtilMethods.logDebug(TAG + "total_dns_count",
                                String.valueOf(getDnsIndex(XstreamAutoLoginSingleProfileFragment.this)));
                        if (getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this)
                                == getDnsIndex(XstreamAutoLoginSingleProfileFragment.this)) {
                            setSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this, 0);
                            getContainerLayout(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                            getLoadingBar(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                            getLoginButton(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                            getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                            getLoginButton(XstreamAutoLoginSingleProfileFragment.this).requestFocus();
                            Toast.makeText(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this),
                                    json_error, Toast.LENGTH_LONG).show();
                            json_error = null;
                        } else {
                            accessCheckDnsServer(XstreamAutoLoginSingleProfileFragment.this);
                        }

                    } else {
                        getContainerLayout(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                        getLoadingBar(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                        getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginSingleProfileFragment.this).requestFocus();
                        Toast.makeText(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this),
                                json_error, Toast.LENGTH_LONG).show();
                        json_error = null;
                    }
                }
            }

            @Override
            public void onResponse(String data) {
                if (data != null) {
                    try {
                        JSONObject xstream_response  = new JSONObject(data);

                        if (xstream_response.has("auth_token")) {
                            String auth_token = xstream_response.getString("auth_token");
                            String exp        = xstream_response.getString("exp");
                            // org.json's getString turns a JSON null into the text "null", which
                            // counts as no expiry and is stored as -1. An absent exp key makes
                            // getString throw, which ends in the unknown-error message.
                            if (exp != null && !exp.contains("null")) {
                                // parseDateToMillis gives milliseconds; dividing by 1000 gives
                                // seconds, so 90,000 ms becomes 90 and compares with
                                // System.currentTimeMillis() / 1000 below.
                                long diff = UtilMethods.parseDateToMillis(exp, DATE_FORMAT);
                                setExpireDate(XstreamAutoLoginSingleProfileFragment.this, diff / 1000L);
                            } else {
                                setExpireDate(XstreamAutoLoginSingleProfileFragment.this, -1L);
                            }

                            // An expiry at or before the current second marks the account
                            // inactive. -1 skips this test, so an account without expiry is
                            // accepted when it has a non-empty token.
                            if (getExpireDate(XstreamAutoLoginSingleProfileFragment.this) != -1L
                                    && getExpireDate(XstreamAutoLoginSingleProfileFragment.this)
                                    <= System.currentTimeMillis() / 1000L) {
                                json_error = getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)
                                        .getString(R.string.str_error_account_no_longer_active);
                            } else if (!PlayerUtils.isNullOrEmpty(auth_token)) {
                                // The token must be stored before createConnectionInfo runs below,
                                // because buildConnectionInfo copies oneStreamToken into the new
                                // connection.
                                setPendingValue(XstreamAutoLoginSingleProfileFragment.this, auth_token);
                                // The auth reply carries no account details, so the user-info row
                                // gets fixed values, the server URL and the expiry in seconds as
                                // text.
                                XstreamUserInfoModel model = new XstreamUserInfoModel();
                                model.setUser_name(getUsername(XstreamAutoLoginSingleProfileFragment.this));
                                model.setAccount_status("N/A");
                                model.setIs_trial("No");
                                model.setActive_connection("1");
                                model.setCreated_at("N/A");

                                model.setTimezone("N/A");
                                model.setUrl(serverurl);
                                model.setPort("N/A");
                                model.setHttps_port("N/A");
                                model.setServer_protocol("N/A");
                                model.setRtmp_port("N/A");
                                model.setTimestamp_now("N/A");
                                model.setTime_now("N/A");

                                model.setExpiry_date(String.valueOf(getExpireDate(XstreamAutoLoginSingleProfileFragment.this)));

                                isPortalActive = true;

                                // In multi-profile auto-login with the header selected, every
                                // stored connection is passed to setConnectionAdd with false
                                // before the new one is saved.
                                if (LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginSingleProfileFragment.this))) {
                                    if (getHeaderLayout(XstreamAutoLoginSingleProfileFragment.this).isSelected()) {
                                        List<ConnectionInfoModel> codes_list = AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).getConnectionList();
                                        if (codes_list != null && !codes_list.isEmpty()) {
                                            for (ConnectionInfoModel i : codes_list) {
                                                AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).setConnectionAdd(i, false);
                                            }
                                        }
                                    }
                                }

                                // createConnectionInfo already saves the model, but the uid is
                                // known only after insertConnectionSimple returns. The uid is
                                // therefore set on the user info and the model afterwards, and the
                                // model is saved again. The friendly name and the host of
                                // serverurl go into the inserted row.
                                ConnectionInfoModel model1  = createConnectionInfo(XstreamAutoLoginSingleProfileFragment.this,
                                        serverurl, deviceKey);
                                long                  g_uid = AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this))
                                        .insertConnectionSimple(getFriendlyName(XstreamAutoLoginSingleProfileFragment.this),
                                                UtilMethods.extractHost(serverurl));
                                model.setConnection_id(g_uid);
                                AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).saveXstreamUser(model);
                                model1.setUid(g_uid);
                                AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).updateConnectionModel(model1);

                                // An existing connection is kept; the new model becomes current
                                // only when none was set, and goNext then receives whichever one
                                // is current.
                                if (getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this) == null) {
                                    setConnectionInfo(XstreamAutoLoginSingleProfileFragment.this, model1);
                                }
                            } else {
                                json_error = getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)
                                        .getString(R.string.str_error_account_no_longer_active);
                            }
                        } else {
                            json_error = getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)
                                    .getString(R.string.str_error_account_no_longer_active);
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                        json_error = getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)
                                .getString(R.string.str_error_unknown);
                    }
                }
            }

            @Override
            public void onStream(@NonNull InputStream inputStream) {

            }

            @Override
            public RequestBody getRequestBody() {
                // getSelectedDomain returns the password field, so this sends the username and
                // password as multipart form fields.
                String cred = getSelectedDomain(XstreamAutoLoginSingleProfileFragment.this);
                return new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("username", getUsername(XstreamAutoLoginSingleProfileFragment.this))
                        .addFormDataPart("password", cred).build();
            }

            // Errors follow the same split as onSuccess. In auto-login mode the form returns with
            // the error text; otherwise the next DNS entry is tried until selectedDnsIndex reaches
            // dnsIndex. This callback never retries through GET.
            @Override
            public void onError(String error, int errorcode) {
                Log.e(TAG, "onError:error: " + error);
                Log.e(TAG, "onError: errorcode:" + errorcode);
                UtilMethods.logDebug(TAG + "onSuccess", "onError");
                UtilMethods.logDebug(TAG + "error", String.valueOf(error));
                if (getIsConnecting(XstreamAutoLoginSingleProfileFragment.this)) {
                    getContainerLayout(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                    getLoadingBar(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                    getLoginButton(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                    getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                    getLoginButton(XstreamAutoLoginSingleProfileFragment.this).requestFocus();
                    Toast.makeText(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this),
                            error, Toast.LENGTH_LONG).show();
                } else {
                    setSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this,
                            getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this) + 1);
                    UtilMethods.logDebug(TAG + "current_dns_number",
                            String.valueOf(getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this)));
                    UtilMethods.logDebug(TAG + "total_dns_count",
                            String.valueOf(getDnsIndex(XstreamAutoLoginSingleProfileFragment.this)));
                    if (getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this)
                            == getDnsIndex(XstreamAutoLoginSingleProfileFragment.this)) {
                        setSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this, 0);
                        getContainerLayout(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                        getLoadingBar(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                        getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginSingleProfileFragment.this).requestFocus();
                        Toast.makeText(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this),
                                error, Toast.LENGTH_LONG).show();
                    } else {
                        accessCheckDnsServer(XstreamAutoLoginSingleProfileFragment.this);
                    }


                }
            }

            // Hides the login button and shows the spinner, focusing it only when it was not yet
            // visible, so a new attempt during DNS rotation does not move focus again.
            @Override
            public void onStart() {
                getLoginButton(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);

                if (getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).getVisibility() != View.VISIBLE) {
                    getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                    getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).requestFocus();
                }
            }

            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }
        };
    }


    /**
     * Exposes createLoginCallback, the player_api callback used outside multi-profile auto-login
     * and by that callback's own retries.
     */
    public static ApiCallback createPlayerApiCallback(XstreamAutoLoginSingleProfileFragment xstreamAutoLoginSingleProfileFragment, String serverurl, String deviceKey) {
        return xstreamAutoLoginSingleProfileFragment.createLoginCallback(serverurl, deviceKey);
    }


    /**
     * Wires the refresh button, passing it to refreshDns as the view to disable while the remote
     * config reloads. Nothing happens when main is null.
     */
    private void setupRefreshButton(View main) {
        if (main != null) {
            View refreshButton = main.findViewById(R.id.btnRefreshDns);
            refreshButton.findViewById(R.id.btnRefreshDns).setOnClickListener(v -> {
                refreshDns(refreshButton, v);
            });
        }
    }
    /**
     * Static GET retry target for createLoginCallback; its onError retries only when this is
     * non-empty.
     */
    public static String fallbackUrl = "";
    /**
     * Static guard set by createLoginCallback's onSuccess when it starts its one GET retry and
     * cleared when the next DNS entry is tried, so the retry's own failure moves on instead of
     * retrying again.
     */
    public static boolean loginRetryInProgress;

    // Builds the callback for the Xstream login request: parses the account info, stores the
    // connection and, on failure, retries through the fallback URL or moves on to the next DNS.
    private ApiCallback createLoginCallback(final String portal_url, final String resolvebeforedomain) {
        // Every request built here, including the retries, gets a fresh callback from
        // createPlayerApiCallback, so json_error, user_status and isValidLogin start at their
        // defaults for each reply.
        return new ApiCallback() {
            public String json_error = null;
            public String user_status = null;
            public boolean isValidLogin = false;

            @Override
            public void onSuccess() {
                try {
                    if (getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this) != null) {
                        Log.e("XAutoLoginSinglePrflFrg", "onSuccess: currentlySelectedConnectionModel:" + getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this).toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                UtilMethods.logDebug("XAutoLoginSinglePrflFrgonSuccess", "onSuccess");
                UtilMethods.logDebug("XAutoLoginSinglePrflFrgjson_error", String.valueOf(json_error));
                if (json_error == null) {
                    UtilMethods.logDebug("XAutoLoginSinglePrflFrgcurrentlySelectedConnectionModel", String.valueOf(getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this)));
                    getDnsTask(XstreamAutoLoginSingleProfileFragment.this).trackLogin("Xstream");
                    accessGoNext(XstreamAutoLoginSingleProfileFragment.this, getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this));
                } else {
                    // A failed reply with dnsLoading set, from a reply without user_info or status
                    // or from an earlier error retry, gets one GET retry to fallbackUrl with the
                    // credentials in the query. loginRetryInProgress blocks a second one, and
                    // dnsLoading is cleared before the request.
                    if (dnsLoading && !loginRetryInProgress) {
                        dnsLoading = false;
                        loginRetryInProgress = true;
                        json_error = null;
                        // LinkedHashMap keeps insertion order, so the query lists username before
                        // password.
                        HashMap<String, String> params = new LinkedHashMap<>();
                        params.put("username", getUsername(XstreamAutoLoginSingleProfileFragment.this));
                        params.put("password", getSelectedDomain(XstreamAutoLoginSingleProfileFragment.this));
                        ApiRequestTask apiRequestTask = new ApiRequestTask(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), ApiRequestTask.REQUEST_TYPE_GET, UtilMethods.buildQueryUrl(fallbackUrl, params), null, createPlayerApiCallback(XstreamAutoLoginSingleProfileFragment.this, portal_url, resolvebeforedomain));
                        apiRequestTask.execute2();
                    } else {
                        if (getIsConnecting(XstreamAutoLoginSingleProfileFragment.this)) {
                            getContainerLayout(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                            getLoadingBar(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                            getLoginButton(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                            getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                            getLoginButton(XstreamAutoLoginSingleProfileFragment.this).requestFocus();
                            Toast.makeText(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), json_error, Toast.LENGTH_LONG).show();
                            json_error = null;
                        } else {
                            // Cleared before moving on so the next DNS entry may make its own
                            // single retry.
                            loginRetryInProgress = false;
                            setSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this, getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this) + 1);
                            UtilMethods.logDebug("XAutoLoginSinglePrflFrgcurrent_dns_number", String.valueOf(getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this)));
                            UtilMethods.logDebug("XAutoLoginSinglePrflFrgtotal_dns_count", String.valueOf(getDnsIndex(XstreamAutoLoginSingleProfileFragment.this)));
                            if (getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this) == getDnsIndex(XstreamAutoLoginSingleProfileFragment.this)) {
                                setSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this, 0);
                                getContainerLayout(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                                getLoadingBar(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                                getLoginButton(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                                getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                                getLoginButton(XstreamAutoLoginSingleProfileFragment.this).requestFocus();
                                Toast.makeText(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), json_error, Toast.LENGTH_LONG).show();
                                json_error = null;
                            } else {
                                accessCheckDnsServer(XstreamAutoLoginSingleProfileFragment.this);
                            }
                        }


                    }
                }
            }

            @Override
            public void onError(String error, int responseCode) {
                Log.e("XAutoLoginSinglePrflFrg", "onError:error: " + error);
                Log.e("XAutoLoginSinglePrflFrg", "onError: errorcode:" + responseCode);
                UtilMethods.logDebug("XAutoLoginSinglePrflFrgonSuccess", "onError");
                UtilMethods.logDebug("XAutoLoginSinglePrflFrgerror", String.valueOf(error));
                // Only error codes 5 and 0 start the GET retry, and only once per entry:
                // dnsLoading is set first and fallbackUrl must be non-empty. Other codes fall
                // through to the form or the next DNS entry.
                if ((responseCode == 5 || responseCode == 0) && !dnsLoading && fallbackUrl != null && !fallbackUrl.equalsIgnoreCase("")) {
                    dnsLoading = true;
                    HashMap<String, String> params = new LinkedHashMap<>();
                    params.put("username", getUsername(XstreamAutoLoginSingleProfileFragment.this));
                    params.put("password", getSelectedDomain(XstreamAutoLoginSingleProfileFragment.this));
                    ApiRequestTask apiRequestTask = new ApiRequestTask(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), ApiRequestTask.REQUEST_TYPE_GET, UtilMethods.buildQueryUrl(fallbackUrl, params), null, createPlayerApiCallback(XstreamAutoLoginSingleProfileFragment.this, portal_url, resolvebeforedomain));
                    apiRequestTask.execute2();
                } else {
                    if (getIsConnecting(XstreamAutoLoginSingleProfileFragment.this)) {
                        getContainerLayout(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                        getLoadingBar(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                        getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginSingleProfileFragment.this).requestFocus();
                        Toast.makeText(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), error, Toast.LENGTH_LONG).show();
                    } else {
                        setSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this, getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this) + 1);
                        UtilMethods.logDebug("XAutoLoginSinglePrflFrgcurrent_dns_number", String.valueOf(getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this)));
                        UtilMethods.logDebug("XAutoLoginSinglePrflFrgtotal_dns_count", String.valueOf(getDnsIndex(XstreamAutoLoginSingleProfileFragment.this)));
                        if (getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this) == getDnsIndex(XstreamAutoLoginSingleProfileFragment.this)) {
                            setSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this, 0);
                            getContainerLayout(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                            getLoadingBar(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                            getLoginButton(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                            getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                            getLoginButton(XstreamAutoLoginSingleProfileFragment.this).requestFocus();
                            Toast.makeText(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), error, Toast.LENGTH_LONG).show();
                        } else {
                            accessCheckDnsServer(XstreamAutoLoginSingleProfileFragment.this);
                        }

                    }
                }
            }

            @Override
            public void onResponse(String response) {
                // Parses a player_api reply. A reply without user_info, or with user_info but no
                // status, sets dnsLoading and the unknown-error message. A status other than
                // "Active" gives the account-inactive message, and a malformed body gives the
                // unknown-error message. A null response leaves json_error as it was.
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("user_info")) {
                            JSONObject objUserInfo = jsonObject.getJSONObject("user_info");

                            if (objUserInfo.has("status")) {
                                XstreamUserInfoModel infoModel = new XstreamUserInfoModel();
                                if (objUserInfo.has("username")) {
                                    String username = objUserInfo.getString("username");
                                    infoModel.setUser_name(username);
                                }
                                // A status that is not a JSON string leaves user_status null,
                                // which fails the "Active" test below.
                                if (objUserInfo.has("status") && objUserInfo.get("status") instanceof String) {
                                    user_status = objUserInfo.getString("status");
                                    infoModel.setAccount_status(objUserInfo.getString("status"));
                                }
                                // exp_date is read only when sent as a string. getLong parses
                                // numeric text, so "120" gives an expireDate of 120, while
                                // non-numeric text throws and ends in the unknown-error message.
                                if (objUserInfo.has("exp_date") && objUserInfo.get("exp_date") instanceof String) {
                                    setExpireDate(XstreamAutoLoginSingleProfileFragment.this, objUserInfo.getLong("exp_date"));
                                    infoModel.setExpiry_date(objUserInfo.getString("exp_date"));
                                }
                                if (objUserInfo.has("is_trial")) {
                                    String is_trial = objUserInfo.getString("is_trial");
                                    // "0" maps to "No"; any other value, including "1", maps to
                                    // "Yes".
                                    if (is_trial != null && is_trial.equalsIgnoreCase("0")) {
                                        infoModel.setIs_trial("No");
                                    } else {
                                        infoModel.setIs_trial("Yes");
                                    }
                                }
                                if (objUserInfo.has("active_cons")) {
                                    infoModel.setActive_connection(objUserInfo.getString("active_cons"));
                                }

                                if (objUserInfo.has("created_at")) {
                                    infoModel.setCreated_at(objUserInfo.getString("created_at"));
                                }
                                if (objUserInfo.has("max_connections")) {
                                    infoModel.setMax_connection(objUserInfo.getString("max_connections"));
                                }
                                if (objUserInfo.has("allowed_output_formats") && objUserInfo.get("allowed_output_formats") instanceof JSONArray) {
                                    ArrayList<String> allowed_output_formats = new ArrayList<>();
                                    JSONArray jsonArray = objUserInfo.getJSONArray("allowed_output_formats");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        String format = String.valueOf(jsonArray.get(i));
                                        if (!format.equalsIgnoreCase("rtmp"))
                                            allowed_output_formats.add(format);
                                    }

                                }
                                if (jsonObject.has("server_info")) {
                                    JSONObject objServerInfo = jsonObject.getJSONObject("server_info");
                                    if (objServerInfo.has("timezone")) {
                                        // The timezone also goes into extraValue before the
                                        // connection is built below, so buildConnectionInfo stores
                                        // it on the new connection.
                                        setExtraValue(XstreamAutoLoginSingleProfileFragment.this, objServerInfo.getString("timezone"));
                                        infoModel.setTimezone(objServerInfo.getString("timezone"));
                                    }
                                    if (objServerInfo.has("url")) {
                                        infoModel.setUrl(objServerInfo.getString("url"));
                                    }
                                    if (objServerInfo.has("port")) {
                                        infoModel.setPort(objServerInfo.getString("port"));
                                    }
                                    if (objServerInfo.has("https_port")) {
                                        infoModel.setHttps_port(objServerInfo.getString("https_port"));
                                    }
                                    if (objServerInfo.has("server_protocol")) {
                                        infoModel.setServer_protocol(objServerInfo.getString("server_protocol"));
                                    }
                                    if (objServerInfo.has("rtmp_port")) {
                                        infoModel.setRtmp_port(objServerInfo.getString("rtmp_port"));
                                    }
                                    if (objServerInfo.has("timestamp_now")) {
                                        infoModel.setTimestamp_now(objServerInfo.getString("timestamp_now"));
                                    }
                                    if (objServerInfo.has("time_now")) {
                                        infoModel.setTime_now(objServerInfo.getString("time_now"));
                                    }
                                }
                                // The status test ignores case. Only an active account is stored,
                                // and the rows are written here, before onSuccess calls goNext.
                                if ("Active".equalsIgnoreCase(user_status)) {
                                    UtilMethods.logDebug("XAutoLoginSinglePrflFrgportal_url", String.valueOf(portal_url));
                                    isValidLogin = true;
                                    if (LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginSingleProfileFragment.this))) {
                                        if (getHeaderLayout(XstreamAutoLoginSingleProfileFragment.this).isSelected()) {
                                            List<ConnectionInfoModel> connections = AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).getConnectionList();
                                            if (connections != null && !connections.isEmpty()) {
                                                for (ConnectionInfoModel connectionModel1 : connections) {
                                                    AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).setConnectionAdd(connectionModel1, false);
                                                }
                                            }
                                        }
                                    }
                                    // When the subdomain prompt was answered for an existing
                                    // connection, that connection gets this call's
                                    // resolvebeforedomain and the typed subdomain and is updated
                                    // in place, and a new connection row is still inserted to
                                    // carry the user info. Otherwise a fresh connection is built,
                                    // linked to the inserted row's uid and saved.
                                    if (isDnsSelected(XstreamAutoLoginSingleProfileFragment.this) && isDnsFetched(XstreamAutoLoginSingleProfileFragment.this) && getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this) != null) {
                                        getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this).setResolvebeforedomain(resolvebeforedomain);
                                        getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this).setSubDomainUrl(getCustomUsernameInput(XstreamAutoLoginSingleProfileFragment.this).getText().toString());
                                        Log.e("XAutoLoginSinglePrflFrg", "parseJson: currentlySelectedConnectionModel:" + getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this));
                                        AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).updateConnectionSubDomain(getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this));
                                        long connectionId = AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).insertConnectionSimple(getFriendlyName(XstreamAutoLoginSingleProfileFragment.this), UtilMethods.getHostFromUrl(portal_url));
                                        infoModel.setConnection_id(connectionId);
                                        AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).saveXstreamUser(infoModel);
                                    } else {
                                        ConnectionInfoModel connInfo = createConnectionInfo(XstreamAutoLoginSingleProfileFragment.this, portal_url, resolvebeforedomain);
                                        long connectionId = AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).insertConnectionSimple(getFriendlyName(XstreamAutoLoginSingleProfileFragment.this), UtilMethods.getHostFromUrl(portal_url));
                                        Log.e("XAutoLoginSinglePrflFrg", "parseJson: connectionId:" + connectionId);
                                        infoModel.setConnection_id(connectionId);
                                        AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).saveXstreamUser(infoModel);
                                        connInfo.setUid(connectionId);
                                        AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).updateConnectionModel(connInfo);
                                        if (getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this) == null) {
                                            setConnectionInfo(XstreamAutoLoginSingleProfileFragment.this, connInfo);
                                        }
                                    }

                                } else {
                                    json_error = getCustomActivity(XstreamAutoLoginSingleProfileFragment.this).getString(R.string.str_error_account_no_longer_active);
                                }
                            } else {
                                // dnsLoading marks the reply as unusable, so onSuccess may retry
                                // once through fallbackUrl.
                                dnsLoading = true;
                                json_error = getCustomActivity(XstreamAutoLoginSingleProfileFragment.this).getString(R.string.str_error_unknown);
                            }
                        } else {
                            dnsLoading = true;
                            json_error = getCustomActivity(XstreamAutoLoginSingleProfileFragment.this).getString(R.string.str_error_unknown);
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                        json_error = getCustomActivity(XstreamAutoLoginSingleProfileFragment.this).getString(R.string.str_error_unknown);
                    }
                }
            }

            @Override
            public void onStream(@NonNull InputStream inputStream) {

            }

            @Override
            public RequestBody getRequestBody() {
                return new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("username", getUsername(XstreamAutoLoginSingleProfileFragment.this))
                        .addFormDataPart("password", getSelectedDomain(XstreamAutoLoginSingleProfileFragment.this))
                        .build();
            }

            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }

            @Override
            public void onStart() {
                getLoginButton(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                if (getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).getVisibility() != View.VISIBLE) {
                    getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                    getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).requestFocus();
                }

            }
        };
    }
    /**
     * Password input; a login click copies its text into password, and goNext saves it when the
     * header is selected.
     */
    public EditText passwordInput;

    /**
     * Initialize UI views and setup event listeners
     */
    private void bindViews(View view) {
        // Read again here because the field initializer ran when the fragment was constructed.
        remoteConfig = MyApplication.getRemoteConfig();

        adFrame = view.findViewById(R.id.fl_vpn);
        messageText = view.findViewById(R.id.btn_vpn);
        usernameInput = view.findViewById(R.id.et_user_name);
        passwordInput = view.findViewById(R.id.et_password);
        subDomainInput = view.findViewById(R.id.etSubDomainName);
        passwordEdit = view.findViewById(R.id.etXstreamDomainName);
        dnsTitleView = view.findViewById(R.id.txtSubDomain);
        loginButton = view.findViewById(R.id.btn_login);
        changeCodeButton = view.findViewById(R.id.btnChangeCode);
        loginProgress = view.findViewById(R.id.progress_login);

        loadingBar = view.findViewById(R.id.progress_main);
        containerLayout = view.findViewById(R.id.ll_main_data);

        logoImage = view.findViewById(R.id.app_logo);
        bottomLayout = view.findViewById(R.id.ll_default_profile_selection);
        headerLayout = view.findViewById(R.id.sf_linear);
        footerLayout = view.findViewById(R.id.llXstreamDomain);

        buttonRow = view.findViewById(R.id.llSubDomain);
        rememberText = view.findViewById(R.id.txt_remember);
        // Prefills the fields from stored preferences; goNext writes or clears these values after
        // a login.
        usernameInput.setText(MyApplication.getInstance().getPrefManager().getSavedUsername());
        passwordInput.setText(MyApplication.getInstance().getPrefManager().getSavedPassword());
        RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
        // The legal message is set as HTML only when the config has one and the activity is alive.
        if (!Strings.isNullOrEmpty(remoteConfig.getLegal_msg()) && UtilMethods.isActivityAlive(activity)) {
            TextView legalMsg = view.findViewById(R.id.txtLegalMsg);
            legalMsg.setText(Html.fromHtml(remoteConfig.getLegal_msg()));
        }
        // The server dropdown views are bound only in auto-login mode, so dnsSelectorText and
        // rootLayout stay null otherwise. validateInput reads dnsSelectorText only in that mode,
        // and updateConnectionByDomain checks both for null.
        if (isConnecting) {
            dnsSelectorText = view.findViewById(R.id.tv_vpn_server_name);
            rootLayout = view.findViewById(R.id.rl_server_name);
            rootLayout.setOnClickListener(this);
        }

        // The header's selected state is the remember-credentials flag that goNext reads. In
        // multi-profile auto-login a selected header also makes the callbacks deselect the stored
        // connections.
        headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getHeaderLayout(XstreamAutoLoginSingleProfileFragment.this).isSelected()) {
                    getHeaderLayout(XstreamAutoLoginSingleProfileFragment.this).setSelected(false);
                    setShowProgress(XstreamAutoLoginSingleProfileFragment.this, true);

                } else {
                    getHeaderLayout(XstreamAutoLoginSingleProfileFragment.this).setSelected(true);
                    setShowProgress(XstreamAutoLoginSingleProfileFragment.this, false);
                }

            }
        });
        // The header starts selected when a username was saved before.
        if (!MyApplication.getInstance().getPrefManager().getSavedUsername().equals("")) {
            headerLayout.setSelected(true);
            rememberLogin = true;
        } else {
            headerLayout.setSelected(false);
            rememberLogin = false;
        }

        loginButton.setOnClickListener(this);
        changeCodeButton.setOnClickListener(v -> showChangeCodeWarning(v));

        // Opens the settings screen from the message button.
        messageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("XAutoLoginSinglePrflFrg", "onClick: called");

                Intent intent = new Intent(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), SettingsFragmentActivity.class);
                intent.putExtra("req_name", RequestNames.SETTINGS_NAME);
                intent.putExtra("req_tag", 19);
                requireContext().startActivity(intent);


            }
        });
        setupVpnButton();
        setupRefreshButton(view);
    }

    /**
     * Show or hide xtream domain fields
     *
     * @param showAdFrame whether the domain fields are shown
     * @param dnsCounter  index of the selected DNS entry
     */

    private void toggleXstreamDomain(boolean showAdFrame, int dnsCounter) {
        // isFinished mirrors the URL field's visibility, so validateInput checks the typed URL
        // only while it is shown. Hiding the field also clears the subdomain input.
        footerLayout.setVisibility(showAdFrame ? View.VISIBLE : View.GONE);
        isFinished = showAdFrame;
        if (!showAdFrame) {
            subDomainInput.setText("");
        }

    }

    /**
     * Handles subdomain and domain dialog fallback
     */

    private void updateConnectionByDomain(DnsModel currentlySelectedConnectionModel, int dnsIndex) {
        Log.e("XAutoLoginSinglePrflFrg", "updateConnectionByDomain: currentlySelectedConnectionModel:" + connectionInfo);
        String finalDomainUrl = "";

        // An entry with an empty URL falls back to the stored connection's resolvebeforedomain and
        // sets isFinished; if no connection is set, finalDomainUrl stays empty.
        if (currentlySelectedConnectionModel.getmUrl().isEmpty()) {
            isFinished = true;
            if (connectionInfo != null) {
                finalDomainUrl = connectionInfo.getResolvebeforedomain() + "/player_api.php";
            }
        } else {
            finalDomainUrl = currentlySelectedConnectionModel.getmUrl() + "/player_api.php";
        }

        // Handle optional subdomain URL override
        if (connectionInfo != null && !PlayerUtils.isNullOrEmpty(connectionInfo.getSubDomainUrl()) || !finalDomainUrl.contains("*")) {

            // The test above reads as (connection has a subdomain) or (URL has no "*"), since &&
            // binds tighter than ||. A URL "A*B" with no saved subdomain fails both and goes to
            // the prompt; with saved subdomain "s" it is resolved as "AsB".
            new BackgroundTask<String, String>() {
                // The initial URLs come from the DNS entry. onStart2 may swap in the stored
                // resolvebeforedomain and replace "*" with the saved subdomain.
                String finalUrl = currentlySelectedConnectionModel.getmUrl() + "/player_api.php";
                String baseUrl = currentlySelectedConnectionModel.getmUrl();

                @Override
                public void onStart2() {
                    super.onStart2();
                    if (XstreamAutoLoginSingleProfileFragment.getIsFinished(XstreamAutoLoginSingleProfileFragment.this) && XstreamAutoLoginSingleProfileFragment.getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this) != null) {
                        baseUrl = XstreamAutoLoginSingleProfileFragment.getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this).getResolvebeforedomain();
                        finalUrl = XstreamAutoLoginSingleProfileFragment.getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this).getResolvebeforedomain() + "/player_api.php";

                    }

                    if (XstreamAutoLoginSingleProfileFragment.getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this) != null && !PlayerUtils.isNullOrEmpty(XstreamAutoLoginSingleProfileFragment.getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this).getSubDomainUrl())) {
                        Log.e("XAutoLoginSinglePrflFrg", "updateConnectionByDomain onPreExecute: found finalurl:" + finalUrl);

                        finalUrl = finalUrl.replace("*", XstreamAutoLoginSingleProfileFragment.getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this).getSubDomainUrl());
                        baseUrl = baseUrl.replace("*", XstreamAutoLoginSingleProfileFragment.getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this).getSubDomainUrl());
                    }
                }

                @Override
                public void onResult(@Nullable String result) {
                    super.onResult(result);
                    // The stored domain is the resolved URL without the /player_api.php path, so
                    // updateConnection can append the path again.
                    if (finalUrl.contains("/player_api.php")) {
                        finalUrl = finalUrl.replace("/player_api.php", "");
                    }
                    XstreamAutoLoginSingleProfileFragment.getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this).setDomain_url(finalUrl);
                    // resolvebeforedomain changes only for an entry with a URL, so a custom URL
                    // stored earlier is kept.
                    if (!currentlySelectedConnectionModel.getmUrl().isEmpty()) {
                        XstreamAutoLoginSingleProfileFragment.getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this).setResolvebeforedomain(currentlySelectedConnectionModel.getmUrl());
                    }
                    XstreamAutoLoginSingleProfileFragment.getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this).setXstreamDNSID(currentlySelectedConnectionModel.getDnsID());
                    XstreamAutoLoginSingleProfileFragment.getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this).setXstreamDNSTitle(currentlySelectedConnectionModel.getDnsTitle());

                    // Hands the updated connection to updateConnection, which saves the domain and
                    // sends the login.
                    accessUpdateConnection(XstreamAutoLoginSingleProfileFragment.this, XstreamAutoLoginSingleProfileFragment.getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this));
                }

                @Override
                public String process(String... params) {
                    try {
                        // Perform the network operation
                        URL url = new URL(finalUrl);
                        Object result = LiveClassicFragment.resolveRedirects(url);
                        // On success the URL reached after redirects replaces the request URL and
                        // becomes the domain stored in onResult.
                        finalUrl = result.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // On any failure baseUrl, which has no /player_api.php path, becomes the
                        // domain.
                        finalUrl = baseUrl;
                    }
                    return null;
                }
            }.execute("");
        } else {
            // Show subdomain fields and prompt user
            domainFieldsShown = true;
            containerLayout.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);
            // This branch reads connectionInfo without a null check, so callers must set it first,
            // as GetConnectionsTask does before calling.
            passwordInput.setText(connectionInfo.getPassword());
            usernameInput.setText(connectionInfo.getUsername());
            friendlyName = connectionInfo.getFriendly_name();
            selectedDnsIndex = dnsIndex;
            String dnsTitle = dnsList.get(dnsIndex).getDnsTitle();
            if (dnsSelectorText != null) {
                dnsSelectorText.setText(dnsTitle);
            }
            // Shows the subdomain row for this entry and sets dnsFetched, so the next login click
            // requires and uses a subdomain.
            setProgressVisible(true, dnsIndex);
            subDomainInput.setError("Please add subdomain");
            subDomainInput.requestFocus();
            // The dropdown is hidden while the subdomain is asked for, keeping the server fixed to
            // this entry.
            if (rootLayout != null) {
                rootLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reloads the remote config, disabling the clicked view until it finishes
     */
    private void refreshDns(View v, View btnValidate) {
        Analytics2.getInstance().trackFragmentClick(this, "refresh dns");

        // The button is disabled and dimmed until DnsRefreshCallback re-enables it on success or
        // error.
        v.setClickable(false);
        v.setFocusable(false);
        v.setAlpha(.5f);


        // The config is reloaded from the main config URL of the current config; the callback
        // parses the new DNS list and reruns setupListeners.
        new RemoteConfigLoader().load(requireContext(),
                remoteConfig.getMain_config_url(),
                new DnsRefreshCallback(this, v), null);
    }


    // Static accessors for the fragment's state
    public static EditText getCustomUsernameInput(XstreamAutoLoginSingleProfileFragment instance) {
        // Returns the subdomain input, whose text replaces "*" in the chosen DNS URL.
        return instance.subDomainInput;
    }

    public static ProgressBar getLoginProgress(XstreamAutoLoginSingleProfileFragment instance) {
        return instance.loginProgress;
    }

    public static TextView getLoginButton(XstreamAutoLoginSingleProfileFragment instance) {
        return instance.loginButton;
    }

    /**
     * Returns the password field; the callbacks send it as the "password" form and query value.
     */
    public static String getSelectedDomain(XstreamAutoLoginSingleProfileFragment instance) {
        return instance.password;
    }

    public static void setPassword(XstreamAutoLoginSingleProfileFragment instance, String value) {
        instance.password = value;
    }

    /**
     * Raw list; callers cast its elements to DnsModel.
     */
    public static ArrayList getDnsList(XstreamAutoLoginSingleProfileFragment instance) {
        return instance.dnsList;
    }

    public static int getDnsIndex(XstreamAutoLoginSingleProfileFragment instance) {
        return instance.dnsIndex;
    }

    public static void setDnsIndex(XstreamAutoLoginSingleProfileFragment instance, int value) {
        instance.dnsIndex = value;
    }

    public static ConnectionInfoModel getConnectionInfo(XstreamAutoLoginSingleProfileFragment instance) {
        return instance.connectionInfo;
    }

    public static void setConnectionInfo(XstreamAutoLoginSingleProfileFragment instance, ConnectionInfoModel value) {
        instance.connectionInfo = value;
    }

    public static RemoteConfigModel getRemoteConfig(XstreamAutoLoginSingleProfileFragment instance) {
        return instance.remoteConfig;
    }

    public static void setRemoteConfig(XstreamAutoLoginSingleProfileFragment instance, RemoteConfigModel value) {
        instance.remoteConfig = value;
    }

    public static AnalyticsTracker getDnsTask(XstreamAutoLoginSingleProfileFragment instance) {
        return instance.dnsTask;
    }

    /**
     * Builds a connection from the fragment's fields and also saves it; see buildConnectionInfo.
     */
    public static ConnectionInfoModel createConnectionInfo(XstreamAutoLoginSingleProfileFragment instance, String domainUrl, String defaultUrl) {
        return instance.buildConnectionInfo(domainUrl, defaultUrl);
    }

    /**
     * Exposes buildLoginTask, the player_api callback used in multi-profile auto-login.
     */
    public static ApiCallback createLoginTask(XstreamAutoLoginSingleProfileFragment instance, String username, String password) {
        return instance.buildLoginTask(username, password);
    }

    public static boolean isDnsFetched(XstreamAutoLoginSingleProfileFragment instance) {
        return instance.dnsFetched;
    }
    public FrameLayout frameLayout;

    /**
     * Records the connection as the last-login playlist in the task's process step. goNext starts
     * the next screen without waiting for it.
     */
    @SuppressLint("StaticFieldLeak")
    private void saveConnectionInBackground(final ConnectionInfoModel connectionInfoModel) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... voids) {
                AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).updateLastLoginPlaylist(connectionInfoModel);
                return null;
            }
        }.execute();
    }

    public static ProgressBar getLoadingBar(XstreamAutoLoginSingleProfileFragment fragment) {
        return fragment.loadingBar;
    }

    /**
     * Builds the B2C auth callback checkDnsServer uses in multi-profile auto-login. Unlike
     * buildLoginCallback it creates no connection: onResponse links the user info to the current
     * connection's uid, so connectionInfo must be set when a token arrives. onSuccess calls goNext
     * without the analytics call, and in multi-profile mode each failure path sets isDnsSelected,
     * keeping checkDnsServer on this callback for the next entry.
     */
    private ApiCallback createAccountCallback(final String url, final String origurl) {
        return new ApiCallback() {
            String json_error = null;
            String account_status = null;
            boolean isActivePortal = false;

            @Override
            public void onStart() {
                Log.e("XAutoLoginSinglePrflFrg", "onPreExecute: check_default_AccountStatusMethod called");

                getLoginButton(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                if (getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).getVisibility() != View.VISIBLE) {
                    getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                    getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).requestFocus();
                }
            }

            @Override
            public void onSuccess() {
                try {
                    if (getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this) != null) {
                        Log.e("XAutoLoginSinglePrflFrg", "check_default_AccountStatusMethod onSuccess: currentlySelectedConnectionModel:" + getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this).toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                UtilMethods.logDebug("XAutoLoginSinglePrflFrgonSuccess", "onSuccess");
                UtilMethods.logDebug("XAutoLoginSinglePrflFrgjson_error", String.valueOf(json_error));
                if (json_error == null) {
                    UtilMethods.logDebug("XAutoLoginSinglePrflFrgcurrentlySelectedConnectionModel", String.valueOf(getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this)));
                    accessGoNext(XstreamAutoLoginSingleProfileFragment.this, getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this));
                }
                else {
                    // Rotation as in the other callbacks; loginRetryInProgress is cleared so a
                    // later createLoginCallback may retry once again.
                    if (!getIsConnecting(XstreamAutoLoginSingleProfileFragment.this)) {
                        loginRetryInProgress = false;

                        // move on to the next DNS
                        setSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this, getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this) + 1);

                        UtilMethods.logDebug("XAutoLoginSinglePrflFrgcurrent_dns_number", String.valueOf(getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this)));
                        UtilMethods.logDebug("XAutoLoginSinglePrflFrgtotal_dns_count", String.valueOf(getDnsIndex(XstreamAutoLoginSingleProfileFragment.this)));
                        if (getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this) == getDnsIndex(XstreamAutoLoginSingleProfileFragment.this)) {
                            setSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this, 0);
                            getContainerLayout(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                            loadingBar.setVisibility(View.GONE);
                            getLoginButton(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                            getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                            getLoginButton(XstreamAutoLoginSingleProfileFragment.this).requestFocus();
                            Toast.makeText(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), json_error, Toast.LENGTH_LONG).show();
                            json_error = null;
                            // Keeps isLoggingIn true so a later checkDnsServer call picks this
                            // callback again.
                            if(LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginSingleProfileFragment.this))){
                                setDnsSelected(XstreamAutoLoginSingleProfileFragment.this, true);
                            }
                        } else {
                            if(LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginSingleProfileFragment.this))){
                                setDnsSelected(XstreamAutoLoginSingleProfileFragment.this, true);
                            }
                            accessCheckDnsServer(XstreamAutoLoginSingleProfileFragment.this);
                        }
                    } else {
                        getContainerLayout(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                        loadingBar.setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                        getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginSingleProfileFragment.this).requestFocus();
                        Toast.makeText(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), json_error, Toast.LENGTH_LONG).show();
                        json_error = null;
                        if(LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginSingleProfileFragment.this))){
                            setDnsSelected(XstreamAutoLoginSingleProfileFragment.this, true);
                        }
                    }
                }

            }

            @Override
            public void onError(String error, int errorcode) {
                UtilMethods.logDebug("XAutoLoginSinglePrflFrgonSuccess", "onError");
                UtilMethods.logDebug("XAutoLoginSinglePrflFrgerror", String.valueOf(error));
                // Any error code is handled here; this callback has no GET retry.
                if (!getIsConnecting(XstreamAutoLoginSingleProfileFragment.this)) {
                    setSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this, getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this) + 1);
                    UtilMethods.logDebug("XAutoLoginSinglePrflFrgcurrent_dns_number", String.valueOf(getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this)));
                    UtilMethods.logDebug("XAutoLoginSinglePrflFrgtotal_dns_count", String.valueOf(getDnsIndex(XstreamAutoLoginSingleProfileFragment.this)));
                    if (getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this) == getDnsIndex(XstreamAutoLoginSingleProfileFragment.this)) {
                        setSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this, 0);
                        getContainerLayout(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                        loadingBar.setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                        getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginSingleProfileFragment.this).requestFocus();
                        Toast.makeText(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), error, Toast.LENGTH_LONG).show();
                        if(LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginSingleProfileFragment.this))){
                            setDnsSelected(XstreamAutoLoginSingleProfileFragment.this, true);
                        }
                    } else {
                        if(LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginSingleProfileFragment.this))){
                            setDnsSelected(XstreamAutoLoginSingleProfileFragment.this, true);
                        }
                        accessCheckDnsServer(XstreamAutoLoginSingleProfileFragment.this);
                    }

                } else {
                    getContainerLayout(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                    loadingBar.setVisibility(View.GONE);
                    getLoginButton(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                    getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                    getLoginButton(XstreamAutoLoginSingleProfileFragment.this).requestFocus();
                    Toast.makeText(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), error, Toast.LENGTH_LONG).show();
                    if(LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginSingleProfileFragment.this))){
                        setDnsSelected(XstreamAutoLoginSingleProfileFragment.this, true);
                    }
                }
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A reply without auth_token, or with an empty token, gives the
                        // account-inactive message, and so does an exp at or before the current
                        // second.
                        if (jsonObject.has("auth_token")) {
                            String token = jsonObject.getString("auth_token");
                            String exp = jsonObject.getString("exp");
                            if (exp != null && !exp.contains("null")) {
                                // Same pattern as DATE_FORMAT; the result is divided by 1000 to
                                // get seconds.
                                long time = UtilMethods.parseDateToMillis(exp, "yyyy-MM-dd'T'HH:mm:ss.000000'Z'");

                                setExpireDate(XstreamAutoLoginSingleProfileFragment.this, time / 1000);
                            } else {
                                setExpireDate(XstreamAutoLoginSingleProfileFragment.this, -1);
                            }

                            if (getExpireDate(XstreamAutoLoginSingleProfileFragment.this) != -1 && getExpireDate(XstreamAutoLoginSingleProfileFragment.this) <= System.currentTimeMillis() / 1000) {
                                json_error = getCustomActivity(XstreamAutoLoginSingleProfileFragment.this).getString(com.bigsmoke.main.player.R.string.str_error_account_no_longer_active);
                            } else {
                                if (!PlayerUtils.isNullOrEmpty(token)) {

                                    setPendingValue(XstreamAutoLoginSingleProfileFragment.this, token);
                                    XstreamUserInfoModel userInfo = new XstreamUserInfoModel();
                                    userInfo.setUser_name(getUsername(XstreamAutoLoginSingleProfileFragment.this));
                                    userInfo.setAccount_status("N/A");
                                    userInfo.setIs_trial("No");
                                    userInfo.setActive_connection("1");
                                    userInfo.setCreated_at("N/A");
                                    userInfo.setTimezone("N/A");
                                    userInfo.setUrl(url);
                                    userInfo.setPort("N/A");
                                    userInfo.setHttps_port("N/A");
                                    userInfo.setServer_protocol("N/A");
                                    userInfo.setRtmp_port("N/A");
                                    userInfo.setTimestamp_now("N/A");
                                    userInfo.setTime_now("N/A");

                                    userInfo.setExpiry_date(String.valueOf(getExpireDate(XstreamAutoLoginSingleProfileFragment.this)));

                                    isActivePortal = true;
                                    if(LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginSingleProfileFragment.this))) {
                                        if (getHeaderLayout(XstreamAutoLoginSingleProfileFragment.this).isSelected()) {
                                            List<ConnectionInfoModel> connectionInfoModelList = AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).getConnectionList();
                                            if (connectionInfoModelList != null && !connectionInfoModelList.isEmpty()) {
                                                for (ConnectionInfoModel connectionInfoModel : connectionInfoModelList) {
                                                    AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).setConnectionAdd(connectionInfoModel,false);
                                                }
                                            }
                                        }
                                    }

                                    // Links the user info to the current connection's uid, read
                                    // without a null check.
                                    userInfo.setConnection_id(getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this).getUid());
                                    AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).saveXstreamUser(userInfo);

                                } else {
                                    json_error = getCustomActivity(XstreamAutoLoginSingleProfileFragment.this).getString(com.bigsmoke.main.player.R.string.str_error_account_no_longer_active);
                                }
                            }
                        } else {
                            json_error = getCustomActivity(XstreamAutoLoginSingleProfileFragment.this).getString(com.bigsmoke.main.player.R.string.str_error_account_no_longer_active);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        json_error = getCustomActivity(XstreamAutoLoginSingleProfileFragment.this).getString(com.bigsmoke.main.player.R.string.str_error_unknown);
                    }

                }
            }

            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }

            @Override
            public RequestBody getRequestBody() {
                return new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("username", getUsername(XstreamAutoLoginSingleProfileFragment.this))
                        .addFormDataPart("password", getSelectedDomain(XstreamAutoLoginSingleProfileFragment.this))
                        .build();
            }

            @Override
            public void onStream(@NonNull InputStream inputStream) {

            }
        };
    }

    /**
     * Builds a connection from the fragment's current fields: the domain from
     * UtilMethods.getDomainUrl(resolveDns), newDns as resolvebeforedomain, type "onestream" with
     * B2C or "portal" otherwise, EPG offset "0", offline, main profile, and the stored token,
     * timezone, DNS id and title. The subdomain is the typed one only while dnsFetched is set,
     * else empty. The model is saved before it has a uid; callers set the uid and save it again.
     */
    private ConnectionInfoModel buildConnectionInfo(String resolveDns, String newDns) {
        Log.e("XAutoLoginSinglePrflFrg", "addPlaylistToLocalDatabase: called.........portal_url:" + resolveDns);
        Log.e("XAutoLoginSinglePrflFrg", "addPlaylistToLocalDatabase: called.........orgurl:" + newDns);

        ConnectionInfoModel connectionInfoModel = new ConnectionInfoModel();
        connectionInfoModel.setFriendly_name(friendlyName);

        connectionInfoModel.setDomain_url(UtilMethods.getDomainUrl(resolveDns));
        connectionInfoModel.setUsername(username);
        connectionInfoModel.setPassword(password);

        if(b2cAuthEnabled) {
            connectionInfoModel.setType("onestream");
        } else {
            connectionInfoModel.setType("portal");
        }

        connectionInfoModel.setEpg_mode(epgMode);
        connectionInfoModel.setEpg_offset("0");
        connectionInfoModel.setGroup_channel_numbering(groupChannelNumbering);
        connectionInfoModel.setOnline(false);
        connectionInfoModel.setExpire_date(expireDate);
        connectionInfoModel.setResolvebeforedomain(newDns);
        connectionInfoModel.setIs_main_profile(true);
        connectionInfoModel.setOneStream(b2cAuthEnabled);
        connectionInfoModel.setXstreamTimeZone(extraValue);
        connectionInfoModel.setOneStreamToken(oneStreamToken);
        connectionInfoModel.setXstreamDNSID(dnsId);
        connectionInfoModel.setXstreamDNSTitle(dnsTitle);

        if (dnsFetched) {
            connectionInfoModel.setSubDomainUrl(subDomainInput.getText().toString());
        } else {
            connectionInfoModel.setSubDomainUrl("");
        }


        AppDatabase.initInstance(activity).updateConnectionModel(connectionInfoModel);
        return connectionInfoModel;
    }

    /**
     * Creates the fragment with its two arguments; onCreate reads param1 as the auto-login flag
     * and param2 as the device key.
     */
    public static XstreamAutoLoginSingleProfileFragment newInstance(String param1, String param2) {
        XstreamAutoLoginSingleProfileFragment fragment = new XstreamAutoLoginSingleProfileFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Loads the logo, replaces dnsList with a fresh copy of the config's DNS array, and may start
     * GetConnectionsTask. It does nothing with a null config. DnsRefreshCallback calls it again
     * after a refresh, so dnsList then reflects the new array.
     */
    private void setupListeners() {
        if (remoteConfig != null) {
            CommonMethods.loadImage(activity, "app_logo", logoImage, R.drawable.logo_wide);
            // A new list each time, so a refreshed DNS array fully replaces the old entries.
            dnsList = new ArrayList<>();
            dnsList.addAll(remoteConfig.getDnsArray());
            UtilMethods.logDebug("XAutoLoginSinglePrflFrgdnsarray123_", String.valueOf(remoteConfig.getDnsArray()));

            // Connections are loaded when preferences ask for it, or for a multi-profile config
            // that has not cached them yet.
            if (MyApplication.getInstance().getPrefManager().shouldLoadConnections()) {
                new GetConnectionsTask().execute2();
            } else if (CommonMethods.isMultiProfile(remoteConfig) && !MyApplication.getInstance().getPrefManager().isConnectionsCached()) {
                new GetConnectionsTask().execute2();
            }
        }
    }

    /**
     * Checks the form in a fixed order and stops at the first failure, setting an error on that
     * field. In auto-login mode a server must be chosen. A subdomain may not contain "http" or
     * ".", so "a.b" fails. A typed server URL must contain "http" and ":" and no space, so
     * "host:80" fails. Username and password must be non-empty and free of spaces.
     */
    private boolean validateInput() {
        // dnsSelectorText is bound only in auto-login mode, so it is checked only then.
        if (isConnecting && dnsSelectorText.getText().toString().length() <= 0) {
            Toast.makeText(activity, "" + activity.getString(R.string.select_server_warning), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (usernameInput.getText().toString().length() <= 0) {
            usernameInput.setError(activity.getString(R.string.login_enter_user_name));
            return false;
        }

        if (dnsFetched) {
            if (subDomainInput.getText().toString().length() == 0) {
                subDomainInput.setError(activity.getString(R.string.login_enter_sub_domain));
                subDomainInput.requestFocus();
                return false;
            }
            // The subdomain replaces the "*" of one DNS URL, so a scheme or a dot is rejected.
            if (subDomainInput.getText().toString().contains("http")) {
                subDomainInput.setError(activity.getString(R.string.login_enter_valid_url));
                subDomainInput.requestFocus();
                return false;
            }
            if (subDomainInput.getText().toString().contains(".")) {
                subDomainInput.setError(activity.getString(R.string.login_enter_valid_url));
                subDomainInput.requestFocus();
                return false;
            }
        }
        if (isFinished) {
            // A typed server URL is checked only while the URL field is shown.
            if (passwordEdit.getText().toString().length() == 0) {
                passwordEdit.setError(activity.getString(R.string.login_enter_valid_url));
                passwordEdit.requestFocus();
                return false;
            } else if (!passwordEdit.getText().toString().contains("http")) {
                passwordEdit.setError(activity.getString(R.string.str_error_url_contain_http));
                passwordEdit.requestFocus();
                return false;
            } else if (passwordEdit.getText().toString().contains(" ")) {
                passwordEdit.setError(activity.getString(R.string.login_enter_valid_url));
                passwordEdit.requestFocus();
                return false;
            } else if (passwordEdit.getText().toString().length() <= 0) {
                passwordEdit.setError(activity.getString(R.string.login_enter_valid_url));
                passwordEdit.requestFocus();
                return false;
            } else if (!passwordEdit.getText().toString().contains(":")) {
                passwordEdit.setError(activity.getString(R.string.login_enter_valid_url));
                passwordEdit.requestFocus();
                return false;
            }

        }
        if (passwordInput.getText().toString().length() <= 0) {
            passwordInput.setError(activity.getString(R.string.login_enter_password));
            passwordInput.requestFocus();
            return false;
        } else if (usernameInput.getText().toString().contains(" ")) {
            usernameInput.setError(activity.getString(R.string.login_enter_user_namevalid));
            usernameInput.requestFocus();
            return false;
        } else if (passwordInput.getText().toString().contains(" ")) {
            passwordInput.setError(activity.getString(R.string.login_enter_pass_valid));
            passwordInput.requestFocus();
            return false;
        }
        return true;
    }


    /**
     * Tries the DNS entry at selectedDnsIndex. It clears dnsLoading, returns for a null or empty
     * list, sets dnsIndex to the list size as the rotation bound, and records the entry's id and
     * title for buildConnectionInfo. The task resolves the entry's player_api URL, then posts to
     * one of four callbacks chosen by multi-profile auto-login with isLoggingIn, and by B2C.
     * Callers must keep selectedDnsIndex below the list size; the callbacks reset it to 0 on
     * reaching dnsIndex.
     */
    @SuppressLint("StaticFieldLeak")
    private void checkDnsServer() {
        dnsLoading = false;
        if (dnsList == null || dnsList.size() <= 0) return;
        dnsIndex = dnsList.size();

        // index is fixed here, so the task keeps this entry even if selectedDnsIndex changes while
        // it runs.
        int index = selectedDnsIndex;

        dnsId = dnsList.get(index).getDnsID();
        dnsTitle = dnsList.get(index).getDnsTitle();

        new BackgroundTask<Void, Void>() {
            // baseUrl is the entry URL without the path. It is the fallback when resolving fails
            // and is passed to the callbacks as their second argument.
            public String baseUrl = ((DnsModel) getDnsList(XstreamAutoLoginSingleProfileFragment.this).get(index)).getmUrl();
            public String apiUrl = ((DnsModel) getDnsList(XstreamAutoLoginSingleProfileFragment.this).get(index)).getmUrl() + "/player_api.php";


            @Override
            public void onStart2() {
                super.onStart2();
                // Shows the spinner for each entry tried, replacing the login button.
                getLoginButton(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).requestFocus();
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);
                String playerApiUrl;
                // Splits the URLs so playerApiUrl keeps the path and apiUrl loses it. A resolved
                // "B/player_api.php" gives playerApiUrl "B/player_api.php" and apiUrl "B"; after a
                // failure apiUrl is "B" and playerApiUrl becomes "B/player_api.php".
                if (apiUrl.contains("/player_api.php")) {
                    playerApiUrl = apiUrl;
                    apiUrl = playerApiUrl.replace("/player_api.php", "");
                } else {
                    playerApiUrl = apiUrl + "/player_api.php";
                }

                UtilMethods.logDebug("XAutoLoginSinglePrflFrg_auth1234_", playerApiUrl);

                // Multi-profile auto-login with isLoggingIn set uses the callbacks that attach to
                // the current connection; otherwise the callbacks that build a new one.
                if (LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginSingleProfileFragment.this))
                        && isLoggingIn(XstreamAutoLoginSingleProfileFragment.this)) {
                    // Both branches record the player_api URL for buildLoginTask's GET retry, even
                    // when the B2C endpoint is used.
                    lastApiUrl = playerApiUrl;
                    if (b2cAuthEnabled) {
                        // apiUrl keeps the server base; the auth endpoint is appended to it
                        String credentialAPIUrl = (apiUrl = playerApiUrl.replace("/player_api.php", "")) + "/play/b2c/v1/auth";
                        new ApiRequestTask(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), ApiRequestTask.REQUEST_TYPE_POST, credentialAPIUrl, null,
                                authenticate(XstreamAutoLoginSingleProfileFragment.this, apiUrl, baseUrl)).execute2();
                    } else {
                        new ApiRequestTask(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), ApiRequestTask.REQUEST_TYPE_POST, playerApiUrl, null,
                                createLoginTask(XstreamAutoLoginSingleProfileFragment.this, apiUrl, baseUrl)).execute2();
                    }
                } else {
                    lastApiUrl = playerApiUrl;
                    if (b2cAuthEnabled) {
                        String credentialAPIUrl = (apiUrl = playerApiUrl.replace("/player_api.php", "")) + "/play/b2c/v1/auth";
                        new ApiRequestTask(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), ApiRequestTask.REQUEST_TYPE_POST, credentialAPIUrl, null,
                                createAuthCallback(XstreamAutoLoginSingleProfileFragment.this, apiUrl, baseUrl)).execute2();
                    } else {
                        new ApiRequestTask(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), ApiRequestTask.REQUEST_TYPE_POST, playerApiUrl, null,
                                createPlayerApiCallback(XstreamAutoLoginSingleProfileFragment.this, apiUrl, baseUrl)).execute2();
                    }
                }
            }

            @Override
            public Void process(Void... voids) {
                try {
                    // Replaces apiUrl with the URL reached after following redirects; on any
                    // exception the entry's base URL is used.
                    apiUrl = LiveClassicFragment.resolveRedirects(new URL(apiUrl)).toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    apiUrl = baseUrl;
                }
                return null;
            }
        }.execute2();
    }

    /**
     * Makes the first connection flagged as the default login profile current and returns true, or
     * returns false and leaves connectionInfo as it was. The list is copied before iterating.
     */
    private boolean findDefaultProfile(List<ConnectionInfoModel> connectionInfoModels) {
        ArrayList<ConnectionInfoModel> modelList = new ArrayList<>(connectionInfoModels);
        for (ConnectionInfoModel connectionInfo : modelList) {
            if (connectionInfo.isIs_default_login_profile()) {
                this.connectionInfo = connectionInfo;
                return true;
            }
        }
        return false;
    }

    /**
     * Finishes a login. With the header selected the trimmed username and password are saved,
     * otherwise cleared, and logged-in is set; a null model stops there. A multi-profile config
     * opens SubProfileActivity. Otherwise the connection is recorded as last login and
     * FetchDataActivity opens for an offline connection or DashBoardActivity for an online one.
     * Connections from buildConnectionInfo are offline, so they go to FetchDataActivity.
     */
    private void goNext(ConnectionInfoModel model) {
        Log.e("XAutoLoginSinglePrflFrg", "goNext: called----------------1" +
                (model == null ? " model is null " : model.toString()));
        if (headerLayout.isSelected()) {
            MyApplication.getInstance().getPrefManager().setSavedUsername(usernameInput.getText().toString().trim());
            MyApplication.getInstance().getPrefManager().setSavedPassword(passwordInput.getText().toString().trim());
        } else {
            MyApplication.getInstance().getPrefManager().setSavedUsername("");
            MyApplication.getInstance().getPrefManager().setSavedPassword("");
        }
        MyApplication.getInstance().getPrefManager().setLoggedIn(true);


        if (model != null) {
            if ((CommonMethods.isMultiProfile(remoteConfig))) {
                activity.startActivity(new Intent(activity, SubProfileActivity.class)
                        .putExtra("connectionInfoModel", model)
                        .putExtra("is_logout_or_switch_p", activity.isLogoutOrSwitch).putExtra("iscodemode", false));
                // requireActivity() throws if the fragment is no longer attached at this point.
                requireActivity().finish();
            } else {

                saveConnectionInBackground(model);
                if (!model.isOnline()) {
                    launchFetchData(model);
                } else {
                    Intent intent = new Intent(activity, DashBoardActivity.class);
                    intent.putExtra("connectionInfoModel", model);
                    startActivity(intent);
                    activity.finish();
                }

            }
        }

    }

    /**
     * Clears the connection's EPG data in the task's process step, then opens FetchDataActivity
     * with the connection and finishes the activity.
     */
    @SuppressLint("StaticFieldLeak")
    private void launchFetchData(ConnectionInfoModel model) {
        new BackgroundTask<Void, Void>() {

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                Intent intent = new Intent(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), FetchDataActivity.class);
                intent.putExtra("connectionInfoModel", model);
                XstreamAutoLoginSingleProfileFragment.this.startActivity(intent);
                getCustomActivity(XstreamAutoLoginSingleProfileFragment.this).finish();
            }

            @Override
            public Void process(Void... voids) {
                PlaylistRepository.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).clearEpgByUid(model);
                return null;
            }
        }.execute2();
    }

    /**
     * Shows or hides the subdomain row for DNS entry id and sets dnsFetched to match. The label
     * shows the URL text after the first "*": "A*B" shows "B", and a URL without "*" shows in
     * full, since indexOf gives -1 and -1 + 1 is 0. Hiding also clears domainFieldsShown, the
     * subdomain input and the label.
     */
    private void setProgressVisible(boolean visible, int id) {

        buttonRow.setVisibility(visible ? View.VISIBLE : View.GONE);

        dnsFetched = visible;
        if (visible) {
            String url = dnsList.get(id).getmUrl();
            dnsTitleView.setText(url.substring(url.indexOf("*") + 1));
        } else {
            domainFieldsShown = false;
            subDomainInput.setText("");
            dnsTitleView.setText("");
        }

    }

    /**
     * Shows the VPN button only when the config exists, has VPN switched on and
     * UtilMethods.isVpnAllowed accepts it; a click opens the VPN settings.
     */
    private void setupVpnButton() {
        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
        if (remoteConfigModel != null) {
            if (remoteConfigModel.isIs_vpn_on()) {
                if (UtilMethods.isVpnAllowed(remoteConfigModel)) {
                    adFrame.setVisibility(View.VISIBLE);
                    adFrame.setOnClickListener(this::openVpnSettings);
                } else {
                    adFrame.setVisibility(View.GONE);
                }
            } else {
                adFrame.setVisibility(View.GONE);
            }
        } else {
            adFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for confirmation before leaving this login. On accept it stops EpgDownloader, clears
     * user data, turns off auto login, marks the session active and clears the encrypted key, and
     * only then calls showFragment(14). Reject just closes the dialog.
     */
    private void showChangeCodeWarning(View view) {
        DialogUtils.showWarningDialog(activity,
                activity.getResources().getString(R.string.str_change_code_warning), new DialogCallbacks.OnDialogChoiceListener() {
                    @Override
                    public void onAccept(Dialog dialog) {
                        dialog.dismiss();
                        EpgDownloader.isActive = false;
                        CommonMethods.clearUserData(XstreamAutoLoginSingleProfileFragment.getCustomActivity(XstreamAutoLoginSingleProfileFragment.this));
                        MyApplication.getInstance().getPrefManager().setAutoLogin(false);
                        MyApplication.getInstance().getPrefManager().setSessionActive(true, "xstreamauotologin frag dialog");
                        MyApplication.getInstance().getPrefManager().setEncryptedKey("");

                        XstreamAutoLoginSingleProfileFragment.getCustomActivity(XstreamAutoLoginSingleProfileFragment.this).showFragment(14);
                    }

                    @Override
                    public void onReject(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    public static void accessSetProgressVisible(XstreamAutoLoginSingleProfileFragment fragment, boolean visible, int id) {
        fragment.setProgressVisible(visible, id);
    }

    public static void setDnsSelected(XstreamAutoLoginSingleProfileFragment fragment, boolean selected) {
        fragment.isDnsSelected = selected;
    }

    /**
     * date is in seconds, or -1 for no expiry.
     */
    public static void setExpireDate(XstreamAutoLoginSingleProfileFragment fragment, long date) {
        fragment.expireDate = date;
    }

    public static PopupWindow getDnsPopup(XstreamAutoLoginSingleProfileFragment fragment) {
        return fragment.dnsPopup;
    }

    public static void accessSetupListeners(XstreamAutoLoginSingleProfileFragment fragment) {
        fragment.setupListeners();
    }

    public static String getFriendlyName(XstreamAutoLoginSingleProfileFragment fragment) {
        return fragment.friendlyName;
    }

    public static long getExpireDate(XstreamAutoLoginSingleProfileFragment fragment) {
        return fragment.expireDate;
    }

    public static void accessCheckDnsServer(XstreamAutoLoginSingleProfileFragment fragment) {
        fragment.checkDnsServer();
    }

    public static void accessUpdateConnection(XstreamAutoLoginSingleProfileFragment fragment, ConnectionInfoModel model) {
        fragment.updateConnection(model);
    }

    public static void setUsername(XstreamAutoLoginSingleProfileFragment fragment, String value) {
        fragment.username = value;
    }

    public static boolean getIsConnecting(XstreamAutoLoginSingleProfileFragment fragment) {
        return fragment.isConnecting;
    }

    public static void setFriendlyName(XstreamAutoLoginSingleProfileFragment fragment, String value) {
        fragment.friendlyName = value;
    }

    public static boolean getIsFinished(XstreamAutoLoginSingleProfileFragment fragment) {
        return fragment.isFinished;
    }

    /**
     * Callers raise this by one per failed entry and reset it to 0 when it reaches dnsIndex.
     */
    public static void setSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment fragment, int index) {
        fragment.selectedDnsIndex = index;
    }

    public static String getUsername(XstreamAutoLoginSingleProfileFragment fragment) {
        return fragment.username;
    }

    public static void accessUpdateConnectionByDomain(XstreamAutoLoginSingleProfileFragment fragment, DnsModel model, int id) {
        fragment.updateConnectionByDomain(model, id);
    }

    public static void setExtraValue(XstreamAutoLoginSingleProfileFragment fragment, String value) {
        fragment.extraValue = value;
    }

    public static LinearLayout getHeaderLayout(XstreamAutoLoginSingleProfileFragment fragment) {
        return fragment.headerLayout;
    }

    public static void accessGoNext(XstreamAutoLoginSingleProfileFragment fragment, ConnectionInfoModel model) {
        fragment.goNext(model);
    }

    /**
     * The arguments land in buildLoginCallback's serverurl and deviceKey parameters.
     */
    public static ApiCallback createAuthCallback(XstreamAutoLoginSingleProfileFragment fragment, String apiUrl,
            String baseUrl) {
        return fragment.buildLoginCallback(apiUrl, baseUrl);
    }

    public static int getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment fragment) {
        return fragment.selectedDnsIndex;
    }

    /**
     * Builds the player_api callback checkDnsServer uses in multi-profile auto-login. Parsing
     * matches createLoginCallback, but an active account is linked to the current connection,
     * which is created only when none is set. Its one GET retry goes to lastApiUrl with the
     * credentials in the query and is guarded by the static dnsCheckRunning. In multi-profile mode
     * each failure path sets isDnsSelected.
     */
    private ApiCallback buildLoginTask(final String portalUrl, final String tag) {
        return new ApiCallback() {
            public String errorMessage = null;
            public String accountStatus = null;
            public boolean isPortalActive = false;

            @Override
            public void onStart() {
                Log.e("XAutoLoginSinglePrflFrg", "onPreExecute: check_default_AccountStatusMethod called");
                getLoginButton(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                if (getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).getVisibility() != View.VISIBLE) {
                    getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                    getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).requestFocus();
                }
            }

            @Override
            public void onSuccess() {
                try {
                    if (getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this) != null)
                        Log.e("XAutoLoginSinglePrflFrg", "check_default_AccountStatusMethod onSuccess: currentlySelectedConnectionModel:" + getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this).toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                UtilMethods.log("XAutoLoginSinglePrflFrgonSuccess", "onSuccess");
                UtilMethods.log("XAutoLoginSinglePrflFrgjson_error", String.valueOf(errorMessage));
                if (errorMessage == null) {
                    UtilMethods.log("XAutoLoginSinglePrflFrgcurrentlySelectedConnectionModel", String.valueOf(getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this)));
                    accessGoNext(XstreamAutoLoginSingleProfileFragment.this, getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this));
                } else {
                    // Test alternate DNS addresses when the configured one did not work
                    if (dnsLoading && !dnsCheckRunning) {
                        // The flags are set before the request, so the retry's fresh callback sees
                        // dnsCheckRunning set and does not retry again.
                        dnsCheckRunning = true;
                        dnsLoading = false;
                        errorMessage = null;
                        HashMap<String, String> params = new LinkedHashMap<>();
                        params.put("username", getUsername(XstreamAutoLoginSingleProfileFragment.this));
                        params.put("password", getSelectedDomain(XstreamAutoLoginSingleProfileFragment.this));
                        new ApiRequestTask(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), ApiRequestTask.REQUEST_TYPE_GET, UtilMethods.buildUrl(lastApiUrl, params), null, createLoginTask(XstreamAutoLoginSingleProfileFragment.this, portalUrl, tag)).executeRequest();
                    } else if (getIsConnecting(XstreamAutoLoginSingleProfileFragment.this)) {
                        getContainerLayout(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                        getLoadingBar(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                        getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginSingleProfileFragment.this).requestFocus();
                        Toast.makeText(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), errorMessage, Toast.LENGTH_LONG).show();
                        if (LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginSingleProfileFragment.this))) {
                            setDnsSelected(XstreamAutoLoginSingleProfileFragment.this, true);
                        }
                        errorMessage = null;
                    } else {
                        // Cleared so the next entry may make its own retry.
                        dnsCheckRunning = false;
                        setSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this, getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this) + 1);
                        UtilMethods.log("XAutoLoginSinglePrflFrgcurrent_dns_number", String.valueOf(getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this)));
                        UtilMethods.log("XAutoLoginSinglePrflFrgtotal_dns_count", String.valueOf(getDnsIndex(XstreamAutoLoginSingleProfileFragment.this)));
                        if (getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this) == getDnsIndex(XstreamAutoLoginSingleProfileFragment.this)) {
                            setSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this, 0); //reset dns server count
                            getContainerLayout(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                            getLoadingBar(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                            getLoginButton(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                            getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                            getLoginButton(XstreamAutoLoginSingleProfileFragment.this).requestFocus();
                            Toast.makeText(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), errorMessage, Toast.LENGTH_LONG).show();
                            errorMessage = null;
                            if (LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginSingleProfileFragment.this))) {
                                setDnsSelected(XstreamAutoLoginSingleProfileFragment.this, true);
                            }
                        } else {
                            if (LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginSingleProfileFragment.this))) {
                                setDnsSelected(XstreamAutoLoginSingleProfileFragment.this, true);
                            }
                            accessCheckDnsServer(XstreamAutoLoginSingleProfileFragment.this);
                        }
                    }
                }
            }

            @Override
            public void onResponse(String result) {
                try {
                    if (result != null) {
                        JSONObject jsonRootObject = new JSONObject(result);
                        if (jsonRootObject.has("user_info")) {
                            JSONObject jsonObjectUserInfo = jsonRootObject.getJSONObject("user_info");
                            // Without status, or without user_info, dnsLoading is set with the
                            // unknown-error message, which lets onSuccess make the GET retry.
                            if (jsonObjectUserInfo.has("status")) {
                                XstreamUserInfoModel xstreamUserInfoModel = new XstreamUserInfoModel();
                                if (jsonObjectUserInfo.has("username")) {
                                    xstreamUserInfoModel.setUser_name(jsonObjectUserInfo.getString("username"));
                                }
                                if (jsonObjectUserInfo.has("status") && jsonObjectUserInfo.get("status") instanceof String) {
                                    xstreamUserInfoModel.setAccount_status(jsonObjectUserInfo.getString("status"));
                                    accountStatus = jsonObjectUserInfo.getString("status");
                                }

                                if (jsonObjectUserInfo.has("exp_date") && jsonObjectUserInfo.get("exp_date") instanceof String) {
                                    setExpireDate(XstreamAutoLoginSingleProfileFragment.this, jsonObjectUserInfo.getLong("exp_date"));
                                    xstreamUserInfoModel.setExpiry_date(jsonObjectUserInfo.getString("exp_date"));
                                }
                                if (jsonObjectUserInfo.has("is_trial")) {
                                    String isTrial = jsonObjectUserInfo.getString("is_trial");
                                    if (isTrial != null && isTrial.equalsIgnoreCase("0"))
                                        xstreamUserInfoModel.setIs_trial("No");
                                    else
                                        xstreamUserInfoModel.setIs_trial("Yes");
                                }
                                if (jsonObjectUserInfo.has("active_cons")) {
                                    xstreamUserInfoModel.setActive_connection(jsonObjectUserInfo.getString("active_cons"));
                                }
                                if (jsonObjectUserInfo.has("created_at")) {
                                    xstreamUserInfoModel.setCreated_at(jsonObjectUserInfo.getString("created_at"));
                                }
                                if (jsonObjectUserInfo.has("max_connections")) {
                                    xstreamUserInfoModel.setMax_connection(jsonObjectUserInfo.getString("max_connections"));
                                }

                                if (jsonObjectUserInfo.has("allowed_output_formats") && jsonObjectUserInfo.get("allowed_output_formats") instanceof JSONArray) {
                                    List<String> arrayListFormatList = new ArrayList<>();
                                    JSONArray jsonArrayFormat = jsonObjectUserInfo.getJSONArray("allowed_output_formats");
                                    for (int i = 0; i < jsonArrayFormat.length(); i++) {
                                        String tmpFormat = String.valueOf(jsonArrayFormat.get(i));
                                        if (!tmpFormat.equalsIgnoreCase("rtmp")) {
                                            arrayListFormatList.add(tmpFormat);
                                        }
                                    }
                                }

                                if (jsonRootObject.has("server_info")) {
                                    JSONObject jsonObjectServerInfo = jsonRootObject.getJSONObject("server_info");
                                    if (jsonObjectServerInfo.has("timezone")) {
                                        setExtraValue(XstreamAutoLoginSingleProfileFragment.this, jsonObjectServerInfo.getString("timezone"));
                                        xstreamUserInfoModel.setTimezone(jsonObjectServerInfo.getString("timezone"));
                                    }
                                    if (jsonObjectServerInfo.has("url")) {
                                        xstreamUserInfoModel.setUrl(jsonObjectServerInfo.getString("url"));
                                    }
                                    if (jsonObjectServerInfo.has("port")) {
                                        xstreamUserInfoModel.setPort(jsonObjectServerInfo.getString("port"));
                                    }
                                    if (jsonObjectServerInfo.has("https_port")) {
                                        xstreamUserInfoModel.setHttps_port(jsonObjectServerInfo.getString("https_port"));
                                    }
                                    if (jsonObjectServerInfo.has("server_protocol")) {
                                        xstreamUserInfoModel.setServer_protocol(jsonObjectServerInfo.getString("server_protocol"));
                                    }
                                    if (jsonObjectServerInfo.has("rtmp_port")) {
                                        xstreamUserInfoModel.setRtmp_port(jsonObjectServerInfo.getString("rtmp_port"));
                                    }
                                    if (jsonObjectServerInfo.has("timestamp_now")) {
                                        xstreamUserInfoModel.setTimestamp_now(jsonObjectServerInfo.getString("timestamp_now"));
                                    }
                                    if (jsonObjectServerInfo.has("time_now")) {
                                        xstreamUserInfoModel.setTime_now(jsonObjectServerInfo.getString("time_now"));
                                    }
                                }

                                // The status test ignores case; any other status gives the
                                // account-inactive message.
                                if ("Active".equalsIgnoreCase(accountStatus)) {
                                    UtilMethods.log("XAutoLoginSinglePrflFrgportal_url", String.valueOf(portalUrl));
                                    isPortalActive = true;


                                    if (LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginSingleProfileFragment.this))) {
                                        if (getHeaderLayout(XstreamAutoLoginSingleProfileFragment.this).isSelected()) {
                                            // Deselect the other profiles, if any
                                            List<ConnectionInfoModel> tempConnectionList = AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).getConnectionList();
                                            if (tempConnectionList != null && !tempConnectionList.isEmpty()) {
                                                for (ConnectionInfoModel connectionModel : tempConnectionList) {
                                                    AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).setConnectionAdd(connectionModel, false);
                                                }
                                            }
                                        }
                                    }
                                    // Links the saved user info to the current connection, which
                                    // is created first when none is set.
                                    if (getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this) == null) {
                                        ConnectionInfoModel connInfo = createConnectionInfo(XstreamAutoLoginSingleProfileFragment.this, portalUrl, tag);
                                        connInfo.setUid(AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).insertConnectionSimple(getFriendlyName(XstreamAutoLoginSingleProfileFragment.this), UtilMethods.getHostFromUrl(portalUrl)));
                                        AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).updateConnectionModel(connInfo);
                                        setConnectionInfo(XstreamAutoLoginSingleProfileFragment.this, connInfo);
                                    }
                                    // After the block above connectionInfo is set, so the user
                                    // info is always linked to a uid.
                                    xstreamUserInfoModel.setConnection_id(getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this).getUid());
                                    AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).saveXstreamUser(xstreamUserInfoModel);
                                } else {
                                    errorMessage = getCustomActivity(XstreamAutoLoginSingleProfileFragment.this).getString(R.string.str_error_account_no_longer_active);
                                }

                            } else {
                                dnsLoading = true;
                                errorMessage = getCustomActivity(XstreamAutoLoginSingleProfileFragment.this).getString(R.string.str_error_unknown);
                            }
                        } else {
                            dnsLoading = true;
                            errorMessage = getCustomActivity(XstreamAutoLoginSingleProfileFragment.this).getString(R.string.str_error_unknown);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    errorMessage = getCustomActivity(XstreamAutoLoginSingleProfileFragment.this).getString(R.string.str_error_unknown);
                }
            }

            @Override
            public void onError(String errorMsg, int httpCode) {
                UtilMethods.log("XAutoLoginSinglePrflFrgonSuccess", "onError");
                UtilMethods.log("XAutoLoginSinglePrflFrgerror", String.valueOf(errorMsg));
                // If you get an error test another DNS address
                if ((httpCode == 5 || httpCode == 0) && !dnsLoading) {
                    // The retry needs a recorded URL. return skips the failure handling below,
                    // leaving the spinner up while the retry runs.
                    if (lastApiUrl != null && !lastApiUrl.equalsIgnoreCase("")) {
                        dnsLoading = true;
                        HashMap<String, String> params = new LinkedHashMap<>();
                        params.put("username", getUsername(XstreamAutoLoginSingleProfileFragment.this));
                        params.put("password", getSelectedDomain(XstreamAutoLoginSingleProfileFragment.this));
                        ApiRequestTask apiRequestTask = new ApiRequestTask(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), ApiRequestTask.REQUEST_TYPE_GET, UtilMethods.buildUrl(lastApiUrl, params), null, createLoginTask(XstreamAutoLoginSingleProfileFragment.this, portalUrl, tag));
                        apiRequestTask.executeRequest();
                        return;
                    }
                }
                // Errors without a retry follow the usual split: the form returns in auto-login
                // mode, otherwise the next DNS entry is tried.
                if (getIsConnecting(XstreamAutoLoginSingleProfileFragment.this)) {
                    getContainerLayout(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                    getLoadingBar(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                    getLoginButton(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                    getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                    getLoginButton(XstreamAutoLoginSingleProfileFragment.this).requestFocus();
                    Toast.makeText(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), errorMsg, Toast.LENGTH_LONG).show();
                    if (LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginSingleProfileFragment.this))) {
                        setDnsSelected(XstreamAutoLoginSingleProfileFragment.this, true);
                    }
                } else {
                    setSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this, getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this) + 1);
                    UtilMethods.log("XAutoLoginSinglePrflFrgcurrent_dns_number", String.valueOf(getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this)));
                    UtilMethods.log("XAutoLoginSinglePrflFrgtotal_dns_count", String.valueOf(getDnsIndex(XstreamAutoLoginSingleProfileFragment.this)));
                    if (getSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this) == getDnsIndex(XstreamAutoLoginSingleProfileFragment.this)) {
                        setSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this, 0); //reset dns server count
                        getContainerLayout(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                        getLoadingBar(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                        getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginSingleProfileFragment.this).requestFocus();
                        Toast.makeText(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), errorMsg, Toast.LENGTH_LONG).show();
                        if (LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginSingleProfileFragment.this))) {
                            setDnsSelected(XstreamAutoLoginSingleProfileFragment.this, true);
                        }
                    } else {
                        if (LoginPortalFragment.isMultiProfileAutoLogin(getRemoteConfig(XstreamAutoLoginSingleProfileFragment.this))) {
                            setDnsSelected(XstreamAutoLoginSingleProfileFragment.this, true);
                        }
                        accessCheckDnsServer(XstreamAutoLoginSingleProfileFragment.this);
                    }
                }
            }

            @Override
            public RequestBody getRequestBody() {
                return new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("username", getUsername(XstreamAutoLoginSingleProfileFragment.this))
                        .addFormDataPart("password", getSelectedDomain(XstreamAutoLoginSingleProfileFragment.this))
                        .build();
            }

            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }

            @Override
            public void onStream(InputStream stream) {
                // nothing to do
            }
        };
    }

    /**
     * Gets the analytics tracker used on success, keeps the host activity cast to
     * CustomLoginActivity, and reads the two arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dnsTask = AnalyticsTracker.Companion.getInstance();
        activity = (CustomLoginActivity) getActivity();
        if (getArguments() != null) {
            autoLoginFlag = getArguments().getString("param1");
            deviceKey = getArguments().getString("param2");
        }
    }

    /**
     * Computes b2cAuthEnabled and isConnecting before bindViews, because bindViews binds the
     * server dropdown only when isConnecting is set. setupListeners then loads the DNS list and
     * may start GetConnectionsTask.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        b2cAuthEnabled = UtilMethods.isB2cEnabled(MyApplication.getRemoteConfig());
        isConnecting = autoLoginFlag != null && autoLoginFlag.equalsIgnoreCase("true");
        extraValue2 = deviceKey;
        Log.e("XAutoLoginSinglePrflFrg", "onCreateView: ");
        View rootView = inflater.inflate(R.layout.fragment_xstream_autologin_withdropdown_noname, container, false);
        bindViews(rootView);
        setupListeners();
        Analytics2.getInstance().trackSegment("LOGIN ","Login With "+(
                b2cAuthEnabled?"Onestream":"Xstream") +" AUTO LOGIN Single Profile");
        return rootView;
    }

    /**
     * Handles the login button and the server selector. A login validates the form, drops
     * connectionInfo unless the subdomain prompt is showing, copies the typed credentials and uses
     * the app name as friendly name. In auto-login mode it resolves the dropdown's entry, the
     * typed URL or subdomain, and posts directly without DNS rotation on failure; otherwise
     * checkDnsServer starts at the first entry. The selector opens the dropdown.
     */
    @SuppressLint("StaticFieldLeak")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                if (!validateInput()) return;
                Analytics2.getInstance().trackFragmentClick(this,"login");
                Analytics2.trackScreen("Xstream Auto Login Single",activity);
                // While the subdomain prompt is up, the stored connection stays current so the
                // callbacks update it rather than replacing it.
                if (!domainFieldsShown) {
                    connectionInfo = null;
                }
                username = usernameInput.getText().toString();
                password = passwordInput.getText().toString();
                friendlyName = activity.getString(R.string.app_name);
                if (isConnecting) {
                    // dnsId and dnsTitle are stored for buildConnectionInfo.
                    dnsId = dnsList.get(selectedDnsIndex).getDnsID();
                    dnsTitle = dnsList.get(selectedDnsIndex).getDnsTitle();
                    // A final copy of the index is captured by the task's initializer.
                    final int dnsIndex = selectedDnsIndex;
                    BackgroundTask<Void, Void> checkDnsTask = new BackgroundTask<Void, Void>() {
                        public String baseUrl, apiUrl, fallbackBaseUrl;
                        {
                            baseUrl = ((DnsModel) getDnsList(XstreamAutoLoginSingleProfileFragment.this).get(dnsIndex)).getmUrl(); // Don't include /player_api.php in baseUrl
                            apiUrl = ((DnsModel) getDnsList(XstreamAutoLoginSingleProfileFragment.this).get(dnsIndex)).getmUrl() + "/player_api.php";
                        }
                        @Override
                        public void onStart2() {
                            super.onStart2();

                            // Handle custom DNS/domain
                            if (getIsFinished(XstreamAutoLoginSingleProfileFragment.this)) {
                                // With isFinished set, the typed URL replaces the entry's URL in
                                // both values.
                                baseUrl = getDnsUrlInput(XstreamAutoLoginSingleProfileFragment.this).getText().toString();
                                apiUrl = getDnsUrlInput(XstreamAutoLoginSingleProfileFragment.this).getText().toString() + "/player_api.php";
                            }

                            // Handle custom username
                            fallbackBaseUrl = baseUrl;
                            if (isDnsFetched(XstreamAutoLoginSingleProfileFragment.this)) {
                                String customUsername = getCustomUsernameInput(XstreamAutoLoginSingleProfileFragment.this).getText().toString();
                                // apiUrl and the fallback used in process get the username in
                                // place of "*". baseUrl keeps the placeholder.
                                apiUrl = apiUrl.replace("*", customUsername);
                                fallbackBaseUrl = baseUrl.replace("*", customUsername);
                            }

                            getLoginButton(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
                            getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
                            getLoginProgress(XstreamAutoLoginSingleProfileFragment.this).requestFocus();
                        }

                        @Override
                        public void onResult(Void aVoid) {
                            super.onResult(aVoid);

                            // Fix API URL formatting: finalApiUrl keeps /player_api.php, apiUrl drops it
                            String finalApiUrl;
                            if (apiUrl.contains("/player_api.php")) {
                                finalApiUrl = apiUrl;
                                apiUrl = finalApiUrl.replace("/player_api.php", "");
                            } else {
                                finalApiUrl = apiUrl + "/player_api.php";
                            }

                            UtilMethods.logDebug("XAutoLoginSinglePrflFrg_auth1234_",finalApiUrl);

                            // B2C posts to the auth endpoint with the stripped base URL; unlike
                            // the player_api branch it leaves lastApiUrl unchanged.
                            if (b2cAuthEnabled) {
                                apiUrl = finalApiUrl.replace("/player_api.php", "");
                                String authUrl = apiUrl + "/play/b2c/v1/auth";
                                new ApiRequestTask(
                                        getCustomActivity(XstreamAutoLoginSingleProfileFragment.this),
                                        ApiRequestTask.REQUEST_TYPE_POST,
                                        authUrl,
                                        null,
                                        createAuthCallback(XstreamAutoLoginSingleProfileFragment.this, apiUrl, baseUrl)
                                ).execute();
                            } else {
                                // Recorded for buildLoginTask's GET retry.
                                lastApiUrl = finalApiUrl;
                                new ApiRequestTask(
                                        getCustomActivity(XstreamAutoLoginSingleProfileFragment.this),
                                        ApiRequestTask.REQUEST_TYPE_POST,
                                        lastApiUrl,
                                        null,
                                        createPlayerApiCallback(XstreamAutoLoginSingleProfileFragment.this, apiUrl, baseUrl)
                                ).execute();
                            }
                        }


                        @Override
                        public Void process(Void... param) {
                            try {
                                // The response body replaces apiUrl. On any failure apiUrl falls
                                // back to the base URL, which lacks /player_api.php, and onResult
                                // appends that path again.
                                apiUrl = LiveClassicFragment.resolveRedirects(new URL(apiUrl)).toString();
                            } catch (Exception e) {
                                e.printStackTrace();
                                apiUrl = fallbackBaseUrl;
                            }
                            return null;
                        }
                    };

                    checkDnsTask.execute();
                } else {
                    // Outside auto-login mode the rotation starts at the first DNS entry.
                    selectedDnsIndex = 0;
                    checkDnsServer();
                }
                break;

            case R.id.rl_server_name:
                if (dnsList != null && dnsList.size() > 0) {
                    ArrayList<String> dataList = new ArrayList<>();
                    for (int i = 0; i < dnsList.size(); i++) {
                        dataList.add(dnsList.get(i).getDnsTitle());
                    }
                    // A chosen entry with an empty URL shows the full-URL field, and one with "*"
                    // shows the subdomain row. For "A*B" the URL field is hidden and the row shows
                    // "B"; for an empty URL the field shows and the row hides, since an empty
                    // string has no "*".
                    showDropdown(dataList, rootLayout, new DialogCallbacks.OnIntSelectedListener() {
                        @Override
                        public void onIntSelected(int model) {
                            setDnsUrlEditable(XstreamAutoLoginSingleProfileFragment.this,
                                    ((DnsModel) getDnsList(XstreamAutoLoginSingleProfileFragment.this).get(model)).getmUrl().isEmpty(), model);
                            accessSetProgressVisible(XstreamAutoLoginSingleProfileFragment.this,
                                    ((DnsModel) getDnsList(XstreamAutoLoginSingleProfileFragment.this).get(model)).getmUrl().contains("*"), model);
                        }
                    });
                } else {
                    //Reset status
                    dnsFetched = false;
                    subDomainInput.setText("");
                    dnsTitleView.setText("");
                }
                break;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Opens the settings screen on its VPN page; used as the VPN button's click handler.
     */
    public final void openVpnSettings(View view){
        Analytics2.getInstance().trackFragmentClick(this,"vpn");
        Intent intent = new Intent(activity, SettingsFragmentActivity.class);
        intent.putExtra("req_name",RequestNames.VPN_SETTINGS);
        intent.putExtra("req_tag",19);
        startActivity(intent);

    }

    /**
     * Loads stored connections in process, marks each online or offline, and keeps the last one.
     * onResult matches it to dnsList first by resolvebeforedomain URL, then by DNS id, and
     * re-resolves it through updateConnection or updateConnectionByDomain; with no match or no
     * connection the form is shown. The spinner covers the form while it runs.
     */
    @SuppressLint("StaticFieldLeak")
    public class GetConnectionsTask extends BackgroundTask<Void, Void> {
        /**
         * Shadows the fragment's connectionInfo; after process it holds the last loaded
         * connection, or null when there is none.
         */
        public ConnectionInfoModel connectionInfo = null;

        @Override
        public void onStart2() {
            super.onStart2();
            getLoadingBar(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
            getContainerLayout(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
        }

        @Override
        public void onResult(Void aVoid) {
            super.onResult(aVoid);
            UtilMethods.logDebug("XAutoLoginSinglePrflFrgmodel",String.valueOf(connectionInfo));
            if (connectionInfo != null) {
                UtilMethods.logDebug("XAutoLoginSinglePrflFrgdnsArray", String.valueOf(getDnsList(XstreamAutoLoginSingleProfileFragment.this)));
                ArrayList<String> dnsURL = new ArrayList<>();
                ArrayList<String> dnsId = new ArrayList<>();
                for (DnsModel dns : (ArrayList<DnsModel>) getDnsList(XstreamAutoLoginSingleProfileFragment.this)) {
                    dnsURL.add(dns.getmUrl());
                }
                for (DnsModel dns : (ArrayList<DnsModel>) getDnsList(XstreamAutoLoginSingleProfileFragment.this)) {
                    dnsId.add(dns.getDnsID());
                }
                // contains compares exactly, and the search below ignores case, so it finds the
                // same entry.
                if (dnsURL.contains(connectionInfo.getResolvebeforedomain())) {
                    Log.e("XAutoLoginSinglePrflFrg", "onPostExecute: getConnectionsTask........2 dnsURL.contains");
                    setConnectionInfo(XstreamAutoLoginSingleProfileFragment.this, connectionInfo);
                    setUsername(XstreamAutoLoginSingleProfileFragment.this, connectionInfo.getUsername());
                    setPassword(XstreamAutoLoginSingleProfileFragment.this, connectionInfo.getPassword());
                    setFriendlyName(XstreamAutoLoginSingleProfileFragment.this, connectionInfo.getFriendly_name());
                    // With selectedDnsIndex at its initial 0, one failed attempt raises the index
                    // to 1, which equals this bound, so the form is shown instead of calling
                    // checkDnsServer.
                    setDnsIndex(XstreamAutoLoginSingleProfileFragment.this, 1);
                    DnsModel dnsModel = null;
                    for (DnsModel dns : (ArrayList<DnsModel>) getDnsList(XstreamAutoLoginSingleProfileFragment.this)) {
                        if (dns.getmUrl().equalsIgnoreCase(connectionInfo.getResolvebeforedomain())) {
                            Log.e("XAutoLoginSinglePrflFrg", "onPostExecute: getConnectionsTask........2.1 dnsURL.contains");
                            dnsModel = dns;
                            break;
                        }
                    }
                    if (dnsModel != null) {
                        Log.e("XAutoLoginSinglePrflFrg", "onPostExecute: getConnectionsTask........2.2 dnsURL.contains");
                        getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this).setXstreamDNSID(dnsModel.getDnsID());
                        getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this).setXstreamDNSTitle(dnsModel.getDnsTitle());

                    }
                    Log.e("XAutoLoginSinglePrflFrg", "onPostExecute: getConnectionsTask........2.3 dnsURL.contains");
                    accessUpdateConnection(XstreamAutoLoginSingleProfileFragment.this,
                            getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this));
                    return;
                } else if (!dnsId.isEmpty()) {
                    // pos counts entries before the match, so it is the match's index in dnsList
                    // and selects its title and subdomain suffix.
                    if (!Strings.isNullOrEmpty(connectionInfo.getXstreamDNSID()) && dnsId.contains(connectionInfo.getXstreamDNSID())) {
                        DnsModel dnsModel = null;
                        int pos = 0;
                        for (DnsModel dns : (ArrayList<DnsModel>) getDnsList(XstreamAutoLoginSingleProfileFragment.this)) {
                            if (dns.getDnsID().equalsIgnoreCase(connectionInfo.getXstreamDNSID())) {
                                dnsModel = dns;
                                break;
                            }
                            pos++;
                        }
                        if (dnsModel != null) {
                            setConnectionInfo(XstreamAutoLoginSingleProfileFragment.this, connectionInfo);
                            setDnsIndex(XstreamAutoLoginSingleProfileFragment.this, 1);
                            setUsername(XstreamAutoLoginSingleProfileFragment.this, connectionInfo.getUsername());
                            setPassword(XstreamAutoLoginSingleProfileFragment.this, connectionInfo.getPassword());
                            // The friendly name is not copied in this branch;
                            // updateConnectionByDomain reads it from the connection when it shows
                            // the subdomain prompt.
                            accessUpdateConnectionByDomain(XstreamAutoLoginSingleProfileFragment.this, dnsModel, pos);
                            return;
                        }
                    }
                }
            }
            // Reached when no connection was loaded or it matches no DNS entry.
            UtilMethods.logDebug("XAutoLoginSinglePrflFrgreturn","return");
            getContainerLayout(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
            getLoadingBar(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
        }

        @Override
        public Void process(Void... p) {
            // getConnectionsList is tried first, and getConnectionList when that gives nothing.
            List<ConnectionInfoModel> connectionsList = new ArrayList<>();
            connectionsList = AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).getConnectionsList();
            if (connectionsList == null || connectionsList.isEmpty())
                connectionsList = AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).getConnectionList();
            UtilMethods.logDebug("XAutoLoginSinglePrflFrgmConnectionsList:", String.valueOf(connectionsList));
            Log.e("XAutoLoginSinglePrflFrg", "doInBackground: fetche connection size:" + connectionsList.size());
            if (connectionsList.size() > 0) {
                UtilMethods.logDebug("XAutoLoginSinglePrflFrgsize",String.valueOf(connectionsList.size()));
                // A connection is offline when never updated (-1) or updated at least 12 * 60 * 60
                // * 1000 = 43,200,000 ms ago, so one updated 13 hours ago is offline and one
                // updated 11 hours ago is online. connectionInfo ends on the last element.
                for (int i = 0; i < connectionsList.size(); i++) {

                    // get the connection object at position i
                    connectionInfo = connectionsList.get(i);

                    // set the connection status if it's expired or not (older than 12 hours)
                    if (connectionInfo.getLast_live_updated_time() == -1L || ((System.currentTimeMillis() - connectionInfo.getLast_live_updated_time()) >= 12 * 60 * 60 * 1000L))
                        connectionInfo.setOnline(false);
                    else
                        connectionInfo.setOnline(true);

                }
            }
            return null;
        }

        public GetConnectionsTask() {}
    }

    /**
     * Receives the reloaded remote config for refreshDns. onResponse saves the raw payload,
     * decodes it and replaces the fragment config's DNS array with the parsed app_dns entries.
     * onSuccess saves the config, takes the application's config and reruns setupListeners;
     * onError only restores the button. Both re-enable the view that refreshDns dimmed.
     */
    public static class DnsRefreshCallback implements ApiCallback
    {
        public final XstreamAutoLoginSingleProfileFragment fragment;
        public final View view;

        /**
         * Keeps the fragment whose config is updated and the view to re-enable.
         */
        public DnsRefreshCallback(
                final XstreamAutoLoginSingleProfileFragment fragment, final View val$view) {
            this.fragment = fragment;
            this.view = val$view;
        }

        @Override
        public void onSuccess() {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.fragment.requireContext(), "DNS Refreshed Successfully", 0).show();
            this.view.setClickable(true);
            this.view.setFocusable(true);
            this.view.setAlpha(1.0f);
            // The fragment's config, with any DNS array set in onResponse, is saved as JSON before
            // the fragment switches to MyApplication's config and rebuilds dnsList through
            // setupListeners.
            MyApplication.getInstance().getPrefManager().saveRemoteConfigJson(new Gson().toJson(XstreamAutoLoginSingleProfileFragment.getRemoteConfig(this.fragment)));
            XstreamAutoLoginSingleProfileFragment.setRemoteConfig(this.fragment, MyApplication.getRemoteConfig());
            XstreamAutoLoginSingleProfileFragment.accessSetupListeners(this.fragment);
        }

        @Override
        public void onResponse(@Nullable String payload) {
            if (XstreamAutoLoginSingleProfileFragment.getRemoteConfig(this.fragment) == null) {
                return;
            }
            final long encLevel = XstreamAutoLoginSingleProfileFragment.getRemoteConfig(this.fragment).getEnc_level();
            // Nothing is parsed for a null or empty payload or an enc level of -1. The raw payload
            // is saved before decoding.
            if (payload != null && !payload.equalsIgnoreCase("") && encLevel != -1L) {
                SplashActivity.saveRemoteConfig(payload, this.fragment.requireContext());
                try {
                    // The payload is Base64-encoded encLevel times
                    for (int n = 0; n < encLevel; ++n) {
                        payload = new String(Base64.decode(payload, Base64.DEFAULT), StandardCharsets.UTF_8);
                    }

                    UtilMethods.logConfig("config123_ssss", payload);
                    final JSONObject jsonObject = new JSONObject(payload);
                    // Only objects with a url become DnsModel entries; an absent dns_id or
                    // dns_title becomes an empty string. An absent or non-array app_dns leaves the
                    // array unchanged.
                    if (jsonObject.has("app_dns") && jsonObject.get("app_dns") instanceof JSONArray) {
                        final JSONArray jsonArray = jsonObject.getJSONArray("app_dns");
                        final ArrayList<DnsModel> list = new ArrayList<>();
                        if (jsonArray != null) {
                            for (int n = 0; n < jsonArray.length(); ++n) {
                                final JSONObject dnsObject = jsonArray.getJSONObject(n);
                                if (dnsObject.has("url")) {
                                    list.add(new DnsModel.Builder().withDnsID(dnsObject.has("dns_id") ? dnsObject.getString("dns_id") : "").withDnsTitle(dnsObject.has("dns_title") ? dnsObject.getString("dns_title") : "").withUrl(dnsObject.getString("url")).build());
                                }
                            }
                        }
                        XstreamAutoLoginSingleProfileFragment.getRemoteConfig(this.fragment).setDnsArray(list);
                    }
                } catch (Exception e) {
                    // Any failure, such as an invalid decode or bad JSON, leaves the DNS array as
                    // it was.
                    e.printStackTrace();
                }
            }
        }

        @Override
        @Nullable
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {
        }

        @Nullable
        @Override
        public RequestBody getRequestBody() {
            return null;
        }

        @Override
        public void onError(@Nullable final String s, final int n) {
            // Restores the button dimmed by refreshDns and reports the failure.
            this.view.setClickable(true);
            this.view.setFocusable(true);
            this.view.setAlpha(1.0f);
            Toast.makeText(this.fragment.requireContext(), "Something went wrong", 0).show();
        }

        @Override
        public void onStart() {
        }
    }
}
