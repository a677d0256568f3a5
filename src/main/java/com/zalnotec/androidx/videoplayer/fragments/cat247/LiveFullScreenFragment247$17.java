package com.zalnotec.androidx.videoplayer.fragments.cat247;

import android.util.Log;
import android.view.View;

import com.bigsmoke.main.player.R;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity247;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import session.SessionState;

import java.util.Collections;

/**
 * Full-screen counterpart of the classic info-bar task. It loads the channel's guide in the
 * background, then shows up to three programmes that have not ended, or a status message.
 */
public class LiveFullScreenFragment247$17 extends BackgroundTask<Void, Void> {

    public final LiveFullScreenFragment247 fragment;

    public final BaseModel channelModel;

    /**
     * Filled in doInBackground and consumed in onPostExecute; remains null until the background
     * step finishes.
     */
    public LiveChannel247WithEpgModel liveChannelWithEpg = null;

    public LiveFullScreenFragment247$17(final LiveFullScreenFragment247 this$0, final BaseModel channelModel) {
        super();
        this.fragment = this$0;
        this.channelModel = channelModel;
    }

    /**
     * Sorts by start time, earliest first. For example, starts of 7200 and 3600 give 3600, which
     * places the 3600 programme ahead.
     */
    private static int compareByStartTime(final EPGModel epgModel, final EPGModel epgModel2) {
        return (int)(epgModel.getStart_time() - epgModel2.getStart_time());
    }

    @Override
    public void onPostExecute(final Void void1) {
        super.onPostExecute(void1);
        // A null model, a null list and an empty list are handled alike. The message shows
        // "loading" while the session is still fetching guide data, and "no data" otherwise.
        if (this.liveChannelWithEpg == null || this.liveChannelWithEpg.getEpg_list() == null || this.liveChannelWithEpg.getEpg_list().size() <= 0) {
            if (SessionState.isEpgLoading) {
                LiveFullScreenFragment247.getNoEpgText(this.fragment).setText(LiveFullScreenFragment247.getLiveActivity(this.fragment).getResources().getString(R.string.str_error_epg_loading));
            } else {
                LiveFullScreenFragment247.getNoEpgText(this.fragment).setText(LiveFullScreenFragment247.getLiveActivity(this.fragment).getResources().getString(R.string.str_error_no_data_found));
            }
            LiveFullScreenFragment247.getNoEpgText(this.fragment).setVisibility(View.VISIBLE);
            LiveFullScreenFragment247.getEpgDetailsLayout(this.fragment).setVisibility(View.GONE);
            return;
        }
        LiveFullScreenFragment247.getNoEpgText(this.fragment).setVisibility(View.GONE);
        LiveFullScreenFragment247.getEpgDetailsLayout(this.fragment).setVisibility(View.VISIBLE);
        // The slot assignment below assumes start-time order. Without the sort, the "current" slot
        // could hold a later programme.
        Collections.sort(this.liveChannelWithEpg.getEpg_list(), (epgModel, epgModel2) -> compareByStartTime(epgModel, epgModel2));
        boolean hasUpcomingEpg = false;
        int currentEpgCount = 0;
        // Fill the current, next and second-next slots with programmes that have not ended yet
        for (int i = 0; i < this.liveChannelWithEpg.getEpg_list().size(); i++) {
            final EPGModel epgModel3 = this.liveChannelWithEpg.getEpg_list().get(i);
            // Only programmes ending after the present moment qualify. The first such programme
            // counts as current even when its start is still ahead.
            if (epgModel3.getEnd_time() > System.currentTimeMillis()) {
                // The description and the progress bar belong to the current slot alone.
                if (currentEpgCount == 0) {
                    currentEpgCount++;
                    LiveFullScreenFragment247.getCurrentEpgNameText(this.fragment).setText(epgModel3.getProgramme_title());
                    LiveFullScreenFragment247.getCurrentEpgDescriptionText(this.fragment).setText(epgModel3.getProgramme_desc());
                    LiveFullScreenFragment247.getCurrentEpgTimeText(this.fragment).setText(String.format("%s - %s", LiveFullScreenFragment247.getDateFormat(this.fragment).format(Long.valueOf(epgModel3.getStart_time())), LiveFullScreenFragment247.getDateFormat(this.fragment).format(Long.valueOf(epgModel3.getEnd_time()))));
                    final long start_time = epgModel3.getStart_time();
                    // Both values are in milliseconds. For example, a programme from 20:00 to
                    // 20:30 seen at 20:10 sets max 1800000 and progress 600000.
                    final long duration = epgModel3.getEnd_time() - start_time;
                    final long playBackTimeInMSec = System.currentTimeMillis() - start_time;
                    LiveFullScreenFragment247.getEpgProgress(this.fragment).setMax((int) duration);
                    LiveFullScreenFragment247.getEpgProgress(this.fragment).setProgress((int) playBackTimeInMSec);
                    hasUpcomingEpg = true;
                } else if (currentEpgCount == 1) {
                    currentEpgCount++;
                    LiveFullScreenFragment247.getNextEpgNameText(this.fragment).setText(epgModel3.getProgramme_title());
                    LiveFullScreenFragment247.getNextEpgTimeText(this.fragment).setText(String.format("%s - %s", LiveFullScreenFragment247.getDateFormat(this.fragment).format(Long.valueOf(epgModel3.getStart_time())), LiveFullScreenFragment247.getDateFormat(this.fragment).format(Long.valueOf(epgModel3.getEnd_time()))));
                    hasUpcomingEpg = true;
                } else if (currentEpgCount == 2) {
                    LiveFullScreenFragment247.getSecondNextEpgNameText(this.fragment).setText(epgModel3.getProgramme_title());
                    LiveFullScreenFragment247.getSecondNextEpgTimeText(this.fragment).setText(String.format("%s - %s", LiveFullScreenFragment247.getDateFormat(this.fragment).format(Long.valueOf(epgModel3.getStart_time())), LiveFullScreenFragment247.getDateFormat(this.fragment).format(Long.valueOf(epgModel3.getEnd_time()))));
                    hasUpcomingEpg = true;
                    // Three slots are filled at most; the remaining programmes are ignored.
                    break;
                }
            }
        }
        // All programmes have finished. Blank every slot so text from a previous channel does not
        // linger, then show the status message as for an empty list.
        if (!hasUpcomingEpg) {
            LiveFullScreenFragment247.getCurrentEpgNameText(this.fragment).setText("");
            LiveFullScreenFragment247.getCurrentEpgDescriptionText(this.fragment).setText("");
            LiveFullScreenFragment247.getCurrentEpgTimeText(this.fragment).setText("");
            LiveFullScreenFragment247.getNextEpgNameText(this.fragment).setText("");
            LiveFullScreenFragment247.getNextEpgTimeText(this.fragment).setText("");
            LiveFullScreenFragment247.getSecondNextEpgNameText(this.fragment).setText("");
            LiveFullScreenFragment247.getSecondNextEpgTimeText(this.fragment).setText("");
            if (SessionState.isEpgLoading) {
                LiveFullScreenFragment247.getNoEpgText(this.fragment).setText(LiveFullScreenFragment247.getLiveActivity(this.fragment).getResources().getString(R.string.str_error_epg_loading));
            }
            else {
                LiveFullScreenFragment247.getNoEpgText(this.fragment).setText(LiveFullScreenFragment247.getLiveActivity(this.fragment).getResources().getString(R.string.str_error_no_data_found));
            }
            LiveFullScreenFragment247.getNoEpgText(this.fragment).setVisibility(View.VISIBLE);
            LiveFullScreenFragment247.getEpgDetailsLayout(this.fragment).setVisibility(View.GONE);
        }
    }

    @Override
    public Void doInBackground(final Void... array) {
        // Channels that already carry a guide are used as they are. Any other model must be a
        // LiveChannelModel247, or the cast throws ClassCastException.
        if (LiveTVActivity247.isEpgChannel(this.channelModel)) {
            this.liveChannelWithEpg = (LiveChannel247WithEpgModel) this.channelModel;
        }
        else {
            final LiveChannelModel247 liveChannelModel = (LiveChannelModel247) this.channelModel;
            // The guide is looked up in the database by the channel's guide id, here on the
            // background step.
            Log.e("LiveFullScreenFragment", "setLiveTVInfoBar: liveTVModel" + liveChannelModel.toString());
            (this.liveChannelWithEpg = new LiveChannel247WithEpgModel()).setEpg_list(AppDatabase.initInstance(LiveFullScreenFragment247.getLiveActivity(this.fragment)).getCurrentEpgData(liveChannelModel.getEpg_channel_id()));
        }
        return null;
    }
}
