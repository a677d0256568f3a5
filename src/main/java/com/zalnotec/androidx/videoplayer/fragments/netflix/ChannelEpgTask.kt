/*
 * Loads the programme guide for one channel and shows the programme airing now in a preview
 * fragment. process fills channelWithEpg from the repository, and onResult expects that field to
 * be set before it reads it. onResult sorts the programmes by start time, picks the first one that
 * has not yet ended, and sends its remaining time, title and description to the fragment.
 */
package com.zalnotec.androidx.videoplayer.fragments.netflix

import android.util.Log
import com.quavetia.networking.BackgroundTask
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository
import com.zalnotec.androidx.videoplayer.models.BaseModel
import com.zalnotec.androidx.videoplayer.models.EPGModelDescription
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel

class ChannelEpgTask(
    private val model: BaseModel,
    private val fragment: NetflixChannelPreviewFragment
) : BackgroundTask<Void?, Void?>() {
    /**
     * Stays null until process runs; onResult logs and does nothing else while it is null or its
     * list is empty.
     */
    var channelWithEpg: LiveChannelWithEpgModel? = null

    // Programmes with an unknown start time (-1) are treated as equal
    private val epgDescriptionComparator: Comparator<EPGModelDescription> = Comparator<EPGModelDescription> { prog1, prog2 ->
        if (prog1.start_time != -1L && prog2.start_time != -1L) {
            prog1.start_time.compareTo(prog2.start_time)
        } else 0
    }

    /**
     * Returns after the first match, so at most one programme is shown; if every programme has
     * already ended, only a log line is written.
     */
    override fun onResult(aVoid: Void?) {
        super.onResult(aVoid)
        Log.e(TAG, "onPostExecute: epg ffff.........1")
        if (channelWithEpg != null && channelWithEpg!!.epgDes_list != null && channelWithEpg!!.epgDes_list!!.size > 0) {
            Log.e(TAG, "onPostExecute: epg ffff.........2")
            // If sorting throws, the stack trace is printed and the scan runs over the list in the
            // order it already has.
            try {
                channelWithEpg!!.epgDes_list!!.sortWith(epgDescriptionComparator)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            for (epgModelDescription_index in 0 until channelWithEpg!!.epgDes_list!!.size) {
                Log.e(TAG, "onPostExecute: epg ffff.........3")
                val epgModelDescription = channelWithEpg!!.epgDes_list!![epgModelDescription_index]
                if (epgModelDescription.end_time > System.currentTimeMillis()) {
                    Log.e(TAG, "onPostExecute: epg ffff.........3.1")
                    Log.e(TAG, "onPostExecute: epg ffff.........3.2")
                    val elapsed: Long = epgModelDescription.start_time
                    val finished: Long = epgModelDescription.end_time
                    // Example: with now at 1000, start 900 and end 1600, passed is 100 and
                    // duration is 600; only duration reaches the fragment, while passed is just
                    // logged.
                    val passed: Long = System.currentTimeMillis() - elapsed
                    val duration: Long = finished - System.currentTimeMillis()
                    fragment.showRemaining(duration)
                    Log.e(TAG, "live_classic_epg_progress: setProgress $passed")
                    // Pairs each view with its text in order, title first and then description;
                    // binding must be non-null here or this throws.
                    fragment.animator.animateChange(listOf(fragment.binding!!.titleText, fragment.binding!!.plotText).zip(listOf(
                        epgModelDescription.programme_title?:"",
                        epgModelDescription.programme_desc?:""
                    )))
                    return
                }
            }
            Log.e(TAG, "onPostExecute: epg ffff.........4 not found")
        } else {
            Log.e(TAG, "onPostExecute: epg ffff.........5 something")
        }
    }

    override fun process(vararg voids: Void?): Void? {
        if (LiveTVActivity.isEpgChannel(model)) {
            channelWithEpg = model as LiveChannelWithEpgModel
            // Both branches pass -1, -1 as the range bounds and look up programmes by the
            // channel's epg_channel_id.
            channelWithEpg!!.setEpgDes_list(PlaylistRepository.initInstance(fragment.requireContext()).getEpgDescriptionsInRange(channelWithEpg!!.liveTVModel.epg_channel_id, -1, -1))
        } else {
            val liveTVModel = model as LiveChannelModel
            Log.e(
                TAG, "setLiveTVInfoBar: liveTVModel$liveTVModel")
            // A fresh wrapper is made here, so only its programme list is set from the plain
            // channel model.
            channelWithEpg = LiveChannelWithEpgModel()
            channelWithEpg!!.setEpgDes_list(PlaylistRepository.initInstance(fragment.requireContext()).getEpgDescriptionsInRange(liveTVModel.epg_channel_id, -1, -1))
        }
        return null
    }
    companion object {
        private const val TAG = "NFChannelPreviewFrag"
    }

}
