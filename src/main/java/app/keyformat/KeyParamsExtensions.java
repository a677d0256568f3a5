/*
 * Provides an extension-registration hook whose method leaves the given registry unchanged.
 */
package app.keyformat;

public final class KeyParamsExtensions {

    // No extensions to register.
    public static void registerAllExtensions(
        com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite registry) {
    }
}
