// Plain stand-in for the cast SDK's device type (the cast SDK can't be had from a registry).
package com.castsdk.device;

public class ConnectableDevice {
}
