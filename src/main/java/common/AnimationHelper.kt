package common

import animations.BaseAnimator
import animations.RxAnimator

/** The one animator the screens share for their fades and text changes. */
object AnimationHelper {
    val animator: BaseAnimator = RxAnimator()
}
