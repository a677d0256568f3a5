/*
 * Lets the user pick a stream format from a fixed list and saves the choice in the app's
 * preference manager. onCreateView binds the views and then fills a RecyclerView through a
 * DeviceTypeAdapter, whose item clicks save the format at the clicked position. The reset button
 * puts the default format back in preferences and asks the adapter to redraw. The back button
 * finishes the host activity.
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

import java.util.ArrayList;
import java.util.Objects;

import app.callback.BackgroundAdapter;

import adapters.DeviceTypeAdapter;

import app.common.RequestNames;

public class SettingsStreamFormatFragment extends  Fragment implements View.OnClickListener {

    public static final String REQ_TAG = "req_tag";
    public static BackgroundAdapter cachedHelper;
    /**
     * request tag
     */
    public String requestTag;


    public RecyclerView recyclerView;
    /**
     * The host activity, captured in onCreate and used as the context for the adapter and the
     * layout manager.
     */
    public Context context;
    public TextView resetButton, backButton, noFormatText;
    public LinearLayout formatListLayout;

    public DeviceTypeAdapter adapter;
    /**
     * Built in populateFormats. The adapter and its click listener both index into this same list.
     */
    public ArrayList<String> formats;


    public static SettingsStreamFormatFragment newInstance(String requestTag) {
        SettingsStreamFormatFragment fragment = new SettingsStreamFormatFragment();
        Bundle args = new Bundle();
        args.putString(REQ_TAG, requestTag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static accessor that returns the list itself, not a copy. It is null until populateFormats
     * has run.
     */
    public static ArrayList getFormats(SettingsStreamFormatFragment fragment) {
        return fragment.formats;
    }


    private void bindViews(View view) {

        recyclerView = view.findViewById(R.id.recycler_sf);
        resetButton = view.findViewById(R.id.tv_btn_reset);
        backButton = view.findViewById(R.id.tv_btn_back);
        formatListLayout = view.findViewById(R.id.ll_list_format);
        noFormatText = view.findViewById(R.id.tv_no_format);


        resetButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

    }


    private void populateFormats() {

         // Three entries in this order: the default format, "m3u8", then "ts". The list is never
         // empty, so the list layout is shown and the no-format text is hidden.
         formats  = new ArrayList<>();
        formats.add(RequestNames.DEFAULT_FORMAT);
        formats.add("m3u8");
        formats.add("ts");
        formatListLayout.setVisibility(View.VISIBLE);
        noFormatText.setVisibility(View.GONE);

        adapter = new DeviceTypeAdapter(context, formats, new DeviceTypeAdapter.ItemListener() {
            @Override
            public void onItemClick(DeviceTypeAdapter.ViewHolder item, int position) {

                // The clicked position indexes the list; for example, position 1 saves "m3u8".
                MyApplication.getInstance().getPrefManager().setStreamFormat(formats.get(position));

                // The selected flag is only ever set to true here. Reset does not clear it.
                if(!MyApplication.getInstance().getPrefManager().isFormatSelected()){
                    MyApplication.getInstance().getPrefManager().setFormatSelected(true);
                }
            }

            @Override
            public void onItemFocusChanged(DeviceTypeAdapter.ViewHolder item, int position, boolean hasFocus) {

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }


    public SettingsStreamFormatFragment() {
        // Required empty public constructor
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_btn_back:

                // requireNonNull throws NullPointerException if the fragment is no longer attached
                // to an activity.
                Objects.requireNonNull(getActivity()).finish();
                break;

            case R.id.tv_btn_reset:
                // Only the stored format is reset. notifyDataSetChanged then asks the adapter to
                // rebind all rows.
                MyApplication.getInstance().getPrefManager().setStreamFormat(RequestNames.DEFAULT_FORMAT);
                adapter.notifyDataSetChanged();
                break;

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        context = getActivity();

        if (getArguments() != null) {

            requestTag = getArguments().getString(REQ_TAG);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_settings_stream_format, container, false);
        // bindViews must run first, because populateFormats uses the layouts and the RecyclerView
        // it looks up.
        bindViews(view);
        populateFormats();
        return view;

    }
}
