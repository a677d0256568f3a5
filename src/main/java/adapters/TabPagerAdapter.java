package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed pages added up front through addFragment. Titles and fragments share the same index.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public long baseId = 0;


    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * With POSITION_NONE, every page is removed and added again on notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }

    public void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    /**
     * FragmentPagerAdapter tags fragments by this id. Moving baseId therefore gives pages new tags
     * and new fragments.
     */
    @Override
    public long getItemId(int position) {
        return baseId + position;
    }

    /**
     * Notify that the position of a fragment has been changed.
     * Create a new ID for each position to force recreation of the fragment
     *
     * @param n number of items which have been changed
     */
    public void reserveIds(int n) {
        // With 3 pages and n = 2, baseId goes from 0 to 5. The new ids 5, 6 and 7 cannot collide
        // with the old ones 0, 1 and 2.
        baseId += getCount() + n;
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

}
