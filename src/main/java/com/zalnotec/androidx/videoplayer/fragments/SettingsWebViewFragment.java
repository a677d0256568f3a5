/*
 * Fragment that shows a settings web page chosen by an integer page type. Type 10 loads the
 * privacy-policy URL from the stored remote config, and type 21 loads the static lastUrl if set,
 * otherwise the support URL. onCreate reads the page type from the arguments, and onCreateView
 * binds the views and loads the page at once. When no URL results, it hides the web view, shows an
 * error toast and finishes the host activity half a second later. lastUrl is cleared on every
 * pause.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

public class SettingsWebViewFragment extends Fragment {

    public SettingsFragmentActivity activity;
    public RemoteConfigModel remoteConfig;

    public WebView webView;
    public ProgressBar progressBar;
    public TextView errorText;

    /**
     * Read from the arguments in onCreate; it stays 0 when there are no arguments, which matches
     * no page type and ends in the error path.
     */
    public int pageType;

    public static final String ARG_REQ_TAG = "req_tag";
    /**
     * Static, so it is shared by every instance; when non-null, page type 21 opens it instead of
     * the support URL.
     */
    public static String lastUrl = null;

    public SettingsWebViewFragment() {
        // Required empty public constructor
    }

    /**
     * Shows the progress bar while a page loads and keeps link navigation inside this WebView,
     * because shouldOverrideUrlLoading loads the URL itself and returns true.
     */
    public class PageWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    private void bindViews(View view) {
        webView = view.findViewById(R.id.webView);
        progressBar = view.findViewById(R.id.progressBar);
        errorText = view.findViewById(R.id.text_error);
    }

    /**
     * Loading web page
     */
    private void loadWebPage() {
        String weburl = "";
        UtilMethods.logValue("weburl_", String.valueOf(pageType));
        remoteConfig = MyApplication.getInstance().getPrefManager().loadRemoteConfig();

        // Page type -1, a null config, or any type other than 10 or 21 leaves weburl empty and
        // leads to the error branch.
        if (pageType != -1 && remoteConfig != null) {
            if (pageType == 10) {
                // Privacy policy page
                weburl = remoteConfig.getWeb_privacy_policy();
            } else if (pageType == 21) {
                // Support page, reopening the last url if one is set
                weburl = "";
                if (lastUrl != null) {
                    weburl = lastUrl;
                } else {
                    if (!remoteConfig.getSupport_web().equals("")) {
                        weburl = remoteConfig.getSupport_web();
                    }
                }
            }
        }
        UtilMethods.logValue("weburl_", String.valueOf(weburl));

        if (!weburl.equalsIgnoreCase("")) {
            webView.setVisibility(View.VISIBLE);
            // The progress bar starts hidden; PageWebViewClient, set below, shows it on page start
            // and hides it on page finish.
            progressBar.setVisibility(View.GONE);
            webView.loadUrl(weburl);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            webView.setHorizontalScrollBarEnabled(false);

            WebSettings webSettings = webView.getSettings();
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setAllowContentAccess(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setDomStorageEnabled(true);
            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(new PageWebViewClient());

        } else {
            // With no URL the progress bar stays visible under the toast, then the activity closes
            // after 500 ms on the main looper.
            webView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            Toast.makeText(activity, "" + activity.getResources().getString(R.string.str_error_unknown), Toast.LENGTH_LONG).show();
            new Handler(Looper.getMainLooper()).postDelayed(() -> finishActivity(), 500);
        }

    }

    /**
     * Finish Activity
     */
    private void finishActivity() {
        activity.finish();
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     */
    public static SettingsWebViewFragment newInstance(int reqTag) {
        SettingsWebViewFragment fragment = new SettingsWebViewFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_REQ_TAG, reqTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            pageType = getArguments().getInt(ARG_REQ_TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_settings_web_view, container, false);
        bindViews(view);
        loadWebPage();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared on each pause, so the next type-21 page falls back to the support URL unless
        // lastUrl is set again.
        lastUrl = null;
    }
}
