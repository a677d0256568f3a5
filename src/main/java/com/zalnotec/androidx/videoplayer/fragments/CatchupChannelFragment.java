/*
 * Shows one channel group in a vertical grid for catch-up viewing. onCreate reads the connection
 * info and group name from the arguments. onCreateView binds the views and starts ChannelLoadTask,
 * which queries PlaylistRepository and passes the list to showChannels when it finishes. A click
 * on a channel either goes to the supplied listener or opens CatchupActivity. handleKey uses
 * selectedPosition, which the grid's selection callback keeps current, to send D-pad up from the
 * first row to the header.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CatchupActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.views.PageHeaderView;

import java.util.List;

import app.helper.DialogCallbacks;

import adapters.CatchupChannelAdapter;

import app.helper.CommonMethods;

public class CatchupChannelFragment extends Fragment {
    public final static String ARG_PARAM1 = "param1";
    public final static String ARG_PARAM2 = "param2";
    public ConnectionInfoModel connectionInfo;
    public String groupName;
    public TextView noDataText;
    public ProgressBar progressBar;
    /**
     * Written by the grid's selection callback. handleKey reads it to tell whether the first row
     * is selected; it stays 0 until a selection event arrives.
     */
    public int selectedPosition;
    public VerticalGridView channelsGrid;
    public Activity activity;
    public static DialogCallbacks.OnChannelSelectedListener sCatchupListener;
    /**
     * Decides both the query and the click behaviour. When null, the task calls
     * getCatchupLiveWithEpgByGroup and a click opens CatchupActivity. When set, the task calls
     * getLiveChannelWithEpgGroup and a click is handed to this listener.
     */
    private DialogCallbacks.OnChannelSelectedListener catchupListener;
    public PageHeaderView headerView;


    /**
     * Fragments need a public no-argument constructor so the framework can re-create them; the
     * state arrives through the arguments instead.
     */
    public CatchupChannelFragment() {
    }

    /**
     * Returns the listener from the latest newInstance call, or null once the fragment that set it
     * has been destroyed.
     */
    public static DialogCallbacks.OnChannelSelectedListener getCatchupListener() {
        return sCatchupListener;
    }

    public static CatchupChannelFragment newInstance(ConnectionInfoModel connectionInfoModel, String currentSelectedGroupName, DialogCallbacks.OnChannelSelectedListener catchupListener) {
        CatchupChannelFragment fragment = new CatchupChannelFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, connectionInfoModel);
        args.putString(ARG_PARAM2, currentSelectedGroupName);
        fragment.setArguments(args);
        // The listener is kept on the instance and in a static field rather than in the arguments.
        // The static field holds the most recent listener until its fragment is destroyed. It is
        // not part of the saved Bundle.
        fragment.catchupListener = catchupListener;
        sCatchupListener = catchupListener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        if (getArguments() != null) {
            connectionInfo = getArguments().getParcelable(ARG_PARAM1);
            groupName = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static only while it still holds this fragment's listener. Destroying an
        // older fragment then leaves alone a listener set by a newer newInstance call.
        if (sCatchupListener == catchupListener) {
            sCatchupListener = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_catchup_channel, container, false);

        bindViews(rootView);

        // Called on every onCreateView, so each new view hierarchy starts its own load.
        loadChannels();

        return rootView;
    }

    private void loadChannels() {

        setupHeader();
        // Without a connection or a group name, only the header is set up, and the grid and
        // no-data text stay as the layout defines them.
        if (connectionInfo != null && groupName != null) {

            new ChannelLoadTask().execute();
        }
    }

    public final void setupHeader() {

        // Inside CatchupActivity the title comes from that activity's currentGroupName, not from
        // the groupName argument. Under any other host the whole header is hidden.
        if (activity instanceof CatchupActivity) {
            headerView.preTitleText.setText(activity.getString(R.string.str_dashboard_catch_up));
            headerView.titleText.setText(((CatchupActivity) activity).currentGroupName);
            headerView.searchIcon.setVisibility(View.GONE);
            headerView.headerMenuIcon.setVisibility(View.GONE);
        } else {
            headerView.setVisibility(View.GONE);
        }

    }

    public final void bindViews(View rootView) {
        headerView = rootView.findViewById(R.id.header_view);
        channelsGrid = rootView.findViewById(R.id.recycler_channels);
        noDataText = rootView.findViewById(R.id.text_no_data);
        progressBar = rootView.findViewById(R.id.progressBar);
    }

    public final void showChannels(final List<LiveChannelWithEpgModel> channels) {
        // Posting to the UI thread keeps every view change on the main thread, whatever thread
        // calls this method.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null list and an empty list both fall through to the no-data message.
                if (channels != null && channels.size() > 0) {

                    channelsGrid.setVisibility(View.VISIBLE);
                    noDataText.setVisibility(View.GONE);

                    CatchupChannelAdapter adapter = new CatchupChannelAdapter(activity, channels, new CatchupChannelAdapter.CatchupListener() {
                        @Override
                        public void onItemClick(CatchupChannelAdapter.CatchupChannelHolder itemViewHolder, int position) {
                            // position indexes the same channels list that the adapter was built
                            // from.
                            if (catchupListener != null) {
                                catchupListener.onChannelSelected(channels.get(position));
                            } else {
                                Intent intent = new Intent(activity, CatchupActivity.class);
                                intent.putExtra("connectionInfoModel", connectionInfo);
                                intent.putExtra("currentlySelectedGroupName", groupName);
                                // The selected channel reaches CatchupActivity through the
                                // application singleton; the intent carries only the connection
                                // and the group name.
                                MyApplication.getInstance().setLiveChannelWithEpgModel(channels.get(position));
                                startActivity(intent);
                            }
                        }
                    });

                    channelsGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                        @Override
                        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                            super.onChildViewHolderSelected(parent, child, position, subposition);

                            // Row 0 takes focus explicitly when it is selected, so after
                            // setSelectedPosition(0) the focus rests on the first channel item.
                            if (position == 0) {
                                CatchupChannelAdapter.CatchupChannelHolder vh = (CatchupChannelAdapter.CatchupChannelHolder) child;
                                vh.itemView.requestFocus();
                            }
                            selectedPosition = position;

                        }
                    });

                    // Tablets keep the leanback grid layout with one column. Other devices swap in
                    // a LinearLayoutManager. Either way the channels form a single vertical list.
                    if (CommonMethods.isTabletDevice(activity)) {
                        channelsGrid.setNumColumns(1);
                    } else {
                        channelsGrid.setLayoutManager(new LinearLayoutManager(activity));

                    }
                    channelsGrid.setAdapter(adapter);
                    // Selects the first row, which goes through the selection callback above with
                    // position 0.
                    channelsGrid.setSelectedPosition(0);

                } else {
                    channelsGrid.setVisibility(View.GONE);
                    noDataText.setVisibility(View.VISIBLE);
                    noDataText.setText(activity.getString(R.string.str_error_no_channel_found));
                    // The message takes focus so D-pad navigation still has a target when there
                    // are no channels.
                    noDataText.requestFocus();

                }
            }
        });

    }

    // Moves focus from the first channel up to the header's back button.
    public boolean handleKey(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Consumes the key only when a channel item has focus and the selected row is 0. Every
            // other key, and every ACTION_UP, returns false so the caller can handle it.
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP && activity.getCurrentFocus() != null && activity.getCurrentFocus().getId() == R.id.frame_catchup_channel_item && selectedPosition == 0) {
                headerView.backIcon.requestFocus();
                return true;
            }
        }
        return false;
    }

    /**
     * An inner class, so it reads connectionInfo, groupName and catchupListener from the fragment
     * and can call showChannels and progressBar directly.
     */
    @SuppressLint("StaticFieldLeak")
    public class ChannelLoadTask extends BackgroundTask<Void, Void> {

        /**
         * Set by doInBackground and read in onPostExecute. It stays null until the repository
         * query has run.
         */
        public List<LiveChannelWithEpgModel> channels;

        @Override
        public void onStart2() {
            super.onStart2();
            // The spinner is shown and given focus for the duration of the load.
            progressBar.setVisibility(View.VISIBLE);
            progressBar.requestFocus();
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // Hides the spinner before showing the result, in both the filled and the empty case.
            progressBar.setVisibility(View.GONE);
            showChannels(channels);
        }

        @Override
        public Void doInBackground(Void... voids) {
            // A null catchupListener selects the catch-up query. Otherwise the plain live-with-EPG
            // group query is used. Both are keyed by the connection's uid and the group name.
            if (catchupListener == null) {
                channels = PlaylistRepository.initInstance(activity).getCatchupLiveWithEpgByGroup(connectionInfo.getUid(), groupName);
            } else {
                channels = PlaylistRepository.initInstance(activity).getLiveChannelWithEpgGroup(connectionInfo.getUid(), groupName);
            }
            return null;
        }
    }
}
