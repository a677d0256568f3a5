/*
 * Shows movie, series and episode cards in a RecyclerView grid: it sizes each card from a
 * container's width, loads posters with Glide, enlarges the focused card and opens a popup menu on
 * long press. A long press first loads the stored external players on a background task, then
 * builds a menu whose display titles also serve as the action keys when one is clicked. A
 * favourite toggle runs on a background task that updates the database and the model and fills
 * shared fields. favouriteCallback reads those fields to build a cloud sync form and clears them
 * when that request ends. The shown list can be filtered, or restored and re-sorted from a
 * snapshot taken at construction.
 */
package adapters;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.bumptech.glide.Glide;
import com.quavetia.networking.ApiRequestTask;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.MovieSeriesActivity;
import com.zalnotec.androidx.videoplayer.activities.UniversalSearchHistoryLiveActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.fragments.DashboardFifteenFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardFourteenFragment;
import com.zalnotec.androidx.videoplayer.fragments.MovieSeriesDetailFragment;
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
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import callbacks.ApiCallback;
import app.common.AppConstants;
import app.common.RequestNames;
import app.events.RefreshEvent;
import androidx.core.content.ContextCompat;
import org.greenrobot.eventbus.EventBus;
import app.helper.CommonMethods;
import app.helper.DialogCallbacks;
import app.helper.DialogUtils;
import app.helper.FocusScaleListener;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Every holder is a VodViewHolder. Menu actions look at the concrete activity type behind context
 * to pick the connection and the screen to open, so an action does nothing when context is none of
 * the activity types checked for it.
 */
public class VodSeriesListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Snapshot copied from the constructor's list and the source for filter. Filter never changes
     * which items it holds, but sortItems reorders it in place.
     */
    public List<BaseModel> allItems;
    /**
     * The list that is shown. It is the same list object passed to the constructor or to
     * updateItems, so filter and removeFromRecent also change the caller's list.
     */
    public List<BaseModel> items;
    public View contentView;
    /**
     * Only one popup is kept; showPopupMenu dismisses the previous one before it builds the next.
     */
    public PopupWindow popupWindow;
    public OnItemActionListener itemListener;
    public LayoutInflater inflater;
    public Context context;
    public ConnectionInfoModel connectionInfo;
    public Drawable posterImage;
    /**
     * Width source for sizeItemView, read each time a holder is created, so it must already be
     * laid out by then.
     */
    public View containerView;
    /**
     * focusedView and selectedNameView are shared by all rows. A focus change on any row can then
     * undo the scale and selection of the row that had focus before.
     */
    public View focusedView;
    public final int viewTypeFirst = 1;
    public final int viewTypeSecond = 2;

    /**
     * Read once when the adapter is built; updateFavourite checks it for null before it starts the
     * cloud sync.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    /**
     * isVod, the two add flags and the id strings below are request state. updateFavourite's
     * background step fills them, favouriteCallback.buildRequest reads them, and
     * resetFavouriteState clears them once the request succeeds or fails.
     */
    public boolean isVod = false;
    public boolean isVodFavAdd = false;
    public boolean isSeriesFavAdd = false;
    public String streamType = "";
    public String streamId = "";
    public String seriesId = "";
    public String connectionId = "";
    public String episodePosterImage = "";
    public TextView selectedNameView = null;

    public boolean firstBind = true;
    public boolean isEpisode;
    /**
     * Comparator key for sortItems: 1 sorts by number, 2 by date with the newest first, 3 by name
     * from A to Z and 4 by name from Z to A. sortItems overwrites it from preferences before every
     * sort.
     */
    public int sortType = 2;
    public static final String TAG = "VodSeriesListAdapter";
    public static final float DEFAULT_SCALE = 1.0f;
    /**
     * Passed to FocusScaleListener for the focused card; DEFAULT_SCALE is passed for the card that
     * loses focus.
     */
    public static final float FOCUS_SCALE    = 1.16f;
    /**
     * Callback for the cloud favourite request started by syncCloudFavourite. Both success and
     * error clear the shared request fields, so a later toggle does not pick up the ids of this
     * one.
     */
    public ApiCallback favouriteCallback = new ApiCallback() {

        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
            resetFavouriteState();
        }

        @Override
        public void onError(String errorMessage, int errorCode) {
            Log.e(TAG, "onError: called");
            resetFavouriteState();

        }

        @Override
        public void onResponse(String result) {
        }

        @Override
        public void onStream(InputStream inputStream) {
        }

        @Override
        public void onStart() {
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        @SuppressLint("StaticFieldLeak")
        public RequestBody getRequestBody() {
            // Builds the multipart form from the remote config, the connection and the shared
            // request fields. stream_id always gets the favorite_ prefix. series_id gets the
            // prefix only when seriesId is not empty, so after a reset a movie toggle sends an
            // empty series_id. reqtype reads the add flag of the active kind: with isVod false and
            // isSeriesFavAdd true it sends add, and with both add flags false it sends del.
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("fbname", remoteConfig.getAbout_name())
                    .addFormDataPart("friendlyname", connectionInfo.getFriendly_name())
                    .addFormDataPart("url", connectionInfo.getDomain_url())
                    .addFormDataPart("user", connectionInfo.getUsername())
                    .addFormDataPart("pass", connectionInfo.getPassword())
                    .addFormDataPart("type", "favorite")
                    .addFormDataPart("fav", "true")
                    .addFormDataPart("history", "false")
                    .addFormDataPart("stream_type", streamType)
                    .addFormDataPart("connectionId", connectionId)
                    .addFormDataPart("stream_id", "favorite_" + streamId)
                    .addFormDataPart("series_id",
                            seriesId.equals("") ? "" : "favorite_" + seriesId)
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", (isVod ? isVodFavAdd : isSeriesFavAdd) ? "add" : "del")
                    .build();
        }

    };

    /**
     * Keeps the given list as items and a separate copy as allItems. llvod becomes containerView,
     * whose width sets every card's size; isepisode and episodeposterimage are stored as given.
     */
    public VodSeriesListAdapter2(Context context, List<BaseModel> items, OnItemActionListener itemlister, ConnectionInfoModel connectionInfoModel,
                                Drawable poster_image, boolean isepisode,String episodeposterimage,View llvod) {
        this.context = context;
        this.items = items;
        this.allItems = new ArrayList<>(items);
        this.itemListener = itemlister;
        this.inflater = LayoutInflater.from(context);
        this.connectionInfo = connectionInfoModel;
        this.posterImage = poster_image;
        this.isEpisode = isepisode;
        this.episodePosterImage = episodeposterimage;
        this.containerView = llvod;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView never binds a holder made for one
        // position at a different position.
        return position;
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The model is read at bind time. The click and long-click handlers capture this item and
        // position, so they act on the row as it was when it was bound.
        final BaseModel item = items.get(position);
        if (holder instanceof VodViewHolder) {
            final VodViewHolder vodholder = (VodViewHolder) holder;
            String name = null;
            String description = null;
            String stream_icon = null;
            Drawable placeholder = null;
            boolean isFavourite = false;
            boolean isParentalControl = false;

            // Each model kind supplies a title, a subtitle and an image address. Only movies and
            // series carry the favourite and lock flags, and only episodes show the bottom view
            // and the watched overlay.
            if (item instanceof VodModel) {
                vodholder.getBottomView().setVisibility(View.GONE);
                VodModel vodModel = (VodModel) item;
                name = vodModel.getName();
                description = vodModel.getCategory_name();
                stream_icon = vodModel.getStream_icon();
                isFavourite = vodModel.isFavourite();
                isParentalControl = vodModel.isParental_control();
            } else if (item instanceof SeriesModel) {
                vodholder.getBottomView().setVisibility(View.GONE);
                SeriesModel seriesModel = (SeriesModel) item;
                name = seriesModel.getName();
                description = seriesModel.getCategory_name();
                stream_icon = seriesModel.getStream_icon();
                isFavourite = seriesModel.isFavourite();
                isParentalControl = seriesModel.isParental_control();
                vodholder.getMediaImage().setScaleType(ImageView.ScaleType.FIT_XY);
            } else if (item instanceof SeriesInfoModel.Episodes) {
                vodholder.getBottomView().setVisibility(View.VISIBLE);
                SeriesInfoModel.Episodes episodeModel = (SeriesInfoModel.Episodes) item;
                name = episodeModel.getTitle();
                // The subtitle is "Season " followed by the season value, so season 2 reads Season
                // 2.
                description = "Season " + episodeModel.getSeason();
                stream_icon = episodeModel.getMovie_image();
                vodholder.getMediaImage().setScaleType(ImageView.ScaleType.CENTER_CROP);
                vodholder.getWatchedLayout().setVisibility(episodeModel.isWatched() ? View.VISIBLE : View.GONE);
            } else {
                name = "";
                description = "";
                stream_icon = "";
            }

            vodholder.nameView.setText(name);
            vodholder.descriptionView.setText(description);
            if (isFavourite) {
                vodholder.getFavouriteImage().setVisibility(View.VISIBLE);
            } else {
                vodholder.getFavouriteImage().setVisibility(View.GONE);
            }
            if (isParentalControl) {
                vodholder.getLockImage().setVisibility(View.VISIBLE);
            } else {
                vodholder.getLockImage().setVisibility(View.GONE);
            }
            // backgroundImage is set only on the placeholder paths; further down, that decides
            // whether the placeholder is applied a second time.
            ImageView backgroundImage = null;
            // Clearing the image first keeps a poster from an earlier bind from showing while the
            // new load runs.
            vodholder.getMediaImage().setImageDrawable(null);
            // Episode and season cards never load their own image address. When that address is
            // not empty they show MovieSeriesDetailFragment.lastPosterUrl if it is set, otherwise
            // the cover_vod drawable, and the image is then dimmed to 80 percent alpha. An empty
            // address shows cover_vod directly, without Glide.
            if (item instanceof SeriesInfoModel.Episodes || item instanceof SeriesInfoModel.Seasons) {
                if (stream_icon != null && stream_icon.isEmpty()) {
                    backgroundImage = vodholder.getMediaImage();
                    placeholder = ContextCompat.getDrawable(context, R.drawable.cover_vod);
                    backgroundImage.setImageDrawable(placeholder);
                } else {
                    if (MovieSeriesDetailFragment.lastPosterUrl != null && !MovieSeriesDetailFragment.lastPosterUrl.isEmpty()) {
                        // The options chained after load are the same on every Glide call in this
                        // method.
                        Glide.with(context)
                                .load(MovieSeriesDetailFragment.lastPosterUrl)
                                .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                                .placeholder(R.drawable.cover_vod)
                                .error(R.drawable.cover_vod)
                                .into(vodholder.getMediaImage());
                    } else {
                        Glide.with(context)
                                .load(R.drawable.cover_vod)
                                .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                                .placeholder(R.drawable.cover_vod)
                                .error(R.drawable.cover_vod)
                                .into(vodholder.getMediaImage());
                    }
                    vodholder.getMediaImage().setAlpha(0.8f);
                }
            } else {
                // For movies and series, an empty address shows cover_vod directly and a null
                // address loads cover_vod through Glide. Any other value is loaded as the poster
                // address, with cover_vod passed to the two trailing options.
                if (stream_icon != null && stream_icon.isEmpty()) {
                    backgroundImage = vodholder.getMediaImage();
                    placeholder = ContextCompat.getDrawable(context, R.drawable.cover_vod);
                    backgroundImage.setImageDrawable(placeholder);
                } else if (stream_icon == null) {
                    Glide.with(context)
                            .load(R.drawable.cover_vod)
                            .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                            .placeholder(R.drawable.cover_vod)
                            .error(R.drawable.cover_vod)
                            .into(vodholder.getMediaImage());
                } else {
                    Glide.with(context)
                            .load(stream_icon)
                            .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                            .placeholder(R.drawable.cover_vod)
                            .error(R.drawable.cover_vod)
                            .into(vodholder.getMediaImage());
                }

            }
            final ImageView finalBackgroundImage = backgroundImage;

            // A tap hands the holder, the model and the bound position to itemListener. With no
            // listener set, only the debug log runs.
            vodholder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    UtilMethods.debugLog("click123_","click123"
                    );

                    if (itemListener != null) {
                        itemListener.onItemClick(holder, item, position);
                    }
                }
            });
            final VodViewHolder finalVodholder = vodholder;
            // A long press opens the popup menu. Returning true consumes the event, so the click
            // listener does not also run for the same press.
            vodholder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showMenuWithExternalPlayers(view, finalVodholder, item, position);

                    return true;
                }
            });
            // The handler first undoes the previous row's name selection and scale. Then, if this
            // row gained focus, it selects this row's name and enlarges the row. The reset runs on
            // every focus change, so a newly focused card always resets the one before it.
            vodholder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {

                    // 1) Chiudi il precedente
                    if (selectedNameView != null) {
                        selectedNameView.setSelected(false);
                    }

                    // 2) Reimposta la scale del precedente focusedView a 1.0
                    if (focusedView != null) {
                        FocusScaleListener.setScaleX(focusedView, DEFAULT_SCALE);
                        FocusScaleListener.setScaleY(focusedView, DEFAULT_SCALE);

                        focusedView.setSelected(false);
                    }

                    // 3) Se questa view ha acquisito il focus
                    if (hasFocus) {
                        // 3.1) selected nome attuale
                        selectedNameView = ((VodViewHolder) holder).nameView;
                        selectedNameView.setSelected(true);

                        // 3.2) memorizza itemView come focusedView
                        focusedView = finalVodholder.itemView;

                        // 3.3) ingrandisci focusedView a 1.16
                        FocusScaleListener.setScaleX(focusedView, FOCUS_SCALE);
                        FocusScaleListener.setScaleY(focusedView, FOCUS_SCALE);
                        focusedView.setSelected(true);
                    }
                }
            });


            // Applies the placeholder a second time, only for movie or series cards that took the
            // placeholder path; episode and season cards keep the image set above.
            if (finalBackgroundImage != null && !(item instanceof SeriesInfoModel.Episodes || item instanceof SeriesInfoModel.Seasons)) {
                finalBackgroundImage.setImageDrawable(placeholder);
            }

            if (firstBind && position == 0) {
                firstBind = false;
            }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // Every view type inflates the same card layout; the viewType argument is not used.
        view = inflater.inflate(R.layout.cardview_dashboard_vod_item, parent, false);
        // Tablets use MovieSeriesListFragment's shared spanCount and other devices use 5 columns.
        // sizeItemView takes a 10 dp margin off the container width.
        final int spanCount = CommonMethods.isTablet(MyApplication.getContext()) ? MovieSeriesListFragment.spanCount : 5;
        sizeItemView(view, spanCount, 10);
        return new VodViewHolder(view);
    }

    @SuppressLint("StaticFieldLeak")
    public final void showMenuWithExternalPlayers(final View view, final VodViewHolder holder, final BaseModel model, final int position) {
        new com.quavetia.networking.BackgroundTask<Void, Void>() {
            public List<ExternalPlayerModel> externalPlayers;

            @Override
            public Void process(Void... voids) {
                externalPlayers = PlaylistRepository.initInstance(context).getExternalPlayerList();
                return null;
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);
                showPopupMenu(view, externalPlayers, holder, model, position);
            }
        }.execute2();
    }

    /**
     * Builds the menu as a list of display titles. On a click, the chosen title is compared
     * against the same string resources to pick the action, so each action's title must differ
     * from every other title. External players appear as their package names, and the click
     * handler treats any title that contains a dot as a package to play with.
     */
    public final void showPopupMenu(final View view, final List<ExternalPlayerModel> mExternalList, final VodViewHolder holder, final BaseModel item, final int position) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup, null);
        RecyclerView recycler_popup = (RecyclerView) popupView.findViewById(R.id.recycler_popup);
        recycler_popup.setLayoutManager(new LinearLayoutManager(context));
        float popupWidth = context.getResources().getDimension(R.dimen.popup_dialog_width);
        // The width comes from the popup_dialog_width dimension and the height wraps the list.
        // Passing true makes the window focusable, so key and touch input go to the menu while it
        // is open.
        popupWindow = new PopupWindow(popupView, (int) popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        final List<String> popupMenusTitles = new ArrayList<>();

        // Movies get play, info, the favourite toggle that matches their current flag, cast when a
        // cast context exists, and remove-from-recent in the universal history screen. Series get
        // info, the toggle and remove-from-recent. Episodes get play and cast.
        if (item instanceof VodModel) {
            popupMenusTitles.add(context.getString(R.string.longpressed_popup_play));
            popupMenusTitles.add(context.getString(R.string.ongpressed_popup_movie_info));
            VodModel vodModel = (VodModel) item;
            if (vodModel.isFavourite()) {
                popupMenusTitles.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                popupMenusTitles.add(context.getString(R.string.str_add_to_favourite));
            }
            if (AppConstants.castContext != null)
                popupMenusTitles.add(context.getString(R.string.longpressed_popup_play_with_cast));
            if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                popupMenusTitles.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        } else if (item instanceof SeriesModel) {
            popupMenusTitles.add(context.getString(R.string.ongpressed_popup_series_info));
            SeriesModel seriesModel = (SeriesModel) item;
            if (seriesModel.isFavourite()) {
                popupMenusTitles.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                popupMenusTitles.add(context.getString(R.string.str_add_to_favourite));
            }
            if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                popupMenusTitles.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        } else if (item instanceof SeriesInfoModel.Episodes) {
            popupMenusTitles.add(context.getString(R.string.longpressed_popup_play));
            if (AppConstants.castContext != null)
                popupMenusTitles.add(context.getString(R.string.longpressed_popup_play_with_cast));
        }
        // External players are listed only for movies and episodes, leaving out the package
        // already saved as the default player for that kind. For example, with default a.b and
        // stored players a.b and c.d, only c.d is added.
        if ((item instanceof VodModel || item instanceof SeriesInfoModel.Episodes) && mExternalList != null) {
            String player_package = "";
            if (item instanceof VodModel) {
                player_package = MyApplication.getInstance().getPrefManager().getVodPlayerPackage();
            } else if (item instanceof SeriesInfoModel.Episodes) {
                player_package = MyApplication.getInstance().getPrefManager().getSeriesPlayerPackage();
            }
            for (int i = 0; i < mExternalList.size(); i++) {
                ExternalPlayerModel externalPlayerModel = mExternalList.get(i);
                if (!player_package.equals(externalPlayerModel.getPlayer_package_name())) {
                    popupMenusTitles.add(externalPlayerModel.getPlayer_package_name());
                }
            }
        }

        // Close is always the last entry; it matches no action branch and only leads to the popup
        // being dismissed.
        popupMenusTitles.add(context.getString(R.string.popup_close));


        recycler_popup.setAdapter(new PopupMenuAdapter(context, popupMenusTitles, new PopupMenuAdapter.PopupMenuListener() {

            @Override
            public void onItemClick(PopupMenuAdapter.PopupMenuViewHolder menuHolder, int menuPosition) {
                // The default player package is read again from preferences at click time rather
                // than taken from when the menu was built.
                String menuAction = popupMenusTitles.get(menuPosition);
                String player_package = "";
                if (item instanceof VodModel) {
                    player_package = MyApplication.getInstance().getPrefManager().getVodPlayerPackage();
                } else if (item instanceof SeriesInfoModel.Episodes) {
                    player_package = MyApplication.getInstance().getPrefManager().getSeriesPlayerPackage();
                }
                // Play checks parental control differently per host activity. In
                // MovieSeriesActivity the PIN dialog appears only when the item is locked and the
                // activity's pendingText has a value. In DashBoardActivity and
                // UniversalSearchHistoryLiveActivity a locked item always asks for the PIN.
                // Playback starts in the dialog's onDisable callback, or at once when no PIN is
                // needed. Episodes never count as locked here.
                if (menuAction.equals(context.getString(R.string.longpressed_popup_play))) {
                    boolean isParentalControl = false;
                    boolean isPinAvailable;
                    if (context instanceof MovieSeriesActivity) {
                        if (item instanceof VodModel) {
                            isParentalControl = ((VodModel) item).isParental_control();
                        } else if (item instanceof SeriesModel) {
                            isParentalControl = ((SeriesModel) item).isParental_control();
                        }
                        isPinAvailable = UtilMethods.hasValue(((MovieSeriesActivity) context).pendingText);
                        String finalPlayer_package = player_package;
                        if (isParentalControl && isPinAvailable) {

                            DialogUtils.showPinDialog(context, new DialogCallbacks.OnDialogToggleListener() {
                                @Override
                                public void onDisable(Dialog dialog) {
                                    CommonMethods.playMedia(context, ((MovieSeriesActivity) context).connectionInfoModel, item, finalPlayer_package, null, false);
                                }

                                @Override
                                public void onEnable(Dialog dialog) {
                                }
                            });

                        } else {
                            CommonMethods.playMedia(context, ((MovieSeriesActivity) context).connectionInfoModel, item, finalPlayer_package, null, false);
                        }
                    }
                    if (context instanceof DashBoardActivity) {
                        String finalPlayer_package = player_package;
                        if (item instanceof VodModel) {
                            isParentalControl = ((VodModel) item).isParental_control();
                        } else if (item instanceof SeriesModel) {
                            isParentalControl = ((SeriesModel) item).isParental_control();
                        }
                        if (isParentalControl) {
                            DialogUtils.showPinDialog(context, new DialogCallbacks.OnDialogToggleListener() {
                                @Override
                                public void onDisable(Dialog dialog) {
                                    CommonMethods.playMedia(context, ((DashBoardActivity) context).connectionInfo, item, finalPlayer_package, null, false);

                                }

                                @Override
                                public void onEnable(Dialog dialog) {
                                }

                            });

                        } else {
                            CommonMethods.playMedia(context, ((DashBoardActivity) context).connectionInfo, item, finalPlayer_package, null, false);
                        }
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        String finalPlayer_package = player_package;
                        if (item instanceof VodModel) {
                            isParentalControl = ((VodModel) item).isParental_control();
                        } else if (item instanceof SeriesModel) {
                            isParentalControl = ((SeriesModel) item).isParental_control();
                        }
                        if (isParentalControl) {

                            DialogUtils.showPinDialog(context, new DialogCallbacks.OnDialogToggleListener() {
                                @Override
                                public void onDisable(Dialog dialog) {
                                    CommonMethods.playMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, item, finalPlayer_package, null, false);
                                }

                                @Override
                                public void onEnable(Dialog dialog) {
                                }

                            });
                        } else {
                            CommonMethods.playMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, item, finalPlayer_package, null, false);
                        }
                    }
                } else if (menuAction.equals(context.getString(R.string.dialog_start_recording))) {
                } else if (menuAction.equals(context.getString(R.string.ongpressed_popup_movie_info)) || menuAction.equals(context.getString(R.string.ongpressed_popup_series_info))) {
                    if (context instanceof MovieSeriesActivity) {
                        MovieSeriesListFragment movieSeriesListFragment = new MovieSeriesListFragment();
                        movieSeriesListFragment.openMedia(context, ((MovieSeriesActivity) context).connectionInfoModel, items, position, player_package);
                    } else if (context instanceof DashBoardActivity) {
                        if (((DashBoardActivity) context).currentFragment instanceof DashboardFifteenFragment) {
                            DashboardFifteenFragment dashboardFifteenFragment = new DashboardFifteenFragment();
                            dashboardFifteenFragment.openMediaDetail(context, ((DashBoardActivity) context).connectionInfo, items, position, player_package);

                        } else if (((DashBoardActivity) context).currentFragment instanceof DashboardFourteenFragment) {
                            DashboardFourteenFragment dashboardFourteenFragment = new DashboardFourteenFragment();
                            dashboardFourteenFragment.openMediaDetail(context, ((DashBoardActivity) context).connectionInfo, items, position, player_package);

                        }
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        MovieSeriesListFragment movieSeriesListFragment = new MovieSeriesListFragment();
                        movieSeriesListFragment.openMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, items, position, player_package);

                    }
                } else if (menuAction.equals(context.getString(R.string.str_remove_from_favourite))) {
                    // Both favourite actions pass the row's holder, so the heart icon changes
                    // without a rebind.
                    updateFavourite("remove", item, holder, position);
                } else if (menuAction.equals(context.getString(R.string.str_add_to_favourite))) {
                    updateFavourite("add", item, holder, position);
                } else if (menuAction.equals(RequestNames.INFO) || menuAction.contains(".")) {

                    if (context instanceof MovieSeriesActivity) {
                        CommonMethods.playMedia(context, ((MovieSeriesActivity) context).connectionInfoModel, item, menuAction, null, false);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        CommonMethods.playMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, item, menuAction, null, false);
                    }

                } else if (menuAction.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {
                    // Casting is handled only in MovieSeriesActivity and
                    // UniversalSearchHistoryLiveActivity.
                    if (context instanceof MovieSeriesActivity) {
                        CommonMethods.castMedia(context, ((MovieSeriesActivity) context).connectionInfoModel, item);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        CommonMethods.castMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, item);
                    }
                } else if (menuAction.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                    // Removal uses the position captured at bind time, so it expects the list not
                    // to have shifted since the menu opened.
                    removeFromRecent(item, position);
                }
                // Every action, close included, ends by dismissing the popup.
                popupWindow.dismiss();
            }
        }));
        if (popupWindow != null && view != null) {
            // Anchors the popup below the card, shifted right by half the card's width and up by
            // half its height. A 200 by 300 px card gives offsets of 100 and -150.
            popupWindow.showAsDropDown(view, (view.getWidth() / 2), -(view.getHeight() / 2));
        }
    }

    /**
     * Sets the card size from the container: width = (containerWidth - margin) / (columns + 1),
     * and height keeps a 154 to 231 ratio. For example, a 1000 px container, a 20 px margin and 5
     * columns give 980 / 6 = 163 px wide and 231 * 163 / 154 = 244 px tall after integer division.
     * Dividing by one more than the column count leaves one card's width of free space across the
     * row.
     */
    public void sizeItemView(View v, final int span_count, final int marginIndp) {
        final int parentWidth = containerView.getWidth();
        final int padding = UtilMethods.dpToPx(marginIndp);
        final int spacing = (parentWidth - padding) / (span_count + 1);
        final int width = spacing;
        final int height = (231 * spacing) / 154;
        v.getLayoutParams().width = width;
        v.getLayoutParams().height = height;
    }

    /**
     * Swaps the shown list without touching allItems, so a later empty filter brings back the
     * constructor's snapshot rather than newItems.
     */
    public void updateItems(List<BaseModel> newItems) {
        this.items = newItems;
        notifyDataSetChanged();
    }

    @SuppressLint("StaticFieldLeak")
    public final void updateFavourite(final String operation, final BaseModel item, final VodViewHolder holder, final int position) {
        Log.e(TAG, "favouriteTask: action" + operation);
        new BackgroundTask<Void, Void>() {

            @Override
            public Void process(Void... psVoids) {
                // Only movies and series are handled here; for any other model no field, database
                // row or flag changes.
                if (item instanceof VodModel) {
                    isVod = true;
                    VodModel vodModel = (VodModel) item;
                    // Only movies set streamId. Series set seriesId and leave streamId as the last
                    // reset or toggle left it.
                    streamId = vodModel.getStream_id();
                    streamType = "movie";
                    connectionId = String.valueOf(vodModel.getConnection_id());
                    if (operation.equalsIgnoreCase("add")) {
                        isVodFavAdd = true;
                        // The database flag is keyed by connection and stream id. The model flag
                        // is also set, so the next long press shows the matching add or remove
                        // entry.
                        PlaylistRepository.initInstance(context).setVodFavouriteFlag(vodModel.getConnection_id(), vodModel.getStream_id(), true);
                        vodModel.setFavourite(true);
                    } else {
                        isVodFavAdd = false;

                        UtilMethods.debugLog("favo1234_eee", "elseee");
                        PlaylistRepository.initInstance(context).setVodFavouriteFlag(vodModel.getConnection_id(), vodModel.getStream_id(), false);
                        vodModel.setFavourite(false);
                    }
                } else if (item instanceof SeriesModel) {
                    isVod = false;
                    SeriesModel seriesModel = (SeriesModel) item;
                    streamType = "series";
                    seriesId = seriesModel.getSeries_id();
                    connectionId = String.valueOf(seriesModel.getConnection_id());
                    if (operation.equalsIgnoreCase("add")) {
                        isSeriesFavAdd = true;
                        // Series favourites are keyed by connection and series id, both in the
                        // database and on the model.
                        PlaylistRepository.initInstance(context).setSeriesFavourite(seriesModel.getConnection_id(), seriesModel.getSeries_id(), true);
                        seriesModel.setFavourite(true);
                    } else {
                        isSeriesFavAdd = false;

                        PlaylistRepository.initInstance(context).setSeriesFavourite(seriesModel.getConnection_id(), seriesModel.getSeries_id(), false);
                        seriesModel.setFavourite(false);
                    }
                }
                return null;
            }


            @Override
            public void onResult(Void result) {
                super.onResult(result);
                // The heart follows the requested operation; it is not read back from the
                // database.
                if (operation.equalsIgnoreCase("add")) {
                    holder.getFavouriteImage().setVisibility(View.VISIBLE);
                } else {
                    holder.getFavouriteImage().setVisibility(View.GONE);
                }
                // onItemSelected is called only after a removal, which lets the host react to an
                // item leaving its favourites; an add never calls it.
                if (itemListener != null && !operation.equalsIgnoreCase("add")) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    itemListener.onItemSelected(position);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");
                }
                // Posts a RefreshEvent through EventBus after every
                // toggle, add or remove.
                EventBus.getDefault().post(new RefreshEvent());
                // The sync needs a remote config whose cloud_recent_fav is the string true, a connection
                // and a non-empty streamType; otherwise only an error is logged and no request is sent.
                if (remoteConfig != null && remoteConfig.getCloud_recent_fav() != null && remoteConfig.getCloud_recent_fav().equals("true") &&
                        connectionInfo != null && !streamType.equals("")) {
                    syncCloudFavourite();
                } else {
                    Log.e(TAG, "favouriteTask: error");
                }
            }
        }.execute2();
    }

    /**
     * Rebuilds items from allItems. A non-empty query keeps, in snapshot order, the items whose
     * name or title contains it ignoring case; query Star keeps both Lone Star and STARGATE. A
     * null or empty query re-sorts the snapshot by the saved preference and shows all of it.
     */
    public void filter(String query) {
        items.clear();

        if (query != null && !query.isEmpty()) {
            query = query.toLowerCase();
            String name = null;
            for (BaseModel item : allItems) {
                if (item instanceof VodModel) {
                    name = ((VodModel) item).getName();
                } else if (item instanceof SeriesModel) {
                    name = ((SeriesModel) item).getName();
                } else if (item instanceof SeriesInfoModel.Episodes) {
                    name = ((SeriesInfoModel.Episodes) item).getTitle();
                }
                if (name != null && name.toLowerCase().contains(query.toLowerCase())) {
                    items.add(item);
                }
            }
        } else {
            sortItems(allItems);
            items.addAll(allItems);
        }
        notifyDataSetChanged();
    }

    /**
     * Host callbacks. onItemClick receives taps with the holder, model and position;
     * onItemSelected is called after a favourite is removed.
     */
    public interface OnItemActionListener {
        public void onItemSelected(int position);

        public void onItemDeselected(int position);

        void onItemClick(RecyclerView.ViewHolder holder, BaseModel item, int position);
    }


    /**
     * Holds the card's views, looked up once when the holder is built; the getters return the same
     * final fields.
     */
    public class VodViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView descriptionView;
        public final LinearLayout bottomLayout;
        public final ImageView mediaImage;
        public final View frameView;
        public final ImageView favouriteImage;
        public final ImageView lockImage;
        public final FrameLayout watchedLayout;
        public final View bottomView;

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)

        public VodViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.text_name);
            descriptionView = (TextView) itemView.findViewById(R.id.text_description);
            bottomLayout = (LinearLayout) itemView.findViewById(R.id.linear_bottom);
            mediaImage = (ImageView) itemView.findViewById(R.id.media_image);
            frameView = (View) itemView.findViewById(R.id.frame_vod);
            favouriteImage = (ImageView) itemView.findViewById(R.id.img_favourite);
            lockImage = (ImageView) itemView.findViewById(R.id.img_lock);
            watchedLayout = (FrameLayout) itemView.findViewById(R.id.flwatched);
            bottomView = (View) itemView.findViewById(R.id.rl_bottomview);
            CommonMethods.isTablet(context);

            // These holders are not returned to RecyclerView's pool for reuse.
            setIsRecyclable(false);
        }

        public View getBottomView() {
            return bottomView;
        }

        public ImageView getLockImage() {
            return lockImage;
        }

        public ImageView getFavouriteImage() {
            return favouriteImage;
        }

        public ImageView getMediaImage() {
            return mediaImage;
        }

        public FrameLayout getWatchedLayout() {
            return watchedLayout;
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void removeFromRecent(final BaseModel item, final int position) {
        new com.quavetia.networking.BackgroundTask<Void, Void>() {

            @Override
            public Void process(Void... voids) {
                long connectionId = 0L;
                String streamId = "";
                String mediaType = "";
                if (item instanceof VodModel) {
                    VodModel vodModel = (VodModel) item;
                    connectionId = vodModel.getConnection_id();
                    streamId = vodModel.getStream_id();
                    mediaType = "movie";
                } else if (item instanceof SeriesModel) {
                    SeriesModel seriesModel = (SeriesModel) item;
                    streamId = seriesModel.getSeries_id();
                    connectionId = seriesModel.getConnection_id();
                    mediaType = "series";
                }
                PlaylistRepository.initInstance(context).deleteHistoryByStream(connectionId, streamId, mediaType);
                return null;
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);
                items.remove(position);
                notifyDataSetChanged();
                // When the last row is removed in the universal history screen, that screen starts
                // a new copy of itself with the same connection and media type and finishes the
                // current one.
                if (items.isEmpty()) {
                    if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).mediaType.equalsIgnoreCase("universal_history")) {
                        Intent intent = new Intent(context, UniversalSearchHistoryLiveActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                        intent.putExtra("media_type", "universal_history");
                        context.startActivity(intent);
                        ((UniversalSearchHistoryLiveActivity) context).finish();
                    }
                }
            }
        }.execute2();
    }

    /**
     * Returns every request field to its default, so the next buildRequest starts from empty ids,
     * isVod false and a del request type.
     */
    private void resetFavouriteState() {
        isVod = false;
        isVodFavAdd = false;
        isSeriesFavAdd = false;
        seriesId = "";
        streamId = "";
        connectionId = "";
        streamType = "";
    }

    /**
     * Sends the favourite form to the remote config's cloud_recent_fav_url through ApiRequestTask.
     * favouriteCallback supplies the body and handles success or error.
     */
    private void syncCloudFavourite() {
        String cloudRecentFavUrl = remoteConfig.getCloud_recent_fav_url();
        ApiRequestTask apiRequestTask = new ApiRequestTask(
                context,
                ApiRequestTask.REQUEST_TYPE_POST,
                cloudRecentFavUrl,
                null,
                favouriteCallback
        );

        apiRequestTask.execute2();
    }

    /**
     * Reads the sort preference for the list's kind from its first element. A null or empty list,
     * or one that starts with another model type, is returned unsorted. The sort works in place,
     * so allItems itself is reordered.
     */
    private void sortItems(List<BaseModel> mList) {
        if (mList != null && !mList.isEmpty()) {
            if (mList.get(0) instanceof VodModel) {
                sortType = MyApplication.getInstance().getPrefManager().getVodSortType();
            } else if (mList.get(0) instanceof SeriesModel) {
                sortType = MyApplication.getInstance().getPrefManager().getSeriesSortType();
            } else {
                return;
            }
        } else {
            return;
        }
        try {
            // Any exception thrown during the sort is caught and ignored, and the list keeps
            // whatever order it is in at that point.
            Collections.sort(mList, new Comparator<BaseModel>() {
                @Override
                public int compare(BaseModel o1, BaseModel o2) {
                    switch (sortType) {
                        case DialogUtils.SORT_NUMBER:
                            if (o1 instanceof VodModel && o2 instanceof VodModel) {
                                VodModel vodModel1 = (VodModel) o1;
                                VodModel vodModel2 = (VodModel) o2;
                                // Case 1 sorts by ascending number; numbers 3 and 7 give -4, so 3
                                // comes first.
                                return (int) (vodModel1.getNum() - vodModel2.getNum());
                            } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                                SeriesModel seriesModel1 = (SeriesModel) o1;
                                SeriesModel seriesModel2 = (SeriesModel) o2;
                                return (int) (seriesModel1.getNum() - seriesModel2.getNum());
                            }
                            break;
                        case DialogUtils.SORT_RECENT:
                            if (o1 instanceof VodModel && o2 instanceof VodModel) {

                                // Case 2 normalises both dates, parses them as dd-MMM-yyyy
                                // HH:mm:ss in the device locale and compares them in reverse, so
                                // newer items come first. Movies use their added value and series
                                // their last_modified value. A date that fails to parse counts as
                                // the oldest.
                                DateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                                Date date1 = parseDateOrEpoch(formatter, ((VodModel) o1).getAdded());
                                Date date2 = parseDateOrEpoch(formatter, ((VodModel) o2).getAdded());
                                return date2.compareTo(date1);


                            } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {

                                DateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                                Date date1 = parseDateOrEpoch(formatter, ((SeriesModel) o1).getLast_modified());
                                Date date2 = parseDateOrEpoch(formatter, ((SeriesModel) o2).getLast_modified());
                                return date2.compareTo(date1);
                            }
                            break;
                        case DialogUtils.SORT_A_Z:
                            if (o1 instanceof VodModel && o2 instanceof VodModel) {
                                VodModel vodModel1 = (VodModel) o1;
                                VodModel vodModel2 = (VodModel) o2;
                                // Case 3 sorts by name from A to Z, ignoring case.
                                return vodModel1.getName().compareToIgnoreCase(vodModel2.getName());
                            } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                                SeriesModel seriesModel1 = (SeriesModel) o1;
                                SeriesModel seriesModel2 = (SeriesModel) o2;
                                return seriesModel1.getName().compareToIgnoreCase(seriesModel2.getName());
                            }
                            break;
                        case DialogUtils.SORT_Z_A:
                            if (o1 instanceof VodModel && o2 instanceof VodModel) {
                                VodModel vodModel1 = (VodModel) o1;
                                VodModel vodModel2 = (VodModel) o2;
                                // Case 4 swaps the operands, so names sort from Z to A, ignoring
                                // case.
                                return vodModel2.getName().compareToIgnoreCase(vodModel1.getName());
                            } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                                SeriesModel seriesModel1 = (SeriesModel) o1;
                                SeriesModel seriesModel2 = (SeriesModel) o2;
                                return seriesModel2.getName().compareToIgnoreCase(seriesModel1.getName());
                            }
                            break;
                    }
                    // Mixed kinds and unknown sort types compare as equal.
                    // Collections.sort is stable, so those pairs keep their current relative
                    // order.
                    return 0;
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "sortItems: ", e);
        }
    }

    private static Date parseDateOrEpoch(DateFormat formatter, String value) {
        try {
            return formatter.parse(UtilMethods.normalizeDate(value));
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date(0);
        }
    }
}
