/*
 * Stores the whole Settings object for DataStore through Java object streams, running each read
 * and write in the coroutine context given to the constructor.
 */
package com.talnevex.sdk.system

import androidx.datastore.core.Serializer
import com.talnevex.sdk.model.Settings
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.OutputStream

internal class SettingsSerializer(
    val coContext: CoroutineContext
) : Serializer<Settings> {
    override val defaultValue: Settings = Settings()

    override suspend fun readFrom(stream: InputStream): Settings {
        return try {
            withContext(coContext) {
                ObjectInputStream(stream)
                    .use { it.readObject() as Settings }
            }
        } catch (e: Exception) {
            // Any read failure, including an empty, truncated or incompatible file, yields a fresh
            // Settings and the stored values are lost.
            defaultValue
        }
    }

    override suspend fun writeTo(t: Settings, stream: OutputStream) {
        try {
            withContext(coContext) {
                // writeObject requires Settings and every object it holds to implement
                // java.io.Serializable.
                ObjectOutputStream(stream)
                    .use { it.writeObject(t) }
            }
        } catch (e: Exception) {
            // Write failures reach the caller of updateData, and DataStore keeps the previous
            // data.
            throw e
        }
    }
}
