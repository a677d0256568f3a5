package app.common;

import com.bigsmoke.main.player.R;

/**
 * App-wide constants (plugin and player packages, bundle values, sub-profile themes) and the few
 * values that several screens share while the app runs.
 */
public class AppConstants {
    // ---- packages of the companion apps and players
    public static final String RECORDING_PLUGIN_PACKAGE = "com.bigsmoke.plugin.recording";
    public static final String RECORDING_PACKAGE = RECORDING_PLUGIN_PACKAGE;
    public static final String RECORDING_PACKAGE_NAME = RECORDING_PLUGIN_PACKAGE;
    public static final String PLUGIN_PACKAGE_KEYWORD = "com.bigsmoke.plugin";
    public static final String PLUGIN_PACKAGE = PLUGIN_PACKAGE_KEYWORD;
    public static final String SHARE_APP_PACKAGE = "com.bigsmoke.plugin.share";
    public static final String SHARE_PACKAGE = SHARE_APP_PACKAGE;
    public static final String SHARE_PACKAGE_FILTER = SHARE_APP_PACKAGE;
    public static final String MX_PLUGIN_PACKAGE = "com.mxtech.videoplayer.ad";
    public static final String EXTERNAL_PLAYER = "org.videolan.vlc";
    public static final String[] YOUTUBE_PACKAGES = {"com.google.android.youtube.tv", "com.google.android.youtube"};

    // ---- the "currently_selected_background_image" value: which background a screen shows
    public static final String DEFAULT_BACKGROUND_IMAGE = "default";
    public static final String BACKGROUND_IMAGE = DEFAULT_BACKGROUND_IMAGE;
    public static final String SELECTED_BACKGROUND_IMAGE = DEFAULT_BACKGROUND_IMAGE;
    public static final String SELECTED_BG_IMAGE = DEFAULT_BACKGROUND_IMAGE;
    public static final String SELECTED_BACKGROUND = DEFAULT_BACKGROUND_IMAGE;
    public static final String CURRENT_BG_IMAGE = DEFAULT_BACKGROUND_IMAGE;
    public static final String CURRENT_BACKGROUND_IMAGE = DEFAULT_BACKGROUND_IMAGE;
    public static final String CURRENTLY_SELECTED_BACKGROUND = DEFAULT_BACKGROUND_IMAGE;

    // ---- sub-profile icon themes: names[i] goes with thumbs[i]
    public static final String[] THEME_NAMES = {"blue", "green", "orange", "purple"};
    public static final int[] THEME_THUMBS = {R.drawable.ic_profile_blue, R.drawable.ic_profile_green,
            R.drawable.ic_profile_orange, R.drawable.ic_profile_purple};
    public static final String[] themeNames = THEME_NAMES;
    public static final int[] themeThumbs = THEME_THUMBS;

    // ---- shared while the app runs
    /** Cast objects; set once a cast session is live, null otherwise. */
    public static Object castContext = null;
    public static Object castSession = null;
    public static Object CAST_CONTEXT = null;
    public static Object CAST_PACKAGE = null;
    public static Object CAST_PLUGIN_PACKAGE = null;
    /** The plugin connection and the DNS service while they run. */
    public static Object pluginHandle = null;
    public static Object dnsService = null;
    public static String connectedServerKey = null;
    public static String activeVpnProfile = null;
    public static String autoConnectVpnKey = null;
    public static String backgroundUrl = "";
    public static String selectedBackground = "";
    public static String currentBackground = "";
    public static int selectedLivePosition = -1;
    public static int lastSelectedIndex = -1;
    public static int headerInitialized = 0;
    /** Screens opened since start; every third one may show an interstitial. */
    public static int interstitialCount = 0;
    /** The recording plugin's package as the browse rows name it. */
    public static final String PKGFORRECORDING = RECORDING_PLUGIN_PACKAGE;
}
