/*
 * Defines a protobuf-lite message with two fields: an int key size (field 1), and an optional
 * Params submessage (field 2) that stays absent until it is set. Readers build instances through
 * Builder, which forwards every read and write to the KeyFormat2 it wraps, or they use the static
 * parseFrom overloads, which hand the static DEFAULT_INSTANCE to GeneratedMessageLite so the
 * runtime knows which type to produce. The runtime asks for new instances, builders, field layout
 * and the shared parser through dynamicMethod. DEFAULT_INSTANCE is created and registered in the
 * static block, and the parser is built lazily on first request.
 */
package app.keyformat;

import java.nio.ByteBuffer;

public final class KeyFormat2
    extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite<
        KeyFormat2, KeyFormat2.Builder>
    implements KeyFormatOrBuilder2 {
  /**
   * Starting with params_ as null makes hasParams false on every new instance until setParams or
   * mergeParams runs.
   */
  private KeyFormat2() {
    params_ = null;
  }

  public static final int KEY_SIZE_FIELD_NUMBER = 1;
  /**
   * There is no presence flag for this field, so a cleared value and an explicit 0 look the same
   * to getKeySize.
   */
  private int keySize_;

  @Override
  public int getKeySize() {
    return keySize_;
  }

  public final void setKeySize(int value) {

    keySize_ = value;
  }

  public final void clearKeySize() {

    keySize_ = 0;
  }

  public static final int PARAMS_FIELD_NUMBER = 2;
  /**
   * A null here is the only way the message records that Params is absent; getParams hides that
   * null from callers.
   */
  private Params params_;

  @Override
  public boolean hasParams() {
    return params_ != null;
  }

  @Override
  public Params getParams() {
    return params_ == null ? Params.getDefaultInstance() : params_;
  }

  public final void setParams(Params value) {
    // getClass() throws NullPointerException for a null argument, so null can never be stored this
    // way; use clearParams to unset the field.
    value.getClass();
    params_ = value;
    
  }

  public final void mergeParams(Params value) {
    value.getClass();
    // When a non-default Params is already present, the two are merged field by field through a
    // builder. Otherwise the argument replaces the field outright. For example, if the existing
    // value has only field A set and value has only field B set, the result has both A and B; if
    // nothing was set, params_ becomes the very object passed in.
    if (params_ != null &&
        params_ != Params.getDefaultInstance()) {
      params_ =
        Params.newBuilder(params_).mergeFrom(value).buildPartial();
    } else {
      params_ = value;
    }
    
  }

  public final void clearParams() {  params_ = null;
    
  }

  /**
   * Every parseFrom overload passes DEFAULT_INSTANCE as the type template. The byte-based
   * overloads throw InvalidProtocolBufferException on malformed input, while the stream-based
   * overloads declare the wider IOException.
   */
  public static KeyFormat2 parseFrom(
      ByteBuffer data)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static KeyFormat2 parseFrom(
      ByteBuffer data,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static KeyFormat2 parseFrom(byte[] data)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static KeyFormat2 parseFrom(
      byte[] data,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static KeyFormat2 parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.ᠮᠡᠷ(DEFAULT_INSTANCE, input);
  }
  public static KeyFormat2 parseFrom(
      java.io.InputStream input,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.ᠻᠿᠶ(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static KeyFormat2 parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.ᠧᠢᠺ(DEFAULT_INSTANCE, input);
  }
  public static KeyFormat2 parseDelimitedFrom(
      java.io.InputStream input,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.ᠹᠨᠡ(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static KeyFormat2 parseFrom(
      com.google.crypto.tink.shaded.protobuf.ByteString data)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static KeyFormat2 parseFrom(
      com.google.crypto.tink.shaded.protobuf.ByteString data,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static KeyFormat2 parseFrom(com.google.crypto.tink.shaded.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.ᠼᠨ᠓(DEFAULT_INSTANCE, input);
  }
  public static KeyFormat2 parseFrom(
      com.google.crypto.tink.shaded.protobuf.CodedInputStream input,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.ᠧᠯᠻ(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.ᠩᠵᠿ();
  }
  /**
   * The returned builder starts from the prototype's field values instead of from defaults.
   */
  public static Builder newBuilder(KeyFormat2 prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Each mutator returns this so calls can be chained, and reads go straight to the wrapped
   * instance, so they see every earlier write.
   */
  public static final class Builder extends
      com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder<
        KeyFormat2, Builder>
      implements
      KeyFormatOrBuilder2 {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public int getKeySize() {
      return instance.getKeySize();
    }

    public Builder setKeySize(int value) {
      ᠠ᠒᠖();
      instance.setKeySize(value);
      return this;
    }

    public Builder clearKeySize() {
      ᠠ᠒᠖();
      instance.clearKeySize();
      return this;
    }

    @Override
    public boolean hasParams() {
      return instance.hasParams();
    }

    @Override
    public Params getParams() {
      return instance.getParams();
    }

    public Builder setParams(Params value) {
      ᠠ᠒᠖();
      instance.setParams(value);
      return this;
      }

    public Builder mergeParams(
      Params value) {
      ᠠ᠒᠖();
      instance.mergeParams(value);
      return this;
    }

    public Builder setParams(
        Params.Builder builderForValue) {
      ᠠ᠒᠖();
      // build() runs at call time, so any failure from building the nested builder surfaces here,
      // before this message changes.
      instance.setParams(builderForValue.build());
      return this;
    }

    public Builder clearParams() {  ᠠ᠒᠖();
      instance.clearParams();
      return this;
    }
  }

  // Answers the protobuf runtime's requests for instances, builders, schema and parser.
  @Override
  public final Object dynamicMethod(
      com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // Each MethodToInvoke case answers one kind of runtime request; any value without a case falls
    // through to the exception at the end.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new KeyFormat2();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // These strings must match the private field names exactly, because the runtime locates
          // keySize_ and params_ through them.
          Object[] objects = new Object[] {
            "keySize_",
            "params_",
          };
          String info = "";
          return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.crypto.tink.shaded.protobuf.Parser<KeyFormat2> parser = PARSER;
        // Double-checked locking: the outer test skips the lock once the parser exists, and the
        // inner test stops a second parser from being built when two threads enter together.
        if (parser == null) {
          synchronized (KeyFormat2.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser =
                      new com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(
                          DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // This always reports the message as initialized, whatever its contents, and the SET case
      // below stores nothing.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final KeyFormat2 DEFAULT_INSTANCE;
  static {
    // The instance is registered with the runtime under KeyFormat2.class before being published in
    // DEFAULT_INSTANCE, so lookups by class can find it.
    KeyFormat2 defaultInstance = new KeyFormat2();

    com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(
        KeyFormat2.class, defaultInstance);
    
    DEFAULT_INSTANCE = defaultInstance;
  }

  public static KeyFormat2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * volatile is what makes the double-checked locking in GET_PARSER work: a thread that sees a
   * non-null PARSER also sees a fully constructed parser.
   */
  private static volatile com.google.crypto.tink.shaded.protobuf.Parser<KeyFormat2> PARSER;

  public static com.google.crypto.tink.shaded.protobuf.Parser<KeyFormat2> parser() {
    // The default instance answers this through dynamicMethod's GET_PARSER case, so all callers
    // share the one lazily created parser.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
