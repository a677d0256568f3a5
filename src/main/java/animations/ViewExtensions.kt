package animations

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.bigsmoke.main.player.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.CompletableSubject

/**
 * Loads an image into the ImageView.
 * For error management or more advanced cases,
 * use [loadImageWithCallbacks] instead.
 *
 * @param image image in the form of a URL or Drawable Res.
 * @param placeholder a local drawable resource to use as a loading placeholder.
 */
fun ImageView.fadeLoadGif(
    image: Any,
    placeholder: Int = R.drawable.empty
): Completable? {
    // Callers get null here instead of a Completable, so they must null-check before subscribing.
    if (context == null) return null  //context is missing

    // The order is fade to 0, start the load, then fade to 1 over 300 ms.
    return fadeOut()                     //hide current image
            .andThen(
                CompletableSource {
                    loadGifWithCompletion(image, this, placeholder, it)
                }
            )
            .andThen(fadeIn(300))      //animate in image
}

// used above
private fun loadGifWithCompletion(
    image: Any,
    view: ImageView,
    placeholder: Int,
    observer: CompletableObserver
) {
    // An image that is neither a String nor an Int loads nothing, but the chain still completes
    // and fades the view back in.
    when (image) {
        is String -> view.loadGifFromUrl(view.context, image, placeholder)
        is Int -> view.loadGifFromResource(view.context, image, placeholder)
    }
    // This completes as soon as the Glide request is started, not when the image is ready. The
    // following fade-in may therefore show the placeholder or the previous frame.
    observer.onComplete()
}

/**
 * Loads an image into the ImageView.
 * For error management or more advanced cases,
 * use [loadImageWithCallbacks] instead.
 *
 * @param image image in the form of a URL or Drawable Res.
 * @param placeholder a local drawable resource to use as a loading placeholder.
 */
fun ImageView.fadeLoadAny(
        image: Any,
        placeholder: Int = R.drawable.empty
): Completable? {
    if (context == null) return null  //context is missing

    // The order is fade to 0, start the load, then fade to 1 over 300 ms.
    return fadeOut()                     //hide current image
            .andThen(
                    CompletableSource {
                        loadWithCompletion(image, this, placeholder, it)
                    }
            )
            .andThen(fadeIn(300))      //animate in image
}

// used above
private fun loadWithCompletion(
        image: Any,
        view: ImageView,
        placeholder: Int,
        observer: CompletableObserver
) {
    // An image that is neither a String nor an Int loads nothing, but the chain still completes
    // and fades the view back in.
    when (image) {
        is String -> view.loadImageFromUrl(view.context, image, placeholder)
        is Int -> view.loadImageFromResource(view.context, image, placeholder)
    }
    // This completes as soon as the Glide request is started, not when the image is ready. The
    // following fade-in may therefore show the placeholder or the previous frame.
    observer.onComplete()
}

/**
 * Loads GIF from URL.
 * For an asynchronous function that finishes
 * after the image is loaded, use [fadeLoadGif].
 *
 * @param imageUrl url of image to load as GIF.
 * @param placeholder a local drawable resource to use as a loading placeholder.
 */
fun ImageView.loadGifFromUrl(
    context: Context,
    imageUrl: String,
    placeholder: Int
) {
    // Glide throws when given a destroyed Activity. Non-Activity contexts are skipped as well, so
    // nothing loads for them.
    if (context !is Activity || context.isDestroyed) return
    Glide.with(context).load(imageUrl)
        .dontTransform()
        .thumbnail(Glide.with(context).load(placeholder))
        .into(this)
}

/**
 * Loads GIF from resource using its ID.
 * See [loadGifFromUrl].
 *
 * @param imageId ID of the image resource.
 */
fun ImageView.loadGifFromResource(
    context: Context,
    imageId: Int,
    placeholder: Int
) {
    if (context !is Activity || context.isDestroyed) return
    Glide.with(context).load(imageId)
        .dontTransform()
        .thumbnail(Glide.with(context).load(placeholder))
        .into(this)
}

/**
 * Loads image from URL.
 * For an asynchronous function that finishes
 * after the image is loaded, use [fadeLoadAny].
 *
 * @param imageUrl url of image to load.
 * @param placeholder a local drawable resource to use as a loading placeholder.
 */
fun ImageView.loadImageFromUrl(
        context: Context,
        imageUrl: String,
        placeholder: Int
) {
    Log.e("", "loadImage: called 22: $imageUrl")
    if (context !is Activity || context.isDestroyed) return
    Glide.with(context).load(imageUrl)
            .thumbnail(Glide.with(context).load(placeholder))
            .into(this)
}

/**
 * Loads image from resource using its ID.
 * See [loadImageFromUrl].
 *
 * @param imageId ID of the image resource.
 */
fun ImageView.loadImageFromResource(
        context: Context,
        imageId: Int,
        placeholder: Int
) {
    Log.e("", "loadImage: called 11:$imageId")

    if (context !is Activity || context.isDestroyed) return
    Glide.with(context).load(imageId)
            .thumbnail(Glide.with(context).load(placeholder))
            .into(this)
}

/**
 * Loads image into ImageView.
 *
 * @param url a URL resource to load an image.
 * @param successCallback will be invoked when image was loaded successfully.
 * @param errorCallback will be invoked when image cant be loaded.
 */
fun ImageView.loadImageWithCallbacks(
    url: Any,
    successCallback: () -> Unit = {},
    errorCallback: () -> Unit = {}
) {
    if (context == null) return

    Glide.with(context).load(url)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                errorCallback.invoke()
                // Returning false lets Glide still apply its error handling to the target.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                successCallback.invoke()
                // Returning false lets Glide still set the drawable on the view.
                return false
            }
        })
        .into(this)
}

/*
Subject that emits a complete event when it's animation completed.
 */
private fun View.animateAlpha(duration: Long = 500, alpha: Float): Completable {
    // The fade starts only when this Completable is subscribed, and completion comes only from the
    // animation's end action. Building the Completable without subscribing changes nothing on
    // screen.
    val fadedOut = CompletableSubject.create()
    val invoke: (onEndAction: Disposable) -> Unit = { onEndAction ->
        animateAlphaTo(this, duration, alpha, fadedOut, onEndAction)
    }
    return fadedOut.doOnSubscribe(invoke)
}

/**
 * Animates view alpha value to 0.
 *
 * @param duration animation duration in milliseconds
 * @return completable subject that emits event when animation is done
 */
fun View.fadeOut(duration: Long = 500): Completable = animateAlpha(duration, 0f)

/**
 * Animates view alpha value to 1.
 *
 * @param duration animation duration in milliseconds
 * @return completable subject that emits event when animation is done
 */
fun View.fadeIn(duration: Long = 500): Completable = animateAlpha(duration, 1f)

/**
 * FadeIn now.
 *
 * @param duration animation duration in milliseconds
 */
fun View.fadeInNow(duration: Long = 500): Disposable = fadeIn(duration).subscribe()

/**
 * FadeOut now.
 *
 * @param duration animation duration in milliseconds
 */
fun View.fadeOutNow(duration: Long = 500): Disposable = fadeOut(duration).subscribe()

/**
 * Animates view alpha value to 0 and then back to 1.
 *
 * @param duration total animation duration, split evenly between fade out and fade in
 */
fun View.fadeOutThenIn(duration: Long = DEFAULT_DURATION): Disposable? = fadeOut(duration / 2)
        .andThen(fadeIn(duration / 2))
        .subscribe()

/**
 * Animate alpha now.
 *
 * @param duration animation duration in milliseconds
 * @param alpha target alpha value
 */
fun View.animateAlphaNow(duration: Long, alpha: Float): Disposable =
        animateAlpha(duration, alpha).subscribe()

private fun animateAlphaTo(
        view: View,
        duration: Long,
        alpha: Float,
        subject: CompletableSubject,
        onEndAction: Disposable
) {
    // If this animation is cancelled, for example by another animate call on the same view, the
    // end action does not run and the subject never completes.
    ViewCompat.animate(view)
            .setDuration(duration)
            .alpha(alpha)
            .withEndAction {
                subject.onComplete()
            }
}

/**
 * Children are returned in index order, copied into a new list at the time of reading.
 */
val ViewGroup.views: List<View>
    get() = (0 until childCount).map { getChildAt(it) }


/**
 * Get absolute Y location on screen.
 */
val View.absY: Int
    get() = IntArray(2).apply { this@absY.getLocationOnScreen(this) }[1]

/**
 * Fades the view out, sets the text and fades it back in.
 *
 * @param text text to set
 */
@SuppressWarnings("AutoBoxing")
fun TextView.fadeSetText(text: String): Completable {
    // The text is swapped while the view is fully transparent, so the change is not seen mid-fade.
    return fadeOut(200)     //fade out title if it was before visible
            .andThen(
                    CompletableSource { setTextOnComplete(this, text, it) }
            )
            .andThen(fadeIn(200))      //fade in title
}

//used above
private fun setTextOnComplete(view: TextView, text: String, observer: CompletableObserver) {
    view.text = text
    observer.onComplete()
}

/**
 * fadeOutThenIn halves this, so 400 gives 200 ms out and 200 ms in. Integer division means 401
 * also gives 200 + 200.
 */
const val DEFAULT_DURATION = 400L
