/*
 * Drives one tile of a multi-screen grid. It builds the tile's views, resolves a stream URL and
 * request headers from the channel passed in its arguments, and plays that stream muted. Playback
 * runs either on a VLCPlayer view or on an ExoPlayer created per attempt, the choice made once per
 * instance from the multi-screen player preference. Playback starts from bindViews during
 * onCreateView and restarts from onResume when the VLC view is not prepared; onPause, onStop and
 * the destroy callbacks pause, stop or release whichever player is set. Taps and long presses go
 * to one listener held in a static field, keyed by each tile's containerId. Static accessors that
 * take the fragment let the anonymous listeners reach its fields.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;

import com.bigsmoke.main.player.R;
import com.fof.android.vlcplayer.VLCPlayer;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.MultiScreenActivity;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.PlayerFactory;
import app.common.Analytics2;
import app.common.RequestNames;

import app.helper.CommonMethods;

import androidx.media3.common.util.UnstableApi;
import util.MediaUriUtils;

/**
 * One tile of the multi-screen grid. It plays a live channel muted, through the multi-screen player
 * the settings name (VLC, or else ExoPlayer), and shows an add frame when no channel is set.
 */
@UnstableApi
public class MultiScreenFragment extends Fragment implements View.OnClickListener, PlayerControlView.VisibilityListener {

    /**
     * Bundle keys written by newInstance and read back in onCreate; if the bundle lacks them,
     * containerId stays 0 and the channel stays null.
     */
    public static final String KEY_CONTAINER_ID = "container_id" ;
    public static final String KEY_LIVE_CHANNEL = "liveChannelWithEpgModel" ;
    /**
     * Static, so shared by all tiles: each newInstance call replaces it, and onDestroy clears it
     * only while the activity is finishing or changing configuration.
     */
    public static MultiScreenFragment.OnItemClickListener onItemClickListener;
    public int previousScaleMode = -1;
    /**
     * Created anew by each ExoPlayer-branch playback and set back to null by releasePlayer, so
     * readers must null-check it, as the volume and aspect methods do.
     */
    public ExoPlayer exoPlayer;
    /**
     * Shown when the tile has no channel; tapping it reports this tile's containerId to the
     * listener.
     */
    public FrameLayout addFrame;
    public TextView errorText;
    /**
     * Receives tile taps through onClick and long presses through the listener set in bindViews.
     */
    public View dummyView;
    public View playerContainer;
    public PlayerView playerView;
    public VLCPlayer vlcPlayer;
    /**
     * Static and shared across tiles; newInstance appends its path number and " :" on every call,
     * so calls passing 3 then 5 leave the tag as "MultiScreenFragment: 3 :5 :".
     */
    public static String logTag = "MultiScreenFragment: ";
    public String currentUrl;
    /**
     * Cast from getActivity in onCreate, so a host that is not a MultiScreenActivity makes
     * onCreate throw ClassCastException; playMedia also reads its connectionInfo.
     */
    public MultiScreenActivity activity;
    /**
     * Null means an empty tile: the add frame shows and no playback starts.
     */
    public LiveChannelWithEpgModel liveChannelWithEpgModel;
    public int containerId;
    public ProgressBar progressBar;
    /**
     * Label that briefly names the current scale mode; a hide is scheduled 2000 ms after each
     * toggle.
     */
    public TextView aspectText;
    // 1 = next is fill, 2 = next is fit, 3 = next is zoom
    public int aspectMode = 1;
    /**
     * Evaluated once when the fragment object is constructed, so a changed preference affects only
     * tiles built afterwards; the comparison ignores case.
     */
    public boolean useVlcPlayer = RequestNames.VLC_PLAYER.equalsIgnoreCase(MyApplication.getInstance().getPrefManager().getMultiScreenPlayer());
    /**
     * Gates the state and error logging in the ExoPlayer listener and in onStop; nothing here sets
     * it to true.
     */
    public boolean isDebug=false;
    /**
     * Reset at the start of each initializeExoPlayer call, so the VLC onStarted callback mutes
     * once per playback attempt.
     */
    public boolean videoStarted=false;
    /**
     * Filled by playMedia; once set, even to an empty map, it takes precedence over the
     * remote-config fallback in initializeExoPlayer.
     */
    private Map<String, String> channelHeaders;


    /**
     * Top overlay of the tile; bindViews clears its click listener, and the ExoPlayer branch then
     * sets listeners that only log, its long click returning false so the press is not consumed.
     */
    public View fltop;


    /**
     * Returns a fragment carrying containerId and the channel in its arguments. The listener goes
     * into the static field rather than the bundle, so it is not restored with the arguments and
     * is overwritten by the next tile built. A null channel yields a tile showing the add frame.
     */
    public static MultiScreenFragment newInstance(int containerId, LiveChannelWithEpgModel liveChannelWithEpgModel, MultiScreenFragment.OnItemClickListener onItemClickListener,int randmizepath) {
        MultiScreenFragment fragment = new MultiScreenFragment();
        MultiScreenFragment.onItemClickListener = onItemClickListener;
        Bundle args = new Bundle();
        logTag=logTag+randmizepath +" :";
        args.putInt(KEY_CONTAINER_ID, containerId);
        args.putParcelable(KEY_LIVE_CHANNEL, liveChannelWithEpgModel);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Plays url on the active engine after building request headers. For VLC it reuses the bound
     * view, marks the content live, mutes and sets the source with a listener that replays the
     * same url when playback ends. For ExoPlayer it releases any previous player, creates a new
     * one with the chosen user agent, loads a single item and prepares it muted. Reached through
     * playMedia it runs on the UI thread.
     */
    private void initializeExoPlayer(String url) {
        videoStarted=false;
        Log.e(logTag,"initializeExoPlayer: called");

        RemoteConfigModel remoteConfigModel = MyApplication.getInstance().getPrefManager().getRemoteConfigModel();
        Map<String, String> headers = new HashMap<>();
        // The headers built by playMedia are used when present. Otherwise the header is stored
        // under the remote-config key. The ExoPlayer branch picks it up as its user agent only if
        // that key is exactly "User-Agent"; otherwise the agent stays "Demo Exo Player".
        if (channelHeaders != null) {
            headers.putAll(channelHeaders);
        } else if (remoteConfigModel != null && remoteConfigModel.getOnlineHeaderValue() != null) {
            headers.put(remoteConfigModel.getOnlineHeaderKey(), remoteConfigModel.getOnlineHeaderValue());
        }

        // Despite the method name, VLC plays when it is the multi-screen player; otherwise ExoPlayer.
        if (useVlcPlayer) {

            // Volume is disabled before setSource, again right after it, and once more on the
            // first onStarted of this attempt, so the tile starts muted.
            vlcPlayer.initPlayer(vlcPlayer, null, true);
            vlcPlayer.setLiveContent(true);
            vlcPlayer.disableVolume();
            vlcPlayer.setSource(Uri.parse(url), headers, new VLCPlayer.VlcEventChangeListener() {

                @Override
                public void onPlaying(Object... data) {
                }

                @Override
                public void onEndReached() {
                    Log.e(getLogTag(), "OnEndedReached: called");
                    // Replays only while the host activity exists and is not destroyed, turning
                    // the end of a live stream into a reconnect to the same captured url.
                    if (getHostActivity(MultiScreenFragment.this) != null && !getHostActivity(MultiScreenFragment.this).isDestroyed()) {
                        if (url != null)
                            playUrl(MultiScreenFragment.this, url);
                    }
                }

                @Override
                public void onStarted() {
                    Log.e(getLogTag(), "OnStarted: called");
                    // Later onStarted calls in the same attempt leave volume alone, so an unmute
                    // from turnOnVolume is not undone until the next attempt.
                    if(!videoStarted) {
                        videoStarted=true;
                        getVlcPlayer(MultiScreenFragment.this).disableVolume();
                    }

                }

                @Override
                public void onStopped() {
                    Log.e(getLogTag(), "OnStopped: called");
                }

                @Override
                public void onExit() {
                }

                @Override
                public void RunningTime(String time, long inmilis) {
                }

                @Override
                public void TotalTime(String time, long inmilis) {
                }

                @Override
                public void onSwitchPlayer() {
                }

                @Override
                public void onVOut() {
                    Log.e(getLogTag(), "OnVout: called");
                }

            }, true);
            Log.e(logTag, "initializeExoPlayer: -->" + vlcPlayer.mMediaPlayer.getVolume());
            vlcPlayer.disableVolume();


        } else {
            String user_agent = "Demo Exo Player";
            if (headers.containsKey("User-Agent")) {
                user_agent = headers.get("User-Agent");
            }

            // onResume plays the channel again after onCreateView did: the earlier player goes first.
            releasePlayer();
            // The factory receives the host activity, the view and the agent; playerView must
            // already be bound, which bindViews does before it starts playback.
            exoPlayer = new PlayerFactory().createPlayer(activity, playerView, user_agent);
            MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();


            // Fixed title and an id generated per call through MediaUriUtils.
            String title = "tesss";
            String videoId = MediaUriUtils.generateId(4);
            // Any url containing "http" anywhere, https included, is parsed as a URI; anything
            // else is treated as a local path, so "/sdcard/a.ts" becomes a file URI.
            if (url.contains("http"))
                mediaItemBuilder.setUri(Uri.parse(url));
            else
                mediaItemBuilder.setUri(Uri.fromFile(new File(url)));
            mediaItemBuilder.setMediaMetadata(new MediaMetadata.Builder()
                    .setTitle(title)
                    .build());
            mediaItemBuilder.setMediaId(videoId);
            // Passing true resets the start position to the item's default.
            exoPlayer.setMediaItem(mediaItemBuilder.build(), true);
            // With repeat off, the end of the stream reaches STATE_ENDED, which the listener only
            // logs; unlike the VLC branch, nothing replays here.
            exoPlayer.setRepeatMode(Player.REPEAT_MODE_OFF);
            exoPlayer.addListener(new Player.Listener() {

                // Per-listener counter, so each initializeExoPlayer call starts at 0; STATE_READY
                // sets it back to 0.
                private int retryCount = 0;

                // Overrides that only call the default method keep Player.Listener's behaviour;
                // only the loading, state and error callbacks act.
                @Override
                public void onIsLoadingChanged(boolean isLoading) {
                    Player.Listener.super.onIsLoadingChanged(isLoading);
                }

                @Override
                public void onLoadingChanged(boolean isLoading) {
                    // Keeps the tile free of playback controls whenever loading changes; the state
                    // and error callbacks do the same.
                    if (getPlayerView(MultiScreenFragment.this) != null) {
                        getPlayerView(MultiScreenFragment.this).hideController();
                    }
                }

                @Override
                public void onPlayerErrorChanged(PlaybackException error) {
                    Player.Listener.super.onPlayerErrorChanged(error);
                }

                @Override
                public void onPositionDiscontinuity(int reason) {
                    Player.Listener.super.onPositionDiscontinuity(reason);
                }

                @Override
                public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
                    Player.Listener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
                }

                @Override
                public void onTimelineChanged(Timeline timeline, int reason) {
                    Player.Listener.super.onTimelineChanged(timeline, reason);
                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                    Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
                }

                @Override
                public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
                    Player.Listener.super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs);
                }

                @Override
                public void onVolumeChanged(float volume) {
                    Player.Listener.super.onVolumeChanged(volume);
                }

                @Override
                public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
                    Player.Listener.super.onAudioAttributesChanged(audioAttributes);
                }

                @Override
                public void onAudioSessionIdChanged(int audioSessionId) {
                    Player.Listener.super.onAudioSessionIdChanged(audioSessionId);
                }

                @Override
                public void onDeviceVolumeChanged(int volume, boolean muted) {
                    Player.Listener.super.onDeviceVolumeChanged(volume, muted);
                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {
                    Player.Listener.super.onRepeatModeChanged(repeatMode);
                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                    Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
                }

                @Override
                public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
                    Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
                }

                @Override
                public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
                    Player.Listener.super.onSeekBackIncrementChanged(seekBackIncrementMs);
                }

                @Override
                public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
                    Player.Listener.super.onSeekForwardIncrementChanged(seekForwardIncrementMs);
                }

                @Override
                public void onEvents(Player player, Player.Events events) {
                    Player.Listener.super.onEvents(player, events);
                }

                @Override
                public void onMediaItemTransition(MediaItem mediaItem, int reason) {
                    Player.Listener.super.onMediaItemTransition(mediaItem, reason);
                }

                @Override
                public void onTracksChanged(Tracks tracks) {
                    Player.Listener.super.onTracksChanged(tracks);
                }

                @Override
                public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
                    Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
                }

                @Override
                public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
                    Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
                }

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    Player.Listener.super.onIsPlayingChanged(isPlaying);
                }

                @Override
                public void onAvailableCommandsChanged(Player.Commands availableCommands) {
                    Player.Listener.super.onAvailableCommandsChanged(availableCommands);
                }

                @Override
                public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
                    Player.Listener.super.onTrackSelectionParametersChanged(parameters);
                }

                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    Player.Listener.super.onPlaybackStateChanged(playbackState);
                }

                @Override
                public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                    Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                    if (getPlayerView(MultiScreenFragment.this) != null) {
                        getPlayerView(MultiScreenFragment.this).hideController();
                    }
                    if(isDebugEnabled(MultiScreenFragment.this))
                        Log.e(getLogTag(), "onPlayerStateChanged: playbackState:" + playbackState);

                    if(isDebugEnabled(MultiScreenFragment.this))
                        Log.e(getLogTag(), "onPlayerStateChanged: playWhenReady:" + playWhenReady);
                    if (playbackState == ExoPlayer.STATE_ENDED) {
                        if(isDebugEnabled(MultiScreenFragment.this))
                            Log.e(getLogTag(), "onPlayerStateChanged: STATE_ENDED");


                    } else if (playbackState == ExoPlayer.STATE_READY) {
                        // A successful recovery zeroes the count and re-asserts playWhenReady, so
                        // a later error again gets the full set of retries.
                        retryCount = 0;
                        if (getExoPlayer(MultiScreenFragment.this) != null) {
                            getExoPlayer(MultiScreenFragment.this).setPlayWhenReady(true);
                        }
                        if(isDebugEnabled(MultiScreenFragment.this))
                            Log.e(getLogTag(), "onPlayerStateChanged: STATE_READY");

                    } else if (playbackState == ExoPlayer.STATE_BUFFERING) {
                        if(isDebugEnabled(MultiScreenFragment.this))
                            Log.e(getLogTag(), "onPlayerStateChanged: STATE_BUFFERING");
                    } else if (playbackState == ExoPlayer.STATE_IDLE) {
                        if(isDebugEnabled(MultiScreenFragment.this))
                            Log.e(getLogTag(), "onPlayerStateChanged: STATE_IDLE");
                    }
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    // An error prepares the same media item again up to 11 times until it plays
                    // again, then shows the error, as long as both the view and the player exist.
                    if (getPlayerView(MultiScreenFragment.this) != null && getExoPlayer(MultiScreenFragment.this) != null) {
                        getPlayerView(MultiScreenFragment.this).hideController();
                        // Worked numbers: errors 1 to 11 see counts 0 to 10 and re-prepare; the
                        // 12th sees 11 and toasts the error code name. The counter keeps growing,
                        // so each later error also toasts until READY resets it.
                        if (retryCount++ < 11) {
                            getExoPlayer(MultiScreenFragment.this).prepare();
                        } else {
                            Toast.makeText(activity, error.getErrorCodeName(), Toast.LENGTH_LONG).show();
                        }
                    }
                    if(isDebugEnabled(MultiScreenFragment.this))
                        Log.e(getLogTag(), "onPlayerError: " + error.getMessage());
                }

                @Override
                public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                    Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
                }

                @Override
                public void onSurfaceSizeChanged(int width, int height) {
                    Player.Listener.super.onSurfaceSizeChanged(width, height);
                }

                @Override
                public void onRenderedFirstFrame() {
                    Player.Listener.super.onRenderedFirstFrame();
                }

                @Override
                public void onCues(CueGroup cueGroup) {
                    Player.Listener.super.onCues(cueGroup);
                }

                @Override
                public void onCues(List<Cue> cues) {
                    Player.Listener.super.onCues(cues);
                }

                @Override
                public void onMetadata(Metadata metadata) {
                    Player.Listener.super.onMetadata(metadata);
                }

                @Override
                public void onVideoSizeChanged(VideoSize videoSize) {
                    Player.Listener.super.onVideoSizeChanged(videoSize);
                }

                @Override
                public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
                    Player.Listener.super.onDeviceInfoChanged(deviceInfo);
                }
            });
            // Muted before the view is attached and prepare is called; enableExoVolume or
            // turnOnVolume raise it to 1.
            exoPlayer.setPlayWhenReady(true);
            exoPlayer.setVolume(0f);

            playerView.setPlayer(exoPlayer);
            // Starting scale is fit, while aspectMode starts at 1 (Fill), so the first toggle
            // changes the picture.
            exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            // These player view and fltop listeners only log; tile taps reach onItemClickListener
            // through playerContainer and dummyView, wired in bindViews.
            playerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e(getLogTag(), "playerView onClick: called");
                }
            });
            fltop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e(getLogTag(), "fltop onClick: called");
                }
            });
            fltop.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Log.e(getLogTag(), "fltop onLongClick: called ");
                    return false;
                }
            });
            // prepare comes last, after the listener is attached, so state and error callbacks
            // from the first load reach it.
            exoPlayer.prepare();
        }
    }

    /**
     * Implemented by the host: containerId identifies the tile, and the long press also passes the
     * dummy view it came from.
     */
    public interface OnItemClickListener {
        void onItemClick(int containerId);

        void onItemLongClick(View dummyView, int containerId);
    }

    /**
     * Runs before onCreateView, so containerId and the channel are set by the time bindViews
     * starts playback; missing arguments leave containerId 0 and the tile empty.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MultiScreenActivity) getActivity();
        if (getArguments() != null) {
            containerId = getArguments().getInt(KEY_CONTAINER_ID);
            liveChannelWithEpgModel=getArguments().getParcelable(KEY_LIVE_CHANNEL);
        }
    }





    /**
     * bindViews also starts playback, so playback begins before the add frame's visibility is set
     * and before the view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        UtilMethods.log("multi1234_","onCreateView");
        View view = inflater.inflate(R.layout.fragment_multi_screen, container, false);
        bindViews(view);
        updateFrameVisibility();
        Analytics2.getInstance().logEvent("FRAGMENT ","MultiScreen");
        return view;
    }

    /**
     * Only dummyviews is routed here; the container and the add frame have their own listeners in
     * bindViews.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dummyviews) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(containerId);
            }
            Log.e(logTag, "onClick: dummyviews called");
        }

    }

    public static String getLogTag() {
        return logTag;
    }

    /**
     * Shows the add frame exactly when the tile has no channel; addFrame must already be bound by
     * bindViews.
     */
    private void updateFrameVisibility() {
        if (liveChannelWithEpgModel == null) {
            addFrame.setVisibility(View.VISIBLE);
        } else {
            addFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Nulling after release turns repeated calls into no-ops; onStop, onDestroy and each ExoPlayer
     * playback all call it.
     */
    private void releasePlayer() {
        Log.e(logTag,"releasePlayer: called");
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
    }



    /**
     * Shared entry from bindViews and onResume; an empty tile only logs.
     */
    private void initPlayerIfChannelReady() {
        Log.e(logTag,"initexoplayer: called");
        if (liveChannelWithEpgModel != null) {
            playMedia();
        } else {
            Log.e(logTag, "initexoplayer: liveChannelWithEpgModel is null");
        }
    }

    /**
     * ExoPlayer is only paused here. A prepared VLC view is paused so onResume can restart it,
     * while an unprepared one is stopped.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.e(logTag, "onPause: called");
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }
        if (playerView != null) {
            playerView.onPause();
        }
        if (vlcPlayer != null) {
            if (vlcPlayer.isPrepared) {
                vlcPlayer.pause();
            } else {
                vlcPlayer.stop();
            }
        }
    }

    /**
     * Only the VLC view decides the path: a prepared view resumes muted, and an unprepared one
     * replays the channel through playMedia, which on the ExoPlayer branch builds a new player.
     * With no vlcPlayer bound, nothing restarts.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e(logTag, "specialcase onResume: called");

        if (vlcPlayer != null) {
            Log.e(logTag, "onResume: vlc is not null :" + vlcPlayer.isPrepared);
            if (vlcPlayer.isPrepared) {
                Log.e(logTag, "onResume: 111");
                vlcPlayer.disableVolume();
                vlcPlayer.startwithmute();
                Log.e(logTag, "onResume: 2222222222");
                Log.e(logTag, "onResume: 3333333333");
            } else {
                Log.e(logTag, "onResume: vlc_player.isPrepared not");
                initPlayerIfChannelReady();
            }

        } else {
            Log.e(logTag, "onResume: vlc is null");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(isDebug)
            Log.e(logTag, "specialcase onStop: called");
        // ExoPlayer is released here, not paused; onResume builds it again (the VLC view is unprepared).
        releasePlayer();
        if (vlcPlayer != null) {
            vlcPlayer.disableVolume();
            vlcPlayer.stop();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a pending aspect-label hide so that runnable does not run after the views are
        // destroyed.
        handler.removeCallbacks(hideAspectTextRunnable);
        if (vlcPlayer != null) {
            vlcPlayer.release();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
        // The static listener is cleared only when the host is finishing or recreating; a tile
        // destroyed while the activity keeps running leaves it for the other tiles. VLC release is
        // also called in onDestroyView, so it can run twice.
        if (activity != null && (activity.isFinishing() || activity.isChangingConfigurations())) {
            onItemClickListener = null;
        }
        if (vlcPlayer != null) {
            vlcPlayer.release();
        }
    }

    @Override
    public void onVisibilityChange(int visibility) {

    }


    /**
     * Mutes each engine that is present; the ExoPlayer step also requires playerView to be bound.
     */
    public void muteAudio() {
        if (vlcPlayer != null) {
            vlcPlayer.disableVolume();
        }

        if (playerView != null && exoPlayer != null) {
            exoPlayer.setVolume(0f);
        }
    }

    /**
     * Unmutes ExoPlayer only and leaves VLC volume as it is; turnOnVolume raises both.
     */
    public void enableExoVolume() {
        if (playerView != null && exoPlayer != null) {
            exoPlayer.setVolume(1f);
        }
    }

    /**
     * Reads the VLC volume only, so a tile without vlcPlayer reports false even after
     * enableExoVolume; any nonzero VLC volume counts as enabled.
     */
    public boolean isAudioEnabled() {
        if (vlcPlayer != null) {
            Log.e(logTag, "isaudioenable:getVolume--> " + vlcPlayer.getVolume());
            return vlcPlayer.getVolume() != 0;
        }
        return false;
    }

    public void resetPlayerState() {
    }

    /**
     * Resolves the channel's stream URL and headers, then hands playback to the UI thread. A
     * stream id containing "http" is used as is; otherwise CommonMethods builds the URL from the
     * activity's connection info, "live", the stream id, "ts" and the channel's TS and M3U8 links.
     * The channel model's getLiveTVModel must be non-null.
     */
    public void playMedia() {
        Log.e(logTag, "playMedia: called");
        if (liveChannelWithEpgModel != null) {
            Log.e(logTag, "playMedia: called liveChannelWithEpgModel not null");

            LiveChannelModel channel = liveChannelWithEpgModel.getLiveTVModel();
            String url = "";
            if (channel.getStream_id().contains("http")) {
                url = channel.getStream_id();
            } else {
                url = CommonMethods.buildStreamUrl(activity, activity.connectionInfo, "live", channel.getStream_id(), "ts", channel.getLinkTS(), channel.getLinkM3u8());
            }
            // Preferences are reloaded right before the remote config is read, so the fallback
            // header comes from the stored preferences.
            MyApplication.getInstance().getPrefManager().loadPreferences();
            RemoteConfigModel remoteConfigModel = MyApplication.getInstance().getPrefManager().getRemoteConfigModel();
            Map<String, String> headers = new HashMap<>();
            // The channel's own agent wins, trimmed, so " Foo/1 " becomes "Foo/1". Otherwise the
            // remote-config value is stored under "User-Agent", unlike initializeExoPlayer's
            // fallback, which uses the remote-config key; this lets the ExoPlayer branch read it
            // as its agent.
            if (!TextUtils.isEmpty(channel.getUser_agent())) {
                headers.put("User-Agent", channel.getUser_agent().trim());
            } else {
                if (remoteConfigModel != null) {
                    if (remoteConfigModel.getOnlineHeaderValue() != null) {
                        headers.put("User-Agent", remoteConfigModel.getOnlineHeaderValue());
                    }
                }

            }
            // Saved even when empty, so initializeExoPlayer's own remote-config fallback no longer
            // applies to this tile.
            channelHeaders = headers;
            UtilMethods.log("media123_play123_useragent",String.valueOf(headers));
            UtilMethods.log("media123_play123_url",String.valueOf(url));

            // playerView is checked even on the VLC path, so playback needs bindViews to have run.
            if (url != null && playerView != null) {
                String finalUrl = url;
                // runOnUiThread runs the task at once when called on the main thread and queues it
                // from any other thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        playUrl(MultiScreenFragment.this, finalUrl);
                    }
                });
            } else {
                Log.e(logTag, "playMedia: url is null or player is null");
            }

        } else {
            Log.e(logTag, "playMedia: called liveChannelWithEpgModel   null");
        }

    }


    /**
     * Binds all views, wires taps and long presses to the static listener with this tile's
     * containerId, and finally starts playback if a channel is set. A layout lacking fltop,
     * dummyviews, clplayer or frame_add makes the listener calls throw NullPointerException. It
     * must run before updateFrameVisibility, which reads addFrame.
     */
    public final void bindViews(View view) {
        vlcPlayer = view.findViewById(R.id.vlc_player);
        playerView = view.findViewById(R.id.player_view);
        aspectText = view.findViewById(R.id.text_aspect);
        dummyView = view.findViewById(R.id.dummyviews);
        playerContainer = view.findViewById(R.id.clplayer);
        fltop=view.findViewById(R.id.fltop);
        fltop.setOnClickListener(null);

        dummyView.setOnClickListener(this);
        playerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(getLogTag(), "playerView onClick: called");
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(getContainerId(MultiScreenFragment.this));
                }
            }
        });
        dummyView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Log.e(getLogTag(), "onLongClick: called");
                if (onItemClickListener != null) {
                    onItemClickListener.onItemLongClick(v, getContainerId(MultiScreenFragment.this));
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
        addFrame = view.findViewById(R.id.frame_add);
        addFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(getLogTag(), "onClick: frame_add called");
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(getContainerId(MultiScreenFragment.this));
                }
            }
        });

        errorText = view.findViewById(R.id.error_text);
        progressBar = view.findViewById(R.id.media_progress);

        initPlayerIfChannelReady();
    }

    /**
     * These static accessors let the anonymous listeners read the fragment's fields through
     * MultiScreenFragment.this.
     */
    public static int getContainerId(MultiScreenFragment multiScreenFragment) {
        return multiScreenFragment.containerId;
    }

    public static MultiScreenActivity getHostActivity(MultiScreenFragment multiScreenFragment) {
        return multiScreenFragment.activity;
    }

    public LiveChannelWithEpgModel getChannelModel() {
        return liveChannelWithEpgModel;
    }

    public static VLCPlayer getVlcPlayer(MultiScreenFragment multiScreenFragment) {
        return multiScreenFragment.vlcPlayer;
    }

    /**
     * Each engine present gets its own adjustment: ExoPlayer advances the Fill, Fit, Zoom cycle,
     * and VLC uses its own automatic change; both run if both exist.
     */
    public void autoAdjustAspectRatio() {
        if (playerView != null && exoPlayer != null) {
            toggleAspectRatio();
        }
        if (vlcPlayer != null) {
            vlcPlayer.autochnageaspectratio();
        }
    }

    public static boolean isDebugEnabled(MultiScreenFragment multiScreenFragment) {
        return multiScreenFragment.isDebug;
    }

    /**
     * Used by the VLC end-of-stream handler and by playMedia; each call starts a new playback
     * attempt through initializeExoPlayer, whichever engine is set.
     */
    public static void playUrl(MultiScreenFragment multiScreenFragment, String url) {
        multiScreenFragment.initializeExoPlayer(url);
    }

    public static PlayerView getPlayerView(MultiScreenFragment multiScreenFragment) {
        return multiScreenFragment.playerView;
    }

    public static ExoPlayer getExoPlayer(MultiScreenFragment multiScreenFragment) {
        return multiScreenFragment.exoPlayer;
    }

    public static TextView getAspectText(MultiScreenFragment multiScreenFragment) {
        return multiScreenFragment.aspectText;
    }

    /**
     * The no-argument constructor binds the handler to the looper of the thread that constructs
     * the fragment; the hide runnable reads aspectText through the accessor when it runs.
     */
    public Handler handler = new Handler();
    public Runnable hideAspectTextRunnable = new Runnable() {
        @Override
        public void run() {
            getAspectText(MultiScreenFragment.this).setVisibility(View.GONE);
        }
    };

    /**
     * Removing before posting restarts the 2000 ms window, so a second toggle 1.5 s after the
     * first keeps the label up until 2 s after the second.
     */
    private void scheduleAspectTextHide() {
        handler.removeCallbacks(hideAspectTextRunnable);
        handler.postDelayed(hideAspectTextRunnable, 2000);
    }


    /**
     * Requires playerView and exoPlayer, as autoAdjustAspectRatio checks. Each call applies the
     * mode named by aspectMode, shows its label and advances the mode: from 1 it goes Fill with
     * crop scaling, then Fit with fit scaling, then Zoom with crop, then back to Fill. Any other
     * aspectMode value changes nothing but still schedules the hide.
     */
    public void toggleAspectRatio() {
        if (aspectMode == 1) {
            aspectText.setVisibility(View.VISIBLE);
            aspectText.setText("Fill");
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            aspectMode = 2;
        } else if (aspectMode == 2) {
            aspectText.setVisibility(View.VISIBLE);
            aspectText.setText("Fit");
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            aspectMode = 3;
        } else if (aspectMode == 3) {

            aspectText.setVisibility(View.VISIBLE);
            aspectText.setText("Zoom");
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            aspectMode = 1;
        }

        scheduleAspectTextHide();
    }

    /**
     * Unlike enableExoVolume, raises both engines. Later VLC onStarted calls in the same attempt
     * do not mute again, but a new attempt from onEndReached, or onResume on a prepared view,
     * mutes again.
     */
    public void turnOnVolume() {
        Log.e(logTag, "turnOnVolume: called");
        if (playerView != null && exoPlayer != null) {
            exoPlayer.setVolume(1f);
        }
        if (vlcPlayer != null) {
            vlcPlayer.enableVolume();
        }
    }

}
