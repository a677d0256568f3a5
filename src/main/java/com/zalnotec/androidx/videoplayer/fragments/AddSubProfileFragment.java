/*
 * Runs a screen for adding a sub profile under the parent connection held by the hosting
 * SubProfileActivity. After the views are bound, a pager of themes is built once layout has run,
 * so its measured size is known. Pressing add validates the typed name and logs an event. A
 * background lookup then checks the parent's existing child profiles for a name clash. Only if
 * there is no clash does a second task copy the parent's connection settings into a new sub
 * profile, store it, show a toast and switch the activity to its profile list.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bigsmoke.main.player.R;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SubProfileActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.ThemeModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.PurpleViewPager;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;
import java.util.List;

import app.common.AppConstants;
import app.common.Analytics2;

import adapters.ThemePagerAdapter2;

/**
 * Implements the pager's swipe callbacks only so it can register itself through setlistner; both
 * handlers are empty.
 */
public class AddSubProfileFragment extends Fragment implements PurpleViewPager.SwipeListener {
    /**
     * Bundle key for the parcelable parent ConnectionInfoModel; ARG_PARAM2 holds the optional
     * extra text.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public static final String TAG = "AddSubProfileFragment";
    public LinearLayout defaultProfileLayout;
    public DotsIndicator dotsIndicator;
    public Context context;
    public SubProfileActivity subProfileActivity;
    public PurpleViewPager viewPager;
    public EditText profileNameInput;
    public TextView addProfileButton;
    public TextView rememberText;
    /**
     * Rebuilt from the stored child profiles on every duplicate check.
     */
    public ArrayList<String> existingProfileNames;
    public ImageView userLogo;
    public ImageView editIcon;
    /**
     * Starts empty and is replaced in setupViewPager; buildSubProfileModel indexes it by the
     * pager's current item, so a save needs the pager setup to have run.
     */
    public ArrayList<ThemeModel> themes = new ArrayList<>();
    /**
     * Its selected state is the "default login sub profile" flag; no separate boolean is kept.
     */
    public LinearLayout defaultCheckLayout;
    /**
     * Filled from the arguments, but saving and duplicate checks read
     * subProfileActivity.connectionInfo instead.
     */
    public Object connectionInfo;
    public String extraText;

    // Builds "parent ( sub ) ", or an empty string when either part is missing
    public static String formatFriendlyName(String friendlyName, String profileName) {
        // equalsIgnoreCase("") is just an emptiness test. For example ("Home", "Kids") gives "Home
        // ( Kids ) ", while ("Home", "") gives "".
        if (friendlyName != null && !friendlyName.equalsIgnoreCase("") && profileName != null && !profileName.equalsIgnoreCase("")) {
            return friendlyName + " ( " + profileName + " ) ";
        }
        return "";
    }

    /**
     * Only the parent connection goes into the arguments, so extraText stays null.
     */
    public static AddSubProfileFragment newInstance(ConnectionInfoModel connectionInfoModel) {
        AddSubProfileFragment fragment = new AddSubProfileFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, connectionInfoModel);
        fragment.setArguments(args);
        return fragment;
    }

    public static AddSubProfileFragment newInstance(ConnectionInfoModel connectionInfoModel, String extraText) {
        AddSubProfileFragment fragment = new AddSubProfileFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, connectionInfoModel);
        args.putString(ARG_PARAM2, extraText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        subProfileActivity = (SubProfileActivity) getActivity();
        this.context = getContext();
        // Without arguments, connectionInfo and extraText stay null.
        if (getArguments() != null) {
            connectionInfo = getArguments().getParcelable(ARG_PARAM1);
            extraText = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_sub_profile, container, false);
        bindViews(view);
        return view;
    }

    /**
     * Finds every view, wires the click handlers and decides whether the default-profile option is
     * shown.
     */
    public final void bindViews(View view) {
        addProfileButton = view.findViewById(R.id.btn_add_profile);
        rememberText = view.findViewById(R.id.txt_remember);
        userLogo = view.findViewById(R.id.user_logo);
        profileNameInput = view.findViewById(R.id.et_user_profile_name);
        defaultProfileLayout = view.findViewById(R.id.ll_default_profile_selection);
        defaultCheckLayout = view.findViewById(R.id.sf_linear);
        editIcon = view.findViewById(R.id.tv_edit);
        viewPager = view.findViewById(R.id.purpleViewPager);
        dotsIndicator = view.findViewById(R.id.dots_indicator);
        addProfileButton.setOnClickListener((v) -> onAddProfileClicked(v));
        // The label and the layout both flip the same selected state, so tapping either toggles
        // the default flag.
        rememberText.setOnClickListener((v) -> onRememberClicked(v));
        defaultCheckLayout.setOnClickListener((v) -> onDefaultLayoutClicked(v));
        editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        userLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The pager needs its measured size, so set it up after layout
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                setupViewPager();
            }
        });
        // The default-profile row is shown or hidden according to the remote configuration read
        // through UtilMethods.
        if (UtilMethods.isFeatureEnabled(MyApplication.getRemoteConfig())) {
            defaultProfileLayout.setVisibility(View.VISIBLE);
        } else {
            defaultProfileLayout.setVisibility(View.GONE);
        }
    }

    public final void onAddProfileClicked(View view) {
        submitProfile();
    }

    public final void onDefaultLayoutClicked(View view) {
        defaultCheckLayout.setSelected(!defaultCheckLayout.isSelected());
    }

    public final void onRememberClicked(View view) {
        defaultCheckLayout.setSelected(!defaultCheckLayout.isSelected());
    }

    /**
     * Clears the default flag on existing children before building the new model, so that when the
     * box is checked the new profile ends up as the only default. Connection fields are copied one
     * by one from the parent, and the name and theme are read from the current UI state.
     */
    public final ConnectionInfoModel buildSubProfileModel(ConnectionInfoModel connectionInfoModel) {

        // Only one sub profile can be the default login profile
        if (defaultCheckLayout.isSelected()) {
            // Children are looked up by the parent's uid, the same id later stored as
            // parent_profile_id.
            List<ConnectionInfoModel> subProfiles = PlaylistRepository.initInstance(context).getChildProfiles(connectionInfoModel.getUid());
            if (subProfiles != null && !subProfiles.isEmpty()) {
                for (ConnectionInfoModel subProfile : subProfiles) {
                    subProfile.setIs_default_sub_login_profile(false);
                    // Each cleared sibling is written back in full right away, before the new
                    // profile is saved.
                    PlaylistRepository.initInstance(context).updateConnectionFull(subProfile);
                }
            }
        }
        ConnectionInfoModel subProfileModel = new ConnectionInfoModel();
        // The trimmed input is used, so the parent "Home" and the input "Kids" give the friendly
        // name "Home ( Kids ) ".
        subProfileModel.setFriendly_name(formatFriendlyName(connectionInfoModel.getFriendly_name(), profileNameInput.getText().toString().trim()));
        subProfileModel.setDomain_url(connectionInfoModel.getDomain_url());
        subProfileModel.setUsername(connectionInfoModel.getUsername());
        subProfileModel.setPassword(connectionInfoModel.getPassword());
        subProfileModel.setType(connectionInfoModel.getType());
        subProfileModel.setEpg_mode(connectionInfoModel.getEpg_mode());
        subProfileModel.setEpg_offset(connectionInfoModel.getEpg_offset());
        subProfileModel.setGroup_channel_numbering(connectionInfoModel.getGroup_channel_numbering());
        subProfileModel.setExpire_date(connectionInfoModel.getExpire_date());
        // These flags mark the copy as a child rather than a main profile; parent_profile_id below
        // links it back.
        subProfileModel.setIs_main_profile(false);
        subProfileModel.setIs_sub_profile(true);
        subProfileModel.setParent_profile_id(connectionInfoModel.getUid());
        subProfileModel.setSub_profile_name(profileNameInput.getText().toString().trim());
        subProfileModel.setIs_default_sub_login_profile(defaultCheckLayout.isSelected());
        // Stores the theme name of the page shown in the pager, so whatever page the user swiped
        // to becomes the profile's icon.
        subProfileModel.setSub_profile_ic_name(String.valueOf(themes.get(viewPager.getCurrentItem()).getTheme_name()));
        subProfileModel.setEpg_url(connectionInfoModel.getEpg_url());
        subProfileModel.setVod_url(connectionInfoModel.getVod_url());
        subProfileModel.setUser_agent(connectionInfoModel.getUser_agent());
        subProfileModel.setResolvebeforedomain(connectionInfoModel.getResolvebeforedomain());
        subProfileModel.setCodelogindata(connectionInfoModel.getCodelogindata());
        subProfileModel.setCodemodetoken(connectionInfoModel.getCodemodetoken());
        subProfileModel.setIscodemode(connectionInfoModel.getIscodemode());
        subProfileModel.setDeviceActiveCode(connectionInfoModel.getDeviceActiveCode());
        subProfileModel.setMacKey(connectionInfoModel.isMacKey());
        subProfileModel.setDefaultLiveCategoryL19(connectionInfoModel.getDefaultLiveCategoryL19());
        subProfileModel.setDefaultVodCategoryL19(connectionInfoModel.getDefaultVodCategoryL19());
        subProfileModel.setDefaultSeriesCategoryL19(connectionInfoModel.getDefaultSeriesCategoryL19());
        subProfileModel.setXstreamTimeZone(connectionInfoModel.getXstreamTimeZone());
        subProfileModel.setOneStream(connectionInfoModel.isOneStream());
        subProfileModel.setOneStreamToken(connectionInfoModel.getOneStreamToken());
        subProfileModel.setXstreamDNSID(connectionInfoModel.getXstreamDNSID());
        subProfileModel.setSubDomainUrl(connectionInfoModel.getSubDomainUrl());
        subProfileModel.setXstreamDNSTitle(connectionInfoModel.getXstreamDNSTitle());
        return subProfileModel;
    }

    public final void submitProfile() {
        // Nothing is logged or queried when validation fails; the input already shows the error.
        if (validateProfileName()) {
            Analytics2.getInstance().logEvent(this, "add profile");
            checkDuplicateProfileName();
        }
    }

    public final void setupViewPager() {
        themes = createThemeList();
        // The adapter receives the pager's measured height and width, which is why this runs from
        // viewPager.post.
        ThemePagerAdapter2 adapter = new ThemePagerAdapter2(getChildFragmentManager(), context,
                themes, viewPager.getHeight(), viewPager.getWidth());
        viewPager.setAdapter(adapter);
        viewPager.setAnimationEnabled(true);
        viewPager.setFadeEnabled(true);
        viewPager.setFadeFactor(0.6f);
        viewPager.setlistner(this);
        // Opens on the middle theme: 5 themes start at item 2, and 4 themes also start at item 2.
        viewPager.setCurrentItem(themes.size() / 2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The dots are bound after the adapter is set, so they can read the page count.
        dotsIndicator.setViewPager(viewPager);
        viewPager.requestFocus();

    }

    /**
     * Pairs each entry of AppConstants.themeNames with the thumb at the same index. themeThumbs
     * must be at least as long, or the lookup throws ArrayIndexOutOfBoundsException.
     */
    public final ArrayList<ThemeModel> createThemeList() {
        int i = 0;
        ArrayList<ThemeModel> themeList = new ArrayList<>();
        for (String theme : AppConstants.themeNames) {
            ThemeModel themeModel = new ThemeModel();
            themeModel.setTheme_name(theme);
            themeModel.setTheme_thumb(AppConstants.themeThumbs[i]);
            themeList.add(themeModel);
            i++;
        }
        return themeList;
    }

    public final boolean validateProfileName() {
        // The raw, untrimmed text is checked here, so an input of only spaces fails the space rule
        // below, not this empty test.
        if (profileNameInput.getText().toString().length() <= 0) {
            profileNameInput.setError(context.getString(R.string.login_enter_profile_name));
            profileNameInput.requestFocus();
            return false;
        } else if (profileNameInput.getText().toString().startsWith(" ") || profileNameInput.getText().toString().endsWith(" ")) {
            profileNameInput.setError("Profile name can't be start/end with space");
            profileNameInput.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public void onSwipeRight() {

    }

    @Override
    public void onSwipeLeft() {

    }


    // Saves the sub profile only if no existing sub profile has the same name
    @SuppressLint("StaticFieldLeak")
    public final void checkDuplicateProfileName() {
        // process loads the parent's child profiles into the connections field, and onResult then
        // compares names against the current input.
        new BackgroundTask<Void, Void>() {
            public List<ConnectionInfoModel> connections;

            @Override
            public Void process(Void... voids) {
                connections = PlaylistRepository.initInstance(context).getChildProfiles(subProfileActivity.connectionInfo.getUid());
                return null;
            }

            @Override
            public void onResult(Void unused) {
                super.onResult(unused);
                // With no child profiles, or a null result, the profile is saved without any
                // comparison.
                if (connections != null && !connections.isEmpty()) {
                    existingProfileNames = new ArrayList<>();
                    for (ConnectionInfoModel info : connections) {
                        existingProfileNames.add(info.getSub_profile_name());
                    }
                    if (existingProfileNames != null && !existingProfileNames.isEmpty()) {
                        for (String existingName : existingProfileNames) {
                            // The comparison ignores case and uses the trimmed input, so "kids"
                            // clashes with an existing "Kids".
                            if (existingName.equalsIgnoreCase(profileNameInput.getText().toString().trim())) {
                                profileNameInput.setError(context.getString(R.string.already_profile_exist_error));
                                profileNameInput.requestFocus();
                                // Returning here leaves the clash error on the input and skips the
                                // save.
                                return;
                            }
                        }
                        saveSubProfile();
                    } else {
                        saveSubProfile();
                    }
                } else {
                    saveSubProfile();
                }
            }
        }.execute(new Void[0]);
    }

    @SuppressLint("StaticFieldLeak")
    public final void saveSubProfile() {
        // buildSubProfileModel runs inside process, so its reset of sibling default flags and the
        // insert happen in the same task.
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... voids) {
                ConnectionInfoModel connectionInfoModel = subProfileActivity.connectionInfo;
                ConnectionInfoModel subProfileModel = buildSubProfileModel(connectionInfoModel);
                // The new sub profile is written with updateConnectionInfo, while siblings were
                // written with updateConnectionFull.
                PlaylistRepository.initInstance(context).updateConnectionInfo(subProfileModel);
                return null;
            }

            @Override
            public void onResult(Void unused) {
                super.onResult(unused);
                Toast.makeText(subProfileActivity, "User profile added successfully.", Toast.LENGTH_SHORT).show();
                // Passing null arguments, the activity is asked to show its sub profile list once
                // the save has finished.
                subProfileActivity.showFragment(SubProfileActivity.SUB_PROFILE_LIST, null);
            }
        }.execute(new Void[0]);
    }

}
