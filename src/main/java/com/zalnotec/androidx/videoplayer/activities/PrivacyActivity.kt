/*
 * Shows a consent screen that returns a result to its caller. The agree button stays disabled and
 * dimmed until the checkbox is ticked; pressing it saves the acceptance and finishes with
 * RESULT_OK. Back finishes with RESULT_CANCELED, and exit finishes without setting a result, which
 * Android reports as RESULT_CANCELED. The link text and the optional legal message are built as
 * HTML from the remote config, and the two FrameLayout wrappers forward their clicks so whole rows
 * are tappable.
 */
package com.zalnotec.androidx.videoplayer.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.text.HtmlCompat

import com.google.common.base.Strings
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.utils.UtilMethods

import app.activity.BaseActivity
import com.bigsmoke.main.player.R

class PrivacyActivity : BaseActivity() {

    lateinit var txtLegalMsg: TextView
    lateinit var txtIAgreeMsg: TextView
    lateinit var  btnIAgree: TextView
    lateinit var flTxtIAgreeMsg: FrameLayout

    lateinit var checkBoxIAgree: AppCompatCheckBox
    lateinit var  btnExit: TextView
    lateinit var flCheckBoxIAgree: FrameLayout
    /**
     * Fetched when the activity is constructed; every URL and message below reads from this one
     * model.
     */
    var remoteConfigModel = MyApplication.getRemoteConfig()

    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy)

        txtIAgreeMsg = findViewById(R.id.txtIAgreeMsg)
         btnIAgree = findViewById(R.id.btnIAgree)
         btnExit = findViewById(R.id.btnExit)
        checkBoxIAgree = findViewById(R.id.checkBoxIAgree)
        txtLegalMsg = findViewById(R.id.txtLegalMsg)


        flTxtIAgreeMsg = findViewById(R.id.flTxtIAgreeMsg)
        flCheckBoxIAgree = findViewById(R.id.flCheckBoxIAgree)


        // Both links point at web_privacy_policy, so the terms and the policy open the same page.
        val spanned = HtmlCompat.fromHtml(
            "I agree to the <a href="
                    + remoteConfigModel.web_privacy_policy + "><b>Terms of Service</b></a>" +
                    " and <a href="
                    + remoteConfigModel.web_privacy_policy + "><b>Privacy Policy</b></a>",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        txtIAgreeMsg.text = spanned
        txtIAgreeMsg.linksClickable = true


        // Starts disabled at 0.7 alpha; the checkbox listener below is the only place that enables
        // it again.
        btnIAgree.isEnabled = false
        btnIAgree.alpha = 0.7F


        // Shown only when the remote text is non-empty and UtilMethods.shouldShowLegalMsg allows
        // it; otherwise txtLegalMsg keeps the text from its layout.
        if (!Strings.isNullOrEmpty(remoteConfigModel.legal_msg) && UtilMethods.shouldShowLegalMsg(this)) {
             val msg =remoteConfigModel.legal_msg

            val replace = msg.replace("<h3>", "<h3>")
                .replace("</br>", "</br>")

            txtLegalMsg.text = HtmlCompat.fromHtml(replace, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        txtIAgreeMsg.setOnClickListener {
            // A failure to launch, such as no app handling ACTION_VIEW for the URL, becomes a
            // toast instead of a crash.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(remoteConfigModel.web_privacy_policy)
                    )
                )
            } catch (e: Exception) {
                Toast.makeText(this,
                    "You don't have any browser to open web page", Toast.LENGTH_SHORT
                ).show()
            }
        }

        checkBoxIAgree.setOnCheckedChangeListener { buttonView, isChecked ->
             btnIAgree.isEnabled = isChecked
            btnIAgree.alpha = if(isChecked) 1.0F else 0.7F
        }
        btnIAgree.setOnClickListener {
            // The flag is saved before finishing, so the acceptance persists beyond this one
            // result.
            MyApplication.getInstance().getPrefManager().setPrivacyAccepted(true)
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }

        flCheckBoxIAgree.setOnClickListener {
            checkBoxIAgree.performClick()
        }
        flTxtIAgreeMsg.setOnClickListener {
            txtIAgreeMsg.performClick()
        }
        btnExit.setOnClickListener {
            finish()
        }
    }
}
