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
 * Resolves the guide data for one channel off the main thread, then fills the classic info bar's
 * current, next and second-next slots, or shows a status message in their place.
 */
public class LiveClassicFragment247$8 extends BackgroundTask<Void, Void> {
    public final LiveClassicFragment247 fragment;
    public final BaseModel channelModel;
    /**
     * Set by doInBackground and read by onPostExecute; stays null until the background step has
     * run.
     */
    public LiveChannel247WithEpgModel liveChannelWithEpg = null;

    public LiveClassicFragment247$8(final LiveClassicFragment247 fragment, final BaseModel baseModel) {
        this.fragment = fragment;
        this.channelModel = baseModel;
    }

    /**
     * Orders programmes by ascending start time. For example, starts of 1000 and 4000 give -3000,
     * so the 1000 programme sorts first.
     */
    public static int compareByStartTime(EPGModel epgModel, EPGModel epgModel2) {
        return (int) (epgModel.getStart_time() - epgModel2.getStart_time());
    }

    @Override
    public void onPostExecute(Void unused) {
        super.onPostExecute(unused);
        // A null model, a null list and an empty list all show the same message. The wording
        // depends on whether guide data is still loading for this session.
        if (liveChannelWithEpg == null || liveChannelWithEpg.getEpg_list() == null || liveChannelWithEpg.getEpg_list().size() <= 0) {
            if (SessionState.isEpgLoading) {
                LiveClassicFragment247.getNoEpgText(fragment).setText(LiveClassicFragment247.getLiveActivity(fragment).getResources().getString(R.string.str_error_epg_loading));
            } else {
                LiveClassicFragment247.getNoEpgText(fragment).setText(LiveClassicFragment247.getLiveActivity(fragment).getResources().getString(R.string.str_error_no_data_found));
            }
            LiveClassicFragment247.getNoEpgText(fragment).setVisibility(View.VISIBLE);
            LiveClassicFragment247.getEpgDetailsLayout(fragment).setVisibility(View.GONE);
            return;
        }
        LiveClassicFragment247.getNoEpgText(fragment).setVisibility(View.GONE);
        LiveClassicFragment247.getEpgDetailsLayout(fragment).setVisibility(View.VISIBLE);
        // The loop depends on this sort. The first unfinished programme becomes the current slot
        // and the next two become the following slots.
        Collections.sort(liveChannelWithEpg.getEpg_list(), (epgModel, epgModel2) -> compareByStartTime(epgModel, epgModel2));
        boolean hasUpcomingEpg = false;
        int currentEpgCount = 0;
        // Fill the current, next and second-next slots with programmes that have not ended yet
        for (int i = 0; i < liveChannelWithEpg.getEpg_list().size(); i++) {
            EPGModel epgModel = liveChannelWithEpg.getEpg_list().get(i);
            // Programmes that have already ended are skipped. The first one ending after now fills
            // the current slot even if it has not started yet.
            if (epgModel.getEnd_time() > System.currentTimeMillis()) {
                // Only the current slot carries a description and the progress bar.
                if (currentEpgCount == 0) {
                    currentEpgCount++;
                    LiveClassicFragment247.getCurrentEpgNameText(fragment).setText(epgModel.getProgramme_title());
                    LiveClassicFragment247.getCurrentEpgDescriptionText(fragment).setText(epgModel.getProgramme_desc());
                    LiveClassicFragment247.getCurrentEpgTimeText(fragment).setText(String.format("%s - %s", LiveClassicFragment247.getDateFormat(fragment).format(Long.valueOf(epgModel.getStart_time())), LiveClassicFragment247.getDateFormat(fragment).format(Long.valueOf(epgModel.getEnd_time()))));
                    long startTime = epgModel.getStart_time();
                    // Progress is counted in milliseconds from the programme start. For example, a
                    // programme from 18:00 to 19:00 viewed at 18:15 gives max 3600000 and progress
                    // 900000.
                    long duration = epgModel.getEnd_time() - startTime;
                    long playBackTimeInMSec = System.currentTimeMillis() - startTime;
                    LiveClassicFragment247.getEpgProgress(fragment).setMax((int) duration);
                    LiveClassicFragment247.getEpgProgress(fragment).setProgress((int) playBackTimeInMSec);
                    hasUpcomingEpg = true;
                } else if (currentEpgCount == 1) {
                    currentEpgCount++;
                    LiveClassicFragment247.getNextEpgNameText(fragment).setText(epgModel.getProgramme_title());
                    LiveClassicFragment247.getNextEpgTimeText(fragment).setText(String.format("%s - %s", LiveClassicFragment247.getDateFormat(fragment).format(Long.valueOf(epgModel.getStart_time())), LiveClassicFragment247.getDateFormat(fragment).format(Long.valueOf(epgModel.getEnd_time()))));
                    hasUpcomingEpg = true;
                } else if (currentEpgCount == 2) {
                    LiveClassicFragment247.getSecondNextEpgNameText(fragment).setText(epgModel.getProgramme_title());
                    LiveClassicFragment247.getSecondNextEpgTimeText(fragment).setText(String.format("%s - %s", LiveClassicFragment247.getDateFormat(fragment).format(Long.valueOf(epgModel.getStart_time())), LiveClassicFragment247.getDateFormat(fragment).format(Long.valueOf(epgModel.getEnd_time()))));
                    hasUpcomingEpg = true;
                    // Stops after three slots; later programmes are not shown.
                    break;
                }
            }
        }
        // Every listed programme has ended. Clear any slot text left from an earlier update and
        // show the same message as for an empty list.
        if (!hasUpcomingEpg) {
            LiveClassicFragment247.getCurrentEpgNameText(fragment).setText("");
            LiveClassicFragment247.getCurrentEpgDescriptionText(fragment).setText("");
            LiveClassicFragment247.getCurrentEpgTimeText(fragment).setText("");
            LiveClassicFragment247.getNextEpgNameText(fragment).setText("");
            LiveClassicFragment247.getNextEpgTimeText(fragment).setText("");
            LiveClassicFragment247.getSecondNextEpgNameText(fragment).setText("");
            LiveClassicFragment247.getSecondNextEpgTimeText(fragment).setText("");
            if (SessionState.isEpgLoading) {
                LiveClassicFragment247.getNoEpgText(fragment).setText(LiveClassicFragment247.getLiveActivity(fragment).getResources().getString(R.string.str_error_epg_loading));
            } else {
                LiveClassicFragment247.getNoEpgText(fragment).setText(LiveClassicFragment247.getLiveActivity(fragment).getResources().getString(R.string.str_error_no_data_found));
            }
            LiveClassicFragment247.getNoEpgText(fragment).setVisibility(View.VISIBLE);
            LiveClassicFragment247.getEpgDetailsLayout(fragment).setVisibility(View.GONE);
        }
    }

    @Override
    public Void doInBackground(Void... voidArr) {
        // A model that already carries a guide is used directly. Any other model is cast to
        // LiveChannelModel247, so any other type throws ClassCastException here.
        if (LiveTVActivity247.isEpgChannel(channelModel)) {
            liveChannelWithEpg = (LiveChannel247WithEpgModel) channelModel;
        } else {
            LiveChannelModel247 liveTVModel = (LiveChannelModel247) channelModel;
            Log.e("LiveClassicFragment", "setLiveTVInfoBar: liveTVModel" + liveTVModel.toString());
            liveChannelWithEpg = new LiveChannel247WithEpgModel();
            // The database query by guide channel id runs in this background step, not in
            // onPostExecute.
            liveChannelWithEpg.setEpg_list(AppDatabase.initInstance(LiveClassicFragment247.getLiveActivity(fragment)).getCurrentEpgData(liveTVModel.getEpg_channel_id()));
        }
        return null;
    }
}
