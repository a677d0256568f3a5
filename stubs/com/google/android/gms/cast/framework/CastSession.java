// Plain stand-in for the Google Cast SDK's cast session: its media client keeps what it was asked to play.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession extends Session {
    private final RemoteMediaClient remoteMediaClient = new RemoteMediaClient();

    public RemoteMediaClient getRemoteMediaClient() { return remoteMediaClient; }
}
