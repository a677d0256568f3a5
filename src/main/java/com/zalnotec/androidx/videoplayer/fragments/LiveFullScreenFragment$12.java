package com.zalnotec.androidx.videoplayer.fragments;

import android.util.Log;
import android.view.View;

import com.bigsmoke.main.player.R;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.EPGModelDescription;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.zalnotec.androidx.videoplayer.fragments.EpgLoadStatus;
import uiupdate.ViewTextPair;

/**
 * Loads the EPG for one channel and then fills the current, next and second-next programme slots.
 * When nothing remains to show, a status message is shown instead.
 */
public class LiveFullScreenFragment$12 extends BackgroundTask<Void,Void> {

    public final LiveFullScreenFragment fragment;

    public final BaseModel channel;

    /**
     * Stays null until doInBackground assigns it. onPostExecute treats null the same as an empty
     * list.
     */
    public LiveChannelWithEpgModel liveChannelWithEpg = null;



    // Orders programmes by start time; entries without a start time compare as equal.
    private static int compareByStartTime(EPGModelDescription ePGModel, EPGModelDescription t1) {
        return (ePGModel.getStart_time() == -1 || t1.getStart_time() == -1) ? 0 : (int) (ePGModel.getStart_time() - t1.getStart_time());
    }
    @Override
    public void onPostExecute(Void unused) {
        super.onPostExecute(unused);
        // The ad layout is hidden only when no ad is playing, so a running ad keeps its layout on
        // screen.
        if (!fragment.isAdPlaying()) {
            fragment.adsLayout.setVisibility(View.GONE);
        }


        // A null result, a null list and an empty list all show the status view. It shows the
        // loading text while EpgLoadStatus.isLoading is set, otherwise the no-data text.
        if (liveChannelWithEpg == null || liveChannelWithEpg.getEpgDes_list() == null || liveChannelWithEpg.getEpgDes_list().size() <= 0) {
            if (EpgLoadStatus.isLoading) {
                LiveFullScreenFragment.getEpgStatusView(fragment).setText(LiveFullScreenFragment.getHostActivity(fragment).getResources().getString(R.string.str_error_epg_loading));
            } else {
                LiveFullScreenFragment.getEpgStatusView(fragment).setText(LiveFullScreenFragment.getHostActivity(fragment).getResources().getString(R.string.str_error_no_data_found));
            }
            LiveFullScreenFragment.getEpgStatusView(fragment).setVisibility(View.VISIBLE);
            LiveFullScreenFragment.getEpgContainer(fragment).setVisibility(View.GONE);
            return;
        }
        LiveFullScreenFragment.getEpgStatusView(fragment).setVisibility(View.GONE);
        LiveFullScreenFragment.getEpgContainer(fragment).setVisibility(View.VISIBLE);
        // Sorting by start time lets the loop take the first unfinished entries as current, next
        // and second-next. If the sort throws, the trace is printed and the list keeps its
        // existing order.
        try {
            Collections.sort(liveChannelWithEpg.getEpgDes_list(), (ePGModelDescription, ePGModelDescription2) -> {
                        return compareByStartTime(ePGModelDescription, ePGModelDescription2);
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean programeloaded = false;
        int counter = 0;


        // Programmes whose end time has passed are skipped. counter counts the accepted entries,
        // and the loop breaks after the third.
        for (int i = 0; i < liveChannelWithEpg.getEpgDes_list().size(); i++) {
            EPGModelDescription ePGModelDescription = liveChannelWithEpg.getEpgDes_list().get(i);
            if (ePGModelDescription.getEnd_time() > System.currentTimeMillis()) {


                if (counter == 0) {
                    counter++;
                    programeloaded = true;


                    List<ViewTextPair> viewsList = new ArrayList<>();

                    viewsList.add(new ViewTextPair(LiveFullScreenFragment.getEpgNameView(fragment), ePGModelDescription.getProgramme_title()));
                    viewsList.add(new ViewTextPair(LiveFullScreenFragment.getProgramTitleView(fragment), ePGModelDescription.getProgramme_desc()));
                    viewsList.add(new ViewTextPair(LiveFullScreenFragment.getEpgTimeView(fragment), String.format("%s - %s", LiveFullScreenFragment.getDateFormat(fragment).format(ePGModelDescription.getStart_time()), LiveFullScreenFragment.getDateFormat(fragment).format(ePGModelDescription.getEnd_time()))));
                    LiveFullScreenFragment.getEpgAdapter(fragment).updateItems(viewsList,false);
                    long startTime = ePGModelDescription.getStart_time();
                    long endTime = ePGModelDescription.getEnd_time();
                    // The bar's max is the programme length and its progress is the time since the
                    // start, both in ms. For example, 20:00–21:00 watched at 20:15 gives max
                    // 3,600,000 and progress 900,000.
                    long remaining_timeStamp = endTime - startTime;
                    long elapsed_timeStamp = System.currentTimeMillis() - startTime;
                    // In TV mode the progress bar is left untouched.
                    if(!LiveFullScreenFragment.getHostActivity(fragment).isTvMode())
                    {
                        LiveFullScreenFragment.getProgressBar(fragment).setMax((int) remaining_timeStamp);
                        Log.e("LiveFullScreenFragment", "live_classic_epg_progress: setProgress " + elapsed_timeStamp);
                        LiveFullScreenFragment.getProgressBar(fragment).setProgress((int) elapsed_timeStamp);
                    }

                } else if (counter == 1) {
                    List<ViewTextPair> viewsList = new ArrayList<>();

                    viewsList.add(new ViewTextPair(LiveFullScreenFragment.getNextEpgNameView(fragment), ePGModelDescription.getProgramme_title()));
                    viewsList.add(new ViewTextPair(LiveFullScreenFragment.getNextEpgTimeView(fragment), String.format("%s - %s", LiveFullScreenFragment.getDateFormat(fragment).format(ePGModelDescription.getStart_time()), LiveFullScreenFragment.getDateFormat(fragment).format(ePGModelDescription.getEnd_time()))));
                    LiveFullScreenFragment.getEpgAdapter(fragment).updateItems(viewsList,false);

                    counter++;
                    programeloaded = true;
                } else if (counter == 2) {
                    counter++;
                    programeloaded = true;
                    List<ViewTextPair> viewsList = new ArrayList<>();

                    viewsList.add(new ViewTextPair(LiveFullScreenFragment.getSecondNextEpgNameView(fragment), ePGModelDescription.getProgramme_title()));
                    viewsList.add(new ViewTextPair(LiveFullScreenFragment.getSecondNextEpgTimeView(fragment), String.format("%s - %s", LiveFullScreenFragment.getDateFormat(fragment).format(ePGModelDescription.getStart_time()), LiveFullScreenFragment.getDateFormat(fragment).format(ePGModelDescription.getEnd_time()))));
                    LiveFullScreenFragment.getEpgAdapter(fragment).updateItems(viewsList,false);
                    break;
                }

            }

        }

        // Reached when every listed programme has already ended. All slots are blanked and the
        // status view replaces the EPG container.
        if(!programeloaded)
        {
            List<ViewTextPair> viewsList = new ArrayList<>();
            viewsList.add(new ViewTextPair(LiveFullScreenFragment.getProgressBar(fragment), ""));
            viewsList.add(new ViewTextPair(LiveFullScreenFragment.getEpgNameView(fragment), ""));
            viewsList.add(new ViewTextPair(LiveFullScreenFragment.getProgramTitleView(fragment), ""));
            viewsList.add(new ViewTextPair(LiveFullScreenFragment.getEpgTimeView(fragment), ""));
            viewsList.add(new ViewTextPair(LiveFullScreenFragment.getNextEpgNameView(fragment), ""));
            viewsList.add(new ViewTextPair(LiveFullScreenFragment.getNextEpgTimeView(fragment), ""));
            viewsList.add(new ViewTextPair(LiveFullScreenFragment.getSecondNextEpgNameView(fragment), ""));
            viewsList.add(new ViewTextPair(LiveFullScreenFragment.getSecondNextEpgTimeView(fragment), ""));
            LiveFullScreenFragment.getEpgAdapter(fragment).updateItems(viewsList,false);
            // The status text is appended to the list that was already sent, so the second update
            // re-sends the blanks together with it.
            if (EpgLoadStatus.isLoading) {
                viewsList.add(new ViewTextPair(LiveFullScreenFragment.getEpgStatusView(fragment), LiveFullScreenFragment.getHostActivity(fragment).getResources().getString(R.string.str_error_epg_loading)));
            } else {
                viewsList.add(new ViewTextPair(LiveFullScreenFragment.getEpgStatusView(fragment), LiveFullScreenFragment.getHostActivity(fragment).getResources().getString(R.string.str_error_no_data_found)));
            }
            LiveFullScreenFragment.getEpgAdapter(fragment).updateItems(viewsList,false);
            LiveFullScreenFragment.getEpgStatusView(fragment).setVisibility(View.VISIBLE);
            LiveFullScreenFragment.getEpgContainer(fragment).setVisibility(View.GONE);
        }

    }

    public LiveFullScreenFragment$12(LiveFullScreenFragment liveFullScreenFragment, BaseModel baseModel) {
        this.fragment = liveFullScreenFragment;
        this.channel = baseModel;
    }

    /**
     * Fills liveChannelWithEpg for onPostExecute, querying by the channel's EPG id with -1 for
     * both range bounds.
     */
    @Override
    public Void doInBackground(Void... voidArr) {

        if (LiveTVActivity.isChannelWithEpg(channel)) {
            // For an EPG-capable channel, the list is stored on the passed channel object itself,
            // replacing any list it held.
            liveChannelWithEpg = (LiveChannelWithEpgModel) channel;
            liveChannelWithEpg.setEpgDes_list(PlaylistRepository.initInstance(LiveFullScreenFragment.getHostActivity(fragment)).getEpgDescriptionsInRange(liveChannelWithEpg.liveTVModel.getEpg_channel_id(), -1L, -1L));
            return null;
        }
        LiveChannelModel liveTVModel = (LiveChannelModel) channel;
        Log.e("LiveFullScreenFragment", "setLiveTVInfoBar: liveTVModel" + liveTVModel.toString());
        // Any other channel gets a fresh wrapper that holds only the list.
        liveChannelWithEpg = new LiveChannelWithEpgModel();
        liveChannelWithEpg.setEpgDes_list(PlaylistRepository.initInstance(LiveFullScreenFragment.getHostActivity(fragment)).getEpgDescriptionsInRange(liveTVModel.getEpg_channel_id(), -1L, -1L));
        return null;
    }


}
