package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bigsmoke.main.player.R;
import com.quavetia.networking.ApiRequestTask;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.PlaylistLoginActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.fragments.LiveClassicFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.DnsModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import common.Analytics2;
import app.common.AnalyticsTracker;

import callbacks.ApiCallback;

import app.helper.CommonMethods;
import helper.DialogCallbacks;
import adapters.DnsServerAdapter;

public class XstreamAutoLoginFragment extends Fragment implements View.OnClickListener {
    /**
     * Shared by every instance. The item click dismisses whatever dialog this field holds when the
     * tap happens, which is the most recently created one.
     */
    public static Dialog dialog;
    public static String currentUrl = "";

    public CustomLoginActivity activity;
    public TextView dnsTitleView;
    public ProgressBar progressBar;
    public ImageView logoView;
    public ArrayList<DnsModel> dnsList;

    public int dnsIndex = 0;

    /**
     * Read once when the fragment is constructed. It may be null, in which case loadDnsList does
     * nothing.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();

    public boolean hasDropdown = false;
    public boolean isB2cAuth = false;
    public String username, password, dnsTitle;
    public int dnsCount;
    public String friendlyName, dnsId;

    public EditText serverUrlInput;
    public AnalyticsTracker dnsManager;
    public EditText passwordInput, usernameInput, playlistNameInput, subDomainInput;
    public RelativeLayout serverNameLayout;
    public String selectedServerName = "";
    public boolean isPanelVisible = false;
    public ConnectionInfoModel connectionInfo;
    public boolean isCustomUrlEnabled = false;
    public boolean formShown = false;

    /**
     * Static accessors that read or write fields of the given fragment or forward to its methods.
     * They add no checks of their own.
     */
    public static void setFriendlyName(XstreamAutoLoginFragment fragment, String s) {
        fragment.friendlyName = s;
    }

    public static void setDnsIndex(XstreamAutoLoginFragment fragment, int i) {
        fragment.dnsIndex = i;
    }

    public static CustomLoginActivity getLoginActivity(XstreamAutoLoginFragment fragment) {
        return fragment.activity;
    }

    public static ConnectionInfoModel callSaveConnectionInfo(XstreamAutoLoginFragment fragment, String s, String s1) {
        return fragment.saveConnectionInfo(s, s1);
    }

    public static int getDnsCount(XstreamAutoLoginFragment fragment) {
        return fragment.dnsCount;
    }

    public static EditText getServerUrlInput(XstreamAutoLoginFragment fragment) {
        return fragment.serverUrlInput;
    }

    public static void setSelectedServerName(XstreamAutoLoginFragment fragment, String s) {
        fragment.selectedServerName = s;
    }

    public static void callShowDnsPanel(XstreamAutoLoginFragment fragment, boolean z, int i) {
        fragment.showDnsPanel(z, i);
    }

    public static void setConnectionInfo(XstreamAutoLoginFragment fragment, ConnectionInfoModel model) {
        fragment.connectionInfo = model;
    }

    public static boolean getCustomUrlEnabled(XstreamAutoLoginFragment fragment) {
        return fragment.isCustomUrlEnabled;
    }

    public static void callApplyDns(XstreamAutoLoginFragment fragment, DnsModel model) {
        fragment.applyDns(model);
    }

    // Stores the connection in the background, then opens the data fetch screen
    @SuppressLint("StaticFieldLeak")
    private void saveConnectionAndFetch(final ConnectionInfoModel model) {
        new BackgroundTask<Void, Void>() {
            @Override
            public void onResult(Void result) {
                super.onResult(result);
                Intent intent = new Intent(activity, FetchDataActivity.class);
                intent.putExtra("connectionInfoModel", model);
                activity.startActivity(intent);
                activity.finish();
            }

            @Override
            public Void process(Void... voids) {
                PlaylistRepository.initInstance(activity).saveConnection(model);
                return null;
            }
        }.execute2();
    }

    /**
     * Each branch starts the next screen and finishes the host activity. Online connections go
     * straight to the dashboard, and offline ones are saved and fetched first. A null model, or a
     * user who is not logged in, goes to the playlist login screen.
     */
    private void goNext(ConnectionInfoModel model) {
        Log.e("XstreamAutoLoginFrag",
                new StringBuilder().append("goNext: called----------------1")
                .append(model == null ? " model is null " : model.toString()).toString());
        if (MyApplication.getInstance().getPrefManager().isLoggedIn() && model != null) {
            Log.e("XstreamAutoLoginFrag", "goNext: called----------------2");
            // The connection is updated before its online flag is read. In multi-profile mode, an
            // online connection is updated a second time with the current time as its last live
            // update.
            updateConnection(model);
            boolean online = model.isOnline();
            Log.e("XstreamAutoLoginFrag", "goNext: called----------------3");
            if (!online) {
                Log.e("XstreamAutoLoginFrag", "goNext: called----------------4");
                saveConnectionAndFetch(model);
            } else {
                if (LoginPortalFragment.isMultiProfileAutoLogin(remoteConfig)) {
                    model.setLast_live_updated_time(System.currentTimeMillis());
                    updateConnection(model);
                }
                Log.e("XstreamAutoLoginFrag", "goNext: called----------------5");
                Intent intent = new Intent(activity, DashBoardActivity.class);
                intent.putExtra("connectionInfoModel", model);
                activity.startActivity(intent);
                activity.finish();
            }
        } else {
            Log.e("XstreamAutoLoginFrag", "goNext: called----------------6");
            // The multi-profile flag is passed along so the playlist login screen can tell this
            // case apart.
            activity.startActivity(new Intent(activity, PlaylistLoginActivity.class).putExtra("isfromautologin", true)
                    .putExtra("is_logout_or_switch_p", LoginPortalFragment.isMultiProfileAutoLogin(remoteConfig)));
            activity.finish();
        }
    }

    public static void setDnsCount(XstreamAutoLoginFragment fragment, int i) {
        fragment.dnsCount = i;
    }

    public static void callHandleConnection(XstreamAutoLoginFragment fragment, ConnectionInfoModel model) {
        fragment.handleConnection(model);
    }

    public static boolean getFormShown(XstreamAutoLoginFragment fragment) {
        return fragment.formShown;
    }

    public static TextView getDnsTitleView(XstreamAutoLoginFragment fragment) {
        return fragment.dnsTitleView;
    }

    public static EditText getPlaylistNameInput(XstreamAutoLoginFragment fragment) {
        return fragment.playlistNameInput;
    }

    public static void callSetSubDomainVisible(XstreamAutoLoginFragment fragment, boolean z, int i) {
        fragment.setSubDomainVisible(z, i);
    }

    public static void setUsername(XstreamAutoLoginFragment fragment, String s) {
        fragment.username = s;
    }

    public static ProgressBar getProgressBar(XstreamAutoLoginFragment fragment) {
        return fragment.progressBar;
    }

    public static ApiCallback callCreateLoginCallback(XstreamAutoLoginFragment fragment, String s, String s1) {
        return fragment.createLoginCallback(s, s1);
    }

    public static ApiCallback callCreatePlayerApiTask(XstreamAutoLoginFragment fragment, String s, String s1) {
        return fragment.createPlayerApiTask(s, s1);
    }

    // Full-screen dialog listing the DNS server titles; a tap reports the chosen position
    public static void showDnsServerDialog(final Context mContext, final DialogCallbacks.OnCountSelectedListener listener,
            ArrayList<DnsModel> dnsModels) {
        dialog = new Dialog(mContext, R.style.ThemeDialog);
        dialog.setContentView(R.layout.dialog_dnsserver);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler_sf);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        View okButton = dialog.findViewById(R.id.sp_btn_ok);
        View cancelButton = dialog.findViewById(R.id.sp_btn_cancel);
        ((TextView) dialog.findViewById(R.id.txttitlename)).setText("Choose Server");
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < dnsModels.size(); i++) {
            titles.add(dnsModels.get(i).getDnsTitle());
        }
        DnsServerAdapter adapter = new DnsServerAdapter(mContext, titles,
                new DnsServerAdapter.ItemListener() {
            @Override
            public void onItemClick(DnsServerAdapter.ViewHolder holder, int position) {
                XstreamAutoLoginFragment.dialog.dismiss();
                if (listener != null) {
                    listener.onCountSelected(position);
                }
            }

            @Override
            public void onItemFocused(DnsServerAdapter.ViewHolder holder, int position, boolean hasFocused) {}
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // With OK and Cancel hidden, a choice can only be made by tapping an item.
        cancelButton.setVisibility(View.GONE);
        okButton.setVisibility(View.GONE);
        // -1 is MATCH_PARENT, which makes the dialog fill the window in both directions.
        dialog.getWindow().setLayout(-1, -1);
        dialog.show();
    }

    public static AnalyticsTracker getDnsManager(XstreamAutoLoginFragment fragment) {
        return fragment.dnsManager;
    }

    private void loadDnsList() {
        // With no remote config, the logo is not loaded and dnsList stays unset.
        if (remoteConfig == null)
            return;
        CommonMethods.loadImage(activity,"app_logo",logoView, R.drawable.logo_wide);

        dnsList = new ArrayList<>();
        // Copies the config's DNS array into a new list, so adding to dnsList does not touch the
        // config's array.
        dnsList.addAll(remoteConfig.getDnsArray());
        // Auto-login is attempted only for a logged-in user. Multi-profile mode uses the default
        // login, and otherwise stored connections are loaded.
        if (MyApplication.getInstance().getPrefManager().isLoggedIn()) {
            if (LoginPortalFragment.isMultiProfileAutoLogin(remoteConfig)) {
                handleDefaultLogin();
            } else {
                new ConnectionLoadTask(null).execute2();
            }
        }
    }

    public static boolean getPanelVisible(XstreamAutoLoginFragment fragment) {
        return fragment.isPanelVisible;
    }

    @Override
    @SuppressLint("StaticFieldLeak")
    public void onClick(View v) {
        final int id = v.getId();

        if (id == R.id.btn_login) {
            if (validateInputs()) {
                Analytics2.getInstance().trackFragmentClick(this, "login");
                // Without a visible form, any previously held connection is dropped, so this login
                // starts without one.
                if (!formShown) {
                    connectionInfo = null;
                }

                username = usernameInput.getText().toString();
                password = passwordInput.getText().toString();
                friendlyName = playlistNameInput.getText().toString();

                if (hasDropdown) {
                    Analytics2.trackClick("Xstream Auto Login DropDown", activity);
                    final int position = dnsIndex;
                    dnsId = dnsList.get(position).getDnsID();
                    dnsTitle = dnsList.get(position).getDnsTitle();

                    new BackgroundTask<Void, Void>() {
                        public List<ConnectionInfoModel> connections;
                        public ArrayList<String> friendlyNames;
                        public String url;
                        public String apiUrl;

                        {
                            // This initializer runs when the task is constructed, before onStart2.
                            // The server URL is taken from the DNS entry at the captured position,
                            // so dnsIndex must be a valid index into dnsList at click time.
                            url = ((DnsModel) XstreamAutoLoginFragment.getDnsList(XstreamAutoLoginFragment.this)
                                    .get(position)).getmUrl();
                            apiUrl = ((DnsModel) XstreamAutoLoginFragment.getDnsList(XstreamAutoLoginFragment.this)
                                    .get(position)).getmUrl() + "/player_api.php";
                        }

                        @Override
                        public void onStart2() {
                            super.onStart2();
                            // The custom URL replaces both fields. It is applied before the
                            // wildcard step, so a "*" typed into the custom URL is also
                            // substituted.
                            if (isCustomUrlEnabled) {
                                url = serverUrlInput.getText().toString();
                                apiUrl = serverUrlInput.getText().toString() + "/player_api.php";
                            }
                            // Only apiUrl gets the wildcard value. url keeps the raw "*", and
                            // process falls back to that raw value if the lookup fails.
                            if (isPanelVisible) {
                                String wildcard = XstreamAutoLoginFragment.getWildcardInput(XstreamAutoLoginFragment.this)
                                        .getText().toString();
                                apiUrl = apiUrl.replace("*", wildcard);
                            }
                            XstreamAutoLoginFragment.getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                            XstreamAutoLoginFragment.getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            XstreamAutoLoginFragment.getLoginProgress(XstreamAutoLoginFragment.this).requestFocus();
                        }

                        @Override
                        public void onResult(Void result) {
                            super.onResult(result);
                            if (connections != null && !connections.isEmpty()) {
                                friendlyNames = new ArrayList<String>();

                                for (ConnectionInfoModel connection : connections) {
                                    friendlyNames.add(connection.getFriendly_name());
                                }

                                if (friendlyNames != null && !friendlyNames.isEmpty()) {

                                    // The exact, case-sensitive contains() call gates the
                                    // case-insensitive loop. A name that differs from a saved one
                                    // only in letter case is therefore not rejected.
                                    if (friendlyNames.contains(playlistNameInput.getText().toString())) {
                                        for (String recName : friendlyNames) {
                                            if (recName.equalsIgnoreCase(playlistNameInput.getText().toString())) {
                                                playlistNameInput.setError(activity.getString(R.string.already_playlist_exist_error));
                                                playlistNameInput.requestFocus();
                                                Toast.makeText(activity, "" + activity.getString(R.string.already_playlist_exist_error),
                                                        Toast.LENGTH_LONG).show();
                                                // On a duplicate name, the button and progress
                                                // states set in onStart2 are restored, and the
                                                // return skips the login request.
                                                XstreamAutoLoginFragment.getLoginButton(XstreamAutoLoginFragment.this)
                                                        .setVisibility(View.VISIBLE);
                                                XstreamAutoLoginFragment.getLoginProgress(XstreamAutoLoginFragment.this)
                                                        .setVisibility(View.GONE);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }

                            // playerApiUrl always ends with /player_api.php, apiUrl is the base without it
                            String playerApiUrl;
                            if (apiUrl.contains("/player_api.php")) {
                                playerApiUrl = apiUrl;
                                apiUrl = playerApiUrl.replace("/player_api.php", "");
                            } else {
                                playerApiUrl = apiUrl + "/player_api.php";
                            }

                            UtilMethods.logMessage("XstreamAutoLoginFrag_auth1234_", playerApiUrl);

                            // Static field, so it holds the player API URL of the most recent
                            // dropdown login across all instances.
                            currentUrl = playerApiUrl;
                            if (isB2cAuth) {
                                // The B2C path posts to the base URL plus "/play/b2c/v1/auth"
                                // instead of the player API. Both paths use request code 11111.
                                apiUrl = playerApiUrl.replace("/player_api.php", "");
                                String specialCaseUrl = apiUrl + "/play/b2c/v1/auth";
                                ApiRequestTask apiRequestTask = new ApiRequestTask(activity, 11111, specialCaseUrl, null,
                                        XstreamAutoLoginFragment.callCreateSessionCall(XstreamAutoLoginFragment.this, apiUrl, url));
                                apiRequestTask.execute2();
                            } else {
                                ApiRequestTask apiRequestTask2 = new ApiRequestTask(activity, 11111, playerApiUrl, null, createPlayerApiTask(apiUrl, url));
                                apiRequestTask2.execute2();
                            }
                        }

                        @Override
                        public Void process(Void... voids) {

                            try {
                                // Any exception here, including one from the repository read,
                                // resets apiUrl to the bare server URL. In that case connections
                                // may stay null, which onResult tolerates.
                                connections = PlaylistRepository.initInstance(activity).getConnectionList();
                                // apiUrl becomes the string form of whatever the fetch returns.
                                // onResult then normalizes it against the "/player_api.php"
                                // suffix.
                                apiUrl = LiveClassicFragment.fetchUrlContent(new URL(apiUrl)).toString();
                            } catch (Exception e) {
                                e.printStackTrace();
                                apiUrl = url;
                            }
                            return null;
                        }
                    }
                            .execute2();

                } else {
                    Analytics2.trackClick("Xstream Auto Login Normal", activity);
                    // The dropdown index is discarded, and the normal path always works from index
                    // 0.
                    dnsIndex = 0;
                    loginWithDnsList();
                }
            }
        } else if (id == R.id.rl_server_name) {
            if (dnsList != null && dnsList.size() > 0) {
                ArrayList<String> sList = new ArrayList<>();
                for (int i = 0; i < dnsList.size(); i++
                ) {
                    sList.add(dnsList.get(i).getDnsTitle());

                }
                showOptionsDialog(new ArrayList<>(sList), serverNameLayout, new DialogCallbacks.OnIntSelectedListener() {
                    @Override
                    public void onIntSelected(int selectedInt) {
                        // An entry with an empty URL shows the subdomain input. An entry
                        // containing "*" shows the DNS panel, whose wildcard input onStart2 uses
                        // to replace the "*".
                        setSubDomainVisible(((DnsModel) XstreamAutoLoginFragment.getDnsList(XstreamAutoLoginFragment.this)
                                .get(selectedInt)).getmUrl().isEmpty(), selectedInt);
                        showDnsPanel(((DnsModel) XstreamAutoLoginFragment.getDnsList(XstreamAutoLoginFragment.this)
                                .get(selectedInt)).getmUrl().contains("*"), selectedInt);
                    }
                });
            } else {
                // With no DNS entries, the panel flag is cleared so onStart2 skips the wildcard
                // substitution.
                isPanelVisible = false;
                subDomainInput.setText("");
            }
        }
    }
}
