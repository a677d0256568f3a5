/*
 * Shows a preview panel for whichever item the activity-scoped ContentBrowserViewModel marks as
 * current: a title, an info line, a plot, artwork and, after a pause, playback of the item's
 * stream in an ExoPlayer. Each new current item goes through onSelectedItem and
 * setSelectedContent, which clear the panel and post applyPendingItem 100 ms later. That step
 * fills the text and images by item type and, for live channels, schedules playback after 2000 ms
 * and an EPG task after 200 ms. VOD and series items go through SeriesInfoLoader, whose
 * onMovieInfo and onSeriesInfo callbacks fill the info and then schedule playback. Every delayed
 * step runs on a main-looper Handler and cancels its own pending run first, so during fast
 * scrolling only the last selection acts. The lifecycle callbacks cancel the pending UI runnables
 * and pause or release the player.
 */
package com.zalnotec.androidx.videoplayer.fragments.netflix

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView
import androidx.media3.common.util.Util

import com.bigsmoke.main.player.R
import com.bumptech.glide.Glide
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity
import com.zalnotec.androidx.videoplayer.models.BaseModel
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel
import com.zalnotec.androidx.videoplayer.models.MediaInfoModel
import com.zalnotec.androidx.videoplayer.models.MenuModel
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel
import com.zalnotec.androidx.videoplayer.models.SeriesModel
import com.zalnotec.androidx.videoplayer.models.VodModel
import com.zalnotec.androidx.videoplayer.utils.UtilMethods

import java.io.InputStream
import java.util.concurrent.TimeUnit

import org.json.JSONObject

import animations.BaseAnimator
import app.databinding.FragmentChannelPreviewNetflixBinding
import app.callback.emptyIfNull
import app.callback.formatDuration
import app.common.AnimatorFactory
import app.common.DisplayHelper
import viewmodel.ViewModelFactory
import common.PlayerFactory
import common.TmdbHelper
import app.helper.CommonMethods
import app.player.SeriesInfoLoader
import viewmodel.ContentBrowserViewModel

import com.quavetia.networking.ApiRequestTask

import io.reactivex.disposables.Disposable
import androidx.media3.datasource.DataSpec
import callbacks.ApiCallback
import callbacks.InfoLoadCallback

// The preview's names for the views of its binding (fragment_channel_preview_netflix)
internal val FragmentChannelPreviewNetflixBinding.titleText get() = txtTitle
/**
 * Each alias returns the binding's own view unchanged, so the rest of the class can use these
 * names in its place.
 */
internal val FragmentChannelPreviewNetflixBinding.infoText get() = txtTitleWithHeader
internal val FragmentChannelPreviewNetflixBinding.plotText get() = txtDescription
internal val FragmentChannelPreviewNetflixBinding.previewLogo get() = publisherImage
internal val FragmentChannelPreviewNetflixBinding.previewContainer get() = flExoPlayer
internal val FragmentChannelPreviewNetflixBinding.rootLayout get() = channelPreviewerContainer

@SuppressLint("UnsafeOptInUsageError")

class NetflixChannelPreviewFragment : Fragment(), InfoLoadCallback, PlayerView.ControllerVisibilityListener {
    /**
     * Both this and mContext hold the same hosting activity, set in onCreate; the cast there
     * throws if the host is not a DashBoardActivity.
     */
    lateinit var dashBoardActivity: DashBoardActivity
    private var remoteConfig: RemoteConfigModel? = null
    lateinit var mContext: DashBoardActivity
    lateinit var animator: BaseAnimator

    private var cachedDisposable: Disposable? = null
    private var playerView: PlayerView? = null
    var exoPlayer: ExoPlayer? = null
    private var trackParams: DefaultTrackSelector.Parameters? = null

    var mediaSource: MediaSource? = null
    var dataSpecBuilder: DataSpec.Builder? = null
    private var trackSelector: DefaultTrackSelector? = null
    private val startIndex = 1

    lateinit var mBrowserViewModel: ContentBrowserViewModel
    /**
     * The item that the delayed runnables act on: setSelectedContent, schedulePreview and
     * onSeriesInfo write it, and applyPendingItem and runPendingRefresh read it when they fire.
     */
    var selectedItem: Any? = null
    /**
     * Holds the VodModel being shown, or null for "+" items and series; in the shown code it is
     * read only for logging in setInfo.
     */
    private var currentItem: Any? = null
    /**
     * Created in onCreateView; most methods dereference it with !!, so they may run only while the
     * view exists.
     */
    var binding: FragmentChannelPreviewNetflixBinding? = null

    private var pendingDisposable: Disposable? = null
    /**
     * Runs updateRunnable, the 100 ms delay between a selection and filling the panel.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Runs previewRunnable, the 2000 ms delay before a selected item starts playing.
     */
    val previewHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * The runnables call companion functions and pass the fragment explicitly; the same pattern
     * holds for modelRunnable and updateRunnable.
     */
    val previewRunnable = Runnable { runPendingRefresh(this) }

    /**
     * The latest model for the EPG step; modelRunnable reads it 200 ms after showModel stores it.
     */
    private var pendingModel: BaseModel? = null
    val modelHandler = Handler(Looper.getMainLooper())
    val modelRunnable = Runnable { runPendingLoad(this) }

    private var updateRunnable = Runnable { applyPendingItem(this) }

    var rootView: View? = null

    /**
     * The per-minute countdown subscription started by showRemaining. It is disposed on each new
     * selection, on restart and in onDestroyView.
     */
    var disposable: Disposable? = null
    var timerDisposable: Disposable? = null

    /**
     * Assigns connectionInfoModel before any runnable can build a stream URL. setupObservers can
     * use viewLifecycleOwner here because this callback runs after onViewCreated.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        connectionInfoModel = dashBoardActivity.connectionInfo
        Log.e(TAG, "onActivityCreated: ChannelPreviewFragment called")
        // The ViewModel is scoped to the activity, so other fragments of the same activity share
        // the currentItem and homeLoading that drive this panel.
        mBrowserViewModel = requireActivity().run {
            ViewModelProvider(this, ViewModelFactory.getInstance(this)).get(ContentBrowserViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
        setupObservers()
    }

    /**
     * The fields are set before super.onCreate. Setting userVisibleHint to false calls the
     * override below, whose clearPreview returns at once because binding is still null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        dashBoardActivity = requireActivity() as DashBoardActivity
        mContext = dashBoardActivity
        userVisibleHint = false
        remoteConfig = MyApplication.getRemoteConfig()
        animator = AnimatorFactory.getInstance()
        // The animator is registered recursively, so it receives lifecycle events of nested child
        // fragments as well.
        childFragmentManager.registerFragmentLifecycleCallbacks(animator, true)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached here; the fragment manager adds it to the container itself.
        binding = FragmentChannelPreviewNetflixBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Removes the two delayed UI runnables so neither touches the old binding, then releases the
     * player and ends the countdown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mainHandler.removeCallbacks(updateRunnable)
        previewHandler.removeCallbacks(previewRunnable)
        exoPlayer?.release()
        disposable?.dispose()
    }

    /**
     * Playback is paused but the player is kept, so the same instance can resume while the view
     * still exists.
     */
    override fun onPause() {
        super.onPause()
        mainHandler.removeCallbacks(updateRunnable)
        previewHandler.removeCallbacks(previewRunnable)
        exoPlayer?.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * The player is released here; the next runPendingRefresh calls initPlayer, which builds a new
     * one.
     */
    override fun onStop() {
        super.onStop()
        mainHandler.removeCallbacks(updateRunnable)
        previewHandler.removeCallbacks(previewRunnable)
        playerView?.onPause()
        exoPlayer?.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initPlayer dereferences playerView with !!, so the lookup must come first.
        playerView = view.findViewById(R.id.player_view)
        initPlayer()
        updateBannerGuildeLine()

    }

    /**
     * Sets the banner guideline so that the banner's height follows the width-to-height ratio of
     * two integer resources. For example, a 960 dp wide screen with resources 9 and 16 gives
     * 960*9/16 = 540 dp, which is converted to pixels. Multiplying before dividing keeps the
     * truncation to the final step. Without a context the method does nothing.
     */
    private fun updateBannerGuildeLine() {

        val context = context ?: return

        val widthDp = DisplayHelper.getScreenWidthDp(context)
        val actualHeight =
            widthDp * context.resources.getInteger(R.integer.channel_banner_height) / context.resources.getInteger(
                R.integer.channel_banner_width
            )

        val constraintSet = ConstraintSet()
        constraintSet.clone(binding!!.rootLayout)
        constraintSet.setGuidelineBegin(
            R.id.channel_preview_banner_guideline, DisplayHelper.dpToPx(
                context, actualHeight
            )
        )
        constraintSet.applyTo(binding!!.rootLayout)
    }

    /**
     * Leaving the visible state blanks the panel before the superclass records the hint.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (!isVisibleToUser) clearPreview("setUserVisibleHint")
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * The info line joins release_date and genre. For example, "2020" and "Drama" give "2020 |
     * Drama", and an empty genre leaves "2020"; a null or empty plot becomes "". The back image
     * replaces the preview only when it is non-null, with vod_bg as the fallback.
     */
    private fun setInfo(mediaTypeSeries: String, mediaObj: MediaInfoModel) {
        Log.e(TAG, "setInfo: called ")

        val image_url = if (mediaObj != null && mContext != null) mediaObj.back_image else null

        animator.animateChange(
            listOf(binding!!.infoText, binding!!.plotText).zip(listOf(
                mediaObj.release_date + (if (!mediaObj.genre.isNullOrEmpty()) " | " + mediaObj.genre else ""),
                if (!mediaObj.plot.isNullOrEmpty()) mediaObj.plot else ""
            ))
        )

        if (image_url != null) {
            animator.loadImage(binding!!.previewImage, image_url, R.drawable.vod_bg)
        }

        if (currentItem != null) {
            Log.e(TAG, "setInfo: called ${currentItem!!::class.java}")
        }
    }

    /**
     * Blanks all three images and the three texts; tag is used only in the log. Before
     * onCreateView, or whenever binding is null, nothing happens.
     */
    private fun clearPreview(tag: String) {
        if (binding == null) return
        val binding = binding!!
        binding.previewImage?.setImageResource(0)
        binding.previewLogo?.setImageResource(0)
        binding.previewTitle?.setImageResource(0)
        binding.titleText?.text = ""
        binding.infoText?.text = ""
        binding.plotText?.text = ""
        Log.e(TAG, "clear: called ${tag}" )
    }

    /**
     * Attached to each new player by initPlayer with that moment's binding views.
     */
    class PlayerEventListener(var preview_image: ImageView, var playerView: PlayerView, var animator: BaseAnimator, var flExoPlayer: View?) : Player.Listener {

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            Log.e(TAG, "onPlayerStateChanged playWhenReady: $playWhenReady" )
            Log.e(TAG, "onPlayerStateChanged state: ${playbackState == Player.STATE_READY}" )
            // The video is ready to be displayed
            if (playbackState == Player.STATE_READY && playWhenReady) {
                animator.loadImage(preview_image, "", R.drawable.empty)
                flExoPlayer?.visibility = View.VISIBLE
                animator.showUpAll(arrayOf(preview_image), duration = 600)
                animator.hideAll(arrayOf(flExoPlayer), duration = 600)
            }
        }
    }

    /** Update in 100ms */
    private fun setSelectedContent(item: Any?) {
        // Only a playing player is stopped. removeCallbacks before postDelayed lets only the
        // latest selection reach applyPendingItem. For example, three selections 30 ms apart fire
        // only the third, 100 ms after it was made.
        if (exoPlayer?.isPlaying == true) exoPlayer?.stop()
        animator.showUpAll(arrayOf(binding!!.previewContainer), duration = 600)
        clearPreview("updatePreview")
        selectedItem = item
        mainHandler.removeCallbacks(updateRunnable)
        mainHandler.postDelayed(updateRunnable, 100)
    }

    /**
     * Only the preview image is cleared; titles and texts remain, which is what onFailure relies
     * on.
     */
    private fun clearPreviewImage() {
        binding!!.previewImage?.setImageResource(0)
    }

    /**
     * Counts above 1 get the suffix: (1, "Episode") gives "1 Episode", (3, "Episode") gives "3
     * Episode's", and 0 stays "0 Episode".
     */
    private fun formatCount(cont: Int, s: String): String {
        return if (cont > 1) "$cont $s's" else "$cont $s"
    }

    fun initPlayer() {
        animator.showUpAll(arrayOf(binding!!.previewContainer), duration = 600)
        // The previous preview's player is only stopped, so it is released here.
        exoPlayer?.release()
        // Each call builds a fresh player from PlayerFactory bound to playerView, so the listener
        // and audio settings below must be applied again every time.
        exoPlayer = PlayerFactory().createPlayer(mContext, playerView, null)
        exoPlayer?.let { player -> player.addListener(PlayerEventListener(binding!!.previewImage, playerView!!, animator, binding!!.previewContainer)) }
        // Passing true for handleAudioFocus makes ExoPlayer request and give up audio focus on its
        // own.
        exoPlayer?.setAudioAttributes(AudioAttributes.DEFAULT, true)
        // playWhenReady is set and prepare is called before any media item exists, so playback
        // starts as soon as runPendingRefresh sets one.
        exoPlayer?.playWhenReady = true
        playerView!!.setPlayer(exoPlayer)
        playerView!!.hideController()
        exoPlayer?.prepare()
    }

    private fun setupObservers() {
        Log.e(TAG, "setupObservers: called" )
        // Shows a placeholder image until the first selection arrives.
        animator.loadImage(binding!!.previewImage, R.drawable.dummy_img_test, R.drawable.dummy_img_test)
        // Both observers are bound to viewLifecycleOwner, so they stop with the view. Every
        // homeLoading emission resets the panel, whatever its value.
        mBrowserViewModel.currentItem.observe(viewLifecycleOwner) { item ->
            onSelectedItem(this, item)
        }
        mBrowserViewModel.homeLoading.observe(viewLifecycleOwner) { loading: Boolean? ->
            resetPreview(this, loading)
        }
    }

    /**
     * Overwrites selectedItem and restarts the 2000 ms wait, so playback begins only after the
     * selection has stayed unchanged that long.
     */
    private fun schedulePreview(it: Any?) {
        selectedItem = it
        previewHandler.removeCallbacks(previewRunnable)
        previewHandler.postDelayed(previewRunnable, 2000)
    }

    /**
     * Shows the remaining time at once and then refreshes it every minute. The interval ticks on
     * the io scheduler and its results are observed on the main thread for the view update. Any
     * earlier countdown is disposed first, so only one is ever running.
     */
    fun showRemaining(remainingTime: Long) {
        animator.animateChange(listOf(binding!!.infoText).zip(
                listOf("~ ${remainingTime.formatDuration()}".emptyIfNull())))
        disposable?.dispose()
        disposable = io.reactivex.Observable.interval(1L, TimeUnit.MINUTES)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { timeLive ->
                remainingLabel(remainingTime, this, timeLive)
            }
    }

    /**
     * Same pattern as schedulePreview with a 200 ms wait; runPendingLoad uses only the model
     * stored last.
     */
    fun showModel(item: BaseModel) {
        pendingModel = item
        modelHandler.removeCallbacks(modelRunnable)
        modelHandler.postDelayed(modelRunnable, 200)
    }

    /**
     * Other payloads are ignored. selectedItem still holds the VodModel here, so playback is
     * scheduled for that model.
     */
    override fun onMovieInfo(movie: Any) {
        if (movie is MediaInfoModel) {
            setInfo("movie", movie)
            loadTmdbInfo(movie)
            schedulePreview(selectedItem)
        }
    }

    /**
     * The series argument replaces selectedItem, so the pending playback works from it.
     * runPendingRefresh plays it only if it is a SeriesInfoModel with episodes.
     */
    override fun onSeriesInfo(details: Any, series: Any) {
        if (details is MediaInfoModel) {
            selectedItem = series
            setInfo("series", details)
            schedulePreview(selectedItem)
            val mediaObj = details
            TmdbHelper().loadTitleInfo(mediaObj.name, mContext, binding!!.previewTitle, null, mediaObj.name)
        }
    }

    override fun onVisibilityChanged(visibility: Int) {

    }

    override fun showLoading() { }

    override fun onStreamResponse(inputStream: InputStream?) { }

    /**
     * Only the image is cleared on failure; any text already shown stays.
     */
    override fun onFailure(s: String?, errorCode: Int, isTryAgain: Boolean) {
        clearPreviewImage()
    }

    override fun onTextResponse(text: String?) { }

    /**
     * Request service to fetch TMDB data and update UI
     * */
    fun loadTmdbInfo(tmdbJson: MediaInfoModel) {
        // Nothing is requested when tmdb_id is null. The request asks for images and release dates
        // in the same response.
        val tmdb_id = tmdbJson.tmdb_id
        if (tmdb_id != null) {
            val apiUrl = "https://api.themoviedb.org/3/movie/${tmdb_id}" +
                    "?api_key=YOUR_TMDB_API_KEY&append_to_response=images,release_dates"

            // posterUrl carries the result from onResponse to onSuccess. If onSuccess runs while
            // it is still empty, previewTitle is cleared.
            ApiRequestTask(mContext, ApiRequestTask.REQUEST_TYPE_GET, apiUrl, null, object : ApiCallback {
                var posterUrl: String = ""

                override fun onResponse(responseString: String?) {
                    if (!responseString.isNullOrEmpty() && responseString.isNotEmpty()) {
                        // The JSONObject constructor throws a JSONException on malformed text.
                        val jsonObject = JSONObject(responseString)
                        jsonObject.has("vote_average")

                        // getJSONArray throws a JSONException when "logos" is absent or not an
                        // array.
                        if (jsonObject.has("images")) {
                            val imagesJsonObject = jsonObject.getJSONObject("images")
                            if (imagesJsonObject.getJSONArray("logos") != null) {
                                val posterArray = imagesJsonObject.getJSONArray("logos")
                                if (posterArray.length()>0){
                                    // Takes the first logo whose iso_639_1 is "en" and that has a
                                    // file_path. The URL is the fixed image prefix plus that path,
                                    // for example file_path "/x.png" appended to it; other
                                    // languages never match.
                                    for (i in 0 until posterArray.length()) {
                                        val poster = posterArray.getJSONObject(i)
                                        if (poster.has("iso_639_1")){
                                            val lang = poster.getString("iso_639_1")
                                            UtilMethods.log(TAG, "getTMDBInfo:  " + lang)
                                            if (lang == "en" && poster.has("file_path")) {
                                                posterUrl = ("https://image.tmdb.org/t/p/original" + poster.getString("file_path"))
                                                break
                                            }
                                        }
                                    }
                                }else
                                    UtilMethods.log(TAG, "getTMDBInfo array length..: " + posterArray.length())
                            }
                        }

                    }
                }

                override fun onStart() { }

                override fun onError(error: String?, errorcode: Int) { }

                override fun onStream(inputStream: InputStream?) { }

                // Loads the logo into previewTitle or clears it, so a title image from an earlier
                // item does not remain.
                override fun onSuccess() {
                    if (!posterUrl.isNullOrEmpty()) {
                        Glide.with(mContext).load(posterUrl).into(binding!!.previewTitle)
                    } else {
                        with(Glide.with(mContext)) {
                            clear(binding!!.previewTitle)
                        }
                    }
                }

                override fun getHeaders(): HashMap<String, String>? = null

                override fun getRequestBody(): okhttp3.RequestBody? = null
            }).execute2()
        }

    }

    /**
     * The helpers receive the fragment explicitly, because the runnables and observers that call
     * them are built from companion functions.
     */
    companion object {

        const val NO_SCHEDULE_MESSAGE = "No schedule data available."
        const val TAG: String = "NFChannelPreviewFrag"
        var previewEnabled = true

        /**
         * If no model is stored, nothing happens; otherwise a ChannelEpgTask runs for the stored
         * model.
         */
        private fun runPendingLoad(fragment: NetflixChannelPreviewFragment) {
            val model = fragment.pendingModel
            if (model != null) {
                ChannelEpgTask(model, fragment).execute2()
            }
        }

        /**
         * Resolves a stream URL for the selected item and plays it in a freshly created player.
         * Item types without a matching branch, such as SeriesModel, LiveChannelModel or
         * MenuModel, leave url empty and return before the player is touched.
         */
        private fun runPendingRefresh(fragment: NetflixChannelPreviewFragment){
            if (fragment.selectedItem == null) return

            var url = ""
            if(fragment.selectedItem is LiveChannelWithEpgModel){
                val liveChannelModel = (fragment.selectedItem as LiveChannelWithEpgModel)
                // A stream_id that starts with "http" is played as it is. Otherwise a "live" URL
                // is built with "ts" and the channel's linkTS and linkM3u8; the !! throws if the
                // builder returns null.
                if (liveChannelModel.liveTVModel.stream_id != null) {
                    val stream_id = liveChannelModel.liveTVModel.stream_id
                    url = (if (stream_id != null && stream_id.startsWith("http")) liveChannelModel.liveTVModel.stream_id else {
                        CommonMethods.buildStreamUrl(fragment.mContext, fragment.connectionInfoModel, "live", liveChannelModel.liveTVModel?.stream_id, "ts", liveChannelModel.liveTVModel?.linkTS, liveChannelModel.liveTVModel?.linkM3u8)
                    })!!
                }
            }else if(fragment.selectedItem is SeriesInfoModel){
                val liveChannelModel = (fragment.selectedItem as SeriesInfoModel)
                // The first episode decides the URL. If its series_id starts with "http", that
                // string is used; otherwise a "series" URL is built from the episode's id and
                // container_extension.
                if (liveChannelModel.episodesList != null && liveChannelModel.episodesList.isNotEmpty()){
                    val data = (liveChannelModel.episodesList[0] as SeriesInfoModel.Episodes).series_id!!
                    url = if (data.startsWith("http")) data.toString() else CommonMethods.buildStreamUrl(fragment.mContext, fragment.connectionInfoModel, "series", (liveChannelModel.episodesList[0] as SeriesInfoModel.Episodes).id, (liveChannelModel.episodesList[0] as SeriesInfoModel.Episodes).container_extension, "", "")!!
                }

            }else if(fragment.selectedItem is VodModel){
                val liveChannelModel = (fragment.selectedItem as VodModel)
                if (liveChannelModel.stream_id != null && liveChannelModel.stream_id.isNotEmpty()){
                    // Same rule for films: an "http" stream_id is used directly, otherwise a
                    // "movie" URL is built with its container_extension.
                    url = if (liveChannelModel.stream_id.startsWith("http")) liveChannelModel.stream_id else CommonMethods.buildStreamUrl(fragment.mContext, fragment.connectionInfoModel, "movie", liveChannelModel.stream_id, liveChannelModel.container_extension, "", "")
                }
            }

            if (url.isNullOrEmpty())
                return

            // initPlayer releases the previous player and builds a new one before the item is set.
            fragment.initPlayer()
            fragment.exoPlayer!!.playWhenReady = true
            val attempted = Uri.parse(url)
            // The content type is inferred from the URI, for example a ".m3u8" path gives HLS. For
            // progressive types the adaptive MIME lookup returns null, which leaves the MIME type
            // unset.
            val resolved = Util.inferContentType(attempted)
            val mimeType = Util.getAdaptiveMimeTypeForContentType(resolved)
            val mediaItem = MediaItem.Builder()
                .setUri(attempted)
                .setMediaMetadata(MediaMetadata.Builder().setTitle("tesss").build())
                .setMimeType(mimeType)
                .build()
            val player = fragment.exoPlayer!!
            // true resets the position to the start of the new item.
            player.setMediaItem(mediaItem, true)
            player.prepare()
            if(fragment.selectedItem !is LiveChannelWithEpgModel)
                // Non-live items jump to a random point from 300000 to 900000 ms, both ends
                // included, which is 5 to 15 minutes in.
                fragment.exoPlayer?.seekTo((300000..900000).random().toLong())
            fragment.playerView!!.hideController()

        }

        /**
         * Stops a playing player, clears playWhenReady and blanks the panel, whatever the loading
         * value. The pending runnables stay scheduled.
         */
        private fun resetPreview(fragment: NetflixChannelPreviewFragment, loading: Boolean?) {
            if (fragment.exoPlayer?.isPlaying == true) fragment.exoPlayer?.stop()
            if(fragment.exoPlayer != null)
                fragment.exoPlayer?.playWhenReady = false
            fragment.animator.showUpAll(arrayOf(fragment.binding!!.previewContainer), duration = 600)
            fragment.clearPreview("")
        }

        /**
         * Returns if nothing is selected. The current preview image is hidden over 400 ms before
         * the per-type branch chooses what to show.
         */
        private fun applyPendingItem(fragment: NetflixChannelPreviewFragment) {
            val binding = fragment.binding!!
            val item = fragment.selectedItem ?: return
            fragment.animator.hideAll(arrayOf(binding.previewImage), 400)
            Log.e(TAG, "hello..........: ")
            if(item is LiveChannelWithEpgModel ){
                // Items named "+" get no preview and only reset currentItem. A real channel's
                // stream_icon feeds both previewImage and previewTitle, and playback and the EPG
                // step are then scheduled.
                if(item.liveTVModel.name != "+"){
                    val streamIcon = item.liveTVModel.stream_icon

                    with(fragment.animator) { animateChange(listOf(binding.titleText).zip(listOf(item.liveTVModel.name))) }
                    Log.e(TAG, "setupObservers: called  preview_image url=${streamIcon}" )
                    fragment.animator.loadImage(binding.previewImage, streamIcon, R.drawable.ic_smart_tv_new_logo)
                    fragment.animator.loadImage(binding.previewTitle, streamIcon, R.drawable.ic_smart_tv_new_logo)
                    fragment.schedulePreview(item)
                    fragment.showModel(item)
                }else fragment.currentItem = null
            }else if(item is LiveChannelModel){
                if(item.name != "+"){
                    val streamIcon = item.stream_icon
                    with(fragment.animator) { animateChange(listOf(binding.titleText).zip(listOf(item.name))) }
                    Log.e(TAG, "setupObservers: called  preview_image url=${streamIcon}" )
                    fragment.animator.loadImage(binding.previewImage, streamIcon, R.drawable.ic_smart_tv_new_logo)
                    fragment.animator.loadImage(binding.previewTitle, streamIcon, R.drawable.ic_smart_tv_new_logo)
                    fragment.schedulePreview(item)
                    fragment.showModel(item)
                }else fragment.currentItem = null
            }else if(item is VodModel) {
                if(item.name != "+"){
                    fragment.currentItem = item
                    with(fragment.animator)  {
                        animateChange(listOf(binding.titleText).zip(listOf(item.name)))
                    }
                    // true selects the movie URL. Info arrives later through onMovieInfo or
                    // onFailure, which is also where playback gets scheduled.
                    val url = FetchDataActivity.getMovieSeriesUrl(true, fragment.connectionInfoModel)
                    SeriesInfoLoader().loadVodInfo(
                        fragment.mContext,
                        fragment.connectionInfoModel,
                        fragment,
                        null,
                        item.stream_id,
                        SeriesInfoModel(),
                        item,
                        url
                    )
                }else fragment.currentItem = null
            }else if(item is SeriesModel){
                // currentItem is reset for series; the false flag selects the series URL, and the
                // result arrives through onSeriesInfo.
                fragment.currentItem = null
                if(item.name != "+") {
                    with(fragment.animator) {
                        animateChange(listOf(binding.titleText).zip(listOf(item.name)))
                    }
                    val url = FetchDataActivity.getMovieSeriesUrl(false, fragment.connectionInfoModel)
                    SeriesInfoLoader().loadSeriesInfo(
                        fragment.mContext,
                        fragment.connectionInfoModel,
                        fragment,
                        null,
                        item.series_id,
                        SeriesInfoModel(),
                        item,
                        url
                    )
                }
            }
            else if(item is MenuModel){

                Log.e(TAG, "setupObservers: called  MenuModel item= .......1" )
                // Each listed menuConstant loads a fixed preview drawable. Values not listed load
                // nothing, so the image hidden above stays hidden.
                when (item.menuConstant) {
                    2 -> {
                        Log.e(TAG, "setupObservers: called  MenuModel item= .......DASHBOARD_MENU_LIVETV" )
                        fragment.animator.loadImage(binding.previewImage, "", R.drawable.l19_preview_live_tv)
                    }
                    4 -> {
                        Log.e(TAG, "setupObservers: called  MenuModel item= .......DASHBOARD_MENU_VOD" )
                        fragment.animator.loadImage(binding.previewImage, "", R.drawable.l19_preview_vod)
                    }
                    5 -> fragment.animator.loadImage(binding.previewImage, "", R.drawable.l19_preview_series)
                    3 -> fragment.animator.loadImage(binding.previewImage, "", R.drawable.l19_preview_epg)
                    11 -> fragment.animator.loadImage(binding.previewImage, "", R.drawable.l19_preview_catchup)
                    7 -> fragment.animator.loadImage(binding.previewImage, "", R.drawable.l19_preview_vpn)
                    10 -> fragment.animator.loadImage(binding.previewImage, "", R.drawable.l19_preview_settings)
                    1 -> fragment.animator.loadImage(binding.previewImage, "", R.drawable.l19_preview_search)
                    9 -> fragment.animator.loadImage(binding.previewImage, "", R.drawable.l19_preview_fav)
                    8 -> fragment.animator.loadImage(binding.previewImage, "", R.drawable.l19_preview_recent)
                    13 -> fragment.animator.loadImage(binding.previewImage, "", R.drawable.l19_preview_multiscreen)
                    12 -> fragment.animator.loadImage(binding.previewImage, "", R.drawable.l19_preview_recording)
                }

            }else  {
                // Any other item type gets the default background.
                fragment.animator.loadImage(binding.previewImage, "", R.drawable.ic_default_movie_bg_new)
            }

        }
        private fun onSelectedItem(fragment: NetflixChannelPreviewFragment, item: Any) {
            Log.e(TAG, "setupObservers:selectedItem-> ${item.javaClass} ")
            // The old item's countdown stops before the new selection, so it cannot overwrite the
            // new info line.
            fragment.disposable?.dispose()

            fragment.setSelectedContent(item)
        }

        /**
         * live is the interval's tick count, 0 after the first minute, and remainingTime is
         * treated as milliseconds. Tick 0 subtracts 60000 and tick n subtracts (n+1)*60000. For
         * example, 3600000 becomes 3540000 after one minute and 3480000 after two.
         */
        private fun remainingLabel(remainingTime: Long, fragment: NetflixChannelPreviewFragment, live: Long?) {
            val minutesLive = live ?: 1L
            val updatedDuration = remainingTime - (if (minutesLive != 0.toLong()) (live!! + 1L) * 60000 else 1L * 60000)
            val text = "~ ${updatedDuration.formatDuration()}"
            with(fragment.animator) { animateChange(listOf(fragment.binding!!.infoText).zip(listOf(text.emptyIfNull()))) }
        }

    }

    /**
     * Assigned in onActivityCreated; every URL builder and loader above reads it, and reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var connectionInfoModel: ConnectionInfoModel

}
