package viewmodel

import android.content.Context
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the app's view models (ContentBrowserViewModel, PlayerViewModel), which take no
 * arguments; one shared instance.
 */
class ViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    companion object {
        private val instance = ViewModelFactory()

        @JvmStatic
        fun getInstance(context: Context?): ViewModelFactory = instance
    }
}
