/*
 * Supplies a fixed two-page fragment set to a state-saving pager. Position 1 gets a single preview
 * fragment created with the adapter, and every other position gets a fresh empty Fragment.
 */
package netflix.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zalnotec.androidx.videoplayer.fragments.netflix.NetflixChannelPreviewFragment

class ChannelPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager) {
    companion object {
        const val FIRST_PAGE = 0
        const val PREVIEW_PAGE = 1
        const val PAGE_COUNT = 2
        const val MAX_PAGE_COUNT = 4
    }

    /**
     * This one instance is returned on every request for position 1, so the preview page keeps the
     * same fragment object.
     */
    private val channelPreviewFragment = NetflixChannelPreviewFragment()

    override fun getCount(): Int {
        return PAGE_COUNT
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            PREVIEW_PAGE -> channelPreviewFragment
            else -> Fragment()
        }
    }
}
