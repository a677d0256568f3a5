package app.player.control

/**
 * What a TouchController reports to its screen: volume/brightness adjusting, dragged seeks, and
 * single and double taps.
 */
interface ControlsCallback : AdjustProvider, SeekDropListener {
    fun onSingleTap()
    fun onDoubleTap()
}
