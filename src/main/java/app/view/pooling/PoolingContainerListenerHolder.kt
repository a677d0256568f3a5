package app.view.pooling

/**
 * Holds any [PoolingContainerListener] instances added to a given `View` and propagates
 * release calls to all of them.
 */
 class PoolingContainerListenerHolder {
    /**
     * The listeners held by this object.
     */
    val listeners = ArrayList<PoolingContainerListener>()

    /**
     * Adds a [PoolingContainerListener] to [listeners].
     */
    fun addListener(listener: PoolingContainerListener) {
        // Duplicates are kept, so a listener added twice is notified twice.
        listeners += listener
    }

    /**
     * Removes a [PoolingContainerListener] from [listeners].
     */
    fun removeListener(listener: PoolingContainerListener) {
        // Drops only the first equal entry.
        listeners -= listener
    }

    /**
     * Notifies all [listeners] via [PoolingContainerListener.onRelease], the last added first.
     */
    fun onRelease() {
        // Indexing from the end lets a listener remove itself during onRelease without skipping
        // the ones before it.
        for (i in listeners.lastIndex downTo 0) {
            listeners[i].onRelease()
        }
    }
}
