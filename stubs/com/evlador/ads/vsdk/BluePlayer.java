// Plain stand-in for the vendor ad player SDK (not in the first commit, not served by a registry):
// keeps the app name and key it is built with; shows no ads.
package com.evlador.ads.vsdk;

import android.content.Context;

public class BluePlayer {
    public final Context context;
    public final String appName;
    public final String playerKey;

    public BluePlayer(Context context, String appName, String playerKey) {
        this.context = context;
        this.appName = appName;
        this.playerKey = playerKey;
    }

    /** The player screen's form: the ad player, app and device it plays for. */
    public BluePlayer(Context context, boolean autoPlay, AdsPlayerVast adsPlayer, String sdkName, String appName,
                      boolean canWriteSettings, boolean debug, String deviceInfo) {
        this(context, appName, sdkName);
    }

    /** The stand-alone screen's form: the user it plays for instead of the settings permission. */
    public BluePlayer(Context context, boolean autoPlay, AdsPlayerVast adsPlayer, String sdkName, String appName,
                      String userId, boolean debug, String deviceId) {
        this(context, appName, sdkName);
    }

    /** Binds the player to its view; nothing is shown. */
    public BluePlayer initPlayer(androidx.media3.ui.BluePlayerView view) {
        return this;
    }

    /** Lets go of the player when its screen goes away; nothing is held. */
    public void onRelease() {
    }
}
