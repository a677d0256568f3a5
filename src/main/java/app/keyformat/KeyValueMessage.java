/*
 * Holds an integer version (field 1) and a ByteString key value (field 2) as a protobuf-lite
 * message. Every static parse method passes the shared default instance and its input to a
 * GeneratedMessageLite helper. The nested Builder changes its held message through the public
 * static setters. dynamicMethod answers the library's requests for new instances, builders, field
 * names, the default instance and the parser.
 */
package app.keyformat;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.CodedInputStream;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Parser;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class KeyValueMessage extends
        GeneratedMessageLite<KeyValueMessage, KeyValueMessage.Builder> implements KeyValueMessageOrBuilder {

  public static final int VERSION_FIELD_NUMBER = 1;
  /**
   * Stays 0 until set, and clearVersion writes 0 back.
   */
  private int version_;

  public static final int KEY_VALUE_FIELD_NUMBER = 2;
  /**
   * A fresh message starts with ByteString.ᠲᠨ᠗ here, while clearKeyValue copies whatever the
   * shared default instance currently holds.
   */
  private ByteString keyValue_ = ByteString.ᠲᠨ᠗;

  /**
   * Returns the shared DEFAULT_INSTANCE itself rather than a new object, so it and
   * getDefaultInstance hand out the same reference.
   */
  public static KeyValueMessage getDefaultInstanceCopy() {
    return DEFAULT_INSTANCE;
  }

  /**
   * The ByteBuffer overloads pass DEFAULT_INSTANCE directly, while the others call
   * getDefaultInstanceCopy, which yields that same object, so every overload starts from one
   * prototype.
   */
  public static KeyValueMessage parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.ᠿ᠒᠒(DEFAULT_INSTANCE, data);
  }

  public static KeyValueMessage parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.ᠢᠺᠷ(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static KeyValueMessage parseFrom(
          CodedInputStream data) throws IOException {
    return GeneratedMessageLite.ᠼᠨ᠓(getDefaultInstanceCopy(), data);
  }

  public static KeyValueMessage parseFrom(
          CodedInputStream data,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return GeneratedMessageLite.ᠧᠯᠻ(
            getDefaultInstanceCopy(), data, extensionRegistry);
  }

  public static KeyValueMessage parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.ᠦᠻᠹ(getDefaultInstanceCopy(), data);
  }

  public static KeyValueMessage parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.ᠷᠭᠳ(
            getDefaultInstanceCopy(), data, extensionRegistry);
  }

  public static KeyValueMessage parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.ᠩᠪᠳ(getDefaultInstanceCopy(), data);
  }

  public static KeyValueMessage parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.ᠯᠺᠲ(
            getDefaultInstanceCopy(), data, extensionRegistry);
  }

  public static KeyValueMessage parseFrom(InputStream input)
          throws IOException {
    return GeneratedMessageLite.ᠮᠡᠷ(getDefaultInstanceCopy(), input);
  }

  public static KeyValueMessage parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return GeneratedMessageLite.ᠻᠿᠶ(
            getDefaultInstanceCopy(), input, extensionRegistry);
  }

  public static KeyValueMessage parseDelimitedFrom(InputStream input)
          throws IOException {
    return GeneratedMessageLite.ᠧᠢᠺ(getDefaultInstanceCopy(), input);
  }

  public static KeyValueMessage parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return GeneratedMessageLite.ᠹᠨᠡ(
            getDefaultInstanceCopy(), input, extensionRegistry);
  }

  /**
   * Both factories start from the shared default instance, and the second also seeds the builder
   * with the prototype's fields.
   */
  public static Builder newBuilder() {
    return (Builder) getDefaultInstanceCopy().ᠩᠵᠿ();
  }

  public static Builder newBuilder(
          KeyValueMessage prototype) {
    return (Builder) getDefaultInstanceCopy().createBuilder(prototype);
  }

  /**
   * Edits the message held in the superclass field ᠰᠢᠽ. Each mutator calls ᠠ᠒᠖() before changing
   * it and returns this so calls can be chained.
   */
  public static final class Builder extends
          GeneratedMessageLite.Builder<
                  KeyValueMessage, Builder> implements KeyValueMessageOrBuilder {

    public Builder() {
      // Hands the shared default instance to the superclass as the starting message.
      super(KeyValueMessage.getDefaultInstance());
    }

    @Override
    public int getVersion() {
      // Reads straight from the held message, so it reflects any setter already called on this
      // builder.
      return super.ᠰᠢᠽ.getVersion();
    }

    public Builder setKeyValue(ByteString value) {
      ᠠ᠒᠖();
      // Goes through the outer class's static helper, which throws NullPointerException for a null
      // value before anything is stored.
      KeyValueMessage.setKeyValue(super.ᠰᠢᠽ, value);
      return this;
    }

    public Builder clearKeyValue() {
      ᠠ᠒᠖();
      KeyValueMessage.clearKeyValue(super.ᠰᠢᠽ);
      return this;
    }

    @Override
    public ByteString getKeyValue() {
      return super.ᠰᠢᠽ.getKeyValue();
    }

    public Builder setVersion(int value) {
      ᠠ᠒᠖();
      KeyValueMessage.setVersion(super.ᠰᠢᠽ, value);
      return this;
    }

    public Builder clearVersion() {
      ᠠ᠒᠖();
      KeyValueMessage.clearVersion(super.ᠰᠢᠽ);
      return this;
    }

  }

  /**
   * Dispatches the library's per-class requests by MethodToInvoke. Any constant not handled here
   * reaches the UnsupportedOperationException at the end.
   */
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new KeyValueMessage();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        // Names the two backing fields, version_ then keyValue_, so the library can locate them by
        // name.
        Object[] objects =
                new Object[] {
                        "version_",
                        "keyValue_",
                };
        String info =
                "";
        return GeneratedMessageLite.newMessageInfo(
                DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Create the parser lazily with double-checked locking.
        Parser<KeyValueMessage> parser = PARSER;
        // PARSER is volatile, so a racing thread either sees the finished parser or finds null and
        // checks again under the class lock. This way only one parser is ever stored.
        if (parser == null) {
          synchronized (KeyValueMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new GeneratedMessageLite.DefaultInstanceBasedParser<KeyValueMessage>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // Reports the message as already initialized, with 1 as the memoized true value.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        // Ignores the value passed in and stores nothing.
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }

  private static final KeyValueMessage DEFAULT_INSTANCE;

  static {
    // Builds and registers the default instance with GeneratedMessageLite when the class loads,
    // before any parse or builder call reads DEFAULT_INSTANCE.
    KeyValueMessage defaultInstance = new KeyValueMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(KeyValueMessage.class, defaultInstance);
  }

  public static KeyValueMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<KeyValueMessage> PARSER;

  /**
   * Goes through DEFAULT_INSTANCE.ᠫᠻ᠙() instead of reading PARSER directly.
   */
  public static Parser<KeyValueMessage> parser() {
    return DEFAULT_INSTANCE.ᠫᠻ᠙();
  }

  @Override
  public int getVersion() {
    return version_;
  }

  @Override
  public ByteString getKeyValue() {
    return keyValue_;
  }

  private void setVersion(int value) {
    version_ = value;
  }

  /**
   * The Builder calls these public static helpers, and each forwards to the private instance
   * method on the message passed in.
   */
  public static void setVersion(KeyValueMessage msg, int value) {
    msg.setVersion(value);
  }

  private void clearVersion() {
    version_ = 0;
  }

  public static void clearVersion(KeyValueMessage msg) {
    msg.clearVersion();
  }

  private void setKeyValue(ByteString value) {
    // Throws NullPointerException for null before assigning, so keyValue_ never holds null.
    value.getClass();
    keyValue_ = value;
  }

  public static void setKeyValue(KeyValueMessage msg, ByteString value) {
    msg.setKeyValue(value);
  }

  private void clearKeyValue() {
    // Resets from the shared default instance's keyValue_, not from the field initializer.
    keyValue_= getDefaultInstanceCopy().getKeyValue();
  }

  public static void clearKeyValue(KeyValueMessage msg) {
    msg.clearKeyValue();
  }
}
