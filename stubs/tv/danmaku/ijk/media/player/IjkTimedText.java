/* Stand-in for IJKPlayer's timed text (subtitle cue): its text. */
package tv.danmaku.ijk.media.player;

public class IjkTimedText {
    private final String text;

    public IjkTimedText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
