/*
 * A text view that shows the abbreviated weekday on one line and the day with the abbreviated
 * month on the next, in the time zone the app's preference manager returns. Attaching to a window
 * starts a Handler ticker that rewrites the text and posts itself again at the next whole minute
 * of the uptime clock. Detaching sets a stop flag, removes any pending tick and unregisters the
 * settings observer. That observer watches system settings and resets the stored format when they
 * change.
 */
package com.zalnotec.androidx.videoplayer.views

import android.annotation.SuppressLint
import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.os.SystemClock
import android.provider.Settings
import android.text.format.DateUtils
import android.util.AttributeSet
import android.widget.TextView

import com.zalnotec.androidx.videoplayer.MyApplication

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Text view showing the current weekday and date, refreshed every minute.
 */
@SuppressLint("AppCompatCustomView")
class WDateAdvanced : TextView {

    var mCalendar: Calendar? = null

    var mFormat: String? = null
    private var settingsObserver: SettingsObserver? = null
    var mHandler: Handler? = null
    /**
     * Each tick checks this flag first, so a tick that still runs after detach neither changes the
     * text nor posts another tick.
     */
    var mTickerStopped = false
    var mTicker: Runnable? = null

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context)
    }

    override fun onAttachedToWindow() {
        mTickerStopped = false
        super.onAttachedToWindow()
        mHandler = Handler()
        // A new observer is registered only when none is held, as after onDetachedFromWindow has
        // cleared it.
        if (settingsObserver == null) {
            settingsObserver = SettingsObserver()
            context.contentResolver
                .registerContentObserver(Settings.System.CONTENT_URI, true, settingsObserver!!)
        }

        /**
         * updates the text and requests a tick on the next minute boundary
         */
        mTicker = Runnable {
            if (!mTickerStopped) {
                mCalendar!!.timeInMillis = System.currentTimeMillis()
                if (mFormat == null) {
                    resetFormat()
                }
                // Both formatters get the zone from timeZoneId, and that zone, not the device
                // zone, decides which weekday and date appear.
                val date = Calendar.getInstance().time
                val dateFormatDay: DateFormat = SimpleDateFormat("EEE", Locale.getDefault())
                val dateFormatElse: DateFormat = SimpleDateFormat("dd MMM", Locale.getDefault())
                dateFormatDay.timeZone =
                    TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().timeZoneId())
                dateFormatElse.timeZone =
                    TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().timeZoneId())
                text = String.format("%s\n%s", dateFormatDay.format(date), dateFormatElse.format(date))
                invalidate()
                val now = SystemClock.uptimeMillis()
                // Rounds up to the next multiple of a minute: with now = 125,000 ms, 125,000 %
                // 60,000 = 5,000, so next = 180,000; with now = 120,000, next = 180,000, a full
                // minute later.
                val next = now + (DateUtils.MINUTE_IN_MILLIS - now % DateUtils.MINUTE_IN_MILLIS)
                mHandler!!.postAtTime(mTicker!!, next)
            }
        }
        // The first tick runs at once, so the text is set before the first scheduled update.
        mTicker!!.run()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mTickerStopped = true
        mTicker?.let { mHandler?.removeCallbacks(it) }
        settingsObserver?.let { context.contentResolver.unregisterContentObserver(it) }
        // Clearing the field lets the next onAttachedToWindow register an observer again.
        settingsObserver = null
    }

    /**
     * Sets the format; the argument is ignored and DATE_FORMAT is always used
     */
    fun setFormat(str: String) {
        mFormat = DATE_FORMAT
    }

    /**
     * Resets the format to DATE_FORMAT
     */
    fun resetFormat() {
        setFormat(DATE_FORMAT)
    }

    fun initialize(context: Context) {
        if (mCalendar == null) mCalendar = Calendar.getInstance()
        settingsObserver = SettingsObserver()
        this.context.contentResolver
            .registerContentObserver(Settings.System.CONTENT_URI, true, settingsObserver!!)
    }

    /**
     * Resets the format when system settings change
     */
    inner class SettingsObserver : ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean) {
            resetFormat()
        }
    }

    companion object {
        const val DATE_FORMAT = "dd-MMM-yy"

        const val TAG = "WDate"
    }
}
