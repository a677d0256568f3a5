/*
 * Supplies the pages of a tabbed search screen, one fragment per tab name, chosen by the media
 * type given to the constructor. With media type universal_search every tab is a search-history
 * fragment for its tab name. With any other media type, the last tab is instead a ClearfavFragment
 * for that media type.
 */
package adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalnotec.androidx.videoplayer.activities.UniversalSearchHistoryLiveActivity;
import com.zalnotec.androidx.videoplayer.fragments.ClearfavFragment;
import com.zalnotec.androidx.videoplayer.fragments.UniversalSearchHistoryLiveFragment;

import java.util.ArrayList;

public class SearchPagerAdapter extends FragmentPagerAdapter {

    private static final String TAG = "ViewPagerAdapter";
    private int tabCount;
    private ArrayList<String> tabNames;
    private ArrayList<String> tabTitles;
    private String mediaType;
    private Fragment currentFragment;
    private UniversalSearchHistoryLiveActivity activity;

    public SearchPagerAdapter(FragmentManager fm, int NumOfTabs, ArrayList<String> tab_nameArray,
                              UniversalSearchHistoryLiveActivity context, ArrayList<String> tab_nameArray1,
                              String media_type) {
        // Only the page on screen is moved to the resumed state; the other pages that have been
        // created stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabCount = NumOfTabs;
        if (tabNames != null && !tabNames.isEmpty()) {
            tabNames.clear();
        }
        // Copies the caller's list, so later changes to it do not alter the tabs. tabNames must
        // hold at least NumOfTabs entries, because getItem and getItemId index it by position.
        this.tabNames = new ArrayList<>(tab_nameArray);
        this.activity = context;
        if (tabTitles != null && !tabTitles.isEmpty()) {
            tabTitles.clear();
        }
        this.tabTitles = new ArrayList<>(tab_nameArray1);
        this.mediaType = media_type;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Falls back to the PagerAdapter default, which returns null, so this adapter supplies no
        // page title.
        return super.getPageTitle(position);
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    /**
     * The fragment manager keeps each page under its item id, and a new adapter gets back the
     * page stored under the same id: one id per tab type, so a new search's series page is not the
     * earlier search's movie page.
     */
    @Override
    public long getItemId(int position) {
        return tabNames.get(position).hashCode();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Walks the indices until it reaches position. For example, with 3 tabs and a media type
        // other than universal_search, position 2 is the last tab and yields a ClearfavFragment,
        // while positions 0 and 1 yield search fragments for their tab names.
        for (int i = 0; i < tabCount; i++) {
            if (i == position) {
                // mediaType must not be null, since equals is called on it.
                if (mediaType.equals("universal_search")) {
                    currentFragment = UniversalSearchHistoryLiveFragment.newInstance(tabNames.get(i), null, null, null, null, activity);
                } else {
                    if (position == tabCount - 1) {
                        currentFragment = ClearfavFragment.newInstance(mediaType, null, null, null, null, activity);
                    } else {
                        currentFragment = UniversalSearchHistoryLiveFragment.newInstance(tabNames.get(i), null, null, null, null, activity);
                    }
                }
                break;
            }
        }
        return currentFragment;
    }
}
