/*
 * Plain stand-in for the IJKPlayer-based video view (com.purple.player.media, not served by any
 * registry; IJKPlayer's native engine can't run here). It keeps the path, position and control
 * state the player screens set and read, and hands its listener the media player it wraps; it
 * decodes nothing. Called members only.
 */
package com.purple.player.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;

public class PurpleVideoView extends FrameLayout {

    /** Playback events of the IJK engine. */
    public interface PurpleListener {
        void onPrepared(IMediaPlayer iMediaPlayer);
        void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent);
        void onCompletion(IMediaPlayer iMediaPlayer);
        boolean onError(IMediaPlayer iMediaPlayer, int what, int extra);
        boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra);
        void RunningTime(String in_minutes, long in_miliis);
        void TotalTime(String in_minutes, long in_miliis);
        void onExit();
        void onSwitchPlayer();
        void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sarNum, int sarDen);
        void onPlaying(Object... obj);
        void onTimedText(IMediaPlayer iMediaPlayer, IjkTimedText ijkTimedText);
        void onSeekComplete(IMediaPlayer iMediaPlayer);
    }

    public String videoPath;
    public String userAgent;
    public PurpleListener listener;
    public boolean playing;
    public boolean controllerShown;
    public boolean volumeEnabled = true;
    public boolean switchPlayerEnabled, audioTracksEnabled, backwardEnabled, forwardEnabled, subTitleEnabled;
    public long position;
    public long duration;
    private final TextView mediaNameTextView;
    private final IMediaPlayer mediaPlayer = new IMediaPlayer() {
        @Override
        public void seekTo(long msec) {
            position = Math.max(0, msec);
        }

        @Override
        public long getCurrentPosition() {
            return position;
        }

        @Override
        public long getDuration() {
            return duration;
        }
    };

    public PurpleVideoView(Context context) {
        this(context, null);
    }

    public PurpleVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mediaNameTextView = new TextView(context);
        addView(mediaNameTextView);
    }

    public void setPlayerListener(PurpleListener listener) {
        this.listener = listener;
    }

    public void setVideoPath(String path, String userAgent) {
        this.videoPath = path;
        this.userAgent = userAgent;
        this.position = 0;
    }

    public void start() {
        playing = videoPath != null;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        start();
    }

    public void stopPlayback() {
        playing = false;
        videoPath = null;
    }

    public void release(boolean clearTargetState) {
        stopPlayback();
    }

    public IMediaPlayer getMediaPLayer() {
        return mediaPlayer;
    }

    public long getCurrentPosition() {
        return position;
    }

    public long getDuration() {
        return duration;
    }

    public void playpauseonclick() {
        if (playing) pause(); else start();
    }

    public void moveForward() {
        mediaPlayer.seekTo(position + 10000);
    }

    public void moveBackward() {
        mediaPlayer.seekTo(position - 10000);
    }

    public boolean isControllerShown() {
        return controllerShown;
    }

    public void toggleControls() {
        controllerShown = !controllerShown;
    }

    public void hideControl() {
        controllerShown = false;
    }

    public void enableSwitchPlayer(boolean enable) {
        switchPlayerEnabled = enable;
    }

    public void enableAudioTracks(boolean enable) {
        audioTracksEnabled = enable;
    }

    public void enableBackwardButton(boolean enable) {
        backwardEnabled = enable;
    }

    public void enableForwardButton(boolean enable) {
        forwardEnabled = enable;
    }

    public void enableSubTitle(boolean enable) {
        subTitleEnabled = enable;
    }

    public void enableVolume() {
        volumeEnabled = true;
    }

    public void disableVolume() {
        volumeEnabled = false;
    }

    public TextView getMediaNameTextView() {
        return mediaNameTextView;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public boolean liveContent;
    /** The info panel and the navigation controls of the view's own overlay. */
    public final View rl_info_vlc_player = new View(getContext());
    public final View cl_navigation_control = new View(getContext());

    public void setVideoPath(String path) {
        setVideoPath(path, null);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(long msec) {
        mediaPlayer.seekTo(msec);
    }

    /** A live stream has no duration to seek in. */
    public void setLiveContent(boolean live) {
        liveContent = live;
    }
}
