/*
 * Shows the language slide: a list of supported languages, a reset-to-English button, and either a
 * back or a next button depending on login state. Every onResume refreshes the login flag and
 * button visibility, rebuilds the list from a fixed name-to-code map and creates a new adapter.
 * Picking a language stores its code; a logged-out user gets the locale changed at once, while a
 * logged-in user is asked to confirm an app restart. Next marks the intro complete and may open
 * the login screen.
 */
package com.zalnotec.androidx.videoplayer.fragments.introslider;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.introScreen.SlideFragment;
import com.zalnotec.androidx.videoplayer.introScreen.parallax.ParallaxLinearLayout;
import com.zalnotec.androidx.videoplayer.models.LanguageModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.HashMap;

import app.common.NavigationUtil;

import app.annotations.Nullable;

import app.helper.CommonMethods;
import app.helper.DialogUtils;
import app.helper.DialogCallbacks;

import adapters.LanguageAdapter;

public class CustomSlideForLaunguage extends SlideFragment implements View.OnClickListener {
    public static final String TAG = "CustomSlideForLaunguage";
    /**
     * Position of the stored language code in the most recently built list; it changes only when a
     * code matches, so it starts at 0.
     */
    public int selectedIndex;
    public OnLanguageSelectedListener listener;
    public RecyclerView recyclerView;
    public ParallaxLinearLayout parallaxLayout;

    public TextView resetButton, backButton, nextButton;

    public LanguageAdapter adapter;

    /**
     * Cached by updateButtonVisibility and read by the tap and reset handlers to choose between
     * changing the locale directly and asking for a restart.
     */
    public boolean loggedIn;
    public Context context;
    public ArrayList<LanguageModel> languages;

    public interface OnLanguageSelectedListener {
        void onLanguageSelected(String elementClicked);
    }

    public CustomSlideForLaunguage() {
    }

    public CustomSlideForLaunguage(OnLanguageSelectedListener adapterInterface) {
        this.listener = adapterInterface;
    }

    /**
     * Logged-out users see only next, to carry on with the intro; logged-in users see only back,
     * which finishes the activity.
     */
    private void updateButtonVisibility() {
        loggedIn = MyApplication.getInstance().getPrefManager().isLoggedIn();
        if (!loggedIn) {
            backButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_forlaungaugae, container, false);
        context = getContext();
        parallaxLayout = view.findViewById(R.id.layout);
        parallaxLayout.setBackgroundResource(R.drawable.app_bg);
        bindViews(view);

        return view;
    }

    /**
     * Order matters: loggedIn is refreshed before any tap handler reads it, and the language list
     * must exist before setupRecycler hands it to the adapter.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: called");
        updateButtonVisibility();
        loadLanguages();
        setupRecycler();
    }

    private void loadLanguages() {
        HashMap<String, String> languageMap = new HashMap<>();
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

        // The list order follows the HashMap's iteration order rather than the order the entries
        // were put in above, so list positions can differ from the order written here.
        ArrayList<String> languageNames = new ArrayList<>(languageMap.keySet());
        languages = new ArrayList<>();
        for (int i = 0; i < languageNames.size(); i++) {
            LanguageModel language = new LanguageModel();
            language.setName(languageNames.get(i));
            language.setCode(languageMap.get(languageNames.get(i)));
            // Example: with fr stored, selectedIndex becomes French's position in this list; if no
            // code matches, the value from an earlier load, or 0, is kept.
            if (MyApplication.getInstance().getPrefManager().getLanguageCode().equals(language.getCode())) {
                selectedIndex = i;
            }
            languages.add(language);
        }
    }

    private void bindViews(View view) {
        recyclerView = view.findViewById(R.id.recycler_language);
        resetButton = view.findViewById(R.id.tv_btn_reset);
        backButton = view.findViewById(R.id.tv_btn_back);
        nextButton = view.findViewById(R.id.tv_btn_next);
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
    }

    private void setupRecycler() {
        // The handler first reports an rv selection to the listener, even when the tapped language
        // is already the current one, and in that case changes nothing else.
        adapter = new LanguageAdapter(context, languages, (holder, position) -> {
            LanguageModel language = languages.get(position);
            String currentCode = MyApplication.getInstance().getPrefManager().getLanguageCode();
            if (listener != null)
                listener.onLanguageSelected("rv");

            if (!currentCode.equals(language.getCode())) {
                // The code is saved before the dialog, and a negative answer does nothing, so
                // declining the restart still keeps the new code.
                MyApplication.getInstance().getPrefManager().setLanguageCode(language.getCode());
                if (!loggedIn)
                    NavigationUtil.changeLocale(CustomSlideForLaunguage.this.context, language.getCode());
                else
                    showPermissionDialog();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        if (selectedIndex != -1) {
            recyclerView.scrollToPosition(selectedIndex);
        }
        // A direct report is sent each time the list is rebuilt, which happens on every resume.
        if (listener != null)
            listener.onLanguageSelected("direct");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_btn_reset) {
            // Reset does nothing when the stored code is already en; for a logged-out user it only
            // refreshes the list rows, without calling changeLocale as a list tap does.
            if (!MyApplication.getInstance().getPrefManager().getLanguageCode().equals("en")){
                MyApplication.getInstance().getPrefManager().setLanguageCode("en");
                if (!loggedIn) {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    showPermissionDialog();
                }
            }
        } else if (id == R.id.tv_btn_back) {
            Objects.requireNonNull(getActivity()).finish();
        } else if (id == R.id.tv_btn_next) {
            // Handle next action
            onNextClick();
        }
    }

    private void showPermissionDialog() {
        DialogUtils.showConfirmDialog(context,
                new DialogCallbacks.OnDialogButtonListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        CommonMethods.restartApp(context);
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog) {
                    }
                });
    }

    /**
     * The intro is marked complete and the app type logged before the check, so a non-matching
     * type leaves the user on this slide with the flag already set.
     */
    private void onNextClick() {
        Log.e(TAG, "onNextClick: CustomSlideForLaunguage called");
        MyApplication.getInstance().getPrefManager().setIntroCompleted(true);
        String appType = MyApplication.getInstance().getPrefManager().getAppType();
        UtilMethods.logEvent("login123_app_type111", String.valueOf(appType));

        Intent intent = null;
        if (appType != null && appType.equalsIgnoreCase("Purple IPTV")) {
            intent = new Intent(context, CustomLoginActivity.class);
        }

        // Only one app type value opens a screen; after the login screen starts, the host activity
        // is finished so back does not return to the intro.
        if (intent != null) {
            startActivity(intent);
            ((Activity) context).finish();
        }
    }

    @Override
    public int getBackgroundColor() {
        return R.color.selected_color;
    }

    @Override
    public boolean isPolicyRespected() {
        return true;
    }

    @Override
    public int getButtonsColor() {
        return R.color.selected_color;
    }
}
