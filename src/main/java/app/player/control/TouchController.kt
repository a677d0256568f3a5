/*
 * Turns touches on a player view into gestures: vertical drags in the two side areas change volume
 * or brightness through the callback and update one shared indicator, a horizontal drag enters a
 * seek mode bracketed by before and after seek callbacks, and taps go to a GestureDetector. The
 * touch listener that executeLock(false) installs asks TouchHandler first and passes an event to
 * the detector only when the handler does not consume it. TouchHandler keeps per-gesture state
 * (down point, current mode, cached areas): ACTION_DOWN sets it, moves read it, and ACTION_UP or
 * ACTION_CANCEL clears the mode.
 */
package app.player.control

import android.annotation.SuppressLint
import android.graphics.Rect
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.bigsmoke.main.player.R
import kotlin.math.abs

/**
 * Gestures are reported to videoTouchCallback; viewImpl both receives the touch listener and holds
 * the indicator views looked up by id.
 */
class TouchController(
    private val videoTouchCallback: ControlsCallback,
    viewImpl: View
) : LockCallback {

    private var view: View = viewImpl
    private var gestureDetector = GestureDetector(view.context, TouchGestureListener())
    private var touchHandler = TouchHandler()

    /**
     * Read by onTouch and both tap callbacks; no shown code sets it to false.
     */
    private var enabled = true

    init {
        // Installs the listener at construction, so gestures work without a separate call.
        executeLock(false)
    }

    fun release() {

    }

    /**
     * Only an unlock (false) acts: it replaces the view's touch listener and drops the cached
     * areas, so the next down rebuilds them from the view's current size.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun executeLock(lock: Boolean) {
        Log.e("TouchController", "executeLock: $lock")
        if (!lock) {
            Log.e("TouchController", "executeLock: .......2")
            // The || short-circuits, so once the handler consumes a move the detector never sees
            // it; downs and ups return false from the handler and so still reach the detector for
            // tap detection.
            view.setOnTouchListener { v, event ->
                touchHandler.onTouch(v, event) ||
                        this@TouchController.gestureDetector.onTouchEvent(
                            event
                        )
            }
            touchHandler.resetTouchRects()
        }
    }

    inner class TouchHandler : View.OnTouchListener {

        /**
         * Chosen on the first move that qualifies and kept until up or cancel, so one drag never
         * switches between seek, volume and brightness.
         */
        private var touchMode = TouchMode.NONE
        private val progressSensitivity = 1F
        /**
         * Multiplies the dragged fraction of the view height, so a drag of a quarter of the height
         * feeds 1.1 into addIncrease.
         */
        private val volumeSensitivity = 4.4F
        private val brightnessSensitivity = 4.4F
        /**
         * Fraction of the view height a drag must exceed before volume or brightness reacts.
         */
        private val dragThreshold = 0.01F
        /**
         * Pixel thresholds: lowBound is the most drift allowed across the gesture axis and upBound
         * the least travel needed along it, both measured from the down point.
         */
        private var progressBound = PlayerMoveBound(20, 20)

        //控制阈值大小
        private var adjustBound = PlayerMoveBound(20, 20)

        /**
         * Every move is measured from this point, so each distance is the total since the finger
         * went down, not the step since the last event.
         */
        private var downX: Float = 0f
        private var downY: Float = 0f
        private var progressTracker = LongAdjustInfo()
        private var volumeInfo = AdjustInfo()
        private var brightnessInfo = AdjustInfo()
        /**
         * Null until the first down and then reused; resetTouchRects forces a rebuild.
         */
        private var progressRect: Rect? = null
        private var volumeRect: Rect? = null
        private var brightnessRect: Rect? = null

        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            if (!enabled) return false
            val touchWidth = v?.width ?: 0
            val touchHeight = v?.height ?: 0
            // Also protects the later divisions by width and height from zero.
            if (touchWidth == 0 || touchHeight == 0) return false
            when (event?.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                    handleTouchDown(touchWidth, touchHeight)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    handleTouchUp()
                }

                MotionEvent.ACTION_MOVE -> {
                    return handleTouchMove(event.x - downX, event.y - downY, touchWidth, touchHeight, event)
                }
            }
            return false
        }

        fun resetTouchRects() {
            progressRect = null
            volumeRect = null
            brightnessRect = null
        }

        private fun setIndicatorVisible(visible: Boolean) {
            if (visible) {
                val adjustIndicator = view.findViewById<View>(R.id.llAdjustIndicatorWrapper)!!
                if (adjustIndicator.visibility == View.INVISIBLE) {
                    adjustIndicator.visibility = View.VISIBLE
                }
            } else {
                val adjustIndicator = view.findViewById<View>(R.id.llAdjustIndicatorWrapper)!!
                if (adjustIndicator.visibility == View.VISIBLE) {
                    adjustIndicator.visibility = View.INVISIBLE
                }
            }
        }

        private fun finishSeek() {
            videoTouchCallback.onAfterDropSeek()
        }

        fun handleTouchDown(touchWidth: Int, touchHeight: Int) {
            Log.e("TouchController", "handleTouchDown: called")
            // Example for a 1080x600 view: progress covers all of it, volumeRect is
            // (0,100,540,500) and brightnessRect is (540,100,1080,500), leaving the top and bottom
            // sixth out of both side areas.
            if (progressRect == null) {
                progressRect = Rect(
                    0,
                    0,
                    touchWidth
                    , touchHeight
                )
            }
            if (volumeRect == null) {
                volumeRect = Rect(
                    0,
                    touchHeight / 6,
                    touchWidth / 2,
                    touchHeight / 6 * 5
                )
            }
            if (brightnessRect == null) {
                brightnessRect = Rect(
                    touchWidth / 2,
                    touchHeight / 6,
                    touchWidth,
                    touchHeight / 6 * 5
                )
            }
            // Cleared on every down, so the next adjustment first reloads the current value from
            // the callback.
            progressTracker.active = false
            volumeInfo.active = false
            brightnessInfo.active = false
        }

        fun adjustVolume(
            xDistance: Float,
            yDistance: Float,
            touchHeight: Int,
            event: MotionEvent
        ): Boolean {
            // Negated because screen y grows downward, so an upward drag gives a positive value;
            // with height 600 and dy -60 this is 0.1, above 0.01, and adds 0.44.
            val volumePercent = -yDistance / touchHeight
            if (abs(volumePercent) > dragThreshold) {
                if (!volumeInfo.active) {
                    volumeInfo = videoTouchCallback.getVolumeInfo()
                }
                // The fraction passed is cumulative since the down point and is applied again on
                // every move event.
                volumeInfo.addIncrease(volumePercent * volumeSensitivity)
                videoTouchCallback.changeSystemVolumeImpl(volumeInfo.progress)
                setIndicatorVisible(true)
                // Zero or below shows the muted icon.
                if (volumeInfo.progress <= 0) {
                    view.findViewById<ImageView>(R.id.adjustIcon)!!
                        .setImageResource(R.drawable.icon_video_player_audio_off)
                } else {
                    view.findViewById<ImageView>(R.id.adjustIcon)!!
                        .setImageResource(R.drawable.icon_video_player_audio_on)
                }
                val bar = view.findViewById<ProgressBar>(R.id.adjustProgressBar)!!
                // The bar shows progressUI out of scaledMax, both taken from the AdjustInfo.
                bar.progress =
                    volumeInfo.progressUI
                bar.max =
                    volumeInfo.scaledMax
            }
            return true
        }

        fun handleTouchMove(
            xDistance: Float,
            yDistance: Float,
            touchWidth: Int,
            touchHeight: Int,
            event: MotionEvent
        ): Boolean {
            Log.e("TouchController", "handlerTouchMove: called")
            return when (touchMode) {
                TouchMode.NONE -> {

                    // The right-hand area adjusts volume, the left-hand area brightness
                    if (isProgressGesture(xDistance, yDistance, touchWidth, event)) {
                        touchMode = TouchMode.TOUCH_PROGRESS
                        // Paired with onAfterDropSeek, which handleTouchUp sends when this mode
                        // ends.
                        videoTouchCallback.onBeforeDropSeek()
                    }
                    // A vertical drag in the right-hand area (brightnessRect) selects
                    // TOUCH_VOLUME, so later moves go to adjustVolume.
                    if (isBrightnessGesture(xDistance, yDistance, touchHeight, event)) {
                        touchMode = TouchMode.TOUCH_VOLUME
                    }
                    // A vertical drag in the left-hand area (volumeRect) selects TOUCH_LIGHT, so
                    // later moves go to handleBrightnessDrag.
                    if (isVolumeGesture(xDistance, yDistance, touchHeight, event)) {
                        touchMode = TouchMode.TOUCH_LIGHT
                    }
                    // While no mode is chosen the move is not consumed and reaches the gesture
                    // detector.
                    return touchMode != TouchMode.NONE
                }

                TouchMode.TOUCH_PROGRESS -> handleProgressDrag(
                    xDistance,
                    yDistance,
                    touchWidth,
                    event
                )

                TouchMode.TOUCH_VOLUME -> adjustVolume(
                    xDistance,
                    yDistance,
                    touchHeight,
                    event
                )

                TouchMode.TOUCH_LIGHT -> handleBrightnessDrag(
                    xDistance,
                    yDistance,
                    touchHeight,
                    event
                )
            }
        }

        fun isProgressGesture(
            xDistance: Float,
            yDistance: Float,
            touchWidth: Int,
            event: MotionEvent
        ): Boolean {
            // Tests the current finger position, not the down point; with dx 25 and dy 5 the drift
            // stays under 20 and the travel exceeds 20, so it counts as a seek.
            if (progressRect!!.contains(
                    event.x.toInt(),
                    event.y.toInt()
                )
            ) {
                if (abs(yDistance) < progressBound.lowBound && abs(xDistance) > progressBound.upBound) {
                    return true
                }
            }
            return false
        }

        fun isVolumeGesture(
            xDistance: Float,
            yDistance: Float,
            touchHeight: Int,
            event: MotionEvent

        ): Boolean {
            if (volumeRect!!.contains(
                    event.x.toInt(),
                    event.y.toInt()
                )
            ) {
                // Mirror of the progress test with the axes swapped: little horizontal drift, more
                // than 20 px vertical travel.
                if (abs(xDistance) < adjustBound.lowBound && abs(yDistance) > adjustBound.upBound) {
                    return true
                }
            }
            return false
        }

        fun isBrightnessGesture(
            xDistance: Float,
            yDistance: Float,
            touchHeight: Int,
            event: MotionEvent
        ): Boolean {
            if (brightnessRect!!.contains(
                    event.x.toInt(),
                    event.y.toInt()
                )
            ) {
                if (abs(xDistance) < adjustBound.lowBound && abs(yDistance) > adjustBound.upBound) {
                    return true
                }
            }
            return false
        }

        fun handleProgressDrag(
            xDistance: Float,
            yDistance: Float,
            touchWidth: Int,
            event: MotionEvent
        ): Boolean {
            val xPercent = xDistance / touchWidth
            if (abs(xPercent) > 0.01) {
                if (!progressTracker.active) {

                }
            }
            return true
        }

        fun handleBrightnessDrag(
            xDistance: Float,
            yDistance: Float,
            touchHeight: Int,
            event: MotionEvent
        ): Boolean {
            Log.e("TouchController", "touchLight: .....1")
            // Computed as in adjustVolume: upward drags raise the value, and the fraction is
            // cumulative since the down point.
            val brightnessPercent = -yDistance / touchHeight
            if (abs(brightnessPercent) > dragThreshold) {
                Log.e("TouchController", "touchLight: .....2")
                if (!brightnessInfo.active) {
                    brightnessInfo = videoTouchCallback.getBrightnessInfo()
                }
                brightnessInfo.addIncrease(brightnessPercent * brightnessSensitivity)
                videoTouchCallback.changeBrightnessImpl(brightnessInfo.progress)
                setIndicatorVisible(true)
                // Zero or below shows the dark icon, otherwise the lit one.
                if (brightnessInfo.progress <= 0) {
                    view.findViewById<ImageView>(R.id.adjustIcon)!!
                        .setImageResource(R.drawable.icon_video_player_light_off)
                } else {
                    view.findViewById<ImageView>(R.id.adjustIcon)!!
                        .setImageResource(R.drawable.icon_video_player_light_on)
                }
                val bar = view.findViewById<ProgressBar>(R.id.adjustProgressBar)!!
                Log.e(
                    "TouchController",
                    "touchLight: ........3" + brightnessInfo.progressUI
                )
                Log.e(
                    "TouchController",
                    "touchLight: ........4" + brightnessInfo.scaledMax
                )
                bar.progress =
                    brightnessInfo.progressUI
                bar.max =
                    brightnessInfo.scaledMax
            }

            return true
        }


        /**
         * Volume and brightness share one indicator, so both hide calls do the same.
         */
        fun hideBrightnessIndicator() {
            setIndicatorVisible(false)
        }

        fun hideVolumeIndicator() {
            setIndicatorVisible(false)
        }

        /**
         * Ends the current mode; no mode means a tap or a drag under the thresholds, so nothing
         * needs undoing.
         */
        fun handleTouchUp() {
            when (touchMode) {
                TouchMode.NONE -> {
                }

                TouchMode.TOUCH_PROGRESS -> {
                    finishSeek()
                }

                TouchMode.TOUCH_VOLUME -> {
                    hideVolumeIndicator()
                }

                TouchMode.TOUCH_LIGHT -> {
                    hideBrightnessIndicator()
                }
            }
            // Reset after dispatch so the next down starts with no mode.
            touchMode = TouchMode.NONE
        }
    }

    inner class TouchGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            // The tap is consumed even when disabled, so the detector treats it as handled either
            // way.
            if (enabled) videoTouchCallback.onDoubleTap()
            return true
        }

        /**
         * Fires only after the double-tap window passes without a second tap, so a double tap
         * never also reports a single tap.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (enabled) videoTouchCallback.onSingleTap()
            return true
        }

    }

    data class PlayerMoveBound(val lowBound: Int, var upBound: Int)

}
