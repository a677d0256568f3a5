package com.zalnotec.androidx.videoplayer.fragments;

import android.util.Log;
import android.view.View;

import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.EPGModelDescription;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import java.util.Collections;

/**
 * Same EPG loading as LiveFullScreenFragment$12, but it writes directly to the fragment's text
 * views. It has no loading-state message and no ad handling.
 */
public class LiveFullScreenFragmentForsc$3 extends BackgroundTask<Void,Void> {

    public final LiveFullScreenFragmentForsc fragment;

    public final BaseModel channel;

    /**
     * Assigned on every return path of doInBackground.
     */
    public LiveChannelWithEpgModel liveChannelWithEpg = null;


    // Orders programmes by start time; entries without a start time compare as equal.
    private static int compareByStartTime(EPGModelDescription ePGModel, EPGModelDescription t1) {
        return (ePGModel.getStart_time() == -1 || t1.getStart_time() == -1) ? 0 : (int) (ePGModel.getStart_time() - t1.getStart_time());
    }
    @Override
    public void onPostExecute(Void unused) {
        super.onPostExecute(unused);

        // Only the list is checked for null here, because doInBackground always assigns
        // liveChannelWithEpg. A null or empty list hides the details layout and shows the no-EPG
        // text.
        if (liveChannelWithEpg.getEpgDes_list() == null || liveChannelWithEpg.getEpgDes_list().size() <= 0) {
            LiveFullScreenFragmentForsc.getNoEpgText(fragment).setVisibility(View.VISIBLE);
            LiveFullScreenFragmentForsc.getEpgDetailsLayout(fragment).setVisibility(View.GONE);
            return;
        }
        LiveFullScreenFragmentForsc.getNoEpgText(fragment).setVisibility(View.GONE);
        LiveFullScreenFragmentForsc.getEpgDetailsLayout(fragment).setVisibility(View.VISIBLE);
        // If the sort throws, the trace is printed and the slots follow the list's existing order.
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


        // Entries that have already ended are skipped. The first three unfinished entries fill the
        // current, next and second-next slots, then the loop breaks.
        for (int i = 0; i < liveChannelWithEpg.getEpgDes_list().size(); i++) {
            EPGModelDescription ePGModelDescription = liveChannelWithEpg.getEpgDes_list().get(i);
            if (ePGModelDescription.getEnd_time() > System.currentTimeMillis()) {


                if (counter == 0) {
                    counter++;
                    programeloaded = true;

                    LiveFullScreenFragmentForsc.getCurrentEpgName(fragment).setText(ePGModelDescription.getProgramme_title());
                    LiveFullScreenFragmentForsc.getCurrentEpgDescription(fragment).setText(ePGModelDescription.getProgramme_desc());
                    LiveFullScreenFragmentForsc.getCurrentEpgTime(fragment).setText(String.format("%s - %s", LiveFullScreenFragmentForsc.getTimeFormat(fragment).format(ePGModelDescription.getStart_time()), LiveFullScreenFragmentForsc.getTimeFormat(fragment).format(ePGModelDescription.getEnd_time())));

                    long startTime = ePGModelDescription.getStart_time();
                    long endTime = ePGModelDescription.getEnd_time();
                    long remaining_timeStamp = endTime - startTime;
                    long elapsed_timeStamp = System.currentTimeMillis() - startTime;
                    // Max is the programme length and progress is the time since its start, in ms.
                    // For example, a one-hour programme 15 minutes in gives 3,600,000 and 900,000.
                    // This is set regardless of TV mode.
                    LiveFullScreenFragmentForsc.getEpgProgress(fragment).setMax((int) remaining_timeStamp);
                    LiveFullScreenFragmentForsc.getEpgProgress(fragment).setProgress((int) elapsed_timeStamp);
                } else if (counter == 1) {
                    LiveFullScreenFragmentForsc.getNextEpgName(fragment).setText(ePGModelDescription.getProgramme_title());
                    LiveFullScreenFragmentForsc.getNextEpgTime(fragment).setText(String.format("%s - %s", LiveFullScreenFragmentForsc.getTimeFormat(fragment).format(ePGModelDescription.getStart_time()), LiveFullScreenFragmentForsc.getTimeFormat(fragment).format(ePGModelDescription.getEnd_time())));
                    counter++;
                    programeloaded = true;
                } else if (counter == 2) {
                    counter++;
                    programeloaded = true;
                    LiveFullScreenFragmentForsc.getSecondNextEpgName(fragment).setText(ePGModelDescription.getProgramme_title());
                    LiveFullScreenFragmentForsc.getSecondNextEpgTime(fragment).setText(String.format("%s - %s", LiveFullScreenFragmentForsc.getTimeFormat(fragment).format(ePGModelDescription.getStart_time()), LiveFullScreenFragmentForsc.getTimeFormat(fragment).format(ePGModelDescription.getEnd_time())));
                    break;
                }

            }

        }

        // Every programme has ended, so all text is cleared and the no-EPG text replaces the
        // details layout.
        if(!programeloaded)
        {
            LiveFullScreenFragmentForsc.getCurrentEpgName(fragment).setText("");
            LiveFullScreenFragmentForsc.getCurrentEpgDescription(fragment).setText("");
            LiveFullScreenFragmentForsc.getCurrentEpgTime(fragment).setText("");
            LiveFullScreenFragmentForsc.getNextEpgName(fragment).setText("");
            LiveFullScreenFragmentForsc.getNextEpgTime(fragment).setText("");
            LiveFullScreenFragmentForsc.getSecondNextEpgName(fragment).setText("");
            LiveFullScreenFragmentForsc.getSecondNextEpgTime(fragment).setText("");
            LiveFullScreenFragmentForsc.getNoEpgText(fragment).setVisibility(View.VISIBLE);
            LiveFullScreenFragmentForsc.getEpgDetailsLayout(fragment).setVisibility(View.GONE);
        }


    }

    public LiveFullScreenFragmentForsc$3(LiveFullScreenFragmentForsc liveFullScreenFragment, BaseModel baseModel) {
        this.fragment = liveFullScreenFragment;
        this.channel = baseModel;
    }

    @Override
    public Void doInBackground(Void... voidArr) {

        if (LiveTVActivity.isChannelWithEpg(channel)) {
            liveChannelWithEpg = (LiveChannelWithEpgModel) channel;
            liveChannelWithEpg.setEpgDes_list(PlaylistRepository.initInstance(LiveFullScreenFragmentForsc.getLiveActivity(fragment)).getEpgDescriptionsInRange(liveChannelWithEpg.liveTVModel.getEpg_channel_id(), -1L, -1L));
            return null;
        }
        LiveChannelModel liveTVModel = (LiveChannelModel) channel;
        Log.e("LiveFullScreenFragment", "setLiveTVInfoBar: liveTVModel" + liveTVModel.toString());
        liveChannelWithEpg = new LiveChannelWithEpgModel();
        liveChannelWithEpg.setEpgDes_list(PlaylistRepository.initInstance(LiveFullScreenFragmentForsc.getLiveActivity(fragment)).getEpgDescriptionsInRange(liveTVModel.getEpg_channel_id(), -1L, -1L));
        return null;
    }


}
