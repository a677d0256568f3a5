/*
 * Like the check task, but it first validates the account's section in ServerInfo. process picks
 * the section for mediaType (livetv, movie, show or jsonMember247) and derives isActive from it.
 * Only for an active section does it query the local count that sets openCategoryDialog. onResult
 * then has three outcomes: for an inactive account it shows a toast, restarts DashBoardActivity
 * and finishes the current activity; for an active account with stored content it opens the
 * CategoryAddFragment dialog; for an active account with nothing stored it starts
 * FetchDataActivity.
 */
package com.zalnotec.androidx.videoplayer.fragments.l19

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.quavetia.networking.BackgroundTask
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity
import com.zalnotec.androidx.videoplayer.database.AppDatabase
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.mode_code.ServerInfo
import app.common.HomeContentType

class BrowseRowNewFragmentOpenTask(
    private val mediaType: String,
    private val serverInfo: ServerInfo,
    private val context: Context,
    private val connectionInfo: ConnectionInfoModel,
    private val fragment: BrowseRowNewFragment,
    private val homeContentType: HomeContentType
) : BackgroundTask<Void?, Void?>() {
    /**
     * This becomes true only while isActive is true, so an inactive section never reaches the
     * dialog. onResult also checks isActive first.
     */
    var openCategoryDialog = false
    /**
     * This starts as true, so an unrecognised mediaType counts as active. A "24_7" request with a
     * null jsonMember247 is set to false, like the other sections.
     */
    var isActive = true
    override fun onResult(aVoid: Void?) {
        super.onResult(aVoid)
        if (isActive) {
            if (openCategoryDialog) {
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
        } else {
            // This branch casts context to Activity, so the task must be built with an Activity
            // context or the cast throws. The dashboard is reopened with the same connectionInfo
            // before the current activity is finished.
            Toast.makeText(context, "This account is no longer Active", Toast.LENGTH_SHORT).show()
            val intent = Intent(context, DashBoardActivity::class.java)
            intent.putExtra("connectionInfoModel", connectionInfo)
            context.startActivity(intent)
            (context as Activity).finish()
        }
    }

    override fun process(vararg params: Void?): Void? {
        // If mediaType matches none of the four keys, nothing here runs, so both flags keep their
        // starting values and onResult goes to FetchDataActivity.
        when (mediaType) {
            "live" -> if (serverInfo.livetv != null) {
                // The type is compared with "Xtream" ignoring case, so "xtream" also takes the
                // status path. Any other type counts as active only when m3url is non-null.
                if (serverInfo.livetv.type.equals(
                        "Xtream",
                        ignoreCase = true
                    )
                ) {
                    // The status flag is taken as it stands. For example, status false makes
                    // isActive false, skips the database query and ends in the inactive toast.
                    isActive = serverInfo.livetv.status
                    Log.e(
                        "BrowseRowNewFragment",
                        "doInBackground: is ac active:" + isActive
                    )
                    // Because && short-circuits, the channel count is queried only for an active
                    // section.
                    if (isActive && AppDatabase.initInstance(context)
                            .getLiveChannelCount(connectionInfo.uid) > 0
                    ) {
                        openCategoryDialog = true
                    }
                } else {
                    // Example: a type of "m3u" with m3url set and getLiveChannelCount returning 40
                    // gives isActive true and openCategoryDialog true, so the dialog opens.
                    isActive = serverInfo.livetv.m3url != null

                    if (isActive && AppDatabase.initInstance(context).getLiveChannelCount(
                            connectionInfo.uid
                        ) > 0
                    ) {
                        openCategoryDialog = true
                    }
                }
            } else {
                // A missing livetv section marks the whole account inactive for this request.
                isActive = false
            }

            "movie" -> if (serverInfo.movie != null) {
                if (serverInfo.movie.type.equals("Xtream", ignoreCase = true)) {
                    isActive = serverInfo.movie.status
                    if (isActive && AppDatabase.initInstance(context)
                            .getVodCount(connectionInfo.uid) > 0
                    ) {
                        openCategoryDialog = true
                    }
                } else {
                    isActive = serverInfo.movie.m3url != null
                    // Xtream and non-Xtream movie sections differ only in how isActive is decided;
                    // both use the same getVodCount check.
                    if (isActive && AppDatabase.initInstance(context).getVodCount(connectionInfo.uid) > 0) {
                        openCategoryDialog = true
                    }
                }
            } else {
                isActive = false
            }

            "series" -> if (serverInfo.show != null) {
                if (serverInfo.show.type.equals("Xtream", ignoreCase = true)) {
                    isActive = serverInfo.show.status
                    if (isActive && AppDatabase.initInstance(context)
                            .getSeriesCount(connectionInfo.uid) > 0
                    ) {
                        openCategoryDialog = true
                    }
                } else {
                    isActive = serverInfo.show.m3url != null
                    // Series use the show section of ServerInfo and are counted with
                    // getSeriesCount.
                    if (isActive && AppDatabase.initInstance(context)
                            .getSeriesCount(connectionInfo.uid) > 0
                    ) {
                        openCategoryDialog = true
                    }
                }
            } else {
                isActive = false
            }

            "24_7" -> if (serverInfo.jsonMember247 != null) {
                if (serverInfo.jsonMember247.type
                        .equals("Xtream", ignoreCase = true)
                ) {
                    isActive = serverInfo.jsonMember247.status
                    if (isActive && AppDatabase.initInstance(context)
                            .getLive247ChannelCount(connectionInfo.uid) > 0
                    ) {
                        openCategoryDialog = true
                    }
                } else {
                    isActive = serverInfo.jsonMember247.m3url != null

                    if (isActive && AppDatabase.initInstance(context).getLive247ChannelCount(
                            connectionInfo.uid
                        ) > 0
                    ) {
                        openCategoryDialog = true
                    }
                }
            } else {
                isActive = false
            }
        }
        // The result carries nothing; the whole outcome is passed to onResult through isActive and
        // openCategoryDialog.
        return null
    }
}
