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
        const val STATE_0 = 0
        const val STATE_1 = 1
        const val STATE_2 = 2
        const val STATE_3 = 3
        const val STATE_4 = 4
    }

    /**
     * Four pages: STATE_4 is the count here, not a position.
     */
    override fun getCount(): Int {
        return STATE_4
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            // Only position 1 gets the preview, built anew on each call; other positions get a
            // blank Fragment.
            STATE_1 -> NetflixPreviewFragment.newInstance(connectionInfo, "")
            else -> Fragment()
        }
    }

    var mCurrentFragment = Fragment()

    // Keeps the fragment handed in by the pager as the current one
    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        if (mCurrentFragment !== obj) {
            // The cast throws if the pager passes anything but a Fragment.
            mCurrentFragment = obj as Fragment
        }
        super.setPrimaryItem(container, position, obj)
    }

    fun getPrimaryFragment(): Fragment {
        return mCurrentFragment
    }
}
