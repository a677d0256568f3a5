/*
 * Shows live 24/7 channels as rows in a RecyclerView. Each row carries the channel name, number,
 * logo, badges for favourite, archive, parental lock, scheduled recording and catch-up, and the
 * current programme with a progress bar. The list may hold plain channel models or channel models
 * wrapped with EPG data, and every handler unwraps both forms. A tap highlights the row and
 * reports it to a ChannelClickListener. A long press loads the stored external players in the
 * background and then opens a popup of channel actions. Most actions run as BackgroundTask pairs,
 * where process does repository work off the UI thread and onResult updates the row. Favourite and
 * default-channel changes are also posted to a cloud URL through two ApiCallback objects, which
 * read selectedChannel and pendingFavouriteAdd when they build the request body.
 */
package livetv.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity247;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.activities.UniversalSearchHistoryLiveActivity;
import com.zalnotec.androidx.videoplayer.activities.VideoPlayerActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.fragments.cat247.LiveFullScreenFragment247;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.ExternalPlayerModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.PlayerModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.bumptech.glide.request.RequestOptions;

import app.common.AppConstants;
import app.common.RequestNames;

import app.player.ReportUtils;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

import androidx.annotation.NonNull;

import app.helper.CommonMethods;
import app.helper.DialogUtils;

import app.events.RefreshEvent;

import adapters.PopupMenuAdapter;

import callbacks.ApiCallback;

import androidx.documentfile.provider.DocumentFile;

/**
 * Adapter for the classic channel list. The host activity supplies the channel list, the channel
 * now playing and the connection, and receives clicks, removals and popup player choices through
 * ChannelClickListener. One static PopupWindow is shared by every instance and by showIssuePopup,
 * so opening any popup first dismisses the previous one.
 */
public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Tag for most Log.e calls here; some catch-up and playback logs use the same text as a
     * literal instead.
     */
    public static final String LOG_TAG = "ClassicChannelAdapter";
    public final int viewTypeChannel = 1;
    public final int viewTypeHeader = 2;
    /**
     * Holds LiveChannelModel247 items or LiveChannel247WithEpgModel wrappers, so every reader
     * checks LiveTVActivity247.isEpgChannel before casting. The reference is the caller's list, so
     * setArchiveState writes back into the host's data and getItemCount follows whatever the host
     * adds or removes.
     */
    public List<BaseModel> channelList;
    /**
     * Recording names read from preferences once, when the adapter is built. A row shows its
     * catch-up icon when any of these names contains the channel name as a substring. A recording
     * started later is not reflected until a new adapter is made.
     */
    public List<String> recordingNames;
    public LayoutInflater layoutInflater;
    /**
     * May be null. Every use below checks it first, so clicks still highlight rows without a
     * listener.
     */
    public ChannelClickListener itemActionListener; // to handle click events
    /**
     * When true, onCreateViewHolder inflates the classic row layout, and loadCurrentEpg also fills
     * the programme progress bar.
     */
    public boolean fromClassic;
    public Context context;
    /**
     * Row view that currently carries the selected state. The click handler clears it before it
     * marks the new row, which keeps at most one row highlighted among the views bound so far.
     */
    public View selectedView;
    /**
     * Channel used by both ApiCallback request bodies. sendDefaultPlayRequest and
     * setFavouriteAndSync assign it just before they start a request, because the body is built
     * from this field and not from a parameter.
     */
    public LiveChannelModel247 selectedChannel;
    public ConnectionInfoModel connectionInfo;
    public static String recordingStatusA = "";
    public static String recordingStatusB = "";
    public static String recordingStatusC = "";
    /**
     * Remote configuration captured once at construction. It gates popup entries, cloud sync and
     * parental profile choice.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    /**
     * Either model form; it is compared with row channels by channel number. The click handler
     * replaces it only when it is already non-null.
     */
    public BaseModel currentPlayingChannel;
    /**
     * Static, so it outlives any single adapter. showChannelOptionsPopup and showIssuePopup both
     * dismiss the old window before creating a new one, and dismissPopup closes whichever is open.
     */
    public static PopupWindow popupWindow;
    public static ProgressDialog progressDialog;
    /**
     * Posts a favourite add or delete to the cloud. Its request body depends on selectedChannel
     * and pendingFavouriteAdd being set first.
     */
    public ApiCallback favouriteCallback;
    /**
     * Posts the chosen default channel to the cloud. Its body always sends reqtype "add".
     */
    public ApiCallback defaultPlayCallback;
    /**
     * Chooses reqtype "add" or "del" in favouriteCallback's body. setFavouriteAndSync sets it. The
     * success and error handlers of both callbacks reset it to false.
     */
    public boolean pendingFavouriteAdd = false;

    public ChannelAdapter(Context context, List<BaseModel> channelList, BaseModel currentPlayingChannel,
                          boolean fromClassic, ChannelClickListener itemActionListener, ConnectionInfoModel connectionInfoModel) {
        this.context = context;
        this.channelList = channelList;
        this.itemActionListener = itemActionListener;
        this.fromClassic = fromClassic;
        this.currentPlayingChannel = currentPlayingChannel;
        layoutInflater = LayoutInflater.from(context);
        // Copied into a new ArrayList, so later changes to the stored preference list do not
        // change this adapter's list.
        recordingNames = new ArrayList<>(MyApplication.getInstance().getPrefManager().getRecordingNames());
        UtilMethods.logDebug("currentRecording123_", Arrays.asList(recordingNames).toString());
        connectionInfo = connectionInfoModel;
        // Multipart form for a favourite change, posted by ApiRequestTask from
        // setFavouriteAndSync.
        favouriteCallback = new ApiCallback() {
            @Override
            public void onSuccess() {
                Log.e(LOG_TAG, "onSuccess: called");
                // Cleared whether the request succeeds or fails, so the flag never carries over to
                // the next sync. setFavouriteAndSync sets it again anyway.
                pendingFavouriteAdd = false;

            }

            @Override
            public void onResponse(String response) {


            }

            @Override
            public void onError(String errormessage, int errorcode) {
                Log.e(LOG_TAG, "onError: called");
                // Same reset as on success: an error ends the pending add just as a success does.
                pendingFavouriteAdd = false;


            }

            @Override
            public void onStream(@Nullable InputStream inputStream) {

            }

            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }

            @SuppressLint("StaticFieldLeak")
            @Override
            public RequestBody getRequestBody() {

                // Built from the account fields of connectionInfo, the about name from remote
                // config, and selectedChannel. Example: stream id "105" with pendingFavouriteAdd
                // true sends stream_id "favorite_105" and reqtype "add"; with the flag false,
                // reqtype becomes "del". setFavouriteAndSync also calls this method to log the
                // body, so it must not change any state.
                return new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("fbname", getRemoteConfig(ChannelAdapter.this).getAbout_name())
                        .addFormDataPart("friendlyname", getConnectionInfo(ChannelAdapter.this).getFriendly_name())
                        .addFormDataPart("url", getConnectionInfo(ChannelAdapter.this).getDomain_url())
                        .addFormDataPart("user", getConnectionInfo(ChannelAdapter.this).getUsername())
                        .addFormDataPart("pass", getConnectionInfo(ChannelAdapter.this).getPassword())
                        .addFormDataPart("type", "favorite")
                        .addFormDataPart("fav", "true")
                        .addFormDataPart("history", "false")
                        .addFormDataPart("stream_type", getSelectedChannel(ChannelAdapter.this).getStream_type())
                        .addFormDataPart("connectionId", String.valueOf(getSelectedChannel(ChannelAdapter.this).getConnection_id()))
                        .addFormDataPart("stream_id", "favorite_" + getSelectedChannel(ChannelAdapter.this).getStream_id())
                        .addFormDataPart("series_id", "")
                        .addFormDataPart("operation", "")
                        .addFormDataPart("id", "")
                        .addFormDataPart("reqtype", pendingFavouriteAdd?"add":"del")
                        .build();

            }

            @Override
            public void onStart() {

            }
        };

        // Same form shape as favouriteCallback, with type "defaultplay", fav "false", a
        // "defaultplay_" prefix on stream_id, and reqtype always "add".
        defaultPlayCallback = new ApiCallback() {
            @Override
            public void onSuccess() {
                Log.e(LOG_TAG, "onSuccess: called");
                // Also clears pendingFavouriteAdd, so a default-play response ends any pending
                // favourite flag too.
                pendingFavouriteAdd = false;

            }

            @Override
            public void onResponse(String response) {


            }

            @Override
            public void onError(String errormessage, int errorcode) {
                Log.e(LOG_TAG, "onError: called");
                pendingFavouriteAdd = false;


            }

            @Override
            public void onStream(@Nullable InputStream inputStream) {

            }

            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }

            @SuppressLint("StaticFieldLeak")
            @Override
            public RequestBody getRequestBody() {

                // Example: stream id "105" is sent as stream_id "defaultplay_105". The connection
                // id is sent as its decimal string.
                return new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("fbname", getRemoteConfig(ChannelAdapter.this).getAbout_name())
                        .addFormDataPart("friendlyname", getConnectionInfo(ChannelAdapter.this).getFriendly_name())
                        .addFormDataPart("url", getConnectionInfo(ChannelAdapter.this).getDomain_url())
                        .addFormDataPart("user", getConnectionInfo(ChannelAdapter.this).getUsername())
                        .addFormDataPart("pass", getConnectionInfo(ChannelAdapter.this).getPassword())
                        .addFormDataPart("type", "defaultplay")
                        .addFormDataPart("fav", "false")
                        .addFormDataPart("history", "false")
                        .addFormDataPart("stream_type", getSelectedChannel(ChannelAdapter.this).getStream_type())
                        .addFormDataPart("connectionId", String.valueOf(getSelectedChannel(ChannelAdapter.this).getConnection_id()))
                        .addFormDataPart("stream_id", "defaultplay_" + getSelectedChannel(ChannelAdapter.this).getStream_id())
                        .addFormDataPart("series_id", "")
                        .addFormDataPart("operation", "")
                        .addFormDataPart("id", "")
                        .addFormDataPart("reqtype", "add")
                        .build();
            }

            @Override
            public void onStart() {

            }
        };
    }


    /**
     * Static accessors that take the adapter as a parameter. The anonymous listeners and tasks
     * below reach instance state through these, passing ChannelAdapter.this.
     */
    public static View getSelectedView(ChannelAdapter channelAdapter) {
        return channelAdapter.selectedView;
    }

    public static boolean isFromClassic(ChannelAdapter channelAdapter) {

        return channelAdapter.fromClassic;
    }

    public static BaseModel getCurrentPlayingChannel(ChannelAdapter channelAdapter) {
        return channelAdapter.currentPlayingChannel;
    }

    public static void setCurrentPlayingChannel(ChannelAdapter channelAdapter, BaseModel model) {
        channelAdapter.currentPlayingChannel = model;

    }

    public static void setSelectedView(ChannelAdapter channelAdapter, View selectedView) {
        channelAdapter.selectedView = selectedView;
    }

    public static ConnectionInfoModel getConnectionInfo(ChannelAdapter channelAdapter) {
        return channelAdapter.connectionInfo;
    }
    public static LiveChannelModel247 getSelectedChannel(ChannelAdapter channelAdapter) {
        return channelAdapter.selectedChannel;
    }
    public static Context getContext(ChannelAdapter channelAdapter) {
        return channelAdapter.context;
    }
    public static ChannelClickListener getListener(ChannelAdapter channelAdapter) {
        return channelAdapter.itemActionListener;
    }

    public static List getChannelList(ChannelAdapter channelAdapter) {
        return channelAdapter.channelList;
    }
    public static RemoteConfigModel getRemoteConfig(ChannelAdapter channelAdapter) {
        return channelAdapter.remoteConfig;

    }

    private void reset() {
    }

    /**
     * Inflates the classic row layout when fromClassic is set. The view is not attached to the
     * parent, as RecyclerView requires.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        if (fromClassic) {
            view = layoutInflater.inflate(R.layout.cardview_channel_classic, parent, false);
        }

        return new ChannelViewHolder(view);
    }

    /**
     * Item ids equal positions, so an id follows a slot and not a channel once rows move.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Row count tracks channelList directly. After the host removes an entry on onItemRemoved, it
     * must notify the adapter so the rows match.
     */
    @Override
    public int getItemCount() {
        return channelList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position_of_view) {
        // Only ChannelViewHolder rows are bound; any other holder type is left untouched.
        if (viewHolder instanceof ChannelViewHolder) {
            final ChannelViewHolder holder = (ChannelViewHolder) viewHolder;
            final LiveChannelModel247 channel;
            final LiveChannel247WithEpgModel epgWrapper;
            // Unwraps the row. An EPG wrapper yields its inner channel and keeps the wrapper for
            // the programme lookup. A plain model leaves epgWrapper null, which later hides the
            // EPG views.
            if (LiveTVActivity247.isEpgChannel(channelList.get(position_of_view))) {
                epgWrapper = (LiveChannel247WithEpgModel) channelList.get(position_of_view);
                channel = epgWrapper.getLiveTVModel();
            } else {
                channel = (LiveChannelModel247) channelList.get(position_of_view);
                epgWrapper = null;

            }
            holder.textChannelName.setText(channel.getName());
            ChannelViewHolder.getTextNum(holder).setText(String.valueOf(channel.getNum()));
            // Starts a background lookup that shows or hides the recording icon when it finishes,
            // so the icon can appear after the rest of the row is drawn.
            updateCatchupIcon(channel, holder);
            UtilMethods.logDebug("stream_icon123", String.valueOf(channel.getStream_icon()));
            // The logo is requested only when stream_icon is non-null and contains "http". Glide
            // shows the TV placeholder while it loads and also on failure. Other values skip Glide
            // entirely.
            if (channel.getStream_icon() != null && channel.getStream_icon().contains("http")) {
                UtilMethods.logDebug("stream_icon123", String.valueOf(channel.getStream_icon()));
                RequestOptions imageOptions = new RequestOptions();
                imageOptions.placeholder(R.drawable.ic_smart_tv_svg);
                imageOptions.error(R.drawable.ic_smart_tv_svg);
                Glide.with(context)
                        .load(channel.getStream_icon())
                        .apply(imageOptions)
                        .into(ChannelViewHolder.getChannelLogo(holder));
            }
            // show the catch-up icon when the channel is in the recording list
            ChannelViewHolder.getImgCatchUp(holder).setVisibility(View.GONE);
            // Substring match against the recording names. Example: with the entry "Sports One HD
            // rec", a channel named "Sports One" shows the icon, and so does a channel named just
            // "One". The loop stops at the first hit. With no names the icon stays hidden.
            if (recordingNames.size() > 0) {
                for (int i = 0; i < recordingNames.size(); i++) {
                    if (recordingNames.get(i).contains(channel.getName())) {
                        ChannelViewHolder.getImgCatchUp(holder).setVisibility(View.VISIBLE);
                        break;
                    }
                }
            } else {
                ChannelViewHolder.getImgCatchUp(holder).setVisibility(View.GONE);
            }

            // Favourite, archive and lock badges mirror the model flags. Both branches are set, so
            // a row is never left with stale badges.
            if (channel.isFavourite()) {
                ChannelViewHolder.getImgFavourite(holder).setVisibility(View.VISIBLE);
            } else {
                ChannelViewHolder.getImgFavourite(holder).setVisibility(View.GONE);
            }

            if (channel.isChannelarchive()) {
                ChannelViewHolder.getImgArchive(holder).setVisibility(View.VISIBLE);
            } else {
                ChannelViewHolder.getImgArchive(holder).setVisibility(View.GONE);
            }

            if (channel.isParental_control()) {
                ChannelViewHolder.getImgLock(holder).setVisibility(View.VISIBLE);
            } else {
                ChannelViewHolder.getImgLock(holder).setVisibility(View.GONE);
            }


            // Only wrapped channels have EPG data. loadCurrentEpg fills the programme text and
            // progress later, and plain channels hide those views now.
            if (epgWrapper != null) {
                loadCurrentEpg(epgWrapper, holder);
            } else {
                ChannelViewHolder.getEpgDetailLayout(holder).setVisibility(View.GONE);
                ChannelViewHolder.getTextEpg(holder).setVisibility(View.GONE);
            }


            // The playing channel is matched by channel number, not by object. Example: a playing
            // channel with num 12 highlights every row whose channel num is 12, and that row
            // becomes selectedView. Without a playing channel, no row is highlighted.
            if (currentPlayingChannel != null) {
                LiveChannelModel247 channelModel = LiveTVActivity247.isEpgChannel(currentPlayingChannel) ? ((LiveChannel247WithEpgModel) currentPlayingChannel).getLiveTVModel() : (LiveChannelModel247) currentPlayingChannel;
                if (channelModel.getNum() == channel.getNum()) {
                    holder.itemView.setSelected(true);
                    selectedView = holder.itemView;
                } else {
                    holder.itemView.setSelected(false);
                }
            } else {
                holder.itemView.setSelected(false);
            }

            // set Item Click listener
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The previous row is deselected first, then the tapped row is stored and
                    // selected. This keeps the highlight on one row.
                    if (getSelectedView(ChannelAdapter.this) != null) {
                        getSelectedView(ChannelAdapter.this).setSelected(false);
                    }
                    setSelectedView(ChannelAdapter.this, holder.itemView);
                    // The playing channel is replaced only when one was already set. It is stored
                    // in the same form as the row: the wrapper when present, otherwise the plain
                    // model.
                    if (getCurrentPlayingChannel(ChannelAdapter.this) != null) {
                        setCurrentPlayingChannel(ChannelAdapter.this, epgWrapper != null ? epgWrapper : channel);
                    }
                    getSelectedView(ChannelAdapter.this).setSelected(true); // change the color of selected view
                    if (getListener(ChannelAdapter.this) != null) {
                        // Passes the unwrapped channel and the position captured at bind time.
                        getListener(ChannelAdapter.this).onItemClicked(viewHolder, channel, position_of_view);
                    }
                }
            });

            // Returning true consumes the long press, so the click handler does not also run. The
            // raw list entry goes along as baseModel, because archive and catch-up need the EPG
            // wrapper when there is one.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    onLongPressItem(ChannelAdapter.this, v, holder, channel, (BaseModel) getChannelList(ChannelAdapter.this).get(position_of_view), position_of_view);
                    return true;
                }
            });


        }
    }

    /**
     * View holder for a classic channel row
     */
    public class ChannelViewHolder extends RecyclerView.ViewHolder {

        public final ImageView imgFavourite;
        public final ImageView channelLogo;
        public final TextView textChannelName;
        public final TextView textEpgProgramme;
        public final ProgressBar progressEpg;
        public final TextView textChannelNum;
        public final ImageView imgCatchUp;
        public final ImageView imgRecording;
        public final ImageView imgArchive;
        public final RelativeLayout epgDetailLayout;
        public final ImageView imgLock;

        /**
         * Constructor
         *
         * @param itemView View reference
         */
        public ChannelViewHolder(View itemView) {
            super(itemView);

            // Each view is looked up once per holder. An id that the inflated layout lacks leaves
            // that field null.
            textChannelName = itemView.findViewById(R.id.text_channel_name);
            textEpgProgramme = itemView.findViewById(R.id.text_current_epg_programme);
            progressEpg = itemView.findViewById(R.id.progressBar_epg);
            textChannelNum = itemView.findViewById(R.id.text_num);
            epgDetailLayout = itemView.findViewById(R.id.relative_epg_detail);
            channelLogo = itemView.findViewById(R.id.channel_logo);
            imgCatchUp = itemView.findViewById(R.id.img_catch_up);
            imgFavourite = itemView.findViewById(R.id.img_favourite);
            imgLock = itemView.findViewById(R.id.img_lock);
            imgRecording = itemView.findViewById(R.id.img_recording);
            imgArchive = itemView.findViewById(R.id.img_archive);
        }

        /**
         * Static getters used by the adapter and its background tasks to reach the holder's views.
         */
        public static ImageView getImgLock(ChannelViewHolder channelViewHolder) {
            return channelViewHolder.imgLock;
        }

        public static ImageView getImgRecording(ChannelViewHolder channelViewHolder) {
            return channelViewHolder.imgRecording;
        }

        public static ImageView getImgCatchUp(ChannelViewHolder channelViewHolder) {
            return channelViewHolder.imgCatchUp;
        }

        public static ImageView getImgArchive(ChannelViewHolder channelViewHolder) {
            return channelViewHolder.imgArchive;
        }

        public static ImageView getImgFavourite(ChannelViewHolder channelViewHolder) {
            return channelViewHolder.imgFavourite;
        }

        public static ImageView getChannelLogo(ChannelViewHolder channelViewHolder) {
            return channelViewHolder.channelLogo;

        }

        public static TextView getTextNum(ChannelViewHolder channelViewHolder) {
            return channelViewHolder.textChannelNum;
        }

        public static TextView getTextEpg(ChannelViewHolder channelViewHolder) {
            return channelViewHolder.textEpgProgramme;
        }

        public static ProgressBar getProgressEpg(ChannelViewHolder channelViewHolder) {
            return channelViewHolder.progressEpg;
        }

        public static RelativeLayout getEpgDetailLayout(ChannelViewHolder channelViewHolder) {
            return channelViewHolder.epgDetailLayout;
        }
    }

    /**
     * Long-press entry point. It only forwards to loadExternalPlayers, which opens the popup once
     * the player list has loaded.
     */
    public static void onLongPressItem(ChannelAdapter channelAdapter, View view, ChannelViewHolder holder, LiveChannelModel247 liveChannelModel247, BaseModel baseModel, int position) {
        channelAdapter.loadExternalPlayers(view, holder, liveChannelModel247, baseModel, position);
    }

    //load external players
    @SuppressLint("StaticFieldLeak")
    public final void loadExternalPlayers(View view, ChannelViewHolder holder, LiveChannelModel247 channel, BaseModel baseModel, int position) {
        // Reads the stored external player list from PlaylistRepository off the UI thread.
        // onResult then builds the popup, so the popup appears only after the query finishes.
        new BackgroundTask<Void, Void>() {
            private List<ExternalPlayerModel> externalPlayers;

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                showChannelOptionsPopup(view, externalPlayers, holder, baseModel, channel, position);

            }

            @Override
            public Void process(Void... params) {
                externalPlayers = PlaylistRepository.initInstance(getContext(ChannelAdapter.this))
                        .getExternalPlayerList();
                return null;
            }
        }.execute();

    }

    /**
     * Builds the label list, then shows it through PopupMenuAdapter. A tap is dispatched by
     * comparing the clicked label with the same string resources, so a label added here needs a
     * matching branch in the listener below.
     */
    public final void showChannelOptionsPopup(View v, List<ExternalPlayerModel> externalPlayers, ChannelViewHolder holder, BaseModel baseModel, LiveChannelModel247 channel, int position) {
        // Closes any popup left open, whether from this adapter, another instance or
        // showIssuePopup.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View popupView = layoutInflater.inflate(R.layout.layout_popup, null);
        final RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();

        final RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Width comes from the popup_dialog_width dimension and height wraps its content. The last
        // argument makes the window focusable.
        popupWindow = new PopupWindow(popupView, (int) context.getResources().getDimension(R.dimen.popup_dialog_width), RecyclerView.LayoutParams.WRAP_CONTENT, true);
        final ArrayList<String> items = new ArrayList<>();
        if (remoteConfigModel != null) {
            // The recording entry appears only when the remote config value "recording" equals
            // "true", ignoring case.
            if (remoteConfigModel.getRecording() != null && remoteConfigModel.getRecording().equalsIgnoreCase("true")) {
                items.add(context.getString(R.string.dialog_start_recording));
            }
        }
        if (channel != null) {
            // Archive and favourite entries toggle: each shows "add" or "remove" according to the
            // channel's current flag.
            if (!channel.isChannelarchive()) {
                items.add(context.getString(R.string.str_addarchive));
            } else {
                items.add(context.getString(R.string.str_removearchive));
            }

            if (channel.isFavourite()) {
                items.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                items.add(context.getString(R.string.str_add_to_favourite));
            }
        }

        // The cloud time-shift and cloud catch-up entries are offered only inside
        // LiveTVActivity247, where their handlers can act.
        if (remoteConfigModel != null && remoteConfigModel.isCloudTimeShift()) {
            if (context instanceof LiveTVActivity247)
                items.add(context.getString(R.string.str_cloud_time_shift));
        }
        if (remoteConfigModel != null && remoteConfigModel.isCloudcatchup()) {
            if (context instanceof LiveTVActivity247)
                items.add(context.getString(R.string.str_cloud_catchup));
        }

        // The default-channel entry needs default play enabled and a theme layout of "L4", "L5" or
        // "L6".
        if (remoteConfigModel != null && remoteConfigModel.isDefault_play() && (remoteConfigModel.getTheme_default_layout().equals("L4") || remoteConfigModel.getTheme_default_layout().equals("L5") || remoteConfigModel.getTheme_default_layout().equals("L6"))) {
            items.add(context.getString(R.string.str_default_channel));
        }
        // "Remove from recent" appears only in the search/history activity when its mediaType is
        // "universal_history".
        if (context instanceof UniversalSearchHistoryLiveActivity) {
            String currentActivity = ((UniversalSearchHistoryLiveActivity) context).mediaType;
            if (currentActivity.equals("universal_history")) {
                items.add(context.getString(R.string.longpressed_popup_remove_from_recent));

            }
        }
        if (AppConstants.CAST_PACKAGE != null) {
            items.add(context.getString(R.string.longpressed_popup_play_with_cast));
        }


        // Each stored external player is listed by its package name, except the package already
        // chosen as preferred. The click handler later recognises these labels because they
        // contain a dot.
        if (externalPlayers != null) {
            String preferredPlayerPackage = MyApplication.getInstance().getPrefManager().getPreferredPlayerPackage();
            for (int i = 0; i < externalPlayers.size(); i++) {
                ExternalPlayerModel externalPlayer = externalPlayers.get(i);
                if (!preferredPlayerPackage.equals(externalPlayer.getPlayer_package_name())) {
                    items.add(externalPlayer.getPlayer_package_name());
                }
            }

        }

        // Channel reporting is offered only for connections of type "portal" or "onestream",
        // ignoring case.
        if (remoteConfigModel != null && remoteConfigModel.getChannel_reporting().equalsIgnoreCase("true")) {
            if (connectionInfo.getType().equalsIgnoreCase("portal") || connectionInfo.getType().equalsIgnoreCase("onestream")) {
                items.add(context.getString(R.string.channel_reporting));
            }
        }

        // The close label is always last. It matches no action branch, so choosing it only
        // dismisses the popup.
        items.add(context.getString(R.string.popup_close));

        recyclerView.setAdapter(new PopupMenuAdapter(context, items, new PopupMenuAdapter.PopupMenuListener() {
            @Override
            public void onItemClick(PopupMenuAdapter.PopupMenuViewHolder viewHolder, int itemPosition) {

                String streamUrl = null;
                ConnectionInfoModel selectedConnectionInfo = null;


                final String clickedText = items.get(itemPosition);
                // A stream_id that contains "http" is used directly as the URL. In that case
                // selectedConnectionInfo stays null, so recording, cast and time-shift, which all
                // require it, do nothing for such a channel.
                boolean isValidUrl = channel.getStream_id().contains("http");

                if (isValidUrl) {
                    streamUrl = channel.getStream_id();

                } else {
                    // Connection info is taken only from the two host activities that expose it.
                    // Under any other host, streamUrl stays null.
                    if (getContext(ChannelAdapter.this) instanceof LiveTVActivity247) {
                        selectedConnectionInfo = ((LiveTVActivity247) getContext(ChannelAdapter.this)).connectionInfo;
                    } else if (getContext(ChannelAdapter.this) instanceof UniversalSearchHistoryLiveActivity) {
                        selectedConnectionInfo = ((UniversalSearchHistoryLiveActivity) getContext(ChannelAdapter.this)).connectionInfo;
                    }

                    if (selectedConnectionInfo != null) {

                        // Builds the channel URL for the "247" section in m3u8 form, also passing
                        // the channel's TS and M3U8 links.
                        streamUrl = CommonMethods.buildChannelUrl(getContext(ChannelAdapter.this), selectedConnectionInfo, "247", channel.getStream_id(), "m3u8",
                                channel.getLinkTS(), channel.getLinkM3u8());
                    }
                }
                // Every popup label except the play string goes through the action branches. The
                // play string only reaches the dismiss at the end.
                if (!clickedText.equals(getContext(ChannelAdapter.this).getString(R.string.longpressed_popup_play))) {


                    // Recording needs both a URL and a connection. Otherwise the tap only closes
                    // the popup.
                    if (clickedText.equals(getContext(ChannelAdapter.this).getString(R.string.dialog_start_recording))) {
                        if (streamUrl != null && selectedConnectionInfo != null) {
                            startRecording(channel, channel.getName(), streamUrl, selectedConnectionInfo);
                        }


                    } else if (clickedText.equals(getContext(ChannelAdapter.this).getString(R.string.str_remove_from_favourite))) {

                        updateFavourite("remove", channel, holder, position);

                    } else if (clickedText.equals(getContext(ChannelAdapter.this).getString(R.string.str_add_to_favourite))) {

                        updateFavourite("add", channel, holder, position);

                    } else if (clickedText.equals(RequestNames.DEFAULT_PLAYER) || clickedText.contains(".") || clickedText.equals(RequestNames.INTERNAL_PLAYER)) {
                        Log.e(LOG_TAG, "onClick: clickText:" + clickedText);
                        if (getListener(ChannelAdapter.this) != null) {


                            // Built-in player names are reported with isFromPopUp false. A package
                            // name is reported with true, so the listener can launch the external
                            // app.
                            if (clickedText.equals(RequestNames.DEFAULT_PLAYER) || clickedText.equals(RequestNames.INTERNAL_PLAYER) || clickedText.equals(RequestNames.BUILTIN_PLAYER)) {

                                getListener(ChannelAdapter.this).onPopupOptionClicked(holder, channel, position, clickedText, false);

                            } else {

                                getListener(ChannelAdapter.this).onPopupOptionClicked(holder, channel, position, clickedText, true);

                            }
                        }
                    } else if (clickedText.equals(getContext(ChannelAdapter.this).getString(R.string.longpressed_popup_play_with_cast))) {
                        // Cast needs a resolved connection. The channel is passed along with it so
                        // the cast helper can build its own source.
                        if (streamUrl != null && selectedConnectionInfo != null) {

                            CommonMethods.playWithCast(getContext(ChannelAdapter.this), selectedConnectionInfo, channel);
                        }


                    } else if (clickedText.equals(getContext(ChannelAdapter.this).getString(R.string.longpressed_popup_remove_from_recent))) {
                        removeRecentItem(channel, position);
                    } else if (clickedText.equals(getContext(ChannelAdapter.this).getString(R.string.str_cloud_time_shift))) {
                        if (getContext(ChannelAdapter.this) instanceof LiveTVActivity247 && selectedConnectionInfo != null) {
                            playCatchup(selectedConnectionInfo, baseModel);
                        }
                    } else if (clickedText.equals(getContext(ChannelAdapter.this).getString(R.string.str_cloud_catchup))) {
                        if (getContext(ChannelAdapter.this) instanceof LiveTVActivity247) {
                            // Sets the static full-screen request flag before switching the host
                            // activity to fragment 1.
                            LiveTVActivity.fullScreenRequested = true;
                            ((LiveTVActivity247) getContext(ChannelAdapter.this)).showFragment(1);
                        }

                    } else if (clickedText.equals(getContext(ChannelAdapter.this).getString(R.string.str_default_channel))) {
                        // Saves the channel as the default and posts it to the cloud; see
                        // saveRecentChannel.
                        saveRecentChannel(channel);

                    } else if (clickedText.equals(getContext(ChannelAdapter.this).getString(R.string.str_addarchive))) {
                        // The raw list entry is passed so setArchiveState can put it back into
                        // channelList and rebind the row.
                        setArchiveState("add", channel, holder, position, baseModel);
                    } else if (clickedText.equals(getContext(ChannelAdapter.this).getString(R.string.str_removearchive))) {
                        setArchiveState("remove", channel, holder, position, baseModel);
                    } else if (clickedText.equals(getContext(ChannelAdapter.this).getString(R.string.channel_reporting))) {
                        // Dismisses before opening the report dialog. The dismiss after the
                        // branches then acts on an already closed window.
                        popupWindow.dismiss();
                        new ReportUtils().showChannelReportDialogForLiveChannel247(channel, selectedConnectionInfo, getContext(ChannelAdapter.this));
                    }
                }
                // Every tap, including close and unmatched labels, ends by closing the popup.
                popupWindow.dismiss();
            }
        }));
        // Shown as a drop-down anchored at the long-pressed view, with no offset.
        if (popupWindow != null && v != null)
            popupWindow.showAsDropDown(v, 0, 0);

    }

    @SuppressLint("StaticFieldLeak")
    public final void setArchiveState(String actionType, LiveChannelModel247 liveChannelModel, ChannelViewHolder holder, int position, BaseModel baseModel) {
        new BackgroundTask<Void, Void>() {
            private LiveChannel247WithEpgModel epgModel = null;

            @Override
            public Void process(Void... params) {
                // Any actionType other than "add", ignoring case, clears the archive flag.
                if (actionType.equalsIgnoreCase("add")) {
                    Log.e(LOG_TAG, "doInBackground: liveChannelModel" + liveChannelModel);
                    PlaylistRepository.initInstance(getContext(ChannelAdapter.this)).setLive247Names(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), true, liveChannelModel.getName());
                    liveChannelModel.setChannelarchive(true);
                } else {
                    PlaylistRepository.initInstance(getContext(ChannelAdapter.this)).setLive247Names(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), false, liveChannelModel.getName());
                    liveChannelModel.setChannelarchive(false);
                }
                if (baseModel != null) {
                    if (!LiveTVActivity247.isEpgChannel(baseModel)) {

                        LiveChannelModel247 liveTVModel = (LiveChannelModel247) baseModel;

                        Log.e(LOG_TAG, "setLiveTVInfoBar: liveTVModel" + liveTVModel.toString());
                        epgModel = new LiveChannel247WithEpgModel();
                        epgModel.setLiveTVModel(liveTVModel);
                        epgModel.setEpg_list(PlaylistRepository.initInstance(getContext(ChannelAdapter.this)).getCurrentEpgData(liveTVModel.getEpg_channel_id()));

                    } else {
                        epgModel = (LiveChannel247WithEpgModel) baseModel;
                    }
                }

                return null;
            }

            @Override
            public void onResult(Void channel) {
                super.onResult(channel);
                if (epgModel != null) {

                    if (actionType.equalsIgnoreCase("add")) {
                        ChannelViewHolder.getImgArchive(holder).setVisibility(View.VISIBLE);
                        epgModel.getLiveTVModel().setChannelarchive(true);
                        getChannelList(ChannelAdapter.this).set(position, baseModel);
                    } else {
                        epgModel.getLiveTVModel().setChannelarchive(false);
                        getChannelList(ChannelAdapter.this).set(position, baseModel);
                        ChannelViewHolder.getImgArchive(holder).setVisibility(View.GONE);
                    }
                    // Rebinding after the write keeps the row in step with the model, whose flag
                    // was already set in process.
                    notifyItemChanged(position);
                }

            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    public final void updateFavourite(String actionType, LiveChannelModel247 liveModel, ChannelViewHolder holder, int position) {
        new BackgroundTask<Void, Void>() {

            @Override
            public Void process(Void... params) {

                // Any actionType other than "add", ignoring case, removes the favourite.
                if (actionType.equalsIgnoreCase("add")) {
                    Log.e(LOG_TAG, "doInBackground: liveChannelModel" + liveModel);
                    PlaylistRepository.initInstance(getContext(ChannelAdapter.this)).setLiveChannelFavourite(liveModel.getConnection_id(), liveModel.getStream_id(), true, liveModel.getName());
                    liveModel.setFavourite(true);
                } else {
                    PlaylistRepository.initInstance(getContext(ChannelAdapter.this)).setLiveChannelFavourite(liveModel.getConnection_id(), liveModel.getStream_id(), false, liveModel.getName());
                    liveModel.setFavourite(false);
                }
                return null;
            }

            @Override
            public void onResult(Void channel) {
                super.onResult(channel);

                if (actionType.equalsIgnoreCase("add")) {
                    ChannelViewHolder.getImgFavourite(holder).setVisibility(View.VISIBLE);
                } else {
                    ChannelViewHolder.getImgFavourite(holder).setVisibility(View.GONE);
                }
                EventBus.getDefault().post(new RefreshEvent());
                if (getListener(ChannelAdapter.this) != null) {
                    Log.e(LOG_TAG, "onPostExecute: lis not null ");
                    getListener(ChannelAdapter.this).onItemRemoved(position);
                } else {
                    Log.e(LOG_TAG, "onPostExecute: lis  null ");
                }
            }
        }.execute();

        // The cloud sync starts right after execute returns, not after the local write finishes,
        // and only when the cloud_recent_fav config equals "true".
        if (remoteConfig != null && "true".equals(remoteConfig.getCloud_recent_fav())) {
            if (actionType.equalsIgnoreCase("add")) {
                setFavouriteAndSync(true, liveModel);
            } else {
                setFavouriteAndSync(false, liveModel);
            }
        }

    }

    /**
     * Plays cloud time-shift for the long-pressed channel. When the plugin package in
     * AppConstants.MX_PLUGIN_PACKAGE is available, playback goes to playCatchupExternal with that
     * package. Otherwise a full-screen warning appears once. Its OK button opens plugin settings
     * and its cancel button plays in the app, and both record that the warning was shown. After
     * that, playback goes straight to playCatchupMedia.
     */
    private void playCatchup(ConnectionInfoModel connection, BaseModel listItem) {

        if (!CommonMethods.checkPermission(context, AppConstants.MX_PLUGIN_PACKAGE)) {
            Log.e("ClassicChannelAdapter", "AlertUserToInstallMXplugin: if");
            Dialog dialog = new Dialog(context, R.style.ThemeDialog);
            dialog.setContentView(R.layout.dialog_delete_alert);

            TextView txt_instructions = (TextView) dialog.findViewById(R.id.text_instruction);

            TextView btn_ok = (TextView) dialog.findViewById(R.id.btn_ok);
            TextView btn_cancel = (TextView) dialog.findViewById(R.id.btn_cancel);
            txt_instructions.setText(context.getResources().getString(R.string.external_plugin_warning));

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyApplication.getInstance().getPrefManager().setPluginWarningShown(true);
                    dialog.dismiss();


                    playCatchupMedia(connection, listItem);

                }
            });
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyApplication.getInstance().getPrefManager().setPluginWarningShown(true);
                    dialog.dismiss();
                    openPluginSettings(connection);


                }
            });
            // The dialog is sized to full screen before deciding whether to show it. Once the
            // warning has been shown, the dialog is built but never displayed.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (!MyApplication.getInstance().getPrefManager().isPluginWarningShown())
                dialog.show();
            else {

                playCatchupMedia(connection, listItem);
            }
        } else {
            Log.e("ClassicChannelAdapter", "AlertUserToInstallMXplugin: else");

            playCatchupExternal(connection, listItem, AppConstants.MX_PLUGIN_PACKAGE);

        }
    }

    /**
     * Opens plugin settings with the plugin request name, request tag 12 and the connection, the
     * same extras startRecording uses apart from the reqfor text.
     */
    private void openPluginSettings(ConnectionInfoModel connection) {
        Intent intent = new Intent(context, SettingsFragmentActivity.class);
        intent.putExtra("req_name", RequestNames.PLUGIN_REQUEST);
        intent.putExtra("req_tag", 12);
        intent.putExtra("connectionInfoModel", connection);
        intent.putExtra("reqfor", "Purple MX Plugin");
        context.startActivity(intent);
    }


    @SuppressLint("StaticFieldLeak")
    public void playCatchupMedia(ConnectionInfoModel connection, BaseModel baseModel) {
        new BackgroundTask<Void, Void>() {
            private XstreamUserInfoModel xstreamUser;
            private LiveChannel247WithEpgModel epgModel = null;
            private String streamUrl = null;

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public Void process(Void... params) {
                if (CommonMethods.isParentalEnabled(getRemoteConfig(ChannelAdapter.this))) {
                    xstreamUser = PlaylistRepository.initInstance(getContext(ChannelAdapter.this))
                            .getXstreamUser(connection.getParent_profile_id());
                } else {
                    xstreamUser = PlaylistRepository.initInstance(getContext(ChannelAdapter.this))
                            .getXstreamUser(connection.getUid());
                }
                UtilMethods.logDebug("catchplay12_xstreamUserInfoModel", String.valueOf(xstreamUser));
                if (baseModel != null) {
                    if (!LiveTVActivity247.isEpgChannel(baseModel)) {

                        LiveChannelModel247 liveTVModel = (LiveChannelModel247) baseModel;

                        Log.e(LOG_TAG, "setLiveTVInfoBar: liveTVModel" + liveTVModel.toString());
                        epgModel = new LiveChannel247WithEpgModel();
                        epgModel.setLiveTVModel(liveTVModel);
                        epgModel.setEpg_list(PlaylistRepository.initInstance(getContext(ChannelAdapter.this)).getCurrentEpgData(liveTVModel.getEpg_channel_id()));

                    } else {
                        epgModel = (LiveChannel247WithEpgModel) baseModel;
                    }
                }


                return null;
            }


            @Override
            public void onResult(Void channel) {
                super.onResult(channel);

                if (epgModel != null) {
                    if (xstreamUser != null) {
                        Log.e("ClassicChannelAdapter", "onPostExecute: playCatchupMedia 1");
                        LiveChannelModel247 liveTVModel = epgModel.getLiveTVModel();
                        if (epgModel.getEpg_list() != null && epgModel.getEpg_list().size() > 0) {
                            Log.e("ClassicChannelAdapter", "onPostExecute: playCatchupMedia 2");

                            int maxCount = 0;
                            for (int epgModelCount = 0; epgModelCount < epgModel.getEpg_list().size(); epgModelCount++) {
                                Log.e("ClassicChannelAdapter", "onPostExecute: playCatchupMedia 3");
                                EPGModel programme = epgModel.getEpg_list().get(epgModelCount);
                                // Only a programme ending after now counts, which is the one
                                // airing now or, if none is airing, the next one in list order.
                                if (programme.getEnd_time() > System.currentTimeMillis()) {
                                    Log.e("ClassicChannelAdapter", "onPostExecute: playCatchupMedia 4");

                                    // maxCount turns the loop into "first match only". Later
                                    // programmes still pass the end-time test but fall into the
                                    // else log.
                                    if (maxCount == 0) {
                                        maxCount += 1;
                                        long start_time = programme.getStart_time();
                                        long stop_time = programme.getEnd_time();
                                        // A start or end time of -1 means the time is missing, and
                                        // nothing is played.
                                        if (start_time != -1 && stop_time != -1) {
                                            // Duration in whole minutes, truncated. Example: start
                                            // 36,000,000 ms and end 38,700,000 ms give 2,700,000
                                            // ms, which divided by 60000 is 45.
                                            long duration = ((stop_time - start_time) / 60000);


                                            // The start time is formatted in the account's
                                            // timezone, so the server receives its local clock
                                            // time.
                                            String startTime = UtilMethods.formatTime(start_time, xstreamUser.getTimezone());
                                            UtilMethods.logDebug("catchplay12_start_milli", String.valueOf(start_time));
                                            UtilMethods.logDebug("catchplay12_getProgramme_title", String.valueOf(programme.getProgramme_title()));
                                            UtilMethods.logDebug("catchplay12_duration", String.valueOf(duration));
                                            UtilMethods.logDebug("catchplay12_startTime", String.valueOf(startTime));
                                            String playerName = MyApplication.getInstance().getPrefManager().getPlayerType();
                                            if (connection != null) {
                                                Log.e("ClassicChannelAdapter", "onPostExecute: 123" + playerName);
                                                // Uri.encode escapes the username and password for
                                                // the query string. Stream id, start and duration
                                                // are appended as they are.
                                                streamUrl = connection.getDomain_url() + "/streaming/timeshift.php?username=" + Uri.encode(connection.getUsername()) + "&password=" + Uri.encode(connection.getPassword()) + "&stream=" + liveTVModel.getStream_id() + "&start=" + startTime + "&duration=" + duration;
                                                // The default, internal and built-in player types
                                                // open VideoPlayerActivity. Any other stored player
                                                // name is treated as an external app.
                                                if (playerName.equals(RequestNames.DEFAULT_PLAYER) || playerName.equals(RequestNames.INTERNAL_PLAYER) || playerName.equals(RequestNames.BUILTIN_PLAYER)) {
                                                    UtilMethods.logDebug("catchplay12_stream", String.valueOf(liveTVModel.getStream_id()));
                                                    PlayerModel playerModel = new PlayerModel();
                                                    playerModel.setMedia_name(liveTVModel.getName());
                                                    playerModel.setMedia_url(streamUrl);
                                                    playerModel.setWhat(playerName);
                                                    playerModel.setUser_agent(liveTVModel.getUser_agent());
                                                    Intent intent = new Intent(getContext(ChannelAdapter.this), VideoPlayerActivity.class);
                                                    intent.putExtra("player_model", playerModel);
                                                    intent.putExtra("whatfrom", "catchup");
                                                    Bundle bundle = new Bundle();

                                                    // The connection travels as a JSON string in a
                                                    // nested bundle under "connectionInfoModel1", next
                                                    // to the PlayerModel and the stream id.
                                                    bundle.putString("connectionInfoModel1", new Gson().toJson(connection));
                                                    intent.putExtra("bundledata", bundle);
                                                    intent.putExtra("Stream_ids", liveTVModel.getStream_id());
                                                    getContext(ChannelAdapter.this).startActivity(intent);

                                                } else {
                                                    Log.e("ClassicChannelAdapter", "onPostExecute: playCatchupMedia else 7");
                                                    playOnExternalPlayer(streamUrl, playerName);
                                                }
                                            } else {
                                                Log.e("ClassicChannelAdapter", "onPostExecute: playCatchupMedia else 6");
                                            }

                                        } else {
                                            Log.e("ClassicChannelAdapter", "onPostExecute: playCatchupMedia else 5");
                                        }
                                    } else {
                                        Log.e("ClassicChannelAdapter", "onPostExecute: playCatchupMedia else 4");
                                    }
                                } else {
                                    Log.e("ClassicChannelAdapter", "onPostExecute: playCatchupMedia else 3");
                                }
                            }

                        } else {
                            Log.e("ClassicChannelAdapter", "onPostExecute: playCatchupMedia else 2");
                        }
                    } else {
                        Log.e("ClassicChannelAdapter", "onPostExecute: playCatchupMedia else 1");
                    }
                } else {
                    Log.e("ClassicChannelAdapter", "onPostExecute: playCatchupMedia else 1");
                }

            }
        }.execute();
    }


    @SuppressLint("StaticFieldLeak")
    public void playCatchupExternal(ConnectionInfoModel connection, BaseModel baseModel, String appName) {
        new BackgroundTask<Void, Void>() {
            private XstreamUserInfoModel xstreamUser;
            private LiveChannel247WithEpgModel epgModel = null;
            private String streamUrl = null;

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public Void process(Void... params) {
                if (CommonMethods.isParentalEnabled(getRemoteConfig(ChannelAdapter.this))) {
                    xstreamUser = PlaylistRepository.initInstance(getContext(ChannelAdapter.this))
                            .getXstreamUser(connection.getParent_profile_id());
                } else {
                    xstreamUser = PlaylistRepository.initInstance(getContext(ChannelAdapter.this))
                            .getXstreamUser(connection.getUid());
                }
                UtilMethods.logDebug("catchplay12_xstreamUserInfoModel", String.valueOf(xstreamUser));
                if (baseModel != null) {
                    if (!LiveTVActivity247.isEpgChannel(baseModel)) {

                        LiveChannelModel247 liveTVModel = (LiveChannelModel247) baseModel;

                        Log.e(LOG_TAG, "setLiveTVInfoBar: liveTVModel" + liveTVModel.toString());
                        epgModel = new LiveChannel247WithEpgModel();
                        epgModel.setLiveTVModel(liveTVModel);
                        epgModel.setEpg_list(PlaylistRepository.initInstance(getContext(ChannelAdapter.this)).getCurrentEpgData(liveTVModel.getEpg_channel_id()));

                    } else {
                        epgModel = (LiveChannel247WithEpgModel) baseModel;
                    }
                }


                return null;
            }


            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);

                if (epgModel != null) {
                    if (xstreamUser != null) {
                        Log.e("ClassicChannelAdapter", "onPostExecute: playCatchupMedia 1");
                        LiveChannelModel247 liveTVModel = epgModel.getLiveTVModel();
                        if (epgModel.getEpg_list() != null && epgModel.getEpg_list().size() > 0) {
                            Log.e("ClassicChannelAdapter", "onPostExecute: playCatchupMedia 2");

                            int maxCount = 0;
                            for (int epgModelCount = 0; epgModelCount < epgModel.getEpg_list().size(); epgModelCount++) {
                                Log.e("ClassicChannelAdapter", "onPostExecute: playCatchupMedia 3");
                                EPGModel programme = epgModel.getEpg_list().get(epgModelCount);
                                if (programme.getEnd_time() > System.currentTimeMillis()) {
                                    Log.e("ClassicChannelAdapter", "onPostExecute: playCatchupMedia 4");

                                    if (maxCount == 0) {
                                        maxCount += 1;
                                        long start_time = programme.getStart_time();
                                        long stop_time = programme.getEnd_time();
                                        if (start_time != -1 && stop_time != -1) {
                                            long duration = ((stop_time - start_time) / 60000);


                                            String startTime = UtilMethods.formatTime(start_time, xstreamUser.getTimezone());
                                            UtilMethods.logDebug("catchplay12_start_milli", String.valueOf(start_time));
                                            UtilMethods.logDebug("catchplay12_getProgramme_title", String.valueOf(programme.getProgramme_title()));
                                            UtilMethods.logDebug("catchplay12_duration", String.valueOf(duration));
                                            UtilMethods.logDebug("catchplay12_startTime", String.valueOf(startTime));
                                            String playerName = MyApplication.getInstance().getPrefManager().getPlayerType();
                                            if (connection != null) {
                                                Log.e("ClassicChannelAdapter", "onPostExecute: 123" + playerName);
                                                streamUrl = connection.getDomain_url() + "/streaming/timeshift.php?username=" + Uri.encode(connection.getUsername()) + "&password=" + Uri.encode(connection.getPassword()) + "&stream=" + liveTVModel.getStream_id() + "&start=" + startTime + "&duration=" + duration;
                                                Log.e("ClassicChannelAdapter", "onPostExecute: playCatchupMedia else 7");
                                                // Hands the time-shift URL to the given app package
                                                // rather than the stored player type.
                                                playOnExternalPlayer(streamUrl, appName);
                                            } else {
                                                Log.e("ClassicChannelAdapter", "onPostExecute: playCatchupMedia else 6");
                                            }

                                        } else {
                                            Log.e("ClassicChannelAdapter", "onPostExecute: playCatchupMedia else 5");
                                        }
                                    } else {
                                        Log.e("ClassicChannelAdapter", "onPostExecute: playCatchupMedia else 4");
                                    }
                                } else {
                                    Log.e("ClassicChannelAdapter", "onPostExecute: playCatchupMedia else 3");
                                }
                            }

                        } else {
                            Log.e("ClassicChannelAdapter", "onPostExecute: playCatchupMedia else 2");
                        }
                    } else {
                        Log.e("ClassicChannelAdapter", "onPostExecute: playCatchupMedia else 1");
                    }
                } else {
                    Log.e("ClassicChannelAdapter", "onPostExecute: playCatchupMedia else 1");
                }

            }
        }.execute();
    }

    /**
     * A null URL is skipped without notice. Otherwise the URL is opened in the chosen external
     * app.
     */
    private void playOnExternalPlayer(String streamUrl, String selectedPlayer) {
        Log.e(LOG_TAG, "playOnExternalPlayer: player:" + selectedPlayer);
        if (streamUrl != null) {
            CommonMethods.openInExternalPlayer(context, selectedPlayer, streamUrl);
        }


    }

    //Show Issue Dialog
    public static void showIssuePopup(View v, List<String> items, Context context) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        LayoutInflater layoutInflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View popupView = layoutInflater.inflate(R.layout.layout_popup, null);
        final RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        popupWindow = new PopupWindow(popupView, (int) context.getResources().getDimension(R.dimen.popup_dialog_width), RecyclerView.LayoutParams.WRAP_CONTENT, true);
        final ArrayList<String> popupItems = new ArrayList<>();

        // A null item list still yields a popup holding only the close label.
        if (items != null) {

            popupItems.addAll(items);
        }

        popupItems.add(context.getString(R.string.popup_close));

        recyclerView.setAdapter(new PopupMenuAdapter(context, popupItems, new PopupMenuAdapter.PopupMenuListener() {
            @Override
            public void onItemClick(PopupMenuAdapter.PopupMenuViewHolder viewHolder, int position) {

                final String clickedText = popupItems.get(position);

                // The choice is written into the anchor only when the anchor is a TextView.
                // Example: picking "Audio sync is off" sets that text on the anchor. Labels
                // outside the listed cases, such as close, fall to default.
                if (v instanceof TextView) {
                    Log.e(LOG_TAG, "onClick: clickText:" + clickedText);


                    switch (clickedText) {
                        case "Wrong program is playing":

                            ((TextView) v).setText("Wrong program is playing");
                            break;
                        case "Channel takes a very long time to load":

                            ((TextView) v).setText("Channel takes a very long time to load");
                            break;
                        case "Audio sync is off":

                            ((TextView) v).setText("Audio sync is off");
                            break;
                        case "Channel is skipping":

                            ((TextView) v).setText("Channel is skipping");
                            break;
                        case "Channel is not loading":

                            ((TextView) v).setText("Channel is not loading");
                            break;
                        case "Channel is buffering and/or freezing":

                            ((TextView) v).setText("Channel is buffering and/or freezing");
                            break;
                        case "-- Select Issue --":

                            ((TextView) v).setText("-- Select Issue --");
                            break;
                        default:
                            popupWindow.dismiss();
                            break;
                    }

                }
                // Every tap closes the popup, including one already closed in the default case.
                popupWindow.dismiss();
            }
        }));

        // A null anchor leaves the window built but never shown.
        if (popupWindow != null && v != null) {
            popupWindow.showAsDropDown(v, 0, 0);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void removeRecentItem(LiveChannelModel247 channel, int position) {
        new BackgroundTask<Void, Void>() {

            @Override
            public Void process(Void... params) {


                PlaylistRepository.initInstance(getContext(ChannelAdapter.this)).deleteHistoryByStream(channel.getConnection_id(), channel.getStream_id(), "24_7");
                return null;
            }

            @Override
            public void onResult(Void channel) {
                super.onResult(channel);
                if (getListener(ChannelAdapter.this) != null) {
                    Log.e(LOG_TAG, "onPostExecute: lis not null ");
                    getListener(ChannelAdapter.this).onItemRemoved(position);
                } else {
                    Log.e(LOG_TAG, "onPostExecute: lis  null ");
                }
            }
        }.execute();
    }


    // probes write access by creating a test file under the external url and deleting it again
    public static boolean isExternalStorageWritable(Context context) {

        String external_url = MyApplication.getInstance().getPrefManager().getExternalUrl();
        Log.e(LOG_TAG, "checkExternalStoragewritebleornot: external_url:" + external_url);
        // A missing tree URI returns false, as does a tree that cannot be opened.
        if (external_url != null) {
            Log.e(LOG_TAG, "checkExternalStoragewritebleornot: external_url is not null");
            DocumentFile documentFile = DocumentFile.fromTreeUri(context, Uri.parse(external_url));
            UtilMethods.logDebug("app1234_document", String.valueOf(documentFile));
            UtilMethods.logDebug("app1234_external_url", external_url);
            if (documentFile != null) {
                try {
                    // Creates a file named "aaa" with MIME "video/MP2T" in the chosen tree. A null
                    // result or an exception from createFile means not writable.
                    DocumentFile apkFile = documentFile.createFile("video/MP2T", "aaa");
                    UtilMethods.logDebug("app1234_apkFile", String.valueOf(apkFile));
                    if (apkFile != null) {
                        Log.e(LOG_TAG, "onRequestPermissionsResult: file created");
                        try {
                            Log.e(LOG_TAG, "delete: 2");
                            DocumentFile file = apkFile;

                            Log.e(LOG_TAG, "delete: 3");
                            if (file != null) {
                                if (file.exists()) {
                                    // The probe file is deleted again. The method still returns
                                    // true once the file was created.
                                    file.delete();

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
                } catch (Exception e) {
                    Log.e(LOG_TAG, "onRequestPermissionsResult: catch:" + e.getMessage());
                    UtilMethods.logDebug("app1234_ee1111", String.valueOf(e));
                    return false;
                }

            }
        }

        return false;
    }

    public static void showShareChooser(Context context) {
        List<Intent> targetedShareIntents;
        targetedShareIntents = new ArrayList<>();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("*/*");
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resInfos = packageManager.queryIntentActivities(share, 0);

        for (int i = 0; i < resInfos.size(); i++) {
            ResolveInfo ri = resInfos.get(i);
            String packageName = ri.activityInfo.packageName;
            Log.e("Package Name", packageName);

            if (packageName.contains(AppConstants.PLUGIN_PACKAGE_KEYWORD)) {
                Intent targetedIntent = new Intent();
                targetedIntent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                targetedIntent.setAction(Intent.ACTION_SEND);
                targetedIntent.setType("*/*");
                targetedIntent.putExtra("ispathotgselected", DashBoardActivity.isPathRootOrRelative());
                targetedIntent.putExtra("pkgname", context.getPackageName());
                targetedIntent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordPath());
                targetedIntent.setPackage(packageName);
                targetedShareIntents.add(targetedIntent);


            }
        }
        // With no matching package, only a console line is printed and nothing opens.
        if (targetedShareIntents.isEmpty()) {
            System.out.println("Do not Have Intent");
        } else {
            // The first match becomes the chooser's main target, and the rest are added as initial
            // intents, so every match is offered once.
            Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose app to share");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    targetedShareIntents.toArray(new Parcelable[]{}));
            context.startActivity(chooserIntent);
        }

    }

    /**
     * Starts recording only when the plugin found by PLUGIN_PACKAGE_KEYWORD is available,
     * otherwise it opens plugin settings. With the plugin, the share chooser opens first. Then a
     * record path that does not contain "emulated" is probed for write access. If the probe fails,
     * the path is reset to the default folder under external storage before the dialog opens.
     * Every branch with a URL ends in the same recording dialog.
     */
    public final void startRecording(LiveChannelModel247 channel, String streamName, String streamUrl, ConnectionInfoModel selectedConnectionInfo) {

        if (CommonMethods.checkPermission(context, AppConstants.PLUGIN_PACKAGE_KEYWORD)) {

            showShareChooser(context);

            if (streamUrl != null) {
                String recordPath = MyApplication.getInstance().getPrefManager().getRecordPath();
                // Example: "/storage/emulated/0/rec" contains "emulated", so it skips the probe. A
                // path on another volume gets probed.
                if (!recordPath.contains("emulated")) {
                    boolean flagExternalwritable = isExternalStorageWritable(context);


                    if (!flagExternalwritable) {
                        MyApplication.getInstance().getPrefManager().setRecordPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getString(R.string.defaultrecordpath));
                        CommonMethods.showRecordingDialog(context, channel, streamName, streamUrl, selectedConnectionInfo);

                    } else {
                        CommonMethods.showRecordingDialog(context, channel, streamName, streamUrl, selectedConnectionInfo);

                    }
                } else {
                    CommonMethods.showRecordingDialog(context, channel, streamName, streamUrl, selectedConnectionInfo);

                }
            } else {
                // A null URL shows a long "Url null" toast instead of the dialog.
                Toast.makeText(context, "Url null", Toast.LENGTH_LONG).show();
            }

        } else {

            Intent intent = new Intent(context, SettingsFragmentActivity.class);
            intent.putExtra("req_name", RequestNames.PLUGIN_REQUEST);
            intent.putExtra("req_tag", 12);
            intent.putExtra("connectionInfoModel", selectedConnectionInfo);
            intent.putExtra("reqfor", "Recording Plugin");
            context.startActivity(intent);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void saveRecentChannel(LiveChannelModel247 channel) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... params) {

                PlaylistRepository.initInstance(getContext(ChannelAdapter.this)).setDefaultLiveChannel(channel.getConnection_id(), channel.getStream_id());

                return null;
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);

            }
        }.execute();

        sendDefaultPlayRequest(channel);
    }


    /**
     * selectedChannel is set before the request because defaultPlayCallback builds its body from
     * that field. The post is made only when the cloud URL is non-empty and a connection is
     * present.
     */
    public final void sendDefaultPlayRequest(LiveChannelModel247 channel) {
        this.selectedChannel = channel;
        String auth_url = remoteConfig.getCloud_recent_fav_url();
        if (auth_url != null && !auth_url.equals("")) {
            if (remoteConfig != null && connectionInfo != null) {
                Log.e(LOG_TAG, "sendtoserver:auth_url " + auth_url);
                // Calling getRequestBody here only builds a body to log. The request itself is
                // made by ApiRequestTask with the same callback.
                Log.e(LOG_TAG, "sendtoserver:setasdefaultsendtoserverasync: " + defaultPlayCallback.getRequestBody());
                ApiRequestTask apiRequestTask = new ApiRequestTask(context, ApiRequestTask.REQUEST_TYPE_POST, auth_url, null, defaultPlayCallback);
                apiRequestTask.execute();
            }
        }
    }

    /**
     * Closes the shared popup, whichever adapter or method opened it.
     */
    public void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void loadCurrentEpg(LiveChannel247WithEpgModel liveChannelWithEpgModel, ChannelViewHolder holder) {
        new BackgroundTask<Void, Void>() {
            private EPGModel currentEpg;

            @Override
            public Void process(Void... params) {
                if (liveChannelWithEpgModel.getEpg_list() != null) {
                    // Find current event
                    for (int i = 0; i < liveChannelWithEpgModel.getEpg_list().size(); i++) {
                        EPGModel epgModel = liveChannelWithEpgModel.getEpg_list().get(i);
                        if (epgModel.getEnd_time() > System.currentTimeMillis()) {
                            currentEpg = epgModel;
                            break;
                        }
                    }
                }
                return null;
            }

            @Override
            public void onResult(Void channel) {
                super.onResult(channel);
                if (currentEpg != null) {
                    ChannelViewHolder.getTextEpg(holder).setText(currentEpg.getProgramme_title());
                    if (context instanceof LiveTVActivity247 && ((LiveTVActivity247) context).currentFragment instanceof LiveFullScreenFragment247) {
                        ChannelViewHolder.getTextEpg(holder).setVisibility(View.VISIBLE);
                    } else {
                        ChannelViewHolder.getTextEpg(holder).setVisibility(View.GONE);
                    }
                    if (isFromClassic(ChannelAdapter.this)) {
                        long epgStartTime = currentEpg.getStart_time();
                        long epgEndTime = currentEpg.getEnd_time();
                        // Bar maximum is the programme length in milliseconds and progress is the
                        // time elapsed. Example: start 10:00 and end 11:00 give max 3,600,000; at
                        // 10:15 progress is 900,000, a quarter of the bar.
                        long epgDuration = epgEndTime - epgStartTime;
                        long currentProgress = System.currentTimeMillis() - epgStartTime;
                        ChannelViewHolder.getProgressEpg(holder).setMax((int) epgDuration);
                        ChannelViewHolder.getProgressEpg(holder).setProgress((int) currentProgress);
                        ChannelViewHolder.getEpgDetailLayout(holder).setVisibility(View.VISIBLE);
                    }

                } else {
                    ChannelViewHolder.getEpgDetailLayout(holder).setVisibility(View.GONE);
                    ChannelViewHolder.getTextEpg(holder).setVisibility(View.GONE);
                }
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    public final void updateCatchupIcon(LiveChannelModel247 channel, ChannelViewHolder holder) {
        new BackgroundTask<Void, Void>() {


            private boolean catchup = false;

            @Override
            public Void process(Void... params) {
                catchup = PlaylistRepository.initInstance(getContext(ChannelAdapter.this)).hasScheduleChannelName(channel.getConnection_id(), channel.getName());
                return null;
            }

            @Override
            public void onResult(Void channel1) {
                super.onResult(channel1);
                if (catchup) {
                    ChannelViewHolder.getImgRecording(holder).setVisibility(View.VISIBLE);

                } else {
                    ChannelViewHolder.getImgRecording(holder).setVisibility(View.GONE);
                }
            }
        }.execute();
    }

    /**
     * Both fields are set before the post because favouriteCallback reads them when it builds the
     * body: selectedChannel for the ids and pendingFavouriteAdd for add or del. Nothing is sent
     * when the cloud URL is empty or there is no connection.
     */
    public final void setFavouriteAndSync(boolean fav, final LiveChannelModel247 reqChannel) {

        this.selectedChannel = reqChannel;
        pendingFavouriteAdd = fav;
        String auth_url = remoteConfig.getCloud_recent_fav_url();
        if (auth_url != null && !auth_url.equals("")) {
            if (remoteConfig != null && connectionInfo != null) {
                Log.e(LOG_TAG, "sendtoserver:auth_url " + auth_url);
                Log.e(LOG_TAG, "sendtoserver:checkAccountStatus " + favouriteCallback.getRequestBody());
                ApiRequestTask apiRequestTask = new ApiRequestTask(context, ApiRequestTask.REQUEST_TYPE_POST, auth_url, null, favouriteCallback);
                apiRequestTask.execute();
            }
        }


    }

    /**
     * Callbacks to the host: a row tap, a request to drop a row after a favourite change or a
     * recent removal, and a player chosen in the long-press popup.
     */
    public interface ChannelClickListener {
        void onItemClicked(RecyclerView.ViewHolder viewHolder, LiveChannelModel247 channel, int position);

        void onItemRemoved(int adapterPosition);

        /**
         * isFromPopUp is true only for external app package names, and false for the built-in
         * player names.
         */
        void onPopupOptionClicked(RecyclerView.ViewHolder viewHolder, LiveChannelModel247 channel, int position, String clickedText, boolean isFromPopUp);
    }

    /** Takes the selected look off the highlighted row. */
    public void clearSelection() {
        if (selectedView != null) {
            selectedView.setSelected(false);
        }
    }
}
