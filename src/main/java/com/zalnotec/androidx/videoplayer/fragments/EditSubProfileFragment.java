/*
 * Lets the user change an existing sub profile's name, default-login flag and theme icon, then
 * saves it and moves the host activity to fragment index 2. onCreate stores the host activity, the
 * context and the ConnectionInfoModel argument. onCreateView then binds the views, fills them from
 * that model and posts the theme pager setup until the pager has a size. Pressing the button runs
 * validateProfileName, then loadExistingProfiles checks the other profile names off the main
 * thread. Only a name that passes reaches updateProfileInBackground, which reads the parent
 * profile, rewrites the model through updateConnectionModel and stores it.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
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

public class EditSubProfileFragment extends Fragment implements PurpleViewPager.SwipeListener {
    private static final String TAG = "EditSubProfileFragment";
    /**
     * Profile being edited. It is copied from the fragment argument in bindViews and written back
     * with the new values in updateConnectionModel. The save path uses it without a null check.
     */
    public ConnectionInfoModel connectionInfo;
    private EditText profileNameEdit;
    private TextView addButton, rememberText;
    private ImageView userLogo;
    private LinearLayout  sfLinear;
    /**
     * Theme pages in pager order, replaced in setupViewPager. Saving looks up the pager's current
     * index in this list, so that setup must have run first.
     */
    ArrayList<ThemeModel> themeModels = new ArrayList<>();
    private PurpleViewPager viewPager;
    private DotsIndicator dotsIndicator;
    private LinearLayout defaultProfileLayout;
    ImageView editIcon;
    private Context context;
    private SubProfileActivity activity;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private Object argParam1;
    private String argParam2;
    /**
     * Names of the other child profiles, rebuilt on each save attempt. The profile's own stored
     * name is left out, so keeping that name is not reported as a duplicate.
     */
    ArrayList<String> existingProfileNames;

    /**
     * Rejects an empty name and one with a leading or trailing space, marking the field and
     * focusing it. A name made only of spaces fails the second check. The length is taken before
     * trimming; the later steps trim the text.
     */
    private boolean validateProfileName() {
        if (profileNameEdit.getText().toString().length() <= 0) {
            profileNameEdit.setError(context.getString(R.string.login_enter_profile_name));
            profileNameEdit.requestFocus();
            return false;
        } else if (profileNameEdit.getText().toString().startsWith(" ") || profileNameEdit.getText().toString().endsWith(" ")) {
            profileNameEdit.setError("Profile name can't be start/end with space");
            profileNameEdit.requestFocus();
            return false;
        }
        return true;
    }


    private void bindViews(View root) {
        // Only a ConnectionInfoModel argument is adopted. Otherwise connectionInfo stays null and
        // the fields are left empty.
        if (argParam1 != null && argParam1 instanceof ConnectionInfoModel) {
            Log.e(TAG, "bindviews: mParam1:" + ((ConnectionInfoModel) argParam1).toString());
            connectionInfo = (ConnectionInfoModel) argParam1;
        }
        addButton = root.findViewById(R.id.btn_add_profile);
        rememberText = root.findViewById(R.id.txt_remember);
        userLogo = root.findViewById(R.id.user_logo);
        profileNameEdit = root.findViewById(R.id.et_user_profile_name);
        defaultProfileLayout = root.findViewById(R.id.ll_default_profile_selection);
        sfLinear = root.findViewById(R.id.sf_linear);
        editIcon = root.findViewById(R.id.tv_edit);
        viewPager = root.findViewById(R.id.purpleViewPager);
        dotsIndicator = root.findViewById(R.id.dots_indicator);
        // The layout is the add-profile one, so the button label is switched to the update text.
        addButton.setText(context.getResources().getString(R.string.update_update));

        addButton.setOnClickListener(this::onAddProfileClick);
        rememberText.setOnClickListener(this::onRememberClick);
        sfLinear.setOnClickListener(this::onDefaultLayoutClick);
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

        // Posted so setupViewPager runs after layout, when getHeight and getWidth return the
        // pager's real size for the adapter.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                setupViewPager();
            }
        });

        // The default-profile section shows only when the remote config enables sub profiles. The
        // sfLinear selection is still saved either way.
        if (UtilMethods.isSubProfileEnabled(MyApplication.getRemoteConfig())) {
            defaultProfileLayout.setVisibility(View.VISIBLE);
        } else {
            defaultProfileLayout.setVisibility(View.GONE);
        }
        if (connectionInfo != null) {
            profileNameEdit.setText(connectionInfo.getSub_profile_name());
            // The selection on sfLinear mirrors the stored default flag, and it is the value that
            // gets saved.
            sfLinear.setSelected(connectionInfo.isIs_default_sub_login_profile());
        }

    }

    // Checks the entered name against the other sub profiles before saving
    @SuppressLint("StaticFieldLeak")
    private void loadExistingProfiles() {
        new BackgroundTask<Void, Void>() {
            List<ConnectionInfoModel> profiles;

            @Override
            public Void process(Void... params) {
                // Runs off the main thread and lists the child profiles stored under the uid of
                // the activity's connectionInfo.
                profiles = PlaylistRepository.initInstance(context)
                        .getChildProfiles(activity.connectionInfo.getUid());

                return null;
            }

            @Override
            public void onResult(Void data) {
                super.onResult(data);
                // With no other profiles there is nothing to clash with, so the update goes ahead
                // directly.
                if (profiles == null || profiles.isEmpty()) {
                    updateProfileInBackground();
                } else {
                    existingProfileNames = new ArrayList<>();
                    for (ConnectionInfoModel profile : profiles) {
                        // Example: editing "Kids" with stored profiles "Kids" and "Dad" leaves
                        // ["Dad"]. Typing "kids" then passes, while "dad" is rejected.
                        if(!profile.getSub_profile_name().equalsIgnoreCase(connectionInfo.getSub_profile_name()))
                        {
                            existingProfileNames.add(profile.getSub_profile_name());
                        }

                    }

                    // The comparison ignores case and uses the trimmed input. So "kids" does
                    // match a stored "Kids" here.
                    if (existingProfileNames != null && !existingProfileNames.isEmpty() && containsIgnoreCase(existingProfileNames, profileNameEdit.getText().toString().trim())) {
                        // A clash stops the save. Nothing is written and the fragment stays open.
                        profileNameEdit.setError(context.getString(R.string.already_profile_exist_error));
                        profileNameEdit.requestFocus();
                    } else {
                        updateProfileInBackground();
                    }

                }
            }
        }.execute();
    }
    /**
     * Null entries are skipped, and a null name matches nothing.
     */
    private static boolean containsIgnoreCase(List<String> names, String name) {
        for (String n : names) {
            if (n != null && n.equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both arguments go into the bundle that onCreate reads back under the same keys.
     */
    public static EditSubProfileFragment newInstance(ConnectionInfoModel param1, String param2) {
        EditSubProfileFragment fragment = new EditSubProfileFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    // Static method to create new instance
    public static EditSubProfileFragment newInstance(ConnectionInfoModel connectionInfoModel) {
        // Leaves ARG_PARAM2 unset, so argParam2 reads back as null.
        EditSubProfileFragment fragment = new EditSubProfileFragment();
        Bundle args = new Bundle();
        // putParcelable expects a Parcelable object, so we directly pass the model object itself
        args.putParcelable(ARG_PARAM1, connectionInfoModel);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupViewPager() {
        themeModels = buildThemeModels();
        // The adapter receives the pager's measured height and width, which is why this runs from
        // the posted Runnable.
        ThemePagerAdapter2 adapter = new ThemePagerAdapter2(getChildFragmentManager(), getActivity(),
                themeModels, viewPager.getHeight(), viewPager.getWidth());
        viewPager.setAdapter(adapter);

        Log.e(TAG, "onCreate: dailyDealModels" + themeModels.size());
        viewPager.setAnimationEnabled(true);
        viewPager.setFadeEnabled(true);
        viewPager.setFadeFactor(0.6f);
        viewPager.setlistner(this);
        // Opens on the page of the profile's saved theme, or on the first page when no icon name
        // is saved.
        viewPager.setCurrentItem(findThemeIndex(themeModels));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e(TAG, "onPageSelected: called:" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        dotsIndicator.setViewPager(viewPager);
        viewPager.requestFocus();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the host is a SubProfileActivity. Its connectionInfo and showFragment
        // are used when saving.
        activity = (SubProfileActivity) getActivity();
        context = getContext();
        if (getArguments() != null) {
            argParam1 = getArguments().getParcelable(ARG_PARAM1);
            argParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_add_sub_profile, container, false);
        bindViews(root);
        Analytics2.getInstance().logEvent("FRAGMENT ", "Edit SubProfile");
        return root;
    }

    /**
     * The remember text and the sfLinear row both flip the same selection state.
     */
    private void onRememberClick(View v) {
        sfLinear.setSelected(!sfLinear.isSelected());
    }

    private void onDefaultLayoutClick(View v) {
        sfLinear.setSelected(!sfLinear.isSelected());
    }

    private void onAddProfileClick(View v) {
        // The duplicate check and the save start only after local validation passes.
        if (validateProfileName()) {
            loadExistingProfiles();
        }

    }

    /**
     * Pairs each theme name with the thumbnail at the same position, so THEME_THUMBS needs at
     * least as many entries as THEME_NAMES.
     */
    private ArrayList<ThemeModel> buildThemeModels() {
        ArrayList<ThemeModel> themes = new ArrayList<>();
        int position = 0;
        for (String themeName : AppConstants.THEME_NAMES) {
            ThemeModel themeModel = new ThemeModel();
            themeModel.setTheme_name(themeName);
            themeModel.setTheme_thumb(AppConstants.THEME_THUMBS[position]);
            themes.add(themeModel);
            position++;
        }
        return themes;
    }

    @SuppressLint("StaticFieldLeak")
    private void updateProfileInBackground() {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... params) {
                // The parent is looked up by the profile's parent id. Its uid and friendly name
                // feed updateConnectionModel, which also runs here on the worker thread.
                ConnectionInfoModel parentModel = PlaylistRepository.initInstance(context).getConnectionByUidAlt(connectionInfo.getParent_profile_id());
                ConnectionInfoModel connectionInfoModel = updateConnectionModel(connectionInfo, parentModel);
                // Only the edited profile is stored here. The other profiles' flags were already
                // written inside updateConnectionModel.
                PlaylistRepository.initInstance(context).updateConnectionOnly(connectionInfoModel);
                return null;
            }

            @Override
            public void onResult(Void data) {
                super.onResult(data);
                Toast.makeText(activity, "Profile updated successfully.", Toast.LENGTH_SHORT).show();
                activity.showFragment(2, null);
            }
        }.execute();
    }

    private ConnectionInfoModel updateConnectionModel(ConnectionInfoModel connectionInfoModel, ConnectionInfoModel parentmodel) {
        // When this profile is to be the default, every child of the parent is first stored with
        // the flag cleared, including this profile's old row. The edited model is then saved with
        // true, so it ends up the only default among them.
        if (sfLinear.isSelected()) {
            List<ConnectionInfoModel> profiles = PlaylistRepository.initInstance(context).getChildProfiles(parentmodel.getUid());
            if (profiles != null && !profiles.isEmpty()) {
                for (ConnectionInfoModel model : profiles) {
                    model.setIs_default_sub_login_profile(false);
                    PlaylistRepository.initInstance(context).updateConnectionFull(model);
                }
            }
        }


        // The friendly name is rebuilt from the parent's name and the trimmed new name through
        // formatFriendlyName.
        connectionInfoModel.setFriendly_name(formatFriendlyName(parentmodel.getFriendly_name(), profileNameEdit.getText().toString().trim()));
        connectionInfoModel.setSub_profile_name(profileNameEdit.getText().toString().trim());
        connectionInfoModel.setIs_default_sub_login_profile(sfLinear.isSelected());
        // The theme saved is whichever pager page is current at the moment of saving.
        connectionInfoModel.setSub_profile_ic_name(String.valueOf(themeModels.get(viewPager.getCurrentItem()).getTheme_name()));

        return connectionInfoModel;
    }

    /**
     * Example: "Home" and "Kids" give "Home ( Kids ) " with a trailing space. If either part is
     * null or empty, the result is an empty string.
     */
    public static String formatFriendlyName(String father, String child) {
        if (father != null && !father.equalsIgnoreCase("") && child != null && !child.equalsIgnoreCase("")) {
            return father + " ( " + child + " ) ";
        } else return "";

    }

    @Override
    public void onSwipeLeft() {

    }

    @Override
    public void onSwipeRight() {

    }

    /**
     * Matches the saved icon name against the theme names, ignoring case. Returns 0 when the
     * profile has no saved icon name.
     */
    private int findThemeIndex(ArrayList<ThemeModel> themes) {
        int index = 0;
        if (connectionInfo != null && connectionInfo.getSub_profile_ic_name() != null && !connectionInfo.getSub_profile_ic_name().equalsIgnoreCase("")) {
            for (ThemeModel themeModel : themes) {
                if (themeModel.getTheme_name().equalsIgnoreCase(connectionInfo.getSub_profile_ic_name())) {
                    return index;
                }
                index++;
            }
        }

        return index;


    }

}
