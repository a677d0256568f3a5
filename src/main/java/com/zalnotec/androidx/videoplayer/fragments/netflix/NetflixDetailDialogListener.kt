/*
 * Opens the movie or series detail screen for one media item when the dialog is disabled, using
 * this object's context, connection model and item. Enabling the dialog does nothing.
 */
package com.zalnotec.androidx.videoplayer.fragments.netflix

import android.app.Dialog
import android.content.Context
import android.content.Intent
import com.zalnotec.androidx.videoplayer.activities.NetflixMovieSeriesDetailActivity
import com.zalnotec.androidx.videoplayer.models.BaseModel
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import app.helper.DialogCallbacks

class NetflixDetailDialogListener(
    private val context: Context,
    private val connectionInfoModel: ConnectionInfoModel,
    private val mediaModel: BaseModel
) :
    DialogCallbacks.OnDialogToggleListener {
    override fun onEnable(dialog: Dialog) {
    }

    override fun onDisable(dialog: Dialog) {
        val intent= Intent(context, NetflixMovieSeriesDetailActivity::class.java)
        intent.putExtra("connectionInfoModel", connectionInfoModel)
        intent.putExtra("media_model", mediaModel)
        // Always 0, whichever item was chosen.
        intent.putExtra("adapterpos", 0)
        context.startActivity(intent)
    }
}
