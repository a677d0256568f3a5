/*
 * Stand-in for the Google Cast SDK (play-services-cast-framework, not served by Maven Central):
 * no cast device is ever found here, so no session starts; the app's calls run and do nothing
 * on a receiver.  A session with a cast receiver and its media client.
 */
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession extends Session {
    private final RemoteMediaClient remoteMediaClient = new RemoteMediaClient();

    public RemoteMediaClient getRemoteMediaClient() {
        return isConnected() ? remoteMediaClient : null;
    }
}
