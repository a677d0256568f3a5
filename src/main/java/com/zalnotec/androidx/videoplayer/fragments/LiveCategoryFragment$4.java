package com.zalnotec.androidx.videoplayer.fragments;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zalnotec.androidx.videoplayer.activities.CategoryListActivity;

import java.util.List;

import app.helper.CommonMethods;

import adapters.ItemAdapter;

// Fills the category list, or shows the empty state when there is nothing to show.
public class LiveCategoryFragment$4 implements Runnable {

    public final LiveCategoryFragment liveCategoryFragment;
    public final List channel_list;

    public LiveCategoryFragment$4(final LiveCategoryFragment liveCategoryFragment, final List channel_list) {
        this.liveCategoryFragment = liveCategoryFragment;
        this.channel_list = channel_list;
    }

    @Override
    public void run() {


        if (channel_list != null && channel_list.size() > 0) {
            Log.e("LiveCategoryFragment", "setRecycler: channel_list is not empty:" + channel_list.size());
            LiveCategoryFragment.getPageHeaderView(liveCategoryFragment).noArrangementLayout.setVisibility(View.VISIBLE);

            if (LiveCategoryFragment.getMediaType(liveCategoryFragment).equals("seasons")){

                LiveCategoryFragment.getPageHeaderView(liveCategoryFragment).noArrangementLayout.setVisibility(View.GONE);

                // Runs before the list reaches the adapter. The host activity is cast to
                // CategoryListActivity without the instanceof check used when the adapter is
                // built.
                LiveCategoryFragment.callSortChannels(liveCategoryFragment, channel_list);
                LiveCategoryFragment.callRemoveEmptySeasons(liveCategoryFragment, channel_list,
                        ((CategoryListActivity) LiveCategoryFragment.getHostActivity(liveCategoryFragment)).seriesInfoModel);
            }
            LiveCategoryFragment.getPageHeaderView(liveCategoryFragment).browseFrameLayout.setVisibility(View.VISIBLE);
            LiveCategoryFragment.getCategoryRecycler(liveCategoryFragment).setVisibility(View.VISIBLE);
            LiveCategoryFragment.getNoDataText(liveCategoryFragment).setVisibility(View.GONE);
            liveCategoryFragment.noArrangementLayout.setVisibility(View.GONE);


            // An existing adapter only receives the new items, so the layout and listener set at
            // creation stay as they were.
            if (LiveCategoryFragment.getAdapter(liveCategoryFragment) != null) {
                LiveCategoryFragment.getAdapter(liveCategoryFragment).updateItems(channel_list);
                int index = LiveCategoryFragment.callFindCategoryIndex(liveCategoryFragment, channel_list);
                // A restored index must be found and below size - 1. With 5 items, indexes 0 to 3
                // are restored, while 4 (the last row) or -1 clears the stored selection.
                if (!channel_list.isEmpty() && index < channel_list.size() - 1 && index != -1) {

                    LiveCategoryFragment.getCategoryRecycler(liveCategoryFragment).setSelectedPosition(index);
                    LiveCategoryFragment.getCategoryRecycler(liveCategoryFragment).scrollToPosition(index);
                }else {
                    Log.e("LiveCategoryFragment", "setRecycler: findSelectedChannelCategoryPosition: inside else");
                    LiveCategoryFragment.setSelectedCategoryIndex(liveCategoryFragment, -1);
                }

            } else {

                LiveCategoryFragment.setAdapter(liveCategoryFragment, new ItemAdapter(LiveCategoryFragment.getHostActivity(liveCategoryFragment),
                        channel_list, false, new LiveCategoryFragment$4$1(this),
                        LiveCategoryFragment.getHostActivity(liveCategoryFragment) instanceof CategoryListActivity
                                ? ((CategoryListActivity) LiveCategoryFragment.getHostActivity(liveCategoryFragment)).seriesInfoModel : null));

                // Large screens get two columns and no looping through the recycler's own setters.
                // Other screens get a two-column GridLayoutManager instead.
                if (CommonMethods.isLargeScreen(LiveCategoryFragment.getHostActivity(liveCategoryFragment))) {
                    LiveCategoryFragment.getCategoryRecycler(liveCategoryFragment).setNumColumns(2);
                    LiveCategoryFragment.getCategoryRecycler(liveCategoryFragment).setLoop(false);
                } else {
                    LiveCategoryFragment.getCategoryRecycler(liveCategoryFragment)
                            .setLayoutManager(new GridLayoutManager(LiveCategoryFragment.getHostActivity(liveCategoryFragment), 2));
                }
                LiveCategoryFragment.getCategoryRecycler(liveCategoryFragment).setAdapter(LiveCategoryFragment.getAdapter(liveCategoryFragment));

                // On first creation, a previously stored index is restored. Without one (-1), the
                // first row is selected.
                if (LiveCategoryFragment.getSelectedCategoryIndex(liveCategoryFragment) != -1) {
                    LiveCategoryFragment.getCategoryRecycler(liveCategoryFragment).setSelectedPosition(LiveCategoryFragment.getSelectedCategoryIndex(liveCategoryFragment));
                    LiveCategoryFragment.getCategoryRecycler(liveCategoryFragment).scrollToPosition(LiveCategoryFragment.getSelectedCategoryIndex(liveCategoryFragment));
                } else {
                    LiveCategoryFragment.getCategoryRecycler(liveCategoryFragment).setSelectedPosition(0);
                }
            }

            // Set on both adapter paths, so each run installs a listener bound to the current
            // list.
            LiveCategoryFragment.getCategoryRecycler(liveCategoryFragment)
                    .setOnChildViewHolderSelectedListener(new LiveCategoryFragment$4$1_(this));
        }
        else {
            // For a null or empty list, a playlist connection hides every view, including the
            // no-data text, and shows all categories. Any other type shows only the no-data text.
            // The connection type must be non-null.
            if (LiveCategoryFragment.getConnectionInfo(liveCategoryFragment).getType().equals("playlist")) {
                LiveCategoryFragment.getPageHeaderView(liveCategoryFragment).noArrangementLayout.setVisibility(View.GONE);
                LiveCategoryFragment.getPageHeaderView(liveCategoryFragment).browseFrameLayout.setVisibility(View.GONE);
                LiveCategoryFragment.getCategoryRecycler(liveCategoryFragment).setVisibility(View.GONE);
                LiveCategoryFragment.getNoDataText(liveCategoryFragment).setVisibility(View.GONE);
                liveCategoryFragment.noArrangementLayout.setVisibility(View.GONE);
                LiveCategoryFragment.callShowAllCategories(liveCategoryFragment);
            }
            else {
                Log.e("LiveCategoryFragment", "setRecycler: channel_list is   empty:");
                LiveCategoryFragment.getCategoryRecycler(liveCategoryFragment).setVisibility(View.GONE);
                LiveCategoryFragment.getPageHeaderView(liveCategoryFragment).noArrangementLayout.setVisibility(View.GONE);
                LiveCategoryFragment.getPageHeaderView(liveCategoryFragment).browseFrameLayout.setVisibility(View.GONE);
                LiveCategoryFragment.getNoDataText(liveCategoryFragment).setVisibility(View.VISIBLE);
            }
        }
    }

}
