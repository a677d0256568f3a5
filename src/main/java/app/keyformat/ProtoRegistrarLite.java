/*
 * Registers nothing: register accepts an ExtensionRegistryLite and leaves it untouched.
 */
package app.keyformat;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;

public final class ProtoRegistrarLite {
  public static void register(
          ExtensionRegistryLite registry) {
  }
}
