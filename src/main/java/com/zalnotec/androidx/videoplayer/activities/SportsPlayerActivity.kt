/*
 * Shows the remote config's sport_guide page in a JavaScript-enabled WebView below a trimmed page
 * header. ProgressWebViewClient shows the progress bar when it is created, hides the bar once a
 * page finishes, and keeps every link navigation inside the same WebView. The views must be looked
 * up before resetHeaderViews and the WebView setup run, because both act through nullable
 * references and silently do nothing when those are null.
 */
package com.zalnotec.androidx.videoplayer.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import com.zalnotec.androidx.videoplayer.views.PageHeaderView

import app.activity.BaseActivity
import app.common.Analytics2
import com.bigsmoke.main.player.R

class SportsPlayerActivity : BaseActivity() {
    private var webView: WebView? = null
    private var progressBar: ProgressBar? = null
    private var pageHeader: PageHeaderView? = null
    var webUrl: String = ""

    /**
     * Hides the search icon, the menu icon and the ad layout, keeps the date and time visible, and
     * clears the title texts.
     */
    private fun resetHeaderViews() {
        pageHeader?.apply {
            searchIcon?.visibility = View.GONE
            headerMenuIcon?.visibility = View.GONE
            dateText?.visibility = View.VISIBLE
            timeText?.visibility = View.VISIBLE
            addViewLayout?.visibility = View.GONE
            preTitleText?.text = ""
            titleText?.text = ""
            titleText?.text = ""
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_sports_player)


        Analytics2.getInstance().logEvent("ACTIVITY ", "SportsPlayer")

        readWebUrlFromIntent()

        webView = findViewById(R.id.wv)
        pageHeader=findViewById(R.id.header_view)
        progressBar = findViewById(R.id.webProgress)

        resetHeaderViews()

        webView?.apply {
            settings.javaScriptEnabled = true
            webViewClient = ProgressWebViewClient(progressBar)
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.domStorageEnabled = true
            // The page comes from the remote config, not from the intent extra
            loadUrl(remoteConfig.sport_guide)
        }
    }

    /**
     * Copies the weburl extra into webUrl when it is present; otherwise webUrl keeps its empty
     * default.
     */
    fun readWebUrlFromIntent() {
        val intent = intent
        if (intent != null) {
            if (intent.hasExtra("weburl")) {
                webUrl = intent.getStringExtra("weburl").toString()
            }
        }
    }

    internal class ProgressWebViewClient(private val progressBar: ProgressBar?) : WebViewClient() {
        /**
         * The client is constructed in onCreate just before loadUrl, so the bar becomes visible as
         * loading starts.
         */
        init {
            progressBar?.apply {
                visibility = View.VISIBLE
            }
        }
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            progressBar?.apply {
                visibility = View.GONE
            }
        }

        /**
         * Loading the URL into the same view and returning true keeps the system from handing
         * links to an external browser.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }

    companion object {
        const val TAG: String = "SportsPlayerActivity"
    }
}
