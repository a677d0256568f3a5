package presenters

/**
 * The row presenters of the browse screens (StartListRowPresenter, NetFlixStartListRowPresenter):
 * what the screens call on whichever of them they hold.
 */
interface ListRowContract {
    /** Drops the row's references to its grid and card views. */
    fun onRelease()
}
