/*
 * Opens the movie or series detail screen once a dialog is toggled off. It passes the connection,
 * the selected model and an adapter position fixed at 0. onEnable is empty, so only disabling the
 * dialog leads anywhere.
 */
package com.zalnotec.androidx.videoplayer.fragments.l19

import android.app.Dialog
import android.content.Context
import android.content.Intent
import com.zalnotec.androidx.videoplayer.activities.MovieSeriesDetailActivity
import com.zalnotec.androidx.videoplayer.models.BaseModel
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import app.helper.DialogCallbacks

class BrowseRowNewFragmentDetailListener(
    private val context: Context,
    private val connectionInfo: ConnectionInfoModel,
    private val baseModel: BaseModel
) : DialogCallbacks.OnDialogToggleListener {
    override fun onEnable(dialog: Dialog) {
    }

    override fun onDisable(dialog: Dialog) {
        val intent = Intent(context, MovieSeriesDetailActivity::class.java)
        intent.putExtra("connectionInfoModel", connectionInfo)
        intent.putExtra("media_model", baseModel)
        intent.putExtra("adapterpos", 0)
        context.startActivity(intent)
    }
}
