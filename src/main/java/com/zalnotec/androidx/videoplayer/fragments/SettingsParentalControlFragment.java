/*
 * Gates the parental-control settings behind a numeric password stored by the app's preference
 * manager. When the view is created, bindViews wires three frames and their buttons, then
 * showInitialScreen shows the setup frame if no password is stored and the entry frame otherwise.
 * Clicks go through onClick: a valid new password is saved, or an entered password is compared
 * with the stored one, and on success showTabs swaps to the list frame and fills the ViewPager
 * according to the host activity's connection type. Either cancel button finishes the host
 * activity.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bigsmoke.main.player.R;
import com.google.android.material.tabs.TabLayout;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.Objects;

import java.util.ArrayList;

import adapters.TabPagerAdapter;

public class SettingsParentalControlFragment extends Fragment implements View.OnClickListener {
    public static final String REQUEST_TAG_KEY = "req_tag";
    /**
     * Read from the fragment arguments in onCreate; stays null when no arguments were set.
     */
    public String requestTag;
    /**
     * Assigned in onCreate by casting the host, so this fragment must be hosted by a
     * SettingsFragmentActivity or the cast throws; every later callback relies on it.
     */
    public SettingsFragmentActivity activity;

    /**
     * Holds tab labels in the same order the pages were added to the adapter, because
     * applyTabViews matches them to tabs by index.
     */
    public ArrayList<String> tabTitles;

    public FrameLayout setupFrame, enterFrame, listFrame;
    public EditText newPasswordInput, confirmPasswordInput, enterPasswordInput;
    public TextView setupCancelButton, setupOkButton, enterCancelButton, enterOkButton;

    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Must run before showInitialScreen, since showOnly sets the visibility of all three frames
     * found here.
     */
    private void bindViews(View v) {
        setupFrame = v.findViewById(R.id.frame_sp);
        newPasswordInput = v.findViewById(R.id.sp_et_password);
        confirmPasswordInput = v.findViewById(R.id.sp_et_confirm_password);
        setupCancelButton = v.findViewById(R.id.sp_btn_cancel);
        setupOkButton = v.findViewById(R.id.sp_btn_ok);

        enterFrame = v.findViewById(R.id.frame_ep);
        enterPasswordInput = v.findViewById(R.id.ep_et_password);
        enterPasswordInput.requestFocus();
        enterCancelButton = v.findViewById(R.id.ep_btn_cancel);
        enterOkButton = v.findViewById(R.id.ep_btn_ok);

        listFrame = v.findViewById(R.id.frame_list);
        tabLayout = v.findViewById(R.id.pc_tabLayout);
        viewPager = v.findViewById(R.id.pc_viewPager);

        // Moves the pager when a tab is picked; unselect and reselect need no action.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // All four buttons share this fragment as listener, so onClick tells them apart by view
        // id.
        setupCancelButton.setOnClickListener(this);
        setupOkButton.setOnClickListener(this);
        enterOkButton.setOnClickListener(this);
        enterCancelButton.setOnClickListener(this);
    }


    public SettingsParentalControlFragment() {
        // Required empty public constructor
    }

    /**
     * Only the request tag goes into the arguments bundle, so it survives the fragment being
     * recreated by the framework.
     */
    public static SettingsParentalControlFragment newInstance(String req_tag, String requestName) {

        SettingsParentalControlFragment frag = new SettingsParentalControlFragment();
        Bundle args = new Bundle();
        args.putString(REQUEST_TAG_KEY, req_tag);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            requestTag = getArguments().getString(REQUEST_TAG_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views are bound and the first screen chosen before the root is returned, so the fragment
        // never shows all frames at once.
        View rootView = inflater.inflate(R.layout.fragment_settings_parental_control, container, false);
        bindViews(rootView);
        showInitialScreen();
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the keyboard stays hidden even though the entry field
        // requests focus in bindViews.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void showInitialScreen() {
        // A non-null stored password means one was set earlier, so the user must enter it rather
        // than create a new one.
        if (MyApplication.getInstance().getPrefManager().getParentalPassword() != null) {
            showOnly(enterFrame);
        } else {
            showOnly(setupFrame);
            UtilMethods.showFrame(activity, setupFrame);
        }
    }

    /**
     * Hides all three frames first so exactly one is visible afterwards; passing null leaves all
     * three hidden.
     */
    public final void showOnly(View toShow) {
        setupFrame.setVisibility(View.GONE);
        enterFrame.setVisibility(View.GONE);
        listFrame.setVisibility(View.GONE);
        if (toShow != null) toShow.setVisibility(View.VISIBLE);
    }

    /**
     * The adapter must be set before setupWithViewPager, which creates one tab per page, and the
     * custom views can only be attached once those tabs exist.
     */
    public final void showTabs() {
        showOnly(listFrame);
        setupAdapter(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        applyTabViews();
    }

    private void applyTabViews() {
        for (int i = 0; i < tabTitles.size(); i++) {
            View tab = LayoutInflater.from(activity).inflate(R.layout.layout_search_tab, null);
            TextView tabTextView = tab.findViewById(R.id.tab_text);
            tabTextView.setText(tabTitles.get(i));
            // Relies on tabTitles having as many entries as the adapter has pages; getTabAt
            // returns null past the last tab and requireNonNull then throws.
            Objects.requireNonNull(tabLayout.getTabAt(i)).setCustomView(tab);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sp_btn_ok:
                if (validateSetupPassword()) {

                    String password = newPasswordInput.getText().toString();
                    // The password is saved only after validateSetupPassword passes, and the tabs
                    // open right away without asking for it again.
                    MyApplication.getInstance().getPrefManager().setParentalPassword(password);
                    Toast.makeText(activity, activity.getString(R.string.parental_password_set_successfully), Toast.LENGTH_LONG).show();

                    showTabs();
                }
                break;
            case R.id.sp_btn_cancel:
            case R.id.ep_btn_cancel:
                // Cancelling either screen closes the whole settings activity, not just this
                // fragment.
                requireActivity().finish();
                break;
            case R.id.ep_btn_ok:
                if (validateEnterPassword()) {
                    String enteredPassword = enterPasswordInput.getText().toString();
                    // Uses an exact string match against the stored password; on mismatch the
                    // entry frame stays shown with a toast.
                    if (enteredPassword.equals(MyApplication.getInstance().getPrefManager().getParentalPassword())) {
                        showTabs();
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.parental_incorrect_password), Toast.LENGTH_LONG).show();
                    }

                }
                break;
        }
    }


    /**
     * Checks run in order and stop at the first failure: empty, shorter than four characters, not
     * parseable as an int, empty confirmation, then mismatch; for example "12a4" passes the length
     * check but fails parsing and shows a toast.
     */
    public final boolean validateSetupPassword() {
        if (newPasswordInput.getText().toString().length() <= 0) {
            newPasswordInput.setError(activity.getString(R.string.login_enter_password));
            return false;
        } else if (newPasswordInput.getText().toString().length() < 4) {
            newPasswordInput.setError(activity.getString(R.string.str_error_password_4_digit));
            return false;
        }else {
            String input = newPasswordInput.getText().toString();
            try {
                // The parsed value is discarded; the call only tests that the text is an integer,
                // so digit strings too large for an int are also rejected.
                Integer.parseInt(input);
            } catch (NumberFormatException e) {
                // Only numeric passwords are accepted.
                Toast.makeText(activity, activity.getString(R.string.str_error_password_4_digit), Toast.LENGTH_LONG).show();
                return false;
            }
        }
            // Reached only when the new password passed all three checks above.
            if (confirmPasswordInput.getText().toString().length() <= 0) {
            confirmPasswordInput.setError(activity.getString(R.string.login_enter_confirm_password));
            return false;
        } else if (!newPasswordInput.getText().toString().equalsIgnoreCase(confirmPasswordInput.getText().toString())) {
            Toast.makeText(activity, activity.getString(R.string.login_confirm_password_same), Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Applies the same empty, length and numeric checks as setup, without a confirmation field;
     * whether the value is correct is decided in onClick.
     */
    public final boolean validateEnterPassword() {
        if (enterPasswordInput.getText().toString().length() <= 0) {
            enterPasswordInput.setError(activity.getString(R.string.login_enter_password));
            return false;
        } else if (enterPasswordInput.getText().toString().length() < 4) {
            enterPasswordInput.setError(activity.getString(R.string.str_error_password_4_digit));
            return false;
        }else {
            String input = enterPasswordInput.getText().toString();
            try {
                Integer.parseInt(input);
            } catch (NumberFormatException e) {
                // Only numeric passwords are accepted.
                Toast.makeText(activity, activity.getString(R.string.str_error_password_4_digit), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Builds pages and titles in lockstep; for a portal connection in code mode the tabs are live,
     * 24/7, movie, series, change password and setting, six in all, or five without code mode.
     */
    private void setupAdapter(ViewPager viewPager) {
        // Created before the null check, so if connectionInfo is null the list is empty, no
        // adapter is set and applyTabViews adds nothing.
        tabTitles = new ArrayList<>();
        TabPagerAdapter viewPagerAdapter = new TabPagerAdapter(getChildFragmentManager());

        if(activity.connectionInfo != null){
            if(activity.connectionInfo.getType().equalsIgnoreCase("portal") || activity.connectionInfo.getType().equalsIgnoreCase("onestream")) {
                viewPagerAdapter.addFragment(SettingsParentControlCategoryFragment.newInstance("live"), activity.getString(R.string.str_dashboard_live_tv));
                // The 24/7 page is added in the same position in both the page list and the title
                // list, keeping their indexes aligned.
                if(FetchDataActivity.isCodeMode(activity.connectionInfo)){
                    viewPagerAdapter.addFragment(SettingsParentControlCategoryFragment.newInstance("24_7"), activity.getString(R.string.str_dashboard_247_channel));

                }
                viewPagerAdapter.addFragment(SettingsParentControlCategoryFragment.newInstance("movie"), activity.getString(R.string.str_dashboard_movie));
                viewPagerAdapter.addFragment(SettingsParentControlCategoryFragment.newInstance("series"), activity.getString(R.string.str_dashboard_series));

                tabTitles.add(activity.getString(R.string.str_dashboard_live_tv));
                if(FetchDataActivity.isCodeMode(activity.connectionInfo)){
                    tabTitles.add(activity.getString(R.string.str_dashboard_247_channel));
                }
                tabTitles.add(activity.getString(R.string.str_dashboard_movie));
                tabTitles.add(activity.getString(R.string.str_dashboard_series));
            }else if (activity.connectionInfo.getType().equalsIgnoreCase("playlist")) {
                // A playlist connection gets an optional 24/7 tab and an "all" tab backed by the
                // live category, giving four tabs in code mode or three otherwise.
                if(FetchDataActivity.isCodeMode(activity.connectionInfo)){
                    viewPagerAdapter.addFragment(SettingsParentControlCategoryFragment.newInstance("24_7"),activity.getString(R.string.str_dashboard_247_channel));
                    tabTitles.add(activity.getString(R.string.str_dashboard_247_channel));

                }
                viewPagerAdapter.addFragment(SettingsParentControlCategoryFragment.newInstance("live"), activity.getString(R.string.str_all));
                tabTitles.add(activity.getString(R.string.str_all));
            }

            // These two tabs follow whatever category tabs were added, and appear alone when the
            // connection type matches none of the branches above.
            viewPagerAdapter.addFragment(SettingsParentControlChangePasswordFragment.newInstance(""), activity.getString(R.string.parental_change_password));
            tabTitles.add(activity.getString(R.string.parental_change_password));
            viewPagerAdapter.addFragment(PerentalSettingFragment.newInstance("", ""), activity.getString(R.string.parental_setting));
            tabTitles.add(activity.getString(R.string.parental_setting));

            // Set only once all pages are added, so the pager's page count matches tabTitles when
            // showTabs links the tab layout.
            viewPager.setAdapter(viewPagerAdapter);
        }

    }

}
