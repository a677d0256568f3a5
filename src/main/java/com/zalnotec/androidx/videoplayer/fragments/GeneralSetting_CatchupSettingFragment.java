/*
 * Lets the user pick one of two catch-up options, stored as a single boolean in the preference
 * manager: true means the Xstream row, false the Streamcreed row. onCreateView inflates the layout
 * and wires both rows to this fragment's click handler in bindViews. It then calls
 * updateSelection, which marks exactly one row selected from the stored flag. Clicks compare
 * against the rows' selected state, so the rows must reflect the flag before the first click, and
 * updateSelection ensures this.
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

public class GeneralSetting_CatchupSettingFragment extends Fragment implements View.OnClickListener {
    public static final String MEDIA_TYPE = "media_type";
    public static final String UNIVERSAL_SEARCH_HISTORY = "UniversalSearchHistory";
    public SettingGeneralActivity activity;
    public ConnectionInfoModel connectionInfo;
    public boolean enabled;


    public LinearLayout xstreamLayout, streamcreedLayout;
    public GeneralSetting_CatchupSettingFragment() {

    }

    public GeneralSetting_CatchupSettingFragment newInstance() {
        GeneralSetting_CatchupSettingFragment fragment = new GeneralSetting_CatchupSettingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires a SettingGeneralActivity host; the activity is also the context for the toasts
        // in onClick.
        activity = (SettingGeneralActivity) getActivity();
        connectionInfo = activity.connectionInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_general_catchup, container, false);
        bindViews(view);
        updateSelection();

        Analytics2.getInstance().logEvent("FRAGMENT ","GEN SET CATCHUP SET");

        return view;
    }

    /**
     * One boolean backs both rows, so the else branch covers every false value and exactly one row
     * is selected after this runs.
     */
    private void updateSelection() {
        if (MyApplication.getInstance().getPrefManager().isXstream()) {
            xstreamLayout.setSelected(true);
            streamcreedLayout.setSelected(false);
        } else {
            streamcreedLayout.setSelected(true);
            xstreamLayout.setSelected(false);
        }
    }

    private void bindViews(View view) {

        xstreamLayout = view.findViewById(R.id.llxstream);
        streamcreedLayout = view.findViewById(R.id.llstreamcreed);
        xstreamLayout.setOnClickListener(this);
        streamcreedLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Every click is reported before it is handled, including clicks on a row that is already
        // selected.
        Analytics2.getInstance().trackClick(v,this);

        int id = v.getId();
        if (id == R.id.llxstream) {
            // Choosing the unselected row writes the flag and swaps both selections, while
            // clicking the selected row only shows a toast. Example: flag false with Streamcreed
            // selected; the user clicks Xstream, true is stored, Xstream becomes selected and
            // Streamcreed is cleared.
            if (!xstreamLayout.isSelected()) {
                MyApplication.getInstance().getPrefManager().setXstream(true);
                xstreamLayout.setSelected(true);
                streamcreedLayout.setSelected(false);
            } else
                Toast.makeText(activity, "Oops, Xstream is already selected",
                        Toast.LENGTH_SHORT).show();

        } else if (id == R.id.llstreamcreed) {

            if (!streamcreedLayout.isSelected()) {
                MyApplication.getInstance().getPrefManager().setXstream(false);
                streamcreedLayout.setSelected(true);
                xstreamLayout.setSelected(false);
            } else
                Toast.makeText(activity, "Oops, Streamcreed is already selected",
                        Toast.LENGTH_SHORT).show();
        }

    }


}
