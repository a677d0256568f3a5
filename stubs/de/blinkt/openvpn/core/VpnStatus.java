// Stand-in for the OpenVPN engine's status holder: keeps the last state and log line in memory.
package de.blinkt.openvpn.core;

import android.content.Context;

public class VpnStatus {
    private static ConnectionStatus level = ConnectionStatus.LEVEL_NOTCONNECTED;
    private static String lastMessage = "";

    public static boolean isVPNActive() {
        return level != ConnectionStatus.LEVEL_NOTCONNECTED && level != ConnectionStatus.LEVEL_AUTH_FAILED
                && level != ConnectionStatus.LEVEL_NONETWORK;
    }

    public static void updateStateString(String state, String message, int resId, ConnectionStatus status) {
        level = status;
        lastMessage = state;
    }

    public static void logError(int resId) {
        lastMessage = "error " + resId;
    }

    public static String getLastCleanLogMessage(Context context) {
        return lastMessage;
    }
}
