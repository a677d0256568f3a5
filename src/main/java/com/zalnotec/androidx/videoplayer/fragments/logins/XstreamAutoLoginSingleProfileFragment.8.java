package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import com.bigsmoke.main.player.R;
import com.google.common.base.Strings;
import com.quavetia.networking.BackgroundTask;
import com.quavetia.networking.ApiRequestTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.fragments.LiveClassicFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.DnsModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.common.Analytics2;
import app.common.AnalyticsTracker;
import app.common.RequestNames;

import app.helper.DialogCallbacks;

public class XstreamAutoLoginSingleProfileFragment extends Fragment implements View.OnClickListener{
    /**
     * Static, so the last player API URL is shared across fragment instances.
     */
    public static String lastApiUrl = "";
    public EditText usernameInput, passwordInput, subDomainInput;
    public TextView dnsTitleView;
    public RelativeLayout rootLayout;
    public String autoLoginFlag;
    public boolean b2cAuthEnabled=false;
    public String friendlyName, username, password;
    public ArrayList<DnsModel> dnsList;
    public ConnectionInfoModel connectionInfo;
    public boolean isDnsSelected = false;
    public boolean isConnecting = false;
    public CustomLoginActivity activity;
    public AnalyticsTracker dnsTask;
    public String extraValue2="";
    public String deviceKey;
    public int selectedDnsIndex = 0;
    public boolean dnsFetched = false;
    public String dnsTitle, dnsId;
    public boolean domainFieldsShown = false;

    public static boolean isDnsSelected(XstreamAutoLoginSingleProfileFragment fragment) {
        return fragment.isDnsSelected;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dnsTask = AnalyticsTracker.Companion.getInstance();
        // The host activity must be a CustomLoginActivity, or this cast throws.
        activity = (CustomLoginActivity) getActivity();
        if (getArguments() != null) {
            autoLoginFlag = getArguments().getString("param1");
            deviceKey = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        b2cAuthEnabled = UtilMethods.isB2cEnabled(MyApplication.getRemoteConfig());
        // Auto-connect mode is on only when param1 equals "true", ignoring case. A missing
        // argument leaves it off.
        isConnecting = autoLoginFlag != null && autoLoginFlag.equalsIgnoreCase("true");
        // extraValue2 mirrors param2, which is null when no arguments were passed.
        extraValue2 = deviceKey;
        Log.e("XAutoLoginSinglePrflFrg", "onCreateView: ");
        View rootView = inflater.inflate(R.layout.fragment_xstream_autologin_withdropdown_noname, container, false);
        bindViews(rootView);
        setupListeners();
        Analytics2.getInstance().trackSegment("LOGIN ","Login With "+(
                b2cAuthEnabled?"Onestream":"Xstream") +" AUTO LOGIN Single Profile");
        return rootView;
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                if (!validateInput()) return;
                Analytics2.getInstance().trackFragmentClick(this,"login");
                Analytics2.trackScreen("Xstream Auto Login Single",activity);
                // Without the domain fields, any connection found earlier is dropped, so this
                // login uses only the typed credentials.
                if (!domainFieldsShown) {
                    connectionInfo = null;
                }
                username = usernameInput.getText().toString();
                password = passwordInput.getText().toString();
                friendlyName = activity.getString(R.string.app_name);
                if (isConnecting) {
                    // Requires dnsList to be loaded and selectedDnsIndex to be within range,
                    // otherwise get throws.
                    dnsId = dnsList.get(selectedDnsIndex).getDnsID();
                    dnsTitle = dnsList.get(selectedDnsIndex).getDnsTitle();
                    // Captured once so the task uses the server chosen at click time even if
                    // selectedDnsIndex changes before it runs.
                    final int dnsIndex = selectedDnsIndex;
                    BackgroundTask<Void, Void> checkDnsTask = new BackgroundTask<Void, Void>() {
                        public String baseUrl, apiUrl;
                        {
                            baseUrl = ((DnsModel) getDnsList(XstreamAutoLoginSingleProfileFragment.this).get(dnsIndex)).getmUrl(); // Don't include /player_api.php in baseUrl
                            apiUrl = ((DnsModel) getDnsList(XstreamAutoLoginSingleProfileFragment.this).get(dnsIndex)).getmUrl() + "/player_api.php";
                        }
                        @Override
                        public void onStart2() {
                            super.onStart2();

                            // Handle custom DNS/domain
                            if (isCustomDnsUrl(XstreamAutoLoginSingleProfileFragment.this)) {
                                // A URL typed by the user replaces both URLs that the initializer
                                // took from the list.
                                baseUrl = getDnsUrlInput(XstreamAutoLoginSingleProfileFragment.this).getText().toString();
                                apiUrl = getDnsUrlInput(XstreamAutoLoginSingleProfileFragment.this).getText().toString() + "/player_api.php";
                            }

                            // Handle custom username
                            if (isCustomUsernameEnabled(XstreamAutoLoginSingleProfileFragment.this)) {
                                String customUsername = getCustomUsernameInput(XstreamAutoLoginSingleProfileFragment.this).getText().toString();
                                // Only apiUrl gets the username in place of "*". baseUrl keeps the
                                // placeholder, and that is the value the fallback in process uses.
                                apiUrl = apiUrl.replace("*", customUsername);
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

                            if (b2cAuthEnabled) {
                                apiUrl = finalApiUrl.replace("/player_api.php", "");
                                String authUrl = apiUrl + "/play/b2c/v1/auth";
                                new ApiRequestTask(
                                        getCustomActivity(XstreamAutoLoginSingleProfileFragment.this),
                                        11111,
                                        authUrl,
                                        null,
                                        createAuthCallback(XstreamAutoLoginSingleProfileFragment.this, apiUrl, baseUrl)
                                ).execute();
                            } else {
                                // lastApiUrl is static and written only on the non-B2C path, so it
                                // keeps its previous value while B2C auth is on.
                                lastApiUrl = finalApiUrl;
                                new ApiRequestTask(
                                        getCustomActivity(XstreamAutoLoginSingleProfileFragment.this),
                                        11111,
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
                                // back to baseUrl, which lacks /player_api.php, and onResult
                                // appends that path again.
                                apiUrl = LiveClassicFragment.readUrlContent(new URL(apiUrl)).toString();
                            } catch (Exception e) {
                                e.printStackTrace();
                                apiUrl = baseUrl;
                            }
                            return null;
                        }
                    };

                    checkDnsTask.execute();
                } else {
                    // When not connecting, the server check always starts from the first DNS
                    // entry.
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
                    showDropdown(dataList, rootLayout, new DialogCallbacks.OnIntSelectedListener() {
                        @Override
                        public void onIntSelected(int model) {
                            // Both calls receive the picked index. The flags are true when that
                            // entry's URL is empty and when it contains the "*" placeholder,
                            // respectively.
                            setDnsUrlEditable(XstreamAutoLoginSingleProfileFragment.this,
                                    ((DnsModel) getDnsList(XstreamAutoLoginSingleProfileFragment.this).get(model)).getmUrl().isEmpty(), model);
                            setDnsUrlView(XstreamAutoLoginSingleProfileFragment.this,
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

    public final void openVpnSettings(View view){
        Analytics2.getInstance().trackFragmentClick(this,"vpn");
        Intent intent = new Intent(activity, SettingsFragmentActivity.class);
        intent.putExtra("req_name",RequestNames.VPN_SETTINGS);
        intent.putExtra("req_tag",19);
        startActivity(intent);

    }

    @SuppressLint("StaticFieldLeak")
    public class GetConnectionsTask extends BackgroundTask<Void, Void> {
        /**
         * Shadows the fragment's own connectionInfo. Results reach the fragment only through
         * setConnectionInfo.
         */
        public ConnectionInfoModel connectionInfo = null;

        @Override
        public void onStart2() {
            super.onStart2();
            getLoadingProgressBar(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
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
                // This membership test is exact and case-sensitive, while the lookup below ignores
                // case, so dnsModel can still be null there and is checked.
                if (dnsURL.contains(connectionInfo.getResolvebeforedomain())) {
                    Log.e("XAutoLoginSinglePrflFrg", "onPostExecute: getConnectionsTask........2 dnsURL.contains");
                    setConnectionInfo(XstreamAutoLoginSingleProfileFragment.this, connectionInfo);
                    setCodeValue(XstreamAutoLoginSingleProfileFragment.this, connectionInfo.getUsername());
                    setPassword(XstreamAutoLoginSingleProfileFragment.this, connectionInfo.getPassword());
                    setFriendlyName(XstreamAutoLoginSingleProfileFragment.this, connectionInfo.getFriendly_name());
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
                    invokeProfileHandler(XstreamAutoLoginSingleProfileFragment.this,
                            getConnectionInfo(XstreamAutoLoginSingleProfileFragment.this));
                    return;
                } else if (!dnsId.isEmpty()) {
                    if (!Strings.isNullOrEmpty(connectionInfo.getXstreamDNSID()) && dnsId.contains(connectionInfo.getXstreamDNSID())) {
                        DnsModel dnsModel = null;
                        // pos counts the entries skipped before the match, so it ends as
                        // dnsModel's index in the DNS list.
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
                            setCodeValue(XstreamAutoLoginSingleProfileFragment.this, connectionInfo.getUsername());
                            setPassword(XstreamAutoLoginSingleProfileFragment.this, connectionInfo.getPassword());
                            invokeDnsHandler(XstreamAutoLoginSingleProfileFragment.this, dnsModel, pos);
                        }
                    }
                    return;
                }
            }
            // Only reached when no connection was loaded or the DNS list has no entries.
            UtilMethods.logDebug("XAutoLoginSinglePrflFrgreturn","return");
            getContainerLayout(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.VISIBLE);
            getLoadingProgressBar(XstreamAutoLoginSingleProfileFragment.this).setVisibility(View.GONE);
        }

        @Override
        public Void process(Void... p) {
            List<ConnectionInfoModel> connectionsList = new ArrayList<>();
            connectionsList = AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).getConnectionsList();
            // The second list is read only when the first comes back null or empty. With both
            // empty, connectionInfo stays null and onResult shows the form again.
            if (connectionsList == null || connectionsList.isEmpty())
                connectionsList = AppDatabase.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).getConnectionList();
            UtilMethods.logDebug("XAutoLoginSinglePrflFrgmConnectionsList:", String.valueOf(connectionsList));
            Log.e("XAutoLoginSinglePrflFrg", "doInBackground: fetche connection size:" + connectionsList.size());
            if (connectionsList.size() > 0) {
                UtilMethods.logDebug("XAutoLoginSinglePrflFrgsize",String.valueOf(connectionsList.size()));
                // Each pass overwrites connectionInfo, so after the loop it holds the last stored
                // connection and onResult works only with that one. An entry whose last live
                // update is -1 counts as offline, and the 12-hour cutoff is 12 * 60 * 60 * 1000 =
                // 43,200,000 ms.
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
}
