/*
 * Declares a read accessor for an int key size on a protobuf-lite message or builder.
 */
package app.keyformat;

import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public interface KeySizeOrBuilder extends MessageLiteOrBuilder {
    public int keySize();
}
