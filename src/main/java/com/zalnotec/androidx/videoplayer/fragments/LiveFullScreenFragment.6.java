package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.bigsmoke.main.player.R;
import com.evlador.ads.vsdk.AdsPlayerVast;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;
import java.util.ArrayList;
import java.util.List;

import nullness.Nullable;

import app.helper.CommonMethods;

import events.FavouriteEvent;
import events.RefreshEvent;

import annotations.KeepAnnotation;

import adapters.LiveChannelAdapter;

import app.common.RequestNames;

import bus.MessageBus;

import app.player.ReportUtils;

/**
 * Full-screen live TV overlay inside LiveTVActivity. It handles the control buttons and the ad
 * player's callbacks.
 */
@KeepAnnotation
public class LiveFullScreenFragment extends Fragment implements View.OnClickListener, AdsPlayerVast.RecordLogs,
        AdsPlayerVast.OnPlayerEventChangeListener {

    public LiveVerticalGridView  channelGrid2;
    public View contentView;
    public ImageView channelListButton;
    public ImageView leftCategoryButton;
    public ImageView rightCategoryButton;
    public TextView categoryText;
    public ImageView favouriteButton;
    public TextView epgText;
    public TextView aspectRatioText;
    public TextView channelNameText3;
    public View channelListView;
    public ConnectionInfoModel connectionInfo;
    public LiveChannelAdapter channelAdapter;
    /**
     * Holds the view whose visibility was toggled last. It is cleared when a player tap hides the
     * controls.
     */
    public View lastFocusedView = null;
    public View gestureView;

    public List<BaseModel> channelList = new ArrayList<>();
    /**
     * Position of the current channel in channelList; -1 means none.
     */
    public int lastIndex = 0;
    public RelativeLayout channelLayout;
    /**
     * Debounce delay in milliseconds for the category arrow buttons.
     */
    public int categoryDelayMs = 250;
    /**
     * Written by the right category button just before rightCategoryTask is posted.
     */
    public String lastGenre = "";
    /**
     * Written by the left category button just before channelUpdater is posted.
     */
    public String currentGroupName = "";
    /**
     * Checked against the category list before the current group is refreshed.
     */
    public String currentGroupName2 = "";
    public TextView secondNextEpgTime;
    public LiveTVActivity liveTvActivity;
    /**
     * Handler() binds to the looper of the thread that constructs the fragment.
     */
    public final Handler handler = new Handler();
    public final Runnable rightCategoryTask;
    public final Handler leftCategoryHandler = new Handler();
    public final Runnable channelUpdater;
    public TextView accountView;

    /**
     * Called when a control button is clicked
     */
    @SuppressLint("StaticFieldLeak")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_category:
                // Halts any in-progress grid scroll before the category changes.
                channelGrid2.stopScroll();
                resetHideTimer();
                // Controls stay hidden while the category is being switched.
                setChannelControlsVisible(false);

                UtilMethods.debugLog("groupList123_", String.valueOf(liveTvActivity.categoryList));

                // An index of -1 means the current category is not in categoryList. In that case
                // the button only resets the hide timer.
                if (liveTvActivity.categoryList != null && liveTvActivity.getCurrentCategoryIndex() != -1) {
                    int currentIndex = liveTvActivity.getCurrentCategoryIndex();
                    LiveChannelModel liveCategoryModel;

                    // Wraps from the first category to the last. For example, with 5 categories,
                    // index 0 selects index 4.
                    if (currentIndex == 0) {
                        liveCategoryModel = liveTvActivity.categoryList.get(liveTvActivity.categoryList.size() - 1);
                        liveTvActivity.selectedGroupName = liveCategoryModel.getCategory_name();
                    } else {
                        liveCategoryModel = liveTvActivity.categoryList.get(currentIndex - 1);
                        liveTvActivity.selectedGroupName = liveCategoryModel.getCategory_name();
                    }

                    // performClick re-enters this same case rather than stopping here. Each pass
                    // sets selectedGroupName first, so it steps past this category only if
                    // getCurrentCategoryIndex reflects that name.
                    if (liveCategoryModel.isArchive()){
                        leftCategoryButton.performClick();
                    }else if (!liveCategoryModel.getCategory_name().contains("24") && RequestNames.isLiveUnlocked) {
                        leftCategoryButton.performClick();

                    }else {
                        if (liveCategoryModel.isParental_control()) {
                            handleChannelSelection("right", liveCategoryModel);
                        } else {
                            String groupName = liveCategoryModel.getCategory_name();
                            this.currentGroupName = groupName;
                            // This debounces the left button. Each press cancels the pending
                            // channelUpdater and posts it again, so pressing several times within
                            // categoryDelayMs (250 ms) loads only the last category chosen.
                            leftCategoryHandler.removeCallbacks(channelUpdater);
                            leftCategoryHandler.postDelayed(channelUpdater, categoryDelayMs);
                        }
                    }
                }

                // Restarts the hide timer after the category work, in addition to the restart at
                // the top of the case.
                resetHideTimer();
                break;

            case R.id.iv_right_category:
                channelGrid2.stopScroll();
                resetHideTimer();
                setChannelControlsVisible(false);


                if (liveTvActivity.categoryList != null && liveTvActivity.getCurrentCategoryIndex() != -1) {
                    int currentNextIndex = liveTvActivity.getCurrentCategoryIndex();
                    LiveChannelModel liveCategoryModel2;

                    // Wraps from the last category to the first. For example, with 5 categories,
                    // index 4 selects index 0.
                    if (currentNextIndex == liveTvActivity.categoryList.size() - 1) {
                        liveCategoryModel2 = liveTvActivity.categoryList.get(0);
                        liveTvActivity.selectedGroupName = liveCategoryModel2.getCategory_name();
                    } else {
                        liveCategoryModel2 = liveTvActivity.categoryList.get(currentNextIndex + 1);
                        liveTvActivity.selectedGroupName = liveCategoryModel2.getCategory_name();
                    }

                    if (liveCategoryModel2.isArchive()){
                        rightCategoryButton.performClick();
                    }else if (!liveCategoryModel2.getCategory_name().contains("24") && RequestNames.isLiveUnlocked) {
                        rightCategoryButton.performClick();

                    }else {
                        if (liveCategoryModel2.isParental_control()) {
                            handleChannelSelection("right", liveCategoryModel2);
                        } else {
                            String groupName = liveCategoryModel2.getCategory_name();
                            this.lastGenre = groupName;
                            // Same debounce for the right button, but on a separate handler and
                            // runnable. The group name goes into lastGenre here, not
                            // currentGroupName.
                            handler.removeCallbacks(rightCategoryTask);
                            handler.postDelayed(rightCategoryTask, categoryDelayMs);
                        }
                    }
                }

                resetHideTimer();
                break;


            case R.id.iv_full_recording:
                try {
                    // A lastIndex of -1 means no channel is current. Each channel action checks
                    // for it before indexing channelList.
                    if (channelList == null || lastIndex == -1) {
                        Toast.makeText(liveTvActivity, "Something went wrong.", Toast.LENGTH_SHORT).show();
                    } else if (!(MyApplication.getRemoteConfig() != null && MyApplication.getRemoteConfig().getRecording() != null && MyApplication.getRemoteConfig().getRecording().equalsIgnoreCase("true"))){
                        Toast.makeText(liveTvActivity, "Oops!! This feature is currently unavailable.", Toast.LENGTH_SHORT).show();
                    } else {
                        LiveChannelModel liveTVModel;

                        if (LiveTVActivity.isWithEpg(channelList.get(lastIndex))) {
                            LiveChannelWithEpgModel liveChannelWithEpgModel = (LiveChannelWithEpgModel) channelList.get(lastIndex);
                            liveTVModel = liveChannelWithEpgModel.getLiveTVModel();
                        } else {
                            liveTVModel = (LiveChannelModel) channelList.get(lastIndex);
                        }

                        // A stream id that already contains "http" is used as the URL as-is.
                        // Otherwise a live m3u8 URL is built from the connection info and the
                        // channel's links.
                        String streamUrl = liveTVModel.getStream_id().contains("http") ? liveTVModel.getStream_id() : CommonMethods.buildStreamUrl(liveTvActivity, connectionInfo, "live", liveTVModel.getStream_id(), "m3u8", liveTVModel.getLinkTS(), liveTVModel.getLinkM3u8());
                        LiveChannelAdapter.startRecording(liveTVModel, liveTVModel.getName(), streamUrl, connectionInfo, liveTvActivity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Shows the controls only when the channel layout is not visible. If the layout is
                // GONE, this evaluates to setChannelControlsVisible(true).
                setChannelControlsVisible(!(channelLayout.getVisibility() == View.VISIBLE));

                channelListView.setVisibility(View.VISIBLE);
                lastFocusedView = channelListView;

                resetHideTimer();
                break;
            case R.id.iv_full_lock:
                try {
                    if (channelList == null || lastIndex == -1) {
                        Log.e("LiveFullScreenFragment", "onClick:iv_full_lock: current_channelList is null or -1 pos==>" + lastIndex);
                        // This return leaves onClick entirely, so neither the controls nor the
                        // hide timer are touched.
                        return;
                    }


                    // With no logged-in user, the lock button opens the parental settings screen
                    // instead of toggling the flag.
                    if (MyApplication.getInstance().getPrefManager().getLoginUser() == null) {
                        Intent intent = new Intent(liveTvActivity, SettingsFragmentActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                        intent.putExtra("req_name", RequestNames.reqParentalName);
                        intent.putExtra("req_tag", 3);
                        startActivity(intent);
                    } else {
                        LiveChannelModel liveTVModel;
                        if (LiveTVActivity.isWithEpg(channelList.get(lastIndex))) {
                            LiveChannelWithEpgModel liveChannelWithEpgModel = (LiveChannelWithEpgModel) channelList.get(lastIndex);
                            liveTVModel = liveChannelWithEpgModel.getLiveTVModel();
                        } else {
                            liveTVModel = (LiveChannelModel) channelList.get(lastIndex);
                        }

                        if (liveTVModel.isParental_control()) {
                            final LiveChannelModel channel = liveTVModel;
                            // The in-memory flag is flipped at once, before the background write.
                            // setLiveParental is keyed by category id, so the stored flag changes
                            // for the whole category, not just this channel.
                            channel.setParental_control(false);
                            new BackgroundTask<Void, Void>() {

                                @Override
                                public Void process(Void... voids) {
                                    PlaylistRepository.initInstance(LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this))
                                            .setLiveParental(LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this).connectionModel
                                            .getUid(), channel.getCategory_id(), false);
                                    return null;
                                }

                                @Override
                                public void onResult(@Nullable Void result) {
                                    super.onResult(result);
                                    // channelList and lastIndex are read again when the task
                                    // finishes, not taken from when it started. The entry is
                                    // stored back at that index before it is played again.
                                    if (LiveTVActivity.isWithEpg(LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this)
                                            .get(LiveFullScreenFragment.getLastIndex(LiveFullScreenFragment.this)))) {
                                        LiveChannelWithEpgModel liveChannelWithEpgModel = (LiveChannelWithEpgModel) LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this)
                                                .get(LiveFullScreenFragment.getLastIndex(LiveFullScreenFragment.this));
                                        LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this)
                                                .set(LiveFullScreenFragment.getLastIndex(LiveFullScreenFragment.this),
                                                liveChannelWithEpgModel);
                                        LiveFullScreenFragment.playChannel(LiveFullScreenFragment.this, liveChannelWithEpgModel);
                                    } else {
                                        LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this)
                                                .set(LiveFullScreenFragment.getLastIndex(LiveFullScreenFragment.this),
                                                channel);
                                        LiveFullScreenFragment.playChannel(LiveFullScreenFragment.this, channel);
                                    }
                                    // Reloads the toggled channel's category so the list shows the
                                    // new parental state.
                                    LiveFullScreenFragment.loadChannelsByCategory(LiveFullScreenFragment.this,
                                            channel.getCategory_name(), true, false, false);

                                    LiveFullScreenFragment fragment = LiveFullScreenFragment.this;
                                    LiveFullScreenFragment.setVisibilityFlag(fragment,
                                            LiveFullScreenFragment.channelLayoutView(fragment).getVisibility() != View.VISIBLE);
                                    LiveFullScreenFragment.focusView(LiveFullScreenFragment.this).setVisibility(View.VISIBLE);
                                    LiveFullScreenFragment fragment1 = LiveFullScreenFragment.this;
                                    LiveFullScreenFragment.setSelectedView(fragment1,
                                            LiveFullScreenFragment.focusView(fragment1));
                                    LiveFullScreenFragment.refreshEpgInfo(LiveFullScreenFragment.this);
                                }
                            }.execute();
                        } else {
                            final LiveChannelModel channel = liveTVModel;
                            channel.setParental_control(true);

                            new BackgroundTask<Void, Void>() {

                                @Override
                                public Void process(Void... voids) {
                                    PlaylistRepository.initInstance(LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this))
                                            .setLiveParental(LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this).connectionModel
                                            .getUid(), channel.getCategory_id(), true);
                                    return null;
                                }

                                @Override
                                public void onResult(@Nullable Void result) {
                                    super.onResult(result);
                                    if (LiveTVActivity.isWithEpg(LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this)
                                            .get(LiveFullScreenFragment.getLastIndex(LiveFullScreenFragment.this)))) {
                                        LiveChannelWithEpgModel liveChannelWithEpgModel = (LiveChannelWithEpgModel) LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this)
                                                .get(LiveFullScreenFragment.getLastIndex(LiveFullScreenFragment.this));
                                        LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this)
                                                .set(LiveFullScreenFragment.getLastIndex(LiveFullScreenFragment.this),
                                                liveChannelWithEpgModel);
                                        LiveFullScreenFragment.playChannel(LiveFullScreenFragment.this, liveChannelWithEpgModel);
                                    } else {
                                        LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this)
                                                .set(LiveFullScreenFragment.getLastIndex(LiveFullScreenFragment.this),
                                                channel);
                                        LiveFullScreenFragment.playChannel(LiveFullScreenFragment.this, channel);
                                    }
                                    LiveFullScreenFragment.loadChannelsByCategory(LiveFullScreenFragment.this,
                                            channel.getCategory_name(), true, false, false);

                                    LiveFullScreenFragment fragment = LiveFullScreenFragment.this;
                                    LiveFullScreenFragment.setVisibilityFlag(fragment,
                                            LiveFullScreenFragment.channelLayoutView(fragment).getVisibility() != View.VISIBLE);
                                    LiveFullScreenFragment.focusView(LiveFullScreenFragment.this).setVisibility(View.VISIBLE);
                                    LiveFullScreenFragment fragment1 = LiveFullScreenFragment.this;
                                    LiveFullScreenFragment.setSelectedView(fragment1,
                                            LiveFullScreenFragment.focusView(fragment1));
                                    LiveFullScreenFragment.refreshEpgInfo(LiveFullScreenFragment.this);
                                }
                            }.execute();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case R.id.iv_full_report:
                // Reporting is gated by the remote config. Returning here skips the control toggle
                // and resetHideTimer below.
                if (!UtilMethods.isReportEnabled(MyApplication.getRemoteConfig())) {
                    Toast.makeText(liveTvActivity, liveTvActivity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                    return;
                }
                if (channelList == null || lastIndex == -1) {
                    Log.e("LiveFullScreenFragment", "onClick:iv_full_report: current_channelList is null or -1 pos==>" + lastIndex);
                    return;
                }
                LiveChannelModel reportModel;
                if (LiveTVActivity.isWithEpg(channelList.get(lastIndex))) {
                    LiveChannelWithEpgModel liveChannelWithEpgModel = (LiveChannelWithEpgModel) channelList.get(lastIndex);
                    reportModel = liveChannelWithEpgModel.getLiveTVModel();
                } else {
                    reportModel = (LiveChannelModel) channelList.get(lastIndex);
                }


                ReportUtils reportUtils = new ReportUtils();
                reportUtils.showChannelReportDialog(reportModel, connectionInfo, liveTvActivity);

                setChannelControlsVisible(!(channelLayout.getVisibility() == View.VISIBLE));
                channelListView.setVisibility(View.VISIBLE);
                lastFocusedView = channelListView;
                resetHideTimer();
                break;
            case R.id.iv_full_fav:
                try {
                    if (channelList == null || lastIndex == -1) {
                        Log.e("LiveFullScreenFragment", "onClick:iv_full_fav: current_channelList is null or -1 pos==>" + lastIndex);
                        return;
                    }
                    LiveChannelModel liveTVModel;
                    if (LiveTVActivity.isWithEpg(channelList.get(lastIndex))) {
                        LiveChannelWithEpgModel liveChannelWithEpgModel = (LiveChannelWithEpgModel) channelList.get(lastIndex);
                        liveTVModel = liveChannelWithEpgModel.getLiveTVModel();
                    } else {
                        liveTVModel = (LiveChannelModel) channelList.get(lastIndex);
                    }

                    if (!liveTVModel.isFavourite()) {
                        // The favourite is persisted first, then the local flag is set. Then the
                        // list entry is stored back and the info panel is redrawn.
                        CommonMethods.updateFavourite("add", liveTVModel, liveTvActivity);
                        liveTVModel.setFavourite(true);
                        if (LiveTVActivity.isWithEpg(channelList.get(lastIndex))) {
                            LiveChannelWithEpgModel liveChannelWithEpgModel = (LiveChannelWithEpgModel) channelList.get(lastIndex);
                            channelList.set(lastIndex, liveChannelWithEpgModel);
                            showChannelInfo(liveChannelWithEpgModel);
                        } else {
                            channelList.set(lastIndex, liveTVModel);
                            showChannelInfo(liveTVModel);
                        }

                        // Other listeners are told through the bus. The adapter row at lastIndex
                        // is updated directly, so the grid changes without a reload.
                        FavouriteEvent favouriteEvent = new FavouriteEvent(true, 0, liveTVModel);
                        MessageBus.getDefault().post(favouriteEvent);
                        channelAdapter.updateItem(liveTVModel, lastIndex);
                    } else {
                        CommonMethods.updateFavourite("remove", liveTVModel, liveTvActivity);
                        liveTVModel.setFavourite(false);
                        if (LiveTVActivity.isWithEpg(channelList.get(lastIndex))) {
                            LiveChannelWithEpgModel liveChannelWithEpgModel = (LiveChannelWithEpgModel) channelList.get(lastIndex);
                            channelList.set(lastIndex, liveChannelWithEpgModel);
                            showChannelInfo(liveChannelWithEpgModel);
                        } else {
                            channelList.set(lastIndex, liveTVModel);
                            showChannelInfo(liveTVModel);
                        }


                        FavouriteEvent favouriteEvent = new FavouriteEvent(false, 0, liveTVModel);
                        MessageBus.getDefault().post(favouriteEvent);
                        channelAdapter.updateItem(liveTVModel, lastIndex);
                    }

                    setChannelControlsVisible(!(channelLayout.getVisibility() == View.VISIBLE));
                    channelListView.setVisibility(View.VISIBLE);
                    lastFocusedView = channelListView;
                    resetHideTimer();
                    // Posted after every favourite toggle, whether it added or removed.
                    MessageBus.getDefault().post(new RefreshEvent());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_full_aspect:

                // Outside the VLC player, this button cycles the aspect ratio, automatically or by
                // toggling. Inside VLC, it switches to ExoPlayer instead.
                if (!liveTvActivity.isVlcPlayer()) {
                    if (liveTvActivity.usesAutoAspectRatio()) {
                        liveTvActivity.autoAspectHelper.autochnageaspectratio();
                    } else {
                        liveTvActivity.aspectRatioHelper.toggleAspectRatio();
                    }
                } else {
                    liveTvActivity.switchToExoPlayer();
                }

                // The controls are toggled the same way after every aspect action.
                setChannelControlsVisible(!(channelLayout.getVisibility() == View.VISIBLE));

                channelListView.setVisibility(View.VISIBLE);
                lastFocusedView = channelListView;
                resetHideTimer();

                break;

            case R.id.open_channel_list:

                // Show the correct list depending on the current view.
                if (channelLayout.getVisibility() == View.GONE || channelLayout.getVisibility() == View.INVISIBLE) {
                    // The current group is refreshed only when currentGroupName2 is set and still
                    // maps to a category index.
                    if (channelList != null && currentGroupName2 != null && !currentGroupName2.isEmpty()) {
                        Log.e("LiveFullScreenFragment", "onClick: currentlySelectedChannelCategoryCenter:" + currentGroupName2);
                        int currentSelectedCategoryIndex = liveTvActivity.getCategoryIndex(currentGroupName2);
                        if (currentSelectedCategoryIndex != -1) {
                            refreshCurrentGroup();
                        }
                    }

                    // Hide the controls
                    setChannelControlsVisible(false);
                    channelLayout.setVisibility(View.VISIBLE);
                    lastFocusedView = channelLayout;
                } else {
                    contentView.setVisibility(View.VISIBLE);
                    gestureView.setVisibility(View.VISIBLE);
                    // The channel layout is set GONE first, so the next line always shows the
                    // controls.
                    channelLayout.setVisibility(View.GONE);

                    setChannelControlsVisible(!(channelLayout.getVisibility() == View.VISIBLE));
                    channelListView.setVisibility(View.VISIBLE);
                    lastFocusedView = channelListView;
                }
                resetHideTimer();
                break;
            case R.id.iv_switch_player:
                // Switching players restarts LiveTVActivity, carrying the playback and navigation
                // state as extras. isSwitchToVlc passes the current player type, not the target.
                Intent intent = new Intent(liveTvActivity, LiveTVActivity.class);
                intent.putExtra("isSwitchPlayer", true);
                intent.putExtra("isFromSearch", liveTvActivity.isFromSearch);
                intent.putExtra("isFromEpg", liveTvActivity.isFromEpg);
                intent.putExtra("isSwitchToVlc", liveTvActivity.isVlcPlayer());
                intent.putExtra("LAST_FRAGMENT", liveTvActivity.lastFragment);

                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("currentlySelectedGroupName", liveTvActivity.selectedGroupName);
                intent.putExtra("currentPlayingChannel", liveTvActivity.currentChannel);
                intent.putExtra("media_type", "live_fullscreen");
                intent.putExtra("switchedPlayer", liveTvActivity.isSwitchedPlayer());
                liveTvActivity.startActivity(intent);
                liveTvActivity.finish();
                // Passing 0, 0 removes the transition animation between the finishing activity and
                // its replacement.
                liveTvActivity.overridePendingTransition(0, 0);
                break;
            case R.id.player_view:


                Log.e("LiveFullScreenFragment", "onClick: player_view......1:");

                // Taps on the player do nothing while the channel layout is shown.
                if (channelLayout.getVisibility() == View.GONE) {

                    Log.e("LiveFullScreenFragment", "onClick: player_view......2:");
                    // A tap shows the controls when they are hidden and hides them when they are
                    // shown.
                    if (channelListView.getVisibility() == View.GONE) {

                        Log.e("LiveFullScreenFragment", "onClick: player_view......3:");
                        setChannelControlsVisible(!(channelLayout.getVisibility() == View.VISIBLE));
                        channelListView.setVisibility(View.VISIBLE);
                        lastFocusedView = channelListView;
                        resetHideTimer();

                        if (currentGroupName2!=null && !currentGroupName2.isEmpty()) {
                            Log.e("LiveFullScreenFragment", "onClick: currentlySelectedChannelCategoryCenter:" + currentGroupName2);
                            int currentSelectedCategoryIndex = liveTvActivity.getCategoryIndex(currentGroupName2);
                            Log.e("LiveFullScreenFragment", "onClick: currentSelectedCategoryIndex:" + currentSelectedCategoryIndex);
                            if (currentSelectedCategoryIndex != -1) {
                                refreshCurrentGroup();
                            }
                        }



                        // Both branches only log; an empty list does not stop the controls from
                        // showing.
                        if (channelList == null || channelList.isEmpty()) {
                            Log.e("LiveFullScreenFragment", "onClick: player_view......6:");
                        } else {
                            Log.e("LiveFullScreenFragment", "onClick: player_view......4:");
                        }


                    } else {
                        Log.e("LiveFullScreenFragment", "onClick: player_view......7:");
                        // While an ad is playing, the tap is ignored and the controls stay
                        // visible.
                        if (isAdPlaying()) return;
                        channelListView.setVisibility(View.GONE);
                        // Null tells other code that nothing in this fragment holds focus.
                        lastFocusedView = null;
                    }
                }
                break;
            default:
                // If an unknown button was clicked, we don't care and ignore it
        }
    }

}
