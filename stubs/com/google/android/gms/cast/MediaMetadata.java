// Plain stand-in for the Google Cast SDK's media metadata (title, subtitle, images) for a cast session.
package com.google.android.gms.cast;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class MediaMetadata {
    public static final int MEDIA_TYPE_MOVIE = 1;
    public static final String KEY_TITLE = "com.google.android.gms.cast.metadata.TITLE";
    public static final String KEY_SUBTITLE = "com.google.android.gms.cast.metadata.SUBTITLE";
    public static final String KEY_STUDIO = "com.google.android.gms.cast.metadata.STUDIO";

    private final int mediaType;
    private final Bundle values = new Bundle();
    private final List<String> images = new ArrayList<>();

    public MediaMetadata(int mediaType) { this.mediaType = mediaType; }

    public int getMediaType() { return mediaType; }
    public void putString(String key, String value) { values.putString(key, value); }
    public String getString(String key) { return values.getString(key); }
    /** Image URLs, in the order added. */
    public void addImage(String url) { images.add(url); }
    public List<String> getImages() { return images; }
}
