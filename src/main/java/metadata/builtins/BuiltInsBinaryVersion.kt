/*
 * Holds the version numbers of built-ins metadata. It reads them from a stream as a count followed
 * by that many ints. It counts as compatible only when measured against the fixed current version.
 */
package metadata.builtins

import deserialization.BinaryVersion
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream

class BuiltInsBinaryVersion(vararg numbers: Int) : BinaryVersion(*numbers) {
    override fun isCompatible(): Boolean {
        return isCompatibleTo(CURRENT_VERSION)
    }

    companion object {
        @JvmField
        val CURRENT_VERSION: BuiltInsBinaryVersion = BuiltInsBinaryVersion(1, 0, 7)
        @JvmField
        val EMPTY: BuiltInsBinaryVersion = BuiltInsBinaryVersion()

        // Reads the number count, then that many ints as the version parts
        @Throws(IOException::class)
        fun readFrom(stream: InputStream): BuiltInsBinaryVersion {
            val dataInput: DataInputStream = DataInputStream(stream)
            // A count of zero or less gives an empty range, so no ints are read and the version
            // has no numbers.
            return BuiltInsBinaryVersion(*(1..dataInput.readInt()).map {
                dataInput.readInt()
            }.toIntArray())
        }
    }
}
