/*
 * Shows a menu of three playlist login choices, and each one opens a different fragment in the
 * host PlaylistLoginActivity. bindViews gives each SplashSubBtnTextView its label, icon, height
 * and a shared font, and sets the first button to receive focus. Each click logs an analytics
 * event and calls activity.showFragment with index 3, 4 or 5. A legal note from remote config is
 * shown the same way as on the register screen.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bigsmoke.main.player.R;
import com.google.common.base.Strings;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.PlaylistLoginActivity;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.SplashSubBtnTextView;

import app.common.Analytics2;

public class LoginOptionsFragments extends Fragment implements View.OnClickListener {
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public String argParam1;
    public String argParam2;
    public SplashSubBtnTextView m3uButton,xstreamButton,oneStreamButton;
    public ImageView logoImage;
    public PlaylistLoginActivity activity;

    public LoginOptionsFragments() {
        // Required empty public constructor
    }

    public static LoginOptionsFragments newInstance(String param1, String param2) {
        LoginOptionsFragments fragment = new LoginOptionsFragments();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast requires the host to be a PlaylistLoginActivity, otherwise a ClassCastException
        // is thrown; bindViews needs this field for strings, assets and dimensions.
        activity = (PlaylistLoginActivity)getActivity();

        if (getArguments() != null) {
            argParam1 = getArguments().getString(ARG_PARAM1);
            argParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_login_options_fragments, container, false);
        bindViews(view);
        Analytics2.getInstance().trackSegment("LOGIN ","LoginOptionsFragments");
        return view;
    }

    private void doNothing() {

    }

    private void bindViews(View view) {
        m3uButton = view.findViewById(R.id.text_btn_m3u);
        xstreamButton = view.findViewById(R.id.text_btn_xstream);
        oneStreamButton = view.findViewById(R.id.text_btn_1stream);
        logoImage = view.findViewById(R.id.app_logo_main);
        // The height comes from a dimension resource in pixels and is truncated to int; all three
        // buttons get the same icon and height.
        m3uButton.setDashboardContent(activity.getString(R.string.fragment_live_load_playlist_from_url), Gravity.CENTER,
                R.drawable.ic_person_black_24dp,
                (int) activity.getResources().getDimension(R.dimen.teqiq_dashboard_btn_height));
        // Gives the first option initial focus, so keyboard or remote navigation starts on it.
        m3uButton.requestFocus();
        // The font is loaded from app assets on every bindViews call; Typeface.createFromAsset
        // throws a RuntimeException if the file is missing. The same instance is applied to all
        // three buttons' inner text views.
        Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/roboto_medium_500.ttf");
        m3uButton.textView.setTypeface(font);
        xstreamButton.textView.setTypeface(font);
        oneStreamButton.textView.setTypeface(font);
        xstreamButton.setDashboardContent(activity.getString(R.string.fragment_live_login_with_xstream_url), Gravity.CENTER,
                R.drawable.ic_person_black_24dp,
                (int) activity.getResources().getDimension(R.dimen.teqiq_dashboard_btn_height));
        oneStreamButton.setDashboardContent(activity.getString(R.string.fragment_live_login_with_1stream_url), Gravity.CENTER,
                R.drawable.ic_person_black_24dp,
                (int) activity.getResources().getDimension(R.dimen.teqiq_dashboard_btn_height));
        m3uButton.setOnClickListener(this);
        xstreamButton.setOnClickListener(this);
        oneStreamButton.setOnClickListener(this);

        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
        // The HTML legal note is shown only when it is non-empty and a network is available.
        if (!Strings.isNullOrEmpty(remoteConfigModel.getLegal_msg()))
        {
            if (UtilMethods.isNetworkAvailable(activity)) {
                TextView customNoteTxt=view.findViewById(R.id.txtLegalMsg);
                customNoteTxt.setText(Html.fromHtml(remoteConfigModel.getLegal_msg()));
            }
        }

    }

    @Override
    public void onClick(View view) {
        // Each case records which option was chosen before it switches fragments; clicks on views
        // other than the three buttons do nothing.
        switch (view.getId()) {
            case R.id.text_btn_m3u:
                Analytics2.getInstance().trackFragmentClick(this, "M3u");
                activity.showFragment(3);
                break;
            case R.id.text_btn_xstream:
                Analytics2.getInstance().trackFragmentClick(this, "xstream");
                activity.showFragment(4);
                break;
            case R.id.text_btn_1stream:
                Analytics2.getInstance().trackFragmentClick(this, "1stream");
                activity.showFragment(5);
                break;
        }
    }
}
