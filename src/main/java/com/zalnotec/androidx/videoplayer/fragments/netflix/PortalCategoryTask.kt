/*
 * For a portal connection, checks whether content for the chosen media type is already stored. It
 * then either opens the category picker or starts a data fetch. process sets hasSavedItem from a
 * count query in AppDatabase, and onResult reads it, so onResult depends on process having run. No
 * active status is checked here, and there is no path back to the dashboard.
 */
package com.zalnotec.androidx.videoplayer.fragments.netflix

import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import app.common.HomeContentType
import com.bigsmoke.main.player.R
import com.quavetia.networking.BackgroundTask
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity
import com.zalnotec.androidx.videoplayer.database.AppDatabase
import com.zalnotec.androidx.videoplayer.fragments.l19.CategoryAddFragment
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel

class PortalCategoryTask(
    private val connectionInfoModel: ConnectionInfoModel,
    private val mediaType: String,
    private val context: Context,
    private val row: NetflixEpisodeRow,
    private val contentType: HomeContentType
) : BackgroundTask<Void?, Void?>() {
    /**
     * Stays false for non-portal connections and for media types other than live, movie and
     * series, such as "24_7". Those cases always lead to FetchDataActivity.
     */
    var hasSavedItem: Boolean = false
    override fun onResult(result: Void?) {
        super.onResult(result)
        // Requires row's activity to be a DashBoardActivity for the casts below, otherwise they
        // throw. Nothing opens if row is detached.
        if (hasSavedItem) {
            if (!row.isAdded) return
            val dialogFragment: DialogFragment = CategoryAddFragment(
                (row.requireActivity() as DashBoardActivity).connectionInfo.uid,
                contentType, (row.requireActivity() as DashBoardActivity).connectionInfo
            )
            dialogFragment.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.You_Dialog)
            dialogFragment.show(
                row.requireActivity().supportFragmentManager,
                "CategoryAddFragment"
            )
        } else {
            // Zero stored rows: FetchDataActivity is started with the connection, the media type
            // and the isjumptodashboard and fromMain extras set to true.
            val intent = Intent(context, FetchDataActivity::class.java)
            intent.putExtra("connectionInfoModel", connectionInfoModel)
            intent.putExtra("isjumptodashboard", true)
            intent.putExtra("fromMain", true)
            intent.putExtra("media_type", mediaType)
            context.startActivity(intent)
        }
    }

    // For portal connections, checks whether data for the media type is already stored.
    override fun process(vararg params: Void?): Void? {
        // The type is compared exactly, so "Portal" or any other casing does not match.
        if (connectionInfoModel.type == "portal") {
            if (mediaType == "live") {
                val dataCount =
                    AppDatabase.initInstance(context).getLiveChannelCount(connectionInfoModel.uid)
                // Example: getLiveChannelCount returning 12 for this uid sets hasSavedItem, so
                // onResult opens the dialog; a count of 0 keeps it false.
                if (dataCount > 0) {
                    hasSavedItem = true
                }
            } else if (mediaType == "movie") {
                val dataCount =
                    AppDatabase.initInstance(context).getVodCount(connectionInfoModel.uid)
                if (dataCount > 0) {
                    hasSavedItem = true
                }
            } else if (mediaType == "series") {
                val dataCount =
                    AppDatabase.initInstance(context).getSeriesCount(connectionInfoModel.uid)
                if (dataCount > 0) {
                    hasSavedItem = true
                }
            }
        }

        return null
    }
}
