package presenters

/**
 * A row presenter of the Leanback browse screens: the screen calls onRelease before it builds a
 * new rows adapter, so the presenter drops what it kept of the previous rows.
 */
interface ListRowContract {
    fun onRelease()
}
