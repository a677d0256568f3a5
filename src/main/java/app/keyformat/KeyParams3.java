/*
 * Holds two int values, a key size and a version, as an immutable protocol-buffer-lite message
 * with a mutable Builder. The Builder starts from the shared default instance and calls
 * copyOnWrite before each set or clear, so its edits land on its own copy; it then reaches the
 * private fields through the public static setter and clearer wrappers. The base class drives
 * parsing and serialization through dynamicMethod, which hands out new instances, builders, the
 * field-name table, the default instance and one lazily created parser. Each parseFrom and
 * parseDelimitedFrom overload passes DEFAULT_INSTANCE as the prototype to a static helper in the
 * base class.
 */
package app.keyformat;

public final class KeyParams3 extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite<KeyParams3, KeyParams3.Builder> implements KeyParamsOrBuilder2 {

    public static final class Builder extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder<KeyParams3, Builder> implements KeyParamsOrBuilder2 {
        public Builder() {
            // Starts from the shared default instance, so a builder with no calls yields a message
            // whose two fields are both 0; copyOnWrite in each mutator keeps that shared object
            // unchanged.
            super(KeyParams3.getDefaultInstance());
        }

        @Override
        public int getVersion() {
            return instance.getVersion();
        }

        public Builder setKeySize(int value) {
            // Must run before the change: it detaches instance from any message already built, so
            // that message keeps its values.
            copyOnWrite();
            KeyParams3.setKeySize(instance, value);
            return this;
        }

        public Builder clearKeySize() {
            copyOnWrite();
            KeyParams3.clearKeySize(instance);
            return this;
        }

        @Override
        public int getKeySize() {
            return instance.getKeySize();
        }

        public Builder setVersion(int value) {
            copyOnWrite();
            KeyParams3.setVersion(instance, value);
            return this;
        }

        public Builder clearVersion() {
            copyOnWrite();
            KeyParams3.clearVersion(instance);
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Called by the base class with one of its operation codes; no case here reads arg0 or
        // arg1.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new KeyParams3();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // Backing-field names that the base class pairs with info to read and write
                // keySize_ and version_ when parsing and serializing.
                Object[] objects = new Object[] {
                    "keySize_",
                    "version_",
                };
                String info =
                    "";
                return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the unlocked volatile read skips the lock once PARSER is
                // set, and the second read inside the lock stops two threads from each creating a
                // parser.
                com.google.crypto.tink.shaded.protobuf.Parser<KeyParams3> parser = PARSER;
                if (parser == null) {
                    synchronized (KeyParams3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            // The parser builds each new message using DEFAULT_INSTANCE as its
                            // prototype.
                            parser =
                                new com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<KeyParams3>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Reports the message as initialized in every case, so no required-field check can
                // fail, and the matching set request below stores nothing.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        // Reached only for an operation code that no case above handles.
        throw new UnsupportedOperationException();
    }


    private static final KeyParams3 DEFAULT_INSTANCE;
    static {
        // Registered with the base class under KeyParams3.class before it is published in
        // DEFAULT_INSTANCE.
        KeyParams3 defaultInstance = new KeyParams3();
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(KeyParams3.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }

    public static KeyParams3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same object as getDefaultInstance.
     */
    public static KeyParams3 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Stays null until the first GET_PARSER request; volatile so a parser assigned under the lock
     * is fully visible to threads that read it without locking.
     */
    private static volatile com.google.crypto.tink.shaded.protobuf.Parser<KeyParams3> PARSER;

    public static com.google.crypto.tink.shaded.protobuf.Parser<KeyParams3> parser() {
        // getParserForType goes through the GET_PARSER case of dynamicMethod, so every caller
        // shares the one lazily created PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Wire field number for keySize; this message declares fields 2 and 3 only.
     */
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    private int keySize_;
    /**
     * @return The keySize.
     */
    @Override
    public int getKeySize() {
        return keySize_;
    }
    /**
     * @param value The keySize to set.
     */
    private void setKeySize(int value) {
        
        keySize_ = value;
    }
    /**
     * Changes instance in place with no copy; the Builder calls it only after copyOnWrite.
     */
    public static void setKeySize(KeyParams3 instance, int value) {
        instance.setKeySize(value);
    }
    private void clearKeySize() {
        
        // Zero is the value the default instance holds, so a cleared field reads the same as one
        // never set.
        keySize_ = 0;
    }
    public static void clearKeySize(KeyParams3 instance) {
        instance.clearKeySize();
    }

    /**
     * Wire field number for version.
     */
    public static final int VERSION_FIELD_NUMBER = 3;
    private int version_;
    /**
     * @return The version.
     */
    @Override
    public int getVersion() {
        return version_;
    }
    /**
     * @param value The version to set.
     */
    private void setVersion(int value) {
        
        version_ = value;
    }
    public static void setVersion(KeyParams3 instance, int value) {
        // Changes instance in place; the Builder reaches it only after copyOnWrite, as with
        // setKeySize.
        instance.setVersion(value);
    }
    private void clearVersion() {
        
        // Resets to 0, the default instance's value.
        version_ = 0;
    }
    public static void clearVersion(KeyParams3 instance) {
        instance.clearVersion();
    }

    public static KeyParams3 parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        // Parses with DEFAULT_INSTANCE as prototype and throws InvalidProtocolBufferException when
        // the input is malformed; the other overloads follow the same pattern.
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static KeyParams3 parseFrom(
            java.nio.ByteBuffer data,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static KeyParams3 parseFrom(com.google.crypto.tink.shaded.protobuf.ByteString data)
            throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static KeyParams3 parseFrom(
            com.google.crypto.tink.shaded.protobuf.ByteString data,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static KeyParams3 parseFrom(byte[] data)
            throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static KeyParams3 parseFrom(
            byte[] data,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static KeyParams3 parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        // The InputStream overloads delegate to the base-class helpers named as shown, again
        // passing DEFAULT_INSTANCE, and declare IOException so stream read failures reach the
        // caller.
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.ᠮᠡᠷ(
                DEFAULT_INSTANCE, input);
    }
    public static KeyParams3 parseFrom(
            java.io.InputStream input,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.ᠻᠿᠶ(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static KeyParams3 parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.ᠧᠢᠺ(
                DEFAULT_INSTANCE, input);
    }
    public static KeyParams3 parseDelimitedFrom(
            java.io.InputStream input,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.ᠹᠨᠡ(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static KeyParams3 parseFrom(
            com.google.crypto.tink.shaded.protobuf.CodedInputStream input)
            throws java.io.IOException {
        // Takes an already-open CodedInputStream, parsing from its current position.
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static KeyParams3 parseFrom(
            com.google.crypto.tink.shaded.protobuf.CodedInputStream input,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // createBuilder goes through the NEW_BUILDER case of dynamicMethod; the prototype overload
        // then merges the prototype's two values into that fresh builder.
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(KeyParams3 prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
}
