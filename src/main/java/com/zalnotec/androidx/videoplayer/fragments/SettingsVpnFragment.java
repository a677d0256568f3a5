/*
 * Lets the user pick a VPN server from a list downloaded from the remote config's URL, choose
 * automatic or manual credentials, and connect or disconnect through the OpenVPN service. On view
 * creation the views and stored mode are bound, a status receiver is registered and the server
 * list is requested. The parsed list fills serverMap, which maps display labels to config file
 * URLs. A connect click asks for VPN permission, downloads the chosen config in
 * DownloadVpnConfigTask and passes it to connectWithConfig, which picks credentials and starts the
 * tunnel. Status broadcasts and the service bound in onResume drive which button shows. The static
 * AppConstants.connectedServerKey is compared with currentServerKey to tell whether the running
 * tunnel belongs to the server shown here.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.VpnService;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.quavetia.networking.ApiRequestTask;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.VpnModel;
import com.zalnotec.androidx.videoplayer.services.DNSServices;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VpnStatus;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppConstants;

import app.player.PlayerUtils;

import callbacks.ApiCallback;

import adapters.PopupMenuAdapter;

/**
 * Acts as the click listener for the server label, its row and the two connect and disconnect
 * buttons wired in bindViews; the mode and auto-connect rows get their own listeners.
 */
public class SettingsVpnFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "SettingsVpnFragment";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Action the status receiver filters on; from Android 13 it is registered not exported, so
     * only broadcasts sent inside the app reach it.
     */
    private static final String ACTION_VPN_STATUS = "de.blinkt.openvpn.VPN_STATUS";
    /**
     * Shared by the system permission screen and the direct onActivityResult call made when
     * permission is already held, so both paths end in the same branch.
     */
    private static final int VPN_REQUEST_CODE = 70;

    /**
     * Display label to config file URL, null until onResponse parses a list. Keys are "country" or
     * "country ( city )"; equal labels overwrite earlier entries, and HashMap key order decides
     * popup order and which server is shown first.
     */
    private HashMap<String, String> serverMap;
    private String mParam1;
    private String mParam2;

    /**
     * Set true only on LEVEL_CONNECTED and cleared on in-between states and by prepareStopVpn;
     * VpnStopCheckTask reads it.
     */
    private boolean isVpnConnected = false;
    private boolean isAutoMode = false;
    /**
     * When true, connectWithConfig uses the credentials the user typed instead of per-server or
     * remote config ones.
     */
    private boolean isManualMode = false;
    private boolean isAutoConnectEnabled = false;
    private boolean isPaused;

    /**
     * Label of the chosen server, taken from the label text on connect; it must be a serverMap key
     * for onActivityResult to find a file URL.
     */
    private String currentServerKey;

    /**
     * Cast in onCreate, so hosting this fragment in any other activity fails with
     * ClassCastException.
     */
    private SettingsFragmentActivity activity;
    /**
     * Loaded in registerStatusReceiver; supplies the list URL and fallback credentials. If null,
     * no list is fetched and serverMap stays null.
     */
    private RemoteConfigModel remoteConfig;

    /**
     * Non-null only while the service is bound; stopVpn needs it to reach the management
     * interface.
     */
    private OpenVPNService openVpnService;
    private VpnStopCheckTask connectTask;
    private BroadcastReceiver vpnStatusReceiver;
    /**
     * At most one popup is kept; it is dismissed before a new one is built and in onDestroy.
     */
    private PopupWindow serverPopup;
    /**
     * Holds only entries with a country, in response order; used to find per-server credentials by
     * file URL.
     */
    private ArrayList<VpnModel> vpnModels;

    private TextView tvVpnCountryName, tvVpnServerName, txtRememberAuto, txtRememberManual, txtAutoConnect;
    private TextView tvBtnConnect, tvBtnDisconnect, tvVpnStatus, tvVpnNoServerFound;

    private ProgressBar progressBar, progressBarMain;
    private RelativeLayout rlServerName;
    private LinearLayout llVpnMain, autoConnectLayout, vpnModeAuto, vpnModeManual;

    /**
     * Records what bindService returned so onPause unbinds only after a successful bind; unbinding
     * an unbound connection throws IllegalArgumentException.
     */
    private boolean isServiceBound = false;

    /**
     * The cast to OpenVPNService.LocalBinder only works because the service runs in this process
     * and returns its local binder.
     */
    private ServiceConnection vpnServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            UtilMethods.log("vpn1234_", "onServiceConnected");
            OpenVPNService.LocalBinder binder = (OpenVPNService.LocalBinder) service;
            openVpnService = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            UtilMethods.log("vpn1234_", "onServiceDisconnected");
            openVpnService = null;
        }
    };

    /**
     * Arguments go into the Bundle so they survive fragment recreation, and onCreate reads them
     * back.
     */
    public static SettingsVpnFragment newInstance(String param1, String param2) {
        SettingsVpnFragment fragment = new SettingsVpnFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Views must be bound before the receiver and list request start, since both callbacks
        // write to these views.
        View view = inflater.inflate(R.layout.fragment_settings_vpn, container, false);
        bindViews(view);
        registerStatusReceiver();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onCreateView.
        activity.unregisterReceiver(vpnStatusReceiver);
        if (serverPopup != null && serverPopup.isShowing()) {
            serverPopup.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        UtilMethods.log("vpn1234_", "onPause");
        isPaused = true;
        // Cleared before unbinding so a second onPause cannot unbind twice.
        if (isServiceBound) {
            isServiceBound = false;
            requireActivity().unbindService(vpnServiceConnection);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        UtilMethods.log("vpn1234_", "onResume");
        isPaused = false;
        // Restores the server of a tunnel started earlier, persists it as the current server and
        // shows it, so isVpnActive can match it.
        if (AppConstants.connectedServerKey != null) {
            currentServerKey = AppConstants.connectedServerKey;
            MyApplication.getInstance().getPrefManager()
                            .setCurrentVpnServer(currentServerKey);
            Log.e(TAG, "onResume: currentServerKey:" + currentServerKey);
            tvVpnServerName.setText(currentServerKey);
        }
        Intent service = new Intent(activity, OpenVPNService.class);
        service.setAction("de.blinkt.openvpn.START_SERVICE");
        // BIND_AUTO_CREATE starts the service if needed; the bound instance arrives later in
        // onServiceConnected, not here.
        isServiceBound = requireActivity().bindService(service, vpnServiceConnection, Context.BIND_AUTO_CREATE);
        // A first positive reading is rechecked after one second, posted to the main looper so the
        // screen is not held up. Only the second reading decides which button is shown.
        if (isVpnActive()) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (!isVpnActive()) {
                    // Clearing the shared key makes isVpnActive return false everywhere until
                    // connectWithConfig sets it again.
                    AppConstants.connectedServerKey = null;
                    showOnlyStatusView(tvBtnConnect);
                    tvVpnStatus.setText(R.string.server_not_connected);
                } else {
                    showOnlyStatusView(tvBtnDisconnect);
                    tvVpnStatus.setText(R.string.state_connected);
                }
            }, 1000);
        } else {
            showOnlyStatusView(tvBtnConnect);
            tvVpnStatus.setText(R.string.server_not_connected);
        }
    }

    /**
     * True only when the shared connected key equals this screen's current key and OpenVPN reports
     * active. Example: connected key "A", current key "B" gives false even with a running tunnel;
     * a null connected key gives false without asking VpnStatus.
     */
    private boolean isVpnActive() {
        UtilMethods.log("vpn1234_", "checkStatus");
        if (AppConstants.connectedServerKey != null && AppConstants.connectedServerKey.equals(currentServerKey)) {
            UtilMethods.log("vpn12345_isVPNActive", String.valueOf(VpnStatus.isVPNActive()));
            return VpnStatus.isVPNActive();
        }
        return false;
    }

    /**
     * Ends by loading the stored mode and auto-connect setting, so both rows show their saved
     * state once the view exists.
     */
    private void bindViews(View view) {
        tvVpnCountryName = view.findViewById(R.id.tv_vpn_country_name);
        tvVpnServerName = view.findViewById(R.id.tv_vpn_server_name);
        progressBar = view.findViewById(R.id.progressBar);
        progressBarMain = view.findViewById(R.id.progressBar_main);
        tvBtnConnect = view.findViewById(R.id.tv_btn_connect);
        tvBtnDisconnect = view.findViewById(R.id.tv_btn_disconnect);
        llVpnMain = view.findViewById(R.id.ll_vpn_main);
        tvVpnNoServerFound = view.findViewById(R.id.tv_vpn_no_server_found);
        tvVpnStatus = view.findViewById(R.id.tv_vpn_status);
        rlServerName = view.findViewById(R.id.rl_server_name);
        vpnModeAuto = view.findViewById(R.id.vpnmode_auto);
        vpnModeManual = view.findViewById(R.id.vpnmode_manual);
        autoConnectLayout = view.findViewById(R.id.autoconnect);
        txtRememberAuto = view.findViewById(R.id.txt_remember_auto);
        txtRememberManual = view.findViewById(R.id.txt_remember_manual);
        txtAutoConnect = view.findViewById(R.id.txt_auto_connect);

        rlServerName.setOnClickListener(this);
        tvVpnServerName.setOnClickListener(this);
        tvBtnConnect.setOnClickListener(this);
        tvBtnDisconnect.setOnClickListener(this);

        setupModeAndAutoConnect();
    }

    private void setupModeAndAutoConnect() {
        // Stored mode 1 means automatic, 2 manual, anything else neither; with neither selected
        // the connect click refuses to start.
        int spinnerValue = MyApplication.getInstance().getPrefManager().getVpnMode();
        if (spinnerValue == 1) {
            vpnModeAuto.setSelected(true);
            isAutoMode = true;
            vpnModeManual.setSelected(false);
        } else if (spinnerValue == 2) {
            vpnModeAuto.setSelected(false);
            vpnModeManual.setSelected(true);
            isAutoMode = false;
            isManualMode = true;
        } else {
            isAutoMode = false;
            isManualMode = false;
            vpnModeAuto.setSelected(false);
            vpnModeManual.setSelected(false);
        }

        vpnModeAuto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Automatic mode is persisted at once, unlike manual mode, which waits for valid
                // credentials.
                MyApplication.getInstance().getPrefManager().setVpnMode(1);
                if (vpnModeManual.isSelected()) {
                    vpnModeManual.setSelected(false);
                }
                isManualMode = false;
                vpnModeAuto.setSelected(true);
                isAutoMode = true;
            }
        });

        vpnModeManual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Manual mode is not stored here; selectManualMode stores it only after the dialog
                // accepts credentials, and cancel reselects the automatic row.
                isAutoMode = false;
                if (vpnModeAuto.isSelected()) {
                    vpnModeAuto.setSelected(false);
                }
                showUserPassDialog();
            }
        });

        isAutoConnectEnabled = MyApplication.getInstance().getPrefManager()
                        .isVpnAutoConnect();
        autoConnectLayout.setSelected(isAutoConnectEnabled);
        autoConnectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored flag is read again rather than trusting the field, then flipped and
                // saved; the shown server label is also saved as the current server.
                isAutoConnectEnabled = MyApplication.getInstance().getPrefManager()
                                .isVpnAutoConnect();
                autoConnectLayout.setSelected(!isAutoConnectEnabled);
                MyApplication.getInstance().getPrefManager()
                                .setVpnAutoConnect(!isAutoConnectEnabled);
                currentServerKey = tvVpnServerName.getText().toString();
                Log.e(TAG, "onClick: currentServerKey:" + currentServerKey);
                MyApplication.getInstance().getPrefManager()
                                .setCurrentVpnServer(currentServerKey);
            }
        });
    }

    /**
     * Opens prefilled with stored credentials; they are saved only when the user confirms and
     * validation passes.
     */
    private void showUserPassDialog() {
        final android.app.Dialog dialog = new android.app.Dialog(activity, R.style.ThemeDialog);
        dialog.setContentView(R.layout.dialog_vpn_userpass);

        TextView btnConnect = dialog.findViewById(R.id.btn_ok);
        TextView btnCancel = dialog.findViewById(R.id.btn_cancel);
        final EditText etUserName = dialog.findViewById(R.id.et_user_name);
        final EditText etPass = dialog.findViewById(R.id.et_pass);

        etPass.setText(MyApplication.getInstance().getPrefManager()
                        .getVpnPassword());
        etUserName.setText(MyApplication.getInstance().getPrefManager()
                        .getVpnUserName());
        btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        // Cancel restores automatic selection in the view and flags, without
                        // writing mode 1 to preferences.
                        isAutoMode = true;
                        if (!vpnModeAuto.isSelected()) {
                                vpnModeAuto.setSelected(true);
                        }
                        dialog.dismiss();
                }
        });
        btnConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValidUserPass(etUserName, etPass)) {
                    dialog.dismiss();
                    String userName = etUserName.getText().toString().trim();
                    String password = etPass.getText().toString().trim();
                    MyApplication.getInstance().getPrefManager()
                                    .setVpnUserName(userName);
                    MyApplication.getInstance().getPrefManager()
                                    .setVpnPassword(password);
                    selectManualMode();
                }
            }
        });

        Window window = dialog.getWindow();
        // Stretches the dialog window to fill the screen in both directions.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        dialog.show();
    }

    /**
     * Checks in fixed order: username empty, password empty, username space, password space; the
     * first failure sets an error and stops. Example: username "a b" with empty password shows
     * only the password error. Lengths use untrimmed text, so " " passes the empty check but fails
     * the space check.
     */
    private boolean isValidUserPass(EditText etUserName, EditText etPass) {
        if (etUserName.getText().toString().length() <= 0) {
            etUserName.setError("Please Enter Username");
            return false;
        } else if (etPass.getText().toString().length() <= 0) {
            etPass.setError("Please Enter Password");
            return false;
        } else if (etUserName.getText().toString().contains(" ")) {
            etUserName.setError(activity.getString(R.string.login_enter_user_namevalid));
            return false;
        } else if (etPass.getText().toString().contains(" ")) {
            etPass.setError(activity.getString(R.string.login_enter_pass_valid));
            return false;
        }
        return true;
    }

    /**
     * Persists mode 2 and sets the manual flags that connectWithConfig reads.
     */
    private void selectManualMode() {
        MyApplication.getInstance().getPrefManager().setVpnMode(2);
        if (vpnModeAuto.isSelected()) {
            vpnModeAuto.setSelected(false);
        }
        isAutoMode = false;
        vpnModeManual.setSelected(true);
        isManualMode = true;
    }

    /**
     * Hides the progress bar and both buttons, then shows the given one, so exactly one of the
     * three is visible afterwards.
     */
    private void showOnlyStatusView(View view) {
        progressBar.setVisibility(View.GONE);
        tvBtnConnect.setVisibility(View.GONE);
        tvBtnDisconnect.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_server_name:
            case R.id.tv_vpn_server_name:
                // Does nothing until a server list has been parsed.
                if (serverMap != null) {
                    Set<String> items = serverMap.keySet();

                    // Copies the key set into an indexable list so the adapter position can be
                    // mapped back to a label.
                    ArrayList<String> arrayList = Lists.newArrayList(items);
                    ArrayList<String> arrayData = new ArrayList<>();
                    arrayData.addAll(arrayList);
                    showServerPopup(arrayData, rlServerName);
                }
                break;
            case R.id.tv_btn_connect:
                // Reads the row selection, not the stored mode, so a selected row is required even
                // after cancelling the manual dialog.
                if (!(vpnModeAuto.isSelected() || vpnModeManual.isSelected())) {
                    Toast.makeText(activity, "Please make sure you have selected any VPN Mode", Toast.LENGTH_LONG).show();
                    return;
                }
                // The label text becomes the server key, so it must match a serverMap key exactly
                // for the file URL lookup to work.
                currentServerKey = tvVpnServerName.getText().toString();
                Log.e(TAG, "onClick: currentServerKey:" + currentServerKey);
                MyApplication.getInstance().getPrefManager()
                                .setCurrentVpnServer(currentServerKey);
                startVpn();
                break;
            case R.id.tv_btn_disconnect:
                // When the DNS service runs, deactivation is broadcast, the view is reset and the
                // service stopped, and the OpenVPN stop is skipped. Otherwise stopVpn asks the
                // tunnel to stop and later status broadcasts update the view.
                if (isDnsServiceRunning(requireActivity())) {
                    Intent intent = new Intent("ACTION_DEACTIVATE");
                    requireActivity().sendBroadcast(intent);
                    prepareStopVpn();
                    requireActivity().stopService(new Intent(requireActivity(), DNSServices.class));
                    return;
                }
                stopVpn();
                break;
        }
    }

    /**
     * Matches by substring of the running service class name; on newer Android versions
     * getRunningServices lists only the calling app's own services.
     */
    public static boolean isDnsServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager
                .getRunningServices(Integer.MAX_VALUE)) {
            if (service.service.getClassName()
                            .contains(DNSServices.class.getCanonicalName())) {
                return true;
            }
        }
        return false;
    }

    private void showServerPopup(final ArrayList<String> items,
            final View selected_text_view) {
        // Dismisses a popup left from an earlier click before building a new one.
        if (serverPopup != null) {
            serverPopup.dismiss();
        }
        LayoutInflater inflater = (LayoutInflater) activity.getApplicationContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.layout_popup, null);

        RecyclerView recyclerViewPopup = layout.findViewById(R.id.recycler_popup);
        recyclerViewPopup.setLayoutManager(new LinearLayoutManager(activity));
        // Width follows the anchor row; the focusable flag lets the popup take input.
        serverPopup = new PopupWindow(layout, selected_text_view.getWidth(),
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        recyclerViewPopup.setAdapter(new PopupMenuAdapter(activity, items,
                new PopupMenuAdapter.PopupMenuListener() {

                    @Override
                    public void onItemClick(PopupMenuAdapter.PopupMenuViewHolder holder, int position) {
                        // Selecting only changes the label; currentServerKey is taken from it on
                        // the next connect click.
                        String selectedItem = items.get(position);
                        tvVpnServerName.setText(selectedItem);
                        serverPopup.dismiss();
                    }
                }));
        if (serverPopup != null) {
            serverPopup.showAsDropDown(selected_text_view, 0, 0);
        }
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private void registerStatusReceiver() {
        remoteConfig = MyApplication.getInstance().getPrefManager()
                        .getRemoteConfig();
        vpnStatusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                handleStatusIntent(context, intent);
            }
        };
        // Android 13 and later require an export flag when registering at runtime.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(vpnStatusReceiver, new IntentFilter(ACTION_VPN_STATUS),
                    Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(vpnStatusReceiver, new IntentFilter(ACTION_VPN_STATUS));
        }

        downloadVpnList();
    }

    /**
     * Sends a GET with no body or headers; when remote config is missing nothing is requested and
     * the views keep their layout state.
     */
    private void downloadVpnList() {
        if (remoteConfig != null) {
            String url = remoteConfig.getVpn_url();
            new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_GET, url, null, vpnListCallback).execute2();
        }
    }

    /**
     * Hides the list and shows the spinner on start; onResponse parses the body, and onSuccess or
     * onError decides between the list and the no-server message.
     */
    private ApiCallback vpnListCallback = new ApiCallback() {
        @Override
        public void onStart() {
            llVpnMain.setVisibility(View.GONE);
            tvVpnNoServerFound.setVisibility(View.GONE);
            progressBarMain.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSuccess() {
            progressBarMain.setVisibility(View.GONE);
            // serverMap is assigned only in onResponse, so a null map here means no body was
            // parsed and the no-server message shows.
            if (serverMap != null) {
                tvVpnNoServerFound.setVisibility(View.GONE);
                llVpnMain.setVisibility(View.VISIBLE);
                List<String> serverNames = Lists.newArrayList(serverMap.keySet());

                // The first key becomes the default only when no server was restored in onResume.
                if (currentServerKey == null && serverNames.size() > 0) {
                    tvVpnServerName.setText(serverNames.get(0));
                    // A running DNS service is shown as a connected server
                    if (isDnsServiceRunning(requireActivity())) {
                        tvVpnServerName.setText("1.1.1.1");
                        showOnlyStatusView(tvBtnDisconnect);
                        tvVpnStatus.setText(R.string.state_connected);
                    }
                }
            } else {
                tvVpnNoServerFound.setVisibility(View.VISIBLE);
                llVpnMain.setVisibility(View.GONE);
            }
        }

        @Override
        public void onError(String msg, int error) {
            progressBarMain.setVisibility(View.GONE);
            // Shows the no-server message even when an earlier response left a filled serverMap.
            tvVpnNoServerFound.setVisibility(View.VISIBLE);
            llVpnMain.setVisibility(View.GONE);
        }

        // Parses the parameter as JSON text. Example:
        // {"files":[{"country":"DE","city":"Berlin","file":"u1"},{"country":"FR","file":"u2"}]}
        // gives keys "DE ( Berlin )" to u1 and "FR" to u2. Entries whose country is absent or JSON
        // null are skipped.
        @Override
        public void onResponse(String url) {
            vpnModels = new ArrayList<>();
            // Fresh collections are made before parsing, so a JSONException midway keeps the
            // entries read so far and drops any earlier list.
            serverMap = Maps.newHashMap();
            try {
                JSONObject jsonObject = new JSONObject(url);

                if (jsonObject.has("files")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("files");

                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject object = jsonArray.getJSONObject(j);
                        VpnModel vpnModel = new VpnModel();
                        if (object.has("city")) {
                            vpnModel.setCity_name(object.getString("city"));
                        }
                        String country = object.has("country") ? object.getString("country") : null;
                        vpnModel.setCountry_name(country);
                        if (object.has("file")) {
                            vpnModel.setFile(object.getString("file"));
                        }
                        if (object.has("username")) {
                            vpnModel.setUsername(object.getString("username"));
                        }
                        if (object.has("password")) {
                            vpnModel.setPassword(object.getString("password"));
                        }
                        Log.e(TAG, "parseJson: object.getString(\"country\"): " + country);
                        if (!object.isNull("country")) {
                            Log.e(TAG, "parseJson: country is not nulll");

                            // A city counts as absent when empty, null or the literal text "null",
                            // giving a label of the country alone.
                            if (PlayerUtils.isNullOrEmpty(vpnModel.getCity_name()) || vpnModel.getCity_name() == null || vpnModel.getCity_name().equalsIgnoreCase("null")) {
                                serverMap.put(vpnModel.getCountry_name(),
                                                vpnModel.getFile());
                            } else {
                                serverMap.put(vpnModel.getCountry_name() + " ( " + vpnModel.getCity_name() + " )",
                                                vpnModel.getFile());
                            }
                            vpnModels.add(vpnModel);
                        } else {
                            Log.e(TAG, "parseJson: country is  nulll");
                        }

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onStream(@androidx.annotation.NonNull InputStream in) {

        }

        @Override
        public RequestBody getRequestBody() {
            return null;
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };

    /**
     * Maps the extra to the enum by exact name; null or an unknown name gives null, which the
     * status handler ignores. Example: "LEVEL_CONNECTED" maps, "connected" does not.
     */
    private static ConnectionStatus parseConnectionStatus(String status) {
        if (status == null) {
            return null;
        }
        try {
            return ConnectionStatus.valueOf(status);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Buttons and status text change only when the tunnel belongs to this screen's server. A
     * NOPROCESS detail is rechecked after one second against VpnStatus alone, ignoring the key
     * match, before the view is reset.
     */
    private void handleStatusIntent(Context context, Intent intent) {
        ConnectionStatus connectionStatus = parseConnectionStatus(intent.getStringExtra("status"));
        if (isVpnActive() && connectionStatus != null) {
            UtilMethods.log("vpn12345_", String.valueOf(connectionStatus));
            changeServerStatus(connectionStatus);
            tvVpnStatus.setText(VpnStatus.getLastCleanLogMessage(activity));
        }

        if ("NOPROCESS".equals(intent.getStringExtra("detailstatus"))) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (!VpnStatus.isVPNActive()) {
                    prepareStopVpn();
                }
            }, 1000);
        }
    }

    /**
     * Connected shows disconnect and sets the flag; not connected shows connect and leaves the
     * flag as is; every other state shows the spinner and clears the flag.
     */
    private void changeServerStatus(
            ConnectionStatus state) {
        UtilMethods.log("vpn1234_", "changeServerStatus");
        switch (state) {
            case LEVEL_CONNECTED:
                isVpnConnected = true;
                showOnlyStatusView(tvBtnDisconnect);
                break;
            case LEVEL_NOTCONNECTED:
                showOnlyStatusView(tvBtnConnect);
                break;
            default:
                showOnlyStatusView(progressBar);
                isVpnConnected = false;
                break;
        }
    }

    /**
     * VpnService.prepare returns an intent while user consent is still needed and null once
     * granted; the null case calls onActivityResult directly with RESULT_OK so both paths lead to
     * the config download.
     */
    private void startVpn() {
        UtilMethods.log("vpn1234_", "startVpn");
        Intent intent = VpnService.prepare(activity);
        if (intent != null) {
            // Marks OpenVPN's state as waiting for user input while the consent screen is open.
            VpnStatus.updateStateString("USER_VPN_PERMISSION", "",
                            R.string.state_user_vpn_permission,
                            ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT);
            try {
                startActivityForResult(intent, VPN_REQUEST_CODE);
            } catch (ActivityNotFoundException ane) {
                VpnStatus.logError(R.string.no_vpn_support_image);
            }
        } else {
            onActivityResult(VPN_REQUEST_CODE, Activity.RESULT_OK, null);
        }
    }

    /**
     * Resets the view and flags and clears the shared key, but does not stop the tunnel itself.
     */
    private void prepareStopVpn() {
        UtilMethods.log("vpn1234_", "prepareStopVPN");
        isVpnConnected = false;
        if (connectTask != null) {
            // cancel(false) lets a running task finish, but AsyncTask then calls onCancelled
            // instead of onPostExecute, so its stop and error toast are skipped.
            connectTask.cancel(false);
        }
        showOnlyStatusView(tvBtnConnect);
        tvVpnStatus.setText(R.string.server_not_connected);
        AppConstants.connectedServerKey = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UtilMethods.log("vpn1234_", "onActivityResult");
        // A refused consent returns a result other than RESULT_OK and does nothing. The lookup
        // needs serverMap filled and currentServerKey set by the connect click; an unmatched key
        // passes a null URL to the task.
        if (resultCode == Activity.RESULT_OK && requestCode == VPN_REQUEST_CODE) {
            String filepath = serverMap.get(currentServerKey);
            UtilMethods.log("filepath123_", String.valueOf(filepath));
            new DownloadVpnConfigTask(filepath).execute2();
        }
    }

    /**
     * onStart2 shows an indeterminate dialog, process reads the file at fileUrl into
     * downloadedContent, and onResult dismisses the dialog and passes non-empty content on to
     * connectWithConfig.
     */
    @SuppressLint("StaticFieldLeak")
    public class DownloadVpnConfigTask extends BackgroundTask<Void, Void> {

        int progress = 0;
        /**
         * Starts empty, so any failed or non-200 download leaves it empty and onResult shows the
         * error toast.
         */
        String downloadedContent = "";
        private ProgressDialog progressDialog;

        private String fileUrl;

        public DownloadVpnConfigTask(String fileUrl) {
            this.fileUrl = fileUrl;
            // The URL is stored as soon as the task is built, before any download succeeds.
            MyApplication.getInstance().getPrefManager()
                            .setVpnFileUrl(fileUrl);
        }

        @Override
        public void onStart2() {
            super.onStart2();
            progressDialog = new ProgressDialog(activity);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Getting data from server...");
            progressDialog.show();
        }

        @Override
        public void onResult(Void result) {
            super.onResult(result);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (!TextUtils.isEmpty(downloadedContent)) {
                connectWithConfig(downloadedContent, fileUrl);
            } else {
                Toast.makeText(activity, "Something went wrong in vpn connection.....", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public Void process(Void... voids) {
            UtilMethods.log("filter123_doInBackground", "doInBackground");
            try {
                // A null or malformed URL throws MalformedURLException, an IOException, so the
                // catch below leaves the content empty.
                URL url = new URL(fileUrl);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.connect();

                // Only HTTP 200 is read; for example a 404 falls through with empty content.
                int status = urlConnection.getResponseCode();
                UtilMethods.log("app1234_status", String.valueOf(status));
                if (status == HttpURLConnection.HTTP_OK) {
                    urlConnection.getContentLength();
                    // The body is read through url.openStream(), a second request, while the first
                    // connection is used only for the status code.
                    InputStream inputStream = new BufferedInputStream(url.openStream(), 8192);
                    InputStreamReader streamReader = new InputStreamReader(inputStream);
                    BufferedReader br = new BufferedReader(streamReader);
                    String line = "";
                    while ((line = br.readLine()) != null) {
                        // Each line gets a newline appended, so the config text keeps its line
                        // breaks.
                        downloadedContent += line + "\n";
                    }
                    return null;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Sets the shared connected key before any check, so isVpnActive can match this server once
     * OpenVPN reports active. Both branches require non-empty remote config credentials, even
     * manual mode. Manual uses stored user credentials; automatic uses the matching server entry's
     * credentials when both are present, else remote config ones.
     */
    private void connectWithConfig(String downloadedContent, String fileUrl) {
        AppConstants.connectedServerKey = currentServerKey;
        // This check sits outside the try, so both remote config getters must return non-null
        // here.
        if (!remoteConfig.getVpn_user_name().trim().equalsIgnoreCase("") && !remoteConfig
                        .getVpn_password().equalsIgnoreCase("")) {
            try {
                UtilMethods.log("vpn1234_config", String.valueOf(downloadedContent));
                if (isManualMode) {
                    // Connected credentials are cleared in manual mode and whenever the remote
                    // config fallback is used; only per-server credentials are stored as
                    // connected.
                    MyApplication.getInstance().getPrefManager()
                                    .setConnectedVpnUserName("");
                    MyApplication.getInstance().getPrefManager()
                                    .setConnectedVpnPassword("");
                    Log.e(TAG, "startVpn: manual mode");
                    UtilMethods.log("vpn1234_getVpn_user_name manual:", String.valueOf(
                                    MyApplication.getInstance().getPrefManager()
                                                    .getVpnUserName()));
                    UtilMethods.log("vpn1234_getVpn_password manual:", "***");
                    vpn.VpnConnector.connect(activity,
                                    downloadedContent, MyApplication.getInstance()
                                                    .getPrefManager()
                                                    .getVpnUserName(),
                                    MyApplication.getInstance().getPrefManager()
                                                    .getVpnPassword());
                } else {
                    Log.e(TAG, "startVpn: automatic mode");
                    UtilMethods.log("vpn1234_getVpn_user_name", String.valueOf(
                                    remoteConfig.getVpn_user_name().trim()));
                    UtilMethods.log("vpn1234_getVpn_password", "***");
                    if (vpnModels != null && !vpnModels.isEmpty()) {
                        VpnModel model = null;
                        for (VpnModel vpnModel : vpnModels) {
                            // Matches the downloaded URL case-insensitively; an entry without a
                            // file throws NullPointerException here, which the catch below turns
                            // into the error toast.
                            if (vpnModel.getFile().equalsIgnoreCase(fileUrl)) {
                                model = vpnModel;
                                break;
                            }
                        }
                        if (model != null && !PlayerUtils.isNullOrEmpty(model.getPassword()) && !PlayerUtils
                                        .isNullOrEmpty(model.getUsername())) {
                            MyApplication.getInstance().getPrefManager()
                                            .setConnectedVpnUserName(model.getUsername());
                            MyApplication.getInstance().getPrefManager()
                                            .setConnectedVpnPassword(model.getPassword());
                            vpn.VpnConnector.connect(activity,
                                            downloadedContent, model.getUsername(), model.getPassword());
                        } else {
                            MyApplication.getInstance().getPrefManager()
                                            .setConnectedVpnUserName("");
                            MyApplication.getInstance().getPrefManager()
                                            .setConnectedVpnPassword("");
                            vpn.VpnConnector.connect(activity,
                                            downloadedContent, remoteConfig.getVpn_user_name().trim(),
                                            remoteConfig.getVpn_password().trim());
                        }
                    } else {
                        MyApplication.getInstance().getPrefManager()
                                        .setConnectedVpnUserName("");
                        MyApplication.getInstance().getPrefManager()
                                        .setConnectedVpnPassword("");
                        vpn.VpnConnector.connect(activity,
                                        downloadedContent, remoteConfig.getVpn_user_name().trim(),
                                        remoteConfig.getVpn_password().trim());
                    }
                }
            } catch (Exception e) {
                Toast.makeText(activity, "Error occured", Toast.LENGTH_LONG).show();
            }

        } else {
            Toast.makeText(activity, "Something went wrong, Couldn't Connect Vpn... ", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Marks the connected profile disconnected, then asks management to stop; without a bound
     * service or management only the profile is marked. The view follows the later status
     * broadcasts.
     */
    private void stopVpn() {
        UtilMethods.log("vpn1234_", "stopVpn");
        ProfileManager.setConntectedVpnProfileDisconnected(activity);
        if (openVpnService != null && openVpnService.getManagement() != null) {
            openVpnService.getManagement().stopVPN(false);
        }
    }

    /**
     * doInBackground does no work, so onPostExecute runs almost at once and stops the tunnel with
     * an error toast unless isVpnConnected is already true.
     */
    @SuppressLint("StaticFieldLeak")
    public class VpnStopCheckTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (isVpnConnected) {
                return;
            }
            stopVpn();
            Toast.makeText(activity,
                            activity.getString(R.string.vpn_server_error), Toast.LENGTH_LONG)
                            .show();
        }
    }

}
