package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import com.bigsmoke.main.player.R;
import com.google.common.base.Strings;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.DnsModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import app.common.AnalyticsTracker;
import app.common.RequestNames;

import callbacks.ApiCallback;

/**
 * Login screen fragment that collects a server, a playlist name, a username and a password. It is
 * the click listener for the login button and, when a dropdown is used, for the server-name row.
 */
public class XstreamAutoLoginFragment extends Fragment implements View.OnClickListener {

    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public static final String TAG = "XstreamAutoLoginFrag";

    public EditText serverUrlInput, usernameInput, passwordInput, subDomainInput, playlistNameInput;

    public TextView loginButton, vpnButton, userListButton, rememberText, dnsTitleView;
    public RelativeLayout serverNameLayout;
    public FrameLayout vpnButton2;

    public ProgressBar loginProgress, progressBar;
    public LinearLayout formLayout, defaultProfileLayout, checkboxLayout;
    public ImageView logoView;
    public LinearLayoutCompat subDomainLayout, xstreamDomainLayout;

    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    public CustomLoginActivity activity;
    public ArrayList<DnsModel> dnsList;
    public List<ConnectionInfoModel> connectionList;
    public ConnectionInfoModel connectionInfo;
    public AnalyticsTracker dnsManager;
    public PopupWindow dnsPopup;

    /**
     * Static, so every instance of this fragment shares these values and they outlive any single
     * view.
     */
    public static String currentUrl = "";
    public static boolean loginInProgress;

    public String param2, dnsId;
    public String dnsServerName;
    public String friendlyName, profileName;
    public String username, password, serverName;
    public String defaultProtocol = "Normal";
    public String autoLoginFlag = "Yes";

    public int dnsIndex = 0;
    public int dnsCount;

    public boolean autoLoginEnabled = true;
    public boolean hasDropdown = false;

    public String param2Value = "";
    public boolean isDnsLoading = false;
    public boolean isLegalShown = false;
    public boolean isB2cAuth = false;

    public String dnsAddress = "";
    public String selectedServerName = "";
    public boolean isPanelVisible = false;
    public boolean isCustomUrlEnabled = false;

    public boolean formShown = false;
    public long expireDate;
    public String subDomainName;
    public String dnsTitle;
    /**
     * Static as well, so only one dialog reference exists for all instances.
     */
    public static Dialog dialog;

    /**
     * These static accessors let code outside the instance read and write the fragment's fields
     * and call its methods.
     */
    public static boolean getHasDropdown(XstreamAutoLoginFragment fragment) {
        return fragment.hasDropdown;
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one error is shown at a
     * time. The server or URL checks come first, then the playlist name, username and password.
     * Returns true only when every check that applies has passed.
     */
    private boolean validateInputs() {
        // dnsTitleView is bound only when hasDropdown is true, so it is read only under that flag.
        if (hasDropdown && dnsTitleView.getText().toString().length() <= 0) {
            Toast.makeText(activity, "" + activity.getString(R.string.select_server_warning), Toast.LENGTH_SHORT).show();
            return false;
        } else if (isPanelVisible) {
            if (subDomainInput.getText().toString().length() == 0) {
                subDomainInput.setError(activity.getString(R.string.login_enter_sub_domain));
                subDomainInput.requestFocus();
                return false;
            }
            if (subDomainInput.getText().toString().contains("http")) {
                subDomainInput.setError(activity.getString(R.string.login_enter_valid_url));
                subDomainInput.requestFocus();
            }
            if (subDomainInput.getText().toString().contains(".")) {
                subDomainInput.setError(activity.getString(R.string.login_enter_valid_url));
                subDomainInput.requestFocus();
            }
        }
        // A custom URL must be non-empty, contain "http", contain no space and contain a ":".
        if (isCustomUrlEnabled) {
            if (serverUrlInput.getText().toString().length() == 0) {
                serverUrlInput.setError(activity.getString(R.string.login_enter_valid_url));
                serverUrlInput.requestFocus();
                return false;
            }
            if (!serverUrlInput.getText().toString().contains("http")) {
                serverUrlInput.setError(activity.getString(R.string.str_error_url_contain_http));
                serverUrlInput.requestFocus();
                return false;
            }
            if (serverUrlInput.getText().toString().contains(" ")) {
                serverUrlInput.setError(activity.getString(R.string.login_enter_valid_url));
                serverUrlInput.requestFocus();
                return false;
            }
            if (serverUrlInput.getText().toString().length() > 0) {
                if (!serverUrlInput.getText().toString().contains(":")) {
                    serverUrlInput.setError(activity.getString(R.string.login_enter_valid_url));
                    serverUrlInput.requestFocus();
                    return false;
                }
            } else {
                serverUrlInput.setError(activity.getString(R.string.login_enter_valid_url));
                serverUrlInput.requestFocus();
                return false;
            }
        }
        // Empty-field checks come before the space checks, so an empty username reports "enter
        // user name" rather than "invalid".
        if (playlistNameInput.getText().toString().length() <= 0) {
            playlistNameInput.setError(activity.getString(R.string.login_enter_friendly_name));
            return false;
        } else if (usernameInput.getText().toString().length() <= 0) {
            usernameInput.setError(activity.getString(R.string.login_enter_user_name));
            return false;
        } else if (passwordInput.getText().toString().length() <= 0) {
            passwordInput.setError(activity.getString(R.string.login_enter_password));
            return false;
        } else if (usernameInput.getText().toString().contains(" ")) {
            usernameInput.setError(activity.getString(R.string.login_enter_user_namevalid));
            return false;
        } else if (!passwordInput.getText().toString().contains(" ")) {
            return true;
        } else {
            passwordInput.setError(activity.getString(R.string.login_enter_pass_valid));
            return false;
        }
    }

    public static void callApplyProfile(XstreamAutoLoginFragment fragment, ConnectionInfoModel model) {
        fragment.goNext(model);
    }

    public static long getExpireDate(XstreamAutoLoginFragment fragment) {
        return fragment.expireDate;
    }

    public static LinearLayout getCheckboxLayout(XstreamAutoLoginFragment fragment) {
        return fragment.checkboxLayout;
    }

    public static EditText getSubDomainInput(XstreamAutoLoginFragment fragment) {
        return fragment.subDomainInput;
    }

    public static void setExpireDate(XstreamAutoLoginFragment fragment, long value) {
        fragment.expireDate = value;
    }

    public static boolean getDnsLoading(XstreamAutoLoginFragment fragment) {
        return fragment.isDnsLoading;
    }

    public static void setDnsAddress(XstreamAutoLoginFragment fragment, String value) {
        fragment.dnsAddress = value;
    }

    public static ApiCallback newLoginCallback(XstreamAutoLoginFragment fragment, String username, String password) {
        return fragment.createLoginCallback(username, password);
    }

    /**
     * The anonymous task holds a reference to this fragment, which is why the lint warning is
     * suppressed.
     */
    @SuppressLint({"StaticFieldLeak"})
    private void saveConnectionInBackground(final ConnectionInfoModel connectionInfoModel) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... params) {
                // The last-login playlist is written inside the task's process() rather than
                // directly in this method.
                PlaylistRepository.initInstance(XstreamAutoLoginFragment.getCustomLoginActivity(XstreamAutoLoginFragment.this)).updateLastLoginPlaylist(connectionInfoModel);
                return null;
            }
        }.execute2(new Void[0]);
    }

    public static void callLoadDnsList(XstreamAutoLoginFragment fragment) {
        fragment.loadDnsList();
    }

    /**
     * Iterates over a copy of the list, so changes to the caller's list during the loop do not
     * affect iteration. Picks the first entry flagged as the default profile. When there is no
     * such entry, connectionInfo is left unchanged and false is returned. A null list throws,
     * because the ArrayList copy constructor rejects null.
     */
    private boolean selectDefaultProfile(List<ConnectionInfoModel> mConnectionsList) {
        Iterator it = new ArrayList(mConnectionsList).iterator();
        while (it.hasNext()) {
            ConnectionInfoModel mConnection = (ConnectionInfoModel) it.next();
            if (mConnection.isIs_default_login_profile()) {
                connectionInfo = mConnection;
                return true;
            }
        }
        return false;
    }

    /**
     * Arguments go into a Bundle so the platform can restore them when it recreates the fragment.
     */
    public static XstreamAutoLoginFragment newInstance(String param1, String param2) {
        XstreamAutoLoginFragment fragment = new XstreamAutoLoginFragment();
        Bundle bdl = new Bundle();
        bdl.putString(ARG_PARAM1, param1);
        bdl.putString(ARG_PARAM2, param2);
        fragment.setArguments(bdl);
        return fragment;
    }

    public static void setRemoteConfig(XstreamAutoLoginFragment fragment, RemoteConfigModel model) {
        fragment.remoteConfig = model;
    }

    public static void callLoginWithConnection(XstreamAutoLoginFragment fragment, ConnectionInfoModel model) {
        fragment.loginWithConnection(model);
    }

    public static ProgressBar getLoginProgress(XstreamAutoLoginFragment fragment) {
        return fragment.loginProgress;
    }

    public static TextView getLoginButton(XstreamAutoLoginFragment fragment) {
        return fragment.loginButton;
    }

    public static void callLoginWithDnsList(XstreamAutoLoginFragment fragment) {
        fragment.loginWithDnsList();
    }

    public static RemoteConfigModel getRemoteConfig(XstreamAutoLoginFragment fragment) {
        return fragment.remoteConfig;
    }

    public static void setParam2(XstreamAutoLoginFragment fragment, String value) {
        fragment.param2 = value;
    }

    public static String getDnsServerName(XstreamAutoLoginFragment fragment) {
        return fragment.dnsServerName;
    }

    private void setupDnsRefreshButton(View v) {
        if (v != null) {
            View refreshButton = v.findViewById(R.id.btnRefreshDns);
            // The click handler passes both the looked-up view and the clicked view to
            // fetchMainConfig.
            refreshButton.findViewById(R.id.btnRefreshDns).setOnClickListener((View.OnClickListener) (view) -> {
                this.fetchMainConfig(refreshButton, view);
            });
        }
    }

    public static ApiCallback newLoginCallback3(XstreamAutoLoginFragment fragment, String username, String password) {
        return fragment.createLoginCallback3(username, password);
    }

    public static void setDnsLoading(XstreamAutoLoginFragment fragment, boolean value) {
        fragment.isDnsLoading = value;
    }

    public static int getDnsIndex(XstreamAutoLoginFragment fragment) {
        return fragment.dnsIndex;
    }

    public static String getDnsTitle(XstreamAutoLoginFragment fragment) {
        return fragment.dnsTitle;
    }

    public static ArrayList getDnsList(XstreamAutoLoginFragment fragment) {
        return fragment.dnsList;
    }

    public static ConnectionInfoModel getConnectionInfo(XstreamAutoLoginFragment fragment) {
        return fragment.connectionInfo;
    }

    public static LinearLayout getFormLayout(XstreamAutoLoginFragment fragment) {
        return fragment.formLayout;
    }

    public static String getParam2(XstreamAutoLoginFragment fragment) {
        return fragment.param2;
    }

    private void initViews(View v) {
        // Re-read here, so the views use the current config rather than the value captured when
        // the field was first initialised.
        remoteConfig = MyApplication.getRemoteConfig();

        vpnButton2 = v.findViewById(R.id.fl_vpn);
        vpnButton = v.findViewById(R.id.btn_vpn);
        userListButton = v.findViewById(R.id.btn_user_list);

        // Input fields
        usernameInput = v.findViewById(R.id.et_user_name);
        passwordInput = v.findViewById(R.id.et_password);
        loginButton = v.findViewById(R.id.btn_login);
        playlistNameInput = v.findViewById(R.id.et_xstream_name);
        subDomainInput = v.findViewById(R.id.etSubDomainName);
        serverUrlInput = v.findViewById(R.id.etXstreamDomainName);
        subDomainLayout = v.findViewById(R.id.llSubDomain);
        xstreamDomainLayout = v.findViewById(R.id.llXstreamDomain);
        loginProgress = v.findViewById(R.id.progress_login);
        progressBar = v.findViewById(R.id.progress_main);
        formLayout = v.findViewById(R.id.ll_main_data);
        logoView = v.findViewById(R.id.app_logo);
        defaultProfileLayout = v.findViewById(R.id.ll_default_profile_selection);
        checkboxLayout = v.findViewById(R.id.sf_linear);
        rememberText = v.findViewById(R.id.txt_remember);
        // Username and password are pre-filled from saved preferences.
        usernameInput.setText(MyApplication.getInstance().getPrefManager().getUsername());
        passwordInput.setText(MyApplication.getInstance().getPrefManager().getPassword());


        RemoteConfigModel model = MyApplication.getRemoteConfig();
        // The legal message is set only when it is non-empty and the device is online.
        // Html.fromHtml renders its markup.
        if (!Strings.isNullOrEmpty(model.getLegal_msg()) && UtilMethods.isOnline(activity)) {
            TextView txt_legalmsg = v.findViewById(R.id.txtLegalMsg);
            txt_legalmsg.setText(Html.fromHtml(model.getLegal_msg()));
        }

        // The dropdown views are bound only in this mode and stay null otherwise. hasDropdown must
        // therefore be set before this method runs.
        if (hasDropdown) {
            dnsTitleView = v.findViewById(R.id.tv_vpn_server_name);
            serverNameLayout = v.findViewById(R.id.rl_server_name);
            serverNameLayout.setOnClickListener(this);
        }

        // The default-profile selector is shown only for multi-profile auto-login. Both the label
        // and the checkbox row toggle it.
        if (LoginPortalFragment.isMultiProfileAutoLogin(remoteConfig)) {
            defaultProfileLayout.setVisibility(View.VISIBLE);
            rememberText.setOnClickListener((View.OnClickListener) (view) -> {
                this.toggleSelected(view);
            });

            checkboxLayout.setOnClickListener((View.OnClickListener) (view) -> {
                this.toggleSelector(view);
            });
        } else {
            defaultProfileLayout.setVisibility(View.GONE);
        }

        loginButton.setOnClickListener(this);
        userListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing null to goNext moves on without a chosen profile.
                XstreamAutoLoginFragment.callApplyProfile(XstreamAutoLoginFragment.this, null);
            }
        });

        vpnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(XstreamAutoLoginFragment.TAG, "onClick: called");
                // Opens the settings activity with the SETTINGS request name.
                Intent intent = new Intent(XstreamAutoLoginFragment.getCustomLoginActivity(XstreamAutoLoginFragment.this), SettingsFragmentActivity.class);
                intent.putExtra("req_name", RequestNames.SETTINGS);
                intent.putExtra("req_tag", 19);
                XstreamAutoLoginFragment.getCustomLoginActivity(XstreamAutoLoginFragment.this).startActivity(intent);
            }
        });

        updateVpnButton();
        setupDnsRefreshButton(v);
    }

    public static PopupWindow getDnsPopup(XstreamAutoLoginFragment fragment) {
        return fragment.dnsPopup;
    }

    public static void callTryDnsEntry(XstreamAutoLoginFragment fragment, DnsModel model, int counter) {
        fragment.tryDnsEntry(model, counter);
    }

    public static boolean callSelectDefaultProfile(XstreamAutoLoginFragment fragment, List list) {
        return fragment.selectDefaultProfile(list);
    }

}
