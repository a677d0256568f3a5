package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;

import com.google.common.base.Strings;
import com.quavetia.networking.ApiRequestTask;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.DnsModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import java.util.ArrayList;
import java.util.List;

import annotation.Nullable;

/**
 * Picks a stored connection and a matching DNS entry so login can proceed without user input. A
 * DNS entry matches first by its URL against the connection's resolvebeforedomain, then by the
 * stored DNS ID.
 */
public class XstreamAutoLoginFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "XstreamAutoLoginFrag";

    /**
     * Static, so it is shared by every instance. loginWithConnection overwrites it on each
     * attempt.
     */
    public static String currentUrl = "";
    public List<ConnectionInfoModel> connectionList;
    public ImageView imageView;
    public String autoLoginFlag = "Yes";
    public boolean isB2cAuth = false;


    /**
     * Tries the default profile first. When there is no connection list, no default profile is
     * selected, or auto login is already done, the work goes to ConnectionLoadTask instead.
     */
    @SuppressLint("StaticFieldLeak")
    public final void handleDefaultLogin() {
        Log.e(TAG, "handledefaultlogin: ..........1");
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                connectionList = new ArrayList<>();
                connectionList = PlaylistRepository.initInstance(getCustomLoginActivity(XstreamAutoLoginFragment.this)).getConnectionList();
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (connectionList != null && !connectionList.isEmpty()) {
                    // The autoLoginDone check stops the default profile from being logged in a
                    // second time.
                    if (callSelectDefaultProfile(XstreamAutoLoginFragment.this, connectionList) && !getCustomLoginActivity(XstreamAutoLoginFragment.this).autoLoginDone && getDefaultLoginProfile(XstreamAutoLoginFragment.this) != null) {

                        Log.e(TAG, "handledefaultlogin: ..........3:" + getDefaultLoginProfile(XstreamAutoLoginFragment.this).getLast_live_updated_time());

                        // the profile counts as online if it was refreshed within the last 12 hours
                        if (getDefaultLoginProfile(XstreamAutoLoginFragment.this).getLast_live_updated_time() != -1 && System.currentTimeMillis() - getDefaultLoginProfile(XstreamAutoLoginFragment.this).getLast_live_updated_time() < (12 * 60 * 60 * 1000L)) {
                            Log.e(TAG, "handledefaultlogin: ..........4");
                            getDefaultLoginProfile(XstreamAutoLoginFragment.this).setOnline(true);

                        } else {
                            Log.e(TAG, "handledefaultlogin: ..........5");
                            getDefaultLoginProfile(XstreamAutoLoginFragment.this).setOnline(false);

                        }


                        ArrayList<String> list = new ArrayList<>();
                        ArrayList<String> listid = new ArrayList<>();

                        // Builds two lists over the same DNS entries, URLs in one and IDs in the
                        // other. The URL lookup runs first, so a URL match wins over an ID match.
                        for (DnsModel model : (ArrayList<DnsModel>) getDnsList(XstreamAutoLoginFragment.this)) {
                            list.add(model.getmUrl());
                        }
                        for (DnsModel model : (ArrayList<DnsModel>) getDnsList(XstreamAutoLoginFragment.this)) {
                            listid.add(model.getDnsID());
                        }


                        // This contains check is case-sensitive. The search below picks the first
                        // entry whose URL matches ignoring case.
                        if (list.contains(getDefaultLoginProfile(XstreamAutoLoginFragment.this).getResolvebeforedomain())) {
                            Log.e(TAG, "handledefaultlogin: ..........6");
                            setUsername(XstreamAutoLoginFragment.this, getDefaultLoginProfile(XstreamAutoLoginFragment.this).getUsername());
                            setLastDnsName(XstreamAutoLoginFragment.this, getDefaultLoginProfile(XstreamAutoLoginFragment.this).getPassword());
                            setPlaylistName(XstreamAutoLoginFragment.this, getDefaultLoginProfile(XstreamAutoLoginFragment.this).getFriendly_name());


                            setSelectedPosition(XstreamAutoLoginFragment.this, 1);

                            DnsModel selectedModel = null;
                            for (DnsModel model : (ArrayList<DnsModel>) getDnsList(XstreamAutoLoginFragment.this)) {
                                if (model.getmUrl().equalsIgnoreCase(getDefaultLoginProfile(XstreamAutoLoginFragment.this).getResolvebeforedomain())) {
                                    selectedModel = model;
                                    break;
                                }
                            }

                            if (selectedModel != null) {
                                getDefaultLoginProfile(XstreamAutoLoginFragment.this).setXstreamDNSID(selectedModel.getDnsID());
                                getDefaultLoginProfile(XstreamAutoLoginFragment.this).setXstreamDNSTitle(selectedModel.getDnsTitle());
                            }

                            callSelectProfile(XstreamAutoLoginFragment.this, getDefaultLoginProfile(XstreamAutoLoginFragment.this));
                            return;
                        } else if (!listid.isEmpty()) {
                            if (!Strings.isNullOrEmpty(getDefaultLoginProfile(XstreamAutoLoginFragment.this).getXstreamDNSID()) && listid.contains(getDefaultLoginProfile(XstreamAutoLoginFragment.this).getXstreamDNSID())) {
                                DnsModel selectedModel = null;
                                for (DnsModel model : (ArrayList<DnsModel>) getDnsList(XstreamAutoLoginFragment.this)) {
                                    if (model.getDnsID().equalsIgnoreCase(getDefaultLoginProfile(XstreamAutoLoginFragment.this).getXstreamDNSID())) {
                                        selectedModel = model;
                                        break;
                                    }
                                }
                                if (selectedModel != null) {


                                    setSelectedConnection(XstreamAutoLoginFragment.this, getDefaultLoginProfile(XstreamAutoLoginFragment.this));
                                    setSelectedPosition(XstreamAutoLoginFragment.this, 1);

                                    setUsername(XstreamAutoLoginFragment.this, getDefaultLoginProfile(XstreamAutoLoginFragment.this).getUsername());
                                    setLastDnsName(XstreamAutoLoginFragment.this, getDefaultLoginProfile(XstreamAutoLoginFragment.this).getPassword());


                                    applyDnsModel(XstreamAutoLoginFragment.this, selectedModel);
                                }
                                return;
                            }

                        }

                    } else {
                        new ConnectionLoadTask().execute2();
                    }
                } else {
                    new ConnectionLoadTask().execute2();
                }
            }
        }.execute2();
    }

    public final void loginWithConnection(ConnectionInfoModel connection) {
        new BackgroundTask<String, String>() {
            @Override
            public String doInBackground(String... params) {
                PlaylistRepository.initInstance(getCustomLoginActivity(XstreamAutoLoginFragment.this)).updateConnectionDomain(connection);

                return null;
            }

            @Override
            public void onPostExecute(@Nullable String result) {
                super.onPostExecute(result);
                currentUrl = connection.getDomain_url() + "/player_api.php";
                if (isB2cAuth) {
                    String url = currentUrl.replace("/player_api.php", "") + "/play/b2c/v1/auth";
                    new ApiRequestTask(getCustomLoginActivity(XstreamAutoLoginFragment.this), 11111, url, null, createAuthTask(XstreamAutoLoginFragment.this, connection.getDomain_url(), connection.getResolvebeforedomain())).execute2();
                } else {
                    new ApiRequestTask(getCustomLoginActivity(XstreamAutoLoginFragment.this), 11111, currentUrl, null, callCreateSessionRequest(XstreamAutoLoginFragment.this, connection.getDomain_url(), connection.getResolvebeforedomain())).execute2();
                }
            }
        }.execute2();
    }

    /**
     * Fallback loader used when the default profile cannot drive the login. It marks each stored
     * connection online or offline, then matches the chosen one to a DNS entry.
     */
    @SuppressLint("StaticFieldLeak")
    public class ConnectionLoadTask extends BackgroundTask<Void, Void> {

        public ConnectionInfoModel model = null;

        @Override
        public void onStart2() {
            super.onStart2();
            // The form is hidden for the whole load. It is shown again only on the path that ends
            // at the bottom of onPostExecute.
            getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
            getMainDataLayout(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
        }

        @Override
        public Void doInBackground(final Void... params) {
            List<ConnectionInfoModel> list = new ArrayList<>();

            // Reads getConnectionsList first and falls back to getConnectionList when that result
            // is null or empty.
            list = PlaylistRepository.initInstance(getCustomLoginActivity(XstreamAutoLoginFragment.this)).getConnectionsList();
            if (list == null || list.isEmpty()) {
                list = PlaylistRepository.initInstance(getCustomLoginActivity(XstreamAutoLoginFragment.this)).getConnectionList();
            }
            UtilMethods.log("XstreamAutoLoginFragmConnectionsList", String.valueOf(list));
            Log.e(TAG, "doInBackground: fetche connection size:" + list.size());
            if (list.size() > 0) {
                UtilMethods.log("XstreamAutoLoginFragsize", String.valueOf(list.size()));
                for (int i = 0; i < list.size(); i++) {

                    // the last connection in the list stays selected in model
                    model = list.get(i);
                    // Same 12-hour rule as in handleDefaultLogin: 12 × 60 × 60 × 1000 = 43,200,000
                    // ms. A time of -1 always counts as offline.
                    if (model.getLast_live_updated_time() != -1 && System.currentTimeMillis() - model.getLast_live_updated_time() < (12 * 60 * 60 * 1000L)) {
                        model.setOnline(true);
                    } else {
                        model.setOnline(false);
                    }
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(final Void res) {
            super.onPostExecute(res);
            UtilMethods.log("XstreamAutoLoginFragmodel", String.valueOf(model));

            if (model != null) {


                UtilMethods.log("XstreamAutoLoginFragdnsArray", String.valueOf(getDnsList(XstreamAutoLoginFragment.this)));
                ArrayList<String> list = new ArrayList<>();
                ArrayList<String> listid = new ArrayList<>();

                for (DnsModel dns : (ArrayList<DnsModel>) getDnsList(XstreamAutoLoginFragment.this)) {
                    list.add(dns.getmUrl());
                }

                for (DnsModel dns : (ArrayList<DnsModel>) getDnsList(XstreamAutoLoginFragment.this)) {
                    listid.add(dns.getDnsID());
                }

                // Same URL-then-ID order as in handleDefaultLogin. Here the DNS ID and title found
                // are written to the default login profile, and that profile is passed on.
                if (list.contains(model.getResolvebeforedomain())) {

                    setSelectedConnection(XstreamAutoLoginFragment.this, model);
                    setUsername(XstreamAutoLoginFragment.this, model.getUsername());
                    setLastDnsName(XstreamAutoLoginFragment.this, model.getPassword());
                    setPlaylistName(XstreamAutoLoginFragment.this, model.getFriendly_name());


                    setSelectedPosition(XstreamAutoLoginFragment.this, 1);

                    DnsModel selectedModel = null;
                    for (DnsModel dns : (ArrayList<DnsModel>) getDnsList(XstreamAutoLoginFragment.this)) {
                        if (dns.getmUrl().equalsIgnoreCase(model.getResolvebeforedomain())) {
                            selectedModel = dns;
                            break;
                        }
                    }

                    if (selectedModel != null) {
                        getDefaultLoginProfile(XstreamAutoLoginFragment.this).setXstreamDNSID(selectedModel.getDnsID());
                        getDefaultLoginProfile(XstreamAutoLoginFragment.this).setXstreamDNSTitle(selectedModel.getDnsTitle());
                    }
                    // Returns without restoring the form, which leaves the progress bar showing.
                    handleConnection(XstreamAutoLoginFragment.this, getDefaultLoginProfile(XstreamAutoLoginFragment.this));
                    return;
                } else if (!listid.isEmpty()) {
                    if (!Strings.isNullOrEmpty(model.getXstreamDNSID()) && listid.contains(model.getXstreamDNSID())) {
                        DnsModel selectedModel = null;
                        // Ends as the zero-based position of the matched entry in the DNS list. A
                        // match on the third entry gives 2.
                        int count = 0;
                        for (DnsModel dns : (ArrayList<DnsModel>) getDnsList(XstreamAutoLoginFragment.this)) {
                            if (dns.getDnsID().equalsIgnoreCase(model.getXstreamDNSID())) {
                                selectedModel = dns;
                                break;
                            }
                            count++;
                        }

                        if (selectedModel != null) {


                            setSelectedConnection(XstreamAutoLoginFragment.this, model);
                            setSelectedPosition(XstreamAutoLoginFragment.this, 1);
                            setPlaylistName(XstreamAutoLoginFragment.this, model.getFriendly_name());

                            setUsername(XstreamAutoLoginFragment.this, model.getUsername());
                            setLastDnsName(XstreamAutoLoginFragment.this, model.getPassword());


                            // callSelectDns receives both the entry and its position within the
                            // list.
                            callSelectDns(XstreamAutoLoginFragment.this, selectedModel, count);
                        }
                        return;
                    }
                    return;

                }


            }
            // Reached when no connection was loaded, or when the URL did not match and the DNS
            // list is empty. Restores the form and hides the progress bar.
            UtilMethods.log("XstreamAutoLoginFragreturn", "return");
            getMainDataLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
            getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
        }

    }

}
