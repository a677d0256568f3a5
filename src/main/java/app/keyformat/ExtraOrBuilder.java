/*
 * Marker interface over protobuf-lite messages and builders that adds no members of its own.
 */
package app.keyformat;

import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public interface ExtraOrBuilder extends MessageLiteOrBuilder {
}
