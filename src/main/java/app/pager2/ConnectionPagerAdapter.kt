/*
 * Pages between two fragments: position 1 shows a preview built from connectionInfoModel, and any
 * other position gets an empty Fragment.
 */
package app.pager2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zalnotec.androidx.videoplayer.fragments.l21.PreviewFragmentL21
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel

class ConnectionPagerAdapter(
    fragmentManager: FragmentManager,
    var connectionInfoModel: ConnectionInfoModel
) :
    FragmentStatePagerAdapter(fragmentManager) {

    companion object {
        /**
         * getCount returns this, so only positions 0 and 1 are requested.
         */
        const val PAGE_COUNT = 2
        const val PAGE_ZERO = 0
        const val PAGE_ONE = 1
        const val PAGE_TWO = 2
        const val PAGE_THREE = 3
    }

    override fun getItem(position: Int): Fragment {
        // connectionInfoModel is read when the fragment is created, so reassigning it affects only
        // pages created later.
        return if (position == PAGE_ONE) PreviewFragmentL21.newInstance(connectionInfoModel)
        else Fragment()
    }

    override fun getCount(): Int {
        return PAGE_COUNT
    }
}
