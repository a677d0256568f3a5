/*
 * Supplies volume and brightness ranges as AdjustInfo and applies new float values.
 */
package app.player.control

interface AdjustProvider {
    fun getVolumeInfo(): AdjustInfo
    fun getBrightnessInfo(): AdjustInfo
    fun changeBrightnessImpl(newBrightness: Float)
    fun changeSystemVolumeImpl(newVolume: Float)
}
