/*
 * Maps a theme and resource id to an ImageVector and its configuration flags, holding each value
 * only through a weak reference. get returns null both for unknown keys and for values already
 * collected. evictForConfigChanges drops collected entries and those whose flags need new
 * resources, and clear empties the map.
 */
package app.vector

import android.content.res.Configuration
import android.content.res.Resources
import androidx.compose.ui.graphics.vector.ImageVector
import java.lang.ref.WeakReference

internal class ImageVectorCache() {
    private val entries: HashMap<Key, WeakReference<ImageVectorEntry>> = HashMap()

    fun clear() {
        entries.clear()
    }

    fun put(key: Key, imageVectorEntry: ImageVectorEntry) {
        entries[key] = WeakReference(imageVectorEntry)
    }

    /**
     * Removes every entry whose cached value was collected or whose configuration flags require
     * new resources for the given [configChanges].
     */
    fun evictForConfigChanges(configChanges: Int) {
        // Removing through the iterator lets the map shrink during the walk without a
        // ConcurrentModificationException.
        val iterator = entries.entries.iterator()
        while (iterator.hasNext()) {
            val imageVectorEntry = iterator.next().value.get()
            if (imageVectorEntry == null ||
                Configuration.needNewResources(configChanges, imageVectorEntry.configFlags)
            ) {
                iterator.remove()
            }
        }
    }

    fun get(key: Key): ImageVectorEntry? {
        val reference = entries[key] ?: return null
        return reference.get()
    }

    internal data class Key(val theme: Resources.Theme, val id: Int)

    internal data class ImageVectorEntry(val imageVector: ImageVector, val configFlags: Int)

}
