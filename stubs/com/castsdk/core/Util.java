// Plain stand-in for the cast SDK's shared state (the cast SDK can't be had from a registry): the device
// the app is connected to, if any.
package com.castsdk.core;

import com.castsdk.device.ConnectableDevice;

public class Util {
    public static ConnectableDevice mCurrentDevice;
}
