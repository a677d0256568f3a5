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

public final class EmptyMessage extends
    GeneratedMessageLite<
        EmptyMessage, EmptyMessage.Builder> implements
    EmptyMessageOrBuilder {
  public static EmptyMessage parseFrom(
      ByteBuffer data)
      throws
  InvalidProtocolBufferException {
    return GeneratedMessageLite.ᠿ᠒᠒(DEFAULT_INSTANCE, data);
  }
  public static EmptyMessage parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws
  InvalidProtocolBufferException {
    return GeneratedMessageLite.ᠢᠺᠷ(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static EmptyMessage parseFrom(
          CodedInputStream data)
      throws IOException {
    return GeneratedMessageLite.ᠼᠨ᠓(DEFAULT_INSTANCE, data);
  }
  public static EmptyMessage parseFrom(
          CodedInputStream data,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.ᠧᠯᠻ(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static EmptyMessage parseFrom(
          ByteString data)
      throws
  InvalidProtocolBufferException {
    return GeneratedMessageLite.ᠦᠻᠹ(DEFAULT_INSTANCE, data);
  }
  public static EmptyMessage parseFrom(
          ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws
  InvalidProtocolBufferException {
    return GeneratedMessageLite.ᠷᠭᠳ(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static EmptyMessage parseFrom(byte[] data)
      throws
  InvalidProtocolBufferException {
    return GeneratedMessageLite.ᠩᠪᠳ(DEFAULT_INSTANCE, data);
  }
  public static EmptyMessage parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws
  InvalidProtocolBufferException {
    return GeneratedMessageLite.ᠯᠺᠲ(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static EmptyMessage parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.ᠮᠡᠷ(DEFAULT_INSTANCE, input);
  }
  public static EmptyMessage parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.ᠻᠿᠶ(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static EmptyMessage parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.ᠧᠢᠺ(DEFAULT_INSTANCE, input);
  }
  public static EmptyMessage parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.ᠹᠨᠡ(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.ᠩᠵᠿ();
  }
  public static Builder newBuilder(EmptyMessage prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          EmptyMessage, Builder> implements
      EmptyMessageOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new EmptyMessage();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = null;
          String info =
              "\u0000\u0000";
          return GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Create the parser lazily with double-checked locking.
        Parser<EmptyMessage> parser =
            PARSER;
        if (parser == null) {
          synchronized (EmptyMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<EmptyMessage>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final EmptyMessage DEFAULT_INSTANCE;
  static {
    EmptyMessage defaultInstance = new EmptyMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      EmptyMessage.class, defaultInstance);
  }

  public static EmptyMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static EmptyMessage defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<EmptyMessage> PARSER;

  public static Parser<EmptyMessage> parser() {
    return DEFAULT_INSTANCE.ᠫᠻ᠙();
  }
}
