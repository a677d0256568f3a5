// Stand-in for the OpenVPN engine's management interface (no VPN engine is available to this build).
package de.blinkt.openvpn.core;

public interface OpenVPNManagement {
    boolean stopVPN(boolean replaceConnection);
}
