/*
 * Stand-in for the Google Cast SDK (play-services-cast-framework, not served by Maven Central):
 * no cast device is ever found here, so no session starts; the app's calls run and do nothing
 * on a receiver.  Hooks a MediaRouteButton up to the cast routes; with no device found it stays without routes.
 */
package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaControlIntent;
import androidx.mediarouter.media.MediaRouteSelector;

public final class CastButtonFactory {
    private CastButtonFactory() {
    }

    public static void setUpMediaRouteButton(Context context, MediaRouteButton button) {
        if (button != null) {
            button.setRouteSelector(new MediaRouteSelector.Builder()
                    .addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK).build());
        }
    }
}
