package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlador.ads.vsdk.AdsPlayerVast;
import com.google.gson.Gson;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.VideoPlayerActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.CatchupShowModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.PlayerModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import adapters.CatchUpAdapter;

import androidschedulers.AndroidSchedulers;

import disposables.Disposable;

import app.helper.CommonMethods;
import app.helper.DialogCallbacks;
import app.helper.DialogUtils;

import observables.Observable;

import schedulers.Schedulers;

import annotations.KeepAnnotation;

@KeepAnnotation
public class LiveFullScreenFragment extends Fragment implements View.OnClickListener, AdsPlayerVast.RecordLogs, AdsPlayerVast.OnPlayerEventChangeListener {

    public View rootView;
    public Disposable adController;
    public LiveVerticalGridView channelGrid;
    public TextView labelText;
    public TextView infoText;
    public LiveTVActivity liveTvActivity;
    public TextView statusText;
    public TextView detailText;
    public TextView catchUpNoChannelText;
    public String lastGroupName = "";
    public String currentGroupName = "";
    /**
     * A Handler built with no arguments is bound to the Looper of the thread that constructs the
     * fragment.
     */
    public final Handler uiHandler = new Handler();
    public final Runnable hideControlsTask;

    public final void handleChannelSelection(final String direction, final LiveChannelModel channel) {
        // A null channel skips the parental dialog and goes straight to the direction handling.
        if (channel != null && channel.isParental_control()) {
            DialogUtils.showParentalDialog(liveTvActivity, new DialogCallbacks.OnDialogToggleListener() {
                @Override
                public void onDisable(Dialog dialog) {
                    // Disabling from the dialog switches to the channel's own category group
                    // instead of performing the move.
                    LiveFullScreenFragment.switchGroup(LiveFullScreenFragment.this, channel.getCategory_name(), false, false);
                }

                @Override
                public void onEnable(Dialog dialog) {
                    // Only "left" and "right" have an effect; any other direction does nothing.
                    if (direction.equals("left")) {
                        LiveFullScreenFragment.canMoveLeft(LiveFullScreenFragment.this);
                    } else if (direction.equals("right")) {
                        LiveFullScreenFragment.isPlayerActive(LiveFullScreenFragment.this);
                    }
                }
            });
        } else if (direction.equals("left")) {
            handleBackKey();
        } else if (direction.equals("right")) {
            performFocusedChannelClick();
        }
    }

    public final void reloadCurrentGroup() {
        // A null or empty group name leaves the list unchanged.
        if (currentGroupName != null && !currentGroupName.isEmpty()) {
            showChannelList(currentGroupName, true, false);
        }
    }

    public final void playCatchup(CatchupShowModel data) {
        if (data != null) {
            long startTimestamp = Long.parseLong(data.getStart_timestamp());
            long stopTimesTamp = Long.parseLong(data.getStop_timestamp());

            // Either timestamp equal to -1 means no catch-up is launched; both must be present to
            // derive a duration.
            if (startTimestamp != -1 && stopTimesTamp != -1) {
                long durationStamp = stopTimesTamp - startTimestamp;

                // Integer division by 60 truncates. For example, start 1000 and stop 4630 give a
                // difference of 3630, and 3630 / 60 = 60.
                long duration = durationStamp / 60;
                // The start time is reformatted from "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd:HH-mm"
                // before it goes into the preferences and the URL.
                String start = UtilMethods.convertDateFormat(data.getStart(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd:HH-mm");
                UtilMethods.savePreference("catchplay12_duration", String.valueOf(duration));
                UtilMethods.savePreference("catchplay12_startTime", String.valueOf(start));

                if (liveTvActivity.connectionInfo != null) {

                    String url;
                    // In code mode the base URL comes from the JSON login data and the credentials
                    // come from FetchDataActivity. Otherwise the connection's own domain, username
                    // and password are used.
                    if (FetchDataActivity.isCodeMode(liveTvActivity.connectionInfo)) {
                        ModelServerinfo serverinfo = new Gson().fromJson(liveTvActivity.connectionInfo.getCodelogindata(), ModelServerinfo.class);
                        url = serverinfo.getServerInfo().getLivetv().getUrl() + "/streaming/timeshift.php?username=" + FetchDataActivity.getLiveTvUsername(false, liveTvActivity.connectionInfo) + "&password=" + FetchDataActivity.getLiveTvPassword(false, liveTvActivity.connectionInfo) + "&stream=" + data.getStream_id() + "&start=" + start + "&duration=" + duration;
                    } else {
                        url = liveTvActivity.connectionInfo.getDomain_url() + "/streaming/timeshift.php?username=" + liveTvActivity.connectionInfo.getUsername() + "&password=" + liveTvActivity.connectionInfo.getPassword() + "&stream=" + data.getStream_id() + "&start=" + start + "&duration=" + duration;
                    }
                    // The URL is saved before the check below, so the preference is updated even
                    // when no player is started.
                    UtilMethods.savePreference("catchplay12_url", String.valueOf(url));

                    // The player is started only when the built URL contains "http". Otherwise the
                    // method ends silently after saving the preferences.
                    if (url.contains("http") || url.contains("https")) {
                        PlayerModel model = new PlayerModel();
                        model.setMedia_name(data.getProgramTitle());
                        model.setMedia_url(url);
                        model.setWhat(MyApplication.getInstance().getPrefManager().getPlayerType());

                        Intent intent = new Intent(liveTvActivity, VideoPlayerActivity.class);
                        intent.putExtra("player_model", model);
                        intent.putExtra("whatfrom", "catchup");

                        Bundle bundle = new Bundle();
                        // The whole connection info travels to the player as a JSON string in a
                        // nested bundle under "connectionInfoModel1".
                        String input = new Gson().toJson(liveTvActivity.connectionInfo);
                        bundle.putString("connectionInfoModel1", input);
                        intent.putExtra("bundledata", bundle);
                        intent.putExtra("Stream_ids", data.getStream_id());
                        liveTvActivity.startActivity(intent);
                    }
                }
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void loadChannelGroup(final String groupName) {
        new BackgroundTask<Void, Void>() {
            @Override
            public void onStart2() {
                super.onStart2();

                LiveFullScreenFragment.getLoadingBar(LiveFullScreenFragment.this).setVisibility(View.VISIBLE);
                LiveFullScreenFragment.getTimeText(LiveFullScreenFragment.this).setVisibility(View.GONE);
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                LiveFullScreenFragment.getLoadingBar(LiveFullScreenFragment.this).setVisibility(View.GONE);
                // The layout is refreshed with the configured column count before the grid
                // receives the list.
                LiveFullScreenFragment.refreshChannelLayout(LiveFullScreenFragment.this, MyApplication.getInstance().getPrefManager().getColumnCount(), LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this));

                if (LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this) != null && LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).size() > 0) {
                    // The first loaded channel becomes current only when the activity has no
                    // current item yet, so an existing selection is never replaced here.
                    if (LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this).currentItem == null) {
                        LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this).currentItem = (BaseModel) LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).get(0);
                        // EPG items are unwrapped to their LiveChannelModel. Any other item is
                        // cast directly, so non-EPG entries must be LiveChannelModel.
                        LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this).startCountdown(LiveTVActivity.isEpgItem(LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this).currentItem) ? ((LiveChannelWithEpgModel) LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this).currentItem).getLiveTVModel() : (LiveChannelModel) LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this).currentItem);
                    }
                }
                LiveFullScreenFragment.refreshChannelGrid(LiveFullScreenFragment.this, LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this));
            }

            @Override
            public Void doInBackground(Void... voids) {
                if (LiveFullScreenFragment.getConnectionInfo(LiveFullScreenFragment.this) != null) {
                    // A cache hit for this group skips the database entirely.
                    if (LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this).channelCache != null && LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this).channelCache.containsKey(groupName)) {
                        Log.e("LiveFullScreenFragment", "doInBackground: from map");
                        LiveFullScreenFragment.showCachedChannels(LiveFullScreenFragment.this, LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this).channelCache.get(groupName));
                    } else {
                        Log.e("LiveFullScreenFragment", "doInBackground: from db");

                        // One of four repository queries is chosen by the EPG filter preference
                        // and by whether EPG is enabled. The results are appended to the channel
                        // list with addAll.
                        if (!MyApplication.getInstance().getPrefManager().isEpgFilterEnabled()) {
                            if (UtilMethods.isEpgEnabled()) {
                                LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).addAll(PlaylistRepository.initInstance(LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this)).getLiveChannelWithEpgByCategory(LiveFullScreenFragment.getConnectionInfo(LiveFullScreenFragment.this).getUid(), groupName));
                            } else {
                                LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).addAll(PlaylistRepository.initInstance(LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this)).getLiveChannelsByGroup3(LiveFullScreenFragment.getConnectionInfo(LiveFullScreenFragment.this).getUid(), groupName));
                            }
                        } else {
                            if (UtilMethods.isEpgEnabled()) {
                                LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).addAll(PlaylistRepository.initInstance(LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this)).getLiveWithEpgByGroup5(LiveFullScreenFragment.getConnectionInfo(LiveFullScreenFragment.this).getUid(), groupName));
                            } else {
                                LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).addAll(PlaylistRepository.initInstance(LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this)).getLiveChannelsByGroup2(LiveFullScreenFragment.getConnectionInfo(LiveFullScreenFragment.this).getUid(), groupName));
                            }
                        }
                    }
                }
                return null;
            }
        }.execute2();
    }

    // Polls the active player every 500 ms to refresh the playback progress.
    public final void startPositionUpdates() {

        // The previous poll is disposed first, so at most one interval subscription from this
        // method is alive at a time.
        if (adController != null) {
            adController.dispose();
            adController = null;
        }

        // Players are checked in order: exoPlayer first, then purplePlayer, then vlcPlayer. Only
        // the first that exists and is playing gets polled. If none qualify, adController stays
        // null.
        if (liveTvActivity.isLiveActive()) {
            if (liveTvActivity.exoPlayer != null && liveTvActivity.exoPlayer.getPlayWhenReady()) {
                if (liveTvActivity.exoPlayer != null && liveTvActivity.exoPlayer.getPlayWhenReady() && liveTvActivity.isLiveActive()) {
                    adController = Observable.interval(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::updatePlaybackProgress3);
                }
            } else if (liveTvActivity.purplePlayer != null && liveTvActivity.purplePlayer.isPlaying()) {
                adController = Observable.interval(500, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::updatePlaybackProgress);
            } else if (liveTvActivity.vlcPlayer != null && liveTvActivity.vlcPlayer.isPlaying()) {
                adController = Observable.interval(500, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::updatePlaybackProgress2);
            }
        }
    }

    public final void showCatchupShows(final ArrayList<CatchupShowModel> catchupShows) {

        // A null or empty list shows the "No Shows Found." message instead of the grid.
        if (catchupShows != null && catchupShows.size() > 0) {
            channelGrid.setVisibility(View.VISIBLE);
            catchUpNoChannelText.setVisibility(View.GONE);

            CatchUpAdapter catchUpAdapter = new CatchUpAdapter(liveTvActivity, catchupShows, true, new CatchUpAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(CatchUpAdapter.ViewHolder holder, int position) {
                    // The show is looked up by adapter position in the same list the adapter was
                    // built from.
                    LiveFullScreenFragment.openCatchup(LiveFullScreenFragment.this, catchupShows.get(position));
                }

                @Override
                public void onItemSelected(CatchUpAdapter.ViewHolder holder, int position) {

                }
            });

            channelGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);
                }
            });


            // TV devices keep the grid layout with a single column, while other devices switch to
            // a plain vertical LinearLayoutManager.
            if (CommonMethods.isTvDevice(liveTvActivity)) {
                channelGrid.setNumColumns(1);
            } else {
                channelGrid.setLayoutManager(new LinearLayoutManager(liveTvActivity));
            }

            channelGrid.setAdapter(catchUpAdapter);
            // Selection and scroll are reset to the first show on every call.
            channelGrid.setSelectedPosition(0);
            channelGrid.scrollToPosition(0);
        } else {
            channelGrid.setVisibility(View.GONE);
            catchUpNoChannelText.setVisibility(View.VISIBLE);
            catchUpNoChannelText.setText("No Shows Found.");
            // Focus moves to the message so that a key-driven UI still has a focused view when the
            // grid is hidden.
            catchUpNoChannelText.requestFocus();
        }
    }
}
