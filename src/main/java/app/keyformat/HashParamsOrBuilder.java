/*
 * Getters for a hash type, key size and tag size, through protobuf-lite's MessageLiteOrBuilder.
 */
package app.keyformat;

public interface HashParamsOrBuilder extends
    com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {

  app.keyformat.HashType getHash();

  int getKeySize();

  int getTagSize();
}
