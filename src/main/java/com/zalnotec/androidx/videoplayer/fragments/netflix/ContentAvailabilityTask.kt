/*
 * Decides, for one media type, whether the server source is usable and whether rows for it are
 * already stored, then sends the user to one of three screens. doInBackground only sets the two
 * flags, active and available, and onPostExecute reads them, so it must run after doInBackground
 * has finished. If the source is active and has stored content, the category dialog opens on the
 * row's activity. If it is active but empty, FetchDataActivity starts. If it is inactive, a toast
 * shows, the dashboard is reopened and the current activity finishes.
 */
package com.zalnotec.androidx.videoplayer.fragments.netflix

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.bigsmoke.main.player.R
import com.quavetia.networking.BackgroundTask
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository
import com.zalnotec.androidx.videoplayer.fragments.l19.CategoryAddFragment
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.mode_code.ServerInfo
import app.common.HomeContentType

/**
 * Checks whether the server source for the given media type is active and already has
 * local content, then opens the category picker, the data fetch screen or the dashboard.
 */
class ContentAvailabilityTask(
    private val mediaType: String,
    private val serverInfo: ServerInfo,
    private val context: Context,
    private val connectionInfoModel: ConnectionInfoModel,
    private val row: NetflixEpisodeRow,
    private val contentType: HomeContentType
) : BackgroundTask<Void?, Void?>() {
    /**
     * Starts true, so an unmatched media type still counts as active and leads to the fetch
     * screen.
     */
    var active = true
    /**
     * Becomes true only when active is true and the count query for mediaType returns more than
     * zero. Nothing in this class sets it back to false.
     */
    var available = false

    override fun doInBackground(vararg params: Void?): Void? {
        // The four branches share one pattern and differ only in the server entry they read and
        // the count query they run. Any other string matches no branch and leaves both flags at
        // their starting values.
        when (mediaType) {
            "live" -> {
                val livetv = serverInfo.livetv
                if (livetv != null) {
                    // Case is ignored, so "xtream" and "XTREAM" also take the status flag. Any
                    // other type counts as active only when it has a non-null m3url, whatever its
                    // status says.
                    if (livetv.type.equals("Xtream", ignoreCase = true)) {
                        active = livetv.status
                        Log.e("BrowseRowNewFragment", "doInBackground: is ac active:$active")
                        // The count query runs only when active is true, because && stops early. A
                        // count of 0 leaves available false, and onPostExecute then opens the
                        // fetch screen.
                        if (active && PlaylistRepository.initInstance(context)
                                .getLiveChannelCount(connectionInfoModel.uid) > 0
                        ) {
                            available = true
                        }
                    } else {
                        active = livetv.m3url != null
                        if (active && PlaylistRepository.initInstance(context)
                                .getLiveChannelCount(connectionInfoModel.uid) > 0
                        ) {
                            available = true
                        }
                    }
                } else {
                    // With no live entry the source counts as inactive, which leads to the toast
                    // and the return to the dashboard.
                    active = false
                }
            }

            "movie" -> {
                // Same rule as the live branch, checked against the stored VOD count.
                val movie = serverInfo.movie
                if (movie != null) {
                    if (movie.type.equals("Xtream", ignoreCase = true)) {
                        active = movie.status
                        if (active && PlaylistRepository.initInstance(context)
                                .getVodCount(connectionInfoModel.uid) > 0
                        ) {
                            available = true
                        }
                    } else {
                        active = movie.m3url != null
                        if (active && PlaylistRepository.initInstance(context)
                                .getVodCount(connectionInfoModel.uid) > 0
                        ) {
                            available = true
                        }
                    }
                } else {
                    active = false
                }
            }

            "series" -> {
                // Same rule, checked against the stored series count.
                val show = serverInfo.show
                if (show != null) {
                    if (show.type.equals("Xtream", ignoreCase = true)) {
                        active = show.status
                        if (active && PlaylistRepository.initInstance(context)
                                .getSeriesCount(connectionInfoModel.uid) > 0
                        ) {
                            available = true
                        }
                    } else {
                        active = show.m3url != null
                        if (active && PlaylistRepository.initInstance(context)
                                .getSeriesCount(connectionInfoModel.uid) > 0
                        ) {
                            available = true
                        }
                    }
                } else {
                    active = false
                }
            }

            "24_7" -> {
                // Same rule, checked against the stored 24/7 channel count.
                val json = serverInfo.jsonMember247
                if (json != null) {
                    if (json.type.equals("Xtream", ignoreCase = true)) {
                        active = json.status
                        if (active && PlaylistRepository.initInstance(context)
                                .getLive247ChannelCount(connectionInfoModel.uid) > 0
                        ) {
                            available = true
                        }
                    } else {
                        active = json.m3url != null
                        if (active && PlaylistRepository.initInstance(context)
                                .getLive247ChannelCount(connectionInfoModel.uid) > 0
                        ) {
                            available = true
                        }
                    }
                } else {
                    active = false
                }
            }
        }
        return null
    }

    override fun onPostExecute(aVoid: Void?) {
        super.onPostExecute(aVoid)
        // Checks active before available. An inactive source never reaches the fetch screen, even
        // if it has stored content.
        if (active) {
            if (available) {
                // The uid comes from the hosting DashBoardActivity, not the constructor's model.
                // Nothing opens if row is detached; throws if it is hosted by another activity type.
                if (!row.isAdded) return
                val uid: Long = (row.requireActivity() as DashBoardActivity).connectionInfoModel.uid
                val categoryAddFragment: DialogFragment = CategoryAddFragment(uid, contentType,
                    (row.requireActivity() as DashBoardActivity).connectionInfoModel
                )
                // Shows the picker without a frame, using the app's own dialog style.
                categoryAddFragment.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.You_Dialog)
                categoryAddFragment.show(
                    row.requireActivity().supportFragmentManager,
                    "CategoryAddFragment"
                )
            } else {
                // media_type forwards the same string that chose the branch in doInBackground.
                val intent = Intent(context, FetchDataActivity::class.java)
                intent.putExtra("connectionInfoModel", connectionInfoModel)
                intent.putExtra("isjumptodashboard", true)
                intent.putExtra("fromMain", true)
                intent.putExtra("media_type", mediaType)
                context.startActivity(intent)
            }
        } else {
            Toast.makeText(context, "This account is no longer Active", Toast.LENGTH_SHORT).show()
            // Restarts the dashboard with this task's connection model. The finish that follows
            // casts context to Activity, so it throws ClassCastException for any other kind of
            // context.
            val intent = Intent(context, DashBoardActivity::class.java)
            intent.putExtra("connectionInfoModel", connectionInfoModel)
            context.startActivity(intent)
            (context as Activity).finish()
        }
    }
}
