package app.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.RequestNames;

@RunWith(RobolectricTestRunner.class)
public class PrefManagerTest {

    private final PrefManager prefs = new PrefManager(RuntimeEnvironment.getApplication());

    /** A value set under one name is read back under the other names of the same setting. */
    @Test
    public void namesOfOneSettingShareItsValue() {
        assertEquals(RequestNames.DEFAULT_PLAYER, prefs.getLivePlayer());
        prefs.setLiveTvPlayer(RequestNames.PLAYER_EXO);
        assertEquals(RequestNames.PLAYER_EXO, prefs.getLivePlayer());
        assertTrue(prefs.isLiveTvPlayerSet());
        prefs.setLiveName("com.example.player");
        assertEquals("com.example.player", prefs.getLivePackageName());

        prefs.setVodPlayer(RequestNames.PLAYER_IJK);
        assertEquals(RequestNames.PLAYER_IJK, prefs.getMoviePlayer());
        prefs.setCatchUpPlayer(RequestNames.PLAYER_EXO);
        assertEquals(RequestNames.PLAYER_EXO, prefs.getCatchupPlayer());

        prefs.setLanguage("de");
        assertEquals("de", prefs.getLanguageCode());
        prefs.setStreamFormat("m3u8");
        assertEquals("m3u8", prefs.getSelectedFormat());
        prefs.setVpnMode(2);
        assertEquals(2, prefs.getAutoConnectMode());

        prefs.setRemoteConfigJson("{\"app_mode\":\"Xstream\"}");
        RemoteConfigModel config = prefs.getRemoteConfig();
        assertEquals("Xstream", config.getApp_mode());
        prefs.setRemoteConfig(null);
        assertEquals(null, prefs.getRemoteConfigModel());
    }

    /** Purchase state reads locked until the billing result stores it, and a failure locks it again. */
    @Test
    public void purchaseStateStartsLocked() {
        assertFalse(prefs.isPremium());
        assertFalse(prefs.isPremiumUser());
        assertFalse(prefs.isSubscribed());
        prefs.setPurchaseStatus(true, "");
        assertTrue(prefs.isPremiumUser());
        prefs.setBoolean(false, "onBillingError");
        assertFalse(prefs.isPremium());
    }
}
