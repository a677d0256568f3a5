/*
 * Reads a single params field, with hasParams reporting whether it is set.
 */
package app.keyformat;

public interface ValueOrBuilder extends
    com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {

  boolean hasParams();
  app.keyformat.KeyFormat getParams();
}
