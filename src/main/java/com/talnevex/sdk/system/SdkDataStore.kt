/*
 * Implements IDataStore as a process-wide singleton backed by a Jetpack DataStore of Settings,
 * persisted through SettingsSerializer into settings.ds. init must run first: it ensures an RSA
 * key pair in the Android Keystore and creates the DataStore. Every other member dereferences
 * mDataStore with !! and so throws NullPointerException before init. Reads take the current
 * snapshot and writes copy it with changed fields, with the blocking members wrapping both in
 * runBlocking. Only the API token passes through encrypt and decrypt with that key pair.
 */
package com.talnevex.sdk.system

import android.content.Context
import android.os.Build
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import com.talnevex.sdk.core.State
import com.talnevex.sdk.model.Settings
import com.talnevex.sdk.service.ForegroundServiceData
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.util.Calendar
import javax.crypto.Cipher
import javax.security.auth.x500.X500Principal
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

private const val KEY_STORE_ALIAS = "msv.private"
private const val SETTINGS_FILE_NAME = "settings.ds"


internal object SdkDataStore : IDataStore {
    /**
     * Null until the first init call and the same instance after it.
     */
    internal var mDataStore: DataStore<Settings>? = null

    /**
     * Can be called more than once: the key check runs every time, but the DataStore is built only
     * on the first call, so coroutineContext from later calls is ignored.
     */
    fun init(context: Context, coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()) {
        createKeyPair(context)
        if (mDataStore == null){
            // The serializer runs reads and writes in coroutineContext, by default Dispatchers.IO
            // with a SupervisorJob.
            mDataStore = DataStoreFactory.create(SettingsSerializer(coroutineContext)) { context.applicationContext.dataStoreFile("settings.ds") }
        }
    }

    /**
     * Any failure here, such as an unavailable keystore, is caught and dropped; encrypt and
     * decrypt then fail as well and return null.
     */
    private fun createKeyPair(context: Context) {
        try {
            val keyStore = KeyStore
                .getInstance("AndroidKeyStore")
            keyStore.load(null)

            // Check if a key with the given alias exists.
            if (!keyStore.containsAlias("msv.private")) {
                val keyPairGenerator = KeyPairGenerator
                    .getInstance("RSA", "AndroidKeyStore")
                // From API 23 the key is described by KeyGenParameterSpec, limited to PKCS#1
                // padding to match the cipher in encrypt and decrypt.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    keyPairGenerator.initialize(
                        KeyGenParameterSpec.Builder("msv.private", KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                            .setKeySize(2048)
                            .build())
                } else {
                    // Older releases need a self-signed certificate for the key: subject
                    // CN=msv.private, serial 1, valid from now for 25 years.
                    val startDate = Calendar.getInstance()
                    val endDate = Calendar.getInstance()
                    endDate.add(Calendar.YEAR, 25)
                    keyPairGenerator.initialize(KeyPairGeneratorSpec.Builder(context)
                        .setAlias("msv.private")
                        .setSubject(X500Principal("CN=msv.private"))
                        .setSerialNumber(BigInteger.ONE)
                        .setStartDate(startDate.time)
                        .setEndDate(endDate.time)
                        .build());
                }
                // Generating through the AndroidKeyStore provider stores the pair under the alias;
                // the returned pair is not kept.
                keyPairGenerator.generateKeyPair()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Returns null for null or blank input and for any failure, such as a missing key, bad Base64
     * or ciphertext not made with this key.
     */
    private fun decrypt(encryptedText: String?): String? {
        return try {
            if (encryptedText.isNullOrBlank()) return null
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            val privateKey = keyStore.getKey("msv.private", null)
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.DECRYPT_MODE, privateKey)
            // Decodes with Base64.DEFAULT, the same flag encrypt uses, so the line breaks encrypt
            // inserts are accepted.
            val bytes = cipher.doFinal(Base64.decode(encryptedText, Base64.DEFAULT))
            String(bytes, Charsets.UTF_8)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Uses the certificate's public key; a 2048-bit RSA key with PKCS#1 padding takes at most 245
     * bytes, so a longer UTF-8 text makes doFinal throw and yields null, as blank input does.
     */
    internal fun encrypt(plainText: String?): String? {
        return try {
            if (plainText.isNullOrBlank()) return null
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            val publicKey = keyStore.getCertificate("msv.private").publicKey
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)
            Base64.encodeToString(cipher.doFinal(plainText.toByteArray(Charsets.UTF_8)), Base64.DEFAULT)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * updateData runs each read-modify-write atomically: from trafficUsed 100, concurrent
     * addTraffic(50) and addTraffic(30) leave 180.
     */
    override suspend fun addTraffic(value: Long) {
        mDataStore!!.updateData {
            it.copy(
                trafficUsed = it.trafficUsed + value
            )
        }
    }

    /**
     * Nothing is read here; the mapping runs only when the Flow is collected.
     */
    override suspend fun getTraffic(): Flow<Long> = mDataStore!!.data.map { it.trafficUsed }
    /**
     * Each blocking getter holds the calling thread until the current snapshot has been read.
     */
    override fun getAnonId() = runBlocking { mDataStore!!.data.first().anonId }
    /**
     * A missing, blank or undecryptable token comes back as an empty string, not null.
     */
    override fun getApiToken() = runBlocking { decrypt(mDataStore!!.data.first().apiToken) ?: "" }
    override fun getNotificationSettings() = runBlocking {
        val settings = mDataStore!!.data.first()
        ForegroundServiceData(settings.notificationTitle, settings.notificationText, settings.iconDrawable)
    }
    override fun getState() = runBlocking { mDataStore!!.data.first().state }

    override fun getUserId() = runBlocking { mDataStore!!.data.first().userId }

    @Throws(InterruptedException::class)
    override fun isInstallTracked() = runBlocking { mDataStore!!.data.first().installTracked }
    override fun isSysInfoSent() = runBlocking { mDataStore!!.data.first().sysInfoSent }

    /**
     * Setters block until the update completes; these two flags are only ever set to true by this
     * object.
     */
    override fun setInstallTracked() {
        runBlocking {
            mDataStore!!.updateData {
                it.copy(installTracked = true)
            }
        }
    }

    override fun setSysInfoSent() {
        runBlocking {
            mDataStore!!.updateData {
                it.copy(sysInfoSent = true)
            }
        }
    }

    override fun storeAnonId(id: String) {
        runBlocking {
            mDataStore!!.updateData {
                it.copy(anonId = id)
            }
        }
    }
    @Throws(InterruptedException::class)
    override fun storeApiToken(token: String) {
        runBlocking {
            mDataStore!!.updateData {
                // If encryption fails, for example with no key or a token over 245 bytes, an empty
                // string is stored and getApiToken later returns an empty string.
                it.copy(apiToken = encrypt(token) ?: "")
            }
        }
    }
    override fun storeNotificationSettings(data: ForegroundServiceData) {
        runBlocking {
            mDataStore!!.updateData {
                it.copy(
                    notificationTitle = data.notificationTitle,
                    notificationText = data.notificationText,
                    iconDrawable = data.iconDrawable
                )
            }
        }
    }
    override fun storeState(state: State) {
        runBlocking {
            mDataStore!!.updateData {
                it.copy(state = state)
            }
        }
    }
    override fun storeUserId(id: String) {
        runBlocking {
            mDataStore!!.updateData {
                it.copy(userId = id)
            }
        }
    }
}
