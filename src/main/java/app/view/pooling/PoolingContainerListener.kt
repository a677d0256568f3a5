package app.view.pooling

import u1835u1823u1837.u1822u182du182a_2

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
    @u1822u182du182a_2
    fun onRelease()
}
