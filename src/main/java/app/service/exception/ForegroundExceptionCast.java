/*
 * Casts any object to ForegroundServiceStartNotAllowedException; other types throw
 * ClassCastException, null returns null.
 */
package app.service.exception;

import android.app.ForegroundServiceStartNotAllowedException;

public final class ForegroundExceptionCast {

    public static ForegroundServiceStartNotAllowedException cast(Object o) {
        return (ForegroundServiceStartNotAllowedException) o;
    }
}
