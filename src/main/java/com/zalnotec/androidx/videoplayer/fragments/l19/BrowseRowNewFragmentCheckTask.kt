/*
 * Decides, for one connection and media type, whether content for it is already stored locally,
 * and then either opens a category-adding dialog or starts the data-fetch screen. process checks
 * that the connection is valid and asks AppDatabase for the matching count by the connection's
 * uid, and records the answer in openCategoryDialog. onResult reads that flag, so process must
 * finish before onResult runs. The flag is the only state the two methods share.
 */
package com.zalnotec.androidx.videoplayer.fragments.l19

import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.quavetia.networking.BackgroundTask
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity
import com.zalnotec.androidx.videoplayer.database.AppDatabase
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import app.common.HomeContentType

class BrowseRowNewFragmentCheckTask(
    private val connectionInfo: ConnectionInfoModel,
    private val mediaType: String,
    private val context: Context,
    private val fragment: BrowseRowNewFragment,
    private val homeContentType: HomeContentType
) : BackgroundTask<Void?, Void?>() {
    /**
     * Only process writes this and only onResult reads it. It starts false and nothing sets it
     * back, so an invalid connection, or a media type other than "live", "movie" or "series" (such
     * as "24_7"), always leads to the fetch screen.
     */
    var openCategoryDialog = false
    override fun onResult(aVoid: Void?) {
        super.onResult(aVoid)
        if (openCategoryDialog) {
            // The dialog takes its uid and model from the hosting DashBoardActivity, not from
            // connectionInfo. requireActivity throws if the fragment is detached, and the cast
            // throws if the host is another activity.
            val uid = (fragment.requireActivity() as DashBoardActivity).connectionInfoModel.uid
            val categoryDialog: DialogFragment = CategoryAddFragment(
                uid,
                homeContentType,
                (fragment.requireActivity() as DashBoardActivity).connectionInfoModel
            )
            categoryDialog.setStyle(
                DialogFragment.STYLE_NO_FRAME,
                com.bigsmoke.main.player.R.style.You_Dialog
            )
            categoryDialog.show(
                fragment.requireActivity().supportFragmentManager,
                "CategoryAddFragment"
            )
        } else {
            val intent = Intent(context, FetchDataActivity::class.java)
            intent.putExtra("connectionInfoModel", connectionInfo)
            intent.putExtra("isjumptodashboard", true)
            intent.putExtra("fromMain", true)
            intent.putExtra("media_type", mediaType)
            context.startActivity(intent)
        }
    }

    override fun process(vararg params: Void?): Void? {
        if (UtilMethods.isConnectionValid(connectionInfo)) {
            // Example: with mediaType "movie", getVodCount 12 opens the dialog, while a count of 0
            // sends the user to FetchDataActivity.
            if (mediaType == "live") {
                if (AppDatabase.initInstance(context).getLiveChannelCount(connectionInfo.uid) > 0) {
                    openCategoryDialog = true
                }
            } else if (mediaType == "movie") {
                if (AppDatabase.initInstance(context).getVodCount(connectionInfo.uid) > 0) {
                    openCategoryDialog = true
                }
            } else if (mediaType == "series") {
                if (AppDatabase.initInstance(context).getSeriesCount(connectionInfo.uid) > 0) {
                    openCategoryDialog = true
                }
            }
        }
        return null
    }

}
