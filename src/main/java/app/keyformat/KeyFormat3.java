/*
 * Defines a protobuf-lite message with a KeyParams2 sub-message as field 1 and an int key size as
 * field 2, along with parse entry points, accessors and a nested Builder. Every static parseFrom
 * and parseDelimitedFrom overload passes the shared DEFAULT_INSTANCE to a GeneratedMessageLite
 * static method. dynamicMethod answers the library's requests for new instances, builders, the
 * field layout, the default instance and the parser. Fields change through instance methods and
 * public static wrappers around them, and the Builder goes through those wrappers. An unset params
 * field is held as null and reads back as KeyParams2's default instance.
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

public final class KeyFormat3 extends GeneratedMessageLite<KeyFormat3, KeyFormat3.Builder> implements KeyFormatOrBuilder {
    /**
     * Starts at 0 and returns to 0 after clearKeySize.
     */
    private int keySize_;
    /**
     * Null means params were never set or were cleared; hasParams tests exactly this.
     */
    private KeyParams2 params_;
    /**
     * Assigned in the static block at the end of the class; every parse method, parser() and
     * newBuilder start from this object.
     */
    private static final KeyFormat3 DEFAULT_INSTANCE;
    /**
     * Built on the first GET_PARSER request; volatile so that a thread reading it outside the lock
     * sees a fully constructed parser.
     */
    private static volatile Parser<KeyFormat3> PARSER;
    public static final int PARAMS_FIELD_NUMBER = 1;
    public static final int KEY_SIZE_FIELD_NUMBER = 2;

    /**
     * Static wrappers like this one let Builder change its wrapped message through the message's
     * private setters and clearers.
     */
    public static void clearKeySize(KeyFormat3 keyFormat3) {
        keyFormat3.clearKeySize();
    }

    public static KeyFormat3 parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static KeyFormat3 parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.ᠹᠨᠡ(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static KeyFormat3 parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static KeyFormat3 parseFrom(byte[] byArray, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byArray, extensionRegistry);
    }

    public static KeyFormat3 parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static KeyFormat3 parseFrom(byte[] byArray) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byArray);
    }

    public static void setParams(KeyFormat3 keyFormat3, KeyParams2 keyParams2) {
        keyFormat3.setParams(keyParams2);
    }

    /**
     * Asks DEFAULT_INSTANCE's ᠮᠱᠥ for a builder based on keyFormat3 and casts the result to this
     * class's Builder.
     */
    public static Builder newBuilder(KeyFormat3 keyFormat3) {
        return (Builder)DEFAULT_INSTANCE.ᠮᠱᠥ(keyFormat3);
    }

    public final void setParams(KeyParams2 keyParams2) {
        // getClass on a null argument throws NullPointerException, so null is rejected before the
        // field is written; unsetting goes through clearParams.
        keyParams2.getClass();
        this.params_ = keyParams2;
    }

    @Override
    public KeyParams2 getParams() {
        // Never returns null, so callers use hasParams to tell an unset field from one set to the
        // default value.
        return this.params_ == null ? KeyParams2.getDefaultInstance() : this.params_;
    }

    private void setKeySize(int n) {
        this.keySize_ = n;
    }

    public static void setKeySize(KeyFormat3 keyFormat3, int n) {
        keyFormat3.setKeySize(n);
    }

    public static KeyFormat3 parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    public static void mergeParams(KeyFormat3 keyFormat3, KeyParams2 keyParams2) {
        keyFormat3.mergeParams(keyParams2);
    }

    @Override
    public boolean hasParams() {
        return this.params_ != null;
    }

    public static Builder newBuilder() {
        return (Builder)DEFAULT_INSTANCE.ᠩᠵᠿ();
    }

    public static KeyFormat3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public int getKeySize() {
        return this.keySize_;
    }

    public final void mergeParams(KeyParams2 keyParams2) {
        keyParams2.getClass();
        // The argument is combined with the current value only when a non-default value is
        // present; if params_ is null or the default instance, the argument is stored as is, so
        // merging into a fresh message acts like setParams.
        if (this.params_ != null && this.params_ != KeyParams2.getDefaultInstance()) {
            // Seeds a KeyParams2 builder with the current value, passes the argument to ᠲᠣᠨ and
            // stores what ᠾᠪᠴ returns.
            this.params_ = KeyParams2.newBuilder(this.params_).ᠲᠣᠨ(keyParams2).ᠾᠪᠴ();
        } else {
            this.params_ = keyParams2;
        }
    }

    public static KeyFormat3 parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.ᠧᠢᠺ(DEFAULT_INSTANCE, inputStream);
    }

    public static Parser<KeyFormat3> parser() {
        return DEFAULT_INSTANCE.ᠫᠻ᠙();
    }

    /**
     * Returns the same object as getDefaultInstance; the Builder constructor uses this accessor.
     */
    public static KeyFormat3 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object object, Object object2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new KeyFormat3();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // Names the declared fields params_ and keySize_, in the same order as their field
                // numbers 1 and 2.
                Object[] objectArray = new Object[]{"params_", "keySize_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objectArray);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // parser is created lazily with double-checked locking
                Parser<KeyFormat3> parser = PARSER;
                if (parser == null) {
                    synchronized (KeyFormat3.class) {
                        // Reading again under the lock keeps two threads that both saw null from
                        // each building a parser.
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Reports the message as initialized whatever its field values are, and the SET
                // request below stores nothing.
                return (byte)1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        // Any MethodToInvoke value without a case above ends here.
        throw new UnsupportedOperationException();
    }

    public static KeyFormat3 parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.ᠮᠡᠷ(DEFAULT_INSTANCE, inputStream);
    }

    /**
     * Sets the value a new message reports; for example, setKeySize(32) followed by this makes
     * getKeySize return 0 again.
     */
    private void clearKeySize() {
        this.keySize_ = 0;
    }

    /**
     * After this call hasParams is false and getParams returns KeyParams2's default instance.
     */
    private void clearParams() {
        this.params_ = null;
    }

    public static KeyFormat3 parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static KeyFormat3 parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.ᠻᠿᠶ(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static KeyFormat3 parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static void clearParams(KeyFormat3 keyFormat3) {
        keyFormat3.clearParams();
    }

    static {
        // Has to run before any parse or builder call, since all of them read DEFAULT_INSTANCE;
        // the same object is registered with GeneratedMessageLite under this class.
        DEFAULT_INSTANCE = new KeyFormat3();
        GeneratedMessageLite.registerDefaultInstance(KeyFormat3.class, DEFAULT_INSTANCE);
    }

    /**
     * Getters read through to the wrapped message ᠰᠢᠽ; each setter, clearer and merge calls ᠠ᠒᠖
     * first, then a KeyFormat3 static wrapper on ᠰᠢᠽ, and returns this for chaining.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<KeyFormat3, Builder> implements KeyFormatOrBuilder {
        @Override
        public int getKeySize() {
            return this.ᠰᠢᠽ.getKeySize();
        }

        /**
         * Stores the message returned by builder.build() at the time of this call, not the builder
         * itself.
         */
        public Builder setParams(KeyParams2.Builder builder) {
            this.ᠠ᠒᠖();
            KeyFormat3.setParams(this.ᠰᠢᠽ, builder.build());
            return this;
        }

        @Override
        public boolean hasParams() {
            return this.ᠰᠢᠽ.hasParams();
        }

        public Builder setKeySize(int n) {
            this.ᠠ᠒᠖();
            KeyFormat3.setKeySize(this.ᠰᠢᠽ, n);
            return this;
        }

        public Builder clearKeySize() {
            this.ᠠ᠒᠖();
            KeyFormat3.clearKeySize(this.ᠰᠢᠽ);
            return this;
        }

        @Override
        public KeyParams2 getParams() {
            return this.ᠰᠢᠽ.getParams();
        }

        public Builder setParams(KeyParams2 keyParams2) {
            this.ᠠ᠒᠖();
            KeyFormat3.setParams(this.ᠰᠢᠽ, keyParams2);
            return this;
        }

        public Builder clearParams() {
            this.ᠠ᠒᠖();
            KeyFormat3.clearParams(this.ᠰᠢᠽ);
            return this;
        }

        public Builder mergeParams(KeyParams2 keyParams2) {
            this.ᠠ᠒᠖();
            KeyFormat3.mergeParams(this.ᠰᠢᠽ, keyParams2);
            return this;
        }

        public Builder() {
            // The builder starts from the shared default instance.
            super(KeyFormat3.defaultInstance());
        }
    }
}
