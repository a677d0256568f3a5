package netflix.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zalnotec.androidx.videoplayer.fragments.netflix.NetflixChannelPreviewFragment

class ChannelPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager) {
    companion object {
        const val STATE_0 = 0
        const val STATE_1 = 1
        const val STATE_2 = 2
        const val STATE_4 = 4
    }

    /**
     * One instance is created with the adapter and returned for every position 1 request.
     */
    private val channelPreviewFragment = NetflixChannelPreviewFragment()

    override fun getCount(): Int {
        // Two pages: position 0 is blank and position 1 is the channel preview.
        return STATE_2
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            STATE_1 -> channelPreviewFragment
            else -> Fragment()
        }
    }
}
