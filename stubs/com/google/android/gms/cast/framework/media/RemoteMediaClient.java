/*
 * Stand-in for the Google Cast SDK (play-services-cast-framework, not served by Maven Central):
 * no cast device is ever found here, so no session starts; the app's calls run and do nothing
 * on a receiver.  The receiver's player: keeps what it was asked to play and tells its callbacks.
 */
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueItem;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RemoteMediaClient {
    public abstract static class Callback {
        public void onStatusUpdated() {
        }
    }

    private final List<Callback> callbacks = new ArrayList<>();
    private final List<MediaQueueItem> queue = new ArrayList<>();
    private MediaInfo mediaInfo;

    public void registerCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public void load(MediaLoadRequestData request) {
        mediaInfo = request.getMediaInfo();
        notifyStatus();
    }

    public void queueLoad(MediaQueueItem[] items, int startIndex, int repeatMode, JSONObject customData) {
        queue.clear();
        queue.addAll(Arrays.asList(items));
        mediaInfo = startIndex < items.length ? items[startIndex].getMedia() : null;
        notifyStatus();
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    private void notifyStatus() {
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onStatusUpdated();
        }
    }
}
