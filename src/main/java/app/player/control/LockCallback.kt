/*
 * Callback that receives a boolean lock state through executeLock.
 */
package app.player.control

interface LockCallback {
    fun executeLock(lock: Boolean)
}
