package com.zalnotec.androidx.videoplayer.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.bigsmoke.main.player.R;
import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModelFordb;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.SplashSubBtnTextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import presenters.ServerConfig;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * SplashActivity's jobs against a loopback config server: config #1 (flat JSON) names the endpoint of
 * config #2, which is served Base64-encoded four times, as parseConfig's encLevel says.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static final byte[] IMAGE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAcAAAAFCAIAAAAG+GGPAAAAEUlEQVR4nGM4ISeHiRhoJAoAuykjjT2f0dIAAAAASUVORK5CYII=");
    private static final byte[] APK = new byte[4096];

    private Context app;
    private MockWebServer server;
    private String base;
    /** Keys merged over the base config #2. */
    private JSONObject overlay;
    /** Keys merged over config #1. */
    private final JSONObject overlay1 = new JSONObject();
    private boolean configDown;
    private String servedConfig2;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppDatabase.clearInstance();
        PlaylistRepository.initInstance(app);
        SplashActivity.sessionStarted = false;
        overlay = new JSONObject();
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return serve(request.getPath());
            }
        });
        server.start();
        base = server.url("/").toString().replaceAll("/$", "");
        System.setProperty("app.config.url", base + "/config.json");
        MyApplication.getInstance().getPrefManager().setOnboardingShown(true);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("app.config.url");
        server.shutdown();
        AppDatabase.getInstance(app).close();
        AppDatabase.clearInstance();
    }

    private MockResponse serve(String path) {
        try {
            if (path.startsWith("/config.json")) {
                if (configDown) return new MockResponse().setResponseCode(500);
                return new MockResponse().setBody(new JSONObject(overlay1.toString())
                        .put("app_api_endpoint", base + "/api/")
                        .put("version_code", "2").put("version_name", "2.0").toString());
            }
            // a login code from the expired-licence dialog: only 4711 is known, and gets a config
            if (path.startsWith("/api/") && !path.equals("/api/JN0TWP") && !path.equals("/api/4711")) {
                return new MockResponse().setResponseCode(401);
            }
            if (path.startsWith("/api/")) {
                JSONObject config = new JSONObject()
                        .put("licence", "Active")
                        .put("app_mode", "Xstream")
                        .put("language", new JSONObject().put("defult_language", "de-DE"))
                        .put("app_conf", new JSONObject().put("sub_splash", "false").put("startup_device_select", false))
                        .put("app_image", new JSONObject().put("app_img", true)
                                .put("app_logo", base + "/images/logo.png")
                                .put("splash_image", base + "/images/splash.png"))
                        .put("version", new JSONObject().put("version_code", "2").put("version_name", "2.0"));
                for (java.util.Iterator<String> keys = overlay.keys(); keys.hasNext() && path.equals("/api/JN0TWP"); ) {
                    String key = keys.next();
                    config.put(key, overlay.get(key));
                }
                String body = config.toString();
                for (int i = 0; i < 4; i++) {
                    body = Base64.getEncoder().encodeToString(body.getBytes(StandardCharsets.UTF_8));
                }
                servedConfig2 = body;
                return new MockResponse().setBody(body);
            }
            if (path.startsWith("/images/")) return new MockResponse().setBody(new Buffer().write(IMAGE));
            if (path.equals("/apk/update.apk")) return new MockResponse().setBody(new Buffer().write(APK));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return new MockResponse().setResponseCode(404);
    }

    /** Runs the main looper (its clock too) while the background work goes on, until the condition holds. */
    private static void runUntil(BooleanSupplier condition, long seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    private static SplashActivity start() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static String nextStarted(Activity activity) throws InterruptedException {
        ShadowActivity shadow = shadowOf(activity);
        runUntil(() -> shadow.peekNextStartedActivity() != null, 20);
        Intent next = shadow.getNextStartedActivity();
        return next == null ? null : (next.getComponent() != null ? next.getComponent().getClassName() : next.getAction());
    }

    private static boolean dialogShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    private File updateApk(String versionName, String versionCode) {
        String folder = UtilMethods.getStorageDirectory(app, "/" + app.getString(R.string.app_name));
        return new File(folder + "/" + app.getPackageName() + versionName + "_" + versionCode + ".apk");
    }

    // config #1 then #2 fetched, parsed, stored, and the served app_mode routed to the login screen
    @Test
    public void configFetchedStoredAndRoutedToLogin() throws Exception {
        SplashActivity splash = start();

        assertEquals(CustomLoginActivity.class.getName(), nextStarted(splash));
        assertEquals(base + "/api/JN0TWP", splash.mainConfigUrl);
        assertEquals("Xstream", MyApplication.getRemoteConfig().getApp_mode());
        // the served language is stored and applied to the app, which goes on
        assertEquals("de", MyApplication.getInstance().getPrefManager().getLanguage());
        assertEquals("de", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        PlaylistRepository repository = PlaylistRepository.initInstance(app);
        assertEquals(servedConfig2, repository.getRemoteConfigs().get(0).getRemoteconfig());
        runUntil(() -> !PlaylistRepository.initInstance(app).getRemoteConfigsFromDb().isEmpty(), 5);
        RemoteConfigModel stored = new Gson().fromJson(
                repository.getRemoteConfigsFromDb().get(0).getRemoteconfig(), RemoteConfigModel.class);
        assertEquals("Xstream", stored.getApp_mode());
    }

    // config #1 unreachable, the config stored by an earlier start leads on
    @Test
    public void serverDownUsesStoredConfig() throws Exception {
        RemoteConfigModel earlier = new RemoteConfigModel();
        earlier.setMain_config_url(base + "/api/JN0TWP");
        earlier.setEnc_level(4L);
        RemoteConfigModelFordb row = new RemoteConfigModelFordb();
        row.setRemoteconfig(new Gson().toJson(earlier));
        PlaylistRepository.initInstance(app).saveRemoteConfig(row);
        configDown = true;

        SplashActivity splash = start();

        assertEquals(CustomLoginActivity.class.getName(), nextStarted(splash));
        assertEquals("Xstream", MyApplication.getRemoteConfig().getApp_mode());
    }

    // no server and nothing stored: the error and the retry controls show, nothing is started
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void serverDownWithoutStoredConfigShowsRetry() throws Exception {
        int deadPort;
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            deadPort = socket.getLocalPort();
        }
        System.setProperty("app.config.url", "http://127.0.0.1:" + deadPort + "/config.json");
        SplashActivity splash = start();

        runUntil(() -> splash.extraScreenLayout.getVisibility() == View.VISIBLE, 20);
        assertEquals(View.VISIBLE, splash.extraScreenLayout.getVisibility());
        assertEquals(splash.getString(R.string.str_retry), splash.loginButton.textView.getText().toString());
        assertEquals(splash.getString(R.string.str_error_unknown), splash.errorText.getText().toString());
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // on a 1280x720 TV screen each shown tile's label fits whole at the size the code sets
        View root = splash.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 720);
        for (int id : new int[]{R.id.text_retry_login, R.id.text_app_list, R.id.text_network_setting, R.id.text_system_setting, R.id.text_remotesupport}) {
            TextView label = ((SplashSubBtnTextView) splash.findViewById(id)).textView;
            assertTrue(label.getText().toString(), label.getWidth() >= label.getPaint().measureText(label.getText().toString()));
        }
    }

    // an expired licence stops the start at the login-code dialog with the server's message
    @Test
    public void expiredLicenceBlocks() throws Exception {
        overlay.put("licence", "Expired").put("Msg", "Your licence has expired.");
        SplashActivity splash = start();

        runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 20);
        runUntil(() -> false, 3);
        assertEquals("Your licence has expired.", ShadowToast.getTextOfLatestToast());
        assertTrue(dialogShowing());
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    // the login code typed after an expired licence is asked of the config server; an unknown code is
    // refused and the dialog stays, a known one brings a config and the start goes on
    @Test
    public void expiredLicenceLoginCodeFetchesConfig() throws Exception {
        overlay.put("licence", "Expired").put("Msg", "Your licence has expired.");
        SplashActivity splash = start();
        runUntil(SplashActivityTest::dialogShowing, 20);

        for (String code : new String[]{"9999", "4711"}) {
            android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            ((android.widget.EditText) shadowOf(dialog).getView()).setText(code);
            dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
            if (code.equals("9999")) {
                runUntil(() -> false, 3);
                assertNull(shadowOf(splash).peekNextStartedActivity());
            }
        }
        assertEquals(CustomLoginActivity.class.getName(), nextStarted(splash));
        java.util.List<String> paths = new java.util.ArrayList<>();
        while (server.getRequestCount() > paths.size()) {
            paths.add(server.takeRequest().getPath());
        }
        assertTrue(paths.contains("/api/9999"));
        assertTrue(paths.contains("/api/4711"));
    }

    // a newer version is downloaded by ApkDownloader without blocking, and offered on the next start
    @Test
    public void newerVersionDownloadedThenOffered() throws Exception {
        overlay.put("version", new JSONObject().put("version_code", "3").put("version_name", "3.0")
                .put("version_download_url_apk", base + "/apk/update.apk").put("version_force_update", false));
        File apk = updateApk("3.0", "3");

        SplashActivity first = start();
        assertEquals(CustomLoginActivity.class.getName(), nextStarted(first));
        runUntil(apk::exists, 10);
        assertEquals(APK.length, apk.length());

        SplashActivity second = start();
        runUntil(SplashActivityTest::dialogShowing, 20);
        assertTrue(dialogShowing());
        runUntil(() -> false, 3);
        assertNull(shadowOf(second).peekNextStartedActivity());
    }

    // the update dialog shows the served message, and with a forced update "Later" brings it back
    @Test
    public void forcedUpdateLaterShowsServedMessageAgain() throws Exception {
        overlay.put("version", new JSONObject().put("version_code", "3").put("version_name", "3.0")
                .put("version_download_url", base + "/store").put("version_download_url_apk", base + "/apk/update.apk")
                .put("version_update_msg", "Version 3.0 is required.").put("version_force_update", true));
        SplashActivity splash = start();
        runUntil(SplashActivityTest::dialogShowing, 20);
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Version 3.0 is required.", shadowOf(dialog).getMessage().toString());

        dialog.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        runUntil(() -> false, 3);
        assertTrue(ShadowDialog.getLatestDialog() != dialog && dialogShowing());
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    // a later start replaces the stored config and keeps the saved connections
    @Test
    public void laterStartKeepsConnectionsAndOneConfig() throws Exception {
        com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel connection = new com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel();
        connection.setFriendly_name("Home");
        connection.setDomain_url("http://127.0.0.1:8080");
        PlaylistRepository.initInstance(app).saveConnection(connection);
        for (int i = 0; i < 2; i++) {
            assertNotNull(nextStarted(start()));
            runUntil(() -> false, 2);
        }
        assertEquals(1, PlaylistRepository.initInstance(app).getConnectionList().size());
        assertEquals(1, PlaylistRepository.initInstance(app).getRemoteConfigsFromDb().size());
    }

    // with a forced update, a failed update download brings the update dialog back instead of going on
    @Test
    public void forcedUpdateBlocks() throws Exception {
        overlay.put("version", new JSONObject().put("version_code", "3").put("version_name", "3.0")
                .put("version_download_url_apk", base + "/apk/update.apk").put("version_force_update", true));
        File apk = updateApk("3.0", "3");
        apk.getParentFile().mkdirs();
        java.nio.file.Files.write(apk.toPath(), APK);

        SplashActivity splash = start();
        runUntil(SplashActivityTest::dialogShowing, 20);
        assertTrue(dialogShowing());
        int shown = ShadowDialog.getShownDialogs().size();

        // the update download fails: its progress dialog, then the update dialog again
        splash.downloadUpdateApk(base + "/apk/missing.apk");
        runUntil(() -> ShadowDialog.getShownDialogs().size() >= shown + 2, 10);
        runUntil(() -> false, 3);
        assertEquals(splash.getString(R.string.str_download_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(shown + 2, ShadowDialog.getShownDialogs().size());
        assertTrue(dialogShowing());
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    // the sub-splash buttons open what the code opens
    @Test
    public void subSplashButtonsOpenTheirScreens() throws Exception {
        overlay.put("app_conf", new JSONObject().put("sub_splash", "true"));
        SplashActivity splash = start();
        runUntil(() -> splash.extraScreenLayout.getVisibility() == View.VISIBLE, 20);
        assertEquals(View.VISIBLE, splash.extraScreenLayout.getVisibility());
        ShadowActivity shadow = shadowOf(splash);

        splash.findViewById(R.id.text_network_setting).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadow.getNextStartedActivity().getAction());
        splash.findViewById(R.id.text_system_setting).performClick();
        assertEquals(Settings.ACTION_SETTINGS, shadow.getNextStartedActivity().getAction());
        splash.findViewById(R.id.text_change_wifi).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadow.getNextStartedActivity().getAction());
        int[][] settingsButtons = {{R.id.text_app_list, 22}, {R.id.text_contactus, 11}, {R.id.text_remotesupport, 6}};
        for (int[] button : settingsButtons) {
            splash.findViewById(button[0]).performClick();
            Intent intent = shadow.getNextStartedActivity();
            assertEquals(SettingsFragmentActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(button[1], intent.getIntExtra("req_tag", -1));
        }
        splash.findViewById(R.id.text_retry_login).performClick();
        assertEquals(CustomLoginActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    // onboarding is started for its result, and its OK goes on to the login screen
    @Test
    public void onboardingResultGoesOn() throws Exception {
        MyApplication.getInstance().getPrefManager().setOnboardingShown(false);
        SplashActivity splash = start();
        ShadowActivity shadow = shadowOf(splash);
        runUntil(() -> shadow.peekNextStartedActivity() != null, 20);
        ShadowActivity.IntentForResult onboarding = shadow.getNextStartedActivityForResult();
        assertEquals(OnBoardingActivity.class.getName(), onboarding.intent.getComponent().getClassName());
        assertEquals(splash.onBoardingRequestCode, onboarding.requestCode);
        assertEquals("splash", onboarding.intent.getStringExtra("reqfrom"));

        shadow.receiveResult(onboarding.intent, Activity.RESULT_OK, new Intent());
        assertEquals(CustomLoginActivity.class.getName(), nextStarted(splash));
    }

    // privacy then consent, each answered in its own screen and routed as onActivityResult does
    @Test
    public void privacyAndConsentResultsRouted() throws Exception {
        UtilMethods.setOnboardingDone(app, true);
        SplashActivity splash = start();
        ShadowActivity shadow = shadowOf(splash);
        runUntil(() -> shadow.peekNextStartedActivity() != null, 20);
        ShadowActivity.IntentForResult privacy = shadow.getNextStartedActivityForResult();
        assertEquals(PrivacyActivity.class.getName(), privacy.intent.getComponent().getClassName());
        assertEquals(splash.massiveRequestCode, privacy.requestCode);

        PrivacyActivity privacyScreen = Robolectric.buildActivity(PrivacyActivity.class, privacy.intent).setup().get();
        View agree = privacyScreen.findViewById(R.id.btnIAgree);
        assertFalse(agree.isEnabled());
        privacyScreen.findViewById(R.id.flCheckBoxIAgree).performClick();
        agree.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(privacyScreen).getResultCode());
        assertTrue(MyApplication.getInstance().getPrefManager().isPrivacyAccepted());

        shadow.receiveResult(privacy.intent, Activity.RESULT_OK, new Intent());
        ShadowActivity.IntentForResult consent = shadow.getNextStartedActivityForResult();
        assertEquals(MassiveSDKActivity.class.getName(), consent.intent.getComponent().getClassName());
        assertEquals(splash.massiveSdkRequestCode, consent.requestCode);

        MassiveSDKActivity consentScreen = Robolectric.buildActivity(MassiveSDKActivity.class, consent.intent).setup().get();
        consentScreen.findViewById(R.id.btnAccept).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(consentScreen).getResultCode());
        assertTrue(MyApplication.getInstance().getPrefManager().isMassiveSdkAccepted());

        shadow.receiveResult(consent.intent, Activity.RESULT_OK, new Intent());
        assertEquals(CustomLoginActivity.class.getName(), nextStarted(splash));
    }

    // config #1's push settings: the broker's address reaches the push service, the endpoint (a topic) doesn't replace it
    @Test
    public void mqttBrokerGoesToThePushService() throws Exception {
        overlay1.put("mqtt_server", base.replace("http", "tcp")).put("mqtt_endpoint", "push/");
        assertEquals(CustomLoginActivity.class.getName(), nextStarted(start()));
        assertEquals(base.replace("http", "tcp"), ServerConfig.brokerUrl);
    }

    // the app-design images are stored, and the next start shows the splash image from the database
    @Test
    public void designImagesStoredAndSplashShownFromDatabase() throws Exception {
        SplashActivity first = start();
        assertEquals(CustomLoginActivity.class.getName(), nextStarted(first));
        assertArrayEquals(IMAGE, PlaylistRepository.initInstance(app).getPlayerIcon("app_splash"));
        assertArrayEquals(IMAGE, PlaylistRepository.initInstance(app).getPlayerIcon("app_logo"));

        // a config server that never answers: only the stored image can hide the logo
        try (java.net.ServerSocket silent = new java.net.ServerSocket(0, 50, java.net.InetAddress.getByName("127.0.0.1"))) {
            System.setProperty("app.config.url", "http://127.0.0.1:" + silent.getLocalPort() + "/config.json");
            SplashActivity second = start();
            runUntil(() -> second.logoImage.getVisibility() == View.GONE, 10);
            assertEquals(View.GONE, second.logoImage.getVisibility());
            assertNotNull(second.appSplash.getDrawable());
        }
    }

    // app images turned on without any image URL: the start goes on to the login screen
    @Test
    public void appImagesWithoutUrlsGoOnToLogin() throws Exception {
        overlay.put("app_image", new JSONObject().put("app_img", true));
        assertEquals(CustomLoginActivity.class.getName(), nextStarted(start()));
    }
}
