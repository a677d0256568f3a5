/*
 * Stand-in for the ads/player vendor's BluePlayerView (com.evlador BluePlayer SDK, not served by any
 * registry; the vendor ships it in this package). The layouts hold it where the vendor's player
 * shows; the BluePlayer stand-in is handed it by initPlayer. A plain PlayerView.
 */
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;

public class BluePlayerView extends PlayerView {

    public BluePlayerView(Context context) {
        super(context);
    }

    public BluePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
