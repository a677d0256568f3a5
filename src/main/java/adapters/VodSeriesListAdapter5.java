/*
 * Shows movie, series and episode entries as cards in a RecyclerView grid, each sized from the
 * screen width, and scales up whichever card has focus. Binding reads the name, category line,
 * image and favourite, lock and watched badges from whichever model type sits at that position. A
 * tap goes to the listener. A long press first loads the external player list, then builds a popup
 * menu whose label text decides which action runs: play, info, favourite, cast, an external
 * player, or remove from recent. A favourite toggle writes the repository and model, updates the
 * icon and posts a RefreshEvent. It may then send a cloud request that reads fields favouriteTask
 * fills in and favouriteCallback clears. filter and sortItems work on the original snapshot, while
 * items is the list actually displayed.
 */
package adapters;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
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
import com.quavetia.networking.ApiRequestTask;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.MovieSeriesActivity;
import com.zalnotec.androidx.videoplayer.activities.UniversalSearchHistoryLiveActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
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
import com.squareup.picasso.Picasso;

import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.common.AppConstants;

import androidx.annotation.Nullable;

import callbacks.ApiCallback;

import org.greenrobot.eventbus.EventBus;

import androidx.annotation.NonNull;

import androidx.core.content.ContextCompat;

import app.helper.CommonMethods;
import app.helper.DialogCallbacks;
import app.helper.DialogUtils;
import app.helper.FocusScaleListener;

import app.events.RefreshEvent;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Each card uses one VodViewHolder whatever the model type. The choice between the episode layout
 * and the movie/series layout is fixed for the adapter's life by isEpisode.
 */
public class VodSeriesListAdapter5 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Resting scale of a card. The focus listener restores it on the card that loses focus.
     */
    public static final float SCALE_NORMAL = 1.0F;
    /**
     * Scale of the focused card. At 1.16, a 310 px wide card grows to about 360 px on screen
     * without changing its layout bounds.
     */
    public static final float SCALE_FOCUSED = 1.16F;
    public static final String TAG = "VodSeriesListAdapter";
    public final int viewTypeVod = 1;
    public final int viewTypeSeries = 2;
    public Context context;
    public LayoutInflater inflater;
    public OnItemActionListener listener;
    public Drawable posterImage;
    public ConnectionInfoModel connectionInfo;
    public RemoteConfigModel remoteConfig;
    /**
     * The displayed list. It is the same list object the caller passed in, so filter's clear and
     * add calls change the caller's list as well.
     */
    public List<BaseModel> items;
    /**
     * Copy taken when the list is set. filter rebuilds items from it, so clearing items never
     * loses entries.
     */
    public List<BaseModel> original;
    public boolean isEpisode;
    public boolean isVod;
    /**
     * Set by favouriteTask and read by getRequestBody to choose "add" or "del" for the cloud
     * request. isVod selects which of the two flags counts.
     */
    public boolean vodAdding, seriesAdding;
    /**
     * Describe the last favourite change for the cloud request body. resetFavouriteState puts them
     * back to empty strings once the request succeeds or fails.
     */
    public String streamType, streamId, seriesId, connectionId;
    public String episodePosterImage;
    /**
     * Title view of the card that last gained focus. The focus listener deselects it before
     * selecting the new one, so only one title is selected at a time.
     */
    public TextView selectedTitle;
    public PopupWindow popupWindow;
    /**
     * Read by the sortItems comparator. sortItems overwrites it from preferences whenever the list
     * is non-empty and starts with a movie or a series.
     */
    public int sortType;
    /**
     * view holds the card that currently has focus and is scaled up. The focus listener shrinks it
     * back before enlarging the next one. pView is not used by any code here.
     */
    public View view, pView;

    /**
     * Keeps the caller's list as items and a separate ArrayList copy as original. isepisode picks
     * the card layout in onCreateViewHolder. The remote config is fetched here, so cloud favourite
     * syncing follows the config present when the adapter was built.
     */
    public VodSeriesListAdapter5(Context context, List<BaseModel> mList, OnItemActionListener listener, ConnectionInfoModel connectionInfoModel, Drawable posterImage, boolean isepisode, String episodePosterImage) {
        remoteConfig = MyApplication.getRemoteConfig();
        isVod = false;
        vodAdding = false;
        seriesAdding = false;
        streamType = "";
        streamId = "";
        seriesId = "";
        connectionId = "";
        this.episodePosterImage = "";
        selectedTitle = null;
        sortType = 2;
        this.context = context;
        items = mList;
        original = new ArrayList<>(mList);
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        connectionInfo = connectionInfoModel;
        this.posterImage = posterImage;
        this.isEpisode = isepisode;
        this.episodePosterImage = episodePosterImage;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so after filter or sort an id names a slot, not a particular movie or
        // series.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type. onCreateViewHolder ignores the value and inflates
        // the same layout each time.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int p) {
        // The position is read from the holder and captured by the click, long-press and menu
        // callbacks below, so those callbacks refer to the slot as it was at bind time.
        final int position = holder.getAbsoluteAdapterPosition();
        final BaseModel item = items.get(position);
        if (holder instanceof VodViewHolder) {
            final VodViewHolder vodHolder = (VodViewHolder) holder;
            String name;
            String category = "";
            boolean isFavourite = false;
            boolean isLock = false;
            String imagePath = "";
            // Movies and series hide the bottom strip and carry favourite and lock flags. Episodes
            // show the strip and a watched frame but never show favourite or lock badges, because
            // those two flags stay false for them.
            if (item instanceof VodModel) {
                vodHolder.getBottomView().setVisibility(View.GONE);
                VodModel vodItem = (VodModel) item;
                name = vodItem.getName();
                category = vodItem.getCategory_name();
                imagePath = vodItem.getStream_icon();
                isFavourite = vodItem.isFavourite();
                isLock = vodItem.isParental_control();
            } else if (item instanceof SeriesModel) {
                vodHolder.getBottomView().setVisibility(View.GONE);
                SeriesModel seriesItem = (SeriesModel) item;
                name = seriesItem.getName();
                category = seriesItem.getCategory_name();
                imagePath = seriesItem.getStream_icon();
                isFavourite = seriesItem.isFavourite();
                isLock = seriesItem.isParental_control();
                // Series posters are stretched to fill the card. Episode stills are cropped
                // instead, which is set in the next branch.
                vodHolder.getMediaImage().setScaleType(ImageView.ScaleType.FIT_XY);
            } else if (item instanceof SeriesInfoModel.Episodes) {
                vodHolder.getBottomView().setVisibility(View.VISIBLE);
                SeriesInfoModel.Episodes seriesEpisode = (SeriesInfoModel.Episodes) item;
                name = seriesEpisode.getTitle();
                // The category line becomes the season label, for example "Season 2" when
                // getSeason returns 2.
                category = "Season " + seriesEpisode.getSeason();
                imagePath = seriesEpisode.getMovie_image();
                vodHolder.getMediaImage().setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (seriesEpisode.isWatched())
                    vodHolder.getWatchedFrame().setVisibility(View.VISIBLE);
                else
                    vodHolder.getWatchedFrame().setVisibility(View.GONE);
            } else {
                // An unknown model type gets an empty title and category and, with imagePath still
                // "", the placeholder cover.
                name = "";
            }
            vodHolder.titleText.setText(name);
            vodHolder.descriptionText.setText(category);

            if (isFavourite)
                vodHolder.getFavouriteIcon().setVisibility(View.VISIBLE);
            else
                vodHolder.getFavouriteIcon().setVisibility(View.GONE);
            if (isLock)
                vodHolder.getLockIcon().setVisibility(View.VISIBLE);
            else
                vodHolder.getLockIcon().setVisibility(View.GONE);

            // Clears any earlier image first so a reused card does not show the previous item's
            // picture while Picasso loads.
            vodHolder.getMediaImage().setImageDrawable(null);
            Drawable placeholderImage = null;
            // Image choice has three cases. An empty path shows the bundled cover straight away. A
            // null path shows a fallback. Any other path is loaded by Picasso, resized to
            // 1080x1920 and center-cropped, with the cover as placeholder and as error image.
            if (item instanceof SeriesInfoModel.Episodes || item instanceof SeriesInfoModel.Seasons) {
                if (imagePath != null && imagePath.isEmpty()) {
                    placeholderImage = ContextCompat.getDrawable(context, R.drawable.cover_vod);
                    vodHolder.getMediaImage().setImageDrawable(placeholderImage);
                } else {
                    if (imagePath == null) {
                        // For episodes and seasons with no image, the poster URL last stored by
                        // MovieSeriesDetailFragment is borrowed when it is non-empty. Otherwise
                        // the bundled cover is loaded through Picasso.
                        if (MovieSeriesDetailFragment.lastPosterUrl != null && !MovieSeriesDetailFragment.lastPosterUrl.isEmpty()) {
                            Picasso.get().load(MovieSeriesDetailFragment.lastPosterUrl)
                                    .resize(1080, 1920)
                                    .centerCrop()
                                    .error(R.drawable.cover_vod)
                                    .placeholder(R.drawable.cover_vod)
                                    .into(vodHolder.getMediaImage());
                        } else {
                            Picasso.get()
                                    .load(R.drawable.cover_vod)
                                    .error(R.drawable.cover_vod)
                                    .placeholder(R.drawable.cover_vod)
                                    .into(vodHolder.getMediaImage());
                        }
                    } else {
                        Picasso.get().load(imagePath)
                                .resize(1080, 1920)
                                .centerCrop()
                                .error(R.drawable.cover_vod)
                                .placeholder(R.drawable.cover_vod)
                                .into(vodHolder.getMediaImage());
                    }
                    // Episode and season images are dimmed to 80% opacity whenever a Picasso load
                    // was started. An empty path skips this and stays fully opaque.
                    vodHolder.getMediaImage().setAlpha(0.8f);
                }
            } else {
                // Movies and series do not borrow the detail poster. A null path goes straight to
                // the bundled cover.
                if (imagePath != null && imagePath.isEmpty()) {
                    placeholderImage = ContextCompat.getDrawable(context, R.drawable.cover_vod);
                    vodHolder.getMediaImage().setImageDrawable(placeholderImage);
                } else if (imagePath == null) {
                    Picasso.get()
                            .load(R.drawable.cover_vod)
                            .error(R.drawable.cover_vod)
                            .placeholder(R.drawable.cover_vod)
                            .into(vodHolder.getMediaImage());
                } else {
                    Picasso.get().load(imagePath)
                            .resize(1080, 1920)
                            .centerCrop()
                            .error(R.drawable.cover_vod)
                            .placeholder(R.drawable.cover_vod)
                            .into(vodHolder.getMediaImage());
                }
            }

            vodHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UtilMethods.logDebug("click123_", "click123");
                    if (listener != null)
                        listener.onItemClicked(vodHolder, item, position);
                }
            });
            vodHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so no ordinary click fires after the
                    // popup is requested.
                    loadExternalPlayersAndShowPopup(v, vodHolder, item, position);
                    return true;
                }
            });
            vodHolder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Runs for both gaining and losing focus. The previous card is always reset
                    // first, then the card that gained focus becomes the new selected title and
                    // the new scaled view.
                    if (selectedTitle != null) {
                        selectedTitle.setSelected(false);
                    }
                    if (view != null) {
                        FocusScaleListener.setScaleX(view, SCALE_NORMAL);
                        FocusScaleListener.setScaleY(view, SCALE_NORMAL);
                        view.setSelected(false);
                    }

                    if (hasFocus) {
                        selectedTitle = ((VodViewHolder) holder).titleText;
                        selectedTitle.setSelected(true);
                        view = vodHolder.itemView;
                        FocusScaleListener.setScaleX(view, SCALE_FOCUSED);
                        FocusScaleListener.setScaleY(view, SCALE_FOCUSED);
                        view.setSelected(true);
                    }
                }
            });
            // For non-episode items with an empty image path, sets the same cover drawable again
            // after the listeners are attached.
            if (placeholderImage != null && !(item instanceof SeriesInfoModel.Episodes || item instanceof SeriesInfoModel.Seasons))
                vodHolder.getMediaImage().setImageDrawable(placeholderImage);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Episode lists use their own card layout. Movie and series lists share one layout.
        int layoutId = isEpisode ? R.layout.cardview_episode_item : R.layout.cardview_vod_item;
        View view = inflater.inflate(layoutId, parent, false);
        // 30 dp is reserved across the row before the screen width is split into
        // MovieSeriesListFragment.spanCount columns.
        setCardSize(view, MovieSeriesListFragment.spanCount, 30);
        return new VodViewHolder(view);
    }

    @SuppressLint("StaticFieldLeak")
    public final void loadExternalPlayersAndShowPopup(final View itemView, final VodViewHolder vodViewHolder, final BaseModel model, final int position) {
        new BackgroundTask<Void, Void>() {
            public List<ExternalPlayerModel> externalPlayers;

            @Override
            public Void process(Void... params) {
                externalPlayers = PlaylistRepository.initInstance(context).getExternalPlayerList();
                return null;
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);
                showPopupMenu(itemView, externalPlayers, vodViewHolder, model, position);
            }
        }.execute2();
    }

    public final void showPopupMenu(final View longPressedView, final List<ExternalPlayerModel> mExternalList, final VodViewHolder holder, final BaseModel model, final int position) {
        // Dismisses any popup still open so at most one menu is shown by this adapter.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // Actions are identified later by comparing label text. The order entries are added here
        // is the order shown, and Close is always last.
        final List<String> popupItems = new ArrayList<>();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.layout_popup, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));


        int width = (int) context.getResources().getDimension(R.dimen.popup_dialog_width);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The trailing true makes the popup focusable, so remote keys move through its list rather
        // than the grid behind it.
        popupWindow = new PopupWindow(contentView, width, height, true);
        // Movies get Play, Info, a favourite toggle, Cast when a cast context exists, and Remove
        // from recent when shown in the universal history screen. Series get Info, the toggle and
        // the same recent entry. Episodes get Play and optional Cast.
        if (model instanceof VodModel) {
            popupItems.add(context.getString(R.string.longpressed_popup_play));
            popupItems.add(context.getString(R.string.ongpressed_popup_movie_info));
            if (((VodModel) model).isFavourite()) {
                popupItems.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                popupItems.add(context.getString(R.string.str_add_to_favourite));

            }

            if (AppConstants.CAST_CONTEXT != null) {
                popupItems.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }

            if (context instanceof UniversalSearchHistoryLiveActivity) {
                // The remove-from-recent entry is added only when the hosting activity's mediaType
                // is "universal_history".
                if (((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                    popupItems.add(context.getString(R.string.longpressed_popup_remove_from_recent));

                }
            }

        } else if (model instanceof SeriesModel) {
            popupItems.add(context.getString(R.string.ongpressed_popup_series_info));
            if (((SeriesModel) model).isFavourite()) {
                popupItems.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                popupItems.add(context.getString(R.string.str_add_to_favourite));

            }
            if (context instanceof UniversalSearchHistoryLiveActivity) {
                if (((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                    popupItems.add(context.getString(R.string.longpressed_popup_remove_from_recent));

                }
            }
        } else if (model instanceof SeriesInfoModel.Episodes) {
            popupItems.add(context.getString(R.string.longpressed_popup_play));
            if (AppConstants.CAST_CONTEXT != null) {
                popupItems.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }
        }
        // External players are offered only for playable items. The player saved as the default
        // for that media kind is skipped, because the plain Play entry already uses it.
        if (model instanceof VodModel || model instanceof SeriesInfoModel.Episodes) {
            if (mExternalList != null) {
                String defaultPlayer = "";

                if (model instanceof VodModel)
                    defaultPlayer = MyApplication.getInstance().getPrefManager().getVodPlayerPackage();
                else if (model instanceof SeriesInfoModel.Episodes)
                    defaultPlayer = MyApplication.getInstance().getPrefManager().getSeriesPlayerPackage();

                for (int index = 0; index < mExternalList.size(); index++) {
                    ExternalPlayerModel externalPlayerModel = mExternalList.get(index);
                    if (!defaultPlayer.equals(externalPlayerModel.getPlayer_package_name())) {
                        // Each external player is listed by its raw package name. The click
                        // handler recognises these entries by the "." inside them.
                        popupItems.add(externalPlayerModel.getPlayer_package_name());
                    }
                }
            }
        }
        popupItems.add(context.getString(R.string.popup_close));
        recyclerView.setAdapter(new PopupMenuAdapter(context, popupItems, new PopupMenuAdapter.PopupMenuListener() {
            @Override
            public void onItemClick(PopupMenuAdapter.PopupMenuViewHolder menuHolder, int popupPosition) {
                final String playerPackageName;
                String clickedLabel = popupItems.get(popupPosition);
                if (model instanceof VodModel) {
                    // The default player package is read again at click time. Play and Info hand
                    // it on, while an external entry passes its own label instead.
                    playerPackageName = MyApplication.getInstance().getPrefManager().getVodPlayerPackage();
                } else if (model instanceof SeriesInfoModel.Episodes) {
                    playerPackageName = MyApplication.getInstance().getPrefManager().getSeriesPlayerPackage();

                } else
                    playerPackageName = "";

                // Labels are tested in a fixed order, and the "." test for external players comes
                // after the fixed menu labels. A label that matches no branch, such as Close, only
                // dismisses the popup.
                if (clickedLabel.equals(context.getString(R.string.longpressed_popup_play))) {
                    if (context instanceof MovieSeriesActivity) {
                        // Play is offered only for movies and episodes, so for an episode
                        // isParentalError stays false and playback starts directly.
                        boolean isParentalError = false;
                        if (model instanceof VodModel)
                            isParentalError = ((VodModel) model).isParental_control();
                        else if (model instanceof SeriesModel)
                            isParentalError = ((SeriesModel) model).isParental_control();
                        // In MovieSeriesActivity the confirm dialog appears only when the item is
                        // locked and the activity's pendingText holds text. Otherwise the stream
                        // plays at once.
                        boolean isValidPin = UtilMethods.isTextPresent(((MovieSeriesActivity) context).pendingText);
                        if (isParentalError && isValidPin) {
                            // Only the onDisable callback starts playback, so dismissing through
                            // onEnable plays nothing.
                            DialogUtils.showConfirmDialog(context, new DialogCallbacks.OnDialogToggleListener() {
                                @Override
                                public void onEnable(Dialog dialog) {

                                }

                                @Override
                                public void onDisable(Dialog dialog) {
                                    CommonMethods.playStream(context, ((MovieSeriesActivity) context).connectionInfoModel, model, playerPackageName, null, false);

                                }
                            });
                        } else {
                            CommonMethods.playStream(context, ((MovieSeriesActivity) context).connectionInfoModel, model, playerPackageName, null, false);
                        }
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        boolean isParentalError = false;
                        if (model instanceof VodModel)
                            isParentalError = ((VodModel) model).isParental_control();
                        else if (model instanceof SeriesModel)
                            isParentalError = ((SeriesModel) model).isParental_control();
                        // The history screen asks for confirmation on every locked item, without
                        // looking at any pending text.
                        if (isParentalError) {
                            DialogUtils.showConfirmDialog(context, new DialogCallbacks.OnDialogToggleListener() {
                                @Override
                                public void onEnable(Dialog dialog) {

                                }

                                @Override
                                public void onDisable(Dialog dialog) {
                                    CommonMethods.playStream(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, model, playerPackageName, null, false);

                                }
                            });
                        } else {
                            CommonMethods.playStream(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, model, playerPackageName, null, false);
                        }
                    }
                } else if (clickedLabel.equals(context.getString(R.string.dialog_start_recording))) {
                    // recording has no action here

                } else if (clickedLabel.equals(context.getString(R.string.ongpressed_popup_movie_info)) || clickedLabel.equals(context.getString(R.string.ongpressed_popup_series_info))) {
                    if (context instanceof MovieSeriesActivity) {
                        // A throwaway MovieSeriesListFragment instance is used only to call
                        // openMedia with the full displayed list and the long-pressed position.
                        new MovieSeriesListFragment().openMedia(context, ((MovieSeriesActivity) context).connectionInfoModel, items, position, playerPackageName);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        new MovieSeriesListFragment().openMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, items, position, playerPackageName);
                    }
                } else if (clickedLabel.equals(context.getString(R.string.str_remove_from_favourite))) {
                    // Which favourite label was shown came from the model's flag when the menu was
                    // built, so this branch always flips the current state.
                    favouriteTask("remove", model, holder, position);
                } else if (clickedLabel.equals(context.getString(R.string.str_add_to_favourite))) {
                    favouriteTask("add", model, holder, position);
                } else if (clickedLabel.contains(".")) {
                    // entries with a package name start that external player
                    if (context instanceof MovieSeriesActivity) {
                        // The clicked package name itself is passed as the player, overriding the
                        // saved default.
                        CommonMethods.playStream(context, ((MovieSeriesActivity) context).connectionInfoModel, model, clickedLabel, null, false);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        CommonMethods.playStream(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, model, clickedLabel, null, false);
                    }
                } else if (clickedLabel.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {
                    if (context instanceof MovieSeriesActivity) {
                        CommonMethods.castMedia(context, ((MovieSeriesActivity) context).connectionInfoModel, model);

                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        CommonMethods.castMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, model);

                    }
                } else if (clickedLabel.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                    // removeFromRecent deletes the history row and then asks the listener to drop
                    // the position.
                    removeFromRecent(model, position);

                }
                // Every handled or unmatched click closes the menu. Tasks started above keep
                // running after it closes.
                popupWindow.dismiss();
            }
        }));

        if (popupWindow != null && longPressedView != null) {
            // A y offset of minus the view's height plus 30 places the popup's top 30 px below the
            // card's top instead of under the card. For a card 400 px tall the offset is -370.
            popupWindow.showAsDropDown(longPressedView, 30, -longPressedView.getMeasuredHeight() + 30);
        }
    }


    /**
     * Width splits the screen minus the margin evenly across the columns, and height is width
     * times 231/154, which is 1.5. For example, a 1920 px screen, 60 px of margin and 6 columns
     * give (1920-60)/6 = 310 wide and 310*231/154 = 465 tall.
     */
    public void setCardSize(View view, int column, int margin) {
        int screenWidth = UtilMethods.getScreenWidth(context);
        int spaceInPx = UtilMethods.dpToPx(margin);
        int cardWidth = (screenWidth - spaceInPx) / column;
        // Integer arithmetic truncates both values, so column widths can fall a pixel or so short
        // of filling the row.
        int cardHeight = cardWidth * 231 / 154;

        view.getLayoutParams().width = cardWidth;
        view.getLayoutParams().height = cardHeight;
    }

    public void setItems(List<BaseModel> mList) {
        // Replaces the displayed list and takes a new snapshot, so a later filter works against
        // this data and not the previous data.
        items = mList;
        original = new ArrayList<>(mList);
        notifyDataSetChanged();
    }

    /**
     * Sorts the given list in place by the saved sort type for movies or series. The type comes
     * from the first element, and a list led by any other model is left unsorted. An empty or null
     * list keeps the previous sortType.
     */
    public final void sortItems(List<BaseModel> mListCopy) {
        if (mListCopy != null && !mListCopy.isEmpty()) {
            if (mListCopy.get(0) instanceof VodModel) {
                sortType = MyApplication.getInstance().getPrefManager().getVodSortType();
            } else if (mListCopy.get(0) instanceof SeriesModel) {
                sortType = MyApplication.getInstance().getPrefManager().getSeriesSortType();
            } else {
                return;
            }
        }
        // Any exception thrown while sorting, including from a null list or a null name, is logged
        // and swallowed, so callers carry on with whatever order results.
        try {
            Collections.sort(mListCopy, new Comparator<BaseModel>() {
                @Override
                public int compare(BaseModel o1, BaseModel o2) {
                    // Pairs of different model types, and sort types outside the four handled
                    // cases, compare as equal and keep their relative order.
                    switch (sortType) {
                        case DialogUtils.SORT_NUMBER:
                            if (o1 instanceof VodModel && o2 instanceof VodModel)
                                return (int) (((VodModel) o1).getNum() - ((VodModel) o2).getNum());
                            else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel)
                                return (int) (((SeriesModel) o1).getNum() - ((SeriesModel) o2).getNum());
                            break;
                        case DialogUtils.SORT_RECENT:
                            if (o1 instanceof VodModel && o2 instanceof VodModel) {
                                // A new formatter is made per comparison because SimpleDateFormat
                                // keeps parse state and cannot be shared across calls safely.
                                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                                java.util.Date date1 = parseDateOrEpoch(dateFormat, ((VodModel) o1).getAdded());
                                java.util.Date date2 = parseDateOrEpoch(dateFormat, ((VodModel) o2).getAdded());
                                // Arguments are swapped so newer dates sort first. Movies compare
                                // their added date and series their last_modified date.
                                return date2.compareTo(date1);

                            } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                                SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                                java.util.Date date1 = parseDateOrEpoch(dateFormat2, ((SeriesModel) o1).getLast_modified());
                                java.util.Date date2 = parseDateOrEpoch(dateFormat2, ((SeriesModel) o2).getLast_modified());
                                return date2.compareTo(date1);

                            }
                            break;
                        case DialogUtils.SORT_A_Z:
                            if (o1 instanceof VodModel && o2 instanceof VodModel)
                                return ((VodModel) o1).getName().compareToIgnoreCase(((VodModel) o2).getName());
                            else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel)
                                return ((SeriesModel) o1).getName().compareToIgnoreCase(((SeriesModel) o2).getName());
                            break;
                        case DialogUtils.SORT_Z_A:
                            if (o1 instanceof VodModel && o2 instanceof VodModel)
                                return ((VodModel) o2).getName().compareToIgnoreCase(((VodModel) o1).getName());
                            else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel)
                                return ((SeriesModel) o2).getName().compareToIgnoreCase(((SeriesModel) o1).getName());
                            break;
                    }

                    return 0;
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "sortItems: ", e);
        }
    }

    /**
     * The value is normalised by UtilMethods before parsing. A ParseException yields the 1970
     * epoch, so with the newest-first sort, entries with bad dates end up at the bottom.
     */
    private static java.util.Date parseDateOrEpoch(SimpleDateFormat dateFormat, String value) {
        try {
            return dateFormat.parse(UtilMethods.normalizeDate(value));
        } catch (ParseException e) {
            e.printStackTrace();
            return new java.util.Date(0);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void removeFromRecent(final BaseModel model, final int postion) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... params) {
                long connection_id = 0;
                String string = "";
                String stream_id = "";
                if (model instanceof VodModel) {
                    connection_id = ((VodModel) model).getConnection_id();
                    stream_id = ((VodModel) model).getStream_id();
                    string = "movie";
                } else if (model instanceof SeriesModel) {
                    connection_id = ((SeriesModel) model).getConnection_id();
                    stream_id = ((SeriesModel) model).getSeries_id();
                    string = "series";
                }
                PlaylistRepository.initInstance(context).deleteHistoryByStream(connection_id, stream_id, string);
                return null;
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);
                // The listener is told to remove the position only after the delete call has
                // returned.
                if (listener != null)
                    listener.onItemRemoved(postion);

            }
        }.execute2();
    }

    @SuppressLint("StaticFieldLeak")
    public final void favouriteTask(final String operation, final BaseModel model, final VodViewHolder holder, final int postion) {
        Log.e(TAG, "favouriteTask: action" + operation);
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... params) {
                if (model instanceof VodModel) {
                    // These shared fields must be set before requestCloudFavourite runs, because
                    // getRequestBody reads them later. They keep this task's values until the
                    // callback resets them.
                    isVod = true;
                    VodModel vodModel = (VodModel) model;

                    streamId = vodModel.getStream_id();
                    streamType = "movie";
                    connectionId = String.valueOf(vodModel.getConnection_id());
                    if (operation.equalsIgnoreCase("add")) {
                        vodAdding = true;
                        PlaylistRepository.initInstance(context).setVodFavouriteFlag(vodModel.getConnection_id(), vodModel.getStream_id(), true);
                        // Updating the in-memory model keeps the popup's favourite label correct
                        // on the next long press without reloading the list.
                        vodModel.setFavourite(true);
                    } else {
                        vodAdding = false;
                        UtilMethods.logDebug("favo1234_eee", "elseee");
                        PlaylistRepository.initInstance(context).setVodFavouriteFlag(vodModel.getConnection_id(), vodModel.getStream_id(), false);
                        vodModel.setFavourite(false);
                    }

                } else if (model instanceof SeriesModel) {
                    isVod = false;

                    SeriesModel seriesModel = (SeriesModel) model;
                    streamType = "series";
                    // Series keep their id in seriesId. streamId is left unchanged here, so the
                    // request body uses whatever value it already holds.
                    seriesId = seriesModel.getSeries_id();
                    connectionId = String.valueOf(seriesModel.getConnection_id());

                    if (operation.equalsIgnoreCase("add")) {
                        seriesAdding = true;
                        PlaylistRepository.initInstance(context).setSeriesFavourite(seriesModel.getConnection_id(), seriesModel.getSeries_id(), true);
                        seriesModel.setFavourite(true);
                    } else {
                        seriesAdding = false;
                        PlaylistRepository.initInstance(context).setSeriesFavourite(seriesModel.getConnection_id(), seriesModel.getSeries_id(), false);
                        seriesModel.setFavourite(false);

                    }
                }

                return null;
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);

                if (operation.equalsIgnoreCase("add")) {
                    holder.getFavouriteIcon().setVisibility(View.VISIBLE);
                } else {
                    holder.getFavouriteIcon().setVisibility(View.GONE);
                }
                // Only removals are reported to the listener. An add changes just the icon and the
                // global refresh event.
                if (((listener != null) && (!operation.equalsIgnoreCase("add")))) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    listener.onFavouriteChanged(postion);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");

                }

                // Posted after both add and remove so other screens can reload their favourite
                // state.
                EventBus.getDefault().post(new RefreshEvent());

                // Cloud sync runs only when the config value is exactly the string "true", a
                // connection is known and a stream type was recorded.
                if (remoteConfig != null && remoteConfig.getCloud_recent_fav() != null
                        && remoteConfig.getCloud_recent_fav().equals("true") && connectionInfo != null && !streamType.equals("")) {
                    requestCloudFavourite();
                } else {
                    Log.e(TAG, "favouriteTask: error");
                }

            }
        }.execute2();

    }

    private void requestCloudFavourite() {
        String favUrl = remoteConfig.getCloud_recent_fav_url();
        // The form body and the reset of shared state both live in favouriteCallback, which
        // ApiRequestTask calls back into.
        ApiRequestTask apiRequestTask = new ApiRequestTask(context, ApiRequestTask.REQUEST_TYPE_POST, favUrl, null, favouriteCallback);
        apiRequestTask.execute2();
    }

    /**
     * Returns the favourite request fields to their empty start values so the next favouriteTask
     * starts clean.
     */
    private void resetFavouriteState() {
        isVod = false;
        vodAdding = false;
        seriesAdding = false;
        seriesId = "";
        streamId = "";
        connectionId = "";
        streamType = "";
    }

    public ApiCallback favouriteCallback = new ApiCallback() {
        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
            // Success and error both reset the shared fields, so the next favourite change starts
            // from empty values.
            resetFavouriteState();
        }

        @Override
        public void onResponse(String response) {

        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {

        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequestBody() {
            // Sends connection credentials and the recorded stream details as multipart form
            // fields. Ids are prefixed with "favorite_", and series_id stays empty when no series
            // was recorded.
            RequestBody request = new MultipartBody.Builder().setType(MultipartBody.FORM)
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
                    .addFormDataPart("series_id", seriesId.equals("") ? "" : "favorite_" + seriesId)

                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", (isVod ? vodAdding : seriesAdding) ? "add" : "del")
                    .build();

            return request;
        }

        @Override
        public void onError(String error, int errorcode) {
            Log.e(TAG, "onError: called");
            resetFavouriteState();
        }

        @Override
        public void onStart() {

        }

        @Override
        public HashMap<String, String> getHeaders() {
            // A null map means no extra headers are supplied.
            return null;
        }
    };


    /**
     * Rebuilds items from original. Null or empty text restores every entry after sorting original
     * in place by the saved sort type. Other text keeps entries whose name or episode title
     * contains it, ignoring case, in original's current order.
     */
    public void filter(String text) {
        // items is cleared first, which is safe only because original is a separate copy of the
        // data.
        items.clear();

        if (text == null || text.isEmpty()) {
            // Sorting original itself means later filters also see the sorted order.
            sortItems(original);
            items.addAll(original);
        } else {
            text = text.toLowerCase();
            String name = null;
            for (BaseModel model : original) {
                if (model instanceof VodModel) {
                    name = ((VodModel) model).getName();
                } else if (model instanceof SeriesModel) {
                    name = ((SeriesModel) model).getName();

                } else if (model instanceof SeriesInfoModel.Episodes) {
                    name = ((SeriesInfoModel.Episodes) model).getTitle();
                }
                if (name != null) {
                    // Substring match: filtering on "man" keeps both "Batman" and "Mandalorian".
                    if (name.toLowerCase().contains(text.toLowerCase())) {
                        items.add(model);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Implemented by the hosting screen. onFavouriteChanged is called after a favourite removal
     * and onItemRemoved after a history deletion, each with the position captured at bind time.
     */
    public interface OnItemActionListener {
        void onItemClicked(RecyclerView.ViewHolder holder, BaseModel item, int position);

        void onFavouriteChanged(int position);

        void onItemRemoved(int position);
    }

    /**
     * Inner class so it can reach the adapter's context. It holds the views of one card for both
     * layouts, so views absent from a layout come back as null from findViewById.
     */
    public class VodViewHolder extends RecyclerView.ViewHolder {
        public final ImageView favouriteIcon;
        public final ImageView mediaImage;
        public final ImageView lockIcon;
        public final TextView titleText;
        public final TextView descriptionText;
        public final View frameVod;
        public final View bottomView;
        public final LinearLayout bottomLayout;
        public final FrameLayout watchedFrame;

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public VodViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.text_name);
            descriptionText = itemView.findViewById(R.id.text_description);
            bottomLayout = itemView.findViewById(R.id.linear_bottom);
            mediaImage = itemView.findViewById(R.id.media_image);
            frameVod = itemView.findViewById(R.id.frame_vod);
            favouriteIcon = itemView.findViewById(R.id.img_favourite);
            lockIcon = itemView.findViewById(R.id.img_lock);
            watchedFrame = itemView.findViewById(R.id.flwatched);
            bottomView = itemView.findViewById(R.id.rl_bottomview);

            // CommonMethods.init runs again for every card created, with the adapter's context.
            CommonMethods.init(context);
            // Cards are not recycled, so each bind works on a freshly created holder and its
            // listeners never outlive their item.
            setIsRecyclable(false);
        }


        public View getBottomView() {
            return bottomView;
        }


        public ImageView getLockIcon() {
            return lockIcon;
        }

        public ImageView getFavouriteIcon() {
            return favouriteIcon;
        }

        public ImageView getMediaImage() {
            return mediaImage;
        }

        public FrameLayout getWatchedFrame() {
            return watchedFrame;
        }
    }
}
