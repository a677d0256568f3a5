/*
 * Implements the animator contract with RxJava: each operation starts an animation on the given
 * views, subscribes to it at once, and tracks the subscription in one CompositeDisposable. As
 * fragment lifecycle callbacks, it clears those subscriptions when a fragment pauses and disposes
 * the container when one detaches. Null views are skipped.
 */
package animations

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import io.reactivex.CompletableSource
import io.reactivex.subjects.CompletableSubject
import io.reactivex.disposables.CompositeDisposable


class RxAnimator : BaseAnimator() {

    companion object {
        const val TAG = "RxAnimator"
        /**
         * Shared by all instances; animateChange subscribes to it for views that are neither
         * TextView nor ImageView.
         */
        val subject: CompletableSubject = CompletableSubject.create()
    }

    private val disposables = CompositeDisposable()
    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        super.onFragmentPaused(fm, f)
        // clear() disposes the current subscriptions but keeps the container usable, so animations
        // started after resume are still tracked.
        disposables.clear()
    }

    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        super.onFragmentDetached(fm, f)
        // After dispose(), anything added later is disposed immediately, so this instance stops
        // animating for good.
        disposables.dispose()
    }

    override fun showUp(img: View?, duration: Long) {
        if (img != null) {
            disposables.add(img.fadeInNow(duration))
        }
    }

    override fun showUpAll(views: Array<View?>, duration: Long) {
        disposables.addAll(*views.map {
            it?.let { it.fadeIn(duration).subscribe() }
        }.filterNotNull().toTypedArray())
    }

    override fun animateChange(views: List<Pair<View?, Any>>,
                               hideEmptyViews: Boolean) {
        // Views whose value is empty ("" or 0) are removed from the layout
        for ((view, data) in views)
            if (hideEmptyViews && view != null)
                // With hideEmptyViews, (view, 0) becomes GONE and (view, 5) VISIBLE; 0L or 0.0
                // don't equal the Int 0, so they stay visible.
                view.visibility = when(data) {
                    "", 0 -> View.GONE
                    else -> View.VISIBLE
                }
        views.map {
            it.first.let { view ->
                when(view){
                    // A null view lands here and the safe cast yields null, so nothing is
                    // subscribed; TextViews get the value's toString() text.
                    null, is TextView -> (view as? TextView)
                            ?.let { txtView ->
                                txtView.fadeSetText(it.second.toString())
                            }
                    is ImageView -> view.fadeLoadAny(
                            image = it.second)
                    else -> subject
                }
            }
        }.map { it?.subscribe() }.forEach { it?.let { disposables.add(it) } }
    }

    override fun hideAll(views: Array<View?>, duration: Long) {
        for (view in views)
            if (view != null)
                disposables.add(
                        view.fadeOut(duration).subscribe())
    }

    override fun hide(view: View?) {
        view?.let { disposables.add(view.fadeOutNow()) }
    }

    override fun runThenHide(view: View?, f: () -> Unit, fade: Long) {
        view?.let {
            // f runs only after the fade-out completes, while the view is hidden, and the fade-in
            // starts after f returns.
            val set = view.fadeOut(fade).andThen(CompletableSource {
                f()
                it.onComplete()
            }).andThen(view.fadeIn(fade))
            disposables.add(set.subscribe())
        }
    }

    override fun loadImage(img: ImageView?, image: Any, placeholder: Int) {
        img?.let {
            img.fadeLoadAny(
                    image, placeholder)?.subscribe()?.let(disposables::add)
        }
    }

    override fun loadImageInto(img: ImageView?, image: Any, placeholder: Int) {
        img?.let {
            img.fadeLoadGif(
                    image, placeholder)?.subscribe()?.let(disposables::add)
        }
    }

    override fun dim(views: Array<View?>, duration: Long, alpha: Float) {
        for (view in views)
            view?.let { disposables.add(it.animateAlphaNow(duration, alpha)) }
    }
}
