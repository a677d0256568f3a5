package com.zalnotec.androidx.videoplayer.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.Fragment;
import com.bigsmoke.main.player.R;
import com.evlador.ads.vsdk.AdsPlayerVast;
import com.quavetia.networking.ApiRequestTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;
import com.purple.player.media.ConssKt;
import java.util.List;

import app.helper.CommonMethods;
import app.helper.DialogUtils;
import app.helper.DialogCallbacks;

import app.common.RequestNames;

import annotations.KeepAnnotation;

import callbacks.ApiCallback;

@KeepAnnotation
public class LiveFullScreenFragment extends Fragment implements View.OnClickListener, AdsPlayerVast.RecordLogs, AdsPlayerVast.OnPlayerEventChangeListener {

    public TextView channelNameText3;
    public TextView currentEpgEndTime;
    public View adsLayout;
    public AdsPlayerVast adsPlayer;
    public RelativeLayout channelLayout;
    public View channelListView;
    public TextView channelCategoryName;
    public ImageView rightCategoryButton;
    public ImageView leftCategoryButton;
    public TextView categoryText;
    public ImageView channelListButton;
    public RelativeLayout overlayLayout;
    public View controlsView, loadingView;
    public View contentView;
    public View gestureView;
    public View lastFocusedView = null;
    public boolean adPreLoaded;
    /**
     * Doubles as the digit buffer for channel-number entry; an empty value means no entry is in
     * progress.
     */
    public String lastGroupName = "";
    public String lastGenre = "";
    /**
     * Group last opened explicitly, not by zapping.
     */
    public String currentGroupName2 = "";
    public ConnectionInfoModel connectionInfo;
    public TextView catchUpChannelName;
    public LiveVerticalGridView channelGrid2;
    public AppCompatSeekBar seekBar;
    public TextView timeText;
    public ImageView playPauseButton;
    public RelativeLayout channelByNumberLayout;
    public TextView channelByNumberText;
    public TextView channelNotFoundText;
    public View channelByNumberView;
    public TextView bitrateText;
    public View rootView;
    public LiveTVActivity liveTvActivity;
    /**
     * Position of the channel last played from the list.
     */
    public int lastIndex = 0;
    public Handler channelHandler;
    public Runnable channelRunnable;
    public String baseUrl;
    public ApiCallback bridgeHelper;

    public final void showChannelList(String inputGroupName, boolean isZapping, boolean isFromRefill) {
        UtilMethods.logDebug("key123_currentlyPlayingModel", String.valueOf(inputGroupName));
        String currentlyPlayingModel = inputGroupName;
        // A null group name leaves the screen unchanged.
        if (currentlyPlayingModel != null) {
            // The gesture and content views are shown only when the channel layout is not already
            // visible.
            setChannelControlsVisible(channelLayout.getVisibility() != View.VISIBLE);
            channelListView.setVisibility(View.VISIBLE);

            if (liveTvActivity.isLiveTv()) {
                controlsView.setVisibility(View.VISIBLE);
                timeText.setVisibility(View.VISIBLE);
                currentEpgEndTime.setVisibility(View.VISIBLE);
                seekBar.setFocusable(true);
                seekBar.setClickable(true);
                seekBar.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                });
                seekBar.setEnabled(true);
                loadingView.setVisibility(View.GONE);
                // The 300 ms delay lets the newly shown controls become focusable before
                // play/pause takes focus.
                new Handler(Looper.getMainLooper()).postDelayed(() -> focusPlayPauseButton(), 300);
            } else {
                timeText.setVisibility(View.GONE);
                currentEpgEndTime.setVisibility(View.GONE);
                // Outside live TV the seek bar is fully inert and focus goes to the channel list
                // button instead.
                seekBar.setOnTouchListener(null);
                seekBar.setEnabled(false);
                seekBar.setFocusable(false);
                seekBar.setClickable(false);
                controlsView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                channelListButton.requestFocus();
            }
            lastFocusedView = channelListView;


            refreshChannelListState();

            // Radio mode has one fixed list, so the category arrows are hidden rather than
            // disabled.
            if (liveTvActivity.isRadioMode) {
                Log.e("LiveFullScreenFragment", "openChannelList: instance of LiveRadioFragment");
                channelCategoryName.setText(liveTvActivity.getResources().getString(R.string.radiochannels));
                leftCategoryButton.setVisibility(View.INVISIBLE);
                rightCategoryButton.setVisibility(View.INVISIBLE);
                loadChannelGroup(currentlyPlayingModel);

            } else {
                Log.e("LiveFullScreenFragment", "openChannelList: not instance of LiveRadioFragment");
                // Zapping keeps the previously remembered group; only an explicit open replaces
                // it.
                if (!isZapping)
                    currentGroupName2 = currentlyPlayingModel;
                channelCategoryName.setText(currentlyPlayingModel);
                loadChannelsFromDatabase(currentlyPlayingModel, false, isZapping, isFromRefill);
            }
        }
    }

    /**
     * Builds a channel number from remote digit keys by appending to lastGroupName as text, so
     * pressing 1 then 2 yields "12". Always returns true, so non-digit keys are consumed too; they
     * leave number at -1 and add nothing.
     */
    public final boolean handleChannelNumberKey(int keyCode) {
        UtilMethods.logDebug("channel_no123_isEmpty", String.valueOf(TextUtils.isEmpty(lastGroupName)));
        // A new entry starts when the number layout is hidden or the buffer is empty. Other
        // overlays are hidden so only the typed number shows.
        if (channelByNumberLayout.getVisibility() == View.GONE || TextUtils.isEmpty(lastGroupName)) {
            hideChannelList();
            hideChannelInfo();
            overlayLayout.setVisibility(View.GONE);
            channelByNumberLayout.setVisibility(View.VISIBLE);
            channelByNumberView.setVisibility(View.GONE);
            channelNotFoundText.setVisibility(View.GONE);

            // Only the first digit of an entry schedules this. Later digits find the layout
            // visible and the buffer non-empty, so the whole entry must be typed within 3000 ms of
            // the first key.
            new Handler().postDelayed(() -> applyChannelNumberInput(), 3000);
        }
        int number = -1;
        switch (keyCode) {
            case KeyEvent.KEYCODE_0:
                number = 0;
                break;
            case KeyEvent.KEYCODE_1:
                number = 1;
                break;
            case KeyEvent.KEYCODE_2:
                number = 2;
                break;
            case KeyEvent.KEYCODE_3:
                number = 3;
                break;
            case KeyEvent.KEYCODE_4:
                number = 4;
                break;
            case KeyEvent.KEYCODE_5:
                number = 5;
                break;
            case KeyEvent.KEYCODE_6:
                number = 6;
                break;
            case KeyEvent.KEYCODE_7:
                number = 7;
                break;
            case KeyEvent.KEYCODE_8:
                number = 8;
                break;
            case KeyEvent.KEYCODE_9:
                number = 9;
                break;
            default:
                break;
        }
        UtilMethods.logDebug("channel_no123_number", String.valueOf(number));
        UtilMethods.logDebug("channel_no123_number_text", String.valueOf(lastGroupName));
        if (number != -1) {
            lastGroupName = lastGroupName + number;
            UtilMethods.logDebug("channel_no123_number_text_1111", String.valueOf(lastGroupName));
            channelByNumberText.setText(lastGroupName);
        }
        return true;
    }

    public void setP2pIndicatorEnabled(boolean isEnabled) {
        Log.e("LiveFullScreenFragment", "enabledisablep2pindicator: '" + isEnabled);
        bitrateText.setVisibility(isEnabled ? View.VISIBLE : View.INVISIBLE);
        rootView.setVisibility(isEnabled ? View.VISIBLE : View.INVISIBLE);
        if (isEnabled) {
            rootView.setBackground(liveTvActivity.getResources().getDrawable(R.drawable.bg_p2p));
            // Removing first keeps a single pending runnable, so each enable restarts the 15 *
            // 1000 = 15000 ms timer instead of stacking a second one.
            channelHandler.removeCallbacks(channelRunnable);
            channelHandler.postDelayed(channelRunnable, 15 * 1000);
        }
    }

    public final void saveSortType(int i) {
        MyApplication.getInstance().getPrefManager().setSortType(i);
    }

    public final void setChannelControlsVisible(boolean z) {
        gestureView.setVisibility(z ? View.VISIBLE : View.GONE);
        contentView.setVisibility(z ? View.VISIBLE : View.GONE);
    }

    public void loadCurrentStreamUrl() {
        // Cleared even when no channel is selected.
        LiveTVActivity.skipAutoPlay = false;
        if (liveTvActivity.currentChannel != null) {
            overlayLayout.setVisibility(View.VISIBLE);
            channelLayout.setVisibility(View.GONE);
            channelListView.setVisibility(View.GONE);
            // currentChannel may be an EPG wrapper; the inner LiveChannelModel is unwrapped before
            // its name is read.
            catchUpChannelName.setText((LiveTVActivity.isChannelWithEpg(liveTvActivity.currentChannel) ? ((LiveChannelWithEpgModel) liveTvActivity.currentChannel).getLiveTVModel() : (LiveChannelModel) liveTvActivity.currentChannel).getName());
            // Defaults to the domain plus /player_api.php; code-mode servers replace it with their
            // own live TV URL.
            String url = liveTvActivity.serverInfo.getDomain_url() + "/player_api.php";
            if (FetchDataActivity.isCodeMode(liveTvActivity.serverInfo)) {
                url = FetchDataActivity.getLiveTvApiUrl(false, liveTvActivity.serverInfo);
            }
            UtilMethods.logDebug("catch121_url", String.valueOf(url));
            // The chosen URL is stored so later handling can reuse it.
            baseUrl = url;
            new ApiRequestTask(liveTvActivity, 11111, url, null, bridgeHelper).execute2();
        }
    }

    public final void registerP2pListener() {
        // The catch covers only registration; exceptions thrown later inside these callbacks are
        // not caught here.
        try {
            liveTvActivity.setP2pListener(new LiveTVActivity.P2pListener() {
                @Override
                public void onDownloadSpeed(Object... args) {

                    // args[0] is cast to String, so the speed must arrive already formatted.
                    LiveFullScreenFragment.getP2pLabel(LiveFullScreenFragment.this).setText("  P2P:");

                    LiveFullScreenFragment.getDownloadSpeedText(LiveFullScreenFragment.this).setText(" ↓ "+(String) args[0]);

                }

                @Override
                public void onUploadSpeed(Object... args) {
                    LiveFullScreenFragment.getP2pLabel(LiveFullScreenFragment.this).setText("  P2P:");
                    LiveFullScreenFragment.getEpgText(LiveFullScreenFragment.this).setText(" ↑ "+(String) args[0]);
                }

                @Override
                public void onPeersCount(Object... args) {
                    // %d requires args[0] to be an integral type such as Integer or Long; any
                    // other type makes String.format throw IllegalFormatConversionException.
                    String formattedString = String.format("Peers: %d", args[0]);
                    LiveFullScreenFragment.getPeersText(LiveFullScreenFragment.this).setText(formattedString);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * When focus is on a channel item or the empty-list placeholder, the key becomes a click on
     * the right category button and is reported handled. Otherwise false lets the caller process
     * it.
     */
    public final boolean performFocusedChannelClick() {

        channelGrid2.stopScroll();
        boolean isProcessed = false;
        Activity activity = liveTvActivity;
        if (activity != null && activity.getCurrentFocus() != null && ((liveTvActivity.getCurrentFocus().getId() == R.id.ll_live_channel_item || liveTvActivity.getCurrentFocus().getId() == R.id.live_classic_no_channel))) {
            rightCategoryButton.performClick();
            isProcessed = true;
        }
        return isProcessed;
    }

    public boolean isChannelListShowing() {
        // True while the ad layout is visible or an ad has been preloaded.
        return (adsLayout != null && adsLayout.getVisibility() == View.VISIBLE) || adPreLoaded;
    }

    public final void focusPlayPauseButton() {
        playPauseButton.requestFocus();
    }

    public final void reopenLastGroup() {
        // Null and empty are both treated as no group to reopen.
        if (lastGenre != null && !lastGenre.isEmpty()) {
            showChannelList(lastGenre, true, false);
        }
    }

    public boolean isAdPlaying() {
        // Premium users are never reported as having an ad playing.
        if (MyApplication.getInstance().getPrefManager().isPremiumUser()) return false;
        return adsPlayer != null && adsPlayer.isAdsPlaying();
    }

    public final void openChannel(final List<BaseModel> modelList, final LiveChannelModel channelx, final int postion, String gerneName) {
        // A null channel or an empty list leaves the current channel untouched.
        if (channelx != null && !modelList.isEmpty()) {

            prepareChannelSwitch();
            final LiveChannelModel channel = channelx;

            saveRecentChannel(channel);
            // Groups other than favourites, recent and category play straight from a URL. A stream
            // id containing "http" is already a full URL; otherwise one is built from the
            // connection. A null URL plays nothing.
            if (!gerneName.equals(RequestNames.REQUEST_FAVOURITES) && !gerneName.equals(RequestNames.REQUEST_RECENT) && !gerneName.equals(RequestNames.REQUEST_CATEGORY)) {
                String url = channel.getStream_id().contains("http") ? channel.getStream_id() : CommonMethods.getStreamUrl(liveTvActivity, connectionInfo, "live", channel.getStream_id(), "ts", channel.getLinkTS(), channel.getLinkM3u8());
                if (url != null)
                    CommonMethods.playStream(liveTvActivity, gerneName, url);
            } else {
                // Here the channel comes from modelList at postion, not from channelx, so postion
                // must be a valid index into modelList.
                liveTvActivity.currentChannel = modelList.get(postion);
                liveTvActivity.categoryName = channel.getCategory_name();
                // The parental prompt appears only when the heading reads FAVOURITES, ignoring
                // case and surrounding spaces; onEnable does nothing, so playback happens only
                // through onDisable.
                if (channelCategoryName != null && channelCategoryName.getText().toString().trim().equalsIgnoreCase("FAVOURITES") && channel.isParental_control()) {
                    DialogUtils.showParentalControlDialog(liveTvActivity, new DialogCallbacks.OnDialogToggleListener() {
                        @Override
                        public void onEnable(Dialog dialog) {
                        }

                        @Override
                        public void onDisable(Dialog dialog) {
                            setChannelIndex(LiveFullScreenFragment.this, postion);
                            getLiveTvActivity(LiveFullScreenFragment.this).playChannel(LiveTVActivity.isChannelWithEpg(getLiveTvActivity(LiveFullScreenFragment.this).currentChannel) ? ((LiveChannelWithEpgModel) getLiveTvActivity(LiveFullScreenFragment.this).currentChannel).getLiveTVModel() : (LiveChannelModel) getLiveTvActivity(LiveFullScreenFragment.this).currentChannel);
                        }
                    });
                } else {
                    lastIndex = postion;
                    liveTvActivity.playChannel(LiveTVActivity.isChannelWithEpg(liveTvActivity.currentChannel) ? ((LiveChannelWithEpgModel) liveTvActivity.currentChannel).getLiveTVModel() : (LiveChannelModel) liveTvActivity.currentChannel);
                }
            }
        }
    }

    public final void updatePlaybackProgress(Long l) throws Exception {
        // Progress advances only while live TV is actually playing; paused or non-live playback
        // leaves the bar as it was.
        if (liveTvActivity.videoView != null && liveTvActivity.videoView.isPlaying() && liveTvActivity.isLiveTv()) {
            playPauseButton.setImageResource(R.drawable.ic_pause);
            seekBar.setProgress(liveTvActivity.videoView.getCurrentPosition());
            timeText.setText(ConssKt.getFormattedTime(liveTvActivity.videoView.getCurrentPosition()));
        }
    }


    public void handlePlaybackState(int state) {

        if (liveTvActivity.isLiveTv()) {
            // playback state 3: ready
            if (state == 3) {
                // Other states only refresh the play/pause icon; outside live TV the UI is reset
                // whatever the state.
                startProgressUpdates();
            }
            updatePlayPauseState();
        } else {
            resetPlaybackUi();
        }
    }


}
