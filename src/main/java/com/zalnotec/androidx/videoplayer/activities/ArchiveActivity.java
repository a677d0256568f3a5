/*
 * Shows the live, movie or series categories of one connection as a single-column list and lets
 * the user flip each category's archive flag by clicking it. onCreate reads the connection and
 * request tag from the intent, sets up the header, then starts LoadContentTask, which fetches the
 * matching list from AppDatabase and hands it to showItems. A click goes to toggleArchive, which
 * flips the flag on the model, stores it for the connection's uid and the category id, then
 * rebinds and refocuses that row. The intent extras must be read and the views found before
 * loading starts, since the task uses both.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.PageHeaderView;

import java.util.ArrayList;
import java.util.List;

import adapters.CategoryAdapter;
import app.activity.BaseActivity;
import app.common.Analytics2;

public class ArchiveActivity extends BaseActivity {

    public static final String TAG = "ArchiveActivity";
    private Context context;
    private ProgressBar progressBar;
    private RecyclerView categoryRecycler;
    private CategoryAdapter adapter;
    private TextView noDataText;
    private ConnectionInfoModel connectionInfo;
    private View selectedView = null; //remembers the last clicked item view
    private PageHeaderView pageHeaderView;
    /**
     * Selects which list is loaded: "live" or "epg", "movie", or "series". Any other value gives
     * an empty list, and null loads nothing.
     */
    private String reqTag;
    private int state;

    @Override
    public void onBackPressed() {
        // Back closes the screen directly with finish, skipping the base class's back handling.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_archive);
        UtilMethods.setupWindow(this);
        Analytics2.getInstance().logEvent("ACTIVITY ", "ARCHIVE");
        context = this;
        // Extras come first because loadContent needs connectionInfo and reqTag. initViews must
        // also run before loadContent, because LoadContentTask.onStart already shows the progress
        // bar.
        readIntentExtras();
        initViews();
        loadContent();
    }



    private void showItems(final List<BaseModel> items) {
        // A null or empty list hides the recycler and shows the no-data text instead.
        if (items != null && items.size() > 0) {
            categoryRecycler.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
            // The listener closes over the same items list the adapter was built from, so position
            // indexes straight into it. Long clicks do nothing.
            adapter = new CategoryAdapter(context, items, true, new CategoryAdapter.OnCategoryClickListener() {
                @Override
                public void onItemClick(CategoryAdapter.CategoryViewHolder item, int position, View view) {
                    selectedView = view;
                    toggleArchive(items.get(position), item, position);
                }

                @Override
                public void onItemLongClick(CategoryAdapter.CategoryViewHolder item, int position) {

                }
            },null);
            // A grid with span count 1 lays the categories out as one column.
            categoryRecycler.setLayoutManager(new GridLayoutManager(context, 1));
            categoryRecycler.setAdapter(adapter);
        } else {
            categoryRecycler.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void toggleArchive(final BaseModel item,final CategoryAdapter.CategoryViewHolder viewHolder, final int position) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... voids) {
                // Each branch flips the model's own flag, so the rebound row reads the new state,
                // and writes the same value to the database for this uid and category id. An item
                // of any other type is left untouched. Example: a VodModel whose isArchive() is
                // true becomes false, and setVodArchive(uid, categoryId, false) is stored.
                if (item instanceof LiveChannelModel) {
                    LiveChannelModel channel = (LiveChannelModel) item;
                    if (channel.isArchive()) {
                        channel.setArchive(false);
                        AppDatabase.initInstance(context)
                                .setLiveCategoryArchive(connectionInfo.getUid(), channel.getCategory_id(), false);
                    }else {
                        channel.setArchive(true);
                        AppDatabase.initInstance(context)
                                .setLiveCategoryArchive(connectionInfo.getUid(), channel.getCategory_id(), true);
                    }
                }else if (item instanceof VodModel) {
                    VodModel vodModel = (VodModel) item;
                    if (vodModel.isArchive()) {
                        vodModel.setArchive(false);
                        AppDatabase.initInstance(context)
                                .setVodArchive(connectionInfo.getUid(), vodModel.getCategory_id(), false);
                    }else {
                        vodModel.setArchive(true);
                        AppDatabase.initInstance(context)
                                .setVodArchive(connectionInfo.getUid(), vodModel.getCategory_id(), true);
                    }
                }else if (item instanceof SeriesModel) {
                    SeriesModel seriesModel = (SeriesModel) item;
                    if (seriesModel.isArchive()) {
                        seriesModel.setArchive(false);
                        AppDatabase.initInstance(context)
                                .setSeriesArchive(connectionInfo.getUid(), seriesModel.getCategory_id(), false);
                    }else {
                        seriesModel.setArchive(true);
                        AppDatabase.initInstance(context)
                                .setSeriesArchive(connectionInfo.getUid(), seriesModel.getCategory_id(), true);
                    }
                }
                return null;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                UtilMethods.debugLog("parental123_adapter", String.valueOf(adapter));
                // adapter is null only if showItems never built one. notifyItemChanged rebinds
                // just the toggled row, and focus is then put back on that row's view.
                if (adapter != null) {
                    UtilMethods.debugLog("parental123_","ifff");
                    adapter.notifyItemChanged(position);
                    if (viewHolder != null) {
                        viewHolder.itemView.requestFocus();
                    }
                }
            }
        }.execute();
    }

    private void loadContent() {
        // With no connection or tag nothing is loaded, and the progress bar keeps whatever state
        // the layout gives it.
        if (connectionInfo != null && reqTag != null) {
            new LoadContentTask(reqTag).execute();

        }
    }

    @SuppressLint("StaticFieldLeak")
    class LoadContentTask extends BackgroundTask<Void, Void> {

        /**
         * Filled in process and read in onResult. It is a new list on every run, so an unmatched
         * tag yields an empty list rather than null.
         */
        private List<BaseModel> items;
        private String requestTag;

        public LoadContentTask(String req_tag) {
            this.requestTag = req_tag;
        }

        @Override
        public void onStart() {
            super.onStart();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onResult(Void aVoid) {
            super.onResult(aVoid);
            progressBar.setVisibility(View.GONE);
            showItems(items);
        }

        @Override
        public Void process(Void... voids) {
            items = new ArrayList<>();
            // "live" and "epg" load the same live channel query. An unknown tag leaves items
            // empty, which makes showItems show the no-data text.
            if (requestTag.equals("live") || requestTag.equals("epg")) {
                List<LiveChannelModel> list = AppDatabase.initInstance(context)
                        .getLiveChannelsWithStatic4(connectionInfo.getUid(), false, "live");
                items.addAll(list);
            }else if (requestTag.equals("movie")) {
                List<VodModel> list = AppDatabase.initInstance(context)
                        .getVodsWithStatic3(connectionInfo.getUid(), false);
                items.addAll(list);
            }else if (requestTag.equals("series")) {
                List<SeriesModel> list = AppDatabase.initInstance(context)
                        .getSeriesStatic(connectionInfo.getUid(), false);
                items.addAll(list);
            }

            return null;
        }
    }


    private void initViews() {
        categoryRecycler = findViewById(R.id.recycler_category);
        progressBar = findViewById(R.id.progressBar);
        noDataText = findViewById(R.id.text_no_data);
        pageHeaderView = findViewById(R.id.page_header_view);
        // Only the title and back icon stay usable in the header. Back logs the click and
        // finishes, just like the hardware back key.
        pageHeaderView.preTitleText.setVisibility(View.INVISIBLE);
        pageHeaderView.titleText.setText(getResources().getString(R.string.archive_categories));
        pageHeaderView.searchIcon.setVisibility(View.INVISIBLE);
        pageHeaderView.headerMenuIcon.setVisibility(View.INVISIBLE);
        pageHeaderView.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics2.getInstance().logClick(ArchiveActivity.this, "Back");

                finish();
            }
        });
    }

    private void readIntentExtras() {
        // A missing extra leaves the field null, and loadContent then starts no task.
        connectionInfo = getIntent().getParcelableExtra("connectionInfoModel");
        reqTag = getIntent().getStringExtra("req_tag");

    }

}
