/*
 * Stand-in for the Google Cast SDK (play-services-cast-framework, not served by Maven Central):
 * no cast device is ever found here, so no session starts; the app's calls run and do nothing
 * on a receiver.  The queue's repeat modes.
 */
package com.google.android.gms.cast;

public class MediaStatus {
    public static final int REPEAT_MODE_REPEAT_OFF = 0;
}
