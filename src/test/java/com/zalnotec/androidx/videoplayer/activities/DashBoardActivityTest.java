package com.zalnotec.androidx.videoplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;

import app.common.AppConstants;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.fragments.DashboardFourFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardPurpleFragment;
import com.zalnotec.androidx.videoplayer.fragments.LiveCategoryFragmentTest;
import com.zalnotec.androidx.videoplayer.fragments.l19.DashboardNineteenFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.views.SevenDashboardTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

/** The dashboard shows the layout that the remote config's theme names. */
@RunWith(RobolectricTestRunner.class)
public class DashBoardActivityTest {

    /** Opens the dashboard with the given theme for a stored portal connection (also used by the browse-row tests). */
    public static DashBoardActivity open(String theme) {
        DashBoardActivity activity = start(theme).get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static ActivityController<DashBoardActivity> start(String theme) {
        MyApplication.getInstance().getPrefManager()
                .setRemoteConfigJson("{\"theme_default_layout\":\"" + theme + "\"}");
        ConnectionInfoModel connection = new ConnectionInfoModel();
        connection.setUid(1);
        connection.setFriendly_name("Home");
        connection.setType("portal");
        connection.setDomain_url("http://127.0.0.1:8080");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DashBoardActivity.class)
                .putExtra("connectionInfoModel", connection);
        return Robolectric.buildActivity(DashBoardActivity.class, intent).setup();
    }

    @Test
    public void showsTheFragmentOfTheConfigTheme() {
        assertTrue(open("L4").currentFragment instanceof DashboardFourFragment);
        assertTrue(open("l19").currentFragment instanceof DashboardNineteenFragment);
        assertTrue("an unknown theme falls back to the first layout",
                open("").currentFragment instanceof DashboardPurpleFragment);
    }

    @Test
    public void theL19DashboardHidesItsSpinnerOnceItHasLoaded() {
        assertEquals(View.GONE, open("l19").findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void tappingTheL9PreviewWithNoChannelPlayingKeepsTheDashboard() {
        DashBoardActivity activity = open("L9");
        activity.findViewById(R.id.fl_player).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void everyTileTheL11DashboardShowsHasALabel() {
        assertTrue(labelledTiles(open("L11").currentFragment.getView()) > 0);
    }

    @Test
    public void thePreviewOpensFullScreenOnceAResumeFindsAChannelAfterAnEmptyLoad() throws Exception {
        AppDatabase.clearInstance();
        long uid = PlaylistRepository.initInstance(RuntimeEnvironment.getApplication())
                .insertConnectionSimple("Home", "http://127.0.0.1:8080");
        ActivityController<DashBoardActivity> controller = start("L4");
        View preview = controller.get().findViewById(R.id.fl_player);
        LiveCategoryFragmentTest.idleUntil(() -> !preview.hasOnClickListeners());
        LiveChannelModel channel = new LiveChannelModel();
        channel.setConnection_id(uid);
        channel.setStream_id("http://127.0.0.1:8080/live/user/pass/1001.ts");
        channel.setName("News 24");
        channel.setCategory_id("1");
        channel.setCategory_name("News");
        channel.setStream_type("live");
        PlaylistRepository.initInstance(controller.get()).insertLiveChannels(Collections.singletonList(channel));

        controller.pause().resume();
        LiveCategoryFragmentTest.idleUntil(preview::hasOnClickListeners);
        preview.performClick();
        assertEquals(LiveTVActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theRecordingsTileOffersEveryActivityOfThePluginInOneChooser() {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo plugin = new PackageInfo();
        plugin.packageName = AppConstants.RECORDING_PLUGIN_PACKAGE;
        packages.installPackage(plugin);
        for (String name : new String[]{".ListActivity", ".PlayerActivity"}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = plugin.packageName;
            info.activityInfo.name = plugin.packageName + name;
            packages.addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("*/*"), info);
        }
        DashBoardActivity activity = open("L18");
        activity.findViewById(R.id.ll_recording).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(1, chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS).length);
        assertNull("a second chooser", shadowOf(activity).getNextStartedActivity());
    }

    /** Counts the shown tiles under view, failing on one that shows no label. */
    private static int labelledTiles(View view) {
        if (view instanceof SevenDashboardTextView) {
            assertFalse("a blank tile", view.isShown() && ((SevenDashboardTextView) view).textView.getText().length() == 0);
            return view.isShown() ? 1 : 0;
        }
        int tiles = 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            tiles += labelledTiles(((ViewGroup) view).getChildAt(i));
        }
        return tiles;
    }
}
