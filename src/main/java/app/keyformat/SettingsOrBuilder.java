package app.keyformat;

import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public interface SettingsOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * @return The version.
   */
  int getVersion();

  /**
   * @return Whether the params field is set.
   */
  boolean hasParams();
  /**
   * @return The params.
   */
  SettingsMessage getParams();
}
