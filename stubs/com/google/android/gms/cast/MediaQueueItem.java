// Plain stand-in for the Google Cast SDK's queue item (media, autoplay, preload time).
package com.google.android.gms.cast;

public class MediaQueueItem {
    private final MediaInfo media;
    private boolean autoplay = true;
    private double preloadTime;

    private MediaQueueItem(MediaInfo media) { this.media = media; }

    public MediaInfo getMedia() { return media; }
    public boolean getAutoplay() { return autoplay; }
    public double getPreloadTime() { return preloadTime; }

    public static class Builder {
        private final MediaQueueItem item;

        public Builder(MediaInfo media) { item = new MediaQueueItem(media); }
        public Builder setAutoplay(boolean autoplay) { item.autoplay = autoplay; return this; }
        public Builder setPreloadTime(double seconds) { item.preloadTime = seconds; return this; }
        public MediaQueueItem build() { return item; }
    }
}
