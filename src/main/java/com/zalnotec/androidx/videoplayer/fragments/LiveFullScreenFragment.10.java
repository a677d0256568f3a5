package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.evlador.ads.vsdk.AdsPlayerVast;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import adapters.LiveChannelAdapter;

import annotations.KeepAnnotation;

@KeepAnnotation
public class LiveFullScreenFragment extends Fragment implements View.OnClickListener, AdsPlayerVast.RecordLogs, AdsPlayerVast.OnPlayerEventChangeListener {
    public LiveChannelAdapter channelAdapter;
    public View rootView;
    public TextView categoryText;
    public TextView countView;
    public TextView channelNameText;
    public List<BaseModel> channelList = new ArrayList<>();
    public String currentGroupName2 = "";
    public final Runnable autoPlayRunnable;

    /**
     * Loads the channels of one group into channelList on a background thread, then updates the
     * selection and adapter on completion. isRefreshing chooses between rebuilding the adapter and
     * only notifying and scrolling the existing one.
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadChannelsFromDatabase(final String group_name, boolean isRefreshing, boolean isLeftRight, boolean isFromRefill) {
        Log.e("LiveFullScreenFragment", "getChannelDataFromDatabase: group_name->"+group_name );
        new BackgroundTask<Void, Void>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                // The progress bar is shown and the time text hidden before the query starts;
                // onPostExecute hides the bar again whether or not anything was loaded.
                LiveFullScreenFragment.getProgressBar(LiveFullScreenFragment.this).setVisibility(View.VISIBLE);
                LiveFullScreenFragment.getTimeText(LiveFullScreenFragment.this).setVisibility(View.GONE);
            }

            @Override
            public Void doInBackground(Void... voids) {
                // With no connection info, channelList is left untouched, but onPostExecute still
                // runs and works on whatever the list already holds.
                if (LiveFullScreenFragment.getConnectionInfo(LiveFullScreenFragment.this) != null) {
                    LiveTVActivity activity = LiveFullScreenFragment.getLiveTVActivity(LiveFullScreenFragment.this);
                    // A group already held in the activity's groupChannelCache is taken from there
                    // and no database query runs.
                    if (activity.groupChannelCache != null && LiveFullScreenFragment.getLiveTVActivity(LiveFullScreenFragment.this).groupChannelCache.containsKey(group_name)) {
                        LiveFullScreenFragment fragment = LiveFullScreenFragment.this;
                        LiveFullScreenFragment.applyCachedChannels(fragment, LiveFullScreenFragment.getLiveTVActivity(fragment).groupChannelCache.get(group_name));
                    } else {
                        // Static mode and the EPG setting together pick the query family, and
                        // Xtream mode picks between the two queries inside each family, giving
                        // eight possible queries.
                        if (!MyApplication.getInstance().getPrefManager().isStaticMode()) {
                            if (!MyApplication.getInstance().getPrefManager().isEpgEnabled()) {
                                if (UtilMethods.isXtreamMode()) {
                                    // Every branch empties the shared list before adding the query
                                    // result, so a reload replaces the group's channels instead of
                                    // appending to them.
                                    if (LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this) != null && !LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).isEmpty()) LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).clear();
                                    LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).addAll(PlaylistRepository.initInstance(LiveFullScreenFragment.getLiveTVActivity(LiveFullScreenFragment.this)).getLiveChannelWithEpgGroup(LiveFullScreenFragment.getConnectionInfo(LiveFullScreenFragment.this).getUid(), group_name));
                                } else {
                                    if (LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this) != null && !LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).isEmpty()) LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).clear();
                                    LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).addAll(PlaylistRepository.initInstance(LiveFullScreenFragment.getLiveTVActivity(LiveFullScreenFragment.this)).getLiveChannelsByGroup(LiveFullScreenFragment.getConnectionInfo(LiveFullScreenFragment.this).getUid(), group_name));
                                }
                            } else {
                                if (UtilMethods.isXtreamMode()) {
                                    if (LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this) != null && !LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).isEmpty()) LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).clear();
                                    LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).addAll(PlaylistRepository.initInstance(LiveFullScreenFragment.getLiveTVActivity(LiveFullScreenFragment.this)).getLiveWithEpgByGroupParent(LiveFullScreenFragment.getConnectionInfo(LiveFullScreenFragment.this).getUid(), group_name, false));
                                } else {
                                        if (LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this) != null && !LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).isEmpty()) LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).clear();
                                        LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).addAll(PlaylistRepository.initInstance(LiveFullScreenFragment.getLiveTVActivity(LiveFullScreenFragment.this)).getLiveChannelsByGroupParent(LiveFullScreenFragment.getConnectionInfo(LiveFullScreenFragment.this).getUid(), group_name, false));
                                }
                            }
                        } else {
                            if (!MyApplication.getInstance().getPrefManager().isEpgEnabled()) {
                                if (UtilMethods.isXtreamMode()) {
                                    if (LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this) != null && !LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).isEmpty()) LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).clear();
                                    LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).addAll(PlaylistRepository.initInstance(LiveFullScreenFragment.getLiveTVActivity(LiveFullScreenFragment.this)).getLiveWithEpgByGroup9(LiveFullScreenFragment.getConnectionInfo(LiveFullScreenFragment.this).getUid(), group_name));
                                } else {
                                        if (LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this) != null && !LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).isEmpty()) LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).clear();
                                        LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).addAll(PlaylistRepository.initInstance(LiveFullScreenFragment.getLiveTVActivity(LiveFullScreenFragment.this)).getLiveWithEpgByGroup10(LiveFullScreenFragment.getConnectionInfo(LiveFullScreenFragment.this).getUid(), group_name));
                                   }
                            } else {
                                if (UtilMethods.isXtreamMode()) {
                                    if (LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this) != null && !LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).isEmpty()) LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).clear();
                                    LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).addAll(PlaylistRepository.initInstance(LiveFullScreenFragment.getLiveTVActivity(LiveFullScreenFragment.this)).getLiveWithEpgByParent(LiveFullScreenFragment.getConnectionInfo(LiveFullScreenFragment.this).getUid(), group_name, false));
                                } else {
                                    if (LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this) != null && !LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).isEmpty()) LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).clear();
                                    LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).addAll(PlaylistRepository.initInstance(LiveFullScreenFragment.getLiveTVActivity(LiveFullScreenFragment.this)).getLiveChannelsByParent(LiveFullScreenFragment.getConnectionInfo(LiveFullScreenFragment.this).getUid(), group_name, false));
                                }
                            }
                        }
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void results) {
                super.onPostExecute(results);
                
                Log.e("LiveFullScreenFragment", "onPostExecute: getChannelDataFromDatabase.......1");
                LiveFullScreenFragment.getProgressBar(LiveFullScreenFragment.this).setVisibility(View.GONE);
                // The stored sort type is applied before the first channel is picked below, so the
                // pick follows that sort type.
                LiveFullScreenFragment.setSortType(LiveFullScreenFragment.this, MyApplication.getInstance().getPrefManager().getSortType());
                Log.e("LiveFullScreenFragment", "onPostExecute: getChannelDataFromDatabase.......2");
                if (!isRefreshing) {
                    Log.e("LiveFullScreenFragment", "onPostExecute: getChannelDataFromDatabase.......3");
                    // A default channel is chosen only when the list has entries and the activity
                    // has no current channel yet. An existing selection is kept.
                    if (LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this) != null && LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).size() > 0 && LiveFullScreenFragment.getLiveTVActivity(LiveFullScreenFragment.this).currentChannel == null) {
                        Log.e("LiveFullScreenFragment", "onPostExecute: getChannelDataFromDatabase.......4");
                        LiveFullScreenFragment.getLiveTVActivity(LiveFullScreenFragment.this).currentChannel = (BaseModel) LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).get(0);
                        // EPG entries wrap a LiveChannelModel, and setCurrentChannel is always
                        // given that inner model, never the wrapper.
                        LiveFullScreenFragment.getLiveTVActivity(LiveFullScreenFragment.this).setCurrentChannel(LiveTVActivity.isLiveWithEpg( LiveFullScreenFragment.getLiveTVActivity(LiveFullScreenFragment.this).currentChannel )
                                ? ((LiveChannelWithEpgModel) LiveFullScreenFragment.getLiveTVActivity(LiveFullScreenFragment.this).currentChannel).getLiveTVModel()
                                : (LiveChannelModel) LiveFullScreenFragment.getLiveTVActivity(LiveFullScreenFragment.this).currentChannel);
                    }
                    if (isFromRefill){
                        String groupName = LiveFullScreenFragment.this.currentGroupName2;
                        // The activity's group name is replaced only by a non-empty fragment group
                        // name. An empty or null one leaves it as it was.
                        if (groupName != null && !groupName.isEmpty()) {
                            LiveFullScreenFragment.getLiveTVActivity(LiveFullScreenFragment.this).currentGroupName = LiveFullScreenFragment.this.currentGroupName2;
                        }
                        int currentSelectedIndex = LiveFullScreenFragment.getLiveTVActivity(LiveFullScreenFragment.this).findCurrentIndex(LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this));
                        Log.e("LiveFullScreenFragment", "onPostExecute: currentSelectedIndex"+currentSelectedIndex );
                        // -1 means the current channel is not in the loaded list, and
                        // currentChannel then stays as it was.
                        if (currentSelectedIndex!=-1){
                            LiveFullScreenFragment.getLiveTVActivity(LiveFullScreenFragment.this).currentChannel = (BaseModel) LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).get(currentSelectedIndex);
                            Log.e("LiveFullScreenFragment", "onPostExecute: currentSelectedIndex"+LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).get(currentSelectedIndex) );
                        }
                    }
                    // Only the non-refreshing path hands the list to updateChannelAdapter.
                    LiveFullScreenFragment fragment = LiveFullScreenFragment.this;
                    LiveFullScreenFragment.updateChannelAdapter(fragment, LiveFullScreenFragment.getChannelList(fragment));
                } else {
                    Log.e("LiveFullScreenFragment", "onPostExecute: getChannelDataFromDatabase.......5");
                    // On refresh the list is already filled, but with no adapter yet nothing is
                    // redrawn or scrolled.
                    if (LiveFullScreenFragment.this.channelAdapter != null) {
                        Log.e("LiveFullScreenFragment", "onPostExecute: getChannelDataFromDatabase.......6");
                        LiveFullScreenFragment.this.channelAdapter.notifyDataSetChanged();
                        LiveFullScreenFragment.getChannelGridView(LiveFullScreenFragment.this).smoothScrollToPosition(LiveFullScreenFragment.getLastIndex(LiveFullScreenFragment.this));
                    }else {
                        Log.e("LiveFullScreenFragment", "onPostExecute: getChannelDataFromDatabase.......11" );
                    }
                }
            }
        }.execute();
    }

    /**
     * Does nothing until a non-empty group name has been stored in currentGroupName2.
     */
    public final void refreshCurrentGroup() {
        String groupName = currentGroupName2;
        if (groupName != null && !groupName.isEmpty()){
            showChannelList(currentGroupName2, false, true);
        }
    }

    /**
     * Deletes the stored row matching this channel's connection id and stream id on a background
     * thread. Nothing runs after it completes.
     */
    @SuppressLint("StaticFieldLeak")
    public final void saveRecentChannel(final LiveChannelModel liveChannelModel) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... numArr) {
                PlaylistRepository.initInstance(LiveFullScreenFragment.getLiveTVActivity(LiveFullScreenFragment.this))
                        .deleteLiveChannel(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id());
                return null;
            }

            @Override
            public void onPostExecute(Void voidR) {
                super.onPostExecute((Void) voidR);
            }
        }.execute(new Void[0]);
    }


    // Sort types: 1 = by channel number, 3 = by name ascending, 4 = by name descending
    public final void sortChannels(final int sortType) {
        List<BaseModel> list = channelList;
        // With a null or empty list the sort type is not saved and the adapter is not notified.
        if (list != null && list.size() > 0) {
            saveSortType(sortType);
            try {
                // The comparator checks the entry type only on the first argument and casts the
                // second the same way, so the list has to hold only EPG-wrapped entries or only
                // plain ones.
                Collections.sort(this.channelList, new Comparator<BaseModel>() {
                    @Override
                    public int compare(BaseModel baseModel, BaseModel baseModel2) {
                        int i = sortType;
                        if (i != 1) {
                            if (i != 3) {
                                if (i != 4) {
                                    // Any other sort type compares everything as equal.
                                    // Collections.sort is stable, so the current order stays.
                                    return 0;
                                }
                                if (LiveTVActivity.isLiveWithEpg(baseModel)) {
                                    // Descending order comes from swapping the operands. Case is
                                    // ignored, so "abc" sorts next to "ABC".
                                    return ((LiveChannelWithEpgModel) baseModel2).getLiveTVModel().getName().compareToIgnoreCase(((LiveChannelWithEpgModel) baseModel).getLiveTVModel().getName());
                                }
                                return ((LiveChannelModel) baseModel2).getName().compareToIgnoreCase(((LiveChannelModel) baseModel).getName());
                            } else if (LiveTVActivity.isLiveWithEpg(baseModel)) {
                                return ((LiveChannelWithEpgModel) baseModel).getLiveTVModel().getName().compareToIgnoreCase(((LiveChannelWithEpgModel) baseModel2).getLiveTVModel().getName());
                            } else {
                                return ((LiveChannelModel) baseModel).getName().compareToIgnoreCase(((LiveChannelModel) baseModel2).getName());
                            }
                        } else if (LiveTVActivity.isLiveWithEpg(baseModel)) {

                            // The channel-number difference is the result, e.g. numbers 5 and 12
                            // give -7, so channel 5 comes first.
                            return (int) (((LiveChannelWithEpgModel) baseModel).getLiveTVModel().getNum() -
                                    ((LiveChannelWithEpgModel) baseModel2).getLiveTVModel().getNum());
                        } else {
                            return (int) (((LiveChannelModel) baseModel).getNum() -
                                    ((LiveChannelModel) baseModel2).getNum());
                        }
                    }
                });
            } catch (Exception unused) {
            }
            // The adapter is notified even when an exception ended the sort early, because the
            // catch above drops it.
            RecyclerView.Adapter adapter = channelAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
