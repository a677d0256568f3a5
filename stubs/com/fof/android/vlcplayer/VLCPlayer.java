/*
 * Plain stand-in for the VLC player view (com.fof.android.vlcplayer, a libVLC wrapper that no
 * registry serves; libVLC's native engine can't run here). It keeps the source, position and
 * control state the player screens set and read; it decodes nothing. Called members only.
 */
package com.fof.android.vlcplayer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Map;

public class VLCPlayer extends FrameLayout {

    /** Playback events of the VLC engine. */
    public interface VlcEventChangeListener {
        void onPlaying(Object... obj);
        void onStarted();
        void onStopped();
        void onExit();
        void onSwitchPlayer();
        void RunningTime(String in_minutes, long in_miliis);
        void TotalTime(String in_minutes, long in_miliis);
        void onVOut();
        void onEndReached();
    }

    /** The engine's media player: only its position. */
    public static class MediaPlayer {
        public long time;

        public int volume = 100;

        public void setTime(long time) {
            this.time = Math.max(0, time);
        }

        public int getVolume() {
            return volume;
        }

        public long length;

        public long getTime() {
            return time;
        }

        public long getLength() {
            return length;
        }
    }

    public MediaPlayer mMediaPlayer;
    public VlcEventChangeListener vlcEventChangeListener;
    public final View rl_info_vlc_player;
    public Uri source;
    public Map<String, String> headers;
    public boolean liveContent;
    public boolean catchup;
    public boolean playing;
    public boolean controllerShown;
    public boolean volumeEnabled = true;
    public boolean switchPlayerShown;
    public long endTime;
    public boolean isPrepared;
    private final TextView mediaNameTextView;

    public VLCPlayer(Context context) {
        this(context, null);
    }

    public VLCPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        rl_info_vlc_player = new FrameLayout(context);
        addView(rl_info_vlc_player);
        mediaNameTextView = new TextView(context);
        addView(mediaNameTextView);
    }

    public void initPlayer(VLCPlayer player, Object options, boolean hardwareAcceleration) {
        mMediaPlayer = new MediaPlayer();
    }

    public void setLiveContent(boolean live) {
        liveContent = live;
    }

    public void setIsCatchup(boolean catchup) {
        this.catchup = catchup;
    }

    public void setSource(Uri uri, Map<String, String> headers, VlcEventChangeListener listener) {
        this.source = uri;
        this.headers = headers;
        this.vlcEventChangeListener = listener;
        if (mMediaPlayer == null) mMediaPlayer = new MediaPlayer();
        isPrepared = uri != null;
        start();
    }

    /** Sets the source as above; with startMuted the sound is off from the start. */
    public void setSource(Uri uri, Map<String, String> headers, VlcEventChangeListener listener, boolean startMuted) {
        if (startMuted) disableVolume();
        setSource(uri, headers, listener);
    }

    /** Plays the prepared source with the sound off. */
    public void startwithmute() {
        disableVolume();
        start();
    }

    /** The sound level: 0 while the volume is off. */
    public int getVolume() {
        return volumeEnabled ? 100 : 0;
    }

    public void start() {
        playing = source != null;
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
    }

    public void reset() {
        stop();
        source = null;
        isPrepared = false;
        if (mMediaPlayer != null) mMediaPlayer.setTime(0);
    }

    public void release() {
        reset();
        mMediaPlayer = null;
    }

    /** Resumes a paused source; false when there is nothing to resume. */
    public boolean onResume() {
        if (source == null) return false;
        start();
        return true;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void playpauseonclick() {
        if (playing) pause(); else start();
    }

    public void moveForward() {
        if (mMediaPlayer != null) mMediaPlayer.setTime(mMediaPlayer.time + 10000);
    }

    public void moveBackward() {
        if (mMediaPlayer != null) mMediaPlayer.setTime(mMediaPlayer.time - 10000);
    }

    public long getCurrentProgress() {
        return mMediaPlayer != null ? mMediaPlayer.time : 0;
    }

    public long getEndtime() {
        return endTime;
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

    public void showHideSwitchPlayer(boolean show) {
        switchPlayerShown = show;
    }

    public void hideShowPlayer(boolean hide) {
        setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void enableVolume() {
        volumeEnabled = true;
        if (mMediaPlayer != null) mMediaPlayer.volume = 100;
    }

    public void disableVolume() {
        volumeEnabled = false;
        if (mMediaPlayer != null) mMediaPlayer.volume = 0;
    }

    public void autochnageaspectratio() {
    }

    public void playingoncast(boolean onCast) {
        if (onCast) pause();
    }

    public TextView getMediaNameTextView() {
        return mediaNameTextView;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
