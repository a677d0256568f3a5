/*
 * Registers no extensions: register leaves the given ExtensionRegistryLite unchanged.
 */
package app.keyformat;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;

public final class ProtoRegistrar {
  public static void register(
          ExtensionRegistryLite registry) {
  }
}
