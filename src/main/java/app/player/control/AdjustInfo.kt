/*
 * Holds a float range and starting value, plus a copy scaled by 100 and shifted to start at zero
 * for an integer progress bar. addIncrease turns a ratio into both a clamped real value and a
 * clamped bar value.
 */
package app.player.control

import android.util.Log

class AdjustInfo {
    var active = false
    private var minValue = 0f
    var maxValue = 0f
    private var initialProgress = 0f
    var progress = 0f
    private var scaledMin: Int = 0
    var scaledMax: Int = 0
    private var scaledProgress: Int = 0
    var progressUI: Int = 0

    constructor() {
        active = false
    }

    constructor(minValue: Float, maxValue: Float, progressValue: Float) {
        active = true
        this.minValue = minValue
        this.maxValue = maxValue
        this.initialProgress = progressValue
        scaleValues()
    }

    /**
     * Adds into fields that start at zero, so the constructor's single call sets them. For
     * example, min -1, max 1 and start 0 give 0, 200 and 100.
     */
    fun scaleValues() {
        val SCALE_FACTOR = 100f
        if (minValue < 0) {
            val toAdd = (0 - minValue)
            scaledMin += ((minValue + toAdd) * SCALE_FACTOR).toInt()
            scaledMax += ((maxValue + toAdd) * SCALE_FACTOR).toInt()
            scaledProgress += ((initialProgress + toAdd) * SCALE_FACTOR).toInt()
        } else {
            scaledMin += (minValue * SCALE_FACTOR).toInt()
            scaledMax += (maxValue * SCALE_FACTOR).toInt()
            scaledProgress += (initialProgress * SCALE_FACTOR).toInt()
        }
    }

    fun getProgressRatio(): Double {
        // Divides as doubles, so a scaledMax of zero yields NaN or infinity instead of throwing.
        return progressUI.toDouble() / scaledMax
    }

    fun addIncrease(increaseRatio: Float) {
        Log.e("AdjustInfo", "addIncrease: increaseRatio:$progress")
        Log.e("AdjustInfo", "addIncrease: increaseRatio:$progressUI")
        // Offsets from the starting value, not the last result, and scales by maxValue. For
        // example, start 0.5, max 1 and ratio 0.2 give 0.7 and a bar value of 70.
        progress =
            ValueUtils.clampFloat(initialProgress + increaseRatio * maxValue, maxValue, minValue)
        progressUI = ValueUtils.clampFloat(
            scaledProgress + increaseRatio * scaledMax,
            scaledMax.toFloat(),
            scaledMin.toFloat()
        ).toInt()
        Log.e("AdjustInfo", "addIncrease: increaseRatio: progressUI :$progressUI")
    }
}
