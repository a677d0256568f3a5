/*
 * Shows the saved playlist connections in a grid and drives the login to one of them. When the
 * view is created, the fragment either logs into a default or last-used connection on its own or
 * loads the list for the user to pick from. Portal and onestream connections are checked against a
 * player API through authCallback or onestreamAuthCallback, which parse user_info and server_info,
 * store the account through PlaylistRepository and continue through goToNextScreen when the
 * account is active. Connections with a device active code first resolve the client IP in
 * fetchClientIp, then verify the device through activeDeviceCallback and sync the device's
 * playlists through playlistSyncCallback before navigating. The asynchronous steps hand state to
 * each other through shared fields such as currentConnection, currentApiUrl, connectionsList,
 * deviceActiveCode and the retry flags, so each step reads what the one before it left there.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.common.base.Strings;
import com.quavetia.networking.ApiRequestTask;
import com.quavetia.networking.AppUtils;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.PlaylistLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.activities.SubProfileActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.DnsModel;
import com.zalnotec.androidx.videoplayer.models.OnlineUserModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;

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

import app.common.Analytics2;
import app.common.RequestNames;

import callbacks.ApiCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.helper.CommonMethods;
import app.helper.DialogCallbacks;
import app.helper.DialogUtils;

import app.player.PlayerUtils;

import adapters.ConnectionsAdapter3;
import adapters.PopupMenuAdapter;

/**
 * Must be hosted by PlaylistLoginActivity, because onCreate casts the host to that type. The
 * fragment is its own click listener for the login, logout, add-user and no-user views that
 * bindViews wires up. The many ApiCallback fields below are created once per fragment, and every
 * request made with a given callback reuses that same object.
 */
public class LoginConnectionListFragment extends Fragment implements View.OnClickListener {
    public static final String LOG_TAG = "LoginConnectionListFrag";
    /**
     * This field is static, so it holds the URL of the most recent auth request made by any
     * instance. Every auth path stores its URL here before sending. The retry branches in both
     * auth callbacks then rebuild a GET URL from it, and the onError retry is skipped when it is
     * null or empty.
     */
    public static String currentApiUrl = "";
    // the fragment initialization parameters
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    /**
     * Static. The onSuccess retry in either auth callback sets it to true, and nothing in this
     * class sets it back to false. That onSuccess retry path can therefore run at most once while
     * the class stays loaded, and later errors fall through to the toast.
     */
    public static boolean retryStarted;
    /**
     * Holds the currently shown connection menu. showPopupMenu dismisses any previous window
     * before it builds a new one, and onPopupItemSelected dismisses the window once a choice has
     * been handled.
     */
    public PopupWindow popupWindow;
    /**
     * param1Value and param2Value are filled in onCreate from the ARG_PARAM1 and ARG_PARAM2
     * arguments that newInstance puts in the Bundle.
     */
    public String param1Value;
    public String param2Value;
    /**
     * Set in onCreate from getActivity(). Almost every method uses it as the Context, for strings,
     * for database access through PlaylistRepository, and to start and finish activities. It must
     * be set before onCreateView runs bindViews.
     */
    public PlaylistLoginActivity playlistActivity;
    public LiveVerticalGridView connectionsGrid;
    /**
     * Replaced, not cleared, on a background thread by ConnectionLoadTask, handleAutoLogin and
     * logoutAndClear. Adapter clicks index into it by position, and hasDefaultConnection scans it,
     * so it must hold the same rows the grid adapter was built from.
     */
    public List<ConnectionInfoModel> connectionsList;
    public ProgressBar progressBar;
    public LinearLayout noUserLayout;
    public LinearLayout addUserLayout;
    public LinearLayout vpnLayout;
    public LinearLayout loginLayout;
    public LinearLayout logoutLayout;
    public View onlineView;
    public TextView onlineUsernameText;
    /**
     * Shared by authCallback and the device-code callback in authenticateWithDeviceCode, and each
     * of them overwrites it in onStart. onDestroy dismisses whichever dialog was assigned last.
     * onestreamAuthCallback and deleteCallback keep private dialogs of their own, which this field
     * does not track.
     */
    public ProgressDialog progressDialog;
    public ImageView appLogo;
    public InterstitialAd interstitialAd;
    /**
     * The connection currently being logged into. Adapter clicks, hasDefaultConnection,
     * loadLastUsedConnection, checkLastLoggedPlaylist and updateConnectionList set it. The auth
     * callbacks read its credentials, type and uid, and authenticateWithDeviceCode may replace it
     * with the stored database row.
     */
    public ConnectionInfoModel currentConnection;
    public TextView loginText;
    /**
     * onPopupItemSelected fills the three pendingDelete fields before a delete. deleteCallback
     * sends the type and url to the server, and deletePendingPlaylist removes the local row by
     * name and url. The type is m3u for playlist connections and xstream for every other type.
     */
    public String pendingDeleteUrl = "";
    public String pendingDeleteType = "";
    public String pendingDeleteName = "";
    /**
     * Reloaded from preferences on each bindData call. A non-null user id makes the list load
     * fetch the remote lists first, and the delete flow checks it to decide whether the server
     * must be told.
     */
    public OnlineUserModel onlineUser;
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    /**
     * Set whenever an auth attempt fails while multi-profile auto login is on. Each failure path
     * then calls bindData, which leads back into updateConnectionList. There this flag stops the
     * default profile from being logged into again straight away.
     */
    public boolean isDefaultFailed = false;
    /**
     * Set just before updateConnectionList calls checkLastLoggedPlaylist in the auto-login,
     * sub-user branch without remembered login. When that lookup finds no connections, the flag
     * suppresses the bindData call, which would otherwise reload the list and reach the same
     * branch again.
     */
    public boolean autoLoginPending = false;
    /**
     * Set by onResponse when the reply lacks user_info or its status, and by onError when it
     * starts its URL retry. onError checks the flag so its connectivity retry runs only while the
     * flag is false. onSuccess checks it to decide whether to retry with the credentials in the
     * URL.
     */
    public boolean retryPending = false;
    /**
     * Result of the database read in checkLastLoggedPlaylist. Only its first element is used, as
     * the connection to resume.
     */
    public List<ConnectionInfoModel> lastLoggedConnections;
    /**
     * Rebuilt from the remote config's DNS array each time a domain check runs, so the check uses
     * the config as it is at that moment.
     */
    public ArrayList<DnsModel> dnsList;
    /**
     * Copied from currentConnection in fetchClientIp just before verify-device is called.
     * activeDeviceCallback and playlistSyncCallback send it, and addPlaylistToDatabase stamps it
     * on every connection it writes, which the sync later uses to find this device's rows.
     */
    public String deviceActiveCode = "";
    public String xstreamTimeZone = "";
    /**
     * Starts as the loopback address and is overwritten only when fetchClientIp gets a non-null
     * IP. The verify-device request therefore still sends an ip value when the lookup fails.
     */
    public String localIp = "127.0.0.1";
    /**
     * ConnectionLoadTask sets this to true once any loaded connection has a non-empty device
     * active code, and the class never sets it back to false. updateConnectionList uses it to show
     * the login button and to switch its label to logout when a login preference is set.
     */
    public boolean hasDeviceActiveCodes = false;

    /**
     * Twelve hours in milliseconds: 12 × 3,600,000 = 43,200,000. A connection whose last live
     * update is younger than this is marked online, and goToNextScreen uses that to skip the data
     * fetch. For example, an update five hours ago gives an age of 18,000,000 ms, which is below
     * the limit, so the connection counts as online. A stored time of -1 counts as never updated.
     */
    public static final long CHECK_INTERVAL_MS = 43200000L;

    /**
     * Checks a portal or onestream account against the player API. onResponse only records state
     * and stores the parsed user, and onSuccess then acts on that state. errorMessage,
     * accountStatus and isActive belong to this single shared object, so they persist across
     * requests. errorMessage is cleared after it is shown or before a retry, while isActive is
     * only ever set to true.
     */
    public ApiCallback authCallback = new ApiCallback() {
        String errorMessage = null;
        String accountStatus = null;
        boolean isActive = false;

        @Override
        public void onStart() {
            // A new dialog is created for every request, including the retries this callback
            // starts itself. It is kept in the fragment field so that onError, onSuccess and
            // onDestroy can dismiss it.
            progressDialog = new ProgressDialog(playlistActivity);
            progressDialog.setMessage(playlistActivity.getString(R.string.str_checking));
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public void onResponse(String response) {
            // A null body leaves all recorded state as it was. onSuccess then decides from
            // whatever errorMessage and isActive already hold, which for a fresh callback means
            // the inactive-account branch.
            if (response != null) {
                try {
                    JSONObject mObjectResult = new JSONObject(response);
                    JSONObject userInfoObject;


                    // getJSONObject throws JSONException when user_info is present but is not an
                    // object. The catch below turns that into the unknown-error message without
                    // setting retryPending, so that case is reported rather than retried.
                    if (mObjectResult.has("user_info")) {
                        userInfoObject = mObjectResult.getJSONObject("user_info");

                        // A user_info object without a status key is treated as an account that is
                        // no longer active. It also sets retryPending, so onSuccess makes its one
                        // URL retry before it shows the message.
                        if (userInfoObject.has("status")) {

                            XstreamUserInfoModel xUserModel = new XstreamUserInfoModel();

                            if (userInfoObject.has("username")) {
                                xUserModel.setUser_name(userInfoObject.getString("username"));
                            }

                            // status is used only when it is a JSON string. A number or boolean
                            // leaves accountStatus at whatever value it had from an earlier
                            // response, because the field is not reset between requests.
                            if (userInfoObject.has("status") && userInfoObject.get("status") instanceof String) {
                                accountStatus = userInfoObject.getString("status");
                                xUserModel.setAccount_status(userInfoObject.getString("status"));
                            }

                            // For onestream accounts the status is replaced by one derived from
                            // expire_at. Both sides of the comparison are epoch seconds. For
                            // example, an expiry of 1,700,000,000 s checked at 1,699,000,000 s
                            // gives Active, and one checked at 1,701,000,000 s gives Expired. A
                            // missing or non-string expire_at keeps the server status.
                            if (currentConnection.isOneStream()) {
                                if (userInfoObject.has("expire_at") && userInfoObject.get("expire_at") instanceof String) {
                                    // Divided by 1000 to turn the parsed milliseconds into seconds
                                    // before storing the value as text. The value is parsed a
                                    // second time with the same pattern for the comparison below,
                                    // so the stored expiry and the compared value agree.
                                    xUserModel.setExpiry_date(String.valueOf(UtilMethods.parseDateMillis(userInfoObject.getString("expire_at"), "yyyy-MM-dd'T'HH:mm:ss+00:00") / 1000));
                                    long mExpiryTime = UtilMethods.parseDateMillis(userInfoObject.getString("expire_at"), "yyyy-MM-dd'T'HH:mm:ss+00:00") / 1000;
                                    long mCurrentTime = System.currentTimeMillis() / 1000;
                                    if (mExpiryTime > mCurrentTime) {
                                        accountStatus = "Active";
                                    } else {
                                        accountStatus = "Expired";
                                    }
                                }
                            } else {
                                // Non-onestream expiry is copied only when it is a JSON string. A
                                // null or numeric exp_date is not stored.
                                if (userInfoObject.has("exp_date") && userInfoObject.get("exp_date") instanceof String) {
                                    xUserModel.setExpiry_date(userInfoObject.getString("exp_date"));
                                }

                            }

                            // Stored as No only for the text 0, compared ignoring case. Any other
                            // value, including 1, becomes Yes. getString turns a numeric 0 into
                            // the text 0 as well.
                            if (userInfoObject.has("is_trial")) {
                                String mIsTrail = userInfoObject.getString("is_trial");
                                if (mIsTrail != null && mIsTrail.equalsIgnoreCase("0")) {
                                    xUserModel.setIs_trial("No");
                                } else {
                                    xUserModel.setIs_trial("Yes");
                                }
                            }

                            if (userInfoObject.has("active_cons")) {
                                xUserModel.setActive_connection(userInfoObject.getString("active_cons"));
                            }

                            // onestream creation times are converted from the ISO pattern to epoch
                            // seconds, to match the expiry. Other types keep the server's text
                            // unchanged.
                            if (userInfoObject.has("created_at")) {
                                if (currentConnection.isOneStream()) {
                                    xUserModel.setCreated_at(String.valueOf(UtilMethods.parseDateMillis(userInfoObject.getString("created_at"), "yyyy-MM-dd'T'HH:mm:ss+00:00") / 1000));
                                } else {
                                    xUserModel.setCreated_at(userInfoObject.getString("created_at"));
                                }
                            }

                            if (userInfoObject.has("max_connections")) {
                                xUserModel.setMax_connection(userInfoObject.getString("max_connections"));
                            }

                            // Collects the allowed output formats and drops rtmp, compared
                            // ignoring case. For example, [m3u8, ts, RTMP] becomes [m3u8, ts]. The
                            // check applies only when the value is a JSON array.
                            if (userInfoObject.has("allowed_output_formats") && userInfoObject.get("allowed_output_formats") instanceof JSONArray) {
                                ArrayList<String> list = new ArrayList<>();
                                JSONArray formatsArray = userInfoObject.getJSONArray("allowed_output_formats");
                                for (int j = 0; j < formatsArray.length(); j++) {
                                    String formatItem = String.valueOf(formatsArray.get(j));
                                    if (!formatItem.equalsIgnoreCase("rtmp")) {
                                        list.add(formatItem);
                                    }
                                }
                            }

                            // The server timezone goes into both the stored user row and
                            // currentConnection, so it travels with the connection to the next
                            // screen. The remaining server keys are copied only when present.
                            if (mObjectResult.has("server_info")) {
                                JSONObject mServerInfo = mObjectResult.getJSONObject("server_info");

                                if (mServerInfo.has("timezone")) {
                                    xstreamTimeZone = mServerInfo.getString("timezone");
                                    currentConnection.setXstreamTimeZone(xstreamTimeZone);
                                    xUserModel.setTimezone(xstreamTimeZone);
                                }

                                if (mServerInfo.has("url")) {
                                    xUserModel.setUrl(mServerInfo.getString("url"));
                                }
                                if (mServerInfo.has("port")) {
                                    xUserModel.setPort(mServerInfo.getString("port"));
                                }
                                if (mServerInfo.has("https_port")) {
                                    xUserModel.setHttps_port(mServerInfo.getString("https_port"));
                                }

                                if (mServerInfo.has("server_protocol")) {
                                    xUserModel.setServer_protocol(mServerInfo.getString("server_protocol"));
                                }
                                if (mServerInfo.has("rtmp_port")) {
                                    xUserModel.setRtmp_port(mServerInfo.getString("rtmp_port"));
                                }
                                if (mServerInfo.has("timestamp_now")) {
                                    xUserModel.setTimestamp_now(mServerInfo.getString("timestamp_now"));
                                }
                                if (mServerInfo.has("time_now")) {
                                    xUserModel.setTime_now(mServerInfo.getString("time_now"));
                                }
                            }

                            // Any status other than Active, compared ignoring case and including a
                            // missing status string, sets the error and returns before isActive is
                            // set or the user is saved. This branch does not set retryPending, so
                            // onSuccess shows the message instead of retrying.
                            if (!"Active".equalsIgnoreCase(accountStatus)) {
                                errorMessage = playlistActivity.getString(R.string.str_error_account_no_longer_active);
                                return;
                            }

                            isActive = true;
                            // Links the stored account row to the connection through its uid. The
                            // repository call below then saves it, and only when the account is
                            // active.
                            xUserModel.setConnection_id(currentConnection.getUid());

                            // Use Repository for database operations
                            PlaylistRepository.initInstance(playlistActivity).saveXstreamUser(xUserModel);
                        } else {
                            retryPending = true;
                            errorMessage = playlistActivity.getString(R.string.str_error_account_no_longer_active);
                        }
                    } else {
                        retryPending = true;
                        errorMessage = playlistActivity.getString(R.string.str_error_unknown);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    errorMessage = playlistActivity.getString(R.string.str_error_unknown);
                }
            }
        }

        @Override
        public void onStream(InputStream stream) {
        }

        @Override
        public RequestBody getRequestBody() {
            // Used when the request is a POST: the credentials go in a multipart form. The GET
            // retries below instead put the same username and password in the query string.
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("username", currentConnection.getUsername())
                    .addFormDataPart("password", currentConnection.getPassword())
                    .build();
        }

        @Override
        public void onError(String errMsg, int responseCode) {
            // The dialog is dismissed before any retry. The retried request's onStart then shows a
            // fresh one.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            // Retry once with credentials in the URL on connectivity error codes
            if ((responseCode == 5 || responseCode == 0) && !retryPending) {
                // Only response codes 5 and 0 get this retry, and only while retryPending is
                // false, which the line below sets to true, so this branch fires once per attempt.
                // The LinkedHashMap keeps username ahead of password in the built query. The retry
                // is skipped when no API URL was recorded.
                if (currentApiUrl != null && !currentApiUrl.equalsIgnoreCase("")) {
                    retryPending = true;
                    HashMap<String, String> params = new LinkedHashMap<>();
                    params.put("username", currentConnection.getUsername());
                    params.put("password", currentConnection.getPassword());

                    String apiUrl = UtilMethods.buildUrl(currentApiUrl, params);
                    // The same callback object handles the retried response, so its recorded
                    // fields carry over from the failed attempt.
                    new ApiRequestTask(playlistActivity, ApiRequestTask.REQUEST_TYPE_GET, apiUrl, null, authCallback).execute2();
                    return;
                }
            }

            // Without a retry, the error is shown and bindData reloads the list so the user can
            // choose a connection by hand.
            Toast.makeText(playlistActivity, errMsg, Toast.LENGTH_LONG).show();
            if (LoginPortalFragment.isMultiProfileAutoLogin(remoteConfig)) {
                isDefaultFailed = true;
            }
            bindData();
        }

        @Override
        public void onSuccess() {
            // onSuccess runs after onResponse and acts on what it recorded. No error and an active
            // account continues, through the device check when the connection has an active code.
            // No error and an inactive account shows the inactive message. An error either starts
            // the single URL retry or is shown.
            UtilMethods.printLog("test123_", String.valueOf(errorMessage));
            if (errorMessage == null) {
                if (isActive) {
                    if (currentConnection.hasDeviceActiveCode()) {
                        // Connections with a device active code take the longer route: IP lookup,
                        // then verify-device, then playlist sync, then goToNextScreen. Connections
                        // without one navigate straight away.
                        fetchClientIp();
                    } else {
                        goToNextScreen(currentConnection);
                    }
                } else {
                    // Reached when no error was recorded but isActive is still false, for example
                    // after a null response body.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (LoginPortalFragment.isMultiProfileAutoLogin(remoteConfig)) {
                        isDefaultFailed = true;
                    }
                    bindData();
                    Toast.makeText(playlistActivity, playlistActivity.getString(R.string.str_error_account_no_longer_active), Toast.LENGTH_LONG).show();
                    // Cleared so the next request handled by this shared callback starts without
                    // the old error.
                    errorMessage = null;
                }
            } else {
                // Retries only when onResponse flagged the reply as missing user_info or status
                // and the static retryStarted has not been used yet. The error is cleared so the
                // retried response is judged on its own.
                if (retryPending && !retryStarted) {
                    retryStarted = true;
                    retryPending = false;
                    errorMessage = null;

                    HashMap<String, String> params = new LinkedHashMap<>();
                    params.put("username", currentConnection.getUsername());
                    params.put("password", currentConnection.getPassword());

                    String apiUrl = UtilMethods.buildUrl(currentApiUrl, params);
                    // Sends the credentials as query parameters on a GET to the last recorded API
                    // URL, handled again by this same callback.
                    new ApiRequestTask(playlistActivity, ApiRequestTask.REQUEST_TYPE_GET, apiUrl, null, authCallback).execute2();
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    if (LoginPortalFragment.isMultiProfileAutoLogin(remoteConfig)) {
                        isDefaultFailed = true;
                    }

                    // The list is reloaded before the toast is shown. With multi-profile auto
                    // login, isDefaultFailed set just above stops the reload from trying the same
                    // default profile again.
                    bindData();
                    Toast.makeText(playlistActivity, errorMessage, Toast.LENGTH_LONG).show();
                    errorMessage = null;
                }
            }
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };
    /**
     * Parses the same user_info and server_info fields as authCallback, but keeps its own dialog
     * and state and sends no form body. Expiry and creation time are copied as text. Its retry
     * paths send the follow-up GET through authCallback, so the retried response is judged by that
     * callback's state rather than this one's.
     */
    public ApiCallback onestreamAuthCallback = new ApiCallback() {
        String errorMessage = null;
        private ProgressDialog progressDialog;
        String accountStatus = null;
        boolean isActive = false;

        @Override
        public void onStart() {
            progressDialog = new ProgressDialog(playlistActivity);
            progressDialog.setMessage(playlistActivity.getString(R.string.str_checking));
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            // The dialog is shown only while the host activity exists and is not destroyed.
            // Showing a dialog for a destroyed window fails.
            if (getActivity() != null) {
                if (!getActivity().isDestroyed()) {
                    progressDialog.show();
                }
            }
        }

        @Override
        public void onResponse(String response) {
            if (response != null) {
                try {
                    JSONObject mObjectResult = new JSONObject(response);
                    JSONObject userInfoObject;


                    // The parsing below mirrors authCallback, except that the exp_date and
                    // created_at values stay as the server sent them and status is never derived
                    // from an expiry.
                    if (mObjectResult.has("user_info")) {
                        userInfoObject = mObjectResult.getJSONObject("user_info");


                        if (userInfoObject.has("status")) {

                            XstreamUserInfoModel xUserModel = new XstreamUserInfoModel();

                            if (userInfoObject.has("username")) {
                                xUserModel.setUser_name(userInfoObject.getString("username"));
                            }

                            if (userInfoObject.has("status") && userInfoObject.get("status") instanceof String) {
                                accountStatus = userInfoObject.getString("status");
                                xUserModel.setAccount_status(userInfoObject.getString("status"));
                            }

                            // exp_date is copied only when it is a JSON string. No epoch
                            // conversion and no status override happen in this callback.
                            if (userInfoObject.has("exp_date") && userInfoObject.get("exp_date") instanceof String) {
                                xUserModel.setExpiry_date(userInfoObject.getString("exp_date"));
                            }


                            if (userInfoObject.has("is_trial")) {
                                String mIsTrail = userInfoObject.getString("is_trial");
                                if (mIsTrail != null && mIsTrail.equalsIgnoreCase("0")) {
                                    xUserModel.setIs_trial("No");
                                } else {
                                    xUserModel.setIs_trial("Yes");
                                }
                            }

                            if (userInfoObject.has("active_cons")) {
                                xUserModel.setActive_connection(userInfoObject.getString("active_cons"));
                            }

                            if (userInfoObject.has("created_at")) {
                                xUserModel.setCreated_at(userInfoObject.getString("created_at"));
                            }

                            if (userInfoObject.has("max_connections")) {
                                xUserModel.setMax_connection(userInfoObject.getString("max_connections"));
                            }

                            // Builds the same rtmp-free format list as authCallback. For example,
                            // [ts, rtmp] becomes [ts].
                            if (userInfoObject.has("allowed_output_formats") &&
                                    userInfoObject.get("allowed_output_formats") instanceof JSONArray) {
                                ArrayList<String> mAllOuPutFormats = new ArrayList<>();
                                JSONArray mJsonAllowedOutPutFormats = userInfoObject.getJSONArray("allowed_output_formats");
                                for (int j = 0; j < mJsonAllowedOutPutFormats.length(); j++) {
                                    String mFormat = String.valueOf(mJsonAllowedOutPutFormats.get(j));
                                    if (!mFormat.equalsIgnoreCase("rtmp")) {
                                        mAllOuPutFormats.add(mFormat);
                                    }
                                }
                            }


                            if (mObjectResult.has("server_info")) {
                                JSONObject mServerInfo = mObjectResult.getJSONObject("server_info");

                                if (mServerInfo.has("timezone")) {
                                    // Stored on both currentConnection and the user row, like in
                                    // authCallback.
                                    xstreamTimeZone = mServerInfo.getString("timezone");
                                    currentConnection.setXstreamTimeZone(xstreamTimeZone);
                                    xUserModel.setTimezone(mServerInfo.getString("timezone"));
                                }

                                if (mServerInfo.has("url")) {
                                    xUserModel.setUrl(mServerInfo.getString("url"));
                                }
                                if (mServerInfo.has("port")) {
                                    xUserModel.setPort(mServerInfo.getString("port"));
                                }
                                if (mServerInfo.has("https_port")) {
                                    xUserModel.setHttps_port(mServerInfo.getString("https_port"));
                                }

                                if (mServerInfo.has("server_protocol")) {
                                    xUserModel.setServer_protocol(mServerInfo.getString("server_protocol"));
                                }
                                if (mServerInfo.has("rtmp_port")) {
                                    xUserModel.setRtmp_port(mServerInfo.getString("rtmp_port"));
                                }
                                if (mServerInfo.has("timestamp_now")) {
                                    xUserModel.setTimestamp_now(mServerInfo.getString("timestamp_now"));
                                }
                                if (mServerInfo.has("time_now")) {
                                    xUserModel.setTime_now(mServerInfo.getString("time_now"));
                                }
                            }

                            // Any non-Active status ends parsing here without saving the user and
                            // without setting retryPending, so onSuccess shows the message.
                            if (!"Active".equalsIgnoreCase(accountStatus)) {
                                errorMessage = playlistActivity.getString(R.string.str_error_account_no_longer_active);
                                return;
                            }

                            isActive = true;
                            // Only active accounts get linked to the connection uid and saved.
                            xUserModel.setConnection_id(currentConnection.getUid());

                            // Use Repository for database operations
                            PlaylistRepository.initInstance(playlistActivity).saveXstreamUser(xUserModel);
                        } else {
                            retryPending = true;
                            errorMessage = playlistActivity.getString(R.string.str_error_account_no_longer_active);
                        }
                    } else {
                        retryPending = true;
                        errorMessage = playlistActivity.getString(R.string.str_error_unknown);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    errorMessage = playlistActivity.getString(R.string.str_error_unknown);
                }
            }
        }

        @Override
        public void onStream(InputStream stream) {
        }

        @Override
        public RequestBody getRequestBody() {
            // No form body: the request is a GET to the path built from RequestNames.getApiPath
            // for the connection.
            return null;
        }

        @Override
        public void onError(String errMsg, int responseCode) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            // Retry once with credentials in the URL on connectivity error codes
            if ((responseCode == 5 || responseCode == 0) && !retryPending) {
                // The URL retry goes through authCallback, not this callback. The retried response
                // updates authCallback's recorded state and follows its onSuccess logic.
                if (currentApiUrl != null && !currentApiUrl.equalsIgnoreCase("")) {
                    retryPending = true;

                    HashMap<String, String> params = new LinkedHashMap<>();
                    params.put("username", currentConnection.getUsername());
                    params.put("password", currentConnection.getPassword());

                    String apiUrl = UtilMethods.buildUrl(currentApiUrl, params);
                    new ApiRequestTask(playlistActivity, ApiRequestTask.REQUEST_TYPE_GET, apiUrl, null, authCallback).execute2();
                    return;
                }
            }

            Toast.makeText(playlistActivity, errMsg, Toast.LENGTH_LONG).show();
            if (LoginPortalFragment.isMultiProfileAutoLogin(remoteConfig)) {
                isDefaultFailed = true;
            }
            bindData();
        }

        @Override
        public void onSuccess() {
            UtilMethods.printLog("test123_", String.valueOf(errorMessage));
            // Same decision order as authCallback.onSuccess, but it reads this callback's own
            // errorMessage and isActive.
            if (errorMessage == null) {
                if (isActive) {
                    if (currentConnection.hasDeviceActiveCode()) {
                        fetchClientIp();
                    } else {
                        goToNextScreen(currentConnection);
                    }
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (LoginPortalFragment.isMultiProfileAutoLogin(remoteConfig)) {
                        isDefaultFailed = true;
                    }
                    bindData();
                    Toast.makeText(playlistActivity, playlistActivity.getString(R.string.str_error_account_no_longer_active), Toast.LENGTH_LONG).show();
                    errorMessage = null;
                }
            } else {
                // This path shares the static retryStarted with authCallback, so a retry started
                // by either callback uses up this one as well.
                if (retryPending && !retryStarted) {
                    retryStarted = true;
                    retryPending = false;
                    errorMessage = null;

                    HashMap<String, String> params = new LinkedHashMap<>();
                    params.put("username", currentConnection.getUsername());
                    params.put("password", currentConnection.getPassword());

                    String apiUrl = UtilMethods.buildUrl(currentApiUrl, params);
                    // As in onError, the retry is handled by authCallback.
                    new ApiRequestTask(playlistActivity, ApiRequestTask.REQUEST_TYPE_GET, apiUrl, null, authCallback).execute2();
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    if (LoginPortalFragment.isMultiProfileAutoLogin(remoteConfig)) {
                        isDefaultFailed = true;
                    }

                    bindData();

                    Toast.makeText(playlistActivity, errorMessage, Toast.LENGTH_LONG).show();
                    errorMessage = null;

                }
            }
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };
    /**
     * Fetches the online user's remote lists and writes each m3u and xstream entry to the local
     * database as soon as it is parsed. After success or failure alike, ConnectionLoadTask reloads
     * the grid from the database, so the grid shows whatever got written.
     */
    public ApiCallback onlineUserCallback = new ApiCallback() {
        boolean hasError;
        String statusText = "";
        OnlineUserModel userModel;


        @Override
        public void onStart() {
            // The grid and the no-user view are hidden while the fetch runs. ConnectionLoadTask's
            // result later decides what becomes visible.
            noUserLayout.setVisibility(View.GONE);
            connectionsGrid.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.requestFocus();
        }

        @Override
        public void onResponse(String response) {
            // The whole parse sits inside one try that catches Exception, which covers a null body
            // too. An error partway through keeps the entries already written and skips the rest.
            try {
                JSONObject object = new JSONObject(response);

                if (object.has("error")) {
                    hasError = object.getBoolean("error");
                }

                if (object.has("status")) {
                    statusText = object.getString("status");
                }

                userModel = new OnlineUserModel();

                // A missing m3u key, or one that is not an array, leaves the m3u part out of the
                // user model without affecting the xstream part.
                if (object.has("m3u") && object.get("m3u") instanceof JSONArray) {
                    JSONArray mM3uListJsonArray = object.getJSONArray("m3u");
                    ArrayList<OnlineUserModel.M3uList> mM3uLists = new ArrayList<>();
                    for (int j = 0; j < mM3uListJsonArray.length(); j++) {
                        // Entries that are not objects are skipped here. The xstream loop below
                        // has no such check, so a non-object entry there throws and ends the
                        // parse.
                        if (mM3uListJsonArray.get(j) instanceof JSONObject) {
                            JSONObject mJsonObject = mM3uListJsonArray.getJSONObject(j);
                            OnlineUserModel.M3uList mM3uList = new OnlineUserModel.M3uList();
                            if (mJsonObject.has("_id")) {
                                mM3uList.setId(mJsonObject.getString("_id"));
                            }

                            if (mJsonObject.has("name")) {
                                mM3uList.setName(mJsonObject.getString("name"));
                            }

                            if (mJsonObject.has("userid")) {
                                mM3uList.setUserid(mJsonObject.getString("userid"));
                            }

                            if (mJsonObject.has("url")) {
                                mM3uList.setUrl(mJsonObject.getString("url"));
                            }

                            if (mJsonObject.has("epg")) {
                                // The server's epg key maps to the model's EPG URL, and useragent
                                // maps to the user agent.
                                mM3uList.setEpg_url(mJsonObject.getString("epg"));
                            }

                            if (mJsonObject.has("useragent")) {
                                mM3uList.setUserAgent(mJsonObject.getString("useragent"));
                            }

                            mM3uLists.add(mM3uList);
                            // Each entry is written straight away through addM3uPlaylist, before
                            // the rest of the array is read.
                            addM3uPlaylist(mM3uList);
                        }
                    }
                    userModel.setM3uArrayList(mM3uLists);
                }

                if (object.has("xstream") && object.get("xstream") instanceof JSONArray) {
                    JSONArray XstreamListJsonArray = object.getJSONArray("xstream");
                    ArrayList<OnlineUserModel.XstreamList> mXstreamLists = new ArrayList<>();
                    for (int j = 0; j < XstreamListJsonArray.length(); j++) {
                        // getJSONObject throws for a non-object entry, which jumps to the catch
                        // and stops the remaining xstream entries from being written.
                        JSONObject mJsonObject = XstreamListJsonArray.getJSONObject(j);
                        OnlineUserModel.XstreamList mXstreamList = new OnlineUserModel.XstreamList();
                        if (mJsonObject.has("_id")) {
                            mXstreamList.setId(mJsonObject.getString("_id"));
                        }

                        if (mJsonObject.has("name")) {
                            mXstreamList.setName(mJsonObject.getString("name"));
                        }

                        if (mJsonObject.has("userid")) {
                            mXstreamList.setUserid(mJsonObject.getString("userid"));
                        }

                        if (mJsonObject.has("url")) {
                            mXstreamList.setUrl(mJsonObject.getString("url"));
                        }

                        if (mJsonObject.has("username")) {
                            mXstreamList.setUsername(mJsonObject.getString("username"));
                        }

                        // The server key pwd fills the password that addXstreamConnection later
                        // stores on the portal connection.
                        if (mJsonObject.has("pwd")) {
                            mXstreamList.setPwd(mJsonObject.getString("pwd"));
                        }

                        if (mJsonObject.has("useragent")) {
                            mXstreamList.setUserAgent(mJsonObject.getString("useragent"));
                        }

                        mXstreamLists.add(mXstreamList);
                        // Written straight away as a portal-type connection through
                        // addXstreamConnection.
                        addXstreamConnection(mXstreamList);
                    }
                    userModel.setXstreamArrayList(mXstreamLists);
                }


            } catch (Exception e) {
                e.printStackTrace();
                UtilMethods.printLog("fetch1231_eee", String.valueOf(e));
            }
        }

        @Override
        public void onStream(InputStream stream) {

        }

        @Override
        public RequestBody getRequestBody() {
            // onlineUser must be non-null here. bindData and deletePendingPlaylist send this
            // request only after checking its user id.
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("userid", onlineUser.getUserId())
                    .build();
        }

        @Override
        public void onError(String errMsg, int responseCode) {
            // An error still reloads the local list, so the grid shows the stored connections even
            // when the remote fetch fails.
            new ConnectionLoadTask().execute2();
        }

        @Override
        public void onSuccess() {
            new ConnectionLoadTask().execute2();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };
    /**
     * Deletes a list from the online account using the pendingDelete fields. Only on success is
     * the local row removed, through deletePendingPlaylist. A failure shows the error and leaves
     * the local row.
     */
    public ApiCallback deleteCallback = new ApiCallback() {
        boolean hasError;
        String statusText = "";
        OnlineUserModel userModel;
        private ProgressDialog progressDialog;

        @Override
        public void onStart() {
            progressDialog = new ProgressDialog(playlistActivity);
            progressDialog.setMessage(playlistActivity.getString(R.string.str_deleting));
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public void onResponse(String response) {
            try {
                JSONObject object = new JSONObject(response);

                if (object.has("error")) {
                    hasError = object.getBoolean("error");
                }

                if (object.has("status")) {
                    statusText = object.getString("status");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onStream(InputStream stream) {

        }

        @Override
        public RequestBody getRequestBody() {
            // Sends the online user id together with the pending type, m3u or xstream, and the
            // connection's domain url as the key of the item to delete.
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("userid", onlineUser.getUserId())
                    .addFormDataPart("type", pendingDeleteType)
                    .addFormDataPart("url", pendingDeleteUrl)
                    .build();
        }

        @Override
        public void onError(String errMsg, int responseCode) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            Toast.makeText(playlistActivity, errMsg, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onSuccess() {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // The local delete and the list reload follow only after the server accepted the
            // request.
            deletePendingPlaylist();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };
    /**
     * Shared by activeDeviceCallback and the device-code callback in authenticateWithDeviceCode.
     * Each sets it in onResponse and reads it in onSuccess.
     */
    public boolean loginSucceeded = false;
    /**
     * Verifies this device for the current connection's active code, after fetchClientIp has set
     * localIp and deviceActiveCode. A successful verification leads to the playlist sync and any
     * other outcome goes to goToNextScreen, so the device check on its own does not stop
     * navigation.
     */
    public ApiCallback activeDeviceCallback = new ApiCallback() {
        @Override
        public void onStart() {
            // Reset before each request, so a result left over from an earlier verification cannot
            // carry into this one.
            loginSucceeded = false;
        }

        @Override
        public void onResponse(@Nullable String response) {
            Log.e(LOG_TAG, "parseJson: called string:" + response);
            try {
                if (!PlayerUtils.isNullOrEmpty(response)) {
                    JSONObject object = new JSONObject(response);
                    // success counts only when its text is true, compared ignoring case. getString
                    // turns a JSON boolean true into that same text.
                    if (object.has("success") && object.getString("success").equalsIgnoreCase("true")) {
                        loginSucceeded = true;
                    } else {
                        loginSucceeded = false;
                        // Every non-success outcome, including an empty body or a parse error,
                        // clears the playlist-logged-in preference.
                        MyApplication.getInstance().getPrefManager().setPlaylistLoggedIn(false);
                    }
                } else {
                    loginSucceeded = false;
                    MyApplication.getInstance().getPrefManager().setPlaylistLoggedIn(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                MyApplication.getInstance().getPrefManager().setPlaylistLoggedIn(false);
                loginSucceeded = false;
            }
        }

        @Override
        public void onStream(@Nullable InputStream stream) {
            Log.e(LOG_TAG, "parseJson: called InputStream:" + stream);
        }

        @Nullable
        @Override
        public RequestBody getRequestBody() {
            // The keys come from LoginWithActiveDeviceFragment. Besides the device values it
            // carries localIp from fetchClientIp and deviceActiveCode, which fetchClientIp sets
            // just before this request is sent.
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart(LoginWithActiveDeviceFragment.macAddressKey, LoginWithActiveDeviceFragment.deviceInfo)
                    .addFormDataPart(LoginWithActiveDeviceFragment.ipAddressKey, localIp)
                    .addFormDataPart(LoginWithActiveDeviceFragment.deviceTypeKey, Analytics2.getDeviceModel())
                    .addFormDataPart(LoginWithActiveDeviceFragment.macTypeKey, Analytics2.getAndroidId(playlistActivity))
                    .addFormDataPart(LoginWithActiveDeviceFragment.deviceCodeKey, deviceActiveCode)
                    .addFormDataPart(LoginWithActiveDeviceFragment.platformKey, "Android")
                    .addFormDataPart(LoginWithActiveDeviceFragment.appNameKey, playlistActivity.getResources().getString(R.string.app_name))
                    .build();
        }

        @Override
        public void onError(@Nullable String errMsg, int responseCode) {
            // A network error still continues to the next screen with the current connection.
            goToNextScreen(currentConnection);
        }

        @Override
        public void onSuccess() {
            // Stores the login state with a reason text: false when verification succeeded and
            // true otherwise.
            if (loginSucceeded) {
                MyApplication.getInstance().getPrefManager().setLoginState(false, "login conn list dataInterface onSuccess");
            } else {
                MyApplication.getInstance().getPrefManager().setLoginState(true, "login conn list dataInterface onSuccess");
            }

            if (loginSucceeded) {
                // The sync URL comes from the remote config, and playlistSyncCallback's body sends
                // deviceActiveCode as a form field.
                String playlistSyncUrl = remoteConfig.getPlaylist();
                new ApiRequestTask(playlistActivity, ApiRequestTask.REQUEST_TYPE_POST, playlistSyncUrl,
                        null, playlistSyncCallback).execute2();
            } else {
                goToNextScreen(currentConnection);
            }
        }

        @Nullable
        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };

    /**
     * Downloads the playlists assigned to deviceActiveCode, upserts each one, and deletes local
     * rows for this device whose DNS id is no longer in the reply. Whatever the outcome, onSuccess
     * or onError continues to goToNextScreen.
     */
    public ApiCallback playlistSyncCallback = new ApiCallback() {
        @Override
        public void onStart() {

        }

        @Override
        public void onResponse(@Nullable String response) {

            Log.e(LOG_TAG, "dataInterfaceForPlayList parseJson: " + response);
            try {
                if (!PlayerUtils.isNullOrEmpty(response)) {
                    JSONObject jsonObject = new JSONObject(response);

                    // Each failing condition in this chain, whether an empty body, a success that
                    // is not true, a missing data array or an empty array, clears the
                    // playlist-logged-in preference.
                    if (jsonObject.has("success") && jsonObject.getString("success").equalsIgnoreCase("true")) {
                        if (jsonObject.has("data") && jsonObject.get("data") instanceof JSONArray) {
                            MyApplication.getInstance().getPrefManager().setPlaylistLoggedIn(true);
                            JSONArray j_array = jsonObject.getJSONArray("data");

                            // The existing rows for the device are read before any insert, so the
                            // pruning below works only on rows that existed before this sync.
                            if (j_array.length() > 0) {
                                MyApplication.getInstance().getPrefManager().setPlaylistLoggedIn(true);
                                // Use Repository for database operation
                                List<ConnectionInfoModel> mExistingConnectionsList = PlaylistRepository.initInstance(playlistActivity).getConnectionsByDevice(deviceActiveCode);

                                List<String> dnsIds = new ArrayList<>();
                                for (int i = 0; i < j_array.length(); i++) {
                                    JSONObject j_object = j_array.getJSONObject(i);

                                    // Each of these keys must be present: getString throws when
                                    // one is missing, and the outer catch then ends the sync with
                                    // the rows handled so far.
                                    String iD = j_object.getString("id");
                                    String userId = j_object.getString("user_id");
                                    String playlistId = j_object.getString("playlist_id");
                                    String deviceId = j_object.getString("device_id");
                                    String createdAt = j_object.getString("created_at");
                                    String updatedAt = j_object.getString("updated_at");
                                    String deletedAt = j_object.getString("deleted_at");

                                    if (j_object.has("playlist") && j_object.get("playlist") instanceof JSONObject) {
                                        JSONObject playListJObject = j_object.getJSONObject("playlist");

                                        // dnsIds collects the id of every playlist in the reply.
                                        // addPlaylistToDatabase stores that same id on the row as
                                        // its DNS id.
                                        dnsIds.add(playListJObject.getString("id"));
                                        addPlaylistToDatabase(playListJObject);
                                    }
                                }

                                // Despite its name, this collects the uids of existing rows whose
                                // DNS id is still in the reply, that is, the rows to keep. For
                                // example, existing rows A with DNS id 7 and B with DNS id 9
                                // against reply ids [7] keep A.
                                List<Long> mToBeDeleted = new ArrayList<>();

                                if (mExistingConnectionsList != null && !mExistingConnectionsList.isEmpty()) {
                                    for (ConnectionInfoModel connectionInfoModel : mExistingConnectionsList) {
                                        if (!dnsIds.isEmpty() && dnsIds.contains(connectionInfoModel.getXstreamDNSID())) {
                                            mToBeDeleted.add(connectionInfoModel.getUid());
                                        }
                                    }
                                }

                                // Deletes every existing row for the device that is not in the
                                // keep list. Continuing the example, B is deleted. When no
                                // existing row matched, for instance with reply ids [12], the keep
                                // list is empty and nothing is deleted.
                                if (!mToBeDeleted.isEmpty() && mExistingConnectionsList != null && !mExistingConnectionsList.isEmpty()) {
                                    for (ConnectionInfoModel connectionInfoModel : mExistingConnectionsList) {
                                        if (!mToBeDeleted.contains(connectionInfoModel.getUid())) {
                                            PlaylistRepository.initInstance(playlistActivity).deleteConnectionAll(connectionInfoModel);
                                        }
                                    }
                                }
                            } else {
                                MyApplication.getInstance().getPrefManager().setPlaylistLoggedIn(false);
                            }
                        } else {
                            MyApplication.getInstance().getPrefManager().setPlaylistLoggedIn(false);
                        }
                    } else {
                        MyApplication.getInstance().getPrefManager().setPlaylistLoggedIn(false);
                    }
                } else {
                    MyApplication.getInstance().getPrefManager().setPlaylistLoggedIn(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onStream(@Nullable InputStream stream) {

        }

        @Nullable
        @Override
        public RequestBody getRequestBody() {
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart(LoginWithActiveDeviceFragment.deviceCodeKey, deviceActiveCode)
                    .build();
        }

        @Override
        public void onError(@Nullable String errMsg, int responseCode) {
            goToNextScreen(currentConnection);
        }

        @Override
        public void onSuccess() {
            goToNextScreen(currentConnection);
        }

        @Nullable
        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment LoginConnectionListFragment.
     */
    public static LoginConnectionListFragment newInstance(String param1, String param2) {
        LoginConnectionListFragment fragment = new LoginConnectionListFragment();
        // The values travel in the arguments Bundle, and onCreate reads them back from there.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Looks up every view the other methods touch and wires the click targets. The callbacks and
     * tasks assume these fields are set, so this must run in onCreateView before any data binding
     * starts.
     */
    private void bindViews(View view) {
        // Replaces the config captured in the field initializer with the current one before any
        // view decision uses it.
        remoteConfig = MyApplication.getRemoteConfig();

        noUserLayout = view.findViewById(R.id.ll_no_user_found);
        addUserLayout = view.findViewById(R.id.ll_add_new_user_top);
        vpnLayout = view.findViewById(R.id.ll_vpn_top);
        connectionsGrid = view.findViewById(R.id.recycler_connections);
        progressBar = view.findViewById(R.id.progress_playlist);
        loginLayout = view.findViewById(R.id.ll_login);
        logoutLayout = view.findViewById(R.id.ll_logout);
        onlineView = view.findViewById(R.id.online_view);
        onlineUsernameText = view.findViewById(R.id.tv_online_username);
        loginText = view.findViewById(R.id.txtLoginText);
        // Starts as the login label. updateConnectionList switches it to the logout label when
        // device-code connections exist and a login preference is set.
        loginText.setText(playlistActivity.getResources().getString(R.string.str_login_login));
        appLogo = view.findViewById(R.id.app_logo_top);

        noUserLayout.setOnClickListener(this);
        addUserLayout.setOnClickListener(this);
        loginLayout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);

        // Setup VPN button based on remote config
        setupVpnButton();
    }

    /**
     * Builds the menu for a long-pressed connection. With multi-profile auto login it first offers
     * set or remove default, depending on the connection's flag, and Delete and Close follow in
     * every case. onPopupItemSelected matches choices by their label text.
     */
    private void showPopupMenu(final View v, final ConnectionInfoModel connectionInfoModel) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        // The inflater comes from the application context, and the view is inflated with no parent
        // because the PopupWindow hosts it.
        LayoutInflater inflater = (LayoutInflater) playlistActivity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup, null);

        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(playlistActivity));
        // The width comes from a dimension resource and the height wraps the content. focusable is
        // true, so the window takes key focus and can be dismissed with back.
        popupWindow = new PopupWindow(popupView, (int) playlistActivity.getResources().getDimension(R.dimen.popup_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT, true);

        ArrayList<String> texts = new ArrayList<>();
        if (LoginPortalFragment.isMultiProfileAutoLogin(remoteConfig)) {
            if (connectionInfoModel.isIs_default_login_profile()) {
                texts.add(playlistActivity.getString(R.string.remove_as_default_profile));
            } else {
                texts.add(playlistActivity.getString(R.string.set_as_default_profile));
            }
        }
        texts.add(playlistActivity.getString(R.string.str_delete));
        texts.add(playlistActivity.getString(R.string.popup_close));

        // The same texts list is handed to the handler, so the clicked position maps back to the
        // label shown at that position.
        PopupMenuAdapter adapter = new PopupMenuAdapter(playlistActivity, texts, (holder, position) -> {
            onPopupItemSelected(texts, connectionInfoModel, holder, position);
        });
        recyclerView.setAdapter(adapter);

        if (popupWindow != null && v != null) {
            // Anchors below the item, shifted 100 px to the right and raised by half the item's
            // height. For example, an item 120 px tall gives a y offset of -60.
            popupWindow.showAsDropDown(v, 100, -(v.getHeight() / 2));
        }
    }

    /**
     * Finishes the host activity so that back does not return to this list.
     */
    public final void openCustomLogin() {
        Intent intent = new Intent(playlistActivity, CustomLoginActivity.class);
        playlistActivity.startActivity(intent);
        playlistActivity.finish();
    }

    /**
     * Upserts one playlist object from the device sync. A usable dns makes a portal connection
     * with a username and password, and otherwise an m3u playlist is built from m3u_url and epg.
     * Both kinds carry the playlist id as their DNS id and the current deviceActiveCode, which
     * playlistSyncCallback relies on when it prunes.
     */
    public final void addPlaylistToDatabase(JSONObject object) {
        try {
            // Every key is read with getString. A missing key throws, and the catch at the end
            // skips this playlist without writing anything.
            String dnsID = object.getString("id");
            String user_id = object.getString("user_id");
            String playlist_name = object.getString("playlist_name");
            String type = object.getString("type");
            String dns = object.getString("dns");
            String username = object.getString("username");
            String password = object.getString("password");
            String m3u_url = object.getString("m3u_url");
            String epg = object.getString("epg");
            String user_agent = object.getString("user_agent");
            String status = object.getString("status");
            String created_at = object.getString("created_at");
            String updated_at = object.getString("updated_at");
            String deleted_at = object.getString("deleted_at");

            // The text null is checked as well, because getString returns the text null for a JSON
            // null value.
            if (dns != null && !dns.isEmpty() && !dns.equalsIgnoreCase("null")) {
                ConnectionInfoModel connectionInfoModel = new ConnectionInfoModel();
                connectionInfoModel.setFriendly_name(playlist_name);
                connectionInfoModel.setDomain_url(UtilMethods.normalizeUrl(dns));
                connectionInfoModel.setUsername(username);
                connectionInfoModel.setPassword(password);
                connectionInfoModel.setType("portal");
                connectionInfoModel.setEpg_mode("Normal");
                connectionInfoModel.setEpg_offset("0");
                connectionInfoModel.setGroup_channel_numbering("Yes");
                connectionInfoModel.setOnline(false);
                connectionInfoModel.setExpire_date(-1);
                connectionInfoModel.setDeviceActiveCode(deviceActiveCode);

                connectionInfoModel.setXstreamDNSID(dnsID);
                connectionInfoModel.setXstreamDNSTitle(playlist_name);

                // Use Repository for insert/update
                long l = PlaylistRepository.initInstance(playlistActivity).insertConnectionSimple(playlist_name, UtilMethods.normalizeUrl(dns));
                // insertConnectionSimple is tried first with the name and normalized dns. A
                // positive result is used as a uid to reread the row and overwrite its fields.
                // Otherwise the code falls back to insertConnection keyed by the DNS id.
                if (l > 0) {
                    ConnectionInfoModel connectionInfoModels = PlaylistRepository.initInstance(playlistActivity).getConnectionByUidAlt(l);
                    if (connectionInfoModels != null) {
                        connectionInfoModels.setFriendly_name(playlist_name);
                        connectionInfoModels.setDomain_url(UtilMethods.normalizeUrl(dns));
                        connectionInfoModels.setUsername(username);
                        connectionInfoModels.setPassword(password);
                        connectionInfoModels.setType("portal");
                        connectionInfoModels.setEpg_mode("Normal");
                        connectionInfoModels.setEpg_offset("0");
                        connectionInfoModels.setGroup_channel_numbering("Yes");
                        connectionInfoModels.setOnline(false);
                        connectionInfoModels.setExpire_date(-1);
                        connectionInfoModels.setDeviceActiveCode(deviceActiveCode);

                        connectionInfoModels.setXstreamDNSID(dnsID);
                        connectionInfoModels.setXstreamDNSTitle(playlist_name);

                        PlaylistRepository.initInstance(playlistActivity).updateConnectionFull(connectionInfoModels);
                    } else {
                        // When the reread finds nothing, the freshly built model, which has no uid
                        // set, is passed to updateConnectionFull.
                        PlaylistRepository.initInstance(playlistActivity).updateConnectionFull(connectionInfoModel);
                    }
                } else {
                    // Second attempt, keyed by name and DNS id instead of the URL. A non-positive
                    // result falls through to updateConnectionInfo with the built model.
                    long connectionId = PlaylistRepository.initInstance(playlistActivity).insertConnection(playlist_name, dnsID);
                    if (connectionId > 0) {
                        Log.e(LOG_TAG, "AddPlayListToDB: ...........7");
                        ConnectionInfoModel connectionInfoModels = PlaylistRepository.initInstance(playlistActivity).getConnectionByUidAlt(connectionId);
                        if (connectionInfoModels != null) {
                            Log.e(LOG_TAG, "AddPlayListToDB: ...........8");
                            connectionInfoModels.setFriendly_name(playlist_name);
                            connectionInfoModels.setDomain_url(UtilMethods.normalizeUrl(dns));
                            connectionInfoModels.setUsername(username);
                            connectionInfoModels.setPassword(password);
                            connectionInfoModels.setType("portal");
                            connectionInfoModels.setEpg_mode("Normal");
                            connectionInfoModels.setEpg_offset("0");
                            connectionInfoModels.setGroup_channel_numbering("Yes");
                            connectionInfoModels.setOnline(false);
                            connectionInfoModels.setExpire_date(-1);
                            connectionInfoModels.setDeviceActiveCode(deviceActiveCode);

                            connectionInfoModels.setXstreamDNSID(dnsID);
                            connectionInfoModels.setXstreamDNSTitle(playlist_name);

                            PlaylistRepository.initInstance(playlistActivity).updateConnectionFull(connectionInfoModels);
                        } else {
                            Log.e(LOG_TAG, "AddPlayListToDB: ...........9");
                            PlaylistRepository.initInstance(playlistActivity).updateConnectionFull(connectionInfoModel);
                        }
                    } else {
                        PlaylistRepository.initInstance(playlistActivity).updateConnectionInfo(connectionInfoModel);
                    }
                }
            } else {
                // The m3u branch stores m3u_url as the domain and epg as the EPG URL, and leaves
                // the VOD URL empty.
                ConnectionInfoModel connectionInfoModel = new ConnectionInfoModel();
                connectionInfoModel.setFriendly_name(playlist_name);
                connectionInfoModel.setDomain_url(UtilMethods.normalizeUrl(m3u_url));
                connectionInfoModel.setEpg_url(epg);
                connectionInfoModel.setVod_url("");
                connectionInfoModel.setType("playlist");
                connectionInfoModel.setEpg_mode("Normal");
                connectionInfoModel.setEpg_offset("0");
                connectionInfoModel.setGroup_channel_numbering("Yes");
                connectionInfoModel.setOnline(false);
                connectionInfoModel.setExpire_date(-1);
                connectionInfoModel.setDeviceActiveCode(deviceActiveCode);
                connectionInfoModel.setXstreamDNSID(dnsID);
                connectionInfoModel.setXstreamDNSTitle(playlist_name);

                // Use Repository for insert/update
                long l = PlaylistRepository.initInstance(playlistActivity).insertConnectionSimple(playlist_name, UtilMethods.normalizeUrl(m3u_url));
                // Same strategy as the portal branch: update the reread row on a positive insert
                // result, and otherwise hand the built model to updateConnectionInfo.
                if (l > 0) {
                    ConnectionInfoModel connectionInfoModels = PlaylistRepository.initInstance(playlistActivity).getConnectionByUidAlt(l);
                    if (connectionInfoModels != null) {
                        connectionInfoModels.setFriendly_name(playlist_name);
                        connectionInfoModels.setDomain_url(UtilMethods.normalizeUrl(m3u_url));
                        connectionInfoModels.setEpg_url(epg);
                        connectionInfoModels.setVod_url("");
                        connectionInfoModels.setType("playlist");
                        connectionInfoModels.setEpg_mode("Normal");
                        connectionInfoModels.setEpg_offset("0");
                        connectionInfoModels.setGroup_channel_numbering("Yes");
                        connectionInfoModels.setOnline(false);
                        connectionInfoModels.setExpire_date(-1);
                        connectionInfoModels.setDeviceActiveCode(deviceActiveCode);
                        connectionInfoModels.setXstreamDNSID(dnsID);
                        connectionInfoModels.setXstreamDNSTitle(playlist_name);

                        PlaylistRepository.initInstance(playlistActivity).updateConnectionFull(connectionInfoModels);
                    } else {
                        PlaylistRepository.initInstance(playlistActivity).updateConnectionFull(connectionInfoModel);
                    }
                } else {
                    PlaylistRepository.initInstance(playlistActivity).updateConnectionInfo(connectionInfoModel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when either the portal or the xstream login preference is set. It decides whether the
     * login button acts as logout.
     */
    public boolean isUserLoggedIn() {
        return MyApplication.getInstance().getPrefManager().isPortalLogin() || MyApplication.getInstance().getPrefManager().isXstreamLogin();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException when the fragment is attached to any other activity
        // type.
        playlistActivity = (PlaylistLoginActivity) getActivity();
        if (getArguments() != null) {
            param1Value = getArguments().getString(ARG_PARAM1);
            param2Value = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_login_connection_list_fragment, container, false);
        bindViews(layout);
        Log.e(LOG_TAG, "onCreateView: .............1");
        // Chooses the start flow. Coming from auto login only loads the list. Otherwise
        // multi-profile auto login, except after logout or switch, tries the default profile; a
        // logout or switch loads the list; and in the remaining case the auto-login preference
        // picks between loading the list and resuming the last logged playlist.
        if (!playlistActivity.isFromAutoLogin) {
            Log.e(LOG_TAG, "onCreateView: .............2");
            if (LoginPortalFragment.isMultiProfileAutoLogin(remoteConfig) && !playlistActivity.isLogoutOrSwitch) {
                Log.e(LOG_TAG, "onCreateView: .............3");
                handleAutoLogin();
            } else if (playlistActivity.isLogoutOrSwitch) {
                Log.e(LOG_TAG, "onCreateView: .............4");
                bindData();
            } else {
                Log.e(LOG_TAG, "onCreateView: .............5");

                if (MyApplication.getInstance().getPrefManager().isAutoLogin()) {
                    Log.e(LOG_TAG, "onCreateView: .............6");
                    bindData();
                } else {
                    Log.e(LOG_TAG, "onCreateView: .............7");
                    checkLastLoggedPlaylist();
                }
            }
        } else {
            bindData();
        }
        return layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog last stored in the shared field. The private dialogs of
        // onestreamAuthCallback and deleteCallback are not covered here.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Returns whether any connection is flagged as the default login profile, and as a side effect
     * makes the first such connection currentConnection. goToNextScreen and updateConnectionList
     * depend on that side effect, because they pass or log currentConnection right after calling
     * this. A null list returns false and leaves currentConnection as it was.
     */
    public final boolean hasDefaultConnection(List<ConnectionInfoModel> mConnectionsList) {
        boolean hasDefault;
        if (mConnectionsList == null) {
            return false;
        }
        List<ConnectionInfoModel> mConnectionsListNew = new ArrayList<>(mConnectionsList);
        if (!mConnectionsListNew.isEmpty()) {
            for (ConnectionInfoModel connectionInfoModel : mConnectionsListNew) {
                if (connectionInfoModel.isIs_default_login_profile()) {
                    hasDefault = true;
                    currentConnection = connectionInfoModel;
                    return hasDefault;
                }
            }
        }

        hasDefault = false;
        return hasDefault;
    }

    /**
     * Reads all connections off the main thread and then decides on the result. A default profile,
     * unless this is a logout or switch, is checked through player_api for portal or opened
     * directly for other types. Without one, the auto-login preference picks between loading the
     * list and resuming the last playlist. An empty list loads the empty view.
     */
    @SuppressLint("StaticFieldLeak")
    public final void handleAutoLogin() {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... params) {
                // Use Repository for database read operation
                connectionsList = new ArrayList<>();
                connectionsList = PlaylistRepository.initInstance(playlistActivity).getConnectionList();
                return null;
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);

                Log.e(LOG_TAG, "onPostExecute: handleautologin.......1");

                if (connectionsList != null && !connectionsList.isEmpty()) {
                    Log.e(LOG_TAG, "onPostExecute: handleautologin.......2");
                    if (hasDefaultConnection(connectionsList) && !playlistActivity.isLogoutOrSwitch && currentConnection != null) {
                        Log.e(LOG_TAG, "onPostExecute: handleautologin.......3");
                        // Applies the twelve-hour rule to the default profile. For example, an
                        // update 13 hours ago gives 46,800,000 ms, which is not below 43,200,000,
                        // so the connection is offline and goToNextScreen will take the fetch
                        // path.
                        if (currentConnection.getLast_live_updated_time() != -1 && (System.currentTimeMillis() - currentConnection.getLast_live_updated_time()) < CHECK_INTERVAL_MS) {
                            currentConnection.setOnline(true);
                        } else {
                            currentConnection.setOnline(false);
                        }

                        if (currentConnection.getType().equals("portal")) {
                            Log.e(LOG_TAG, "onPostExecute: handleautologin.......4");
                            // The portal auth URL is the stored domain plus the player_api.php
                            // path. It is recorded in currentApiUrl so that the callbacks can
                            // rebuild a GET retry from it.
                            String token = currentConnection.getDomain_url() + "/player_api.php";

                            UtilMethods.printLog("auth1234_", token);
                            currentApiUrl = token;

                            // A POST, so authCallback.getRequestBody supplies the username and
                            // password as form fields.
                            new ApiRequestTask(playlistActivity, ApiRequestTask.REQUEST_TYPE_POST, token, null, authCallback).execute2();
                        } else {
                            Log.e(LOG_TAG, "onPostExecute: handleautologin.......5");
                            goToNextScreen(currentConnection);
                        }
                    } else {
                        Log.e(LOG_TAG, "onPostExecute: handleautologin.......6 mContext.is_logout_or_switch_p:-->" + playlistActivity.isLogoutOrSwitch);
                        if (MyApplication.getInstance().getPrefManager().isAutoLogin()) {
                            bindData();
                        } else {
                            checkLastLoggedPlaylist();
                        }
                    }
                } else {
                    Log.e(LOG_TAG, "onPostExecute: handleautologin.......7");
                    bindData();
                }
            }
        }.execute2();
    }

    /**
     * Writes one remote m3u entry with the default EPG settings, offline state and an expiry of
     * -1. No uid is set on the model passed to updateConnectionInfo.
     */
    public final void addM3uPlaylist(OnlineUserModel.M3uList mM3uList) {
        ConnectionInfoModel connectionInfoModel = new ConnectionInfoModel();
        connectionInfoModel.setFriendly_name(mM3uList.getName());
        connectionInfoModel.setDomain_url(UtilMethods.normalizeUrl(mM3uList.getUrl()));
        connectionInfoModel.setEpg_url(mM3uList.getEpg_url());
        connectionInfoModel.setVod_url("");
        connectionInfoModel.setType("playlist");
        connectionInfoModel.setEpg_mode("Normal");
        connectionInfoModel.setEpg_offset("0");
        connectionInfoModel.setGroup_channel_numbering("Yes");
        connectionInfoModel.setOnline(false);
        connectionInfoModel.setExpire_date(-1);
        PlaylistRepository.initInstance(playlistActivity).updateConnectionInfo(connectionInfoModel);
    }

    /**
     * Clears the connection's stored EPG on a background thread. Only after that does it start
     * FetchDataActivity with the model, and it finishes the host so back does not return here.
     */
    @SuppressLint("StaticFieldLeak")
    private void openFetchDataActivity(final ConnectionInfoModel model) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... params) {
                UtilMethods.printLog("previouslyFavourite123_login123_model", String.valueOf(model));
                // The menu count is only logged and does not affect the flow.
                UtilMethods.printLog("previouslyFavourite123_login123_", String.valueOf(PlaylistRepository.initInstance(playlistActivity).getMenuBaseModels(model.getUid()).size()));
                PlaylistRepository.initInstance(playlistActivity).clearEpgByUid(model);
                return null;
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);
                Intent intent = new Intent(playlistActivity, FetchDataActivity.class);
                intent.putExtra("connectionInfoModel", model);
                playlistActivity.startActivity(intent);
                playlistActivity.finish();
            }
        }.execute2();
    }

    /**
     * Refreshes the header, meaning the logo and online user, and then loads the grid. It first
     * fetches the online user's remote lists when a user id and remote config exist, and otherwise
     * reads straight from the database. Every auth failure path calls this method to return the
     * user to the list.
     */
    private void bindData() {
        Log.e(LOG_TAG, "bindData: called");
        CommonMethods.loadRemoteImage(playlistActivity, "app_logo", appLogo, R.drawable.logo_wide);
        // onlineUser is assigned inside the log argument, so the field is refreshed from
        // preferences even though the line reads like logging.
        UtilMethods.printLog("userMiodel123",
                String.valueOf(onlineUser = MyApplication.getInstance().getPrefManager().getOnlineUser()));
        // The visibility chosen in these branches is overridden by the lines below.
        if (onlineUser != null && onlineUser.getUserId() != null && !onlineUser.getUserId().equalsIgnoreCase("")) {
            onlineUsernameText.setVisibility(View.VISIBLE);
            onlineView.setVisibility(View.VISIBLE);
            logoutLayout.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.GONE);
            onlineUsernameText.setText(onlineUser.getUserId());
        } else {
            onlineUsernameText.setVisibility(View.GONE);
            onlineView.setVisibility(View.GONE);
            logoutLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
        }
        if (playlistActivity.isFromAutoLogin) {
            loginLayout.setVisibility(View.GONE);
            logoutLayout.setVisibility(View.GONE);
        }
        // Whatever the branches above chose, both buttons end up hidden here. updateConnectionList
        // may show the login button again once the list has loaded.
        loginLayout.setVisibility(View.GONE);
        logoutLayout.setVisibility(View.GONE);
        // Unlike the check above, an empty user id also takes the remote path here, as long as
        // remoteConfigModel exists.
        if (onlineUser != null && onlineUser.getUserId() != null) {
            if (playlistActivity.remoteConfigModel != null) {
                UtilMethods.printLog("online123_getOnlineData", String.valueOf(playlistActivity.remoteConfigModel.getOnlineGetList()));
                new ApiRequestTask(playlistActivity, ApiRequestTask.REQUEST_TYPE_POST, playlistActivity.remoteConfigModel.getOnlineGetList(), null,
                        onlineUserCallback).execute2();
                // Returns early because onlineUserCallback starts ConnectionLoadTask itself once
                // the fetch finishes.
                return;
            }
        }
        new ConnectionLoadTask().execute2();
    }

    /**
     * Routes a connection onward after saving it as the last login; null does nothing. An offline
     * connection that was the last login opens the dashboard, and other offline ones go through
     * FetchDataActivity. An online one opens the dashboard. In each case sub-user mode with a
     * default connection, or for online ones a portal login, opens SubProfileActivity instead.
     */
    private void goToNextScreen(ConnectionInfoModel connectionInfoModel) {
        if (connectionInfoModel != null) {
            Log.e(LOG_TAG, "goNext: called............1:" + connectionInfoModel.toString());
            // Passes the auto-login origin on to preferences for the screens that follow.
            if (playlistActivity.isFromAutoLogin) {
                Log.e(LOG_TAG, "goNext: called............2");
                MyApplication.getInstance().getPrefManager().setFromAutoLogin(true);
            }

            Log.e(LOG_TAG, "goNext: called............3");

            saveLastLogin(connectionInfoModel);

            // Despite its name, this holds isOnline(): true means the live data was updated within
            // the last twelve hours.
            boolean emptyDB = connectionInfoModel.isOnline();

            Log.e(LOG_TAG, "goNext: called............4" + !emptyDB);

            if (!emptyDB) {
                Log.e(LOG_TAG, "goNext: called............5");

                if (connectionInfoModel.isLast_login()) {
                    // Stamps the current time, so the next load treats this connection as online,
                    // and saves it again. Both saves run on background tasks and navigation does
                    // not wait for either of them.
                    connectionInfoModel.setLast_live_updated_time(System.currentTimeMillis());

                    saveLastLogin(connectionInfoModel);

                    if (CommonMethods.isSubUserEnabled(remoteConfig) && hasDefaultConnection(connectionsList)) {
                        // Passes currentConnection, which hasDefaultConnection has just set to the
                        // default profile, rather than the argument.
                        playlistActivity.startActivity(new Intent(playlistActivity, SubProfileActivity.class)
                                .putExtra("connectionInfoModel", currentConnection)
                                .putExtra("is_logout_or_switch_p", playlistActivity.isLogoutOrSwitch));
                        playlistActivity.finish();
                    } else {

                        Intent intent = new Intent(playlistActivity, DashBoardActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfoModel);
                        playlistActivity.startActivity(intent);
                        playlistActivity.finish();
                    }
                    Log.e(LOG_TAG, "goNext: called............6");
                } else {
                    Log.e(LOG_TAG, "goNext: called............7");

                    if (CommonMethods.isSubUserEnabled(remoteConfig) && hasDefaultConnection(connectionsList)) {
                        playlistActivity.startActivity(new Intent(playlistActivity, SubProfileActivity.class)
                                .putExtra("connectionInfoModel", currentConnection)
                                .putExtra("is_logout_or_switch_p", playlistActivity.isLogoutOrSwitch));
                        playlistActivity.finish();
                    } else {
                        // An offline connection that was not the last login is reloaded through
                        // FetchDataActivity after its EPG has been cleared.
                        openFetchDataActivity(connectionInfoModel);
                    }
                }
            } else if (CommonMethods.isSubUserEnabled(remoteConfig) && hasDefaultConnection(connectionsList)) {

                playlistActivity.startActivity(new Intent(playlistActivity, SubProfileActivity.class)
                        .putExtra("connectionInfoModel", currentConnection)
                        .putExtra("is_logout_or_switch_p", playlistActivity.isLogoutOrSwitch));
                playlistActivity.finish();
            } else if (CommonMethods.isSubUserEnabled(remoteConfig) && MyApplication.getInstance().getPrefManager().isPortalLogin()) {
                playlistActivity.startActivity(new Intent(playlistActivity, SubProfileActivity.class)
                        .putExtra("connectionInfoModel", currentConnection)
                        .putExtra("is_logout_or_switch_p", playlistActivity.isLogoutOrSwitch));
                playlistActivity.finish();
            } else {

                Intent intent = new Intent(playlistActivity, DashBoardActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfoModel);
                playlistActivity.startActivity(intent);
                playlistActivity.finish();
            }
        }
    }

    /**
     * Fire-and-forget: the update runs on a background task while the caller continues, usually to
     * start another activity.
     */
    @SuppressLint("StaticFieldLeak")
    private void saveLastLogin(final ConnectionInfoModel model) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... params) {
                PlaylistRepository.initInstance(playlistActivity).updateLastLoginPlaylist(model);
                return null;
            }
        }.execute2();
    }

    /**
     * Binds connectionsList to the grid and, when the conditions allow, logs in without user
     * input. With an empty list and a portal login it sends the user to custom login. With an
     * empty or null list otherwise, it shows the no-user view.
     */
    private void updateConnectionList() {
        if (playlistActivity != null) {
            if (connectionsList != null && connectionsList.size() > 0) {
                // With device-code connections present, the login button is shown, and its label
                // becomes logout when a login preference is set. Without device-code connections
                // an xstream login hides the button.
                if (hasDeviceActiveCodes) {
                    if (isUserLoggedIn()) {
                        loginLayout.setVisibility(View.VISIBLE);
                        loginText.setText(playlistActivity.getResources().getString(R.string.fragment_live_logout));
                    } else {
                        loginLayout.setVisibility(View.VISIBLE);
                    }
                } else if (MyApplication.getInstance().getPrefManager().isXstreamLogin()) {
                    loginLayout.setVisibility(View.GONE);
                }
                noUserLayout.setVisibility(View.GONE);
                // Invisible rather than gone while the adapter binds. showConnectionGrid reveals
                // the grid one second later.
                connectionsGrid.setVisibility(View.INVISIBLE);
                ConnectionsAdapter3 connectionsAdapter = new ConnectionsAdapter3(playlistActivity, connectionsList, new ConnectionsAdapter3.ConnectionListener() {
                    @Override
                    public void onItemClick(ConnectionsAdapter3.ConnectionViewHolder holder, int position) {
                        // Clicks select by adapter position, which matches connectionsList because
                        // the adapter is built from that list.
                        currentConnection = connectionsList.get(position);
                        handleConnectionClick(position);
                    }

                    @Override
                    public void onItemLongClick(ConnectionsAdapter3.ConnectionViewHolder holder, int position) {
                        ConnectionInfoModel connectionInfoModel = connectionsList.get(position);
                        showPopupMenu(holder.itemView, connectionInfoModel);
                    }
                }, playlistActivity.isFromAutoLogin);
                // Both branches give two columns. Tablets set the grid view's column values, and
                // other devices use a two-span GridLayoutManager.
                if (CommonMethods.isTablet(playlistActivity)) {
                    connectionsGrid.setNumColumns(2);
                    connectionsGrid.setColumnWidth(0);
                } else {
                    connectionsGrid.setLayoutManager(new GridLayoutManager(playlistActivity, 2));
                }
                connectionsGrid.setAdapter(connectionsAdapter);

                Log.e(LOG_TAG, "setRecycler: is_default_failed :" + isDefaultFailed);
                Log.e(LOG_TAG, "setRecycler: isenableautologin(remoteConfigModel) :" + LoginPortalFragment.isMultiProfileAutoLogin(remoteConfig));
                Log.e(LOG_TAG, "setRecycler: checkifdefaultconnection(mConnectionsList) :" + hasDefaultConnection(connectionsList));
                Log.e(LOG_TAG, "setRecycler: mContext.is_logout_or_switch_p:" + playlistActivity.isLogoutOrSwitch);
                Log.e(LOG_TAG, "setRecycler: currentlySelectedConnectionModel:" + currentConnection);
                Log.e(LOG_TAG, "setRecycler: is_sub_user_profile(remoteConfigModel):" + CommonMethods.isSubUserEnabled(remoteConfig));

                Log.e(LOG_TAG, "setRecycler: ......................1");

                // Default-profile auto login. isDefaultFailed stops it from running again after a
                // failed attempt, because every failure path calls bindData, which comes back
                // here. The call to hasDefaultConnection also sets currentConnection to the
                // default profile.
                if (!isDefaultFailed && LoginPortalFragment.isMultiProfileAutoLogin(remoteConfig) && hasDefaultConnection(connectionsList)
                        && !playlistActivity.isLogoutOrSwitch && currentConnection != null) {
                    Log.e(LOG_TAG, "setRecycler: ......................2");
                    if (currentConnection.getType().equals("portal")) {
                        Log.e(LOG_TAG, "setRecycler: ......................3");

                        dnsList = new ArrayList<>();

                        // With no DNS array the default profile is authenticated directly.
                        // Otherwise it is authenticated only when its stored domain exactly equals
                        // one of the config URLs; a stored domain that differs only by a trailing
                        // slash does not match.
                        if (remoteConfig.getDnsArray() == null || remoteConfig.getDnsArray().isEmpty()) {
                            String token = currentConnection.getDomain_url() + "/player_api.php";

                            UtilMethods.printLog("auth1234_", token);
                            currentApiUrl = token;

                            new ApiRequestTask(playlistActivity, ApiRequestTask.REQUEST_TYPE_POST, token, null, authCallback).execute2();
                        } else {

                            dnsList.addAll(remoteConfig.getDnsArray());
                            List<String> urls = new ArrayList<>();

                            for (DnsModel dnsModel : dnsList) {
                                urls.add(dnsModel.getmUrl());
                            }

                            if (urls.contains(currentConnection.getDomain_url())) {
                                Log.e(LOG_TAG, "handleConnectionClick: dns found in dns array");

                                String token = currentConnection.getDomain_url() + "/player_api.php";

                                UtilMethods.printLog("auth1234_", token);
                                currentApiUrl = token;

                                new ApiRequestTask(playlistActivity, ApiRequestTask.REQUEST_TYPE_POST, token, null, authCallback).execute2();
                            } else {
                                Log.e(LOG_TAG, "handleConnectionClick: dns not found/removed in dns array");
                                Toast.makeText(playlistActivity, playlistActivity.getResources().getString(R.string.str_error_unknown), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Log.e(LOG_TAG, "setRecycler: ......................4");
                        goToNextScreen(currentConnection);
                    }
                } else {
                    Log.e(LOG_TAG, "setRecycler: ......................5");
                    // Auto login with sub users. Without remembered login, the last playlist is
                    // resumed and autoLoginPending is set. With remembered login and exactly one
                    // connection, that connection is clicked, provided it has a mac key or device
                    // code and this is not a logout or switch.
                    if (MyApplication.getInstance().getPrefManager().isAutoLogin() &&
                            CommonMethods.isSubUserEnabled(remoteConfig)) {

                        if (!MyApplication.getInstance().getPrefManager().isRememberLogin()) {
                            Log.e(LOG_TAG, "setRecycler: ......................6");
                            autoLoginPending = true;
                            checkLastLoggedPlaylist();
                        } else if (connectionsList.size() == 1 && MyApplication.getInstance().getPrefManager().isRememberLogin()) {
                            currentConnection = connectionsList.get(0);

                            if ((currentConnection.isMacKey() || currentConnection.hasDeviceActiveCode()) && !playlistActivity.isLogoutOrSwitch) {
                                handleConnectionClick(0);
                            }
                        }
                    } else {
                        Log.e(LOG_TAG, "setRecycler: ......................8");
                        // In Xstream app mode with sub users and no remembered login, the last
                        // playlist is resumed instead.
                        if (remoteConfig != null && remoteConfig.getApp_mode().equals("Xstream") &&
                                CommonMethods.isSubUserEnabled(remoteConfig) && !MyApplication.getInstance().getPrefManager().isRememberLogin()) {
                            Log.e(LOG_TAG, "setRecycler: app is xstream ");
                            Log.e(LOG_TAG, "setRecycler: ......................9");

                            checkLastLoggedPlaylist();
                        } else if (remoteConfig != null && (MyApplication.getInstance().getPrefManager().isPortalLogin() ||
                                MyApplication.getInstance().getPrefManager().isXstreamLogin()) && !playlistActivity.isLogoutOrSwitch) {

                            Log.e(LOG_TAG, "setRecycler: ......................11");

                            // With a login preference set, a single connection with a mac key or
                            // device code is clicked directly. Every other case resumes the last
                            // logged playlist.
                            if (connectionsList.size() == 1) {
                                currentConnection = connectionsList.get(0);
                                if (currentConnection.isMacKey() || currentConnection.hasDeviceActiveCode()) {
                                    handleConnectionClick(0);
                                } else {
                                    checkLastLoggedPlaylist();
                                }
                            } else {
                                checkLastLoggedPlaylist();
                            }

                        }
                    }
                }

                // Shows the grid one second after binding, whether or not an auto login was
                // started above.
                connectionsGrid.postDelayed(this::showConnectionGrid, 1000);
                return;
            }
        }
        // An empty list while a portal login is set clears the playlist flag and opens custom
        // login. A null list, or an empty one without portal login, shows the no-user view
        // instead.
        if (connectionsList != null && connectionsList.isEmpty() && MyApplication.getInstance().getPrefManager().isPortalLogin()) {
            MyApplication.getInstance().getPrefManager().setPlaylistLoggedIn(false);
            openCustomLogin();
        } else {
            progressBar.setVisibility(View.GONE);
            noUserLayout.setVisibility(View.VISIBLE);
            connectionsGrid.setVisibility(View.GONE);
        }
    }

    /**
     * Deletes the local row that matches pendingDeleteName and pendingDeleteUrl. It then reloads,
     * through the online list fetch when an online user id and remote config exist, and straight
     * from the database otherwise.
     */
    @SuppressLint("StaticFieldLeak")
    public final void deletePendingPlaylist() {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... params) {
                PlaylistRepository.initInstance(playlistActivity).deleteConnectionByUrl(pendingDeleteName, pendingDeleteUrl);
                return null;
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);

                if (onlineUser != null && onlineUser.getUserId() != null) {
                    if (playlistActivity.remoteConfigModel != null) {
                        UtilMethods.printLog("online123_getOnlineData", String.valueOf(playlistActivity.remoteConfigModel.getOnlineGetList()));
                        new ApiRequestTask(playlistActivity, ApiRequestTask.REQUEST_TYPE_POST, playlistActivity.remoteConfigModel.getOnlineGetList(), null,
                                onlineUserCallback).execute2();
                    } else {
                        new ConnectionLoadTask().execute2();
                    }
                } else {
                    new ConnectionLoadTask().execute2();
                }
            }
        }.execute2();
    }

    /**
     * Starts login for currentConnection. Sub-user mode opens SubProfileActivity in every case.
     * Otherwise portal and onestream connections without any login preference are authenticated
     * only if the DNS array is empty or recognises them. A portal login uses the device-code or IP
     * check when enabled, and anything else goes to goToNextScreen.
     */
    private void handleConnectionClick(int position) {
        if (currentConnection != null) {
            if (CommonMethods.isSubUserEnabled(remoteConfig)) {
                Log.e(LOG_TAG, "handleConnectionClick: sub user availbel");
                UtilMethods.printLog("LoginConnectionListFrag:handleConnectionClick sub user availbel->",
                        currentConnection.toString());
                playlistActivity.startActivity(new Intent(playlistActivity, SubProfileActivity.class).putExtra("connectionInfoModel", currentConnection)
                        .putExtra("is_logout_or_switch_p", playlistActivity.isLogoutOrSwitch));
                playlistActivity.finish();
            } else {

                if ((currentConnection.getType().equals("portal") &&
                        !MyApplication.getInstance().getPrefManager().isPortalLogin() && !MyApplication.getInstance().getPrefManager().isXstreamLogin())) {
                    dnsList = new ArrayList<>();

                    if (remoteConfig.getDnsArray() == null || remoteConfig.getDnsArray().isEmpty()) {
                        authenticateCurrentConnection();
                    } else {
                        dnsList.addAll(remoteConfig.getDnsArray());
                        List<String> domainUrls = new ArrayList<>();
                        List<String> ids = new ArrayList<>();
                        for (DnsModel dnsModel : dnsList) {
                            ids.add(dnsModel.getDnsID());
                        }

                        for (DnsModel dnsModel : dnsList) {
                            domainUrls.add(dnsModel.getmUrl());
                        }

                        Log.e(LOG_TAG, "handleConnectionClick: currentlySelectedConnectionModel CONNECTION_TYPE_PORTAL:" + currentConnection);
                        // The first match is on the connection's pre-resolve domain against the
                        // config URLs. When that fails, the connection's DNS id is looked up among
                        // the config's DNS ids.
                        if (domainUrls.contains(currentConnection.getResolvebeforedomain())) {
                            Log.e(LOG_TAG, "5handleConnectionClick: dns found in dns array");
                            authenticateCurrentConnection();
                        } else {
                            // Each failed step, whether there are no ids, the connection has no
                            // DNS id, or its id is not listed, shows the unknown-error toast. For
                            // example, config ids [a1, b2] authenticate a connection with id b2,
                            // while id c3 gets the toast.
                            if (!ids.isEmpty()) {
                                if (!Strings.isNullOrEmpty(currentConnection.getXstreamDNSID())) {
                                    if (ids.contains(currentConnection.getXstreamDNSID())) {
                                        DnsModel mCurrentModel = null;
                                        for (DnsModel dnsModel : dnsList) {
                                            // The id match ignores case. A found entry leads to
                                            // authentication of the stored connection; the entry
                                            // itself is not used further.
                                            if (dnsModel.getDnsID().equalsIgnoreCase(currentConnection.getXstreamDNSID())) {
                                                mCurrentModel = dnsModel;
                                                break;
                                            }
                                        }
                                        if (mCurrentModel != null) {
                                            authenticateCurrentConnection();
                                        } else {
                                            Toast.makeText(playlistActivity, playlistActivity.getResources().getString(R.string.str_error_unknown), Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(playlistActivity, playlistActivity.getResources().getString(R.string.str_error_unknown), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(playlistActivity, playlistActivity.getResources().getString(R.string.str_error_unknown), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(playlistActivity, playlistActivity.getResources().getString(R.string.str_error_unknown), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else if ((currentConnection.getType().equals("onestream") &&
                        !MyApplication.getInstance().getPrefManager().isPortalLogin() && !MyApplication.getInstance().getPrefManager().isXstreamLogin())) {

                    dnsList = new ArrayList<>();

                    if (remoteConfig.getDnsArray() == null || remoteConfig.getDnsArray().isEmpty()) {
                        String mApiPath = currentConnection.getDomain_url() + RequestNames.getApiPath(currentConnection);
                        UtilMethods.printLog("auth1234_", mApiPath);
                        currentApiUrl = mApiPath;
                        // onestream is checked with a GET through onestreamAuthCallback, and the
                        // URL is recorded so that the retry paths can rebuild it.
                        new ApiRequestTask(playlistActivity, ApiRequestTask.REQUEST_TYPE_GET, mApiPath, null, onestreamAuthCallback).execute2();
                    } else {
                        dnsList.addAll(remoteConfig.getDnsArray());
                        List<String> domainUrls = new ArrayList<>();
                        List<String> ids = new ArrayList<>();
                        for (DnsModel dnsModel : dnsList) {
                            ids.add(dnsModel.getDnsID());
                        }

                        for (DnsModel dnsModel : dnsList) {
                            domainUrls.add(dnsModel.getmUrl());
                        }
                        // Same two-step domain and DNS id check as the portal branch, ending in
                        // the onestream GET.
                        if (domainUrls.contains(currentConnection.getResolvebeforedomain())) {
                            String mApiPath = currentConnection.getDomain_url() + RequestNames.getApiPath(currentConnection);
                            UtilMethods.printLog("auth1234_", mApiPath);
                            currentApiUrl = mApiPath;
                            new ApiRequestTask(playlistActivity, ApiRequestTask.REQUEST_TYPE_GET, mApiPath, null, onestreamAuthCallback).execute2();
                        } else {
                            if (!ids.isEmpty()) {
                                if (!Strings.isNullOrEmpty(currentConnection.getXstreamDNSID())) {
                                    if (ids.contains(currentConnection.getXstreamDNSID())) {
                                        DnsModel mCurrentModel = null;
                                        for (DnsModel dnsModel : dnsList) {
                                            if (dnsModel.getDnsID().equalsIgnoreCase(currentConnection.getXstreamDNSID())) {
                                                mCurrentModel = dnsModel;
                                                break;
                                            }
                                        }
                                        if (mCurrentModel != null) {
                                            String mApiPath = currentConnection.getDomain_url() + RequestNames.getApiPath(currentConnection);
                                            UtilMethods.printLog("auth1234_", mApiPath);
                                            currentApiUrl = mApiPath;
                                            new ApiRequestTask(playlistActivity, ApiRequestTask.REQUEST_TYPE_GET, mApiPath, null, onestreamAuthCallback).execute2();
                                        } else {
                                            Toast.makeText(playlistActivity, playlistActivity.getResources().getString(R.string.str_error_unknown), Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(playlistActivity, playlistActivity.getResources().getString(R.string.str_error_unknown), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(playlistActivity, playlistActivity.getResources().getString(R.string.str_error_unknown), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(playlistActivity, playlistActivity.getResources().getString(R.string.str_error_unknown), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else if (currentConnection.getType().equals("portal") &&
                        MyApplication.getInstance().getPrefManager().isPortalLogin() && UtilMethods.isDeviceCodeEnabled(remoteConfig)) {
                    // Portal logins with device code enabled are checked against the device-code
                    // endpoint before navigation.
                    authenticateWithDeviceCode();
                } else if (currentConnection.getType().equals("portal") &&
                        MyApplication.getInstance().getPrefManager().isPortalLogin() && UtilMethods.isIpCheckEnabled(remoteConfig)) {
                    // When device code is not enabled but the IP check is, the connection goes
                    // through the IP lookup and verify-device chain.
                    fetchClientIp();
                } else {
                    goToNextScreen(currentConnection);
                }
            }
        } else {
            Toast.makeText(playlistActivity, playlistActivity.getResources().getString(R.string.str_error_unknown), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the last connection with the grid hidden, then applies the twelve-hour online rule. A
     * portal connection is authenticated through authCallback and any other type is opened
     * directly. When no last connection exists, the list is loaded.
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadLastUsedConnection() {
        new BackgroundTask<Void, Void>() {
            ConnectionInfoModel lastConnection;

            @Override
            public void onStart2() {
                super.onStart2();
                progressBar.setVisibility(View.VISIBLE);
                noUserLayout.setVisibility(View.GONE);
                connectionsGrid.setVisibility(View.GONE);
            }

            @Override
            public Void process(Void... params) {
                // Use Repository for database read operation
                lastConnection = PlaylistRepository.initInstance(playlistActivity).getLastConnectionInfo();
                // The repository read runs on the background thread, and its result is used only
                // in onResult.
                return null;
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);
                progressBar.setVisibility(View.GONE);
                noUserLayout.setVisibility(View.GONE);
                connectionsGrid.setVisibility(View.VISIBLE);

                UtilMethods.printLog("auth1234_", String.valueOf(lastConnection));

                if (lastConnection != null) {
                    currentConnection = lastConnection;
                    UtilMethods.printLog("auth1234_", String.valueOf(lastConnection));
                    if (currentConnection.getLast_live_updated_time() != -1 && (System.currentTimeMillis() - currentConnection.getLast_live_updated_time()) < CHECK_INTERVAL_MS) {
                        currentConnection.setOnline(true);
                    } else {
                        currentConnection.setOnline(false);
                    }
                    if (currentConnection.getType().equals("portal")) {
                        String tokenUrl = lastConnection.getDomain_url() + "/player_api.php";

                        UtilMethods.printLog("auth1234_", tokenUrl);
                        currentApiUrl = tokenUrl;

                        new ApiRequestTask(playlistActivity, ApiRequestTask.REQUEST_TYPE_POST, tokenUrl, null, authCallback).execute2();
                    } else {
                        goToNextScreen(currentConnection);
                    }
                } else {
                    bindData();
                }
            }
        }.execute2();
    }

    /**
     * Resumes the first connection returned by getConnectionsList. In sub-user mode it checks the
     * device when the connection has an active code and otherwise opens SubProfileActivity.
     * Otherwise portal and onestream connections are authenticated through authCallback and other
     * types go on directly. With no connections, the list loads only when no auto login is pending
     * and neither login preference is set.
     */
    @SuppressLint("StaticFieldLeak")
    public final void checkLastLoggedPlaylist() {
        Log.e(LOG_TAG, "checklastloggedplaylist: called......1");
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... params) {
                // Use Repository for database read operation
                lastLoggedConnections = PlaylistRepository.initInstance(playlistActivity).getConnectionsList();
                // The list is stored in a field so that onResult can read it on the main thread.
                return null;
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);

                if (lastLoggedConnections != null && !lastLoggedConnections.isEmpty()) {
                    Log.e(LOG_TAG, "checklastloggedplaylist: called......2");
                    currentConnection = lastLoggedConnections.get(0);
                    // The twelve-hour online rule decides between the dashboard and the fetch path
                    // later in goToNextScreen.
                    if (currentConnection.getLast_live_updated_time() != -1 && (System.currentTimeMillis() - currentConnection.getLast_live_updated_time()) < CHECK_INTERVAL_MS) {
                        Log.e(LOG_TAG, "checklastloggedplaylist: called......3");
                        currentConnection.setOnline(true);
                    } else {
                        Log.e(LOG_TAG, "checklastloggedplaylist: called......4");
                        currentConnection.setOnline(false);
                    }

                    if (CommonMethods.isSubUserEnabled(remoteConfig)) {
                        Log.e(LOG_TAG, "handleConnectionClick: sub user availbel");
                        if (currentConnection.hasDeviceActiveCode()) {
                            fetchClientIp();
                        } else {
                            playlistActivity.startActivity(new Intent(playlistActivity, SubProfileActivity.class).putExtra("connectionInfoModel", currentConnection)
                                    .putExtra("is_logout_or_switch_p", playlistActivity.isLogoutOrSwitch));
                            playlistActivity.finish();
                        }
                    } else if (currentConnection.getType().equals("portal")) {
                        Log.e(LOG_TAG, "checklastloggedplaylist: called......5");

                        String domainUrl = currentConnection.getDomain_url() + "/player_api.php";

                        UtilMethods.printLog("auth1234_", domainUrl);
                        currentApiUrl = domainUrl;

                        new ApiRequestTask(playlistActivity, ApiRequestTask.REQUEST_TYPE_POST, domainUrl, null, authCallback).execute2();
                    } else if (currentConnection.getType().equals("onestream")) {

                        String mApiPath = currentConnection.getDomain_url() + RequestNames.getApiPath(currentConnection);
                        UtilMethods.printLog("auth1234_", mApiPath);
                        UtilMethods.printLog("auth1234_", mApiPath);
                        currentApiUrl = mApiPath;
                        // onestream here is a GET handled by authCallback, not
                        // onestreamAuthCallback, so authCallback's onestream expiry rules apply to
                        // the response.
                        new ApiRequestTask(playlistActivity, ApiRequestTask.REQUEST_TYPE_GET, mApiPath, null, authCallback).execute2();
                    } else {
                        Log.e(LOG_TAG, "checklastloggedplaylist: called......6");
                        goToNextScreen(currentConnection);
                    }

                } else {
                    Log.e(LOG_TAG, "checklastloggedplaylist: called......7");
                    if (!autoLoginPending && !MyApplication.getInstance().getPrefManager().isPortalLogin() && !MyApplication.getInstance().getPrefManager().isXstreamLogin()) {
                        bindData();
                    }

                }
            }
        }.execute2();
    }

    /**
     * Runs one second after the grid is bound; it hides the spinner and reveals the grid.
     */
    public final void showConnectionGrid() {
        progressBar.setVisibility(View.GONE);
        connectionsGrid.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the add-user button in device-code, IP-check and single-user modes. Nothing here makes
     * it visible again.
     */
    public final void updateAddUserVisibility() {
        if (remoteConfig != null && (UtilMethods.isDeviceCodeEnabled(remoteConfig) || UtilMethods.isIpCheckEnabled(
                remoteConfig) || UtilMethods.isSingleUserMode(remoteConfig))) {
            addUserLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The login view doubles as logout when a login preference is set, matching the label that
        // updateConnectionList sets.
        switch (v.getId()) {
            case R.id.ll_login:
                if (isUserLoggedIn()) {
                    DialogUtils.showConfirmDialog(playlistActivity, "Are you sure want to logout? It will clear all playlist and it's data. Be caution!", new DialogCallbacks.ConfirmCallback() {
                        @Override
                        public void onAccept(Dialog dialog) {
                            logoutAndClear();
                        }

                        @Override
                        public void onReject(Dialog dialog) {

                        }
                    });
                } else {
                    Analytics2.getInstance().logClick(this, "login");
                    UtilMethods.printLog("login123_", "linear_login");
                    // Remembered login is cleared before custom login opens, so the next list load
                    // does not take the remembered-login branches.
                    MyApplication.getInstance().getPrefManager().setRememberLogin(false);
                    openCustomLogin();
                }
                break;

            case R.id.ll_logout:
                Analytics2.getInstance().logClick(this, "logout");
                // The xstream flag is cleared explicitly before the general login data is cleared
                // and custom login opens.
                if (MyApplication.getInstance().getPrefManager().isXstreamLogin()) {
                    MyApplication.getInstance().getPrefManager().setXstreamLogin(false);
                }
                MyApplication.getInstance().getPrefManager().clearLoginData();
                openCustomLogin();
                break;
            case R.id.ll_no_user_found:
            case R.id.ll_add_new_user_top:
                Analytics2.getInstance().logClick(this, "Add new user");
                // Normally shows the host's add-user fragment. When the host came from auto login,
                // it opens CustomLoginActivity in add mode and finishes the host instead.
                if (!playlistActivity.isFromAutoLogin) {
                    playlistActivity.showFragment(1);
                } else {
                    playlistActivity.startActivity(new Intent(playlistActivity, CustomLoginActivity.class)
                            .putExtra("action", "add"));
                    playlistActivity.finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reloads connectionsList from the database on a background thread, marks each row online when
     * its last live update is under twelve hours old, and latches hasDeviceActiveCodes. It then
     * rebinds the grid and add-user button on the main thread. bindData, onlineUserCallback and
     * deletePendingPlaylist start it.
     */
    @SuppressLint("StaticFieldLeak")
    public class ConnectionLoadTask extends BackgroundTask<Void, Void> {

        @Override
        public void onStart2() {
            super.onStart2();
            noUserLayout.setVisibility(View.GONE);
            connectionsGrid.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.requestFocus();
        }

        @Override
        public Void process(final Void... params) {
            // Use Repository for database read operation
            connectionsList = new ArrayList<>();
            // The online flag is set on the loaded models only. It is not written back to the
            // database here.
            connectionsList = PlaylistRepository.initInstance(playlistActivity).getConnectionList();

            if (connectionsList != null) {
                for (int i = 0; i < connectionsList.size(); i++) {

                    ConnectionInfoModel connectionInfoModel = connectionsList.get(i);

                    if (connectionInfoModel.getLast_live_updated_time() != -1 && (System.currentTimeMillis() - connectionInfoModel.getLast_live_updated_time()) < CHECK_INTERVAL_MS) {
                        connectionInfoModel.setOnline(true);
                    } else {
                        connectionInfoModel.setOnline(false);
                    }

                    if (!hasDeviceActiveCodes) {
                        // Once any row has a non-empty device code, the flag stays true for the
                        // rest of the loop and the fragment's life.
                        hasDeviceActiveCodes = connectionInfoModel.getDeviceActiveCode() != null && !connectionInfoModel.getDeviceActiveCode().isEmpty();
                    }
                }
            }

            return null;
        }

        @Override
        public void onResult(Void result) {
            super.onResult(result);
            UtilMethods.printLog("connection123_", String.valueOf(connectionsList));
            UtilMethods.printLog("connection123_size", String.valueOf(connectionsList.size()));

            // updateConnectionList may start an auto login, so it runs after the list and the flag
            // above are ready.
            updateConnectionList();

            updateAddUserVisibility();
        }
    }

    /**
     * Matches the choice by its label text, so the three labels must differ. Delete fills the
     * pending fields and asks the server first when an online user and remote config exist, and
     * deletes locally otherwise. Set and remove default go to setDefaultProfile.
     */
    public final void onPopupItemSelected(ArrayList<String> texts, ConnectionInfoModel connectionInfoModel,
                                          PopupMenuAdapter.PopupMenuViewHolder holder, int position) {
        String selectedText = texts.get(position);
        if (selectedText.equals(playlistActivity.getString(R.string.str_delete))) {
            if (connectionInfoModel.getType().equals("playlist")) {
                pendingDeleteType = "m3u";
            } else {
                pendingDeleteType = "xstream";
            }
            pendingDeleteName = connectionInfoModel.getFriendly_name();
            pendingDeleteUrl = connectionInfoModel.getDomain_url();

            // Only a non-null onlineUser is required here; its user id is not checked before
            // deleteCallback sends it.
            if (onlineUser != null && playlistActivity.remoteConfigModel != null) {
                new ApiRequestTask(playlistActivity, ApiRequestTask.REQUEST_TYPE_POST, playlistActivity.remoteConfigModel.getOnlineDeleteListItem(),
                        null, deleteCallback).execute2();
            } else {
                deletePendingPlaylist();
            }
        } else if (selectedText.equals(playlistActivity.getString(R.string.set_as_default_profile))) {
            setDefaultProfile(true, connectionInfoModel);
        } else if (selectedText.equals(playlistActivity.getString(R.string.remove_as_default_profile))) {
            setDefaultProfile(false, connectionInfoModel);
        }

        // Dismiss popup after handling item selection
        popupWindow.dismiss();
    }

    /**
     * Clears the default flag on every stored connection and then, when isSet is true, flags the
     * chosen one. Setting therefore leaves exactly that connection as default, and removing leaves
     * none. Afterwards the host shows fragment 2 with isLogoutOrSwitch set, which keeps auto login
     * from firing on that view.
     */
    @SuppressLint("StaticFieldLeak")
    private void setDefaultProfile(final boolean isSet, final ConnectionInfoModel connectionInfoModel) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... params) {
                // Use Repository for database operation
                List<ConnectionInfoModel> connectionsList = PlaylistRepository.initInstance(playlistActivity).getConnectionList();

                if (connectionsList != null && !connectionsList.isEmpty()) {
                    for (ConnectionInfoModel connection : connectionsList) {
                        PlaylistRepository.initInstance(playlistActivity).setConnectionAdd(connection, false);
                    }
                }

                if (isSet) {
                    PlaylistRepository.initInstance(playlistActivity).setConnectionAdd(connectionInfoModel, true);
                }

                return null;
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);
                if (isSet) {
                    Toast.makeText(playlistActivity, "Default profile set successfully", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(playlistActivity, "Default profile removed successfully", Toast.LENGTH_SHORT).show();
                }
                // Marking a switch stops onCreateView and updateConnectionList from logging in
                // with the new default straight away.
                playlistActivity.isLogoutOrSwitch = true;
                playlistActivity.showFragment(2);
            }
        }.execute2();
    }

    /**
     * Logs in with the connection's device code: a GET to the remote online-login URL with the
     * code appended. Status 001 in the first authentification entry counts as success. The
     * returned host and credentials are stored as a portal connection and become
     * currentConnection, and success continues to goToNextScreen. A null currentConnection only
     * shows the unknown-error toast.
     */
    public final void authenticateWithDeviceCode() {
        if (currentConnection != null) {
            String baseUrl = remoteConfig.getOnlineLogin() + currentConnection.getDeviceActiveCode();
            new ApiRequestTask(playlistActivity, ApiRequestTask.REQUEST_TYPE_GET, baseUrl, null, new ApiCallback() {
                @Override
                public void onStart() {
                    progressDialog = new ProgressDialog(playlistActivity);
                    progressDialog.setMessage(playlistActivity.getString(R.string.str_checking));
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                }

                @Override
                public void onResponse(@Nullable String response) {
                    try {
                        if (!PlayerUtils.isNullOrEmpty(response)) {
                            JSONObject jsonObject = new JSONObject(response);

                            if (jsonObject.has("authentification") && jsonObject.get("authentification") instanceof JSONArray) {
                                JSONArray ja_data = jsonObject.getJSONArray("authentification");

                                if (ja_data.length() > 0) {
                                    JSONObject j_object = ja_data.getJSONObject(0);
                                    // getString reads the status as text, so a numeric value would
                                    // have to print as 001 to match, which a plain number does
                                    // not.
                                    if (j_object.has("status") && j_object.getString("status").equalsIgnoreCase("001")) {
                                        MyApplication.getInstance().getPrefManager().setPlaylistLoggedIn(true);
                                        loginSucceeded = true;
                                        ConnectionInfoModel connectionInfoModels = new ConnectionInfoModel();
                                        connectionInfoModels.setFriendly_name(currentConnection.getFriendly_name());
                                        connectionInfoModels.setDomain_url(UtilMethods.normalizeUrl(j_object.getString("host")));
                                        connectionInfoModels.setUsername(j_object.getString("username"));
                                        connectionInfoModels.setPassword(j_object.getString("password"));
                                        connectionInfoModels.setType("portal");
                                        connectionInfoModels.setEpg_mode("Normal");
                                        connectionInfoModels.setEpg_offset("0");
                                        connectionInfoModels.setGroup_channel_numbering("Yes");
                                        connectionInfoModels.setOnline(false);
                                        connectionInfoModels.setExpire_date(-1);
                                        connectionInfoModels.setDeviceActiveCode(currentConnection.getDeviceActiveCode());

                                        // Use Repository for insert/update
                                        long l = PlaylistRepository.initInstance(playlistActivity).insertConnectionSimple(currentConnection.getFriendly_name(), UtilMethods.normalizeUrl(currentConnection.getDomain_url()));
                                        // The insert uses the connection's old name and domain. A
                                        // positive result means the row is reread and updated with
                                        // the returned host and credentials, and it becomes
                                        // currentConnection.
                                        if (l > 0) {
                                            ConnectionInfoModel connectionInfoModel = PlaylistRepository.initInstance(playlistActivity).getConnectionByUidAlt(l);
                                            if (connectionInfoModel != null) {
                                                connectionInfoModel.setDomain_url(UtilMethods.normalizeUrl(j_object.getString("host")));
                                                connectionInfoModel.setUsername(j_object.getString("username"));
                                                connectionInfoModel.setPassword(j_object.getString("password"));
                                                connectionInfoModel.setType("portal");
                                                connectionInfoModel.setDeviceActiveCode(currentConnection.getDeviceActiveCode());

                                                PlaylistRepository.initInstance(playlistActivity).updateConnectionFull(connectionInfoModel);
                                                currentConnection = connectionInfoModel;
                                            } else {
                                                // When the reread fails, the built model takes the
                                                // old uid so that updateConnectionFull targets the
                                                // existing row.
                                                connectionInfoModels.setUid(currentConnection.getUid());
                                                PlaylistRepository.initInstance(playlistActivity).updateConnectionFull(connectionInfoModels);
                                                currentConnection = connectionInfoModels;
                                            }
                                        } else {
                                            PlaylistRepository.initInstance(playlistActivity).updateConnectionInfo(connectionInfoModels);
                                            currentConnection = connectionInfoModels;
                                        }
                                    } else {
                                        MyApplication.getInstance().getPrefManager().setPlaylistLoggedIn(false);
                                        loginSucceeded = false;
                                    }
                                } else {
                                    MyApplication.getInstance().getPrefManager().setPlaylistLoggedIn(false);
                                    loginSucceeded = false;
                                }
                            } else {
                                MyApplication.getInstance().getPrefManager().setPlaylistLoggedIn(false);
                                loginSucceeded = false;
                            }
                        } else {
                            MyApplication.getInstance().getPrefManager().setPlaylistLoggedIn(false);
                            loginSucceeded = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        MyApplication.getInstance().getPrefManager().setPlaylistLoggedIn(false);
                        loginSucceeded = false;
                    }
                }

                @Override
                public void onStream(@Nullable InputStream stream) {

                }

                @Nullable
                @Override
                public RequestBody getRequestBody() {
                    return null;
                }

                @Override
                public void onError(@Nullable String errMsg, int responseCode) {
                    // Both failures, an error response or a parsed failure in onSuccess, show the
                    // same expired-or-invalid message.
                    progressDialog.dismiss();
                    Toast.makeText(playlistActivity, "Code is Expired or Invalid!", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess() {
                    progressDialog.dismiss();
                    if (loginSucceeded) {
                        goToNextScreen(currentConnection);
                    } else {
                        Toast.makeText(playlistActivity, "Code is Expired or Invalid!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Nullable
                @Override
                public HashMap<String, String> getHeaders() {
                    return null;
                }
            }).execute2();

        } else {
            Toast.makeText(playlistActivity, playlistActivity.getResources().getString(R.string.str_error_unknown), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Authenticates currentConnection, which must be non-null. onestream sends a GET to its API
     * path and other types a POST to player_api.php. Both record the URL for retries and are
     * handled by authCallback.
     */
    public final void authenticateCurrentConnection() {
        if (currentConnection.isOneStream()) {
            String mApiPath = currentConnection.getDomain_url() + RequestNames.getApiPath(currentConnection);
            UtilMethods.printLog("auth1234_", mApiPath);
            currentApiUrl = mApiPath;
            new ApiRequestTask(playlistActivity, ApiRequestTask.REQUEST_TYPE_GET, mApiPath, null, authCallback).execute2();
        } else {

            String tokenUrl = currentConnection.getDomain_url() + "/player_api.php";

            UtilMethods.printLog("auth1234_", tokenUrl);
            currentApiUrl = tokenUrl;

            new ApiRequestTask(playlistActivity, ApiRequestTask.REQUEST_TYPE_POST, tokenUrl, null, authCallback).execute2();
        }
    }

    /**
     * Writes one remote xstream entry as a portal connection with its username and password and
     * the default EPG settings. The model has no uid when it is passed to updateConnectionInfo.
     */
    public final void addXstreamConnection(OnlineUserModel.XstreamList xstreamList) {
        ConnectionInfoModel connectionInfoModel = new ConnectionInfoModel();
        connectionInfoModel.setFriendly_name(xstreamList.getName());
        connectionInfoModel.setDomain_url(UtilMethods.normalizeUrl(xstreamList.getUrl()));
        connectionInfoModel.setUsername(xstreamList.getUsername());
        connectionInfoModel.setPassword(xstreamList.getPwd());
        connectionInfoModel.setType("portal");
        connectionInfoModel.setEpg_mode("Normal");
        connectionInfoModel.setEpg_offset("0");
        connectionInfoModel.setGroup_channel_numbering("Yes");
        connectionInfoModel.setOnline(false);
        connectionInfoModel.setExpire_date(-1);
        PlaylistRepository.initInstance(playlistActivity).updateConnectionInfo(connectionInfoModel);
    }

    /**
     * Finds the public IP on a background thread, then posts the verify-device request. With no
     * usable check URL a built-in lookup is used, and otherwise the configured one. A second
     * lookup using the remote config's key may replace the IP with the one it reports. Any failure
     * is logged and yields null, and localIp then keeps its last value.
     */
    private void fetchClientIp() {
        new BackgroundTask<String, String>() {
            @Override
            public String process(String... params) {
                String ip = null;
                try {
                    AppUtils appUtils = new AppUtils();
                    // A check URL counts as unusable when it is empty, is the text #, or lacks
                    // http. Since https also contains http, both schemes count as usable.
                    if (remoteConfig.getCheck_ip().equals("") || remoteConfig.getCheck_ip().equals("#") ||
                            !remoteConfig.getCheck_ip().contains("http")) {
                        String result = appUtils.fetchUrl("https://checkip.justwatch.com/");
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.has("ip")) {
                            ip = jsonObject.getString("ip");
                        }
                        // The second lookup runs only when the first returned a non-empty ip. Its
                        // ip field, when present, overwrites the first result.
                        if (ip != null && !ip.equals("")) {
                            result = appUtils.fetchUrl("http://api.ipstack.com/" + ip + "?access_key=YOUR_IPSTACK_ACCESS_KEY");
                            jsonObject = new JSONObject(result);
                            if (jsonObject.has("ip")) {
                                ip = jsonObject.getString("ip");
                            }
                        }
                    } else {
                        String url = remoteConfig.getCheck_ip();
                        String result = appUtils.fetchUrl(url);
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.has("ip")) {
                            ip = jsonObject.getString("ip");
                        }

                        if (ip != null && !ip.equals("")) {
                            String lookupKey = remoteConfig.getIp_stack_key();
                            result = appUtils.fetchUrl("http://api.ipstack.com/" + ip + "?access_key=" + lookupKey);
                            jsonObject = new JSONObject(result);
                            if (jsonObject.has("ip")) {
                                ip = jsonObject.getString("ip");
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e(LOG_TAG, "doInBackground: catch:" + e.getMessage());
                }
                return ip;
            }

            @Override
            public void onResult(@Nullable String result) {
                super.onResult(result);
                if (result != null) {
                    // A failed lookup keeps the earlier localIp, the loopback default unless an
                    // earlier lookup succeeded.
                    localIp = result;
                }
                // deviceActiveCode must be set before the request, because activeDeviceCallback's
                // body and the later playlist sync both read it.
                deviceActiveCode = currentConnection.getDeviceActiveCode();
                String verifyDeviceUrl = remoteConfig.getVerifyDevice();
                new ApiRequestTask(playlistActivity, ApiRequestTask.REQUEST_TYPE_POST,
                        verifyDeviceUrl, null, activeDeviceCallback).execute2();
            }
        }.execute2();
    }

    /**
     * The VPN button is shown only when a config exists, VPN is on and UtilMethods allows it.
     * Every other case hides it, and only the shown case gets a click handler.
     */
    private void setupVpnButton() {
        RemoteConfigModel config = MyApplication.getRemoteConfig();
        if (config != null) {
            if (config.isIs_vpn_on()) {
                if (UtilMethods.isVpnAllowed(config)) {
                    vpnLayout.setVisibility(View.VISIBLE);
                    vpnLayout.setOnClickListener(v -> openVpnSettings(v));
                } else {
                    vpnLayout.setVisibility(View.GONE);
                }
            } else {
                vpnLayout.setVisibility(View.GONE);
            }
        } else {
            vpnLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the VPN settings through the fragment's own startActivity. Unlike the other navigation
     * here, it does not finish the host, so back returns to this list.
     */
    public final void openVpnSettings(View v) {
        Analytics2.getInstance().logClick(this, "Vpn");
        Intent intent = new Intent(playlistActivity, SettingsFragmentActivity.class);
        intent.putExtra("req_name", RequestNames.REQ_VPN);
        intent.putExtra("req_tag", 19);
        startActivity(intent);
    }

    /**
     * Clears connections, live channels, VODs, series and EPG on a background thread, but only
     * when any connection exists. In onResult the login preferences are reset and custom login
     * opens whether or not anything was deleted.
     */
    public final void logoutAndClear() {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(@NonNull Void... params) {
                // Use Repository for database operations
                connectionsList = new ArrayList<>();
                connectionsList = PlaylistRepository.initInstance(playlistActivity).getConnectionList();

                if (connectionsList != null && !connectionsList.isEmpty()) {
                    PlaylistRepository.initInstance(playlistActivity).clearConnectionsLocal();
                    PlaylistRepository.initInstance(playlistActivity).deleteLiveChannels();
                    PlaylistRepository.initInstance(playlistActivity).clearVods();
                    PlaylistRepository.initInstance(playlistActivity).clearSeriesAll();
                    PlaylistRepository.initInstance(playlistActivity).clearEpgs();
                }
                return null;
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);
                // The xstream, playlist and auto-login flags are all cleared before opening custom
                // login, so the next list load takes none of the logged-in branches.
                MyApplication.getInstance().getPrefManager().setXstreamLogin(false);
                MyApplication.getInstance().getPrefManager().setPlaylistLoggedIn(false);
                MyApplication.getInstance().getPrefManager().setFromAutoLogin(false);
                openCustomLogin();
            }
        }.execute2();
    }
}
