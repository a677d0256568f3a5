/*
 * Shows a settings screen of refresh buttons that send the user to FetchDataActivity to reload one
 * kind of content for the connection held by the host SettingsFragmentActivity. onCreate captures
 * the host activity and the request tag. onCreateView copies the host's connection info, decides
 * whether the 24/7 button is shown, and then bindViews labels the buttons and routes their clicks
 * to onClick. The single-category buttons go through startFetch. The refresh-all button goes
 * through refreshAll, which marks refreshes as pending in preferences before starting the same
 * activity for live content.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bigsmoke.main.player.R;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.views.SplashSubBtnTextView;

import app.callback.BackgroundAdapter;

public class SettingsRefreshDataFragment extends  Fragment implements View.OnClickListener {

    public static final String TAG = "SettingsRefreshDataFra";
    public static final String REQ_TAG = "req_tag";
    /**
     * Static, so every instance shares it. It is overwritten in each onCreateView and read by
     * bindViews to show or hide the 24/7 button.
     */
    public static boolean live247Enabled = false;
    public static BackgroundAdapter cachedHelper;
    /**
     * request tag
     */
    public String requestTag;



    /**
     * Set in onCreate from the host activity. The fragment must be hosted by a
     * SettingsFragmentActivity, or the cast there throws ClassCastException.
     */
    public SettingsFragmentActivity activity;
    public  SplashSubBtnTextView clearAllButton,liveTvButton,movieButton,seriesButton,tvGuideButton,live247Button;
    public ConnectionInfoModel connectionInfo;
    public Dialog dialog;


    /**
     * The tag goes into the argument bundle, so it is restored with the fragment and read back in
     * onCreate under REQ_TAG.
     */
    public static SettingsRefreshDataFragment newInstance(String requestTag) {
        SettingsRefreshDataFragment fragment = new SettingsRefreshDataFragment();
        Bundle args = new Bundle();
        args.putString(REQ_TAG, requestTag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static accessor that the anonymous task in refreshAll uses to reach the host activity when
     * its result arrives.
     */
    public static SettingsFragmentActivity getSettingsActivity(SettingsRefreshDataFragment fragment) {
        return fragment.activity;
    }


    private void bindViews(View view) {

             live247Button = view.findViewById(R.id.text_clearlivetv247);
        liveTvButton = view.findViewById(R.id.text_clearlivetv);
        movieButton = view.findViewById(R.id.text_clearmovie);
        seriesButton = view.findViewById(R.id.text_clearseries);
        tvGuideButton = view.findViewById(R.id.text_cleartvguide);
        clearAllButton = view.findViewById(R.id.text_clearall);

        // Each button gets its label, centered text, an icon and a size read from a dimension
        // resource. The cast to int drops any fractional pixel, so 48.6px becomes 48.
        clearAllButton.setDashboardContent(activity.getString(R.string.refresh_all),Gravity.CENTER,R.drawable.ic_refresh_white_svg,(int)activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
        tvGuideButton.setDashboardContent(activity.getString(R.string.refresh_epg),Gravity.CENTER,R.drawable.new_ic_epg,(int)activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
        seriesButton.setDashboardContent(activity.getString(R.string.refresh_show),Gravity.CENTER,R.drawable.new_ic_series,(int)activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
        movieButton.setDashboardContent(activity.getString(R.string.refresh_movie),Gravity.CENTER,R.drawable.new_ic_movies,(int)activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
        liveTvButton.setDashboardContent(activity.getString(R.string.refresh_live_data),Gravity.CENTER,R.drawable.new_ic_tv,(int)activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
        live247Button.setDashboardContent(activity.getString(R.string.refresh_live_data247),Gravity.CENTER,R.drawable.ic_247_video_white_24dp,(int)activity.getResources().getDimension(R.dimen.splash_sub_btn_size));

        liveTvButton.setOnClickListener(this);
        movieButton.setOnClickListener(this);
        seriesButton.setOnClickListener(this);
        tvGuideButton.setOnClickListener(this);
        clearAllButton.setOnClickListener(this);
        live247Button.setOnClickListener(this);

        // Relies on live247Enabled having been set by onCreateView before this method runs.
        if(live247Enabled){

            live247Button.setVisibility(View.VISIBLE);
        }else{

            live247Button.setVisibility(View.GONE);
        }

    }

    private void init() {

    }


    public SettingsRefreshDataFragment() {
        // Required empty public constructor
    }


    @Override
    public void onClick(View view) {
        // Each button maps to a media_type string for FetchDataActivity. The live TV and TV guide
        // buttons both request "live", so they start the same fetch.
        switch (view.getId()) {

            case R.id.text_clearall:
                refreshAll();
                break;
            case R.id.text_clearlivetv:
            case R.id.text_cleartvguide:
                startFetch("live");
                break;

            case R.id.text_clearlivetv247:

                startFetch("24_7");

                break;

            case R.id.text_clearmovie:
                startFetch("movie");
                break;

            case R.id.text_clearseries:
                startFetch("series");
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // onCreate runs after the fragment is attached, so getActivity returns the host here
        // rather than null.
        activity = (SettingsFragmentActivity) getActivity();

        if (getArguments() != null) {

            requestTag = getArguments().getString(REQ_TAG);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_refresh_data, container, false);
        // Read before bindViews because the 24/7 decision on the next line needs it.
        connectionInfo = activity.connectionInfo;
        // Must come before bindViews, which uses this flag to set the 24/7 button's visibility.
        live247Enabled = FetchDataActivity.isCodeMode(connectionInfo);
        bindViews(view);
        init();
        return view;

    }


    /**
     * Starts FetchDataActivity for one media type. It passes the fragment's copy of the connection
     * info plus flags that mark the launch as a refresh started from settings; for example, the
     * movie button calls this with "movie".
     */
    private void startFetch(String req_type) {

        Intent intent = new Intent(activity, FetchDataActivity.class);
        intent.putExtra("connectionInfoModel", connectionInfo);
        intent.putExtra("fromMain", true);
        intent.putExtra("media_type", req_type);
        intent.putExtra("isfromsetting", true);
        intent.putExtra("isrefresh", true);

        activity.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Dismisses and then cancels the dialog. Any exception from either call is caught and
            // printed so onDestroy still completes.
            if (dialog != null) {
                dialog.dismiss();
                dialog.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void refreshAll() {
        // The work step does nothing and returns null, so all effects of a full refresh happen in
        // onResult.
        BackgroundTask<Void, Void> task = new BackgroundTask<Void, Void>() {
            @Override
            public void onResult(Void results) {
                super.onResult(results);
                // Both pending flags are stored in preferences before the fetch activity is
                // started.
                MyApplication.getInstance().getPrefManager().setRefreshPending(true);
                MyApplication.getInstance().getPrefManager().setLiveRefreshPending(true);
                Intent intent = new Intent(getSettingsActivity(SettingsRefreshDataFragment.this), FetchDataActivity.class);
                // Unlike startFetch, this reads the connection info from the host activity at
                // result time, not from the fragment's connectionInfo field.
                intent.putExtra("connectionInfoModel", getSettingsActivity(SettingsRefreshDataFragment.this).connectionInfo);
                intent.putExtra("isfromsetting", true);
                intent.putExtra("fromMain", true);
                // A full refresh starts with live content and uses the same flags as startFetch.
                intent.putExtra("media_type", "live");
                intent.putExtra("isrefresh", true);
                getSettingsActivity(SettingsRefreshDataFragment.this).startActivity(intent);
            }

            @SuppressLint("StaticFieldLeak")
            @Override
            public Void process(Void... voids) {
                return null;
            }
        };
        task.execute2(new Void[0]);
    }
}
