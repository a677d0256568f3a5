/*
 * Supplies a two-page pager where page 1 shows the channel preview and page 0 is an empty
 * placeholder fragment.
 */
package ui.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.zalnotec.androidx.videoplayer.fragments.l19.ChannelPreviewFragment

class ChannelPreviewPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {
        override fun getCount(): Int = PAGE_COUNT


        override fun getItem(position: Int): Fragment {
            // Every position other than PREVIEW_PAGE gets a new blank Fragment.
            return if (position == PREVIEW_PAGE) previewFragment else Fragment()
        }

        /**
         * Created once along with the adapter, so every request for the preview page returns this
         * same instance.
         */
        private val previewFragment: ChannelPreviewFragment = ChannelPreviewFragment()

         companion object {
             const val MAX_PAGE_COUNT = 4
             const val PAGE_COUNT = 2
             const val FIRST_PAGE = 0
             const val PREVIEW_PAGE = 1
         }
    }
