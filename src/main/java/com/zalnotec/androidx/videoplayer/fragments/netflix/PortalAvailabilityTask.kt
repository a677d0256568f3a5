/*
 * Handles portal connections the way ContentAvailabilityTask handles server sources, but without
 * any check for whether the source is active. doInBackground only sets available, and
 * onPostExecute must run after it to read the result. If portal rows for mediaType are stored, the
 * category dialog opens on the row's activity. Otherwise FetchDataActivity starts with the
 * connection and media type.
 */
package com.zalnotec.androidx.videoplayer.fragments.netflix

import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.bigsmoke.main.player.R
import com.quavetia.networking.BackgroundTask
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository
import com.zalnotec.androidx.videoplayer.fragments.l19.CategoryAddFragment
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import app.common.HomeContentType

/**
 * For portal connections, checks whether content of the given media type is already stored
 * and opens either the category picker or the data fetch screen.
 */
class PortalAvailabilityTask(
    private val connectionInfoModel: ConnectionInfoModel,
    private val mediaType: String,
    private val context: Context,
    private val row: NetflixEpisodeRow,
    private val contentType: HomeContentType
) : BackgroundTask<Void?, Void?>() {
    /**
     * True only for a portal connection whose stored count for mediaType is above zero.
     */
    var available = false

    override fun doInBackground(vararg params: Void?): Void? {
        // Non-portal connections skip every count and leave available false, so they always go to
        // the fetch screen. So does "24_7", which has no branch here. For example, mediaType
        // "movie" with a VOD count of 0 ends in FetchDataActivity.
        if (connectionInfoModel.type == "portal") {
            when (mediaType) {
                "live" -> {
                    if (PlaylistRepository.initInstance(context)
                            .getLiveChannelCount(connectionInfoModel.uid) > 0
                    ) {
                        available = true
                    }
                }

                "movie" -> {
                    if (PlaylistRepository.initInstance(context)
                            .getVodCount(connectionInfoModel.uid) > 0
                    ) {
                        available = true
                    }
                }

                "series" -> {
                    if (PlaylistRepository.initInstance(context)
                            .getSeriesCount(connectionInfoModel.uid) > 0
                    ) {
                        available = true
                    }
                }
            }
        }
        return null
    }

    override fun onPostExecute(aVoid: Void?) {
        super.onPostExecute(aVoid)
        // There is no inactive path. Each run either shows the picker, returns early when the row
        // is detached, or starts the fetch screen.
        if (available) {
            // Read from the hosting DashBoardActivity. Nothing opens if row is detached; throws if
            // the host is another activity type.
            if (!row.isAdded) return
            val uid: Long = (row.requireActivity() as DashBoardActivity).connectionInfoModel.uid
            val categoryAddFragment: DialogFragment = CategoryAddFragment(uid, contentType,
                (row.requireActivity() as DashBoardActivity).connectionInfoModel
            )
            // Shows the picker without a frame, in the app's own dialog style, under the tag
            // "CategoryAddFragment".
            categoryAddFragment.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.You_Dialog)
            categoryAddFragment.show(
                row.requireActivity().supportFragmentManager,
                "CategoryAddFragment"
            )
        } else {
            // The extras match those sent by ContentAvailabilityTask, so FetchDataActivity gets
            // the same keys from both tasks.
            val intent = Intent(context, FetchDataActivity::class.java)
            intent.putExtra("connectionInfoModel", connectionInfoModel)
            intent.putExtra("isjumptodashboard", true)
            intent.putExtra("fromMain", true)
            intent.putExtra("media_type", mediaType)
            context.startActivity(intent)
        }
    }
}
