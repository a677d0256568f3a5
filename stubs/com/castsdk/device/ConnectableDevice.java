// Plain stand-in for the cast SDK's device type (the cast SDK can't be had from a registry): a device
// found on the network, with its name, its address and the cast services it offers.
package com.castsdk.device;

public class ConnectableDevice {
    private final String friendlyName;
    private final String ipAddress;
    private final String connectedServiceNames;

    public ConnectableDevice(String friendlyName, String ipAddress, String connectedServiceNames) {
        this.friendlyName = friendlyName;
        this.ipAddress = ipAddress;
        this.connectedServiceNames = connectedServiceNames;
    }

    public String getFriendlyName() { return friendlyName; }
    public String getIpAddress() { return ipAddress; }
    public String getConnectedServiceNames() { return connectedServiceNames; }
}
