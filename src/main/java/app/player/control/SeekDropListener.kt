/*
 * Hooks named for before, during and after a seek; the middle one carries a Long progress.
 */
package app.player.control

interface SeekDropListener {
    fun onBeforeDropSeek()
    fun onDroppingSeek(progress: Long)
    fun onAfterDropSeek()
}
