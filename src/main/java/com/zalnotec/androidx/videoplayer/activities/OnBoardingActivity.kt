/*
 * Hosts the onboarding screen in fullscreen. onCreate sets the window flags and locale, inflates
 * the layout, runs UtilMethods.initOnBoarding and reads the intent extras. It then finishes at
 * once when prefManager reports onboarding as done, a flag that MassiveSDKActivity sets. The
 * fullscreen flags are reapplied both by a system-UI listener and whenever the window gains focus,
 * and Back does nothing here.
 */
package com.zalnotec.androidx.videoplayer.activities

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.bigsmoke.main.player.R
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import app.common.NavigationUtil

class OnBoardingActivity : FragmentActivity() {
    /**
     * Set in onCreate and compared in onWindowFocusChanged; it is 0 before onCreate runs.
     */
    private var sdkVersion = 0
    /**
     * Comes from the "startup_device_select" extra and defaults to false.
     */
    var startupDeviceSelect = false

    private fun readIntentExtras() {
        val intent = intent
        startupDeviceSelect = intent.getBooleanExtra("startup_device_select", false)


        Log.e("Act", "getIntentdata: " + intent)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val sdk = Build.VERSION.SDK_INT
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Runs before setContentView, so anything it changes is already in place when the layout
        // is inflated.
        NavigationUtil.setLocale(this)
        run {
            sdkVersion = sdk
        }
        // 5894: immersive sticky fullscreen with hidden navigation
        window.decorView.systemUiVisibility = 5894
        val decorView = window.decorView
        // Whenever the system UI visibility changes, the same 5894 value is passed on for
        // restoring.
        decorView.setOnSystemUiVisibilityChangeListener { visibility -> applySystemUiVisibility(decorView, 5894, visibility) }

        setContentView(R.layout.activity_on_boarding)
        UtilMethods.initOnBoarding(this)
        readIntentExtras()
        // This check comes after initOnBoarding and readIntentExtras, so both still run even when
        // the activity finishes immediately.
        if(MyApplication.getInstance().prefManager.isOnBoardingDone())
        {
            finish()
        }
    }


    @SuppressLint("NewApi")
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The flags are only reapplied on KitKat or later, and only when focus is gained.
        if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
            if (hasFocus) {

                window.decorView.systemUiVisibility = 5894;
            }


        }
    }

    companion object {

        // Restores the fullscreen flags once the system bars are shown again
        private fun applySystemUiVisibility(v: View, original: Int, visibility: Int) {
            // If the reported visibility has the fullscreen bit clear, the original flags are set
            // again; if that bit is still set, nothing changes.
            if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                v.systemUiVisibility = original
            }
        }
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {
    }

}
