/*
 * Pairs the device with an account through a MAC identifier and a four-digit key, then imports the
 * playlists linked to that pair and opens the main screen. When the view is created the pair is
 * shown and the public IP is looked up. Then verifyDevice posts the pair, and a positive answer
 * leads to fetchPlaylist, which hands each returned playlist to parsePlaylist for storage in
 * PlaylistRepository. A negative or failed answer posts the same Runnable again on a main-looper
 * Handler after retryDelay, and onRetryTick counts those ticks up to MAX_RETRIES before enabling
 * the submit button for a manual restart. The pair, the login flags and playlist availability live
 * in the application's preference manager, so they outlive this fragment.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.common.Analytics2
import app.common.AnalyticsTracker
import callbacks.ApiCallback
import app.player.PlayerUtils
import com.bigsmoke.main.player.R
import com.google.common.base.Strings
import com.quavetia.networking.ApiRequestTask
import com.quavetia.networking.AppUtils
import com.quavetia.networking.BackgroundTask
import com.zalnotec.androidx.videoplayer.MainActivity
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import java.io.InputStream
import java.security.SecureRandom
import kotlin.random.asKotlinRandom
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Polling state (retryCount, canLogin, macKeyMode) lives in fields shared by the nested callbacks.
 * The callbacks reach this fragment through this@LoginWithMacKeyFragment to check whether its view
 * still exists before scheduling more work.
 */
class LoginWithMacKeyFragment : Fragment() {

    /**
     * Filled from the arguments bundle in onCreate; newInstance writes them under ARG_PARAM1 and
     * ARG_PARAM2.
     */
    private var param1: String? = null
    private var param2: String? = null
    lateinit var codeText: TextView
    lateinit var stepsText: TextView
    /**
     * Sent as the IP form field by verifyDevice. fetchPublicIp overwrites it with its result, and
     * if that result is null the request body falls back to the same loopback default.
     */
    var ipAddress: String? = "127.0.0.1"
    lateinit var macCodeText: TextView
    lateinit var codeSubmitButton: TextView
    lateinit var addPlaylistButton: TextView
    /**
     * Both macId and code end up holding the values read back from the preference manager in
     * onViewCreated, and both are sent by verifyDevice and fetchPlaylist.
     */
    var macId: String = ""
    var code: String = ""
    /**
     * The hosting activity, used as the Context for dialogs, requests and the repository, and
     * finished once the user leaves this screen.
     */
    lateinit var mContext: CustomLoginActivity
    private var callback: AnalyticsTracker? = null

    lateinit var remoteConfig: RemoteConfigModel
    /**
     * Set true by parsePlaylist once a playlist is being stored; fetchPlaylist's onSuccess opens
     * the main screen only when it is true. Only onCancel sets it back to false.
     */
    var macKeyMode = false
    /**
     * Created only when the user was already logged in by MAC key; dismissed by verifyDevice's
     * onSuccess or onError.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Counted by onRetryTick. retryDelay is 4000 * 2 = 8000 ms, and MAX_RETRIES is 30, so ticks 1
     * to 29 each rerun verifyDevice and tick 30 enables the button instead. That is about 30 × 8 s
     * = 240 s of waiting, plus request time, before manual retry is offered.
     */
    private var retryCount = 0
    val retryDelay: Long = 4000 * 2
    private var MAX_RETRIES = 30

    /**
     * Bound to the main looper, so each tick posted through retryRunnable starts on the main
     * thread.
     */
    var handler: Handler = Handler(Looper.getMainLooper())

    // Re-runs the device check while the user has not been linked yet
    var retryCheck: () -> Unit = { onRetryTick() }

    // Single instance so that removeCallbacks can find the posted callback
    private val retryRunnable = Runnable { retryCheck() }

    /**
     * Sets up the tracker, host activity and remote config before any view exists; onViewCreated
     * and every request rely on mContext and remoteConfig being set here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callback = AnalyticsTracker.getInstance()
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        mContext = requireActivity() as CustomLoginActivity
        remoteConfig = MyApplication.getRemoteConfig()
        if (getArguments() != null) {
            param1 = getArguments()!!.getString(ARG_PARAM1)
            param2 = getArguments()!!.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_login_with_mac_key, container, false)

    }

    /**
     * Shows the pair, applies the remote-config texts, and starts the first check through
     * fetchPublicIp.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics2.getInstance().trackSegment("LOGIN ", "Login With MAC KEY")
        // Drawn with a SecureRandom source from 1001..9999 inclusive, so it always has four
        // digits, e.g. 1001 or 9999. It is kept only if no pair was saved before.
        code = (1001..9999).random(SecureRandom().asKotlinRandom())
                .toString()
        macId = LoginWithActiveDeviceFragment.deviceInfo

        // On the first run the generated pair is stored and isMacKeySaved is set. Later runs skip
        // this block, and the two lines below replace the fresh values with the stored ones, so
        // the user sees the same MAC and key across launches.
        if (!MyApplication.getInstance().prefManager.isMacKeySaved) {
            MyApplication.getInstance().prefManager.isMacKeySaved = true
            MyApplication.getInstance().prefManager.saveMacId(macId)
            MyApplication.getInstance().prefManager.saveCode(code)
        }
        code = MyApplication.getInstance().prefManager.getCode()
        macId = MyApplication.getInstance().prefManager.getMacId()
        codeText = view.findViewById(R.id.txtCode)

        stepsText = view.findViewById(R.id.txtSteps)
        macCodeText = view.findViewById(R.id.txtMacCode)
        codeSubmitButton = view.findViewById(R.id.btnLoginCodeSubmit)
        addPlaylistButton = view.findViewById(R.id.btnLoginAddPlaylist)
        // The submit button starts disabled, dimmed and unfocusable; only onRetryTick's final
        // branch enables it.
        codeSubmitButton.setEnabled(false)
        codeSubmitButton.setAlpha(0.5f)
        codeSubmitButton.setFocusable(false)
        codeSubmitButton.setOnClickListener(::onCodeSubmitClick)
        addPlaylistButton.setOnClickListener(::onAddPlaylistClick)
        codeText.setText(code)

        macCodeText.setText(macId)

        // The legal message is shown only on TV devices and only when remote config supplies one,
        // rendered as HTML.
        if (!Strings.isNullOrEmpty(remoteConfig.legal_msg)) {
            if (UtilMethods.isTvDevice(mContext)) {
                val legal_msg: TextView = view.findViewById(R.id.txtLegalMsg)
                legal_msg.setText(Html.fromHtml(remoteConfig.legal_msg))
            }
        }
        // Order matters here: mackey_step is set first, then on non-TV devices a non-empty
        // startupMsg replaces it. So phones show startupMsg when both exist.
        if (remoteConfig.mackey_step != null && remoteConfig.mackey_step.length != 0) stepsText.setText(remoteConfig.mackey_step.toString())

        if (!UtilMethods.isTvDevice(mContext)) {
            if (!PlayerUtils.isNullOrEmpty(remoteConfig.startupMsg)) stepsText.setText(
                remoteConfig.startupMsg
            )
        }
        if (UtilMethods.shouldHideAddPlaylist(remoteConfig)) {
            addPlaylistButton.setVisibility(View.GONE)
        }

        // Reset so each new view gets the full MAX_RETRIES budget.
        retryCount = 0
        // Both branches start the same check. A user already logged in by MAC key also gets a
        // blocking, non-cancelable dialog while it runs.
        if (MyApplication.getInstance().prefManager.isLoggedIn && MyApplication.getInstance().prefManager.isMacKeyLogin) {
            progressDialog = ProgressDialog(mContext)
            progressDialog!!.setMessage(mContext.getString(R.string.str_checking))
            progressDialog!!.setIndeterminate(true)
            progressDialog!!.setCancelable(false)
            progressDialog?.show()
            fetchPublicIp()
        } else {
            fetchPublicIp()
        }
    }

    /**
     * Removing the pending tick here, together with the view != null checks in the callbacks,
     * stops polling once the view is gone; responses that arrive later schedule nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacks(retryRunnable)
    }

    /**
     * Runs at view start and on manual submit only. Ticks from onRetryTick call verifyDevice
     * directly and reuse the ipAddress found here, so the IP is not looked up again while polling.
     */
    fun fetchPublicIp() {
        object : BackgroundTask<String?, String?>() {
            override fun onResult(result: String?) {
                super.onResult(result)
                ipAddress = result
                verifyDevice()
            }

            override fun process(vararg params: String?): String? {
                // The loopback default is returned without any request when check_ip is empty, is
                // "#", or is not an http URL, or when ip_stack_key is empty. Otherwise the "ip"
                // field of the check_ip response is taken and, if non-empty, used to build a
                // second lookup URL whose "ip" field replaces it.
                var publicIp: String? = "127.0.0.1"
                try {
                    val appUtils = AppUtils()
                    if (remoteConfig.check_ip == "") {
                        return publicIp
                    }
                    if (remoteConfig.check_ip == "#") {
                        return publicIp
                    }
                    if (remoteConfig.check_ip.startsWith("http")) {
                        if (remoteConfig.ip_stack_key.length != 0) {
                            var jsonResponse = appUtils.fetchUrl(remoteConfig.check_ip)
                            val jsonObject = JSONObject(jsonResponse)

                            if (jsonObject.has("ip")) {
                                publicIp = jsonObject.getString("ip")
                            }
                            if (publicIp != null && publicIp != "") {
                                jsonResponse =
                                    appUtils.fetchUrl("http://api.ipstack.com/" + publicIp + "?access_key=" + remoteConfig.ip_stack_key)
                                val jsonObject1 = JSONObject(jsonResponse)
                                if (jsonObject1.has("ip")) {
                                    publicIp = jsonObject1.getString("ip")
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure, such as a network error or invalid JSON, is only logged. The
                    // value gathered so far is still returned, e.g. the first lookup's IP when
                    // only the second request fails.
                    Log.e("LoginWithMacFragment", "doInBackground: catch:" + e.message)
                }
                return publicIp
            }
        }.execute2()
    }

    /**
     * Runs on each delayed tick. retryCount is incremented before the comparison, so with
     * MAX_RETRIES at 30 the 30th tick is the first to reach the else branch. After that no tick is
     * scheduled until onCodeSubmitClick restarts the cycle.
     */
    fun onRetryTick() {
        retryCount++
        if (retryCount < MAX_RETRIES) {

            verifyDevice()
        } else {
            // After max retries, enable the button so user can try manually
            codeSubmitButton.setEnabled(true)
            codeSubmitButton.setAlpha(1f)
            codeSubmitButton.setFocusable(true)
            codeSubmitButton.requestFocus()
        }
    }

    /**
     * Result of the latest verifyDevice response: onResponse stores it, and onSuccess reads it to
     * choose between fetchPlaylist and another tick.
     */
    private var canLogin = false


    /**
     * Posts the pair and request details as a multipart form to remoteConfig.verifyDevice. A
     * positive answer moves on to fetchPlaylist; a negative one or an error schedules another tick
     * while the view exists.
     */
    fun verifyDevice() {
        var verify_device_url = remoteConfig.verifyDevice
        var apicallback = object : ApiCallback {
            override fun onStream(body: InputStream?) {

            }

            override fun onSuccess() {
                progressDialog?.dismiss()

                if (canLogin) {
                    fetchPlaylist()
                } else if (this@LoginWithMacKeyFragment.view != null) {
                    // Clearing before posting keeps at most one tick queued, even when several
                    // callbacks reschedule.
                    handler.removeCallbacks(retryRunnable)
                    handler.postDelayed(retryRunnable, retryDelay)
                }
            }

            override fun onResponse(response: String?) {
                // Only a "success" value whose text equals "true", in any letter case, counts. An
                // empty response, a missing key or unparseable JSON leaves success false, so
                // canLogin is overwritten with false rather than keeping an earlier true.
                var success = false
                try {
                    if (PlayerUtils.isNullOrEmpty(response) == false) {
                        val jsonObject = JSONObject(response)
                        success = (jsonObject.has("success")
                                && jsonObject.getString("success").equals("true", ignoreCase = true))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                canLogin = success
            }

            // Network errors also reschedule while the view is alive. They count against
            // MAX_RETRIES only through onRetryTick.
            override fun onError(error: String?, errorcode: Int) {
                progressDialog?.dismiss()
                if (this@LoginWithMacKeyFragment.view != null) {
                    handler.removeCallbacks(retryRunnable)
                    handler.postDelayed(retryRunnable, retryDelay)
                }
            }

            override fun getHeaders(): HashMap<String, String>? {
                return null
            }

            override fun getRequestBody(): RequestBody? {

                val formBuilder =
                    MultipartBody.Builder().setType(MultipartBody.FORM)

                // macId is sent twice, under macAddressKey and under macIdKey, and code is sent
                // under macKeyKey. All key names come from LoginWithActiveDeviceFragment.
                formBuilder.addFormDataPart(LoginWithActiveDeviceFragment.macAddressKey, macId)

                formBuilder.addFormDataPart(LoginWithActiveDeviceFragment.ipAddressKey, ipAddress ?: "127.0.0.1")
                formBuilder.addFormDataPart(
                    LoginWithActiveDeviceFragment.deviceTypeKey,
                    Analytics2.getDeviceType()
                )
                formBuilder.addFormDataPart(
                    LoginWithActiveDeviceFragment.macTypeKey,
                    Analytics2.getMacType(mContext)
                )
                formBuilder.addFormDataPart(LoginWithActiveDeviceFragment.platformKey, "Android")
                formBuilder.addFormDataPart(
                    LoginWithActiveDeviceFragment.appNameKey,
                    mContext.getResources().getString(R.string.app_name)
                )
                formBuilder.addFormDataPart(LoginWithActiveDeviceFragment.macIdKey, macId)
                formBuilder.addFormDataPart(LoginWithActiveDeviceFragment.macKeyKey, code)
                val body = formBuilder.build()

                return body
            }

            override fun onStart() {
            }

            fun onCancel() {
                // not using
            }
        }

        var apiRequestTask = ApiRequestTask(
            mContext,
            ApiRequestTask.REQUEST_TYPE_POST,
            verify_device_url,
            null,
            apicallback
        )

        apiRequestTask.execute2()
    }

    /**
     * Called only after verifyDevice reports a positive answer. It posts mac_id and mac_key to
     * remoteConfig.mackey, stores each returned playlist through parsePlaylist, and then either
     * opens the main screen or schedules another tick.
     */
    fun fetchPlaylist() {
        val url = remoteConfig.mackey
        val apiCallback: ApiCallback = object : ApiCallback {

            override fun onSuccess() {
                // macKeyMode becomes true only when parsePlaylist reads all of a playlist's
                // fields. With no usable playlist the screen keeps polling while its view lives.
                if (macKeyMode) {

                    Analytics2.trackLoginEvent("Login With MAC & KEY", mContext)
                    callback?.trackLogin("MacKey");
                    startMainActivity()
                } else if (this@LoginWithMacKeyFragment.view != null) {
                    handler.removeCallbacks(retryRunnable)
                    handler.postDelayed(retryRunnable, retryDelay)
                }
            }

            override fun onResponse(response: String?) {
                try {

                    if (PlayerUtils.isNullOrEmpty(response) == false) {
                        val jsonObject = JSONObject(response)
                        val success = (jsonObject.has("success")
                                && jsonObject.getString("success").equals("true", ignoreCase = true))
                        if (success) {
                            // setPlaylistAvailable ends true only when success is true and data is
                            // a non-empty array. An empty array, missing or non-array data, a
                            // false success, an empty response or any exception marks it false,
                            // each with its own logStatus tag.
                            if (jsonObject.has("data") && jsonObject.get("data") is JSONArray) {
                                MyApplication.getInstance().getPrefManager()
                                    .setPlaylistAvailable(true)


                                MyApplication.getInstance().getPrefManager().logStatus(
                                    false,
                                    "LoginWithMacFragment:parsejson 1"
                                )
                                val dataJsonArray = jsonObject.getJSONArray("data")
                                if (dataJsonArray.length() > 0) {

                                    MyApplication.getInstance().getPrefManager()
                                        .setPlaylistAvailable(true)
                                    MyApplication.getInstance().getPrefManager().logStatus(
                                        false,
                                        "LoginWithMacFragment:parsejson 2"
                                    )

                                    // Each entry must contain all seven keys read below, because
                                    // getString throws on a missing one. That jumps to the catch,
                                    // marks playlists unavailable and skips the remaining entries,
                                    // although entries already parsed stay stored and macKeyMode
                                    // may already be true.
                                    for (i in 0 until dataJsonArray.length()) {
                                        val dataObject = dataJsonArray.getJSONObject(i)

                                        val id = dataObject.getString("id")
                                        val userId = dataObject.getString("user_id")
                                        val playlistId = dataObject.getString("playlist_id")
                                        val deviceId = dataObject.getString("device_id")
                                        val createdAt = dataObject.getString("created_at")
                                        val updateAt = dataObject.getString("updated_at")
                                        val deleted_at = dataObject.getString("deleted_at")
                                        // Entries without an object under "playlist" are skipped
                                        // without any log.
                                        if (dataObject.has("playlist") && dataObject.get("playlist") is JSONObject) {
                                            val playlist = dataObject.getJSONObject("playlist")
                                            parsePlaylist(playlist)
                                        }
                                    }
                                } else {


                                    MyApplication.getInstance().getPrefManager()
                                        .setPlaylistAvailable(false)
                                    MyApplication.getInstance().getPrefManager().logStatus(
                                        true,
                                        "LoginWithMacFragment:parsejson 3 else "
                                    )

                                }
                            } else {


                                MyApplication.getInstance().getPrefManager()
                                    .setPlaylistAvailable(false)
                                MyApplication.getInstance().getPrefManager().logStatus(
                                    true,
                                    "LoginWithMacFragment:parsejson 4 else"
                                )
                            }
                        } else {

                            MyApplication.getInstance().getPrefManager()
                                .setPlaylistAvailable(false)
                            MyApplication.getInstance().getPrefManager().logStatus(
                                true,
                                "LoginWithMacFragment:parsejson 5 else"
                            )
                        }
                    } else {

                        MyApplication.getInstance().getPrefManager().setPlaylistAvailable(false)
                        MyApplication.getInstance().getPrefManager().logStatus(
                            true,
                            "LoginWithMacFragment:parsejson 6 else"
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    MyApplication.getInstance().getPrefManager().setPlaylistAvailable(false)
                    MyApplication.getInstance()
                        .getPrefManager().logStatus(true, "LoginWithMacFragment:parsejson 7 catch")
                }
            }

            // Logs, then schedules another poll while the view is still alive.
            override fun onError(error: String?, errorcode: Int) {
                MyApplication.getInstance().getPrefManager().logStatus(
                    true,
                    "LoginWithMacFragment:fetchPlayList"
                )
                if (this@LoginWithMacKeyFragment.view != null) {
                    handler.removeCallbacks(retryRunnable)
                    handler.postDelayed(retryRunnable, retryDelay)
                }
            }

            override fun onStart() {
            }

            // ApiRequestTask cancels no request, so nothing calls this.
            fun onCancel() {
                macKeyMode = false
            }

            override fun getHeaders(): HashMap<String, String>? {
                return null
            }

            // Provide the body content for the request in the form of a RequestBody object
            override fun getRequestBody(): RequestBody? {
                val formBuilder =
                    MultipartBody.Builder().setType(MultipartBody.FORM)
                // Uses literal field names, unlike verifyDevice, which takes its keys from
                // LoginWithActiveDeviceFragment.
                formBuilder.addFormDataPart("mac_id", macId)
                formBuilder.addFormDataPart("mac_key", code)
                return formBuilder.build()
            }

            override fun onStream(body: InputStream?) {

            }
        }

        val apiRequestTask = ApiRequestTask(
            mContext,
            ApiRequestTask.REQUEST_TYPE_POST,
            url,
            null,
            apiCallback
        )

        apiRequestTask.execute2()
    }

    /**
     * Saving isLoggedIn and isMacKeyLogin as true means a later visit to this screen shows the
     * checking dialog in onViewCreated. Finishing mContext ends the login activity, so going back
     * does not return to it.
     */
    private fun startMainActivity() {
        MyApplication.getInstance().prefManager.isLoggedIn = true
        MyApplication.getInstance().prefManager.isMacKeyLogin = true
        val intent = Intent(mContext, MainActivity::class.java)
        mContext.startActivity(intent)
        mContext.finish()
    }


    /**
     * Skips pairing and logs in with isMacKeyLogin false, so a later visit to this screen starts
     * its check without the blocking dialog.
     */
    fun onAddPlaylistClick(view: View) {
        Analytics2.getInstance().trackFragmentClick(this, "add pl")
        MyApplication.getInstance().getPrefManager().setLoggedIn(true)
        MyApplication.getInstance().getPrefManager().isMacKeyLogin=false
        val intent = Intent(mContext, MainActivity::class.java)
        startActivity(intent)
        mContext.finish()
    }

    /**
     * Restarts the whole cycle by hand. It resets retryCount to allow another MAX_RETRIES ticks,
     * disables the button again, moves focus to the add-playlist button, and looks the IP up again
     * before verifying.
     */
    fun onCodeSubmitClick(view: View?) {
        Analytics2.getInstance().trackFragmentClick(this, "code submit")
        retryCount = 0
        codeSubmitButton.setEnabled(false)
        codeSubmitButton.setAlpha(0.5f)
        codeSubmitButton.setFocusable(false)
        addPlaylistButton.requestFocus()
        fetchPublicIp()
    }

    /**
     * Every field is read up front with getString, which throws on a missing key. The local catch
     * then ends the call before macKeyMode is set, so such a playlist is neither stored nor
     * counted.
     */
    fun parsePlaylist(playlist: JSONObject) {
        try {
            val providerPlaylistId = playlist.getString("id")
            val providerUserId = playlist.getString("user_id")
            val playlistName = playlist.getString("playlist_name")
            val playlistType = playlist.getString("type")
            val dnsUrl = playlist.getString("dns")
            var username = playlist.getString("username")
            var password = playlist.getString("password")
            var m3uUrl = playlist.getString("m3u_url")
            var epgUrl = playlist.getString("epg")
            var providerUserAgent = playlist.getString("user_agent")
            var providerStatus = playlist.getString("status")
            var createdAt = playlist.getString("created_at")
            var updatedAt = playlist.getString("updated_at")
            var deletedAt = playlist.getString("deleted_at")

            // A dns given as the text "null", in any letter case, counts as absent. With a dns
            // value the playlist is stored as a "portal" with username and password on the cleaned
            // dns domain; otherwise it is stored as a "playlist" whose domain is the cleaned
            // m3u_url.
            if (!dnsUrl.isNullOrEmpty() && dnsUrl.equals("null", ignoreCase = true) != true) {

                // Set before any database call, so it stays true even if a write below throws.
                macKeyMode = true;

                var connectionInfoModel = ConnectionInfoModel();
                connectionInfoModel.friendly_name = playlistName
                connectionInfoModel.domain_url = UtilMethods.cleanDomain(dnsUrl);
                connectionInfoModel.username = username
                connectionInfoModel.password = password
                connectionInfoModel.type = "portal"
                connectionInfoModel.epg_mode = "Normal"
                connectionInfoModel.epg_offset = "0"
                connectionInfoModel.group_channel_numbering = "Yes"
                connectionInfoModel.isOnline = false
                connectionInfoModel.expire_date = (-1).toLong()
                connectionInfoModel.isMacKey = true
                val playlistRepository = PlaylistRepository.initInstance(mContext)
                // insertConnectionSimple creates a row from the name and domain. On a positive id
                // the row is read back, filled with the full settings and saved with
                // updateConnectionFull. If the read returns null, the locally built model is saved
                // instead. A non-positive id falls back to updateConnectionInfo with that model.
                val newId = playlistRepository.insertConnectionSimple(playlistName, UtilMethods.cleanDomain(dnsUrl))

                if (newId > 0) {
                    val updatedConnectionInfo = PlaylistRepository.initInstance(mContext).getConnectionByUidAlt(newId)
                    if (updatedConnectionInfo != null) {
                        updatedConnectionInfo.friendly_name = playlistName
                        updatedConnectionInfo.domain_url = UtilMethods.cleanDomain(dnsUrl)
                        updatedConnectionInfo.username = username
                        updatedConnectionInfo.password = password
                        updatedConnectionInfo.type = "portal"
                        updatedConnectionInfo.epg_mode = "Normal"
                        updatedConnectionInfo.epg_offset = "0"
                        updatedConnectionInfo.group_channel_numbering = "Yes"
                        updatedConnectionInfo.isOnline = false
                        updatedConnectionInfo.expire_date = (-1).toLong()
                        updatedConnectionInfo.isMacKey = true

                        PlaylistRepository.initInstance(mContext).updateConnectionFull(updatedConnectionInfo)
                    } else {

                        PlaylistRepository.initInstance(mContext).updateConnectionFull(connectionInfoModel);
                    }

                } else {

                    PlaylistRepository.initInstance(mContext).updateConnectionInfo(connectionInfoModel)
                }



            } else {
                macKeyMode = true

                var connectionInfoModel = ConnectionInfoModel();
                connectionInfoModel.friendly_name = playlistName
                connectionInfoModel.domain_url = UtilMethods.cleanDomain(m3uUrl);
                connectionInfoModel.epg_url = m3uUrl;
                connectionInfoModel.vod_url = ""
                connectionInfoModel.type = "playlist"
                connectionInfoModel.epg_mode = "Normal"
                connectionInfoModel.epg_offset = "0"
                connectionInfoModel.group_channel_numbering = "Yes"
                connectionInfoModel.isOnline = false
                connectionInfoModel.expire_date = (-1).toLong()
                connectionInfoModel.isMacKey = true
                val playlistRepository = PlaylistRepository.initInstance(mContext)
                // Same insert, read-back and fallback sequence as in the dns branch, using the
                // cleaned m3u_url as the domain.
                val newId = playlistRepository.insertConnectionSimple(playlistName, UtilMethods.cleanDomain(m3uUrl))

                if (newId > 0) {
                    val updatedConnectionInfo = PlaylistRepository.initInstance(mContext).getConnectionByUidAlt((newId))
                    if (updatedConnectionInfo != null) {
                        updatedConnectionInfo.friendly_name = playlistName
                        updatedConnectionInfo.domain_url =  UtilMethods.cleanDomain(m3uUrl)
                        updatedConnectionInfo.epg_url = m3uUrl
                        updatedConnectionInfo.vod_url = ""
                        updatedConnectionInfo.type = "playlist"
                        updatedConnectionInfo.epg_mode = "Normal"
                        updatedConnectionInfo.epg_offset = "0"
                        updatedConnectionInfo.group_channel_numbering = "Yes"
                        updatedConnectionInfo.isOnline = false
                        updatedConnectionInfo.expire_date = (-1).toLong()
                        updatedConnectionInfo.isMacKey = true

                        PlaylistRepository.initInstance(mContext).updateConnectionFull(updatedConnectionInfo);

                    } else {

                        PlaylistRepository.initInstance(mContext).updateConnectionFull(connectionInfoModel);
                    }
                } else {

                    PlaylistRepository.initInstance(mContext).updateConnectionInfo(connectionInfoModel)
                }



            }


        } catch (e: Exception) {
            // Errors are only printed; the loop in fetchPlaylist's onResponse then carries on with
            // the next entry.
            e.printStackTrace()
        }
    }

    companion object {
        // the fragment initialization parameters
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        const val TAG: String = "LoginWithMacFragment"

        /**
         * Stores both parameters in the fragment's arguments bundle, from which onCreate reads
         * them back.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String): LoginWithMacKeyFragment {
            val fragment = LoginWithMacKeyFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.setArguments(args)
            return fragment
        }
    }
}
