// Plain stand-in for the cast SDK's device events (the cast SDK can't be had from a registry): a device
// connected or gone, a video started on it or refused.
package com.castsdk.device;

public interface CastDeviceConnectionListener {
    void onConnected(Object device);

    void onDisConnected(Object device);

    void onVideoPlayedSuccess(Object result);

    void onVideoPlayedError(Object error);
}
