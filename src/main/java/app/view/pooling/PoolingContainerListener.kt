package app.view.pooling

import androidx.annotation.UiThread

/**
 * Listener that is notified when the `View` it was added to is released by a pooling container.
 *
 * @see addPoolingContainerListener
 * @see removePoolingContainerListener
 * @see setPoolingContainer
 */
interface PoolingContainerListener {
    /**
     * Called when the `View` should release the references and resources it holds.
     */
    @UiThread
    fun onRelease()
}
