/*
 * Shows the detail screen for one movie or series and lets the user play it locally, cast it, open
 * its trailer, browse seasons or episodes, and add or remove it as a favourite. bindData chooses
 * between loading full info remotely through SeriesInfoLoader, with this fragment as the callback,
 * and filling a minimal record from the list item itself; both paths end in setInfo, which fills
 * and shows the views. A favourite change writes the local repository in a background task, posts
 * events, and may sync to a cloud endpoint through fetchCallback, whose request body reads fields
 * that updateFavourite sets and resetState clears. Cast state lives partly in static flags shared
 * by all instances, updated by playOnCast and by the session listener registered between onResume
 * and onPause.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.mediarouter.app.MediaRouteButton;

import com.bigsmoke.main.player.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.gson.Gson;
import com.quavetia.networking.ApiRequestTask;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CategoryListActivity;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.MovieSeriesActivity;
import com.zalnotec.androidx.videoplayer.activities.MovieSeriesDetailActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingListActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.MediaInfoModel;
import com.zalnotec.androidx.videoplayer.models.PlayerModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.models.mode_code.Movie;
import com.zalnotec.androidx.videoplayer.models.mode_code.Show;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.PageHeaderView;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.Analytics2;
import app.common.AppConstants;
import app.common.RequestNames;

import app.player.SeriesInfoLoader;
import app.player.ReportUtils;

import callbacks.ApiCallback;
import callbacks.InfoLoadCallback;

import app.helper.CommonMethods;
import app.helper.DialogCallbacks;
import app.helper.DialogUtils;

import events.FavoriteUpdateEvent;
import app.events.RefreshEvent;

/**
 * The host activity must be MovieSeriesDetailActivity, because onCreate casts getActivity() to it
 * and the class reads its connectionInfoModel and adapterPosition.
 */
public class MovieSeriesDetailFragment extends Fragment implements View.OnClickListener, InfoLoadCallback {

    /**
     * Bundle key under which newInstance stores the movie or series item; onCreate reads it back.
     */
    public static final String ARG_BASE_MODEL = "baseModel";
    public static final String ARG_PARAM2 = "param2";

    public static boolean isLoadPending = false;
    /**
     * These flags are static, so cast state persists across instances of this fragment. setInfo
     * reads isCastConnected to decide whether to show the cast button, and the play button is
     * refused while isCastPlaying is set.
     */
    public static boolean isCastConnected = false;
    public static boolean isCastPlaying = false;
    /**
     * Static record of the last poster URL handed to Glide in setInfo; it is written only when the
     * host activity is not destroyed.
     */
    public static String lastPosterUrl = "";
    public final String TAG = "MovieSeriesFrag123_";
    /**
     * Created in initViews on non-TV devices; registered with the cast session manager in onResume
     * and removed in onPause, both only when castContext is also set.
     */
    public SessionManagerListener<CastSession> sessionListener;
    public CastContext castContext;
    public CastSession castSession;
    /**
     * Set to movie or series by updateFavourite. An empty value means no favourite change is
     * pending, which blocks the cloud sync; resetState restores it.
     */
    public String streamType = "";


    public String argParam2;
    public String extraText;

    public ImageView posterImage, favouriteIcon, backdropImage;
    public LinearLayout mainLayout, directorLayout, releaseDateLayout, genreLayout, durationLayout, castLayout, plotLayout, seriesButtonsLayout;
    public TextView nameText, directorText, releaseDateText, genreText, durationText, castText, plotText;
    public TextView directorLabel, releaseDateLabel, genreLabel, durationLabel, castLabel, plotLabel;
    public TextView playButton, playWithCastButton, trailerButton, seasonsButton, episodesButton, addFavouriteButton, removeFavouriteButton, errorText;
    public TextView descriptionText;
    public ProgressBar progressBar;
    public RatingBar ratingBar;

    /**
     * Filled by setInfo from the media info. The trailer button treats null, empty or the text
     * null as no trailer.
     */
    public String youtubeId = "";
    public String title = "";

    /**
     * playerUrl holds the endpoint chosen in bindData, and playUrl is the cast URL rewritten in
     * playOnCast. favouriteStreamId, seriesId and connectionId are per-change values for the sync
     * request, and resetState clears them.
     */
    public String streamId, seriesId = "", connectionId = "", containerExtension, favouriteStreamId = "", playUrl = "", posterImageUrl = "", playerUrl = "", displayName = "";
    public ConnectionInfoModel connectionInfoModel, menuConnectionInfo;
    public MediaInfoModel mediaInfoModel;
    public SeriesInfoModel seriesInfoModel;
    public BaseModel baseModel;
    /**
     * isFavourite is read once from the item in bindData and drives the add/remove button pair in
     * setInfo. isMovie, isMovieFavourite and isSeriesFavourite describe the latest change and
     * decide the reqtype field of the sync request.
     */
    public boolean isFavourite;
    public boolean isMovie = false;
    public boolean isMovieFavourite = false;
    public boolean isSeriesFavourite = false;

    /**
     * Read once when the instance is created. updateFavourite and syncRecentFavourites use it,
     * while openHeaderPopup fetches its own copy.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();

    public MovieSeriesDetailActivity activity;
    public PopupWindow popupWindow;
    /**
     * Built by playOnCast and kept, so a later session connect can reload the same media through
     * loadRemoteMediaAt.
     */
    public MediaInfo castMediaInfo;

    public PageHeaderView headerView;
    public MediaRouteButton mediaRouteButton;
    public Drawable placeholderDrawable = null;
    /**
     * Callback for the cloud favourite sync started by syncRecentFavourites. Only success and
     * error are acted on; both clear the per-change fields, so the next change starts from empty
     * values.
     */
    public ApiCallback fetchCallback = new ApiCallback() {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess() {
            Log.e("MovieSeriesFrag123_", "onSuccess: called");
            resetState();
        }

        @Override
        public void onResponse(String response) {

        }

        @Override
        public void onError(String error, int errorcode) {
            Log.e("MovieSeriesFrag123_", "onError: called");
            resetState();
        }

        @Override
        public void onStream(@NonNull InputStream inputStream) {

        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        // Builds the multipart form from the connection credentials and the fields updateFavourite
        // set. For example, adding movie stream 42 sends stream_type movie, stream_id favorite_42,
        // an empty series_id and reqtype add; removing it sends reqtype del. isMovie chooses
        // whether isMovieFavourite or isSeriesFavourite decides reqtype.
        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequestBody() {


            RequestBody recentBody;

            MultipartBody.Builder formBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            recentBody = formBody.addFormDataPart("fbname", remoteConfig.getAbout_name())
                    .addFormDataPart("friendlyname", connectionInfoModel.getFriendly_name())
                    .addFormDataPart("url", connectionInfoModel.getDomain_url())
                    .addFormDataPart("user", connectionInfoModel.getUsername())
                    .addFormDataPart("pass", connectionInfoModel.getPassword())
                    .addFormDataPart("type", "favorite")
                    .addFormDataPart("fav", "true")
                    .addFormDataPart("history", "false")
                    .addFormDataPart("stream_type", streamType)
                    .addFormDataPart("connectionId", connectionId)
                    .addFormDataPart("stream_id", "favorite_" + favouriteStreamId)
                    .addFormDataPart("series_id", seriesId.equals("") ? "" : "favorite_" + seriesId)
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", (isMovie ? isMovieFavourite : isSeriesFavourite) ? "add" : "del")
                    .build();

            return recentBody;
        }
    };

    public MovieSeriesDetailFragment() {

    }

    /**
     * Packs the item as a Parcelable and the second string into the arguments bundle, so both
     * survive fragment recreation; onCreate unpacks them.
     */
    public static MovieSeriesDetailFragment newInstance(BaseModel baseModel, String param2) {
        MovieSeriesDetailFragment fragment = new MovieSeriesDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_BASE_MODEL, baseModel);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException under any other host activity. The connection model
        // comes from the host, not from the arguments.
        activity = ((MovieSeriesDetailActivity) getActivity());
        connectionInfoModel = activity.connectionInfoModel;
        // Without arguments baseModel stays null, and bindData then returns without loading
        // anything.
        if (getArguments() != null) {
            baseModel = getArguments().getParcelable(ARG_BASE_MODEL);
            argParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // initViews must run before bindData, because bindData and setInfo write to the views it
        // looks up.
        View view = inflater.inflate(R.layout.fragment_movie_series_detail, container, false);
        initViews(view);
        bindData();

        // Logs a screen view for analytics each time the view is created.
        Analytics2.getInstance().logScreen("FRAGMENT ", "MovieSeriesDetail");

        return view;
    }

    @Override
    public void onResume() {
        // castContext stays null on TV devices, or when cast setup failed in initViews; in that
        // case no listener is registered.
        if (castContext != null && sessionListener != null) {
            castContext.getSessionManager().addSessionManagerListener(
                    sessionListener, CastSession.class);
        }
        super.onResume();

    }

    @Override
    public void onPause() {
        // Removing the listener here balances onResume, so cast session events reach this fragment
        // only while it is resumed.
        if (castContext != null && sessionListener != null) {
            castContext.getSessionManager().removeSessionManagerListener(
                    sessionListener, CastSession.class);
        }
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {

        super.onStop();


    }

    /**
     * Hides the header's search box, title and search icon, sets the pre-title to a movie or
     * series info label according to the item type, and routes the menu icon to openHeaderPopup.
     * Other item types leave the pre-title text unchanged.
     */
    public final void hideHeaderExtras() {
        headerView.searchEditText.setVisibility(View.GONE);

        headerView.titleText.setVisibility(View.GONE);
        headerView.searchIcon.setVisibility(View.GONE);


        if (baseModel instanceof VodModel)
            headerView.preTitleText.setText(activity.getString(R.string.ongpressed_popup_movie_info));
        else if (baseModel instanceof SeriesModel)
            headerView.preTitleText.setText(activity.getString(R.string.ongpressed_popup_series_info));

        headerView.preTitleText.setSelected(true);

        headerView.headerMenuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openHeaderPopup(v);

            }
        });

    }

    /**
     * Decides how the detail info is loaded. Remote loading through SeriesInfoLoader needs
     * credentials. In code mode the movie or show section of the stored login JSON must have a
     * username, a password and the expected type string; otherwise the connection itself must have
     * both. Failing that, loadFromBaseModel fills only the name and poster from the item. Remote
     * results come back through onMovieInfo, onSeriesInfo or onFailure, because this fragment is
     * passed as the callback.
     */
    private void bindData() {
        if (baseModel == null || connectionInfoModel == null)
            return;

        hideHeaderExtras();

        // Default endpoint, used as playerUrl when the connection is not in code mode.
        String url = connectionInfoModel.getDomain_url() + "/player_api.php";


        // The movie branch records the name, stream id, container extension and favourite flag
        // before choosing a load path.
        if (baseModel instanceof VodModel) {
            title = ((VodModel) baseModel).getName();
            streamId = ((VodModel) baseModel).getStream_id();
            containerExtension = ((VodModel) baseModel).getContainer_extension();
            isFavourite = ((VodModel) baseModel).isFavourite();
            // newUrl only goes to the debug log.
            String newUrl = url + "_" + streamId;
            UtilMethods.logDebug("MovieSeriesFrag123_url", String.valueOf(newUrl));


            if (FetchDataActivity.isCodeMode(connectionInfoModel)) {
                Log.e("MovieSeriesFrag123_", "bindData: ________1");
                Gson gson = new Gson();
                // Code mode keeps its server info as JSON inside the connection, and the movie
                // section of it decides the credentials.
                ModelServerinfo modelServerinfo = gson.fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class);
                Movie movie = modelServerinfo.getServerInfo().getMovie();
                if (!TextUtils.isEmpty(movie.getUsername())
                        && !TextUtils.isEmpty(movie.getPassowrd())
                        && movie.getType().equalsIgnoreCase("Xtream")) {
                    Log.e("MovieSeriesFrag123_", "bindData: ________2");
                    // true selects the movie endpoint; the series branch passes false.
                    playerUrl = FetchDataActivity.getMovieSeriesUrl(true, connectionInfoModel);
                    new SeriesInfoLoader().loadVodInfo(activity, connectionInfoModel, this, progressBar, streamId, seriesInfoModel, baseModel, playerUrl);

                } else {
                    Log.e("MovieSeriesFrag123_", "bindData: ________3");
                    loadFromBaseModel(baseModel);

                }
            } else {
                // Without both a username and a password there is nothing to query, so only the
                // list item's own fields are shown.
                if (TextUtils.isEmpty(connectionInfoModel.getUsername()) || TextUtils.isEmpty(connectionInfoModel.getPassword())) {
                    loadFromBaseModel(baseModel);
                } else {
                    playerUrl = url;
                    new SeriesInfoLoader().loadVodInfo(activity, connectionInfoModel, this, progressBar, streamId, seriesInfoModel, baseModel, playerUrl);
                }
            }
        } else if (baseModel instanceof SeriesModel) {
            title = ((SeriesModel) baseModel).getName();
            // For a series, the series id takes the role of streamId in the request.
            streamId = ((SeriesModel) baseModel).getSeries_id();
            isFavourite = ((SeriesModel) baseModel).isFavourite();
            String newUrl = url + "_" + streamId;
            UtilMethods.logDebug("MovieSeriesFrag123_url", String.valueOf(newUrl));

            if (FetchDataActivity.isCodeMode(connectionInfoModel)) {

                Gson gson = new Gson();
                ModelServerinfo modelServerinfo = gson.fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class);
                Show show = modelServerinfo.getServerInfo().getShow();
                if (!TextUtils.isEmpty(show.getUsername()) && !TextUtils.isEmpty(show.getPassowrd()) && show.getType().equalsIgnoreCase("Xtream")) {

                    playerUrl = FetchDataActivity.getMovieSeriesUrl(false, connectionInfoModel);
                    new SeriesInfoLoader().loadSeriesInfo(activity, connectionInfoModel, this, progressBar, streamId, seriesInfoModel, baseModel, playerUrl);

                } else {
                    loadFromBaseModel(baseModel);
                }
            } else {
                if (TextUtils.isEmpty(connectionInfoModel.getUsername()) || TextUtils.isEmpty(connectionInfoModel.getPassword())) {
                    loadFromBaseModel(baseModel);
                } else {
                    playerUrl = url;
                    new SeriesInfoLoader().loadSeriesInfo(activity, connectionInfoModel, this, progressBar, streamId, seriesInfoModel, baseModel, playerUrl);

                }


            }
        }

    }

    /**
     * Fallback used when no remote info can be fetched. It builds a MediaInfoModel with only the
     * name and poster, so every other field goes through setInfo's handling of missing values.
     */
    public final void loadFromBaseModel(BaseModel baseModel) {
        MediaInfoModel mediaInfoModel = new MediaInfoModel();
        if (baseModel instanceof VodModel) {
            VodModel vodModel = (VodModel) baseModel;
            mediaInfoModel.setName(vodModel.getName());
            mediaInfoModel.setPoster_image(vodModel.getStream_icon());
            setInfo("movie", mediaInfoModel);
        } else if (baseModel instanceof SeriesModel) {
            SeriesModel seriesModel = (SeriesModel) baseModel;
            mediaInfoModel.setName(seriesModel.getName());
            mediaInfoModel.setPoster_image(seriesModel.getStream_icon());
            setInfo("series", mediaInfoModel);
        }
    }

    /**
     * Success callback for a movie. The panel is shown before the type check, so a result of any
     * other type leaves the layout visible but unfilled.
     */
    @Override
    public void onMovieInfo(@Nullable Object movieInfoModel) {
        progressBar.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);

        if (movieInfoModel instanceof MediaInfoModel) {
            setInfo("movie", (MediaInfoModel) movieInfoModel);
        }
    }

    /**
     * Both objects must have the expected types. Only then is seriesInfoModel stored; the seasons
     * and episodes buttons later pass it on through the application object.
     */
    @Override
    public void onSeriesInfo(@Nullable Object mediainfoModel, @Nullable Object seriesInfoModel) {
        progressBar.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);

        if (mediainfoModel instanceof MediaInfoModel && seriesInfoModel instanceof SeriesInfoModel) {
            this.seriesInfoModel = (SeriesInfoModel) seriesInfoModel;
            setInfo("series", (MediaInfoModel) mediainfoModel);
        }

    }

    /**
     * Shows only the progress bar, hiding both the details and the error text.
     */
    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);
    }

    @Override
    public void onTextResponse(@NonNull String response) {

    }

    @Override
    public void onStreamResponse(@NonNull InputStream inputStream) {

    }

    /**
     * Hides the details and shows the error text.
     */
    @Override
    public void onFailure(@NonNull String error, int errorcode, boolean istrywithgetmethod) {
        errorText.setVisibility(View.VISIBLE);

        mainLayout.setVisibility(View.GONE);
    }


    /**
     * Single sink for both loading paths. It stores the model, hides progress, sets button
     * visibility by media type, normalises each text field, formats duration and rating, then
     * loads the images. A null model or activity returns right after hiding progress; with a null
     * model the play button then passes an empty VOD link.
     */
    private void setInfo(String media_type, MediaInfoModel mediaInfo) {

        mediaInfoModel = mediaInfo;

        progressBar.setVisibility(View.GONE);

        if (mediaInfo == null || activity == null) {
            return;
        }

        String directedBy, releaseDate, genre, cast, plot, plot_1,
                ratingText, backdrop_image,
                nameDisplayed, duration;


        directedBy = mediaInfo.getDirector();
        releaseDate = mediaInfo.getRelease_date();
        genre = mediaInfo.getGenre();
        cast = mediaInfo.getCasts();
        plot = mediaInfo.getPlot();
        plot_1 = mediaInfo.getPlot();
        posterImageUrl = mediaInfo.getPoster_image();
        backdrop_image = mediaInfo.getBack_image();
        // If getRating returns a null reference, String.valueOf gives the text null, which then
        // fails float parsing and hides the rating bar.
        ratingText = String.valueOf(mediaInfo.getRating());
        nameDisplayed = mediaInfo.getName();
        youtubeId = mediaInfo.getYoutube_id();
        duration = mediaInfo.getDuration();

        // Only null hides the trailer button. An empty id, or the text null, keeps the button
        // visible, and onClick answers it with a toast.
        if (youtubeId != null)
            trailerButton.setVisibility(View.VISIBLE);
        else
            trailerButton.setVisibility(View.GONE);


        // Callers in this class pass either movie or series; any other value leaves the button
        // visibility untouched.
        if (media_type.equals("movie")) {
            seriesButtonsLayout.setVisibility(View.GONE);
            playButton.setVisibility(View.VISIBLE);
            // The cast button needs an active cast connection and a non-TV device.
            if (isCastConnected && !UtilMethods.isTvDevice(activity))
                playWithCastButton.setVisibility(View.VISIBLE);
            else
                playWithCastButton.setVisibility(View.GONE);

            plotLayout.setVisibility(View.GONE);
            durationLayout.setVisibility(View.VISIBLE);
            descriptionText.setVisibility(View.VISIBLE);
            playButton.requestFocus();

        } else if (media_type.equals("series")) {
            // When isSeriesM3u holds, a single play button replaces the seasons and episodes pair.
            if (FetchDataActivity.isSeriesM3u(connectionInfoModel)) {
                playButton.setVisibility(View.VISIBLE);
                seriesButtonsLayout.setVisibility(View.GONE);
                playButton.requestFocus();
            } else {
                seriesButtonsLayout.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);
                seasonsButton.requestFocus();
            }
            // Series hide both the plot and duration rows and show the plot only as the
            // description.
            plotLayout.setVisibility(View.GONE);
            durationLayout.setVisibility(View.GONE);
            descriptionText.setVisibility(View.VISIBLE);


        }


        // Null, empty, or any value that contains the text null counts as missing and shows N/A.
        // The same rule is repeated for each field below.
        if (directedBy == null || directedBy.length() <= 0 || directedBy.contains("null")) {
            Log.e("MovieSeriesFrag123_", "setInfo:directedBy--> " + directedBy);
            directedBy = "N/A";
            directorText.setText(directedBy);
        } else {
            Log.e("MovieSeriesFrag123_", "setInfo:directedBy--> " + directedBy);
            directorText.setText(directedBy);
        }

        if (releaseDate == null || releaseDate.length() <= 0 || releaseDate.contains("null")) {
            Log.e("MovieSeriesFrag123_", "setInfo:releaseDate--> " + releaseDate);
            releaseDate = "N/A";
            releaseDateText.setText(releaseDate);
        } else {
            Log.e("MovieSeriesFrag123_", "setInfo:releaseDate--> " + releaseDate);
            releaseDateText.setText(releaseDate);
        }

        if (genre == null || genre.length() <= 0 || genre.contains("null")) {
            Log.e("MovieSeriesFrag123_", "setInfo:genre--> " + genre);
            genre = "N/A";
            genreText.setText(genre);
        } else {
            Log.e("MovieSeriesFrag123_", "setInfo:genre--> " + genre);
            genreText.setText(genre);
        }

        Log.e("MovieSeriesFrag123_", "setInfo:cast--> " + cast);
        if (cast == null || cast.length() <= 0 || cast.contains("null")) {
            cast = "N/A";
            castText.setText(cast);
        } else {
            castText.setText(cast);
        }

        if (plot == null || plot.length() <= 0 || plot.contains("null")) {
            plot = "N/A";
            plotText.setText(plot);
        } else {
            plotText.setText(plot);
        }

        // The description uses the same plot text but falls back to an empty string instead of
        // N/A.
        if (plot_1 == null || plot_1.length() <= 0 || plot_1.contains("null")) {
            plot_1 = "";
            descriptionText.setText(plot_1);
        } else {
            descriptionText.setText(String.valueOf(plot_1));
        }


        if (duration == null || duration.equalsIgnoreCase("N/A") || duration.contains("null")) {
            duration = "N/A";
        } else {

            // duration arrives in seconds
            try {
                // For example, 5400 becomes 5,400,000 before UtilMethods.formatDuration. Text that
                // is not a plain integer throws, and the exception is swallowed, so the value is
                // kept as it arrived.
                long duration_in_millis = Long.parseLong(duration);
                duration_in_millis = duration_in_millis * 1000;
                duration = UtilMethods.formatDuration(duration_in_millis, true);
            } catch (Exception e) {
            }
        }



        // This second check catches an empty string, or a result that still contains the text
        // null, after formatting.
        if (duration == null || duration.length() <= 0 || duration.contains("null")) {
            duration = "N/A";
            durationText.setText(duration);
        } else {
            durationText.setText(duration);
        }

        // Ratings are halved for the bar, so 7.4 shows as 3.7. A value that does not parse as a
        // float hides the bar through the catch.
        if (!ratingText.equalsIgnoreCase("")) {
            ratingBar.setVisibility(View.VISIBLE);

            try {
                Float ratingFloat;
                float rating = 0;

                if (ratingText != null) {
                    ratingFloat = Float.valueOf(ratingText);
                    rating = ratingFloat / 2;
                }

                ratingBar.setRating(rating);
            } catch (Exception e) {
                ratingBar.setVisibility(View.GONE);
            }

        } else {
            ratingBar.setVisibility(View.GONE);
        }

        UtilMethods.logDebug("name123_", String.valueOf(nameDisplayed));
        // An empty name from the info falls back to the title taken from the item in bindData.
        // displayName is reused later as the cast title.
        if (nameDisplayed != null && nameDisplayed.length() > 0) {
            nameText.setText(nameDisplayed);
            displayName = nameDisplayed;
        } else {
            nameText.setText(title);
            displayName = title;
        }



        // The placeholder cover shows in the poster view while the image loads.
        BaseRequestOptions<RequestOptions> options = new RequestOptions().placeholder(R.drawable.cover_vod);
        // Glide refuses to start a load for a destroyed activity, so each load is skipped once the
        // host has been destroyed.
        if (!activity.isDestroyed()) {

            Glide.with(activity)
                    .load(posterImageUrl)
                    .apply(options)
                    .into(posterImage);


            lastPosterUrl = posterImageUrl;
        }
        if (!activity.isDestroyed()) {
            Glide.with(activity).load(backdrop_image).into(backdropImage);
        }
        // Reflects the flag read in bindData, not the repository; updateFavourite changes these
        // buttons directly after a change.
        if (isFavourite) {
            favouriteIcon.setVisibility(View.VISIBLE);

            addFavouriteButton.setVisibility(View.GONE);
            removeFavouriteButton.setVisibility(View.VISIBLE);
        } else {
            favouriteIcon.setVisibility(View.GONE);

            addFavouriteButton.setVisibility(View.VISIBLE);
            removeFavouriteButton.setVisibility(View.GONE);
        }

    }


    /**
     * Looks up all views, sends every button's clicks to onClick, and sets up casting. On TV
     * devices the route button is hidden and no cast context is obtained. Otherwise the session
     * listener is created first, then the shared CastContext. If obtaining it throws, the cast
     * button and frame are hidden and castContext stays null, so onResume never registers the
     * listener.
     */
    private void initViews(View view) {

        // Initialize header view
        headerView = view.findViewById(R.id.header_view);

        nameText = view.findViewById(R.id.tv_name);
        posterImage = view.findViewById(R.id.iv_poster);
        favouriteIcon = view.findViewById(R.id.iv_favourite);
        directorLayout = view.findViewById(R.id.ll_directedBy);
        directorText = view.findViewById(R.id.tv_directedBy);
        releaseDateLayout = view.findViewById(R.id.ll_releaseDate);
        releaseDateText = view.findViewById(R.id.tv_releaseDate);
        genreLayout = view.findViewById(R.id.ll_genre);
        genreText = view.findViewById(R.id.tv_genre);
        durationLayout = view.findViewById(R.id.ll_duration);
        durationText = view.findViewById(R.id.tv_duration);
        castLayout = view.findViewById(R.id.ll_cast);

        castText = view.findViewById(R.id.tv_cast);
        plotLayout = view.findViewById(R.id.ll_plot);
        plotText = view.findViewById(R.id.tv_plot);
        playButton = view.findViewById(R.id.tv_btn_play);
        playWithCastButton = view.findViewById(R.id.tv_btn_playwithcast);

        trailerButton = view.findViewById(R.id.tv_btn_trailer);

        seriesButtonsLayout = view.findViewById(R.id.ll_series_btn);
        seasonsButton = view.findViewById(R.id.tv_btn_seasons);
        episodesButton = view.findViewById(R.id.tv_btn_episodes);

        addFavouriteButton = view.findViewById(R.id.tv_btn_add_favourite);
        removeFavouriteButton = view.findViewById(R.id.tv_btn_remove_favourite);

        errorText = view.findViewById(R.id.tv_error);
        descriptionText = view.findViewById(R.id.tv_description);

        mainLayout = view.findViewById(R.id.ll_main);
        progressBar = view.findViewById(R.id.pb);
        ratingBar = view.findViewById(R.id.rb);
        backdropImage = view.findViewById(R.id.image_backdrop);

        playButton.setOnClickListener(this);
        playWithCastButton.setOnClickListener(this);
        trailerButton.setOnClickListener(this);
        seasonsButton.setOnClickListener(this);
        episodesButton.setOnClickListener(this);
        addFavouriteButton.setOnClickListener(this);
        removeFavouriteButton.setOnClickListener(this);

        directorLabel = view.findViewById(R.id.txt_lable_director);
        releaseDateLabel = view.findViewById(R.id.txt_lable_rdate);
        genreLabel = view.findViewById(R.id.txt_lable_genre);
        durationLabel = view.findViewById(R.id.txt_lable_duration);
        castLabel = view.findViewById(R.id.txt_lable_cast);
        plotLabel = view.findViewById(R.id.txt_lable_plot);

        plotLabel.setSelected(true);
        castLabel.setSelected(true);
        durationLabel.setSelected(true);
        genreLabel.setSelected(true);
        releaseDateLabel.setSelected(true);
        directorLabel.setSelected(true);

        // Binds the header's route button to the cast framework before deciding whether to show
        // it.
        CastButtonFactory.setUpMediaRouteButton(activity, headerView.mediaRouteButton);

        if (UtilMethods.isTvDevice(activity)) {
            headerView.mediaRouteButton.setVisibility(View.GONE);
        } else {
            headerView.mediaRouteButton.setVisibility(View.VISIBLE);
            headerView.castFrame.setVisibility(View.VISIBLE);
            try {
                createSessionListener();
                castContext = CastContext.getSharedInstance(activity);
                castSession = castContext.getSessionManager().getCurrentCastSession();
            } catch (Exception ex) {
                ex.printStackTrace();
                headerView.mediaRouteButton.setVisibility(View.GONE);
                headerView.castFrame.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Casts the given URL. process() rewrites and resolves it, then onResult builds the cast media
     * info and queues it as a single item. The flags and button text change only when the freshly
     * fetched current session is connected. When the stored castSession is missing or
     * disconnected, the cast button is hidden and isCastConnected is cleared.
     */
    @SuppressLint("StaticFieldLeak")
    public void playOnCast(String url) {
        Log.e("MovieSeriesFrag123_", "playoncast: called url is:");

        Log.e("MovieSeriesFrag123_", "playoncast: 1");
        new BackgroundTask<Void, Void>() {

            @Override
            public Void process(Void... param) {
                // A trailing ".ts" extension becomes ".m3u8", so ".../123.ts" is cast as
                // ".../123.m3u8". The resolving step runs here in process(), off the main thread.
                // If it throws, playUrl keeps the rewritten but unresolved URL.
                playUrl = url.replaceFirst("\\.ts(?=\\?|$)", ".m3u8");
                Log.e("MovieSeriesFrag123_", "playoncast: 2 beforeurl");
                try {
                    URL mURL = new URL(playUrl);
                    playUrl = LiveEPGFragment.resolveRedirects(mURL).toString();
                    Log.e("MovieSeriesFrag123_", "playoncast onCreate: after url" + playUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }

            @SuppressLint("StaticFieldLeak")
            @Override
            public void onResult(Void result) {
                super.onResult(result);
                Log.e("MovieSeriesFrag123_", "playoncast: 3");
                // The MIME type follows the final URL: a URL that still contains .m3u8 after
                // redirects is sent as application/x-mpegURL, and any other URL as video/mp4.
                // castMediaInfo is kept in the field for loadRemoteMediaAt.
                castMediaInfo = UtilMethods.buildMediaInfo(displayName, "", "", 333, playUrl, playUrl.contains(".m3u8") ? "application/x-mpegURL" : "video/mp4",
                        posterImageUrl, posterImageUrl, null);
                if (castMediaInfo != null) {
                    if (castSession != null && castSession.isConnected()) {
                        Log.e("MovieSeriesFrag123_", "playoncast: 4");

                        if (castSession != null && !castSession.isConnected()) {
                            castSession.isConnecting();
                        }

                        // Loads a new queue holding one autoplaying item at index 0, with repeat
                        // off.
                        MediaQueueItem item = new MediaQueueItem.Builder(castMediaInfo).setAutoplay(true).setPreloadTime(20).build();
                        MediaQueueItem[] items = new MediaQueueItem[1];
                        items[0] = item;

                        // The current session is fetched again from the shared context just before
                        // loading, and the media loads only if that session is connected.
                        CastContext mCastContext = CastContext.getSharedInstance(activity);
                        CastSession currentSession = mCastContext.getSessionManager().getCurrentCastSession();
                        if (currentSession != null && currentSession.isConnected()) {
                            RemoteMediaClient remoteMediaClient = currentSession.getRemoteMediaClient();
                            remoteMediaClient.queueLoad(items, 0,
                                    MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
                            isCastPlaying = true;
                            isCastConnected = true;
                            playWithCastButton.setText("Playing on cast");


                        } else {
                            Log.e("MovieSeriesFrag123_", "playoncast: 5");
                            isCastConnected = false;
                            Log.w("MovieSeriesFrag123_", "showQueuePopup(): not connected to a cast device");
                        }


                    } else {
                        isCastConnected = false;
                        playWithCastButton.setVisibility(View.GONE);
                        Log.e("MovieSeriesFrag123_", "playoncast: 6");

                    }
                }


            }
        }.execute();
    }


    /**
     * Dispatches on the view id for every button registered in initViews.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // Both favourite buttons go through updateFavourite, which treats any action other
            // than add as a removal.
            case R.id.tv_btn_add_favourite:

                updateFavourite("add", baseModel);

                break;
            case R.id.tv_btn_remove_favourite:

                updateFavourite("remove", baseModel);

                break;
            case R.id.tv_btn_play:
                // Local play is refused while a cast started by playOnCast is active;
                // isCastPlaying is cleared only when the cast session disconnects.
                if (isCastPlaying) {
                    Toast.makeText(activity, "Please stop cast to play here", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Play Default

                String defaultPlayer = "";

                // Series use the series player preference; movies and any other item type use the
                // movie player.
                if (baseModel instanceof VodModel) {
                    defaultPlayer = MyApplication.getInstance().getPrefManager().getMoviePlayer();
                } else if (baseModel instanceof SeriesModel) {
                    defaultPlayer = MyApplication.getInstance().getPrefManager().getSeriesPlayer();
                } else {
                    defaultPlayer = MyApplication.getInstance().getPrefManager().getMoviePlayer();
                }
                // The VOD link from the loaded info is passed along when present; before the info
                // arrives it is an empty string.
                CommonMethods.playMediaWithStrings(activity, connectionInfoModel, baseModel, defaultPlayer, null, false,
                        (mediaInfoModel != null ? mediaInfoModel.getVodLink() : ""));


                break;

            case R.id.tv_btn_playwithcast:
                // Casting always uses the movie player preference and passes whether a cast
                // session is connected. The callback casts only when its first argument is a
                // PlayerModel, using that model's media URL.
                String defaultPlayer_cast = MyApplication.getInstance().getPrefManager().getMoviePlayer();
                CommonMethods.playMediaWithStrings(activity, connectionInfoModel, baseModel, defaultPlayer_cast, new CommonMethods.PlayCallback() {
                    @Override
                    public void onPlay(Object... args) {
                        if (args != null) {
                            Object model = args[0];
                            if (model instanceof PlayerModel) {
                                PlayerModel playerModel = (PlayerModel) model;
                                playOnCast(playerModel.getMedia_url());
                                Toast.makeText(activity, "Currently playing with Cast", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, castSession != null && castSession.isConnected());
                break;

            case R.id.tv_btn_trailer:
                if (youtubeId == null || youtubeId.equalsIgnoreCase("")
                        || youtubeId.equalsIgnoreCase("null")) {
                    Toast.makeText(activity, "" + activity.getResources().getString(R.string.str_trailer_error), Toast.LENGTH_SHORT).show();
                } else {
                    // Picks the first installed package in the order of
                    // AppConstants.YOUTUBE_PACKAGES. If none is installed, a toast asks the user
                    // to install the app.
                    String ytPackage = null;
                    for (String pkg : AppConstants.YOUTUBE_PACKAGES) {
                        if (UtilMethods.isAppInstalled(requireContext(), pkg)) {
                            ytPackage = pkg;
                            break;
                        }
                    }

                    if (ytPackage != null) {
                        Intent youtubeIntent = new Intent(Intent.ACTION_VIEW);
                        youtubeIntent.setPackage(ytPackage);
                        youtubeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        youtubeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        youtubeIntent.setData(Uri.parse("https://www.youtube.com/watch?v=" + youtubeId));
                        try {
                            // ActivityNotFoundException can still occur if the chosen package
                            // cannot handle the view intent; it gets the same toast.
                            startActivity(youtubeIntent);
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(activity, "Please install youtube from Store", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity, "Please install youtube from Store", Toast.LENGTH_SHORT).show();
                    }

                }
                break;

            case R.id.tv_btn_seasons:
                Intent seasonsIntent = new Intent(activity, CategoryListActivity.class);
                seasonsIntent.putExtra("connectionInfoModel", connectionInfoModel);
                seasonsIntent.putExtra("media_type", "seasons");
                // seriesInfoModel goes through the application object rather than the intent, so
                // it is set just before the activity starts. It is null if onSeriesInfo never
                // delivered a result.
                MyApplication.getInstance().setSeriesInfoModel(seriesInfoModel);
                activity.startActivity(seasonsIntent);
                break;

            case R.id.tv_btn_episodes:
                Intent episodesIntent = new Intent(activity, MovieSeriesActivity.class);
                episodesIntent.putExtra("media_type", "episodes");
                episodesIntent.putExtra("connectionInfoModel", connectionInfoModel);
                MyApplication.getInstance().setSeriesInfoModel(seriesInfoModel);
                // The poster URL travels with the episodes intent.
                episodesIntent.putExtra("poster_image", posterImageUrl);
                startActivity(episodesIntent);


                break;

        }
    }

    /**
     * Adds or removes the item as a favourite. process() writes the flag to PlaylistRepository and
     * to the model, and records the per-change fields that fetchCallback later sends. onResult
     * swaps the add and remove buttons and moves focus to the visible one. It then posts a
     * FavoriteUpdateEvent with the host's adapter position, plus a RefreshEvent, and starts the
     * cloud sync if allowed.
     */
    @SuppressLint("StaticFieldLeak")
    private void updateFavourite(String action, BaseModel baseModel) {

        new BackgroundTask<Void, Void>() {

            @Override
            public Void process(Void... param) {

                if (baseModel instanceof VodModel) {
                    isMovie = true;
                    VodModel vodModel = (VodModel) baseModel;

                    // Only the movie path sets favouriteStreamId; the series path sets seriesId
                    // instead.
                    favouriteStreamId = vodModel.getStream_id();
                    streamType = "movie";
                    connectionId = String.valueOf(vodModel.getConnection_id());

                    if (action.equalsIgnoreCase("add")) {
                        isMovieFavourite = true;
                        PlaylistRepository.initInstance(activity)
                                .setVodFavouriteFlag(vodModel.getConnection_id(), vodModel.getStream_id(), true);
                        // The passed model is updated too, and the FavoriteUpdateEvent carries
                        // that same model to subscribers.
                        vodModel.setFavourite(true);
                    } else {
                        isMovieFavourite = false;
                        UtilMethods.logDebug("favo1234_eee", "elseee");
                        PlaylistRepository.initInstance(activity)
                                .setVodFavouriteFlag(vodModel.getConnection_id(), vodModel.getStream_id(), false);
                        vodModel.setFavourite(false);
                    }
                } else if (baseModel instanceof SeriesModel) {
                    isMovie = false;
                    SeriesModel seriesModel = (SeriesModel) baseModel;

                    streamType = "series";
                    seriesId = seriesModel.getSeries_id();
                    connectionId = String.valueOf(seriesModel.getConnection_id());

                    if (action.equalsIgnoreCase("add")) {
                        isSeriesFavourite = true;
                        PlaylistRepository.initInstance(activity)
                                .setSeriesFavourite(seriesModel.getConnection_id(), seriesModel.getSeries_id(), true);
                        seriesModel.setFavourite(true);
                    } else {
                        isSeriesFavourite = false;
                        seriesId = seriesModel.getSeries_id();
                        PlaylistRepository.initInstance(activity)
                                .setSeriesFavourite(seriesModel.getConnection_id(), seriesModel.getSeries_id(), false);
                        seriesModel.setFavourite(false);
                    }
                }
                return null;
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);

                // The UI follows the requested action, not a new read of the repository.
                if (action.equalsIgnoreCase("add")) {
                    favouriteIcon.setVisibility(View.VISIBLE);

                    addFavouriteButton.setVisibility(View.GONE);
                    removeFavouriteButton.setVisibility(View.VISIBLE);
                    removeFavouriteButton.requestFocus();
                    EventBus.getDefault().post(
                            new FavoriteUpdateEvent(
                                    true,
                                    activity.adapterPosition,
                                    baseModel
                            )
                    );
                } else {
                    favouriteIcon.setVisibility(View.GONE);
                    addFavouriteButton.setVisibility(View.VISIBLE);
                    removeFavouriteButton.setVisibility(View.GONE);
                    addFavouriteButton.requestFocus();
                    EventBus.getDefault().post(
                            new FavoriteUpdateEvent(
                                    false,
                                    activity.adapterPosition,
                                    baseModel
                            )
                    );
                }
                // RefreshEvent is posted for both actions, after the FavoriteUpdateEvent.
                EventBus.getDefault().post(new RefreshEvent());

                // Sync runs only when cloud_recent_fav in the remote config is exactly the text
                // true, a connection exists and streamType was set. An item that is neither a
                // movie nor a series leaves streamType empty, so its sync is skipped.
                if (remoteConfig != null && "true".equals(remoteConfig.getCloud_recent_fav()) && connectionInfoModel != null && !streamType.equals("")) {
                    syncRecentFavourites();
                } else {
                    Log.e("MovieSeriesFrag123_", "favouriteTask: error");
                }
            }

        }.execute();

        Log.e("MovieSeriesFrag123_", "favouriteTask: remoteConfigModel" + remoteConfig);
        Log.e("MovieSeriesFrag123_", "favouriteTask: connectionInfoModel" + connectionInfoModel);
        Log.e("MovieSeriesFrag123_", "favouriteTask: stream_type" + streamType);
    }

    /**
     * Posts the favourite change to the configured cloud URL, using fetchCallback, which supplies
     * the multipart body and resets the per-change state on success or error.
     */
    public final void syncRecentFavourites() {
        String url = remoteConfig.getCloud_recent_fav_url();
        new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_POST, url, null, fetchCallback).execute2();
    }


    /**
     * Returns the per-change sync fields to their starting values. With streamType empty, the sync
     * check in updateFavourite fails until a later change sets it again.
     */
    public final void resetState() {
        isMovie = false;
        isMovieFavourite = false;
        isSeriesFavourite = false;
        seriesId = "";
        favouriteStreamId = "";
        connectionId = "";
        streamType = "";
    }


    /**
     * Builds the header menu and shows it below v. Any earlier popup is dismissed first, so only
     * one is open at a time. Each row's click dismisses the popup before it acts.
     */
    public final void openHeaderPopup(View v) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, since the PopupWindow holds the view.
        @SuppressLint("InflateParams")
        View customView = layoutInflater.inflate(R.layout.layout_popup_header, null);

        LinearLayout linearHome = customView.findViewById(R.id.linear_home);
        LinearLayout linearSorting = customView.findViewById(R.id.linear_sorting);
        LinearLayout linearSettings = customView.findViewById(R.id.linear_settings);
        LinearLayout movies_series_request = customView.findViewById(R.id.linear_movies_series_request);
        LinearLayout linearClose = customView.findViewById(R.id.linear_close);
        LinearLayout linearparentalcontrol = customView.findViewById(R.id.linear_parentalsetting);
        LinearLayout showhidearchive = customView.findViewById(R.id.linear_showhidearchive);

        TextView txtRequestType = customView.findViewById(R.id.txt_requestType);
        if (baseModel instanceof VodModel)
            txtRequestType.setText(String.format("Request %s", "Movies"));
        else
            txtRequestType.setText(String.format("Request %s", "Series"));

        // Width comes from the popup_dialog_width dimension and height wraps the content; true
        // makes the popup focusable, so it receives input.
        popupWindow = new PopupWindow(
                customView,
                (int) (activity.getResources().getDimension(R.dimen.popup_dialog_width)),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );


        menuConnectionInfo = null;
        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
        // The request row is made visible only when movie_show_request is true; otherwise it keeps
        // the visibility set in the layout.
        if (remoteConfigModel.getMovie_show_request() != null &&
                remoteConfigModel.getMovie_show_request().equalsIgnoreCase("true")) {
            movies_series_request.setVisibility(View.VISIBLE);
        }

        movies_series_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null)
                    popupWindow.dismiss();
                Log.e("MovieSeriesFrag123_", "onClick: openpopupwithrequest:" + (baseModel instanceof VodModel));
                headerView.showMovieRequestDialog(baseModel instanceof VodModel, connectionInfoModel);

            }
        });
        linearSorting.setVisibility(View.GONE);
        // menuConnectionInfo was cleared above and is set here to the host's connection. The
        // report row reads this field when clicked, while the other rows use the local copy taken
        // below.
        menuConnectionInfo = activity.connectionInfoModel;

        LinearLayout linearllReportApp = customView.findViewById(R.id.linear_report_app);
        // The report row appears only when the email settings in the remote config are complete.
        if (LiveClassicFragment.isEmailConfigComplete(remoteConfigModel)) {
            linearllReportApp.setVisibility(View.VISIBLE);
        } else {
            linearllReportApp.setVisibility(View.GONE);
        }
        linearllReportApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                new ReportUtils().showReportIssueDialog(
                        activity,
                        menuConnectionInfo,
                        "openpopupwithrequest movies series detail");
            }
        });

        // the menu actions below use the connection captured when the popup opened
        ConnectionInfoModel menuConnection = menuConnectionInfo;

        linearHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (popupWindow != null) {
                    popupWindow.dismiss();
                }

                // Home needs a connection; without one, the click only closes the popup.
                if (menuConnection != null) {
                    Intent intent = new Intent(activity, DashBoardActivity.class);
                    intent.putExtra("connectionInfoModel", menuConnection);
                    activity.startActivity(intent);
                }

            }
        });


        linearparentalcontrol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }


                Intent intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("req_name", RequestNames.PARENTAL_CONTROL);
                intent.putExtra("req_tag", 3);
                intent.putExtra("connectionInfoModel", menuConnection);
                activity.startActivity(intent);
            }
        });

        showhidearchive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }

                // Flips the stored archive-hidden preference on each click.
                if (MyApplication.getInstance().getPrefManager().isArchiveHidden()) {
                    MyApplication.getInstance().getPrefManager().setArchiveHidden(false);
                } else
                    MyApplication.getInstance().getPrefManager().setArchiveHidden(true);
            }
        });


        // The settings row is hidden when the preference says so, and even when shown it checks
        // permission again on click.
        if (MyApplication.getInstance().getPrefManager().isSettingsHidden()) {
            linearSettings.setVisibility(View.GONE);
        } else {
            linearSettings.setVisibility(View.VISIBLE);
        }

        linearSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }


                // Settings open directly when the remote config allows them. Otherwise a parental
                // dialog may guard them and open settings from its onDisable callback; with
                // neither, a no-permission toast is shown.
                if (UtilMethods.isSettingsAllowed(remoteConfigModel)) {

                    Intent intent = new Intent(activity, SettingListActivity.class);
                    intent.putExtra("connectionInfoModel", menuConnection);
                    activity.startActivity(intent);
                } else if (UtilMethods.needsParentalCheck(remoteConfigModel)) {
                    DialogUtils.showParentalDialog(activity,
                            new DialogCallbacks.OnDialogToggleListener() {
                                @Override
                                public void onEnable(Dialog dialog) {
                                }

                                @Override
                                public void onDisable(Dialog dialog) {
                                    Intent intent = new Intent(activity, SettingListActivity.class);
                                    intent.putExtra("connectionInfoModel", menuConnection);
                                    activity.startActivity(intent);
                                }
                            });
                } else {
                    Toast.makeText(
                            activity
                            , activity.getResources().getString(R.string.no_permission)
                            , Toast.LENGTH_LONG).show();


                }


            }
        });

        linearClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        if (popupWindow != null) {
            if (v != null) {
                // Drops down below the menu icon with no offset; a null anchor leaves the popup
                // created but not shown.
                popupWindow.showAsDropDown(v, 0, 0);
            }
        }
    }


    /**
     * Builds the cast session listener that onResume registers. Started and resumed sessions count
     * as connected; start failure, resume failure and session end count as disconnected; the
     * remaining events are ignored.
     */
    public final void createSessionListener() {
        sessionListener = new SessionManagerListener<CastSession>() {

            @Override
            public void onSessionStarted(CastSession session, String sessionId) {
                onApplicationConnected(session);
            }

            @Override
            public void onSessionResumed(CastSession session, boolean wasSuspended) {
                onApplicationConnected(session);
            }

            @Override
            public void onSessionSuspended(CastSession session, int reason) {

            }

            @Override
            public void onSessionResuming(CastSession session, String sessionId) {

            }

            @Override
            public void onSessionStarting(CastSession session) {

            }

            @Override
            public void onSessionStartFailed(CastSession session, int error) {
                onApplicationDisconnected();
            }

            @Override
            public void onSessionEnding(CastSession session) {

            }

            @Override
            public void onSessionEnded(CastSession session, int error) {
                onApplicationDisconnected();
            }

            @Override
            public void onSessionResumeFailed(CastSession session, int error) {
                onApplicationDisconnected();
            }

            // Stores the session, then replays castMediaInfo from the start, which does nothing
            // unless playOnCast built it earlier. The cast button is offered only for movies on
            // non-TV devices.
            public final void onApplicationConnected(CastSession castSession) {
                isCastConnected = true;
                MovieSeriesDetailFragment.this.castSession = castSession;
                Log.e("MovieSeriesFrag123_", "onApplicationConnected: called");
                loadRemoteMediaAt(0, true);
                if (baseModel != null &&
                        (baseModel instanceof VodModel)
                        && !UtilMethods.isTvDevice(activity))
                    playWithCastButton.setVisibility(View.VISIBLE);
                else {
                    playWithCastButton.setVisibility(View.GONE);
                }


            }

            // Clears both static cast flags, which allows local play again, and hides the cast
            // button.
            public final void onApplicationDisconnected() {
                isCastConnected = false;
                Log.e("MovieSeriesFrag123_", "onApplicationDisconnected: called");
                isCastPlaying = false;
                if (playWithCastButton != null && playWithCastButton.getVisibility() == View.VISIBLE || playWithCastButton.getVisibility() == View.INVISIBLE)
                    playWithCastButton.setVisibility(View.GONE);

            }
        };
    }

    /**
     * Loads castMediaInfo on the current session at the given start position, with autoplay as
     * passed. It returns without loading when there is no session, no remote media client or no
     * media info. The status callback removes itself on the first update, so each call adds one
     * short-lived callback.
     */
    public final void loadRemoteMediaAt(int position, boolean autoPlay) {
        Log.e("MovieSeriesFrag123_", "loadRemoteMedia: called 1");
        if (castSession == null) {
            return;
        }

        Log.e("MovieSeriesFrag123_", "loadRemoteMedia: called 2");

        final RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            return;
        }
        if (castMediaInfo == null) {
            Log.e("MovieSeriesFrag123_", "loadRemoteMedia: mediaInfo is null");
            return;
        }

        Log.e("MovieSeriesFrag123_", "loadRemoteMedia: called 3");

        remoteMediaClient.registerCallback(new RemoteMediaClient.Callback() {
            @Override
            public void onStatusUpdated() {
                Log.e("MovieSeriesFrag123_", "loadRemoteMedia: called 4");

                remoteMediaClient.unregisterCallback(this);
            }
        });

        Log.e("MovieSeriesFrag123_", "loadRemoteMedia: called 5");

        // Unlike playOnCast, this path uses a plain load request rather than a queue.
        remoteMediaClient.load(new MediaLoadRequestData.Builder()
                .setMediaInfo(castMediaInfo)
                .setAutoplay(autoPlay)
                .setCurrentTime(position).build());
    }


}
