/*
 * Plays a trailer on a TextureView with MediaPlayer and shows an overlay of controls for touch or
 * a D-pad remote. onCreate binds the views, creates the player and reads the "youtube_id" extra,
 * and it finishes with a toast if the extra is absent. startPlayback prepares the source in
 * videoUrl asynchronously, and onPrepared starts it and a one-second progress loop; completion
 * ends the activity. The prepared and stoppedWhilePreparing flags are shared between onPause and
 * onResume so that playback resumes or preparation restarts correctly. The overlay is shown by a
 * tap or the center key and hidden by back or a five-second timer.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bigsmoke.main.player.R;
import com.fof.android.vlcplayer.utils.UtilMethods;

import app.activity.BaseActivity;
import app.common.NavigationUtil;

public class TrailerActivity extends BaseActivity implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener {

    public static final String LOG_TAG = "TrailerActivity";
    public TrailerActivity activityContext;
    public String youtubeId, videoUrl;
    public FrameLayout mainLayout;
    public TextureView surfaceView;
    public MediaPlayer mediaPlayer;
    public Surface surface;
    public ProgressBar progressBar;
    public RelativeLayout controllerLayout;
    public TextView instructionText, currentPositionText, totalDurationText;
    public ImageView playPauseButton;
    public SeekBar seeker;

    /**
     * True only from onPrepared until the next startPlayback resets it; lifecycle code checks it
     * before calling pause() or start().
     */
    public boolean prepared;
    /**
     * Set when onPause has to stop a player that is still preparing, and cleared when onResume
     * restarts preparation.
     */
    private boolean stoppedWhilePreparing;
    public Handler hideHandler = new Handler();
    public Handler progressHandler = new Handler(); // Handler for progress updates

    // Runnable to update the SeekBar and time labels
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null ) {
                long currentPos = mediaPlayer.getCurrentPosition();
                long totalDur = mediaPlayer.getDuration();
                currentPositionText.setText(UtilMethods.convertMiliToTime(currentPos));
                totalDurationText.setText(UtilMethods.convertMiliToTime(totalDur));
                // Update SeekBar
                seeker.setMax((int) totalDur);
                seeker.setProgress((int) currentPos);
                // For a 90000 ms trailer at 30500 ms, currentSec is 30 and midSec is 45 (half the
                // duration in seconds); both values are only logged.
                int currentSec = (int) (currentPos / 1000);
                int midSec = (int) (totalDur / 2000);
                UtilMethods.LogMethod("seek123_current_sec", "" + currentSec);
                UtilMethods.LogMethod("seek123_mid_sec", "" + midSec);

                // Repeat this function every second
                progressHandler.postDelayed(this, 1000);
            }
        }
    };

    public Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            controllerLayout.setVisibility(View.GONE);
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NavigationUtil.setupWindow(this);
        setContentView(R.layout.activity_trailer);

        com.zalnotec.androidx.videoplayer.utils.UtilMethods.applyTheme(this);

        activityContext = this;
        bindViews();
        handleIntent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // Removing the callbacks first stops the loop from polling the player after release.
            progressHandler.removeCallbacks(progressRunnable); // Stop the progress updater
            mediaPlayer.release();
        }
    }

    public final void initPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnCompletionListener(this); // Set the completion listener
    }

    /**
     * onCompletion() is triggered when a media file has been played to completion
     * and ends the activity.
     *
     * @param mp The MediaPlayer that has finished playback.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        UtilMethods.LogMethod("vast123_onCompletion", "onCompletion");
        finish();
    }

    /**
     * The handleIntent() method initializes the player and then loads the
     * YouTube video ID passed in the intent; if none is given, it
     * shows an error message and finishes the activity.
     */
    private void handleIntent() {
        initPlayer();
        // Without this extra the activity closes at once, before any view reacts.
        String videoId = getIntent().getStringExtra("youtube_id");
        youtubeId = videoId;
        if (videoId != null) {
            loadVideo(youtubeId);
        } else {
            Toast.makeText(activityContext, "Invalid youtube Id.", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * Receives the id read from the intent in handleIntent, after the player has been created.
     */
    public final void loadVideo(String youtubeId) {

    }

    @Override
    public void onBackPressed() {
        // The first back press only hides the overlay; a second one closes the activity.
        if (controllerLayout.getVisibility() == View.VISIBLE) {
            controllerLayout.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the center key on a hidden overlay is consumed here; every other key, or a center
        // press while the overlay is visible, goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (controllerLayout.getVisibility() == View.GONE) {
                controllerLayout.setVisibility(View.VISIBLE);
                resetHideTimer();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void resetHideTimer() {
        // Removing the pending hide first keeps at most one hide queued, so each interaction
        // restarts the full five seconds.
        hideHandler.removeCallbacks(hideControlsRunnable);
        hideHandler.postDelayed(hideControlsRunnable, 5000); // Hide after 5 seconds
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // The player is created in onCreate, so it normally exists when the texture appears; the
        // Surface is kept so it can be released in onSurfaceTextureDestroyed.
        if (mediaPlayer != null) {
            surface = new Surface(surfaceTexture);
            mediaPlayer.setSurface(surface);
        }
    }

    public void startPlayback() {
        if (videoUrl != null && mediaPlayer != null) {
            try {
                prepared = false;
                // setDataSource is only accepted in the Idle state, so a player that was used or
                // stopped must be reset first.
                mediaPlayer.reset(); // Reset before setting a new source
                mediaPlayer.setDataSource(activityContext, Uri.parse(videoUrl));
                // Returns at once; the result comes later through onPrepared, or through onError,
                // which leads to completion.
                mediaPlayer.prepareAsync();
                progressBar.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(activityContext, "Unable to play video.", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        progressBar.setVisibility(View.GONE);
        // Playback begins as soon as preparation ends, even if the overlay is hidden.
        mediaPlayer.start();

        // Start the progress updater runnable
        progressHandler.post(progressRunnable);

        // Update the play/pause button initially
        updatePlayPauseIcon();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false tells MediaPlayer the error was not handled, so it then calls
        // onCompletion, which finishes the activity.
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        // The spinner tracks the player's buffering stalls after playback has started; other info
        // codes are ignored.
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            progressBar.setVisibility(View.VISIBLE);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            progressBar.setVisibility(View.GONE);
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        UtilMethods.LogMethod("player12113_", "pause");
        if (mediaPlayer != null) {
            // A prepared player is paused so onResume can start it again; an unprepared one is
            // stopped, and onResume prepares the source again.
            if (prepared) {
                mediaPlayer.pause(); // Use pause to allow resuming
            } else {
                // Calling pause() on an unprepared player is invalid, so it is stopped instead,
                // and startPlayback must run again later.
                mediaPlayer.stop();
                stoppedWhilePreparing = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming requires a completed prepare; start() is skipped while preparation is still
        // pending, and a preparation stopped by onPause is begun again.
        if (mediaPlayer != null && prepared) {
            // This restarts a player that onPause paused.
            mediaPlayer.start();
        } else if (stoppedWhilePreparing) {
            stoppedWhilePreparing = false;
            // startPlayback resets the stopped player and prepares the same videoUrl again from
            // the beginning.
            startPlayback();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning true lets the view release the SurfaceTexture when it is destroyed.
        if (surface != null) {
            // Releases only the Surface wrapper created in onSurfaceTextureAvailable; the
            // SurfaceTexture itself is released by the view because this returns true.
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    public final void updatePlayPauseIcon() {
        if (mediaPlayer != null) {
            // The icon shows the action a press will take: pause while playing, play otherwise.
            if (mediaPlayer.isPlaying()) {
                playPauseButton.setImageResource(R.drawable.ic_pause_svg);
            } else {
                playPauseButton.setImageResource(R.drawable.ic_play_svg);
            }
        }
    }

    public final void bindViews() {
        mainLayout = findViewById(R.id.fl_main);
        surfaceView = findViewById(R.id.surface_view);
        progressBar = findViewById(R.id.progressBar);
        controllerLayout = findViewById(R.id.rl_controller);
        seeker = findViewById(R.id.seeker);
        currentPositionText = findViewById(R.id.seek_current_position);
        totalDurationText = findViewById(R.id.seek_total_duration);
        instructionText = findViewById(R.id.text_instruction);
        playPauseButton = findViewById(R.id.btn_play_pause);

        // Registering here means onSurfaceTextureAvailable can fire only after the player from
        // handleIntent exists, since bindViews runs first.
        surfaceView.setSurfaceTextureListener(this);
        seeker.setOnSeekBarChangeListener(this);

        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Toggles between pause and start, then refreshes the icon from the player's
                // actual state.
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    } else {
                        mediaPlayer.start();
                    }
                    updatePlayPauseIcon();
                }
            }
        });

        surfaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the video shows the hidden controller
                if (controllerLayout.getVisibility() == View.GONE) {
                    controllerLayout.setVisibility(View.VISIBLE);
                    resetHideTimer();
                }
            }
        });
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The fromUser check ignores the progress loop's own setProgress calls, so its ticks never
        // seek; drags made while paused are also ignored.
        if (fromUser && mediaPlayer != null && mediaPlayer.isPlaying()) {
            // Progress is in milliseconds, matching the max set by the progress loop, so it passes
            // to seekTo unchanged.
            mediaPlayer.seekTo(progress);
            resetHideTimer();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
