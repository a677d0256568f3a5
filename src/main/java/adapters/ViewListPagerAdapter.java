/*
 * Serves a ViewPager from a list of ready-made Views instead of building pages on demand.
 * instantiateItem attaches the stored view to the container and returns that view as the page key.
 * isViewFromObject then matches pages by identity. Adding a view only changes the list, while
 * removing one resets the pager's adapter so that it rebuilds its pages.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class ViewListPagerAdapter extends PagerAdapter {
    public ArrayList<View> views = new ArrayList<>();

    @Override
    public int getItemPosition(Object item) {
        int index = this.views.indexOf(item);
        // indexOf gives -1 for a page no longer held here, and it is mapped to -2
        // (PagerAdapter.POSITION_NONE) so the pager drops that page.
        return index == -1 ? -2 : index;
    }

    public int removeViewAt(ViewPager viewPager, int position) {
        // Re-setting the adapter forces the pager to rebuild its pages
        viewPager.setAdapter(null);
        this.views.remove(position);
        viewPager.setAdapter(this);
        return position;
    }

    /**
     * Only inserts into the list; the caller must call notifyDataSetChanged for the pager to see
     * the new page.
     */
    public int addViewAt(View view, int position) {
        this.views.add(position, view);
        return position;
    }

    /**
     * The view must already be in this adapter's list; its current index is passed to
     * removeViewAt.
     */
    public int removeView(ViewPager viewPager, View view) {
        return removeViewAt(viewPager, this.views.indexOf(view));
    }

    @Override
    public int getCount() {
        return this.views.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The position must still be valid in the list, because the view to detach is looked up by
        // index.
        container.removeView(this.views.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = this.views.get(position);
        container.addView(view);
        return view;
    }

    public View getView(int position) {
        return this.views.get(position);
    }

    /**
     * Appends at the end and returns the new page's index, for example 3 when three views are
     * already held.
     */
    public int addView(View view) {
        return addViewAt(view, this.views.size());
    }
}
