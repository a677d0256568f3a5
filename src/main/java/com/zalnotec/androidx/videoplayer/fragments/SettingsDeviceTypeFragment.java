/*
 * Lets the user pick a TV or a mobile layout from a two-item list and writes the choice to the
 * application's preference manager. onCreate keeps the host activity as the context and reads the
 * tag. onCreateView then binds the views and builds the list; setupList needs the context set in
 * onCreate. Tapping an item marks the layout as changed and sets the TV-layout flag. The reset
 * button is hidden at bind time; its handler would set the flag from the detected device type.
 * Back finishes the host activity.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.MyApplication;

import java.util.Objects;

import java.util.ArrayList;

import app.helper.CommonMethods;

import callback.SettingsCallback;

import adapters.DeviceTypeAdapter;

public class SettingsDeviceTypeFragment extends Fragment implements View.OnClickListener {

    public static final String REQ_TAG = "req_tag";

    public static SettingsCallback settingsCallback;

    public TextView backButton;
    public TextView resetButton;

    public LinearLayout formatListLayout;
    public TextView noFormatText;

    public RecyclerView recyclerView;

    public DeviceTypeAdapter deviceTypeAdapter;

    public String requestTag;

    public Context context;

    /**
     * Holds the localized labels in the order TV, then mobile; adapter positions index into this
     * list.
     */
    public ArrayList<String> layoutNames;

    public static SettingsDeviceTypeFragment newInstance(String requestTag) {
        SettingsDeviceTypeFragment fragment = new SettingsDeviceTypeFragment();
        Bundle args = new Bundle();
        args.putString(REQ_TAG, requestTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This is the host activity, or null when the fragment is not attached. setupList and
        // onClick both call into it.
        context = getActivity();
        if (getArguments() != null) {
            requestTag = getArguments().getString(REQ_TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_device_type, container, false);
        bindViews(view);
        setupList();
        return view;
    }

    private void bindViews(View view) {

        recyclerView = view.findViewById(R.id.recycler_sf);

        resetButton = view.findViewById(R.id.tv_btn_reset);
        backButton = view.findViewById(R.id.tv_btn_back);

        formatListLayout = view.findViewById(R.id.ll_list_format);
        noFormatText = view.findViewById(R.id.tv_no_format);

        resetButton.setOnClickListener(this);
        // The reset button is hidden while its listener stays set, so the reset branch of onClick
        // runs only if the view is made visible.
        resetButton.setVisibility(View.GONE);
        backButton.setOnClickListener(this);
    }

    private void setupList() {
        layoutNames = new ArrayList<>();
        layoutNames.add(context.getString(R.string.setting_tv_layout));
        layoutNames.add(context.getString(R.string.setting_mobile_layout));
        // The list always has two entries, so the list is shown and the empty-state text is always
        // hidden here.
        formatListLayout.setVisibility(View.VISIBLE);
        noFormatText.setVisibility(View.GONE);
        deviceTypeAdapter = new DeviceTypeAdapter(context, layoutNames, new DeviceTypeAdapter.ItemListener() {
            @Override
            public void onItemClick(DeviceTypeAdapter.ViewHolder holder, int position) {
                // Every tap sets the layout-changed flag, even if the tapped layout was already
                // active.
                MyApplication.getInstance().getPrefManager().setLayoutChanged(true);
                // Matches by substring against the localized labels, checked in order, so a label
                // containing the TV string takes the first branch. Position 0 sets the TV flag.
                // Position 1 clears it and records "bindData" as the layout source.
                if (layoutNames.get(position).contains(SettingsDeviceTypeFragment.this.context.getString(R.string.setting_tv_layout))) {
                    MyApplication.getInstance().getPrefManager().setTvLayout(true);
                } else if (layoutNames.get(position).contains(SettingsDeviceTypeFragment.this.context.getString(R.string.setting_mobile_layout))) {
                    MyApplication.getInstance().getPrefManager().setTvLayout(false);
                    MyApplication.getInstance().getPrefManager().setLayoutSource("bindData");
                }
            }

            @Override
            public void onItemFocusChanged(DeviceTypeAdapter.ViewHolder holder, int position, boolean isSelected) {
            }
        });
        // A default LinearLayoutManager lays the rows out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(deviceTypeAdapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_back:
                Objects.requireNonNull(getActivity()).finish();
                break;
            case R.id.tv_btn_reset:
                MyApplication.getInstance().getPrefManager().setLayoutChanged(true);
                // Reset to the layout matching the current device type
                if (CommonMethods.isTvDevice(context)) {
                    MyApplication.getInstance().getPrefManager().setTvLayout(true);
                } else {
                    MyApplication.getInstance().getPrefManager().setTvLayout(false);
                    MyApplication.getInstance().getPrefManager().setLayoutSource("tv_btn_reset");
                }
                // Rebinds all rows so they are drawn again after the preference change.
                deviceTypeAdapter.notifyDataSetChanged();
                break;
        }
    }
}
