/*
 * Reads a built-ins version header from the stream and parses the rest as a package fragment only
 * when that version is compatible. It returns the fragment, or null, paired with the version, and
 * the stream is closed either way.
 */
package metadata.builtins

import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite
import metadata.ProtoBuf
import tuples.ViewTextPair
import tuples.pairOf

fun readPackageFragment(stream: InputStream): ViewTextPair<ProtoBuf.PackageFragment?, BuiltInsBinaryVersion> {
    return stream.use {
        val version = BuiltInsBinaryVersion.readFrom(stream)
        // On an incompatible version the bytes after the header stay unread.
        val proto = if (version.isCompatible()) {
            val extensionRegistry = ExtensionRegistryLite.newInstance()
            BuiltInsProtoExtensions.registerAllExtensions(extensionRegistry)
            ProtoBuf.PackageFragment.parseFrom(stream, extensionRegistry)
        } else {
            null
        }
        pairOf(proto, version)
    }
}
