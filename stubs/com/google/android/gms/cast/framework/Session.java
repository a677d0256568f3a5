// Plain stand-in for the Google Cast SDK's session; with no cast device a session never connects.
package com.google.android.gms.cast.framework;

public abstract class Session {
    public boolean isConnected() { return false; }
    public boolean isConnecting() { return false; }
}
