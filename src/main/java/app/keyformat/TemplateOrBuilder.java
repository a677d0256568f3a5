/*
 * Reads a version, raw key bytes and params, where hasParams tells whether params are set.
 */
package app.keyformat;

public interface TemplateOrBuilder extends
    com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {

  int getVersion();

  boolean hasParams();
  app.keyformat.TemplateParams getParams();

  com.google.crypto.tink.shaded.protobuf.ByteString getKeyValue();
}
