/*
 * Shows the detail screen for one movie (VodModel) or series (SeriesModel) passed in as a
 * parcelable argument. It fills text, rating, poster and backdrop from a MediaInfoModel and lets
 * the user play, open a trailer, toggle a favourite or pick a season. onCreate takes the
 * connection from the host activity and the model from the arguments, and onCreateView binds the
 * views and then calls loadData. loadData either asks SeriesInfoLoader for details, which come
 * back through onMovieInfo, onSeriesInfo or onFailure, or builds a bare MediaInfoModel from the
 * model itself. Favourite changes are written to PlaylistRepository off the main thread, broadcast
 * on EventBus and, when remote config allows, posted to a cloud URL; the form for that post reads
 * fields that updateFavourite sets and resetState later clears. On non-TV devices a Cast session
 * listener, registered in onResume and removed in onPause, tracks connection state in static flags
 * and sends playback to the remote device.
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
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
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
import com.zalnotec.androidx.videoplayer.activities.NetflixMovieSeriesDetailActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingListActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.HomeContentGroup;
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
import com.zalnotec.androidx.videoplayer.views.LiveHorizontalGridView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.common.AppConstants;
import app.common.Analytics2;
import app.common.HomeContentType;
import app.common.RequestNames;
import common.TmdbHelper;

import app.player.ReportUtils;
import app.player.SeriesInfoLoader;

import callbacks.ApiCallback;
import callbacks.InfoLoadCallback;

import org.greenrobot.eventbus.EventBus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.helper.CommonMethods;
import app.helper.DialogCallbacks;
import app.helper.DialogUtils;

import events.FavouriteEvent;
import app.events.RefreshEvent;

import com.zalnotec.androidx.videoplayer.fragments.SeasonListAdapter;

import viewmodel.ContentBrowserViewModel;
import viewmodel.ViewModelFactory;

/**
 * Acts as click listener for every button wired in bindViews and as the InfoLoadCallback that
 * SeriesInfoLoader reports to. The static accessor methods near the end let anonymous listeners
 * and callbacks reach this instance's fields through an explicit fragment reference.
 */
public class NetflixMovieSeriesDetailFragment extends Fragment implements View.OnClickListener, InfoLoadCallback {
    /**
     * Bundle keys written by newInstance and read back by onCreate; both sides must use the same
     * strings or the model and extra parameter come back null.
     */
    public static final String BASE_MODEL_KEY = "baseModel";
    public static final String PARAM2_KEY = "param2";
    /**
     * Static, so the values are shared by every instance of this fragment and outlive any one of
     * them. castConnected and playingOnCast are set by the session listener and by playOnCast, and
     * onClick refuses local playback while playingOnCast is true.
     */
    public static boolean castStateFlag, castConnected, playingOnCast;
    public final String logTag = "NFMovieSeriesFrag";
    public ImageView previewImage;
    public LinearLayout directorLayout, releaseDateLayout, genreLayout, durationLayout, castLayout, plotLayout, seriesButtonsLayout;
    public MediaInfo mediaInfo;
    /**
     * vodId, seriesId, streamType and connectionId describe the item last passed to
     * updateFavourite; requestCallback reads them to build the cloud form and resetState sets them
     * back to empty strings. youtubeId is filled by bindMediaInfo and checked by the trailer
     * button.
     */
    public String youtubeId = "", streamType = "", vodId = "", seriesId = "", connectionId = "", containerExtension;
    /**
     * Read once when the instance is built; the favourite flow and the form builder use this copy,
     * while showPopupMenu reads remote config again on its own.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    public View addFavouriteLayout, trailerLayout, removeFavouriteLayout, playLayout;
    public NetflixMovieSeriesDetailActivity hostActivity;
    public ConnectionInfoModel connectionInfo;
    public SeriesInfoModel seriesInfo;
    public Guideline separatorGuideline;
    public TextView playButton, trailerButton, directorText, releaseDateText, genreText, durationText, castText, plotText, description;
    public TextView seasonsButton, episodesButton, addFavouriteText, removeFavouriteText;
    public TextView lblDirector, lblReleaseDate, lblGenre, lblDuration, lblCast, lblPlot, playWithCastButton;
    public ImageView posterImage, ivFavourite, backdropImage;
    /**
     * Set by updateFavourite; in the cloud form it decides whether addFavouriteFlag (movie) or
     * seriesFavouriteFlag (series) picks the add or del request type.
     */
    public boolean isMovie;
    public ProgressBar progressBar;
    public ConstraintLayout mainLayout, controlDescLayout;
    public Drawable placeholderDrawable = null;
    public TextView errorText;
    public TextView titleText;
    public RatingBar ratingBar;
    public BaseModel baseModel;
    /**
     * posterUrl is set by bindMediaInfo and reused for the episodes screen and the Cast metadata;
     * contentId is the stream or series id chosen in loadData and used for the stored favourite
     * lookup; playbackUrl holds the rewritten, redirect-resolved URL sent to Cast.
     */
    public String posterUrl = "", extraParam, contentId, playbackUrl = "";
    public ContentBrowserViewModel viewModel;
    /**
     * Endpoint handed to SeriesInfoLoader; loadData sets it either from
     * FetchDataActivity.getMovieSeriesUrl in code mode or from the connection's player_api.php
     * path.
     */
    public String requestUrl = "", requestUrlTemp;
    /**
     * Static, so it holds the poster URL of the last image load started by any instance, not just
     * this one.
     */
    public static String lastPosterUrl = "";
    /**
     * Title used for the Cast media info; bindMediaInfo sets it to "N/A" when the loaded name is
     * null or empty.
     */
    public String mediaName = "";
    public boolean refreshNeeded = false;
    public MediaRouteButton mediaRouteButton;
    public CastContext castContext;
    public CastSession castSession;
    public SessionManagerListener<CastSession> sessionListener;
    public LiveHorizontalGridView seasonGrid;
    public SeasonListAdapter seasonAdapter;
    /**
     * Copied from the view model's home index by the observer; -1 means no season is selected, and
     * moveFocusUp only moves focus into the season grid when this value is 0.
     */
    public int selectedSeasonIndex = -1;

    public NetflixMovieSeriesDetailFragment() {
    }

    /**
     * Writes the favourite flag in a BackgroundTask and switches the buttons in onResult.
     * operation is compared ignoring case, so only "add" adds; any other string, such as "remove",
     * clears the favourite. A model that is neither VodModel nor SeriesModel writes nothing but
     * still gets the UI switch and both events.
     */
    @SuppressLint("StaticFieldLeak")
    private void updateFavourite(final String operation, final BaseModel baseModel) {

        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... param) {
                // The identity is stored in fields rather than locals because requestCallback
                // reads them later, when the cloud form is built after onResult.
                if (baseModel instanceof VodModel) {
                    isMovie = true;
                    VodModel vodModel = (VodModel) baseModel;
                    vodId = vodModel.getStream_id();
                    streamType = "movie";
                    connectionId = String.valueOf(vodModel.getConnection_id());
                    if (operation.equalsIgnoreCase("add")) {
                        // Stored before the database write; for movies the form turns this flag
                        // into reqtype "add" or "del".
                        addFavouriteFlag = true;
                        PlaylistRepository
                                .initInstance(hostActivity)
                                .setVodFavouriteFlag(vodModel.getConnection_id(), vodModel.getStream_id(), true);
                        // Updates the in-memory model as well, so the object posted in
                        // FavouriteEvent already carries the new state.
                        vodModel.setFavourite(true);
                    } else {
                        addFavouriteFlag = false;
                        UtilMethods.logDebug("favo1234_eee","elseee");
                        PlaylistRepository
                                .initInstance(hostActivity)
                                .setVodFavouriteFlag(vodModel.getConnection_id(), vodModel.getStream_id(), false);
                        vodModel.setFavourite(false);
                    }
                } else if (baseModel instanceof SeriesModel) {
                    isMovie = false;
                    SeriesModel seriesModel = (SeriesModel) baseModel;
                    streamType = "series";
                    seriesId = seriesModel.getSeries_id();
                    connectionId = String.valueOf(seriesModel.getConnection_id());
                    if (operation.equalsIgnoreCase("add")) {
                        // Series counterpart of addFavouriteFlag; the form uses it instead when
                        // isMovie is false.
                        seriesFavouriteFlag = true;
                        PlaylistRepository
                                .initInstance(hostActivity)
                                .setSeriesFavourite(seriesModel.getConnection_id(), seriesModel.getSeries_id(), true);
                        seriesModel.setFavourite(true);
                    } else {
                        seriesFavouriteFlag = false;
                        seriesId = seriesModel.getSeries_id();
                        PlaylistRepository
                                .initInstance(hostActivity)
                                .setSeriesFavourite(seriesModel.getConnection_id(), seriesModel.getSeries_id(), false);
                        seriesModel.setFavourite(false);
                    }
                }
                return null;
            }

            @Override
            public void onResult(Void result) {
                super.onResult(result);
                // Swaps the add and remove controls and moves focus to the one now visible, so a
                // D-pad user stays on the favourite control after pressing it.
                if (operation.equalsIgnoreCase("add")) {
                    ivFavourite.setVisibility(View.VISIBLE);
                    addFavouriteLayout.setVisibility(View.GONE);
                    removeFavouriteLayout.setVisibility(View.VISIBLE);
                    removeFavouriteLayout.requestFocus();
                    // Posts the host activity's adapterPosition together with the model so
                    // listeners can find and update the matching list row.
                    EventBus.getDefault().post(new FavouriteEvent(true,hostActivity.adapterPosition,baseModel));
                } else {
                    ivFavourite.setVisibility(View.GONE);
                    addFavouriteLayout.setVisibility(View.VISIBLE);
                    removeFavouriteLayout.setVisibility(View.GONE);
                    addFavouriteLayout.requestFocus();
                    EventBus.getDefault().post(new FavouriteEvent(false,hostActivity.adapterPosition,baseModel));
                }
                // Posted after the FavouriteEvent in both branches, so any screen listening for
                // refreshes reloads after every toggle.
                EventBus.getDefault().post(new RefreshEvent());

                Log.e(logTag, "favouriteTask: remoteConfigModel" + remoteConfig);
                Log.e(logTag, "favouriteTask: connectionInfoModel" + connectionInfo);
                Log.e(logTag, "favouriteTask: stream_type" + streamType);
                // Cloud sync needs remote config to hold the exact string "true" for
                // cloud_recent_fav, a known connection and a non-empty stream type; streamType
                // stays empty when the model matched neither type. When sync is skipped the
                // identity fields keep their values because resetState only runs from
                // requestCallback.
                if (remoteConfig != null && "true".equals(remoteConfig.getCloud_recent_fav()) && connectionInfo != null && !streamType.equals("")) {
                    //call api to update favourites on server
                    fetchCloudRecentFavourites();
                } else {
                    Log.e(logTag, "favouriteTask: error");
                }
            }
        }.execute();
    }

    /**
     * Clears the identity fields and flags that feed the cloud form; called through
     * resetFavouriteState from both onSuccess and onError so the next request starts from empty
     * values.
     */
    private void resetState() {
        isMovie = false;
        addFavouriteFlag = false;
        seriesFavouriteFlag = false;
        seriesId = "";
        vodId = "";
        connectionId = "";
        streamType = "";
    }

    /**
     * One popup is kept per fragment; showPopupMenu dismisses the previous one before replacing
     * it, and every entry handler dismisses it before acting.
     */
    public PopupWindow popupWindow;
    public ConnectionInfoModel popupConnectionInfo = null;
    /**
     * Filled from the database by the lookups at the end of bindMediaInfo; bindMediaInfo also
     * reads it to choose which favourite control receives focus for series without a play button.
     */
    public boolean isFavourite = false;
    public boolean addFavouriteFlag = false, seriesFavouriteFlag = false;

    /**
     * Inflates the header popup menu, shows or hides entries from remote config and preferences,
     * and wires each entry to its screen or action. The home, parental and settings entries pass
     * the connection captured when the menu was built.
     */
    private void showPopupMenu(View anchorView) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        LayoutInflater inflater = (LayoutInflater) hostActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_popup_header, null);
        LinearLayout linear_home =
                view.findViewById(R.id.linear_home);
        LinearLayout linear_sorting =
                view.findViewById(R.id.linear_sorting);
        LinearLayout linear_settings =
                view.findViewById(R.id.linear_settings);

        LinearLayout linear_request = view.findViewById(R.id.linear_movies_series_request);

        LinearLayout linear_close = view.findViewById(R.id.linear_close);
        LinearLayout linear_parental_setting = view.findViewById(R.id.linear_parentalsetting);
        LinearLayout linear_showhide_archive = view.findViewById(R.id.linear_showhidearchive);
        TextView requestType = view.findViewById(R.id.txt_requestType);

        // Anything that is not a VodModel, including a null model, is labelled as series in the
        // request entry's text.
        String nameType;
        if (baseModel instanceof VodModel) {
            nameType = "Movies";
        } else {
            nameType = "Series";
        }

        requestType.setText("Request " + nameType);

        // Width comes from the popup_dialog_width dimension and height wraps the content; the true
        // flag makes the window focusable so it can take D-pad and key input.
        popupWindow = new PopupWindow(view, (int) hostActivity.getResources().getDimension(R.dimen.popup_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Cleared and then set from the host activity below, so the report handler uses the
        // activity's connection at the moment the menu opens.
        popupConnectionInfo = null;
        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
        // The request entry keeps its layout's default visibility unless the setting equals "true"
        // ignoring case; a null setting leaves it unchanged.
        if (remoteConfigModel.getMovie_show_request() != null) {
            if (remoteConfigModel.getMovie_show_request().equalsIgnoreCase("true"))
                linear_request.setVisibility(View.VISIBLE);
        }
        linear_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (NetflixMovieSeriesDetailFragment.this.popupWindow != null)
                    NetflixMovieSeriesDetailFragment.this.popupWindow.dismiss();

                Log.e(logTag, "onClick: openpopupwithrequest:" + (baseModel instanceof VodModel));
            }
        });

        linear_sorting.setVisibility(View.GONE);
        popupConnectionInfo = hostActivity.connectionInfoModel;


        LinearLayout linear_reportapp = view.findViewById(R.id.linear_report_app);

        // The report entry appears only when LiveClassicFragment.isEmailConfigComplete accepts the
        // remote config.
        if (LiveClassicFragment.isEmailConfigComplete(remoteConfigModel)) {
            linear_reportapp.setVisibility(View.VISIBLE);
        } else {
            linear_reportapp.setVisibility(View.GONE);
        }

        linear_reportapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null)
                    popupWindow.dismiss();

                // Opens the report dialog with the captured connection and a fixed label naming
                // this screen as the source.
                new ReportUtils().showReportIssueDialog(hostActivity, popupConnectionInfo, "openpopupwithrequest movies series detail");
            }
        });
        // the remaining menu entries use the connection captured at this point
        final ConnectionInfoModel menuConnectionInfo = popupConnectionInfo;
        linear_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null)
                    popupWindow.dismiss();

                // Without a connection the home entry only closes the popup and starts nothing.
                if (menuConnectionInfo != null) {
                    Intent intent = new Intent(hostActivity, DashBoardActivity.class);
                    intent.putExtra("connectionInfoModel", menuConnectionInfo);
                    hostActivity.startActivity(intent);

                }
            }
        });

        linear_parental_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null)
                    popupWindow.dismiss();
                // Opens the parental setting screen through SettingsFragmentActivity, passing the
                // request name, a fixed tag value and the captured connection.
                Intent intent = new Intent(hostActivity, SettingsFragmentActivity.class);
                intent.putExtra("req_name", RequestNames.PARENTAL_SETTING);
                intent.putExtra("req_tag", 3);
                intent.putExtra("connectionInfoModel", menuConnectionInfo);
                hostActivity.startActivity(intent);

            }
        });
        linear_showhide_archive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null)
                    popupWindow.dismiss();
                // Flips the show-archive preference each time the entry is chosen; nothing on this
                // screen is redrawn afterwards.
                if (MyApplication.getInstance().getPrefManager().isShowArchive())
                    MyApplication.getInstance().getPrefManager().setShowArchive(false);
                else
                    MyApplication.getInstance().getPrefManager().setShowArchive(true);


            }
        });
        // The settings entry is hidden entirely when preferences mark settings as hidden,
        // independent of the access checks below.
        if (MyApplication.getInstance().getPrefManager().isSettingsHidden()) {
            linear_settings.setVisibility(View.GONE);
        } else {
            linear_settings.setVisibility(View.VISIBLE);
        }
        linear_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (popupWindow != null)
                    popupWindow.dismiss();

                // Three outcomes: open settings at once, ask for the password first, or show the
                // no-permission toast. For the password path the listener opens settings only from
                // onDisable; onEnable does nothing.
                if (UtilMethods.isSettingsAccessible(remoteConfigModel)) {
                    Intent intent = new Intent(hostActivity, SettingListActivity.class);
                    intent.putExtra("connectionInfoModel", menuConnectionInfo);
                    hostActivity.startActivity(intent);
                } else if (UtilMethods.isSettingsPasswordRequired(remoteConfigModel)) {


                    DialogUtils.showPasswordDialog(hostActivity, new DialogCallbacks.OnDialogToggleListener() {
                        @Override
                        public void onEnable(Dialog dialog) {

                        }

                        @Override
                        public void onDisable(Dialog dialog) {
                            Intent intent = new Intent(hostActivity, SettingListActivity.class);
                            intent.putExtra("connectionInfoModel", menuConnectionInfo);
                            hostActivity.startActivity(intent);
                        }
                    });

                } else {
                    Toast.makeText(hostActivity, hostActivity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
            }
        });

        linear_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null)
                    popupWindow.dismiss();
            }
        });
        // Shown directly below the anchor with no offset; with a null anchor the popup is built
        // and wired but never shown.
        if (popupWindow != null && anchorView != null)
            popupWindow.showAsDropDown(anchorView, 0, 0);
    }

    /**
     * Loads the prepared mediaInfo onto the current Cast device, starting at the given position
     * with the given autoplay setting. It returns quietly when there is no session, no remote
     * client or no mediaInfo yet, which is what happens when the session connects before
     * playOnCast has built the media info.
     */
    private void loadRemoteMedia(int position, boolean autoPlay) {
        Log.e(logTag, "loadRemoteMedia: called 1");
        if (castSession == null) {
            return;
        }
        Log.e(logTag, "loadRemoteMedia: called 2");
        final RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            return;
        }
        if (mediaInfo == null) {
            Log.e(logTag, "loadRemoteMedia: mediaInfo is null");
            return;
        }
        Log.e(logTag, "loadRemoteMedia: called 3");
        // One-shot status callback: it unregisters itself on the first status update, so repeated
        // loads do not pile up listeners on the remote client.
        remoteMediaClient.registerCallback(new RemoteMediaClient.Callback() {
            @Override
            public void onStatusUpdated() {
                Log.e(logTag, "loadRemoteMedia: called 4");

                remoteMediaClient.unregisterCallback(this);
            }
        });
        Log.e(logTag, "loadRemoteMedia: called 5");
        remoteMediaClient.load(new MediaLoadRequestData.Builder()
                .setMediaInfo(mediaInfo)
                .setAutoplay(autoPlay)
                .setCurrentTime(position).build());
    }

    /**
     * Skips the extra lookup when the model has no tmdb id; otherwise TmdbHelper fills the preview
     * image and the title text for this item.
     */
    private void loadTmdbDetails(MediaInfoModel mediaInfoModel) {
        if (mediaInfoModel.getTmdb_id() == null) {
            return;
        }
        TmdbHelper tmdbHelper = new TmdbHelper();
        tmdbHelper.fetchTmdbDetails(mediaInfoModel, hostActivity, previewImage, titleText, "");
    }

    /**
     * Copies a MediaInfoModel into the views. media_type must be "movie" or "series"; it decides
     * which buttons show and which stored favourite lookup runs at the end. A null model only
     * hides the progress bar. Text fields show "N/A" when the value is null, empty or contains
     * "null", except the description, which is cleared instead.
     */
    private void bindMediaInfo(String media_type, MediaInfoModel mediaInfoModel) {
        progressBar.setVisibility(View.GONE);
        if (mediaInfoModel != null) {
            // Returns after hiding the progress bar when onCreate captured no host activity, since
            // focus checks, Glide and the repository all use it below.
            if (hostActivity == null)
                return;

            String directedBy = mediaInfoModel.getDirector();
            String releaseDate = mediaInfoModel.getRelease_date();
            String genre = mediaInfoModel.getGenre();
            String cast = mediaInfoModel.getCasts();
            String plot = mediaInfoModel.getPlot();
            String desc = mediaInfoModel.getPlot();
            posterUrl = mediaInfoModel.getPoster_image();
            String backdropImageUrl = mediaInfoModel.getBack_image();
            String rating = String.valueOf(mediaInfoModel.getRating());
            String name = mediaInfoModel.getName();
            youtubeId = mediaInfoModel.getYoutube_id();
            String duration = mediaInfoModel.getDuration();


            // Only a null id hides the trailer controls; an empty string or "null" still shows
            // them, and onClick then answers with the trailer error toast.
            if (youtubeId != null) {
                trailerLayout.setVisibility(View.VISIBLE);
            } else {
                trailerLayout.setVisibility(View.GONE);
            }

            // Movies show the play row; Play with cast appears only while a Cast session is
            // connected and the device is not a TV.
            if (media_type.equals("movie")) {
                seriesButtonsLayout.setVisibility(View.GONE);
                playLayout.setVisibility(View.VISIBLE);
                if (castConnected && !CommonMethods.isTvDevice(hostActivity))
                    playWithCastButton.setVisibility(View.VISIBLE);
                else
                    playWithCastButton.setVisibility(View.GONE);
                plotLayout.setVisibility(View.GONE);
                durationLayout.setVisibility(View.VISIBLE);
                description.setVisibility(View.VISIBLE);

                playLayout.requestFocus();
            } else if (media_type.equals("series")) {
                // When FetchDataActivity.isSeriesM3u accepts the connection the series is played
                // directly like a movie. Otherwise both play and series buttons are hidden and
                // focus goes to the trailer, or to whichever favourite control matches
                // isFavourite.
                if (FetchDataActivity.isSeriesM3u(connectionInfo)) {
                    playLayout.setVisibility(View.VISIBLE);
                    seriesButtonsLayout.setVisibility(View.GONE);
                    playLayout.requestFocus();
                } else {
                    seriesButtonsLayout.setVisibility(View.GONE);
                    playLayout.setVisibility(View.GONE);
                    if (trailerLayout.getVisibility() == View.VISIBLE)
                        trailerLayout.requestFocus();
                    else {
                        if (isFavourite)
                            removeFavouriteLayout.requestFocus();
                        else
                            addFavouriteLayout.requestFocus();
                    }
                }

                plotLayout.setVisibility(View.GONE);
                durationLayout.setVisibility(View.GONE);
                description.setVisibility(View.VISIBLE);
            }

            Log.e(logTag, "setInfo:directedBy--> " + directedBy);
            // The contains check treats any value holding the text "null" as missing, so it shows
            // "N/A" rather than that text.
            if (directedBy == null || directedBy.length() <= 0 || directedBy.contains("null")) {
                directorText.setText("N/A");
            } else {
                directorText.setText(directedBy);
            }

            Log.e(logTag, "setInfo:releaseDate--> " + releaseDate);
            if (releaseDate == null || releaseDate.length() <= 0 || releaseDate.contains("null")) {
                releaseDateText.setText("N/A");
            } else {
                releaseDateText.setText(releaseDate);
            }

            Log.e(logTag, "setInfo:genre--> " + genre);
            if (genre == null || genre.length() <= 0 || genre.contains("null")) {
                genreText.setText("N/A");
            } else {
                genreText.setText(genre);
            }

            Log.e(logTag, "setInfo:cast--> " + directedBy);
            if (cast == null || cast.length() <= 0 || cast.contains("null")) {
                castText.setText("N/A");
            } else {
                castText.setText(cast);
            }


            if (plot == null || plot.length() <= 0 || plot.contains("null")) {
                plotText.setText("N/A");
            } else {
                plotText.setText(plot);
            }

            // The description is left empty rather than "N/A" when the plot is missing.
            if (desc == null || desc.length() <= 0 || desc.contains("null")) {
                description.setText("");
            } else {
                description.setText(desc);
            }

            // Duration is read as seconds: a numeric string is multiplied by 1000 and formatted,
            // so "5400" passes 5,400,000 ms to formatDuration. Text Long.parseLong cannot read,
            // such as "01:30:00", throws, the exception is swallowed and the text is shown as it
            // stands.
            if (duration != null && !duration.equalsIgnoreCase("N/A") && !duration.contains("null")) {
                try {
                    duration = UtilMethods.formatDuration(Long.parseLong(duration) * 1000, true);
                } catch (Exception e) {
                }
            }

            if (duration != null && duration.length() > 0 && !duration.contains("null")) {
                durationText.setText(duration);
            } else {
                durationText.setText("N/A");
            }


            // Halves the value to fit a five-star bar, so a 7.4 becomes 3.7 stars; text that
            // Float.valueOf cannot parse hides the bar instead of showing zero stars.
            if (!rating.equalsIgnoreCase("")) {
                ratingBar.setVisibility(View.VISIBLE);
                //by default 5 stars in max
                try {
                    float mRating = Float.valueOf(rating) / 2;
                    ratingBar.setRating(mRating);
                } catch (Exception e) {
                    ratingBar.setVisibility(View.GONE);
                }
            } else {
                ratingBar.setVisibility(View.GONE);
            }

            UtilMethods.logDebug("name123_", String.valueOf(name));
            // mediaName feeds the Cast title in playOnCast; an empty name falls back to "N/A".
            if (name != null && name.length() > 0) {
                mediaName = name;
            } else {
                mediaName = "N/A";
            }


            // The cover_vod drawable is shown in the poster view while its image loads.
            BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.cover_vod);

            // Glide refuses to start a load for a destroyed activity, so both image loads check
            // isDestroyed first; the backdrop load has no placeholder.
            if (!hostActivity.isDestroyed()) {
                Glide.with(hostActivity)
                        .load(posterUrl)
                        .apply(requestOptions)
                        .into(posterImage);
                // Recorded only when a poster load was actually started.
                lastPosterUrl = posterUrl;
            }

            if (!hostActivity.isDestroyed()) {
                Glide.with(hostActivity)
                        .load(backdropImageUrl)
                        .into(backdropImage);
            }

            // Reads the stored favourite flag for contentId on the current connection in the
            // background, then shows the matching control pair. An empty result sets isFavourite
            // to false; an exception is printed and leaves isFavourite at its previous value.
            if (media_type.equals("movie")) {

                //Load favourite state vod
                new BackgroundTask<Object, Object>() {
                    @Override
                    public Object process(Object... param) {
                        try {
                            // Looks up by the connection uid and the contentId set in loadData, so
                            // loadData must run before this method for the lookup to match the
                            // shown item.
                            List<VodModel> vodModels = PlaylistRepository.
                                    initInstance(hostActivity)
                                    .getVodsByStreamId(connectionInfo.getUid(), contentId);
                            Log.e(logTag, "doInBackground: vodModels.size() ->" + vodModels.size());
                            isFavourite = !vodModels.isEmpty() && vodModels.get(0).isFavourite();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    }

                    @Override
                    public void onResult(@Nullable Object aVoid) {
                        super.onResult(aVoid);
                        if (isFavourite) {
                            ivFavourite.setVisibility(View.VISIBLE);
                            addFavouriteLayout.setVisibility(View.GONE);
                            removeFavouriteLayout.setVisibility(View.VISIBLE);
                        } else {
                            ivFavourite.setVisibility(View.GONE);
                            addFavouriteLayout.setVisibility(View.VISIBLE);
                            removeFavouriteLayout.setVisibility(View.GONE);
                        }
                    }
                }.execute();

            } else if (media_type.equals("series")) {
                //Load favourite state series


                new BackgroundTask<Object, Object>() {
                    @Override
                    public Object process(Object... param) {
                        try {
                            // Same lookup for series, keyed by the series id that loadData placed
                            // in contentId.
                            List<SeriesModel> series = PlaylistRepository.
                                    initInstance(hostActivity)
                                    .getSeriesBySeriesId(connectionInfo.getUid(), contentId);
                            Log.e(logTag, "doInBackground: series.size() ->" + series.size());
                            isFavourite = !series.isEmpty() && series.get(0).isFavourite();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    }

                    @Override
                    public void onResult(@Nullable Object aVoid) {
                        super.onResult(aVoid);
                        if (isFavourite) {
                            ivFavourite.setVisibility(View.VISIBLE);
                            addFavouriteLayout.setVisibility(View.GONE);
                            removeFavouriteLayout.setVisibility(View.VISIBLE);
                        } else {
                            ivFavourite.setVisibility(View.GONE);
                            addFavouriteLayout.setVisibility(View.VISIBLE);
                            removeFavouriteLayout.setVisibility(View.GONE);
                        }
                    }
                }.execute();
            }
        }
    }

    private void onBeforeLoad() {
    }

    /**
     * Fallback when no detail request can be made: builds a MediaInfoModel holding only the name
     * and icon, so the other text fields render as "N/A" and the description stays empty.
     */
    private void loadFromBaseModel(BaseModel baseModel) {
        MediaInfoModel mediaInfoModel = new MediaInfoModel();

        if (baseModel instanceof VodModel) {
            VodModel vodModel = (VodModel) baseModel;
            mediaInfoModel.setName(vodModel.getName());
            mediaInfoModel.setPoster_image(vodModel.getStream_icon());
            bindMediaInfo("movie", mediaInfoModel);
        } else if (baseModel instanceof SeriesModel) {
            SeriesModel seriesModel = (SeriesModel) baseModel;
            mediaInfoModel.setName(seriesModel.getName());
            mediaInfoModel.setPoster_image(seriesModel.getStream_icon());
            bindMediaInfo("series", mediaInfoModel);
        }
    }

    /**
     * Decides how details are obtained. Code-mode connections parse the JSON login data with Gson
     * and use the movie or show block's credentials; ordinary connections need a username and
     * password and query the connection's player_api.php. Without usable credentials it falls back
     * to loadFromBaseModel. Loader results arrive through this fragment's InfoLoadCallback
     * methods.
     */
    private void loadData() {
        // Without a model or connection nothing loads, leaving the views as inflated.
        if (baseModel == null || connectionInfo == null) {
            return;
        }

        onBeforeLoad();

        // Appends /player_api.php to the connection's domain URL; used only by the ordinary,
        // non-code-mode branch.
        String request_url = connectionInfo.getDomain_url() + "/player_api.php";

        if (baseModel instanceof VodModel) {
            // contentId must be set before any load, because bindMediaInfo's favourite lookup
            // reads it.
            contentId = ((VodModel) baseModel).getStream_id();
            containerExtension = ((VodModel) baseModel).getContainer_extension();

            UtilMethods.logDebug("NFMovieSeriesFragurl", String.valueOf(request_url + "_" + contentId));

            // In code mode the server details come from getCodelogindata parsed into
            // ModelServerinfo; its movie block supplies credentials for films.
            if (FetchDataActivity.isCodeMode(connectionInfo)) {
                Log.e(logTag, "bindData: ________1");
                Gson gson = new Gson();
                ModelServerinfo modelServerinfo = gson.fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                Movie movie = modelServerinfo.getServerInfo().getMovie();

                // All three checks must pass: a username, a password and a type equal to "Xtream"
                // ignoring case; anything else shows the minimal details from the model.
                if (!TextUtils.isEmpty(movie.getUsername()) && !TextUtils.isEmpty(movie.getPassowrd()) && movie.getType().equalsIgnoreCase("Xtream")) {
                    Log.e(logTag, "bindData: ________2");
                    requestUrl = FetchDataActivity.getMovieSeriesUrl(true, connectionInfo);

                    new SeriesInfoLoader().loadVodInfo(hostActivity, connectionInfo, this, progressBar, contentId, seriesInfo, baseModel, requestUrl);
                } else {
                    Log.e(logTag, "bindData: ________3");
                    loadFromBaseModel(baseModel);
                }
            } else if (!TextUtils.isEmpty(connectionInfo.getUsername()) && !TextUtils.isEmpty(connectionInfo.getPassword())) {
                requestUrl = request_url;
                new SeriesInfoLoader().loadVodInfo(hostActivity, connectionInfo, this, progressBar, contentId, seriesInfo, baseModel, requestUrl);
            } else {
                loadFromBaseModel(baseModel);
            }
        } else if (baseModel instanceof SeriesModel) {
            // Series use the series id as contentId, which is also the key for the series
            // favourite lookup.
            contentId = ((SeriesModel) baseModel).getSeries_id();
            UtilMethods.logDebug("NFMovieSeriesFragurl", String.valueOf(request_url + "_" + contentId));

            if (FetchDataActivity.isCodeMode(connectionInfo)) {
                Gson gson = new Gson();
                ModelServerinfo modelServerinfo = gson.fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                Show show = modelServerinfo.getServerInfo().getShow();

                // Same rule as for movies, applied to the show block of the parsed server data.
                if (!TextUtils.isEmpty(show.getUsername()) && !TextUtils.isEmpty(show.getPassowrd()) && show.getType().equalsIgnoreCase("Xtream")) {
                    requestUrl = FetchDataActivity.getMovieSeriesUrl(false, connectionInfo);

                    new SeriesInfoLoader().loadSeriesInfo(hostActivity, connectionInfo, this, progressBar, contentId, seriesInfo, baseModel, requestUrl);
                } else {
                    loadFromBaseModel(baseModel);
                }
            } else if (!TextUtils.isEmpty(connectionInfo.getUsername()) && !TextUtils.isEmpty(connectionInfo.getPassword())) {
                requestUrl = request_url;
                new SeriesInfoLoader().loadSeriesInfo(hostActivity, connectionInfo, this, progressBar, contentId, seriesInfo, baseModel, requestUrl);
            } else {
                loadFromBaseModel(baseModel);
            }
        }

    }

    /**
     * Looks up every view and routes clicks of both each button and its surrounding layout to
     * onClick, so either one triggers the same case. It must run before loadData, since the
     * loaders and bindMediaInfo write straight into these fields.
     */
    private void bindViews(View view) {
        titleText = view.findViewById(R.id.tv_name);

        posterImage = view.findViewById(R.id.iv_poster);

        previewImage = view.findViewById(R.id.preview_title);


        ivFavourite = view.findViewById(R.id.iv_favourite);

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
        playLayout = view.findViewById(R.id.llPlay);
        playWithCastButton = view.findViewById(R.id.tv_btn_playwithcast);
        trailerButton = view.findViewById(R.id.tv_btn_trailer);
        seriesButtonsLayout = view.findViewById(R.id.ll_series_btn);

        trailerLayout = view.findViewById(R.id.llTrailer);

        seasonsButton = view.findViewById(R.id.tv_btn_seasons);
        episodesButton = view.findViewById(R.id.tv_btn_episodes);
        addFavouriteText = view.findViewById(R.id.tv_btn_add_favourite);
        addFavouriteLayout = view.findViewById(R.id.cl_btn_add_favourite);

        removeFavouriteLayout = view.findViewById(R.id.cl_btn_remove_favourite);
        removeFavouriteText = view.findViewById(R.id.tv_btn_remove_favourite);
        errorText = view.findViewById(R.id.tv_error);
        description = view.findViewById(R.id.tv_description);
        mainLayout = view.findViewById(R.id.ll_main);
        controlDescLayout = view.findViewById(R.id.clControlDes);
        progressBar = view.findViewById(R.id.pb);
        ratingBar = view.findViewById(R.id.rb);
        backdropImage = view.findViewById(R.id.image_backdrop);
        seasonGrid = view.findViewById(R.id.hgSeason);

        separatorGuideline = view.findViewById(R.id.glSeparator1);
        seasonGrid.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });


        playButton.setOnClickListener(this);
        playLayout.setOnClickListener(this);
        playWithCastButton.setOnClickListener(this);
        trailerButton.setOnClickListener(this);
        trailerLayout.setOnClickListener(this);
        seasonsButton.setOnClickListener(this);
        episodesButton.setOnClickListener(this);
        addFavouriteLayout.setOnClickListener(this);
        addFavouriteText.setOnClickListener(this);

        removeFavouriteText.setOnClickListener(this);
        removeFavouriteLayout.setOnClickListener(this);

        lblDirector = view.findViewById(R.id.txt_lable_director);
        lblReleaseDate = view.findViewById(R.id.txt_lable_rdate);
        lblGenre = view.findViewById(R.id.txt_lable_genre);
        lblDuration = view.findViewById(R.id.txt_lable_duration);
        lblCast = view.findViewById(R.id.txt_lable_cast);
        lblPlot = view.findViewById(R.id.txt_lable_plot);
        // Selecting the labels lets marquee ellipsizing, if the layout sets it, scroll their text;
        // a TextView marquee only runs while selected.
        lblPlot.setSelected(true);
        lblCast.setSelected(true);
        lblDuration.setSelected(true);
        lblGenre.setSelected(true);
        lblReleaseDate.setSelected(true);
        lblDirector.setSelected(true);

        // Cast setup is skipped on TV devices, leaving castContext null so onResume and onPause
        // register nothing. An exception from CastContext.getSharedInstance is printed and also
        // leaves castContext null, which disables the listener registration too.
        if (!CommonMethods.isTvDevice(hostActivity)) {
            try {
                setupCastListener();
                castContext = CastContext.getSharedInstance(hostActivity);
                // Picks up a session already running when the screen opens, so Play with cast can
                // work without a new connection event.
                castSession = castContext.getSessionManager().getCurrentCastSession();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only start, resume, end and the two failure callbacks change state; the starting, ending,
     * resuming and suspended callbacks are left empty.
     */
    private void setupCastListener() {
        sessionListener = new SessionManagerListener<CastSession>() {

            @Override
            public void onSessionEnded(CastSession session, int error) {
                onDisconnected();
            }

            @Override
            public void onSessionResumed(CastSession session, boolean wasSuspended) {
                onConnected(session);
            }

            @Override
            public void onSessionResumeFailed(CastSession session, int error) {
                onDisconnected();
            }

            @Override
            public void onSessionStarted(CastSession session, String sessionId) {
                onConnected(session);
            }

            @Override
            public void onSessionStartFailed(CastSession session, int error) {
                onDisconnected();
            }

            @Override
            public void onSessionStarting(CastSession session) {
            }

            @Override
            public void onSessionEnding(CastSession session) {
            }

            @Override
            public void onSessionResuming(CastSession session, String sessionId) {
            }

            @Override
            public void onSessionSuspended(CastSession session, int reason) {
            }

            // Stores the new session, tries to send any prepared mediaInfo to it, and shows Play
            // with cast only for movies on non-TV devices.
            private void onConnected(CastSession castSession) {
                castConnected = true;
                setCastSession(NetflixMovieSeriesDetailFragment.this, castSession);
                Log.e(logTag, "onApplicationConnected: called");

                // loadRemoteMedia returns early when playOnCast has not yet built mediaInfo, so a
                // fresh connection on this screen usually loads nothing here.
                startRemotePlayback(NetflixMovieSeriesDetailFragment.this, 0, true);

                if (getBaseModel(NetflixMovieSeriesDetailFragment.this) != null
                        && getBaseModel(NetflixMovieSeriesDetailFragment.this) instanceof VodModel
                        && !CommonMethods.isTvDevice(getHostActivity(NetflixMovieSeriesDetailFragment.this))) {
                    getPlayWithCastButton(NetflixMovieSeriesDetailFragment.this).setVisibility(View.VISIBLE);
                } else {
                    getPlayWithCastButton(NetflixMovieSeriesDetailFragment.this).setVisibility(View.GONE);
                }


            }

            // Clears both static flags so the local Play button works again, and hides the cast
            // button.
            private void onDisconnected() {
                castConnected = false;
                Log.e(logTag, "onApplicationDisconnected: called");
                playingOnCast = false;

                if (getPlayWithCastButton(NetflixMovieSeriesDetailFragment.this) != null
                        && getPlayWithCastButton(NetflixMovieSeriesDetailFragment.this).getVisibility() == View.VISIBLE
                        || getPlayWithCastButton(NetflixMovieSeriesDetailFragment.this).getVisibility() == View.INVISIBLE) {
                    getPlayWithCastButton(NetflixMovieSeriesDetailFragment.this).setVisibility(View.GONE);
                }

            }

        };
    }

    /**
     * @param baseModel vodmodel and seriesmodel
     * @param extraParam stored under the param2 argument
     */
    public static NetflixMovieSeriesDetailFragment newInstance(BaseModel baseModel, String extraParam) {
        // Stores the model as a parcelable and the extra string in the argument Bundle, so both
        // survive the fragment being recreated; onCreate reads them back with the same keys.
        NetflixMovieSeriesDetailFragment fragment = new NetflixMovieSeriesDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(BASE_MODEL_KEY, baseModel);
        args.putString(PARAM2_KEY, extraParam);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Dispatches by view id; each button and the layout around it share one case.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_add_favourite:
            case R.id.cl_btn_add_favourite:
                updateFavourite("add", baseModel);
                break;
            case R.id.cl_btn_remove_favourite:
            case R.id.tv_btn_remove_favourite:
                updateFavourite("remove", baseModel);
                break;
            // Resolves the playable item through CommonMethods.playContent using the saved VOD
            // player. The last argument reports whether a Cast session is connected; the callback
            // sends the media URL to playOnCast when the first parameter is a PlayerModel.
            case R.id.tv_btn_playwithcast:
                String playerToBePassed = MyApplication.getInstance().getPrefManager().getVodPlayer();
                CommonMethods.playContent(hostActivity, connectionInfo, baseModel, playerToBePassed, new CommonMethods.PlayCallback() {
                    @Override
                    public void onPlay(Object... params) {
                        if (params != null) {
                            if (params[0] instanceof PlayerModel) {
                                PlayerModel playerModel = (PlayerModel) params[0];
                                playOnCast(playerModel.getMedia_url());
                                Toast.makeText(getHostActivity(NetflixMovieSeriesDetailFragment.this), "Currently playing with Cast", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, (castSession != null && castSession.isConnected()));

                break;
            case R.id.tv_btn_play:
            case R.id.llPlay:

                //play on default player
                if (playingOnCast) {
                    Toast.makeText(hostActivity, "Please stop cast to play here", Toast.LENGTH_SHORT).show();
                    return;
                }

                String defaultPlayer = "";

                // Series use the saved series player; movies and any other model use the saved VOD
                // player.
                if (baseModel instanceof VodModel) {
                    defaultPlayer = MyApplication.getInstance().getPrefManager().getVodPlayer();
                } else if (baseModel instanceof SeriesModel) {
                    defaultPlayer = MyApplication.getInstance().getPrefManager().getSeriesPlayer();
                } else {
                    defaultPlayer = MyApplication.getInstance().getPrefManager().getVodPlayer();
                }

                // Plays locally with no callback, passing false for the Cast flag.
                CommonMethods.playContent(hostActivity, connectionInfo, baseModel, defaultPlayer, null, false);

                break;
            case R.id.tv_btn_trailer:
            case R.id.llTrailer:
                // Empty, null or the text "null" all count as no trailer and produce the trailer
                // error toast.
                if (youtubeId == null || youtubeId.equalsIgnoreCase("") || youtubeId.equalsIgnoreCase("null")) {
                    Toast.makeText(hostActivity, "" + hostActivity.getResources().getString(R.string.str_trailer_error), Toast.LENGTH_SHORT).show();
                    return;
                }

                String youTubePackage = null;
                // Uses the first package from AppConstants.YOUTUBE_PACKAGES that is installed, in
                // list order; when none is installed no intent is sent and a toast is shown.
                for (String packageName : AppConstants.YOUTUBE_PACKAGES) {
                    if (UtilMethods.isAppInstalled(requireContext(), packageName)) {
                        youTubePackage = packageName;
                        break;
                    }
                }

                if (youTubePackage != null) {
                    Intent youTube = new Intent(Intent.ACTION_VIEW);
                    youTube.setPackage(youTubePackage);
                    youTube.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    youTube.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Builds a YouTube watch address from the id and targets the chosen package,
                    // so the intent opens in that app.
                    youTube.setData(Uri.parse("https://www.youtube.com/watch?v=" + youtubeId));
                    try {
                        startActivity(youTube);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(hostActivity, "Please install youtube from Store", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(hostActivity, "Please install youtube from Store", Toast.LENGTH_SHORT).show();
                }

                break;
            // Series info is handed over through the MyApplication singleton instead of the
            // intent; seriesInfo is null until onSeriesInfo has run, so the next screen gets null
            // if the button is pressed earlier.
            case R.id.tv_btn_episodes:
                Intent episodesIntent = new Intent(hostActivity, MovieSeriesActivity.class);
                episodesIntent.putExtra("media_type", "episodes");
                episodesIntent.putExtra("connectionInfoModel", connectionInfo);
                MyApplication.getInstance().setSeriesInfoModel(seriesInfo);
                episodesIntent.putExtra("poster_image", posterUrl);
                startActivity(episodesIntent);

                break;
            // Same hand-over as for episodes, opening the season list screen with the connection
            // in the intent.
            case R.id.tv_btn_seasons:
                Intent intent = new Intent(hostActivity, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "seasons");
                MyApplication.getInstance().setSeriesInfoModel(seriesInfo);
                hostActivity.startActivity(intent);

                break;
            default:
                break;
        }
    }

    /**
     * Casts getActivity to NetflixMovieSeriesDetailActivity, so this fragment can only be hosted
     * by that activity; the connection comes from the activity and the model from the arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hostActivity = (NetflixMovieSeriesDetailActivity) getActivity();

        connectionInfo = hostActivity.connectionInfoModel;

        if (getArguments() != null) {
            baseModel = getArguments().getParcelable(BASE_MODEL_KEY);
            extraParam = getArguments().getString(PARAM2_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_movie_series_detail_netflix, container, false);
        // Views are bound before loadData because the loader callbacks and bindMediaInfo write to
        // them.
        bindViews(view);
        loadData();

        return view;
    }

    @Override
    public void onResume() {
        // Registered only while resumed and removed in onPause, so session events never reach a
        // paused fragment.
        if (castContext != null && sessionListener != null) {
            castContext.getSessionManager().addSessionManagerListener(sessionListener, CastSession.class);
        }

        super.onResume();
    }

    @Override
    public void onPause() {
        if (castContext != null && sessionListener != null) {
            castContext.getSessionManager().removeSessionManagerListener(sessionListener, CastSession.class);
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
     * Observers are tied to getViewLifecycleOwner, which exists only once the view is created, so
     * the view model is wired here rather than in onCreate.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeViewModel();
        Analytics2.getInstance().logEvent("FRAGMENT ", "NetflixMovieSeriesDetail");
    }

    /**
     * Called by the host with key events; only ACTION_DOWN of D-pad up and down is handled, and
     * the returned boolean says whether focus moved. Every other key returns false so the host can
     * handle it.
     */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        Log.e(logTag, "onKeyDown: called.........." + "keyCode->" + keyCode);
        int action = event.getAction();
        if (action == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    return moveFocusUp();
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    return moveFocusDown();
            }
        }
        return false;
    }

    /**
     * Both methods create a TmdbHelper just to hide or show the control description panel.
     */
    public final void hideControls() {
        TmdbHelper tmdbHelper = new TmdbHelper();
        tmdbHelper.hide(controlDescLayout);
    }

    public final void showControls() {
        TmdbHelper tmdbHelper = new TmdbHelper();
        tmdbHelper.show(controlDescLayout);
    }


    /**
     * From a favourite control focus goes to the trailer; from outside the grid with
     * selectedSeasonIndex 0 the controls are shown and the grid focused; from the grid it goes to
     * whichever favourite control is visible. Every other case returns false.
     */
    public final boolean moveFocusUp() {
        Log.e("NFMovieSeriesFrag", "onKeyUp itemCounter: " + selectedSeasonIndex + " season has focus :" + seasonGrid.hasFocus());

        if (addFavouriteLayout.hasFocus() || removeFavouriteLayout.hasFocus()) {
            // Reset so a later up press does not jump back into the season grid.
            selectedSeasonIndex = -1;
            return trailerLayout.requestFocus();
        } else {

            if (selectedSeasonIndex == 0 && !seasonGrid.hasFocus()) {
                showControls();
                return seasonGrid.requestFocus();
            } else if (seasonGrid.hasFocus()) {
                selectedSeasonIndex = -1;
                if (addFavouriteLayout.getVisibility() == View.VISIBLE) {
                    return addFavouriteLayout.requestFocus();
                } else if (removeFavouriteLayout.getVisibility() == View.VISIBLE) {
                    return removeFavouriteLayout.requestFocus();
                }
            }
            return false;
        }
    }

    /**
     * From a favourite control focus moves down into the season grid; with the grid focused the
     * controls are hidden and false is returned so the grid moves its own selection.
     */
    public final boolean moveFocusDown() {


        if (addFavouriteLayout.hasFocus() || removeFavouriteLayout.hasFocus()) {
            selectedSeasonIndex = -1;
            return seasonGrid.requestFocus();
        } else {
            if (seasonGrid.hasFocus()) {
                hideControls();
            }
            return false;
        }
    }

    //hides the control description panel before a season is picked
    public static void prepareSeasonSelection(NetflixMovieSeriesDetailFragment fragment){
        fragment.hideControls();
    }


    /**
     * Shows the season grid for a non-empty list and hides it otherwise. The list is sorted and
     * pruned in place, the adapter is created once and later calls only pass new data, and each
     * call then regroups the episodes and posts them to the view model.
     */
    public final void setupSeasonRecycler(final List<BaseModel> baseModels, SeriesInfoModel seriesInfoModel) {
        if (baseModels != null && baseModels.size() > 0
        ) {
            Log.e(logTag, "setRecycler: baseSeasonList is not empty:" + baseModels.size());
            sortBaseModels(baseModels);
            removeEmptySeasons(baseModels, seriesInfoModel);
            seasonGrid.setVisibility(View.VISIBLE);

            if (seasonAdapter != null) {
                seasonAdapter.setData(baseModels);
            } else {
                seasonAdapter = new SeasonListAdapter(hostActivity, baseModels, false, new SeasonListAdapter.OnSeasonClickListener() {

                    @Override
                    public void onItemClick(SeasonListAdapter.SeasonHolder holder, int position, View view) {

                        NetflixMovieSeriesDetailFragment.prepareSeasonSelection(NetflixMovieSeriesDetailFragment.this);
                        // The position reaches the view model 600 ms after the controls start
                        // hiding, so the panel change comes first.
                        new Handler().postDelayed(() -> onSeasonPicked(position), 600);
                    }

                    @Override
                    public void onItemFocus(SeasonListAdapter.SeasonHolder holder, int position) {
                    }


                    public final void onSeasonPicked(int position) {
                        viewModel.setHomePosition(position);

                    }
                }, seriesInfoModel);

                // TV devices keep the leanback grid with looping turned off; other devices switch
                // it to a two-column GridLayoutManager.
                if (CommonMethods.isTvDevice(hostActivity)) {
                    seasonGrid.setLoop(false);

                } else {
                    int span = 2;
                    seasonGrid.setLayoutManager(new GridLayoutManager(hostActivity, span));
                }
                seasonGrid.setAdapter(seasonAdapter);
                // Only set when the adapter is first created, so the first season starts selected.
                seasonGrid.setSelectedPosition(0);

            }
            seasonGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);
                }
            });

            // Runs on every non-empty call, reposting the episode groups even when only the
            // adapter data changed.
            groupEpisodesBySeason(seriesInfoModel);
        } else {
            Log.e(logTag, "setRecycler: baseSeasonList is   empty:");
            seasonGrid.setVisibility(View.GONE);
        }

    }

    /**
     * Deduplicates through a HashSet, which uses the models' equals and hashCode and loses order,
     * then drops every Seasons entry with no episode whose season string equals its season number,
     * and sorts again. Example: seasons 1, 2 and 3 with episodes only in 1 and 3 leave 1 and 3. A
     * null episode list keeps every season.
     */
    public final void removeEmptySeasons(List<BaseModel> channel_list, BaseModel series_info_model) {
        if (channel_list != null && !channel_list.isEmpty()) {
            HashSet<BaseModel> hashSet = new HashSet<>(channel_list);
            channel_list.clear();
            channel_list.addAll(hashSet);
        }

        if (channel_list != null && !channel_list.isEmpty() && series_info_model != null) {
            // Removals go to a copy so the loop over channel_list keeps stable indexes.
            List<BaseModel> baseModelList = new ArrayList<>(channel_list);
            int pos = 0;
            for (int i = 0; i < channel_list.size(); i++) {
                BaseModel baseModel = channel_list.get(i);
                pos = i;

                if (baseModel instanceof SeriesInfoModel.Seasons) {
                    SeriesInfoModel.Seasons seasonModel = (SeriesInfoModel.Seasons) baseModel;
                    SeriesInfoModel seriesInfo = (SeriesInfoModel) series_info_model;
                    ArrayList<SeriesInfoModel.Episodes> episodesList = seriesInfo.getEpisodesList();

                    if (episodesList != null) {
                        Log.e(logTag, "setcorrectnumber: episodeList:" + episodesList.size());
                        int correctSeasonCount = 0;
                        for (int j = 0; j < episodesList.size(); j++) {
                            String season = episodesList.get(j).getSeason();
                            // Season numbers are compared as strings, so "01" and "1" do not
                            // match.
                            if (season.equals(seasonModel.getSeason_number())) {
                                correctSeasonCount++;
                                Log.e(logTag, "setcorrectnumber: aaaaaaaaaaa:" + j);
                            }
                        }
                        Log.e(logTag, "setcorrectnumber: dsdsdsd:" + correctSeasonCount + " pos:" + pos);
                        if (correctSeasonCount == 0) {
                            baseModelList.remove(baseModel);
                        }
                    } else {
                        Log.e(logTag, "setcorrectnumber: episodeList: is null or empty");
                    }
                }
            }
            channel_list.clear();
            channel_list.addAll(baseModelList);
            sortBaseModels(channel_list);
        }

    }

    /**
     * Builds one EPISODE group per season, named "Season " plus its number, holding the episodes
     * whose season string equals that number in episode list order. It reads the model's own
     * season list, not the pruned and sorted list from setupSeasonRecycler, so a season without
     * episodes gets an empty group. With a null episode list no groups are built and nothing is
     * posted.
     */
    public final void groupEpisodesBySeason(SeriesInfoModel seriesInfoModel) {
        ArrayList<HomeContentGroup> homeContentGroups = new ArrayList<>();
        ArrayList<SeriesInfoModel.Episodes> episodesList = seriesInfoModel.getEpisodesList();
        ArrayList<SeriesInfoModel.Seasons> seasonList = seriesInfoModel.getSeasonList();
        List<SeriesInfoModel.Seasons> finalSeasonList = new ArrayList<>();
        if (seasonList != null) {
            finalSeasonList.addAll(seasonList);
        }

        int seasonCounter = 0;
        for (int i = 0; i < finalSeasonList.size(); i++) { // season
            SeriesInfoModel.Seasons seasonModel = finalSeasonList.get(i);
            Log.e(logTag, "doInBackground:1 seasonModel.getSeason_number()-> " + seasonModel.getSeason_number());
            if (episodesList != null) {
                ArrayList<SeriesInfoModel.Episodes> episodeModels = new ArrayList<>();
                for (int j = 0; j < episodesList.size(); j++) {
                    SeriesInfoModel.Episodes episodeModel = episodesList.get(j);

                    Log.e(logTag, "doInBackground: episodeModel getSeason:" + episodeModel.getSeason() + " episode id:" + episodeModel.getId() + "    Season_number()" + seasonModel.getSeason_number());

                    if (episodeModel.getSeason().equals(seasonModel.getSeason_number())) {
                        episodeModels.add(episodeModel);
                    }
                }
                Log.e(logTag, "doInBackground:2 seasonModel.getSeason_number()-> " + seasonModel.getSeason_number() + " Episode cnt:" + episodeModels.size());
                HomeContentGroup homeContentGroup = new HomeContentGroup(HomeContentType.EPISODE, "Season " + seasonModel.getSeason_number(), episodeModels, 0);

                Log.e(logTag, "doInBackground:2 after seasonModel.getSeason_number()-> " + seasonModel.getSeason_number() + " Episode cnt:" + homeContentGroup.getPayLoad().size());
                homeContentGroups.add(homeContentGroup);

                Log.e(logTag, "inside loop onPostExecute episode:" + "p=> " + seasonCounter + " aaaaaaaaa->" + i);

                for (HomeContentGroup bucket : homeContentGroups) {
                    Log.e(logTag, "inside loop onPostExecute episode: " + bucket.getName() + " Size:" + bucket.getPayLoad().size());
                }


            }
            seasonCounter++;
        }

        // Posts the groups to the shared view model under the "category" tag only when at least
        // one group exists.
        if (!homeContentGroups.isEmpty()) {

            for (HomeContentGroup bucket : homeContentGroups) {
                Log.e(logTag, "onPostExecute episode: " + bucket.getName() + " Size:" + bucket.getPayLoad().size());
            }

            viewModel.postCategoryGroups(homeContentGroups, "category");
        }

    }


    /**
     * Sorts with LiveCategoryFragment.SeasonComparator; an exception thrown by the comparator is
     * printed and ignored.
     */
    public final void sortBaseModels(List<BaseModel> baseModels) {
        if (baseModels != null && !baseModels.isEmpty()) {
            try {
                Collections.sort(baseModels, new LiveCategoryFragment.SeasonComparator());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The view model is scoped to the activity through requireActivity, so the season grid
     * callbacks here and any other fragment of the same activity share one instance.
     */
    public final void observeViewModel() {

        ViewModelFactory factory = ViewModelFactory.getInstance(hostActivity);
        viewModel = new ViewModelProvider(requireActivity(), factory).get(ContentBrowserViewModel.class);

        viewModel.isSearching().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean == true) {
                    isRefreshNeeded(NetflixMovieSeriesDetailFragment.this);
                }
            }
        });


        viewModel.getHomeIndex().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer index) {
                // Keeps selectedSeasonIndex in step with the shared home index, which moveFocusUp
                // reads.
                setSelectedSeasonIndex(NetflixMovieSeriesDetailFragment.this, index);
            }
        });
    }

    @Override
    public void onTextResponse(@Nullable String response) {

    }

    @Override
    public void onStreamResponse(@Nullable InputStream inputStream) {

    }

    /**
     * Shows the main layout and binds the result as a movie, then asks TmdbHelper for extra title
     * details; a result that is not a MediaInfoModel only switches the layout.
     */
    @Override
    public void onMovieInfo(@NonNull Object movieInfoModel) {
        progressBar.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        if (movieInfoModel instanceof MediaInfoModel) {
            MediaInfoModel mediaInfoModel = (MediaInfoModel) movieInfoModel;
            bindMediaInfo("movie", mediaInfoModel);
            loadTmdbDetails(mediaInfoModel);
        }
    }

    /**
     * Hides the content and error text while a request is running.
     */
    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);
    }


    /**
     * Stores the SeriesInfoModel for the seasons and episodes buttons, binds the details as a
     * series, builds the season grid and looks up title art by name. Results of other types only
     * switch the layout.
     */
    @Override
    public void onSeriesInfo(@NonNull Object mediaInfoModel, @NonNull Object seriesInfoModel) {
        progressBar.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);

        if (mediaInfoModel instanceof MediaInfoModel && seriesInfoModel instanceof SeriesInfoModel) {
            SeriesInfoModel seriesInfoModelFinal = (SeriesInfoModel) seriesInfoModel;
            seriesInfo = seriesInfoModelFinal;

            MediaInfoModel mediaInfoModelFinal = (MediaInfoModel) mediaInfoModel;
            bindMediaInfo("series", mediaInfoModelFinal);
            bindSeriesSeasons(seriesInfoModelFinal);
            TmdbHelper tmdbHelper = new TmdbHelper();

            tmdbHelper.loadTitleInfo(mediaInfoModelFinal.getName(), hostActivity, previewImage, titleText, mediaInfoModelFinal.getName());
        }
    }


    /**
     * In the background rewrites a .ts URL to .m3u8 and follows redirects; on the main thread
     * builds Cast media info and queues it on the current session. A redirect failure is printed
     * and the rewritten URL is used as it stands.
     */
    @SuppressLint("StaticFieldLeak")
    public void playOnCast(final String loadedUrl) {
        String beforeUrl = "";
        Log.e(logTag, "playoncast: called url is:" + beforeUrl);
        Log.e(logTag, "playoncast: 1");
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... param) {
                playbackUrl = loadedUrl;
                // Only a ".ts" followed by "?" or the end is replaced: "stream/1.ts?x=1" becomes
                // "stream/1.m3u8?x=1", while "stream/1.tsx" is left unchanged.
                playbackUrl = playbackUrl.replaceFirst("\\.ts(?=\\?|$)", ".m3u8");
                Log.e(logTag, "playoncast: 2 beforeurl" + beforeUrl);
                try {
                    URL url = new URL(playbackUrl);
                    URL resolvedUrl = LiveEPGFragment.resolveRedirects(url);
                    playbackUrl = resolvedUrl.toString();
                    Log.e(logTag, "playoncast onCreate: after url" + playbackUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @SuppressLint("StaticFieldLeak")
            @Override
            public void onResult(Void result) {
                super.onResult(result);
                Log.e(logTag, "playoncast: 3");
                // The MIME type follows the final URL: HLS when it contains ".m3u8", MP4
                // otherwise; the poster is used for both images.
                mediaInfo = UtilMethods.buildMediaInfo(mediaName, "", "", 333, playbackUrl, playbackUrl.contains(".m3u8") ? "application/x-mpegURL" : "video/mp4", posterUrl, posterUrl, null);
                if (mediaInfo != null) {
                    if (getCastSession(NetflixMovieSeriesDetailFragment.this) != null && getCastSession(NetflixMovieSeriesDetailFragment.this).isConnected()) {
                        Log.e(logTag, "playoncast: 4");
                        if (getCastSession(NetflixMovieSeriesDetailFragment.this) != null && !getCastSession(NetflixMovieSeriesDetailFragment.this).isConnected()) {
                            getCastSession(NetflixMovieSeriesDetailFragment.this).isConnecting();
                        }
                        // A single-item queue that autoplays and starts preloading 20 seconds
                        // before it is needed, loaded at index 0 with repeat off.
                        MediaQueueItem[] mediaQueueItems = {new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).setPreloadTime(20.0).build()};
                        // Re-reads the current session from CastContext instead of trusting the
                        // stored field, and stops if it has disconnected in the meantime.
                        CastSession castSession = CastContext.getSharedInstance(getHostActivity(NetflixMovieSeriesDetailFragment.this)).getSessionManager().getCurrentCastSession();
                        if (castSession == null || !castSession.isConnected()) {
                            Log.e(logTag, "playoncast: 5");
                            castConnected = false;
                            Log.w(logTag, "showQueuePopup(): not connected to a cast device");
                            return;
                        }
                        RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
                        remoteMediaClient.queueLoad(mediaQueueItems, 0, MediaStatus.REPEAT_MODE_REPEAT_OFF, null);

                        // Marks playback as remote, which blocks the local Play button until the
                        // session listener reports a disconnect.
                        playingOnCast = true;
                        castConnected = true;
                        getPlayWithCastButton(NetflixMovieSeriesDetailFragment.this).setText("Playing on cast");


                    } else {
                        // No connected session: the flag is cleared and the cast button hidden.
                        castConnected = false;
                        getPlayWithCastButton(NetflixMovieSeriesDetailFragment.this).setVisibility(View.GONE);
                        Log.e(logTag, "playoncast: 6");
                    }
                }
            }
        }.execute();
    }

    /**
     * Static accessors and setters give the anonymous listeners and callbacks access to this
     * instance's fields through the fragment passed in.
     */
    public static NetflixMovieSeriesDetailActivity getHostActivity(NetflixMovieSeriesDetailFragment fragment) {
        return fragment.hostActivity;
    }

    public static BaseModel getBaseModel(NetflixMovieSeriesDetailFragment fragment) {
        return fragment.baseModel;
    }

    public static ImageView getFavouriteIcon(NetflixMovieSeriesDetailFragment fragment) {
        return fragment.ivFavourite;
    }

    public static CastSession getCastSession(NetflixMovieSeriesDetailFragment fragment) {
        return fragment.castSession;
    }

    public static View getAddFavouriteLayout(NetflixMovieSeriesDetailFragment fragment) {
        return fragment.addFavouriteLayout;
    }

    public static View getRemoveFavouriteLayout(NetflixMovieSeriesDetailFragment fragment) {
        return fragment.removeFavouriteLayout;
    }

    public static TextView getPlayWithCastButton(NetflixMovieSeriesDetailFragment fragment) {
        return fragment.playWithCastButton;
    }

    public static void setCastSession(NetflixMovieSeriesDetailFragment fragment, CastSession castSession) {
        fragment.castSession = castSession;
    }

    public static String getConnectionId(NetflixMovieSeriesDetailFragment fragment) {
        return fragment.connectionId;
    }

    public static void setConnectionId(NetflixMovieSeriesDetailFragment fragment, String connectionId) {
        fragment.connectionId = connectionId;
    }

    public static String getStreamType(NetflixMovieSeriesDetailFragment fragment) {
        return fragment.streamType;
    }

    public static void setStreamType(NetflixMovieSeriesDetailFragment fragment, String streamType) {
        fragment.streamType = streamType;
    }

    public static String getVodId(NetflixMovieSeriesDetailFragment fragment) {
        return fragment.vodId;
    }

    public static void setVodId(NetflixMovieSeriesDetailFragment fragment, String vodId) {
        fragment.vodId = vodId;
    }

    public static String getSeriesId(NetflixMovieSeriesDetailFragment fragment) {
        return fragment.seriesId;
    }

    public static void setSeriesId(NetflixMovieSeriesDetailFragment fragment, String seriesId) {
        fragment.seriesId = seriesId;
    }

    public static RemoteConfigModel getRemoteConfig(NetflixMovieSeriesDetailFragment fragment) {
        return fragment.remoteConfig;
    }

    public static ConnectionInfoModel getConnectionInfo(NetflixMovieSeriesDetailFragment fragment) {
        return fragment.connectionInfo;
    }

    public static PopupWindow getPopupWindow(NetflixMovieSeriesDetailFragment fragment) {
        return fragment.popupWindow;
    }

    /**
     * Forwards to loadRemoteMedia, which does nothing without a session, a remote client and
     * prepared media info.
     */
    public static void startRemotePlayback(NetflixMovieSeriesDetailFragment fragment, int position, boolean autoPlay) {
        fragment.loadRemoteMedia(position, autoPlay);
    }

    public static boolean isAddingFavourite(NetflixMovieSeriesDetailFragment fragment) {
        return fragment.addFavouriteFlag;
    }

    public static boolean isMovieFlag(NetflixMovieSeriesDetailFragment fragment) {
        return fragment.isMovie;
    }

    public static boolean isRefreshNeeded(NetflixMovieSeriesDetailFragment fragment) {
        return fragment.refreshNeeded;
    }

    public static boolean isSeriesFavouriteFlag(NetflixMovieSeriesDetailFragment fragment) {
        return fragment.seriesFavouriteFlag;
    }

    /**
     * Called from both request outcomes so the next favourite toggle builds its form from fresh
     * values.
     */
    public static void resetFavouriteState(NetflixMovieSeriesDetailFragment fragment) {
        fragment.resetState();
    }

    public static void setAddFavouriteFlag(NetflixMovieSeriesDetailFragment fragment, boolean addFavourite) {
        fragment.addFavouriteFlag = addFavourite;
    }

    public static void setSeriesFavouriteFlag(NetflixMovieSeriesDetailFragment fragment, boolean seriesFavourite) {
        fragment.seriesFavouriteFlag = seriesFavourite;
    }

    public static void setMovieFlag(NetflixMovieSeriesDetailFragment fragment, boolean isMovie) {
        fragment.isMovie=isMovie;
    }

    public static void setSelectedSeasonIndex(NetflixMovieSeriesDetailFragment fragment, int position) {
        fragment.selectedSeasonIndex = position;
    }

    /**
     * Any load failure shows the error text and hides the main content.
     */
    @Override
    public void onFailure(@Nullable String error, int errorcode, boolean istrywithgetmethod) {
        errorText.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
    }

    /**
     * Copies the Seasons into a BaseModel list so setupSeasonRecycler can sort, prune and bind
     * them; a null season list gives an empty list, which hides the grid. A null model does
     * nothing.
     */
    public final void bindSeriesSeasons(SeriesInfoModel seriesInfoModel) {
        if (seriesInfoModel != null) {
            List<BaseModel> seasons = new ArrayList<>();

            List<SeriesInfoModel.Seasons> seasonTabs = seriesInfoModel.getSeasonList();

            if (seasonTabs != null) {
                for (int i = 0; i < seasonTabs.size(); i++) {
                    seasons.add(seasonTabs.get(i));

                }
            }

            setupSeasonRecycler(seasons, seriesInfoModel);
        }
    }

    /**
     * Callback for the cloud favourite POST. The form is built from the fields updateFavourite
     * set, and both success and error clear them through resetState.
     */
    public ApiCallback requestCallback = new ApiCallback() {
        @Override
        public void onResponse(String response) {

        }

        @Override
        public void onStart() {

        }

        @Override
        public void onStream(@Nullable InputStream iStream) {

        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequestBody() {
            // The form sends the connection's name, URL, username and password with the item.
            // stream_id always carries the "favorite_" prefix, even when vodId is empty for
            // series; series_id gets the prefix only when non-empty. reqtype is "add" or "del"
            // from addFavouriteFlag for movies or seriesFavouriteFlag for series. Example: adding
            // movie 123 sends stream_id favorite_123, an empty series_id and reqtype add.
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            //send post request

            builder
                    .addFormDataPart("fbname", getRemoteConfig(NetflixMovieSeriesDetailFragment.this).getAbout_name())
                    .addFormDataPart("friendlyname", getConnectionInfo(NetflixMovieSeriesDetailFragment.this).getFriendly_name())
                    .addFormDataPart("url", getConnectionInfo(NetflixMovieSeriesDetailFragment.this).getDomain_url())
                    .addFormDataPart("user", getConnectionInfo(NetflixMovieSeriesDetailFragment.this).getUsername())
                    .addFormDataPart("pass", getConnectionInfo(NetflixMovieSeriesDetailFragment.this).getPassword())
                    .addFormDataPart("type", "favorite")
                    .addFormDataPart("fav", "true")
                    .addFormDataPart("history", "false")
                    .addFormDataPart("stream_type", getStreamType(NetflixMovieSeriesDetailFragment.this))
                    .addFormDataPart("connectionId", getConnectionId(NetflixMovieSeriesDetailFragment.this))
                    .addFormDataPart("stream_id", "favorite_" + getVodId(NetflixMovieSeriesDetailFragment.this))
                    .addFormDataPart("series_id", getSeriesId(NetflixMovieSeriesDetailFragment.this).equals("") ? "" : "favorite_" + getSeriesId(NetflixMovieSeriesDetailFragment.this))
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", (isMovieFlag(NetflixMovieSeriesDetailFragment.this) ? isAddingFavourite(NetflixMovieSeriesDetailFragment.this) : isSeriesFavouriteFlag(NetflixMovieSeriesDetailFragment.this)) ? "add" : "del"
                    );


            return builder.build();
        }

        @Override
        public void onError(String err_msg, int err_code) {
            Log.e(logTag, "onError: called");
            resetFavouriteState(NetflixMovieSeriesDetailFragment.this);
        }

        @Override
        public void onSuccess() {
            Log.e(logTag, "onSuccess: called");
            resetFavouriteState(NetflixMovieSeriesDetailFragment.this);
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };
    /**
     * Sends the favourite change as a POST to the cloud URL from remote config, with
     * requestCallback supplying the form body and handling the reply.
     */
    private void fetchCloudRecentFavourites() {
        String url = remoteConfig.getCloud_recent_fav_url();
        ApiRequestTask apiRequestTask = new ApiRequestTask(hostActivity, ApiRequestTask.REQUEST_TYPE_POST, url, null, requestCallback);
        apiRequestTask.execute();

    }
}
