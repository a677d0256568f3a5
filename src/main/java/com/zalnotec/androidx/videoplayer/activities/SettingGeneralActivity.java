/*
 * Shows a tabbed general-settings screen. onCreate binds the views and then reads the
 * "connectionInfoModel" extra; only when that extra is present does it set up the header, build
 * the fragment pages and style the tabs. setupFragments fills tabTitles and the pager adapter
 * together, one title per fragment and in the same order, so tab i in setupTabs gets title i. The
 * catchup and P2P pages appear only when the remote config and UtilMethods checks allow them. A
 * public restartRequired flag makes both back paths ask whether to restart through SplashActivity
 * before this screen closes.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bigsmoke.main.player.R;
import com.google.android.material.tabs.TabLayout;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.fragments.GeneralSettingPlaybackSettingFragment;
import com.zalnotec.androidx.videoplayer.fragments.GeneralSetting_AppBgFragment;
import com.zalnotec.androidx.videoplayer.fragments.GeneralSetting_AutoUpdatesFragment;
import com.zalnotec.androidx.videoplayer.fragments.GeneralSetting_AutostartFragment;
import com.zalnotec.androidx.videoplayer.fragments.GeneralSetting_CatchupSettingFragment;
import com.zalnotec.androidx.videoplayer.fragments.GeneralSetting_EPGFragment;
import com.zalnotec.androidx.videoplayer.fragments.GeneralSetting_OtherFragment;
import com.zalnotec.androidx.videoplayer.fragments.GeneralSetting_P2PFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.PageHeaderView;

import java.util.ArrayList;

import app.activity.BaseActivity;
import app.common.Analytics2;
import app.helper.DialogCallbacks;
import app.helper.DialogUtils;
import adapters.TabPagerAdapter;

public class SettingGeneralActivity extends BaseActivity
{
    public static final String TAG = "SettingGeneralActivity";
    public SettingGeneralActivity activity;
    public PageHeaderView headerView;
    public String title;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public TabPagerAdapter pagerAdapter;
    public ArrayList<String> tabTitles;
    public ProgressBar progressBar;
    public TextView noDataText;
    public LinearLayout dataLayout;
    public String pendingText = "";
    public ConnectionInfoModel connectionInfo;
    /**
     * Returns the activity field of the given instance. onCreate sets that field to the instance
     * itself, so a call with SettingGeneralActivity.this gives back the running activity.
     */
    public static SettingGeneralActivity getActivity(SettingGeneralActivity homeActivity)
    {
        return homeActivity.activity;
    }
    public boolean restartRequired = false;
    public void  onBackClick(View view){
        // The flag is cleared before the dialog opens, so a later back tap finishes at once
        // instead of prompting again. Positive starts SplashActivity and then finishes this
        // screen; negative only finishes it.
        if(restartRequired){
            restartRequired = false;
            DialogUtils.showConfirmDialog(activity, new DialogCallbacks.OnDialogButtonListener() {
                @Override
                public void onPositiveClick(Dialog dialog) {
                    startActivity(new Intent(getActivity(SettingGeneralActivity.this), SplashActivity.class));
                    getActivity(SettingGeneralActivity.this).finish();
                }
                @Override
                public void onNegativeClick(Dialog dialog) {
                    getActivity(SettingGeneralActivity.this).finish();
                }
            }, getString(R.string.restart_instruction));
        }else{
            activity.finish();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // bindViews looks up header_view, tabLayout, viewPager and the other ids in this layout,
        // so it must run after this call.
        setContentView(R.layout.activity_universal_search_history_live);
        // Set before bindViews and loadConnectionInfo, because tab inflation and the confirm
        // dialogs use this field as their context.
        activity = this;
        UtilMethods.setupWindow(this);

        Analytics2.getInstance().logEvent("ACTIVITY ","SettingGeneral");

        bindViews();
        // Runs last because setupHeader and setupTabs use the views that bindViews has just bound.
        loadConnectionInfo();
    }
    @Override
    public void onBackPressed() {
        if(restartRequired){
            // Clearing the flag first matters: the negative button calls onBackPressed again, and
            // that call now takes the else branch and does a normal back instead of showing the
            // dialog in a loop.
            restartRequired = false;
            DialogUtils.showConfirmDialog(activity, new DialogCallbacks.OnDialogButtonListener() {
                @Override
                public void onPositiveClick(Dialog dialog) {
                    startActivity(new Intent(getActivity(SettingGeneralActivity.this), SplashActivity.class));
                    getActivity(SettingGeneralActivity.this).finish();
                }
                @Override
                public void onNegativeClick(Dialog dialog) {
                    onBackPressed();
                }
            }, getString(R.string.restart_instruction));
        }else{
            super.onBackPressed();
        }
    }
    /***
     * This function loads connection info.
     */
    private void loadConnectionInfo()
    {
        connectionInfo = getIntent().getParcelableExtra("connectionInfoModel");
        // Without the extra, the header, fragments and tabs are never set up, and the pager is
        // left with no adapter.
        if(connectionInfo != null)
        {
            setupHeader();
        }
    }
    /***
     * this function binds the layout views with xml
     */
    private void bindViews()
    {
        headerView = findViewById(R.id.header_view);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        progressBar = findViewById(R.id.progressBar);
        noDataText = findViewById(R.id.text_no_data_found);
        dataLayout = findViewById(R.id.ll_data);
        // All three callbacks are empty, so page changes trigger no extra work.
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

    }
    /**
     * this function loads fragments to tabs
     */
    public void setupFragments()
    {
        // Fragments are added with empty titles; the visible tab names come from tabTitles through
        // the custom views that setupTabs builds.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        tabTitles =  new ArrayList<>();

        tabTitles.add("Auto Start");
        // Each tabTitles.add is paired with one addFragment. Both lists must keep the same length
        // and order, or setupTabs would put titles on the wrong tabs or ask for a tab that does
        // not exist.
        pagerAdapter.addFragment(new GeneralSetting_AutostartFragment().newInstance(), "");
        tabTitles.add("Auto Updates");
        pagerAdapter.addFragment(new GeneralSetting_AutoUpdatesFragment().newInstance(), "");
        tabTitles.add("TV Guide");
        pagerAdapter.addFragment(new GeneralSetting_EPGFragment().newInstance(), "");
        tabTitles.add("App Background");
        pagerAdapter.addFragment(new GeneralSetting_AppBgFragment().newInstance(), "");
        // The catchup page is optional and is added only when UtilMethods reports catchup as
        // enabled in the remote config.
        if(UtilMethods.isCatchupEnabled(MyApplication.getRemoteConfig())){
            tabTitles.add("Catchup Setting ");
            pagerAdapter.addFragment(new GeneralSetting_CatchupSettingFragment().newInstance(), "");
        }
        // The P2P page needs the config string to be non-null and equal to "true" in any letter
        // case, and P2P must not be blocked. The null check comes first so equalsIgnoreCase is
        // never called on null.
        if(MyApplication.getRemoteConfig().getIsp2penabled() != null
                && MyApplication.getRemoteConfig().getIsp2penabled().equalsIgnoreCase("true")
                && !UtilMethods.isP2pBlocked()){
            tabTitles.add("P2P Stream");
            pagerAdapter.addFragment(new GeneralSetting_P2PFragment().newInstance(), "");
        }
        tabTitles.add("PlayBack Setting");
        pagerAdapter.addFragment(new GeneralSettingPlaybackSettingFragment().newInstance(), "");
        tabTitles.add("Other Setting");
        pagerAdapter.addFragment(new GeneralSetting_OtherFragment().newInstance(), "");

        if(tabTitles.size()>0)
        {
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
            // The adapter is attached only in this branch, after every page has been added.
            viewPager.setAdapter(pagerAdapter);
            pagerAdapter.notifyDataSetChanged();
        }
        else
        {
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
        }
    }
    /***
     * this function loads tab layout
     */
    public void setupTabs()
    {
        // tabTitles stays null until setupFragments runs, so this guard skips tab styling if it is
        // called earlier.
        if(tabTitles != null && tabLayout != null)
        {
            // setupWithViewPager creates one tab per adapter page, so getTabAt(i) exists for each
            // index of tabTitles as long as both lists match.
            tabLayout.setupWithViewPager(viewPager);
            for(int i=0;i<tabTitles.size();i++)
            {
                // Inflated with no parent; the view's only job is to carry this tab's title text.
                View view = LayoutInflater.from(activity).inflate(R.layout.layout_search_tab, null);
                TextView textView = view.findViewById(R.id.tab_text);
                textView.setText(tabTitles.get(i));
                tabLayout.getTabAt(i).setCustomView(view);
            }
        }
    }
    public void setupHeader()
    {
        headerView.normalHeader.setVisibility(View.VISIBLE);
        headerView.searchHeader.setVisibility(View.GONE);
        headerView.searchIcon.setVisibility(View.GONE);
        headerView.preTitleText.setVisibility(View.GONE);
        headerView.helperView.setVisibility(View.GONE);
        headerView.dateText.setVisibility(View.GONE);
        headerView.timeText.setVisibility(View.GONE);
        headerView.headerMenuIcon.setVisibility(View.INVISIBLE);
        headerView.titleText.setText("General Setting");
        // The back icon goes through onBackClick, so it shows the same restart prompt as the
        // system back key.
        headerView.backIcon.setOnClickListener(view -> onBackClick(view));
        // setupFragments must come before setupTabs, because setupTabs reads tabTitles and needs
        // the adapter already attached to the pager.
        setupFragments();
        setupTabs();

    }
}
