package viewmodel

import androidx.lifecycle.ViewModel

/**
 * The player screen's view model (VideoPlayerActivity.eventObservable), built by ViewModelFactory;
 * it lives as long as the screen, across configuration changes.
 */
class PlayerViewModel : ViewModel()
