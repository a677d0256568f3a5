package app.keyformat;

public interface VersionedParamsOrBuilder extends
    com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {

  /**
   * Reads a version, key size and params, with hasParams reporting whether params are set.
   */
  int getVersion();

  boolean hasParams();
  app.keyformat.ParamsSpec getParams();

  int getKeySize();
}
