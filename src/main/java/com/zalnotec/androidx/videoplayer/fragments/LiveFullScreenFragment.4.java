package com.zalnotec.androidx.videoplayer.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.Fragment;

import com.evlador.ads.vsdk.AdsPlayerVast;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.VideoPlayerActivity;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.CatchupShowModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;
import com.purple.player.media.ConssKt;
import java.util.ArrayList;
import java.util.List;

import animations.BaseAnimator;

import rx.Disposable;

import annotation.KeepAnnotation;

import app.common.RequestNames;

/**
 * A simple {@link Fragment} subclass. Use the
 * {@link LiveFullScreenFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
@KeepAnnotation
public class LiveFullScreenFragment extends Fragment implements View.OnClickListener, AdsPlayerVast.RecordLogs, AdsPlayerVast.OnPlayerEventChangeListener {

    public ImageView playPauseButton, fastForwardButton, lockedIcon;
    public TextView liveLabel, channelNameText, timeText, nextEpgTime, secondNextEpgTime, currentEpgEndTime, noEpgText;
    public RelativeLayout overlayLayout, channelByNumberLayout;
    public LinearLayout epgDetailsLayout;
    public AppCompatSeekBar seekBar;
    public BaseAnimator infoAdapter;
    public LiveVerticalGridView channelGrid2;
    /**
     * Starts empty, but setChannelList can replace it with any list, including null, which is why
     * readers check it for null.
     */
    public List<BaseModel> channelList = new ArrayList<>();

    /**
     * Both start at the first entry of the channel list.
     */
    public int currentIndex = 0, lastIndex = 0;
    public View lastFocusedView = null, channelListView, channelByNumberView;
    public TextView channelNameText3;
    public ProgressBar channelProgressBar;
    /**
     * Created with the looper of the thread that constructs the fragment, which runs the hide and
     * position tasks.
     */
    public Handler progressHandler = new Handler();
    public Handler handler;
    public RelativeLayout channelLayout;

    public LiveTVActivity liveTvActivity;

    public TextView p2pPeersText, downloadSpeedText, textP2pDownload, countView, accountView;
    public ConnectionInfoModel connectionInfo;

    public TextView catchUpNoChannelText;

    private void seekBackward() {
        // Nothing happens unless the activity reports itself active.
        if (liveTvActivity.isActive()) {
            if (liveTvActivity.isExoPlayer()) {
                // A duration of 0 means nothing is loaded yet, and then no seek or focus move
                // happens.
                if (liveTvActivity.player != null && liveTvActivity.player.getDuration() != 0) {
                    // Steps back 10000 ms, so a position of 25000 becomes 15000.
                    liveTvActivity.player.seekTo(liveTvActivity.player.getCurrentPosition() - 10000);
                    // Focus moves to lockedIcon after a backward seek and to fastForwardButton
                    // after a forward one.
                    lockedIcon.requestFocus();
                }
            } else if (liveTvActivity.isPurplePlayer()) {
                if (liveTvActivity.purpleVideoView != null && liveTvActivity.purpleVideoView.getDuration() != 0) {
                    liveTvActivity.purpleVideoView.moveBackward();
                    lockedIcon.requestFocus();
                }
            } else if (liveTvActivity.isVlcPlayer()) {
                // VLC is checked by its current time rather than its length before stepping back.
                if (liveTvActivity.vlcPlayer != null && liveTvActivity.vlcPlayer.mMediaPlayer.getTime() != 0) {
                    liveTvActivity.vlcPlayer.moveBackward();
                    lockedIcon.requestFocus();
                }
            }


        }
    }


    public Runnable updatePosition, hideControlsTask2;
    public Disposable adController;


    private void disposeAdController() {
        // Does nothing before an ad subscription exists; the reference is kept after disposal.
        if (adController != null) {
            adController.dispose();
        }
    }

    private void updateDurationText() {

        // Shows the total length of the active player in nextEpgTime; when none of the three
        // players is active the text is left unchanged.
        if (liveTvActivity.isExoPlayer()) {
            nextEpgTime.setText(VideoPlayerActivity.getFormattedTime(liveTvActivity.player.getDuration()));
        } else if (liveTvActivity.isPurplePlayer()) {
            nextEpgTime.setText(ConssKt.getFormattedTime(liveTvActivity.purpleVideoView.getDuration()));
        } else if (liveTvActivity.isVlcPlayer()) {

            nextEpgTime.setText(com.fof.android.vlcplayer.utils.UtilMethods.convertMiliToTime(liveTvActivity.vlcPlayer.mMediaPlayer.getLength()));
        }

    }

    private void seekForward() {
        if (liveTvActivity.isActive()) {

            if (liveTvActivity.isExoPlayer()) {
                if (liveTvActivity.player != null) {
                    // Steps forward 10000 ms; unlike seekBackward, no duration check is made
                    // before seeking.
                    liveTvActivity.player.seekTo(liveTvActivity.player.getCurrentPosition() + 10000);
                    fastForwardButton.requestFocus();
                }
            } else if (liveTvActivity.isPurplePlayer()) {
                if (liveTvActivity.purpleVideoView != null) {
                    liveTvActivity.purpleVideoView.moveForward();
                    fastForwardButton.requestFocus();
                }
            } else if (liveTvActivity.isVlcPlayer()) {
                if (liveTvActivity.vlcPlayer != null) {

                    liveTvActivity.vlcPlayer.moveForward();
                    fastForwardButton.requestFocus();
                }
            }
        }


    }

    public static LiveFullScreenFragment newInstance(String param1, String param2) {
        LiveFullScreenFragment fragment = new LiveFullScreenFragment();
        Bundle args = new Bundle();
        // The two values are stored under the keys "param1" and "param2".
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    private String getStreamId() {
        try {
            // The channel is unwrapped from its EPG wrapper when it has one, so both kinds yield
            // the same LiveChannelModel.
            LiveChannelModel channel = LiveTVActivity.isLiveChannelWithEpg(liveTvActivity.currentChannel) ? ((LiveChannelWithEpgModel) liveTvActivity.currentChannel).getLiveTVModel() : ((LiveChannelModel) liveTvActivity.currentChannel);
            String streamId = channel.getStream_id();
            // A missing stream id and any failure, such as a cast error, both give an empty
            // string.
            return streamId != null ? streamId : "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private boolean handleChannelSelection() {
        // The channel panel opens only when it, the channel list and the overlay are all hidden;
        // otherwise the list branch below may switch channels.
        if (channelLayout != null && channelLayout.getVisibility() == View.GONE && channelListView.getVisibility() == View.GONE && overlayLayout.getVisibility() == View.GONE) {
            UtilMethods.log("center123_", "iffff");
            if (channelList != null && !channelList.isEmpty()) {
                setChannelAdapter(channelList);
            }

            channelLayout.setVisibility(View.VISIBLE);
            lastFocusedView = channelLayout;
            // Restarting the hide timer here keeps the newly shown panel up for the full delay.
            resetHideTimer();

            return true;
        } else if (channelListView != null && channelListView.getVisibility() == View.VISIBLE) {

            try {
                if (channelList != null) {
                    int index = liveTvActivity.findCurrentIndex(channelList);
                    // Switches only when the playing channel is found in the list and differs from
                    // currentIndex; an index of -1 or the same channel falls through and returns
                    // false.
                    if (index != currentIndex && index != -1 && !channelList.isEmpty()) {
                        openChannel(channelList, LiveTVActivity.isLiveChannelWithEpg(channelList.get(lastIndex)) ? ((LiveChannelWithEpgModel) channelList.get(currentIndex)).getLiveTVModel() : (LiveChannelModel) channelList.get(currentIndex), currentIndex, RequestNames.CHANNEL_SWITCH);
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();

                return false;
            }
            UtilMethods.log("center123_", "elseeeiffff");
        }

        return false;
    }

    private void setupSeekBar() {


        if (liveTvActivity.isExoPlayer()) {
            if (liveTvActivity.player != null) {
                // The seek bar range is the player length in milliseconds cast to int, and
                // position updates start only once a player is present.
                seekBar.setMax((int) liveTvActivity.player.getDuration());
                nextEpgTime.setText(VideoPlayerActivity.getFormattedTime(liveTvActivity.player.getDuration()));
                startPositionUpdates();
            }

        } else if (liveTvActivity.isPurplePlayer()) {
            if (liveTvActivity.purpleVideoView != null) {
                seekBar.setMax(liveTvActivity.purpleVideoView.getDuration());
                nextEpgTime.setText(ConssKt.getFormattedTime(liveTvActivity.purpleVideoView.getDuration()));
                startPositionUpdates();
            }
        } else if (liveTvActivity.isVlcPlayer()) {
            if (liveTvActivity.vlcPlayer != null) {
                seekBar.setMax((int) liveTvActivity.vlcPlayer.mMediaPlayer.getLength());
                nextEpgTime.setText(com.fof.android.vlcplayer.utils.UtilMethods.convertMiliToTime((int) liveTvActivity.vlcPlayer.mMediaPlayer.getLength()));
                startPositionUpdates();
            }
        }


    }

    private void resetHideTimer() {
        // Removing the pending task first means only one hide is ever queued, so repeated calls
        // push the hide back instead of stacking.
        progressHandler.removeCallbacks(hideControlsTask2);
        // 5000 * 3 gives 15000 ms, so the controls hide 15 seconds after the last reset.
        progressHandler.postDelayed(hideControlsTask2, 5000 * 3);
    }


    // Sort types: 1 = by number, 3 = by name ascending, 4 = by name descending
    public static int compareChannels(int sort_type, BaseModel model1, BaseModel model2) {

        switch (sort_type) {
            case 1: {
                long mNum;
                long rNum;
                // The kind of model1 decides the casts for both arguments, so both must be the
                // same kind of model or the cast throws.
                if (LiveTVActivity.isLiveChannelWithEpg(model1)) {
                    mNum = ((LiveChannelWithEpgModel) model1).getLiveTVModel().getNum();
                    rNum = ((LiveChannelWithEpgModel) model2).getLiveTVModel().getNum();
                } else {
                    mNum = ((LiveChannelModel) model1).getNum();
                    rNum = ((LiveChannelModel) model2).getNum();
                }
                // Returns the difference of the two channel numbers cut to int, so 5 and 12 give
                // -7 and equal numbers give 0.
                return (int) (mNum - rNum);
            }

            case 3:
                return LiveTVActivity.isLiveChannelWithEpg(model1) ? ((LiveChannelWithEpgModel) model1).getLiveTVModel().getName().compareToIgnoreCase(((LiveChannelWithEpgModel) model2).getLiveTVModel().getName()) : ((LiveChannelModel) model1).getName().compareToIgnoreCase(((LiveChannelModel) model2).getName());
            case 4:
                // Descending order comes from swapping the two names, not from negating the
                // result.
                return LiveTVActivity.isLiveChannelWithEpg(model1) ? ((LiveChannelWithEpgModel) model2).getLiveTVModel().getName().compareToIgnoreCase(((LiveChannelWithEpgModel) model1).getLiveTVModel().getName()) : ((LiveChannelModel) model2).getName().compareToIgnoreCase(((LiveChannelModel) model1).getName());

        }

        // Any other sort type counts every pair as equal and leaves the order as it was.
        return 0;
    }

    // Static accessors for the fragment's state and private helpers

    public static void setLastIndex(LiveFullScreenFragment fragment, int i) {
        fragment.lastIndex = i;
    }

    public static ProgressBar getChannelProgressBar(LiveFullScreenFragment fragment) {
        return fragment.channelProgressBar;
    }

    public static TextView getCountView(LiveFullScreenFragment fragment) {
        return fragment.countView;
    }

    public static BaseAnimator getInfoAdapter(LiveFullScreenFragment fragment) {
        return fragment.infoAdapter;
    }

    public static LiveTVActivity getLiveTvActivity(LiveFullScreenFragment fragment) {
        return fragment.liveTvActivity;
    }

    public static TextView getAccountView(LiveFullScreenFragment fragment) {
        return fragment.accountView;
    }

    public static View getChannelListView(LiveFullScreenFragment fragment) {
        return fragment.channelListView;
    }

    public static View getChannelByNumberView(LiveFullScreenFragment fragment) {
        return fragment.channelByNumberView;
    }

    public static boolean callHandleBackPressed(LiveFullScreenFragment fragment) {
        return fragment.handleBackPressed();
    }

    public static TextView getNoEpgText(LiveFullScreenFragment fragment) {
        return fragment.noEpgText;
    }

    public static void callShowCatchupShows(LiveFullScreenFragment fragment, ArrayList<CatchupShowModel> list) {
        fragment.showCatchupShows(list);
    }

    public static void callOpenChannel(LiveFullScreenFragment fragment, List<BaseModel> list, LiveChannelModel model, int i, String s) {
        fragment.openChannel(list, model, i, s);
    }

    public static Runnable getUpdatePosition(LiveFullScreenFragment fragment) {
        return fragment.updatePosition;
    }

    public static void callResetHideTimer(LiveFullScreenFragment fragment) {
        fragment.resetHideTimer();
    }

    public static TextView getCatchUpNoChannelText(LiveFullScreenFragment fragment) {
        return fragment.catchUpNoChannelText;
    }

    public static TextView getLiveLabel(LiveFullScreenFragment fragment) {
        return fragment.liveLabel;
    }

    public static TextView getP2pPeersText(LiveFullScreenFragment fragment) {
        return fragment.p2pPeersText;
    }

    public static Handler getHandler(LiveFullScreenFragment fragment) {
        return fragment.handler;
    }

    public static ConnectionInfoModel getConnectionInfo(LiveFullScreenFragment fragment) {
        return fragment.connectionInfo;
    }

    public static void callStartPositionUpdates(LiveFullScreenFragment fragment) {
        fragment.startPositionUpdates();
    }

    public static TextView getTextP2pDownload(LiveFullScreenFragment fragment) {
        return fragment.textP2pDownload;
    }

    public static LiveVerticalGridView getChannelGrid(LiveFullScreenFragment fragment) {
        return fragment.channelGrid2;
    }

    public static RelativeLayout getChannelLayout(LiveFullScreenFragment fragment) {
        return fragment.channelLayout;
    }

    public static TextView getDownloadSpeedText(LiveFullScreenFragment fragment) {
        return fragment.downloadSpeedText;
    }

    public static AppCompatSeekBar getSeekBar(LiveFullScreenFragment fragment) {
        return fragment.seekBar;
    }

    public static void callSortChannels(LiveFullScreenFragment fragment, int i) {
        fragment.sortChannels(i);
    }

    public static TextView getCurrentEpgEndTime(LiveFullScreenFragment fragment) {
        return fragment.currentEpgEndTime;
    }

    public static void callLoadChannelsFromDatabase(LiveFullScreenFragment fragment, String s, boolean z, boolean z1, boolean z2) {
        fragment.loadChannelsFromDatabase(s, z, z1, z2);
    }

    public static void callSeekBackward(LiveFullScreenFragment fragment) {
        fragment.seekBackward();
    }

    public static void callPlayCatchup(LiveFullScreenFragment fragment, CatchupShowModel model) {
        fragment.playCatchup(model);
    }

    public static void setChannelList(LiveFullScreenFragment fragment, List<BaseModel> list) {
        fragment.channelList = list;
    }

    public static void callSortChannelsByType(LiveFullScreenFragment fragment, int i, List<BaseModel> list) {
        fragment.sortChannelsByType(i, list);
    }

    public static RelativeLayout getChannelByNumberLayout(LiveFullScreenFragment fragment) {
        return fragment.channelByNumberLayout;
    }

    public static LinearLayout getEpgDetailsLayout(LiveFullScreenFragment fragment) {
        return fragment.epgDetailsLayout;
    }

    public static TextView getChannelNameText(LiveFullScreenFragment fragment) {
        return fragment.channelNameText;
    }

    public static TextView getSecondNextEpgTime(LiveFullScreenFragment fragment) {
        return fragment.secondNextEpgTime;
    }

    public static TextView getChannelNameText3(LiveFullScreenFragment fragment) {
        return fragment.channelNameText3;
    }

    public static ImageView getPlayPauseButton(LiveFullScreenFragment fragment) {
        return fragment.playPauseButton;
    }

    public static void callSetChannelAdapter(LiveFullScreenFragment fragment, List<BaseModel> list) {
        fragment.setChannelAdapter(list);
    }

    public static TextView getTimeText(LiveFullScreenFragment fragment) {
        return fragment.timeText;
    }
}
