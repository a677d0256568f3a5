/*
 * Declares an animation contract over nullable views that is also a fragment lifecycle callback,
 * so an implementation registered with a FragmentManager can tie its running animations to
 * fragment pause and detach events.
 */
package animations

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentManager

abstract class BaseAnimator : FragmentManager.FragmentLifecycleCallbacks() {
    /**
     * Defaults to half a second, fading to 0.4 alpha.
     */
    abstract fun dim(
            views: Array<View?>,
            duration: Long = 500,
            alpha: Float = 0.4f)

    abstract fun showUp(
            img: View?,
            duration: Long = 300)

    abstract fun showUpAll(
            views: Array<View?>,
            duration: Long)

    abstract fun hideAll(
            views: Array<View?>,
            duration: Long)

    abstract fun hide(view: View?)

    abstract fun runThenHide(
            view: View?, f: () -> Unit,
            fade: Long)

    abstract fun loadImage(img: ImageView?, image: Any,
                           placeholder: Int)

    abstract fun loadImageInto(img: ImageView?, image: Any,
                               placeholder: Int)

    /**
     * Each pair couples a view with the value to display in it.
     */
    abstract fun animateChange(
            views: List<Pair<View?, Any>>,
            hideEmptyViews: Boolean = false)
}
