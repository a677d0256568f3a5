package com.zalnotec.androidx.videoplayer.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import start.BareApplication;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bigsmoke.main.player.R;
import com.egeniq.androidtvprogramguide.entity.CyneRenSchedule;
import com.egeniq.androidtvprogramguide.item.CyneRenItemView;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The new EPG layout: a channel's stored EPG becomes its guide row under the channel's name and the
 * hours, and the programme on air is the live one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BareApplication.class)
public class EpgFragmentTest {

    private static final long MINUTE = 60_000L;
    private static final long HOUR = 60 * MINUTE;

    @Test
    public void guideShowsStoredEpgUnderChannelAndHoursAndOpensTheProgrammeOnAir() {
        long now = System.currentTimeMillis();
        EPGModel earlier = epg(1, "Morning news", now - 120 * MINUTE, now - 60 * MINUTE);
        EPGModel onAir = epg(2, "Live match", now - 30 * MINUTE, now + 30 * MINUTE);
        EPGModel later = epg(3, "Late movie", now + 30 * MINUTE, now + 120 * MINUTE);
        LiveChannelModel channel = new LiveChannelModel();
        channel.setStream_id("101");
        channel.setName("Sport 1");
        LiveChannelWithEpgModel withEpg = new LiveChannelWithEpgModel();
        withEpg.setLiveTVModel(channel);
        withEpg.setEpg_list(Arrays.asList(later, earlier, onAir));

        List<CyneRenSchedule<EpgFragment.SimpleProgram>> opened = new ArrayList<>();
        EpgFragment fragment = new EpgFragment(Collections.singletonList(withEpg), new EpgFragment.ScheduleListener() {
            @Override
            public void onScheduleUpdated(CyneRenSchedule<EpgFragment.SimpleProgram> schedule) {
            }

            @Override
            public void onScheduleLoaded(CyneRenSchedule<EpgFragment.SimpleProgram> schedule) {
                opened.add(schedule);
            }
        });
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        View root = fragment.requireView();
        root.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 4000, 1000);

        List<CyneRenItemView<?>> cells = new ArrayList<>();
        collectCells(root, cells);
        List<String> titles = new ArrayList<>();
        CyneRenItemView<?> live = null;
        for (CyneRenItemView<?> cell : cells) {
            titles.add(((TextView) cell.findViewById(R.id.title)).getText().toString());
            if (cell.getSchedule().isCurrentProgram()) live = cell;
        }
        assertEquals(Arrays.asList("Morning news", "Live match", "Late movie"), titles);
        assertEquals("Sport 1", ((TextView) root.findViewById(R.id.cyneren_channel_name)).getText().toString());
        ViewGroup hours = root.findViewById(R.id.cyneren_time_row);
        long firstHour = earlier.getStart_time() / HOUR * HOUR;
        assertEquals(DateFormat.getTimeFormat(activity).format(new Date(firstHour)), ((TextView) hours.getChildAt(0)).getText().toString());

        live.performClick();
        assertEquals(1, opened.size());
        assertSame(onAir, opened.get(0).getItem());
    }

    private static EPGModel epg(long uid, String title, long start, long end) {
        EPGModel model = new EPGModel();
        model.setUid(uid);
        model.setProgramme_title(title);
        model.setStart_time(start);
        model.setEnd_time(end);
        return model;
    }

    private static void collectCells(View view, List<CyneRenItemView<?>> out) {
        if (view instanceof CyneRenItemView) {
            out.add((CyneRenItemView<?>) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectCells(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
