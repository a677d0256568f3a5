package com.zalnotec.androidx.videoplayer.activities;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.OptIn;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.ui.PlayerView;

import com.bigsmoke.main.player.R;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.fof.android.vlcplayer.VLCPlayer;
import com.purple.player.media.PurpleVideoView;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.fragments.LiveClassicFragment;
import com.zalnotec.androidx.videoplayer.fragments.LiveEPGFragment;
import com.zalnotec.androidx.videoplayer.fragments.LiveFullScreenFragment;
import com.zalnotec.androidx.videoplayer.fragments.LiveRadioFragment;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.CastUtils;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.activity.BaseActivity;
import app.common.RequestNames;
import app.helper.CommonMethods;

/**
 * Hosts the live TV screens (full screen, classic list, EPG grid, radio) over one player. The
 * screens read the connection, the playing channel and the selected group from here and ask it to
 * play a channel. Started with the extras "connectionInfoModel", "media_type",
 * "currentlySelectedGroupName", "currentPlayingChannel", "isFromSearch", "isFromEpg".
 */
@OptIn(markerClass = UnstableApi.class)
public class LiveTVActivity extends BaseActivity {
    public static final String TAG = "LiveTVActivity";

    /** Set by callers before they start this screen; read once by the screens. */
    public static boolean playOnStart = true;
    public static boolean fullScreenRequested = false;
    public static boolean skipAutoPlay = false;
    public static boolean catchupRequested = false;
    public static boolean cloudCatchupRequested = false;
    public static boolean showCatchUpOnResume = false;

    public final int FRAGMENT_FULLSCREEN_NO = 1;
    public final int FRAGMENT_CLASSIC_NO = 2;
    public final int FRAGMENT_EPG_NO = 3;
    public final int FRAGMENT_RADIO_NO = 4;

    public ConnectionInfoModel connectionInfo;
    public RemoteConfigModel remoteConfig;
    /** The playing channel: a LiveChannelModel or a LiveChannelWithEpgModel. */
    public BaseModel currentChannel;
    public Fragment currentFragment;
    public String selectedGroupName = null;
    public String mediaType;
    public boolean isFromEpg = false;
    public boolean isFromSearch = false;
    /** The connection's live channel groups (each model names its group), in list order. */
    public List<LiveChannelModel> categoryList = new ArrayList<>();
    /** Channels of each group already read, by group name. */
    public LinkedHashMap<String, List<BaseModel>> channelCache = new LinkedHashMap<>();
    public CastUtils castUtils;

    public FragmentManager fragmentManager;
    public ExoPlayer exoPlayer;
    /** The other players the screens can switch to (plain stand-ins here). */
    public VLCPlayer vlcPlayer;
    public PurpleVideoView purpleVideoView;
    /** The player in use (RequestNames.EXO_PLAYER, VLC_PLAYER or PURPLE_PLAYER); this screen plays with ExoPlayer. */
    public String playerType = RequestNames.EXO_PLAYER;
    public PlayerView videoView;
    public ProgressBar progressBar;
    public TextView noDataView;
    public String streamUrl;

    /** Whether the model carries its EPG with it (a LiveChannelWithEpgModel). */
    public static boolean isEpgChannel(BaseModel model) {
        return model instanceof LiveChannelWithEpgModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_tv_withexo);
        videoView = findViewById(R.id.adPlayerView);
        progressBar = findViewById(R.id.progressBar1);
        noDataView = findViewById(R.id.live_activity_no_data);
        remoteConfig = MyApplication.getRemoteConfig();
        fragmentManager = getSupportFragmentManager();
        readIntentExtras();
    }

    private void readIntentExtras() {
        connectionInfo = (ConnectionInfoModel) getIntent().getParcelableExtra("connectionInfoModel");
        mediaType = getIntent().getStringExtra("media_type");
        selectedGroupName = getIntent().getStringExtra("currentlySelectedGroupName");
        isFromSearch = getIntent().getBooleanExtra("isFromSearch", false);
        isFromEpg = getIntent().getBooleanExtra("isFromEpg", false);
        Object playing = getIntent().getParcelableExtra("currentPlayingChannel");
        // search hands its channel over on the application object, not as an extra
        if (playing == null) playing = MyApplication.getInstance().getDataObject();
        if (playing instanceof LiveChannelWithEpgModel || playing instanceof LiveChannelModel) {
            currentChannel = (BaseModel) playing;
        }
        UtilMethods.logEvent("live123_media_type", String.valueOf(mediaType));
        // the live groups that the screens' category arrows step through (radio reads its own below)
        if (connectionInfo != null && !"radio_streams".equals(mediaType)) categoryList = com.zalnotec.androidx.videoplayer.database.PlaylistRepository.initInstance(this).getLiveChannelsAll(connectionInfo.getUid(), false, "live");
        if ("epg".equals(mediaType)) {
            showFragment(FRAGMENT_EPG_NO);
        } else if ("live_fullscreen".equals(mediaType) || fullScreenRequested) {
            showFragment(FRAGMENT_FULLSCREEN_NO);
        } else if ("radio_streams".equals(mediaType)) {
            // the dashboards open radio without a group: the first radio category is shown
            isRadio = true;
            categoryList = com.zalnotec.androidx.videoplayer.database.PlaylistRepository.initInstance(this).getRadioCategories();
            if (selectedGroupName == null && !categoryList.isEmpty()) selectedGroupName = categoryList.get(0).getCategory_name();
            showFragment(FRAGMENT_RADIO_NO);
        } else {
            showFragment(FRAGMENT_CLASSIC_NO);
        }
    }

    public void showFragment(int fragmentNo) {
        if (fragmentNo == FRAGMENT_FULLSCREEN_NO) {
            currentFragment = LiveFullScreenFragment.newInstance("", "");
        } else if (fragmentNo == FRAGMENT_CLASSIC_NO) {
            currentFragment = LiveClassicFragment.newInstance("", "");
        } else if (fragmentNo == FRAGMENT_EPG_NO) {
            currentFragment = LiveEPGFragment.newInstance("", "");
        } else if (fragmentNo == FRAGMENT_RADIO_NO) {
            currentFragment = LiveRadioFragment.newInstance("", "");
        }
        if (currentFragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_container, currentFragment, currentFragment.getClass().getName());
            transaction.commit();
        }
    }

    /** The showing screen gets a key first; only keys it leaves unhandled reach the default handling. */
    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (currentFragment instanceof LiveClassicFragment && ((LiveClassicFragment) currentFragment).onKeyDown(keyCode, event)) return true;
        if (currentFragment instanceof LiveFullScreenFragment && ((LiveFullScreenFragment) currentFragment).handleKeyEvent(keyCode, event)) return true;
        if (currentFragment instanceof LiveEPGFragment && ((LiveEPGFragment) currentFragment).handleKeyDown(keyCode, event)) return true;
        if (currentFragment instanceof LiveRadioFragment && ((LiveRadioFragment) currentFragment).handleKeyEvent(keyCode, event)) return true;
        return super.onKeyDown(keyCode, event);
    }

    /** The full screen closes what is open on it first, then shows the list screen this one was opened for; the lists close their search first. */
    @Override
    public void onBackPressed() {
        if (currentFragment instanceof LiveFullScreenFragment) {
            if (((LiveFullScreenFragment) currentFragment).handleBackPressed()) return;
            fullScreenRequested = false; // the full screen the guide or radio asked for is left: Live TV opens on its list next time
            boolean fullScreen = "live_fullscreen".equals(mediaType);
            // only a full screen opened from search, and not from the guide, leaves
            if ("epg".equals(mediaType) || fullScreen && isFromEpg) { showFragment(FRAGMENT_EPG_NO); return; }
            if ("radio_streams".equals(mediaType)) { showFragment(FRAGMENT_RADIO_NO); return; }
            if ("live".equals(mediaType) || "Unknown".equals(mediaType) || "24_7".equals(mediaType) || fullScreen && !isFromSearch) { showFragment(FRAGMENT_CLASSIC_NO); return; }
        } else if (currentFragment instanceof LiveClassicFragment && ((LiveClassicFragment) currentFragment).hideSearchIfVisible()
                || currentFragment instanceof LiveEPGFragment && ((LiveEPGFragment) currentFragment).handleBackPressed()
                || currentFragment instanceof LiveRadioFragment && ((LiveRadioFragment) currentFragment).closeSearch()) {
            return;
        }
        MyApplication.getInstance().setDataobject(null); // Live TV is left: a later launch does not fall back to the search's channel
        super.onBackPressed();
    }

    /** Position of the playing channel in the list, or -1. */
    public int getChannelIndex(List<? extends BaseModel> channels) {
        if (channels == null || currentChannel == null) return -1;
        LiveChannelModel playing = isEpgChannel(currentChannel) ? ((LiveChannelWithEpgModel) currentChannel).getLiveTVModel() : (LiveChannelModel) currentChannel;
        for (int i = 0; i < channels.size(); i++) {
            BaseModel model = channels.get(i);
            LiveChannelModel channel = isEpgChannel(model) ? ((LiveChannelWithEpgModel) model).getLiveTVModel() : (LiveChannelModel) model;
            if (channel != null && playing != null && TextUtils.equals(channel.getStream_id(), playing.getStream_id())) return i;
        }
        return -1;
    }

    /** Plays the channel's live stream in the screen's player and makes it the playing channel. */
    public void playChannel(LiveChannelModel channel) {
        if (channel == null) return;
        if (!(currentChannel instanceof LiveChannelWithEpgModel)
                || ((LiveChannelWithEpgModel) currentChannel).getLiveTVModel() != channel) {
            currentChannel = channel;
        }
        if (channel.getStream_id() != null && channel.getStream_id().contains("http")) {
            streamUrl = channel.getStream_id();
        } else {
            streamUrl = CommonMethods.buildStreamUrl(this, connectionInfo, "live", channel.getStream_id(), "ts",
                    channel.getLinkTS(), channel.getLinkM3u8());
        }
        Map<String, String> header = new HashMap<>();
        if (!TextUtils.isEmpty(channel.getUser_agent())) {
            header.put("User-Agent", channel.getUser_agent().trim());
        } else if (remoteConfig != null && remoteConfig.getOnlineHeaderValue() != null) {
            header.put(remoteConfig.getOnlineHeaderKey(), remoteConfig.getOnlineHeaderValue());
        }
        Log.e(TAG, "playChannel: " + streamUrl);
        if (streamUrl == null) return;
        releaseExoPlayer();
        DefaultHttpDataSource.Factory dataSource = new DefaultHttpDataSource.Factory().setDefaultRequestProperties(header);
        exoPlayer = new ExoPlayer.Builder(this).setMediaSourceFactory(new DefaultMediaSourceFactory(dataSource)).build();
        if (videoView != null) {
            videoView.setVisibility(View.VISIBLE);
            videoView.setPlayer(exoPlayer);
        }
        exoPlayer.setMediaItem(MediaItem.fromUri(Uri.parse(streamUrl)));
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.prepare();
        CommonMethods.saveHistory(this, connectionInfo, channel);
    }

    /** Position of the named group in categoryList, or -1. */
    public int getCategoryIndex(String groupName) {
        if (categoryList == null || groupName == null) return -1;
        for (int i = 0; i < categoryList.size(); i++) {
            if (groupName.equals(categoryList.get(i).getCategory_name())) return i;
        }
        return -1;
    }

    /** Position of the selected group in categoryList, or -1. */
    public int getCurrentCategoryIndex() {
        return getCategoryIndex(selectedGroupName);
    }

    /** The EPG screen's classic (grid) layout, as the setting says. */
    public boolean isOldLayout() {
        return MyApplication.getInstance().getPrefManager().isShowEpgOldLayout();
    }

    public void logEvent(String event) {
        UtilMethods.logEvent(TAG, event);
    }

    public boolean isVlcPlayer() {
        return RequestNames.VLC_PLAYER.equalsIgnoreCase(playerType);
    }

    public boolean isPurplePlayer() {
        return RequestNames.PURPLE_PLAYER.equalsIgnoreCase(playerType);
    }

    public boolean isExoPlayer() {
        return RequestNames.EXO_PLAYER.equalsIgnoreCase(playerType);
    }

    /** A TV (leanback) device: the screens show their TV layout. */
    public boolean isTvLayout() {
        return CommonMethods.isTvDevice(this);
    }

    /** Whether a channel is playing or chosen to play. */
    public boolean hasChannel() {
        return currentChannel != null;
    }

    /** A cast session is connected: the stream plays on the receiver. */
    public boolean isCastingActive() {
        CastSession session = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        return session != null && session.isConnected();
    }

    /** Shows or hides the screen's player view (the EPG screen's preview). */
    public void setPlayerVisible(boolean visible) {
        if (videoView != null) videoView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Pauses (true) or resumes (false) the screen's player. */
    public void pauseLivePlayer(boolean pause) {
        if (exoPlayer != null) exoPlayer.setPlayWhenReady(!pause);
    }

    public boolean isPlayerActive() {
        return exoPlayer != null && exoPlayer.isPlaying();
    }

    public void releaseExoPlayer() {
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (exoPlayer != null) exoPlayer.pause();
    }

    @Override
    public void onDestroy() {
        releaseExoPlayer();
        super.onDestroy();
    }

    /** P2P engine statistics that the full-screen screen shows. */
    public interface P2pListener {
        void onDownloadSpeed(Object... args);
        void onUploadSpeed(Object... args);
        void onPeersCount(Object... args);
    }

    public P2pListener p2pListener;

    public void setP2pListener(P2pListener p2pListener) {
        this.p2pListener = p2pListener;
    }

    /** The radio list is showing (one fixed list of radio channels). */
    public boolean isRadio = false;

    /** The live TV (not radio) list is showing. */
    public boolean isLiveTv() {
        return !isRadio;
    }

    /** The screen that opened this one, handed on when the screen is restarted. */
    public int lastFragment = FRAGMENT_FULLSCREEN_NO;

    /** The player type a player switch goes to (the "switchedPlayer" extra): VLC, or back to ExoPlayer from VLC. */
    public String isSwitchedPlayer() {
        return isVlcPlayer() ? RequestNames.EXO_PLAYER : RequestNames.VLC_PLAYER;
    }

    /** Leaves the VLC player and plays the current channel with ExoPlayer. */
    public void switchToExoPlayer() {
        playerType = RequestNames.EXO_PLAYER;
    }

    /** Stops casting: the connected device is dropped, and its listener gets the screen playing again. */
    public void stopCastPlayback() {
        if (castUtils != null) castUtils.disconnect();
    }

    /** Plays the current channel on this screen again (after casting ended or failed). */
    /** Plays the playing channel on this screen's player again (after a cast ends or fails). */
    public void resetPlayback() {
        if (currentChannel != null) {
            playChannel(isEpgChannel(currentChannel) ? ((LiveChannelWithEpgModel) currentChannel).getLiveTVModel() : (LiveChannelModel) currentChannel);
        }
    }

    /** The player view fits the video to the screen, its automatic mode. */
    public boolean usesAutoAspectRatio() {
        return videoView != null && videoView.getResizeMode() == androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT;
    }

    /** The screen's player pauses while a cast device plays the stream, and plays otherwise. */
    public void refreshPlayerState() {
        pauseLivePlayer(castUtils != null && castUtils.isDeviceConnected());
    }

    /** The full-screen player screen is showing. */
    public boolean isFullscreenMode() {
        return currentFragment instanceof LiveFullScreenFragment;
    }

    /** Leaves the full-screen player for the program guide. */
    public void exitFullscreen() {
        fullScreenRequested = false;
        showFragment(FRAGMENT_EPG_NO);
    }

    /** Cycles the player view's resize mode: fit, fill, zoom. */
    public void toggleAspectRatio() {
        if (videoView == null) return;
        int mode = videoView.getResizeMode();
        videoView.setResizeMode(mode == androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT ? androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FILL
                : mode == androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FILL ? androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                : androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT);
    }

    public void setCurrentChannel(LiveChannelModel channel) {
        currentChannel = channel;
    }

    /** The programme now on the current channel, or an empty one when its guide has none. */
    public com.zalnotec.androidx.videoplayer.models.EPGModel getCurrentEpg() {
        if (isEpgChannel(currentChannel)) {
            List<com.zalnotec.androidx.videoplayer.models.EPGModel> list = ((LiveChannelWithEpgModel) currentChannel).getEpg_list();
            if (list != null && !list.isEmpty()) return list.get(0);
        }
        if (currentProgram != null) return currentProgram;
        return new com.zalnotec.androidx.videoplayer.models.EPGModel();
    }

    /** The VAST ad player of the screen, when one is attached. */
    public com.evlador.ads.vsdk.AdsPlayerVast vastPlayer;

    public boolean isAdShowing() {
        return vastPlayer != null && vastPlayer.isAdsPlaying();
    }

    /** Drops the cached channel list of the selected group (when asked) so it is read again. */
    public void reloadChannelGroup(boolean refresh) {
        if (refresh && selectedGroupName != null) channelCache.remove(selectedGroupName);
    }

    /** Plays a programme of the channel's archive (its catch-up URL) in the screen's player. */
    public void playCatchupUrl(String url, LiveChannelModel channel, com.zalnotec.androidx.videoplayer.models.EPGModel programme) {
        if (url == null) return;
        streamUrl = url;
        Map<String, String> header = new HashMap<>();
        if (channel != null && !TextUtils.isEmpty(channel.getUser_agent())) {
            header.put("User-Agent", channel.getUser_agent().trim());
        }
        releaseExoPlayer();
        exoPlayer = new ExoPlayer.Builder(this).setMediaSourceFactory(new DefaultMediaSourceFactory(
                new DefaultHttpDataSource.Factory().setDefaultRequestProperties(header))).build();
        if (videoView != null) {
            videoView.setVisibility(View.VISIBLE);
            videoView.setPlayer(exoPlayer);
        }
        exoPlayer.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.prepare();
    }

    /** The sort the channel list was last sorted by (handed to the sort dialog). */
    public String sortKey = "";

    /** The media type favourites of this screen are stored under. */
    public String fragmentType = "live";

    /** The screen layout structure; 2 loads the channel's guide when online. */
    public int structure = 1;

    /** A channel change is held back while an ad plays. */
    public boolean isBlocked() {
        return isAdShowing();
    }

    /** A held-back channel change keeps the ad on screen. */
    public void handleBlocked() {
        setPlayerVisible(true);
    }

    /** An archive (time-shift) programme plays instead of the current channel's live stream. */
    public boolean isPlaybackTimeShift() {
        if (streamUrl == null || currentChannel == null) return false;
        LiveChannelModel live = isEpgChannel(currentChannel) ? ((LiveChannelWithEpgModel) currentChannel).getLiveTVModel() : (LiveChannelModel) currentChannel;
        return live != null && !streamUrl.equals(live.getStream_id());
    }

    /** Leaves the time-shift programme and goes back to the current channel's live stream. */
    public void startCountdown() {
        resetPlayback();
    }

    /** The screen's player follows the cast state: paused while a device plays the stream. */
    public void refreshCastUi() {
        refreshPlayerState();
    }

    /** The player view has a fixed (not automatic) aspect ratio. */
    public boolean isAspectFixed() {
        return videoView != null && !usesAutoAspectRatio();
    }

    /** Puts the player view back to its automatic (fit) aspect ratio. */
    public void resetAspectRatio() {
        if (videoView != null) videoView.setResizeMode(androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT);
    }

    /** Hides the player while an ad plays, and shows it again after. */
    public void hideShowPlayerForAds(boolean isHide) {
        setPlayerVisible(!isHide);
    }

    /** Takes the channel out of the favourites, and the cached favourites list is read again. */
    public void removeFromFavourites(LiveChannelModel channel) {
        if (channel == null || !channel.isFavourite()) return;
        CommonMethods.addRemoveFav(this, channel, fragmentType, (videoType, isAll, cache) -> reloadChannelGroup(true));
    }

    /** The full-screen player's arrow keys are held back (while an ad plays). */
    public boolean isReady() {
        return isBlocked();
    }

    /** Channel changes are held back (while an ad plays). */
    public boolean isLocked() {
        return isBlocked();
    }

    /** A channel change ends the catch-up the screen was asked for. */
    public void prepareChange() {
        catchupRequested = false;
        cloudCatchupRequested = false;
    }

    /** Told when a channel change was held back. */
    public void showLockMessage() {
        handleBlocked();
    }

    // ---- the players the classic list's record and play dialogs preselect: an app installed, or the live player chosen in the settings
    public boolean isMediaProPlayerInstalled(android.content.Context context) { return CommonMethods.isPackageInstalled(context, RequestNames.PLAYER_MX_PRO); }
    public boolean isMediaPlayerInstalled(android.content.Context context) { return CommonMethods.isPackageInstalled(context, RequestNames.PLAYER_MAIS); }
    public boolean isVlcPlayerInstalled(android.content.Context context) { return CommonMethods.isPackageInstalled(context, app.common.AppConstants.EXTERNAL_PLAYER); }
    public boolean isMxPlayerInstalled(android.content.Context context) { return CommonMethods.isPackageInstalled(context, app.common.AppConstants.MX_PLUGIN_PACKAGE); }
    public boolean isMXPlayerProSelected(android.content.Context context) { return RequestNames.PLAYER_MX_PRO.equals(MyApplication.getInstance().getPrefManager().getPlayerPackage()); }
    public boolean isMXPlayerFreeSelected(android.content.Context context) { return RequestNames.PLAYER_MAIS.equals(MyApplication.getInstance().getPrefManager().getPlayerPackage()); }
    /** An external player was added in the app's player list. */
    public boolean isMediaPlayerCoreInstalled(android.content.Context context) { return !com.zalnotec.androidx.videoplayer.database.AppDatabase.initInstance(context).getExternalPlayers().isEmpty(); }
    public boolean isPlayerSelected(android.content.Context context) { return !RequestNames.DEFAULT_PLAYER.equals(MyApplication.getInstance().getPrefManager().getPlayerPackage()); }

    /** The programme found for a channel whose guide has none under its EPG id; getCurrentEpg falls back to it. */
    public com.zalnotec.androidx.videoplayer.models.EPGModel currentProgram;

    /** Looks the channel's programme up by the channel's name used as its guide id (called off the main thread). */
    public void UpdateCurrentProgram(LiveChannelModel stream, ConnectionInfoModel connection) {
        currentProgram = com.zalnotec.androidx.videoplayer.database.AppDatabase.getInstance(this).epgModelDao().getEpgNextOne(stream.getName(), System.currentTimeMillis());
    }

    private static final okhttp3.OkHttpClient SHORT_EPG_CLIENT = new okhttp3.OkHttpClient();

    /** Xtream only: reads the channel's coming programmes (get_short_epg) and stores them in its guide (called off the main thread). */
    public void getShortEpg(LiveChannelModel stream, ConnectionInfoModel connection) {
        String url = CommonMethods.buildApiUrl(connection, "get_short_epg", stream.getStream_id(), "stream_id");
        try (okhttp3.Response response = SHORT_EPG_CLIENT.newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            org.json.JSONArray listings = new org.json.JSONObject(response.body().string()).optJSONArray("epg_listings");
            List<com.zalnotec.androidx.videoplayer.models.EPGModel> programmes = new ArrayList<>();
            for (int i = 0; listings != null && i < listings.length(); i++) {
                org.json.JSONObject item = listings.getJSONObject(i);
                com.zalnotec.androidx.videoplayer.models.EPGModel programme = new com.zalnotec.androidx.videoplayer.models.EPGModel();
                programme.setConnection_id(connection.getUid());
                programme.setEpg_channel_id(stream.getEpg_channel_id());
                // get_short_epg sends titles and descriptions Base64-encoded; the guide stores them as plain text
                programme.setProgramme_title(new String(android.util.Base64.decode(item.optString("title"), android.util.Base64.DEFAULT), java.nio.charset.StandardCharsets.UTF_8));
                programme.setProgramme_desc(new String(android.util.Base64.decode(item.optString("description"), android.util.Base64.DEFAULT), java.nio.charset.StandardCharsets.UTF_8));
                programme.setStart_time(item.optLong("start_timestamp") * 1000);
                programme.setEnd_time(item.optLong("stop_timestamp") * 1000);
                programmes.add(programme);
            }
            com.zalnotec.androidx.videoplayer.database.AppDatabase.getInstance(this).epgModelDao().insertAll(programmes);
            if (!programmes.isEmpty()) currentProgram = programmes.get(0);
        } catch (Exception e) {
            Log.e(TAG, "getShortEpg: " + e.getMessage());
        }
    }
}
