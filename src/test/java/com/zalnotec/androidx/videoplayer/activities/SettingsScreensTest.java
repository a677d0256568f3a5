package com.zalnotec.androidx.videoplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.fragments.AddSubProfileFragment;
import com.zalnotec.androidx.videoplayer.fragments.ProductImageFragment;
import com.zalnotec.androidx.videoplayer.fragments.ProfileImageFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingListFragmentNew;
import com.zalnotec.androidx.videoplayer.fragments.SettingAddExternalPlayerFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingThemesFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsPlayerSelectionFragment;
import com.zalnotec.androidx.videoplayer.fragments.SubProfileListFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsParentControlChangePasswordFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsTimeFormatFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.ThemeModel;
import com.zalnotec.androidx.videoplayer.models.PlayerModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.views.lableview.lib.LabelButtonView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.List;

import app.common.AppConstants;
import app.common.RequestNames;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnStatus;
import app.helper.CommonMethods;
import app.helper.PrefManager;

/** The settings list, a setting saved and read back, and the parental password change. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    @Before
    public void setUp() {
        // the remote config that Splash stores before any screen opens
        prefs().setRemoteConfigJson(new Gson().toJson(new RemoteConfigModel()));
        AppDatabase.clearInstance();
    }

    private static ConnectionInfoModel connection() {
        ConnectionInfoModel model = new ConnectionInfoModel();
        model.setUid(1);
        model.setType("xstream");
        model.setDomain_url("http://127.0.0.1:8080");
        model.setUsername("user");
        model.setPassword("pass");
        return model;
    }

    private static SettingsFragmentActivity openSetting(Intent intent) {
        SettingsFragmentActivity activity = Robolectric.buildActivity(SettingsFragmentActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Lays the activity's window out on a 1280x720 TV screen, as the host draws it. */
    private static View layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 720);
        return root;
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    private static PrefManager prefs() {
        return MyApplication.getInstance().getPrefManager();
    }

    @Test
    public void theSettingsListOpensTheFragmentOfTheChosenItem() {
        Intent listIntent = new Intent(RuntimeEnvironment.getApplication(), SettingListActivity.class)
                .putExtra("connectionInfoModel", connection());
        SettingListActivity list = Robolectric.buildActivity(SettingListActivity.class, listIntent).setup().get();
        ShadowLooper.idleMainLooper();
        SettingListFragmentNew fragment = (SettingListFragmentNew) list.currentFragment;

        String label = list.getString(R.string.settings_time_format);
        int position = -1;
        for (int i = 0; i < fragment.settingModels.size(); i++) {
            if (label.equals(fragment.settingModels.get(i).getSettingname())) {
                position = i;
            }
        }
        fragment.settingAdapter.itemListener.onItemClick(null, position);

        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(SettingsFragmentActivity.class.getName(), opened.getComponent().getClassName());
        SettingsFragmentActivity settings = openSetting(opened);
        assertTrue(settings.currentFragment instanceof SettingsTimeFormatFragment);
        assertSame(settings.currentFragment, settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
    }

    @Test
    public void aChosenTimeFormatIsSavedAndUsedForTheGuideTimes() {
        SettingsFragmentActivity settings = openSetting(new Intent(RuntimeEnvironment.getApplication(), SettingsFragmentActivity.class)
                .putExtra("req_tag", 7)
                .putExtra("connectionInfoModel", connection()));
        SettingsTimeFormatFragment timeFormat = (SettingsTimeFormatFragment) settings.currentFragment;

        timeFormat.formatAdapter.listener.onItemClick(null, timeFormat.formatNames.indexOf(settings.getString(R.string.setting_12_hour)));
        assertEquals(settings.getString(R.string.setting_12_hour), prefs().getTimeFormat());
        assertEquals("hh:mm aa", CommonMethods.getTimeFormat(settings).toPattern());

        timeFormat.formatAdapter.listener.onItemClick(null, timeFormat.formatNames.indexOf(settings.getString(R.string.setting_24_hour)));
        assertEquals("HH:mm", CommonMethods.getTimeFormat(settings).toPattern());
    }

    @Test
    public void aLanguageRowTappedOnTheLanguagePageIsStoredAndOffersTheRestart() {
        SettingsFragmentActivity settings = openSetting(new Intent(RuntimeEnvironment.getApplication(), SettingsFragmentActivity.class)
                .putExtra("req_tag", 9)
                .putExtra("connectionInfoModel", connection()));
        View root = layOut(settings);
        int[] at = new int[2];
        findText(root, "German").getLocationInWindow(at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            root.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 2, at[1] + 2, 0));
        }
        ShadowLooper.idleMainLooper();

        assertEquals("de", prefs().getLanguageCode());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theParentalPasswordChangesOnlyWithTheOldOneAndAMatchingConfirmation() {
        prefs().setParentalPassword("1234");
        prefs().setPassword("login-secret");
        SettingsFragmentActivity settings = openSetting(new Intent(RuntimeEnvironment.getApplication(), SettingsFragmentActivity.class)
                .putExtra("req_tag", 7)
                .putExtra("connectionInfoModel", connection()));
        SettingsParentControlChangePasswordFragment change = SettingsParentControlChangePasswordFragment.newInstance("");
        settings.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, change).commitNow();
        layOut(settings);
        View[] stacked = {change.oldPasswordInput, change.newPasswordInput, change.confirmPasswordInput, change.okButton};
        for (int i = 1; i < stacked.length; i++) {
            assertTrue(top(stacked[i]) >= top(stacked[i - 1]) + stacked[i - 1].getHeight());
        }
        assertEquals(settings.getString(R.string.parental_enter_old_password), change.oldPasswordInput.getHint().toString());
        assertEquals(settings.getString(R.string.btn_ok), change.okButton.getText().toString());

        change.oldPasswordInput.setText("9999");
        change.newPasswordInput.setText("5678");
        change.confirmPasswordInput.setText("5678");
        assertFalse(change.validateInputs());

        change.oldPasswordInput.setText("1234");
        change.confirmPasswordInput.setText("5679");
        assertFalse(change.validateInputs());

        change.confirmPasswordInput.setText("5678");
        change.okButton.performClick();
        assertEquals("5678", prefs().getParentalPassword());
        assertEquals("login-secret", prefs().getPassword());
        assertNotNull(change.getActivity());
        assertTrue(change.getActivity().isFinishing());
    }

    @Test
    public void theThemesPageShowsEachThemesImageMarksTheConfigsDefaultAndAppliesTheShownOne() throws InterruptedException {
        RemoteConfigModel config = new RemoteConfigModel();
        config.setTheme_change_layout("1,2,NUL");
        config.setTheme_default_layout("L2");
        prefs().setRemoteConfigJson(new Gson().toJson(config));
        SettingsFragmentActivity settings = openSetting(new Intent(RuntimeEnvironment.getApplication(), SettingsFragmentActivity.class)
                .putExtra("req_tag", 24)
                .putExtra("connectionInfoModel", connection()));
        SettingThemesFragment themes = (SettingThemesFragment) settings.currentFragment;
        ShadowLooper.idleMainLooper();

        assertEquals(3, themes.themes.size());
        layOut(settings);
        int pages = 0;
        for (Fragment page : themes.getChildFragmentManager().getFragments()) {
            ProductImageFragment theme = (ProductImageFragment) page;
            assertTrue(theme.labelView instanceof LabelButtonView);
            boolean isDefault = "L2".equals(((ThemeModel) theme.item).getTheme_name());
            assertEquals(isDefault ? View.VISIBLE : View.GONE, theme.appliedText.getVisibility());
            // the theme's preview image from the app's assets
            for (int i = 0; i < 100 && !(theme.imageView.getDrawable() instanceof BitmapDrawable); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            assertTrue(theme.imageView.getDrawable() instanceof BitmapDrawable);
            pages++;
        }
        assertEquals(3, pages);

        themes.applyThemeText.performClick();
        assertEquals("L1", prefs().getSelectedTheme());
        assertEquals(SplashActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void applyOnAThemesPageWithoutThemesLeavesThePageOpen() {
        RemoteConfigModel config = new RemoteConfigModel();
        config.setTheme_change_layout("");
        prefs().setRemoteConfigJson(new Gson().toJson(config));
        SettingsFragmentActivity settings = openSetting(new Intent(RuntimeEnvironment.getApplication(), SettingsFragmentActivity.class)
                .putExtra("req_tag", 24)
                .putExtra("connectionInfoModel", connection()));

        ((SettingThemesFragment) settings.currentFragment).applyThemeText.performClick();
        assertFalse(settings.isFinishing());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void aNewSubProfileIsSavedUnderItsParentWithTheAvatarShown() throws InterruptedException {
        PlaylistRepository repository = AppDatabase.initInstance(RuntimeEnvironment.getApplication());
        ConnectionInfoModel parent = connection();
        parent.setFriendly_name("Home");
        parent.setUid(repository.insertConnectionSimple("Home", "http://127.0.0.1:8080"));
        SubProfileActivity activity = Robolectric.buildActivity(SubProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubProfileActivity.class).putExtra("connectionInfoModel", parent)).setup().get();
        activity.showFragment(SubProfileActivity.SUB_PROFILE_ADD, null);
        ShadowLooper.idleMainLooper();
        AddSubProfileFragment add = (AddSubProfileFragment) activity.currentFragment;
        assertFalse(add.getChildFragmentManager().getFragments().isEmpty());
        for (Fragment page : add.getChildFragmentManager().getFragments()) {
            assertTrue(((ProfileImageFragment) page).labelView instanceof LabelButtonView);
        }

        add.profileNameInput.setText("Kids");
        add.addProfileButton.performClick();
        for (int i = 0; i < 100 && activity.currentFragment == add; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertTrue(activity.currentFragment instanceof SubProfileListFragment);
        List<ConnectionInfoModel> subProfiles = repository.getChildProfiles(parent.getUid());
        assertEquals(1, subProfiles.size());
        assertEquals("Kids", subProfiles.get(0).getSub_profile_name());
        assertEquals("Home ( Kids ) ", subProfiles.get(0).getFriendly_name());
        assertEquals(AppConstants.themeNames[add.viewPager.getCurrentItem()], subProfiles.get(0).getSub_profile_ic_name());
    }

    @Test
    public void aSubProfileIsNotRenamedToASiblingsNameInOtherLetterCase() throws InterruptedException {
        PlaylistRepository repository = AppDatabase.initInstance(RuntimeEnvironment.getApplication());
        ConnectionInfoModel parent = connection();
        parent.setUid(repository.insertConnectionSimple("Home", "http://127.0.0.1:8080"));
        for (String name : new String[]{"Kids", "Teens"}) {
            ConnectionInfoModel sub = new ConnectionInfoModel();
            sub.setFriendly_name("Home ( " + name + " ) ");
            sub.setIs_sub_profile(true);
            sub.setParent_profile_id(parent.getUid());
            sub.setSub_profile_name(name);
            sub.setSub_profile_ic_name(AppConstants.themeNames[0]);
            repository.updateConnectionInfo(sub);
        }
        ConnectionInfoModel teens = repository.getChildProfiles(parent.getUid()).get(1);
        SubProfileActivity activity = Robolectric.buildActivity(SubProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubProfileActivity.class).putExtra("connectionInfoModel", parent)).setup().get();
        activity.showFragment(SubProfileActivity.SUB_PROFILE_EDIT, teens);
        ShadowLooper.idleMainLooper();
        View edit = activity.currentFragment.getView();
        ((TextView) edit.findViewById(R.id.et_user_profile_name)).setText("kids");
        edit.findViewById(R.id.btn_add_profile).performClick();
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertNotNull(((TextView) edit.findViewById(R.id.et_user_profile_name)).getError());
        assertEquals("Teens", repository.getChildProfiles(parent.getUid()).get(1).getSub_profile_name());
    }

    /** The first view under root that shows text, or null. */
    private static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theConfigsPlayersPlayMoviesInTheAppsPlayer() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        VodModel movie = new VodModel();
        movie.setStream_id("101");
        movie.setName("Paper Kites");
        movie.setContainer_extension("mp4");
        // the names Splash stores for a served config's "Exo Player", "IJK Player" and any other player
        for (String stored : new String[]{RequestNames.PLAYER_EXO, RequestNames.PLAYER_IJK, RequestNames.PLAYER_DEFAULT}) {
            prefs().setVodPlayer(stored);
            CommonMethods.playMediaWithStrings(activity, connection(), movie, prefs().getMoviePlayer(), null, false);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(stored, ((PlayerModel) started.getParcelableExtra("player_model")).getWhat());
        }
    }

    @Test
    public void aPlayerPickedOnThePlayerSelectionPageIsSavedAndShownByName() throws InterruptedException {
        prefs().setVodPlayer(RequestNames.PLAYER_IJK);
        SettingsFragmentActivity settings = openSetting(new Intent(RuntimeEnvironment.getApplication(), SettingsFragmentActivity.class)
                .putExtra("req_tag", 4)
                .putExtra("connectionInfoModel", connection()));
        SettingsPlayerSelectionFragment page = (SettingsPlayerSelectionFragment) settings.currentFragment;
        assertEquals(RequestNames.PLAYER_IJK, page.tvMovie.getText().toString());

        page.tvMovie.performClick();
        for (int i = 0; i < 100 && page.popupWindow == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        PopupWindow popup = page.popupWindow;
        assertTrue(popup.isShowing());
        View list = popup.getContentView();
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 600, list.getMeasuredHeight());
        View choice = findText(list, RequestNames.DEFAULT_PLAYER);
        ((RecyclerView) list.findViewById(R.id.recycler_popup)).findContainingItemView(choice).performClick();

        assertFalse(popup.isShowing());
        assertEquals(RequestNames.DEFAULT_PLAYER, prefs().getMoviePlayer());
        assertEquals(RequestNames.DEFAULT_PLAYER, page.tvMovie.getText().toString());
    }

    @Test
    public void theVpnPageBindsTheVpnServiceAndShowsNoConnection() {
        // the host's part, as AppStart does: a bound manifest service hands its binder to the connection
        OpenVPNService service = Robolectric.buildService(OpenVPNService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), OpenVPNService.class), service.onBind(new Intent()));
        SettingsFragmentActivity settings = openSetting(new Intent(RuntimeEnvironment.getApplication(), SettingsFragmentActivity.class)
                .putExtra("req_tag", 19)
                .putExtra("connectionInfoModel", connection()));

        TextView status = settings.findViewById(R.id.tv_vpn_status);
        assertEquals(settings.getString(R.string.server_not_connected), status.getText().toString());
    }

    /**
     * A running tunnel is checked again a second after the VPN page comes back, and a status saying the
     * tunnel's process ended resets the page a second later; the screen is not held up meanwhile.
     */
    @Test
    public void theVpnPageRechecksTheTunnelAfterASecondWithoutHoldingTheScreen() {
        OpenVPNService service = Robolectric.buildService(OpenVPNService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), OpenVPNService.class), service.onBind(new Intent()));
        ActivityController<SettingsFragmentActivity> controller = Robolectric.buildActivity(SettingsFragmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsFragmentActivity.class)
                        .putExtra("req_tag", 19).putExtra("connectionInfoModel", connection())).setup();
        ShadowLooper.idleMainLooper();
        SettingsFragmentActivity settings = controller.get();
        // a tunnel to the chosen server is up when the page comes back
        AppConstants.connectedServerKey = "Germany";
        VpnStatus.updateStateString("CONNECTED", "", 0, ConnectionStatus.LEVEL_CONNECTED);

        long start = System.nanoTime();
        controller.pause().resume();
        assertTrue("the page comes back at once", System.nanoTime() - start < 1_000_000_000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_btn_disconnect).getVisibility());

        // the tunnel's process ends
        VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
        start = System.nanoTime();
        settings.sendBroadcast(new Intent("de.blinkt.openvpn.VPN_STATUS")
                .putExtra("status", "LEVEL_NOTCONNECTED").putExtra("detailstatus", "NOPROCESS"));
        ShadowLooper.idleMainLooper();
        assertTrue("the status is taken at once", System.nanoTime() - start < 1_000_000_000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_btn_connect).getVisibility());
        assertNull(AppConstants.connectedServerKey);
    }

    @Test
    public void addNewPlayerListsTheInstalledVideoPlayersAndSavesThePickedOne() throws Exception {
        // the device has a video player installed
        ComponentName player = new ComponentName("org.example.videoplayer", "org.example.videoplayer.Play");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(player);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("file");
        filter.addDataType("video/*");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(player, filter);
        SettingsFragmentActivity settings = openSetting(new Intent(RuntimeEnvironment.getApplication(), SettingsFragmentActivity.class)
                .putExtra("req_tag", 5)
                .putExtra("connectionInfoModel", connection()));
        SettingAddExternalPlayerFragment page = (SettingAddExternalPlayerFragment) settings.currentFragment;

        settings.headerView.addViewLayout.performClick();
        for (int i = 0; i < 100 && page.playerGrid.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(1, page.playerGrid.getAdapter().getItemCount());
        View root = settings.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 720);
        page.playerGrid.getChildAt(0).performClick();
        PlaylistRepository repository = AppDatabase.initInstance(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 100 && repository.getExternalPlayerList().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals("org.example.videoplayer", repository.getExternalPlayerList().get(0).getPlayer_package_name());
    }

    @Test
    public void removingASavedPlayerFromItsPopupDeletesIt() throws Exception {
        PlaylistRepository repository = AppDatabase.initInstance(RuntimeEnvironment.getApplication());
        com.zalnotec.androidx.videoplayer.models.ExternalPlayerModel saved = new com.zalnotec.androidx.videoplayer.models.ExternalPlayerModel();
        saved.setPlayer_name("Example Player");
        saved.setPlayer_package_name("org.example.videoplayer");
        repository.updateExternalPlayer(saved);
        SettingsFragmentActivity settings = openSetting(new Intent(RuntimeEnvironment.getApplication(), SettingsFragmentActivity.class)
                .putExtra("req_tag", 5)
                .putExtra("connectionInfoModel", connection()));
        SettingAddExternalPlayerFragment page = (SettingAddExternalPlayerFragment) settings.currentFragment;
        for (int i = 0; i < 100 && page.playerGrid.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        layOut(settings);
        page.playerGrid.getChildAt(0).performLongClick();
        View list = page.popupWindow.getContentView();
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 600, list.getMeasuredHeight());
        View remove = findText(list, settings.getString(R.string.external_player_remove));
        ((RecyclerView) list.findViewById(R.id.recycler_popup)).findContainingItemView(remove).performClick();
        for (int i = 0; i < 100 && page.noExternalPlayerLayout.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(repository.getExternalPlayerList().isEmpty());
        assertEquals(View.VISIBLE, page.noExternalPlayerLayout.getVisibility());
    }

    @Test
    public void theFocusedGeneralSettingsTabShowsAndOpensItsPageWhoseOptionIsSaved() {
        SettingGeneralActivity general = Robolectric.buildActivity(SettingGeneralActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingGeneralActivity.class)
                        .putExtra("connectionInfoModel", connection())).setup().get();
        int other = general.tabTitles.indexOf("Other Setting");
        com.google.android.material.tabs.TabLayout.Tab tab = general.tabLayout.getTabAt(other);

        // on a TV the tab is reached by focus: its caption shows it
        assertTrue(tab.view.requestFocus());
        int[] state = tab.getCustomView().getDrawableState();
        assertTrue(java.util.Arrays.stream(state).anyMatch(s -> s == android.R.attr.state_focused));

        tab.view.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(other, general.viewPager.getCurrentItem());
        general.findViewById(R.id.ll_aspect).performClick();
        assertTrue(prefs().isAspectEnabled());
    }

    @Test
    public void theGuidesChannelFilterRowThatIsTappedIsHighlightedAndStored() {
        SettingGeneralActivity general = Robolectric.buildActivity(SettingGeneralActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingGeneralActivity.class)
                        .putExtra("connectionInfoModel", connection())).setup().get();
        general.tabLayout.getTabAt(general.tabTitles.indexOf("TV Guide")).view.performClick();
        ShadowLooper.idleMainLooper();
        View epgOnly = general.findViewById(R.id.ll_show_channels_only_with_epg);
        View all = general.findViewById(R.id.ll_show_all_channels);
        assertTrue(all.isSelected());

        epgOnly.performClick();
        assertTrue(epgOnly.isSelected());
        assertTrue(prefs().isShowChannelsWithEpgOnly());

        all.performClick();
        assertTrue(all.isSelected());
        assertFalse(prefs().isShowChannelsWithEpgOnly());
    }
}
