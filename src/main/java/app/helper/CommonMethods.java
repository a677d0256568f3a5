/*
 * Static helpers that the screens share to build server addresses from a ConnectionInfoModel,
 * start playback in the built-in player, another app or a cast session, and save favourites,
 * history, EPG reminders and recording schedules. A few static fields hold the last played item
 * and the cast flag. saveHistory fills them through setCastState, which may POST them to a cloud
 * URL from the remote config; cloudCallback reads them into the form and clears them when the
 * request ends. Database work runs in BackgroundTask.process and the UI follow-up in onResult,
 * which runs after it. The one-line methods near the end forward to these helpers under other
 * names.
 */
package app.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.bigsmoke.main.player.R;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.gson.Gson;
import com.quavetia.networking.ApiRequestTask;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.DialogMessageActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.PlaylistLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.activities.SplashActivity;
import com.zalnotec.androidx.videoplayer.activities.SubProfileActivity;
import com.zalnotec.androidx.videoplayer.activities.VideoPlayerActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.fragments.logins.LoginPortalFragment;
import com.zalnotec.androidx.videoplayer.interfaces.RefreshListener;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.CastListModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.ExternalPlayerModel;
import com.zalnotec.androidx.videoplayer.models.HistoryModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModelforsc;
import com.zalnotec.androidx.videoplayer.models.PlayerModel;
import com.zalnotec.androidx.videoplayer.models.RecordingScheduleModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.JsonMember247;
import com.zalnotec.androidx.videoplayer.models.mode_code.Livetv;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.models.mode_code.Movie;
import com.zalnotec.androidx.videoplayer.models.mode_code.ServerInfo;
import com.zalnotec.androidx.videoplayer.models.mode_code.Show;
import com.zalnotec.androidx.videoplayer.services.MyIntentService;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.common.AppConstants;
import app.databinding.StartRecordingDialogBinding;
import app.common.RequestNames;
import app.events.RefreshEvent;
import callbacks.ApiCallback;
import app.player.PlayerUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Every field and method is static, so the fields below are process-wide state that each caller
 * sees and changes, including code running inside BackgroundTask.process on a worker thread.
 */
public class CommonMethods {
    public static final String TAG = "CommonMethods";

    /**
     * Decides the cloud form's reqtype: true gives "add", false gives "del". setCastState and
     * castStream set it, and clearState resets it after every cloud request, whether it succeeds
     * or fails.
     */
    public static boolean castConnected = false;
    /**
     * The empty string means "not set". setCastState and sendRecentFavorite only start a cloud
     * request when streamId and streamType are both non-empty. Starting from "" rather than null
     * lets the equals calls on them run without a null check.
     */
    public static String streamType = "", streamId = "", connectionId = "", seriesId = "";
    /**
     * Used only by parseDate. Input must be 14 digits for year, month, day, hour, minute and
     * second, then a space and an RFC 822 zone offset such as +0100. Anything else makes parse
     * throw, and parseDate turns that into -1.
     */
    public static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US);
    /**
     * playMediaWithAutoNext and playMediaWithStrings call onPlay with exactly one argument, a
     * PlayerModel holding name, URL and user agent, when casting is asked for. castMedia's lambda
     * reads it back as params[0].
     */
    public interface PlayCallback {
        void onPlay(Object... params);
    }


    /**
     * Read once when the class is first loaded. Nothing in this class assigns it again, so
     * setCastState, sendRecentFavorite and getRemoteConfig all use the reference taken at that
     * moment.
     */
    public static RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();

    /**
     * Set by setCastState before it starts the cloud request. getRequestBody dereferences it for
     * friendly name, URL, user and password, so the request only works once setCastState has run
     * with a non-null connection.
     */
    public static ConnectionInfoModel currentConnection = null;

    /**
     * Shared callback for every cloud recent/favourite POST. Both onSuccess and onError call
     * resetState, so the stream fields are emptied after each request ends and the next post
     * describes only the next play.
     */
    public static ApiCallback cloudCallback = new ApiCallback() {
        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
            resetState();
        }

        @Override
        public void onError(String error, int errorcode) {
            Log.e(TAG, "onError: called");
            resetState();
        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequestBody() {
            // The form is built when the request runs, from the shared fields at that time, not
            // from the values seen when the request was queued. Example: streamId "123" and
            // seriesId "" give stream_id "history_123" and an empty series_id. A non-empty
            // seriesId "77" gives "history_77". reqtype is "add" only while castConnected is true.
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("fbname", CommonMethods.getRemoteConfig().getAbout_name())
                    .addFormDataPart("friendlyname", CommonMethods.getCurrentConnection().getFriendly_name())
                    .addFormDataPart("url", CommonMethods.getCurrentConnection().getDomain_url())
                    .addFormDataPart("user", CommonMethods.getCurrentConnection().getUsername())
                    .addFormDataPart("pass", CommonMethods.getCurrentConnection().getPassword())
                    .addFormDataPart("type", "history")
                    .addFormDataPart("fav", "false")
                    .addFormDataPart("history", "true")
                    .addFormDataPart("stream_type", CommonMethods.getStreamType())
                    .addFormDataPart("connectionId", CommonMethods.getConnectionId())
                    .addFormDataPart("stream_id", "history_" + CommonMethods.getStreamId())
                    .addFormDataPart("series_id", CommonMethods.getSeriesId().equals("") ? "" : "history_" + CommonMethods.getSeriesId())
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", isCastConnected() ? "add" : "del")
                    .build();
        }

        @Override
        public void onResponse(String response) {}

        @Override
        public void onStream(@androidx.annotation.NonNull InputStream stream) {}

        @Override
        public void onStart() {}

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };

    /**
     * Empties the four stream fields and the cast flag. currentConnection and remoteConfig are
     * left as they are.
     */
    public static void clearState() {
        castConnected = false;
        streamType = streamId = connectionId = seriesId = "";
    }

    /**
     * The channel and event are not read further down. sendRecentFavorite checks only the
     * connection and the shared streamId and streamType left by an earlier setCastState.
     */
    public static void sendLiveRecentFavorite(LiveChannelModel liveChannelModel, EPGModel event, ConnectionInfoModel connectionInfoModel, Context mContext) {
        sendRecentFavorite(liveChannelModel, event, connectionInfoModel, mContext);
    }

    public static void cleanupCast(final Context mContext, ConnectionInfoModel connectionInfoModel, BaseModel baseModel) {}

    /**
     * cloudCallback calls this on both outcomes. It only runs clearState.
     */
    public static void resetState() {
        clearState();
    }

    public static RemoteConfigModel getRemoteConfig() {
        return remoteConfig;
    }

    /**
     * Records a play in the history table and then reports it through notifyCastState, all on the
     * BackgroundTask worker. The stream type is taken from the model's class: LiveChannelModel
     * gives "live", LiveChannelModel247 gives "24_7", VodModel gives "movie" and
     * SeriesInfoModel.Episodes gives "series". Any other class, SeriesModel for example, writes
     * nothing and posts nothing.
     */
    @SuppressLint("StaticFieldLeak")
    public static void saveHistory(final Context context, final ConnectionInfoModel connectionInfoModel, final BaseModel baseModel) {
        // A null model returns at once, before any thread work starts.
        if (baseModel == null) return;
        new BackgroundTask<Void, Void>() {

            @Override
            public Void process(Void... parms) {
                String streamid = null, streamtype = null;
                // Each branch also stores the item's connection id (or, for episodes, its series
                // id) in the shared fields that the cloud form sends.
                if (baseModel instanceof LiveChannelModel) {
                    LiveChannelModel liveChannelModel = (LiveChannelModel) baseModel;
                    streamid = liveChannelModel.getStream_id();
                    setConnectionId(String.valueOf(((LiveChannelModel) baseModel).getConnection_id()));
                    streamtype = "live";
                } else if (baseModel instanceof LiveChannelModel247) {
                    LiveChannelModel247 liveChannelModel247 = (LiveChannelModel247) baseModel;
                    streamid = liveChannelModel247.getStream_id();
                    setConnectionId(String.valueOf(((LiveChannelModel247) baseModel).getConnection_id()));
                    streamtype = "24_7";
                } else if (baseModel instanceof VodModel) {
                    VodModel vodModel = (VodModel) baseModel;
                    streamid = vodModel.getStream_id();
                    setConnectionId(String.valueOf(((VodModel) baseModel).getConnection_id()));
                    streamtype = "movie";
                } else if (baseModel instanceof SeriesInfoModel.Episodes) {
                    SeriesInfoModel.Episodes episodes = (SeriesInfoModel.Episodes) baseModel;
                    // For episodes the stored stream id is the series id, not the episode id, so
                    // every episode of one series is stored with the same stream id.
                    streamid = episodes.getSeries_id();
                    setSeriesId(((SeriesInfoModel.Episodes) baseModel).getSeries_id());
                    streamtype = "series";
                }
                // Both values stay null when no branch matched. That case skips the database and
                // the cloud post.
                if (streamid != null && streamtype != null) {
                    HistoryModel historyModel = new HistoryModel();
                    historyModel.setConnection_id(connectionInfoModel.getUid());
                    historyModel.setStream_id(streamid);
                    historyModel.setStream_type(streamtype);
                    // Stored as epoch milliseconds in decimal text, for example "1700000000000"
                    // for a 13-digit clock value.
                    historyModel.setTimedate(String.valueOf(System.currentTimeMillis()));
                    AppDatabase.initInstance(context).insertHistory(connectionInfoModel.getUid(), historyModel);
                    // Passes true as the cast flag, so the cloud form for a saved play always asks
                    // for "add".
                    notifyCastState(connectionInfoModel, streamtype, streamid, baseModel, true, context);
                }
                return null;
            }
        }.execute2();
    }

    public static String getStreamId() {
        return streamId;
    }

    public static String getStreamType() {
        return streamType;
    }

    public static String getConnectionId() {
        return connectionId;
    }

    public static String getSeriesId() {
        return seriesId;
    }

    public static boolean isCastConnected() {
        return castConnected;
    }

    public static void setConnectionId(String connectionIdValue) {
        connectionId = connectionIdValue;
    }

    public static void setSeriesId(String seriesIdValue) {
        seriesId = seriesIdValue;
    }

    public static void openInExternalPlayer(Context context, String packageName, String url) {
        if (url != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage(packageName);
            Uri uri = Uri.parse(url);
            intent.setDataAndType(uri, "video/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(context, context.getString(R.string.str_error_selected_player_not_found)
                        + "  " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * When the recording plugin is installed, each of its activities that can take ACTION_SEND of
     * any type gets an explicit intent. The extras are the schedule as Gson JSON with reqtype
     * "insertandsc" in a bundle, this app's package, the OTG flag and the stored recording path,
     * and the intents go out through a chooser. Without the plugin, the settings screen opens at
     * the plugin page.
     */
    public static void shareRecording(final RecordingScheduleModel recordingScheduleModel, Context mContext, ConnectionInfoModel connectionInfoModel, boolean ispathotgselected) {
        List<Intent> targetShareIntents = new ArrayList<>();
        if (isPackageInstalled(mContext, AppConstants.RECORDING_PACKAGE_NAME)) {
            PackageManager pm = mContext.getPackageManager();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("*/*");
            List<ResolveInfo> resInfo = pm.queryIntentActivities(shareIntent, 0);
            for (int j = 0; j < resInfo.size(); j++) {
                ResolveInfo ri = resInfo.get(j);
                String packageName = ri.activityInfo.packageName;
                Log.e("Package Name",packageName);
                // The test uses contains, not equals, so any package whose name includes the
                // plugin name passes.
                if (packageName.contains(AppConstants.RECORDING_PACKAGE_NAME)) {
                    Intent targetShare = new Intent();
                    targetShare.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                    targetShare.setAction(Intent.ACTION_SEND);
                    targetShare.setType("*/*");
                    // The same JSON and extras are built again for each match. The receiver reads
                    // the schedule from the "getinsertdata" bundle under "recordingScheduleModel".
                    String recordingSchedulemodeljson = new Gson().toJson(recordingScheduleModel);
                    Bundle bundle = new Bundle();
                    bundle.putString("recordingScheduleModel", recordingSchedulemodeljson);
                    bundle.putString("reqtype", "insertandsc");
                    targetShare.putExtra("pkgname", mContext.getPackageName());
                    targetShare.putExtra("ispathotgselected", ispathotgselected);
                    targetShare.putExtra("getinsertdata", bundle);
                   targetShare.putExtra("path",MyApplication.getInstance().getPrefManager().getRecordingPath());
                    targetShare.setPackage(packageName);
                    targetShareIntents.add(targetShare);
                }
            }
            // With no match, only a line is printed and nothing opens.
            if (targetShareIntents.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                // The first target becomes the chooser's main intent and the rest go into
                // EXTRA_INITIAL_INTENTS. Three matches give one main intent and two extra entries.
                // With exactly one match the array is empty.
                Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), "Choose app to share");
                chooserIntent
                        .putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[]{}));
                mContext.startActivity(chooserIntent);
            }
        } else {

            // The settings screen reads req_name, req_tag, the connection and reqfor to open on
            // the recording plugin entry.
            Intent openSettings = new Intent(mContext, SettingsFragmentActivity.class);
            openSettings.putExtra("req_name", RequestNames.RECORDING_PLUGIN);
            openSettings.putExtra("req_tag", 12);
            openSettings.putExtra("connectionInfoModel", connectionInfoModel);
            openSettings.putExtra("reqfor", "Recording Plugin");
            mContext.startActivity(openSettings);

        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package the package manager cannot see.
     * That exception gives false and any successful lookup gives true. From API level R the
     * platform's package visibility rules also decide what can be seen.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * True only for a non-null config whose sub_user_profile text equals "true" in any letter
     * case. A null config, a null field or any other text gives false.
     */
    public static boolean isSubProfileEnabled(RemoteConfigModel remoteConfigModel) {
        return remoteConfigModel != null && remoteConfigModel.getSub_user_profile() != null && remoteConfigModel.getSub_user_profile().equalsIgnoreCase("true");
    }

    /**
     * Compares Build.MANUFACTURER to one fixed maker name, exactly and case-sensitively, so a
     * different spelling or case gives false.
     */
    public static boolean isXunisonDevice() {
        String manufacturer = Build.MANUFACTURER;
        UtilMethods.log("scanner123_manufactural",String.valueOf(manufacturer));
        if (manufacturer.equals("Xunison")) {
            return true;
        } else
            return false;

    }

    /**
     * Clears all stored preferences, then asks AlarmManager to start the splash screen at the
     * current wall-clock time as a new, cleared task, and finishes this activity and every
     * activity below it in the task. The cast to Activity means the context must be an activity.
     */
    public static void restartApp(Context mContext) {
        MyApplication.getInstance().getPrefManager().clearAll();
        Intent i = new Intent(mContext, SplashActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Request code 0 with FLAG_ONE_SHOT: the pending intent can be sent only once.
        PendingIntent mPendingIntent = PendingIntent.getActivity(mContext, 0, i, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager mgr = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis(), mPendingIntent);
        ((Activity) mContext).finish();
        ((Activity) mContext).finishAffinity();
    }

    /**
     * Builds the panel API address from domain, user and password. With no action it is the XMLTV
     * EPG file; with an action it is player_api.php with that action; with a category id it also
     * appends "&<category_paramName>=<category_id>". All values are joined as given, without URL
     * encoding.
     */
    public static String buildApiUrl(ConnectionInfoModel connectionInfoModel, String action, String category_id, String category_paramName) {

        // A null connection gives null, and callers must handle that before requesting anything.
        if (connectionInfoModel == null)
            return null;

        // action decides first. A null action ignores category_id and category_paramName.
        if (action == null) {
            return connectionInfoModel.getDomain_url() + "/xmltv.php?username=" + connectionInfoModel.getUsername() + "&password=" + connectionInfoModel.getPassword();
        } else if (category_id == null) {
            return connectionInfoModel.getDomain_url() + "/player_api.php?" + "username=" + connectionInfoModel.getUsername() + "&"
                    + "password=" + connectionInfoModel.getPassword() + "&" + "action=" + action;
        } else {
            // Example: action "get_vod_streams", category_paramName "category_id" and id "5" end
            // the query with "&action=get_vod_streams&category_id=5".
            return connectionInfoModel.getDomain_url() + "/player_api.php?" + "username=" + connectionInfoModel.getUsername() + "&"
                    + "password=" + connectionInfoModel.getPassword() + "&" + "action=" + action + "&" + category_paramName + "=" + category_id;
        }
    }

    /**
     * Builds a recording file name from the title and the current time. Runs of characters other
     * than ASCII letters, digits, "&" and "." become one underscore. Then "_", the stamp from
     * DialogMessageActivity.createDateFormat and ".mp4" are added. Example: "News at 9!" gives
     * "News_at_9_", then "News_at_9__<stamp>.mp4".
     */
    public static String buildRecordingFileName(String title) {
        String localDateTime = String.format("%s", DialogMessageActivity.createDateFormat().format(System.currentTimeMillis()));
        // Replacing runs before trimming means spaces at the ends become underscores first, so the
        // later trim no longer removes them. A null title throws here.
        String titlefinal = title.replaceAll("[^a-zA-Z0-9&.]+", "_");
        String recordingPath = MyApplication.getInstance().getPrefManager().getRecordingPath();
        String filePath = recordingPath + "/" + titlefinal + ".mp4";
        UtilMethods.log("recording_path", String.valueOf(filePath));
        File file = new File(filePath);
        UtilMethods.log("recording_exists", String.valueOf(file.exists()));
        if (file.exists()) {
            return titlefinal.trim() + "_" + localDateTime + ".mp4";
        } else {
            return titlefinal.trim() + "_" + localDateTime + ".mp4";
        }
    }

    /**
     * Stores an EPG reminder and arms an exact wake-up alarm at the programme's start. The channel
     * and event are copied into a LiveChannelModelforsc with status "pending" and inserted. The
     * new row's uid is looked up by connection, stream, title, start and end. onResult then points
     * a PendingIntent at MyIntentService, with the JSON, uid and connection in bundle "kkk".
     */
    public static void setScheduleEpg(final Context context, final LiveChannelModel liveChannelModel, final EPGModel event,
                                      final ConnectionInfoModel connectionInfoModel) {
        Log.e(TAG, "setScheduleEPG: LiveChannelModel" + liveChannelModel);
        Log.e(TAG, "setScheduleEPG: event" + event);
        // Created on the caller's thread, filled in process and read again in onResult. This works
        // because onResult runs after process has returned.
        LiveChannelModelforsc scheduledChannel = new LiveChannelModelforsc();
        // A null channel or event only logs; nothing is stored or scheduled.
        if (liveChannelModel != null && event != null) {
            new BackgroundTask<Void, Void>() {
                long uid;

                @Override
                public Void process(Void... params) {
                    try {
                        // Each channel field is copied one by one, so a field added to
                        // LiveChannelModel later is not carried over unless a line is added here.
                        scheduledChannel.setUid(liveChannelModel.getUid());
                        scheduledChannel.setConnection_id(liveChannelModel.getConnection_id());
                        scheduledChannel.setCategory_id(liveChannelModel.getCategory_id());
                        scheduledChannel.setCategory_name(liveChannelModel.getCategory_name());
                        scheduledChannel.setNum(liveChannelModel.getNum());
                        scheduledChannel.setName(liveChannelModel.getName());
                        scheduledChannel.setStream_type(liveChannelModel.getStream_type());
                        scheduledChannel.setStream_id(liveChannelModel.getStream_id());
                        scheduledChannel.setStream_icon(liveChannelModel.getStream_icon());
                        scheduledChannel.setEpg_channel_id(liveChannelModel.getEpg_channel_id());
                        scheduledChannel.setUser_agent(liveChannelModel.getUser_agent());
                        scheduledChannel.setAdded(liveChannelModel.getAdded());
                        scheduledChannel.setCustom_sid(liveChannelModel.getCustom_sid());
                        scheduledChannel.setTv_archive(liveChannelModel.getTv_archive());
                        scheduledChannel.setDirect_source(liveChannelModel.getDirect_source());
                        scheduledChannel.setTv_archive_duration(liveChannelModel.getTv_archive_duration());
                        scheduledChannel.setParental_control(liveChannelModel.isParental_control());
                        scheduledChannel.setFavourite(liveChannelModel.isFavourite());
                        scheduledChannel.setChannel_count_per_group(liveChannelModel.getChannel_count_per_group());
                        scheduledChannel.setDefault_category_index(liveChannelModel.getDefault_category_index());
                        scheduledChannel.setSet_as_default(liveChannelModel.isSet_as_default());
                        scheduledChannel.setArchive(liveChannelModel.isArchive());
                        scheduledChannel.setProgramme_title(event.getProgramme_title());
                        scheduledChannel.setProgramme_desc(event.getProgramme_desc());
                        scheduledChannel.setStart_time(event.getStart_time());
                        scheduledChannel.setEnd_time(event.getEnd_time());
                        scheduledChannel.setChannelstatus("pending");
                        Log.e(TAG, "doInBackground: myObject1:" + scheduledChannel.toString());
                        AppDatabase.initInstance(context).insertScheduledChannel(scheduledChannel);
                        // The uid is found again by matching the inserted values, so two reminders
                        // with the same connection, stream, title, start and end cannot be told
                        // apart by this lookup.
                        uid = AppDatabase.initInstance(context).getScheduledChannelUid(scheduledChannel.getConnection_id(),
                                scheduledChannel.getStream_id(), event.getProgramme_title(), event.getStart_time(), event.getEnd_time());
                        Log.e(TAG, "doInBackground: uid:" + uid);
                    } catch (Exception e) {
                        Log.e(TAG, "doInBackground: catch" + e.getMessage());
                    }
                    return null;
                }

                // Runs after process. The alarm and the cloud post happen here, whether or not the
                // database step succeeded.
                @Override
                public void onResult(Void aVoid) {
                    super.onResult(aVoid);
                    Gson gson = new Gson();
                    // EPG start time in epoch milliseconds. RTC_WAKEUP reads its trigger as
                    // wall-clock milliseconds, and a time already past fires at once.
                    long startTime = event.getStart_time();
                    String scheduledChannelJson = gson.toJson(scheduledChannel);
                    Intent intent = new Intent(context, MyIntentService.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("tmp", scheduledChannelJson);
                    bundle.putLong("uid", uid);
                    bundle.putParcelable("connectionInfoModel", connectionInfoModel);
                    intent.putExtra("kkk", bundle);
                    int sdkInt = Build.VERSION.SDK_INT;
                    PendingIntent pendingIntent;
                    // From API level S a PendingIntent must state its mutability; FLAG_MUTABLE is
                    // given here together with FLAG_UPDATE_CURRENT.
                    if (sdkInt >= Build.VERSION_CODES.S) {
                        Log.e(TAG, "newNotification if....: ");
                        // The uid is the request code, so each reminder gets its own
                        // PendingIntent. The same uid updates the existing one instead of adding
                        // another. Casting to int keeps only the low 32 bits of the long.
                        pendingIntent = PendingIntent.getService(context, (int) uid, intent,
                                PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        pendingIntent = PendingIntent.getService(context, (int) uid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    // With no AlarmManager service the reminder row still exists but no alarm is
                    // armed.
                    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    if (alarmManager != null) {
                        if (sdkInt >= Build.VERSION_CODES.M) {
                            UtilMethods.log("schedule123_alarm", String.valueOf(alarmManager));
                            alarmManager.setExact(AlarmManager.RTC_WAKEUP, startTime, pendingIntent);
                        } else {
                            alarmManager.setExact(AlarmManager.RTC_WAKEUP, startTime, pendingIntent);
                        }
                    }
                    // Sends the cloud recent/favourite post after the alarm is set. It uses the
                    // shared stream fields from the last play, not this channel.
                    CommonMethods.sendLiveRecentFavorite(liveChannelModel, event, connectionInfoModel, context);
                }
            }.execute2();
        } else {
            Log.e(TAG, "setScheduleEPG: else something null");
        }
    }

    /**
     * Returns total RAM in megabytes. It reads the first line of /proc/meminfo, keeps the last run
     * of digits in it and divides by 1024. Example: "MemTotal: 3906250 kB" gives 3906250 / 1024 ≈
     * 3814.7. An IOException is printed and 0 is returned.
     */
    public static double getTotalRam() {
        final DecimalFormat twoDecimalForm = new DecimalFormat("#.##");
        double totalRAM = 0;
        RandomAccessFile reader = null;
        String load = "";
        try {
            reader = new RandomAccessFile("/proc/meminfo", "r");
            String ramDetails = reader.readLine();
            // The loop keeps overwriting load, so the last digit run on the line wins. A line
            // without digits leaves load as "", and the NumberFormatException from parseDouble is
            // rethrown to the caller.
            Matcher matcher = Pattern.compile("(\\d+)").matcher(ramDetails);
            while (matcher.find()) {
                load = matcher.group(1);
            }
            reader.close();
            totalRAM = Double.parseDouble(load) / 1024;
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (Throwable throwable) {
            throw throwable;
        }
        Log.e(TAG, "getTotalRAM: " + totalRAM);
        return totalRAM;
    }

    /**
     * Restarts the whole process. The splash screen is scheduled 10 ms ahead through the
     * application's base context, then System.exit ends the process, so the alarm must be set
     * before the exit line. Unlike restartApp, stored preferences are kept.
     */
    public static void restartApplication(Context mContext) {

        Intent i = new Intent(mContext, SplashActivity.class);

        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        PendingIntent mPendingIntent = PendingIntent.getActivity(MyApplication.getInstance().getBaseContext(), 0, i, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager mgr = (AlarmManager) MyApplication.getInstance().getBaseContext().getSystemService(Context.ALARM_SERVICE);
        // Adding 10 ms sets the trigger just past the current time. AlarmManager holds the pending
        // intent outside this process, so it still fires after the exit.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 10, mPendingIntent);
        // Nothing after this line runs. Pending background tasks and unsaved state in this process
        // are dropped.
        System.exit(2);
    }

    /**
     * Stores the connection, cast flag and stream into the shared fields, then may start the cloud
     * POST whose form cloudCallback builds from those same fields. The stores must come before the
     * request, because getRequestBody reads them when the request runs.
     */
    public static void setCastState(ConnectionInfoModel connectionInfoModel, String stream_type, String stream_id,
                                    BaseModel baseModel, boolean castConnectedValue, Context mContext) {
        currentConnection = connectionInfoModel;
        castConnected = castConnectedValue;
        streamType = stream_type;
        streamId = stream_id;
        // The feature switch must equal "true" exactly; unlike isSubProfileEnabled, "TRUE" does
        // not count here.
        if (remoteConfig != null && remoteConfig.getCloud_recent_fav() != null &&
                remoteConfig.getCloud_recent_fav().equals("true")) {
            String url = remoteConfig.getCloud_recent_fav_url();
            // The POST needs a non-empty URL, a connection with a username, and non-empty streamId
            // and streamType. An empty stream id therefore never reaches the server.
            if (url != null && !url.equals("") && currentConnection != null && currentConnection.getUsername() != null &&
                    !streamId.equals("") && !streamType.equals("")) {
                // Passes null as the fourth argument. The form fields come from
                // cloudCallback.getRequestBody.
                new ApiRequestTask(mContext, ApiRequestTask.REQUEST_TYPE_POST, url, null, cloudCallback).execute2();
            }
        }
    }

    public static void notifyCastState(ConnectionInfoModel connectionInfoModel, String streamType, String stream_id, BaseModel baseModel, boolean castconnection, Context mContext) {
        setCastState(connectionInfoModel, streamType, stream_id, baseModel, castconnection, mContext);
    }

    /**
     * Same switch and URL checks as setCastState, but it does not store anything. The connection
     * passed in is only checked for a username, while the form reads currentConnection and the
     * stream fields from the last setCastState.
     */
    public static void sendRecentFavorite(LiveChannelModel liveChannelModel, EPGModel event, ConnectionInfoModel connectionInfoModel, Context mContext) {
        if (remoteConfig != null && "true".equals(remoteConfig.getCloud_recent_fav())) {
            String url = remoteConfig.getCloud_recent_fav_url();
            if (url != null && !url.equals("") && connectionInfoModel != null &&
                    connectionInfoModel.getUsername() != null) {
                // After a finished cloud request clearState has emptied these fields, so a second
                // call with no new play in between sends nothing.
                if (!streamId.equals("") && !streamType.equals("")) {
                    new ApiRequestTask(mContext, ApiRequestTask.REQUEST_TYPE_POST, url, null, cloudCallback).execute2();
                }
            }
        }
    }

    /**
     * Returns epoch milliseconds for a DATE_FORMAT string, or -1 for null or for text that does
     * not parse. Callers must treat -1 as "no time", because it is also a valid instant one
     * millisecond before the epoch.
     */
    public static long parseDate(final String date) {
        if (date == null) {
            return -1L;
        }

        try {
            return DATE_FORMAT.parse(date).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return -1L;
        }
    }

    public static boolean isRewardedAdReady(RewardedAd rewardedAd) {
        return false;
    }

    /**
     * A null ad shows nothing. Note the order: the reward text comes before the header, and the
     * alias methods further down swap their own (header, text) order into it.
     */
    public static void showRewardedAd(Context mContext, String reward, String header, RewardedAd rewardedAd) {
        if (rewardedAd != null) {
            DialogUtils.showRewardedAdDialog(mContext, reward, header, rewardedAd);
        }
    }
    /**
     * Reads the stored language code, builds a Locale from it and writes it into both this
     * context's resources and the application's. Strings looked up after this call use the new
     * language; views already inflated keep their text until they are rebuilt.
     */
    public static void applyLanguage(Context mContext) {
        String localeLanguage = MyApplication.getInstance().getPrefManager().getLanguage();
        UtilMethods.log("hdmi123_newLanguage",String.valueOf(localeLanguage));
        Resources res = mContext.getResources();
        // Change locale settings for the context resources.
        DisplayMetrics dm = res.getDisplayMetrics();
        android.content.res.Configuration conf = res.getConfiguration();
        // The stored value is used as a bare language code with no country, so "pt" picks
        // Portuguese resources but not a regional variant.
        Locale locale = new Locale(localeLanguage);
        conf.setLocale(locale);
        res.updateConfiguration(conf, dm);
        Resources appRes = mContext.getApplicationContext().getResources();
        // Change locale settings for the application resources.
        DisplayMetrics appMetrics = appRes.getDisplayMetrics();
        android.content.res.Configuration appConf = appRes.getConfiguration();
        appConf.setLocale(locale);
        appRes.updateConfiguration(appConf, appMetrics);    }

    /**
     * Builds the playback URL for a stream. For "live" and "247" the extension passed in is
     * replaced by the stored preference. Code-mode connections take server, user and password for
     * each type from the JSON in getCodelogindata. OneStream live channels use their direct TS or
     * M3U8 link when one exists. Otherwise the pattern is domain/type/user/password/id.extension,
     * for example "<domain>/movie/<user>/<pass>/42.mkv".
     */
    public static String buildStreamUrl(Context mContext, ConnectionInfoModel connection, String stream_type,
                                        String stream_id, String extension, String liveTSStream, String liveM3U8Stream) {

        // Builds the media url from the connection and stream parameters.
        if (!(connection == null || stream_type == null || stream_id == null)) {
            // Case-insensitive here, so "LIVE" also gets the preference extension. The code-mode
            // switch below only matches lower case.
            if (stream_type.equalsIgnoreCase("live") || stream_type.equalsIgnoreCase("247")) {
                // With alternative extensions on, isPrimaryLive chooses between primary and
                // secondary. With them off, the primary is always used. For live types the
                // caller's extension argument is therefore never used.
                if (MyApplication.getInstance().getPrefManager().isUseAltExtension()) {
                    if (MyApplication.getInstance().getPrefManager().isPrimaryLive()) {
                        extension = MyApplication.getInstance().getPrefManager().getPrimaryExtension();
                    } else {
                        extension = MyApplication.getInstance().getPrefManager().getSecondaryExtension();
                    }
                } else {
                    extension = MyApplication.getInstance().getPrefManager().getPrimaryExtension();
                }
                // The stored TS marker is turned into the literal "ts" that the URL and the
                // OneStream check below use.
                if (extension.equals(RequestNames.TS_EXTENSION)) {
                    extension = "ts";
                }
            }
            // Code-mode logins keep one server, user and password for each content type in JSON.
            // These are read on every call.
            if (FetchDataActivity.isCodeMode(connection)) {
                Gson gson = new Gson();
                String codedata = connection.getCodelogindata();
                // A null or malformed codelogindata makes Gson return null or throw, and the
                // getServerInfo call then fails.
                ModelServerinfo modelServerinfo = gson.fromJson(codedata, ModelServerinfo.class);
                ServerInfo mserverinfo = modelServerinfo.getServerInfo();
                String media_url = null;
                Livetv livetv = mserverinfo.getLivetv();
                Movie movie = mserverinfo.getMovie();
                Show show = mserverinfo.getShow();
                JsonMember247 jsonMember247 = mserverinfo.getJsonMember247();
                // The switch matches only these lower-case names. Any other type leaves media_url
                // null, and null is returned.
                switch (stream_type) {
                    case "live":
                        media_url = livetv.getUrl() + "/" + stream_type + "/" + livetv.getUsername()
                                + "/" + livetv.getPassowrd() + "/" + stream_id + '.' + extension;
                        break;
                    case "movie":
                        media_url = movie.getUrl() + "/" + stream_type + "/" + movie.getUsername()
                                + "/" + movie.getPassowrd() + "/" + stream_id + '.' + extension;
                        break;
                    case "series":
                        media_url = show.getUrl() + "/" + stream_type + "/" + show.getUsername()
                                + "/" + show.getPassowrd() + "/" + stream_id + '.' + extension;
                        break;
                    // A 24/7 channel in code mode is served under the "/live/" path of the 24/7
                    // server. In the plain pattern below, "247" itself becomes the path segment.
                    case "247":
                        media_url = jsonMember247.getUrl() + "/live/" + jsonMember247.getUsername()
                                + "/" + jsonMember247.getPassowrd() + "/" + stream_id + '.' + extension;
                        break;
                }
                return media_url;
            } else {
                // OneStream live and 24/7 channels carry their own stream links. These win when
                // non-empty, and the built address is used only as a fallback.
                if (connection.isOneStream() && (stream_type.equalsIgnoreCase("live") || stream_type.equalsIgnoreCase("247"))) {
                    // "ts" picks the TS link. Any other extension, such as m3u8, picks the M3U8
                    // link.
                    if (extension.equals("ts")) {
                        return !PlayerUtils.isNullOrEmpty(liveTSStream) ? liveTSStream : connection.getDomain_url() + "/" + stream_type + "/" + connection.getUsername()
                                + "/" + connection.getPassword() + "/" + stream_id + '.' + extension;
                    } else {
                        return !PlayerUtils.isNullOrEmpty(liveM3U8Stream) ? liveM3U8Stream : connection.getDomain_url() + "/" + stream_type + "/" + connection.getUsername()
                                + "/" + connection.getPassword() + "/" + stream_id + '.' + extension;
                    }
                } else {
                    // The default pattern: stream type, user, password, then id and extension, all
                    // joined as given.
                    return connection.getDomain_url() + "/" + stream_type + "/" + connection.getUsername()
                            + "/" + connection.getPassword() + "/" + stream_id + '.' + extension;
                }
            }
        }
        // Reached only when the connection, stream type or stream id is null.
        return null;
    }

    /**
     * Returns a copy of the window's whole decor view as drawn. The drawing cache is switched on
     * for the root view and left on after this call.
     */
    public static Bitmap captureScreen(Activity context) {
        View view = context.getWindow().getDecorView();
        view.getRootView().setDrawingCacheEnabled(true);
        return Bitmap.createBitmap(view.getRootView().getDrawingCache());
    }

    public static ConnectionInfoModel getCurrentConnection() {
        return currentConnection;
    }

    /**
     * A stored time-format preference containing "24" gives "HH:mm", anything else gives "hh:mm
     * aa". Example: 13:05 shows as "13:05" or "01:05 PM". The context argument is not read.
     */
    public static SimpleDateFormat getTimeFormat(Context context) {
        SimpleDateFormat epgTimeFormat;
        if (MyApplication.getInstance().getPrefManager().getTimeFormatPref().contains("24")) {
            epgTimeFormat = new SimpleDateFormat("HH:mm", Locale.US);
        } else {
            epgTimeFormat = new SimpleDateFormat("hh:mm aa", Locale.US);
        }
        return epgTimeFormat;
    }

    /**
     * A new instance on each call with Locale.US, so month names are the English short forms, such
     * as "Mar".
     */
    public static SimpleDateFormat getDateFormat(Context context) {
        return new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
    }

    /**
     * Saves the schedule on the worker thread, then in onResult hands it to the recording plugin
     * through shareRecordingSchedule. A null schedule returns at once.
     */
    public static void scheduleRecording(final Context context, final RecordingScheduleModel scheduleModel,
                                         final ConnectionInfoModel connectionInfoModel, boolean ispathotgselected) {
        UtilMethods.log("schedule123_", String.valueOf(scheduleModel));
        if (scheduleModel == null) {
            return;
        }

        new BackgroundTask<Void, Void>() {
            long uid;
            String errorMessage = null;

            @Override
            public void onStart2() {
                super.onStart2();
            }

            @Override
            public Void process(Void... params) {
                try {
                    // A save failure is logged and its message kept in errorMessage, but onResult
                    // still sends the schedule to the plugin.
                    AppDatabase.initInstance(context).saveRecordingSchedule(scheduleModel);
                    UtilMethods.log("schedule123_uid",String.valueOf(uid));
                } catch (Exception e) {
                    Log.e(TAG, "doInBackground: catch:" + e.getMessage());
                    errorMessage = e.getMessage();
                }
                return null;
            }

            // Runs after process whatever its outcome, so the plugin chooser or the settings page
            // opens in both cases.
            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                CommonMethods.shareRecordingSchedule(scheduleModel, context, connectionInfoModel, ispathotgselected);
            }

        }.execute2();
    }

    /**
     * Forwards to shareRecording with the same arguments.
     */
    public static void shareRecordingSchedule(RecordingScheduleModel scheduleModel, Context mContext, ConnectionInfoModel connectionInfoModel, boolean ispathotgselected) {
        shareRecording(scheduleModel, mContext, connectionInfoModel, ispathotgselected);

    }

    /**
     * Plays a movie, series or episode and passes the episodes of mediaList to the built-in player
     * for auto-next. The URL is worked out from the model's class, the play goes into the history,
     * and then it opens in another app, goes to the cast callback, or starts VideoPlayerActivity
     * with the episode list and start position.
     */
    public static void playMediaWithAutoNext(Context mContext, ConnectionInfoModel connectionInfoModel, BaseModel baseModel,
                                             String external_package_name, List<BaseModel> mediaList, int position,
                                             CommonMethods.PlayCallback goandPlaycast, boolean iscast) {
        String stream_url = null, user_agent = null, name = null, what = null, Stream_ids = null;
        if (baseModel != null) {
            // A null model or an unhandled class leaves stream_url null and ends in the "Can't
            // play" toast.
            if (baseModel instanceof VodModel) {
                VodModel vodModel = (VodModel) baseModel;
                stream_url = vodModel.getStream_id();
                // A stream id containing "http" anywhere is taken as a full address. Otherwise the
                // movie URL is built from the id and the container extension.
                if (stream_url.contains("http")) {
                    Stream_ids = stream_url;
                } else {
                    Stream_ids = vodModel.getStream_id();
                    stream_url = CommonMethods.buildStreamUrl(mContext, connectionInfoModel, "movie", vodModel.getStream_id(), vodModel.getContainer_extension(), "", "");
                }
                what = "movie";
                name = vodModel.getName();
                user_agent = vodModel.getUser_agent();
            } else if (baseModel instanceof SeriesModel) {
                // A series is played as a movie: its series id goes into buildStreamUrl with type
                // "movie" and a fixed "mp4" extension.
                SeriesModel seriesModel = (SeriesModel) baseModel;
                stream_url = seriesModel.getSeries_id();
                if (stream_url.contains("http")) {
                    Stream_ids = stream_url;
                } else {
                    Stream_ids = seriesModel.getSeries_id();
                    stream_url = CommonMethods.buildStreamUrl(mContext, connectionInfoModel, "movie", seriesModel.getSeries_id(), "mp4", "", "");
                }
                what = "movie";
                name = seriesModel.getName();
                user_agent = seriesModel.getUser_agent();
            } else if (baseModel instanceof SeriesInfoModel.Episodes) {
                SeriesInfoModel.Episodes episodes = (SeriesInfoModel.Episodes) baseModel;
                // OneStream episodes carry their own link. Other connections use the series id if
                // it is an address, or else build a "series" URL from the episode id.
                if (connectionInfoModel.isOneStream()) {
                    stream_url = episodes.getEpisodeLink();
                    Stream_ids = stream_url;
                } else {
                    stream_url = episodes.getSeries_id();
                    if (!stream_url.contains("http")) {
                        Stream_ids = episodes.getId();
                        stream_url = CommonMethods.buildStreamUrl(mContext, connectionInfoModel, "series", episodes.getId(), episodes.getContainer_extension(), "", "");
                    } else {
                        Stream_ids = stream_url;
                    }
                }
                // Episodes set no user agent, so user_agent stays null for them.
                what = "seriesseasons";
                name = episodes.getTitle();
            }
        }

        if (stream_url != null) {
            // The history is saved before the player choice below, so it is written even when the
            // other app then fails to open.
            saveHistory(mContext, connectionInfoModel, baseModel);
            // Any name other than the three built-in player identifiers is treated as a package to
            // open with. external_package_name must not be null.
            if (!external_package_name.equals(RequestNames.EXTERNAL_PLAYER_ONE)
                    && !external_package_name.equals(RequestNames.EXTERNAL_PLAYER_TWO)
                    && !external_package_name.equals(RequestNames.EXTERNAL_PLAYER_THREE)) {
                CommonMethods.openInExternalPlayer(mContext, external_package_name, stream_url);
            } else {
                PlayerModel playerModel = new PlayerModel();
                playerModel.setMedia_name(name);
                playerModel.setMedia_url(stream_url);
                playerModel.setUser_agent(user_agent);
                playerModel.setWhat(external_package_name);
                // The cast callback runs only when one is given and iscast is true. It returns
                // before the built-in player starts.
                if (goandPlaycast != null && iscast) {
                    goandPlaycast.onPlay(playerModel);
                    return;
                }
                Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                intent.putExtra("player_model", playerModel);
                intent.putExtra("whatfrom", what);
                Gson gson = new Gson();
                List<SeriesInfoModel.Episodes> episodeList = new ArrayList<>();
                // mediaList must not be null. Only SeriesInfoModel.Episodes entries are kept, so a
                // list of movies gives an empty episode list.
                for (int i = 0; i < mediaList.size(); i++) {
                    if (mediaList.get(i) instanceof SeriesInfoModel.Episodes) {
                        episodeList.add((SeriesInfoModel.Episodes) mediaList.get(i));
                    }
                }
                Log.e(TAG, "goToPlayerwithautonext: SeriesInfoModel.Episodes:" + episodeList.size());
                String episodesJson = gson.toJson(episodeList);
                String connectionJson = gson.toJson(connectionInfoModel);
                Bundle bundledata = new Bundle();
                // The episode list goes to MyApplication, not into the intent, so the player has
                // to read it from there. Each call replaces the list stored by the previous one.
                MyApplication.getInstance().setMediaList(episodesJson);
                bundledata.putString("connectionInfoModel1", connectionJson);
                intent.putExtra("bundledata", bundledata);
                intent.putExtra("Stream_ids", Stream_ids);
                // Passed as given, without being matched to the filtered episode list.
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }
        } else {
            Toast.makeText(mContext, "Can't play this movie.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Like playMediaWithAutoNext but with no episode list or position. Cast is checked first here.
     * For OneStream movies the address comes from allStrings[0]. Episodes always go through the
     * series-id check, OneStream or not.
     */
    public static void playMediaWithStrings(Context mContext, ConnectionInfoModel connectionInfoModel, BaseModel baseModel,
                                            String external_package_name, CommonMethods.PlayCallback goandPlaycast, boolean iscastlive, String... allStrings) {

        String stream_url = null, user_agent = null, name = null, what = null, Stream_ids = null;
        if (baseModel != null) {
            if (baseModel instanceof VodModel) {
                // The shown callers, playMedia and castMedia, pass the VOD's stream id as
                // allStrings[0]. A call with no extra strings throws here for OneStream movies.
                if (connectionInfoModel.isOneStream()) {
                    Stream_ids = allStrings[0];
                    stream_url = Stream_ids;
                    what = "movie";
                } else {
                    VodModel vodModel = (VodModel) baseModel;
                    Stream_ids = vodModel.getStream_id();
                    if (!Stream_ids.contains("http")) {
                        Stream_ids = vodModel.getStream_id();
                        stream_url = CommonMethods.buildStreamUrl(mContext, connectionInfoModel, "movie", vodModel.getStream_id(), vodModel.getContainer_extension(), "", "");
                    } else {
                        stream_url = Stream_ids;
                    }
                }

                // Cast again after the OneStream branch, because the earlier vodModel is local to
                // the else block.
                VodModel vodModel = (VodModel) baseModel;
                what = "movie";
                name = vodModel.getName();
                user_agent = vodModel.getUser_agent();
            } else if (baseModel instanceof SeriesModel) {
                SeriesModel seriesModel = (SeriesModel) baseModel;
                Stream_ids = seriesModel.getSeries_id();
                if (!Stream_ids.contains("http")) {
                    Stream_ids = seriesModel.getSeries_id();
                    stream_url = CommonMethods.buildStreamUrl(mContext, connectionInfoModel, "movie", seriesModel.getSeries_id(), "mp4", "", "");
                } else {
                    stream_url = Stream_ids;
                }
                what = "movie";
                name = seriesModel.getName();
                user_agent = seriesModel.getUser_agent();
            } else if (baseModel instanceof SeriesInfoModel.Episodes) {
                SeriesInfoModel.Episodes episodes = (SeriesInfoModel.Episodes) baseModel;
                // The series id is only tested for "http". When it is not an address, the episode
                // id becomes both the stream id and the id in the URL.
                Stream_ids = episodes.getSeries_id();
                if (!Stream_ids.contains("http")) {
                    Stream_ids = episodes.getId();
                    stream_url = CommonMethods.buildStreamUrl(mContext, connectionInfoModel, "series", episodes.getId(), episodes.getContainer_extension(), "", "");
                } else {
                    stream_url = Stream_ids;
                }
                what = "seriesseasons";
                name = episodes.getTitle();
            }
        }


        if (stream_url != null) {
            saveHistory(mContext, connectionInfoModel, baseModel);
            // When both cast conditions hold, this branch wins whatever player name was passed.
            // castMedia relies on that when it passes "". The PlayerModel here gets no setWhat
            // value.
            if (iscastlive && goandPlaycast != null) {
                PlayerModel playerModel = new PlayerModel();
                playerModel.setMedia_name(name);
                playerModel.setMedia_url(stream_url);
                playerModel.setUser_agent(user_agent);
                goandPlaycast.onPlay(playerModel);
            } else if (external_package_name.equals(RequestNames.EXTERNAL_PLAYER_ONE)
                    || external_package_name.equals(RequestNames.EXTERNAL_PLAYER_TWO)
                    || external_package_name.equals(RequestNames.EXTERNAL_PLAYER_THREE)) {

                // Built-in players get the connection as Gson JSON under "connectionInfoModel1" in
                // the "bundledata" bundle, the same way the auto-next path sends it.
                Bundle bundledata = new Bundle();
                bundledata.putString("connectionInfoModel1", new Gson().toJson(connectionInfoModel));
                PlayerModel playerModel = new PlayerModel();
                playerModel.setMedia_name(name);
                playerModel.setMedia_url(stream_url);
                playerModel.setUser_agent(user_agent);
                playerModel.setWhat(external_package_name);
                Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                intent.putExtra("player_model", playerModel);
                intent.putExtra("whatfrom", what);
                intent.putExtra("bundledata", bundledata);
                intent.putExtra("Stream_ids", Stream_ids);
                mContext.startActivity(intent);
            } else {
                // Reached for any other non-null name, which is treated as a package for
                // openInExternalPlayer.
                CommonMethods.openInExternalPlayer(mContext, external_package_name, stream_url);
            }
        } else {
            Toast.makeText(mContext, "Can't play this movie.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns true when the kernel's HDMI switch state file holds a number greater than 0. When
     * the first path is missing, a second one is tried. A missing or unreadable file, or content
     * that is not an integer, gives false.
     */
    public static boolean isHdmiConnected() {
        // Reads the HDMI switch state exposed by the kernel.
        File fs = new File("/sys/devices/virtual/switch/hdmi/state");
        UtilMethods.log("scanner123_",String.valueOf(fs));
        if (fs.exists() == false) {
            fs = new File("/sys/class/switch/hdmi/state");
        }
        int state;
        try {
            UtilMethods.log("scanner123_","tryyy");
            Scanner s = new Scanner(fs);
            state = s.nextInt();
            s.close();
            // Example: a file holding "1" gives true, and "0" gives false.
            return state > 0;
        } catch (Exception e) {
            UtilMethods.log("scanner123_eeeee",String.valueOf(e));
            return false;
        }
    }

    /**
     * Opens the folder picker. The chosen path is shown with the "save to" prefix and stored in
     * preferences. listener.onResult(false) fires when the stored path differs from the TextView's
     * text before the pick, and a null listener is skipped.
     */
    public static void openStorageDialog(final Context context, final TextView pathTv, final DialogCallbacks.OnBooleanResultListener listener) {
        Log.e(TAG, "openStorageDialog: called");
        // Read before the dialog opens, so the comparison below is against the text shown at that
        // moment.
        String old_path = pathTv.getText().toString();
        DialogUtils.showPathSelectDialog(context, context.getString(R.string.recording_select_recording_directory), new DialogCallbacks.OnStringSelectedListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onStringSelected(String value) {
                pathTv.setText(context.getString(R.string.recording_save_to) + value);
                MyApplication.getInstance().getPrefManager().setRecordingPath(value);
                if (!MyApplication.getInstance().getPrefManager().getRecordingPath().equals(old_path) && listener != null)
                    listener.onResult(false);
            }
        });
    }

    /**
     * Sets or clears a 24/7 channel's favourite mark in the database and on the model on the
     * worker thread, then posts a RefreshEvent on the default EventBus. "add" in any case sets it,
     * and any other value clears it.
     */
    @SuppressLint("StaticFieldLeak")
    public static void updateLive247Favorite(final String operation, final LiveChannelModel247 liveChannelModel, Context mContext) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... params) {
                if (operation.equalsIgnoreCase("add")) {
                    Log.e(TAG, "doInBackground: liveChannelModel" + liveChannelModel);
                    AppDatabase.initInstance(mContext).setLiveChannelFavourite(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), true, liveChannelModel.getName());
                    liveChannelModel.setFavourite(true);
                } else {
                    AppDatabase.initInstance(mContext).setLiveChannelFavourite(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), false, liveChannelModel.getName());
                    liveChannelModel.setFavourite(false);
                }
                return null;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                // Posted only after the database write finishes, so subscribers that reload see
                // the new state.
                EventBus.getDefault().post(new RefreshEvent());
            }
        }.execute2();

    }

    /**
     * Same flow as updateLive247Favorite, but for live channels, and it writes through
     * setLiveFavouriteNames2.
     */
    @SuppressLint("StaticFieldLeak")
    public static void updateLiveFavorite(final String operation, final LiveChannelModel liveChannelModel, Context mContext) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... params) {
                if (operation.equalsIgnoreCase("add")) {
                    Log.e(TAG, "doInBackground: liveChannelModel" + liveChannelModel);
                    AppDatabase.initInstance(mContext).setLiveFavouriteNames2(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), true, liveChannelModel.getName());
                    liveChannelModel.setFavourite(true);
                } else {
                    AppDatabase.initInstance(mContext).setLiveFavouriteNames2(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), false, liveChannelModel.getName());
                    liveChannelModel.setFavourite(false);
                }
                return null;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                EventBus.getDefault().post(new RefreshEvent());
            }
        }.execute2();

    }

    /**
     * Runs clearConnectionsLocal on the worker thread. There is no callback, so the caller cannot
     * tell when it has finished.
     */
    public static void clearConnections(Context context) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... params) {
                AppDatabase.initInstance(context).clearConnectionsLocal();
                return null;
            }
        }.execute2();

    }
    /**
     * Loads bytes stored under packageName from the database, decodes them on the worker thread
     * and sets them on the view in onResult. Missing bytes or data BitmapFactory cannot decode
     * leave bitmap null, and the placeholder resource is shown instead.
     */
    public static void loadPlayerIcon(final Context context, final String packageName, final ImageView imageView, final int placeholderIcon) {

        new BackgroundTask<Void, Void>() {
            Bitmap bitmap = null;

            @Override
            public Void process(Void... params) {
                byte[] byteArray = AppDatabase.initInstance(context).getPlayerIcon(packageName);
                UtilMethods.log("byteArray123_",String.valueOf(byteArray));
                if (byteArray != null)
                    bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                return null;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                if (bitmap != null)
                    imageView.setImageBitmap(bitmap);
                else
                    imageView.setImageResource(placeholderIcon);
            }

        }.execute2();
    }

    /**
     * Treats the device as a phone only when all five tests point to a phone: UI mode not TV, no
     * HDMI signal, not the one manufacturer, telephony present, and not an emulator. Any one
     * failing makes it a TV. Examples: a TV box without telephony, a phone with HDMI plugged in,
     * or an emulator all count as TV. The result is stored in preferences each time.
     */
    public static boolean isTelevision(Context mContext) {
        int uiMode = mContext.getResources().getConfiguration().uiMode;
        UtilMethods.log("scanner123_isTV", String.valueOf(isXunisonDevice()));
        UtilMethods.log("scanner123_isHdmiSwitchSet", String.valueOf(isHdmiConnected()));
        UtilMethods.log("tv123_isHdmiSwitchSet", String.valueOf(isHdmiConnected()));
        UtilMethods.log("tv123_isTV", String.valueOf(isXunisonDevice()));
        UtilMethods.log("tv123_FEATURE_TELEPHONY", String.valueOf(mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)));
        UtilMethods.log("tv123_want_123", String.valueOf(isHdmiConnected()));
        // The HDMI file is read again here, after the log lines above have already read it several
        // times.
        if ((uiMode & Configuration.UI_MODE_TYPE_MASK) != Configuration.UI_MODE_TYPE_TELEVISION &&
                !isHdmiConnected() &&
                !isXunisonDevice() &&
                mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY) &&
                !UtilMethods.isEmulator()) {
            // A detection reason is stored only in the phone case. The TV case leaves any earlier
            // reason in place.
            MyApplication.getInstance().getPrefManager().setTelevisionMode(false);
            MyApplication.getInstance().getPrefManager().setTvDetectionReason("checkIsTelevisionByHardware");
            UtilMethods.log("tv123_want_2222",String.valueOf( MyApplication.getInstance().getPrefManager().isTelevisionMode()));
            return false;
        } else {
            MyApplication.getInstance().getPrefManager().setTelevisionMode(true);
            return true;
        }
    }

    /**
     * Returns the value stored by the last isTelevision call without checking the hardware again.
     */
    public static boolean isTvModeEnabled(Context mContext) {
        return MyApplication.getInstance().getPrefManager().isTelevisionMode();
    }
    /**
     * Logs out in three stages. Preferences change first. Then, on the worker thread, every
     * connection is marked as not updated and the current connection and its profile are deleted,
     * with other connections deleted too in xstream mode unless code mode with sub-profiles is on.
     * Finally onResult sets the logged-out flag and opens the parent profile, the custom login or
     * the playlist login. The context must be an Activity.
     */
    public static void logoutMe(Context context, ConnectionInfoModel connectionInfoModel, RemoteConfigModel remoteConfig ) {
        Log.e(TAG, "logoutme: called");
        MyApplication.getInstance().getPrefManager().setCastActive(false);
        MyApplication.getInstance().getPrefManager().setSubProfileState(true, "subprofile dataInterface onSuccess");
        new BackgroundTask<Void, Void>() {

            @Override
            public Void process(Void... params) {
                // Runs for every stored connection, not only the one being logged out, so each one
                // is fetched again at its next login.
                List<ConnectionInfoModel> list = AppDatabase.initInstance(context).getConnectionList();
                if (list != null && !list.isEmpty()) {
                    for (ConnectionInfoModel con : list) {
                        AppDatabase.initInstance(context).setConnectionLastUpdate(con, false, "commonmethod logoutme");
                    }
                }
                if (UtilMethods.isXstreamMode(remoteConfig)) {
                    MyApplication.getInstance().getPrefManager().setRememberLogin(false);
                    MyApplication.getInstance().getPrefManager().setPlaylistLogin(true);
                    AppDatabase.initInstance(context).deleteConnectionAndProfile(connectionInfoModel);
                    // Code-mode logins with sub-profiles keep the other connections so that the
                    // parent profile can be reopened in onResult.
                    if (!(FetchDataActivity.isCodeMode(connectionInfoModel) && isSubProfileEnabled(remoteConfig))) {
                        AppDatabase.initInstance(context).deleteAllConnections();
                    }
                    // The last-login playlist is kept only when multi-profile auto-login is on.
                    if (!LoginPortalFragment.isMultiProfileAutoLogin(remoteConfig)) {
                        Log.e(TAG, "resetLastLoginPlayList: called.......6");
                        AppDatabase.initInstance(context).resetLastLoginPlaylist();
                    }
                } else {
                    AppDatabase.initInstance(context).deleteConnectionAndProfile(connectionInfoModel);
                    if (!LoginPortalFragment.isMultiProfileAutoLogin(remoteConfig)) {
                        Log.e(TAG, "resetLastLoginPlayList: called.......6");
                        AppDatabase.initInstance(context).resetLastLoginPlaylist();
                    }
                }
                return null;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                // Set before navigation in every branch, so the next screen sees the user as
                // logged out.
                MyApplication.getInstance().getPrefManager().setLoggedOut(true);
                if (UtilMethods.isXstreamMode(remoteConfig)) {
                    // The same test as in process decides navigation. Keeping the other
                    // connections there is what lets checkParentProfile find the parent here.
                    if (FetchDataActivity.isCodeMode(connectionInfoModel) && isSubProfileEnabled(remoteConfig)) {
                        Log.e(TAG, "onPostExecute: connectionInfoModel :" + connectionInfoModel.toString());
                        proceedParentProfile(connectionInfoModel, remoteConfig, context);
                    } else {
                        // The extra tells the login screen it was reached by logout or profile
                        // switch. The cast to Activity then ends the current screen.
                        Intent intent = new Intent(context, CustomLoginActivity.class);
                        intent.putExtra("is_logout_or_switch_p", true);
                        context.startActivity(intent);
                        ((Activity) context).finish();

                    }
                } else {
                    Intent intent = new Intent(context, PlaylistLoginActivity.class);
                    intent.putExtra("is_logout_or_switch_p", true);
                    context.startActivity(intent);
                    ((Activity) context).finish();

                }
            }

        }.execute2();
    }

    public static void proceedParentProfile(ConnectionInfoModel connectionInfoModel, RemoteConfigModel remoteConfig, Context context) {
        checkParentProfile(connectionInfoModel, remoteConfig, context);
    }

    /**
     * Opens the profile list of the connection's parent, found on the worker thread by
     * getParent_profile_id. With no parent row found it opens the custom login instead. A null
     * connection or parent id -1 does nothing at all: no screen opens and the current one is not
     * finished.
     */
    public static void checkParentProfile(ConnectionInfoModel connectionInfoModel, RemoteConfigModel remoteConfig, Context context) {
        if (connectionInfoModel != null && connectionInfoModel.getParent_profile_id() != -1) {
            new BackgroundTask<Void, Void>() {
                List<ConnectionInfoModel> connections;

                @Override
                public Void process(Void... params) {
                    // Several rows can match. Only the first one is passed on below.
                    connections = AppDatabase.initInstance(context).getConnectionsByUid(connectionInfoModel.getParent_profile_id());
                    return null;
                }

                @Override
                public void onResult(Void integer) {
                    super.onResult(integer);
                    if (connections == null || connections.isEmpty()) {
                        Intent intent = new Intent(context, CustomLoginActivity.class);
                        intent.putExtra("is_logout_or_switch_p", true);
                        context.startActivity(intent);
                    } else {
                        // Opens SubProfileActivity with the first match, in code mode, marked as
                        // reached by logout or switch.
                        Intent intent = new Intent(context, SubProfileActivity.class)
                                .putExtra("connectionInfoModel", connections.get(0))
                                .putExtra("is_logout_or_switch_p", true)
                                .putExtra("iscodemode", true);
                        context.startActivity(intent);
                    }
                    ((Activity) context).finish();
                }

            }.execute2();
        }
    }

    /**
     * Shows a date picker and then a time picker, and writes "dd-MM-yyyy HH:mm" into the view.
     * Both dialogs start at the current date and time, and the time picker uses 24-hour mode.
     */
    public static void showDateTimePicker(final Context context, final TextView dateTimeView) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int selectedYear, int monthOfYear, int dayOfMonth) {
                UtilMethods.log("date1234_", "onDateSet");
                // DecimalFormat "00" pads to two digits. DatePicker months count from 0, hence the
                // +1 below: day 5 in month index 2 becomes "05-03-" followed by the year.
                Format twoDigits = new DecimalFormat("00");
                String date = twoDigits.format(Double.valueOf(dayOfMonth)) + "-"
                        + twoDigits.format(Double.valueOf(monthOfYear + 1)) + "-" + selectedYear;
                // The time dialog opens only after a date is set. Cancelling it leaves the view
                // unchanged.
                new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int selectedMinute) {
                        Format timeDigits = new DecimalFormat("00");
                        String time = timeDigits.format(Double.valueOf(hourOfDay)) + ":"
                                + timeDigits.format(Double.valueOf(selectedMinute));
                        // Example: hour 9 and minute 7 add " 09:07" after the date.
                        String dateTime = date + " " + time;
                        dateTimeView.setText(dateTime);
                    }
                }, hour, minute, true).show();
            }
        }, year, month, day);
        // One second before now, so today stays selectable while earlier days are blocked.
        dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000L);
        dialog.show();
    }

    /**
     * Starts the system folder picker with request code 3. The activity's onActivityResult must
     * handle code 3 to receive the tree URI. When no app can handle it, a toast shows the
     * exception message.
     */
    public static void openDocumentTree(Activity activity) {
        try {
            activity.startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 3);
        } catch (Exception e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    // ---------------------------------------------------------------------------------------------
    // The names the screens call these helpers by. Each one does its job through the helper above
    // that already does it, or, where none does, with the few lines below it.

    // ---- device form factor
    public static boolean isTv(Context context) { return isTelevision(context); }
    /**
     * Like isTv, each of these calls isTelevision again, with its HDMI file reads and its
     * preference writes.
     */
    public static boolean isTvDevice(Context context) { return isTelevision(context); }
    public static boolean isTvLayout(Context context) { return isTelevision(context); }
    public static boolean isTvMode(Context context) { return isTelevision(context); }

    /** A tablet or larger: the smallest screen side is at least 600dp. */
    public static boolean isTablet(Context context) {
        // Example: a phone whose smallest side is 411dp gives false, and a tablet at 800dp gives
        // true. Orientation does not change the result, since the smaller side is used.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isTabletDevice(Context context) { return isTablet(context); }
    public static boolean isLargeScreen(Context context) { return isTablet(context); }

    /** The "OK button plays" option is for remote controls, so it shows on TVs. */
    public static boolean isAllowed(Context context) { return isTelevision(context); }

    /**
     * False for null, INVISIBLE and GONE. This checks only the view's own flag, not whether its
     * parents are shown.
     */
    public static boolean isViewVisible(View view) { return view != null && view.getVisibility() == View.VISIBLE; }

    /** Whether the app may change system settings (screen brightness from the player). */
    public static boolean canWriteSettings(Context context) {
        // Before API level M the permission is granted at install, so true is returned at once.
        // From M the result depends on Settings.System.canWrite.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || android.provider.Settings.System.canWrite(context);
    }

    // ---- installed apps and plugins
    public static boolean isAppInstalled(Context context, String packageName) { return isPackageInstalled(context, packageName); }
    /**
     * All of these forward to isPackageInstalled. The String is a package name, and the answer
     * says only whether that package can be seen, not whether any permission was granted.
     */
    public static boolean isPackageAvailable(Context context, String packageName) { return isPackageInstalled(context, packageName); }
    public static boolean isPluginInstalled(Context context, String packageName) { return isPackageInstalled(context, packageName); }
    public static boolean isPluginEnabled(Context context, String packageName) { return isPackageInstalled(context, packageName); }
    public static boolean checkPermission(Context context, String packageName) { return isPackageInstalled(context, packageName); }
    public static boolean hasPermission(Context context, String packageName) { return isPackageInstalled(context, packageName); }
    public static boolean isAccessGranted(Context context, String packageName) { return isPackageInstalled(context, packageName); }

    // ---- profiles: with sub-profiles on, a profile reads its parent connection's account
    public static boolean isSubProfile(RemoteConfigModel rc) { return isSubProfileEnabled(rc); }
    /**
     * Each returns the same sub_user_profile flag from isSubProfileEnabled, whatever its name
     * says.
     */
    public static boolean isSubProfileMode(RemoteConfigModel rc) { return isSubProfileEnabled(rc); }
    public static boolean isSubUserEnabled(RemoteConfigModel rc) { return isSubProfileEnabled(rc); }
    public static boolean isProfileEnabled(RemoteConfigModel rc) { return isSubProfileEnabled(rc); }
    public static boolean isSwitchProfileEnabled(RemoteConfigModel rc) { return isSubProfileEnabled(rc); }
    public static boolean isSharedProfile(RemoteConfigModel rc) { return isSubProfileEnabled(rc); }
    public static boolean isParentProfile(RemoteConfigModel rc) { return isSubProfileEnabled(rc); }
    public static boolean isParentProfileEnabled(RemoteConfigModel rc) { return isSubProfileEnabled(rc); }
    public static boolean isParentProfileMode(RemoteConfigModel rc) { return isSubProfileEnabled(rc); }
    public static boolean usesParentProfile(RemoteConfigModel rc) { return isSubProfileEnabled(rc); }
    public static boolean isChildProfile(RemoteConfigModel rc) { return isSubProfileEnabled(rc); }
    public static boolean isParentalEnabled(RemoteConfigModel rc) { return isSubProfileEnabled(rc); }
    public static boolean isRemoteEnabled(RemoteConfigModel rc) { return isSubProfileEnabled(rc); }
    public static boolean isRemoteFeatureEnabled(RemoteConfigModel rc) { return isSubProfileEnabled(rc); }
    public static boolean isRemoteConfigEnabled(RemoteConfigModel rc) { return isSubProfileEnabled(rc); }
    public static boolean isXstreamEnabled(RemoteConfigModel rc) { return isSubProfileEnabled(rc); }

    /** Several accounts (profiles) under one login. */
    public static boolean isMultiProfile(RemoteConfigModel rc) {
        // The same rule as isSubProfileEnabled, but for the multi_profile field: non-null and
        // "true" in any letter case.
        return rc != null && rc.getMulti_profile() != null && rc.getMulti_profile().equalsIgnoreCase("true");
    }

    public static boolean isMultiProfileEnabled(RemoteConfigModel rc) { return isMultiProfile(rc); }
    public static boolean isMultiProfileMode(RemoteConfigModel rc) { return isMultiProfile(rc); }

    /** Back to the profile list of the parent connection (or the login when it is gone). */
    public static void switchToProfile(Context context, ConnectionInfoModel connection, RemoteConfigModel rc) { checkParentProfile(connection, rc, context); }
    /**
     * Both forward to checkParentProfile, so with a null connection or parent id -1 neither opens
     * anything.
     */
    public static void showSwitchDialog(Context context, ConnectionInfoModel connection, RemoteConfigModel rc) { checkParentProfile(connection, rc, context); }

    /**
     * The same three-stage logout as logoutMe, with its arguments reordered.
     */
    public static void logoutUser(Context context, ConnectionInfoModel connection, RemoteConfigModel rc) { logoutMe(context, connection, rc); }
    /**
     * Only clears the local connections table, in the background. Preferences and the other tables
     * are left as they are.
     */
    public static void clearUserData(Context context) { clearConnections(context); }

    /** Starts the app again from the splash screen (after a language or profile change). */
    public static void restartActivity(Context context) { restartApplication(context); }
    /** The language just stored from the config, applied to the screen and the app. */
    public static void prepareUi(Context context) { applyLanguage(context); }

    // ---- rewarded ads
    public static boolean isAdLoaded(RewardedAd ad) { return isRewardedAdReady(ad); }
    public static boolean isAdReady(RewardedAd ad) { return isRewardedAdReady(ad); }
    public static boolean isRewardedAdLoaded(RewardedAd ad) { return isRewardedAdReady(ad); }
    public static boolean isRewardedReady(RewardedAd ad) { return isRewardedAdReady(ad); }
    public static boolean canShowRewarded(RewardedAd ad) { return isRewardedAdReady(ad); }
    public static boolean canShowRewardedAd(RewardedAd ad) { return isRewardedAdReady(ad); }
    public static boolean shouldShowRewardedAd(RewardedAd ad) { return isRewardedAdReady(ad); }

    /**
     * These aliases take (header, text) but pass text before header, which matches
     * showRewardedAd's (reward, header) order.
     */
    public static void showRewardedDialog(Context context, String header, String text, RewardedAd ad) { showRewardedAd(context, text, header, ad); }
    public static void showRewardDialog(Context context, String header, String text, RewardedAd ad) { showRewardedAd(context, text, header, ad); }
    public static void showRewardedAdDialog(Context context, String header, String text, RewardedAd ad) { showRewardedAd(context, text, header, ad); }
    public static void showRewardedPrompt(Context context, String header, String text, RewardedAd ad) { showRewardedAd(context, text, header, ad); }
    public static void showRewardedUnlock(Context context, String header, String text, RewardedAd ad) { showRewardedAd(context, text, header, ad); }
    public static void showRewardedUnlockDialog(Context context, String header, String text, RewardedAd ad) { showRewardedAd(context, text, header, ad); }
    public static void showRewardAd(Context context, String header, String text, RewardedAd ad) { showRewardedAd(context, text, header, ad); }

    /** The setting behind the row unlocks with a rewarded ad: say so; the row stays as it is. */
    public static void showRewardedDialog(Context context, String header, String text, View row) {
        // Shows the rewarded-ad dialog with no ad object. The row argument is not read.
        DialogUtils.showRewardedAdDialog(context, text, header, null);
    }

    // ---- dates and times
    /** A programme's start and end time in the info panels, 12 or 24 h as the settings say. */
    public static SimpleDateFormat createDateFormat(Context context) { return getTimeFormat(context); }
    /**
     * createDateFormat and createTimeFormat both return the 12/24-hour time format. Only
     * getDateFormatter returns the day-month-year pattern.
     */
    public static SimpleDateFormat getDateFormatter(Context context) { return getDateFormat(context); }
    public static SimpleDateFormat createTimeFormat(Context context) { return getTimeFormat(context); }
    /**
     * Both return parseDate's result, including -1 for null or unparseable text.
     */
    public static long parseTime(String date) { return parseDate(date); }
    public static long parseTimestamp(String date) { return parseDate(date); }

    /** A programme title as a file name: runs of anything but letters, digits, "&" and "." become "_". */
    public static String sanitizeFileName(String title) {
        // Unlike buildRecordingFileName this trims first, adds no time stamp and gives "" for
        // null. Example: "  Late Show: Live " trims to "Late Show: Live", and each run of space or
        // ": " becomes "_", giving "Late_Show_Live".
        return title == null ? "" : title.trim().replaceAll("[^a-zA-Z0-9&.]+", "_");
    }

    public static String sanitizeTitle(String title) { return sanitizeFileName(title); }
    public static String formatTitle(String title) { return sanitizeFileName(title); }

    // ---- stream URLs
    public static String buildChannelUrl(Context context, ConnectionInfoModel connection, String type, String id, String extension, String ts, String m3u8) {
        // Same arguments and result as buildStreamUrl, including the live extension being replaced
        // from preferences.
        return buildStreamUrl(context, connection, type, id, extension, ts, m3u8);
    }

    public static String buildLiveUrl(Context context, ConnectionInfoModel connection, String type, String id, String extension, String ts, String m3u8) {
        return buildStreamUrl(context, connection, type, id, extension, ts, m3u8);
    }

    public static String getStreamUrl(Context context, ConnectionInfoModel connection, String type, String id, String extension, String ts, String m3u8) {
        return buildStreamUrl(context, connection, type, id, extension, ts, m3u8);
    }

    // ---- playing
    public static void openWithPlayer(Context context, String packageName, String url) { openInExternalPlayer(context, packageName, url); }
    public static void openExternalPlayer(Context context, String packageName, String url) { openInExternalPlayer(context, packageName, url); }
    public static void launchExternalPlayer(Context context, String packageName, String url) { openInExternalPlayer(context, packageName, url); }
    public static void playWithExternalPlayer(Context context, String packageName, String url) { openInExternalPlayer(context, packageName, url); }
    public static void playStream(Context context, String packageName, String url) { openInExternalPlayer(context, packageName, url); }

    /** A movie, series or episode with the chosen player (the app's own players or another app). */
    public static void playMedia(Context context, ConnectionInfoModel connection, BaseModel model, String player, PlayCallback castCallback, boolean cast) {
        // The VOD's stream id goes in as allStrings[0], so a OneStream movie plays from that
        // value. Other types pass "", which playMediaWithStrings does not read for them.
        playMediaWithStrings(context, connection, model, player, castCallback, cast, model instanceof VodModel ? ((VodModel) model).getStream_id() : "");
    }

    /**
     * Each forwards to playMedia unchanged, so they differ only in name.
     */
    public static void playStream(Context context, ConnectionInfoModel connection, BaseModel model, String player, PlayCallback castCallback, boolean cast) { playMedia(context, connection, model, player, castCallback, cast); }
    public static void openMedia(Context context, ConnectionInfoModel connection, BaseModel model, String player, PlayCallback castCallback, boolean cast) { playMedia(context, connection, model, player, castCallback, cast); }
    public static void openMediaInfo(Context context, ConnectionInfoModel connection, BaseModel model, String player, PlayCallback castCallback, boolean cast) { playMedia(context, connection, model, player, castCallback, cast); }
    public static void openMediaPlayer(Context context, ConnectionInfoModel connection, BaseModel model, String player, PlayCallback castCallback, boolean cast) { playMedia(context, connection, model, player, castCallback, cast); }
    public static void openDetail(Context context, ConnectionInfoModel connection, BaseModel model, String player, PlayCallback castCallback, boolean cast) { playMedia(context, connection, model, player, castCallback, cast); }
    public static void playContent(Context context, ConnectionInfoModel connection, BaseModel model, String player, PlayCallback castCallback, boolean cast) { playMedia(context, connection, model, player, castCallback, cast); }
    public static void playEpisode(Context context, ConnectionInfoModel connection, BaseModel model, String player, PlayCallback castCallback, boolean cast) { playMedia(context, connection, model, player, castCallback, cast); }

    /** A live channel in the player chosen for live TV, in the stream format chosen in the settings. */
    private static void playLive(Context context, ConnectionInfoModel connection, String streamType, String streamId,
                                 String name, String userAgent, String linkTs, String linkM3u8) {
        // A null address, which buildStreamUrl returns for missing arguments, shows the generic
        // error toast and starts nothing.
        String url = liveStreamUrl(context, connection, streamType, streamId, linkTs, linkM3u8);
        if (url == null) {
            Toast.makeText(context, context.getString(R.string.str_error_unknown), Toast.LENGTH_LONG).show();
            return;
        }
        PlayerModel playerModel = new PlayerModel();
        playerModel.setMedia_name(name);
        playerModel.setMedia_url(url);
        playerModel.setUser_agent(userAgent);
        // The built-in player to use comes from the live-player preference, not from an argument.
        playerModel.setWhat(getPlayerPackage(context));
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("player_model", playerModel);
        intent.putExtra("whatfrom", "live");
        // the player reads the connection from bundledata, as the channel lists' launchers pass it
        Bundle bundle = new Bundle();
        // The player reads the connection from this bundle key, so it must stay
        // "connectionInfoModel1".
        bundle.putString("connectionInfoModel1", new Gson().toJson(connection));
        intent.putExtra("bundledata", bundle);
        intent.putExtra("Stream_ids", streamId);
        context.startActivity(intent);
    }

    /** A live channel's stream address, in the stream format chosen in the settings. */
    private static String liveStreamUrl(Context context, ConnectionInfoModel connection, String streamType, String streamId,
                                        String linkTs, String linkM3u8) {
        // The stream-format preference decides ts or m3u8. But for "live" and "247",
        // buildStreamUrl replaces the extension with its own preference choice, so this value
        // reaches the URL only for other stream types.
        boolean ts = RequestNames.TS_EXTENSION.equals(MyApplication.getInstance().getPrefManager().getStreamFormat());
        // A stream id that contains "http" is already an address and is returned as is. A null
        // stream type counts as "live".
        return streamId != null && streamId.contains("http") ? streamId
                : buildStreamUrl(context, connection, streamType == null ? "live" : streamType, streamId, ts ? "ts" : "m3u8", linkTs, linkM3u8);
    }

    public static void openChannel(Context context, ConnectionInfoModel connection, LiveChannelModel channel) {
        // The channel's own stream type and its TS and M3U8 links are passed, so OneStream
        // channels can use their direct links.
        playLive(context, connection, channel.getStream_type(), channel.getStream_id(), channel.getName(), channel.getUser_agent(), channel.getLinkTS(), channel.getLinkM3u8());
    }

    public static void openLiveChannel(Context context, ConnectionInfoModel connection, LiveChannelModel channel) { openChannel(context, connection, channel); }

    public static void playInternalChannel(Context context, ConnectionInfoModel connection, LiveChannelModel247 channel) {
        // 24/7 channels always use the "247" type, whatever the model's own stream type field
        // holds.
        playLive(context, connection, "247", channel.getStream_id(), channel.getName(), channel.getUser_agent(), channel.getLinkTS(), channel.getLinkM3u8());
    }

    /** The 24/7 screen calls this after it starts a channel in its own player: the play goes into the history. */
    public static void recordChannelPlay(Context context, ConnectionInfoModel connection, LiveChannelModel247 channel) { saveHistory(context, connection, channel); }

    /** The reminder's screen calls this after it starts the channel in its own player: the play goes into the history as the live channel's. */
    public static void recordPlayback(Context context, ConnectionInfoModel connection, LiveChannelModelforsc channel) {
        // Only the stream id and connection id are copied. That is enough for saveHistory to
        // record the play as type "live".
        LiveChannelModel live = new LiveChannelModel();
        live.setStream_id(channel.getStream_id());
        live.setConnection_id(channel.getConnection_id());
        saveHistory(context, connection, live);
    }

    // ---- favourites, recordings and reminders
    public static void updateFavourite(String operation, LiveChannelModel channel, Context context) { updateLiveFavorite(operation, channel, context); }
    /**
     * The overload is chosen by the channel's static type: LiveChannelModel writes live favourites
     * and LiveChannelModel247 writes 24/7 favourites.
     */
    public static void updateFavourite(String operation, LiveChannelModel247 channel, Context context) { updateLive247Favorite(operation, channel, context); }

    /**
     * Both names run scheduleRecording: save the schedule in the background, then hand it to the
     * plugin.
     */
    public static void saveRecordingSchedule(Context context, RecordingScheduleModel schedule, ConnectionInfoModel connection, boolean otgPath) { scheduleRecording(context, schedule, connection, otgPath); }
    public static void insertRecording(Context context, RecordingScheduleModel schedule, ConnectionInfoModel connection, boolean otgPath) { scheduleRecording(context, schedule, connection, otgPath); }

    /**
     * Forwards to setScheduleEpg, which stores the reminder and arms its alarm at the programme's
     * start.
     */
    public static void setReminderAlarm(Context context, LiveChannelModel channel, EPGModel event, ConnectionInfoModel connection) { setScheduleEpg(context, channel, event, connection); }

    // ---- images saved by the splash screen (the config's logo, splash, banner…), by their key
    public static void loadImage(Context context, String key, ImageView view, int placeholder) { loadPlayerIcon(context, key, view, placeholder); }
    /**
     * All four look up bytes stored in the same table as the player icons, using key as the lookup
     * value, and show the placeholder when nothing decodes.
     */
    public static void loadImageByKey(Context context, String key, ImageView view, int placeholder) { loadPlayerIcon(context, key, view, placeholder); }
    public static void loadLogo(Context context, String key, ImageView view, int placeholder) { loadPlayerIcon(context, key, view, placeholder); }
    public static void loadRemoteImage(Context context, String key, ImageView view, int placeholder) { loadPlayerIcon(context, key, view, placeholder); }

    // ---- rows that a list builds: they show their texts in the language saved in the settings
    public static void init(Context context) { applyLanguage(context); }
    /**
     * Despite their names, these only apply the stored language. No font or theme changes here.
     */
    public static void applyFont(Context context) { applyLanguage(context); }
    public static void applyTheme(Context context) { applyLanguage(context); }

    /** A programme's length (start and end in ms), as "1h 05m" or "45m". */
    public static String getSpace(long startMillis, long endMillis) {
        // Passes end minus start, so an end before the start gives a negative length to
        // UtilMethods.formatDuration.
        return UtilMethods.formatDuration(endMillis - startMillis, false);
    }

    // ---- players and the ad player
    /** The player chosen for live TV in the settings. */
    public static String getPlayerPackage(Context context) { return MyApplication.getInstance().getPrefManager().getLivePlayer(); }

    /** The id the ad player knows this app by: its package name. */
    public static String getBlueAppId(Context context) { return UtilMethods.getPlayerKey(context); }

    /** The user the ad player reports: this device. */
    public static String getUserId(Context context) { return UtilMethods.getDeviceId(context); }

    /**
     * Adds a live or 24/7 channel to the favourites or takes it out, then hands the list screen an empty channel
     * cache: every group, the favourites among them, is read again from the database when it is shown.
     */
    @SuppressLint("StaticFieldLeak")
    public static void addRemoveFav(Context context, BaseModel model, String videoType, RefreshListener listener) {
        // Flips a live or 24/7 channel's favourite mark in the database and on the model on the
        // worker thread. EPG wrapper models are unwrapped first. The listener is then given an
        // empty map so that the list screen reloads its groups. Other model types change nothing
        // and do not call the listener.
        new BackgroundTask<Void, Boolean>() {
            @Override
            public Boolean process(Void... params) {
                // LiveChannelWithEpgModel and LiveChannel247WithEpgModel carry the channel inside
                // them. Any other object is used as the channel itself.
                BaseModel channel = model instanceof LiveChannelWithEpgModel ? ((LiveChannelWithEpgModel) model).getLiveTVModel()
                        : model instanceof LiveChannel247WithEpgModel ? ((LiveChannel247WithEpgModel) model).getLiveTVModel() : model;
                if (channel instanceof LiveChannelModel) {
                    LiveChannelModel live = (LiveChannelModel) channel;
                    // The database gets the opposite of the current flag, and the next line stores
                    // that same value on the model. Example: a channel with false is written true
                    // in both places.
                    AppDatabase.initInstance(context).setLiveFavouriteNames2(live.getConnection_id(), live.getStream_id(), !live.isFavourite(), live.getName());
                    live.setFavourite(!live.isFavourite());
                    return true;
                } else if (channel instanceof LiveChannelModel247) {
                    LiveChannelModel247 live = (LiveChannelModel247) channel;
                    AppDatabase.initInstance(context).setLiveChannelFavourite(live.getConnection_id(), live.getStream_id(), !live.isFavourite(), live.getName());
                    live.setFavourite(!live.isFavourite());
                    return true;
                }
                // false keeps onResult from calling the listener.
                return false;
            }

            @Override
            public void onResult(Boolean saved) {
                super.onResult(saved);
                // Boolean.TRUE.equals also handles a null result without throwing.
                if (Boolean.TRUE.equals(saved) && listener != null) {
                    listener.onRefreshListener(videoType, false, new LinkedHashMap<>());
                }
            }
        }.execute2();
    }

    /** The "Play with" list: the external players saved in the settings, then the cast entry (it hands back its label). */
    public static List<CastListModel> getPlayerList(Context context) {
        List<CastListModel> players = new ArrayList<>();
        // Saved external players come first, in the order the database returns them.
        for (ExternalPlayerModel player : AppDatabase.initInstance(context).getExternalPlayers()) {
            players.add(new CastListModel(player.getPlayer_name(), player.getPlayer_package_name()));
        }
        // The cast entry is always last, with the same text as both name and package value, so
        // pickers can tell it apart from a real package.
        players.add(new CastListModel("Play on Cast", "Play on Cast"));
        return players;
    }

    // ---- casting: the stream plays on the device of the current Google Cast session
    /** A live channel on the cast device. */
    public static void castChannel(Context context, ConnectionInfoModel connection, LiveChannelModel channel) {
        // Live streams are sent to the cast device as HLS (application/x-mpegurl), using the
        // channel's category as subtitle and its icon as image. A null address ends in
        // castStream's "no device" toast.
        castStream(context, channel.getName(), channel.getCategory_name(),
                liveStreamUrl(context, connection, channel.getStream_type(), channel.getStream_id(), channel.getLinkTS(), channel.getLinkM3u8()),
                "application/x-mpegurl", channel.getStream_icon());
    }

    public static void castToDevice(Context context, ConnectionInfoModel connection, LiveChannelModel channel) { castChannel(context, connection, channel); }

    /** A 24/7 channel on the cast device. */
    public static void playWithCast(Context context, ConnectionInfoModel connection, LiveChannelModel247 channel) {
        // The same as castChannel, but for a 24/7 channel with the fixed "247" type.
        castStream(context, channel.getName(), channel.getCategory_name(),
                liveStreamUrl(context, connection, "247", channel.getStream_id(), channel.getLinkTS(), channel.getLinkM3u8()),
                "application/x-mpegurl", channel.getStream_icon());
    }

    /** A movie, series or episode on the cast device (its address as playMedia builds it); a channel as castChannel. */
    public static void castMedia(Context context, ConnectionInfoModel connection, BaseModel model) {
        // Channels go to the live cast helpers. Everything else is resolved by
        // playMediaWithStrings with an empty player name and cast set to true, so its cast branch
        // runs, saves the history and calls the lambda.
        if (model instanceof LiveChannelModel) {
            castChannel(context, connection, (LiveChannelModel) model);
        } else if (model instanceof LiveChannelModel247) {
            playWithCast(context, connection, (LiveChannelModel247) model);
        } else {
            // a OneStream movie plays from the address it is stored with (its stream id)
            playMediaWithStrings(context, connection, model, "", params -> {
                // playMediaWithStrings puts one PlayerModel in params[0]. Its URL is cast as
                // video/mp4, with the VOD or series icon as image.
                PlayerModel playerModel = (PlayerModel) params[0];
                castStream(context, playerModel.getMedia_name(), "", playerModel.getMedia_url(), "video/mp4", mediaImage(model));
            }, true, model instanceof VodModel ? ((VodModel) model).getStream_id() : "");
        }
    }

    public static void playWithCast(Context context, ConnectionInfoModel connection, BaseModel model) { castMedia(context, connection, model); }

    /**
     * Only movies and series have an icon here. Episodes and other types give null.
     */
    private static String mediaImage(BaseModel model) {
        if (model instanceof VodModel) return ((VodModel) model).getStream_icon();
        if (model instanceof SeriesModel) return ((SeriesModel) model).getStream_icon();
        return null;
    }

    /** Loads the stream on the current cast session; with no device connected the user is told so. */
    private static void castStream(Context context, String title, String subtitle, String url, String mimeType, String image) {
        // Uses the app-wide CastContext, which the Cast framework expects to be used on the main
        // thread.
        CastSession session = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
        // A null address, no session, a session that is not connected, or no remote media client
        // all end in the "no device" toast before anything is sent.
        if (url == null || session == null || !session.isConnected() || session.getRemoteMediaClient() == null) {
            Toast.makeText(context, context.getString(R.string.cast_no_device), Toast.LENGTH_LONG).show();
            return;
        }
        // The same image is passed twice, and subtitle null becomes "".
        MediaInfo mediaInfo = UtilMethods.buildMediaInfo(title, subtitle == null ? "" : subtitle, "", 333, url, mimeType, image, image, null);
        session.getRemoteMediaClient().load(new MediaLoadRequestData.Builder().setMediaInfo(mediaInfo).setAutoplay(true).build());
        // The shared cast flag is set after the load request has been sent, not after the device
        // confirms that it plays.
        castConnected = true;
    }

    // ---- recordings: the recording dialog (file name, length in minutes, folder) saves a schedule that the recording plugin carries out
    /**
     * Records a stream: with a length (a running programme) the dialog shows the schedule from now to its end; without one
     * (a channel) the user gives the length. OK saves the schedule and hands it to the recording plugin.
     */
    public static void showRecordingDialog(Context context, String title, String url, int durationMinutes,
                                           ConnectionInfoModel connection, boolean otgPath) {
        // Schedule mode, chosen by a positive durationMinutes, shows start and end times for a
        // programme already running. A duration of 0 or less asks the user for the length. OK
        // checks the name and length, builds a RecordingScheduleModel and hands it to
        // scheduleRecording, which saves it and passes it to the recording plugin.
        if (url == null || connection == null) {
            Toast.makeText(context, context.getString(R.string.str_error_unknown), Toast.LENGTH_LONG).show();
            return;
        }
        StartRecordingDialogBinding binding = StartRecordingDialogBinding.inflate(LayoutInflater.from(context));
        // Any positive length counts as a running programme. 0 and negative values both give the
        // simple form.
        boolean schedule = durationMinutes > 0;
        // Taken when the dialog opens. In schedule mode this stays the start time even if OK is
        // pressed later.
        long start = System.currentTimeMillis();
        binding.headerSimpleRecording.setVisibility(schedule ? View.GONE : View.VISIBLE);
        binding.headerScheduleRecording.setVisibility(schedule ? View.VISIBLE : View.GONE);
        binding.llScheduleRecordingField.setVisibility(schedule ? View.VISIBLE : View.GONE);
        binding.etStartTime.setVisibility(schedule ? View.VISIBLE : View.GONE);
        binding.etEndTime.setVisibility(schedule ? View.VISIBLE : View.GONE);
        binding.etName.setText(title);
        if (schedule) {
            SimpleDateFormat timeFormat = getTimeFormat(context);
            binding.etDuration.setText(String.valueOf(durationMinutes));
            binding.etStartTime.setText(timeFormat.format(start));
            // The 60000L literal keeps the product a long. Example: 90 minutes shows an end
            // 5,400,000 ms after the start.
            binding.etEndTime.setText(timeFormat.format(start + durationMinutes * 60000L));
        }
        // The same "save to" prefix that openStorageDialog writes, followed by the stored
        // recording path.
        binding.textRecordingPath.setText(context.getString(R.string.recording_save_to) + MyApplication.getInstance().getPrefManager().getRecordingPath());
        Dialog dialog = new Dialog(context);
        dialog.setContentView(binding.getRoot());
        // No listener is given, so picking a new folder only updates the label and the stored
        // path.
        binding.btnChangeDirectory.setOnClickListener(v -> openStorageDialog(context, binding.textRecordingPath, null));
        binding.btnCancel.setOnClickListener(v -> dialog.dismiss());
        binding.btnOk.setOnClickListener(v -> {
            String name = binding.etName.getText().toString().trim();
            int minutes;
            try {
                // Text that is not an integer counts as 0 and fails the check below.
                minutes = Integer.parseInt(binding.etDuration.getText().toString().trim());
            } catch (NumberFormatException e) {
                minutes = 0;
            }
            // The dialog stays open so the user can correct the name or length.
            if (name.isEmpty() || minutes <= 0) {
                Toast.makeText(context, context.getString(R.string.recording_enter_name_and_length), Toast.LENGTH_LONG).show();
                return;
            }
            // The simple form starts at the moment OK is pressed. Schedule mode keeps the time
            // from when the dialog opened.
            long startTime = schedule ? start : System.currentTimeMillis();
            RecordingScheduleModel model = new RecordingScheduleModel();
            model.setConnection_id(connection.getUid());
            // The typed name becomes a file name with a time stamp through buildRecordingFileName.
            // The unchanged title is kept as the channel name.
            model.setShowName(buildRecordingFileName(name));
            model.setChannelName(title);
            model.setStartTime(startTime);
            // Example: a start time plus 45 minutes gives an end 2,700,000 ms later.
            model.setEndTime(startTime + minutes * 60000L);
            model.setUrl(url);
            model.setRecordpath(MyApplication.getInstance().getPrefManager().getRecordingPath());
            model.setPkgname(context.getPackageName());
            model.setStatus(context.getString(R.string.recording_panding));
            // The flag is also written to a static field on DialogUtils, so other code reading
            // that field sees this choice.
            DialogUtils.recordingPathOnOtg = otgPath || DashBoardActivity.isPathRootOrRelative();
            scheduleRecording(context, model, connection, DialogUtils.recordingPathOnOtg);
            dialog.dismiss();
        });
        dialog.show();
    }

    public static void showRecordingDialog(Context context, BaseModel channel, String name, String url, ConnectionInfoModel connection) {
        // A duration of 0 always opens the simple form, and the OTG choice comes from
        // DashBoardActivity.isPathRootOrRelative.
        showRecordingDialog(context, name, url, 0, connection, DashBoardActivity.isPathRootOrRelative());
    }

    public static void showRecordingDialog(Context context, ConnectionInfoModel connection, LiveChannelModel channel) {
        // The channel's stream address is built through liveStreamUrl, so OneStream channels
        // record from their direct link when they have one.
        showRecordingDialog(context, channel, channel.getName(),
                liveStreamUrl(context, connection, channel.getStream_type(), channel.getStream_id(), channel.getLinkTS(), channel.getLinkM3u8()), connection);
    }
}
