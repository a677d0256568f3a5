/*
 * Shows a connection's live, 24/7, movie and series items as tabbed pages in one of three modes
 * chosen by the "media_type" extra: typed search, history or favourites. onCreate binds the views
 * and reads the extras, then configureForMediaType either wires the search box or starts one
 * SearchTask straight away. A SearchTask asks PlaylistRepository for BaseModels, sorts them by
 * runtime type into four lists, and on completion hands them to setupViewPager, which builds
 * parallel type and title lists and a fresh SearchPagerAdapter, after which setupTabLayout fits
 * custom tab views. selectedPosition follows the visible page so that onKeyDown can pass keys to
 * that page's fragment first.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bigsmoke.main.player.R;
import com.google.android.material.tabs.TabLayout;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.fragments.UniversalSearchHistoryLiveFragment;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.PageHeaderView;
import com.zalnotec.androidx.videoplayer.views.SearchEditTextView;
import com.microsoft.appcenter.analytics.Analytics;

import java.util.ArrayList;
import java.util.List;

import app.activity.BaseActivity;
import app.common.AppConstants;
import app.common.Analytics2;

import adapters.SearchPagerAdapter;

public class UniversalSearchHistoryLiveActivity extends BaseActivity {
    public static final String TAG = "UniversalSearchHistoryLiveActivity";
    public TextView noDataView;
    /**
     * Display titles for the pages, kept index-aligned with tabTypes.
     */
    public ArrayList<String> tabTitles;
    public PageHeaderView headerView;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public SearchPagerAdapter pagerAdapter;
    public ArrayList<VodModel> vodList;
    public ArrayList<SeriesModel> seriesList;
    /**
     * Read from the intent; the code checks for "universal_search", "universal_history" and
     * "universal_favourite".
     */
    public String mediaType;
    public LinearLayout dataLayout;
    public ConnectionInfoModel connectionInfo;
    public ProgressBar progressBar;
    /**
     * Set to this in onCreate and used as the Context for inflating views and reading strings.
     */
    public UniversalSearchHistoryLiveActivity instance;
    public String tabType = "";
    /**
     * Page type keys in page order, given to the adapter together with tabTitles.
     */
    public ArrayList<String> tabTypes = new ArrayList<>();
    public ArrayList<BaseModel> liveChannels = new ArrayList<>();
    public ArrayList<BaseModel> liveChannel247s = new ArrayList<>();
    public ArrayList<BaseModel> otherList = new ArrayList<>();
    /**
     * Index of the page shown now; onKeyDown reads it to find the fragment that gets key events.
     */
    public int selectedPosition = 0;
    public String searchQuery = "";

    /**
     * Requires setContentView to have run already, or every findViewById here returns null.
     */
    private void bindViews() {

        headerView = findViewById(R.id.header_view);

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        progressBar = findViewById(R.id.progressBar);
        noDataView = findViewById(R.id.text_no_data_found);
        dataLayout = findViewById(R.id.ll_data);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectedPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Needs setupViewPager to have set an adapter first, so that setupWithViewPager creates one
     * tab per page and getTabAt(i) finds a tab for each title.
     */
    private void setupTabLayout() {
        if (tabTitles != null && tabLayout != null) {
            tabLayout.setupWithViewPager(viewPager);
            for (int i = 0; i < tabTitles.size(); i++) {

                // Inflated with no parent because the view is handed to the tab as its custom
                // view.
                View tab = LayoutInflater.from(instance).inflate(R.layout.layout_search_tab, null);

                TextView tabTextView = tab.findViewById(R.id.tab_text);
                tabTextView.setText(tabTitles.get(i));
                tabLayout.getTabAt(i).setCustomView(tab);
            }
        }
    }

    /**
     * If either extra is missing, configureForMediaType is skipped and the layout keeps its
     * default visibility.
     */
    private void readIntentExtras() {
        connectionInfo = getIntent().getParcelableExtra("connectionInfoModel");
        mediaType = getIntent().getStringExtra("media_type");

        if (connectionInfo != null && mediaType != null) {
            configureForMediaType();
        }
    }

    @Override
    public void onBackPressed() {
        // getCurrentFocus may return null, and in that case the fall-through exit at the end is
        // used.
        if (instance.getCurrentFocus() != null) {
            // Back pressed on a result item moves focus to the search field instead of leaving the
            // screen.
            if (instance.getCurrentFocus().getId() == R.id.frame_vod ||
                    instance.getCurrentFocus().getId() == R.id.ll_live_channel_item) {
                headerView.searchEditText.requestFocus();
                return;
            } else if (instance.getCurrentFocus().getId() == R.id.et_search) {
                // The app-wide data object is cleared on each exit path before the activity
                // closes.
                MyApplication.getInstance().setDataobject(null);
                super.onBackPressed();
                return;
            }

        }
        MyApplication.getInstance().setDataobject(null);
        super.onBackPressed();

    }

    // ================= Lifecycle =================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_universal_search_history_live);
        // instance must be set before readIntentExtras, because configureForMediaType and the
        // tasks use it to read strings and open the repository.
        instance = this;

        Analytics2.getInstance().logEvent("ACTIVITY ", "Search");

        UtilMethods.applyActivityStyle(this);
        bindViews();
        readIntentExtras();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The current page's fragment gets the key first, and true is returned only when it
        // consumes the key.
        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
            if (pagerAdapter.getItem(selectedPosition) instanceof UniversalSearchHistoryLiveFragment) {
                UniversalSearchHistoryLiveFragment fragment =
                        (UniversalSearchHistoryLiveFragment) pagerAdapter.getItem(selectedPosition);

                if (fragment.handleKeyDown(keyCode, event)) {
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    public void configureForMediaType() {


        // Resets the shared selection index so each opening of this screen begins with nothing
        // selected.
        AppConstants.lastSelectedIndex = -1;

        String title = "";
        // mediaType is non-null here because readIntentExtras calls this only after checking it.
        if (mediaType.equals("universal_search")) {
            Analytics.trackEvent("Universal Search");
            headerView.normalHeader.setVisibility(View.GONE);
            headerView.searchHeader.setVisibility(View.VISIBLE);
            headerView.searchEditText.requestFocus();
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            title = instance.getString(R.string.str_search);

            headerView.searchBackIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Analytics2.getInstance().logClick(UniversalSearchHistoryLiveActivity.this, "Back");
                    finish();
                }
            });

            headerView.searchEditText.setSearchListener(new SearchEditTextView.SearchListener() {
                @Override
                public void onQueryChanged(CharSequence queryText) {


                    // Earlier posts are not removed, so each query change runs its own search one
                    // second after that change, using the text it was given.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            searchQuery = queryText.toString();
                            // An emptied query relaunches this screen in search mode and closes
                            // the current one, which removes the tabs of the previous results.
                            if (queryText.toString().equals("")) {

                                Intent intent = new Intent(instance, UniversalSearchHistoryLiveActivity.class);
                                intent.putExtra("connectionInfoModel", connectionInfo);
                                intent.putExtra("media_type", "universal_search");
                                startActivity(intent);
                                finish();
                            } else {
                                runSearch(queryText.toString());
                            }
                        }
                    }, 1000);

                }

            });
        } else {

            // Both history and favourite modes log this one event; any other mode value leaves the
            // title empty.
            Analytics.trackEvent("Universal Favourite");
            if (mediaType.equals("universal_favourite")) {
                title = instance.getString(R.string.str_favourites);
            } else if (mediaType.equals("universal_history")) {
                title = instance.getString(R.string.str_dashboard_recents);
            }

            headerView.normalHeader.setVisibility(View.VISIBLE);
            headerView.searchHeader.setVisibility(View.GONE);
            headerView.searchIcon.setVisibility(View.GONE);

            headerView.preTitleText.setVisibility(View.GONE);
            headerView.helperView.setVisibility(View.GONE);
            headerView.dateText.setVisibility(View.GONE);
            headerView.timeText.setVisibility(View.GONE);


            // The empty query is ignored in history and favourite modes, because doInBackground
            // reads the query only for search.
            new SearchTask("").execute2();

        }

        headerView.titleText.setText(title);

    }

    /**
     * Adds page types in the fixed order live, 24_7, movie, series, one for each non-empty list,
     * and tabType ends as the last one added. For example, empty live lists, 3 movies and 2 series
     * give [movie, series]; in history mode a clear page is added, giving 3 pages.
     */
    public final void setupViewPager(ViewPager viewPager, ArrayList<BaseModel> liveChannelList, ArrayList<VodModel> vodList, ArrayList<SeriesModel> seriesList, ArrayList<BaseModel> otherResults, ArrayList<BaseModel> liveChannelList247) {

        if (tabTitles != null) {
            tabTitles.clear();
        }
        tabType = "";

        tabTitles = new ArrayList<>();
        if (tabTypes != null) {
            if (!tabTypes.isEmpty()) {
                tabTypes.clear();
            }
        }
        if(tabTypes==null){
            tabTypes = new ArrayList<>();
        }

        if (liveChannelList != null && liveChannelList.size() > 0) {

            tabType = "live";
            tabTypes.add("live");
        }

        if (liveChannelList247 != null && liveChannelList247.size() > 0) {

            tabType = "24_7";
            tabTypes.add("24_7");
        }
        if (vodList != null && vodList.size() > 0) {

            tabType = "movie";
            tabTypes.add("movie");
        }
        if (seriesList != null && seriesList.size() > 0) {

            tabType = "series";
            tabTypes.add("series");
        }


        // Titles are taken from tabTypes in the same order, so index i of each list refers to the
        // same page.
        if (tabTypes.contains("live")) {
            tabTitles.add(instance.getString(R.string.str_dashboard_live_tv));
        }

        if (tabTypes.contains("24_7")) {
            tabTitles.add(instance.getString(R.string.str_dashboard_247_channel));
        }

        if (tabTypes.contains("movie")) {
            tabTitles.add(instance.getString(R.string.str_dashboard_movie));
        }
        if (tabTypes.contains("series")) {
            tabTitles.add(instance.getString(R.string.str_dashboard_series));
        }

        // In history and favourite modes a clear page is always added, using the localized string
        // as its type key, so in those modes tabTitles is never empty and the no-data view is not
        // shown.
        if (!mediaType.equals("universal_search")) {
            tabTitles.add(getString(R.string.history_clear));
            tabTypes.add(getString(R.string.history_clear));

        }

        // Stops the ViewPager from saving and restoring its own page state.
        viewPager.setSaveEnabled(false);
        if (tabTitles.size() > 0) {
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            // Both branches build a new adapter, so each result set replaces all pages instead of
            // updating existing ones.
            if (pagerAdapter == null) {
                pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager(), tabTitles.size(), tabTypes, this, tabTitles, mediaType);
                viewPager.setAdapter(pagerAdapter);
            } else {
                pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager(), tabTitles.size(), tabTypes, this, tabTitles, mediaType);
                viewPager.setAdapter(pagerAdapter);
            }
            // Re-syncs the tracked page with the new adapter's current item.
            selectedPosition = viewPager.getCurrentItem();
        } else {
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * doInBackground queries the repository and sorts the results into fields; onPostExecute then
     * reads those fields to update the views.
     */
    public class SearchTask extends BackgroundTask<Void, Void> {

        /**
         * Stays null when the search query is empty or mediaType matches no case, and
         * onPostExecute then hides the tabs.
         */
        public List<BaseModel> results;

        private ArrayList<BaseModel> foundLiveChannels;
        private ArrayList<VodModel> foundVodList;
        private ArrayList<SeriesModel> foundSeriesList;
        private ArrayList<BaseModel> foundLiveChannel247s;

        public String query;

        public SearchTask(String search_query) {
            query = search_query;
        }

        @Override
        public void onStart2() {
            super.onStart2();
            // Hiding the no-data view here means it stays hidden if the task later yields null
            // results.
            progressBar.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            progressBar.setVisibility(View.GONE);


            // With no results both tabs and pager are hidden, and the no-data view stays as
            // onStart2 left it.
            if (results == null) {
                tabLayout.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
            } else {

                tabLayout.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.VISIBLE);

                if (tabTitles != null) {
                    tabTitles.clear();
                }

                // The activity's lists now point at this run's new lists.
                liveChannels = foundLiveChannels;
                vodList = foundVodList;
                seriesList = foundSeriesList;
                liveChannel247s = foundLiveChannel247s;

                // setupViewPager has to set the adapter before setupTabLayout can look up the
                // tabs.
                setupViewPager(viewPager, liveChannels, vodList, seriesList, otherList, liveChannel247s);
                setupTabLayout();

            }


        }

        @Override
        public Void doInBackground(Void... params) {

            if (results != null) {
                if (!results.isEmpty()) {
                    results.clear();
                }
            }
            // mediaType is known to be non-null here because readIntentExtras checked it before
            // this task could be started.
            switch (mediaType) {

                case "universal_search":
                    // In search mode an empty query skips the repository call.
                    if (!TextUtils.isEmpty(query)) {
                        results = PlaylistRepository.initInstance(instance).
                                searchBaseModels(connectionInfo.getUid(), query);
                    }
                    break;

                case "universal_history":

                    results = PlaylistRepository.initInstance(instance).
                            getBaseModels(connectionInfo.getUid());
                    break;

                case "universal_favourite":

                    results = PlaylistRepository.initInstance(instance).
                            getMenuBaseModels(connectionInfo.getUid());
                    break;


            }

            if (results != null) {

                // Each run fills its own new lists, so items from an earlier run do
                // not accumulate.
                foundLiveChannels = new ArrayList<>();
                foundVodList = new ArrayList<>();
                foundSeriesList = new ArrayList<>();
                foundLiveChannel247s = new ArrayList<>();

                for (int i = 0; i < results.size(); i++) {

                    BaseModel baseModel = results.get(i);


                    // The first matching check wins, so each item goes into one list at most;
                    // items that match no type are dropped.
                    if (baseModel instanceof LiveChannelWithEpgModel) {

                        foundLiveChannels.add((LiveChannelWithEpgModel) baseModel);


                    } else if (baseModel instanceof LiveChannelModel) {

                        foundLiveChannels.add((LiveChannelModel) baseModel);

                    } else if (baseModel instanceof LiveChannel247WithEpgModel) {

                        foundLiveChannel247s.add((LiveChannel247WithEpgModel) baseModel);


                    } else if (baseModel instanceof VodModel) {


                        foundVodList.add((VodModel) baseModel);
                    } else if (baseModel instanceof SeriesModel) {

                        foundSeriesList.add((SeriesModel) baseModel);

                    }

                }
            }
            // Nothing is returned, because onPostExecute reads the fields filled above.
            return null;
        }


    }


    /**
     * Each call starts a separate task and none are cancelled, so the task that finishes last
     * decides what is shown.
     */
    public void runSearch(String query) {
        new SearchTask(query).execute2();
    }


}
