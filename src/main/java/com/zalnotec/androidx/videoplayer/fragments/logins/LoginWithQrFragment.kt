/*
 * Runs a sign-in-by-QR screen. It asks the register endpoint from remote config for a one-time
 * code and base URL, then shows the code as text and as a QR image. It then polls a login endpoint
 * with that code until the server returns playlists. requestQrCode leads into handlePollTick,
 * which calls requestLoginStatus; each status reply either saves every returned xstream and m3u
 * entry as a connection and opens MainActivity, or posts the next tick on the main-thread handler
 * 5 seconds later. After maxPollCount ticks polling stops, and the submit button fetches a fresh
 * code and restarts the count.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins

import app.common.Analytics2;
import app.common.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import callbacks.ApiCallback
import com.bigsmoke.main.player.R
import com.bumptech.glide.Glide
import com.google.common.base.Strings
import com.quavetia.networking.ApiRequestTask
import com.zalnotec.androidx.videoplayer.MainActivity
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity
import com.zalnotec.androidx.videoplayer.database.AppDatabase
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.OnlineUserModel
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import java.io.InputStream
import java.util.HashMap
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject

class LoginWithQrFragment : Fragment() {

    /**
     * Filled in onCreate from the "param1" argument that newInstance puts in the bundle.
     */
    var firstArgument: String? = null
    private var secondArgument: String? = null
    private var eventTracker: AnalyticsTracker? = null
    /**
     * Assigned in onCreate by casting the host activity, so the fragment must be hosted by
     * CustomLoginActivity or onCreate throws.
     */
    private lateinit var loginActivity: CustomLoginActivity
    lateinit var remoteConfig: RemoteConfigModel
    /**
     * Code returned by the register call. It is shown in txtCode, appended to the QR data and sent
     * as the "code" field of every status poll; it stays empty until a register response succeeds.
     */
    private var loginCode = ""
    private var qrUrl = ""
    /**
     * Set only when a register response holds a non-empty "url" and a "code"; the register
     * onSuccess branches on it.
     */
    private var qrLoaded = false
    lateinit var stepsText: TextView
    lateinit var addPlaylistButton: TextView
    lateinit var codeSubmitButton: TextView
    private lateinit var codeText: TextView
    private lateinit var qrCodeImage: ImageView
    private lateinit var qrProgressBar: ProgressBar
    /**
     * Becomes true as soon as the status parser handles any xstream or m3u array element; the
     * status onSuccess uses it to choose between finishing and polling again.
     */
    private var playlistImported = false
    /**
     * Ticks taken in the current round. The first tick comes straight from the register onSuccess,
     * so with maxPollCount 30 ticks 1 to 29 send a status request and tick 30 enables submit
     * instead, roughly 145 seconds of 5-second waits plus request time.
     */
    private var pollCount = 0
    private var maxPollCount = 30

    /**
     * Bound to the main looper so that the polling runnable runs on the UI thread, where it
     * touches views.
     */
    var handler = Handler(Looper.getMainLooper())
    /**
     * A mutable lambda; pollRunnable calls whatever it holds at run time, so reassigning it
     * changes what each later tick does.
     */
    var pollTask: () -> Unit = { handlePollTick() }

    // Single Runnable instance so that removeCallbacks matches what was posted
    private val pollRunnable = Runnable { pollTask() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventTracker = AnalyticsTracker.getInstance()
        loginActivity = (requireActivity() as CustomLoginActivity)
        remoteConfig = MyApplication.getRemoteConfig()
        arguments?.let {
            firstArgument = it.getString("param1")
            secondArgument = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_login_with_qr, container, false)
    }

    /**
     * Drops any pending tick so that no poll starts after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(pollRunnable)
    }

    /**
     * Binds the views, sets the initial button state and texts, and starts the first register
     * request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics2.getInstance().trackSegment("LOGIN ", "Login With QR")
        stepsText = view.findViewById(R.id.txtSteps)
        addPlaylistButton = view.findViewById(R.id.btnLoginAddPlaylist)
        codeSubmitButton = view.findViewById(R.id.btnLoginCodeSubmit)
        codeText = view.findViewById(R.id.txtCode)
        qrCodeImage = view.findViewById(R.id.imgQrCode)
        qrProgressBar = view.findViewById(R.id.QRProgressBar)

        // Submit stays disabled until a polling round runs out (see handlePollTick) or the code
        // request fails.
        codeSubmitButton.isEnabled = false
        codeSubmitButton.alpha = 0.5f
        codeSubmitButton.isFocusable = false
        stepsText.text = remoteConfig.qr_step.toString()
        // The legal text is set only when the config message is non-empty and UtilMethods allows
        // it; otherwise txtLegalMsg keeps its layout content.
        if (!Strings.isNullOrEmpty(remoteConfig.legal_msg)) {
            if (UtilMethods.shouldShowLegalMsg(loginActivity)) {
                val legalText: TextView = view.findViewById<TextView>(R.id.txtLegalMsg)
                legalText.text = Html.fromHtml(remoteConfig.legal_msg)
            }
        }
        addPlaylistButton.setOnClickListener { onAddPlaylistClick(it) }
        codeSubmitButton.setOnClickListener { onCodeSubmitClick(it) }

        // Starts the first round; every later round starts only from onCodeSubmitClick.
        requestQrCode()
    }

    /**
     * Starts a new round: it zeroes the tick count, disables submit again and requests a fresh
     * code.
     */
    private fun onCodeSubmitClick(view: View) {
        Analytics2.getInstance().trackFragmentClick(this@LoginWithQrFragment, "code submit")
        pollCount = 0
        codeSubmitButton.isEnabled = false
        codeSubmitButton.alpha = 0.5f
        codeSubmitButton.isFocusable = false
        // Focus moves away because submit has just been made non-focusable.
        addPlaylistButton.requestFocus()
        requestQrCode()
    }

    /**
     * Marks login and playlist as done in preferences without waiting for the QR flow, then
     * replaces the login activity with MainActivity.
     */
    private fun onAddPlaylistClick(view: View) {
        Analytics2.getInstance().trackFragmentClick(this@LoginWithQrFragment, "add pl")
        MyApplication.getInstance().prefManager.isPlaylistAdded = true
        MyApplication.getInstance().prefManager.isLoginDone = true

        val intent = Intent(loginActivity, MainActivity::class.java)
        startActivity(intent)
        loginActivity.finish()
    }

    /**
     * Counts one tick and either sends the next status request or, once the count reaches
     * maxPollCount, ends the round by enabling and focusing submit.
     */
    private fun handlePollTick() {
        pollCount++
        if (pollCount < maxPollCount) {
            requestLoginStatus()
        } else {
            codeSubmitButton.isEnabled = true
            codeSubmitButton.alpha = 1f
            codeSubmitButton.isFocusable = true
            codeSubmitButton.requestFocus()
        }
    }

    /**
     * Posts the is_code form to the register URL. onResponse parses the reply into qrUrl,
     * loginCode and qrLoaded, and onSuccess then either shows the QR code and starts polling or
     * falls through to onError.
     */
    fun requestQrCode() {
        val apiUrl = remoteConfig.onlineRegister
        val callback: ApiCallback = object : ApiCallback {
            override fun onSuccess() {
                // Reads the flag set in onResponse. If no usable "url" came back it is still false
                // and it is handled as a failed request: an error text, and submit enabled.
                if (qrLoaded) {
                    // The QR image and polling start only while the host activity exists and is
                    // not destroyed; otherwise any pending tick is removed and the round stops.
                    if (activity != null && activity?.isDestroyed == false) {
                        // The QR data is qrUrl, a slash, then loginCode; for example qrUrl "a" and
                        // loginCode "b" encode "a/b".
                        Glide.with(loginActivity)
                            .load("https://api.qrserver.com/v1/create-qr-code/?size=250x250&data=$qrUrl/$loginCode")
                            .into(qrCodeImage)
                        codeText.text = loginCode
                        // Called directly rather than posted, so the first status request goes out
                        // at once with pollCount 1.
                        handlePollTick()
                    } else {
                        handler.removeCallbacks(pollRunnable)
                    }
                } else {
                    // Handled as an error with a null message and code 0, which shows the error
                    // text and enables submit.
                    onError(null, 0)
                }
            }

            override fun onStart() {
                // Clears the flag so that only a response handled after this call can set it
                // again.
                qrLoaded = false
            }

            // Hides the spinner, shows a generic error and enables submit so the user can request
            // a new code.
            override fun onError(error: String?, errorCode: Int) {
                qrProgressBar.visibility = View.GONE
                codeText.text = "Something went wrong..."
                codeSubmitButton.isEnabled = true
                codeSubmitButton.alpha = 1f
                codeSubmitButton.isFocusable = true
            }

            // Any failure here (empty body, missing or empty "url", a missing "code" or bad JSON)
            // only hides the spinner and leaves qrLoaded false, which onSuccess turns into the
            // error path.
            override fun onResponse(response: String?) {
                try {

                    if (response != null && response.isNotEmpty()) {
                        Log.e(TAG, "parseJson: $response")
                        val jsonObject = JSONObject(response)
                        if (jsonObject.has("url") && !jsonObject.getString("url").isNullOrEmpty()) {
                            qrUrl = jsonObject.getString("url")
                            // getString throws JSONException when "code" is absent; qrUrl is
                            // already set by then, but qrLoaded stays false.
                            loginCode = jsonObject.getString("code")
                            qrLoaded = true
                        } else {
                            qrProgressBar.visibility = View.GONE
                        }
                    } else {
                        qrProgressBar.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    qrProgressBar.visibility = View.GONE
                }
            }

            override fun onStream(inputStream: InputStream?) {
                // Handle stream if needed
            }

            // The register request sends a single form field, is_code set to True.
            override fun getRequestBody(): RequestBody {
                return MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("is_code", "True")
                    .build()
            }

            override fun getHeaders(): HashMap<String, String>? {
                return null
            }
        }

        // Start API request task
        ApiRequestTask(loginActivity, ApiRequestTask.REQUEST_TYPE_POST, apiUrl, null, callback).execute2()
    }

    /**
     * Posts loginCode to the login URL. onResponse saves every playlist entry it finds, and
     * onSuccess or onError then either finishes the login or schedules the next tick.
     */
    fun requestLoginStatus() {
        val apiUrl = remoteConfig.onlineLogin
        val callback: ApiCallback = object : ApiCallback {
            override fun onSuccess() {
                // A reply that arrives after the fragment is detached is ignored, so it neither
                // navigates nor reposts a tick.
                if (!isAdded) return

                if (playlistImported) {
                    Toast.makeText(context, "Playlist added successfully...", Toast.LENGTH_SHORT)
                        .show()
                    Analytics2.trackActivityClick("Login With QR", loginActivity)
                    eventTracker?.trackLogin("QrCode")
                    openMainActivity()
                } else {
                    // Removing first keeps at most one tick pending, even if a tick was already
                    // queued.
                    handler.removeCallbacks(pollRunnable)
                    handler.postDelayed(pollRunnable, 5000)
                }
            }

            // No new poll is posted from here; onSuccess and onError keep the polling loop going.
            override fun onStart() {
                playlistImported = false
                qrProgressBar.visibility = View.GONE
            }

            override fun onError(error: String?, errorCode: Int) {
                if (!isAdded) return
                // Network or server failures count as "not yet"; the round continues until
                // maxPollCount is reached.
                handler.removeCallbacks(pollRunnable)
                handler.postDelayed(pollRunnable, 5000)
            }

            override fun onResponse(response: String?) {

                try {
                    if (response != null && !response.isEmpty()) {
                        Log.e(TAG, "callInterVal...........1: ")
                        Log.e(TAG, "parseJson: ")
                        val responseJson = JSONObject(response)
                        // Only array values are read; a missing key, null or any other type is
                        // skipped without setting playlistImported.
                        if (responseJson.has("xstream")) {
                            val value: Any = responseJson.get("xstream")
                            if (value is JSONArray) {
                                Log.e(TAG, "callInterVal...........2: ")
                                val array = responseJson.getJSONArray("xstream")
                                val lengthX = array.length()
                                for (i in 0 until lengthX) {
                                    // Set for each element, so an empty array leaves the flag
                                    // false and polling goes on.
                                    playlistImported = true
                                    val jsonObject = array.getJSONObject(i)
                                    val xstreamModel = OnlineUserModel.XstreamList()

                                    if (jsonObject.has("_id")) {
                                        xstreamModel.id = jsonObject.getString("_id")
                                    }
                                    if (jsonObject.has("name")) {
                                        xstreamModel.name = jsonObject.getString("name")
                                    }
                                    if (jsonObject.has("userid")) {
                                        xstreamModel.userid = jsonObject.getString("userid")
                                    }
                                    if (jsonObject.has("url")) {
                                        xstreamModel.url = jsonObject.getString("url")
                                    }
                                    if (jsonObject.has("username")) {
                                        xstreamModel.username = jsonObject.getString("username")
                                    }
                                    if (jsonObject.has("pwd")) {
                                        xstreamModel.pwd = jsonObject.getString("pwd")
                                    }
                                    if (jsonObject.has("useragent")) {
                                        xstreamModel.userAgent = jsonObject.getString("useragent")
                                    }
                                    // Each xstream entry becomes a saved "portal" connection; the
                                    // id, userid and user agent parsed above are not copied into
                                    // it.
                                    saveXstreamConnection(xstreamModel)

                                    Log.e(TAG, "callInterVal...........3 xstream: ")
                                }
                            }
                        }

                        // Read independently of xstream, so one reply can add both kinds of
                        // connection.
                        if (responseJson.has("m3u")) {
                            val value: Any = responseJson.get("m3u")
                            if (value is JSONArray) {
                                Log.e(TAG, "callInterVal...........4: ")
                                val array = responseJson.getJSONArray("m3u")
                                val lengthM = array.length()
                                for (i in 0 until lengthM) {
                                    playlistImported = true
                                    Log.e(TAG, "callInterVal...........5 m3u: ")
                                    val jsonObject = array.getJSONObject(i)
                                    val m3uModel = OnlineUserModel.M3uList()
                                    if (jsonObject.has("_id")) {
                                        m3uModel.id = jsonObject.getString("_id")
                                    }
                                    if (jsonObject.has("name")) {
                                        m3uModel.name = jsonObject.getString("name")
                                    }
                                    if (jsonObject.has("userid")) {
                                        m3uModel.userid = jsonObject.getString("userid")
                                    }
                                    if (jsonObject.has("url")) {
                                        m3uModel.url = jsonObject.getString("url")
                                    }
                                    if (jsonObject.has("epg")) {
                                        m3uModel.epg_url = jsonObject.getString("epg")
                                    }
                                    if (jsonObject.has("useragent")) {
                                        m3uModel.userAgent = jsonObject.getString("useragent")
                                    }
                                    // Each m3u entry becomes a saved "playlist" connection with
                                    // its EPG URL.
                                    saveM3uConnection(m3uModel)
                                }
                            }
                        }
                        Log.e(TAG, "callInterVal...........6: ")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onStream(inputStream: InputStream?) {
                // Handle stream if needed
            }

            override fun getRequestBody(): RequestBody {

                // Sends the code from the last successful register call; if none succeeded it
                // sends an empty string.
                return MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("code", loginCode).build()
            }

            override fun getHeaders(): HashMap<String, String>? {
                return null
            }
        }

        // Start API request task
        ApiRequestTask(loginActivity, ApiRequestTask.REQUEST_TYPE_POST, apiUrl, null, callback).execute2()
    }

    /**
     * Marks playlist and login as done in preferences, then starts MainActivity and finishes the
     * login activity so that back does not return here.
     */
    private fun openMainActivity() {
        MyApplication.getInstance().prefManager.isPlaylistAdded = true
        MyApplication.getInstance().prefManager.isLoginDone = true
        val intent = Intent(loginActivity, MainActivity::class.java)
        startActivity(intent)
        loginActivity.finish()
    }

    /**
     * Maps an xstream entry onto a new ConnectionInfoModel with fixed defaults (Normal EPG mode,
     * offset 0, channel numbering on, offline, expire date -1) and passes it to the database.
     */
    private fun saveXstreamConnection(xStreamModel: OnlineUserModel.XstreamList) {
        val connectionInfoModel = ConnectionInfoModel()
        connectionInfoModel.friendly_name = xStreamModel.name
        connectionInfoModel.domain_url = UtilMethods.formatUrl(xStreamModel.url)
        connectionInfoModel.username = xStreamModel.username
        connectionInfoModel.password = xStreamModel.pwd
        connectionInfoModel.type = "portal"
        connectionInfoModel.epg_mode = "Normal"
        connectionInfoModel.epg_offset = "0"
        connectionInfoModel.group_channel_numbering = "Yes"
        connectionInfoModel.online = false
        connectionInfoModel.expire_date = -1L
        AppDatabase.initInstance(loginActivity).updateConnectionInfo(connectionInfoModel)
    }

    /**
     * Same defaults as saveXstreamConnection but of type "playlist", with an EPG URL and an empty
     * VOD URL and no credentials.
     */
    private fun saveM3uConnection(m3uModel: OnlineUserModel.M3uList) {
        val connectionInfoModel = ConnectionInfoModel()
        connectionInfoModel.friendly_name = m3uModel.name
        connectionInfoModel.domain_url = UtilMethods.formatUrl(m3uModel.url)
        connectionInfoModel.epg_url = m3uModel.epg_url
        connectionInfoModel.vod_url = ""
        connectionInfoModel.type = "playlist"
        connectionInfoModel.epg_mode = "Normal"
        connectionInfoModel.epg_offset = "0"
        connectionInfoModel.group_channel_numbering = "Yes"
        connectionInfoModel.online = false
        connectionInfoModel.expire_date = -1L
        AppDatabase.initInstance(loginActivity).updateConnectionInfo(connectionInfoModel)
    }


    companion object {
        const val TAG: String = "LoginWithQrFragment"

        /**
         * Stores both values under "param1" and "param2", the keys that onCreate reads back.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String): LoginWithQrFragment {
            val fragment = LoginWithQrFragment()
            val args = Bundle()
            args.putString("param1", param1)
            args.putString("param2", param2)
            fragment.arguments = args
            return fragment
        }
    }
}
