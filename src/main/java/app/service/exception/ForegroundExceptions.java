/*
 * Returns the exception's message, which may be null; a null exception throws
 * NullPointerException.
 */
package app.service.exception;

import android.app.ForegroundServiceStartNotAllowedException;

public final class ForegroundExceptions {

    public static String getMessage(ForegroundServiceStartNotAllowedException e) {
        return e.getMessage();
    }
}
