package com.zalnotec.androidx.videoplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.fragments.MultiScreenFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Multi-screen: the dashboard's tile opens it, a chosen layout builds its screens, and a screen plays the channel put into it. */
@RunWith(RobolectricTestRunner.class)
public class MultiScreenActivityTest {

    @Test
    public void aChosenLayoutShowsItsScreensAndEachPlaysItsChannel() {
        DashBoardActivity dashboard = DashBoardActivityTest.open("L1");
        dashboard.findViewById(R.id.ll_multi_screen).performClick();
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        ConnectionInfoModel connection = started.getParcelableExtra("connectionInfoModel");
        connection.setType("playlist");
        connection.setUsername("demo");
        connection.setPassword("demo123");
        started.putExtra("connectionInfoModel", connection);
        MultiScreenActivity activity = Robolectric.buildActivity(MultiScreenActivity.class, started).setup().get();

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog layouts = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("the six layouts are offered", 6, layouts.getListView().getAdapter().getCount());
        shadowOf(layouts.getListView()).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("two screens side by side", 2, activity.flowLayout.getChildCount());
        assertTrue(activity.fragmentManager.findFragmentById(2) instanceof MultiScreenFragment);

        LiveChannelModel channel = new LiveChannelModel();
        channel.setName("Stub News");
        channel.setStream_id("101");
        LiveChannelWithEpgModel withEpg = new LiveChannelWithEpgModel();
        withEpg.setLiveTVModel(channel);
        activity.openLiveChannelList(2);
        activity.channelSelectedListener.onChannelSelected(withEpg);
        shadowOf(Looper.getMainLooper()).idle();

        MultiScreenFragment screen = (MultiScreenFragment) activity.fragmentManager.findFragmentById(2);
        assertEquals("http://127.0.0.1:8080/live/demo/demo123/101.ts", String.valueOf(screen.vlcPlayer.source));
    }
}
