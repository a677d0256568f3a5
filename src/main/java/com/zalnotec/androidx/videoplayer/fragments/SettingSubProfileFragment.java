/*
 * Shows one selectable row that turns the sub-profile feature on or off. bindViews works out the
 * row's initial selected state in two steps. It first applies the stored enabled flag, then, when
 * the preference manager reports no sub-profile selection yet, overrides it with
 * UtilMethods.isSubProfileAllowed applied to the remote config. Each tap goes to toggleSubProfile,
 * which uses the row's selected state as the current value, stores the opposite and marks the
 * session as started.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

public class SettingSubProfileFragment extends Fragment {

    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public LinearLayout subProfileLayout;
    public String mParam1;
    public String mParam2;

    public SettingSubProfileFragment() {
        // Required empty public constructor
    }

    public static SettingSubProfileFragment newInstance(String param1, String param2) {
        SettingSubProfileFragment fragment = new SettingSubProfileFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    private void bindViews(View view) {
        subProfileLayout = view.findViewById(R.id.ll_subprofile);

        // The row's selected state is the only record of the current value that toggleSubProfile
        // reads, so the setSelected calls below must run before any tap.
        subProfileLayout.setOnClickListener(this::toggleSubProfile);
        subProfileLayout.setSelected(MyApplication
                .getInstance()
                .getPrefManager()
                .isSubProfileEnabled());

        // When no selection is recorded, the remote-config answer replaces the stored flag. For
        // example, a stored false with a config that allows sub-profiles shows the row selected,
        // and a first tap then stores false.
        if(!MyApplication
                .getInstance()
                .getPrefManager()
                .isSubProfileSelected()){
            subProfileLayout.setSelected(UtilMethods
                    .isSubProfileAllowed(MyApplication
                    .getRemoteConfig()));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_sub_profile, container, false);
        bindViews(view);
        return view;
    }

    /**
     * The toggle flips the row's current selected state and stores it as the enabled flag. The row is
     * then set to match the new stored value.
     */
    private void toggleSubProfile(View view) {

        // Every tap marks the session as started, before the enabled flag changes and whichever
        // way it goes.
        MyApplication
                .getInstance()
                .getPrefManager()
                .setSessionStarted(true);

        // The preference and the row are both updated in each branch, so the next tap reads the
        // value that was just stored.
        if (subProfileLayout.isSelected()) {
            MyApplication
                    .getInstance()
                    .getPrefManager()
                    .setSubProfileEnabled(false);
            subProfileLayout.setSelected(false);
        } else {
            MyApplication
                    .getInstance()
                    .getPrefManager()
                    .setSubProfileEnabled(true);
            subProfileLayout.setSelected(true);
        }
    }

}
