package app.common;

import android.net.Uri;

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

/**
 * Names the screens pass around: the "req_name" page titles of the settings screens, the player
 * names stored in the preferences and shown in the player menus, popup actions, and a few switches.
 */
public class RequestNames {
    // ---- "req_name": the title the settings screen shows
    public static final String ACCOUNT = "Account";
    public static final String REQ_ACCOUNT = ACCOUNT;
    public static final String APP_LIST = "App List";
    public static final String REQ_APP_LIST = APP_LIST;
    public static final String LOCK_APP_LIST = "Lock App List";
    public static final String LOCKED_APP_LIST = LOCK_APP_LIST;
    public static final String REQ_LOCK_APP_LIST = LOCK_APP_LIST;
    public static final String CONTACT_US = "Contact Us";
    public static final String PARENTAL_CONTROL = "Parental Control";
    public static final String PARENTAL_SETTING = PARENTAL_CONTROL;
    public static final String REQ_PARENTAL_CONTROL = PARENTAL_CONTROL;
    public static final String reqParentalName = PARENTAL_CONTROL;
    public static final String PLAYER_SELECTION_REQUEST = "Player Selection";
    public static final String PLUGIN_REQUEST = "Plugins";
    public static final String PLUGIN_SETTINGS_REQUEST = PLUGIN_REQUEST;
    public static final String SETTINGS_PLUGIN_NAME = PLUGIN_REQUEST;
    public static final String PREMIUM = "Upgrade to Premium";
    public static final String UPGRADE = PREMIUM;
    public static final String UPGRADE_PREMIUM = PREMIUM;
    public static final String UPGRADE_TO_PREMIUM = PREMIUM;
    public static final String REQ_UPGRADE_PREMIUM = PREMIUM;
    public static final String PRIVATE_MENU = "Private Menu";
    public static final String RECORDING = "Recording";
    public static final String RECORDING_ACCESS = RECORDING;
    public static final String RECORDING_LIST = RECORDING;
    public static final String RECORDING_REQUEST = RECORDING;
    public static final String REQUEST_NAME_RECORDING = RECORDING;
    public static final String SHOW_RECORDINGS = RECORDING;
    public static final String RECORDING_PLUGIN = "Recording Plugin";
    public static final String SHARE_RECORDINGS = "Share Recordings";
    public static final String REQ_SHARE_RECORDINGS = SHARE_RECORDINGS;
    public static final String REFRESH = "Refresh Data";
    public static final String REFRESH_DATA = REFRESH;
    public static final String REQ_REFRESH_DATA = REFRESH;
    public static final String REMOTE_SUPPORT = "Remote Support";
    public static final String SETTINGS = "Settings";
    public static final String SETTINGS_NAME = SETTINGS;
    public static final String SETTINGS_REQUEST_NAME = SETTINGS;
    public static final String VPN = "VPN";
    public static final String REQ_VPN = VPN;
    public static final String VPN_SETTINGS = VPN;
    public static final String VPN_SERVERS = "VPN Servers";
    public static final String VPN_UNLOCK = "Unlock VPN";
    public static final String XSTREAM_AUTO_LOGIN = "Login";
    public static final String webName = "Web";

    // ---- player names: stored in the preferences and shown in the player menus
    public static final String DEFAULT_PLAYER = "Default Player";
    public static final String INTERNAL_PLAYER = "Internal Player";
    public static final String BUILTIN_PLAYER = "Built-in Player";
    public static final String BUILT_IN = BUILTIN_PLAYER;
    public static final String PACKAGE_DEFAULT_PLAYER = DEFAULT_PLAYER;
    public static final String PACKAGE_BUILTIN_PLAYER = BUILTIN_PLAYER;
    public static final String PACKAGE_INTERNAL = INTERNAL_PLAYER;
    public static final String DEFAULT_REQUEST_NAME = DEFAULT_PLAYER;
    public static final String ALT_PLAYER_1 = "VLC Player";
    public static final String ALT_PLAYER_2 = "IJK Player";
    public static final String PLAYER_ALT1 = ALT_PLAYER_1;
    public static final String PLAYER_ALT2 = ALT_PLAYER_2;
    public static final String EXTERNAL_PLAYER_ONE = DEFAULT_PLAYER;
    public static final String EXTERNAL_PLAYER_TWO = ALT_PLAYER_1;
    public static final String EXTERNAL_PLAYER_THREE = ALT_PLAYER_2;
    public static final String PLAYER_PACKAGE_ONE = DEFAULT_PLAYER;
    public static final String PLAYER_PACKAGE_TWO = ALT_PLAYER_1;
    public static final String PLAYER_PACKAGE_THREE = ALT_PLAYER_2;
    public static final String PLAYER_TYPE_1 = DEFAULT_PLAYER;
    public static final String PLAYER_TYPE_2 = ALT_PLAYER_1;
    public static final String PLAYER_TYPE_3 = ALT_PLAYER_2;
    public static final String PLAYER_MX_PRO = "com.mxtech.videoplayer.pro";
    public static final String PLAYER_MAIS = "com.mxtech.videoplayer.ad";
    public static final String NONE = "None";
    public static final String DEFAULT = "default";

    // ---- player engines (the saved player type): the in-app players by the names above, which the
    // play paths compare (EXTERNAL_PLAYER_*, PLAYER_TYPE_*); the app's own default player is Exo
    public static final String PLAYER_DEFAULT = DEFAULT_PLAYER;
    public static final String PLAYER_EXO = DEFAULT_PLAYER;
    public static final String EXO_PLAYER = PLAYER_EXO;
    public static final String PLAYER_VLC = ALT_PLAYER_1;
    public static final String VLC_PLAYER = PLAYER_VLC;
    public static final String PLAYER_IJK = ALT_PLAYER_2;
    public static final String PLAYER_BLUE = "blue";
    public static final String PURPLE_PLAYER = "purple";
    public static final String PLAYER_OTHER = "other";
    public static final String METHOD_IN_APP_PLAYER = "in_app";
    public static final String LIVE = "live";
    public static final String LIVE_TYPE = LIVE;
    // the full-screen player's delayed switch to the stepped-to channel, which it plays itself as CHANNEL_SWITCH
    public static final String LIVE_STREAM_TYPE = RequestNames.REQUEST_CATEGORY;
    public static final String LIVE_CLASSIC_CHANNEL = "live_classic";
    public static final String PLAYLIST_RECYCLER_RELOAD_DATA = "reload";
    // a switch within the shown group: the full-screen player plays it itself, as a category channel
    public static final String CHANNEL_SWITCH = RequestNames.REQUEST_CATEGORY;
    public static final String packageName = DEFAULT_PLAYER;

    // ---- popup menu actions
    public static final String OPTION_PLAY = "Play";
    public static final String OPTION_PLAY_ALT = "Play with";
    public static final String OPTION_PLAY_ALT2 = "Play with external player";
    public static final String PLAYER_INTERNAL = INTERNAL_PLAYER;
    public static final String PLAYER_EXTERNAL = "External Player";
    public static final String PLAYER_CAST = "Cast";
    public static final String INFO = "Info";
    public static final String CLOSE = "Close";
    public static final String POPUP_CLOSE = CLOSE;
    public static final String DEFAULT_ACTION = OPTION_PLAY;
    public static final String DEFAULT_OPTION = LIVE;
    public static final String DEFAULT_TYPE = LIVE;
    public static final String DEFAULT_REQUEST = "";

    // ---- categories that are not server categories
    public static final String REQUEST_FAVOURITES = "Favourites";
    public static final String REQUEST_RECENT = "Recently Watched";
    public static final String REQUEST_CATEGORY = "All";

    // ---- stream formats
    public static final String DEFAULT_FORMAT = "Default";
    public static final String STREAM_FORMAT_DEFAULT = DEFAULT_FORMAT;
    /** The stored stream format that plays as MPEG-TS (the settings offer "Default", "m3u8" and "ts"). */
    public static final String TS_EXTENSION = DEFAULT_FORMAT;
    public static final String P2P_MODE = "p2p";
    /** The time zone choice saved while none is picked. */
    public static final String defaultName = "Default";

    // ---- switches
    /** Categories without "24" in their name are left out of the live lists (24/7 kept apart). */
    public static final boolean ENABLE_24_FILTER = false;
    public static final boolean ENABLE_CATEGORY_FILTER = ENABLE_24_FILTER;
    public static final boolean FILTER_ENABLED = ENABLE_24_FILTER;
    public static boolean isLiveUnlocked = ENABLE_24_FILTER;
    /** The live URL builders' first argument: false asks for live TV, true for 24/7. */
    public static final boolean IS_LIVE_TV = false;
    public static final boolean is247Request = true;
    public static boolean is247 = false;
    public static String apiKey = "";

    /** The Xtream API path and login of a connection, appended to its domain URL. */
    public static String getApiPath(ConnectionInfoModel connection) {
        return "/player_api.php?username=" + Uri.encode(connection.getUsername()) + "&password=" + Uri.encode(connection.getPassword());
    }

    public static String getRequestPath(ConnectionInfoModel connection) {
        return getApiPath(connection);
    }

    /** The multi-screen build switch: its live lists use their own queries. Off in this build. */
    public static boolean isMultiScreen = false;
}
