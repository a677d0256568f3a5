/*
 * Shows a single user-consent switch whose checked state mirrors a stored preference. onCreateView
 * inflates the layout and hands it to bindViews, which loads the stored value and wires two input
 * paths. Tapping the surrounding row or the switch itself changes the switch, and every change is
 * logged as an analytics event and written back to the preference.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.MyApplication;

import app.common.Analytics2;

public class SettingPrivacyConsentFragment extends Fragment {

    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public LinearLayoutCompat subProfileLayout;
    public SwitchCompat consentSwitch;
    public String mParam1;
    public String mParam2;

    public SettingPrivacyConsentFragment() {
        // Required empty public constructor
    }

    public static SettingPrivacyConsentFragment newInstance(String param1, String param2) {
        SettingPrivacyConsentFragment fragment = new SettingPrivacyConsentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    private void bindViews(View view) {
        subProfileLayout = view.findViewById(R.id.ll_subprofile);
        consentSwitch = view.findViewById(R.id.btnSwitchUserConsent);

        // The row forwards taps to the switch's performClick, which toggles it and fires the
        // checked-change listener, so both paths run the same logging and saving.
        subProfileLayout.setOnClickListener(v -> {
            consentSwitch.performClick();
        });
        // The stored value is applied before the listener is attached, so loading it does not log
        // an event or rewrite the preference.
        consentSwitch.setChecked(MyApplication
                .getInstance()
                .getPrefManager()
                .getUserConsent());

        consentSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {

            // CompoundButton.setChecked returns early when the state is unchanged, so this call
            // does not re-trigger the listener.
            consentSwitch.setChecked(isChecked);
            // Logged under "USERCONSENT" with the value "Enabled" or "Disabled", matching the new
            // checked state.
            Analytics2.getInstance().logEvent("USERCONSENT",
                    isChecked?"Enabled":"Disabled");

            MyApplication
                    .getInstance()
                    .getPrefManager()
                    .setUserConsent(isChecked);
        });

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

        View view = inflater.inflate(R.layout.fragment_setting_privacy_consent, container, false);
        bindViews(view);

        return view;
    }

}
