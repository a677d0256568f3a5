/*
 * Adapts a list of movies, series or episodes into poster cards for a RecyclerView, and wires each
 * card's click, long-press and focus handling. A click goes to the supplied OnItemActionListener.
 * A long-press loads external players in a background task, then opens a popup menu whose labels
 * drive play, info, favourite, cast and remove-from-history actions. Favourite changes are written
 * through PlaylistRepository, and some instance fields then carry the changed stream's ids and
 * flags into an optional cloud sync request. filter rebuilds the visible list from a full copy,
 * which it sorts by the saved sort preference when the query is empty.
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
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.bumptech.glide.Glide;
import com.quavetia.networking.BackgroundTask;
import com.quavetia.networking.ApiRequestTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.MovieSeriesActivity;
import com.zalnotec.androidx.videoplayer.activities.UniversalSearchHistoryLiveActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.fragments.DashboardFifteenFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardFourteenFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardSixTeenFragment;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import app.common.AppConstants;

import app.events.RefreshEvent;

import app.helper.CommonMethods;
import app.helper.DialogCallbacks;
import app.helper.DialogUtils;
import app.helper.FocusScaleListener;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * items is the list that gets bound and shown, while allItems is the source that filter rebuilds
 * it from. Because getItemViewType returns the position, every row has its own view type. Each
 * holder also marks itself not recyclable, so no holder is ever reused across positions.
 */
public class VodSeriesListAdapter4 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final int viewTypeMovie = 1;
    public final int viewTypeSeries = 2;
    public Context context;
    public boolean isEpisode;
    public String episodePosterImage = "";
    /**
     * Only one long-press popup is kept at a time; showLongPressPopup dismisses the previous one
     * before it builds a new one.
     */
    public PopupWindow popupWindow;
    public ConnectionInfoModel connectionInfo;
    public View containerView;
    public LayoutInflater inflater;
    /**
     * The constructor copies the incoming list into allItems but keeps the caller's list itself as
     * items, so filter and removeFromHistory change the caller's list in place.
     */
    public List<BaseModel> items, allItems;
    public OnItemActionListener itemListener;

    /**
     * These two fields are shared across all rows, so the focus listener can undo the scale and
     * selection of whichever card had focus before.
     */
    public TextView selectedTitle = null;
    public View focusedView;
    public boolean firstBind = true;
    public View placeholderView;
    public static final float SCALE_NORMAL = 1.0f;
    public static final float SCALE_FOCUSED = 1.1f;
    public Drawable posterImage;
    public static final String TAG = "VodSeriesListAdapter";
    /**
     * Read once when the adapter is built; toggleFavourite and the cloud request body use this
     * snapshot.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    /**
     * Shared state between toggleFavourite's background step and favouriteCallback.getRequestBody,
     * which reads these values to build the cloud request. resetFlags clears them after a success
     * or error response.
     */
    public boolean isMovie = false, movieAdd = false, seriesAdd = false;
    public String streamType = "", streamId = "", seriesId = "", connectionId = "";

    public VodSeriesListAdapter4(Context mContext, List<BaseModel> mList, OnItemActionListener itemListener, ConnectionInfoModel connectionInfo, Drawable posterImage, boolean isepisode, String episodePosterImage, View llvod) {
        this.context = mContext;
        this.items = mList;
        this.allItems = new ArrayList(mList);
        this.itemListener = itemListener;
        inflater = LayoutInflater.from(mContext);
        this.connectionInfo = connectionInfo;
        this.posterImage = posterImage;
        this.isEpisode = isepisode;
        this.episodePosterImage = episodePosterImage;
        this.containerView = llvod;
    }

    /**
     * The default of 2 means newest first. sortItems replaces it with the saved movie or series
     * preference whenever the list starts with a VodModel or SeriesModel.
     */
    public int sortMode = 2;

    /**
     * The first element picks which saved preference applies. A list that starts with any other
     * model type returns here unsorted. For a null or empty list the current sortMode is kept, and
     * the sort call below still runs inside the try.
     */
    private void sortItems(List<BaseModel> mList) {

        if (mList != null && !mList.isEmpty()) {
            if (mList.get(0) instanceof VodModel) {
                sortMode = MyApplication.getInstance().getPrefManager().getVodSortMode();
            } else if (mList.get(0) instanceof SeriesModel) {
                sortMode = MyApplication.getInstance().getPrefManager().getSeriesSortMode();
            } else {
                return;
            }
        }
        // Any exception from the sort, including a NullPointerException for a null list or a null
        // name, is swallowed here. This lets filter go on to copy the list regardless.
        try {
            Collections.sort(mList, new Comparator<BaseModel>() {
                @Override
                public int compare(BaseModel o1, BaseModel o2) {


                    switch (sortMode) {

                        // Ascending catalogue number: with nums 5 and 12, 5 - 12 = -7, so the item
                        // numbered 5 comes first. Pairs of mixed or other types fall through to
                        // return 0 and count as equal.
                        case DialogUtils.SORT_NUMBER:
                            // Sort by num (ascending)

                            if (o1 instanceof VodModel && o2 instanceof VodModel) {
                                VodModel vod1 = (VodModel) o1;
                                VodModel vod2 = (VodModel) o2;
                                return (int) (vod1.getNum() - vod2.getNum());

                            } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                                SeriesModel se1 = (SeriesModel) o1;
                                SeriesModel se2 = (SeriesModel) o2;
                                return (int) (se1.getNum() - se2.getNum());
                            }


                            break;

                        // Newest first: both added values go through UtilMethods.formatDate and
                        // are then parsed with the dd-MMM-yyyy HH:mm:ss pattern. Comparing second
                        // to first makes a later date sort earlier. Series compare by
                        // last_modified instead of added.
                        case DialogUtils.SORT_RECENT:
                            // Sort by date added (newest first)

                            if (o1 instanceof VodModel && o2 instanceof VodModel) {
                                VodModel vod1 = (VodModel) o1;
                                VodModel vod2 = (VodModel) o2;
                                // The month names that the MMM pattern parses depend on the
                                // device's default locale, so formatDate's output has to match it
                                // for parsing to succeed.
                                SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                                // A date that fails to parse counts as the oldest.
                                return parseDateOrEpoch(sdf, vod2.getAdded()).compareTo(parseDateOrEpoch(sdf, vod1.getAdded()));

                            } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {

                                SeriesModel se1 = (SeriesModel) o1;
                                SeriesModel se2 = (SeriesModel) o2;
                                SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                                return parseDateOrEpoch(sdf, se2.getLast_modified()).compareTo(parseDateOrEpoch(sdf, se1.getLast_modified()));
                            }


                            break;

                        // Case-insensitive A to Z by name; case 4 swaps the operands to get Z to
                        // A.
                        case DialogUtils.SORT_A_Z:
                            // Name ascending
                            if (o1 instanceof VodModel && o2 instanceof VodModel) {
                                VodModel vod1 = (VodModel) o1;
                                VodModel vod2 = (VodModel) o2;
                                return vod1.getName().compareToIgnoreCase(vod2.getName());

                            } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                                SeriesModel se1 = (SeriesModel) o1;
                                SeriesModel se2 = (SeriesModel) o2;
                                return se1.getName().compareToIgnoreCase(se2.getName());
                            }
                            break;

                        case DialogUtils.SORT_Z_A:
                            // Name descending
                            if (o1 instanceof VodModel && o2 instanceof VodModel) {
                                VodModel vod1 = (VodModel) o1;
                                VodModel vod2 = (VodModel) o2;
                                return vod2.getName().compareToIgnoreCase(vod1.getName());

                            } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                                SeriesModel se1 = (SeriesModel) o1;
                                SeriesModel se2 = (SeriesModel) o2;
                                return se2.getName().compareToIgnoreCase(se1.getName());
                            }
                            break;
                    }
                    // Reached for unknown sort modes and mismatched model types; the pair is
                    // treated as equal.
                    return 0;
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "sortItems: ", e);
        }
    }

    private static Date parseDateOrEpoch(SimpleDateFormat sdf, String value) {
        try {
            return sdf.parse(UtilMethods.formatDate(value));
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date(0);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Only the shown list is replaced. allItems keeps the original copy, so a later filter call
     * rebuilds from that copy, not from these items.
     */
    public void setItems(List<BaseModel> items) {
        this.items = items;

        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids simply mirror positions, so an item's id changes whenever the list is filtered or an
        // entry is removed.
        return position;
    }

    /**
     * Returning the position gives every row a distinct view type. onCreateViewHolder therefore
     * runs for each position, and holders are not shared between rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Only VodSeriesViewHolder is ever created by onCreateViewHolder, so the instanceof check
        // below always passes for holders from this adapter.
        BaseModel model = items.get(position);
        if (holder instanceof VodSeriesViewHolder) {
            VodSeriesViewHolder vodholder = (VodSeriesViewHolder) holder;
            String title_name = "";
            String category_name = "";
            String icon = "";
            boolean isFav = false;
            boolean parental_control = false;
            // Movies and series show the full poster stretched with FIT_XY and hide the bottom
            // strip. Their favourite and lock flags come from the model.
            if (model instanceof VodModel) {
                vodholder.bottomView.setVisibility(View.GONE);
                title_name = ((VodModel) model).getName();
                category_name = ((VodModel) model).getCategory_name();
                icon = ((VodModel) model).getStream_icon();
                isFav = ((VodModel) model).isFavourite();
                parental_control = ((VodModel) model).isParental_control();
                vodholder.mediaImage.setScaleType(ImageView.ScaleType.FIT_XY);
            } else if (model instanceof SeriesModel) {
                vodholder.bottomView.setVisibility(View.GONE);
                title_name = ((SeriesModel) model).getName();
                category_name = ((SeriesModel) model).getCategory_name();
                icon = ((SeriesModel) model).getStream_icon();
                isFav = ((SeriesModel) model).isFavourite();
                parental_control = ((SeriesModel) model).isParental_control();
                vodholder.mediaImage.setScaleType(ImageView.ScaleType.FIT_XY);
            } else if (model instanceof SeriesInfoModel.Episodes) {
                // Episodes show the bottom strip and the watched overlay, and crop the image to
                // fill. isFav and parental_control stay false, so episodes never show the
                // favourite or lock icon.
                vodholder.bottomView.setVisibility(View.VISIBLE);
                title_name = ((SeriesInfoModel.Episodes) model).getTitle();
                // The description line becomes the season label, for example "Season 2" when
                // getSeason returns 2.
                category_name = "Season " + ((SeriesInfoModel.Episodes) model).getSeason();
                icon = ((SeriesInfoModel.Episodes) model).getMovie_image();
                vodholder.mediaImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                boolean iswatched = ((SeriesInfoModel.Episodes) model).isWatched();
                vodholder.watchedFrame.setVisibility(iswatched ? View.VISIBLE : View.GONE);
            }

            vodholder.titleText.setText(title_name);
            vodholder.descriptionText.setText(category_name);
            if (isFav) vodholder.favouriteIcon.setVisibility(View.VISIBLE);
            else vodholder.favouriteIcon.setVisibility(View.GONE);

            if (parental_control) vodholder.lockIcon.setVisibility(View.VISIBLE);
            else vodholder.lockIcon.setVisibility(View.GONE);

            // Clearing the image first stops an earlier bitmap from staying visible while Glide
            // loads the new one.
            vodholder.mediaImage.setImageDrawable(null);

            ImageView fallbackView = null;
            Drawable fallbackDrawable = null;
            // Episode and season rows with a non-empty icon do not load their own icon. They load
            // the static lastPosterUrl held by MovieSeriesDetailFragment, or the cover drawable
            // when that URL is null or empty.
            if (model instanceof SeriesInfoModel.Episodes || model instanceof SeriesInfoModel.Seasons) {
                // Only an empty string takes this branch; a null icon goes to the else branch,
                // where it is treated differently.
                if (icon != null && icon.isEmpty()) {
                    fallbackView = vodholder.mediaImage;
                    fallbackDrawable = ContextCompat.getDrawable(context, R.drawable.cover_vod);
                    fallbackView.setImageDrawable(fallbackDrawable);
                } else {
                    if (MovieSeriesDetailFragment.lastPosterUrl != null && !MovieSeriesDetailFragment.lastPosterUrl.isEmpty()) {
                        Glide.with(context).load(MovieSeriesDetailFragment.lastPosterUrl)
                                .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                                .placeholder(R.drawable.cover_vod)
                                .error(R.drawable.cover_vod)
                                .into(vodholder.mediaImage);
                    } else {
                        Glide.with(context).load(R.drawable.cover_vod)
                                .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                                .placeholder(R.drawable.cover_vod)
                                .error(R.drawable.cover_vod)
                                .into(vodholder.mediaImage);
                    }
                    // Dims episode and season artwork to 80% opacity. Holders are never recycled,
                    // so this alpha never carries over to a movie or series row.
                    vodholder.mediaImage.setAlpha(0.80f);

                }
            } else {
                // For movies and series, an empty icon string shows the cover drawable directly
                // without Glide. A null icon loads the same drawable through Glide so it gets the
                // rounded corners, and a URL is loaded with that drawable as placeholder and error
                // image.
                if (icon != null && icon.isEmpty()) {
                    fallbackView = vodholder.mediaImage;
                    fallbackDrawable = ContextCompat.getDrawable(context, R.drawable.cover_vod);
                    fallbackView.setImageDrawable(fallbackDrawable);
                } else {
                    if (icon == null) {
                        Glide.with(context).load(R.drawable.cover_vod)
                                .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                                .placeholder(R.drawable.cover_vod)
                                .error(R.drawable.cover_vod)
                                .into(vodholder.mediaImage);
                    } else {
                        Glide.with(context).load(icon)
                                .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                                .placeholder(R.drawable.cover_vod)
                                .error(R.drawable.cover_vod)
                                .into(vodholder.mediaImage);
                    }
                }
            }

            // The listener captures the model and position from this bind. After filter or a
            // removal, notifyDataSetChanged rebinds every row, so the captured values are
            // refreshed.
            vodholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UtilMethods.log("click123_", "click123");
                    if (itemListener != null) {
                        itemListener.onItemClick(holder, model, position);
                    }
                }
            });

            // Returning true consumes the long-press, so no click is also delivered. The popup
            // appears only after loadExternalPlayers finishes its background read.
            vodholder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    loadExternalPlayers(v, vodholder, model, position);
                    return true;
                }
            });


            // The old focused card is always reset to normal scale and unselected first. On a
            // focus loss the reset is all that happens; on a focus gain this card becomes the new
            // focusedView, gets the 1.1 scale and its title becomes the selected title.
            vodholder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {

                    if (selectedTitle != null) selectedTitle.setSelected(false);


                    if (focusedView != null) {
                        FocusScaleListener.setScaleX(focusedView, SCALE_NORMAL);
                        FocusScaleListener.setScaleY(focusedView, SCALE_NORMAL);
                        focusedView.setSelected(false);
                    }
                    if (hasFocus) {
                        selectedTitle = ((VodSeriesViewHolder) holder).titleText;
                        selectedTitle.setSelected(true);
                        focusedView = vodholder.itemView;

                        FocusScaleListener.setScaleX(focusedView, SCALE_FOCUSED);
                        FocusScaleListener.setScaleY(focusedView, SCALE_FOCUSED);
                        focusedView.setSelected(true);
                    }
                }
            });

            // Movie and series rows with an empty icon get the cover drawable set again once the
            // listeners are attached. Episode and season rows are left as the Glide branch set
            // them.
            if (fallbackView != null && !(model instanceof SeriesInfoModel.Episodes || model instanceof SeriesInfoModel.Seasons)) {
                fallbackView.setImageDrawable(fallbackDrawable);
            }

            if (firstBind && position == 0) {
                firstBind = false;
            }
        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every card uses the same layout whatever the view type; the type only keeps holders
        // apart per position.
        View view = inflater.inflate(R.layout.cardview_dashboard_vod_item, parent, false);
        // Sizes the card so that spanCount + 1 = 8 cards fit across the container after a 10 dp
        // margin.
        setItemSize(view, 7, 10);
        return new VodSeriesViewHolder(view);
    }


    public void setItemSize(View view, int spanCount, int margin) {
        // Width is (container width - margin in px) / (spanCount + 1). With a 1600 px container
        // and dpToPx(10) returning 20, each card is (1600 - 20) / 8 = 197 px wide. If the
        // container has not been laid out yet, getWidth returns 0 and the width comes out as 0 or
        // negative.
        view.getLayoutParams().width = (containerView.getWidth() - UtilMethods.dpToPx(margin)) / (spanCount + 1);
        // The card height matches the container's measured height, so the row fills the container
        // vertically.
        view.getLayoutParams().height = containerView.getMeasuredHeight();
    }

    /**
     * onItemClick gets the card's holder, model and bound position. onFavouriteRemoved is called
     * from toggleFavourite only after a removal. onItemSelected is declared for implementers but
     * is not called anywhere in this adapter.
     */
    public interface OnItemActionListener {
        void onItemClick(RecyclerView.ViewHolder holder, BaseModel item, int position);

        void onItemSelected(int position);

        void onFavouriteRemoved(int position);
    }

    /**
     * Reads the external player list from the repository in process, then opens the popup from
     * onResult with that list, which may be null.
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadExternalPlayers(View v, VodSeriesViewHolder holder, BaseModel item, int pos) {
        new BackgroundTask<Void, Void>() {
            public List<ExternalPlayerModel> externalPlayers;

            @Override
            public Void process(Void... voids) {
                externalPlayers = PlaylistRepository.initInstance(context).getExternalPlayerList();
                return null;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                showLongPressPopup(v, externalPlayers, holder, item, pos);
            }
        }.execute2();
    }

    /**
     * Builds the option labels from the item type, the cast context and the hosting activity. The
     * click handler then matches the clicked label against the same string resources, so the label
     * texts must stay distinct for each action to be found.
     */
    public final void showLongPressPopup(View view, List<ExternalPlayerModel> externalList, VodSeriesViewHolder holder, BaseModel item, int pos) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.layout_popup, null);

        RecyclerView rv_list = v.findViewById(R.id.recycler_popup);
        rv_list.setLayoutManager(new LinearLayoutManager(context));


        // The final true makes the popup focusable, so remote or keyboard focus moves into the
        // option list while it is open.
        popupWindow = new PopupWindow(v, (int) context.getResources().getDimension(R.dimen.popup_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Movies get play, info, a favourite toggle, optional cast and, in the universal history
        // screen, remove-from-recent. Series get info, the favourite toggle and the optional
        // remove option. Episodes get play and optional cast only.
        ArrayList<String> options = new ArrayList<>();
        if (item instanceof VodModel) {
            options.add(context.getString(R.string.longpressed_popup_play));
            options.add(context.getString(R.string.ongpressed_popup_movie_info));
            if (((VodModel) item).isFavourite()) {
                options.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                options.add(context.getString(R.string.str_add_to_favourite));
            }
            if (AppConstants.CAST_CONTEXT != null) {

                options.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }
            if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                options.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        } else if (item instanceof SeriesModel) {
            options.add(context.getString(R.string.ongpressed_popup_series_info));
            if (((SeriesModel) item).isFavourite()) {
                options.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                options.add(context.getString(R.string.str_add_to_favourite));
            }
            if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                options.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        } else if (item instanceof SeriesInfoModel.Episodes) {
            options.add(context.getString(R.string.longpressed_popup_play));
            if (AppConstants.CAST_CONTEXT != null) {

                options.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }
        }


        // External players are offered only for playable items, meaning movies and episodes. Each
        // player's package name is shown as its own option label.
        if (item instanceof VodModel || item instanceof SeriesInfoModel.Episodes) {
            if (externalList != null) {
                String defaultPlayer = "";
                if (item instanceof VodModel) defaultPlayer = MyApplication.getInstance().getPrefManager().getVodPlayer();
                else if (item instanceof SeriesInfoModel.Episodes) defaultPlayer = MyApplication.getInstance().getPrefManager().getSeriesPlayer();

                for (int i = 0; i < externalList.size(); i++) {
                    ExternalPlayerModel model = externalList.get(i);
                    // The player already saved as the default for this media type is left out of
                    // the list, since the plain play option already uses it.
                    if (!defaultPlayer.equals(model.getPlayer_package_name())) {
                        options.add(model.getPlayer_package_name());
                    }
                }
            }
        }

        // Close is always the last option; choosing it dismisses the popup through the common
        // dismiss at the end of the click handler.
        options.add(context.getString(R.string.popup_close));

        rv_list.setAdapter(new PopupMenuAdapter(context, options, new PopupMenuAdapter.PopupMenuListener() {
            @Override
            public void onItemClick(PopupMenuAdapter.PopupMenuViewHolder menuHolder, int position) {
                // The position is an index into options, which is the same list handed to
                // PopupMenuAdapter, so labels and actions stay aligned.
                String clickedString = options.get(position);
                // defaultPlayer is the saved default player for this media type. It stays empty for series,
                // which never get a play option.
                String defaultPlayer = "";
                if (item instanceof VodModel) defaultPlayer = MyApplication.getInstance().getPrefManager().getVodPlayer();
                else if (item instanceof SeriesInfoModel.Episodes) defaultPlayer = MyApplication.getInstance().getPrefManager().getSeriesPlayer();
                if (clickedString.equals(context.getString(R.string.longpressed_popup_play))) {
                    if (context instanceof MovieSeriesActivity) {
                        boolean parental_control = false;
                        boolean isPin = false;
                        if (item instanceof VodModel)
                            parental_control = ((VodModel) item).isParental_control();
                        else if (item instanceof SeriesModel)
                            parental_control = ((SeriesModel) item).isParental_control();

                        // In MovieSeriesActivity, the PIN dialog is shown only when the item is
                        // parental-controlled and the activity's pendingText is non-empty. The
                        // other two hosts ask for the PIN whenever the item is
                        // parental-controlled.
                        isPin = UtilMethods.isNotEmpty(((MovieSeriesActivity) context).pendingText);
                        boolean finalParental_control = parental_control;
                        boolean finalIsPin = isPin;
                        String finalDefaultPlayer = defaultPlayer;
                        // Playback starts from the dialog's onDisable callback; onEnable does
                        // nothing, so closing the dialog that way never plays the stream.
                        if (finalParental_control && finalIsPin) {
                            DialogUtils.showPinDialog(context, new DialogCallbacks.OnDialogToggleListener() {
                                @Override
                                public void onEnable(Dialog dialog) {
                                }

                                @Override
                                public void onDisable(Dialog dialog) {
                                    CommonMethods.playStream(context, ((MovieSeriesActivity) context).connectionInfoModel, item, finalDefaultPlayer, null, false);
                                }
                            });
                        } else {
                            CommonMethods.playStream(context, ((MovieSeriesActivity) context).connectionInfoModel, item, defaultPlayer, null, false);
                        }
                    }
                    // The dashboard takes its connection from the static
                    // DashBoardActivity.connectionInfo, while the other hosts read the connection
                    // from the activity instance.
                    if (context instanceof DashBoardActivity) {

                        boolean parental_control = false;
                        if (item instanceof VodModel) {
                            parental_control = ((VodModel) item).isParental_control();
                        } else if (item instanceof SeriesModel)
                            parental_control = ((SeriesModel) item).isParental_control();

                        boolean finalParental_control1 = parental_control;
                        String finalDefaultPlayer = defaultPlayer;
                        if (finalParental_control1) {
                            DialogUtils.showPinDialog(context, new DialogCallbacks.OnDialogToggleListener() {
                                @Override
                                public void onEnable(Dialog dialog) {
                                }

                                @Override
                                public void onDisable(Dialog dialog) {
                                    CommonMethods.playStream(context, DashBoardActivity.connectionInfo, item, finalDefaultPlayer, null, false);
                                }
                            });
                        } else {
                            CommonMethods.playStream(context, DashBoardActivity.connectionInfo, item, defaultPlayer, null, false);
                        }

                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {

                        boolean parental_control = false;
                        if (item instanceof VodModel) {
                            parental_control = ((VodModel) item).isParental_control();
                        } else if (item instanceof SeriesModel)
                            parental_control = ((SeriesModel) item).isParental_control();

                        boolean finalParental_control2 = parental_control;
                        String finalDefaultPlayer = defaultPlayer;
                        if (finalParental_control2) {
                            DialogUtils.showPinDialog(context, new DialogCallbacks.OnDialogToggleListener() {
                                @Override
                                public void onEnable(Dialog dialog) {
                                }

                                @Override
                                public void onDisable(Dialog dialog) {
                                    CommonMethods.playStream(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, item, finalDefaultPlayer, null, false);
                                }
                            });
                        } else {
                            CommonMethods.playStream(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, item, defaultPlayer, null, false);
                        }

                    }
                } else if (clickedString.equals(context.getString(R.string.dialog_start_recording))) {

                } else if (clickedString.equals(context.getString(R.string.ongpressed_popup_movie_info))) {
                    // The info action opens the detail screen through a fresh instance of the
                    // fragment type that matches the host. A dashboard whose current fragment is
                    // none of the three listed types does nothing.
                    if (context instanceof MovieSeriesActivity) {
                        new MovieSeriesListFragment().openMedia(context, ((MovieSeriesActivity) context).connectionInfoModel, items, pos, defaultPlayer);
                    } else if (context instanceof DashBoardActivity) {

                        if (((DashBoardActivity) context).currentFragment instanceof DashboardFifteenFragment) {
                            new DashboardFifteenFragment().openMediaDetail(context, DashBoardActivity.connectionInfo, items, pos, defaultPlayer);
                        } else if (((DashBoardActivity) context).currentFragment instanceof DashboardFourteenFragment) {
                            new DashboardFourteenFragment().openMediaDetail(context, DashBoardActivity.connectionInfo, items, pos, defaultPlayer);
                        } else if (((DashBoardActivity) context).currentFragment instanceof DashboardSixTeenFragment) {
                            new DashboardSixTeenFragment().openMediaDetail(context, DashBoardActivity.connectionInfo, items, pos, defaultPlayer);
                        }

                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        new MovieSeriesListFragment().openMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, items, pos, defaultPlayer);
                    }
                } else if (clickedString.equals(context.getString(R.string.ongpressed_popup_series_info))) {
                    if (context instanceof MovieSeriesActivity) {
                        new MovieSeriesListFragment().openMedia(context, ((MovieSeriesActivity) context).connectionInfoModel, items, pos, defaultPlayer);
                    } else if (context instanceof DashBoardActivity) {

                        if (((DashBoardActivity) context).currentFragment instanceof DashboardFifteenFragment) {
                            new DashboardFifteenFragment().openMediaDetail(context, DashBoardActivity.connectionInfo, items, pos, defaultPlayer);
                        } else if (((DashBoardActivity) context).currentFragment instanceof DashboardFourteenFragment) {
                            new DashboardFourteenFragment().openMediaDetail(context, DashBoardActivity.connectionInfo, items, pos, defaultPlayer);
                        } else if (((DashBoardActivity) context).currentFragment instanceof DashboardSixTeenFragment) {
                            new DashboardSixTeenFragment().openMediaDetail(context, DashBoardActivity.connectionInfo, items, pos, defaultPlayer);
                        }
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        new MovieSeriesListFragment().openMedia(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, items, pos, defaultPlayer);
                    }
                } else if (clickedString.equals(context.getString(R.string.str_remove_from_favourite))) {
                    // Favourite actions pass the holder along, so the card's favourite icon can be
                    // updated when the background write finishes.
                    toggleFavourite("remove", item, holder, pos);
                } else if (clickedString.equals(context.getString(R.string.str_add_to_favourite))) {
                    toggleFavourite("add", item, holder, pos);
                } else if (clickedString.contains(".")) {

                    // Any label containing a dot, which is how the external player package names
                    // look, is passed to playStream as the player to use. This happens only in
                    // MovieSeriesActivity and UniversalSearchHistoryLiveActivity; on the dashboard
                    // nothing plays.
                    if (context instanceof MovieSeriesActivity) {
                        CommonMethods.playStream(context, ((MovieSeriesActivity) context).connectionInfoModel, item, clickedString, null, false);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        CommonMethods.playStream(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, item, clickedString, null, false);

                    }
                } else if (clickedString.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {

                    // Cast playback is started only in the movie/series and universal search
                    // activities; on the dashboard this option does nothing.
                    if (context instanceof MovieSeriesActivity) {
                        CommonMethods.playWithCast(context, ((MovieSeriesActivity) context).connectionInfoModel, item);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        CommonMethods.playWithCast(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfo, item);
                    }
                } else if (clickedString.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                    // pos is the position captured when the card was bound, and it selects which
                    // entry removeFromHistory drops from items.
                    removeFromHistory(item, pos);
                }

                // Every option, including labels that matched no branch, closes the popup after
                // its action runs.
                popupWindow.dismiss();
            }
        }));
        // The offsets place the popup's corner at the card's centre: a 200 by 300 px card gives x
        // = 100 and y = -150.
        if (popupWindow != null && view != null)
            popupWindow.showAsDropDown(view, view.getWidth() / 2, -view.getHeight() / 2);
    }

    /**
     * Builds the stream key from the item and passes it to the repository's deleteHistoryByStream.
     * On the result it drops the entry from the shown list, and restarts the history screen once
     * that list is empty.
     */
    @SuppressLint("StaticFieldLeak")
    private void removeFromHistory(BaseModel item, int pos) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... voids) {

                // Items that are neither movie nor series keep an empty stream id and type and
                // connection id 0, and these are still passed to the repository.
                String stream_id = "";
                String stream_type = "";
                long connectionID = 0;
                if (item instanceof VodModel) {
                    stream_type = "movie";
                    connectionID = ((VodModel) item).getConnection_id();
                    stream_id = ((VodModel) item).getStream_id();
                } else if (item instanceof SeriesModel) {
                    stream_type = "series";
                    connectionID = ((SeriesModel) item).getConnection_id();
                    stream_id = ((SeriesModel) item).getSeries_id();
                }
                // Movies are keyed by stream_id with type "movie", and series by series_id with
                // type "series", each under the item's own connection id.
                PlaylistRepository.initInstance(context).deleteHistoryByStream(connectionID, stream_id, stream_type);
                return null;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                // Only items loses the entry; allItems still holds it, so a later filter call can
                // bring it back into the list.
                items.remove(pos);
                notifyDataSetChanged();
                // When the last history entry is gone, the activity relaunches itself with the
                // same connection and media_type extras and finishes the current instance.
                if (items.isEmpty() && context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).mediaType.equalsIgnoreCase("universal_history")) {
                    Intent intent = new Intent(context, UniversalSearchHistoryLiveActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", "universal_history");
                    context.startActivity(intent);
                    ((UniversalSearchHistoryLiveActivity) context).finish();
                }
            }
        }.execute2();

    }

    /**
     * Holds the card's views. Rows are not recycled, because of the per-position view types and
     * the call below.
     */
    public class VodSeriesViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText, descriptionText;
        public final LinearLayout bottomLayout;
        public final ImageView mediaImage;
        public final View frameVod;
        public final ImageView favouriteIcon;
        public final ImageView lockIcon;
        public final FrameLayout watchedFrame;
        public final View bottomView;

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public VodSeriesViewHolder(View itemView) {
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
            // The font is applied through the adapter's context each time a holder is created, and
            // since holders are not reused that means once per row.
            CommonMethods.applyFont(context);
            // Marks the holder not recyclable, so the alpha, scale and visibility changes made on
            // it never carry over to another item.
            setIsRecyclable(false);
        }

    }


    /**
     * Writes the favourite flag for a movie or series through PlaylistRepository and updates the
     * model in process. onResult updates the card's icon, tells the listener about removals and
     * posts a RefreshEvent. After that, the cloud sync may run using the shared fields that
     * process fills in.
     */
    @SuppressLint("StaticFieldLeak")
    public final void toggleFavourite(String action, BaseModel item, VodSeriesViewHolder holder, int pos) {
        Log.e(TAG, "favouriteTask: action" + action);
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... voids) {

                // Besides the repository write, this step records the stream type, ids and
                // add/remove flag in instance fields, which favouriteCallback later sends in its
                // request body.
                if (item instanceof VodModel) {
                    isMovie = true;
                    final VodModel model = (VodModel) item;
                    streamId = model.getStream_id();
                    streamType = "movie";
                    connectionId = String.valueOf(model.getConnection_id());
                    if (action.equalsIgnoreCase("add")) {
                        movieAdd = true;
                        PlaylistRepository.initInstance(context).setVodFavouriteFlag(model.getConnection_id(), model.getStream_id(), true);
                        // The in-memory model is updated too, so rebinding the row shows the new
                        // favourite state without reloading the list.
                        model.setFavourite(true);
                    } else {
                        movieAdd = false;
                        UtilMethods.log("favo1234_eee", "elseee");
                        PlaylistRepository.initInstance(context).setVodFavouriteFlag(model.getConnection_id(), model.getStream_id(), false);
                        model.setFavourite(false);
                    }
                } else if (item instanceof SeriesModel) {
                    isMovie = false;
                    final SeriesModel model = (SeriesModel) item;
                    streamType = "series";
                    seriesId = model.getSeries_id();
                    connectionId = String.valueOf(model.getConnection_id());
                    if (action.equalsIgnoreCase("add")) {
                        seriesAdd = true;
                        PlaylistRepository.initInstance(context).setSeriesFavourite(model.getConnection_id(), model.getSeries_id(), true);
                        model.setFavourite(true);
                    } else {
                        seriesAdd = false;
                        PlaylistRepository.initInstance(context).setSeriesFavourite(model.getConnection_id(), model.getSeries_id(), false);
                        model.setFavourite(false);
                    }
                }
                return null;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);

                // Episodes and other types skip the repository write in process, but their icon
                // still changes here.
                if (action.equalsIgnoreCase("add")) {
                    holder.favouriteIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.favouriteIcon.setVisibility(View.GONE);
                }
                // Only removals reach the listener, so a screen that lists only favourites can
                // drop that row. Additions just log.
                if (itemListener != null && !action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    itemListener.onFavouriteRemoved(pos);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");
                }
                // The RefreshEvent goes out on the default EventBus after every toggle so that
                // other subscribers can reload.
                EventBus.getDefault().post(new RefreshEvent());
                // The sync needs the cloud option set to the string "true", a connection, and a stream
                // type filled in by process; without them nothing is sent.
                if (remoteConfig == null || remoteConfig.getCloud_recent_fav() == null || !remoteConfig.getCloud_recent_fav().equals("true") || connectionInfo == null || streamType.equals("")) {
                    Log.e(TAG, "favouriteTask: error");
                    return;
                }

                syncCloudFavourites();
            }
        }.execute2();
    }

    private void syncCloudFavourites() {

        String Url = remoteConfig.getCloud_recent_fav_url();
        // REQUEST_TYPE_POST is the request code given to ApiRequestTask. favouriteCallback supplies the
        // request body and receives the result.
        new ApiRequestTask(context, ApiRequestTask.REQUEST_TYPE_POST, Url, null, favouriteCallback).execute2();
    }

    // Callback for the cloud favourite add/remove request
    public callbacks.ApiCallback favouriteCallback = new callbacks.ApiCallback() {


        @Override
        public void onStart() {
        }

        // A successful response clears the shared ids and flags so that the next toggle starts
        // from empty values.
        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
            resetFlags();
        }

        @Override
        public void onStream(@Nullable InputStream result) {

        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequestBody() {
            // Sends the connection details and the shared toggle state as a multipart form. The
            // stream_id is always prefixed with favorite_, and series_id only when a series id is
            // set. For a series with id 42 and an empty streamId, it sends stream_id "favorite_"
            // and series_id "favorite_42".
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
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
                    .addFormDataPart("reqtype", isMovie ? movieAdd ? "add" : "del" : seriesAdd ? "add" : "del").build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        // An error response also clears the shared state. onFailure does not, so after a failure
        // the previous values stay until the next toggle overwrites them.
        @Override
        public void onError(String error, int code) {
            Log.e(TAG, "onError: called");
            resetFlags();
        }

        @Override
        public void onResponse(String error) {

        }
    };

    /**
     * Puts every shared sync field back to its initial value: false for the flags and an empty
     * string for the ids and stream type.
     */
    private void resetFlags() {
        isMovie = false;
        movieAdd = false;
        seriesAdd = false;
        seriesId = "";
        streamId = "";
        connectionId = "";
        streamType = "";
    }

    /**
     * Rebuilds items in place from allItems and then notifies a full refresh. A non-empty query
     * keeps matching entries in allItems order; a null or empty query re-sorts allItems and shows
     * all of it.
     */
    public void filter(String query) {
        items.clear();

        // Matching is a case-insensitive substring test: the query "bat" matches "The Batman".
        // Movies and series use their name and episodes use their title.
        if (query != null && !query.isEmpty()) {
            query = query.toLowerCase();
            String title = null;

            for (BaseModel model : allItems) {

                if (model instanceof VodModel) {
                    title = ((VodModel) model).getName();
                } else if (model instanceof SeriesModel) {
                    title = ((SeriesModel) model).getName();
                } else if (model instanceof SeriesInfoModel.Episodes) {
                    title = ((SeriesInfoModel.Episodes) model).getTitle();
                }

                // A null title is skipped, so the item is left out of the filtered list.
                if (title != null && title.toLowerCase().contains(query.toLowerCase())) {
                    items.add(model);
                }
            }

        } else {
            // allItems is sorted in place before the copy, so the full list comes back in the
            // saved sort order rather than the order it arrived in.
            sortItems(allItems);
            items.addAll(allItems);
        }

        notifyDataSetChanged();
    }



}
