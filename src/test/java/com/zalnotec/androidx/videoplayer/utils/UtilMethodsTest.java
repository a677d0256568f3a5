package com.zalnotec.androidx.videoplayer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import start.BareApplication;

import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;

import app.helper.PrefManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The URL, date and config rules that the screens build their requests and switches on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BareApplication.class)
public class UtilMethodsTest {
    private TimeZone savedZone;

    @Before
    public void setUp() {
        savedZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(savedZone);
    }

    @Test
    public void xtreamUrls() {
        // the login request: trailing slash and spaces dropped, login encoded
        assertEquals("http://host:8080/player_api.php?username=us+er&password=p%26w%3D",
                UtilMethods.buildLoginUrl(" http://host:8080/ ", "us er", "p&w="));
        // an URL that already names player_api.php is not given a second one
        assertEquals("http://host/player_api.php?username=a&password=b",
                UtilMethods.buildLoginUrl("http://host/player_api.php", "a", "b"));

        Map<String, String> params = new LinkedHashMap<>();
        params.put("action", "get_series_info");
        params.put("series_id", "12 3");
        assertEquals("http://h/player_api.php?username=a&password=b&action=get_series_info&series_id=12+3",
                UtilMethods.buildUrl("http://h/player_api.php?username=a&password=b", params));
        assertEquals("http://h/x?action=get_series_info&series_id=12+3", UtilMethods.buildUrl("http://h/x", params));

        assertEquals("https://h.example:8443", UtilMethods.extractHost("https://h.example:8443/live/a/b/1.ts?x=1"));
        assertEquals("http://h.example", UtilMethods.extractHost("h.example/path"));
    }

    @Test
    public void datesAndTimes() {
        assertEquals("14-Nov-2023 22:13:20", UtilMethods.formatDate("1700000000"));
        assertEquals("not a date", UtilMethods.formatDate("not a date"));

        assertEquals("1700000000", UtilMethods.toTimestamp(" 1700000000 "));
        assertEquals("1700000000", UtilMethods.toTimestamp("2023-11-14 22:13:20"));
        assertEquals("1699920000", UtilMethods.toTimestamp("2023-11-14"));
        assertEquals("", UtilMethods.toTimestamp("soon"));

        assertEquals(1700000000000L, UtilMethods.parseDateToMillis("2023-11-14T22:13:20", "yyyy-MM-dd'T'HH:mm:ss"));
        assertEquals(0L, UtilMethods.parseDateToMillis("x", "yyyy-MM-dd"));

        assertEquals("05:09", UtilMethods.convertMiliToTime(309_000));
        assertEquals("1:00:05", UtilMethods.convertMiliToTime(3_605_000));
        assertEquals("1h 05m 09s", UtilMethods.formatDuration(3_909_000, true));
        assertEquals("05m", UtilMethods.formatDuration(309_000, false));

        assertTrue(UtilMethods.isCurrentlyAiring(100, 100, 200));
        assertFalse(UtilMethods.isCurrentlyAiring(200, 100, 200));
    }

    @Test
    public void configSwitches() {
        RemoteConfigModel rc = new RemoteConfigModel();
        rc.setShowSettings(true);
        assertTrue(UtilMethods.canOpenSettings(rc));
        assertFalse(UtilMethods.isPinRequired(rc));
        rc.setApp_settings_passcode("1234");
        assertFalse(UtilMethods.canOpenSettings(rc));
        assertTrue(UtilMethods.isPinRequired(rc));
        rc.setShowSettings(false);
        assertFalse(UtilMethods.isPinRequired(rc));

        rc.setApp_mode("MacKey");
        assertTrue(UtilMethods.hasSingleAccount(rc));
        rc.setApp_mode("Xstream");
        assertFalse(UtilMethods.hasSingleAccount(rc));

        rc.setCheck_ip("#");
        assertFalse(UtilMethods.isIpCheckEnabled(rc));
        rc.setCheck_ip("http://127.0.0.1/ip");
        assertTrue(UtilMethods.isIpCheckEnabled(rc));
    }

    @Test
    public void savedConfigAndPremiumAreReadFromTheRunningApp() {
        PrefManager prefs = new PrefManager(RuntimeEnvironment.getApplication());
        assertFalse(UtilMethods.isXtreamMode());

        RemoteConfigModel rc = new RemoteConfigModel();
        rc.setApp_mode("Xstream");
        rc.setShowAds(true);
        prefs.setRemoteConfigJson(new Gson().toJson(rc));
        assertTrue(UtilMethods.isXtreamMode());
        assertTrue(UtilMethods.isShowRemoveAds());

        prefs.savePremiumStatus(true, "");
        assertFalse(UtilMethods.isShowRemoveAds());
    }
}
