package app.keyformat;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public interface KeyOrBuilder2 extends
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
  KeyParams4 getParams();

  /**
   * @return The keyValue.
   */
  ByteString getKeyValue();

  ByteString getKeyBytes();
}
