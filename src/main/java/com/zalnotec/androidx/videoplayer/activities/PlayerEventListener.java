/*
 * Handles Media3 player callbacks for a StandaloneActivity. Every callback hides the player view's
 * controller when a view exists and logs only when the activity's debugEnabled flag is set. After
 * an error it re-prepares the ExoPlayer at most once, and allows another retry only after the
 * player reports READY. The activity's static accessors read its playerView, exoPlayer and
 * debugEnabled fields fresh on each call. The retriedSinceReady flag links onPlayerError to
 * onPlayerStateChanged.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.util.Log;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

public class PlayerEventListener implements Player.Listener {
    public final StandaloneActivity activity;
    /**
     * Set when an error triggers a retry and cleared on STATE_READY. For example, after an error,
     * prepare is called; if a second error comes while the player is still buffering, it is only
     * logged.
     */
    private boolean retriedSinceReady = false;

    public PlayerEventListener(final StandaloneActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPlayerError(PlaybackException error)
    {
        // The accessor is called again instead of being cached because releasePlayers can set the
        // activity's playerView to null between callbacks.
        if (StandaloneActivity.getPlayerView(activity) != null) {
            StandaloneActivity.getPlayerView(activity).hideController();
        }

        if (StandaloneActivity.isDebugEnabled(activity)){
            Log.e(StandaloneActivity.TAG, "onPlayerError: "+ error.getMessage() );
        }
        // Preparing the same player again after an error makes it retry the current media, once until
        // it reaches READY again.
        if (StandaloneActivity.getExoPlayer(activity) != null && !retriedSinceReady) {
            retriedSinceReady = true;
            StandaloneActivity.getExoPlayer(activity).prepare();
        }

    }
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (StandaloneActivity.getPlayerView(activity) != null) {
            StandaloneActivity.getPlayerView(activity).hideController();
        }
        if (StandaloneActivity.isDebugEnabled(activity)){
            Log.e(StandaloneActivity.TAG, "onPlayerStateChanged: playbackState:" + playbackState);
        }
        if (StandaloneActivity.isDebugEnabled(activity)){
            Log.e(StandaloneActivity.TAG, "onPlayerStateChanged: playWhenReady:" + playWhenReady);
        }

        // Only STATE_READY changes anything; buffering, idle and ended only log.
        switch (playbackState) {
            case Player.STATE_READY:
                // Clearing the flag here allows onPlayerError to retry once more.
                retriedSinceReady = false;
                if (StandaloneActivity.getExoPlayer(activity) != null) {
                    // Playback is forced to start every time READY is reached, whatever
                    // playWhenReady was before.
                    StandaloneActivity.getExoPlayer(activity).setPlayWhenReady(true);
                }
                if (StandaloneActivity.isDebugEnabled(activity)){
                    Log.e(StandaloneActivity.TAG, "onPlayerStateChanged: STATE_READY");
                }
                break;
            case Player.STATE_BUFFERING:
                if (StandaloneActivity.isDebugEnabled(activity)){
                    Log.e(StandaloneActivity.TAG, "onPlayerStateChanged: STATE_BUFFERING");
                }
                break;
            case Player.STATE_IDLE:
                if (StandaloneActivity.isDebugEnabled(activity)){
                    Log.e(StandaloneActivity.TAG, "onPlayerStateChanged: STATE_IDLE");
                }
                break;
            case Player.STATE_ENDED:
                if (StandaloneActivity.isDebugEnabled(activity)){
                    Log.e(StandaloneActivity.TAG, "onPlayerStateChanged: STATE_ENDED");
                }
                break;
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        if (StandaloneActivity.getPlayerView(activity) != null) {
            StandaloneActivity.getPlayerView(activity).hideController();
        }
    }

}
