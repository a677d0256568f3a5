package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import com.bigsmoke.main.player.R;
import com.google.common.base.Strings;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.fragments.LiveClassicFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.DnsModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import java.net.URL;
import java.util.ArrayList;

import annotation.Nullable;

import common.Analytics;
import app.common.AnalyticsTracker;
import app.common.RequestNames;

import callbacks.ApiCallback;

import player.ConfigLoader;
import app.player.PlayerUtils;

/**
 * Login screen for a single Xstream profile. It resolves the selected DNS entry, including an
 * optional "*" subdomain placeholder, into the connection's domain. Clicks on the login button and
 * the server row go to this fragment's onClick.
 */
public class XstreamAutoLoginSingleProfileFragment extends Fragment implements View.OnClickListener {
    public EditText usernameInput;
    public EditText passwordInput;
    public EditText subDomainInput;
    public EditText passwordEdit;
    public TextView dnsTitleView;
    public TextView loginButton;


    public ProgressBar loginProgress, loadingBar;
    public TextView dnsSelectorText;
    public String password;
    public LinearLayout containerLayout;
    public TextView changeCodeButton;
    public ImageView logoImage;
    public CustomLoginActivity activity;
    public LinearLayout bottomLayout;
    public LinearLayout headerLayout;
    public LinearLayoutCompat footerLayout;
    public TextView rememberText;

    public LinearLayoutCompat buttonRow;

    public RelativeLayout rootLayout;
    public ArrayList<DnsModel> dnsList;

    public int selectedDnsIndex = 0;
    public ConnectionInfoModel connectionInfo;
    public String friendlyName;
    public int dnsIndex;

    public FrameLayout adFrame;
    public TextView messageText;
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();


    public boolean rememberLogin = true;
    public boolean isConnecting = false;
    public boolean dnsFetched = false;
    public boolean domainFieldsShown = false;

    public boolean isFinished = false;
    public AnalyticsTracker dnsTask;

    /**
     * Initialize UI views and setup event listeners
     */
    private void bindViews(View view) {
        // Re-reads the config at bind time so the views use the current value, not the one
        // captured when the field was initialised.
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
        // Prefills both credential fields from the saved preferences.
        usernameInput.setText(MyApplication.getInstance().getPrefManager().getSavedUsername());
        passwordInput.setText(MyApplication.getInstance().getPrefManager().getSavedPassword());
        RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
        // The legal message is rendered as HTML only when it is non-empty and the activity is
        // still alive.
        if (!Strings.isNullOrEmpty(remoteConfig.getLegal_msg()) && UtilMethods.isActivityAlive(activity)) {
            TextView legalMsg = view.findViewById(R.id.txtLegalMsg);
            legalMsg.setText(Html.fromHtml(remoteConfig.getLegal_msg()));
        }
        // These two views stay null unless isConnecting is true when the views are bound. The
        // subdomain prompt in updateConnectionByDomain uses both.
        if (isConnecting) {
            dnsSelectorText = view.findViewById(R.id.tv_vpn_server_name);
            rootLayout = view.findViewById(R.id.rl_server_name);
            rootLayout.setOnClickListener(this);
        }

        headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the remember selection. The flag passed to setShowProgress is always the
                // opposite of the new selection.
                if (getRememberLayout(XstreamAutoLoginSingleProfileFragment.this).isSelected()) {
                    getRememberLayout(XstreamAutoLoginSingleProfileFragment.this).setSelected(false);
                    setShowProgress(XstreamAutoLoginSingleProfileFragment.this, true);

                } else {
                    getRememberLayout(XstreamAutoLoginSingleProfileFragment.this).setSelected(true);
                    setShowProgress(XstreamAutoLoginSingleProfileFragment.this, false);
                }

            }
        });
        // The remember toggle starts selected only when a username was saved; an empty saved
        // username also clears rememberLogin.
        if (!MyApplication.getInstance().getPrefManager().getSavedUsername().equals("")) {
            headerLayout.setSelected(true);
            rememberLogin = true;
        } else {
            headerLayout.setSelected(false);
            rememberLogin = false;
        }

        loginButton.setOnClickListener(this);
        changeCodeButton.setOnClickListener(v -> showChangeCodeWarning(v));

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
        setupExtras(view);
    }

    /**
     * Show or hide xtream domain fields
     *
     * @param showAdFrame whether the domain fields are shown
     * @param dnsCounter  index of the selected DNS entry
     */

    private void toggleXstreamDomain(boolean showAdFrame, int dnsCounter) {
        // isFinished always mirrors whether the domain fields are visible.
        footerLayout.setVisibility(showAdFrame ? View.VISIBLE : View.GONE);
        isFinished = showAdFrame;
        if (!showAdFrame) {
            // Clearing the subdomain on hide keeps a stale value from being used later.
            subDomainInput.setText("");
        }

    }

    /**
     * Handles subdomain and domain dialog fallback
     */

    private void updateConnectionByDomain(DnsModel currentlySelectedConnectionModel, int dnsIndex) {
        Log.e("XAutoLoginSinglePrflFrg", "updateConnectionByDomain: currentlySelectedConnectionModel:" + connectionInfo);
        String finalDomainUrl = "";

        // An entry with no URL of its own uses connectionInfo's resolvebeforedomain. If
        // connectionInfo is null, finalDomainUrl stays empty.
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

            new BackgroundTask<String, String>() {
                // These defaults come from the DNS entry's own URL, not from finalDomainUrl.
                // onStart2 may replace them before the request is made.
                String finalUrl = currentlySelectedConnectionModel.getmUrl() + "/player_api.php";
                String baseUrl = currentlySelectedConnectionModel.getmUrl();

                @Override
                public void onStart2() {
                    super.onStart2();
                    if (XstreamAutoLoginSingleProfileFragment.isCustomDnsUrl(XstreamAutoLoginSingleProfileFragment.this) && XstreamAutoLoginSingleProfileFragment.getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this) != null) {
                        baseUrl = XstreamAutoLoginSingleProfileFragment.getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this).getResolvebeforedomain();
                        finalUrl = XstreamAutoLoginSingleProfileFragment.getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this).getResolvebeforedomain() + "/player_api.php";

                    }

                    if (XstreamAutoLoginSingleProfileFragment.getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this) != null && !PlayerUtils.isNullOrEmpty(XstreamAutoLoginSingleProfileFragment.getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this).getSubDomainUrl())) {
                        Log.e("XAutoLoginSinglePrflFrg", "updateConnectionByDomain onPreExecute: found finalurl:" + finalUrl);

                        // Every "*" becomes the stored subdomain. For example, with subdomain
                        // "abc", "*.host/player_api.php" becomes "abc.host/player_api.php".
                        finalUrl = finalUrl.replace("*", XstreamAutoLoginSingleProfileFragment.getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this).getSubDomainUrl());
                    }
                }

                @Override
                public void onResult(@Nullable String result) {
                    super.onResult(result);
                    // Removes the endpoint suffix so domain_url keeps only the base. For example,
                    // "abc.host/player_api.php" becomes "abc.host".
                    if (finalUrl.contains("/player_api.php")) {
                        finalUrl = finalUrl.replace("/player_api.php", "");
                    }
                    // connectionInfo is dereferenced without a check here, so it must be set
                    // before the task finishes.
                    XstreamAutoLoginSingleProfileFragment.getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this).setDomain_url(finalUrl);
                    // An entry with an empty URL keeps the earlier resolvebeforedomain, which the
                    // empty-URL path above already used as its base.
                    if (!currentlySelectedConnectionModel.getmUrl().isEmpty()) {
                        XstreamAutoLoginSingleProfileFragment.getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this).setResolvebeforedomain(currentlySelectedConnectionModel.getmUrl());
                    }
                    XstreamAutoLoginSingleProfileFragment.getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this).setXstreamDNSID(currentlySelectedConnectionModel.getDnsID());
                    XstreamAutoLoginSingleProfileFragment.getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this).setXstreamDNSTitle(currentlySelectedConnectionModel.getDnsTitle());

                    invokeProfileHandler(XstreamAutoLoginSingleProfileFragment.this, XstreamAutoLoginSingleProfileFragment.getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this));
                }

                @Override
                public String process(String... params) {
                    try {
                        // Perform the network operation
                        URL url = new URL(finalUrl);
                        Object result = LiveClassicFragment.fetchUrl(url);
                        // On success the fetched response, as text, replaces the request URL and
                        // becomes the domain stored in onResult.
                        finalUrl = result.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any failure (bad URL, network error, null result) falls back to the base
                        // URL, which never ends in "/player_api.php".
                        finalUrl = baseUrl;
                    }
                    // The return value is unused; onResult reads finalUrl instead.
                    return null;
                }
            }.execute("");
        } else {
            // Show subdomain fields and prompt user
            domainFieldsShown = true;
            containerLayout.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);
            // This prompt path needs connectionInfo to be non-null and dnsIndex to be a valid
            // index into dnsList.
            passwordInput.setText(connectionInfo.getPassword());
            usernameInput.setText(connectionInfo.getUsername());
            friendlyName = connectionInfo.getFriendly_name();
            selectedDnsIndex = dnsIndex;
            String dnsTitle = dnsList.get(dnsIndex).getDnsTitle();
            // dnsSelectorText and rootLayout are only bound in bindViews when isConnecting was
            // true.
            dnsSelectorText.setText(dnsTitle);
            setProgressVisible(true, dnsIndex);
            subDomainInput.setError("Please add subdomain");
            subDomainInput.requestFocus();
            rootLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads the remote config, disabling the clicked view until it finishes
     */
    private void refreshDns(View v, View btnValidate) {
        Analytics.getInstance().trackFragmentClick(this, "refresh dns");

        // The view stays disabled and dimmed while the config reloads. Both callbacks restore it,
        // so it is re-enabled whether the reload succeeds or fails.
        v.setClickable(false);
        v.setFocusable(false);
        v.setAlpha(.5f);


        new ConfigLoader().load(requireContext(),
                remoteConfig.getMain_config_url(),
                new ConfigLoader.Callback() {
                    @Override
                    public void onSuccess(RemoteConfigModel remoteConfig) {
                        // Only a successful reload replaces the fragment's config; on error the
                        // previous one is kept.
                        setRemoteConfig(XstreamAutoLoginSingleProfileFragment.this, remoteConfig);
                        v.setClickable(true);
                        v.setFocusable(true);
                        v.setAlpha(1);

                    }

                    @Override
                    public void onError(String error) {
                        v.setClickable(true);
                        v.setFocusable(true);
                        v.setAlpha(1);


                    }
                }, null);
    }


    // Static accessors for the fragment's state
    public static EditText getCustomUsernameInput(XstreamAutoLoginSingleProfileFragment instance) {
        // Despite the accessor name, this returns the subdomain field.
        return instance.subDomainInput;
    }

    public static ProgressBar getLoginProgress(XstreamAutoLoginSingleProfileFragment instance) {
        return instance.loginProgress;
    }

    public static TextView getLoginButton(XstreamAutoLoginSingleProfileFragment instance) {
        return instance.loginButton;
    }

    public static String getSelectedDomain(XstreamAutoLoginSingleProfileFragment instance) {
        // Returns the password field, which setPassword writes.
        return instance.password;
    }

    public static void setPassword(XstreamAutoLoginSingleProfileFragment instance, String value) {
        instance.password = value;
    }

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

    public static ConnectionInfoModel createConnectionInfo(XstreamAutoLoginSingleProfileFragment instance, String domainUrl, String defaultUrl) {
        return instance.buildConnectionInfo(domainUrl, defaultUrl);
    }

    public static ApiCallback createLoginTask(XstreamAutoLoginSingleProfileFragment instance, String username, String password) {
        return instance.buildLoginTask(username, password);
    }

    public static boolean isDnsFetched(XstreamAutoLoginSingleProfileFragment instance) {
        return instance.dnsFetched;
    }

}
