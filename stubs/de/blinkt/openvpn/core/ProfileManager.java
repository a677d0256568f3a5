// Stand-in for the OpenVPN engine's profile store (no VPN engine is available to this build): it
// remembers whether a profile is marked connected, in the engine's own preferences.
package de.blinkt.openvpn.core;

import android.content.Context;

public class ProfileManager {
    private static final String PREFS = "openvpn_profiles";

    public static void setConntectedVpnProfileDisconnected(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove("lastConnectedProfile").apply();
    }
}
