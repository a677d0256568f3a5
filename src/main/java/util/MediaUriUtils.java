package util;

import java.security.SecureRandom;

/** Ids for the media items the players are given. */
public final class MediaUriUtils {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private MediaUriUtils() {
    }

    /** A random id of the given length, of lower-case letters and digits. */
    public static String generateId(int length) {
        StringBuilder id = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            id.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return id.toString();
    }
}
