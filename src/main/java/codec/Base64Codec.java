package codec;

import android.util.Base64;

/**
 * Base64 decoding of the push messages' payloads.
 */
public class Base64Codec {

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
