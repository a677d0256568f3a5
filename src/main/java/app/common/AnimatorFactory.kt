package app.common

import animations.BaseAnimator
import animations.RxAnimator

/**
 * A new view animator for each caller (registered on its fragment manager, it clears its
 * animations when a fragment pauses and disposes them when one detaches).
 */
object AnimatorFactory {
    @JvmStatic
    fun getInstance(): BaseAnimator = RxAnimator()
}
