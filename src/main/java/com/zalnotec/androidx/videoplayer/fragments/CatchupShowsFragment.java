/*
 * Lists the catch-up programmes passed in at creation in a grid and, when one is clicked, turns it
 * into a timeshift URL and starts playback. newInstance packs the list into the arguments,
 * onCreate unpacks it and keeps the host CatchupActivity, and onCreateView binds the views before
 * calling setupList. A click goes from playCatchup to buildCatchupUrl, then to an installed
 * external player, the in-app VideoPlayerActivity or the package named in preferences.
 * selectedPosition is written by the grid's selection listener and read by handleUpKey, so D-pad
 * handling depends on the list having been set up first.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CatchupActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.VideoPlayerActivity;
import com.zalnotec.androidx.videoplayer.models.CatchupShowModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.PlayerModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.ArrayList;

import adapters.CatchUpAdapter;
import app.common.AppConstants;
import app.common.RequestNames;
import app.helper.CommonMethods;
import viewmodel.PlayerViewModel;
import viewmodel.ViewModelFactory;

public class CatchupShowsFragment extends Fragment {
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_DATA_ARRAY = "dataArray";
    /**
     * Read from the arguments in onCreate but not used by any code in this class.
     */
    public String mParam1;
    /**
     * Set by a cast in onCreate, so the fragment must be hosted by a CatchupActivity; every launch
     * and UI-thread call goes through this reference.
     */
    public CatchupActivity activity;
    public PlayerViewModel viewModel;
    /**
     * Adapter position of the row that currently has selection, kept current by the listener
     * installed in setupList; it stays 0 until a row is selected.
     */
    public int selectedPosition;

    /**
     * The programmes to show, taken from the arguments; it stays null when no arguments were set,
     * which setupList treats the same as an empty list.
     */
    public ArrayList<CatchupShowModel> showList;

    public VerticalGridView recyclerCategory;
    public TextView textNoData;
    public ProgressBar progressBar;
    public static final String TAG = "CatchupShowsFragment";

    private void initViewModel() {
        ViewModelFactory factory = new ViewModelFactory();
        // Scoping to the activity means fragments of the same activity share one
        // PlayerViewModel instance.
        viewModel = new ViewModelProvider(requireActivity(), factory).get(PlayerViewModel.class);

    }

    /**
     * Must run before setupList, because setupList only touches these views through the static
     * getters and would hit null fields otherwise.
     */
    private void bindViews(View v) {
        recyclerCategory = v.findViewById(R.id.recycler_category);
        textNoData = v.findViewById(R.id.text_no_data);
        progressBar = v.findViewById(R.id.progressBar);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param item   The catchup shows to list.
     * @return A new instance of this fragment.
     */
    public static CatchupShowsFragment newInstance(String param1, ArrayList<CatchupShowModel> item) {
        CatchupShowsFragment fragment = new CatchupShowsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putParcelableArrayList(ARG_DATA_ARRAY, item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken in onCreate rather than in onCreateView so that later callbacks can use it;
        // getActivity is the host at this point because onCreate runs after attach.
        activity = (CatchupActivity) getActivity();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            showList = getArguments().getParcelableArrayList(ARG_DATA_ARRAY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_catchup_shows, container, false);
        // The order matters: views must be bound before setupList reads them, and the view model
        // is obtained from the activity that is already attached.
        bindViews(view);
        initViewModel();
        setupList(showList);
        return view;
    }


    /**
     * Either fills the grid with the programmes or, for a null or empty list, hides the grid and
     * shows a focused "No Shows Found." message. The work is posted with runOnUiThread, which runs
     * at once when already on the main thread, as it is when called from onCreateView.
     */
    public final void setupList(final ArrayList<CatchupShowModel> mList) {
        activity.runOnUiThread(() -> {

            if (mList != null && mList.size() > 0) {
                // Inside the lambda, this is the fragment itself, so the static getters receive
                // this instance.
                getRecyclerCategory(this).setVisibility(View.VISIBLE);
                getTextNoData(this).setVisibility(View.GONE);
                CatchUpAdapter adapter = new CatchUpAdapter(getHostActivity(this), mList, false, new CatchUpAdapter.CatchupItemListener() {
                    @Override
                    public void onItemClick(CatchUpAdapter.CatchupViewHolder holder, int position) {
                        // The whole list is stored on the application object before playback
                        // starts, so the player screen can find neighbouring programmes alongside
                        // the catchUpPosition extra.
                        MyApplication.getInstance().setCatchupList(mList);
                        playShow(CatchupShowsFragment.this, mList.get(position), position);
                    }

                    @Override
                    public void onItemLongClick(CatchUpAdapter.CatchupViewHolder holder, int position) {

                    }
                });
                // Selection, not focus, drives selectedPosition; with D-pad navigation the row
                // that gets focus is also selected, so handleUpKey can tell when the first row is
                // active.
                getRecyclerCategory(this).setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                    @Override
                    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                        super.onChildViewHolderSelected(parent, child, position, subposition);


                        selectedPosition = position;
                    }
                });
                // On TV devices the grid keeps its own layout manager with one column; on other
                // devices a plain LinearLayoutManager replaces it, which also gives a single
                // vertical column.
                if (CommonMethods.isTvDevice(getHostActivity(this))) {
                    getRecyclerCategory(this).setNumColumns(1);
                } else
                    getRecyclerCategory(this).setLayoutManager(new LinearLayoutManager(getHostActivity(this)));
                getRecyclerCategory(this).setAdapter(adapter);
                // Selecting row 0 after the adapter is attached puts the initial selection, and so
                // selectedPosition, on the first programme.
                getRecyclerCategory(this).setSelectedPosition(0);
            } else {
                getRecyclerCategory(this).setVisibility(View.GONE);
                getTextNoData(this).setVisibility(View.VISIBLE);
                getTextNoData(this).setText("No Shows Found.");
                // Focus moves to the message so that D-pad input still has a target once the grid
                // is gone.
                getTextNoData(this).requestFocus();
            }
        });
    }

    public static void playShow(CatchupShowsFragment fragment, CatchupShowModel catchupShowModel, int position) {
        fragment.playCatchup(catchupShowModel, position);
    }

    /**
     * Works out the programme length in minutes and a start time in the server's format, builds
     * the URL, then chooses a player. It returns without doing anything when the model is null,
     * either timestamp is -1, the activity has no connection info, or the URL does not contain
     * "http".
     */
    public final void playCatchup(CatchupShowModel model, int position) {
        String externalPlayer = MyApplication.getInstance().getPrefManager().getPlayerType();
        if (model != null) {
            UtilMethods.log("catchplay12_", String.valueOf(model));
            // Both timestamps must parse as long numbers, otherwise Long.parseLong throws
            // NumberFormatException before the -1 check below is reached.
            long startTs = Long.parseLong(model.getStart_timestamp());
            long stopTs = Long.parseLong(model.getStop_timestamp());

            if (startTs == -1 || stopTs == -1) return;

            long differenceSeconds = stopTs - startTs;

            // Integer division rounds down to whole minutes, so start 1000 and stop 4600 give 3600
            // seconds and 60 minutes, while a gap of 90 seconds gives 1.
            long duration = differenceSeconds / 60;

            // Reformats the programme start from "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd:HH-mm",
            // dropping the seconds and swapping the separators for the layout the timeshift URL
            // uses.
            String startTime = UtilMethods.convertDateFormat(model.getStart(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd:HH-mm");

            UtilMethods.log("catchplay12_duration", String.valueOf(duration));
            UtilMethods.log("catchplay12_startTime", String.valueOf(startTime));

            ConnectionInfoModel info = activity.connectionInfo;
            if (info == null) {
                return;
            }

            String url = buildCatchupUrl(info, model, startTime, duration);

            if (url.contains("http") || url.contains("https")) {
                // The player named by AppConstants.EXTERNAL_PLAYER takes priority over the user's
                // player type whenever that app is installed.
                if (CommonMethods.isAppInstalled(activity, AppConstants.EXTERNAL_PLAYER)) {
                    launchExternalPlayer(url, AppConstants.EXTERNAL_PLAYER);
                } else if (externalPlayer.equals(RequestNames.PLAYER_TYPE_1) || externalPlayer.equals(RequestNames.PLAYER_TYPE_2) || externalPlayer.equals(RequestNames.PLAYER_TYPE_3)) {
                    PlayerModel playerModel = new PlayerModel();

                    playerModel.setMedia_name(model.getProgramTitle());
                    playerModel.setMedia_url(url);
                    playerModel.setWhat(externalPlayer);
                    Intent intent = new Intent(activity, VideoPlayerActivity.class);
                    intent.putExtra("player_model", playerModel);
                    intent.putExtra("whatfrom", "catchup");
                    Bundle bundle = new Bundle();
                    ConnectionInfoModel infoModel = activity.connectionInfo;
                    // The connection info is sent as a JSON string in a nested bundle rather than
                    // as a Parcelable extra.
                    bundle.putString("connectionInfoModel1", new Gson().toJson(infoModel));
                    intent.putExtra("bundledata", bundle);
                    intent.putExtra("Stream_ids", model.getStream_id());
                    intent.putExtra("catchUpPosition", position);

                    activity.startActivity(intent);
                } else
                    launchExternalPlayer(url, externalPlayer);
            }

        }
    }

    /**
     * A null URL is ignored; any other URL is handed to CommonMethods.openExternalPlayer along
     * with the target package.
     */
    public final void launchExternalPlayer(String url, String packageName) {
        if (url != null) {

            CommonMethods.openExternalPlayer(activity, packageName, url);

        }
    }

    /**
     * Assembles the timeshift URL in one of four forms. The query form (/streaming/timeshift.php
     * with encoded credentials) is used when isXtreamMode is set, and the path form is used
     * otherwise. In both forms, code mode takes the base URL and credentials from the stored
     * code-login JSON, while other modes use the domain, username and password. For example, base
     * D, user u, password p, duration 60, start S and stream 42 give D/timeshift/u/p/60/S/42.ts.
     */
    public static String buildCatchupUrl(ConnectionInfoModel connectionInfoModel, CatchupShowModel model, String startTime, long duration) {
        if (MyApplication.getInstance().getPrefManager().isXtreamMode()) {
            if (FetchDataActivity.isCodeMode(connectionInfoModel)) {
                // The code-login JSON must hold a server info with a live TV entry, otherwise the
                // chained getters below receive null.
                ModelServerinfo modelServerinfo = new Gson().fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class);
                return modelServerinfo.getServerInfo().getLivetv().getUrl() + "/streaming/timeshift.php?username=" + Uri.encode(FetchDataActivity.getLiveTvUsername(false, connectionInfoModel)) + "&password=" + Uri.encode(FetchDataActivity.getLiveTvPassword(false, connectionInfoModel)) + "&stream=" + model.getStream_id() + "&start=" + startTime + "&duration=" + duration;
            } else {
                return connectionInfoModel.getDomain_url() + "/streaming/timeshift.php?username=" + Uri.encode(connectionInfoModel.getUsername()) + "&password=" + Uri.encode(connectionInfoModel.getPassword()) + "&stream=" + model.getStream_id() + "&start=" + startTime + "&duration=" + duration;
            }
        } else {
            if (FetchDataActivity.isCodeMode(connectionInfoModel)) {
                ModelServerinfo modelServerinfo = new Gson().fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class);
                return modelServerinfo.getServerInfo().getLivetv().getUrl() + "/timeshift/" + FetchDataActivity.getLiveTvUsername(false, connectionInfoModel) + "/" + FetchDataActivity.getLiveTvPassword(false, connectionInfoModel) + "/" + duration + "/" + startTime + "/" + model.getStream_id() + ".ts";
            } else {
                // In the path form the credentials are joined without Uri.encode, unlike the query
                // form above.
                return connectionInfoModel.getDomain_url() + "/timeshift/" + connectionInfoModel.getUsername() + "/" + connectionInfoModel.getPassword() + "/" + duration + "/" + startTime + "/" + model.getStream_id() + ".ts";
            }
        }
    }

    /**
     * Builds the same four URL forms as buildCatchupUrl, but takes a bare stream id, so it can be
     * called without a CatchupShowModel.
     */
    public static String buildStreamUrl(ConnectionInfoModel connectionInfoModel, String streamId, String startTime, long duration) {
        if (MyApplication.getInstance().getPrefManager().isXtreamMode()) {
            if (FetchDataActivity.isCodeMode(connectionInfoModel)) {
                ModelServerinfo modelServerinfo = new Gson().fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class);
                return modelServerinfo.getServerInfo().getLivetv().getUrl() + "/streaming/timeshift.php?username=" + Uri.encode(FetchDataActivity.getLiveTvUsername(false, connectionInfoModel)) + "&password=" + Uri.encode(FetchDataActivity.getLiveTvPassword(false, connectionInfoModel)) + "&stream=" + streamId + "&start=" + startTime + "&duration=" + duration;
            } else {
                return connectionInfoModel.getDomain_url() + "/streaming/timeshift.php?username=" + Uri.encode(connectionInfoModel.getUsername()) + "&password=" + Uri.encode(connectionInfoModel.getPassword()) + "&stream=" + streamId + "&start=" + startTime + "&duration=" + duration;
            }
        } else {
            if (FetchDataActivity.isCodeMode(connectionInfoModel)) {
                ModelServerinfo modelServerinfo = new Gson().fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class);
                return modelServerinfo.getServerInfo().getLivetv().getUrl() + "/timeshift/" + FetchDataActivity.getLiveTvUsername(false, connectionInfoModel) + "/" + FetchDataActivity.getLiveTvPassword(false, connectionInfoModel) + "/" + duration + "/" + startTime + "/" + streamId + ".ts";
            } else {
                return connectionInfoModel.getDomain_url() + "/timeshift/" + connectionInfoModel.getUsername() + "/" + connectionInfoModel.getPassword() + "/" + duration + "/" + startTime + "/" + streamId + ".ts";
            }
        }
    }

    public static CatchupActivity getHostActivity(CatchupShowsFragment fragment) {
        return fragment.activity;
    }


    /**
     * Returns true, consuming the event, only for a D-pad up press on a catch-up row while the
     * first row is selected; in that case focus moves to the back icon in the parent
     * CatchupViewpagerFragment's header when that is the parent. Every other key or position
     * returns false so that normal focus movement still happens.
     */
    public boolean handleUpKey(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                // Handle the "up" key
                View currentFocusView = activity.getCurrentFocus();
                // The ID check makes sure only focus inside a list row counts, not the no-data
                // text or other views.
                if (currentFocusView != null && currentFocusView.getId() == R.id.frame_catchup_show_item) {
                    if (selectedPosition == 0) {
                        // On the first row, move focus up to the parent fragment's header
                        if (CatchupShowsFragment.this.getParentFragment() instanceof CatchupViewpagerFragment)
                            ((CatchupViewpagerFragment) getParentFragment()).headerView.backIcon.requestFocus();
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Static accessor used by setupList; it returns null until bindViews has run.
     */
    public static VerticalGridView getRecyclerCategory(CatchupShowsFragment fragment) {
        return fragment.recyclerCategory;
    }

    public static TextView getTextNoData(CatchupShowsFragment fragment) {
        return fragment.textNoData;
    }
}
