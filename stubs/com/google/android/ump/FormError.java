/* Part of the UMP consent SDK stand-in (see UserMessagingPlatform): why a consent request or form failed. */
package com.google.android.ump;

public class FormError {

    public static final class ErrorCode {
        public static final int INTERNAL_ERROR = 1;

        private ErrorCode() {
        }
    }

    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
