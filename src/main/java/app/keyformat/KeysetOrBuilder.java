package app.keyformat;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public interface KeysetOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * @return The version.
   */
  int getVersion();

  /**
   * @return Whether the key_info field is set.
   */
  boolean hasKeyInfo();
  /**
   * @return The keyInfo.
   */
  KeyInfoMessage getKeyInfo();

  /**
   * @return The keyValue.
   */
  ByteString getKeyValue();
}
