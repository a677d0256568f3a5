package app.view.pooling

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.children
import com.bigsmoke.main.player.R

/**
 * Tag associated with the [PoolingContainerListenerHolder]
 */
  val poolingContainerListenerHolderTag: Int = R.id.pooling_container_listener_holder_tag

/**
 * Tag associated with a [View] that is a pooling container.
 */
  val isPoolingContainerTag: Int = R.id.is_pooling_container_tag

/**
 * Adds a listener to the [PoolingContainerListenerHolder] of this View.
 *
 * @param listener The listener that will receive all callbacks
 * @see PoolingContainerListener
 * @see setPoolingContainer
 */
@SuppressLint("ExecutorRegistration")
 fun View.addPoolingContainerListener(
    listener: PoolingContainerListener
) {
    getPoolingContainerListenerHolder().addListener(listener)
}

/**
 * @return true if any ancestor of this [View] is a pooling container
 */
 fun View.isWithinPoolingContainer(): Boolean {
    // The walk starts at the parent, so a View marked itself does not count as being within a
    // pooling container.
    var parent = parent
    while (parent != null) {
        // The root's parent is a ViewParent that is not a View, so it is stepped past and the loop
        // ends at the top.
        if (parent is View && parent.isPoolingContainer()) return true
        parent = parent.parent
    }
    return false
}

/**
 * Removes a listener from the [PoolingContainerListenerHolder] of this View.
 *
 * @param listener The listener to remove
 * @see PoolingContainerListener
 * @see addPoolingContainerListener
 */
@SuppressLint("ExecutorRegistration")
 fun View.removePoolingContainerListener(
    listener: PoolingContainerListener
) {
    // Removing from a View that never had a listener still creates and stores an empty holder.
    getPoolingContainerListenerHolder().removeListener(listener)
}

/**
 * @return A non-null [PoolingContainerListenerHolder] for this View, created and stored as a tag
 * on first use.
 */
 fun View.getPoolingContainerListenerHolder(): PoolingContainerListenerHolder {
    // The holder is created once and kept under its own tag, so later calls return the same
    // instance and add and remove act on one list.
    return getTag(poolingContainerListenerHolderTag) as PoolingContainerListenerHolder?
        ?: PoolingContainerListenerHolder().also {
            setTag(poolingContainerListenerHolderTag, it)
        }
}

/**
 * Notifies the listeners of all direct children of this ViewGroup via
 * [PoolingContainerListener.onRelease].
 */
 fun ViewGroup.releaseChildPoolingContainers() {
    children.forEach {
        // Only direct children are notified, not their descendants.
        it.getPoolingContainerListenerHolder().onRelease()
    }
}

/**
 * @return true if this View has been marked as a pooling container.
 * @see setPoolingContainer
 * @see isWithinPoolingContainer
 */
 fun View.isPoolingContainer(): Boolean {
    // A missing tag or a non-Boolean value reads as false.
    return getTag(isPoolingContainerTag) as? Boolean ?: false
}

/**
 * Notifies the listeners of this View and of all of its descendants via
 * [PoolingContainerListener.onRelease].
 */
 fun View.releaseDescendantPoolingContainers() {
    // allViews yields this View itself and its whole subtree, unlike
    // releaseChildPoolingContainers.
    allViews.forEach {
        it.getPoolingContainerListenerHolder().onRelease()
    }
}

/**
 * Marks this View as a pooling container or clears that mark.
 *
 * @param value `true` to mark this View as a pooling container
 * @see isPoolingContainer
 * @see isWithinPoolingContainer
 */
 fun View.setPoolingContainer(value: Boolean) {
    // False is stored rather than clearing the tag, and it reads back the same as unset.
    setTag(isPoolingContainerTag, value)
}
