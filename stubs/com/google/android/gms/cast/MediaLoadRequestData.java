// Plain stand-in for the Google Cast SDK's load request (media, autoplay, start position).
package com.google.android.gms.cast;

public class MediaLoadRequestData {
    private MediaInfo mediaInfo;
    private boolean autoplay = true;
    private long currentTime;

    public MediaInfo getMediaInfo() { return mediaInfo; }
    public boolean getAutoplay() { return autoplay; }
    public long getCurrentTime() { return currentTime; }

    public static class Builder {
        private final MediaLoadRequestData data = new MediaLoadRequestData();

        public Builder setMediaInfo(MediaInfo mediaInfo) { data.mediaInfo = mediaInfo; return this; }
        public Builder setAutoplay(boolean autoplay) { data.autoplay = autoplay; return this; }
        public Builder setCurrentTime(long position) { data.currentTime = position; return this; }
        public MediaLoadRequestData build() { return data; }
    }
}
