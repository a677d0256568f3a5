/*
 * Plain stand-in for the IJK player wrapper's top-level helpers (com.purple.player.media, not
 * served by any registry). Called members only.
 */
package com.purple.player.media;

import java.util.Locale;

public final class ConssKt {
    private ConssKt() {
    }

    /** Formats milliseconds as h:mm:ss, or mm:ss under an hour. */
    public static String getFormattedTime(long millis) {
        long totalSeconds = Math.max(0, millis) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
