/*
 * Opens the detail screen for one movie or series item when the dialog it listens to is disabled.
 * Enabling the dialog does nothing.
 */
package com.zalnotec.androidx.videoplayer.fragments.netflix

import android.app.Dialog
import android.content.Context
import android.content.Intent
import app.helper.DialogCallbacks
import com.zalnotec.androidx.videoplayer.activities.NetflixMovieSeriesDetailActivity
import com.zalnotec.androidx.videoplayer.models.BaseModel
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel

class DetailDialogCallback(
    private val context: Context,
    private val connectionInfoModel: ConnectionInfoModel,
    private val baseModel: BaseModel
) : DialogCallbacks.OnDialogToggleListener {
    /**
     * Left empty, so enabling the dialog has no effect.
     */
    override fun onEnable(dialog: Dialog) {

    }

    override fun onDisable(dialog: Dialog) {
        val intent = Intent(context, NetflixMovieSeriesDetailActivity::class.java)
        intent.putExtra("connectionInfoModel", connectionInfoModel)
        intent.putExtra("media_model", baseModel)
        // The detail screen always gets adapter position 0, whatever item baseModel is.
        intent.putExtra("adapterpos", 0)
        context.startActivity(intent)
    }
}
