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
}
