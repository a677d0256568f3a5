// Stand-in for the VPN engine's connect call: no tunnel can be built here, so it reports the
// engine's "no network" state through the status broadcast the app listens to.
package vpn;

import android.content.Context;
import android.content.Intent;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;

public class VpnConnector {
    public static void connect(Context context, String config, String userName, String password) {
        VpnStatus.updateStateString("NONETWORK", "", 0, ConnectionStatus.LEVEL_NONETWORK);
        context.sendBroadcast(new Intent("de.blinkt.openvpn.VPN_STATUS")
                .setPackage(context.getPackageName())
                .putExtra("status", ConnectionStatus.LEVEL_NONETWORK.name()));
    }
}
