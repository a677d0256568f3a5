/*
 * Binds live channels, each a plain channel model or one wrapped with its guide entries, into rows
 * that show name, number, logo and status icons, and turns clicks, long presses and focus changes
 * into listener calls and bus events. A long press loads the stored external players in the
 * background and then builds a popup whose entries depend on remote config, the host activity and
 * the channel flags. The chosen entry's text is matched back to favourite, archive, recording,
 * default-play, recent, cast, report or catch-up handling. Cloud requests build their form bodies
 * from the shared selectedChannel field, which each send sets first.
 */
package adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.quavetia.networking.ApiRequestTask;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.activities.UniversalSearchHistoryLiveActivity;
import com.zalnotec.androidx.videoplayer.activities.VideoPlayerActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.fragments.LiveFullScreenFragment;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.ExternalPlayerModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.PlayerModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import app.common.AppConstants;
import app.common.RequestNames;
import events.ChannelFocusEvent;
import app.events.RefreshEvent;
import app.helper.CommonMethods;
import app.helper.DialogUtils;
import callbacks.ApiCallback;
import app.player.ReportUtils;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Tag used by every Log call in this adapter and its inner callbacks.
     */
    public static final String LOG_TAG = "ClassicChannelAdapter";

    /**
     * The boolean parameter named addMode in sendFavouriteToServer shadows this field inside that
     * method, so the field's value plays no part there.
     */
    public final int addMode = 1;
    public final int removeMode = 2;
    /**
     * Static, so it is shared by every adapter instance. buildPopupMenu dismisses whatever it
     * holds before replacing it, and dismissPopup on any adapter closes the menu that another
     * adapter opened.
     */
    public static PopupWindow popupWindow;
    /**
     * Captured once when the adapter is created and used by the cloud requests. buildPopupMenu
     * instead calls MyApplication.getRemoteConfig() again on each long press.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    public Context context;

    /**
     * Elements are either LiveChannelWithEpgModel wrappers or plain LiveChannelModel objects, told
     * apart by LiveTVActivity.isEpgChannel. The constructor stores the caller's list reference,
     * and replaceItem, setArchive and updateFavourite write into it.
     */
    public List<BaseModel> channels;
    /**
     * Index of the row that last gained focus, written only by onItemFocusChanged and read through
     * getSelectedPosition.
     */
    public int selectedPosition;
    /**
     * The row view currently marked selected. Binding assigns it to a row whose number matches the
     * playing channel, and a click clears the old view's state before moving it to the clicked
     * row.
     */
    public View selectedView;
    /**
     * Compared by channel number during binding, after unwrapping an EPG wrapper if present. A
     * click replaces it only when it is already non-null.
     */
    public BaseModel currentPlayingChannel;
    public boolean fromClassic;
    public LayoutInflater inflater;
    public ChannelActionListener listener;
    /**
     * Chooses the reqtype field of the favourite body: "add" when true, "del" when false.
     * sendFavouriteToServer sets it before the request, and both callbacks reset it to false on
     * success or error.
     */
    public boolean addingFavourite = false;
    /**
     * Callback for favourite sync requests. Every body field is read at build time from the remote
     * config, the connection info and selectedChannel, not from values passed with the request.
     */
    public ApiCallback favouriteCallback= new ApiCallback() {
        @Override
        public void onResponse(String response) {

        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {

        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequestBody() {
            // Example: with selectedChannel stream id 42 and addingFavourite true, the form
            // carries type "favorite", fav "true", stream_id "favorite_42" and reqtype "add".
            // sendFavouriteToServer also builds this body once just to log it.
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("fbname", getRemoteConfig(ChannelAdapter.this).getAbout_name())
                    .addFormDataPart("friendlyname",
                            getConnectionInfo(ChannelAdapter.this).getFriendly_name())
                    .addFormDataPart("url", getConnectionInfo(ChannelAdapter.this).getDomain_url())
                    .addFormDataPart("user", getConnectionInfo(ChannelAdapter.this).getUsername())
                    .addFormDataPart("pass", getConnectionInfo(ChannelAdapter.this).getPassword())
                    .addFormDataPart("type", "favorite")
                    .addFormDataPart("fav", "true")
                    .addFormDataPart("history", "false")
                    .addFormDataPart("stream_type", getSelectedChannel(ChannelAdapter.this).getStream_type())
                    .addFormDataPart("connectionId", String.valueOf(getSelectedChannel(ChannelAdapter.this).getConnection_id()))
                    .addFormDataPart("stream_id", "favorite_" +
                            getSelectedChannel(ChannelAdapter.this).getStream_id())
                    .addFormDataPart("series_id", "")
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", !addingFavourite ? "del" : "add")
                    .build();
        }

        @Override
        public void onStart() {

        }

        @Override
        public HashMap<String, String> getHeaders() {
            // Returning null means no extra request headers are supplied by this callback.
            return null;
        }

        @Override
        public void onSuccess() {
            Log.e(LOG_TAG, "onSuccess: called");
            // Resetting here means a later body build without a fresh sendFavouriteToServer call
            // would ask for "del".
            addingFavourite = false;
        }

        @Override
        public void onError(String errorResponse, int cmdCode) {
            Log.e(LOG_TAG, "onError: called");
            addingFavourite = false;
        }
    };

    /**
     * Set by both send methods just before a request is started. Both body builders read this
     * field rather than a channel passed in, so it always refers to the most recent send.
     */
    public LiveChannelModel selectedChannel;

    @SuppressLint("StaticFieldLeak")
    private void saveDefaultPlay(final LiveChannelModel channel) {
        new BackgroundTask<Void, Void>() {
            @Override
            public void onResult(Void result) {
                super.onResult(result);
            }

            @Override
            public Void process(Void... params) {
                // The default channel is keyed by the channel's connection id plus its stream id.
                PlaylistRepository.initInstance(getContext(ChannelAdapter.this)).setDefaultLiveChannel(channel.getConnection_id(),
                        channel.getStream_id());
                return null;
            }
        }.execute();
        sendDefaultPlayToServer(channel);
    }

    /**
     * Starts a POST of the default-play form, but only when a cloud URL is configured and
     * connection info exists. Otherwise nothing is sent and neither callback runs.
     */
    private void sendDefaultPlayToServer(final LiveChannelModel channel) {
        selectedChannel = channel;
        // The null check on remoteConfig comes before reading the URL, because the config is
        // captured at construction and may be absent.
        String auth_url = remoteConfig != null ? remoteConfig.getCloud_recent_fav_url() : null;
        if (auth_url != null && !auth_url.equals("") && remoteConfig != null && connectionInfo != null){
            Log.e(LOG_TAG, "sendtoserver:auth_url "+ auth_url);
            // Building the body here just for the log reads selectedChannel, so it must already be
            // set, which the line above guarantees.
            Log.e(LOG_TAG, "sendtoserver:setasdefaultsendtoserverasync: "+ defaultPlayCallback.getRequestBody());
            new ApiRequestTask(context, ApiRequestTask.REQUEST_TYPE_POST, auth_url, null, defaultPlayCallback).execute();
        }
    }

    /**
     * Mirror of favouriteCallback for the default channel. The type is "defaultplay", fav is
     * "false", stream_id gets the prefix "defaultplay_" (stream 42 gives "defaultplay_42") and
     * reqtype is always "add". It also resets addingFavourite on completion.
     */
    public ApiCallback defaultPlayCallback= new ApiCallback() {
        @Override
        public void onResponse(String response) {

        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {

        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequestBody() {
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("fbname", getRemoteConfig(ChannelAdapter.this).getAbout_name())
                    .addFormDataPart("friendlyname",
                            getConnectionInfo(ChannelAdapter.this).getFriendly_name())
                    .addFormDataPart("url", getConnectionInfo(ChannelAdapter.this).getDomain_url())
                    .addFormDataPart("user", getConnectionInfo(ChannelAdapter.this).getUsername())
                    .addFormDataPart("pass", getConnectionInfo(ChannelAdapter.this).getPassword())
                    .addFormDataPart("type", "defaultplay")
                    .addFormDataPart("fav", "false")
                    .addFormDataPart("history", "false")
                    .addFormDataPart("stream_type", getSelectedChannel(ChannelAdapter.this).getStream_type())
                    .addFormDataPart("connectionId", String.valueOf(getSelectedChannel(ChannelAdapter.this).getConnection_id()))
                    .addFormDataPart("stream_id", "defaultplay_" +
                            getSelectedChannel(ChannelAdapter.this).getStream_id())
                    .addFormDataPart("series_id", "")
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", "add")
                    .build();
        }

        @Override
        public void onStart() {

        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onSuccess() {
            Log.e(LOG_TAG, "onSuccess: called");
            addingFavourite = false;
        }

        @Override
        public void onError(String errorResponse, int cmdCode) {
            Log.e(LOG_TAG, "onError: called");
            addingFavourite = false;
        }
    };

    /**
     * Only updateFavourite calls this, and only after confirming that cloud_recent_fav is "true",
     * which already requires remoteConfig to be non-null. The flag and the channel must be stored
     * before the body is built.
     */
    private void sendFavouriteToServer(boolean addMode, final LiveChannelModel channel) {
        selectedChannel = channel;
        addingFavourite = addMode;
        String auth_url = remoteConfig.getCloud_recent_fav_url();
        if (auth_url != null && !auth_url.equals("") && remoteConfig != null && connectionInfo != null){
            Log.e(LOG_TAG, "sendtoserver:auth_url "+ auth_url);
            Log.e(LOG_TAG, "sendtoserver:checkAccountStatus "+ favouriteCallback.getRequestBody());
            new ApiRequestTask(context, ApiRequestTask.REQUEST_TYPE_POST, auth_url, null, favouriteCallback).execute();
        }
    }

    /**
     * Connection given to the constructor. It supplies the account fields of both cloud forms,
     * gates the cloud requests, and its type decides whether the report entry appears in the
     * popup.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * A snapshot of the current recordings taken at construction. Binding shows a row's catch-up
     * icon when any of these names contains the channel name.
     */
    public List<String> recordingNames;

    /**
     * Leaves context, channels, inflater and listener unset. Only the six-argument constructor
     * prepares the adapter for binding.
     */
    public ChannelAdapter() {

    }

    /**
     * When the recording plugin is installed, this opens the plugin chooser and then shows the
     * recording dialog. When it is not installed, it opens the plugin settings screen instead. A
     * record path without "emulated" in it is first probed for write access.
     */
    public static void recordChannel(LiveChannelModel channel, String channelName, String streamUrl, ConnectionInfoModel connectionInfo, Context mContext) {
        boolean isPackageInstalled = CommonMethods.isPackageInstalled(mContext,AppConstants.RECORDING_PLUGIN_PACKAGE);
        if (isPackageInstalled){
            showShareChooser(mContext);
            if (streamUrl != null) {
                // getRecordPath must return a non-null string here, since contains is called on it
                // directly.
                if (!MyApplication.getInstance().getPrefManager().getRecordPath().contains("emulated")) {
                    // If the probe fails, the saved path is reset to the primary external storage
                    // directory plus the default-path string before the dialog opens. Every
                    // writable or "emulated" path reaches the same dialog unchanged.
                    if (!checkExternalStorageWritable(mContext)) {
                        MyApplication.getInstance().getPrefManager().setRecordPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" +
                                mContext.getString(R.string.defaultrecordpath));
                        CommonMethods.showRecordingDialog(mContext, channel, channelName, streamUrl, connectionInfo);
                    } else {
                        CommonMethods.showRecordingDialog(mContext, channel, channelName, streamUrl, connectionInfo);
                    }
                } else {
                    CommonMethods.showRecordingDialog(mContext, channel, channelName, streamUrl, connectionInfo);
                }
            } else {
                // A null URL only shows a toast. By this point the chooser has already been
                // started.
                Toast.makeText(mContext, "Url null", Toast.LENGTH_LONG).show();
            }
        }
        else {
            // The settings screen gets request tag 12, the plugin-settings request name, the
            // connection and a "Recording Plugin" label.
            Intent intent = new Intent(mContext, SettingsFragmentActivity.class);
            intent.putExtra("req_name", RequestNames.PLUGIN_SETTINGS_REQUEST);
            intent.putExtra("req_tag", 12);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("reqfor", "Recording Plugin");
            mContext.startActivity(intent);
        }
    }

    /**
     * Static accessors that take the adapter explicitly. The anonymous callbacks below call them
     * with ChannelAdapter.this instead of reading the fields directly.
     */
    public static boolean isFromClassic(ChannelAdapter channelAdapter) {
        return channelAdapter.fromClassic;
    }

    /**
     * Returns the raw shared list, so writes through it change what the adapter binds.
     */
    public static List getChannels(ChannelAdapter channelAdapter) {
        return channelAdapter.channels;
    }

    public static ChannelActionListener getListener(ChannelAdapter channelAdapter) {
        return channelAdapter.listener;
    }

    public static View getSelectedView(ChannelAdapter channelAdapter) {
        return channelAdapter.selectedView;
    }

    /**
     * Only swaps the reference. Clearing and setting the selected state of the views is left to
     * the caller, as the click handler does.
     */
    public static void setSelectedView(ChannelAdapter channelAdapter, View view) {
        channelAdapter.selectedView = view;
    }

    public static Context getContext(ChannelAdapter channelAdapter) {
        return channelAdapter.context;
    }

    public static ConnectionInfoModel getConnectionInfo(ChannelAdapter channelAdapter) {
        return channelAdapter.connectionInfo;
    }

    private void doNothing() {
    }

    /**
     * If the plugin is missing, a warning dialog is built, but it is shown only while the warning
     * preference is unset; otherwise playback goes straight to playCatchupMedia. Both dialog
     * buttons set that preference: Cancel then plays, and OK opens plugin settings. If the plugin
     * is present, playCatchup sends the URL to it.
     */
    private void playWithPluginCheck(final ConnectionInfoModel connectionInfoModel, final BaseModel mediaModel) {
        boolean isPackageInstalled = CommonMethods.isPackageInstalled(context, AppConstants.MX_PLUGIN_PACKAGE);
        if (!isPackageInstalled) {
            Log.e(LOG_TAG, "AlertUserToInstallMXplugin: if");
            final Dialog dialog = new Dialog(context, R.style.ThemeDialog);
            dialog.setContentView(R.layout.dialog_delete_alert);
            final TextView textInstruction = dialog.findViewById(R.id.text_instruction);
            final TextView btnOK = dialog.findViewById(R.id.btn_ok);
            final TextView btnCancel = dialog.findViewById(R.id.btn_cancel);
            textInstruction.setText(context.getResources().getString(R.string.external_plugin_warning));
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyApplication.getInstance().getPrefManager().setPluginWarningShown(true);
                    dialog.dismiss();
                    // The connection is checked here because playCatchupMedia dereferences it on
                    // its background thread.
                    if (connectionInfoModel != null) {
                        playCatchupMedia(connectionInfoModel, mediaModel);
                    }
                }
            });

            btnOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyApplication.getInstance().getPrefManager().setPluginWarningShown(true);
                    dialog.dismiss();
                    openPluginSettings(connectionInfoModel);
                }
            });

            // The dialog window is stretched to fill the screen so the layout's full-size
            // background covers the activity.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

            // The warning is only shown once; afterwards catch-up plays directly
            if (!MyApplication.getInstance().getPrefManager().isPluginWarningShown()) {
                dialog.show();
            }
            else {
                if (connectionInfoModel != null) {
                    playCatchupMedia(connectionInfoModel, mediaModel);
                }
            }

        }
        else {
            Log.e(LOG_TAG, "AlertUserToInstallMXplugin: else");
            if (connectionInfoModel != null) {
                playCatchup(connectionInfoModel, mediaModel, AppConstants.MX_PLUGIN_PACKAGE);
            }
        }
    }

    /**
     * Opens the same settings screen as the recording path, with request tag 12, but with a
     * different reqfor label.
     */
    private void openPluginSettings(ConnectionInfoModel connectionInfoModel) {
        Intent intent = new Intent(context, SettingsFragmentActivity.class);
        intent.putExtra("req_name", RequestNames.PLUGIN_SETTINGS_REQUEST);
        intent.putExtra("req_tag", 12);
        intent.putExtra("connectionInfoModel", connectionInfoModel);
        intent.putExtra("reqfor", "Purple MX Plugin");
        context.startActivity(intent);
    }

    /**
     * Finds activities that accept ACTION_SEND of any type and keeps only those whose package name
     * contains the recording plugin package. Each one gets an explicit intent carrying the host
     * package, the record path and the root-or-relative flag. Example: two matches give a chooser
     * listing both; no match only prints a line and starts nothing.
     */
    public static void showShareChooser(Context mContext) {
        List<Intent> shareIntents = new ArrayList<Intent>();
        PackageManager packageManager = mContext.getPackageManager();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("*/*");

        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(shareIntent, 0);
        for (int i = 0; i < resolveInfos.size(); i++) {
            ResolveInfo resolveInfo = resolveInfos.get(i);
            String packageName = resolveInfo.activityInfo.packageName;
            Log.e("Package Name", packageName);

            if (packageName.contains(AppConstants.RECORDING_PLUGIN_PACKAGE)) {
                Intent intent = new Intent();
                ComponentName componentName = new ComponentName(packageName, resolveInfo.activityInfo.name);
                intent.setComponent(componentName);
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("*/*");
                intent.putExtra("ispathotgselected", DashBoardActivity.isPathRootOrRelative());
                intent.putExtra("pkgname", mContext.getPackageName());
                intent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordPath());
                intent.setPackage(packageName);
                shareIntents.add(intent);
            }
        }
        if (shareIntents.isEmpty()) {
            System.out.println("Do not Have Intent");
        } else {
            // Removing the first intent makes it the chooser's main target, so it is not listed a
            // second time among EXTRA_INITIAL_INTENTS.
            Intent chooserIntent = Intent.createChooser(shareIntents.remove(0), "Choose app to share");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, shareIntents.toArray(new Parcelable[]{}));
            mContext.startActivity(chooserIntent);
        }
    }

    // Probes write access by creating a temporary file in the picked folder and deleting it again
    public static boolean checkExternalStorageWritable(Context mContext) {
        // Returns false when no tree URI is stored, when DocumentFile cannot wrap it, when file
        // creation returns null, or when anything throws. It returns true once the probe file has
        // been created, whatever the delete does.
        String externalUrl = MyApplication.getInstance().getPrefManager().getExternalUrl();
        Log.e(LOG_TAG, "checkExternalStoragewritebleornot: external_url:" + externalUrl);

        if (externalUrl != null) {
            Log.e(LOG_TAG, "checkExternalStoragewritebleornot: external_url is not null");

            // The stored value is parsed as a document tree URI, which is what the folder picker
            // grants.
            DocumentFile pickedDir = DocumentFile.fromTreeUri(mContext, Uri.parse(externalUrl));
            UtilMethods.logValue("app1234_document", String.valueOf(pickedDir));
            UtilMethods.logValue("app1234_external_url", String.valueOf(externalUrl));

            if (pickedDir != null) {
                try {
                    // A null result from createFile means the folder refused the write, and that
                    // case is reported as not writable.
                    DocumentFile apkFile = pickedDir.createFile("video/MP2T", "aaa");
                    UtilMethods.logValue("app1234_apkFile", String.valueOf(apkFile));
                    if (apkFile != null) {

                        Log.e(LOG_TAG, "onRequestPermissionsResult: file created");
                        try {
                            Log.e(LOG_TAG, "delete: 2");
                            DocumentFile oldFile = apkFile;
                            Log.e(LOG_TAG, "delete: 3");
                            if (oldFile != null) {
                                if (oldFile.exists()) {
                                    // The result of delete is ignored, so a probe file that cannot
                                    // be removed still yields true.
                                    oldFile.delete();
                                }
                            }
                            return true;
                        } catch (Exception e) {
                            Log.e(LOG_TAG, "delete: 4 catch:" + e.getMessage());
                            return false;
                        }
                    } else {
                        Log.e(LOG_TAG, "onRequestPermissionsResult: file not created");
                        Log.e(LOG_TAG, "backgroundTask: apkfile is null");

                        return false;
                    }
                } catch (Exception ee) {
                    Log.e(LOG_TAG, "onRequestPermissionsResult: catch:" + ee.getMessage());
                    UtilMethods.logValue("app1234_ee1111", String.valueOf(ee));
                    return false;
                }
            }
        }
        return false;
    }

    public static RemoteConfigModel getRemoteConfig(ChannelAdapter channelAdapter) {
        return channelAdapter.remoteConfig;
    }

    public static LiveChannelModel getSelectedChannel(ChannelAdapter channelAdapter) {
        return channelAdapter.selectedChannel;
    }

    public static BaseModel getCurrentPlayingChannel(ChannelAdapter channelAdapter) {
        return channelAdapter.currentPlayingChannel;
    }

    /**
     * The row count reads the shared list directly, so callers that change channels outside this
     * adapter must notify it themselves.
     */
    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so an item's id changes whenever it moves in the list.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView never hands a
        // view made for one position to another. onCreateViewHolder ignores the type value.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        // The holder's absolute position is used instead of the position argument. It is captured
        // here for the click, long-press and focus handlers, so they report the index as it was at
        // bind time.
        final int absoluteAdapterPosition = viewHolder.getAbsoluteAdapterPosition();
        if (viewHolder instanceof ChannelViewHolder) {
            ChannelViewHolder holder = (ChannelViewHolder) viewHolder;
            if (!(channels == null || channels.isEmpty()) && channels.size() >= absoluteAdapterPosition) {
                LiveChannelWithEpgModel epgModel;
                LiveChannelModel channel;
                // EPG wrappers are unwrapped to their inner channel for display. The wrapper
                // itself is kept so its guide can fill the EPG row and so a click can store it as
                // the playing item.
                if (LiveTVActivity.isEpgChannel(channels.get(absoluteAdapterPosition))) {
                    epgModel = (LiveChannelWithEpgModel) channels.get(absoluteAdapterPosition);
                    channel = epgModel.getLiveTVModel();
                } else {
                    channel = (LiveChannelModel) channels.get(absoluteAdapterPosition);
                    epgModel = null;
                }
                holder.channelName.setText(channel.getName());
                ChannelViewHolder.getNumText(holder).setText(String.valueOf(channel.getNum()));

                LiveChannelModel finalChannel = channel;

                ChannelAdapter adapter = this;
                // The recording-icon lookup starts 300 ms later on the main looper and then runs a
                // repository query in the background. The icon therefore appears after the row has
                // been drawn, on whatever channel this holder shows at that time.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    adapter.refreshCatchupIcon(finalChannel, holder);
                }, 300);


                UtilMethods.logValue("stream_icon123", String.valueOf(channel.getStream_icon()));
                // A logo is loaded only when the icon string contains "http"; otherwise the logo
                // view keeps what the layout gives it. Glide shows the TV drawable both while
                // loading and on error.
                if (channel.getStream_icon() != null && channel.getStream_icon().contains("http")) {
                    UtilMethods.logValue("stream_icon123", String.valueOf(channel.getStream_icon()));

                    BaseRequestOptions<RequestOptions> options = new RequestOptions();
                    options.placeholder(R.drawable.ic_smart_tv_svg);
                    options.error(R.drawable.ic_smart_tv_svg);
                    Log.e(LOG_TAG, "onBindViewHolder: mContext instance:" + context.getClass());
                    Glide.with(context).load(channel.getStream_icon())
                            .apply(options)
                            .into(ChannelViewHolder.getChannelLogo(holder));

                }

                // The icon is hidden first and shown only on a match. Example: with recordings
                // ["Sports One_rec"], a channel named "Sports One" shows it. An empty channel name
                // matches any recording, because contains("") is always true.
                ChannelViewHolder.getCatchUpIcon(holder).setVisibility(View.GONE);
                if (recordingNames.size() > 0) {
                    for (int index = 0; index < recordingNames.size(); index++) {
                        if (recordingNames.get(index).contains(channel.getName())) {
                            ChannelViewHolder.getCatchUpIcon(holder).setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                } else {
                    ChannelViewHolder.getCatchUpIcon(holder).setVisibility(View.GONE);
                }

                if (channel.isFavourite()) {
                    ChannelViewHolder.getFavouriteIcon(holder).setVisibility(View.VISIBLE);
                } else {
                    ChannelViewHolder.getFavouriteIcon(holder).setVisibility(View.GONE);
                }

                if (channel.isChannelarchive()) {
                    ChannelViewHolder.getArchiveIcon(holder).setVisibility(View.VISIBLE);
                } else {
                    ChannelViewHolder.getArchiveIcon(holder).setVisibility(View.GONE);
                }

                if (channel.isParental_control()) {
                    ChannelViewHolder.getLockIcon(holder).setVisibility(View.VISIBLE);
                } else {
                    ChannelViewHolder.getLockIcon(holder).setVisibility(View.GONE);
                }

                // The wrapper is stored on the holder before the async guide lookup starts, so
                // showCurrentEpg can drop a result that arrives after the holder has been rebound
                // to another channel.
                holder.boundEpg = epgModel;
                if (epgModel != null) {
                    showCurrentEpg(epgModel, holder);
                } else {
                    ChannelViewHolder.getEpgDetailLayout(holder).setVisibility(View.GONE);
                    ChannelViewHolder.getEpgText(holder).setVisibility(View.GONE);
                }
                // Matching uses channel numbers, after unwrapping either side. Two channels with
                // the same number are both drawn selected, and selectedView ends up as the last
                // one bound.
                if (currentPlayingChannel != null && (LiveTVActivity.isEpgChannel(currentPlayingChannel)
                        ? ((LiveChannelWithEpgModel) currentPlayingChannel).getLiveTVModel()
                        : (LiveChannelModel) currentPlayingChannel).getNum() == finalChannel.getNum()) {
                    holder.itemView.setSelected(true);
                    selectedView = holder.itemView;
                } else {
                    holder.itemView.setSelected(false);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // While the live TV screen reports itself blocked, a click only calls its
                        // blocked handler and leaves the selection and listener untouched.
                        if (getContext(ChannelAdapter.this) instanceof LiveTVActivity) {
                            if (((LiveTVActivity) getContext(ChannelAdapter.this)).isBlocked()) {
                                ((LiveTVActivity) getContext(ChannelAdapter.this)).handleBlocked();
                                return;
                            }
                        }
                        if (getSelectedView(ChannelAdapter.this) != null) {
                            getSelectedView(ChannelAdapter.this).setSelected(false);
                        }
                        setSelectedView(ChannelAdapter.this, holder.itemView);
                        // If no channel was playing yet, this stays null. The listener is still
                        // told about the click, with the unwrapped channel and the bind-time
                        // index.
                        if (getCurrentPlayingChannel(ChannelAdapter.this) != null) {
                            setCurrentPlayingChannel(ChannelAdapter.this, epgModel  == null ? finalChannel : epgModel);
                        }
                        getSelectedView(ChannelAdapter.this).setSelected(true);
                        if (getListener(ChannelAdapter.this)  != null) {
                            getListener(ChannelAdapter.this).onChannelClick(viewHolder, finalChannel, absoluteAdapterPosition);
                        }
                    }
                });
                // handleLongPress always returns true, so the long press is consumed and never
                // also fires a click.
                holder.itemView.setOnLongClickListener(view -> adapter.handleLongPress(holder, finalChannel, absoluteAdapterPosition, view));

                // Only focus gains matter; onItemFocusChanged ignores losses.
                holder.itemView.setOnFocusChangeListener((v, focused) -> adapter.onItemFocusChanged(absoluteAdapterPosition, finalChannel, v, focused));


            }
        }
    }

    /**
     * A plain pass-through kept so the delayed runnable in binding has a simple entry point.
     */
    public final void refreshCatchupIcon(LiveChannelModel liveChannelModel, ChannelViewHolder holder) {
        refreshCatchupIconAsync(liveChannelModel , holder);
    }

    @SuppressLint("StaticFieldLeak")
    public final void refreshCatchupIconAsync(final LiveChannelModel liveChannelModel, final ChannelViewHolder holder) {
        new BackgroundTask<Void, Void>() {

            boolean hasSchedule = false;

            @Override
            public Void process(Void... params) {
                hasSchedule = PlaylistRepository.initInstance(getContext(ChannelAdapter.this))
                        .hasScheduleChannelName(liveChannelModel
                        .getConnection_id(), liveChannelModel.getName());
                return null;
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);
                if (hasSchedule) {
                    ChannelViewHolder.getRecordingIcon(holder).setVisibility(View.VISIBLE);
                }
                else {
                    ChannelViewHolder.getRecordingIcon(holder).setVisibility(View.GONE);
                }
            }
        }.execute();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View v = null;
        if (fromClassic) {
            v = inflater.inflate(R.layout.cardview_channel_classic, viewGroup, false);
        }
        return new ChannelAdapter.ChannelViewHolder(v);
    }

    /**
     * On focus gain, this records the index and posts a ChannelFocusEvent on the default EventBus,
     * so any registered subscriber can follow the focused row.
     */
    public final void onItemFocusChanged(int index, LiveChannelModel channel, View view, boolean focused) {
        if (focused) {
            selectedPosition = index;
            EventBus.getDefault().post(new ChannelFocusEvent(index, channel));
        }
    }

    /**
     * The raw list element is passed as mediaModel, so it may be the EPG wrapper, while channel is
     * the unwrapped model. Both use the index captured at bind time.
     */
    public final boolean handleLongPress(ChannelAdapter.ChannelViewHolder channelViewHolder, LiveChannelModel channel, int index, View view) {
        showLongPressMenu(view, channelViewHolder, channel, channels.get(index), index);
        return true;
    }

    /**
     * Static entry used by the popup click handler to reach the private saveDefaultPlay.
     */
    public static void setDefaultPlay(ChannelAdapter adapter, LiveChannelModel channel) {
        adapter.saveDefaultPlay(channel);
    }

    /**
     * Entries are added in a fixed order: recording, archive toggle, favourite toggle, cloud time
     * shift, cloud catch-up, default channel, remove-from-recent, cast, external players, report,
     * and finally close. Each conditional entry is skipped when its config flag, host activity or
     * connection type does not fit. The click handler later finds the action by comparing the
     * entry's text.
     */
    public final void buildPopupMenu(View view, final List<ExternalPlayerModel> externalPlayerModelList, final ChannelViewHolder channelViewHolder, final BaseModel mediaModel, final LiveChannelModel channel, final int index) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // The popup layout is inflated without a parent, since a PopupWindow hosts it rather than
        // a view group.
        View layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_popup, null);
        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();

        final RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The last argument makes the popup focusable, so remote-control or keyboard navigation
        // goes to its list while it is open.
        popupWindow = new PopupWindow(layout, (int) context.getResources().getDimension(R.dimen.popup_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT, true);

        final List<String> popup_menu_items = new ArrayList<>();

        if (remoteConfigModel != null) {
            if (remoteConfigModel.getRecording() != null) {
                // Recording is offered only when the config's recording value equals "true",
                // ignoring case. A null value or any other text hides the entry.
                if (remoteConfigModel.getRecording().equalsIgnoreCase("true")) {
                    popup_menu_items.add(context.getString(R.string.dialog_start_recording));
                }
            }
        }

        if (channel != null) {
            // Exactly one of each toggle pair is shown, chosen from the channel's current archive
            // and favourite flags.
            if (channel.isChannelarchive()) {
                popup_menu_items.add(context.getString(R.string.str_removearchive));
            } else {
                popup_menu_items.add(context.getString(R.string.str_addarchive));
            }

            if (channel.isFavourite()) {
                popup_menu_items.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                popup_menu_items.add(context.getString(R.string.str_add_to_favourite));
            }
        }

        if (remoteConfigModel != null) {
            // Both cloud entries also require the live TV activity as host, because their handlers
            // cast the context to it.
            if (remoteConfigModel.isCloudTimeShift() && context instanceof LiveTVActivity) {
                popup_menu_items.add(context.getString(R.string.str_cloud_time_shift));
            }
        }

        if (remoteConfigModel != null) {
            if (remoteConfigModel.isCloudcatchup() && context instanceof LiveTVActivity) {
                popup_menu_items.add(context.getString(R.string.str_cloud_catchup));
            }
        }

        // The default-channel entry needs default_play enabled and a theme layout of exactly L4,
        // L5 or L6.
        if (remoteConfigModel != null && remoteConfigModel.isDefault_play()
                && (remoteConfigModel.getTheme_default_layout().equals("L4") || remoteConfigModel.getTheme_default_layout().equals("L5") || remoteConfigModel.getTheme_default_layout().equals("L6"))) {
            popup_menu_items.add(context.getString(R.string.str_default_channel));
        }

        if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity)context).mediaType.equals("universal_history")) {
            popup_menu_items.add(context.getString(R.string.longpressed_popup_remove_from_recent));
        }

        if (AppConstants.CAST_PLUGIN_PACKAGE != null) {
            popup_menu_items.add(context.getString(R.string.longpressed_popup_play_with_cast));
        }

        // External players are listed by package name, except the one saved as default. Package
        // names contain dots, and the click handler uses that dot to send these entries to the
        // listener. Example: "a.b.player" goes to onMenuItemSelected with value true.
        if (externalPlayerModelList != null) {
            String defaultPlayer = MyApplication.getInstance().getPrefManager().getDefaultPlayerPackage();
            for (int i = 0; i < externalPlayerModelList.size(); i++) {
                ExternalPlayerModel player = externalPlayerModelList.get(i);
                if (!defaultPlayer.equals(player.getPlayer_package_name())) {
                    popup_menu_items.add(player.getPlayer_package_name());
                }
            }
        }

        if (UtilMethods.isReportEnabled(remoteConfigModel)) {
            // Reporting requires report support in the config and a connection type of "portal" or
            // "onestream", ignoring case.
            if (connectionInfo.getType().equalsIgnoreCase("portal") || connectionInfo.getType().equalsIgnoreCase("onestream")) {
                popup_menu_items.add(context.getString(R.string.channel_reporting));
            }
        }

        // Close is always appended last. It has no branch of its own, so its click only reaches
        // the final dismiss.
        popup_menu_items.add(context.getString(R.string.popup_close));

        PopupMenuAdapter popupMenuAdapter = new PopupMenuAdapter(context, popup_menu_items, new PopupMenuAdapter.PopupMenuListener() {
            @Override
            public void onItemClick(PopupMenuAdapter.PopupMenuViewHolder popupMenuViewHolder, int position) {
                String clickText = popup_menu_items.get(position);
                ConnectionInfoModel connectionInfoModel = null;
                String playUrl = null;
                // A stream id that already holds a full http URL is played as is. In that case
                // connectionInfoModel stays null, so the recording and cast branches, which need
                // both values, do nothing for such channels.
                if (channel.getStream_id().contains("http")) {
                    playUrl = channel.getStream_id();
                } else {
                    if (getContext(ChannelAdapter.this) instanceof LiveTVActivity) {
                        connectionInfoModel = ((LiveTVActivity) getContext(ChannelAdapter.this)).connectionInfo;
                    } else if (getContext(ChannelAdapter.this) instanceof UniversalSearchHistoryLiveActivity) {
                        connectionInfoModel = ((UniversalSearchHistoryLiveActivity) getContext(ChannelAdapter.this)).connectionInfo;
                    }
                    if (connectionInfoModel != null) {
                        // Otherwise the URL is built from the host activity's connection as a live
                        // m3u8 stream, with the channel's TS and m3u8 links passed along.
                        playUrl = CommonMethods.buildStreamUrl(getContext(ChannelAdapter.this),connectionInfoModel, "live", channel.getStream_id(),
                                "m3u8", channel.getLinkTS(), channel.getLinkM3u8());
                    }
                }
                if (!clickText.equals(getContext(ChannelAdapter.this).getString(R.string.longpressed_popup_play))) {
                    if (clickText.equals(getContext(ChannelAdapter.this).getString(R.string.dialog_start_recording))) {
                        if ((playUrl != null) && (connectionInfoModel != null)) {
                            recordChannel(channel, channel.getName(), playUrl, connectionInfoModel, getContext(ChannelAdapter.this));
                        }
                    } else if (clickText.equals(getContext(ChannelAdapter.this).getString(R.string.str_remove_from_favourite))) {
                        updateFavouriteFromMenu(ChannelAdapter.this, "remove", channel, channelViewHolder, index);
                    } else if (clickText.equals(getContext(ChannelAdapter.this).getString(R.string.str_add_to_favourite))) {
                        updateFavouriteFromMenu(ChannelAdapter.this, "add", channel, channelViewHolder, index);
                    } else if (!(clickText.equals(RequestNames.OPTION_PLAY) || clickText.contains(".") || clickText.equals(RequestNames.OPTION_PLAY_ALT) || clickText.equals(RequestNames.OPTION_PLAY_ALT2))) {
                        if (clickText.equals(getContext(ChannelAdapter.this).getString(R.string.longpressed_popup_play_with_cast))) {
                            if ((playUrl != null) && (connectionInfoModel != null)) {
                                CommonMethods.castChannel(getContext(ChannelAdapter.this),connectionInfoModel, channel);
                            }
                        } else if (clickText.equals(getContext(ChannelAdapter.this).getString(R.string.longpressed_popup_remove_from_recent))) {
                            setRecent(ChannelAdapter.this, channel, index);
                        } else if (clickText.equals(getContext(ChannelAdapter.this).getString(R.string.str_cloud_time_shift))) {
                            if (getContext(ChannelAdapter.this)  instanceof LiveTVActivity && connectionInfoModel != null) {
                                // Routed through playWithPluginCheck, which either plays catch-up
                                // in the built-in or saved player, or hands the timeshift URL to
                                // the plugin.
                                startCloudTimeShift(ChannelAdapter.this,connectionInfoModel, mediaModel);
                            }
                        } else if (clickText.equals(getContext(ChannelAdapter.this).getString(R.string.str_cloud_catchup))) {
                            if (getContext(ChannelAdapter.this) instanceof LiveTVActivity) {
                                // The static flag is set before the fragment switch so the live TV
                                // activity can tell this request apart from an ordinary fragment
                                // change.
                                LiveTVActivity.cloudCatchupRequested = true;
                                ((LiveTVActivity) getContext(ChannelAdapter.this)).showFragment(1);
                            }
                        } else if (clickText.equals(getContext(ChannelAdapter.this).getString(R.string.str_default_channel))) {
                            setDefaultPlay(ChannelAdapter.this, channel);
                        } else if (clickText.equals(getContext(ChannelAdapter.this).getString(R.string.str_addarchive))) {
                            setArchive(ChannelAdapter.this, "add", channel, channelViewHolder, index, mediaModel);
                        } else if (clickText.equals(getContext(ChannelAdapter.this).getString(R.string.str_removearchive))) {
                            setArchive(ChannelAdapter.this, "remove", channel, channelViewHolder, index, mediaModel);
                        } else if (clickText.equals(getContext(ChannelAdapter.this).getString(R.string.channel_reporting))) {
                            // The popup is dismissed before the report dialog opens. The check on
                            // isDestroyed keeps the dialog from attaching to a finished activity,
                            // and the general dismiss below runs again afterwards.
                            popupWindow.dismiss();
                            if (connectionInfoModel != null && !((Activity) getContext(ChannelAdapter.this)).isDestroyed()) {
                                new ReportUtils().showChannelReportDialog(channel, connectionInfoModel, getContext(ChannelAdapter.this));
                            } else {
                                Toast.makeText(MyApplication.getContext(), "" + MyApplication.getContext().getResources().getString(R.string.str_error_unknown), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Log.e(LOG_TAG, "onClick: clickText:" + clickText);
                        if (getListener(ChannelAdapter.this) != null) {
                            if (clickText.equals(RequestNames.OPTION_PLAY) || clickText.equals(RequestNames.OPTION_PLAY_ALT) || clickText.equals(RequestNames.OPTION_PLAY_ALT2)) {
                                getListener(ChannelAdapter.this).onMenuItemSelected(channelViewHolder, channel, index, clickText, false);
                            }
                            else {
                                getListener(ChannelAdapter.this).onMenuItemSelected(channelViewHolder, channel, index, clickText, true);
                            }
                        }
                    }
                }
                // Every click closes the popup, including clicks whose branch did nothing.
                popupWindow.dismiss();
            }
        });

        recyclerView.setAdapter(popupMenuAdapter);
        // The popup drops down from the long-pressed row with no offset.
        if (popupWindow != null && view != null ){
            popupWindow.showAsDropDown(view, 0, 0);
        }
    }

    public static void launchPluginSettings(ChannelAdapter adapter, ConnectionInfoModel connectionInfoModel) {
        adapter.openPluginSettings(connectionInfoModel);
    }

    /**
     * Static entry for cloud time shift, which depends on whether the plugin is installed.
     */
    public static void startCloudTimeShift(ChannelAdapter channelAdapter, ConnectionInfoModel connectionInfoModel, BaseModel mediaModel) {
        channelAdapter.playWithPluginCheck(connectionInfoModel, mediaModel);
    }

    public static void setRecent(ChannelAdapter channelAdapter, LiveChannelModel channel, int index) {
        channelAdapter.addToRecent(channel, index);
    }

    @SuppressLint("StaticFieldLeak")
    private void addToRecent(final LiveChannelModel channel, final int index) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... params) {
                PlaylistRepository.initInstance(getContext(ChannelAdapter.this)).deleteHistoryByStream(channel.getConnection_id(), channel.getStream_id(), "live");
                return null;
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);
                if (getListener(ChannelAdapter.this)  != null) {
                    Log.e(LOG_TAG, "onPostExecute: lis not null ");
                    getListener(ChannelAdapter.this).onRecentAdded(index);
                } else {
                    Log.e(LOG_TAG, "onPostExecute: lis  null ");
                }
            }
        }.execute();
    }

    public static void setArchive(ChannelAdapter adapter, String action, LiveChannelModel channel, ChannelViewHolder channelViewHolder, int index, BaseModel mediaModel) {
        adapter.setArchive(action, channel, channelViewHolder, index, mediaModel);
    }

    @SuppressLint("StaticFieldLeak")
    public final void setArchive(final String action,final LiveChannelModel channel, final ChannelAdapter.ChannelViewHolder channelViewHolder,final int index, final BaseModel mediaModel) {
        new BackgroundTask<Void, Void>() {

            LiveChannelWithEpgModel liveTVModel = null;

            @Override
            public Void process(Void... params) {
                if (action.equalsIgnoreCase("add")) {
                    Log.e(LOG_TAG, "doInBackground: liveChannelModel" + String.valueOf(channel));
                    PlaylistRepository.initInstance(getContext(ChannelAdapter.this)).setLiveFavouriteNames(channel.getConnection_id(), channel.getStream_id(), true,channel.getName());
                    channel.setChannelarchive(true);
                } else {
                    PlaylistRepository.initInstance(getContext(ChannelAdapter.this)).setLiveFavouriteNames(channel.getConnection_id(), channel.getStream_id(), false,channel.getName());
                    channel.setChannelarchive(false);
                }

                if (mediaModel != null) {
                    if (LiveTVActivity.isEpgChannel(mediaModel)) {
                        liveTVModel = (LiveChannelWithEpgModel) mediaModel;
                    } else {
                        LiveChannelModel liveChannelModel = (LiveChannelModel) mediaModel;
                        Log.e(LOG_TAG, "setLiveTVInfoBar: liveTVModel" + liveChannelModel.toString());
                        liveTVModel = new LiveChannelWithEpgModel();
                        liveTVModel.setLiveTVModel(liveChannelModel);
                        liveTVModel.setEpgDes_list(PlaylistRepository.initInstance(getContext(ChannelAdapter.this)).getEpgDescriptionsInRange(liveChannelModel.getEpg_channel_id(), -1L, -1L));
                    }
                }

                return null;
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);
                if (liveTVModel != null) {
                    if (action.equalsIgnoreCase("add")) {
                        ChannelViewHolder.getArchiveIcon(channelViewHolder).setVisibility(View.VISIBLE);
                        liveTVModel.getLiveTVModel().setChannelarchive(true);
                        // The original mediaModel, not the wrapper built for plain channels, is
                        // written back at the index before the row is rebound.
                        getChannels(ChannelAdapter.this).set(index, mediaModel);
                        notifyItemChanged(index);
                    } else {
                        liveTVModel.getLiveTVModel().setChannelarchive(false);
                        getChannels(ChannelAdapter.this).set(index, mediaModel);
                        ChannelViewHolder.getArchiveIcon(channelViewHolder).setVisibility(View.GONE);
                        notifyItemChanged(index);
                    }
                }
            }
        }.execute();
    }


    @SuppressLint("StaticFieldLeak")
    public void playCatchup(final ConnectionInfoModel connectionInfoModel, final BaseModel mediaModel, final String plugin_name) {
        new BackgroundTask<Void, Void>() {
            XstreamUserInfoModel xstreamUserInfoModel;
            LiveChannelWithEpgModel liveTVModel = null;

            String finalUrl = null;

            @Override
            public void onStart2() {
                super.onStart2();
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);
                if (liveTVModel != null && xstreamUserInfoModel != null) {
                    Log.e(LOG_TAG, "onPostExecute: playCatchupMedia 1");
                    LiveChannelModel live = liveTVModel.getLiveTVModel();
                    if (liveTVModel.getEpg_list() != null && liveTVModel.getEpg_list().size() > 0) {
                        Log.e(LOG_TAG, "onPostExecute: playCatchupMedia 2");
                        boolean isCatchUpAvailable = false;
                        for (int m = 0; m < liveTVModel.getEpg_list().size(); m++) {
                            Log.e(LOG_TAG, "onPostExecute: playCatchupMedia 3");
                            EPGModel epgModel = liveTVModel.getEpg_list().get(m);
                            // The first guide entry that has not yet ended is used. Example: at
                            // 10:30, entries ending at 10:00 and 11:00 select the second. The flag
                            // blocks any later match, although the loop keeps running.
                            if (epgModel.getEnd_time() > System.currentTimeMillis()) {
                                Log.e(LOG_TAG, "onPostExecute: playCatchupMedia 4");
                                if (!isCatchUpAvailable) {
                                    isCatchUpAvailable = true;

                                    long start_milli = epgModel.getStart_time();
                                    long end_milli = epgModel.getEnd_time();
                                    if (start_milli != -1 && end_milli != -1) {
                                        // Duration is in whole minutes. Example: a start of 10:00
                                        // and an end of 11:30 give 5,400,000 ms, divided by
                                        // 60,000, which is 90.
                                        long catchUpTime = (end_milli - start_milli) / (1000 * 60);
                                        String startingTime = UtilMethods.formatTime(start_milli, xstreamUserInfoModel.getTimezone());
                                        UtilMethods.logValue("catchplay12_start_milli", String.valueOf(start_milli));
                                        UtilMethods.logValue("catchplay12_getProgramme_title", String.valueOf(epgModel.getProgramme_title()));
                                        UtilMethods.logValue("catchplay12_duration", String.valueOf(catchUpTime));
                                        UtilMethods.logValue("catchplay12_startTime", String.valueOf(startingTime));

                                        String whatPlayer = MyApplication.getInstance().getPrefManager().getPlayerType();
                                        if (connectionInfoModel != null) {
                                            Log.e(LOG_TAG, "onPostExecute: 123"+whatPlayer);
                                            // The username and password are URI-encoded, while the
                                            // stream id and the start, formatted in the account
                                            // user's time zone, are appended as they are.
                                            finalUrl = connectionInfoModel.getDomain_url() +
                                                    "/streaming/timeshift.php?username=" + Uri.encode(connectionInfoModel.getUsername()) +
                                                    "&password=" + Uri.encode(connectionInfoModel.getPassword()) +
                                                    "&stream=" + live.getStream_id() +
                                                    "&start=" + startingTime +
                                                    "&duration=" + catchUpTime;

                                            Log.e(LOG_TAG, "onPostExecute: playCatchupMedia else 7");
                                            playExternal(ChannelAdapter.this, finalUrl, plugin_name);
                                        } else {
                                            Log.e(LOG_TAG, "onPostExecute: playCatchupMedia else 6");
                                        }
                                    } else {
                                        Log.e(LOG_TAG, "onPostExecute: playCatchupMedia else 5");
                                    }
                                } else {
                                    Log.e(LOG_TAG, "onPostExecute: playCatchupMedia else 4");
                                }
                            } else {
                                Log.e(LOG_TAG, "onPostExecute: playCatchupMedia else 3");
                            }
                        }
                    } else {
                        Log.e(LOG_TAG, "onPostExecute: playCatchupMedia else 2");
                    }
                } else {
                    Log.e(LOG_TAG, "onPostExecute: playCatchupMedia else 1");
                }
            }

            @Override
            public Void process(Void... params) {
                // When parent profiles are enabled, the user is looked up by the parent profile
                // id; otherwise by the connection's uid. Every caller checks connectionInfoModel
                // for null before starting this task.
                if (CommonMethods.isParentProfileEnabled(getRemoteConfig(ChannelAdapter.this))) {
                    xstreamUserInfoModel = PlaylistRepository.initInstance(getContext(ChannelAdapter.this))
                            .getXstreamUser(connectionInfoModel.getParent_profile_id());
                } else {
                    xstreamUserInfoModel = PlaylistRepository.initInstance(getContext(ChannelAdapter.this))
                            .getXstreamUser(connectionInfoModel.getUid());
                }
                UtilMethods.logValue("catchplay12_xstreamUserInfoModel", String.valueOf(xstreamUserInfoModel));
                if (mediaModel != null) {
                    if (LiveTVActivity.isEpgChannel(mediaModel)) {
                        liveTVModel = (LiveChannelWithEpgModel) mediaModel;
                    } else {
                        LiveChannelModel liveChannelModel = (LiveChannelModel) mediaModel;
                        Log.e(LOG_TAG, "setLiveTVInfoBar: liveTVModel" + liveChannelModel.toString());
                        liveTVModel = new LiveChannelWithEpgModel();
                        liveTVModel.setLiveTVModel(liveChannelModel);
                        liveTVModel.setEpgDes_list(PlaylistRepository.initInstance(getContext(ChannelAdapter.this)).getEpgDescriptionsInRange(liveChannelModel.getEpg_channel_id(), -1L, -1L));
                    }
                }

                return null;
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    public void playCatchupMedia(final ConnectionInfoModel connectionInfoModel, final BaseModel mediaModel) {
        new BackgroundTask<Void, Void>() {
            XstreamUserInfoModel xstreamUserInfoModel;
            LiveChannelWithEpgModel liveTVModel = null;

            String finalUrl = null;

            @Override
            public void onStart2() {
                super.onStart2();
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);
                if (liveTVModel != null && xstreamUserInfoModel != null) {
                    Log.e(LOG_TAG, "onPostExecute: playCatchupMedia 1");
                    LiveChannelModel live = liveTVModel.getLiveTVModel();
                    if (liveTVModel.getEpg_list() != null && liveTVModel.getEpg_list().size() > 0) {
                        Log.e(LOG_TAG, "onPostExecute: playCatchupMedia 2");
                        boolean isCatchUpAvailable = false;
                        for (int m = 0; m < liveTVModel.getEpg_list().size(); m++) {
                            Log.e(LOG_TAG, "onPostExecute: playCatchupMedia 3");
                            EPGModel epgModel = liveTVModel.getEpg_list().get(m);
                            if (epgModel.getEnd_time() > System.currentTimeMillis()) {
                                Log.e(LOG_TAG, "onPostExecute: playCatchupMedia 4");
                                if (!isCatchUpAvailable) {
                                    isCatchUpAvailable = true;

                                    long start_milli = epgModel.getStart_time();
                                    long end_milli = epgModel.getEnd_time();
                                    if (start_milli != -1 && end_milli != -1) {
                                        long catchUpTime = (end_milli - start_milli) / (1000 * 60);
                                        String startingTime = UtilMethods.formatTime(start_milli, xstreamUserInfoModel.getTimezone());
                                        UtilMethods.logValue("catchplay12_start_milli", String.valueOf(start_milli));
                                        UtilMethods.logValue("catchplay12_getProgramme_title", String.valueOf(epgModel.getProgramme_title()));
                                        UtilMethods.logValue("catchplay12_duration", String.valueOf(catchUpTime));
                                        UtilMethods.logValue("catchplay12_startTime", String.valueOf(startingTime));

                                        String whatPlayer = MyApplication.getInstance().getPrefManager().getPlayerType();
                                        if (connectionInfoModel != null) {
                                            Log.e(LOG_TAG, "onPostExecute: 123"+whatPlayer);
                                            finalUrl = connectionInfoModel.getDomain_url() +
                                                    "/streaming/timeshift.php?username=" + Uri.encode(connectionInfoModel.getUsername()) +
                                                    "&password=" + Uri.encode(connectionInfoModel.getPassword()) +
                                                    "&stream=" + live.getStream_id() +
                                                    "&start=" + startingTime +
                                                    "&duration=" + catchUpTime;

                                            // Any saved player value other than the three built-in
                                            // play options is treated as an external player's
                                            // package name.
                                            if (!whatPlayer.equals(RequestNames.OPTION_PLAY) && !whatPlayer.equals(RequestNames.OPTION_PLAY_ALT) && !whatPlayer.equals(RequestNames.OPTION_PLAY_ALT2)) {
                                                Log.e(LOG_TAG, "onPostExecute: playCatchupMedia else 7");
                                                playExternal(ChannelAdapter.this, finalUrl, whatPlayer);
                                            } else {
                                                // Built-in player
                                                UtilMethods.logValue("catchplay12_url", String.valueOf(finalUrl));
                                                PlayerModel playerModel = new PlayerModel();
                                                playerModel.setMedia_name(live.getName());
                                                playerModel.setMedia_url(finalUrl);
                                                playerModel.setWhat(whatPlayer);
                                                playerModel.setUser_agent(live.getUser_agent());
                                                Intent intent = new Intent(getContext(ChannelAdapter.this), VideoPlayerActivity.class);
                                                intent.putExtra("player_model", playerModel);
                                                intent.putExtra("whatfrom", "catchup");
                                                Bundle bundle = new Bundle();
                                                // The connection travels as JSON inside a bundle
                                                // under "connectionInfoModel1", alongside the player
                                                // model, the "catchup" origin tag and the stream id.
                                                bundle.putString("connectionInfoModel1", new Gson().toJson(connectionInfoModel));
                                                intent.putExtra("bundledata", bundle);
                                                intent.putExtra("Stream_ids", live.getStream_id());
                                                getContext(ChannelAdapter.this).startActivity(intent);
                                            }
                                        } else {
                                            Log.e(LOG_TAG, "onPostExecute: playCatchupMedia else 6");
                                        }
                                    } else {
                                        Log.e(LOG_TAG, "onPostExecute: playCatchupMedia else 5");
                                    }
                                } else {
                                    Log.e(LOG_TAG, "onPostExecute: playCatchupMedia else 4");
                                }
                            } else {
                                Log.e(LOG_TAG, "onPostExecute: playCatchupMedia else 3");
                            }
                        }
                    } else {
                        Log.e(LOG_TAG, "onPostExecute: playCatchupMedia else 2");
                    }
                } else {
                    Log.e(LOG_TAG, "onPostExecute: playCatchupMedia else 1");
                }
            }

            @Override
            public Void process(Void... params) {
                if (CommonMethods.isParentProfileEnabled(getRemoteConfig(ChannelAdapter.this))) {
                    xstreamUserInfoModel = PlaylistRepository.initInstance(getContext(ChannelAdapter.this))
                            .getXstreamUser(connectionInfoModel.getParent_profile_id());
                } else {
                    xstreamUserInfoModel = PlaylistRepository.initInstance(getContext(ChannelAdapter.this))
                            .getXstreamUser(connectionInfoModel.getUid());
                }
                UtilMethods.logValue("catchplay12_xstreamUserInfoModel", String.valueOf(xstreamUserInfoModel));
                if (mediaModel != null) {
                    if (LiveTVActivity.isEpgChannel(mediaModel)) {
                        liveTVModel = (LiveChannelWithEpgModel) mediaModel;
                    } else {
                        LiveChannelModel liveChannelModel = (LiveChannelModel) mediaModel;
                        Log.e(LOG_TAG, "setLiveTVInfoBar: liveTVModel" + liveChannelModel.toString());
                        liveTVModel = new LiveChannelWithEpgModel();
                        liveTVModel.setLiveTVModel(liveChannelModel);
                        liveTVModel.setEpgDes_list(PlaylistRepository.initInstance(getContext(ChannelAdapter.this)).getEpgDescriptionsInRange(liveChannelModel.getEpg_channel_id(), -1L, -1L));
                    }
                }

                return null;
            }
        }.execute();
    }

    /**
     * A null URL is skipped silently. Otherwise the named package is asked to open the URL.
     */
    private void playOnExternalPlayer(String url, String external_player) {
        Log.e(LOG_TAG, "playOnExternalPlayer: player:" + external_player);
        if (url != null) {
            CommonMethods.openExternalPlayer(context, external_player, url);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void showLongPressMenu(final View v, final ChannelAdapter.ChannelViewHolder channelViewHolder, final LiveChannelModel channel, final BaseModel mediaModel, final int index) {
        new BackgroundTask<Void, Void>() {

            List<ExternalPlayerModel> externalPlayerModelList;

            @Override
            public void onResult(Void result) {
                super.onResult(result);
                showPopupAfterLoad(ChannelAdapter.this,v, externalPlayerModelList, channelViewHolder, mediaModel, channel, index);

            }

            @Override
            public Void process(Void... params) {
                externalPlayerModelList = PlaylistRepository.initInstance(getContext(ChannelAdapter.this)).getExternalPlayerList();
                return null;
            }
        }.execute();
    }

    public static void showPopupAfterLoad(ChannelAdapter channelAdapter, View view, List<ExternalPlayerModel> externalPlayerModelList, ChannelViewHolder channelViewHolder, BaseModel mediaModel, LiveChannelModel channel, int index) {
        channelAdapter.buildPopupMenu(view, externalPlayerModelList, channelViewHolder, mediaModel, channel, index);

    }

    /**
     * Replaces one element of the shared list and rebinds only that row.
     */
    public void replaceItem(BaseModel selectedItem, int index) {
        this.channels.set(index, selectedItem);
        notifyItemChanged(index);

    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    /**
     * mContext must be non-null, since its class is logged first. The current recordings set is
     * copied into a new list here, so recordings that start later show no catch-up icon until a
     * new adapter is made.
     */
    public ChannelAdapter(Context mContext, List<BaseModel> mList, BaseModel currentPlayingChannel, boolean fromClassic, ChannelActionListener listener, ConnectionInfoModel connectionInfoModel) {
        Log.e(LOG_TAG, "ClassicChannelAdapter: called:" + String.valueOf(mContext.getClass()));
        this.context = mContext;
        this.channels = mList;
        this.listener = listener;
        this.fromClassic = fromClassic;
        this.currentPlayingChannel = currentPlayingChannel;
        this.inflater = LayoutInflater.from(mContext);
        Set<String> recordingSet = MyApplication.getInstance().getPrefManager().getCurrentRecordings();
        this.recordingNames = new ArrayList<>(recordingSet);
        UtilMethods.logValue("currentRecording123_", Arrays.toString(new List[]{recordingNames}));
        this.connectionInfo = connectionInfoModel;
    }

    public static void setCurrentPlayingChannel(ChannelAdapter channelAdapter, BaseModel item) {
        channelAdapter.currentPlayingChannel = item;
    }

    /**
     * Same flow as recordChannel for the 24/7 channel model: chooser, path probe and recording
     * dialog, or the settings screen when the plugin is missing.
     */
    public static void recordChannel247(LiveChannelModel247 liveChannelModel, String channelName, String streamUrl, ConnectionInfoModel connectionInfoModel, Context mContext) {
        boolean isPackageInstalled = CommonMethods.isPackageInstalled(mContext,AppConstants.RECORDING_PLUGIN_PACKAGE);
        if (isPackageInstalled){
            showShareChooser(mContext);
            if (streamUrl != null) {
                if (!MyApplication.getInstance().getPrefManager().getRecordPath().contains("emulated")) {
                    if (!checkExternalStorageWritable(mContext)) {
                        MyApplication.getInstance().getPrefManager().setRecordPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" +
                                mContext.getString(R.string.defaultrecordpath));
                        CommonMethods.showRecordingDialog(mContext, liveChannelModel, channelName, streamUrl, connectionInfoModel);
                    } else {
                        CommonMethods.showRecordingDialog(mContext, liveChannelModel, channelName, streamUrl, connectionInfoModel);
                    }
                } else {
                    CommonMethods.showRecordingDialog(mContext, liveChannelModel, channelName, streamUrl, connectionInfoModel);
                }
            } else {
                Toast.makeText(mContext, "Url null", Toast.LENGTH_LONG).show();
            }
        }
        else {
            Intent intent = new Intent(mContext, SettingsFragmentActivity.class);
            intent.putExtra("req_name", RequestNames.PLUGIN_SETTINGS_REQUEST);
            intent.putExtra("req_tag", 12);
            intent.putExtra("connectionInfoModel", connectionInfoModel);
            intent.putExtra("reqfor", "Recording Plugin");
            mContext.startActivity(intent);
        }
    }

    /**
     * Static entry that lets the catch-up tasks reach the private external-player call.
     */
    public static void playExternal(ChannelAdapter adapter, String playPath, String reqfor) {
        adapter.playOnExternalPlayer(playPath, reqfor);
    }

    /**
     * Static entry from the popup. action "add" marks the channel as a favourite, and any other
     * value removes it.
     */
    public static void updateFavouriteFromMenu(ChannelAdapter adapter, String action, LiveChannelModel channel, ChannelViewHolder channelViewHolder, int pos) {
        adapter.updateFavourite(action, channel, channelViewHolder, pos);
    }

    /**
     * popupWindow is static, so this closes a menu opened by any adapter instance.
     */
    public void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void showCurrentEpg(final LiveChannelWithEpgModel channel, final ChannelViewHolder channelViewHolder) {
        new BackgroundTask<Void, Void>() {
            EPGModel currentEpg;

            @Override
            public Void process(Void... params) {
                if (channel.getEpg_list() != null) {
                    for (int i = 0; i < channel.getEpg_list().size(); i++) {
                        EPGModel epgModel = channel.getEpg_list().get(i);
                        if (epgModel.getEnd_time() > System.currentTimeMillis()) {
                            this.currentEpg = epgModel;
                            return null;
                        }
                    }
                }
                return null;
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);
                // Identity check against the holder's current wrapper. A late result for a channel
                // the holder no longer shows is dropped.
                if (channelViewHolder.boundEpg != channel) {
                    return;
                }
                if (this.currentEpg != null) {
                    ChannelViewHolder.getEpgText(channelViewHolder).setText(this.currentEpg.getProgramme_title());
                    if ((getContext(ChannelAdapter.this) instanceof LiveTVActivity) && (((LiveTVActivity)getContext(ChannelAdapter.this)).currentFragment instanceof LiveFullScreenFragment)) {
                        ChannelViewHolder.getEpgText(channelViewHolder).setVisibility(View.VISIBLE);
                    } else {
                        ChannelViewHolder.getEpgText(channelViewHolder).setVisibility(View.GONE);
                    }

                    if (isFromClassic(ChannelAdapter.this)) {
                        long start = this.currentEpg.getStart_time();
                        long timeRange = this.currentEpg.getEnd_time() - start;
                        long difference = System.currentTimeMillis() - start;
                        ChannelViewHolder.getEpgProgressBar(channelViewHolder).setMax((int) timeRange);
                        ChannelViewHolder.getEpgProgressBar(channelViewHolder).setProgress((int) difference);
                        ChannelViewHolder.getEpgDetailLayout(channelViewHolder).setVisibility(View.VISIBLE);
                    }
                } else {
                    // With no current or future entry, both EPG views are hidden rather than left
                    // showing old text.
                    ChannelViewHolder.getEpgDetailLayout(channelViewHolder).setVisibility(View.GONE);
                    ChannelViewHolder.getEpgText(channelViewHolder).setVisibility(View.GONE);
                }
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    public final void updateFavourite(final String action, final LiveChannelModel channel, final ChannelViewHolder channelViewHolder, final int pos) {
        new BackgroundTask<Void, Void>() {

            @Override
            public Void process(Void... params) {
                if (action.equalsIgnoreCase("add")) {
                    Log.e(LOG_TAG, "doInBackground: liveChannelModel" + String.valueOf(channel));
                    PlaylistRepository.initInstance(getContext(ChannelAdapter.this)).setLiveFavouriteNames2(channel.getConnection_id(), channel.getStream_id(), true,channel.getName());
                    channel.setFavourite(true);
                } else {
                    PlaylistRepository.initInstance(getContext(ChannelAdapter.this)).setLiveFavouriteNames2(channel.getConnection_id(), channel.getStream_id(), false,channel.getName());
                    channel.setFavourite(false);
                }
                return null;
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);
                // An EPG wrapper already at this position is kept; only plain entries are replaced
                // with the updated channel.
                if (!LiveTVActivity.isEpgChannel((BaseModel) getChannels(ChannelAdapter.this).get(pos))) {
                    getChannels(ChannelAdapter.this).set(pos, channel);
                }
                if (action.equalsIgnoreCase("add")) {
                    ChannelViewHolder.getFavouriteIcon(channelViewHolder).setVisibility(View.VISIBLE);
                } else {
                    ChannelViewHolder.getFavouriteIcon(channelViewHolder).setVisibility(View.GONE);
                }

                if (getListener(ChannelAdapter.this)  != null) {
                    getListener(ChannelAdapter.this).onFavouriteChanged(pos);
                }

                if (getListener(ChannelAdapter.this)  != null && !action.equalsIgnoreCase("add")) {
                    Log.e(LOG_TAG, "onPostExecute: lis not null ");
                    getListener(ChannelAdapter.this).onFavouriteRemoved(pos);
                } else {
                    Log.e(LOG_TAG, "onPostExecute: lis  null ");
                }

                EventBus.getDefault().post(new RefreshEvent());
            }
        }.execute();
        // The cloud sync starts right after the local task is scheduled, not after it finishes,
        // and only when cloud_recent_fav is exactly "true".
        if (remoteConfig != null && remoteConfig.getCloud_recent_fav() != null && remoteConfig.getCloud_recent_fav().equals("true")){
            sendFavouriteToServer(action.equalsIgnoreCase("add"),channel);
        }
    }

    /**
     * Looks up every row view once. Holders are marked non-recyclable, and since every position
     * also has its own view type, each row keeps its own holder.
     */
    public static class ChannelViewHolder extends RecyclerView.ViewHolder {
        public final TextView channelName;
        /**
         * The EPG wrapper last bound to this holder, or null for plain channels. showCurrentEpg
         * compares against it to discard stale results.
         */
        private LiveChannelWithEpgModel boundEpg;
        public final TextView currentEpgText;
        public final ProgressBar epgProgressBar;
        public final TextView numText;
        public final RelativeLayout epgDetailLayout;
        public final ImageView channelLogo;
        public final ImageView catchUpIcon;
        public final ImageView favouriteIcon;
        public final ImageView lockIcon;
        public final ImageView recordingIcon;
        public final ImageView archiveIcon;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            this.channelName = (TextView) itemView.findViewById(R.id.text_channel_name);
            this.currentEpgText = (TextView) itemView.findViewById(R.id.text_current_epg_programme);
            this.epgProgressBar = (ProgressBar) itemView.findViewById(R.id.progressBar_epg);
            this.numText = (TextView) itemView.findViewById(R.id.text_num);
            this.epgDetailLayout = (RelativeLayout) itemView.findViewById(R.id.relative_epg_detail);
            this.channelLogo = (ImageView) itemView.findViewById(R.id.channel_logo);
            this.catchUpIcon = (ImageView) itemView.findViewById(R.id.img_catch_up);
            this.favouriteIcon = (ImageView) itemView.findViewById(R.id.img_favourite);
            this.lockIcon = (ImageView) itemView.findViewById(R.id.img_lock);
            this.recordingIcon = (ImageView) itemView.findViewById(R.id.img_recording);
            this.archiveIcon = (ImageView) itemView.findViewById(R.id.img_archive);
            // Non-recyclable holders keep the delayed icon updates and async guide updates from
            // landing on a row reused for another channel.
            setIsRecyclable(false);
        }

        public static TextView getEpgText(ChannelAdapter.ChannelViewHolder channelViewHolder) {
            return channelViewHolder.currentEpgText;
        }

        public static TextView getNumText(ChannelAdapter.ChannelViewHolder channelViewHolder) {
            return channelViewHolder.numText;
        }

        public static ProgressBar getEpgProgressBar(ChannelAdapter.ChannelViewHolder channelViewHolder) {
            return channelViewHolder.epgProgressBar;
        }

        public static RelativeLayout getEpgDetailLayout(ChannelAdapter.ChannelViewHolder channelViewHolder) {
            return channelViewHolder.epgDetailLayout;
        }

        public static ImageView getChannelLogo(ChannelAdapter.ChannelViewHolder channelViewHolder) {
            return channelViewHolder.channelLogo;
        }

        public static ImageView getCatchUpIcon(ChannelAdapter.ChannelViewHolder channelViewHolder) {
            return channelViewHolder.catchUpIcon;
        }

        public static ImageView getRecordingIcon(ChannelAdapter.ChannelViewHolder channelViewHolder) {
            return channelViewHolder.recordingIcon;
        }

        public static ImageView getFavouriteIcon(ChannelAdapter.ChannelViewHolder channelViewHolder) {
            return channelViewHolder.favouriteIcon;
        }

        public static ImageView getLockIcon(ChannelAdapter.ChannelViewHolder channelViewHolder) {
            return channelViewHolder.lockIcon;
        }

        public static ImageView getArchiveIcon(ChannelAdapter.ChannelViewHolder channelViewHolder) {
            return channelViewHolder.archiveIcon;
        }

    }


    /**
     * Callbacks to the host screen. The positions are adapter indices captured when the row was
     * bound.
     */
    public interface ChannelActionListener {
        /**
         * channel is always the unwrapped LiveChannelModel, even when the list holds an EPG
         * wrapper.
         */
        void onChannelClick(RecyclerView.ViewHolder viewHolder, LiveChannelModel channel, int pos);

        void onFavouriteChanged(int pos);

        /**
         * Called after the channel's live history entry has been deleted, with the row index of
         * the removed item.
         */
        void onRecentAdded(int pos);


        /**
         * req is the chosen menu text. value is false for the three built-in play options and true
         * for an external player package name.
         */
        void onMenuItemSelected(RecyclerView.ViewHolder viewHolder, LiveChannelModel channel, int pos, String req, boolean value);

        /**
         * Called only when the favourite action is not "add", after onFavouriteChanged has already
         * been called.
         */
        void onFavouriteRemoved(int pos);
    }


}
