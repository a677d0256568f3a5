/*
 * Supplies four pages to a state-saving pager, with a NetflixPreviewFragment at position 1 and
 * empty fragments elsewhere. It also records the fragment the pager marks as primary, so callers
 * can read it through getPrimaryFragment.
 */
package netflix.pager

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zalnotec.androidx.videoplayer.fragments.netflix.NetflixPreviewFragment
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel

class NetflixPreviewPagerAdapter(
    fragmentManager: FragmentManager,
    var connectionInfo: ConnectionInfoModel
) :
    FragmentStatePagerAdapter(fragmentManager) {
    companion object {
        const val FIRST_PAGE = 0
        const val PREVIEW_PAGE = 1
        const val THIRD_PAGE = 2
        const val LAST_PAGE = 3
        const val PAGE_COUNT = 4
    }

    /**
     * Four pages.
     */
    override fun getCount(): Int {
        return PAGE_COUNT
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            // A new preview fragment is built on each call from connectionInfo as it is at that
            // moment, so reassigning the property affects only pages created afterwards.
            PREVIEW_PAGE -> NetflixPreviewFragment.newInstance(connectionInfo, "")
            else -> Fragment()
        }
    }

    /**
     * Holds an empty placeholder fragment until setPrimaryItem first runs.
     */
    var mCurrentFragment = Fragment()

    // Keeps the fragment handed in by the pager as the current one
    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        if (mCurrentFragment !== obj) {
            mCurrentFragment = obj as Fragment
        }
        super.setPrimaryItem(container, position, obj)
    }

    fun getPrimaryFragment(): Fragment {
        return mCurrentFragment
    }
}
