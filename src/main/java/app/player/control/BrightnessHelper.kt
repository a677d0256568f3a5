/*
 * Reads and sets screen brightness in two ways: per window through the layout params
 * screenBrightness float, and device-wide through Settings.System on a 0 to 255 scale. System
 * reads and writes check canWriteSettings first. turnOffAutoBrightness can switch the device from
 * automatic to manual mode.
 */
package app.player.control

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import kotlin.jvm.JvmStatic

/**
 * helper class for brightness
 */
object BrightnessHelper {
    const val MAX_BRIGHTNESS = 255
    private const val MIN_BRIGHTNESS = 0

    /**
     * set the brightness at window level
     */
    @JvmStatic
    fun setWindowBrightness(brightnessPercent: Float, activity: Activity) {
        val window = activity.window
        val layoutParams = window.attributes
        layoutParams.screenBrightness = brightnessPercent
        // Assigning the attributes back is what makes the window apply the new value.
        window.attributes = layoutParams
    }

    @JvmStatic
    fun getWindowBrightness(activity: Activity): Float {
        val brightnessLevel = activity.window.attributes.screenBrightness
        // -1 is the no-override value, meaning the window follows the system; it is reported here
        // as 0.
        return if (brightnessLevel == -1f) {
            0f
        } else brightnessLevel
    }

    /**
     * can change the brightness of the app
     */
    fun canWriteSettings(context: Context): Boolean {
        // From API 23 the grant is checked with Settings.System.canWrite; earlier versions use an
        // ordinary permission check.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.System.canWrite(context)
        } else ContextCompat.checkSelfPermission(
            context, Manifest.permission.WRITE_SETTINGS
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * disable auto adjust the brightness on the device
     */
    fun turnOffAutoBrightness(context: Context) {
        // Reading an unset mode without a default throws, as does writing without permission;
        // either exception is only printed.
        try {
            val brightnessMode = Settings.System.getInt(
                context.contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE
            )
            if (brightnessMode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                Settings.System.putInt(
                    context.contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * get System brightness not app level
     */
    fun getSystemBrightness(context: Context): Int {
        var brightnessValue = MIN_BRIGHTNESS
        // Without write permission this returns 0 without reading; otherwise an unset value reads
        // as 255.
        if (canWriteSettings(context)) {
            brightnessValue = Settings.System.getInt(
                context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, MAX_BRIGHTNESS
            )
        }
        return brightnessValue
    }

    /**
     * set System brightness not application level
     */
    fun setSystemBrightness(context: Context, newBrightness: Int) {
        // Without permission the call does nothing, and the value is passed on without clamping.
        if (canWriteSettings(context)) {
            Settings.System.putInt(
                context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, newBrightness
            )
        }
    }
}
