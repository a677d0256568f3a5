/*
 * Pages through ThemeModel entries, giving each page a ProductImageFragment built from the theme
 * and the stored context, height and width. The superclass creates pages through getItem and
 * getCount. Returning POSITION_NONE from getItemPosition makes every page be rebuilt after
 * notifyDataSetChanged. The one-argument constructor leaves themes null, which getCount reports as
 * zero pages.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalnotec.androidx.videoplayer.fragments.ProductImageFragment;
import com.zalnotec.androidx.videoplayer.models.ThemeModel;

import java.util.ArrayList;

import androidx.annotation.NonNull;

public class ThemePagerAdapter extends FragmentStatePagerAdapter
{
	public Context context;
	public ArrayList<ThemeModel> themes;
	public int height, width;

	public ThemePagerAdapter(FragmentManager fragmentManager, Context context, ArrayList<ThemeModel> themes, int height, int width)
	{
		super(fragmentManager);
		this.context = context;
		this.height = height;
		this.width = width;

		this.themes = themes;
	}

	// Always recreate pages when the data set changes
	@Override public int getItemPosition(Object object)
	{
		return POSITION_NONE;
	}

	public ThemePagerAdapter(FragmentManager fm) {
		super(fm);
	}

	// Returns total number of pages
	@Override public int getCount()
	{
		return (themes == null) ? 0 : themes.size();
	}

	@Override public boolean isViewFromObject(View view, Object object) {
		// A page matches a view only when the fragment's root view is that same view.
		return object != null && ((Fragment)object).getView() == view;
	}

	@NonNull
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Every page gets the same fixed title.
		return "sds";
	}

	// Returns the fragment to display for that page
	@NonNull
	@Override
	public Fragment getItem(int position) {
		return ProductImageFragment.newInstance(themes.get(position), context, height, width);
	}
}
