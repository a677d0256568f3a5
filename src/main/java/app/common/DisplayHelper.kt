package app.common

import android.content.Context
import android.content.res.Resources
import android.util.Log

//This class is responsible for getting parameters and screen parameters related to screen resolution and density.
object DisplayHelper {
    private val TAG = DisplayHelper::class.java.simpleName

    //Converts dp (dpi) to px - pixels
    fun dpToPx(ctx: Context, dp: Int): Int {
        // Density stays 0 when resources are missing, so the result is then 0.
        var density = 0.0f
        try {
            density = ctx.resources.displayMetrics.density
        } catch (e: Resources.NotFoundException)
        {
            Log.e(TAG, "Resources not found", e)
        }

        // The argument is multiplied by density and rounded, so 16 at density 2.625 gives 42.
        return Math.round(dp * density)
    }

    // change px to dp
    fun pxToDp(ctx: Context, px: Int): Int {
        var density = 0.0f

        try {
            density = ctx.resources.displayMetrics.density
        } catch (e: Resources.NotFoundException) {
            Log.e(TAG, "Resources not found", e)
        }

        // The argument is divided by density and rounded, so 42 at density 2.625 gives 16.
        return Math.round(px / density)
    }

    //Get screen width in dp(dpi)
    fun getScreenWidthDp(ctx: Context): Int {
        var dp = 0
        var density = 0.0F
        var width=0
        try {
            density = ctx.resources.displayMetrics.density
            width=ctx.resources.displayMetrics.widthPixels
            // For example, 1080 pixels wide at density 2.625 is 411.4, which rounds to 411 dp.
            dp = Math.round(width / density)
        } catch (e: Resources.NotFoundException) {
            Log.e(TAG, "Resources not found", e)
        }
        return  dp
    }

    //Get screen height in dp(dpi)
    fun getScreenHeightDp(ctx: Context): Int {
        var dp  = 0
        var density = 0.0F
        var height=0
        try {
            density = ctx.resources.displayMetrics.density
            height=ctx.resources.displayMetrics.heightPixels
            dp=Math.round(height / density)
        } catch (e: Resources.NotFoundException) {
            Log.e(TAG, "Resources not found", e)
        }
        return  dp
    }

    //Get screen width in px
    fun getScreenWidthPx(ctx: Context): Int {
        var width=0

        try{
            width=ctx.resources.displayMetrics.widthPixels
        } catch (e: Resources.NotFoundException) {
            Log.e(TAG, "Resources not found", e)
        }
        return  width
    }



    //Get a dimension resource converted from px to dp, 0 on failure
    fun getDimensionDp(ctx: Context, resId: Int): Int {
        var dp  = 0

        try {
            // getDimensionPixelSize already returns pixels, so they are turned back into dp here;
            // any Throwable leaves 0.
            dp=pxToDp(ctx,ctx.resources.getDimensionPixelSize(resId))
        } catch (e: Throwable) {
        }
        return  dp
    }

    // create scaled height for aspect ratio of the image, based on the desired width and the image width and height pixel
    fun getScaledHeight(
        context: Context,
        desiredWidth: Float,
        originalWidth: Int,
        originalHeight: Int
    ): Int {
        // Multiplying before dividing keeps the fraction until toInt. The result is treated as dp,
        // so width 100 for a 200x100 image gives 50, or 100 px at density 2.
        return dpToPx(context, (desiredWidth * originalHeight / originalWidth).toInt())
    }
}
