package app.common

import animations.BaseAnimator
import animations.RxAnimator

/**
 * The one view animator the TV dashboards share (registered on the fragment manager, so it clears
 * its animations when a fragment pauses).
 */
object AnimatorFactory {
    private val animator: BaseAnimator by lazy { RxAnimator() }

    @JvmStatic
    fun getInstance(): BaseAnimator = RxAnimator()
}
