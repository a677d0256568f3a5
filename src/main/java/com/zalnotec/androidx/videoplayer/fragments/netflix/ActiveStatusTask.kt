/*
 * For one media type, decides whether the connection's server section is usable and whether its
 * content is already stored. It then either opens the category picker, starts a data fetch, or
 * sends the user back to the dashboard. process fills the two flags active and hasSavedItem from
 * serverInfo and from record counts in AppDatabase, and onResult only reads them, so onResult
 * depends on process having run first. The mediaType string picks both the serverInfo section and
 * the count query. The intents carry connectionInfoModel, while the dialog takes its uid and
 * connection from the hosting DashBoardActivity.
 */
package com.zalnotec.androidx.videoplayer.fragments.netflix

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.common.HomeContentType
import com.bigsmoke.main.player.R
import com.quavetia.networking.BackgroundTask
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity
import com.zalnotec.androidx.videoplayer.database.AppDatabase
import com.zalnotec.androidx.videoplayer.fragments.l19.CategoryAddFragment
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.mode_code.ServerInfo

class ActiveStatusTask(
    private val mediaType: String,
    private val serverInfo: ServerInfo,
    private val context: Context,
    private val connectionInfoModel: ConnectionInfoModel,
    private val row: NetflixEpisodeRow,
    private val contentType: HomeContentType
) : BackgroundTask<Void?, Void?>() {
    /**
     * Starts true, so a mediaType that matches none of the four branches in process leaves it
     * true. With hasSavedItem still false, onResult then starts FetchDataActivity.
     */
    var active: Boolean = true
    /**
     * Only ever set to true and never reset, so running process again on the same instance cannot
     * clear it.
     */
    var hasSavedItem: Boolean = false
    /**
     * There are three outcomes: active with stored data opens CategoryAddFragment, active without
     * stored data starts FetchDataActivity, and inactive shows a toast and restarts the dashboard.
     */
    override fun onResult(result: Void?) {
        super.onResult(result)
        if (active) {
            if (hasSavedItem) {
                // Requires row's activity to be a DashBoardActivity, otherwise the cast throws.
                // Nothing opens if row is detached.
                // The uid and connection come from that activity, not from connectionInfoModel.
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
                // No stored rows (count 0) for this media type, so FetchDataActivity is started
                // with the connection, the media type and the isjumptodashboard and fromMain
                // extras set to true.
                val intent = Intent(context, FetchDataActivity::class.java)
                intent.putExtra("connectionInfoModel", connectionInfoModel)
                intent.putExtra("isjumptodashboard", true)
                intent.putExtra("fromMain", true)
                intent.putExtra("media_type", mediaType)
                context.startActivity(intent)
            }
        } else {
            // Reached when the section for the media type is null, its Xtream status is false, or
            // its m3url is null.
            Toast.makeText(
                context,
                "This account is no longer Active",
                Toast.LENGTH_SHORT
            ).show()
            // Requires context to be an Activity, since it is cast for finish below. The dashboard
            // is started before this activity finishes.
            val intent = Intent(context, DashBoardActivity::class.java)
            intent.putExtra("connectionInfoModel", connectionInfoModel)
            context.startActivity(intent)
            (context as Activity).finish()
        }
    }

    // Checks whether the service for the media type is active and whether its data is already stored.
    override fun process(vararg params: Void?): Void? {
        // Example: mediaType "movie" with movie.type "XTREAM" (compared ignoring case), status
        // true and getVodCount returning 3 gives active true and hasSavedItem true. With any other
        // type string, active instead depends only on m3url being non-null.
        when (mediaType) {
            "movie" -> {
                // A null section marks the type inactive without touching the database.
                if (serverInfo.movie != null) {
                    if (serverInfo.movie!!.type.equals("Xtream", ignoreCase = true)) {
                        active = serverInfo.movie!!.status
                        if (active) {
                            // Counts are queried only when active; a count of 0 leaves
                            // hasSavedItem false.
                            val dataCount =
                                AppDatabase.initInstance(context).getVodCount(connectionInfoModel.uid)
                            if (dataCount > 0) {
                                hasSavedItem = true
                            }
                        }
                    } else {
                        active = serverInfo.movie!!.m3url != null
                        if (active) {
                            val dataCount =
                                AppDatabase.initInstance(context).getVodCount(connectionInfoModel.uid)
                            if (dataCount > 0) {
                                hasSavedItem = true
                            }
                        }
                    }
                } else {
                    active = false
                }
            }
            "series" -> {
                if (serverInfo.show != null) {
                    if (serverInfo.show!!.type.equals("Xtream", ignoreCase = true)) {
                        active = serverInfo.show!!.status
                        if (active) {
                            val dataCount =
                                AppDatabase.initInstance(context)
                                    .getSeriesCount(connectionInfoModel.uid)
                            if (dataCount > 0) {
                                hasSavedItem = true
                            }
                        }
                    } else {
                        active = serverInfo.show!!.m3url != null
                        if (active) {
                            val dataCount =
                                AppDatabase.initInstance(context)
                                    .getSeriesCount(connectionInfoModel.uid)
                            if (dataCount > 0) {
                                hasSavedItem = true
                            }
                        }
                    }
                } else {
                    active = false
                }
            }
            "live" -> {
                if (serverInfo.livetv != null) {
                    if (serverInfo.livetv!!.type.equals("Xtream", ignoreCase = true)) {
                        active = serverInfo.livetv!!.status
                        Log.e(
                            "BrowseRowNewFragment",
                            "doInBackground: is ac active:$active"
                        )
                        if (active) {
                            val dataCount =
                                AppDatabase.initInstance(context)
                                    .getLiveChannelCount(connectionInfoModel.uid)
                            if (dataCount > 0) {
                                hasSavedItem = true
                            }
                        }
                    } else {
                        active = serverInfo.livetv!!.m3url != null
                        if (active) {
                            val dataCount =
                                AppDatabase.initInstance(context)
                                    .getLiveChannelCount(connectionInfoModel.uid)
                            if (dataCount > 0) {
                                hasSavedItem = true
                            }
                        }
                    }
                } else {
                    active = false
                }
            }
            "24_7" -> {
                if (serverInfo.jsonMember247 != null) {
                    if (serverInfo.jsonMember247!!.type.equals("Xtream", ignoreCase = true)) {
                        active = serverInfo.jsonMember247!!.status
                        if (active) {
                            val dataCount =
                                AppDatabase.initInstance(context)
                                    .getLive247ChannelCount(connectionInfoModel.uid)
                            if (dataCount > 0) {
                                hasSavedItem = true
                            }
                        }
                    } else {
                        active = serverInfo.jsonMember247!!.m3url != null
                        if (active) {
                            val dataCount =
                                AppDatabase.initInstance(context)
                                    .getLive247ChannelCount(connectionInfoModel.uid)
                            if (dataCount > 0) {
                                hasSavedItem = true
                            }
                        }
                    }
                } else {
                    active = false
                }
            }
        }
        // Nothing is returned; results reach onResult only through the active and hasSavedItem
        // fields.
        return null
    }
}
