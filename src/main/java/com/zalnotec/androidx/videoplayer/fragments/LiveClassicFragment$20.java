package com.zalnotec.androidx.videoplayer.fragments;

import android.util.Log;
import android.view.View;

import com.bigsmoke.main.player.R;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.EPGModelDescription;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import j$.util.DesugarTimeZone;

import java.util.Collections;

/**
 * Loads the programme guide for one channel and shows it in the info bar. process fills
 * epgChannel, and onResult reads it.
 */
public class LiveClassicFragment$20 extends BackgroundTask<Void, Void> {
    public final LiveClassicFragment fragment;
    public final BaseModel channel;
    public LiveChannelWithEpgModel epgChannel = null;

    public LiveClassicFragment$20(final LiveClassicFragment fragment, final BaseModel channel) {
        this.fragment = fragment;
        this.channel = channel;
    }

    @Override
    public void onResult(Void param) {
        super.onResult(param);

        // The time zone is set before any time is formatted, so all start and end times below use
        // the zone from preferences.
        LiveClassicFragment.getTimeFormat(fragment).setTimeZone(DesugarTimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimeZoneId()));
        if (epgChannel != null && epgChannel.getEpgDes_list() != null && epgChannel.getEpgDes_list().size() > 0) {
            LiveClassicFragment.getMessageView(fragment).setVisibility(View.GONE);
            LiveClassicFragment.getEpgContainer(fragment).setVisibility(View.VISIBLE);
            try {
                // If sorting throws, the error is logged and the list is used in its current
                // order.
                Collections.sort(epgChannel.getEpgDes_list(), (a, b) -> compareByStartTime(a, b));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Fills the current programme and the next two that have not ended yet
            int counter = 0;
            // Becomes true once any programme has not ended. It stays false only when every entry
            // has already ended.
            boolean available = false;

            for (int i = 0; i < epgChannel.getEpgDes_list().size(); i++) {
                EPGModelDescription model = epgChannel.getEpgDes_list().get(i);
                // Ended entries are skipped. The first one left fills the current slot.
                if (model.getEnd_time() > System.currentTimeMillis()) {
                    if (counter == 0) {
                        counter++;
                        LiveClassicFragment.getEpgTitleView(fragment).setText(model.getProgramme_title());
                        LiveClassicFragment.getEpgDescView(fragment).setText(model.getProgramme_desc());
                        LiveClassicFragment.getEpgTimeView(fragment).setText(String.format("%s - %s",
                                LiveClassicFragment.getTimeFormat(fragment).format(model.getStart_time()),
                                LiveClassicFragment.getTimeFormat(fragment).format(model.getEnd_time())));

                        // Example: start 1,000,000 and end 4,600,000 give a duration of 3,600,000
                        // ms. At 2,800,000 the progress is 1,800,000, so the bar is half full.
                        long startTime = model.getStart_time();
                        long duration = model.getEnd_time() - startTime;
                        long progress = System.currentTimeMillis() - startTime;

                        // The int casts hold spans up to Integer.MAX_VALUE ms, about 24.8 days.
                        LiveClassicFragment.getEpgProgressBar(fragment).setMax((int) duration);
                        LiveClassicFragment.getEpgProgressBar(fragment).setProgress((int) progress);

                    } else if (counter == 1) {
                        counter++;
                        LiveClassicFragment.getNextTitleView(fragment).setText(model.getProgramme_title());
                        LiveClassicFragment.getNextTimeView(fragment).setText(String.format("%s - %s",
                                LiveClassicFragment.getTimeFormat(fragment).format(model.getStart_time()),
                                LiveClassicFragment.getTimeFormat(fragment).format(model.getEnd_time())));
                    } else if (counter == 2) {
                        LiveClassicFragment.getNext2TitleView(fragment).setText(model.getProgramme_title());
                        LiveClassicFragment.getNext2TimeView(fragment).setText(String.format("%s - %s",
                                LiveClassicFragment.getTimeFormat(fragment).format(model.getStart_time()),
                                LiveClassicFragment.getTimeFormat(fragment).format(model.getEnd_time())));
                        // The third upcoming programme fills the last slot, so the loop stops
                        // here.
                        available = true;
                        break;
                    }
                    available = true;
                }
            }
            // Reached only when entries exist but all have ended. All slots are cleared and the
            // same message is shown as when there is no data.
            if (!available) {
                LiveClassicFragment.getEpgTitleView(fragment).setText("");
                LiveClassicFragment.getEpgDescView(fragment).setText("");
                LiveClassicFragment.getEpgTimeView(fragment).setText("");

                LiveClassicFragment.getNextTitleView(fragment).setText("");
                LiveClassicFragment.getNextTimeView(fragment).setText("");
                LiveClassicFragment.getNext2TitleView(fragment).setText("");
                LiveClassicFragment.getNext2TimeView(fragment).setText("");
                // The message depends on whether the guide is still loading.
                if (EpgLoadStatus.SessionState.isLoading) {
                    LiveClassicFragment.getMessageView(fragment).setText(LiveClassicFragment.getActivity(fragment).getResources().getString(R.string.str_error_epg_loading));
                } else {
                    LiveClassicFragment.getMessageView(fragment).setText(LiveClassicFragment.getActivity(fragment).getResources().getString(R.string.str_error_no_data_found));
                }
                LiveClassicFragment.getMessageView(fragment).setVisibility(View.VISIBLE);
                LiveClassicFragment.getEpgContainer(fragment).setVisibility(View.GONE);
                LiveClassicFragment.onNoEpgData(fragment);
            }
        } else {
            if (EpgLoadStatus.SessionState.isLoading) {
                LiveClassicFragment.getMessageView(fragment).setText(LiveClassicFragment.getActivity(fragment).getResources().getString(R.string.str_error_epg_loading));
            } else {
                LiveClassicFragment.getMessageView(fragment).setText(LiveClassicFragment.getActivity(fragment).getResources().getString(R.string.str_error_no_data_found));
            }
            LiveClassicFragment.getMessageView(fragment).setVisibility(View.VISIBLE);
            LiveClassicFragment.getEpgContainer(fragment).setVisibility(View.GONE);
            LiveClassicFragment.onNoEpgData(fragment);
        }

    }

    @Override
    public Void process(Void... params) {
        // A with-guide model is reused, so the loaded list is stored on the channel object itself.
        // A plain model gets a new wrapper instead.
        if (LiveTVActivity.isLiveTvModel(channel)) {
            epgChannel = ((LiveChannelWithEpgModel) channel);
            epgChannel.setEpgDes_list(AppDatabase.initInstance(LiveClassicFragment.getActivity(fragment)).getEpgDescriptionsInRange(epgChannel.liveTVModel.getEpg_channel_id(), -1L, -1L));
        } else {
            LiveChannelModel liveTVModel = (LiveChannelModel) channel;
            Log.e("LiveClassicFragment", "setLiveTVInfoBar: liveTVModel" + liveTVModel.toString());
            epgChannel = new LiveChannelWithEpgModel();
            epgChannel.setEpgDes_list(AppDatabase.initInstance(LiveClassicFragment.getActivity(fragment)).getEpgDescriptionsInRange(liveTVModel.getEpg_channel_id(), -1L, -1L));
        }
        return null;
    }

    // Orders programmes by start time; entries without a start time compare as equal
    public static int compareByStartTime(EPGModelDescription a, EPGModelDescription b) {
        if (a.getStart_time() == -1 || b.getStart_time() == -1)
            return 0;
        // The result is positive when a starts later. For example, 5,000 - 2,000 = 3,000 puts a
        // after b.
        return (int) (a.getStart_time() - b.getStart_time());
    }
}
