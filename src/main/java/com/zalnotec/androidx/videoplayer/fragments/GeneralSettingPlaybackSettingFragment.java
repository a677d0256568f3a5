/*
 * Lets the user pick one of three playback options by tapping row layouts, and stores the choice
 * as two preferences: a playback mode string and a resume flag. The rows act like a radio group.
 * Each click handler writes both preferences and then selects exactly one row. updateSelection
 * rebuilds the same one-row state from the stored preferences when the view is created. onCreate
 * must run before any click, because the activity reference it stores is the Toast context.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SettingGeneralActivity;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import app.common.Analytics2;

/**
 * Must be hosted by SettingGeneralActivity, because onCreate casts the host to that type and
 * throws ClassCastException under any other activity.
 */
public class GeneralSettingPlaybackSettingFragment extends Fragment implements View.OnClickListener {

    public static final String MEDIA_TYPE = "media_type";

    public static final String UNIVERSAL_SEARCH_HISTORY = "UniversalSearchHistory";
    public SettingGeneralActivity activity;
    public boolean flag;
    public ConnectionInfoModel connectionInfo;

    public LinearLayout startOverLayout, noLayout, yesLayout;

    public GeneralSettingPlaybackSettingFragment() {
        // Required empty public constructor
    }

    /**
     * This is an instance method, not a static one, so a caller needs a fragment to build another;
     * the arguments bundle is left empty.
     */
    public GeneralSettingPlaybackSettingFragment newInstance() {
        GeneralSettingPlaybackSettingFragment fragment = new GeneralSettingPlaybackSettingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run on the inflated view before updateSelection, which reads the three fields set here.
     */
    private void bindViews(View view) {
        startOverLayout = view.findViewById(R.id.ll_rp_atstarup);
        noLayout = view.findViewById(R.id.ll_rp_no);
        yesLayout = view.findViewById(R.id.ll_rp_yes);

        startOverLayout.setOnClickListener(this);
        noLayout.setOnClickListener(this);
        yesLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Analytics2.getInstance().logClick(v, this);
        // Each case first checks whether the tapped row is already selected; if it is, only a
        // Toast is shown and the preferences stay untouched.
        switch (v.getId()) {
            case R.id.ll_rp_atstarup:
                if (!startOverLayout.isSelected()) {
                    // Start-over stores mode "startover" with resume disabled. updateSelection
                    // treats a disabled resume flag as this row, whatever mode is stored.
                    MyApplication.getInstance().getPrefManager().setPlaybackMode("startover");
                    MyApplication.getInstance().getPrefManager().setResumeEnabled(false);
                    noLayout.setSelected(false);
                    yesLayout.setSelected(false);
                    startOverLayout.setSelected(true);
                } else
                    Toast.makeText(activity, "Oops, Already selected", Toast.LENGTH_SHORT)
                            .show();
                break;

            case R.id.ll_rp_no:
                if (!noLayout.isSelected()) {
                    // This row differs from start-over only in the resume flag: the mode stays
                    // "startover" but resume is enabled, and updateSelection maps that pair back
                    // to this row.
                    MyApplication.getInstance().getPrefManager().setPlaybackMode("startover");
                    MyApplication.getInstance().getPrefManager().setResumeEnabled(true);
                    noLayout.setSelected(true);
                    yesLayout.setSelected(false);
                    startOverLayout.setSelected(false);
                } else
                    Toast.makeText(activity, "Oops, Already selected", Toast.LENGTH_SHORT)
                            .show();
                break;

            case R.id.ll_rp_yes:
                if (!yesLayout.isSelected()) {
                    // This is the only option that stores mode "resume"; updateSelection compares
                    // it case-insensitively.
                    MyApplication.getInstance().getPrefManager().setPlaybackMode("resume");
                    MyApplication.getInstance().getPrefManager().setResumeEnabled(true);
                    yesLayout.setSelected(true);
                    noLayout.setSelected(false);
                    startOverLayout.setSelected(false);
                } else
                    Toast.makeText(activity, "Oops, Already selected", Toast.LENGTH_SHORT)
                            .show();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (SettingGeneralActivity) getActivity();
        connectionInfo = activity.connectionInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_settings_general_playback, container, false);
        bindViews(rootView);

        updateSelection();
        Analytics2.getInstance().logScreen("FRAGMENT ", "GEN SET PLAYBACK");
        return rootView;
    }

    /**
     * The resume flag is checked first: false selects start-over; true with mode "resume" selects
     * yes; true with any other mode selects no. Example: resume enabled with mode "startover"
     * selects noLayout.
     */
    public final void updateSelection() {
        if (MyApplication.getInstance().getPrefManager().isResumeEnabled()) {
            if (MyApplication.getInstance().getPrefManager().getPlaybackMode().equalsIgnoreCase("resume")) {
                startOverLayout.setSelected(false);
                noLayout.setSelected(false);
                yesLayout.setSelected(true);
            } else {
                startOverLayout.setSelected(false);
                noLayout.setSelected(true);
                yesLayout.setSelected(false);
            }
        } else {
            startOverLayout.setSelected(true);
            noLayout.setSelected(false);
            yesLayout.setSelected(false);
        }
    }


}
