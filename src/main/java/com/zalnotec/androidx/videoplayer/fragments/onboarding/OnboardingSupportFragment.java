/*
 * Runs a multi-page first-run setup screen whose page list is built from an intent extra, stored
 * preferences and remote config, and always ends with an "all set" page. The pages list holds page
 * titles and currentPage indexes it. Each title switches on one matching inline layout through the
 * update*Title methods, while subclasses supply the background, content and foreground views.
 * Startup runs in order: onCreate reads the intent flag, onCreateView inflates and builds the
 * pages, and onViewCreated plays the logo animation, or skips it, before the enter animation. All
 * page navigation waits for logoAnimationFinished. Page selections write to the app preference
 * manager and advance with goToNextPage, and a click on the last page marks setup complete and
 * finishes the host activity.
 */
package com.zalnotec.androidx.videoplayer.fragments.onboarding;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.PagingIndicator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.OnBoardingActivity;
import com.zalnotec.androidx.videoplayer.models.LanguageModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.common.NavigationUtil;

import app.helper.CommonMethods;
import app.helper.DialogUtils;
import app.helper.DialogCallbacks;

import adapters.LanguageAdapter;

/**
 * Onboarding fragment that walks first-run users through the device type, boot option and
 * language selection pages and a final page.
 *
 * <p>Subclasses provide the background, content and foreground views and the page descriptions.
 */
public abstract class OnboardingSupportFragment extends Fragment implements View.OnClickListener {
    /**
     * Tag used for every Log call in this fragment.
     */
    public static final String LOG_TAG = "OnboardingF";
    public static final boolean DEBUG_ENABLED = false;

    /**
     * Resolved once, when the class is first initialized, from the application context, so it
     * follows the locale active at that moment; it is both the last page's title and the key
     * updateAllSetTitle matches against.
     */
    public static String allSetTitle = MyApplication.getContext().getString(R.string.all_set);
    /**
     * These titles double as page identifiers: onCreateView adds them to pages, and the
     * update*Title methods compare the current title with them, ignoring case, to pick the inline
     * layout to show.
     */
    public static String deviceTypeOption = "Device Type";
    public static String bootOptionTitle = "Boot Option";
    public static String languageOption = "Select Language";

    /**
     * The keys for Bundle will be used to save/restore the current page index.
     */
    public static final String KEY_CURRENT_PAGE_INDEX =
            "leanback.onboarding.current_page_index";

    /**
     * The key for Bundle to restore if the logo change animation has finished or not.
     */
    public static final String KEY_LOGO_ANIMATION_FINISHED =
            "leanback.onboarding.logo_animation_finished";

    /**
     * The key for Bundle to restore if the enter animation has finished or not.
     */
    public static final String KEY_ENTER_ANIMATION_FINISHED =
            "leanback.onboarding.enter_animation_finished";

    /**
     * Wait between the logo enter animator finishing and the exit animator starting in
     * playLogoAnimation.
     */
    public static final long LOGO_EXIT_DELAY_MS = 1333;

    /**
     * Offset between the title and content animators, so the content trails the title by 33 ms
     * both when leaving and when entering.
     */
    public static final long ITEM_STAGGER_DELAY_MS = 33;

    /**
     * The delay before the new title and content slide in after a page change.
     */
    public static final long TEXT_ANIMATION_DELAY_MS = 500;

    /**
     * Duration of the animators that change the page content.
     */
    public static final long ANIMATION_DURATION_MS = 417;

    /**
     * Slide distance in dp, converted once to pixels into sSlideOffsetPx.
     */
    public static final int SLIDE_DISTANCE_DP = 60;

    /**
     * Cached pixel slide offset shared by all instances; 0 means not yet computed. For example, 60
     * dp at a scaledDensity of 2.0 gives 120 px.
     */
    public static int sSlideOffsetPx;

    /**
     * Shared interpolators: decelerate for views entering and accelerate for views leaving in
     * createSlideFadeAnimator.
     */
    public static final TimeInterpolator sDecelerateInterpolator =
            new DecelerateInterpolator();
    public static final TimeInterpolator sAccelerateInterpolator =
            new AccelerateInterpolator();

    /**
     * Zero-based index into pages; saved in onSaveInstanceState and restored in onViewCreated.
     */
    public int currentPage;
    /**
     * 0 means no icon; updatePageViews shows the icon only when this is nonzero.
     */
    public int iconResourceId;
    /**
     * 0 makes playLogoAnimation fall back to createLogoAnimator; any other value plays the
     * built-in enter and exit animators on logoView.
     */
    public int logoResourceId;
    public ImageView mainIconView;
    public ImageView logoView;
    public TextView titleView;
    public TextView descriptionView;
    /**
     * Gates page navigation: goToNextPage, goToPreviousPage and both listeners do nothing until
     * this is true.
     */
    public boolean logoAnimationFinished;
    /**
     * Set when the enter animator set ends, so a restored fragment refreshes its views without
     * replaying the enter animation.
     */
    public boolean enterAnimationFinished;
    public PagingIndicator pagingIndicator;
    /**
     * Cast to Button by setButtonText and onCreateView, so the layout must provide a Button for
     * this id.
     */
    public View startButton;
    /**
     * Target of the last-page fade in and fade out, and a second click target for
     * pageClickListener.
     */
    public View exploreLayout;

    /**
     * One inline layout per known page title; only the one whose title matches the current page is
     * made visible.
     */
    public View deviceTypeLayout, bootOptionLayout, languageSelectionLayout;
    /**
     * Read from the "startup_device_select" extra in onCreate; when true, the device type page is
     * the first page.
     */
    public boolean startupDeviceSelect;
    public CharSequence buttonText;
    /**
     * The has* flags record that a value was explicitly set, so a color of 0 is still applied and
     * onCreateView can apply values set before the view existed.
     */
    public boolean hasCustomButtonText;
    public boolean hasTitleColor;
    public boolean hasDescriptionColor;

    /**
     * Taken from the configuration in onCreateView; in right-to-left layouts it swaps what DPAD
     * left and right do.
     */
    public boolean isLtr;

    public boolean hasDotColor;
    public boolean hasArrowColor;
    public boolean hasArrowBackgroundColor;
    /**
     * The running enter or page-change set; animatePageChange ends it first so two transitions
     * never overlap.
     */
    public AnimatorSet currentAnimatorSet;
    /**
     * Stays null when no onboarding theme resolves, in which case inflaters are used unchanged.
     */
    public ContextThemeWrapper themeWrapper;
    @ColorInt
    public int titleColor = 0;
    @ColorInt
    public int descriptionColor = 0;
    @ColorInt
    public int dotColor = 0;
    @ColorInt
    public int arrowColor = 0;
    @ColorInt
    public int arrowBackgroundColor = 0;

    /**
     * Titles of the pages in display order; its size is the page count and it is rebuilt in every
     * onCreateView.
     */
    public ArrayList<String> pages = new ArrayList<>();
    /**
     * Set in onCreate by casting the host, so this fragment requires an OnBoardingActivity host.
     */
    public OnBoardingActivity activity;
    public View animatedLayout, allSetLayout;
    public LottieAnimationView animationView;
    /**
     * Position in languageList whose code matches the stored language code; it keeps its previous
     * value, 0 by default, when no entry matches.
     */
    public int selectedLanguageIndex;
    /**
     * Copied from preferences in setupLanguageSection; it chooses between applying a new locale at
     * once and asking to restart.
     */
    public boolean isSettingsLaunch;
    public LanguageAdapter languageAdapter;
    public RecyclerView languageRecycler;
    public TextView resetButton, backButton, nextButton;
    public ArrayList<LanguageModel> languageList;

    /**
     * Attached to the paging indicator, start button and explore layout. It ignores clicks until
     * the logo animation is done; on the last page it stores setup completion, returns RESULT_OK
     * with an empty intent, finishes the activity and then calls onOnboardingFinished; on any
     * other page it advances.
     */
    public final View.OnClickListener pageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!logoAnimationFinished) {
                return;
            }
            if (currentPage == getPageCount() - 1) {
                // Stored before finish so the completion flag is written before the activity
                // closes.
                MyApplication.getInstance().getPrefManager().setSetupComplete(true);
                Intent resultIntent = new Intent();
                activity.setResult(Activity.RESULT_OK, resultIntent);
                activity.finish();
                onOnboardingFinished();
            } else {
                goToNextPage();
            }
        }
    };

    /**
     * Attached to the indicator, start button and explore layout; it acts only on key release, and
     * while the logo animates it swallows every key except BACK.
     */
    public final View.OnKeyListener pageKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (!logoAnimationFinished) {
                // While the logo is still animating, consume every key except BACK.
                return keyCode != KeyEvent.KEYCODE_BACK;
            }
            // Always returns false in onKey() for KeyEvent.ACTION_DOWN, so onKey() for
            // KeyEvent.ACTION_UP will be still called.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                return false;
            }
            // Only ACTION_UP events reach here. Keys other than BACK and the horizontal DPAD keys
            // are left unconsumed.
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // BACK on the first page is not consumed, so the host activity handles it as
                    // usual.
                    if (currentPage == 0) {
                        return false;
                    }
                    goToPreviousPage();
                    return true;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // In right-to-left layouts the page order is mirrored, so DPAD left moves
                    // forward and DPAD right moves back.
                    if (isLtr) {
                        goToPreviousPage();
                    } else {
                        goToNextPage();
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (isLtr) {
                        goToNextPage();
                    } else {
                        goToPreviousPage();
                    }
                    return true;
            }
            return false;
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireActivity throws if the fragment is not attached, and the cast throws for any
        // other host type.
        activity = (OnBoardingActivity) requireActivity();
        if (activity != null) {
            // Defaults to false when the extra is absent, which leaves out the device type page.
            startupDeviceSelect = activity.getIntent().getBooleanExtra("startup_device_select", false);
            Log.e(LOG_TAG, "getIntentdata onCreate: " + activity.getIntent());
            Log.e(LOG_TAG, "getIntentdata savedInstanceState: " + savedInstanceState);
            Log.e(LOG_TAG, "getIntentdata startup_device_select: " + startupDeviceSelect);
        }
    }

    @SuppressLint("RestrictedApi")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Has to run before inflation so cloneInflaterWithTheme can apply the resolved onboarding
        // theme.
        initThemeWrapper();

        final ViewGroup root = (ViewGroup) cloneInflaterWithTheme(inflater).inflate(
                R.layout.lb_onboarding_fragment, container, false);

        isLtr = getResources().getConfiguration().getLayoutDirection() ==
                View.LAYOUT_DIRECTION_LTR;

        // The indicator takes focus in onViewCreated, so it is the main receiver of the click and
        // key listeners.
        pagingIndicator = (PagingIndicator) root.findViewById(R.id.page_indicator);
        pagingIndicator.setOnClickListener(pageClickListener);
        pagingIndicator.setOnKeyListener(pageKeyListener);
        startButton = root.findViewById(R.id.button_start);
        exploreLayout = root.findViewById(R.id.llExplore);
        startButton.setOnClickListener(pageClickListener);
        exploreLayout.setOnClickListener(pageClickListener);
        startButton.setOnKeyListener(pageKeyListener);
        exploreLayout.setOnKeyListener(pageKeyListener);
        mainIconView = (ImageView) root.findViewById(R.id.main_icon);
        logoView = (ImageView) root.findViewById(R.id.logo);
        titleView = (TextView) root.findViewById(R.id.title);
        descriptionView = (TextView) root.findViewById(R.id.description);
        // Hidden from the start; page content is shown through animatedLayout and the inline
        // option layouts.
        descriptionView.setVisibility(View.GONE);
        animatedLayout = root.findViewById(R.id.llAnimatedView);
        deviceTypeLayout = root.findViewById(R.id.llDeviceType);
        bootOptionLayout = root.findViewById(R.id.llBootOption);
        languageSelectionLayout = root.findViewById(R.id.llLangSelection);
        allSetLayout = root.findViewById(R.id.llAllSet);
        animationView = root.findViewById(R.id.animationView);
        // Cleared because onCreateView can run again for the same instance, and appending again
        // would duplicate titles.
        pages.clear();
        RemoteConfigModel data = MyApplication.getRemoteConfig();

        Log.e(LOG_TAG, "onCreateView: startup_device_select->" + startupDeviceSelect);
        // Pages are appended in a fixed order: device type, boot option, language, then all set.
        // For example, with the extra set, start-on-boot on and not yet shown, and no language
        // page, pages becomes [Device Type, Boot Option, all set] with a count of 3.
        if (startupDeviceSelect) {
            pages.add(deviceTypeOption);
        }
        Log.e(LOG_TAG, "onCreateView: getStartOnBootUp->" + MyApplication.getInstance().getPrefManager().getStartOnBoot());
        Log.e(LOG_TAG, "onCreateView: getisbootoptionshowd->" + MyApplication.getInstance().getPrefManager().isBootOptionShown());
        // Shown only while start-on-boot is enabled and the option has not been shown;
        // setupYesNoOptions uses the same condition to preselect Yes.
        if (MyApplication.getInstance().getPrefManager().getStartOnBoot() && !MyApplication.getInstance().getPrefManager().isBootOptionShown()) {
            pages.add(bootOptionTitle);
        }

        // The language page needs remote config to be present, a launch that is not from settings,
        // the show_language_selection flag and a language that is not yet confirmed.
        if (data != null && !MyApplication.getInstance().getPrefManager().isSettingsLaunch() && data.isShow_language_selection() && (!MyApplication.getInstance().getPrefManager().isLanguageConfirmed())) {
            pages.add(languageOption);
        }
        // Always appended last, so the page count is at least 1 and the last index is always the
        // all-set page.
        pages.add(allSetTitle);

        // Applies colors that were set through the setters before the view existed.
        if (hasTitleColor) { // Sets the color if it's specified.
            titleView.setTextColor(titleColor);
        }
        if (hasDescriptionColor) { // Sets the color if it's specified.
            descriptionView.setTextColor(descriptionColor);
        }
        if (hasDotColor) { // Sets the indicator dot's color if it's specified.
            pagingIndicator.setDotBackgroundColor(dotColor);
        }
        if (hasArrowColor) { // Sets the indicator arrow's color if it's specified.
            pagingIndicator.setArrowColor(arrowColor);
        }
        if (hasArrowBackgroundColor) { // Sets the indicator arrow's background color if it's specified.
            pagingIndicator.setArrowBackgroundColor(arrowBackgroundColor);
        }

        if (hasCustomButtonText) {
            ((Button) startButton).setText(buttonText);
        }

        final Context context = getContext();
        // Computed once per process by the first instance to get here; scaledDensity also reflects
        // the user's font scale.
        if (sSlideOffsetPx == 0) {
            sSlideOffsetPx = (int) (SLIDE_DISTANCE_DP * context.getResources().getDisplayMetrics()
                    .scaledDensity);
        }
        // Wires the inline pages after the pages list is built; each setup method finds its own
        // views in root.
        setupYesNoOptions(root);
        setupDeviceTypeSection(root);
        setupLanguageSection(root);
        return root;
    }

    /**
     * Only the index and the two animation flags are saved; the pages list itself is rebuilt from
     * preferences in onCreateView, so a restored index refers to the list that rebuild produces.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CURRENT_PAGE_INDEX, currentPage);
        outState.putBoolean(KEY_LOGO_ANIMATION_FINISHED, logoAnimationFinished);
        outState.putBoolean(KEY_ENTER_ANIMATION_FINISHED, enterAnimationFinished);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On a fresh start the state is reset and the indicator selects page 0 without animation.
        // The logo animation waits for the first pre-draw so views are laid out before they
        // animate.
        if (savedInstanceState == null) {
            currentPage = 0;
            logoAnimationFinished = false;
            enterAnimationFinished = false;
            pagingIndicator.onPageSelected(0, false);

            view.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // Removed at once so it runs only for the first frame; returning true
                            // lets that frame draw.
                            getView().getViewTreeObserver().removeOnPreDrawListener(this);
                            // When no logo animation starts, the logo is treated as finished and
                            // the enter animation runs right away.
                            if (!playLogoAnimation()) {
                                logoAnimationFinished = true;
                                startEnterAnimation();
                            }
                            return true;
                        }
                    });
        } else {
            // Restored state: an unfinished logo animation is replayed, and otherwise
            // startEnterAnimation refreshes the page views, replaying nothing if the enter
            // animation had already finished.
            currentPage = savedInstanceState.getInt(KEY_CURRENT_PAGE_INDEX);
            logoAnimationFinished = savedInstanceState.getBoolean(KEY_LOGO_ANIMATION_FINISHED);
            enterAnimationFinished = savedInstanceState.getBoolean(KEY_ENTER_ANIMATION_FINISHED);
            if (!logoAnimationFinished) {
                if (!playLogoAnimation()) {
                    logoAnimationFinished = true;
                    startEnterAnimation();
                }
            } else {
                startEnterAnimation();
            }
        }
        // Focus goes to the indicator so its key listener receives DPAD and BACK events.
        pagingIndicator.requestFocus();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Preselects Yes exactly when the boot page is included, and stores the matching profile
     * choice immediately, so a default choice is saved even without a tap. Each click handler
     * marks onboarding as shown, stores the profile choice and the custom-slide flag, updates the
     * selection and advances.
     */
    public final void setupYesNoOptions(ViewGroup root) {
        LinearLayout optYes = root.findViewById(R.id.ll_yes);
        LinearLayout optNo = root.findViewById(R.id.ll_no);
        if (MyApplication.getInstance().getPrefManager().getStartOnBoot() && !MyApplication.getInstance().getPrefManager().isBootOptionShown()) {
            optYes.setSelected(true);
            optYes.requestFocus();
            optNo.setSelected(false);
            MyApplication.getInstance().getPrefManager().setProfileChoice(true);
        } else {
            optYes.setSelected(false);
            optNo.requestFocus();
            MyApplication.getInstance().getPrefManager().setProfileChoice(false);
            optNo.setSelected(true);
        }

        // Yes selected
        optYes.setOnClickListener(v -> {
            MyApplication.getInstance().getPrefManager().setOnboardingShown(true);
            MyApplication.getInstance().getPrefManager().setProfileChoice(true);
            MyApplication.getInstance().getPrefManager().setCustomSlideEnabled(true);
            optNo.setSelected(false);
            optYes.setSelected(true);
            // goToNextPage does nothing until the logo animation has finished.
            goToNextPage();
        });

        // No selected
        optNo.setOnClickListener(v -> {
            MyApplication.getInstance().getPrefManager().setOnboardingShown(true);
            MyApplication.getInstance().getPrefManager().setCustomSlideEnabled(false);
            MyApplication.getInstance().getPrefManager().setProfileChoice(false);
            optNo.setSelected(true);
            optYes.setSelected(false);
            goToNextPage();
        });
    }


    @SuppressLint("StringFormatInvalid")
    public final void setupDeviceTypeSection(ViewGroup root) {
        TextView tvIns = root.findViewById(R.id.text_ins);
        LinearLayout mobileOption = root.findViewById(R.id.ll_mobile);
        LinearLayout tvOption = root.findViewById(R.id.ll_tv);
        String deviceName = "";
        // This initial selection is overwritten by whichever branch below runs.
        tvOption.setSelected(true);
        if (CommonMethods.isTvDevice(getContext())) {
            MyApplication.getInstance().getPrefManager().setTvLayout(true);
            mobileOption.setSelected(false);
            tvOption.setSelected(true);
            MyApplication.getInstance().getPrefManager().setDeviceTypeSelected(true);
            deviceName = getContext().getString(R.string.setting_tv_layout);
        } else {
            MyApplication.getInstance().getPrefManager().setTvLayout(false);
            MyApplication.getInstance().getPrefManager().setSlideKey("CustomSlideForDevicetype");
            tvOption.setSelected(false);
            mobileOption.setSelected(true);
            MyApplication.getInstance().getPrefManager().setDeviceTypeSelected(true);
            deviceName = getContext().getString(R.string.setting_mobile_layout);
        }
        // Formatted with Locale.US; the resource string must contain a placeholder for the
        // detected layout name.
        tvIns.setText(String.format(Locale.US, getContext().getString(R.string.str_device_type_dialog), deviceName));

        mobileOption.setOnClickListener(view -> {
            MyApplication.getInstance().getPrefManager().setDeviceTypeSelected(true);
            MyApplication.getInstance().getPrefManager().setTvLayout(false);
            MyApplication.getInstance().getPrefManager().setSlideKey("CustomSlideForDevicetype");
            MyApplication.getInstance().getPrefManager().setDeviceTypeConfirmed(true);
            mobileOption.setSelected(true);
            tvOption.setSelected(false);
            goToNextPage();
        });

        tvOption.setOnClickListener(view -> {
            MyApplication.getInstance().getPrefManager().setDeviceTypeSelected(true);
            MyApplication.getInstance().getPrefManager().setTvLayout(true);
            MyApplication.getInstance().getPrefManager().setDeviceTypeConfirmed(true);
            mobileOption.setSelected(false);
            tvOption.setSelected(true);
            goToNextPage();
        });
    }

    /**
     * Reads the settings-launch flag first, because the language click handler in
     * setupLanguageRecycler depends on it.
     */
    public final void setupLanguageSection(ViewGroup root) {
        isSettingsLaunch = MyApplication.getInstance().getPrefManager().isSettingsLaunch();
        languageRecycler = root.findViewById(R.id.recycler_language);
        resetButton = root.findViewById(R.id.tv_btn_reset);
        backButton = root.findViewById(R.id.tv_btn_back);
        nextButton = root.findViewById(R.id.tv_btn_next);

        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);

        // Must run before setupLanguageRecycler, which uses languageList for the adapter and
        // selectedLanguageIndex for the initial scroll.
        loadLanguageList();
        setupLanguageRecycler();
    }

    /**
     * Builds languageList from a HashMap, so list order follows the map's iteration order rather
     * than the order of the put calls. selectedLanguageIndex is the position of the stored code in
     * that order.
     */
    private void loadLanguageList() {
        Map<String, String> languageMap = new HashMap<>();
        languageMap.put("English", "en");
        languageMap.put("Hindi", "hi");
        languageMap.put("French", "fr");
        languageMap.put("Spanish", "es");
        languageMap.put("Chinese", "zh");
        languageMap.put("Arabic", "ar");
        languageMap.put("Croatian", "hr");
        languageMap.put("Slovak", "sk");
        languageMap.put("Portuguese", "pt");
        languageMap.put("German", "de");
        languageMap.put("Romanian ", "ro");
        languageMap.put("Italian", "it");
        languageMap.put("Dutch", "nl");
        languageMap.put("Hebrew", "iw");
        languageMap.put("Turkish", "tr");
        languageMap.put("Russian", "ru");
        languageMap.put("Czech", "cs");
        languageMap.put("Hungarian", "hu");
        // Keys are copied into a list so index i names the same entry for both the name lookup and
        // the list position.
        ArrayList<String> keys = new ArrayList<>(languageMap.keySet());
        languageList = new ArrayList<>();
        for (int i = 0; i < keys.size(); i++) {
            LanguageModel languageModel = new LanguageModel();
            languageModel.setName(keys.get(i));
            languageModel.setCode(languageMap.get(keys.get(i)));
            // If more than one entry matched, the last would win; with no match the index is left
            // unchanged.
            if (MyApplication.getInstance().getPrefManager().getLanguageCode().equals(languageModel.getCode())) {
                selectedLanguageIndex = i;
            }

            languageList.add(languageModel);
        }
    }

    /**
     * Shows languageList in the adapter. A click marks the language page as shown and first run as
     * done, then advances. If the chosen code differs from the stored one, it stores the code and
     * either applies the locale at once, outside a settings launch, or asks to restart, in a
     * settings launch.
     */
    private void setupLanguageRecycler() {
        languageAdapter = new LanguageAdapter(requireContext(), languageList, new LanguageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(LanguageAdapter.LanguageViewHolder holder, int position) {
                LanguageModel language = languageList.get(position);
                String prefCodeLang = MyApplication.getInstance().getPrefManager().getLanguageCode();
                MyApplication.getInstance().getPrefManager().setLanguageSelectionShown(true);
                MyApplication.getInstance().getPrefManager().setFirstRunDone(true);
                // Advances before any locale change, so the page moves even when the stored code
                // already matches.
                goToNextPage();

                // Picking the current language does nothing beyond the flags and the page advance
                // above.
                if (!prefCodeLang.equals(language.getCode())) {
                    MyApplication.getInstance().getPrefManager().setLanguageCode(language.getCode());
                    if (!isSettingsLaunch) {
                        NavigationUtil.applyLocale(requireContext(), language.getCode());
                    } else {
                        showConfirmDialog();
                    }
                }

            }
        });

        // Two-column vertical grid.
        languageRecycler.setLayoutManager(new GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false));
        languageRecycler.setAdapter(languageAdapter);


        // Scroll to the currently selected language
        if (selectedLanguageIndex != -1) {
            // Scrolls so the language matching the stored code is in view.
            languageRecycler.scrollToPosition(selectedLanguageIndex);
        }
        // These flags are set as soon as the list is built, not only when a language is tapped.
        MyApplication.getInstance().getPrefManager().setLanguageSelectionShown(true);
        MyApplication.getInstance().getPrefManager().setFirstRunDone(true);
    }

    /**
     * The positive button restarts the app through CommonMethods.restartApp. The new code is
     * stored before this dialog is shown, so the negative button leaves it stored without
     * restarting.
     */
    private void showConfirmDialog() {
        DialogUtils.showProfileConfirm(requireContext(), new DialogCallbacks.ProfileConfirmCallback() {
            @Override
            public void onPositiveClick(Dialog dialog) {

                CommonMethods.restartApp(requireContext());
            }

            @Override
            public void onNegativeClick(Dialog dialog) {

            }
        });

    }

    /**
     * Returns the text of the start button.
     */
    public final CharSequence getButtonText() {
        return buttonText;
    }

    /**
     * Returns a custom color for the title in a page.
     */
    @ColorInt
    public final int getTitleColor() {
        return titleColor;
    }

    /**
     * Returns a custom color for the description in a page.
     */
    @ColorInt
    public final int getDescriptionColor() {
        return descriptionColor;
    }

    /**
     * Returns a custom color for the dots in paging indicator in a page.
     */
    @ColorInt
    public final int getDotColor() {
        return dotColor;
    }

    /**
     * Returns a custom color for the arrow in paging indicator in a page.
     */
    @ColorInt
    public final int getArrowColor() {
        return arrowColor;
    }

    /**
     * Returns a custom color for the background of arrow in paging indicator in a page.
     */
    @ColorInt
    public final int getArrowBackgroundColor() {
        return arrowBackgroundColor;
    }

    /**
     * Sets the text that will appear on the button at the end onboarding.
     */
    public void setButtonText(CharSequence text) {
        // Stored and flagged so onCreateView can apply it later; it is applied at once if the view
        // already exists.
        buttonText = text;
        hasCustomButtonText = true;
        if (startButton != null) {
            ((Button) startButton).setText(text);
        }
    }

    /**
     * Sets the color of title.
     */
    public void setTitleColor(@ColorInt int color) {
        // Applied immediately when the title view exists; otherwise onCreateView applies it
        // through hasTitleColor.
        titleColor = color;
        hasTitleColor = true;
        if (titleView != null) {
            titleView.setTextColor(color);
        }
    }

    /**
     * Sets the color of description. It is applied when the view is created.
     */
    public void setDescriptionColor(@ColorInt int color) {
        // Only stored; onCreateView applies it the next time the view is created.
        descriptionColor = color;
        hasDescriptionColor = true;
    }

    /**
     * Sets the color of dots in paging indicator.
     */
    @SuppressLint("RestrictedApi")
    public void setDotColor(@ColorInt int color) {
        // Applied at once to an existing indicator, and otherwise in onCreateView.
        dotColor = color;
        hasDotColor = true;
        if (pagingIndicator != null) {
            pagingIndicator.setDotBackgroundColor(color);
        }
    }

    /**
     * Sets the background color for the arrow in paging indicator.
     */
    @SuppressLint("RestrictedApi")
    public void setArrowBackgroundColor(@ColorInt int color) {
        // Applied at once to an existing indicator, and otherwise in onCreateView.
        arrowBackgroundColor = color;
        hasArrowBackgroundColor = true;
        if (pagingIndicator != null) {
            pagingIndicator.setArrowBackgroundColor(color);
        }
    }

    /**
     * Sets the arrow color of the pagination indicator.
     */
    @SuppressLint("RestrictedApi")
    public void setArrowColor(@ColorInt int color) {
        // The flag lets onCreateView apply the color when the indicator is created later.
        arrowColor = color;
        hasArrowColor = true;

        if (pagingIndicator != null) {
            pagingIndicator.setArrowColor(color);
        }
    }

    /**
     * Sets the icon resource id that will be displayed on pages.
     */
    public final void setIconResource(int resourceId) {
        // With no view yet, updatePageViews shows the icon later because iconResourceId is
        // nonzero.
        iconResourceId = resourceId;
        if (mainIconView != null) {
            mainIconView.setImageResource(resourceId);
            mainIconView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the icon resource id.
     */
    public final int getIconResourceId() {
        return iconResourceId;
    }

    /**
     * Sets the image resource to be used for the logo animation. The specified image will be shown
     * at the beginning of the logo animation.
     */
    public final void setLogoResourceId(int logoResourceId) {
        // Read when playLogoAnimation runs from onViewCreated, so it must be set before then to
        // take effect.
        this.logoResourceId = logoResourceId;
    }

    /**
     * Returns the resource id of the logo.
     */
    public final int getLogoResourceId() {
        return logoResourceId;
    }

    /**
     * Returns the logo animator used when no logo resource is set. The default returns null,
     * which means no logo animation is played.
     */
    @Nullable
    public Animator createLogoAnimator() {
        // Called only when logoResourceId is 0; returning null skips the logo step and goes
        // straight to the enter animation.
        return null;
    }

    public final boolean isLogoAnimationFinished() {
        return logoAnimationFinished;
    }

    /**
     * Returns the number of pages
     */
    public int getPageCount() {
        // The size of the titles list built in onCreateView, which is at least 1 once that has
        // run.
        return pages.size();
    }

    /**
     * Returns the current page.
     */
    public final int getCurrentPage() {
        return currentPage;
    }

    /**
     * Called when page has changed.
     */
    public void onPageChanged(int newPage, int previousPage) {
    }

    /**
     * Returns the title of the page at the given index, or an empty string if there is no such
     * page.
     */
    public String getPageTitle(int pageIndex) {
        // An index at or past the end gives an empty title; for example, index 3 with 3 pages
        // returns "".
        if (pageIndex >= pages.size()) {
            return "";
        }
        return pages.get(pageIndex);
    }

    /**
     * Subclasses must return a description to display for each valid page in the range [0,
     * getPageCount() - 1].
     */
    public abstract CharSequence getDescription(int pageIndex);

    /**
     * Subclasses must return a background view. The view will be added to
     * R.id.background_container.
     */
    @Nullable
    public abstract View createBackgroundView(LayoutInflater inflater, ViewGroup container);

    /**
     * Subclasses must return a content view. The view will be added to R.id.content_container.
     *
     * @param inflater           Inflater which inflates the content view.
     * @param container          Parent of the content view.
     * @param titleOfCurrentPage The current title of the page.
     */
    @Nullable
    public abstract View createContentView(LayoutInflater inflater,
                                           ViewGroup container, CharSequence titleOfCurrentPage);

    /**
     * Subclasses must return a foreground view. The view will be added to
     * R.id.foreground_container.
     */
    @Nullable
    public abstract View createForegroundView(LayoutInflater inflater, ViewGroup container);


    /**
     * Default implementation loads the description enter animation to be played together with
     * the enter animation, subclasses can override for their custom implementation.
     */
    public Animator createDescriptionEnterAnimator() {
        // runEnterAnimation targets this animator at animatedLayout, not at descriptionView.
        return AnimatorInflater.loadAnimator(getContext(), R.animator.lb_onboarding_description_enter);
    }

    /**
     * Default implementation loads the title enter animation to be played together with the
     * enter animation, subclasses can override for their custom implementation.
     */
    public Animator createTitleEnterAnimator() {
        // runEnterAnimation targets this animator at titleView.
        return AnimatorInflater.loadAnimator(getContext(), R.animator.lb_onboarding_title_enter);
    }

    /**
     * Default implementation returns null, which has no extra animation to play except those
     * defined above. Subclass can override this.
     */
    @Nullable
    public Animator createExtraEnterAnimator() {
        // Added to the enter set without a target, so an override must set its own target.
        return null;
    }

    /**
     * Children should override this method to change the onboarding theme. Returning -1 uses the
     * theme from the onboardingTheme attribute.
     */
    public int getOnboardingThemeResId() {
        // The -1 sentinel tells initThemeWrapper to resolve the onboardingTheme attribute instead.
        return -1;
    }

    /**
     * Returns true only when it has started an animator, whose end listener then sets
     * logoAnimationFinished and runs the enter animation. It returns false when detached or when
     * there is no animator, and the caller then does both itself.
     */
    public boolean playLogoAnimation() {
        final Context context = getContext();
        if (context == null) {
            return false;
        }
        final Animator animator;
        if (logoResourceId != 0) {
            logoView.setVisibility(View.VISIBLE);
            logoView.setImageResource(logoResourceId);
            final Animator enter = AnimatorInflater.loadAnimator(context,
                    R.animator.lb_onboarding_logo_enter);
            final Animator exit = AnimatorInflater.loadAnimator(context,
                    R.animator.lb_onboarding_logo_exit);
            // The exit starts 1333 ms after the enter animator ends, because the two play in
            // sequence.
            exit.setStartDelay(LOGO_EXIT_DELAY_MS);
            animator = new AnimatorSet();
            ((AnimatorSet) animator).playSequentially(enter, exit);
            // Setting the target on the set passes logoView to both child animators.
            animator.setTarget(logoView);
        } else {
            animator = createLogoAnimator();
        }
        if (animator != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (context != null) {
                        logoAnimationFinished = true;
                        startEnterAnimation();
                    }
                }
            });
            animator.start();
            return true;
        }
        return false;
    }

    /**
     * Overridable entry point; the default runs the enter animation without forcing a replay.
     */
    public void startEnterAnimation() {
        runEnterAnimation(false);
    }

    /**
     * Always refreshes the page views. Unless the enter animation already finished and immediate
     * is false, it then plays the indicator, title, description and optional extra animators
     * together.
     */
    public final void runEnterAnimation(boolean immediate) {
        final Context context = getContext();
        if (context == null) {
            // Not attached, nothing to animate
            return;
        }
        // Runs even when the animation is skipped, so a restored fragment still shows the current
        // page's views and texts.
        updatePageViews();

        if (enterAnimationFinished && !immediate) {
            return;
        }

        List<Animator> anims = new ArrayList<>();
        final Animator pagerAnim = AnimatorInflater.loadAnimator(context,
                R.animator.lb_onboarding_page_indicator_enter);
        // With a single page, such as pages holding only the all-set title, the explore layout
        // animates in place of the indicator.
        pagerAnim.setTarget(getPageCount() <= 1 ? exploreLayout : pagingIndicator);
        anims.add(pagerAnim);
        Animator anim = createTitleEnterAnimator();
        if (anim != null) {
            anim.setTarget(titleView);
            anims.add(anim);
        }
        anim = createDescriptionEnterAnimator();
        if (anim != null) {
            anim.setTarget(animatedLayout);
            anims.add(anim);
        }
        anim = createExtraEnterAnimator();
        if (anim != null) {
            anims.add(anim);
        }
        if (anims.isEmpty()) {
            return;
        }

        // Kept in the field so animatePageChange can end it before starting a page transition.
        currentAnimatorSet = new AnimatorSet();
        currentAnimatorSet.playTogether(anims);
        currentAnimatorSet.start();
        currentAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                enterAnimationFinished = true;
            }
        });
        // Focus returns to the indicator so key navigation works once the animation starts.
        pagingIndicator.requestFocus();
    }

    /*
     * Go to previous page and play animations. No-op if logo animation has not finished.
     */
    public void goToPreviousPage() {
        // Does nothing before the logo finishes or on page 0.
        int oldPage = currentPage;
        if (!logoAnimationFinished) {
            return;
        }
        if (currentPage > 0) {
            currentPage--;
            animatePageChange(oldPage);
        }
    }

    /*
     * Go to next page and play animations. No-op if logo animation has not finished.
     */
    public void goToNextPage() {
        int oldPage = currentPage;
        if (!logoAnimationFinished) {
            return;
        }
        // At the last index nothing changes; for example, with 3 pages and currentPage 2 the call
        // returns without animating.
        if (currentPage < getPageCount() - 1) {
            currentPage++;
            animatePageChange(oldPage);
        }
    }

    /**
     * Called after the start button finished the onboarding activity.
     */
    public void onOnboardingFinished() {

    }

    /*
     * Animates the transition from the previous page to the current one.
     */
    @SuppressLint("RestrictedApi")
    private void animatePageChange(final int previousPage) {
        // AnimatorSet.end jumps the previous set to its final values and fires its end listeners,
        // so the previous page's text swap completes before this transition starts.
        if (currentAnimatorSet != null) {
            currentAnimatorSet.end();
        }
        // Moves the indicator dot with animation to the new index.
        pagingIndicator.onPageSelected(currentPage, true);

        final List<Animator> anims = new ArrayList<>();
        Animator anim;

        // Going forward, the old title and content slide out toward the start and the new ones
        // slide in from the end; going back mirrors this. Timeline: title out at 0 ms, content out
        // at 33, title in at 500, content in at 533, each lasting 417 ms, so the content finishes
        // leaving at 450 ms.
        if (previousPage < getCurrentPage()) { // Going forward
            // Title animation
            anims.add(createSlideFadeAnimator(titleView, false, Gravity.START, 0));
            // Content animation
            anims.add(anim = createSlideFadeAnimator(animatedLayout, false, Gravity.START, ITEM_STAGGER_DELAY_MS));
            // Add all new page modules to enter animation
            anims.add(createSlideFadeAnimator(titleView, true, Gravity.END, TEXT_ANIMATION_DELAY_MS));
            anims.add(createSlideFadeAnimator(animatedLayout, true, Gravity.END,
                    TEXT_ANIMATION_DELAY_MS + ITEM_STAGGER_DELAY_MS));
        } else { // Going backward
            // Title animation
            anims.add(createSlideFadeAnimator(titleView, false, Gravity.END, 0));
            // Content animation
            anims.add(anim = createSlideFadeAnimator(animatedLayout, false, Gravity.END, ITEM_STAGGER_DELAY_MS));
            // Add all new page modules to enter animation
            anims.add(createSlideFadeAnimator(titleView, true, Gravity.START, TEXT_ANIMATION_DELAY_MS));
            anims.add(createSlideFadeAnimator(animatedLayout, true, Gravity.START,
                    TEXT_ANIMATION_DELAY_MS + ITEM_STAGGER_DELAY_MS));
        }
        // The texts and inline layouts are swapped when the content-exit animator ends, around 450
        // ms in, while the view is invisible and before the enter animators start at 500 ms.
        final int nextPage = getCurrentPage();
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // In the middle of animation swipe in the new page views
                titleView.setText(getPageTitle(nextPage));
                updateBootOptionTitle(getPageTitle(currentPage));
                updateDeviceTypeTitle(getPageTitle(currentPage));
                updateLanguageTitle(getPageTitle(currentPage));
                updateAllSetTitle(getPageTitle(currentPage));
                descriptionView.setText(getDescription(nextPage));
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });

        Context context = getContext();
        // Arriving on the last page shows the start button and explore layout, fades the indicator
        // out and sets it to GONE at the end, and fades the explore layout in.
        if (getCurrentPage() == getPageCount() - 1) {
            // Fade out indicator and fade in start button
            startButton.setVisibility(View.VISIBLE);
            exploreLayout.setVisibility(View.VISIBLE);
            Animator fadeOutAnimator = AnimatorInflater.loadAnimator(context,
                    R.animator.lb_onboarding_page_indicator_fade_out);
            fadeOutAnimator.setTarget(pagingIndicator);
            fadeOutAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    pagingIndicator.setVisibility(View.GONE);
                }
            });
            anims.add(fadeOutAnimator);
            anim = AnimatorInflater.loadAnimator(context, R.animator.lb_onboarding_start_button_fade_in);
            anim.setTarget(exploreLayout);
            anims.add(anim);
        } else if (previousPage == getPageCount() - 1) {
            // Fade in indicator and fade out start button, start button will be visible on next
            // page.
            pagingIndicator.setVisibility(View.VISIBLE);
            Animator fadeInAnimator = AnimatorInflater.loadAnimator(context,
                    R.animator.lb_onboarding_page_indicator_fade_in);
            fadeInAnimator.setTarget(pagingIndicator);
            anims.add(fadeInAnimator);
            Animator fadeOutAnimator = AnimatorInflater.loadAnimator(context,
                    R.animator.lb_onboarding_start_button_fade_out);
            fadeOutAnimator.setTarget(exploreLayout);
            fadeOutAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    exploreLayout.setVisibility(View.GONE);
                }
            });
            anims.add(fadeOutAnimator);
        }

        // Everything plays together, and the start delays set above give the order; onPageChanged
        // is called right after start, before the text swap.
        currentAnimatorSet = new AnimatorSet();
        currentAnimatorSet.playTogether(anims);
        currentAnimatorSet.start();
        onPageChanged(currentPage, previousPage);
    }

    /*
     * Update page related views with the current page information.
     */
    @SuppressLint("RestrictedApi")
    public void updatePageViews() {
        // Hides the logo, shows the icon if one is set, and adds each non-null subclass view to
        // its container, making that container visible.
        logoView.setVisibility(View.GONE);
        if (iconResourceId != 0) {
            mainIconView.setImageResource(iconResourceId);
            mainIconView.setVisibility(View.VISIBLE);
        }
        final View root = getView();
        final LayoutInflater inflater = cloneInflaterWithTheme(LayoutInflater.from(getContext()));
        final ViewGroup backgroundContainer = root
                .findViewById(R.id.background_container);
        View backgroundView = createBackgroundView(inflater, backgroundContainer);
        if (backgroundView != null) {
            backgroundContainer.setVisibility(View.VISIBLE);
            backgroundContainer.addView(backgroundView);
        }
        final ViewGroup contentContainer = root.findViewById(R.id.content_container);
        View contentView = createContentView(inflater, contentContainer, getPageTitle(currentPage));
        if (contentView != null) {
            contentContainer.setVisibility(View.VISIBLE);
            contentContainer.addView(contentView);
        }
        final ViewGroup foregroundContainer = root
                .findViewById(R.id.foreground_container);
        View foregroundView = createForegroundView(inflater, foregroundContainer);
        if (foregroundView != null) {
            foregroundContainer.setVisibility(View.VISIBLE);
            foregroundContainer.addView(foregroundView);
        }
        root.findViewById(R.id.page_container).setVisibility(View.VISIBLE);
        root.findViewById(R.id.content_container).setVisibility(View.VISIBLE);
        // Display step indicators if we have more than one page
        if (getPageCount() > 1) {
            pagingIndicator.setPageCount(getPageCount());
            pagingIndicator.onPageSelected(currentPage, false);
        }
        // The last page shows the start button and explore layout; any other page shows the
        // indicator.
        if (currentPage == getPageCount() - 1) {
            startButton.setVisibility(View.VISIBLE);
            exploreLayout.setVisibility(View.VISIBLE);
        } else {
            pagingIndicator.setVisibility(View.VISIBLE);
        }
        titleView.setText(getPageTitle(currentPage));
        // The current title decides which inline option layout is visible; each update method
        // hides its own layout on a mismatch.
        updateBootOptionTitle(getPageTitle(currentPage));
        updateDeviceTypeTitle(getPageTitle(currentPage));
        updateLanguageTitle(getPageTitle(currentPage));
        updateAllSetTitle(getPageTitle(currentPage));
        descriptionView.setText(getDescription(currentPage));
    }

    /**
     * Both sides are lowercased with Locale.ROOT and then compared ignoring case, so only the
     * letters matter; a mismatch sets the layout to GONE.
     */
    public final void updateBootOptionTitle(CharSequence title) {
        if (title.toString().toLowerCase(Locale.ROOT).equalsIgnoreCase(bootOptionTitle.toLowerCase(Locale.ROOT))) {
            Log.e(LOG_TAG, "handleDeviceTypeOption: OPTION_1_BOOT found");
            bootOptionLayout.setVisibility(View.VISIBLE);
        } else {
            bootOptionLayout.setVisibility(View.GONE);
        }
    }

    public final void updateDeviceTypeTitle(CharSequence title) {
        // Shows the device type layout only when the current title equals deviceTypeOption,
        // ignoring case.
        if (title.toString().toLowerCase(Locale.ROOT).equalsIgnoreCase(deviceTypeOption.toLowerCase(Locale.ROOT))) {
            deviceTypeLayout.setVisibility(View.VISIBLE);
            Log.e(LOG_TAG, "handleDeviceTypeOption: device type found");
        } else {
            deviceTypeLayout.setVisibility(View.GONE);
        }
    }

    public final void updateLanguageTitle(CharSequence title) {
        // Shows the language grid only when the current title equals languageOption, ignoring
        // case.
        if (title.toString().toLowerCase(Locale.ROOT).equalsIgnoreCase(languageOption.toLowerCase(Locale.ROOT))) {
            Log.e(LOG_TAG, "handleDeviceTypeOption: OPTION_3_LANGUAGE found");
            languageSelectionLayout.setVisibility(View.VISIBLE);
        } else {
            languageSelectionLayout.setVisibility(View.GONE);
        }
    }

    public final void updateAllSetTitle(CharSequence title) {
        // Each time the all-set title matches, the raw success animation is loaded and played from
        // the start; on any other page it is cancelled.
        if (title.toString().toLowerCase(Locale.ROOT).equalsIgnoreCase(allSetTitle.toLowerCase(Locale.ROOT))) {
            Log.e(LOG_TAG, "handleDeviceTypeOption: OPTION_3_LANGUAGE found");
            allSetLayout.setVisibility(View.VISIBLE);
            animationView.setAnimation(R.raw.success);
            animationView.playAnimation();
        } else {
            allSetLayout.setVisibility(View.GONE);
            animationView.cancelAnimation();
        }
    }

    /**
     * With -1 it resolves onboardingTheme from the current theme, and if that attribute is absent
     * themeWrapper keeps its previous value, null on first use; any other id is used directly.
     */
    private void initThemeWrapper() {
        final Context context = getContext();
        final int themeResId = getOnboardingThemeResId();
        if (themeResId == -1) {
            TypedValue outValue = new TypedValue();
            if (context.getTheme()
                    .resolveAttribute(R.attr.onboardingTheme, outValue, true)) {
                themeWrapper = new ContextThemeWrapper(context, outValue.resourceId);
            }
        } else {
            themeWrapper = new ContextThemeWrapper(context, themeResId);
        }
    }

    private LayoutInflater cloneInflaterWithTheme(LayoutInflater inflater) {
        // With no theme wrapper the given inflater is returned as is; otherwise a copy bound to
        // the themed context is returned.
        return themeWrapper == null ? inflater : inflater.cloneInContext(themeWrapper);
    }

    /**
     * isForward means the view is entering, not the direction of travel. isEnd turns relative
     * gravity into a physical side using the view's own layout direction. For example, on a
     * left-to-right forward change, the exit call with START slides from 0 to -offset, and the
     * enter call with END slides from +offset to 0.
     */
    private Animator createSlideFadeAnimator(View view, boolean isForward, int gravityStart,
                                             long startDelay) {
        final boolean ltr = getView().getLayoutDirection() == View.LAYOUT_DIRECTION_LTR;
        final boolean isEnd = (ltr && gravityStart == Gravity.END)
                || (!ltr && gravityStart == Gravity.START)
                || (gravityStart == Gravity.RIGHT);
        final Animator fadeAnimator;
        final Animator slideAnimator;
        if (isForward) {
            fadeAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f);
            slideAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X,
                    isEnd ? sSlideOffsetPx : -sSlideOffsetPx, 0.0f);
            fadeAnimator.setInterpolator(sDecelerateInterpolator);
            slideAnimator.setInterpolator(sDecelerateInterpolator);
        } else {
            fadeAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 1.0f, 0.0f);
            slideAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0.0f,
                    isEnd ? sSlideOffsetPx : -sSlideOffsetPx);
            fadeAnimator.setInterpolator(sAccelerateInterpolator);
            slideAnimator.setInterpolator(sAccelerateInterpolator);
        }
        fadeAnimator.setDuration(ANIMATION_DURATION_MS);
        fadeAnimator.setTarget(view);
        slideAnimator.setDuration(ANIMATION_DURATION_MS);
        slideAnimator.setTarget(view);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(fadeAnimator, slideAnimator);
        // A delay is applied only when positive, so 0 starts the set immediately.
        if (startDelay > 0) {
            set.setStartDelay(startDelay);
        }
        return set;
    }

}
