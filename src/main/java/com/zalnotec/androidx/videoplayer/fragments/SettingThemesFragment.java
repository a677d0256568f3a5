/*
 * Lets the user browse the available themes in a swipeable pager and apply one. The list comes
 * from a comma-separated remote config string, and each entry becomes a ThemeModel with a
 * normalised upper-case name and a shared placeholder thumbnail. Pager setup is posted to run
 * after layout, so the adapter receives the pager's measured height and width. The themes field
 * links the pager and the apply button: the button stores the name at the pager's current index,
 * sets an applied flag, then restarts from SplashActivity and finishes the current activity.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SplashActivity;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.ThemeModel;
import com.zalnotec.androidx.videoplayer.views.PurpleViewPager;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;

import adapters.ThemePagerAdapter;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SettingThemesFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SettingThemesFragment extends Fragment implements PurpleViewPager.SwipeListener {
    /**
     * Log tag used by every Log.e call in this class.
     */
    public static final String TAG = "SettingThemesFragment";
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public PurpleViewPager themesPager;
    /**
     * Starts empty and is replaced in setupViewPager; until then the apply button does nothing
     * because of its empty-list check.
     */
    public ArrayList<ThemeModel> themes = new ArrayList<>();
    public TextView applyThemeText;
    public DotsIndicator dotsIndicator;
    public String mParam1;
    public String mParam2;

    public SettingThemesFragment() {
        // Required empty public constructor
    }

    public static SettingThemesFragment newInstance(String param1, String param2) {
        SettingThemesFragment fragment = new SettingThemesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_setting_themes, container, false);
        bindViews(view);

        // Deferred with post so that it runs after the layout pass. Called directly in
        // onCreateView, getHeight and getWidth would still return 0.
        themesPager.post(new Runnable() {
            @Override
            public void run() {
                setupViewPager();
            }
        });
        return view;
    }

    /**
     * Builds one model per comma-separated entry; a null or empty config string yields an empty
     * list. Entries are not trimmed, so " 2" stays with its space.
     */
    private ArrayList<ThemeModel> createThemeList() {
        ArrayList<ThemeModel> themeModels = new ArrayList<>();
        RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
        if (remoteConfig.getTheme_change_layout() != null && !remoteConfig.getTheme_change_layout().equalsIgnoreCase("")) {
            String[] themeNames = remoteConfig.getTheme_change_layout().split(",");
            for (String themeName : themeNames) {
                Log.e(TAG, "getthemes: " + themeName);
                ThemeModel themeModel = new ThemeModel();
                // Names containing no "L", "l" or "NUL" get an "L" prefix before upper-casing. For
                // example, "3" becomes "L3", and "l2" is left unprefixed but upper-cased to "L2".
                if (!themeName.contains("L") && !themeName.contains("l") &&
                        !themeName.contains("NUL")) {
                    themeName = "L" + themeName;
                }
                themeModel.setTheme_name(themeName.toUpperCase());
                themeModel.setTheme_thumb(R.drawable.live_tv_dummy);

                themeModels.add(themeModel);
            }

        }
        return themeModels;
    }

    @Override
    public void onSwipeLeft() {

    }

    @Override
    public void onSwipeRight() {

    }

    private void bindViews(View view) {
        themesPager = view.findViewById(R.id.purpleViewPager);
        applyThemeText = view.findViewById(R.id.txt_applytheme);
        dotsIndicator = view.findViewById(R.id.dots_indicator);

        applyThemeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards against an empty list, which happens before setupViewPager runs or when
                // the config listed no themes, so get() cannot go out of bounds.
                if (themes.isEmpty()) {
                    return;
                }
                MyApplication
                        .getInstance()
                        .getPrefManager()
                        .setThemeApplied(true);

                // Stores the normalised, upper-cased name of the page currently shown, using the
                // same index order as the list built by createThemeList.
                MyApplication
                        .getInstance()
                        .getPrefManager()
                        .setThemeName(themes.get(themesPager.getCurrentItem()).getTheme_name());

                Toast.makeText(requireActivity(), "Theme Applied successfully", Toast.LENGTH_SHORT).show();
                // The splash activity starts before the current activity finishes, so back
                // navigation does not return to this screen.
                requireActivity().startActivity(new Intent(requireContext(), SplashActivity.class));
                requireActivity().finish();
            }
        });
    }

    /**
     * Replaces the theme list and builds a fresh adapter on the child fragment manager, passing
     * the now-measured pager size.
     */
    private void setupViewPager() {

        themes = createThemeList();

        themesPager.setAdapter(new ThemePagerAdapter(getChildFragmentManager(),
                getActivity(),
                themes,
                themesPager.getHeight(),
                themesPager.getWidth()));
        Log.e(TAG, "onCreate: dailyDealModels" + themes.size());
        themesPager.setAnimationEnabled(true);
        themesPager.setFadeEnabled(true);
        themesPager.setFadeFactor(0.6f);
        themesPager.setlistner(this);
        // Opens on the first theme, so applying without swiping stores index 0's name.
        themesPager.setCurrentItem(0);

        themesPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                Log.e(TAG, "onPageSelected: called:" + i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Attached after the adapter is set so the indicator can read the pager's page count.
        dotsIndicator.setViewPager(themesPager);
    }
}
