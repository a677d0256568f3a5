package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import com.bigsmoke.main.player.R;
import com.quavetia.networking.ApiRequestTask;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.fragments.LiveClassicFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.DnsModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import java.net.URL;
import java.util.ArrayList;

import common.Analytics;
import app.common.AnalyticsTracker;
import app.common.RequestNames;

import player.ConfigLoader;

import app.player.PlayerUtils;

import annotation.Nullable;

public class XstreamAutoLoginFragment extends Fragment implements View.OnClickListener {

    /**
     * This is static, so it is shared by all instances and keeps the last probed player_api URL
     * across fragments.
     */
    public static String currentUrl = "";

    public String param1;
    public String param2;

    public EditText usernameInput;
    public EditText passwordInput;
    public LinearLayout checkboxLayout;
    public RelativeLayout serverNameLayout;
    public TextView dnsTitleView;
    public LinearLayout formLayout;
    public ProgressBar progressBar;
    public LinearLayoutCompat subDomainLayout;
    public EditText subDomainInput;
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();

    public ArrayList<DnsModel> dnsList;
    public CustomLoginActivity activity;
    public ConnectionInfoModel connectionInfo;
    public AnalyticsTracker analyticsTracker;

    public String username;
    public String password;
    public String dnsTitle;
    public String dnsId;
    public String epgMode = "Normal";
    public String groupChannelNumbering = "Yes";
    public int dnsIndex = 0;
    public boolean hasDropdown = false;
    public String param2Value = "";
    public String friendlyName;
    public int dnsCount;
    public boolean isLegalShown = false;

    public long expireDate;

    public boolean isB2cAuth = false;
    public String oneStreamToken = "";
    public String timeZone = "";
    public boolean useSubDomain = false;
    public boolean isCustomUrlEnabled = false;
    public boolean isPanelVisible = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analyticsTracker = AnalyticsTracker.Companion.getInstance();
        activity = (CustomLoginActivity) getActivity();

        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Determine Auth Type
        isB2cAuth = UtilMethods.isB2cEnabled(MyApplication.getRemoteConfig());

        // Only param1 equal to "true", ignoring case, selects the dropdown layout. A null or any
        // other value gives the plain layout.
        hasDropdown = param1 != null && param1.equalsIgnoreCase("true");
        // This is null when no arguments were passed, replacing the "" default.
        param2Value = param2;

        View view = inflater.inflate(
                hasDropdown
                        ? R.layout.fragment_xstream_autologin_withdropdown
                        : R.layout.fragment_xstream_autologin,
                container,
                false
        );

        initViews(view);

        loadDnsList();
        Analytics.getInstance().trackSegment(
                "LOGIN ",
                "Login With " + (isB2cAuth ? "Onestream" : "Xstream") + " AUTO LOGIN"
        );

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The button is dimmed and disabled while the main config loads and re-enabled on both
     * outcomes. Only a successful load retries the DNS login.
     */
    public final void fetchMainConfig(View remoteConfigs, View primaryDns) {
        remoteConfigs.setClickable(false);
        remoteConfigs.setFocusable(false);
        remoteConfigs.setAlpha(0.5f);

        new ConfigLoader().fetch(requireContext(), remoteConfig.getMain_config_url(), new ConfigLoader.ConfigCallback() {
            @Override
            public void onConfigReceived(String config) {
                remoteConfigs.setClickable(true);
                remoteConfigs.setAlpha(1f);

                loginWithDnsList();
            }

            @Override
            public void onError(Exception error) {
                remoteConfigs.setClickable(true);
                remoteConfigs.setAlpha(1f);
            }
        }, null);

    }

    public final void openSettings(View settingButton) {
        Intent intent = new Intent(activity, SettingsFragmentActivity.class);
        intent.putExtra("req_name", RequestNames.XSTREAM_AUTO_LOGIN);
        intent.putExtra("req_tag", 19);
        activity.startActivity(intent);
    }

    /**
     * Resolves the DNS URL off the main thread and stores the result in the default profile before
     * selecting it. If resolution throws, the unresolved DNS URL is used as is.
     */
    public final void resolveAndSelectProfile(DnsModel dnsModel) {
        new BackgroundTask<String, String>() {
            public String baseUrl;
            public String url;

            {
                this.baseUrl = dnsModel.getmUrl();
                this.url = dnsModel.getmUrl() + "/player_api.php";
            }

            @Override
            public void onResult(@Nullable String s) {
                super.onResult(s);
                // The fallback baseUrl has no "/player_api.php" suffix, so the strip only applies
                // to a resolved URL. domain_url is always stored without it.
                if (url.contains("/player_api.php"))
                    url = url.replace("/player_api.php", "");

                XstreamAutoLoginFragment.getDefaultLoginProfile(XstreamAutoLoginFragment.this).setDomain_url(url);
                // The unresolved DNS URL is kept so it can be resolved again later.
                XstreamAutoLoginFragment.getDefaultLoginProfile(XstreamAutoLoginFragment.this)
                        .setResolvebeforedomain(dnsModel.getmUrl());
                XstreamAutoLoginFragment.getDefaultLoginProfile(XstreamAutoLoginFragment.this)
                        .setXstreamDNSID(dnsModel.getDnsID());
                XstreamAutoLoginFragment.getDefaultLoginProfile(XstreamAutoLoginFragment.this)
                        .setXstreamDNSTitle(dnsModel.getDnsTitle());
                XstreamAutoLoginFragment fragment = XstreamAutoLoginFragment.this;
                XstreamAutoLoginFragment.callSelectProfile(fragment,
                        XstreamAutoLoginFragment.getDefaultLoginProfile(fragment));
            }

            @Override
            public String process(String... input) {
                try {
                    URL input_url = new URL(this.url);
                    url = LiveClassicFragment.resolveUrl(input_url).toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    url = baseUrl;
                }
                return null;
            }
        }.execute(new String[]{""});
    }

    /**
     * Builds the profile from the entered fields and persists it. The EPG offset is always "0" and
     * the profile starts offline.
     */
    public final ConnectionInfoModel saveConnectionInfo(String portal_url, String orgurl) {
        Log.e("XstreamAutoLoginFrag", "addPlaylistToLocalDatabase: called........." );
        ConnectionInfoModel model = new ConnectionInfoModel();
        model.setFriendly_name(friendlyName);
        model.setDomain_url(UtilMethods.cleanDomain(portal_url));
        model.setUsername(username);
        model.setPassword(password);
        model.setType(isB2cAuth ? "onestream" : "portal");
        model.setEpg_mode(epgMode);
        model.setEpg_offset("0");
        model.setGroup_channel_numbering(groupChannelNumbering);
        model.setOnline(false);
        model.setExpire_date(expireDate);
        model.setResolvebeforedomain(orgurl);
        // The profile becomes the default only when multi-profile auto login is enabled and the
        // checkbox is selected.
        model.setIs_default_login_profile(
                LoginPortalFragment.isMultiProfileAutoLogin(remoteConfig) && checkboxLayout.isSelected()
        );
        model.setXstreamTimeZone(timeZone);
        model.setOneStream(isB2cAuth);
        model.setOneStreamToken(oneStreamToken);
        model.setXstreamDNSID(dnsId);
        model.setXstreamDNSTitle(dnsTitle);
        // The subdomain is stored only when useSubDomain is set, otherwise it is cleared to "".
        if (useSubDomain)
            model.setSubDomainUrl(subDomainInput.getText().toString());
        else
            model.setSubDomainUrl("");
        // Persist into local database
        PlaylistRepository.initInstance(activity).updateConnectionInfo(model);
        return model;
    }

    @SuppressLint("StaticFieldLeak")
    public final void loginWithDnsList() {
        isLegalShown = false;
        // A null or empty list does nothing, and the login button is left as it was.
        if (dnsList != null && dnsList.size() > 0) {
            dnsCount = dnsList.size();
            // The index is read once so the initializer and the labels below use the same entry
            // even if dnsIndex changes while the task runs. It must be below dnsList.size().
            int index = dnsIndex;
            dnsId = dnsList.get(index).getDnsID();
            dnsTitle = dnsList.get(index).getDnsTitle();

            new BackgroundTask<Void, Void>() {
                public String baseUrl;
                public String url;

                {
                    baseUrl = ((DnsModel) XstreamAutoLoginFragment.getDnsList(XstreamAutoLoginFragment.this)
                            .get(index)).getmUrl();
                    url = ((DnsModel) XstreamAutoLoginFragment.getDnsList(XstreamAutoLoginFragment.this)
                            .get(index)).getmUrl() + "/player_api.php";
                }

                @Override
                public void onStart() {
                    super.onStart();
                    // The progress bar takes focus because the button that may hold it is hidden.
                    XstreamAutoLoginFragment.getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                    XstreamAutoLoginFragment.getLoginProgress(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                    XstreamAutoLoginFragment.getLoginProgress(XstreamAutoLoginFragment.this).requestFocus();
                }

                @Override
                public Void process(Void... input) {
                    try {
                        URL input_url = new URL(url);
                        url = LiveClassicFragment.resolveUrl(input_url).toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        url = baseUrl;
                    }
                    return null;
                }

                @Override
                public void onResult(Void aVoid) {
                    super.onResult(aVoid);
                    String pure_url = "";
                    if (url.contains("/player_api.php")) {
                        pure_url = url;
                        url = url.replace("/player_api.php", "");
                    } else {
                        pure_url = url + "/player_api.php";
                    }

                    UtilMethods.logDebug("XstreamAutoLoginFrag_auth1234_", pure_url);
                    // currentUrl is set on both auth paths in multi-profile DNS loading, but only
                    // on the Xstream path otherwise. Each branch passes its own callback for the
                    // same request code 11111.
                    if (LoginPortalFragment.isMultiProfileAutoLogin(
                            XstreamAutoLoginFragment.getRemoteConfig(XstreamAutoLoginFragment.this))
                            && XstreamAutoLoginFragment.isDnsLoading(XstreamAutoLoginFragment.this)) {
                        currentUrl = pure_url;
                        if (isB2cAuth) {
                            // B2C auth posts to the base URL plus "/play/b2c/v1/auth", not to
                            // player_api.php.
                            url = pure_url.replace("/player_api.php", "");
                            String b2cUrl = url + "/play/b2c/v1/auth";
                            new ApiRequestTask(XstreamAutoLoginFragment.getCustomLoginActivity(XstreamAutoLoginFragment.this),
                                    11111, b2cUrl, null,
                                    XstreamAutoLoginFragment.createAuthTask(XstreamAutoLoginFragment.this, url, baseUrl)).execute();
                        } else {
                            new ApiRequestTask(XstreamAutoLoginFragment.getCustomLoginActivity(XstreamAutoLoginFragment.this),
                                    11111, pure_url, null,
                                    XstreamAutoLoginFragment.callCreateSessionRequest(XstreamAutoLoginFragment.this, url, baseUrl)).execute();
                        }
                    } else {
                        if (isB2cAuth) {
                            url = pure_url.replace("/player_api.php", "");
                            String b2cUrl = url + "/play/b2c/v1/auth";
                            new ApiRequestTask(XstreamAutoLoginFragment.getCustomLoginActivity(XstreamAutoLoginFragment.this),
                                    11111, b2cUrl, null,
                                    XstreamAutoLoginFragment.callCreateSessionCall(XstreamAutoLoginFragment.this, url, baseUrl)).execute();
                        } else {
                            currentUrl = pure_url;
                            new ApiRequestTask(XstreamAutoLoginFragment.getCustomLoginActivity(XstreamAutoLoginFragment.this),
                                    11111, pure_url, null,
                                    XstreamAutoLoginFragment.createPlayerApiTask(XstreamAutoLoginFragment.this, url, baseUrl)).execute();
                        }
                    }
                }
            }.execute(new Void[0]);
        }
    }

    /**
     * A DNS entry with an empty URL means a custom URL, so the saved pre-resolution domain is used
     * for the wildcard check.
     */
    public final void tryDnsEntry(DnsModel dnsModel, int position) {
        String originalUrl = "";
        if (dnsModel.getmUrl().isEmpty()) {
            isCustomUrlEnabled = true;
            if(connectionInfo != null) {
                originalUrl = connectionInfo.getResolvebeforedomain() + "/player_api.php";
            }
        } else {
            originalUrl = dnsModel.getmUrl() + "/player_api.php";
        }
        // A wildcard DNS can only be resolved once a subdomain is known
        if (connectionInfo != null && !PlayerUtils.isNullOrEmpty(connectionInfo.getSubDomainUrl()) ||
                !originalUrl.contains("*")) {
            new BackgroundTask<String, String>() {
                public String baseUrl;
                public String url;

                {
                    this.baseUrl = dnsModel.getmUrl();
                    this.url = dnsModel.getmUrl() + "/player_api.php";
                }

                @Override
                public void onStart() {
                    super.onStart();
                    if (XstreamAutoLoginFragment.hasCustomUrl(XstreamAutoLoginFragment.this)
                            && XstreamAutoLoginFragment.getDefaultLoginProfile(XstreamAutoLoginFragment.this) != null) {
                        baseUrl = XstreamAutoLoginFragment.getDefaultLoginProfile(XstreamAutoLoginFragment.this)
                                .getResolvebeforedomain();
                        url = XstreamAutoLoginFragment.getDefaultLoginProfile(XstreamAutoLoginFragment.this)
                                .getResolvebeforedomain() + "/player_api.php";
                    }
                    if (XstreamAutoLoginFragment.getDefaultLoginProfile(XstreamAutoLoginFragment.this) != null
                            && !PlayerUtils.isNullOrEmpty(XstreamAutoLoginFragment.getDefaultLoginProfile(XstreamAutoLoginFragment.this)
                            .getSubDomainUrl())) {
                        url = url.replace("*",
                                XstreamAutoLoginFragment.getDefaultLoginProfile(XstreamAutoLoginFragment.this).getSubDomainUrl());
                    }
                }

                @Override
                public String process(String... input) {
                    try {
                        URL input_url = new URL(url);
                        url = LiveClassicFragment.resolveUrl(input_url).toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        url = baseUrl;
                    }
                    return null;
                }

                @Override
                public void onResult(@Nullable String s) {
                    super.onResult(s);
                    if (url.contains("/player_api.php"))
                        url = url.replace("/player_api.php", "");
                    XstreamAutoLoginFragment.getDefaultLoginProfile(XstreamAutoLoginFragment.this).setDomain_url(url);
                    // An entry with an empty URL stands for a custom URL, so the stored
                    // pre-resolution domain is kept rather than blanked.
                    if (!dnsModel.getmUrl().isEmpty())
                        XstreamAutoLoginFragment.getDefaultLoginProfile(XstreamAutoLoginFragment.this)
                                .setResolvebeforedomain(dnsModel.getmUrl());
                    XstreamAutoLoginFragment.getDefaultLoginProfile(XstreamAutoLoginFragment.this)
                            .setXstreamDNSID(dnsModel.getDnsID());
                    XstreamAutoLoginFragment.getDefaultLoginProfile(XstreamAutoLoginFragment.this)
                            .setXstreamDNSTitle(dnsModel.getDnsTitle());
                    XstreamAutoLoginFragment fragment = XstreamAutoLoginFragment.this;
                    XstreamAutoLoginFragment.handleConnection(fragment,
                            XstreamAutoLoginFragment.getDefaultLoginProfile(fragment));
                }
            }.execute(new String[]{""});
        } else {
            // The wildcard entry cannot be probed yet, so the form is shown prefilled from the
            // saved profile and focus goes to the subdomain field. dnsIndex is set so a later
            // login uses this entry.
            isPanelVisible = true;
            formLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            passwordInput.setText(connectionInfo.getPassword());
            usernameInput.setText(connectionInfo.getUsername());
            friendlyName = connectionInfo.getFriendly_name();
            dnsIndex = position;
            String title = dnsList.get(position).getDnsTitle();
            dnsTitleView.setText(title);
            showDnsPanel(true, position);
            subDomainInput.setError("Please add subdomain");
            subDomainInput.requestFocus();
            serverNameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hiding the field also clears its text so a stale subdomain is not kept.
     */
    public final void setSubDomainVisible(boolean show, int position) {
        subDomainLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        isCustomUrlEnabled = show;
        if (!show)
            subDomainInput.setText("");
    }

    /**
     * The selection state is read by saveConnectionInfo to decide the default profile.
     */
    public final void toggleSelector(View v) {
        checkboxLayout.setSelected(!checkboxLayout.isSelected());
    }
}
