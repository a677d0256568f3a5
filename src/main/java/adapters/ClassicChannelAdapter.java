/*
 * Binds a list of live channels, each a plain LiveChannelModel or a LiveChannelWithEpgModel
 * wrapping one, into fixed-width cards that show number, name, logo, status icons and the current
 * programme with its progress. Taps, long presses and focus changes go to a ChannelActionListener
 * or to EventBus. A long press loads external players, then builds a popup whose localized labels
 * select favourite, archive, recording, catch-up, cast, report and default-channel actions.
 * Repository work runs in each BackgroundTask's process step and views change in its onResult
 * step. Favourite and default-channel changes can also be posted to a server through two
 * ApiCallback fields that read the shared currentChannel and addRequest fields.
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
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.quavetia.networking.ApiRequestTask;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.activities.SplashActivity;
import com.zalnotec.androidx.videoplayer.activities.UniversalSearchHistoryLiveActivity;
import com.zalnotec.androidx.videoplayer.activities.VideoPlayerActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.fragments.LiveFullScreenFragment;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.EPGModelDescription;
import com.zalnotec.androidx.videoplayer.models.ExternalPlayerModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.PlayerModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import androidx.annotation.NonNull;

import callbacks.ApiCallback;

import app.common.AppConstants;
import app.common.RequestNames;

import androidx.documentfile.provider.DocumentFile;

import org.greenrobot.eventbus.EventBus;

import events.ChannelFocusEvent;
import app.events.RefreshEvent;

import app.helper.CommonMethods;
import app.helper.DialogUtils;
import app.helper.RuntimePermissionHelper;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.BaseRequestOptions;

import androidx.annotation.Nullable;

import app.player.ReportUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * RecyclerView adapter whose rows are never shared between positions: getItemViewType gives each
 * position its own type and every holder is marked non-recyclable, so each row gets its own
 * inflated card.
 */
public class ClassicChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "ClassicChannelAdapter";
    public final int TYPE_CHANNEL = 1;
    public final int TYPE_EPG = 2;
    public LayoutInflater inflater;
    /**
     * Container whose measured width sets every card's width in resizeCard, so it must already be
     * measured when holders are created.
     */
    public View viewForLayout;
    /**
     * Only when true does onCreateViewHolder inflate a card layout and updateCurrentProgramme fill
     * the progress bar.
     */
    public boolean fromClassic;
    /**
     * Channel to highlight. Rows are matched to it by channel number, and a click replaces it only
     * if it was non-null.
     */
    public BaseModel currentPlaying;
    public ConnectionInfoModel connectionInfo;
    /**
     * May be null; every call on it is guarded by a null check.
     */
    public ChannelActionListener listener;
    /**
     * Entries are either LiveChannelModel or LiveChannelWithEpgModel, told apart by
     * LiveTVActivity.isEpgChannel. replaceItem, updateArchive and updateFavourite overwrite
     * entries in place.
     */
    public List<BaseModel> channelList;
    public Context context;
    /**
     * Item view that currently carries the selected state, kept so the next click can clear it
     * before marking the new row.
     */
    public View selectedView;
    /**
     * Static, so one popup is shared by every adapter instance, and opening a menu in any of them
     * first dismisses one opened by another.
     */
    public static PopupWindow popupWindow;
    /**
     * Position of the row that last gained focus. Losing focus does not reset it.
     */
    public int selectedPosition;
    /**
     * Read by favouriteCallback when it builds its form body to choose "add" or "del". Both
     * callbacks set it back to false on success or error.
     */
    public boolean addRequest = false;
    /**
     * Read once when the adapter is created. Later changes to the remote config are not seen by
     * this instance.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    /**
     * Copy of the stored recording names taken in the constructor. onBindViewHolder uses it to
     * decide whether the catch-up icon shows.
     */
    public List<String> recordingNames;

    /**
     * Sets no context, list or inflater, so the adapter can neither count nor bind rows until
     * those fields are assigned.
     */
    public ClassicChannelAdapter() {
    }

    /**
     * Stores the passed references and builds the inflater from the given context. The recording
     * names are read only here, so later recordings change the icons only after a new adapter is
     * created.
     */
    public ClassicChannelAdapter(Context mContext, List<BaseModel> mList, BaseModel currentPlayingChannel, boolean fromClassic, ChannelActionListener listener, ConnectionInfoModel connectionInfoModel, View viewForLayout) {

        Log.e(TAG, "ClassicChannelAdapter: called:" + mContext.getClass());
        this.context = mContext;
        this.channelList = mList;
        this.listener = listener;
        this.viewForLayout = viewForLayout;
        this.fromClassic = fromClassic;
        this.currentPlaying = currentPlayingChannel;
        inflater = LayoutInflater.from(mContext);

        // The preference set is copied into an ArrayList so the bind loop can walk it by index.
        Set aSet = MyApplication.getInstance().getPrefManager().getRecordingNames();
        recordingNames = new ArrayList<>(aSet);
        UtilMethods.writeLog("currentRecording123_", Arrays.toString(new List[]{recordingNames}));
        this.connectionInfo = connectionInfoModel;

    }

    /**
     * Tests write access to the storage-access tree URI saved in preferences by creating a
     * transport-stream test file there and deleting it. Returns true only when the file was
     * created and the delete step threw nothing. It returns false when no URL is saved, when the
     * tree cannot be resolved, when creation returns null, or when creation throws.
     */
    public static boolean isExternalStorageWritable(Context context) {
        String external_url = MyApplication.getInstance().getPrefManager().getExternalUrl();
        Log.e(TAG, "checkExternalStoragewritebleornot: external_url:" + external_url);
        if (external_url != null) {
            Log.e(TAG, "checkExternalStoragewritebleornot: external_url is not null");
            DocumentFile document = DocumentFile.fromTreeUri(context, Uri.parse(external_url));
            UtilMethods.writeLog("app1234_document", String.valueOf(document));
            UtilMethods.writeLog("app1234_external_url", external_url);
            // If the tree cannot be resolved to a document, the try block is skipped and the
            // method falls through to false.
            if (document != null)
                try {
                    // create a test file in the selected folder
                    DocumentFile apkFile = document.createFile("video/MP2T", "aaa");
                    UtilMethods.writeLog("app1234_apkFile", String.valueOf(apkFile));

                    // Success is judged by creation alone. Whether the probe file is actually
                    // removed does not change the result.
                    if (apkFile != null) {

                        Log.e("ClassicChannelAdapter", "onRequestPermissionsResult: file created");
                        try {
                            Log.e(TAG, "delete: 2");
                            DocumentFile file = apkFile;
                            Log.e(TAG, "delete: 3");
                            if (file != null && file.exists()) {
                                file.delete();
                            }
                            // Reached even if delete() returned false, because only a thrown
                            // exception counts as failure here.
                            return true;
                        } catch (Exception e) {
                            Log.e(TAG, "delete: 4 catch:" + e.getMessage());
                            return false;
                        }
                    } else {
                        Log.e("ClassicChannelAdapter", "onRequestPermissionsResult: file not created");
                    }

                    Log.e(TAG, "backgroundTask: apkfile is null");
                    return false;


                } catch (Exception e) {
                    Log.e(TAG, "onRequestPermissionsResult: catch:" + e.getMessage());
                    UtilMethods.writeLog("app1234_ee1111", String.valueOf(e));

                }
        }
        return false;


    }

    /**
     * Recording entry point for 24/7 channels. It is the same as startRecording but first checks
     * runtime storage permissions. The context is cast to Activity, so it must be one. If
     * checkAndRequest returns false, nothing else happens in this call, and the user has to start
     * the recording again after granting.
     */
    public static void startRecordingFor247(LiveChannelModel247 liveChannelModel, String movieName, String recordingUrl, ConnectionInfoModel mConnectionInfo, Context mContext) {
        // Without the recording plugin package, no recording is attempted. The settings screen
        // opens on its recording plugin page instead.
        if (CommonMethods.isAppInstalled(mContext, AppConstants.RECORDING_PLUGIN_PACKAGE)) {

            // The plugin is sent the app package and storage path before the URL is checked, so
            // this happens even when the URL turns out to be null.
            showShareChooser(mContext);

            if (recordingUrl != null) {
                if (RuntimePermissionHelper.getInstance((Activity) mContext).checkAndRequest(SplashActivity.storagePermissions)) {

                    // A storage path containing "emulated" is used as is. Any other path is probed
                    // with isExternalStorageWritable and, if unwritable, is reset to the default
                    // record folder under external storage before the dialog opens. For example,
                    // "/storage/emulated/0/Rec" goes straight to the dialog, while a
                    // removable-card path that fails the probe becomes the external storage
                    // directory + "/" + defaultrecordpath.
                    if (!(MyApplication.getInstance().getPrefManager().getStoragePath().contains("emulated"))) {
                        if (!isExternalStorageWritable(mContext)) {
                            MyApplication.getInstance().getPrefManager().setStoragePath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + mContext.getString(R.string.defaultrecordpath));
                            CommonMethods.showRecordingDialog(mContext, liveChannelModel, movieName, recordingUrl, mConnectionInfo);
                        } else {
                            CommonMethods.showRecordingDialog(mContext, liveChannelModel, movieName, recordingUrl, mConnectionInfo);
                        }
                    } else {
                        CommonMethods.showRecordingDialog(mContext, liveChannelModel, movieName, recordingUrl, mConnectionInfo);
                    }
                }
            } else {
                Toast.makeText(mContext, "Url null", Toast.LENGTH_LONG).show();
            }

        } else {
            // The extras tell SettingsFragmentActivity which page to open. launchPluginSettings
            // builds the same intent with a different reqfor label.
            Intent intent = new Intent(mContext, SettingsFragmentActivity.class);
            intent.putExtra("req_name", RequestNames.RECORDING_PLUGIN);
            intent.putExtra("req_tag", 12);
            intent.putExtra("connectionInfoModel", mConnectionInfo);
            intent.putExtra("reqfor", "Recording Plugin");
            mContext.startActivity(intent);

        }
    }

    /**
     * Same flow as startRecordingFor247 but for a plain LiveChannelModel and without the runtime
     * permission check.
     */
    public static void startRecording(LiveChannelModel liveChannelModel, String movieName, String recordingUrl, ConnectionInfoModel mConnectionInfo, Context mContext) {
        if (CommonMethods.isAppInstalled(mContext, AppConstants.RECORDING_PLUGIN_PACKAGE)) {

            showShareChooser(mContext);

            if (recordingUrl != null) {


                // Same storage-path decision as the 24/7 flow: a path containing "emulated" is
                // trusted, and any other path falls back to the default folder when the write
                // probe fails.
                if (!(MyApplication.getInstance().getPrefManager().getStoragePath().contains("emulated"))) {
                    if (!isExternalStorageWritable(mContext)) {
                        MyApplication.getInstance().getPrefManager().setStoragePath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + mContext.getString(R.string.defaultrecordpath));
                        CommonMethods.showRecordingDialog(mContext, liveChannelModel, movieName, recordingUrl, mConnectionInfo);
                    } else {
                        CommonMethods.showRecordingDialog(mContext, liveChannelModel, movieName, recordingUrl, mConnectionInfo);
                    }
                } else {
                    CommonMethods.showRecordingDialog(mContext, liveChannelModel, movieName, recordingUrl, mConnectionInfo);
                }

            } else {
                Toast.makeText(mContext, "Url null", Toast.LENGTH_LONG).show();
            }

        } else {
            Intent intent = new Intent(mContext, SettingsFragmentActivity.class);
            intent.putExtra("req_name", RequestNames.RECORDING_PLUGIN);
            intent.putExtra("req_tag", 12);
            intent.putExtra("connectionInfoModel", mConnectionInfo);
            intent.putExtra("reqfor", "Recording Plugin");
            mContext.startActivity(intent);

        }
    }

    @Override
    public int getItemCount() {
        return channelList.size();
    }

    /**
     * Ids equal positions, so an item moved to a new position also gets a new id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives every row a distinct view type. onCreateViewHolder ignores it,
     * and this is what keeps holders from being shared across positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Unwraps the channel, fills text and icons, starts two asynchronous lookups (recording
     * schedule and current programme), sets the highlight, and installs click, long-click and
     * focus listeners. The listeners capture the bind-time position.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holderBase, @SuppressLint("RecyclerView") final int position) {

        if (holderBase instanceof ChannelViewHolder) {
            final ChannelViewHolder holder = (ChannelViewHolder) holderBase;

            final LiveChannelWithEpgModel epgModel;
            final LiveChannelModel channel;
            // Wrapped entries give both the EPG model and its channel. For plain entries epgModel
            // stays null, which later hides the programme views.
            if (LiveTVActivity.isEpgChannel(channelList.get(position))) {
                epgModel = (LiveChannelWithEpgModel) channelList.get(position);
                channel = epgModel.getLiveTVModel();
            } else {
                epgModel = null;
                channel = (LiveChannelModel) channelList.get(position);
            }

            holder.channelName.setText(channel.getName());
            ChannelViewHolder.getChannelNum(holder).setText(String.valueOf(channel.getNum()));

            // The recording icon is set later, in the task's onResult, after the schedule lookup.
            updateRecordingIndicator(channel, holder);
            UtilMethods.writeLog("stream_icon123", String.valueOf(channel.getStream_icon()));
            // A logo is requested only when the icon string contains "http". Otherwise the
            // layout's own image stays in place.
            if (channel.getStream_icon() != null && channel.getStream_icon().contains("http")) {

                UtilMethods.writeLog("stream_icon123", String.valueOf(channel.getStream_icon()));
                // Placeholder and error use the same drawable, so a failed download looks the same
                // as a logo that is still loading.
                BaseRequestOptions<RequestOptions> options = new RequestOptions();
                options.placeholder(R.drawable.ic_smart_tv_svg);
                options.error(R.drawable.ic_smart_tv_svg);
                Log.e(TAG, "onBindViewHolder: mContext instance:" + context.getClass());
                Glide.with(context)
                        .load(channel.getStream_icon())
                        .apply(options)
                        .into(ChannelViewHolder.getChannelLogo(holder));
            }


            // Hidden first, then shown when any stored recording name contains the channel name as
            // a substring. For example, the name "Sports HD_rec1" shows the icon for "Sports HD"
            // and also for a channel named "Sports".
            ChannelViewHolder.getCatchUpIcon(holder).setVisibility(View.GONE);
            if (recordingNames.size() > 0) {
                for (int i = 0; i < recordingNames.size(); i++) {
                    if (recordingNames.get(i).contains(channel.getName())) {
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
            // Records which EPG model this holder now shows, so updateCurrentProgramme can drop a
            // result that arrives after the holder was bound to something else.
            holder.boundEpg = epgModel;
            if (epgModel != null) {
                updateCurrentProgramme(epgModel, holder);
            } else {
                ChannelViewHolder.getEpgDetail(holder).setVisibility(View.GONE);
                ChannelViewHolder.getEpgText(holder).setVisibility(View.GONE);
            }

            // Highlighting compares channel numbers, not objects, so every row sharing the playing
            // channel's number is marked selected. The last such row bound becomes selectedView.
            if (currentPlaying != null) {
                LiveChannelModel currentLiveChannelModel = (LiveTVActivity.isEpgChannel(currentPlaying)) ? ((LiveChannelWithEpgModel) currentPlaying).getLiveTVModel() : (LiveChannelModel) currentPlaying;
                if (currentLiveChannelModel.getNum() == channel.getNum()) {
                    holderBase.itemView.setSelected(true);
                    selectedView = holderBase.itemView;
                } else
                    holderBase.itemView.setSelected(false);
            } else {
                holderBase.itemView.setSelected(false);
            }

            // In LiveTVActivity during time-shift playback, a click only restarts the countdown
            // and stops there. Otherwise the highlight moves to this row and the listener is told.
            holderBase.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context instanceof LiveTVActivity) {
                        if (((LiveTVActivity) context).isPlaybackTimeShift()) {

                            ((LiveTVActivity) context).startCountdown();
                            return;
                        }
                    }
                    if (selectedView != null)
                        selectedView.setSelected(false);

                    selectedView = holderBase.itemView;
                    // Updated only when something was already playing. An adapter built with a
                    // null current channel keeps it null, so later binds highlight nothing.
                    if (currentPlaying != null)
                        currentPlaying = epgModel != null ? epgModel : channel;

                    selectedView.setSelected(true);

                    if (listener != null)
                        listener.onChannelSelected(holderBase, channel, position);

                }
            });
            holderBase.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Passes the list entry as it was at bind time, together with the unwrapped
                    // channel. Returning true consumes the press so no click follows.
                    showLongPressMenu(view, holder, channel, channelList.get(position), position);

                    return true;
                }
            });
            // Only focus gains do anything, via onItemFocusChanged.
            holderBase.itemView.setOnFocusChangeListener((view, b) -> onItemFocusChanged(position, channel, view, b));
        }
    }

    /**
     * Inflates the classic card only when fromClassic is set, then sizes it with resizeCard.
     * viewType is not used because each position already has its own type.
     */
    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = null;
        if (fromClassic)
            view = inflater.inflate(R.layout.cardview_channel_classic18, parent, false);

        resizeCard(view, viewForLayout);
        return new ChannelViewHolder(view);
    }

    /**
     * Saves the archive flag for the channel through the repository and sets it on the channel
     * object. When baseModel is a plain channel, it is wrapped, with its EPG descriptions loaded.
     * onResult changes the views only when that wrapper exists, so a null baseModel updates
     * storage but not the row.
     */
    @SuppressLint("StaticFieldLeak")
    public final void updateArchive(final String action, final LiveChannelModel channel, final ChannelViewHolder holder, final int position, BaseModel baseModel) {
        new BackgroundTask<Void, Void>() {
            LiveChannelWithEpgModel epgModel = null;

            @Override
            public Void process(Void... unused) {
                // Any action other than "add" (case-insensitive) is treated as removal.
                if (action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "doInBackground: liveChannelModel" + channel);
                    PlaylistRepository.initInstance(context).setLiveFavouriteNames(channel.getConnection_id(), channel.getStream_id(), true, channel.getName());
                    channel.setChannelarchive(true);
                } else {
                    PlaylistRepository.initInstance(context).setLiveFavouriteNames(channel.getConnection_id(), channel.getStream_id(), false, channel.getName());
                    channel.setChannelarchive(false);
                }

                if (baseModel != null) {
                    LiveChannelModel liveTVModel = null;
                    if (LiveTVActivity.isEpgChannel(baseModel)) {
                        epgModel = (LiveChannelWithEpgModel) baseModel;
                    } else {
                        liveTVModel = (LiveChannelModel) baseModel;
                        Log.e(TAG, "setLiveTVInfoBar: liveTVModel" + liveTVModel.toString());
                        epgModel = new LiveChannelWithEpgModel();
                        epgModel.setLiveTVModel(liveTVModel);
                        List<EPGModelDescription> epgModelList = PlaylistRepository.initInstance(context).getEpgDescriptionsInRange(liveTVModel.getEpg_channel_id(), -1, -1);
                        epgModel.setEpgDes_list(epgModelList);
                    }
                }
                return null;
            }

            @Override
            public void onResult(Void unused) {
                super.onResult(unused);
                // epgModel is set in process only when baseModel was non-null, so this check skips
                // the UI update in exactly that case.
                if (epgModel != null) {

                    if (action.equalsIgnoreCase("add")) {
                        ChannelViewHolder.getArchiveIcon(holder).setVisibility(View.VISIBLE);
                        epgModel.getLiveTVModel().setChannelarchive(true);
                        // Puts baseModel back in its slot and rebinds the row, so the icon is
                        // redrawn from the updated channel flag.
                        channelList.set(position, baseModel);
                        ClassicChannelAdapter.this.notifyItemChanged(position);

                    } else {
                        epgModel.getLiveTVModel().setChannelarchive(false);
                        channelList.set(position, baseModel);
                        ChannelViewHolder.getArchiveIcon(holder).setVisibility(View.GONE);
                        ClassicChannelAdapter.this.notifyItemChanged(position);
                    }
                }

            }
        }.execute();
    }

    /**
     * Lets callers swap the model at a position and rebind only that row. The position must lie
     * inside the current list.
     */
    public void replaceItem(BaseModel baseModel, int itemPos) {
        channelList.set(itemPos, baseModel);
        notifyItemChanged(itemPos);
    }

    /**
     * Plays catch-up with the user's default player. process fetches the Xtream user record (by
     * parent profile id when remote config is enabled, else by uid) and makes sure a
     * LiveChannelWithEpgModel exists. onResult takes the first programme in the EPG list whose end
     * time is still ahead, builds a timeshift URL from its start and length, and routes it to a
     * player.
     */
    @SuppressLint("StaticFieldLeak")
    public void playCatchup(final ConnectionInfoModel connection, final BaseModel baseModel) {

        new BackgroundTask<Void, Void>() {
            XstreamUserInfoModel userInfo;
            LiveChannelWithEpgModel epgModel = null;
            String catchupUrl = null;

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public Void process(Void... unused) {

                // The user record supplies the timezone used to format the start time. Without it,
                // onResult does nothing but log.
                if (CommonMethods.isRemoteEnabled(remoteConfig)) {
                    userInfo = PlaylistRepository.initInstance(context).getXstreamUser(connection.getParent_profile_id());
                } else {
                    userInfo = PlaylistRepository.initInstance(context).getXstreamUser(connection.getUid());
                }
                UtilMethods.writeLog("catchplay12_xstreamUserInfoModel", String.valueOf(userInfo));

                if (baseModel != null) {
                    LiveChannelModel liveTVModel = null;
                    if (LiveTVActivity.isEpgChannel(baseModel)) {
                        epgModel = (LiveChannelWithEpgModel) baseModel;
                    } else {
                        liveTVModel = (LiveChannelModel) baseModel;
                        Log.e(TAG, "setLiveTVInfoBar: liveTVModel" + liveTVModel.toString());
                        epgModel = new LiveChannelWithEpgModel();
                        epgModel.setLiveTVModel(liveTVModel);
                        List<EPGModelDescription> epgModelList = PlaylistRepository.initInstance(context).getEpgDescriptionsInRange(liveTVModel.getEpg_channel_id(), -1, -1);
                        epgModel.setEpgDes_list(epgModelList);
                    }
                }
                return null;
            }

            @Override
            public void onResult(Void unused) {
                super.onResult(unused);
                if (epgModel != null && userInfo != null) {
                    Log.e(TAG, "onPostExecute: playCatchupMedia 1");
                    int i = 0;
                    final LiveChannelModel liveTVModel = epgModel.getLiveTVModel();
                    // The counter i lets only the first not-yet-ended programme start playback.
                    // Later matches just log.
                    if (epgModel.getEpg_list() != null && epgModel.getEpg_list().size() > 0) {
                        Log.e(TAG, "onPostExecute: playCatchupMedia 2");
                        for (int j = 0; j < epgModel.getEpg_list().size(); j++) {
                            Log.e(TAG, "onPostExecute: playCatchupMedia 3");
                            final EPGModel programme = epgModel.getEpg_list().get(j);
                            if (programme.getEnd_time() > System.currentTimeMillis()) {
                                Log.e(TAG, "onPostExecute: playCatchupMedia 4");
                                if (i == 0) {
                                    i++;
                                    long start_milli = programme.getStart_time();
                                    long endTime = programme.getEnd_time();
                                    // A start or end time of -1 means no usable times, so nothing
                                    // plays.
                                    if (start_milli != -1 && endTime != -1) {
                                        // Length in whole minutes, truncated. For example, a start
                                        // at 10:00 and an end at 10:45:30 give 2,730,000 ms /
                                        // 60,000 = 45.
                                        long duration = (endTime - start_milli) / (60 * 1000);
                                        String startTime = UtilMethods.formatTime(start_milli, userInfo.getTimezone());
                                        UtilMethods.writeLog("catchplay12_start_milli", String.valueOf(start_milli));
                                        UtilMethods.writeLog("catchplay12_getProgramme_title", String.valueOf(programme.getProgramme_title()));
                                        UtilMethods.writeLog("catchplay12_duration", String.valueOf(duration));
                                        UtilMethods.writeLog("catchplay12_startTime", String.valueOf(startTime));
                                        String player = MyApplication.getInstance().getPrefManager().getDefaultPlayer();

                                        if (connection != null) {
                                            Log.e(TAG, "onPostExecute: 123" + player);
                                            // Query built on the connection's domain. Username and
                                            // password are percent-encoded with Uri.encode, and
                                            // the stream id, start and duration are appended as
                                            // they are.
                                            catchupUrl = connection.getDomain_url() + "" + "/streaming/timeshift.php?username=" + Uri.encode(connection.getUsername()) + "&password=" + Uri.encode(connection.getPassword()) + "&stream=" + (liveTVModel.getStream_id()) + "&start=" + startTime + "&duration=" + duration;

                                            // The three built-in player names open
                                            // VideoPlayerActivity, with the connection serialized
                                            // to JSON inside a bundle. Any other stored value is
                                            // treated as an external app's package name.
                                            if (player.equals(RequestNames.PLAYER_INTERNAL) || player.equals(RequestNames.PLAYER_EXTERNAL) || player.equals(RequestNames.PLAYER_CAST)) {
                                                PlayerModel playerModel = new PlayerModel();
                                                playerModel.setMedia_name(liveTVModel.getName());
                                                playerModel.setMedia_url(catchupUrl);
                                                playerModel.setWhat(player);
                                                playerModel.setUser_agent(liveTVModel.getUser_agent());
                                                Intent intent = new Intent(context, VideoPlayerActivity.class);
                                                intent.putExtra("player_model", playerModel);
                                                intent.putExtra("whatfrom", "catchup");
                                                Bundle bundle = new Bundle();
                                                bundle.putString("connectionInfoModel1", new Gson().toJson(connection));
                                                intent.putExtra("bundledata", bundle);
                                                intent.putExtra("Stream_ids", liveTVModel.getStream_id());
                                                context.startActivity(intent);
                                            } else {
                                                Log.e(TAG, "onPostExecute: playCatchupMedia else 7");
                                                playOnExternalPlayer(catchupUrl, player);
                                            }

                                        } else {
                                            Log.e(TAG, "onPostExecute: playCatchupMedia else 6");
                                        }

                                    } else {
                                        Log.e(TAG, "onPostExecute: playCatchupMedia else 5");
                                    }

                                } else {
                                    Log.e(TAG, "onPostExecute: playCatchupMedia else 4");
                                }

                            } else {
                                Log.e(TAG, "onPostExecute: playCatchupMedia else 3");
                            }
                        }

                    } else {
                        Log.e(TAG, "onPostExecute: playCatchupMedia else 2");
                    }
                } else {
                    Log.e(TAG, "onPostExecute: playCatchupMedia else 1");
                }
            }
        }.execute();
    }

    /**
     * Opens the settings plugin page with the same extras as the recording flow except the reqfor
     * label.
     */
    public final void launchPluginSettings(ConnectionInfoModel connection) {
        Intent intent = new Intent(context, SettingsFragmentActivity.class);
        intent.putExtra("req_name", RequestNames.RECORDING_PLUGIN);
        intent.putExtra("req_tag", 12);
        intent.putExtra("connectionInfoModel", connection);
        intent.putExtra("reqfor", "Purple MX Plugin");
        context.startActivity(intent);
    }

    /**
     * Looks up whether a scheduled recording exists for this channel's connection id and name,
     * then shows or hides the recording icon.
     */
    @SuppressLint("StaticFieldLeak")
    public final void updateRecordingIndicator(final LiveChannelModel channel, final ChannelViewHolder holder) {
        new BackgroundTask<Void, Void>() {
            boolean hasRecording = false;

            @Override
            public Void process(Void... unused) {
                hasRecording = PlaylistRepository.initInstance(context).hasScheduleChannelName(channel.getConnection_id(), channel.getName());
                return null;
            }

            @Override
            public void onResult(Void unused) {
                super.onResult(unused);
                if (hasRecording) {
                    ChannelViewHolder.getRecordingIcon(holder).setVisibility(View.VISIBLE);
                } else {
                    ChannelViewHolder.getRecordingIcon(holder).setVisibility(View.GONE);
                }
            }
        }.execute();
    }

    /**
     * On focus gain, stores the position and posts a ChannelFocusEvent with it. Focus loss is
     * ignored.
     */
    public final void onItemFocusChanged(int adapterPosition, LiveChannelModel channel, View view, boolean hasFocus) {
        if (hasFocus) {
            selectedPosition = adapterPosition;
            EventBus.getDefault().post(new ChannelFocusEvent(selectedPosition, channel));
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Sets the card width to one sixth of the container's measured width minus 1 dp, using integer
     * division. For example, a 1200 px container with 1 dp = 2 px gives 1198 / 6 = 199 px. An
     * unmeasured container gives (0 - 2) / 6 = 0, so the card has zero width.
     */
    public final void resizeCard(View v, View fl_menulayout) {

        Log.e(TAG, "resizecard: m->" + fl_menulayout.getMeasuredWidth());
        Log.e(TAG, "resizecard: w->" + fl_menulayout.getWidth());
        int width = fl_menulayout.getMeasuredWidth()
                - UtilMethods.dpToPx(1);
        int cardWidth = width / 6;
        v.getLayoutParams().width = cardWidth;
    }

    /**
     * Builds the long-press menu as a list of localized labels and shows it below the anchor. The
     * click handler dispatches by comparing the chosen label with the same strings, so each label
     * is also its command key. External players appear as raw package names.
     */
    public final void showPopupMenu(View anchorView, List<ExternalPlayerModel> mExternalList, ChannelViewHolder holder, BaseModel baseModel, final LiveChannelModel channel, final int position) {
        if (popupWindow != null)
            popupWindow.dismiss();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        final View popupView = inflater.inflate(R.layout.layout_popup, null);
        final RemoteConfigModel config = MyApplication.getRemoteConfig();
        RecyclerView recyclerView = (RecyclerView) popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        popupWindow = new PopupWindow(popupView,
                (int) context.getResources().getDimension(R.dimen.popup_dialog_width),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        ///Initializing/Creating ArrayList of type string
        final ArrayList<String> popupItems = new ArrayList<>();
        // Recording is offered only when the remote config's recording value equals "true",
        // ignoring case.
        if (config != null && config.getRecording() != null && config.getRecording().equalsIgnoreCase("true")) {
            popupItems.add(context.getString(R.string.dialog_start_recording));
        }

        // The archive and favourite entries offer the opposite of the channel's current state.
        if (channel != null) {
            if (!channel.isChannelarchive()) {
                popupItems.add(context.getString(R.string.str_addarchive));
            } else {
                popupItems.add(context.getString(R.string.str_removearchive));


            }
            if (channel.isFavourite()) {
                popupItems.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                popupItems.add(context.getString(R.string.str_add_to_favourite));
            }
        }

        // Cloud time-shift and cloud catch-up are offered only inside LiveTVActivity, because
        // their handlers depend on that activity.
        if (config != null && config.isCloudTimeShift()) {
            if (context instanceof LiveTVActivity) {
                popupItems.add(context.getString(R.string.str_cloud_time_shift));
            }
        }

        if (config != null && config.isCloudcatchup()) {
            if (context instanceof LiveTVActivity) {
                popupItems.add(context.getString(R.string.str_cloud_catchup));
            }
        }

        if (config != null && config.isDefault_play()) {
            // Default-channel is offered only when default play is on and the theme layout is L4,
            // L5 or L6.
            if ((config.getTheme_default_layout().equals("L4") || config.getTheme_default_layout().equals("L5") || config.getTheme_default_layout().equals("L6"))) {
                popupItems.add(context.getString(R.string.str_default_channel));
            }
        }
        // Remove-from-recent appears only in the search/history activity, and only when it is
        // showing universal history.
        if (context instanceof UniversalSearchHistoryLiveActivity) {
            if (((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                popupItems.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }

        }
        if (AppConstants.CAST_PLUGIN_PACKAGE != null) {
            popupItems.add(context.getString(R.string.longpressed_popup_play_with_cast));
        }
        // Every stored external player except the user's default external package is added by
        // package name. The click handler later recognizes these by the '.' in the name.
        if (mExternalList != null) {
            String defplayer = MyApplication.getInstance().getPrefManager().getExternalPlayerPackage();
            for (int f = 0; f < mExternalList.size(); f++) {
                ExternalPlayerModel playerModel = mExternalList.get(f);
                String packagename = defplayer;
                if (!packagename.equals(playerModel.getPlayer_package_name())) {
                    popupItems.add(playerModel.getPlayer_package_name());
                }
            }
        }

        // Reporting requires shouldShowReporting and a connection type of "portal" or "onestream".
        if (UtilMethods.shouldShowReporting(config)) {
            if (connectionInfo.getType().equalsIgnoreCase("portal") || connectionInfo.getType().equalsIgnoreCase("onestream")) {
                popupItems.add(context.getString(R.string.channel_reporting));
            }
        }
        // Close is always last. It matches no branch below, so choosing it only dismisses.
        popupItems.add(context.getString(R.string.popup_close));
        recyclerView.setAdapter(new PopupMenuAdapter(context, popupItems, new PopupMenuAdapter.PopupMenuListener() {
            @Override
            public void onItemClick(PopupMenuAdapter.PopupMenuViewHolder popupHolder, int itemPosition) {
                String clickText = popupItems.get(itemPosition);
                String finalUrl = null;
                ConnectionInfoModel finalConnectionInfoModel = null;
                // A stream id containing "http" is used directly as the URL. Otherwise the URL is
                // built from the host activity's connection, so in any other host activity
                // finalUrl stays null and recording and cast do nothing.
                if (channel.getStream_id().contains("http")) {
                    finalUrl = channel.getStream_id();
                } else {
                    if (context instanceof LiveTVActivity) {
                        finalConnectionInfoModel = ((LiveTVActivity) context).connectionInfo;
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        finalConnectionInfoModel = ((UniversalSearchHistoryLiveActivity) context).connectionInfo;
                    }

                    if (finalConnectionInfoModel != null) {
                        finalUrl = CommonMethods.buildStreamUrl(context, finalConnectionInfoModel, "live", channel.getStream_id(), "m3u8", channel.getLinkTS(), channel.getLinkM3u8());
                    }
                }
                // A label equal to the play string skips every branch and only dismisses.
                if (!clickText.equals(context.getString(R.string.longpressed_popup_play))) {
                    if (clickText.equals(context.getString(R.string.dialog_start_recording))) {

                        if (finalUrl != null && finalConnectionInfoModel != null) {
                            startRecording(channel, channel.getName(), finalUrl, finalConnectionInfoModel, context);
                        }
                    } else if (clickText.equals(context.getString(R.string.str_remove_from_favourite))) {
                        updateFavourite("remove", channel, holder, position);
                    } else if (clickText.equals(context.getString(R.string.str_add_to_favourite))) {
                        updateFavourite("add", channel, holder, position);
                    } else if (clickText.equals(RequestNames.PLAYER_INTERNAL) || clickText.contains(".") || clickText.equals(RequestNames.PLAYER_EXTERNAL) || clickText.equals(RequestNames.PLAYER_CAST)) {
                        Log.e(TAG, "onClick: clickText:" + clickText);
                        if (listener != null) {
                            if (clickText.equals(RequestNames.PLAYER_INTERNAL) || clickText.equals(RequestNames.PLAYER_EXTERNAL) || clickText.equals(RequestNames.PLAYER_CAST)) {
                                listener.onOptionSelected(holder, channel, position, clickText, false);
                            } else {
                                listener.onOptionSelected(holder, channel, position, clickText, true);
                            }
                        }
                    } else if (clickText.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {
                        if (finalUrl != null && finalConnectionInfoModel != null) {
                            CommonMethods.castToDevice(context, finalConnectionInfoModel, channel);
                        }
                    } else if (clickText.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                        removeRecent(channel, position);
                    } else if (clickText.equals(context.getString(R.string.str_cloud_time_shift))) {
                        // Time-shift goes through alertUserToInstallPlugin, which picks between
                        // the plugin and the default player.
                        if (context instanceof LiveTVActivity && finalConnectionInfoModel != null) {
                            alertUserToInstallPlugin(finalConnectionInfoModel, baseModel);
                        }
                    } else if (clickText.equals(context.getString(R.string.str_cloud_catchup))) {
                        if (context instanceof LiveTVActivity) {
                            // The static flag is set before the fragment switch so the activity
                            // can see the catch-up request.
                            LiveTVActivity.catchupRequested = true;
                            ((LiveTVActivity) context).showFragment(1);
                        }

                    } else if (clickText.equals(context.getString(R.string.str_default_channel))) {
                        setDefaultChannel(channel);
                    } else if (clickText.equals(context.getString(R.string.str_addarchive))) {
                        updateArchive("add", channel, holder, position, baseModel);
                    } else if (clickText.equals(context.getString(R.string.str_removearchive))) {
                        updateArchive("remove", channel, holder, position, baseModel);
                    } else if (clickText.equals(context.getString(R.string.channel_reporting))) {
                        // The popup is dismissed before reporting. The dialog opens only with a
                        // connection and a live activity, else an unknown-error toast is shown
                        // using the application context.
                        popupWindow.dismiss();
                        if (finalConnectionInfoModel != null && !((Activity) context).isDestroyed()) {
                            new ReportUtils().showChannelReportDialog(channel, finalConnectionInfoModel, context);
                        } else {
                            Toast.makeText(MyApplication.getContext(), "" + MyApplication.getContext().getResources().getString(R.string.str_error_unknown), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // Every choice ends by dismissing the popup, even one that matched no branch.
                popupWindow.dismiss();
            }
        }));

        if (popupWindow != null && anchorView != null)
            popupWindow.showAsDropDown(anchorView, 0, 0);
    }

    /**
     * Finds every activity that accepts ACTION_SEND with any type and keeps those whose package
     * contains the recording plugin package. Each is given an explicit intent carrying the
     * path-mode flag, this app's package and the storage path. The first becomes the chooser's
     * main target and the rest are passed as initial intents. With no match, nothing is launched.
     */
    public static void showShareChooser(Context mContext) {
        List targetedShareIntents = new ArrayList();
        PackageManager pm = mContext.getPackageManager();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("*/*");
        List<ResolveInfo> resInfo = pm.queryIntentActivities(shareIntent, 0);
        for (int i = 0; i < resInfo.size(); i++) {
            ResolveInfo ri = resInfo.get(i);
            String packageName = ri.activityInfo.packageName;
            Log.e("Package Name", packageName);
            if (packageName.contains(AppConstants.RECORDING_PLUGIN_PACKAGE)) {
                Intent targetedShareIntent = new Intent();
                targetedShareIntent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                targetedShareIntent.setAction(Intent.ACTION_SEND);
                targetedShareIntent.setType("*/*");
                targetedShareIntent.putExtra("ispathotgselected", DashBoardActivity.isPathRootOrRelative());
                targetedShareIntent.putExtra("pkgname", mContext.getPackageName());
                targetedShareIntent.putExtra("path", MyApplication.getInstance().getPrefManager().getStoragePath());
                targetedShareIntent.setPackage(packageName);
                targetedShareIntents.add(targetedShareIntent);

            }
        }

        if (targetedShareIntents.isEmpty()) {
            System.out.println("Do not Have Intent");
        } else {
            // remove(0) pulls the first intent out of the list so it is not offered twice. For
            // example, three matches give one main target plus two extra entries.
            Intent chooserIntent = Intent.createChooser((Intent) targetedShareIntents.remove(0), "Choose app to share");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, (Parcelable[]) targetedShareIntents.toArray(new Parcelable[0]));
            mContext.startActivity(chooserIntent);
        }
    }

    /**
     * Saves the favourite flag for the channel through the repository and sets it on the channel
     * object. onResult updates the icon, tells the listener, and posts a RefreshEvent. The server
     * sync below starts right after the task is launched, without waiting for the local write.
     */
    @SuppressLint("StaticFieldLeak")
    public final void updateFavourite(final String action, final LiveChannelModel channel, final ChannelViewHolder holder, final int position) {

        new BackgroundTask<Void, Void>() {

            @Override
            public Void process(Void... unused) {
                if (action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "doInBackground: liveChannelModel" + channel);
                    PlaylistRepository.initInstance(context).setLiveFavouriteNames2(channel.getConnection_id(), channel.getStream_id(), true, channel.getName());
                    channel.setFavourite(true);
                } else {
                    PlaylistRepository.initInstance(context).setLiveFavouriteNames2(channel.getConnection_id(), channel.getStream_id(), false, channel.getName());
                    channel.setFavourite(false);
                }

                return null;
            }

            @Override
            public void onResult(Void unused) {
                super.onResult(unused);
                // Only plain entries are replaced with the updated channel. A wrapped entry keeps
                // its own slot as it is.
                if (!LiveTVActivity.isEpgChannel(channelList.get(position))) {
                    channelList.set(position, channel);
                }
                if (action.equalsIgnoreCase("add")) {
                    ChannelViewHolder.getFavouriteIcon(holder).setVisibility(View.VISIBLE);
                } else {
                    ChannelViewHolder.getFavouriteIcon(holder).setVisibility(View.GONE);
                }

                if (listener != null) {
                    listener.onFavouriteChanged(position);
                }

                // onFavouriteRemoved fires only for removals and only with a listener. The else
                // branch also runs for every add.
                if (listener != null && !action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    listener.onFavouriteRemoved(position);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");
                }
                EventBus.getDefault().post(new RefreshEvent());
            }
        }.execute();
        // Server sync needs cloud_recent_fav to equal "true" exactly, which is case-sensitive,
        // unlike the recording check in the menu.
        if (remoteConfig != null && remoteConfig.getCloud_recent_fav() != null && remoteConfig.getCloud_recent_fav().equals("true")) {
            sendFavouriteToServer(action.equalsIgnoreCase("add"), channel);
        }

    }

    /**
     * Same lookup and programme choice as playCatchup, but the timeshift URL always goes to the
     * given package through playOnExternalPlayer, never to VideoPlayerActivity.
     */
    @SuppressLint("StaticFieldLeak")
    public void playCatchupWithPlayer(final ConnectionInfoModel connection, final BaseModel baseModel, final String playerName) {

        new BackgroundTask<Void, Void>() {
            XstreamUserInfoModel userInfo;
            LiveChannelWithEpgModel epgModel = null;
            String catchupUrl = null;

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public Void process(Void... unused) {
                if (CommonMethods.isRemoteEnabled(remoteConfig)) {
                    userInfo = PlaylistRepository.initInstance(context).getXstreamUser(connection.getParent_profile_id());
                } else {
                    userInfo = PlaylistRepository.initInstance(context).getXstreamUser(connection.getUid());
                }
                UtilMethods.writeLog("catchplay12_xstreamUserInfoModel", String.valueOf(userInfo));

                if (baseModel != null) {
                    LiveChannelModel liveTVModel = null;
                    if (LiveTVActivity.isEpgChannel(baseModel)) {
                        epgModel = (LiveChannelWithEpgModel) baseModel;
                    } else {
                        liveTVModel = (LiveChannelModel) baseModel;
                        Log.e(TAG, "setLiveTVInfoBar: liveTVModel" + liveTVModel.toString());
                        epgModel = new LiveChannelWithEpgModel();
                        epgModel.setLiveTVModel(liveTVModel);
                        List<EPGModelDescription> epgModelList = PlaylistRepository.initInstance(context).getEpgDescriptionsInRange(liveTVModel.getEpg_channel_id(), -1, -1);
                        epgModel.setEpgDes_list(epgModelList);
                    }
                }
                return null;
            }

            @Override
            public void onResult(Void unused) {
                super.onResult(unused);
                if (epgModel != null && userInfo != null) {
                    Log.e(TAG, "onPostExecute: playCatchupMedia 1");
                    int i = 0;
                    final LiveChannelModel liveTVModel = epgModel.getLiveTVModel();
                    if (epgModel.getEpg_list() != null && epgModel.getEpg_list().size() > 0) {
                        Log.e(TAG, "onPostExecute: playCatchupMedia 2");
                        for (int j = 0; j < epgModel.getEpg_list().size(); j++) {
                            Log.e(TAG, "onPostExecute: playCatchupMedia 3");
                            final EPGModel programme = epgModel.getEpg_list().get(j);
                            // As in playCatchup, the first programme whose end is still in the
                            // future is used. Its length in whole minutes becomes the duration
                            // parameter.
                            if (programme.getEnd_time() > System.currentTimeMillis()) {
                                Log.e(TAG, "onPostExecute: playCatchupMedia 4");
                                if (i == 0) {
                                    i++;
                                    long start_milli = programme.getStart_time();
                                    long endTime = programme.getEnd_time();
                                    if (start_milli != -1 && endTime != -1) {
                                        long duration = (endTime - start_milli) / (60 * 1000);
                                        String startTime = UtilMethods.formatTime(start_milli, userInfo.getTimezone());
                                        UtilMethods.writeLog("catchplay12_start_milli", String.valueOf(start_milli));
                                        UtilMethods.writeLog("catchplay12_getProgramme_title", String.valueOf(programme.getProgramme_title()));
                                        UtilMethods.writeLog("catchplay12_duration", String.valueOf(duration));
                                        UtilMethods.writeLog("catchplay12_startTime", String.valueOf(startTime));
                                        if (connection != null) {
                                            Log.e(TAG, "onPostExecute: 123" + playerName);
                                            catchupUrl = connection.getDomain_url() + "" + "/streaming/timeshift.php?username=" + Uri.encode(connection.getUsername()) + "&password=" + Uri.encode(connection.getPassword()) + "&stream=" + (liveTVModel.getStream_id()) + "&start=" + startTime + "&duration=" + duration;

                                            Log.e(TAG, "onPostExecute: playCatchupMedia else 7");
                                            playOnExternalPlayer(catchupUrl, playerName);


                                        } else {
                                            Log.e(TAG, "onPostExecute: playCatchupMedia else 6");
                                        }

                                    } else {
                                        Log.e(TAG, "onPostExecute: playCatchupMedia else 5");
                                    }

                                } else {
                                    Log.e(TAG, "onPostExecute: playCatchupMedia else 4");
                                }

                            } else {
                                Log.e(TAG, "onPostExecute: playCatchupMedia else 3");
                            }
                        }

                    } else {
                        Log.e(TAG, "onPostExecute: playCatchupMedia else 2");
                    }
                } else {
                    Log.e(TAG, "onPostExecute: playCatchupMedia else 1");
                }
            }
        }.execute();
    }

    /**
     * Finds the first programme in list order whose end time is still ahead and shows its title
     * and progress on the holder. The result is discarded if the holder has since been bound to a
     * different EPG model.
     */
    @SuppressLint("StaticFieldLeak")
    public final void updateCurrentProgramme(final LiveChannelWithEpgModel epgModel, final ChannelViewHolder
            holder) {
        new BackgroundTask<Void, Void>() {
            EPGModel currentProgramme;

            @Override
            public Void process(Void... args) {
                if (epgModel.getEpg_list() != null) {
                    for (int i = 0; i < epgModel.getEpg_list().size(); i++) {
                        EPGModel programme = epgModel.getEpg_list().get(i);
                        if (programme.getEnd_time() > System.currentTimeMillis()) {
                            currentProgramme = programme;
                            return null;
                        }
                    }
                }
                return null;
            }

            @Override
            public void onResult(Void unused) {
                super.onResult(unused);
                // Identity comparison with boundEpg, which onBindViewHolder sets before starting
                // this task. It keeps a late result from overwriting a row that now shows another
                // channel.
                if (holder.boundEpg != epgModel) {
                    return;
                }
                if (currentProgramme != null) {
                    ChannelViewHolder.getEpgText(holder).setText(currentProgramme.getProgramme_title());
                    // The title text is visible only while LiveTVActivity is showing
                    // LiveFullScreenFragment.
                    if (context instanceof LiveTVActivity && ((LiveTVActivity) context).currentFragment instanceof LiveFullScreenFragment) {
                        ChannelViewHolder.getEpgText(holder).setVisibility(View.VISIBLE);
                    } else {
                        ChannelViewHolder.getEpgText(holder).setVisibility(View.GONE);
                    }

                    if (fromClassic) {
                        // The bar's maximum is the programme length in ms and its progress is the
                        // elapsed ms. For example, a one-hour programme 20 minutes in gives max
                        // 3,600,000 and progress 1,200,000. A programme that has not started yet
                        // gives a negative elapsed value, which ProgressBar clamps to its minimum.
                        long total = currentProgramme.getEnd_time() - currentProgramme.getStart_time();
                        long current = System.currentTimeMillis() - currentProgramme.getStart_time();
                        ChannelViewHolder.getEpgProgress(holder).setMax((int) total);
                        ChannelViewHolder.getEpgProgress(holder).setProgress((int) current);
                        ChannelViewHolder.getEpgDetail(holder).setVisibility(View.VISIBLE);
                    }
                } else {
                    ChannelViewHolder.getEpgDetail(holder).setVisibility(View.GONE);
                    ChannelViewHolder.getEpgText(holder).setVisibility(View.GONE);
                }
            }
        }.execute();

    }

    /**
     * A null URL is ignored. Otherwise the URL goes to the named package through
     * CommonMethods.openExternalPlayer.
     */
    private void playOnExternalPlayer(String url, String packageName) {

        Log.e(TAG, "playOnExternalPlayer: package:" + packageName);
        if (url != null) {
            CommonMethods.openExternalPlayer(context, packageName, url);
        }
    }

    /**
     * Stores the channel as the connection's default live channel through the repository, and
     * sends it to the server at once without waiting for the local write.
     */
    @SuppressLint("StaticFieldLeak")
    private void setDefaultChannel(final LiveChannelModel channel) {

        new BackgroundTask<Void, Void>() {

            @Override
            public void onResult(Void unused) {
                super.onResult(unused);

            }

            @Override
            public Void process(Void... unused) {
                PlaylistRepository.initInstance(context).setDefaultLiveChannel(channel.getConnection_id(), channel.getStream_id());
                return null;
            }
        }.execute();
        sendToServer(channel);
    }

    /**
     * Channel described by the next favourite or default-play request. Each send overwrites it,
     * and the callbacks read it when they build their body.
     */
    public LiveChannelModel currentChannel;


    /**
     * Form for the favourite sync: type "favorite", fav "true", a stream_id prefixed "favorite_",
     * and reqtype "add" or "del" taken from addRequest. It reads connectionInfo, remoteConfig and
     * currentChannel at build time, so all three must be set.
     */
    public ApiCallback favouriteCallback = new ApiCallback() {
        @Override
        public void onSuccess() {

            Log.e(TAG, "onSuccess: called");
            addRequest = false;

        }

        @Override
        public void onResponse(String response) {

        }

        @Override
        public void onStream(@Nullable InputStream responseStream) {

        }

        @Override
        public RequestBody getRequestBody() {
            @SuppressLint("StaticFieldLeak")
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("fbname", remoteConfig.getAbout_name())
                    .addFormDataPart("friendlyname", connectionInfo.getFriendly_name())
                    .addFormDataPart("url", connectionInfo.getDomain_url())
                    .addFormDataPart("user", connectionInfo.getUsername())
                    .addFormDataPart("pass", connectionInfo.getPassword())
                    .addFormDataPart("type", "favorite")
                    .addFormDataPart("fav", "true")
                    .addFormDataPart("history", "false")
                    .addFormDataPart("stream_type", currentChannel.getStream_type())
                    .addFormDataPart("connectionId", String.valueOf(currentChannel.getConnection_id()))
                    .addFormDataPart("stream_id", "favorite" + "_" + currentChannel.getStream_id())
                    .addFormDataPart("series_id", "")
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", addRequest ? "add" : "del")
                    .build();
            return body;
        }

        @Override
        public void onError(String response, int statusCode) {
            Log.e(TAG, "onError: called");
            addRequest = false;
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onStart() {

        }
    };

    /**
     * Sets the shared currentChannel and addRequest before starting the POST, because
     * favouriteCallback reads them when building the body. The request is sent only when a
     * non-empty cloud URL and a connection are present.
     */
    public final void sendFavouriteToServer(boolean add, final LiveChannelModel currentChannel) {
        this.currentChannel = currentChannel;
        addRequest = add;
        String auth_url = remoteConfig.getCloud_recent_fav_url();
        if (auth_url != null && !auth_url.equals("") && remoteConfig != null && connectionInfo != null) {
            Log.e(TAG, "sendtoserver:auth_url " + auth_url);
            // Building a body just for this log line reads the same shared fields, so it already
            // needs currentChannel to be set.
            Log.e(TAG, "sendtoserver:checkAccountStatus " + favouriteCallback.getRequestBody());
            new ApiRequestTask(context, ApiRequestTask.REQUEST_TYPE_POST, auth_url, null, favouriteCallback).execute();
        }
    }


    /**
     * Same form as favouriteCallback but with type "defaultplay", fav "false", a stream_id
     * prefixed "defaultplay_", and reqtype always "add". It also resets addRequest, which is
     * shared with the favourite flow.
     */
    public ApiCallback defaultPlayCallback = new ApiCallback() {
        @Override
        public void onSuccess() {

            Log.e(TAG, "onSuccess: called");
            addRequest = false;

        }

        @Override
        public void onResponse(String response) {

        }

        @Override
        public void onStream(@Nullable InputStream responseStream) {

        }

        @Override
        public RequestBody getRequestBody() {
            @SuppressLint("StaticFieldLeak")
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("fbname", remoteConfig.getAbout_name())
                    .addFormDataPart("friendlyname", connectionInfo.getFriendly_name())
                    .addFormDataPart("url", connectionInfo.getDomain_url())
                    .addFormDataPart("user", connectionInfo.getUsername())
                    .addFormDataPart("pass", connectionInfo.getPassword())
                    .addFormDataPart("type", "defaultplay")
                    .addFormDataPart("fav", "false")
                    .addFormDataPart("history", "false")
                    .addFormDataPart("stream_type", currentChannel.getStream_type())
                    .addFormDataPart("connectionId", String.valueOf(currentChannel.getConnection_id()))
                    .addFormDataPart("stream_id", "defaultplay" + "_" + currentChannel.getStream_id())
                    .addFormDataPart("series_id", "")
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", "add")
                    .build();
            return body;
        }

        @Override
        public void onError(String response, int statusCode) {
            Log.e(TAG, "onError: called");
            addRequest = false;
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onStart() {

        }
    };

    /**
     * Sets only currentChannel and posts through defaultPlayCallback. It uses the same URL and
     * connection gate as sendFavouriteToServer.
     */
    public final void sendToServer(LiveChannelModel Lcm) {
        currentChannel = Lcm;
        String auth_url = remoteConfig.getCloud_recent_fav_url();
        if (auth_url != null && !auth_url.equals("") && remoteConfig != null && connectionInfo != null) {
            Log.e(TAG, "sendtoserver:auth_url " + auth_url);
            Log.e(TAG, "sendtoserver:setasdefaultsendtoserverasync: " + defaultPlayCallback.getRequestBody());
            new ApiRequestTask(context, ApiRequestTask.REQUEST_TYPE_POST, auth_url, null, defaultPlayCallback).execute();
        }


    }

    /**
     * Works on the static popup, so it closes a menu opened by any adapter instance.
     */
    public void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public final void releaseResources() {

    }

    /**
     * Fetches the stored external player list in the task's process step, then opens the popup
     * anchored on the pressed view in onResult.
     */
    @SuppressLint("StaticFieldLeak")
    public final void showLongPressMenu(final View view, final ChannelViewHolder holder, final LiveChannelModel channel, final BaseModel baseModel, final int position) {
        new BackgroundTask<Void, Void>() {
            List<ExternalPlayerModel> externalPlayers;

            @Override
            public void onResult(Void unused) {
                super.onResult(unused);
                showPopupMenu(view, externalPlayers, holder, baseModel, channel, position);

            }

            @Override
            public Void process(Void... unused) {
                externalPlayers = PlaylistRepository.initInstance(context).getExternalPlayerList();

                return null;
            }
        }.execute();
    }

    /**
     * Deletes the channel's live-history record by connection id and stream id. The adapter's list
     * is left as it is, and the listener is told the position so the host can drop the row.
     */
    @SuppressLint("StaticFieldLeak")
    public final void removeRecent(final LiveChannelModel mediaModel, final int adapterPosition) {


        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... voids) {
                PlaylistRepository.initInstance(context).deleteHistoryByStream(mediaModel.getConnection_id(), mediaModel.getStream_id(), "live");
                return null;
            }

            @Override
            public void onResult(Void unused) {
                super.onResult(unused);

                if (listener != null) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    listener.onRecentRemoved(adapterPosition);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");
                }
            }
        }.execute();
    }

    /**
     * If the plugin package is installed, catch-up goes straight to it. Otherwise a one-time
     * dialog offers the plugin settings (ok) or the default player (cancel). Both buttons mark the
     * warning as shown, so later calls skip the dialog and play with the default player.
     */
    public final void alertUserToInstallPlugin(final ConnectionInfoModel connectionInfoModel, final BaseModel baseModel) {

        if (!CommonMethods.isAppInstalled(context, AppConstants.MX_PLUGIN_PACKAGE)) {

            Log.e(TAG, "AlertUserToInstallMXplugin: if");
            final Dialog dialog = new Dialog(context, R.style.ThemeDialog);
            dialog.setContentView(R.layout.dialog_delete_alert);
            TextView instructionTxt = (TextView) dialog.findViewById(R.id.text_instruction);
            TextView ok = (TextView) dialog.findViewById(R.id.btn_ok);
            TextView cancel = (TextView) dialog.findViewById(R.id.btn_cancel);
            instructionTxt.setText(context.getResources().getString(R.string.external_plugin_warning));
            cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    MyApplication.getInstance().getPrefManager().setPluginWarningShown(true);
                    dialog.dismiss();
                    playCatchup(connectionInfoModel, baseModel);
                }
            });
            ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    MyApplication.getInstance().getPrefManager().setPluginWarningShown(true);
                    dialog.dismiss();
                    launchPluginSettings(connectionInfoModel);
                }
            });
            // The dialog is built and laid out full-screen even when the stored flag means it will
            // not be shown.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (!MyApplication.getInstance().getPrefManager().isPluginWarningShown()) {
                dialog.show();
            } else {
                playCatchup(connectionInfoModel, baseModel);
            }
        } else {

            Log.e(TAG, "AlertUserToInstallMXplugin: else");
            playCatchupWithPlayer(connectionInfoModel, baseModel, AppConstants.MX_PLUGIN_PACKAGE);
        }

    }

    /**
     * Positions passed to these callbacks are the adapter positions captured when the row was
     * bound.
     */
    public interface ChannelActionListener {
        void onRecentRemoved(int adapterPosition);

        void onFavouriteChanged(int adapterPosition);

        void onChannelSelected(RecyclerView.ViewHolder holder, LiveChannelModel channel, int position);

        /**
         * The last argument is true for an external package name chosen in the menu, and false for
         * the three built-in player names.
         */
        void onOptionSelected(RecyclerView.ViewHolder holder, LiveChannelModel channel, int position, String option, boolean isReport);

        void onFavouriteRemoved(int adapterPosition);
    }

    /**
     * Holds the card's views plus the EPG model last bound to it. The outer adapter reads boundEpg
     * directly, which Java allows because the class is nested.
     */
    public static class ChannelViewHolder extends RecyclerView.ViewHolder {
        public final TextView channelName;
        private LiveChannelWithEpgModel boundEpg;
        public final TextView epgText;
        public final ProgressBar epgProgress;
        public final TextView channelNum;
        public final RelativeLayout epgDetail;
        public final ImageView channelLogo;
        public final ImageView catchUpIcon;
        public final ImageView favouriteIcon;
        public final ImageView lockIcon;
        public final ImageView recordingIcon;
        public final ImageView archiveIcon;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            channelName = itemView.findViewById(R.id.text_channel_name);
            epgText = itemView.findViewById(R.id.text_current_epg_programme);
            epgProgress = itemView.findViewById(R.id.progressBar_epg);
            channelNum = itemView.findViewById(R.id.text_num);
            epgDetail = itemView.findViewById(R.id.relative_epg_detail);
            channelLogo = itemView.findViewById(R.id.channel_logo);
            catchUpIcon = itemView.findViewById(R.id.img_catch_up);
            favouriteIcon = itemView.findViewById(R.id.img_favourite);
            lockIcon = itemView.findViewById(R.id.img_lock);
            recordingIcon = itemView.findViewById(R.id.img_recording);
            archiveIcon = itemView.findViewById(R.id.img_archive);
            // Keeps RecyclerView from returning this holder to the pool. Together with one view
            // type per position, each row keeps its own card and icon state.
            this.setIsRecyclable(false);
        }


        /**
         * The static accessors return the given holder's view. The adapter uses them in place of
         * the public fields.
         */
        public static ImageView getLockIcon(ChannelViewHolder holder) {
            return holder.lockIcon;
        }

        public static ImageView getRecordingIcon(ChannelViewHolder holder) {
            return holder.recordingIcon;
        }


        public static ImageView getCatchUpIcon(ChannelViewHolder holder) {
            return holder.catchUpIcon;
        }


        public static ImageView getArchiveIcon(ChannelViewHolder holder) {
            return holder.archiveIcon;
        }

        public static ImageView getFavouriteIcon(ChannelViewHolder holder) {
            return holder.favouriteIcon;
        }


        public static ImageView getChannelLogo(ChannelViewHolder holder) {
            return holder.channelLogo;
        }

        public static TextView getChannelNum(ChannelViewHolder holder) {
            return holder.channelNum;
        }

        public static TextView getEpgText(ChannelViewHolder holder) {
            return holder.epgText;
        }

        public static ProgressBar getEpgProgress(ChannelViewHolder holder) {
            return holder.epgProgress;
        }

        public static RelativeLayout getEpgDetail(ChannelViewHolder holder) {
            return holder.epgDetail;
        }
    }
}
