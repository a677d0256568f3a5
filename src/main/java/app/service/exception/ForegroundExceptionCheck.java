/*
 * Returns true only for a ForegroundServiceStartNotAllowedException or subclass; null gives false.
 */
package app.service.exception;

import android.app.ForegroundServiceStartNotAllowedException;

public final class ForegroundExceptionCheck {

    public static boolean isInstance(Object o) {
        return o instanceof ForegroundServiceStartNotAllowedException;
    }
}
