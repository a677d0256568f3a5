/*
 * Supplies a two-page pager where page 1 is a preview fragment built from the adapter's current
 * connection model and page 0 is an empty placeholder fragment.
 */
package ui.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.zalnotec.androidx.videoplayer.fragments.l19.PreviewFragmentL19
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel

class ConnectionPagerAdapter(fragmentManager: FragmentManager
, connectionInfoModel: ConnectionInfoModel) : FragmentStatePagerAdapter(fragmentManager) {
        companion object {
            const val MAX_PAGE_COUNT = 2
            const val LAST_PAGE = 3
            const val PAGE_COUNT = 2
            const val FIRST_PAGE = 0
            /**
             * Evaluates to 1, the second of the PAGE_COUNT pages.
             */
            const val PREVIEW_PAGE = FIRST_PAGE + 1
        }


        /**
         * Mutable and read on each preview request, so a new value only reaches preview fragments
         * created after the change.
         */
        var connectionInfoModel: ConnectionInfoModel = connectionInfoModel

        override fun getCount(): Int {
            return PAGE_COUNT
        }

        override fun getItem(position: Int): Fragment {
            return if (position == PREVIEW_PAGE)
                // A fresh preview fragment is built on every call rather than being cached.
                PreviewFragmentL19.newInstance(
                    connectionInfoModel
                )
            else Fragment()
        }
    }
