package app.keyformat;

import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public interface OptionsOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * @return Whether the format field is set.
   */
  boolean hasFormat();
  /**
   * @return The format.
   */
  FormatMessage getFormat();

  /**
   * @return Whether the config field is set.
   */
  boolean hasConfig();
  /**
   * @return The config.
   */
  ConfigParams getConfig();

  /**
   * @return The keyData.
   */
  KeyDataMessage getKeyData();

  /**
   * @return The flags.
   */
  int getFlags();
}
