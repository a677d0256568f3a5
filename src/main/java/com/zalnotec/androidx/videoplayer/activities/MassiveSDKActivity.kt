/*
 * Shows a consent screen whose text carries clickable links, and records the user's choice. All
 * three exits (accept, decline and back) store a consent flag through UtilMethods, mark onboarding
 * as done in prefManager and finish with a result. Accept stores true with RESULT_OK, decline
 * stores false with RESULT_OK, and back stores false with RESULT_CANCELED.
 */
package com.zalnotec.androidx.videoplayer.activities

import app.activity.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.bigsmoke.main.player.R
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.utils.UtilMethods

class MassiveSDKActivity : BaseActivity() {



    /**
     * Does not call super; the activity stores the choice, sets the result and finishes itself.
     */
    override fun onBackPressed() {
        saveConsent(false,this);
        MyApplication.getInstance().prefManager.setOnBoardingDone(true);
        setResult(RESULT_CANCELED,Intent())
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_massive_sdkactivity)

        val tvConsent = findViewById<TextView>(R.id.tvConsentText)
        val faqHref = getString(R.string.massive_faq_href)
        // licenseHref and privacyHref fill the consent_text format arguments in that order.
        val licenseHref = getString(R.string.massive_license_href)
        val privacyHref = getString(R.string.privacy_policy_href)

        // Format the text with the variables
        val rawText = getString(R.string.consent_text, licenseHref, privacyHref)

        // Convert to Spanned (handles <br> and <a> tags)
        val styledText: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and above, the compact HTML mode is used.
            Html.fromHtml(rawText, Html.FROM_HTML_MODE_COMPACT)
        } else {
            // Older API levels only have the one-argument fromHtml.
            Html.fromHtml(rawText)
        }

        // Enable clickable link highlight & open in browser
        tvConsent.movementMethod = LinkMovementMethod.getInstance()
        tvConsent.setText(styledText)



        val btnAccept = findViewById<TextView>(R.id.btnAccept)
        val btnDecline = findViewById<TextView>(R.id.btnDecline)

        // The result is set before finish() so that it reaches the caller.
        btnAccept.setOnClickListener {
           // Accept consent
            saveConsent(true,this);
            MyApplication.getInstance().prefManager.setOnBoardingDone(true);
            setResult(RESULT_OK,Intent())
            finish()
        }

        // Same steps as accept except that consent is stored as false.
        btnDecline.setOnClickListener {
            saveConsent(false,this);
            MyApplication.getInstance().prefManager.setOnBoardingDone(true);
           // Decline consent
            setResult(RESULT_OK,Intent())
            finish()
        }

    }

    // Call this function to save consent
    fun saveConsent(consent: Boolean,context: Context) {
        // Passes the given context straight to UtilMethods; the callers here pass the activity
        // itself.
        UtilMethods.setConsent(context, consent);
    }
}
