/*
 * Lists support contact channels and turns a tap on one into a hand-off to an outside app.
 * onCreate keeps the host activity and the request tag. onCreateView wires the click listeners and
 * then reads the remote config once. Each contact case in onClick checks that this config snapshot
 * exists and its field is non-empty, builds a mailto, skype, WhatsApp or Telegram target, and
 * otherwise shows a "not available" toast. Back closes the host activity, and the web row opens
 * the same activity again with the web request name.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import app.common.RequestNames;

public class SettingsSupportusFragment extends Fragment implements View.OnClickListener {
    public static final String REQUEST_TAG_KEY = "req_tag";
    public LinearLayout mailLayout,whatsappLayout,skypeLayout,telegramLayout,webLayout;
    public TextView backButton;
    public RemoteConfigModel configModel;
    public SettingsFragmentActivity activity;
    public String requestTag;

    /**
     * The tag goes into the arguments Bundle, which the framework restores when it recreates the
     * fragment, so onCreate can read it back.
     */
    public static SettingsSupportusFragment newInstance(String requestTag) {
        SettingsSupportusFragment fragment = new SettingsSupportusFragment();
        Bundle args = new Bundle();
        args.putString(REQUEST_TAG_KEY, requestTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast needs a SettingsFragmentActivity host, or it throws ClassCastException;
        // finishActivity, both toasts and the web intent all rely on this reference.
        activity=(SettingsFragmentActivity)getActivity();
        if (getArguments() != null) {
            requestTag = getArguments().getString(REQUEST_TAG_KEY);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_supportus, container, false);
        // initViews has to run before loadConfig, which calls requestFocus on mailLayout and would
        // hit a null field otherwise.
        initViews(view);
        loadConfig();
        return view;
    }

    private void finishActivity() {
        activity.finish();
    }

    private void loadConfig() {
        mailLayout.requestFocus();
        // All click handlers read this single snapshot; if it is null, every contact row falls
        // through to showContactUnavailable.
        configModel = MyApplication.getInstance().getPrefManager().getRemoteConfig();
    }

    private void initViews(View view) {
        backButton = view.findViewById(R.id.tv_btn_back);
        mailLayout = view.findViewById(R.id.ll_mail);
        whatsappLayout = view.findViewById(R.id.ll_whatsapp);
        skypeLayout = view.findViewById(R.id.ll_skype);
        telegramLayout = view.findViewById(R.id.ll_telegram);
        webLayout = view.findViewById(R.id.ll_web);
        backButton.setOnClickListener(this);
        mailLayout.setOnClickListener(this);
        whatsappLayout.setOnClickListener(this);
        skypeLayout.setOnClickListener(this);
        telegramLayout.setOnClickListener(this);
        webLayout.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UtilMethods.log("actresu1234_", String.valueOf(resultCode));
        UtilMethods.log("actresu1234_requestCode", String.valueOf(requestCode));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_btn_back:
                finishActivity();
                break;

            case R.id.ll_mail:
                if (configModel != null && !configModel.getSupport_email().equals("")) {
                    // ACTION_SENDTO with a mailto URI narrows the chooser to apps that send
                    // messages to that address; unlike openUrl, this start is not wrapped in a
                    // try.
                    startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + configModel.getSupport_email())), "Chooser Title"));
                } else {
                    showContactUnavailable();
                }
                break;

            case R.id.ll_skype:
                if (configModel != null && !configModel.getSupport_skype().equals("")) {
                    // Produces a URI of the form skype:<name>?chat for the configured contact.
                    openUrl("skype:" + configModel.getSupport_skype() + "?chat");
                } else {
                    showContactUnavailable();
                }
                break;

            case R.id.ll_telegram:
                if (configModel != null && !configModel.getSupport_telegram().equals("")) {
                    // The Telegram value is used as a complete link, with no prefix added.
                    openUrl(configModel.getSupport_telegram());
                } else {
                    showContactUnavailable();
                }
                break;

            case R.id.ll_whatsapp:
                if (configModel != null && !configModel.getSupport_whatsapp().equals("")) {
                    // The configured number is appended as the phone query parameter of the
                    // WhatsApp send link.
                    openUrl("https://api.whatsapp.com/send?phone=" + configModel.getSupport_whatsapp());
                } else {
                    showContactUnavailable();
                }
                break;

            case R.id.ll_web:
                // The host activity relaunches itself and picks its screen from the req_name
                // extra.
                Intent intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("req_name", RequestNames.webName);
                intent.putExtra(REQUEST_TAG_KEY, 21);
                startActivity(intent);
                break;


        }
    }
    public final void showContactUnavailable() {
        Toast.makeText(activity, activity.getString(R.string.str_error_contact_detail_not_available), Toast.LENGTH_LONG).show();
    }

    /**
     * Opens any URI with ACTION_VIEW; if no installed app handles it, startActivityForResult
     * throws, the catch reports the app as not installed, and request code 101 comes back in
     * onActivityResult.
     */
    public final void openUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivityForResult(intent, 101);
        } catch (Exception e) {
            Toast.makeText(activity, activity.getString(R.string.str_error_app_not_installed), Toast.LENGTH_LONG).show();
        }
    }

}
