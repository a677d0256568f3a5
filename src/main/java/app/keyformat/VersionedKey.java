/*
 * A protobuf-lite message with three fields: an int version, a nested KeyParams message and raw
 * key bytes. Its setters are private, so the nested Builder is the only outside way to change a
 * message. Each Builder setter forwards to the matching private setter on the message it wraps.
 * The static parseFrom overloads all hand DEFAULT_INSTANCE to GeneratedMessageLite as the
 * prototype. The runtime calls dynamicMethod to get new instances, builders, field metadata and
 * the shared parser.
 */
package app.keyformat;

/**
 * Protobuf-lite message holding a version, parameters and raw key bytes.
 */
public final class VersionedKey extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite<VersionedKey, VersionedKey.Builder> implements app.keyformat.KeyOrBuilder {
  /**
   * Version is wire field 1, and version_ starts at 0 until set.
   */
  public static final int VERSION_FIELD_NUMBER = 1;
  private int version_;
  @java.lang.Override
  public int getVersion() {
    return version_;
  }
  /**
   * Private, so only the Builder's setVersion reaches it.
   */
  private void setVersion(int value) {
    
    version_ = value;
  }
  private void clearVersion() {
    
    version_ = 0;
  }

  public static final int PARAMS_FIELD_NUMBER = 2;
  /**
   * A null params_ means the field is unset, and hasParams reports exactly this null check.
   */
  private app.keyformat.KeyParams params_;
  @java.lang.Override
  public boolean hasParams() {
    return params_ != null;
  }
  /**
   * Never returns null: when unset, it gives KeyParams.defaultInstance(), so after clearParams
   * hasParams is false but getParams still returns an object.
   */
  @java.lang.Override
  public app.keyformat.KeyParams getParams() {
    return params_ == null ? app.keyformat.KeyParams.defaultInstance() : params_;
  }
  private void setParams(app.keyformat.KeyParams value) {
    // getClass() throws NullPointerException on null, so a null can never be stored here; only
    // clearParams makes params_ null again.
    value.getClass();
  params_ = value;
    
  }
  // Merges into the current params unless they are unset or the default instance.
  private void mergeParams(app.keyformat.KeyParams value) {
    value.getClass();
  // When params exist, a KeyParams builder seeded from them merges value in, so fields set in
  // value overwrite the current ones and the rest are kept; the rebuilt result replaces params_.
  if (params_ != null &&
        params_ != app.keyformat.KeyParams.defaultInstance()) {
      params_ =
        app.keyformat.KeyParams.newBuilder(params_).mergeFrom(value).ᠾᠪᠴ();
    } else {
      // With nothing to merge into, value itself is stored as the new params.
      params_ = value;
    }
    
  }
  private void clearParams() {  params_ = null;
    
  }

  public static final int KEY_VALUE_FIELD_NUMBER = 3;
  /**
   * clearKeyValue restores this same starting value, because DEFAULT_INSTANCE is built by the
   * constructor and never given key bytes.
   */
  private com.google.crypto.tink.shaded.protobuf.ByteString keyValue_ = com.google.crypto.tink.shaded.protobuf.ByteString.ᠲᠨ᠗;
  @java.lang.Override
  public com.google.crypto.tink.shaded.protobuf.ByteString getKeyValue() {
    return keyValue_;
  }
  private void setKeyValue(com.google.crypto.tink.shaded.protobuf.ByteString value) {
    // Rejects null with a NullPointerException before the field is touched.
    value.getClass();
  
    keyValue_ = value;
  }
  private void clearKeyValue() {
    
    // Resets to whatever the default instance holds, which is the initial value given to keyValue_
    // above.
    keyValue_ = getDefaultInstance().getKeyValue();
  }

  /**
   * Each parseFrom delegates with DEFAULT_INSTANCE as the prototype that describes the fields, and
   * throws InvalidProtocolBufferException when the bytes do not form a valid message.
   */
  public static app.keyformat.VersionedKey parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static app.keyformat.VersionedKey parseFrom(
      java.nio.ByteBuffer data,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static app.keyformat.VersionedKey parseFrom(
      com.google.crypto.tink.shaded.protobuf.ByteString data)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static app.keyformat.VersionedKey parseFrom(
      com.google.crypto.tink.shaded.protobuf.ByteString data,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static app.keyformat.VersionedKey parseFrom(byte[] data)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static app.keyformat.VersionedKey parseFrom(
      byte[] data,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  /**
   * The stream overloads declare the broader IOException, since reading the stream can fail as
   * well as parsing.
   */
  public static app.keyformat.VersionedKey parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.ᠧᠢᠺ(DEFAULT_INSTANCE, input);
  }
  public static app.keyformat.VersionedKey parseFrom(
      java.io.InputStream input,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.ᠻᠿᠶ(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static app.keyformat.VersionedKey parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.ᠮᠡᠷ(DEFAULT_INSTANCE, input);
  }
  public static app.keyformat.VersionedKey parseDelimitedFrom(
      java.io.InputStream input,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.ᠹᠨᠡ(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static app.keyformat.VersionedKey parseFrom(
      com.google.crypto.tink.shaded.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.ᠼᠨ᠓(DEFAULT_INSTANCE, input);
  }
  public static app.keyformat.VersionedKey parseFrom(
      com.google.crypto.tink.shaded.protobuf.CodedInputStream input,
      com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.ᠧᠯᠻ(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.ᠩᠵᠿ();
  }
  /**
   * The returned builder starts from the prototype's version, params and key bytes rather than
   * from the defaults.
   */
  public static Builder newBuilder(app.keyformat.VersionedKey prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Builder for {@link VersionedKey}.
   */
  public static final class Builder extends
      com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder<
        app.keyformat.VersionedKey, Builder> implements
      app.keyformat.KeyOrBuilder {
    /**
     * Starts from DEFAULT_INSTANCE, so a fresh builder reports version 0 and unset params.
     */
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public int getVersion() {
      return ᠰᠢᠽ.getVersion();
    }
    /**
     * Every mutator first calls ᠠ᠒᠖(), then applies the change through the message's private
     * setter, and returns this so calls can be chained.
     */
    public Builder setVersion(int value) {
      ᠠ᠒᠖();
      ᠰᠢᠽ.setVersion(value);
      
      return this;
    }
    public Builder clearVersion() {      ᠠ᠒᠖();
      ᠰᠢᠽ.clearVersion();
      
      return this;
    }

    @java.lang.Override
    public boolean hasParams() {
      return ᠰᠢᠽ.hasParams();
    }
    @java.lang.Override
    public app.keyformat.KeyParams getParams() {
      return ᠰᠢᠽ.getParams();
    }
    /**
     * A null value fails with NullPointerException in the message's setParams.
     */
    public Builder setParams(app.keyformat.KeyParams value) {ᠠ᠒᠖();
      ᠰᠢᠽ.setParams(value);
      return this;
      }
    public Builder setParams(
        app.keyformat.KeyParams.Builder builderForValue) {
      ᠠ᠒᠖();
      // The nested builder is built at this moment, and the resulting KeyParams message is what
      // gets stored.
      ᠰᠢᠽ.setParams(builderForValue.build());
      return this;
    }
    public Builder mergeParams(app.keyformat.KeyParams value) {
      ᠠ᠒᠖();
      // Follows the message's merge rule: fields in value override those already set, and unset
      // params simply take value.
      ᠰᠢᠽ.mergeParams(value);
      return this;
    }
    public Builder clearParams() {  ᠠ᠒᠖();
      ᠰᠢᠽ.clearParams();
      return this;
    }

    @java.lang.Override
    public com.google.crypto.tink.shaded.protobuf.ByteString getKeyValue() {
      return ᠰᠢᠽ.getKeyValue();
    }
    public Builder setKeyValue(com.google.crypto.tink.shaded.protobuf.ByteString value) {
      ᠠ᠒᠖();
      ᠰᠢᠽ.setKeyValue(value);
      
      return this;
    }
    public Builder clearKeyValue() {      ᠠ᠒᠖();
      ᠰᠢᠽ.clearKeyValue();
      
      return this;
    }

  }
  /**
   * The protobuf-lite runtime calls this switch for each service it needs from the class; any
   * MethodToInvoke not handled here ends in UnsupportedOperationException.
   */
  @java.lang.Override
  public final java.lang.Object dynamicMethod(
      com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new app.keyformat.VersionedKey();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // These names must match the Java fields above exactly, in field-number order 1, 2, 3,
          // because the runtime finds the fields by name; renaming a field without changing this
          // list breaks parsing and serializing.
          java.lang.Object[] objects = new java.lang.Object[] {
            "version_",
            "params_",
            "keyValue_",
          };
          java.lang.String info = "";
          return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Lazily create the parser once, with double-checked locking.
        com.google.crypto.tink.shaded.protobuf.Parser<app.keyformat.VersionedKey> parser = PARSER;
        if (parser == null) {
          synchronized (app.keyformat.VersionedKey.class) {
            // The field is read again inside the lock because another thread may have created the
            // parser between the first check and acquiring the lock; that thread's write is seen
            // through the volatile PARSER.
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<app.keyformat.VersionedKey>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
     }
    // Always reports 1, and the SET case stores nothing, so the initialization check for this
    // message never fails.
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final app.keyformat.VersionedKey DEFAULT_INSTANCE;
  static {
    // DEFAULT_INSTANCE is assigned and registered in the static initializer, so it exists before
    // any parseFrom, newBuilder or Builder constructor can use it.
    VersionedKey defaultInstance = new VersionedKey();
    DEFAULT_INSTANCE = defaultInstance;
    // Registering lets the runtime look up this default instance by class.
    com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(
      VersionedKey.class, defaultInstance);
  }

  public static app.keyformat.VersionedKey getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Volatile so that a parser published under the lock in GET_PARSER is seen by threads that skip
   * the lock.
   */
  private static volatile com.google.crypto.tink.shaded.protobuf.Parser<VersionedKey> PARSER;

  public static com.google.crypto.tink.shaded.protobuf.Parser<VersionedKey> parser() {
    return DEFAULT_INSTANCE.ᠫᠻ᠙();
  }
}
