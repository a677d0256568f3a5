package com.zalnotec.androidx.videoplayer.fragments;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.Fragment;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import com.bigsmoke.main.player.R;
import com.evlador.ads.vsdk.AdsPlayerVast;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;
import com.zalnotec.androidx.videoplayer.views.WDate;
import com.zalnotec.androidx.videoplayer.views.WDigitalClock;

import nullness.NonNull;

import keep.KeepAnnotation;

@KeepAnnotation
public class LiveFullScreenFragment extends Fragment implements View.OnClickListener, AdsPlayerVast.RecordLogs, AdsPlayerVast.OnPlayerEventChangeListener {


    public View contentView, gestureView, channelListView, adsLayout;

    public RelativeLayout channelLayout, bottomLayout;
    public LinearLayout epgDetailsLayout;

    public ImageView aspectButton, forwardIcon, favouriteButton, channelIconOne, channelIconTwo, favButton,
            fastForwardButton, lockedIcon, leftCategoryButton, rightCategoryButton, playPauseButton, exoOptionsButton, channelLogo,
            channelListButton;


    public TextView channelCategoryName, nextEpgTime, channelNameText2, channelNumberText, channelNameText, accountView, liveLabel,
            p2pPeersText, textP2pDownload, categoryText, channelNameText3, secondNextEpgTime, countView, noEpgText,
            aspectRatioText, timeText, currentEpgEndTime, bitrateText, downloadSpeedText, epgText, channelByNumberText,
            catchUpChannelName, catchUpNoChannelText, channelNotFoundText, noChannelText;
    public AppCompatSeekBar seekBar;

    public RelativeLayout channelByNumberLayout, overlayLayout, catchUpChannelTop;
    public View channelByNumberView, dividerView, loadingView, controlsView, bottomController;


    public LiveVerticalGridView channelGrid, channelGrid2;
    public PlayerView playerView;
    public WDigitalClock clock;
    public WDate date;
    public LiveTVActivity liveTvActivity;
    public View rootView;
    public ProgressBar channelProgressBar, bufferBar;
    /**
     * Created with the no-arg constructor, so it posts to the looper of the thread that builds the
     * fragment.
     */
    public final Handler uiHandler = new Handler();


    private void initViews(View view) {
        channelLayout = view.findViewById(R.id.ll_channel);
        channelListView = view.findViewById(R.id.rl_info);
        epgText = view.findViewById(R.id.textp2pupload);
        textP2pDownload = view.findViewById(R.id.textp2pdownload);
        liveLabel = view.findViewById(R.id.textp2pinfo);
        p2pPeersText = view.findViewById(R.id.textp2ppeers);

        bottomLayout = view.findViewById(R.id.rl_channel_top);
        channelCategoryName = view.findViewById(R.id.text_channel_category_name);
        leftCategoryButton = view.findViewById(R.id.iv_left_category);
        rightCategoryButton = view.findViewById(R.id.iv_right_category);
        favButton = view.findViewById(R.id.iv_full_fav);
        channelIconTwo = view.findViewById(R.id.iv_full_lock);
        aspectButton = view.findViewById(R.id.iv_full_aspect);
        forwardIcon = view.findViewById(R.id.iv_full_report);
        favouriteButton = view.findViewById(R.id.iv_switch_player);
        channelIconOne = view.findViewById(R.id.iv_full_recording);
        exoOptionsButton = view.findViewById(R.id.iv_full_exo_options);
        playPauseButton = view.findViewById(R.id.btn_playPause_player_extra);
        fastForwardButton = view.findViewById(R.id.btn_fastForward_player_extra);
        lockedIcon = view.findViewById(R.id.btn_rewind_player_extra);
        contentView = view.findViewById(R.id.space_right);
        gestureView = view.findViewById(R.id.space_left);

        channelGrid2 = view.findViewById(R.id.rvFullscreenChannel);

        // Every view used right after lookup (channelGrid2, seekBar, exoOptionsButton and the
        // buttons given listeners) must exist in the inflated layout, or findViewById returns null
        // and the next call throws.
        channelGrid2.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Nothing is handled on scroll-state changes; only onScrolled does work.
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any scroll of the fullscreen channel list resets the hide timer, so the overlay
                // stays up while the user browses.
                resetHideTimer(LiveFullScreenFragment.this);
            }
        });

        channelProgressBar = view.findViewById(R.id.channel_progressBar);
        noChannelText = view.findViewById(R.id.live_classic_no_channel);
        date = view.findViewById(R.id.live_date);
        clock = view.findViewById(R.id.live_clock);
        channelNameText2 = view.findViewById(R.id.live_classic_channel_name);

        aspectRatioText = view.findViewById(R.id.txt_aspect_ratio);
        timeText = view.findViewById(R.id.txtCurrentEpgStartTime);
        currentEpgEndTime = view.findViewById(R.id.txtCurrentEpgEndTime);

        bitrateText = view.findViewById(R.id.p2pindicator);
        rootView = view.findViewById(R.id.view_p2p);
        downloadSpeedText = view.findViewById(R.id.text_downloadspeed);

        channelNumberText = view.findViewById(R.id.live_full_channel_no);
        channelLogo = view.findViewById(R.id.live_full_channel_logo);

        epgDetailsLayout = view.findViewById(R.id.ll_epg_details);
        channelNameText = view.findViewById(R.id.live_classic_current_epg_time);
        accountView = view.findViewById(R.id.live_classic_current_epg_name);
        categoryText = view.findViewById(R.id.live_classic_current_epg_description);
        seekBar = view.findViewById(R.id.live_classic_epg_progress);
        // Touch is disabled twice: the touch listener is cleared and the bar is disabled, so a
        // drag does not move it while it stays disabled.
        seekBar.setOnTouchListener(null);

        seekBar.setEnabled(false);

        dividerView = view.findViewById(R.id.player_view);
        loadingView = view.findViewById(R.id.llP2PInfo);
        controlsView = view.findViewById(R.id.llCatchupController);
        bottomController = view.findViewById(R.id.clBottomController);

        nextEpgTime = view.findViewById(R.id.live_classic_next_epg_time);
        countView = view.findViewById(R.id.live_classic_next_epg_name);

        secondNextEpgTime = view.findViewById(R.id.live_classic_sec_next_epg_time);
        channelNameText3 = view.findViewById(R.id.live_classic_sec_next_epg_name);
        noEpgText = view.findViewById(R.id.live_classic_no_epg);

        channelListButton = view.findViewById(R.id.open_channel_list);

        channelByNumberLayout = view.findViewById(R.id.rl_channel_by_number);
        channelByNumberText = view.findViewById(R.id.tv_channel_by_number);
        channelByNumberView = view.findViewById(R.id.view_channel_by_number);
        channelNotFoundText = view.findViewById(R.id.text_channel_by_number_not_found);

        overlayLayout = view.findViewById(R.id.ll_catch_up);

        catchUpChannelTop = view.findViewById(R.id.rl_catch_up_channel_top);
        catchUpChannelName = view.findViewById(R.id.text_catch_up_channel_name);
        channelGrid = view.findViewById(R.id.recycler_catch_up_channels);
        bufferBar = view.findViewById(R.id.catch_up_channel_progressBar);

        catchUpNoChannelText = view.findViewById(R.id.live_catch_up_no_channel);

        playerView = view.findViewById(R.id.adPlayerView);
        adsLayout = view.findViewById(R.id.clAds);

        // liveTvActivity is dereferenced here, so it must be set before initViews runs or this
        // throws NullPointerException.
        if (liveTvActivity.isExoPlayerActive()) {
            // The options button is shown and given a listener only when Exo is active; otherwise
            // it is hidden and has no listener.
            exoOptionsButton.setVisibility(View.VISIBLE);
            exoOptionsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getLiveTvActivity(LiveFullScreenFragment.this).applyChannelNumberInput();
                }
            });

        } else {

            exoOptionsButton.setVisibility(View.GONE);

        }

        // These views share this fragment's onClick(View), so a new view registered here must also
        // be handled there.
        leftCategoryButton.setOnClickListener(this);
        rightCategoryButton.setOnClickListener(this);

        dividerView.setOnClickListener(this);
        channelListButton.setOnClickListener(this);
        favButton.setOnClickListener(this);
        channelIconTwo.setOnClickListener(this);
        aspectButton.setOnClickListener(this);

        forwardIcon.setOnClickListener(this);
        favouriteButton.setOnClickListener(this);
        channelIconOne.setOnClickListener(this);


        // Forced visible whatever the player type, unlike the options button above.
        favouriteButton.setVisibility(View.VISIBLE);

        // ✅ SEEKBAR PROGRESS CHANGE
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user changes seek. Progress set from code, for example by a progress
                // updater, lands here with fromUser false and is ignored, which avoids a seek
                // loop.
                if (fromUser) {
                    if (getLiveTvActivity(LiveFullScreenFragment.this).hasChannel()) {
                        if (getLiveTvActivity(LiveFullScreenFragment.this).isExoPlayerActive()) {
                            // Checked per engine: if no engine flag is set, or the active engine
                            // is null, the change does nothing.
                            if (getLiveTvActivity(LiveFullScreenFragment.this).exoPlayer == null || !getLiveTvActivity(LiveFullScreenFragment.this).hasChannel())
                                return;
                            // The raw progress value goes straight in as the seek position, so the
                            // bar's max must use the same time unit this engine expects.
                            getLiveTvActivity(LiveFullScreenFragment.this).exoPlayer.seekTo(progress);

                            getSeekHandler(LiveFullScreenFragment.this).removeCallbacks(getSeekRunnable(LiveFullScreenFragment.this));
                            // Removing before posting keeps at most one pending copy, so a burst
                            // of changes runs the seek runnable once, 200 ms after the last
                            // change. This holds only while getSeekRunnable returns the same
                            // instance each time.
                            getSeekHandler(LiveFullScreenFragment.this).postDelayed(getSeekRunnable(LiveFullScreenFragment.this), 200L);
                            // After a seek the focused view is recorded as selected and the hide
                            // timer restarts, so controls stay visible while the user scrubs.
                            setSelectedView(LiveFullScreenFragment.this, getFocusedView(LiveFullScreenFragment.this));
                            resetHideTimer(LiveFullScreenFragment.this);

                        } else if (getLiveTvActivity(LiveFullScreenFragment.this).isIjkPlayerActive()) {
                            if (getLiveTvActivity(LiveFullScreenFragment.this).ijkPlayer == null || !getLiveTvActivity(LiveFullScreenFragment.this).hasChannel())
                                return;
                            getLiveTvActivity(LiveFullScreenFragment.this).ijkPlayer.seekTo(progress);

                            getSeekHandler(LiveFullScreenFragment.this).removeCallbacks(getSeekRunnable(LiveFullScreenFragment.this));
                            getSeekHandler(LiveFullScreenFragment.this).postDelayed(getSeekRunnable(LiveFullScreenFragment.this), 200L);
                            setSelectedView(LiveFullScreenFragment.this, getFocusedView(LiveFullScreenFragment.this));
                            resetHideTimer(LiveFullScreenFragment.this);


                        } else if (getLiveTvActivity(LiveFullScreenFragment.this).isVlcPlayerActive()) {
                            if (getLiveTvActivity(LiveFullScreenFragment.this).vlcPlayer == null || !getLiveTvActivity(LiveFullScreenFragment.this).hasChannel())
                                return;

                            // VLC is positioned through setTime on its media player rather than
                            // seekTo, with the same progress value as the other engines.
                            getLiveTvActivity(LiveFullScreenFragment.this).vlcPlayer.mMediaPlayer.setTime(progress);

                            getSeekHandler(LiveFullScreenFragment.this).removeCallbacks(getSeekRunnable(LiveFullScreenFragment.this));
                            getSeekHandler(LiveFullScreenFragment.this).postDelayed(getSeekRunnable(LiveFullScreenFragment.this), 200L);
                            setSelectedView(LiveFullScreenFragment.this, getFocusedView(LiveFullScreenFragment.this));
                            resetHideTimer(LiveFullScreenFragment.this);


                        }
                    }

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // ✅ PLAY / PAUSE
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getLiveTvActivity(LiveFullScreenFragment.this).hasChannel()) {
                    if (getLiveTvActivity(LiveFullScreenFragment.this).isExoPlayerActive()) {
                        if (getLiveTvActivity(LiveFullScreenFragment.this).exoPlayer == null) return;

                        // playWhenReady is used rather than isPlaying, so a stream that is still
                        // buffering counts as playing and a tap pauses it.
                        if (getLiveTvActivity(LiveFullScreenFragment.this).exoPlayer.getPlayWhenReady()) {
                            getLiveTvActivity(LiveFullScreenFragment.this).exoPlayer.setPlayWhenReady(false);
                            // hideLoading runs only on pause, so no loading indicator stays up
                            // once playback is stopped on purpose.
                            hideLoading(LiveFullScreenFragment.this);
                            getPlayPauseIcon(LiveFullScreenFragment.this).setImageResource(R.drawable.ic_play);
                            // Focus is put back on the play/pause icon after each toggle so the
                            // next key press acts on the same control.
                            getPlayPauseIcon(LiveFullScreenFragment.this).requestFocus();


                        } else {
                            getLiveTvActivity(LiveFullScreenFragment.this).exoPlayer.setPlayWhenReady(true);
                            getPlayPauseIcon(LiveFullScreenFragment.this).setImageResource(R.drawable.ic_pause);
                            getPlayPauseIcon(LiveFullScreenFragment.this).requestFocus();

                        }


                    } else if (getLiveTvActivity(LiveFullScreenFragment.this).isIjkPlayerActive()) {
                        if (getLiveTvActivity(LiveFullScreenFragment.this).ijkPlayer == null) return;

                        if (getLiveTvActivity(LiveFullScreenFragment.this).ijkPlayer.isPlaying()) {
                            getLiveTvActivity(LiveFullScreenFragment.this).ijkPlayer.pause();
                            hideLoading(LiveFullScreenFragment.this);
                            getPlayPauseIcon(LiveFullScreenFragment.this).setImageResource(R.drawable.ic_play);
                            getPlayPauseIcon(LiveFullScreenFragment.this).requestFocus();


                        } else {
                            getLiveTvActivity(LiveFullScreenFragment.this).ijkPlayer.start();
                            getPlayPauseIcon(LiveFullScreenFragment.this).setImageResource(R.drawable.ic_pause);
                            getPlayPauseIcon(LiveFullScreenFragment.this).requestFocus();
                            // Resuming IJK (and VLC below) restarts the progress updates; the Exo
                            // branch does not call startProgressUpdate.
                            startProgressUpdate(LiveFullScreenFragment.this);

                        }


                    } else if (getLiveTvActivity(LiveFullScreenFragment.this).isVlcPlayerActive()) {
                        if (getLiveTvActivity(LiveFullScreenFragment.this).vlcPlayer == null) return;

                        if (getLiveTvActivity(LiveFullScreenFragment.this).vlcPlayer.isPlaying()) {
                            getLiveTvActivity(LiveFullScreenFragment.this).vlcPlayer.pause();
                            hideLoading(LiveFullScreenFragment.this);
                            getPlayPauseIcon(LiveFullScreenFragment.this).setImageResource(R.drawable.ic_play);
                            getPlayPauseIcon(LiveFullScreenFragment.this).requestFocus();


                        } else {
                            getLiveTvActivity(LiveFullScreenFragment.this).vlcPlayer.start();
                            getPlayPauseIcon(LiveFullScreenFragment.this).setImageResource(R.drawable.ic_pause);
                            getPlayPauseIcon(LiveFullScreenFragment.this).requestFocus();
                            startProgressUpdate(LiveFullScreenFragment.this);

                        }


                    }
                }
            }
        });


        // ✅ BACKWARD
        lockedIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click goes to seekBackward; its focus handling is set just below, separately
                // from the click.
                seekBackward(LiveFullScreenFragment.this);
            }
        });

        // The focus listeners act only on gaining focus. Moving onto a control records it as
        // selected and restarts the hide timer; losing focus does nothing.
        lockedIcon.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setSelectedView(LiveFullScreenFragment.this, getFocusedView(LiveFullScreenFragment.this));
                    resetHideTimer(LiveFullScreenFragment.this);
                }
            }
        });

        fastForwardButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setSelectedView(LiveFullScreenFragment.this, getFocusedView(LiveFullScreenFragment.this));
                    resetHideTimer(LiveFullScreenFragment.this);
                }
            }
        });

        playPauseButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setSelectedView(LiveFullScreenFragment.this, getFocusedView(LiveFullScreenFragment.this));
                    resetHideTimer(LiveFullScreenFragment.this);
                }
            }
        });

        fastForwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshChannels(LiveFullScreenFragment.this);
            }
        });

        // Even while disabled, the bar can still report focus through this listener, which records
        // it and restarts the hide timer.
        seekBar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setSelectedView(LiveFullScreenFragment.this, getFocusedView(LiveFullScreenFragment.this));
                    resetHideTimer(LiveFullScreenFragment.this);
                }
            }
        });
    }


}
