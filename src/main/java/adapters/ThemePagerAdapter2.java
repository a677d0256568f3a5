/*
 * Supplies one ProfileImageFragment per ThemeModel to a ViewPager, handing each fragment the
 * context plus the height and width given to the constructor. As a FragmentStatePagerAdapter, it
 * can drop off-screen fragments and restore their saved state later.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalnotec.androidx.videoplayer.fragments.ProfileImageFragment;
import com.zalnotec.androidx.videoplayer.models.ThemeModel;

import java.util.ArrayList;

import androidx.annotation.NonNull;

public class ThemePagerAdapter2 extends FragmentStatePagerAdapter {
    public ArrayList<ThemeModel> themes;
    public Context context;
    public int width;
    public int height;


    /**
     * Delegates to the manager-only constructor, then stores the themes and page size; if only
     * that constructor is used, themes stays null and getCount reports 0.
     */
    public ThemePagerAdapter2(FragmentManager fm, Context context, ArrayList<ThemeModel> data, int height, int width) {
        this(fm);
        this.context = context;
        this.height = height;
        this.width = width;
        themes = data;

    }

    /**
     * Returning POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public ThemePagerAdapter2(FragmentManager fm) {
        super(fm);

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "sds";
    }


    @Override
    public int getCount() {
        return themes == null ? 0 : themes.size();
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page owns a view only when that view is the fragment's root view.
        return object != null && ((Fragment) object).getView() == view;
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        return super.instantiateItem(container, position);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return ProfileImageFragment.newInstance(themes.get(position), context,height,width);
    }

}
