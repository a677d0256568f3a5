/*
 * Shows a preview panel for the item selected in an activity-scoped ContentBrowserViewModel. It
 * first shows a still image and text labels, then plays the item in an ExoPlayer that replaces the
 * image once playback is ready. Each new selection goes through showPreview, which stops playback,
 * clears the panel and posts updatePreview after 100 ms. updatePreview fills the panel and either
 * posts startPlayback 2 s later (live channels) or first requests movie or series details, whose
 * InfoLoadCallback replies add text and then post playback; menu entries and other types only get
 * a fixed image. Both delays remove the pending runnable before posting, so only the last of
 * several quick selections is previewed, and connectionInfoModel must be set in onActivityCreated
 * before any stream URL is built. When the grandparent fragment is a PreviewFragmentL21, the panel
 * runs in a reduced menu mode that shows a QR announcement poster and skips most text.
 */
package com.zalnotec.androidx.videoplayer.fragments.l19

import android.graphics.Typeface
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
import animations.BaseAnimator
import com.bigsmoke.main.player.R
import com.bumptech.glide.Glide
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity
import com.zalnotec.androidx.videoplayer.fragments.l21.PreviewFragmentL21
import com.zalnotec.androidx.videoplayer.models.AppAnnouncementModel
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel
import com.zalnotec.androidx.videoplayer.models.MediaInfoModel
import com.zalnotec.androidx.videoplayer.models.MenuModel
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel
import com.zalnotec.androidx.videoplayer.models.SeriesModel
import com.zalnotec.androidx.videoplayer.models.VodModel
import app.common.AnimatorFactory
import app.common.DisplayHelper
import common.PlayerFactory
import viewmodel.ViewModelFactory
import app.databinding.ChannelPreviewBinding
import app.helper.CommonMethods
import callbacks.InfoLoadCallback
import android.annotation.SuppressLint
import app.player.SeriesInfoLoader
import app.player.PlayerUtils
import io.reactivex.disposables.Disposable
import viewmodel.ContentBrowserViewModel
import java.io.InputStream

// The preview's names for the views of ChannelPreviewBinding (fragment_channel_preview_l19)
private val ChannelPreviewBinding.exoPlayerFrame get() = flExoPlayer
private val ChannelPreviewBinding.tvQrTitle get() = txtAnnouncementTitle
private val ChannelPreviewBinding.tvQrDescription get() = txtAnnouncementDescription1
private val ChannelPreviewBinding.ivQrCode get() = ivAnnouncementQR
private val ChannelPreviewBinding.publisherTitleImage get() = ivPublisherTitleImage
private val ChannelPreviewBinding.previewChannelNameAlt get() = previewChannelName1
private val ChannelPreviewBinding.previewChannelCityAlt get() = previewChannelCity1
private val ChannelPreviewBinding.previewEventDescriptionAlt get() = previewEventDescription1
private val ChannelPreviewBinding.remainingHours get() = txtRemainingHours
private val ChannelPreviewBinding.startingEvent get() = txtStartinEvent
private val ChannelPreviewBinding.releaseYear get() = txtReleaseYear
private val ChannelPreviewBinding.description get() = txtDescription

/**
 * Lifecycle: onCreate caches the host DashBoardActivity, onViewCreated builds the first player,
 * and onActivityCreated connects the ViewModel observer. onPause, onStop and onDestroyView cancel
 * pending runnables and pause or release the player. The fragment is also the InfoLoadCallback
 * that receives SeriesInfoLoader replies.
 */
@SuppressLint("UnsafeOptInUsageError")
class ChannelPreviewFragment : Fragment(), InfoLoadCallback, PlayerView.ControllerVisibilityListener {

    var disposable: Disposable? = null
    /**
     * Found in onViewCreated; setupPlayer and startPlayback dereference it with !!, so neither may
     * run before the view exists.
     */
    private var playerView: PlayerView? = null
    /**
     * Taken from the same PlayerFactory that built the current player and replaced on each
     * setupPlayer call.
     */
    private var trackSelector: DefaultTrackSelector? = null
    /**
     * Rebuilt by every setupPlayer call and released in onStop and onDestroyView; it is null until
     * the first onViewCreated.
     */
    private var player: ExoPlayer? = null

    private var emptyView: View? = null
    private val initialMode = 1
    private var mediaSource: MediaSource? = null
    /**
     * Set in onCreateView; clearPreview checks it for null, while requireBinding throws if it is
     * still null.
     */
    private var binding: ChannelPreviewBinding? = null
    /**
     * Obtained from AnimatorFactory in onCreate and registered for child fragment lifecycle
     * callbacks; every image load and fade in this class goes through it.
     */
    private lateinit var animator: BaseAnimator
    lateinit var dashBoardActivity: DashBoardActivity
    /**
     * Holds the same host activity as dashBoardActivity, assigned in onCreate; this is the context
     * passed to the player factory, the info loaders and Glide.
     */
    lateinit var mContext: DashBoardActivity
    /**
     * Read once in onCreate; setupQrPoster uses its announcement list and support_web.
     */
    private lateinit var remoteConfigModel: RemoteConfigModel

    /**
     * Dims the video frame, releases any earlier player and builds a new one bound to playerView
     * with the preview listener attached. playWhenReady is set before prepare, so playback starts
     * as soon as startPlayback hands over a media item. Audio attributes with handleAudioFocus set
     * to true make the player manage audio focus itself.
     */
    private fun setupPlayer() {
        animator.dim(arrayOf(requireBinding().exoPlayerFrame), 600L)
        // The previous preview's player is released before one new player is built.
        player?.release()
        val playerFactory = PlayerFactory()

        // Instantiate the player
        player = playerFactory.createPlayer(mContext, playerView, null)
        trackSelector = playerFactory.getTrackSelector()

        // The listener captures the current preview image and frame views, so each rebuilt player
        // swaps the image for video by itself.
        player?.addListener(PlayerEventListener(
            requireBinding().previewImage,
            playerView!!,
            animator,
            requireBinding().exoPlayerFrame
        ))
        player?.setAudioAttributes(AudioAttributes.DEFAULT, true)
        player?.playWhenReady = true
        playerView!!.player = player
        playerView!!.hideController()
        player?.prepare()
    }

    /**
     * Reveals video only once it can play: on STATE_READY with playWhenReady true, it blanks the
     * still image, makes the frame visible and fades the image out over 600 ms. Every other state
     * leaves the still image in place.
     */
    class PlayerEventListener(
        var preview_image: ImageView,
        var playerView: PlayerView,
        var animator: BaseAnimator,
        var flExoPlayer: View?
    ) :
        Player.Listener {
        override fun onLoadingChanged(isLoading: Boolean) {
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            Log.e(TAG, "onPlayerStateChanged playWhenReady: $playWhenReady")
            Log.e(TAG, "onPlayerStateChanged state: ${playbackState == Player.STATE_READY}")
            // Once the video is ready, swap the still preview image for the player frame
            if (playbackState == Player.STATE_READY && playWhenReady) {
                animator.loadImage(
                    preview_image,
                    "", R.drawable.empty
                )
                flExoPlayer?.visibility = View.VISIBLE
                animator.dim(arrayOf(preview_image), 600L)
                animator.hideAll(arrayOf(preview_image), 600L)
            }
        }

    }

    /**
     * True only when this fragment sits two levels below a PreviewFragmentL21; false if either
     * parent is null. The check is evaluated again on each call rather than cached.
     */
    fun isMenuFlag(): Boolean {
        return parentFragment?.parentFragment is PreviewFragmentL21
    }

    /**
     * Main-looper handler for the 100 ms updatePreview delay, so the posted work runs on the UI
     * thread that owns the views.
     */
    val handler: Handler = Handler(Looper.getMainLooper())
    private var updateRunnable = Runnable {
        updatePreview()
    }

    /**
     * Separate main-looper handler for the 2 s playback delay, cancelled in setSelectedItem and in
     * the lifecycle callbacks.
     */
    val delayHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Entry point for every selection from the ViewModel. Playback is stopped only while playing
     * or buffering, and the frame is dimmed and the panel cleared at once. currentItem is switched
     * before updatePreview is scheduled, so a late movie-info reply for the previous item no
     * longer matches it in onMovieInfo.
     */
    fun showPreview(it: Any) {
        if (player?.isPlaying == true || player?.playbackState == Player.STATE_BUFFERING) {
            player?.stop()
        }
        animator.dim(arrayOf(requireBinding().exoPlayerFrame), 600L)
        clearPreview("updatePreview")
        currentItem = it
        schedulePreviewUpdate()
    }

    /**
     * Removing the pending runnable first means selections 30 ms apart produce a single
     * updatePreview, run 100 ms after the last one.
     */
    fun schedulePreviewUpdate() {
        handler.removeCallbacks(updateRunnable)
        handler.postDelayed(updateRunnable, 100L)
    }

    /**
     * Posted by setSelectedItem; it reads currentItem when it fires, not when it was posted.
     */
    val playRunnable = Runnable {
        startPlayback()
    }
    /**
     * The item being previewed, written by showPreview, setSelectedItem and onSeriesInfo. Any type
     * may be stored, but only the three model types handled in startPlayback lead to playback.
     */
    var currentItem: Any? = null
    /**
     * Set to a VodModel while its movie details load; onMovieInfo applies a reply only when this
     * is the same instance as currentItem.
     */
    private var pendingItem: Any? = null
    /**
     * Builds a stream URL from currentItem and plays it in a freshly built player. A URL stored in
     * the item that starts with http is used unchanged; otherwise CommonMethods.buildStreamUrl
     * composes one from connectionInfoModel and the type "live", "series" or "movie". If no URL
     * results (no stream id, an empty episode list or an unmatched type), it returns before any
     * new player is built.
     */
    private fun startPlayback() {
        currentItem?.let {
            val isLive = it is LiveChannelWithEpgModel
            var url = ""
            when (it) {
                is LiveChannelWithEpgModel -> {
                    // For live channels, an id beginning with http is already a URL; otherwise the
                    // ts and m3u8 links go to buildStreamUrl, and the trailing !! throws if that
                    // returns null.
                    if (it.liveTVModel.stream_id != null) {
                        val streamId = it.liveTVModel.stream_id
                        url = (if (streamId != null && streamId.startsWith("http")) {
                            it.liveTVModel.stream_id
                        } else {
                            CommonMethods.buildStreamUrl(
                                mContext,
                                connectionInfoModel,
                                "live",
                                it.liveTVModel?.stream_id,
                                "ts",
                                it.liveTVModel?.linkTS,
                                it.liveTVModel?.linkM3u8
                            )
                        })!!
                    }
                }

                is SeriesInfoModel -> {
                    // Only the first episode is previewed. Its series_id is the URL only when it
                    // starts with http; otherwise the URL is built from the episode id and its
                    // container extension.
                    if (!it.episodesList.isNullOrEmpty()) {
                        val seriesId = (it.episodesList[0] as SeriesInfoModel.Episodes).series_id!!
                        url = if (seriesId.startsWith("http")) {
                            seriesId.toString()
                        } else {
                            CommonMethods.buildStreamUrl(
                                mContext,
                                connectionInfoModel,
                                "series",
                                (it.episodesList[0] as SeriesInfoModel.Episodes).id,
                                (it.episodesList[0] as SeriesInfoModel.Episodes).container_extension, "", ""
                            )!!
                        }
                    }
                }

                is VodModel -> {
                    // stream_id is taken as the URL and replaced by a built one unless it already
                    // starts with http.
                    if (!it.stream_id.isNullOrEmpty()) {
                        url = it.stream_id!!
                        if (!url.startsWith("http")) {
                            url = CommonMethods.buildStreamUrl(
                                mContext,
                                connectionInfoModel,
                                "movie",
                                it.stream_id,
                                it.container_extension, "", ""
                            )
                        }
                    }
                }
            }
            if (url.isEmpty()) {
                return@let
            }
            // A new player for each preview, so no media item or position carries over from the
            // previous item.
            setupPlayer()
            player!!.playWhenReady = true

            val uri = Uri.parse(url)
            // inferContentType reads the URI; for example, a path ending in .m3u8 gives HLS and an
            // HLS MIME type. Types with no adaptive MIME type yield null, leaving format detection
            // to the player.
            val type = Util.inferContentType(uri)
            val mimeType = Util.getAdaptiveMimeTypeForContentType(type)

            val builder = MediaItem.Builder()
            builder.setUri(uri)
                .setMediaMetadata(MediaMetadata.Builder().setTitle("tesss").build())
                .setMimeType(mimeType)

            // Passing true resets the position, so the seek below counts from the start of the new
            // item.
            player!!.setMediaItem(builder.build(), true)
            player!!.prepare()
            // On-demand content starts at a random offset between 5 and 15 minutes
            if (!isLive) {
                // Values are in milliseconds; live streams skip this and start at the player's
                // default position.
                player?.seekTo((300_000..900_000).random().toLong())
            }
            playerView!!.hideController()
        }
    }

    /**
     * Runs 100 ms after a selection and fills the panel for currentItem by its type. Items named
     * "+" get no preview and clear pendingItem. Live channels load their icon and schedule
     * playback at once, while movies and series request details through SeriesInfoLoader and leave
     * playback to onMovieInfo or onSeriesInfo. Outside menu mode, two header text views are also
     * animated with the item's name and its number or category.
     */
    private fun updatePreview() {
        val liveChannelWithEpgModel: LiveChannelWithEpgModel
        val vodModel: VodModel
        val seriesModel: SeriesModel
        val binding = requireBinding()
        currentItem?.let {
            // The still image fades out over 400 ms before a new image is loaded into it.
            animator.hideAll(arrayOf(binding.previewImage), 400L)
            Log.e(TAG, "hello..........: $it")
            when (it) {
                is LiveChannelWithEpgModel -> {
                    if (isMenuFlag()) {
                        liveChannelWithEpgModel = it
                        if (!liveChannelWithEpgModel.liveTVModel.name.equals("+")) {
                            val imageUrl = if (it.liveTVModel?.stream_icon == null)
                                ""
                            else
                                it.liveTVModel?.stream_icon ?: ""
                            animator.loadImage(binding.previewImage, imageUrl, R.drawable.new_ic_tv)
                            setSelectedItem(it)
                        }
                        else{
                            pendingItem = null
                        }
                    } else {
                        liveChannelWithEpgModel = it
                        if (!liveChannelWithEpgModel.liveTVModel.name.equals("+")) {
                            val imageUrl = if (it.liveTVModel?.stream_icon == null)
                                ""
                            else
                                it.liveTVModel?.stream_icon ?: ""
                            // Pairs each view with its text: previewChannelCity gets the channel
                            // name and previewChannelName gets the channel number.
                            animator.animateChange(
                                listOf(
                                    binding.previewChannelCity,
                                    binding.previewChannelName
                                ).zip(
                                    listOf(
                                        liveChannelWithEpgModel.liveTVModel.name,
                                        liveChannelWithEpgModel.liveTVModel.num.toString()
                                    )
                                )
                            )
                            Log.e(TAG, "setupObservers: called  preview_image url=$imageUrl")
                            animator.loadImage(binding.previewImage, imageUrl, R.drawable.new_ic_tv)

                            // The station logo is shown for live channels and hidden for movies
                            // and series outside menu mode.
                            binding.previewStationLogo.visibility=View.VISIBLE
                            animator.loadImage(
                                binding.previewStationLogo,
                                imageUrl,
                                R.drawable.new_ic_tv
                            )
                            setSelectedItem(it)
                        }else{
                            pendingItem = null
                        }
                    }
                }

                is VodModel -> {
                    if (isMenuFlag()) {
                        vodModel = it
                        if (!vodModel.name.equals("+")) {
                            // Marks this movie as awaiting details, so onMovieInfo can tell its
                            // reply from one for an earlier selection.
                            pendingItem = it
                            // getMovieSeriesUrl is called with true for movies and with false in
                            // the series branches.
                            val MOVIE_SERIES_INFO_URL =
                                FetchDataActivity.getMovieSeriesUrl(true, connectionInfoModel)
                            // This fragment is passed as the callback, so the reply arrives in
                            // onMovieInfo.
                            SeriesInfoLoader().loadVodInfo(
                                mContext, connectionInfoModel,
                                this, null, vodModel.stream_id, SeriesInfoModel(), it, MOVIE_SERIES_INFO_URL
                            )
                        }
                        else{
                            pendingItem = null
                        }
                    } else {
                        vodModel = it
                        if (!vodModel.name.equals("+")) {
                            binding.previewStationLogo.visibility=View.GONE
                            pendingItem = it
                            animator.animateChange(
                                listOf(
                                    binding.previewChannelCity,
                                    binding.previewChannelName
                                ).zip(
                                    listOf(
                                        vodModel.name,
                                        vodModel.category_name
                                    )
                                )
                            )
                            val MOVIE_SERIES_INFO_URL = FetchDataActivity.getMovieSeriesUrl(true, connectionInfoModel)
                            SeriesInfoLoader().loadVodInfo(
                                mContext, connectionInfoModel,
                                this, null, vodModel.getStream_id(),
                                SeriesInfoModel(), it, MOVIE_SERIES_INFO_URL
                            )
                        }
                        else{
                            pendingItem = null
                        }
                    }

                }

                is SeriesModel -> {
                    // Series do not use pendingItem; onSeriesInfo accepts a reply without
                    // comparing it to the current selection.
                    pendingItem = null
                    if (isMenuFlag()) {
                        seriesModel = it
                        if (!seriesModel.name.equals("+")) {
                            val MOVIE_SERIES_INFO_URL =
                                FetchDataActivity.getMovieSeriesUrl(false, connectionInfoModel)
                            SeriesInfoLoader().loadSeriesInfo(
                                mContext, connectionInfoModel,
                                this, null, seriesModel.series_id, SeriesInfoModel(), it, MOVIE_SERIES_INFO_URL
                            )
                        }
                    } else {
                        seriesModel = it
                        if (!seriesModel.name.equals("+")) {
                            binding.previewStationLogo.visibility=View.GONE
                            animator.animateChange(
                                listOf(
                                    binding.previewChannelCity,
                                    binding.previewChannelName
                                ).zip(
                                    listOf(
                                        seriesModel.name,
                                        seriesModel.category_name
                                    )
                                )
                            )
                            val MOVIE_SERIES_INFO_URL =
                                FetchDataActivity.getMovieSeriesUrl(false, connectionInfoModel)
                            SeriesInfoLoader().loadSeriesInfo(
                                mContext, connectionInfoModel,
                                this, null, seriesModel.series_id, SeriesInfoModel(), it, MOVIE_SERIES_INFO_URL
                            )
                        }
                    }

                }

                is MenuModel -> {
                    Log.e(TAG, "setupObservers: called  MenuModel item= .......1")
                    // Each listed menu constant maps to its own fixed preview drawable; an
                    // unlisted constant leaves the image cleared by clearPreview.
                    when (it.menuConstant) {
                        2 -> {
                            Log.e(
                                TAG,
                                "setupObservers: called  MenuModel item= .......DASHBOARD_MENU_LIVETV"
                            )
                            animator.loadImage(
                                binding.previewImage,
                                "",
                                R.drawable.l19_preview_live_tv
                            )
                        }

                        4 -> {
                            Log.e(
                                TAG,
                                "setupObservers: called  MenuModel item= .......DASHBOARD_MENU_VOD"
                            )
                            animator.loadImage(
                                binding.previewImage,
                                "",
                                R.drawable.l19_preview_vod
                            )
                        }

                        5 -> {
                            animator.loadImage(
                                binding.previewImage,
                                "",
                                R.drawable.l19_preview_series
                            )
                        }

                        3 -> {
                            animator.loadImage(
                                binding.previewImage,
                                "",
                                R.drawable.l19_preview_epg
                            )
                        }

                        9 -> {
                            animator.loadImage(
                                binding.previewImage,
                                "",
                                R.drawable.l19_preview_fav
                            )
                        }

                        8 -> {
                            animator.loadImage(
                                binding.previewImage,
                                "",
                                R.drawable.l19_preview_recent
                            )
                        }

                        1 -> {
                            animator.loadImage(
                                binding.previewImage,
                                "",
                                R.drawable.l19_preview_search
                            )
                        }

                        7 -> {
                            animator.loadImage(
                                binding.previewImage,
                                "",
                                R.drawable.l19_preview_vpn
                            )
                        }

                        10 -> {
                            animator.loadImage(
                                binding.previewImage,
                                "",
                                R.drawable.l19_preview_settings
                            )
                        }

                        11 -> {
                            animator.loadImage(
                                binding.previewImage,
                                "",
                                R.drawable.l19_preview_catchup
                            )
                        }

                        12 -> {
                            animator.loadImage(
                                binding.previewImage,
                                "",
                                R.drawable.l19_preview_recording
                            )
                        }

                        13 -> {
                            animator.loadImage(
                                binding.previewImage,
                                "",
                                R.drawable.l19_preview_multiscreen
                            )
                        }
                    }
                }

                else -> {
                    // Any other item type gets the default movie background and no playback.
                    animator.loadImage(
                        binding.previewImage,
                        "",
                        R.drawable.ic_default_movie_bg_new
                    )
                }
            }
        }
    }

    // Remembers the item and schedules its playback after a short delay
    private fun setSelectedItem(it: Any?) {
        currentItem = it
        // Restarting the 2 s delay means a new selection within 2 s replaces the pending playback
        // instead of adding a second one.
        delayHandler.removeCallbacks(playRunnable)
        delayHandler.postDelayed(playRunnable, 2_000L)
    }

    /**
     * Copies the activity's connection info, which stream URLs and info requests need, then gets
     * the ViewModel scoped to the activity, shared with other fragments of that activity. Throws
     * if the fragment has no activity. The observer is attached only after connectionInfoModel is
     * set.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        connectionInfoModel = dashBoardActivity.connectionInfo

        Log.e(TAG, "onActivityCreated: ChannelPreviewFragment called")

        mBrowserViewModel = activity?.run {
            ViewModelProvider(this, ViewModelFactory.getInstance(this))
                .get(ContentBrowserViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
        setupObservers()
    }

    /**
     * Casts the host to DashBoardActivity, so the fragment throws ClassCastException under any
     * other activity. Setting userVisibleHint to false goes through the override below, whose
     * clearPreview returns at once because binding is still null here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        dashBoardActivity = getActivity() as DashBoardActivity
        mContext = dashBoardActivity
        userVisibleHint = false
        remoteConfigModel = MyApplication.getRemoteConfig()
        animator = AnimatorFactory.getInstance()
        // Registered recursively, so the animator also receives lifecycle events of nested child
        // fragments.
        childFragmentManager.registerFragmentLifecycleCallbacks(animator, true)
        super.onCreate(savedInstanceState)


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ChannelPreviewBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroy() {

        super.onDestroy()

    }

    /**
     * Cancels both pending steps so neither runs against a destroyed view, then releases the
     * player.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacks(updateRunnable)
        delayHandler.removeCallbacks(playRunnable)
        player?.release()
    }

    /**
     * Pauses without releasing and drops the pending update and playback steps, so nothing starts
     * while paused; the next selection starts over through showPreview.
     */
    override fun onPause() {
        super.onPause()

        handler.removeCallbacks(updateRunnable)
        delayHandler.removeCallbacks(playRunnable)
        player?.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Releases the player but keeps the reference; the next startPlayback builds a fresh one
     * through setupPlayer.
     */
    override fun onStop() {
        super.onStop()
        handler.removeCallbacks(updateRunnable)
        delayHandler.removeCallbacks(playRunnable)
        playerView?.onPause()
        player?.release()
    }

    /**
     * playerView must be found before setupPlayer dereferences it; the QR poster is shown only in
     * menu mode.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        playerView = view.findViewById(R.id.player_view)
        if (isMenuFlag()) {
            setupQrPoster()
        } else{
            requireBinding().clQrPoster.visibility = View.GONE
        }
        setupPlayer()
        applyBannerGuideline()
    }

    /**
     * Becoming invisible clears the panel immediately; becoming visible changes nothing until the
     * next selection.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (!isVisibleToUser)
            clearPreview("setUserVisibleHint")

        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * Shows the first remote announcement's title and short description next to a QR image that
     * Glide loads from a public QR generator. support_web is URL-encoded as the data parameter, so
     * reserved characters stay inside one query value. With no announcements, the poster is
     * hidden.
     */
    fun setupQrPoster() {
        val binding = requireBinding()
        if (remoteConfigModel != null && !remoteConfigModel.app_announcement.isNullOrEmpty()) {
            binding.clQrPoster.visibility = View.VISIBLE
            val announcement = remoteConfigModel.app_announcement[0] as AppAnnouncementModel
            binding.tvQrTitle.text = announcement.title ?: ""
            binding.tvQrDescription.text = announcement.shortDescription ?: ""
            Glide.with(mContext)
                .load(
                    "https://api.qrserver.com/v1/create-qr-code/?size=500x500&data="
                            + Uri.encode(remoteConfigModel.support_web)
                )
                .into(binding.ivQrCode)
            return
        }
        binding.clQrPoster.visibility = View.GONE
    }

    /**
     * Loads a placeholder image, then observes currentItem with the view's lifecycle owner.
     * Updates stop when the view is destroyed, and LiveData delivers the latest value again when a
     * new view starts observing.
     */
    private fun setupObservers() {
        Log.e(TAG, "setupObservers: called")

        animator.loadImage(
            requireBinding().previewImage,
            R.drawable.dummy_img_test,
            R.drawable.dummy_img_test
        )

        mBrowserViewModel.currentItem.observe(viewLifecycleOwner) { it ->
            Log.e(TAG, "setupObservers:selectedItem-> " + it.javaClass + " ")
            showPreview(it)
        }
    }

    fun clearPreviewImage() {
        requireBinding().previewImage.setImageResource(0)
    }

    /**
     * Resets every text and image of the panel and restores the VOD title to bold and single-line.
     * The reason is only logged. Returns early if called before onCreateView.
     */
    fun clearPreview(reason: String?) {
        if (binding == null) {
            return
        }
        requireBinding().previewImage.setImageResource(0)
        Log.e(TAG, "clear: called $reason")
        requireBinding().previewChannelSchedule.visibility = View.VISIBLE
        requireBinding().previewChannelName.text = ""
        requireBinding().previewChannelCity.text = ""
        requireBinding().previewChannelDescription.text = ""
        requireBinding().previewChannelSchedule.text = ""
        requireBinding().previewChannelLiveIcon.setImageResource(0)


        requireBinding().previewStationLogo.setImageResource(0)
        requireBinding().previewEventLiveIcon.setImageResource(0)
        requireBinding().publisherTitleImage.setImageResource(0)

        requireBinding().previewChannelNameAlt.text = ""
        requireBinding().remainingHours.text = ""
        requireBinding().startingEvent.text = ""
        requireBinding().previewChannelCityAlt.text = ""
        requireBinding().previewEventDescriptionAlt.text = ""

        requireBinding().releaseYear.text = ""
        requireBinding().description.text = ""

        requireBinding().previewVodTitle.text = ""
        requireBinding().previewVodDescription.text = ""
        requireBinding().previewVodTitle.setTypeface(null, Typeface.BOLD)
        requireBinding().previewVodTitle.maxLines = 1
        requireBinding().previewVodTitle.isSingleLine = true
    }

    lateinit var connectionInfoModel: ConnectionInfoModel
    private lateinit var mBrowserViewModel: ContentBrowserViewModel

    private var updateDisposable: Disposable? = null
    private var timerDisposable: Disposable? = null

    /**
     * A failed info request only blanks the still image; pendingItem stays set and no playback is
     * scheduled.
     */
    override fun onFailure(error: String?, errorcode: Int, istrywithgetmethod: Boolean) {
        clearPreviewImage()
    }

    override fun showLoading() {
    }

    /**
     * Builds the info line from release_date and genre: both present gives "<date> | <genre>",
     * only one gives that one, and neither gives an empty string. Outside menu mode, the line and
     * the plot are animated into releaseYear and description. In both modes, a back_image replaces
     * the still image, with vod_bg as the fallback. mediaInfoModel must be non-null, as it is
     * dereferenced with !!.
     */
    private fun setupMediaInfo(mediaTypeSeries: String, mediaInfoModel: MediaInfoModel?) {
        val imgLink = if (mediaInfoModel != null && mContext != null)
            mediaInfoModel.back_image
        else
            null
        val info: String =
            if (PlayerUtils.isNullOrEmpty(mediaInfoModel!!.release_date)) {
                if (mediaInfoModel.genre.isNullOrEmpty()) {
                    ""
                } else {
                    mediaInfoModel.genre
                }
            } else {
                mediaInfoModel.release_date + (if (mediaInfoModel.genre.isNullOrEmpty()) "" else " | " + mediaInfoModel.genre)
            }

        if (!isMenuFlag()) {
            animator.animateChange(
                listOf(
                    requireBinding().releaseYear,
                    requireBinding().description
                ).zip(
                    listOf(
                        info,
                        if (mediaInfoModel.plot.isNullOrEmpty()) "" else mediaInfoModel.plot
                    )
                )
            )
        }

        if (imgLink != null) {
            animator.loadImage(
                requireBinding().previewImage,
                imgLink,
                R.drawable.vod_bg
            )
        }

    }


    /**
     * Reply for a series request: the second argument becomes currentItem, gets its details shown
     * and is played after 2 s, but startPlayback plays it only if it is a SeriesInfoModel with
     * episodes.
     */
    override fun onSeriesInfo(s: Any, s1: Any) {
        if (s is MediaInfoModel) {
            currentItem = s1
            setupMediaInfo("series", s)
            setSelectedItem(currentItem)
        }

    }

    override fun onTextResponse(s: String?) {

    }

    override fun onVisibilityChanged(visibility: Int) {
    }

    override fun onStreamResponse(s: InputStream?) {
    }

    /**
     * Applied only while the movie that made the request is still selected; a reply that arrives
     * after a new selection is dropped, because showPreview has replaced currentItem.
     */
    override fun onMovieInfo(s: Any) {
        if (s is MediaInfoModel && pendingItem != null && pendingItem === currentItem) {
            setupMediaInfo("movie", s)
            setSelectedItem(currentItem)
        }

    }

    /**
     * Adds "'s" only above one: (3, "Episode") gives "3 Episode's" and (1, "Episode") gives "1
     * Episode". Zero or negative counts also take no suffix, and a null s prints as "null".
     */
    fun getCountLabel(cont: Int, s: String?): String {
        return if (cont > 1) "$cont $s's" else "$cont $s"
    }

    /**
     * Throws NullPointerException when called before onCreateView.
     */
    private fun requireBinding() = binding!!

    // Sizes the banner area from the screen width and the banner's aspect ratio
    private fun applyBannerGuideline() {
        context?.run {

            // The banner height in dp is the screen width times the height ratio over the width
            // ratio, using integer division. For example, 960 dp with integers 9 and 16 gives
            // 960*9/16 = 540 dp, which is converted to pixels and set as the guideline's begin
            // offset.
            val dpWidth = DisplayHelper.getScreenWidthDp(this) * resources.getInteger(
                R.integer.channel_banner_height
            ) / resources.getInteger(
                R.integer.channel_banner_width
            )
            val constraintSet = ConstraintSet()
            constraintSet.clone(requireBinding().channelPreviewerContainer)
            constraintSet.setGuidelineBegin(
                R.id.channel_preview_banner_guideline,
                DisplayHelper.dpToPx(this, dpWidth)
            )
            constraintSet.applyTo(requireBinding().channelPreviewerContainer)

        }

    }

    /**
     * visibleFlag lives in the companion object, so one value is shared by every instance of this
     * fragment in the process; this class reads and writes it only through the two accessors.
     */
    companion object {
        const val NO_SCHEDULE_MESSAGE = "No schedule data available."
        const val TAG = "ChannelPreviewFragment"
        private var visibleFlag = true


        fun isVisibleFlag(): Boolean {
            return visibleFlag
        }

        fun setVisibleFlag(value: Boolean) {
            visibleFlag = value
        }
    }
}
