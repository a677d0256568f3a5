/*
 * Stand-in for IJKPlayer's media player interface (tv.danmaku.ijk, not served by any registry):
 * the members the player screens call.
 */
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
    void seekTo(long msec);

    long getCurrentPosition();

    long getDuration();
}
