package app.keyformat;

import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public interface ConfigOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * @return The version.
   */
  int getVersion();

  /**
   * @return Whether the options field is set.
   */
  boolean hasKeyFormat();
  /**
   * @return The options.
   */
  ConfigMessage getOptions();

  boolean hasKeyData();
  KeyDataOptions getKeyData();
}
