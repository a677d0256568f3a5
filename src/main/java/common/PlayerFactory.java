package common;

import android.content.Context;

import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.ui.PlayerView;

/**
 * Builds the app's media3 player: HTTP requests carry the given user agent and follow redirects
 * between http and https; the track selector it made is kept for the track dialog.
 */
@UnstableApi
public class PlayerFactory {
    private DefaultTrackSelector trackSelector;

    public ExoPlayer createPlayer(Context context, PlayerView playerView, String userAgent) {
        trackSelector = new DefaultTrackSelector(context);
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent)
                .setAllowCrossProtocolRedirects(true);
        ExoPlayer player = new ExoPlayer.Builder(context)
                .setTrackSelector(trackSelector)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(new DefaultDataSource.Factory(context, httpFactory)))
                .build();
        if (playerView != null) {
            playerView.setPlayer(player);
        }
        return player;
    }

    public DefaultTrackSelector getTrackSelector() {
        return trackSelector;
    }
}
