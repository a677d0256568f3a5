/*
 * Shows a one-column list of items for one content kind (live, 24/7, movie or series) and lets the
 * user toggle parental control on each. onCreate keeps the hosting settings activity and reads the
 * kind from the arguments. onCreateView binds the views and, when the activity holds connection
 * info, starts LoadCategoryTask, which reads the items for that connection's uid from the app
 * database. showItems then builds an adapter whose click handler runs toggleParentalControl. That
 * method flips the item's flag in memory and in the database, then refreshes that row and
 * refocuses it. An empty or missing result shows the no-data text instead.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.ArrayList;
import java.util.List;

import adapters.ItemAdapter;

public class SettingsParentControlCategoryFragment extends Fragment {

    public static final String TAG = "SettingsParentC";
    /**
     * Key under which newInstance stores the content kind. Only "live", "24_7", "movie" and
     * "series" make process load anything; any other value yields an empty list and the no-data
     * text.
     */
    public static final String ARG_REQ_TAG = "req_tag";
    public View selectedView = null;
    public SettingsFragmentActivity activity;
    public String requestTag;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView noDataText;
    public ItemAdapter adapter;
    /**
     * Copied from the activity in loadCategoryItems and read by process through getConnectionInfo,
     * while toggleParentalControl reads activity.connectionInfo directly.
     */
    public ConnectionInfoModel connectionInfo;
    public int selectedPosition;

    /**
     * The string passed here becomes requestTag in onCreate and then the categoryType of
     * LoadCategoryTask.
     */
    public static SettingsParentControlCategoryFragment newInstance(String params) {
        SettingsParentControlCategoryFragment fragment = new SettingsParentControlCategoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_REQ_TAG, params);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These static helpers take the fragment explicitly; process and the toggle task use
     * getFragmentActivity and getConnectionInfo to reach the activity and the connection uid.
     */
    public static SettingsFragmentActivity getFragmentActivity(SettingsParentControlCategoryFragment fragment) {
        return fragment.activity;
    }

    public static void setSelectedView(SettingsParentControlCategoryFragment fragment, View view) {
        fragment.selectedView = view;
    }

    public static ProgressBar getProgressBar(SettingsParentControlCategoryFragment fragment) {
        return fragment.progressBar;
    }

    /**
     * Receives the model the click listener looked up by adapter position and hands it, with the
     * holder and position, to toggleParentalControl.
     */
    public static void handleItemClick(SettingsParentControlCategoryFragment fragment, BaseModel baseModel,
            ItemAdapter.ItemViewHolder holder, int position) {
        fragment.toggleParentalControl(baseModel, holder, position);
    }

    public static ItemAdapter getAdapter(SettingsParentControlCategoryFragment fragment) {
        return fragment.adapter;
    }

    public static ConnectionInfoModel getConnectionInfo(SettingsParentControlCategoryFragment fragment) {
        return fragment.connectionInfo;
    }

    public static void displayItems(SettingsParentControlCategoryFragment fragment, List<BaseModel> models) {
        fragment.showItems(models);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the host is a SettingsFragmentActivity, and any other host throws
        // ClassCastException. The activity is kept because loadCategoryItems reads its
        // connectionInfo and the adapter and layout manager use it as context.
        activity = (SettingsFragmentActivity) getActivity();
        // Without arguments, requestTag stays null and loadCategoryItems starts no task, so the
        // views keep their inflated state.
        if (getArguments() != null) {
            requestTag = getArguments().getString(ARG_REQ_TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_settings_parent_control_category, container, false);
        // Views must be bound before the task starts, because onStart2 and showItems read
        // progressBar, recyclerView and noDataText.
        bindViews(rootView);
        loadCategoryItems();
        return rootView;
    }

    private void loadCategoryItems() {
        // Taken fresh each time the view is created, so a recreated view loads items for the
        // activity's current connection.
        connectionInfo = activity.connectionInfo;
        if (connectionInfo != null && requestTag != null) {
            // Loads only when both the connection and the kind are known; otherwise nothing is
            // shown or hidden.
            new LoadCategoryTask(requestTag).execute2();
        }
    }

    private void bindViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.recycler_category);
        progressBar = rootView.findViewById(R.id.progressBar);
        noDataText = rootView.findViewById(R.id.text_no_data);
    }

    /**
     * Inner class so it can reach progressBar and showItems. process fills the models field, and
     * onResult hides the progress bar and passes that same list to showItems.
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadCategoryTask extends BackgroundTask<Void, Void> {

        public String categoryType;

        public LoadCategoryTask(String categoryType) {
            this.categoryType = categoryType;
        }

        /**
         * Shared between process, which replaces it with a new list on each run, and onResult,
         * which displays it.
         */
        public List<BaseModel> models;

        @Override
        public void onStart2() {
            super.onStart2();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onResult(Void result) {
            super.onResult(result);
            progressBar.setVisibility(View.GONE);
            showItems(models);
        }

        @Override
        public Void process(Void... params) {
            models = new ArrayList<>();
            // categoryType is never null here, because loadCategoryItems checks requestTag first.
            // For example, "24_7" calls getLive247ChannelsByType(uid, false, "24_7") and adds
            // every result to models.
            if (categoryType.equals("live")) {
                List<LiveChannelModel> channelModels = AppDatabase.initInstance(getFragmentActivity(SettingsParentControlCategoryFragment.this)).getLiveChannelsWithStatic4(getConnectionInfo(SettingsParentControlCategoryFragment.this).getUid(), false, "live");
                models.addAll(channelModels);
            } else if (categoryType.equals("24_7")) {
                List<LiveChannelModel247> channelModels = AppDatabase.initInstance(getFragmentActivity(SettingsParentControlCategoryFragment.this)).getLive247ChannelsByType(getConnectionInfo(SettingsParentControlCategoryFragment.this).getUid(), false, "24_7");
                models.addAll(channelModels);
            } else if (categoryType.equals("movie")) {
                List<VodModel> channelModels = AppDatabase.initInstance(getFragmentActivity(SettingsParentControlCategoryFragment.this)).getVodsWithStatic3(getConnectionInfo(SettingsParentControlCategoryFragment.this).getUid(), false);
                models.addAll(channelModels);
            } else if (categoryType.equals("series")) {
                List<SeriesModel> channelModels = AppDatabase.initInstance(getFragmentActivity(SettingsParentControlCategoryFragment.this)).getSeriesStatic(getConnectionInfo(SettingsParentControlCategoryFragment.this).getUid(), false);
                models.addAll(channelModels);
            }
            return null;
        }
    }

    /**
     * Null or empty input hides the list and shows the no-data text. Otherwise a new adapter
     * replaces any previous one, and the listener captures this exact models list so a click
     * position indexes the same items the adapter shows.
     */
    private void showItems(final List<BaseModel> models) {

        if (models != null && models.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);

            adapter = new ItemAdapter(activity, models, true, new ItemAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(ItemAdapter.ItemViewHolder holder, int position, View view) {
                    selectedView = view;
                    // models.get(position) uses the captured list, so the position must come from
                    // this adapter.
                    handleItemClick(SettingsParentControlCategoryFragment.this, models.get(position), holder, position);
                }

                @Override
                public void onItemLongClick(ItemAdapter.ItemViewHolder holder, int position) {

                }
            }, null);

            // A span count of 1 gives a single-column grid.
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void toggleParentalControl(final BaseModel model, ItemAdapter.ItemViewHolder _previewsview, int position) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... params) {

                // For example, a LiveChannelModel whose flag is true becomes false and calls
                // setLiveParental(uid, categoryId, false). The 24/7 branch uses
                // setLiveCategoryParental instead.
                if (model instanceof LiveChannelModel) {
                    LiveChannelModel liveChannelModel = (LiveChannelModel) model;
                    if (liveChannelModel.isParental_control()) {
                        liveChannelModel.setParental_control(false);
                        AppDatabase.initInstance(getFragmentActivity(SettingsParentControlCategoryFragment.this)).setLiveParental(getFragmentActivity(SettingsParentControlCategoryFragment.this).connectionInfo.getUid(), liveChannelModel.getCategory_id(), false);

                    } else {
                        liveChannelModel.setParental_control(true);
                        AppDatabase.initInstance(getFragmentActivity(SettingsParentControlCategoryFragment.this)).setLiveParental(getFragmentActivity(SettingsParentControlCategoryFragment.this).connectionInfo.getUid(), liveChannelModel.getCategory_id(), true);
                    }
                } else if (model instanceof LiveChannelModel247) {
                    LiveChannelModel247 channelModel = (LiveChannelModel247) model;
                    if (channelModel.isParental_control()) {
                        channelModel.setParental_control(false);
                        AppDatabase.initInstance(getFragmentActivity(SettingsParentControlCategoryFragment.this)).setLiveCategoryParental(getFragmentActivity(SettingsParentControlCategoryFragment.this).connectionInfo.getUid(), channelModel.getCategory_id(), false);
                    } else {
                        channelModel.setParental_control(true);
                        AppDatabase.initInstance(getFragmentActivity(SettingsParentControlCategoryFragment.this)).setLiveCategoryParental(getFragmentActivity(SettingsParentControlCategoryFragment.this).connectionInfo.getUid(), channelModel.getCategory_id(), true);
                    }

                } else if (model instanceof VodModel) {
                    VodModel vodModel = (VodModel) model;
                    if (vodModel.isParental_control()) {
                        vodModel.setParental_control(false);
                        AppDatabase.initInstance(getFragmentActivity(SettingsParentControlCategoryFragment.this)).setVodParental(getFragmentActivity(SettingsParentControlCategoryFragment.this).connectionInfo.getUid(), vodModel.getCategory_id(), false);
                    } else {
                        vodModel.setParental_control(true);
                        AppDatabase.initInstance(getFragmentActivity(SettingsParentControlCategoryFragment.this)).setVodParental(getFragmentActivity(SettingsParentControlCategoryFragment.this).connectionInfo.getUid(), vodModel.getCategory_id(), true);
                    }
                } else if (model instanceof SeriesModel) {
                    SeriesModel seriesModel = (SeriesModel) model;
                    if (seriesModel.isParental_control()) {
                        seriesModel.setParental_control(false);
                        AppDatabase.initInstance(getFragmentActivity(SettingsParentControlCategoryFragment.this)).setSeriesParental(getFragmentActivity(SettingsParentControlCategoryFragment.this).connectionInfo.getUid(), seriesModel.getCategory_id(), false);
                    } else {
                        seriesModel.setParental_control(true);
                        AppDatabase.initInstance(getFragmentActivity(SettingsParentControlCategoryFragment.this)).setSeriesParental(getFragmentActivity(SettingsParentControlCategoryFragment.this).connectionInfo.getUid(), seriesModel.getCategory_id(), true);
                    }
                }
                return null;
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);

                UtilMethods.log("parental123_adapter",String.valueOf(adapter));

                // adapter is null only if showItems never built one. notifyItemChanged rebinds the
                // row so it shows the new flag, and requestFocus then puts focus back on the
                // toggled row.
                if (adapter != null) {
                    UtilMethods.log("parental123_","ifff");
                    adapter.notifyItemChanged(position);

                    if (_previewsview != null) {
                        Log.e(TAG, "onPostExecute: _previewsview != null");
                        _previewsview.itemView.requestFocus();
                    } else {
                        Log.e(TAG, "onPostExecute: _previewsview == null");
                    }
                }
            }
        }.execute2();
    }
}
