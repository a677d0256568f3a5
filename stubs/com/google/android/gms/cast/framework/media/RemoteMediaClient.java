// Plain stand-in for the Google Cast SDK's remote player: with no device it takes a load or queue and reports a status update.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueItem;

import java.util.ArrayList;
import java.util.List;

public class RemoteMediaClient {
    private final List<Callback> callbacks = new ArrayList<>();
    private MediaLoadRequestData lastLoad;
    private MediaQueueItem[] lastQueue;

    public abstract static class Callback {
        public void onStatusUpdated() {
        }
    }

    public void registerCallback(Callback callback) { callbacks.add(callback); }

    public void unregisterCallback(Callback callback) { callbacks.remove(callback); }

    public void load(MediaLoadRequestData request) {
        lastLoad = request;
        notifyStatus();
    }

    public void queueLoad(MediaQueueItem[] items, int startIndex, int repeatMode, Object customData) {
        lastQueue = items;
        notifyStatus();
    }

    private void notifyStatus() {
        for (Callback callback : new ArrayList<>(callbacks)) callback.onStatusUpdated();
    }
}
