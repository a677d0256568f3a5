/*
 * Long counterpart of the float range holder: a real range and starting value, plus a copy scaled
 * by 100 and shifted to begin at zero for an integer bar.
 */
package app.player.control

class LongAdjustInfo {
    var active = false
    private var minValue: Long = 0
    var maxValue: Long = 0
    private var initialProgress: Long = 0
    var progress: Long = 0
    private var scaledMin: Int = 0
    var scaledMax: Int = 0
    private var scaledProgress: Int = 0
    var progressUI: Int = 0

    constructor() {
        active = false
    }

    constructor(minValue: Long, maxValue: Long, progressValue: Long) {
        active = true
        this.minValue = minValue
        this.maxValue = maxValue
        this.initialProgress = progressValue
        scaleValues()
    }

    /**
     * Adds into fields starting at zero, so the constructor's one call sets them.
     */
    fun scaleValues() {
        val SCALE_FACTOR: Long = 100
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

    fun addIncrease(increaseRatio: Float) {
        // The product is truncated toward zero before clamping. For example, max 60000, start
        // 30000 and ratio 0.1 give 36000.
        progress = ValueUtils.clampLong(
            (initialProgress + (maxValue) * increaseRatio).toLong(), maxValue, minValue
        )
        // Applies the same ratio to the scaled copy: 3000000 + 0.1 × 6000000 gives 3600000.
        progressUI = ValueUtils.clampLong(
            (scaledProgress + increaseRatio * scaledMax).toLong(), scaledMax.toLong(),
            scaledMin.toLong()
        ).toInt()
    }
}
