/*
 * Shows the supported languages in a two-column grid, stores the picked language code in the app
 * preferences and, after the user confirms, restarts the app through the splash screen so the new
 * locale takes effect. onCreateView wires the views, reads the login state, builds the language
 * list and its selected position, then hands both to the adapter, so these steps must keep that
 * order. While the VPN is active the fragment binds to the VPN service so the restart path can
 * stop the tunnel, or an active DNS service, before relaunching. onPause releases that binding.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.SplashActivity;
import com.zalnotec.androidx.videoplayer.models.LanguageModel;
import com.zalnotec.androidx.videoplayer.services.DNSServices;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import adapters.LanguageAdapter;
import app.common.AppConstants;
import app.common.NavigationUtil;
import app.helper.DialogCallbacks;
import app.helper.DialogUtils;

public class SettingsLanguageFragment extends Fragment implements View.OnClickListener {
    /**
     * Position in languages whose code matches the stored preference. loadLanguages sets it and
     * setupLanguageList uses it to scroll the grid. If no entry matches, it keeps its default of
     * 0.
     */
    public int selectedIndex;
    public TextView backButton, resetButton;
    public TextView nextButton;
    public LanguageAdapter languageAdapter;
    public ArrayList<LanguageModel> languages;
    public Context context;
    public OpenVPNService vpnService;
    public RecyclerView languageRecycler;
    public String requestTag;
    /**
     * Stored language code, read just before a change is written, so a cancelled restart dialog
     * can put it back.
     */
    public String currentLanguageCode;
    public boolean isServiceBound = false;
    public boolean isLoggedIn;
    /**
     * Fills vpnService once the bind made in bindVpnService completes. showRestartDialog only
     * stops the VPN when this reference is set.
     */
    public final ServiceConnection vpnConnection  = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            UtilMethods.logDebug("vpn1234_","onServiceConnected");
            // The cast holds because the bind intent targets OpenVPNService, whose binder is its
            // LocalBinder.
            OpenVPNService.LocalBinder binder = (OpenVPNService.LocalBinder) service;
            vpnService = binder.getService();

        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            UtilMethods.logDebug("vpn1234_","onServiceDisconnected");
            // Cleared so the restart path no longer passes a disconnected service along.
            vpnService = null;
        }
    };
    public static final String ARG_REQ_TAG = "req_tag";
    public SettingsLanguageFragment() {
        //empty constructor
    }

    /**
     * The tag travels in the arguments bundle so it survives fragment recreation, and onCreate
     * reads it back.
     */
    public static SettingsLanguageFragment newInstance(String reqTag) {
        SettingsLanguageFragment frag = new SettingsLanguageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_REQ_TAG, reqTag);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        if (getArguments() != null) {
            requestTag = getArguments().getString(ARG_REQ_TAG);
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_language, container, false);
        initViews(view);
        initLoginState();
        loadLanguages();
        setupLanguageList();
        bindVpnService();
        return view;
    }

    /**
     * Needs initViews to have run first, since it touches the buttons. Here the back button is
     * always shown and the next button always hidden.
     */
    private void initLoginState() {
        isLoggedIn = MyApplication.getInstance().getPrefManager().isLoggedIn();
        backButton.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.GONE);
    }

    /**
     * isServiceBound records whether bindService succeeded, and onPause unbinds only in that case.
     */
    private void bindVpnService() {
        // Bind to the VPN service only while it is active
        if (VpnStatus.isVPNActive()) {
            Intent vpnIntent = new Intent(context, OpenVPNService.class);
            vpnIntent.setAction("de.blinkt.openvpn.START_SERVICE");
            isServiceBound = context.bindService(vpnIntent, vpnConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag is reset before unbinding so a second pause does not unbind a connection that
        // is already released.
        if (isServiceBound) {
            isServiceBound = false;
            context.unbindService(vpnConnection);
        }
    }

    private void initViews(View view) {
        languageRecycler = view.findViewById(R.id.recycler_language);
        resetButton = view.findViewById(R.id.tv_btn_reset);
        backButton = view.findViewById(R.id.tv_btn_back);
        nextButton = view.findViewById(R.id.tv_btn_next);
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
    }

    /**
     * Back finishes the host activity, next goes to the login flow, and reset switches the stored
     * language to English.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_btn_back) {
            Objects.requireNonNull(getActivity()).finish();
        }  else if (id == R.id.tv_btn_next) {
            launchCustomLogin();
        } else if(id == R.id.tv_btn_reset){
            currentLanguageCode = MyApplication.getInstance().getPrefManager().getLanguageCode();
            // Nothing happens when English is already stored. When logged out, only the list is
            // redrawn so the adapter can show the new selection. When logged in, the change needs
            // a restart to apply, so the restart dialog is shown.
            if (!currentLanguageCode.equals("en")) {
                MyApplication.getInstance().getPrefManager().setLanguageCode("en");
                if(!isLoggedIn){
                    if(languageAdapter!=null){
                        languageAdapter.notifyDataSetChanged();
                    }
                }else {
                    showRestartDialog();
                }
            }
        }
    }

    /**
     * Marks the user as logged in before checking the app type, so the flag is set even when no
     * activity is launched. Only the one app type compared below yields an intent. For any other
     * value, or null, the current screen stays open.
     */
    public final void launchCustomLogin() {
        MyApplication.getInstance().getPrefManager().setLoggedIn(true);
        String appType  = MyApplication.getInstance().getPrefManager().getAppType();
        Intent intent = null;
        UtilMethods.logDebug("login123_app_type111",String.valueOf(appType));
        if(appType!=null && appType.equalsIgnoreCase("Purple IPTV")){
            intent = new Intent(context, CustomLoginActivity.class);
        }
        if(intent!=null){
            startActivity(intent);
            ((Activity) context).finish();
        }
    }

    /**
     * Relies on loadLanguages having already filled languages and selectedIndex.
     */
    public final void setupLanguageList() {
        languageAdapter = new LanguageAdapter(context, languages, this::onLanguageSelected);
        languageRecycler.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
        languageRecycler.setAdapter(languageAdapter);
        if(selectedIndex!=-1){
            languageRecycler.scrollToPosition(selectedIndex);
        }
    }

    /**
     * The previous code is captured before the new one is saved so onNegativeClick can restore it.
     * Picking the language that is already stored does nothing. When logged out, the locale is
     * also applied to the activity right away. In both cases the restart dialog follows.
     */
    public final void onLanguageSelected(LanguageAdapter.LanguageViewHolder holder, int position) {
        LanguageModel selectedLanguage = languages.get(position);
        currentLanguageCode = MyApplication.getInstance().getPrefManager().getLanguageCode();
        if (!currentLanguageCode.equals(selectedLanguage.getCode())) {
            MyApplication.getInstance().getPrefManager().setLanguageCode(selectedLanguage.getCode());
            if(!isLoggedIn){
                NavigationUtil.applyLocale(requireActivity(),selectedLanguage.getCode());
                showRestartDialog();
            }else {
                showRestartDialog();
            }
        }
    }

    public final void showRestartDialog() {
        DialogUtils.showConfirmDialog(context, new DialogCallbacks.OnDialogButtonListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        // The VPN is stopped only when the status reports it active and the bound
                        // service reference has arrived. Otherwise the app restarts without
                        // touching it.
                        if(VpnStatus.isVPNActive() && vpnService!=null){
                            stopVpnConnection(context,vpnService);
                        }
                        context.startActivity(new Intent(context, SplashActivity.class));
                        ((Activity) context).finish();
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog) {
                        // Reverts to the code captured before the change, or to English if none
                        // was captured. The list is then redrawn so the highlighted entry matches
                        // the preference again.
                        MyApplication.getInstance().getPrefManager().setLanguageCode(currentLanguageCode==null?"en":currentLanguageCode);
                        if(languageAdapter!=null){
                            languageAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
    // Method to stop the VPN connection
    public static void stopVpnConnection(Context mContext, OpenVPNService vpnService) {
        // Passes straight through to disconnectVpn with the same context and service.
        disconnectVpn(mContext,vpnService);
    }
    // Method to disconnect either DNS or VPN
    public static void disconnectVpn(Context context,OpenVPNService vpnService) {
        // A running DNS service is shut down directly: the broadcast asks it to deactivate, the
        // shared reference in AppConstants is cleared, and the service is stopped. Otherwise the
        // VPN dialog is shown with the bound service.
        if (SettingsVpnFragment.isDnsServiceRunning(context)) {
            // Disconnect DNS
            context.sendBroadcast(new Intent("ACTION_DEACTIVATE"));
            AppConstants.dnsService = null;
            context.stopService(new Intent(context, DNSServices.class));
        } else {
            // Disconnect VPN
            DialogUtils.showVpnDialog(context, vpnService);
        }
    }
    /**
     * The names come from a HashMap, so the list order follows the map's iteration order rather
     * than the order of the put calls. selectedIndex is taken from the same key list that fills
     * languages, so it matches the adapter position. For example, if the stored code is "de" and
     * "German" comes out fifth from keySet, selectedIndex becomes 4.
     */
    public final void loadLanguages() {
        HashMap<String, String> map = new HashMap<>();
        map.put("English", "en");
        map.put("Hindi", "hi");
        map.put("French", "fr");
        map.put("Spanish", "es");
        map.put("Chinese", "zh");
        map.put("Arabic", "ar");
        map.put("Croatian", "hr");
        map.put("Slovak", "sk");
        map.put("Portuguese", "pt");
        map.put("German", "de");
        map.put("Romanian ", "ro");
        map.put("Italian", "it");
        map.put("Dutch", "nl");
        map.put("Hebrew", "iw");
        map.put("Turkish", "tr");
        map.put("Russian", "ru");
        map.put("Czech", "cs");
        map.put("Hungarian", "hu");
        ArrayList<String> key = new ArrayList<>(map.keySet());
        languages = new ArrayList<>();
        for(int i=0;i<key.size();i++){
            LanguageModel model = new LanguageModel();
            model.setName(key.get(i));
            model.setCode(map.get(key.get(i)));
            if(MyApplication.getInstance().getPrefManager().getLanguageCode().equals(model.getCode())){
                selectedIndex = i;
            }
            languages.add(model);
        }
    }

}
