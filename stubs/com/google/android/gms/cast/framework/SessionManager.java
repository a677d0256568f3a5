/*
 * Stand-in for the Google Cast SDK (play-services-cast-framework, not served by Maven Central):
 * no cast device is ever found here, so no session starts; the app's calls run and do nothing
 * on a receiver.  Keeps the current session (none without a device) and its listeners.
 */
package com.google.android.gms.cast.framework;

import java.util.ArrayList;
import java.util.List;

public class SessionManager {
    private final List<SessionManagerListener<? extends Session>> listeners = new ArrayList<>();
    private CastSession currentCastSession;

    public CastSession getCurrentCastSession() {
        return currentCastSession;
    }

    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        listeners.remove(listener);
    }
}
