/*
 * Stand-in for the Google Cast SDK (play-services-cast-framework, not served by Maven Central):
 * no cast device is ever found here, so no session starts; the app's calls run and do nothing
 * on a receiver.  A connection to a receiver.
 */
package com.google.android.gms.cast.framework;

public abstract class Session {
    private boolean connected;
    private boolean connecting;

    public boolean isConnected() {
        return connected;
    }

    public boolean isConnecting() {
        return connecting;
    }

    protected void setState(boolean connecting, boolean connected) {
        this.connecting = connecting;
        this.connected = connected;
    }
}
