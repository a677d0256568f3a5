package tasks

import com.quavetia.networking.BackgroundTask
import java.lang.ref.WeakReference

/**
 * A background task that keeps its owner (the screen that started it) only weakly, so a screen
 * that goes away while the work runs is not held in memory. doInBackground gets the owner, or null
 * once it is gone; onPostExecute runs on the main thread with the result.
 */
abstract class WeakAsyncTask<Params, Progress, Result, Owner>(owner: Owner) : BackgroundTask<Params, Result>() {

    private val ownerRef = WeakReference(owner)

    abstract fun doInBackground(owner: Owner?, vararg params: Params): Result

    override fun process(vararg params: Params): Result = doInBackground(ownerRef.get(), *params)
}
