/*
 * Shows the live chat page in a full-screen WebView, loading the chat address from the remote
 * configuration held in the app preferences, with JavaScript and DOM storage enabled. onCreate
 * takes the host activity, which must be a SettingsFragmentActivity because of the cast.
 * onCreateView then uses that activity to set the window full screen and copy its connection info
 * before the WebView is built.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

import app.callback.BackgroundAdapter;

public class SettingsLiveChatSupportFragment extends Fragment implements View.OnClickListener {

    public static final String ARG_REQ_TAG = "req_tag";
    public SettingsFragmentActivity activity;
    public ConnectionInfoModel connectionInfo;
    public String requestTag;
    public WebView webView;
    public static final String LOG_TAG = "SettingsRefreshDataFra";
    public static BackgroundAdapter chatHolder;

    public SettingsLiveChatSupportFragment() {
        //empty constructor
    }

    /**
     * Reads the remote config each time the view is made. The URL is loaded last, after every
     * setting and client is in place, so the first page already runs under them.
     */
    private void setupWebView(View view) {
        RemoteConfigModel config = MyApplication.getInstance().getPrefManager().getRemoteConfig();
        webView = view.findViewById(R.id.wv);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; U; Android 4.4.2; en-us; SCH-I535 Build/KOT49H) AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30");
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Pages loaded from file URLs may not reach other origins or other files, although file
        // access itself stays on.
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        // Lets the chat page start audio or video without a tap.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Log.e(LOG_TAG, "onConsoleMessage: " + consoleMessage.message());
                Log.e(LOG_TAG, "onConsoleMessage: " + consoleMessage.lineNumber());
                Log.e(LOG_TAG, "onConsoleMessage: " + consoleMessage.messageLevel().name());
                Log.e(LOG_TAG, "onConsoleMessage: " + consoleMessage.sourceId());
                Log.e(LOG_TAG, "****************************************\n ");


                return true;
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();

            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
            }
        });

        webView.getSettings().setDomStorageEnabled(true);
        webView.loadUrl(config.getChat_url());
    }

    public static SettingsLiveChatSupportFragment newInstance(String reqTag) {
        SettingsLiveChatSupportFragment frag = new SettingsLiveChatSupportFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_REQ_TAG, reqTag);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            requestTag = getArguments().getString(ARG_REQ_TAG);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fullscreen flag is set on the host activity's window, so it affects the whole
        // activity, not just this fragment.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View view = inflater.inflate(R.layout.fragment_live_support_data, container, false);
        connectionInfo = activity.connectionInfo;
        setupWebView(view);
        return view;
    }



    @Override
    public void onClick(View v) {

    }
}
