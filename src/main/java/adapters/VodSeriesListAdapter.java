/*
 * Binds movie, series and episode entries into poster cards in a RecyclerView grid. Each card is
 * sized from the screen width, and the focused card is enlarged for remote-control navigation. A
 * tap goes to the ItemActionListener. A long press loads external players on a background task and
 * then opens a popup menu whose entries play, cast, open info, toggle a favourite or remove the
 * entry from recents. Favourite changes write to PlaylistRepository off the main thread, refresh
 * the heart badge, notify the host and may post the change to a cloud URL. That upload is built
 * from adapter fields that updateFavourite fills and favouriteCallback clears when the request
 * ends.
 */
package adapters;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.bumptech.glide.Glide;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.MovieSeriesActivity;
import com.zalnotec.androidx.videoplayer.activities.UniversalSearchHistoryLiveActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.fragments.MovieSeriesListFragment;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.ExternalPlayerModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common.RequestNames;
import app.common.AppConstants;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import app.helper.CommonMethods;
import app.helper.FocusScaleListener;

import callbacks.ApiCallback;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import androidx.recyclerview.widget.ListAdapter;
import com.bumptech.glide.request.transition.ViewPropertyTransition;

/**
 * Cards are bound from ListAdapter's getItem, which is given VodModel.DIFF_CALLBACK. The items
 * field holds the list passed to the constructor, and that is the list removeFromRecent edits and
 * the info action hands on.
 */
public class VodSeriesListAdapter extends
        ListAdapter<VodModel, VodSeriesListAdapter.VodItemViewHolder> {

    public static final String TAG = "VodSeriesListAdapter";

    /**
     * Scales applied to a card on focus loss and on focus gain; 1.16 enlarges the focused card by
     * 16 percent on both axes.
     */
    public static final float SCALE_NORMAL = 1f;
    public static final float SCALE_FOCUSED = 1.16f;

    public final int VIEW_TYPE_VOD = 1;
    public final int VIEW_TYPE_SERIES = 2;

    /**
     * Binding does not read this list; it is used only by removeFromRecent and by the info entry
     * of the popup menu.
     */
    public List<BaseModel> items;
    public Context context;
    public LayoutInflater inflater;
    public ItemActionListener listener;
    /**
     * A single popup shared by all cards. showPopupMenu dismisses it before building a new one, so
     * at most one menu is open at a time.
     */
    public PopupWindow popupWindow;

    /**
     * The card currently enlarged by focus. It is shared across all holders so the focus listener
     * can shrink the old card before growing the new one.
     */
    public View focusedView;
    /**
     * Built once in the constructor and applied to every poster load in onBindViewHolder.
     */
    public RequestOptions glideOptions;

    public ViewPropertyTransition.Animator fadeInAnimator;
    public ConnectionInfoModel connectionInfo;

    public Drawable posterPlaceholder;
    public View emptyView;

    /**
     * Read once when the adapter is built. updateFavourite checks it for null before syncing, and
     * the upload form reads its about name.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getInstance()
            .getPrefManager()
            .getRemoteConfig();

    /**
     * Shared state for the cloud favourite request. updateFavourite fills these fields, getRequest
     * reads them, and resetFavouriteFields restores these defaults after the request succeeds or
     * fails. movie selects which of the two flags decides reqtype.
     */
    public boolean movie = false;
    public boolean movieFavourite = false;
    public boolean seriesFavourite = false;

    public String streamType = "";
    public String streamId = "";
    public String seriesId = "";
    public String connectionId = "";

    /**
     * Title of the focused card, shared like focusedView so that its selected state can be cleared
     * when focus moves to another card.
     */
    public TextView previousTitleView = null;

    /**
     * Implemented by the host. onItemClick fires on a tap with the bound holder, item and
     * position. onItemChanged fires after a favourite toggle finishes, so the host can refresh
     * that position.
     */
    public interface ItemActionListener {
        void onItemClick(RecyclerView.ViewHolder holder, BaseModel item, int position);

        void onItemChanged(int position);
    }

    /**
     * Looks up the card's child views once, so that each bind only sets text, visibility and
     * images.
     */
    public class VodItemViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameText, descriptionText;
        public final LinearLayout bottomLayout;
        public final ImageView mediaImage;
        public final FrameLayout vodFrame;
        public final ImageView favouriteImage, lockImage;
        public final FrameLayout watchedFrame;

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public VodItemViewHolder(View v) {
            super(v);
            nameText = (TextView) v.findViewById(R.id.text_name);
            descriptionText = (TextView) v.findViewById(R.id.text_description);
            bottomLayout = (LinearLayout) v.findViewById(R.id.linear_bottom);
            mediaImage = (ImageView) v.findViewById(R.id.media_image);
            vodFrame = (FrameLayout) v.findViewById(R.id.frame_vod);
            favouriteImage = (ImageView) v.findViewById(R.id.img_favourite);
            lockImage = (ImageView) v.findViewById(R.id.img_lock);
            watchedFrame = v.findViewById(R.id.flwatched);
            // context here is the outer adapter's field, so every holder created applies the theme
            // with the adapter's context.
            CommonMethods.applyTheme(context);
        }
    }

    /**
     * poster_image is stored as posterPlaceholder. listener may be null, because the click and
     * favourite code check it before calling.
     */
    public VodSeriesListAdapter(Context mContext, List<BaseModel> mList,
                                ItemActionListener listener,
                                ConnectionInfoModel connectionInfoModel,
                                Drawable poster_image) {
        super(VodModel.DIFF_CALLBACK);
        context = mContext;
        items = mList;
        this.listener = listener;
        // One inflater, reused by onCreateViewHolder for every card.
        inflater = LayoutInflater.from(context);
        connectionInfo = connectionInfoModel;
        posterPlaceholder = poster_image;

        // Fades a view in. Alpha is forced to 0 first, so the 500 ms ObjectAnimator always starts
        // from fully transparent, even on a view that is already visible.
        fadeInAnimator = new ViewPropertyTransition.Animator() {
            @Override
            public void animate(View view) {
                view.setAlpha(0f);
                ObjectAnimator imageViewObjectAnimator =
                        ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
                imageViewObjectAnimator.setDuration(500);
                imageViewObjectAnimator.start();
            }
        };

        // Disk cache mode ALL, memory cache skipped, ARGB_8888 preferred and no load animation.
        // One instance is shared by every bind.
        glideOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .dontAnimate();

        if (poster_image == null) {
            Log.e(TAG, "onBindViewHolder:poster_image is null ");
            Drawable customDrawable = context.getResources().getDrawable(R.drawable.cover_vod);
        } else {
            Log.e(TAG, "onBindViewHolder:poster_image is not null ");
        }
    }

    /**
     * Returns the shared favourite fields to their declared defaults so the next request starts
     * from empty values. Called from both onSuccess and onError.
     */
    private void resetFavouriteFields() {
        movie = false;
        movieFavourite = false;
        seriesFavourite = false;
        seriesId = "";
        streamId = "";
        connectionId = "";
        streamType = "";
    }

    /**
     * Only onSuccess and onError act, and both reset the shared fields. The other callbacks are
     * empty, and getHeaders returns null.
     */
    public ApiCallback favouriteCallback
            = new ApiCallback() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
            resetFavouriteFields();
        }

        @Override
        public void onResponse(String result) {
        }

        @Override
        public void onStream(@Nullable InputStream stream) {
        }

        @Override
        public void onError(String error, int errorcode) {
            Log.e(TAG, "onError: called");
            resetFavouriteFields();
        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequestBody() {
            // Builds a multipart form from the connection's friendly name, domain URL and
            // credentials, plus the shared fields. stream_id always carries the favorite_ prefix,
            // while series_id gets the prefix only when non-empty: seriesId 42 gives favorite_42,
            // and an empty id stays empty. reqtype follows movieFavourite when movie is true and
            // seriesFavourite otherwise. For example, movie true with movieFavourite true sends
            // add, and movie false with seriesFavourite false sends del.
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("fbname",
                            remoteConfig.getAbout_name())
                    .addFormDataPart("friendlyname",
                            connectionInfo.getFriendly_name())
                    .addFormDataPart("url",
                            connectionInfo.getDomain_url())
                    .addFormDataPart("user",
                            connectionInfo.getUsername())
                    .addFormDataPart("pass",
                            connectionInfo.getPassword())
                    .addFormDataPart("type", "favorite")
                    .addFormDataPart("fav", "true")
                    .addFormDataPart("history", "false")
                    .addFormDataPart("stream_type", streamType)
                    .addFormDataPart("connectionId", connectionId)
                    .addFormDataPart("stream_id", "favorite_" + streamId)
                    .addFormDataPart("series_id", seriesId.equals("") ? "" : "favorite_" + seriesId)
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", (movie) ? (movieFavourite) ? "add" : "del" : (seriesFavourite) ? "add" : "del").build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };

    /**
     * Sends favouriteCallback's form to the cloud recent-favourite URL from the remote config
     * through ApiRequestTask. Its outcome only resets the shared fields.
     */
    private void syncRecentFavourite() {
        String url = remoteConfig.getCloud_recent_fav_url();
        new com.quavetia.networking.ApiRequestTask(context, com.quavetia.networking.ApiRequestTask.REQUEST_TYPE_POST, url,
                null, favouriteCallback).execute2();
    }

    /**
     * Ids equal positions, so an entry's id changes whenever an entry before it is removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every position is its own view type, so RecyclerView reuses a pooled holder only for the
     * same position number. onCreateViewHolder ignores the value and always inflates the same card
     * layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull final VodItemViewHolder holder,
                                 final int position) {

        // Read through ListAdapter, not from the items field.
        final BaseModel item = getItem(position);

        if (holder instanceof VodItemViewHolder) {
            // These defaults apply when the item is none of the three handled types: empty texts,
            // no poster load, and both badges hidden.
            String name = "", category = "", poster = "";
            boolean favourite = false, lock = false;
            Log.e(TAG, "onBindViewHolder: called VodItemViewHolder");
            if (item instanceof VodModel) {
                Log.e(TAG, "onBindViewHolder: called VodModel");
                VodModel vodModel = (VodModel) item;
                name = vodModel.getName();
                category = vodModel.getCategory_name();
                poster = vodModel.getStream_icon();
                favourite = vodModel.isFavourite();
                lock = vodModel.isParental_control();
                // Movie and series posters are stretched to the card with FIT_XY; episodes below
                // use CENTER_CROP.
                holder.mediaImage.setScaleType(ImageView.ScaleType.FIT_XY);

            } else if (item instanceof SeriesModel) {
                Log.e(TAG, "onBindViewHolder: called SeriesModel ");
                SeriesModel seriesModel = (SeriesModel) item;
                name = seriesModel.getName();
                category = seriesModel.getCategory_name();
                poster = seriesModel.getStream_icon();
                favourite = seriesModel.isFavourite();
                lock = seriesModel.isParental_control();
                holder.mediaImage.setScaleType(ImageView.ScaleType.FIT_XY);

            } else if (item instanceof SeriesInfoModel.Episodes) {
                Log.e(TAG, "onBindViewHolder: called SeriesModel Episodes");
                SeriesInfoModel.Episodes episode = (SeriesInfoModel.Episodes) item;
                name = episode.getTitle();
                // Episodes have no category name, so the description shows the season; season 2
                // gives "Season 2".
                category = "Season " + episode.getSeason();
                poster = episode.getMovie_image();
                holder.mediaImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Only episodes set watchedFrame, which is shown when the episode is marked
                // watched. For other items it stays as the layout or an earlier bind of this
                // position left it.
                holder.watchedFrame.setVisibility(episode.isWatched() ? View.VISIBLE : View.GONE);

            } else {
                Log.e(TAG, "onBindViewHolder: called else ");
            }

            holder.nameText.setText(name);
            holder.descriptionText.setText(category);

            // Episodes never set favourite or lock, so both badges are hidden for them.
            if (favourite) {
                holder.favouriteImage.setVisibility(View.VISIBLE);
            } else {
                holder.favouriteImage.setVisibility(View.GONE);
            }

            if (lock) {
                holder.lockImage.setVisibility(View.VISIBLE);
            } else {
                holder.lockImage.setVisibility(View.GONE);
            }
            // These log the size that resizeItemView set when the card was created.
            Log.e(TAG, "onBindViewHolder: hieght---------------" + holder.itemView.getLayoutParams().height);
            Log.e(TAG, "onBindViewHolder: width---------------" + holder.itemView.getLayoutParams().width);
            // A null or empty poster skips the Glide call, so the image view keeps whatever it
            // already shows.
            if (poster != null && !poster.isEmpty()) {
                Glide.with(context)
                        .load(poster)
                        .apply(glideOptions)
                        .into(holder.mediaImage);
            }

            // Listeners are replaced on every bind, so each one captures this bind's item and
            // position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UtilMethods.logEvent("click123_", "click123");
                    if (listener != null) {
                        // position is the value captured when the card was bound, not read again
                        // at click time.
                        listener.onItemClick(holder, item, position);
                    }
                }
            });

            // A long press starts loadExternalPlayers and returns true, which consumes the event
            // so no click follows.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    loadExternalPlayers(view, holder, item, position);
                    return true;
                }
            });

            // Runs on both focus gain and focus loss. The previous title and card are always reset
            // first, so losing focus only shrinks the card, and gaining focus then marks and
            // enlarges this one.
            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (null != previousTitleView) {
                        previousTitleView.setSelected(false);
                    }
                    if (null != focusedView) {
                        FocusScaleListener.setScaleX(focusedView,SCALE_NORMAL);
                        FocusScaleListener.setScaleY(focusedView,SCALE_NORMAL);
                        focusedView.setSelected(false);
                    }
                    if (hasFocus) {
                        previousTitleView = holder.nameText;
                        previousTitleView.setSelected(true);
                        focusedView = holder.itemView;
                        FocusScaleListener.setScaleX(focusedView,SCALE_FOCUSED);
                        FocusScaleListener.setScaleY(focusedView,SCALE_FOCUSED);
                        focusedView.setSelected(true);
                    }
                }
            });
        }
    }

    /**
     * An action of add, in any case, marks the item as a favourite; any other text, such as
     * remove, unmarks it. Only VodModel and SeriesModel change state in the background step. Other
     * items still update the badge and notify the listener.
     */
    @SuppressLint("StaticFieldLeak")
    public final void updateFavourite(final String action,
                                      final BaseModel item,
                                      final VodItemViewHolder holder,
                                      final int pos) {
        Log.e(TAG, "favouriteTask: action" + action);

        new com.quavetia.networking.BackgroundTask<Void, Void>() {

            @Override
            public Void process(Void... params) {
                // A movie sets movie to true, so reqtype follows movieFavourite. streamId, the
                // type movie and the connection id feed the upload form.
                if (item instanceof VodModel) {
                    movie = true;
                    VodModel model = (VodModel) item;
                    streamId = model.getStream_id();
                    streamType = "movie";
                    connectionId = String.valueOf(model.getConnection_id());
                    if (action.equalsIgnoreCase("add")) {
                        movieFavourite = true;
                        PlaylistRepository.initInstance(context)
                                .setVodFavouriteFlag(model.getConnection_id(),
                                        model.getStream_id(), true);
                        // The in-memory model changes too, so the next popup offers the opposite
                        // favourite entry.
                        model.setFavourite(true);
                    } else {
                        movieFavourite = false;
                        UtilMethods.logEvent("favo1234_eee","elseee");
                        PlaylistRepository.initInstance(context)
                                .setVodFavouriteFlag(model.getConnection_id(),
                                        model.getStream_id(), false);
                        model.setFavourite(false);
                    }
                } else if (item instanceof SeriesModel) {
                    // A series keeps movie false, so seriesFavourite decides reqtype. The series
                    // id goes into seriesId, and streamId is left as it is.
                    movie = false;
                    SeriesModel model = (SeriesModel) item;
                    streamType = "series";
                    seriesId = model.getSeries_id();
                    connectionId = String.valueOf(model.getConnection_id());
                    if (action.equalsIgnoreCase("add")) {
                        seriesFavourite = true;
                        PlaylistRepository.initInstance(context)
                                .setSeriesFavourite(model.getConnection_id(),
                                        model.getSeries_id(), true);
                        model.setFavourite(true);
                    } else {
                        seriesFavourite = false;
                        PlaylistRepository.initInstance(context)
                                .setSeriesFavourite(model.getConnection_id(),
                                        model.getSeries_id(), false);
                        model.setFavourite(false);
                    }
                }
                return null;
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);
                // Runs after process. The heart badge is set from the action, not from the model,
                // and then the host is told to refresh pos.
                if (action.equalsIgnoreCase("add")) {
                    holder.favouriteImage.setVisibility(View.VISIBLE);
                } else {
                    holder.favouriteImage.setVisibility(View.GONE);
                }
                if (listener != null) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    listener.onItemChanged(pos);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");
                }
                // This check runs after process has filled the shared fields. It syncs only when
                // the remote config exists, its cloud flag is the string true, a connection is set
                // and streamType holds a value.
                if (remoteConfig != null && "true".equals(remoteConfig.getCloud_recent_fav())
                        && connectionInfo != null && !streamType.equals("")) {
                    syncRecentFavourite();
                } else {
                    Log.e(TAG, "favouriteTask: error");
                }
            }
        }.execute2();
    }

    @SuppressLint("StaticFieldLeak")
    public final void loadExternalPlayers(final View view, final VodItemViewHolder holder, final BaseModel item, final int position) {

        new com.quavetia.networking.BackgroundTask<Void, Void>() {

            public List<ExternalPlayerModel> externalPlayers;

            @Override
            public void onResult(Void result) {
                super.onResult(result);
                showPopupMenu(view, externalPlayers, holder, item, position);
            }

            @Override
            public Void process(Void... params) {
                externalPlayers = PlaylistRepository.initInstance(context).getExternalPlayerList();
                return null;
            }
        }.execute2();
    }

    @SuppressLint("StaticFieldLeak")
    public final void removeFromRecent(final BaseModel item, final int pos) {
        new com.quavetia.networking.BackgroundTask<Void, Void>() {

            @Override
            public void onResult(Void result) {
                super.onResult(result);
                // pos is the bind-time position. notifyDataSetChanged rebinds every card, so the
                // positions they capture are refreshed.
                items.remove(pos);
                notifyDataSetChanged();
            }

            @Override
            public Void process(Void... params) {
                long connectionId = 0;
                String streamId = "", streamType = "";

                if (item instanceof VodModel) {
                    connectionId = ((VodModel) item).getConnection_id();
                    streamId = ((VodModel) item).getStream_id();
                    streamType = "movie";
                } else if (item instanceof SeriesModel) {
                    connectionId = ((SeriesModel) item).getConnection_id();
                    streamId = ((SeriesModel) item).getSeries_id();
                    streamType = "series";
                }

                PlaylistRepository.initInstance(context)
                        .deleteHistoryByStream(connectionId, streamId, streamType);
                return null;
            }
        }.execute2();
    }

    public final void showPopupMenu(View parentView, final List<ExternalPlayerModel> mExternalList,
                                    final VodItemViewHolder holder,
                                    final BaseModel item, final int position) {

        // Closes a menu still open from an earlier long press before the new one is built.
        if (null != popupWindow) {
            popupWindow.dismiss();
        }

        float width = context.getResources().getDimension(R.dimen.popup_dialog_width);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_popup, null);
        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The last argument makes the popup focusable, so remote keys move through its list rather
        // than the grid behind it.
        popupWindow = new PopupWindow(view, (int) width, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Entries are plain display strings. The click handler later matches them by text to
        // choose the action, so the order only affects how they are shown.
        final List<String> menuItems = new ArrayList<>();

        boolean vodModel = (item instanceof VodModel);
        boolean seriesModel = (item instanceof SeriesModel);
        boolean episode = (item instanceof SeriesInfoModel.Episodes);

        // Movies get play, info and a favourite toggle that matches isFavourite. Cast is added
        // when AppConstants.castContext is set, and remove-from-recent appears only inside the
        // universal history screen.
        if (vodModel) {
            menuItems.add(context.getString(R.string.longpressed_popup_play));
            menuItems.add(context.getString(R.string.ongpressed_popup_movie_info));

            if (((VodModel) item).isFavourite()) {
                menuItems.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                menuItems.add(context.getString(R.string.str_add_to_favourite));
            }

            if (AppConstants.castContext != null) {
                menuItems.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }

            if (context instanceof UniversalSearchHistoryLiveActivity &&
                    ((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                menuItems.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        } else if (seriesModel) {
            // Series get no play or cast entry, only info, the favourite toggle and possibly
            // remove-from-recent.
            menuItems.add(context.getString(R.string.ongpressed_popup_series_info));

            if (((SeriesModel) item).isFavourite()) {
                menuItems.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                menuItems.add(context.getString(R.string.str_add_to_favourite));
            }

            if (context instanceof UniversalSearchHistoryLiveActivity &&
                    ((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                menuItems.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        } else if (episode) {
            // Episodes get only play and optional cast, with no info or favourite entry.
            menuItems.add(context.getString(R.string.longpressed_popup_play));

            if (AppConstants.castContext != null) {
                menuItems.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }
        }

        // External players are listed by package name, except the one already chosen as default
        if ((vodModel || episode) && mExternalList != null) {
            // The default player package for the item's type. Any player with that package is left
            // out, so with three players installed and one of them set as default, two entries are
            // added.
            String vodPlayerPackageName = "";
            if (vodModel) {
                vodPlayerPackageName = MyApplication.getInstance().getPrefManager().getVodPlayerPackage();
            } else if (item instanceof SeriesInfoModel.Episodes) {
                vodPlayerPackageName = MyApplication.getInstance().getPrefManager().getEpisodePlayerPackage();
            } else {
                vodPlayerPackageName = "";
            }

            for (int i = 0; i < mExternalList.size(); i++) {
                ExternalPlayerModel externalPlayerModel = mExternalList.get(i);
                if (!vodPlayerPackageName.equals(externalPlayerModel.getPlayer_package_name())) {
                    menuItems.add(externalPlayerModel.getPlayer_package_name());
                }
            }
        }

        // The close entry always comes last.
        menuItems.add(context.getString(R.string.popup_close));

        PopupMenuAdapter menuAdapter = new PopupMenuAdapter(context, menuItems, new PopupMenuAdapter.PopupMenuListener() {
            @Override
            public void onItemClick(PopupMenuAdapter.PopupMenuViewHolder popupHolder, int pos) {
                // Recomputes the default package for the item type, for the play and info actions.
                String data = menuItems.get(pos);
                String vodPlayerPackageName = "";
                if (item instanceof VodModel) {
                    vodPlayerPackageName = MyApplication.getInstance().getPrefManager().getVodPlayerPackage();
                } else if (item instanceof SeriesInfoModel.Episodes) {
                    vodPlayerPackageName = MyApplication.getInstance().getPrefManager().getEpisodePlayerPackage();
                } else {
                    vodPlayerPackageName = "";
                }
                // Play, info, player and cast actions take the connection info from the host
                // activity. When the context is neither MovieSeriesActivity nor
                // UniversalSearchHistoryLiveActivity, they do nothing except close the popup.
                if (data.equals(context.getString(R.string.longpressed_popup_play))) {
                    if (context instanceof MovieSeriesActivity) {
                        CommonMethods.playMedia(context, ((MovieSeriesActivity) context).connectionInfoModel, item, vodPlayerPackageName, null, false);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        CommonMethods.playMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, item, vodPlayerPackageName, null, false);
                    }
                } else if (data.equals(context.getString(R.string.dialog_start_recording))) {
                } else if (data.equals(context.getString(R.string.ongpressed_popup_movie_info))
                        || data.equals(context.getString(R.string.ongpressed_popup_series_info))) {
                    if (context instanceof MovieSeriesActivity) {
                        // A new fragment instance is made only to call openMedia with the
                        // adapter's items and the long-pressed position.
                        new MovieSeriesListFragment().openMedia(context, ((MovieSeriesActivity) context).connectionInfoModel,
                                items, position, vodPlayerPackageName);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        new MovieSeriesListFragment().openMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo,
                                items, position, vodPlayerPackageName);
                    }
                } else if (data.equals(context.getString(R.string.str_remove_from_favourite))) {
                    // The texts remove and add become updateFavourite's action. Only add is tested
                    // there, so anything else counts as removal.
                    updateFavourite("remove", item, holder, position);
                } else if (data.equals(context.getString(R.string.str_add_to_favourite))) {
                    updateFavourite("add", item, holder, position);
                } else if (data.equals(RequestNames.POPUP_CLOSE)
                        || data.equals(context.getString(R.string.popup_close))) {
                    // The close entry only closes the popup
                } else if (data.contains(".")) {
                    // The entry names the player to start with
                    if (context instanceof MovieSeriesActivity) {
                        // The entry text itself is passed as the player package to playMedia.
                        CommonMethods.playMedia(context, ((MovieSeriesActivity) context).connectionInfoModel, item, data, null, false);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        CommonMethods.playMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, item, data, null, false);
                    }
                } else if (data.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {
                    if (context instanceof MovieSeriesActivity) {
                        CommonMethods.castMedia(context, ((MovieSeriesActivity) context).connectionInfoModel, item);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        CommonMethods.castMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, item);
                    }
                } else if (data.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                    removeFromRecent(item, position);
                }
                // Every tap closes the popup, including taps on the close entry and on entries
                // that match no branch.
                popupWindow.dismiss();
            }
        });

        recyclerView.setAdapter(menuAdapter);

        // Anchors the popup below parentView, shifted right by half its width and up by half its
        // height, so the menu's corner sits at the card's centre. A 300 by 450 card gives offsets
        // of 150 and -225.
        if (null != popupWindow && parentView != null) {
            popupWindow.showAsDropDown(parentView, parentView.getWidth() / 2,
                    -parentView.getHeight() / 2);
        }
    }

    // Splits the screen width across the grid columns and keeps a 154:231 poster ratio
    public void resizeItemView(View view, int spanCount, int paddingDp) {
        // Example: a 1920 px screen, dpToPx(50) returning 100 and 6 columns give (1920 - 100) / 6
        // = 303 after integer division. The height is then 303 * 231 / 154 = 454.
        int newWidth = (UtilMethods.getScreenWidth(context) - UtilMethods.dpToPx(paddingDp)) / spanCount;
        // getLayoutParams is non-null here because onCreateViewHolder inflates against the parent,
        // which supplies layout params even though the view is not attached.
        view.getLayoutParams().width = newWidth;
        view.getLayoutParams().height = newWidth * 231 / 154;
    }

    @NonNull
    @Override
    public VodItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated without attaching, so RecyclerView adds the card to its parent later.
        View v = inflater.inflate(R.layout.cardview_vod_item, parent, false);

        // Sized here once per holder, with the fragment's static spanCount and 50 dp of padding;
        // binding never resizes the card.
        resizeItemView(v, MovieSeriesListFragment.spanCount,50);
        return new VodItemViewHolder(v);
    }

}
