/*
 * Shows movies, series and episodes as fixed-size poster cards in a RecyclerView grid, and offers
 * a long-press popup of actions for each card. Binding fills the card's text, favourite and lock
 * badges and loads the poster with Glide. Tapping a card goes to the ItemActionListener, and focus
 * scales the card up. A long press first loads external players on a background task, then builds
 * the popup. Popup choices open, cast or show info for the item, or change its favourite or recent
 * state. A favourite change writes the database in the background, updates the badge, and may send
 * the change to a cloud endpoint through cloudCallback, which reads and then clears the adapter's
 * shared favourite fields.
 */
package adapters;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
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
import com.quavetia.networking.ApiRequestTask;
import com.quavetia.networking.BackgroundTask;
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

import app.common.AppConstants;
import app.common.RequestNames;

import app.helper.CommonMethods;
import app.helper.DialogCallbacks;
import app.helper.DialogUtils;
import app.helper.FocusScaleListener;

import androidx.annotation.NonNull;

import callbacks.ApiCallback;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.BaseRequestOptions;

import app.events.RefreshEvent;
import org.greenrobot.eventbus.EventBus;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Every row uses the same card and view holder, whatever the item's type, and the item at each
 * position decides what is shown and which popup entries appear.
 */
public class VodSeriesListAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Scale factors for the focus animation: the focused card is drawn 16% larger, and it returns
     * to 1 when focus leaves.
     */
    public static final float SCALE_NORMAL = 1f;
    public static final float SCALE_FOCUSED = 1.16f;
    public static final String LOG_TAG = "VodSeriesListAdapter";
    public Context context;
    public final int viewTypeMovie = 1;
    public final int viewTypeSeries = 2;
    /**
     * The adapter keeps a reference to the caller's list and does not copy it, so changes the
     * caller makes to the list show up here after a notify call.
     */
    public List<BaseModel> items;
    public ItemActionListener listener;
    public LayoutInflater inflater;

    /**
     * Shared by all cards, so only the last focused card is scaled up; each focus change first
     * shrinks whichever card held it before.
     */
    public View focusedView;
    /**
     * Only one popup is kept at a time; showPopupMenu dismisses the old one before it creates a
     * new one.
     */
    public PopupWindow popupWindow;
    public View pendingView;
    /**
     * Read by cloudCallback when it builds the cloud request body, so it must be non-null whenever
     * a cloud favourite request is sent.
     */
    public ConnectionInfoModel connectionInfo;

    /**
     * Read once, when the adapter is created; a later change to the remote config is not seen by
     * this instance.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();

    // fav task
    public boolean isVodAction = false;
    /**
     * Per-type add/remove flags for the current favourite change; buildRequestBody picks one of
     * them through isVodAction to send "add" or "del".
     */
    public boolean vodFavouriteAdd = false;
    public boolean seriesFavouriteAdd = false;
    /**
     * Request fields that updateFavourite fills from the model and that clearFavouriteState resets
     * to empty once the cloud call ends.
     */
    public String streamType = "";
    public String favouriteStreamId = "";
    public String favouriteSeriesId = "";
    public String connectionId = "";

    /**
     * Callback for the cloud favourite request: it builds the form body from the shared favourite
     * fields, and it resets them on success or error so that the next request starts from blank
     * values.
     */
    public ApiCallback cloudCallback = new ApiCallback() {
        @Override
        public void onSuccess() {
            Log.e(LOG_TAG, "onSuccess: called");
            clearFavouriteState();
        }

        @Override
        public void onError(String error, int errorcode) {
            Log.e(LOG_TAG, "onError: called");
            clearFavouriteState();

        }

        @Override
        public void onResponse(String response) {

        }

        @Override
        public RequestBody getRequestBody() {
            // Multipart form built from the current shared state. Example: adding series 42 on
            // connection 3 sends stream_type "series", series_id "favorite_42", connectionId "3"
            // and reqtype "add", because isVodAction is false and seriesFavouriteAdd is true. An
            // empty series id is sent as an empty string, with no prefix.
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
                    .addFormDataPart("stream_id", "favorite_" + favouriteStreamId)
                    .addFormDataPart("series_id", favouriteSeriesId.equals("") ? "" : "favorite_" + favouriteSeriesId)
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", (isVodAction ? isVodFavouriteAdd() : isSeriesFavouriteAdd()) ? "add" : "del")
                    .build();

        }

        @Override
        public void onStart() {

        }

        @Override
        public void onStream(@NonNull InputStream inputStream) {

        }

        @Override
        public HashMap<String, String> getHeaders() {
            // No extra headers are supplied for the cloud request.
            return null;
        }
    };




    /**
     * Stores what it is given and makes an inflater from the context; the list, listener and
     * connection info are used later during binding and popup actions.
     */
    public VodSeriesListAdapter3(Context _context, List<BaseModel> mediaItems, ItemActionListener _listener, ConnectionInfoModel _connectionInfo) {
        context = _context;
        items = mediaItems;
        listener = _listener;
        inflater = LayoutInflater.from(_context);
        connectionInfo = _connectionInfo;

    }

    @Override
    public int getItemCount() {

        // This logs on every call, and RecyclerView calls getItemCount often during layout.
        Log.e(LOG_TAG, "getItemCount: " + items.size());
        return items.size();

    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder _holder, final int position) {
        // The model is captured in the listeners below, so a click always acts on the item that
        // was bound here, even if the list changes later.
        final BaseModel model = items.get(position);

        // Every holder comes from onCreateViewHolder, so this check always passes here.
        if (_holder instanceof VodItemViewHolder) {

            Log.e(LOG_TAG, "onBindViewHolder: called VodItemViewHolder");

            final VodItemViewHolder vodHolder = (VodItemViewHolder) _holder;
            String name = "";
            String description = "";
            String image_url = "";
            boolean isFavourite = false;
            boolean isParentalControl = false;

            // Series posters are stretched to fill the card, while episode stills below are
            // centre-cropped. Other model types keep empty text and no badges, and get the
            // placeholder image.
            if (model instanceof SeriesModel) {
                Log.e(LOG_TAG, "onBindViewHolder: called SeriesModel ");

                SeriesModel seriesModel = (SeriesModel) model;
                name = seriesModel.getName();
                description = seriesModel.getCategory_name();
                image_url = seriesModel.getStream_icon();
                isFavourite = seriesModel.isFavourite();
                isParentalControl = seriesModel.isParental_control();
                vodHolder.getMediaImage().setScaleType(ImageView.ScaleType.FIT_XY);

            } else {
                // Episodes have no favourite or parental flag here, so both badges stay hidden for
                // them.
                if (model instanceof SeriesInfoModel.Episodes) {
                    Log.e(LOG_TAG, "onBindViewHolder: called SeriesModel Episodes");

                    SeriesInfoModel.Episodes episodesModel = (SeriesInfoModel.Episodes) model;
                    name = episodesModel.getTitle();
                    description = "Season " + episodesModel.getSeason();
                    image_url = episodesModel.getMovie_image();
                    vodHolder.getMediaImage().setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                else {
                    Log.e(LOG_TAG, "onBindViewHolder: called else ");

                }
            }

            vodHolder.nameText.setText(name);
            vodHolder.descriptionText.setText(description);

            // The same cover drawable is shown while the poster loads and if it fails to load,
            // including when image_url is empty.
            BaseRequestOptions<RequestOptions> options = new RequestOptions();
            options.placeholder(R.drawable.cover_vod);
            options.error(R.drawable.cover_vod);

            // Badges are set explicitly in both branches, because a holder's views keep whatever
            // state they had from earlier binds.
            if (isFavourite) {
                vodHolder.getFavouriteImage().setVisibility(View.VISIBLE);
            } else {
                vodHolder.getFavouriteImage().setVisibility(View.GONE);
            }

            if (isParentalControl) {
                vodHolder.getLockImage().setVisibility(View.VISIBLE);
            } else {
                vodHolder.getLockImage().setVisibility(View.GONE);
            }

            // Loading is tied to the adapter's context, so Glide follows that context's lifecycle.
            Glide.with(context).load(image_url).apply(options).into(vodHolder.getMediaImage());

            // The click passes the holder, model and position to the listener and does nothing if
            // no listener was given.
            vodHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UtilMethods.logEvent("click123_","click123");
                    if (listener != null) {
                        listener.onItemClick(_holder, model, position);
                    }
                }
            });

            // A long press returns true so that it does not also fire the click. The popup opens
            // only after the external player list has loaded in the background.
            vodHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    loadExternalPlayersAndShow(v, vodHolder, model, position);
                    return true;
                }
            });


            // Focus handling for remote or keyboard navigation: the card that loses focus is
            // shrunk through the shared focusedView, and the card that gains focus is stored and
            // enlarged.
            vodHolder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {

                    // This runs on both focus gain and focus loss, so the previous card is always
                    // restored before a new card is scaled up.
                    if (focusedView != null) {
                        FocusScaleListener.setScaleX(focusedView, SCALE_NORMAL);
                        FocusScaleListener.setScaleY(focusedView, SCALE_NORMAL);
                        focusedView.setSelected(false);
                    }

                    // On focus loss, focusedView still points at the old card, which has just been
                    // reset; it is replaced on the next gain.
                    if (hasFocus) {
                        focusedView = vodHolder.itemView;

                        FocusScaleListener.setScaleX(focusedView, SCALE_FOCUSED);
                        FocusScaleListener.setScaleY(focusedView, SCALE_FOCUSED);
                        focusedView.setSelected(true);
                    }

                }
            });

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The card is inflated with the parent's layout params but not attached, so that
        // setItemSize can resize it before the RecyclerView adds it. The view type argument is
        // ignored.
        View contactView = inflater.inflate(R.layout.cardview_vod_item, parent, false);
        // Reads the fragment's static span count when each holder is created, with a 50dp margin
        // taken from the screen width.
        setItemSize(contactView, MovieSeriesListFragment.spanCount, 50);
        return new VodItemViewHolder(contactView);
    }

    /**
     * Width is (screen width minus margin) divided by spanCount, so spanCount must not be zero.
     * Height keeps a 154:231 (2:3) poster ratio. Example: a 1080px screen with 100px of margin and
     * 4 spans gives width 980/4 = 245 and height 245*231/154 = 367, since integer division drops
     * the .5.
     */
    public void setItemSize(View v, int spanCount, int margin) {
        int screen_width = UtilMethods.getScreenWidth(context) - UtilMethods.dpToPx(margin);
        int width = screen_width / spanCount;
        // The multiply happens before the divide, so precision is lost only once.
        int height = (width * 231) / 154;
        v.getLayoutParams().width = width;
        v.getLayoutParams().height = height;
    }


    /**
     * Runs the database write and model update on a background task, and then updates the badge
     * and the listener in onResult. Only "add", in any case, counts as adding; any other action
     * string, such as "remove", clears the favourite.
     */
    @SuppressLint("StaticFieldLeak")
    public final void updateFavourite(final String action, final BaseModel model, final VodItemViewHolder vodItemViewHolder, final int position) {

        Log.e(LOG_TAG, "favouriteTask: action" + action);

        // The shared favourite fields are set inside process, on the background task, and they are
        // what cloudCallback later puts in the request body.
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... aVoid) {

                // Movies are keyed by connection id and stream id, and series by connection id and
                // series id. A model of any other type changes nothing here, although onResult
                // still updates the badge.
                if (model instanceof VodModel) {
                    isVodAction = true;
                    VodModel vodModel = (VodModel) model;

                    // Only the movie id is set here; favouriteSeriesId keeps whatever value it
                    // had, which clearFavouriteState resets to empty after a cloud call.
                    favouriteStreamId = vodModel.getStream_id();
                    streamType = "movie";
                    connectionId = String.valueOf(vodModel.getConnection_id());

                    // The stored flag and the in-memory model are both updated, so that
                    // showPopupMenu offers the opposite action on the next long press without
                    // reloading.
                    if (action.equalsIgnoreCase("add")) {
                        vodFavouriteAdd = true;

                        PlaylistRepository.initInstance(getContext()).setVodFavouriteFlag(vodModel.getConnection_id(), vodModel.getStream_id(), true);
                        vodModel.setFavourite(true);
                    } else {
                        vodFavouriteAdd = false;
                        UtilMethods.logEvent("favo1234_eee","elseee");
                        PlaylistRepository.initInstance(getContext()).setVodFavouriteFlag(vodModel.getConnection_id(), vodModel.getStream_id(), false);
                        vodModel.setFavourite(false);
                    }

                } else {
                    // Series use their own favourite flag and their own repository method, and
                    // isVodAction is false so that buildRequestBody reads seriesFavouriteAdd.
                    if (model instanceof SeriesModel) {
                        isVodAction = false;
                        SeriesModel seriesModel = (SeriesModel) model;
                        streamType = "series";
                        favouriteSeriesId = seriesModel.getSeries_id();
                        connectionId = String.valueOf(seriesModel.getConnection_id());

                        if (action.equalsIgnoreCase("add")) {
                            seriesFavouriteAdd = true;
                            // updating in database
                            PlaylistRepository.initInstance(getContext()).setSeriesFavourite(seriesModel.getConnection_id(), seriesModel.getSeries_id(), true);
                            seriesModel.setFavourite(true);
                        } else {
                            seriesFavouriteAdd = false;
                            // updating in database
                            PlaylistRepository.initInstance(getContext()).setSeriesFavourite(seriesModel.getConnection_id(), seriesModel.getSeries_id(), false);
                            seriesModel.setFavourite(false);
                        }

                    }
                }

                return null;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);

                // The badge is changed directly on the holder that was passed in, with no rebind,
                // so the card reflects the new state at once.
                if (action.equalsIgnoreCase("add")) {
                    vodItemViewHolder.getFavouriteImage().setVisibility(View.VISIBLE);
                } else {
                    vodItemViewHolder.getFavouriteImage().setVisibility(View.GONE);
                }

                EventBus.getDefault().post(new RefreshEvent());

                // Only removals notify the listener, with the position that was captured when the
                // popup opened, so that the caller can drop the item from a favourites list.
                if (listener != null && !action.equalsIgnoreCase("add")) {
                    Log.e(LOG_TAG, "onPostExecute: lis not null ");
                    listener.onFavouriteRemoved(position);
                }
                else {
                    Log.e(LOG_TAG, "onPostExecute: lis  null ");
                }

                // The cloud request is sent only when the remote config turns the feature on with the
                // string "true", connection info exists and streamType has been set. This check runs
                // after the background task has finished.
                if (remoteConfig != null && "true".equals(remoteConfig.getCloud_recent_fav()) && connectionInfo != null && !streamType.equals("")){
                    requestCloudFavourite();
                }else {
                    Log.e(LOG_TAG, "favouriteTask: error");
                }
            }

        }.execute();

    }

    /**
     * Loads the external player list from the repository off the main thread, then shows the popup
     * in onResult with that list.
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadExternalPlayersAndShow(final View v, final VodItemViewHolder vodItemViewHolder, final BaseModel model, final int position) {
        new BackgroundTask<Void, Void>() {
            // Carries the list from process to onResult; it stays null only if the repository
            // returns null, and showPopupMenu then skips the player entries.
            List<ExternalPlayerModel> externalList;

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                showPopupMenu(v, externalList, vodItemViewHolder, model, position);
            }

            @Override
            public Void process(Void... aVoid) {
                // Repository access happens here because process is the background half of the
                // task.
                externalList = PlaylistRepository.initInstance(getContext()).getExternalPlayerList();
                return null;
            }

        }.execute();
    }

    /**
     * Builds the action list from the model's type, its favourite state, cast availability, the
     * hosting screen and the external players. It then shows the list in a focusable popup whose
     * click handler matches each entry by its label text.
     */
    public final void showPopupMenu(View v, final List<ExternalPlayerModel> mExternalList,
                               final VodItemViewHolder vodItemViewHolder,
                               final BaseModel model, final int position) {
        // Dismissing first stops two popups from stacking when long presses come quickly.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        // Inflate the custom layout/view
        View customView = inflater.inflate(R.layout.layout_popup, null);

        RecyclerView recycler_popup = customView.findViewById(R.id.recycler_popup);
        recycler_popup.setLayoutManager(new LinearLayoutManager(context));

        // A focusable popup with a fixed width from resources and a height that wraps its content;
        // being focusable, it takes key and touch input until it is dismissed.
        popupWindow = new PopupWindow(
                customView,
                (int) context.getResources().getDimension(R.dimen.popup_dialog_width),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );

        // Menu order for a movie: Play, Info, add or remove favourite, cast if castContext exists,
        // remove from recent on the history screen, then external players, then Close.
        final ArrayList<String> menuItems = new ArrayList<>();

        if (model instanceof VodModel) {
            menuItems.add(context.getString(R.string.longpressed_popup_play));
            menuItems.add(context.getString(R.string.ongpressed_popup_movie_info));
            if (((VodModel) model).isFavourite()) {
                menuItems.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                menuItems.add(context.getString(R.string.str_add_to_favourite));
            }

            if (AppConstants.castContext != null) {
                menuItems.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }

            // The empty if-branch means that "remove from recent" is added only when the host is
            // UniversalSearchHistoryLiveActivity with mediaType "universal_history".
            if (!(context instanceof UniversalSearchHistoryLiveActivity) || !((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
            } else
                menuItems.add(context.getString(R.string.longpressed_popup_remove_from_recent));



        } else {
            if (model instanceof SeriesModel) {
                menuItems.add(context.getString(R.string.ongpressed_popup_series_info));
                if (((SeriesModel) model).isFavourite()) {
                    menuItems.add(context.getString(R.string.str_remove_from_favourite));
                } else {
                    menuItems.add(context.getString(R.string.str_add_to_favourite));
                }

                // The same history-screen rule as for movies decides whether series get the
                // remove-from-recent entry.
                if (!(context instanceof UniversalSearchHistoryLiveActivity) || !((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                } else
                    menuItems.add(context.getString(R.string.longpressed_popup_remove_from_recent));

            } else {
                // Episodes get only Play and, when casting is available, Cast; they have no info,
                // favourite or recent entries.
                if (model instanceof SeriesInfoModel.Episodes) {
                    menuItems.add(context.getString(R.string.longpressed_popup_play));
                    if (AppConstants.castContext != null) {
                        menuItems.add(context.getString(R.string.longpressed_popup_play_with_cast));
                    }
                }
            }
        }

        // External players are offered only for playable items, meaning movies and episodes, and
        // never for a whole series.
        if ((model instanceof VodModel || model instanceof SeriesInfoModel.Episodes) && mExternalList != null) {

            String excludePackage = "";
            if (model instanceof VodModel) {
                excludePackage = MyApplication.getInstance().getPrefManager().getVodPlayerPackage();
            } else if (model instanceof SeriesInfoModel.Episodes) {
                excludePackage = MyApplication.getInstance().getPrefManager().getSeriesPlayerPackage();
            }

            for (int i = 0; i < mExternalList.size(); i++) {

                ExternalPlayerModel externalPlayerModel = mExternalList.get(i);

                // The player already chosen in preferences for this media type is left out,
                // because plain Play already uses it. Each remaining entry is a package name, and
                // the click handler later sends such entries to openMedia as the player.
                if (!excludePackage.equals(externalPlayerModel.getPlayer_package_name())) {
                    menuItems.add(externalPlayerModel.getPlayer_package_name());
                }

            }

        }

        // Close is always last.
        menuItems.add(context.getString(R.string.popup_close));

        // Entries are matched by their displayed text, so two entries with the same label would
        // both go to the first matching branch.
        PopupMenuAdapter adapter = new PopupMenuAdapter(context, menuItems, new PopupMenuAdapter.PopupMenuListener() {
            @Override
            public void onItemClick(PopupMenuAdapter.PopupMenuViewHolder _holder, int popupPosition) {
                String selection = menuItems.get(popupPosition);

                // The preferred player package for the item's type is passed to openMedia for Play
                // and Info; series get an empty string.
                final String externalPlayerPackage;
                if (model instanceof VodModel) {
                    externalPlayerPackage = MyApplication.getInstance().getPrefManager().getVodPlayerPackage();
                } else if (model instanceof SeriesInfoModel.Episodes) {
                    externalPlayerPackage = MyApplication.getInstance().getPrefManager().getSeriesPlayerPackage();
                } else {
                    externalPlayerPackage = "";
                }

                // Plays the item: in MovieSeriesActivity it opens directly with that activity's
                // connection. In UniversalSearchHistoryLiveActivity a parental-locked movie or
                // series first needs the PIN dialog. Any other host does nothing.
                if (selection.equals(getContext().getString(R.string.longpressed_popup_play))) {
                    // No parental check is made on this path; the item opens right away.
                    if (getContext() instanceof MovieSeriesActivity) {
                        CommonMethods.openMedia(getContext(), ((MovieSeriesActivity) getContext()).connectionInfoModel,
                                model, externalPlayerPackage, null, false);

                    } else {
                        if (getContext() instanceof UniversalSearchHistoryLiveActivity) {
                            if (model instanceof VodModel) {
                                // Only the dialog's onDisable callback opens the media, so
                                // cancelling or failing the PIN leaves the item unopened.
                                if (((VodModel) model).isParental_control()) {
                                    DialogUtils.showPinDialog(getContext(), new DialogCallbacks.OnDialogToggleListener() {
                                        @Override
                                        public void onEnable(Dialog dialog) {

                                        }

                                        // onDisable is where the media is opened once the PIN
                                        // dialog allows it.
                                        @Override
                                        public void onDisable(Dialog dialog) {
                                            CommonMethods.openMedia(getContext(), ((UniversalSearchHistoryLiveActivity) getContext()).connectionInfo,
                                                    model, externalPlayerPackage, null, false);
                                        }
                                    });
                                } else {
                                    CommonMethods.openMedia(getContext(), ((UniversalSearchHistoryLiveActivity) getContext()).connectionInfo,
                                            model, externalPlayerPackage, null, false);
                                }
                            } else {
                                if (model instanceof SeriesModel) {
                                    if (((SeriesModel) model).isParental_control()) {
                                        DialogUtils.showPinDialog(getContext(), new DialogCallbacks.OnDialogToggleListener() {
                                            @Override
                                            public void onEnable(Dialog dialog) {

                                            }

                                            @Override
                                            public void onDisable(Dialog dialog) {
                                                CommonMethods.openMedia(getContext(), ((UniversalSearchHistoryLiveActivity) getContext()).connectionInfo,
                                                        model, externalPlayerPackage, null, false);
                                            }
                                        });
                                    } else {
                                        CommonMethods.openMedia(getContext(), ((UniversalSearchHistoryLiveActivity) getContext()).connectionInfo,
                                                model, externalPlayerPackage, null, false);
                                    }
                                } else {
                                    CommonMethods.openMedia(getContext(), ((UniversalSearchHistoryLiveActivity) getContext()).connectionInfo,
                                            model, externalPlayerPackage, null, false);
                                }
                            }
                        }
                    }
                } else if (selection.equals(getContext().getString(R.string.dialog_start_recording))) {


                } else if (selection.equals(getContext().getString(R.string.ongpressed_popup_movie_info)) || selection.equals(getContext().getString(R.string.ongpressed_popup_series_info))) {
                    // Info screens go through a new MovieSeriesListFragment instance, which is
                    // given the full item list and this item's position rather than the model
                    // alone.
                    if (getContext() instanceof MovieSeriesActivity) {
                        new MovieSeriesListFragment().openMedia(getContext(), ((MovieSeriesActivity) getContext()).connectionInfoModel, getItems(), position, externalPlayerPackage);
                    } else {
                        if (getContext() instanceof UniversalSearchHistoryLiveActivity) {

                            new MovieSeriesListFragment().openMedia(getContext(), ((UniversalSearchHistoryLiveActivity) getContext()).connectionInfo, getItems(), position, externalPlayerPackage);
                        }
                    }
                } else if (selection.equals(getContext().getString(R.string.str_remove_from_favourite))) {
                    // Both favourite entries go through updateFavourite; the string "remove" is
                    // not "add", so it clears the favourite.
                    invokeFavouriteTask("remove", model, vodItemViewHolder, position);
                } else if (selection.equals(getContext().getString(R.string.str_add_to_favourite))) {
                    invokeFavouriteTask("add", model, vodItemViewHolder, position);
                } else if (!selection.equals(RequestNames.DEFAULT_ACTION) && !selection.contains(".")) {
                    // Labels with no dot that are not the default action are matched against cast
                    // and remove-from-recent here. Any other label of this kind, such as Close,
                    // does nothing beyond the dismiss below.
                    if (selection.equals(getContext().getString(R.string.longpressed_popup_play_with_cast))) {
                        if (getContext() instanceof MovieSeriesActivity) {
                            CommonMethods.castMedia(getContext(), ((MovieSeriesActivity) getContext()).connectionInfoModel, model);
                        } else {
                            if (getContext() instanceof UniversalSearchHistoryLiveActivity) {
                                CommonMethods.castMedia(getContext(), ((UniversalSearchHistoryLiveActivity) getContext()).connectionInfo, model);
                            }
                        }
                    } else if (selection.equals(getContext().getString(R.string.longpressed_popup_remove_from_recent))) {
                        // remove from recent media
                        invokeRemoveFromRecent(model, position);
                    }
                } else {

                    // Labels that contain a dot, like external player package names, or that equal
                    // the default action, are passed to openMedia as the player to use.
                    if (getContext() instanceof MovieSeriesActivity) {
                        CommonMethods.openMedia(getContext(), ((MovieSeriesActivity) getContext()).connectionInfoModel,
                                model, selection, null, false);
                    } else {
                        if (getContext() instanceof UniversalSearchHistoryLiveActivity) {
                            CommonMethods.openMedia(getContext(), ((UniversalSearchHistoryLiveActivity) getContext()).connectionInfo, model, selection, null, false);
                        }
                    }

                }
                // Every selection closes the popup after its action has started.
                popupWindow.dismiss();
            }
        });

        recycler_popup.setAdapter(adapter);

        // The popup is anchored to the card and offset by half its width to the right and half its
        // height upward. Example: a 200x300 card gives an offset of (100, -150), so the popup
        // starts near the card's centre.
        if (popupWindow != null && v != null) {
            popupWindow.showAsDropDown(v, (v.getWidth() / 2), (-v.getHeight() / 2));
        }

    }

    /**
     * Callbacks for the hosting screen: taps, and position-based notices after a favourite or
     * recent removal has finished in the background.
     */
    public interface ItemActionListener {
        void onItemClick(RecyclerView.ViewHolder _holder, BaseModel model, int position);

        /**
         * Called from updateFavourite's onResult on the main thread, for removals only.
         */
        void onFavouriteRemoved(int position);


        void onRecentRemoved(int position);
    }



    /**
     * Holds the card's views, so binding does not look them up again.
     */
    public class VodItemViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameText;
        public final TextView descriptionText;
        public final LinearLayout bottomLayout;
        public final ImageView mediaImage;
        public final FrameLayout vodFrame;
        public final ImageView favouriteImage;
        public final ImageView lockImage;


        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public VodItemViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.text_name);
            descriptionText = itemView.findViewById(R.id.text_description);
            bottomLayout = itemView.findViewById(R.id.linear_bottom);
            mediaImage = itemView.findViewById(R.id.media_image);
            vodFrame = itemView.findViewById(R.id.frame_vod);
            favouriteImage = itemView.findViewById(R.id.img_favourite);
            lockImage = itemView.findViewById(R.id.img_lock);
            // On tablets the frame gets a card foreground drawable; View.setForeground on a
            // FrameLayout is available at all API levels.
            if (CommonMethods.isTablet(getContext())) {
                vodFrame.setForeground(getContext().getDrawable(R.drawable.fg_vertical_media_card));
            }
            // The holder is marked as not recyclable, so RecyclerView does not put it in the view
            // pool for reuse while this flag is set.
            setIsRecyclable(false);

        }

        public ImageView getMediaImage() {
            return mediaImage;
        }

        public ImageView getLockImage() {
            return lockImage;
        }

        public ImageView getFavouriteImage() {
            return favouriteImage;
        }

    }

    public Context getContext() {
        return context;
    }

    /**
     * Passes straight through to updateFavourite with the same arguments.
     */
    public void invokeFavouriteTask(String flag, BaseModel model, VodItemViewHolder viewHolder, int position) {
        updateFavourite(flag, model, viewHolder, position);
    }

    public boolean isVodFavouriteAdd() {
        return vodFavouriteAdd;
    }

    public boolean isSeriesFavouriteAdd() {
        return seriesFavouriteAdd;
    }

    /**
     * Sends the request to the URL from remote config; cloudCallback builds the body and clears
     * the shared state when the request ends.
     */
    private void requestCloudFavourite(){
        String cloudUrl = remoteConfig.getCloud_recent_fav_url();
        // The request is tagged with the fixed code REQUEST_TYPE_POST and gets no extra parameters, only the
        // callback's body.
        new ApiRequestTask(context, ApiRequestTask.REQUEST_TYPE_POST, cloudUrl, null, cloudCallback).execute();
    }

    /**
     * Resets every field that buildRequestBody reads, so values from one favourite change cannot
     * leak into the next.
     */
    private void clearFavouriteState(){
        isVodAction = false;
        vodFavouriteAdd = false;
        seriesFavouriteAdd = false;
        favouriteSeriesId = "";
        favouriteStreamId = "";
        connectionId = "";
        streamType = "";
    }

    /**
     * Returns the live list that the adapter binds from, as a raw type; the info screens take it
     * together with a position.
     */
    public List getItems() {
        return items;
    }


    /**
     * Gives outside callers the same long-press flow: the players load first, then the popup is
     * shown.
     */
    public void invokeLongPressPopup(View v, VodItemViewHolder viewHolder, BaseModel model, int position) {
        loadExternalPlayersAndShow(v, viewHolder, model, position);
    }

    public void invokeRemoveFromRecent(BaseModel item, int position) {
        removeFromRecent(item, position);
    }

    /**
     * Runs the repository call off the main thread, then tells the listener the position so that
     * the caller can update its list.
     */
    @SuppressLint("StaticFieldLeak")
    private void removeFromRecent(final BaseModel item, final int position) {
        new BackgroundTask<Void, Void>() {

            @Override
            public Void process(Void... aVoid) {
                // Defaults stay at 0 and empty strings for types other than movie and series, and
                // these defaults are still passed to the repository.
                long connection_id = 0;
                String stream_id = "";
                String media_type = "";
                if (item instanceof VodModel) {
                    connection_id = ((VodModel) item).getConnection_id();
                    stream_id = ((VodModel) item).getStream_id();
                    media_type = "movie";
                } else if (item instanceof SeriesModel) {
                    connection_id = ((SeriesModel) item).getConnection_id();
                    stream_id = ((SeriesModel) item).getSeries_id();
                    media_type = "series";
                }
                // Passes the connection id, the item id and the media type ("movie" or "series")
                // to the repository, which deletes that history entry.
                PlaylistRepository.initInstance(getContext()).deleteHistoryByStream(connection_id, stream_id, media_type);

                return null;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);

                // The listener is told only when the background work has finished, and only if a
                // listener was given.
                if (listener != null) {
                    listener.onRecentRemoved(position);
                }

            }

        }.execute();
    }
}
