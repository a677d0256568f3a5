package com.zalnotec.androidx.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.bigsmoke.main.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.activity.BaseActivity;
import app.helper.PrefManager;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    /** The application from the manifest starts and keeps its preferences in SharedPreferences. */
    @Test
    public void appStartsFromManifest() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        assertSame(app, MyApplication.getInstance());

        MyApplication.getInstance().getPrefManager().setRemoteConfigJson("{\"app_mode\":\"Xstream\"}");
        assertEquals("{\"app_mode\":\"Xstream\"}", new PrefManager(app).getRemoteConfigJson());
    }

    public static class Screen extends BaseActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main);
            setContentView(R.layout.activity_main);
        }
    }

    /** A screen's layout goes into the base frame's sub_layout, one layout at a time. */
    @Test
    public void screenLayoutGoesIntoBaseFrame() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        FrameLayout frame = screen.findViewById(R.id.sub_layout);
        assertSame(screen.getBinding().getRoot(), frame.getParent());
        assertEquals(1, frame.getChildCount());
        assertNotNull(frame.findViewById(R.id.sample_text));
    }
}
